/*
 * One report reason, with an id, a title and a mutable checked flag.
 */
package com.calnevio.conversation.circle.adapter

open class CircleReportReasons(
    val id: Int = 0,
    val title: String? = "",
    var checked: Boolean = false
)
