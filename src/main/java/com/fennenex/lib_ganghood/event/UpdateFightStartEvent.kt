/*
 * Holds one non-null Hall.battlebeginRes value in the read-only property msgResponse.
 */
package com.fennenex.lib_ganghood.event

import com.calnevio.jh.Hall

class UpdateFightStartEvent(val msgResponse: Hall.battlebeginRes)
