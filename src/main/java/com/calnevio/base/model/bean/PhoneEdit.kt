/*
 * Holds editable phone input text plus a keyboard-visibility flag, defaulting hidden.
 */
package com.calnevio.base.model.bean

/**
 * Both properties are var, so one instance can be updated in place.
 */
data class PhoneEdit(var input: String, var showKeyboard: Boolean = false)
