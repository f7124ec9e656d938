/*
 * Gives screens a common lifecycle built on a generated view binding. onCreate first sets up the
 * window: orientation, secure flag, fullscreen, display cutout and light, dark or transparent
 * theme. It then runs a launch check that may finish the activity and restart the entry activity.
 * Only if the activity keeps running does it set the content view and call the init hooks in a
 * fixed order that subclasses override. Alongside this it offers helpers for the status bar, title
 * bar, routing, fragments, toasts and a reused loading dialog, plus an animator list, all released
 * in onDestroy.
 */
package com.dorlarix.basic.act

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.calnevio.logger.LogUtil
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.dorlarix.basic.AppManager
import com.dorlarix.basic.BatApplication
import com.dorlarix.basic.R
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.basic.ext.tryLogOnly
import com.dorlarix.basic.interfaces.UiFeatures
import com.dorlarix.basic.utils.BasicInvoke
import com.dorlarix.basic.utils.SpHoldHelper
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.components.GeneralTitleBar
import com.dorlarix.basic.view.dialog.LoadingDialog
import java.lang.ref.WeakReference
import qiu.niorgai.StatusBarCompat

abstract class BaseActivity<T : ViewBinding> : AppCompatActivity(), UiFeatures {

    /**
     * Held weakly so the cached dialog does not keep a strong hold on itself; getLoadingDialog
     * rebuilds it once it has been collected.
     */
    private var loadingDialogRef: WeakReference<LoadingDialog>? = null
    /**
     * createBinding runs at most once, on the first read of binding, which onCreate makes when it
     * sets the content view.
     */
    private val bindingLazy = lazy { createBinding() }
    private val loadAnimatorsLazy = lazy { mutableListOf<ObjectAnimator>() }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Everything below, up to setContentView, changes window features, flags or the theme, so
        // it has to run before the view is inflated.
        super.onCreate(savedInstanceState)
        if (isPortraitLocked()) {
            // Android 8.0 (API 26) 上不锁定竖屏
            if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }
        if (isSecureWindow()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        if (isFullscreen()) {
            // requestWindowFeature must come before setContentView, or the framework throws.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        }
        // LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS exists only from API 30, which is why the check
        // asks for R and not just for cutout support.
        if (isShortEdgesEnabled() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val lp = window.attributes
            lp.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
            window.attributes = lp
        }
        if (isTransparentTheme()) {
            setTheme(R.style.Transparent)
        } else {
            // Any stored value other than 0, 1 or 2 matches no branch, so no app theme or status
            // bar styling is applied.
            when (SpHoldHelper.instance.applyDarkMode) {
                // 跟随系统
                0 -> {
                    if (UiUtil.instance.isDarkMode(this)) {
                        applyDarkTheme()
                    } else {
                        applyLightTheme()
                    }
                }

                // 深色
                1 -> {
                    applyDarkTheme()
                }

                // 浅色
                2 -> {
                    applyLightTheme()
                }
            }
        }
        // When this returns true the activity is already finishing, so the binding is never
        // inflated and none of the init hooks run.
        if (checkLaunchState()) return
        setContentView(binding.root)
        initArguments(savedInstanceState)
        initViews()
        initData()
        initListeners()
        initEvent()
        initObservers()
        observeLiveData()
    }

    private fun checkLaunchState(): Boolean {
        // 当前Activity就是启动页
        if (this@BaseActivity::class.java == AppManager.getEntryActivity()) {
            return false
        }
        if (BatApplication.instance.isPrivacyAgreed()) {
            abortLaunch()
            return true
        }
        return false
    }

    /**
     * 中止异常启动
     */
    private fun abortLaunch() {
        // 关闭所有Activity
        AppManager.finishAll()
        // Started before finish(), so the task still holds an activity when this one closes.
        AppManager.startEntryActivity(this)
        LogUtil.instance.logError("==> Error launch. this activity name is:${javaClass.simpleName}")
        finish()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only the night bits of uiMode are compared. An undefined night mode calls neither hook.
        when (newConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_YES -> {
                onNightModeEnabled()
            }

            Configuration.UI_MODE_NIGHT_NO -> {
                onNightModeDisabled()
            }
        }
    }

    /**
     * 切换为深色模式时
     */
    open fun onNightModeEnabled() {}

    /**
     * 切换为浅色模式时
     */
    open fun onNightModeDisabled() {}

    protected abstract fun createBinding(): T
    open fun initViews() {}
    abstract fun initData()
    open fun initListeners() {}
    open fun initObservers() {}
    open fun initEvent() {}
    open fun observeLiveData() {}
    open fun isFullscreen(): Boolean = false
    protected val binding: T get() = bindingLazy.value
    open fun isShortEdgesEnabled(): Boolean = false
    open fun isDarkStatusBar(): Boolean = false
    open fun isPortraitLocked(): Boolean = true
    open fun isSecureWindow(): Boolean = false

    open fun initArguments(savedInstanceState: Bundle?) {}

    /**
     * 是否透明样式
     */
    open fun isTransparentTheme(): Boolean = false

    override fun onDestroy() {
        // The dialog is dismissed before its reference is cleared, since afterwards it could no
        // longer be reached.
        dismissLoadingDialog()
        loadingDialogRef?.clear()
        loadingDialogRef = null
        // Cancelling stops running animators from updating views of a destroyed activity. Calling
        // getLoadAnimators here creates the list if it did not exist yet.
        getLoadAnimators().forEach { it.cancel() }
        getLoadAnimators().clear()
        super.onDestroy()
        tryLogOnly {
            // Runs after super.onDestroy, inside tryLogOnly.
            KeyboardUtils.fixSoftInputLeaks(this)
        }
    }

    override fun onPause() {
        super.onPause()
        tryLogOnly {
        }
    }

    override fun onResume() {
        super.onResume()
        tryLogOnly {
        }
    }

    protected fun applyDarkTheme() {
        // With isDarkStatusBar the bar is made translucent; otherwise it gets a solid colour.
        // Either way its icons are then switched to match the theme.
        if (isDarkStatusBar()) {
            StatusBarCompat.translucentStatusBar(this, true)
        } else {
            StatusBarCompat.setStatusBarColor(this, Color.BLACK)
        }
        StatusBarCompat.cancelLightStatusBar(this)
        setTheme(R.style.AppDarkTheme)
    }

    protected fun applyLightTheme() {
        if (isDarkStatusBar()) {
            StatusBarCompat.translucentStatusBar(this, true)
        } else {
            StatusBarCompat.setStatusBarColor(this, Color.WHITE)
        }
        StatusBarCompat.changeToLightStatusBar(this)
        setTheme(R.style.AppLightTheme)
    }

    /**
     * Falls back to a formatted resource string when the message is null or empty. For example,
     * code 500 with a null message gives unknow_error_def filled with "500"; a non-empty message
     * is returned unchanged.
     */
    protected fun getErrorMessage(errorCode: Int, errorMessage: String?): String {
        val builder = StringBuilder()
        if (TextUtils.isEmpty(errorMessage)) {
            builder.append(getString(com.dorlarix.basic.R.string.unknow_error_def, errorCode.toString()))
        } else {
            builder.append(errorMessage)
        }
        return builder.toString()
    }

    /**
     * 透明状态栏，并给指定View加上状态栏高度的上边距
     */
    protected fun setTransparentStatusBar(decorView: View?) {
        // A null view leaves the status bar untouched.
        if (decorView == null) return
        BarUtils.setStatusBarColor(this, Color.argb(0, 0, 0, 0), true)
        BarUtils.addMarginTopEqualStatusBarHeight(decorView)
        BarUtils.setStatusBarLightMode(this, false)
    }

    /**
     * 按当前深浅模式选择状态栏颜色资源
     */
    protected fun setStatusBarColorForTheme(view: View, @ColorRes darkColor: Int, @ColorRes lightColor: Int) {
        // The light resource is chosen whenever dark mode is off. The top margin and non-light
        // icons are applied whichever colour is used.
        setStatusBarColor(if (!UiUtil.instance.isDarkMode(this)) lightColor else darkColor)
        BarUtils.addMarginTopEqualStatusBarHeight(view)
        BarUtils.setStatusBarLightMode(this, false)
    }

    /** [getLoadingDialog] in property form. */
    @get:JvmName("loadingDialogValue")
    val loadingDialog: LoadingDialog? get() = getLoadingDialog()

    /**
     * Builds a new dialog whenever the weak reference is missing or has been cleared. The result
     * stays nullable because a weakly held object can be cleared at any time.
     */
    fun getLoadingDialog(): LoadingDialog? {
        if (loadingDialogRef?.get() == null) {
            loadingDialogRef?.clear()
            loadingDialogRef = WeakReference(LoadingDialog(this))
        }
        return loadingDialogRef?.get()
    }

    protected fun setStatusBarColor(@ColorRes color: Int) {
        // Resolves the colour resource to an ARGB value through getColorCompat, which subclasses
        // may override.
        setStatusBarColorValue(getColorCompat(color))
    }

    protected fun setStatusBarColorValue(@ColorInt statusBarColor: Int) {
        BarUtils.setStatusBarColor(this, statusBarColor)
    }

    /**
     * 返回键关闭当前页面
     */
    fun setupTitleBar(titleBar: GeneralTitleBar?, onRightClick: (() -> Unit)? = null) {
        // A null title bar makes this a no-op. Otherwise the left click finishes the activity and
        // no title or double-click action is set.
        titleBar ?: return
        setupTitleBarListeners(titleBar, { finish() }, onRightClick)
    }

    /** [setupTitleBarListeners] under the name other callers use; left click finishes by default. */
    fun initTitleBar(
        titleBar: GeneralTitleBar?,
        onLeftClick: (() -> Unit)? = { finish() },
        onRightClick: (() -> Unit)? = null
    ) = setupTitleBarListeners(titleBar, onLeftClick, onRightClick)

    fun setupTitleBarListeners(
        titleBar: GeneralTitleBar?,
        onLeftClick: (() -> Unit)? = null,
        onRightClick: (() -> Unit)? = null,
        onTitleClick: (() -> Unit)? = null,
        onDoubleClick: (() -> Unit)? = null
    ) {
        // Each call replaces any listener set earlier, so only the callbacks from the latest call
        // stay active.
        titleBar ?: return
        titleBar.setOnTitleBarClickListener(object : GeneralTitleBar.OnTitleBarClickListener {
            override fun onTitleBarClick(clickId: Int) {
                // Click id 4097 goes to the left callback and 4099 to the title callback. Every
                // other id, not just the right button, goes to onRightClick.
                when (clickId) {
                    4097 -> onLeftClick?.invoke()
                    4099 -> onTitleClick?.invoke()
                    else -> onRightClick?.invoke()
                }
            }

            override fun onTitleBarDoubleClicked2() {
                onDoubleClick?.invoke()
            }
        })
    }

    protected fun navigateTo(routerPath: String) {
        ARouter.getInstance().build(routerPath).navigation()
    }

    protected fun navigateForResult(routerPath: String, requestCode: Int) {
        // This activity is passed as the caller, so the result comes back to it with requestCode.
        ARouter.getInstance().build(routerPath).navigation(this, requestCode)
    }

    protected fun replaceFragment(@IdRes containerId: Int, fragment: Fragment, tag: String?, bundle: Bundle?) {
        // The bundle is assigned even when null, which replaces any arguments the fragment already
        // had.
        fragment.arguments = bundle
        // The tag is passed only when it is non-empty. commitAllowingStateLoss does not throw
        // after state is saved, but the change may be lost if the activity is recreated.
        if (tag.isNullOrEmpty()) {
            supportFragmentManager.beginTransaction()
                .replace(containerId, fragment)
                .commitAllowingStateLoss()
        } else {
            supportFragmentManager.beginTransaction()
                .replace(containerId, fragment, tag)
                .commitAllowingStateLoss()
        }
    }

    override fun showToast(context: Context, toastText: CharSequence, duration: Int) {
        // The context argument is ignored; the toast always uses this activity and is skipped once
        // the activity is finishing.
        if (isFinishing) return
        UiUtil.instance.showToast(this, toastText, duration)
    }

    override fun showToastResource(context: Context, resId: Int, duration: Int) {
        if (isFinishing) return
        UiUtil.instance.showToastResource(this, resId, duration)
    }

    override fun showFormattedToast(context: Context, resId: Int, vararg formatArgs: Any, duration: Int) {
        if (isFinishing) return
        // The spread copies the vararg into a new array before passing it on.
        UiUtil.instance.showFormattedToast(this, resId, arrayOf(*formatArgs), duration)
    }

    override fun showToastMessage(toastText: CharSequence, duration: Int) {
        if (isFinishing) return
        UiUtil.instance.showToast(this, toastText, duration)
    }

    /** [toastError] with the default duration. */
    fun showViewError(error: ViewError?) = toastError(error)

    /**
     * Same as showViewError: a short toast of the error text.
     */
    fun showError(error: ViewError?) = toastError(error)

    fun toastError(error: ViewError?, duration: Int = 0) {
        if (isFinishing) return
        // A null error shows nothing. Otherwise BasicInvoke builds the text from the error's code
        // and message.
        error ?: return
        UiUtil.instance.showToast(
            this,
            BasicInvoke.call.getText(error.code, error.error),
            duration
        )
    }

    override fun showResourceToast(@StringRes resId: Int, duration: Int) {
        if (isFinishing) return
        UiUtil.instance.showToastResource(this, resId, duration)
    }

    /** A short toast of the string [resId]. */
    fun toast(@StringRes resId: Int) = showResourceToast(resId, 0)

    /** The same as [toast]. */
    fun showToastRes(@StringRes resId: Int) = showResourceToast(resId, 0)

    /** A short toast of [text]. */
    fun toast(text: CharSequence) = showToastMessage(text, 0)

    override fun showFormattedResourceToast(resId: Int, vararg formatArgs: Any, duration: Int) {
        if (isFinishing) return
        UiUtil.instance.showFormattedToast(this, resId, arrayOf(*formatArgs), duration)
    }

    fun dismissLoadingDialog() {
        // Only an existing dialog is dismissed; unlike getLoadingDialog, this never creates one.
        loadingDialogRef?.get()?.dismiss()
    }

    protected fun hideKeyboard() {
        KeyboardUtils.hideSoftInput(this)
    }

    @ColorInt
    open fun getColorCompat(@ColorRes color: Int): Int = ContextCompat.getColor(this, color)

    /**
     * Converts a dp count to pixels through UiUtil.
     */
    protected fun getDimensionSize(dp: Int): Int = UiUtil.instance.dpIntToPx(dp)

    /**
     * The list is created on first use and cleared in onDestroy. Subclasses add animators here so
     * onDestroy can cancel them.
     */
    fun getLoadAnimators(): MutableList<ObjectAnimator> = loadAnimatorsLazy.value
}
