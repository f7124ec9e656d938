/*
 * Supplies the name-to-image table for picture emotions: invoking the object returns a
 * LinkedHashMap from the names bat_1 to bat_32 to their mipmap resource ids.
 */
package com.dorlarix.basic.emotion

import com.dorlarix.basic.R

/**
 * Builds the map of picture emotion names to their mipmap resources.
 */
internal object PicEmotionMap : () -> LinkedHashMap<String, Int> {
    /**
     * Each call builds a new map, so a caller may change its copy without affecting later calls;
     * the linked map keeps entries in the order written, so iteration runs from bat_1 through
     * bat_32.
     */
    override fun invoke(): LinkedHashMap<String, Int> = linkedMapOf(
        Pair("bat_1", R.mipmap.bat_1),
        Pair("bat_2", R.mipmap.bat_2),
        Pair("bat_3", R.mipmap.bat_3),
        Pair("bat_4", R.mipmap.bat_4),
        Pair("bat_5", R.mipmap.bat_5),
        Pair("bat_6", R.mipmap.bat_6),
        Pair("bat_7", R.mipmap.bat_7),
        Pair("bat_8", R.mipmap.bat_8),
        Pair("bat_9", R.mipmap.bat_9),
        Pair("bat_10", R.mipmap.bat_10),
        Pair("bat_11", R.mipmap.bat_11),
        Pair("bat_12", R.mipmap.bat_12),
        Pair("bat_13", R.mipmap.bat_13),
        Pair("bat_14", R.mipmap.bat_14),
        Pair("bat_15", R.mipmap.bat_15),
        Pair("bat_16", R.mipmap.bat_16),
        Pair("bat_17", R.mipmap.bat_17),
        Pair("bat_18", R.mipmap.bat_18),
        Pair("bat_19", R.mipmap.bat_19),
        Pair("bat_20", R.mipmap.bat_20),
        Pair("bat_21", R.mipmap.bat_21),
        Pair("bat_22", R.mipmap.bat_22),
        Pair("bat_23", R.mipmap.bat_23),
        Pair("bat_24", R.mipmap.bat_24),
        Pair("bat_25", R.mipmap.bat_25),
        Pair("bat_26", R.mipmap.bat_26),
        Pair("bat_27", R.mipmap.bat_27),
        Pair("bat_28", R.mipmap.bat_28),
        Pair("bat_29", R.mipmap.bat_29),
        Pair("bat_30", R.mipmap.bat_30),
        Pair("bat_31", R.mipmap.bat_31),
        Pair("bat_32", R.mipmap.bat_32),
    )
}
