/*
 * Binds a layout made of a FrameLayout root, a ConstraintLayout and seven text views, and has no
 * variables of its own. The public constructor has mapBindings walk the tree once into a nine-slot
 * array, gives the text views to the base constructor and keeps the two layouts privately. The
 * only state is mDirtyFlags, guarded by the object's monitor. invalidateAll sets bit 0 and
 * requests a rebind, and executeBindings consumes that bit to put fixed backgrounds on the
 * ConstraintLayout and on textFirst and textSecond.
 */
package com.fennenex.lib_ganghood.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennenex.lib_ganghood.R;

public class DialogTaskAcceptLayoutBindingImpl extends DialogTaskAcceptLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to array slots for mapBindings. The five id-bearing text views fill slots 4 to
     * 8, while slots 0 to 3 are located by their binding tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_task_title, 4);
        sViewsWithIds.put(R.id.tv_task_title_content, 5);
        sViewsWithIds.put(R.id.tv_task_target, 6);
        sViewsWithIds.put(R.id.tv_task_reward, 7);
        sViewsWithIds.put(R.id.tv_task_desc, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public DialogTaskAcceptLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 is the root FrameLayout, 1 the ConstraintLayout, 2 and 3 the two tag-found
        // text views, and 4 to 8 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogTaskAcceptLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable local fields. Slot 3 becomes textFirst and slot 2 textSecond, and
        // the rest go in as 8, 7, 6, 4, 5 to match the base constructor's parameter order. All
        // seven share one type, so a reordering here compiles but swaps views.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the lookup tag once the view is held in a field. Only the tag-found slots 0 to 3
        // get this; the id-found ones are left alone.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.textFirst.setTag(null);
        this.textSecond.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // By this point the field initializer has already set every bit, because it runs right
        // after the super call. This call narrows the mask to bit 0 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locks on this so that a flag set here cannot be lost between executeBindings reading the
        // mask and zeroing it.
        synchronized(this) {
                // Bit 0 is the only flag this layout uses. It means the fixed backgrounds must be
                // applied again.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, including the initial all-ones value. False once
        // executeBindings has cleared the mask and until the next invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * There are no variables: nothing is stored, and every id is reported as set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * The local field count passed to super is 0, so no field change can ever request a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. An invalidateAll that arrives during the bind then
        // sets bit 0 again and causes another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int colorStringColorF5F6F7 = 0;
        int colorWhite = 0;
        // The colour locals stay 0 unless bit 0 is set, and the apply block below uses the same
        // test, so a zero resource id never reaches applyBackground.
        if ((dirtyFlags & 0x1L) != 0) {
            colorStringColorF5F6F7 = R.color.color_F5F6F7;
            colorWhite = R.color.white;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            // Passes colour resource ids, not resolved colours. Counting the view as the first
            // argument, the sixth and seventh are 20.0f here, while the two text views get 25.0f
            // in the fifth. All other arguments match.
            com.fennenex.lib_ganghood.bindingExtendsTools.ExtendsViewBindingAdapter.applyBackground(this.mboundView1, colorWhite, 0, 0.0f, 0.0f, 20.0f, 20.0f, 0.0f, 0.0f, 0, false, 0.0f, 0.0f, false, 0, 0, null, 0, 0);
            com.fennenex.lib_ganghood.bindingExtendsTools.ExtendsViewBindingAdapter.applyBackground(this.textFirst, colorStringColorF5F6F7, 0, 0.0f, 25.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0, false, 0.0f, 0.0f, false, 0, 0, null, 0, 0);
            com.fennenex.lib_ganghood.bindingExtendsTools.ExtendsViewBindingAdapter.applyBackground(this.textSecond, colorStringColorF5F6F7, 0, 0.0f, 25.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0, false, 0.0f, 0.0f, false, 0, 0, null, 0, 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
