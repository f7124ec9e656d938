package com.calnevio.conversation.annotation

/**
 * Name of the content layout a ViewHolder uses for received messages.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class ConversationReceivedLayout(val layoutName: String)
