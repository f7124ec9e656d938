/*
 * Shows the users who picked one option of a group vote. Group id, vote id bytes and option index
 * come from the launching intent and go to VoteVM, whose voteUsersLiveData fills a
 * SelectedUserAdapter list. The state view starts in loading and switches to empty or content when
 * the first list arrives. The activity is also the adapter's click listener, and groupId, set
 * while observers are initialised, is what a click uses to open a member's detail page.
 */
package com.calnevio.conversation.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.bean.serialize.GUser
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.base.work.adapter.SelectedUserAdapter
import com.calnevio.conversation.R
import com.calnevio.conversation.databinding.ActivityVoteUserListBinding
import com.calnevio.conversation.ui.model.VoteVM
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.ext.setLayoutManagerDefaults

@Route(path = "/conversation/VoteUserListActivity")
class VoteUserListActivity: BaseMvvmActivity<ActivityVoteUserListBinding>(),
    SelectedUserAdapter.OnItemClickListener {

    /**
     * Holds the group id read from the "group_detail_gid" extra, or 0 when that extra is missing,
     * so onUserClick can open the member detail page within the right group.
     */
    private var groupId: Long = 0

    @InjectVm
    private lateinit var viewModel: VoteVM

    /**
     * Lazy, so the adapter is built the first time initData attaches it to the RecyclerView, with
     * this activity passed as its item click listener.
     */
    private val userListAdapter by lazy {
        SelectedUserAdapter.createBuilder()
            .setItemClickListener(this)
            .build()
    }

    override fun onUserClick(user: GUser) {
        // The isolate check runs first, so a protected member who is also anonymous still gets the
        // toast rather than a silent return.
        if (user.isolate) {
            showToast(R.string.group_member_protect)
            return
        }
        if (user.anonymity) {
            return
        }
        ArouterUtils.openGroupMemberDetail(groupId, user.uDb.uid)
    }

    override fun initObservers() {
        groupId = intent.getLongExtra("group_detail_gid", 0L)
        // The vote id is a byte array and is null when the extra is absent; it is handed to the
        // view model unchanged.
        val vid = intent.getByteArrayExtra("group_vote_vid")
        val option = intent.getLongExtra("group_vote_option", 0L)
        viewModel.voteCheckUserList(groupId, vid, option)
    }

    override fun createBinding(): ActivityVoteUserListBinding =
        ActivityVoteUserListBinding.inflate(layoutInflater)

    override fun initData() {
        binding.stateView.showLoading()
        setupTitleBar(binding.titleBar)
        binding.voteRv.setLayoutManagerDefaults()
            .adapter = userListAdapter
    }

    override fun initViews() {
        viewModel.voteUsersLiveData.observe(this) {
            // The list is set before the empty check so an empty result also clears old rows; for
            // three users the count text is formatted with 3.
            userListAdapter.setList(it)
            if (it.isNullOrEmpty()) {
                binding.stateView.showEmpty()
                return@observe
            }
            binding.tvCount.text = getString(R.string.num_person_chooses_this_option, it.size)
            binding.stateView.showContent()
        }
    }

}
