/*
 * Supplies the ASCII digit range 0-9 for a regex character class.
 */
package com.calnevio.base.view.et.handler

class NumberFilterHandler : IFilterHandler {
    override fun getFilterPattern(): String {
        return "0-9"
    }
}
