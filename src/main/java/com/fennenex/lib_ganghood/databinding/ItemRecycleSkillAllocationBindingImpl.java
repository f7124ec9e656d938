/*
 * Binds the skill allocation item layout. The constructor resolves five views, the root and the
 * image by tag and three by id through viewIdMap, and passes four of them to the parent in the
 * parent's parameter order. It then clears the lookup tags and marks the binding dirty. The first
 * executeBindings pass applies a background to the image with a color resource id and fixed
 * arguments. No variables or fields are observed, so invalidateAll is what marks the binding dirty
 * again.
 */
package com.fennenex.lib_ganghood.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennenex.lib_ganghood.R;

public class ItemRecycleSkillAllocationBindingImpl extends ItemRecycleSkillAllocationBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        // Name, cost and check box go to slots 2, 3 and 4; slot 0 is the root and slot 1 the
        // image, both found by tag.
        viewIdMap.put(R.id.view_tv_name, 2);
        viewIdMap.put(R.id.view_tv_cost, 3);
        viewIdMap.put(R.id.view_checkbox, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // bits of bindings that still have to be executed
    private long mDirtyFlags = -1L;

    public ItemRecycleSkillAllocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root, image, name, cost and check box.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIdMap));
    }
    private ItemRecycleSkillAllocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 goes to checkBox, 1 to image, 3 to costText and 2 to nameText.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[4]
            , (com.fennenex.lib_ganghood.widget.SquareImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The image was found by tag, so its tag is cleared here; the id-mapped views keep theirs.
        this.image.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with the one bit used by executeBindings.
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
        // No variables exist here, so every id is accepted and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a field change never needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Read and cleared together under the lock, so an invalidation during the pass lands
            // in the next one.
            mDirtyFlags = 0;
        }
        int viewCustomRadiusRadius = 0;
        int viewCustomRadiusRadius_LT = 0;
        int viewViewProgressHorizontalForegroundColor = 0;
        // Set by invalidateAll and by the initial all-bits value, so this runs on the first pass.
        if ((dirtyFlags & 0x1L) != 0) {
            // the adapter takes the color resource id itself
            viewCustomRadiusRadius = R.color.color_ADB2BA_12;

            // The background is applied to the image view, not to the root layout.
            com.fennenex.lib_ganghood.bindingExtendsTools.ExtendsViewBindingAdapter.applyBackground(this.image, viewCustomRadiusRadius, viewCustomRadiusRadius_LT, 0.0f, 10.0f,
                     0.0f, 0.0f, 0.0f, 0.0f, viewViewProgressHorizontalForegroundColor, false, 0.0f,
                     0.0f, false, 0, 0, null, 0, 0);
        }
    }
}
