package com.fennenex.lib_ganghood.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennenex.lib_ganghood.BR;

/**
 * dialog_operation_equip_layout has no binding expressions: it finds its views by id.
 */
public class DialogOperationEquipLayoutBindingImpl extends DialogOperationEquipLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fennenex.lib_ganghood.R.id.equip_list, 1);
        sViewsWithIds.put(com.fennenex.lib_ganghood.R.id.title_text, 2);
        sViewsWithIds.put(com.fennenex.lib_ganghood.R.id.subtitle_text, 3);
        sViewsWithIds.put(com.fennenex.lib_ganghood.R.id.hint_text, 4);
        sViewsWithIds.put(com.fennenex.lib_ganghood.R.id.second_list, 5);
        sViewsWithIds.put(com.fennenex.lib_ganghood.R.id.divider, 6);
        sViewsWithIds.put(com.fennenex.lib_ganghood.R.id.left_layout, 7);
        sViewsWithIds.put(com.fennenex.lib_ganghood.R.id.right_layout, 8);
        sViewsWithIds.put(com.fennenex.lib_ganghood.R.id.bottom_divider, 9);
        sViewsWithIds.put(com.fennenex.lib_ganghood.R.id.select_all_check_box, 10);
    }

    public DialogOperationEquipLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DialogOperationEquipLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.view.View) bindings[9]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[10]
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
