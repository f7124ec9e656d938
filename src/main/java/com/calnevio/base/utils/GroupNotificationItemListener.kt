/*
 * Converts a chosen menu entry into a code for the optional listener by matching the entry's label
 * against localized resource strings.
 */
package com.calnevio.base.utils

import com.dorlarix.basic.R

internal class GroupNotificationItemListener(
    private val listener: ((Int) -> Unit)?,
) : (Pair<Int, String>) -> Unit {
    override fun invoke(item: Pair<Int, String>) {
        // Only the text is compared, not the Int, so an unmatched label sends no code.
        when (item.second) {
            UiUtil.getString2(R.string.add_my_way) -> listener?.invoke(0)
            UiUtil.getString2(R.string.all_reject) -> listener?.invoke(1)
            UiUtil.getString2(R.string.all_clear) -> listener?.invoke(2)
        }
    }
}
