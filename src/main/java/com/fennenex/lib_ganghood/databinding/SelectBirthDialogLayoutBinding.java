/*
 * Gives typed access to the birth-selection dialog's hint and bottom text views and its
 * RecyclerView. The inflate methods build the tree from R.layout.select_birth_dialog_layout, and
 * the bind methods attach to a tree already built from it. Each overload without a component
 * delegates with DataBindingUtil.getDefaultComponent(), so every path uses the same layout id. The
 * concrete subclass passes the three views to the constructor, which stores them in final fields.
 */
package com.fennenex.lib_ganghood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennenex.lib_ganghood.R;

public abstract class SelectBirthDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView bottomText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Views are matched by position: bottomText first, then hintText, then recyclerView.
   */
  protected SelectBirthDialogLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView bottomText, TextView hintText, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomText = bottomText;
    this.hintText = hintText;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static SelectBirthDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SelectBirthDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SelectBirthDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the tree is added to root during inflation. With false, root only
    // supplies layout parameters.
    return ViewDataBinding.<SelectBirthDialogLayoutBinding>inflateInternal(inflater, R.layout.select_birth_dialog_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SelectBirthDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the root view without parent layout parameters and unattached.
    return ViewDataBinding.<SelectBirthDialogLayoutBinding>inflateInternal(inflater, R.layout.select_birth_dialog_layout, null, false, component);
  }

  public static SelectBirthDialogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectBirthDialogLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only for a view from select_birth_dialog_layout, because bind picks the
    // binding class by that layout id.
    return (SelectBirthDialogLayoutBinding)bind(component, view, R.layout.select_birth_dialog_layout);
  }
}
