/*
 * Fills one battle list row from a FightListInfoModel: the grade text, its sex-dependent
 * background drawable and the name text. setFightInfo and invalidateAll set bits in mDirtyFlags
 * and request a rebind. executeBindings then takes and clears those bits under the lock and writes
 * the three bound properties. Only the grade view and nameText are filled here. The other seven
 * exposed views, among them the button, head image, serial and state texts, are left for calling
 * code to fill.
 */
package com.fennenex.lib_ganghood.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennenex.lib_ganghood.BR;
import com.fennenex.lib_ganghood.R;

public class ItemBattleLayoutBindingImpl extends ItemBattleLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The seven views with ids but no binding expressions go to slots 3 to 9. Slots 0 to 2 are
        // the root, the grade text and the name text, which the layout marks for binding.
        sViewsWithIds.put(R.id.serial_number_tv, 3);
        sViewsWithIds.put(R.id.mGhTextView, 4);
        sViewsWithIds.put(R.id.head_image, 5);
        sViewsWithIds.put(R.id.mGHStateView, 6);
        sViewsWithIds.put(R.id.mLifeTagView, 7);
        sViewsWithIds.put(R.id.button_tv, 8);
        sViewsWithIds.put(R.id.state_tv, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemBattleLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots, covering indexes 0 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemBattleLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.fennenex.lib_ganghood.widget.GHStateView) bindings[6]
            , (com.fennenex.lib_ganghood.widget.GHTextView) bindings[4]
            , (com.fennenex.lib_ganghood.widget.LifeTagView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.nameText.setTag(null);
        // Registers this binding on the root view, so DataBindingUtil.getBinding on that view
        // returns this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets to the full-invalidation bit alone. Since 0x2 passes every 0x3 check, the
                // whole row is rebound.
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
        // BR.item is the only accepted variable; other ids return false and change nothing.
        if (BR.item == variableId) {
            setFightInfo((com.fennenex.lib_ganghood.ui.dialog.model.FightListInfoModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFightInfo(@Nullable com.fennenex.lib_ganghood.ui.dialog.model.FightListInfoModel FightInfo) {
        this.fightInfo = FightInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (field count 0), so only setFightInfo or invalidateAll
        // can mark the row dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock keeps any bits set by a concurrent setFightInfo for the
            // following pass.
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable fightInfoEntityDataSexInt1DrawableBgGradeManDrawableBgGradeWoman = null;
        com.calnevio.jh.Hall.EntityDataModel fightInfoEntityData = null;
        java.lang.String fightInfoGradeText = null;
        boolean fightInfoEntityDataSexInt1 = false;
        java.lang.String fightInfoName = null;
        com.fennenex.lib_ganghood.ui.dialog.model.FightListInfoModel fightInfo = this.fightInfo;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null model leaves the grade text, entity data and name all null.
                if (fightInfo != null) {
                    // read fightInfo.getLevelText()
                    fightInfoGradeText = fightInfo.getLevelText();
                    // read fightInfo.getValue()
                    fightInfoEntityData = fightInfo.getValue();
                    // read fightInfo.getDisplayName()
                    fightInfoName = fightInfo.getDisplayName();
                }

                // read fightInfo.getValue().getSex() == 1
                fightInfoEntityDataSexInt1 = ((fightInfoEntityData != null) ? (fightInfoEntityData.getSex()) : (0)) == 1;
            // Null entity data counts as sex 0, which is not 1, so the row gets the bg_grade_woman
            // background. Only a sex of exactly 1 selects bg_grade_man.
            if((dirtyFlags & 0x3L) != 0) {
                if(fightInfoEntityDataSexInt1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read fightInfo.getValue().getSex() == 1 ? @drawable/bg_grade_man : @drawable/bg_grade_woman
                fightInfoEntityDataSexInt1DrawableBgGradeManDrawableBgGradeWoman = ((fightInfoEntityDataSexInt1) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView1.getContext(), R.drawable.bg_grade_man)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView1.getContext(), R.drawable.bg_grade_woman)));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The background is set before the text, and its drawable is looked up through
            // AppCompatResources with mboundView1's context on every pass.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, fightInfoEntityDataSexInt1DrawableBgGradeManDrawableBgGradeWoman);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, fightInfoGradeText);
            // nameText receives getDisplayName, so a null model gives null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, fightInfoName);
        }
    }
}
