package com.fennenex.lib_ganghood.widget

/**
 * 模型定义的品质
 * NONE，0级品质
 * BLACK，黑色品质，1级
 * LIGHT_BLACK，亮黑品质，2级
 * GREEN，绿色品质，3级
 * BLUE，蓝色品质，4级
 * PURPLE，紫色品质，5级
 * ORANGE，橙色品质，6级
 * */
enum class Quality {
    /**
     * The ordinal equals the level listed above, and NONE is 0.
     */
    NONE,
    BLACK,
    LIGHT_BLACK,
    GREEN,
    BLUE,
    PURPLE,
    ORANGE
}
