package com.fennenex.lib_ganghood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fennenex.lib_ganghood.R;
import com.fennenex.lib_ganghood.ui.dialog.model.KungFuModel;

/**
 * Binding of dialog_kung_fu_details_layout.
 */
public abstract class DialogKungFuDetailsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView leftImage;

  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final AppCompatTextView hintView;

  @Bindable
  protected KungFuModel mKungFuModel;

  protected DialogKungFuDetailsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView leftImage,
      AppCompatTextView titleTv,
      AppCompatTextView hintView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftImage = leftImage;
    this.titleTv = titleTv;
    this.hintView = hintView;
  }

  public abstract void setKungFuModel(@Nullable KungFuModel kungFuModel);

  @Nullable
  public KungFuModel getKungFuModel() {
    return mKungFuModel;
  }

  @NonNull
  public static DialogKungFuDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<DialogKungFuDetailsLayoutBinding>inflateInternal(inflater, R.layout.dialog_kung_fu_details_layout, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogKungFuDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogKungFuDetailsLayoutBinding>inflateInternal(inflater, R.layout.dialog_kung_fu_details_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogKungFuDetailsLayoutBinding bind(@NonNull View view) {
    return (DialogKungFuDetailsLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_kung_fu_details_layout);
  }
}
