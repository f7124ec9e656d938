/*
 * Holds a send outcome: code, error text and an optional payload.
 */
package com.calnevio.conversation.conversation.impl

import com.calnevio.base.bean.MessagePayload

interface Sender {
  data class SendResult(val code: Int, val error: String, val payload: MessagePayload?)
}
