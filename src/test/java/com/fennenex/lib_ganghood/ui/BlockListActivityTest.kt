package com.fennenex.lib_ganghood.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fennenex.lib_ganghood.JhTestHost
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.adapter.BaseRecyclerAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The block list: a footer set on its list of 25 rows comes in as the last row.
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
}
