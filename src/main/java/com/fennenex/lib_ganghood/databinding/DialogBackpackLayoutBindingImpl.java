/*
 * Binds the backpack dialog layout by finding its views once, passing the named ones to the
 * superclass and giving the inner LinearLayout one fixed white background. Construction maps the
 * view tree into an eight-slot array, clears binding tags and calls invalidateAll, which sets the
 * single dirty bit and schedules a rebind. executeBindings then takes and clears the flags under
 * the instance lock, and applies the background only if bit 0x1 was set. The binding has no
 * variables and no observed fields, so only invalidateAll marks it dirty again.
 */
package com.fennenex.lib_ganghood.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennenex.lib_ganghood.R;

public class DialogBackpackLayoutBindingImpl extends DialogBackpackLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 2 to 7. Slots 0 and 1, the root FrameLayout and the inner
     * LinearLayout, are found by their binding tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.dialog_backpack_close_iv, 2);
        sViewsWithIds.put(R.id.dialog_backpack_number_tv, 3);
        sViewsWithIds.put(R.id.dialog_backpack_add_iv, 4);
        sViewsWithIds.put(R.id.backpack_list, 5);
        sViewsWithIds.put(R.id.shade_view, 6);
        sViewsWithIds.put(R.id.backpack_classify_list, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public DialogBackpackLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogBackpackLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 7
        // (backpack_classify_list) goes first and slot 6 (shade_view) goes last. The leading 0 is
        // the count of observed local fields.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.view.View) bindings[6]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Each tag-located view has its binding tag cleared once it is mapped.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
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
            // True from construction onward, because the field starts all ones and invalidateAll
            // then leaves 0x1. It stays true until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports every variable id as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            int whiteColorRes = 0;

        if ((dirtyFlags & 0x1L) != 0) {

                // read @color/white
                whiteColorRes = R.color.white;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            // Passes the resource id R.color.white rather than a resolved color. The two 20.f
            // values in the sixth and seventh arguments are the only other nonzero numbers.
            com.fennenex.lib_ganghood.bindingExtendsTools.ExtendsViewBindingAdapter.applyBackground(this.mboundView1, whiteColorRes, 0, 0.0f, 0.0f, 20.f, 20.f, 0.0f, 0.0f, 0, false, 0.0f, 0.0f, false, 0, 0, null, 0, 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
