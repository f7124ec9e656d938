/*
 * Typed holder for the content text view of item_system_message_layout, with static factories that
 * inflate that layout or bind a view already inflated from it. The forms without a component
 * argument pass DataBindingUtil's default component to the deprecated forms. Those call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id and cast the result
 * to this type.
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

public abstract class ItemSystemMessageLayoutBinding extends ViewDataBinding {


    /**
     * Final, and set only by the constructor from the view the subclass locates.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView contentText;


    protected ItemSystemMessageLayoutBinding(Object _bindingComponent, View _root, int index, AppCompatTextView contentText) {
        super(_bindingComponent, _root, index);
        this.contentText = contentText;
    }

    @NonNull
    public static ItemSystemMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root is not attached to any view group.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSystemMessageLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSystemMessageLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because the framework returns the binding class built for this layout id.
        return (ItemSystemMessageLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_system_message_layout, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemSystemMessageLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemSystemMessageLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_system_message_layout, null, false, component);
    }

    public static ItemSystemMessageLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSystemMessageLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from item_system_message_layout for the framework to create this
        // binding.
        return (ItemSystemMessageLayoutBinding) ViewDataBinding.bind(component, view, R.layout.item_system_message_layout);
    }
}
