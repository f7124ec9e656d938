package com.fennenex.lib_ganghood.ui.activity.rank

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.calnevio.jh.Hall
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fennenex.lib_ganghood.JhTestHost
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.net.game.GameWebSocketManager
import com.fennenex.lib_ganghood.ui.adapter.rank.GhRankLevelAdapter
import com.fennenex.lib_ganghood.ui.adapter.rank.GhRankPrestigeAdapter
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The rank page shows its two tabs over a pager with room, and each tab's list binds the ranks that
 * come: two rows each, with their names and their level or prestige.
 */
@RunWith(RobolectricTestRunner::class)
class GhRankActivityTest {
    @Test
    fun bothTabsBindTheRanksHandedToThem() {
        JhTestHost.init()
        // An earlier test's game socket would have the stand-in answer the page's own (empty) request.
        GameWebSocketManager.getInstance().closeSocket()
        val page = Robolectric.buildActivity(GhRankActivity::class.java)
            .apply { get().setTheme(R.style.Theme_AppCompat_Light_NoActionBar) }.setup().get()
        val pager = page.findViewById<ViewPager2>(R.id.view_pager)
        JhTestHost.awaitMain { texts(page.findViewById(R.id.magic_indicator)).containsAll(listOf("等级榜", "威望榜")) }
        val ranks = listOf(Hall.rankuser.newBuilder().setId(1).setNickname("first").setLevel(9).setReputation(70).build(),
            Hall.rankuser.newBuilder().setId(2).setNickname("second").setLevel(7).setReputation(50).build())
        for ((tab, adapterType, word) in listOf(Triple(0, GhRankLevelAdapter::class.java, "Lv.7"), Triple(1, GhRankPrestigeAdapter::class.java, "威望：50"))) {
            pager.setCurrentItem(tab, false)
            lateinit var list: RecyclerView
            JhTestHost.awaitMain { views(pager).filterIsInstance<RecyclerView>().firstOrNull { adapterType.isInstance(it.adapter) }?.also { list = it } != null }
            val adapter = list.adapter as BaseQuickAdapter<Hall.rankuser, *>
            adapter.setList(ranks)
            JhTestHost.awaitMain { list.childCount == 2 }
            assertTrue("list ${list.width}x${list.height}", list.height > 0)
            assertTrue(texts(list).toString(), texts(list).containsAll(listOf("first", "second", word)))
        }
    }

    private fun views(view: View): List<View> =
        if (view is ViewGroup) listOf(view) + (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else listOf(view)

    private fun texts(view: View): List<String> = views(view).filterIsInstance<TextView>().map { it.text.toString() }
}
