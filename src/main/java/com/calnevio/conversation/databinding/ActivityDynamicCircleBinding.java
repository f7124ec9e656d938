/*
 * Gives typed, non-null access to the views of the activity_dynamic_circle layout, whose root is a
 * FrameLayout. These include an AppBarLayout inside a CoordinatorLayout, a TabLayout with a
 * ViewPager2, three TextView red points, and an included title section exposed as its own nested
 * binding. The inflate overloads create the tree and delegate to bind. bind looks up each id in a
 * fixed order, builds the nested title binding as soon as that include is found, and throws on the
 * first missing view. Several field names differ from their layout ids, so the lookups in bind
 * show which id feeds which field.
 */
package com.calnevio.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.calnevio.base.view.HonourAvatarView;
import com.calnevio.conversation.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityDynamicCircleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final View avatarGuide;

  @NonNull
  public final HonourAvatarView avatarView;

  @NonNull
  public final View background;

  @NonNull
  public final View backgroundTop;

  @NonNull
  public final ConstraintLayout cLayoutTable;

  /**
   * Unlike the other fields this holds a binding object, not a view, so the title's children are
   * reached through circleTitle's own fields.
   */
  @NonNull
  public final LayoutDynamicCircleTitleBinding circleTitle;

  @NonNull
  public final ConstraintLayout constraintPersonInfo;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final AppCompatImageView ivScale;

  @NonNull
  public final View lineTab;

  @NonNull
  public final AppCompatTextView nameView;

  /**
   * The three red-point fields are plain TextView rather than AppCompatTextView, so only the
   * framework TextView API is typed here.
   */
  @NonNull
  public final TextView redPointComment;

  @NonNull
  public final TextView redPointLike;

  @NonNull
  public final TextView redPointSys;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final View tabTopFill;

  @NonNull
  public final AppCompatTextView tvIntro;

  @NonNull
  public final View viewMain;

  @NonNull
  public final View viewEnd;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, and every argument has passed bind's null checks. Many parameters are plain View
   * (avatarGuide, background, backgroundTop, lineTab, tabTopFill, viewMain, viewEnd). The order
   * here and in bind's final call must stay in step, or views would be swapped with no compile
   * error.
   */
  private ActivityDynamicCircleBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull View avatarGuide,
      @NonNull HonourAvatarView avatarView, @NonNull View background,
      @NonNull View backgroundTop, @NonNull ConstraintLayout cLayoutTable,
      @NonNull LayoutDynamicCircleTitleBinding circleTitle,
      @NonNull ConstraintLayout constraintPersonInfo,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull AppCompatImageView ivScale,
      @NonNull View lineTab, @NonNull AppCompatTextView nameView,
      @NonNull TextView redPointComment, @NonNull TextView redPointLike,
      @NonNull TextView redPointSys, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TabLayout tabLayout, @NonNull View tabTopFill,
      @NonNull AppCompatTextView tvIntro, @NonNull View viewMain, @NonNull View viewEnd,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.avatarGuide = avatarGuide;
    this.avatarView = avatarView;
    this.background = background;
    this.backgroundTop = backgroundTop;
    this.cLayoutTable = cLayoutTable;
    this.circleTitle = circleTitle;
    this.constraintPersonInfo = constraintPersonInfo;
    this.coordinatorLayout = coordinatorLayout;
    this.ivScale = ivScale;
    this.lineTab = lineTab;
    this.nameView = nameView;
    this.redPointComment = redPointComment;
    this.redPointLike = redPointLike;
    this.redPointSys = redPointSys;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
    this.tabTopFill = tabTopFill;
    this.tvIntro = tvIntro;
    this.viewMain = viewMain;
    this.viewEnd = viewEnd;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDynamicCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDynamicCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's FrameLayout root, which bind needs,
    // while parent can still contribute layout params. Attaching is left to the explicit addView.
    View root = inflater.inflate(R.layout.activity_dynamic_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDynamicCircleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.avatarGuide;
      View avatarGuide = ViewBindings.findChildViewById(rootView, id);
      if (avatarGuide == null) {
        break missingId;
      }

      id = R.id.avatarView;
      HonourAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      // Field and id names diverge here: background comes from R.id.bg and backgroundTop from
      // R.id.bgTop. Later, ivScale, viewMain and viewPager are read from R.id.iv_scale, R.id.view
      // and R.id.viewpager.
      id = R.id.bg;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.bgTop;
      View backgroundTop = ViewBindings.findChildViewById(rootView, id);
      if (backgroundTop == null) {
        break missingId;
      }

      id = R.id.cLayoutTable;
      ConstraintLayout cLayoutTable = ViewBindings.findChildViewById(rootView, id);
      if (cLayoutTable == null) {
        break missingId;
      }

      id = R.id.circleTitle;
      // The include is first fetched as a plain View, so its absence is caught by the same null
      // check and id tracking as every other lookup.
      View circleTitle = ViewBindings.findChildViewById(rootView, id);
      if (circleTitle == null) {
        break missingId;
      }
      // Built at once, before the remaining lookups. Any exception thrown inside the nested bind
      // propagates straight out of this method instead of reaching the missing-view message below.
      LayoutDynamicCircleTitleBinding binding_circleTitle = LayoutDynamicCircleTitleBinding.bind(circleTitle);

      id = R.id.constraintPersonInfo;
      ConstraintLayout constraintPersonInfo = ViewBindings.findChildViewById(rootView, id);
      if (constraintPersonInfo == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.iv_scale;
      AppCompatImageView ivScale = ViewBindings.findChildViewById(rootView, id);
      if (ivScale == null) {
        break missingId;
      }

      id = R.id.lineTab;
      View lineTab = ViewBindings.findChildViewById(rootView, id);
      if (lineTab == null) {
        break missingId;
      }

      id = R.id.nameView;
      AppCompatTextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.redPointComment;
      TextView redPointComment = ViewBindings.findChildViewById(rootView, id);
      if (redPointComment == null) {
        break missingId;
      }

      id = R.id.redPointLike;
      TextView redPointLike = ViewBindings.findChildViewById(rootView, id);
      if (redPointLike == null) {
        break missingId;
      }

      id = R.id.redPointSys;
      TextView redPointSys = ViewBindings.findChildViewById(rootView, id);
      if (redPointSys == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tabTopFill;
      View tabTopFill = ViewBindings.findChildViewById(rootView, id);
      if (tabTopFill == null) {
        break missingId;
      }

      id = R.id.tvIntro;
      AppCompatTextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.view;
      View viewMain = ViewBindings.findChildViewById(rootView, id);
      if (viewMain == null) {
        break missingId;
      }

      id = R.id.viewEnd;
      View viewEnd = ViewBindings.findChildViewById(rootView, id);
      if (viewEnd == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root. The title include is passed as its binding object,
      // not as the raw view found for R.id.circleTitle.
      return new ActivityDynamicCircleBinding((FrameLayout) rootView, appBar, avatarGuide,
          avatarView, background, backgroundTop, cLayoutTable, binding_circleTitle,
          constraintPersonInfo, coordinatorLayout, ivScale, lineTab, nameView, redPointComment,
          redPointLike, redPointSys, refreshLayout, tabLayout, tabTopFill, tvIntro, viewMain,
          viewEnd, viewPager);
    }
    // Example: if redPointLike is missing, lookups from appBar through redPointComment succeed, id
    // is left at R.id.redPointLike, and the exception names that resource. A missing circleTitle
    // is reported the same way, because its null check runs before the nested bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
