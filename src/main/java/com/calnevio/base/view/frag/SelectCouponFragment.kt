/*
 * Lists the user's coupons of one genre, pages them through the shared CouponVM and records chosen
 * coupons in the host SelectCouponActivity's selectedCoupons list. Loads start from onLazyLoad,
 * pull-to-refresh and load-more, all through obtainPayCouponList. Results return via ldPayCoupon
 * and errorLiveData, and this fragment handles them only while resumed. Each refresh re-checks
 * coupons already in the activity's selection before replacing the adapter list. The adapter's
 * selectionChecker decides every tap against vm.maxChoose, and an empty list shows a button that
 * opens a screen chosen by the genre.
 */
package com.calnevio.base.view.frag

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData

import com.calnevio.base.databinding.FragmentSelectCouponBinding
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.view.act.SelectCouponActivity
import com.calnevio.base.view.adapter.PayCouponAdapter
import com.calnevio.base.viewmodel.CouponVM
import com.calnevio.base.work.view.state.StateView
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.dorlarix.basic.R
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.bean.PrettyNumEnterType
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.lastClickTime
import com.dorlarix.basic.ext.setupSmartRefresh
import com.dorlarix.basic.view.frag.LazyBaseFragment
import com.dorlarix.im.PbPayment.CouponGenre

class SelectCouponFragment : LazyBaseFragment<FragmentSelectCouponBinding>(),OnRefreshLoadMoreListener {

    @InjectVm
    private lateinit var vm: CouponVM
    private val adapter = PayCouponAdapter(Int.MAX_VALUE)

    override fun initData() {
        super.initData()
        // Only the empty layout is wired here. Any other layout the state view inflates is left as
        // it is.
        binding.stateView.setOnInflateListener(object : StateView.OnInflateListener{
            override fun onInflate(resId: Int, inflated: View) {
                if (resId == binding.stateView.emptyResource) {
                    // 点击获取优惠券
                    inflated.findViewById<AppCompatTextView>(R.id.btnGetFreeCoupons)?.apply {
                        forbidAccessibility(this)
                        setOnClickListener {
                            val currentTime = System.currentTimeMillis()
                            val checkable = this is Checkable
                            // Taps within 800 ms of the previous one are ignored, so a tap 500 ms
                            // after the last opens nothing. Views that implement Checkable skip
                            // this check.
                            if (currentTime - lastClickTime > 800 || checkable) {
                                lastClickTime = currentTime
                                // 跳转对应界面
                                when(vm.genre){
                                    CouponGenre.CG_UserNxService->ArouterUtils.openMyPretty()
                                    CouponGenre.CG_Nx_U->ArouterUtils.openPrettyNumSquare(PrettyNumEnterType.BUY)
                                    CouponGenre.CG_Nx_G->ArouterUtils.openGroupPrettySquare(null)
                                    CouponGenre.CG_Grade->ArouterUtils.openGradeMain()
                                    CouponGenre.CG_GroupCap->ArouterUtils.openBuyGroupCapUpCard()
                                    else->{
                                        ArouterUtils.openScoreLottery()
                                    }
                                }
                            }
                        }
                    }

                }
            }

        })
        // Gets the requested state and the tapped item. It returns true only when
        // activity.selectedCoupons was actually changed, and every rejected path returns false
        // with the list untouched. It assumes the host activity is SelectCouponActivity.
        adapter.selectionChecker = {isChecked,item->
            val activity = activity as SelectCouponActivity
            if (item.couponUser==null){
                // Selection is keyed by couponUser.id, so a coupon without couponUser can never be
                // selected or removed.
                false
            }else{
                // With a single-choice adapter, unchecking is refused, so tapping a selected
                // coupon leaves it selected.
                if (adapter.maxCount == 1 && !isChecked) {
                    false
                } else {
                    if (isChecked) {

                        // A coupon for which SimpleUtils.isBit1Set(flags) is true is refused with
                        // a toast and never enters the selection.
                        if (SimpleUtils.isBit1Set(item.couponUser!!.flags)) {
                            showToast(R.string.this_coupon_cannot_give)
                            false
                        }else{
                            // 判断是否超过最大可选数量
                            if (activity.selectedCoupons.size < vm.maxChoose) {
                                // If maxChoose is 3 and three coupons are already held, the add is
                                // refused and the max-count toast is shown instead.
                                activity.selectedCoupons.add(item)
                                true
                            } else {
                                showToastMessage(getString(R.string.max_choose_count_def, vm.maxChoose))
                                false
                            }
                        }

                    } else {
                        // 移除选中状态
                        val indexToRemove =
                            activity.selectedCoupons.indexOfFirst { it.couponUser?.id == item.couponUser?.id }
                        // Matching uses the couponUser id rather than object identity. A reloaded
                        // instance of a coupon therefore still removes the entry added from an
                        // earlier load.
                        if (indexToRemove != -1) {
                            activity.selectedCoupons.removeAt(indexToRemove)
                            true
                        } else {
                            false // 未找到匹配项，返回 false
                        }
                    }

                }

            }

        }
    }

    override fun onResume() {
        // The view model is app-wide, one genre for every tab: the tab in front sets its own
        // genre for its loads, and only it takes the view model's answers (observeInFront).
        // A missing genre becomes CG_None, which the empty-view button sends to the else branch.
        vm.genre = arguments?.getSerializable("genreType") as? CouponGenre ?: CouponGenre.CG_None
        super.onResume()
    }

    /**
     * The fragment itself is the lifecycle owner. A value that arrives while another tab is in
     * front is ignored here.
     */
    private fun <T> LiveData<T>.observeInFront(onChanged: (T) -> Unit) =
        observe(this@SelectCouponFragment) { if (isResumed) onChanged(it) }

    override fun initListener() {
        // Loading stays on screen until the first ldPayCoupon or error result switches the state
        // view.
        binding.stateView.showLoading()
        vm.allFlag = true
        binding.refreshLayout.apply {
            setupSmartRefresh(context)
            setOnRefreshLoadMoreListener(this@SelectCouponFragment)
        }
        binding.rvPayCoupon.adapter = adapter
    }

    override fun onPreInit() {
        super.onPreInit()
        // An error ends both a pending refresh and a pending load-more as failed, since either
        // could have caused it.
        vm.errorLiveData.observeInFront {
            toastError(it)
            binding.refreshLayout.finishRefresh(false)
            binding.refreshLayout.finishLoadMore(false)
        }
        vm.ldPayCoupon.observeInFront {pair->
            val isRefresh = pair.first
            val list = pair.second
            if (isRefresh) {
                // A full page keeps paging open. With pageSize 20, a refresh that returns 12 items
                // marks the list as having no more data.
                if (list.size >= vm.pageSize) {
                    binding.refreshLayout.finishRefresh(true)
                } else {
                    binding.refreshLayout.finishRefreshWithNoMoreData()
                }
                // 这里先处理下选中的items
                val activity = activity as SelectCouponActivity
                // The !! relies on selectionChecker never adding a coupon whose couponUser is
                // null.
                val selectionIds = activity.selectedCoupons.map { it.couponUser!!.id }
                if (selectionIds.isNotEmpty())
                    list.forEach {
                        if (it.couponUser!=null&&selectionIds.contains(it.couponUser!!.id)) {
                            it.isChecked = true
                        }
                    }
                adapter.setList(list)
                // The empty or content state is decided only on refresh, because load-more results
                // never call onCountChanged.
                onCountChanged(list.size)
            } else {
                if (list.size >= vm.pageSize) {
                    binding.refreshLayout.finishLoadMore(true)
                } else {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
                adapter.addData(list)
            }
        }

    }

    private fun onCountChanged(count: Int) {
        if (count <= 0) {
            binding.stateView.showEmpty()
        } else {
            binding.stateView.showContent()
        }
        val activity = activity as SelectCouponActivity
        activity.updateTitleBar(binding.rvPayCoupon.isVisible)
    }
    override fun onDestroy() {
        // Drops the selectionChecker lambda, which references this fragment and vm, before the
        // fragment is destroyed.
        adapter.selectionChecker = null
        super.onDestroy()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Appends the next page. The result arrives in ldPayCoupon with isRefresh false and goes
        // through adapter.addData.
        vm.obtainPayCouponList(isRefresh = false, isAll = false)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        vm.obtainPayCouponList(isRefresh = true, isAll = false)
    }

    override fun onLazyLoad() {
        // The first load takes the same refresh path as pull-to-refresh, so the selection is
        // re-applied there too.
        vm.obtainPayCouponList(isRefresh = true, isAll = false)
    }

    companion object {
        fun newInstance(genre: CouponGenre): SelectCouponFragment {
            val fragment = SelectCouponFragment()
            val bundle = Bundle()
            // The key "genreType" must match the one onResume reads. Otherwise the genre falls
            // back to CG_None.
            bundle.putSerializable("genreType", genre)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSelectCouponBinding {
        return FragmentSelectCouponBinding.inflate(layoutInflater)
    }

}
