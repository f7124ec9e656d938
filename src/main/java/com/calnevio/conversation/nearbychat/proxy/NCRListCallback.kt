/*
 * Lets a list page in more items and read a location.
 */
package com.calnevio.conversation.nearbychat.proxy

import com.dorlarix.im.PbGroupNB

interface NCRListCallback {
    fun onLoadMore()
    fun getLocation(): PbGroupNB.LocationNB
    fun canLoadMore(): Boolean
}
