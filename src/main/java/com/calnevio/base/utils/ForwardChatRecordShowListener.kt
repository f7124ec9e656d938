/*
 * Fills a TextView with the content of a forwarded chat record that is stored in a file. onStart
 * parses the file when it already exists and shows it with emotion spans, or a failure text if
 * parsing throws. onComplete first shows a waiting text and then reruns onStart, so the freshly
 * downloaded file replaces that text. onError shows the failure text, and progress is ignored.
 */
package com.calnevio.base.utils

import android.widget.TextView
import com.calnevio.base.utils.download.DownloadUtil
import com.calnevio.fetcher.Download
import com.calnevio.fetcher.enums.Errors
import com.dorlarix.basic.R
import com.dorlarix.basic.emotion.EmotionUtils
import com.dorlarix.im.PbMsg
import java.io.File

class ForwardChatRecordShowListener(private val tvShow: TextView, private val file: File) :
    DownloadUtil.OnDownloadListener {
    override fun onStart(download: Download) {
        // If the file is absent the text is left untouched, which is what lets onStart run both
        // before and after the download.
        if (file.exists()) {
            try {
                val forword = PbMsg.MsgMessageForword.parseFrom(file.readBytes())
                tvShow.text = EmotionUtils
                    .toEmotionSpannable(tvShow.context, ConversationHelper.obtainForwardChatRecordContent(forword))
            } catch (e: Exception) {
                tvShow.setText(R.string.download_fail)
            }
        }
    }

    override fun onError(download: Download?, error: Errors, e: Throwable?) {
        tvShow.setText(R.string.download_fail)
    }

    override fun onProgress(download: Download) {
    }

    override fun onComplete(download: Download) {
        tvShow.setText(R.string.loading_wait)
        onStart(download)
    }
}
