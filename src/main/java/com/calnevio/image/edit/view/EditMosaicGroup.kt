/*
 * A RadioGroup of EditMosaicRadio children exposes the checked child's size as a Float. Reading
 * gives -1 when nothing is checked; setting checks the first child whose size equals the value.
 */
package com.calnevio.image.edit.view

import android.content.Context
import android.util.AttributeSet
import android.widget.RadioGroup
import kotlin.math.abs

class EditMosaicGroup @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RadioGroup(context, attrs) {
    var checkSize: Float
        get() {
            val id = checkedRadioButtonId
            val radioView = findViewById<EditMosaicRadio?>(id)
            if (radioView != null) {
                return radioView.size.toFloat()
            }
            return -1f
        }
        set(size) {
            for (i in 0 until childCount) {
                // Every child must be an EditMosaicRadio, or this cast throws.
                val radio = getChildAt(i) as EditMosaicRadio
                // The check passes only on an exact match; with no match the selection stays
                // unchanged.
                if (abs(radio.size.toFloat() - size) <= 0) {
                    radio.setChecked(true)
                    break
                }
            }
        }

    companion object
}
