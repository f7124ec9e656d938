package com.calnevio.conversation.annotation

/**
 * The message types a message content ViewHolder shows; read by MessageViewHolderManager.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class ConversationContentType(val msgTypes: IntArray)
