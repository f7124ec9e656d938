/*
 * Builds a BaseQuickAdapter for a list of String items, inflating the item_envelope_open layout
 * for each row through a BaseViewHolder.
 */
package com.calnevio.conversation.ui.envelopes.adapter

import com.calnevio.conversation.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class EnvelopeGetAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_envelope_open) {
    override fun convert(holder: BaseViewHolder, item: String) {
    }
}
