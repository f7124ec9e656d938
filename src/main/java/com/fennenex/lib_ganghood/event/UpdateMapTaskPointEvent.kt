/*
 * Holds one non-null Hall.npcblocktipsRes value in the read-only property npcBlockTipsRes.
 */
package com.fennenex.lib_ganghood.event

import com.calnevio.jh.Hall

class UpdateMapTaskPointEvent(val npcBlockTipsRes: Hall.npcblocktipsRes)
