/*
 * Function object whose each invoke returns a new, empty MutableLiveData for ScoreGradeConfig,
 * usable wherever a () -> T is expected.
 */
package com.calnevio.user.vm

import androidx.lifecycle.MutableLiveData
import com.dorlarix.basic.bean.serialize.ScoreGradeConfig

internal object ConfigLiveDataFactory : Function0<MutableLiveData<ScoreGradeConfig>> {
    override fun invoke(): MutableLiveData<ScoreGradeConfig> {
        return MutableLiveData<ScoreGradeConfig>()
    }
}
