/*
 * Holds phone input text and whether the keyboard should show.
 */
package com.calnevio.base.bean

data class PhoneEdit(
    var input: String,
    val showKeyboard: Boolean = false
)
