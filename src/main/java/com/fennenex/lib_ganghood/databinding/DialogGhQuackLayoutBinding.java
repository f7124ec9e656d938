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
 * Binding of dialog_gh_quack_layout.
 */
public abstract class DialogGhQuackLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView contentText;

  protected DialogGhQuackLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView contentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentText = contentText;
  }

  @NonNull
  public static DialogGhQuackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<DialogGhQuackLayoutBinding>inflateInternal(inflater, R.layout.dialog_gh_quack_layout, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogGhQuackLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogGhQuackLayoutBinding>inflateInternal(inflater, R.layout.dialog_gh_quack_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogGhQuackLayoutBinding bind(@NonNull View view) {
    return (DialogGhQuackLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_gh_quack_layout);
  }
}
