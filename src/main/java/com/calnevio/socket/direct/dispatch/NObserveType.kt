/*
 * Names the observer type whose observers receive every notified package.
 */
package com.calnevio.socket.direct.dispatch

object NObserveType {

    const val generic = 1
}
