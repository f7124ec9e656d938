package com.calnevio.socket.client.bean

/**
 * message may be null, so receivers must handle a package without a body.
 */
data class ProvidePackage<T>(
    val outer: Boolean, //true 表示为透传给外层的消息，不进行内部处理
    val url: String, //消息接收方地址
    val message: T? //消息体
) {


}
