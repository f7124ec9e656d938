/*
 * Holds one non-null Hall.respawnRes value in the read-only property msgResponse.
 */
package com.fennenex.lib_ganghood.event

import com.calnevio.jh.Hall

class UpdateRespawnSucceedEvent(val msgResponse: Hall.respawnRes)
