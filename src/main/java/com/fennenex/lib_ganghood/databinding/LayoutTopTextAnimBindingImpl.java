/*
 * Concrete binding for the top animation layout. It takes a single root view and maps two slots:
 * slot 0 is the tagged ConstraintLayout root and slot 1 is the image found by id. The layout has
 * no variables, so executeBindings only clears the dirty flag that invalidateAll sets.
 */
package com.fennenex.lib_ganghood.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennenex.lib_ganghood.R;

public class LayoutTopTextAnimBindingImpl extends LayoutTopTextAnimBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // imageContent is found by id in slot 1, and its tag is left as it is.
        sViewsWithIds.put(R.id.image_content, 1);
    }

    /**
     * Kept privately because the abstract parent exposes no field for the root. It is the same
     * view as the binding root.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;

    private long mDirtyFlags = -1L;

    public LayoutTopTextAnimBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses the single-root form of mapBindings with two slots, because this layout has one
        // top-level view rather than an array of roots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private LayoutTopTextAnimBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        );
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's binding marker before setRootTag records this binding on the root.
        this.constraintRoot.setTag(null);
        setRootTag(root);
        // The first rebind has nothing to set and only resets the flag to 0.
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
            mDirtyFlags = 0;
        }
    }
}
