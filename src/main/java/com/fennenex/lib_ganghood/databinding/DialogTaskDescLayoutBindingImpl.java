/*
 * Concrete binding for DialogTaskDescLayoutBinding with no variables. mapBindings fills nine
 * slots: 0 is the root FrameLayout, 1 a ConstraintLayout, 2 and 3 tag-found text views, and 4 to 8
 * id-found text views. These become firstText (3), secondText (2), taskTitleText (4),
 * taskTitleContentText (5), taskTargetText (6), taskRewardText (7) and taskDescText (8).
 * mDirtyFlags, under the object's lock, is the only state. invalidateAll sets bit 0 and
 * executeBindings consumes it to paint fixed backgrounds.
 */
package com.fennenex.lib_ganghood.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennenex.lib_ganghood.R;

public class DialogTaskDescLayoutBindingImpl extends DialogTaskDescLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the five views carrying these ids are found through this map; slots 0 to 3 are
        // found by tag.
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

    public DialogTaskDescLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine is one more than the highest slot index used, 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogTaskDescLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the base constructor exactly. For example, slot 8
        // (tv_task_desc) lands in taskDescText only because it is the third view argument.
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
        // Tags are cleared only on the tag-found slots 0 to 3, after each view is captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        // Attaches this binding to the root so it can be retrieved from that view.
        setRootTag(root);
        // Replaces the all-ones initial mask with bit 0 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The monitor keeps the mask consistent with executeBindings' read-and-clear.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a bind is still owed. Before the first executeBindings the mask is
        // non-zero, so this returns true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and true is returned for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the mask together means a concurrent invalidateAll is kept for the
        // next pass, not erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int colorStringColorF5F6F7 = 0;
        int colorWhite = 0;
        // Both tests check only bit 0. The colours are read only when the backgrounds will
        // actually be applied.
        if ((dirtyFlags & 0x1L) != 0) {
            colorStringColorF5F6F7 = R.color.color_F5F6F7;
            colorWhite = R.color.white;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            // Each call gets a colour resource id and fixed literals, so repeating it gives the
            // same result. firstText and secondText receive identical arguments.
            com.fennenex.lib_ganghood.bindingExtendsTools.ExtendsViewBindingAdapter.applyBackground(this.mboundView1, colorWhite, 0, 0.0f, 0.0f, 20.0f, 20.0f, 0.0f, 0.0f, 0, false, 0.0f, 0.0f, false, 0, 0, null, 0, 0);
            com.fennenex.lib_ganghood.bindingExtendsTools.ExtendsViewBindingAdapter.applyBackground(this.firstText, colorStringColorF5F6F7, 0, 0.0f, 25.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0, false, 0.0f, 0.0f, false, 0, 0, null, 0, 0);
            com.fennenex.lib_ganghood.bindingExtendsTools.ExtendsViewBindingAdapter.applyBackground(this.secondText, colorStringColorF5F6F7, 0, 0.0f, 25.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0, false, 0.0f, 0.0f, false, 0, 0, null, 0, 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
