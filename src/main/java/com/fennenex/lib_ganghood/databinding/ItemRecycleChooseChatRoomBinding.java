/*
 * Gives typed access to the item_recycle_choose_chat_room layout: an image view, a title view and
 * one bindable Data variable. The getter reads the stored field, and the subclass implements
 * setData to store the value and schedule a rebind. The bind and inflate overloads delegate to the
 * base class with this layout's id. They default the component to DataBindingUtil's when the
 * caller gives none.
 */
package com.fennenex.lib_ganghood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennenex.lib_ganghood.R;
import com.fennenex.lib_ganghood.model.Data;

public abstract class ItemRecycleChooseChatRoomBinding extends ViewDataBinding {

    /**
     * Both views come from fixed slots of the mapped bindings array: 2 for the image and 3 for the
     * title.
     */
    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final AppCompatTextView titleView;

    /**
     * Current row model. It is null until setData is called, and the subclass reads it only when
     * executing bindings.
     */
    @Bindable
    protected Data data;

    protected ItemRecycleChooseChatRoomBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView imageView, AppCompatTextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.titleView = titleView;
    }

    @Nullable
    public Data getData() {
        return data;
    }

    /**
     * Implementations must store the value and mark the binding dirty, or the views would keep
     * showing the old row.
     */
    public abstract void setData(@Nullable Data data);

    public static ItemRecycleChooseChatRoomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRecycleChooseChatRoomBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already-inflated view of this layout and casts the result.
        return (ItemRecycleChooseChatRoomBinding)bind(component, view, R.layout.item_recycle_choose_chat_room);
    }

    @NonNull
    public static ItemRecycleChooseChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRecycleChooseChatRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRecycleChooseChatRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal both inflates and binds; attachToRoot decides whether the root view is
        // added to root.
        return (ItemRecycleChooseChatRoomBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_recycle_choose_chat_room, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemRecycleChooseChatRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached with no parent, which suits callers that add the view to a container
        // later.
        return (ItemRecycleChooseChatRoomBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_recycle_choose_chat_room, null, false, component);
    }
}
