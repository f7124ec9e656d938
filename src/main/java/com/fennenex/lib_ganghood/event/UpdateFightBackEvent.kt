/*
 * Holds one non-null Hall.beginbeattackRes value in the read-only property beginBeattackRes.
 */
package com.fennenex.lib_ganghood.event

import com.calnevio.jh.Hall

class UpdateFightBackEvent(val beginBeattackRes: Hall.beginbeattackRes)
