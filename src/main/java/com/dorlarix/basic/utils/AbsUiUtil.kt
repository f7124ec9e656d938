/*
 * Gathers the app's shared UI helpers behind UiFeatures: toasts, string and colour lookup, dp/sp
 * conversion, screen metrics, keyword spans, text and view bitmaps, theme choice, clipboard access
 * and thread hand-off. Most helpers read appContext, so initAppContext must run before any of
 * them, or the lateinit property throws. Toasts all funnel into one showToast, which drops empty
 * text and background calls, then posts a centred Toasty toast on the UI thread. Screen metrics
 * are read once into private fields and reused while the height or width stays non-zero. The last
 * block only forwards other names to the members above it.
 */
package com.dorlarix.basic.utils

import android.animation.Animator
import android.annotation.SuppressLint
import android.app.Activity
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
import android.net.Uri
import android.provider.Settings
import android.text.InputFilter
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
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
import android.widget.Toast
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
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils
import com.calnevio.logger.LogUtil
import com.calnevio.socket.client.kit.ServerSync
import com.calnevio.socket.client.surface.AppLifecycleObserver
import com.calnevio.toast.Toasty
import com.calnevio.utils.common.SystemServiceUtil
import com.calnevio.utils.concurrent.AsyncTaskExecutors
import com.calnevio.utils.thread.ThreadUtils
import com.dorlarix.basic.BatApplication
import com.dorlarix.basic.R
import com.dorlarix.basic.bean.NameColorBean
import com.dorlarix.basic.bean.VipHonorStatus
import com.dorlarix.basic.ext.enableLinkMovement
import com.dorlarix.basic.ext.isBlankStr
import com.dorlarix.basic.ext.tryLogOnly
import com.dorlarix.basic.interfaces.UiFeatures
import com.dorlarix.basic.view.pop.Popups
import java.io.ByteArrayOutputStream
import java.lang.ref.WeakReference
import java.text.DecimalFormat
import java.util.regex.Pattern

/**
 * Declared abstract with one open member, getColorCompat, which getColor and every default colour
 * in this class go through.
 */
abstract class AbsUiUtil : UiFeatures {
    /**
     * Filled together by updateScreenMetrics and then reused; a value of 0 means the cache has not
     * been filled yet.
     */
    private var screenWidthPx = 0
    private var screenHeightPx = 0
    private var shortSidePx = 0 //短边
    private var longSidePx = 0
    private var density = 0F
    private var scaledDensity = 0F
    private var xdpi = 0F
    private var ydpi = 0F
    private var densityDpi = 0
    private var statusBarHeight = 0
    private var navigationBarHeight = 0
    /**
     * Set only by initAppContext; any read before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var appContext: BatApplication

    /**
     * Colours are plain RGB with no alpha byte, so getColorName matches only values built the same
     * way; the last entry maps 0 to the default name. The labels are resolved once, when the
     * instance is built.
     */
    private val nameColorBeans: List<NameColorBean> = listOf(
        NameColorBean(getString2(R.string.red_zeal), 0xFF0000),
        NameColorBean(getString2(R.string.yellow_exalted), 0xFFA900),
        NameColorBean(getString2(R.string.purple_mystical), 0xC239B3),
        NameColorBean(getString2(R.string.orange_sunshine), 0xFF751D),
        NameColorBean(getString2(R.string.green_youth), 0x6BB071),
        NameColorBean(getString2(R.string.preferences__default), 0)
    )


    /**
     * The centred toast is always built from appContext, whatever context the caller passes.
     */
    private fun showToast2(context: Context, sequence: CharSequence, i: Int) {
        val toast = Toasty.makeText(appContext, sequence, i)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }

    /**
     * Reads the application context's DisplayMetrics, so a window-specific configuration does not
     * change the result; the short and long sides are the smaller and larger of width and height,
     * e.g. 1080x2400 gives 1080 and 2400.
     */
    private fun updateScreenMetrics(context: Context) {
        context.applicationContext.let {
            val displayMetrics = it.resources.displayMetrics
            screenWidthPx = displayMetrics.widthPixels
            screenHeightPx = displayMetrics.heightPixels
            shortSidePx = if (screenWidthPx > screenHeightPx) screenHeightPx else screenWidthPx
            longSidePx = if (screenWidthPx < screenHeightPx) screenHeightPx else screenWidthPx
            density = displayMetrics.density
            scaledDensity = displayMetrics.scaledDensity
            xdpi = displayMetrics.xdpi
            ydpi = displayMetrics.ydpi
            densityDpi = displayMetrics.densityDpi
            statusBarHeight = getStatusBarHeight(context)
            navigationBarHeight = getNavigationBarHeight(context)
        }
    }

    /**
     * Stops ancestors from stealing the gesture on every event and gives control back on
     * ACTION_UP; returning false leaves the view's own touch handling in place.
     */
    private fun disallowParentIntercept(view: View, event: MotionEvent): Boolean {
        //允许父类及祖宗图元接收up事件
        view.parent.requestDisallowInterceptTouchEvent(true)
        if (event.actionMasked == MotionEvent.ACTION_UP) {
            view.parent.requestDisallowInterceptTouchEvent(false)
        }
        return false
    }

    /**
     * Counts under 10000 give the fixed pretty_group text, not a number; larger counts are cut to
     * whole ten-thousands, e.g. 25999 gives 2 in the format.
     */
    fun formatGroupCount(count: Int) : String {
        return if (count >= 10000) {
            val num = count / 10000
            getFormattedString(R.string.group_cap_count_format, num)
        } else {
            getString2(R.string.pretty_group)
        }
    }

    /**
     * A blank prefix yields an empty string even when count is set; otherwise the result is
     * prefix, middle dot, then formatGroupCount, e.g. "Name·" plus the count text.
     */
    fun appendGroupCount(startStr: String, count: Int) : String {
        return if (startStr.isBlankStr()) {
            ""
        } else {
            StringBuilder(startStr)
                .append("·")
                .append(formatGroupCount(count))
                .toString()
        }
    }

    /**
     * Empty text and calls made while the app is in the background return without showing
     * anything; otherwise the toast is posted to the UI thread, so callers on any thread may use
     * it.
     */
    override fun showToast(context: Context, text: CharSequence, duration: Int) {
        if (TextUtils.isEmpty(text)) {
            return
        }
        if (AppLifecycleObserver.isInBackground) {
            return
        }
        runOnUiThread {
            showToast2(appContext, text, duration)
        }
    }

    /**
     * Get the layout ID from the layout name.
     *
     * @param context The context use to check the resources.
     * @param resName The name of the layout.
     * @return throws `IllegalArgumentException` if resName is not a valid id.
     */
    fun getLayoutId(context: Context, resName: String): Int {
        // getIdentifier returns 0 when no layout of that name exists in the app package, which is
        // turned into the exception below.
        val id: Int =
            context.resources.getIdentifier(resName, "layout", context.packageName)
        if (id == 0) {
            throw IllegalArgumentException("$resName be not a valid resource ID.")
        }
        return id
    }

    fun showPopupText(
        activity: Activity,
        content: String,
        showByView: View
    ) {
        // A white-on-blue text view becomes the popup content; the bubble and border use the same
        // colour, so the popup reads as one block with an arrow.
        AppCompatTextView(activity).let {
            it.text = content
            it.setTextColor(Color.WHITE)
            it.setBackgroundColor(getColor(R.color.color_007EFA))
            it.setPadding(
                dpToPx(12f),
                dpToPx(10f),
                dpToPx(12f),
                dpToPx(10f)
            )
            Popups.instance.createPopup(
                activity,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).setContentView(
                it
            ).setBubbleColor(
                getColor(R.color.color_007EFA)
            ).setBorderWidth(
                dpToPx(0.5f)
            ).setBorderColor(
                getColor(R.color.color_007EFA)
            ).setArrowDirection(1).setCornerRadius(dpToPx(5f))
                .showAtView(
                    showByView
                )
        }

    }

    /**
     * 显示软键盘
     *
     * @param view view
     */
    fun showSoftInput(view: View?) {
        if (null == view) {
            return
        }
        // The view is made focusable before requestFocus, because requestFocus fails on a view
        // that cannot take focus and the input method attaches to the focused view.
        view.isFocusable = true
        view.isFocusableInTouchMode = true
        view.requestFocus()
        view.context.applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE)?.let {
            (it as? InputMethodManager)?.showSoftInput(
                view,
                InputMethodManager.SHOW_IMPLICIT
            )
        }
    }

    /**
     * Resolves the string through getString2, so id 0 becomes empty text and the toast is skipped.
     */
    override fun showToastResource(context: Context, @StringRes i: Int, duration: Int) {
        showToast(context, getString2(i), duration)
    }

    override fun showFormattedToast(
        context: Context,
        @StringRes i: Int,
        formatArgs: Array<Any>,
        duration: Int
    ) {
        // Spreads the array into the vararg formatter; id 0 gives empty text and therefore no
        // toast.
        showToast(context, getFormattedString(i, *formatArgs), duration)
    }

    fun getNameColorBeans(): List<NameColorBean> {
        return nameColorBeans
    }

    /**
     * Under 30 000 ms gives the at_once text; longer durations are cut to whole minutes, e.g. 45
     * 000 ms gives 0 and 150 000 ms gives 2.
     */
    fun formatDuration(durationMills: Long): String {
        val secThan30 = durationMills < 1000 * 30
        return if (secThan30) {
            getString2(R.string.at_once_str)
        } else {
            val min = (durationMills / (1000 * 60)).toInt()
            getFormattedString(R.string.minute_def, min)
        }
    }

    /**
     * 获取屏幕高度
     *
     * @param context context
     * @return 屏幕高度
     */
    fun getScreenHeight(context: Context): Int {
        // Queries the display each call instead of using the cached fields, and returns 0 when
        // SystemServiceUtil provides no window manager.
        return SystemServiceUtil.getWindowManager(context)?.let {
            val outMetrics = DisplayMetrics()
            it.defaultDisplay.getMetrics(outMetrics)
            outMetrics.heightPixels
        } ?: 0

    }

    fun makeSceneTransitionByRes(
        activity: Activity,
        view: View,
        @StringRes res: Int
    ): ActivityOptionsCompat {
        // The string resource becomes the shared-element transition name, so it must match the
        // name set on the target screen's view.
        return makeSceneTransition(activity, view, getString2(res))
    }

    fun makeSceneTransition(
        activity: Activity,
        view: View,
        transitionName: String
    ): ActivityOptionsCompat {
        return ActivityOptionsCompat.makeSceneTransitionAnimation(activity, view, transitionName)
    }

    fun getPackageName(): String {
        return appContext.packageName
    }


    /**
     * Adding 0.5 before truncation rounds to the nearest pixel for positive values, e.g. 14 sp at
     * a scaled density of 2.75 is 38.5, which becomes 39.
     */
    fun spToPx(sp: Int): Int {
        return (TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            sp.toFloat(),
            getResources2().displayMetrics
        ) + 0.5f).toInt()
    }

    /**
     * Reads the platform dimension by name; it returns 0 when the resources are null or the
     * platform defines no such dimension.
     */
    fun getNavigationBarHeight(context: Context): Int {
        val result = 0
        context.resources?.let {
            val resourceId: Int =
                it.getIdentifier("navigation_bar_height", "dimen", "android")
            if (resourceId != 0) {
                return it.getDimensionPixelSize(resourceId)
            }
        }
        return result

    }

    /**
     * 路径为空时返回Pair(0,0)
     */
    @WorkerThread
    fun getImageSize(
        defWidth: Int,
        defHeight: Int,
        imageFilePath: String
    ): Pair<Int, Int> {
        // A blank path returns (0, 0) before any file is opened; otherwise ExifInterface reads the
        // file, and its IOException reaches the caller.
        if (imageFilePath.isBlankStr()) {
            return Pair(0, 0)
        }
        val exif =
            ExifInterface(imageFilePath)
        val orientation = exif.getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_NORMAL
        )
        var width = exif.getAttributeInt(ExifInterface.TAG_IMAGE_WIDTH, 0)
        var height = exif.getAttributeInt(ExifInterface.TAG_IMAGE_LENGTH, 0)
        // Either EXIF size being 0 replaces both with the caller's defaults, so a width is never
        // paired with a default height.
        if (width == 0 || height == 0) {
            width = defWidth
            height = defHeight
        }
        // Swaps for 90 and 270 degree orientations so the pair describes the upright image, e.g. a
        // 4000x3000 file tagged ROTATE_90 gives (3000, 4000); default sizes are swapped the same
        // way.
        return if (orientation == ExifInterface.ORIENTATION_ROTATE_90 || orientation == ExifInterface.ORIENTATION_ROTATE_270) {
            Pair(height, width)
        } else {
            Pair(width, height)
        }
    }

    fun getResources2(): Resources {
        return appContext.resources
    }


    fun startSimpleAnimator(lotteryView: LottieAnimationView) {
        // Every access goes through the weak reference, so the listener does not keep the view
        // alive once it is gone.
        val ref = WeakReference(lotteryView)
        ref.get()?.visibility = View.VISIBLE
        ref.get()?.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {
                // Cancel and end both hide the view and drop all listeners, including any added by
                // other code, so each call starts from a clean listener set.
                ref.get()?.visibility = View.GONE
                ref.get()?.removeAllAnimatorListeners()
            }

            override fun onAnimationEnd(animation: Animator) {
                ref.get()?.visibility = View.GONE
                ref.get()?.removeAllAnimatorListeners()
            }
        })
        ref.get()?.playAnimation()
    }

    /**
     * 获取屏幕宽度
     *
     * @param context context
     * @return 屏幕宽度
     */
    fun getScreenWidth(context: Context): Int {
        return SystemServiceUtil.getWindowManager(context)?.let {
            val outMetrics = DisplayMetrics()
            it.defaultDisplay.getMetrics(outMetrics)
            outMetrics.widthPixels
        } ?: 0
    }

    /**
     * Built from two fresh display queries on appContext, unlike getScreenWidthPixels and
     * getScreenHeightPixels, which use the cache.
     */
    fun getScreenSize(): Size {
        return Size(
            getScreenWidth(
                appContext
            ),
            getScreenHeight(
                appContext
            )
        )
    }

    /**
     * Turns standard Base64 into the URL-safe form by removing line breaks and padding and
     * swapping the two special characters, e.g. "ab+/c==\n" becomes "ab-_c".
     */
    fun toUrlSafeBase64(unsafeBase64: String): String {
        return unsafeBase64
            .replace("\r", "")
            .replace("\n", "")
            .replace("+", "-")
            .replace("/", "_")
            .replace("=", "")
    }

    /**
     * Resource id 0 is never valid on Android, so it returns an empty string instead of letting
     * StringUtils fail.
     */
    fun getFormattedString(@StringRes i: Int, vararg formatArgs: Any?): String {
        return if (i == 0) {
            ""
        } else {
            StringUtils.getString(i, *formatArgs)
        }
    }

    fun getString2(@StringRes i: Int): String {
        return if (i == 0) {
            ""
        } else {
            StringUtils.getString(i)
        }
    }

    /**
     * Unlike the string getters, this has no guard for id 0.
     */
    fun getStringArray2(@ArrayRes i: Int): Array<String> {
        return getResources2().getStringArray(i)
    }

    /**
     * The context-free toast entries all pass appContext into showToast, so they share its
     * empty-text and background checks.
     */
    override fun showToastMessage(text: CharSequence, duration: Int) {
        showToast(appContext, text, duration)
    }

    override fun showResourceToast(@StringRes i: Int, duration: Int) {
        showToast(appContext, getString2(i), duration)
    }

    override fun showFormattedResourceToast(
        @StringRes i: Int,
        formatArgs: Array<Any>,
        duration: Int
    ) {
        showToastMessage(getFormattedString(i, *formatArgs), duration)
    }

    /**
     * 获取状态栏高度
     *
     * @param context context
     * @return 状态栏高度
     */
    fun getStatusBarHeight(context: Context): Int {
        // Same lookup as getNavigationBarHeight, but a NotFoundException is logged and 0 is
        // returned.
        val resources = context.resources
        val result = 0
        try {
            val resourceId: Int =
                resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId != 0) {
                return resources.getDimensionPixelSize(resourceId)
            }
        } catch (e: Resources.NotFoundException) {
            LogUtil.instance.logError(Log.getStackTraceString(e))
        }
        return result
    }

    /**
     * 以view view create bitmap
     *
     * @param view   view
     * @param width  宽
     * @param height 高
     * @return Bitmap
     */
    fun captureView(view: View, width: Int, height: Int): Bitmap? {
        var bitmap: Bitmap
        // The caller's drawing-cache settings are saved here and restored before returning, so the
        // view is left as it was found.
        val enabled = view.isDrawingCacheEnabled
        val skipped = view.willNotCacheDrawing()
        view.isDrawingCacheEnabled = true
        view.setWillNotCacheDrawing(false)
        val cache = view.drawingCache
        // A usable cache is copied directly; otherwise the view is measured and laid out at the
        // origin, using the exact size when both width and height are non-zero and its natural
        // size otherwise.
        if (cache == null || cache.isRecycled) {
            if (width != 0 && height != 0) {
                view.measure(
                    View.MeasureSpec.makeMeasureSpec(
                        width,
                        View.MeasureSpec.EXACTLY
                    ),
                    View.MeasureSpec.makeMeasureSpec(
                        height,
                        View.MeasureSpec.EXACTLY
                    )
                )
            } else {
                view.measure(
                    View.MeasureSpec.makeMeasureSpec(
                        0,
                        View.MeasureSpec.UNSPECIFIED
                    ),
                    View.MeasureSpec.makeMeasureSpec(
                        0,
                        View.MeasureSpec.UNSPECIFIED
                    )
                )
            }
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
            view.buildDrawingCache()
            val drawingCache = view.drawingCache
            // If the cache still cannot be built, the view draws straight into a new RGB_565
            // bitmap, which has no alpha, so transparent areas come out opaque.
            if (drawingCache == null || drawingCache.isRecycled) {
                bitmap = Bitmap.createBitmap(
                    view.measuredWidth,
                    view.measuredHeight,
                    Bitmap.Config.RGB_565
                )
                view.draw(Canvas(bitmap))
            } else {
                bitmap = Bitmap.createBitmap(drawingCache)
            }
        } else {
            bitmap = Bitmap.createBitmap(cache)
        }
        view.setWillNotCacheDrawing(skipped)
        view.isDrawingCacheEnabled = enabled
        return bitmap
    }

    /**
     * Returns false only when no clipboard manager is available; the clip is plain text labelled
     * "Safety".
     */
    fun copyToClipboard(context: Context, text: CharSequence): Boolean {
        return SystemServiceUtil.getClipboardManager(context)?.let {
            val clip: ClipData = ClipData.newPlainText("Safety", text)
            it.setPrimaryClip(clip)
            true
        } ?: false
    }

    /**
     * Each missing stage (manager, clip, item, text) yields an empty string instead of null; only
     * the first item is read.
     */
    fun getClipboardText(context: Context): CharSequence {
        val manager = SystemServiceUtil.getClipboardManager(context) ?: return ""
        val primaryClip = manager.primaryClip ?: return ""
        if (primaryClip.itemCount <= 0) {
            return ""
        }
        val item = primaryClip.getItemAt(0) ?: return ""
        return item.text ?: ""
    }

    /**
     * Picks a dark/light pair first, translucent or opaque, then lets the saved dark-mode setting
     * choose within it.
     */
    fun resolveAppTheme(context: Context, isTranslucent: Boolean): Int {
        var darkRes: Int
        var lightRes: Int
        if (isTranslucent) {
            darkRes = R.style.TranslateDarkTheme
            lightRes = R.style.TranslateLightTheme
        } else {
            darkRes = R.style.AppDarkTheme
            lightRes = R.style.AppLightTheme
        }

        // 0：跟随系统，1：暗黑，其它：明亮
        return when (SpHoldHelper.instance.applyDarkMode) {
            // isDarkMode reads the context's night-mode bits, so the result follows the system
            // setting only for this value.
            0 -> if (isDarkMode(context)) darkRes else lightRes
            1 -> darkRes
            else -> lightRes
        }
    }

    fun applyTranslucentTheme(activity: Activity) {
        activity.setTheme(resolveAppTheme(activity, true))
    }

    /**
     * The list has one colour for every state.
     */
    fun getColorStateList(@ColorInt color: Int): ColorStateList {
        return ColorStateList.valueOf(color)
    }

    /**
     * Returns the name of the first bean whose colour equals colorVal and not_set when none match;
     * 0 matches the default entry.
     */
    fun getColorName(colorVal: Int): String {
        return nameColorBeans.firstOrNull { it.colorInt == colorVal }
            ?.colorName ?: getString2(R.string.not_set)
    }

    fun getVipLevel(honor: Long): Long {
        // Any value with the sign bit set is negative and therefore gives level 0.
        if (honor <= 0) {
            return 0
        }
        // Keeps bits 52 to 55 and shifts them down, so the level is 0..15, e.g. 0x0030000000000000
        // gives 3.
        return (honor and 0x00F0000000000000) shr 52
    }

    /**
     * Whole days, rounded up, from the server time to the expiry kept in the low 48 bits of
     * [vipExpireTime]; 0 once it has passed.
     */
    fun getVipExpireDays(vipExpireTime: Long): Long {
        val left = (vipExpireTime and 0x0000FFFFFFFFFFFF) - ServerSync.getServerTime()
        val day = 24 * 60 * 60 * 1000L
        // Ceiling division by one day in milliseconds: 1 ms left gives (1 + 86 399 999) / 86 400
        // 000 = 1, exactly one day gives 1, and one day plus 1 ms gives 2.
        return if (left <= 0) 0 else (left + day - 1) / day
    }

    fun getVipHonorStatus(honor: Long): VipHonorStatus {
        val vipLevel = getVipLevel(honor)
        // Only levels 1 to 5 have a status; 0 and 6..15 map to NONE.
        val vipHonorStatus = when (vipLevel) {
            1L -> VipHonorStatus.G_VIP
            2L -> VipHonorStatus.P_VIP
            3L -> VipHonorStatus.D_VIP
            4L -> VipHonorStatus.GD_VIP
            5L -> VipHonorStatus.BD_VIP
            else -> VipHonorStatus.NONE
        }
        return vipHonorStatus
    }

    fun calcScaledSize(
        pictureWidth: Int,
        pictureHeight: Int,
        smallestWidth: Int,
        maxWidth: Int,
        smallestHeight: Int,
        maxHeight: Int
    ): IntArray {
        val returnArr = intArrayOf(0, 0)
        // A zero side would make the ratio zero or infinite, so [0, 0] is returned instead.
        if (pictureWidth == 0 || pictureHeight == 0) {
            return returnArr
        }
        val ratio = pictureWidth / pictureHeight.toFloat()
        // Landscape takes the full maxWidth and scales the height, raised to smallestHeight, e.g.
        // 400x200 with maxWidth 300 gives [300, 150], and 1000x100 with smallestHeight 100 gives
        // [300, 100].
        if (ratio > 1) {//w > h
            returnArr[0] = maxWidth
            val hTemp = maxWidth / ratio
            returnArr[1] = if (hTemp < smallestHeight) smallestHeight else hTemp.toInt()
        } else if (ratio < 1) {
            val wTemp = maxHeight * ratio
            returnArr[0] = if (wTemp < smallestWidth) smallestWidth else wTemp.toInt()
            returnArr[1] = maxHeight
        } else {
            // Square images use only the width limits and give a square result: maxWidth when the
            // side is at least smallestWidth, otherwise smallestWidth.
            if (pictureWidth > maxWidth || pictureWidth in smallestWidth..maxWidth) {
                returnArr[0] = maxWidth
                returnArr[1] = maxWidth
            } else if (pictureWidth < smallestWidth) {
                returnArr[0] = smallestWidth
                returnArr[1] = smallestWidth
            } else {
                returnArr[0] = 0
                returnArr[1] = 0
            }
        }
        return returnArr
    }

    fun hideSystemUi(window: Window) {
        // Assigns the flags instead of adding to them, so any visibility flags already set are
        // cleared; with IMMERSIVE_STICKY a swipe shows the bars only for a while.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }


    /**
     * 隐藏软键盘
     *
     * @param view view
     */
    fun hideSoftInput(view: View?) {
        if (null == view) {
            return
        }
        // Uses the view's window token; it does nothing when the input method service is
        // unavailable.
        view.context.applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE)?.let {

            (it as? InputMethodManager)?.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }


    @MainThread
    fun initAppContext(appContext: BatApplication) {
        // Must run on the main thread before any helper that reads appContext, including every
        // toast and resource getter.
        this.appContext = appContext
    }

    /**
     * 是否处于黑暗模式
     *
     * @return true暗黑
     */
    fun isDarkMode(context: Context): Boolean {
        // Kotlin's infix and binds tighter than ==, so uiMode is masked to its night bits before
        // the comparison.
        return Configuration.UI_MODE_NIGHT_YES == context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
    }

    fun cancelAllTasks() {
        ThreadUtils.instance.assertMainThread()
    }

    fun isMainThread(): Boolean {
        return ThreadUtils.instance.isMainThread()
    }

    /**
     * 检测支付宝客户端是否安装
     */
    fun isAlipayInstalled(): Boolean {
        val uri: Uri = Uri.parse("alipays://platformapi/startApp")
        val it = Intent(Intent.ACTION_VIEW, uri)
        // resolveActivity returns null when no installed activity handles the deep link, which is
        // reported as not installed.
        return it.resolveActivity(UiUtil.instance.getAppContext().packageManager) != null

    }

    fun bitmapFromText(
        text: String,
        textSize: Float,
        @ColorInt color: Int,
        withBackground: Boolean = false
    ): Bitmap {
        val paint = Paint()
        paint.isAntiAlias = true
        paint.textSize = textSize
        paint.textAlign = Paint.Align.LEFT
        // Height is descent minus ascent; ascent is negative, so this is the full glyph box, and
        // the baseline at leading minus ascent puts the top of the text at the top edge.
        val fontMetrics = paint.fontMetricsInt
        // Text that measures zero wide without a background asks Bitmap.createBitmap for a zero
        // width, which it rejects.
        val textWidth = paint.measureText(text).toInt()
        var textHeight = fontMetrics.descent - fontMetrics.ascent
        val padding = dpToPx(5f)
        val bitmap: Bitmap = if (withBackground) {
            // 带圆角背景时，左右各留出边距
            textHeight += dpToPx(3f)
            Bitmap.createBitmap(padding * 2 + textWidth, textHeight, Bitmap.Config.ARGB_8888)
        } else {
            Bitmap.createBitmap(textWidth, textHeight, Bitmap.Config.ARGB_8888)
        }
        val canvas = Canvas(bitmap)
        // With a background the pill is filled in the given colour, its radius is half the height
        // so the ends are round, and the text is drawn white, 5 dp in from the left.
        if (withBackground) {
            paint.style = Paint.Style.FILL
            paint.color = color
            val height = textHeight.toFloat()
            val rect = RectF(0f, 0f, textWidth.toFloat() + padding * 2, height)
            val radius = height / 2f
            canvas.drawRoundRect(rect, radius, radius, paint)
            paint.color = Color.WHITE
            canvas.drawText(
                text,
                padding.toFloat(),
                (fontMetrics.leading - fontMetrics.ascent).toFloat(),
                paint
            )
        } else {
            paint.color = color
            canvas.drawText(text, 0f, (fontMetrics.leading - fontMetrics.ascent).toFloat(), paint)
        }
        canvas.save()
        return bitmap
    }

    fun matchingKeywordsColor(
        keywords: String,
        content: String,
        @ColorInt color: Int = getColor(R.color.color_007EFA)
    ): SpannableString {
        val spannable = SpannableString(content)
        // Pattern.quote makes every character of keywords literal and (?i) ignores case, so every
        // occurrence is coloured, e.g. "a.b" matches only "a.b" or "A.B".
        tryLogOnly {
            // 关键字按普通文本匹配，忽略大小写
            val pattern = Pattern.compile("(?i)" + Pattern.quote(keywords))
            val matcher = pattern.matcher(spannable)
            while (matcher.find()) {
                val start = matcher.start()
                val end = matcher.end()
                spannable.setSpan(
                    ForegroundColorSpan(color),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        return spannable
    }

    /**
     * PNG is lossless, so the quality value has no effect; the bitmap is recycled only after
     * compression, when needRecycle is set, and must not be used by the caller afterwards.
     */
    fun bmpToByteArray(bmp: Bitmap, needRecycle: Boolean): ByteArray {
        val output = ByteArrayOutputStream()
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output)
        if (needRecycle) {
            bmp.recycle()
        }
        val result = output.toByteArray()
        try {
            output.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    fun matchingFirstKeywordColor(
        keywords: String,
        content: String,
        @ColorInt color: Int
    ): SpannableString {
        val spannable = SpannableString(content)
        // Only the first case-insensitive occurrence is coloured; indexOf returns -1 when there is
        // none, and the start check then leaves the text plain.
        val start = content.indexOf(keywords, ignoreCase = true)
        val end = keywords.length + start
        if (start >= 0 && end <= content.length) {
            spannable.setSpan(
                ForegroundColorSpan(color),
                start,
                end,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        return spannable
    }

    fun matchingKeywordsColorSpanAndClick(
        keywords: String,
        content: String,
        @ColorInt color: Int = getColor(R.color.color_007EFA),
        view: TextView? = null,
        click: ((String) -> Unit)? = null
    ): SpannableString {
        val spannable = SpannableString(content)
        // Same first-match search as matchingFirstKeywordColor; link movement is turned on for the
        // view only when a match exists, since a ClickableSpan gets no clicks without it.
        val start = content.indexOf(keywords, ignoreCase = true)
        val end = keywords.length + start
        if (start >= 0 && end <= content.length) {
            view?.enableLinkMovement()
            spannable.setSpan(
                ForegroundColorSpan(color),
                start,
                end,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            spannable.setSpan(object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }

                // The callback gets the caller's keywords, not the matched text, e.g. content
                // "Hello" and keywords "hello" pass "hello".
                override fun onClick(widget: View) {
                    click?.invoke(keywords)
                }
            }, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        return spannable
    }

    fun measureTextWidth(content: String, textSize: Float, paint: Paint?): Float {
        // A paint the caller passes in keeps the new text size afterwards; with null a fresh
        // default Paint is used.
        val textPaint = paint ?: Paint()
        textPaint.textSize = textSize
        return textPaint.measureText(content)
    }

    fun createDrawableFromPath(resources: Resources, path: String): Drawable {
        val bitmap = BitmapFactory.decodeFile(path)
        // Files with a nine-patch chunk become a NinePatchDrawable whose padding comes from the
        // parsed chunk, or an empty Rect when parsing gives null; any other file becomes a plain
        // BitmapDrawable.
        return if (NinePatch.isNinePatchChunk(bitmap.ninePatchChunk)) {
            val ninePatchChunk = bitmap.ninePatchChunk
            val chunk = NinePatchChunk.parse(bitmap.ninePatchChunk)
            val padding = chunk?.padding ?: Rect()
            NinePatchDrawable(resources, bitmap, ninePatchChunk, padding, "")
        } else {
            BitmapDrawable(bitmap)
        }
    }

    @SuppressLint("InlinedApi")
    fun openNotificationSettings(context: Context) {
        val intent = Intent()
        // Tries the app's notification settings first; on any failure the same intent, with its
        // extras kept, is sent again with the application-details action.
        try {
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName())
            intent.putExtra(Settings.EXTRA_CHANNEL_ID, context.applicationInfo.uid)
            intent.putExtra("app_package", getPackageName())
            intent.putExtra("app_uid", context.applicationInfo.uid)
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            try {
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                intent.putExtra("package", getPackageName())
                context.startActivity(intent)
            } catch (e1: Exception) {
                LogUtil.instance.logThrowable(e1)
            }
        }
    }

    /**
     * DecimalFormat uses the default locale's separator and half-even rounding, e.g. 0.25 gives
     * "0.2" in English locales; the two money formats below behave the same with two places.
     */
    fun formatOneDecimal(num: Double): String {
        val format = DecimalFormat("0.0")
        return format.format(num)
    }

    fun formatMoney(money: Double): String {
        val format = DecimalFormat("0.00")
        return format.format(money)
    }

    fun formatMoneyFloat(money: Float): String {
        val format = DecimalFormat("0.00")
        return format.format(money)
    }

    @ColorInt
    fun getAttrColor(context: Context, @AttrRes attr: Int): Int {
        val value = TypedValue()
        // References are resolved, so value.data holds a literal colour, or value.resourceId names
        // a colour resource such as a state list. An unresolved attribute throws.
        if (!context.theme.resolveAttribute(attr, value, true)) {
            throw IllegalStateException("The attribute was not found or invalid")
        }
        // A literal colour in the colour-int range is returned directly; anything else is read as
        // a colour resource id, such as a state list.
        if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return value.data
        }
        return ContextCompat.getColor(context, value.resourceId)
    }

    @DrawableRes
    fun getAttrDrawableRes(context: Context, @AttrRes attr: Int): Int {
        val value = TypedValue()
        // With resolveRefs false, an attribute pointing at a drawable comes back as a reference
        // whose data is that resource id, returned unchanged.
        if (!context.theme.resolveAttribute(attr, value, false)) {
            throw IllegalStateException("The attribute was not found or invalid")
        }
        return value.data
    }

    /** [getAttrDrawableRes] under the name other callers use. */
    @DrawableRes
    fun getThemeDrawableRes(context: Context, @AttrRes attr: Int): Int = getAttrDrawableRes(context, attr)

    fun getAttrDrawable(context: Context, @AttrRes attr: Int): Drawable? {
        val value = TypedValue()
        if (!context.theme.resolveAttribute(attr, value, false)) {
            throw IllegalStateException("The attribute was not found or invalid")
        }
        // Uses the same unresolved lookup and loads the drawable from that id.
        return ContextCompat.getDrawable(context, value.data)
    }

    fun getScreenHeightPixels(): Int {
        // The cache is refilled only while the value is 0, so once filled these values stay as
        // first read.
        if (screenHeightPx == 0) {
            updateScreenMetrics(appContext)
        }
        return screenHeightPx
    }

    fun getScreenWidthPixels(): Int {
        if (screenWidthPx == 0) {
            updateScreenMetrics(appContext)
        }
        return screenWidthPx
    }

    fun getStringOrDefault(
        typedArray: TypedArray,
        @StyleableRes index: Int,
        default: String = ""
    ): String {
        // A negative index and a missing resource both return default.
        if (index < 0) {
            return default
        }
        // getResourceId gives 0 when the attribute is unset or holds a literal string instead of a
        // reference, and both cases fall back to default.
        val resourceId = typedArray.getResourceId(index, 0)
        if (resourceId == 0) {
            return default
        }
        return getString2(resourceId)
    }

    fun getRequestErrorMsg(code: Long, errorMsg: String): String {
        // Known codes get local text and any other code keeps the server message; the code is
        // always prefixed, e.g. 4004 gives "4004：" followed by the timeout text.
        val msg = when (code) {
            4004L -> getString2(R.string.request_error_timeout)
            4001L -> getString2(R.string.request_error_unconnected)
            4002L -> getString2(R.string.request_error_no_data)
            4999L -> getString2(R.string.request_error_unknown)
            4003L -> getString2(R.string.request_error_parse)
            4005L -> getString2(R.string.request_error_not_login)
            else -> errorMsg
        }
        return "$code：$msg"
    }

    fun showRequestError(code: Long, errorMsg: String) {
        showToastMessage(getRequestErrorMsg(code, errorMsg), Toast.LENGTH_SHORT)
    }

    fun getFuzzyText(
        text: String,
        view: View? = null,
        isMe: Boolean = false,
        textSize: Float = 15f
    ): CharSequence {
        // The result is the anonymous label, plus the is_me text in parentheses when isMe is true.
        val builder = SpannableStringBuilder(getString2(R.string.anonymous_user))
        if (isMe) {
            builder.append("(" + getString2(R.string.is_me) + ")")
        }
        return builder
    }

    fun setMaxLength(et: EditText, maxLength: Int) {
        // Replaces every filter already on the field with this single length limit.
        et.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
    }

    fun dpToPx(dp: Float): Int {
        // Rounds half up like spToPx, using density instead of scaledDensity, e.g. 5 dp at density
        // 3 is 15.5, which becomes 15.
        return (dp * getResources2().displayMetrics.density + 0.5f).toInt()
    }

    fun dpIntToPx(dp: Int): Int {
        return (dp * getResources2().displayMetrics.density + 0.5f).toInt()
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setTouchDisallowIntercept(result: TextView) {
        // Attaches disallowParentIntercept, so a scrolling parent cannot take the gesture until
        // the finger lifts.
        result.setOnTouchListener { view, event -> disallowParentIntercept(view, event) }
    }

    fun roundTwoDecimals(value: Float): Float {
        val scale = 100f
        // Math.round on a Float gives an Int, which is scaled back down, e.g. 3.14159 gives 314
        // and then 3.14.
        return Math.round(value * scale) / scale
    }

    fun normalizeColor(color: Int): Int {
        return Color.parseColor(ColorUtils.int2RgbString(color))
    }

    fun getColorWithAlpha(alpha: Float, color: Int): Int {
        // Alpha is clamped to 0..255 and placed in the top byte over the colour's RGB, e.g. 0.5
        // and 0xFF336699 give 0x7F336699.
        return (Math.min(255, Math.max(0, (alpha * 255).toInt())) shl 24) + (color and 0xffffff)
    }

    fun collapseBlankLines(content: String): String {
        // Two or more line breaks, with whitespace and U+3164 filler characters around them,
        // collapse into one blank line, e.g. "a\n\n\n\nb" becomes "a\n\nb".
        return Regex("(\u3164*\r?\n(\\s*\u3164*\r?\n)+\u3164*)").replace(content, "\n\n")
    }

    fun collapseBlankLinesSequence(content: CharSequence): CharSequence {
        return Regex("(\u3164*\r?\n(\\s*\u3164*\r?\n)+\u3164*)").replace(content, "\n\n")
    }

    fun removePunctuation(content: String): String {
        // Removes every Unicode punctuation, symbol and separator character, including spaces.
        return Regex("[\\p{P}\\p{S}\\p{Z}]").replace(content, "")
    }

    fun executeAsync(task: Runnable) {
        AsyncTaskExecutors.instance.getUnboundedExecutor().execute(task)
    }

    fun postTask(task: Runnable) {
        ThreadUtils.instance.postToUiThread(task)
    }

    fun postTaskDelayed(delay: Long, task: Runnable) {
        ThreadUtils.instance.postToUiThreadDelayed(delay, task)
    }

    fun enqueueTask(task: Runnable) {
        ThreadUtils.instance.runOnWorkerThread(task)
    }

    fun scheduleTask(task: Runnable) {
        ThreadUtils.instance.runOnUiThreadBlocking(task)
    }

    fun runOnUiThread(task: Runnable) {
        ThreadUtils.instance.runOnUiThread(task)
    }

    fun getAppContext(): BatApplication {
        return appContext
    }

    @ColorInt
    open fun getColorCompat(@ColorRes i: Int): Int {
        return ContextCompat.getColor(appContext, i)
    }

    @ColorInt
    fun getColor(@ColorRes i: Int): Int {
        return getColorCompat(i)
    }

    /*
     * The names other callers give the members above.
     */

    @ColorInt
    fun getThemeColor(context: Context, @AttrRes attr: Int): Int = getAttrColor(context, attr)

    /**
     * With no format arguments this uses the plain getter, so a string holding a literal % is not
     * run through the formatter.
     */
    fun getString(@StringRes i: Int, vararg formatArgs: Any?): String =
        if (formatArgs.isEmpty()) getString2(i) else getFormattedString(i, *formatArgs)

    fun formatString(@StringRes i: Int, vararg formatArgs: Any?): String = getFormattedString(i, *formatArgs)

    fun getStyledText(typedArray: TypedArray, @StyleableRes index: Int): String = getStringOrDefault(typedArray, index)

    fun getContext(): BatApplication = getAppContext()

    fun dp2px(dp: Float): Int = dpToPx(dp)

    fun getWidthPixels(): Int = getScreenWidthPixels()

    fun formatTwoDecimals(value: Double): String = formatMoney(value)

    fun formatRequestError(code: Long, errorMsg: String): String = getRequestErrorMsg(code, errorMsg)

    fun bitmapToPngBytes(bmp: Bitmap, needRecycle: Boolean): ByteArray = bmpToByteArray(bmp, needRecycle)

    fun applyDarkTheme(activity: Activity) = applyTranslucentTheme(activity)

    /**
     * Picked over the Int overload by argument type; both default to a short toast.
     */
    fun showToast(text: CharSequence, duration: Int = Toast.LENGTH_SHORT) = showToastMessage(text, duration)

    fun showToast(@StringRes i: Int, duration: Int = Toast.LENGTH_SHORT) = showResourceToast(i, duration)

    fun showToastRes(@StringRes i: Int, duration: Int = Toast.LENGTH_SHORT) = showResourceToast(i, duration)

    fun runOnMainThread(task: Runnable) = runOnUiThread(task)

    fun runOnNewThread(task: Runnable) = executeAsync(task)

    fun runOnIoExecutor(task: Runnable) = executeAsync(task)

    fun postDelayed(delay: Long, task: Runnable) = postTaskDelayed(delay, task)

    fun postToUiThread(task: Runnable) = postTask(task)
}
