/*
 * Concrete binding for the buy-medicines item, which holds no variables of its own and mostly
 * relays work to the included child binding. The constructor maps the views, registers the child
 * as contained and then calls invalidateAll. invalidateAll and executeBindings pass each pass down
 * to the child. hasPendingBindings reports true while either this object's flags or the child's
 * pending state is set. Every read and write of mDirtyFlags happens inside a block synchronized on
 * this instance.
 */
package com.fennenex.lib_ganghood.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.fennenex.lib_ganghood.BR;
import com.fennenex.lib_ganghood.R;

public class ItemRecycleBuyMedicinesBindingImpl extends ItemRecycleBuyMedicinesBinding {

    /**
     * Describes one include at root index 0, whose binding lands in slot 1 of the mapped array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, so a bind is pending from creation. Bit 0x1 records a
     * whole-object change reported by the child, and bit 0x2 records a full invalidation.
     */
    private long mDirtyFlags = -1L;

    public ItemRecycleBuyMedicinesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array: slot 0 gets the root ConstraintLayout and slot 1
        // gets the included child binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    /**
     * Reacts only to BR._all, a change of the whole child, by setting bit 0x1. Returning true
     * tells the base class to schedule a rebind; any other property id is ignored.
     */
    private boolean onChangeItemBuyThingsLayout(ItemBuyThingsLayoutBinding ItemBuyThingsLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    static {
        sIncludes = new IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[]{"item_buy_things_layout"},
                        new int[]{1},
                        new int[]{R.layout.item_buy_things_layout});
        sViewsWithIds = null;
    }

    private ItemRecycleBuyMedicinesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field id 0 for the child binding, which onFieldChange
        // routes to the handler above.
        super(bindingComponent, root, 1
                , (ItemBuyThingsLayoutBinding) bindings[1]
                );
        // Makes the child part of this binding, so its work runs inside this binding's passes.
        setContainedBinding(this.itemBuyThingsLayout);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the initial flags with 0x2 and also invalidates the child before the first
        // rebind is requested.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the child executes. A change that arrives meanwhile sets
            // them again and is picked up on the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(itemBuyThingsLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even when this object is clean, pending work in the child still counts as pending here.
        if (itemBuyThingsLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier 0x1 bit is replaced by the
                // full-invalidation bit.
                mDirtyFlags = 0x2L;
        }
        itemBuyThingsLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0, the child binding, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeItemBuyThingsLayout((ItemBuyThingsLayoutBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing the value.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the child uses the same lifecycle owner as this binding.
        itemBuyThingsLayout.setLifecycleOwner(lifecycleOwner);
    }
    /* flag mapping
        flag 0 (0x1L): itemBuyThingsLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
