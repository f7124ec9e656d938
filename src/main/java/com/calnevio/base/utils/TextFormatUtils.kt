package com.calnevio.base.utils

object TextFormatUtils {
    /**
     * Moment text as sent: blanks around it trimmed and runs of more than one empty line cut to
     * one, e.g. "a\n\n\n\nb " gives "a\n\nb".
     */
    fun format(text: CharSequence): CharSequence = text.trim().replace(Regex("\n{3,}"), "\n\n")
}
