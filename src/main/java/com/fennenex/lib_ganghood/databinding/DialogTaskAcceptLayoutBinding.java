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
 * Binding of dialog_task_accept_layout.
 */
public abstract class DialogTaskAcceptLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView textFirst;

  @NonNull
  public final AppCompatTextView textSecond;

  @NonNull
  public final AppCompatTextView taskDescText;

  @NonNull
  public final AppCompatTextView taskRewardText;

  @NonNull
  public final AppCompatTextView taskTargetText;

  @NonNull
  public final AppCompatTextView taskTitleText;

  @NonNull
  public final AppCompatTextView taskTitleContentText;

  protected DialogTaskAcceptLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView textFirst,
      AppCompatTextView textSecond,
      AppCompatTextView taskDescText,
      AppCompatTextView taskRewardText,
      AppCompatTextView taskTargetText,
      AppCompatTextView taskTitleText,
      AppCompatTextView taskTitleContentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.taskDescText = taskDescText;
    this.taskRewardText = taskRewardText;
    this.taskTargetText = taskTargetText;
    this.taskTitleText = taskTitleText;
    this.taskTitleContentText = taskTitleContentText;
  }

  @NonNull
  public static DialogTaskAcceptLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<DialogTaskAcceptLayoutBinding>inflateInternal(inflater, R.layout.dialog_task_accept_layout, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogTaskAcceptLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogTaskAcceptLayoutBinding>inflateInternal(inflater, R.layout.dialog_task_accept_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogTaskAcceptLayoutBinding bind(@NonNull View view) {
    return (DialogTaskAcceptLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_task_accept_layout);
  }
}
