/*
 * Concrete binding for the attributes dialog. It walks the inflated view tree once, stores every
 * needed view in an array by index, and hands those entries to the parent constructor. The static
 * tables tell that walk which index each view id and the included dialog_title_layout receive. The
 * layout binds no variables, so a binding pass only clears the dirty flag and forwards to the
 * included title binding. Invalidation, pending checks and the lifecycle owner are passed on to
 * that title binding as well.
 */
package com.fennenex.lib_ganghood.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.fennenex.lib_ganghood.R;
import com.fennenex.lib_ganghood.widget.NoScrollRecycleView;
import com.fennenex.lib_ganghood.widget.RankView;

public class DialogMyAttributesLayoutBindingImpl extends DialogMyAttributesLayoutBinding {
  /**
   * Sized 16 to match the array that mapBindings fills. The LinearLayout at index 1 holds one
   * include of dialog_title_layout, whose binding lands at index 2.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;
  @Nullable
  private static final SparseIntArray viewIds;
  static {
    includedLayouts = new ViewDataBinding.IncludedLayouts(16);
    includedLayouts.setIncludes(1, 
            new String[] {"dialog_title_layout"},
            new int[] {2},
            new int[] {R.layout.dialog_title_layout});
    // Maps each view id to its slot in the bindings array, from 3 to 15. Slots 0 to 2 belong to
    // the root, the content LinearLayout and the title binding.
    viewIds = new SparseIntArray();
    viewIds.put(R.id.tv_attributes, 3);
    viewIds.put(R.id.tv_estate, 4);
    viewIds.put(R.id.tv_rank, 5);
    viewIds.put(R.id.rank_view, 6);
    viewIds.put(R.id.property_list, 7);
    viewIds.put(R.id.tv_dazuo_title, 8);
    viewIds.put(R.id.property_dazuo_list, 9);
    viewIds.put(R.id.tv_equip_title, 10);
    viewIds.put(R.id.property_equip_list, 11);
    viewIds.put(R.id.tv_title, 12);
    viewIds.put(R.id.property_title_list, 13);
    viewIds.put(R.id.tv_medicine_title, 14);
    viewIds.put(R.id.property_medicine_list, 15);
  }
  @NonNull
  private final FrameLayout rootLayout;
  @NonNull
  private final LinearLayout contentLayout;
  @Nullable
  private final DialogTitleLayoutBinding titleBinding;

  // dirty flag
  private long mDirtyFlags = -1L;
  /**
   * The public constructor fills a 16-slot array of views and nested bindings, then passes it to
   * the private constructor, which only casts and assigns.
   */
  public DialogMyAttributesLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, includedLayouts, viewIds));
  }
  private DialogMyAttributesLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each index must match the viewIds table. For example, R.id.property_dazuo_list was put at 9,
    // so bindings[9] becomes propertyDazuoList. The 0 means no observable fields are tracked.
    super(bindingComponent, root, 0
      , (NoScrollRecycleView) bindings[9]
      , (NoScrollRecycleView) bindings[11]
      , (NoScrollRecycleView) bindings[7]
      , (NoScrollRecycleView) bindings[15]
      , (NoScrollRecycleView) bindings[13]
      , (RankView) bindings[6]
      , (AppCompatTextView) bindings[3]
      , (AppCompatTextView) bindings[8]
      , (AppCompatTextView) bindings[10]
      , (AppCompatTextView) bindings[4]
      , (AppCompatTextView) bindings[14]
      , (AppCompatTextView) bindings[5]
      , (AppCompatTextView) bindings[12]
      );
    this.rootLayout = (FrameLayout) bindings[0];
    // The root and content layout were located through their view tags during mapping; the tags
    // are cleared once the references are held.
    this.rootLayout.setTag(null);
    this.contentLayout = (LinearLayout) bindings[1];
    this.contentLayout.setTag(null);
    this.titleBinding = (DialogTitleLayoutBinding) bindings[2];
    // Registers the title binding as contained, so its rebind requests go through this binding.
    setContainedBinding(this.titleBinding);
    // Stores this binding on the root view, so a later bind on the same root finds it.
    setRootTag(root);
    // Marks everything dirty, so the first scheduled pass runs executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 is the only flag this class sets; any nonzero value means a pass is pending.
        mDirtyFlags = 0x1L;
    }
    // The title binding keeps its own dirty state, so it must be invalidated separately.
    titleBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // The lock guards mDirtyFlags against a concurrent invalidateAll; the title binding is
        // checked outside it.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (titleBinding.hasPendingBindings()) {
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
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passed on so the title binding follows the same lifecycle as this one.
    titleBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observable is registered and there is nothing to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // No view here has a bound expression, so clearing the flag is all the local work.
        // executeBindingsOn then runs the title binding's pending work.
        mDirtyFlags = 0;
    }
    executeBindingsOn(titleBinding);
  }
}
