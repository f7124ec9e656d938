/*
 * Shows a swipeable full-screen video pager for circle dynamics, starting from the bean passed in
 * the intent and growing as the view model delivers more. `vm.dynamicList` is shared between the
 * view model and `CircleVideoAdapter`, so every change made here to that list is followed by a
 * matching adapter notify call. Page selection near the end triggers `loadCircleVideos`, and the
 * batch that comes back through `circleVideoLiveData` is appended. Page fragments report back
 * through `fragmentCallback` to advance, delete an item, or lock swiping. `pagerAdapter` is a
 * lateinit set in `initData`, so the observer and both callbacks rely on `initData` having run
 * first.
 */
package com.calnevio.conversation.circle.activity

import androidx.viewpager2.widget.ViewPager2

import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.bean.CircleDynamicBean
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.conversation.circle.adapter.CircleVideoAdapter
import com.calnevio.conversation.circle.fragment.CircleVideoFragment
import com.calnevio.conversation.circle.vm.CircleVideoVM
import com.calnevio.conversation.databinding.ActivityCircleVideoBinding
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.utils.LocationPresenter

import qiu.niorgai.StatusBarCompat

@Route(path = "/conversation/CircleVideoActivity")
class CircleVideoActivity : BaseMvvmActivity<ActivityCircleVideoBinding>(), LocationPresenter.OnLocationListener {

    private lateinit var pagerAdapter: CircleVideoAdapter
    @InjectVm
    private lateinit var vm: CircleVideoVM
    /**
     * Turns false the first time an empty batch arrives and is never reset, which stops all
     * further load requests.
     */
    private var hasMore = true

    /**
     * The presenter is created lazily on first use, which is in `initObservers`; `onDestroy` also
     * reads it and would create it there if it did not yet exist.
     */
    private val locationPresenterLazy = lazy {
        LocationPresenter(this)
    }
    private val locationPresenter get() = locationPresenterLazy.value

    /**
     * A null location is ignored, so the previous values stay; latitude is stored in
     * `rewardBalance` and longitude in `score`.
     */
    override fun onLocationResult(location: LocationPresenter.Location?) {
        if (location != null) {
            vm.rewardBalance = location.latitude
            vm.score = location.longitude
        }
    }

    override fun initObservers() {
        super.initObservers()
        locationPresenter.setOnLocationListener(this)
        locationPresenter.startLocation("", 5000)
    }

    override fun initData() {
        StatusBarCompat.translucentStatusBar(this, true)
        val bean = intent.getParcelableExtra<CircleDynamicBean>("bean")
        if (bean != null) {
            vm.dynamicList.add(bean)
        }
        // The adapter gets the view model's own list, so adding to or removing from that list
        // changes the adapter's data directly.
        pagerAdapter = CircleVideoAdapter(this, vm.dynamicList)
            .also { it.videoCallback = fragmentCallback }
        binding.viewPager.adapter = pagerAdapter
        binding.viewPager.offscreenPageLimit = 3
    }

    override fun initViews() {
        vm.errorLiveData.observe(this) { showViewError(it) }
        vm.circleVideoLiveData.observe(this) {
            if (it.isNotEmpty()) {
                // The old size is the insert position, e.g. 5 existing pages plus a batch of 3
                // notifies an insertion at 5 with count 3.
                val size = vm.dynamicList.size
                vm.dynamicList += it
                pagerAdapter.notifyItemRangeInserted(size, it.size)
            } else {
                hasMore = false
            }
        }
    }

    private val fragmentCallback = object : CircleVideoFragment.VideoCallback {

        override fun canPlay(): Boolean {
            // Moves to the next page only when one exists, e.g. with 4 items and current item 3 it
            // returns false and stays put.
            val canPlay = binding.viewPager.currentItem < pagerAdapter.itemCount - 1
            if (canPlay) {
                binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1, true)
            }
            return canPlay
        }

        override fun onDeleted(bean: CircleDynamicBean) {
            // Removes only the first item with a matching id. If that empties the list, the
            // activity finishes without notifying the adapter.
            for (index in 0 until vm.dynamicList.size) {
                val item = vm.dynamicList[index]
                if (bean.id == item.id) {
                    vm.dynamicList.removeAt(index)
                    if (vm.dynamicList.isEmpty()) {
                        return finish()
                    }
                    pagerAdapter.notifyItemRemoved(index)
                    break
                }
            }
        }

        override fun onCommentShown() {
            // Swiping stays off while the comment panel is open, and also while content is
            // expanded.
            binding.viewPager.isUserInputEnabled = false
        }

        override fun onCommentHidden() {
            binding.viewPager.isUserInputEnabled = true
        }

        override fun onExpandChanged(expanded: Boolean) {
            binding.viewPager.isUserInputEnabled = !expanded
        }
    }

    private val pagerCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            if (!hasMore) return
            // Requests more when one of the last two pages is selected, e.g. with 10 items,
            // positions 8 and 9.
            if (position >= vm.dynamicList.size - 2) {
                vm.loadCircleVideos()
            }
        }
    }

    override fun createBinding() = ActivityCircleVideoBinding.inflate(layoutInflater)

    override fun initListeners() {
        binding.viewPager.registerOnPageChangeCallback(pagerCallback)
    }

    /**
     * The current page's fragment gets the first chance to handle back; the default handling runs
     * only if that fragment or its `clickPhysicBack` is missing, or the call returns false.
     */
    override fun onBackPressed() {
        // ViewPager2 tags its page fragments with "f" + item id
        val fragment =
            supportFragmentManager.findFragmentByTag("f" + pagerAdapter.getItemId(binding.viewPager.currentItem)) as CircleVideoFragment?
        if (fragment?.clickPhysicBack?.invoke() != true) {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // Unregistering stops page selections from calling into the view model once the activity
        // is going away.
        binding.viewPager.unregisterOnPageChangeCallback(pagerCallback)
        locationPresenter.destroy()
        super.onDestroy()
    }
}
