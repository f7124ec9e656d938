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

fun String?.hasContent(): Boolean = !isNullOrEmpty()

@JvmName("isEmptyStrValue")
fun String?.isEmptyStr(): Boolean = isNullOrEmpty()

fun String?.isNullOrEmptyString(): Boolean = isNullOrEmpty()

@JvmName("isNullOrEmptyStringOf")
fun isNullOrEmptyString(text: String?): Boolean = text.isNullOrEmpty()

fun CharSequence?.isNullOrEmptyText(): Boolean = isNullOrEmpty()

fun CharSequence?.isBlankText(): Boolean = isNullOrBlank()

@JvmName("isBlankTextOf")
fun isBlankText(text: CharSequence?): Boolean = text.isNullOrBlank()

fun String?.isBlankString(): Boolean = isNullOrBlank()

@JvmName("isBlankStringOf")
fun isBlankString(text: String?): Boolean = text.isNullOrBlank()

/** The first maxLength characters, or the whole text when it is shorter. */
fun String.safeSubstring(maxLength: Int): String = take(maxLength)

/** True when a stored phone ("+86-13800000000" or a bare number) is no usable number (fewer than seven digits), as its callers read it. */
fun String?.isValidPhone(): Boolean = (this?.count { it.isDigit() } ?: 0) < 7
