/*
 * Binds the Huashan details screen by mapping the inflated view tree into a slot array and passing
 * four included sub-layout bindings and the title bar to the parent class. A bit mask, guarded by
 * the object's lock, records pending work. A change reported by an include sets that include's
 * bit, while invalidateAll sets a separate full-rebind bit and cascades to every include.
 * executeBindings clears the mask and then runs each include's bindings in turn, and it touches no
 * views of its own.
 */
package com.fennenex.lib_ganghood.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityHuashanDetailsBindingImpl extends ActivityHuashanDetailsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 and 1 are the two ConstraintLayouts, 2 to 5 the includes and 6 the title
        // bar. The count must match the 7 passed to mapBindings, or a slot index would fall
        // outside the array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // Slot 0, the root layout, directly contains the commit-button include, which mapBindings
        // stores at slot 5.
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_commit_button"},
            new int[] {5},
            new int[] {com.fennenex.lib_ganghood.R.layout.layout_common_commit_button});
        // Slot 1, the inner ConstraintLayout, holds the person-information include at slot 2 and
        // two recycle-and-tips includes at slots 3 and 4. The same layout name appears twice, so
        // only the slot index tells the two apart.
        sIncludes.setIncludes(1, 
            new String[] {"layout_common_person_information", "layout_common_recycle_and_tips", "layout_common_recycle_and_tips"},
            new int[] {2, 3, 4},
            new int[] {com.fennenex.lib_ganghood.R.layout.layout_common_person_information, com.fennenex.lib_ganghood.R.layout.layout_common_recycle_and_tips,
                com.fennenex.lib_ganghood.R.layout.layout_common_recycle_and_tips});
        // Views that carry an id but no binding expression are found by id; the title bar lands in
        // slot 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fennenex.lib_ganghood.R.id.view_titlebar_huashan_details, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public ActivityHuashanDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns the slot array, which the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityHuashanDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the local field count, one per include, matching the four low bits of the mask
        // and the four cases of onFieldChange. The casts must follow the parent constructor's
        // parameter order.
        super(bindingComponent, root, 4
            , (com.fennenex.lib_ganghood.databinding.LayoutCommonRecycleAndTipsBinding) bindings[4]
            , (com.fennenex.lib_ganghood.databinding.LayoutCommonCommitButtonBinding) bindings[5]
            , (com.fennenex.lib_ganghood.databinding.LayoutCommonRecycleAndTipsBinding) bindings[3]
            , (com.fennenex.lib_ganghood.databinding.LayoutCommonPersonInformationBinding) bindings[2]
            , (com.fennenex.lib_ganghood.widget.titlebar.TitleBarView) bindings[6]
            );
        // Registers each include as a child binding so that its change notifications reach
        // onFieldChange here.
        setContainedBinding(this.secondRecycleAndTips);
        setContainedBinding(this.firstRecycleAndTips);
        setContainedBinding(this.commitButton);
        setContainedBinding(this.personInformation);
        // initialize fields
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used to find this view, so it is not
        // matched again.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so a later lookup on the same view returns it
        // instead of building a new one.
        setRootTag(root);
        // Replaces the all-ones initial mask with 0x10 and schedules the first pass, so the
        // includes bind before the first frame.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any pending include bits, because bit 4 alone
                // already means everything is rebound.
                mDirtyFlags = 0x10L;
        }
        personInformation.invalidateAll();
        commitButton.invalidateAll();
        secondRecycleAndTips.invalidateAll();
        firstRecycleAndTips.invalidateAll();
        // requestRebind schedules executeBindings for a later frame rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The own mask is read under the lock first. The includes are then asked one by one,
            // and the first with pending work answers true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (personInformation.hasPendingBindings()) {
            return true;
        }
        if (commitButton.hasPendingBindings()) {
            return true;
        }
        if (secondRecycleAndTips.hasPendingBindings()) {
            return true;
        }
        if (firstRecycleAndTips.hasPendingBindings()) {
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
        // Each include gets the same owner, so any lifecycle-aware observation inside them stops
        // and starts together with this screen.
        super.setLifecycleOwner(lifecycleOwner);
        personInformation.setLifecycleOwner(lifecycleOwner);
        commitButton.setLifecycleOwner(lifecycleOwner);
        secondRecycleAndTips.setLifecycleOwner(lifecycleOwner);
        firstRecycleAndTips.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the include's registration index, 0 to 3, and each case ORs a different
        // bit; for example, id 2 with BR._all sets 0x4. Any other id returns false, so no rebind
        // is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedCurrentGroupLayout((com.fennenex.lib_ganghood.databinding.LayoutCommonPersonInformationBinding) object, fieldId);
            case 1 :
                return onChangeIncludedLevelUpCommonLayout((com.fennenex.lib_ganghood.databinding.LayoutCommonRecycleAndTipsBinding) object, fieldId);
            case 2 :
                return onChangeIncludedPopsLayout((com.fennenex.lib_ganghood.databinding.LayoutCommonRecycleAndTipsBinding) object, fieldId);
            case 3 :
                return onChangeIncludedNotesLayout((com.fennenex.lib_ganghood.databinding.LayoutCommonCommitButtonBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId BR._all marks this include dirty. Other ids return false and leave the flags
     * alone.
     */
    private boolean onChangeIncludedCurrentGroupLayout(com.fennenex.lib_ganghood.databinding.LayoutCommonPersonInformationBinding IncludedCurrentGroupLayout, int fieldId) {
        if (fieldId == com.fennenex.lib_ganghood.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludedLevelUpCommonLayout(com.fennenex.lib_ganghood.databinding.LayoutCommonRecycleAndTipsBinding IncludedLevelUpCommonLayout, int fieldId) {
        if (fieldId == com.fennenex.lib_ganghood.BR._all) {
            // The lock makes the read-modify-write of the mask atomic against executeBindings
            // clearing it on another thread.
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludedPopsLayout(com.fennenex.lib_ganghood.databinding.LayoutCommonRecycleAndTipsBinding IncludedPopsLayout, int fieldId) {
        if (fieldId == com.fennenex.lib_ganghood.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludedNotesLayout(com.fennenex.lib_ganghood.databinding.LayoutCommonCommitButtonBinding IncludedNotesLayout, int fieldId) {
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
            // The mask is cleared before the includes run, so a change reported while they execute
            // sets a fresh bit and is picked up by the next pass.
            mDirtyFlags = 0;
        }
        // Each include's bindings run right here, in this binding's pass, instead of waiting for
        // the include's own schedule.
        com.fennenex.lib_ganghood.databinding.LayoutCommonPersonInformationBindingImpl.executeBindingsOn(personInformation);
        com.fennenex.lib_ganghood.databinding.LayoutCommonRecycleAndTipsBindingImpl.executeBindingsOn(commitButton);
        com.fennenex.lib_ganghood.databinding.LayoutCommonRecycleAndTipsBindingImpl.executeBindingsOn(secondRecycleAndTips);
        com.fennenex.lib_ganghood.databinding.LayoutCommonCommitButtonBindingImpl.executeBindingsOn(firstRecycleAndTips);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): personInformation
        flag 1 (0x2L): commitButton
        flag 2 (0x4L): secondRecycleAndTips
        flag 3 (0x8L): firstRecycleAndTips
        flag 4 (0x10L): null
    flag mapping end*/
}
