/*
 * Lets the user pick up to five attack targets, monsters or players, from an alphabetised member
 * list and sends them to the server through NetApiGame.beginAttack. initPage wires the recycler
 * views, the shared sticky header decoration and the letter side bar, and initView2 subscribes to
 * the view model's LiveData before asking it for the room's users. Tapping a row flips that
 * MemberInfo's selected flag and asks the view model to refresh. The refreshed lists come back
 * through the observers, which redraw both the member list and the horizontal strip of chosen
 * targets. A successful attack request posts an event on EventBus and closes the screen.
 */
package com.fennenex.lib_ganghood.ui

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.calnevio.jh.Hall
import com.calnevio.jh.PbjhUser
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.UserConfig
import com.fennenex.lib_ganghood.adapter.BaseAdapter
import com.fennenex.lib_ganghood.base.BaseJhActivity
import com.fennenex.lib_ganghood.bindingExtendsTools.loadImage
import com.fennenex.lib_ganghood.databinding.ActivitySelectTargetBinding
import com.fennenex.lib_ganghood.databinding.ItemRecycleListOfSelectedMembersBinding
import com.fennenex.lib_ganghood.databinding.ItemRecycleMemberListBinding
import com.fennenex.lib_ganghood.event.UpdateBeginAttackSucceedEvent
import com.fennenex.lib_ganghood.ext.singleClick
import com.fennenex.lib_ganghood.inflateBinding
import com.fennenex.lib_ganghood.net.MessageTools
import com.fennenex.lib_ganghood.net.game.MsgResCallBack
import com.fennenex.lib_ganghood.net.game.NetApiGame
import com.fennenex.lib_ganghood.tools.DownloadUtil
import com.fennenex.lib_ganghood.tools.printDebug
import com.fennenex.lib_ganghood.ui.dialog.dialogActivity.ListOfSelectedTargetsDialog
import com.fennenex.lib_ganghood.ui.viewModel.SelectTargetViewModel
import com.fennenex.lib_ganghood.utils.FileApiUtils
import com.fennenex.lib_ganghood.widget.OnTouchLetterChangeListener
import com.fennenex.lib_ganghood.widget.decoration.GroupListener
import com.fennenex.lib_ganghood.widget.decoration.OnGroupClickListener
import com.fennenex.lib_ganghood.widget.decoration.StickyDecoration
import com.fennenex.lib_ganghood.widget.tips.RexToast
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.google.protobuf.ByteString
import java.io.File
import org.greenrobot.eventbus.EventBus

class SelectTargetActivity : BaseJhActivity() {
    /**
     * Inflated on first access; getContentLayout hands its root to the base activity, so that call
     * is what normally creates it.
     */
    private val binding: ActivitySelectTargetBinding by lazy {
        inflateBinding(R.layout.activity_select_target)
    }

    private val viewModel: SelectTargetViewModel by lazy {
        ViewModelProvider(this)[SelectTargetViewModel::class.java]
    }

    /**
     * Adapter for the horizontal strip of chosen targets. Monster avatars come from a local cached
     * file, while player avatars and levels come from the parsed role extension.
     */
    private val adapterListOfSelectedMembers: BaseAdapter<SelectTargetViewModel.MemberInfo, ItemRecycleListOfSelectedMembersBinding> by lazy {
        BaseAdapter<SelectTargetViewModel.MemberInfo, ItemRecycleListOfSelectedMembersBinding>(
            R.layout.item_recycle_list_of_selected_members,
            mutableListOf()
        ).apply {
            setOnBindFunction { itemBingding, i, data ->
                if (data.roleType == SelectTargetViewModel.RoleTypes.RT_Mob) {
                    val monster = data.monster
                    itemBingding.viewLevel.text = "Lv${monster?.lev}"
                    // Falls back to 3 when the monster or its sex is null, so a background
                    // resource is always set.
                    itemBingding.viewLevel.setBackgroundResource(UserConfig.getSexBackground(monster?.sex ?: 3))
                    // The avatar path is the download cache directory, then the monster's icon,
                    // then ".png".
                    val headPortraitPath = DownloadUtil.cacheDirPath + "${monster?.icon}" + ".png"
                    itemBingding.viewHeadPortrait.loadImage(File(headPortraitPath), isCircle = true)
                } else {
                    // The role's ext string is re-encoded as UTF-8 bytes for parseExt. The result
                    // may be null, so every later read uses safe calls.
                    val nmsgExt = MessageTools.parseExt(ByteString.copyFromUtf8(data.roleInfo?.ext))
                    itemBingding.viewLevel.text = "Lv${nmsgExt?.level}"
                    itemBingding.viewLevel.setBackgroundResource(UserConfig.getSexBackground(nmsgExt?.sex?: 3))
                    itemBingding.viewHeadPortrait.loadImage(FileApiUtils.resolvePath(data.roleInfo?.avatar?:""), isCircle = true)
                }

            }
        }
    }

    /**
     * Shares bindMemberView with adapterSearchResultList; the two differ only in which
     * RecyclerView shows them.
     */
    private val adapterMemberList: BaseAdapter<SelectTargetViewModel.MemberInfo, ItemRecycleMemberListBinding> by lazy {
        BaseAdapter<SelectTargetViewModel.MemberInfo, ItemRecycleMemberListBinding>(
            R.layout.item_recycle_member_list,
            mutableListOf()
        ).apply {
            setOnBindFunction { itemBingding, i, data ->
                bindMemberView(itemBingding, i, data)
            }
        }
    }

    private val adapterSearchResultList: BaseAdapter<SelectTargetViewModel.MemberInfo, ItemRecycleMemberListBinding> by lazy {
        BaseAdapter<SelectTargetViewModel.MemberInfo, ItemRecycleMemberListBinding>(
            R.layout.item_recycle_member_list,
            mutableListOf()
        ).apply {
            setOnBindFunction { itemBingding, i, data ->
                bindMemberView(itemBingding, i, data)
            }
        }
    }

    /**
     * Binds one member row and installs its click handler, which also enforces the selection
     * limit. Monster rows and player rows take their labels from different sources.
     */
    private fun bindMemberView(
        itemBinding: ItemRecycleMemberListBinding,
        position: Int,
        data: SelectTargetViewModel.MemberInfo
    ) {
        val bubblePointBinding = itemBinding.bubblePointBinding
        bubblePointBinding.viewCheckbox.visibility = View.VISIBLE
        if (data.roleType == SelectTargetViewModel.RoleTypes.RT_Mob) {
            val monster = data.monster
            bubblePointBinding.labelText.text = "Lv${monster?.lev}"
            bubblePointBinding.labelText.setBackgroundResource(UserConfig.getSexBackground(monster?.sex?: 3))
            bubblePointBinding.viewHeadPortrait.loadImage(File(DownloadUtil.cacheDirPath + "${monster?.icon}" + ".png"), isCircle = true)
            // Monsters are always drawn at full health, with no health value read from the data.
            bubblePointBinding.tagView.setPercent(1.0f)
            bubblePointBinding.tagView.setText("气血100%")
            bubblePointBinding.valueText.text = "${monster?.name}"
            bubblePointBinding.viewCheckbox.isChecked = data.selected
        } else {
            val nmsgExt = MessageTools.parseExt(ByteString.copyFromUtf8(data.roleInfo?.ext))
            bubblePointBinding.labelText.text = "Lv${nmsgExt?.level}"
            bubblePointBinding.labelText.setBackgroundResource(UserConfig.getSexBackground(nmsgExt?.sex?: 3))
            bubblePointBinding.viewHeadPortrait.loadImage(
                FileApiUtils.resolvePath(data.roleInfo?.avatar ?: ""),
                isCircle = true
            )
            // Health ratio from the parsed extension; for example hp 45 and maxhp 60 give 0.75,
            // shown below as "气血75%". With no extension the bar shows 0.
            val value = if (nmsgExt == null) 0f else "${nmsgExt.hp}".toFloat() / "${nmsgExt.maxhp}".toFloat()
            bubblePointBinding.tagView.setPercent(value)
            bubblePointBinding.tagView.setText(
                "[${UserConfig.getUserSect("${UserConfig.sectId}").title}]气血${(value * 100).toInt()}%"
            )
            bubblePointBinding.valueText.text =
                if (!nmsgExt?.title.isNullOrEmpty()) "${nmsgExt?.userTitle}  ${data.roleInfo?.name}" else "${data.roleInfo?.name}"
            bubblePointBinding.valueText.setTextColor(ColorUtils.getColor(UserConfig.getColorForState(nmsgExt?.justice)))
            bubblePointBinding.viewCheckbox.isChecked = data.selected
        }
        // Rebound on every bind, so the handler always closes over the MemberInfo currently shown
        // in this row.
        itemBinding.root.singleClick {
            // The cap applies only when adding a target. With 5 already selected, tapping an
            // unselected row shows the tip and changes nothing, while tapping a selected row still
            // clears it.
            if (data.selected.not()) {
                val size = viewModel.selectedLiveData.value?.size ?: 0
                if (size >= 5) {
                    RexToast.showTip(
                        ActivityUtils.getTopActivity(),
                        resources.getString(R.string.txt_max_select_desc)
                    )
                    return@singleClick
                }
            }
            // The flag is changed in place, and the member is pushed to the view model before the
            // selected list is recomputed.
            data.selected = data.selected.not()
            viewModel.updateMember(data)
            viewModel.updateSelectedMembers()
        }
    }

    /**
     * Returns the initials of the member at a position in memberLiveData, or an empty string for
     * an empty list or an out-of-range position. Both decorated lists read their group names from
     * this one source.
     */
    private val onGroupListener = object : GroupListener {
        override fun getGroupName(position: Int): String {
            val list = viewModel.memberLiveData.value
            if (list.isNullOrEmpty()) return ""
            if (list.size > position && position > -1) {
                val member = list[position]
                return member.initials
            }
            return ""
        }
    }

    /**
     * One decoration instance is added to both searchResultList and memberList, so both draw
     * headers from onGroupListener.
     */
    private val stickyDecoration: StickyDecoration by lazy {
        StickyDecoration.Builder
            .create(onGroupListener)
            .setBackgroundColor(ContextCompat.getColor(this, R.color.color_F4F5F9))
            .setGroupHeight(SizeUtils.dp2px(24f))
            .setGroupColor(ContextCompat.getColor(this, R.color.color_F4F5F9))
            .setHeight(SizeUtils.dp2px(6f))
            .setTextColor(Color.BLACK)
            .setTextSize2(SizeUtils.sp2px(12f))
            .setLeftMargin(SizeUtils.dp2px(15f))
            .setOnGroupClickListener(object : OnGroupClickListener {
                // Clicking a header does nothing.
                override fun onGroupClick(position: Int, id: Int) {
                }
            })
            .build()
    }

    private fun updateOnlineCount(list: List<PbjhUser.RoleInfo>) {
        // The count is just the list size, e.g. 12 roles gives "12人在线>".
        binding.subtitle.text = "${list.size}人在线>"
    }

    override fun initView2() {
        // Each emission replaces the adapter's whole data set rather than diffing it.
        viewModel.memberLiveData.observe(this) {
            adapterMemberList.replaceDatas(it)
        }

        viewModel.selectedLiveData.observe(this) {
            adapterListOfSelectedMembers.replaceDatas(it)
        }

        viewModel.roleLiveData.observe(this) {
            // Reads the current value again instead of the emitted one. A null value shows
            // "0人在线>".
            updateOnlineCount(viewModel.roleLiveData.value ?: mutableListOf())
        }
        // Called after the observers are registered, so the first results reach the adapters.
        viewModel.queryRoomUserList()
    }

    override fun initData() {
        binding.mainTitle.text = "请选择目标"
        binding.backButton.singleClick {
            onBackPressed()
        }

        binding.toolText.singleClick {
            val userCount = viewModel.selectedLiveData.value?.size ?: 0
            // An empty selection is rejected with a tip and no request is sent.
            if (userCount<=0){
                RexToast.showTip(ActivityUtils.getTopActivity(), resources.getString(R.string.txt_min_select_desc))
                return@singleClick
            }
            // Sends the current selected list. On success the beginattack payload is broadcast
            // before the screen closes, and a failure leaves the screen open with no message.
            NetApiGame.getInstance().beginAttack(viewModel.selectedLiveData.value?: mutableListOf(), object : MsgResCallBack {
                override fun requestSuccess(msgRes: Hall.msgRes) {
                    EventBus.getDefault().post(UpdateBeginAttackSucceedEvent(msgRes.beginattack))
                    onBackPressed()
                }

                override fun requestFailed(message: String) {
                }
            })
        }

        binding.toxicIcon.singleClick {
        }

        // Opens the dialog that lists the selected targets.
        binding.hiddenWeaponIcon.singleClick {
            ListOfSelectedTargetsDialog(this@SelectTargetActivity).show()
        }

        binding.attackButton.singleClick {
        }
    }

    override fun getContentLayout(): Any {
        return binding.root
    }

    override fun initPage(savedInstanceState: Bundle?) {
        // The search list gets the same vertical layout and sticky headers as the member list.
        binding.searchResultList.addItemDecoration(stickyDecoration)
        binding.searchResultList.layoutManager = LinearLayoutManager(this)
        binding.searchResultList.adapter = adapterSearchResultList

        binding.selectedMembersList.adapter = adapterListOfSelectedMembers
        // Chosen targets scroll sideways in a single row.
        binding.selectedMembersList.layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }


        binding.memberList.addItemDecoration(stickyDecoration)
        binding.memberList.adapter = adapterMemberList
        binding.memberList.layoutManager = LinearLayoutManager(this)

        binding.indexSideBar.setListener(object : OnTouchLetterChangeListener {
            override fun onLetterChanged(letter: String) {
                printDebug("letter--> :$letter", this@SelectTargetActivity.javaClass.toString())
                // Scans the adapter's current data, the list last delivered by memberLiveData.
                val list = adapterMemberList.datas
                if (list.isNotEmpty()) {
                    // Only the first member whose initials match the touched letter triggers a
                    // scroll, so the start of that letter group is left in view. Offset 0 puts
                    // that row at the top.
                    var scrolled = false
                    list.forEachIndexed { index, member ->
                        if (!scrolled && letter == member.initials) {
                            scrolled = true
                            binding.memberList.smoothScrollToPosition(index)
                            // smoothScrollToPosition alone stops as soon as the row becomes
                            // visible, possibly at the bottom of the list. The immediate offset
                            // scroll that follows pins the row to the top instead.
                            val layoutManager = binding.memberList.layoutManager
                            (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                                index,
                                0
                            )
                        }
                    }
                }
            }
        })

    }

    override fun onAfterCreate() {
    }

    /**
     * This screen always asks the base activity for full-screen mode.
     */
    override fun isFullScreen(): Boolean {
        return true
    }
}
