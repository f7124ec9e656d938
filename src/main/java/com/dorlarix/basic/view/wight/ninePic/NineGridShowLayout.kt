/*
 * Forwards the grid's click and image-load hooks to one optional typed listener, casting the
 * untyped items and lists from the base layout to T. Before each image view goes to the listener,
 * loadImage applies a width:height ratio to it, but only when setRatio has set both values above
 * zero. For that reason setRatio has to be called before images load for the ratio to reach them.
 */
package com.dorlarix.basic.view.wight.ninePic

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

class NineGridShowLayout<T> : NineGridLayout {

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    interface OnNineGridListener<T> {
        fun onNineGridClick(
            position: Int,
            item: T,
            dataList: List<T>,
            imageViews: List<ImageView>
        )

        fun onImageLoaded(glideRatioImageView: RatioImageView, item: T, position: Int)

        /**
         * 图片被点击
         *
         * @param glideRatioImageView 被点击的图片
         * @param item                数据
         */
        fun onImageClick(glideRatioImageView: RatioImageView, item: T)
    }

    /**
     * Both stay 0 until setRatio is called. While either is 0 or negative, loadImage leaves the
     * image view's ratio unchanged.
     */
    private var ratioWidth = 0
    private var ratioHeight = 0
    private var listener: OnNineGridListener<T>? = null

    /**
     * Rebuilt on every read from the current children. Each child is cast to RatioImageView, so a
     * child of any other type throws ClassCastException.
     */
    private val imageViews: List<RatioImageView>
        get() {
            val glideRatioImageViews = ArrayList<RatioImageView>()
            for (i in 0 until childCount) {
                val view = getChildAt(i) as RatioImageView
                glideRatioImageViews.add(view)
            }
            return glideRatioImageViews
        }


    fun setRatio(ratioWidth: Int, ratioHeight: Int) {
        this.ratioWidth = ratioWidth
        this.ratioHeight = ratioHeight
    }

    override fun onClickGrid(
        position: Int,
        item: Any?,
        dataList: List<*>
    ) {
        if (listener != null) {
            listener!!.onNineGridClick(
                position,
                item as T,
                dataList as List<T>,
                imageViews as List<ImageView>
            )
        }
    }

    override fun onClickImage(
        glideRatioImageView: RatioImageView,
        item: Any?
    ) {
        if (listener != null) {
            listener!!.onImageClick(glideRatioImageView, item as T)
        }
    }

    override fun loadImage(
        glideRatioImageView: RatioImageView,
        item: Any?,
        position: Int
    ): Boolean {
        if (ratioWidth > 0 && ratioHeight > 0) {
            applyRatio(glideRatioImageView, ratioWidth, ratioHeight)
        }
        if (listener != null) {
            listener!!.onImageLoaded(glideRatioImageView, item as T, position)
        }
        return false
    }

    /**
     * Passing null detaches the listener, after which the click and load hooks do nothing beyond
     * the ratio step.
     */
    fun setOnNineGridListener(listener: OnNineGridListener<T>?) {
        this.listener = listener
    }
}
