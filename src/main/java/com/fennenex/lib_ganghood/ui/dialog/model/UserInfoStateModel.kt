/*
 * Holds one immutable name and value text pair, the same shape as UserInfoPropertyModel.
 */
package com.fennenex.lib_ganghood.ui.dialog.model

data class UserInfoStateModel(
    val name: String, val value: String
)
