/*
 * Concrete binding for activity_task_info. It locates its views through a static table mapping
 * view ids to indices and hands them to the abstract parent. It declares no variables and binds no
 * expressions, so the dirty-flag cycle only records that a rebind was requested: invalidateAll
 * sets a bit, requestRebind schedules the pass, and executeBindings clears the bit.
 */
package com.fennenex.lib_ganghood.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennenex.lib_ganghood.R;
import com.fennenex.lib_ganghood.widget.map.JhMapViewModify;
import com.fennenex.lib_ganghood.widget.titlebar.TitleBarView;
import com.fennenex.lib_ganghood.widget.zoom.ZoomLayout;

public class ActivityTaskInfoBindingImpl extends ActivityTaskInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    
    static {
        sIncludes = null;
        
        // Maps each view id to its slot in the bindings array; slot 0 is the root, so the six-slot
        // array passed to mapBindings holds the root plus these five views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_title_task, 1);
        sViewsWithIds.put(R.id.view_sect_map_title, 2);
        sViewsWithIds.put(R.id.zoomLayout, 3);
        sViewsWithIds.put(R.id.orgMapView, 4);
        sViewsWithIds.put(R.id.view_task_list, 5);
    }

    public ActivityTaskInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityTaskInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the id table, not the field names: slot 4 (orgMapView) becomes mapView,
        // slot 1 (view_title_task) becomes titleBar, and slot 5 (view_task_list) becomes taskList.
        // The local field count is 0 because nothing is observed.
        super(bindingComponent, root, 0
            , (JhMapViewModify) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (AppCompatTextView) bindings[2]
            , (RecyclerView) bindings[5]
            , (TitleBarView) bindings[1]
            , (ZoomLayout) bindings[3]
            );
        // Clears the tag the inflated root carried, then setRootTag stores this binding on the
        // root so a later lookup from that view finds this instance.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0x1, so hasPendingBindings reports true until the first executeBindings.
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
        // Returns true for any id and stores nothing.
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
            // Only zeroes the flags; there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
}
