/*
 * Holds one non-null Hall.beginattackRes value in a read-only property set at construction.
 */
package com.fennenex.lib_ganghood.event

import com.calnevio.jh.Hall

class UpdateBeginAttackSucceedEvent(val beginAttackRes: Hall.beginattackRes)
