/*
 * Scans text for emoticons and attaches an EmoticonSpan over each match. applyEmoticons walks a
 * SpannableStringBuilder from start to a resolved end. At each position it asks matchEmoticon for
 * an icon id, the number of chars consumed and a bracket-key flag, passed back through a shared
 * three-slot array. matchEmoticon reads its tables from EmotionData.instance.
 */
package com.dorlarix.basic.emotion

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.dorlarix.basic.R

object EmoticonHandler {
    private val oneDpPx: Int = QMUIDisplayHelper.dpToPx(1)
    fun applyEmoticons(
        context: Context,
        builder: SpannableStringBuilder,
        size: Int,
        start: Int,
        length: Int,
        plain: Boolean,
        useCache: Boolean
    ): CharSequence {
        var finalLength = builder.run {
            var end = resolveEnd(this, start, length)
            // Old spans are dropped first, so passing the same builder through twice does not
            // stack spans.
            getSpans(0, this.length, EmoticonSpan::class.java).forEach {
                removeSpan(it)
            }
            // Reused at every step: slot 0 is the drawable id, slot 1 the number of chars
            // consumed, and slot 2 is 1 for a bracket-key match.
            val results = IntArray(3)
            var value = toString()
            var skip = 0
            var index = start
            while (index < end) {
                val success =
                    matchEmoticon(value, index, end, results, plain)
                skip = results[1]
                if (success) {
                    val icon = results.first()
                    val dstSize = (size * 1.0f).toInt()
                    val span = EmoticonSpan(context, icon, dstSize, dstSize, useCache).apply {
                        // Bracket-key matches get 1dp of extra padding; other matches get none.
                        setExtraPadding(if (results.last() > 0) oneDpPx else 0)
                    }
                    if (span.getEmoticonDrawable() == null) {
                        // When the image can't be loaded, the matched chars become ".." and end
                        // shifts by the change in length; for a 4-char match, end drops by 2 and
                        // the scan resumes after the two dots.
                        replace(index, index + skip, "..")
                        value = toString()
                        end += 2 - skip
                        skip = 2
                    } else {
                        setSpan(span, index, index + skip, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
                // When nothing matches, skip still holds at least the code point's char count, so
                // the loop always moves forward.
                index += skip
            }
            index
        }
        return builder.subSequence(start, finalLength)
    }

    /**
     * A negative or too-large length means "to the end": with a text length of 10 and start 2,
     * length 5 gives 7 and length -1 gives 10.
     */
    private fun resolveEnd(spannable: Spannable, start: Int, length: Int): Int {
        val len = spannable.length
        return if (length in 0 until len - start) {
            length + start
        } else {
            len
        }
    }

    /**
     * Tries, in order, the private-use table, the code-point table, keycap pairs, flag pairs and
     * bracket keys, and stops at the first hit; plain skips the first two. It fills result as
     * applyEmoticons expects and returns whether an icon was found.
     */
    fun matchEmoticon(
        text: String,
        index: Int,
        end: Int,
        result: IntArray,
        plain: Boolean
    ): Boolean {
        val ch = text[index]
        var cn = 0
        var cw = 0
        if (!plain && isThreeByteChar(ch)) {
            cn = lookupCharIcon(ch)
            if (cn != 0) {
                cw++
            }
        }
        if (cn == 0) {
            val cp = text.codePointAt(index)
            cw += Character.charCount(cp)
            if (!plain && cp > 0xFF) {
                cn = lookupCodePoint(cp)
            }
            // Pairs are tried only when the second code point starts before end.
            if (cn == 0 && index + cw < end) {
                val next = text.codePointAt(index + cw)
                // 键帽符号 U+20E3
                if (next == 0x20E3) {
                    val others = Character.charCount(next)
                    // For "1" followed by U+20E3, cp is 0x31 and cw becomes 2.
                    cn = when (cp) {
                        0x30 -> R.drawable.emoji_0030
                        0x31 -> R.drawable.emoji_0031
                        0x32 -> R.drawable.emoji_0032
                        0x33 -> R.drawable.emoji_0033
                        0x34 -> R.drawable.emoji_0034
                        0x35 -> R.drawable.emoji_0035
                        0x36 -> R.drawable.emoji_0036
                        0x37 -> R.drawable.emoji_0037
                        0x38 -> R.drawable.emoji_0038
                        0x39 -> R.drawable.emoji_0039
                        0x23 -> R.drawable.emoji_0023
                        else -> 0
                    }
                    if (cn != 0){
                        cw += others
                    }
                } else {
                    // 国旗由两个区域指示符组成；首个区域指示符已知时，第二个码点一并跳过
                    var others = Character.charCount(next)
                    // For a known pair such as 0x1f1e8 then 0x1f1f3, cw becomes 2 + 2 = 4; a known
                    // first half followed by any other second half still gives cw 4, but no icon.
                    cn = when (cp) {
                        0x1f1e8 -> if (next == 0x1f1f3) R.drawable.emoji_1f1e8_1f1f3 else 0
                        0x1f1e9 -> if (next == 0x1f1ea) R.drawable.emoji_1f1e9_1f1ea else 0
                        0x1f1ea -> if (next == 0x1f1f8) R.drawable.emoji_1f1ea_1f1f8 else 0
                        0x1f1eb -> if (next == 0x1f1f7) R.drawable.emoji_1f1eb_1f1f7 else 0
                        0x1f1ec -> if (next == 0x1f1e7) R.drawable.emoji_1f1ec_1f1e7 else 0
                        0x1f1ee -> if (next == 0x1f1f9) R.drawable.emoji_1f1ee_1f1f9 else 0
                        0x1f1ef -> if (next == 0x1f1f5) R.drawable.emoji_1f1ef_1f1f5 else 0
                        0x1f1f0 -> if (next == 0x1f1f7) R.drawable.emoji_1f1f0_1f1f7 else 0
                        0x1f1f7 -> if (next == 0x1f1fa) R.drawable.emoji_1f1f7_1f1fa else 0
                        0x1f1fa -> if (next == 0x1f1f8) R.drawable.emoji_1f1fa_1f1f8 else 0
                        else -> {
                            others = 0
                            0
                        }
                    }
                    cw += others
                }
            }
        }
        var descIndex = 0
        if (cn == 0 && ch == '[') {
            val i = text.indexOf(']', index)
            val emotionData = EmotionData.instance
            // The closing ']' must sit no more than maxKeyLength chars after '['; for "[smile]" at
            // index 0, i is 6 and cw becomes 7.
            if (i > 0 && i - index <= emotionData.maxKeyLength) {
                val find = emotionData.findEmotion(text.subSequence(index, i + 1).toString())
                if (find != null) {
                    cn = find.icon
                    cw = i + 1 - index
                    descIndex = 1
                }
            }
        }
        result[0] = cn
        result[1] = cw
        result[2] = descIndex
        return cn > 0
    }

    private fun lookupCodePoint(codePoint: Int): Int =
        EmotionData.instance.emoticonMap.get(codePoint)

    private fun lookupCharIcon(c: Char): Int = EmotionData.instance.softBanksMap.get(c.code)

    /**
     * True for chars U+E000 through U+EFFF, whose top four bits are 0xE.
     */
    private fun isThreeByteChar(c: Char): Boolean = ((c.code shr 12) == 0xE)

    /**
     * Defaults to plain = false, so all tables are used, unlike the views' default of plain mode.
     */
    fun findEmoticons(
        context: Context,
        text: CharSequence,
        size: Int,
        plain: Boolean = false,
        useCache: Boolean = true
    ): CharSequence =
        applyEmoticons(
            context,
            SpannableStringBuilder(text),
            size,
            0,
            -1,
            plain,
            useCache
        )
}
