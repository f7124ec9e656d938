/*
 * Turns URIs broadcast through sendShare into readable local file paths and opens the app's share
 * flow with up to nine of them. onReceive checks the "share_action" action and storage access.
 * shareFilesFromIntent then resolves each URI through resolveFilePath, which copies content URIs
 * into the cache directory on Android Q and later and rejects unreadable, private or oversized
 * files. The paths go to the main share screen when the root activity is open. Otherwise the app
 * restarts at the splash screen with the paths as extras. Any failed step falls back to
 * openHomeScreen.
 */
package com.calnevio.base.intent.share

import android.content.BroadcastReceiver
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.FileUtils
import android.webkit.MimeTypeMap
import androidx.annotation.RequiresApi
import com.alibaba.android.arouter.launcher.ARouter
import com.calnevio.base.BatApplication2
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.UiUtil
import com.blankj.utilcode.util.UriUtils
import com.dorlarix.basic.AppManager
import com.dorlarix.basic.R
import com.dorlarix.basic.ext.tryLogOnly
import com.dorlarix.basic.ext.tryLogOrDefault
import com.dorlarix.basic.utils.PermissionHelper
import com.dorlarix.basic.utils.SdkVersionUtil
import com.dorlarix.basic.utils.VersionUpdateUtil
import java.io.File
import java.io.FileOutputStream
import kotlin.random.Random

class FileShareProcessReceiver : BroadcastReceiver() {
    /**
     * Set in onReceive. resolveFilePath and isInPrivateDir depend on it, so they may only run
     * after onReceive has stored it.
     */
    private var context: Context? = null

    companion object {
        /**
         * A single process-wide slot: captureConversationShare fills it from the splash intent
         * extras, and takeSharedPaths empties it when read.
         */
        private var sharedPaths: ArrayList<String>? = null

        fun captureConversationShare(intent: Intent?): Boolean {
            // The slot is cleared first, so an intent without share data also discards any
            // leftover paths.
            sharedPaths = null
            if (intent?.getBooleanExtra("conversation_share", false) != true) {
                return false
            }
            val paths =
                intent.getStringArrayListExtra("conversation_share_data")
            if (paths.isNullOrEmpty()) {
                return false
            }
            sharedPaths = paths
            return true
        }

        fun takeSharedPaths(): ArrayList<String>? {
            if (!hasSharedPaths()) {
                return null
            }
            // The paths are copied and the slot is cleared, so a second call returns null.
            val paths = arrayListOf<String>()
            paths.addAll(
                sharedPaths ?: error("Required value was null.")
            )
            sharedPaths = null
            return paths
        }

        fun hasSharedPaths(): Boolean = !sharedPaths.isNullOrEmpty()

        fun clearSharedPaths() {
            sharedPaths = null
        }

        fun openFriendSelector() {
            if (BatApplication2.isReady) {
                return
            }
            val options = ArouterUtils.SelectFriendsExtras(0, 1, false, IntArray(0), true, 114, true)
            ArouterUtils.openSelectFriend(options)
        }

        fun sendShare(context: Context, uriList: ArrayList<Uri>) {
            // An explicit intent addressed to this receiver, with the action onReceive expects.
            // Any exception while sending is logged and swallowed.
            tryLogOnly {
                // 交给本接收器处理分享的文件
                val shareIntent = Intent(context, FileShareProcessReceiver::class.java)
                shareIntent.action = "share_action"
                shareIntent.putParcelableArrayListExtra("uri_extra_key", uriList)
                context.sendBroadcast(shareIntent)
            }
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // A missing context or intent still leads the user into the app.
        if (context == null || intent == null) {
            openHomeScreen()
            return
        }
        this.context = context
        if ("share_action" != intent.action) {
            openHomeScreen()
            return
        }
        // 先检查存储权限
        if (!PermissionHelper.isStorageGranted()) {
            // 请求读写权限
            PermissionHelper.requestStoragePermission("", {
                // 请求成功~~
                shareFilesFromIntent(intent)
            })
            // Sharing continues only from the grant callback given above.
            return
        }
        // On the Google channel, Android 11 and later skip sharing and open the home screen, while
        // earlier versions share with plain storage permission.
        if (VersionUpdateUtil.isGoogleChannel()) {
            if (SdkVersionUtil.isAndroid11OrLater()) {
                openHomeScreen()
            } else {
                shareFilesFromIntent(intent)
            }
            return
        }
        // 如果用户有 "所有文件的访问权限"，可以不处理
        if (PermissionHelper.hasAllFilesAccess()) {
            shareFilesFromIntent(intent)
        } else {
            openHomeScreen()
        }
    }

    private fun shareFilesFromIntent(intent: Intent) {
        val uriExtra =
            intent.getParcelableArrayListExtra<Uri>("uri_extra_key")
        if (uriExtra.isNullOrEmpty()) {
            openHomeScreen()
            return
        }
        val paths = arrayListOf<String>()
        // forEach cannot break, so after nine paths the remaining URIs are skipped one by one.
        // Rejected URIs do not count: for 12 URIs with the second one rejected, URIs 1 and 3 to 10
        // are kept.
        uriExtra.forEach { uri ->
            if (paths.size >= 9) {
                return@forEach
            }
            val selectPath = resolveFilePath(uri) ?: return@forEach
            paths.add(selectPath)
        }
        if (paths.isEmpty()) {
            openHomeScreen()
        } else if (AppManager.isRootActivityOpen()) {
            ArouterUtils.instance.openMainShare(paths)
        } else {
            // The splash route carries the paths under the same keys that captureConversationShare
            // reads.
            AppManager.finishAll()
            ARouter.getInstance()
                .build("/app/SplashActivity")
                .withBoolean("conversation_share", true)
                .withStringArrayList(
                    "conversation_share_data",
                    paths
                )
                .navigation()
        }
    }

    private fun resolveFilePath(uri: Uri): String? {
        // On Q and later, content URIs are copied into the cache. Older versions map the URI
        // through UriUtils, and exceptions are logged by tryLogOrDefault.
        val file = tryLogOrDefault({
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // context!! relies on onReceive having stored the context first.
                resolveFileFromUri(context!!, uri)
            } else {
                // 低版本私有目录获取源文件路径
                UriUtils.uri2File(uri)
            }
        })
        // 对文件的大小做限制
        if (file == null
            || !file.isFile
            || !file.exists()
            || !file.canRead()
        ) {
            return null
        }
        // 不允许分享应用私有目录中的文件
        if (uri.scheme == ContentResolver.SCHEME_FILE && isInPrivateDir(file)) {
            return null
        }
        // 104857600 is 100 × 1024 × 1024, so the limit is 100 MB, and maxSize works out to 100 for
        // the toast text.
        if (file.length() > 104857600L) {
            val maxSize =
                104857600L / 1024L / 1024L
            tryLogOnly {
                UiUtil.instance.showToast(
                    UiUtil.instance.getFormattedString(
                        R.string.single_file_too_long,
                        maxSize.toString()
                    )
                )
            }
            return null
        }
        return file.absolutePath
    }

    private fun isInPrivateDir(file: File): Boolean {
        // Without a context the file is treated as private and rejected.
        val appContext = context ?: return true
        return try {
            val dataDir = File(appContext.applicationInfo.dataDir).canonicalPath
            val target = file.canonicalPath
            // Canonical paths resolve links and "..". The separator check keeps a sibling such as
            // dataDir plus "2" from matching. An IOException counts as private.
            target == dataDir || target.startsWith(dataDir + File.separator)
        } catch (e: java.io.IOException) {
            true
        }
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    private fun resolveFileFromUri(context: Context, uri: Uri): File? {
        var file: File? = null
        // File URIs wrap their path directly. Content URIs are copied into cacheDir under a
        // timestamp plus a random number. Other schemes return null.
        if (uri.scheme == ContentResolver.SCHEME_FILE) {
            file = File(uri.path ?: throw IllegalArgumentException("Required value was null."))
        } else if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            val contentResolver: ContentResolver = context.contentResolver
            val timeStamp = System.currentTimeMillis().toString() +
                    Random.nextInt(0, 9999)
            // An unknown MIME type gives a null extension, which the name template turns into the
            // text "null".
            val fileExtension = MimeTypeMap.getSingleton().getExtensionFromMimeType(
                contentResolver.getType(uri)
            )
            val name = "$timeStamp.$fileExtension"
            // If no stream can be opened, file stays null and the caller rejects the URI.
            val inputStream = contentResolver.openInputStream(uri)
            if (inputStream != null) {
                val outputFile =
                    "${context.cacheDir.absolutePath}/${name}"
                file = File(outputFile)
                inputStream.use { input ->
                    FileOutputStream(file).use { fos ->
                        FileUtils.copy(input, fos)
                    }
                }
            }
        }
        return file
    }

    /**
     * Same routing as in DeepLinkActivity, except that the splash screen is opened by its ARouter
     * path.
     */
    private fun openHomeScreen() {
        if (AppManager.isRootActivityOpen()) {
            ARouter.getInstance()
                .build("/app/MainActivity")
                .navigation()
        } else {
            AppManager.finishAll()
            ARouter.getInstance()
                .build("/app/SplashActivity")
                .navigation()
        }
    }
}
