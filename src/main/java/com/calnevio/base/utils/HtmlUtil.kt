package com.calnevio.base.utils

import android.os.Parcelable
import android.util.Patterns
import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.UrlThumbTable
import com.calnevio.utils.coroutine.CoroutineTaskHelper
import kotlinx.parcelize.Parcelize
import org.jsoup.Jsoup
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Link previews for text messages: the title, description and image of a web page, cached in
 * the url thumb table, and the listeners that wait for a conversation's parsed urls.
 */
object HtmlUtil {

    /** The preview of one url; empty strings when the page gave nothing. */
    @Parcelize
    data class HtmlThumb(
        val url: String,
        val title: String,
        val description: String,
        val image: String
    ) : Parcelable

    /** One url to parse, for the conversation whose qid key is [key]. */
    data class UrlQuery(val key: Long, val mid: Long, val url: String)

    data class UrlQueryResult(val query: UrlQuery, val thumb: HtmlThumb)

    interface ParseUrlCallback {
        fun onUrlParsed(result: UrlQueryResult)
    }

    /** Urls being loaded now. */
    val runningNow: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** Listeners by conversation qid key. */
    val callbacks = ConcurrentHashMap<Long, MutableList<ParseUrlCallback>>()

    fun addParseUrlCallback(key: Long, callback: ParseUrlCallback) {
        callbacks.getOrPut(key) { CopyOnWriteArrayList() }.let { if (callback !in it) it.add(callback) }
    }

    fun removeParseUrlCallback(key: Long, callback: ParseUrlCallback) {
        callbacks[key]?.remove(callback)
    }

    /**
     * Loads and saves the preview of query's url on an IO thread unless it is loading already,
     * then hands the result to the listeners of query.key on the main thread.
     */
    fun parseUrl(query: UrlQuery) {
        val url = query.url.trim()
        if (url in runningNow) return
        CoroutineTaskHelper.runIoThreadTryCatch({
            val result = ParseUrlTask(url, query).invoke()
            CoroutineTaskHelper.switchMain { ParseUrlResultHandler.invoke(result) }
        }, {})
    }

    /** Reads title, description and image (Open Graph first) of the page at url. */
    fun loadHtmlThumb(url: String): HtmlThumb {
        val doc = Jsoup.connect(url).timeout(10_000).get()
        fun meta(vararg names: String) = names.firstNotNullOfOrNull { name ->
            doc.select("meta[property=\"$name\"], meta[name=\"$name\"]").attr("content").takeIf { it.isNotEmpty() }
        } ?: ""
        return HtmlThumb(
            url,
            meta("og:title").ifEmpty { doc.title() },
            meta("og:description", "description"),
            doc.select("meta[property=\"og:image\"]").attr("abs:content")
        )
    }

    fun saveThumb(thumb: HtmlThumb) {
        Dao.getUrlThumbDao()?.insertBlocking(UrlThumbTable(thumb.url, thumb.title, thumb.description, thumb.image))
    }

    fun toThumb(table: UrlThumbTable) = HtmlThumb(table.url, table.title, table.description, table.image)

    fun isHttpUrl(text: String?): Boolean =
        text != null && (text.startsWith("http://", true) || text.startsWith("https://", true)) && isUrl(text)

    /** Whether the whole text is one web url. */
    fun isUrl(text: String?): Boolean = text != null && Patterns.WEB_URL.matcher(text.trim()).matches()

    fun isHtml(text: String?): Boolean = isHttpUrl(text?.trim())

    fun isHtmlText(text: String?): Boolean = isHtml(text)

    fun isImagePath(path: String?): Boolean =
        path != null && path.substringAfterLast('.', "").lowercase() in setOf("jpg", "jpeg", "png", "gif", "webp", "bmp")
}
