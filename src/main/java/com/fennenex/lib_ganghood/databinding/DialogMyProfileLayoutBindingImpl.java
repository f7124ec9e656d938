/*
 * Concrete binding for the profile dialog. It finds every view of the inflated tree in one pass,
 * hands those views to the superclass fields, and links in the binding of the included
 * dialog_title_layout. No variables or observable fields are bound, so a rebind only clears the
 * dirty flag and forwards to the included title binding. The constructor ends with invalidateAll,
 * which marks the binding dirty and schedules the first rebind. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings also act on the included binding, which keeps the two in
 * step.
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

public class DialogMyProfileLayoutBindingImpl extends DialogMyProfileLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // 14 is the size of the bindings array: slot 0 is the root, slot 1 is the LinearLayout that
    // holds the include, slot 2 is the included binding, and slots 3 to 13 are the views with ids.
    // setIncludes records that the view in slot 1 contains one include, whose binding goes into
    // slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(14);
    sIncludes.setIncludes(1, 
            new String[] {"dialog_title_layout"},
            new int[] {2},
            new int[] {R.layout.dialog_title_layout});
    // Maps each view id to its slot in the bindings array; for example, R.id.head_lv goes to slot
    // 5, which the constructor passes as headAvatar.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.head_view, 3);
    sViewsWithIds.put(R.id.image, 4);
    sViewsWithIds.put(R.id.head_lv, 5);
    sViewsWithIds.put(R.id.name_view, 6);
    sViewsWithIds.put(R.id.name_tv, 7);
    sViewsWithIds.put(R.id.image1, 8);
    sViewsWithIds.put(R.id.sex_view, 9);
    sViewsWithIds.put(R.id.sex_tv, 10);
    sViewsWithIds.put(R.id.title_view, 11);
    sViewsWithIds.put(R.id.title_tv, 12);
    sViewsWithIds.put(R.id.image3, 13);
  }
  // views
  @NonNull
  private final FrameLayout mboundView0;
  @NonNull
  private final LinearLayout mboundView1;
  @Nullable
  private final DialogTitleLayoutBinding mboundView2;

  public DialogMyProfileLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the tree under root once and fills a 14-entry array using the two static
    // tables; it must run before the private constructor because the superclass needs the views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private DialogMyProfileLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the superclass parameter order, not slot order: slot 5 becomes headAvatar,
    // slot 3 headView, slot 4 bgImage, slot 8 nameIcon and slot 13 titleIcon.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (android.widget.RelativeLayout) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (android.widget.RelativeLayout) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (android.widget.RelativeLayout) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        , (android.widget.RelativeLayout) bindings[11]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    // Clears the tag that mapBindings used to find this view.
    this.mboundView0.setTag(null);
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (DialogTitleLayoutBinding) bindings[2];
    // Registers the included binding as a child of this binding.
    setContainedBinding(this.mboundView2);
    // Stores this binding on the root view's tag, so later bind calls on that view return it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 1 is the single dirty bit and means a full rebind is needed; the field's initial
        // all-ones value is also non-zero.
        mDirtyFlags = 0x1L;
    }
    // Forwarded so that the included title binding rebinds as well.
    mboundView2.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included binding counts as pending here, even when this binding's own
    // flag is clear.
    if (mboundView2.hasPendingBindings()) {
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
    // The included binding gets the same lifecycle owner.
    mboundView2.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because no observable fields are registered (the local field count is 0), so
    // no field change can require a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // The flag is cleared first, under the lock, so an invalidate that arrives during the rebind
    // sets it again instead of being lost; then the included binding runs its own pending
    // bindings.
    executeBindingsOn(mboundView2);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
