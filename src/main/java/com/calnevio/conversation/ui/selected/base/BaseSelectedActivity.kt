/*
 * Shows a checkable list of users, with delete, add and edit-mode actions driven by a title bar, a
 * bottom options dialog and a slide view of picked users. Subclasses load data with setInitData,
 * report removals with delData and react through the open hooks such as onAddBlack and
 * onDeleteUser. Tapping a row toggles its checked flag and adds or removes that user in the slide
 * view, and removing a slide unchecks the row by uid. changeStyle keeps the adapter's delete mode,
 * the bottom background and the right title text in step. refreshContacts casts the list's layout
 * manager, which initView sets up.
 */
package com.calnevio.conversation.ui.selected.base

import android.app.Dialog
import android.view.View
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import com.calnevio.base.bean.serialize.GUser
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.utils.DialogUtils
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.work.adapter.UserBoxDelAdapter
import com.calnevio.base.work.view.SearchSlideView
import com.calnevio.conversation.R
import com.calnevio.conversation.databinding.ActivityUserActiveBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorlarix.basic.bean.Slide
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.setLayoutManager
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.ext.tryLogOnly
import com.dorlarix.basic.view.dialog.BottomPushDialog

abstract class BaseSelectedActivity : BaseGpmProgressActivity<ActivityUserActiveBinding>() {
	override fun createBinding(): ActivityUserActiveBinding =
		ActivityUserActiveBinding.inflate(
			layoutInflater
		)

	/**
	 * Only stored and returned through setStyle and getStyle; nothing here reads it otherwise.
	 */
	private var styleMode = 0
	private var bottomDialog: BottomPushDialog? = null

	private var dialog: Dialog? = null
	protected fun setStyle(style: Int) {
		styleMode = style
	}

	protected fun getStyle(): Int = styleMode


	/**
	 * 添加黑名单对话框的输入回调
	 * @param inputStr String
	 */
	open fun onAddBlack(inputStr: String) {}
	
	open fun onDeleteUser(udb: UserTable) {}
	
	open fun onSingleClick() {}

	open fun onRightClick() {}
	open fun onSearchClick() {}

	/**
	 * Built once, on first use, and reused by every showBgBottom and hideBgBottom call.
	 */
	private val mShowAnimate by lazy {
		SimpleUtils.createScaleAnimation(
			0f, 1f,
			0f, 1f, 1f, 1f
		)
	}
	private val mDissAnimate by lazy {
		SimpleUtils.createScaleAnimation(
			1f, 0f,
			1f, 0f, 1f, 1f
		)
	}

	protected val adapter: UserBoxDelAdapter by lazy { UserBoxDelAdapter() }


	private fun showAddBlackDialog() {
		// The dialog's input goes to onAddBlack; the reference is kept so onDestroy can dismiss
		// it.
		dialog = DialogUtils.createAddGroupBlackDialog(this, ::onAddBlack)
		dialog?.show()
	}

	fun refreshContacts(listData: List<GUser>) {
		decoration.setData(listData)
		// With load-more on, only the decoration gets the new list and the index bar is left as it
		// was.
		if (isLoadMoreEnabled) return
		binding.contactBar.setIndexEnabled(true)
			.setLayoutManager(binding.activeList.layoutManager as LinearLayoutManager)
			.setContacts(listData, false)
			.refreshBar()
	}

	/**
	 * 设置初始数据并修改标题
	 */
	fun setInitData(
		list: List<GUser>?,
		titleResId: Int,
		rightVisible: Boolean = false,
	) {
		// The right button follows the caller's flag only when the list is null or empty; with
		// rows it is always shown.
		if (list.isNullOrEmpty()) {
			setRightVisible(rightVisible)
			binding.stateView.showEmpty()
		} else {
			binding.stateView.showContent()
			adapter.setList(list)
			setRightVisible(true)
			refreshContacts(list)
		}
		// The title is formatted with adapter.itemCount, so it must run after setList to show the
		// new count.
		updateTitle(titleResId)
	}

	fun showSlideView() {
		binding.slideView.visibility = View.VISIBLE
		adapter.setSlideView(binding.slideView)
	}

	fun showBgBottom() {
		// The visibility check makes repeat calls no-ops, so the animation does not restart.
		if (binding.viewBgBottom.visibility != View.VISIBLE) {
			binding.viewBgBottom.visibility = View.VISIBLE
			binding.viewBgBottom.startAnimation(mShowAnimate)
		}
	}

	fun hideBgBottom() {
		if (binding.viewBgBottom.visibility == View.VISIBLE) {
			binding.viewBgBottom.visibility = View.GONE
			binding.viewBgBottom.startAnimation(mDissAnimate)
		}
	}

	protected fun showOperationDialog() {
		// The dialog index picks the action: 0 adds, 1 toggles edit mode. With no rows only index
		// 0 exists. The second label is select_all in delete mode and cancel otherwise, matching
		// what changeStyle puts on the title bar.
		val options = if (adapter.data.isNullOrEmpty()) {
			listOf(R.string.addition)
		} else {
			listOf(
				R.string.addition,
				if (adapter.isDelMode()) R.string.select_all
				else R.string.cancel
			)
		}
		bottomDialog = DialogUtils.createDialogFromResIds(
			this,
			options
		) { the ->
			bottomDialog?.dismiss()
			when (the.first) {
				0 -> showAddBlackDialog()
				1 -> changeStyle()
			}
		}
		bottomDialog?.show()
	}

	fun setRightVisible(rightVisible: Boolean) {
		binding.titleBar.setRightVisible(rightVisible)
	}

	override fun initEvent() {
		setupTitleBar(binding.titleBar) {
			onRightClick()
		}

		binding.slideView.setOnSlideListener(object : SearchSlideView.OnSlideListener {
			override fun onSlideRemoved(item: Slide) {
				adapter.setCheckByUid(item.id, false)
			}

			override fun onTagClick() {
				tryLogOnly {
					onSearchClick()
				}
			}

			override fun onSlidesChanged() {}
		})

		adapter.setOnItemClickListener { quickAdapter, _, position ->
			if (position >= 0 && position < adapter.data.size) {
				val gUser = quickAdapter.data[position] as GUser
				if (gUser.isChecked) {
					gUser.isChecked = false
					binding.slideView.removeUser(gUser.uDb)
				} else {
					gUser.isChecked = true
					binding.slideView.addUser(gUser.uDb)
				}
				// Notifies with a payload instead of a full rebind of the row.
				adapter.notifyItemChanged(position, 103)
			}
		}
		adapter.setOnItemChildClickListener { quickAdapter, view, position ->
			if (position >= 0 && position < adapter.data.size) {
				val gUser = quickAdapter.data[position] as GUser
				when (view.id) {
					R.id.btnDel -> onDeleteUser(gUser.uDb)
				}
			}
		}
		binding.deleteView.forbidAccessibility()
		binding.deleteView.singleClick {
			onSingleClick()
		}

	}

	fun updateTitle(titleResId: Int) {
		binding.titleBar.setTitleText(getString(titleResId, adapter.itemCount))
	}

	fun delData(
		delList: List<Long>,
		titleResId: Int,
		rightVisible: Boolean = false,
		@StringRes messageResId: Int = R.string.operate_success,
	) {
		dismissLoadingDialog()
		showToast(messageResId)
		adapter.removeByUids(delList)
		updateTitle(titleResId)
		// If the removal emptied the list, the adapter gets switchEditMode(true), the bottom
		// background hides and the empty state shows. Otherwise changeStyle runs only when the
		// adapter is not in delete mode.
		if (adapter.data.isNullOrEmpty()) {
			adapter.switchEditMode(true)
			setRightVisible(rightVisible)
			hideBgBottom()
			binding.stateView.showEmpty()
		} else {
			if (!adapter.isDelMode()) {
				changeStyle()
			}
			refreshContacts(adapter.data)
		}
	}

	fun changeStyle() {
		tryLogOnly {
			// The branch reads the mode before the flip: from normal mode it hides the background
			// and sets select_all, then enters delete mode. From delete mode it shows the
			// background and sets cancel.
			if (!adapter.isDelMode()) {
				hideBgBottom()
			} else {
				showBgBottom()
			}
			binding.titleBar.setRightText(if (!adapter.isDelMode()) R.string.select_all else R.string.cancel)
			adapter.switchEditMode(!adapter.isDelMode())
		}
	}

	override fun initView() {
		super.initView()

		setStateView(binding.stateView)
		binding.activeList.apply {
			// Default item animations are off; the adapter's AlphaIn animation still applies.
			itemAnimator = null
			addItemDecoration(decoration)
			addOnScrollListener(pauseLoadImageListener)
			this.setLayoutManager().apply {
				this@BaseSelectedActivity.adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn)
				adapter = this@BaseSelectedActivity.adapter
			}
		}
	}

	override fun onDestroy() {
		super.onDestroy()
		// Reading these lazy values here creates the animations if they were never used.
		mShowAnimate?.cancel()
		mDissAnimate?.cancel()
		bottomDialog?.dismiss()
		bottomDialog = null
		dialog?.dismiss()
		dialog = null
	}
}
