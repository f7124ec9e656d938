package com.fennenex.lib_ganghood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fennenex.lib_ganghood.R;

/**
 * Binding of item_recycle_quick_entrance.
 */
public abstract class ItemRecycleQuickEntranceBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView viewMoveChart;

  @NonNull
  public final AppCompatTextView label;

  protected ItemRecycleQuickEntranceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout,
      AppCompatImageView viewMoveChart,
      AppCompatTextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.viewMoveChart = viewMoveChart;
    this.label = label;
  }

  @NonNull
  public static ItemRecycleQuickEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ItemRecycleQuickEntranceBinding>inflateInternal(inflater, R.layout.item_recycle_quick_entrance, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRecycleQuickEntranceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemRecycleQuickEntranceBinding>inflateInternal(inflater, R.layout.item_recycle_quick_entrance, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemRecycleQuickEntranceBinding bind(@NonNull View view) {
    return (ItemRecycleQuickEntranceBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_recycle_quick_entrance);
  }
}
