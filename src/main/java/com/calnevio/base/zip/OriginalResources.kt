/*
 * Makes the `.7z` assets listed in ARCHIVE_ASSETS available as plain files in the resource
 * directory, and lets callers look those files up by asset name. startUncompress hands
 * uncompressAssets to a background executor. uncompressAssets copies each archive out of the app
 * assets with extractAsset, unpacks one entry under the name from getUncompressedName, and deletes
 * the copied archive when that succeeds. getUncompressedPath and openUncompressed build the same
 * name, so they return null until that background pass has produced a file that
 * FileApiUtil.isValidFile accepts.
 */
package com.calnevio.base.zip

import androidx.annotation.WorkerThread
import com.calnevio.base.BatApplication
import com.calnevio.base.ext.tryOrNull
import com.calnevio.base.ext.tryOrNullLogged
import com.calnevio.base.utils.FeatureUtil
import com.calnevio.base.utils.FileApiUtil
import com.calnevio.logger.LogUtil
import com.calnevio.utils.concurrent.AsyncTaskExecutors
import com.dorlarix.basic.utils.ZipUtils
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.InputStream
import java.io.InputStreamReader

/*
 * Manages assets that are shipped as '.7z' archives and uncompressed
 * into the resource directory when they are needed.
 */

object OriginalResources {

    /** The object itself, for callers that write OriginalResources.instance. */
    @JvmField
    val instance: OriginalResources = this
    
    // archive suffix
    private const val ARCHIVE_SUFFIX = ".7z"
    
    
    /**
     * Every entry ends with ARCHIVE_SUFFIX, so getUncompressedName strips it, e.g.
     * "lottie_msg_group.json.7z" becomes "un_or_f_lottie_msg_group.json".
     */
    private val ARCHIVE_ASSETS: ArrayList<String> = arrayListOf(
            "coupon_synthesis_animation.json$ARCHIVE_SUFFIX",
            "lottie_add_friends.json$ARCHIVE_SUFFIX",
            "lottie_coupon_normal.json$ARCHIVE_SUFFIX",
            "lottie_msg_group.json$ARCHIVE_SUFFIX",
            "lottie_secret_friends.json$ARCHIVE_SUFFIX",
            "message_group_create.json$ARCHIVE_SUFFIX",
    )
    
    // copies the asset into the resource directory, returns null if copying failed
    @WorkerThread
    @Throws(Exception::class)
    private fun extractAsset(name: String): File? {
        val outputDir = FileApiUtil.getResourceDir(BatApplication.App)
        val outputFile = File(outputDir + name)
        // A valid copy left by an earlier run, for instance after a failed extraction, is reused
        // instead of copied again.
        if (FileApiUtil.isValidFile(outputFile)) {
            return outputFile
        }
        val buffer = ByteArray(1024 * 4)
        val inputStream = BatApplication.App.assets.open(name)
        val inputStreamReader = InputStreamReader(inputStream)
        var outputStream: FileOutputStream? = null
        try {
            outputStream = FileOutputStream(outputFile)
            // Copies in 4 KB chunks until read returns -1 at end of stream.
            var numBytes: Int = inputStream.read(buffer)
            while (numBytes > -1) {
                outputStream.write(buffer, 0, numBytes)
                numBytes = inputStream.read(buffer); }
            // The finally block still flushes and closes both streams after this return.
            return outputFile
            
        } catch (e: Exception) {
            // Errors are only logged and the method falls through to return null. Errors from
            // assets.open itself, raised before the try, reach the caller instead.
            LogUtil.logException(e)
        } finally {
            FeatureUtil.flushQuietly(outputStream)
            FeatureUtil.closeQuietly(outputStream)
            FeatureUtil.closeQuietly(inputStream)
            FeatureUtil.closeQuietly(inputStreamReader)
        }
        return null
    }
    
    // name of the uncompressed file
    private fun makeOutputName(fileName: String): String {
        // Adds the fixed prefix "un_or_f_" to the given name.
        return String.format("un_or_f_%s", fileName)
    }
    
    @WorkerThread
    private fun uncompressAssets() {
        if (ARCHIVE_ASSETS.isEmpty()) return
        
        val outputDir = FileApiUtil.getResourceDir(BatApplication.App)
        for (archiveAssetName in ARCHIVE_ASSETS) {
            // An asset whose copy throws or returns null is skipped, and the loop moves on to the
            // next one.
            tryOrNullLogged { extractAsset(archiveAssetName) }?.let { archiveAssetFile ->
                getUncompressedName(archiveAssetName).also { beUncompressedName ->

                    // uncompress a target file
                    File(outputDir, beUncompressedName).also { uncompressedFile ->
                        LogUtil.logInfo("==> Uncompress file name:$beUncompressedName")
                        // The target is already extracted, so this asset is skipped; return@also
                        // leaves only this lambda, not the loop.
                        if (FileApiUtil.isValidFile(uncompressedFile)) return@also
                        // Clears any file at the target that isValidFile rejected, before
                        // extracting again.
                        tryOrNull { uncompressedFile.delete() }
                        // The copied archive is deleted only when extraction reports success; on
                        // failure it stays for the next run.
                        if (ZipUtils.extractSevenZEntry(archiveAssetFile, outputDir, beUncompressedName)){
                            // delete the archiveAssetFile if uncompress successfully
                            tryOrNull { archiveAssetFile.delete() }
                        }
                    }
                }
            }
        }
    }
    
    private fun getUncompressedName(archiveAssetName: String): String {
        var suffixIdx = -1
        // The suffix check ignores case. indexOf finds the first ".7z", so "a.7z.b.7z" is cut to
        // "a" and named "un_or_f_a".
        return if (archiveAssetName.endsWith(ARCHIVE_SUFFIX, true)
                && archiveAssetName.indexOf(ARCHIVE_SUFFIX, startIndex = 0, ignoreCase = true)
                    .also { suffixIdx = it } > -1 && suffixIdx < archiveAssetName.length) {
            makeOutputName(archiveAssetName.substring(0, suffixIdx))
        } else makeOutputName(archiveAssetName)
    }
    
    fun startUncompress() {
        if (ARCHIVE_ASSETS.isEmpty()) return
        // Returns at once; lookups made before the background pass finishes may still return null.
        AsyncTaskExecutors.getUnboundedExecutor().execute { uncompressAssets() }
    }
    
    
    fun getUncompressedPath(assetName: String): String? {
        if (assetName.isEmpty()) return null
        // Adds the suffix when it is missing, so "x.json" and "x.json.7z" resolve to the same
        // file.
        val uncompressedName = getUncompressedName(
                if (assetName.endsWith(ARCHIVE_SUFFIX, true)) assetName
                else "$assetName$ARCHIVE_SUFFIX")
        if (uncompressedName.isEmpty()) return null
        val uncompressedFile = File(FileApiUtil.getResourceDir(BatApplication.App), uncompressedName)
        if (!FileApiUtil.isValidFile(uncompressedFile)) return null
        return uncompressedFile.absolutePath
    }
    
    @Throws(FileNotFoundException::class)
    fun openUncompressed(assetName: String): InputStream? {
        val filePath = getUncompressedPath(assetName)
        if (filePath.isNullOrEmpty()) return null
        val uncompressedFile = File(filePath)
        if (!FileApiUtil.isValidFile(uncompressedFile)) return null
        // The caller owns this stream and must close it.
        return FileInputStream(uncompressedFile)
    }

}
