/*
 * Stateless predicate that selects message payloads whose isChecked flag is set.
 */
package com.calnevio.conversation.conversation.frag

import com.calnevio.base.bean.MessagePayload

internal object CloseListCheckBoxPredicate : (MessagePayload) -> Boolean {

    override fun invoke(it: MessagePayload): Boolean {
        return it.isChecked
    }

}
