/*
 * Describes a keyword entry with colors, url and answer, and nests child entries in key.
 */
package com.calnevio.base.bean.serialize

data class ProblemKey(
    val bgColor: String = "#007efa",
    val fontColor: String = "#007efa",
    val keywords: String = "",
    val type: Int,
    val url: String = "",
    val answer: String = "",
    var key: List<ProblemKey> = listOf()
)
