/*
 * Runnable that sends edited memo text for a collected item to the server. After a successful
 * reply it posts the id and new text through CollectOperateObservable.
 */
package com.calnevio.base.message.task

import com.calnevio.base.http.repository.ReportRepository
import com.calnevio.base.proxy.collect.CollectOperateObservable
import com.calnevio.utils.expand.isNullOrEmpty
import com.blankj.utilcode.util.LogUtils
import com.google.protobuf.ByteString
import com.dorlarix.basic.ext.tryLogOnly

class MemoAutoSaveTask(private var id: Long, private var cid: ByteArray?, private var txt: String) :
    Runnable {
    private val resp by lazy { ReportRepository() }
    override fun run() = tryLogOnly {
        // Empty text, or a null or empty cid, ends the task without a request.
        if (txt.isEmpty()) return@tryLogOnly
        if (cid.isNullOrEmpty()) return@tryLogOnly
        val response = resp.modifyCollectMemo(id, ByteString.copyFrom(cid!!), txt)
        LogUtils.d("收藏跟新_${response.code}")
        if (response.success()) CollectOperateObservable.postMemoChanged(id, txt)
    }
}
