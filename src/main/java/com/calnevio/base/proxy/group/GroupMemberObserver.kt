package com.calnevio.base.proxy.group

/**
 * <p>描述：圈子用户更新监听者</p>
 */
interface GroupMemberObserver {
}
