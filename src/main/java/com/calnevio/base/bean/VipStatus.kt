package com.calnevio.base.bean

/**
 * The VIP status of base's callers: the one of com.dorlarix.basic (same five values; the _PAST
 * values mark an expired VIP or SVIP, distinct from NONE).
 */
typealias VipStatus = com.dorlarix.basic.bean.VipStatus
