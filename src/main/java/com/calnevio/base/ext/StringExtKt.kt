package com.calnevio.base.ext

import com.calnevio.socket.client.kit.MD5Helper

/**
 * True for null, empty or whitespace-only strings.
 */
fun String?.isNullOrBlank(): Boolean = this == null || this.isEmpty() || this.isBlank()

/** The same test in the plain-function form some callers use. */
@JvmName("isNullOrBlankText")
fun isNullOrBlank(text: String?): Boolean = text.isNullOrBlank()


/**
 * Both return the same MD5Helper digest of this string.
 */
fun String.md5() = MD5Helper.md5(this)

fun String.md5Hash(): String = MD5Helper.md5(this)
