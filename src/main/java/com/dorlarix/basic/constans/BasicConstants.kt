/*
 * Process-wide mutable values, exposed to Java as statics. userId is read from SpUserHelper.uid
 * when the companion initializes.
 */
package com.dorlarix.basic.constans

import com.dorlarix.basic.utils.SpUserHelper

open class BasicConstants {

    companion object {
        @JvmStatic
        var mainFlag = true

        @JvmStatic
        var secondaryFlag = true

        @JvmStatic
        var userId = SpUserHelper.uid

        /** [userId] in call form. */
        @JvmStatic
        @JvmName("userIdOf")
        fun getUserId() = userId

    }
}
