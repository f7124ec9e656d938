/*
 * Concrete binding for DialogThrowAwatLayoutBinding, with no variables. mapBindings fills three
 * slots: the root FrameLayout (0), a ConstraintLayout (1) found by tag, and the confirm_discard_tv
 * text view (2) found by id. mDirtyFlags, under the object's lock, carries a single bit from
 * invalidateAll to executeBindings. executeBindings gives only the ConstraintLayout a fixed
 * background.
 */
package com.fennenex.lib_ganghood.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennenex.lib_ganghood.R;

public class DialogThrowAwatLayoutBindingImpl extends DialogThrowAwatLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The single id-mapped view goes to slot 2, the last of the three.
        sViewsWithIds.put(R.id.confirm_discard_tv, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public DialogThrowAwatLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root, container and the one text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogThrowAwatLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes confirmDiscardText. The local field count is 0.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Only the tag-found slots 0 and 1 have their tags cleared; slot 2 was found by id.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Attaches this binding to the root view.
        setRootTag(root);
        // Replaces the all-ones initial mask with bit 0 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Synchronized so that this write and executeBindings' read-and-clear do not interleave.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, and false once a bind pass has zeroed the mask.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; true for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, nothing here triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear together, so an invalidate that arrives during the pass is kept for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int colorWhite = 0;
        // The white resource id is read only when bit 0 is set, matching the guard below.
        if ((dirtyFlags & 0x1L) != 0) {
            colorWhite = R.color.white;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            // Only the container gets a background here. The text view is left untouched by this
            // binding.
            com.fennenex.lib_ganghood.bindingExtendsTools.ExtendsViewBindingAdapter.applyBackground(this.mboundView1, colorWhite, 0, 0.0f, 0.0f, 20.0f, 20.0f, 0.0f, 0.0f, 0, false, 0.0f, 0.0f, false, 0, 0, null, 0, 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
