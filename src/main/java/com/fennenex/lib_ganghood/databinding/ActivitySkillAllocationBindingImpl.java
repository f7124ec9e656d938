/*
 * Concrete binding for the skill allocation screen: it collects the title bar, two text views, the
 * list and the submit text from the inflated tree into a six-slot array and hands them to the
 * parent. It applies no values to any view, so the dirty flag only records whether a pass is
 * pending. executeBindings does nothing but clear that flag.
 */
package com.fennenex.lib_ganghood.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennenex.lib_ganghood.R;
import com.fennenex.lib_ganghood.widget.titlebar.TitleBarView;

public class ActivitySkillAllocationBindingImpl extends ActivitySkillAllocationBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // These ids map to slots 1 to 5; slot 0 holds the root LinearLayout, found through its binding
    // tag.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view_title_bar, 1);
    sViewsWithIds.put(R.id.tv_prop, 2);
    sViewsWithIds.put(R.id.tv_martial_arts, 3);
    sViewsWithIds.put(R.id.data_list, 4);
    sViewsWithIds.put(R.id.tv_submit, 5);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;

  public ActivitySkillAllocationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots cover indices 0 to 5; mapping another id above means raising this count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivitySkillAllocationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[4]
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[5]
        , (TitleBarView) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the inflation tag on the root so the tag is free for app code; setRootTag then stores
    // this binding on the root for later lookup.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the all-ones start value with a single bit, which hasPendingBindings reports
        // until executeBindings clears it.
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
    synchronized(this) {
      // There is nothing to apply, so the pass only zeroes the flags, and hasPendingBindings
      // returns false afterwards.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
