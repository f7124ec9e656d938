/*
 * Detects a notch or display cutout and switches an activity window to an immersive full-screen
 * layout. Detection chains several vendor-specific probes, made through reflection or a system
 * feature, with the platform cutout API, and stops at the first probe that reports one.
 * getStatusBarHeight joins the two parts: it applies the full-screen flags first, then subtracts
 * the status bar height from the screen height only when a notch is found.
 */
package com.calnevio.base.utils

import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.View
import android.view.WindowManager
import java.lang.reflect.InvocationTargetException

object BarHelper {

    private const val NOTCH_FEATURE_ID = 0x00000020
    private const val NOTCH_INSET_FLAG = 8

    /**
     * Hides the navigation bar and lays content out behind both system bars in immersive mode; a
     * null activity is ignored and any exception is only printed.
     */
    fun setFullScreenFlags(activity: Activity?) {
        activity ?: return

        try {
            val decorView = activity.window.decorView
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_IMMERSIVE
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 获取屏幕高度，异形屏时减去系统状态栏高度
     */
    fun getStatusBarHeight(activity: Activity): Int {
        //兼容异形屏
        setFullScreenFlags(activity)
        val screenHeight = UiUtil.getScreenHeight(activity)

        // E.g. a screen height of 2340 with a status bar of 80 returns 2260 on a notched device
        // and 2340 otherwise.
        return when {
            hasNotch(activity) -> //异形屏
                screenHeight - UiUtil.getStatusBarHeight(activity)

            else -> screenHeight
        }
    }

    /**
     * 系统属性
     */
    fun getSystemPropertyInt(key: String, activity: Activity): Int {
        var ret = 0
        // The reflective lookup runs only when the vendor marker class exists; otherwise, and
        // after any caught reflection failure, the result stays 0.
        if (isMiui()) {
            try {
                val SystemProperties =
                    activity.classLoader.loadClass("android.os.SystemProperties")
                val method = SystemProperties.getMethod(
                    "getInt",
                    String::class.java, Int::class.java
                )
                // getInt is static, so the receiver argument is ignored; 0 is the default it
                // returns for an unset key.
                val result = method.invoke(SystemProperties, key, 0)
                ret = result as Int
            } catch (e: NoSuchMethodException) {
                e.printStackTrace()
            } catch (e: InvocationTargetException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }//1代表有凹槽
        }
        return ret
    }

    /**
     * 检查设备是否有华为凹槽,用于执行华为提供的全面屏适配
     */
    fun hasHuaweiNotch(context: Context): Boolean {
        return try {
            val classLoader = context.classLoader
            val HwNotchSizeUtil = classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil")
            val get = HwNotchSizeUtil.getMethod("hasNotchInScreen")
            // Any Throwable, including the class being absent on this device, yields false.
            get.invoke(HwNotchSizeUtil) as Boolean
        } catch (e: Throwable) {
            false
        }
    }

    /**
     * 检查OPPO设备是否有凹槽，使用 OPPO 提供的安卓系统特性来兼容全面屏.
     */
    fun hasOppoNotch(context: Context): Boolean {
        return context.packageManager.hasSystemFeature("com.oppo.feature.screen.heteromorphism")
    }

    /**
     * 检查vivo设备是否有凹槽
     */
    fun hasVivoNotch(context: Context): Boolean {
        return try {
            val FtFeature = context.classLoader.loadClass("android.util.FtFeature")
            val get = FtFeature.getMethod("isFeatureSupport", Int::class.java)
            get.invoke(FtFeature, NOTCH_FEATURE_ID) as Boolean
        } catch (e: Throwable) {
            false
        }
    }

    /**
     * The probes are chained with ||, so later ones run only while earlier ones report no notch;
     * the property counts only when it equals 1.
     */
    fun hasNotch(activity: Activity): Boolean {
        //miui的凹槽判断标识
        return getSystemPropertyInt("ro.miui.notch", activity) == 1 || hasHuaweiNotch(activity) ||
                hasOppoNotch(activity) || hasVivoNotch(activity) || hasDisplayCutout(activity)
    }

    fun hasDisplayCutout(activity: Activity?): Boolean {
        // The cutout API exists only from API 28, so older devices return false without trying it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                val wic = Class.forName("android.view.WindowInsets")
                val getInsetsMethod = wic.getMethod("getDisplayCutout")
                // rootWindowInsets is null until the decor view is attached, so an early call
                // returns false even on a notched screen.
                val insets = activity?.window?.decorView?.rootWindowInsets ?: return false
                return getInsetsMethod.invoke(insets) != null
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        return false
    }

    fun isMiui(): Boolean {
        return try {
            Class.forName("miui.os.Build")
            true
        } catch (e: Exception) {
            false
        }
    }
}
