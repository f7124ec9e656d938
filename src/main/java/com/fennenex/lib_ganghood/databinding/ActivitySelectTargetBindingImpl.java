/*
 * Concrete binding for the select-target screen: it finds every view of the inflated tree in one
 * pass, hands them to the abstract parent's constructor, then paints two rounded backgrounds when
 * bindings first execute. A single long of dirty bits links invalidateAll, hasPendingBindings and
 * executeBindings, and each access is guarded by synchronizing on the instance. After construction
 * the only bit ever set is 0x1, which triggers the background calls.
 */
package com.fennenex.lib_ganghood.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennenex.lib_ganghood.R;
import com.fennenex.lib_ganghood.bindingExtendsTools.ExtendsViewBindingAdapter;
import com.fennenex.lib_ganghood.widget.IndexSiderBar;
import com.fennenex.lib_ganghood.widget.search.FloatingSearchView;

public class ActivitySelectTargetBindingImpl extends ActivitySelectTargetBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps view ids to fixed slots 3 to 18 of the array that mapBindings fills. Slots 0 to 2 are
    // filled from the views' binding tags rather than from ids, so no id is listed for them.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view_title_background, 3);
    sViewsWithIds.put(R.id.view_select_all, 4);
    sViewsWithIds.put(R.id.view_back, 5);
    sViewsWithIds.put(R.id.view_subtitle, 6);
    sViewsWithIds.put(R.id.view_main_title, 7);
    sViewsWithIds.put(R.id.view_search_floating, 8);
    sViewsWithIds.put(R.id.view_recycle_list_of_selected_members, 9);
    sViewsWithIds.put(R.id.view_recycle_member_list, 10);
    sViewsWithIds.put(R.id.view_recycle_search, 11);
    sViewsWithIds.put(R.id.view_index, 12);
    sViewsWithIds.put(R.id.layout_prop_group, 13);
    sViewsWithIds.put(R.id.view_toxic, 14);
    sViewsWithIds.put(R.id.view_hidden_weapon, 15);
    sViewsWithIds.put(R.id.view_attack, 16);
    sViewsWithIds.put(R.id.view_guide, 17);
    sViewsWithIds.put(R.id.view_tool, 18);
  }
  // views
  @NonNull
  private final ConstraintLayout rootLayout;
  @NonNull
  private final ConstraintLayout backgroundLayout;

  public ActivitySelectTargetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 19 is the array size, one slot for each index 0 to 18 used below; mapping another view means
    // raising it.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }
  private ActivitySelectTargetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields means this binding registers no observable objects.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[13]
        , (AppCompatImageView) bindings[16]
        , (AppCompatImageView) bindings[5]
        , (View) bindings[2]
        , (Guideline) bindings[17]
        , (AppCompatImageView) bindings[15]
        , (IndexSiderBar) bindings[12]
        , (AppCompatTextView) bindings[7]
        , (RecyclerView) bindings[9]
        , (RecyclerView) bindings[10]
        , (RecyclerView) bindings[11]
        , (FloatingSearchView) bindings[8]
        , (AppCompatTextView) bindings[4]
        , (AppCompatTextView) bindings[6]
        , (View) bindings[3]
        , (AppCompatTextView) bindings[18]
        , (AppCompatImageView) bindings[14]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clearing the tags set during inflation frees them for app code; backgroundView gets the same
    // treatment further down because it also carries a binding tag.
    this.rootLayout.setTag(null);
    this.backgroundLayout = (ConstraintLayout) bindings[1];
    this.backgroundLayout.setTag(null);
    this.backgroundView.setTag(null);
    // Storing this binding on the root lets DataBindingUtil return it later instead of building a
    // second one.
    setRootTag(root);
    // Sets bit 0x1 and schedules a rebind, so the backgrounds are applied when pending bindings
    // execute, not inside the constructor.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so the all-ones start value collapses to the one bit that
        // executeBindings reads.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero value counts, including the all-ones start value seen before the constructor
      // calls invalidateAll.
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
      // Snapshot and clear under the lock. An invalidateAll that lands after the clear then sets a
      // fresh bit and schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
      int backgroundLayoutMBg = 0;
      int backgroundViewMBg = 0;

    // Example: right after construction the snapshot is 0x1, so both color resource ids are chosen
    // and both applyBackground calls run. A later pass without invalidateAll reads 0 and skips
    // them, leaving the painted backgrounds in place.
    if ((dirtyFlags & 0x1L) != 0) {
                // applyBackground receives color resource ids here, not resolved color values.
                backgroundLayoutMBg = R.color.color_F3F4F8;
                backgroundViewMBg = R.color.white;
    }
    if ((dirtyFlags & 0x1L) != 0) {
      // top corners rounded with radius 20
      ExtendsViewBindingAdapter.applyBackground(this.backgroundLayout, backgroundLayoutMBg, 0, 0.0f, 0.0f, ((float) 20), ((float) 20), 0.0f, 0.0f, 0, false, 0.0f, 0.0f, false, 0, 0, null, 0, 0);
      ExtendsViewBindingAdapter.applyBackground(this.backgroundView, backgroundViewMBg, 0, 0.0f, 0.0f, ((float) 20), ((float) 20), 0.0f, 0.0f, 0, false, 0.0f, 0.0f, false, 0, 0, null, 0, 0);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
