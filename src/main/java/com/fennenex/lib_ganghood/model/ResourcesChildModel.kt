/*
 * Holds one resource entry as its name, url and v strings.
 */
package com.fennenex.lib_ganghood.model

data class ResourcesChildModel(
    val name: String,
    val url: String,
    val v: String
)
