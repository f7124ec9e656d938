/*
 * Declares the nine view handles of item_myself_voice_layout and static entry points that produce
 * a binding for it from an existing root view or by inflating the layout. Each entry point reaches
 * ViewDataBinding's bind or inflateInternal with that layout id and casts the result to this type.
 * Callers choose between the default DataBindingUtil component and an explicit one, and between
 * inflating detached or into a parent.
 */
package com.fennenex.lib_ganghood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennenex.lib_ganghood.R;
import com.fennenex.lib_ganghood.widget.LifeTagView;
import com.fennenex.lib_ganghood.widget.MsgHeaderView;

public abstract class ItemMyselfVoiceLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ProgressBar downloadProgress;

  @NonNull
  public final AppCompatTextView durationTv;

  @NonNull
  public final MsgHeaderView headView;

  @NonNull
  public final FrameLayout iconFrame;

  @NonNull
  public final LifeTagView lifeTagView;

  @NonNull
  public final AppCompatTextView mStateView;

  @NonNull
  public final AppCompatTextView timeTv;

  @NonNull
  public final AppCompatImageView voiceIcon;

  /**
   * Parameters run in alphabetical field order, and a subclass must pass views in exactly this
   * sequence. durationTv, mStateView and timeTv are all AppCompatTextView, so swapping them
   * compiles and only shows at runtime as text in the wrong view. _localFieldCount is passed on to
   * ViewDataBinding unchanged.
   */
  protected ItemMyselfVoiceLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, ProgressBar downloadProgress, AppCompatTextView durationTv,
      MsgHeaderView headView, FrameLayout iconFrame, LifeTagView lifeTagView,
      AppCompatTextView mStateView, AppCompatTextView timeTv, AppCompatImageView voiceIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.downloadProgress = downloadProgress;
    this.durationTv = durationTv;
    this.headView = headView;
    this.iconFrame = iconFrame;
    this.lifeTagView = lifeTagView;
    this.mStateView = mStateView;
    this.timeTv = timeTv;
    this.voiceIcon = voiceIcon;
  }

  public static ItemMyselfVoiceLayoutBinding bind(@NonNull View view) {
    // Binds an already inflated root with the default component. The view should be the root of
    // item_myself_voice_layout.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyselfVoiceLayoutBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The library uses the layout id to choose the binding to build for this view. The cast
    // assumes that binding extends this class.
    return (ItemMyselfVoiceLayoutBinding)bind(component, view, R.layout.item_myself_voice_layout);
  }

  @NonNull
  public static ItemMyselfVoiceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to inflateWithComponent, so the new root has no parent and is not attached.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMyselfVoiceLayoutBinding inflateAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root allows the inflater to apply the XML layout params. The new view is added to
    // root only when attachToRoot is true.
    return inflateAttachWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyselfVoiceLayoutBinding inflateAttachWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Uses the same layout id as the bind path, so both paths yield the same binding type.
    return (ItemMyselfVoiceLayoutBinding)inflateInternal(inflater, R.layout.item_myself_voice_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemMyselfVoiceLayoutBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to inflateAttachWithComponent with a null parent and attachToRoot false, so any
    // root layout params in the XML are not applied.
    return (ItemMyselfVoiceLayoutBinding)inflateInternal(inflater, R.layout.item_myself_voice_layout, null, false, component);
  }
}
