package com.calnevio.base.http.repository

/**
 * 分页查询活跃用户时回报进度，把查询列表的大小交给进度监听
 *
 * @param processListener 进度监听
 * @param queryList 查询用户列表
 */
internal fun queryUsersActiveByPage(
    processListener: (Int) -> Unit,
    queryList: List<Long>
) {
    // No request is sent. The listener gets the whole list size, 0 when empty.
    processListener.invoke(queryList.size)
}
