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
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;

/**
 * Binding of dialog_pawnshop.
 */
public abstract class DialogPawnshopBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView viewCloseThis;

  @NonNull
  public final OptionWheelLayout layoutOptionWheel;

  @NonNull
  public final AppCompatTextView viewCommitCancel;

  protected DialogPawnshopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView viewCloseThis,
      OptionWheelLayout layoutOptionWheel,
      AppCompatTextView viewCommitCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewCloseThis = viewCloseThis;
    this.layoutOptionWheel = layoutOptionWheel;
    this.viewCommitCancel = viewCommitCancel;
  }

  @NonNull
  public static DialogPawnshopBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<DialogPawnshopBinding>inflateInternal(inflater, R.layout.dialog_pawnshop, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPawnshopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogPawnshopBinding>inflateInternal(inflater, R.layout.dialog_pawnshop, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogPawnshopBinding bind(@NonNull View view) {
    return (DialogPawnshopBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_pawnshop);
  }
}
