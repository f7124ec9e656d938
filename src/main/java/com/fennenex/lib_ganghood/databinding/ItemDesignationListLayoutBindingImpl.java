/*
 * Renders one DesignationModel into the designation list item: a name whose color depends on
 * whether the title is owned, an icon that the model's show flag shows or hides, and a detail
 * line. Bit 0x1 of mDirtyFlags means the model was replaced and bit 0x2 means a full invalidate.
 * setDesignation and invalidateAll set these bits and request a rebind, and executeBindings takes
 * and clears them under the lock before it reads the model. Inside executeBindings, higher bits
 * are set only on a local copy, to choose which detail text to fetch.
 */
package com.fennenex.lib_ganghood.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennenex.lib_ganghood.BR;
import com.fennenex.lib_ganghood.R;
import com.fennenex.lib_ganghood.model.TitleDetailData;
import com.fennenex.lib_ganghood.ui.dialog.model.DesignationModel;

public class ItemDesignationListLayoutBindingImpl extends ItemDesignationListLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, each mapped view is located through its binding tag.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;

    public ItemDesignationListLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root, the icon, the name text and the reward text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemDesignationListLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.rewardText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidate, and the 0x3 mask in executeBindings treats it
                // the same as a model change.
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
        // BR.item is the id that carries the designation; any other id returns false and changes
        // nothing.
        if (BR.item == variableId) {
            setDesignation((DesignationModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDesignation(@Nullable DesignationModel Designation) {
        this.mDesignation = Designation;
        synchronized(this) {
            // ORed in so that a pending invalidate bit is kept.
            mDirtyFlags |= 0x1L;
        }
        // Observers of BR.item are told first; the rebind is only scheduled here and runs later.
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
            // Snapshot and clear under the lock, so a setDesignation call that arrives during
            // binding marks the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DesignationModel designation = mDesignation;
        boolean designationIsShow = false;
        CharSequence designationContentRewardDes = null;
        boolean designationIsHaven = false;
        java.lang.String designationContentName = null;
        TitleDetailData designationContent = null;
        CharSequence designationContentTypeCon = null;
        int mboundView2Color = 0;
        int designationIsShowViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null model leaves every value at its default: the icon is GONE, the name uses
                // the gray resource and both texts are null.
                if (designation != null) {
                    // read designation.isShow()
                    designationIsShow = designation.isShow();
                    // read designation.isHaven()
                    designationIsHaven = designation.isHaven();
                    // read designation.content
                    designationContent = designation.getContent();
                }
            // These bits go only into the local copy and steer the reads below: an owned title
            // adds 0x20 to fetch rewardDes, and an unowned one adds 0x10 to fetch typeCon.
            if((dirtyFlags & 0x3L) != 0) {
                if(designationIsShow) {
                        dirtyFlags |= 0x80L;
                    }
                else {
                        dirtyFlags |= 0x40L;
                    }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(designationIsHaven) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                    }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                    }
            }

                designationIsShowViewVISIBLEViewGONE = ((designationIsShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // The color is resolved from a resource through the name view's context: black
                // when owned, color_B9B9B9 when not.
                mboundView2Color = getColorFromResource(mboundView2, designationIsHaven ? R.color.black : R.color.color_B9B9B9);

                if (designationContent != null) {
                    // read designation.content.name
                    designationContentName = designationContent.getName();
                }
        }

        // Example: with isHaven false the copy gains 0x4 and 0x10, so only typeCon is read here;
        // the 0x20 block is skipped, and rewardDes stays null until typeCon replaces it below.
        if ((dirtyFlags & 0x10L) != 0) {

                if (designationContent != null) {
                    // read designation.content.typeCon
                    designationContentTypeCon = designationContent.getTypeCon();
                }
        }
        if ((dirtyFlags & 0x20L) != 0) {

                if (designationContent != null) {
                    // read designation.content.rewardDes
                    designationContentRewardDes = designationContent.getRewardDes();
                }
        }

        // owned titles show the reward description, others the type condition
        if ((dirtyFlags & 0x3L) != 0) {

                if (!designationIsHaven) {
                        designationContentRewardDes = designationContentTypeCon;
                }
        }
        // All four views update together, and only when the model changed or an invalidate is
        // pending.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rewardText, designationContentRewardDes);
            this.mboundView1.setVisibility(designationIsShowViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, designationContentName);
            this.mboundView2.setTextColor(mboundView2Color);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
