/*
 * Lets the user pick members of a conversation and hands them back to the calling screen as
 * Appoint objects. initData copies intent extras into AppointViewModel, closes the screen for a
 * non-positive conversation id, then loads members from the database or the network depending on
 * the shared id list. The observers build a new AppointAdapter on every load or search result and
 * refresh the index bar, while the selection listeners keep the horizontal selected strip and the
 * title bar's right button in step. Confirming in the title bar, or tapping the all-members entry,
 * finishes with result code 120.
 */
package com.calnevio.conversation.conversation.act

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorlarix.basic.annotation.InjectVm
import com.calnevio.base.bean.serialize.Appoint
import com.calnevio.base.ext.singleClick
import com.calnevio.base.utils.ResourceUtils
import com.calnevio.base.view.MultiStateView
import com.calnevio.base.view.act.BaseMvvmActivity
import com.dorlarix.basic.view.components.decoration.ItemDecoration
import com.calnevio.base.view.wight.SearchTitleBar
import com.calnevio.conversation.R
import com.calnevio.conversation.conversation.adapter.AppointAdapter
import com.calnevio.conversation.conversation.adapter.CheckListener
import com.calnevio.conversation.conversation.adapter.RemoveListener
import com.calnevio.conversation.conversation.adapter.SelectedAdapter
import com.calnevio.conversation.conversation.viewmodel.AppointMember
import com.calnevio.conversation.conversation.viewmodel.AppointViewModel
import androidx.viewbinding.ViewBinding
import java.util.LinkedList

@Route(path = "/conversation/AppointActivity")
class AppointActivity : BaseMvvmActivity<ViewBinding>() {
    // The views of the layout (formerly kotlinx synthetics).
    private val titleBar: com.dorlarix.basic.view.components.GeneralTitleBar get() = findViewById(R.id.titleBar)
    private val memberSearch: SearchTitleBar get() = findViewById(R.id.memberSearch)
    private val itemGroup: View get() = findViewById(R.id.itemGroup)
    private val tvNotify: android.widget.TextView get() = findViewById(R.id.tvNotify)
    private val rvSelected: RecyclerView get() = findViewById(R.id.rvSelected)
    private val mStatusView: MultiStateView get() = findViewById(R.id.mStatusView)
    private val rvList: RecyclerView get() = findViewById(R.id.rvList)
    private val contactBar: com.calnevio.conversation.view.bar.ContactsBar get() = findViewById(R.id.contactBar)

    companion object {
        // Conversation ids whose "all members" entry has already been loaded
        private val idListLazy: Lazy<LinkedList<Long>> = lazy { LinkedList<Long>() }
    }

    /**
     * A new instance replaces this one on every load or search result, so the listeners always
     * reach the adapter currently attached to rvList.
     */
    private lateinit var appointAdapter: AppointAdapter

    /**
     * Its itemCount decides whether the selected strip and the confirm button are shown.
     */
    private lateinit var selectedAdapter: SelectedAdapter

    @InjectVm
    private lateinit var viewModel: AppointViewModel

    /**
     * Removing a member from the strip also unchecks the same member id in the list, so both views
     * agree.
     */
    private val selectedListener = object : RemoveListener {
        override fun onRemove(position: Int, memberId: Long) {
            appointAdapter.uncheck(memberId)

            updateSelectedBar()
        }
    }

    /**
     * Both arguments are ignored; updateSelectedBar reads the count from selectedAdapter instead.
     */
    private val itemListener = object : CheckListener {
        override fun onItemCheckChanged(checked: Boolean, selectedId: Long) {
            updateSelectedBar()
        }
    }

    override fun initViews() {
        // Built over viewModel.selectedItems, the same list the confirm handler reads, so the
        // strip shows exactly what will be returned.
        selectedAdapter = SelectedAdapter(this@AppointActivity, viewModel.selectedItems, selectedListener)

        rvSelected.apply {
            setHasFixedSize(true)
            itemAnimator = null
            layoutManager = LinearLayoutManager(this@AppointActivity, RecyclerView.HORIZONTAL, false)
            addItemDecoration(ItemDecoration(RecyclerView.HORIZONTAL, 0, ResourceUtils.dpToPx(10f), 0))
            adapter = selectedAdapter
        }

        rvList.apply {
            setHasFixedSize(true)
            itemAnimator = null
            layoutManager = LinearLayoutManager(this@AppointActivity)
        }

        // With nothing selected yet, this hides the strip and the confirm button.
        updateSelectedBar()
    }

    override fun createBinding() = ViewBinding { layoutInflater.inflate(R.layout.activity_conversation_appoint_layout, null) }


    override fun initData() {
        super.initData()

        viewModel.apply {
            // Missing extras fall back to false, false and 0.
            enabled = intent?.getBooleanExtra("conversation_appoint_has_all",false)?:false
            isSearchOnly = intent?.getBooleanExtra("conversation_appoint_is_admin",false)?:false
            groupId = intent?.getLongExtra("conversation_id", 0L)?:0L
        }

        // A missing conversation_id extra yields 0, so the screen closes before any load starts.
        if (viewModel.groupId <= 0) {
            finish()
            return
        }
        // The all-members entry is shown only when the conversation_appoint_is_admin extra was
        // true.
        itemGroup.visibility = if (viewModel.isSearchOnly) View.VISIBLE else View.GONE

        mStatusView.setViewState(MultiStateView.ViewState.LOADING)

        // For example, if conversation 42 produced hasAll true earlier in this process, reopening
        // it reads members from the database instead of the network.
        if (idListLazy.value.contains(viewModel.groupId)) {
            viewModel.loadAllFromDatabase()
        } else {
            viewModel.loadAllFromNetwork()
        }
    }

    override fun initListeners() {
        super.initListeners()
        setupTitleBar(titleBar) {
            val selected = viewModel.selectedItems
            ArrayList<Appoint>().apply {
                for (item in selected) {
                    // A null or empty remark falls back to the member's name.
                    val remark = item.remark.takeUnless { it.isNullOrEmpty() } ?: item.name
                    add(
                            Appoint(
                                    remark,
                                    item.id,
                                    false
                            )
                    )
                }
                returnResult(this)
            }
        }


        itemGroup.singleClick(800L) {
            // Returns a single Appoint with empty text and id -1 in place of the selected members.
            Appoint("", -1,false).let {
                returnResult(arrayListOf(it))
            }
        }

        memberSearch.setOnSearchBarListener(object : SearchTitleBar.OnSearchBarListener {
            fun onSearchStart() {}

            fun onSearchCancel() {}

            fun onSearchEnd() {}

            fun onKeywordChanged(keyword: String) {}

            override fun onSearch(inputStr: String) {
                // Empty input restores the full memberList rather than running a keyword
                // search.
                if (inputStr.isEmpty()) {
                    appointAdapter = AppointAdapter(this@AppointActivity, viewModel.memberList, selectedAdapter, itemListener)
                    rvList.adapter = appointAdapter
                    appointAdapter.notifyDataSetChanged()
                    updateContacts(viewModel.memberList)
                } else {
                    // Results arrive through membersLiveData rather than being returned here.
                    mStatusView.setViewState(MultiStateView.ViewState.CONTENT)
                    viewModel.searchByKeywords(inputStr)
                }
            }
        })
    }

    override fun initObservers() {
        super.initObservers()
        viewModel.loadingState.observe(this) { hasAll ->
            mStatusView.setViewState(MultiStateView.ViewState.CONTENT)
            // When hasAll is true, the notice shows memberCount and the group id is recorded, so
            // the next open takes the database path.
            if (hasAll) {
                tvNotify.text = getString(R.string.mentioned_all_contains, viewModel.memberCount)
                idListLazy.value.add(viewModel.groupId)
            }

            appointAdapter = AppointAdapter(this, viewModel.memberList, selectedAdapter, itemListener)
            rvList.adapter = appointAdapter
            appointAdapter.notifyDataSetChanged()
            updateContacts(viewModel.memberList)
        }

        viewModel.membersLiveData.observe(this) { list ->
            mStatusView.setViewState(MultiStateView.ViewState.CONTENT)
            // An empty search result leaves the previous adapter and index bar untouched.
            if (list.isEmpty()) return@observe

            appointAdapter = AppointAdapter(this, list, selectedAdapter, itemListener)
            rvList.adapter = appointAdapter
            appointAdapter.notifyDataSetChanged()
            updateContacts(list)
        }
    }

    private fun updateSelectedBar() {
        val selectedCount = selectedAdapter.itemCount
        // The right button is clickable and visible only while at least one member is selected.
        titleBar.setRightClickable(selectedCount > 0)
        titleBar.setRightVisible(selectedAdapter.itemCount > 0)
        rvSelected.visibility = if (selectedAdapter.itemCount <= 0) View.GONE else View.VISIBLE
    }

    private fun updateContacts(list: List<AppointMember>) {
        contactBar.apply {
            setIndexEnabled(true)
            // The cast depends on rvList having been given a LinearLayoutManager in initViews.
            setLayoutManager(rvList.layoutManager as LinearLayoutManager)
            setContacts(list, true)
            invalidate()
        }
    }

    private fun returnResult(list: ArrayList<Appoint>) {
        Intent().apply {
            // An ArrayList resolves to the Serializable overload, so the caller reads the list
            // back under the "conversation_appoint" key.
            putExtra("conversation_appoint",list)
            setResult(120,this)
            finish()
        }
    }
}
