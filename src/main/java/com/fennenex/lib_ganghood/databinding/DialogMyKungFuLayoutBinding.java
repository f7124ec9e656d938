/*
 * Typed access to the two list views of dialog_my_kung_fu_layout. The inflate overloads inflate
 * that layout, and the bind overloads wrap a view already inflated from it. The shorter forms add
 * DataBindingUtil's default component and forward. All of them end in ViewDataBinding creating the
 * concrete subclass for R.layout.dialog_my_kung_fu_layout.
 */
package com.fennenex.lib_ganghood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennenex.lib_ganghood.R;
import com.fennenex.lib_ganghood.widget.NoScrollRecycleView;

@SuppressWarnings("deprecation")
public abstract class DialogMyKungFuLayoutBinding extends ViewDataBinding {
  @NonNull
  public final NoScrollRecycleView martialArtsList;

  @NonNull
  public final NoScrollRecycleView quackList;

  /**
   * martialArtsList and quackList share a type, so swapping the arguments would compile but point
   * each field at the other list.
   */
  protected DialogMyKungFuLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NoScrollRecycleView martialArtsList, NoScrollRecycleView quackList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.martialArtsList = martialArtsList;
    this.quackList = quackList;
  }

  @NonNull
  public static DialogMyKungFuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogMyKungFuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMyKungFuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return (DialogMyKungFuLayoutBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.dialog_my_kung_fu_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogMyKungFuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the caller adds the returned root view itself.
    return (DialogMyKungFuLayoutBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.dialog_my_kung_fu_layout, null, false, component);
  }

  public static DialogMyKungFuLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMyKungFuLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from dialog_my_kung_fu_layout.
    return (DialogMyKungFuLayoutBinding) ViewDataBinding.bind(component, view, R.layout.dialog_my_kung_fu_layout);
  }}
