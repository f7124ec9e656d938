package com.calnevio.roundedbackgroundtext

import android.text.Layout

/**
 * The top of the glyphs on [line], leaving out the extra line spacing above them.
 */
internal fun Layout.getLineTopPosition(line: Int): Int = getLineBaseline(line) + getLineAscent(line)

/**
 * The bottom of the glyphs on [line], leaving out the extra line spacing below them.
 */
internal fun Layout.getLineBottomPosition(line: Int): Int = getLineBaseline(line) + getLineDescent(line)
