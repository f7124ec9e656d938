/*
 * Declares a second parameterless, source-only marker annotation that the compiler discards, so
 * runtime code cannot read it.
 */
package com.calnevio.conversation.search

@Retention(AnnotationRetention.SOURCE)
annotation class SearchType
