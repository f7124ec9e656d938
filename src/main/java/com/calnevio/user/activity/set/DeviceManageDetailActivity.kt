/*
 * Shows one signed-in device record passed in as a parcelable extra and lets the user remove it.
 * initView reads the extra, fills the name, OS version and last login rows, and hides the delete
 * button when the record's device id equals this phone's unique id. The delete button sends the
 * stored record to the view model. observeLiveData either shows the error and stays open, or
 * returns the removed device id as RESULT_OK data and closes.
 */
package com.calnevio.user.activity.set

import android.content.Intent
import androidx.core.view.isGone
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.bean.serialize.UserDeviceInfo
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.user.R
import com.calnevio.user.databinding.ActivityDeviceManageDetailBinding
import com.calnevio.user.vm.DeviceManagerVM
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.TimeUtils
import com.dorlarix.basic.annotation.InjectVm
import com.calnevio.base.bean.serialize.DeviceInfo
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.isEmptyText
import com.dorlarix.basic.ext.singleClick

@Route(path = "/user/DeviceManageDetailActivity")
class DeviceManageDetailActivity : BaseMvvmActivity<ActivityDeviceManageDetailBinding>() {

    @InjectVm()
    private lateinit var vm: DeviceManagerVM
    private var deviceInfo: DeviceInfo? = null
    /**
     * Record from the intent, set in initView and passed unchanged to deleteOldDevice.
     */
    private var bean: UserDeviceInfo? = null

    override fun createBinding(): ActivityDeviceManageDetailBinding {
        return ActivityDeviceManageDetailBinding.inflate(layoutInflater)
    }

    override fun initEvent() {
        super.initEvent()
        setupTitleBar(binding.titleBar)
        // The loading dialog shown here is dismissed by either observer in observeLiveData.
        binding.btnDelete.forbidAccessibility().singleClick {
            loadingDialog?.show()
            vm.deleteOldDevice(bean!!)
        }
    }

    override fun initView() {
        // A missing extra shows a data error toast and closes the screen before any row is filled.
        bean = intent.getParcelableExtra("UserDeviceInfoArray")
        if (bean == null) {
            showToast(R.string.data_error)
            finish()
            return
        }
        try {
            // A record without device info returns from initView here, so the rows stay unset and
            // the check below that hides the delete button is skipped.
            deviceInfo = bean!!.deviceInfo ?: return
            // The model is used as the name; when isEmptyText judges it empty the vendor is used
            // instead, e.g. an empty model with vendor "X" shows "X".
            var deviceName = deviceInfo?.model ?: ""
            if (deviceName.isEmptyText()) {
                deviceName = deviceInfo?.vendor ?: ""
            }
            binding.itemDeviceName.setContent(deviceName)
            binding.itemDeviceType.setContent(deviceInfo?.osVersion ?: "")
            // A zero or negative ltm leaves the last login row unset; otherwise it is formatted as
            // milliseconds to a date and time down to seconds.
            if (bean!!.ltm > 0L) {
                val lastTime = TimeUtils.millis2String(bean!!.ltm, "yyyy-MM-dd HH:mm:ss")
                binding.itemLastLoginTime.setContent(lastTime)
            }
        } catch (e: Exception) {
            showToast(R.string.data_error)
            finish()
            return
        }

        // The current device cannot delete itself
        binding.btnDelete.isGone = bean?.devid == DeviceUtils.getUniqueDeviceId()
    }

    override fun observeLiveData() {
        vm.errorLiveData.observeInFront {
            dismissLoadingDialog()
            showError(it)
        }
        // The deleted record's devid goes back to the caller under the key
        // UserDeviceInfo_deviceId.
        vm.getDeleteOldDeviceLd().observeInFront {
            dismissLoadingDialog()
            setResult(
                RESULT_OK,
                Intent().putExtra(
                    "UserDeviceInfo_deviceId",
                    it.devid
                )
            )
            finish()
        }
    }

}
