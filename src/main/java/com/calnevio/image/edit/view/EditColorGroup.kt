/*
 * A RadioGroup of EditColorRadio children converts between colour ints, TextColor values and the
 * checked child.
 */
package com.calnevio.image.edit.view

import android.content.Context
import android.util.AttributeSet
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import com.calnevio.image.edit.data.TextColor

class EditColorGroup @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RadioGroup(context, attrs) {

    /**
     * This checks the first EditColorRadio whose colour int equals the value. With no match the
     * current check stays unchanged.
     */
    private fun checkByColor(color: Int) {
        for (i in 0 until childCount) {
            val colorRadio = getChildAt(i)
            if (colorRadio is EditColorRadio && colorRadio.color == color) {
                check(colorRadio.getId())
                break
            }
        }
    }

    /**
     * It reads -1 when nothing is checked or the checked view is not found.
     */
    var checkColor: Int
        get() {
            val id = checkedRadioButtonId
            val radioView = findViewById<EditColorRadio>(id)
            if (radioView != null) {
                return radioView.color
            }
            return -1
        }
        set(color) {
            checkByColor(color)
        }

    /**
     * The TextColor is resolved to its resource colour int before the children are matched.
     */
    fun setSelectedColor(imageColor: TextColor) {
        val color = ContextCompat.getColor(context, imageColor.colorRes)
        checkByColor(color)
    }

    /**
     * With nothing checked, -1 is passed to TextColor.fromColor.
     */
    val selectedColor: TextColor
        get() {
            val color = checkColor
            return TextColor.fromColor(context, color)
        }
}
