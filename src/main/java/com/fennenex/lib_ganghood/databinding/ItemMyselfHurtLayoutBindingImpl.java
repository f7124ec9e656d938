/*
 * Binds the item_myself_hurt_layout views: it maps five id-tagged child views into slots, hands
 * them to the parent binding, and tracks a single dirty flag. The layout declares no variables and
 * no observable fields. A rebind therefore only clears that flag, and setVariable accepts any id
 * without storing anything.
 */
package com.fennenex.lib_ganghood.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennenex.lib_ganghood.R;

public class ItemMyselfHurtLayoutBindingImpl extends ItemMyselfHurtLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills, with slot 0 kept for
        // the root. For example, R.id.content_tv lands in slot 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.headView, 1);
        sViewsWithIds.put(R.id.mLifeTagView, 2);
        sViewsWithIds.put(R.id.mStateView, 3);
        sViewsWithIds.put(R.id.time_tv, 4);
        sViewsWithIds.put(R.id.content_tv, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemMyselfHurtLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 6 covers the root in slot 0 plus the highest child slot, 5. There are
        // no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemMyselfHurtLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields are passed. The view arguments do not follow slot order:
        // the first one is slot 5 (content_tv), then slots 1 to 4.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.fennenex.lib_ganghood.widget.MsgHeaderView) bindings[1]
            , (com.fennenex.lib_ganghood.widget.LifeTagView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on it, so a later lookup
        // from the root view finds this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // mDirtyFlags already holds -1 from its initializer, which runs after super() returns.
        // invalidateAll replaces it with 1 and schedules a rebind.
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
            // Any nonzero value, including the initial -1, counts as pending until executeBindings
            // runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a rebind only resets the flag to clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
