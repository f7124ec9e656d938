/*
 * Callback that receives the new focus state as a boolean.
 */
package com.fennenex.lib_ganghood.widget.search

interface OnFocusChangeListener {
    fun onFocusChange(hasFocus: Boolean)
}
