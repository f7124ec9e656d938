package com.dorlarix.basic.utils

import android.webkit.MimeTypeMap

/**
 * File kinds by extension and MIME type.
 */
object FileFormatUtils {

    /**
     * The MIME type the platform knows for ext (with or without a leading dot), or the any-type
     * pattern when it knows none.
     */
    fun getMimeTypeByExtension(ext: String): String {
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.removePrefix(".").lowercase()) ?: "*/*"
    }

    fun getMimeType(path: String): String = getMimeTypeByExtension(FileApiUtil.getFileExtension(path))

    fun isImageMimeType(mimeType: String): Boolean = mimeType.startsWith("image/")

    fun isVideoMimeType(mimeType: String): Boolean = mimeType.startsWith("video/")

    /** Whether a file with extension ext is an image. */
    fun isImage(ext: String): Boolean = isImageMimeType(getMimeTypeByExtension(ext))

    /** Whether a file with extension ext is a video. */
    fun isVideo(ext: String): Boolean = isVideoMimeType(getMimeTypeByExtension(ext))

    /**
     * The first FileFormat whose extension list holds ext, ignoring case; UNKNOWN otherwise.
     */
    fun matchFormat(ext: String): FileFormat {
        val name = ext.removePrefix(".").lowercase()
        return FileFormat.values().firstOrNull { it.regex.isNotEmpty() && name.matches(Regex(it.regex)) } ?: FileFormat.UNKNOWN
    }
}
