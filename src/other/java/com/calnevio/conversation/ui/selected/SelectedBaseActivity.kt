/*
 * Runs a contact-picking screen. It reads a SelectedEnterData from the launching intent, builds a
 * SelectedUserAdapter tied to the SearchSlideView that holds the current picks, and keeps the
 * title bar's right text in step with the selected count. initView must run before anything that
 * reads enterData. If the intent extra is missing, the activity finishes without building the
 * adapter. Subclasses hand list data to showContactList, which feeds one list to both the recycler
 * decoration and the ContactsBar, and they can open a one-to-one chat through goToSingleChat.
 */
package com.calnevio.conversation.ui.selected

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.calnevio.base.annotation.AutoWired
import com.calnevio.base.bean.Conversation
import com.calnevio.base.bean.serialize.SelectUserNew
import com.calnevio.base.bean.serialize.SelectedEnterData
import com.calnevio.base.database.AppDatabase
import com.calnevio.base.database.entity.GroupInfoDatabase
import com.calnevio.base.database.entity.UserDatabase
import com.calnevio.base.ext.AccessChecker
import com.calnevio.base.ext.setupLayoutManager
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.ImageLoader
import com.calnevio.base.view.MultiStateView
import com.calnevio.base.view.components.GeneralTitleBar
import com.calnevio.base.view.decoration.ItemDecoration
import com.calnevio.base.work.adapter.SelectedUserAdapter
import com.calnevio.base.work.ui.BaseGpmProgressActivity
import com.calnevio.base.work.view.SearchSlideView
import com.calnevio.conversation.R
import com.calnevio.conversation.view.bar.ContactsBar
import com.blankj.utilcode.util.GsonUtils

abstract class SelectedBaseActivity : BaseGpmProgressActivity() {

    @AutoWired
    protected lateinit var mVieModel: SelectUserViewModel
    protected var groupDatabase: GroupInfoDatabase? = null
    protected lateinit var enterData: SelectedEnterData
    /**
     * Stays null until initAdapter builds it, and only this class can assign it.
     */
    protected var adapter: SelectedUserAdapter? = null
        private set
    /**
     * Lazy creation gives one decoration instance, attached to rvContacts in initAdapter and later
     * refilled with data by showContactList.
     */
    private val contactsBarLazy: ItemDecoration by lazy {
        ItemDecoration(true, this, null)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_select_contacts
    }

    override fun getGroupMemNum(): Int {
        return enterData.groupMemNum
    }

    override fun getStatusView(): MultiStateView {
        return findViewById(R.id.mStatusView)
    }

    /**
     * Returning early when the state is unchanged skips redundant updates. The right title button
     * shows only in CONTENT, so switching to any other state hides it.
     */
    fun updateStatusView(state: MultiStateView.ContentState) {
        findViewById<MultiStateView>(R.id.mStatusView)?.let {
            if (it.viewState == state) {
                return
            }
            it.viewState = state
            findViewById<GeneralTitleBar>(R.id.titleBar).setRightVisible(state == MultiStateView.ContentState.CONTENT)
        }
    }

    /**
     * Returns null instead of throwing UninitializedPropertyAccessException when initView finished
     * the activity because the extra was absent.
     */
    fun getEnterDataChecked(): SelectedEnterData? {
        if (!::enterData.isInitialized) {
            return null
        }
        return enterData
    }

    override fun initView() {
        // Stays hidden until updateStatusView moves the status view to CONTENT.
        findViewById<GeneralTitleBar>(R.id.titleBar).setRightVisible(false)
        // When the extra is missing, finish and the early return skip initAdapter, leaving adapter
        // null and enterData uninitialized.
        intent?.getParcelableExtra<SelectedEnterData>("selected_enterData")?.run {
            enterData = this
        } ?: run {
            finish()
            return
        }
        initAdapter()
    }

    fun updateSelectedCount() {
        val bar = findViewById<GeneralTitleBar>(R.id.titleBar)
        // The count comes from the SearchSlideView's selection, not from the adapter.
        bar.setRightText(getString(R.string.continue_def, findViewById<SearchSlideView>(R.id.searchSlideView).getSelectedNum()))
    }

    private fun initAdapter() {
        updateSelectedCount()
        val builder = SelectedUserAdapter.newBuilder()
        // maxNum caps how many rows can be checked.
        builder.setSelectConfig(enterData.maxNum, ImageLoader.getSelectType(enterData.enterType))
        builder.setMode(2)
        builder.setSearchSlideView(findViewById(R.id.searchSlideView))
        adapter = builder.build()
        findViewById<SearchSlideView>(R.id.searchSlideView).setOnSlideListener(SearchSlideListener())
        val view: RecyclerView = findViewById(R.id.rvContacts)
        // With no item animator, rows toggling their checked state redraw without RecyclerView
        // change animations.
        view.itemAnimator = null
        view.addItemDecoration(contactsBarLazy)
        view.setupLayoutManager()
        view.adapter = adapter
    }

    protected fun showContactList(listData: List<SelectUserNew>) {
        contactsBarLazy.setData(listData)
        findViewById<ContactsBar>(R.id.contactBar).apply {
            setShowBar(true)
            // This cast throws ClassCastException if setupLayoutManager installed anything other
            // than a LinearLayoutManager.
            bindLayoutManager(this@SelectedBaseActivity.findViewById<RecyclerView>(R.id.rvContacts).layoutManager as LinearLayoutManager)
            setData(listData, false)
            invalidate()
        }
    }

    protected fun goToSingleChat(uid: Long) {
        mVieModel.launchUi {
            val conversation = Conversation(1, uid)
            val user = AppDatabase.userDao().queryUser(uid)
            // A user missing from the local database and a user whose bas value is denied both go
            // to openByUid. Only a stored, permitted user opens the chat directly.
            if (user != null) {
                if (AccessChecker.isDenied(user.bas)) {
                    ArouterUtils.openByUid(uid, true)
                } else {
                    ArouterUtils.openChat(conversation, user.bas)
                }
            } else {
                ArouterUtils.openByUid(uid, true)
            }
        }
    }

    inner class SearchSlideListener : SearchSlideView.OnSlideListener {
        override fun onItemRemoved(db: UserDatabase) {
            // Removing a chip from the slide view must also uncheck the matching adapter row, or
            // the two selections drift apart.
            adapter?.setChecked(db.uid, false)
            updateSelectedCount()
        }

        override fun searchOnClick() {
            mVieModel.launchIo {
                // Stays an empty string when nothing is selected. For example, picks with uids 3
                // and 7 serialize to [3,7].
                var uidArrByGson = ""
                findViewById<SearchSlideView>(R.id.searchSlideView).getData()?.run {
                    if (isNotEmpty()) {
                        val arrUid = map {
                            return@map it.uid
                        }
                        uidArrByGson = GsonUtils.toJson(arrUid.toTypedArray())
                    }
                }

                // This block runs on the IO coroutine, so each navigation call hops back through
                // withUi. Only types 5, 6 and 10 also pass enterData.gid.
                when (enterData.enterType) {
                    // These enter types open the search with the group id
                    5, 6, 10 -> {
                        mVieModel.withUi { ArouterUtils.toSearchInGroup(this@SelectedBaseActivity, findViewById<SearchSlideView>(R.id.searchSlideView).getSearchIcon(), uidArrByGson, enterData.gid, enterData.enterType) }
                    }
                    else -> mVieModel.withUi { ArouterUtils.toSearch(this@SelectedBaseActivity, findViewById<SearchSlideView>(R.id.searchSlideView).getSearchIcon(), uidArrByGson, enterData.enterType) }
                }
            }
        }

        override fun onSelectedChanged() {
            // Selection changes made in the slide view refresh the title count the same way
            // removals do.
            updateSelectedCount()
        }
    }
}
