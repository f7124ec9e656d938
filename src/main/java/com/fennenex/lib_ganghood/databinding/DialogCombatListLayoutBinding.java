/*
 * Holds public references to the views of dialog_combat_list_layout and one bindable int, mType.
 * The views include a RecyclerView, a Switch, a LifeTagView and tvView, the binding of an included
 * layout. The static inflate and bind overloads fill in DataBindingUtil's default component and
 * route to ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. Subclasses
 * supply the views through the protected constructor and must implement setType. getType only
 * reads the stored mType.
 */
package com.fennenex.lib_ganghood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennenex.lib_ganghood.R;
import com.fennenex.lib_ganghood.widget.LifeTagView;

public abstract class DialogCombatListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final AppCompatImageView toptextviewclose;

  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final AppCompatTextView tvFirst;

  @NonNull
  public final AppCompatTextView tvSecond;

  @NonNull
  public final LifeTagView tvTag;

  @NonNull
  public final AppCompatTextView tvThird;

  @NonNull
  public final Switch tvTopSwitch;

  /**
   * This is a nested binding for an included layout, not a view; the included layout's views are
   * reached through it.
   */
  @NonNull
  public final DialogTitleLayoutBinding tvView;

  @Bindable
  protected int mType;

  protected DialogCombatListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageView, RecyclerView recyclerView, AppCompatTextView textView,
      AppCompatImageView toptextviewclose, RelativeLayout top, AppCompatTextView tvFirst,
      AppCompatTextView tvSecond, LifeTagView tvTag, AppCompatTextView tvThird, Switch tvTopSwitch,
      DialogTitleLayoutBinding tvView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.textView = textView;
    this.toptextviewclose = toptextviewclose;
    this.top = top;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
    this.tvTag = tvTag;
    this.tvThird = tvThird;
    this.tvTopSwitch = tvTopSwitch;
    this.tvView = tvView;
  }

  @NonNull
  public static DialogCombatListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through inflateWithComponent rather than an inflate overload; the result has no parent.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCombatListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCombatListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCombatListLayoutBinding>inflateInternal(inflater, R.layout.dialog_combat_list_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogCombatListLayoutBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCombatListLayoutBinding>inflateInternal(inflater, R.layout.dialog_combat_list_layout, null, false, component);
  }

  public static DialogCombatListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCombatListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view was inflated from dialog_combat_list_layout.
    return (DialogCombatListLayoutBinding)bind(component, view, R.layout.dialog_combat_list_layout);
  }

  /**
   * getType reads mType, so it shows a value set here only if the subclass stores that value in
   * mType.
   */
  public abstract void setType(int type);

  public int getType() {
    // Returns 0 until a value is stored, because 0 is the default for an int field.
    return mType;
  }
}
