/*
 * Declares the typed view handles and the bindable Backpack item for the equipment operation list
 * row, plus static factories that inflate or wrap the item_equipment_operation_list_layout
 * resource. Subclasses receive the located views through the constructor and implement setBackpack
 * to store the item and schedule a rebind. getBackpack returns whatever was last stored. The
 * non-deprecated factories pass the default binding component to the deprecated overloads that
 * take one explicitly.
 */
package com.fennenex.lib_ganghood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fennenex.lib_ganghood.R;

public abstract class ItemEquipmentOperationListLayoutBinding extends ViewDataBinding {
    @NonNull
    public final com.fennenex.lib_ganghood.widget.GHQualityView qualityView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView equipText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox checkBox;


    /**
     * Holds the current row item; the implementing class writes it in setBackpack, and it stays
     * null until then.
     */
    @Bindable
    protected com.fennenex.lib_ganghood.ui.dialog.dialogActivity.backpack.BackpackDialog.Backpack mBackpack;

    /**
     * The view arguments arrive already located and cast by the implementing constructor;
     * _localFieldCount is the number of observable fields the row watches.
     */
    protected ItemEquipmentOperationListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.fennenex.lib_ganghood.widget.GHQualityView qualityView, androidx.appcompat.widget.AppCompatTextView titleText, AppCompatTextView equipText, androidx.appcompat.widget.AppCompatTextView subtitleText, AppCompatCheckBox checkBox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.qualityView = qualityView;
        this.titleText = titleText;
        this.equipText = equipText;
        this.subtitleText = subtitleText;
        this.checkBox = checkBox;
    }
    /**
     * Implementations must store the item in mBackpack and request a rebind so the row reflects
     * it.
     */
    public abstract void setBackpack(@Nullable com.fennenex.lib_ganghood.ui.dialog.dialogActivity.backpack.BackpackDialog.Backpack Backpack);
    @Nullable
    public com.fennenex.lib_ganghood.ui.dialog.dialogActivity.backpack.BackpackDialog.Backpack getBackpack() {
        return mBackpack;
    }

    @NonNull
    public static ItemEquipmentOperationListLayoutBinding inflateLayout(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the returned root is not attached and its layout params
        // from the XML are not applied.
        return inflateLayout(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemEquipmentOperationListLayoutBinding inflateLayout(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemEquipmentOperationListLayoutBinding>inflateInternal(inflater, R.layout.item_equipment_operation_list_layout, null, false, component);
    }

    @NonNull
    public static ItemEquipmentOperationListLayoutBinding inflateLayout(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateLayout(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemEquipmentOperationListLayoutBinding inflateLayout(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; with a null root,
        // attachToRoot has no effect.
        return ViewDataBinding.<ItemEquipmentOperationListLayoutBinding>inflateInternal(inflater, R.layout.item_equipment_operation_list_layout, root, attachToRoot, component);
    }
    public static ItemEquipmentOperationListLayoutBinding bindLayout(@NonNull View view) {
        return bindLayout(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemEquipmentOperationListLayoutBinding bindLayout(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view of this layout; the cast assumes bind returns a binding
        // for this layout id.
        return (ItemEquipmentOperationListLayoutBinding)bind(component, view, R.layout.item_equipment_operation_list_layout);
    }
}
