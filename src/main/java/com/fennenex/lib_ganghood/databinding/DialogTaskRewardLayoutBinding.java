/*
 * Exposes seven typed text-view fields for the dialog_task_reward_layout resource, together with
 * the factory methods that build them. The inflate overloads reach ViewDataBinding.inflateInternal
 * with that layout id, and the bind overloads reach ViewDataBinding's static bind. Overloads
 * without a component argument fill in DataBindingUtil's default one, and the ones accepting an
 * Object component are deprecated. Its field set matches DialogTaskDescLayoutBinding; only the
 * layout resource differs.
 */
package com.fennenex.lib_ganghood.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The fields are set once by the subclass constructor and never change afterwards.
 */
public abstract class DialogTaskRewardLayoutBinding extends androidx.databinding.ViewDataBinding {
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
     * The subclass passes its observable field count and the seven views in this exact order.
     * Because the views are all the same type, the compiler cannot catch a swapped pair.
     */
    protected DialogTaskRewardLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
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
    public static DialogTaskRewardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component, inflating without a parent and without attaching.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogTaskRewardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a null root, attachToRoot has nothing to attach to. The cast assumes the library
        // maps this layout id to a subclass of this type.
        return (DialogTaskRewardLayoutBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.fennenex.lib_ganghood.R.layout.dialog_task_reward_layout, root, attachToRoot, component);
    }
    @NonNull
    public static DialogTaskRewardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument form with the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogTaskRewardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Parent is null and attachToRoot is false, so the caller must add the returned root to a
        // parent itself.
        return (DialogTaskRewardLayoutBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.fennenex.lib_ganghood.R.layout.dialog_task_reward_layout, null, false, component);
    }
    @Deprecated
    public static DialogTaskRewardLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view tree of dialog_task_reward_layout rather than inflating a new
        // one.
        return (DialogTaskRewardLayoutBinding)bind(component, view, com.fennenex.lib_ganghood.R.layout.dialog_task_reward_layout);
    }
    public static DialogTaskRewardLayoutBinding bind(@NonNull View view) {
        // Uses the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
