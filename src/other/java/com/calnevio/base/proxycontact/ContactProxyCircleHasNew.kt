/*
 * Asks whether the group circles returned by the DAO have anything new since the stored last fetch
 * time. It sets the circle message flag from the response.
 */
package com.calnevio.base.proxycontact

import com.calnevio.base.broadcast.MsgUnreadCountBroadcaster
import com.calnevio.base.database.Dao
import com.calnevio.base.repository.DiscoverRepository
import com.dorlarix.basic.utils.SpHoldHelper
import com.dorlarix.im.PbGroupCircle

private suspend fun fetchCircleHasNew() {
    // A null DAO or a null result ends the check without touching the flag.
    val circleInfos = Dao.getGroupCircleInfoDao()?.getPendingCircleInfos()
        ?: return
    val repository = DiscoverRepository()
    val gids = mutableListOf<Long>()
    circleInfos.forEach { gids.add(it.gid) }
    val fetchTime = SpHoldHelper.getCircleLastTime()
    val result = repository.circleHasNew(gids, fetchTime)
    // On failure, the flag keeps its previous value.
    if (result.success()) {
        MsgUnreadCountBroadcaster.get().setCircleMsgFlag(
            (result.body!! as PbGroupCircle.GroupCircleLatestQueryResponse).has
        )
    }
}
