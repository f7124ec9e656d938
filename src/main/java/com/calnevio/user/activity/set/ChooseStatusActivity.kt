/*
 * Shows the user statuses from Constants.getUserStatusMap in four tabs of a ViewPager2, with a
 * search box that filters across all tabs. initData reads "extra_data", the name of the current
 * status, and "goSet". It then attaches the pager, which makes the lazy statusLists build and mark
 * the status whose name equals extra_data as checked. Tapping a status in a tab or in the search
 * results runs the shared onItemClick. With goSet, that opens the automatic-response screen for
 * the status name. Otherwise it returns the status to the caller. Both paths finish the activity.
 */
package com.calnevio.user.activity.set

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.bean.UserStatusBean
import com.calnevio.base.constants.Constants
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.user.R
import com.calnevio.user.adapter.ChooseStatusAdapter
import com.calnevio.user.databinding.ActivityChooseStatusBinding
import com.google.android.material.tabs.TabLayoutMediator
import com.dorlarix.basic.ext.isEmptyText
import com.dorlarix.basic.view.components.decoration.GridSpaceItemDecoration
import com.dorlarix.basic.view.rv.BaseViewHolder

@Route(path = "/user/ChooseStatusActivity")
class ChooseStatusActivity : BaseMvvmActivity<ActivityChooseStatusBinding>() {

    /**
     * Tab positions index statusLists, so this order must match status types 1 to 4, which map to
     * positions 0 to 3.
     */
    private val tabTitles by lazy {
        listOf(getString(R.string.mood), getString(R.string.work), getString(R.string.life), getString(R.string.leisure_other))
    }

    /**
     * This is built lazily because buildStatusLists reads extraData, which initData sets before
     * the pager first asks for items.
     */
    private val statusLists by lazy {
        buildStatusLists()
    }
    private val tabMediator by lazy {
        TabLayoutMediator(binding.tab, binding.viewPager) { tab, position ->
            tab.text = tabTitles[position]
        }
    }
    /**
     * Each page holds its own RecyclerView. A reused page keeps its ChooseStatusAdapter, so the
     * grid decoration is added only once and does not stack on rebinding.
     */
    private val pagerAdapter = object : RecyclerView.Adapter<BaseViewHolder<String>>() {
        override fun onBindViewHolder(holder: BaseViewHolder<String>, position: Int) {
            val rv = holder.itemView.findViewById<RecyclerView>(R.id.rvStatus)
            var adapter = rv.adapter as? ChooseStatusAdapter
            if (adapter == null) {
                adapter = ChooseStatusAdapter()
                rv.adapter = adapter
                rv.addItemDecoration(GridSpaceItemDecoration(3, getDimensionSize(15), false))
            }
            // The click handler and list are set on every bind because a recycled page view can be
            // bound to a different tab.
            adapter.onStatusClick = onItemClick
            adapter.setList(statusLists[position])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<String> =
            BaseViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_layout_choose_status, parent, false))

        override fun getItemCount() = statusLists.size
    }

    private val searchAdapter by lazy {
        ChooseStatusAdapter()
    }
    private var extraData: String = ""
    private var goSet: Boolean = false

    private val onItemClick = { data: UserStatusBean ->
        if (goSet) {
            ArouterUtils.instance.openAutomaticResponse(data.name)
            finish()
        } else {
            // The status goes back under the key "choo_sta_res" with RESULT_OK.
            setResult(RESULT_OK, Intent().apply {
                putExtra("choo_sta_res", data)
            })
            finish()
        }
    }

    override fun initListeners() {
        super.initListeners()
        initTitleBar(binding.titleBar)

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val searchText = binding.etSearch.text?.toString().orEmpty()
                if (searchText.isEmptyText()) {
                    searchAdapter.setList(emptyList())
                    binding.rvSearchResult.isVisible = false
                } else {
                    binding.rvSearchResult.isVisible = true
                    // This is a case-sensitive substring match over every tab's statuses. For
                    // example, "wo" matches "work" but not "Work".
                    val filteredList = statusLists.flatten().filter { it.name.contains(searchText) }
                    searchAdapter.setList(filteredList)
                }
            }
        })
        // Search results use the same click handler as the tab pages, so choosing from either
        // place behaves the same.
        searchAdapter.onStatusClick = onItemClick
    }

    override fun initData() {
        extraData = intent.getStringExtra("extra_data").orEmpty()
        goSet = intent.getBooleanExtra("goSet", false)
        binding.viewPager.adapter = pagerAdapter
        // TabLayoutMediator needs the pager adapter set before attach, so the adapter is assigned
        // first; onDestroy detaches it.
        tabMediator.attach()
        binding.rvSearchResult.adapter = searchAdapter
        binding.rvSearchResult.addItemDecoration(GridSpaceItemDecoration(3, getDimensionSize(15), false))
        searchAdapter.setEmptyView(R.layout.include_empty_view_trans)
    }

    private fun buildStatusLists(): List<MutableList<UserStatusBean>> {
        // There is one list per tab, indexed by type - 1, so a status of type 3 goes to index 2,
        // the third tab. Every type must be between 1 and 4.
        val lists = listOf(mutableListOf<UserStatusBean>(), mutableListOf(), mutableListOf(), mutableListOf())
        Constants.getUserStatusMap().forEach {
            // isChecked is overwritten on the shared beans, so only the status named by extraData
            // stays checked.
            it.value.isChecked = it.value.name == extraData
            lists[it.value.type - 1].add(it.value)
        }
        return lists
    }

    override fun createBinding(): ActivityChooseStatusBinding = ActivityChooseStatusBinding.inflate(layoutInflater)

    override fun onDestroy() {
        tabMediator.detach()
        super.onDestroy()
    }
}
