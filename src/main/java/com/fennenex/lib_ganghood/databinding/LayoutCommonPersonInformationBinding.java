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

/**
 * Binding of layout_common_person_information.
 */
public abstract class LayoutCommonPersonInformationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView headPortrait;

  @NonNull
  public final AppCompatTextView call;

  @NonNull
  public final AppCompatTextView details;

  @NonNull
  public final AppCompatImageView arrowRight;

  protected LayoutCommonPersonInformationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView headPortrait,
      AppCompatTextView call,
      AppCompatTextView details,
      AppCompatImageView arrowRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headPortrait = headPortrait;
    this.call = call;
    this.details = details;
    this.arrowRight = arrowRight;
  }

  @NonNull
  public static LayoutCommonPersonInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<LayoutCommonPersonInformationBinding>inflateInternal(inflater, R.layout.layout_common_person_information, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCommonPersonInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<LayoutCommonPersonInformationBinding>inflateInternal(inflater, R.layout.layout_common_person_information, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutCommonPersonInformationBinding bind(@NonNull View view) {
    return (LayoutCommonPersonInformationBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_common_person_information);
  }
}
