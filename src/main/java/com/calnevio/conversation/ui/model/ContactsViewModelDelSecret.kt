/*
 * Flushes the friends channel through FriendsHelper and does nothing else.
 */
package com.calnevio.conversation.ui.model

import com.calnevio.base.utils.FriendsHelper

/**
 * 删除好友
 */
internal fun flushDelSecret() {
    FriendsHelper.flushChannel()
}
