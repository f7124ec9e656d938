/*
 * Holds an optional Hall.jumpchatroomRes; building it with no argument leaves the value null.
 */
package com.fennenex.lib_ganghood.event

import com.calnevio.jh.Hall

class UpdateChangeSectSucceedEvent(val jumpChatRoomRes: Hall.jumpchatroomRes? = null)
