/*
 * Callback reporting removal of a selected item by its position and message id.
 */
package com.calnevio.conversation.conversation.adapter;

public interface OnSelectRemoveListener {
    void onItemRemoved(int position, long messageId);
}
