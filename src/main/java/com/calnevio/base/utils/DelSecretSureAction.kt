/*
 * Runs the optional confirm callback when invoked; passing null leaves nothing to run.
 */
package com.calnevio.base.utils

internal class DelSecretSureAction(private val delClick: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        delClick?.invoke()
    }
}
