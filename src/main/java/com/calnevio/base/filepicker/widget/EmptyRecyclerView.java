/*
 * Shows a separate view only while the attached adapter has no items, and hides it once items
 * exist. One observer is moved from the old adapter to the new one on each adapter swap. The
 * visibility is recomputed on every swap, on every new empty view, and on full or structural data
 * changes. The recycler view's own visibility is never touched; only the empty view is toggled.
 */
package com.calnevio.base.filepicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class EmptyRecyclerView extends RecyclerView {

    /**
     * Optional view; while null, no visibility changes happen.
     */
    private View emptyView;

    /**
     * Full data-set changes and item insertions and removals refresh the empty view.
     */
    private final AdapterDataObserver adapterObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            updateEmptyView();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            super.onItemRangeInserted(positionStart, itemCount);
            updateEmptyView();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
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

    public EmptyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    /**
     * Does nothing until both an empty view and an adapter exist, so with a null adapter the empty
     * view keeps its last visibility; for example, zero items gives VISIBLE and three items give
     * GONE.
     */
    void updateEmptyView() {
        Adapter adapter = getAdapter();
        if (null != emptyView && adapter != null) {

            if (adapter.getItemCount() > 0) {
                emptyView.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {

        // Unregistering first keeps a replaced adapter's later changes from toggling the empty
        // view.
        Adapter oldAdapter = getAdapter();
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(adapterObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(adapterObserver);
        }
        // Swapping adapters fires no observer event, so the count is checked here directly.
        updateEmptyView();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        // Syncs the new view with the current item count at once; a previously set empty view
        // keeps whatever visibility it had.
        updateEmptyView();
    }
}
