/*
 * Single-method callback contract: implementers supply onCancel for callers to invoke.
 */
package com.calnevio.conversation.view.components

interface OnCancelClickListener {
    fun onCancel()
}
