/*
 * Submits a nearby-group report in three stages: it uploads each local image in order and collects
 * the returned addresses, sends one report request with them, then cleans up. Local files are
 * deleted only after the request succeeds. A failed upload or a rejected report leaves them on
 * disk.
 */
package com.calnevio.conversation.ui.report.model

import com.blankj.utilcode.util.LogUtils
import com.dorlarix.basic.utils.FileApiUtil
import com.dorlarix.im.PbHttp

/**
 * 提交附近举报：遍历本地图片路径依次通过 BaseFileViewModel.uploadImage(FU_Report) 上传，首次出错即发出 ViewError 并中止。
 * 上传完成后调 FriendRepository.reportNearbyGroup(gid, targetId, remark, imgUrlList, forward)，失败 sendError；
 * 成功删本地文件并发 reportLiveData.postValue(true)。
 */
internal class CommitNearbyReportCoroutine(
        private val model: ReportViewModel,
        private val localList: List<String>,
        private val gid: Long,
        private val rid: Long,
        private val content: String
) {
    suspend fun run() {
        // The forward object is built before any upload, so it is created even when an upload
        // later fails.
        val forward = model.createMsgMessageForword()
        val imgUrlList = mutableListOf<String>()
        for (path in localList) {
            val pair = model.uploadImage(path, ".jpg", PbHttp.FileUsages.FU_Report)
            if (pair.second != null) {
                // 错误消息首次出现后立即中止剩余上传
                model.postViewError(pair.second!!)
                return
            }
            // imgUrlList keeps the order of localList because the uploads run one after another.
            imgUrlList.add(pair.first)
            LogUtils.s("上传图片地址--${FileApiUtil.resolveAvatarUrl(pair.first)}")
        }

        val repo = model.friendRepositoryOf()
        val r =
                repo.reportNearbyGroup(
                        gid = gid,
                        targetId = rid,
                        remark = content,
                        imgUrlList = imgUrlList,
                        msgMessageForword = forward
                )
        if (r.success()) {
            for (path in localList) {
                FileApiUtil.deleteFile(path)
            }
            model.reportLiveData.postValue(true)
        } else {
            // Upload errors go to postViewError, while a rejected report goes to sendError with
            // its code and message.
            model.sendError(r.code, r.error)
        }
    }
}
