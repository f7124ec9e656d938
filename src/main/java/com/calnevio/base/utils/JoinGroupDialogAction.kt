/*
 * Runs the optional listener on invoke, and does nothing when it is null.
 */
package com.calnevio.base.utils

internal class JoinGroupDialogAction(private val listener: (() -> Unit)?): () -> Unit {
    override fun invoke() {
        listener?.invoke()
    }
}
