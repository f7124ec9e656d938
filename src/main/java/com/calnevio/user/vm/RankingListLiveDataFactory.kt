/*
 * Function object whose each invoke returns a new, empty MutableLiveData holding a triple of a
 * flag, a mutable GradeRankingBean list and a second flag.
 */
package com.calnevio.user.vm

import androidx.lifecycle.MutableLiveData
import com.calnevio.base.bean.GradeRankingBean

internal object RankingListLiveDataFactory : Function0<MutableLiveData<Triple<Boolean, MutableList<GradeRankingBean>, Boolean>>> {
    override fun invoke(): MutableLiveData<Triple<Boolean, MutableList<GradeRankingBean>, Boolean>> {
        return MutableLiveData<Triple<Boolean, MutableList<GradeRankingBean>, Boolean>>()
    }
}
