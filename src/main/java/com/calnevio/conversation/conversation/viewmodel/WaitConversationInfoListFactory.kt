/*
 * Creates a new synchronized ArrayList of RecordPayload, where each single call locks on the list.
 */
package com.calnevio.conversation.conversation.viewmodel

import com.calnevio.base.bean.RecordPayload

import java.util.ArrayList
import java.util.Collections

internal val waitConversationInfoListFactory: () -> MutableList<RecordPayload> =
    { Collections.synchronizedList(ArrayList()) }
