/*
 * Binds the dialog_buy_thing_layout views by mapping ten slots, passing eight of them to the
 * superclass and keeping the root FrameLayout and the inner ConstraintLayout as private fields. It
 * then applies three fixed backgrounds. Slots 0 to 3 are found by binding tags and slots 4 to 9 by
 * id. The constructor's invalidateAll sets dirty bit 0x1 and schedules executeBindings, which
 * clears the flags under the instance lock. If that bit was set, it gives the inner layout a white
 * background and gives tv and toptv a light-gray and a text-color background.
 */
package com.fennenex.lib_ganghood.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennenex.lib_ganghood.R;

public class DialogBuyThingLayoutBindingImpl extends DialogBuyThingLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 4 to 9. Slots 0 to 3 have no entry here and are found by binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.will_use_tv, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.tv_desc, 6);
        sViewsWithIds.put(R.id.mSelectNumberView, 7);
        sViewsWithIds.put(R.id.tv_cost_title, 8);
        sViewsWithIds.put(R.id.tv_cost, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Holds slot 1 here because the superclass has no field for it; executeBindings sets its
     * background.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public DialogBuyThingLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogBuyThingLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes tv and slot 3 becomes toptv. Slots 0 and 1 are not passed to the
        // superclass.
        super(bindingComponent, root, 0
            , (com.fennenex.lib_ganghood.widget.SelectNumberView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // All four tag-located slots, 0 to 3, have their binding tags cleared.
        this.tv.setTag(null);
        this.toptv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a concurrent invalidateAll is
            // handled in the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            int completeInfoTxtColorRes = 0;
            int lightGrayColorRes = 0;
            int whiteColorRes = 0;

        // All three resource ids depend on the same bit, so the three backgrounds are always
        // applied together.
        if ((dirtyFlags & 0x1L) != 0) {

                // read @color/complete_info_txt_color
                completeInfoTxtColorRes = R.color.complete_info_txt_color;
                // read @color/color_F5F6F7
                lightGrayColorRes = R.color.color_F5F6F7;
                // read @color/white
                whiteColorRes = R.color.white;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            // Uses the same background arguments as the backpack dialog's inner layout: white with
            // 20.f in the sixth and seventh arguments.
            com.fennenex.lib_ganghood.bindingExtendsTools.ExtendsViewBindingAdapter.applyBackground(this.mboundView1, whiteColorRes, 0, 0.0f, 0.0f, 20.f, 20.f, 0.0f, 0.0f, 0, false, 0.0f, 0.0f, false, 0, 0, null, 0, 0);
            // tv and toptv both get 25.f as the fifth argument and differ only in their color
            // resource.
            com.fennenex.lib_ganghood.bindingExtendsTools.ExtendsViewBindingAdapter.applyBackground(this.tv, lightGrayColorRes, 0, 0.0f, 25.f, 0.0f, 0.0f, 0.0f, 0.0f, 0, false, 0.0f, 0.0f, false, 0, 0, null, 0, 0);
            com.fennenex.lib_ganghood.bindingExtendsTools.ExtendsViewBindingAdapter.applyBackground(this.toptv, completeInfoTxtColorRes, 0, 0.0f, 25.f, 0.0f, 0.0f, 0.0f, 0.0f, 0, false, 0.0f, 0.0f, false, 0, 0, null, 0, 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
