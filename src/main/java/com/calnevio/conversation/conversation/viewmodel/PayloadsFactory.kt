package com.calnevio.conversation.conversation.viewmodel

import com.calnevio.base.bean.RecordPayload

import java.util.ArrayList
import java.util.Collections

/**
 * List of all the RecordPayload items.
 */
internal val payloadsFactory: () -> MutableList<RecordPayload> =
    { Collections.synchronizedList(ArrayList()) }
