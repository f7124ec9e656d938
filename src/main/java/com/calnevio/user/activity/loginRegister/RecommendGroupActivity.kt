/*
 * Shows a list of recommended groups taken from the "extra_data" intent extra and lets the user
 * either skip, which closes the page, or join the groups they checked. Joining starts an animation
 * on inoutButton, and its callback hands the adapter's checked groups to
 * GroupProxy.joinRecommendedGroup. The activity registers with GroupObservable in initEvent and
 * unregisters in onDestroy. A block change then schedules the done animation, which finishes the
 * page.
 */
package com.calnevio.user.activity.loginRegister

import android.widget.Checkable
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.database.entity.GroupInfoTable
import com.dorlarix.basic.bean.serialize.RecommendGroupWrapper
import com.calnevio.base.proxy.GroupProxy
import com.calnevio.base.proxy.group.GroupInfoObserver
import com.calnevio.base.proxy.group.GroupObservable
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.user.adapter.RecommendGroupListAdapter
import com.calnevio.user.databinding.ActivityRecommendGroupBinding
import com.blankj.utilcode.util.ThreadUtils
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.basic.ext.setLayoutManagerDefaults

/**
 * 推荐的群组列表页面
 */
@Route(path = "/user/RecommendGroupActivity")
class RecommendGroupActivity : BaseMvvmActivity<ActivityRecommendGroupBinding>(), GroupInfoObserver {

    /**
     * Holds the recommended groups and the user's selections. initObservers fills it, and the join
     * click reads the checked entries from it.
     */
    private val adapter = RecommendGroupListAdapter()

    override fun initObservers() {
        // This is null when the extra is absent, and it goes to setList as is.
        val recommendGroupList = intent.getParcelableArrayListExtra<RecommendGroupWrapper>("extra_data")
        adapter.setList(recommendGroupList)
    }

    override fun initView() {
        binding.recommendList.setLayoutManagerDefaults().adapter = adapter
        val jumpOverText = binding.jumpOverText
        jumpOverText.forbidAccessibility()
        jumpOverText.setOnClickListener {
            // 800ms 内的重复点击忽略
            val currentTimeMillis = System.currentTimeMillis()
            // The time stored on the view is the gate: a click 900 ms after the last accepted one
            // passes, and one 500 ms after is dropped. A Checkable view passes every time.
            if (currentTimeMillis - jumpOverText.getLastClickTime() > 800 || jumpOverText is Checkable) {
                jumpOverText.setLastClickTime(currentTimeMillis)
                // 跳过
                finish()
            }
        }
        val inoutButton = binding.inoutButton
        inoutButton.forbidAccessibility()
        inoutButton.setOnClickListener {
            // 800ms 内的重复点击忽略
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - inoutButton.getLastClickTime() > 800 || inoutButton is Checkable) {
                inoutButton.setLastClickTime(currentTimeMillis)
                // The join request is built inside the animation callback, so it sends whatever
                // items are checked when that callback runs.
                inoutButton.startAnimation {
                    // 添加群组
                    GroupProxy.joinRecommendedGroup(adapter.getCheckedGroupList())
                }
            }
        }
    }

    override fun onDestroy() {
        binding.inoutButton?.dispose()
        // Mirrors the addObserver in initEvent, so this activity is no longer registered once it
        // is destroyed.
        GroupObservable.removeObserver(this)
        super.onDestroy()
    }

    private fun doneAnimal() {
        // The done animation starts 500 ms later, and the page finishes only from the callback
        // passed to revertAnimation.
        ThreadUtils.runOnUiThreadDelayed({
            playDoneAnimation(this)
        }, 500)
    }

    /**
     * Finishing happens only inside the revertAnimation callback, so the page stays open until
     * that callback runs.
     */
    private fun playDoneAnimation(activity: RecommendGroupActivity) {
        activity.binding.inoutButton.revertAnimation {
            activity.finish()
        }
    }

    override fun createBinding(): ActivityRecommendGroupBinding {
        return ActivityRecommendGroupBinding.inflate(layoutInflater)
    }

    override fun initEvent() {
        GroupObservable.addObserver(this)
    }

    override fun onGroupInfoChanged(info: GroupInfoTable) {
    }

    /**
     * A block-state change ends the page, whatever the blocked value is, by starting the delayed
     * done animation.
     */
    override fun onBlockChanged(blocked: Boolean) {
        doneAnimal()
    }
}
