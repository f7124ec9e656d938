/*
 * Base screen for a list of selectable users (SelectBoxDel rows) that subclasses fill, trim and
 * act on through open hooks such as onDeleteClick, onItemDelete, onSlideDelete, onInputConfirmed
 * and onTitleRightClick. initView reads the group id from the intent and wires userBoxAdapter into
 * the RecyclerView, and initListener connects row taps, the slide panel, the title bar and the
 * delete button. Each row's checked flag is kept in step with the SearchSlideView's selection.
 * Subclasses push data in with setInitData and report removals with delData, which also update the
 * title count, the status view and the bottom bar. Dialogs are kept in fields so onDestroy can
 * dismiss them.
 */
package com.calnevio.conversation.ui.limit

import android.app.Dialog
import android.view.View
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.base.bean.serialize.SelectBoxDel
import com.calnevio.base.database.entity.UserDatabase
import com.calnevio.base.ext.AppExecutor
import com.calnevio.base.ext.applyPressEffect
import com.calnevio.base.ext.initLinearLayout
import com.calnevio.base.ext.lastClickTime
import com.calnevio.base.toast.ToastHelper
import com.calnevio.base.utils.DialogFactory
import com.calnevio.base.utils.ImageLoader
import com.calnevio.base.utils.ResourceUtils
import com.calnevio.base.view.MultiStateView
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.base.view.components.GeneralTitleBar
import com.calnevio.base.view.dialog.BottomPushDialog
import com.calnevio.base.view.dialog.TipsDialog
import com.calnevio.base.view.progress.HorizontalProgressBar
import com.calnevio.base.work.adapter.UserBoxDelAdapter
import com.calnevio.base.work.view.SearchSlideView
import com.calnevio.conversation.R
import com.chad.library.adapter.base.BaseQuickAdapter

abstract class BaseSelectedActivity : BaseMvvmActivity() {
    /**
     * Built lazily on first access; one instance is reused by every show and hide of the bottom
     * bar.
     */
    private val showAnimation by lazy { ImageLoader.createAnimation(0.0f, 1.0f, 0.0f, 1.0f, 1.0f, 1.0f) }
    private val hideAnimation by lazy { ImageLoader.createAnimation(1.0f, 0.0f, 1.0f, 0.0f, 1.0f, 1.0f) }
    /**
     * These references exist only so onDestroy can dismiss the dialogs; each new show overwrites
     * the previous reference.
     */
    private var tipsDialog: TipsDialog? = null
    private var bottomPushDialog: BottomPushDialog? = null
    private var inputDialog: Dialog? = null

    /**
     * Stays -1 unless the intent carries "group_detail_gid"; it is set only in initView.
     */
    protected var groupId: Long = -1L
        private set
    protected val userBoxAdapter by lazy { UserBoxDelAdapter.builder().build() }
    /**
     * Looks for the progress view inside the LOADING state view, so the result is null when that
     * state view or its progressView is absent.
     */
    protected val progressBar by lazy {
        findViewById<MultiStateView>(R.id.mStatusView)
            .getStateView(MultiStateView.ContentState.LOADING)
            ?.findViewById<HorizontalProgressBar>(R.id.progressView)
    }

    override fun getLayoutId(): Int = R.layout.activity_user_active

    override fun initView() {
        groupId = intent.getLongExtra("group_detail_gid", -1L)
        val recyclerView = findViewById<RecyclerView>(R.id.activeRv)
        // With no item animator, row inserts, removals and changes skip RecyclerView's default
        // animations; the adapter's AlphaIn entry animation is separate.
        recyclerView.itemAnimator = null
        recyclerView.addOnScrollListener(getScrollListener())
        recyclerView.initLinearLayout()
        userBoxAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn)
        recyclerView.adapter = userBoxAdapter
    }

    override fun initListener() {
        findViewById<GeneralTitleBar>(R.id.titleBar).bindTitleBar { onTitleRightClick() }

        // 滑动条目
        findViewById<SearchSlideView>(R.id.slideView).setOnSlideListener(object : SearchSlideView.SlideListener {
            // Removing a user in the slide panel unselects the matching row by uid; false is
            // passed through to the adapter as is.
            override fun onSlideRemove(db: UserDatabase) { userBoxAdapter.removeByUid(db.uid, false) }
            // The subclass hook runs through AppExecutor rather than inline in the listener.
            override fun onSlideDelete() { AppExecutor.execute { this@BaseSelectedActivity.onSlideDelete() } }
        })

        // 删除条目
        userBoxAdapter.setOnItemClickListener { ada, _, pos ->
            val size = userBoxAdapter.data.size
            // Drops clicks whose position is stale; for example, with 3 rows a tap reported at pos
            // 3 returns early.
            if (pos < 0 || size <= pos) return@setOnItemClickListener
            val item = ada.data[pos] as SelectBoxDel
            val slideView = findViewById<SearchSlideView>(R.id.slideView)
            // A checked row is removed from the slide panel and an unchecked one is added, so both
            // sides always agree.
            if (item.isChecked) {
                item.isChecked = false
                slideView.removeSelected(item.uDb)
            } else {
                item.isChecked = true
                slideView.addSelected(item.uDb)
            }
            // Rebinds only this row, passing payload 103 to the adapter instead of refreshing the
            // whole list.
            userBoxAdapter.notifyItemChanged(pos, 103)
        }
        userBoxAdapter.setOnItemChildClickListener { ada, view, pos ->
            val size = userBoxAdapter.data.size
            if (pos < 0 || size <= pos) return@setOnItemChildClickListener
            val item = ada.data[pos] as SelectBoxDel
            // Only the btnDel child reaches onItemDelete; clicks on other child views are ignored.
            if (view.id == R.id.btnDel) {
                this@BaseSelectedActivity.onItemDelete(item.uDb, pos)
            }
        }

        // 删除
        val deleteView = findViewById<AppCompatTextView>(R.id.delete)
        deleteView.applyPressEffect()
        // 800ms 内忽略重复点击
        deleteView.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // For example, if the last accepted click was at 10000 ms, a click at 10500 is dropped
            // and one at 10900 is accepted and becomes the new lastClickTime.
            if (currentTimeMillis - deleteView.lastClickTime > 800L || deleteView is Checkable) {
                deleteView.lastClickTime = currentTimeMillis
                onDeleteClick()
            }
        }
    }

    fun getFriendTitleRes(isDelete: Boolean): Int {
        return if (isDelete) R.string.friend_is_delete_num else R.string.frined_black_num
    }

    /**
     * 1 and 2 each map to their own title, and any other value, including 0 or a negative one,
     * falls to the month title.
     */
    fun getActiveTitleRes(type: Int): Int {
        return when (type) {
            1 -> R.string.group_member_active_week_title
            2 -> R.string.group_member_active_two_week_title
            else -> R.string.group_member_active_mouth_title
        }
    }

    // 标题栏
    fun setTitleRightVisible(value: Boolean) {
        findViewById<GeneralTitleBar>(R.id.titleBar).setRightVisible(value)
    }

    open fun onTitleRightClick() {}

    fun updateTitle(titleResId: Int) {
        // The resource must take one integer format argument, which is the adapter's current
        // itemCount, so call this after the list changes.
        val content = getString(titleResId, userBoxAdapter.itemCount)
        findViewById<GeneralTitleBar>(R.id.titleBar).setTitleText(content)
    }

    fun toggleSelectAll() {
        AppExecutor.execute {
            // isAllSelected is read before it is flipped: if not everything was selected, the bar
            // is hidden, the right text is set to select_all, and then setAllSelected(true) runs.
            if (!userBoxAdapter.isAllSelected) {
                hideBottomBar()
            } else {
                showBottomBar()
            }
            findViewById<GeneralTitleBar>(R.id.titleBar).setRightText(if (!userBoxAdapter.isAllSelected) R.string.select_all else R.string.cancel)
            userBoxAdapter.setAllSelected(!userBoxAdapter.isAllSelected)
        }
    }

    // 底部
    open fun onDeleteClick() {}

    fun showBottomBar() {
        val viewBgBottom = findViewById<ConstraintLayout>(R.id.viewBgBottom)
        // The visibility check stops repeated calls from restarting the animation; hideBottomBar
        // mirrors this.
        if (viewBgBottom.visibility != View.VISIBLE) {
            viewBgBottom.visibility = View.VISIBLE
            viewBgBottom.startAnimation(showAnimation)
        }
    }

    fun hideBottomBar() {
        val viewBgBottom = findViewById<ConstraintLayout>(R.id.viewBgBottom)
        if (viewBgBottom.visibility == View.VISIBLE) {
            viewBgBottom.visibility = View.GONE
            viewBgBottom.startAnimation(hideAnimation)
        }
    }

    /**
     * msgRes is an already resolved string, not a resource id; only the positive button runs
     * okListener.
     */
    fun showDeleteConfirm(msgRes: String, okListener: () -> Unit) {
        val builder = TipsDialog.builder(this)
        builder.setTitle(R.string.del_friend_dialog_title)
        builder.setMessage(msgRes)
        builder.setNegativeButton(R.string.cancel, ResourceUtils.getColor(R.color.color_007EFA))
        builder.setPositiveButton(R.string.sure, ResourceUtils.getColor(R.color.color_007EFA)) { okListener() }
        tipsDialog = builder.build()
        tipsDialog?.show()
    }

    // 添加
    open fun onInputConfirmed(inputStr: String) {}

    private fun showInputDialog() {
        // The text entered in the dialog is forwarded to onInputConfirmed.
        inputDialog = DialogFactory.instance.showInputDialog(this) {
            onInputConfirmed(it)
        }
        inputDialog?.show()
    }

    protected fun showBottomMenu() {
        // The menu order matters to the callback: index 0 is always addition, and index 1 exists
        // only when the list has data.
        val items = if (userBoxAdapter.data.isNullOrEmpty()) listOf(R.string.addition)
        else listOf(R.string.addition, if (userBoxAdapter.isAllSelected) R.string.select_all else R.string.cancel)
        bottomPushDialog = DialogFactory.instance.showBottomDialog(this, items) {
            bottomPushDialog?.dismiss()
            // it.first is the index of the chosen item in the items list.
            when (it.first) {
                0 -> showInputDialog()
                1 -> toggleSelectAll()
            }
        }
        bottomPushDialog?.show()
    }

    fun showStatus(state: MultiStateView.ContentState) {
        findViewById<MultiStateView>(R.id.mStatusView).setState(state)
    }

    fun setInitData(dataList: List<SelectBoxDel>?, activeTitleRes: Int, firstLoadSuccess: Boolean = false) {
        // For null or empty data the right action is shown only when firstLoadSuccess is true, and
        // the adapter is left untouched.
        if (dataList.isNullOrEmpty()) {
            setTitleRightVisible(firstLoadSuccess)
            showStatus(MultiStateView.ContentState.EMPTY)
        } else {
            showStatus(MultiStateView.ContentState.CONTENT)
            userBoxAdapter.setList(dataList)
            setTitleRightVisible(true)
        }
        // The title is refreshed on both branches, using the adapter's count at this point.
        updateTitle(activeTitleRes)
    }

    open fun onItemDelete(udb: UserDatabase, pos: Int) {}

    fun delData(
        delList: List<Long>,
        itemCountRes: Int,
        firstLoadSuccess: Boolean = false,
    ) {
        // Reports success, removes the ids in delList from the adapter and recounts the title,
        // then switches to the empty state and hides the bottom bar once no rows remain.
        dismissLoading()
        ToastHelper.show(this, R.string.operate_success)
        userBoxAdapter.removeItems(delList)
        updateTitle(itemCountRes)
        if (userBoxAdapter.data.isNullOrEmpty()) {
            setTitleRightVisible(firstLoadSuccess)
            hideBottomBar()
            showStatus(MultiStateView.ContentState.EMPTY)
        }
    }

    open fun onSlideDelete() {}

    protected fun showEmptyState() {
        setTitleRightVisible(false)
        showStatus(MultiStateView.ContentState.EMPTY)
    }

    fun showSlideView() {
        findViewById<SearchSlideView>(R.id.slideView).visibility = View.VISIBLE
        // The panel is made visible and then handed to the adapter.
        userBoxAdapter.attachSlideView(findViewById(R.id.slideView))
    }

    override fun onDestroy() {
        // Showing dialogs are dismissed before the activity goes away, so their windows are not
        // left attached to it, and the fields are cleared.
        super.onDestroy()
        showAnimation?.cancel()
        hideAnimation?.cancel()
        tipsDialog?.dismiss()
        tipsDialog = null
        bottomPushDialog?.dismiss()
        bottomPushDialog = null
        inputDialog?.dismiss()
        inputDialog = null
    }
}
