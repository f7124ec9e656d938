/*
 * Turns emotion text inside a CharSequence into inline CenterImageSpan images. On first use the
 * object registers every entry of EmotionData.emotionList as a literal pattern paired with a file
 * path or a drawable id. toEmotionSpannable replaces every match of every pattern, while
 * toEmotionSpannableLimited walks bracketed tokens and stops at a count. Drawable images are
 * scaled down to at most maxHeight, 20sp by default, and keep their aspect ratio.
 */
package com.dorlarix.basic.emotion

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.text.Spannable
import android.util.Size
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.dorlarix.basic.R
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.span.CenterImageSpan
import java.io.File
import java.util.regex.Pattern

object EmotionUtils {
    /**
     * Matches bracketed tokens lazily, so "a[x]b[y]" yields "[x]" and then "[y]" instead of one
     * token spanning both.
     */
    private val emojiPattern: Pattern = Pattern.compile("\\[.*?]")

    private val defaultSize = UiUtil.spToPx(20)

    /**
     * Keeps the natural size when the height already fits; otherwise both sides are scaled by
     * maxHeight / outHeight, so 60x40 with maxHeight 20 gives a ratio of 0.5 and a size of 30x20.
     */
    private fun calculateSize(opt: BitmapFactory.Options, maxHeight: Int): Size {
        val sW: Int
        val sH: Int
        if (opt.outHeight <= maxHeight) {
            sW = opt.outWidth
            sH = opt.outHeight
        } else {
            val ratio = maxHeight.toFloat() / opt.outHeight
            sW = (opt.outWidth * ratio).toInt()
            sH = maxHeight
        }
        return Size(sW, sH)
    }

    private val spannableFactory =
        Spannable.Factory.getInstance()

    /**
     * Keys are literal patterns built by registerEmotion. Values are either a file path String or
     * an Int drawable id, and any other type fails the Int cast during replacement. Pattern
     * compares by identity, so registering the same text twice adds a second entry.
     */
    private val emotionPatterns = HashMap<Pattern, Any>()

    private fun replaceEmotions(context: Context, spannable: Spannable, maxHeight: Int): Boolean {
        var replace = false
        if (emotionPatterns.isEmpty()) {
            return replace
        }
        for (entry in emotionPatterns.entries) {
            val pattern = entry.key
            val emotion = entry.value
            val matcher = pattern.matcher(spannable)
            while (matcher.find()) {
                var canSet = true
                // Existing CenterImageSpans that lie wholly inside the match are removed so the
                // new image takes their place; one that reaches past either end skips the match,
                // so image spans never partly overlap.
                for (span in spannable.getSpans(
                    matcher.start(),
                    matcher.end(),
                    CenterImageSpan::class.java
                )) {
                    if (spannable.getSpanStart(span) >= matcher.start() && spannable.getSpanEnd(
                            span
                        ) <= matcher.end()
                    ) {
                        spannable.removeSpan(span)
                    } else {
                        canSet = false
                        break
                    }
                }
                if (!canSet) {
                    continue
                }
                if (emotion is String) {
                    val path = emotion
                    val file = File(path)
                    // A missing file skips this match; the other matches are still replaced.
                    if (!file.exists() || file.isDirectory) {
                        continue
                    }
                    val uri = Uri.fromFile(file)
                    spannable.setSpan(
                        CenterImageSpan(context, uri),
                        matcher.start(),
                        matcher.end(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } else {
                    val opt = BitmapFactory.Options()
                    // With inJustDecodeBounds set, decodeResource only fills in the width and
                    // height without allocating pixels, and calculateSize then scales them.
                    opt.inJustDecodeBounds = true
                    BitmapFactory.decodeResource(context.resources, emotion as Int, opt)
                    val size = calculateSize(opt, maxHeight)
                    val drawable = ContextCompat.getDrawable(context, emotion)
                    drawable?.setBounds(0, 0, size.width, size.height)
                    drawable?.let {
                        spannable.setSpan(
                            CenterImageSpan(drawable),
                            matcher.start(),
                            matcher.end(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
                replace = true
            }
        }
        return replace
    }

    private fun replaceEmotionsLimited(
        context: Context,
        spannable: Spannable,
        maxHeight: Int,
        maxCount: Int
    ): Boolean {
        var count = 0
        var replace = false
        if (emotionPatterns.isEmpty()) {
            return replace
        }
        // Unlike replaceEmotions, this scans bracketed tokens in text order and stops after
        // maxCount images; with the default of 70, a 71st token stays as text. Each token takes
        // the first registered entry whose text occurs anywhere in it, and existing spans are not
        // checked.
        val matcher = emojiPattern.matcher(spannable)

        while (matcher.find() && count < maxCount) {
            val key = matcher.group()
            for ((pattern, emotion) in emotionPatterns.entries) {
                if (pattern.matcher(key).find()) {
                    // A String entry ends the search for this token even when its file is missing,
                    // and only a span that is actually set counts toward maxCount.
                    if (emotion is String) {
                        val file = File(emotion)
                        if (file.exists() && !file.isDirectory) {
                            spannable.setSpan(
                                CenterImageSpan(context, Uri.fromFile(file)),
                                matcher.start(),
                                matcher.end(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            replace = true
                            count++
                        }
                        break
                    }
                    val opt = BitmapFactory.Options()
                    opt.inJustDecodeBounds = true
                    BitmapFactory.decodeResource(context.resources, emotion as Int, opt)
                    val size = calculateSize(opt, maxHeight)
                    val drawable = ContextCompat.getDrawable(context, emotion)
                    if (drawable == null) {
                        replace = true
                        continue
                    } else {
                        drawable.setBounds(0, 0, size.width, size.height)
                        spannable.setSpan(
                            CenterImageSpan(drawable),
                            matcher.start(),
                            matcher.end(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        replace = true
                        count++
                        break
                    }
                }
            }
        }
        return replace
    }

    /**
     * True when any registered text occurs anywhere in key; with no registered emotions the result
     * is false.
     */
    fun containsEmotion(key: CharSequence): Boolean {
        emotionPatterns.forEach {
            if (it.key.matcher(key).find()) {
                return true
            }
        }
        return false
    }

    fun toEmotionSpannable(
        context: Context,
        text: CharSequence,
        maxHeight: Int = defaultSize
    ): Spannable {
        // The spans are set on a new SpannableString made by the shared factory, not on text
        // itself.
        val spannable = spannableFactory.newSpannable(text)
        replaceEmotions(context, spannable, maxHeight)
        return spannable
    }

    /**
     * 返回文字表情替换后的Spannable
     * @param maxHeight 图片最大高度
     * @param maxCount 最大转换数量
     */
    fun toEmotionSpannableLimited(
        context: Context,
        text: CharSequence,
        maxHeight: Int = defaultSize,
        maxCount: Int = 70
    ): Spannable {
        val spannable = spannableFactory.newSpannable(text)
        replaceEmotionsLimited(context, spannable, maxHeight, maxCount)
        return spannable
    }

    private fun registerEmotion(text: String, icon: Any) {
        emotionPatterns[Pattern.compile(Pattern.quote(text))] = icon
    }

    /**
     * Runs on first access to the object, after emotionPatterns above has been created; this block
     * relies on that order because registerEmotion writes into it.
     */
    init {
        EmotionData.emotionList.forEach {
            registerEmotion(it.name, it.icon)
        }
    }

    @DrawableRes
    fun getEmotionResId(emojiName: String): Int {
        // An unknown name falls back to img_main_default after the picture map and then the lovely
        // map have been tried.
        return EmotionData.picEmotionMap[emojiName]
            ?: EmotionData.lovelyEmotionMap[emojiName] ?: R.drawable.img_main_default
    }
}
