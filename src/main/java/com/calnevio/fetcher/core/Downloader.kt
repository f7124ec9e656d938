package com.calnevio.fetcher.core

import com.calnevio.fetcher.Download
import com.calnevio.fetcher.enums.Errors

/**
 * Moves the bytes of one download from the server into its file.
 */
interface Downloader {

    /** One connection per file, or several byte ranges of the file at once. */
    enum class DownloadType { SEQUENTIAL, PARALLEL }

    /**
     * Writes the body at [Download.url] to [Download.file], calling [onProgress] with the bytes
     * written so far and the total length (-1 when unknown) after each chunk, and stopping early
     * once it returns false. Returns [Errors.NONE] or the failure; I/O faults are thrown.
     */
    fun download(download: Download, onProgress: (downloaded: Long, total: Long) -> Boolean): Errors
}
