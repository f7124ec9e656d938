/*
 * Callbacks a GroupHornView host implements to receive expiry and click events.
 */
package com.calnevio.conversation.view.components.horn

import com.calnevio.base.bean.MessagePayload

interface OnHornListener {
    fun onHornExpired(hash: Long, view: GroupHornView)
    fun onHornClicked(payload: MessagePayload)
}
