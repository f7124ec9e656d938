/*
 * Declares the binding type for the battle list row layout, exposing its eight views as final
 * fields set once by the constructor. The row's FightListInfoModel is held in the bindable
 * fightInfo field. The static inflate and bind methods all resolve to R.layout.item_battle_layout,
 * using either a supplied or the default binding component. Subclasses implement setFightInfo so
 * that assigning a model stores it and schedules the views to be refreshed.
 */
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
import com.fennenex.lib_ganghood.ui.dialog.model.FightListInfoModel;
import com.fennenex.lib_ganghood.widget.GHStateView;
import com.fennenex.lib_ganghood.widget.GHTextView;
import com.fennenex.lib_ganghood.widget.LifeTagView;

public abstract class ItemBattleLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView buttonText;

  @NonNull
  public final AppCompatImageView headImage;

  @NonNull
  public final GHStateView stateView;

  @NonNull
  public final GHTextView ghTextView;

  @NonNull
  public final LifeTagView lifeTagView;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView serialText;

  @NonNull
  public final AppCompatTextView stateText;

  /**
   * Null until setFightInfo is called. getFightInfo returns whatever was last set, including null.
   */
  @Bindable
  protected FightListInfoModel fightInfo;

  protected ItemBattleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView buttonText, AppCompatImageView headImage, GHStateView stateView,
      GHTextView ghTextView, LifeTagView lifeTagView, AppCompatTextView nameText,
      AppCompatTextView serialText, AppCompatTextView stateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonText = buttonText;
    this.headImage = headImage;
    this.stateView = stateView;
    this.ghTextView = ghTextView;
    this.lifeTagView = lifeTagView;
    this.nameText = nameText;
    this.serialText = serialText;
    this.stateText = stateText;
  }

  /**
   * Null is accepted; the next pass then gives the grade and name views null text.
   */
  public abstract void setFightInfo(@Nullable FightListInfoModel fightInfo);

  @Nullable
  public FightListInfoModel getFightInfo() {
    return fightInfo;
  }

  @NonNull
  public static ItemBattleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, so a component set there is used without the
    // caller naming it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBattleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and attachToRoot false, so the caller must attach the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBattleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBattleLayoutBinding>inflateInternal(inflater, R.layout.item_battle_layout, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemBattleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBattleLayoutBinding>inflateInternal(inflater, R.layout.item_battle_layout, root, attachToRoot, component);
  }

  /**
   * view must be the root of an inflated item_battle_layout, and the result is cast to this type.
   */
  public static ItemBattleLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBattleLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBattleLayoutBinding)bind(component, view, R.layout.item_battle_layout);
  }
}
