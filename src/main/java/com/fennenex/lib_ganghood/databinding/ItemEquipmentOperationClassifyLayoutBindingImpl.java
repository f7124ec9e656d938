/*
 * Shows one equipment category in a single text view: the bound EquipClassify supplies the text
 * from getName() and, through isSelect(), picks the highlight colour or black. Setting the item
 * through setVariable or setEquipClassify sets a dirty bit and requests a rebind. executeBindings
 * later takes and clears those bits under the object lock, and writes text and colour only when
 * bit 0x1 or 0x2 is set. The constructor calls invalidateAll, so the first pass always writes the
 * view.
 */
package com.fennenex.lib_ganghood.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennenex.lib_ganghood.BR;
import com.fennenex.lib_ganghood.R;

public class ItemEquipmentOperationClassifyLayoutBindingImpl extends ItemEquipmentOperationClassifyLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;

    public ItemEquipmentOperationClassifyLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of size 1 with no included layouts and no id-only views, so
        // slot 0 holds the one tagged text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemEquipmentOperationClassifyLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[0];
        // Clears the tag by which mapBindings found this view.
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Forces the first bind pass; without it the text view would stay unwritten until an item
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them: 0x2 alone passes the 0x3 checks
                // in executeBindings, and it drops the all-ones start value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from invalidateAll or a new item, means executeBindings has not
            // yet consumed it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the item variable is accepted; any other id returns false, and a value of the wrong
        // type makes the cast throw ClassCastException.
        if (BR.item == variableId) {
            setEquipClassify((com.fennenex.lib_ganghood.ui.dialog.dialogActivity.equip.OperationEquipDialog.EquipClassify) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEquipClassify(@Nullable com.fennenex.lib_ganghood.ui.dialog.dialogActivity.equip.OperationEquipDialog.EquipClassify EquipClassify) {
        this.mEquipClassify = EquipClassify;
        synchronized(this) {
            // ORs in 0x1 so a pending invalidateAll bit is kept; the rebind that follows reads the
            // item field assigned above.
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
            // Taking and zeroing the flags in one locked step means a setter that runs during this
            // pass sets its bit again and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String equipClassifyH = null;
        boolean equipClassifyK = false;
        int classifyTextColor = 0;
        com.fennenex.lib_ganghood.ui.dialog.dialogActivity.equip.OperationEquipDialog.EquipClassify equipClassify = this.mEquipClassify;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the text null and the flag false, so the view shows no text,
                // coloured black.
                if (equipClassify != null) {
                    // read equipClassify.getName()
                    equipClassifyH = equipClassify.getName();
                    // read equipClassify.isSelect()
                    equipClassifyK = equipClassify.isSelect();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(equipClassifyK) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read equipClassify.isSelect() ? @color/complete_info_txt_color : @color/black
                classifyTextColor = equipClassifyK ? getColorFromResource(mboundView1, R.color.complete_info_txt_color) : getColorFromResource(mboundView1, R.color.black);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, equipClassifyH);
            this.mboundView1.setTextColor(classifyTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): equipClassify
        flag 1 (0x2L): null
        flag 2 (0x4L): equipClassify.isSelect() ? @color/complete_info_txt_color : @color/black
        flag 3 (0x8L): equipClassify.isSelect() ? @color/complete_info_txt_color : @color/black
    flag mapping end*/
}
