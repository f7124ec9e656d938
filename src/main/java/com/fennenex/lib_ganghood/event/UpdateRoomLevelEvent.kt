/*
 * Holds a Hall.room_leaveRes that may be null, stored in msgResponse.
 */
package com.fennenex.lib_ganghood.event

import com.calnevio.jh.Hall

class UpdateRoomLevelEvent(val msgResponse: Hall.room_leaveRes?)
