/*
 * Concrete binding for activity_pawnshop_details. mapBindings finds every view and the three
 * include bindings once, and a word of dirty bits then drives the rebinds. This layout binds no
 * expressions of its own, so executeBindings only clears the bits and runs the pending work of the
 * includes. A change reported by an include arrives in onFieldChange, sets that include's bit, and
 * keeps hasPendingBindings true until the next executeBindings. invalidateAll, setLifecycleOwner
 * and hasPendingBindings each fan out to the same three includes.
 */
package com.fennenex.lib_ganghood.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennenex.lib_ganghood.BR;

public class ActivityPawnshopDetailsBindingImpl extends ActivityPawnshopDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are ten binding slots, 0-9. Slots 0 and 1 are the two ConstraintLayouts, 2-4 are
        // the includes and 5-9 are the views with ids. The root (slot 0) holds the commit button
        // include at slot 4, and the inner layout (slot 1) holds person information at slot 2 and
        // recycle-and-tips at slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_commit_button"},
            new int[] {4},
            new int[] {com.fennenex.lib_ganghood.R.layout.layout_common_commit_button});
        sIncludes.setIncludes(1, 
            new String[] {"layout_common_person_information", "layout_common_recycle_and_tips"},
            new int[] {2, 3},
            new int[] {com.fennenex.lib_ganghood.R.layout.layout_common_person_information,
                com.fennenex.lib_ganghood.R.layout.layout_common_recycle_and_tips});
        // Maps a view id to its slot. For example, the title bar id lands in bindings[5], which
        // the constructor casts to TitleBarView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fennenex.lib_ganghood.R.id.view_titlebar_pawnshop, 5);
        sViewsWithIds.put(com.fennenex.lib_ganghood.R.id.view_pawnshop_dividing_line_1, 6);
        sViewsWithIds.put(com.fennenex.lib_ganghood.R.id.view_view_pawnshop_dividing_line_2, 7);
        sViewsWithIds.put(com.fennenex.lib_ganghood.R.id.view_pawn_function_name, 8);
        sViewsWithIds.put(com.fennenex.lib_ganghood.R.id.view_pawn_function_tips, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    /**
     * mapBindings walks root once and returns a 10-element array laid out by sIncludes and
     * sViewsWithIds. The private constructor then casts each slot.
     */
    public ActivityPawnshopDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityPawnshopDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of local fields, matching ids 0-2 in onFieldChange. The arguments follow
        // the order of the base constructor, not the slot order: recycle-and-tips is bindings[3],
        // the commit button is bindings[4] and person information is bindings[2].
        super(bindingComponent, root, 3
            , (com.fennenex.lib_ganghood.databinding.LayoutCommonRecycleAndTipsBinding) bindings[3]
            , (com.fennenex.lib_ganghood.databinding.LayoutCommonCommitButtonBinding) bindings[4]
            , (com.fennenex.lib_ganghood.databinding.LayoutCommonPersonInformationBinding) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.view.View) bindings[6]
            , (com.fennenex.lib_ganghood.widget.titlebar.TitleBarView) bindings[5]
            , (android.view.View) bindings[7]
            );
        // Makes this binding the container of each include, so a rebind that an include requests
        // is routed through this binding.
        setContainedBinding(this.recycleAndTipsLayout);
        setContainedBinding(this.commitButtonLayout);
        setContainedBinding(this.personInformationLayout);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings read to locate the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on root so that a later lookup on the same view finds it.
        setRootTag(root);
        // Runs last because it dereferences all three include fields. It replaces the all-ones
        // initial flags with 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 3 (0x8), this layout's own bit. The include bits 0x1-0x4 stay
                // clear, and each include is invalidated separately below.
                mDirtyFlags = 0x8L;
        }
        personInformationLayout.invalidateAll();
        recycleAndTipsLayout.invalidateAll();
        commitButtonLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks its own bits first, under the lock, and then each include in turn, so a
            // single include with pending work is enough to return true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (personInformationLayout.hasPendingBindings()) {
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
        // This binding has no variable fields, so every variableId is reported as set and nothing
        // is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each include gets the same owner, so observers inside it follow this screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        personInformationLayout.setLifecycleOwner(lifecycleOwner);
        recycleAndTipsLayout.setLifecycleOwner(lifecycleOwner);
        commitButtonLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId selects the include: 0 is the commit button, 1 is recycle-and-tips and 2 is
        // person information, matching bits 0x1, 0x2 and 0x4. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeCommitButtonLayout((com.fennenex.lib_ganghood.databinding.LayoutCommonCommitButtonBinding) object, fieldId);
            case 1 :
                return onChangeRecycleAndTipsLayout((com.fennenex.lib_ganghood.databinding.LayoutCommonRecycleAndTipsBinding) object, fieldId);
            case 2 :
                return onChangePersonInformationLayout((com.fennenex.lib_ganghood.databinding.LayoutCommonPersonInformationBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommitButtonLayout(com.fennenex.lib_ganghood.databinding.LayoutCommonCommitButtonBinding CommitButtonLayout, int fieldId) {
        // Only a BR._all change marks the include dirty. Any other field id returns false and
        // requests nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecycleAndTipsLayout(com.fennenex.lib_ganghood.databinding.LayoutCommonRecycleAndTipsBinding RecycleAndTipsLayout, int fieldId) {
        // Follows the same rule as the commit button handler but sets 0x2. For example, flags of
        // 0x0 become 0x2 and hasPendingBindings turns true.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePersonInformationLayout(com.fennenex.lib_ganghood.databinding.LayoutCommonPersonInformationBinding PersonInformationLayout, int fieldId) {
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
            // The bits are cleared under the lock before the includes run, so a bit set while they
            // execute is kept for the next pass instead of being wiped.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each include's pending bindings. This layout has nothing else to
        // bind.
        executeBindingsOn(personInformationLayout);
        executeBindingsOn(recycleAndTipsLayout);
        executeBindingsOn(commitButtonLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): commitButtonLayout
        flag 1 (0x2L): recycleAndTipsLayout
        flag 2 (0x4L): personInformationLayout
        flag 3 (0x8L): null
    flag mapping end*/
}
