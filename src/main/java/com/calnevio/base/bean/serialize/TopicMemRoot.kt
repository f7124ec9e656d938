/*
 * Wraps a list of TopicMem records in one non-null data field.
 */
package com.calnevio.base.bean.serialize

data class TopicMemRoot(
     val data: List<TopicMem>
)
