/*
 * Holds a video's path, thumbnail, dimensions, duration and original flag as a value type whose
 * equality, hash and text form all cover those five fields.
 */
package com.calnevio.conversation.conversation.impl

import android.util.Size

class VideoExtra(val path: String, var thumb: String, var size: Size, var duration: Int, var isOriginal: Boolean) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoExtra) return false
        if (path != other.path) return false
        if (thumb != other.thumb) return false
        if (size != other.size) return false
        if (duration != other.duration) return false
        if (isOriginal != other.isOriginal) return false
        return true
    }

    /**
     * Uses the same five fields as equals, so equal objects hash alike; since four of them are
     * var, changing one while the object is a hash key moves its hash.
     */
    override fun hashCode(): Int {
        var result = path.hashCode()
        result = 31 * result + thumb.hashCode()
        result = 31 * result + size.hashCode()
        result = 31 * result + duration
        result = 31 * result + (if (isOriginal) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "VideoExtra(path=$path, thumb=$thumb, size=$size, duration=$duration, isOriginal=$isOriginal)"
    }
}
