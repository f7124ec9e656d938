/*
 * Hosts one fragment per tab, each tagged with its tab number as a string, and tracks the selected
 * tab in currentTab. showTabFragment shows or adds a tab's fragment, resumeCurrentFragment hides
 * the current one, and the tab is restored from the saved-state bundle.
 */
package com.calnevio.base.view.act

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.FragmentUtils

abstract class BaseTabActivity : BaseMvvmActivity<ViewBinding>() {
    protected var currentTab: Int = 0

    /** The screen's layout; its root becomes the binding's root. */
    abstract fun getLayoutId(): Int

    override fun createBinding() = ViewBinding { layoutInflater.inflate(getLayoutId(), null) }

    protected fun resumeCurrentFragment() {
        FragmentUtils.findFragment(supportFragmentManager, currentTab.toString())?.run {
            FragmentUtils.hide(this)
        }
    }

    /**
     * The passed fragment is used only when none is tagged with this tab yet; the previous tab's
     * fragment stays visible.
     */
    protected fun showTabFragment(frameLayoutId: Int, tab: Int, fragment: Fragment) {
        FragmentUtils.findFragment(supportFragmentManager, tab.toString())?.run {
            FragmentUtils.show(this)
        } ?: run {
            FragmentUtils.add(supportFragmentManager, fragment, frameLayoutId, tab.toString())
        }
        currentTab = tab
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(tabKey, currentTab)
        super.onSaveInstanceState(outState)
    }

    override fun initArguments(savedInstanceState: Bundle?) {
        // When the key is absent, the existing value is kept, which is 0 on first creation.
        savedInstanceState?.run { currentTab = getInt(tabKey, currentTab) }
        super.initArguments(savedInstanceState)
    }

    protected val tabKey = "CurrentTab"
}
