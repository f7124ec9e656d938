/*
 * Extension functions that copy a completed download, a live download or a new request into a
 * caller-supplied DownloadInfo, mutating it with apply and returning that same instance. Only the
 * fields each function assigns change; all others keep whatever the passed object already held, so
 * the caller decides the starting state. Header maps are copied with toMutableMap, so editing the
 * record's headers leaves the source map untouched, while extras are assigned as given.
 */
package com.calnevio.fetcher.util

import com.calnevio.fetcher.CompletedDownload
import com.calnevio.fetcher.Download
import com.calnevio.fetcher.Request
import com.calnevio.fetcher.core.getUniqueId
import com.calnevio.fetcher.datebase.DownloadInfo
import com.calnevio.fetcher.enums.EnqueueAction
import com.calnevio.fetcher.enums.Errors
import com.calnevio.fetcher.enums.NetworkType
import com.calnevio.fetcher.enums.Priority
import com.calnevio.fetcher.enums.Status

fun CompletedDownload.completedDownloadToDownloadInfo(
    downloadInfo: DownloadInfo,
): DownloadInfo {
    return downloadInfo.apply {
        // The id is computed from url and file through getUniqueId instead of being copied from
        // the source.
        id = getUniqueId(this@completedDownloadToDownloadInfo.url, this@completedDownloadToDownloadInfo.file)
        url = this@completedDownloadToDownloadInfo.url
        file = this@completedDownloadToDownloadInfo.file
        group = this@completedDownloadToDownloadInfo.group
        priority = Priority.NORMAL
        headers = this@completedDownloadToDownloadInfo.headers.toMutableMap()
        // Downloaded and total are both set to fileByteSize, so progress computed from them reads
        // as complete, for example 2048 of 2048 bytes.
        downloaded = this@completedDownloadToDownloadInfo.fileByteSize
        total = this@completedDownloadToDownloadInfo.fileByteSize
        status = Status.COMPLETED
        networkType = NetworkType.ALL
        error = Errors.NONE
        created = this@completedDownloadToDownloadInfo.created
        tag = this@completedDownloadToDownloadInfo.tag
        enqueueAction = EnqueueAction.REPLACE_EXISTING
        identifier = this@completedDownloadToDownloadInfo.identifier
        downloadOnEnqueue = true
        extras = this@completedDownloadToDownloadInfo.extras
        // Both retry counters are reset to zero for the finished record.
        autoRetryMaxAttempts = 0
        autoRetryAttempts = 0
    }
}

fun Download.downloadToDownloadInfo(
    downloadInfo: DownloadInfo,
): DownloadInfo {
    return downloadInfo.apply {
        // Every assigned field is copied one to one, including progress and the current retry
        // attempt count, so the record mirrors the download's present state.
        id = this@downloadToDownloadInfo.id
        namespace = this@downloadToDownloadInfo.namespace
        this.url = this@downloadToDownloadInfo.url
        this.file = this@downloadToDownloadInfo.file
        this.group = this@downloadToDownloadInfo.group
        priority = this@downloadToDownloadInfo.priority
        headers = this@downloadToDownloadInfo.headers.toMutableMap()
        downloaded = this@downloadToDownloadInfo.downloaded
        total = this@downloadToDownloadInfo.total
        status = this@downloadToDownloadInfo.status
        networkType = this@downloadToDownloadInfo.networkType
        error = this@downloadToDownloadInfo.error
        created = this@downloadToDownloadInfo.created
        tag = this@downloadToDownloadInfo.tag
        enqueueAction = this@downloadToDownloadInfo.enqueueAction
        identifier = this@downloadToDownloadInfo.identifier
        downloadOnEnqueue = this@downloadToDownloadInfo.downloadOnEnqueue
        extras = this@downloadToDownloadInfo.extras
        autoRetryMaxAttempts = this@downloadToDownloadInfo.autoRetryMaxAttempts
        autoRetryAttempts = this@downloadToDownloadInfo.autoRetryAttempts
    }
}

fun Request.requestToDownloadInfo(
    downloadInfo: DownloadInfo,
): DownloadInfo {
    return downloadInfo.apply {
        id = this@requestToDownloadInfo.id
        this.url = this@requestToDownloadInfo.url
        this.file = this@requestToDownloadInfo.file
        priority = this@requestToDownloadInfo.priority
        headers = this@requestToDownloadInfo.headers.toMutableMap()
        // The request's groupId feeds the record's group field.
        group = this@requestToDownloadInfo.groupId
        networkType = this@requestToDownloadInfo.networkType
        // A new request starts from the default status and no error, with zero bytes downloaded
        // and no retries used; total and created are not assigned here and keep the passed
        // instance's values.
        status = defaultStatus
        error = defaultNoError
        downloaded = 0
        tag = this@requestToDownloadInfo.tag
        enqueueAction = this@requestToDownloadInfo.enqueueAction
        identifier = this@requestToDownloadInfo.identifier
        downloadOnEnqueue = this@requestToDownloadInfo.downloadOnEnqueue
        extras = this@requestToDownloadInfo.extras
        autoRetryMaxAttempts = this@requestToDownloadInfo.autoRetryMaxAttempts
        autoRetryAttempts = 0
    }
}
