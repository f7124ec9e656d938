/*
 * Holds a version number and a map from string keys to Data entries.
 */
package com.fennenex.lib_ganghood.model

data class ConfigModel(
    val sect: Map<String, Data>,
    val version: Int
)
