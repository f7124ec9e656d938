/*
 * Concrete binding for an equipment row: it puts the model's item name into the name text and
 * draws a background on the inner container. Bit 0x1 marks a new model from setEquipModel, and bit
 * 0x2 marks a full rebind from invalidateAll, which the constructor calls. executeBindings clears
 * both bits under the lock, sets the text if either bit was set, and reapplies the background only
 * for 0x2. setVariable maps the model variable id onto setEquipModel, so setting the model by id
 * follows the same path.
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

public class ItemRecycleBuyEquipBindingImpl extends ItemRecycleBuyEquipBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 3 comes from this id lookup; slots 0 to 2 come from binding tags, which the constructor
    // clears afterwards.
    sViewsWithIds.put(R.id.view_move_chart, 3);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

  public ItemRecycleBuyEquipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemRecycleBuyEquipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
    this.rootLayout.setTag(null);
    this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView1.setTag(null);
    this.nameText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment discards a pending 0x1, since the full rebind also rewrites the text.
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
    if (BR.model == variableId) {
      setEquipModel((com.fennenex.lib_ganghood.ui.SchoolDetailsActivity.SectEquipModel) variable);
    }
    else {
      // Any other id returns false, telling the caller that this layout has no such variable.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setEquipModel(@Nullable com.fennenex.lib_ganghood.ui.SchoolDetailsActivity.SectEquipModel EquipModel) {
    this.mEquipModel = EquipModel;
    synchronized(this) {
        // Adding only 0x1 makes the next rebind refresh the name while keeping the background
        // untouched.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String f1ItemName = null;
    com.calnevio.jh.Hall.sectitem f1Item = null;
    com.fennenex.lib_ganghood.ui.SchoolDetailsActivity.SectEquipModel equipModel = mEquipModel;
    // the background colour is only set on a full rebind
    int backgroundColorRes = ((dirtyFlags & 0x2L) != 0) ? R.color.color_ADB2BA_12 : 0;

    // Example: the first rebind sees 0x2 and writes both the name and the background. A rebind
    // after setEquipModel alone sees 0x1, writes only the name and skips the background step.
    if ((dirtyFlags & 0x3L) != 0) {
        // A null model or a null item leaves the name null, and setText receives null.
        if (equipModel != null) {
            // read equipModel.item
            f1Item = equipModel.getItem();
        }
        if (f1Item != null) {
            // read equipModel.item.name
            f1ItemName = f1Item.getName();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x2L) != 0) {
        // The colour resource is passed with 10.0F in the fourth position and zero, false or null
        // elsewhere; applyBackground defines what each argument means.
        com.fennenex.lib_ganghood.bindingExtendsTools.ExtendsViewBindingAdapter.applyBackground(this.rootLayout, backgroundColorRes, 0, 0.0F, 10.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, false, 0.0F, 0.0F, false, 0, 0, null, 0, 0);
    }
    if ((dirtyFlags & 0x3L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, f1ItemName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): equipModel
      flag 1 (0x2L): null
    flag mapping end*/
}
