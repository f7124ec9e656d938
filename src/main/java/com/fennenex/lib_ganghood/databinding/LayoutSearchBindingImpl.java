/*
 * Concrete search-layout binding. It finds two views by binding tag and eight by id, and passes
 * all ten to the parent in constructor order. The layout has no variables or observed fields.
 * Because of this, rebinding only clears the single dirty flag, and views are never updated from
 * data.
 */
package com.fennenex.lib_ganghood.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennenex.lib_ganghood.R;

public class LayoutSearchBindingImpl extends LayoutSearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each id-only view is mapped to a slot from 2 to 9. Slots 0 and 1 are filled by the
        // tagged root and card, so all ten slots are accounted for. An id added to the layout
        // needs a new slot here and a larger count below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_view_anim, 2);
        sViewsWithIds.put(R.id.search_linear_layout, 3);
        sViewsWithIds.put(R.id.search_image_view_navigation, 4);
        sViewsWithIds.put(R.id.search_search_edit_text, 5);
        sViewsWithIds.put(R.id.search_image_view_mic, 6);
        sViewsWithIds.put(R.id.search_image_view_clear, 7);
        sViewsWithIds.put(R.id.search_view_divider, 8);
        sViewsWithIds.put(R.id.search_recycler_view, 9);
    }

    private long mDirtyFlags = -1L;

    public LayoutSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The count 10 is the highest slot index, 9, plus one.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 10, sIncludes, sViewsWithIds));
    }

    private LayoutSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Casts follow slot numbers, not field order. For example, clearButton is slot 7 and
        // searchRootView is slot 0.
        super(bindingComponent, roots[0], 0
                , (android.widget.ImageButton) bindings[7]
                , (android.widget.ImageButton) bindings[6]
                , (android.widget.ImageButton) bindings[4]
                , (android.widget.LinearLayout) bindings[3]
                , (com.google.android.material.card.MaterialCardView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (com.fennenex.lib_ganghood.widget.search.SearchEditText) bindings[5]
                , (android.view.View) bindings[2]
                , (android.view.View) bindings[8]
                , (android.view.View) bindings[0]
        );
        // Only the two tagged views have their marker tags cleared. Views found by id keep
        // whatever tag they carry.
        this.searchCardView.setTag(null);
        this.searchRootView.setTag(null);
        setRootTag(roots);
        // Sets the flag to 0x1 and schedules the first rebind.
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
        synchronized(this) {
            // There is nothing to draw, so a rebind just marks the binding clean.
            mDirtyFlags = 0;
        }
    }
}
