/*
 * Shows a share screen, reached by its ARouter path, with a title bar and two tap targets, friends
 * and group, each of which ignores a tap arriving within 800 ms of its last counted tap.
 */
package com.calnevio.user.activity.share

import android.widget.Checkable
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.logger.LogUtil
import com.calnevio.user.databinding.ActivityShareImgToBatBinding
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime

@Route(path = "/user/ShareImgToBatActivity")
class ShareImgToBatActivity : BaseMvvmActivity<ActivityShareImgToBatBinding>() {

    override fun initListeners() {
        super.initListeners()

        binding.viewFriends.run {
            forbidAccessibility(this)
            setOnClickListener {
                // Ignore repeated clicks within 800 ms
                val nowTime = System.currentTimeMillis()
                // A Checkable view always passes; otherwise a tap at 1300 ms after one counted at
                // 600 ms is ignored (700 is not over 800), and one at 1500 ms counts.
                if ((nowTime - getLastClickTime(it)) > 800 || it is Checkable) {
                    // Only counted taps update the stored time, so ignored taps never extend the
                    // window.
                    setLastClickTime(it, nowTime);
                    LogUtil.logInfo("发送给朋友")
                }
            }
        }

        binding.viewGroup.run {
            forbidAccessibility(this)
            setOnClickListener {
                val nowTime = System.currentTimeMillis()
                if ((nowTime - getLastClickTime(it)) > 800 || it is Checkable) {
                    setLastClickTime(it, nowTime);
                }
            }
        }
    }

    override fun createBinding(): ActivityShareImgToBatBinding {
        return ActivityShareImgToBatBinding.inflate(this.layoutInflater)
    }

    override fun initData() {
        setupTitleBar(binding.shareTitleBar)

    }
}
