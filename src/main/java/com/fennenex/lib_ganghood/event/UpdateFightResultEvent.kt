/*
 * Holds one non-null Hall.battleendRes value in the read-only property msgResponse.
 */
package com.fennenex.lib_ganghood.event

import com.calnevio.jh.Hall

class UpdateFightResultEvent(val msgResponse: Hall.battleendRes)
