package com.fennenex.lib_ganghood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fennenex.lib_ganghood.R;
import com.fennenex.lib_ganghood.widget.GHLuckyMessageView;

/**
 * Binding of item_lucky_message_layout.
 */
public abstract class ItemLuckyMessageLayoutBinding extends ViewDataBinding {
  @NonNull
  public final GHLuckyMessageView luckyMessageView;

  protected ItemLuckyMessageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GHLuckyMessageView luckyMessageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.luckyMessageView = luckyMessageView;
  }

  @NonNull
  public static ItemLuckyMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ItemLuckyMessageLayoutBinding>inflateInternal(inflater, R.layout.item_lucky_message_layout, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLuckyMessageLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemLuckyMessageLayoutBinding>inflateInternal(inflater, R.layout.item_lucky_message_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemLuckyMessageLayoutBinding bind(@NonNull View view) {
    return (ItemLuckyMessageLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_lucky_message_layout);
  }
}
