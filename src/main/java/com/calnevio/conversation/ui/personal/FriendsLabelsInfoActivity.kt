/*
 * Lets the user edit the labels attached to a conversation, using two flexbox lists: every
 * available label with a selected flag, and the labels currently set plus an edit item for typing
 * new ones. The conversation id comes from the intent, the view model's query fills both adapters,
 * and clicks or submitted text in one list are mirrored in the other so selections stay in sync.
 * Saving sends the labels loaded at start, the current labels and any unsubmitted typed text. A
 * successful save returns its result to the caller before the activity finishes.
 */
package com.calnevio.conversation.ui.personal

import android.content.Intent
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.conversation.R
import com.calnevio.conversation.databinding.ActivityFriendsLabelsInfoBinding
import com.calnevio.conversation.ui.label.FriendsInfoAllLabelsAdapter
import com.calnevio.conversation.ui.label.FriendsInfoSettingLabelsAdapter
import com.calnevio.conversation.ui.label.FriendsLabelsViewModel
import com.calnevio.conversation.ui.label.LabelsSelect
import com.calnevio.conversation.ui.label.LabelsSet
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.flexbox.FlexboxLayoutManager
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.ext.setFlexLayoutManager
import com.dorlarix.basic.ext.tryLogOnly
import com.calnevio.base.view.MultiStateView

@Route(path = "/conversation/FriendsLabelsInfoActivity")
class FriendsLabelsInfoActivity : BaseMvvmActivity<ActivityFriendsLabelsInfoBinding>() {

    @InjectVm
    private lateinit var mViewModel: FriendsLabelsViewModel
    /**
     * Zero means no id was supplied; initData finishes the activity in that case.
     */
    private var conversationId: Long = 0L
    private val allLabelsAdapter by lazy { FriendsInfoAllLabelsAdapter() }
    private val settingLabelsAdapter by lazy { FriendsInfoSettingLabelsAdapter() }
    /**
     * Text typed into the edit item but not yet submitted; handed to getLabelsWith on save.
     */
    private var pendingLabel: String = ""
    /**
     * Labels the conversation had when data loaded; sent to saveUserLabels next to the edited list
     * and used to mark matches in the all-labels list.
     */
    private val initLabels by lazy { mutableListOf<String>() }

    override fun createBinding() = ActivityFriendsLabelsInfoBinding.inflate(layoutInflater)

    private fun handleAllLabelClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val item = adapter.data[position] as LabelsSelect
        if (!item.isSelected) {
            // If the setting adapter refuses the label, the item keeps its unselected state and
            // nothing is redrawn.
            if (!settingLabelsAdapter.canAddLabel(item.lab)) return
            settingLabelsAdapter.addLabel(item.lab)
        } else {
            settingLabelsAdapter.removeLabel(item.lab)
        }
        // Flipped only after the setting list changed, so both lists show the same selection.
        item.isSelected = !item.isSelected
        allLabelsAdapter.notifyItemChanged(position)
        scrollToLastPosition()
    }

    override fun initData() {
        // A missing extra yields 0, which triggers the finish below.
        conversationId = intent.getLongExtra("conversation_id", 0)
        if (conversationId == 0L) {
            finish()
            return
        }
        binding.allRv.setFlexLayoutManager().adapter = allLabelsAdapter
        binding.userRv.setFlexLayoutManager().adapter = settingLabelsAdapter
    }

    override fun initListeners() {
        super.initListeners()

        setupTitleBar(binding.titleBar) {
            // The dialog is dismissed by either the save observer or the error observer.
            loadingDialog?.show()
            mViewModel.saveUserLabels(conversationId, initLabels, settingLabelsAdapter.getLabelsWith(pendingLabel))
        }

        allLabelsAdapter.setOnItemClickListener { adapter, view, position ->
            handleAllLabelClick(adapter, view, position)
        }

        settingLabelsAdapter.setOnItemChildClickListener { adapter, view, position ->
            handleSettingLabelChildClick(adapter, view, position)
        }

        // Submitted text passes the same canAddLabel check as a click, then the matching entry in
        // the all-labels list is marked selected.
        settingLabelsAdapter.submitListener = {
            if (settingLabelsAdapter.canAddLabel(it)) {
                settingLabelsAdapter.addLabel(it)
                scrollToLastPosition()
                allLabelsAdapter.selectLabel(it)
            }
        }

        settingLabelsAdapter.textChangedListener = {
            pendingLabel = it
        }

    }

    private fun handleSettingLabelChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val item = adapter.data[position] as LabelsSet
        // Only items whose itemType is 0 react to the close button; other item types stay in
        // place.
        if (view.id == R.id.btnClose && item.itemType == 0) {
            settingLabelsAdapter.removeAt(position)
            scrollToLastPosition()
            // Keeps the all-labels list in step with the removal.
            allLabelsAdapter.deselectLabel(item.lab)
        }
    }

    override fun initObservers() {
        super.initObservers()
        mViewModel.queryFriendsLabelsByUid(conversationId)
    }

    override fun initViews() {
        super.initViews()
        mViewModel.run {
            errorLiveData.observe(this@FriendsLabelsInfoActivity) {
                dismissLoadingDialog()
                showViewError(it)
            }

            friendInfoLabelsListLiveData.observeInFront {
                if (it == null) {
                    binding.mStatusView.setViewState(MultiStateView.ViewState.EMPTY)
                } else {
                    binding.mStatusView.setViewState(MultiStateView.ViewState.CONTENT)
                    // Added before the user's labels on every non-null emission.
                    settingLabelsAdapter.addEditItem()
                    //----用户标签----
                    if (!it.first.isNullOrEmpty()) {
                        val strings = it.first!!.map { d -> d.labels }.toMutableList()
                        initLabels.addAll(strings)
                        settingLabelsAdapter.addLabels(strings)
                        scrollToLastPosition()
                    }

                    //----所有标签----
                    if (it.second.isNullOrEmpty()) return@observeInFront
                    val labels = mutableListOf<LabelsSelect>()
                    it.second!!.forEach { labsInfo ->
                        labels.add(LabelsSelect(initLabels.firstOrNull { f -> f == labsInfo.labels } != null, labsInfo.labels))
                    }
                    allLabelsAdapter.setList(labels)
                }
            }
            labelsSaveLiveData.observeInFront {
                dismissLoadingDialog()
                // A null result or a false flag finishes without setting a result; true returns
                // the second value under "extra_data" with RESULT_OK.
                if (it?.first != true) {
                    finish()
                } else {
                    val resultIntent = Intent()
                    resultIntent.putExtra("extra_data", it!!.second)
                    setResult(RESULT_OK, resultIntent)
                    finish()
                }
            }

        }


    }

    private fun scrollToLastPosition() {
        tryLogOnly {
            val layoutManager = binding.userRv.layoutManager as FlexboxLayoutManager
            // Scrolls to the last index, e.g. 4 items gives position 3; inside tryLogOnly, so a
            // failed cast or scroll is only logged.
            layoutManager.scrollToPosition(settingLabelsAdapter.itemCount - 1)
        }
    }


}
