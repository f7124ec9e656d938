/*
 * Shows the sects stored as JSON in UserConfig.sectList as two two-column grids, one for entries
 * whose type is not 0 and one for type 0, and lets the user switch rooms. Each lazy map parses the
 * JSON on its own, drops entries of the other kind and flags the entry whose key equals
 * UserConfig.roomId. initPage attaches the adapters and grids, and initView2 fills them from the
 * map values. Tapping an unselected item writes its key to UserConfig.roomId, posts
 * UpdateChangeRoomSucceedEvent on EventBus and finishes the activity, while tapping the selected
 * one does nothing.
 */
package com.fennenex.lib_ganghood.ui

import android.os.Bundle
import android.widget.Checkable
import androidx.recyclerview.widget.GridLayoutManager
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.UserConfig
import com.fennenex.lib_ganghood.dpToPx
import com.fennenex.lib_ganghood.inflateBinding
import com.fennenex.lib_ganghood.adapter.BaseAdapter
import com.fennenex.lib_ganghood.base.BaseJhActivity
import com.fennenex.lib_ganghood.databinding.ActivityChooseAChatRoomBinding
import com.fennenex.lib_ganghood.databinding.ItemRecycleOfficialChatRoomBinding
import com.fennenex.lib_ganghood.databinding.ItemRecycleOtherChatRoomBinding
import com.fennenex.lib_ganghood.event.UpdateChangeRoomSucceedEvent
import com.fennenex.lib_ganghood.ext.forbidAccessibility
import com.fennenex.lib_ganghood.ext.getLastClickTime
import com.fennenex.lib_ganghood.ext.setLastClickTime
import com.fennenex.lib_ganghood.model.Data
import com.fennenex.lib_ganghood.widget.decoration.GHGridColumnSpaceItemDecoration
import com.fennenex.lib_ganghood.widget.titlebar.OnTitleBarListenerImpl
import com.blankj.utilcode.util.GsonUtils
import com.google.common.reflect.TypeToken
import org.greenrobot.eventbus.EventBus

class ChooseAChatRoomActivity: BaseJhActivity() {
    // Sects whose type is not 0; the current room is marked as selected
    private val firstSectList by lazy { GsonUtils.fromJson<MutableMap<String, Data>>(UserConfig.sectList, object : TypeToken<MutableMap<String, Data?>>() {}.type).apply {
        // Filtering uses an explicit iterator so entries can be removed from the map while walking
        // it; an entry of type 0 is dropped here and kept in secondSectList instead.
        val iterator = this.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            if (next.value.type == 0) {
                iterator.remove()
            }
        }
        this.forEach{
            // Keys are room ids held as strings, so toLong throws NumberFormatException on a
            // non-numeric key. For example, key "15" with roomId 15 marks that Data as selected.
            if(UserConfig.roomId == it.key.toLong())
                it.value.selected = true
        }
    } }
    // Sects of type 0; the current room is marked as selected
    private val secondSectList by lazy { GsonUtils.fromJson<MutableMap<String, Data>>(UserConfig.sectList, object : TypeToken<MutableMap<String, Data?>>() {}.type).apply {
        // The JSON is parsed again here, so these Data objects are separate from the ones in
        // firstSectList.
        val iterator = this.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            if (next.value.type != 0) {
                iterator.remove()
            }
        }
        this.forEach{
            if(UserConfig.roomId == it.key.toLong())
                it.value.selected = true
        }
    } }
    private val binding: ActivityChooseAChatRoomBinding by lazy { inflateBinding(R.layout.activity_choose_a_chat_room) }
    /**
     * Starts with an empty list and gets its items only when initView2 runs.
     */
    private val adapterOfficialChatRoom:BaseAdapter<Data,ItemRecycleOfficialChatRoomBinding> by lazy {
        BaseAdapter<Data,ItemRecycleOfficialChatRoomBinding>(R.layout.item_recycle_official_chat_room, ArrayList()).apply {
            setOnBindFunction{itemBingding, item, data ->
                val root = itemBingding.root
                root.forbidAccessibility()
                root.setOnClickListener {
                    // Ignore repeated clicks within 800 ms
                    val currentTime = System.currentTimeMillis()
                    // A Checkable root skips the time check and always proceeds. For example,
                    // clicks at 1000 ms and 1500 ms are 500 ms apart, so the second is dropped
                    // unless the root is Checkable.
                    if (currentTime - root.getLastClickTime() > 800 || root is Checkable) {
                        root.setLastClickTime(currentTime)
                        // The selected item is the current room, so tapping it neither changes
                        // roomId nor closes the screen.
                        if(!data.selected) {
                            // The adapter holds only values, so the room id is recovered by
                            // searching the map for the entry whose value equals the clicked Data.
                            firstSectList.forEach {
                                if(it.value == data)UserConfig.roomId = it.key.toLong()
                            }
                            // Posted after roomId is written, so any subscriber that reads
                            // UserConfig.roomId sees the new value.
                            EventBus.getDefault().post(UpdateChangeRoomSucceedEvent())
                            this@ChooseAChatRoomActivity.finish()
                        }
                    }
                }
            }
        }
    }
    private val adapterOtherChatRoom:BaseAdapter<Data,ItemRecycleOtherChatRoomBinding> by lazy {
        BaseAdapter<Data,ItemRecycleOtherChatRoomBinding>(R.layout.item_recycle_other_chat_room, ArrayList()).apply {
            setOnBindFunction{itemBingding, item, data ->
                val root = itemBingding.root
                root.forbidAccessibility()
                root.setOnClickListener {
                    // Ignore repeated clicks within 800 ms
                    val currentTime = System.currentTimeMillis()
                    if (currentTime - root.getLastClickTime() > 800 || root is Checkable) {
                        root.setLastClickTime(currentTime)
                        if(!data.selected) {
                            // Same lookup as the first grid, but against secondSectList, so only
                            // type 0 entries are searched.
                            secondSectList.forEach { data1 ->
                                if(data1.value == data)UserConfig.roomId = data1.key.toLong()
                            }
                            EventBus.getDefault().post(UpdateChangeRoomSucceedEvent())
                            this@ChooseAChatRoomActivity.finish()
                        }
                    }
                }
            }
        }
    }

    override fun initView2() {
        // The first access here triggers the lazy parsing of both maps; the values are copied into
        // new lists in the map's iteration order.
        adapterOfficialChatRoom.addDatas(ArrayList(firstSectList.values))
        adapterOtherChatRoom.addDatas(ArrayList(secondSectList.values))
    }

    override fun getContentLayout() = binding.root

    override fun initPage(savedInstanceState: Bundle?) {
        binding.run {
            // The listener is an empty subclass, so title bar clicks get whatever behaviour
            // OnTitleBarListenerImpl provides.
            titleBar.setOnTitleBarListener(object : OnTitleBarListenerImpl() { })
            officialChatRoomList.run {
                setAdapter(adapterOfficialChatRoom)
                // The grid's two columns match the span count of 2 given to the spacing
                // decoration, which uses a 10 dp gap.
                this.layoutManager = GridLayoutManager(this@ChooseAChatRoomActivity, 2)
                addItemDecoration(GHGridColumnSpaceItemDecoration(2, 10.dpToPx().toInt(), false))
            }
            otherChatRoomList.run {
                setAdapter(adapterOtherChatRoom)
                this.layoutManager = GridLayoutManager(this@ChooseAChatRoomActivity, 2)
                addItemDecoration(GHGridColumnSpaceItemDecoration(2, 10.dpToPx().toInt(), false))
            }
        }
    }

    override fun initData() {

    }

    override fun onAfterCreate() {

    }

}
