/*
 * Holds one non-null Hall.randomeventmsgRes value in the read-only property data.
 */
package com.fennenex.lib_ganghood.event

import com.calnevio.jh.Hall

class UpdateRandomEventMsgSucceedEvent(val data: Hall.randomeventmsgRes)
