/*
 * Wires the buy-item layout's views into the binding and applies one fixed background to the image
 * view. The constructor maps five view slots, hands them to the parent and calls invalidateAll.
 * That call sets the single dirty bit and schedules a rebind, and executeBindings later consumes
 * the bit. setVariable stores nothing and onFieldChange always returns false, so the views change
 * only on a pass started by invalidateAll.
 */
package com.fennenex.lib_ganghood.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennenex.lib_ganghood.R;

public class ItemBuyThingsLayoutBindingImpl extends ItemBuyThingsLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expression are found by id, and each value is that view's slot in
        // the bindings array; slot 0 (the root) and slot 1 (the image view) are instead found
        // through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_tv_name, 2);
        sViewsWithIds.put(R.id.view_tv_cost, 3);
        sViewsWithIds.put(R.id.view_tv_submit, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemBuyThingsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, the image view and the three ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemBuyThingsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the id table, not the parameter order: slot 3 holds the cost text
        // and slot 2 the name text.
        super(bindingComponent, root, 0
            , (com.fennenex.lib_ganghood.widget.SquareImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tags that mapBindings used to locate these two views.
        this.mboundView0.setTag(null);
        this.imageView.setTag(null);
        // Records this binding on the root so a later lookup of that view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the field instead of ORing into it, so the all-ones starting value is
                // replaced by the one bit that executeBindings tests.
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
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so an invalidateAll that arrives during
        // binding leaves its bit set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            int roundBackgroundColor = 0;
            // The radius 10 and the color resource are the only non-default values passed to the
            // adapter; every other argument is zero, false or null.
            float imageViewBindingAdapterRadius = 10f;

        if ((dirtyFlags & 0x1L) != 0) {

                // color resource id, resolved by the adapter
                roundBackgroundColor = com.fennenex.lib_ganghood.R.color.color_ADB2BA_12;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            com.fennenex.lib_ganghood.bindingExtendsTools.ExtendsViewBindingAdapter.applyBackground(this.imageView, roundBackgroundColor, 0, 0f, imageViewBindingAdapterRadius, 0f, 0f, 0f, 0f, 0, false, 0f, 0f, false, 0, 0, null, 0, 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
