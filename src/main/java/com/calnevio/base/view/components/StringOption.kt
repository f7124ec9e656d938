/*
 * Adapts an id and name pair to a one-level picker option: the name is displayed, the id is the
 * value.
 */
package com.calnevio.base.view.components

import org.jaaksi.pickerview.dataset.OptionDataSet

data class StringOption(val id: Int, val name: String) : OptionDataSet {
    override fun getCharSequence(): CharSequence {
        return name
    }

    override fun getValue(): String {
        return id.toString()
    }

    override fun getSubs(): MutableList<out OptionDataSet>? {
        // Null means this option has no nested sub-options.
        return null
    }

}
