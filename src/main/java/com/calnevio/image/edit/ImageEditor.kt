/*
 * Configures and launches an image-editing screen, and supplies a fixed set of GPUImage filter
 * presets. A caller builds an EditConfig with chained with* calls, then passes it to start, which
 * checks it, stores it in the singleton's config field and opens EditImageActivity for a result.
 * Other code in the module reads and replaces that stored config through getConfig and setConfig.
 * Path checks run inside withImagePath, which records an error message instead of throwing, and
 * start reports that message through its callback. Filter strengths are written as percentages
 * that are mapped linearly onto each filter's parameter range.
 */
package com.calnevio.image.edit

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView

import androidx.annotation.ColorInt

import com.calnevio.image.edit.core.EditImageMode
import com.calnevio.image.edit.data.Filter
import com.calnevio.image.edit.data.TextColor
import com.calnevio.image.edit.ui.EditImageActivity
import com.blankj.utilcode.util.UriUtils

import java.io.File

import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorBalanceFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGammaFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHazeFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageKuwaharaFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMonochromeFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageRGBFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSketchFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToneCurveFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVibranceFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageZoomBlurFilter

/**
 * 图片编辑
 */
object ImageEditor {
    /** 图片编辑配置项 */
    class EditConfig {
        /**
         * Each call builds a new array, so a caller that changes the returned array does not
         * change the default seen by other configs.
         */
        companion object {
            /** 获取默认编辑模式 */
            fun getDefaultModes(): Array<EditImageMode> = arrayOf(EditImageMode.DOODLE, EditImageMode.MOSAIC, EditImageMode.CLIP, EditImageMode.ARROW)
        }

        /** 请求码 */
        var requestCode: Int = 30
            /**
             * start uses this as the startActivityForResult request code. It can be changed only
             * through withRequestCode.
             */
            private set

        /** 图标着色颜色，0表示不着色 */
        @ColorInt
        private var tintColor: Int = 0

        /** 编辑按钮显示顺序 */
        var modes: Array<EditImageMode> = getDefaultModes()
            /**
             * Each config starts with the four default modes, and withModes replaces them as a
             * whole.
             */
            private set

        /**
         * Zero marks this as not yet computed. The first read parses the fixed colour, which is
         * opaque and so non-zero, and later reads return the stored value.
         */
        private var defaultTint: Int = 0
            get() {
                if (field == 0) {
                    field = Color.parseColor("#007EFA")
                }
                return field
            }

        /** 获取图形颜色，优先返回[tintColor] */
        internal fun getTintColor(): Int {
            // A tintColor of 0 counts as unset, so the fallback colour is returned in that case.
            return if (tintColor != 0) tintColor else defaultTint
        }

        /** 设置编辑图片地址，路径有误时记录到[errorMessage] */
        fun withImagePath(path: String): EditConfig {
            // When validation fails, only errorMessage is set and inputUri keeps its previous
            // state, which may still be uninitialised.
            val error = getPathError(path)
            if (error.isNotEmpty()) {
                errorMessage = error
                return this
            }
            inputUri = if (path.startsWith("content://")) Uri.parse(path) else UriUtils.file2Uri(File(path))
            temporary = false
            return this
        }

        /** 指定按钮显示顺序 */
        fun withModes(vararg order: EditImageMode): EditConfig {
            // Copies the vararg array, so the stored order is independent of the caller's array.
            // Calling it with no arguments leaves modes empty.
            this.modes = order.toList().toTypedArray()
            return this
        }

        /** 输入Uri */
        lateinit var inputUri: Uri
            /**
             * Reading this before a successful withImagePath call throws
             * UninitializedPropertyAccessException. Use hasInputUri to check first.
             */
            private set

        /** 当前选择工具 */
        var tool: Int = 0

        /** 错误信息，非空表示错误 */
        var errorMessage: String = ""
            /**
             * A non-empty value marks the config as invalid, and start refuses to launch it.
             */
            private set

        /** 是否是内部生成的输入资源 */
        var temporary: Boolean = false
            private set

        var label: String = ""
            private set

        /**
         * Written only by withSize.
         */
        private var size = 20f

        /**
         * Public and mutable, and red by default.
         */
        var textColor = TextColor.RED

        fun withTool(tool: Int): EditConfig {
            this.tool = tool
            return this
        }

        /** 设置着色颜色 */
        fun withTintColor(@ColorInt tintColor: Int): EditConfig {
            this.tintColor = tintColor
            return this
        }

        /**
         * Tints only when an explicit tintColor was set. Unlike getTintColor, it does not fall
         * back to the default colour.
         */
        fun applyTint(view: ImageView) {
            if (tintColor != 0) view.imageTintList = ColorStateList.valueOf(tintColor)
        }

        /**
         * Same rule as the ImageView overload: with no explicit tint, the drawable is left
         * unchanged.
         */
        fun applyTint(drawable: Drawable) {
            if (tintColor != 0) drawable.setTint(tintColor)
        }

        /**
         * Uses the lateinit property reference to test initialisation without triggering the
         * access exception.
         */
        fun hasInputUri() = ::inputUri.isInitialized

        fun withRequestCode(requestCode: Int): EditConfig {
            this.requestCode = requestCode
            return this
        }

        fun withSize(size: Float): EditConfig {
            this.size = size
            return this
        }
    }

    /**
     * Every call builds new filter objects. It also opens the tone-curve raw resource and decodes
     * the lookup bitmap from context resources, so it does resource I/O each time. The first entry
     * is the original image, with icon -1 and no filter. Strength example: the 35% white-balance
     * temperature becomes (8000-2000)*35/100+2000 = 4100.
     */
    fun getFilters(context: Context): ArrayList<Filter> = arrayListOf(
        /** 原图 */
        Filter("原图", -1, null, true),
        /** 焦糖  0 -> 2 */
        Filter("焦糖", R.mipmap.icon_lv_tang_l, GPUImageSepiaToneFilter().apply { setIntensity(percentToRange(50, 0f, 2f)) }),
        /** 灰调 */
        Filter("灰调", R.mipmap.icon_lv_hui_l, GPUImageGrayscaleFilter()),
        /** 年代  0 -> 1 */
        Filter("年代", R.mipmap.icon_lv_nian_l, GPUImageMonochromeFilter(1.0f, floatArrayOf(0.6f, 0.45f, 0.3f, 1.0f)).apply { setIntensity(percentToRange(70, 0f, 1f)) }),
        /** 艳丽 0 -> 2 */
        Filter("艳丽", R.mipmap.icon_lv_yan_l, GPUImageSaturationFilter(1.0f).apply { setSaturation(percentToRange(84, 0f, 2f)) }),
        /** 朦胧 0 -> 3 */
        Filter("朦胧", R.mipmap.icon_lv_men_l, GPUImageGammaFilter(2.0f).apply { setGamma(percentToRange(20, 0f, 3f)) }),
        /** 微风 */
        Filter("微风", R.mipmap.icon_lv_wei_l, GPUImageRGBFilter(1f, 1f, 1f).apply { setBlue(percentToRange(70, 0f, 1f)) }),
        /** 蓝调 2000 -> 8000 */
        Filter("蓝调", R.mipmap.icon_lv_lan_l, GPUImageWhiteBalanceFilter(5000f, 0f).apply { setTemperature(percentToRange(35, 2000f, 8000f)) }),
        /** 焦点 */
        Filter("焦点", R.mipmap.icon_lv_dian_l,
            GPUImageVignetteFilter(PointF(0.5f, 0.5f), floatArrayOf(0.0f, 0.0f, 0.0f), 0.3f, 0.75f).apply { setVignetteEnd(percentToRange(15, 0f, 1f)) }),
        /** 绽放 */
        Filter("绽放", R.mipmap.icon_lv_zhan_l, GPUImageToneCurveFilter().apply { setFromCurveFileInputStream(context.resources.openRawResource(R.raw.tone_cuver)) }),
        /** 怀旧 */
        Filter("怀旧", R.mipmap.icon_lv_huai_l, GPUImageLookupFilter().apply { setBitmap(BitmapFactory.decodeResource(context.resources, R.mipmap.lookup_amatorka)) }),
        /** 水彩 */
        Filter("水彩", R.mipmap.icon_lv_shui_l, GPUImageKuwaharaFilter()),
        /** 夕阳 colorBalanceFilter */
        Filter("夕阳", R.mipmap.icon_lv_xi_l,
            GPUImageColorBalanceFilter().apply { setMidtones(floatArrayOf(percentToRange(30, 0f, 1f), percentToRange(15, 0f, 1f), percentToRange(10, 0f, 1f))) }),
        /** 穿越 */
        Filter("穿越", R.mipmap.icon_lv_cuan_l, GPUImageZoomBlurFilter()),
        /** 宁静 0 -> 2 */
        Filter("宁静", R.mipmap.icon_lv_nin_l, GPUImageContrastFilter(2.0f).apply { setContrast(percentToRange(30, 0f, 2f)) }),
        /** 素描 */
        Filter("素描", R.mipmap.icon_lv_su_l, GPUImageSketchFilter()),
        /** 活力 -1.2f -> 1.2f */
        Filter("活力", R.mipmap.icon_lv_huo_l, GPUImageVibranceFilter().apply { setVibrance(percentToRange(90, -1.2f, 1.2f)) }),
        /** 薄雾 */
        Filter("薄雾", R.mipmap.icon_lv_bao_l, GPUImageHazeFilter().apply {
            // Distance and slope both map 20% onto -0.3..0.3: 0.6*20/100-0.3 = -0.18.
            setDistance(percentToRange(20, -0.3f, 0.3f))
            setSlope(percentToRange(20, -0.3f, 0.3f))
        })
    )

    /**
     * 启动图片编辑，出错时通过[onError]回调异常，启动成功时回调null
     */
    @JvmStatic
    fun start(activity: Activity, config: EditConfig, onError: ((Exception?) -> Unit)?) {
        // Clearing first means that if validation fails, no config from an earlier launch stays
        // visible to the activity.
        ImageEditor.config = null

        // The recorded path error is checked before the missing-URI case, so when both apply, the
        // recorded message is reported.
        if (config.errorMessage.isNotEmpty()) {
            onError?.invoke(RuntimeException(config.errorMessage))
            return
        }
        if (!config.hasInputUri()) {
            onError?.invoke(RuntimeException("资源文件路径错误"))
            return
        }
        try {
            // The config must be stored before the activity is started so EditImageActivity can
            // read it through getConfig when it opens.
            ImageEditor.config = config
            activity.startActivityForResult(Intent(activity, EditImageActivity::class.java), config.requestCode)
            // Null tells the caller the launch request was made without an exception. Any
            // exception thrown by startActivityForResult is passed to onError instead.
            onError?.invoke(null)
        } catch (e: Exception) {
            onError?.invoke(e)
        }
    }

    /** 获取图片编辑配置，存在图片地址错误时返回空 */
    private var config: EditConfig? = null

    /**
     * Returns null until start succeeds in storing a config, or after setConfig(null).
     */
    internal fun getConfig() = config

    /**
     * Replaces the shared config that EditImageActivity reads.
     */
    internal fun setConfig(config: EditConfig?) {
        this.config = config
    }

    /**
     * 根据路径判断文件是不是图片
     */
    internal fun isImagePath(path: String): Boolean {
        // Judges only by the string. A content URI is always accepted, and otherwise one of four
        // extensions, compared case-insensitively, must end the path. For example, Photo.JPG
        // passes and a.gif does not.
        return path.startsWith("content://")
            || path.endsWith(".png", true)
            || path.endsWith(".jpg", true)
            || path.endsWith(".jpeg", true)
            || path.endsWith(".webp", true)
    }

    /**
     * 获取图片路径错误信息
     * @return 返回空字符串表示没有问题，否则返回错误信息。
     */
    private fun getPathError(path: String): String {
        return if (path.isBlank() || path.isEmpty()) {
            "资源文件路径错误"
        } else if (path.startsWith("http") || path.startsWith("https")) {
            "图片编辑目前不支持网络图片"
        } else if (!isImagePath(path)) {
            "不支持的图片资源"
        } else {
            ""
        }
    }

    /**
     * 百分比转数值范围
     * @param percent 百分比
     * @param start 区间起始点
     * @param end 区间结束点
     */
    private fun percentToRange(percent: Int, start: Float, end: Float): Float =
        (end - start) * percent / 100f + start
}
