/*
 * Holds one immutable name and value text pair.
 */
package com.fennenex.lib_ganghood.ui.dialog.model

data class UserInfoPropertyModel(
    val name: String, val value: String
)
