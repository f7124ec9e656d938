/*
 * Concrete binding for activity_webview_test whose only view is the root LinearLayout. With no id
 * table and no variables, mapBindings fills a one-slot array, and the dirty flag exists only to
 * track a pending rebind that does no work.
 */
package com.fennenex.lib_ganghood.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityWebviewTestBindingImpl extends ActivityWebviewTestBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    
    static {
        sIncludes = null;
        
        // No id table is needed because the only binding slot is the root at index 0.
        sViewsWithIds = null;
    }

    public ActivityWebviewTestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ActivityWebviewTestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root, so webContainer and the root view are the same object.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            );
        this.webContainer.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 and schedules a rebind; hasPendingBindings stays true until executeBindings
        // runs and zeroes the flags.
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
        // Accepts any id, returns true and stores nothing.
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
            mDirtyFlags = 0;
        }
    }
}
