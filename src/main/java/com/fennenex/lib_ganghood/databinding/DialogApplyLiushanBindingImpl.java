/*
 * Concrete binding for dialog_apply_liushan that owns the binding of an included countdown layout
 * and gives the root a white background through ExtendsViewBindingAdapter.applyBackground. Two
 * dirty bits drive it. Bit 0x2, set by invalidateAll, triggers the background call; bit 0x1, set
 * when the included binding reports a change, only leads to the included binding being
 * re-executed. Invalidation, pending-binding checks, the lifecycle owner and execution are all
 * passed down to the included binding, so the pair behaves as one.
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
import com.fennenex.lib_ganghood.bindingExtendsTools.ExtendsViewBindingAdapter;

public class DialogApplyLiushanBindingImpl extends DialogApplyLiushanBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    
    static {
        // Two slots: index 0 is the root, which includes layout_dialog_countdown into slot 1 of
        // the bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"layout_dialog_countdown"},
            new int[] {1},
            new int[] {R.layout.layout_dialog_countdown});
        sViewsWithIds = null;
    }

    public DialogApplyLiushanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots hold the root and the included binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DialogApplyLiushanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 registers one observed field, the included binding at local id
        // 0, which onFieldChange matches.
        super(bindingComponent, root, 1
            , (LayoutDialogCountdownBinding) bindings[1]
            );
        // Links the child to this binding so its rebinding follows this binding's pass instead of
        // running on its own.
        setContainedBinding(this.countdownLayout);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 selects the background step in executeBindings; the child is invalidated
                // too, so both rebind on the next pass.
                mDirtyFlags = 0x2L;
        }
        countdownLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending for the dialog even when this binding's own
        // flags are zero.
        if (countdownLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so the included binding's lifecycle follows the dialog's.
        countdownLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included binding; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onCountdownChanged((LayoutDialogCountdownBinding) object, fieldId);
        }
        return false;
    }
    private boolean onCountdownChanged(LayoutDialogCountdownBinding Countdown, int fieldId) {
        // Only a change reported for all of the child's fields sets bit 0x1; any other fieldId is
        // ignored and returns false.
        if (fieldId == BR._all) {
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
            // Copying and clearing under the lock means a change that arrives during binding sets
            // fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxComboColorWhite = 0;
        // After the constructor the flags are 0x2, so the background is applied. After only a
        // child change they are 0x1, and 0x1 & 0x2 is 0, so the background is skipped and only the
        // child re-executes.
        if ((dirtyFlags & 0x2L) != 0) {
            androidxDatabindingViewDataBindingSafeUnboxComboColorWhite = R.color.white;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            ExtendsViewBindingAdapter.applyBackground(this.mboundView0, androidxDatabindingViewDataBindingSafeUnboxComboColorWhite, 0, 0.0f, 0.0f, 20.0f, 20.0f, 0.0f, 0.0f
                , 0, false, 0.0f, 0.0f, false, 0, 0
                , null, 0
                , 0);
        }
        // Runs the child's pending bindings as part of this pass, whichever bit was set.
        executeBindingsOn(countdownLayout);
    }
}
