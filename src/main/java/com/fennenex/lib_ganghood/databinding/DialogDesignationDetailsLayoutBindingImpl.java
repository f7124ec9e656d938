/*
 * Fills the designation details dialog from a DesignationModel. Its content object supplies the
 * name, title description and reward description, and its isShow flag picks the label of
 * toggleText. Setting the model marks bit 0x1 and requests a rebind, and invalidateAll marks 0x2.
 * executeBindings clears the flags under the lock and, if either bit is set, recomputes and
 * applies all four texts together. No field of the model is observed, so changes made inside a
 * model that is already set appear only after setDesignation or invalidateAll is called again.
 */
package com.fennenex.lib_ganghood.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fennenex.lib_ganghood.BR;
import com.fennenex.lib_ganghood.R;
import com.fennenex.lib_ganghood.model.TitleDetailData;
import com.fennenex.lib_ganghood.ui.dialog.model.DesignationModel;

public class DialogDesignationDetailsLayoutBindingImpl extends DialogDesignationDetailsLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views found by id only take the last three slots of the 8-entry bindings array and
        // receive no data here.
        sViewsWithIds.put(R.id.designation_explain, 5);
        sViewsWithIds.put(R.id.designation_familiar, 6);
        sViewsWithIds.put(R.id.cancel_tv, 7);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final AppCompatTextView mboundView3;

    /**
     * Starts with every bit set, so the binding is pending before the constructor's invalidateAll
     * narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public DialogDesignationDetailsLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogDesignationDetailsLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, because nothing is observed; this matches onFieldChange always returning
        // false.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[4]
            );
        // Clears the lookup tags of the four data-bound views after mapping; the views found by id
        // keep theirs.
        this.nameText.setTag(null);
        this.titleText.setTag(null);
        this.toggleText.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Any other id is ignored and reported as false; a value of another type throws
        // ClassCastException from the cast.
        if (BR.designation == variableId) {
            setDesignation((DesignationModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDesignation(@Nullable DesignationModel Designation) {
        // Storing the model first means the pending rebind reads it; several calls before that
        // rebind merge into one pass, since each only ORs in the same bit.
        this.designation = Designation;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.designation);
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
            // Reading and clearing together under the lock keeps a concurrent setDesignation from
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DesignationModel Designation = designation;
        boolean DesignationGetIsShow = false;
        CharSequence TitleDetailDataGetRewardDes = null;
        String TitleDetailDataGetTileDes = null;
        String TitleDetailDataGetName = null;
        String toggleTextString = null;

        // 0x3 covers both a new model and a full refresh, so every text is recomputed in either
        // case.
        if ((dirtyFlags & 0x3L) != 0) {
            TitleDetailData DesignationGetMedal = null;
            // With a null model both getContent and isShow are skipped, leaving the content null
            // and the flag false.
            if (Designation != null) {
                DesignationGetMedal = Designation.getContent();
                DesignationGetIsShow = Designation.isShow();
            }

            if(DesignationGetIsShow) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }

            // A model with null content leaves all three texts null, so those views are cleared
            // instead of keeping old text.
            if (DesignationGetMedal != null) {
                TitleDetailDataGetRewardDes = DesignationGetMedal.getRewardDes();
                TitleDetailDataGetTileDes = DesignationGetMedal.getTile_des();
                TitleDetailDataGetName = DesignationGetMedal.getName();
            }

            // read Designation.isShow() ? @string/unshow : @string/show
            toggleTextString = DesignationGetIsShow ? toggleText.getResources().getString(R.string.unshow) : toggleText.getResources().getString(R.string.show);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Null values are applied too; for example, a model whose isShow() is true and whose
            // content is null shows empty name, title and reward texts with the unshow label.
            TextViewBindingAdapter.setText(this.nameText, TitleDetailDataGetName);
            TextViewBindingAdapter.setText(this.titleText, TitleDetailDataGetTileDes);
            TextViewBindingAdapter.setText(this.toggleText, toggleTextString);
            TextViewBindingAdapter.setText(this.mboundView3, TitleDetailDataGetRewardDes);
        }
    }
}
