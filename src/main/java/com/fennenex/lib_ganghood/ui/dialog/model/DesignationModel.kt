/*
 * Wraps one TitleDetailData entry with two mutable display flags, isHaven and isShow.
 */
package com.fennenex.lib_ganghood.ui.dialog.model

import com.fennenex.lib_ganghood.model.TitleDetailData

data class DesignationModel(
    var isHaven: Boolean = false,
    var isShow: Boolean = false,
    val content: TitleDetailData
)
