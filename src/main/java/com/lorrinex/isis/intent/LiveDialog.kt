/*
 * Holds the title and content text of a dialog.
 */
package com.lorrinex.isis.intent

data class LiveDialog(
  val title: String, val content: String
)
