/*
 * ViewModel for managing nearby chat groups: creating, closing, leaving, claiming or handing over
 * ownership, setting admins, kicking members, listing members and editing group info. Most actions
 * run through launchOnIoTryCatch, call NcManagerRepository, and treat a result as successful only
 * when code is 200 and data is non-null. On success the updated group is usually stored through
 * SpHoldHelper.setNcrGrIn and announced through NcObservable, while member lists are posted to
 * LiveData. Failures go to sendError with a server or localized message, and thrown errors go to
 * postThrowable.
 */
package com.calnevio.conversation.nearbychat.model

import androidx.lifecycle.MutableLiveData
import com.calnevio.base.bean.serialize.GUser
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.imp.ncr.NCRLocationAndLoginManager
import com.calnevio.base.imp.ncr.NCRMessageProcessor
import com.calnevio.base.proxy.NcObservable
import com.calnevio.base.proxy.UserQuerier
import com.calnevio.base.utils.SpHoldHelper
import com.calnevio.base.utils.SpUserHelper
import com.calnevio.base.utils.UiUtil
import com.calnevio.base.utils.setValueSafely
import com.calnevio.base.viewmodel.BaseViewModel
import com.calnevio.conversation.R
import com.calnevio.conversation.nearbychat.cache.NcRoomHelp
import com.calnevio.conversation.nearbychat.repository.NcManagerRepository
import com.blankj.utilcode.util.LogUtils
import com.dorlarix.im.PbGroupNB.GroupNBCreateQueryResponse
import com.dorlarix.im.PbGroupNB.GroupNBInfo
import com.dorlarix.im.PbGroupNB.GroupNBMembersListQueryResponse
import com.dorlarix.im.PbGroupNB.GroupNBUserInfo

class NcManagerViewModel : BaseViewModel() {
    /**
     * Created on first use, so a ViewModel that never runs an action never builds a repository.
     */
    private val mRep by lazy {
        NcManagerRepository()
    }

    /**
     * Set only by obtainUserOnline, and only for groups whose tpValue is 3, from the group
     * returned with the member list.
     */
    val ncTopicGroupInfoLiveData by lazy { MutableLiveData<GroupNBInfo?>() }
    /**
     * Filled by obtainUserOnline with users carrying a room role (owner, admin or none), sorted by
     * active tag.
     */
    val ncMemLiveData by lazy { MutableLiveData<List<GUser>>() }
    /**
     * Filled by obtainUserListNormal; null means there was no input, the request failed, or an
     * exception was thrown, so observers must handle null.
     */
    val ncMemFragmentLiveData by lazy { MutableLiveData<List<GUser>?>() }

    /**
     * Holds the serialized GroupNBInfo of a newly created group, the same bytes that are stored
     * through SpHoldHelper.
     */
    val nbCreateLiveData by lazy { MutableLiveData<ByteArray>() }

    fun nbCreate(name: String, labels: String, intro: String, background: String) {

        launchOnIoTryCatch({
            val ncReportResponse = mRep.createGroup(name, labels, intro, background)
            // Error codes map to messages: 409 gives the one-group-only text, 406 gives the
            // sensitive-input text, and any other code shows the server msg.
            if (ncReportResponse.code != 200L || ncReportResponse.data == null) {
                if (ncReportResponse.code == 409L) {
                    sendError(
                        ncReportResponse.code.toInt(),
                        UiUtil.getString2(R.string.nc_only_one_create)
                    )
                } else if (ncReportResponse.code == 406L) {
                    sendError(
                        ncReportResponse.code.toInt(),
                        UiUtil.getString2(R.string.input_contain_sensitive)
                    )
                } else {
                    sendError(ncReportResponse.code.toInt(), "" + ncReportResponse.msg)
                }
                return@launchOnIoTryCatch
            } else {

                // Throws if data is not a GroupNBCreateQueryResponse, which sends the exception to
                // postThrowable instead of this branch.
                var group: GroupNBInfo? =
                    ncReportResponse.data.let { (it as GroupNBCreateQueryResponse).group }

                if (group == null) {
                    sendError(ncReportResponse.code.toInt(), "" + ncReportResponse.msg)
                    return@launchOnIoTryCatch
                }

                val ncBytes = group!!.toByteArray()

                // The group is kept in memory, then stored, then posted, so anyone reacting to
                // nbCreateLiveData can already read the new group from both places.
                NCRLocationAndLoginManager.groupInfo = group

                SpHoldHelper.setNcrGrIn(ncBytes)

                nbCreateLiveData.setValueSafely(ncBytes)
            }
        }, {
            postThrowable(it)
        })
    }


    fun ncClose(info: GroupNBInfo) {

        launchOnIoTryCatch({


            // The server call uses gid and tp from the snapshot the caller passes in.
            val ncReportResponse = mRep.closeGroup(info.gid, info.tp)

            if (ncReportResponse.code != 200L || ncReportResponse.data == null) {
                sendError(ncReportResponse.code.toInt(), "" + ncReportResponse.msg)
                return@launchOnIoTryCatch
            } else {

                // Groups with tpValue 3 also need their topic room closed, and only after the
                // server confirmed the close; the result of closeTopicRoom is not checked.
                if (info.tpValue == 3) {
                    mRep.closeTopicRoom(info.gid)
                }

                // Observers receive the caller's original info, not a refreshed group.
                NcObservable.notifyNcInfo(info)
            }
        }, {
            postThrowable(it)
        })
    }

    fun ncLeave(info: GroupNBInfo) {

        launchOnIoTryCatch({

            // The leave result is not inspected. Observers are notified on success and on
            // exception alike, so the UI leaves the group either way.
            mRep.leaveGroup(info)

            NcObservable.notifyNcInfo(info)
        }, {
            NcObservable.notifyNcInfo(info)
        })
    }


    fun takeOwner(gid: Long) {

        launchOnIoTryCatch({
            val response = mRep.takeOwner(gid)
            // Requires a non-null group, so a 200 response without one is reported as an error.
            if (response.code == 200L && response.data != null && response.data?.group != null) {
                val group = response.data!!.group
                SpHoldHelper.setNcrGrIn(group.toByteArray())
                // If the returned owner is the current user, the claim succeeded and observers get
                // the new group. Otherwise someone else holds the room, so the message processor
                // receives the updated room info and an empty error is raised.
                if (response.data!!.group.owner.uid == SpUserHelper.getUid2()) {
                    NcObservable.notifyGroupInfo(group)
                } else {
                    val proxy = NCRMessageProcessor.getInstance()
                    proxy.onRoomInfoUpdated(group)
                    sendEmptyError()
                }
            } else {
                sendError(response.code.toInt(), "" + response.msg)
            }

        }, {
            postThrowable(it)
        })

    }


    fun turnRoot(ncInfo: GroupNBInfo, uid: Long) {

        launchOnIoTryCatch({
            val response = mRep.handoverOwner(ncInfo.gid, uid)
            if (response.code == 200L && response.data != null && response.data?.group != null) {
                val group = response.data!!.group!!
                SpHoldHelper.setNcrGrIn(group.toByteArray())
                // The previous owner comes from the caller's ncInfo snapshot and the new owner
                // from the returned group, so observers can update both users.
                NcObservable.notifyOwnerChange(ncInfo.owner, group)
            } else {
                sendError(response.code.toInt(), "" + response.msg)
            }

        }, {
            postThrowable(it)
        })

    }


    fun setAdmin(info: GroupNBInfo, udb: UserTable, opt: Int) {

        launchOnIoTryCatch({

            // An opt of 1 means add an admin; any other value is treated as removal.
            var setAdmin = opt == 1
            val ncUserInfo = GroupNBUserInfo.newBuilder()
                .setAvatar(udb.avatar).setName(udb.nickname).setUid(udb.uid).build()

            // Read before the request, so it reflects whether the user was an online admin before
            // the change.
            val isAdminOnline = NcRoomHelp.adminIsOnline(info, udb.uid)
            val ncReportResponse = mRep.setAdmin2(info, ncUserInfo, opt)

            if (ncReportResponse.code == 200L && ncReportResponse.data != null) {
                if (setAdmin) {//添加管理员
                    NcObservable.notifyUserOpt(ncUserInfo, opt)
                } else {//移除管理员
                    // An online admin being removed is updated in place through notifyUserOpt. An
                    // offline one goes through notifyUids, the same notification removeMember
                    // sends for kicked users.
                    if (isAdminOnline) {
                        NcObservable.notifyUserOpt(ncUserInfo, opt)
                    } else {
                        NcObservable.notifyUids(listOf(udb.uid))
                    }
                }
            } else {

                // Code 414 is mapped to the admin-limit message only when adding an admin.
                if (setAdmin && ncReportResponse.code == 414L) {
                    sendError(
                        ncReportResponse.code.toInt(),
                        UiUtil.getString2(R.string.nc_admin_limit)
                    )
                } else {
                    sendError(ncReportResponse.code.toInt(), "" + ncReportResponse.msg)
                    return@launchOnIoTryCatch
                }
            }

        }, {
            postThrowable(it)
        })
    }


    fun removeMember(ncInfo: GroupNBInfo, users: List<Long>) {

        launchOnIoTryCatch({
            val ncReportResponse = mRep.kickMembers(ncInfo, users)
            if (ncReportResponse.code == 200L && ncReportResponse.data != null) {
                // Observers receive exactly the uid list that was sent, not a list confirmed by
                // the server.
                NcObservable.notifyUids(users)
            } else {
                sendError(ncReportResponse.code.toInt(), "" + ncReportResponse.msg)
            }
        }, {
            postThrowable(it)
        })
    }


    /**
     *  type 1 -> 按等级排序
     *  type 2 -> 按活跃标记排序
     */
    fun obtainUserListNormal(info: ByteArray?, type: Int) {
        // Every failure path, including an exception, posts null rather than an error, so the
        // fragment observer is the only place that learns of the failure.
        launchOnIoTryCatch({

            if (info != null) {
                val ncInfo = GroupNBInfo.parseFrom(info)
                val ncReportResponse = mRep.listMembers(ncInfo)

                if (ncReportResponse.code == 200L && ncReportResponse.data != null) {
                    // Despite its name, map is the list of member entries from the response.
                    val map = ncReportResponse.data.let {
                        (it as GroupNBMembersListQueryResponse).usersList.toList()
                    }

                    val uids = map?.map { it.uid }
                    // Refreshes the user cache for these uids, unlike obtainUserOnline.
                    val queryUsers = UserQuerier.queryUsers(uids, shouldUpdateCache = true)

                    val userGuestList = mutableListOf<GUser>()
                    map.forEach {
                        // Members with no local user record are dropped, so the result can be
                        // shorter than the server list.
                        val userTable = queryUsers[it.uid] ?: return@forEach
                        userGuestList.add(
                            GUser(
                                userTable,
                                false, "",
                                0, false, "", null,
                                if (type == 1) userTable.getLvGrade(UiUtil.getColor(R.color.color_007EFA)) else "",
                                it.ctm, it.msgn,
                            )
                        )
                    }


                    // Any type other than 1 or 2 leaves the list in server order with an empty
                    // grade label.
                    if (type == 1) NcRoomHelp.sortByGrade(userGuestList)
                    if (type == 2) NcRoomHelp.sortByNcActiveTag(userGuestList)


                    ncMemFragmentLiveData.setValueSafely(userGuestList)

                } else {
                    ncMemFragmentLiveData.setValueSafely(null)
                }
            } else {
                ncMemFragmentLiveData.setValueSafely(null)
            }
        }, {
            ncMemFragmentLiveData.setValueSafely(null)
        })
    }


    fun obtainUserOnline(info: GroupNBInfo) {

        // Uses launch rather than launchOnIoTryCatch, so no throwable handler is given here.
        launch {
            var ncOwner = info.owner
            var listUsers = mutableListOf<GroupNBUserInfo>()
            var listGuestGUser = mutableListOf<GUser>()
            val ncReportResponse = mRep.listMembers(info)
            if (ncReportResponse.code != 200L || ncReportResponse.data == null) {
                sendError(ncReportResponse.code.toInt(), "" + ncReportResponse.msg)
                return@launch
            }
            val membersListQueryResponse = ncReportResponse.data
                .let { (it as GroupNBMembersListQueryResponse?) }
            val uidsList =
                membersListQueryResponse?.usersList

            // For tpValue 3 the owner is taken from the response group, replacing the caller's
            // owner. For example, after a handover the response owner is used even if info is
            // stale.
            if (info.tpValue == 3) {
                ncOwner = membersListQueryResponse?.group?.owner
                ncTopicGroupInfoLiveData.setValueSafely(
                    membersListQueryResponse?.group
                )
            }


            // 成员列表中没有群主时补上群主
            var notOw = uidsList?.firstOrNull { it.uid == ncOwner.uid } == null
            // Example: members [A, B] with owner O absent become [O, A, B]. The sort below can
            // still reorder them.
            if (notOw) listUsers.add(ncOwner)
            if (!uidsList.isNullOrEmpty()) listUsers.addAll(uidsList)


            LogUtils.d("用户列表-->$listUsers")
            // Admins are read from the caller's info even when tpValue 3 has replaced the owner
            // from the response.
            var pbAdmins = NcRoomHelp.getAdmins(info) //管理员列表
            var uidAdminsList = pbAdmins?.map { it.uid }
            val uidsRaw = listUsers.map { it.uid }
            val queryUsers = UserQuerier.queryUsers(uidsRaw)
            listUsers.forEach {

                val userTableXia = queryUsers[it!!.uid] ?: return@forEach

                // The owner gets 15, listed admins get 8 and everyone else gets 0. The owner check
                // comes first, so an owner who is also listed as admin still gets 15.
                var roomRole = 0
                when {
                    it.uid == ncOwner.uid -> roomRole = 15
                    uidAdminsList?.contains(it.uid) == true -> roomRole = 8
                }

                listGuestGUser.add(
                    GUser(
                        userTableXia,
                        false, "", roomRole,
                        false, "", null, "",
                        it.ctm,
                        it.msgn,
                    )
                )
            }

            NcRoomHelp.sortByNcActiveTag(listGuestGUser)

            ncMemLiveData.setValueSafely(listGuestGUser)
        }

    }


    /**
     * An empty string means leave that field unchanged, so this method cannot clear a field to
     * empty.
     */
    fun setInfo(
        oldInfo: GroupNBInfo,
        name: String = "",
        labels: String = "",
        intro: String = "",
        announcement: String = "",
        background: String = ""
    ) {

        launchOnIoTryCatch({

            val ncReportResponse =
                mRep.updateInfo(oldInfo, name, labels, intro, announcement, background)
            if (ncReportResponse.code == 200L && ncReportResponse.data != null) {

                // After success the new info is built locally from oldInfo instead of being
                // fetched again. For example, setInfo(info, name = "X") changes only the name and
                // keeps the other fields from info.
                val sGroupInfo = oldInfo.toBuilder()

                sGroupInfo.setName(if (name.isNotEmpty()) name else oldInfo.name)
                sGroupInfo.setLabel(if (labels.isNotEmpty()) labels else oldInfo.label)
                sGroupInfo.setDescription(if (intro.isNotEmpty()) intro else oldInfo.description)
                sGroupInfo.setBackground(if (background.isNotEmpty()) background else oldInfo.background)
                sGroupInfo.setAnnouncement(if (announcement.isNotEmpty()) announcement else oldInfo.announcement)

                val sGroupInfo2 = sGroupInfo.build()

                // The merged group is stored before observers are notified, matching the order
                // used by the ownership actions.
                SpHoldHelper.setNcrGrIn(sGroupInfo2.toByteArray())
                NcObservable.notifyInfo(sGroupInfo2)
            } else {
                // Code 406 shows the sensitive-input message, the same mapping nbCreate uses.
                if (ncReportResponse.code == 406L) {
                    sendError(
                        ncReportResponse.code.toInt(),
                        UiUtil.getString2(R.string.input_contain_sensitive)
                    )
                } else {
                    sendError(ncReportResponse.code.toInt(), "" + ncReportResponse.msg)
                }
                return@launchOnIoTryCatch
            }


        }, {
            postThrowable(it)
        })
    }

}
