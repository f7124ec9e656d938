/*
 * Serves as an uncaught-exception handler. Without a context it passes the exception to the stored
 * default handler or exits. Otherwise it shows an exit toast, and when enabled with storage
 * permission it writes a crash dump of version values, Build fields and stack traces. Every path
 * through saveCrashLog ends in exitProcess, so handleException returns only when it skips logging.
 */
package com.dorlarix.basic.utils

import android.content.Context
import android.media.MediaScannerConnection
import android.os.Build
import com.dorlarix.basic.AppManager
import com.dorlarix.basic.R
import com.dorlarix.basic.ext.isEmptyOrNull
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale

@Suppress("MemberVisibilityCanBePrivate", "unused")
class CrashHandler : Thread.UncaughtExceptionHandler {
    /**
     * 是否处理异常
     */
    private var enabled: Boolean = false

    /**
     * Context对象
     */
    private lateinit var context: Context

    /**
     * 系统默认的UncaughtException处理类
     */
    private var defaultHandler: Thread.UncaughtExceptionHandler? = null

    /**
     * 应用的版本号
     */
    private var versionName = 1

    /**
     * 应用的版本名称
     */
    private var versionCode = "1.0.0"

    /**
     * 使用HashMap来存储设备信息和异常信息
     */
    private val deviceInfo = HashMap<String, String>()

    /**
     * 收集设备参数信息
     */
    private fun collectDeviceInfo() {
        deviceInfo["versionName"] = versionName.toString()
        deviceInfo["versionCode"] = versionCode
        // Reads each public static Build field by reflection and stores its string value under the
        // field name, such as MODEL or BRAND.
        val fields = Build::class.java.fields
        if (fields.isNotEmpty()) {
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
     * 自定义错误处理
     *
     * @param e
     * @return true-即处理了异常信息；否则返回false
     */
    private fun handleException(e: Throwable?): Boolean {
        // Returns false on every path, so uncaughtException hands over to a set default handler
        // whenever logging was skipped.
        if (e == null) return false
        if (!enabled) return false
        if (!::context.isInitialized) return false
        if (!PermissionHelper.isStorageGranted()) return false
        collectDeviceInfo()
        saveCrashLog(e)
        return false
    }

    private fun exitProcess() {
        try {
            // Delays the kill by one second. finishAll and exitProcess(1) run only if the process
            // is still alive after killProcess.
            Thread.sleep(1000)
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
        android.os.Process.killProcess(android.os.Process.myPid())
        AppManager.finishAll()
        kotlin.system.exitProcess(1)
    }

    private fun saveCrashLog(e: Throwable?) {
        if (e == null) {
            exitProcess()
            return
        }
        try {
            //使用StringBuilder来存放日志
            val stringBuilder = StringBuilder()
            for ((key, value) in deviceInfo) {
                // Each device entry becomes one line, with key and value separated by a colon and
                // four tabs.
                stringBuilder.append(key).append(":").append("\t\t\t\t").append(value).append("\n")
            }
            val writer = StringWriter()
            val printWriter = PrintWriter(writer)
            e.printStackTrace(printWriter)
            var cause = e.cause
            // 循环着把所有的异常信息写入writer中
            while (cause != null) {
                cause.printStackTrace(printWriter)
                cause = cause.cause
            }
            // 记得关闭
            printWriter.close()
            //把异常信息追加到日志中
            stringBuilder.append(writer.toString())


            // Names follow crash_MM_dd_HH_mm_<epoch seconds>.dump, so the seconds suffix separates
            // crashes within the same minute unless they share a second.
            val time = SimpleDateFormat("MM_dd_HH_mm", Locale.getDefault()).format(Date())
            val log = String.format(
                Locale.getDefault(),
                "crash_%s_%d.dump", time, System.currentTimeMillis() / 1000
            )
            //保存文件
            val crashDirPath = FileApiUtil.getCrashDirPath(context)
            if (crashDirPath == null || crashDirPath.isEmptyOrNull()) {
                exitProcess()
                return
            }
            val dir = File(crashDirPath)
            if (!dir.exists() && !dir.mkdirs()) {
                exitProcess()
                return
            }
            var fd: FileOutputStream? = null
            try {
                // The file name is joined straight onto the directory path, so getCrashDirPath
                // must return a path ending in a separator.
                fd = FileOutputStream(crashDirPath + log)
                fd.write(stringBuilder.toString().toByteArray())
            } catch (e1: Exception) {
                e1.printStackTrace()
            } finally {
                try {
                    fd?.close()
                } catch (e1: IOException) {
                    e1.printStackTrace()
                }
                // Runs in finally, so the media scan and exit happen even when the write failed.
                // The outer catch therefore only sees failures raised before this block.
                MediaScannerConnection.scanFile(context, arrayOf(crashDirPath + log), null, null)
                exitProcess()
            }
        } catch (e1: Exception) {
            e1.printStackTrace()
            exitProcess()
        }
    }

    override fun uncaughtException(t: Thread, e: Throwable) {
        if (!::context.isInitialized) {
            val handler = defaultHandler
            if (handler != null) {
                handler.uncaughtException(t, e)
            } else {
                e.printStackTrace()
                exitProcess()
            }
            return
        }
        // Example: with enabled false, handleException returns false, so a set default handler
        // receives the exception, and with none set the process exits.
        UiUtil.showToast(R.string.app_error_exit)
        //如果没有处理，让系统处理
        if (!handleException(e) && defaultHandler != null) {
            defaultHandler!!.uncaughtException(t, e)
        } else {
            exitProcess()
        }
    }
}
