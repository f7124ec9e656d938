/*
 * Shows the players online on the current map as a scrolling list with sticky letter headers and a
 * letter index strip for jumping to a group. initView2 asks the view model for the user list, and
 * on success hands the online users to modificationMapData. initData observes getQuickMembers and
 * swaps the adapter's whole list on each emission. bindMemberView fills each row, and tapping a
 * row opens a CombatToolDialog for that player that can close this screen.
 */
package com.fennenex.lib_ganghood.ui

import android.graphics.Color
import android.os.Bundle
import android.widget.Checkable
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.calnevio.jh.Hall
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.UserConfig
import com.fennenex.lib_ganghood.adapter.BaseAdapter
import com.fennenex.lib_ganghood.base.BaseJhActivity
import com.fennenex.lib_ganghood.bindingExtendsTools.loadImage
import com.fennenex.lib_ganghood.databinding.ActivityMapOnlinePlayersBinding
import com.fennenex.lib_ganghood.databinding.ItemRecycleOnlinePlayersBinding
import com.fennenex.lib_ganghood.ext.forbidAccessibility
import com.fennenex.lib_ganghood.ext.getLastClickTime
import com.fennenex.lib_ganghood.ext.setLastClickTime
import com.fennenex.lib_ganghood.inflateBinding
import com.fennenex.lib_ganghood.net.game.MsgResCallBack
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

class MapOnlinePlayersActivity : BaseJhActivity() {
    /**
     * Inflated lazily on first use; getContentLayout hands its root to the base activity.
     */
    private val binding: ActivityMapOnlinePlayersBinding by lazy {
        inflateBinding(R.layout.activity_map_online_players) as ActivityMapOnlinePlayersBinding
    }
    private val viewModel: OnlinePlayersViewModel by lazy {
        ViewModelProvider(this)[OnlinePlayersViewModel::class.java]
    }
    /**
     * Starts with an empty list; rows are filled by bindMemberView, and the list is only ever
     * replaced as a whole in initData.
     */
    private val adapterOnlinePlayers by lazy {
        BaseAdapter<OnlinePlayersViewModel.MemberInfo, ItemRecycleOnlinePlayersBinding>(
            R.layout.item_recycle_online_players, mutableListOf()
        ).apply {
            setOnBindFunction { itemBingding, i, data ->

                bindMemberView(itemBingding, i, data)
            }
        }

    }
    private val groupListener = object : GroupListener {
        // Reads the member at this position from getRoleMembers and returns their initials. It
        // returns an empty string when that list is null or empty, or the position is outside it:
        // with five members, position 5 or -1 gives "".
        override fun getGroupName(position: Int): String {
            val listLeaders = viewModel.getRoleMembers().value
            return if (!listLeaders.isNullOrEmpty() && listLeaders.size > position && position > -1) {
                listLeaders[position].initials
            } else ""
        }
    }

    /**
     * Builds headers 24dp tall with 12sp black text indented 15dp, plus a 6dp divider height, on
     * the color_F4F5F9 background.
     */
    private val stickyDecoration by lazy {
        StickyDecoration.Builder.create(
            groupListener
        )
            .setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.color_F4F5F9
                )
            )
            .setGroupHeight(SizeUtils.dp2px(24f))
            .setGroupColor(ContextCompat.getColor(this, R.color.color_F4F5F9))
            .setHeight(SizeUtils.dp2px(6f))
            .setTextColor(Color.BLACK)
            .setTextSize2(SizeUtils.sp2px(12F))
            .setLeftMargin(SizeUtils.dp2px(15F))
            .setOnGroupClickListener(object : OnGroupClickListener {
                // Tapping a header does nothing.
                override fun onGroupClick(position: Int, id: Int) {
                }

            })
            .build()
    }

    private fun bindMemberView(
        itemBingding: ItemRecycleOnlinePlayersBinding,
        position: Int,
        data: OnlinePlayersViewModel.MemberInfo
    ) {
        with(itemBingding.bubblePointBinding) {
            labelText.text = "Lv" + (data?.userInfo?.level)
            // A missing sex value falls back to 3 when choosing the level badge background.
            labelText.setBackgroundResource(UserConfig.getSexBackground(data?.userInfo?.sex ?: 3))

            viewHeadPortrait.loadImage(
                loadUrl = FileApiUtils.resolvePath(data?.userInfo?.logo ?: ""),
                isCircle = true
            )

            root.forbidAccessibility()
            root.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                // A tap counts only if more than 800 ms have passed since the last recorded tap on
                // this row, or if the row is Checkable. For example, taps at 1000 ms and 1500 ms:
                // the second is dropped because 500 is not above 800.
                if (currentTimeMillis - root.getLastClickTime() > 800L || root is Checkable) {
                    root.setLastClickTime(currentTimeMillis)
                    // The dialog receives the member's uid, and its callback closes this activity.
                    CombatToolDialog(
                        this@MapOnlinePlayersActivity,
                        data.uid, {
                           finish()
                        }
                    ).show()
                }
            }


            val currentHp = (data?.userInfo?.hp).toString().toFloat()
            val maxHp = (data?.userInfo?.maxhp).toString().toFloat()
            // Each value goes through toString and then toFloat. For example, hp 30 and maxhp 120
            // give 0.25, which shows as 25%.
            val percent = currentHp / maxHp

            tagView.apply {
                setPercent(percent)
                // The bracketed sect title is looked up from UserConfig.sectId, so every row shows
                // the same one. The percent is truncated by toInt, so 0.999 shows as 99%.
                setText("[${UserConfig.getUserSect(UserConfig.sectId.toString()).title}]气血" + "${(percent * 100).toInt()}%")
            }
            // The title prefix appears only when the title is non-empty, giving "[title] •
            // nickname"; otherwise the nickname appears alone.
            valueText.text = if (!data?.userInfo?.title.isNullOrEmpty()) "[${data?.userInfo?.title}] • ${data?.userInfo?.nickname}" else "${data?.userInfo?.nickname}"
            // The name color follows the member's justice value through
            // UserConfig.getColorForState.
            valueText.setTextColor(ColorUtils.getColor(UserConfig.getColorForState(data?.userInfo?.justice)))
        }
    }

    override fun initView2() {
        // Only the success path changes state; a failure leaves the list as it was.
        viewModel.requestUserList(object : MsgResCallBack {
            override fun requestSuccess(msgRes: Hall.msgRes) {
                viewModel.modificationMapData(msgRes.blockusers.onlineusersList)
            }

            override fun requestFailed(message: String) {
            }
        })
    }


    override fun initData() {
        // Each new member list replaces the adapter data wholesale, so the index search below
        // always sees the latest list.
        viewModel.getQuickMembers().observe(this) {
            adapterOnlinePlayers.replaceDatas(it)
        }
    }

    override fun getContentLayout() = binding.root
    override fun initPage(savedInstanceState: Bundle?) {


        binding.apply {
            viewTitlebarOnlinePlayers.setOnTitleBarListener(object : OnTitleBarListenerImpl() {})
            // The sticky decoration asks groupListener for a group name by adapter position.
            viewRecycleOnlinePayersList.addItemDecoration(stickyDecoration);
            viewRecycleOnlinePayersList.adapter = adapterOnlinePlayers
            viewRecycleOnlinePayersList.layoutManager = LinearLayoutManager(this@MapOnlinePlayersActivity)
            viewIndex.setListener(object : OnTouchLetterChangeListener {
                //回调触摸位置的字母，根据字母滑动RecycleView
                override fun onLetterChanged(letter: String) {
                    printDebug(
                        "letter--> :$letter",
                        this@MapOnlinePlayersActivity.javaClass.toString()
                    )

                    val adapterData = adapterOnlinePlayers.datas
                    if (adapterData.isNotEmpty()) {
                        // The first entry whose initial matches triggers a scroll, and the
                        // search stops there.
                        adapterData.forEachIndexed { index, memberInfo ->
                            if (letter == memberInfo.initials) {
                                // After the smooth scroll, scrollToPositionWithOffset with offset
                                // 0 puts the matched row at the top of the list. The return leaves
                                // onLetterChanged itself, because forEachIndexed is inline.
                                binding.viewRecycleOnlinePayersList.smoothScrollToPosition(index)
                                (binding.viewRecycleOnlinePayersList.layoutManager as LinearLayoutManager)
                                    .scrollToPositionWithOffset(index, 0)
                                return
                            }
                        }
                    }
                }
            })

        }

    }

    /**
     * No work is needed after creation.
     */
    override fun onAfterCreate() {
    }
}
