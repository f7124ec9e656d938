/*
 * Reports an NCR login's outcome: success, or an error code with message.
 */
package com.calnevio.base.imp.ncr

interface NCRLoginCallback {
    fun onLoginSuccess()

    fun onLoginError(code: Int, errStr: String)
}
