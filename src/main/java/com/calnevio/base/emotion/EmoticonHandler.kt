/*
 * Scans text for emoticons and attaches an EmoticonSpan over each match. applySpan walks a region
 * of a SpannableStringBuilder and asks matchEmoticon, at each position, for an icon and the number
 * of chars it covers. It then spans that range, or, when the icon cannot load, swaps the range for
 * a two-char placeholder and moves the region end. matchEmoticon tries a single-char map, then a
 * code-point map, then keycap and regional-indicator pairs, and last a bracketed name from
 * EmotionData, all through one IntArray that applySpan allocates once and reuses.
 */
package com.calnevio.base.emotion

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import com.calnevio.base.R
import com.dorlarix.basic.emotion.EmoticonSpan
import com.qmuiteam.qmui.util.QMUIDisplayHelper

internal object EmoticonHandler {

    /** The object itself, for callers that write EmoticonHandler.instance. */
    @JvmField
    val instance: EmoticonHandler = this

    private val ONE_DP_IN_PX = QMUIDisplayHelper.dpToPx(1)

    private const val DEFAULT_SCALE = 1.0f
    private const val DEFAULT_OFFSET = 0

    /**
     * The end is an offset from start, and any value outside 0 until length minus start means the
     * end of the text. With length 10 and start 2, end 3 gives 5, while end -1 or end 8 gives 10.
     */
    private fun resolveEnd(text: Spannable, start: Int, end: Int): Int {
        val length = text.length
        return when {
            end in 0..<(length - start) -> start + end
            else -> length
        }
    }

    private fun lookupCodePointIcon(codePoint: Int) = EmotionData.emoticonMap[codePoint]
    private fun lookupCharIcon(char: Char) = EmotionData.softBanksMap[char.toInt()]
    /**
     * True for chars from 0xE000 to 0xEFFF, the only ones matchEmoticon looks up in the
     * single-char map.
     */
    private fun isThreeByteChar(char: Char) = char.toInt().shr(12) == 0xE

    fun applySpan(
        context: Context,
        text: SpannableStringBuilder,
        emotionSize: Int,
        start: Int,
        end: Int,
        useSystemDefault: Boolean,
        useCache: Boolean = true
    ): CharSequence {
        var curText = text
        var regionEnd = resolveEnd(curText, start, end)
        var i = start
        var length = 0

        // Removing every earlier EmoticonSpan across the whole text, not just the region, keeps
        // repeated parsing of the same text from stacking spans.
        curText.getSpans(0, curText.length, EmoticonSpan::class.java)
            .forEach { curText.removeSpan(it) }

        val matchResult = IntArray(3)
        var textValue = curText.toString()

        while (i < regionEnd) {
            val hasEmoticon = matchEmoticon(textValue, i, regionEnd, matchResult, useSystemDefault)

            // This is set even when nothing matched, and is then the char count of the code point
            // at i. It is always at least 1, so the loop always advances.
            length = matchResult[1]
            if (hasEmoticon) {
                val res = matchResult.first()
                val regionHasBracket = matchResult.last() > 0
                val scale = DEFAULT_SCALE
                val size = (scale * emotionSize).toInt()

                val emoticonSpan = EmoticonSpan(context, res, size, size, useCache).apply {
                    setExtraPadding(if (regionHasBracket) ONE_DP_IN_PX else DEFAULT_OFFSET)
                }

                if (emoticonSpan.getEmoticonDrawable() == null) {
                    // The drawable could not be loaded, so the match is replaced by a placeholder
                    curText.replace(i, i + length, "..")
                    textValue = curText.toString()
                    // The region end moves by the change in length. Replacing a seven-char
                    // bracketed name with two dots moves regionEnd back by 5, and textValue is
                    // refreshed so later matches read the edited text.
                    regionEnd += 2 - length
                    length = 2
                } else {
                    curText.setSpan(emoticonSpan, i, i + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }

            i += length
        }

        // Returns the part from start to where scanning stopped, which is the whole edited text
        // for start 0 and end -1. The builder passed in is edited in place.
        return curText.subSequence(start, i)
    }

    /**
     * Spans a copy of the whole text, so cs itself is left unchanged. useSystemDefault defaults to
     * false here, so the single-char and code-point maps are consulted.
     */
    fun parseEmoticons(
        context: Context,
        cs: CharSequence,
        emotionSize: Int,
        useSystemDefault: Boolean = false,
        useCache: Boolean = true
    ) = applySpan(
        context = context,
        text = SpannableStringBuilder(cs),
        emotionSize = emotionSize,
        start = 0,
        end = -1,
        useSystemDefault = useSystemDefault,
        useCache = useCache
    )

    /**
     * Writes the icon resource, the matched length and whether the match was a bracketed
     * name (1) or not (0) into [result]; returns true when an icon was found.
     */
    fun matchEmoticon(
        cs: String, startAt: Int, endAt: Int, result: IntArray, useSystemDefault: Boolean = false
    ): Boolean {
        val first = cs[startAt]
        var iconRes: Int
        var length = 0
        val isThreeByteChar = isThreeByteChar(first)
        // When useSystemDefault is true, both map lookups are skipped, leaving only keycap, flag
        // and bracketed-name matches.
        if (useSystemDefault.not() && isThreeByteChar) {
            iconRes = lookupCharIcon(first)
            if (iconRes != 0) length = 1
        } else {
            iconRes = 0
        }

        if (iconRes == 0) {
            val firstCodePoint = Character.codePointAt(cs, startAt)
            // A surrogate pair gives a length of 2, so an unmatched code point is skipped whole.
            length = Character.charCount(firstCodePoint)

            if (useSystemDefault.not() && firstCodePoint > 255) {
                iconRes = lookupCodePointIcon(firstCodePoint)
            }

            // A second code point is read only when it starts before endAt. For example, '5'
            // followed by U+20E3 gives length 2, and a listed pair of regional indicators gives
            // length 4.
            if (iconRes == 0 && startAt + length < endAt) {
                val secondCodePoint = Character.codePointAt(cs, startAt + length)

                if (secondCodePoint == 0x20E3) {
                    // Keycap sequence: the combining mark only counts for a known base
                    var secondLength = Character.charCount(secondCodePoint)
                    iconRes = when (firstCodePoint) {
                        '#'.code -> R.drawable.emoji_0023
                        '0'.code -> R.drawable.emoji_0030
                        '1'.code -> R.drawable.emoji_0031
                        '2'.code -> R.drawable.emoji_0032
                        '3'.code -> R.drawable.emoji_0033
                        '4'.code -> R.drawable.emoji_0034
                        '5'.code -> R.drawable.emoji_0035
                        '6'.code -> R.drawable.emoji_0036
                        '7'.code -> R.drawable.emoji_0037
                        '8'.code -> R.drawable.emoji_0038
                        '9'.code -> R.drawable.emoji_0039
                        else -> {
                            secondLength = 0
                            0
                        }
                    }
                    length += secondLength
                } else {
                    // Regional indicator pairs (flags); an unknown first indicator consumes only itself
                    var secondLength = Character.charCount(secondCodePoint)
                    iconRes = when (firstCodePoint) {
                        0x1F1E8 -> if (secondCodePoint == 0x1F1F3) {
                            R.drawable.emoji_1f1e8_1f1f3
                        } else 0

                        0x1F1E9 -> if (secondCodePoint == 0x1F1EA) {
                            R.drawable.emoji_1f1e9_1f1ea
                        } else 0

                        0x1F1EA -> if (secondCodePoint == 0x1F1F8) {
                            R.drawable.emoji_1f1ea_1f1f8
                        } else 0

                        0x1F1EB -> if (secondCodePoint == 0x1F1F7) {
                            R.drawable.emoji_1f1eb_1f1f7
                        } else 0

                        0x1F1EC -> if (secondCodePoint == 0x1F1E7) {
                            R.drawable.emoji_1f1ec_1f1e7
                        } else 0

                        0x1F1EE -> if (secondCodePoint == 0x1F1F9) {
                            R.drawable.emoji_1f1ee_1f1f9
                        } else 0

                        0x1F1EF -> if (secondCodePoint == 0x1F1F5) {
                            R.drawable.emoji_1f1ef_1f1f5
                        } else 0

                        0x1F1F0 -> if (secondCodePoint == 0x1F1F7) {
                            R.drawable.emoji_1f1f0_1f1f7
                        } else 0

                        0x1F1F7 -> if (secondCodePoint == 0x1F1FA) {
                            R.drawable.emoji_1f1f7_1f1fa
                        } else 0

                        0x1F1FA -> if (secondCodePoint == 0x1F1F8) {
                            R.drawable.emoji_1f1fa_1f1f8
                        } else 0

                        else -> {
                            secondLength = 0
                            0
                        }
                    }
                    length += secondLength
                }
            }
        }

        var hasBracket = false
        if (iconRes == 0 && first == '[') {
            // The first ']' at or after startAt is used. With no ']', the index is -1, the bracket
            // path is skipped and length stays 1.
            var closeBracket = cs.indexOf(']', startAt)
            if (closeBracket > 0) {
                val keyLength = (closeBracket - startAt)
                if (keyLength <= EmotionData.maxKeyLength) {
                    closeBracket += 1
                    // keyLength counts the '[' and the name but not the ']', and the key keeps
                    // both brackets. For "[ok]" at 0, closeBracket 3 gives keyLength 3 and then
                    // becomes 4, so the key is "[ok]" and the length is 4.
                    val resId = EmotionData.findEmotion(
                        key = cs.subSequence(
                            startAt,
                            closeBracket
                        ).toString()
                    )?.icon
                    if (resId != null) {
                        iconRes = resId
                        length = closeBracket - startAt
                        hasBracket = true
                    }
                }
            }
        }
        result[0] = iconRes
        result[1] = length
        result[2] = if (hasBracket) 1 else 0

        return iconRes > 0
    }
}
