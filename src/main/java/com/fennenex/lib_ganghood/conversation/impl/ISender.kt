/*
 * Contract for sending a text or voice message to the given rId and returning the built content;
 * both calls may throw and belong on a worker thread.
 */
package com.fennenex.lib_ganghood.conversation.impl

import androidx.annotation.WorkerThread
import com.fennenex.lib_ganghood.conversation.bean.NMessageContent
import com.fennenex.lib_ganghood.conversation.bean.NTextExtra

interface ISender {

    @WorkerThread
    @Throws(Exception::class)
    fun sendText(rId:Long, text: NTextExtra):NMessageContent

    @WorkerThread
    @Throws(Exception::class)
    fun sendVoice(rId: Long, url: String, local: String, duration: Int):NMessageContent

}
