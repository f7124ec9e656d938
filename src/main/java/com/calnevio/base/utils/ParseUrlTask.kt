/*
 * Loads and saves the thumb for one URL, listing the URL in HtmlUtil.runningNow for the duration.
 * On any exception it saves an empty-field thumb instead, so every query gets a result.
 */
package com.calnevio.base.utils

internal class ParseUrlTask(
    private val newUrl: String,
    private val query: HtmlUtil.UrlQuery
) : () -> HtmlUtil.UrlQueryResult {

    override fun invoke(): HtmlUtil.UrlQueryResult {
        var thumb: HtmlUtil.HtmlThumb

        try {
            HtmlUtil.runningNow.add(newUrl)
            thumb = HtmlUtil.loadHtmlThumb(newUrl)
            HtmlUtil.saveThumb(thumb)
        } catch (e: Exception) {
            thumb = HtmlUtil.HtmlThumb(newUrl, "", "", "")
            HtmlUtil.saveThumb(thumb)
            return HtmlUtil.UrlQueryResult(query, thumb)
        }finally {
            // Runs on both the normal path and the early return in catch, so the URL never stays
            // marked as running.
            HtmlUtil.runningNow.remove(newUrl)
        }
        return HtmlUtil.UrlQueryResult(query, thumb)
    }
}
