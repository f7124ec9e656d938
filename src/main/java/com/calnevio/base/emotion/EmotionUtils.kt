/*
 * Turns emotion codes in text into inline image spans. On first use the object registers every
 * entry of EmotionData.emotions as a literal pattern mapped to either a resource id (Int) or a
 * file path (String). toSpannable copies the text and replaces every occurrence of every
 * registered code. toSpannableLimited scans bracketed tokens in text order and stops after a given
 * number of images. Resource icons are measured by decoding only their bounds, and computeSize
 * scales them so their height fits the requested width.
 */
package com.calnevio.base.emotion

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.Spannable
import android.util.Size
import androidx.core.content.ContextCompat
import com.calnevio.base.utils.UiUtil
import com.calnevio.base.view.span.CenterImageSpan
import java.io.File
import java.util.HashMap
import java.util.regex.Pattern

object EmotionUtils {
    private const val DEFAULT_ICON_SIZE = 70
    /**
     * Lazy match from a '[' to the nearest ']'. Because '.' does not match line breaks, a token
     * never spans lines.
     */
    private val BRACKET_PATTERN: Pattern = Pattern.compile("\\[.*?]")

    //表情和正则表达式的映射
    private val EMOTION_MAP: HashMap<Pattern, Any> = HashMap()

    //转换的SPAN
    private val SPANNABLE_FACTORY: Spannable.Factory = Spannable.Factory.getInstance()
    /**
     * This is the default height limit for icons, 20sp converted to pixels.
     */
    private val DEFAULT_WIDTH = UiUtil.spToPx(20)

    fun getEmotionResId(key: String): Int {
        return EmotionData.picEmotion[key] ?: 0
    }

    fun containsEmotion(
        key: CharSequence,
    ): Boolean {
        // Returns true as soon as any registered code occurs anywhere in key, and false when no
        // code is registered.
        for (mapEntry in EMOTION_MAP.entries) {
            val emotion = mapEntry.key.matcher(key)

            if (emotion.find()) {
                return true
            }
        }
        return false
    }

    /**
     * 添加表情
     *
     * @param emotionText [xx]这样的标记
     * @param icon        表情资源ID或文件路径
     */
    private fun register(emotionText: String, icon: Any) {
        // Pattern.quote makes the code match literally, so its brackets are not read as a
        // character class.
        val patten: Pattern = Pattern.compile(Pattern.quote(emotionText))
        EMOTION_MAP[patten] = icon
    }

    public fun toSpannable(
        context: Context,
        text: CharSequence,
        width: Int = DEFAULT_WIDTH,
    ): Spannable {
        // The factory wraps the text in a new Spannable, so spans are added to the copy and not to
        // the caller's text. The boolean returned by applyImageSpans is dropped.
        val spannable: Spannable = SPANNABLE_FACTORY.newSpannable(text)
        applyImageSpans(context, spannable, width)
        return spannable
    }

    /** [toSpannable] with the default width, under the name most callers use. */
    fun toEmotionSpannable(context: Context, text: CharSequence): CharSequence = toSpannable(context, text)

    /**
     * 将文本中的表情占位符转换为表情，但最多替换指定数量的表情，之后的表情不会被替换
     *
     * @param context  上下文
     * @param text     原始文本
     * @param width    表情图标宽度
     * @param maxCount 最大替换数量
     * @return 转换后的Spannable
     */
    fun toSpannableLimited(
        context: Context,
        text: CharSequence,
        width: Int = DEFAULT_WIDTH,
        maxCount: Int = 70,
    ): Spannable {
        val spannable: Spannable = SPANNABLE_FACTORY.newSpannable(text)
        applyImageSpansLimited(context, spannable, width, maxCount)
        return spannable
    }

    /**
     * 根据原始图片的宽高比例计算icon最终的宽高
     */
    private fun computeSize(options: BitmapFactory.Options, width: Int): Size {
        // width acts as a height limit. A 120x90 image with width 60 gives 120 * (60 / 90) = 80,
        // so the result is 80x60, while an image 60 or less tall keeps its own size.
        if (options.outHeight <= width) {
            return Size(options.outWidth, options.outHeight)
        } else {
            val newWidth: Float = options.outWidth * (width.toFloat() / options.outHeight)
            return Size(newWidth.toInt(), width)
        }
    }

    private fun applyImageSpans(
        context: Context,
        spannable: Spannable,
        width: Int,
    ): Boolean {
        if (EMOTION_MAP.isEmpty()) return false
        var canReplace = false
        // EMOTION_MAP is a HashMap, so the order in which codes are tried is not fixed.
        for (mapEntry in EMOTION_MAP.entries) {
            val emotion = mapEntry.key.matcher(spannable)
            // 找出所有符合条件的字符串，循环替换成表情图片
            while (emotion.find()) {
                //移除
                val spans = spannable.getSpans(emotion.start(), emotion.end(), CenterImageSpan::class.java)

                var remove = true
                for (span in spans) {
                    if (spannable.getSpanStart(span) >= emotion.start() && spannable.getSpanEnd(span) <= emotion.end()) {
                        spannable.removeSpan(span)
                    } else {
                        remove = false
                        break
                    }
                }

                if (!remove) {
                    continue
                }

                val resId = mapEntry.value
                if (resId !is String) {
                    val options = BitmapFactory.Options().apply {
                        inJustDecodeBounds = true
                    }
                    // Only the bounds are decoded into options, which gives the source width and
                    // height without loading the pixels.
                    BitmapFactory.decodeResource(context.resources, resId as Int, options)
                    val size: Size = computeSize(options, width)
                    val iconDrawable: Drawable? = ContextCompat.getDrawable(context, resId)
                    if (iconDrawable == null) {
                        canReplace = true
                        continue
                    }
                    iconDrawable.setBounds(0, 0, size.width, size.height)
                    spannable.setSpan(
                        CenterImageSpan(iconDrawable),
                        emotion.start(),
                        emotion.end(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    canReplace = true
                } else {
                    val file = File(resId)
                    // A missing file or a directory leaves the code as plain text.
                    if (!file.exists() || file.isDirectory) {
                        continue
                    }
                    val uri = Uri.fromFile(file)
                    spannable.setSpan(
                        CenterImageSpan(context, uri),
                        emotion.start(),
                        emotion.end(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    canReplace = true
                }
            }
        }
        return canReplace
    }

    /**
     * This block runs after EMOTION_MAP is created, because object properties and init blocks run
     * in source order, so register always finds the map.
     */
    init {
        for (emotion in EmotionData.emotions) {
            register(emotion.name, emotion.icon)
        }
    }

    private fun applyImageSpansLimited(
        context: Context,
        spannable: Spannable,
        width: Int,
        maxCount: Int,
    ): Boolean {
        if (EMOTION_MAP.isEmpty()) return false
        var canReplace = false
        // Tokens are scanned left to right, and the count is checked after each find, so scanning
        // ends once maxCount images are set. With maxCount 2 and "[a][b][c]" all registered, only
        // the first two become images.
        val matcher = BRACKET_PATTERN.matcher(spannable)
        var emotionCount = 0
        while (matcher.find() && emotionCount < maxCount) {
            val bracketText = matcher.group()
            // The first code in map order that occurs anywhere inside the token decides its icon,
            // and the span covers the whole token.
            for ((key, value) in EMOTION_MAP) {
                if (key.matcher(bracketText).find()) {
                    if (value is String) {
                        val file = File(value)
                        if (file.exists() && !file.isDirectory) {
                            spannable.setSpan(
                                CenterImageSpan(context, Uri.fromFile(file)),
                                matcher.start(),
                                matcher.end(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            emotionCount++
                            canReplace = true
                        }
                        // A file code ends the search for this token even when the file is
                        // missing, which leaves the token as text.
                        break
                    }
                    // 取出真正的资源ID，计算大小
                    val options = BitmapFactory.Options().apply {
                        inJustDecodeBounds = true
                    }
                    BitmapFactory.decodeResource(context.resources, value as Int, options)
                    val size: Size = computeSize(options, width)
                    val iconDrawable: Drawable? = ContextCompat.getDrawable(context, value)
                    // When the drawable cannot be loaded, the next registered code is tried for
                    // the same token.
                    if (iconDrawable == null) {
                        canReplace = true
                        continue
                    }
                    iconDrawable.setBounds(0, 0, size.width, size.height)
                    spannable.setSpan(
                        CenterImageSpan(iconDrawable),
                        matcher.start(),
                        matcher.end(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    emotionCount++
                    canReplace = true
                    break
                }
            }
        }
        return canReplace
    }
}
