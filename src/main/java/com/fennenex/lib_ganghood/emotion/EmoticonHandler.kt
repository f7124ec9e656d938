/*
 * Turns emoticon sequences inside text into EmoticonSpan image spans. parseEmoticons wraps the
 * text in a builder and covers all of it. replaceEmoticons walks a range one code point at a time
 * and asks matchEmoticon to fill a three-slot array with the drawable id, the matched length in
 * chars and a custom-key flag. If a matched drawable can't load, the sequence is replaced by two
 * dots and the end bound is shifted to keep the walk aligned. matchEmoticon tries keycap
 * sequences, then a fixed set of regional-indicator pairs, then bracketed keys from EmotionData.
 */
package com.fennenex.lib_ganghood.emotion

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import com.fennenex.lib_ganghood.R
import com.blankj.utilcode.util.SizeUtils

object EmoticonHandler {

    private const val SCALE_FACTOR = 1f
    private const val DEFAULT_OFFSET = 0
    /**
     * Vertical offset in pixels, used only for spans made from bracketed custom keys.
     */
    private val SPACING = SizeUtils.dp2px(1f)

    /**
     * Gives the exclusive end of the range: index plus length when that fits, otherwise the text
     * end. For a text of length 10 and index 2, length 3 gives 5, while length -1 or 9 gives 10.
     */
    private fun clampLength(text: Spannable, index: Int, length: Int): Int {
        val textLength = text.length
        return if (length >= 0 && length < textLength - index) index + length else textLength
    }

    fun replaceEmoticons(context: Context, text: SpannableStringBuilder, emoticonSize: Int, index: Int, length: Int, useSystemDefault: Boolean, useCache: Boolean = true): CharSequence {
        var newLength = clampLength(text, index, length)
        // Every EmoticonSpan in the whole builder is cleared, not just the range, so repeated
        // calls don't leave old spans behind.
        val spans = text.getSpans(0, text.length, EmoticonSpan::class.java)
        for (span in spans) {
            text.removeSpan(span)
        }

        // The slots hold the drawable id, the matched length in chars, and 1 for a bracketed key.
        val data = IntArray(3)
        var textString = text.toString()

        var i = index
        // When nothing matches, data[1] still holds the char count of the first code point, so i
        // advances by at least one each pass.
        while (i < newLength) {
            if (matchEmoticon(textString, i, newLength, data, useSystemDefault)) {
                val bitmap = data.first()
                // data.last() is the custom flag, so only bracketed keys get the SPACING offset.
                val offset = data.last()
                val extraPadding = offset > 0

                val size = (emoticonSize * SCALE_FACTOR).toInt()
                val span = EmoticonSpan(context, bitmap, size, size, useCache)
                span.setYOffset(if (extraPadding) SPACING else DEFAULT_OFFSET)

                // For example, a four-char flag pair whose drawable fails to load becomes "..".
                // newLength drops by 2, and data[1] is set to 2 so that i skips exactly the dots.
                // textString is refreshed because later matches read from it.
                if (span.cachedDrawable == null) {
                    text.replace(i, i + data[1], "..")
                    textString = text.toString()
                    newLength += 2 - data[1]
                    data[1] = 2
                } else {
                    text.setSpan(span, i, i + data[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            i += data[1]
        }
        // Returns only the processed range, with its end moved by any dot replacements.
        return text.subSequence(index, i)
    }

    /**
     * A length of -1 makes clampLength cover the whole text.
     */
    fun parseEmoticons(context: Context, text: CharSequence, emotionSize: Int, useSystem: Boolean = false, useCache: Boolean = true): CharSequence {
        val ssb = SpannableStringBuilder(text)
        return replaceEmoticons(context, ssb, emotionSize, 0, -1, useSystem, useCache)
    }

    fun matchEmoticon(text: String, start: Int, end: Int, result: IntArray, useSystemDefault: Boolean = false): Boolean {

        var bitmap = 0
        var len = 0
        var custom = 0

        // start must be below the text length; replaceEmoticons only passes i < end.
        val firstChar = text[start]
        if (!useSystemDefault && isPrivateUseChar(firstChar)) {
            bitmap = lookupCharIcon(firstChar)
            if (bitmap != 0) {
                len++
            }
        }

        if (bitmap == 0) {
            // codePointAt joins a surrogate pair, so len becomes 2 for code points above U+FFFF
            // and 1 otherwise.
            val codePoint1 = Character.codePointAt(text, start)
            len += Character.charCount(codePoint1)

            if (!useSystemDefault && codePoint1 > 255) {
                bitmap = lookupCodePointIcon(codePoint1)
            }

            if (bitmap == 0) {
                // The second code point is read only if it starts before end.
                if ((start + len) < end) {
                    val codePoint2 = Character.codePointAt(text, start + len)
                    // Keycap sequence: digit or '#' followed by U+20E3
                    if (codePoint2 == 0x20E3) {
                        var charCount = Character.charCount(codePoint2)

                        bitmap = when (codePoint1) {
                            '1'.code -> R.drawable.emoji_0031
                            '2'.code -> R.drawable.emoji_0032
                            '3'.code -> R.drawable.emoji_0033
                            '4'.code -> R.drawable.emoji_0034
                            '5'.code -> R.drawable.emoji_0035
                            '6'.code -> R.drawable.emoji_0036
                            '7'.code -> R.drawable.emoji_0037
                            '8'.code -> R.drawable.emoji_0038
                            '9'.code -> R.drawable.emoji_0039
                            '0'.code -> R.drawable.emoji_0030
                            '#'.code -> R.drawable.emoji_0023
                            else -> {
                                // A zero charCount keeps len at the first code point alone when
                                // the pair isn't recognised.
                                charCount = 0
                                0
                            }
                        }
                        len += charCount
                    } else {
                        // Regional indicator pairs (flags)
                        var charCount = Character.charCount(codePoint2)
                        bitmap = when (codePoint1) {
                            0x1f1e8 -> if (codePoint2 == 0x1f1f3) R.drawable.emoji_1f1e8_1f1f3 else 0
                            0x1f1e9 -> if (codePoint2 == 0x1f1ea) R.drawable.emoji_1f1e9_1f1ea else 0
                            0x1f1ea -> if (codePoint2 == 0x1f1f8) R.drawable.emoji_1f1ea_1f1f8 else 0
                            0x1f1eb -> if (codePoint2 == 0x1f1f7) R.drawable.emoji_1f1eb_1f1f7 else 0
                            0x1f1ec -> if (codePoint2 == 0x1f1e7) R.drawable.emoji_1f1ec_1f1e7 else 0
                            0x1f1ee -> if (codePoint2 == 0x1f1f9) R.drawable.emoji_1f1ee_1f1f9 else 0
                            0x1f1ef -> if (codePoint2 == 0x1f1f5) R.drawable.emoji_1f1ef_1f1f5 else 0
                            0x1f1f0 -> if (codePoint2 == 0x1f1f7) R.drawable.emoji_1f1f0_1f1f7 else 0
                            0x1f1f7 -> if (codePoint2 == 0x1f1fa) R.drawable.emoji_1f1f7_1f1fa else 0
                            0x1f1fa -> if (codePoint2 == 0x1f1f8) R.drawable.emoji_1f1fa_1f1f8 else 0
                            else -> {
                                charCount = 0
                                0
                            }
                        }
                        len += charCount
                    }
                }
            }
        }


        // Bracketed custom emotion key, e.g. [name], looked up in EmotionData
        if (bitmap == 0 && firstChar == '[') {
            val beginIndex = start
            // indexOf searches to the end of the text, so the ']' may lie past end. For example,
            // "[smile]" at start 0 gives endIndex 6 and key "[smile]", and len becomes 7 if 6 is
            // within maxKeyLength.
            val endIndex = text.indexOf(']', startIndex = beginIndex)
            if (endIndex > 0) {
                if ((endIndex - beginIndex) <= EmotionData.maxKeyLength) {
                    val limitIndex = endIndex + 1
                    val key = text.substring(beginIndex, limitIndex)
                    val icon = EmotionData.findEmotion(key)?.iconResId
                    if (icon != null) {
                        bitmap = icon
                        len = limitIndex - beginIndex
                        custom = 1
                    }
                }
            }
        }
        // When nothing matches, result[1] still carries the first code point's length for the
        // caller to skip.
        result[0] = bitmap
        result[1] = len
        result[2] = custom
        // Ids of 0 or below count as no match.
        return bitmap > 0
    }

    private fun lookupCodePointIcon(codePoint: Int): Int {
        return 0
    }

    private fun lookupCharIcon(chr: Char): Int {
        return 0
    }

    private fun isPrivateUseChar(c: Char): Boolean {
        // True for chars in U+E000..U+EFFF, whose top four bits are 0xE.
        return (c.toInt() shr 12).toInt() == 0xe
    }

}
