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
 * Binding of item_martial_arts_lauyout.
 */
public abstract class ItemMartialArtsLauyoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView nameText;

  protected ItemMartialArtsLauyoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
  }

  @NonNull
  public static ItemMartialArtsLauyoutBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ItemMartialArtsLauyoutBinding>inflateInternal(inflater, R.layout.item_martial_arts_lauyout, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMartialArtsLauyoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemMartialArtsLauyoutBinding>inflateInternal(inflater, R.layout.item_martial_arts_lauyout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemMartialArtsLauyoutBinding bind(@NonNull View view) {
    return (ItemMartialArtsLauyoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_martial_arts_lauyout);
  }
}
