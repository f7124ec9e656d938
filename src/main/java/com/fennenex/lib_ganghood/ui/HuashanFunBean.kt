/*
 * Immutable name and value text pair with value-based equals, hashCode and copy.
 */
package com.fennenex.lib_ganghood.ui

data class HuashanFunBean(val name:String,val value:String) {
}
