package com.fennenex.lib_ganghood.tools

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.ForegroundColorSpan

/**
 * 字符串染色成富文本
 */
fun String.toColoredSpannable(color: String = "7F7F7F"): SpannableStringBuilder {
    // Parsing rules: '#' starts a color, the chars up to '<' form its hex code, and '/' ends a
    // segment. For example, "ab#FF0000<red>/cd" gives "ab" and "cd" in the default color and "red"
    // in FF0000.
    if (isEmpty()) return SpannableStringBuilder("")
    val builders = ArrayList<JSTextModel>()
    var isColor = false
    var currentBuilder = JSTextModel(defaultColor = color)
    this.toCharArray().forEach {
        when (it) {
            '#' -> {
                isColor = true
                // Plain text read before a '#' is flushed as its own default-colored segment, so
                // it does not take the new color.
                if (currentBuilder.contentText.isNotEmpty()) {
                    builders.add(currentBuilder)
                    currentBuilder = JSTextModel(defaultColor = color)
                }
            }

            // '<' ends the color code; the chars after it are content text
            '<' -> {
                isColor = false
            }

            '>' -> {
                isColor = false
            }

            '/' -> {
                // Each '/' closes the segment, even one with no text, and resets the color for the
                // next run.
                builders.add(currentBuilder)
                currentBuilder = JSTextModel(defaultColor = color)
                isColor = false
            }

            else -> {
                if (isColor) {
                    currentBuilder.colorStr = currentBuilder.colorStr + it
                } else {
                    currentBuilder.contentText = currentBuilder.contentText + it
                }
            }
        }
    }
    // Trailing text with no closing '/' is still kept.
    if (currentBuilder.contentText.isNotEmpty()) {
        builders.add(currentBuilder)
    }
    val spannable = SpannableStringBuilder()
    if (builders.isNotEmpty()) {
        builders.forEach {
            val begin = 0
            val end = it.contentText.length
            val str = SpannableString(it.contentText)
            str.setSpan(ForegroundColorSpan(it.resolveColor()), begin, end, SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.append(str)
        }
    }
    return spannable
}
