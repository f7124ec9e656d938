/*
 * Concrete binding for the chat-room rewards item, with no variables of its own. The constructor
 * maps three slots: the root, the included child binding and the divider found by id. It registers
 * the child as contained and invalidates everything. Later passes only clear this object's flags
 * and run the child, so the divider is never touched after mapping. Flag access is synchronized on
 * this instance, and a change reported by the child sets bit 0x1 to request a rebind.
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

public class ItemRecycleChatRoomRewardsBindingImpl extends ItemRecycleChatRoomRewardsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 for the root, 1 for the included layout and 2 for the divider.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_bank_details_recyle_item"},
            new int[] {1},
            new int[] {R.layout.layout_common_bank_details_recyle_item});
        // Views that need no binding expressions are still captured when listed here by id.
        // R.id.view_dividing_line maps to slot 2, which the constructor passes on as dividingLine.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_dividing_line, 2);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Set to all ones, so the binding is dirty before any pass runs. 0x1 marks a child change and
     * 0x2 marks full invalidation.
     */
    private long mDirtyFlags = -1L;

    public ItemRecycleChatRoomRewardsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 3 must match the highest index used in sIncludes and sViewsWithIds plus
        // one, or mapBindings would write out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    /**
     * Only a BR._all change of the child sets 0x1; the true return makes the base class schedule a
     * rebind.
     */
    private boolean onChangeLayoutCommonBankDetails(LayoutCommonBankDetailsRecyleItemBinding LayoutCommonBankDetails, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private ItemRecycleChatRoomRewardsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 local field, id 0, which onFieldChange maps to the child binding. The divider
        // from slot 2 is a plain view and needs no observation.
        super(bindingComponent, root, 1
                , (LayoutCommonBankDetailsRecyleItemBinding) bindings[1]
                , (View) bindings[2]
                );
        // Registering the child ties it to this binding's rebind passes.
        setContainedBinding(this.layoutCommonBankDetails);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared under the lock before running the child, so changes made during that run
            // re-mark the binding and are not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutCommonBankDetails);
    }

    @Override
    public boolean hasPendingBindings() {
        // True if this object has dirty bits or the child has pending work, checked in that order.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutCommonBankDetails.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces earlier bits with 0x2 and then invalidates the child, so both sides
                // rebind fully on the next pass.
                mDirtyFlags = 0x2L;
        }
        layoutCommonBankDetails.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the only observed field; other ids return false and trigger nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutCommonBankDetails((LayoutCommonBankDetailsRecyleItemBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and returns true without storing the value.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the child after the base class records it.
        layoutCommonBankDetails.setLifecycleOwner(lifecycleOwner);
    }
    /* flag mapping
        flag 0 (0x1L): layoutCommonBankDetails
        flag 1 (0x2L): null
    flag mapping end*/
}
