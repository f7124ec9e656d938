/*
 * Chooses one of five row layouts for each news record and holds the avatar tag used by normal
 * rows. getItemType tests the record in a fixed order, so a record matching several rules takes
 * the first match. The providers registered in init draw each type, and the report button is set
 * up as a child click that the activity handles. setCurrentTag passes a new tag to the normal
 * provider and rebinds every row.
 */
package com.calnevio.conversation.ui.system

import com.calnevio.base.database.entity.NewsRecordsTable
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.conversation.R
import com.calnevio.conversation.bean.NewsRecordData
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.dorlarix.basic.ext.isEmptyText
import com.dorlarix.basic.ext.tryOrNull

class SystemNewsNewAdapter : BaseProviderMultiAdapter<NewsRecordData>() {
    companion object {
        const val TYPE_NORMAL = 0
        const val TYPE_SCORE_BACK = 1
        const val TYPE_SCORE_REWARD = 2
        const val TYPE_SCORE_CIRCLE_RECOMMEND = 3
        const val TYPE_SCORE_TASK = 4
    }

    /**
     * Starts empty, so the normal provider built in init first gets "" until setCurrentTag is
     * called.
     */
    private var currentTag: String = ""
    override fun getItemType(data: List<NewsRecordData>, position: Int): Int {
        val item = data[position]
        val record = item.table
        // A record whose type equals 999999 is a task row whatever its url or detail.
        if (record.type == 999999) {
            return TYPE_SCORE_TASK
        }
        // The rollback and giving rows also need a non-empty detail; without one, the record falls
        // through to the later checks.
        if (record.url.contains("scorepacket://rollback") && !record.detail.isEmptyText()) {
            return TYPE_SCORE_BACK
        }
        if (record.url.contains("score://giving") && !record.detail.isEmptyText()) {
            return TYPE_SCORE_REWARD
        }
        if (record.isNormalType) {
            return TYPE_NORMAL
        }
        // Any failure while parsing the url or the score leaves 0, which rules out the circle
        // recommend row.
        var score = 0L
        tryOrNull {
            val params = SimpleUtils.parseUrlParams(record.url)
            score = params["score"]?.toLong() ?: 0L
        }
        if (record.url.contains("Circle://recommend") && !record.detail.isEmptyText() && score > 0) {
            return TYPE_SCORE_CIRCLE_RECOMMEND
        }
        return TYPE_NORMAL
    }

    init {
        // The report button's clicks are passed to the activity's child click listener.
        addChildClickViewIds(R.id.btnReport)
        addItemProvider(SystemNormalProvider(currentTag))
        addItemProvider(SystemScoreBackProvider())
        addItemProvider(SystemScoreRewardProvider())
        addItemProvider(SystemScoreCircleRecommendProvider())
        addItemProvider(SystemTaskProvider())
    }

    fun updateRecordAt(position: Int, record: NewsRecordsTable) {
        // Out-of-range positions are ignored, so a late revoke result for a row that no longer
        // exists changes nothing.
        if (position < 0) return
        if (position >= data.size) return
        data[position].table = record
        notifyItemChanged(position)
    }

    fun setCurrentTag(currentTag: String) {
        this.currentTag = currentTag
        // The normal provider was built with the tag of that time; it takes the new one, and the
        // rows already shown are bound again with it.
        (getItemProvider(TYPE_NORMAL) as? SystemNormalProvider)?.avatar = currentTag
        notifyDataSetChanged()
    }
}
