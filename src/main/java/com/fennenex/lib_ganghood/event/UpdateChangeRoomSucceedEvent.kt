/*
 * Declares a class with no state, so an instance holds no data.
 */
package com.fennenex.lib_ganghood.event

class UpdateChangeRoomSucceedEvent
