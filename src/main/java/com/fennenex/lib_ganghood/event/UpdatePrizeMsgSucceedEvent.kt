/*
 * Holds one non-null Hall.prizeRes value in the read-only property msgResponse.
 */
package com.fennenex.lib_ganghood.event

import com.calnevio.jh.Hall

class UpdatePrizeMsgSucceedEvent(val msgResponse: Hall.prizeRes)
