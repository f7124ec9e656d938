/*
 * Keeps two lazily created registries, one of NcObserver and one of NcNoticeObserver, and fans
 * room and user events out to them. A caller on any thread invokes a public notify method. That
 * method may first do synchronous work on the calling thread, then hands a dispatch call to
 * ThreadUtils.runOnUiThread, and the dispatch walks a snapshot of the matching registry. An
 * observer must be registered before an event is notified to hear it, because no event is replayed
 * to later observers.
 */
package com.calnevio.base.proxy

import com.calnevio.base.http.NCRHelper
import com.calnevio.base.imp.ncr.NCRMessageProcessor
import com.dorlarix.basic.utils.Qid
import com.blankj.utilcode.util.ThreadUtils
import com.dorlarix.im.PbGroupNB.GroupNBGatewayNotice
import com.dorlarix.im.PbGroupNB.GroupNBInfo
import com.dorlarix.im.PbGroupNB.GroupNBUserInfo
import java.util.Vector

/**
 * Each notify method passes its arguments to ThreadUtils.runOnUiThread, and the matching dispatch method
 * calls every registered observer in the order it was added.
 */
object NcObservable {

    /**
     * Vector synchronizes add, remove and contains, so observers can register or unregister from
     * any thread while dispatch runs on the main thread.
     */
    private val mNcObservable by lazy {
        Vector<NcObserver>()
    }

    /**
     * Only gateway notices go to this list, so an NcObserver hears about a notice only if it is
     * also registered here as an NcNoticeObserver.
     */
    private val mNcNoticeObservable by lazy {
        Vector<NcNoticeObserver>()
    }

    /** Set once the server has closed the room (event 9). */
    var shutDown = false

    private fun dispatchUserGroupSync( user:GroupNBUserInfo, group:GroupNBInfo){
        // toTypedArray copies the list before the loop, so an observer that removes itself or adds
        // another inside its callback does not disturb this walk; an observer added during the
        // walk is first called on the next event.
        for (observer in mNcObservable.toTypedArray()) {
            observer?: continue
            observer.onUserGroupEvent(user,group)
        }
    }


    private fun dispatchUserGroupChange( user:GroupNBUserInfo, group:GroupNBInfo){
        for (observer in mNcObservable.toTypedArray()) {
            observer?: continue
            observer.onUserGroupChanged(user,group)
        }
    }

    private fun dispatchUidNum(uid: Long, num: Long){
        for (observer in mNcObservable.toTypedArray()) {
            observer?: continue
            observer.onUidNumChanged(uid,num)
        }
    }

    /**
     * The notice may be null, and it is passed unchanged to every notice observer.
     */
    private fun dispatchGatewayNotice(notice: GroupNBGatewayNotice?) {
        for (observer in mNcNoticeObservable.toTypedArray()) {
            observer?: continue
            observer.onGroupNotice(notice)
        }
    }

    private fun dispatchQid(qid: Qid, gid:Long) {
        for (observer in mNcObservable.toTypedArray()) {
            observer ?: continue
            observer.onQidChanged(qid,gid)
        }
    }

    private fun dispatchUserOpt(user: GroupNBUserInfo, opt: Int){
        for (observer in mNcObservable.toTypedArray()) {
            observer?: continue
            observer.onUserOptChanged(user,opt)
        }
    }

    private fun dispatchUid(uid: Long){
        for (observer in mNcObservable.toTypedArray()) {
            observer?: continue
            observer.onUidChanged(uid)
        }
    }

    private fun dispatchGroupInfo(nInfo: GroupNBInfo){
        for (observer in mNcObservable.toTypedArray()) {
            observer?: continue
            observer.onGroupChanged(nInfo)
        }
    }

    private fun dispatchOwnerChange(oldOwner: GroupNBUserInfo, nInfo: GroupNBInfo){
        for (observer in mNcObservable.toTypedArray()) {
            observer?: continue
            observer.onOwnerChanged(oldOwner,nInfo)
        }
    }

    private fun dispatchNcInfo(ncInfo: GroupNBInfo){
        for (observer in mNcObservable.toTypedArray()) {
            observer?: continue
            observer.onNcInfoChanged(ncInfo)
        }
    }

    private fun dispatchShowDialog(showDialog: Boolean){
        for (observer in mNcObservable.toTypedArray()) {
            observer?: continue
            observer.onShowDialogChanged(showDialog)
        }
    }

    private fun dispatchInfo(info: GroupNBInfo){
        for (observer in mNcObservable.toTypedArray()) {
            observer?: continue
            observer.onGroupInfo(info)
        }
    }

    private fun dispatchUids(uids: List<Long>){
        for (observer in mNcObservable.toTypedArray()) {
            observer?: continue
            observer.onUidsChanged(uids)
        }
    }

    fun notifyUserGroupChange(user: GroupNBUserInfo, group: GroupNBInfo) {
        ThreadUtils.runOnUiThread {
            dispatchUserGroupChange(user, group)
        }
    }

    /**
     * num defaults to 1, so for example notifyUserNum(42) delivers onUidNumChanged(42, 1).
     */
    fun notifyUserNum(uid:Long, num:Long = 1) {
        ThreadUtils.runOnUiThread {
            dispatchUidNum(uid,num)
        }
    }

    fun notifyGatewayNotice(notice: GroupNBGatewayNotice?) {
        // The notice is cached on the calling thread before the dispatch is handed off, and a null
        // notice is passed to the cache as well.
        NCRHelper.setCachedNotice(notice)
        ThreadUtils.runOnUiThread {
            dispatchGatewayNotice(notice)
        }
    }

    /**
     * gid defaults to -1 when the caller omits it, and observers receive that value unchanged.
     */
    fun notifyQid(qid: Qid, gid:Long = -1) {
        ThreadUtils.runOnUiThread {
            dispatchQid(qid,gid)
        }
    }

    fun notifyUserOpt(user: GroupNBUserInfo, opt: Int){
        ThreadUtils.runOnUiThread {
            dispatchUserOpt(user, opt)
        }
    }

    fun notifyUid(uid: Long){
        ThreadUtils.runOnUiThread {
            dispatchUid(uid)
        }
    }

    fun notifyGroupInfo(nInfo: GroupNBInfo){
        // onRoomEntered runs synchronously on the calling thread, before the main-thread
        // onGroupChanged calls for the same info are handed off.
        NCRMessageProcessor.instance.onRoomEntered(nInfo)
        ThreadUtils.runOnUiThread {
            dispatchGroupInfo(nInfo)
        }
    }

    fun notifyOwnerChange(oldOwner: GroupNBUserInfo, nInfo: GroupNBInfo){
        ThreadUtils.runOnUiThread {
            dispatchOwnerChange(oldOwner, nInfo)
        }
    }

    /**
     * Removing an observer that is not in the list leaves the list unchanged.
     */
    fun removeNoticeObserver(observer: NcNoticeObserver) {
        mNcNoticeObservable.remove(observer)
    }

    fun removeObserver(observer: NcObserver){
        mNcObservable.remove(observer)
    }

    fun addNoticeObserver(observer: NcNoticeObserver) {
        // The contains check uses equals, so adding the same observer twice keeps one entry, and
        // that observer is called once per event.
        if (!mNcNoticeObservable.contains(observer))
            mNcNoticeObservable.add(observer)

    }


    fun addObserver(observer: NcObserver){
        if (!mNcObservable.contains(observer))
            mNcObservable.add(observer)

    }

    fun notifyNcInfo(ncInfo: GroupNBInfo) {
        ThreadUtils.runOnUiThread {
            dispatchNcInfo(ncInfo)
        }
    }

    fun notifyShowDialog(showDialog: Boolean){
        ThreadUtils.runOnUiThread {
            dispatchShowDialog(showDialog)
        }
    }

    fun notifyInfo(info: GroupNBInfo?) {
        // A null info returns here, so no onGroupInfo dispatch is handed off for it.
        info?: return
        ThreadUtils.runOnUiThread {
           dispatchInfo(info)
        }
    }

    fun notifyUids(uids: List<Long>) {
        ThreadUtils.runOnUiThread {
            dispatchUids(uids)
        }
    }

    /**
     * Delivers onUserGroupEvent, a different callback from the onUserGroupChanged sent by
     * notifyUserGroupChange with the same argument types.
     */
    fun notifyUserGroup(user:GroupNBUserInfo, group: GroupNBInfo){
        ThreadUtils.runOnUiThread {
            dispatchUserGroupSync(user, group)
        }
    }





}
