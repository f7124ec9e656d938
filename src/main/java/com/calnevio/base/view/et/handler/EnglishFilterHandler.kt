/*
 * Supplies the ASCII lower-case and upper-case letter ranges for a regex character class.
 */
package com.calnevio.base.view.et.handler

class EnglishFilterHandler : IFilterHandler {
    override fun getFilterPattern(): String {
        return "a-zA-Z"
    }
}
