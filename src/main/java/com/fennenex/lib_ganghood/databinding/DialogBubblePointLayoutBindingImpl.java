/*
 * Binds the bubble-point dialog layout by finding twelve view slots, passing all of them to the
 * superclass fields and giving the tv text view a fixed blue background. The root ConstraintLayout
 * (slot 0) and tv (slot 1) are found by binding tags; the other ten slots are found by id. The
 * constructor ends with invalidateAll, which sets the single dirty bit and schedules
 * executeBindings. executeBindings clears the flags under the instance lock and applies the
 * background if bit 0x1 was set. The binding has no variables or observed fields, so only
 * invalidateAll marks it dirty again.
 */
package com.fennenex.lib_ganghood.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennenex.lib_ganghood.R;

public class DialogBubblePointLayoutBindingImpl extends DialogBubblePointLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 2 through 11.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.dbp_close, 2);
        sViewsWithIds.put(R.id.dialog_title_tv, 3);
        sViewsWithIds.put(R.id.dbp_image, 4);
        sViewsWithIds.put(R.id.time_tv, 5);
        sViewsWithIds.put(R.id.ll_1, 6);
        sViewsWithIds.put(R.id.tv_total_exp, 7);
        sViewsWithIds.put(R.id.tv_total_sliver, 8);
        sViewsWithIds.put(R.id.bubble_point_list, 9);
        sViewsWithIds.put(R.id.addition_tv, 10);
        sViewsWithIds.put(R.id.addition_list, 11);
    }

    public DialogBubblePointLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogBubblePointLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameters: slot 11 (addition_list) goes first,
        // tag-located slot 1 becomes tv, and slot 0, the root, becomes topLayout.
        super(bindingComponent, root, 0
            , (com.fennenex.lib_ganghood.widget.NoScrollRecycleView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (com.fennenex.lib_ganghood.widget.NoScrollRecycleView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        this.tv.setTag(null);
        this.topLayout.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there is nothing to observe and no change is ever
        // reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means an invalidateAll that races this
            // pass is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            int blueColorRes = 0;


        if ((dirtyFlags & 0x1L) != 0) {

                // read @color/color_007EFF
                blueColorRes = R.color.color_007EFF;

        }
        if ((dirtyFlags & 0x1L) != 0) {

            // Passes the resource id R.color.color_007EFF. The 4.f in the fifth argument is the
            // only other nonzero number.
            com.fennenex.lib_ganghood.bindingExtendsTools.ExtendsViewBindingAdapter.applyBackground(this.tv, blueColorRes, 0, 0.0f, 4.f, 0.0f, 0.0f, 0.0f, 0.0f, 0, false, 0.0f, 0.0f, false, 0, 0, null, 0, 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
