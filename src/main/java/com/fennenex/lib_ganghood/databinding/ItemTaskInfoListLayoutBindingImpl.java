/*
 * Binds one TaskInfoActivity.TaskInfoModel to a task row. setTaskInfoModel or setVariable stores
 * the model and sets bit 0, while invalidateAll, called at the end of the constructor, sets bit 1.
 * Either bit makes executeBindings read the reward, target, state, colour, title flag, title,
 * mission data, background and description from the model and push them into the nine views. The
 * title flag decides which of the status and mission rows is visible, and the mission data
 * supplies the title text. With a null model, every text is cleared, the state colour is 0 and the
 * mission row is shown.
 */
package com.fennenex.lib_ganghood.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.calnevio.jh.Hall;
import com.fennenex.lib_ganghood.BR;
import com.fennenex.lib_ganghood.ui.TaskInfoActivity;

public class ItemTaskInfoListLayoutBindingImpl extends ItemTaskInfoListLayoutBinding  {

    // IncludedLayouts
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = null;

    // bit 0: taskInfoModel changed, bit 1: invalidateAll
    private long dirtyFlags = -1L;



    // Constructors
    public ItemTaskInfoListLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, one per tagged view; the private constructor reads indices 0 to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9,
                includedLayouts, viewIdMap));
    }

    private ItemTaskInfoListLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map by position: 3 mission row, 1 status row, 0 root, 7 name, 6 description, 8
        // value, 5 time, 4 title, 2 subtitle, so any change to the layout's tagged views must be
        // matched here.
        super(bindingComponent, root, 0, (LinearLayout) bindings[3], (LinearLayout) bindings[1], (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[2]);
        this.missionLayout.setTag(null);
        this.statusLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.descText.setTag(null);
        this.valueText.setTag(null);
        this.timeText.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // GetterSetter
    @Override
    public void setTaskInfoModel(@Nullable TaskInfoActivity.TaskInfoModel taskInfoModel) {
        // Stored before the flag is set, so the pass that follows reads this model.
        this.taskInfoModel = taskInfoModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        // The notification uses BR.item, the same id that setVariable routes to this setter.
        this.notifyPropertyChanged(BR.item);
        super.requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with bit 1 alone, which the mask 3 in executeBindings treats the
            // same as a model change.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than BR.item returns false; a null value is accepted, but a non-null value
        // of another type throws ClassCastException.
        if (BR.item == variableId) {
            setTaskInfoModel((TaskInfoActivity.TaskInfoModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing the flags inside the lock means a model set during the pass
            // raises a new bit and a new pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TaskInfoActivity.TaskInfoModel model = taskInfoModel;
        int textColor = 0;
        String stateStr = null;
        String timeStr = null;
        int missionLayout = 0;
        String subtitleStr = null;
        int statusLayout = 0;
        CharSequence titleStr = null;
        CharSequence nameStr = null;
        CharSequence descStr = null;
        Drawable stateBg = null;
        Hall.missiondata missionData = null;

        // The mask admits bit 0 and bit 1; flags of 1 from the setter give 1 & 3 = 1, so every
        // view is rewritten, not only those whose values changed.
        if ((dirtyFlags & 3) != 0L) {
            boolean statusShown = false;
            if (model != null) {
                // Values go to views with different names: reward text to timeText, target text to
                // subtitleText, state text and colour to valueText, and title text to nameText.
                timeStr = model.getRewardText();
                subtitleStr = model.getTargetText();
                stateStr = model.getStateText();
                textColor = model.getTextColor();
                statusShown = model.isTitleFlag();
                nameStr = model.getTitleText();
                // May be null; the title text is then cleared instead of the mission name being
                // read.
                missionData = model.getMissionData();
                stateBg = model.getBackgroundDrawable();
                descStr = model.getDescription();
            }

            if ((dirtyFlags & 3L) != 0L) {
                if (statusShown) {
                    dirtyFlags |= 8L;
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 4L;
                    dirtyFlags |= 16L;
                }
            }

            // the status row and the mission row are shown alternately
            statusLayout = statusShown ? View.VISIBLE : View.GONE;
            // For example, a true title flag gives the status row VISIBLE and the mission row
            // GONE; false, including the null-model case, does the reverse.
            missionLayout = statusShown ? View.GONE : View.VISIBLE;
            titleStr = missionData != null ? missionData.getName() : null;
        }

        if ((dirtyFlags & 3) != 0) {
            this.missionLayout.setVisibility(missionLayout);
            this.statusLayout.setVisibility(statusLayout);
            TextViewBindingAdapter.setText(this.nameText, nameStr);
            TextViewBindingAdapter.setText(this.descText, descStr);
            // With a null model, valueText gets no background and colour 0, which is fully
            // transparent.
            ViewBindingAdapter.setBackground(this.valueText, stateBg);
            TextViewBindingAdapter.setText(this.valueText, stateStr);
            this.valueText.setTextColor(textColor);
            TextViewBindingAdapter.setText(this.timeText, timeStr);
            // titleText shows the mission data's name, not the model's title text, which went to
            // nameText.
            TextViewBindingAdapter.setText(this.titleText, titleStr);
            TextViewBindingAdapter.setText(this.subtitleText, subtitleStr);
        }
    }
}
