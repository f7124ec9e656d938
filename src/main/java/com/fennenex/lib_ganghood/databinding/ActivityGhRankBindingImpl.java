/*
 * Concrete binding for the rank layout. It maps the view tree into a four-slot array, hands three
 * slots to the base-class fields and keeps the LinearLayout root privately. A single dirty flag
 * records whether a rebind is pending, and with nothing to bind, executeBindings just clears it.
 */
package com.fennenex.lib_ganghood.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.fennenex.lib_ganghood.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ActivityGhRankBindingImpl extends ActivityGhRankBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	/**
	 * title_left_image, magic_indicator and view_pager go to slots 1, 2 and 3; slot 0 is the root.
	 */
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.title_left_image, 1);
		sViewsWithIds.put(R.id.magic_indicator, 2);
		sViewsWithIds.put(R.id.view_pager, 3);
	}
	// views
	@NonNull
	private final LinearLayout mboundView0;

	public ActivityGhRankBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}
	private ActivityGhRankBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot 2 feeds magicIndicator first because the base constructor takes views in field
		// order, not slot order.
		super(bindingComponent, root, 0
			, (MagicIndicator) bindings[2]
			, (AppCompatImageView) bindings[1]
			, (ViewPager2) bindings[3]
			);
		this.mboundView0 = (LinearLayout) bindings[0];
		// Clears the root's tag, then setRootTag ties this binding to the root so it can be
		// retrieved from the view.
		this.mboundView0.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x1L;
		}
		// Asks the base class to schedule a rebind for the flag just set.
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
		// No observable fields are registered (the local field count passed up is 0), so no field
		// change ever triggers a rebind.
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
