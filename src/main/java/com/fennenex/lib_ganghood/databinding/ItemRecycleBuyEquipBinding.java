/*
 * Declares the typed binding for an equipment row. It exposes the row's inner container, an image
 * view and a name text, plus a bindable equipment model whose item name the concrete subclass
 * displays. The model is set through setEquipModel, which the subclass implements to mark the row
 * dirty and schedule a rebind, and it is read back through getEquipModel. Instances come from
 * inflating item_recycle_buy_equip or from binding an existing view of it, and the short overloads
 * add the default component.
 */
package com.fennenex.lib_ganghood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennenex.lib_ganghood.R;
import com.fennenex.lib_ganghood.ui.SchoolDetailsActivity;

public abstract class ItemRecycleBuyEquipBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView moveChartView;

  @NonNull
  public final AppCompatTextView nameText;

  @Bindable
  protected SchoolDetailsActivity.SectEquipModel mEquipModel;

  protected ItemRecycleBuyEquipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, AppCompatImageView moveChartView, AppCompatTextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.moveChartView = moveChartView;
    this.nameText = nameText;
  }

  public abstract void setEquipModel(@Nullable SchoolDetailsActivity.SectEquipModel equipModel);

  @Nullable
  public SchoolDetailsActivity.SectEquipModel getEquipModel() {
    return mEquipModel;
  }

  @NonNull
  public static ItemRecycleBuyEquipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecycleBuyEquipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRecycleBuyEquipBinding>inflateInternal(inflater, R.layout.item_recycle_buy_equip, null, false, component);
  }

  @NonNull
  public static ItemRecycleBuyEquipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecycleBuyEquipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot true adds the row to the parent at once; list adapters usually pass
    // false and let the list attach the row.
    return ViewDataBinding.<ItemRecycleBuyEquipBinding>inflateInternal(inflater, R.layout.item_recycle_buy_equip, root, attachToRoot, component);
  }

  public static ItemRecycleBuyEquipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecycleBuyEquipBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRecycleBuyEquipBinding)bind(component, view, R.layout.item_recycle_buy_equip);
  }
}
