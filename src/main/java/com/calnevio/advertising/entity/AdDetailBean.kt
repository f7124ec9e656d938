package com.calnevio.advertising.entity

/**
 * 广告返回详情
 */
public data class AdDetailBean constructor(

    /**
     * 图片链接
     */
    var imgurl: String="",
    var imgurl_2: String="",
    var imgurl_3: String="",
    /**
     * 视频链接
     */
    public var videourl: String = "",
    /**
     * 视频时长
     */
    public var duration: Int = 0,
    /**
     * 素材宽
     */
    var w: Int = 0,
    /**
     * 素材高
     */
    var h: Int = 0,
    /**
     * 落地页地址
     */
    var ldp: String = "",
    /**
     * App下载地址
     */
    public var downloadurl: String="",
    /**
     * Deeplink地址
     */
    public var deeplink: String="",


    /**
     * 广告点击监测地址
     */
    public var clicktrackers: List<String>?,
    /**
     * 广告曝光监测地址
     */
    public var imptrackers: List<String>?,
    /**
     * 广告开始下载的监测地址
     */
    public var startdownload: List<String>?,
    /**
     * 广告下载完成的监测地址
     */
    public var finishdownload: List<String>?,
    /**
     * 广告开始安装的监测地址
     */
    public var startinstall: List<String>?,
    /**
     * 广告安装完成的监测地址
     */
    public var finishinstall: List<String>?,
    /**
     * 广告点击事件触发后，如果走Deeplink，则在开始唤醒时触发此监测
     */
    public var deeplinkstarts: List<String>?,
    /**
     * 广告点击事件触发后，如果走Deeplink，则在唤醒成功时触发此监测
     */
    public var deeplinktrackers: List<String>?,
    /**
     * 广告点击事件触发后，如果走Deeplink，则在唤醒期间出现异常的情况下触发此监测
     */
    public var deeplinkfails: List<String>?,


    /**
     * 广告标题
     */
    var title: String="",
    /**
     * 广告描述
     */
    var desc: String="",
    /**
     * 广告icon
     */
    var icon: String="",
    var score: Int = 0,
    /**
     * 广告返回的html代码
     */
    var endcardhtml: String="",
    var endcardurl: String="",

    /**
     * 微信小程序id
     */
    var wxminiuser: String="",
    /**
     * 微信小程序路径
     */
    var wxminipath: String=""
)
