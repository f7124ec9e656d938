package com.calnevio.base.utils

import android.content.Context
import java.io.File

/**
 * File paths for the app's own recordings.
 */
object FileUtils {

    /** This object, for callers that write `FileUtils.instance`. */
    @JvmField
    val instance = this

    /** A new .m4a file path in the record directory, named by the current time. */
    fun getRecordFilePath(context: Context): String =
        File(FileApiUtil.getFileRecordDir(), "${System.currentTimeMillis()}.m4a").absolutePath
}
