/*
 * Feeds a RecyclerView with chat message rows from contents, choosing each row's holder class and
 * layout from the message's direction and type. getItemViewType packs those two values into one
 * viewType. onCreateViewHolder unpacks it, asks MessageViewHolderManager for the holder class and
 * the outer layout, inflates the content layout into the contentStub ViewStub, builds the holder
 * by reflection and attaches click listeners. Listeners report only adapter positions to one
 * itemEventListener, which also receives selection counts, and selectable and showAvatar are
 * pushed into each holder on bind. Every viewType ever created is remembered so
 * releaseRecycledViews can drain and recycle the pool's cached holders.
 */
package com.calnevio.conversation.conversation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.Checkable
import androidx.recyclerview.widget.RecyclerView
import com.calnevio.base.bean.MessagePayload
import com.calnevio.base.bean.MsgDirection
import com.calnevio.base.proxy.VersionCheckProxy
import com.calnevio.conversation.R
import com.calnevio.conversation.annotation.ConversationClickable
import com.calnevio.conversation.conversation.holder.MessageContentViewHolder
import com.calnevio.conversation.conversation.holder.NormalMessageViewHolder
import com.calnevio.conversation.conversation.holder.NotificationMessageViewHolder
import com.calnevio.conversation.conversation.holder.SimpleNotificationMessageContentViewHolder
import com.calnevio.conversation.conversation.holder.TextMessageContentViewHolder
import com.calnevio.conversation.conversation.holder.UnknownMessageContentViewHolder
import com.calnevio.conversation.conversation.holder.WelcomeMessageContentViewHolder
import com.calnevio.conversation.conversation.impl.MessageViewHolderManager
import com.calnevio.logger.LogUtil
import com.bumptech.glide.RequestManager
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.isIndexValidSynchronizedFor
import com.dorlarix.basic.ext.setLastClickTime
import java.lang.reflect.InvocationTargetException
import kotlinx.coroutines.CoroutineScope

/**
 * 对应页面  数据信息显示  adapter
 */
class ConversationAdapter(
    private val context: Context,
    private val glideManager: RequestManager,
    private val coroutineScope: CoroutineScope,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * 记录创建过ViewHolder的viewType。在清理RecycledViewPool时，使用该数据辅助回收所有创建过的ViewHolder；
     * 该变量使用懒加载机制。
     */
    private val createdViewTypes: LinkedHashSet<Int> by lazy { LinkedHashSet<Int>() }
    /**
     * Receives every row event and stays null until setConversationAdapterItemListener runs, so
     * events before that are dropped.
     */
    private var itemEventListener: OnConversationAdapterItemListener? = null
    /**
     * Row i shows element i. It must be assigned before the RecyclerView asks for getItemCount or
     * any row, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var contents: MutableList<MessagePayload>
    var selectable = false      // 外部使用属性
    var showAvatar = false      // 外部使用属性
    /**
     * Number of checked rows, changed only by the checkbox callback in processContentClick and
     * never taken below 0; nothing in this class resets it.
     */
    var selectedCount = 0       // 外部使用属性

    /**
     * Click lambdas read the field when they fire, so a new listener takes effect at once for
     * them, while the copy handed to each holder is refreshed only on that holder's next bind.
     */
    fun setConversationAdapterItemListener(adapterListener: OnConversationAdapterItemListener) {
        itemEventListener = adapterListener
    }

    /**
     * 添加holder的头像点击事件
     */
    private fun processAvatarClick(holder: MessageContentViewHolder) {
        // Only NormalMessageViewHolder rows get avatar handling; other holders are left untouched.
        if (holder is NormalMessageViewHolder) {
            val avatarView: View = holder.avatarView
            avatarView.forbidAccessibility()
            avatarView.setOnClickListener { v ->
                val enableClickTime = System.currentTimeMillis()
                // Milliseconds since this view last accepted a click. If a click was accepted at
                // 1000 and another comes at 1500, c is 500 ≤ 800 and the tap is dropped without
                // storing its time, so a tap at 1900 (c = 900) goes through. Checkable views are
                // never throttled.
                val c = enableClickTime - v.getLastClickTime()
                // 防止暴力点击
                if ((c <= 800 && v !is Checkable)) {
                    return@setOnClickListener
                }
                // 记录点击时间
                v.setLastClickTime(enableClickTime)
                // 触发点击回调
                itemEventListener?.onAvatarClick(holder.absoluteAdapterPosition)
            }
        }
    }

    /**
     * 添加holder的头像长按事件
     */
    private fun processLongClick(holder: MessageContentViewHolder) {
        if (holder is NormalMessageViewHolder) {
            // Returning true consumes the long press, so the avatar's click listener does not also
            // fire; this path reports onItemLongClick, not onContentViewClick.
            holder.avatarView.setOnLongClickListener { v ->
                itemEventListener?.onItemLongClick(holder.absoluteAdapterPosition)
                true
            }
        }
    }

    /**
     * 给holder根据其自带的不同注解添加其自身不同的事件处理
     */
    private fun processContentClick(holder: MessageContentViewHolder) {
        // 获取该holder的注解
        val annotation =
            holder.javaClass.getAnnotation(ConversationClickable::class.java) ?: return
        // Holders without the ConversationClickable annotation have already returned above, so
        // they get no listeners, notification rows included.
        if (holder is NormalMessageViewHolder) {
            holder.checkboxListener = NormalMessageViewHolder.CheckboxChangListener { isSelected -> // 被选中，进行计数
                selectedCount = if (isSelected) selectedCount + 1 else if (selectedCount <= 0) 0 else selectedCount - 1
                itemEventListener?.onSelectedCountChanged(selectedCount)
            }
            // 可以点击时
            if (annotation.clickable) {
                // 如果是文本holder，则其要有个双击事件
                if (holder is TextMessageContentViewHolder) {
                    val contentView: View = holder.contentView
                    contentView.forbidAccessibility()
                    // Per-holder click history kept in the closure, so it lasts as long as the
                    // holder and carries over when the holder is rebound to another message.
                    var lastClickTime: Long = 0
                    var lastDbClickTime: Long = 0
                    // Trace: a tap at 5000 ms only records the time. A tap at 5600 is within 1000
                    // ms, so it fires onContentDoubleClick. A tap at 6200 is within 1000 ms of
                    // that double click, so it only moves lastClickTime. A tap at 7000 passes that
                    // check (1400 ms) and, being 800 ms after 6200, fires another double click.
                    contentView.setOnClickListener { v ->
                        val now = System.currentTimeMillis()
                        if (lastClickTime == 0L) { // 首次点击
                            lastClickTime = now
                            LogUtil.instance.logVerbose("==> 第一次点击")
                            return@setOnClickListener
                        }
                        if (lastDbClickTime != 0L) { // 之前有过双击
                            //说明之前有过一次双击行为，为了防止双击变为单击，第二次双击的点击事件间隔需要大于1秒
                            if (now - lastDbClickTime <= 1000) {
                                lastClickTime = now
                                LogUtil.instance.logVerbose("==> 距离上次双击时间太近")
                                return@setOnClickListener
                            }
                        }
                        if (now - lastClickTime <= 1000) {
                            // 双击事件
                            itemEventListener?.onContentDoubleClick(holder.absoluteAdapterPosition)
                            lastDbClickTime = now
                        } else {
                            LogUtil.instance.logVerbose("==> 双击时间相距较大")
                        }
                        // Set on every path that reaches here, so the next tap is measured against
                        // this one even when the gap was too large.
                        lastClickTime = now
                    }
                }
                // 如果是未知holder，点击时检查版本
                if (holder is UnknownMessageContentViewHolder) {
                    val contentView: View = holder.contentView
                    contentView.forbidAccessibility()
                    contentView.setOnClickListener { v ->
                        val enableClickTime = System.currentTimeMillis()
                        val c = enableClickTime - v.getLastClickTime()
                        // 防止暴力点击
                        if ((c <= 800 && v !is Checkable)) {
                            return@setOnClickListener
                        }
                        v.setLastClickTime(enableClickTime)
                        VersionCheckProxy.instance.checkVersion(true)
                    }
                }
                // Every clickable normal row, text and unknown rows included, also reports taps on
                // holderView as onContentClick.
                val holderView: View = holder.holderView
                holderView.forbidAccessibility()
                holderView.setOnClickListener { v ->
                    val enableClickTime = System.currentTimeMillis()
                    val c = enableClickTime - v.getLastClickTime()
                    // 防止暴力点击
                    if ((c <= 800 && v !is Checkable)) {
                        return@setOnClickListener
                    }
                    // Only accepted clicks store their time, so fast repeated taps do not keep
                    // extending the lockout.
                    v.setLastClickTime(enableClickTime)
                    // 触发点击回调
                    itemEventListener?.onContentClick(holder.absoluteAdapterPosition)
                }

            }
            // The status (send failed), select and read (burn) views are optional; only layouts that
            // contain them get a listener. No row has a select view: its checkbox toggles itself.
            val statusView: View? = holder.sentFailed
            if (statusView != null) {
                statusView.forbidAccessibility()
                statusView.setOnClickListener { v ->
                    val enableClickTime = System.currentTimeMillis()
                    val c = enableClickTime - v.getLastClickTime()
                    // 防止暴力点击
                    if ((c <= 800 && v !is Checkable)) {
                        return@setOnClickListener
                    }
                    v.setLastClickTime(enableClickTime)
                    // 触发点击回调
                    itemEventListener?.onStatusClick(holder.absoluteAdapterPosition)
                }
            }
            val selectView: View? = null
            if (selectView != null) {
                selectView.forbidAccessibility()
                selectView.setOnClickListener { v ->
                    val enableClickTime = System.currentTimeMillis()
                    val c = enableClickTime - v.getLastClickTime()
                    // 防止暴力点击
                    if ((c <= 800 && v !is Checkable)) {
                        return@setOnClickListener
                    }
                    v.setLastClickTime(enableClickTime)
                    // 触发点击回调
                    itemEventListener?.onSelectClick(holder.absoluteAdapterPosition)
                }
            }
            // readBurn is optional like sentFailed; a tap on it reports onReadClick with the same
            // throttle.
            val readView: View? = holder.readBurn
            if (readView != null) {
                readView.forbidAccessibility()
                readView.setOnClickListener { v ->
                    val enableClickTime = System.currentTimeMillis()
                    val c = enableClickTime - v.getLastClickTime()
                    // 防止暴力点击
                    if ((c <= 800 && v !is Checkable)) {
                        return@setOnClickListener
                    }
                    v.setLastClickTime(enableClickTime)
                    // 触发点击回调
                    itemEventListener?.onReadClick(holder.absoluteAdapterPosition)
                }
            }
            // These long-click listeners replace any set earlier on the same views.
            if (annotation.longClickable) {
                // Returning true consumes the long press so no click follows it. The same listener
                // is shared by all views below so each reports the same position and popView.
                val listener = View.OnLongClickListener { v -> // 触发回调
                    itemEventListener?.onContentViewClick(holder.absoluteAdapterPosition, holder.popView, holder)
                    true
                }
                holder.popView.setOnLongClickListener(listener)
                holder.contentView.setOnLongClickListener(listener)
                holder.holderView.setOnLongClickListener(listener)
                // tvContent gets the shared listener as well, so long presses on the text itself
                // also reach onContentViewClick.
                if (holder is TextMessageContentViewHolder) {
                    holder.tvContent.setOnLongClickListener(listener)
                }
            }
        } else if (holder is NotificationMessageViewHolder) {
            // SimpleNotificationMessageContentViewHolder never reaches here because
            // onCreateViewHolder returns before wiring it. Other notification holders use the
            // whole itemView as the tap target and get no checkbox or long-press handling.
            val contentView: View = holder.itemView
            contentView.forbidAccessibility()
            contentView.setOnClickListener { v ->
                val enableClickTime = System.currentTimeMillis()
                val c = enableClickTime - v.getLastClickTime()
                // 防止暴力点击
                if ((c <= 800 && v !is Checkable)) {
                    return@setOnClickListener
                }
                v.setLastClickTime(enableClickTime)
                // 触发点击回调
                itemEventListener?.onContentClick(holder.absoluteAdapterPosition)
            }
        }
    }

    /**
     * Example: direction 1 with type 3 encodes to (1 shl 24) or 3 = 16777219, and
     * onCreateViewHolder decodes that back to (1, 3). Rows with equal direction and type share one
     * viewType and so share pooled holders.
     */
    override fun getItemViewType(position: Int): Int {
        // 获取消息的方向和类型Type进行编码组合为viewType，位置的holder创建的时候可以据此解码
        val message = contents[position].message
        return encodeItemType(message.direction, message.type)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // An empty payload list makes the holder do a full bind.
        onBindViewHolder(holder, position, mutableListOf())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Recorded before anything can fail, so a viewType whose holder creation throws is still
        // listed; releaseRecycledViews simply finds nothing cached for it.
        createdViewTypes.add(viewType)
        // 根据onCreateViewHolder方法的ViewType参数，进行解码一下里面的编码信息，把里面的方向信息和类型信息解出来
        val (direction, type) = decodeItemType(viewType)
        // 根据decode出来的type和direction的信息，找到对应的VH对象以及UI布局对象
        val viewHolder = MessageViewHolderManager.instance.getHolder(type)
        // The outer row layout; the message-specific content goes into its contentStub below.
        val layoutId = MessageViewHolderManager.instance.getLayoutResId(viewHolder, direction)

        // 创建item_message的根ItemView, 来嵌套MessageContentViewHolder的内容布局以及封装的VH对象
        val itemView = LayoutInflater.from(context)
            .inflate(layoutId, parent, false);    // 传进来的是 layout/item_message 根布局View


        // Only the SENT ordinal counts as sent; every other direction value is laid out as
        // received.
        val isSent = direction == MsgDirection.SENT.ordinal   // 根据填充好的布局View，和direction的方向，VH通过自己的方法体，进行内容的控件初步设置处理
        // 设置原始的ViewStub对象
        var view: View? = null
        // Stub failures are only logged, which leaves view null.
        try {
            // 获取根布局中的ViewStub
            val contentStubView = itemView.findViewById<ViewStub>(R.id.contentStub)
            // 设置该ViewStub的具体的布局文件资源
            contentStubView.setLayoutResource(viewHolder.getLayoutRes(isSent, true))
            // 把ViewStub里面的布局文件，填充到了父布局中，赋给到一个变量中
            view = contentStubView.inflate()
        } catch (e: IllegalArgumentException) {
            LogUtil.instance.logDebugThrowable(e)
        } catch (e: IllegalStateException) {
            LogUtil.instance.logDebugThrowable(e)
        }

        // getConstructor finds only a public constructor taking exactly (RequestManager, View,
        // CoroutineScope). The holder receives the outer itemView, and the stub's content view is
        // handed over separately through setView.
        try {
            // 利用反射时候创建ViewHolder子类的对象
            val constructor = viewHolder.holderClass.getConstructor(
                RequestManager::class.java, View::class.java, CoroutineScope::class.java
            )
            // 获取到ViewHolder中加载的布局file, 成员变量包裹的itemView
            val holder = constructor.newInstance(glideManager, itemView, coroutineScope) as MessageContentViewHolder

            // 根据消息方向初始化holder的视图
            holder.initViews(isSent)
            // checkNotNull throws IllegalStateException when the stub did not inflate. None of the
            // catches below handle that type, so it leaves this method.
            holder.setView(checkNotNull(view))
            // bind process in onBindViewHolder func
            if (holder is SimpleNotificationMessageContentViewHolder || holder is WelcomeMessageContentViewHolder) {
                // 通知/欢迎语没有点击事件
                return holder
            }
            // ItemView 内的各种事件监听处理
            processContentClick(holder)
            // The avatar click and long click depend only on the holder being a
            // NormalMessageViewHolder, not on the ConversationClickable annotation.
            processAvatarClick(holder)
            processLongClick(holder)
            return holder
        } catch (e: NoSuchMethodException) {
            // Each reflection failure is logged and then falls through to the throw below, so this
            // method never returns without a holder.
            LogUtil.instance.logErrorThrowable(e)
        } catch (e: SecurityException) {
            LogUtil.instance.logErrorThrowable(e)
        } catch (e: InstantiationException) {
            LogUtil.instance.logErrorThrowable(e)
        } catch (e: IllegalAccessException) {
            LogUtil.instance.logErrorThrowable(e)
        } catch (e: IllegalArgumentException) {
            LogUtil.instance.logErrorThrowable(e)
        } catch (e: InvocationTargetException) {
            LogUtil.instance.logErrorThrowable(e)
        }
        // Names the decoded type and direction so the failing message kind can be found in the
        // log.
        val errMsg = "Uncontrollable message type. type:" + type + ", direction:" + direction
        LogUtil.instance.logError(errMsg)
        throw IllegalArgumentException(errMsg)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Attach, detach and recycle hooks are forwarded only to MessageContentViewHolder rows;
        // other holders get just RecyclerView's default handling.
        if (holder is MessageContentViewHolder) {
            holder.onViewAttachedToWindow()
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is MessageContentViewHolder) {
            holder.onViewDetachedFromWindow()
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is MessageContentViewHolder) {
            // Lets the holder release what it holds before RecyclerView reuses it for another
            // message.
            holder.recycle()
        }
    }

    /**
     * 回收RecycledViewPool中各个创建过的viewType所缓存的ViewHolder
     */
    fun releaseRecycledViews(pool: RecyclerView.RecycledViewPool?) {
        // A null pool does nothing. Only viewTypes this adapter created are drained, so cached
        // holders of other types in a shared pool stay there.
        if (pool == null) return
        val iterator: MutableIterator<Int> = createdViewTypes.iterator()
        // 遍历一下对应的ViewType
        while (iterator.hasNext()) {
            val type: Int = iterator.next()
            // getRecycledView takes a holder out of the pool, so it is called until every cached
            // holder of this viewType has been taken and recycled.
            var cached = pool.getRecycledView(type)
            while (cached != null) {
                (cached as? MessageContentViewHolder)?.recycle()
                cached = pool.getRecycledView(type)
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        // When the extension rejects position for contents, binding is skipped and the holder
        // keeps showing its previous content.
        if (!contents.isIndexValidSynchronizedFor(position)) return
        val message =
            contents[position].message // holder 的数据处理（一般是用主线程的非string类数据填充UI），这里的payload是可能有相关数据的

        if (holder is MessageContentViewHolder) {
            val vh = holder as MessageContentViewHolder
            // Selection mode and avatar visibility are reapplied on every bind, so changes to
            // selectable or showAvatar reach a row only when it is rebound.
            holder.setSelectedState(selectable, showAvatar)
            // 设置ViewHolder的ItemClickListener
            holder.setItemEventListener(itemEventListener)
            // The holder gets the whole MessagePayload, its position and any partial-update
            // payloads, and decides what to redraw.
            vh.bind(contents[position], position, payloads)
        }
    }


    override fun getItemCount(): Int {
        // Counts every element of contents, including any that onBindViewHolder later skips.
        return contents.size
    }

    /**
     * ViewHolder 会由 ConversationAdapter 统一管理，ViewHolder 只关心事件的发生，具体的业务处理交由Adapter对象处理
     */
    interface OnConversationAdapterItemListener : OnItemEventListener {
        /**
         * Every position is absoluteAdapterPosition read when the event fires, so it can be
         * RecyclerView.NO_POSITION (-1) if the holder no longer belongs to an adapter item.
         */
        fun onContentDoubleClick(position: Int)
        fun onItemLongClick(position: Int)
        fun onSelectClick(position: Int)
        fun onReadClick(position: Int)
        fun onContentClick(position: Int)
        fun onAvatarClick(position: Int)
        fun onSelectedCountChanged(selectedCount: Int)
        /**
         * Called for taps on the optional sentFailed view.
         */
        fun onStatusClick(holderPosition: Int)
    }

    companion object {
        /**
         * 将消息的方向direction与消息的类型type编码为Int类型，用于RecyclerView的ViewType
         *
         * @param direction 消息方向
         * @param type 消息类型
         * @return 返回编码后的值
         */
        private fun encodeItemType(direction:Int, type:Int): Int {
            // Direction fills the bits from 24 upward and type keeps its low 24 bits, so two types
            // that differ only above bit 23 share a viewType.
            return direction shl 24 or (type and 0xffffff)
        }

        /**
         * 解码获取到一个值中消息的方向与类型。
         *
         * @param encoded 编码后的值
         * @return 分别返回消息的direction和type
         */
        private fun decodeItemType(encoded:Int): Pair<Int, Int> {
            // For 16777219 this yields direction 1 and type 3, the reverse of encodeItemType.
            val direction = encoded shr 24
            val type = encoded and 0xffffff
            return  Pair<Int, Int>(direction,type)
        }
    }
}
