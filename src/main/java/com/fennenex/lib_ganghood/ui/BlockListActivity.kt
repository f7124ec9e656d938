/*
 * Shows a list of blocked-member rows, each held in a swipe layout that can be slid open, with a
 * tap on the row content showing a toast. The lazily built adapter binds every row: it hides the
 * bubble point views, sets the swipe mode, attaches one open listener per row view, throttles
 * clicks and registers the swipe layout with the adapter's swipe item manager under its position.
 * initPage attaches that adapter together with a scroll listener that closes open rows whenever
 * the scroll state changes.
 */
package com.fennenex.lib_ganghood.ui

import android.os.Bundle
import android.view.View
import android.widget.Checkable
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.adapter.BaseAdapter
import com.fennenex.lib_ganghood.base.BaseJhActivity
import com.fennenex.lib_ganghood.databinding.ActivityBlockListBinding
import com.fennenex.lib_ganghood.databinding.ItemRecycleBlockListBinding
import com.fennenex.lib_ganghood.ext.forbidAccessibility
import com.fennenex.lib_ganghood.ext.getLastClickTime
import com.fennenex.lib_ganghood.ext.setLastClickTime
import com.fennenex.lib_ganghood.inflateBinding
import com.fennenex.lib_ganghood.showToast
import com.fennenex.lib_ganghood.tools.printDebug
import com.fennenex.lib_ganghood.widget.swipeViewLayout.CustomSwipeLayout
import com.fennenex.lib_ganghood.widget.swipeViewLayout.RecyclerSwipeAdapter
import com.fennenex.lib_ganghood.widget.swipeViewLayout.ShowMode
import com.fennenex.lib_ganghood.widget.swipeViewLayout.SimpleSwipeListener
import com.fennenex.lib_ganghood.widget.swipeViewLayout.SwipeAdapterInterface
import com.fennenex.lib_ganghood.widget.swipeViewLayout.SwipeItemMangerInterface
import com.fennenex.lib_ganghood.widget.titlebar.OnTitleBarListenerImpl

class BlockListActivity : BaseJhActivity() {

    /**
     * Used only as the debug tag when scrolling is logged.
     */
    private val className = BlockListActivity::class.java.name
    /**
     * Inflated on first access, which getContentLayout triggers.
     */
    private val binding by lazy { inflateBinding(R.layout.activity_block_list) as ActivityBlockListBinding }
    /**
     * The 25 entries give 25 rows; the bind function never reads an element, so only the count
     * matters.
     */
    private val dataList = arrayListOf("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "")

    private val adapter by lazy {
        BlockListAdapterPro<String, ItemRecycleBlockListBinding>(R.layout.item_recycle_block_list, dataList).apply {
            setOnBindFunction{ itemBingding, i, data ->

                itemBingding.bubblePointLayout.rankIcon.visibility = View.GONE
                itemBingding.bubblePointLayout.rankText.visibility = View.GONE
                itemBingding.bubblePointLayout.pointIcon.visibility = View.GONE
                itemBingding.bubblePointLayout.pointText.visibility = View.GONE;

                itemBingding.swipeLayout.apply {
                    showMode = ShowMode.LAYDOWN
                    // The listener is added on the row's first bind only; the tag keeps the
                    // position of its latest bind.
                    if (tag == null) addSwipeListener(object : SimpleSwipeListener() {
                        // Fires when a row starts to open. The toast shows that position.
                        override fun onStartOpen(layout: CustomSwipeLayout?) {
                            showToast(tag.toString() + " 打开！")

                        }


                    })
                    // The tag is set after the null check, so only the first bind of a view adds a
                    // listener. Because the listener reads the tag when it fires, a view first
                    // bound at 2 and rebound at 14 reports 14.
                    tag = i
                }
                itemBingding.contentLayout.apply {
                    forbidAccessibility()
                    setOnClickListener {
                        //两次事件小于800ms心跳 就不予处理
                        var currentTimeMillis = System.currentTimeMillis()
                        // Checkable views skip the interval check. Example: last click at 1000 ms
                        // and a tap at 1500 gives 500, not above 800, so the tap is dropped and
                        // the stored time stays 1000; a tap at 1900 passes and stores 1900.
                        if (currentTimeMillis - getLastClickTime() > 800 || this is Checkable) {
                            setLastClickTime(currentTimeMillis)
                        } else {
                            return@setOnClickListener
                        }

                        showToast("我是被屏蔽的成员  现在你是要接触屏蔽??" );
                    }
                }


                itemBingding.swipeLayout.setSwipeEnabled(true)

                // getOpenPositions and closeLayout in the scroll listener work on the open state
                // that this registration feeds.
                this.getSwipeItemManger().bind(itemBingding.swipeLayout, i)
            }
        }


    }

    /**
     * Returning the root here is what first inflates the lazy binding.
     */
    override fun getContentLayout(): Any {
        return binding.root
    }

    override fun initPage(savedInstanceState: Bundle?) {
        binding.run {

            // An empty subclass, so every title bar callback keeps its default behaviour.
            titleBar.setOnTitleBarListener(object : OnTitleBarListenerImpl() {})

            recycleBlockList.run {
                adapter = this@BlockListActivity.adapter
                layoutManager = LinearLayoutManager(this@BlockListActivity)

                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        // Runs on every scroll step, so it logs many times per gesture.
                        printDebug("onScrolled", className)
                    }

                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)

                        // Runs on every state change, such as dragging, settling and idle; a null
                        // result means there is nothing to close.
                        var openPositions = this@BlockListActivity.adapter.getOpenPositions();
                        if (openPositions == null) {
                            return
                        }
                        if (openPositions.size > 0) {
                            this@BlockListActivity.adapter.closeLayout(null);
                        }
                    }
                })


            }

        }
    }

    /**
     * Left empty; the page is built entirely in initPage.
     */
    override fun onAfterCreate() {
    }


    override fun initView2() {

    }

    override fun initData() {
    }

    /**
     * Every position returns the same id, so each row's swipe layout is looked up by that one id.
     */
    inner class BlockListAdapterPro<T, BD : ViewDataBinding>(
        layoutId: Int,
        dataList: ArrayList<T>
    ) : RecyclerSwipeAdapter<T, BD>(
        layoutId, dataList
    ), SwipeItemMangerInterface, SwipeAdapterInterface {
        override fun getSwipeLayoutResourceId(position: Int): Int {
            return R.id.layout_swipe_blocklist_item
        }
    }


    /**
     * A BaseAdapter variant that implements only SwipeAdapterInterface; its notifyDataChanged
     * forwards to notifyDataSetChanged, so every row is rebound.
     */
    inner class BlockListAdapter<T, BD : ViewDataBinding>(
        layoutId: Int,
        dataList: ArrayList<T>
    ) : BaseAdapter<T, BD>(
        layoutId, dataList
    ), SwipeAdapterInterface {
        override fun getSwipeLayoutResourceId(position: Int): Int {
            return R.id.layout_swipe_blocklist_item
        }

        override fun notifyDataChanged() {
            super.notifyDataSetChanged()
        }
    }


}
