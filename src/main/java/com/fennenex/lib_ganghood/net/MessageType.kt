/*
 * Holds a single message code constant shared across the networking package.
 */
package com.fennenex.lib_ganghood.net

object MessageType{
    const val messageCode:Int = 0x201
}
