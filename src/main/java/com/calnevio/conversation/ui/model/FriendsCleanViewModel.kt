/*
 * Collects locally stored users that match a chosen cleanup mode and posts them, sorted, to
 * mcleanUserListLiveData. obtainRemoveSelfList first rebuilds sectionMap from the user table, then
 * walks each bucket. Modes 3, 4 and 5 filter the bucket locally, while other modes send the
 * bucket's uids to FriendsCleanRepository and pick users from the response. sectionMap is a field
 * rebuilt on every call, and an empty result or a thrown exception posts null instead of a list.
 */
package com.calnevio.conversation.ui.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calnevio.base.bean.serialize.GUser
import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.conversation.ui.selected.active.ActiveViewModel
import com.calnevio.logger.LogUtil
import com.blankj.utilcode.util.LogUtils
import com.dorlarix.basic.utils.ContactsHelper
import com.dorlarix.basic.utils.postLiveDataValue
import com.dorlarix.im.PbFriend

class FriendsCleanViewModel : ActiveViewModel() {

    private val sectionMap = hashMapOf<Long, MutableList<UserTable>>()
    /**
     * Observers get null both when no user matches and when the run fails, never an empty list.
     */
    val mcleanUserListLiveData: MutableLiveData<List<GUser>?> by lazy { MutableLiveData() }

    private val repository = FriendsCleanRepository()

    // Groups all stored users by uid % 16 so each group is queried in one request
    private suspend fun obtainUidSectioning() {
        val uidDao = Dao.getUserDao() ?: return
        sectionMap.clear()
        val allUserList = uidDao.queryAllUsers()
        // Leaving the map empty here makes the caller post null.
        if (allUserList == null) {
            return
        }
        allUserList.forEach {
            // For example, uid 35 lands in bucket 3; a Long remainder keeps its sign, so a
            // negative uid gets a negative key.
            val key = it.uid % 16
            if (sectionMap.containsKey(key)) {
                sectionMap[key]?.add(it)
            } else {
                sectionMap[key] = mutableListOf(it)
            }
        }
        LogUtil.instance.logVerbose("friendsClean==> sectionMap:$sectionMap")
    }

    private fun addSelectUser(mList: MutableList<GUser>, sectionList: List<UserTable>) {
        mList.addAll(sectionList.asSequence().map { GUser(it) }.toList())
    }

    private val mutableFriends = MutableLiveData<List<PbFriend.FriendInfo>>()
    private val friends: LiveData<List<PbFriend.FriendInfo>> = mutableFriends

    fun obtainRemoveSelfList(removeSelfType: Int) {
        launchOnIoTryCatch({
            obtainUidSectioning()
            if (sectionMap.isEmpty()) {
                mcleanUserListLiveData.postLiveDataValue(null)
                return@launchOnIoTryCatch
            }
            val userList = mutableListOf<GUser>()
            sectionMap.forEach { entry ->
                when (removeSelfType) {
                    3 -> {
                        addSelectUser(userList, entry.value.filter { it.isKill() })
                        // Returning to the outer forEach ends this bucket, so the local modes
                        // never reach the network request below.
                        return@forEach
                    }

                    4 -> {
                        addSelectUser(userList,
                            entry.value.filter { SimpleUtils.isAccountOlderThanYears(it.disable) })
                        return@forEach
                    }

                    5 -> {
                        addSelectUser(userList, entry.value)
                        return@forEach
                    }
                }
                // Reached for every mode except 3, 4 and 5; a value other than 1 or 2 still makes
                // the request but adds nobody.
                val response = repository.getFriendStatusList(entry.value.map { it.uid })
                if (response.success()) {
                    val bodyList = response.body!!.dataList
                    LogUtils.d(bodyList)
                    when (removeSelfType) {
                        1 -> {
                            val fids = bodyList.map { it.fid }
                            // Picks users whose uid is missing from the returned fids, checked
                            // only when fewer fids came back than the bucket holds: with bucket
                            // uids 16, 32 and 48 and fids 16 and 48, user 32 is added.
                            if (fids.size < entry.value.size) {
                                addSelectUser(userList,
                                    entry.value.filter { !fids.contains(it.uid) })
                            }
                        }

                        2 -> {
                            bodyList.forEach {
                                // Each response entry with status 2 adds the bucket user whose uid
                                // equals its fid.
                                if (it.status == 2) {
                                    addSelectUser(userList, entry.value.filter { uT ->
                                        uT.uid == it.fid
                                    })
                                    return@forEach
                                }
                            }
                        }
                    }
                }
            }
            if (userList.isEmpty()) {
                mcleanUserListLiveData.postLiveDataValue(null)
            } else {
                ContactsHelper.instance.sortSourceDatas(userList)
                mcleanUserListLiveData.postLiveDataValue(userList)
            }
        }, { mcleanUserListLiveData.postLiveDataValue(null) })
    }
}
