/*
 * Declares a binding for the dialog_title_layout resource with two image views and two text views
 * as final typed fields, plus static creators. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and each bind overload ends in
 * ViewDataBinding's static bind. Forms without a component use DataBindingUtil's default, and the
 * Object-component forms are deprecated.
 */
package com.fennenex.lib_ganghood.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class DialogTitleLayoutBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView leftIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView rightIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;
    /**
     * The subclass supplies the observable field count and the four views in this order. leftIcon
     * and rightIcon share a type, as do titleText and subtitleText, so swapping either pair would
     * still compile.
     */
    protected DialogTitleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView leftIcon
        , androidx.appcompat.widget.AppCompatImageView rightIcon
        , androidx.appcompat.widget.AppCompatTextView titleText
        , androidx.appcompat.widget.AppCompatTextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
    @NonNull
    public static DialogTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and inflates with no parent and no attachment.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogTitleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null. The cast assumes the library builds this type's subclass for this
        // layout id.
        return (DialogTitleLayoutBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.fennenex.lib_ganghood.R.layout.dialog_title_layout, root, attachToRoot, component);
    }
    @NonNull
    public static DialogTitleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogTitleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and attachToRoot false: the caller attaches the returned root itself.
        return (DialogTitleLayoutBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.fennenex.lib_ganghood.R.layout.dialog_title_layout, null, false, component);
    }
    @Deprecated
    public static DialogTitleLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing dialog_title_layout view tree rather than inflating a new one.
        return (DialogTitleLayoutBinding)bind(component, view, com.fennenex.lib_ganghood.R.layout.dialog_title_layout);
    }
    public static DialogTitleLayoutBinding bind(@NonNull View view) {
        // Uses the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
