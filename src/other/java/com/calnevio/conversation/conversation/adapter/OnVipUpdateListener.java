/*
 * Two no-argument callbacks: one for a VIP update, one for a status refresh.
 */
package com.calnevio.conversation.conversation.adapter;

public interface OnVipUpdateListener {
    void onVipUpdated();
    void onVipStatusRefreshed();
}
