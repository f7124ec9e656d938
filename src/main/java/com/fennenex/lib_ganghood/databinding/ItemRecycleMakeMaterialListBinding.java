package com.fennenex.lib_ganghood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fennenex.lib_ganghood.R;

/**
 * Binding of item_recycle_make_material_list.
 */
public abstract class ItemRecycleMakeMaterialListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final SwitchCompat switchView;

  protected ItemRecycleMakeMaterialListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView nameText,
      SwitchCompat switchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.switchView = switchView;
  }

  @NonNull
  public static ItemRecycleMakeMaterialListBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ItemRecycleMakeMaterialListBinding>inflateInternal(inflater, R.layout.item_recycle_make_material_list, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRecycleMakeMaterialListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemRecycleMakeMaterialListBinding>inflateInternal(inflater, R.layout.item_recycle_make_material_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemRecycleMakeMaterialListBinding bind(@NonNull View view) {
    return (ItemRecycleMakeMaterialListBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_recycle_make_material_list);
  }
}
