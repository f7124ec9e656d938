/*
 * Bundles a list of message payloads, a flag telling scroll loading from latest messages, and
 * optional LiveData posters for forward and reverse pull completion, with value-style equality.
 */
package com.calnevio.base.message

import androidx.lifecycle.LiveData
import com.calnevio.base.bean.MessagePayload

class RecordFeedback(
        // 消息列表
        val records: ArrayList<MessagePayload>,
        // true：是滚动加载，false：是最新消息
        val isLoadMore: Boolean,
        // 正向拉取完成
        val positivePoster: LiveData<PullFlag?>?,
        // 逆向拉取完成
        val reversePoster: LiveData<PullFlag?>?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecordFeedback) return false

        // records are compared by list contents, while the two posters are compared with their own
        // equals.
        if (records != other.records) return false
        if (isLoadMore != other.isLoadMore) return false
        if (positivePoster != other.positivePoster) return false
        if (reversePoster != other.reversePoster) return false

        return true
    }

    override fun hashCode(): Int {
        var result = records.hashCode()
        // isLoadMore contributes 1 or 0, so hashCode agrees with the field-by-field equals.
        result = 31 * result + (if (isLoadMore) 1 else 0)
        result = 31 * result + (positivePoster?.hashCode() ?: 0)
        result = 31 * result + (reversePoster?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RecordFeedback(records=$records, loadMore=$isLoadMore, positivePoster=$positivePoster, reversePoster=$reversePoster)"
    }


}
