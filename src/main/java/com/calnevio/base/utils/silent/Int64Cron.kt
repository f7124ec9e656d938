package com.calnevio.base.utils.silent

import com.blankj.utilcode.util.LogUtils

/**
 * Packed default value; its fields are read through the getters below.
 */
private const val CRON_DEFAULT = 9223372036821221376L

/**
 * Packs a schedule into a single Long: bit 0 is the enabled flag, bits 3..13, 14..24,
 * 25..31 and 32..62 hold the other fields. Setters log the new packed value.
 */
class Int64Cron(var packed: Long = CRON_DEFAULT) {

    fun getPackedLogged(): Long = packed.apply { LogUtils.d("c=$packed") }

    val lowField get() = (packed shr 3) and 0x7FFL
    val midField get() = (packed shr 14) and 0x7FFL
    val highField get() = (packed shr 32) and 0x7FFFFFFFL
    val sevenBitField get() = (packed shr 25) and 0x7FL
    val isEnabled get() = packed != 0L && (packed and 1L) == 1L

    fun setLowField(v: Long) = apply {
        // The mask also clears bit 63, so every setter leaves packed non-negative; v is cut to 11
        // bits, so 2048 stores 0.
        packed = (packed and 0x7fffffffffffc007L) or ((v and 0x7FFL) shl 3)
        LogUtils.d("c=$packed")
    }
    fun setMidField(v: Long) = apply {
        packed = (packed and 0x7ffffffffe003fffL) or ((v and 0x7FFL) shl 14)
        LogUtils.d("c=$packed")
    }
    fun setEnabled(v: Boolean) = apply {
        // Clearing bit 0 here also clears bit 63.
        packed = if (v) packed or 1L else packed and 0x7FFFFFFFFFFFFFFEL
        LogUtils.d("c=$packed")
    }
}
