package com.fennenex.lib_ganghood.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennenex.lib_ganghood.BR;

/**
 * layout_common_item_bubble_point has no binding expressions: it finds its views by id.
 */
public class LayoutCommonItemBubblePointBindingImpl extends LayoutCommonItemBubblePointBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fennenex.lib_ganghood.R.id.view_head_portrait, 1);
        sViewsWithIds.put(com.fennenex.lib_ganghood.R.id.rank_icon, 2);
        sViewsWithIds.put(com.fennenex.lib_ganghood.R.id.rank_text, 3);
        sViewsWithIds.put(com.fennenex.lib_ganghood.R.id.label_text, 4);
        sViewsWithIds.put(com.fennenex.lib_ganghood.R.id.tag_view, 5);
        sViewsWithIds.put(com.fennenex.lib_ganghood.R.id.value_text, 6);
        sViewsWithIds.put(com.fennenex.lib_ganghood.R.id.bubble_text, 7);
        sViewsWithIds.put(com.fennenex.lib_ganghood.R.id.point_icon, 8);
        sViewsWithIds.put(com.fennenex.lib_ganghood.R.id.point_text, 9);
        sViewsWithIds.put(com.fennenex.lib_ganghood.R.id.check_box, 10);
        sViewsWithIds.put(com.fennenex.lib_ganghood.R.id.view_checkbox, 11);
    }

    public LayoutCommonItemBubblePointBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LayoutCommonItemBubblePointBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.fennenex.lib_ganghood.widget.LifeTagView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[10]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[11]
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
