/*
 * Immutable value holding a gender code, a name and a push token.
 */
package com.calnevio.base.bean

data class MsgMeta(val gender: Int, val name: String, val pushToken:String)
