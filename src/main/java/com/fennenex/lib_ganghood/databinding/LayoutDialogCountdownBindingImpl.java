/*
 * Concrete binding for the countdown dialog that finds its six views in the inflated tree, hands
 * them to the abstract parent and keeps one dirty flag. The layout declares no variables or
 * observed fields. As a result, setVariable, onFieldChange and executeBindings do no view work,
 * and a rebind only clears the flag that hasPendingBindings reports.
 */
package com.fennenex.lib_ganghood.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LayoutDialogCountdownBindingImpl extends LayoutDialogCountdownBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Both are null, so mapBindings finds views only through their binding tags, and all six
        // views here are found that way.
        sViewsWithIds = null;
    }

    /**
     * Starts with all bits set, so a new binding counts as pending until the first executeBindings
     * runs.
     */
    private long mDirtyFlags = -1L;

    public LayoutDialogCountdownBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Six slots, one for each tagged view. roots[0] becomes the binding root.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 6, sIncludes, sViewsWithIds));
    }

    private LayoutDialogCountdownBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The slot order differs from the field order: slot 0 is countdownText and slot 1 is
        // hintText. The casts therefore follow the slot indexes.
        super(bindingComponent, roots[0], 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatButton) bindings[4]
                , (androidx.appcompat.widget.AppCompatButton) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[0]
        );
        // Clearing each tag removes the marker that mapBindings used to find the view, so the tag
        // is free for other use.
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        this.confirmButton.setTag(null);
        this.cancelButton.setTag(null);
        this.hintText.setTag(null);
        this.countdownText.setTag(null);
        setRootTag(roots);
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
        // Returns true for any id and stores nothing.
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
