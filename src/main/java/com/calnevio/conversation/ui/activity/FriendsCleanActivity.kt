/*
 * Shows a menu of friend and group cleanup tools, all of which are VIP-only. Each click checks VIP
 * status first. VIP users go to either the friends clean list, keyed by an integer type, or the
 * group list, carrying a GroupListExtra. Other users get a tip dialog that can send them to the
 * VIP center.
 */
package com.calnevio.conversation.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.bean.serialize.GroupListExtra
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.conversation.R
import com.calnevio.conversation.databinding.ActivityFriendsCleanBinding
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.utils.SpUserHelper

/**
 * ARouter registers this screen under the path, so other modules open it by path instead of by
 * class.
 */
@Route(path = "/conversation/FriendsCleanActivity")
class FriendsCleanActivity : BaseMvvmActivity<ActivityFriendsCleanBinding>() {

    override fun initView() {
        setupTitleBar(binding.titleBar)

        binding.apply {
            // Friend items pass their own type codes, which don't follow click order: delete 1,
            // blacklist 2, logout 3, ban 4, manager 5.
            itemDelete.singleClick {
                requestCleanFeature(1)
            }
            itemLogout.singleClick {
                requestCleanFeature(3)
            }
            itemBlack.singleClick {
                requestCleanFeature(2)
            }

            itemFriendsBan.singleClick {
                requestCleanFeature(4)
            }
            // Group items check VIP inline because they open the group list with a GroupListExtra,
            // not the clean list.
            itemGroupBan.singleClick {
                if (SpUserHelper.instance.isVip()) {
                    val groupExtra = GroupListExtra(5)
                    ArouterUtils.instance.openGroupList(this@FriendsCleanActivity, extra = groupExtra)
                } else {
                    showMustVipTipDialog()
                }
            }
            itemFriendManager.singleClick {
                requestCleanFeature(5)
            }
            itemGroupManager.singleClick {
                if (SpUserHelper.instance.isVip()) {
                    val groupExtra = GroupListExtra(8)
                    ArouterUtils.instance.openGroupList(this@FriendsCleanActivity, extra = groupExtra)
                } else {
                    showMustVipTipDialog()
                }
            }

        }



    }

    // Opens the clean list for the given type, or asks non-VIP users to upgrade
    private fun requestCleanFeature(type: Int) {
        // VIP status is read on every call rather than cached in this activity.
        if (SpUserHelper.instance.isVip()) {
            ArouterUtils.instance.openFriendsCleanList(type)
        } else {
            showMustVipTipDialog()
        }
    }

    override fun createBinding(): ActivityFriendsCleanBinding {
        return ActivityFriendsCleanBinding.inflate(layoutInflater)
    }

    private fun showMustVipTipDialog() {
        // Only the confirm action has a listener, and it opens the VIP center from this activity.
        showTipsDialog(R.string.need_vip_use_this_method, rightRes = R.string.open_at_once, okListener = {
            ArouterUtils.instance.openVipCenter(this)
        })
    }
}
