/*
 * A two-by-two grid of four image tiles that the user rearranges by dragging one tile onto another
 * quadrant, with the resulting arrangement reported as a string of digits. The setUpImage
 * functions reset state and decode four bitmaps off the view, and the drag-helper callback uses
 * those bitmaps to swap tile pictures on release. Points are refreshed on every layout pass, and a
 * released tile snaps back to its stored point. After one swap, dragging stays locked until the
 * next setUpImage call runs resetState.
 */
package com.calnevio.base.view.wight.imgcode

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Point
import android.util.AttributeSet
import android.util.Base64
import android.view.MotionEvent
import android.view.View
import androidx.annotation.WorkerThread
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.customview.widget.ViewDragHelper
import com.calnevio.base.R
import com.calnevio.base.utils.UiUtil
import com.calnevio.logger.LogUtil
import com.calnevio.utils.concurrent.AsyncTaskExecutors
import com.calnevio.utils.concurrent.SimpleAsyncTask
import com.calnevio.utils.coroutine.CoroutineTaskHelper
import java.util.concurrent.Callable
import kotlinx.coroutines.async

/**
 * The container's inflated layout must provide the four item children; the drag logic identifies
 * tiles only by comparing against those four fields.
 */
@Deprecated(message = "实现复杂，体验差，已优化")
class DragVerificationCodeView : ConstraintLayout {

    // 方框是否可以拖动
    private var canDrag = true

    // 记录四个子结点的位置
    private val points: MutableList<Point> = mutableListOf()

    /**
     * Position of the captured tile, updated on every drag step; on release, its top-left corner,
     * not its centre, decides the target quadrant.
     */
    private var currentLeft = 0
    private var currentTop = 0

    // 秘图列表
    private val bitmapList = mutableListOf<Bitmap>()

    // 默认排序
    private val defaultOrder = listOf(1, 2, 3, 4)

    // 滑动状态
    private var onDragStatus: OnDragStatus? = null

    // 实际排序
    private var order: MutableList<Int> = mutableListOf()

    /**
     * The size every released tile is given back through its layout params, whatever size it had
     * during the drag.
     */
    private val itemWidth = UiUtil.dpToPx(130f)
    private val itemHeight = UiUtil.dpToPx(60f)

    // 重置
    private fun resetState() {
        // This is the only place besides a drop into the tile's own quadrant that re-enables
        // dragging after a swap, so a second swap needs new images.
        canDrag = true
        // While this list is empty, onViewReleased returns early, so tiles dropped during decoding
        // stay where they were dropped and no order is dispatched.
        bitmapList.clear()
        order.clear()
        order.addAll(defaultOrder)
    }

    private lateinit var item1: DragVerificationItemCodeView
    private lateinit var item2: DragVerificationItemCodeView
    private lateinit var item3: DragVerificationItemCodeView
    private lateinit var item4: DragVerificationItemCodeView

    // 注册滑动组件
    private val dragHelper: ViewDragHelper = ViewDragHelper.create(this, 1.0f, object : ViewDragHelper.Callback() {

        // Any child may be captured while canDrag is true.
        override fun tryCaptureView(child: View, pointerId: Int): Boolean {
            return canDrag
        }

        override fun onViewCaptured(capturedChild: View, activePointerId: Int) {
            currentLeft = capturedChild.left
            currentTop = capturedChild.top
        }

        // 垂直方向的滚动
        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
            // Vertical movement is not clamped, so a tile can be dragged above or below the
            // container.
            currentTop = top
            return top
        }

        // 水平方向的滚动
        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
            super.clampViewPositionHorizontal(child, left, dx)
            // Keeps the tile inside the container horizontally: with width 400 and a child 150
            // wide, left 300 becomes 250 and left -10 becomes 0.
            currentLeft = when {
                left > width - child.measuredWidth -> width - child.measuredWidth
                left < 0 -> 0
                else -> left
            }
            return currentLeft
        }

        // 松开手指时，返回到原来的位置,
        // 并根据松开时所在的象限置换两个方块
        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            super.onViewReleased(releasedChild, xvel, yvel)
            // Without all four bitmaps the index lookups below would fail, so the release is
            // ignored and the tile is not moved back.
            if (bitmapList.size != 4) return
            // 回到初始位置
            val point = resetPoint2(releasedChild)
            releasedChild.left = point.x
            releasedChild.top = point.y

            // 重置item显示
            val lp = releasedChild.layoutParams
            lp.width = itemWidth
            lp.height = itemHeight
            releasedChild.layoutParams = lp
            invalidate()

            // Locked before the branch; only the cases where a tile is dropped into its own
            // quadrant set it back to true.
            canDrag = false

            // Tiles are mapped item1 top-left, item2 top-right, item3 bottom-left, item4
            // bottom-right. Example: width 400, height 200, item1 released at left 250, top 40
            // gives top-right, so item1 shows bitmapList[1], item2 shows bitmapList[0] and order
            // becomes 2,1,3,4. The tests use strict inequalities, so a corner exactly on a half
            // line matches no branch: nothing swaps, dragging stays locked and the unchanged order
            // is still dispatched.
            when {
                currentLeft > width / 2 && currentTop < height / 2 -> {
                    // 右上
                    when (releasedChild) {
                        item1 -> {
                            // Pictures come from bitmapList by original position, which matches
                            // what is shown only because dragging locks after the first swap.
                            item1.setSrc(bitmapList[1])
                            item2.setSrc(bitmapList[0])
                            swapOrder(0, 1)
                        }
                        item2 -> {
                            canDrag = true
                        }
                        item3 -> {
                            item3.setSrc(bitmapList[1])
                            item2.setSrc(bitmapList[2])
                            swapOrder(2, 1)
                        }
                        item4 -> {
                            item4.setSrc(bitmapList[1])
                            item2.setSrc(bitmapList[3])
                            swapOrder(3, 1)
                        }
                    }

                }
                currentLeft > width / 2 && currentTop > height / 2 -> {
                    // 右下
                    when (releasedChild) {
                        item1 -> {
                            item1.setSrc(bitmapList[3])
                            item4.setSrc(bitmapList[0])
                            swapOrder(0, 3)
                        }
                        item2 -> {
                            item2.setSrc(bitmapList[3])
                            item4.setSrc(bitmapList[1])
                            swapOrder(3, 1)
                        }
                        item3 -> {
                            item3.setSrc(bitmapList[3])
                            item4.setSrc(bitmapList[2])
                            swapOrder(3, 2)
                        }
                        item4 -> {
                            canDrag = true
                        }
                    }

                }
                currentLeft < width / 2 && currentTop > height / 2 -> {
                    // 左下
                    when (releasedChild) {

                        item1 -> {
                            item1.setSrc(bitmapList[2])
                            item3.setSrc(bitmapList[0])
                            swapOrder(0, 2)
                        }
                        item2 -> {
                            item2.setSrc(bitmapList[2])
                            item3.setSrc(bitmapList[1])
                            swapOrder(1, 2)
                        }
                        item3 -> {
                            canDrag = true
                        }
                        item4 -> {
                            item4.setSrc(bitmapList[2])
                            item3.setSrc(bitmapList[3])
                            swapOrder(3, 2)
                        }
                    }
                }

                currentLeft < width / 2 && currentTop < height / 2 -> {
                    // 左上
                    when (releasedChild) {

                        item1 -> {
                            canDrag = true
                        }
                        item2 -> {
                            item2.setSrc(bitmapList[0])
                            item1.setSrc(bitmapList[1])
                            swapOrder(0, 1)
                        }
                        item3 -> {
                            item3.setSrc(bitmapList[0])
                            item1.setSrc(bitmapList[2])
                            swapOrder(0, 2)
                        }
                        item4 -> {
                            item4.setSrc(bitmapList[0])
                            item1.setSrc(bitmapList[3])
                            swapOrder(0, 3)
                        }
                    }
                }
            }

            // Runs after every handled release, including drops into the tile's own quadrant where
            // the order did not change.
            dispatchOrder()
        }

    })

    /**
     * Exchanges two positions in the live order list. The argument order does not matter, so
     * swapOrder(3, 1) and swapOrder(1, 3) give the same result.
     */
    private fun swapOrder(byIndex: Int, toIndex: Int) {
        val byValue = order[byIndex]
        val toValue = order[toIndex]
        order[byIndex] = toValue
        order[toIndex] = byValue
    }

    private fun dispatchOrder() {
        // Concatenates the digits in position order; for order 2,1,3,4 the string is "2134".
        val orderStr = StringBuilder()
        order.forEach { orderStr.append(it) }
        // The listener gets the same list instance that later swaps and resetState modify.
        onDragStatus?.onOrderChanged(orderStr.toString(), order)
    }

    private fun decodeBase64(base64: String): Bitmap {
        // Base64.decode throws IllegalArgumentException on malformed input, and a null result from
        // BitmapFactory fails Kotlin's non-null return check, so bad data surfaces as an exception
        // here.
        val bytes = Base64.decode(base64, Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }

    private fun decodeByteArray2(byteArray: ByteArray): Bitmap {
        // A null result for undecodable bytes fails the non-null return check; in
        // setUpImageByteArray that failure is caught per future and leaves the tile out of the
        // result list.
        return BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
    }

    private fun resetPoint2(releasedChild: View): Point {
        // Maps each tile to the slot filled for it in onLayout; any other view falls back to the
        // first slot.
        return when (releasedChild) {
            item1 -> points[0]
            item2 -> points[1]
            item3 -> points[2]
            item4 -> points[3]
            else -> points[0]
        }
    }


    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Every other member relies on these lateinit fields, so the layout must contain children
        // with these four ids.
        item1 = findViewById(R.id.item1)
        item2 = findViewById(R.id.item2)
        item3 = findViewById(R.id.item3)
        item4 = findViewById(R.id.item4)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Lets the drag helper decide when a touch sequence becomes a drag and takes it from the
        // children.
        return dragHelper.shouldInterceptTouchEvent(ev)
    }

    /**
     * 存储容器中四个图片的位置
     */
    @SuppressLint("DrawAllocation")
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Each layout pass replaces the four points, so indices 0 to 3 always hold the latest item
        // positions.
        points.clear()
        points.add(0, Point(item1.left, item1.top))
        points.add(1, Point(item2.left, item2.top))
        points.add(2, Point(item3.left, item3.top))
        points.add(3, Point(item4.left, item4.top))
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning true keeps the move and up events of the sequence coming to this view, which
        // the drag helper needs to track the drag.
        dragHelper.processTouchEvent(event)
        return true
    }


    /**
     * 设置图片
     */
    @WorkerThread
    fun setUpImage(array: List<String>) {
        // Any count other than four is ignored silently, with no error callback and no reset.
        if (array.size != 4) {
            return
        }
        // 拖动初始化
        resetState()
        // The four decodes run concurrently, but they are awaited in input order, so bitmapList
        // index i always holds array[i].
        CoroutineTaskHelper.launchCatching({
            val item1Src = async { decodeBase64(array[0]) }
            val item2Src = async { decodeBase64(array[1]) }
            val item3Src = async { decodeBase64(array[2]) }
            val item4Src = async { decodeBase64(array[3]) }
            val loaded = listOf(item1Src.await(), item2Src.await(), item3Src.await(), item4Src.await())
            bitmapList.clear()
            bitmapList.addAll(loaded)

            item1.setSrc(bitmapList[0])
            item2.setSrc(bitmapList[1])
            item3.setSrc(bitmapList[2])
            item4.setSrc(bitmapList[3])

        }, {
            // Any failure in the decoding block, such as a malformed Base64 string, is logged and
            // reported with its message, or a fixed text when it has none.
            LogUtil.logWarning(it.localizedMessage ?: "Set Image Error")
            onDragStatus?.onError(it.localizedMessage ?: "Set Image Error")
        })
    }

    /**
     * 设置图片
     */
    @WorkerThread
    fun setUpImageByteArray(array: List<ByteArray>) {
        if (array.size != 4) {
            return
        }
        // 拖动初始化
        resetState()
        try {
            // The first lambda decodes and returns the list; the second receives that list and
            // fills the tiles.
            SimpleAsyncTask.runFunction({

                val list = arrayListOf<Bitmap>()

                with(AsyncTaskExecutors) {

                    val item1Src = getUnboundedExecutor().submit(Callable { decodeByteArray2(array[0]) })
                    val item2Src = getUnboundedExecutor().submit(Callable { decodeByteArray2(array[1]) })
                    val item3Src = getUnboundedExecutor().submit(Callable { decodeByteArray2(array[2]) })
                    val item4Src = getUnboundedExecutor().submit(Callable { decodeByteArray2(array[3]) })

                    // Each future is read in input order; a decode that threw leaves its bitmap
                    // out instead of failing the whole task.
                    runCatching { item1Src.get() }.getOrNull()?.run { list.add(this) }
                    runCatching { item2Src.get() }.getOrNull()?.run { list.add(this) }
                    runCatching { item3Src.get() }.getOrNull()?.run { list.add(this) }
                    runCatching { item4Src.get() }.getOrNull()?.run { list.add(this) }
                }

                list

            }, {
                // Fewer than four bitmaps means at least one decode failed; the tiles are then
                // left unchanged and bitmapList stays empty after resetState, so drags are
                // ignored.
                if (it.size == 4) {
                    bitmapList.clear()
                    bitmapList.addAll(it)
                    item1.setSrc(bitmapList[0])
                    item2.setSrc(bitmapList[1])
                    item3.setSrc(bitmapList[2])
                    item4.setSrc(bitmapList[3])
                } else {
                    LogUtil.logDebug("VerificationError-> Drag size is not 4 or Have null object")
                    onDragStatus?.onError("Drag size is not 4 or Have null object")
                }
            })
        } catch (e: Exception) {
            LogUtil.logDebug("VerificationError-> ${e.message}")
            onDragStatus?.onError(e.message.toString())
        }
    }

    fun setOnDragStatus(onDragStatus: OnDragStatus) {
        this.onDragStatus = onDragStatus
    }

    interface OnDragStatus {

        /**
         * 返回排序信息
         */
        fun onOrderChanged(orderStr: String, order: MutableList<Int>)

        /**
         * Has an empty default body, so listeners only need to implement onOrderChanged.
         */
        fun onError(msg: String = "") {}

    }
}
