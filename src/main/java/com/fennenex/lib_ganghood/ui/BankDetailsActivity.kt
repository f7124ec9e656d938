/*
 * Builds a bank page from a view binding: a profile header, a bank-function list, an events list,
 * a bubble-point ranking list and an exit button, where every tap shows a toast. The three lists
 * are fixed in-memory properties, each wrapped by a lazily created BaseAdapter that binds rows
 * through a setOnBindFunction callback. initPage wires all views. The other lifecycle overrides
 * are empty.
 */
package com.fennenex.lib_ganghood.ui

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.adapter.BaseAdapter
import com.fennenex.lib_ganghood.base.BaseJhActivity
import com.fennenex.lib_ganghood.databinding.ActivityBankDetailsBinding
import com.fennenex.lib_ganghood.databinding.ItemRecycleBankFunctionBinding
import com.fennenex.lib_ganghood.databinding.ItemRecycleBubblePointBankBinding
import com.fennenex.lib_ganghood.databinding.ItemRecycleEventsListBinding
import com.fennenex.lib_ganghood.ext.forbidAccessibility
import com.fennenex.lib_ganghood.ext.setOnSingleClick
import com.fennenex.lib_ganghood.inflateBinding
import com.fennenex.lib_ganghood.showToast
import com.fennenex.lib_ganghood.widget.titlebar.OnTitleBarListenerImpl

@RequiresApi(Build.VERSION_CODES.M)
class BankDetailsActivity : BaseJhActivity() {
    /**
     * Inflated on first access, so getContentLayout and initPage share one binding instance.
     */
    private val binding: ActivityBankDetailsBinding by lazy {
        inflateBinding(R.layout.activity_bank_details)
    }
    /**
     * Returns the inflated root view itself rather than a layout id, hence the Any return type.
     */
    override fun getContentLayout(): Any = binding.root

    override fun initPage(savedInstanceState: Bundle?) {
        // The empty subclass keeps every OnTitleBarListenerImpl default callback unchanged.
        binding.viewTitlebarBank.setOnTitleBarListener(object : OnTitleBarListenerImpl() {})
        with(binding.includePersonInformation) {
            headPortrait.setImageResource(R.mipmap.gh_icon_user_default)
            call.text = "钱庄"
            details.text = "如果你有多余的钱和道具，可以放到钱庄里面， 不然被坏人抢了就可惜了。"


            arrowRight.forbidAccessibility()
            // 800 ms is the interval passed to setOnSingleClick. The same value is used for every
            // clickable view on this page.
            arrowRight.setOnSingleClick(800L) {
                showToast("功能开发中")
            }

        }



        with(binding.viewRecycleBank) {
            // Reading bankFunctionAdapter here triggers its lazy creation with bankFunctionList.
            adapter = bankFunctionAdapter
            layoutManager = LinearLayoutManager(this@BankDetailsActivity)
        }


        with(binding.viewRecycleDoing) {
            adapter = eventsAdapter
            layoutManager = LinearLayoutManager(this@BankDetailsActivity)
        }



        with(binding.includeRecycleAndTips) {
            tips.text = "钱庄泡点排行榜"
            moreActions.forbidAccessibility()
            moreActions.setOnSingleClick(800L) {
                showToast("功能开发中")
            }

            with(recycleList){
                // Clears the included list's padding so ranking rows span the full width.
                setPadding(0, 0, 0, 0)
                adapter = bubblePointAdapter
                layoutManager = LinearLayoutManager(this@BankDetailsActivity)
            }

            tipsAndTricks.text = "注：在门派停留每1分钟增加1点，泡点前三名可获得珍贵奖励！"
        }

        with(binding.includeCommitButton) {
            button.text = "退出江湖聊天室"
            button.forbidAccessibility()
            button.setOnSingleClick(800L) {
                // Reads button.text at click time, so the toast follows the current label.
                showToast("正在${button.text} 请稍后")
            }
        }
    }


    /**
     * The first entry, with id -1, is the header row. Its value takes the default empty string.
     */
    private val bankFunctionList = arrayListOf(
        Bankbean("钱庄功能", -1),
        Bankbean("银两", 0, "3661156"),
        Bankbean("物品", 1, "倚天剑，毒药，木剑")
    )

    private val bankFunctionAdapter by lazy {
        BaseAdapter<Bankbean, ItemRecycleBankFunctionBinding>(
            R.layout.item_recycle_bank_function, bankFunctionList
        ).apply {
            // Runs for each bound row: it copies name and value into the shared item layout, then
            // decides clickability from id.
            setOnBindFunction { itemBingding, position, data ->
                with(itemBingding.includeItem) {
                    nameText.text = data.name
                    valueText.text = data.value

                    // Rows with id -1 are section headers and are not clickable
                    if (data.id != -1) {
                        itemBingding.root.forbidAccessibility()
                        itemBingding.root.setOnSingleClick(800) {
                            showToast("钱庄功能  ${data.name} 被点击")
                        }
                    }
                }
            }
        }

    }


    /**
     * The same header-plus-rows shape as bankFunctionList, with id -1 for the header.
     */
    private val eventsList = arrayListOf(

        Bankbean("活动", -1),
        Bankbean("签到", 0, "签到一次")
    )

    private val eventsAdapter by lazy {
        BaseAdapter<Bankbean, ItemRecycleEventsListBinding>(
            R.layout.item_recycle_events_list, eventsList
        ).apply {
            setOnBindFunction { itemBingding, position, data ->
                with(itemBingding.includeItem) {
                    nameText.text = data.name
                    valueText.text = data.value

                    // Only non-header rows get the highlight color and a click listener, so the
                    // header keeps the layout's default text color.
                    if (data.id != -1) {
                        valueText.setTextColor(getColor(R.color.color_007EFF))
                        itemBingding.root.forbidAccessibility()
                        itemBingding.root.setOnSingleClick(800) {
                            showToast("${data.name}")
                        }
                    }
                }
            }
        }

    }


    /**
     * Nine empty strings. Only the count matters, since the bind callback never reads the string,
     * so this yields nine ranking rows.
     */
    private val bubblePointList = arrayListOf(
        "", "", "", "", "", "", "", "", "",
    )

    private val bubblePointAdapter by lazy {
        BaseAdapter<String, ItemRecycleBubblePointBankBinding>(
            R.layout.item_recycle_bubble_point_bank, bubblePointList
        ).apply {
            // Every row looks the same: the rank icon is shown and a tap gives the same toast,
            // whatever the position.
            setOnBindFunction { itemBingding, position, data ->
                with(itemBingding.includeRankingItem) {
                    // Set on every bind so a recycled row always shows the rank image instead of
                    // rankText.
                    rankText.visibility = View.GONE
                    rankIcon.visibility = View.VISIBLE

                    itemBingding.root.forbidAccessibility()
                    itemBingding.root.setOnSingleClick(800) {
                        showToast("泡点")
                    }
                }
            }
        }
    }

    /**
     * Nothing runs here. All setup happens in initPage.
     */
    override fun onAfterCreate() {

    }

    override fun initView2() {


    }

    override fun initData() {

    }
}
