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
 * Binding of dialog_golden_ball_layout.
 */
public abstract class DialogGoldenBallLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView firstButton;

  @NonNull
  public final AppCompatTextView secondButton;

  @NonNull
  public final AppCompatTextView thirdText;

  @NonNull
  public final AppCompatTextView titleText;

  protected DialogGoldenBallLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView firstButton,
      AppCompatTextView secondButton,
      AppCompatTextView thirdText,
      AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdText = thirdText;
    this.titleText = titleText;
  }

  @NonNull
  public static DialogGoldenBallLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<DialogGoldenBallLayoutBinding>inflateInternal(inflater, R.layout.dialog_golden_ball_layout, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogGoldenBallLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogGoldenBallLayoutBinding>inflateInternal(inflater, R.layout.dialog_golden_ball_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogGoldenBallLayoutBinding bind(@NonNull View view) {
    return (DialogGoldenBallLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_golden_ball_layout);
  }
}
