/*
 * Callback for a click on a list item, passing its position and the item's data.
 */
package com.calnevio.base.ifeatures;

public interface OnItemClickedListener<T> {
    public void onItemClicked(int position, T itemData);
}
