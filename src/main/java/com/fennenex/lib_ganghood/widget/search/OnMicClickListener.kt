/*
 * Callback for a microphone click, with no arguments.
 */
package com.fennenex.lib_ganghood.widget.search

interface OnMicClickListener {
    fun onMicClick()
}
