package com.calnevio.file.filehandler

/**
 * 图片加载就绪回调接口。
 *
 * 在图片加载完成或失败后通知调用者，
 * 应用层可在此回调中获取结果数据并执行后续处理。
 *
 * - [BatDownload] 包含图片数据（File / Bitmap / GifDrawable）。
 * - [isDownload] 指示数据来源是否为网络下载。
 *   - `true`：数据来自网络
 *   - `false`：数据来自本地或缓存
 *   - 加载失败时也为 `false`，并伴随 `onImageReady(null, false)` 调用
 */
interface OnImageReadyListener {
    /**
     * 当目标 View 的图片就绪时调用。
     *
     * @param data 图片数据对象，加载失败时为 null（同时 [isDownload] 为 `false`）
     * @param isDownload 数据来源是否为网络下载
     */
    fun onImageReady(data: BatDownload?, isDownload: Boolean)
}
