/*
 * Lists users from NetApiGame ranks(1) in a RecyclerView with swipe-to-refresh, following the same
 * flow as the level ranking screen. lazyLoad and the swipeRefreshLayout listener both go through
 * loadRanks. On success it swaps the adapter contents; on failure it only hides the spinner. A tap
 * on a row's mContainer opens CombatToolDialog for that ranked user, and the dialog's callback can
 * finish the host activity.
 */
package com.fennenex.lib_ganghood.ui.fragment.rank

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.calnevio.jh.Hall
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.base.LazyBaseFragment
import com.fennenex.lib_ganghood.databinding.FragmentGhRankPrestigeBinding
import com.fennenex.lib_ganghood.net.game.MsgResCallBack
import com.fennenex.lib_ganghood.net.game.NetApiGame
import com.fennenex.lib_ganghood.ui.adapter.rank.GhRankPrestigeAdapter
import com.fennenex.lib_ganghood.ui.dialog.dialogActivity.backpack.CombatToolDialog
import com.chad.library.adapter.base.BaseQuickAdapter

/**声望排行*/
class GHRankPrestigeFragment : LazyBaseFragment<FragmentGhRankPrestigeBinding>() {

    /**
     * Lazily created, so the same adapter instance is attached in observeLiveData and filled by
     * loadRanks.
     */
    private val adapter: GhRankPrestigeAdapter by lazy { GhRankPrestigeAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun observeLiveData() {
        adapter.setOnItemChildClickListener { adapter, view, position ->
            onChildClick(adapter, view, position)
        }
        // A swipe gesture re-runs the full load rather than paging, so the list is always replaced
        // as a whole.
        binding.swipeRefreshLayout.setOnRefreshListener {
            onRefresh()
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = adapter
    }

    override fun initData() {

    }

    private fun loadRanks() {
        // The spinner is turned on here so a lazyLoad call also shows it; both callback branches
        // turn it off.
        binding.swipeRefreshLayout.isRefreshing = true
        NetApiGame.getInstance().ranks(1, object : MsgResCallBack {
            override fun requestSuccess(res: Hall.msgRes) {
                // The old rows are removed first, so a successful response with no ranks shows an
                // empty list instead of stale data.
                adapter.data.clear()
                if (res.ranks.ranksList.isNotEmpty()) {
                    adapter.data.addAll(res.ranks.ranksList)
                }
                adapter.notifyDataSetChanged()
                binding.swipeRefreshLayout.isRefreshing = false
            }

            override fun requestFailed(message: String) {
                // Failure keeps the current rows and ignores the message text.
                binding.swipeRefreshLayout.isRefreshing = false
            }
        })
    }

    private fun onChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.mContainer -> {
                activity?.let { act ->
                    val item = adapter.getItem(position) as Hall.rankuser
                    CombatToolDialog(act, item.id) {
                        // The activity is looked up again when the dialog fires this callback, so
                        // a detached fragment finishes nothing.
                        activity?.finish()
                    }.show()
                }
            }
        }
    }

    private fun onRefresh() {
        loadRanks()
    }

    override fun lazyLoad() {
        loadRanks()
    }

    override fun getLayoutId() = R.layout.fragment_gh_rank_prestige
}
