/*
 * Concrete binding for the skill details screen: it pulls the title bar, title text, divider and
 * list out of the inflated tree into a five-slot array. It passes them to the parent's constructor
 * in the parent's parameter order. It applies no values to the views, so the dirty flag only
 * records a pending pass, and executeBindings simply clears it.
 */
package com.fennenex.lib_ganghood.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennenex.lib_ganghood.R;
import com.fennenex.lib_ganghood.widget.titlebar.TitleBarView;

public class ActivityStudySkillDetailsBindingImpl extends ActivityStudySkillDetailsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // These ids map to slots 1 to 4; slot 0 holds the root ConstraintLayout, found through its
    // binding tag.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view_titlebar_pharmacy, 1);
    sViewsWithIds.put(R.id.view_skill_title, 2);
    sViewsWithIds.put(R.id.view_divider_line, 3);
    sViewsWithIds.put(R.id.view_skill_list, 4);
  }
  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  public ActivityStudySkillDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots cover indices 0 to 4; mapping another id above means raising this count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivityStudySkillDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order differs from parameter order: the divider in slot 3 is passed first and the title
    // bar in slot 1 last.
    super(bindingComponent, root, 0
        , (View) bindings[3]
        , (RecyclerView) bindings[4]
        , (AppCompatTextView) bindings[2]
        , (TitleBarView) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Frees the root's inflation tag. setRootTag then stores this binding on the root so later
    // bind calls reuse it.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the all-ones start value with a single pending bit.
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
    // The pass applies nothing and only zeroes the flags, after which hasPendingBindings returns
    // false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
