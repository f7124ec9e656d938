/*
 * Loads one group row on the calling coroutine, then hands it to the callback on the main
 * dispatcher; the callback gets null when there is no row or no DAO.
 */
package com.calnevio.base.utils

import androidx.core.util.Consumer
import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.GroupInfoTable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 获取群信息, 带回调
 */
internal suspend fun CoroutineScope.obtainGroupInfoDbWithCallback(
    gid: Long,
    callBack: Consumer<GroupInfoTable?>,
) {
    val groupInfoDb = Dao.groupInfoDao?.loadGroupInfo(gid)
    launch(Dispatchers.Main) {
        callBack.accept(groupInfoDb)
    }
}
