/*
 * Attaches to a RecyclerView to change item backgrounds by position, add extra offsets at the ends
 * of the list, and draw a separator stripe over the items. The builder-style setters each return
 * the same instance and only store fields. getItemOffsets and onDrawOver read those fields on
 * every layout and draw pass, so a change takes effect on the next pass. One set of CORNERS_*
 * values chooses which positions get the changed background and which get the extra space: first,
 * last, both or all. Orientation decides which sides get the space and what shape the stripe has.
 */
package com.fennenex.lib_ganghood.adapter

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.IntDef
import androidx.recyclerview.widget.RecyclerView
import kotlin.annotation.AnnotationRetention

class SpaceLineDecoration:RecyclerView.ItemDecoration() {

    /**
     * The when blocks below compare these by equality, so any other int does nothing.
     */
    companion object{
        const val CORNERS_NONE = 0
        const val CORNERS_FIRST = 1
        const val CORNERS_LAST = 2
        const val CORNERS_FIRST_AND_LAST = 3
        const val CORNERS_ALL = 4
    }

    @Retention(AnnotationRetention.RUNTIME)
    @IntDef(CORNERS_NONE,CORNERS_FIRST, CORNERS_LAST,CORNERS_FIRST_AND_LAST,CORNERS_ALL)
    annotation class corners

    /**
     * 0 turns off drawing in onDrawOver.
     */
    private var lineWidth = 0F//分割线高度
    private var cornersType = CORNERS_NONE//圆角样式
    /**
     * While this is null, getItemOffsets leaves every background alone. originBackgroundDrawable
     * may be null, which clears the background of positions that do not match.
     */
    private var changeBackgroundDrawable: Drawable? = null
    private var originBackgroundDrawable: Drawable? = null
    private var margin = 0F
    /**
     * Pixels added to outRect; 0 turns the extra space off.
     */
    private var itemSpace = 0//边距
    private var itemSpaceType = CORNERS_NONE//边距样式
    private val linePaint = Paint()
    /**
     * Set only through setOrientation, not read from the layout manager, so it has to be kept in
     * step with the list's layout by hand.
     */
    private var orientation = RecyclerView.VERTICAL
    /**
     * Both drawables default to null, so calling setCorners(type) alone turns background swapping
     * off.
     */
    fun setCorners(@corners cornersType:Int, changeBackgroundDrawable: Drawable?=null, originBackgroundDrawable:Drawable?=null): SpaceLineDecoration {
        this.cornersType=cornersType
        this.changeBackgroundDrawable= changeBackgroundDrawable
        this.originBackgroundDrawable = originBackgroundDrawable
        return this
    }
    fun setItemSpace(@corners itemSpaceType:Int,itemSpace:Int): SpaceLineDecoration {
        this.itemSpaceType=itemSpaceType
        this.itemSpace=itemSpace
        return this
    }
    fun setMargin(margin:Float): SpaceLineDecoration {
        this.margin=margin
        return this

    }
    /**
     * Runs for each child on every layout. childAdapterPosition can be RecyclerView.NO_POSITION
     * (-1) for a view being removed; that value matches neither 0 nor the last index, so such a
     * view gets the origin background and, unless the type is CORNERS_ALL, no space.
     */
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val childAdapterPosition=parent.getChildAdapterPosition(view)

        changeBackgroundDrawable?.let {
            when(cornersType){
                CORNERS_NONE->{}
                CORNERS_FIRST->{
                    // Non-matching positions must get the origin drawable because views are
                    // recycled. Otherwise a view that once showed position 0 would keep the
                    // changed background at its new position. Example: with 5 items, position 0
                    // gets the changed drawable and positions 1 to 4 get the origin one.
                    val drawable=if(childAdapterPosition==0) changeBackgroundDrawable else originBackgroundDrawable
                    view.background = drawable
                }
                CORNERS_LAST->{
                    // Last index is itemCount-1; with 5 items that is 4. With a single item,
                    // position 0 counts as both first and last.
                    val drawable=if(childAdapterPosition==state.itemCount-1) changeBackgroundDrawable else originBackgroundDrawable
                    view.background = drawable
                }
                CORNERS_FIRST_AND_LAST->{
                    val isFirstOrLast=childAdapterPosition==0||childAdapterPosition==state.itemCount-1
                    view.background = if(isFirstOrLast) changeBackgroundDrawable else originBackgroundDrawable
                }
                CORNERS_ALL->{
                    view.background = changeBackgroundDrawable
                }
            }
        }
        if(itemSpace!=0&&itemSpaceType!=CORNERS_NONE){
            // In VERTICAL mode the space is added on the left and right sides. Example: itemSpace
            // 16 with CORNERS_FIRST_AND_LAST on a one-item list gives left 16 and right 16.
            if(orientation==RecyclerView.VERTICAL){
                when(itemSpaceType){
                    CORNERS_FIRST->{
                        if(childAdapterPosition==0){
                            outRect.left+=itemSpace
                        }
                    }
                    CORNERS_LAST->{
                        if(childAdapterPosition==state.itemCount-1){
                            outRect.right+=itemSpace
                        }
                    }
                    CORNERS_FIRST_AND_LAST->{
                        if(childAdapterPosition==0){
                            outRect.left+=itemSpace
                        }
                        if(childAdapterPosition==state.itemCount-1){
                            outRect.right+=itemSpace
                        }
                    }
                    // Every item gets itemSpace on both sides.
                    CORNERS_ALL->{
                        outRect.left+=itemSpace
                        outRect.right+=itemSpace
                    }
                }
            }else {
                // Any orientation other than VERTICAL puts the space on the top and bottom sides
                // instead.
                when(itemSpaceType){
                    CORNERS_FIRST->{
                        if(childAdapterPosition==0){
                            outRect.top+=itemSpace
                        }
                    }
                    CORNERS_LAST->{
                        if(childAdapterPosition==state.itemCount-1){
                            outRect.bottom+=itemSpace
                        }
                    }
                    CORNERS_FIRST_AND_LAST->{
                        if(childAdapterPosition==0){
                            outRect.top+=itemSpace
                        }
                        if(childAdapterPosition==state.itemCount-1){
                            outRect.bottom+=itemSpace
                        }
                    }
                    CORNERS_ALL->{
                        outRect.top+=itemSpace
                        outRect.bottom+=itemSpace
                    }
                }
            }
        }
    }
    /**
     * The Paint keeps its default FILL style, so drawRect fills the stripe with this color.
     */
    fun setLine(@ColorInt color:Int, lineWidth:Float):SpaceLineDecoration{
        linePaint.color=color
        this.lineWidth=lineWidth
        return this
    }

    fun setOrientation(orientation:Int):SpaceLineDecoration{
        this.orientation=orientation
        return this
    }

    /**
     * Drawn after the items, so the stripe covers their content. The loop stops at index 1, so
     * child 0 gets no stripe. Example: with 4 children, stripes are drawn on indices 3, 2 and 1.
     */
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        if(lineWidth==0F) return
        for(i in parent.childCount-1 downTo 1){
            val child=parent.getChildAt(i)
            when(orientation){
                RecyclerView.HORIZONTAL ->{
                    // A stripe lineWidth tall along the child's top edge, running from x = margin
                    // to x = child.width. Example: top 100 and lineWidth 2 fill y from 100 to 102.
                    c.drawRect(margin,child.top.toFloat(),child.width.toFloat(),child.top+lineWidth, linePaint)
                }
                RecyclerView.VERTICAL ->{
                    // A stripe lineWidth wide at the child's left edge, inset by margin at top and
                    // bottom. Any orientation value other than these two draws nothing.
                    c.drawRect(child.left.toFloat(),child.top+margin,child.left+lineWidth,child.bottom-margin, linePaint)
                }
            }

        }
    }
}
