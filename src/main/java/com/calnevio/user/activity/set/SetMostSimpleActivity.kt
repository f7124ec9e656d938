/*
 * Shows two switches loaded from stored SpHoldHelper flags. Toggling one saves the new value and
 * posts it on BusProxy under its own key, so other listeners can react without reading the
 * preference.
 */
package com.calnevio.user.activity.set

import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.user.databinding.ActivitySetMostSimpleBinding
import com.dorlarix.basic.act.BaseActivity
import com.dorlarix.basic.proxy.BusProxy
import com.dorlarix.basic.utils.SpHoldHelper

@Route(path = "/user/SetMostSimpleActivity")
class SetMostSimpleActivity : BaseActivity<ActivitySetMostSimpleBinding>() {

    override fun createBinding() = ActivitySetMostSimpleBinding.inflate(layoutInflater)


    override fun initEvent() {
        super.initEvent()
        initTitleBar(binding.titleBar)
        with(binding.itemSeeSee) {
            // The see switch writes tagIsOpenSee and posts is_open_see; the discover switch below
            // does the same with its own flag and key.
            setCheckedChangeListener { buttonView, isChecked ->
                SpHoldHelper.tagIsOpenSee = isChecked
                BusProxy.post("is_open_see", isChecked)
            }
        }
        with(binding.itemDiscover) {
            setCheckedChangeListener { buttonView, isChecked ->
                SpHoldHelper.tagIsOpenDiscover = isChecked
                BusProxy.post("is_open_discover", isChecked)
            }
        }
    }

    override fun initData() {
        binding.itemSeeSee.setSwitch(SpHoldHelper.tagIsOpenSee)
        binding.itemDiscover.setSwitch(SpHoldHelper.tagIsOpenDiscover)
    }


}
