/*
 * Declares the nine views and the bindable TaskInfoActivity.TaskInfoModel variable of
 * item_task_info_list_layout, plus static factories that inflate that layout or bind a view
 * already made from it. The subclass finds the views and hands them to the constructor in its
 * parameter order. It also implements setTaskInfoModel, which stores the model and requests a
 * rebind; getTaskInfoModel only returns the stored value. The factories without a component
 * argument use DataBindingUtil's default component.
 */
package com.fennenex.lib_ganghood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennenex.lib_ganghood.R;
import com.fennenex.lib_ganghood.ui.TaskInfoActivity;

public abstract class ItemTaskInfoListLayoutBinding extends ViewDataBinding {


    /**
     * Protected so the subclass setter can write it and its executeBindings can read it; it stays
     * null until a model is set, and a null model clears every bound text.
     */
    @Bindable
    protected TaskInfoActivity.TaskInfoModel taskInfoModel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView nameText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView descText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView valueText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView timeText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;
    /**
     * Public here, so callers can reach the root directly as well as through getRoot.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * The subclass sets missionLayout and statusLayout to opposite visibilities on every pass, so
     * exactly one of the two is shown.
     */
    @NonNull
    public final LinearLayout missionLayout;
    @NonNull
    public final LinearLayout statusLayout;


    /**
     * The parameter order differs from the field order, and the subclass passes its array slots by
     * position, so reordering these parameters would bind the wrong views.
     */
    protected ItemTaskInfoListLayoutBinding(Object _bindingComponent, View _root, int index, LinearLayout missionLayout, LinearLayout statusLayout, ConstraintLayout rootLayout, AppCompatTextView nameText, AppCompatTextView descText, AppCompatTextView valueText, AppCompatTextView timeText, AppCompatTextView titleText, AppCompatTextView subtitleText) {
        super(_bindingComponent, _root, index);
        this.missionLayout = missionLayout;
        this.statusLayout = statusLayout;
        this.rootLayout = rootLayout;
        this.nameText = nameText;
        this.descText = descText;
        this.valueText = valueText;
        this.timeText = timeText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static ItemTaskInfoListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTaskInfoListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemTaskInfoListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal chooses the binding class from the layout id, which is what makes the
        // cast valid.
        return (ItemTaskInfoListLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_task_info_list_layout, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemTaskInfoListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemTaskInfoListLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_task_info_list_layout, null, false, component);
    }

    public static ItemTaskInfoListLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTaskInfoListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemTaskInfoListLayoutBinding) ViewDataBinding.bind(component, view, R.layout.item_task_info_list_layout);
    }



    /**
     * Abstract so the subclass can add the dirty flag and rebind request to storing the value.
     */
    public abstract void setTaskInfoModel(@Nullable TaskInfoActivity.TaskInfoModel taskInfoModel);

    @Nullable
    public TaskInfoActivity.TaskInfoModel getTaskInfoModel() {
        // Returns the last value given to the setter, or null if none was set.
        return this.taskInfoModel;
    }

}
