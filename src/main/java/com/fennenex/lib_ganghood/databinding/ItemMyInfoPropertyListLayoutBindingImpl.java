/*
 * Fills in the property row binding. mapBindings gathers three bound views without an id table:
 * the root LinearLayout at 0 and two text views at 1 and 2, which become valueTv and titleTv. A
 * model arrives through setPropertyModel or setVariable with BR.item. Either path sets flag 0x1L
 * and requests a rebind. executeBindings later copies the model's name and value into the views,
 * reading and clearing the flags under synchronized(this) so a change made mid-pass triggers
 * another pass.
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
import com.fennenex.lib_ganghood.ui.dialog.model.UserInfoPropertyModel;

public class ItemMyInfoPropertyListLayoutBindingImpl extends ItemMyInfoPropertyListLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Left null because every view this class holds is a bound view, reached by its index in
        // the bindings array.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ItemMyInfoPropertyListLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, valueTv at 1 and titleTv at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemMyInfoPropertyListLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags on the bound views that mapBindings used to find them.
        this.titleTv.setTag(null);
        this.valueTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x2L and replaces any pending 0x1L. The 0x3L mask in executeBindings covers
                // both bits, so either one causes a full refresh.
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
        // Only BR.item is accepted. Any other id returns false and changes nothing. A value that
        // is not a UserInfoPropertyModel fails with ClassCastException.
        if (BR.item == variableId) {
            setPropertyModel((UserInfoPropertyModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPropertyModel(@Nullable UserInfoPropertyModel Model) {
        // The field is written before the flag is set, so the pass triggered below reads the new
        // model.
        this.propertyModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies callbacks registered for BR.item on this binding. requestRebind then schedules
        // executeBindings.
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
            // Copies and clears the flags in one locked step. A setter that runs after this sets
            // its bit again and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserInfoPropertyModel Model = propertyModel;
        String ModelTitle = null;
        String ModelValue = null;

        // Example: after only setPropertyModel, the flags are 0x1 and 0x1 & 0x3 = 1, so both views
        // refresh. With flags 0, nothing runs.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model both strings stay null, and both text views are set to null.
                if (Model != null) {
                    // read Model.getName()
                    ModelTitle = Model.getName();
                    // read Model.getValue()
                    ModelValue = Model.getValue();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The value goes to valueTv and the name goes to titleTv.
            // TextViewBindingAdapter.setText skips a view whose text is unchanged.
            TextViewBindingAdapter.setText(this.valueTv, ModelValue);
            TextViewBindingAdapter.setText(this.titleTv, ModelTitle);
        }
    }
    // dirty flags: 0x1L the property model changed, 0x2L everything was invalidated
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
