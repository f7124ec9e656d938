/*
 * A 2x2 drag-to-reorder image puzzle: four child views, found by id after inflation, each show one
 * of four decoded images, and dragging one into another's quadrant swaps their images. Every touch
 * event goes to ViewDragHelper through onInterceptTouchEvent and onTouchEvent, and the helper
 * reports capture, movement and release to dragCallBack. On release, the dragged view snaps back
 * to the position stored by the latest onLayout. The quadrant of its last left/top edge picks the
 * view it trades with, and the order list is updated and sent to the listener. Loading images
 * through setUpImage or setUpImageByteArray resets order to 1,2,3,4 and turns dragging back on;
 * after a swap, dragging stays off until the next load.
 */
package com.dorlarix.basic.view.wight.imgcode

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
import com.calnevio.logger.LogUtil
import com.calnevio.utils.concurrent.AsyncTaskExecutors
import com.calnevio.utils.concurrent.SimpleAsyncTask
import com.calnevio.utils.coroutine.CoroutineTaskHelper
import com.dorlarix.basic.R
import com.dorlarix.basic.utils.UiUtil
import java.util.concurrent.Callable
import kotlinx.coroutines.async

/**
 * 拖拽验证
 */
@Deprecated(message = "实现复杂，体验差，已优化")
class DragVerificationCodeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle) {

    private lateinit var itemView1: DragVerificationItemCodeView
    private lateinit var itemView2: DragVerificationItemCodeView
    private lateinit var itemView3: DragVerificationItemCodeView
    private lateinit var itemView4: DragVerificationItemCodeView
    /**
     * Last clamped left and top of the dragged child. onViewReleased compares them with half the
     * layout's width and height to pick a quadrant, so the test uses the view's top-left corner,
     * not its centre.
     */
    private var offsetX = 0
    private var offsetY = 0
    /**
     * Read by tryCaptureView. onViewReleased clears it and sets it again only when a view is
     * dropped back in its own quadrant; resetState also restores it.
     */
    private var captureEnabled = true
    private val itemPosition = mutableListOf<Point>()        //四个视图默认位置
    private val bitmap = mutableListOf<Bitmap>()             //四张图片
    private val defOrder = listOf(1,2,3,4)             //默认顺序
    private val order = mutableListOf<Int>()                 //当前顺序

    private val itemWidth = UiUtil.instance.dpToPx(130f)         //拖拽视图宽
    private val itemHeight = UiUtil.instance.dpToPx(60f)         //拖拽视图高
    private var statusListener:OnDragStatus? = null          //拖拽状态回调
    private val dragCallBack = object :ViewDragHelper.Callback(){

        // While enabled, any child can be picked up; while disabled, none can.
        override fun tryCaptureView(child: View, pointerId: Int): Boolean {
            return captureEnabled
        }

        // Seeds the offsets with the child's starting position, so a release without movement
        // still has a quadrant to test.
        override fun onViewCaptured(capturedChild: View, activePointerId: Int) {
            offsetX = capturedChild.left
            offsetY = capturedChild.top
        }

        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
            super.clampViewPositionHorizontal(child, left, dx)
            // Keeps the view fully inside the layout horizontally. With width 600 and a child 260
            // wide, left is held in 0..340, so a request of 400 becomes 340 and -20 becomes 0.
            offsetX = if(left > (width-child.measuredWidth)) (width-child.measuredWidth) else if(left<0) 0 else left
            return offsetX
        }


        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
            // Vertical movement is not limited: top is taken as requested, so offsetY can be
            // negative or larger than height.
            offsetY = top
            return offsetY
        }

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            super.onViewReleased(releasedChild, xvel, yvel)
            // Without all four images the release returns here before snapping back. The view
            // stays where it was dropped, and no swap or notification happens.
            if(bitmap.size!=4)return
            //拖拽完毕视图回到原位，按松手位置交换图片
            val point = getTargetPoint(releasedChild)
            // Moves the child back to the spot onLayout recorded for it, then applies the fixed
            // item size again; assigning layoutParams requests a new layout.
            releasedChild.left = point.x
            releasedChild.top = point.y
            val layoutParams = releasedChild.layoutParams
            layoutParams.width = itemWidth
            layoutParams.height = itemHeight
            releasedChild.layoutParams = layoutParams
            invalidate()
            //停止拖拽
            captureEnabled = false

            // The branches treat item1 as top-left, item2 as top-right, item3 as bottom-left and
            // item4 as bottom-right. Example: item1 released at offsetX 320 of width 600 and
            // offsetY 40 of height 400 takes the first branch. Item1 then shows bitmap[1], item2
            // shows bitmap[0], and order [1,2,3,4] becomes [2,1,3,4]. An offset exactly on a half
            // line matches no branch, so dragging stays locked and nothing is swapped.
            when {
                //右上角
                (offsetX > width/2) && (offsetY < height/2)-> {
                    // Images are taken from bitmap by slot index; the bitmap list is only cleared
                    // and refilled, never reordered, while order is.
                    when (releasedChild) {
                        itemView1 -> {
                            itemView1.setSrc(bitmap[1])
                            itemView2.setSrc(bitmap[0])
                            swapOrder(0,1)
                        }
                        itemView2 -> captureEnabled = true
                        itemView3 -> {
                            itemView3.setSrc(bitmap[1])
                            itemView2.setSrc(bitmap[2])
                            swapOrder(2,1)
                        }
                        itemView4 -> {
                            itemView4.setSrc(bitmap[1])
                            itemView2.setSrc(bitmap[3])
                            swapOrder(3,1)
                        }
                    }
                }
                //右下角
                (offsetX > width/2) && (offsetY > height/2)->{
                    when (releasedChild) {
                        itemView1 -> {
                            itemView1.setSrc(bitmap[3])
                            itemView4.setSrc(bitmap[0])
                            swapOrder(0,3)
                        }
                        itemView2 -> {
                            itemView2.setSrc(bitmap[3])
                            itemView4.setSrc(bitmap[1])
                            swapOrder(3,1)
                        }
                        itemView3 -> {
                            itemView3.setSrc(bitmap[3])
                            itemView4.setSrc(bitmap[2])
                            swapOrder(3,2)
                        }
                        itemView4 -> captureEnabled = true
                    }
                }
                //左下角
                (offsetX < width/2) && (offsetY > height/2)->{
                    when (releasedChild) {
                        itemView1 -> {
                            itemView1.setSrc(bitmap[2])
                            itemView3.setSrc(bitmap[0])
                            swapOrder(0,2)
                        }
                        itemView2 -> {
                            itemView2.setSrc(bitmap[2])
                            itemView3.setSrc(bitmap[1])
                            swapOrder(1,2)
                        }
                        itemView3 -> captureEnabled = true
                        itemView4 -> {
                            itemView4.setSrc(bitmap[2])
                            itemView3.setSrc(bitmap[3])
                            swapOrder(3,2)
                        }
                    }
                }
                //左上角
                (offsetX < width/2) && (offsetY < height/2)->{
                    when (releasedChild) {
                        itemView1 -> captureEnabled = true
                        itemView2 -> {
                            itemView2.setSrc(bitmap[0])
                            itemView1.setSrc(bitmap[1])
                            swapOrder(0,1)
                        }
                        itemView3 -> {
                            itemView3.setSrc(bitmap[0])
                            itemView1.setSrc(bitmap[2])
                            swapOrder(0,2)
                        }
                        itemView4 -> {
                            itemView4.setSrc(bitmap[0])
                            itemView1.setSrc(bitmap[3])
                            swapOrder(0,3)
                        }
                    }
                }
            }
            //发送顺序改变结果
            notifyOrderResult()
        }
    }

    /**
     * Both loaders call this before decoding, so the old images are dropped and order returns to
     * the default even if the new decode then fails.
     */
    private fun resetState() {
        captureEnabled = true
        bitmap.clear()
        order.clear()
        order.addAll(defOrder)  //更新顺序
    }


    /**
     * Swaps two entries of order by index; for example, [1,2,3,4] with (0,3) gives [4,2,3,1]. The
     * order of the two arguments does not matter.
     */
    private fun swapOrder(target:Int,source:Int){
        val temp = order[target]
        order[target] = order[source]
        order[source] = temp
    }

    /**
     * Joins the digits, so [2,1,3,4] is sent as "2134", together with the same order list that
     * later swaps keep changing.
     */
    private fun notifyOrderResult(){
        val checkCode = StringBuilder()
        order.forEach {
            checkCode.append(it)
        }

        statusListener?.onOrderChanged(checkCode.toString(),order)
    }

    /**
     * Base64.decode throws IllegalArgumentException on malformed input. If decodeByteArray returns
     * null for undecodable bytes, the non-null Bitmap return type makes this call throw instead.
     */
    private fun decodeBase64Bitmap(base64: String):Bitmap{
        val bytes = Base64.decode(base64,Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }


    /**
     * Same null behaviour as decodeBase64Bitmap; in setUpImageByteArray the exception is caught by
     * runCatching, and that image is simply missing.
     */
    private fun decodeBitmap(bytes: ByteArray):Bitmap{
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }


    /**
     * 获取目标位置点
     */
    private fun getTargetPoint(target:View): Point {
        // Maps each item view to its slot in itemPosition; any other child falls back to slot 0.
        // Only onLayout fills itemPosition, so this needs at least one layout pass.
        return when(target){
            itemView1 -> itemPosition[0]
            itemView2 -> itemPosition[1]
            itemView3 -> itemPosition[2]
            itemView4 -> itemPosition[3]
            else -> itemPosition[0]
        }
    }

    /**
     * Kotlin initialises properties top to bottom, so this line must stay below dragCallBack;
     * declared above it, the helper would get a callback that is not yet assigned. A sensitivity
     * of 1f is the helper's normal touch-slop scale.
     */
    private val dragHelper = ViewDragHelper.create(this,1f,dragCallBack)

    /**
     * The inflated layout must contain views with ids item1 to item4 of the item view type,
     * because the four lateinit fields are assigned only here.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        itemView1 = findViewById(R.id.item1)
        itemView2 = findViewById(R.id.item2)
        itemView3 = findViewById(R.id.item3)
        itemView4 = findViewById(R.id.item4)
    }

    /**
     * Positions are read after super.onLayout, so they are the ones the ConstraintLayout has just
     * computed; onViewReleased snaps views back to them.
     */
    @SuppressLint("DrawAllocation")
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Each layout pass replaces the four points, so indexes 0 to 3 always read the latest
        // positions.
        itemPosition.clear()
        itemPosition.add(0,Point(itemView1.left,itemView1.top))
        itemPosition.add(1,Point(itemView2.left,itemView2.top))
        itemPosition.add(2,Point(itemView3.left,itemView3.top))
        itemPosition.add(3,Point(itemView4.left,itemView4.top))
    }

    @WorkerThread
    fun setUpImage(array: List<String>) {
        // A list that does not hold exactly four strings returns here without any callback.
        if(array.size!=4)return
        // All four decodes are awaited before any view changes. A failure in any one of them goes
        // to catchBlock, which logs it and calls onError; the views keep their previous images
        // while bitmap stays empty.
        resetState()
        //协程并发解码四张图片
        CoroutineTaskHelper.instance.tryCatch(
            tryBlock = {
                val asOne = async { decodeBase64Bitmap(array[0]) }
                val asTwo = async { decodeBase64Bitmap(array[1]) }
                val asThree = async { decodeBase64Bitmap(array[2]) }
                val asFour = async { decodeBase64Bitmap(array[3]) }
                val loaded = listOf(asOne.await(), asTwo.await(), asThree.await(), asFour.await())
                bitmap.clear()
                bitmap.addAll(loaded)
                itemView1.setSrc(bitmap[0])
                itemView2.setSrc(bitmap[1])
                itemView3.setSrc(bitmap[2])
                itemView4.setSrc(bitmap[3])
            },
            catchBlock = {_,e->
                LogUtil.instance.logError(e.localizedMessage?:"Set Image Error")
                statusListener?.onError(e.localizedMessage?:"Set Image Error")
            }
        )
    }

    @WorkerThread
    fun setUpImageByteArray(array: List<ByteArray>){
        // Same rule: anything other than four arrays is ignored silently.
        if(array.size!=4)return

        resetState()

        // Catches exceptions thrown out of the run call itself; a failure inside a single decode
        // is handled by runCatching below.
        try {
            SimpleAsyncTask.instance.run({
                val tempBitmaps = ArrayList<Bitmap>()
                val asyncTaskExecutors = AsyncTaskExecutors.instance

                // All four decodes are submitted before any get, so they can run in parallel on
                // the unbounded executor.
                val asOne = asyncTaskExecutors.unboundedExecutor.submit(Callable {
                    decodeBitmap(array[0])
                })
                val asTwo = asyncTaskExecutors.unboundedExecutor.submit(Callable {
                    decodeBitmap(array[1])
                })
                val asThree = asyncTaskExecutors.unboundedExecutor.submit(Callable {
                    decodeBitmap(array[2])
                })
                val asFour = asyncTaskExecutors.unboundedExecutor.submit(Callable {
                    decodeBitmap(array[3])
                })

                // Each get is wrapped in runCatching, so a decode that throws, including a null
                // bitmap, is skipped instead of aborting. The list then has fewer than four
                // entries, and the callback reports onError.
                runCatching { asOne.get() }.getOrNull()?.let { tempBitmaps.add(it) }
                runCatching { asTwo.get() }.getOrNull()?.let { tempBitmaps.add(it) }
                runCatching { asThree.get() }.getOrNull()?.let { tempBitmaps.add(it) }
                runCatching { asFour.get() }.getOrNull()?.let { tempBitmaps.add(it) }

                tempBitmaps
            },{it->
                if(it.size==4){
                    // A full set of four is applied only here, in slot order 1 to 4.
                    bitmap.clear()
                    bitmap.addAll(it)
                    itemView1.setSrc(bitmap[0])
                    itemView2.setSrc(bitmap[1])
                    itemView3.setSrc(bitmap[2])
                    itemView4.setSrc(bitmap[3])
                }else{
                    LogUtil.instance.logVerbose("VerificationError-> Drag size is not 4 or Have null object")
                    statusListener?.onError("Drag size is not 4 or Have null object")
                }
            })
        }catch (e:Exception){
            LogUtil.instance.logVerbose("VerificationError-> ${e.message}")
            statusListener?.onError(e.message.toString())
        }

    }

    /**
     * Hands the gesture to ViewDragHelper once it sees a drag start on a child it may capture.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return dragHelper.shouldInterceptTouchEvent(ev)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        dragHelper.processTouchEvent(event)
        // Returning true claims the whole gesture, so move and up events keep arriving for
        // processTouchEvent to drive the drag and the release.
        return true
    }

    /**
     * onOrderChanged receives the order after each release, as a digit string and as a list;
     * onError receives a message when loading fails.
     */
    interface OnDragStatus{
        fun onOrderChanged(str:String,order:List<Int>)
        fun onError(msg:String)
    }
}
