/*
 * Binds the golden ball dialog layout. The static table maps four view ids to binding slots, the
 * public constructor walks the inflated tree once to fill those slots, and the private constructor
 * hands the views to the base class. The layout has no variables, so a binding pass only clears
 * the dirty flags. The initial all-ones flag value and invalidateAll keep hasPendingBindings true
 * until that pass has run.
 */
package com.fennenex.lib_ganghood.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennenex.lib_ganghood.R;

public class DialogGoldenBallLayoutBindingImpl extends DialogGoldenBallLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers start at 1 because slot 0 is the root ConstraintLayout; the size 5 passed
        // to mapBindings is the root plus these four.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dgb_title, 1);
        sViewsWithIds.put(R.id.dgb_content, 2);
        sViewsWithIds.put(R.id.dgb_bnt_1, 3);
        sViewsWithIds.put(R.id.dgb_bnt_2, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogGoldenBallLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogGoldenBallLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts pick views by the slots set in the static block, e.g. slot 3 is the view with
        // id dgb_bnt_1, so the table and these indexes must change together.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Storing the binding on the root lets it be found from the view later; invalidateAll then
        // schedules the first pass.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
