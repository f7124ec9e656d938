/*
 * Immutable name and value text for one row shown by funAdapter.
 */
package com.fennenex.lib_ganghood.ui

data class LiushanFunBean(val name:String, val value:String) {

}
