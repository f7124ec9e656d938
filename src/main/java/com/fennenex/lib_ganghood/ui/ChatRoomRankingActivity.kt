/*
 * Builds a chat room ranking page: a title bar, a header whose tips and more-actions texts are set
 * in code, and a list under that header. The list's adapter starts with no items and its bind
 * function does nothing, so no rows show. All setup happens in initPage; the other hooks are
 * empty.
 */
package com.fennenex.lib_ganghood.ui

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.adapter.BaseAdapter
import com.fennenex.lib_ganghood.base.BaseJhActivity
import com.fennenex.lib_ganghood.databinding.ActivityChatRoomRankingBinding
import com.fennenex.lib_ganghood.databinding.ItemRecycleBubblePointChatroomBinding
import com.fennenex.lib_ganghood.inflateBinding
import com.fennenex.lib_ganghood.widget.titlebar.OnTitleBarListenerImpl

class ChatRoomRankingActivity : BaseJhActivity() {
    /**
     * Inflated on first access from getContentLayout.
     */
    private val binding by lazy { inflateBinding(R.layout.activity_chat_room_ranking) as ActivityChatRoomRankingBinding }

    private val adapter by lazy {
        BaseAdapter<String, ItemRecycleBubblePointChatroomBinding>(R.layout.item_recycle_bubble_point_chatroom, arrayListOf()).apply {
            setOnBindFunction { itemBingding, i, data ->

            }

        }
    }

    override fun getContentLayout(): Any? {
        return binding.root
    }

    /**
     * setTextColor receives a color int resolved by ContextCompat.getColor, not a resource id.
     */
    @SuppressLint("ResourceAsColor")
    override fun initPage(savedInstanceState: Bundle?) {
        binding.run {
            this.titleBar.setOnTitleBarListener(object : OnTitleBarListenerImpl() {

            })
            this.dividingLine.run {
                tips.text = "XX聊天室排行榜TOP100"
                moreActions.run{

                    setTextColor(ContextCompat.getColor(this@ChatRoomRankingActivity, R.color.color_B9B9B9))
                    // The textSize setter treats this value as sp.
                    textSize = 10F
                    text = "每五分钟刷新一次"
                }
                // Inside run, adapter and layoutManager resolve to the RecyclerView's own
                // properties, so the activity's adapter must be qualified with
                // this@ChatRoomRankingActivity.
                recycleList.run{
                    adapter = this@ChatRoomRankingActivity.adapter
                        layoutManager = LinearLayoutManager(this@ChatRoomRankingActivity)
                }
            }

        }
    }

    override fun onAfterCreate() {
    }

    override fun initView2() {
    }

    override fun initData() {
    }
}
