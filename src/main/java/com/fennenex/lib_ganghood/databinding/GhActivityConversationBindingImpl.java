package com.fennenex.lib_ganghood.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennenex.lib_ganghood.BR;

/**
 * gh_activity_conversation has no binding expressions: it finds its views by id.
 */
public class GhActivityConversationBindingImpl extends GhActivityConversationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fennenex.lib_ganghood.R.id.include_top, 1);
        sViewsWithIds.put(com.fennenex.lib_ganghood.R.id.cViewPager, 2);
        sViewsWithIds.put(com.fennenex.lib_ganghood.R.id.inputLayout, 3);
        sViewsWithIds.put(com.fennenex.lib_ganghood.R.id.task_message_list, 4);
        sViewsWithIds.put(com.fennenex.lib_ganghood.R.id.lucky_recycler_view, 5);
        sViewsWithIds.put(com.fennenex.lib_ganghood.R.id.night_btn, 6);
        sViewsWithIds.put(com.fennenex.lib_ganghood.R.id.remove_btn, 7);
        sViewsWithIds.put(com.fennenex.lib_ganghood.R.id.mContainer, 8);
    }

    public GhActivityConversationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private GhActivityConversationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            , (com.fennenex.lib_ganghood.widget.input.NInputLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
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
        if (BR.conversationMode == variableId) {
            setConversationMode((com.fennenex.lib_ganghood.ui.model.GHConversationMode) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setConversationMode(@Nullable com.fennenex.lib_ganghood.ui.model.GHConversationMode conversationMode) {
        this.mConversationMode = conversationMode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.conversationMode);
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
