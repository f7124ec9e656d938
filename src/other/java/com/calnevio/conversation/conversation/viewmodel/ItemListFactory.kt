/*
 * Makes a new, empty, synchronized Vector of ConversationItem each time it is invoked.
 */
package com.calnevio.conversation.conversation.viewmodel

import com.calnevio.base.conversation.ConversationItem
import java.util.Vector

internal object ItemListFactory : () -> Vector<ConversationItem> {
    override fun invoke(): Vector<ConversationItem> = Vector()
}
