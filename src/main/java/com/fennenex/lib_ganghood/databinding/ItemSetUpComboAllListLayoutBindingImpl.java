/*
 * Binds one SetUpCombo.Bean to a list row made of a ConstraintLayout root, an icon image view and
 * a text view. setBean or setVariable stores the bean, sets a dirty bit and requests a rebind. The
 * framework later calls executeBindings, which copies and clears dirtyFlags under the object's
 * lock, reads the icon, name and selection from the bean, and writes the icon, the root
 * background, the text and its colour. The selection flag picks both the background drawable and
 * the text colour, so the two always change together. The constructor ends with invalidateAll, so
 * the first pass writes every view even before a bean is set.
 */
package com.fennenex.lib_ganghood.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.fennenex.lib_ganghood.BR;
import com.fennenex.lib_ganghood.R;
import com.fennenex.lib_ganghood.bindingExtendsTools.BindingExtendsKt;
import com.fennenex.lib_ganghood.ui.dialog.dialogActivity.kungFu.SetUpCombo;

public class ItemSetUpComboAllListLayoutBindingImpl extends ItemSetUpComboAllListLayoutBinding {

    // IncludedLayouts
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = null;
    // Views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView infoText;

    // bit 0: bean changed, bit 1: invalidateAll
    private long dirtyFlags = -1L;

    // Constructors
    public ItemSetUpComboAllListLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the size of the returned array, one slot per bound view; it must be the highest
        // index the private constructor reads (2) plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3,
                includedLayouts, viewIdMap));
    }

    private ItemSetUpComboAllListLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root and slot 1 the image, which the parent class stores as imageView; the
        // 0 argument says no observable fields are tracked, which is why onFieldChange has nothing
        // to handle.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1]);
        this.imageView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.infoText = (AppCompatTextView) bindings[2];
        this.infoText.setTag(null);
        // Links the root view to this binding, so a later bind call on the same view returns this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    // GetterSetter
    @Override
    public void setBean(@Nullable SetUpCombo.Bean bean) {
        // The field is written before the dirty bit, so the next executeBindings reads this bean;
        // a null bean binds as unselected with no name and icon 0.
        this.bean = bean;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        // Several calls before the pass runs only OR the same bit in, so they lead to a single
        // executeBindings.
        this.notifyPropertyChanged(BR.item);
        super.requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag counts as pending, so this is true from construction until the
            // first pass and again after each setBean or invalidateAll.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping bit 0, because bit 1 alone already makes
            // executeBindings refresh every view.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.item is accepted; any other id returns false and changes nothing. A null value
        // is passed on, but a non-null value of another type throws ClassCastException.
        if (BR.item == variableId) {
            setBean((SetUpCombo.Bean) variable);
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
            // Copying and clearing the flags in one locked step means a setBean arriving during
            // the pass sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SetUpCombo.Bean bean = this.bean;
        int drawableRes = 0;
        boolean selected;
        int iconRes = 0;
        String name = null;
        Drawable drawable0 = null;
        int textColor = 0;

        // The mask 3 covers bits 0 and 1; after the constructor the flags are 2, and 2 & 3 = 2, so
        // the pass runs even while bean is still null.
        if ((dirtyFlags & 3L) != 0L) {
            if (bean != null) {
                iconRes = bean.getIconRes();
                name = bean.getName();
                selected = bean.isSelect();
            } else {
                selected = false;
            }

            if ((dirtyFlags & 3L) != 0L) {
                if (selected) {
                    dirtyFlags |= 8L;
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 4L;
                    dirtyFlags |= 16L;

                }
            }

            if (selected) {
                drawableRes = R.drawable.bnt_bg_unselect_9;
            } else {
                drawableRes = R.drawable.bnt_bg_select_9;
            }

            // AppCompatResources resolves the drawable against the root's context.
            Context context = rootLayout.getContext();
            drawable0 = AppCompatResources.getDrawable(context, drawableRes);

            int colorId;
            if (selected) {
                colorId = R.color.complete_info_txt_color;
            } else {
                colorId = R.color.black;
            }
            // Selected rows get complete_info_txt_color, all others black, resolved through the
            // text view's resources.
            textColor = ViewDataBinding.getColorFromResource(infoText, colorId);
        }

        if ((dirtyFlags & 3) != 0) {
            // With no bean, iconRes stays 0 when it is handed to loadImage.
            BindingExtendsKt.loadImage(imageView, iconRes, null, null, null, null, 0, 0);
            ViewBindingAdapter.setBackground(this.rootLayout, drawable0);
            TextViewBindingAdapter.setText(infoText, name);
            infoText.setTextColor(textColor);
        }
    }
}
