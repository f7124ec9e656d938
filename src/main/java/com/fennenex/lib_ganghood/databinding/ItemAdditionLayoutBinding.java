package com.fennenex.lib_ganghood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fennenex.lib_ganghood.R;

/**
 * Binding of item_addition_layout.
 */
public abstract class ItemAdditionLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView valueText;

  protected ItemAdditionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView nameText,
      AppCompatTextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.valueText = valueText;
  }

  @NonNull
  public static ItemAdditionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ItemAdditionLayoutBinding>inflateInternal(inflater, R.layout.item_addition_layout, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAdditionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemAdditionLayoutBinding>inflateInternal(inflater, R.layout.item_addition_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemAdditionLayoutBinding bind(@NonNull View view) {
    return (ItemAdditionLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_addition_layout);
  }
}
