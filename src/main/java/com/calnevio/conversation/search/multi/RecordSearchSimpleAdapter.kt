/*
 * Routes each search result to one of five providers by its message type, and draws records that
 * are not messages as text.
 */
package com.calnevio.conversation.search.multi

import com.calnevio.base.bean.MessagePayload
import com.calnevio.conversation.search.RecordSearchResult
import com.chad.library.adapter.base.BaseProviderMultiAdapter

class RecordSearchSimpleAdapter : BaseProviderMultiAdapter<RecordSearchResult>() {
    init {
        addItemProvider(RecordTextProvider())
        addItemProvider(RecordPictureProvider())
        addItemProvider(RecordVideoProvider())
        addItemProvider(RecordFileProvider())
        addItemProvider(RecordAudioProvider())
    }
    /**
     * A MessagePayload picks the provider whose itemViewType equals message.type (1, 2, 3, 4 or
     * 7); anything else gets 1, the text row.
     */
    override fun getItemType(data: List<RecordSearchResult>, position: Int): Int {
        val it = data[position]
        val raw = it.record
        val type = if (raw is MessagePayload) {
            raw.message.type
        } else {
            1
        }
        return type
    }
}
