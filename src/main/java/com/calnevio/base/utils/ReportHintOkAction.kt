/*
 * Calls the optional OK listener when invoked, and is a no-op if it is null.
 */
package com.calnevio.base.utils

internal class ReportHintOkAction(
    private val okListener: (() -> Unit)?,
    ) : () -> Unit {

        override fun invoke() {
            okListener?.invoke()
        }
    }
