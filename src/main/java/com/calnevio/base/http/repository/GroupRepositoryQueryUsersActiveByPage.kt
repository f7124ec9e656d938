package com.calnevio.base.http.repository

import kotlinx.coroutines.coroutineScope

/**
 * The listener fires once per call; an empty queryList reports 0.
 */
suspend fun GroupRepository.queryUsersActiveByPage(
    processListener: (Int) -> Unit,
    queryList: MutableList<Long>
) {
    // Reports the total number of queried users to the listener
    coroutineScope {
        processListener(queryList.size)
    }
}
