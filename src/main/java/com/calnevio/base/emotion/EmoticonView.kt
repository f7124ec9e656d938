/*
 * The shared contract for the emoticon views: a default findEmoticons that copies the text into a
 * new SpannableStringBuilder and spans all of it, plus setters that each view implements.
 */
package com.calnevio.base.emotion

import android.content.Context
import android.text.SpannableStringBuilder

interface EmoticonView {
    fun findEmoticons(
        context: Context,
        text: CharSequence,
        emotionSize: Int,
        useSystemDefault: Boolean = true,
        useCache: Boolean = true
    ): CharSequence = EmoticonHandler.applySpan(
        context, SpannableStringBuilder(text), emotionSize, 0, -1, useSystemDefault, useCache
    )

    fun setEmoticonContent(charSequence: CharSequence)
    fun setEmoticonSize(pixels: Int)
    fun setUseCache(useCache: Boolean)

    companion object {
        // Unlike parseEmoticons, this defaults useSystemDefault to true, so only keycap, flag and
        // bracketed-name matches are made unless false is passed.
        fun renderEmoticons(
            context: Context, text: CharSequence, emotionSize: Int, useSystemDefault: Boolean = true, useCache: Boolean = true
        ) = EmoticonHandler.parseEmoticons(
            context = context,
            cs = text,
            emotionSize = emotionSize,
            useSystemDefault = useSystemDefault,
            useCache = useCache
        )
    }
}
