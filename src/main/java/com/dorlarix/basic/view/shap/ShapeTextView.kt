/*
 * TextView whose background styling always comes from a ShapeBuilder set up with the XML
 * attributes read at construction; it never creates a shadow helper, so showShadow has no effect
 * here.
 */
package com.dorlarix.basic.view.shap

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.dorlarix.basic.view.shap.helper.AttributeSetData
import com.dorlarix.basic.view.shap.helper.AttributeSetHelper
import com.dorlarix.basic.view.shap.helper.ShapeBuilder

/**
 * 支持设置形状的TextView
 */
class ShapeTextView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attributeSet, defStyleAttr) {

    var attributeSetData = AttributeSetData()
    var shapeBuilder: ShapeBuilder? = null

    init {
        attributeSetData = AttributeSetHelper().loadAttributes(context, attributeSet)
        shapeBuilder = ShapeBuilder().also {
            it.init(this, attributeSetData)
        }
    }
}
