/*
 * Runs a search screen that has a search title bar, a tab strip, a multi-state view and one
 * fragment container, in either user mode or group mode. Each tab position maps to a lazily built
 * fragment that is added once under its position as a string tag, and then only shown or hidden.
 * Keywords go from the title bar to the fragment whose tag equals currentTab. While the input is
 * blank, the state view shows hot tags (user mode) or a hint text (group mode). Typed input shows
 * a hint view whose buttons open other screens.
 */
package com.calnevio.conversation.ui.search

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.view.SearchTitleBar
import com.calnevio.conversation.R
import com.calnevio.conversation.databinding.ActivitySearchMainBinding
import com.calnevio.conversation.ui.search.fragment.SearchMainFragment
import com.calnevio.conversation.ui.search.fragment.SearchNetFragment
import com.blankj.utilcode.util.FragmentUtils
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.google.android.flexbox.FlexboxLayout
import com.dorlarix.basic.bean.TabNormal
import com.dorlarix.basic.bean.UserTagBean
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime
import com.calnevio.base.view.MultiStateView
import com.dorlarix.basic.view.SearchHintView
import com.dorlarix.basic.view.btn.LoadingButton

@Route(path = "/conversation/AddFriendsSearchActivity")
class SearchMainActivity : SearchBaseActivity<ActivitySearchMainBinding>() {

    /**
     * These three fields and searchHintView point into the layouts of the multi-state view's
     * states and stay null until bindStateViews fills them.
     */
    private var hintTextView: AppCompatTextView? = null
    private var tagFlexLayout: FlexboxLayout? = null
    private var nextTagsButton: LoadingButton? = null

    /**
     * Tab index of the visible fragment, also used as that fragment's tag, so tab 3 lives under
     * the tag "3".
     */
    private var currentTab = 0

    private var netSearchKey: String? = null

    private var searchHintView: SearchHintView? = null

    override fun createBinding(): ActivitySearchMainBinding {
        return ActivitySearchMainBinding.inflate(layoutInflater)
    }

    private val stateKey = "CurrentTab"

    private val searchIconView by lazy {
        binding.searchFriendTitle.searchIcon
    }

    private val searchMainFragment by lazy {
        // The lazy fragments read netSearchKey and searchUserType on first access, which happens
        // in selectTab; both fields must be set before initTabs runs.
        SearchMainFragment.newInstance(searchUserType, netSearchKey ?: "")
    }

    private val searchUserFragment by lazy {
        SearchNetFragment.newInstance(netSearchKey ?: "")
    }

    private val searchGroupFragment by lazy {
        // The group fragment is used in both modes, under tag "2" in user mode and tag "1" in
        // group mode.
        SearchNetFragment.newInstance(
            netSearchKey ?: "",
            258
        )
    }

    private val searchUsersTagFragment by lazy {
        SearchNetFragment.newInstance(
            netSearchKey ?: "",
            259
        )
    }

    private val searchGroupsTagFragment by lazy {
        SearchNetFragment.newInstance(
            netSearchKey ?: "",
            261
        )
    }

    private val searchIpFragment by lazy {
        SearchNetFragment.newInstance(netSearchKey ?: "", 260)
    }

    private val userTabs by lazy {
        arrayListOf<CustomTabEntity>(
            TabNormal(getString(R.string.all)),
            TabNormal(getString(R.string.main_contacts)),
            TabNormal(getString(R.string.group_chat)),
            TabNormal(getString(R.string.single_label)),
            TabNormal(getString(R.string.area_str))
        )
    }

    private val groupTabs by lazy {
        arrayListOf<CustomTabEntity>(
            TabNormal(getString(R.string.all)),
            TabNormal(getString(R.string.group_chat)),
            TabNormal(getString(R.string.single_label))
        )
    }

    /**
     * True selects the five user tabs and hot-tag handling; false selects the three group tabs and
     * the plain hint text.
     */
    private var searchUserType = true

    override fun initArguments(bundle: Bundle?) {
        bundle?.let {
            // Reads the tab saved by onSaveInstanceState under the same key, keeping the current
            // value when the key is absent.
            currentTab = it.getInt(stateKey, currentTab)
        }
        super.initArguments(bundle)
    }

    override fun initData() {
        // Must come first, because initSearchBar calls setSearchType on searchHintView, which this
        // step looks up.
        bindStateViews()
        netSearchKey = intent.getStringExtra("net_search_key")
        searchUserType = intent.getBooleanExtra("group_user_search_type", true)

        initTabs()
        initSearchBar()
        //网络搜索
        val searchKey = netSearchKey
        // An incoming keyword goes straight into the title bar with the content state shown.
        // Otherwise the screen waits for typing, and in user mode it also fetches hot tags.
        if (!searchKey.isNullOrEmpty()) {
            binding.searchFriendTitle.setSearchKeywords(searchKey)
            binding.addFriendStatusView.setViewState(MultiStateView.ViewState.CONTENT)
        } else {
            if (searchUserType) {
                tagsVm.obtainRandomHotTags(true)
            }
            binding.searchFriendTitle.showKeyboard()
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun onSaveInstanceState(outState: Bundle) {
        // Saves the tab under the key that initArguments reads back.
        outState.putInt(stateKey, currentTab)
        super.onSaveInstanceState(outState)
    }

    private fun bindStateViews() {
        // The state names do not match what each layout holds: EMPTY holds the input hint view,
        // ERROR holds a text hint, and NETERROR holds the hot-tag layout and its refresh button.
        val emptyView = binding.addFriendStatusView.getView(MultiStateView.ViewState.EMPTY)
        val errorView = binding.addFriendStatusView.getView(MultiStateView.ViewState.ERROR)
        val netErrorView = binding.addFriendStatusView.getView(MultiStateView.ViewState.NETERROR)
        searchHintView = emptyView?.findViewById(R.id.searchHintView)
        hintTextView = errorView?.findViewById(R.id.tvHint)
        tagFlexLayout = netErrorView?.findViewById(R.id.fBoxLayoutTag)
        nextTagsButton = netErrorView?.findViewById(R.id.btnNextTags)
    }

    private fun initTabs() {
        // The tab list must match the positions handled by selectTab: five for users, three for
        // groups.
        binding.tabLayout.setTabData(if (searchUserType) userTabs else groupTabs)
        binding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                selectTab(position)
            }

            override fun onTabReselect(position: Int) {
            }

        })
        // Selecting tab 0 here creates and adds the first fragment, so a fragment is always in the
        // container once tabs are set up.
        selectTab(0)
    }

    private fun initSearchBar() {
        ViewCompat.setTransitionName(binding.searchFriendTitle, "image")
        binding.searchFriendTitle.setSearchHint(
            getString(
                if (!searchUserType)
                    R.string.str_search_group_labels
                else
                    R.string.str_search_user
            )
        )
        searchHintView?.setSearchType(searchUserType)
        binding.searchFriendTitle.setOnSearchBarListener(object : SearchTitleBar.OnSearchBarListener {
            override fun onSearch(keyword: String) {
                searchInCurrentFragment(keyword)
            }

            override fun onBackClicked() {
                onBackPressed()
            }

            override fun onCancelClicked() {
                onBackPressed()
            }

            // Blank input in user mode shows the tag layout if tags have arrived, and otherwise
            // requests them again. Blank input in group mode shows the text hint. Non-blank input
            // shows the hint view with the typed text.
            override fun onInputChanged(inputStr: String) {
                if (inputStr.trim().isEmpty()) {
                    if (searchUserType) {
                        if (tagsLoaded) {
                            binding.addFriendStatusView.setViewState(MultiStateView.ViewState.NETERROR)
                        } else {
                            tagsVm.obtainRandomHotTags(true)
                        }
                    } else {
                        binding.addFriendStatusView.setViewState(MultiStateView.ViewState.ERROR)
                    }
                } else {
                    binding.addFriendStatusView.setViewState(MultiStateView.ViewState.EMPTY)
                    searchHintView?.setInputHint(inputStr)
                }
            }

            override fun cleanInput() {

            }
        })
    }

    private fun showTab(tab: Int, fragment: Fragment) {
        // The fragment manager is checked first, so each fragment is added at most once; later
        // visits to the same tab only show it.
        var showFragment = FragmentUtils.findFragment(supportFragmentManager, tab.toString())
        if (showFragment != null) {
            FragmentUtils.show(showFragment)
        } else {
            showFragment = fragment
            FragmentUtils.add(
                supportFragmentManager,
                showFragment,
                R.id.contentfl,
                tab.toString()
            )
        }
        currentTab = tab
    }

    private fun hideCurrentFragment() {
        // Does nothing when no fragment is tagged with currentTab.
        val currentFragment = FragmentUtils.findFragment(supportFragmentManager, currentTab.toString())
        if (currentFragment != null) {
            FragmentUtils.hide(currentFragment)
        }
    }

    private fun searchInCurrentFragment(searchKey: String) {
        // Blank input leaves the state view untouched, so the tag or hint layout stays visible.
        if (searchKey.trim().isEmpty()) {
            return
        }
        binding.addFriendStatusView.setViewState(MultiStateView.ViewState.CONTENT)
        // A tag with no fragment, or a fragment of another type, only switches the state view to
        // content.
        when (FragmentUtils.findFragment(supportFragmentManager, currentTab.toString())) {
            is SearchMainFragment -> {
                (FragmentUtils.findFragment(
                    supportFragmentManager,
                    currentTab.toString()
                ) as SearchMainFragment).updateSearchKey(searchKey)
            }
            is SearchNetFragment -> {
                (FragmentUtils.findFragment(
                    supportFragmentManager,
                    currentTab.toString()
                ) as SearchNetFragment).updateSearchKey(searchKey)
            }
        }
    }

    /**
     * Example: in group mode, position 1 hides the fragment tagged by the old tab, then shows
     * searchGroupFragment under "1". Positions not listed show nothing, but the current input is
     * still sent to whatever fragment has the old tag.
     */
    private fun selectTab(position: Int) {
        hideCurrentFragment()
        if (searchUserType) {
            when (position) {
                0 -> showTab(position, searchMainFragment)
                1 -> showTab(position, searchUserFragment)
                2 -> showTab(position, searchGroupFragment)
                3 -> showTab(position, searchUsersTagFragment)
                4 -> showTab(position, searchIpFragment)
            }
        } else {
            when (position) {
                0 -> showTab(position, searchMainFragment)
                1 -> showTab(position, searchGroupFragment)
                2 -> showTab(position, searchGroupsTagFragment)
            }
        }
        // Sends the title bar's current text to the newly shown fragment, so switching tabs
        // repeats the search there.
        searchInCurrentFragment(binding.searchFriendTitle.input)
    }

    private fun setErrorState(str: String) {
        binding.addFriendStatusView.setViewState(MultiStateView.ViewState.ERROR)
        // The text goes into the ERROR layout found in bindStateViews; it is dropped if that view
        // was not found.
        hintTextView?.text = str
    }

    override fun observeLiveData() {

        tagsVm.ldRandomTags.observe(this, Observer<List<UserTagBean>?> { list ->
            nextTagsButton?.stopLoading()
            if (list.isNullOrEmpty()) {
                setErrorState(getString(R.string.search_hint))
            } else {
                binding.addFriendStatusView.setViewState(MultiStateView.ViewState.NETERROR)
                // Once set, later blank input shows the cached tag layout instead of fetching
                // again.
                tagsLoaded = true
                setHotTags(tagFlexLayout, list.toMutableList(), true)
            }
        })
    }

    override fun initEvent() {
        // Each button below trims the title bar text and acts only if SimpleUtils accepts it. It
        // then hides the keyboard and opens another screen with the keyword. Only the primary and
        // tertiary routes also receive the search icon view.
        searchHintView?.setOnInputListener(object : SearchHintView.OnSearchListener {
            override fun onPrimaryClick() {
                binding.searchFriendTitle.inputView.text.toString().trim().run {
                    if (SimpleUtils.isValidInput(this)) {
                        binding.searchFriendTitle.hideKeyboard()
                        ArouterUtils.openAddFriendsUserSearch(
                            this@SearchMainActivity,
                            this,
                            searchIconView
                        )
                    }
                }
            }

            override fun onSecondaryClick() {
                binding.searchFriendTitle.inputView.text.toString().trim().run {
                    if (SimpleUtils.isValidInput(this)) {
                        binding.searchFriendTitle.hideKeyboard()
                        ArouterUtils.openSearchGroupTip(this)
                    }
                }
            }

            override fun onTertiaryClick() {
                binding.searchFriendTitle.inputView.text.toString().trim().run {
                    if (SimpleUtils.isValidInput(this)) {
                        binding.searchFriendTitle.hideKeyboard()
                        ArouterUtils.openAddFriendsGroupSearch(
                            this@SearchMainActivity,
                            this,
                            searchIconView
                        )
                    }
                }
            }

            override fun onQuaternaryClick() {
                binding.searchFriendTitle.inputView.text.toString().trim().run {
                    if (SimpleUtils.isValidInput(this)) {
                        binding.searchFriendTitle.hideKeyboard()
                        ArouterUtils.openTagUserList(this)
                    }
                }
            }

            override fun onQuinaryClick() {
                binding.searchFriendTitle.inputView.text.toString().trim().run {
                    if (SimpleUtils.isValidInput(this)) {
                        binding.searchFriendTitle.hideKeyboard()
                        ArouterUtils.openSearchIp(this)
                    }
                }
            }

        })
        // Both listeners are attached only if bindStateViews found the button; otherwise the safe
        // call skips this block.
        nextTagsButton?.run {
            forbidAccessibility()
            // Ignores repeated clicks within 500 ms
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    val currentTime = System.currentTimeMillis()
                    val lastTime = view.getLastClickTime()
                    // Time is measured from the last accepted click, not the last tap: accepted at
                    // 1000 ms, a tap at 1400 ms gives 400 and is ignored, and a tap at 1600 ms
                    // gives 600 and is accepted. Checkable views skip the time check.
                    if ((currentTime - lastTime) > 500 || view is Checkable) {
                        view.setLastClickTime(currentTime)
                        nextTagsButton?.startLoading()
                    }
                }
            })
            setOnStatusChangedListener(object : LoadingButton.OnStatusChangedListener {
                override fun onStartLoading() {
                    // The hot-tag fetch is issued here when loading starts, and the observer in
                    // observeLiveData stops the loading when tags arrive.
                    tagsVm.obtainRandomHotTags(true)
                }

                override fun onStatusChanged(isLoading: Boolean) {}

            })
        }
    }
}
