/*
 * Wraps a thumb callback so that each result is first logged with its title, description, image
 * and the stopwatch's stop() reading. The thumb is then passed on unchanged.
 */
package com.calnevio.base.utils

import com.calnevio.logger.LogUtil
import com.calnevio.utils.common.Stopwatch

private class ParseHtmlResultHandler(
    private val stopwatch: Stopwatch,
    private val callback: (HtmlUtil.HtmlThumb) -> Unit
) : (HtmlUtil.HtmlThumb) -> Unit {
    override fun invoke(thumb: HtmlUtil.HtmlThumb) {
        LogUtil
            .logError("==> Title:${thumb.title}, description:${thumb.description} image:${thumb.image}. time:${stopwatch.stop()}")
        callback.invoke(thumb)
    }
}
