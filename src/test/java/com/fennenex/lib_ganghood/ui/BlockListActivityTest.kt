package com.fennenex.lib_ganghood.ui

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fennenex.lib_ganghood.JhTestHost
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.adapter.BaseRecyclerAdapter
import com.fennenex.lib_ganghood.widget.swipeViewLayout.CustomSwipeLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The block list: a footer set on its list of 25 rows comes in as the last row, and a row bound
 * again opens with one toast of its position.
 */
@RunWith(RobolectricTestRunner::class)
class BlockListActivityTest {

    private fun openList(): RecyclerView {
        JhTestHost.init()
        val page = Robolectric.buildActivity(BlockListActivity::class.java)
            .apply { get().setTheme(R.style.Theme_AppCompat_Light_NoActionBar) }.setup().get()
        return page.findViewById(R.id.recycle_block_list)
    }

    @Test
    fun aFooterIsInsertedAfterTheRows() {
        val list = openList()
        val adapter = list.adapter as BaseRecyclerAdapter<*, *>
        val inserted = mutableListOf<Int>()
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                inserted += positionStart
            }
        })
        adapter.setFooterView(View(list.context))
        assertEquals(listOf(25), inserted)
    }

    @Test
    fun aRowBoundAgainOpensWithOneToastOfItsPosition() {
        val list = openList()
        list.adapter!!.notifyDataSetChanged()
        shadowOf(Looper.getMainLooper()).idle()
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        val swipe = row.findViewById<CustomSwipeLayout>(R.id.layout_swipe_blocklist_item)
        ShadowToast.reset()
        val time = SystemClock.uptimeMillis()
        val x = swipe.width - 10f
        val y = swipe.height / 2f
        swipe.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        swipe.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_MOVE, x - 100, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, ShadowToast.shownToastCount())
        val toast = ShadowToast.getLatestToast().view!!
        assertEquals("1 打开！", (toast as? TextView ?: toast.findViewById(android.R.id.message)).text.toString())
    }
}
