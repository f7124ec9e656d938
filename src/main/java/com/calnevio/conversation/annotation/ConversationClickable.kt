package com.calnevio.conversation.annotation

/**
 * Whether ConversationAdapter wires click and long-click listeners on a ViewHolder's content.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class ConversationClickable(val clickable: Boolean, val longClickable: Boolean)
