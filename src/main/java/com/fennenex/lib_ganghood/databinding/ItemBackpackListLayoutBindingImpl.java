/*
 * Fills one backpack list row from a BackpackDialog.Backpack: the name and description text views,
 * their shared text color, and whether the status image is shown. setBackpack and invalidateAll
 * set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock, reads the model once and writes every bound view. Bits 0x1 (variable changed)
 * and 0x2 (full invalidation) start a pass. Higher bits are set only inside executeBindings, to
 * record which side of each conditional applies so that later steps evaluate only the chosen
 * branch.
 */
package com.fennenex.lib_ganghood.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennenex.lib_ganghood.BR;
import com.fennenex.lib_ganghood.R;

public class ItemBackpackListLayoutBindingImpl extends ItemBackpackListLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no binding expressions, the quality view and the arrow image, go to
        // slots 4 and 5 of the bindings array. Slots 0 to 3 are the root and the three views the
        // layout marks for binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mGHQualityView, 4);
        sViewsWithIds.put(R.id.gc_arr_image, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemBackpackListLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the number of view slots: the root, three bound views and the two id-mapped ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemBackpackListLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.fennenex.lib_ganghood.widget.GHQualityView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding marker tags the layout used so mapBindings could locate these views.
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.nameText.setTag(null);
        this.statusImage.setTag(null);
        setRootTag(root);
        // Schedules the initial pass, so the row is bound even before any backpack is set; the
        // field is still null at this point.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses plain assignment rather than OR, which drops any pending branch bits. The
                // 0x2 bit alone satisfies every 0x3 check in executeBindings.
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
        // BR.item is the only accepted variable id. Any other id leaves the binding unchanged and
        // returns false, so callers can tell the value was ignored.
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
        // The field is stored first. The 0x1 bit then marks the row for the next executeBindings,
        // and notifyPropertyChanged informs listeners registered for BR.item.
        this.backpack = Backpack;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the binding observes no fields (local field count 0), so no
        // observable change can mark it dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a setter that runs during
            // this pass sets fresh bits that survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean backpackIsLifeDie = false;
        int backpackLevelColor = 0;
        com.fennenex.lib_ganghood.ui.dialog.dialogActivity.backpack.BackpackDialog.Backpack backpack = this.backpack;
        int backpackIsLifeDieViewVISIBLEViewGONE = 0;
        com.calnevio.jh.Hall.itemdata backpackItemData = null;
        int backpackItemDataShowType = 0;
        boolean backpackItemDataShowTypeInt2 = false;
        boolean backpackItemDataShowTypeInt3 = false;
        boolean backpackItemDataShowTypeInt2Or3 = false;
        boolean backpackItemDataShowTypeInt5 = false;
        boolean backpackItemDataShowTypeInt2Or3Or5 = false;
        java.lang.String backpackShowTypeDes = null;
        java.lang.String backpackItemDataItemDes = null;
        java.lang.String backpackDescription = null;
        java.lang.String backpackName = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null backpack every read is skipped: the color stays 0, item data and
                // name stay null, and the status image gets GONE.
                if (backpack != null) {
                    // read backpack.isLifeDie()
                    backpackIsLifeDie = backpack.isLifeDie();
                    // read backpack.getQualityColor()
                    backpackLevelColor = backpack.getQualityColor();
                    // read backpack.getItemData()
                    backpackItemData = backpack.getItemData();
                    // read backpack.getNameWithCount()
                    backpackName = backpack.getNameWithCount();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(backpackIsLifeDie) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read backpack.isLifeDie() ? View.VISIBLE : View.GONE
                backpackIsLifeDieViewVISIBLEViewGONE = ((backpackIsLifeDie) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // Null item data leaves the show type at 0, which matches none of 2, 3 or 5. The
                // description therefore takes the getItemDes branch, which with null item data
                // leaves it null.
                if (backpackItemData != null) {
                    // read backpack.getItemData().getShowType()
                    backpackItemDataShowType = backpackItemData.getShowType();
                }
                // read backpack.getItemData().getShowType() == 2
                backpackItemDataShowTypeInt2 = (backpackItemDataShowType) == (2);
            if((dirtyFlags & 0x3L) != 0) {
                if(backpackItemDataShowTypeInt2) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // Bit 0x10 is set only when the show type is not 2, so the == 3 test runs only when it can
        // matter. For example, show type 2 skips this test, and the flag stays false, which the OR
        // below ignores.
        if ((dirtyFlags & 0x10L) != 0) {
                // read backpack.getItemData().getShowType() == 3
                backpackItemDataShowTypeInt3 = (backpackItemDataShowType) == (3);
        }
        if ((dirtyFlags & 0x3L) != 0) {
                backpackItemDataShowTypeInt2Or3 = ((backpackItemDataShowTypeInt2) ? (true) : (backpackItemDataShowTypeInt3));
            if((dirtyFlags & 0x3L) != 0) {
                if(backpackItemDataShowTypeInt2Or3) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // Reached only when neither 2 nor 3 matched. Example: show type 5 gives false, false, then
        // true here, so 0x200 is set and buildAttributeDetail supplies the text. Show type 4
        // instead ends with 0x100, and the text comes from getItemDes.
        if ((dirtyFlags & 0x40L) != 0) {
                // read backpack.getItemData().getShowType() == 5
                backpackItemDataShowTypeInt5 = (backpackItemDataShowType) == (5);
        }
        if ((dirtyFlags & 0x3L) != 0) {
                backpackItemDataShowTypeInt2Or3Or5 = ((backpackItemDataShowTypeInt2Or3) ? (true) : (backpackItemDataShowTypeInt5));
            if((dirtyFlags & 0x3L) != 0) {
                if(backpackItemDataShowTypeInt2Or3Or5) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        // Only the getter for the chosen branch is called: buildAttributeDetail for types 2, 3 and 5,
        // and getItemDes for any other type.
        if ((dirtyFlags & 0x200L) != 0) {
                if (backpack != null) {
                    // read backpack.buildAttributeDetail()
                    backpackShowTypeDes = backpack.buildAttributeDetail().toString();
                }
        }
        if ((dirtyFlags & 0x100L) != 0) {
                if (backpackItemData != null) {
                    // read backpack.getItemData().getItemDes()
                    backpackItemDataItemDes = backpackItemData.getItemDes();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // show types 2, 3 and 5 use the backpack's own description
                backpackDescription = ((backpackItemDataShowTypeInt2Or3Or5) ? (backpackShowTypeDes) : (backpackItemDataItemDes));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, backpackDescription);
            // Description and name share the quality color. With a null backpack that color is 0,
            // which as an ARGB int is fully transparent.
            this.mboundView2.setTextColor(backpackLevelColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, backpackName);
            this.nameText.setTextColor(backpackLevelColor);
            // VISIBLE when isLifeDie is true and GONE otherwise, so a hidden status image takes no
            // layout space.
            this.statusImage.setVisibility(backpackIsLifeDieViewVISIBLEViewGONE);
        }
    }
}
