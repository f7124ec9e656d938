/*
 * Base screen for editing one group's details. It takes the group id from the launching intent and
 * closes at once when the id is missing. Otherwise it registers itself with GroupObservable, runs
 * the subclass hook, and asks the view model for the group row, which arrives through
 * groupDbLiveData at onGroupInfoLoaded. Results from the intro, name-colour and location pickers
 * become UGP updates sent through setGroupInfoIntro, with the loading dialog shown until the view
 * model reports back. The observer registration made in initData is removed in onDestroy.
 */
package com.calnevio.conversation.ui.base

import android.annotation.SuppressLint
import android.content.Intent
import androidx.viewbinding.ViewBinding
import com.calnevio.base.bean.serialize.GroupInfoEventType
import com.calnevio.base.bean.serialize.UGP
import com.calnevio.base.database.entity.GroupInfoTable
import com.calnevio.base.proxy.group.GroupInfoObserver
import com.calnevio.base.proxy.group.GroupObservable
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.conversation.ui.model.GroupManagerViewModel
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.bean.NameColorBean
import com.dorlarix.basic.bean.ShareLocation

@SuppressLint("Registered")
abstract class EditGroupInfoBaseActivity<T : ViewBinding> : BaseMvvmActivity<T>(),
    GroupInfoObserver {

    /**
     * Holds -1 until initData reads the extra, and -1 also marks a launch without a group id.
     */
    protected var groupId: Long = -1L
        /**
         * Subclasses can read the id but only initData assigns it.
         */
        private set

    @InjectVm
    protected lateinit var viewModel: GroupManagerViewModel

    override fun initData() {
        groupId = intent.getLongExtra("group_detail_gid", -1L)
        // With no id the activity finishes and never registers as an observer, so onInitData is
        // not called.
        if (groupId == -1L) {
            finish()
        } else {
            GroupObservable.instance.addObserver(this)
            onInitData()
        }
    }

    override fun observeLiveData() {
        super.observeLiveData()
        // Any failure hides the loading dialog opened before a request and shows the error.
        viewModel.errorLiveData.observeInFront {
            dismissLoadingDialog()
            showError(it)
        }
        viewModel.groupDbLiveData.observe(this) {
            onGroupInfoLoaded(it)
        }
    }

    open fun onInitData() {}

    override fun initObservers() {
        super.initObservers()
        // Queries with the current groupId, which is still -1 if this runs before initData has
        // read the extra.
        viewModel.queryGroupByGid(groupId)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            RESULT_OK -> {
                // Request 1 returns the edited intro text, and a missing extra sends nothing and
                // shows no dialog.
                if (requestCode == 1) {
                    data?.getStringExtra("edit_send_result_data")?.let {
                        loadingDialog?.show()
                        viewModel.setGroupInfoIntro(
                            UGP(
                                gid = groupId,
                                type = GroupInfoEventType.INTRO,
                                intro = it
                            )
                        )
                    }
                } else if (requestCode == 6) {
                    // Request 6 returns a NameColorBean, and only its colorInt goes into the
                    // update.
                    data?.getParcelableExtra<NameColorBean>("select_color")?.let {
                        loadingDialog?.show()
                        viewModel.setGroupInfoIntro(
                            UGP(
                                gid = groupId,
                                type = GroupInfoEventType.NAME_COLOR,
                                nameColor = it.colorInt
                            )
                        )
                    }
                }
            }
            else -> {
                // The location picker answers request 107 with result code 108 rather than
                // RESULT_OK, so it is handled in this branch.
                if (107 == requestCode && 108 == resultCode) {
                    val model = data?.getParcelableExtra<ShareLocation>(
                        "intent_to_result_location"
                    )
                    // A missing ShareLocation or a null item returns early, before the loading
                    // dialog is shown.
                    val item = (model ?: return).item

                    if (item == null) {
                        return
                    }
                    loadingDialog?.show()
                    viewModel.setGroupInfoIntro(
                        UGP(
                            gid = groupId,
                            type = GroupInfoEventType.ADDRESS,
                            lat = item.latitude,
                            lng = item.longitude,
                            addressName = item.title,
                            address = item.address
                        )
                    )
                }
            }
        }
    }

    open fun onGroupInfoLoaded(gpInfoDb: GroupInfoTable) {}

    override fun onDestroy() {
        // Unregisters before the superclass teardown so GroupObservable no longer calls this
        // activity.
        GroupObservable.instance.removeObserver(this)
        super.onDestroy()
    }

    fun updateGroupLocation(
        gpName: String,
        latitude: Double,
        longitude: Double,
        address: String
    ) {
        loadingDialog?.show()
        // Passes longitude before latitude, matching this call's parameter order, together with
        // the group name and address.
        viewModel.applayNearbyGroup(
            groupId,
            longitude,
            latitude,
            gpName,
            address
        )
    }
}
