/*
 * Runs a full report submission for one conversation. A pre-check can end the flow at once. For
 * type-one conversations with no collected history, it fills chatHistorys from the local
 * single-chat store. It then builds the forward object, uploads the images one at a time, and
 * hands everything to either the captcha dialog or the direct submit path. Both final paths get
 * the same arguments, including the original local paths.
 */
package com.calnevio.conversation.ui.report.model

import com.calnevio.base.bean.MessageContent
import com.calnevio.base.bean.MessagePayload
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.imgcode.HttpImageCaptchaHelper
import com.calnevio.base.utils.ConversationHelper
import com.blankj.utilcode.util.LogUtils
import com.dorlarix.basic.utils.FileApiUtil
import com.dorlarix.basic.utils.Qid
import com.dorlarix.im.PbHttp
import com.dorlarix.im.PbMoment

/**
 * 提交举报：先 checkCanReport，被拦则 reportLiveData.postValue(true) 提前返回；
 * 单聊且聊天记录为空时补齐最近的消息；再上传图片，最后按是否需要验证码决定弹窗或直接提交。
 */
internal class CommitReportCoroutine(
        private val qid: Qid,
        private val model: ReportViewModel,
        private val uType: PbMoment.MomentUserReportType,
        private val user: UserTable?,
        private val localList: List<String>,
        private val rbatId: String,
        private val content: String,
        private val ctype: Long
) {
    suspend fun run() {
        // A true result from checkCanReport posts true to reportLiveData and skips the history,
        // upload and submit steps.
        if (model.checkCanReport(qid.getId(), uType)) {
            model.reportLiveData.postValue(true)
            return
        }
        // 补齐聊天记录
        if (qid.isTypeOne() &&
                        model.chatHistorys.isNullOrEmpty() &&
                        !user?.bas.isNullOrEmpty()
        ) {
            val firstList = mutableListOf<MessageContent>()
            val singleSize = 30
            // Asks for 30 recent messages. A null dao gives an empty list, so nothing is added.
            var list = model.singleDaoOf()?.queryRecentMessages(qid.getId(), singleSize) ?: ArrayList()
            if (list.isNotEmpty()) {
                firstList.addAll(list)
                val dic = mutableListOf<MessagePayload>()
                // The copy is reversed before filtering, so payloads are collected in the opposite
                // order from the query result.
                firstList.reverse()
                ConversationHelper.collectValidPayloads(qid, dic, firstList)
                // Only the message of each payload collected into dic is appended to chatHistorys.
                model.chatHistorys.addAll(dic.map { it.message })
            }
        }

        // Built after the history step and before the uploads, so an upload error still discards
        // it.
        val forward = model.createMsgMessageForword(user)
        val imgUrlList = mutableListOf<String>()
        for (path in localList) {
            val pair = model.uploadImage(path, ".jpg", PbHttp.FileUsages.FU_Report)
            if (pair.second != null) {
                // 错误消息首次出现后立即中止剩余上传
                model.postViewError(pair.second!!)
                return
            }
            imgUrlList.add(pair.first)
            LogUtils.s("上传图片地址--${FileApiUtil.resolveAvatarUrl(pair.first)}")
        }
        // 需要图形验证码时先弹窗，否则直接提交
        if (HttpImageCaptchaHelper.needCaptcha("reportWithSign_")) {
            // Both branches get the same ten arguments, and the tag "reportWithSign_" matches the
            // key passed to needCaptcha.
            model.showReportTooMoreDialog(
                    "reportWithSign_",
                    localList,
                    qid,
                    rbatId,
                    content,
                    ctype,
                    forward,
                    imgUrlList,
                    uType,
                    user
            )
        } else {
            model.submitReport(
                    "reportWithSign_",
                    localList,
                    qid,
                    rbatId,
                    content,
                    ctype,
                    forward,
                    imgUrlList,
                    uType,
                    user
            )
        }
    }
}
