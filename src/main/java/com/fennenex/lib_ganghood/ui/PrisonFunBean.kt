/*
 * An immutable name/value pair shown as one row in the prison details list.
 */
package com.fennenex.lib_ganghood.ui

data class PrisonFunBean(val name: String, val value: String)
