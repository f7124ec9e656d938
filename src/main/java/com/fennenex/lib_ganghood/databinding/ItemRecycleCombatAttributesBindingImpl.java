/*
 * Concrete binding for the combat-attributes item, with no variables; it exists to drive the
 * included attribute-unit binding. The constructor maps two slots, registers the child as
 * contained and invalidates both objects. Each pass clears this object's flags and then executes
 * the child. A whole-object change reported by the child sets bit 0x1, and the base class then
 * schedules a rebind. All flag access is synchronized on this instance.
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

public class ItemRecycleCombatAttributesBindingImpl extends ItemRecycleCombatAttributesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Two slots: the include sits at root index 0 and its binding fills slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_attribute_unit"},
            new int[] {1},
            new int[] {R.layout.layout_common_attribute_unit});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Initialised to all ones so the binding starts dirty; bit 0x1 is a child change and bit 0x2 a
     * full invalidation.
     */
    private long mDirtyFlags = -1L;

    public ItemRecycleCombatAttributesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills slot 0 with the root ConstraintLayout and slot 1 with the child
        // binding described by sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    /**
     * Only BR._all from the child sets 0x1 and returns true so a rebind is scheduled; narrower
     * property ids return false.
     */
    private boolean onChangeLayoutCommonAttributeUnit(LayoutCommonAttributeUnitBinding LayoutCommonAttributeUnit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private ItemRecycleCombatAttributesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 gives the child binding field id 0, matching the single case in
        // onFieldChange.
        super(bindingComponent, root, 1
                , (LayoutCommonAttributeUnitBinding) bindings[1]
                );
        // Makes the child part of this binding, so its work runs within this binding's passes.
        setContainedBinding(this.layoutCommonAttributeUnit);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 and invalidates the child, so the first pass binds both.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Clearing before executing the child means a change arriving mid-pass re-marks this
        // binding for the next pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutCommonAttributeUnit);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this object has any dirty bit, otherwise whatever the child reports.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutCommonAttributeUnit.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2, discarding an earlier 0x1, then invalidates the child before
                // requesting the rebind.
                mDirtyFlags = 0x2L;
        }
        layoutCommonAttributeUnit.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0, the child, is handled; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutCommonAttributeUnit((LayoutCommonAttributeUnitBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and keeps none of the values.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the child the same lifecycle owner after the base class stores it.
        layoutCommonAttributeUnit.setLifecycleOwner(lifecycleOwner);
    }
    /* flag mapping
        flag 0 (0x1L): layoutCommonAttributeUnit
        flag 1 (0x2L): null
    flag mapping end*/
}
