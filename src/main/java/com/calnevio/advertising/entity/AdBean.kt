package com.calnevio.advertising.entity

/**
 * 广告内容model
 */
data class AdBean(
    /**
     * 价格
     */
    var price: Int = 0,

    /**
     * 广告创意ID
     */
    var crid: String = "",

    /**
     * 广告域名
     */
    var adomain: List<String>?,

    /**
     * 应用名称
     */
    var appname: String = "",

    /**
     * 下载App的包名
     */
    var bundle: String = "",

    /**
     * 广告campaign ID
     */
    var cid: String = "",

    /**
     * 广告的行为类型
     */
    var action: Int = 0,

    /**
     * 聚合平台上广告的形式
     */
    var slottype: Int = 0,

    /**
     * 广告内容物料
     */
    var adm: AdDetailBean?
)
