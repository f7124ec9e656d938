/*
 * Holds one non-null Hall.deadRes value in the read-only property data.
 */
package com.fennenex.lib_ganghood.event

import com.calnevio.jh.Hall

class UpdateDeadSucceedEvent(val data: Hall.deadRes)
