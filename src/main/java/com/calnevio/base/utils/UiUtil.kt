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
import com.calnevio.base.ifeatures.UiFeatures
import com.calnevio.base.view.pop.Popups
import com.calnevio.logger.LogUtil
import com.calnevio.socket.client.surface.AppLifecycleObserver
import com.calnevio.toast.Toasty
import com.calnevio.utils.common.SystemServiceUtil
import com.calnevio.utils.concurrent.AsyncTaskExecutors
import com.calnevio.utils.thread.ThreadUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils

import java.lang.ref.WeakReference
import java.util.regex.Pattern

import kotlin.math.max
import kotlin.math.min

import qiu.niorgai.StatusBarCompat

object UiUtil : UiFeatures {
    private lateinit var appContext: Application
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

    fun getAppPackageName(): String {
        return appContext.packageName
    }

    val context: Context get() = appContext
    val resource: Resources get() = appContext.resources
    /**
     * Zero means "not measured yet". The first read fills every cached display field at once.
     * Requires setAppContext first, or the lateinit read throws
     * UninitializedPropertyAccessException.
     */
    val cachedScreenWidth: Int get() = screenWidth.takeIf { it != 0 } ?: initDisplayMetrics(appContext).run { screenWidth }
    val cachedScreenHeight: Int get() = screenHeight.takeIf { it != 0 } ?: initDisplayMetrics(appContext).run { screenHeight }
    val screenSize: Size get() = Size(getScreenWidth(appContext), getScreenHeight(appContext))
    /**
     * Built once, when UiUtil is first touched, so the names keep the locale of that moment.
     * Colors are 24-bit RGB with no alpha byte. getColorName matches them exactly, so 0xFFFF0000
     * does not find the 0xFF0000 entry. The last entry, 0x0, is the "default" choice.
     */
    val nameColorBeans: List<NameColorBean> = listOf(
            NameColorBean(getString(R.string.red_zeal), 0xFF0000),
            NameColorBean(getString(R.string.yellow_exalted), 0xFFA900),
            NameColorBean(getString(R.string.purple_mystical), 0xC239B3),
            NameColorBean(getString(R.string.orange_sunshine), 0xFF751D),
            NameColorBean(getString(R.string.green_youth), 0x6BB071),
            NameColorBean(getString(R.string.preferences__default), 0x0)
    )
    val freeMemory: Long get() = Runtime.getRuntime().freeMemory()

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
        return when (SpHoldHelper.getApplyDarkMode()) {

            0 -> if (isDarkMode(context)) darkTheme else lightTheme
            1 -> darkTheme
            else -> lightTheme

        }

    }

    fun removePunctuation(content: String): String {
        // Strips Unicode punctuation, symbols and separators, so "Hi, there!" gives "Hithere".
        // Tabs and line breaks are control characters, not separators, so they remain.
        return content.replace(Regex("[\\p{P}\\p{S}\\p{Z}]"), "")
    }

    fun setMaxLength(et: EditText, length: Int) {
        // Replaces every existing filter on the field, not only a previous length limit.
        et.filters = arrayOf(InputFilter.LengthFilter(length))
    }

    fun measureText(content: String, textSize: Float, paint: Paint? = null): Float {
        val textPaint = paint ?: Paint()
        // A caller-supplied paint has its textSize overwritten.
        textPaint.textSize = textSize
        return textPaint.measureText(content)
    }

    /* *
    * 应用状态栏和导航栏被覆盖的方法
    * */
    fun applyStatusBarTheme(activity: Activity, translateStatusBar: Boolean) {

        // 0 跟随系统，1 深色，2 浅色
        when (SpHoldHelper.getApplyDarkMode()) {

            0 -> if (isDarkMode(activity)) applyDarkTheme(activity, translateStatusBar) else applyLightTheme(activity, translateStatusBar)
            1 -> applyDarkTheme(activity, translateStatusBar)
            2 -> applyLightTheme(activity, translateStatusBar)

        }

    }
    fun applyThemeByMode(activity: Activity) {

        activity.setTheme(getThemeRes(activity, true))

    }
    fun applyDarkTheme(activity: Activity, translateStatusBar: Boolean) {

        if (translateStatusBar) {

            StatusBarCompat.h(activity, true)

        } else {

            StatusBarCompat.d(activity, getColorValue(R.color.color_000000))

        }

        StatusBarCompat.b(activity)

        // setTheme affects only views inflated afterwards, so this must run before setContentView.
        activity.setTheme(R.style.AppDarkTheme)

    }
    fun applyLightTheme(activity: Activity, translateStatusBar: Boolean) {

        if (translateStatusBar) {

            StatusBarCompat.h(activity, true)

        } else {

            StatusBarCompat.d(activity, getColorValue(R.color.color_FFFFFF))

        }

        StatusBarCompat.c(activity)

        activity.setTheme(R.style.AppLightTheme)

    }

    fun cancelAllTasks() {

        ThreadUtils.assertMainThread()

    }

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

        // Uses a full-width colon. For example, 4004 becomes "4004：" followed by the timeout text;
        // unknown codes keep the server's errorMsg.
        return "$code：$localMsg"

    }

    fun formatGroupCap(cap: Int): String {

        // Below 10000 the generic label is shown; otherwise whole ten-thousands are used,
        // truncated. For example, 25000 formats with 2, and 9999 gives the label.
        return if (cap < 10000) getString(R.string.pretty_group) else getFormattedString(R.string.group_cap_count_format, cap / 10000)

    }

    fun appendGroupCap(startStr: String, cap: Int): String {

        return if (startStr.isNullOrBlank()) {

            ""

        } else {

            "$startStr·${formatGroupCap(cap)}"

        }
    }

    fun getColorName(colorInt: Int): String {

        return nameColorBeans.firstOrNull { it.colorInt == colorInt }?.colorName ?: getString(R.string.not_set)

    }

    fun isLowRamDevice(context: Context): Boolean {

        val systemService = SystemServiceUtil.getActivityManager(context) ?: return false

        // Counts as low RAM when the system flag is set or the large heap class is 64 MB or less.
        // With no ActivityManager available it reports false.
        return systemService.isLowRamDevice || systemService.largeMemoryClass <= 64

    }

    fun isDarkMode(context: Context): Boolean {

        return Configuration.UI_MODE_NIGHT_YES == context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK

    }

    fun isMainThread(): Boolean {

        return ThreadUtils.isMainThread()

    }

    fun runOnCachedThread(task: Runnable) {

        ThreadUtils.runOnUiTaskSync(task)

    }

    fun runOnNewThread(task: Runnable) {

        ThreadUtils.removeFromUi(task)

    }

    fun runOnSingleThread(task: Runnable) {

        ThreadUtils.postOnUi(task)

    }

    fun runOnIoExecutor(task: Runnable) {

        AsyncTaskExecutors.getUnboundedExecutor().execute(task)

    }

    @MainThread
    fun setAppContext(appContext: Application) {

        this.appContext = appContext

    }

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

    fun getScreenHeight(context: Context): Int {

        val systemService = SystemServiceUtil.getWindowManager(context) ?: return 0

        DisplayMetrics().also {

            systemService.defaultDisplay.getMetrics(it)

            return it.heightPixels

        }

    }

    fun getScreenWidth(context: Context): Int {

        val systemService = SystemServiceUtil.getWindowManager(context) ?: return 0

        DisplayMetrics().also {

            systemService.defaultDisplay.getMetrics(it)

            return it.widthPixels

        }

    }

    fun getStatusBarHeight(context: Context): Int {

        return try {

            val resources = context.resources
            // Reads the framework dimension; yields 0 when it is absent or the lookup throws.
            val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")

            if (resourceId != 0) {

                resources.getDimensionPixelSize(resourceId)

            } else {

                0

            }

        } catch (e: Resources.NotFoundException) {

            LogUtil.logWarning(Log.getStackTraceString(e))

            0
        }

    }

    fun getNavigationBarHeight(context: Context): Int {

        val resources = context.resources
        val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")

        return if (resourceId != 0) resources.getDimensionPixelSize(resourceId) else 0

    }

    fun setStrikeThrough(tv: TextView) {

        tv.paintFlags = tv.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

    }

    fun dp2px(dip: Float): Int {

        // Adding 0.5 before truncation rounds positive values half up: 10 dp at density 2.75 is
        // 27.5, giving 28.
        return (dip * resource.displayMetrics.density + 0.5f).toInt()

    }

    fun pxToDp(px: Int): Int {

        // Same rounding the other way: 100 px at density 3 is 33.3, giving 33.
        return (px / resource.displayMetrics.density + 0.5f).toInt()

    }

    fun dpToPxInt(dip: Int): Int {

        return (dip * resource.displayMetrics.density + 0.5f).toInt()

    }

    fun spToPx(sp: Int): Int {

        // Scales by the user's font-size setting as well as density, unlike dpToPxInt.
        return (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), resource.displayMetrics) + 0.5f).toInt()

    }

    fun normalizeColor(color: Int): Int {

        return Color.parseColor(ColorUtils.e(color))

    }

    fun copyToClipboard(context: Context, text: CharSequence): Boolean {

        val clipboardManager = SystemServiceUtil.getClipboardManager(context) ?: return false

        return clipboardManager.let {

            it.setPrimaryClip(ClipData.newPlainText("Safety", text))

            true

        }

    }

    /**
     * Returns "" when there is no clipboard service, no clip, or the first item has no text. Only
     * item 0 is read.
     */
    fun getClipboardText(context: Context): CharSequence {

        val clipboardManager = SystemServiceUtil.getClipboardManager(context) ?: return ""

        return clipboardManager.let {

            if (it.primaryClip?.itemCount ?: 0 <= 0) {

                ""

            } else {

                val itemAt = it.primaryClip?.getItemAt(0)

                if (itemAt != null) {

                    itemAt.text ?: ""

                } else {

                    ""

                }

            }

        }

    }

    @DrawableRes
    fun getAttrDrawableRes(context: Context, @AttrRes resId: Int): Int {

        val typedValue = TypedValue()
        // With resolveRefs false, data holds the resource id the attribute points to, which is
        // what ContextCompat.getDrawable needs. The attribute must therefore reference a resource.
        // check throws IllegalStateException when the theme lacks the attribute.
        val resolved = context.theme.resolveAttribute(resId, typedValue, false)

        check(resolved) { "The attribute was not found or invalid" }

        return typedValue.data

    }

    fun getAttrDrawable(context: Context, @AttrRes resId: Int): Drawable? {

        val typedValue = TypedValue()
        val resolved = context.theme.resolveAttribute(resId, typedValue, false)

        check(resolved) { "The attribute was not found or invalid" }

        return ContextCompat.getDrawable(context, typedValue.data)

    }

    fun makeTransitionOptionsByRes(activity: Activity, view: View, @StringRes transitionNameRes: Int): ActivityOptionsCompat {

        return makeSceneTransitionOptions(activity, view, getString(transitionNameRes))

    }

    fun makeSceneTransitionOptions(activity: Activity, view: View, transitionName: String): ActivityOptionsCompat {

        return ActivityOptionsCompat.makeSceneTransitionAnimation(activity, view, transitionName)

    }

    fun startSimpleAnimator(lotteryView: LottieAnimationView) {

        // The listener reaches the view only through the weak reference, so the listener itself
        // holds no strong reference to it. The view is shown here and set to GONE when the
        // animation ends or is canceled.
        val viewRef = WeakReference(lotteryView)

        viewRef.get()?.visibility = View.VISIBLE

        viewRef.get()?.K(
                object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator?) {

                    }

                    override fun onAnimationEnd(animation: Animator?) {

                        viewRef.get()?.visibility = View.GONE
                        viewRef.get()?.r0()

                    }

                    override fun onAnimationCancel(animation: Animator?) {

                        viewRef.get()?.visibility = View.GONE
                        viewRef.get()?.r0()

                    }

                    override fun onAnimationRepeat(animation: Animator?) {

                    }

                }
        )

        viewRef.get()?.q0()

    }

    @WorkerThread
    @Throws(Exception::class)
    fun getImageSize(width: Int, height: Int, path: String): Pair<Int, Int> {

        if (path.isNullOrBlank()) {

            return Pair(0, 0)

        }

        // A blank path returns (0, 0) without touching the file. The caller's width and height are
        // used only when EXIF lacks either dimension. For 90 or 270 degree rotation the pair is
        // swapped, so 4000x3000 tagged ROTATE_90 gives (3000, 4000); the fallback pair is swapped
        // too.
        ExifInterface(path).apply {

            val orientation = getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
            val rawWidth = getAttributeInt(ExifInterface.TAG_IMAGE_WIDTH, 0)
            val rawHeight = getAttributeInt(ExifInterface.TAG_IMAGE_LENGTH, 0)

            return (if (rawWidth == 0 || rawHeight == 0) {

                Pair(width, height)

            } else {

                Pair(rawWidth, rawHeight)

            }).let {

                when (orientation) {

                    ExifInterface.ORIENTATION_ROTATE_90, ExifInterface.ORIENTATION_ROTATE_270 -> {

                        Pair(it.second, it.first)

                    }
                    else -> {

                        it

                    }

                }

            }

        }

    }

    fun captureView(view: View, width: Int = 0, height: Int = 0): Bitmap? {

        // The view's drawing-cache flags are saved here and restored after the bitmap is produced,
        // so the caller's cache settings are unchanged. An existing live cache is used directly;
        // otherwise the view is measured and laid out at the origin first.
        view.apply {

            val saveEnabled = isDrawingCacheEnabled
            val willNotCacheDrawing = willNotCacheDrawing()

            isDrawingCacheEnabled = true
            setWillNotCacheDrawing(false)

            val cached = drawingCache

            return (if (cached != null && !cached.isRecycled) {

                Bitmap.createBitmap(cached)

            } else {

                when {
                    // Exact measuring happens only when both sizes are nonzero. If either is 0,
                    // the view picks its own size with UNSPECIFIED specs.
                    width != 0 && height != 0 -> {

                        measure(
                                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
                        )

                    }

                    else -> {

                        measure(
                                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                        )

                    }

                }

                layout(0, 0, measuredWidth, measuredHeight)
                buildDrawingCache()

                drawingCache.let {

                    if (it == null || it.isRecycled) {

                        // RGB_565 has no alpha channel, so transparent parts of the view come out
                        // opaque. A view that measures to 0 in either dimension makes createBitmap
                        // throw IllegalArgumentException.
                        Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.RGB_565).also {

                            draw(Canvas(it))

                        }

                    } else {

                        Bitmap.createBitmap(it)

                    }

                }

            }).also {

                setWillNotCacheDrawing(willNotCacheDrawing)
                isDrawingCacheEnabled = saveEnabled

            }

        }

    }

    fun withAlpha(alpha: Float, baseColor: Int): Int {

        // Alpha is clamped to 0..1 and scaled to 0..255 in the top byte; baseColor's own alpha is
        // dropped. For example, 0.5 with 0xFF00FF00 gives 127 shl 24, that is 0x7F00FF00. The low
        // 24 bits never overlap the alpha byte, so the addition acts as a bitwise or.
        val alphaBits = 255.coerceAtMost(0.coerceAtLeast((alpha * 255).toInt())) shl 24

        return alphaBits + (baseColor and 0xffffff)

    }

    fun showPopupTip(activity: Activity, content: String, showByView: View) {

        AppCompatTextView(activity).apply {

            setText(content)
            setTextColor(Color.WHITE)
            setBackgroundColor(getColor(R.color.color_007EFA))
            setPadding(dp2px(12f), dp2px(10f), dp2px(12f), dp2px(10f))

            // The fill and stroke use the same color as the text background, so the bubble edge
            // blends with the content.
            Popups.createPopup(activity, ViewGroup.LayoutParams.WRAP_CONTENT).setContentView(this).setFillColor(getColor(R.color.color_007EFA)).setStrokeWidth(dp2px(0.5f)).setStrokeColor(getColor(R.color.color_007EFA)).setAnchorMode(1).setCornerRadius(dp2px(5f)).showAt(showByView)

        }

    }

    fun hideSystemUi(window: Window) {

        // Sticky immersive mode lets a swipe reveal the bars briefly, then hides them again on
        // their own.
        window.apply { decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY }

    }

    @ColorInt
    fun getAttrColor(context: Context, @AttrRes resId: Int): Int {

        val typedValue = TypedValue()
        // Same rule as getAttrDrawable: data is a resource id only when the attribute references a
        // color resource. An inline color literal would be passed to getColor as if it were an id.
        val resolved = context.theme.resolveAttribute(resId, typedValue, false)

        check(resolved) { "The attribute was not found or invalid" }

        val finalColor = ContextCompat.getColor(context, typedValue.data)

        return finalColor

    }

    fun decodeDrawable(resources: Resources, path: String): Drawable {

        // decodeFile returns null for a missing or undecodable file. Assigning that to the
        // non-null Bitmap type throws NullPointerException right here.
        val decodeFile: Bitmap = BitmapFactory.decodeFile(path)

        if (NinePatch.isNinePatchChunk(decodeFile.ninePatchChunk)) {

            val chunk = decodeFile.ninePatchChunk
            // When the chunk cannot be parsed, or carries no padding, an empty Rect is used so the
            // drawable still has zero padding.
            val instance = NinePatchChunk.parse(decodeFile.ninePatchChunk) ?: return NinePatchDrawable(resources, decodeFile, chunk, Rect(), "")

            return NinePatchDrawable(resources, decodeFile, chunk, instance.padding ?: Rect(), "")

        }

        return BitmapDrawable(decodeFile)

    }

    /**
     * 将连续的空白行合并为一个空行
     */
    fun collapseBlankLines(content: String): String {

        // Collapses a line break followed by one or more lines of only whitespace or U+3164 filler
        // into exactly one blank line. For example, "a\n\n\n\nb" becomes "a\n\nb", and "a\r\n
        // \r\nb" becomes "a\n\nb". A single break ("a\nb") never matches.
        val regex = Regex("(\u3164*\r?\n(\\s*\u3164*\r?\n)+\u3164*)")

        return content.replace(regex, "\n\n")

    }

    fun getString(@StringRes resId: Int): String {

        // Resource id 0 yields "" instead of a lookup failure.
        if (resId == 0) {

            return ""

        }

        return StringUtils.getString(resId)

    }

    fun getStringArray(@ArrayRes resId: Int): Array<String> {

        return resource.getStringArray(resId)

    }

    fun getFormattedString(@StringRes id: Int, vararg formatArgs: Any?): String {

        if (id == 0) {

            return ""

        }

        return StringUtils.getString(id, *formatArgs)

    }

    fun getTypedString(typedArray: TypedArray, @StyleableRes id: Int, default: String = ""): String {

        // Only values given as resource references resolve; a literal string in XML has resource
        // id 0 and yields default.
        if (id == 0) {

            return default

        }

        val resourceId = typedArray.getResourceId(id, 0)

        if (resourceId == 0) {

            return default

        }

        return getString(resourceId)

    }

    fun getColor(@ColorRes colorId: Int): Int {

        return getColorValue(colorId)

    }

    fun matchingKeywordsColor(keywords: String, content: String, @ColorInt color: Int): SpannableString {

        return SpannableString(content).let { spannable ->

            tryLogged {

                // keywords is compiled as a regex, so metacharacters in it act as syntax, not
                // literal text. (?i) makes matching case-insensitive, and every match is colored,
                // not only the first.
                val pattern = Pattern.compile("(?i)$keywords")
                val matcher = pattern.matcher(spannable)

                while (matcher.find()) {

                    val start = matcher.start()
                    val end = matcher.end()

                    spannable.setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                }
            }

            // Returns from getKeywords' enclosing function with the span, whether or not any match
            // was colored.
            return spannable

        }

    }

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

        // Each touch asks the parent not to intercept, so the TextView keeps the gesture inside a
        // scrolling parent. The request is released on ACTION_UP. Returning false lets the
        // TextView handle the event normally.
        result.setOnTouchListener { view, event ->

            view.parent.requestDisallowInterceptTouchEvent(true)

            if (event.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_UP) {

                view.parent.requestDisallowInterceptTouchEvent(false)

            }

            return@setOnTouchListener false

        }

    }

    fun matchingKeywordsColorSpanAndClick(
        keywords: String,
        content: String,
        @ColorInt color: Int = getColor(R.color.color_007EFA),
        textView: TextView? = null,
        onTagClick: ((String) -> Unit)? = null): SpannableString {

        return SpannableString(content).also { span ->

            content.indexOf(keywords, 0, true).run {

                (this + keywords.length).takeIf {
                    this >= 0 && it <= content.length
                }?.also {

                    // Link movement is switched on only when a match exists; a ClickableSpan
                    // receives no clicks without it. updateDrawState below removes the default
                    // link underline.
                    textView?.enableLinkMovement()

                    span.setSpan(ForegroundColorSpan(color), this, it, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    span.setSpan(
                            object : ClickableSpan() {
                                override fun onClick(widget: View) {
                                    onTagClick?.invoke(keywords)

                                }
                                override fun updateDrawState(ds: TextPaint) {
                                    super.updateDrawState(ds)

                                    ds.isUnderlineText = false

                                }
                            },
                            this,
                            it,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )

                }
            }
        }

    }

    fun getLayoutResId(context: Context, resName: String): Int {
        val resId = context.resources.getIdentifier(resName, "layout", context.packageName)

        if (resId == 0) {
            // Looks up the name only in the context's own package; an unknown name throws instead
            // of returning 0.
            throw IllegalArgumentException("$resName be not a valid resource ID.")
        }

        return resId
    }

    override fun showFormattedToast(@StringRes res: Int, formatArgs: Array<Any>, duration: Int) {
        showToastText(getFormattedString(res, *formatArgs), duration)
    }

    override fun showToastRes(res: Int, duration: Int) {
        showToastText(getString(res), duration)
    }

    override fun showToastResWithContext(context: Context, @StringRes res: Int, duration: Int) {
        showToastSafely(context, getString(res), duration)
    }

    override fun showFormattedToastWithContext(context: Context, res: Int, formatArgs: Array<Any>, duration: Int) {
        showToastSafely(context, getFormattedString(res, *formatArgs), duration)
    }

    override fun showToastSafely(context: Context, text: String, duration: Int) {
        // Empty text, or the app being in the background, shows nothing. The background check runs
        // on the calling thread before posting. The toast always uses appContext, whatever context
        // is passed.
        if (TextUtils.isEmpty(text) || AppLifecycleObserver.isBackgroundFlag()) {
            return
        }

        runOnUiThread(Runnable { showToast(appContext, text, duration) })
    }

    override fun showToastText(text: String, duration: Int) {
        showToastSafely(context, text, duration)
    }

    override fun getColorValue(@ColorRes resId: Int): Int {
        return ContextCompat.getColor(context, resId)
    }

    fun toColorStateList(@ColorInt color: Int): ColorStateList {
        return ColorStateList.valueOf(color)
    }

    fun getColorStateList(@ColorRes colorId: Int): ColorStateList {
        return ColorStateList.valueOf(ContextCompat.getColor(appContext, colorId))
    }

    fun showSoftInput(view: View?) {
        if (null == view) {
            return
        }

        view.isFocusable = true
        view.isFocusableInTouchMode = true
        view.requestFocus()

        val systemService = view.context.applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE)
        var inputMethodManager = systemService as? InputMethodManager

        inputMethodManager?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    fun hideSoftInput(view: View?) {
        if (null == view) {
            return
        }

        val systemService = view.context.applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE)
        var inputMethodManager = systemService as? InputMethodManager

        inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun formatDelayText(delay: Long): String {
        // Under 30 s it reads "at once"; otherwise it shows whole minutes, truncated, so 150_000
        // ms shows 2.
        return if (delay < 30 * 1000) getString(R.string.at_once_str) else getFormattedString(R.string.minute_def, (delay / 60000).toInt())
    }

    fun showErrorToast(code: Long, errorMsg: String) {
        showToastText(buildErrorMessage(code, errorMsg))
    }

    @SuppressLint("InlinedApi")
    fun openNotificationSettings(context: Context) {
        val intent = Intent()
        try {

            // 跳转到应用通知设置界面
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            intent.putExtra("android.provider.extra.APP_PACKAGE", getAppPackageName())
            intent.putExtra("android.provider.extra.CHANNEL_ID", context.applicationInfo.uid)
            intent.putExtra("app_package", getAppPackageName())
            intent.putExtra("app_uid", context.applicationInfo.uid)
            context.startActivity(intent)

        } catch (e: Exception) {

            e.printStackTrace()

            try {

                // 跳转到应用设置界面
                intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                intent.putExtra("package", getAppPackageName())
                context.startActivity(intent)

            } catch (e: Exception) {

                LogUtil.logException(e)
            }

        }

    }

    private fun showToast(context: Context, text: String, duration: Int) {

        Toasty.makeText(appContext, text, duration).apply {

            setGravity(Gravity.CENTER, 0, 0)

            show()

        }
    }

    fun createTextBitmap(text: String, textSize: Float, @ColorInt color: Int, oval: Boolean = false): Bitmap {

        val paint = Paint()
        paint.isAntiAlias = true
        paint.textSize = textSize
        paint.textAlign = Paint.Align.LEFT

        // Height is descent minus ascent, and ascent is negative: ascent -30 with descent 8 gives
        // 38 px. The baseline is drawn at leading - ascent. Empty text gives width 0, and the
        // plain branch's createBitmap then throws.
        val fontMetrics = paint.fontMetricsInt
        val width = paint.measureText(text).toInt()
        var height = fontMetrics.descent - fontMetrics.ascent
        val padding = dp2px(5f)

        val bitmap = if (oval) {

            // 椭圆背景需要额外的高度
            height += dp2px(3f)
            Bitmap.createBitmap(width + padding * 2, height, Bitmap.Config.ARGB_8888)

        } else {

            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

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

    fun createAtSpannable(atName: String, textSize: Float, @ColorInt atTextColor: Int = getColor(R.color.color_007EFA)): Spannable {

        val createTextBitmap = createTextBitmap(atName, textSize, atTextColor, false)

        return Spannable.Factory.getInstance().newSpannable(atName).also {

            (atName.length).let { len -> it.setSpan(DraftTable.Regex.AppointSpan(createTextBitmap), 0, len, Spannable.SPAN_INCLUSIVE_EXCLUSIVE) }

        }

    }

    fun runDelayed(delayMillis: Long, task: Runnable) {

        ThreadUtils.postOnUiDelayed(delayMillis, task)

    }

    fun runOnUiThread(task: Runnable) {

        ThreadUtils.runOnUiThread(task)

    }

    fun buildUserNameSpan(text: String, view: View? = null, isSelf: Boolean = false, radius: Float = 15F): CharSequence {

        val builder = SpannableStringBuilder(getString(R.string.anonymous_user))

        if (isSelf) {

            builder.append("(" + getString(R.string.is_me) + ")")

        }

        return builder

    }

}
