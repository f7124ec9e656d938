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
 * Binding of item_backpack_classify_layout.
 */
public abstract class ItemBackpackClassifyLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView nameText;

  protected ItemBackpackClassifyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
  }

  @NonNull
  public static ItemBackpackClassifyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ItemBackpackClassifyLayoutBinding>inflateInternal(inflater, R.layout.item_backpack_classify_layout, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBackpackClassifyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemBackpackClassifyLayoutBinding>inflateInternal(inflater, R.layout.item_backpack_classify_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemBackpackClassifyLayoutBinding bind(@NonNull View view) {
    return (ItemBackpackClassifyLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_backpack_classify_layout);
  }
}
