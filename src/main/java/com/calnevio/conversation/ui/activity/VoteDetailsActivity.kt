/*
 * Shows the details of a group vote carried in a chat message and lets the user close or re-send
 * it. initData reads the message from the intent, parses the vote from its raw content and draws
 * the header. initObservers then asks VoteVM for fresh details, and ldVoteDetail swaps in the
 * returned vote and rebuilds the option rows. Back or the left title button finish with result
 * 8474460 and the current vote bytes. Confirming a reminder finishes with 8474465 instead, and a
 * closed vote finishes with no result set.
 */
package com.calnevio.conversation.ui.activity

import android.content.Intent
import android.view.View
import android.widget.Checkable
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.bean.MessageContent
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.conversation.R
import com.calnevio.conversation.databinding.ActivityVoteDetailsBinding
import com.calnevio.conversation.ui.adapter.VoteDetailCheckAdapter
import com.calnevio.conversation.ui.entity.VoteOptions
import com.calnevio.conversation.ui.model.VoteVM
import com.calnevio.socket.client.kit.ServerSync
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.TimeUtils
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.components.GeneralTitleBar
import com.dorlarix.basic.view.dialog.TipsDialog
import com.dorlarix.im.PbRepost

@Route(path = "/conversation/VoteDetailsActivity")
class VoteDetailsActivity : BaseMvvmActivity<ActivityVoteDetailsBinding>() {

    @InjectVm
    private lateinit var vmVote: VoteVM

    /**
     * Starts as the copy parsed from the message, is replaced by each ldVoteDetail response, and
     * is what gets serialized back to the caller.
     */
    private lateinit var vote: PbRepost.GroupVoteContent

    private lateinit var msg: MessageContent

    /**
     * Built on first access with whatever vote holds then, so vote must already be parsed when
     * initData attaches the adapter.
     */
    private val mVoteOptionsAdapter: VoteDetailCheckAdapter by lazy {
        VoteDetailCheckAdapter(vote)
    }

    /**
     * Replaces the default back handling so leaving always hands the latest vote back to the
     * caller.
     */
    override fun onBackPressed() {
        returnVoteResult()
    }

    private fun returnVoteResult() {
        val intent = Intent().apply {
            putExtra("newVote", vote.toByteArray())
        }
        setResult(8474460, intent)
        finish()
    }

    private fun bindVoteInfo() {
        // A vote counts as ended once its end time is at or before the server's clock, not the
        // device's clock.
        val isEnd = vote.etm <= ServerSync.instance.getServerTime()
        // Only the creator of a vote that is still open gets the text button. Everyone else gets none.
        binding.titleBar.setRightDisplay(if (vote.uid == SpUserHelper.instance.getUid() && !isEnd) GeneralTitleBar.DISPLAY_TEXT else GeneralTitleBar.DISPLAY_NONE)
        binding.btnRemind.isGone = isEnd

        // The subtitle reads end time · single or multiple choice · optional anonymous ·
        // participant count; for example, options 1 gives single choice and options 3 gives
        // multiple.
        val spanUtils = SpanUtils()
            .append(getString(R.string.end_def, TimeUtils.millis2String(vote.etm, "yyyy/MM/dd HH:mm")))
            .append(" · ")
            .append(
                getString(
                    if (vote.options <= 1)
                        R.string.single_choose
                    else R.string.multiple_choice
                )
            )
            .append(" · ")
        // the lowest switch bit marks an anonymous vote
        if (vote.switch and 1L > 0L) {
            spanUtils.append(getString(R.string.anonymous_user)).append(" · ")
        }
        spanUtils.append(getString(R.string.people_join_def, vote.total))
        binding.tvSub.text = spanUtils.create()
    }

    override fun observeLiveData() {
        super.observeLiveData()
        vmVote.errorLiveData.observeInFront {
            dismissLoadingDialog()
            showError(it)
        }
        // Re-runs bindVoteInfo so the end state, title button and participant count follow the
        // server copy rather than the message copy.
        vmVote.ldVoteDetail.observeInFront {
            dismissLoadingDialog()
            this.vote = it
            bindVoteInfo()

            val list = mutableListOf<VoteOptions>()
            // Each row keeps its list index, and that same index is used to look up whether the
            // message marks the option as selected.
            it.itemsList.forEachIndexed { index, vo ->
                list.add(
                    VoteOptions(
                        vo.option,
                        vo.nums,
                        msg.isVoteOptionSelected(index),
                        it.gid,
                        it.vid,
                        index
                    )
                )
            }
            mVoteOptionsAdapter.setList(list)
        }
        vmVote.ldCloseVote.observeInFront {
            finish()
        }
    }

    override fun initObservers() {
        // If initData finished early because the message extra was missing, msg is never set and
        // no detail request is made.
        if (!::msg.isInitialized) return
        loadingDialog?.show()
        vmVote.obtainVoteInfoDetail(vote.gid, vote.vid.toByteArray())
    }

    override fun createBinding(): ActivityVoteDetailsBinding {
        return ActivityVoteDetailsBinding.inflate(layoutInflater)
    }

    override fun initData() {
        msg =
            intent.getParcelableExtra<MessageContent>("msgContent") ?: run {
                showToastRes(R.string.data_error)
                finish()
                return
            }
        vote = PbRepost.GroupVoteContent.parseFrom(msg.originalContent)
        binding.voteRv.adapter = mVoteOptionsAdapter
        binding.tvVoteContent.text = vote.vote
        bindVoteInfo()
    }

    override fun initEvent() {
        initTitleBar(binding.titleBar, onLeftClick = {
            returnVoteResult()
        }, onRightClick = {
            if (vote.etm <= ServerSync.instance.getServerTime()) {
                showToastRes(R.string.vote_is_finished)
                binding.titleBar.setRightDisplay(GeneralTitleBar.DISPLAY_NONE)
            } else {
                TipsDialog.builder.create(this)
                    .messageRes(R.string.is_close_vote_at_once)
                    .leftButtonRes(
                        R.string.cancel, UiUtil.instance.getColor(R.color.color_007EFA)
                    )
                    .rightButtonRes(
                        R.string.sure,
                        UiUtil.instance.getColor(R.color.color_007EFA),
                        listener = { vmVote.closeVote(vote) }
                    )
                    .build().show()
            }
        })
        with(binding.btnRemind) {
            forbidAccessibility()
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // ignore repeated clicks within 800 ms
                    val clickTime = System.currentTimeMillis()
                    // Clicks within 800 ms of the last accepted one are dropped unless the view is
                    // Checkable; for example, accepted at 1000 and clicked at 1500 is dropped
                    // (500), while clicked at 1900 passes (900).
                    if (clickTime - this@with.getLastClickTime() <= 800 && this@with !is Checkable) return
                    this@with.setLastClickTime(clickTime)
                    if (vote.etm <= ServerSync.instance.getServerTime()) {
                        showToastRes(R.string.vote_is_finished)
                        binding.btnRemind.isVisible = false
                    } else {
                        // Confirming hands the vote bytes back under a separate result code and
                        // extra key, so the caller can tell a reminder apart from a plain return.
                        TipsDialog.builder.create(this@VoteDetailsActivity)
                            .messageRes(R.string.is_resend_vote_msg)
                            .leftButtonRes(
                                R.string.cancel, UiUtil.instance.getColor(R.color.color_007EFA)
                            )
                            .rightButtonRes(
                                R.string.sure,
                                UiUtil.instance.getColor(R.color.color_007EFA),
                                listener = {
                                    setResult(
                                        8474465,
                                        Intent().apply { putExtra("VoteCreateMsg", vote.toByteArray()) })
                                    finish()
                                }
                            )
                            .build().show()
                    }
                }
            })
        }
    }
}
