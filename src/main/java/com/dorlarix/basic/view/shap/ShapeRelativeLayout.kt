/*
 * Layout that, based on the showShadow attribute read at construction, either passes its styling
 * to a ShapeBuilder or draws a shadow band around its children with ShadowHelper. With a shadow,
 * each child draw pass is wrapped between the helper's begin and end calls, and size changes are
 * passed on to it.
 */
package com.dorlarix.basic.view.shap

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.dorlarix.basic.view.shap.helper.AttributeSetData
import com.dorlarix.basic.view.shap.helper.AttributeSetHelper
import com.dorlarix.basic.view.shap.helper.ShadowHelper
import com.dorlarix.basic.view.shap.helper.ShapeBuilder

/**
 * 支持设置形状的ViewRelativeLayout
 */
class ShapeRelativeLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attributeSet, defStyleAttr) {

    var attributeSetData = AttributeSetData()
    var shapeBuilder: ShapeBuilder? = null
    var shadowHelper: ShadowHelper? = null

    init {
        attributeSetData = AttributeSetHelper().loadAttributes(context, attributeSet)
        // isGradientEnabled holds the showShadow flag, and the branches are exclusive, so exactly
        // one of shapeBuilder and shadowHelper is non-null after init.
        if (attributeSetData.isGradientEnabled) {
            shadowHelper = ShadowHelper().also {
                it.attach(this, attributeSetData)
            }
        } else {
            shapeBuilder = ShapeBuilder().also {
                it.init(this, attributeSetData)
            }
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        shadowHelper?.beginShadowLayer(canvas)
        super.dispatchDraw(canvas)
        shadowHelper?.endShadowLayer(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The helper's width and height stay 0 until this first call, so its shadow and corner
        // paths are built here rather than in init.
        shadowHelper?.setSize(w, h)
    }
}
