package com.calnevio.base.bean.serialize

/**
 * @Description 广告内容
 * @param name 名称
 * @param url 链接
 * @param medias 媒体
 * @param content 标题
 * @param icon 图标
 */
data class AdBean(
    val content: String,
    val icon: String,
    val medias: List<String>?,
    val name: String,
    val url: String
)
