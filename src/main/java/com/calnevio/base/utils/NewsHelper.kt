/*
 * Creates local notice records for two events, a group sign-in points bonus and a report
 * acknowledgement, and runs both through the same steps. Each builds a PbMoment broadcast notice,
 * wraps it with NewsRecordsTable.of and inserts it, then asks ContactQuerier for notice info 2L if
 * no local row exists. It then updates or creates the conversation-list row for the record's qid.
 * Finally it switches to the main dispatcher and tells ConversationMessageProcessor's record
 * observable that Qid(6, 2L) changed. The conversation row is filled from the record's id, qid,
 * idt, createTime and title.
 */
package com.calnevio.base.utils

import com.calnevio.base.cache.UserCache
import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.ConversationListTable
import com.calnevio.base.database.entity.NewsRecordsTable
import com.calnevio.base.message.ConversationMessageProcessor
import com.calnevio.logger.LogUtil
import com.blankj.utilcode.util.GsonUtils
import com.calnevio.base.proxy.ContactQuerier
import com.dorlarix.basic.R
import com.dorlarix.basic.bean.serialize.ScoreGive
import com.dorlarix.basic.utils.Qid
import com.dorlarix.im.PbMoment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object NewsHelper {
    /**
     * 签到赠送积分的通知
     */
    suspend fun createNewsGroupSign(groupId: Long, userId: Long) {
        // Non-positive ids end the call before any database work, so nothing is stored or
        // notified.
        if (groupId <= 0 || userId <= 0) return

        // A missing group DAO or group row also ends the call silently; the group's name goes into
        // the score payload.
        val group = Dao.getGroupInfoDao()?.loadGroupInfo(groupId) ?: return
        val score = ScoreGive(uid = userId, type = 3L, gid = groupId, gname = group.groupName)
        val notice = PbMoment.MomentBroadCastNotice.newBuilder()
            .setType(PbMoment.MomentNoticeType.NOTICE_TEXT)
            .setUrl("score://giving")
            .setDetail(GsonUtils.toJson(score))
            .setTitle(UiUtil.getString2(R.string.sign_in_bonus_points_notification))
            .build()
        val newsRecord = NewsRecordsTable.of(notice)
        // (1) 插入数据
        Dao.getNewsRecordsDao()?.insertSuspend(newsRecord)

        // (2) 检测通知信息是否存在
        val newsInfo = Dao.getNewsInfoDao()?.findByNoticeIdSuspend(2L)
        // The remote query is made only when no local row exists for notice id 2L.
        if (newsInfo == null) {
            ContactQuerier.querySystemNewsInfo(listOf(2L))
        }

        // (3) 更新会话
        val conversation = Dao.getConversationListDao()?.getConversationBlocking(newsRecord.qid)
        // For an existing conversation the unread count grows by one (3 becomes 4), and the last
        // timestamp and display text are replaced with this record's values.
        if (conversation != null) {
            conversation.apply {
                lastTimestamp = newsRecord.createTime
                lastMsgDisplay = newsRecord.title
                decryptResult = true
                count += 1
                Dao.getConversationListDao()?.update(this)
            }
        } else {
            // A new conversation row starts with count 1 and reuses the record's id, qid and idt.
            val table = ConversationListTable(
                newsRecord.id,
                newsRecord.qid,
                newsRecord.idt,
                lastTimestamp = newsRecord.createTime,
                decryptResult = true,
                count = 1,
                lastMsgDisplay = newsRecord.title
            )
            Dao.getConversationListDao()?.insert2(
                table
            )
        }

        // The observer call runs on the main dispatcher, and this function suspends until it
        // returns.
        withContext(Dispatchers.Main) {
            ConversationMessageProcessor.getInstance().recordObservable.onRecordStateChanged(
                Qid(
                    6,
                    2L
                ), true
            )
        }
    }

    /**
     * 举报的通知
     */
    suspend fun createReportNoticeTable(userId: Long, remark: String, qid: Long) {
        // If no cached user is found, no record is written and no observer is notified.
        val userInfo = UserCache.getUserWithExpiry(userId)
        userInfo ?: return
        // The reported user's nickname goes in as the name, the caller's remark as the reason, and
        // flags are set to 4.
        val mbn = PbMoment.MomentBroadCastNotice.newBuilder()
            .setType(PbMoment.MomentNoticeType.NOTICE_TEXT)
            .setContent(UiUtil.getString2(R.string.str_report_other_hint))
            .setFlags(4)
            .setName(userInfo.nickname)
            .setReason(remark)
            .setTitle(UiUtil.getString2(R.string.reporting_notice))
            .build()
        // Unlike the sign-in notice, the caller's qid is passed to of(), and the conversation
        // lookup below uses the record's qid.
        val newsRecord = NewsRecordsTable.of(mbn, qid)
        Dao.getNewsRecordsDao()?.insertSuspend(newsRecord)

        val newsInfo = Dao.getNewsInfoDao()?.findByNoticeIdSuspend(2L)
        if (newsInfo == null) {
            ContactQuerier.querySystemNewsInfo(listOf(2L))
        }

        val conversation = Dao.getConversationListDao()?.getConversationBlocking(newsRecord.qid)
        if (conversation != null) {
            conversation.apply {
                lastTimestamp = newsRecord.createTime;
                lastMsgDisplay = newsRecord.title;
                decryptResult = true
                count += 1
                Dao.getConversationListDao()?.update(this)
            }
        } else {
            val table = ConversationListTable(
                newsRecord.id,
                newsRecord.qid,
                newsRecord.idt,
                lastTimestamp = newsRecord.createTime,
                decryptResult = true,
                count = 1,
                lastMsgDisplay = newsRecord.title
            )
            Dao.getConversationListDao()?.insert2(
                table
            )
        }

        LogUtil.logError("==> Notify remind expired.")

        withContext(Dispatchers.Main) {
            ConversationMessageProcessor.getInstance().recordObservable.onRecordStateChanged(
                Qid(
                    6,
                    2L
                ), true
            )
        }
    }
}
