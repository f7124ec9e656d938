/*
 * Shows a reorderable row of numbered image tiles for a drag puzzle and reports the order the user
 * arranges them in. setImages numbers the supplied byte arrays 1, 2, 3 in the order given.
 * onBindViewHolder shows the icon for each number and decodes its bytes into a bitmap stretched to
 * the tile size. Touching a tile's image hands its holder to the shared PuzzleDragHelper,
 * swapItems exchanges two entries when a move is reported, and getSequence reads the numbers back
 * in their current order.
 */
package com.dorlarix.basic.view.wight.imgcode

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.WorkerThread
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.utils.concurrent.AsyncTaskExecutors
import com.calnevio.utils.concurrent.SimpleAsyncTask
import com.king.zxing.util.LogUtils
import com.dorlarix.basic.R
import com.dorlarix.basic.utils.UiUtil
import java.util.Collections
import java.util.concurrent.Callable

/**
 * 图片拖动适配器
 */
class DragPuzzleAdapter(
    private val context: Context,
    private val items: MutableList<Pair<Int, ByteArray>>,
    private val dragHelper: PuzzleDragHelper
) : RecyclerView.Adapter<DragPuzzleAdapter.InnerViewHolder>() {

    /**
     * Number icons, looked up by an item's number minus one, so every number must lie in 1..4.
     */
    private val imageResIds: IntArray = intArrayOf(
        R.mipmap.img_yz_yi,
        R.mipmap.img_yz_er,
        R.mipmap.img_yz_tr,
        R.mipmap.img_yz_s
    )
    /**
     * Target tile size in pixels; every decoded bitmap is stretched to exactly this size.
     */
    private val width = UiUtil.instance.dpToPx(130F)
    private val height = UiUtil.instance.dpToPx(60F)

    inner class InnerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val numberImage: AppCompatImageView = view.findViewById(R.id.number)
        val backImage: AppCompatImageView = view.findViewById(R.id.ivBack)
    }


    /**
     * Joins the item numbers in current list order; after swapping positions 0 and 2 of items
     * numbered 1,2,3,4 it returns "3214".
     */
    fun getSequence(): String {
        return items.fold("") { acc, pair -> acc + pair.first }
    }

    /**
     * Decodes the bytes in the background and shows the bitmap scaled to the item size.
     */
    @WorkerThread
    private fun loadBitmap(bytes: ByteArray, view: AppCompatImageView) {
        try {
            // The first lambda decodes on an unbounded executor and blocks on get until the bitmap
            // is ready; its result is handed to the second lambda, which scales and shows it.
            SimpleAsyncTask.run({
                val executor = AsyncTaskExecutors.getUnboundedExecutor()
                executor.submit(Callable { BitmapFactory.decodeByteArray(bytes, 0, bytes.size) })
                    .get()
            }, { _bitmap ->
                if (_bitmap == null) return@run
                val _width = _bitmap.width
                val _height = _bitmap.height
                val matrix = Matrix()
                // Separate x and y factors fill the tile exactly, so the aspect ratio is not kept:
                // a 260×120 px source with a 390×180 px tile scales by 1.5 on both axes, while a
                // square source is distorted.
                matrix.postScale(width.toFloat() / _width, height.toFloat() / _height)
                val newBitmap = Bitmap.createBitmap(_bitmap, 0, 0, _width, _height, matrix, true)
                view.setImageBitmap(newBitmap)
            })
        } catch (ex: Exception) {
            LogUtils.w("==> DragPuzzleError ${ex.localizedMessage}")
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: InnerViewHolder, position: Int) {
        // The pair's first value is the item's number, mapped to its icon.
        holder.numberImage.setImageResource(imageResIds[items[position].first - 1])
        loadBitmap(items[position].second, holder.backImage)
        // Any touch on the image starts dragging this item
        holder.backImage.setOnTouchListener { _, _ ->
            dragHelper.startDrag(holder)
            // Returning false leaves the touch unconsumed, so the view's other touch handling
            // still receives it.
            false
        }
    }

    fun swapItems(fromPosition: Int, toPosition: Int) {
        Collections.swap(items, fromPosition, toPosition)
        // The full refresh rebinds every tile, so each icon and bitmap is loaded again in the new
        // order.
        notifyDataSetChanged()
    }

    fun setImages(images: List<ByteArray>) {
        items.clear()
        // Numbers start at 1 in arrival order, so getSequence returns "1234" for four images
        // before any drag.
        items.addAll(images.mapIndexed { index, bytes -> (index + 1) to bytes })
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InnerViewHolder {
        val view = LayoutInflater.from(context).inflate(
            R.layout.view_drag_verification_item,
            parent,
            false
        )
        return InnerViewHolder(view)
    }
}
