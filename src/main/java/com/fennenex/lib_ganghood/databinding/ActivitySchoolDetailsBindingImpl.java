package com.fennenex.lib_ganghood.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennenex.lib_ganghood.BR;

/**
 * activity_school_details has no binding expressions: it finds its views by id.
 */
public class ActivitySchoolDetailsBindingImpl extends ActivitySchoolDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fennenex.lib_ganghood.R.id.view_titlebar_school_details, 1);
        sViewsWithIds.put(com.fennenex.lib_ganghood.R.id.layout_personal_information, 2);
        sViewsWithIds.put(com.fennenex.lib_ganghood.R.id.view_head_portrait, 3);
        sViewsWithIds.put(com.fennenex.lib_ganghood.R.id.view_personal_title, 4);
        sViewsWithIds.put(com.fennenex.lib_ganghood.R.id.view_staff_deployment, 5);
        sViewsWithIds.put(com.fennenex.lib_ganghood.R.id.view_school_desc, 6);
        sViewsWithIds.put(com.fennenex.lib_ganghood.R.id.view_change_chat_room, 7);
        sViewsWithIds.put(com.fennenex.lib_ganghood.R.id.view_school_management, 8);
        sViewsWithIds.put(com.fennenex.lib_ganghood.R.id.ll_blacksmith, 9);
        sViewsWithIds.put(com.fennenex.lib_ganghood.R.id.ll_medicine, 10);
        sViewsWithIds.put(com.fennenex.lib_ganghood.R.id.ll_kangfu, 11);
        sViewsWithIds.put(com.fennenex.lib_ganghood.R.id.view_sect_map_title, 12);
        sViewsWithIds.put(com.fennenex.lib_ganghood.R.id.zoom_layout, 13);
        sViewsWithIds.put(com.fennenex.lib_ganghood.R.id.org_map_view, 14);
        sViewsWithIds.put(com.fennenex.lib_ganghood.R.id.layout_exit_the_jianghu_chat_room, 15);
    }

    public ActivitySchoolDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivitySchoolDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.fennenex.lib_ganghood.widget.titlebar.TitleBarView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (com.fennenex.lib_ganghood.widget.zoom.ZoomLayout) bindings[13]
            , (com.fennenex.lib_ganghood.widget.map.JhMapViewModify) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
