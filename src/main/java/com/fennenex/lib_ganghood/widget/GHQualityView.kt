/*
 * A horizontal row of star icons whose count comes from setStar and whose image comes from the
 * quality. Each setter stores its value and rebuilds the whole row through refreshStars, which
 * first removes all icons.
 */
package com.fennenex.lib_ganghood.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView

import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.bindingExtendsTools.loadImage
import com.fennenex.lib_ganghood.dpToPx

import kotlin.jvm.JvmOverloads

class GHQualityView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private var quality: Quality = Quality.NONE
    private var star = 0

    private fun refreshStars() {
        // The earlier stars go first. Nothing is added until both a star count and a quality
        // are set, so setStar and setQuality may be called in either order.
        removeAllViews()
        if (this.star == 0 || this.quality == Quality.NONE) return
        val mStar = star
        if (this.star <= 0) return
        // Each star is an 18 dp square with 3 dp on its left, so 5 stars take 5 * 21 = 105 dp.
        for (i in 0 until mStar) {
            val img = AppCompatImageView(context)
            when (this.quality) {
                Quality.BLACK -> loadImage(img, R.mipmap.img_bstars_1)
                Quality.LIGHT_BLACK -> loadImage(img, R.mipmap.img_bstars_2)
                Quality.GREEN -> loadImage(img, R.mipmap.img_bstars_3)
                Quality.BLUE -> loadImage(img, R.mipmap.img_bstars_4)
                Quality.PURPLE -> loadImage(img, R.mipmap.img_bstars_5)
                Quality.ORANGE -> loadImage(img, R.mipmap.img_bstars_6)
                else -> {}
            }
            val params = LayoutParams(18.dpToPx().toInt(), 18.dpToPx().toInt())
            params.setMargins(3.dpToPx().toInt(), 0, 0, 0)
            img.layoutParams = params
            addView(img)
            postInvalidate()
        }
    }

    fun reset() {}

    /**
     * 设置quality
     */
    fun setQuality(mQuality: Quality) {
        quality = mQuality
        refreshStars()
    }

    /**
     * 设置星数
     *
     * @param star 最大为5颗星
     */
    fun setStar(star: Int) {
        // Accepts 0 to 5, where 0 clears the row; any other value throws RuntimeException.
        if (!(star >= 0 && star <= 5)) throw RuntimeException("star in 1..5")
        this.star = star
        refreshStars()
    }

    /**
     * Maps 1 to 5 onto the qualities from LIGHT_BLACK to ORANGE; any other value, 0 and negatives
     * included, gives BLACK, so this overload never leaves the view at NONE.
     */
    fun setQuality(mQuality: Int) {
        when (mQuality) {
            1 -> quality = Quality.LIGHT_BLACK
            2 -> quality = Quality.GREEN
            3 -> quality = Quality.BLUE
            4 -> quality = Quality.PURPLE
            5 -> quality = Quality.ORANGE
            else -> quality = Quality.BLACK
        }
        refreshStars()
    }
}
