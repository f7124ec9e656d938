/*
 * Shows every stored remind task in a vertical list and lets the user delete one through a popup
 * anchored to the tapped row. initObservers asks the view model to query all tasks, and the
 * LiveData observer registered in initViews refreshes the adapter and toggles the empty label from
 * each emitted value. The adapter reads viewModel.tasks directly, so a delete cancels the remind
 * through RemindScheduler, removes the entry from that same list and notifies only the removed
 * position. The open popup is held through a weak reference that each new popup replaces.
 */
package com.calnevio.conversation.ui.system

import android.graphics.Color
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.message.remind.RemindScheduler
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.conversation.R
import com.calnevio.conversation.bean.RemindTaskData
import com.calnevio.conversation.databinding.ActivityAllRemindTaskLayoutBinding
import com.calnevio.conversation.ui.adapter.AllRemindTaskAdapter
import com.calnevio.conversation.ui.model.RemindTaskViewModel
import com.calnevio.utils.resource.ResHelper
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.ext.isIndexValid
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.components.decoration.ItemDecoration
import com.dorlarix.basic.view.pop.Popup
import com.dorlarix.basic.view.pop.Popups
import java.lang.ref.WeakReference

@Route(path = "/conversation/AllRemindTaskActivity")
class AllRemindTaskActivity : BaseMvvmActivity<ActivityAllRemindTaskLayoutBinding>() {

    /**
     * Must be assigned before initData, initObservers or initViews read it; reading an unassigned
     * lateinit property throws UninitializedPropertyAccessException.
     */
    @InjectVm
    private lateinit var viewModel: RemindTaskViewModel
    /**
     * Nullable because it is only built in initData; the observer and the delete handler use ?. so
     * they do nothing while it is null.
     */
    private var adapter: AllRemindTaskAdapter? = null
    /**
     * Weak so the activity does not keep the popup alive on its own; the delete handler clears and
     * nulls it.
     */
    private var popupRef: WeakReference<Popup>? = null

    override fun initObservers() {
        super.initObservers()
        // Only starts the load; the result arrives through getAllTasksLiveData, which initViews
        // observes.
        viewModel.queryAllTasks()
    }

    override fun initListeners() {
        super.initListeners()
        setupTitleBar(binding.titleBar) {
            finish()
        }
    }

    override fun initData() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // Row divider whose colour comes from the current theme's option_item_color attribute.
        binding.recyclerView.addItemDecoration(
            ItemDecoration(
                1,
                ResHelper.getThemeAttrValue(this, R.attr.option_item_color),
                UiUtil.instance.dpToPx(10f),
                0
            )
        )
        // The callback receives a position and the row view; the position is checked against the
        // live task list because that list shrinks after each delete.
        adapter =
            AllRemindTaskAdapter(this, viewModel.tasks) { position, view ->
                if (isIndexValid(position, viewModel.tasks)) {
                    val task=viewModel.tasks[position]
                    showDeletePopup(task,position,view)
                }

            }
        binding.recyclerView.adapter = adapter
    }

    /**
     * Builds a single white delete label inside a popup shown beside anchorView; pos must still
     * point at data in viewModel.tasks when the label is tapped.
     */
    private fun showDeletePopup(data: RemindTaskData,pos:Int,anchorView: View){
        val deleteImageView = AppCompatTextView(this)
        deleteImageView.setText(UiUtil.instance.getString2(R.string.delete))
        deleteImageView.setTextColor(Color.WHITE)
        deleteImageView.setPadding(
            UiUtil.instance.dpToPx(12f),
            UiUtil.instance.dpToPx(10f),
            UiUtil.instance.dpToPx(12f),
            UiUtil.instance.dpToPx(10f)
        )
        deleteImageView.setOnClickListener {
            // The popup is dismissed and its reference dropped before the list changes.
            popupRef?.get()?.dismiss()
            popupRef?.clear()
            popupRef = null
            //开始删除了
            RemindScheduler.removeRemind(data.table.dbId)
            viewModel.tasks.removeAt(pos)
            adapter?.notifyItemRemoved(pos)
            // Recomputed here from the list itself instead of waiting for the LiveData observer.
            binding.tvEmpty.isVisible = viewModel.tasks.isEmpty()
        }
        // Only the weak reference to an earlier popup is cleared here; that popup is not
        // dismissed.
        popupRef?.clear()
        // 5 dp, reused as the vertical offset above or below the anchor and as the edge
        // protection; the corner radius itself is set to 0.
        val radius = UiUtil.instance.dpToPx(5f)

        val popup = Popups.createPopup(this, WRAP_CONTENT)
            .setView(deleteImageView)
            .setShadow(true)
            .setBackgroundColor(UiUtil.instance.getColor(com.dorlarix.basic.R.color.color_282A2A))
            .setBorderColor(UiUtil.instance.getColor(com.dorlarix.basic.R.color.color_282A2A))
            .setBackgroundAttr(com.dorlarix.basic.R.attr.support_resource_bg)
            .setBorderWidth(UiUtil.instance.dpToPx(0.5f))
            .setOffsetYIfTop(radius)
            .setOffsetYIfBottom(radius)
            .setPreferredDirection(3)
            .setRadius(0)
            .setEdgeProtection(radius)
            .show(anchorView)
        popupRef = WeakReference(popup)
    }

    override fun initViews() {
        super.initViews()
        // The emitted value is used as a count: 0 or less shows the empty label, and every row is
        // redrawn because the adapter reads viewModel.tasks directly.
        viewModel.getAllTasksLiveData().observe(this) {
            adapter?.notifyDataSetChanged()
            binding.tvEmpty.isVisible = it <= 0
        }
    }

    override fun createBinding(): ActivityAllRemindTaskLayoutBinding {
        return ActivityAllRemindTaskLayoutBinding.inflate(layoutInflater)
    }

}
