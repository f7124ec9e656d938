/*
 * Runs the optional confirm click callback; null leaves invoking without effect.
 */
package com.calnevio.base.utils

internal class RewardScoreSureAction(private val sureClick: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        sureClick?.invoke()
    }
}
