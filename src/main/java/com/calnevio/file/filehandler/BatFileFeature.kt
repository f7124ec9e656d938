/*
 * Contract for handlers that build and parse file headers, encode file bytes, and map type codes
 * to extensions.
 */
package com.calnevio.file.filehandler

import java.io.File

interface BatFileFeature {

    fun getFileHeaderTag(): String

    fun buildHeaderString(header: HeaderData): String

    fun parseHeader(headerBytes: ByteArray): HeaderData

    fun encodeFileBytes(originalFile: File): ByteArray

    fun getTypeExtension(fileType: Int): String
}
