/*
 * Delivers a finished URL query to every listener registered in HtmlUtil.callbacks under the
 * query's key; an unknown key notifies no one.
 */
package com.calnevio.base.utils

object ParseUrlResultHandler : (HtmlUtil.UrlQueryResult) -> Unit {
    override fun invoke(result: HtmlUtil.UrlQueryResult) {
        HtmlUtil.callbacks.get(result.query.key)?.forEach {
            it.onUrlParsed(result)
        }
    }
}
