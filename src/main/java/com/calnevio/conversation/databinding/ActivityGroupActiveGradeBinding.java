/*
 * Binds the activity_group_active_grade layout to typed fields: an instance holds the root
 * ConstraintLayout, one final reference per required child view, and a nested
 * LayoutGroupUpShowBinding. The two inflate methods build the view tree from the layout resource
 * and pass its root to bind. bind looks up each child id in a fixed order and either returns a
 * fully populated instance or throws, naming the first id it could not find. The constructor is
 * private, so bind is the only way to get an instance, and every field is non-null once one
 * exists.
 */
package com.calnevio.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.base.view.PrettyVipNameView;
import com.calnevio.conversation.R;
import com.calnevio.conversation.view.GroupVipMemberUpTimesView;
import com.dorlarix.basic.view.components.GeneralTitleBar;
import com.dorlarix.basic.view.shap.ShapeTextView;

/**
 * Holds view references that are looked up once in bind, so callers can use the fields directly
 * instead of calling findViewById repeatedly.
 */
public final class ActivityGroupActiveGradeBinding implements ViewBinding {
  /**
   * getRoot returns this. It is the same object bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGoSet;

  @NonNull
  public final ConstraintLayout cLayoutGroupActiveUp;

  @NonNull
  public final ConstraintLayout cLayoutHead;

  /**
   * Wraps the child whose layout id is cLayoutPrettyUp; it does not hold that view directly. The
   * field name does not match the id, so search for cLayoutPrettyUp when editing the layout.
   */
  @NonNull
  public final LayoutGroupUpShowBinding prettyUpBinding;

  @NonNull
  public final ConstraintLayout cLayoutVipUp;

  /**
   * A ConstraintLayout Group draws nothing itself. Setting its visibility applies to every view it
   * references in the layout.
   */
  @NonNull
  public final Group groupTop;

  @NonNull
  public final Group groupUpgrade;

  /**
   * A Guideline is an invisible positioning helper, yet it is required like any other view here:
   * removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideProgressIcon;

  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final AppCompatTextView tVipUp;

  /**
   * Despite its name this is a TableLayout. The tr1 to tr4 rows are found by id anywhere under the
   * root, not specifically inside this table.
   */
  @NonNull
  public final TableLayout tabLayout;

  @NonNull
  public final TextView textViewActiveGrade;

  @NonNull
  public final TextView textViewTop;

  @NonNull
  public final GeneralTitleBar titleBar;

  @NonNull
  public final TableRow tr1;

  @NonNull
  public final TableRow tr2;

  @NonNull
  public final TableRow tr3;

  @NonNull
  public final TableRow tr4;

  @NonNull
  public final AppCompatTextView tv1;

  @NonNull
  public final ShapeTextView activeGradeBadge;

  @NonNull
  public final TextView tvHow;

  @NonNull
  public final TextView idTextView;

  @NonNull
  public final PrettyVipNameView tvName;

  @NonNull
  public final TextView tvNeedPoint;

  @NonNull
  public final TextView nextActiveTextView;

  @NonNull
  public final TextView nextGradeTextView;

  @NonNull
  public final TextView nowActiveTextView;

  @NonNull
  public final TextView nowActiveValueTextView;

  @NonNull
  public final ShapeTextView nowGradeBadge;

  @NonNull
  public final TextView tvPostCircle1;

  @NonNull
  public final TextView tvPostCircle2;

  @NonNull
  public final TextView tvSign1;

  @NonNull
  public final TextView tvSign2;

  @NonNull
  public final TextView tvSignVideo1;

  @NonNull
  public final TextView tvSignVideo2;

  @NonNull
  public final TextView tvSpeak1;

  @NonNull
  public final TextView tvSpeak2;

  @NonNull
  public final TextView upHintTextView;

  /**
   * Typed only as View, so the layout may use any view class for this id without changing the
   * binding.
   */
  @NonNull
  public final View v1;

  @NonNull
  public final View vVipUp;

  @NonNull
  public final GroupVipMemberUpTimesView vipUp;

  /**
   * Only bind calls this, after every lookup has succeeded; it stores references and adds no
   * checks. The argument order must match the call in bind exactly. Many parameters share the type
   * TextView, so swapping two would still compile and bind the wrong views.
   */
  private ActivityGroupActiveGradeBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnGoSet,
      @NonNull ConstraintLayout cLayoutGroupActiveUp, @NonNull ConstraintLayout cLayoutHead,
      @NonNull LayoutGroupUpShowBinding prettyUpBinding, @NonNull ConstraintLayout cLayoutVipUp,
      @NonNull Group groupTop, @NonNull Group groupUpgrade, @NonNull Guideline guideProgressIcon,
      @NonNull ImageFilterView ivAvatar, @NonNull ProgressBar progressView,
      @NonNull AppCompatTextView tVipUp, @NonNull TableLayout tabLayout,
      @NonNull TextView textViewActiveGrade, @NonNull TextView textViewTop,
      @NonNull GeneralTitleBar titleBar, @NonNull TableRow tr1, @NonNull TableRow tr2,
      @NonNull TableRow tr3, @NonNull TableRow tr4, @NonNull AppCompatTextView tv1,
      @NonNull ShapeTextView activeGradeBadge, @NonNull TextView tvHow, @NonNull TextView idTextView,
      @NonNull PrettyVipNameView tvName, @NonNull TextView tvNeedPoint,
      @NonNull TextView nextActiveTextView, @NonNull TextView nextGradeTextView, @NonNull TextView nowActiveTextView,
      @NonNull TextView nowActiveValueTextView, @NonNull ShapeTextView nowGradeBadge,
      @NonNull TextView tvPostCircle1, @NonNull TextView tvPostCircle2, @NonNull TextView tvSign1,
      @NonNull TextView tvSign2, @NonNull TextView tvSignVideo1, @NonNull TextView tvSignVideo2,
      @NonNull TextView tvSpeak1, @NonNull TextView tvSpeak2, @NonNull TextView upHintTextView,
      @NonNull View v1, @NonNull View vVipUp, @NonNull GroupVipMemberUpTimesView vipUp) {
    this.rootView = rootView;
    this.btnGoSet = btnGoSet;
    this.cLayoutGroupActiveUp = cLayoutGroupActiveUp;
    this.cLayoutHead = cLayoutHead;
    this.prettyUpBinding = prettyUpBinding;
    this.cLayoutVipUp = cLayoutVipUp;
    this.groupTop = groupTop;
    this.groupUpgrade = groupUpgrade;
    this.guideProgressIcon = guideProgressIcon;
    this.ivAvatar = ivAvatar;
    this.progressView = progressView;
    this.tVipUp = tVipUp;
    this.tabLayout = tabLayout;
    this.textViewActiveGrade = textViewActiveGrade;
    this.textViewTop = textViewTop;
    this.titleBar = titleBar;
    this.tr1 = tr1;
    this.tr2 = tr2;
    this.tr3 = tr3;
    this.tr4 = tr4;
    this.tv1 = tv1;
    this.activeGradeBadge = activeGradeBadge;
    this.tvHow = tvHow;
    this.idTextView = idTextView;
    this.tvName = tvName;
    this.tvNeedPoint = tvNeedPoint;
    this.nextActiveTextView = nextActiveTextView;
    this.nextGradeTextView = nextGradeTextView;
    this.nowActiveTextView = nowActiveTextView;
    this.nowActiveValueTextView = nowActiveValueTextView;
    this.nowGradeBadge = nowGradeBadge;
    this.tvPostCircle1 = tvPostCircle1;
    this.tvPostCircle2 = tvPostCircle2;
    this.tvSign1 = tvSign1;
    this.tvSign2 = tvSign2;
    this.tvSignVideo1 = tvSignVideo1;
    this.tvSignVideo2 = tvSignVideo2;
    this.tvSpeak1 = tvSpeak1;
    this.tvSpeak2 = tvSpeak2;
    this.upHintTextView = upHintTextView;
    this.v1 = v1;
    this.vVipUp = vVipUp;
    this.vipUp = vipUp;
  }

  /**
   * Returns the top-level layout that callers pass to setContentView or add to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the layout gets no parent layout params and is left
   * unattached.
   */
  @NonNull
  public static ActivityGroupActiveGradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupActiveGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand, so bind receives the layout's
    // own root rather than the parent. A non-null parent still supplies layout params for that
    // root. If attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_group_active_grade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on an already inflated tree, such as the one inflate produces. rootView must be the
   * ConstraintLayout at the top of this layout, or the cast in the return statement throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityGroupActiveGradeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Labeled block: each step assigns id before searching, so after a break, id holds the absent
    // view's id. Reaching the return statement means every lookup succeeded.
    missingId: {
      id = R.id.btnGoSet;
      // findChildViewById searches beneath rootView only, so a view with this id elsewhere in the
      // window is not found.
      Button btnGoSet = ViewBindings.findChildViewById(rootView, id);
      if (btnGoSet == null) {
        break missingId;
      }

      id = R.id.cLayoutGroupActiveUp;
      ConstraintLayout cLayoutGroupActiveUp = ViewBindings.findChildViewById(rootView, id);
      if (cLayoutGroupActiveUp == null) {
        break missingId;
      }

      id = R.id.cLayoutHead;
      ConstraintLayout cLayoutHead = ViewBindings.findChildViewById(rootView, id);
      if (cLayoutHead == null) {
        break missingId;
      }

      id = R.id.cLayoutPrettyUp;
      // Looked up as a plain View because the nested binding is built from it next.
      View cLayoutPrettyUp = ViewBindings.findChildViewById(rootView, id);
      if (cLayoutPrettyUp == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind never receives null. An exception
      // thrown inside it propagates out of this method unchanged instead of going through the
      // missingId path.
      LayoutGroupUpShowBinding binding_cLayoutPrettyUp = LayoutGroupUpShowBinding.bind(cLayoutPrettyUp);

      id = R.id.cLayoutVipUp;
      ConstraintLayout cLayoutVipUp = ViewBindings.findChildViewById(rootView, id);
      if (cLayoutVipUp == null) {
        break missingId;
      }

      id = R.id.groupTop;
      Group groupTop = ViewBindings.findChildViewById(rootView, id);
      if (groupTop == null) {
        break missingId;
      }

      id = R.id.groupUpgrade;
      Group groupUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (groupUpgrade == null) {
        break missingId;
      }

      id = R.id.guideProgressIcon;
      Guideline guideProgressIcon = ViewBindings.findChildViewById(rootView, id);
      if (guideProgressIcon == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageFilterView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.tVipUp;
      AppCompatTextView tVipUp = ViewBindings.findChildViewById(rootView, id);
      if (tVipUp == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TableLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.textViewActiveGrade;
      TextView textViewActiveGrade = ViewBindings.findChildViewById(rootView, id);
      if (textViewActiveGrade == null) {
        break missingId;
      }

      id = R.id.textViewTop;
      TextView textViewTop = ViewBindings.findChildViewById(rootView, id);
      if (textViewTop == null) {
        break missingId;
      }

      id = R.id.titleBar;
      GeneralTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tr1;
      TableRow tr1 = ViewBindings.findChildViewById(rootView, id);
      if (tr1 == null) {
        break missingId;
      }

      id = R.id.tr2;
      TableRow tr2 = ViewBindings.findChildViewById(rootView, id);
      if (tr2 == null) {
        break missingId;
      }

      id = R.id.tr3;
      TableRow tr3 = ViewBindings.findChildViewById(rootView, id);
      if (tr3 == null) {
        break missingId;
      }

      id = R.id.tr4;
      TableRow tr4 = ViewBindings.findChildViewById(rootView, id);
      if (tr4 == null) {
        break missingId;
      }

      id = R.id.tv1;
      AppCompatTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.activeGradeBadge;
      ShapeTextView activeGradeBadge = ViewBindings.findChildViewById(rootView, id);
      if (activeGradeBadge == null) {
        break missingId;
      }

      id = R.id.tvHow;
      TextView tvHow = ViewBindings.findChildViewById(rootView, id);
      if (tvHow == null) {
        break missingId;
      }

      // The layout id is tvId while the local variable and the field are named idTextView.
      // Renaming either side means changing this lookup.
      id = R.id.tvId;
      TextView idTextView = ViewBindings.findChildViewById(rootView, id);
      if (idTextView == null) {
        break missingId;
      }

      id = R.id.tvName;
      PrettyVipNameView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNeedPoint;
      TextView tvNeedPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedPoint == null) {
        break missingId;
      }

      id = R.id.nextActiveTextView;
      TextView nextActiveTextView = ViewBindings.findChildViewById(rootView, id);
      if (nextActiveTextView == null) {
        break missingId;
      }

      id = R.id.nextGradeTextView;
      TextView nextGradeTextView = ViewBindings.findChildViewById(rootView, id);
      if (nextGradeTextView == null) {
        break missingId;
      }

      id = R.id.nowActiveTextView;
      TextView nowActiveTextView = ViewBindings.findChildViewById(rootView, id);
      if (nowActiveTextView == null) {
        break missingId;
      }

      id = R.id.nowActiveValueTextView;
      TextView nowActiveValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (nowActiveValueTextView == null) {
        break missingId;
      }

      id = R.id.nowGradeBadge;
      ShapeTextView nowGradeBadge = ViewBindings.findChildViewById(rootView, id);
      if (nowGradeBadge == null) {
        break missingId;
      }

      id = R.id.tvPostCircle1;
      TextView tvPostCircle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPostCircle1 == null) {
        break missingId;
      }

      id = R.id.tvPostCircle2;
      TextView tvPostCircle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPostCircle2 == null) {
        break missingId;
      }

      id = R.id.tvSign1;
      TextView tvSign1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSign1 == null) {
        break missingId;
      }

      id = R.id.tvSign2;
      TextView tvSign2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSign2 == null) {
        break missingId;
      }

      id = R.id.tvSignVideo1;
      TextView tvSignVideo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSignVideo1 == null) {
        break missingId;
      }

      id = R.id.tvSignVideo2;
      TextView tvSignVideo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSignVideo2 == null) {
        break missingId;
      }

      id = R.id.tvSpeak1;
      TextView tvSpeak1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeak1 == null) {
        break missingId;
      }

      id = R.id.tvSpeak2;
      TextView tvSpeak2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeak2 == null) {
        break missingId;
      }

      id = R.id.upHintTextView;
      TextView upHintTextView = ViewBindings.findChildViewById(rootView, id);
      if (upHintTextView == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.vVipUp;
      View vVipUp = ViewBindings.findChildViewById(rootView, id);
      if (vVipUp == null) {
        break missingId;
      }

      // Checks run in this fixed sequence, and only the first missing view is reported. For
      // example, if tvSign1 and vipUp were both absent, the message would name tvSign1.
      id = R.id.vipUp;
      GroupVipMemberUpTimesView vipUp = ViewBindings.findChildViewById(rootView, id);
      if (vipUp == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block. The cast assumes the layout's root
      // element is a ConstraintLayout.
      return new ActivityGroupActiveGradeBinding((ConstraintLayout) rootView, btnGoSet,
          cLayoutGroupActiveUp, cLayoutHead, binding_cLayoutPrettyUp, cLayoutVipUp, groupTop,
          groupUpgrade, guideProgressIcon, ivAvatar, progressView, tVipUp, tabLayout,
          textViewActiveGrade, textViewTop, titleBar, tr1, tr2, tr3, tr4, tv1, activeGradeBadge, tvHow,
          idTextView, tvName, tvNeedPoint, nextActiveTextView, nextGradeTextView, nowActiveTextView, nowActiveValueTextView,
          nowGradeBadge, tvPostCircle1, tvPostCircle2, tvSign1, tvSign2, tvSignVideo1, tvSignVideo2,
          tvSpeak1, tvSpeak2, upHintTextView, v1, vVipUp, vipUp);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message reads
    // like package:id/tvHow rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches this. A layout lacking any required id makes bind, and therefore
    // inflate, fail with NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
