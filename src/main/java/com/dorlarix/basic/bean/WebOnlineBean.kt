/*
 * Serializable online state with an ip and an os code. An os of 34 picks the PC icon and label,
 * and any other value picks the Web ones.
 */
package com.dorlarix.basic.bean

import com.dorlarix.basic.R

import java.io.Serializable

data class WebOnlineBean(
    @set:JvmName("setIsOnline")
    var isOnline: Boolean,
    var ip: String,
    var os: Int = 0
) : Serializable {
    val osResouceIcon
        get() = if (os == 34) {
            R.drawable.svg_login_pc
        } else {
            R.drawable.svg_login_web
        }

    val osName
        get() = if (os == 34) {
            "PC"
        } else {
            "Web"
        }
}
