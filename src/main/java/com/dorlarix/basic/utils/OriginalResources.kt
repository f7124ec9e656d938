/*
 * Copies a fixed list of bundled 7z archives from the app assets into the resource directory and
 * extracts one entry from each there. startUncompressAsync hands the work to a background
 * executor; startUncompress then walks the list, gets each archive file through copyAssetToFile,
 * skips archives whose extracted output already passes FileApiUtil.isValidFile, and otherwise
 * deletes the old output and calls ZipUtils.extractSevenZEntry. The output name comes from
 * uncompressedNameFor, and the copied archive is deleted only when extraction returns true.
 */
package com.dorlarix.basic.utils

import androidx.annotation.WorkerThread
import com.calnevio.logger.LogUtil
import com.calnevio.utils.concurrent.AsyncTaskExecutors
import com.dorlarix.basic.BatApplication
import com.dorlarix.basic.ext.tryLogOrNull
import com.dorlarix.basic.ext.tryOrNull
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.InputStreamReader

object OriginalResources {

    /** This object, for callers that write `OriginalResources.instance` (Java: `OriginalResources.getInstance()`). */
    @JvmStatic
    val instance: OriginalResources get() = this

    /**
     * Each entry is both the asset path and the file name used under the resource directory.
     */
    private val archiveNames = arrayListOf(
            "coupon_synthesis_animation.json.7z",
            "lottie_add_friends.json.7z",
            "lottie_coupon_normal.json.7z",
            "lottie_msg_group.json.7z",
            "lottie_secret_friends.json.7z",
            "message_group_create.json.7z"
    )

    @WorkerThread
    private fun copyAssetToFile(name: String): File? {
        val resourceDirPath = FileApiUtil.getResourceDirPath(BatApplication.App)
        // The name is appended by plain string concatenation, with no separator added.
        val file = File(resourceDirPath + name)
        var fos: FileOutputStream? = null
        // A file already reported valid is returned without copying the asset again.
        if (FileApiUtil.isValidFile(file)) {
            return file
        }
        val bytes = ByteArray(1024 * 4)
        val assetManager = BatApplication.App.assets
        // Opening the asset happens outside the try, so a missing asset throws to the caller
        // instead of returning null.
        val ins: InputStream = assetManager.open(name)
        val isr = InputStreamReader(ins)
        return try {
            fos = FileOutputStream(file)
            var shouldBeRead = ins.read(bytes)
            // Copies in 4 KB chunks until read returns -1 at end of stream.
            while (shouldBeRead > -1) {
                fos.write(bytes, 0, shouldBeRead)
                shouldBeRead = ins.read(bytes)
            }
            file
        } catch (e: Exception) {
            LogUtil.e(e)
            null
        } finally {
            // Flushes and closes every stream and the reader whether the copy succeeded or failed.
            FeatureUtil.flushQuietly(fos)
            FeatureUtil.closeQuietly(fos)
            FeatureUtil.closeQuietly(ins)
            FeatureUtil.closeQuietly(isr)
        }
    }

    @WorkerThread
    private fun startUncompress() {
        if (archiveNames.isEmpty()) {
            return
        }
        val outDir = FileApiUtil.getResourceDirPath(BatApplication.App)
        for (name in archiveNames) {
            // A throw or null result from copying skips this archive and moves on.
            val file = tryLogOrNull { copyAssetToFile(name = name) } ?: continue
            val outName = uncompressedNameFor(name)
            val unFile = File(outDir, outName)
            LogUtil.logInfo("==> Uncompress file name:$outName")
            // Already extracted output is left alone, and the copied archive is kept in that case.
            if (FileApiUtil.isValidFile(unFile)) {
                continue
            }
            tryOrNull {
                unFile.delete()
            }
            val deleteToggled = ZipUtils.extractSevenZEntry(file, outDir, outName)
            // When extraction returns false the copied archive stays, so a later run can reuse it
            // through copyAssetToFile.
            if (deleteToggled) {
                tryOrNull {
                    file.delete()
                }
            }
        }
    }

    /**
     * Example: "lottie_msg_group.json.7z" has ".7z" found case-insensitively at its first
     * occurrence, is cut to "lottie_msg_group.json", and becomes "un_or_f_lottie_msg_group.json";
     * a name without that suffix only gets the prefix.
     */
    private fun uncompressedNameFor(name: String): String =
            if (!name.endsWith(".7z", ignoreCase = true)) {
                tempFolderName(name)
            } else {
                val idx = name.indexOf(".7z", 0, ignoreCase = true)
                if (idx > -1 && idx < name.length) {
                    name.substring(0, idx).let { t ->
                        tempFolderName(t)
                    }
                } else {
                    tempFolderName(name)
                }
            }

    /**
     * Returns at once; the copying and extraction run on AsyncTaskExecutors.unboundedExecutor, not
     * the calling thread.
     */
    fun startUncompressAsync() {
        if (archiveNames.isEmpty()) {
            return
        }

        AsyncTaskExecutors.unboundedExecutor.execute {
            startUncompress()
        }
    }

    private fun tempFolderName(name: String) = "un_or_f_$name"
}
