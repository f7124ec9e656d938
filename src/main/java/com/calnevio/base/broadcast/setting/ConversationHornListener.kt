/*
 * Single callback that delivers the content string of a received horn.
 */
package com.calnevio.base.broadcast.setting

/**
 * 收到号角
 *
 */
interface ConversationHornListener {

  fun onHornReceived(content: String)
}
