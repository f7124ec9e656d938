/*
 * Concrete binding for the choose-chat-room item, which renders one Data row. setData stores the
 * model, sets bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2. executeBindings then
 * copies and clears the flags under the lock. If either bit was set, it reads the title, image
 * path and selected state, and pushes the image, background, text and text color to the views. The
 * Data object is not observed, so a change inside it shows only after setData or invalidateAll is
 * called again.
 */
package com.fennenex.lib_ganghood.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.fennenex.lib_ganghood.BR;
import com.fennenex.lib_ganghood.R;
import com.fennenex.lib_ganghood.bindingExtendsTools.BindingExtendsKt;
import com.fennenex.lib_ganghood.model.Data;

import java.io.File;

public class ItemRecycleChooseChatRoomBindingImpl extends ItemRecycleChooseChatRoomBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No includes and no id-only views; all four slots come from the layout's own bound views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    /**
     * All bits set at start, so a first pass is pending. 0x1 means the data variable changed and
     * 0x2 means full invalidation.
     */
    private long mDirtyFlags = -1L;


    public ItemRecycleChooseChatRoomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 for the root ConstraintLayout, 1 for the LinearLayout whose background
        // changes, 2 for the image and 3 for the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemRecycleChooseChatRoomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because the binding observes nothing inside Data and onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[2]
                , (AppCompatTextView) bindings[3]
                );
        this.imageView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 and requests a rebind, so the first frame shows the default state even
        // before setData.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Works on a local copy of the flags taken and cleared under the lock, so a setData during
        // execution stays pending for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Data data = this.data;
        boolean dataSelected = false;
        String dataTitle = null;
        File dataAbsolutePath = null;
        int titleViewTextColor = 0;
        Drawable mboundView1Background = null;

        // Either bit, 0x1 from setData or 0x2 from invalidateAll, forces a full recompute of all
        // four view values.
        if ((dirtyFlags & 0x3L) != 0) {

                // With null data the defaults stay: null title, null path and selected false. The
                // row then shows the unselected black text and plain background. Example: data
                // with selected true yields white text and the checked background drawable.
                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.absolutePath
                    dataAbsolutePath = data.getAbsolutePath();
                    // read data.selected
                    dataSelected = data.getSelected();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataSelected) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }

                // read data.selected ? @color/white : @color/black
                titleViewTextColor = (dataSelected ? getColorFromResource(titleView, R.color.white) : getColorFromResource(titleView, R.color.black));
                // read data.selected ? @drawable/shape_item_bg_choose_room_checked : @drawable/shape_item_bg_choose_room
                mboundView1Background = (dataSelected ? AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.shape_item_bg_choose_room_checked) : AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.shape_item_bg_choose_room));
        }

        // Applies all four values together under the same mask, so the views never mix old and new
        // row state.
        if ((dirtyFlags & 0x3L) != 0) {
            // Passes the possibly-null file with the remaining options left null or 0, so the
            // image handling and any null-path behavior rest in loadImage.
            BindingExtendsKt.loadImage(this.imageView, dataAbsolutePath, null, null, null, null, 0, 0);
            ViewBindingAdapter.setBackground(this.mboundView1, mboundView1Background);
            TextViewBindingAdapter.setText(this.titleView, dataTitle);
            this.titleView.setTextColor(titleViewTextColor);
        }
    }

    @Override
    public void setData(@Nullable Data Data) {
        // Stored before the flag is set, so a pass triggered by the flag always sees the new
        // value.
        this.data = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that the data property changed, then schedules the
        // rebind.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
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
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending 0x1 bit, since 0x2 already covers a full recompute.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.data is recognised; for any other id the value is ignored and false is returned.
        if (BR.data == variableId) {
            setData((Data) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can trigger a rebind.
        return false;
    }
}
