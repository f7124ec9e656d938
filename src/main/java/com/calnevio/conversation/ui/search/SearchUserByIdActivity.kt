/*
 * Looks up a user by the key passed as "net_search_key" and jumps to that user's profile. initData
 * starts the lookup, and the observer in initViews handles each reply. Code 492 triggers an image
 * captcha, and the captcha flow resends the saved key with its result. A positive qid opens the
 * profile and closes this screen; anything else shows the empty state.
 */
package com.calnevio.conversation.ui.search

import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.imgcode.HttpImageCaptchaHelper
import com.calnevio.base.utils.ArouterUser
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.base.work.model.UserSearchViewModel
import com.calnevio.conversation.databinding.ActivitySearchUserByIdBinding
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.utils.SpHoldHelper
import com.dorlarix.basic.utils.SpUserHelper
import com.calnevio.base.view.MultiStateView

@Route(path = "/conversation/SearchUserByIdActivity")
class SearchUserByIdActivity : BaseMvvmActivity<ActivitySearchUserByIdBinding>() {
    @InjectVm
    private lateinit var mSearchUserViewModel: UserSearchViewModel
    /**
     * Kept so the captcha retry can resend the same key; it stays empty when no extra was passed.
     */
    private var netSearchKey: String = ""

    override fun createBinding(): ActivitySearchUserByIdBinding {
        return ActivitySearchUserByIdBinding.inflate(layoutInflater)
    }


    override fun initData() {
        val key = intent.getStringExtra("net_search_key")
        if (key != null) {
            netSearchKey = key
            mSearchUserViewModel.searchUserByBid(key)
        }else{
            binding.statusView.setViewState(MultiStateView.ViewState.EMPTY)
        }
    }
    override fun initListeners() {
        initTitleBar(binding.titleBar)
    }


    override fun initViews() {

        // The reply is destructured into (code, qid). Code is checked first, so a 492 reply never
        // falls through to the empty state.
        mSearchUserViewModel.mSearchUserByIdLiveData.observeInFront { (code, qid) ->
            if (code == 492) {
                verifyImageCaptcha()
                return@observeInFront
            }
            if (qid > 0) {
                ArouterUser.jumpUserInfoByCheckForceHindSendMsg(
                    uid = qid
                )
                finish()
                // Passing zeros removes the closing animation, so the profile appears to replace
                // this screen directly.
                overridePendingTransition(0, 0)
            } else {
                binding.statusView.setViewState(MultiStateView.ViewState.EMPTY)
            }
        }
    }


    /**
     * 图形验证
     */
    private fun verifyImageCaptcha() {
        // The attempt count for this tag and searchTimes are both reset to 0 before the captcha is
        // shown.
        HttpImageCaptchaHelper.setAttemptCount(
            "CODE_TAG_SEARCH_NET",
            0
        )
        SpHoldHelper.searchTimes = 0

        HttpImageCaptchaHelper.showImageVerifyIfNeeded(
            SpUserHelper.userId,
            "CODE_TAG_SEARCH_NET",
            {
                // The captcha result is passed along with the saved key to repeat the same lookup.
                mSearchUserViewModel.searchUserByBid(netSearchKey, it)
            },
        )
    }
}
