/*
 * Reports forward-selection changes by position and message id, and supplies the selection limit.
 */
package com.calnevio.conversation.conversation.adapter;

public interface OnForwardListSelectedListener {
    void onForwardSelectChanged(boolean isSuccess, int position, long messageId);

    int getLimit();
}
