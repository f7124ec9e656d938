package com.fennenex.lib_ganghood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.fennenex.lib_ganghood.R;

/**
 * Binding of layout_common_recycle_and_tips.
 */
public abstract class LayoutCommonRecycleAndTipsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tips;

  @NonNull
  public final View dividingLine1;

  @NonNull
  public final RecyclerView recycleList;

  @NonNull
  public final AppCompatTextView moreActions;

  @NonNull
  public final View dividingLine;

  @NonNull
  public final AppCompatTextView tipsAndTricks;

  protected LayoutCommonRecycleAndTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tips,
      View dividingLine1,
      RecyclerView recycleList,
      AppCompatTextView moreActions,
      View dividingLine,
      AppCompatTextView tipsAndTricks) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tips = tips;
    this.dividingLine1 = dividingLine1;
    this.recycleList = recycleList;
    this.moreActions = moreActions;
    this.dividingLine = dividingLine;
    this.tipsAndTricks = tipsAndTricks;
  }

  @NonNull
  public static LayoutCommonRecycleAndTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<LayoutCommonRecycleAndTipsBinding>inflateInternal(inflater, R.layout.layout_common_recycle_and_tips, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCommonRecycleAndTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<LayoutCommonRecycleAndTipsBinding>inflateInternal(inflater, R.layout.layout_common_recycle_and_tips, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutCommonRecycleAndTipsBinding bind(@NonNull View view) {
    return (LayoutCommonRecycleAndTipsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_common_recycle_and_tips);
  }
}
