/*
 * Refreshes the fragment's grade view with the stored experience clamped by ScoreGradeUtils,
 * returning null when the view is absent.
 */
package com.calnevio.user

import com.dorlarix.basic.utils.ScoreGradeUtils
import com.dorlarix.basic.utils.SpUserHelper

class OnBusGradeAction(
    private val meFragment: MeFragment,
) : () -> Unit? {

    override fun invoke(): Unit? {
        return meFragment.binding.gradeView?.setGrade(ScoreGradeUtils.clampedScore(SpUserHelper.exp))
    }
}
