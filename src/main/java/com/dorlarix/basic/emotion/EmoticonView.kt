/*
 * Shared conversion for emoticon views: the whole text is copied into a SpannableStringBuilder and
 * scanned in plain mode unless told otherwise.
 */
package com.dorlarix.basic.emotion

import android.content.Context
import android.text.SpannableStringBuilder

interface EmoticonView {

    fun findEmoticons(
        context: Context,
        text: CharSequence,
        size: Int,
        plain: Boolean = true,
        useCache: Boolean = true
    ): CharSequence =
        EmoticonHandler.applyEmoticons(
            context,
            SpannableStringBuilder(text),
            size,
            0,
            -1,
            plain,
            useCache
        )

    companion object

}
