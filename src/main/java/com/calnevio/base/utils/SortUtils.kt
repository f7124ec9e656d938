/*
 * Provides a binary search over ascending timestamps and in-place ascending sorts for
 * announcements, news records and users by their time fields. Each sort passes Collections.sort a
 * comparator that converts both millisecond values to Date via TimeUtils and compares the dates.
 * Collections.sort is stable, so items with equal times keep their input order. The parameters are
 * typed as read-only List, yet the lists are sorted in place, so callers must pass mutable lists.
 */
package com.calnevio.base.utils

import com.calnevio.base.bean.serialize.GUser
import com.calnevio.base.database.entity.AnnouncementTable
import com.calnevio.base.database.entity.NewsRecordsTable
import com.blankj.utilcode.util.TimeUtils
import java.util.Collections

object SortUtils {

    /** This object, for callers that write `SortUtils.instance`. */
    @JvmField
    val instance: SortUtils = this

    /**
     * 二分查找与目标值相等的时间戳索引，未找到返回 -1
     */
    fun indexOfTimestamp(target: Long, timestamps: List<Long>?): Int {
        if (timestamps.isNullOrEmpty()) {
            return -1
        }
        // Targets below the first element or above the last return -1 straight away. This check,
        // like the search itself, depends on the list being sorted ascending.
        if (timestamps[0] > target || timestamps[timestamps.size - 1] < target) {
            return -1
        }
        var left = 0
        var right = timestamps.size - 1
        var lastIndex = -1
        while (left <= right) {
            // Each step halves the search range. For example, with target 30 in [10,20,30,40], mid
            // 1 holds 20, which is below 30, so left becomes 2; mid 2 then matches and 2 is
            // returned. When values repeat, any matching index may be returned, not necessarily
            // the first.
            val mid = (left + right) / 2
            if (timestamps[mid] > target) {
                right = mid - 1
            } else if (timestamps[mid] < target) {
                left = mid + 1
            } else {
                lastIndex = mid
                break
            }
        }
        return lastIndex
    }

    /**
     * 公告排序（按时间升序）
     */
    fun sortAnnouncements(mList: List<AnnouncementTable>) {
        Collections.sort(mList) { o1, o2 -> compareAnnouncementTime(o1, o2) }
    }

    private fun compareAnnouncementTime(o1: AnnouncementTable, o2: AnnouncementTable): Int {
        val date1 = TimeUtils.millis2Date(o1.time)
        val date2 = TimeUtils.millis2Date(o2.time)
        // Returns a positive value when o1 is later, a negative value when earlier, and 0 for equal times.
        return date1.compareTo(date2)
    }

    /**
     * 通知记录排序（按时间升序）
     */
    fun sortNewsRecords(mList: List<NewsRecordsTable>) {
        Collections.sort(mList) { o1, o2 -> compareNewsRecordTime(o1, o2) }
    }

    private fun compareNewsRecordTime(o1: NewsRecordsTable, o2: NewsRecordsTable): Int {
        val date1 = TimeUtils.millis2Date(o1.createTime)
        val date2 = TimeUtils.millis2Date(o2.createTime)
        return date1.compareTo(date2)
    }

    /**
     * 用户列表排序（按创建时间升序）
     */
    fun sortUsers(mList: List<GUser>) {
        Collections.sort(mList) { o1, o2 -> compareUserCtm(o1, o2) }
    }

    private fun compareUserCtm(o1: GUser, o2: GUser): Int {
        val date1 = TimeUtils.millis2Date(o1.ctm)
        val date2 = TimeUtils.millis2Date(o2.ctm)
        return date1.compareTo(date2)
    }
}
