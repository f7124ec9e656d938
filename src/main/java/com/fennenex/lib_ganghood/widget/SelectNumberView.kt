/*
 * Inflates a quantity selector with minus, plus and use-all controls and a title. The click
 * handlers never raise number above maxNumber, and minus never drops it below 1. Each control
 * ignores clicks within 800 ms of its last accepted click unless the view is Checkable. The number
 * and title setters write to the inflated TextViews.
 */
package com.fennenex.lib_ganghood.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Checkable
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.ext.forbidAccessibility
import com.fennenex.lib_ganghood.ext.getLastClickTime
import com.fennenex.lib_ganghood.ext.setLastClickTime
import com.fennenex.lib_ganghood.widget.tips.RexToast

/**
 * 选择数量
 * */
class SelectNumberView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr){
    fun reset(){}
    var number = 0
        set(value) {
            findViewById<TextView>(R.id.number_tv).text = "$value"
            // The field is parsed back from the shown text, which matches value for any Int.
            field = findViewById<TextView>(R.id.number_tv).text.toString().toInt()
        }
    var maxNumber = 0
    var title = ""
        set(value) {
            findViewById<TextView>(R.id.title).text = value
            field = value
        }
    init {
        LayoutInflater.from(context).inflate(R.layout.select_number_layout,this,true)
        val minus_tv = findViewById<View>(R.id.minus_tv)
        minus_tv.forbidAccessibility()
        minus_tv.setOnClickListener {
            val actionTime = System.currentTimeMillis()
            // Clicks at 0 and 500 ms count once; at 0 and 900 ms they count twice.
            if(actionTime - minus_tv.getLastClickTime() > 800 || minus_tv is Checkable){
                minus_tv.setLastClickTime(actionTime)
                minus_tv as ImageView
                if(number>1){
                    number--
                }
            }
        }
        val add_tv = findViewById<View>(R.id.add_tv)
        add_tv.forbidAccessibility()
        add_tv.setOnClickListener {
            val actionTime = System.currentTimeMillis()
            if(actionTime - add_tv.getLastClickTime() > 800 || add_tv is Checkable){
                add_tv.setLastClickTime(actionTime)
                add_tv as ImageView
                // Keeps number+1 within maxNumber; with max 5, 4 becomes 5 and 5 shows the tip.
                if(number<=maxNumber-1){
                    number++
                }else{
                    RexToast.showTip(context,"已经为最大数量了")
                }
            }
        }
        val use_all_tv = findViewById<View>(R.id.use_all_tv)
        use_all_tv.forbidAccessibility()
        use_all_tv.setOnClickListener {
            val actionTime = System.currentTimeMillis()
            if(actionTime - use_all_tv.getLastClickTime() > 800 || use_all_tv is Checkable){
                use_all_tv.setLastClickTime(actionTime)
                use_all_tv as TextView
                // Jumps straight to maxNumber; at or above it, only the tip shows.
                if(number<maxNumber){
                    number=maxNumber
                }else{
                    RexToast.showTip(context,"已经为最大数量了")
                }
            }
        }
    }

}
