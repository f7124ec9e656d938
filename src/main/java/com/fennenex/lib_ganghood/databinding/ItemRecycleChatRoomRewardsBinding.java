/*
 * Gives typed access to the item_recycle_chat_room_rewards layout, exposing the binding of an
 * included layout and a plain divider view. The static bind and inflate overloads delegate to the
 * base class with this layout's id. They fill in DataBindingUtil's default component where the
 * caller passes none.
 */
package com.fennenex.lib_ganghood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennenex.lib_ganghood.R;

public abstract class ItemRecycleChatRoomRewardsBinding extends ViewDataBinding {

    /**
     * Included child binding, built from slot 1 of the mapped bindings.
     */
    @NonNull
    public final LayoutCommonBankDetailsRecyleItemBinding layoutCommonBankDetails;

    /**
     * Plain view located through its id, from slot 2 of the mapped bindings.
     */
    @NonNull
    public final View dividingLine;

    /**
     * The local field count passed here decides how many observable slots the base class tracks;
     * the subclass passes 1, for the child binding.
     */
    protected ItemRecycleChatRoomRewardsBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutCommonBankDetailsRecyleItemBinding layoutCommonBankDetails, View dividingLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutCommonBankDetails = layoutCommonBankDetails;
        this.dividingLine = dividingLine;
    }

    public static ItemRecycleChatRoomRewardsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRecycleChatRoomRewardsBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view by this layout's id and casts the binding that the base class
        // builds.
        return (ItemRecycleChatRoomRewardsBinding)bind(component, view, R.layout.item_recycle_chat_room_rewards);
    }

    @NonNull
    public static ItemRecycleChatRoomRewardsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRecycleChatRoomRewardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRecycleChatRoomRewardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout into root and binds it in one step. With
        // attachToRoot true, the inflated view becomes a child of root.
        return (ItemRecycleChatRoomRewardsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_recycle_chat_room_rewards, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemRecycleChatRoomRewardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching; the caller must add the returned root
        // view to a container itself.
        return (ItemRecycleChatRoomRewardsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_recycle_chat_room_rewards, null, false, component);
    }
}
