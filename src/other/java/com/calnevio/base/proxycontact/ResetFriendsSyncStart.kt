/*
 * Tells ContactObservable observers that a contact sync has started.
 */
package com.calnevio.base.proxycontact

internal fun resetFriendsSyncStart() = ContactObservable.notifySyncStart()
