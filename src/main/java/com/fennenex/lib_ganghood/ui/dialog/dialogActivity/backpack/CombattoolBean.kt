/*
 * Mutable pair of an image resource id and a display name.
 */
package com.fennenex.lib_ganghood.ui.dialog.dialogActivity.backpack

data class CombattoolBean(var imageResources: Int, var appellation: String) {

}
