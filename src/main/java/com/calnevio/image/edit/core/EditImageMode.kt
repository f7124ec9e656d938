package com.calnevio.image.edit.core

/**
 * 图片编辑模式
 */
enum class EditImageMode {
    /** 无编辑，触摸不作用于图片 */
    NONE,
    /** 涂鸦 */
    DOODLE,
    /** 马赛克 */
    MOSAIC,
    /** 裁剪 */
    CLIP,
    /** 文本 */
    TEXT,
    /** 箭头 */
    ARROW,
    /** 滤镜 */
    FILTER
}
