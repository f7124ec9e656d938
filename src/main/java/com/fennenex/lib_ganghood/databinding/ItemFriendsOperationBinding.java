/*
 * Gives typed access to the item_friends_operation layout through static factories that inflate it
 * or wrap an existing view; it exposes no view fields and no bindable variables. The short
 * overloads fill in the default binding component and delegate to the deprecated ones that take it
 * explicitly.
 */
package com.fennenex.lib_ganghood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennenex.lib_ganghood.R;

public abstract class ItemFriendsOperationBinding extends ViewDataBinding {

    protected ItemFriendsOperationBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    @NonNull
    public static ItemFriendsOperationBinding inflateLayout(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return inflateLayout(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemFriendsOperationBinding inflateLayout(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemFriendsOperationBinding>inflateInternal(inflater, R.layout.item_friends_operation, null, false, component);
    }

    @NonNull
    public static ItemFriendsOperationBinding inflateLayout(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateLayout(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemFriendsOperationBinding inflateLayout(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Both inflate paths end here with the same layout id; with a null root, attachToRoot has
        // no effect.
        return ViewDataBinding.<ItemFriendsOperationBinding>inflateInternal(inflater, R.layout.item_friends_operation, root, attachToRoot, component);
    }
    public static ItemFriendsOperationBinding bindLayout(@NonNull View view) {
        return bindLayout(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemFriendsOperationBinding bindLayout(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from this layout; the cast assumes bind returns a binding
        // for this layout id.
        return (ItemFriendsOperationBinding)bind(component, view, R.layout.item_friends_operation);
    }
}
