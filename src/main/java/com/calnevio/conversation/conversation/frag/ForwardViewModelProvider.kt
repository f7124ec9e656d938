/*
 * Supplier object that builds a new ForwardViewModel with its no-argument constructor on every
 * invocation.
 */
package com.calnevio.conversation.conversation.frag

import com.calnevio.conversation.conversation.viewmodel.ForwardViewModel

internal object ForwardViewModelProvider : () -> ForwardViewModel {
    override fun invoke(): ForwardViewModel {
        return ForwardViewModel()
    }

}
