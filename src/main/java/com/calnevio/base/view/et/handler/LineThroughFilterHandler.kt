/*
 * Supplies a hyphen. A character class reads a hyphen literally only at its start or end, not
 * between two items.
 */
package com.calnevio.base.view.et.handler

class LineThroughFilterHandler : IFilterHandler {
    override fun getFilterPattern(): String {
        return "-"
    }
}
