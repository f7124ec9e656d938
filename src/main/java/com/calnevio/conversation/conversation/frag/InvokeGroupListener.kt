/*
 * Wraps a listener so that calling run simply invokes it.
 */
package com.calnevio.conversation.conversation.frag

internal class InvokeGroupListener(
    private val listener: () -> Unit
) {

    fun run() {
        listener()
    }

}
