/*
 * Column count shared by the emotion grid, its spacing and its padding cells.
 */
package com.fennenex.lib_ganghood.emotion

internal const val SPAN_COUNT = 7
