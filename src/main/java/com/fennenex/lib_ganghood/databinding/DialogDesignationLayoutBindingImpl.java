/*
 * Binds a dialog layout that holds a RecyclerView and an included title layout. It has no
 * variables, so its work is wiring views and passing rebind, pending-state and lifecycle calls on
 * to the nested title binding. The public constructor maps the root's view tree into a four-slot
 * array with mapBindings, using sIncludes and sViewsWithIds to decide which slot each view goes
 * to. The private constructor then hands slot 3 to the base class and keeps slots 0 to 2.
 */
package com.fennenex.lib_ganghood.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennenex.lib_ganghood.R;

public class DialogDesignationLayoutBindingImpl extends DialogDesignationLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root frame, 1 the linear layout holding the include, 2 the included
        // title binding and 3 the list. setIncludes at index 1 says the view in slot 1 contains
        // dialog_title_layout, whose binding goes in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"dialog_title_layout"},
            new int[] {2},
            new int[] { R.layout.dialog_title_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // designationList is mapped to slot 3, which the private constructor passes up to the base
        // class as the RecyclerView.
        sViewsWithIds.put(R.id.designationList, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout frameLayout;
    @NonNull
    private final android.widget.LinearLayout linearLayout;
    @Nullable
    private final com.fennenex.lib_ganghood.databinding.DialogTitleLayoutBinding titleLayoutBinding;

    public DialogDesignationLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogDesignationLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the layout tag that mapBindings used to find this view; setRootTag below then
        // tags the root with this binding.
        this.frameLayout.setTag(null);
        this.linearLayout = (android.widget.LinearLayout) bindings[1];
        this.linearLayout.setTag(null);
        this.titleLayoutBinding = (com.fennenex.lib_ganghood.databinding.DialogTitleLayoutBinding) bindings[2];
        // Registers the title binding as a child of this one, so the base class treats it as part
        // of this dialog.
        setContainedBinding(this.titleLayoutBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag and stands for a full rebind. Invalidating the title
                // binding too keeps both halves of the dialog refreshed together.
                mDirtyFlags = 0x1L;
        }
        titleLayoutBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title layout counts as pending for the whole dialog, because both
        // are shown together.
        if (titleLayoutBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleLayoutBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so any id returns true without storing anything.
        return true;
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
        // No view here reads the flags, so after clearing them the only work is running the title
        // binding's pending updates.
        executeBindingsOn(titleLayoutBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
