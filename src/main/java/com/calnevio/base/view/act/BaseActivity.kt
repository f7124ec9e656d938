/*
 * Base activity that sets up the window, theme and content view in a fixed order, then calls
 * subclass hooks to build the screen. onCreate applies orientation, secure, fullscreen and cutout
 * flags, picks a theme from the stored dark-mode setting, and may finish the activity early. The
 * rest of the class offers helpers for title bars, fragments, router navigation, toasts, status
 * bar colors, error states and loading dialogs. The loading dialog is held weakly and dismissed in
 * onDestroy; the progress dialog is created once and reused.
 */
package com.calnevio.base.view.act

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.calnevio.base.AppManager
import com.calnevio.base.BatApplication
import com.calnevio.base.R
import com.calnevio.base.constants.Constants
import com.calnevio.base.ext.tryLogged
import com.calnevio.base.ifeatures.UiFeatures
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.SpHoldHelper
import com.calnevio.base.utils.SpUserHelper
import com.calnevio.base.utils.UiUtil
import com.calnevio.base.utils.UserHelper
import com.calnevio.base.view.MultiStateView
import com.calnevio.base.view.components.GeneralTitleBar
import com.calnevio.base.view.dialog.LoadingDialog
import com.calnevio.base.view.dialog.LoadingProgressDialog
import com.calnevio.base.viewmodel.ViewError
import com.calnevio.logger.LogUtil
import com.calnevio.socket.client.surface.AppLifecycleObserver
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.umeng.analytics.MobclickAgent
import java.lang.ref.WeakReference
import qiu.niorgai.StatusBarCompat

/**
 * Subclasses must supply getLayoutResId and initView, and may override the open hooks to change
 * how onCreate configures the window and content.
 */
abstract class BaseActivity : AppCompatActivity(), UiFeatures {

    /**
     * Weak so the activity does not keep the dialog alive on its own; getLoadingDialog recreates
     * it when the reference is empty or has been cleared.
     */
    private var loadingDialogRef: WeakReference<LoadingDialog>? = null

    /**
     * Created lazily by getProgressDialog and then reused for the activity's lifetime.
     */
    private var progressDialog: LoadingProgressDialog? = null
    
    /**
     * When true, both theme helpers make the status bar translucent instead of painting it black
     * or white.
     */
    open fun usesDarkStatusIcons(): Boolean = false
    
    open fun useTranslucentTheme(): Boolean = false
    
    open fun allowsCutoutDisplay(): Boolean = false

    open fun onPreInit() {}
    /**
     * Used only when getLayoutResId returns 0; returning null in that case makes onCreate throw
     * IllegalArgumentException.
     */
    open fun createContentView(): View? = null

    @LayoutRes
    abstract fun getLayoutResId(): Int
    open fun onPostInit() {}
    open fun onInitData() {
      
    }
    /**
     * Called after onPostContentSet and onPreInitView, so views from the content set in onCreate
     * can be looked up here.
     */
    abstract fun initView()

    open fun isFullScreen(): Boolean = false
    open fun isPortraitOnly(): Boolean = true
    open fun isSecureWindow(): Boolean = false
    /**
     * When false, onCreate sets no content and getPauseFillLayout always returns null.
     */
    open fun shouldSetContentView(): Boolean = true
    open fun onPreInitView() {}
    open fun onPostContentSet(savedInstanceState: Bundle?) {}
    
    /**
     * Called from onConfigurationChanged when the night bit of the new uiMode is off; onDarkMode
     * is called when it is on.
     */
    open fun onLightMode() {}
    open fun onDarkMode() {}

    @ColorInt
    fun getColorCompat(@ColorRes res: Int): Int {
        return ContextCompat.getColor(this, res)
    }

    /**
     * Finishes this activity when it is started while the app is active and it is not the main activity.
     */
    private fun checkLaunchError(): Boolean {
        if (this::class.java != AppManager.instance.getMainActivityClass())
        {
            //not main act.
            return if (BatApplication.isAppActive()) {
                finishErrorLaunch()
                true
            }
            else {
                false
            }
        }

        return false
    }

    private fun finishErrorLaunch() {
        with(AppManager.instance) {
            finishAll()
            removeActivity(this@BaseActivity)
            LogUtil.logWarning("==> Error launch. this activity name is:${this@BaseActivity.javaClass.simpleName}")
            finish()
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Portrait is not forced when the device runs API level 26 (Build.VERSION_CODES.O).
        if (isPortraitOnly() && Build.VERSION.SDK_INT != Build.VERSION_CODES.O)
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        
        if(isSecureWindow())
            this.window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)

        if (isFullScreen())
        {
            // requestWindowFeature must run before setContentView, otherwise Android throws, so it
            // stays ahead of the content step below.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        }

        if (allowsCutoutDisplay() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.attributes = window.attributes.apply {
                layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
            }
        }
        
        // The theme is set before setContentView so the inflated layout picks it up; a stored
        // applyDarkMode value other than 0, 1 or 2 applies no theme at all.
        if (useTranslucentTheme()) {
            setTheme(R.style.TranslateActivityTheme)
        }else {
            // 0: follow the system, 1: dark, 2: light
            when(SpHoldHelper.applyDarkMode) {
                0 -> {
                    if (UiUtil.instance.isDarkMode(this)) {
                        applyDarkTheme()
                    }else {
                        applyLightTheme()
                    }
                }
                1 -> {
                    applyDarkTheme()
                }
                2 -> {
                    applyLightTheme()
                }
            }
        }

        // When the launch is rejected, the content view and every init hook below are skipped.
        if (checkLaunchError())
            return
        
        if (shouldSetContentView()) {
            val layoutId = getLayoutResId()
            // A layout id of 0 means the subclass builds its view in code through
            // createContentView.
            if (layoutId != 0) {
                setContentView(layoutId)
            } else {
                setContentView(createContentView() ?: throw IllegalArgumentException())
            }
        }
        
        // Hooks run in this order: onPostContentSet, onPreInitView, initView, onInitData,
        // onPostInit.
        onPostContentSet(savedInstanceState)
        onPreInitView()
        initView()
        onInitData()
        onPostInit()
    }
    
    protected fun applyDarkTheme() {
        if (usesDarkStatusIcons())
            StatusBarCompat.translucentStatusBar(this, true)
        else
            StatusBarCompat.setStatusBarColor(this, Color.BLACK)
        
        // Status bar icons are switched to their light variant so they show on the dark
        // background.
        StatusBarCompat.cancelLightStatusBar(this)
        
        setTheme(R.style.AppDarkTheme)
    }

    protected fun applyLightTheme() {
        if (usesDarkStatusIcons())
            StatusBarCompat.translucentStatusBar(this, true)
        else
            StatusBarCompat.setStatusBarColor(this, Color.WHITE)
        
        // Status bar icons are switched to their dark variant so they show on the white
        // background.
        StatusBarCompat.changeToLightStatusBar(this)
        
        setTheme(R.style.AppLightTheme)
    }

    protected fun setStatusBarColor(@ColorRes color: Int) {
        BarUtils.setStatusBarColor(this, getColorCompat(color))
    }

    protected fun setStatusBarColorValue(@ColorInt color: Int) {
        BarUtils.setStatusBarColor(this, color)
    }

    /**
     * Shortcut where the left button calls finish() and any right-side element calls rightClick;
     * the second right button and double click get no action.
     */
    fun processTitleBarListener(titleBar: GeneralTitleBar?,rightClick : (() -> Unit)? = null) {
        if (titleBar == null)
            return

        processTitleBarListener(titleBar, { finish() }, rightClick)
    }

    fun processTitleBarListener(
        titleBar: GeneralTitleBar?, 
        left: (() -> Unit)? = null,
        right: (() -> Unit)? = null,
        rightLeft: (() -> Unit)? = null,
        onDoubleClick: (() -> Unit)? = null
    ) {
        if (titleBar == null)
            return

        titleBar.setOnTitleBarClickListener(object : GeneralTitleBar.OnTitleBarClickListener {
            // A null callback for the element that was tapped makes the tap do nothing.
            override fun onTitleBarClick(orientation: Int) {
                // ELEMENT_LEFT is the left button, ELEMENT_RIGHT_2 the left one of the right side; any other element is right
                when (orientation) {
                    GeneralTitleBar.ELEMENT_LEFT -> left?.invoke()
                    GeneralTitleBar.ELEMENT_RIGHT_2 -> rightLeft?.invoke()
                    else -> right?.invoke()
                }
            }

            override fun onTitleBarDoubleClicked() {
                onDoubleClick?.invoke()
            }
        })
    }

    /**
     * A null or empty tag replaces the fragment without a tag. commitAllowingStateLoss lets the
     * commit run even after the activity state has been saved, at the cost of that change possibly
     * not being restored.
     */
    protected fun initFragment(@IdRes target: Int, fragment: Fragment, tag: String? = null, extras: Bundle? = null) {
        fragment.arguments = extras
        if (tag.isNullOrEmpty()) {
            supportFragmentManager.beginTransaction().replace(target, fragment).commitAllowingStateLoss()
        } else {
            supportFragmentManager.beginTransaction().replace(target, fragment, tag).commitAllowingStateLoss()
        }
    }

    protected fun navigateByRouter(routerPath: String) {
        ARouter.getInstance().build(routerPath).navigation()
    }

    protected fun navigateForResult(routerPath: String, requestCode: Int) {
        ARouter.getInstance().build(routerPath).navigation(this, requestCode)
    }

    /**
     * The loading dialog is dismissed before super.onDestroy while the window still exists, and
     * the reference is then cleared so nothing from this activity is held.
     */
    override fun onDestroy() {
        dismissLoadingDialog()
        loadingDialogRef?.clear()
        loadingDialogRef = null
        super.onDestroy()
        tryLogged {
            KeyboardUtils.fixSoftInputLeaks(this)
        }
    }

    protected fun hideKeyboard() = KeyboardUtils.hideSoftInput(this)

    override fun onPause() {
        super.onPause()
        tryLogged {
            MobclickAgent.onPause(this)
        }
    }

    override fun onResume() {
        super.onResume()
        tryLogged {
            MobclickAgent.onResume(this)
        }

        // The phone check runs only when login status info is present and the app is in the
        // foreground, using the stored phone number.
        Constants.instance.loginStatusInfo?.let {
            if (!AppLifecycleObserver.isInBackground)
            UserHelper.instance.checkPhoneVerify(SpUserHelper.instance.phone, it)
        }
    }

    protected fun setupTransparentTitleBar(titleBar: GeneralTitleBar?) {
        if (titleBar == null)
            return
        // Fully transparent status bar (alpha 0); the title bar gets a top margin equal to the
        // status bar height so it is not drawn under it.
        BarUtils.setStatusBarColor(this, Color.argb(0, 0, 0, 0), true)
        BarUtils.addMarginTopEqualStatusBarHeight(titleBar)
        BarUtils.setStatusBarLightMode(this, false)
    }

    protected fun setViewStatusBarColor(view: View, darkColor: Int, lightColor: Int) {
        // darkColor and lightColor are color resource ids, resolved through setStatusBarColor
        // according to the current dark mode.
        setStatusBarColor(if (UiUtil.instance.isDarkMode(this)) darkColor else lightColor)
        BarUtils.addMarginTopEqualStatusBarHeight(view)
        BarUtils.setStatusBarLightMode(this, false)
    }

    fun showToastText(text: String, duration: Int = Toast.LENGTH_SHORT) {
        // Each toast helper does nothing once the activity is finishing.
        if (isFinishing)
            return
        UiUtil.showToastSafely(this, text, duration)
    }

    fun showToastTextIn(context: Context, text: String, duration: Int = Toast.LENGTH_SHORT) {
        if (isFinishing)
            return
        UiUtil.showToastSafely(this, text, duration)
    }

    fun showToastRes(@StringRes res: Int, duration: Int = Toast.LENGTH_SHORT) {
        if (isFinishing)
            return
        UiUtil.showToastResWithContext(this, res, duration)
    }

    fun showToastResIn(context: Context, res: Int, duration: Int = Toast.LENGTH_SHORT) {
        if (isFinishing)
            return
        UiUtil.showToastResWithContext(this, res, duration)
    }

    fun showFormattedToast(res: Int, vararg formatArgs: Any, duration: Int = Toast.LENGTH_SHORT) {
        if (isFinishing)
            return
        UiUtil.showFormattedToast(res, arrayOf(*formatArgs), duration)
    }

    fun showFormattedToastIn(context: Context, res: Int, vararg formatArgs: Any, duration: Int = Toast.LENGTH_SHORT) {
        if (isFinishing)
            return
        UiUtil.showFormattedToast(res, arrayOf(*formatArgs), duration)
    }

    /**
     * These UiFeatures overrides forward to the toast helpers above, so the same isFinishing check
     * applies.
     */
    override fun showToast(context: Context, res: Int, duration: Int) = showToastResIn(context, res, duration)

    override fun showToast(context: Context, text: String, duration: Int) = showToastTextIn(context, text, duration)

    override fun showToast(text: String, duration: Int) = showToastText(text, duration)

    override fun showToast(res: Int, duration: Int) = showToastRes(res, duration)

    override fun showToast(context: Context, res: Int, formatArgs: Array<out Any>, duration: Int) =
        showFormattedToastIn(context, res, *formatArgs, duration = duration)

    override fun showToast(res: Int, formatArgs: Array<out Any>, duration: Int) =
        showFormattedToast(res, *formatArgs, duration = duration)

    protected fun dpToPx(dp: Int): Int {
        return UiUtil.instance.dpToPxInt(dp)
    }

    protected fun dpToPixel(dp: Int): Int {
        return UiUtil.instance.dpToPxInt(dp)
    }

    fun toastError(error: ViewError?, duration: Int = Toast.LENGTH_SHORT) {
        if (isFinishing)
            return
        // A null error shows no toast; otherwise the message comes from SimpleUtils built from the
        // error's code and text.
        error ?: return
        UiUtil.showToastSafely(this,
            SimpleUtils.instance.getErrorMessage(error.code, error.error).toString(),
            duration)

    }

    /**
     * A null or empty errorStr falls back to the unknown-error string with the code inserted; for
     * example code 500 with null gives that string formatted with "500".
     */
    protected fun getErrorMessage(code: Int, errorStr: String?): String {
        return if (TextUtils.isEmpty(errorStr)) {
            getString(R.string.unknow_error_def, "$code")
        }else {
            "$errorStr"
        }
    }

    /**
     * The result may still be null, since only a weak reference holds the dialog between this call
     * and its use.
     */
    fun getLoadingDialog(): LoadingDialog? {
        if(loadingDialogRef?.get() == null) {
            loadingDialogRef?.clear()
            loadingDialogRef = WeakReference(LoadingDialog(this))
        }
        return loadingDialogRef?.get()
    }

    fun dismissLoadingDialog() {
        loadingDialogRef?.get()?.dismiss()
    }

     override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only the night bits of uiMode are compared; an undefined night value calls neither hook.
        when (newConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_YES -> onDarkMode()
            Configuration.UI_MODE_NIGHT_NO -> onLightMode()
        }
    }

    /**
     * The hint is applied only when the dialog is first created; later calls with a different hint
     * return the existing dialog unchanged, and an empty hint leaves the default description.
     */
    protected fun getProgressDialog(hint: String = ""): LoadingProgressDialog {
        if (progressDialog == null) {
            progressDialog =
                LoadingProgressDialog(this)
            if (!TextUtils.isEmpty(hint)) {
                checkNotNull(progressDialog).setDescription(hint)
            }
        }
        return checkNotNull(progressDialog)
    }
    /**
     * @param errorCode 错误码
     */
    protected fun
            /**
             * Every code other than 4001, including 0 and negative codes, shows the empty state.
             */
            showErrorState(stateView: MultiStateView, errorCode: Int) {

        // 4001 shows the network error state
        if (errorCode == 4001) {
            stateView.setViewState(MultiStateView.ViewState.NETERROR)
        } else
            stateView.setViewState(MultiStateView.ViewState.EMPTY)
    }

    fun
            getPauseFillLayout(): View? {
        // Returns null when the activity tracked by AppManager is missing or destroyed, even
        // though the lookup below searches this activity's own views.
        val activity =
            AppManager.instance.getCurrentActivity()
        if (activity == null || activity.isDestroyed)
            return null
        if(!shouldSetContentView())
            return null
        return try {
            val view = findViewById<ViewGroup>(android.R.id.content)
            // Only the last child of the content frame is checked; with no children getChildAt(-1)
            // gives null, so the result is null.
            val c = view?.getChildAt(view.childCount - 1)
            if ("pause_fill_layout" == c?.tag)
                c
            else
                null
        } catch (e: Exception) {
            null
        }
    }
}
