/*
 * Holds two mutable string fields, ret and msg, each with a default value.
 */
package com.calnevio.base.bean.serialize

data class OppoAdCallBackBean(
    var ret: String = "",
    var msg: String = "",
)
