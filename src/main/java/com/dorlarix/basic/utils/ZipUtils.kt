/*
 * Unpacks the first entry of a 7z archive into a target directory with Apache Commons Compress,
 * first checking through canonical paths that the output path stays inside that directory.
 * Failures are logged through LogUtil and reported as false.
 */
package com.dorlarix.basic.utils

import androidx.annotation.WorkerThread
import com.calnevio.logger.LogUtil
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry
import org.apache.commons.compress.archivers.sevenz.SevenZFile

object ZipUtils {

    /**
     * Canonical paths resolve ".." and links before the comparison. The added trailing separator
     * keeps a base of "/data/out" from accepting "/data/outside/x".
     */
    private fun isInsideDir(dir: File, file: File): Boolean {
        val basePath = dir.canonicalPath
        val targetPath = file.canonicalPath
        val prefix = if (basePath.endsWith(File.separator)) basePath else basePath + File.separator
        return targetPath.startsWith(prefix)
    }

    // Extracts only the first entry of the archive
    @WorkerThread
    fun extractSevenZEntry(srcFile: File, destDirPath: String, entryName: String?): Boolean {
        // SevenZFile is created before the try, so an error while opening the archive reaches the
        // caller instead of returning false.
        if (!srcFile.exists()) {
            LogUtil.logErrorThrowable(
                Exception(
                    srcFile.path + "所指文件不存在"
                )
            )
            return false
        }
        val archive = SevenZFile(srcFile)
        return try {
            // An empty archive, or a directory as the first entry, yields false.
            val ze: SevenZArchiveEntry = archive.nextEntry ?: return false
            var saveFileName: String?
            var saveFile: File?
            if (ze.isDirectory) {
                return false
            } else {
                // When entryName is given, it replaces the stored entry name as the output file
                // name.
                saveFileName = entryName ?: ze.name
                saveFile = File(destDirPath, saveFileName)
                if (!isInsideDir(File(destDirPath, ""), saveFile)) {
                    LogUtil.logErrorThrowable(
                        Exception(
                            saveFile.path + "不在目标目录内"
                        )
                    )
                    return false
                }
                if (!saveFile.exists()) {
                    val path = saveFile.parent
                    if (path == null || path.isEmpty()) {
                        LogUtil.logErrorThrowable(
                            Exception(
                                saveFile.path + "所指文件不存在"
                            )
                        )
                        return false
                    }
                    File(path).mkdirs()
                } else {
                    // An existing output file is recreated empty before writing; otherwise its
                    // parent directories are created.
                    saveFile.delete()
                    saveFile.createNewFile()
                }
                val fos = FileOutputStream(saveFile)
                val bos = BufferedOutputStream(fos)
                val buff = ByteArray(1024)
                var bytes_read: Int
                val fos1 = bos
                try {
                    // archive.read reads from the current entry and copies it in 1024-byte chunks
                    // until it returns -1.
                    while (archive.read(buff).also { bytes_read = it } != -1) {
                        fos1.write(buff, 0, bytes_read)
                    }
                } finally {
                    FeatureUtil.closeQuietly(bos)
                    FeatureUtil.closeQuietly(fos)
                }
            }
            return true
        } catch (ze: Exception) {
            LogUtil.logErrorThrowable(ze)
            return false
        } finally {
            // The archive is closed on every path, and any error from close is swallowed.
            runCatching { archive.close() }
        }
    }
}
