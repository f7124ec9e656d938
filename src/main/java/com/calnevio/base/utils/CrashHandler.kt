/*
 * Installs itself as the process-wide default uncaught-exception handler and, when enabled, writes
 * a crash dump before ending the process. init must run first, because it stores the context, the
 * version data and the previously installed handler. On a crash, uncaughtException shows a toast
 * and calls handleCrash. handleCrash checks the log flag, the context and storage permission, then
 * fills deviceInfo and passes the throwable to writeCrashLog. writeCrashLog builds the dump text,
 * writes the file, asks the media scanner to index it and ends in killProcess on every path.
 */
package com.calnevio.base.utils

import android.annotation.SuppressLint
import android.content.Context
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Process
import com.calnevio.base.AppManager
import com.calnevio.base.R
import com.calnevio.base.ext.isNullOrBlank
import com.blankj.utilcode.util.AppUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import kotlin.system.exitProcess

@SuppressLint("StaticFieldLeak")
class CrashHandler :
    Thread.UncaughtExceptionHandler {


    /**
     * Holds the key-value lines printed at the top of each dump; collectDeviceInfo refills it on
     * each handled crash and overwrites existing keys.
     */
    private val deviceInfo: HashMap<String, String> = hashMapOf()

    private var versionCode: Int = 1
    private var versionName: String = "1.0.0"

    private var saveLogEnabled: Boolean = false
    private var context: Context? = null
    private var defaultHandler: Thread.UncaughtExceptionHandler? = null


    /**
     * Reads every public static field of Build by reflection and stores its string form under the
     * field name, next to the two version entries; a field that denies access is skipped with a
     * printed trace.
     */
    private fun collectDeviceInfo() {

        deviceInfo["versionCode"] = versionCode.toString()
        deviceInfo["versionName"] = versionName

        val fields = Build::class.java.fields

        if (!fields.isNullOrEmpty()) {
            for (field in fields) {
                try {
                    field.isAccessible = true
                    deviceInfo[field.name] = field.get(null)!!.toString()
                } catch (e: IllegalAccessException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Returns false on every path shown, so uncaughtException always goes on to the previous
     * handler when one exists. A log is written only with a throwable, the flag on, a context set
     * and storage permission granted.
     */
    private fun handleCrash(throwable: Throwable?): Boolean {
        if (throwable == null) return false
        if (!saveLogEnabled) return false

        val context = context

        if (context == null) {
            return false
        }
        if (!PermissionHelper.hasAllPermissions("STORAGE")) return false

        collectDeviceInfo()
        writeCrashLog(throwable)
        return false
    }

    private fun killProcess() {
        try {
            Thread.sleep(1000)
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
        Process.killProcess(Process.myPid())
        AppManager.finishAllActivity()

        exitProcess(1)
    }

    private fun writeCrashLog(ex: Throwable?) {
        try {
            if (ex == null) {
                killProcess()
                return
            }
            val sbInfo = StringBuilder()
            for (entry in deviceInfo.entries) {
                val key = entry.key
                val value = entry.value

                sbInfo.append(key)
                sbInfo.append(":")
                sbInfo.append("\t\t\t\t")
                sbInfo.append(value)
                sbInfo.append("\n")
            }

            val writer = StringWriter()
            val printWriter = PrintWriter(writer)
            ex.printStackTrace(printWriter)
            var cause: Throwable? = ex.cause
            while (cause != null) {
                cause.printStackTrace(printWriter)
                cause = cause.cause
            }
            printWriter.close()
            sbInfo.append(writer.toString())

            // The file name is crash_, then month, day, hour and minute joined by underscores,
            // then the current Unix time in seconds, then the .dump suffix.
            val now = SimpleDateFormat("MM_dd_HH_mm", Locale.getDefault()).format(Date())
            val fileName = String.format(
                Locale.getDefault(),
                "crash_%s_%d.dump",
                now,
                System.currentTimeMillis() / 1000
            )
            val appId = FileApiUtil.getCrashDir(context!!)
            if (appId == null || appId.isNullOrBlank()) {
                killProcess()
                return
            }
            val appDir = File(appId)
            if (!appDir.exists() && !appDir.mkdirs()) {
                killProcess()
                return
            }
            // The file name is appended directly to the directory string, with no separator added.
            val path = "$appId$fileName"
            var fos: FileOutputStream? = null
            try {
                fos = FileOutputStream(path)
                fos.write(sbInfo.toString().toByteArray(charset("UTF-8")))
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                if (fos != null) {
                    try {
                        fos.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }

                }
            }
            // Registers the new file with the media scanner; this runs even if the write above
            // failed.
            MediaScannerConnection.scanFile(context!!, arrayOf(path), null, null)
            killProcess()
        } catch (e: Exception) {
            e.printStackTrace()
            killProcess()
        }
    }


    /**
     * Must be called before a crash for anything to happen; the handler found here is kept as the
     * fallback for uncaughtException.
     */
    fun init(context: Context, saveCrashLog: Boolean) {
        this.context = context

        this.versionCode = AppUtils.getAppVersionCode()
        this.versionName = AppUtils.getAppVersionName()
        this.saveLogEnabled = saveCrashLog
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    override fun uncaughtException(t: Thread, e: Throwable) {
        // Before init the exception is dropped here, with no toast and no call to the earlier
        // handler.
        if (this.context == null) {
            return
        }

        UiUtil.showToast(R.string.app_error_exit)
        if (!handleCrash(e)) {
            if (defaultHandler != null) {
                defaultHandler!!.uncaughtException(t, e)
                return
            }
        }
        killProcess()
    }
}
