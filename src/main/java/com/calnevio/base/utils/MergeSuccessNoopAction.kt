/*
 * Parameterless callback whose invoke has an empty body.
 */
package com.calnevio.base.utils

internal object MergeSuccessNoopAction : () -> Unit {
    override fun invoke() {}
}
