/*
 * Fills in the equip row binding. mapBindings uses the id table in sViewsWithIds to place four
 * views at indexes 1 to 4, with the root LinearLayout at 0. The constructor hands those four views
 * to the parent in its parameter order. The layout has no variables, so the flag only tracks a
 * requested pass, and executeBindings just clears it.
 */
package com.fennenex.lib_ganghood.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennenex.lib_ganghood.R;
import com.fennenex.lib_ganghood.widget.GHQualityView;

public class ItemMyinfoEquipLayoutBindingImpl extends ItemMyinfoEquipLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a fixed index, and the constructor's casts depend on these exact slots.
        // For example, menuRed must stay at 2 because index 2 is cast to AppCompatImageView.
        sViewsWithIds.put(R.id.title_tv, 1);
        sViewsWithIds.put(R.id.menuRed, 2);
        sViewsWithIds.put(R.id.equip_name, 3);
        sViewsWithIds.put(R.id.mGHQualityView, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ItemMyinfoEquipLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemMyinfoEquipLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order (equipNameTv, qualityView, menuRedIv,
        // titleTv), not index order, which gives indexes 3, 4, 2 and 1.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[3]
            , (GHQualityView) bindings[4]
            , (AppCompatImageView) bindings[2]
            , (AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass; hasPendingBindings reports true until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag set here.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no views to update. Clearing the flags is all this pass does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
