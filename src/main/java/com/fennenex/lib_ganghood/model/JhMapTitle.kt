/*
 * Holds an integer x and y position, both zero by default.
 */
package com.fennenex.lib_ganghood.model

data class JhMapTitle(var x: Int = 0, var y: Int = 0)
