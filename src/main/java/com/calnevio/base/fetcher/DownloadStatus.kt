package com.calnevio.base.fetcher

/**
 * Lifecycle states of a download; DownloadMessage starts at NONE.
 */
enum class DownloadStatus {
    // 默认状态
    NONE,

    // 下载开始
    START,

    // 下载进度
    PROGRESS,

    // 完成
    END,

    // 错误
    ERROR
}
