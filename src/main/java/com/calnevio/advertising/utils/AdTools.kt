/*
 * Gives the ad code one shared holder for the Application plus device helpers: screen and
 * status-bar sizes, a printable user agent, intents that open links or a store page, package
 * checks and toasts. Most helpers read the lateinit application field, so it must be assigned
 * before they are called. openAppInMarket picks a store by ROM first and then by installed store
 * apps, and hands the choice to openMarket. Toasts are posted through ThreadUtils to
 * showToastOnUi, which centres them.
 */
package com.calnevio.advertising.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.WindowManager
import android.webkit.WebSettings
import androidx.annotation.MainThread
import com.calnevio.advertising.utils.AdTools.Market.*
import com.calnevio.logger.LogUtil
import com.calnevio.toast.Toasty
import com.calnevio.utils.expand.tryOrNull
import com.calnevio.utils.thread.ThreadUtils
import com.blankj.utilcode.util.RomUtils

@SuppressLint("StaticFieldLeak")
object AdTools {

    /**
     * The object itself, for callers that write AdTools.instance.
     */
    val instance: AdTools get() = this

    /**
     * Reads the lateinit application, so it throws until application is assigned.
     */
    val resources: Resources get() = application.resources


    private fun showToastOnUi(context: Context, text: String, duration: Int) {
        val t = Toasty.makeText(context, text, duration)
        t.setGravity(Gravity.CENTER, 0, 0)
        t.show()
    }

    /**
     * 获取屏幕高度
     *
     * @param context
     * @return
     */
    fun getScreenHeight(context: Context): Int {
        // Uses the application context so the lookup does not depend on the passed Activity; if
        // the WINDOW_SERVICE cast fails, the result is 0.
        val appContext = context.applicationContext
        val wm = appContext.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
        return wm?.run {
            val outMetrics = DisplayMetrics()
            defaultDisplay.getMetrics(outMetrics)
            outMetrics.heightPixels
        } ?: 0
    }

    /**
     * 获取屏幕宽度
     *
     * @param context
     * @return
     */
    fun getScreenWidth(context: Context): Int {
        val appContext: Context = context.applicationContext
        val wm = appContext.getSystemService(Context.WINDOW_SERVICE) as? WindowManager

        return wm?.run {

            val outMetrics = DisplayMetrics()
            defaultDisplay.getMetrics(outMetrics)
            outMetrics.widthPixels

        } ?: 0

    }


    /**
     * 获取状态栏高度
     */
    fun getStatusBarHeight(context: Context): Int {
        // Stays 0 when the platform "status_bar_height" dimen is missing (identifier 0) or cannot
        // be resolved.
        var result = 0
        try {
            val resourceIdRaw = context.resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resourceIdRaw > 0) {
                result = context.resources.getDimensionPixelSize(resourceIdRaw)
            }
        } catch (e: Resources.NotFoundException) {
            LogUtil.logError(Log.getStackTraceString(e))
        }

        return result
    }

    /**
     * Store app package names used as the explicit intent target; openAppInMarket uses only some
     * of them.
     */
    enum class Market(val pkg: String) {
        HUAWEI("com.huawei.appmarket"),
        XIAOMI("com.xiaomi.market"), OPPO("com.heytap.market"), VIVO("com.bbk.appstore"),
        MEIZU("com.meizu.mstore"), SAMSUNG("com.sec.android.app.samsungapps"),
        LENOVO("com.lenovo.leos.appstore"), ZTE("zte.com.market"), COOLPAD("com.yulong.android.coolmart"),
        TENCENT("com.tencent.android.qqdownloader"), BAIDU("com.baidu.appsearch"), GOOGLE("com.android.vending"),
        QH360("com.qihoo.appstore"), WDJ("com.wandoujia.phoenix2"), NINE_ONE("com.dragon.android.pandaspace"),
        PP("com.pp.assistant"), SOGOU("com.sogou.androidtool"), ANZHI("com.hiapk.marketpho"),
        YYH("com.yingyonghui.market")
    }


    fun getUserAgent(): String = (runCatching {
        WebSettings.getDefaultUserAgent(application)
    }.getOrElse {
        ""
    }.takeUnless { it.isEmpty() } ?: System.getProperty("http.agent") ?: "")
    .run {
        StringBuilder().apply {
            for (element in this@run) {
                if (element < 32.toChar() || element.code > 126) append(String.format("\\u%04x", element.code))
                else append(element)
            }
        }.toString()
    }

    /**
     * Any exception, including no Activity able to handle the URI, is turned into false.
     */
    fun openUri(activity: Activity, uriStr: String): Boolean {
        val intent = Intent()
        return try {
            intent.action = Intent.ACTION_VIEW
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.data = Uri.parse(uriStr)
            activity.startActivity(intent)
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * @param appPackName app 的 包名
     */
    fun openAppInMarket(context: Context, appPackName: String): Boolean {
        // The first matching branch wins, so ROM checks come before the installed-store checks.
        // When nothing matches, the result is false. Exceptions that openMarket does not catch are
        // reported as false here.
        return try {
            when {
                RomUtils.isHuawei() ->
                    openMarket(context, HUAWEI.pkg, appPackName)
                RomUtils.isVivo() ->
                    openMarket(context, VIVO.pkg, appPackName)
                RomUtils.isMeizu() ->
                    openMarket(context, MEIZU.pkg, appPackName)
                RomUtils.isXiaomi() ->
                    openMarket(context, XIAOMI.pkg, appPackName)
                RomUtils.isOppo() ->
                    openMarket(context, OPPO.pkg, appPackName)
                RomUtils.isSamsung() ->
                    openMarket(context, SAMSUNG.pkg, appPackName)
                RomUtils.isLenovo() ->
                    openMarket(context, LENOVO.pkg, appPackName)
                RomUtils.isVivo() ->
                    openMarket(context, VIVO.pkg, appPackName)
                isPackageInstalled(context, TENCENT.pkg) ->
                    openMarket(context, TENCENT.pkg, appPackName)
                isPackageInstalled(context, BAIDU.pkg) ->
                    openMarket(context, BAIDU.pkg, appPackName)
                isPackageInstalled(context, GOOGLE.pkg) ->
                    openMarket(context, GOOGLE.pkg, appPackName)
                else ->
                    false
            }
        } catch (e: Exception) {
            false
        }
    }




    @SuppressLint("QueryPermissionsNeeded")
    fun isPackageInstalled(context: Context?, pkg: String): Boolean =
            try {
                // A null context or an empty pkg gives false. Matching ignores case and scans
                // every package returned with flags 0.
                context?.takeIf { pkg.isNotEmpty() }?.run {
                    applicationContext.packageManager.getInstalledPackages(0).firstOrNull {
                        pkg.equals(it.packageName, true)
                    } != null
                } ?: false
            } catch (e: Exception) {
                false
            }


    /**
     * Only ActivityNotFoundException is caught here; any other failure reaches the caller.
     * NEW_TASK lets this start from a non-Activity context such as the application.
     */
    fun openMarket(context: Context, marketPkg: String, appPkg: String): Boolean = try {
        val uri: Uri = Uri.parse("market://details?id=${appPkg}")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.`package` = marketPkg
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
        true
    } catch (e: ActivityNotFoundException) {
        false
    }


    /**
     * A null or empty uriStr skips the intent, and "== true" turns that null into false.
     */
    fun openBrowser(activity: Activity, uriStr: String?): Boolean = uriStr?.takeIf { it.isNotEmpty() }?.let {
        try {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(it)
            activity.startActivity(intent)
            true
        } catch (e: Exception) {
            false
        }
    } == true

    /**
     * 是否是飞婦
     *
     * @return
     */
    fun isAltPackage(): Boolean {
        // A null package name counts as a match. Otherwise the name must equal the fixed string
        // exactly.
        val pkg = application.packageName ?: return true
        return "www.fennenex.feifu" == pkg
    }


    /**
     * 是否是 dorlarix
     *
     * @return
     */
    fun isMainPackage(): Boolean {
        val pkg = application.packageName ?: return true
        return "com.dorlarix.fennenex" == pkg
    }

    /**
     * 按屏幕密度换算：value / density，四舍五入
     */
    fun dpToPx(dp: Int): Int =
            (dp / resources.displayMetrics.density + 0.5f).toInt()

    fun showToastAsync(context: Context, text: String, duration: Int) {
        // Empty or null-like text is dropped before anything is scheduled.
        if (TextUtils.isEmpty(text)) {
            return
        }
        ThreadUtils.runOnUiThread(Runnable { showToastOnUi(context, text, duration) })
    }

    fun showToast(text: String, duration: Int) {
        // Uses the application as context, so it needs application assigned.
        showToastAsync(application, text, duration)
    }



    /**
     * Must be assigned before resources, getUserAgent, isAltPackage, isMainPackage, showToast,
     * dpToPx or AdPercentController preferences are used; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @set:MainThread
    lateinit var application: Application

    fun initAdManager(isDebug: Boolean) {
        // AdManagerTask is constructed as an argument before tryOrNull is entered.
        tryOrNull(AdManagerTask(isDebug))
    }

}
