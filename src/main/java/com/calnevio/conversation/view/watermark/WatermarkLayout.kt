/*
 * Fills itself with a grid of watermark text: config.row horizontal rows, each holding
 * config.column RotateTextView cells coloured, sized and filled from the config. Space is split
 * evenly by weights. The outer weightSum is the row count, each row's weightSum is the column
 * count, and every child weighs 1. The grid is built once, during construction.
 */
package com.calnevio.conversation.view.watermark

import android.annotation.SuppressLint
import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.calnevio.conversation.R

@SuppressLint("ViewConstructor")
class WatermarkLayout constructor(
    context: Context?, private val config: WatermarkUtils.WatermarkConfig
) : LinearLayout(context) {

    init {
        gravity = Gravity.CENTER_VERTICAL
        orientation = VERTICAL
        // With the default 5 rows, each row gets a fifth of this layout's height; a row count of 0
        // or less adds no rows.
        weightSum = config.row.toFloat()
        buildRows()
    }

    /**
     * 为水印布局构建所需的行数/列数
     */
    private fun buildRows() {
        //布局编辑器中无法预览自定义控件
        if (isInEditMode) return
        for (row in 0 until config.row) {

            val rowLayout = LinearLayout(context)
            rowLayout.weightSum = config.column.toFloat()
            rowLayout.orientation = HORIZONTAL
            rowLayout.gravity = Gravity.CENTER

            for (column in 0 until config.column) {

                // The layout is inflated without a parent, so its root layout params are dropped
                // and the ones built below apply; the cast throws if that root is not a
                // RotateTextView.
                val itemView = LayoutInflater.from(context).inflate(R.layout.view_watermark_layout, null) as RotateTextView
                itemView.setTextColor(config.color)
                itemView.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.textSP)
                itemView.text = config.content

                // Width 0 with weight 1 shares the row's width: with 3 columns each cell gets a
                // third.
                val viewParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)

                rowLayout.addView(itemView, viewParams)
            }


            val rowLayoutParams = LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f)
            addView(rowLayout, rowLayoutParams)
        }
    }
}
