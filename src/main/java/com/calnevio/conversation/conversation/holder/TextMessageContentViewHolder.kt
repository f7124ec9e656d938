/*
 * Binds text-like chat messages into a recycled list row and picks one of four layouts by message
 * type: a reply with a quote, a note with a bottom button bar, a plain or URL text, or an
 * automatic response. bind first checks superclass state, sets the bubble background and installs
 * a double-tap on the text, then dispatches by type. The dispatched paths hide views that other
 * paths show, and they add a reply view or URL thumbnail on demand into the first ConstraintLayout
 * child of contentView. The pop* helpers colour text, divider lines and the quote bubble from
 * BubbleWrapperCache. They apply the colour at once on a cache hit, or in a SimpleAsyncTask whose
 * result is ignored when payload has changed in the meantime. Link callbacks from the text view
 * open dialogs, which are held weakly and released in recycle.
 */
package com.calnevio.conversation.conversation.holder

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.Html
import android.text.SpannableString
import android.text.TextUtils
import android.view.View
import android.widget.Checkable
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat

import com.calnevio.base.bean.MessageContent
import com.calnevio.base.bean.MessagePayload
import com.calnevio.base.bean.serialize.NoteMessageContent
import com.calnevio.base.bean.serialize.Quote
import com.calnevio.base.cache.UserCache
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.utils.DialogUtils
import com.calnevio.base.utils.HtmlUtil
import com.calnevio.base.utils.ProtoConvert
import com.calnevio.base.utils.bubble.BubbleWrapperCache
import com.calnevio.conversation.R
import com.calnevio.conversation.annotation.ConversationClickable
import com.calnevio.conversation.annotation.ConversationContentType
import com.calnevio.conversation.annotation.ConversationGeneralLayout
import com.calnevio.conversation.view.components.ConversationContentTextView
import com.calnevio.conversation.view.components.ConversationFontSizeTextView
import com.calnevio.conversation.view.components.ConversationNoteLayout
import com.calnevio.conversation.view.components.LinkTextView
import com.calnevio.conversation.view.components.ReplyItemView
import com.calnevio.conversation.view.components.UrlThumbView
import com.calnevio.conversation.view.components.recorditems.ConversationBubbleBottomButton
import com.calnevio.logger.LogUtil
import com.calnevio.utils.concurrent.SimpleAsyncTask
import com.blankj.utilcode.util.GsonUtils
import com.bumptech.glide.RequestManager
import com.dorlarix.basic.bean.serialize.MediaMeta
import com.dorlarix.basic.emotion.EmoticonHandler
import com.dorlarix.basic.ext.doTryCatch
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.basic.ext.tryLogOnly
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.dialog.MenuDialog
import com.dorlarix.im.PbMeta

import java.lang.ref.WeakReference

import kotlinx.coroutines.CoroutineScope

/**
 * The registered message types match the four branches of the when in bind: 51 goes to the reply
 * path, 10 to the note path, 1 to the URL or text path and 50004 to the automatic response path.
 */
@ConversationContentType(msgTypes = [1, 51, 10, 50004])
@ConversationGeneralLayout(layoutName = "holder_text_message_content_layout")
@ConversationClickable(clickable = true, longClickable = true)
class TextMessageContentViewHolder(
    glideManager: RequestManager,
    itemView: View,
    coroutineScope: CoroutineScope
) :
    NormalMessageViewHolder(glideManager, itemView, coroutineScope),
    LinkTextView.OnLinkClickListener,
    LinkTextView.OnLinkLongClickListener,
    ConversationBubbleBottomButton.OnButtonClickListener {

    /**
     * Assigned in initViews, so it must not be touched before initViews has run. Every binding
     * path shows or hides it.
     */
    lateinit var tvContent: ConversationContentTextView

    /**
     * Divider next to the forward header. popBackgroundColor always includes it, and paints it
     * white when no custom bubble applies.
     */
    private lateinit var forwardLine: View
    private lateinit var forwardGroup: Group
    private lateinit var forwardTitle: ConversationFontSizeTextView

    private lateinit var noteLayout: ConversationNoteLayout

    /**
     * Created on first need by ensureUrlThumb and then reused across binds. bindText hides it, so
     * only the URL paths show it.
     */
    private var urlThumbView: UrlThumbView? = null

    /**
     * Dialogs are held weakly so that this holder does not keep a dismissed dialog reachable.
     * recycle clears all three references.
     */
    private var linkMenuRef: WeakReference<MenuDialog>? = null
    private var phoneMenuRef: WeakReference<MenuDialog>? = null
    private var numberMenuRef: WeakReference<MenuDialog>? = null

    /**
     * Set from the remind parse in every bindText call. onButtonClick reads it later, so it
     * reflects the last text bound into this holder.
     */
    private var hasAtRemind = false

    /**
     * Refreshed in bind before any pop* helper runs, because each helper includes it in the
     * custom-bubble test.
     */
    private var bubbleDisabled = false

    private var replyView: ReplyItemView? = null

    /**
     * Lazy delegates are resolved on first use, after the holder is attached to a context, and are
     * then fixed for the life of the holder.
     */
    private val atColor by lazy {
        UiUtil.instance.getColor(R.color.color_007EFA)
    }

    private val emotionPlus by lazy {
        // Pixel size of 10 dp. It is added to the text size for emoticon images and is also the
        // gap under the reply view. For example, a 48 px text size with 30 px here gives 78 px
        // emoticons.
        UiUtil.instance.dpIntToPx(10)
    }


    private val originalTextColor by lazy {
        // Default text colour taken from the theme attribute. It is passed as optColor whenever no
        // bubble font colour is used.
        UiUtil.instance.getThemeColor(getContext(), R.attr.title_color)
    }

    /**
     * Created once per holder. If the first child of contentView is not a ConstraintLayout,
     * urlThumbView stays null and later ?. calls do nothing.
     */
    private fun ensureUrlThumb() {
        // Only one thumbnail view is ever added per holder. A second add would stack a duplicate
        // view in the same layout.
        if (urlThumbView != null) return
        (contentView.getChildAt(0) as? ConstraintLayout)?.apply {
            UrlThumbView(this@TextMessageContentViewHolder.getContext()).also {
                urlThumbView = it
                it.id = View.generateViewId()
                addView(
                    it, ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.WRAP_CONTENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        // Pinned to the top-left of the parent with wrap-content size. It has no
                        // link to tvContent, so the binding paths hide tvContent while the
                        // thumbnail is shown.
                        topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                    })
                // A long press on the thumbnail reports popView as the anchor, whereas the other
                // long-press handlers in this class report contentView.
                it.setOnLongClickListener {
                    onItemEventListener?.onContentViewClick(absoluteAdapterPosition, popView, this@TextMessageContentViewHolder)
                    true
                }
            }
        }
    }


    private fun inflateNoteLayout() {
        // Re-installed on every note bind. The listener only forwards the long press as a content
        // click for the current adapter position.
        noteLayout.setOnLongClickListener {
            onItemEventListener?.onContentViewClick(absoluteAdapterPosition, contentView, this)
            true
        }
        tryLogOnly {
            // Wrapped so that a failure while switching off nested scrolling is logged rather than
            // aborting the bind.
            noteLayout.isNestedScrollingEnabled = false
        }
    }

    private fun ensureReplyView() {
        // Reused while non-null. bindAutoResponse and bindUrl remove the view and set the field to
        // null, so a later reply bind builds a fresh one.
        if (replyView != null) return
        (contentView.getChildAt(0) as? ConstraintLayout)?.apply {
            replyView = ReplyItemView(this@TextMessageContentViewHolder.getContext()).also {
                it.id = View.generateViewId()
                // Zero width means the width comes from the constraints. The view starts at
                // tvContent's start edge and sits between the parent top and tvContent.
                addView(it, ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    startToStart = tvContent.id
                    bottomToTop = tvContent.id
                    bottomMargin = emotionPlus
                })
            }
            val param = (tvContent.layoutParams as? ConstraintLayout.LayoutParams)?: return@apply
            // Chains tvContent below the reply view, so the two views form a vertical chain. This
            // needs tvContent.id, which initViews has already set.
            param.topToBottom = replyView!!.id
        }
    }

    private fun popBackgroundColor(bubbleId: Long, isSender: Boolean, vararg views: View) {
        // Same gate onBind uses before setBubbleId. Custom bubble colours apply only for a
        // positive bubble id, not ignored, with a background and the bubble not disabled.
        if (payload.message.bubbleId > 0 && !payload.message.hasAnonymousInfo() && payload.message.hasBubbleBackground() && !bubbleDisabled) {
            // Views are held weakly so that an async colour load does not keep a recycled row's
            // views reachable.
            val viewRefs = ArrayList<WeakReference<View>>()

            for (view in views) {
                viewRefs.add(WeakReference(view))
            }
            // forwardLine is added once even if the caller did not pass it, and the contains check
            // stops it from being added twice.
            if (!views.contains(forwardLine)) {
                viewRefs.add(WeakReference(forwardLine))
            }
            val backgroundColor = BubbleWrapperCache.backgroundColorFromCache(bubbleId)
            if (backgroundColor != null) {
                for (view in viewRefs) {
                    doTryCatch {
                        view.get()?.setBackgroundColor(backgroundColor)
                    }
                }
                viewRefs.clear()
            } else {
                // The payload at call time is captured here. If the holder has been rebound to
                // another payload before the load finishes, the loaded colour is dropped.
                val boundPayload = payload
                SimpleAsyncTask.run({
                    BubbleWrapperCache.loadBackgroundColor(bubbleId, isSender)
                }, { color ->
                    if (color != null && payload === boundPayload) {
                        for (view in viewRefs) {
                            doTryCatch {
                                view.get()?.setBackgroundColor(color)
                            }
                        }
                    }
                    viewRefs.clear()
                })
            }
        } else {
            // Only forwardLine is reset in the non-custom case. The passed views keep whatever
            // background they had before.
            forwardLine.setBackgroundColor(Color.WHITE)
        }
    }

    /**
     * The font colour goes onto the given text views, and a 60% alpha copy of it goes onto the
     * forward and extra labels through setAlphaColor.
     */
    private fun popTextColor(bubbleId: Long, isSender: Boolean, optColor: Int, vararg views: TextView) {
        if (payload.message.bubbleId > 0 && !payload.message.hasAnonymousInfo() && payload.message.hasBubbleBackground() && !bubbleDisabled) {
            val viewRefs = ArrayList<WeakReference<TextView>>()

            for (view in views) {
                viewRefs.add(WeakReference(view))
            }
            val fontColor = BubbleWrapperCache.fontColorFromCache(bubbleId)
            if (fontColor != null) {

                for (view in viewRefs) {
                    doTryCatch {
                        view.get()?.setTextColor(fontColor)
                    }
                }
                viewRefs.clear()
                // Example: for a cached font colour C, bubbleExtra, itemForward and forwardTitle
                // all get C at 0.6 alpha.
                setAlphaColor(UiUtil.instance.getColorWithAlpha(0.6f, fontColor))
            } else {
                val boundPayload = payload
                SimpleAsyncTask.run({
                    BubbleWrapperCache.loadFontColor(bubbleId, isSender, optColor)
                }, { color ->
                    if (payload !== boundPayload) return@run
                    for (view in viewRefs) {
                        doTryCatch {
                            view.get()?.setTextColor(color)
                        }
                    }
                    viewRefs.clear()
                    // When the loaded colour equals optColor, the alpha labels are left as they
                    // were instead of being recoloured.
                    if (color != optColor) {
                        setAlphaColor(UiUtil.instance.getColorWithAlpha(0.6f, color))
                    }
                })
            }
        } else {
            for (view in views) {
                view.setTextColor(optColor)
            }
            // forwardColor comes from the superclass. It restores the alpha labels to their
            // default when no custom bubble applies.
            setAlphaColor(forwardColor)
        }
    }

    /**
     * Colours only bubbleExtra and the quote bubble of replyView. The refresh_send_status path in
     * bind also calls this without a full rebind.
     */
    private fun popTextColorForReply(bubbleId: Long, isSender: Boolean, optColor: Int) {
        if (payload.message.bubbleId > 0 && !payload.message.hasAnonymousInfo() && payload.message.hasBubbleBackground() && !bubbleDisabled) {
            val cacheColor = BubbleWrapperCache.fontColorFromCache(bubbleId)
            if (cacheColor != null) {
                bubbleExtra.setColor(UiUtil.instance.getColorWithAlpha(0.6f, cacheColor))
                replyView?.setQuoteBubbleColor(cacheColor)
            } else {
                val boundPayload = payload
                SimpleAsyncTask.run({
                    BubbleWrapperCache.loadFontColor(bubbleId, isSender, optColor)
                }, { color ->
                    if (payload !== boundPayload) return@run
                    bubbleExtra.setColor(UiUtil.instance.getColorWithAlpha(0.6f, color))
                    replyView?.setQuoteBubbleColor(color)
                })
            }
        } else {
            // Passing null to the reply view's quote colour is the default case, used when no
            // custom bubble applies.
            replyView?.setQuoteBubbleColor(null)
        }
    }

    private fun bindAutoResponse(content: MessageContent) {
        // The reply view is detached and forgotten so that a later reply bind recreates it in a
        // fresh state.
        removeReplyView(replyView)
        replyView = null
        noteLayout.visibility = View.GONE
        forwardGroup.visibility = View.GONE
        // The message text is HTML-escaped before it goes into the HTML format string, so markup
        // in the text is shown literally. Null text becomes an empty string.
        tvContent.text = Html.fromHtml(
            UiUtil.instance.getString2(R.string.automatic_response_format).format(
                TextUtils.htmlEncode(content.textMsgContent ?: "")
            )
        )
    }

    private fun bindNote(content: MessageContent) {
        // When isSentOrReceived() is false nothing is changed, so views keep their state from the
        // previous bind.
        if (!content.isSentOrReceived()) return
        // The same flag test is used elsewhere for the forward header. Here it also makes a note
        // by another user get the single-button layout.
        val atMe = ConversationHelper.hasEncryptFlag(content.metaFlag)
        replyView?.visibility = View.GONE
        // bindText runs before the note setup because it hides bottomButton when there is no
        // remind. The next lines then show it again.
        bindText(content, atMe)
        noteLayout.visibility = View.VISIBLE
        inflateNoteLayout()
        bottomButton.visibility = View.VISIBLE
        // When the note content is missing, the text, the visible noteLayout and the bottom button
        // from the lines above stay, but the buttons and notes are not filled in.
        val noteBean: NoteMessageContent = content.noteMessageContent ?: return
        bottomButton.setTheme(isSelfMessage)
        val notice =
            UiUtil.instance.getFormattedString(
                R.string.more_group_note,
                if (noteBean.floor > 99) "99+" else noteBean.floor
            )
        if (content.isValidMid()) {
            if (isSelfMessage || atMe) {
                bottomButton.showLeftButtonOnly()
                bottomButton.setLeftButtonContent(notice)
            } else {
                bottomButton.showButtons(false)
                bottomButton.setRightButtonContent(notice)
                bottomButton.setLeftButtonContent(notice)
            }
        } else {
            bottomButton.showLeftButtonOnly()
            bottomButton.setLeftButtonContent(notice)
        }
        // The right button always ends up with the reply label. In the isValidMid branch for others'
        // messages, the notice set on it just above is replaced here.
        bottomButton.setRightButtonContent(UiUtil.instance.getString2(R.string.reply))
        // Builds a mutable copy of the latest notes. The sixth argument is passed as 0L, and the
        // last argument passes the same flag as atMe.
        noteLayout.setNotes(
            noteBean.latest.toMutableList(),
            content.hasAnonymousInfo(),
            isSelfMessage,
            payload.qid,
            0L,
            true,
            atMe
        )

        // Clicks on a quote comment on that quote, a click on the note body opens the reply flow,
        // and a long press acts like a long press on the content.
        noteLayout.setNoteLayoutClickListener(object :
            ConversationNoteLayout.OnNoteLayoutClickListener {
            override fun onQuoteClicked(quote: Quote) {
                onItemEventListener?.onCommentGroupNote(payload, quote)
            }

            override fun onNoteClicked() {
                onItemEventListener?.onMessageReply(payload)
            }

            override fun onNoteLongClicked() {
                onItemEventListener?.onContentViewClick(absoluteAdapterPosition, contentView, this@TextMessageContentViewHolder)
            }

        })
    }

    private fun processReplyTypeMessage(content: MessageContent) {
        forwardGroup.visibility = View.GONE
        // Without a quote list, or with an empty one, nothing past the forward header is changed,
        // so the rest of the row keeps its previous state.
        val replyTask = content.quoteList ?: return
        val quote = replyTask.quoteList?.takeIf { it.isNotEmpty() }?.first() ?: return
        noteLayout.visibility = View.GONE
        // Passing false keeps the forward header hidden. bindText also resets bottomButton, which
        // the group-chat block below may turn on again.
        bindText(content, false)
        ensureReplyView()
        replyView?.apply {
            setTheme(isSelfMessage)
            // The callback depends on the message type: type 51 creates a group note from the
            // quote, and any other type comments on it.
            bindQuote(quote, payload.qid, true, ConversationHelper.hasEncryptFlag(content.metaFlag)) { quote ->
                if (51 == content.type) {
                    onItemEventListener?.onCreateGroupNote(payload, quote)
                } else {
                    onItemEventListener?.onCommentGroupNote(payload, quote)
                }
            }
            // The reply view's divider lines share the bubble colouring, and forwardLine is
            // coloured along with them.
            popBackgroundColor(content.bubbleId, isSelfMessage, *this.getLineView())
            popTextColorForReply(content.bubbleId, isSelfMessage, originalTextColor)
        }

        replyView?.let { view: View ->
            view.forbidAccessibility()
            view.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // Clicks are timed per view through the extension getters and setters. For
                    // example, with a last click at 10 000 ms, a click at 10 500 is ignored and
                    // one at 10 900 is handled.
                    val click = System.currentTimeMillis()
                    // A click is accepted only if more than 800 ms have passed since view.getLastClickTime(), or
                    // always when the view is Checkable. The accepted time is passed to view.I.
                    if (click - view.getLastClickTime() > 800L || view is Checkable) {
                        view.setLastClickTime(click)
                        // Only quotes with mt 2 or 3 open media. Any other mt value makes the
                        // click do nothing.
                        if (quote.mt == 2 || quote.mt == 3) {
                            try {
                                // The quote payload is decoded in one of two ways. Own messages
                                // parse quote.mc as protobuf, and others' messages read it as JSON
                                // text. A parse failure is only logged, so the click does nothing.
                                val meta =
                                    if (isSelfMessage) {
                                        ProtoConvert.fromPbMetaContent(
                                            PbMeta.MsgMetaContent.parseFrom(quote.mc)
                                        )
                                    } else {
                                        GsonUtils.fromJson(
                                            String(quote.mc),
                                            MediaMeta::class.java
                                        )
                                    }
                                onItemEventListener?.onMediaClick(quote.mt, meta)
                            } catch (e: Exception) {
                                LogUtil.logDebug("==> quote media meta parse failed: $e")
                            }
                        }
                    }
                }
            })
        }




        // The reply button is shown only on others' messages, and only in group chats.
        if (ConversationHelper.isGroupChat(payload.conversationType) && !isSelfMessage) {
            // Here the bottom bar shows both buttons, with reply on the right, and gets the same
            // bubble colouring as the text.
            bottomButton.visibility = View.VISIBLE
            bottomButton.showButtons(true)
            bottomButton.setTheme(isSelfMessage)
            bottomButton.setRightButtonContent(UiUtil.instance.getString2(R.string.reply))
            popBackgroundColor(content.bubbleId, isSelfMessage, *bottomButton.getLineView())
            popTextColor(
                content.bubbleId,
                isSelfMessage,
                originalTextColor,
                *bottomButton.getTextView()
            )
        }
    }

    private fun bindUrl(content: MessageContent) {
        // Reply, note and forward views from an earlier bind of another type are cleared before
        // the URL or text is laid out.
        removeReplyView(replyView)
        replyView = null
        noteLayout.visibility = View.GONE
        forwardGroup.visibility = View.GONE
        // Non-URL text is bound with atMe true, so the forward header depends only on the forward
        // and mass-send flags.
        val isUrl = HtmlUtil.isUrl(content.textMsgContent)
        // The notice is shown for any URL, whether or not a thumbnail exists.
        tvReceiveBottomNotice?.visibility = if (isUrl) View.VISIBLE else View.GONE
        if (!isUrl) {
            bindText(content, true)
        } else {
            tvReceiveBottomNotice?.text = getContext().getString(R.string.care_unknown_url_notice)
            val thumb = content.urlThumb
            if (thumb != null) {
                // A thumbnail with both title and description empty falls back to plain text
                // rather than an empty card.
                if (thumb.description.isEmpty() && thumb.title.isEmpty()) {
                    bindText(content, true)
                } else {
                    bindUrlThumbSuccess(content, thumb)
                }
            } else {
                // When no thumbnail has arrived yet, the parsing state is shown. A later bind that
                // finds content.urlThumb set takes one of the branches above.
                bindUrlParsing(content)
            }
        }
    }

    /**
     * The reply view is detached from the first ConstraintLayout child. A null argument or a
     * different first child leaves the layout unchanged.
     */
    private fun removeReplyView(replyView: View?) {
        replyView ?: return
        (contentView.getChildAt(0) as? ConstraintLayout)?.removeView(replyView)
    }

    private fun bindUrlThumbSuccess(content: MessageContent, thumb: HtmlUtil.HtmlThumb) {
        forwardGroup.visibility = View.GONE
        // tvContent is hidden because the thumbnail card replaces it, taking over the same
        // top-left position.
        tvContent.visibility = View.GONE
        val atMe = ConversationHelper.hasEncryptFlag(content.metaFlag)
        val massSend = ConversationHelper.isRidMassFlag(content.metaFlag)
        // The bottom button is hidden when the content is either forwarded or mass-sent.
        val showBottomBtn = !atMe && !massSend
        // Mass-send takes priority over forward for the notice text when both flags are set.
        val msg =
            getContext().getString(if (massSend) R.string.mass_send_msg else R.string.forward_message)
        setForwardNotice(showBottomBtn, msg)
        // ensureUrlThumb runs before the apply block, because that block does nothing while
        // urlThumbView is still null.
        ensureUrlThumb()
        urlThumbView?.apply {
            visibility = View.VISIBLE
            setStateSuccessfully(thumb)
            setTheme(isSelfMessage)
            popTextColor(content.bubbleId, isSelfMessage, originalTextColor, *this.getTextView())
            popBackgroundColor(content.bubbleId, isSelfMessage, *this.getLineView())
        }
    }

    private fun bindUrlParsing(content: MessageContent) {
        forwardGroup.visibility = View.GONE
        tvContent.visibility = View.GONE
        // ensureUrlThumb is called first so that the parsing state has a view to show.
        ensureUrlThumb()
        val atMe = ConversationHelper.hasEncryptFlag(content.metaFlag)
        val massSend = ConversationHelper.isRidMassFlag(content.metaFlag)
        val showBottomBtn = !atMe && !massSend
        val msg =
            getContext().getString(if (massSend) R.string.mass_send_msg else R.string.forward_message)
        setForwardNotice(showBottomBtn, msg)
        urlThumbView?.apply {
            visibility = View.VISIBLE
            setStateParsing(content.textMsgContent)
            setTheme(isSelfMessage)
            popTextColor(content.bubbleId, isSelfMessage, originalTextColor, *getTextView())
            popBackgroundColor(content.bubbleId, isSelfMessage, *this.getLineView())
        }

        // A parse is started with a key taken from the conversation qid and content.key. This
        // method neither waits for nor reads its result.
        HtmlUtil.parseUrl(HtmlUtil.UrlQuery(payload.qid.obtainKey(), content.key, content.textMsgContent))
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun bindText(content: MessageContent, atMe: Boolean) {
        // In bindText the flags come from the content, while the atMe argument comes from the
        // caller. For example, the URL path passes true and the reply path passes false.
        val showForward = ConversationHelper.hasEncryptFlag(content.metaFlag)
        val showMassSend = ConversationHelper.isRidMassFlag(content.metaFlag)
        // The header needs both a true atMe argument and the forward or mass-send flag on the content. The reply path
        // passes false, so it never shows a header.
        forwardGroup.visibility = if (atMe && (showForward || showMassSend)) View.VISIBLE else View.GONE
        // The title is set even when the header is hidden, so a later visibility change shows
        // correct text.
        forwardTitle.text =
            getContext().getString(if (showMassSend) R.string.mass_send_msg else R.string.forward_message)
        // The notice is set on every text bind, whatever the flags.
        setForwardNotice(true)
        // The thumbnail is hidden so that a holder reused from a URL card shows plain text.
        urlThumbView?.visibility = View.GONE
        tvContent.visibility = View.VISIBLE
        tvContent.setEmoticonSize(tvContent.textSize.toInt() + emotionPlus)
        // Produces the display text with mention spans coloured atColor, a flag for whether a
        // remind was found, a flag for the round-background style, and the clickable mention
        // spans.
        val result = ConversationHelper.parseRemind(
            payload.qid,
            SpannableString(content.textMsgContent),
            atColor,
            content.appoint?.ats
        )
        // Also read by onButtonClick to choose the action of the reply button for type 1.
        hasAtRemind = result.hasRemind
        // The link colour follows the parse result: the mention blue for the round-background
        // style, otherwise the default link colour list.
        tvContent.setLinkColor(
            ContextCompat.getColorStateList(
                getContext(),
                if (result.hasRoundBackground) R.color.color_007EFA else R.color.qmui_s_link_color
            )
        )
        // Emoticons are swapped into the remind-processed text at the same enlarged size set on
        // the view above.
        tvContent.setText(
            EmoticonHandler.findEmoticons(
                getContext(),
                result.content,
                tvContent.textSize.toInt() + emotionPlus
            )
        )

        popTextColor(content.bubbleId, isSelfMessage, originalTextColor, tvContent)
        // Only forwardLine gets the background here. popBackgroundColor adds it once regardless.
        popBackgroundColor(content.bubbleId, isSelfMessage, forwardLine)




        // When a remind is found on someone else's message, the bar shows both buttons with reply
        // on the right. Otherwise it is hidden, and callers such as bindNote may show it again.
        if (hasAtRemind && !isSelfMessage) {
            bottomButton.visibility = View.VISIBLE
            bottomButton.showButtons(true)
            bottomButton.setRightButtonContent(UiUtil.instance.getString2(R.string.reply))
        } else {
            bottomButton.visibility = View.GONE
        }
        if (result.clickableList.isNotEmpty()) {
            // Mention spans get click handlers only in group chats. Spans with uid
            // -1 are skipped, and clicks do nothing when content.hasAnonymousInfo() is true.
            if (!ConversationHelper.isGroupChat(payload.conversationType)) {
                // Returning here only skips the mention click setup, because every other step of
                // the text bind has already run.
                return
            }
            result.clickableList.filter { it.user.uid != -1L }.takeIf { it.isNotEmpty() }
                ?.forEach { span ->
                    span.setClickListener { user ->
                        if (content.hasAnonymousInfo()) {
                            return@setClickListener
                        }
                        // The uid from the clicked span opens that member in the current
                        // conversation.
                        ArouterUtils.openGroupMemberInfo(payload.conversationId, user.uid)
                    }
                }
        }
    }

    override fun onUrlClick(url: String?) {
        // Null or empty values are ignored. The same check is made in the other link callbacks.
        if (url.isNullOrEmpty()) return
        linkMenuRef = WeakReference(
            DialogUtils.createUrlLinkDialog(
                tvContent.context,
                url
            )
        )
        linkMenuRef?.get()?.show()
    }

    override fun onPhoneClick(phoneNumber: String?) {
        if (phoneNumber.isNullOrEmpty()) return
        // The user lookup runs off the UI thread, and the dialog is built in the completion
        // callback. When conversationType is 1 the conversation id is used as the user id,
        // otherwise the sender uid.
        SimpleAsyncTask.run(
            {
                UserCache.getOrLoadSync(
                    if (payload.conversationType == 1) payload.conversationId else payload.message.uid
                )
            },
            {
                phoneMenuRef =
                    WeakReference(
                        DialogUtils.createTelLinkDialog(
                            tvContent.context,
                            phoneNumber,
                            it
                        )
                    )
                phoneMenuRef?.get()?.show()
            })

    }

    override fun onEmailClick(mail: String?) {
        if (mail.isNullOrEmpty()) return
        // This dialog is shown directly and not stored, so recycle has nothing to clear for it.
        DialogUtils.createEmailLinkDialog(tvContent.context, mail).show()
    }

    override fun onNumberClick(number: String?) {
        if (number.isNullOrEmpty()) return
        numberMenuRef =
            WeakReference(
                DialogUtils.createTelLinkDialog(
                    tvContent.context,
                    number
                )
            )
        numberMenuRef?.get()?.show()
    }

    private fun setAlphaColor(color: Int) {
        // All three setters share one guard, so if one fails the setters after it are skipped.
        doTryCatch {
            bubbleExtra.setColor(color)
            itemForward.setTextColor(color)
            forwardTitle.setTextColor(color)
        }
    }


    /**
     * Runs before bind. It fills the lateinit views and registers this holder once as the link
     * click and long-click listener.
     */
    override fun initViews(isSent: Boolean) {
        super.initViews(isSent)
        forwardGroup = itemView.findViewById(R.id.forwardGroup)
        forwardLine = itemView.findViewById(R.id.forwardLine)
        forwardTitle = itemView.findViewById(R.id.forwardTitle)
        noteLayout = itemView.findViewById(R.id.noteLayout)
        tvContent = itemView.findViewById(R.id.tvContent)
        tvContent.setOnLinkClickListener(this)
        tvContent.setOnLinkLongClickListener(this)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun bind(
        payload: MessagePayload,
        position: Int,
        tags: MutableList<Any>
    ) {
        super.bind(payload, position, tags)
        // A send-status refresh of an own message only recolours the reply parts and skips the
        // full rebind.
        if (tags.contains("refresh_send_status") && isSelfMessage) {
            //刷新发送状态
            popTextColorForReply(payload.message.bubbleId, isSelfMessage, originalTextColor)
            return
        }
        // The bind stops when the superclass marks the bind inactive or when
        // updateDecryptVisibility returns false.
        if (!bindActive) {
            return
        }
        if (!updateDecryptVisibility()) {
            return
        }
        val messageContent = payload.message
        // Must be set before the bubble test and before any pop* helper, since they all read it.
        bubbleDisabled = messageContent.isBubbleDisabled()
        if (messageContent.bubbleId > 0 && !messageContent.hasAnonymousInfo() && messageContent.hasBubbleBackground() && !bubbleDisabled) {
            popView.setBubbleId(messageContent.bubbleId)
        } else {
            popView.setDefaultBackground()
        }
        tvContent.forbidAccessibility()
        // A new listener is created on each bind, so its timing state starts at zero for every
        // message.
        tvContent.setOnClickListener(object : View.OnClickListener {
            private var lastA = 0L
            private var lastB = 0L

            override fun onClick(v: View) {
                val click = System.currentTimeMillis()
                // Trace: taps at 1000 and 1500 open the magnifier. A tap at 2000 falls within 1000
                // ms of the last opening at 1500 and is swallowed. A tap at 3200 is more than 1000
                // ms after both 1500 and 2000, so nothing opens. A tap at 3600 is 400 ms after
                // 3200 and opens again.
                if (lastA == 0L) {
                    lastA = click
                    LogUtil.logDebug("==> 第一次点击")
                    return
                }
                if (lastB == 0L) {
                    lastB = click
                } else if (click - lastB <= 1000L) {
                    lastA = click
                    LogUtil.logDebug("==> 距离上次双击时间太近")
                    return
                }

                if (click - lastA <= 1000L) {
                    // messageContent is captured from this bind, so the magnifier shows the text
                    // of the message bound when the listener was created.
                    ArouterUtils.openTextMagnifier(messageContent.textMsgContent)
                    lastB = click
                } else {
                    LogUtil.logDebug("==> 双击时间相距较大")
                }
                lastA = click
            }
        })
        // Hidden before dispatch so that a type other than 1 never shows a notice left over from
        // an earlier URL bind.
        tvReceiveBottomNotice?.visibility = View.GONE


        // tvReceiveBottomNotice was hidden just above. Only bindUrl shows it again, and only for
        // URLs.
        when (messageContent.type) {
            51 -> {
                processReplyTypeMessage(messageContent)
            }
            10 -> {
                bindNote(messageContent)
            }
            1 -> {
                bindUrl(messageContent)
            }
            50004 -> {
                bindAutoResponse(messageContent)
            }
        }

        // Installed after dispatch for every type, so the bar's long press and button clicks work
        // whichever path made it visible.
        bottomButton.setLongClickListener {
            onItemEventListener?.onContentViewClick(absoluteAdapterPosition, contentView, this)
        }
        bottomButton.setOnButtonClickListener(this)
    }

    override fun onButtonClick(direction: Int, button: AppCompatTextView) {
        // isPrivateChat on payload.conversationType takes priority. Own messages other than type 51 and an
        // at-reminded type 1 open the note (onMessageReply); the rest reply (onMessageLongClick).
        // Direction 1 always opens the note.
        if (2 == direction) {
            if (ConversationHelper.isPrivateChat(payload.conversationType)) {
                onItemEventListener?.onMessageLongClick(payload)
                return
            }
            // Example in a group chat: an own type 10 message goes to onMessageReply, the same
            // message from someone else goes to onMessageLongClick, and a type 1 message with a
            // remind always goes to onMessageLongClick.
            if (1 != payload.message.type || !hasAtRemind) {
                if (51 == payload.message.type) {
                    onItemEventListener?.onMessageLongClick(payload)
                } else {
                    if (isSelfMessage) {
                        onItemEventListener?.onMessageReply(payload)
                    } else {
                        onItemEventListener?.onMessageLongClick(payload)
                    }
                }
            } else {
                onItemEventListener?.onMessageLongClick(payload)
            }
        } else if (1 == direction) {
            // Directions other than 1 and 2 are ignored.
            onItemEventListener?.onMessageReply(payload)
        }
    }

    override fun onLinkLongClick(url: String?) {
        // The URL is ignored here, and a long press on a link acts the same as a long press on the
        // content.
        onItemEventListener?.onContentViewClick(absoluteAdapterPosition, contentView, this)
    }

    override fun recycle() {
        super.recycle()
        // The references are dropped on recycle. Any dialog that is still strongly held elsewhere
        // stays open.
        tryLogOnly {
            linkMenuRef?.clear()
            linkMenuRef = null
            numberMenuRef?.clear()
            numberMenuRef = null
            phoneMenuRef?.clear()
            phoneMenuRef = null
        }
    }
}
