/*
 * Concrete binding for the complete-info layout. It resolves three views from the inflated tree
 * and keeps a dirty flag. Because it has no variables or observable fields, a rebind only clears
 * that flag.
 */
package com.fennenex.lib_ganghood.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennenex.lib_ganghood.R;

public class ActivityCompleteInfoBindingImpl extends ActivityCompleteInfoBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	/**
	 * Slot 0 is the root, and slots 1 and 2 hold aci_content and image_icon, giving a three-slot
	 * array.
	 */
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.aci_content, 1);
		sViewsWithIds.put(R.id.image_icon, 2);
	}

	public ActivityCompleteInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}
	private ActivityCompleteInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (LinearLayout) bindings[1]
			, (AppCompatImageView) bindings[2]
			, (ConstraintLayout) bindings[0]
			);
		// The root arrives in slot 0 and is kept in the public rootView field, so its tag is
		// cleared through that field before setRootTag associates this binding with the root.
		this.rootView.setTag(null);
		setRootTag(root);
		// Sets the flag and requests a rebind, so hasPendingBindings reports true until
		// executeBindings runs.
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
		// Accepts any variable id and reports true, since the layout declares nothing to store.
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
