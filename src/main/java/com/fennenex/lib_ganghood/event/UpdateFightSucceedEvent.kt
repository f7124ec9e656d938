/*
 * Holds one non-null Hall.BattleEntityDataModel value in a read-only property set at construction.
 */
package com.fennenex.lib_ganghood.event

import com.calnevio.jh.Hall

class UpdateFightSucceedEvent(val battleEntityDataModel: Hall.BattleEntityDataModel)
