/*
 * Fills the item handling dialog from one BackpackDialog.Backpack. setBackpack or setVariable
 * stores it and sets dirty bit 0x1, invalidateAll sets 0x2, and both lead to executeBindings on a
 * later pass. When either bit is set, that pass reads the backpack and its item data, checking
 * each for null, and sets the texts, a text color and the description container's visibility. The
 * backgrounds of the ten tag views and the inner LinearLayout do not depend on the backpack and
 * are applied only on a full invalidation.
 */
package com.fennenex.lib_ganghood.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennenex.lib_ganghood.BR;
import com.fennenex.lib_ganghood.R;

public class DialogItemHandlingLayoutBindingImpl extends DialogItemHandlingLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // A null id table means each of the 17 slots is reached through binding tags, none by view
        // id alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public DialogItemHandlingLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 17 slots are the root, the inner LinearLayout, descriptionContainer, four text views
        // and ten tag views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private DialogItemHandlingLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers do not follow field order, e.g. tagFirst is slot 7 but tagSecond is slot 16
        // and tagNinth is slot 8; keep these casts in step with the layout's binding tags.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.descriptionContainer.setTag(null);
        this.tagFirst.setTag(null);
        this.tagSecond.setTag(null);
        this.tagThird.setTag(null);
        this.tagFourth.setTag(null);
        this.tagFifth.setTag(null);
        this.tagSixth.setTag(null);
        this.tagSeventh.setTag(null);
        this.tagEighth.setTag(null);
        this.tagNinth.setTag(null);
        this.tagTenth.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.nameView.setTag(null);
        this.descriptionView.setTag(null);
        this.levelView.setTag(null);
        this.countView.setTag(null);
        // Storing the binding on the root lets it be found from the view; invalidateAll then
        // schedules the first pass with bit 0x2.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces both the backpack-driven views and the fixed tag and container
                // backgrounds to be redone.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending while any bit is set; the field starts as all ones, so a fresh binding reports
        // pending before its first pass.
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
        // Unknown ids return false so callers can tell the variable is not in this layout.
        if (BR.backpack == variableId) {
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
            // Bit 0x1 redoes only the backpack-driven views; the tag backgrounds stay as they are.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.backpack);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes inside a Backpack object are not seen until
        // setBackpack or invalidateAll runs again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock lets a setBackpack made during this pass
        // set a new bit and get its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fennenex.lib_ganghood.ui.dialog.dialogActivity.backpack.BackpackDialog.Backpack backpack = mBackpack;
        com.calnevio.jh.Hall.itemdata backpackItemData = null;
        java.lang.String backpackItemDataItemDes = null;
        int backpackShowTypeEquals5ViewVISIBILITYGONE = 0;
        java.lang.StringBuilder backpackBuildAttributeDetail = null;
        java.lang.String backpackItemDataName = null;
        java.lang.StringBuilder backpackBuildCombatStats = null;
        int backpackQualityColor = 0;
        int backpackItemDataShowType = 0;
        boolean backpackShowTypeEquals5 = false;
        int itemContainerBuilderBgColor16rotBuilderRadiusLeftBottom20rBuilderRadiusRightBottom20 = 0;
        int descriptionContainerItemSelectColor10ItemUnSelectColor00 = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null backpack every value keeps its default: null texts, color 0 and show
                // type 0.
                if (backpack != null) {
                    // read backpack.QualityColor
                    backpackQualityColor = backpack.getQualityColor();
                    // read backpack.ItemData
                    backpackItemData = backpack.getItemData();
                    // read backpack.buildAttributeDetail()
                    backpackBuildAttributeDetail = backpack.buildAttributeDetail();
                    // read backpack.buildCombatStats()
                    backpackBuildCombatStats = backpack.buildCombatStats();
                }


                // Item data is read only when present, so a backpack without item data still shows
                // its quality color and built texts while the name and description become null.
                if (backpackItemData != null) {
                    // read backpack.ItemData.Name
                    backpackItemDataName = backpackItemData.getName();
                    // read backpack.ItemData.ItemDes
                    backpackItemDataItemDes = backpackItemData.getItemDes();
                    // read backpack.ItemData.ShowType
                    backpackItemDataShowType = backpackItemData.getShowType();
                }


                // read backpack.ItemData.ShowType.equals(5)
                backpackShowTypeEquals5 = ((backpackItemDataShowType) == (5));
            if((dirtyFlags & 0x3L) != 0) {
                if(backpackShowTypeEquals5) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read backpack.ItemData.ShowType.equals(5) ? View.VISIBLE : View.GONE
                backpackShowTypeEquals5ViewVISIBILITYGONE = ((backpackShowTypeEquals5) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
            // These hold color resource ids, not resolved colors, and are set only on a full
            // invalidation.
            if((dirtyFlags & 0x2L) != 0) {

                    descriptionContainerItemSelectColor10ItemUnSelectColor00 = R.color.color_F5F6F7;
                    itemContainerBuilderBgColor16rotBuilderRadiusLeftBottom20rBuilderRadiusRightBottom20 = R.color.white;
            }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: show type 5 makes descriptionContainer VISIBLE; 3, or a missing backpack or
            // item data (type 0), makes it GONE, so it takes no layout space.
            this.descriptionContainer.setVisibility(backpackShowTypeEquals5ViewVISIBILITYGONE);
            // The field names do not match the data: nameView gets buildAttributeDetail(),
            // levelView gets the item name and countView gets buildCombatStats().
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, backpackBuildAttributeDetail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, backpackItemDataItemDes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.levelView, backpackItemDataName);
            // QualityColor is applied as a color int, not a resource id; with no backpack it is 0,
            // which is fully transparent.
            this.levelView.setTextColor(backpackQualityColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countView, backpackBuildCombatStats);
        }
        // Runs on the first pass after construction and after invalidateAll; the ten tags share
        // one color_F5F6F7 background and the inner LinearLayout gets white, each with the fixed
        // numeric arguments passed unchanged to the adapter.
        if ((dirtyFlags & 0x2L) != 0) {

            com.fennenex.lib_ganghood.bindingExtendsTools.ExtendsViewBindingAdapter.applyBackground(this.tagFirst, descriptionContainerItemSelectColor10ItemUnSelectColor00, 0, 0.0f, 25.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0, false, 0.0f, 0.0f, false, 0, 0, null, 0, 0);
            com.fennenex.lib_ganghood.bindingExtendsTools.ExtendsViewBindingAdapter.applyBackground(this.tagSecond, descriptionContainerItemSelectColor10ItemUnSelectColor00, 0, 0.0f, 25.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0, false, 0.0f, 0.0f, false, 0, 0, null, 0, 0);
            com.fennenex.lib_ganghood.bindingExtendsTools.ExtendsViewBindingAdapter.applyBackground(this.tagThird, descriptionContainerItemSelectColor10ItemUnSelectColor00, 0, 0.0f, 25.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0, false, 0.0f, 0.0f, false, 0, 0, null, 0, 0);
            com.fennenex.lib_ganghood.bindingExtendsTools.ExtendsViewBindingAdapter.applyBackground(this.tagFourth, descriptionContainerItemSelectColor10ItemUnSelectColor00, 0, 0.0f, 25.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0, false, 0.0f, 0.0f, false, 0, 0, null, 0, 0);
            com.fennenex.lib_ganghood.bindingExtendsTools.ExtendsViewBindingAdapter.applyBackground(this.tagFifth, descriptionContainerItemSelectColor10ItemUnSelectColor00, 0, 0.0f, 25.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0, false, 0.0f, 0.0f, false, 0, 0, null, 0, 0);
            com.fennenex.lib_ganghood.bindingExtendsTools.ExtendsViewBindingAdapter.applyBackground(this.tagSixth, descriptionContainerItemSelectColor10ItemUnSelectColor00, 0, 0.0f, 25.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0, false, 0.0f, 0.0f, false, 0, 0, null, 0, 0);
            com.fennenex.lib_ganghood.bindingExtendsTools.ExtendsViewBindingAdapter.applyBackground(this.tagSeventh, descriptionContainerItemSelectColor10ItemUnSelectColor00, 0, 0.0f, 25.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0, false, 0.0f, 0.0f, false, 0, 0, null, 0, 0);
            com.fennenex.lib_ganghood.bindingExtendsTools.ExtendsViewBindingAdapter.applyBackground(this.tagEighth, descriptionContainerItemSelectColor10ItemUnSelectColor00, 0, 0.0f, 25.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0, false, 0.0f, 0.0f, false, 0, 0, null, 0, 0);
            com.fennenex.lib_ganghood.bindingExtendsTools.ExtendsViewBindingAdapter.applyBackground(this.tagNinth, descriptionContainerItemSelectColor10ItemUnSelectColor00, 0, 0.0f, 25.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0, false, 0.0f, 0.0f, false, 0, 0, null, 0, 0);
            com.fennenex.lib_ganghood.bindingExtendsTools.ExtendsViewBindingAdapter.applyBackground(this.tagTenth, descriptionContainerItemSelectColor10ItemUnSelectColor00, 0, 0.0f, 25.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0, false, 0.0f, 0.0f, false, 0, 0, null, 0, 0);
            com.fennenex.lib_ganghood.bindingExtendsTools.ExtendsViewBindingAdapter.applyBackground(this.mboundView1, itemContainerBuilderBgColor16rotBuilderRadiusLeftBottom20rBuilderRadiusRightBottom20, 0, 0.0f, 0.0f, 20.0f, 20.0f, 0.0f, 0.0f, 0, false, 0.0f, 0.0f, false, 0, 0, null, 0, 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
