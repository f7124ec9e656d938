/*
 * Builds a conversation avatar and puts it into an ImageView: a single user's picture, a text
 * avatar drawn from a name, or a group collage of member avatars. Callers chain the setters and
 * then call into(), which binds the view (tag and size) and picks a loader from loadType and the
 * conversation type; loadAsync instead submits a LoadAvatarTask to BitmapLoadHelper's executor.
 * Group loaders try the memory LRU cache, then the disk cache under getCacheKey(), then the
 * group's own avatar URL, and finally compose member avatars through BitmapLoadHelper.loadAvatars.
 * Lookups run on IO coroutines from CoroutineTaskHelper and switch to the main dispatcher to touch
 * the view. setBitmapIfTagged and setDefaultImage write only while the view still carries this
 * builder's viewTag, and context and view are held weakly so a load stops quietly once either is
 * gone.
 */
package com.calnevio.base.avatar

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.calnevio.base.avatar.layout.GroupLayoutManager
import com.calnevio.base.avatar.layout.ILayoutManager
import com.calnevio.base.cache.GroupCache
import com.calnevio.base.cache.UserCache
import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.GroupMemberTable
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.database.kit.DbConverter
import com.calnevio.base.proxy.ContactQuerier
import com.calnevio.file.filehandler.BatImageLoader
import com.calnevio.file.filehandler.OnImageReadyListener
import com.calnevio.logger.LogUtil
import com.calnevio.utils.coroutine.CoroutineTaskHelper
import com.blankj.utilcode.util.CacheDiskStaticUtils
import com.blankj.utilcode.util.EncryptUtils
import com.bumptech.glide.request.RequestOptions
import com.dorlarix.basic.bean.Avatar
import com.dorlarix.basic.ext.hasContent
import com.dorlarix.basic.utils.FileApiUtil
import com.dorlarix.basic.utils.Qid
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference
import java.util.concurrent.Future

/**
 * Each instance creates its own viewTag at construction, so all loads started from one builder
 * share a single tag value in whichever view it binds.
 */
class Builder(context: Context) {
    /**
     * Held weakly so a pending load does not keep the screen alive; every loader reads these
     * through the getters and returns early once they yield null.
     */
    private var contextRef: WeakReference<Context>? = null
    private var imageViewRef: WeakReference<ImageView>? = null
    var layoutManager: ILayoutManager = GroupLayoutManager()
        private set

    /**
     * Member count used for cell sizing and by checkUids; setUids sets it to the array length,
     * setPath and loadAvatarByPath to 1, and the group loaders to the number of resolved users.
     */
    private var memberCount = 0
    /**
     * Side length of one collage cell, recomputed from avatarSize and memberCount by calculateSize
     * whenever either changes.
     */
    private var itemSize = 0

    /**
     * Canvas side length; bindView sets it from the view width, and getAvatarSize raises it to
     * AvatarConstant.minSize() when a load started without a view left it at 0.
     */
    private var avatarSize = 0
    private var conversationType = -1
    var conversationId: Long = -1
        private set
    var nickname: String = ""
        private set
    private var nameOnly = false

    /**
     * Filled by the group loaders just before BitmapLoadHelper.loadAvatars receives this builder;
     * it is cleared first, so entries from an earlier load never mix in.
     */
    val avatarArray: MutableList<Avatar> by lazy { mutableListOf<Avatar>() }
    private var uids: LongArray? = null
    private var path: String = ""
    private var loadType = LoadType.QUERY // 默认使用群聊成员从本地查询

    /**
     * Written into the bound view by bindView and compared by isTagMatched to drop results once
     * another builder has claimed the view.
     */
    private val viewTag = BitmapLoadHelper.createUniqueId()
    private var useCache = true
    private var createdListenerRef: WeakReference<AvatarCreatedListener>? = null

    private var imageReadyListenerRef : WeakReference<OnImageReadyListener>? = null

    init {
        contextRef = WeakReference(context)
    }

    fun getContext(): Context? = contextRef?.get()

    fun getImageView(): ImageView? = imageViewRef?.get()

    fun getCreatedListener(): AvatarCreatedListener? = createdListenerRef?.get()

    /**
     * The key depends only on conversation type and id, so every builder for the same conversation
     * reads and writes the same memory and disk cache entries; the MD5 step yields a fixed-length
     * hex string.
     */
    fun getCacheKey(): String {
        val qid = Qid.calcChecksum(conversationType, conversationId)

        return EncryptUtils.encryptMD5ToString("avatar-$qid")
    }

    /**
     * A supplied text bitmap serves as both placeholder and error image, so a slow or failed
     * network load still shows the text avatar; with no bitmap the group or single placeholder
     * resource is used instead.
     */
    private fun getGlideOptions(context: Context, bitmap: Bitmap?): RequestOptions {
        val placeholderDrawable =
            bitmap?.let { BitmapDrawable(context.resources, it) } ?: if (isGroupConversation()) {
                ContextCompat.getDrawable(context, AvatarConstant.groupPlaceholder())
            } else {
                ContextCompat.getDrawable(context, AvatarConstant.singlePlaceholder())
            }

        return RequestOptions().placeholder(placeholderDrawable).error(placeholderDrawable)
    }

    /**
     * Returns one cell's side for a GroupLayoutManager collage. Example with canvas 120 and
     * spacing 4: 1 member gives 120, 3 members give (120 - 12) / 2 = 54, 7 members give (120 - 16)
     * / 3 = 34. Ten or more members, or any other layout manager, give 0.
     */
    private fun calculateSize(
        canvasSize: Int, spacing: Int, layoutManager: ILayoutManager, itemCount: Int
    ): Int {
        // A canvas of 0 or less, as before the view is measured, is replaced by the minimum size.
        val minSize = if (canvasSize <= 0) AvatarConstant.minSize() else canvasSize

        if (layoutManager is GroupLayoutManager) {
            if (itemCount < 2) {
                return minSize
            }

            if (itemCount < 5) {
                return (minSize - spacing * 3) / 2
            }

            if (itemCount < 10) {
                return (minSize - spacing * 4) / 3
            }
        }

        return 0
    }

    /**
     * Shows a single image from path on the main thread, first building a text avatar from
     * nickname that stays as the final image when nameOnly is set and otherwise serves as
     * placeholder and error image for the path load.
     */
    private fun loadAvatarByPath() {
        try {
            memberCount = 1

            CoroutineTaskHelper.instance.runMainThread {
                val context = getContext() ?: return@runMainThread
                val nonNullImageView = getImageView() ?: return@runMainThread

                // Only group avatars with no path set may come from the memory cache; once a path
                // is set, the PATH load type has already removed the cached entries in load().
                if (isGroupConversation() && useCache && path.isEmpty()) {
                    val bitmap = LruCacheHelper.instance.getBitmap(getCacheKey())
                    if (null != bitmap) {
                        setBitmapIfTagged(bitmap)
                        return@runMainThread
                    }
                }

                val avatar = Avatar(conversationId, nickname, "", nameOnly)
                val bitmap =
                    TextAvatarHelper.instance.createAvatar(context, avatar, avatarSize)
                if (nameOnly) {
                    if (null != bitmap) {
                        setBitmapIfTagged(bitmap)
                    } else {
                        setDefaultImage()
                    }
                    return@runMainThread
                }

                // The text avatar, when one was drawn, becomes the placeholder, so the name shows
                // until the path image arrives.
                val options = getGlideOptions(context, bitmap).centerCrop()

                BatImageLoader.instance.createBuilder(context)
                    .fromPath(path)
                    .withSize(avatarSize, avatarSize)
                    .withOptions(options)
                    .into(nonNullImageView, imageReadyListenerRef?.get())
            }
        } catch (e: Exception) {
            LogUtil.instance.logDebugThrowable(e)
        }
    }

    /**
     * Drops the bitmap when the view has since been bound by another builder, so a late result
     * cannot overwrite a newer avatar.
     */
    private fun setBitmapIfTagged(bitmap: Bitmap) {
        val nonNullImageView = getImageView() ?: return
        if (isTagMatched(nonNullImageView).not()) {
            return
        }
        nonNullImageView.setImageBitmap(bitmap)
    }

    /**
     * Uses the same tag guard as setBitmapIfTagged before falling back to the group or single
     * placeholder resource.
     */
    private fun setDefaultImage() {
        val nonNullImageView = getImageView() ?: return
        if (isTagMatched(nonNullImageView).not()) {
            return
        }

        if (isGroupConversation()) {
            nonNullImageView.setImageResource(AvatarConstant.groupPlaceholder())
        } else {
            nonNullImageView.setImageResource(AvatarConstant.singlePlaceholder())
        }
    }

    /**
     * Resolves a group avatar in this order: memory cache on the calling thread, disk cache, the
     * group's avatar URL, members from the local database or the contact service, and a text
     * avatar when no members are found.
     */
    private fun loadGroupAvatarByQuery() {
        try {
            if (useCache) {
                val bitmap = LruCacheHelper.instance.getBitmap(getCacheKey())
                if (null != bitmap) {
                    setBitmapIfTagged(bitmap)
                    return
                }
            }

            // Everything after the memory cache check runs on an IO coroutine, so view updates
            // inside it are wrapped in withContext(Dispatchers.Main).
            CoroutineTaskHelper.instance.runIoThread {
                if (useCache) {
                    val cache = CacheDiskStaticUtils.getBitmap(getCacheKey())
                    if (null != cache) {
                        withContext(Dispatchers.Main) { setBitmapIfTagged(cache) }
                        return@runIoThread
                    }
                }

                val groupInfo = GroupCache.instance.getFromMemoryOrDisk(conversationId)
                val groupAvatar = groupInfo?.groupAvatar ?: ""

                val avatarPathUrl = FileApiUtil.instance.resolvePathUrl(groupAvatar)
                if (avatarPathUrl.isNotEmpty()) {
                    // Stores the resolved URL before the call, so loadAvatarByPath skips its
                    // memory cache check and loads this URL on the main thread.
                    this@Builder.path = avatarPathUrl
                    loadAvatarByPath()
                    return@runIoThread
                }

                val memberList = mutableListOf<GroupMemberTable>()
                // 最多取 9 个成员用于拼接头像
                val groupMembers = Dao.groupMemberInfoDao
                    ?.queryGroupMemberList(
                        conversationId,
                        9
                    )
                // A single local member row is treated like none and triggers the remote fetch;
                // the remote list is used as returned, with no count limit applied here.
                if (!groupMembers.isNullOrEmpty() && groupMembers.size > 1) {
                    memberList.addAll(groupMembers)
                } else { // 本地不存在群成员信息
                    val members =
                        ContactQuerier.instance.fetchGroupMembers(conversationId)
                    if (!members.isNullOrEmpty()) {
                        memberList.addAll(members.map {
                            // Each converted row is stamped with this group's id before it joins
                            // memberList.
                            DbConverter.instance.groupMemberInfoToTable(it).apply { groupId = conversationId }
                        })
                    }
                }

                if (memberList.isEmpty()) {
                    val nonNullContext = getContext() ?: return@runIoThread

                    val avatar = Avatar(conversationId, nickname, "", nameOnly)
                    val bitmap =
                        TextAvatarHelper.instance.createAvatar(nonNullContext, avatar, avatarSize)

                    withContext(Dispatchers.Main) {
                        if (null == bitmap) {
                            setDefaultImage()
                        } else {
                            setBitmapIfTagged(bitmap)
                        }
                    }
                } else {
                    // Splits members into users found by UserCache and ids that need one batched
                    // remote query, so the remote call is made only for misses.
                    val fetchUsersId = mutableListOf<Long>()
                    val userMap = mutableMapOf<Long, UserTable>()
                    memberList.forEach {
                        val userInfo = UserCache.getOrLoad(it.memberId)
                        if (null != userInfo) {
                            userMap[it.memberId] = userInfo
                        } else {
                            fetchUsersId.add(it.memberId)
                        }
                    }

                    if (fetchUsersId.isNotEmpty()) { // 查询用户资料
                        val users = ContactQuerier.instance.queryUsersInfoUseCoroutine(
                            false, fetchUsersId.toLongArray()
                        )
                        users.forEach { userMap[it.uid] = it }
                    }

                    // Members with no user info after both lookups are skipped, so avatarArray can
                    // be shorter than memberList.
                    avatarArray.clear()
                    memberList.forEach { member ->
                        userMap[member.memberId]?.let { user ->
                            Avatar(
                                user.uid, user.showName,
                                FileApiUtil.instance.resolvePathUrl(user.avatar), nameOnly
                            ).run { avatarArray.add(this) }
                        }
                    }

                    // A collage needs at least two resolved users; for example nine members with
                    // only one resolved user end in the default placeholder.
                    if (avatarArray.size > 1) {
                        memberCount = userMap.size
                        itemSize = calculateSize(
                            avatarSize, AvatarConstant.spacing(), layoutManager, memberCount
                        )
                        BitmapLoadHelper.loadAvatars(this@Builder)
                    } else {
                        withContext(Dispatchers.Main) { setDefaultImage() }
                    }
                }
            }
        } catch (e: Exception) {
            LogUtil.instance.logDebugThrowable(e)
        }
    }

    /**
     * Follows the same cache steps as loadGroupAvatarByQuery, then composes the avatar from the
     * ids given to setUids, falling back to a text avatar when the user query returns nothing.
     */
    private fun loadGroupAvatarByUids() {
        try {
            if (useCache) {
                val bitmap = LruCacheHelper.instance.getBitmap(getCacheKey())
                if (null != bitmap) {
                    setBitmapIfTagged(bitmap)
                    return
                }
            }

            CoroutineTaskHelper.instance.runIoThread {
                if (useCache) {
                    val cache = CacheDiskStaticUtils.getBitmap(getCacheKey())
                    if (null != cache) {
                        withContext(Dispatchers.Main) { setBitmapIfTagged(cache) }
                        return@runIoThread
                    }
                }

                // A missing or empty id array ends the load and leaves the view unchanged; under
                // LoadType.UID checkUids has already thrown for this case.
                val userIds = this@Builder.uids ?: return@runIoThread
                if (userIds.isEmpty()) return@runIoThread

                val memberList =
                    ContactQuerier.instance.queryUsersInfoUseCoroutine(false, userIds)
                if (memberList.isNotEmpty()) { // 优先通过用户id加载成员头像
                    avatarArray.clear()
                    memberList.forEach {
                        avatarArray.add(
                            Avatar(
                                it.uid, it.showName,
                                FileApiUtil.instance.resolvePathUrl(it.avatar),
                                nameOnly
                            )
                        )
                    }

                    // Here memberCount follows the number of users returned, which can differ from
                    // the number of ids requested.
                    memberCount = memberList.size
                    BitmapLoadHelper.loadAvatars(this@Builder)
                } else {
                    val nonNullContext = getContext() ?: return@runIoThread
                    val avatar = Avatar(conversationId, nickname, "", nameOnly)
                    val bitmap =
                        TextAvatarHelper.instance.createAvatar(nonNullContext, avatar, avatarSize)

                    withContext(Dispatchers.Main) {
                        if (null == bitmap) {
                            setDefaultImage()
                        } else {
                            setBitmapIfTagged(bitmap)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            LogUtil.instance.logDebugThrowable(e)
        }
    }

    /**
     * Treats conversationId as a user id. With no cached user the single placeholder is set
     * without the tag check; a user without an avatar path gets the text avatar; otherwise the
     * avatar URL is loaded with the text bitmap as placeholder.
     */
    private fun loadSingleAvatarById() {
        try {
            CoroutineTaskHelper.instance.runIoThread {
                val user = UserCache.getUser(conversationId)
                if (null == user) {
                    withContext(Dispatchers.Main) {
                        val nonNullImageView = getImageView() ?: return@withContext
                        nonNullImageView.setImageResource(AvatarConstant.singlePlaceholder())
                    }
                    return@runIoThread
                }

                val avatar = Avatar(conversationId, user.showName, user.avatar, false)
                val textBitmap: Bitmap? =
                    TextAvatarHelper.instance.createAvatar(getContext(), avatar, avatarSize)
                if (user.avatar.hasContent().not() && null != textBitmap) {
                    withContext(Dispatchers.Main) { setBitmapIfTagged(textBitmap) }
                    return@runIoThread
                }

                // Context and view are resolved on the IO thread and captured for the main-thread
                // block below.
                val context = getContext() ?: return@runIoThread
                val imageView = getImageView() ?: return@runIoThread
                val options = getGlideOptions(context, textBitmap).centerCrop()

                withContext(Dispatchers.Main) {
                    BatImageLoader.instance.createBuilder(context)
                        .withOptions(options)
                        .fromPath(FileApiUtil.instance.resolvePathUrl(user.avatar))
                        .withSize(avatarSize, avatarSize)
                        .into(imageView)
                }
            }
        } catch (e: Exception) {
            LogUtil.instance.logDebugThrowable(e)
        }
    }

    /**
     * Draws a text avatar from nickname alone, with no lookups and no tag check; a null bitmap
     * clears the view's image.
     */
    private fun loadSingleAvatarByName() {
        CoroutineTaskHelper.instance.runMainThread {
            val avatar = Avatar(conversationId, nickname, "", false)
            val bitmap = TextAvatarHelper.instance.createAvatar(getContext(), avatar, avatarSize)
            val imageView = getImageView() ?: return@runMainThread
            imageView.setImageBitmap(bitmap)
        }
    }

    /**
     * Must run before any loader, since they all read imageViewRef and avatarSize.
     */
    private fun bindView(view: ImageView) {
        // 用于校验 View 是否仍绑定在当前 Builder 上的 tag key
        view.setTag(2021031215, viewTag)
        view.scaleType = ImageView.ScaleType.CENTER_CROP

        imageViewRef = WeakReference(view)
        // An unmeasured view reports width 0, so for example a view not yet laid out gets a
        // minSize canvas rather than 0.
        val viewSize = if (view.width < AvatarConstant.minSize()) {
            AvatarConstant.minSize()
        } else {
            view.width
        }
        avatarSize = viewSize
        itemSize = calculateSize(avatarSize, AvatarConstant.spacing(), layoutManager, memberCount)
    }

    /**
     * The special conversation wins over every load type. checkConversation and checkUids run
     * outside the loaders' try blocks, so an unset type or id or an empty id list throws
     * IllegalArgumentException out of into().
     */
    private fun load() {
        if (isSpecialConversation()) {
            getImageView()?.setImageResource(AvatarConstant.specialPlaceholder())
            return
        }

        when (loadType) {
            LoadType.UID -> {
                checkConversation()
                checkUids()
                if (isGroupConversation()) {
                    loadGroupAvatarByUids()
                } else {
                    loadSingleAvatarById()
                }
            }
            LoadType.PATH -> {
                checkConversation()

                // Clears both cache entries so a new path is not hidden behind the previously
                // cached composite for this group.
                if (isGroupConversation()) { // 删除缓存
                    LruCacheHelper.instance.removeBitmap(getCacheKey())
                    CacheDiskStaticUtils.remove(getCacheKey())
                }
                loadAvatarByPath()
            }
            LoadType.QUERY -> {
                checkConversation()
                if (isGroupConversation().not()) {
                    loadSingleAvatarById()
                } else {
                    loadGroupAvatarByQuery()
                }
            }
            // AUTO does not call checkConversation. A private chat goes by name when nameOnly is
            // set or when a path is set but the nickname is empty, by user id when both are set,
            // and by path otherwise; a group with no path goes to loadAvatarByPath, otherwise to
            // the uid or query loader.
            LoadType.AUTO -> {
                if (isGroupConversation().not()) {
                    if (nameOnly) {
                        loadSingleAvatarByName()
                        return
                    }

                    if (path.hasContent()) {
                        if (nickname.hasContent()) {
                            loadSingleAvatarById()
                        } else {
                            loadSingleAvatarByName()
                        }
                    } else {
                        loadAvatarByPath()
                    }
                } else { // 群聊
                    if (path.hasContent().not()) {
                        loadAvatarByPath()
                    } else {
                        val innerUserIds = this@Builder.uids
                        if (innerUserIds != null && innerUserIds.isNotEmpty()) {
                            loadGroupAvatarByUids()
                        } else {
                            loadGroupAvatarByQuery()
                        }
                    }
                }
            }
        }
    }

    /**
     * The initial value -1 for both fields marks them as never set.
     */
    private fun checkConversation() {
        if (conversationType == -1 || conversationId == -1L) {
            throw IllegalArgumentException("Conversation type and id illegal.")
        }
    }

    /**
     * Also requires memberCount above 0, which setUids with a non-empty array guarantees.
     */
    private fun checkUids() {
        val innerUserIds = this@Builder.uids
        if (memberCount <= 0 || innerUserIds == null || innerUserIds.isEmpty()) {
            throw IllegalArgumentException("Loaded avatar user id cannot be empty.")
        }
    }

    fun getPath(): String = path

    /**
     * Besides clamping, recomputes itemSize as a side effect, so a caller always reads a size and
     * cell size that agree.
     */
    fun getAvatarSize(): Int {
        if (avatarSize <= AvatarConstant.minSize()) { // 修正宽度
            avatarSize = AvatarConstant.minSize()
        }
        updateItemSize()
        return avatarSize
    }

    /**
     * Binds first so the loaders see the view and its measured size.
     */
    fun into(imageView: ImageView) {
        bindView(imageView)
        load()
    }

    /**
     * A view without a tag from any builder never matches.
     */
    fun isTagMatched(imageView: ImageView): Boolean {
        val tag = imageView.getTag(2021031215)
        return viewTag == if (tag is String) tag else ""
    }

    fun getMemberCount(): Int = memberCount

    /**
     * An empty array is ignored entirely, leaving loadType and memberCount unchanged; a non-empty
     * one is copied, so later changes to the caller's array do not affect the load.
     */
    fun setUids(uids: LongArray): Builder {
        if (uids.isNotEmpty()) {
            this.uids = uids.copyOf()
            this.loadType = LoadType.UID
            memberCount = uids.size
        }
        return this
    }

    /**
     * Switches to LoadType.PATH even when url is empty.
     */
    fun setPath(url: String): Builder {
        this.path = url
        this.loadType = LoadType.PATH
        memberCount = 1
        return this
    }

    /**
     * The view is optional; without it avatarSize stays 0 until getAvatarSize raises it. load() is
     * not called here, so the returned Future carries whatever LoadAvatarTask produces.
     */
    fun loadAsync(imageView: ImageView? = null): Future<Bitmap?> {
        if (null != imageView) {
            bindView(imageView)
        }

        return BitmapLoadHelper.getExecutor().submit(LoadAvatarTask(this))
    }

    // 特殊会话：类型 2 且 id 为 200
    fun isSpecialConversation(): Boolean = conversationType == 2 && conversationId == 200L

    // 会话类型 3 为群聊
    fun isGroupConversation(): Boolean = conversationType == 3

    // 会话类型 1 为单聊
    fun isPrivateConversation(): Boolean = conversationType == 1

    fun updateItemSize(): Int {
        itemSize = calculateSize(avatarSize, AvatarConstant.spacing(), layoutManager, memberCount)
        return itemSize
    }

    fun setConversationId(value: Long): Builder {
        conversationId = value

        return this
    }

    fun setConversationType(type: Int): Builder {
        this.conversationType = type

        return this
    }

    /**
     * Held weakly, so the caller must keep its own reference or the listener may be collected
     * before it is called.
     */
    fun setCreatedListener(listener: AvatarCreatedListener?): Builder {
        createdListenerRef = listener?.let { WeakReference(it) }
        return this
    }

    fun setUseCache(value: Boolean): Builder {
        useCache = value

        return this
    }

    /**
     * setUids and setPath overwrite loadType, so call this after them for the chosen type to take
     * effect.
     */
    fun setLoadType(loadType: LoadType): Builder {
        this.loadType = loadType
        return this
    }

    fun setNickname(nickname: String): Builder {
        this.nickname = nickname
        return this
    }
}
