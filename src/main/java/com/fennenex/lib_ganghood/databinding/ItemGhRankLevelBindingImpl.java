/*
 * Locates the item_gh_rank_level views and hands them to the base class, binding no data of its
 * own. The root ConstraintLayout takes slot 0 and the seven child views, found by id, take slots 1
 * to 7 of an eight-slot array. The dirty flag only marks that the first pass is pending, and
 * executeBindings just clears it.
 */
package com.fennenex.lib_ganghood.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennenex.lib_ganghood.R;

public class ItemGhRankLevelBindingImpl extends ItemGhRankLevelBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to a fixed slot: ranking 1, head container 2, head image 3, head level 4,
        // title and blood view 5, nickname 6, content 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_ranking, 1);
        sViewsWithIds.put(R.id.view_container_head, 2);
        sViewsWithIds.put(R.id.view_head, 3);
        sViewsWithIds.put(R.id.view_head_level, 4);
        sViewsWithIds.put(R.id.view_title_and_blood, 5);
        sViewsWithIds.put(R.id.view_nickname, 6);
        sViewsWithIds.put(R.id.view_content, 7);
    }

    public ItemGhRankLevelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0 plus the seven id-mapped children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemGhRankLevelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the base constructor's parameter order, so slot 7 becomes contentText and
        // slot 1 becomes rankText, even though they are listed out of numeric order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.fennenex.lib_ganghood.widget.LifeTagView) bindings[5]
            );
        // Only the root was found by tag, so only its tag is cleared.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x1 keeps hasPendingBindings true until the pass runs.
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
            // No variables exist, so nothing is stored and true is returned for any id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so clearing the flags completes the pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
