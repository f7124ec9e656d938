/*
 * Shows a VIP center screen: a list of entries loaded through VipVM, with a VipCenterHeadView
 * above them. initData asks the view model for the data, and observeLiveData either puts the
 * result into the adapter or shows the empty state. Tapping buy on a row opens the service list
 * dialog for types 11 and 12, or the raffle benefits route for any other type. The last dialog
 * built is reset and released in onDestroy.
 */
package com.calnevio.user.activity.vip

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.base.view.dialog.BuyServiceListDialog
import com.calnevio.user.R
import com.calnevio.user.adapter.VipCenterAdapter
import com.calnevio.user.databinding.ActivityVipCenterBinding
import com.calnevio.user.view.VipCenterHeadView
import com.calnevio.user.vm.VipVM
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.components.decoration.ItemDecoration

@Route(path = "/user/VipCenterActivity")
class VipCenterActivity : BaseMvvmActivity<ActivityVipCenterBinding>() {


    /**
     * Created lazily on first use; initView sets its buy listener and header before attaching it
     * to the list.
     */
    private val mAdapter by lazy {
        VipCenterAdapter()
    }
    /**
     * Kept so that a successful purchase can refresh the VIP info; it stays null until initView
     * runs.
     */
    private var headView: VipCenterHeadView? = null

    @InjectVm
    private lateinit var vm: VipVM

    private var buyServiceDialog: BuyServiceListDialog? = null

    override fun createBinding(): ActivityVipCenterBinding {
        return ActivityVipCenterBinding.inflate(layoutInflater)
    }

    override fun observeLiveData() {
        super.observeLiveData()
        vm.ldVipCenterList.observe(this){
            // A null or empty result only shows the empty state, so the adapter keeps whatever
            // items it had before.
            if(it.isNullOrEmpty()){
                binding.stateView.showEmpty()
            }else{
                mAdapter.setList(it)
            }
        }

    }

    override fun initData() {
        vm.getVipCenterData()
    }

    override fun initView() {
        setStatusBarColorForTheme(binding.titleBar, R.color.color_007EFA, R.color.color_007EFA)
     mAdapter.onBuyListener = {
         // types 11 and 12 are bought through the service list dialog
         when(it.type){
             11,12->{

                 // Each click builds a new dialog and replaces the stored one: the VIP service list
                 // (type 1), with ssnType 12 (VIP) on its first product and 11 (SVIP) on its fourth.
                 buyServiceDialog = BuyServiceListDialog.newBuilder(this).setServiceType(1)
                     .setSelectedIndex(if (it.type == 12) 0 else 3)
                     .setBuyListener {
                         // Here it is the dialog's buy result, which shadows the row item; only
                         // true refreshes the header.
                         if (it){
                             headView?.updateVipInfo()
                         }
                     }
                     .build()

                 buyServiceDialog?.show()
             }
             else->{
                 ArouterUtils.openRaffleBenefits()
             }
         }
        }

        headView = VipCenterHeadView(this)
        mAdapter.addHeaderView(headView!!)

        binding.centerList.apply {
            addItemDecoration(
                ItemDecoration(
                    1,
                    UiUtil.getColor(R.color.transparent),
                    UiUtil.dpToPx(10f),
                    0
                )
            )
            layoutManager = LinearLayoutManager(this@VipCenterActivity)
            adapter = mAdapter
        }
    }

    override fun onDestroy() {
        // Only the most recently built dialog is reset, since each buy click replaces the stored
        // one.
        buyServiceDialog?.resetState()
        buyServiceDialog = null
        super.onDestroy()
    }


}
