package com.dorlarix.basic.ext

/**
 * Empty checks under the names their callers use: "empty" means null or "", "blank" also counts
 * whitespace-only text.
 */
fun String?.isEmptyOrNull(): Boolean = isNullOrEmpty()

fun String?.isNullOrEmptyStr(): Boolean = isNullOrEmpty()

fun CharSequence?.isEmptyText(): Boolean = isNullOrEmpty()

@get:JvmName("isEmptyTextValue")
val CharSequence?.isEmptyText: Boolean get() = isNullOrEmpty()

fun String?.isEmptyString(): Boolean = isNullOrEmpty()

@JvmName("isEmptyStringOf")
fun isEmptyString(text: String?): Boolean = text.isNullOrEmpty()

fun isEmptyStr(text: String?): Boolean = text.isNullOrEmpty()

fun String?.isBlankStr(): Boolean = isNullOrBlank()

/** An address counts as empty when it is null or blank. */
fun isEmptyAddress(address: String?): Boolean = address.isNullOrBlank()

/** Content counts as empty when it is null or blank. */
fun String?.isEmptyContent(): Boolean = isNullOrBlank()
