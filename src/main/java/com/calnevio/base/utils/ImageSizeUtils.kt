/*
 * Fits an image into display limits and keeps its aspect ratio where it can. Landscape and square
 * images are pinned to maxWidth, and portrait images to maxHeight; the other side is scaled by the
 * same ratio and then bounded by the limits. The returned flag is true only where the height was
 * cut to maxHeight or raised to minHeight.
 */
package com.calnevio.base.utils

import android.util.Size
import com.calnevio.base.bean.ImageSize
import com.calnevio.base.bean.LimitSize

object ImageSizeUtils {

    /**
     * 格式化后的图片大小
     *
     * @return 格式化后的图片大小，设置比例可用，以及是否缩放过。
     */
    fun calculateImageSize(originSize: Size, limitSize: LimitSize): ImageSize {
        return if (originSize.width >= originSize.height) {//横图
            val maxWidth = limitSize.maxWidth
            val maxWidthCompressRate = originSize.width.toFloat() / maxWidth

            // For example, 1200x300 with maxWidth 600 gives a rate of 2 and a height of 150, which
            // a minHeight of 200 raises to 200.
            val tempHeight =
                (originSize.height / maxWidthCompressRate).toInt()//相同宽度压缩率 高度

            if (tempHeight < limitSize.minHeight) {//高度小于最小高度
                ImageSize(Size(maxWidth, limitSize.minHeight), true)
            } else if (tempHeight > limitSize.maxHeight) {
                ImageSize(Size(maxWidth, limitSize.maxHeight), true)
            } else {
                ImageSize(Size(maxWidth, tempHeight), false)
            }
        } else {//竖图
            val maxHeight = limitSize.maxHeight
            val maxHeightCompressRate = originSize.height.toFloat() / maxHeight

            var tempWidth = (originSize.width / maxHeightCompressRate).toInt()//相同高度压缩率 宽度

            if (tempWidth < limitSize.minWidth) {//宽度小于最小宽度

                tempWidth = limitSize.minWidth
                // Width is raised to minWidth and height is rescaled by the width ratio. For
                // example, 300x1200 with minWidth 250 gives 1200 / 1.2 = 1000, which is then
                // capped at maxHeight.
                var tempHeight =
                    (originSize.height / (originSize.width.toFloat() / tempWidth.toFloat())).toInt()
                if (tempWidth < limitSize.minWidth) {
                    val minHeightCompressRate = limitSize.maxWidth / tempWidth.toFloat()
                    tempWidth = limitSize.minWidth
                    tempHeight = (tempHeight * minHeightCompressRate).toInt()
                }

                if (tempHeight > limitSize.maxHeight) {
                    ImageSize(Size(tempWidth, limitSize.maxHeight), true)
                } else {
                    ImageSize(Size(tempWidth, tempHeight), false)
                }
            } else {
                // Width is already at or above minWidth. maxWidth is not checked on this branch.
                ImageSize(Size(tempWidth, maxHeight), false)
            }
        }
    }
}
