/*
 * Keeps the name edit box and its confirm button in step with the text and hint properties in both
 * directions. Each setter stores a value, sets its dirty bit (0x1 for text, 0x2 for hint) and
 * requests a rebind. executeBindings then takes and clears the bits under the lock and updates
 * only the views those bits cover. What the user types flows back through textListener into
 * setText, so text and the confirm background follow the edit box. Bit 0x4 stands for a full
 * rebind and is the only one that installs the text watcher.
 */
package com.fennenex.lib_ganghood.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.fennenex.lib_ganghood.BR;
import com.fennenex.lib_ganghood.R;

public class DialogEditUserNameLayoutBindingImpl extends DialogEditUserNameLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only tv1 needs an id entry. The root, confirm button and edit box in slots 0 to 2 are
        // found by mapBindings without one.
        sViewsWithIds.put(R.id.tv1, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText editText;
    /**
     * Installed on the edit box only during a full rebind. Each change there calls setText, which
     * marks text dirty and refreshes the button background on the next pass.
     */
    private androidx.databinding.InverseBindingListener textListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of text: writes the edited text back into the variable
            String textString = TextViewBindingAdapter.getTextString(editText);
            DialogEditUserNameLayoutBindingImpl binding = DialogEditUserNameLayoutBindingImpl.this;
            if (binding != null) {
                binding.setText(textString);
            }
        }
    };

    public DialogEditUserNameLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogEditUserNameLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // confirmButton was already assigned by the super constructor from slot 1, so its tag can
        // be cleared here.
        this.confirmButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.editText = (androidx.appcompat.widget.AppCompatEditText) bindings[2];
        this.editText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x4, not every bit. The text block tests mask 0x5 and the hint block
                // tests 0x6, so this one bit makes every branch run, including the watcher branch
                // that tests 0x4.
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
        // Ids other than BR.text and BR.hint change nothing and return false.
        if (BR.text == variableId) {
            setText((java.lang.String) variable);
        }
        else if (BR.hint == variableId) {
            setHint((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setText(@Nullable java.lang.String text) {
        this.text = text;
        synchronized(this) {
            // OR-ing keeps any hint or full-rebind bit that is already pending.
            mDirtyFlags |= 0x1L;
        }
        // Observers of BR.text are told first; requestRebind then schedules executeBindings to
        // update the views.
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }
    @Override
    public void setHint(@Nullable java.lang.String hint) {
        this.hint = hint;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.hint);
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
            // Copying and clearing under the lock means a setter called during this pass sets
            // fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String text = this.text;
        String hint = this.hint;
        // Null or empty text leaves the length at 0, which selects the unselected background.
        int textLength = 0;
        Drawable confirmBackground = null;

        // Mask 0x5 covers a text change (0x1) or a full rebind (0x4). For example, after
        // setText("Al") the flags are 0x1, the length is 2 and the selected background is used. A
        // hint change alone (0x2) skips this block and keeps the current background.
        if ((dirtyFlags & 0x5L) != 0) {
                if(text!=null) {
                    textLength = text.length();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(textLength > 0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            // confirm button looks enabled only while some text is entered
            confirmBackground = AppCompatResources.getDrawable(confirmButton.getContext(),
                    textLength > 0 ? R.drawable.bnt_bg_select_confirm : R.drawable.bnt_bg_unselect_confirm);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingAdapter.setBackground(this.confirmButton, confirmBackground);
            // Applied in the same pass as the background, so both reflect the same text value.
            TextViewBindingAdapter.setText(this.editText, text);
        }
        // Mask 0x6 covers a hint change or a full rebind; a text-only change leaves the hint
        // alone.
        if ((dirtyFlags & 0x6L) != 0) {
            this.editText.setHint(hint);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only on a full rebind, so typing (which sets only 0x1) does not re-register the
            // watcher. Only the inverse listener is supplied; the three callbacks are null.
            TextViewBindingAdapter.setTextWatcher(this.editText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, textListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): text
        flag 1 (0x2L): hint
        flag 2 (0x4L): null
        flag 3 (0x8L): text.length() > 0 is false
        flag 4 (0x10L): text.length() > 0 is true
    flag mapping end*/
}
