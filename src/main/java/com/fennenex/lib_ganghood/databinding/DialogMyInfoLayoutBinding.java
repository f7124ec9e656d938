/*
 * Gives typed access to the views of dialog_my_info_layout and holds one bindable variable, the
 * user info response. Instances come from the inflate overloads, which inflate the layout, or from
 * the bind overloads, which wrap a view already inflated from it. All of them reach
 * ViewDataBinding with R.layout.dialog_my_info_layout, which builds the concrete subclass and
 * passes the located views to the protected constructor. Writing the user info is left to the
 * subclass; reading it returns the stored field directly.
 */
package com.fennenex.lib_ganghood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calnevio.jh.PbjhUserInfo;
import com.fennenex.lib_ganghood.R;
import com.fennenex.lib_ganghood.widget.NoScrollRecycleView;
import com.fennenex.lib_ganghood.widget.RankView;

@SuppressWarnings("deprecation")
public abstract class DialogMyInfoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView describeText;

  @NonNull
  public final NoScrollRecycleView equipList;

  @NonNull
  public final ConstraintLayout headView;

  @NonNull
  public final AppCompatTextView lookStrategyText;

  @NonNull
  public final AppCompatTextView midBirthText;

  @NonNull
  public final AppCompatImageView midHeadImage;

  @NonNull
  public final AppCompatTextView midNameText;

  @NonNull
  public final NoScrollRecycleView propertyList;

  @NonNull
  public final RankView rankView;

  @NonNull
  public final NoScrollRecycleView toolsList;

  @NonNull
  public final AppCompatTextView attributesText;

  @NonNull
  public final AppCompatTextView estateText;

  @NonNull
  public final AppCompatTextView rankText;

  @NonNull
  public final AppCompatTextView stateText;

  @NonNull
  public final AppCompatTextView stateTitleText;

  /**
   * Written only through the subclass's setUserInfo; stays null until a value is set.
   */
  @Bindable
  protected PbjhUserInfo.UserBasicInfoQueryResponse mUserInfo;

  /**
   * The view parameters must keep this order. Several share a type, such as the four
   * NoScrollRecycleView or AppCompatTextView groups, so a swapped argument would compile and
   * silently bind the wrong view.
   */
  protected DialogMyInfoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView describeText, NoScrollRecycleView equipList, ConstraintLayout headView,
      AppCompatTextView lookStrategyText, AppCompatTextView midBirthText,
      AppCompatImageView midHeadImage, AppCompatTextView midNameText,
      NoScrollRecycleView propertyList, RankView rankView, NoScrollRecycleView toolsList,
      AppCompatTextView attributesText, AppCompatTextView estateText, AppCompatTextView rankText,
      AppCompatTextView stateText, AppCompatTextView stateTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.describeText = describeText;
    this.equipList = equipList;
    this.headView = headView;
    this.lookStrategyText = lookStrategyText;
    this.midBirthText = midBirthText;
    this.midHeadImage = midHeadImage;
    this.midNameText = midNameText;
    this.propertyList = propertyList;
    this.rankView = rankView;
    this.toolsList = toolsList;
    this.attributesText = attributesText;
    this.estateText = estateText;
    this.rankText = rankText;
    this.stateText = stateText;
    this.stateTitleText = stateTitleText;
  }

  /**
   * Abstract so the subclass decides what setting the variable does. setVariable called with
   * BR.userInfo ends up here too.
   */
  public abstract void setUserInfo(@Nullable PbjhUserInfo.UserBasicInfoQueryResponse userInfo);

  @Nullable
  public PbjhUserInfo.UserBasicInfoQueryResponse getUserInfo() {
    return mUserInfo;
  }

  @NonNull
  public static DialogMyInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Adds the default component and forwards to the two-argument overload, which inflates without
    // a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogMyInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters. With it true, the new view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMyInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because this layout id yields this binding type.
    return (DialogMyInfoLayoutBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.dialog_my_info_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogMyInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogMyInfoLayoutBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.dialog_my_info_layout, null, false, component);
  }

  /**
   * Expects a view already inflated from dialog_my_info_layout, not a fresh inflation.
   */
  public static DialogMyInfoLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMyInfoLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The component goes first; the layout id selects which binding class wraps the view.
    return (DialogMyInfoLayoutBinding) ViewDataBinding.bind(component, view, R.layout.dialog_my_info_layout);
  }}
