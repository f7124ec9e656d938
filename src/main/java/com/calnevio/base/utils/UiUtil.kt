/*
 * A singleton of UI helpers for themes and status bars, unit conversion, colours, text measuring
 * and spans, text bitmaps, toasts, popups and background or delayed tasks. Most members read the
 * Application stored by setAppContext, so that call has to come before them. Screen metrics are
 * cached in private fields on first demand by initDisplayMetrics, with 0 meaning not yet loaded.
 * Every toast path ends in showToastSafely, which drops empty text or a backgrounded app and shows
 * the toast on the UI thread. Theme choices all branch on SpHoldHelper.applyDarkMode.
 */
package com.calnevio.base.utils

import android.annotation.SuppressLint
import android.animation.Animator
import android.app.Activity
import android.app.Application
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.NinePatch
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.NinePatchDrawable
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.DisplayMetrics
import android.util.Log
import android.util.Size
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import androidx.annotation.ArrayRes
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.MainThread
import androidx.annotation.StringRes
import androidx.annotation.StyleableRes
import androidx.annotation.WorkerThread
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.exifinterface.media.ExifInterface

import com.airbnb.lottie.LottieAnimationView
import com.calnevio.base.R
import com.calnevio.base.bean.NameColorBean
import com.calnevio.base.database.entity.DraftTable
import com.calnevio.base.ext.enableLinkMovement
import com.calnevio.base.ext.isNullOrBlank
import com.calnevio.base.ext.tryLogged
import com.dorlarix.basic.utils.AbsUiUtil
import com.dorlarix.basic.view.pop.Popups
import com.calnevio.logger.LogUtil
import com.calnevio.socket.client.surface.AppLifecycleObserver
import com.calnevio.toast.Toasty
import com.calnevio.utils.common.SystemServiceUtil
import com.calnevio.utils.concurrent.AsyncTaskExecutors
import com.calnevio.utils.thread.ThreadUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils

import java.lang.ref.WeakReference
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.regex.Pattern

import kotlin.math.max
import kotlin.math.min

import qiu.niorgai.StatusBarCompat

/**
 * One shared object extending AbsUiUtil, so its inherited helpers such as getString, getColor,
 * dp2px and runOnUiThread are used directly here.
 */
object UiUtil : AbsUiUtil() {

    /** This object, for callers that write `UiUtil.instance` or `UiUtil.getInstance()`. */
    @JvmField
    val instance: UiUtil = this

    /**
     * Same object as instance, for Java-style callers.
     */
    @JvmStatic
    fun getInstance(): UiUtil = this

    /**
     * Set only through setAppContext; as a lateinit property, reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var appContext: Application
    /**
     * Screen and density values filled together by initDisplayMetrics; 0 means not loaded yet.
     */
    private var screenWidth: Int = 0
    private var screenHeight: Int = 0
    private var screenShortSide: Int = 0
    private var screenLongSide: Int = 0
    private var density: Float = 0f
    private var scaledDensity: Float = 0f
    private var xdpi: Float = 0f
    private var ydpi: Float = 0f
    private var densityDpi: Int = 0
    private var statusBarHeight: Int = 0
    private var navigationBarHeight: Int = 0
    /**
     * Created on first use of runOnCachedThread; a cached pool makes new threads as needed and
     * reuses idle ones.
     */
    private val cachedExecutor: ExecutorService by lazy { Executors.newCachedThreadPool() }

    fun getAppPackageName(): String {
        return appContext.packageName
    }

    val context: Context get() = appContext
    val resource: Resources get() = appContext.resources
    /**
     * initDisplayMetrics returns nothing, so run reads the field it has just filled; the refill
     * happens each time the stored value is still 0.
     */
    val cachedScreenWidth: Int get() = screenWidth.takeIf { it != 0 } ?: initDisplayMetrics(appContext).run { screenWidth }
    val cachedScreenHeight: Int get() = screenHeight.takeIf { it != 0 } ?: initDisplayMetrics(appContext).run { screenHeight }
    val screenSize: Size @JvmName("screenSizeValue") get() = Size(getScreenWidth(appContext), getScreenHeight(appContext))
    /**
     * Pairs a localised label with a 24-bit RRGGBB value with no alpha byte; the default entry
     * uses 0x0.
     */
    @get:JvmName("nameColorBeansValue")
    val nameColorBeans: List<NameColorBean> = listOf(
            NameColorBean(getString(R.string.red_zeal), 0xFF0000),
            NameColorBean(getString(R.string.yellow_exalted), 0xFFA900),
            NameColorBean(getString(R.string.purple_mystical), 0xC239B3),
            NameColorBean(getString(R.string.orange_sunshine), 0xFF751D),
            NameColorBean(getString(R.string.green_youth), 0x6BB071),
            NameColorBean(getString(R.string.preferences__default), 0x0)
    )
    /**
     * Runtime.freeMemory is the free part of the heap the JVM has already allocated, not free
     * device memory.
     */
    val freeMemory: Long get() = Runtime.getRuntime().freeMemory()

    /**
     * Picks the translucent or normal pair of theme styles, then the mode chooses within the pair:
     * mode 0 follows the system via isDarkMode, 1 is dark, and any other value, including 2, is
     * light.
     */
    fun getThemeRes(context: Context, isTranslucent: Boolean = false): Int {

        val darkTheme: Int
        val lightTheme: Int

        if (isTranslucent) {

            darkTheme = R.style.TranslateDarkTheme
            lightTheme = R.style.TranslateLightTheme

        } else {

            darkTheme = R.style.AppDarkTheme
            lightTheme = R.style.AppLightTheme

        }

        // 0 跟随系统，1 深色，其余为浅色
        return when (SpHoldHelper.applyDarkMode) {

            0 -> if (isDarkMode(context)) darkTheme else lightTheme
            1 -> darkTheme
            else -> lightTheme

        }

    }

    /**
     * A supplied paint has its textSize overwritten, so the caller's paint keeps the new size
     * afterwards.
     */
    fun measureText(content: String, textSize: Float, paint: Paint? = null): Float {
        val textPaint = paint ?: Paint()
        textPaint.textSize = textSize
        return textPaint.measureText(content)
    }

    /* *
    * 应用状态栏和导航栏被覆盖的方法
    * */
    fun applyStatusBarTheme(activity: Activity, translateStatusBar: Boolean) {

        // 0 跟随系统，1 深色，2 浅色
        when (SpHoldHelper.applyDarkMode) {

            0 -> if (isDarkMode(activity)) applyDarkTheme(activity, translateStatusBar) else applyLightTheme(activity, translateStatusBar)
            1 -> applyDarkTheme(activity, translateStatusBar)
            2 -> applyLightTheme(activity, translateStatusBar)

        }

    }
    fun applyThemeByMode(activity: Activity) {

        // Always uses the translucent theme pair, chosen by the same mode rule as getThemeRes.
        activity.setTheme(getThemeRes(activity, true))

    }
    /**
     * Either makes the status bar translucent or paints it opaque black, then turns off dark
     * (light-bar) icons so they show on the dark bar, then sets the dark app theme.
     */
    fun applyDarkTheme(activity: Activity, translateStatusBar: Boolean) {

        if (translateStatusBar) {

            StatusBarCompat.translucentStatusBar(activity, true)

        } else {

            StatusBarCompat.setStatusBarColor(activity, getColorValue(R.color.color_000000))

        }

        StatusBarCompat.cancelLightStatusBar(activity)

        activity.setTheme(R.style.AppDarkTheme)

    }
    /**
     * Mirror of applyDarkTheme: a white or translucent bar with dark icons via
     * changeToLightStatusBar, then the light app theme.
     */
    fun applyLightTheme(activity: Activity, translateStatusBar: Boolean) {

        if (translateStatusBar) {

            StatusBarCompat.translucentStatusBar(activity, true)

        } else {

            StatusBarCompat.setStatusBarColor(activity, getColorValue(R.color.color_FFFFFF))

        }

        StatusBarCompat.changeToLightStatusBar(activity)

        activity.setTheme(R.style.AppLightTheme)

    }

    /**
     * Known client codes map to localised text and any other code keeps the server message; the
     * code is always prefixed with a full-width colon, e.g. 4004 gives "4004：" plus the timeout
     * text.
     */
    fun buildErrorMessage(code: Long, errorMsg: String): String {

        val localMsg = when (code) {

            4004L -> getString(R.string.request_error_timeout)
            4001L -> getString(R.string.request_error_unconnected)
            4002L -> getString(R.string.request_error_no_data)
            4999L -> getString(R.string.request_error_unknown)
            4003L -> getString(R.string.request_error_parse)
            4005L -> getString(R.string.request_error_not_login)
            else -> errorMsg

        }

        return "$code：$localMsg"

    }

    /**
     * Below 10000 a fixed label is used; otherwise the cap is shown in whole ten-thousands by
     * integer division, e.g. 25000 gives 2.
     */
    fun formatGroupCap(cap: Int): String {

        return if (cap < 10000) getString(R.string.pretty_group) else getFormattedString(R.string.group_cap_count_format, cap / 10000)

    }

    /**
     * Blank input gives an empty string instead of a lone separator; otherwise the prefix and the
     * cap text are joined with a middle dot.
     */
    fun appendGroupCap(startStr: String, cap: Int): String {

        return if (startStr.isNullOrBlank()) {

            ""

        } else {

            "$startStr·${formatGroupCap(cap)}"

        }
    }

    /**
     * Returns false when the activity service can't be cast. A device also counts as low-RAM when
     * its large-heap class is 64 MB or less.
     */
    fun isLowRamDevice(context: Context): Boolean {

        val systemService = context.getSystemService(Context.ACTIVITY_SERVICE) as? android.app.ActivityManager ?: return false

        return systemService.isLowRamDevice || systemService.largeMemoryClass <= 64

    }

    /**
     * Runs the task on the shared cached pool, off the calling thread.
     */
    fun runOnCachedThread(task: Runnable) {

        cachedExecutor.execute(task)

    }

    /**
     * Posts the task to the UI thread through ThreadUtils rather than to a thread of its own.
     */
    fun runOnSingleThread(task: Runnable) {

        ThreadUtils.postToUiThread(task)

    }

    /**
     * Must run before any member that reads appContext, including the toast, resource and
     * screen-size helpers.
     */
    @MainThread
    fun setAppContext(appContext: Application) {

        this.appContext = appContext

    }

    /**
     * Reads the application context's metrics, so an activity-level override of configuration does
     * not affect the cached values. The also block stores height while width is assigned, then
     * short and long sides come from min and max.
     */
    private fun initDisplayMetrics(context: Context) {

        context.applicationContext.resources.displayMetrics.let { metrics ->

            screenWidth = metrics.widthPixels.also { screenHeight = metrics.heightPixels }

            screenShortSide = min(screenWidth, screenHeight)
            screenLongSide = max(screenWidth, screenHeight)

            density = metrics.density
            scaledDensity = metrics.scaledDensity
            xdpi = metrics.xdpi
            ydpi = metrics.ydpi
            densityDpi = metrics.densityDpi

            statusBarHeight = getStatusBarHeight(context)
            navigationBarHeight = getNavigationBarHeight(context)

        }

    }

    /**
     * ORing the flag keeps any flags already on the paint, such as underline.
     */
    fun setStrikeThrough(tv: TextView) {

        tv.paintFlags = tv.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

    }

    /**
     * Adds 0.5 before truncating, which rounds to nearest: 100 px at density 3.0 gives 33.33 +
     * 0.5, so 33.
     */
    fun pxToDp(px: Int): Int {

        return (px / resource.displayMetrics.density + 0.5f).toInt()

    }

    /**
     * Same rounding: 10 dp at density 2.75 gives 27.5 + 0.5, so 28 px.
     */
    fun dpToPxInt(dip: Int): Int {

        return (dip * resource.displayMetrics.density + 0.5f).toInt()

    }

    /**
     * Resolves the transition name from a string resource and hands off to
     * makeSceneTransitionOptions.
     */
    fun makeTransitionOptionsByRes(activity: Activity, view: View, @StringRes transitionNameRes: Int): ActivityOptionsCompat {

        return makeSceneTransitionOptions(activity, view, getString(transitionNameRes))

    }

    /** A bubble colour stored as an Int whose hex digits are RRGGBB, as UserHelper.parseColor. */
    @ColorInt
    fun parseColorInt(color: Int): Int = UserHelper.parseColor(color)

    /** Starts a new outgoing call to uid (the call manager opens its screen); callType 1 is video, 2 voice. */
    fun startP2pCall(uid: Long, callType: Int) {
        CallInitAction(uid, callType)()
    }

    fun makeSceneTransitionOptions(activity: Activity, view: View, transitionName: String): ActivityOptionsCompat {

        return ActivityOptionsCompat.makeSceneTransitionAnimation(activity, view, transitionName)

    }

    /**
     * Alpha is scaled to 0..255 and clamped, e.g. 1.5 gives 382, clamped to 255. It is then
     * shifted into the top byte; the sign of the shifted Int does not matter because adding it to
     * the masked RGB bits gives the same bits as OR.
     */
    fun withAlpha(alpha: Float, baseColor: Int): Int {

        val alphaBits = 255.coerceAtMost(0.coerceAtLeast((alpha * 255).toInt())) shl 24

        return alphaBits + (baseColor and 0xffffff)

    }

    /**
     * Builds a white-on-blue text view with 12 dp side and 10 dp vertical padding and shows it in
     * a bubble anchored to showByView. Bubble and border use the same blue, so the 0.5 dp border
     * blends in.
     */
    fun showPopupTip(activity: Activity, content: String, showByView: View) {

        AppCompatTextView(activity).apply {

            setText(content)
            setTextColor(Color.WHITE)
            setBackgroundColor(getColor(R.color.color_007EFA))
            setPadding(dp2px(12f), dp2px(10f), dp2px(12f), dp2px(10f))

            Popups.createPopup(activity, ViewGroup.LayoutParams.WRAP_CONTENT).setContentView(this).setBubbleColor(getColor(R.color.color_007EFA)).setBorderWidth(dp2px(0.5f)).setBorderColor(getColor(R.color.color_007EFA)).setArrowDirection(1).setCornerRadius(dp2px(5f)).show(showByView)

        }

    }

    /**
     * A bitmap carrying a valid nine-patch chunk becomes a NinePatchDrawable whose padding comes
     * from NinePatchChunk.parse, or an empty Rect if parsing yields null or no padding. Any other
     * bitmap is wrapped as a plain BitmapDrawable.
     */
    fun decodeDrawable(resources: Resources, path: String): Drawable {

        val decodeFile: Bitmap = BitmapFactory.decodeFile(path)

        if (NinePatch.isNinePatchChunk(decodeFile.ninePatchChunk)) {

            val chunk = decodeFile.ninePatchChunk
            val instance = NinePatchChunk.parse(decodeFile.ninePatchChunk) ?: return NinePatchDrawable(resources, decodeFile, chunk, Rect(), "")

            return NinePatchDrawable(resources, decodeFile, chunk, instance.padding ?: Rect(), "")

        }

        return BitmapDrawable(decodeFile)

    }

    fun getStringArray(@ArrayRes resId: Int): Array<String> {

        return resource.getStringArray(resId)

    }

    /**
     * Returns the default when the attribute is absent or is not a resource reference: a literal
     * string in XML gives resource ID 0 and so the default.
     */
    fun getTypedString(typedArray: TypedArray, @StyleableRes id: Int, default: String = ""): String {

        if (!typedArray.hasValue(id)) {

            return default

        }

        val resourceId = typedArray.getResourceId(id, 0)

        if (resourceId == 0) {

            return default

        }

        return getString(resourceId)

    }

    /**
     * Only the first case-insensitive match is coloured; a missing keyword gives index -1, fails
     * the check and leaves the text plain. For example, "ab" in "xAbc" spans 1 to 3.
     */
    fun highlightKeyword(keywords: String, content: String, @ColorInt color: Int): SpannableString {

        return SpannableString(content).also { span ->

            content.indexOf(keywords, 0, true).run {

                (this + keywords.length).takeIf {
                    this >= 0 && it <= content.length
                }?.let {

                    span.setSpan(ForegroundColorSpan(color), this, it, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                }

            }

            return span

        }

    }

    @SuppressLint("ClickableViewAccessibility")
    fun disableParentInterceptOnTouch(result: TextView) {

        result.setOnTouchListener { view, event ->

            view.parent.requestDisallowInterceptTouchEvent(true)

            if (event.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_UP) {

                view.parent.requestDisallowInterceptTouchEvent(false)

            }

            return@setOnTouchListener false

        }

    }

    /**
     * Looks the layout up by name in the context's own package and throws instead of returning 0,
     * so a bad name fails at the call site.
     */
    fun getLayoutResId(context: Context, resName: String): Int {
        val resId = context.resources.getIdentifier(resName, "layout", context.packageName)

        if (resId == 0) {
            throw IllegalArgumentException("$resName be not a valid resource ID.")
        }

        return resId
    }

    fun showFormattedToast(@StringRes res: Int, formatArgs: Array<Any>, duration: Int) {
        showToastText(getFormattedString(res, *formatArgs), duration)
    }

    fun showToastResWithContext(context: Context, @StringRes res: Int, duration: Int) {
        showToastSafely(context, getString(res), duration)
    }

    fun showFormattedToastWithContext(context: Context, res: Int, formatArgs: Array<Any>, duration: Int) {
        showToastSafely(context, getFormattedString(res, *formatArgs), duration)
    }

    /**
     * Skips empty text and any toast while the app is in the background, then shows it on the UI
     * thread from the application context.
     */
    fun showToastSafely(context: Context, text: String, duration: Int) {
        if (TextUtils.isEmpty(text) || AppLifecycleObserver.isInBackground) {
            return
        }

        runOnUiThread(Runnable { showToast(appContext, text, duration) })
    }

    fun showToastText(text: String, duration: Int = android.widget.Toast.LENGTH_SHORT) {
        showToastSafely(context, text, duration)
    }

    fun getColorValue(@ColorRes resId: Int): Int {
        return ContextCompat.getColor(context, resId)
    }

    /**
     * The resulting list holds the one colour for every state.
     */
    fun toColorStateList(@ColorInt color: Int): ColorStateList {
        return ColorStateList.valueOf(color)
    }

    /**
     * Delays under 30 seconds show the at-once text; longer ones show whole minutes by integer
     * division, e.g. 150000 ms gives 2.
     */
    fun formatDelayText(delay: Long): String {
        return if (delay < 30 * 1000) getString(R.string.at_once_str) else getFormattedString(R.string.minute_def, (delay / 60000).toInt())
    }

    fun showErrorToast(code: Long, errorMsg: String) {
        showToastText(buildErrorMessage(code, errorMsg))
    }

    private fun showToast(context: Context, text: String, duration: Int) {

        // Always built from the application context and centred on screen.
        Toasty.makeText(appContext, text, duration).apply {

            setGravity(Gravity.CENTER, 0, 0)

            show()

        }
    }

    /**
     * Oval mode adds 5 dp of padding on each side and 3 dp of height, then draws a pill of radius
     * height/2 in the given colour behind white text. Plain mode draws coloured text with no
     * background, and its width is kept at least 1 because an empty string measures 0 and
     * createBitmap rejects a zero width.
     */
    fun createTextBitmap(text: String, textSize: Float, @ColorInt color: Int, oval: Boolean = false): Bitmap {

        val paint = Paint()
        paint.isAntiAlias = true
        paint.textSize = textSize
        paint.textAlign = Paint.Align.LEFT

        // Height is descent minus ascent, and ascent is negative: ascent -30 with descent 8 gives
        // 38 px. The baseline is drawn at leading - ascent.
        val fontMetrics = paint.fontMetricsInt
        val width = paint.measureText(text).toInt()
        var height = fontMetrics.descent - fontMetrics.ascent
        val padding = dp2px(5f)

        val bitmap = if (oval) {

            // 椭圆背景需要额外的高度
            height += dp2px(3f)
            Bitmap.createBitmap(width + padding * 2, height, Bitmap.Config.ARGB_8888)

        } else {

            Bitmap.createBitmap(width.coerceAtLeast(1), height, Bitmap.Config.ARGB_8888)

        }

        val canvas = Canvas(bitmap)

        if (oval) {

            paint.style = Paint.Style.FILL
            paint.color = color

            val rectF = RectF(0f, 0f, width.toFloat() + padding * 2, height.toFloat())
            canvas.drawRoundRect(rectF, height / 2f, height / 2f, paint)

            paint.color = Color.WHITE
            canvas.drawText(text, padding.toFloat(), (fontMetrics.leading - fontMetrics.ascent).toFloat(), paint)

        } else {

            paint.color = color
            canvas.drawText(text, 0f, (fontMetrics.leading - fontMetrics.ascent).toFloat(), paint)

        }

        canvas.save()

        return bitmap

    }

    /**
     * Renders the name as a plain text bitmap and spans the whole name with an AppointSpan holding
     * that bitmap, so the text shows as the image.
     */
    fun createAtSpannable(atName: String, textSize: Float, @ColorInt atTextColor: Int = getColor(R.color.color_007EFA)): Spannable {

        val createTextBitmap = createTextBitmap(atName, textSize, atTextColor, false)

        return Spannable.Factory.getInstance().newSpannable(atName).also {

            (atName.length).let { len -> it.setSpan(DraftTable.Regex.AppointSpan(createTextBitmap), 0, len, Spannable.SPAN_INCLUSIVE_EXCLUSIVE) }

        }

    }

    /**
     * Posts to the UI thread after the delay through ThreadUtils.
     */
    fun runDelayed(delayMillis: Long, task: Runnable) {

        ThreadUtils.postToUiThreadDelayed(delayMillis, task)

    }

    /**
     * The result always starts with the anonymous user label, and isSelf appends the localised
     * "me" marker in brackets.
     */
    fun buildUserNameSpan(text: String, view: View? = null, isSelf: Boolean = false, radius: Float = 15F): CharSequence {

        val builder = SpannableStringBuilder(getString(R.string.anonymous_user))

        if (isSelf) {

            builder.append("(" + getString(R.string.is_me) + ")")

        }

        return builder

    }

}
