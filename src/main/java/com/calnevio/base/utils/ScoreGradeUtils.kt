/*
 * Converts between scores and grades on a square-root curve: level = scoreFactor·√score.
 * gradeFactor is about 1/scoreFactor², so gradeToScore inverts scoreToLevelValue.
 */
package com.calnevio.base.utils

import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.pow

object ScoreGradeUtils {
    private const val scoreFactor = 0.1836235254

    private const val gradeFactor = 29.65810222

    fun scoreToLevelValue(score: Double): Double {
        return scoreFactor * score.pow(0.5)
    }

    fun scoreToGrade(score: Double): Int {
        return floor(scoreToLevelValue(score)).toInt()
    }

    fun scoreToMinGrade(score: Double): Int {
        val grate = floor(scoreToLevelValue(score)).toInt()
        // Raises grades at or below 1 to 1; e.g. score 20 gives level 0.82, grade 0, returned as
        // 1.
        return if (grate <= 1) 1 else grate
    }

    fun jtvToGrade(jtv: Long): Int {
        return scoreToLevelValue(jtv.toDouble()).toInt()
    }

    fun gradeToMinScore(grade: Int): Long {
        // Ceil gives the first whole score that reaches the grade. E.g. grade 2 gives 29.658·4 ≈
        // 118.63, so 119; scoreToGrade(119) is 2 while 118 gives 1.
        return ceil(gradeToScore(grade.toDouble())).toLong()
    }

    fun gradeToScore(grade: Double): Double {
        return gradeFactor * grade.pow(2.0)
    }
}
