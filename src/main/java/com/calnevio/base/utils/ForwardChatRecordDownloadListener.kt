/*
 * Shows the state of a forwarded chat record download in one TextView. It shows a loading text on
 * start and a failure text on error. On completion it parses the file as a forwarded message and
 * renders its content with emotions.
 */
package com.calnevio.base.utils

import android.widget.TextView
import com.calnevio.base.R
import com.calnevio.base.emotion.EmotionUtils
import com.calnevio.base.utils.download.DownloadUtil
import com.calnevio.fetcher.Download
import com.calnevio.fetcher.enums.Errors
import com.dorlarix.im.PbMsg
import java.io.File

class ForwardChatRecordDownloadListener(private val view : TextView,
                                        private val file: File) : DownloadUtil.OnDownloadListener {
    override fun onError(download: Download?, error: Errors, throwable: Throwable?) {
        view.setText(R.string.download_fail)
    }

    override fun onComplete(download: Download) {
        // A missing file leaves the text unchanged, so the loading text stays.
        if (file.exists()) {
            try {
                val forword = PbMsg.MsgMessageForword.parseFrom(file.readBytes())
                val context = view.context
                view.text = EmotionUtils.toSpannable(context, ConversationHelper.obtainForwardChatRecordContent(forword))
            }
            catch (ex : Exception) {
                view.setText(R.string.download_fail)
            }
        }
    }

    override fun onProgress(download: Download) {
    }

    override fun onStart(download: Download) {
        view.setText(R.string.loading_wait)
    }
}
