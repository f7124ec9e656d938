/*
 * Holds one process-wide file feature implementation. setFileFeatureImp must be called before
 * getFileFeature, which otherwise throws. Also offers file helpers: a readability check, name
 * trimming around a "&*&" marker, extension stripping, and an uppercase hex MD5 of a path string.
 * confuseFile and restoreFile hand the file to FileConfuseTask or FileRealTask on a shared
 * executor and return its Future.
 */
package com.calnevio.file.filehandler

import androidx.annotation.WorkerThread
import com.calnevio.file.filehandler.task.FileConfuseTask
import com.calnevio.file.filehandler.task.FileRealTask
import com.calnevio.logger.LogUtil
import com.calnevio.utils.concurrent.AsyncTaskExecutors
import java.io.File
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.util.concurrent.Future

object BatFile {

  /**
   * The object itself, for callers that write BatFile.instance.
   */
  @JvmField
  val instance = this

  /**
   * Null until setFileFeatureImp runs; each later call replaces the stored implementation.
   */
  private var fileFeature: BatFileFeature? = null

  fun setFileFeatureImp(featureImp: BatFileFeature) {
    fileFeature = featureImp
  }

  fun getFileFeature(): BatFileFeature =
    fileFeature
      ?: throw RuntimeException("Please call \"${BatFile::class.java.simpleName}\$setFileFeatureImp()\" first")

  private fun toHex(bytes: ByteArray): String {
    val chars = "0123456789ABCDEF".toCharArray()
    val sb = StringBuilder(2 * bytes.size)
    for (b in bytes) {
      // The mask is needed because bytes are signed: for 0xAB (-85), shr 4 gives -6, and masking
      // gives 10, so 'A'; the low nibble 11 gives 'B'.
      sb.append(chars[(b.toInt() shr 4) and 0x0f])
        .append(chars[b.toInt() and 0x0f])
    }
    return sb.toString()
  }

  fun isValidFile(file: File?, log: Boolean = false): Boolean {
    if (log) {
      LogUtil.logInfo(
        "file is null:${file == null}\n" +
                "file is exists:${file?.exists()}\n" +
                "file is file:${file?.isFile}\n" +
                "file is directory:${file?.isDirectory}\n" +
                "file can read:${file?.canRead()}\n" +
                "file length:${file?.length()}"
      )
    }
    // A null, missing, unreadable or zero-length file gives false.
    return (file != null
            && file.exists()
            && file.isFile
            && !file.isDirectory
            && file.canRead()
            && file.length() > 0)
  }

  fun getOriginalName(file: File): String {
    val name = getFileName(file, false)
    val index = name.indexOf("&*&")
    // "abc&*&photo" gives "photo"; a name ending in the marker keeps the whole name.
    return if (index != -1 && index + 3 < name.length) {
      name.substring(index + 3, name.length)
    } else {
      name
    }
  }

  fun getFileName(file: File, hasExt: Boolean): String {
    val fileName = file.name
    if (fileName.isEmpty()) {
      return ""
    }
    if (hasExt) {
      return fileName
    }

    val lastIndexOf = fileName.lastIndexOf(".")
    // "README" and "notes." are returned whole; "a.tar.gz" gives "a.tar".
    return if (lastIndexOf == -1 || lastIndexOf == fileName.length - 1) {
      fileName
    } else {
      fileName.substring(0, lastIndexOf)
    }
  }

  fun md5(path: String): String {
    try {
      val messageDigest = MessageDigest.getInstance("MD5")
      val digest = messageDigest.digest(path.toByteArray(StandardCharsets.UTF_8))
      return toHex(digest)
    } catch (e: Exception) {
      // Checked errors such as a missing MD5 algorithm are rethrown unchecked.
      throw RuntimeException(e)
    }
  }

  @WorkerThread
  fun confuseFile(file: File): Future<File?> {
    return threadPool.submit(
      FileConfuseTask(
        file
      )
    )
  }

  fun hasBgfExtension(path: String): Boolean {
    // The match ignores case, so ".BGF" also counts.
    return path.endsWith(".bgf", true)
  }

  @WorkerThread
  fun restoreFile(file: File): Future<File?> {
    return threadPool.submit(
      FileRealTask(
        file
      )
    )
  }

  /**
   * The cached executor is only created when the first task is submitted.
   */
  private val threadPool by lazy {
    AsyncTaskExecutors.newCachedExecutor(this.javaClass.simpleName)
  }

}
