/*
 * Lets the user pick a lock-screen delay from a fixed list and saves the choice when the title bar
 * action is used. loadLockDelayOptions turns each value into a LockDelayBean with a formatted
 * label and hands the list to the adapter that initObservers attaches to the RecyclerView. The
 * title bar callback reads the adapter's selection, writes it to Constants.idleThreshold and
 * SpHoldHelper.lockScreenDelay, and returns it to the caller.
 */
package com.calnevio.user.activity

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.bean.LockDelayBean
import com.calnevio.base.constants.Constants
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.user.adapter.LockDelayAdapter
import com.calnevio.user.databinding.ActivityLockDelayBinding
import com.dorlarix.basic.utils.SpHoldHelper
import com.dorlarix.basic.utils.UiUtil

/**
 * 锁屏延时页面
 */
@Route(path = "/user/LockDelayActivity")
class LockDelayActivity : BaseMvvmActivity<ActivityLockDelayBinding>() {
    /**
     * Five delay values in the same unit as Constants.idleThreshold; the list order is the display
     * order.
     */
    private val lockDelayOptions = listOf(
        10L,
        60000L,
        300000L,
        600000L,
        1800000L
    )

    private val adapter by lazy { LockDelayAdapter() }

    override fun createBinding(): ActivityLockDelayBinding {
        return ActivityLockDelayBinding.inflate(layoutInflater)
    }

    override fun initData() {
        super.initData()
        loadLockDelayOptions()
    }

    override fun initEvent() {
        super.initEvent()
        setupTitleBar(binding.titleBar) {
            // With no selection the page finishes without calling setResult, so the caller gets
            // the default cancelled result and nothing is saved.
            adapter.selectedBean?.let { selected ->
                Constants.idleThreshold = selected.delayTime
                SpHoldHelper.lockScreenDelay = selected.delayTime
                val resultIntent = Intent().apply {
                    // The caller reads the chosen delay back under this key.
                    putExtra("extra_new_lock_delay", selected.delayTime)
                }
                setResult(Activity.RESULT_OK, resultIntent)
            }
            finish()
        }
    }

    override fun initObservers() {
        binding.rvLockDelay.apply {
            layoutManager = LinearLayoutManager(this@LockDelayActivity)
            adapter = this@LockDelayActivity.adapter
        }
    }

    private fun loadLockDelayOptions() {
        // A row is preselected only if its value exactly equals the current
        // Constants.idleThreshold; if none match, no row starts selected.
        val items = lockDelayOptions.mapTo(mutableListOf()) { delayTime ->
            LockDelayBean(
                delayTime,
                UiUtil.formatDuration(delayTime),
                Constants.idleThreshold == delayTime
            )
        }
        adapter.setNewInstance(items)
    }
}
