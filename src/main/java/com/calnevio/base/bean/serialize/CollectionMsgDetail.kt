/*
 * Holds one collected message's details: media and thumbnail locations, coordinates with an
 * address, file name and text, duration, dimensions and nickname.
 */
package com.calnevio.base.bean.serialize

/**
 * All eleven properties default to zero or empty, so callers may omit any of them, but width,
 * height and nick stay fixed after construction.
 */
data class CollectionMsgDetail(var media: String = ""//视频地址 文件地址
                               , var thumb: String = ""//视频封面
                               , var latitude: Double = 0.0//纬度
                               , var longitude: Double = 0.0//经度
                               , var name: String = ""//文件名称
                               , var addr: String = ""//位置
                               , var text: String = ""//文件内容
                               , var duration: Long = 0//音频时长 视频时长
                               , val width: Int = 0//视频宽度
                               , val height: Int = 0//视频高度
                               , val nick: String = "")//用户名称
