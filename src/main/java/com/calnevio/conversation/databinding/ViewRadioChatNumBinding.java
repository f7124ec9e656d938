/*
 * Binds a RadioGroup and three RadioButtons from the view_radio_chat_num layout, whose root must
 * be a LinearLayout. inflate creates the layout without attaching it, adds it to the parent on
 * request, and hands the root to bind. bind looks each child up by id in declaration order. It
 * either returns a binding with all four references or throws naming the first id that was not
 * found.
 */
package com.calnevio.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.conversation.R;

public final class ViewRadioChatNumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup jtRg;

  @NonNull
  public final RadioButton rb100;

  @NonNull
  public final RadioButton rb30;

  @NonNull
  public final RadioButton rb50;

  private ViewRadioChatNumBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup jtRg,
      @NonNull RadioButton rb100, @NonNull RadioButton rb30, @NonNull RadioButton rb50) {
    this.rootView = rootView;
    this.jtRg = jtRg;
    this.rb100 = rb100;
    this.rb30 = rb30;
    this.rb50 = rb50;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRadioChatNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false still lets the parent generate layout
    // params for the root; adding it happens only in the branch below.
    View root = inflater.inflate(R.layout.view_radio_chat_num, parent, false);
    // If attachToParent is true, parent must be non-null; the root is appended after the parent's
    // existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRadioChatNumBinding bind(@NonNull View rootView) {
    // Any missing child leaves the block with its id still in "id".
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are missing: jtRg is checked
      // first, then rb100, rb30 and rb50.
      id = R.id.jtRg;
      RadioGroup jtRg = ViewBindings.findChildViewById(rootView, id);
      if (jtRg == null) {
        break missingId;
      }

      id = R.id.rb100;
      RadioButton rb100 = ViewBindings.findChildViewById(rootView, id);
      if (rb100 == null) {
        break missingId;
      }

      id = R.id.rb30;
      RadioButton rb30 = ViewBindings.findChildViewById(rootView, id);
      if (rb30 == null) {
        break missingId;
      }

      id = R.id.rb50;
      RadioButton rb50 = ViewBindings.findChildViewById(rootView, id);
      if (rb50 == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException after
      // all four lookups succeed.
      return new ViewRadioChatNumBinding((LinearLayout) rootView, jtRg, rb100, rb30, rb50);
    }
    // Example: if jtRg and rb100 resolve but rb30 does not, id holds R.id.rb30 at the break, so
    // rb30's package:type/entry name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
