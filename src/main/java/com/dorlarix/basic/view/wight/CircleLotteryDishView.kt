/*
 * Draws a lottery wheel. Two filled circles form the outer ring, and a cached radial gradient
 * fills the disc. Each prize is drawn as a wedge centered at 12 o'clock, after which the canvas
 * rotates by rotateUnit, so the same drawing code serves every sector. setPrizeDatas replaces the
 * list and sets rotateUnit. clear drops the bitmaps and gradients so onDraw rebuilds them. Prize
 * icons fall back to one shared gift bitmap, and one textPaint is reconfigured for each label and
 * count.
 */
package com.dorlarix.basic.view.wight

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RadialGradient
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.core.graphics.toColorInt
import com.dorlarix.basic.R
import com.dorlarix.basic.bean.PrizeInfoBean
import com.dorlarix.basic.utils.UiUtil

class CircleLotteryDishView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    /**
     * Degrees per sector; for example, 8 prizes give 45. It stays 0 until a non-empty list is set.
     */
    var rotateUnit = 0f // 旋转角度单位
    private var textPaint = Paint()
    private var outPaint = Paint() // 最外圆环画笔
    private var arcBgPaint = Paint() // 圆形画笔
    private var darkImgPaint = Paint()
    private var bolderImgPaint = Paint()
    private var bolderPaint = Paint()
    private var iconImgPaint = Paint()
    private var arcBgRect = RectF()
    private var giftIconRect = RectF()
    /**
     * getListPrize returns this same mutable instance, not a copy.
     */
    var prizeList = mutableListOf<PrizeInfoBean>()
        private set
    private var giftBitmap: Bitmap? = null
    private val outerBgColor = "#2998FF".toColorInt()
    private val bolderColor = UiUtil.instance.getColor(R.color.color_007EFA)

    private val padding = UiUtil.instance.dpToPx(28f).toFloat()//内padding
    private val textSize = UiUtil.instance.dpToPx(14f).toFloat()//文字大小
    private val ptextSize = UiUtil.instance.dpToPx(12f).toFloat()
    /**
     * The gap between the disc top and the baseline of each prize's explain text, which lands in
     * the ring.
     */
    private val pTextAobven = UiUtil.instance.dpToPx(6.5f)
    private var bgGradient: RadialGradient? = null
    private var imgGradient: RadialGradient? = null
    /**
     * Prize entries stay in the list; only their bitmaps go. The gradients are rebuilt lazily in
     * onDraw using the size at that time.
     */
    fun clear() {
        prizeList.forEach { bean ->
            bean.imgBitmap = null
        }
        giftBitmap = null
        bgGradient = null
        imgGradient = null
    }


    private fun resetPaint() {
        textPaint.textSize = textSize
        textPaint.color = Color.WHITE
        textPaint.alpha = 255
    }

    /**
     * A prize count of zero is drawn at alpha 102, about 40% opacity, and any other count fully
     * opaque.
     */
    private fun setCountPaint(bean: PrizeInfoBean) {
        textPaint.textSize = ptextSize
        textPaint.color = bolderColor
        textPaint.alpha = if (bean.prizeCount == 0) 102 else 255
        textPaint.textAlign = Paint.Align.CENTER
    }

    init {
        textPaint.apply {
            isAntiAlias = true
            textAlign = Paint.Align.CENTER
        }
        outPaint.apply {
            isAntiAlias = true
            style = Paint.Style.FILL
        }
        arcBgPaint.apply {
            isAntiAlias = true
            style = Paint.Style.FILL
        }
        bolderPaint.apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            color = Color.WHITE
            strokeWidth = 4f
        }

        darkImgPaint.apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = Color.TRANSPARENT
        }
        bolderImgPaint.apply {
            isAntiAlias = true
            style = Paint.Style.FILL
        }
    }

    /**
     * An empty list is ignored, so the previous prizes remain and rotateUnit is never computed
     * from a zero size.
     */
    fun setPrizeDatas(list: List<PrizeInfoBean>) {
        if (list.isEmpty()) {
            return
        }
        prizeList.clear()
        prizeList.addAll(list)
        rotateUnit = 360f / prizeList.size
        invalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (canvas == null) return
        val centerX = width / 2f
        val centerY = height / 2f
        outPaint.color = outerBgColor
        // The outer radius is half the width. The bolderColor circle at centerX - padding + 6
        // leaves a 6 px band outside the disc edge.
        canvas.drawCircle(centerX, centerY, centerX, outPaint) // 绘制最外部圆环
        outPaint.color = bolderColor
        canvas.drawCircle(centerX, centerY, centerX - padding + 6, outPaint)
        val bgColors = intArrayOf("#EFF7FF".toColorInt(), "#BFDFFF".toColorInt())
        // The gradient keeps the center and radius from the draw that created it. A later size
        // change has no effect on it until clear() runs.
        if (bgGradient == null) {
            bgGradient = RadialGradient(
                centerX, // 渐变中心X（圆心）
                centerY, // 渐变中心Y（圆心）
                width - padding * 2, // 渐变半径
                bgColors[0], // 中心点颜色
                bgColors[1], // 边缘颜色
                Shader.TileMode.CLAMP // 平铺模式
            )
        }
        arcBgPaint.shader = bgGradient
        canvas.drawCircle(centerX, centerY, centerX - padding, arcBgPaint) // 绘制圆形背景
        if (prizeList.isEmpty()) {
            return
        }
        // The gift bitmap is decoded again when it is missing or when it has been recycled.
        if (giftBitmap != null) {
            if (giftBitmap!!.isRecycled) {
                giftBitmap =
                    BitmapFactory.decodeResource(resources, R.mipmap.icon_mk_bgift)
            }
        } else {
            giftBitmap =
                BitmapFactory.decodeResource(
                    resources,
                    R.mipmap.icon_mk_bgift
                )
        }
        val gradientColors = intArrayOf(
            "#33CEE7FF".toColorInt(),
            "#96CBFF".toColorInt()
        )
        if (imgGradient == null) {
            imgGradient = RadialGradient(
                centerX, // 渐变中心X（圆心）
                centerY, // 渐变中心Y（圆心）
                width - padding * 2, // 渐变半径
                gradientColors[0], // 中心点颜色
                gradientColors[1], // 边缘颜色
                Shader.TileMode.CLAMP // 平铺模式
            )
        }
        // 应用到画笔
        bolderImgPaint.shader = imgGradient
        // Saving here lets the per-sector rotations accumulate inside the loop. restoreToCount
        // then undoes all of them in one step.
        val saveApiCount = canvas.save()
        arcBgRect.set(padding, padding, width - padding, height - padding)
        // Each wedge spans -90 - unit/2 to -90 + unit/2. With 45 degrees that is -112.5 to -67.5.
        // Even indices use the gradient paint; odd ones use the transparent darkImgPaint, so the
        // disc background shows through.
        prizeList.forEachIndexed { index, prizeInfoBean ->
            canvas.drawArc(
                arcBgRect,
                -90f - rotateUnit / 2,
                rotateUnit,
                true,
                if (index % 2 == 0) bolderImgPaint else darkImgPaint
            )
            canvas.drawArc(
                arcBgRect,
                -90f - rotateUnit / 2,
                rotateUnit,
                true,
                bolderPaint
            )
            resetPaint()
            canvas.drawText(
                prizeInfoBean.explainStr, centerX,
                arcBgRect.top - pTextAobven, textPaint
            )
            // A per-prize bitmap wins over the shared gift bitmap. Either one is drawn at its
            // natural pixel size.
            val giftImgW = (prizeInfoBean.imgBitmap?.width ?: giftBitmap?.width ?: 0)
            val giftImgH = prizeInfoBean.imgBitmap?.height ?: giftBitmap?.height ?: 0

            if (giftImgH > 0 && giftImgW > 0) {
                val halfW = giftImgW / 2f
                // 图标中心位于扇区高度的 1/6 处
                val topT = arcBgRect.top + (arcBgRect.bottom - arcBgRect.top) / 6
                val halfH = giftImgH / 2f
                giftIconRect.set(
                    centerX - halfW,
                    topT - halfH,
                    centerX + halfW,
                    topT + halfH
                )

                canvas.drawBitmap(
                    prizeInfoBean.imgBitmap ?: giftBitmap!!,
                    null,
                    giftIconRect,
                    iconImgPaint
                )
                if (prizeInfoBean.isShowPrizeCount) {
                    setCountPaint(prizeInfoBean)
                    // The remaining count sits 2 dp above the icon's top edge, centered
                    // horizontally.
                    canvas.drawText(
                        UiUtil.instance.getFormattedString(
                            R.string.prize_surplus_count_def,
                            prizeInfoBean.prizeCount
                        ),
                        centerX,
                        (topT - halfH) - UiUtil.instance.dpToPx(2f),
                        textPaint
                    )
                }
            }
            // This rotation turns the next prize into the top position. After size iterations it
            // totals 360 degrees.
            canvas.rotate(rotateUnit, centerX, centerY)
        }
        canvas.restoreToCount(saveApiCount)

    }

    fun getListPrize(): List<PrizeInfoBean> {
        return prizeList
    }
}
