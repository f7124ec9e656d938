/*
 * Adapts an id-name pair for the picker: name shown, id as string value, no sub-options.
 */
package com.dorlarix.basic.bean

import org.jaaksi.pickerview.dataset.OptionDataSet

data class StringOption(val id: Int, val name: String) : OptionDataSet {
    override fun getCharSequence(): CharSequence = name

    override fun getSubs(): MutableList<out OptionDataSet>? = null

    override fun getValue(): String = id.toString()
}
