/*
 * Produces an HTML thumb for one URL: it trims the URL, starts the shared stopwatch and loads the
 * thumb. A blank URL or any exception gives a thumb built from the trimmed URL and three empty
 * strings.
 */
package com.calnevio.base.utils

import com.calnevio.logger.LogUtil
import com.calnevio.utils.common.Stopwatch

private class ParseHtmlTask(
    private val stopwatch: Stopwatch,
    private val url: String
) : () -> HtmlUtil.HtmlThumb {

    override fun invoke(): HtmlUtil.HtmlThumb {
        val trim = url.trim()

        // Runs before the blank check, so the handler's stop() always follows a start.
        stopwatch.start()

        if (trim.isEmpty()) {
            return HtmlUtil.HtmlThumb(trim, "", "", "")
        }

        return try {
            HtmlUtil.loadHtmlThumb(trim)
        } catch (e: Exception) {
            LogUtil.e(e)
            HtmlUtil.HtmlThumb(trim, "", "", "")
        }
    }
}
