package com.fennenex.lib_ganghood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fennenex.lib_ganghood.R;
import com.fennenex.lib_ganghood.ui.SchoolDetailsActivity;

/**
 * Binding of dialog_learn_kungfu.
 */
public abstract class DialogLearnKungfuBinding extends ViewDataBinding {
  @NonNull
  public final View backgroundView;

  @NonNull
  public final AppCompatTextView actionView;

  @Bindable
  protected SchoolDetailsActivity.SectArtsModel mSectArtsModel;

  protected DialogLearnKungfuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View backgroundView,
      AppCompatTextView actionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundView = backgroundView;
    this.actionView = actionView;
  }

  public abstract void setSectArtsModel(@Nullable SchoolDetailsActivity.SectArtsModel sectArtsModel);

  @Nullable
  public SchoolDetailsActivity.SectArtsModel getSectArtsModel() {
    return mSectArtsModel;
  }

  @NonNull
  public static DialogLearnKungfuBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<DialogLearnKungfuBinding>inflateInternal(inflater, R.layout.dialog_learn_kungfu, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogLearnKungfuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogLearnKungfuBinding>inflateInternal(inflater, R.layout.dialog_learn_kungfu, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogLearnKungfuBinding bind(@NonNull View view) {
    return (DialogLearnKungfuBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_learn_kungfu);
  }
}
