/*
 * Supplies a (Boolean) -> Unit callback that ignores its value.
 */
package com.calnevio.conversation.conversation.frag

internal object RecordListObserveLiveData3 : (Boolean) -> Unit {
    override fun invoke(value: Boolean) = Unit
}
