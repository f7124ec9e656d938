/*
 * Binds the school management item, which includes the bank-details layout. The static block tells
 * mapBindings that the view in slot 0 holds one include, whose binding goes to slot 1, and that
 * view_job_title goes to slot 2. invalidateAll, hasPendingBindings, executeBindings and
 * setLifecycleOwner each also act on the included bankDetails binding. A change it reports sets
 * dirty bit 0x1. This binding applies no expressions of its own, so its pass consists of running
 * the child's pending bindings.
 */
package com.fennenex.lib_ganghood.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennenex.lib_ganghood.R;

public class ItemRecycleSchoolManagementBindingImpl extends ItemRecycleSchoolManagementBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap;
    static {
        // Sized to the three binding slots. setIncludes(0, ...) says the include sits inside the
        // view in slot 0, carries the given tag name, lands in slot 1 and uses the listed layout.
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        includes.setIncludes(0, 
            new String[] {"layout_common_bank_details_recyle_item"},
            new int[] {1},
            new int[] {R.layout.layout_common_bank_details_recyle_item
        });
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.view_job_title, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // bits of bindings that still have to be executed
    private long mDirtyFlags = -1L;

    public ItemRecycleSchoolManagementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root, included binding and job title text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIdMap));
    }
    private ItemRecycleSchoolManagementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: field 0 is the included binding, whose changes arrive in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (com.fennenex.lib_ganghood.databinding.LayoutCommonBankDetailsRecyleItemBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Links the child to this binding, so a rebind the child requests is routed through this
        // one.
        setContainedBinding(this.bankDetails);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation, and bit 0x1 is used for changes reported by
                // the child.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the child as well, so both are rebound on the next pass.
        bankDetails.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Counts as pending when the child has work, even if this binding's own flags are clear.
        if (bankDetails.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the bank-details binding; any other field id falls through to
                // false.
                return onChangeBankDetails((com.fennenex.lib_ganghood.databinding.LayoutCommonBankDetailsRecyleItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBankDetails(LayoutCommonBankDetailsRecyleItemBinding BankDetails, int fieldId) {
        // A change of every property (BR._all) marks this binding dirty and returns true; any
        // other property id leaves the flags unchanged.
        if (fieldId == com.fennenex.lib_ganghood.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings as part of this pass, after this binding's own flags
        // are cleared.
        androidx.databinding.ViewDataBinding.executeBindingsOn(bankDetails);
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down, so the included layout observes on the same lifecycle.
        bankDetails.setLifecycleOwner(lifecycleOwner);
    }
}
