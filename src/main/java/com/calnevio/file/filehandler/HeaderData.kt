/*
 * Carries a file extension string as a single-field value type.
 */
package com.calnevio.file.filehandler

data class HeaderData(
  val ext: String,
) {
}
