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
 * Binding of layout_common_bank_details_recyle_item.
 */
public abstract class LayoutCommonBankDetailsRecyleItemBinding extends ViewDataBinding {
  @NonNull
  public final View dividingLineTop;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final AppCompatImageView arrowRight;

  @NonNull
  public final View dividingLineBottom;

  protected LayoutCommonBankDetailsRecyleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividingLineTop,
      AppCompatTextView nameText,
      AppCompatTextView valueText,
      AppCompatImageView arrowRight,
      View dividingLineBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividingLineTop = dividingLineTop;
    this.nameText = nameText;
    this.valueText = valueText;
    this.arrowRight = arrowRight;
    this.dividingLineBottom = dividingLineBottom;
  }

  @NonNull
  public static LayoutCommonBankDetailsRecyleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<LayoutCommonBankDetailsRecyleItemBinding>inflateInternal(inflater, R.layout.layout_common_bank_details_recyle_item, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCommonBankDetailsRecyleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<LayoutCommonBankDetailsRecyleItemBinding>inflateInternal(inflater, R.layout.layout_common_bank_details_recyle_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutCommonBankDetailsRecyleItemBinding bind(@NonNull View view) {
    return (LayoutCommonBankDetailsRecyleItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_common_bank_details_recyle_item);
  }
}
