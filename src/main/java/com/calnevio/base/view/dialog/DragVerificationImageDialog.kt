/*
 * A dialog that shows image tiles in a two-column grid, lets the user reorder them by dragging,
 * and reports the resulting order string through onMoveFinish. initView attaches a
 * PuzzleDragHelper, with this dialog as its move listener, to the list and installs the adapter.
 * setPuzzleImages needs initView to have run first, because pAdapter is lateinit. During a drag,
 * onMove only records positions, and the single swap happens in onDragFinished.
 */
package com.calnevio.base.view.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.calnevio.base.R
import com.calnevio.base.ext.forbidAccessibility
import com.calnevio.base.ext.setNoItemAnimations
import com.calnevio.base.ext.singleClick
import com.calnevio.base.view.wight.imgcode.DragPuzzleAdapter
import com.dorlarix.basic.view.wight.imgcode.GridSpaceItemDecoration
import com.calnevio.base.view.wight.imgcode.PuzzleDragHelper
import com.calnevio.base.view.wight.imgcode.PuzzleImageCodeDragHelper

class DragVerificationImageDialog(
    context: Context,
    private val onMoveFinish: (String) -> Unit,
    private val cancelListener: (() -> Unit)? = null,
) : BaseDialog(context, R.style.InputStyle), PuzzleImageCodeDragHelper.OnMoveListener {
    private lateinit var pAdapter: DragPuzzleAdapter
    /**
     * These hold the latest source and target reported during the current drag, and are reset to 0
     * after each finished drag.
     */
    private var fromPosition = 0
    private var toPosition = 0

    override fun initView(savedInstanceState: Bundle?) {
        val closeView = findViewById<AppCompatImageView>(R.id.close)

        closeView.forbidAccessibility()
        // The cancel callback runs before the dialog is dismissed.
        closeView.singleClick {
            cancelListener?.invoke()
            dismiss()
        }

        val helper = PuzzleDragHelper(this)
        helper.attachToRecyclerView(findViewById(R.id.puzzleList))

        pAdapter = DragPuzzleAdapter(context, mutableListOf(), helper)
        findViewById<RecyclerView>(R.id.puzzleList).setNoItemAnimations()
        findViewById<RecyclerView>(R.id.puzzleList).adapter = pAdapter
        findViewById<RecyclerView>(R.id.puzzleList).layoutManager =
            GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.puzzleList).addItemDecoration(GridSpaceItemDecoration(2, 2, 2))
        (findViewById<RecyclerView>(R.id.puzzleList).itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations =
            false
    }

    fun setPuzzleImages(array: List<ByteArray>, needDelay: Boolean = false) {
        hideLoading()
        pAdapter.setImages(array)
    }

    fun finishLoading(array: List<String>, needDelay: Boolean = false) {
        hideLoading()
    }

    fun hideLoading() {
        findViewById<ProgressBar>(R.id.pb).visibility = View.GONE
        findViewById<TextView>(R.id.tvHint).visibility = View.VISIBLE
    }

    /**
     * The hint becomes INVISIBLE rather than GONE, so its space stays reserved while the progress
     * bar shows.
     */
    fun showLoading() {
        findViewById<ProgressBar>(R.id.pb).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tvHint).visibility = View.INVISIBLE
    }

    /**
     * Each call overwrites the previous pair, so only the final hover position counts.
     */
    override fun onMove(sourcePosition: Int, targetPosition: Int): Boolean {
        this.fromPosition = sourcePosition
        this.toPosition = targetPosition
        return false
    }

    /**
     * Dragging tile 0 over tile 1 and then over tile 3 calls onMove(0,1) and then onMove(0,3), so
     * this swaps 0 and 3 only.
     */
    override fun onDragFinished() {
        pAdapter.swapItems(fromPosition, toPosition)
        fromPosition = 0
        toPosition = 0
        // Report the new order after the swap animation has had time to run
        findViewById<RecyclerView>(R.id.puzzleList).postDelayed({
            val string = pAdapter.getOrderString()
            onMoveFinish(string)
        }, 500)
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_drag_image_code
    }

}
