package com.dorlarix.basic.utils;

import org.jetbrains.annotations.NotNull;

public final class ScoreGradeUtils {
    @NotNull
    public static final ScoreGradeUtils INSTANCE = new ScoreGradeUtils();

    /**
     * For example, x = 100 gives 10 × 0.1836 = 1.836, which floors to 1.
     */
    public final double sqrtScale(double x) {
        return Math.pow(x, 0.5) * 0.1836235254D;
    }

    public final int floorScore(double x) {
        return (int)Math.floor(this.sqrtScale(x));
    }

    public final int clampedScore(double x) {
        int score = (int)Math.floor(this.sqrtScale(x));
        return score <= 1 ? 1 : score;
    }

    public final int gradeOf(long credit) {
        return (int)this.sqrtScale((double)credit);
    }

    /**
     * Roughly inverts sqrtScale, rounding up: grade 2 needs ceil(4 × 29.658) = 119.
     */
    public final long thresholdOf(int grade) {
        return (long)Math.ceil(this.squareScale((double)grade));
    }

    public final double squareScale(double x) {
        return Math.pow(x, (double)2) * 29.65810222D;
    }

    private ScoreGradeUtils() {
    }
}
