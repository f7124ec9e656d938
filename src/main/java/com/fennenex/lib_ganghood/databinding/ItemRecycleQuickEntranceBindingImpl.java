/*
 * Binds the quick-entrance list item layout. The public constructor finds the item's views and
 * passes three of them to the parent binding, clears the lookup tags and marks the binding dirty
 * so that a first pass is scheduled. That pass, executeBindings, gives the layout in slot 1 a
 * background through applyBackground, using a color resource id and fixed arguments. There are no
 * variables or observed fields, so invalidateAll is the method that sets the dirty bit again.
 */
package com.fennenex.lib_ganghood.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennenex.lib_ganghood.R;

public class ItemRecycleQuickEntranceBindingImpl extends ItemRecycleQuickEntranceBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        viewIdMap.put(R.id.view_move_chart, 2);
        viewIdMap.put(R.id.view_names_of_things, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout4;
    // bits of bindings that still have to be executed
    private long mDirtyFlags = -1L;

    public ItemRecycleQuickEntranceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array: slots 0 and 1 come from tagged views, and slots 2
        // and 3 come from viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIdMap));
    }
    private ItemRecycleQuickEntranceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clears the tag that mapBindings used to find this view, so it is not left on the view.
        this.rootLayout.setTag(null);
        this.rootLayout4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout4.setTag(null);
        // Stores this binding on the root view so that a later bind on the same view can find it.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so nothing is stored and true is returned for any id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears in one locked step, so an invalidation that arrives while the
            // bindings run sets a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewCustomRadiusRadius = 0;
        int viewCustomRadiusRadius_LT = 0;
        int viewViewProgressHorizontalForegroundColor = 0;
        // Bit 0x1 is the bit invalidateAll sets, so this runs on the first pass and after each
        // full invalidation.
        if ((dirtyFlags & 0x1L) != 0) {
            // the adapter takes the color resource id itself
            viewCustomRadiusRadius = R.color.color_ADB2BA_12;

            com.fennenex.lib_ganghood.bindingExtendsTools.ExtendsViewBindingAdapter.applyBackground(this.rootLayout, viewCustomRadiusRadius, viewCustomRadiusRadius_LT, 0.0f, 10.0f,
                     0.0f, 0.0f, 0.0f, 0.0f, viewViewProgressHorizontalForegroundColor, false, 0.0f,
                     0.0f, false, 0, 0, null, 0, 0);
        }
    }
}
