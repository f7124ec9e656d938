/*
 * Shows one switch per bit of the Long mask SpUserHelper.userPubSet and sends each toggle to
 * UserInfoSettingVM. initData sets every switch from its bit. A tap reaches onCheckedChanged,
 * which maps the row's tag to its bit and calls setUserIsOpenSet. The VM answers on
 * openUserSetLiveData with a success flag and the bit, and a failure flips that switch back. The
 * same thirteen bit values appear in initData, the rollback `when` and onCheckedChanged, so a new
 * or changed row must be edited in all three.
 */
package com.calnevio.user.activity.set

import android.widget.CompoundButton
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.user.R
import com.calnevio.user.databinding.ActivityAddMyWayBinding
import com.calnevio.user.vm.UserInfoSettingVM
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.utils.SpUserHelper

/**
 * description : 添加我的方式
 */
@Route(path = "/user/AddMyWayActivity")
class AddMyWayActivity : BaseMvvmActivity<ActivityAddMyWayBinding>(), CompoundButton.OnCheckedChangeListener {
  @InjectVm
  private lateinit var vm: UserInfoSettingVM
  override fun initEvent() {
    super.initEvent()
    // Each row gets its own view id as its tag, which onCheckedChanged compares with R.id values
    // to find the row's bit.
    binding.itemBatId.setCheckedChangeListener(this)
      .setTag(binding.itemBatId.id)
    binding.itemNickname.setCheckedChangeListener(this)
      .setTag(binding.itemNickname.id)
    binding.itemPhoneNum.setCheckedChangeListener(this)
      .setTag(binding.itemPhoneNum.id)
    binding.itemEmail.setCheckedChangeListener(this)
      .setTag(binding.itemEmail.id)
    binding.itemTag.setCheckedChangeListener(this)
      .setTag(binding.itemTag.id)
    binding.itemGroupChat.setCheckedChangeListener(this)
      .setTag(binding.itemGroupChat.id)
    binding.itemMyQrCode.setCheckedChangeListener(this)
      .setTag(binding.itemMyQrCode.id)
    binding.itemMyCard.setCheckedChangeListener(this)
      .setTag(binding.itemMyCard.id)
    binding.itemRankingList.setCheckedChangeListener(this)
      .setTag(binding.itemRankingList.id)
    binding.itemCircle.setCheckedChangeListener(this)
      .setTag(binding.itemCircle.id)
    binding.itemGame.setCheckedChangeListener(this)
      .setTag(binding.itemGame.id)
    binding.itemExposure.setCheckedChangeListener(this)
      .setTag(binding.itemExposure.id)
    binding.itemIp.setCheckedChangeListener(this)
      .setTag(binding.itemIp.id)
  }



  override fun initData() {
    setupTitleBar(binding.titleBar)
    // A switch is on only when its bit is set; e.g. a mask of 130 (128 + 2) turns on itemBatId and
    // itemMyCard and leaves every other switch off.
    SpUserHelper.userPubSet.let {
      binding.itemBatId.isChecked = it.and(128L) > 0
      binding.itemNickname.isChecked = it.and(16L) > 0
      binding.itemPhoneNum.isChecked = it.and(32L) > 0
      binding.itemEmail.isChecked = it.and(64L) > 0
      binding.itemTag.isChecked = it.and(512L) > 0
      binding.itemGroupChat.isChecked = it.and(4L) > 0
      binding.itemMyQrCode.isChecked = it.and(1L) > 0
      binding.itemMyCard.isChecked = it.and(2L) > 0
      binding.itemRankingList.isChecked = it.and(1024L) > 0
      binding.itemCircle.isChecked = it.and(8192L) > 0
      binding.itemGame.isChecked = it.and(16384L) > 0
      binding.itemExposure.isChecked = it.and(65536L) > 0
      binding.itemIp.isChecked = it.and(262144L) > 0
    }
  }


  override fun initViews() {
    super.initViews()
    // Errors only close the dialog and show the message; unlike the result below, they do not
    // restore any switch.
    vm.errorLiveData.observeInFront {
      dismissLoadingDialog()
      showViewError(it)
    }
    // The pair is (success, bit). On a failure with bit 32, for example, itemPhoneNum is set to
    // the opposite of its current state, which undoes the user's tap.
    vm.openUserSetLiveData.observeInFront {
      dismissLoadingDialog()
      // 设置失败时把开关恢复原状
      if (!it.first) {
        // A bit not listed here falls to the empty branch, so no switch changes.
        when(it.second){
          128L -> binding.itemBatId.setSwitch(
            binding.itemBatId.isChecked.not())
          16L -> binding.itemNickname.setSwitch(
            binding.itemNickname.isChecked.not())
          32L -> binding.itemPhoneNum.setSwitch(
            binding.itemPhoneNum.isChecked.not())
          64L -> binding.itemEmail.setSwitch(
            binding.itemEmail.isChecked.not())
          512L -> binding.itemTag.setSwitch(
            binding.itemTag.isChecked.not())
          4L -> binding.itemGroupChat.setSwitch(
            binding.itemGroupChat.isChecked.not())
          1L -> binding.itemMyQrCode.setSwitch(
            binding.itemMyQrCode.isChecked.not())
          2L -> binding.itemMyCard.setSwitch(
            binding.itemMyCard.isChecked.not())
          1024L -> binding.itemRankingList.setSwitch(
            binding.itemRankingList.isChecked.not())
          8192L -> binding.itemCircle.setSwitch(
            binding.itemCircle.isChecked.not())
          16384L -> binding.itemGame.setSwitch(
            binding.itemGame.isChecked.not())
          65536L -> binding.itemExposure.setSwitch(
            binding.itemExposure.isChecked.not())
          262144L -> binding.itemIp.setSwitch(
            binding.itemIp.isChecked.not())
          else -> {}
        }
      }
    }
  }

  override fun onCheckedChanged(compoundButton: CompoundButton?, isChecked: Boolean) {
    if (compoundButton == null) {
      return
    }
    // The tag is matched by value against the layout ids; a missing or unknown tag gives 0.
    val value: Int = when (compoundButton.tag) {
      R.id.itemBatId -> 128
      R.id.itemNickname -> 16
      R.id.itemPhoneNum -> 32
      R.id.itemEmail -> 64
      R.id.itemTag -> 512
      R.id.itemGroupChat -> 4
      R.id.itemMyQrCode -> 1
      R.id.itemMyCard -> 2
      R.id.itemRankingList -> 1024
      R.id.itemCircle -> 8192
      R.id.itemGame -> 16384
      R.id.itemExposure -> 65536
      R.id.itemIp -> 262144
      else -> 0
    }
    // A 0 result sends nothing, so an untagged button never triggers a server update.
    if (value != 0) {
      // The bit is widened to Long to match the Long mask type, and isChecked is passed as the new
      // on/off state.
      vm.setUserIsOpenSet(value.toLong(), isChecked)
    }
  }

  override fun createBinding() = ActivityAddMyWayBinding.inflate(layoutInflater)

}
