/*
 * Hands out the app's Room DAOs from one global object, so callers need no database reference of
 * their own. Every getter except the account one asks DbRoom.instance for the current database at
 * call time and returns the matching DAO, or null when getCurrentDatabase() returns null. The
 * account DAO comes from a separate account database and is typed non-null. The properties and
 * short-named functions further down add no logic of their own: each forwards to one getter, so
 * changing how a DAO is resolved means changing only that getter.
 */
package com.calnevio.base.database

import com.calnevio.base.database.dao.AccountManageDao
import com.calnevio.base.database.dao.AnnouncementDao
import com.calnevio.base.database.dao.AppStaticDao
import com.calnevio.base.database.dao.BatchMessageDao
import com.calnevio.base.database.dao.BubbleDao
import com.calnevio.base.database.dao.CircleCollectDao
import com.calnevio.base.database.dao.ConversationGroupDao
import com.calnevio.base.database.dao.ConversationListDao
import com.calnevio.base.database.dao.ConversationSingleDao
import com.calnevio.base.database.dao.ConversationTopDao
import com.calnevio.base.database.dao.DRIdentityDao
import com.calnevio.base.database.dao.DRPreKeyDao
import com.calnevio.base.database.dao.DRSessionDao
import com.calnevio.base.database.dao.DRSignedPreKeyDao
import com.calnevio.base.database.dao.DraftDao
import com.calnevio.base.database.dao.ECCIdentityDao
import com.calnevio.base.database.dao.ECCPreKeyDao
import com.calnevio.base.database.dao.ECCSessionDao
import com.calnevio.base.database.dao.ECCSignedPreKeyDao
import com.calnevio.base.database.dao.EmotionDao
import com.calnevio.base.database.dao.FileUploadDao
import com.calnevio.base.database.dao.FriendLabelsDao
import com.calnevio.base.database.dao.FtsDao
import com.calnevio.base.database.dao.GooglePayDao
import com.calnevio.base.database.dao.GroupCircleInfoDao
import com.calnevio.base.database.dao.GroupHelperDao
import com.calnevio.base.database.dao.GroupHornCountDao
import com.calnevio.base.database.dao.GroupInfoDao
import com.calnevio.base.database.dao.GroupMemberInfoDao
import com.calnevio.base.database.dao.HitGameDao
import com.calnevio.base.database.dao.IgnoreUserDao
import com.calnevio.base.database.dao.LargeGroupOfflineCountDao
import com.calnevio.base.database.dao.LargeRangeDao
import com.calnevio.base.database.dao.MessageGroupDao
import com.calnevio.base.database.dao.MomHisDao
import com.calnevio.base.database.dao.NewestReceiveMsgDao
import com.calnevio.base.database.dao.NewsInfoDao
import com.calnevio.base.database.dao.NewsRecordsDao
import com.calnevio.base.database.dao.NoticeDao
import com.calnevio.base.database.dao.OfflineDao
import com.calnevio.base.database.dao.RecentlyEmotionDao
import com.calnevio.base.database.dao.RemindDao
import com.calnevio.base.database.dao.RemindScheduleDao
import com.calnevio.base.database.dao.SecretDao
import com.calnevio.base.database.dao.StickerDao
import com.calnevio.base.database.dao.StickyMessageDao
import com.calnevio.base.database.dao.UrlThumbDao
import com.calnevio.base.database.dao.UserDao

/**
 * Holds no state and caches nothing. Each call looks the database up again, so a fresh call picks
 * up whatever getCurrentDatabase() returns at that moment, while a DAO fetched earlier still came
 * from the database that was current then.
 */
object Dao {

    /**
     * Runs the lambda at once on the caller's thread and returns its result unchanged. There is no
     * locking, retry or exception handling, so an exception thrown while resolving the database
     * reaches the caller as is.
     */
    private fun <T> invokeProvider(provider: () -> T): T = provider()

    /**
     * This pattern is shared by the nullable getters. The safe call yields null when no current
     * database is returned, and callers must handle that null rather than assume a DAO.
     */
    fun getHitGameDao(): HitGameDao? = invokeProvider { DbRoom.instance.getCurrentDatabase()?.hitGameDao() }

    /**
     * BottleListDao is written with its full package because it has no import above. Like
     * getLargeRangeDao, getMomHisDao and getStickyMessageDao, it has no alias further down.
     */
    fun getBottleListDao(): com.calnevio.base.database.dao.BottleListDao? =
        invokeProvider { DbRoom.instance.getCurrentDatabase()?.bottleListDao() }

    fun getGroupHornCountDao(): GroupHornCountDao? =
        invokeProvider { DbRoom.instance.getCurrentDatabase()?.groupHornCountDao() }

    fun getIgnoreUserDao(): IgnoreUserDao? =
        invokeProvider { DbRoom.instance.getCurrentDatabase()?.ignoreUserDao() }

    fun getFriendLabelsDao(): FriendLabelsDao? =
        invokeProvider { DbRoom.instance.getCurrentDatabase()?.friendLabelsDao() }

    fun getLargeRangeDao(): LargeRangeDao? =
        invokeProvider { DbRoom.instance.getCurrentDatabase()?.largeRangeDao() }

    fun getMessageGroupDao(): MessageGroupDao? =
        invokeProvider { DbRoom.instance.getCurrentDatabase()?.messageGroupDao() }

    fun getMomHisDao(): MomHisDao? = invokeProvider { DbRoom.instance.getCurrentDatabase()?.momHisDao() }

    fun getNewestReceiveMsgDao(): NewestReceiveMsgDao? =
        invokeProvider { DbRoom.instance.getCurrentDatabase()?.newestReceiveMsgDao() }

    fun getNewsInfoDao(): NewsInfoDao? = invokeProvider { DbRoom.instance.getCurrentDatabase()?.newsInfoDao() }

    fun getNewsRecordsDao(): NewsRecordsDao? =
        invokeProvider { DbRoom.instance.getCurrentDatabase()?.newsRecordsDao() }

    fun getNoticeDao(): NoticeDao? = invokeProvider { DbRoom.instance.getCurrentDatabase()?.noticeDao() }

    fun getOfflineDao(): OfflineDao? = invokeProvider { DbRoom.instance.getCurrentDatabase()?.offlineDao() }

    fun getRecentlyEmotionDao(): RecentlyEmotionDao? =
        invokeProvider { DbRoom.instance.getCurrentDatabase()?.recentlyEmotionDao() }

    fun getRemindDao(): RemindDao? = invokeProvider { DbRoom.instance.getCurrentDatabase()?.remindDao() }

    fun getRemindScheduleDao(): RemindScheduleDao? =
        invokeProvider { DbRoom.instance.getCurrentDatabase()?.remindScheduleDao() }

    fun getSecretDao(): SecretDao? = invokeProvider { DbRoom.instance.getCurrentDatabase()?.secretDao() }

    fun getConversationSingleDao(): ConversationSingleDao? =
        invokeProvider { DbRoom.instance.getCurrentDatabase()?.conversationSingleDao() }

    fun getAppStaticDao(): AppStaticDao? = invokeProvider { DbRoom.instance.getCurrentDatabase()?.appStaticDao() }

    fun getStickerDao(): StickerDao? = invokeProvider { DbRoom.instance.getCurrentDatabase()?.stickerDao() }

    fun getStickyMessageDao(): StickyMessageDao? =
        invokeProvider { DbRoom.instance.getCurrentDatabase()?.stickyMessageDao() }

    fun getConversationTopDao(): ConversationTopDao? =
        invokeProvider { DbRoom.instance.getCurrentDatabase()?.conversationTopDao() }

    fun getUrlThumbDao(): UrlThumbDao? = invokeProvider { DbRoom.instance.getCurrentDatabase()?.urlThumbDao() }

    fun getUserDao(): UserDao? = invokeProvider { DbRoom.instance.getCurrentDatabase()?.userDao() }

    /**
     * This is the one getter not tied to the current database. It reads getAccountDatabase(),
     * whose result is used without a null check, so the return type is non-null and does not
     * depend on whether a current database exists.
     */
    fun getAccountManageDao(): AccountManageDao = DbRoom.instance.getAccountDatabase().accountManageDao()

    fun getAnnouncementDao(): AnnouncementDao? = invokeProvider { DbRoom.instance.getCurrentDatabase()?.announcementDao() }

    fun getBatchMessageDao(): BatchMessageDao? = invokeProvider { DbRoom.instance.getCurrentDatabase()?.batchMessageDao() }

    fun getBubbleDao(): BubbleDao? = invokeProvider { DbRoom.instance.getCurrentDatabase()?.bubbleDao() }

    fun getCircleCollectDao(): CircleCollectDao? = invokeProvider { DbRoom.instance.getCurrentDatabase()?.circleCollectDao() }

    fun getGroupCircleInfoDao(): GroupCircleInfoDao? = invokeProvider { DbRoom.instance.getCurrentDatabase()?.groupCircleInfoDao() }

    fun getConversationListDao(): ConversationListDao? = invokeProvider { DbRoom.instance.getCurrentDatabase()?.conversationListDao() }

    /**
     * The DR getters and the ECC getters from getECCIdentityDao onward form two parallel sets of
     * identity, pre-key, session and signed pre-key DAOs. Both sets are resolved from the same
     * current database as every other nullable getter.
     */
    fun getDRIdentityDao(): DRIdentityDao? = invokeProvider { DbRoom.instance.getCurrentDatabase()?.drIdentityDao() }

    fun getDRPreKeyDao(): DRPreKeyDao? = invokeProvider { DbRoom.instance.getCurrentDatabase()?.drPreKeyDao() }

    fun getDRSessionDao(): DRSessionDao? = invokeProvider { DbRoom.instance.getCurrentDatabase()?.drSessionDao() }

    fun getDRSignedPreKeyDao(): DRSignedPreKeyDao? = invokeProvider { DbRoom.instance.getCurrentDatabase()?.drSignedPreKeyDao() }

    fun getDraftDao(): DraftDao? = invokeProvider { DbRoom.instance.getCurrentDatabase()?.draftDao() }

    fun getECCIdentityDao(): ECCIdentityDao? = invokeProvider { DbRoom.instance.getCurrentDatabase()?.eccIdentityDao() }

    fun getECCPreKeyDao(): ECCPreKeyDao? = invokeProvider { DbRoom.instance.getCurrentDatabase()?.eccPreKeyDao() }

    fun getECCSessionDao(): ECCSessionDao? = invokeProvider { DbRoom.instance.getCurrentDatabase()?.eccSessionDao() }

    fun getECCSignedPreKeyDao(): ECCSignedPreKeyDao? = invokeProvider { DbRoom.instance.getCurrentDatabase()?.eccSignedPreKeyDao() }

    fun getEmotionDao(): EmotionDao? = invokeProvider { DbRoom.instance.getCurrentDatabase()?.emotionDao() }

    fun getFileUploadDao(): FileUploadDao? = invokeProvider { DbRoom.instance.getCurrentDatabase()?.fileUploadDao() }

    fun getFtsDao(): FtsDao? = invokeProvider { DbRoom.instance.getCurrentDatabase()?.ftsDao() }

    fun getGooglePayDao(): GooglePayDao? = invokeProvider { DbRoom.instance.getCurrentDatabase()?.googlePayDao() }

    fun getConversationGroupDao(): ConversationGroupDao? = invokeProvider { DbRoom.instance.getCurrentDatabase()?.conversationGroupDao() }

    fun getGroupInfoDao(): GroupInfoDao? = invokeProvider { DbRoom.instance.getCurrentDatabase()?.groupInfoDao() }

    fun getGroupHelperDao(): GroupHelperDao? = invokeProvider { DbRoom.instance.getCurrentDatabase()?.groupHelperDao() }

    fun getGroupMemberInfoDao(): GroupMemberInfoDao? = invokeProvider { DbRoom.instance.getCurrentDatabase()?.groupMemberInfoDao() }

    fun getLargeGroupOfflineCountDao(): LargeGroupOfflineCountDao? = invokeProvider { DbRoom.instance.getCurrentDatabase()?.largeGroupOfflineCountDao() }

    /**
     * Callers reach the same DAOs under other names as well: as properties, as the getter names
     * without "get", and under the short names below. Each one answers exactly what the getter it
     * names answers. Property getters that would clash with a getter function above get their own
     * JVM name.
     */
    val instance: Dao get() = this

    /**
     * Here is the clash that the JVM names avoid. Left alone, this property's getter would compile
     * to getAccountManageDao(), the same JVM signature as the function above, and the object would
     * not compile. Renamed, Java sees accountManageDaoProperty(), while Kotlin callers still write
     * Dao.accountManageDao.
     */
    val accountManageDao: AccountManageDao @JvmName("accountManageDaoProperty") get() = getAccountManageDao()
    val announcementDao: AnnouncementDao? @JvmName("announcementDaoProperty") get() = getAnnouncementDao()
    val appStaticDao: AppStaticDao? @JvmName("appStaticDaoProperty") get() = getAppStaticDao()
    val bubbleDao: BubbleDao? @JvmName("bubbleDaoProperty") get() = getBubbleDao()
    val circleCollectDao: CircleCollectDao? @JvmName("circleCollectDaoProperty") get() = getCircleCollectDao()
    /**
     * No rename is needed because no function getCircleDao exists, so the default getter name is
     * free. The same holds for hornCountDao, labelsDao and singleDao. Despite its short name, this
     * alias returns the same GroupCircleInfoDao as groupCircleInfoDao.
     */
    val circleDao: GroupCircleInfoDao? get() = getGroupCircleInfoDao()
    val conversationGroupDao: ConversationGroupDao? @JvmName("conversationGroupDaoProperty") get() = getConversationGroupDao()
    val conversationListDao: ConversationListDao? @JvmName("conversationListDaoProperty") get() = getConversationListDao()
    val conversationSingleDao: ConversationSingleDao? @JvmName("conversationSingleDaoProperty") get() = getConversationSingleDao()
    val conversationTopDao: ConversationTopDao? @JvmName("conversationTopDaoProperty") get() = getConversationTopDao()
    /**
     * Of the DR set, only the pre-key DAO has a property alias. The DR identity, session and
     * signed pre-key DAOs, and the ECC session and signed pre-key DAOs, are reachable only through
     * their getters.
     */
    val dRPreKeyDao: DRPreKeyDao? @JvmName("dRPreKeyDaoProperty") get() = getDRPreKeyDao()
    val draftDao: DraftDao? @JvmName("draftDaoProperty") get() = getDraftDao()
    val eCCIdentityDao: ECCIdentityDao? @JvmName("eCCIdentityDaoProperty") get() = getECCIdentityDao()
    val eCCPreKeyDao: ECCPreKeyDao? @JvmName("eCCPreKeyDaoProperty") get() = getECCPreKeyDao()
    val emotionDao: EmotionDao? @JvmName("emotionDaoProperty") get() = getEmotionDao()
    val fileUploadDao: FileUploadDao? @JvmName("fileUploadDaoProperty") get() = getFileUploadDao()
    val friendLabelsDao: FriendLabelsDao? @JvmName("friendLabelsDaoProperty") get() = getFriendLabelsDao()
    val ftsDao: FtsDao? @JvmName("ftsDaoProperty") get() = getFtsDao()
    val googlePayDao: GooglePayDao? @JvmName("googlePayDaoProperty") get() = getGooglePayDao()
    val groupCircleInfoDao: GroupCircleInfoDao? @JvmName("groupCircleInfoDaoProperty") get() = getGroupCircleInfoDao()
    /**
     * This alias and conversationGroupDao forward to the same getter, so both give the
     * ConversationGroupDao of the current database.
     */
    val groupConversationDao: ConversationGroupDao? @JvmName("groupConversationDaoProperty") get() = getConversationGroupDao()
    /**
     * This short alias still needs a JVM rename. getGroupDao() is declared as a function further
     * down and would collide with the default getter name.
     */
    val groupDao: GroupInfoDao? @JvmName("groupDaoProperty") get() = getGroupInfoDao()
    val groupHelperDao: GroupHelperDao? @JvmName("groupHelperDaoProperty") get() = getGroupHelperDao()
    val groupInfoDao: GroupInfoDao? @JvmName("groupInfoDaoProperty") get() = getGroupInfoDao()
    val groupMemberInfoDao: GroupMemberInfoDao? @JvmName("groupMemberInfoDaoProperty") get() = getGroupMemberInfoDao()
    val hitGameDao: HitGameDao? @JvmName("hitGameDaoProperty") get() = getHitGameDao()
    /**
     * Forwards to getGroupHornCountDao. The shorter name differs from the type name, so search by
     * type when looking for its callers.
     */
    val hornCountDao: GroupHornCountDao? get() = getGroupHornCountDao()
    val ignoreUserDao: IgnoreUserDao? @JvmName("ignoreUserDaoProperty") get() = getIgnoreUserDao()
    val labelsDao: FriendLabelsDao? get() = getFriendLabelsDao()
    val messageGroupDao: MessageGroupDao? @JvmName("messageGroupDaoProperty") get() = getMessageGroupDao()
    val newestReceiveMsgDao: NewestReceiveMsgDao? @JvmName("newestReceiveMsgDaoProperty") get() = getNewestReceiveMsgDao()
    val newsInfoDao: NewsInfoDao? @JvmName("newsInfoDaoProperty") get() = getNewsInfoDao()
    val newsRecordsDao: NewsRecordsDao? @JvmName("newsRecordsDaoProperty") get() = getNewsRecordsDao()
    val noticeDao: NoticeDao? @JvmName("noticeDaoProperty") get() = getNoticeDao()
    val offlineDao: OfflineDao? @JvmName("offlineDaoProperty") get() = getOfflineDao()
    val recentlyEmotionDao: RecentlyEmotionDao? @JvmName("recentlyEmotionDaoProperty") get() = getRecentlyEmotionDao()
    val remindDao: RemindDao? @JvmName("remindDaoProperty") get() = getRemindDao()
    val secretDao: SecretDao? @JvmName("secretDaoProperty") get() = getSecretDao()
    val singleConversationDao: ConversationSingleDao? @JvmName("singleConversationDaoProperty") get() = getConversationSingleDao()
    /**
     * This alias and singleConversationDao both return the ConversationSingleDao. It keeps its
     * default JVM name because no getSingleDao function exists.
     */
    val singleDao: ConversationSingleDao? get() = getConversationSingleDao()
    val stickerDao: StickerDao? @JvmName("stickerDaoProperty") get() = getStickerDao()
    val userDao: UserDao? @JvmName("userDaoProperty") get() = getUserDao()

    /**
     * This differs from getECCIdentityDao only in letter case. Kotlin and the JVM compare names
     * case-sensitively, so the two are separate functions and do not clash.
     */
    fun getEccIdentityDao(): ECCIdentityDao? = getECCIdentityDao()
    /**
     * Returns the DR pre-key DAO, the same object getDRPreKeyDao gives, and not an ECC one despite
     * the generic name.
     */
    fun getPreKeySignalDao(): DRPreKeyDao? = getDRPreKeyDao()
    fun getGroupConversationDao(): ConversationGroupDao? = getConversationGroupDao()
    fun getGroupDao(): GroupInfoDao? = getGroupInfoDao()
    fun getSingleConversationDao(): ConversationSingleDao? = getConversationSingleDao()

    /**
     * A function may share its name with a property above, for example bubbleDao() and val
     * bubbleDao. Kotlin allows a property and a function of the same name in one scope, and here
     * their JVM names differ: bubbleDao versus bubbleDaoProperty.
     */
    fun bubbleDao(): BubbleDao? = getBubbleDao()
    fun circleDao(): GroupCircleInfoDao? = getGroupCircleInfoDao()
    fun conversationGroupDao(): ConversationGroupDao? = getConversationGroupDao()
    fun conversationListDao(): ConversationListDao? = getConversationListDao()
    fun groupCircleInfoDao(): GroupCircleInfoDao? = getGroupCircleInfoDao()
    fun groupConversationDao(): ConversationGroupDao? = getConversationGroupDao()
    fun groupDao(): GroupInfoDao? = getGroupInfoDao()
    fun groupInfoDao(): GroupInfoDao? = getGroupInfoDao()
    /**
     * groupMemberDao() and groupMemberInfoDao() are two names for getGroupMemberInfoDao.
     */
    fun groupMemberDao(): GroupMemberInfoDao? = getGroupMemberInfoDao()
    fun groupMemberInfoDao(): GroupMemberInfoDao? = getGroupMemberInfoDao()
    fun remindDao(): RemindDao? = getRemindDao()
    fun singleConversationDao(): ConversationSingleDao? = getConversationSingleDao()
    /**
     * Returns the ConversationTopDao through getConversationTopDao, so it is null exactly when
     * that getter is.
     */
    fun topDao(): ConversationTopDao? = getConversationTopDao()
    /**
     * Like every alias here, it does a fresh lookup on each call and returns null whenever
     * getUserDao does, so callers need the same null handling as with the getter.
     */
    fun userDao(): UserDao? = getUserDao()
}
