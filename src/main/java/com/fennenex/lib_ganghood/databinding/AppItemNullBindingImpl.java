/*
 * Concrete binding for app_item_null that keeps the root RelativeLayout privately and stores the
 * three variables routed through setVariable. None of the setters marks a dirty bit or calls
 * requestRebind, and executeBindings evaluates nothing, so setting a variable only changes what
 * the getters return.
 */
package com.fennenex.lib_ganghood.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennenex.lib_ganghood.BR;
import com.fennenex.lib_ganghood.adapter.BaseAdapter;

public class AppItemNullBindingImpl extends AppItemNullBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    
    static {
        sIncludes = null;
        
        sViewsWithIds = null;
    }

    public AppItemNullBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private AppItemNullBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // Slot 0 of the one-slot array is the root; it is kept in a private field because the
        // parent declares no public view field.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the only bit this class sets; the constructor calls invalidateAll, so
                // hasPendingBindings is true until the first executeBindings.
                mDirtyFlags = 0x8L;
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
        // Routes by BR id; for example, setVariable(BR.position, 3) unboxes to setPosition(3). An
        // unknown id returns false and leaves every field unchanged. A null value for BR.position
        // throws NullPointerException on unboxing, and a value for BR.adapter that is not a
        // BaseAdapter throws ClassCastException.
        if (BR.adapter == variableId) {
            setAdapter((BaseAdapter) variable);
        }
        else if (BR.item == variableId) {
            setItem(variable);
        }
        else if (BR.position == variableId) {
            setPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable Object Item) {
        // Stores the value only; no dirty bit is set and no rebind is requested.
        this.mItem = Item;
    }
    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
    }
    @Override
    public void setAdapter(@Nullable BaseAdapter Adapter) {
        this.mAdapter = Adapter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags; the stored variables are not read here.
            mDirtyFlags = 0;
        }
    }
}
