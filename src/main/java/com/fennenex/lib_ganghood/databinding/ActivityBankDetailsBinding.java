/*
 * A typed binding for the activity_bank_details layout. It exposes the title bar, two recycler
 * views and three divider views, plus nested bindings for the included commit-button,
 * person-information and recycle-and-tips layouts. The static inflate and bind overloads all go to
 * ViewDataBinding.inflateInternal or bind with this layout's id. The non-deprecated forms supply
 * DataBindingUtil's default component. A concrete subclass fills the fields through the protected
 * constructor after finding each view.
 */
package com.fennenex.lib_ganghood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennenex.lib_ganghood.R;
import com.fennenex.lib_ganghood.widget.titlebar.TitleBarView;

public abstract class ActivityBankDetailsBinding extends ViewDataBinding {
  @NonNull
  public final LayoutCommonRecycleAndTipsBinding includeRecycleAndTips;

  @NonNull
  public final LayoutCommonCommitButtonBinding includeCommitButton;

  @NonNull
  public final LayoutCommonPersonInformationBinding includePersonInformation;

  @NonNull
  public final View viewDividingLine;

  @NonNull
  public final View viewDividingLine2;

  @NonNull
  public final View viewDividingLine3;

  @NonNull
  public final RecyclerView viewRecycleBank;

  @NonNull
  public final RecyclerView viewRecycleDoing;

  @NonNull
  public final TitleBarView viewTitlebarBank;

  /**
   * The order of these parameters, not the order of views in the layout, decides which found view
   * lands in which field. The subclass passes its slots to match.
   */
  protected ActivityBankDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutCommonRecycleAndTipsBinding includeRecycleAndTips,
      LayoutCommonCommitButtonBinding includeCommitButton,
      LayoutCommonPersonInformationBinding includePersonInformation, View viewDividingLine,
      View viewDividingLine2, View viewDividingLine3, RecyclerView viewRecycleBank,
      RecyclerView viewRecycleDoing, TitleBarView viewTitlebarBank) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeRecycleAndTips = includeRecycleAndTips;
    this.includeCommitButton = includeCommitButton;
    this.includePersonInformation = includePersonInformation;
    this.viewDividingLine = viewDividingLine;
    this.viewDividingLine2 = viewDividingLine2;
    this.viewDividingLine3 = viewDividingLine3;
    this.viewRecycleBank = viewRecycleBank;
    this.viewRecycleDoing = viewRecycleDoing;
    this.viewTitlebarBank = viewTitlebarBank;
  }

  @NonNull
  public static ActivityBankDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Three-argument form that fills in the default component. attachToRoot decides whether the
    // tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBankDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBankDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBankDetailsBinding>inflateInternal(inflater, R.layout.activity_bank_details, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityBankDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no root, the inflated tree gets no parent layout params and is not attached.
    return ViewDataBinding.<ActivityBankDetailsBinding>inflateInternal(inflater, R.layout.activity_bank_details, null, false, component);
  }

  public static ActivityBankDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBankDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is this type only when the view is the root of an activity_bank_details tree,
    // since the lookup uses that layout id.
    return (ActivityBankDetailsBinding)bind(component, view, R.layout.activity_bank_details);
  }
}
