/*
 * Holds a Hall.room_enterRes that may be null, so readers must check it.
 */
package com.fennenex.lib_ganghood.event

import com.calnevio.jh.Hall

class UpdateRoomEnterEvent(val roomEnterRes: Hall.room_enterRes?)
