/*
 * Concrete binding for the selected combo list item, which has no variables and no expressions.
 * The constructor looks up the root and the title view, hands the title to the parent class and
 * calls invalidateAll. Each later executeBindings only clears the dirty flag, so
 * hasPendingBindings turns false after the first pass and the title keeps whatever the layout or
 * callers put in it.
 */
package com.fennenex.lib_ganghood.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennenex.lib_ganghood.R;

public class ItemSetUpComboSelectledListLayoutBindingImpl extends ItemSetUpComboSelectledListLayoutBinding  {

    // IncludedLayouts
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    // Views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;


    // StaticBlock
    static {
        includedLayouts = null;
        // The title has an id but no binding expression, so this map gives it slot 1 in the array
        // that mapBindings fills, after the root in slot 0.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.title, 1);
    }

    // Constructors
    public ItemSetUpComboSelectledListLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at 0 and the title from viewIdMap at 1, matching the casts in the
        // private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2,
                includedLayouts, viewIdMap));
    }

    private ItemSetUpComboSelectledListLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the root's tag is cleared, because the title is found by id and carries no binding
        // tag.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[1]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this binding uses, and it only marks a pending pass.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, the pass only clears the flag.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
