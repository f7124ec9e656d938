/*
 * Drives the tab-style access dialog from one Boolean. setSelected or setVariable stores it and
 * sets dirty bit 0x1, invalidateAll sets bit 0x2, and each asks for a rebind that later runs
 * executeBindings. That pass swaps the backgrounds and text colors of leftTab and rightTab
 * whenever either bit is set, and styles the container's outline only on a full invalidation.
 * Views without bindings are found by id through the static table, and the bound ones by their
 * binding tags.
 */
package com.fennenex.lib_ganghood.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennenex.lib_ganghood.BR;
import com.fennenex.lib_ganghood.R;

public class DialogItemAccessLayoutBindingImpl extends DialogItemAccessLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 to 3 hold the root FrameLayout, container, leftTab and rightTab, reached through
        // binding tags; these id entries add slots 4 to 6, giving the 7 slots mapped below.
        sViewsWithIds.put(R.id.close_image, 4);
        sViewsWithIds.put(R.id.content_tv, 5);
        sViewsWithIds.put(R.id.list_item, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public DialogItemAccessLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogItemAccessLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.leftTab.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rightTab.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks everything stale, including the container outline, which only a
                // full invalidation redraws.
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
        // Unknown ids return false so the caller can tell the variable is not part of this layout.
        if (BR.selected == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelected(@Nullable java.lang.Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            // Bit 0x1 covers only the tab styling; a selection change does not redo the container
            // outline.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setSelected arriving during this
        // pass sets a fresh bit and gets its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean selected = mSelected;
        int colorStrokeSelected = 0;
        int tabRightTextColor = 0;
        boolean selectedIsTrue = false;
        android.graphics.drawable.Drawable tabRightTextBgDrawable = null;
        android.graphics.drawable.Drawable tabLeftTextBgDrawable = null;
        int tabLeftTextColor = 0;

        // Either bit recomputes the tab look; safeUnbox maps a null selected to false, so an unset
        // value renders as unselected.
        if ((dirtyFlags & 0x3L) != 0) {



                // read selected
                selectedIsTrue = androidx.databinding.ViewDataBinding.safeUnbox(selected);
            if((dirtyFlags & 0x3L) != 0) {
                if(selectedIsTrue) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }


                // read selected ? @color/color_007BF8 : @color/white
                tabRightTextColor = selectedIsTrue ? androidx.databinding.ViewDataBinding.getColorFromResource(rightTab, R.color.color_007BF8) : androidx.databinding.ViewDataBinding.getColorFromResource(rightTab, R.color.white);
                // read AppCompatResources.getDrawable(leftTab.getContext(), selected ? @drawable/save_tv_bg_select_left : @drawable/save_tv_bg_unselect_left)
                tabLeftTextBgDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(leftTab.getContext(), selectedIsTrue ? R.drawable.save_tv_bg_select_left : R.drawable.save_tv_bg_unselect_left);
                // read AppCompatResources.getDrawable(rightTab.getContext(), selected ? @drawable/save_tv_bg_unselect_rigth : @drawable/save_tv_bg_select_rigth)
                tabRightTextBgDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(rightTab.getContext(), selectedIsTrue ? R.drawable.save_tv_bg_unselect_rigth : R.drawable.save_tv_bg_select_rigth);


                // read selected ? @color/white : @color/color_007BF8
                tabLeftTextColor = selectedIsTrue ? androidx.databinding.ViewDataBinding.getColorFromResource(leftTab, R.color.white) : androidx.databinding.ViewDataBinding.getColorFromResource(leftTab, R.color.color_007BF8);
        }
        // colorStrokeSelected holds a color resource id, not a resolved color, and is filled only
        // on a full invalidation.
        if ((dirtyFlags & 0x2L) != 0) {
            colorStrokeSelected = R.color.color_007BF8;
        }
        // Example: selected true gives leftTab the select-left drawable with white text and
        // rightTab the unselect-right drawable with color_007BF8 text; false or null swaps both,
        // so one tab at a time looks active.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.leftTab, tabLeftTextBgDrawable);
            this.leftTab.setTextColor(tabLeftTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rightTab, tabRightTextBgDrawable);
            this.rightTab.setTextColor(tabRightTextColor);
        }
        // Runs on the first pass after construction and after any invalidateAll; the numeric
        // arguments go unchanged to the adapter.
        if ((dirtyFlags & 0x2L) != 0) {

            com.fennenex.lib_ganghood.bindingExtendsTools.ExtendsViewBindingAdapter.applyBackground(this.container, 0, colorStrokeSelected, 1.0f, 6.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0, false, 0.0f, 0.0f, false, 0, 0, null, 0, 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
