/*
 * Measures usable screen height for an Activity by detecting a notch or cutout through
 * vendor-specific checks. setImmersiveMode is applied first. The screen height then drops the
 * status bar height only when hasNotch reports true. The notch checks use reflection or system
 * features, and each returns false or 0 when its class or method is absent.
 */
package com.calnevio.advertising.utils

import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.View
import android.view.WindowManager
import java.lang.reflect.InvocationTargetException

/**
 * 刘海工具类
 */

object BarHelper {

    fun getContentHeight(activity: Activity): Int {
        // Changes the window's UI flags as a side effect before measuring. Example: a 2340 px
        // screen with an 80 px status bar and a notch gives 2260.
        setImmersiveMode(activity)
        val ch = AdTools.getScreenHeight(activity)
        return if (hasNotch(activity)) {
            ch - AdTools.getStatusBarHeight(activity)
        } else ch
    }

    fun getSystemPropertyInt(key: String, activity: Activity): Int {
        var ret = 0
        // Only on MIUI does it attempt a reflective SystemProperties.getInt with default 0; every
        // caught reflection failure leaves ret at 0.
        if (isMiui()) {
            try {
                val c = activity.classLoader.loadClass("android.os.SystemProperties")
                val get = c.getMethod("getInt", String::class.java, Int::class.java)
                ret = get.invoke(c, key, 0) as Int

            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
            } catch (e: NoSuchMethodException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            } catch (e: InvocationTargetException) {
                e.printStackTrace()
            }

        }
        return ret

    }

    fun hasHuaweiNotch(context: Context): Boolean = kotlin.runCatching {
        val notchSizeUtil = context.classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil")
        val get = notchSizeUtil.getMethod("hasNotchInScreen")
        get.invoke(notchSizeUtil) as Boolean
    }.getOrElse { false }

    fun hasOppoNotch(context: Context): Boolean = context.packageManager.hasSystemFeature("com.oppo.feature.screen.heteromorphism")

    fun hasVivoNotch(context: Context): Boolean = kotlin.runCatching {
        val c = context.classLoader.loadClass("android.util.FtFeature")
        val get = c.getMethod("isFeatureSupport", Int::class.java)
        // Asks FtFeature with a fixed flag value; a missing class or method gives false.
        get.invoke(c, 0x00000020) as Boolean
    }.getOrElse {
        false
    }

    /**
     * The checks run in order and stop at the first true, so the MIUI property, which must equal
     * 1, is tried first.
     */
    fun hasNotch(activity: Activity): Boolean = getSystemPropertyInt("ro.miui.notch", activity) == 1
            || hasHuaweiNotch(activity)
            || hasOppoNotch(activity)
            || hasVivoNotch(activity)
            || hasDisplayCutout(activity)


    /**
     * 设置 沉浸式 显示
     */
    fun setImmersiveMode(activity: Activity?) {
        // A null activity does nothing; failures while setting the flags are only printed.
        activity?.let {
            try {
                var flags = View.SYSTEM_UI_FLAG_IMMERSIVE
                flags =
                    flags or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                flags =
                    flags or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN// 布局位于状态栏下方。可能会出现缺口
                flags =
                    flags or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                flags = flags or View.SYSTEM_UI_FLAG_LAYOUT_STABLE

                it.window.decorView.systemUiVisibility = flags
                it.window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            } catch (e: Exception) {
                e.printStackTrace()
            }


        }


    }


    fun hasDisplayCutout(activity: Activity?): Boolean {
        var hasCutout = false
        // Below API 28 the result is always false. A null activity or missing insets makes invoke
        // get a null receiver, which throws, so the result stays false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                val cl = Class.forName("android.view.WindowInsets")
                val method = cl.getMethod("getDisplayCutout")
                val invoke = method.invoke(activity?.window?.decorView?.rootWindowInsets)
                hasCutout = invoke != null
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        return hasCutout
    }

    fun isMiui(): Boolean = try {
        // MIUI is detected only by whether miui.os.Build can be loaded.
        Class.forName("miui.os.Build")
        true
    } catch (e: Exception) {
        false
    }
}
