/*
 * Fills in the tools row binding. mapBindings returns three bound views, the root LinearLayout at
 * 0 and two text views at 1 and 2, and all three are held privately. Setting a model through
 * setStateModel or setVariable with BR.item sets flag 0x1L and requests a rebind. executeBindings
 * then reads the flags under synchronized(this), clears them, and writes the model's value into
 * the first text view and its name into the second.
 */
package com.fennenex.lib_ganghood.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fennenex.lib_ganghood.BR;
import com.fennenex.lib_ganghood.ui.dialog.model.UserInfoStateModel;

public class ItemMyInfoToolsListLayoutBindingImpl extends ItemMyInfoToolsListLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Left null because the views here are reached by binding index, not by id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final AppCompatTextView mboundView1;
    @NonNull
    private final AppCompatTextView mboundView2;

    public ItemMyInfoToolsListLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root and the two text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemMyInfoToolsListLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Queues the first binding pass, so the texts are filled once a model is set or the pass
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L marks a full invalidation. It overwrites any pending 0x1L, but both bits
                // fall inside the 0x3L mask.
                mDirtyFlags = 0x2L;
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
        // Only BR.item is accepted, and other ids return false. A value of the wrong type fails
        // with ClassCastException.
        if (BR.item == variableId) {
            setStateModel((UserInfoStateModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStateModel(@Nullable UserInfoStateModel Model) {
        // The model is stored before the flag is set, so the scheduled pass sees it.
        this.stateModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies BR.item callbacks on this binding before scheduling executeBindings.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags atomically. A setStateModel that runs after this line
            // sets 0x1L again and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserInfoStateModel Model = stateModel;
        String ModelTitle = null;
        String ModelValue = null;

        // Example: with the flags at 0x2 after invalidateAll, 0x2 & 0x3 = 2, which is nonzero, so
        // the model is read. With the flags at 0, both view writes are skipped.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves both strings null, so both text views are set to null.
                if (Model != null) {
                    // read Model.getName()
                    ModelTitle = Model.getName();
                    // read Model.getValue()
                    ModelValue = Model.getValue();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText leaves a view untouched if its text is unchanged.
            TextViewBindingAdapter.setText(this.mboundView1, ModelValue);
            TextViewBindingAdapter.setText(this.mboundView2, ModelTitle);
        }
    }
    // dirty flags: 0x1L the state model changed, 0x2L everything was invalidated
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
