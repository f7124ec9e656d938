/*
 * Immutable pair of an attribute name and its value, both kept as strings.
 */
package com.fennenex.lib_ganghood.ui.dialog.dialogActivity.backpack

data class CombatAttributesBean(val attributeName: String, val attributeValue: String) {

}
