/*
 * Shows a fixed three-entry reward list in a RecyclerView placed inside a shared recycler-and-tips
 * layout under a title bar. The lazily inflated binding is returned as the content layout and then
 * configured in initPage, which hides the unused parts of that layout, sets the header text and
 * attaches the adapter. The adapter writes each bean's title and itemName into its row and
 * throttles taps, so a row shows a toast at most once per 800 ms.
 */
package com.fennenex.lib_ganghood.ui

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Checkable
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.adapter.BaseAdapter
import com.fennenex.lib_ganghood.base.BaseJhActivity
import com.fennenex.lib_ganghood.databinding.ActivityChatRoomRewardsBinding
import com.fennenex.lib_ganghood.databinding.ItemRecycleChatRoomRewardsBinding
import com.fennenex.lib_ganghood.ext.forbidAccessibility
import com.fennenex.lib_ganghood.ext.getLastClickTime
import com.fennenex.lib_ganghood.ext.setLastClickTime
import com.fennenex.lib_ganghood.inflateBinding
import com.fennenex.lib_ganghood.showToast
import com.fennenex.lib_ganghood.widget.titlebar.OnTitleBarListenerImpl

/**
 * 排行榜奖励列表页
 */
class ChatRoomRewardsActivity : BaseJhActivity() {

    private val binding by lazy { inflateBinding<ActivityChatRoomRewardsBinding>(R.layout.activity_chat_room_rewards) }

    /**
     * Fixed data whose order is the display order; this same list is handed to the adapter below.
     */
    private val rewards = arrayListOf(
        ChatRoomRewardsBean(0,"第一名","圣火令"),
        ChatRoomRewardsBean(1,"第二名","倚天剑"),
        ChatRoomRewardsBean(2,"第三名","屠龙刀")
    )

    private val adapter: BaseAdapter<ChatRoomRewardsBean, ItemRecycleChatRoomRewardsBinding> by lazy {
        BaseAdapter<ChatRoomRewardsBean, ItemRecycleChatRoomRewardsBinding>(
            R.layout.item_recycle_chat_room_rewards,
            rewards
        ).also{ adapter ->
            adapter.setOnBindFunction { itemBingding, position: Int, data ->
                val rewardsLayout = itemBingding.layoutCommonBankDetails
                rewardsLayout.nameText.text = data.title
                rewardsLayout.valueText.text = data.itemName

                rewardsLayout.root.apply {
                    forbidAccessibility(this)
                    // 800ms 内的重复点击不响应
                    setOnClickListener{
                        val clickTime = System.currentTimeMillis()
                        // Compares against the time stored per view by setLastClickTime: with a
                        // last tap at 1000 ms, a tap at 1500 gives 500 and is ignored, while one
                        // at 1900 gives 900 and is accepted. Checkable views skip the throttle
                        // entirely.
                        if (clickTime - getLastClickTime(this) > 800 || this is Checkable) {
                            setLastClickTime(this,clickTime)
                            showToast("")
                        }
                    }
                }

            }
        }
    }

    override fun getContentLayout(): Any = binding.root

    @RequiresApi(Build.VERSION_CODES.M)
    override fun initPage(savedInstanceState: Bundle?) {
        // Reads the lazy delegate once into a local; it is the same instance getContentLayout
        // returns.
        val binding = binding

        binding.titleBar.setOnTitleBarListener(object : OnTitleBarListenerImpl() {
        })

        /**
         * 奖励列表
         */
        binding.commonRecycleAndTips.apply {

            dividingLine1.visibility = View.VISIBLE

            tips.apply {
                text = "钱庄排行榜奖励"
                setBackgroundColor(getColor(R.color.white))
            }

            moreActions.visibility = View.GONE

            //recycle
            recycleList.apply {
                // The qualified this is needed because inside recycleList.apply a bare adapter
                // names the RecyclerView's own property.
                adapter = this@ChatRoomRewardsActivity.adapter
                layoutManager = LinearLayoutManager(this@ChatRoomRewardsActivity)
                setPadding(0,0,0,0)
            }

            tipsAndTricks.visibility = View.GONE

            dividingLine.visibility = View.GONE
        }

    }

    /**
     * Left empty; all setup happens in initPage.
     */
    override fun onAfterCreate() {

    }

    override fun initView2() {

    }

    override fun initData() {

    }

}
