/*
 * Concrete binding for the kung fu dialog. It maps five slots once (root, content layout, included
 * title binding and the two lists), hands the lists to the parent, and paints the content layout's
 * background on the first binding pass. invalidateAll sets bit 0x1. executeBindings takes and
 * clears the flags under a lock, calls the background adapter only when that bit was present, and
 * then runs the title binding. The layout declares no variables and observes no fields.
 */
package com.fennenex.lib_ganghood.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.fennenex.lib_ganghood.R;
import com.fennenex.lib_ganghood.bindingExtendsTools.ExtendsViewBindingAdapter;
import com.fennenex.lib_ganghood.widget.NoScrollRecycleView;

public class DialogMyKungFuLayoutBindingImpl extends DialogMyKungFuLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;
  @Nullable
  private static final SparseIntArray viewIds;
  static {
    // Five slots: 0 is the root FrameLayout, 1 the content LinearLayout holding the include, 2 its
    // dialog_title_layout binding, and 3 and 4 come from viewIds.
    includedLayouts = new ViewDataBinding.IncludedLayouts(5);
    includedLayouts.setIncludes(1, 
            new String[] {"dialog_title_layout"},
            new int[] {2},
            new int[] {R.layout.dialog_title_layout});
    viewIds = new SparseIntArray();
    viewIds.put(R.id.martial_arts_list, 3);
    viewIds.put(R.id.quack_list, 4);
  }
  @NonNull
  private final FrameLayout rootLayout;
  @NonNull
  private final LinearLayout contentLayout;
  @Nullable
  private final DialogTitleLayoutBinding titleBinding;

  // dirty flag
  private long mDirtyFlags = -1L;
  public DialogMyKungFuLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIds));
  }
  private DialogMyKungFuLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // bindings[3] is R.id.martial_arts_list and bindings[4] is R.id.quack_list, matching the
    // parent's parameter order.
    super(bindingComponent, root, 0
      , (NoScrollRecycleView) bindings[3]
      , (NoScrollRecycleView) bindings[4]
      );
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.contentLayout = (LinearLayout) bindings[1];
    this.contentLayout.setTag(null);
    this.titleBinding = (DialogTitleLayoutBinding) bindings[2];
    // Registers the title binding as contained, so its rebind requests go through this binding.
    setContainedBinding(this.titleBinding);
    setRootTag(root);
    // Sets bit 0x1 and requests a rebind, so the background is applied once the pass runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // The title binding keeps its own dirty state, so it is invalidated separately.
    titleBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero flag, or pending work in the title binding, counts as pending.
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
    // Passed on so the title binding follows the same lifecycle.
    titleBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Taking and clearing the flags in one locked step keeps a concurrent invalidateAll from
        // being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // For dirtyFlags 0x1, this becomes R.color.white and applyBackground runs. For 0, both checks
    // fail and the background is left as it was.
    int contentLayout_backgroundColor = 0;

        if ((dirtyFlags & 0x1L) != 0) {
                contentLayout_backgroundColor = R.color.white;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            ExtendsViewBindingAdapter.applyBackground(this.contentLayout, contentLayout_backgroundColor, 0, 0.0F, 0.0F, 20.0F, 20.0F, 0.0F, 0.0F, 0, false, 0.0F, 0.0F, false, 0, 0, null, 0, 0);
        }
    // The title binding runs last, after this binding's own work.
    executeBindingsOn(titleBinding);
  }
}
