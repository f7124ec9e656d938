/*
 * Pairs an optional protobuf message with a code, default 200, and error text.
 */
package com.calnevio.base.model.bean.serialize

import com.google.protobuf.MessageLite

data class HttpProbufBaseBean<T : MessageLite>(
    var code: Int = 200,
    var error: String = "",
    var t: T?
)
