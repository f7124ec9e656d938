/*
 * Callback for a navigation click, with a hasFocus flag passed by the caller.
 */
package com.fennenex.lib_ganghood.widget.search

interface OnNavigationClickListener {
    fun onNavigationClick(hasFocus: Boolean)
}
