/*
 * Concrete binding for activity_prison_details. mapBindings finds seven slots, the constructor
 * casts them into the base fields and adopts the four include bindings, and a word of dirty bits
 * tracks what needs rebinding. Nothing here is bound from expressions, so executeBindings clears
 * the bits and runs the pending work of the includes. An include that reports a BR._all change
 * reaches onFieldChange, which sets that include's bit. invalidateAll, hasPendingBindings and
 * setLifecycleOwner all walk the same four includes, so adding an include means updating each of
 * them.
 */
package com.fennenex.lib_ganghood.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennenex.lib_ganghood.BR;

public class ActivityPrisonDetailsBindingImpl extends ActivityPrisonDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are seven slots: 0 is the root and 1 the inner ConstraintLayout, 2-5 are includes
        // and 6 is the title bar. The root holds the commit button at slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_commit_button"},
            new int[] {5},
            new int[] {com.fennenex.lib_ganghood.R.layout.layout_common_commit_button});
        // The same layout name appears twice, so the two recycle-and-tips includes differ only by
        // slot, 3 and 4. Person information takes slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"layout_common_person_information", "layout_common_recycle_and_tips", "layout_common_recycle_and_tips"},
            new int[] {2, 3, 4},
            new int[] {com.fennenex.lib_ganghood.R.layout.layout_common_person_information,
                com.fennenex.lib_ganghood.R.layout.layout_common_recycle_and_tips,
                com.fennenex.lib_ganghood.R.layout.layout_common_recycle_and_tips});
        // Only the title bar is found by id, and it goes to bindings[6].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fennenex.lib_ganghood.R.id.view_titlebar_prison, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public ActivityPrisonDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityPrisonDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 local fields correspond to ids 0-3 in onFieldChange. The slots cross over:
        // recycleAndTipsLayout gets bindings[4] and secondRecycleAndTipsLayout gets bindings[3],
        // so the later include in the inner layout fills the first field.
        super(bindingComponent, root, 4
            , (com.fennenex.lib_ganghood.databinding.LayoutCommonRecycleAndTipsBinding) bindings[4]
            , (com.fennenex.lib_ganghood.databinding.LayoutCommonCommitButtonBinding) bindings[5]
            , (com.fennenex.lib_ganghood.databinding.LayoutCommonRecycleAndTipsBinding) bindings[3]
            , (com.fennenex.lib_ganghood.databinding.LayoutCommonPersonInformationBinding) bindings[2]
            , (com.fennenex.lib_ganghood.widget.titlebar.TitleBarView) bindings[6]
            );
        // All four includes are adopted before invalidateAll runs, so the rebinds they request go
        // through this binding.
        setContainedBinding(this.recycleAndTipsLayout);
        setContainedBinding(this.commitButtonLayout);
        setContainedBinding(this.secondRecycleAndTipsLayout);
        setContainedBinding(this.personInformationLayout);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Runs last because it touches all four include fields. It replaces the all-ones initial
        // value with 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 4 (0x10), this layout's own bit. Bits 0-3 belong to the includes
                // and stay clear until one of them reports a change.
                mDirtyFlags = 0x10L;
        }
        personInformationLayout.invalidateAll();
        secondRecycleAndTipsLayout.invalidateAll();
        recycleAndTipsLayout.invalidateAll();
        commitButtonLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // For example, if the flags are 0 but the second recycle-and-tips include has pending
            // work, the second check returns true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (personInformationLayout.hasPendingBindings()) {
            return true;
        }
        if (secondRecycleAndTipsLayout.hasPendingBindings()) {
            return true;
        }
        if (recycleAndTipsLayout.hasPendingBindings()) {
            return true;
        }
        if (commitButtonLayout.hasPendingBindings()) {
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
        super.setLifecycleOwner(lifecycleOwner);
        personInformationLayout.setLifecycleOwner(lifecycleOwner);
        secondRecycleAndTipsLayout.setLifecycleOwner(lifecycleOwner);
        recycleAndTipsLayout.setLifecycleOwner(lifecycleOwner);
        commitButtonLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is person information, 1 is the commit button, 2 is recycle-and-tips and
        // 3 is the second recycle-and-tips, matching bits 0x1, 0x2, 0x4 and 0x8. Other ids fall
        // through to false.
        switch (localFieldId) {
            case 0 :
                return onChangePersonInformationLayout((com.fennenex.lib_ganghood.databinding.LayoutCommonPersonInformationBinding) object, fieldId);
            case 1 :
                return onChangeCommitButtonLayout((com.fennenex.lib_ganghood.databinding.LayoutCommonCommitButtonBinding) object, fieldId);
            case 2 :
                return onChangeRecycleAndTipsLayout((com.fennenex.lib_ganghood.databinding.LayoutCommonRecycleAndTipsBinding) object, fieldId);
            case 3 :
                return onChangeSecondRecycleAndTipsLayout((com.fennenex.lib_ganghood.databinding.LayoutCommonRecycleAndTipsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePersonInformationLayout(com.fennenex.lib_ganghood.databinding.LayoutCommonPersonInformationBinding PersonInformationLayout, int fieldId) {
        // Only a BR._all change sets the bit and returns true. Other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCommitButtonLayout(com.fennenex.lib_ganghood.databinding.LayoutCommonCommitButtonBinding CommitButtonLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x4 for the recycleAndTipsLayout field. The two recycle-and-tips handlers differ only
     * in their bit, so if both fire the flags hold 0xC.
     */
    private boolean onChangeRecycleAndTipsLayout(com.fennenex.lib_ganghood.databinding.LayoutCommonRecycleAndTipsBinding RecycleAndTipsLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondRecycleAndTipsLayout(com.fennenex.lib_ganghood.databinding.LayoutCommonRecycleAndTipsBinding SecondRecycleAndTipsLayout, int fieldId) {
        if (fieldId == BR._all) {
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
            // The bits are cleared under the lock before the includes run, so a bit set during
            // their execution survives for the next pass.
            mDirtyFlags = 0;
        }
        // Runs each include's pending bindings in the same order that invalidateAll uses.
        executeBindingsOn(personInformationLayout);
        executeBindingsOn(secondRecycleAndTipsLayout);
        executeBindingsOn(recycleAndTipsLayout);
        executeBindingsOn(commitButtonLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): personInformationLayout
        flag 1 (0x2L): commitButtonLayout
        flag 2 (0x4L): recycleAndTipsLayout
        flag 3 (0x8L): secondRecycleAndTipsLayout
        flag 4 (0x10L): null
    flag mapping end*/
}
