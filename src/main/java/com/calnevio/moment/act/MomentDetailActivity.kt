package com.calnevio.moment.act

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.calnevio.base.bean.serialize.AppointUser
import com.calnevio.base.bean.serialize.SelectedEnterData
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.proxy.BusProxy
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.SpUserHelper
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.moment.R
import com.calnevio.moment.adapter.MomentDetailAdapter
import com.calnevio.moment.adapter.bean.CommentBean
import com.calnevio.moment.components.MediaResource
import com.calnevio.moment.components.MomentCommentInputView
import com.calnevio.moment.components.MomentDetailContentView
import com.calnevio.moment.vm.MomentDetailViewModel
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.view.components.GeneralTitleBar

/**
 * A moment with its comments (openMomentDetail: "momentId", and "targetId" the comment to show
 * first): like the moment or a comment, comment, reply, delete one's comment, open more replies,
 * greet the poster or a commenter, delete one's own moment (its header action) or report another's (the title bar's Report),
 * open a picture in the viewer.
 */
@Route(path = "/moment/MomentDetailActivity")
class MomentDetailActivity : BaseMvvmActivity<ViewBinding>(), MomentDetailContentView.ContentClickListener,
    MomentDetailAdapter.CommentClickListener, MomentCommentInputView.OnCommentListener, BusProxy.OnBusEvent {
    @InjectVm
    private lateinit var vm: MomentDetailViewModel
    private val input: MomentCommentInputView get() = findViewById(R.id.commentInputView)
    private val content by lazy { MomentDetailContentView(this) }
    private val adapter by lazy { MomentDetailAdapter() }

    override fun createBinding() = ViewBinding { layoutInflater.inflate(R.layout.activity_moment_detail, null) }

    override fun initView() {
        vm.momentId = intent.getLongExtra("momentId", 0L)
        vm.focusCommentId = intent.getLongExtra("targetId", 0L)
        initTitleBar(findViewById(R.id.titleBar), onRightClick = { vm.accuseMoment() })
        adapter.addHeaderView(content)
        adapter.setOnCommentAdapterClickListener(this)
        content.setOnContentClickListener(this)
        input.setOnCommentListener(this)
        BusProxy.register(this, "select_contact_normal") // the picker's answer, as the publish page takes its mentions
        findViewById<RecyclerView>(R.id.rvComment).apply { layoutManager = LinearLayoutManager(context); adapter = this@MomentDetailActivity.adapter }
    }

    override fun initData() {
        super.initData()
        vm.queryMomentInfo()
    }

    override fun initObservers() {
        super.initObservers()
        val replayed = vm.momentInfoLiveData.value // the app-wide view model's last moment, maybe another opening's
        vm.momentInfoLiveData.observe(this) { info ->
            if (info === replayed) return@observe
            val moment = info.moment ?: return@observe finish()
            vm.momentDetail = info
            content.setData(moment)
            if (moment.uid != SpUserHelper.uid) findViewById<GeneralTitleBar>(R.id.titleBar).apply { setRightText(R.string.accuse); setRightDisplay(GeneralTitleBar.DISPLAY_TEXT) }
            adapter.setList(info.comments)
        }
        vm.likeResultLiveData.observe(this) {
            val moment = vm.momentDetail.moment ?: return@observe
            if (!it.success) return@observe
            if (it.isMoment) {
                moment.isLike = it.isLiked
                moment.likeCounts += if (it.isLiked) 1 else -1
                content.setLikeState(!it.isLiked) // the state before the tap, which toggleLike turns over
            } else adapter.data.indexOfFirst { c -> c.id == it.id }.takeIf { i -> i >= 0 }?.let { i ->
                adapter.data[i].apply { isLiked = it.isLiked; likeCount += if (it.isLiked) 1 else -1 }
                adapter.notifyLikeChanged(i, -1)
            }
        }
        vm.commentResultLiveData.observe(this) {
            val comment = it.comment ?: return@observe
            if (it.pid == 0L) adapter.addData(0, comment)
            else adapter.data.indexOfFirst { c -> c.id == it.pid }.takeIf { i -> i >= 0 }?.let { i ->
                adapter.data[i].addReplies(0, listOf(comment)); adapter.notifySubRepliesInserted(i + adapter.headerLayoutCount, 0, 1)
            }
            vm.momentDetail.moment?.let { m -> m.commentCounts += 1; content.updateCommentNumber(m.commentCounts) }
        }
        vm.commentsLiveData.observe(this) { (pid, list) ->
            val i = adapter.data.indexOfFirst { it.id == pid }
            if (i < 0) return@observe
            val at = adapter.data[i].subComments?.size ?: 0
            adapter.data[i].apply { addReplies(at, list); isExpanded = true }
            adapter.notifySubRepliesInserted(i + adapter.headerLayoutCount, at, list.size)
        }
        vm.deleteMomentLiveData.observeInFront { if (it) finish() }
        vm.accuseLiveData.observeInFront { showToastRes(if (it) R.string.report_success else R.string.accuse_failed) }
        vm.deleteCommentLiveData.observe(this) { (ok, id) -> if (ok) adapter.data.indexOfFirst { it.id == id }.takeIf { it >= 0 }?.let { adapter.removeAt(it) } }
    }

    // the moment
    override fun onLikeClicked() { vm.momentDetail.moment?.let { vm.doLike(!it.isLike, true, it.id) } }
    override fun onCommentClicked() = input.focusInput()
    override fun onHeaderClicked() {}
    override fun onAvatarClicked() { vm.momentDetail.moment?.let { ArouterUtils.openUserPage(it.uid, 545) } }
    override fun onNameClicked() = onAvatarClicked()
    override fun onHiClicked() { vm.momentDetail.moment?.let { if (it.uid == SpUserHelper.uid) vm.deleteMoment(it.id) else greet(it.uid, 0) } }
    override fun onMediaClicked(media: MediaResource?, position: Int) {
        vm.momentDetail.moment?.let { ARouter.getInstance().build("/moment/MomentPicVideoActivity").withParcelable("momentBean", it).withInt("picPosition", position).navigation(this) }
    }

    // its comments
    override fun onAvatarClick(userId: Long, userDatabase: UserTable?) { ArouterUtils.openUserPage(userId, 545) }
    override fun onLikeClick(comment: CommentBean) = vm.doLike(!comment.isLiked, false, comment.id)
    override fun onSubLikeClick(parentComment: CommentBean, commentBean: CommentBean) = vm.likeSubComment(!commentBean.isLiked, parentComment, commentBean)
    override fun onHiClick(comment: CommentBean) = greet(comment.userId, comment.id)
    override fun onSubHiClick(parentComment: CommentBean, subReplyItem: CommentBean) = greet(subReplyItem.userId, subReplyItem.id)
    override fun onDeleteClick(comment: CommentBean) = vm.deleteMomentComment(comment.id)
    override fun onSubDeleteClick(parentComment: CommentBean, subReplyItem: CommentBean) = vm.deleteMomentSubComment(parentComment, subReplyItem)
    override fun onCommentClick(comment: CommentBean, view: View) = input.setReplyTarget(comment)
    override fun onSubReplyClick(parentComment: CommentBean, subReplyItem: CommentBean, view: View) = input.setReplyTarget(parentComment, subReplyItem)
    override fun onExpandClick(comment: CommentBean, lastSubComment: CommentBean?) = vm.loadMoreComments(lastSubComment?.id ?: Long.MAX_VALUE, comment.id)

    /** The greeting page for the poster (commentId 0) or a commenter, as the feed's greeting opens it. */
    private fun greet(uid: Long, commentId: Long) {
        ARouter.getInstance().build("/moment/SayHiActivity").withInt("say_hi_entertype", 0).withLong("say_hi_mom_id", vm.momentId)
            .withLong("say_hi_comment_id", commentId).withLong("say_hi_tid", uid).navigation(this)
    }

    // the input
    // called below the limit of 5: the @ button or a typed "@" opens the publish page's picker
    override fun onMentionLimitReached() { ArouterUtils.toSelectUser(this, SelectedEnterData(3, maxNum = 5)) }
    override fun onEvent(tag: String, data: Any?) {
        if (tag == "select_contact_normal" && data != null) input.addAppoints(*(data as List<UserTable>).map { AppointUser(it.nickname, it.uid) }.toTypedArray())
    }
    override fun onDestroy() { BusProxy.unregister(this); super.onDestroy() }
    override fun submitComment(text: CharSequence?, appoints: MutableList<AppointUser>, anonymous: Boolean) {
        val moment = vm.momentDetail.moment ?: return
        vm.createMomentComment(moment.id, moment.uid, 0, text.toString(), false, appoints)
    }
    override fun submitReply(parent: CommentBean?, replyTo: CommentBean?, text: CharSequence?, appoints: MutableList<AppointUser>, anonymous: Boolean) {
        val target = replyTo ?: parent ?: return submitComment(text, appoints, anonymous)
        vm.createMomentComment(vm.momentId, target.userId, parent?.id ?: target.id, text.toString(), false, appoints, target.content)
    }
}
