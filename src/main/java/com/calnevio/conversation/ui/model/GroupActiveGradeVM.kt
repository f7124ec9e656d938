/*
 * Requests a group's activity score by id and posts it, rounded to an Int, to ldGroupActiveValue
 * for observers; errors go to handleException.
 */
package com.calnevio.conversation.ui.model

import androidx.lifecycle.MutableLiveData
import com.calnevio.base.http.repository.GroupRepository
import com.calnevio.base.viewmodel.BaseViewModel
import kotlin.math.roundToInt

class GroupActiveGradeVM : BaseViewModel() {
    private val rep by lazy { GroupRepository() }

    val ldGroupActiveValue by lazy { MutableLiveData<Int>() }

    fun obtainGroupActiveValue(gid: Long) {
        launchOnIoTryCatchWithDefaults({
            with(rep.groupActiveGrade(gid)) response@{
                if (disposeSimpleResultWithDefaults(this@response)) {
                    // A score of 72.5 posts 73, since roundToInt rounds halves upward.
                    ldGroupActiveValue.postValue(body!!.score.roundToInt())
                }
            }
        }, { handleException(it) })
    }
}
