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
import com.fennenex.lib_ganghood.widget.SelectNumberView;

/**
 * Binding of dialog_give_layout.
 */
public abstract class DialogGiveLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView firstInfoText;

  @NonNull
  public final AppCompatTextView secondInfoText;

  @NonNull
  public final SelectNumberView selectNumberView;

  protected DialogGiveLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView nameText,
      AppCompatTextView firstInfoText,
      AppCompatTextView secondInfoText,
      SelectNumberView selectNumberView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.firstInfoText = firstInfoText;
    this.secondInfoText = secondInfoText;
    this.selectNumberView = selectNumberView;
  }

  @NonNull
  public static DialogGiveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<DialogGiveLayoutBinding>inflateInternal(inflater, R.layout.dialog_give_layout, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogGiveLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogGiveLayoutBinding>inflateInternal(inflater, R.layout.dialog_give_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogGiveLayoutBinding bind(@NonNull View view) {
    return (DialogGiveLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_give_layout);
  }
}
