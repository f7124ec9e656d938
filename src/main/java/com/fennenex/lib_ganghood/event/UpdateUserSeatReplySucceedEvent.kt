/*
 * Holds one non-null Hall.userseatreplyRes value in the read-only property userSeatReplyRes.
 */
package com.fennenex.lib_ganghood.event

import com.calnevio.jh.Hall

class UpdateUserSeatReplySucceedEvent(val userSeatReplyRes: Hall.userseatreplyRes)
