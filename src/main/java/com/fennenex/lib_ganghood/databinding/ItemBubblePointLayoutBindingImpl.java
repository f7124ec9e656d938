/*
 * Fills one bubble point item from a BubblePointModel: pointText gets the model's name, and both
 * pointText and a second text view get a color chosen by the model's selected state. setPointModel
 * and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings takes and clears
 * those bits under the lock, reads the model once and writes the views. The second text view only
 * has its color set here, never its text.
 */
package com.fennenex.lib_ganghood.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennenex.lib_ganghood.BR;
import com.fennenex.lib_ganghood.R;

public class ItemBubblePointLayoutBindingImpl extends ItemBubblePointLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are id-mapped, so all three slots (root, pointText and the second text view)
        // are found through the layout's binding markers.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemBubblePointLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemBubblePointLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Clears the marker tags used to locate each of the three views.
        this.pointText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The 0x2 bit alone passes every 0x3 check, so the next pass rebinds all views.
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
        // Only BR.item is accepted; other ids return false and change nothing.
        if (BR.item == variableId) {
            setPointModel((com.fennenex.lib_ganghood.ui.dialog.model.BubblePointModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPointModel(@Nullable com.fennenex.lib_ganghood.ui.dialog.model.BubblePointModel PointModel) {
        this.pointModel = PointModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so only setPointModel or invalidateAll start a pass.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing together keeps any bits set by a setter running mid-pass for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int pointModelSelectedMboundView2ColorBlackColorB9B9B9 = 0;
        boolean pointModelSelected = false;
        java.lang.String pointModelText = null;
        int pointModelSelectedPointTextColorBlackColorB9B9B9 = 0;
        com.fennenex.lib_ganghood.ui.dialog.model.BubblePointModel pointModel = this.pointModel;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null model leaves the name null and selected false, so both views get
                // color_B9B9B9.
                if (pointModel != null) {
                    // read pointModel.getName()
                    pointModelText = pointModel.getName();
                    // read pointModel.isSelect()
                    pointModelSelected = pointModel.isSelect();
                }
            // This pair (0x4/0x8) and the next (0x10/0x20) record the same selected test, one pair
            // for each view's color expression.
            if((dirtyFlags & 0x3L) != 0) {
                if(pointModelSelected) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(pointModelSelected) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read pointModel.isSelect() ? @color/black : @color/color_B9B9B9
                pointModelSelectedMboundView2ColorBlackColorB9B9B9 = pointModelSelected ? getColorFromResource(mboundView2, R.color.black) : getColorFromResource(mboundView2, R.color.color_B9B9B9);
                // read pointModel.isSelect() ? @color/black : @color/color_B9B9B9
                pointModelSelectedPointTextColorBlackColorB9B9B9 = pointModelSelected ? getColorFromResource(pointText, R.color.black) : getColorFromResource(pointText, R.color.color_B9B9B9);
        }
        // Each color is resolved from its resource through its own view's context: selected true
        // gives black to both views, and false gives color_B9B9B9 to both. The text and both
        // colors are written in one step, so they always come from the same read of the model.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pointText, pointModelText);
            this.pointText.setTextColor(pointModelSelectedPointTextColorBlackColorB9B9B9);
            this.mboundView2.setTextColor(pointModelSelectedMboundView2ColorBlackColorB9B9B9);
        }
    }
}
