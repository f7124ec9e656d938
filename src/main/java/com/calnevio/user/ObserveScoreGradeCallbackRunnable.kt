/*
 * Delivers a ScoreGradeConfig to a consumer typed for any value, on whatever thread the runnable
 * is posted to.
 */
package com.calnevio.user

import androidx.core.util.Consumer
import com.dorlarix.basic.bean.serialize.ScoreGradeConfig

class ObserveScoreGradeCallbackRunnable(
    private val configSuccessConsumer: Consumer<Any?>,
    private val config: ScoreGradeConfig
) : Runnable {
    override fun run() {
        configSuccessConsumer.accept(config)
    }
}
