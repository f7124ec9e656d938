/*
 * Shows the user's opened group circles in a list above a two-page pager (a friends page first,
 * then a group page), and tells the host about pending audits through a callback. The view model's
 * circle list drives both views: when it arrives, the list is filled, the group page gets a copy
 * of the circles, and only then is the pager attached with its tab binder. The fragment registers
 * as a circle observer so it can patch single rows, and unregisters on destroy. Managed circles
 * flagged for audit go to the audit view model, whose result may fire the callback.
 */
package com.calnevio.conversation.circle.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.calnevio.base.bean.OpenedCircleListBean
import com.calnevio.base.database.entity.GroupCircleInfoTable
import com.calnevio.base.proxy.circle.CircleInfoObserver
import com.calnevio.base.proxy.circle.CircleObservable
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.conversation.circle.activity.GroupCircleTotalActivity
import com.calnevio.conversation.circle.adapter.OpenedGroupCircleListAdapter
import com.calnevio.conversation.circle.vm.CircleAuditListVM
import com.calnevio.conversation.circle.vm.GroupCircleTotalVM
import com.calnevio.conversation.databinding.FragmentCircleTotalBinding
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.view.SimpleTabPage2Binder
import com.dorlarix.basic.view.frag.BaseMvvmFragment
import com.dorlarix.im.PbGroupCircle

class CircleTotalFragment : BaseMvvmFragment<FragmentCircleTotalBinding>(), CircleInfoObserver {


    @InjectVm
    private lateinit var vm: GroupCircleTotalVM

    @InjectVm
    private lateinit var vmAudit: CircleAuditListVM

    private val fragmentFriend by lazy {
        FriendsCircleTotalContentFragment()
    }
    private val fragment by lazy { GroupCircleTotalContentFragment() }
    private val adapterCircle by lazy { OpenedGroupCircleListAdapter() }

    private val pagerAdapter by lazy {
        object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                // Position 0 gives the friends page and any other position gives the group page;
                // both are lazy, so the same instances are always returned.
                return if (position == 0) fragmentFriend else fragment
            }

            override fun getItemCount(): Int {
                return 2
            }
        }
    }

    private var tabBinder: SimpleTabPage2Binder? = null

    /**
     * Set only when the circle list first arrives; onResume reads it to decide whether to show the
     * loading dialog.
     */
    private var dataLoaded = false

    var callback: (() -> Unit)? = null

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentCircleTotalBinding {
        return FragmentCircleTotalBinding.inflate(inflater, container, false)
    }

    /**
     * Replaces the first row whose circle gid matches and redraws only that row; if no row
     * matches, nothing changes.
     */
    override fun onGroupInfo(info: GroupCircleInfoTable) {
        for (item in adapterCircle.data) {
            if (item.circle.gid == info.gid) {
                item.circle = info
                adapterCircle.notifyItemChanged(adapterCircle.data.indexOf(item))
                break
            }
        }
    }

    override fun initEvent() {
        super.initEvent()
        adapterCircle.itemClickListener = {
            if (it.circle.gid <= 0) {
                ArouterUtils.openMyGroupCircle()
            } else {
                ArouterUtils.openGroupCircleMain(it.circle.gid)
            }
        }
    }

    override fun initListener() {
        binding.rvCircleList.adapter = adapterCircle
        CircleObservable.addObserver(this)
        // The last flag is true only when the host activity is GroupCircleTotalActivity.
        vm.obtainOpenedCircleList(
            false, true, true,
            activity is GroupCircleTotalActivity
        )
    }

    override fun observeLiveData() {
        super.observeLiveData()
        vm.errorLiveData.observe(this) {
            dismissLoadingDialog()
            toastError(it)
        }
        vm.circleListLiveData.observe(this) {
            dataLoaded = true
            dismissLoadingDialog()
            adapterCircle.setList(it)
            // The more icon shows only for more than five circles: 5 hides it, 6 shows it.
            binding.ivMoreCircle.visibility = if (it.size <= 5) View.GONE else View.VISIBLE
            //传递数据
            val list = ArrayList<OpenedCircleListBean>()
            // The group page gets its own copy of vm.circleList, which must be non-null by the
            // time this live data emits.
            list.addAll(vm.circleList!!)
            fragment.setGroups(list)
            binding.viewPager2.adapter = pagerAdapter
            tabBinder = SimpleTabPage2Binder(binding.tabLayout, binding.viewPager2)
        }
        vm.manageCircleLiveData.observe(this) {
            val list = ArrayList<GroupCircleInfoTable>()
            it.forEach {
                if (it.isAudit) {
                    list.add(it)
                }
            }
            // Without audit-flagged circles, no audit load is started.
            if (list.isEmpty()) {
                return@observe
            }
            vmAudit.loadCircles(
                list,
                circleOnly = true
            )
        }
        vmAudit.hasAuditLiveData.observe(this) {
            // Only a circle-type result whose flag is true invokes the callback.
            if (it.first == PbGroupCircle.CircleTopicType.CTT_Circle) {
                if (it.second) {
                    callback?.invoke()
                }
            }
        }

    }


    override fun onDestroy() {
        // The tab binder and observer registration are released before the base class tears down.
        tabBinder?.release()
        CircleObservable.removeObserver(this)
        super.onDestroy()
    }

    override fun onPostInit() {
        super.onPostInit()
    }

    override fun onResume() {
        super.onResume()
        

        // On each resume until the first list arrives, shows the loading dialog unless it is
        // already showing; either data or error observer dismisses it.
        if (!dataLoaded && (getOrCreateLoadingDialog()?.isShowing != true)){
            getOrCreateLoadingDialog()?.show()
        }
    }
}
