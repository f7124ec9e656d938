/*
 * Gives typed access to the item_recycle_buy_medicines layout, whose only exposed member is the
 * binding of a layout it includes. Every bind and inflate overload ends in one of two calls on the
 * base class, passing this layout's id. When the caller supplies no binding component,
 * DataBindingUtil's default component is used. The layout id is what decides which concrete
 * subclass gets built and returned.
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

public abstract class ItemRecycleBuyMedicinesBinding extends ViewDataBinding {

    /**
     * Child binding for the included layout. The subclass takes it from the mapped bindings array
     * and never replaces it after construction.
     */
    @NonNull
    public final ItemBuyThingsLayoutBinding itemBuyThingsLayout;

    protected ItemRecycleBuyMedicinesBinding(Object _bindingComponent, View _root, int _localFieldCount, ItemBuyThingsLayoutBinding itemBuyThingsLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemBuyThingsLayout = itemBuyThingsLayout;
    }

    public static ItemRecycleBuyMedicinesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRecycleBuyMedicinesBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that was already inflated. Passing this layout's id lets the base machinery
        // build the matching concrete binding, which is then cast to this type.
        return (ItemRecycleBuyMedicinesBinding)bind(component, view, R.layout.item_recycle_buy_medicines);
    }

    @NonNull
    public static ItemRecycleBuyMedicinesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRecycleBuyMedicinesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRecycleBuyMedicinesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path reaches either this call or the parentless overload below.
        // inflateInternal inflates the layout and binds it in one step. With attachToRoot false,
        // root only supplies layout parameters.
        return (ItemRecycleBuyMedicinesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_recycle_buy_medicines, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemRecycleBuyMedicinesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach, so the returned root carries no parent
        // layout parameters until someone adds it to a container.
        return (ItemRecycleBuyMedicinesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_recycle_buy_medicines, null, false, component);
    }
}
