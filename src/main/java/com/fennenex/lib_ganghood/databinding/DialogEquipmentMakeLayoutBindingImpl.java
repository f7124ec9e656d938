package com.fennenex.lib_ganghood.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennenex.lib_ganghood.BR;

/**
 * dialog_equipment_make_layout has no binding expressions: it finds its views by id.
 */
public class DialogEquipmentMakeLayoutBindingImpl extends DialogEquipmentMakeLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fennenex.lib_ganghood.R.id.top_layout, 1);
        sViewsWithIds.put(com.fennenex.lib_ganghood.R.id.bottom_layout, 2);
        sViewsWithIds.put(com.fennenex.lib_ganghood.R.id.equipment_list, 3);
        sViewsWithIds.put(com.fennenex.lib_ganghood.R.id.name_tv, 4);
        sViewsWithIds.put(com.fennenex.lib_ganghood.R.id.level_tv, 5);
        sViewsWithIds.put(com.fennenex.lib_ganghood.R.id.price_tv, 6);
        sViewsWithIds.put(com.fennenex.lib_ganghood.R.id.status_tv, 7);
        sViewsWithIds.put(com.fennenex.lib_ganghood.R.id.desc_tv, 8);
        sViewsWithIds.put(com.fennenex.lib_ganghood.R.id.count_tv, 9);
        sViewsWithIds.put(com.fennenex.lib_ganghood.R.id.time_tv, 10);
        sViewsWithIds.put(com.fennenex.lib_ganghood.R.id.type_tv, 11);
        sViewsWithIds.put(com.fennenex.lib_ganghood.R.id.action_tv, 12);
    }

    public DialogEquipmentMakeLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DialogEquipmentMakeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (com.fennenex.lib_ganghood.widget.NoScrollRecycleView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            );
        ((View) bindings[0]).setTag(null);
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
        if (BR.userBasicInfo == variableId) {
            setUserBasicInfo((com.calnevio.jh.PbjhUserInfo.UserBasicInfoQueryResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUserBasicInfo(@Nullable com.calnevio.jh.PbjhUserInfo.UserBasicInfoQueryResponse userBasicInfo) {
        this.userBasicInfo = userBasicInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.userBasicInfo);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
