/*
 * Keeps one text label in step with a bound Data object: the label's text comes from the object's
 * title, and its background comes from the object's background color. setData stores the object,
 * marks it dirty and asks for a rebind. executeBindings later reads the flags under the lock,
 * clears them and pushes the values to the view. With no Data set, the label gets null text and
 * color 0.
 */
package com.fennenex.lib_ganghood.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fennenex.lib_ganghood.BR;
import com.fennenex.lib_ganghood.bindingExtendsTools.ExtendsViewBindingAdapter;
import com.fennenex.lib_ganghood.model.Data;

public class SelectBirthItemLayoutBindingImpl extends SelectBirthItemLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bit 0x1 means the data changed and bit 0x2 means everything must be redrawn. Every
     * lock-guarded read and write of this field goes through synchronized(this), so setters on
     * other threads don't lose bits.
     */
    private long mDirtyFlags = -1L;

    public SelectBirthItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private SelectBirthItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[0]
            );
        this.labelText.setTag(null);
        setRootTag(root);
        // The first bind must push values even if setData is never called, so the constructor
        // forces a full invalidation.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough here, because 0x2 already makes
                // executeBindings refresh every view.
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
        // An unknown id leaves the binding untouched and returns false, so the caller can tell
        // that the layout has no such variable.
        if (BR.data == variableId) {
            setData((Data) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable Data Data) {
        this.data = Data;
        // The view is not updated here; the dirty bit makes the next executeBindings pass read the
        // new object's title and color.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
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
            // The flags are copied and zeroed in one locked step, so a setter that runs during
            // this pass marks its own change for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String dataTitle = null;
        Data data = this.data;
        int dataBackgroundColor = 0;

        // The mask 0x3 covers both a data change and a full invalidation, so either one refreshes
        // the text and the background.
        if ((dirtyFlags & 0x3L) != 0) {
                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.backgroundColor
                    dataBackgroundColor = data.getBackgroundColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.labelText, dataTitle);
            // The color read from the data goes in as the second argument; the remaining arguments
            // are fixed for this label.
            ExtendsViewBindingAdapter.applyBackground(this.labelText, dataBackgroundColor, 0, 0.0f, 10.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0, false, 0.0f, 0.0f, false, 0, 0, null, 0, 0);
        }
    }
}
