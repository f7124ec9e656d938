package com.dorlarix.basic.bean.serialize

/**
 * 消息收藏
 */
data class CollectionMsgDetail(
    var media: String="",
    var thumb: String="",
    var latitude: Double=0.0,
    var longitude: Double=0.0,
    var name: String="",
    var addr: String="",
    var text: String="",

    var duration:Long=0,//语音，视频

    val width: Int = 0,
    val height: Int = 0,
    //群名片
    val nick: String = ""
)
