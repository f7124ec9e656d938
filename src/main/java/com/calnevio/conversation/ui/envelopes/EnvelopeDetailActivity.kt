/*
 * Shows the outcome of one points envelope. initData reads the conversation Qid, sender uid and
 * envelope id from the intent and attaches SelectedUserAdapter to the score list. initObservers
 * then calls EnvelopeViewModel.queryRpDetail. The observer registered in initViews uses each
 * non-null result to fill the header, the texts, the record list and the current user's own score.
 * initObservers depends on initData having set qid first, so if the conversation extra is missing,
 * no query is made and the page stays as inflated.
 */
package com.calnevio.conversation.ui.envelopes

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.base.work.adapter.SelectedUserAdapter
import com.calnevio.conversation.R
import com.calnevio.conversation.databinding.ActivityEnvelopeOpenBinding
import com.calnevio.conversation.ui.envelopes.model.EnvelopeViewModel
import com.blankj.utilcode.util.SpanUtils
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.utils.Qid

@Route(path = "/conversation/EnvelopeDetailActivity")
class EnvelopeDetailActivity : BaseMvvmActivity<ActivityEnvelopeOpenBinding>(
) {
    private lateinit var qid: Qid
    /**
     * Both ids default to -1 when their intent extras are absent and are passed to queryRpDetail
     * unchanged.
     */
    private var sendUid: Long = -1
    private var rpId: Long = -1

    /**
     * 保存底部用户列表的适配器
     */
    private val mUserListAdapter: SelectedUserAdapter by lazy {
        SelectedUserAdapter(
        )
    }

    @InjectVm
    private lateinit var viewModel: EnvelopeViewModel

    /**
     * 展示数据
     */
    override fun initViews() {
        // Each emission redraws the whole page, while a null detail is ignored and the previous
        // content stays.
        viewModel.rpDetailLiveData.observe(this) { detail ->
            if (detail == null) return@observe
            //设置匿名隐私模式
            mUserListAdapter.setPrivacyMode(detail.isIsolate)
            //设置结果说明
            binding.scoreGetHint.text = detail.buildResultText()
            //用户信息
            val user = detail.sUser
            // The avatar is treated as anonymous whenever sAnonymousName is non-empty. A missing
            // user falls back to uid 0, an empty avatar and vip 0.
            binding.imgHead.bindAvatar(
                uid = user?.uid ?: 0L,
                name = detail.getDisplayName(),
                avatar = user?.avatar ?: "",
                status = 0,
                isAnonymous = detail.sAnonymousName.isNotEmpty(),
                vipLevel = user?.vip ?: 0L,

                )
            binding.whoText.text = getString(R.string.who_bonus_points_issued, detail.getDisplayName())
            //信息文案
            binding.contentText.text = detail.detailText
            //积分排名列表
            mUserListAdapter.setList(detail.records)
            //我抢到的数据
            val myGot = detail.getCurrentUserScore()
            // The score group only becomes visible for a positive amount; otherwise it keeps the
            // visibility set in the layout.
            if (myGot > 0) {
                showScore(myGot)
            }
        }
    }

    private fun showScore(myGot: Long?) {
        binding.groupScore.visibility = View.VISIBLE
        // For example, 25 renders as "25" in the gold colour at 40dp, followed by a 10-wide space
        // and then the str_score text.
        val value = myGot?.toString() ?: "0"
        val spanUtils =
            SpanUtils().append(value).setForegroundColor(getColor(R.color.color_C4974B)).setFontSize(40, true).appendSpace(10).append(
                getString(R.string.str_score)
            ).create()
        binding.scoreText.text = spanUtils
    }

    override fun initListeners() {
        setupTitleBar(binding.titleBar) {
            ArouterUtils.instance.openIntegralActivity()
        }

    }

    /**
     * 获取跳转参数
     */
    override fun initData() {
        val conv =
            intent.getParcelableExtra<Qid>("conversation") ?: return
        qid = conv
        sendUid = intent.getLongExtra("RP_SEND_UID", -1)
        rpId = intent.getLongExtra("RP_ID", -1)

        // 设置 TitleBar 透明状态栏背景
        setTransparentStatusBar(binding.titleBar)

        // 设置底部列表适配器
        binding.scoreGetList.apply {
            // With no item animator, rows are not animated when setList replaces the records.
            itemAnimator = null
            layoutManager = LinearLayoutManager(this@EnvelopeDetailActivity)
            adapter = mUserListAdapter
        }
    }

    override fun createBinding() = ActivityEnvelopeOpenBinding.inflate(
        layoutInflater
    )

    override fun initObservers() {
        // 开始加载数据
        if (!::qid.isInitialized) return
        viewModel.queryRpDetail(rpId, qid, sendUid)
    }
}
