/*
 * Converts the base grid layout's untyped image and click callbacks into typed calls on one
 * optional listener, casting each item to T. It can also apply a preset width and height to each
 * image once measured. Call setImageSize and setOnNineGridListener before the grid measures, since
 * earlier callbacks read whatever is set then.
 */
package com.calnevio.base.view.wight.ninePic

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

class NineGridShowLayout<T> : NineGridLayout {

    private var imageWidth: Int = 0
    private var imageHeight: Int = 0
    private var listener: OnNineGridListener<T>? = null

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Casts every child to RatioImageView, so any other child view type makes a click throw
     * ClassCastException.
     */
    private fun getImageViews(): MutableList<RatioImageView> {
        val list = mutableListOf<RatioImageView>()
        for (childI in 0 until childCount) {
            list.add((getChildAt(childI) as RatioImageView))
        }
        return list
    }

    override fun showImage(imageView: RatioImageView, url: Any?) {
        // The cast to T is unchecked under erasure, so a wrong item type only fails where the
        // listener uses it.
        listener?.onImageShown(imageView, url as T)
    }

    override fun onImageMeasured(imageView: RatioImageView, data: Any?, parentWidth: Int): Boolean {
        // Both sides must be positive; with the default 0 values sizeImage is skipped.
        if (imageWidth > 0 && imageHeight > 0) {
            sizeImage(imageView, imageWidth, imageHeight)
        }
        listener?.onImageSized(imageView, data as T, parentWidth)
        return false
    }

    override fun onItemClick(position: Int, data: Any?, dataList: MutableList<*>) {
        listener?.onItemClick(position, data as T, dataList as List<T>, getImageViews())
    }

    interface OnNineGridListener<T> {
        fun onImageShown(imageView: RatioImageView, data: T)
        fun onImageSized(imageView: RatioImageView, data: T, parentWidth: Int)
        fun onItemClick(position: Int, data: T, dataList: List<T>, imgs: List<ImageView>)
    }

    fun reset() {
    }

    /**
     * Affects only images measured after this call.
     */
    fun setImageSize(w: Int, h: Int) {
        imageWidth = w
        imageHeight = h
    }

    fun setOnNineGridListener(listener: OnNineGridListener<T>?) {
        this.listener = listener
    }


}
