/*
 * Holds one non-null Hall.quickmissionRes value in the read-only property quickMissionRes.
 */
package com.fennenex.lib_ganghood.event

import com.calnevio.jh.Hall

class UpdateMapTaskDesEvent(val quickMissionRes: Hall.quickmissionRes)
