/*
 * Drives the name-and-sex dialog from two values: name fills the editor, and sex picks the
 * background colors of the two choice layouts. Together they decide the tip text's background,
 * which uses bnt_select only when a name is present and a sex is chosen. The setters store a
 * value, set its dirty bit and request a rebind. Typing in the editor calls setName through the
 * inverse listener. executeBindings takes the flags, adds local bits to note which branch each
 * condition took, resolves only the color resources those bits need, and then updates each view
 * whose inputs changed.
 */
package com.fennenex.lib_ganghood.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fennenex.lib_ganghood.BR;
import com.fennenex.lib_ganghood.R;
import com.fennenex.lib_ganghood.bindingExtendsTools.ExtendsViewBindingAdapter;

public class SelectNameAndSexDialogLayoutBindingImpl extends SelectNameAndSexDialogLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 6 to 10 are found by view id; slots 0 to 5 are the root, the inner
        // ConstraintLayout, tipText, nameEdit, womanLayout and manLayout.
        sViewsWithIds.put(R.id.dialog_tv, 6);
        sViewsWithIds.put(R.id.image_man, 7);
        sViewsWithIds.put(R.id.select_man, 8);
        sViewsWithIds.put(R.id.image_woman, 9);
        sViewsWithIds.put(R.id.select_woman, 10);
    }
    // Inverse binding: writes the edited text back into name
    private InverseBindingListener nameEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(nameEdit);
            setName(callbackArg_0);
        }
    };

    /**
     * Bit 0x1 means sex changed, 0x2 means name changed and 0x4 means full invalidation. The bits
     * from 0x8 up exist only inside executeBindings, as branch markers.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;

    public SelectNameAndSexDialogLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private SelectNameAndSexDialogLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of the arguments must match the superclass parameters. For example, slot 5
        // becomes manLayout and slot 4 becomes womanLayout.
        super(bindingComponent, root, 0
            , (TextView) bindings[6]
            , (AppCompatImageView) bindings[7]
            , (AppCompatImageView) bindings[9]
            , (AppCompatEditText) bindings[3]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[10]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[2]
            );
        // Clearing the layout tags keeps these views from being bound a second time.
        this.nameEdit.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.manLayout.setTag(null);
        this.womanLayout.setTag(null);
        this.tipText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (BR.sex == variableId) {
            // The cast unboxes the value, so a null value for sex throws NullPointerException
            // instead of being ignored.
            setSex((Integer) variable);
        }
        else if (BR.name == variableId) {
            setName((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setName(@Nullable String Name) {
        this.name = Name;
        synchronized(this) {
            // Only the name bit is OR-ed in, so a pending sex change or full invalidation is kept.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.name);
        super.requestRebind();
    }
    @Override
    public void setSex(int Sex) {
        this.sex = Sex;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.sex);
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
            // Copying and zeroing under the lock means that a setter running during this pass is
            // applied on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int sex = this.sex;
        String name = this.name;
        boolean sexIsOne = false;
        boolean sexIsTwo = false;
        boolean nameNotEmpty = false;
        boolean tipSelected = false;
        int white = 0;
        int inputEdBg = 0;
        int colorADB2BA12 = 0;
        int manLayoutColor = 0;
        int womanLayoutColor = 0;
        int tipColor = 0;

        // Example: with sex = 1, sexIsOne is true and sexIsTwo is false. That sets 0x40 and 0x8,
        // so colorE4B93F and colorADB2BA12 are resolved below and colorD464FF stays 0.
        if ((dirtyFlags & 0x5L) != 0) {
            sexIsOne = sex == 1;
            sexIsTwo = sex == 2;
            if (sexIsOne) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
            if (sexIsTwo) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
        // Runs on any change, because the tip color depends on name, on sex and on a full redraw.
        // A null name counts as length 0.
        if ((dirtyFlags & 0x7L) != 0) {
            nameNotEmpty = (name != null ? name.length() : 0) > 0;
            if (nameNotEmpty) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
        }
        // These two resources are used only in the full-redraw block, so they are resolved only
        // then.
        if ((dirtyFlags & 0x4L) != 0) {
            white = R.color.white;
            inputEdBg = R.color.input_ed_bg;
        }
        // 0x20 means sex is not 1 and 0x8 means sex is not 2. At least one of them is always set
        // when sex was evaluated, so the neutral color is always ready for the branch below.
        if ((dirtyFlags & 0x28L) != 0) {
            colorADB2BA12 = R.color.color_ADB2BA_12;
        }
        // a sex of -1 counts as not chosen
        boolean sexChosen = (dirtyFlags & 0x400L) != 0 && sex != -1;
        int colorD464FF = (dirtyFlags & 0x10L) != 0 ? R.color.color_D464FF : 0;
        int colorE4B93F = (dirtyFlags & 0x40L) != 0 ? R.color.color_E4B93F : 0;
        // manLayout gets color_D464FF only when sex is 2, and womanLayout gets color_E4B93F only
        // when sex is 1; otherwise each gets the neutral color. With the default sex of 0, both
        // are neutral.
        if ((dirtyFlags & 0x5L) != 0) {
            manLayoutColor = sexIsTwo ? colorD464FF : colorADB2BA12;
            womanLayoutColor = sexIsOne ? colorE4B93F : colorADB2BA12;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: with name "a" and sex 0, 0x400 is set and 0 is not -1, so tipSelected is
            // true. With sex -1 or an empty name, the tip color falls back to bnt_un_select.
            tipSelected = nameNotEmpty && sexChosen;
            if (tipSelected) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
        int bntSelect = (dirtyFlags & 0x100L) != 0 ? R.color.bnt_select : 0;
        int bntUnSelect = (dirtyFlags & 0x80L) != 0 ? R.color.bnt_un_select : 0;
        if ((dirtyFlags & 0x7L) != 0) {
            tipColor = tipSelected ? bntSelect : bntUnSelect;
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // Runs when the name changed or on a full redraw, so a change made only to sex does
            // not rewrite the editor text.
            TextViewBindingAdapter.setText(this.nameEdit, name);
        }
        // The text watcher carrying the inverse listener is attached only on a full redraw, so it
        // is added once rather than on every name change.
        if ((dirtyFlags & 0x4L) != 0) {
            ExtendsViewBindingAdapter.applyBackground(this.nameEdit, inputEdBg, 0, 0.0f, 10.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0, false, 0.0f, 0.0f, false, 0, 0, null, 0, 0);
            TextViewBindingAdapter.setTextWatcher(this.nameEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, nameEditandroidTextAttrChanged);
            ExtendsViewBindingAdapter.applyBackground(this.mboundView1, white, 0, 0.0f, 0.0f, 10.0f, 10.0f, 0.0f, 0.0f, 0, false, 0.0f, 0.0f, false, 0, 0, null, 0, 0);
        }
        // Both choice layouts are recolored only when sex changed or on a full redraw.
        if ((dirtyFlags & 0x5L) != 0) {
            ExtendsViewBindingAdapter.applyBackground(this.manLayout, manLayoutColor, 0, 0.0f, 0.0f, 0.0f, 20.0f, 20.0f, 0.0f, 0, false, 0.0f, 0.0f, false, 0, 0, null, 0, 0);
            ExtendsViewBindingAdapter.applyBackground(this.womanLayout, womanLayoutColor, 0, 0.0f, 0.0f, 20.0f, 0.0f, 0.0f, 20.0f, 0, false, 0.0f, 0.0f, false, 0, 0, null, 0, 0);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ExtendsViewBindingAdapter.applyBackground(this.tipText, tipColor, 0, 0.0f, 16.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0, false, 0.0f, 0.0f, false, 0, 0, null, 0, 0);
        }
    }
}
