/*
 * Each call returns a new, empty ArrayList of ConversationBean.
 */
package com.calnevio.conversation.conversation.viewmodel

import com.calnevio.base.bean.ConversationBean

val ConversationListFactory: () -> MutableList<ConversationBean> = { ArrayList() }
