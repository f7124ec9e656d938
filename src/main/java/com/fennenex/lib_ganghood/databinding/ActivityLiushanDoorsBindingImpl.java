/*
 * Binds the Liushan doors screen by splitting the inflated tree into eight slots and handing four
 * includes, a divider and the title bar to the parent class. Includes report changes through
 * onFieldChange, which ORs one bit per include into a lock-guarded mask. Bit 4 marks a full rebind
 * and is set by invalidateAll, which also cascades to every include. executeBindings zeroes the
 * mask and then runs each include's bindings in turn, without touching views of its own.
 */
package com.fennenex.lib_ganghood.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityLiushanDoorsBindingImpl extends ActivityLiushanDoorsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 and 1 are the ConstraintLayouts, 2 to 5 the includes, 6 the title bar and
        // 7 the divider. The size must agree with the 8 passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // The commit-button include sits directly under the root (slot 0) and is stored at slot 5.
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_commit_button"},
            new int[] {5},
            new int[] {com.fennenex.lib_ganghood.R.layout.layout_common_commit_button});
        // Under the inner layout in slot 1, the person-information include goes to slot 2, and two
        // copies of recycle-and-tips go to slots 3 and 4. Only the slot index separates the two
        // copies.
        sIncludes.setIncludes(1, 
            new String[] {"layout_common_person_information", "layout_common_recycle_and_tips", "layout_common_recycle_and_tips"},
            new int[] {2, 3, 4},
            new int[] {com.fennenex.lib_ganghood.R.layout.layout_common_person_information, com.fennenex.lib_ganghood.R.layout.layout_common_recycle_and_tips,
                com.fennenex.lib_ganghood.R.layout.layout_common_recycle_and_tips});
        // Plain id-only views: the title bar ends in slot 6 and the divider in slot 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fennenex.lib_ganghood.R.id.view_titlebar_liushan, 6);
        sViewsWithIds.put(com.fennenex.lib_ganghood.R.id.view_dividing_line_liushan_1, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public ActivityLiushanDoorsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The public constructor maps the tree once and forwards the resulting slot array to the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityLiushanDoorsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the local field count, one per include, which matches the four case labels in
        // onFieldChange and the mask bits 0x1 to 0x8. Slots 4, 5, 3, 2, 7 and 6 are cast in the
        // parent's parameter order.
        super(bindingComponent, root, 4
            , (com.fennenex.lib_ganghood.databinding.LayoutCommonRecycleAndTipsBinding) bindings[4]
            , (com.fennenex.lib_ganghood.databinding.LayoutCommonCommitButtonBinding) bindings[5]
            , (com.fennenex.lib_ganghood.databinding.LayoutCommonRecycleAndTipsBinding) bindings[3]
            , (com.fennenex.lib_ganghood.databinding.LayoutCommonPersonInformationBinding) bindings[2]
            , (android.view.View) bindings[7]
            , (com.fennenex.lib_ganghood.widget.titlebar.TitleBarView) bindings[6]
            );
        // Registering the includes as children routes their change notifications into
        // onFieldChange.
        setContainedBinding(this.includedNotesLayout);
        setContainedBinding(this.includedLiusLayout);
        setContainedBinding(this.includedRecordsLayout);
        setContainedBinding(this.includedCurrentLiusLayout);
        // initialize fields
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the marker tag that mapBindings relied on to locate this view, so it is not
        // matched a second time.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Attaches this binding to the root so a later bind on the same view can reuse it.
        setRootTag(root);
        // The field starts at all ones, and this call narrows it to 0x10 and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment discards stale include bits, since 0x10 alone already forces
                // everything to rebind.
                mDirtyFlags = 0x10L;
        }
        includedCurrentLiusLayout.invalidateAll();
        includedRecordsLayout.invalidateAll();
        includedNotesLayout.invalidateAll();
        includedLiusLayout.invalidateAll();
        // Only schedules executeBindings; the actual pass happens later on the UI thread.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The mask is checked under the lock before any include is consulted, and an include
            // with pending work ends the scan early with true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedCurrentLiusLayout.hasPendingBindings()) {
            return true;
        }
        if (includedRecordsLayout.hasPendingBindings()) {
            return true;
        }
        if (includedNotesLayout.hasPendingBindings()) {
            return true;
        }
        if (includedLiusLayout.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the same owner down keeps the includes' lifecycle-bound work in step with this
        // screen.
        super.setLifecycleOwner(lifecycleOwner);
        includedCurrentLiusLayout.setLifecycleOwner(lifecycleOwner);
        includedRecordsLayout.setLifecycleOwner(lifecycleOwner);
        includedNotesLayout.setLifecycleOwner(lifecycleOwner);
        includedLiusLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Example: includedRecordsLayout reports BR._all as id 1, and the mask goes from 0 to 0x2.
        // An id outside 0 to 3 falls through and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedCurrentLiusLayout((com.fennenex.lib_ganghood.databinding.LayoutCommonPersonInformationBinding) object, fieldId);
            case 1 :
                return onChangeIncludedRecordsLayout((com.fennenex.lib_ganghood.databinding.LayoutCommonRecycleAndTipsBinding) object, fieldId);
            case 2 :
                return onChangeIncludedNotesLayout((com.fennenex.lib_ganghood.databinding.LayoutCommonRecycleAndTipsBinding) object, fieldId);
            case 3 :
                return onChangeIncludedLiusLayout((com.fennenex.lib_ganghood.databinding.LayoutCommonCommitButtonBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId BR._all sets this include's bit. Any other id returns false without touching the
     * flags.
     */
    private boolean onChangeIncludedCurrentLiusLayout(com.fennenex.lib_ganghood.databinding.LayoutCommonPersonInformationBinding IncludedCurrentLiusLayout, int fieldId) {
        if (fieldId == com.fennenex.lib_ganghood.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludedRecordsLayout(com.fennenex.lib_ganghood.databinding.LayoutCommonRecycleAndTipsBinding IncludedRecordsLayout, int fieldId) {
        if (fieldId == com.fennenex.lib_ganghood.BR._all) {
            // The lock keeps this OR from racing with executeBindings resetting the mask.
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludedNotesLayout(com.fennenex.lib_ganghood.databinding.LayoutCommonRecycleAndTipsBinding IncludedNotesLayout, int fieldId) {
        if (fieldId == com.fennenex.lib_ganghood.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludedLiusLayout(com.fennenex.lib_ganghood.databinding.LayoutCommonCommitButtonBinding IncludedLiusLayout, int fieldId) {
        if (fieldId == com.fennenex.lib_ganghood.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroing before the includes run means a notification arriving mid-pass leaves a bit
            // set for the next pass instead of being erased.
            mDirtyFlags = 0;
        }
        // Runs the four includes' bindings synchronously within this pass, in the same order that
        // invalidateAll visits them.
        com.fennenex.lib_ganghood.databinding.LayoutCommonPersonInformationBindingImpl.executeBindingsOn(includedCurrentLiusLayout);
        com.fennenex.lib_ganghood.databinding.LayoutCommonRecycleAndTipsBindingImpl.executeBindingsOn(includedRecordsLayout);
        com.fennenex.lib_ganghood.databinding.LayoutCommonRecycleAndTipsBindingImpl.executeBindingsOn(includedNotesLayout);
        com.fennenex.lib_ganghood.databinding.LayoutCommonCommitButtonBindingImpl.executeBindingsOn(includedLiusLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includedCurrentLiusLayout
        flag 1 (0x2L): includedRecordsLayout
        flag 2 (0x4L): includedNotesLayout
        flag 3 (0x8L): includedLiusLayout
        flag 4 (0x10L): null
    flag mapping end*/
}
