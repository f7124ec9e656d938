/*
 * Callback for a clear action click, with no arguments.
 */
package com.fennenex.lib_ganghood.widget.search

interface OnClearClickListener {
    fun onClearClick()
}
