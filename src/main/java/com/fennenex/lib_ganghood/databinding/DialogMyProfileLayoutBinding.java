/*
 * Exposes typed references to the views of the dialog_my_profile_layout resource: the avatar,
 * background and icon images, the name, sex and title texts, and the row containers that hold
 * them. Callers reach these views without looking them up by id. Every static inflate and bind
 * method ends in ViewDataBinding, which inflates the layout or attaches to an existing root and
 * returns the concrete binding subclass. The shorter overloads only add DataBindingUtil's default
 * component. The view fields are assigned only in the constructor, so each reference stays fixed
 * for the life of the binding.
 */
package com.fennenex.lib_ganghood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennenex.lib_ganghood.R;

abstract public class DialogMyProfileLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView headAvatar;

  @NonNull
  public final RelativeLayout headView;

  @NonNull
  public final AppCompatImageView bgImage;

  @NonNull
  public final AppCompatImageView nameIcon;

  @NonNull
  public final AppCompatImageView titleIcon;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final RelativeLayout nameView;

  @NonNull
  public final AppCompatTextView sexText;

  @NonNull
  public final RelativeLayout sexView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final RelativeLayout titleView;

  /**
   * The concrete subclass passes the views in exactly this parameter order, so reordering these
   * parameters without changing that caller would pair fields with the wrong views.
   */
  protected DialogMyProfileLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView headAvatar, RelativeLayout headView, AppCompatImageView bgImage,
      AppCompatImageView nameIcon, AppCompatImageView titleIcon, AppCompatTextView nameText,
      RelativeLayout nameView, AppCompatTextView sexText, RelativeLayout sexView,
      AppCompatTextView titleText, RelativeLayout titleView) {
    // _localFieldCount sizes the superclass table of observed fields; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.headAvatar = headAvatar;
    this.headView = headView;
    this.bgImage = bgImage;
    this.nameIcon = nameIcon;
    this.titleIcon = titleIcon;
    this.nameText = nameText;
    this.nameView = nameView;
    this.sexText = sexText;
    this.sexView = sexView;
    this.titleText = titleText;
    this.titleView = titleView;
  }

  @NonNull
  public static DialogMyProfileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component, and passes root and
    // attachToRoot through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogMyProfileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogMyProfileLayoutBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated; the view is expected to be the root of
    // dialog_my_profile_layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMyProfileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and builds its binding; root and attachToRoot
    // behave as they do in LayoutInflater.inflate.
    return ViewDataBinding.<DialogMyProfileLayoutBinding>inflateInternal(inflater, R.layout.dialog_my_profile_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogMyProfileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogMyProfileLayoutBinding>inflateInternal(inflater, R.layout.dialog_my_profile_layout, null, false, component);
  }

  @Deprecated
  public static DialogMyProfileLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding found for this layout id being of this type.
    return (DialogMyProfileLayoutBinding) ViewDataBinding.bind(component, view, R.layout.dialog_my_profile_layout);
  }
}
