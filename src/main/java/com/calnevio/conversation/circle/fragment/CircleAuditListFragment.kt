/*
 * Shows circle posts awaiting review in select mode with ads off, lets the user submit checked
 * items in bulk, and offers single deletion by long-press. initView copies the circles, the manage
 * flag and the topic type from the arguments into the view model. The auditLiveData observer
 * closes the loading dialog that a submit opened, prunes or reloads the list, and then runs
 * onDataUpdated.
 */
package com.calnevio.conversation.circle.fragment

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.calnevio.base.bean.CircleDynamicBean
import com.calnevio.base.database.entity.GroupCircleInfoTable
import com.calnevio.base.proxy.circle.CircleObservable
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.conversation.R
import com.calnevio.conversation.circle.vm.CircleAuditListVM
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.pop.Popups
import com.dorlarix.im.PbGroupCircle

class CircleAuditListFragment : CircleDynamicBaseFragment() {
    @InjectVm
    private lateinit var vm: CircleAuditListVM

    override fun getViewModel(): CircleAuditListVM = vm

    /**
     * Runs after each audit result has been applied to the list; it is set through
     * setOnDataUpdated.
     */
    private var onDataUpdated: (() -> Unit)? = null

    override fun getEmptyHint(): String = UiUtil.getString(R.string.empty_no_see_circle)

    override fun onItemDelete2(item: CircleDynamicBean) {
        ArouterUtils.jumpToCircleTagCenter(item.gid, item.tag, item.tagId)
    }

    override fun isAdAllowed() = false

    override fun onItemRecommend(item: CircleDynamicBean) {

    }

    override fun isSelectMode(): Boolean = true

    override fun onAfterRefresh() {
        // When a refresh leaves nothing to review and exactly one circle was passed in, that
        // circle's gid is reported with true; with zero or several circles nothing is sent.
        if (adapter?.data?.isEmpty() == true) {
            if (vm.circles.size == 1) {
                CircleObservable.notifyCircleStateChanged(vm.circles.first().gid, true)
            }
        }
    }

    override fun onContentClick2(item: CircleDynamicBean) {

    }

    override fun onCollectItem(item: CircleDynamicBean) {

    }

    override fun initView() {
        if (arguments != null) {
            arguments?.getParcelableArrayList<GroupCircleInfoTable>("circles")
                ?.let { vm.circles.addAll(it) }
        }
        // Comparing with true turns missing arguments into false; a true flag also turns off
        // long-press deletion.
        vm.circleOnly = arguments?.getBoolean("isManage", false) == true
        // The type argument is required, because the cast is to a non-null type and fails when the
        // key is absent.
        vm.topicType = arguments?.getSerializable("type") as PbGroupCircle.CircleTopicType
        // The view model fields are filled before the base setup runs.
        super.initView()
    }

    override fun observeLiveData() {
        super.observeLiveData()
        vm.auditLiveData.observe(this) { pair ->
            dismissLoadingDialog()
            // 全部条目都已处理时清空列表并重新加载
            if (adapter?.data != null && adapter?.data?.size == pair.second.size) {
                // Only counts are compared: with 3 rows shown and 3 items handled, the list is
                // cleared and reloaded; with 2 handled, those two are removed one at a time.
                adapter?.setList(emptyList())
                refreshData()
            } else {
                pair.second.forEach { bean ->
                    adapter?.remove(bean)
                }
            }
            // pair.first decides whether a state change is broadcast, and that broadcast is sent
            // with gid 0 and false.
            if (pair.first) CircleObservable.notifyCircleStateChanged(0, false)
            onDataUpdated?.invoke()
        }
    }

    override fun handleItemLongClick(item: CircleDynamicBean, itemView: View) {
        if (vm.circleOnly) return
        val view = AppCompatTextView(requireActivity())
        view.text = UiUtil.getString(R.string.delete)
        view.setTextColor(Color.WHITE)
        val h = UiUtil.dp2px(12f)
        val v = UiUtil.dp2px(10f)
        view.setPadding(h, v, h, v)

        Popups.createPopup(requireActivity(), ViewGroup.LayoutParams.WRAP_CONTENT)
            .setView(view)
            .bgColor(UiUtil.getColor(R.color.black))
            .borderWidth(UiUtil.dp2px(0.5f))
            .borderColor(UiUtil.getColor(R.color.black))
            .setAnimStyle(1)
            .radius(UiUtil.dp2px(5f))
            .show(itemView)
        view.forbidAccessibility()
        view.singleClick {
            vm.deleteCircleDynamic(item, true)
        }
    }

    /**
     * 提交选中的审核项
     */
    fun submitSelectedAudit(onlyMe: Boolean) {
        val selected = adapter?.data?.filter { it.isCheck }
        // With nothing checked, or no adapter yet, it returns before the loading dialog is shown.
        if (selected.isNullOrEmpty()) return
        getOrCreateLoadingDialog()?.show()
        // The dialog stays up until auditLiveData delivers the result and the observer dismisses
        // it.
        vm.reviewCircles(selected.toMutableList(), onlyMe)
    }

    fun getOnDataUpdated(): (() -> Unit)? {
        return onDataUpdated
    }

    fun setOnDataUpdated(onDataUpdated: (() -> Unit)?) {
        this.onDataUpdated = onDataUpdated
    }
}
