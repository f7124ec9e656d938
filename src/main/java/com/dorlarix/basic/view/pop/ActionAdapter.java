/*
 * Feeds a list of actions to a RecyclerView, asking its callback (the owning popup) to build each
 * item view and to give the row height, and passing clicks from the view holder on to each
 * action's listener together with that popup.
 */
package com.dorlarix.basic.view.pop;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ListAdapter;

class ActionAdapter extends ListAdapter<Action, VH>
        implements VH.Callback {

    private final OnAdapterCallback callback;

    protected ActionAdapter(OnAdapterCallback callback) {
        super(new DiffCallback());
        this.callback = callback;
    }

    @Override
    public void onItemClick(View itemView, int position) {
        Action action = getItem(position);
        if (action.listener != null) {
            //noinspection unchecked
            action.listener.onClick(callback.getPopup(), action, position);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        Action action = getItem(position);
        //如果设置了宽度，则以设置的宽度为准
        ItemView itemView = (ItemView) holder.itemView;
        // Width comes from the item view for each action, while height is shared by all actions
        // and taken from the callback.
        int itemWidth = itemView.getItemWidth(action);
        ViewGroup.LayoutParams lp = itemView.getLayoutParams();
        // Views built by the callback may have no layout params yet, so the first bind creates
        // them; later binds overwrite width and height in place.
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(
                itemWidth,
                callback.getActionHeight()
            );
        } else {
            lp.width = itemWidth;
            lp.height = callback.getActionHeight();
        }

        itemView.setLayoutParams(lp);
        itemView.bind(action);
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so onCreateViewHolder receives the position as
        // viewType and builds a view for that exact action; a holder can then only be reused for
        // the same position.
        return position;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Action action = getItem(viewType);
        ItemView itemView = callback.createItemView(action);
        return new VH(itemView, this);
    }

    interface OnAdapterCallback<T extends NormalPopup> {

        T getPopup();

        ItemView createItemView(Action action);

        int getActionHeight();
    }
}
