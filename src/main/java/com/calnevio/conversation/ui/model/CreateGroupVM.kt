/*
 * Creates a group through GroupRepository, optionally uploading an avatar first, and on a
 * successful reply stores the group locally and sends group notices. The two upload entry points
 * send the image through FileRepository. Only when the upload returns code 200 with a body do they
 * pass its realPath on to createGroupWithHeader. createGroupWithHeader calls
 * processCreateGroupSuccess before posting the reply and a success flag to ldCreateGroup. Upload
 * failures and exceptions are reported as ViewError(-11003, "").
 */
package com.calnevio.conversation.ui.model

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import com.calnevio.base.bean.serialize.CreateGroupMeta
import com.calnevio.base.bean.serialize.InviteSomebodyIntoGroupFailMeta
import com.calnevio.base.bean.serialize.NotificationUser
import com.calnevio.base.cache.UserCache
import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.database.kit.DbConverter
import com.calnevio.base.http.repository.FileRepository
import com.calnevio.base.http.repository.GroupRepository
import com.calnevio.base.message.notification.NotificationHelper
import com.calnevio.base.utils.GroupDbHelper
import com.calnevio.base.utils.TipsUtils
import com.calnevio.base.viewmodel.BaseViewModel
import com.blankj.utilcode.util.ImageUtils
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.postLiveDataValue
import com.dorlarix.im.PbGroup.GroupCreateQueryResponse
import com.dorlarix.im.PbGroup.GroupInfo
import com.dorlarix.im.PbHttp
import com.dorlarix.im.PbTypes.GroupRole
import com.dorlarix.im.PbTypes.IdTagName

class CreateGroupVM : BaseViewModel() {


    /**
     * Holds the server reply and whether creation counts as successful. It is posted only when the
     * request succeeded and the body has a group, so request failures reach observers through
     * sendError and never set this value.
     */
    val ldCreateGroup by lazy { MutableLiveData<Pair<GroupCreateQueryResponse, Boolean>>() }


    private val groupRep by lazy { GroupRepository() }
    private val fileRep by lazy { FileRepository() }

    /**
     * Stores a newly created group and announces it. Members the server reported as not joined are
     * dropped, the remaining ones get a creation notice, and the dropped ids get a separate
     * failure notice.
     */
    private suspend fun processCreateGroupSuccess(
        members: List<UserTable>,
        group: GroupInfo,
        isCryptonym: Boolean,
        nonMembers: List<IdTagName>?
    ) {

        // Copies the list so removals leave the caller's list untouched. Each non-member id
        // removes only the first member with that uid; for example, members a, b, c with
        // non-member b leave a, c.
        val memberList = members.toMutableList()
        if (nonMembers != null) {
            for (nonMember in nonMembers) {
                val foundNonMember = memberList.find {
                    it.uid == nonMember.id
                }
                if (foundNonMember != null) {
                    memberList.remove(foundNonMember)
                }
            }
        }

        // If every invited user was rejected the list is empty, so the group is not stored and no
        // creation notice is sent, though the failure notice below still goes out.
        if (memberList.isNotEmpty()) {
            Dao.groupInfoDao?.insertSuspend(DbConverter.instance.groupInfoToTable(group))
            // 群类型为 1 时保存群成员
            if(group.genre == 1){
                val subGroupMemberList = arrayListOf<UserTable>()
                // The current user is added ahead of the invitees when the cache has them; if get2
                // returns null, only the invitees are saved as members.
                UserCache.get2(SpUserHelper.uid)?.let {
                    subGroupMemberList.add(it)
                }
                subGroupMemberList.addAll(memberList)
                GroupDbHelper.instance.saveGroupMember(group.gid, subGroupMemberList)
                // the creator is the group's owner (15, as a transfer stores the new owner)
                Dao.groupMemberInfoDao?.updateAdmin(group.gid, SpUserHelper.uid, 15)
            }
            //发送消息
            val createGroupMeta = CreateGroupMeta(
                gid = group.gid,
                creator = NotificationUser(
                    uid = SpUserHelper.uid,
                    name = SpUserHelper.nickname,
                    alias = "",
                ),
                members = memberList.map {
                    NotificationUser(
                        uid = it.uid,
                        name = it.nickname,
                        alias = it.showNameId
                    )
                }
            )

            NotificationHelper.instance.sendGroupNotice(
                group.gid,
                createGroupMeta,
                isCryptonym
            )
        }

        // Null or empty nonMembers sends no failure notice; the list is passed exactly as the
        // server returned it.
        if (!nonMembers.isNullOrEmpty()) {
            val inviteSomeBodyIntoGroupFailMeta = InviteSomebodyIntoGroupFailMeta(
                gid = group.gid,
                failList = nonMembers
            )
            NotificationHelper.instance.sendGroupNotice(group.gid, inviteSomeBodyIntoGroupFailMeta)
        }

    }

    fun createGroupWithHeader(
        list: List<UserTable>, name: String,
        isCryptonym: Boolean, avatar: String, jtValue: Int, problem: String, answer: String
    ) {

        launchOnIoTryCatch({
            val role = GroupRole.newBuilder()
                .setName(SpUserHelper.nickname)
                .build()
            val rsp =
                groupRep.createGroup(
                    list,
                    name,
                    isCryptonym,
                    avatar,
                    role,
                    jtValue,
                    problem,
                    answer,
                )

            val body = rsp.body
            if (rsp.success() && body != null && body.hasGroup()) {
                // 标志位第 1 位未置位时按创建成功处理
                val success = body.flags.and(1) < 1
                if (success) {
                    processCreateGroupSuccess(
                        list,
                        body.group,
                        isCryptonym,
                        body.nonmemsList
                    )
                }
                postLiveDataValue(ldCreateGroup, Pair(body, success))
            } else {
                // A failed response, a null body or a body without a group all land here; the tip
                // uses the non-member list when a body exists.
                sendError(rsp.code, TipsUtils.getGroupCreateErrorTip(
                    body?.nonmemsList, ViewError(rsp.code, rsp.error)
                ))
            }
        }, {
            postThrowable(it)
        })
    }

    fun upBitMapWithCreateGp(
        list: List<UserTable>, name: String,
        isCryptonym: Boolean, bitmapAvatar: Bitmap?, jtValue: Int, problem: String, answer: String
    ) {
        launchOnIoTryCatch({
            //上传图片
            val bByteArray = ImageUtils.bitmap2Bytes(bitmapAvatar, Bitmap.CompressFormat.JPEG, 100)
            val response = fileRep.uploadBytes(
                bByteArray,
                ".jpg",
                PbHttp.FileUsages.FU_Avatar
            )
            val rspBody = response?.body

            // An empty realPath also counts as failure, so this path never creates a group with a
            // blank avatar.
            if (response != null && response.code == 200 && rspBody != null && rspBody.realPath.isNotEmpty()) {

                createGroupWithHeader(
                    list = list,
                    name = name,
                    isCryptonym = isCryptonym,
                    avatar = rspBody.realPath,
                    jtValue = jtValue,
                    problem = problem,
                    answer = answer
                )

            } else {
                postViewError(ViewError(-11003, ""))
            }

        }, {
            // Exceptions from encoding or upload report the same -11003 error as a rejected
            // upload.
            postViewError(ViewError(-11003, ""))
        })
    }

    fun upHeadImgWithCreateGp(
        list: List<UserTable>, name: String,
        isCryptonym: Boolean, localPath: String, jtValue: Int, problem: String, answer: String
    ) {

        launchOnIoTryCatch({
            //上传图片
            val rsp =
                fileRep.uploadFileByPath(localPath, "jpg", PbHttp.FileUsages.FU_Avatar)
            // Only the code and the body are checked here; realPath is passed on as returned.
            if (rsp == null || rsp.code != 200 || rsp.body == null) {
                errorLiveData.postValue(ViewError(-11003, ""))
                return@launchOnIoTryCatch
            }

            // The create request runs in its own launchOnIoTryCatch, so its failures are handled
            // by that call's handler, postThrowable, rather than by the -11003 handler below.
            createGroupWithHeader(
                list = list,
                name = name,
                isCryptonym = isCryptonym,
                avatar = rsp.body!!.realPath,
                jtValue = jtValue,
                problem = problem,
                answer = answer
            )
        }, {
            postLiveDataValue(errorLiveData, ViewError(-11003, ""))
        })
    }

}
