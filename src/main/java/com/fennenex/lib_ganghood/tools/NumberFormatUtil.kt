package com.fennenex.lib_ganghood.tools

/**
 * Writes numbers in Chinese numerals.
 */
class NumberFormatUtil private constructor() {

    /**
     * 0 to 99 in Chinese numerals: 3 gives "三", 10 "十", 12 "十二", 20 "二十", 45 "四十五". Other
     * values are written in digits.
     */
    fun format(number: Int): String {
        if (number !in 0..99) return number.toString()
        val tens = number / 10
        val units = number % 10
        return when {
            tens == 0 -> DIGITS[units]
            else -> (if (tens == 1) "" else DIGITS[tens]) + "十" + (if (units == 0) "" else DIGITS[units])
        }
    }

    companion object {
        private val DIGITS = arrayOf("零", "一", "二", "三", "四", "五", "六", "七", "八", "九")

        val instance by lazy { NumberFormatUtil() }
    }
}
