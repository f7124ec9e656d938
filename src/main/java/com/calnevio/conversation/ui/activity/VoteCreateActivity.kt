/*
 * Builds a vote for a group chat from a theme, a list of options, a maximum number of choices, an
 * end time and two flags, and hands them to VoteVM. initData reads the group id and the group's
 * anonymity from the intent, then seeds the list with two empty option rows and one add row.
 * initEvent wires up the pickers, the text counter and keyboard handling. submitVote checks the
 * options before calling vm.createVote, and observeLiveData closes the screen with the result.
 * maxSelect is shared by the row-removal callback, the count picker and submission, and is kept no
 * larger than the number of real options.
 */
package com.calnevio.conversation.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.widget.CompoundButton
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.conversation.R
import com.calnevio.conversation.databinding.ActivityVoteCreateBinding
import com.calnevio.conversation.ui.adapter.VoteItemInputAdapter
import com.calnevio.conversation.ui.dialog.VoteTimeChooseDialog
import com.calnevio.conversation.ui.entity.VoteItemInputBean
import com.calnevio.conversation.ui.model.VoteVM
import com.calnevio.socket.client.kit.ServerSync
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.TimeUtils
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.isEmptyString
import com.dorlarix.basic.ext.singleClick
import com.calnevio.base.utils.SoftKeyBoardListener
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.components.ItemViewSimple
import com.dorlarix.basic.view.dialog.BottomPushDialogV2
import com.dorlarix.im.PbRepost

@Route(path = "/conversation/VoteCreateActivity")
class VoteCreateActivity : BaseMvvmActivity<ActivityVoteCreateBinding>() {
    /**
     * Set from the "gid" extra; a value of zero or less closes the screen in initData.
     */
    private var groupId: Long = 0
    /**
     * True when the group itself is anonymous, which locks the anonymous-vote switch on.
     */
    private var isAnonymous: Boolean = false

    @InjectVm
    private lateinit var vm: VoteVM

    /**
     * Holds option rows plus an add row (isAdd true); every option count and submission skips rows
     * with isAdd set.
     */
    private val adapter by lazy { VoteItemInputAdapter() }

    /**
     * 结束时间 (服务器时间)
     */
    private var endTime = ServerSync.getServerTime() + 1000 * 3600 * 24

    /**
     * 最多可选择项
     */
    private var maxSelect: Int = 1

    override fun createBinding(): ActivityVoteCreateBinding {
        return ActivityVoteCreateBinding.inflate(layoutInflater)
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        groupId = intent.getLongExtra("gid", 0)
        isAnonymous = intent.getBooleanExtra("isAnonymous", false)
        // Bad group id: shows a toast, finishes and returns before any view is filled in.
        if (groupId <= 0) {
            showToast(R.string.data_error)
            finish()
            return
        }
        binding.tvCountLimit.text = "0/50"
        // The default endTime is server time plus 86,400,000 ms, i.e. 24 hours ahead.
        binding.itemVoteEndTm.setContent(TimeUtils.millis2String(endTime, "yyyy-MM-dd HH:mm"))
        binding.itemMostLimit.setContent(getString(R.string.item_def, 1))
        binding.itemVoteAnonymous.setChecked(isAnonymous)

        binding.rvVote.adapter = adapter
        // Two blank option rows followed by the add row.
        adapter.setList(listOf(VoteItemInputBean(false), VoteItemInputBean(false), VoteItemInputBean(true)))
    }

    override fun initEvent() {

        setupTitleBar(binding.titleBar) { submitVote() }

        // Clamps maxSelect after a removal, e.g. maxSelect 3 with 3 options, remove one, and
        // maxSelect and its label drop to 2.
        adapter.onItemRemoved = {
            val list = adapter.data.filter { !(it as VoteItemInputBean).isAdd }
            val listSize = list.size
            if (maxSelect > listSize) {
                maxSelect = listSize
                binding.itemMostLimit.setContent(getString(R.string.item_def, maxSelect))
            }
        }

        // The adapter reports how far a focused input is hidden by the keyboard; the page scrolls
        // by that amount.
        adapter.onKeyboardCoverListener = {
            binding.scrollView.smoothScrollBy(0, it)
        }

        binding.etVoteTheme.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    val length = s.toString().length
                    // Counts untrimmed characters, so spaces and newlines count toward the 50.
                    binding.tvCountLimit.text = String.format("%d/50", length)
                }
            }
        })

        // Counts real options now, clears focus and hides the keyboard, then opens the picker 200
        // ms later.
        binding.itemMostLimit.forbidAccessibility().singleClick {
            clearItemFocus()
            val count = adapter.data.filter { !(it as VoteItemInputBean).isAdd }.size
            binding.itemMostLimit.postDelayed({ showCountPicker(count) }, 200L)
        }

        binding.itemVoteEndTm.forbidAccessibility().singleClick {
            clearItemFocus()
            // Posted through itemMostLimit with the same 200 ms delay after the keyboard is
            // dismissed.
            binding.itemMostLimit.postDelayed({ showEndTimePicker() }, 200L)
        }

        binding.itemVoteAnonymous.setCheckedChangeListener(::onAnonyCheckChanged)

        SoftKeyBoardListener.attach(this, object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
            override fun onKeyboardHidden(height: Int) {
                clearItemFocus() //隐藏清除焦点
            }

            override fun onKeyboardShown(height: Int) {
                // Stored only when the keyboard opens; hiding it leaves the last height in place.
                adapter.listTopOffset = height //打开才设置recyclerView的偏移量
            }
        })

    }

    /**
     * Clears focus from the theme field and from the EditText of each visible option row, then
     * hides the soft keyboard if it is showing; rows outside the visible range are not checked.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun clearItemFocus() {
        binding.etVoteTheme.clearFocus() //隐藏清除焦点
        val lm = binding.rvVote.layoutManager as LinearLayoutManager
        val firstVisibleItemPosition = lm.findFirstVisibleItemPosition()
        val lastVisibleItemPosition = lm.findLastVisibleItemPosition()
        for (adapterPosition in firstVisibleItemPosition..lastVisibleItemPosition) {
            val vh = binding.rvVote.findViewHolderForAdapterPosition(adapterPosition)
            val itemView = vh?.itemView?.findViewById<EditText>(R.id.et)
            if (itemView?.hasFocus() == true) {
                itemView.clearFocus()
            }
        }
        if (KeyboardUtils.isSoftInputVisible(this)) {
            KeyboardUtils.hideSoftInput(window)
        }
    }

    /**
     * 匿名群不能取消匿名投票
     */
    private fun onAnonyCheckChanged(view: CompoundButton, isChecked: Boolean) {
        // In an anonymous group, any change forces the switch back on and shows a toast; otherwise
        // the switch toggles freely.
        if (isAnonymous) {
            binding.itemVoteAnonymous.setChecked(true)
            showToast(R.string.anony_group_not_create_anony_vote)
        }
    }

    /**
     * Validates the input, then starts the request; each failed check shows a toast and returns
     * without calling the view model.
     */
    private fun submitVote() {
        val voteName = binding.etVoteTheme.text.toString().trim()

        if (voteName.isEmptyString()) {
            showToast(R.string.input_vote_theme)
            return
        }

        var trimmedName = voteName
        while (trimmedName.endsWith("\n")) {
            trimmedName = trimmedName.substring(0, trimmedName.length - 1)
        }

        val optionList = mutableListOf<String>()
        // Walks rows in adapter order; the first empty or repeated option stops submission. For a
        // repeat, the toast shows the 1-based place of the earlier copy and index + 1 of the
        // current row.
        adapter.data.forEachIndexed { index, any ->
            val voteItem = any as VoteItemInputBean
            if (!voteItem.isAdd) {
                if (voteItem.inputStr.isEmptyString()) {
                    showToast(R.string.input_item)
                    return
                }

                if (optionList.contains(voteItem.inputStr)) {
                    showToast(getString(R.string.vote_same_notice_def, optionList.indexOf(voteItem.inputStr) + 1, index + 1))
                    return
                }

                optionList.add(voteItem.inputStr)
            }
        }

        //投票项至少两个
        if (optionList.size < 2) {
            // Uses the same message as an empty option when fewer than two options remain.
            showToast(R.string.input_item)
            return
        }

        // Each option goes through the sensitive-word filter before being wrapped in a
        // GroupVoteItem; the theme is filtered the same way below.
        val optionBuilderList = optionList.map {
            PbRepost.GroupVoteItem.newBuilder().setOption(SimpleUtils.filterSensitiveWords(it).toString()).build()
        }

        // Dismissed by either the error observer or the success observer.
        loadingDialog?.show()

        vm.createVote(groupId, SimpleUtils.filterSensitiveWords(trimmedName).toString(), optionBuilderList, maxSelect, endTime, binding.itemVoteAnonymous.isChecked(), binding.itemCreaterNotJoin.isChecked())
    }

    private fun showCountPicker(count: Int) {
        // Offers choices 1 through count; picking i sets maxSelect and its label. With no options,
        // the list is empty.
        val dialog = BottomPushDialogV2.createBuilder(this)
            .apply { for (i in 1..count) addItemText(getString(R.string.item_def, i)) { maxSelect = i;binding.itemMostLimit.setContent(getString(R.string.item_def, maxSelect)) } }
            .build()
        dialog.show()
    }

    private fun showEndTimePicker() {
        VoteTimeChooseDialog(this) {
            // Rejects any time earlier than one minute (60,000 ms) after current server time, and
            // endTime keeps its old value.
            if (it < ServerSync.getServerTime() + 1000 * 60) {
                showToast(R.string.time_is_over_now)
                return@VoteTimeChooseDialog
            }
            endTime = it
            binding.itemVoteEndTm.setContent(TimeUtils.millis2String(it, "yyyy-MM-dd HH:mm"))
        }.show()
    }

    override fun observeLiveData() {
        super.observeLiveData()

        // A failed request hides the loading dialog and shows the error, and the screen stays
        // open.
        vm.errorLiveData.observeInFront {
            dismissLoadingDialog()
            showViewError(it)
        }

        vm.ldCreateVote.observeInFront {
            dismissLoadingDialog()

            // Returns the created vote to the caller under "VoteCreateMsg" with this result code,
            // then closes.
            setResult(8474465, Intent().also { intent -> intent.putExtra("VoteCreateMsg", it) })
            finish()
        }
    }
}
