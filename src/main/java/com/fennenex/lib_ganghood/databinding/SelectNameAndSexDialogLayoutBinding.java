/*
 * Describes the name-and-sex dialog layout: nine view fields for its images, texts, name editor
 * and two selectable layouts, plus two bindable values, name and sex. The static bind and inflate
 * methods obtain an instance through the data binding library, and the overloads without a
 * component argument fill in the default component. Reading name or sex goes straight to the
 * protected fields. Writing them must go through the abstract setters, which the concrete binding
 * implements so that a change triggers a rebind.
 */
package com.fennenex.lib_ganghood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennenex.lib_ganghood.R;

public abstract class SelectNameAndSexDialogLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView dialogTv;
    @NonNull
    public final AppCompatImageView manImage;
    @NonNull
    public final AppCompatImageView womanImage;
    @NonNull
    public final AppCompatEditText nameEdit;
    @NonNull
    public final AppCompatTextView manText;
    @NonNull
    public final AppCompatTextView womanText;
    @NonNull
    public final LinearLayout manLayout;
    @NonNull
    public final LinearLayout womanLayout;
    @NonNull
    public final TextView tipText;
    /**
     * Left null until set; the concrete binding treats null the same as an empty name.
     */
    @Bindable
    protected String name;
    /**
     * The concrete binding compares this with 1 and 2 to choose the highlight colors; the default
     * 0 matches neither value.
     */
    @Bindable
    protected int sex;

    protected SelectNameAndSexDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView dialogTv, AppCompatImageView manImage, AppCompatImageView womanImage,
        AppCompatEditText nameEdit, AppCompatTextView manText, AppCompatTextView womanText,
        LinearLayout manLayout, LinearLayout womanLayout, TextView tipText
        ) {
        // The local field count tells the base class how many observable fields to track; the
        // concrete binding passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.dialogTv = dialogTv;
        this.manImage = manImage;
        this.womanImage = womanImage;
        this.nameEdit = nameEdit;
        this.manText = manText;
        this.womanText = womanText;
        this.manLayout = manLayout;
        this.womanLayout = womanLayout;
        this.tipText = tipText;
    }

    public static SelectNameAndSexDialogLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SelectNameAndSexDialogLayoutBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        return (SelectNameAndSexDialogLayoutBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.select_name_and_sex_dialog_layout);
    }

    @NonNull
    public static SelectNameAndSexDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SelectNameAndSexDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return (SelectNameAndSexDialogLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.select_name_and_sex_dialog_layout, null, false, bindingComponent);
    }

    @NonNull
    public static SelectNameAndSexDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SelectNameAndSexDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return (SelectNameAndSexDialogLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.select_name_and_sex_dialog_layout, parent, attachToParent, bindingComponent);
    }

    /**
     * Implementations must mark the name dirty and request a rebind; writing the field directly
     * would leave the views stale.
     */
    public abstract void setName(@Nullable String name);

    @Nullable
    public String getName() {
        return name;
    }

    /**
     * Like setName, this must flag the change so the layout colors and the tip color are
     * recomputed.
     */
    public abstract void setSex(int val);

    public int getSex() {
        return sex;
    }
}
