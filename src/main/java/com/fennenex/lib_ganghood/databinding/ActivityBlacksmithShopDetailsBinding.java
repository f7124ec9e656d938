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

/**
 * Binding of activity_blacksmith_shop_details.
 */
public abstract class ActivityBlacksmithShopDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final RecyclerView makeList;

  @NonNull
  public final RecyclerView equipList;

  protected ActivityBlacksmithShopDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBarView titleBar,
      RecyclerView makeList,
      RecyclerView equipList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.makeList = makeList;
    this.equipList = equipList;
  }

  @NonNull
  public static ActivityBlacksmithShopDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActivityBlacksmithShopDetailsBinding>inflateInternal(inflater, R.layout.activity_blacksmith_shop_details, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBlacksmithShopDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityBlacksmithShopDetailsBinding>inflateInternal(inflater, R.layout.activity_blacksmith_shop_details, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityBlacksmithShopDetailsBinding bind(@NonNull View view) {
    return (ActivityBlacksmithShopDetailsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_blacksmith_shop_details);
  }
}
