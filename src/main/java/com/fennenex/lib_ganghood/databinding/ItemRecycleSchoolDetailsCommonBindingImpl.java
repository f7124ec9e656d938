/*
 * Binds the school details item layout. The constructor resolves four views, two by tag and two by
 * id through viewIdMap, hands three to the parent and keeps the outer layout itself. It then
 * clears the lookup tags and marks the binding dirty. The first executeBindings pass applies a
 * background to the inner chart layout with a color resource id and fixed arguments. No variables
 * or fields are observed, so nothing but invalidateAll marks the binding dirty again.
 */
package com.fennenex.lib_ganghood.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennenex.lib_ganghood.R;

public class ItemRecycleSchoolDetailsCommonBindingImpl extends ItemRecycleSchoolDetailsCommonBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        // view_move_chart goes to slot 2, the chart image, and view_names_of_things goes to slot
        // 3, the names text; slots 0 and 1 are found by tag.
        viewIdMap.put(R.id.view_move_chart, 2);
        viewIdMap.put(R.id.view_names_of_things, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // bits of bindings that still have to be executed
    private long mDirtyFlags = -1L;

    public ItemRecycleSchoolDetailsCommonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root, inner layout, image and text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIdMap));
    }
    private ItemRecycleSchoolDetailsCommonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Removes the lookup tag from the inner layout once it has been resolved.
        this.chartLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Attaches this binding to the root so that a later bind on the same view reuses it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with bit 0x1 rather than OR-ing it in, since the one bit
                // covers every binding this class applies.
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
        // Nothing is bound by variable here; any id is accepted without storing it.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were registered, so no field change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and reset together under the lock, so an invalidation during the pass is kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewCustomRadiusRadius = 0;
        int viewCustomRadiusRadius_LT = 0;
        int viewViewProgressHorizontalForegroundColor = 0;
        if ((dirtyFlags & 0x1L) != 0) {
            // the adapter takes the color resource id itself
            viewCustomRadiusRadius = R.color.color_ADB2BA_12;

            // The background goes on the inner chart layout from slot 1, not on the outer root.
            com.fennenex.lib_ganghood.bindingExtendsTools.ExtendsViewBindingAdapter.applyBackground(this.chartLayout, viewCustomRadiusRadius, viewCustomRadiusRadius_LT, 0.0f, 10.0f,
                     0.0f, 0.0f, 0.0f, 0.0f, viewViewProgressHorizontalForegroundColor, false, 0.0f,
                     0.0f, false, 0, 0, null, 0, 0);
        }
    }
}
