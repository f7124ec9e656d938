/*
 * Holds one verification code record with its imei, rstr and time.
 */
package com.fennenex.lib_ganghood.model

data class AccountVerCode(
    val code : String,
    val imei : String,
    val rstr : String,
    val time : Long
)
