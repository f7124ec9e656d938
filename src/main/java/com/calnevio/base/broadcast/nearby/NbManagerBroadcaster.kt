package com.calnevio.base.broadcast.nearby

/**
 * 获取附近具体功能广播
 *
 */
object NbManagerBroadcaster {
}
