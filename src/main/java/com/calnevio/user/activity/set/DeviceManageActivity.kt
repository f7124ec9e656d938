/*
 * Lists the user's devices, and removes a device from the list after its detail screen returns its
 * id. initData creates the adapter and asks DeviceManagerVM for the list, and the loaded list then
 * replaces the adapter data. A row tap opens the detail screen with that row's item and waits for
 * a result. onActivityResult reads the returned device id and passes it to removeDevice.
 */
package com.calnevio.user.activity.set

import android.annotation.SuppressLint
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.user.adapter.DeviceManageAdapter
import com.calnevio.user.databinding.ActivityDeviceManageBinding
import com.calnevio.user.vm.DeviceManagerVM
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.ext.isEmptyString

@Route(path = "/user/DeviceManageActivity")
class DeviceManageActivity : BaseMvvmActivity<ActivityDeviceManageBinding>() {
    private lateinit var adapter: DeviceManageAdapter

    @InjectVm
    private lateinit var vm: DeviceManagerVM

    /**
     * This request code is passed when opening the detail screen for a result.
     */
    private val requestCode = 746

    /**
     * Remove the matching device ID; refresh the whole list if none matches
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun removeDevice(devId: String) {
        // isOK stays true until a matching row is removed. If it is still true after the loop, the
        // whole list is redrawn.
        var isOK = true
        adapter.items.run {
            repeat(size) {
                if (this[it].devid == devId) {
                    removeAt(it)
                    adapter.notifyItemRemoved(it)
                    isOK = false
                    // Leaving the loop right after the first match stops iteration over shifted
                    // indices. For example, with devices a, b, c and devId b, only index 1 is
                    // removed and notified.
                    return@run
                }
            }
        }
        if (isOK) adapter.notifyDataSetChanged()
    }

    override fun initEvent() {
        super.initEvent()
        // The click listener below uses the lateinit adapter, so initData must already have
        // assigned it.
        initTitleBar(binding.titleBar)
        // Show device details
        adapter.clickListener = {
            ARouter.getInstance().build("/user/DeviceManageDetailActivity")
                .withParcelable("UserDeviceInfoArray", it)
                .navigation(this@DeviceManageActivity, requestCode)
        }
    }

    override fun initData() {
        adapter = DeviceManageAdapter()
        binding.rvDeviceManage.layoutManager = LinearLayoutManager(this)
        binding.rvDeviceManage.adapter = adapter
        // The dialog shown here is closed by either the list observer or the error observer.
        loadingDialog?.show()
        vm.obtainDeviceList()
    }

    override fun observeLiveData() {
        super.observeLiveData()
        // -------------------------------------- error event --------------------------------------
        vm.errorLiveData.observe(this) {
            dismissLoadingDialog()
            toastError(it)
        }
        // -------------------------------------- Data event --------------------------------------
        vm.getDeviceListLd().observe(this) {
            dismissLoadingDialog()
            adapter.setNewData(it)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A missing result intent, or a missing or empty device id, leaves the list unchanged.
        if (data == null) return
        val devId = data.getStringExtra("UserDeviceInfo_deviceId") ?: ""
        if (devId.isEmptyString()) return
        removeDevice(devId)
    }


    override fun createBinding(): ActivityDeviceManageBinding {
        return ActivityDeviceManageBinding.inflate(layoutInflater)
    }
}
