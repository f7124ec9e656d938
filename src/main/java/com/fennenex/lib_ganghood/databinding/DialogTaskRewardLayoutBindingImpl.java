/*
 * Concrete binding behind DialogTaskRewardLayoutBinding, with no variables. One pass of
 * mapBindings gives nine slots: the root FrameLayout (0), a ConstraintLayout (1), firstText (3)
 * and secondText (2) found by tag, and the five id-mapped views in slots 4 to 8. The lone bit of
 * mDirtyFlags, read and written under the object's monitor, links invalidateAll to
 * executeBindings. executeBindings then sets fixed backgrounds on the ConstraintLayout and the two
 * tag-found text views.
 */
package com.fennenex.lib_ganghood.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennenex.lib_ganghood.R;

public class DialogTaskRewardLayoutBindingImpl extends DialogTaskRewardLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The five ids map to slots 4 to 8, in the order title, title content, target, reward,
        // description.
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

    public DialogTaskRewardLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 9 covers slots 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogTaskRewardLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The positional mapping is 3, 2, 8, 7, 6, 4, 5 into firstText, secondText, taskDescText,
        // taskRewardText, taskTargetText, taskTitleText and taskTitleContentText.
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
        // The lookup tag is removed only from views that were located by tag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        // Records this binding on the root view.
        setRootTag(root);
        // Narrows the all-ones initial mask to bit 0 and requests the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The shared lock keeps this write from interleaving with executeBindings' read-and-clear.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any flag bit remains set.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is accepted and reported as set, and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: there are no observable fields (count 0).
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing together means any invalidate that arrives afterwards triggers a
        // fresh pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int colorStringColorF5F6F7 = 0;
        int colorWhite = 0;
        // Without bit 0 the colours stay 0, but then the apply block is skipped too.
        if ((dirtyFlags & 0x1L) != 0) {
            colorStringColorF5F6F7 = R.color.color_F5F6F7;
            colorWhite = R.color.white;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            // The ConstraintLayout gets the white resource id with 20.0f in the sixth and seventh
            // arguments. Both text views get the color_F5F6F7 id with 25.0f in the fifth.
            com.fennenex.lib_ganghood.bindingExtendsTools.ExtendsViewBindingAdapter.applyBackground(this.mboundView1, colorWhite, 0, 0.0f, 0.0f, 20.0f, 20.0f, 0.0f, 0.0f, 0, false, 0.0f, 0.0f, false, 0, 0, null, 0, 0);
            com.fennenex.lib_ganghood.bindingExtendsTools.ExtendsViewBindingAdapter.applyBackground(this.firstText, colorStringColorF5F6F7, 0, 0.0f, 25.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0, false, 0.0f, 0.0f, false, 0, 0, null, 0, 0);
            com.fennenex.lib_ganghood.bindingExtendsTools.ExtendsViewBindingAdapter.applyBackground(this.secondText, colorStringColorF5F6F7, 0, 0.0f, 25.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0, false, 0.0f, 0.0f, false, 0, 0, null, 0, 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
