/*
 * Shows the cloaked members as a five-column grid and keeps it in step with the view model and two
 * bus tags. Start-up loads the list from the database. The loading dialog shown before each
 * view-model request is dismissed by whichever LiveData or error observer answers. An add bus
 * event with selected contacts is turned into an addInvisibleUser request. Removals arrive either
 * from the view model by adapter position or from a delete bus event by user id. Bus registration
 * is made in initData and released in onDestroy.
 */
package com.calnevio.user.activity.set

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.bean.serialize.CreateGroupBusBean
import com.calnevio.base.bean.serialize.SelectedEnterData
import com.calnevio.base.utils.ArouterUser
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.user.activity.secret.adapter.ChatSecretedAdapter
import com.calnevio.user.databinding.ActivityCloakingObjectBinding
import com.calnevio.user.R
import com.calnevio.user.vm.UserInfoSettingVM
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.ext.setAdapterDefaults
import com.dorlarix.basic.ext.withLayoutManager
import com.dorlarix.basic.ext.tryLogOnly
import com.dorlarix.basic.proxy.BusProxy
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil
import com.calnevio.base.view.rv.FullyGridLayoutManager

@Route(path = "/user/CloakingMemberActivity")
class CloakingObjectActivity: BaseMvvmActivity<ActivityCloakingObjectBinding>(), BusProxy.OnBusEvent {

    @InjectVm
    private lateinit var mViewModel: UserInfoSettingVM

    /**
     * Built on first access, so listeners set in initListeners and setup in initData share this
     * one instance.
     */
    private val adapter by lazy {
        ChatSecretedAdapter(this)
    }



    override fun onEvent(tag: String, data: Any?) {
        if (tag == "busTag:add_invisible_member"){
            if (data is CreateGroupBusBean){
                // An empty selection sends no request and shows no dialog, so no observer is left
                // owing a dismissal.
                if (data.contactCount > 0){
                    loadingDialog?.show()
                    val ids = arrayListOf<Long>().apply {
                        addAll(data.mutableList.map { it.uid })
                    }
                    mViewModel.addInvisibleUser(ids)
                }
            }
        }else if (tag == "busTag:del_invisible_member"){
            // The delete event carries the user id as a Long, and any other payload is ignored;
            // the view model is not called here.
            if (data is Long){
                adapter.removeUserById(data)
                setSelectedCount(adapter.getUserCount())
            }
        }
    }

    override fun initObservers() {
        super.initObservers()
        // Dismissed by the chatInvisibleMemberLiveData observer or, on failure, by the
        // errorLiveData observer.
        loadingDialog?.show()
        mViewModel.loadInvisibleUserListByDb()
    }

    override fun initListeners() {
        super.initListeners()
        setupTitleBar(binding.titleBar){
            navigateTo("/user/CloakingSearchActivity")
        }

        // Adding cloaked members is only available to honor users
        adapter.setAddClickListener {
            // Without honor the contact picker is never requested and a VIP prompt is shown
            // instead.
            if (SpUserHelper.hasHonor()){
                mViewModel.jumpContactActivityByAbi()
            }else{
                showGotoVipCenterDialog(UiUtil.getString2(R.string.this_permission_is_only_for_honor), false)
            }

        }

        adapter.setIndexedItemClickListener { tablePerson, pos ->
            loadingDialog?.show()
            // The position is passed along so the cloakingDelLiveData observer can remove that
            // same index from the adapter.
            mViewModel.delUserInvisible(tablePerson.uid, pos)
        }

        adapter.setItemClickListener {
            ArouterUser.jumpUserInfoByTable(it)
        }
    }

    override fun initData() {
        BusProxy.register(this, "busTag:add_invisible_member", "busTag:del_invisible_member")
        val ryc = binding.rvCloakingObject
        val llm = FullyGridLayoutManager(this, 5, RecyclerView.VERTICAL, false)
        ryc.withLayoutManager(llm)
                .setAdapterDefaults(adapter)
    }

    override fun initViews() {
        super.initViews()

        mViewModel.errorLiveData.observe(this){
                err ->
            dismissLoadingDialog()
            showViewError(err)
        }

        mViewModel.chatInvisibleMemberLiveData.observe(this){
            users ->
            dismissLoadingDialog()
            // A null or empty result sets the count to 0 without passing a list to the adapter.
            if (!users.isNullOrEmpty()){
                adapter.setUsers(users)
                setSelectedCount(users.size)
            }else{
                setSelectedCount(0)
            }
        }

        mViewModel.invisibleMemberIdsLiveData.observeInFront {
            // The ids emitted by the view model are handed to the contact selector together with
            // the entry code 8.
            ArouterUtils.openSelectContacts(this, SelectedEnterData(8, it))
        }

        mViewModel.cloakingAddLiveData.observe(this){
            dismissLoadingDialog()
            adapter.addUsers(it)
            setSelectedCount(adapter.getUserCount())
            // Scrolls to the end after the count update so the appended users come into view.
            scrollToLastPosition()
        }

        mViewModel.cloakingDelLiveData.observeInFront {
            dismissLoadingDialog()
            adapter.removeUserAt(it)
            setSelectedCount(adapter.getUserCount())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        BusProxy.unregister(this)
    }

    override fun createBinding() = ActivityCloakingObjectBinding.inflate(layoutInflater)

    /**
     * The format string is filled at runtime with the count, so the lint check is suppressed.
     */
    @SuppressLint("StringFormatInvalid")
    private fun setSelectedCount(secretCount: Int){
        binding.tvSelectedObject.text = String.format(getString(R.string.selected_contacter_def),secretCount)
    }

    private fun scrollToLastPosition(){
        // With zero items the target position is -1, and any exception from the cast or scroll is
        // only logged.
        tryLogOnly {
            (binding.rvCloakingObject.layoutManager as FullyGridLayoutManager).scrollToPosition(adapter.itemCount - 1)
        }
    }

}
