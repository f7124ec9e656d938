/*
 * A fixed panel that pairs nine text labels with nine SVIP badge images. Each label formats the
 * same string resource with its own number, and badge indices 0 to 8 load into images iv1 to iv9
 * in order. After the first layout pass, a one-time listener sets the same end margin on the first
 * eight labels. That margin is the width difference between the last and first labels divided by
 * eight. No public methods exist, so all content is set when the view is built.
 */
package com.calnevio.user.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.user.R
import com.calnevio.user.databinding.ViewSvipContractDetailBinding

class SVIPContractDetailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Attaches the inflated layout directly to this view.
     */
    private val binding = ViewSvipContractDetailBinding.inflate(LayoutInflater.from(context), this)

    init {
        binding.tv1.text = context.getString(R.string.up_potion_def, 100)
        binding.tv2.text = context.getString(R.string.up_potion_def, 300)
        binding.tv3.text = context.getString(R.string.up_potion_def, 600)
        binding.tv4.text = context.getString(R.string.up_potion_def, 1000)
        binding.tv5.text = context.getString(R.string.up_potion_def, 1500)
        binding.tv6.text = context.getString(R.string.up_potion_def, 2100)
        binding.tv7.text = context.getString(R.string.up_potion_def, 2800)
        binding.tv8.text = context.getString(R.string.up_potion_def, 3600)
        binding.tv9.text = context.getString(R.string.up_potion_def, 4500)
        SimpleUtils.loadSvipBadge(0, binding.iv1)
        SimpleUtils.loadSvipBadge(1, binding.iv2)
        SimpleUtils.loadSvipBadge(2, binding.iv3)
        SimpleUtils.loadSvipBadge(3, binding.iv4)
        SimpleUtils.loadSvipBadge(4, binding.iv5)
        SimpleUtils.loadSvipBadge(5, binding.iv6)
        SimpleUtils.loadSvipBadge(6, binding.iv7)
        SimpleUtils.loadSvipBadge(7, binding.iv8)
        SimpleUtils.loadSvipBadge(8, binding.iv9)
        // Widths are zero before layout, so the measurement waits for the first global layout.
        binding.tv1.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removing the listener first makes the margin step run only once, even though
                // changing margins triggers another layout.
                binding.tv1.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val width1 = binding.tv1.width
                val width9 = binding.tv9.width
                // If either label has not been measured, no margins are changed.
                if (width1 > 0 && width9 > 0) {
                    // Integer division drops any remainder. For example, widths of 100 and 185
                    // give (185 − 100) / 8 = 10.
                    val margin = (width9 - width1) / 8
                    binding.tv1.applyMarginEnd(margin)
                    binding.tv2.applyMarginEnd(margin)
                    binding.tv3.applyMarginEnd(margin)
                    binding.tv4.applyMarginEnd(margin)
                    binding.tv5.applyMarginEnd(margin)
                    binding.tv6.applyMarginEnd(margin)
                    binding.tv7.applyMarginEnd(margin)
                    binding.tv8.applyMarginEnd(margin)
                }
            }
        })
    }
    /**
     * Casts the label's params to MarginLayoutParams and assigns them back, which requests a new
     * layout with the new margin.
     */
    private fun TextView.applyMarginEnd(margin:Int){
        val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.marginEnd = margin
        this.layoutParams = layoutParams
    }
}
