/*
 * A puzzle verification dialog in which the user drags image tiles in a two-column grid to reorder
 * them. PuzzleDragHelper reports each move to onMove, which stores the two values from the latest
 * move in dragX and dragY. When the drag ends, onClearView swaps those two adapter items, resets
 * both fields to 0, and 500 ms later passes the adapter's sequence string to onMoveFinish.
 * initView must run before setPuzzleImages or onClearView, because both use the lateinit pAdapter.
 */
package com.dorlarix.basic.view.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Checkable
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.dorlarix.basic.R
import com.dorlarix.basic.databinding.DialogDragImageCodeBinding
import com.dorlarix.basic.ext.disableItemAnimations
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.basic.view.wight.imgcode.DragPuzzleAdapter
import com.dorlarix.basic.view.wight.imgcode.GridSpaceItemDecoration
import com.dorlarix.basic.view.wight.imgcode.PuzzleDragHelper
import com.dorlarix.basic.view.wight.imgcode.PuzzleImageCodeDragHelper

class DragVerificationImageDialog(
    context: Context, private val onMoveFinish: (String) -> Unit, private val onDismiss: (() -> Unit)?
) : BaseDialog<DialogDragImageCodeBinding>(context, R.style.InputStyle),
    PuzzleImageCodeDragHelper.OnMoveListener {
    private lateinit var pAdapter: DragPuzzleAdapter

    /**
     * 要移动的位置
     */
    private var dragX = 0
    private var dragY = 0

    override fun initView(savedInstanceState: Bundle?) {
        binding.close.forbidAccessibility()
        binding.close.setOnClickListener {
            // Ignore repeated clicks within 800 ms
            val currentTimeMillis = System.currentTimeMillis()
            // The close button ignores taps that come too soon after the last accepted one, unless
            // the view is Checkable. For example, with the last accepted tap at 1000 ms, a tap at
            // 1500 ms gives a gap of 500, which is not over 800, so it is ignored. A tap at 1900
            // ms is accepted.
            if (currentTimeMillis - binding.close.getLastClickTime() > 800L || binding.close is Checkable) {
                binding.close.setLastClickTime(currentTimeMillis)
                onDismiss?.invoke()
                dismiss()
            }
        }

        // The dialog passes itself as the listener, so drag callbacks arrive in onMove and
        // onClearView.
        val puzzleHelper = PuzzleDragHelper(this)
        puzzleHelper.attachToRecyclerView(binding.puzzleList)
        pAdapter = DragPuzzleAdapter(context, mutableListOf(), puzzleHelper)
        binding.puzzleList.disableItemAnimations()
        binding.puzzleList.adapter = pAdapter
        binding.puzzleList.layoutManager = GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false)
        binding.puzzleList.addItemDecoration(
            GridSpaceItemDecoration(2, 2, 2)
        )
        (binding.puzzleList.itemAnimator as? SimpleItemAnimator)?.run {
            supportsChangeAnimations = false
        }
    }

    override fun onMove(x: Int, y: Int): Boolean {
        dragX = x
        dragY = y
        return false
    }

    override fun onClearView() {
        // If onClearView runs with no onMove since the last reset, this swaps item 0 with item 0.
        pAdapter.swapItems(dragX, dragY)
        dragX = 0
        dragY = 0
        // The result is posted on the list with a 500 ms delay, so onMoveFinish runs after the
        // swap has been applied.
        binding.puzzleList.postDelayed({ notifyMoveFinish() }, 500L)
    }

    fun setTextItems(items: List<String>, sequence: Boolean) {
        hideProgress()
    }

    /**
     * The images replace the grid's contents and the progress indicator is hidden. The sequence
     * flag is not used here.
     */
    fun setPuzzleImages(items: List<ByteArray>, sequence: Boolean) {
        hideProgress()
        pAdapter.setImages(items)
    }

    fun hideProgress() {
        binding.pb.visibility = View.GONE
        binding.tvHint.visibility = View.VISIBLE
    }

    fun showProgress() {
        binding.pb.visibility = View.VISIBLE
        binding.tvHint.visibility = View.INVISIBLE
    }

    override fun createBinding(): DialogDragImageCodeBinding =
        DialogDragImageCodeBinding.inflate(layoutInflater)

    /**
     * The string reported is whatever order the adapter holds after the latest swap.
     */
    private fun notifyMoveFinish() {
        onMoveFinish.invoke(pAdapter.getSequence())
    }
}
