/*
 * Shared singleton callback that does nothing, for places that require a () -> Unit.
 */
package com.fennenex.lib_ganghood.ui.model

internal object NoOpAction : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
