/*
 * Produces one avatar bitmap for a conversation described by a Builder, run as a Callable. Special
 * conversations get a downsampled default drawable. Group and private conversations try the disk
 * cache first, then a blocking Glide download. They fall back to a generated letter avatar when
 * there is no path or the download fails. Any other conversation type yields null.
 */
package com.calnevio.base.avatar

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.dorlarix.basic.bean.Avatar
import com.dorlarix.basic.utils.FileApiUtil
import java.util.concurrent.Callable

class LoadAvatarTask(private val builder: Builder) : Callable<Bitmap> {

    private fun createTextAvatar(): Bitmap? {
        val context = builder.getContext() ?: return null
        val id = builder.conversationId
        val name = builder.nickname
        // Without a positive conversation id and a nickname there is nothing to pick the letter
        // and background from, so no avatar is made.
        if (id <= 0 || name.isEmpty()) return null
        val avatar = Avatar(id, name, builder.getPath(), false)
        return TextAvatarHelper.createAvatar(context, avatar, builder.getAvatarSize())
    }

    private fun loadResourceBitmap(@DrawableRes resId: Int): Bitmap? {
        val size = builder.getAvatarSize()
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }
        val context = builder.getContext() ?: return null
        BitmapFactory.decodeResource(context.resources, resId, options)
        var sample = 1
        // Doubles the sample size while the halved image still covers the target. For example,
        // 400px with size 100 stops at 4, giving 100px. A size of 0 keeps 1.
        while (size > 0 && options.outWidth / (sample * 2) >= size && options.outHeight / (sample * 2) >= size) sample *= 2
        options.inSampleSize = sample
        options.inJustDecodeBounds = false
        return BitmapFactory.decodeResource(context.resources, resId, options)
    }

    override fun call(): Bitmap? {
        if (builder.isSpecialConversation()) return loadResourceBitmap(AvatarConstant.defaultAvatarResId())

        if (builder.isGroupConversation() || builder.isPrivateConversation()) {
            if (builder.getPath().isEmpty()) return createTextAvatar()
            val url = FileApiUtil.resolvePathUrl(builder.getPath())
            val diskCacheBitmap = LruCacheHelper.loadFromDiskCache(url, builder.getAvatarSize())
            if (diskCacheBitmap != null) return diskCacheBitmap
            val context = builder.getContext() ?: return null
            val size = builder.getAvatarSize()
            // get() blocks until Glide has the file, so call() must run off the main thread.
            val bitmap = Glide.with(context).asFile().load(url).submit(AvatarConstant.AVATAR_SIZE, AvatarConstant.AVATAR_SIZE)
            // A null file or any exception falls back to the letter avatar, and the finally clears
            // the Glide request either way.
            return try {
                val cacheFile = bitmap.get()
                if (cacheFile != null) {
                    BitmapCompressHelper.decodeSampledBitmap(FileApiUtil.getDecodedFile(cacheFile), size, size)
                } else createTextAvatar()
            } catch (e: Exception) { createTextAvatar() } finally { Glide.with(context).clear(bitmap) }
        }
        return null
    }
}
