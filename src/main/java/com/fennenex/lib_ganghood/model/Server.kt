/*
 * Host and port pair; as a data class it compares by value.
 */
package com.fennenex.lib_ganghood.model

data class Server(
    val host: String,
    val port: Int
)
