/*
 * Callbacks for query submission and text changes, each giving the query text and returning a
 * Boolean.
 */
package com.fennenex.lib_ganghood.widget.search

interface OnQueryTextListener {
    fun onQueryTextSubmit(query: CharSequence): Boolean
    fun onQueryTextChange(newText: CharSequence): Boolean
}
