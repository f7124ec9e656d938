/*
 * Grid size constants shared by the menu view's pages and cells.
 */
package com.fennenex.lib_ganghood.widget.menu

internal const val gridSpanCount = 4
internal const val gridRowCount = 2
