/*
 * Lets the user choose who may see a circle post: everyone, only chosen contacts and friend
 * groups, or everyone except chosen ones, and posts that choice on the bus as
 * "circle_visible_range". The three check boxes act as one radio group through
 * checkChangeListener. The "can see" and "cannot see" picks are kept in separate lists, so
 * switching options keeps both. Pickers are opened from the rows and answer through bus events,
 * and canSeeMode, set just before a picker opens, decides which pair of lists takes the answer. A
 * sticky "visible_default_data" event can restore an earlier choice.
 */
package com.calnevio.conversation.circle.activity

import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import androidx.core.view.isVisible

import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.bean.SelectFriendGroupBean
import com.calnevio.base.bean.VisibleRangeResultBean
import com.calnevio.base.bean.serialize.SelectedEnterData
import com.calnevio.base.database.entity.FriendLabelsTable
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.conversation.R
import com.calnevio.conversation.databinding.ActivityVisibleRangeBinding
import com.blankj.utilcode.util.SpanUtils
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.ext.tryLogOrNull
import com.dorlarix.basic.proxy.BusProxy

@Route(path = "/conversation/VisibleRangeActivity")
class VisibleRangeActivity : BaseMvvmActivity<ActivityVisibleRangeBinding>(),
    BusProxy.OnBusEvent {

    /**
     * Filled in initData in the order cbPublic, cbVisible, cbInvisible, and walked by the listener
     * and onEvent to uncheck the other options and set their arrows; cleared in onDestroy.
     */
    private val checkBoxes = ArrayList<CheckBox>()

    // 可见的联系人
    private val canSeeUsers = ArrayList<UserTable>()

    // 可见的好友分组
    private val canSeeGroups = ArrayList<SelectFriendGroupBean>()

    // 不可见的联系人
    private val cannotSeeUsers = ArrayList<UserTable>()

    // 不可见的好友分组
    private val cannotSeeGroups = ArrayList<SelectFriendGroupBean>()

    /**
     * True for the can-see side and false for the cannot-see side; set by the row clicks and by a
     * restored type, it routes picker results to the matching lists and picks the name colour in
     * both render functions, but toggling a check box does not change it.
     */
    private var canSeeMode = true

    override fun createBinding(): ActivityVisibleRangeBinding {
        return ActivityVisibleRangeBinding.inflate(layoutInflater)
    }

    override fun initListeners() {
        // The block posts a result built from whichever box is checked: type 1 with the can-see
        // lists, type 2 with the cannot-see lists, otherwise type 0 with no lists; the
        // itemCircleVisible state goes with every type, and the lists of the unchecked side are
        // not sent.
        setupTitleBar(binding.titleBar) {
            if (binding.cbVisible.isChecked) {
                val result = VisibleRangeResultBean(
                    1,
                    binding.itemCircleVisible.isChecked(),
                    canSeeUsers,
                    canSeeGroups
                )
                BusProxy.post("circle_visible_range", result)
            } else if (binding.cbInvisible.isChecked) {
                val result = VisibleRangeResultBean(
                    2,
                    binding.itemCircleVisible.isChecked(),
                    cannotSeeUsers,
                    cannotSeeGroups
                )
                BusProxy.post("circle_visible_range", result)
            } else {
                val result = VisibleRangeResultBean(0, binding.itemCircleVisible.isChecked())
                BusProxy.post("circle_visible_range", result)
            }
            // The screen closes only after the result has been posted.
            finish()
        }
        // One shared listener for all three boxes keeps the radio behaviour in one place.
        binding.cbPublic.setOnCheckedChangeListener(checkChangeListener)
        binding.cbVisible.setOnCheckedChangeListener(checkChangeListener)
        binding.cbInvisible.setOnCheckedChangeListener(checkChangeListener)
        // canSeeMode must be set before the picker opens, because the contact result comes back as
        // a bus event that does not say which side it is for; the current uids are passed so the
        // picker starts with them selected.
        binding.lLayoutCanSee.singleClick {
            canSeeMode = true
            ArouterUtils.openSelectContacts(
                this@VisibleRangeActivity,
                SelectedEnterData(
                    3,
                    defaultSelected = canSeeUsers.map { it.uid }.toLongArray()
                )
            )
        }
        binding.lLayoutCanSeeGroup.singleClick {
            canSeeMode = true
            // The group picker takes the FriendLabelsTable held in each selected bean.
            val list = ArrayList<FriendLabelsTable>()
            canSeeGroups.forEach {
                list.add(it.table)
            }
            ArouterUtils.openSelectFriendGroup(list)
        }
        // Same as the can-see contact row, but for the cannot-see side, so canSeeMode becomes
        // false first.
        binding.lLayoutCannotSee.singleClick {
            canSeeMode = false
            ArouterUtils.openSelectContacts(
                this@VisibleRangeActivity,
                SelectedEnterData(
                    3,
                    defaultSelected = cannotSeeUsers.map { it.uid }.toLongArray()
                )
            )
        }
        // Same as the can-see group row, but its result will land in cannotSeeGroups.
        binding.lLayoutCannotSeeGroup.singleClick {
            canSeeMode = false
            val list = ArrayList<FriendLabelsTable>()
            cannotSeeGroups.forEach {
                list.add(it.table)
            }
            ArouterUtils.openSelectFriendGroup(list)
        }
    }

    /**
     * Must run before any user tap, since the listener relies on checkBoxes being filled.
     */
    override fun initData() {
        checkBoxes.add(binding.cbPublic)
        checkBoxes.add(binding.cbVisible)
        checkBoxes.add(binding.cbInvisible)
        // A missing "enterType" extra counts as 0, so the row is shown unless the caller passes a
        // different value.
        binding.itemCircleVisible.isVisible = intent.getIntExtra("enterType", 0) == 0
        // The confirm button starts enabled, matching the public branch, which never needs a
        // selection.
        binding.titleBar.setRightBgClickable(true)
    }

    // 只响应用户点击，且保持一个选项始终选中
    private val checkChangeListener =
        CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView != null && buttonView.isPressed) {
                // Only presses by the user get past the check above, so the isChecked changes made
                // here and in onEvent do not fire this logic again; a tap that would uncheck the
                // current box checks it back.
                if (!isChecked) {
                    buttonView.isChecked = true
                } else {
                    // Unchecks every other box and sets the end arrow: cbPublic never has one, and
                    // the other two show an up arrow when chosen and a down arrow otherwise.
                    checkBoxes.forEach {
                        if (it.id != buttonView.id) {
                            it.isChecked = false
                        }
                        when (it.id) {
                            R.id.cbPublic -> {
                                it.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                            }
                            else -> {
                                it.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                    0,
                                    0,
                                    if (buttonView.id == it.id) R.mipmap.icon_arrow_up else R.mipmap.icon_arrow_down,
                                    0
                                )
                            }
                        }
                    }
                    // Shows the rows for the chosen side; confirm is always enabled for public,
                    // and for the other two only when that side has at least one contact or group,
                    // e.g. one chosen friend group and no contacts is enough.
                    when (buttonView.id) {
                        R.id.cbPublic -> {
                            binding.groupVisible.isVisible = false
                            binding.groupInvisible.isVisible = false
                            binding.titleBar.setRightBgClickable(true)
                        }
                        R.id.cbVisible -> {
                            binding.groupVisible.isVisible = true
                            binding.groupInvisible.isVisible = false
                            binding.titleBar.setRightBgClickable(canSeeUsers.isNotEmpty() || canSeeGroups.isNotEmpty())
                        }
                        R.id.cbInvisible -> {
                            binding.groupVisible.isVisible = false
                            binding.groupInvisible.isVisible = true
                            binding.titleBar.setRightBgClickable(cannotSeeUsers.isNotEmpty() || cannotSeeGroups.isNotEmpty())
                        }
                    }
                }
            }
        }

    /**
     * Unregisters before super.onDestroy so no bus event reaches this activity after its views are
     * gone.
     */
    override fun onDestroy() {
        BusProxy.unregister(this)
        checkBoxes.clear()
        super.onDestroy()
    }

    override fun initObservers() {
        // These three tags are the only events onEvent acts on.
        BusProxy.register(this,
            "select_contact_normal",
            "select_friend_group",
            "visible_default_data")
    }

    override fun onEvent(tag: String, value: Any?) {
        // A null value is ignored for every tag.
        if (value == null) {
            return
        }
        // Each branch casts the value to the type its tag is expected to carry.
        tryLogOrNull {
            when (tag) {
                "visible_default_data" -> {
                    // A restored earlier choice; it is read once and then removed from the sticky
                    // store.
                    val bean = value as VisibleRangeResultBean
                    BusProxy.removeSticky("visible_default_data")
                    binding.itemCircleVisible.setChecked(bean.isOnlyCircleVisible)
                    // Only types 1 and 2 are handled; type 0 or any other value restores just
                    // itemCircleVisible and leaves the boxes as they are.
                    when (bean.type) {
                        1 -> {
                            // canSeeMode is set before rendering, because the render functions
                            // take their colour from it.
                            canSeeMode = true
                            // Empty lists skip rendering, so the stored list and its text stay as
                            // they were.
                            if (bean.users.isNotEmpty()) {
                                renderUserNames(canSeeUsers, bean.users, binding.tvCanSeeNames)
                            }
                            if (bean.group.isNotEmpty()) {
                                renderGroupNames(
                                    canSeeGroups,
                                    bean.group,
                                    binding.tvCanSeeGroupNames
                                )
                            }
                            // These assignments are not user presses, so the listener ignores
                            // them; the unchecking, arrows and row visibility are therefore
                            // repeated here by hand.
                            binding.cbVisible.isChecked = true
                            checkBoxes.forEach {
                                if (it.id != binding.cbVisible.id) {
                                    it.isChecked = false
                                }
                                when (it.id) {
                                    R.id.cbPublic -> {
                                        it.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                                    }
                                    else -> {
                                        it.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                            0,
                                            0,
                                            if (binding.cbVisible.id == it.id) R.mipmap.icon_arrow_up else R.mipmap.icon_arrow_down,
                                            0
                                        )
                                    }
                                }
                            }
                            binding.groupVisible.isVisible = true
                            binding.groupInvisible.isVisible = false
                            binding.titleBar.setRightBgClickable(canSeeUsers.isNotEmpty() || canSeeGroups.isNotEmpty())
                        }
                        2 -> {
                            // Mirror of type 1 for the cannot-see side, with the red name colour
                            // and cbInvisible selected.
                            canSeeMode = false
                            if (bean.users.isNotEmpty()) {
                                renderUserNames(cannotSeeUsers, bean.users, binding.tvCannotSeeNames)
                            }
                            if (bean.group.isNotEmpty()) {
                                renderGroupNames(
                                    cannotSeeGroups,
                                    bean.group,
                                    binding.tvCannotSeeGroupNames
                                )
                            }
                            binding.cbInvisible.isChecked = true
                            checkBoxes.forEach {
                                if (it.id != binding.cbInvisible.id) {
                                    it.isChecked = false
                                }
                                when (it.id) {
                                    R.id.cbPublic -> {
                                        it.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                                    }
                                    else -> {
                                        it.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                            0,
                                            0,
                                            if (binding.cbInvisible.id == it.id) R.mipmap.icon_arrow_up else R.mipmap.icon_arrow_down,
                                            0
                                        )
                                    }
                                }
                            }
                            binding.groupVisible.isVisible = false
                            binding.groupInvisible.isVisible = true
                            binding.titleBar.setRightBgClickable(cannotSeeUsers.isNotEmpty() || cannotSeeGroups.isNotEmpty())
                        }
                    }

                }
                "select_contact_normal" -> {
                    // A contact result replaces the whole list of the side named by canSeeMode,
                    // then confirm is checked again for that side only.
                    val list = value as List<UserTable>
                    if (canSeeMode) {
                        renderUserNames(canSeeUsers, list, binding.tvCanSeeNames)
                    } else {
                        renderUserNames(cannotSeeUsers, list, binding.tvCannotSeeNames)
                    }
                    binding.titleBar.setRightBgClickable(if (canSeeMode) canSeeUsers.isNotEmpty() || canSeeGroups.isNotEmpty() else cannotSeeUsers.isNotEmpty() || cannotSeeGroups.isNotEmpty())
                }
                "select_friend_group" -> {
                    // A group result is routed the same way as a contact result, by canSeeMode.
                    val list = value as List<SelectFriendGroupBean>
                    if (canSeeMode) {
                        renderGroupNames(canSeeGroups, list, binding.tvCanSeeGroupNames)
                    } else {
                        renderGroupNames(cannotSeeGroups, list, binding.tvCannotSeeGroupNames)
                    }
                    binding.titleBar.setRightBgClickable(if (canSeeMode) canSeeUsers.isNotEmpty() || canSeeGroups.isNotEmpty() else cannotSeeUsers.isNotEmpty() || cannotSeeGroups.isNotEmpty())
                }
            }
        }

    }

    /**
     * Copies the picked users into the given list and shows their showName values joined by ", "
     * in the side's colour; for A, B and C the text is "A, B, C", and an empty input leaves empty
     * text.
     */
    private fun renderUserNames(
        restoreList: MutableList<UserTable>,
        inputList: List<UserTable>,
        tvNames: TextView
    ) {
        // The old selection is dropped, so each picker result replaces the previous one rather
        // than adding to it.
        restoreList.clear()
        restoreList.addAll(inputList)
        val nameColor = if (canSeeMode) getColor(R.color.color_007EFA) else getColor(R.color.color_FF0000)
        val stringBuilder = StringBuilder()
        inputList.forEachIndexed { index, uInfo ->
            stringBuilder.append(uInfo.showName)
            // No separator after the last name, so a single user shows just that name.
            if (index != inputList.size - 1) {
                stringBuilder.append(", ")
            }
        }
        tvNames.text = SpanUtils().append(stringBuilder)
            .setForegroundColor(nameColor)
            .create()
    }

    /**
     * Copies the picked groups into the given list and shows the member names of all groups, with
     * duplicates removed and names joined by ", ".
     */
    private fun renderGroupNames(
        restoreList: MutableList<SelectFriendGroupBean>,
        inputList: List<SelectFriendGroupBean>,
        tvNames: TextView
    ) {
        restoreList.clear()
        restoreList.addAll(inputList)
        val nameColor = if (canSeeMode) getColor(R.color.color_007EFA) else getColor(R.color.color_FF0000)
        val stringBuilder = StringBuilder()
        // Each group's unames is appended with nothing between them, so commas must come from the
        // unames values themselves.
        inputList.forEach { item ->
            stringBuilder.append(item.table.unames)
        }
        var unames = stringBuilder.toString()
        // Only one trailing comma is removed; e.g. "Ann,Bob," + "Bob,Cat," gives
        // "Ann,Bob,Bob,Cat,", which becomes "Ann,Bob,Bob,Cat".
        if (unames.endsWith(",")) {
            unames = unames.substring(0, unames.length - 1)
        }
        // toSet keeps the first time each name appears, in order, so the example above becomes
        // Ann, Bob, Cat and is shown as "Ann, Bob, Cat".
        val strList = unames.split(",").toSet()
        val buffer = StringBuffer()
        strList.forEachIndexed { index, s ->
            buffer.append(s)
            // The separator is skipped after the last name in the set.
            if (index < strList.size - 1) {
                buffer.append(", ")
            }
        }
        tvNames.text = SpanUtils()
            .append(buffer.toString())
            .setForegroundColor(nameColor)
            .create()
    }

}
