/*
 * One compression rule: a check on a file, and a step that produces a file.
 */
package com.calnevio.base.compressor.constraint

import java.io.File

interface Constraint {
    fun isSatisfied(imageFile: File): Boolean
    fun compress(imageFile: File): File
}
