package com.calnevio.moment.adapter.bean

import com.calnevio.base.bean.serialize.AppointUser
import com.calnevio.base.database.entity.UserTable
import com.dorlarix.im.PbMoment

/**
 * 动态评论（含回复）
 * @param flags 位1：不可回复，位2：不可打招呼
 */
class CommentBean(
    val id: Long,
    val userId: Long,
    val appointUsers: AtUserList?,
    val pid: Long,
    val content: String,
    val reply: String,
    val createTime: Long,
    val flags: Int,
    var likeCount: Int,
    var isLiked: Boolean,
    var hasSaidHi: Boolean,
    var subCommentCount: Int,
    var userInfo: UserTable?,
    val replyUserId: Long = 0,
    val replyUserName: String = ""
) {
    /** 楼层 */
    var floor: Int = 0
    var isExpanded: Boolean = false
    var focused: Boolean = false
    var showSubList: Boolean = false

    /** 服务器上还有未加载的回复 */
    var hasMore: Boolean = false

    /** 已加载的回复 */
    var subComments: ArrayList<CommentBean>? = null

    val likeCountText: String get() = if (likeCount > 0) likeCount.toString() else ""

    /**
     * Inserts [replies] at [index] of [subComments], creating the list when it is missing.
     */
    fun addReplies(index: Int, replies: List<CommentBean>) {
        val list = subComments ?: ArrayList<CommentBean>().also { subComments = it }
        list.addAll(index, replies)
    }

    companion object {
        /** 评论中@的用户 */
        class AtUserList : ArrayList<AppointUser>()

        fun fromEntry(entry: PbMoment.MomentCommentEntry): CommentBean {
            val users = AtUserList()
            entry.usersList.forEach { users.add(AppointUser(it.name, it.uid)) }
            return CommentBean(
                entry.id, entry.uid, users, entry.pid, entry.content, entry.reply, entry.ctm, entry.flag,
                entry.zans, entry.isZan, entry.isHi, entry.subCounts, null, entry.replyUid, entry.replyName
            )
        }
    }
}
