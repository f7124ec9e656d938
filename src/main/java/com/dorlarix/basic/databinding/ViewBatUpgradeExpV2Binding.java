/*
 * Wraps the upgrade-experience layout in a ConstraintLayout root plus twenty-three typed child
 * references, so callers reach each child without their own findViewById calls. inflate builds the
 * view tree from R.layout.view_bat_upgrade_exp_v2 and hands the root to bind. bind looks up every
 * child id in a fixed order and calls the private constructor only after all of them are found.
 * Either every public field ends up non-null, or bind throws before any instance exists. The
 * fields are final, so one instance keeps the same views for its whole life.
 */
package com.dorlarix.basic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlarix.basic.R;
import com.dorlarix.basic.view.RoundImageView;

public final class ViewBatUpgradeExpV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideBottom;

  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final RoundImageView avatarPretty;

  @NonNull
  public final RoundImageView avatarVip;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text5;

  @NonNull
  public final TextView text6;

  @NonNull
  public final TextView text7;

  @NonNull
  public final TextView textBD;

  @NonNull
  public final TextView textGD;

  @NonNull
  public final TextView speedUpText;

  @NonNull
  public final AppCompatTextView noText;

  @NonNull
  public final AppCompatTextView prettyText;

  @NonNull
  public final AppCompatTextView svipText;

  @NonNull
  public final AppCompatTextView vipText;

  @NonNull
  public final AppCompatTextView vipBdText;

  @NonNull
  public final AppCompatTextView vipDText;

  @NonNull
  public final AppCompatTextView vipGText;

  @NonNull
  public final AppCompatTextView vipGdText;

  @NonNull
  public final AppCompatTextView vipPText;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. It stores the
   * arguments without checking them and relies on bind for the non-null guarantee.
   */
  private ViewBatUpgradeExpV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideBottom, @NonNull RoundImageView avatar,
      @NonNull RoundImageView avatarPretty, @NonNull RoundImageView avatarVip,
      @NonNull TextView text1, @NonNull TextView text2, @NonNull TextView text3,
      @NonNull TextView text4, @NonNull TextView text5, @NonNull TextView text6,
      @NonNull TextView text7, @NonNull TextView textBD, @NonNull TextView textGD,
      @NonNull TextView speedUpText, @NonNull AppCompatTextView noText,
      @NonNull AppCompatTextView prettyText, @NonNull AppCompatTextView svipText,
      @NonNull AppCompatTextView vipText, @NonNull AppCompatTextView vipBdText,
      @NonNull AppCompatTextView vipDText, @NonNull AppCompatTextView vipGText,
      @NonNull AppCompatTextView vipGdText, @NonNull AppCompatTextView vipPText) {
    this.rootView = rootView;
    this.guideBottom = guideBottom;
    this.avatar = avatar;
    this.avatarPretty = avatarPretty;
    this.avatarVip = avatarVip;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.text7 = text7;
    this.textBD = textBD;
    this.textGD = textGD;
    this.speedUpText = speedUpText;
    this.noText = noText;
    this.prettyText = prettyText;
    this.svipText = svipText;
    this.vipText = vipText;
    this.vipBdText = vipBdText;
    this.vipDText = vipDText;
    this.vipGText = vipGText;
    this.vipGdText = vipGdText;
    this.vipPText = vipPText;
  }

  /**
   * Returns the same ConstraintLayout that bind cast from its argument, so the root and the child
   * fields belong to one tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBatUpgradeExpV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching. parent still supplies LayoutParams
    // for the root, and inflate returns the new root rather than the parent, which bind needs as
    // its search origin. Passing true here would make bind search from the parent instead.
    View root = inflater.inflate(R.layout.view_bat_upgrade_exp_v2, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a child is missing, the exception is thrown while the
    // root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static ViewBatUpgradeExpV2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each lookup assigns id first and breaks out on null, so only the first missing view in this
    // order is reported. For example, if textView3 and viewVip are both absent, the exception
    // names textView3, and viewVip surfaces only once textView3 exists.
    missingId: {
      // The guideline is looked up under guideLineBottom but stored as guideBottom. Field names
      // here need not match the layout ids, so it is the id that must exist in the layout.
      id = R.id.guideLineBottom;
      // The generic result is cast to Guideline at the assignment, so a view of another type under
      // this id throws ClassCastException here rather than the missing-view error.
      Guideline guideBottom = ViewBindings.findChildViewById(rootView, id);
      if (guideBottom == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      RoundImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.ivAvatarPretty;
      RoundImageView avatarPretty = ViewBindings.findChildViewById(rootView, id);
      if (avatarPretty == null) {
        break missingId;
      }

      id = R.id.ivAvatarVip;
      RoundImageView avatarVip = ViewBindings.findChildViewById(rootView, id);
      if (avatarVip == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView text6 = ViewBindings.findChildViewById(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView text7 = ViewBindings.findChildViewById(rootView, id);
      if (text7 == null) {
        break missingId;
      }

      id = R.id.textViewBD;
      TextView textBD = ViewBindings.findChildViewById(rootView, id);
      if (textBD == null) {
        break missingId;
      }

      id = R.id.textViewGD;
      TextView textGD = ViewBindings.findChildViewById(rootView, id);
      if (textGD == null) {
        break missingId;
      }

      id = R.id.tvSpeedup;
      TextView speedUpText = ViewBindings.findChildViewById(rootView, id);
      if (speedUpText == null) {
        break missingId;
      }

      // From here on the lookups expect AppCompatTextView rather than plain TextView. A plain
      // TextView under one of these ids would fail the cast at assignment.
      id = R.id.viewNo;
      AppCompatTextView noText = ViewBindings.findChildViewById(rootView, id);
      if (noText == null) {
        break missingId;
      }

      id = R.id.viewPretty;
      AppCompatTextView prettyText = ViewBindings.findChildViewById(rootView, id);
      if (prettyText == null) {
        break missingId;
      }

      id = R.id.viewSVip;
      AppCompatTextView svipText = ViewBindings.findChildViewById(rootView, id);
      if (svipText == null) {
        break missingId;
      }

      id = R.id.viewVip;
      AppCompatTextView vipText = ViewBindings.findChildViewById(rootView, id);
      if (vipText == null) {
        break missingId;
      }

      id = R.id.viewVipBD;
      AppCompatTextView vipBdText = ViewBindings.findChildViewById(rootView, id);
      if (vipBdText == null) {
        break missingId;
      }

      id = R.id.viewVipD;
      AppCompatTextView vipDText = ViewBindings.findChildViewById(rootView, id);
      if (vipDText == null) {
        break missingId;
      }

      id = R.id.viewVipG;
      AppCompatTextView vipGText = ViewBindings.findChildViewById(rootView, id);
      if (vipGText == null) {
        break missingId;
      }

      id = R.id.viewVipGD;
      AppCompatTextView vipGdText = ViewBindings.findChildViewById(rootView, id);
      if (vipGdText == null) {
        break missingId;
      }

      id = R.id.viewVipP;
      AppCompatTextView vipPText = ViewBindings.findChildViewById(rootView, id);
      if (vipPText == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups returned non-null views. The cast requires the
      // root to be a ConstraintLayout and throws ClassCastException otherwise.
      return new ViewBatUpgradeExpV2Binding((ConstraintLayout) rootView, guideBottom, avatar,
          avatarPretty, avatarVip, text1, text2, text3, text4, text5, text6, text7, textBD, textGD,
          speedUpText, noText, prettyText, svipText, vipText, vipBdText, vipDText, vipGText,
          vipGdText, vipPText);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, so the message names the view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout missing any required child fails here at bind time, not later when a null field
    // would be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
