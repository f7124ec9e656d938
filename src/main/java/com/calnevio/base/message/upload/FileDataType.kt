package com.calnevio.base.message.upload

/**
 * Variant of one media file; each UploadPack carries one of these.
 */
enum class FileDataType {
    /**
     * 小比例缩略图.
     */
    SMALL,

    /**
     * 质量压缩.
     */
    COMPRESS,

    /**
     * 原图, 发送原图的类型.
     */
    ORIGINAL,

    /**
     * 无需重新命名的文件.
     */
    NO_RENAME
}
