/*
 * Ranks group members as normal, admin or root by integer level.
 */
package com.calnevio.base.bean.serialize

/**
 * 只供群内使用
 */
enum class GmUserLevel(val level: Int) {
    NORMAL(0),
    ADMIN(1),
    ROOT(3)
}
