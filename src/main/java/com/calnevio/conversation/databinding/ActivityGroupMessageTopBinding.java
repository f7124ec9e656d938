/*
 * Gives typed access to the title bar and the link text view of the activity_group_message_top
 * layout. inflate creates the tree and calls bind, which confirms both views exist and that the
 * root is a ConstraintLayout before it returns.
 */
package com.calnevio.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.conversation.R;
import com.calnevio.conversation.view.components.URLLinkTextView;
import com.dorlarix.basic.view.components.GeneralTitleBar;

public final class ActivityGroupMessageTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GeneralTitleBar titleBar;

  /**
   * Bound from the id tvContent, not contentText; renaming the layout id would make bind throw.
   */
  @NonNull
  public final URLLinkTextView contentText;

  private ActivityGroupMessageTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull GeneralTitleBar titleBar, @NonNull URLLinkTextView contentText) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupMessageTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only without attaching; attaching is done by addView after inflating,
   * so bind gets the inflated root.
   */
  @NonNull
  public static ActivityGroupMessageTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_group_message_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupMessageTopBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Two lookups, titleBar then tvContent; the first absent one ends the block with its id kept
    // for the message.
    missingId: {
      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvContent;
      URLLinkTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // Reached only with both views found; a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new ActivityGroupMessageTopBinding((ConstraintLayout) rootView, titleBar, contentText);
    }
    // Converts the stored id into its resource name so the thrown message identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
