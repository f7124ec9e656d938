/*
 * Concrete binding for the head layout. It maps the inflated tree into a four-slot array, passes
 * three views to the base class and keeps the ConstraintLayout root privately. Its dirty flag is
 * set by invalidateAll and cleared by executeBindings, and that flag is all hasPendingBindings
 * consults.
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

import com.fennenex.lib_ganghood.R;
import com.github.chrisbanes.photoview.PhotoView;

public class ActivityHeadBindingImpl extends ActivityHeadBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	/**
	 * head_image, head_back and head_more take slots 1, 2 and 3, with slot 0 being the root, for
	 * four slots in total.
	 */
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.head_image, 1);
		sViewsWithIds.put(R.id.head_back, 2);
		sViewsWithIds.put(R.id.head_more, 3);
	}
	// views
	@NonNull
	private final ConstraintLayout mboundView0;

	public ActivityHeadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}
	private ActivityHeadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// headBack comes from slot 2 and headImage from slot 1, matching the ids registered above.
		super(bindingComponent, root, 0
			, (AppCompatImageView) bindings[2]
			, (PhotoView) bindings[1]
			, (AppCompatImageView) bindings[3]
			);
		this.mboundView0 = (ConstraintLayout) bindings[0];
		this.mboundView0.setTag(null);
		setRootTag(root);
		// Leaves the flag at 0x1, so the first frame sees a pending rebind.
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
		// Reads the flag under the same lock that invalidateAll and executeBindings use, so a
		// check cannot interleave with a reset.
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
		// Nothing is observed, so a field change never marks this binding dirty.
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
