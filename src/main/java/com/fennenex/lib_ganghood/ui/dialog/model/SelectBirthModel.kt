/*
 * Holds one selectable option whose text color and background color resources swap when select
 * changes.
 */
package com.fennenex.lib_ganghood.ui.dialog.model

import com.fennenex.lib_ganghood.R

data class SelectBirthModel(
    val content: String = "",
    val type: Int,
    var select: Boolean = false,

    ) {

    val textColorRes: Int get() {
        // Selected options show white text on bnt_select. Unselected options use bnt_select text
        // on color_F5F6F7, the reverse of the background rule below.
        return if (select) R.color.white else R.color.bnt_select
    }


    fun getBackgroundColorRes(): Int {
        return if (select) R.color.bnt_select else R.color.color_F5F6F7
    }
}
