/*
 * Keeps RecyclerView's default removal animation while additions and moves finish at once.
 * animateAdd and animateMove report completion right away and return false, so nothing is queued,
 * and init turns change animations off.
 */
package com.calnevio.conversation.view.components.recyclerview

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

/**
 * 消息删除移除动画
 *
 */
class DeleteItemAnimator : DefaultItemAnimator() {
    init {
        supportsChangeAnimations = false
    }

    override fun animateAdd(holder: RecyclerView.ViewHolder): Boolean {
        dispatchAddFinished(holder)
        return false
    }

    override fun animateMove(
        holder: RecyclerView.ViewHolder,
        fromX: Int,
        fromY: Int,
        toX: Int,
        toY: Int
    ): Boolean {
        dispatchMoveFinished(holder)
        return false
    }
}
