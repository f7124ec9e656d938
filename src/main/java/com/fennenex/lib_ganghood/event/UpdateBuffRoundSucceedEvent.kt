/*
 * Holds one non-null Hall.buffroundRes value in the read-only property buffRoundRes.
 */
package com.fennenex.lib_ganghood.event

import com.calnevio.jh.Hall

class UpdateBuffRoundSucceedEvent(val buffRoundRes: Hall.buffroundRes)
