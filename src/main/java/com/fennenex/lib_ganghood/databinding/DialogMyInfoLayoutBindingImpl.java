/*
 * Concrete binding for the info dialog. It maps its 19 views and nested bindings into an array
 * once, assigns them to the parent's fields, and applies a fixed background to the content layout
 * on the first binding pass. The dirty-flag word records pending work: invalidateAll sets bit 0x2.
 * executeBindings reads and clears that word under a lock, applies the background only if bit 0x2
 * was set, and then runs the included title binding. The userInfo variable can be set by id
 * through setVariable or directly through setUserInfo; both end in the stored field.
 */
package com.fennenex.lib_ganghood.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.calnevio.jh.PbjhUserInfo;
import com.fennenex.lib_ganghood.BR;
import com.fennenex.lib_ganghood.R;
import com.fennenex.lib_ganghood.bindingExtendsTools.ExtendsViewBindingAdapter;
import com.fennenex.lib_ganghood.widget.NoScrollRecycleView;
import com.fennenex.lib_ganghood.widget.RankView;

public class DialogMyInfoLayoutBindingImpl extends DialogMyInfoLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;
  @Nullable
  private static final SparseIntArray viewIds;
  static {
    // Sized 19. The include of dialog_title_layout inside the LinearLayout at index 1 puts its
    // binding at index 3, leaving index 2 for footerLayout.
    includedLayouts = new ViewDataBinding.IncludedLayouts(19);
    includedLayouts.setIncludes(1, 
            new String[] {"dialog_title_layout"},
            new int[] {3},
            new int[] {R.layout.dialog_title_layout});
    // Slots 4 to 18 come from view ids, and the constructor reads them back by these same indices.
    viewIds = new SparseIntArray();
    viewIds.put(R.id.head_view, 4);
    viewIds.put(R.id.mid_head_image, 5);
    viewIds.put(R.id.mid_name_tv, 6);
    viewIds.put(R.id.mid_birth_tv, 7);
    viewIds.put(R.id.describe_tv, 8);
    viewIds.put(R.id.tools_list, 9);
    viewIds.put(R.id.tv_attributes, 10);
    viewIds.put(R.id.look_strategy, 11);
    viewIds.put(R.id.tv_estate, 12);
    viewIds.put(R.id.tv_rank, 13);
    viewIds.put(R.id.rank_view, 14);
    viewIds.put(R.id.property_list, 15);
    viewIds.put(R.id.equip_list, 16);
    viewIds.put(R.id.tv_state_title, 17);
    viewIds.put(R.id.tv_state, 18);
  }
  @NonNull
  private final FrameLayout rootLayout;
  @NonNull
  private final LinearLayout contentLayout;
  @Nullable
  private final DialogTitleLayoutBinding titleBinding;
  @NonNull
  private final LinearLayout footerLayout;

  // dirty flag
  private long mDirtyFlags = -1L;
  public DialogMyInfoLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks root once and fills all 19 slots before the private constructor casts
    // them.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, includedLayouts, viewIds));
  }
  private DialogMyInfoLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Order follows the parent constructor's parameters, not the index order. bindings[8]
    // (R.id.describe_tv) comes first as describeText, and the last two are bindings[18],
    // stateText, then bindings[17], stateTitleText.
    super(bindingComponent, root, 0
      , (AppCompatTextView) bindings[8]
      , (NoScrollRecycleView) bindings[16]
      , (ConstraintLayout) bindings[4]
      , (AppCompatTextView) bindings[11]
      , (AppCompatTextView) bindings[7]
      , (AppCompatImageView) bindings[5]
      , (AppCompatTextView) bindings[6]
      , (NoScrollRecycleView) bindings[15]
      , (RankView) bindings[14]
      , (NoScrollRecycleView) bindings[9]
      , (AppCompatTextView) bindings[10]
      , (AppCompatTextView) bindings[12]
      , (AppCompatTextView) bindings[13]
      , (AppCompatTextView) bindings[18]
      , (AppCompatTextView) bindings[17]
      );
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.contentLayout = (LinearLayout) bindings[1];
    this.contentLayout.setTag(null);
    this.titleBinding = (DialogTitleLayoutBinding) bindings[3];
    setContainedBinding(this.titleBinding);
    // footerLayout sits at index 2 and is only held; no step below writes to it.
    this.footerLayout = (LinearLayout) bindings[2];
    this.footerLayout.setTag(null);
    setRootTag(root);
    // Sets bit 0x2, so the first executeBindings applies the content background.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the bit that executeBindings checks before applying the content background.
        mDirtyFlags = 0x2L;
    }
    titleBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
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
        // Only BR.userInfo is accepted. Any other id returns false, telling the caller this
        // binding lacks that variable.
        if (BR.userInfo == variableId) {
            setUserInfo((PbjhUserInfo.UserBasicInfoQueryResponse) variable);
        }
        else {
            variableSet = false;
        }
    return variableSet;
  }

  @Override
  public void setUserInfo(@Nullable PbjhUserInfo.UserBasicInfoQueryResponse UserInfo) {
    this.mUserInfo = UserInfo;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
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
        // Reading and clearing under the lock means that a flag set after this point triggers a
        // fresh pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Starts at 0 and becomes R.color.white only when bit 0x2 was set. For dirtyFlags 0x2, the
    // color becomes white and applyBackground runs. For 0, both branches are skipped, so the 0
    // never reaches the adapter.
    int contentLayout_backgroundColor = 0;

        if ((dirtyFlags & 0x2L) != 0) {
                contentLayout_backgroundColor = R.color.white;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The other arguments are fixed literals, among them two 20.0F values; their meaning
            // is defined by ExtendsViewBindingAdapter.
            ExtendsViewBindingAdapter.applyBackground(this.contentLayout, contentLayout_backgroundColor, 0, 0.0F, 0.0F, 20.0F, 20.0F, 0.0F, 0.0F, 0, false, 0.0F, 0.0F, false, 0, 0, null, 0, 0);
        }
    // Runs after the local work, so the included title binding gets its own pass in the same call.
    executeBindingsOn(titleBinding);
  }
}
