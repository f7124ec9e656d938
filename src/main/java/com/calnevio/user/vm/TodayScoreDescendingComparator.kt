/*
 * Orders TodayScrollDetailBean items by score from high to low; scores 9 and 5 give
 * compareValues(5, 9) negative, so 9 sorts first.
 */
package com.calnevio.user.vm

import com.calnevio.base.bean.TodayScrollDetailBean

class TodayScoreDescendingComparator : Comparator<TodayScrollDetailBean> {
    /**
     * The !! makes a null bean throw instead of being ordered.
     */
    override fun compare(o1: TodayScrollDetailBean?, o2: TodayScrollDetailBean?): Int = compareValues(o2!!.score, o1!!.score)
}
