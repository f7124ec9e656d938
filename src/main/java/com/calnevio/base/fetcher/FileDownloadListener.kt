/*
 * Callbacks for FileTask downloads: queued, progress, and finish with a success flag and a file or
 * null.
 */
package com.calnevio.base.fetcher

import java.io.File

interface FileDownloadListener {
    fun onFileDownloadProgress(task: FileTask, progress: Int)
    fun onFileDownloadFinished(success: Boolean, task: FileTask, file: File?)
    fun onFileDownloadQueued(task: FileTask)
}
