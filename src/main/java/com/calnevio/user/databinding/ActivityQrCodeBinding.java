/*
 * Exposes the views of the activity_qr_code layout as typed final fields: an inner
 * ConstraintLayout, a RoundedImageView, an AppCompatImageView, a plain View, a ShareView, a title
 * bar and four text views. inflate builds the tree from the layout and defers to bind. bind
 * resolves the ten ids in a fixed order, builds the instance only if every lookup succeeds, and
 * casts the root to ConstraintLayout.
 */
package com.calnevio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.base.view.ShareView;
import com.calnevio.user.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dorlarix.basic.view.components.GeneralTitleBar;

public final class ActivityQrCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A separate ConstraintLayout inside the tree, found by R.id.cLayout; it is a different field
   * from rootView even though both have the same type.
   */
  @NonNull
  public final ConstraintLayout cLayout;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final AppCompatImageView qrCodeImage;

  @NonNull
  public final View line;

  @NonNull
  public final ShareView shareView;

  @NonNull
  public final GeneralTitleBar titleBar;

  /**
   * Bound from R.id.tvBatId, and nameText is bound from R.id.tvName. These two are plain TextView,
   * while tvCardTitle and tvScanTag keep their id names and are AppCompatTextView.
   */
  @NonNull
  public final TextView batIdText;

  @NonNull
  public final AppCompatTextView tvCardTitle;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final AppCompatTextView tvScanTag;

  /**
   * Private. bind is its only caller and passes the views in lookup order, so fields, this
   * signature and bind must change together.
   */
  private ActivityQrCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cLayout, @NonNull RoundedImageView ivAvatar,
      @NonNull AppCompatImageView qrCodeImage, @NonNull View line, @NonNull ShareView shareView,
      @NonNull GeneralTitleBar titleBar, @NonNull TextView batIdText,
      @NonNull AppCompatTextView tvCardTitle, @NonNull TextView nameText,
      @NonNull AppCompatTextView tvScanTag) {
    this.rootView = rootView;
    this.cLayout = cLayout;
    this.ivAvatar = ivAvatar;
    this.qrCodeImage = qrCodeImage;
    this.line = line;
    this.shareView = shareView;
    this.titleBar = titleBar;
    this.batIdText = batIdText;
    this.tvCardTitle = tvCardTitle;
    this.nameText = nameText;
    this.tvScanTag = tvScanTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root's layout attributes get no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and attaches by hand below only when attachToParent is
    // true; that path needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrCodeBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its resource name.
    int id;
    // id is assigned before every lookup so that a break leaves the failing id behind. For
    // example, if cLayout and ivAvatar are found but qrCodeImage is not, the break leaves id ==
    // R.id.qrCodeImage.
    missingId: {
      id = R.id.cLayout;
      ConstraintLayout cLayout = ViewBindings.findChildViewById(rootView, id);
      if (cLayout == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.qrCodeImage;
      AppCompatImageView qrCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImage == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.shareView;
      ShareView shareView = ViewBindings.findChildViewById(rootView, id);
      if (shareView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvBatId;
      TextView batIdText = ViewBindings.findChildViewById(rootView, id);
      if (batIdText == null) {
        break missingId;
      }

      id = R.id.tvCardTitle;
      AppCompatTextView tvCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTitle == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tvScanTag;
      AppCompatTextView tvScanTag = ViewBindings.findChildViewById(rootView, id);
      if (tvScanTag == null) {
        break missingId;
      }

      // Reached only when all ten views were found. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ActivityQrCodeBinding((ConstraintLayout) rootView, cLayout, ivAvatar, qrCodeImage,
          line, shareView, titleBar, batIdText, tvCardTitle, nameText, tvScanTag);
    }
    // Converts the failing id to its package:type/entry name, so the exception names the exact
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
