/*
 * Holds typed references to the views of the dialog_bind_inviter layout, whose root is a
 * LinearLayout. Either inflate method creates the tree and passes its root to bind. bind finds
 * seven required children in a fixed order, including a RoundedImageView and two inner
 * LinearLayouts, and passes them to the private constructor. The first absent child aborts binding
 * with a NullPointerException naming its resource, so a returned instance has all fields non-null.
 */
package com.calnevio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.user.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class DialogBindInviterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is filled from R.id.etBatId, and the three TextView fields from tvBatId, tvBind and
   * tvInviterName; only imgIcon and the two step layouts share their id names.
   */
  @NonNull
  public final EditText batIdEditText;

  @NonNull
  public final RoundedImageView imgIcon;

  /**
   * lLayoutStep1 and lLayoutStep2 are LinearLayouts below the root; they are distinct from
   * rootView, which is what getRoot returns.
   */
  @NonNull
  public final LinearLayout lLayoutStep1;

  @NonNull
  public final LinearLayout lLayoutStep2;

  @NonNull
  public final TextView batIdText;

  @NonNull
  public final TextView bindText;

  @NonNull
  public final TextView inviterNameText;

  private DialogBindInviterBinding(@NonNull LinearLayout rootView, @NonNull EditText batIdEditText,
      @NonNull RoundedImageView imgIcon, @NonNull LinearLayout lLayoutStep1,
      @NonNull LinearLayout lLayoutStep2, @NonNull TextView batIdText, @NonNull TextView bindText,
      @NonNull TextView inviterNameText) {
    this.rootView = rootView;
    this.batIdEditText = batIdEditText;
    this.imgIcon = imgIcon;
    this.lLayoutStep1 = lLayoutStep1;
    this.lLayoutStep2 = lLayoutStep2;
    this.batIdText = batIdText;
    this.bindText = bindText;
    this.inviterNameText = inviterNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBindInviterBinding bind(@NonNull View view) {
    // id stays visible after the labeled block so that the throw can report the id whose lookup
    // returned null.
    int id;
    // The lookups run in order and stop at the first null. For example, if lLayoutStep2 is absent,
    // the message names it, and tvBatId onward is never searched.
    missingId: {
      id = R.id.etBatId;
      EditText batIdEditText = ViewBindings.findChildViewById(view, id);
      if (batIdEditText == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      RoundedImageView imgIcon = ViewBindings.findChildViewById(view, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.lLayoutStep1;
      LinearLayout lLayoutStep1 = ViewBindings.findChildViewById(view, id);
      if (lLayoutStep1 == null) {
        break missingId;
      }

      id = R.id.lLayoutStep2;
      LinearLayout lLayoutStep2 = ViewBindings.findChildViewById(view, id);
      if (lLayoutStep2 == null) {
        break missingId;
      }

      // R.id.tvBatId is also resolved by ActivityVipMainBinding, there as a PrettyVipNameView.
      // Each lookup searches only below the view it is given, so each binding gets the widget in
      // its own tree, typed as declared here.
      id = R.id.tvBatId;
      TextView batIdText = ViewBindings.findChildViewById(view, id);
      if (batIdText == null) {
        break missingId;
      }

      id = R.id.tvBind;
      TextView bindText = ViewBindings.findChildViewById(view, id);
      if (bindText == null) {
        break missingId;
      }

      id = R.id.tvInviterName;
      TextView inviterNameText = ViewBindings.findChildViewById(view, id);
      if (inviterNameText == null) {
        break missingId;
      }

      // This cast requires the root to be a LinearLayout; otherwise it throws ClassCastException
      // after all seven lookups have passed.
      return new DialogBindInviterBinding((LinearLayout) view, batIdEditText, imgIcon,
          lLayoutStep1, lLayoutStep2, batIdText, bindText, inviterNameText);
    }
    // getResourceName turns the failed id into its resource name, or throws
    // Resources.NotFoundException if the id has no name.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogBindInviterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the new root rather than parent, while parent still supplies its
    // LayoutParams.
    View root = inflater.inflate(R.layout.dialog_bind_inviter, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true. The root is added before bind, so a
      // bind failure leaves it attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBindInviterBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is returned detached, and its parent-dependent layout attributes
    // yield no LayoutParams.
    return inflate(inflater, null, false);
  }
}
