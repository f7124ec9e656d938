/*
 * Loads the HTML thumb for a trimmed URL after starting the stopwatch. It persists the thumb
 * through HtmlUtil.saveThumb only when it has a title. A blank URL or any exception returns a
 * thumb with empty text fields, and nothing is saved.
 */
package com.calnevio.base.utils

import android.text.TextUtils
import com.calnevio.logger.LogUtil
import com.calnevio.utils.common.Stopwatch

private class ParseHtmlThumbAndSaveTask(
    private val stopwatch: Stopwatch,
    private val url: String
) : () -> HtmlUtil.HtmlThumb {

    override fun invoke(): HtmlUtil.HtmlThumb {
        stopwatch.start()
        val trim = url.trim()

        if (trim.isEmpty()) {
            return HtmlUtil.HtmlThumb(trim, "", "", "")
        }

        return try {
            HtmlUtil.loadHtmlThumb(trim).also {
                // A loaded thumb with an empty title is still returned to the caller but never
                // stored.
                if (!TextUtils.isEmpty(it.title)) {
                    HtmlUtil.saveThumb(it)
                }
            }
        } catch (e: Exception) {
            LogUtil.e(e)
            HtmlUtil.HtmlThumb(trim, "", "", "")
        }
    }
}
