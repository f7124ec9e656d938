/*
 * Each call yields a new empty GroupTipEntity list, so no two callers share one.
 */
package com.calnevio.conversation.ui.model

import com.calnevio.conversation.ui.entity.GroupTipEntity

internal object TipDatasFactory : () -> MutableList<GroupTipEntity> {
    override fun invoke(): MutableList<GroupTipEntity> {
        return mutableListOf()
    }
}
