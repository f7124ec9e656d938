package com.dorlarix.basic.view.pop;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of one action cell; a click on the cell goes to the callback with the cell's position.
 */
class VH extends RecyclerView.ViewHolder implements View.OnClickListener {

    interface Callback {
        void onItemClick(View itemView, int position);
    }

    private final Callback callback;

    VH(@NonNull ItemView itemView, @NonNull Callback callback) {
        super(itemView);
        this.callback = callback;
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        callback.onItemClick(v, getAdapterPosition());
    }
}
