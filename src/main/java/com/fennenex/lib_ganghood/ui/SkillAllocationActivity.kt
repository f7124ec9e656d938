/*
 * Lets the user pick one entry for the slot given by `position`: either a skill fetched from the
 * server or an item from the bag cached in UserConfig. The intent extras supply the slot and any
 * current choice, which sets the starting tab. Each tab switch clears the list and reloads it. The
 * choice is kept both in `selectedModel` and in the rows' `select` flags. Submitting sends the
 * slot, type and id through setQuick, then posts an event and closes on success. Guidance updates
 * from UserConfig show popups over a list row or the submit button.
 */
package com.fennenex.lib_ganghood.ui

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.jh.Hall
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.UserConfig
import com.fennenex.lib_ganghood.adapter.BaseAdapter
import com.fennenex.lib_ganghood.adapter.SpaceLineDecoration
import com.fennenex.lib_ganghood.base.BaseJhActivity
import com.fennenex.lib_ganghood.bindingExtendsTools.loadImage
import com.fennenex.lib_ganghood.databinding.ActivitySkillAllocationBinding
import com.fennenex.lib_ganghood.databinding.ItemRecycleSkillAllocationBinding
import com.fennenex.lib_ganghood.dpToPx
import com.fennenex.lib_ganghood.event.UpdateKungFuOperationSucceedEvent
import com.fennenex.lib_ganghood.ext.forbidAccessibility
import com.fennenex.lib_ganghood.ext.singleClick
import com.fennenex.lib_ganghood.inflateBinding
import com.fennenex.lib_ganghood.net.game.MsgResCallBack
import com.fennenex.lib_ganghood.net.game.NetApiGame
import com.fennenex.lib_ganghood.resolveColor
import com.fennenex.lib_ganghood.tools.DownloadUtil
import com.fennenex.lib_ganghood.tools.toColoredSpannable
import com.fennenex.lib_ganghood.widget.guide.AtViewClickListener
import com.fennenex.lib_ganghood.widget.guide.GuidePopupUtils
import com.fennenex.lib_ganghood.widget.titlebar.OnTitleBarListenerImpl
import com.blankj.utilcode.util.ColorUtils
import kotlinx.android.parcel.Parcelize
import org.greenrobot.eventbus.EventBus
import java.io.File

class SkillAllocationActivity : BaseJhActivity() {
    private val binding by lazy { inflateBinding<ActivitySkillAllocationBinding>(R.layout.activity_skill_allocation) }
    /**
     * Slot index read from the extras; it stays -1 only when the intent has no extras at all,
     * since getInt falls back to 0 for a missing key.
     */
    private var position: Int = -1
    /**
     * The single chosen entry, or null for no selection; loadSkills builds entries with type 1 for
     * bag items and type 2 for skills.
     */
    private var selectedModel: SkillListModel? = null
    /**
     * Bumped by every loadSkills call, and each skills callback keeps its own copy, so only the
     * newest request fills the list. For example, switching tabs 2, 1, 2 raises the counter to 3,
     * so the first response (holding 1) is ignored.
     */
    private var skillsRequest = 0
    private val adapterSkill by lazy {
        BaseAdapter<SkillListModel, ItemRecycleSkillAllocationBinding>(
            R.layout.item_recycle_skill_allocation, arrayListOf()
        ).apply {
            setOnBindFunction { itemBingding, pos, data ->
                itemBingding.image.loadImage(data.getIconFile())
                itemBingding.nameText.text = data.name
                itemBingding.costText.text = data.des.toColoredSpannable()
                itemBingding.checkBox.isChecked = data.select
                itemBingding.root.forbidAccessibility()
                // The toggle goes by what the checkbox currently shows: a checked row becomes
                // deselected, and an unchecked one becomes the only selection.
                itemBingding.root.singleClick(800) {
                    selectSkill(!itemBingding.checkBox.isChecked, data)
                }
            }
        }
    }

    override fun getContentLayout(): Any? = binding.root

    /**
     * Without a passed selection, or with type 0, tab code 0 is used, which switchTab and
     * loadSkills treat the same as the skill tab.
     */
    override fun initView2() {
        intent.extras?.let {
            position = it.getInt("position")
            selectedModel = it.getParcelable("data")
        }
        switchTab(selectedModel?.type ?: 0)
    }

    override fun initPage(savedInstanceState: Bundle?) {
        binding.titleBar.setOnTitleBarListener(object : OnTitleBarListenerImpl() {})
        binding.dataList.let {
            it.adapter = adapterSkill
            it.layoutManager = LinearLayoutManager(this)
            // Draws 1dp separator lines in the bg_interval colour between rows, with no margin.
            val spaceLineDecoration = SpaceLineDecoration().apply {
                setCorners(SpaceLineDecoration.CORNERS_LAST)
                setOrientation(RecyclerView.HORIZONTAL)
                setMargin(dpToPx(0))
                setLine(
                    it.context.resolveColor(R.color.bg_interval),
                    dpToPx(1)
                )
            }
            it.addItemDecoration(spaceLineDecoration)
        }
        // Each guidance change schedules the guide popups instead of showing them at once.
        UserConfig.getGuidanceLiveData().observe(this) {
            onGuidanceUpdated(it)
        }
    }

    private fun onGuidanceUpdated(data: Hall.guidanceRes) {
        // The 300 ms delay happens before any list children are looked up; the data passed in is
        // not used, because showGuidesDelayed rereads the guidance itself.
        binding.dataList.postDelayed({ showGuidesDelayed() }, 300)
    }

    private fun showGuidesDelayed() {
        // Reads the guidance stored when the delay ends, so a newer value wins over the one that
        // scheduled this call.
        UserConfig.getGuidance()?.let { showTaskGuides(it) }
    }

    private fun showTaskGuides(data: Hall.guidanceRes) {
        // Only type 4 entries are used. Index 3 anchors to the second child currently laid out in
        // the list and is skipped when fewer than two exist; index 4 anchors to the submit button.
        // Clicking either popup reports that guidance id.
        data.itemsList.forEach { guidanceitem ->
            if (guidanceitem.type != 4) return@forEach
            when (guidanceitem.index) {
                3 -> {
                    binding.dataList.let {
                        if (it.getChildAt(1) != null) {
                            GuidePopupUtils.getInstance().show(
                                this,
                                it.getChildAt(1)!!,
                                guidanceitem.tips,
                                object : AtViewClickListener {
                                    override fun onViewClick(view: View) {
                                        NetApiGame.getInstance().clickGuidance(guidanceitem.id, null)
                                    }
                                }
                            )
                        }
                    }
                }

                4 -> {
                    GuidePopupUtils.getInstance().show(
                        this,
                        binding.submitText,
                        guidanceitem.tips,
                        object : AtViewClickListener {
                            override fun onViewClick(view: View) {
                                NetApiGame.getInstance().clickGuidance(guidanceitem.id, null)
                            }
                        })
                }
            }
        }
    }

    override fun initData() {
        binding.propText.let { taskButton ->
            taskButton.forbidAccessibility()
            taskButton.singleClick(800) { switchTab(1) }
        }
        binding.martialArtsText.let { taskButton ->
            taskButton.forbidAccessibility()
            taskButton.singleClick(800) { switchTab(2) }
        }
        binding.submitText.let { submitButton ->
            submitButton.forbidAccessibility()
            submitButton.singleClick(800) {
                // Sends the chosen entry for this slot; -1 stands for no selection
                NetApiGame.getInstance().setQuick(position, selectedModel?.type ?: -1, selectedModel?.id ?: -1, object : MsgResCallBack {
                    // Posts UpdateKungFuOperationSucceedEvent and then closes this screen.
                    override fun requestSuccess(res: Hall.msgRes?) {
                        EventBus.getDefault().post(UpdateKungFuOperationSucceedEvent())
                        finish()
                    }

                    // On failure nothing happens and the screen stays open with the current
                    // selection.
                    override fun requestFailed(message: String?) {

                    }

                })
            }
        }

    }

    /**
     * Clearing every flag before setting the clicked row's flag keeps at most one row checked. The
     * full refresh then redraws every checkbox, since both the old and the new row change.
     */
    private fun selectSkill(isCheck: Boolean, model: SkillListModel) {
        selectedModel = if (isCheck) model else null
        adapterSkill.datas.forEach {
            it.select = false
        }
        model.select = isCheck
        adapterSkill.notifyDataSetChanged()
    }

    /**
     * Code 1 highlights the prop tab, and 0 or 2 highlights the martial arts tab. Any other code
     * changes no styling, and loadSkills then only clears the list.
     */
    private fun switchTab(i: Int) {
        when (i) {
            1 -> {
                binding.propText.let {
                    it.setBackgroundResource(R.drawable.bg_007eff_radius_12)
                    it.setTextColor(ColorUtils.getColor(R.color.white))
                }
                binding.martialArtsText.let {
                    it.setBackgroundResource(R.drawable.bnt_bg_select_12_5)
                    it.setTextColor(ColorUtils.getColor(R.color.black))
                }
            }

            0, 2 -> {
                binding.propText.let {
                    it.setBackgroundResource(R.drawable.bnt_bg_select_12_5)
                    it.setTextColor(ColorUtils.getColor(R.color.black))
                }
                binding.martialArtsText.let {
                    it.setBackgroundResource(R.drawable.bg_007eff_radius_12)
                    it.setTextColor(ColorUtils.getColor(R.color.white))
                }
            }
        }
        loadSkills(i)
    }

    private fun loadSkills(i: Int) {
        // Clearing first removes the old tab's rows straight away, before the skills response
        // arrives.
        adapterSkill.clearData()
        val request = ++skillsRequest
        when (i) {
            0, 2 -> {
                // Requests skills for the current user, or for id 0 when no user is stored.
                NetApiGame.getInstance().skills(
                    UserConfig.getUser()?.id ?: 0,
                    object : MsgResCallBack {
                        override fun requestSuccess(msgRes: Hall.msgRes) {
                            // Drops a response made stale by a later tab switch, so it cannot add
                            // rows to the wrong tab.
                            if (request != skillsRequest) return
                            val newData = mutableListOf<SkillListModel>()
                            // Keeps only server entries of type 1 and wraps them as models of type
                            // 2.
                            msgRes.skills.skilllistList.forEach { data ->
                                if (data.type == 1)
                                    // Rows start checked when they match the current skill
                                    // selection, so the choice survives switching tabs and
                                    // reloading.
                                    newData += SkillListModel(
                                        selectedModel?.type != 1 && selectedModel?.id == data.skillId,
                                        2,
                                        data.skillId,
                                        data.icon,
                                        data.name,
                                        data.strdesc
                                    )
                            }
                            adapterSkill.addDatas(newData)
                        }

                        // A failed request leaves the list empty.
                        override fun requestFailed(message: String) {}
                    })
            }

            1 -> {
                // The bag comes from UserConfig synchronously; if no bag is stored, the list stays
                // empty.
                UserConfig.getItemBag()?.let { res ->
                    val newData = mutableListOf<SkillListModel>()
                    // Only these item types are offered for the slot; every other type is filtered
                    // out.
                    res.itemlistList.forEach { itemdata ->
                        if (itemdata.type == 2 || itemdata.type == 3 || itemdata.type == 4 || itemdata.type == 5 || itemdata.type == 13 || itemdata.type == 14)
                            newData += SkillListModel(
                                selectedModel?.id == itemdata.id,
                                1,
                                itemdata.id,
                                itemdata.icon,
                                itemdata.name,
                                itemdata.itemDes
                            )
                    }
                    // Unlike the skill branch, the bag is read synchronously, so no request
                    // counter is needed here.
                    adapterSkill.addDatas(newData)
                }
            }
        }

    }

    /**
     * Row model shared by both tabs. `select` is mutable so selectSkill can flip checkmarks in
     * place, and Parcelable lets a current choice arrive in the "data" extra.
     */
    @Parcelize
    data class SkillListModel(
        var select: Boolean = false,
        val type: Int,
        val id: Int,
        val icon: String,
        val name: String,
        val des: String
    ) : Parcelable {
        /**
         * The icon key is joined straight onto the cache directory path, so icon "sword" resolves
         * to cacheDirPath + "sword.png".
         */
        fun getIconFile(): File = File(DownloadUtil.cacheDirPath + icon + ".png")
    }

    override fun onAfterCreate() {

    }

    /**
     * Dismisses any guide popup still showing, since GuidePopupUtils is a shared instance that
     * outlives this activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        GuidePopupUtils.getInstance().dismiss()
    }
}
