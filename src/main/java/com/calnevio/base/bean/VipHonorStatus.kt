package com.calnevio.base.bean

/**
 * NONE means no honor; the other values name each honor source.
 */
enum class VipHonorStatus {
    /**
     * 无荣誉
     */
    NONE,
    /**
     * 自然月 g 荣誉 vip
     */
    G_VIP,

    /**
     * 其它渠道赠送 p
     */
    P_VIP,

    /**
     * 签到赠送1 d
     */
    D_VIP,
    /**
     * 自然月 dg
     */
    GD_VIP,

    /**
     * 自然月 b 并且签到荣誉 d
     */
    BD_VIP
}
