/*
 * Declares a binding for the dialog_throw_awat_layout resource that exposes one text view,
 * confirmDiscardText, plus static creators. The inflate overloads end in
 * ViewDataBinding.inflateInternal with that layout id, and the bind overloads end in
 * ViewDataBinding's static bind. Overloads without a component use DataBindingUtil's default, and
 * those taking an Object component are deprecated.
 */
package com.fennenex.lib_ganghood.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class DialogThrowAwatLayoutBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView confirmDiscardText;
    /**
     * The subclass supplies its observable field count and the single text view, which is assigned
     * once to the final field.
     */
    protected DialogThrowAwatLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView confirmDiscardText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmDiscardText = confirmDiscardText;
    }
    @NonNull
    public static DialogThrowAwatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with the default component, no parent and no attachment.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogThrowAwatLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast depends on the library creating this type's subclass for this layout id.
        return (DialogThrowAwatLayoutBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.fennenex.lib_ganghood.R.layout.dialog_throw_awat_layout, root, attachToRoot, component);
    }
    @NonNull
    public static DialogThrowAwatLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Four-argument form with the default component filled in.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogThrowAwatLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and attachToRoot false, so the caller must attach the returned root itself.
        return (DialogThrowAwatLayoutBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.fennenex.lib_ganghood.R.layout.dialog_throw_awat_layout, null, false, component);
    }
    @Deprecated
    public static DialogThrowAwatLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an already inflated view tree instead of inflating a new one.
        return (DialogThrowAwatLayoutBinding)bind(component, view, com.fennenex.lib_ganghood.R.layout.dialog_throw_awat_layout);
    }
    public static DialogThrowAwatLayoutBinding bind(@NonNull View view) {
        // Uses the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
