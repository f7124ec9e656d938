/*
 * A RecyclerView that shows or hides a separate empty view according to the adapter's item count.
 * setAdapter moves one shared observer from the old adapter to the new one. That observer,
 * setAdapter and setEmptyView all funnel into updateEmptyView, which needs both an empty view and
 * an adapter before it changes any visibility.
 */
package com.dorlarix.basic.filepicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 无数据时显示空视图的RecyclerView
 */
public class EmptyRecyclerView extends RecyclerView {

    @Nullable
    private View emptyView;

    /**
     * Full data-set changes and item insertions and removals refresh the empty view.
     */
    @NonNull
    private final AdapterDataObserver adapterDataObserver = new AdapterDataObserver() {
        // Range changes and moves are not observed because they cannot change the item count.
        @Override public void onChanged() {
            super.onChanged();
            updateEmptyView();
        }

        @Override public void onItemRangeInserted(int positionStart, int itemCount) {
            super.onItemRangeInserted(positionStart, itemCount);
            updateEmptyView();
        }

        @Override public void onItemRangeRemoved(int positionStart, int itemCount) {
            super.onItemRangeRemoved(positionStart, itemCount);
            updateEmptyView();
        }
    };

    public EmptyRecyclerView(Context context) {
        super(context);
    }

    public EmptyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyRecyclerView(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        final Adapter oldAdapter = getAdapter();
        // Unregistering first keeps a replaced adapter's later notifications from toggling the
        // empty view.
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(adapterDataObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(adapterDataObserver);
        }
        updateEmptyView();
    }

    public void setEmptyView(@Nullable View emptyView) {
        this.emptyView = emptyView;
        updateEmptyView();
    }


    void updateEmptyView() {
        final Adapter adapter = getAdapter();
        // With no adapter or no empty view, nothing changes and the empty view keeps its last
        // visibility. Otherwise zero items make it VISIBLE and one or more make it GONE.
        if (emptyView != null && adapter != null) {
            emptyView.setVisibility(adapter.getItemCount() > 0 ? GONE : VISIBLE);
        }
    }
}
