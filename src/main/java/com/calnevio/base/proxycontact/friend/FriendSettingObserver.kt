/*
 * Callbacks for friend-setting changes; every method has an empty default body, so implementers
 * override only the events they need.
 */
package com.calnevio.base.proxycontact.friend

import com.dorlarix.im.PbFriend

interface FriendSettingObserver {
    fun onStatusChanged(ban: Boolean, state: PbFriend.FriendInfoStatus) {

    }

    fun onAliasChanged(alias: CharSequence, aliasBytes: ByteArray?) {

    }

    fun onLabelChanged(label: String) {

    }

    fun onSecretChanged(secret: String) {

    }
}
