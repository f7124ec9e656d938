/*
 * Holds one non-null Hall.movesceneRes value in the read-only property moveSceneRes.
 */
package com.fennenex.lib_ganghood.event

import com.calnevio.jh.Hall

class UpdateMapTranslateSucceedEvent(val moveSceneRes: Hall.movesceneRes)
