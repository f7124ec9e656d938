/*
 * Declares one callback for reacting to a change in login state.
 */
package com.calnevio.base.ifeatures

interface OnLoginOutListener {

    fun onLoginStateChanged()
}
