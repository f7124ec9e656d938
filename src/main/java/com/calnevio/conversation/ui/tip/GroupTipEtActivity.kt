/*
 * Lets the user view, add and delete the labels of one group, with at most three labels. The
 * labels are first read from the local group record on an IO thread, where they are stored as a
 * JSON string array. Every add or delete goes through saveTips to the view model. The adapter
 * changes only when mGroupLablesLiveData reports success. Because of that, groupId must come from
 * the intent before any load or save happens.
 */
package com.calnevio.conversation.ui.tip

import android.widget.Checkable
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.database.Dao
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.conversation.R
import com.calnevio.conversation.databinding.ActivityGroupTipEtBinding
import com.calnevio.conversation.ui.adapter.GroupTipEtAdapter
import com.calnevio.conversation.ui.entity.GroupTipEntity
import com.calnevio.conversation.ui.model.GroupManagerViewModel
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.ext.setAdapterDefaults
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.basic.ext.setLayoutManagerDefaults
import com.dorlarix.basic.utils.UiUtil

@Route(path = "/conversation/GroupTipEtActivity")
class GroupTipEtActivity : BaseMvvmActivity<ActivityGroupTipEtBinding>() {

    @InjectVm
    private lateinit var viewModel: GroupManagerViewModel
    /**
     * A value of -1 means no group was passed, and initView finishes the activity in that case.
     */
    private var groupId: Long = -1L
    private val mAdapter: GroupTipEtAdapter by lazy { GroupTipEtAdapter() }
    override fun initEvent() {
        super.initEvent()
        binding.addTipText.run {
            forbidAccessibility(this)
            setOnClickListener {

                // The last-click time is stored for addTipText, and the check lets a Checkable
                // view through whatever the interval.
                val nowTime = System.currentTimeMillis()

                // ignore repeated clicks within 800 ms
                if ((nowTime - getLastClickTime(binding.addTipText)) > 800
                        || this@run is Checkable
                ) {
                    setLastClickTime(binding.addTipText, nowTime)


                    if (binding.inputView.checkValidDefault(
                            emptyToastStr = UiUtil.instance.getString2(R.string.et_hint_tip_new)
                        )
                    ) {
                        // The cap of three counts only the items the adapter shows now, which
                        // matches the limit in the hint set in initView.
                        if (mAdapter.itemCount == 3) {
                            showToast(getString(R.string.et_hint_tip_new_no_more))
                        } else {
                            val etStr = binding.inputView.etStr
                            // Any asterisk in the text rejects it with the sensitive-input toast,
                            // and the input is not cleared.
                            if (!etStr.contains("*")) {
                                LogUtils.d("输入的字-->${etStr}")
                                // Names are compared exactly and case-sensitively, and returning
                                // from the listener skips both the save and the clearing.
                                mAdapter.data.forEach {
                                    if (etStr == it.tipName) {

                                        showToast(UiUtil.instance.getString2(R.string.et_hint_tip_have))
                                        return@setOnClickListener

                                    }
                                }
                                // The input is cleared as soon as the request is sent, before any
                                // result arrives.
                                saveTips(true, etStr)
                                binding.inputView.clearText()
                            } else {
                                showToastRes(R.string.input_contain_sensitive)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun initView() {
        binding.mStateView.showLoading()
        binding.inputView.setHint(getString(R.string.et_tip_max_arrive, 3))
        groupId = intent.getLongExtra("group_detail_gid", -1)
        if (groupId == -1L) {
            finish()
            return
        }
        setupTitleBar(binding.titleBar) {
            saveTips(false, "")
        }
        initAdapter()
    }

    /**
     * When isAdd is true, addStr is added; when it is false, addStr names the label to remove. The
     * only call that is dropped has an empty list, an empty name and isAdd false.
     */
    private fun saveTips(isAdd: Boolean, addStr: String) {
        if (
            mAdapter.data.run {
                isEmpty() && addStr.isEmpty() && isAdd.not()
            }
        ) {
            return
        }

        // A copy of the current list is passed; the adapter changes only when mGroupLablesLiveData
        // reports the result.
        viewModel.setGroupLables(groupId, mAdapter.data.toMutableList(), addStr, isAdd)
    }

    private fun initAdapter() {
        mAdapter.run {
            // The delete callback passes the label name, and the row stays on screen until the
            // view model reports the result.
            onDelete = { _, lables ->
                saveTips(false, lables)
            }
            binding.groupTipEtRv.run {
                setLayoutManagerDefaults().setAdapterDefaults(mAdapter)
            }
        }
    }

    override fun observeLiveData() {
        super.observeLiveData()
        viewModel.mGroupLablesLiveData.observeInFront {
            // The payload is a triple: first holds the status, where 200 means success; second is
            // true for an add; third is the label name.
            if (it.first.code == 200) {
                if (it.second) {
                    binding.mStateView.showContent()
                    mAdapter.addData(GroupTipEntity(tipName = it.third))
                } else {
                    if (it.third.isEmpty()) {
                        // A result that is not an add and has an empty name clears the whole list.
                        mAdapter.setList(null)
                    } else {
                        // With data [a, b, a] and a result name of a, index ends at 2, so the last
                        // "a" is removed.
                        var index = -1
                        mAdapter.data.forEachIndexed { i, t ->
                            if (t.tipName == it.third) {
                                index = i
                            }
                        }
                        // The last label whose name matches is removed; with no match, nothing is
                        // removed.
                        if (index >= 0) {
                            mAdapter.remove(index)
                        }
                    }
                    // Only the delete path can switch to the empty state; a successful add always
                    // shows the content.
                    if (mAdapter.data.isEmpty()) {
                        binding.mStateView.showEmpty()
                    }
                }
            } else {
                showError(it.first)
            }
        }
    }

    override fun createBinding(): ActivityGroupTipEtBinding {
        return ActivityGroupTipEtBinding.inflate(layoutInflater)
    }

    override fun initData() {
        viewModel.launchOnIoTryCatch({

            val mLables =
                    Dao.groupInfoDao?.loadGroupInfo(groupId)?.labels

            viewModel.switchMainThread {
                // Null, empty, the literal "null" and "[]" all count as having no labels.
                // Otherwise the text is parsed as a string array, so ["x","y"] becomes two
                // entities.
                if (mLables.isNullOrEmpty() == false && mLables != "null" && mLables != "[]") {
                    mAdapter.setNewInstance(
                        mLables?.let {
                            val strings = GsonUtils.getGson().fromJson(it, Array<String>::class.java)
                            strings.map { s ->
                                GroupTipEntity(s)
                            }
                        }?.toMutableList()
                    )
                    binding.mStateView.showContent()
                } else
                    binding.mStateView.showEmpty()
            }
        }, {
            // Any exception in the IO block or the parse shows the empty state.
            binding.mStateView.showEmpty()
        })
    }
}
