package com.fennenex.lib_ganghood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fennenex.lib_ganghood.R;

/**
 * Binding of item_msg_random_layout.
 */
public abstract class ItemMsgRandomLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final LinearLayout mContainerBtn;

  protected ItemMsgRandomLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView descriptionText,
      LinearLayout mContainerBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionText = descriptionText;
    this.mContainerBtn = mContainerBtn;
  }

  @NonNull
  public static ItemMsgRandomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ItemMsgRandomLayoutBinding>inflateInternal(inflater, R.layout.item_msg_random_layout, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMsgRandomLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemMsgRandomLayoutBinding>inflateInternal(inflater, R.layout.item_msg_random_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemMsgRandomLayoutBinding bind(@NonNull View view) {
    return (ItemMsgRandomLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_msg_random_layout);
  }
}
