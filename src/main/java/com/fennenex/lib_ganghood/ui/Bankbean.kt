/*
 * Holds one row of a bank list, where id -1 marks a header.
 */
package com.fennenex.lib_ganghood.ui

data class Bankbean(val name: String, val id: Int, var value: String? = "")
