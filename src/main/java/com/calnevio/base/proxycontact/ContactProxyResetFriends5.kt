/*
 * Tells contact observers that contact data was updated, passing nothing.
 */
package com.calnevio.base.proxycontact

internal fun resetFriends5() {
    ContactObservable.notifyUpdated()
}
