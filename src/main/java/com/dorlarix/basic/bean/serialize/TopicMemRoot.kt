/*
 * Wraps a list of TopicMem entries in a field named data.
 */
package com.dorlarix.basic.bean.serialize

data class TopicMemRoot(val data: List<TopicMem>)
