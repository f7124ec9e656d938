/*
 * Converts between credit and grade: grades scale the square root of credit, thresholds scale the
 * grade squared.
 */
package com.dorlarix.basic.utils;

import org.jetbrains.annotations.NotNull;

public final class ScoreGradeUtils {
    @NotNull
    public static final ScoreGradeUtils INSTANCE = new ScoreGradeUtils();

    public static double sqrtScale(double x) {
        return Math.pow(x, 0.5) * 0.1836235254D;
    }

    public static int floorScore(double x) {
        return (int)Math.floor(sqrtScale(x));
    }

    /**
     * e.g. x 100 gives 1.836, floored to 1; results below 1 are raised to 1.
     */
    public static int clampedScore(double x) {
        int score = (int)Math.floor(sqrtScale(x));
        return score <= 1 ? 1 : score;
    }

    public static int gradeOf(long credit) {
        return (int)sqrtScale((double)credit);
    }

    /**
     * e.g. grade 2 gives ceil(4 * 29.658) = 119, and gradeOf(119) is 2 while gradeOf(118) is 1.
     */
    public static long thresholdOf(int grade) {
        return (long)Math.ceil(squareScale((double)grade));
    }

    public static double squareScale(double x) {
        return Math.pow(x, (double)2) * 29.65810222D;
    }

    private ScoreGradeUtils() {
    }
}
