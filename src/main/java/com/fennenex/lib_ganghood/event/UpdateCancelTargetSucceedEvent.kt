/*
 * Holds one non-null Hall.canceltargetRes value in the read-only property cancelTargetRes.
 */
package com.fennenex.lib_ganghood.event

import com.calnevio.jh.Hall

class UpdateCancelTargetSucceedEvent(val cancelTargetRes: Hall.canceltargetRes)
