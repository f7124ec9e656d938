/*
 * Declares the callbacks NcObservable delivers for room, user and id events. Each callback has an
 * empty default body, so an implementer overrides only the events it needs.
 */
package com.calnevio.base.proxy

import androidx.annotation.MainThread
import com.dorlarix.basic.utils.Qid
import com.dorlarix.im.PbGroupNB.GroupNBInfo
import com.dorlarix.im.PbGroupNB.GroupNBUserInfo

interface NcObserver {
    /**
     * NcObservable calls these methods from runOnUiThread blocks, one observer after another, so a
     * slow implementation delays the remaining observers of that event.
     */
    @MainThread
    fun onGroupInfo(info: GroupNBInfo){}

    @MainThread
    fun onGroupChanged(nInfo: GroupNBInfo) {}

    @MainThread
    fun onQidChanged(qid: Qid, gid:Long){ }

    @MainThread
    fun onUserGroupChanged(user: GroupNBUserInfo, group: GroupNBInfo) { }

    @MainThread
    fun onUidChanged(uid: Long) {}

    @MainThread
    fun onUidNumChanged(uid: Long, num:Long) {}

    @MainThread
    fun onOwnerChanged(oldOwner: GroupNBUserInfo, nInfo: GroupNBInfo) {}

    @MainThread
    fun onNcInfoChanged(ncInfo:GroupNBInfo){}

    @MainThread
    fun onUidsChanged(uids:List<Long>){}

    @MainThread
    fun onUserOptChanged(user: GroupNBUserInfo, opt:Int){}

    @MainThread
    fun onShowDialogChanged(showDialog:Boolean){}

    @MainThread
    fun onUserGroupEvent(user:GroupNBUserInfo, group:GroupNBInfo){}
}
