/*
 * Groups a list of resource entries with one url string of its own.
 */
package com.fennenex.lib_ganghood.model

data class ResourcesModel(
    val data: List<ResourcesChildModel>,
    val url: String
)
