package com.fennenex.lib_ganghood.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennenex.lib_ganghood.BR;

/**
 * dialog_combat_list_layout has no binding expressions: it finds its views by id and its includes under the root.
 */
public class DialogCombatListLayoutBindingImpl extends DialogCombatListLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0,
            new String[] {"dialog_title_layout"},
            new int[] {11},
            new int[] {com.fennenex.lib_ganghood.R.layout.dialog_title_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fennenex.lib_ganghood.R.id.image_view, 1);
        sViewsWithIds.put(com.fennenex.lib_ganghood.R.id.recycler_view, 2);
        sViewsWithIds.put(com.fennenex.lib_ganghood.R.id.text_view, 3);
        sViewsWithIds.put(com.fennenex.lib_ganghood.R.id.toptextviewclose, 4);
        sViewsWithIds.put(com.fennenex.lib_ganghood.R.id.top, 5);
        sViewsWithIds.put(com.fennenex.lib_ganghood.R.id.tv_first, 6);
        sViewsWithIds.put(com.fennenex.lib_ganghood.R.id.tv_second, 7);
        sViewsWithIds.put(com.fennenex.lib_ganghood.R.id.tv_tag, 8);
        sViewsWithIds.put(com.fennenex.lib_ganghood.R.id.tv_third, 9);
        sViewsWithIds.put(com.fennenex.lib_ganghood.R.id.tv_top_switch, 10);
    }

    public DialogCombatListLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogCombatListLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (com.fennenex.lib_ganghood.widget.LifeTagView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.widget.Switch) bindings[10]
            , (com.fennenex.lib_ganghood.databinding.DialogTitleLayoutBinding) bindings[11]
            );
        setContainedBinding(this.tvView);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        tvView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (tvView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.type == variableId) {
            setType((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setType(@Nullable int type) {
        this.mType = type;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.type);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        tvView.setLifecycleOwner(lifecycleOwner);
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
        executeBindingsOn(tvView);
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
