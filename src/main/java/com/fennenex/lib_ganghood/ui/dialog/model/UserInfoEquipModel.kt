/*
 * Pairs an equipment seat name with its Hall.itemdata and a mutable redShow flag.
 */
package com.fennenex.lib_ganghood.ui.dialog.model

import com.calnevio.jh.Hall

data class UserInfoEquipModel(
    val seat: String, var redShow: Boolean = false, val data: Hall.itemdata
)
