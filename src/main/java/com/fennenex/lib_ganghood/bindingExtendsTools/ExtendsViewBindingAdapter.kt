/*
 * Builds a view's background from up to eighteen optional layout attributes through one static
 * data-binding adapter. The adapter reuses the view's current GradientDrawable when there is one.
 * It then applies the fill or gradient, the stroke, the corner radii and the shape in that order,
 * and finally assigns the drawable back as the background. Single colour attributes are resource
 * ids turned into colours with resolveColor, and sizes are dp values converted with dpToPx.
 */
package com.fennenex.lib_ganghood.bindingExtendsTools

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.databinding.BindingAdapter
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.dpToPx
import com.fennenex.lib_ganghood.resolveColor
import kotlin.jvm.JvmStatic

object ExtendsViewBindingAdapter {

    /**
     *    shapes.  RECTANGLE=0
     *     public static final int RECTANGLE = 0;
     *     public static final int OVAL = 1;
     *     public static final int LINE = 2;
     *     public static final int RING = 3;
     *    gradientTypes.  LINEAR_GRADIENT=0 RADIAL_GRADIENT=1  SWEEP_GRADIENT=2
     *    GradientOrientation .
     *             TOP_BOTTOM  顶=》底渐变, 竖直方向; 1
     *             TR_BL       右上=》左下渐变, 方向沿对角线; 2
     *             RIGHT_LEFT  右=》左渐变, 水平方向; 3
     *             BR_TL       右下=》左上渐变, 方向沿对角线; 4
     *             BOTTOM_TOP  底=》顶渐变, 竖直方向; 5
     *             BL_TR       左下=》右上渐变, 方向沿对角线; 6
     *             LEFT_RIGHT  左=》右渐变, 水平方向; 7
     *             TL_BR       左上=》右下渐变, 方向沿对角线; 8
     *
     *     默认: 纯色,0dp,矩形,白色,0dp
     */
    @JvmStatic
    @BindingAdapter(
        value = [
            "customBackground",//背景色
            "customStrokeColor", "customStrokeWidth",//描边
            "customRound",//四角圆角
            "customRoundTopLeft",//左上角圆角
            "customRoundTopRight",//右上角圆角
            "customRoundBottomLeft",//左下角圆角
            "customRoundBottomRight",//右下角圆角
            "customShape",//形状；矩形，椭圆，线条，圆环
            "customIsDashed",//是否是虚线
            "customDashWidth",//虚线宽
            "customDashGap",//间距
            "customIsShade",//是否是渐变色
            "customShadeStartColor", "customShadeEndColor",//渐变色
            "customShadeColors",//渐变色
            "customShadeType",//渐变色类型
            "customShadeOrientation",//渐变色方向
        ],
        requireAll = false
    )
    fun applyBackground(
        view: View,
        customBackground: Int = R.color.white,//背景色
        customStrokeColor: Int = R.color.white,
        customStrokeWidth: Float = 0f,//描边
        customRound: Float = 0f,//四角圆角
        customRoundTopLeft: Float = 0f,//左上角圆角
        customRoundTopRight: Float = 0f,//右上角圆角
        customRoundBottomLeft: Float = 0f,//左下角圆角
        customRoundBottomRight: Float = 0f,//右下角圆角
        customShape: Int = 0,//形状；矩形，椭圆，线条，圆环
        customIsDashed: Boolean = false,//是否是虚线
        customDashWidth: Float = 10f,
        customDashGap: Float = 10f,
        customIsShade: Boolean = false,//渐变色
        customShadeStartColor: Int = R.color.white,//渐变色
        customShadeEndColor: Int = R.color.white,//渐变色
        customShadeColors: IntArray? = intArrayOf(),//渐变色
        customShadeType: Int = 0,//渐变色类型
        customShadeOrientation: Int = 1,//渐变色方向,上下
    ) {
        // If the background is already a GradientDrawable, it is changed in place, so any property
        // this call leaves alone keeps its earlier value, such as the gradient type or orientation
        // for an out-of-range code. Any other background, or none, is replaced by a new drawable.
        val defaultDrawable = view.background as? GradientDrawable ?: GradientDrawable()

        if (!customIsShade) {//不是渐变色
            // Solid fill: customBackground is treated as a colour resource id and resolved against
            // the view's context.
            defaultDrawable.setColor(view.context.resolveColor(customBackground))
        } else {//渐变色
            //1.渐变色
            if (customShadeColors == null || customShadeColors.isEmpty()) {
                // A null or empty customShadeColors falls back to a two-stop gradient from the
                // start and end colour resources. Those two are resolved through resolveColor,
                // while the entries of customShadeColors are used as colour ints exactly as given.
                defaultDrawable.colors = intArrayOf(
                    view.context.resolveColor(customShadeStartColor),
                    view.context.resolveColor(customShadeEndColor)
                )
            } else {
                defaultDrawable.colors = customShadeColors
            }
            //2.渐变色类型   LINEAR_GRADIENT=0 RADIAL_GRADIENT=1  SWEEP_GRADIENT=2
            when (customShadeType) {
                // Codes 0, 1 and 2 map to linear, radial and sweep; any other code leaves
                // gradientType as it already was.
                0 -> {
                    defaultDrawable.gradientType = GradientDrawable.LINEAR_GRADIENT
                }
                1 -> {
                    defaultDrawable.gradientType = GradientDrawable.RADIAL_GRADIENT
                }
                2 -> {
                    defaultDrawable.gradientType = GradientDrawable.SWEEP_GRADIENT
                }
                else -> {}
            }
            //3.渐变色方向, 取值 1..8 见上方注释
            when (customShadeOrientation) {
                // Codes follow the table in the doc comment, so for example 7 gives LEFT_RIGHT; a
                // code outside 1..8 leaves the orientation unchanged.
                1 -> {
                    defaultDrawable.orientation = GradientDrawable.Orientation.TOP_BOTTOM
                }
                2 -> {
                    defaultDrawable.orientation = GradientDrawable.Orientation.TR_BL
                }
                3 -> {
                    defaultDrawable.orientation = GradientDrawable.Orientation.RIGHT_LEFT
                }
                4 -> {
                    defaultDrawable.orientation = GradientDrawable.Orientation.BR_TL
                }
                5 -> {
                    defaultDrawable.orientation = GradientDrawable.Orientation.BOTTOM_TOP
                }
                6 -> {
                    defaultDrawable.orientation = GradientDrawable.Orientation.BL_TR
                }
                7 -> {
                    defaultDrawable.orientation = GradientDrawable.Orientation.LEFT_RIGHT
                }
                8 -> {
                    defaultDrawable.orientation = GradientDrawable.Orientation.TL_BR
                }
                else -> {}
            }
        }


        //4.是否是虚线
        if (customIsDashed) {
            // Dashed stroke: the width is converted from dp and then truncated to whole pixels by
            // toInt, while the dash length and gap keep fractional pixel values.
            defaultDrawable.setStroke(
                dpToPx(customStrokeWidth).toInt(),
                view.context.resolveColor(customStrokeColor),
                customDashWidth.dpToPx(),
                customDashGap.dpToPx()
            )
        } else {
            // Solid stroke with the same width truncation. A stroke is set on every call, so a
            // reused drawable's earlier stroke is always overwritten.
            defaultDrawable.setStroke(
                dpToPx(customStrokeWidth).toInt(),
                view.context.resolveColor(customStrokeColor)
            )
        }
        //5.四角圆角
        if (customRound == 0f) {//使用单独圆角
            // The four per-corner values are used only when customRound is exactly 0; any non-zero
            // customRound overrides them all. cornerRadii takes x/y pairs clockwise from top-left,
            // which is why bottom-right comes before bottom-left. For example, customRoundTopLeft
            // = 8 with the rest 0 rounds only the top-left corner, by dpToPx(8) on both axes.
            defaultDrawable.cornerRadii = floatArrayOf(
                dpToPx(customRoundTopLeft),
                dpToPx(customRoundTopLeft),
                dpToPx(customRoundTopRight),
                dpToPx(customRoundTopRight),
                dpToPx(customRoundBottomRight),
                dpToPx(customRoundBottomRight),
                dpToPx(customRoundBottomLeft),
                dpToPx(customRoundBottomLeft)
            )
        } else {//使用统一圆角
            defaultDrawable.cornerRadii = floatArrayOf(
                dpToPx(customRound),
                dpToPx(customRound),
                dpToPx(customRound),
                dpToPx(customRound),
                dpToPx(customRound),
                dpToPx(customRound),
                dpToPx(customRound),
                dpToPx(customRound)
            )
        }
        // Shape codes 1, 2 and 3 give oval, line and ring, while 0 and every other value give a
        // rectangle. The shape is therefore always reset on a reused drawable.
        when (customShape) {
            1 -> {//椭圆
                defaultDrawable.shape = GradientDrawable.OVAL
            }
            2 -> {//线条
                defaultDrawable.shape = GradientDrawable.LINE
            }
            3 -> {//圆环
                defaultDrawable.shape = GradientDrawable.RING
            }
            else -> {
                defaultDrawable.shape = GradientDrawable.RECTANGLE
            }
        }
        // Assigning here is what puts a newly created drawable on the view; for a reused drawable
        // it sets the same object again.
        view.background = defaultDrawable
    }

}
