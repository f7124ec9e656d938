/*
 * Turns five optional lists of named entries into tip lines and appends them to the caller's list.
 * Each list has its own reason string. Every non-empty list yields one line: its names joined with
 * "、" and then that list's localized reason text.
 */
package com.calnevio.base.utils

import com.calnevio.base.R
import com.dorlarix.im.PbTypes

internal class GroupApplyErrorTipAction(
    private val nonfriends: List<PbTypes.IdName>?,
    private val tipList: MutableList<String>,
    private val nonrejections: List<PbTypes.IdName>?,
    private val nonfound: List<PbTypes.IdName>?,
    private val nonvipgrades: List<PbTypes.IdName>?,
    private val noncnts: List<PbTypes.IdName>?
) : () -> Unit {

    override fun invoke() {
        // Null or empty lists are skipped, so tipList gains zero to five lines, always in this
        // order.
        if (!nonfriends.isNullOrEmpty()) {
            // Example: entries named A and B produce "A、B" followed by the not-your-friend string.
            val buffer = nonfriends.joinToString("、") { it.name }
            val s = UiUtil.getString(R.string.not_your_friend)
            tipList.add(buffer + s)
        }
        if (!nonrejections.isNullOrEmpty()) {
            val buffer = nonrejections.joinToString("、") { it.name }
            val s = UiUtil.getString(R.string.reject_all_group_invitation)
            tipList.add(buffer + s)
        }
        if (!nonfound.isNullOrEmpty()) {
            val buffer = nonfound.joinToString("、") { it.name }
            val s = UiUtil.getString(R.string.non_existent)
            tipList.add(buffer + s)
        }
        if (!nonvipgrades.isNullOrEmpty()) {
            val buffer = nonvipgrades.joinToString("、") { it.name }
            val s = UiUtil.getString(R.string.group_join_limit)
            tipList.add(buffer + s)
        }
        if (!noncnts.isNullOrEmpty()) {
            val buffer = noncnts.joinToString("、") { it.name }
            val s = UiUtil.getString(R.string.group_num_limit)
            tipList.add(buffer + s)
        }
    }
}
