/*
 * Click callback that receives the item's position together with the item itself, typed T.
 */
package com.dorlarix.basic.interfaces;

public interface OnItemClickedListener<T> {
    void onItemClicked(int position, T item);
}
