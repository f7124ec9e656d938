/*
 * Receives app-download events from the bytedance ad SDK: idle, progress, active, paused, failed,
 * finished and installed. Every callback has an empty body, so the download states, byte counts
 * and names it is given are dropped; nothing is stored and no other code is called.
 */
package com.calnevio.advertising.loader

import com.bytedance.sdk.openadsdk.TTAppDownloadListener

class DataStreamAppDownloadListener : TTAppDownloadListener {

    override fun onIdle() {
    }

    override fun onProgressUpdate(
        totalBytes: Long,
        currBytes: Long,
        fileName: String?,
        appName: String?
    ) {
    }

    override fun onDownloadActive(
        totalBytes: Long,
        currBytes: Long,
        fileName: String?,
        appName: String?
    ) {
    }

    override fun onDownloadPaused(
        totalBytes: Long,
        currBytes: Long,
        fileName: String?,
        appName: String?
    ) {
    }

    override fun onDownloadFailed(
        totalBytes: Long,
        currBytes: Long,
        fileName: String?,
        appName: String?
    ) {
    }

    override fun onInstalled(fileName: String?, appName: String?) {
    }

    override fun onDownloadFinished(totalBytes: Long, fileName: String?, appName: String?) {
    }

}
