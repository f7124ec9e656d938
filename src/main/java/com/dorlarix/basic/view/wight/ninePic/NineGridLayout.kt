package com.dorlarix.basic.view.wight.ninePic

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView

/**
 * Lays out up to nine images: one alone (sized by its ratio, at most the full width), four in two
 * columns, any other count in three columns of square cells, spacing px apart. Subclasses load
 * the images and handle the clicks.
 */
abstract class NineGridLayout @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {

    private val spacing = (4 * resources.displayMetrics.density).toInt()
    private var dataList: List<*> = emptyList<Any>()

    /**
     * Replaces the images with one per item, at most nine.
     */
    fun setDataList(list: List<*>) {
        dataList = list
        removeAllViews()
        list.take(MAX_COUNT).forEachIndexed { position, item ->
            val imageView = RatioImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
            imageView.setOnClickListener {
                onClickImage(imageView, item)
                onClickGrid(position, item, dataList)
            }
            addView(imageView)
            loadImage(imageView, item, position)
        }
    }

    /**
     * Gives a single image its width and height ratio, e.g. its pixel size.
     */
    protected fun applyRatio(imageView: RatioImageView, ratioWidth: Int, ratioHeight: Int) {
        imageView.setRatio(ratioWidth, ratioHeight)
    }

    abstract fun onClickGrid(position: Int, item: Any?, dataList: List<*>)

    abstract fun onClickImage(glideRatioImageView: RatioImageView, item: Any?)

    /**
     * Loads item into the image; returns whether the image was loaded synchronously.
     */
    abstract fun loadImage(glideRatioImageView: RatioImageView, item: Any?, position: Int): Boolean

    private fun columns() = when (childCount) {
        1 -> 1
        2, 4 -> 2
        else -> 3
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        if (childCount == 0) {
            setMeasuredDimension(width, 0)
            return
        }
        if (childCount == 1) {
            val child = getChildAt(0) as RatioImageView
            val childWidth = if (child.ratioWidth > 0) minOf(child.ratioWidth, width) else width
            child.measure(MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
            setMeasuredDimension(width, child.measuredHeight)
            return
        }
        val columns = columns()
        val cell = (width - spacing * 2) / 3
        val spec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY)
        for (i in 0 until childCount) {
            getChildAt(i).measure(spec, spec)
        }
        val rows = (childCount + columns - 1) / columns
        setMeasuredDimension(width, rows * cell + (rows - 1) * spacing)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val columns = columns()
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val left = i % columns * (child.measuredWidth + spacing)
            val top = i / columns * (child.measuredHeight + spacing)
            child.layout(left, top, left + child.measuredWidth, top + child.measuredHeight)
        }
    }

    companion object {
        private const val MAX_COUNT = 9
    }
}
