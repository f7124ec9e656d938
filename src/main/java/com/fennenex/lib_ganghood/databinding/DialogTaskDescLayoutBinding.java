/*
 * Holds typed text-view fields for the dialog_task_desc_layout resource, with static entry points
 * that produce them. Every inflate overload ends in ViewDataBinding.inflateInternal with that
 * layout id, and every bind overload ends in ViewDataBinding's static bind. The shorter forms fill
 * in DataBindingUtil's default component, and the forms that take an explicit Object component are
 * deprecated. The object returned is the library-chosen subclass cast to this type, and its
 * constructor supplies the seven views.
 */
package com.fennenex.lib_ganghood.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * All seven fields are final and assigned once in the constructor, so callers read them directly
 * without null checks.
 */
public abstract class DialogTaskDescLayoutBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView firstText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView secondText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView taskDescText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView taskRewardText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView taskTargetText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView taskTitleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView taskTitleContentText;
    /**
     * _localFieldCount is how many observable fields the subclass tracks. The views are assigned
     * by position, and all seven share one type, so swapping two arguments compiles but binds the
     * wrong view to a field.
     */
    protected DialogTaskDescLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView firstText
        , androidx.appcompat.widget.AppCompatTextView secondText
        , androidx.appcompat.widget.AppCompatTextView taskDescText
        , androidx.appcompat.widget.AppCompatTextView taskRewardText
        , androidx.appcompat.widget.AppCompatTextView taskTargetText
        , androidx.appcompat.widget.AppCompatTextView taskTitleText
        , androidx.appcompat.widget.AppCompatTextView taskTitleContentText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.taskDescText = taskDescText;
        this.taskRewardText = taskRewardText;
        this.taskTargetText = taskTargetText;
        this.taskTitleText = taskTitleText;
        this.taskTitleContentText = taskTitleContentText;
    }
    @NonNull
    public static DialogTaskDescLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the component overload with the default component. The tree is inflated
        // with no parent and is returned unattached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogTaskDescLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null. attachToRoot decides whether the inflated tree is added to it. The
        // cast relies on the library creating this type's subclass for this layout id.
        return (DialogTaskDescLayoutBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.fennenex.lib_ganghood.R.layout.dialog_task_desc_layout, root, attachToRoot, component);
    }
    @NonNull
    public static DialogTaskDescLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, with DataBindingUtil's default component filled in.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogTaskDescLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Equivalent to the four-argument form with a null parent and attachToRoot false.
        return (DialogTaskDescLayoutBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.fennenex.lib_ganghood.R.layout.dialog_task_desc_layout, null, false, component);
    }
    @Deprecated
    public static DialogTaskDescLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an already inflated dialog_task_desc_layout view instead of inflating a new one.
        return (DialogTaskDescLayoutBinding)bind(component, view, com.fennenex.lib_ganghood.R.layout.dialog_task_desc_layout);
    }
    public static DialogTaskDescLayoutBinding bind(@NonNull View view) {
        // Uses the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
