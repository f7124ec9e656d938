/*
 * Gives typed access to the title text view of item_set_up_combo_selectled_list_layout, along with
 * the static ways to create that binding. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and every bind overload ends in
 * ViewDataBinding.bind. The framework then builds the concrete subclass for the layout, which
 * finds the views and passes the title up to the constructor.
 */
package com.fennenex.lib_ganghood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennenex.lib_ganghood.R;

/**
 * Holds the views of the selected combo list item layout.
 */
public abstract class ItemSetUpComboSelectledListLayoutBinding extends ViewDataBinding {


    /**
     * Set once by the constructor from the view the subclass finds, and never reassigned.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleView;


    /**
     * index is passed through as the number of observable fields the subclass tracks.
     */
    protected ItemSetUpComboSelectledListLayoutBinding(Object _bindingComponent, View _root, int index, AppCompatTextView titleView) {
        super(_bindingComponent, _root, index);
        this.titleView = titleView;
    }

    @NonNull
    public static ItemSetUpComboSelectledListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the global default component held by DataBindingUtil, which is null when none has
        // been set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSetUpComboSelectledListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSetUpComboSelectledListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the inflated root is measured against root's layout params but
        // is not added to it.
        return (ItemSetUpComboSelectledListLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_set_up_combo_selectled_list_layout, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemSetUpComboSelectledListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root view's layout params are not resolved against any parent.
        return (ItemSetUpComboSelectledListLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_set_up_combo_selectled_list_layout, null, false, component);
    }

    public static ItemSetUpComboSelectledListLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSetUpComboSelectledListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must have been inflated from this layout, or the framework cannot produce this
        // binding type for it.
        return (ItemSetUpComboSelectledListLayoutBinding) ViewDataBinding.bind(component, view, R.layout.item_set_up_combo_selectled_list_layout);
    }
}
