package com.dorlarix.basic.bean

import com.google.protobuf.MessageLite

/**
 * @brief Probuf数据模型
 */
data class HttpProbufBaseBean<out T : MessageLite?>(
    val code: Int,
    val error: String,
    val t: T?
)
