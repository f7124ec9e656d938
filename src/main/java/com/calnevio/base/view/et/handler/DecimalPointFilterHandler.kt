/*
 * Supplies a dot. Inside a regex character class the dot matches only a literal '.'.
 */
package com.calnevio.base.view.et.handler

class DecimalPointFilterHandler : IFilterHandler {
    override fun getFilterPattern(): String {
        return "."
    }
}
