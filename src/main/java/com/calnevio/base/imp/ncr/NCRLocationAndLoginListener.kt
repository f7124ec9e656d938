/*
 * Callback contract covering login success, location error, timeout, stop and received location,
 * plus a request to start locating.
 */
package com.calnevio.base.imp.ncr

import com.calnevio.base.utils.LocationPresenter

interface NCRLocationAndLoginListener {
    fun onLoginSuccess()
    fun onLocationError(code: Int, errStr: String)
    fun onLocationTimeout()
    fun onLocationStopped()
    fun onLocationReceived(location: LocationPresenter.Location)
    fun startLocation()
}
