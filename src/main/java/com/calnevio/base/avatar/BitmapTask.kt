/*
 * Runnable that produces the bitmap for one avatar slot and hands it to ProgressHandler.addBitmap
 * with its index. Hash avatars and avatars without a path get a text avatar. Otherwise the path is
 * resolved, the disk cache is tried, and then Glide downloads the file, which is decoded and
 * sampled to size. Each fallback tries the text avatar first and then the compressed default icon.
 * Each path through run that returns normally calls addBitmap once.
 */
package com.calnevio.base.avatar

import com.bumptech.glide.RequestManager
import com.dorlarix.basic.BatApplication
import com.dorlarix.basic.R
import com.dorlarix.basic.bean.Avatar
import com.dorlarix.basic.ext.isEmptyOrNull
import com.dorlarix.basic.utils.FileApiUtil

class BitmapTask(
    private val glideRequester: RequestManager,
    private val avatar: Avatar,
    private val index: Int,
    private val size: Int,
    private val handler: ProgressHandler
) : Runnable {

    override fun run() {
        // The default icon is decoded on every run, even when it goes unused.
        val resources = BatApplication.App.resources
        val defaultIcon = BitmapCompressHelper.compressResource(
            resources,
            R.mipmap.icon_news_notice,
            size,
            size
        )
        if (avatar.isHash) {
            var bitmap =
                TextAvatarHelper.instance.createAvatar(BatApplication.App, avatar, size)
            if (bitmap == null) bitmap = defaultIcon
            handler.addBitmap(index, bitmap)
            return
        }
        if (avatar.path.isEmptyOrNull()) {
            var bitmap =
                TextAvatarHelper.instance.createAvatar(BatApplication.App, avatar, size)
            if (bitmap == null) bitmap = defaultIcon
            handler.addBitmap(index, bitmap)
            return
        }

        // Overwrites the path on the shared Avatar object, so later reads see the resolved URL.
        avatar.path = FileApiUtil.instance.resolveAvatarUrl(
                avatar.path
            )

        //先从磁盘缓存里提取
        val diskCacheBitmap = LruCacheHelper.instance.loadFromDiskCache(
            avatar.path,
            size
        )
        if (diskCacheBitmap != null) {
            handler.addBitmap(index, diskCacheBitmap)
            return
        }

        val load = glideRequester
            .asFile()
            .load(avatar.path)
        // future.get() blocks this pool thread until Glide finishes or fails.
        val future =
            load.submit(AvatarConstant.AVATAR_SIZE, AvatarConstant.AVATAR_SIZE)
        try {
            val file = future.get()
            if (file != null) {
                val decodedFile = FileApiUtil.instance.getDecodedFile(file)
                val bitmap = BitmapCompressHelper.decodeSampledBitmap(decodedFile, size, size)
                handler.addBitmap(index, bitmap)
            } else {
                var bitmap =
                    TextAvatarHelper.instance.createAvatar(BatApplication.App, avatar, size)
                if (bitmap == null) bitmap = defaultIcon
                handler.addBitmap(index, bitmap)
            }
        } catch (ignored: Exception) {
            var bitmap =
                TextAvatarHelper.instance.createAvatar(BatApplication.App, avatar, size)
            if (bitmap == null) bitmap = defaultIcon
            handler.addBitmap(index, bitmap)
        } finally {
            // Releases the Glide request whether it succeeded or failed.
            glideRequester.clear(future)
        }
    }
}
