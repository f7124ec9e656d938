/*
 * Joins a source and a target tile position, either of which may be null.
 */
package com.fennenex.lib_ganghood.model

data class JhMapLines(var src: JhMapTitle? = null, var tar: JhMapTitle? = null)
