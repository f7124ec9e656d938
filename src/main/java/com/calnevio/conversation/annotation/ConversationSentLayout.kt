package com.calnevio.conversation.annotation

/**
 * Name of the content layout a ViewHolder uses for sent messages.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class ConversationSentLayout(val layoutName: String)
