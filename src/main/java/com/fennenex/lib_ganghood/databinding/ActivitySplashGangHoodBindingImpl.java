/*
 * Concrete binding for the splash screen: it finds the animation, icon and loading views in one
 * pass over the inflated tree and passes them to the parent. It applies no values to the views, so
 * the dirty flag only tracks whether a pass is pending. executeBindings just clears that flag.
 */
package com.fennenex.lib_ganghood.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.fennenex.lib_ganghood.R;
import com.fennenex.lib_ganghood.widget.SplashLoadingView;

public class ActivitySplashGangHoodBindingImpl extends ActivitySplashGangHoodBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // These ids map to slots 1 to 3; slot 0 holds the root ConstraintLayout, found through its
    // binding tag.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.image_content, 1);
    sViewsWithIds.put(R.id.image_icon, 2);
    sViewsWithIds.put(R.id.mSplashLoadingView, 3);
  }
  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  public ActivitySplashGangHoodBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots cover indices 0 to 3; mapping another id above means raising this count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivitySplashGangHoodBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LottieAnimationView) bindings[1]
        , (AppCompatImageView) bindings[2]
        , (SplashLoadingView) bindings[3]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Frees the root's tag for app code. setRootTag then stores this binding there so
    // DataBindingUtil can return it for the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the single dirty bit and schedules a pass, which only clears the flag.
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
    // Returns true from construction until the scheduled pass runs executeBindings and zeroes the
    // flags.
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
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
