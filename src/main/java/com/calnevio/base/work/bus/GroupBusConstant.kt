/*
 * Holds a single compile-time string constant that callers use as a bus tag; const inlines it at
 * each use.
 */
package com.calnevio.base.work.bus

object GroupBusConstant {
    /**
     * 群信息变更
     */
    const val groupInfoChangeTag = "bus_tag_group_info_change"
}
