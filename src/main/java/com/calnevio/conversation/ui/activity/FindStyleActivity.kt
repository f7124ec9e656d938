/*
 * Shows and edits a group's search setting: a switch for whether the group can be found by search
 * and, when it is on, a row that opens a two-option dialog for the find style. The group id comes
 * from an intent extra and is required. Loaded group data and submit results both refresh setiId,
 * and each later submit sends that value back.
 */
package com.calnevio.conversation.ui.activity

import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.utils.DialogUtils
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.conversation.R
import com.calnevio.conversation.databinding.ActivityFindStyleBinding
import com.calnevio.conversation.ui.model.GroupManagerViewModel
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.proxy.BusProxy
import com.dorlarix.basic.view.dialog.BottomPushDialog

@Route(path = "/conversation/FindStyleActivity")
class FindStyleActivity : BaseMvvmActivity<ActivityFindStyleBinding>() {
    @InjectVm
    private lateinit var mViewModel: GroupManagerViewModel
    /**
     * -1 marks a missing extra, and initData closes the screen in that case.
     */
    private var groupId:Long=-1
    /**
     * Stays 0 until a loaded group or a submit result supplies it.
     */
    private var setiId:Long = 0
    override fun initObservers() {
        super.initObservers()
        mViewModel.queryGroupByGid(groupId)
    }
    override fun initListeners() {
        binding.ivsNeedSearch.setCheckedChangeListener { _, isChecked ->
            submitFindStyle(0, isChecked)
        }
        binding.ivsFindStyle.forbidAccessibility()
        binding.ivsFindStyle.singleClick {
            bottomDialog.show()
        }
    }

    override fun initData() {
        groupId = intent.getLongExtra("group_detail_gid",-1)
        if(groupId==-1L){
            finish()
            return
        }
        setupTitleBar(binding.findStyleTitle)
    }

    /**
     * Type 0 carries the switch state, and type 1 carries a style choice with its hint text. The
     * error observer or the result observer dismisses the loading dialog.
     */
    fun submitFindStyle(type:Int,isIfOff:Boolean,mhint:String=""){
        loadingDialog?.show()
        mViewModel.setSetiOnOff(groupId,isIfOff,type,mhint,setiId)
    }

    override fun initViews() {
        super.initViews()
        mViewModel.errorLiveData.observeInFront {
            dismissLoadingDialog()
            showError(it)
        }
        mViewModel.groupFindStyleLiveData.observeInFront {
            dismissLoadingDialog()
            setiId = it.seti
            // Type 0 results drive the switch and show the style row only when ifOff is true. They
            // also post a hint string on the group_management_change bus.
            if(it.type==0){
                binding.ivsNeedSearch.setSwitch(it.ifOff)
                binding.ivsFindStyle.isVisible = it.ifOff
                BusProxy.post("group_management_change",getString(if(it.ifOff){
                    R.string.check_group_style_hint
                }else{
                    R.string.check_group_style_hint_no
                }),true)

            }else{
                binding.ivsFindStyle.setRightContentText(it.hintStr)
            }
        }
        mViewModel.groupDbLiveData.observe(this){
            // The switch and the style row both show the inverse of isGroupBeSearch, matching how
            // type 0 results set them from ifOff.
            binding.ivsNeedSearch.setSwitch(!it.isGroupBeSearch())
            binding.ivsFindStyle.isVisible = !it.isGroupBeSearch()
            binding.ivsFindStyle.setRightContentText(it.getFindStyleStr())
            setiId = it.seti
        }
    }

    private val bottomDialog: BottomPushDialog by lazy {
        // Picking the entry with first == 0 submits true, and any other entry submits false. The
        // second value is sent as the hint.
        DialogUtils.createDialogFromResIds(this, listOf(R.string.seti_group_id, R.string.seti_group_id_or_lables)) {
            bottomDialog.dismiss()
            submitFindStyle(1, it.first == 0, it.second)
        }
    }

    override fun createBinding(): ActivityFindStyleBinding {
       return ActivityFindStyleBinding.inflate(layoutInflater)
    }

}
