package com.fennenex.lib_ganghood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fennenex.lib_ganghood.R;

/**
 * Binding of layout_common_attribute_unit.
 */
public abstract class LayoutCommonAttributeUnitBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView iconIv;

  @NonNull
  public final AppCompatTextView nameTv;

  @NonNull
  public final AppCompatTextView valueTv;

  protected LayoutCommonAttributeUnitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconIv,
      AppCompatTextView nameTv,
      AppCompatTextView valueTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconIv = iconIv;
    this.nameTv = nameTv;
    this.valueTv = valueTv;
  }

  @NonNull
  public static LayoutCommonAttributeUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<LayoutCommonAttributeUnitBinding>inflateInternal(inflater, R.layout.layout_common_attribute_unit, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCommonAttributeUnitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<LayoutCommonAttributeUnitBinding>inflateInternal(inflater, R.layout.layout_common_attribute_unit, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutCommonAttributeUnitBinding bind(@NonNull View view) {
    return (LayoutCommonAttributeUnitBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_common_attribute_unit);
  }
}
