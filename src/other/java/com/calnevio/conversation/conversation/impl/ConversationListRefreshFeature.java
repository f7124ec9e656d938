/*
 * Switches refreshing on or off and reports whether a refresh is in progress.
 */
package com.calnevio.conversation.conversation.impl;

public interface ConversationListRefreshFeature {
    void setRefreshEnabled(boolean enabled);

    boolean isRefreshing();
}
