/*
 * Shows a two-tab screen for finding people or groups, with the tabs switched by a top radio
 * group. Each tab's fragment is built lazily through ARouter and placed in contentfl under its tab
 * index as a tag. currentTab is shared state: showTab reads it to remove the old page,
 * attachFragment overwrites it, and it is saved to and restored from the instance-state bundle.
 * searchType follows the radio selection and decides what the search bar opens, while scan results
 * coming back to the activity are passed to ScanResultHandler.
 */
package com.calnevio.conversation.ui.search.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Checkable
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.calnevio.base.extensions.enableClick
import com.calnevio.base.extensions.getLastClickTime
import com.calnevio.base.extensions.setLastClickTime
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.ResourceUtils
import com.calnevio.base.utils.ScanResultHandler
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.conversation.R
import com.blankj.utilcode.util.o

@Route(path = "/conversation/AddContactGroupActivity")
class AddContactGroupActivity : BaseMvvmActivity() {

    /**
     * Index of the shown tab, 0 for people and 1 for groups, also used as the fragment tag string.
     */
    private var currentTab = 0
    private val tabStateKey = "CurrentTab"
    /**
     * Holds 1 while the people tab is selected and 2 for groups; it starts at 1 to match the first
     * tab shown.
     */
    private var searchType: Int = 1
    /**
     * Built on first access and then reused on every later switch; if the route returns another
     * type, the cast throws.
     */
    private val findPeopleFragment by lazy {
        ARouter.getInstance().build("/conversation/FragmentFindPeople").navigation() as FragmentFindPeople
    }
    private val findGroupFragment by lazy {
        ARouter.getInstance().build("/conversation/FragmentFindGroup").navigation() as FragmentFindGroup
    }

    /**
     * Reads currentTab before attachFragment changes it, so it acts on the tab being left; o.f
     * runs only when o.e returns non-null.
     */
    private fun removeCurrentFragment() {
        val currPage = o.e(supportFragmentManager, this.currentTab.toString())
        currPage?.let { o.f(it) }
    }

    /**
     * Removal must come first because attachFragment overwrites currentTab. Any index other than 0
     * or 1 still removes the page but attaches nothing and leaves currentTab unchanged.
     */
    private fun showTab(idx: Int) {
        // 之前的Fragment移除
        removeCurrentFragment()

        // 恢复之前保存的Fragment
        when (idx) {
            0 -> {
                attachFragment(idx, findPeopleFragment)
            }
            1 -> {
                attachFragment(idx, findGroupFragment)
            }
        }
    }

    /**
     * If o.e returns a fragment for this index tag, o.k is called on it; otherwise the given
     * fragment goes to o.b with contentfl and the tag.
     */
    private fun attachFragment(idx: Int, fragment: Fragment) {
        val framentTarget = o.e(supportFragmentManager, idx.toString())
        if (framentTarget != null) {
            o.k(framentTarget)
        } else {
            o.b(supportFragmentManager, fragment, R.id.contentfl, idx.toString())
        }
        currentTab = idx
    }

    /**
     * The stored index is used only if the key exists, and a null bundle leaves currentTab as it
     * is.
     */
    override fun restoreTabState(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            this.currentTab = it.getInt(tabStateKey, this.currentTab)
        }
        super.restoreTabState(savedInstanceState)
    }

    override fun initView() {
        showTab(0)
    }

    override fun getLayoutId(): Int = R.layout.activity_add_contact_group

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // A null intent returns before the request code is checked, so even code 13 does nothing
        // without data.
        if (intent == null) return
        when (requestCode) {
            13 -> {
                // A missing extra becomes an empty string, so handleResult never receives null.
                val result = intent.getStringExtra("SCAN_RESULT") ?: ""
                ScanResultHandler.handleResult(result)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Uses the same key that restoreTabState reads.
        outState.putInt(tabStateKey, currentTab)
        super.onSaveInstanceState(outState)
    }

    override fun initListeners() {
        super.initListeners()
        val imgLeft: AppCompatImageView = findViewById(R.id.imgLeft)
        imgLeft.enableClick()
        // For example, a second click 500 ms after the last accepted one fails the 800 ms check
        // and is ignored, while one after 900 ms finishes the activity. The timestamp is updated
        // only on accepted clicks.
        imgLeft.setOnClickListener {
            // Ignore repeated clicks within 800 ms, except on checkable views
            val currentTimeMillis = System.currentTimeMillis()
            val lastClickTime = imgLeft.getLastClickTime()
            val diffTime = currentTimeMillis - lastClickTime
            if (diffTime > 800 || imgLeft is Checkable) {
                imgLeft.setLastClickTime(currentTimeMillis)
                finish()
            }
        }

        val viewSearch: View = this.findViewById(R.id.viewSearch)
        viewSearch.enableClick()
        viewSearch.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            val lastClickTime = viewSearch.getLastClickTime()
            val diffTime = currentTimeMillis - lastClickTime
            if (diffTime > 800 || viewSearch is Checkable) {
                viewSearch.setLastClickTime(currentTimeMillis)
                // searchType 1 sends isFindFriend true, and 2 sends false.
                ArouterUtils.navigateToSearch(this@AddContactGroupActivity, findViewById<AppCompatImageView>(R.id.imgSearch),
                    isFindFriend = searchType == 1
                )
            }
        }

        val rgTop: RadioGroup = this.findViewById(R.id.rgTop)
        // Each branch updates searchType, the search hint and the tab together so they stay in
        // step; other ids are ignored.
        rgTop.setOnCheckedChangeListener { _, checkId ->
            when(checkId) {
                R.id.raFindPeople -> {
                    searchType = 1
                    val tvSearch: AppCompatTextView = this.findViewById(R.id.tvSearch)
                    tvSearch.text = ResourceUtils.getString(R.string.str_search_user)

                    showTab(0)
                }
                R.id.raBtnMan -> {
                    searchType = 2
                    val tvSearch: AppCompatTextView = this.findViewById(R.id.tvSearch)
                    tvSearch.text = ResourceUtils.getString(R.string.str_search_group_labels)

                    showTab(1)
                }
            }
        }

    }
}
