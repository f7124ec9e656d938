/*
 * Base Application that stores itself in a static holder, caches the process name and then runs
 * startup in a fixed order. WebView setup and logging run in every process; the rest of initApp
 * runs only when the process name equals the package name. initModules calls the subclass hooks
 * and third-party setup only while SpHoldHelper.isShowProtocolNoticeDialog is true. Lottie, device
 * id, crash reporting and HawkEye are posted to the bounded executor, so they may finish after
 * onCreate returns. The process name comes from /proc cmdline, then ActivityManager, then
 * reflection.
 */
package com.dorlarix.basic

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.os.Process
import android.text.TextUtils
import android.util.Log
import android.webkit.WebView
import com.alibaba.android.arouter.launcher.ARouter
import com.calnevio.advertising.loader.FNAdLoader
import com.calnevio.advertising.loader.GDTAdLoader
import com.calnevio.advertising.loader.GGAdLoader
import com.calnevio.advertising.loader.TTAdLoader
import com.calnevio.advertising.loader.ZJAdLoader
import com.calnevio.advertising.utils.AdTools
import com.calnevio.data.hawkeye.Config
import com.calnevio.data.hawkeye.HawkEye
import com.calnevio.emotion.tgs.tgslib.LottieLoader
import com.calnevio.fetcher.Fetcher
import com.calnevio.fetcher.FetcherConfiguration
import com.calnevio.fetcher.core.Downloader
import com.calnevio.fetcher.okhttp.OkHttpDownloader
import com.calnevio.file.filehandler.BatFile
import com.calnevio.logger.LogUtil
import com.calnevio.socket.client.surface.SocketApi
import com.calnevio.toast.Toasty
import com.calnevio.utils.common.AppUtils
import com.calnevio.utils.common.MMKVUtils
import com.calnevio.utils.concurrent.AsyncTaskExecutors
import com.blankj.utilcode.util.Utils
import com.github.gzuliyujiang.oaid.DeviceIdentifier
import com.shuyu.gsyvideoplayer.cache.CacheFactory
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.tencent.bugly.crashreport.CrashReport
import com.dorlarix.basic.annotation.VmInjector
import com.dorlarix.basic.emotion.EmotionData
import com.dorlarix.basic.ext.tryLogOrDefault
import com.dorlarix.basic.imp.BatFileFeatureImp
import com.dorlarix.basic.utils.AddressUtils
import com.dorlarix.basic.utils.FeatureUtil
import com.dorlarix.basic.utils.OriginalResources
import com.dorlarix.basic.utils.Preference
import com.dorlarix.basic.utils.SpHoldHelper
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.videodatasource.GSYExoHttpDataSourceFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.TransferListener
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.IOException
import tv.danmaku.ijk.media.exo2.ExoMediaSourceInterceptListener
import tv.danmaku.ijk.media.exo2.Exo2PlayerManager
import tv.danmaku.ijk.media.exo2.ExoPlayerCacheManager
import tv.danmaku.ijk.media.exo2.ExoSourceManager

abstract class BatApplication : Application() {

    /**
     * Posts registration only when SpHoldHelper.isShowProtocolNoticeDialog is true; otherwise
     * nothing is queued and no device id is registered.
     */
    fun initDeviceIdAsync() {
        if (SpHoldHelper.isShowProtocolNoticeDialog) {
            val application = this
            AsyncTaskExecutors.instance.boundedExecutor.execute { initDeviceId(application) }
        }
    }

    /**
     * Runs before onCreate. initApp calls Preference.setAppContext again with the application itself.
     */
    override fun attachBaseContext(base: Context) {
        Preference.setAppContext(base)
        super.attachBaseContext(base)
    }

    /**
     * 視頻播放
     */
    private var videoPlayerConfigured = false
    /**
     * Runs at most once per process, and only in the main process. It installs the Exo player and
     * cache managers globally, plus an intercept listener. The flag is set only after all three
     * are installed.
     */
    fun configVideoPlayer() {
        if (!isMainProcess()) {
            return
        }

        if (videoPlayerConfigured) {
            return
        }

        PlayerFactory.setPlayManager(Exo2PlayerManager::class.java)
        CacheFactory.setCacheManager(ExoPlayerCacheManager::class.java)
        ExoSourceManager.setExoMediaSourceInterceptListener(object : ExoMediaSourceInterceptListener {

            override fun getHttpDataSourceFactory(userAgent: String?, bandwidthMeter: TransferListener?, connectTimeout: Int, readTimeout: Int, mapHeadData: MutableMap<String, String>?, allowCrossProtocolRedirects: Boolean): DataSource.Factory {
                // The header map the player passes in is not handed to the factory; only the
                // agent, listener, timeouts and redirect flag are.
                return GSYExoHttpDataSourceFactory(userAgent, bandwidthMeter, connectTimeout, readTimeout, allowCrossProtocolRedirects)
            }

            override fun getMediaSource(dataSource: String?, preview: Boolean, cacheEnable: Boolean, isLooping: Boolean, cacheDir: File?): MediaSource? {
                // Returns null for every source, so this listener supplies no custom MediaSource.
                return null
            }

        })

        videoPlayerConfigured = true
    }

    /** Current process name */
    private var currentProcessName: String = ""

    /**
     * Empty until initApp has stored the result of getProcessNameByPid.
     */
    protected val processName2: String
        get() = currentProcessName

    /** 當前是否主進程 */
    fun isMainProcess(): Boolean {
        // Resolves the name again on each call instead of using currentProcessName. It returns
        // false whenever every lookup comes back empty.
        return packageName == resolveCurrentProcessName()
    }

    /**
     * Takes the first non-empty result in the order cmdline file, ActivityManager, reflection. The
     * reflection result is returned even when it is empty.
     */
    fun resolveCurrentProcessName(): String? {
        val nameFromFile = getProcessNameFromFile()
        if (!TextUtils.isEmpty(nameFromFile)) {
            return nameFromFile
        }

        val nameFromManager = getProcessNameFromActivityManager()
        if (!TextUtils.isEmpty(nameFromManager)) {
            return nameFromManager
        }

        return getProcessNameByReflection()
    }

    private fun getProcessNameFromFile(): String? {
        return tryLogOrDefault({
            val path = "/proc/${Process.myPid()}/cmdline"
            val reader = BufferedReader(FileReader(File(path)))
            // cmdline pads the name with NUL bytes and has no newline; trimming every char at or
            // below a space strips them.
            val name = reader.readLine().trim { it <= ' ' }
            reader.close()
            name
        })
    }

    private fun getProcessNameFromActivityManager(): String {
        // Returns an empty string when the service or list is missing or empty, or when no entry
        // has this pid.
        val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return ""
        val processInfos = activityManager.runningAppProcesses ?: return ""
        if (processInfos.isEmpty()) {
            return ""
        }

        // 遍歷進程列表找到當前進程
        val currentPid = Process.myPid()
        for (info in processInfos) {
            if (info.pid == currentPid) {
                val name = info.processName
                if (name != null) {
                    return name
                }
            }
        }

        return ""
    }

    /**
     * Follows mLoadedApk, then mActivityThread, then getProcessName(). Any exception along the way
     * leaves the empty string.
     */
    private fun getProcessNameByReflection(): String {
        var processName = ""
        try {
            val mLoadedApk = BatApplication::class.java.getField("mLoadedApk")
            mLoadedApk.isAccessible = true
            val apk = mLoadedApk.get(this)
            val mActivityThreadField = apk.javaClass.getDeclaredField("mActivityThread")
            mActivityThreadField.isAccessible = true
            val activityThread = mActivityThreadField.get(apk)
            val getProcessName = activityThread.javaClass.getDeclaredMethod("getProcessName")
            processName = getProcessName.invoke(activityThread) as String
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return processName
    }

    private fun getProcessNameByPid(pid: Int): String {
        // On API 28 exactly, the platform call is used. Other versions read /proc/<pid>/cmdline
        // and return an empty string on any throwable. The finally block closes the reader either
        // way.
        if (Build.VERSION.SDK_INT == 28) {
            return Application.getProcessName()
        }

        var reader: BufferedReader? = null
        return try {
            reader = BufferedReader(FileReader("/proc/$pid/cmdline"))
            var processName = reader.readLine()
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim { it <= ' ' }
            }
            processName
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            ""
        } finally {
            try {
                reader?.close()
            } catch (exception: IOException) {
                exception.printStackTrace()
            }

        }
    }

    /** 在應用啟動階段調用 */
    private fun initApp() {
        // Cached so processName2 and initCrashReport can read it without another lookup.
        currentProcessName = getProcessNameByPid(Process.myPid())

        // @target API 28
        initWebViewSuffix()

        // Logging runs in every process. Everything after the main-process check runs only there.
        LogUtil.instance.init("BAT", false)
        if (!isMainProcess()) {
            return
        }

        AppUtils.init(this)
        BatFile.instance.setFileFeatureImp(BatFileFeatureImp())

        // Init preference
        Preference.setAppContext(this)
        // Runs after Preference switches from the base context to the application.
        MMKVUtils.init(this, false)

        // Init submodules
        initSubModules()

        VmInjector.instance.init(this)

        UiUtil.instance.initAppContext(this)
        initUiConfig()
        Toasty.Config.create()
                .setTint(true)
                .setTypeface(Typeface.DEFAULT)
                .setTextSize(18)
                .setAllowQueue(false)
                .apply()

        // 解壓
        OriginalResources.instance.startUncompressAsync()

        // ARouter is initialised before initModules, so routes are ready when the subclass hooks
        // run.
        initARouter()
        initModules()
    }

    private fun initARouter() {
        ARouter.init(this)
    }

    /** 這裏是一些的初始化 */
    fun initModules() {
        // Init modules
        if (!SpHoldHelper.isShowProtocolNoticeDialog) {
            return
        }

        initDatabase()

        initNetwork()
        Utils.init(this)
        initLogger()
        initThirdParty()
        EmotionData.instance.loadDefaultsAsync()

        initPush()
        initStatistics()

        // 广告
        initAdLoaders()

        initFetcher()
        // 其他
        initLottieAsync()

        initDeviceIdAsync()
        initCrashReportAsync()

        // Do init
        onInitFinished()

        // Posted after onInitFinished, so statistics setup always starts after the synchronous
        // steps.
        initHawkEyeAsync()
    }

    /**
     * 统计数据收集
     */
    fun initHawkEyeAsync() {
        if (SpHoldHelper.isShowProtocolNoticeDialog) {
            val application = this
            AsyncTaskExecutors.instance.boundedExecutor.execute { initHawkEye(application) }
        }
    }


    private fun initHawkEye(app: BatApplication) {
        // Built from fixed strings plus the statistics address from AddressUtils, with the last
        // flag true.
        val config = Config(
                "YOUR_UMENG_APP_KEY",
                "UMENG_CHANNEL",
                "",
                AddressUtils.instance.formatStatisticsAddress(),
                true
        )
        HawkEye.init(app, config)
    }

    /** Compile API 28 */
    private fun initWebViewSuffix() {
        // Application.getProcessName and setDataDirectorySuffix exist only from API 28.
        if (Build.VERSION.SDK_INT < 28) {
            return
        }

        val processName = Application.getProcessName()

        // 设置目录后缀
        if (packageName != processName) {
            WebView.setDataDirectorySuffix(processName)
        }
    }

    companion object {
        /**
         * Assigned in onCreate, before super.onCreate; reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var App: BatApplication
            private set

        var launchIntent: Intent? = null
            private set
        /**
         * Defaults to true and changes only through setPrivacyAgreed; it is separate from
         * SpHoldHelper.isShowProtocolNoticeDialog.
         */
        private var privacyAgreed: Boolean = true

        /** The running application, under each name its callers use. */
        @get:JvmName("app")
        val app: BatApplication get() = App
        /**
         * JvmName fixes the Java getter names to app(), application(), instance() and context();
         * each returns App.
         */
        @get:JvmName("application")
        val application: BatApplication get() = App
        @get:JvmName("instance")
        val instance: BatApplication get() = App
        fun getInstance(): BatApplication = App
        fun getApplication(): BatApplication = App
        fun getContext(): Context = App
        fun getAppContext(): Context = App
        @get:JvmName("context")
        val context: Context get() = App

        /** The same flag BaseActivity's launch check reads (see [isPrivacyAgreed]). */
        fun isAppActive(): Boolean = privacyAgreed

        fun setLaunchIntent(intent: Intent?) {
            launchIntent = intent
        }

        fun setPrivacyAgreed(agreed: Boolean) {
            privacyAgreed = agreed
        }
    }

    fun isPrivacyAgreed(): Boolean = privacyAgreed

    override fun onCreate() {
        Log.e("==> APP", "init:" + System.currentTimeMillis())

        // Set before super.onCreate and initApp so anything they start can already use the
        // companion accessors.
        App = this

        super.onCreate()
        // Registered before initApp, so activity callbacks are tracked from the first activity on.
        registerActivityLifecycleCallbacks(AppManager)

        initApp()
    }

    override fun onTerminate() {
        super.onTerminate()
        // The platform calls onTerminate only in emulated environments, never on production
        // devices, so socket release here is not reached there.
        SocketApi.release()
    }

    /* 日志 */
    abstract fun initLogger()

    abstract fun initUiConfig()

    abstract fun initSubModules()

    /**
     * 第三方依赖初始化
     */
    abstract fun initThirdParty()

    abstract fun initPush()

    /**
     * 统计数据收集
     */
    abstract fun initStatistics()

    /** 数据库 */
    abstract fun initDatabase()

    /**
     * 网络请求
     */
    abstract fun initNetwork()

    fun initAdLoaders() {
        // Runs even when the flag is false, so AdTools always has the application.
        AdTools.instance.application = this

        val spHoldHelper = SpHoldHelper
        if (!spHoldHelper.isShowProtocolNoticeDialog) {
            return
        }

        // One random location pair feeds both ZJ and TT loaders, with first and second passed as
        // separate arguments.
        val location = spHoldHelper.getRandomLocation()
        GGAdLoader.init(this)
        FNAdLoader.init(this)
        ZJAdLoader.initAds(this, location.first, location.second)
        TTAdLoader.initAds(this, spHoldHelper.isAdManageOpen, location.first, location.second)
        GDTAdLoader.init(this)
    }

    fun initCrashReportAsync() {
        if (!SpHoldHelper.isShowProtocolNoticeDialog) {
            return
        }
        val application = this
        AsyncTaskExecutors.instance.boundedExecutor.execute { initCrashReport(application) }
    }

    private fun initFetcher() {
        // Debug output, four threads and parallel downloads through the OkHttp client built by
        // FeatureUtil.
        val configuration = FetcherConfiguration.Builder(this)
                .setDebug(true)
                .setThreadCount(4)
                .setDownloader(OkHttpDownloader(FeatureUtil.instance.createOkHttpClient(), Downloader.DownloadType.PARALLEL))
                .build()
        Fetcher.init(configuration)
    }

    private fun initLottieAsync() {
        val application = this
        AsyncTaskExecutors.instance.boundedExecutor.execute { initLottie(application) }
    }

    /**
     * Empty; it runs after the synchronous steps of initModules and before HawkEye is posted.
     */
    fun onInitFinished() {
    }

    /* 异步任务 */
    private fun initLottie(app: BatApplication) {
        LottieLoader.init(app)
    }

    private fun initCrashReport(app: BatApplication) {
        val strategy = CrashReport.UserStrategy(app)
        val processName = app.currentProcessName

        // 设置上报进程为主进程
        strategy.setUploadProcess(processName.isEmpty() || processName == app.packageName)

        // init
        CrashReport.initCrashReport(app, "YOUR_BUGLY_APP_ID", false, strategy)
    }

    private fun initDeviceId(app: BatApplication) {
        DeviceIdentifier.register(app)
    }
}
