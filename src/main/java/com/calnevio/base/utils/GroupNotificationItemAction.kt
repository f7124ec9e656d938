/*
 * Turns a chosen item into an index for the listener by matching its label against three string
 * resources.
 */
package com.calnevio.base.utils

import com.calnevio.base.R

internal class GroupNotificationItemAction(private val listener: ((Int) -> Unit)?) :
    (Pair<Int, String>) -> Unit {
    override fun invoke(item: Pair<Int, String>) {
        // Only the String half of the pair is compared. For example, the all_reject label sends 1.
        // A label matching none of the three, or a null listener, does nothing.
        when {
            item.second == UiUtil.instance.getString2(R.string.add_my_way) -> listener?.invoke(0)
            item.second == UiUtil.instance.getString2(R.string.all_reject) -> listener?.invoke(1)
            item.second == UiUtil.instance.getString2(R.string.all_clear) -> listener?.invoke(2)
        }
    }
}
