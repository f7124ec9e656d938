package com.calnevio.base.bean

/**
 * The _PAST values mark an expired VIP or SVIP, distinct from NONE.
 */
enum class VipStatus {
    NONE,
    VIP, // vip
    SVIP, // 超级vip
    VIP_PAST, // vip 过期了
    SVIP_PAST // 超级vip 过期了
}
