/*
 * Concrete binding for the chat-room chooser layout. It maps the inflated view tree into an array
 * by view id, then casts each array slot into the matching base-class field. A dirty flag records
 * only whether a rebind is pending. The layout has no variables or observable fields, so
 * executeBindings writes nothing into views and just clears that flag.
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

public class ActivityChooseAChatRoomBindingImpl extends ActivityChooseAChatRoomBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	/**
	 * Maps each view id to its slot in the bindings array, with slot 0 reserved for the root. For
	 * example, R.id.view_1 lands in slot 4, and bindings[4] becomes view1.
	 */
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.view_titlebar_chooseroom, 1);
		sViewsWithIds.put(R.id.view_recycle_official_chat_room, 2);
		sViewsWithIds.put(R.id.view_other_chat_room_tips, 3);
		sViewsWithIds.put(R.id.view_1, 4);
		sViewsWithIds.put(R.id.view_2, 5);
		sViewsWithIds.put(R.id.view_recycle_other_chat_room, 6);
	}
	// views
	@NonNull
	private final ConstraintLayout mboundView0;

	public ActivityChooseAChatRoomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// mapBindings fills a seven-slot array: the root plus the six ids listed in sViewsWithIds.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
	}
	private ActivityChooseAChatRoomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (View) bindings[4]
			, (View) bindings[5]
			, (AppCompatTextView) bindings[3]
			, (RecyclerView) bindings[2]
			, (RecyclerView) bindings[6]
			, (TitleBarView) bindings[1]
			);
		this.mboundView0 = (ConstraintLayout) bindings[0];
		// Clears the root's tag once mapping is done. setRootTag then records this binding on the
		// root, so the binding can be looked up from that view later.
		this.mboundView0.setTag(null);
		setRootTag(root);
		// Marks the binding dirty, so a first rebind is requested right after construction.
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
		// This layout declares no variables, so any id is accepted, the value is ignored and true
		// is returned.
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
			// There is nothing to bind, so finishing a rebind only resets the flag that
			// hasPendingBindings reads.
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
}
