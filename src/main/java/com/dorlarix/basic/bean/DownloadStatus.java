package com.dorlarix.basic.bean;

//下载状态:NONE 未开始，START 开始，PROGRESS 下载中，END 下载结束，ERROR 错误
public enum DownloadStatus {
    /**
     * Declaration order fixes each constant's ordinal(), so reordering changes those values.
     */
    NONE ,START, PROGRESS, END, ERROR
}
