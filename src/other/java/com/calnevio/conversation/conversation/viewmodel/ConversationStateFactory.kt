/*
 * Each call constructs a new ConversationItemBuilder with no arguments.
 */
package com.calnevio.conversation.conversation.viewmodel

import com.calnevio.conversation.ui.adapter.ConversationItemBuilder

val ConversationStateFactory: () -> ConversationItemBuilder = { ConversationItemBuilder() }
