/*
 * Callbacks NewSiderBar uses: onIndexChanged while dragging across rows, onIndexSelected on
 * release.
 */
package com.fennenex.lib_ganghood.widget

interface OnSelectIndexChangedListener {
    fun onIndexSelected(index: String?)
    fun onIndexChanged(index: String?)
}
