/*
 * Predicate that is true for a RecordPayload only when its isTop flag is set.
 */
package com.calnevio.conversation.conversation.viewmodel

import com.calnevio.base.bean.RecordPayload

internal val isTopPayload: (RecordPayload) -> Boolean = { it.isTop }
