/*
 * Concrete binding for the system message row, whose FrameLayout root holds one content text view.
 * The static block maps the content_tv id to slot 1, mapBindings fills a two-slot array with the
 * root at 0, and the constructor hands the text view to the parent and calls invalidateAll. With
 * no variables or expressions, executeBindings only clears the dirty flag, and callers set the
 * text through contentText.
 */
package com.fennenex.lib_ganghood.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennenex.lib_ganghood.R;

public class ItemSystemMessageLayoutBindingImpl extends ItemSystemMessageLayoutBinding  {

    // IncludedLayouts
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    // Views
    @NonNull
    private final FrameLayout rootLayout;

    private long dirtyFlags = -1L;


    // StaticBlock
    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Slot 1 must match the index the private constructor casts to AppCompatTextView.
        viewIdMap.put(R.id.content_tv, 1);
    }

    // Constructors
    public ItemSystemMessageLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2,
                includedLayouts, viewIdMap));
    }

    private ItemSystemMessageLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[1]);
        this.rootLayout = (FrameLayout) bindings[0];
        // The root carries the binding tag, so its tag is cleared; the content view is found by id
        // and has none to clear.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True only between invalidateAll and the next executeBindings, since nothing else
            // sets a flag.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // The 0 passed to the super constructor registers no observable fields, so no change can
        // arrive here.
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
