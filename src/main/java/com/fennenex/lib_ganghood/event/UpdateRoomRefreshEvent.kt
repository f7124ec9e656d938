/*
 * Holds a Hall.room_updateRes that may be null, so readers must check it.
 */
package com.fennenex.lib_ganghood.event

import com.calnevio.jh.Hall

class UpdateRoomRefreshEvent(val roomUpdateRes: Hall.room_updateRes?)
