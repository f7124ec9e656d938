/*
 * Keeps the deposit/withdraw dialog's views in step with the selected and amount variables, and
 * feeds typing in the amount field back into amount. Each setter records a bit in mDirtyFlags and
 * requests a rebind. executeBindings later snapshots and clears those bits under the object lock,
 * then recomputes only the view properties that depend on what changed. Bit 0x1 stands for
 * selected, 0x2 for amount and 0x4 for a full refresh from invalidateAll, which is the only time
 * the text watcher and the content background are installed.
 */
package com.fennenex.lib_ganghood.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.fennenex.lib_ganghood.BR;
import com.fennenex.lib_ganghood.R;
import com.fennenex.lib_ganghood.bindingExtendsTools.ExtendsViewBindingAdapter;

public class DialogDepostiAndWithdrawMoneyLayoutBindingImpl extends DialogDepostiAndWithdrawMoneyLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views looked up only by id, with no data bound to them, get fixed slots 10 and 11 at the
        // end of the 12-entry bindings array; slots 0 to 9 are filled from the layout's binding
        // tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close_image, 10);
        sViewsWithIds.put(R.id.money_ll_root, 11);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * These two text views have no field in the parent class and are kept here only so their
     * colours can follow selected.
     */
    @NonNull
    private final AppCompatTextView mboundView7;
    @NonNull
    private final AppCompatTextView mboundView8;

    /**
     * -1L sets every bit, so a binding counts as pending from the start; the constructor's
     * invalidateAll then narrows it to the full-refresh bit.
     */
    private long mDirtyFlags = -1L;

    public DialogDepostiAndWithdrawMoneyLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the 12 views indexed by slot, and the private
        // constructor unpacks them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogDepostiAndWithdrawMoneyLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because no variable here is observable, which is why onFieldChange
        // never reports a change.
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[9]
            , (AppCompatImageView) bindings[10]
            , (AppCompatTextView) bindings[2]
            , (AppCompatEditText) bindings[6]
            , (LinearLayout) bindings[11]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[4]
            , (LinearLayout) bindings[1]
            );
        // Removes the lookup tags from the bound views once they are mapped; closeImage and
        // moneyRoot were found by id and are not touched.
        this.confirmButton.setTag(null);
        this.leftTab.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (AppCompatTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (AppCompatTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.amountInput.setTag(null);
        this.leftText.setTag(null);
        this.rightTab.setTag(null);
        this.actionText.setTag(null);
        this.contentLayout.setTag(null);
        // setRootTag links root back to this binding, so a later lookup on the same view can
        // return it.
        setRootTag(root);
        // Schedules the first executeBindings, which applies every view property because the
        // full-refresh bit is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR is enough, because 0x4 alone already passes the
                // 0x5, 0x6 and 0x4 masks in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means the views still lag behind the variables, including bits a
            // scheduled rebind has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Lets generic code set variables by BR id; a value of the wrong type throws
        // ClassCastException from the cast, and an unknown id returns false with nothing changed.
        if (BR.selected == variableId) {
            setSelected((Boolean) variable);
        }
        else if (BR.amount == variableId) {
            setAmount((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelected(@Nullable Boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }
    @Override
    public void setAmount(@Nullable String Amount) {
        // Called by outside code and by amountWatcher on each edit; in the watcher case the rebind
        // writes the same text back to amountInput.
        this.amount = Amount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.amount);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen in one locked step, so a setter racing with this method leaves
        // its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read after the flags, so a value set just after the snapshot is
        // applied in this pass and again in the next.
        Boolean Selected = selected;
        String Amount = amount;
        int contentColorRes = 0;
        int leftTextColor = 0;
        int rightTabTextColor = 0;
        Drawable leftTabBackground = null;
        Drawable confirmButtonBackground = null;
        int mboundView7TextColor = 0;
        String actionTextString = null;
        int amountInputTextColor = 0;
        Drawable rightTabBackground = null;
        int leftTabTextColor = 0;
        int mboundView8TextColor = 0;
        boolean amountNotEmpty = false;

        // contentColorRes is needed only by the one-off background call under the same 0x4 test.
        if ((dirtyFlags & 0x4L) != 0) {
            contentColorRes = R.color.color_007BF8;
        }

        // 0x5 matches when selected changed or on a full refresh; for example, setAmount alone
        // yields 0x2, 0x2 & 0x5 = 0, so no colour or drawable is fetched again.
        if ((dirtyFlags & 0x5L) != 0) {
            // safeUnbox turns a null selected into false, so an unset variable gets the unselected
            // styling.
            boolean isSelected = ViewDataBinding.safeUnbox(Selected);
            if (isSelected) {
                dirtyFlags |= 0x10L | 0x40L | 0x100L | 0x400L | 0x1000L | 0x4000L | 0x10000L | 0x40000L | 0x100000L | 0x400000L;
            }
            else {
                dirtyFlags |= 0x8L | 0x20L | 0x80L | 0x200L | 0x800L | 0x2000L | 0x8000L | 0x20000L | 0x80000L | 0x200000L;
            }

            // selected shows the deposit colours, otherwise the withdraw colours
            leftTextColor = getColorFromResource(leftText, isSelected ? R.color.color_007BF8 : R.color.color_00D08B);
            rightTabTextColor = isSelected ? getColorFromResource(rightTab, R.color.color_007BF8) : getColorFromResource(rightTab, R.color.white);
            // The tabs swap drawables: when selected, leftTab takes its select background and
            // rightTab its unselect one, and the reverse otherwise, so exactly one tab looks
            // selected.
            leftTabBackground = isSelected ? AppCompatResources.getDrawable(leftTab.getContext(), R.drawable.save_tv_bg_select_left) : AppCompatResources.getDrawable(leftTab.getContext(), R.drawable.save_tv_bg_unselect_left);
            confirmButtonBackground = isSelected ? AppCompatResources.getDrawable(confirmButton.getContext(), R.drawable.bnt_bg_multimode) : AppCompatResources.getDrawable(confirmButton.getContext(), R.drawable.bnt_bg_multimode1);
            mboundView7TextColor = getColorFromResource(mboundView7, isSelected ? R.color.color_007BF8 : R.color.color_00D08B);
            actionTextString = isSelected ? actionText.getResources().getString(R.string.deposit_two) : actionText.getResources().getString(R.string.take_silver);
            amountInputTextColor = getColorFromResource(amountInput, isSelected ? R.color.color_007BF8 : R.color.color_00D08B);
            rightTabBackground = isSelected ? AppCompatResources.getDrawable(rightTab.getContext(), R.drawable.save_tv_bg_unselect_rigth) : AppCompatResources.getDrawable(rightTab.getContext(), R.drawable.save_tv_bg_select_rigth);
            leftTabTextColor = getColorFromResource(leftTab, isSelected ? R.color.white : R.color.color_007BF8);
            mboundView8TextColor = getColorFromResource(mboundView8, isSelected ? R.color.color_007BF8 : R.color.color_00D08B);
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // Null and "" both count as length 0; for example, amount "5" gives length 1 > 0, so
            // the result is true.
            amountNotEmpty = (Amount != null ? Amount.length() : 0) > 0;
        }

        // Values computed above are applied only under the same mask, so properties outside the
        // changed set keep what the views currently show.
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingAdapter.setBackground(this.confirmButton, confirmButtonBackground);
            ViewBindingAdapter.setBackground(this.leftTab, leftTabBackground);
            this.leftTab.setTextColor(leftTabTextColor);
            this.mboundView7.setTextColor(mboundView7TextColor);
            this.mboundView8.setTextColor(mboundView8TextColor);
            this.amountInput.setTextColor(amountInputTextColor);
            this.leftText.setTextColor(leftTextColor);
            ViewBindingAdapter.setBackground(this.rightTab, rightTabBackground);
            this.rightTab.setTextColor(rightTabTextColor);
            TextViewBindingAdapter.setText(this.actionText, actionTextString);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Clearing the field by typing sends "" through amountWatcher, and this pass then
            // disables the button.
            this.confirmButton.setEnabled(amountNotEmpty);
            // TextViewBindingAdapter.setText skips the write when the text is unchanged, so the
            // watcher's own update neither loops nor resets the cursor.
            TextViewBindingAdapter.setText(this.amountInput, Amount);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Registered only on a full refresh, so the listener is replaced once per
            // invalidateAll and not on every rebind driven by typing.
            TextViewBindingAdapter.setTextWatcher(this.amountInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, amountWatcher);
            // The only data passed to ExtendsViewBindingAdapter.applyBackground is the colour
            // resource in contentColorRes; every other argument is a constant.
            ExtendsViewBindingAdapter.applyBackground(this.contentLayout, 0, contentColorRes, 1.0f, 6.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0, false, 0.0f, 0.0f, false, 0, 0, null, 0, 0);
        }
    }
    // writes the edited text back into the amount variable
    private InverseBindingListener amountWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the field's current text as a String; passing it to setAmount triggers the 0x2
            // path of executeBindings.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(amountInput);
            DialogDepostiAndWithdrawMoneyLayoutBindingImpl binding = DialogDepostiAndWithdrawMoneyLayoutBindingImpl.this;
            String amount = binding.amount;
            if (binding != null) {
                binding.setAmount(callbackArg_0);
            }
        }
    };
}
