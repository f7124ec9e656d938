/*
 * Backs the group management pages by calling GroupRepository and FileRepository and posting each
 * outcome to one of the MutableLiveData fields for the page to observe. Most public calls start a
 * coroutine through launchOnIoTryCatch or launchOnIoTryCatchPrintTrack, while
 * queryCapConfigAndInfo and groupAdminRootNum are suspend functions for callers already in a
 * coroutine. Changes the server accepts are written into local state through GroupDbHelper or
 * GroupCache before the LiveData is posted. Failures go to a call-specific LiveData, to sendError,
 * postViewError or handleError, or to both. Some calls chain: setGroupAvatar hands the uploaded
 * path to setGroupInfoIntro, upgradeGroupToBig may fall back to upgradeGroup, and
 * getGroupCapAndMemNum wraps queryCapConfigAndInfo.
 */
package com.calnevio.conversation.ui.model

import androidx.lifecycle.MutableLiveData
import com.calnevio.base.bean.serialize.GUser
import com.calnevio.base.bean.serialize.GroupInfoEventType
import com.calnevio.base.bean.serialize.UGP
import com.calnevio.base.model.bean.serialize.UploadFileResponseBean
import com.calnevio.base.cache.GroupCache
import com.calnevio.base.database.entity.GroupInfoTable
import com.calnevio.base.http.repository.FileRepository
import com.calnevio.base.http.repository.GroupRepository
import com.calnevio.base.message.notification.NotificationHelper
import com.calnevio.base.paging.GConfig
import com.calnevio.base.proxy.ServiceConfigProxy
import com.calnevio.base.proxy.UserQuerier
import com.calnevio.base.utils.GroupDbHelper
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.viewmodel.BaseViewModel
import com.calnevio.conversation.bean.LiveGroupDetailBack
import com.calnevio.conversation.ui.entity.GroupTipEntity
import com.calnevio.conversation.ui.entity.SetiEntity
import com.calnevio.conversation.utils.GroupUpgradeUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.dorlarix.basic.bean.GroupUpgrade
import com.dorlarix.basic.bean.GroupUpgradeShow
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.basic.bean.VipHonorStatus
import com.dorlarix.basic.bean.VipStatus
import com.dorlarix.basic.bean.serialize.GroupMemberType
import com.dorlarix.basic.utils.GroupSilentHelper
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.postLiveDataValue
import com.dorlarix.im.PbGroup
import com.dorlarix.im.PbHttp
import com.dorlarix.im.PbTypes

class GroupManagerViewModel : BaseViewModel() {

    val exitGroupLiveData by lazy { MutableLiveData<ViewError?>() }
    val ldSwitchGroupMemberCount by lazy { MutableLiveData<Boolean>() }

    val groupRepository by lazy { GroupRepository() }
    val userRep by lazy { UserGroupSearchRepository() }
    private val repFile by lazy { FileRepository() }
    /**
     * Triple of (request succeeded, the banNamecard value that was asked for, error); the error is
     * ViewError(0, "") when the request succeeds.
     */
    val groupNoNameLiveData by lazy { MutableLiveData<Triple<Boolean, Boolean, ViewError>>() }
    val groupFindStyleLiveData by lazy { MutableLiveData<SetiEntity>() }
    val groupDbLiveData by lazy { MutableLiveData<GroupInfoTable>() }
    val mGroupInfoSettingLiveData by lazy { MutableLiveData<Boolean>() }

    /**
     * Pair of (server accepted, silent value); a thrown exception posts (false, 0) instead of the
     * requested value.
     */
    val mGroupAutoSilentLiveData by lazy { MutableLiveData<Pair<Boolean, Long>>() }

    /**
     * Triple of (error, isAdd, label); the setGroupLables wrapper's exception handler posts it
     * with code -91 and the exception's message.
     */
    val mGroupLablesLiveData by lazy { MutableLiveData<Triple<ViewError, Boolean, String>>() }
    /**
     * Pair of (admin-or-root count, the reply's totalCount), both already converted to strings by
     * queryAllAdmin.
     */
    val adminsLiveData by lazy { MutableLiveData<Pair<String, String>>() }

    /**
     * The list's contents are rewritten from an IO coroutine in getTipDataByLables, and readers
     * are told by tipEtLiveData posting (true, null).
     */
    val tipDatas by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { mutableListOf<GroupTipEntity>() }
    val tipEtLiveData by lazy { MutableLiveData<Pair<Boolean, ViewError?>>() }

    val groupInfoLiveData by lazy { MutableLiveData<LiveGroupDetailBack?>() }

    val mGroupMeInLiveData by lazy { MutableLiveData<PbTypes.GroupRoles?>() }
    val groupAdminListLiveData by lazy { MutableLiveData<List<GUser>?>() }
    /**
     * Triple of (success, whether a super admin was requested, error); success carries
     * ViewError(0, "").
     */
    val groupAddManagerLiveData by lazy { MutableLiveData<Triple<Boolean,Boolean, ViewError>>() }
    /**
     * Triple of (true, isSuper, the caller's postion); groupRemovelManager posts it only after a
     * successful removal.
     */
    val mGroupRemoveManagerLiveData by lazy { MutableLiveData<Triple<Boolean,Boolean, Int>>() }
    val mApplayNearbyLiveData by lazy { MutableLiveData<Int>() }
    val hasNearbyGroupLiveData by lazy { MutableLiveData<Boolean>() }
    val addGroupCapLiveData by lazy { MutableLiveData<Boolean>() }
    val mGroupUpgradeShowLiveData by lazy { MutableLiveData<GroupUpgradeShow?>() }
    val mGroupConfigLiveData by lazy { MutableLiveData<List<GroupUpgrade>?>() }
    val ldGroupMemberBanSpeak by lazy { MutableLiveData<Long>() }

    /**
     * Triple of (group, join question, answer); null when the group lookup fails or throws, and
     * empty strings when only the question lookup fails.
     */
    val mJtTypeLiveData by lazy { MutableLiveData<Triple<PbGroup.GroupInfo?, String, String>?>() }



    /**
     * Requests one page whose size is the admin limit plus one and counts members whose admin
     * value is admin or root. For example, entries root, admin and ordinary post ("2", totalCount
     * as a string). A failed request posts nothing, and an empty list posts a count of "0".
     */
    fun queryAllAdmin(gid: Long) {
        launchOnIoTryCatchPrintTrack {
            val result = groupRepository.obtainGroupMemberInfo(gid, 0, GConfig.getAdminLimit() + 1, false, true)

            if (result.success()) {
                val ll = (result.body!! as PbGroup.GroupMemberListQueryResponse)
                val adminNum = if (ll.dataCount > 0) {
                    ll.dataList.count {
                        GroupMemberType.isAdmin(it.admin) || GroupMemberType.isRoot(it.admin)
                    }
                } else {
                    0
                }
                adminsLiveData.postValue(Pair(adminNum.toString(), ll.totalCount.toString()))
            }
        }

    }


    /**
     * 获取群等级限制内容,以及群的成员数量和等级
     */
    suspend fun queryCapConfigAndInfo(gid: Long) {
        // If the group cannot be fetched, only mGroupUpgradeShowLiveData receives null and the cap
        // table is never requested.
        val groupInfoResult = groupRepository.obtainGroupInfo(gid, true)

        if (!groupInfoResult.success()) {
            mGroupUpgradeShowLiveData.postLiveDataValue(null)
            return
        }
        val groupInfo = (groupInfoResult.body!! as PbGroup.GroupInfoQueryResponse).group
        // Posted before the cap query, so the current level reaches observers even when the table
        // below ends up posting null.
        mGroupUpgradeShowLiveData.postLiveDataValue(GroupUpgradeShow(GConfig.getGroupCap(groupInfo.cap, seriesId = groupInfo.grade), groupInfo.cap, SimpleUtils.getUpgradeHint(), groupInfo.grade))
        val myCaps = groupRepository.queryGroupMyCountOfCap()
        val config = ServiceConfigProxy.groupConfig
        // The table needs both the user's own cap counts and ServiceConfigProxy.groupConfig; if
        // either is missing, null is posted.
        if (myCaps.success() && config != null) {
            val capMy = (myCaps.body!! as PbGroup.GroupMyCountOfCapQueryResponse).capsList
            val data = arrayListOf<GroupUpgrade>()
            config.group.caps.forEach {
                // n is the user's count for this cap, or -1 when the reply has no entry for it.
                // For example, config caps 500 and 1000 with only 500 returned give -1 for 1000.
                val n = (capMy.find { else1 -> else1.cap == it.cap }?.n ?: -1L).toInt()
                val useAll = GroupUpgradeUtils.getCapsNumByMyself(it)
                data.add(GroupUpgrade(it.cap,
                        GroupUpgradeUtils.getVipCapsNum(it.counts, VipStatus.NONE),
                        GroupUpgradeUtils.getVipCapsNum(it.counts, VipStatus.VIP),
                        GroupUpgradeUtils.getVipCapsNum(it.counts, VipStatus.SVIP),
                        GroupUpgradeUtils.getHonorVipCapsNum(it.honors, VipHonorStatus.G_VIP),
                        GroupUpgradeUtils.getHonorVipCapsNum(it.honors, VipHonorStatus.P_VIP),
                        GroupUpgradeUtils.getHonorVipCapsNum(it.honors, VipHonorStatus.D_VIP),
                        GroupUpgradeUtils.getHonorVipCapsNum(it.honors, VipHonorStatus.GD_VIP),
                        GroupUpgradeUtils.getHonorVipCapsNum(it.honors, VipHonorStatus.BD_VIP),
                        it.admin,
                        n,
                        useAll,
                        it.counts, superAdminNum = it.superAdmin))
            }
            // Honor caps use the same GroupUpgrade shape, but the none, VIP and SVIP slots all
            // take the NONE honor count, and every slot reads from counts rather than honors.
            config.group.honorCaps.forEach {
                val n = (capMy.find { else1 -> else1.cap == it.cap }?.n ?: -1L).toInt()
                val useAll = GroupUpgradeUtils.getHonorCapsNumByMyself(it)
                data.add(GroupUpgrade(it.cap,
                        GroupUpgradeUtils.getHonorVipCapsNum(it.counts, VipHonorStatus.NONE),
                        GroupUpgradeUtils.getHonorVipCapsNum(it.counts, VipHonorStatus.NONE),
                        GroupUpgradeUtils.getHonorVipCapsNum(it.counts, VipHonorStatus.NONE),
                        GroupUpgradeUtils.getHonorVipCapsNum(it.counts, VipHonorStatus.G_VIP),
                        GroupUpgradeUtils.getHonorVipCapsNum(it.counts, VipHonorStatus.P_VIP),
                        GroupUpgradeUtils.getHonorVipCapsNum(it.counts, VipHonorStatus.D_VIP),
                        GroupUpgradeUtils.getHonorVipCapsNum(it.counts, VipHonorStatus.GD_VIP),
                        GroupUpgradeUtils.getHonorVipCapsNum(it.counts, VipHonorStatus.BD_VIP),
                        it.admin,
                        n,
                        useAll,
                        it.counts, superAdminNum = it.superAdmin))
            }
            mGroupConfigLiveData.postLiveDataValue(data)
        } else {
            mGroupConfigLiveData.postLiveDataValue(null)
        }
    }


    /**
     * Same query and count as queryAllAdmin, but returned to a suspending caller. Null covers both
     * a failed request and an empty member list, so an empty reply never yields 0.
     */
    suspend fun groupAdminRootNum(gid: Long): Int? {
        val result = groupRepository.obtainGroupMemberInfo(gid, 0, GConfig.getAdminLimit() + 1, false, true)


        if (result.success()) {
            val ll = (result.body!! as PbGroup.GroupMemberListQueryResponse)
            if (ll.dataCount > 0) {
                return ll.dataList.count {
                    GroupMemberType.isAdmin(it.admin) || GroupMemberType.isRoot(it.admin)
                }
            }
        }
        return null
    }

    /**
     * 查询群标签
     */
    fun getTipDataByLables(gid: Long) {
        launchOnIoTryCatch({
            val result = groupRepository.queryMyRole(gid)
            // The role is posted first, whatever happens next; a failed request or missing body
            // posts null.
            mGroupMeInLiveData.postLiveDataValue((result.body as PbGroup.GroupMyRoleQueryResponse?)?.role)
            val groupinfo = GroupCache.getOrFetch(gid)
            val labels = groupinfo?.labels
            // The labels field is a JSON string array. Absent, empty, the text "null" or "[]" all
            // mean no labels, and these cases end with (false, null).
            if (labels.isNullOrEmpty() || labels == "null" || labels == "[]") {
                tipEtLiveData.postLiveDataValue(Pair(false, null))
                return@launchOnIoTryCatch
            }
            val strings = GsonUtils.getGson().fromJson(labels, Array<String>::class.java)
            // Empty labels are dropped before the server is asked for the count of each label.
            val searchCountResponse = groupRepository.obtainGroupUserSearchCount(strings.filter { it.isNotEmpty() }.toList())
            if (searchCountResponse.disposeSimpleResult(true)) {
                // Cleared only after a successful reply, so a failed count query leaves the
                // previous tips in place and posts nothing here.
                tipDatas.clear()
                (searchCountResponse.body as PbGroup.GroupSearchCountQueryResponse?)?.dataList?.forEach {
                    tipDatas.add(GroupTipEntity(it.txt, it.cnt))
                }
                tipEtLiveData.postLiveDataValue(Pair(true, null))
            }
        }, { e ->
            handleError(e)
        })
    }

    fun setGroupLables(gid: Long, existList: List<GroupTipEntity>, lable: String, isAdd: Boolean) {
        launchOnIoTryCatch({
            // Passes a copy of existList, so the caller's list object is not modified by this
            // call.
            setGroupLables(isAdd, lable, existList.toMutableList(), gid)
        }, { e ->
            mGroupLablesLiveData.postLiveDataValue(Triple(ViewError(-91, e.toErrorMessage()), isAdd, lable))
        })
    }

    fun queryGroupByGid(gid: Long) {
        launchOnIoTryCatch({
            val res = groupRepository.obtainGroupInfo(gid)
            if (res.success()) {
                // The safe cast means a body of another type is reported the same way as a missing
                // group.
                val group = (res.body as? PbGroup.GroupInfoQueryResponse)?.group
                if (group != null) {
                    // The pages read the group as stored, refreshed from the server here.
                    GroupDbHelper.updateGroupInfo(group)
                    queryStoredGroupByGid(gid)
                } else {
                    postViewError(ViewError(-91,"未查询到群信息"))
                }
            } else {
                postViewError(ViewError(-91,res.error))
            }
        }, {
            // Exceptions here go straight to errorLiveData with -19004.
            errorLiveData.postLiveDataValue(ViewError(-19004, ""))
        })
    }

    fun setGroupMemberIsBanSpeak(member: PbTypes.IdName, gid: Long, time: Long) {
        launchOnIoTryCatch({
            val queryRes = groupRepository.setGroupMemberIsBanSpeak(gid, time, member)
            if (queryRes.success()) {
                // On success the requested duration is posted back; the server's code and error go
                // to sendError otherwise, and any exception becomes sendError(-99, "").
                ldGroupMemberBanSpeak.postLiveDataValue(time)
            } else {
                sendError(queryRes.code, queryRes.error)
            }
        }, {
            sendError(-99, "")
        })
    }

    fun exitGroup(gid: Long, isNormal: Boolean, isDelete: Boolean = false) {
        // Exceptions are reported on exitGroupLiveData with -91 and the exception's message, not
        // on errorLiveData.
        launchOnIoTryCatch({
            // isNormal is the flag of showExitGroupDialog: true for the owner's dissolve. isDelete
            // leaves a banned or dismissed group (dismissleave) and takes precedence.
            exitGroup(isDelete, gid, isNormal)
        }, { e ->
            exitGroupLiveData.postLiveDataValue(ViewError(-91, e.toErrorMessage()))

        })
    }


    /**
     * Joins the group again as this user and stores the returned group; a failure goes to
     * errorLiveData.
     */
    fun reEnterGroup(gid: Long) {
        launchOnIoTryCatch({
            // The current user is the only invitee, identified by the uid and nickname kept in
            // SpUserHelper.
            val result = groupRepository.inviteFriendsInGroupJoin(gid, listOf(PbTypes.IdName.newBuilder()
                .setId(SpUserHelper.instance.uid).setName(SpUserHelper.instance.nickname).build()))
            // Success also requires a group in the body; a successful reply without one is
            // reported through sendError with the reply's code.
            if (result.success() && result.body?.hasGroup() == true) {
                GroupDbHelper.updateGroupInfo(result.body!!.group)
            } else {
                sendError(result.code, result.error)
            }
        }, { e ->
            sendError(-91, e.toErrorMessage())
        })
    }

    //设置群名片
    fun setGroupNoName(gid: Long, isOpen: Boolean) {
        launchOnIoTryCatch({
            // updateGroupInfo returns null on success and a ViewError on failure, and that error
            // is passed on as the third element.
            val updateRes = groupRepository.updateGroupInfo(UGP(gid, GroupInfoEventType.SETI, banNamecard = isOpen))
            if (updateRes != null) {
                groupNoNameLiveData.postLiveDataValue(Triple(false, isOpen, updateRes))
                return@launchOnIoTryCatch
            }
            groupNoNameLiveData.postLiveDataValue(Triple(true, isOpen, ViewError(0, "")))
            // The notice is sent only after the success post, carrying the no-name-card permission
            // and the new state.
            NotificationHelper.sendSilentNotice(gid, PbTypes.Permissions.Permission_NoNameCard_VALUE, isOpen)

        }, { e ->
            groupNoNameLiveData.postValue(Triple(false, isOpen, ViewError(-91, e.toErrorMessage())))
        })
    }

    fun applayNearbyGroup(gid: Long, lon: Double, lat: Double, gName: String, gAddress: String) {
        // The wrapper takes lon before lat but passes lat before lon to requestApplayNearbyGroup.
        launchOnIoTryCatch({
            // renames the group first when its name changed, then posts the reply's n (1 listed)
            requestApplayNearbyGroup(gid, lat, lon, gName, gAddress)
        }
        , { e ->
            handleError(e)
        })
    }

    fun obtainGroupNearbyInfo(gid: Long) {
        launchOnIoTryCatchPrintTrack {
            val repository = groupRepository
            val result = repository.obtainGroupNearbyInfo(gid)
            if (result.success()) {
                // has tells whether the group has a location entry; a failed request posts false,
                // the same value as having no entry.
                val isNuberyGroup = (result.body!! as PbGroup.GroupLocationQueryResponse).has
                hasNearbyGroupLiveData.postLiveDataValue(isNuberyGroup)
            } else {
                hasNearbyGroupLiveData.postLiveDataValue(false)
            }
        }
    }

    fun groupAddManager(gid: Long, member: PbTypes.IdName, isSupper: Boolean = false) {

        launchOnIoTryCatch({
            val result = groupRepository.obtainGroupAddManager(gid, member, isSupper)
            // disposeSimpleResult(true) decides success; on false nothing is posted here and the
            // locally stored member type stays unchanged.
            if (!result.disposeSimpleResult(true)) return@launchOnIoTryCatch
            // member type 10 is a super admin, 9 a regular admin
            GroupDbHelper.updateGroupMemberType(gid, member.id, if (isSupper) 10 else 9)
            groupAddManagerLiveData.postLiveDataValue(Triple(true, isSupper, ViewError(0, "")))
        }, { e ->
            groupAddManagerLiveData.postLiveDataValue(Triple(false, isSupper, ViewError(-91, e.toErrorMessage())))
        })
    }

    fun groupRemovelManager(gid: Long, member: PbTypes.IdName, postion: Int = 0, isSuper: Boolean = false) {
        launchOnIoTryCatch({
            val repository = groupRepository
            val result=repository.obtainGroupRemoveManager(gid,member,isSuper)
            // As with adding, a rejected reply stops before the local member type is reset or
            // anything is posted.
            if(!result.disposeSimpleResult(true)) return@launchOnIoTryCatch

            // 1: back to an ordinary member
            GroupDbHelper.updateGroupMemberType(gid, member.id,
                1)

            mGroupRemoveManagerLiveData.postLiveDataValue(Triple(true,isSuper,postion))


        }, { e ->
            handleError(e)
        })
    }


    fun setGroupAutoSilent(gid: Long, silent: Long) {
        launchOnIoTryCatch({
            // silent is sent unchanged; if the server refuses, (false, silent) is posted and the
            // error also goes through postViewError.
            val updateRes = groupRepository.updateGroupInfo(UGP(gid, GroupInfoEventType.SILENT, silent = silent))
            if (updateRes != null) {
                mGroupAutoSilentLiveData.postLiveDataValue(Pair(false, silent))
                postViewError(updateRes)
                return@launchOnIoTryCatch
            }
            // The state flag comes from GroupSilentHelper.isOdd on the new silent value, so
            // turning the auto-silence off also sends a notice.
            NotificationHelper.sendSilentNotice(gid, 8, GroupSilentHelper.isOdd(silent))
            mGroupAutoSilentLiveData.postLiveDataValue(Pair(true, silent))
        }, { e ->
            mGroupAutoSilentLiveData.postLiveDataValue(Pair(false, 0L))
            // An exception posts (false, 0) before the error is passed to handleError.
            handleError(e)
        })
    }


    /**
     * Uploads the file as an avatar, then passes the returned realPath to setGroupInfoIntro. That
     * call starts its own coroutine, so the outcome arrives on mGroupInfoSettingLiveData or
     * through postViewError.
     */
    fun setGroupAvatar(gid: Long, path: String, extName: String = "jpg") {


        launchOnIoTryCatch({
            val result = repFile.uploadFileByPath(path, extName, PbHttp.FileUsages.FU_Avatar)
            // A null upload result is reported as -11003 with an empty message, before the success
            // check.
            if (result == null) {
                postViewError(ViewError(-11003, ""))
                return@launchOnIoTryCatch
            }
            if (!result.success()) {
                sendError(result.code, result.error)
                return@launchOnIoTryCatch
            }
            setGroupInfoIntro(UGP(gid, GroupInfoEventType.AVATOR,
                    avatar = (result.body!! as UploadFileResponseBean).realPath))

        }, { e ->
            handleError(e)
        })
    }

    /**
     * Sends any UGP edit. Success posts true and false is never posted; failures go to
     * postViewError or handleError.
     */
    fun setGroupInfoIntro(ugp: UGP) {
        launchOnIoTryCatch({

            val repository = groupRepository
            val updateRes = repository.updateGroupInfo(ugp)
            if (updateRes != null) {
                postViewError(updateRes)
                return@launchOnIoTryCatch
            }
            mGroupInfoSettingLiveData.postLiveDataValue(true)

        }, { e ->
            handleError(e)
        })
    }


    fun switchHideGroupMemberCount(gid: Long, isHint: Boolean) {
        launchOnIoTryCatch({

            // 64: permission bit for hiding the member count
            val result = groupRepository.switchHideGroupMemberCount(gid, isHint, 64L)
            // The cache is touched only after the server accepts the switch.
            if (result.disposeSimpleResult()) {
                val db = GroupCache.getOrFetch(gid)
                if (db != null) {
                    // Sets or clears bit 64 in the cached seti. For example, 5 with isHint true
                    // becomes 69, and 69 with false becomes 5. A group missing from the cache is
                    // skipped, but true is still posted.
                    db.seti = if (isHint) {
                        db.seti or 64L
                    } else {
                        db.seti and 64L.inv()
                    }
                    GroupCache.saveGroup(gid, db)
                }
                ldSwitchGroupMemberCount.postLiveDataValue(true)
            } else {
                ldSwitchGroupMemberCount.postLiveDataValue(false)
            }
        }, { e ->
            ldSwitchGroupMemberCount.postLiveDataValue(false)
        })
    }


    fun getManagerList(gid: Long, isSuper: Boolean) {
        launchOnIoTryCatch({
            // Fetches up to the admin limit plus one with the last flag false, and keeps only
            // entries that GroupMemberType.isAdmin accepts.
            val result = groupRepository.obtainGroupMemberInfo(gid, 0, GConfig.getAdminLimit() + 1, false, false)
            if (!result.success()) {
                groupAdminListLiveData.postLiveDataValue(null)
                return@launchOnIoTryCatch
            }
            val newList = (result.body!! as PbGroup.GroupMemberListQueryResponse).dataList.filter {
                GroupMemberType.isAdmin(it.admin)
            }
            val uidLils = newList.map { it.uid }
            val userInfos = UserQuerier.queryUsers(uidLils)
            val guserList = mutableListOf<GUser>()
            newList.forEach { info ->

                userInfos[info.uid]?.let {
                    guserList.add(GUser(uDb = it, alias = info.name, admin = info.admin))
                }
            }
            // isSuper keeps only super admins; otherwise admins that are not super admins are
            // kept, so the two lists never overlap.
            if (isSuper) {
                groupAdminListLiveData.postLiveDataValue(guserList.filter { GroupMemberType.isSuperAdmin(it.admin) })
            } else {
                groupAdminListLiveData.postLiveDataValue(guserList.filter { GroupMemberType.isAdmin(it.admin) && !GroupMemberType.isSuperAdmin(it.admin) })
            }
        }, {
            groupAdminListLiveData.postLiveDataValue(null)
        })

    }


    fun setGroupIsBannedSpeak(gid: Long, isSlient: Boolean, seti: Long) {
        launchOnIoTryCatch({
            // The request carries the current user as the acting role, built from SpUserHelper's
            // uid and nickname.
            val role = PbTypes.GroupRole.newBuilder().setId(SpUserHelper.getUid()).setName(SpUserHelper.getNickname2()).build()
            val groupBanRepsonse = groupRepository.setGroupIsBannedSpeak(gid, isSlient, role)
            // Success here is checked with successCode, and a failure goes to sendError with the
            // reply's code and error.
            if (!groupBanRepsonse.successCode()) {
                sendError(groupBanRepsonse.code, groupBanRepsonse.error)
                return@launchOnIoTryCatch
            }
            // seti is the caller's current bit set; permission 3 is set or cleared in it and the
            // result is stored, announced with sendSilentNotice, and posted with an empty hint.
            var set = GroupDbHelper.updatePermissionBits(3, isSlient, seti)
            LogUtils.d("保存seti=${set}")
            GroupDbHelper.updateGroupState(gid, set)
            NotificationHelper.sendSilentNotice(gid, 3, isSlient)
            groupFindStyleLiveData.postLiveDataValue(SetiEntity(3, "", isSlient, set))
        }, { e ->
            handleError(e)
        })
    }

    /**
     * Works like setGroupIsBannedSpeak for any permission type, but sends no silent notice; hint
     * is only passed through to the posted SetiEntity.
     */
    fun setSetiOnOff(gid: Long, onOff: Boolean, type: Int = 0, hint: String = "", seti: Long = 0L) {
        launchOnIoTryCatch({
            val groupBanRepsonse = groupRepository.setAdminFlagsOnOff(gid, onOff, type)
            LogUtils.d("请求-->${groupBanRepsonse.code}")
            if (!groupBanRepsonse.disposeSimpleResult()) return@launchOnIoTryCatch
            var set = GroupDbHelper.updatePermissionBits(type, onOff, seti)
            LogUtils.d("保存seti=${set}")
            GroupDbHelper.updateGroupState(gid, set)
            groupFindStyleLiveData.postLiveDataValue(SetiEntity(type, hint, onOff, set))
        }, { e ->
            errorLiveData.postValue(ViewError(-99, e.toErrorMessage()))
        })
    }

    fun getJoinGroupStyle(gid: Long) {
        // A gid of -1 is treated as no group: nothing is requested and nothing is posted.
        if (gid==-1L)return
        launchOnIoTryCatch({
            val groupRes = groupRepository.obtainGroupInfo(gid)
            if (!groupRes.success()) {
                mJtTypeLiveData.postLiveDataValue(null)
                sendError(groupRes.code, groupRes.error)
                return@launchOnIoTryCatch
            }

            val res = groupRepository.obtainGroupInfoProblem(gid)
            // A failed question lookup is not treated as an error; it falls back to an empty
            // question and answer.
            val problem = if (res.success()) {
                (res.body!! as PbGroup.GroupAdminInfoQueryResponse).problem to (res.body!! as PbGroup.GroupAdminInfoQueryResponse).answer
            } else "" to ""
            val groupInfo = (groupRes.body as PbGroup.GroupInfoQueryResponse?)?.group
            mJtTypeLiveData.postLiveDataValue(Triple(groupInfo, problem.first, problem.second))

        }, { e ->
            mJtTypeLiveData.postLiveDataValue(null)
        })
    }

    fun upgradeGroup(gid: Long, nextCap: Int) {
        launchOnIoTryCatch({
            val upgraderes = groupRepository.groupAddCap(gid, nextCap)
            if (!upgraderes.disposeSimpleResult(true)) return@launchOnIoTryCatch

            val result = upgraderes.body!! as PbGroup.GroupUpgradeCapacityQueryResponse
            // Even after disposeSimpleResult passes, an n of 0 or less counts as failure and goes
            // to sendError with the reply's code and error.
            if (result.n <= 0L) {
                sendError(upgraderes.code, upgraderes.error)
                return@launchOnIoTryCatch
            }

            val group = (upgraderes.body!! as PbGroup.GroupUpgradeCapacityQueryResponse).group
            // The stored group is refreshed before the new level is posted, and
            // addGroupCapLiveData then reports true.
            GroupDbHelper.updateGroupInfo(group)
            mGroupUpgradeShowLiveData.postLiveDataValue(GroupUpgradeShow(GConfig.getGroupCap(group.cap, seriesId = group.grade), group.cap, SimpleUtils.getUpgradeHint(), group.grade))
            addGroupCapLiveData.postLiveDataValue(true)

        }, { e ->
            sendError(-99, e.toErrorMessage())
        })
    }

    fun getGroupCapAndMemNum(gid: Long) {
        launchOnIoTryCatch({
            // A thrown exception posts null to mGroupUpgradeShowLiveData but leaves
            // mGroupConfigLiveData as it was.
            queryCapConfigAndInfo(gid)
        }, { e ->
            mGroupUpgradeShowLiveData.postLiveDataValue(null)
        })
    }

    fun upgradeGroupToBig(gid: Long, capNormal: Int) {
        launchOnIoTryCatch({
            val group = groupRepository.obtainGroupInfo(gid)
            if (!group.success()) {
                sendError(group.code, group.error)
                return@launchOnIoTryCatch
            }
            // A group whose genre is not 1 is upgraded by cap through upgradeGroup, which starts
            // its own coroutine; genre 1 goes through groupMini2Big instead.
            if ((group.body!! as PbGroup.GroupInfoQueryResponse).group.genre != 1) {
                upgradeGroup(gid, capNormal)
                return@launchOnIoTryCatch
            }
            val res = groupRepository.groupMini2Big(gid, "")
            // Conversion counts only when the reply is a success and carries a group; otherwise
            // the reply's code and error go to sendError.
            if (!res.success() || !(res.body!! as PbGroup.GroupConvertMiniToNormalQueryResponse).hasGroup()) {
                sendError(res.code, res.error)
                return@launchOnIoTryCatch
            }
            val info = (res.body!! as PbGroup.GroupConvertMiniToNormalQueryResponse).group
            // 转换完成,刷新升级界面,并发送升级事件 更新数据库
            GroupDbHelper.updateGroupInfo(info)
            mGroupUpgradeShowLiveData.postLiveDataValue(GroupUpgradeShow(GConfig.getGroupCap(info.cap, seriesId = info.grade), info.cap, SimpleUtils.getUpgradeHint(), info.grade))
            addGroupCapLiveData.postLiveDataValue(true)
        }, { e ->
            sendError(-91, e.toErrorMessage())
        })
    }

    /** The group's detail page: the group, the viewer's role, the admin count and the member count. */
    fun getGroupDetailInfo(gid: Long, isForceId: Boolean) {
        launchOnIoTryCatch({
            // Delegates the whole query to queryGroupDetailInfo; any exception goes to
            // handleError.
            queryGroupDetailInfo(gid, isForceId)
        }, { e ->
            handleError(e)
        })
    }

}
