/*
 * Shows the comment panel for one circle post and lets the user post a top-level comment or a
 * reply. Comment pages come from the shared view model and render in GroupCircleCommentAdapter.
 * The input bar moves between three states (like button shown, keyboard up, emoji panel up),
 * driven by the keyboard-height listener, the emoji button and resetInputState. The reply target
 * is stored in replyBean/replySecBean until createComment sends it. Results come back through
 * LiveData that only a resumed panel handles, and they update the adapter, close the loading
 * dialog and notify the host through CommentCallback and CircleObservable.
 */
package com.calnevio.conversation.conversation.frag

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.base.bean.CircleCommentBean
import com.calnevio.base.bean.CircleCommentSecBean
import com.calnevio.base.bean.CircleDynamicBean
import com.calnevio.base.proxy.circle.CircleObservable
import com.calnevio.base.utils.ArouterUser
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.DialogUtils
import com.calnevio.conversation.R
import com.calnevio.conversation.circle.adapter.GroupCircleCommentAdapter
import com.calnevio.conversation.circle.fragment.EmojiFragment
import com.calnevio.conversation.circle.vm.GroupCircleDetailViewModel
import com.calnevio.conversation.databinding.FragmentCircleCommentBinding
import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.dorlarix.basic.emotion.EmotionUtils
import com.dorlarix.basic.ext.isEmptyText
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.ext.tryLogOrNull
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.dialog.BottomPushDialog
import com.dorlarix.basic.view.frag.BaseMvvmFragment
import com.dorlarix.basic.view.wight.CustomClassicsFooter
import com.dorlarix.im.PbGroupCircle

/**
 * Acts as its own load-more listener for the refresh footer and as the adapter's click listener,
 * so row taps and footer pulls call back into the methods at the end of this class.
 */
class CircleCommentFragment :
    BaseMvvmFragment<FragmentCircleCommentBinding>(),
    OnLoadMoreListener,
    GroupCircleCommentAdapter.OnCommentClickListener {


    /**
     * Hooks the host supplies. canComment feeds the operate dialog and picks the avatar
     * destination, onLikeClick runs after the like icon has been flipped, and onCommentChanged
     * runs after each comment is created or deleted.
     */
    interface CommentCallback {
        fun canComment(): Boolean
        fun onLikeClick()
        fun onCommentChanged()
    }
    /**
     * Only create assigns this. A fragment built through the no-arg constructor without create
     * leaves it unset, so initListener, initData and every observer would throw on first access.
     */
    lateinit var vm: GroupCircleDetailViewModel
    var callback: CommentCallback? = null
    /**
     * Together with replySecBean this selects the target: both null means a top-level comment,
     * only this set means a reply to that comment, and both set means a reply to that second-level
     * reply. resetInputState clears both when it leaves emoji mode.
     */
    private var replyBean: CircleCommentBean? = null
    private var replySecBean: CircleCommentSecBean? = null
    private var isTopLevelReply = true
    /**
     * Last keyboard height above 0, reused as the emoji panel height so the panel takes the
     * keyboard's place. While it is still 0, the panel keeps its layout height.
     */
    private var emojiHeight = 0
    private var isKeyboardVisible = false
    /**
     * Set before the keyboard is hidden for an emoji switch, so the keyboard-hidden callback keeps
     * the panel open instead of resetting the input.
     */
    private var isEmojiMode = false
    /**
     * Guards the child-fragment add so EmojiFragment is attached to fLayoutEmoji only once.
     */
    private var emojiInitialized = false
    private var operateDialog: BottomPushDialog? = null
    companion object {

        fun create(vm: GroupCircleDetailViewModel): CircleCommentFragment {
            val fragment = CircleCommentFragment()
            fragment.vm = vm
            return fragment
        }

    }

    private val emojiFragment by lazy { EmojiFragment() }
    private val adapter: GroupCircleCommentAdapter by lazy { GroupCircleCommentAdapter() }
    /**
     * Returns true when it consumed the back press by closing a visible emoji panel. Otherwise it
     * returns false so the host handles it. onDestroy sets it to null.
     */
    var clickPhysicBack: (() -> Boolean)? = { // 处理物理按键点击返回事件
        val isVisible = binding.fLayoutEmoji.visibility == View.VISIBLE
        if (isVisible) {
            hideEmojiAndInput()
        }
        isVisible
    }
        private set
    /**
     * Starting a drag on the list closes the panel and keyboard. Because hideEmojiAndInput clears
     * emoji mode, this also drops the draft text and the reply target.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                val view = binding.fLayoutEmoji
                val isVisible = view.visibility == View.VISIBLE
                if (isVisible) {
                    view.visibility = View.GONE
                    hideEmojiAndInput()
                }
            }
        }
    }

    override fun initEvent() {
        super.initEvent()

        binding.refreshLayout.setOnLoadMoreListener(this)
        adapter.listener = this

        binding.etComment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val content = s.toString().trim()
                // The send button stays hidden while the trimmed text is empty.
                binding.tvSendComment.visibility = if (!content.isEmptyText()) View.VISIBLE else View.GONE
            }
        })

        // 2000 ms debounce. The icon is flipped before the host handles the like, based on the
        // current isLiked.
        binding.ivLikeCircle.singleClick(2000L) {
            // Does nothing while the post bean is null. With isLiked true, the icon switches to
            // the unliked drawable before the host sends the request.
            vm.circleBean2?.let {
                updateLikeIcon(!it.isLiked)
                callback?.onLikeClick()
            }
        }
        binding.rvComment.addOnScrollListener(scrollListener)
        emojiFragment.setSendCallback { isDelete, emotionStr ->
            if (!isDelete) {
                val context = requireContext()
                val emotionContent = EmotionUtils.toEmotionSpannable(context,emotionStr)
                binding.etComment?.append(emotionContent)
            }
        }

        binding.tvSendComment.run {
            singleClick {
                // The text is trimmed and its blank lines collapsed, and a post that ends up empty
                // is dropped. Sending also needs a positive circleId3. The loading dialog stays up
                // until the create observer dismisses it.
                val comment = binding.etComment.text.toString().trim()
                val finalContent = UiUtil.instance.collapseBlankLines(comment)
                val isCancel = finalContent.isEmptyText()
                if (!isCancel && vm.circleId3 > 0) {
                    getOrCreateLoadingDialog()?.show()
                    vm.createComment(replyBean,replySecBean,finalContent)
                }

            }
        }

        // With the keyboard up this swaps it for the emoji panel. Otherwise it brings the keyboard
        // up. isEmojiMode is set first because handleKeyboardHeight reads it when the keyboard
        // closes.
        binding.ivEmoji.singleClick(400L) {
            isEmojiMode = true
            if (isKeyboardVisible) {
                // 键盘带出表情面板处理
                // 隐藏键盘
                UiUtil.instance.hideSoftInput(binding.etComment)

                val layoutParams = binding.fLayoutEmoji.layoutParams

                // Matches the panel to the keyboard so the input bar stays at the same height
                // after the swap.
                if (emojiHeight != 0 && layoutParams.height != emojiHeight) {
                    layoutParams.height = emojiHeight
                    binding.fLayoutEmoji.layoutParams = layoutParams
                }

                if (!emojiInitialized) {
                    emojiInitialized = true
                    // Committed synchronously, so the fragment is attached before the panel is
                    // shown. Allowing state loss keeps it from throwing after the state has been
                    // saved.
                    childFragmentManager.beginTransaction().add(R.id.fLayoutEmoji, emojiFragment, emojiFragment::class.java.simpleName).commitNowAllowingStateLoss()
                }
                resetInputState()

                if (replyBean != null && isEmojiMode) {
                    // The 100 ms delay lets the layout settle after the keyboard hides. If
                    // replyBean is not in the list, indexOf gives -1, so the position becomes
                    // headerLayoutCount - 1.
                    binding.rvComment.postDelayed({
                        tryLogOrNull {
                            val position = adapter.data.indexOf(replyBean) + adapter.headerLayoutCount
                            binding.rvComment.smoothScrollToPosition(position)
                        }
                    }, 100)
                }

                binding.ivEmoji.setImageResource(R.mipmap.btn_chat_key)
                // 键盘关闭
                isKeyboardVisible = false
            } else {
                // 键盘正常弹显
                binding.ivEmoji.setImageResource(R.mipmap.btn_chat_emoj)
                UiUtil.instance.showSoftInput(binding.etComment)
                isKeyboardVisible = true
            }
        }

        // Registered on the activity and removed in onDestroyView, so the callback must tolerate a
        // detached fragment.
        KeyboardUtils.registerSoftInputChangedListener(requireActivity()) { height ->
            handleKeyboardHeight(height)
        }
    }

    override fun initListener() {
        binding.refreshLayout.setRefreshFooter(CustomClassicsFooter(requireContext()))
        binding.rvComment.adapter = this.adapter
        // The post bean must already be loaded here, or the !! throws.
        updateLikeIcon(vm.circleBean2!!.isLiked)
    }

    override fun initData() {
        // First argument 0 with no parent bean asks for top-level comments. Long.MAX_VALUE is the
        // opening cursor, the same value onLoadMore uses on an empty list.
        vm.obtainCommentList(0L, Long.MAX_VALUE, null)
    }

    private fun handleKeyboardHeight(height: Int) {
        // The activity-level listener can fire after this fragment has left.
        if (isDetached) return

        // When the keyboard shows, the like button gives way to the emoji toggle, and the panel is
        // reserved at the keyboard's height so a later emoji switch does not resize the layout.
        if (height > 0) {
            // 键盘可见
            isKeyboardVisible = true
            emojiHeight = height

            binding.ivLikeCircle.visibility = View.GONE
            binding.ivEmoji.visibility = View.VISIBLE
            binding.fLayoutEmoji.visibility = View.VISIBLE
            binding.fLayoutEmoji.layoutParams?.height = height

            binding.ivEmoji.setImageResource(R.mipmap.btn_chat_emoj)
            // 滚动到正在回复的评论
            tryLogOrNull {
                if (replyBean != null) {
                    // Scrolls the replied-to comment into view above the keyboard, offset by the
                    // adapter's header rows.
                    val position = adapter.data.indexOf(replyBean) + adapter.headerLayoutCount
                    binding.rvComment?.smoothScrollToPosition(position)
                }
            }

        } else {
            // 键盘隐藏
            if (!isEmojiMode) {
                binding.fLayoutEmoji.visibility = View.GONE
            }
            isKeyboardVisible = false
            isEmojiMode = false

            binding.ivEmoji.setImageResource(R.mipmap.btn_chat_key)

            // 如果表情面板不可见，则切回点赞状态
            val isVisible = binding.fLayoutEmoji.visibility == View.VISIBLE
            // A panel that is gone means the user left input entirely, so the like state, empty
            // draft and reply target come back.
            if (!isVisible) {
                resetInputState()
            }
        }
    }

    /**
     * Callers set isEmojiMode first, since visibility is derived from it. In emoji mode the like
     * button hides and the panel shows. Outside it, the panel hides and the draft, hint, send
     * button and reply target are cleared.
     */
    private fun resetInputState() {
        binding.ivLikeCircle.visibility = if (!isEmojiMode) View.VISIBLE else View.GONE
        binding.ivEmoji.visibility = if (isEmojiMode) View.VISIBLE else View.GONE
        binding.fLayoutEmoji.visibility = if (!isEmojiMode) View.GONE else View.VISIBLE

        if (!isEmojiMode) {
            binding.etComment.setText("") // 清空评论框
            binding.etComment.hint = getString(R.string.say_something)
            binding.tvSendComment.visibility = View.GONE
            setReplyTarget() // 重置回复对象
        }
    }

    /**
     * Full exit from input. Used after a send succeeds, on back press and when a drag starts.
     */
    private fun hideEmojiAndInput() {
        isEmojiMode = false
        resetInputState()
        UiUtil.instance.hideSoftInput(binding.etComment)
    }

    /** Replies to [commentBean] (or to its reply [secBean]): the input opens with the author's name as hint. */
    private fun replyComment(commentBean: CircleCommentBean, secBean: CircleCommentSecBean?) {
        setReplyTarget(false, commentBean, secBean)
        UiUtil.instance.showSoftInput(binding.etComment)
        // Names the second-level reply's author when there is one, otherwise the comment's author.
        // Unlike the dialog's reply path, it does not substitute the anonymous label.
        val user = secBean?.postUser ?: commentBean.postUser
        binding.etComment.hint = getString(R.string.reply_someont, user?.showName ?: "")
    }

    // 设置回复对象，无参数时重置
    private fun setReplyTarget(isTopLevel: Boolean = true, commentBean: CircleCommentBean? = null, secBean: CircleCommentSecBean? = null) {
        isTopLevelReply = isTopLevel
        replyBean = commentBean
        replySecBean = secBean
    }

    /**
     * The view model is app-wide (its host's): a panel made later would take the last circle's
     * comments, new comment, like or deletion as its own; only the panel in front takes them.
     */
    private fun <T> LiveData<T>.observeInFront(onChanged: (T) -> Unit) =
        observe(this@CircleCommentFragment) { if (isResumed) onChanged(it) }

    override fun observeLiveData() {
        super.observeLiveData()
        vm.commentListLive.observeInFront {
            // Each page ends the footer's loading state. A page shorter than vm.pageSize marks the
            // end. With pageSize 20, a page of 20 keeps loading enabled, while 7 shows no more
            // data. Pages are appended.
            binding.refreshLayout.finishLoadMore(true)
            dismissLoadingDialog()
            if (it.size >= vm.pageSize) {
                binding.refreshLayout.setNoMoreData(false)
            } else {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
            adapter.addData(it)
        }

        vm.commentSecListLive.observeInFront {
            // first is the parent comment and second the replies attached under it.
            adapter.addSecComments(it.first, it.second)
        }

        vm.circleCommentCreateLive.observeInFront {
            callback?.onCommentChanged()
            dismissLoadingDialog()
            // The new top-level comment goes to position 0. The list is paged down from
            // Long.MAX_VALUE by the last item's id.
            adapter.addData(0, it)
            CircleObservable.instance.notifyDynamicFlagChanged(vm.circleBean2!!, false)
            hideEmojiAndInput()
        }

        vm.commentCreateLive.observeInFront {
            callback?.onCommentChanged()
            dismissLoadingDialog()
            UiUtil.instance.hideSoftInput(binding.etComment)
            // first is the parent comment and third the new reply.
            adapter.addSecComment(it.first, it.third)
            CircleObservable.instance.notifyDynamicFlagChanged(vm.circleBean2!!, false)
            hideEmojiAndInput()
        }

        vm.isLikeCommentLive.observeInFront {
            // Toggles the like flag and count on the bean objects themselves: the reply when
            // second is present, otherwise the comment. For example, liked with 5 becomes unliked
            // with 4. The adapter then redraws that row.
            if (it.second != null) {
                it.second?.let { secBean ->
                    if (secBean.isLike) {
                        secBean.isLike = false
                        secBean.likeCount = secBean.likeCount - 1
                    } else {
                        secBean.isLike = true
                        secBean.likeCount = secBean.likeCount + 1
                    }

                }
            } else {
                if (it.first.isLike) {
                    it.first.isLike = false
                    it.first.likeCount = it.first.likeCount - 1
                } else {
                    it.first.isLike = true
                    it.first.likeCount = it.first.likeCount + 1
                }
            }
            adapter.refreshComment(it.first, it.second)

        }
        vm.deleteCommentLive.observeInFront {
            callback?.onCommentChanged()
            // second may be null, and the adapter receives the parent together with the optional
            // reply.
            adapter.removeSecComment(it.first, it.second)
            CircleObservable.instance.notifyDynamicFlagChanged(vm.circleBean2!!, false)
            showToast(R.string.delete_success)
        }
    }

    override fun onDestroyView() {
        // Removes by the activity window, matching the activity-level registration in initEvent.
        KeyboardUtils.unregisterSoftInputChangedListener(requireActivity().window)
        super.onDestroyView()
    }

    override fun onDestroy() {
        clickPhysicBack = null
        tryLogOrNull {
            // Runs inside tryLogOrNull, so a failure reaching the view here is logged rather than
            // thrown.
            binding.rvComment.removeOnScrollListener(scrollListener)
        }
        super.onDestroy()
    }

    private fun updateLikeIcon(isLiked: Boolean) {
        // A liked post uses a fixed drawable, while an unliked one uses the drawable resolved from
        // the theme attribute.
        val resId = if (isLiked) R.mipmap.icon_quan_zan_blue
        else UiUtil.instance.getThemeDrawableRes(requireContext(), R.attr.icon_thumb)
        binding.ivLikeCircle.setImageResource(resId)
    }

    /**
     * 操作弹窗
     */
    private fun createOperateDialog(
        holder: BaseViewHolder?,
        commentBean: CircleCommentBean?,
        commentSecBean: CircleCommentSecBean?
    ) {
        // Which arguments are passed picks the target: none means the post, holder plus comment
        // means that comment, and holder plus comment plus reply means that reply. The uid passed
        // to the dialog is the reply's, else the comment's, else 0.
        val bean = vm.circleBean2 ?: return
        if (commentSecBean != null && commentBean == null) return // 回复子评论无父评论属于无效数据

        val isCircle = commentBean == null && commentSecBean == null && holder == null // 朋友圈操作
        val isCommentSec = commentSecBean != null && commentBean != null && holder != null // 评论子评论操作
        val isComment = commentSecBean == null && commentBean != null && holder != null // 评论操作（层主）

        operateDialog = DialogUtils.instance.createCircleOperateDialog(
            requireContext(),
            vm.rooter,
            vm.admin,
            bean,
            (commentSecBean?.uid ?: commentBean?.uid ?: 0L),
            callback?.canComment() == true,
            "cir_recommend"

        ) { type ->
            operateDialog?.dismiss()
            // The dialog is dismissed before any branch runs. The 102 branch copies the target's
            // text and skips a post with empty text.
            when (type) {
                102 -> {
                    if (isCircle) {
                        if (bean.text.isEmptyText()) return@createCircleOperateDialog
                        UiUtil.instance.copyToClipboard(requireContext(), bean.text)
                    } else if (isCommentSec) {
                        UiUtil.instance.copyToClipboard(requireContext(), commentSecBean!!.content)
                    } else if (isComment) {
                        UiUtil.instance.copyToClipboard(requireContext(), commentBean!!.content)
                    }
                    showToast(R.string.ok_copy_it)
                }

                104 -> {
                    if (isCircle) {
                        vm.deleteCircleDynamic(bean, false)
                    } else if (isCommentSec || isComment) {
                        vm.isLikeComment(commentBean!!, commentSecBean)
                    }
                }

                // Stores the reply target and opens the keyboard 200 ms later. In an anonymous
                // post, a reply to the post author's own comment shows the anonymous label instead
                // of the name.
                106 -> {
                    val user =
                        if (isCommentSec) {
                            setReplyTarget(false, commentBean, commentSecBean)
                            commentSecBean!!.postUser
                        } else if (isComment) {
                            setReplyTarget(false, commentBean, null)
                            commentBean!!.postUser
                        } else return@createCircleOperateDialog

                    binding.etComment.postDelayed(
                        {
                            UiUtil.instance.showSoftInput(binding.etComment)
                        }, 200
                    )

                    val name =
                        if (user != null && bean.isAnonymous && user.uid == bean.uid) getString(R.string.anonymous_user) else user?.showName ?: ""
                    binding.etComment.hint = getString(R.string.reply_someont, name)
                }

                103 -> {
                    val isAnonymous = bean.isAnonymous
                    // Collecting is skipped for anonymous posts.
                    if (isAnonymous) return@createCircleOperateDialog

                    getOrCreateLoadingDialog()?.show()
                    vm.collectCircle(bean)
                }

                105 -> {
                    // The report query always carries the group and circle ids. Comments and
                    // replies add their own id, author uid and content, while the post sends its
                    // uid and originContentJson. The query goes to the router as serialized bytes.
                    val builder = PbGroupCircle.GroupCircleReportQuery.newBuilder().apply {
                        gid = vm.groupId
                        cid = vm.circleId3
                    }
                    val query = when {
                        isCircle -> builder.setRuid(bean.uid).setContent(bean.originContentJson)
                        isCommentSec -> builder.setCcid(commentSecBean!!.id).setRuid(commentSecBean.uid).setContent(commentSecBean.content)
                        isComment -> builder.setCcid(commentBean!!.id).setRuid(commentBean.uid).setContent(commentBean.content)
                        else -> return@createCircleOperateDialog
                    }
                    ArouterUtils.instance.openGroupCircleReport(query.build().toByteArray())
                }

                107 -> {
                    // Both this branch and 101 show the loading dialog and call keepCircleTop,
                    // with false here and true there.
                    getOrCreateLoadingDialog()?.show()
                    vm.keepCircleTop(false)
                }

                101 -> {
                    getOrCreateLoadingDialog()?.show()
                    vm.keepCircleTop(true)
                }
            }
        }

        operateDialog?.show()
    }

    // 头像点击
    override fun onAvatarClick(uid: Long) {
        // When canComment is true the user opens in the group profile, keyed by the group id.
        // Otherwise the uid goes to ArouterUser.jumpUserInfo.
        if (callback?.canComment() == true) {
            ArouterUtils.instance.openUserProfile(vm.groupId, uid)
        } else {
            ArouterUser.jumpUserInfo(uid, 547)
        }
    }

    // 评论内容点击
    override fun onCommentContentClick(item: CircleCommentBean, position: Int) {
        replyComment(item, null)
    }

    override fun onLoadMoreClick(item: CircleCommentBean, preBase: CircleCommentSecBean?) {
        // Pages the replies of item. The cursor is the id of the last reply shown, or
        // Long.MAX_VALUE when none is shown.
        vm.obtainCommentList(item.id, preBase?.id ?: Long.MAX_VALUE, item)
    }

    // 评论点击
    override fun onCommentItemClick(holder: BaseViewHolder, item: CircleCommentBean, position: Int) {
        // 打开更多操作菜单
        createOperateDialog(holder, item, null)
    }

    // 二级评论回复点击
    override fun onSecCommentReplyClick(preBase: CircleCommentBean, item: CircleCommentSecBean, position: Int) {
        // 回复子评论
        replyComment(preBase, item)
    }

    // 二级评论内容点击
    override fun onSecCommentClick(holder: BaseViewHolder, preBase: CircleCommentBean, item: CircleCommentSecBean, position: Int) {
        // 打开更多操作菜单
        createOperateDialog(holder, preBase, item)
    }

    // 加载更多评论
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // 取最后一条评论的 id，没有评论时传 Long.MAX_VALUE
        val oldId = if (adapter.data.size > 0) {
            // The cursor is the id of the last loaded top-level comment, so the next page
            // continues after it.
            adapter.data.last().id
        } else {
            Long.MAX_VALUE
        }

        vm.obtainCommentList(0, oldId, null)
    }

    /**
     * The adapter asks through these two overrides for the current user's uid and the post being
     * shown.
     */
    override fun getCurrentUid() = vm.rooter

    override fun getDynamic(): CircleDynamicBean? = vm.circleBean2

    override fun createBinding(
        inflater: LayoutInflater,
        group: ViewGroup?
    ): FragmentCircleCommentBinding {
        return FragmentCircleCommentBinding.inflate(layoutInflater)
    }

}
