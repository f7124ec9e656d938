/*
 * Bundles a LiveIntent with a LiveDialog as one value.
 */
package com.lorrinex.isis.intent

data class LiveIntentDialog(
	val intent: LiveIntent,
	val dialog: LiveDialog
)
