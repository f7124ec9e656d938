/*
 * Tells ListAdapter two actions are one item when text, icon instance, theme icon and listener
 * match; such items rebind only when their text color attribute differs.
 */
package com.dorlarix.basic.view.pop;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

class DiffCallback extends DiffUtil.ItemCallback<Action> {
    @Override
    public boolean areItemsTheSame(@NonNull Action oldItem, @NonNull Action newItem) {
        return Objects.equals(oldItem.text, newItem.text) &&
            oldItem.icon == newItem.icon &&
            oldItem.iconAttr == newItem.iconAttr &&
            oldItem.listener == newItem.listener;
    }

    @Override
    public boolean areContentsTheSame(@NonNull Action oldItem, @NonNull Action newItem) {
        return oldItem.textColorAttr == newItem.textColorAttr;
    }

}
