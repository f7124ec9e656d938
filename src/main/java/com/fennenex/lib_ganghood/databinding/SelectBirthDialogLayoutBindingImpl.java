/*
 * Concrete binding for the birth-selection dialog. It maps five slots: the tagged FrameLayout root
 * and ConstraintLayout in slots 0 and 1, and the hint, list and bottom views found by id in slots
 * 2 to 4. This is the only binding here whose executeBindings does view work. On each rebind with
 * bit 0x1 set, it passes the container's background settings to
 * ExtendsViewBindingAdapter.applyBackground.
 */
package com.fennenex.lib_ganghood.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennenex.lib_ganghood.R;

public class SelectBirthDialogLayoutBindingImpl extends SelectBirthDialogLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The id-only views take slots 2 to 4. Slots 0 and 1 go to the two tagged views.
        sViewsWithIds.put(R.id.hint_tv, 2);
        sViewsWithIds.put(R.id.mRecyclerView, 3);
        sViewsWithIds.put(R.id.bottom_tv, 4);
    }

    @NonNull
    private final android.widget.FrameLayout frameLayout;
    /**
     * Kept so that executeBindings can style it. The abstract parent does not expose it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;

    private long mDirtyFlags = -1L;

    public SelectBirthDialogLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 is the highest slot index, 4, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SelectBirthDialogLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is bottomText from slot 4, hintText from slot 2 and recyclerView from slot 3,
        // which matches the parent's parameter order rather than slot order.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.constraintLayout.setTag(null);
        setRootTag(root);
        // invalidateAll sets bit 0x1 so that the first rebind applies the background.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, and the views are then updated outside
        // it. If invalidateAll runs during the update, it sets the flag again and another rebind
        // follows instead of the change being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int constraintLayoutBgColor=0;
        // Bit 0x1 is set only by invalidateAll or by the initial -1. The background is therefore
        // applied on the first rebind and after each invalidateAll, and skipped otherwise.
        if ((dirtyFlags & 0x1L) != 0) {
            // Holds the color resource id R.color.white, not a resolved ARGB value.
            constraintLayoutBgColor = R.color.white;
        }
        // white background with 10dp rounded corners on the content container
        if ((dirtyFlags & 0x1L) != 0) {
            com.fennenex.lib_ganghood.bindingExtendsTools.ExtendsViewBindingAdapter.applyBackground(this.constraintLayout, constraintLayoutBgColor, android.graphics.Color.TRANSPARENT, 0f, 0f, 10f, 10f, 0f, 0f, 0, false, 0f, 0f, false, 0, android.graphics.Color.TRANSPARENT, null, 0, 0);
        }
    }
}
