/*
 * Holds a local image path, its size and whether it is the original, with equality over all three
 * fields.
 */
package com.calnevio.conversation.conversation.impl

import android.util.Size

class ImageExtra(
    /**
     * 文件路径
     */
    val path: String,
    /**
     * 图片尺寸
     */
    var size: Size,
    /**
     * 是否原图
     */
    val isOriginal: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageExtra) return false

        if (path != other.path) return false
        if (size != other.size) return false
        if (isOriginal != other.isOriginal) return false

        return true
    }

    /**
     * The hash includes size, which is a var, so reassigning size changes the hash of an existing
     * instance.
     */
    override fun hashCode(): Int {
        var result = path.hashCode()
        result = 31 * result + size.hashCode()
        result = 31 * result + if (isOriginal) 1 else 0
        return result
    }

    override fun toString(): String {
        return "ImageExtra(path=$path, size=$size, isOriginal=$isOriginal)"
    }


}
