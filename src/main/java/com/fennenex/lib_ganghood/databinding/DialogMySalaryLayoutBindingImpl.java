/*
 * Concrete binding for the salary dialog: the constructor finds all five views in one pass and
 * passes the three text views to the superclass. No variables, observable fields or included
 * layouts are bound, so executeBindings only clears the dirty flag. invalidateAll and
 * hasPendingBindings read and write that same flag under the object's lock.
 */
package com.fennenex.lib_ganghood.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennenex.lib_ganghood.R;

public class DialogMySalaryLayoutBindingImpl extends DialogMySalaryLayoutBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Null because the layout contains no include.
    sIncludes = null;
    // Slots 2 to 4 hold the text views; slot 0 is the root FrameLayout and slot 1 is an inner
    // FrameLayout, and both are found without an id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_tv, 2);
    sViewsWithIds.put(R.id.my_money_tv, 3);
    sViewsWithIds.put(R.id.content_tv, 4);
  }
  // views
  @NonNull
  private final FrameLayout mboundView0;
  @NonNull
  private final FrameLayout mboundView1;

  public DialogMySalaryLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 is the array size: two container slots plus three id slots.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private DialogMySalaryLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 4 (content_tv) becomes contentText, slot 3 (my_money_tv) becomes moneyText and slot 2
    // (title_tv) becomes titleText, which matches the superclass parameter order.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (FrameLayout) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules the first rebind.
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
    // No observed fields exist, so no field change can trigger a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
