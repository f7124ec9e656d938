/*
 * Supplies \p{P}, the Unicode punctuation category, with its backslash escaped for the Kotlin
 * string.
 */
package com.calnevio.base.view.et.handler

class PunctuationFilterHandler : IFilterHandler {
    override fun getFilterPattern(): String {
        return "\\p{P}"
    }
}
