package com.fennenex.lib_ganghood.widget.swipeViewLayout

/**
 * How the menu under a swiped row shows: LAYDOWN keeps it still under the row, PULLOUT moves it in
 * with the row.
 */
enum class ShowMode {
    LAYDOWN,
    PULLOUT
}
