/*
 * Inflates or wraps the activity_share_v2 layout and exposes its child views as typed final fields
 * next to the ConstraintLayout root. Both inflate overloads build the view tree and pass it to
 * bind. bind looks up every required id in a fixed order and calls the private constructor only
 * after all of them are found. If any lookup returns null, bind names the first missing id and
 * throws, so a binding that is returned never holds a null field.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.base.view.HonourAvatarView;
import com.calnevio.base.view.PrettyVipNameView;
import com.calnevio.base.view.ShareView;
import com.calnevio.user.R;
import com.dorlarix.basic.view.components.GeneralTitleBar;
import com.dorlarix.basic.view.wight.BatGradeView;

public final class ActivityShareV2Binding implements ViewBinding {
  /**
   * Root of the inflated layout, cast from the View given to bind and reachable from outside only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BatGradeView gradeView;

  @NonNull
  public final Group groupGrade;

  @NonNull
  public final AppCompatImageView imgQRCode;

  @NonNull
  public final HonourAvatarView ivAvatar;

  @NonNull
  public final AppCompatImageView ivRanking;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final ShareView shareView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textViewGrade;

  @NonNull
  public final GeneralTitleBar titleBar;

  /**
   * This field is filled from the resource id spelled topBgVIew2, not topBgView2, so renaming the
   * id in the layout also means changing the lookup in bind.
   */
  @NonNull
  public final View topBgView2;

  @NonNull
  public final View topBgView;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final PrettyVipNameView tvId;

  @NonNull
  public final PrettyVipNameView tvName;

  @NonNull
  public final AppCompatTextView tvSaveLocal;

  @NonNull
  public final AppCompatTextView tvShare;

  private ActivityShareV2Binding(@NonNull ConstraintLayout rootView, @NonNull BatGradeView gradeView,
      @NonNull Group groupGrade, @NonNull AppCompatImageView imgQRCode,
      @NonNull HonourAvatarView ivAvatar, @NonNull AppCompatImageView ivRanking,
      @NonNull ConstraintLayout layoutContent, @NonNull ShareView shareView,
      @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textViewGrade,
      @NonNull GeneralTitleBar titleBar, @NonNull View topBgView2, @NonNull View topBgView,
      @NonNull TextView tvGrade, @NonNull PrettyVipNameView tvId, @NonNull PrettyVipNameView tvName,
      @NonNull AppCompatTextView tvSaveLocal, @NonNull AppCompatTextView tvShare) {
    this.rootView = rootView;
    this.gradeView = gradeView;
    this.groupGrade = groupGrade;
    this.imgQRCode = imgQRCode;
    this.ivAvatar = ivAvatar;
    this.ivRanking = ivRanking;
    this.layoutContent = layoutContent;
    this.shareView = shareView;
    this.textView = textView;
    this.textView2 = textView2;
    this.textViewGrade = textViewGrade;
    this.titleBar = titleBar;
    this.topBgView2 = topBgView2;
    this.topBgView = topBgView;
    this.tvGrade = tvGrade;
    this.tvId = tvId;
    this.tvName = tvName;
    this.tvSaveLocal = tvSaveLocal;
    this.tvShare = tvShare;
  }

  /**
   * Returns the root that bind received, already typed as ConstraintLayout, and the same instance
   * on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static ActivityShareV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, the addView
   * call throws NullPointerException.
   */
  @NonNull
  public static ActivityShareV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent while still returning the layout's own top view rather than parent, which is the view
    // bind needs.
    View root = inflater.inflate(R.layout.activity_share_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view holding this layout that was inflated elsewhere. If rootView is not a
   * ConstraintLayout, the cast at the constructor call throws ClassCastException even when every
   * child is found.
   */
  @NonNull
  public static ActivityShareV2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves this labeled block and skips the constructor call, landing on the error path
    // with id still holding the lookup that failed. Example: gradeView and groupGrade are found
    // but imgQRCode is not, so id equals R.id.imgQRCode when the break runs.
    missingId: {
      // id is assigned before each lookup because the error path reads it to name the missing
      // view.
      id = R.id.gradeView;
      BatGradeView gradeView = ViewBindings.findChildViewById(rootView, id);
      if (gradeView == null) {
        break missingId;
      }

      id = R.id.groupGrade;
      Group groupGrade = ViewBindings.findChildViewById(rootView, id);
      if (groupGrade == null) {
        break missingId;
      }

      id = R.id.imgQRCode;
      AppCompatImageView imgQRCode = ViewBindings.findChildViewById(rootView, id);
      if (imgQRCode == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      HonourAvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivRanking;
      AppCompatImageView ivRanking = ViewBindings.findChildViewById(rootView, id);
      if (ivRanking == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.shareView;
      ShareView shareView = ViewBindings.findChildViewById(rootView, id);
      if (shareView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textViewGrade;
      TextView textViewGrade = ViewBindings.findChildViewById(rootView, id);
      if (textViewGrade == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.topBgVIew2;
      View topBgView2 = ViewBindings.findChildViewById(rootView, id);
      if (topBgView2 == null) {
        break missingId;
      }

      id = R.id.topBgView;
      View topBgView = ViewBindings.findChildViewById(rootView, id);
      if (topBgView == null) {
        break missingId;
      }

      id = R.id.tvGrade;
      TextView tvGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tvId;
      PrettyVipNameView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvName;
      PrettyVipNameView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSaveLocal;
      AppCompatTextView tvSaveLocal = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveLocal == null) {
        break missingId;
      }

      id = R.id.tvShare;
      AppCompatTextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a non-null view.
      return new ActivityShareV2Binding((ConstraintLayout) rootView, gradeView, groupGrade,
          imgQRCode, ivAvatar, ivRanking, layoutContent, shareView, textView, textView2,
          textViewGrade, titleBar, topBgView2, topBgView, tvGrade, tvId, tvName, tvSaveLocal,
          tvShare);
    }
    // getResourceName gives a name in package:type/entry form, such as one ending in id/imgQRCode
    // for the example above. It throws Resources.NotFoundException if these resources do not know
    // the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported; ids later in the order are never checked once one
    // lookup fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
