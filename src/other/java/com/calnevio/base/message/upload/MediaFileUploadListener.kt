package com.calnevio.base.message.upload

/**
 * Callbacks keyed by midHash; onFilesReady lists every UploadPack made from one media item.
 */
interface MediaFileUploadListener {
    /**
     * 多媒体上传开始.
     *
     * @param midHash 多媒体对应的 mid Hash.
     */
    fun onStart(midHash: Long)

    /**
     * 多媒体文件处理后, 会生成多个上传任务.
     *
     * @param midHash 多媒体对应的 mid Hash.
     * @param files 多媒体文件打包一起.
     */
    fun onFilesReady(midHash: Long, files: List<UploadPack>)

    /**
     * 多媒体上传结束.
     *
     * @param midHash 多媒体对应的 mid Hash.
     * @param successful 如果为 `true` 代表上传成功, 反之则失败.
     */
    fun onFinished(midHash: Long, successful: Boolean)

    /**
     * 多媒体上传已被取消.
     *
     * @param midHash 多媒体对应的 mid Hash.
     */
    fun onCancelled(midHash: Long)
}
