/*
 * Concrete binding for the pawnshop bubble-point item, which has no variables of its own and
 * forwards its work to the included common bubble-point binding. Construction maps the two views,
 * registers the included binding as local field 0 and schedules a first rebind. Invalidation,
 * pending checks, the lifecycle owner and rebind execution all cascade to that child. A
 * whole-object change reported by the child only marks flag 0x1 here.
 */
package com.fennenex.lib_ganghood.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennenex.lib_ganghood.BR;
import com.fennenex.lib_ganghood.R;

public class ItemRecycleBubblePointPawnshopBindingImpl extends ItemRecycleBubblePointPawnshopBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Two slots: 0 is the root ConstraintLayout that holds the include, and 1 is the included
    // layout's binding.
    sIncludes = new ViewDataBinding.IncludedLayouts(2);
    sIncludes.setIncludes(0, 
            new String[] {"layout_common_item_bubble_point"},
            new int[] {1},
            new int[] {R.layout.layout_common_item_bubble_point});
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ItemRecycleBubblePointPawnshopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ItemRecycleBubblePointPawnshopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (com.fennenex.lib_ganghood.databinding.LayoutCommonItemBubblePointBinding) bindings[1]
        );
    // Makes this binding the child's container, so rebind requests raised by the child are routed
    // through this one.
    setContainedBinding(this.commonItem);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag the mapping step used to find the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment, not OR, drops flag 0x1 because a full rebind covers it. The child is
        // invalidated too, so its views refresh in the same pass.
        mDirtyFlags = 0x2L;
    }
    commonItem.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // A child with work still queued counts as pending here, even when this binding's own flags
    // are zero.
    if (commonItem.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onCommonItemChanged((com.fennenex.lib_ganghood.databinding.LayoutCommonItemBubblePointBinding) object, fieldId);
    }
    return false;
  }
  private boolean onCommonItemChanged(com.fennenex.lib_ganghood.databinding.LayoutCommonItemBubblePointBinding CommonItem, int fieldId) {
    // Only a whole-object notification from the child marks this binding dirty; a single-property
    // change returns false and is left to the child.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so that observers inside the included layout follow the same lifecycle as this
    // row.
    commonItem.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // The flags are reset under the lock, so a change that arrives during the rebind marks the
        // binding again for the next pass.
        mDirtyFlags = 0;
    }
    // batch finished
    ViewDataBinding.executeBindingsOn(this.commonItem);
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): CommonItem
      flag 1 (0x2L): null
    flag mapping end*/
}
