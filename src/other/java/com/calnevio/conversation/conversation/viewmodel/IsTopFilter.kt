/*
 * A predicate that keeps a ConversationBean exactly when its isTop() returns true.
 */
package com.calnevio.conversation.conversation.viewmodel

import com.calnevio.base.bean.ConversationBean

val IsTopFilter: (ConversationBean) -> Boolean = { it.isTop() }
