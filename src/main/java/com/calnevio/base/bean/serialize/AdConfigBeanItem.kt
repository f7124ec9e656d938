package com.calnevio.base.bean.serialize

/**
 * @Description 广告配置
 * @param ads 广告数据
 * @param pos 广告位置下标
 */

data class AdConfigBeanItem(
    val ads: List<AdBean>?,
    val pos: String
)
