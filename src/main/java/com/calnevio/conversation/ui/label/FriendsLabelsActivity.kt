/*
 * Lists the user's friend labels and runs in one of two modes set by the "onlyChoice" extra. In
 * browsing mode, tapping a label opens its editor and a long press opens an edit/delete menu. In
 * choice mode, tapping a label returns its members that are not yet selected as the activity
 * result. The view model loads the list through labelsListLiveData, and FriendsLabelsObservable
 * pushes single-label changes into the adapter. The observer is added in initListeners and removed
 * in onDestroy, and the state view follows the adapter's data after each change.
 */
package com.calnevio.conversation.ui.label

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatTextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.bean.Contacts
import com.calnevio.base.bean.serialize.SelectedEnterData
import com.calnevio.base.database.entity.FriendLabelsTable
import com.calnevio.base.proxycontact.FriendsLabelsObservable
import com.calnevio.base.proxycontact.FriendsLabelsObserver
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.TipsUtils
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.base.work.menu.BottleMenu
import com.calnevio.base.work.view.state.StateView
import com.calnevio.conversation.R
import com.calnevio.conversation.databinding.ActivityFriendsLabelsBinding
import com.calnevio.socket.client.kit.ServerSync
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.bean.ErrorTip
import com.calnevio.base.bean.serialize.Uid
import com.calnevio.base.bean.serialize.Uids
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setAdapterDefaults
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.basic.ext.setLayoutManagerDefaults
import com.dorlarix.basic.utils.SpHoldHelper

@Route(path = "/conversation/FriendsLabelsActivity")
class FriendsLabelsActivity : BaseMvvmActivity<ActivityFriendsLabelsBinding>(), FriendsLabelsObserver {

    @InjectVm
    private lateinit var mViewModel: FriendsLabelsViewModel

    private val mAdapter: FriendsLabelsAdapter by lazy { FriendsLabelsAdapter() }

    private var createLabelsView: AppCompatTextView? = null

    // 标签选择
    private var onlyChoice = false
    /**
     * Read only in choice mode, where it falls back to 3 if the extra is missing; it caps already
     * selected contacts plus newly added label members.
     */
    private var maxLimit = 0
    /**
     * Assigned only when onlyChoice is true, and read only in the choice branch of the item click,
     * so browsing mode never touches it.
     */
    private lateinit var selectedContacts: ArrayList<Contacts>

    /**
     * Built on the first long press. Edit opens the save screen with the label's uids, names and
     * lId. Delete shows the loading dialog, which labelsDelLiveData or errorLiveData dismisses
     * later.
     */
    private val menuPopup: BottleMenu by lazy {
        BottleMenu(this@FriendsLabelsActivity, 4,
            object : BottleMenu.OnDelItemListener {
                override fun onLabelEdit(table: FriendLabelsTable?) {
                    if (table != null) {
                        ArouterUtils.openFriendsLabelsSave(false,
                            table.uids, table.labels, table.lId
                        )
                    }
                }

                override fun onLabelDelete(table: FriendLabelsTable?) {
                    if (table != null) {
                        this@FriendsLabelsActivity.loadingDialog?.show()
                        mViewModel.delFriendGroup(table.lId)
                    }
                }
            })
    }

    /**
     * Based on adapter data, not on the last loaded list, so it is rerun after every insert or
     * removal.
     */
    private fun updateEmptyState() {
        if (mAdapter.data.isEmpty()) {
            binding.stateView.showEmpty()
        } else {
            binding.stateView.showContent()
        }
    }

    /**
     * Shared by the title bar's right action and the empty-state create button.
     */
    private fun openSelectContacts() {
        ArouterUtils.openSelectContacts(
            this, SelectedEnterData(9, "", 0L, 0L, Int.MAX_VALUE)
        )
    }

    override fun initObservers() {
        super.initObservers()
        // Passing null starts a fresh load; onLabelsLoaded calls the same method with a list it
        // was given.
        mViewModel.labelsPull(null)
    }

    override fun initListeners() {
        super.initListeners()
        FriendsLabelsObservable.addObserver(this)
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as FriendLabelsTable
            if (!onlyChoice) {
                ArouterUtils.openFriendsLabelsSave(false,
                    item.uids, item.labels, item.lId)
            } else {
                // A label with no uid list ends the click without a result.
                val uidItem = item.uids?.uidList ?: return@setOnItemClickListener
                // 去除已选的
                val selectedUids = ArrayList<Long>(selectedContacts.map { it.id })
                val selUidBean = ArrayList<Uid>()
                for (uid in uidItem) {
                    if (!selectedUids.contains(uid.uid)) {
                        selUidBean.add(uid)
                    }
                }
                if (selectedUids.size + selUidBean.size > maxLimit) {
                    TipsUtils.showErrorTip(this, ErrorTip.BULK_USER_MAX)
                    return@setOnItemClickListener
                }

                // The caller receives only the new uids, as Uids under "res_labels".
                val data = Intent()
                val bundle = Bundle().apply {
                    putParcelable("res_labels", Uids(selUidBean))
                }
                data.putExtras(bundle)
                setResult(39320, data)
                finish()
            }
        }
        // Both paths return true, so a long press is consumed even in choice mode, where it does
        // nothing.
        mAdapter.setOnItemLongClickListener { adapter, view, position ->
            if (!onlyChoice) {
                val item = adapter.data[position] as FriendLabelsTable
                menuPopup.show(view.findViewById(R.id.clRoot), item)
                return@setOnItemLongClickListener true
            }
            true
        }
    }

    override fun initView() {
        // The empty layout is inflated only on demand, so its create button can be wired only
        // here. Clicks within 800 ms of the last one stored on the view are ignored unless the
        // view is Checkable.
        binding.stateView.setOnInflateListener(object : StateView.OnInflateListener {
            override fun onInflate(code: Int, view: View) {
                when (code) {
                    binding.stateView.emptyResource -> {
                        createLabelsView = view.findViewById(R.id.createLabels)
                        createLabelsView?.let { tv ->
                            tv.forbidAccessibility()
                            tv.setOnClickListener {
                                val time = System.currentTimeMillis()
                                if (time - tv.getLastClickTime() > 800 || tv is Checkable) {
                                    tv.setLastClickTime(time)
                                    openSelectContacts()
                                }
                            }
                        }
                    }
                }
            }
        })

        // Stays in loading until the first list emission calls updateEmptyState.
        binding.stateView.showLoading()

        // Extras must be read before setRightVisible, which hides the create action in choice
        // mode.
        onlyChoice = intent.getBooleanExtra("onlyChoice", false)
        if (onlyChoice) {
            maxLimit = intent.getIntExtra("maxLimit", 3)
            selectedContacts = intent.getParcelableArrayListExtra("selected") ?: ArrayList()
        }

        setupTitleBar(binding.titleBar) {
            openSelectContacts()
        }
        binding.titleBar.setRightVisible(!onlyChoice)

        binding.labelsRv.setLayoutManagerDefaults().setAdapterDefaults(mAdapter)

        // The guide shows with a flag set once the stored value is above zero; closing it stores
        // the server time, so later launches pass that flag as true.
        showGuideView(binding.titleBar.getRightImgView(), R.string.guide_labels_create, SpHoldHelper.guideShowLabelsCreate > 0) { isClose ->
            if (isClose) {
                SpHoldHelper.guideShowLabelsCreate = ServerSync.serverTime
            }
        }
    }

    override fun observeLiveData() {
        super.observeLiveData()
        mViewModel.errorLiveData.observe(this) {
            dismissLoadingDialog()
            showError(it)
        }

        // A null or empty list does not clear the adapter, so old rows remain and the empty state
        // reflects them.
        mViewModel.labelsListLiveData.observe(this) { data ->
            if (!data.isNullOrEmpty()) {
                mAdapter.setNewInstance(data.toMutableList())
            }
            updateEmptyState()
        }

        mViewModel.labelsDelLiveData.observe(this) {
            dismissLoadingDialog()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        FriendsLabelsObservable.removeObserver(this)
    }

    /**
     * Type 0 or 3 replaces every row with a matching lId in place, 1 appends, 2 removes; other
     * values are ignored.
     */
    override fun onLabelUpdated(type: Int, labelDb: FriendLabelsTable) {
        when (type) {
            0, 3 -> {
                mAdapter.data.forEachIndexed { index, item ->
                    if (item.lId == labelDb.lId) {
                        mAdapter.data[index] = labelDb
                        mAdapter.notifyItemChanged(index)
                    }
                }
            }
            1 -> {
                mAdapter.addData(labelDb)
                updateEmptyState()
            }
            2 -> {
                mAdapter.remove(labelDb)
                updateEmptyState()
            }
        }
    }

    override fun onLabelsLoaded(labelsList: List<FriendLabelsTable>) {
        mViewModel.labelsPull(labelsList)
    }

    /**
     * Forces the empty view whatever rows the adapter still holds.
     */
    override fun onLabelsChanged() {
        binding.stateView.showEmpty()
    }

    override fun createBinding(): ActivityFriendsLabelsBinding {
        return ActivityFriendsLabelsBinding.inflate(layoutInflater)
    }
}
