/*
 * Fills an equipment list row from a Backpack: the upgraded name in the quality color, a level
 * line, and a confirm button whose background depends on whether the item is equipment.
 * setBackpack sets bit 0x1 and invalidateAll sets bit 0x2 of mDirtyFlags, and each then requests a
 * rebind. executeBindings drains both bits under the lock; when either is set, it reads four
 * Backpack values once and applies them to three views plus the info text color. The quality view
 * and state image are exposed but never written here.
 */
package com.fennenex.lib_ganghood.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennenex.lib_ganghood.BR;
import com.fennenex.lib_ganghood.R;
import com.fennenex.lib_ganghood.ui.dialog.dialogActivity.backpack.BackpackDialog;

public class ItemEquipmentListLayoutBindingImpl extends ItemEquipmentListLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Found by id at slots 4 and 5; slots 0 to 3 are found through their binding tags.
        sViewsWithIds.put(R.id.mGHQualityView, 4);
        sViewsWithIds.put(R.id.state_image, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;

    public ItemEquipmentListLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, three tagged views and the two ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemEquipmentListLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot layout: slot 2 is the confirm button and slot 1 the info text,
        // even though the parent constructor takes the button first.
        super(bindingComponent, root, 0
            , (com.fennenex.lib_ganghood.widget.GHQualityView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        // Only the views located by binding tag are cleared here; the quality view and state image
        // are not touched.
        this.confirmButton.setTag(null);
        this.infoText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones starting value with the single invalidate bit, which the
                // 0x3 mask in executeBindings picks up.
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
        // BR.item carries the backpack; any other id returns false and changes nothing.
        if (BR.item == variableId) {
            setBackpack((BackpackDialog.Backpack) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBackpack(@Nullable BackpackDialog.Backpack Backpack) {
        this.mBackpack = Backpack;
        synchronized(this) {
            // ORed in so that a pending invalidate bit is kept.
            mDirtyFlags |= 0x1L;
        }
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
            // Copied and cleared under the lock, so a setBackpack call that arrives during binding
            // marks the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int backpackQualityColor = 0;
        com.fennenex.lib_ganghood.ui.dialog.dialogActivity.backpack.BackpackDialog.Backpack backpack = mBackpack;
        boolean backpackIsEquipment = false;
        java.lang.String backpackNameWithUpgrade = null;
        android.graphics.drawable.Drawable confirmButtonAndroidDrawableBntBgUnselectConfirmConfirmButtonAndroidDrawableBntBgSelectConfirm = null;
        java.lang.String backpackLevelText = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null backpack leaves isEquipment false, both strings null and the color 0; the
                // button then gets the select background, and the info text color 0 is fully
                // transparent.
                if (backpack != null) {
                    // read backpack.isEquipment
                    backpackIsEquipment = backpack.isEquipment();
                    // read backpack.qualityColor
                    backpackQualityColor = backpack.getQualityColor();
                    // read backpack.nameWithUpgrade
                    backpackNameWithUpgrade = backpack.getNameWithUpgrade();
                    // read backpack.levelText
                    backpackLevelText = backpack.getLevelText();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(backpackIsEquipment) {
                        dirtyFlags |= 0x8L;
                    }
                else {
                        dirtyFlags |= 0x4L;
                    }
            }

                // read backpack.isEquipment ? @drawable/bnt_bg_unselect_confirm : @drawable/bnt_bg_select_confirm
                confirmButtonAndroidDrawableBntBgUnselectConfirmConfirmButtonAndroidDrawableBntBgSelectConfirm = ((backpackIsEquipment) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(confirmButton.getContext(), R.drawable.bnt_bg_unselect_confirm)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(confirmButton.getContext(), R.drawable.bnt_bg_select_confirm)));
        }
        // Example: an equipment item gets bnt_bg_unselect_confirm and any other item gets
        // bnt_bg_select_confirm, both loaded through AppCompatResources with the button's context
        // before this block writes them.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, backpackLevelText);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.confirmButton, confirmButtonAndroidDrawableBntBgUnselectConfirmConfirmButtonAndroidDrawableBntBgSelectConfirm);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoText, backpackNameWithUpgrade);
            // qualityColor goes to setTextColor as a color value, not a resource id, so the
            // Backpack must return a resolved ARGB int.
            this.infoText.setTextColor(backpackQualityColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
