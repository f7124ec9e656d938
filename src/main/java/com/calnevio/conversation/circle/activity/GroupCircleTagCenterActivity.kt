/*
 * Shows one tag of a circle. It reads the circle id, tag id and the user's admin level from the
 * intent and asks the view model for the circle info together with that tag. Each emission fills
 * the header from the pair: circle avatar, name and creator from the first element, and the tag
 * name, view count and use count from the second. It then puts a new GroupCircleFragment for the
 * tag into frameLayout. initObservers depends on the ids that initData has already read.
 */
package com.calnevio.conversation.circle.activity

import android.view.View
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.conversation.R
import com.calnevio.conversation.circle.fragment.GroupCircleFragment
import com.calnevio.conversation.circle.vm.GroupCircleManagerViewModel
import com.calnevio.conversation.databinding.ActivityGroupCircleTagCenterBinding
import com.blankj.utilcode.util.FragmentUtils
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.im.PbGroupCircle

@Route(path = "/conversation/GroupCircleTagCenterActivity")
class GroupCircleTagCenterActivity : BaseMvvmActivity<ActivityGroupCircleTagCenterBinding>() {

    private var gid = -1L
    private var tagId = 0L
    /**
     * Is passed unchanged to the fragment. It is 0 when the extra is absent.
     */
    private var myAdminLevel = 0

    @InjectVm
    private lateinit var vm: GroupCircleManagerViewModel

    override fun initData() {
        setStatusBarColorForTheme(
            binding.mTitle,
            R.color.transparent,
            R.color.transparent,
        )
        gid = intent.getLongExtra("group_detail_gid", -1)
        tagId = intent.getLongExtra("CIRCLE_TAG_ID", 0)
        myAdminLevel = intent.getIntExtra("CIRCLE_MYSELF_ADMIN", 0)

    }

    override fun initViews() {
        vm.circleInfoLiveData.observe(this, Observer {
            // With no circle info, the avatar is loaded with an empty string and the counts fall
            // back to 0.
            SimpleUtils.loadGroupAvatar(this, gid, binding.imgGroupHead, it?.first?.avatar ?: "")
            binding.name.text = it?.first?.name ?: ""
            binding.tvTag.text = it?.second?.tag ?: ""
            binding.tvSeeNum.text =
                getString(R.string.people_tour_num, it?.second?.views ?: 0)
            binding.tvActiveNum.text =
                getString(R.string.people_active_num, it?.second?.uses ?: 0)

            val createOwnerName = it?.first?.rootName ?: ""
            // Once the creator label is hidden it is never made visible again, even if a later
            // emission carries a creator name.
            if (createOwnerName.isNotEmpty()) {
                binding.tabCreateOnwer.text = getString(R.string.label_creation, createOwnerName)
            } else {
                binding.tabCreateOnwer.visibility = View.GONE
            }

            showTagFragment(it?.second)
        })
    }

    private fun showTagFragment(tag: PbGroupCircle.GroupCircleTag?) {
        // A missing tag leaves whatever fragment is already in frameLayout.
        if (tag == null) return
        val groupCircleFragment = GroupCircleFragment()
        groupCircleFragment.putGroupArguments(gid, myAdminLevel, tag)

        supportFragmentManager.apply {
            // Every emission that carries a tag replaces the current fragment with a freshly built
            // one.
            FragmentUtils.replace(this, groupCircleFragment, R.id.frameLayout)
        }

    }

    override fun createBinding(): ActivityGroupCircleTagCenterBinding {
        return ActivityGroupCircleTagCenterBinding.inflate(layoutInflater)
    }

    override fun initObservers() {
        // Uses gid and tagId from initData. With no intent extras these are -1 and 0.
        vm.loadCircleInfo(gid, tagId)
    }

    override fun initListeners() {
        applyLightTheme()
    }
}
