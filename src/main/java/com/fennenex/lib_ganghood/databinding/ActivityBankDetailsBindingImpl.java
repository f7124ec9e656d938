/*
 * A concrete binding for activity_bank_details that wires its three included layouts as child
 * bindings and treats each child as an observed field. A change reported by a child sets that
 * child's dirty bit through onFieldChange. invalidateAll, hasPendingBindings, setLifecycleOwner
 * and executeBindings each forward to all three children, so the parent and its includes are
 * invalidated, checked and rebound together. The layout has no expressions of its own, so
 * executeBindings only clears flags and runs the children's pending bindings.
 */
package com.fennenex.lib_ganghood.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.fennenex.lib_ganghood.BR;
import com.fennenex.lib_ganghood.R;

public class ActivityBankDetailsBindingImpl extends ActivityBankDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: 0 is the root, 1 the inner ConstraintLayout, 2 to 4 the included layouts,
        // and 5 to 10 the id'd views.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The commit-button layout is included directly under the root (slot 0), and its binding
        // goes into slot 4.
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_commit_button"},
            new int[] {4},
            new int[] {R.layout.layout_common_commit_button});
        // Person information and recycle-and-tips are included inside the inner layout at slot 1,
        // and their bindings land in slots 2 and 3.
        sIncludes.setIncludes(1, 
            new String[] {"layout_common_person_information","layout_common_recycle_and_tips"},
            new int[] {2,3},
            new int[] {R.layout.layout_common_person_information,
                R.layout.layout_common_recycle_and_tips});
        // Maps each view id to its slot in the bindings array. Slots 5 to 10 follow the order of
        // the views listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_titlebar_bank, 5);
        sViewsWithIds.put(R.id.view_dividing_line, 6);
        sViewsWithIds.put(R.id.view_recycle_bank, 7);
        sViewsWithIds.put(R.id.view_dividing_line_2, 8);
        sViewsWithIds.put(R.id.view_recycle_doing, 9);
        sViewsWithIds.put(R.id.view_dividing_line_3, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public ActivityBankDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityBankDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 reserves one observed field per included binding, numbered as
        // in onFieldChange. The slot casts follow the base constructor's parameter order, so slot
        // 3 is passed first as includeRecycleAndTips.
        super(bindingComponent, root, 3
            , (com.fennenex.lib_ganghood.databinding.LayoutCommonRecycleAndTipsBinding) bindings[3]
            , (com.fennenex.lib_ganghood.databinding.LayoutCommonCommitButtonBinding) bindings[4]
            , (com.fennenex.lib_ganghood.databinding.LayoutCommonPersonInformationBinding) bindings[2]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.fennenex.lib_ganghood.widget.titlebar.TitleBarView) bindings[5]
            );
        // Registers each child under this binding so the parent drives the child's rebinds.
        setContainedBinding(this.includeRecycleAndTips);
        setContainedBinding(this.includeCommitButton);
        setContainedBinding(this.includePersonInformation);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the bit for this binding itself. The children are invalidated right
                // after, so all four are pending before requestRebind.
                mDirtyFlags = 0x8L;
        }
        includePersonInformation.invalidateAll();
        includeRecycleAndTips.invalidateAll();
        includeCommitButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding's own flags are nonzero or any child has pending bindings.
            // The checks stop at the first true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includePersonInformation.hasPendingBindings()) {
            return true;
        }
        if (includeRecycleAndTips.hasPendingBindings()) {
            return true;
        }
        if (includeCommitButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and returns true, though the layout declares none.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner to each child so the included layouts follow the same lifecycle as the
        // parent.
        super.setLifecycleOwner(lifecycleOwner);
        includePersonInformation.setLifecycleOwner(lifecycleOwner);
        includeRecycleAndTips.setLifecycleOwner(lifecycleOwner);
        includeCommitButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0, 1 and 2 stand for the commit button, person information and
        // recycle-and-tips. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeCommitButton((com.fennenex.lib_ganghood.databinding.LayoutCommonCommitButtonBinding) object, fieldId);
            case 1 :
                return onChangeIncludePersonInformation((com.fennenex.lib_ganghood.databinding.LayoutCommonPersonInformationBinding) object, fieldId);
            case 2 :
                return onChangeIncludeRecycleAndTips((com.fennenex.lib_ganghood.databinding.LayoutCommonRecycleAndTipsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeCommitButton(com.fennenex.lib_ganghood.databinding.LayoutCommonCommitButtonBinding IncludeCommitButton, int fieldId) {
        // Only an all-fields change (BR._all) sets bit 0x1. A change to a single field of the
        // child returns false and leaves this binding's flags untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludePersonInformation(com.fennenex.lib_ganghood.databinding.LayoutCommonPersonInformationBinding IncludePersonInformation, int fieldId) {
        // Same rule as for the commit button, setting bit 0x2 for the person-information include.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeRecycleAndTips(com.fennenex.lib_ganghood.databinding.LayoutCommonRecycleAndTipsBinding IncludeRecycleAndTips, int fieldId) {
        // Same rule again, setting bit 0x4 for the recycle-and-tips include.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared first. Then the children execute in order: person information,
            // recycle-and-tips, commit button.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includePersonInformation);
        executeBindingsOn(includeRecycleAndTips);
        executeBindingsOn(includeCommitButton);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeCommitButton
        flag 1 (0x2L): includePersonInformation
        flag 2 (0x4L): includeRecycleAndTips
        flag 3 (0x8L): null
    flag mapping end*/
}
