package com.calnevio.image.edit.data

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter

/**
 * 滤镜项
 * @param name 名称
 * @param previewRes 预览图资源，-1 表示无
 * @param gpuFilter 滤镜，null 表示原图
 * @param selected 是否选中
 */
class Filter(val name: String, val previewRes: Int, val gpuFilter: GPUImageFilter?, var selected: Boolean = false)
