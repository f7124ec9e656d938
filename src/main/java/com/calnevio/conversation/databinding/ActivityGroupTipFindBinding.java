/*
 * Binds the activity_group_tip_find layout to typed references: a ConstraintLayout root, a
 * FrameLayout and a GeneralTitleBar. Both inflate overloads end in bind, so every instance comes
 * from the same lookups and either has all fields set or is never built.
 */
package com.calnevio.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.conversation.R;
import com.dorlarix.basic.view.components.GeneralTitleBar;

public final class ActivityGroupTipFindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final GeneralTitleBar resultTitleBar;

  private ActivityGroupTipFindBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull FrameLayout contentFrame, @NonNull GeneralTitleBar resultTitleBar) {
    this.rootLayout = rootLayout;
    this.contentFrame = contentFrame;
    this.resultTitleBar = resultTitleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityGroupTipFindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupTipFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching is done below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_group_tip_find, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupTipFindBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so a break leaves id on the first missing view, which the
    // exception below names.
    missingId: {
      id = R.id.contentfl;
      FrameLayout contentfl = ViewBindings.findChildViewById(rootView, id);
      if (contentfl == null) {
        break missingId;
      }

      id = R.id.groupsTipResultTitle;
      GeneralTitleBar groupsTipResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupsTipResultTitle == null) {
        break missingId;
      }

      // The cast fails if the layout root is not a ConstraintLayout; contentfl becomes
      // contentFrame and groupsTipResultTitle becomes resultTitleBar.
      return new ActivityGroupTipFindBinding((ConstraintLayout) rootView, contentfl,
          groupsTipResultTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
