package com.dorlarix.basic.utils

/**
 * Keyword matching for the local search.
 */
object StringMatcher {

    /** Start positions in [text] where [keywords] occur, ignoring case; empty when none. */
    fun match(text: String, keywords: String): List<Int> {
        if (keywords.isEmpty()) return emptyList()
        val positions = ArrayList<Int>()
        var index = text.indexOf(keywords, ignoreCase = true)
        while (index >= 0) {
            positions.add(index)
            index = text.indexOf(keywords, index + 1, ignoreCase = true)
        }
        return positions
    }

    /** The same as [match], with the keywords first. */
    fun getMatchPositions(keywords: String, text: String): List<Int> = match(text, keywords)
}
