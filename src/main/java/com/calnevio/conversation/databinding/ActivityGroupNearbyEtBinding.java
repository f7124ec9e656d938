/*
 * Gives typed access to the nine views of the activity_group_nearby_et layout: a background view,
 * group info and input views, a tip item, a rounded icon, an address item, the title bar and two
 * text views. inflate creates the tree and calls bind. bind looks up each id in sequence, stops at
 * the first absent one and throws with its name. On success it wraps the ConstraintLayout root
 * with all nine references set.
 */
package com.calnevio.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.base.view.et.InputEtView;
import com.calnevio.base.work.view.GroupInfoView;
import com.calnevio.base.work.view.ItemViewTip;
import com.calnevio.conversation.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dorlarix.basic.view.components.GeneralTitleBar;
import com.dorlarix.basic.view.components.ItemViewSingle;

public final class ActivityGroupNearbyEtBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View, so callers get only View methods unless they cast it.
   */
  @NonNull
  public final View bgView;

  @NonNull
  public final GroupInfoView infoView;

  @NonNull
  public final InputEtView inputView;

  /**
   * Found under the id itemViewTip, not tipView; the layout must keep that id for bind to succeed.
   */
  @NonNull
  public final ItemViewTip tipView;

  @NonNull
  public final RoundedImageView ivNearbyIcon;

  @NonNull
  public final ItemViewSingle addressView;

  @NonNull
  public final GeneralTitleBar titleBar;

  /**
   * tvBottom and tvTipTagHint share a type, so mixing up their ids in the layout would go
   * unnoticed by bind.
   */
  @NonNull
  public final AppCompatTextView tvBottom;

  @NonNull
  public final AppCompatTextView tvTipTagHint;

  private ActivityGroupNearbyEtBinding(@NonNull ConstraintLayout rootView, @NonNull View bgView,
      @NonNull GroupInfoView infoView, @NonNull InputEtView inputView,
      @NonNull ItemViewTip tipView, @NonNull RoundedImageView ivNearbyIcon,
      @NonNull ItemViewSingle addressView, @NonNull GeneralTitleBar titleBar,
      @NonNull AppCompatTextView tvBottom, @NonNull AppCompatTextView tvTipTagHint) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.infoView = infoView;
    this.inputView = inputView;
    this.tipView = tipView;
    this.ivNearbyIcon = ivNearbyIcon;
    this.addressView = addressView;
    this.titleBar = titleBar;
    this.tvBottom = tvBottom;
    this.tvTipTagHint = tvTipTagHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupNearbyEtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView on it throws.
   */
  @NonNull
  public static ActivityGroupNearbyEtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the view returned is the layout root; attaching to the parent, if
    // asked, follows as a separate step.
    View root = inflater.inflate(R.layout.activity_group_nearby_et, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupNearbyEtBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each lookup writes id before it searches, so on exit id is the absent view's id. For
    // example, if inputView is absent, bgView and infoView were found and the later six are not
    // checked.
    missingId: {
      id = R.id.bgView;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.infoView;
      GroupInfoView infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.inputView;
      InputEtView inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.itemViewTip;
      ItemViewTip tipView = ViewBindings.findChildViewById(rootView, id);
      if (tipView == null) {
        break missingId;
      }

      id = R.id.ivNearbyIcon;
      RoundedImageView ivNearbyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNearbyIcon == null) {
        break missingId;
      }

      id = R.id.addressView;
      ItemViewSingle addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvBottom;
      AppCompatTextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tvTipTagHint;
      AppCompatTextView tvTipTagHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTipTagHint == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. Two AppCompatTextView parameters appear there,
      // so swapping tvBottom and tvTipTagHint would still compile.
      return new ActivityGroupNearbyEtBinding((ConstraintLayout) rootView, bgView, infoView,
          inputView, tipView, ivNearbyIcon, addressView, titleBar, tvBottom,
          tvTipTagHint);
    }
    // Translates the stored id into a resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
