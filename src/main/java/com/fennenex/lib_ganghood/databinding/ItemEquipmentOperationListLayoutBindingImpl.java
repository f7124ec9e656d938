/*
 * Fills the equipment list row from a Backpack item: the title text comes from
 * getNameWithUpgrade(), coloured by getQualityColor(), and the subtitle text comes from
 * getLevelText(). The quality view, equipment text view and check box are only located by id, and
 * this class writes nothing into them. setBackpack or setVariable sets bit 0x1 and invalidateAll
 * sets 0x2. executeBindings consumes either bit under the object lock before writing the two text
 * views.
 */
package com.fennenex.lib_ganghood.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennenex.lib_ganghood.BR;
import com.fennenex.lib_ganghood.R;

public class ItemEquipmentOperationListLayoutBindingImpl extends ItemEquipmentOperationListLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id rather than by binding tag go to these array slots: check box 3,
        // quality view 4, equipment text 5; tagged views take slots 0 to 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_checkbox, 3);
        sViewsWithIds.put(R.id.mGHQualityView, 4);
        sViewsWithIds.put(R.id.tv_equip, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemEquipmentOperationListLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 6 covers the root in slot 0, the two tagged text views in slots 1 and 2,
        // and the three id slots above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemEquipmentOperationListLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots must follow the base constructor's parameter order: quality view, title, equipment
        // text, subtitle, check box.
        super(bindingComponent, root, 0
            , (com.fennenex.lib_ganghood.widget.GHQualityView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and the two bound text views were found by tag, so only they have a tag to
        // clear.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x2 so the next executeBindings rewrites both text
                // views even if no item was ever set.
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
        // Only the item id is handled; other ids return false and leave the row unchanged.
        if (BR.item == variableId) {
            setBackpack((com.fennenex.lib_ganghood.ui.dialog.dialogActivity.backpack.BackpackDialog.Backpack) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBackpack(@Nullable com.fennenex.lib_ganghood.ui.dialog.dialogActivity.backpack.BackpackDialog.Backpack Backpack) {
        this.mBackpack = Backpack;
        synchronized(this) {
            // ORed so a pending invalidateAll bit survives until the next bind pass.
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
        // Starts at 0, so a null item gives title colour 0, which as an ARGB value is fully
        // transparent.
        int backpackQualityColor = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are read and cleared together under the lock; an item set during this pass
            // raises its bit again and triggers another rebind.
            mDirtyFlags = 0;
        }
        java.lang.String backpackNameWithUpgrade = null;
        com.fennenex.lib_ganghood.ui.dialog.dialogActivity.backpack.BackpackDialog.Backpack backpack = this.mBackpack;
        java.lang.String backpackLevelText = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item both texts stay null, and TextView shows null text as empty.
                if (backpack != null) {
                    // read backpack.getNameWithUpgrade()
                    backpackNameWithUpgrade = backpack.getNameWithUpgrade();
                    // read backpack.getLevelText()
                    backpackLevelText = backpack.getLevelText();
                    // read backpack.getQualityColor()
                    backpackQualityColor = backpack.getQualityColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, backpackNameWithUpgrade);
            // The value is applied as a packed colour int, not resolved as a resource id.
            this.titleText.setTextColor(backpackQualityColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, backpackLevelText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): backpack
        flag 1 (0x2L): null
    flag mapping end*/
}
