/*
 * Exposes the three views of the select_martial_dialog_layout layout, a hint text, a bottom text
 * and a recycler list, as final fields that the constructor fills. The static bind and inflate
 * methods are the ways to obtain an instance. Each one hands the layout id to the data binding
 * library and casts the result back to this type. The overloads without a component argument fill
 * in DataBindingUtil's default component.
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

public abstract class SelectMartialDialogLayoutBinding extends ViewDataBinding {


    @NonNull
    public final TextView bottomTv;
    @NonNull
    public final TextView hintTv;
    @NonNull
    public final RecyclerView recyclerView;

    protected SelectMartialDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView bottomTv, TextView hintTv, RecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomTv = bottomTv;
        this.hintTv = hintTv;
        this.recyclerView = recyclerView;
    }

    /**
     * Binds a view that has already been inflated from this layout, using the default binding
     * component.
     */
    public static SelectMartialDialogLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SelectMartialDialogLayoutBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        return (SelectMartialDialogLayoutBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.select_martial_dialog_layout);
    }

    @NonNull
    public static SelectMartialDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SelectMartialDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return (SelectMartialDialogLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.select_martial_dialog_layout, null, false, bindingComponent);
    }

    /**
     * The parent lets the inflated root take the parent's layout parameters; the root is added to
     * the parent only when attachToParent is true.
     */
    @NonNull
    public static SelectMartialDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SelectMartialDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return (SelectMartialDialogLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.select_martial_dialog_layout, parent, attachToParent, bindingComponent);
    }

}
