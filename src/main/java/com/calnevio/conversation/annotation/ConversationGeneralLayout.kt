package com.calnevio.conversation.annotation

/**
 * Name of the content layout a ViewHolder uses for both directions.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class ConversationGeneralLayout(val layoutName: String)
