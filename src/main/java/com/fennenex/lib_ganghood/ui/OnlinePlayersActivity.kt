/*
 * Shows the online gang members in a list with sticky letter headers and a side letter index.
 * initView2 asks the view model to query the room's users, and initData observes getRoleMembers so
 * that each emission replaces the adapter's rows. Each row is bound by bindMemberView from the
 * member's parsed ext data. Tapping a row opens CombatToolDialog for that member. The header names
 * and the letter index both read members' initials, from the LiveData value and the adapter list
 * respectively.
 */
package com.fennenex.lib_ganghood.ui

import android.graphics.Color
import android.os.Bundle
import android.widget.Checkable
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.UserConfig
import com.fennenex.lib_ganghood.adapter.BaseAdapter
import com.fennenex.lib_ganghood.base.BaseJhActivity
import com.fennenex.lib_ganghood.bindingExtendsTools.loadImage
import com.fennenex.lib_ganghood.databinding.ActivityOnlinePlayersBinding
import com.fennenex.lib_ganghood.databinding.ItemRecycleOnlinePlayersBinding
import com.fennenex.lib_ganghood.ext.forbidAccessibility
import com.fennenex.lib_ganghood.ext.getLastClickTime
import com.fennenex.lib_ganghood.ext.setLastClickTime
import com.fennenex.lib_ganghood.inflateBinding
import com.fennenex.lib_ganghood.net.MessageTools
import com.fennenex.lib_ganghood.tools.printDebug
import com.fennenex.lib_ganghood.ui.dialog.dialogActivity.backpack.CombatToolDialog
import com.fennenex.lib_ganghood.ui.viewModel.OnlinePlayersViewModel
import com.fennenex.lib_ganghood.utils.FileApiUtils
import com.fennenex.lib_ganghood.widget.OnTouchLetterChangeListener
import com.fennenex.lib_ganghood.widget.decoration.GroupListener
import com.fennenex.lib_ganghood.widget.decoration.OnGroupClickListener
import com.fennenex.lib_ganghood.widget.decoration.StickyDecoration
import com.fennenex.lib_ganghood.widget.titlebar.OnTitleBarListenerImpl
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.google.protobuf.ByteString

/** 在线帮众 */
class OnlinePlayersActivity : BaseJhActivity() {
    /**
     * Created on first access, which happens when the base class asks for getContentLayout.
     */
    private val binding by lazy { inflateBinding<ActivityOnlinePlayersBinding>(R.layout.activity_online_players) }
    override fun getContentLayout() = binding.root
    private val viewModel by lazy { ViewModelProvider(this).get(OnlinePlayersViewModel::class.java) }
    /**
     * Starts with an empty list; rows arrive only through the getRoleMembers observer in initData.
     */
    private val adapter by lazy {
        BaseAdapter<OnlinePlayersViewModel.MemberInfo, ItemRecycleOnlinePlayersBinding>(
            R.layout.item_recycle_online_players,
            ArrayList()
        ).apply {
            setOnBindFunction { itemBingding, i, data ->
                bindMemberView(itemBingding, i, data)
            }
        }
    }

    private fun bindMemberView(
        itemBingding: ItemRecycleOnlinePlayersBinding,
        i: Int,
        data: OnlinePlayersViewModel.MemberInfo
    ) {
        itemBingding.apply {
            val root = bubblePointBinding
            data.roleInfo.let {
                // The role's ext string is turned into UTF-8 bytes and parsed by
                // MessageTools.parseExt; bss is handled as nullable from here on, so with no
                // parsed data the label reads "Lvnull".
                val bss = ByteString.copyFromUtf8(
                    it?.ext
                )?.run {
                    MessageTools.parseExt(this)
                }
                root.labelText.setText("Lv${bss?.level}")
                // Falls back to sex value 3 when there is no parsed ext data.
                root.labelText.setBackgroundResource(
                    UserConfig.getSexBackground(
                        bss?.sex ?: 3
                    )
                )
                // A missing avatar is passed to resolvePath as an empty string and drawn as a
                // circle.
                root.viewHeadPortrait.loadImage(
                    FileApiUtils.resolvePath(
                        it?.avatar ?: ""
                    ),
                    isCircle = true
                )
                root.root.forbidAccessibility()
                // Debounce: a tap within 800 ms of the last recorded tap is dropped unless the
                // view is Checkable; e.g. taps at 1000 and 1500 ms give 500 ≤ 800, so the second
                // is ignored, while a tap at 1900 ms (900 ms later) opens the dialog.
                root.root.setOnClickListener {
                    val currentTimeMillis = System.currentTimeMillis()
                    /*防止快速点击*/
                    if (currentTimeMillis - root.root.getLastClickTime() <= 800L && root.root !is Checkable) {
                        return@setOnClickListener
                    }
                    // The time is stored only for accepted taps, so ignored taps don't extend the
                    // 800 ms window.
                    root.root.setLastClickTime(currentTimeMillis)

                    // The dialog gets the tapped member's uid; its callback closes this activity.
                    CombatToolDialog(
                        this@OnlinePlayersActivity,
                        data.uid
                    ) {
                        finish()
                    }.show()

                }

                // Health ratio hp / maxhp as floats, e.g. hp 45 and maxhp 60 give 0.75, shown
                // below as 75%; with no parsed data it is 0.
                var percentage = if (bss == null) 0f else (("${bss.hp}".toFloat() / ("${bss.maxhp}".toFloat())))
                root.tagView.setPercent(percentage)
                // The sect title comes from UserConfig.sectId, so every row shows the same sect.
                root.tagView.setText("[${UserConfig.getUserSect(UserConfig.sectId.toString()).title}]气血${(percentage * 100).toInt()}%")

                // The check is on title, but userTitle is what is shown, separated from the name
                // by two spaces.
                root.valueText.setText(
                    if (bss?.title != null && bss?.title!!.isNotEmpty()) bss?.userTitle + "  " + it?.name
                    else "${it?.name}"
                )
                // The name colour is picked from the member's justice value.
                root.valueText.setTextColor(
                    ColorUtils.getColor(
                        UserConfig.getColorForState(
                            bss?.justice
                        )
                    )
                )


            }


        }
    }

    override fun initView2() {
        // Only starts the load; results reach the list through the LiveData observed in initData.
        viewModel.queryRoomUserList()
    }

    override fun initData() {
        // Each emission replaces the whole list rather than merging with it.
        viewModel.getRoleMembers().observe(this, Observer {
            adapter.replaceDatas(it)
        })

    }

    override fun initPage(savedInstanceState: Bundle?) {
        binding.viewTitlebarOnlinePlayers.setOnTitleBarListener(object : OnTitleBarListenerImpl() {
        })
        binding.viewRecycleOnlinePayersList.apply {
            addItemDecoration(stickyDecoration)
            adapter = this@OnlinePlayersActivity.adapter
            layoutManager = LinearLayoutManager(this@OnlinePlayersActivity)
        }
        // When a letter is touched, the list jumps to the first member whose initials equal that
        // letter; if nothing matches, nothing happens.
        binding.viewIndex.setListener(object : OnTouchLetterChangeListener {
            override fun onLetterChanged(letter: String) {
                printDebug("letter--> :" + letter, this@OnlinePlayersActivity::class.java.toString())
                if (adapter.datas.isEmpty()) {
                    return
                }
                adapter.datas.forEachIndexed { index, member ->
                    if (letter == member.initials) {
                        // The smooth scroll is followed by scrollToPositionWithOffset with offset
                        // 0, which places the matched row at the top.
                        binding.viewRecycleOnlinePayersList.smoothScrollToPosition(index)
                        (binding.viewRecycleOnlinePayersList.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                            index,
                            0
                        )
                        // jump to the first member of the letter's group
                        return
                    }
                }
            }
        })
    }

    /**
     * Lazy so that it is built during initPage, after onGroupListener, which is declared below,
     * has been initialised.
     */
    private val stickyDecoration: StickyDecoration by lazy {
        StickyDecoration.Builder.create(onGroupListener)
            .setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.color_F4F5F9
                )
            )
            .setGroupHeight(SizeUtils.dp2px(24.0f))
            .setGroupColor(
                ContextCompat.getColor(
                    this,
                    R.color.color_F4F5F9
                )
            )
            .setHeight(SizeUtils.dp2px(6.0f))
            .setTextColor(Color.BLACK)
            .setTextSize2(SizeUtils.sp2px(12.0f))
            .setLeftMargin(SizeUtils.dp2px(15.0f))
            .setOnGroupClickListener(object : OnGroupClickListener {
                override fun onGroupClick(position: Int, id: Int) {

                }
            })
            .build()
    }
    /**
     * Reads the LiveData value rather than the adapter's list, and returns an empty name when
     * there is no data or the position is outside 0 until size.
     */
    private val onGroupListener = object : GroupListener {
        override fun getGroupName(position: Int): String {
            val orEmpty = viewModel.getRoleMembers().value.orEmpty()
            orEmpty.apply {
                if (!this.isNullOrEmpty() && this.size > position && position > -1) {
                    return this[position].initials
                }
            }
            return ""
        }
    }

    override fun onAfterCreate() {

    }

}
