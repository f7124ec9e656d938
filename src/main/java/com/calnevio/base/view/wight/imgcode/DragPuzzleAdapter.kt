/*
 * Adapter for a drag-to-order image puzzle. Each entry pairs a 1-based piece number with encoded
 * image bytes, in a list shared with the caller and changed in place. Binding shows the piece's
 * number icon and its image stretched to 130 by 60 dp. Touching the image starts a drag through
 * dragHelper, swapItems reorders the list, and getOrderString reads the current order back.
 */
package com.calnevio.base.view.wight.imgcode

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.annotation.WorkerThread
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.base.R
import com.calnevio.base.utils.UiUtil
import com.calnevio.utils.concurrent.AsyncTaskExecutors
import com.calnevio.utils.concurrent.SimpleAsyncTask
import com.king.zxing.util.LogUtils
import java.util.Collections
import java.util.concurrent.Callable

class DragPuzzleAdapter(private val context: Context, private val items: MutableList<Pair<Int, ByteArray>>, private val dragHelper: PuzzleDragHelper) : RecyclerView.Adapter<DragPuzzleAdapter.InnerViewHolder>() {

    /**
     * Indexed by piece number minus one, so only pieces 1 to 4 have an icon; a fifth piece would
     * throw on bind.
     */
    private val imageResIds = intArrayOf(R.mipmap.img_yz_yi, R.mipmap.img_yz_er, R.mipmap.img_yz_tr, R.mipmap.img_yz_s)

    private val itemWidth: Int = UiUtil.dpToPx(130f)
    private val itemHeight: Int = UiUtil.dpToPx(60f)

    @WorkerThread
    private fun setImageFromBytes(byteArray: ByteArray, iv: AppCompatImageView) {
        // Decoding is submitted to the unbounded executor and awaited with get(); exceptions
        // reaching this frame are only logged, not passed on.
        try {
            SimpleAsyncTask.runFunction(
                { AsyncTaskExecutors.getUnboundedExecutor().submit(Callable { BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size) }).get() }
            ) { bitmap ->
                if (bitmap == null) return@runFunction
                val width = bitmap.width
                val height = bitmap.height
                val matrix = Matrix()
                // 计算缩放比例

                matrix.postScale(itemWidth.toFloat() / width, itemHeight.toFloat() / height)
                // 创建新的 Bitmap 对象
                val bitmap2 = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)
                iv.setImageBitmap(bitmap2)
            }
        } catch (e: Exception) {
            LogUtils.w("==> DragPuzzleError ${e.localizedMessage}")
        }
    }

    fun setImages(list: List<ByteArray>) {
        items.clear()
        // Numbers follow list order, so the first entry becomes piece 1.
        items.addAll(list.mapIndexed { index, piece -> Pair(index + 1, piece) })
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    fun getOrderString(): String {
        // For example, four pieces after swapping the first two give "2134".
        return items.joinToString(separator = "") {
            it.first.toString()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: InnerViewHolder, position: Int) {
        holder.numberView.setImageResource(imageResIds[items[position].first - 1])
        setImageFromBytes(items[position].second, holder.backView)
        // Returning false leaves the event to the image view; startDrag acts only if dragHelper is
        // attached to this RecyclerView.
        holder.backView.setOnTouchListener { v, event ->
            // 当触摸时，开始拖动
            onItemTouch(holder, v, event)
        }
    }

    inner class InnerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val numberView: AppCompatImageView = itemView.findViewById(R.id.number)
        val backView: AppCompatImageView = itemView.findViewById(R.id.ivBack)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InnerViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.view_drag_verification_item, parent, false)
        return InnerViewHolder(view)
    }

    fun swapItems(sourcePosition: Int, targetPosition: Int) {
        // Both positions must be within the list; notifyDataSetChanged rebinds and re-decodes
        // every row.
        Collections.swap(items, sourcePosition, targetPosition)
        notifyDataSetChanged()
    }

    private fun onItemTouch(holder: InnerViewHolder, v: View, event: MotionEvent): Boolean {
        dragHelper.startDrag(holder)
        return false
    }
}
