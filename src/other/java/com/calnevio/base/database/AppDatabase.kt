/*
 * Declares the Room database schema: the entity classes that become tables, the type converters
 * that let Room store field types it cannot hold natively, and one abstract accessor per DAO. Room
 * supplies the concrete subclass, so each accessor here is implemented for you and bound to
 * whichever database instance Room's builder produced from this class. Callers build or obtain
 * that instance first and then reach tables only through these DAOs. The converter list, entity
 * list and version are checked together: DAO queries may only name registered tables, and any
 * schema change needs the version raised.
 */
package com.calnevio.base.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import com.calnevio.base.database.dao.AnnouncementDao
import com.calnevio.base.database.dao.AppStaticDao
import com.calnevio.base.database.dao.BatchMessageDao
import com.calnevio.base.database.dao.BottleListDao
import com.calnevio.base.database.dao.BubbleDao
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
import com.calnevio.base.database.entity.AnnouncementTable
import com.calnevio.base.database.entity.AppStaticTable
import com.calnevio.base.database.entity.BatchMessageDatabase
import com.calnevio.base.database.entity.BottleListTable
import com.calnevio.base.database.entity.BubbleTable
import com.calnevio.base.database.entity.ChatSecretListTable
import com.calnevio.base.database.entity.ConversationGroupTable
import com.calnevio.base.database.entity.ConversationListTable
import com.calnevio.base.database.entity.ConversationSingleTable
import com.calnevio.base.database.entity.ConversationTopTable
import com.calnevio.base.database.entity.DRIdentityTable
import com.calnevio.base.database.entity.DRPreKeyTable
import com.calnevio.base.database.entity.DRSessionTable
import com.calnevio.base.database.entity.DRSignedPreKeyTable
import com.calnevio.base.database.entity.DraftTable
import com.calnevio.base.database.entity.ECCIdentityTable
import com.calnevio.base.database.entity.ECCPreKeyTable
import com.calnevio.base.database.entity.ECCSessionTable
import com.calnevio.base.database.entity.ECCSignedPreKeyTable
import com.calnevio.base.database.entity.EmotionTable
import com.calnevio.base.database.entity.FriendLabelsTable
import com.calnevio.base.database.entity.FtsTable
import com.calnevio.base.database.entity.GroupCircleInfoTable
import com.calnevio.base.database.entity.GroupHelperTable
import com.calnevio.base.database.entity.GroupInfoTable
import com.calnevio.base.database.entity.GroupMemberTable
import com.calnevio.base.database.entity.HitGameTable
import com.calnevio.base.database.entity.HornCountTable
import com.calnevio.base.database.entity.IgnoreUserTable
import com.calnevio.base.database.entity.LargeGroupOfflineCountTable
import com.calnevio.base.database.entity.LargeRangeTable
import com.calnevio.base.database.entity.MessageGroupDatabase
import com.calnevio.base.database.entity.MomSearchHisTable
import com.calnevio.base.database.entity.NewsInfoTable
import com.calnevio.base.database.entity.NewsRecordsTable
import com.calnevio.base.database.entity.NoticeTable
import com.calnevio.base.database.entity.OfflineTable
import com.calnevio.base.database.entity.RecentlyEmotionTable
import com.calnevio.base.database.entity.RemindScheduleTable
import com.calnevio.base.database.entity.RemindTable
import com.calnevio.base.database.entity.StickerTable
import com.calnevio.base.database.entity.StickyMessageTable
import com.calnevio.base.database.entity.UploadFileTable
import com.calnevio.base.database.entity.UrlThumbTable
import com.calnevio.base.database.entity.UserTable

/**
 * Converters registered on the database class are in scope for every entity and DAO in it. Any
 * field or query parameter of a type Room cannot store directly must have a matching converter
 * here, or annotation processing fails the build. AppointConverter, AppointDraftConverter and
 * BottleConverter each hand their class object to RoomTypeConverter. The erased type argument
 * alone does not give the base class the runtime type.
 */
@TypeConverters(DeviceConverter::class, GroupMemberConverter::class, LargeRangeConverter::class, AppointConverter::class, AppointDraftConverter::class,
    StickerConverter::class, QuoteListConverter::class,NewsInputConverter::class,NewsNavigationConverter::class,BottleConverter::class,
    UserOutlineConverter::class, UidConverter::class,StaticConverter::class)
/**
 * Every class in entities becomes a table in this schema, including BatchMessageDatabase and
 * MessageGroupDatabase despite their names. When the database opens, version 54 is compared with
 * the version stored on the device. Changing an entity or this list without raising the number
 * makes Room refuse to open, because the stored schema hash no longer matches. Raising it requires
 * a migration or a destructive fallback on the builder. With exportSchema false no schema JSON is
 * written, so there is no exported file to check migrations against.
 */
@Database(
    entities = [UserTable::class, NoticeTable::class, ChatSecretListTable::class, GroupInfoTable::class,
        ConversationSingleTable::class, ConversationGroupTable::class,
        ConversationListTable::class, GroupMemberTable::class, OfflineTable::class,
        DRSessionTable::class, DRPreKeyTable::class, DRSignedPreKeyTable::class,
        DRIdentityTable::class, ECCSessionTable::class, ECCPreKeyTable::class,
        ECCSignedPreKeyTable::class, ECCIdentityTable::class, FtsTable::class,
        LargeGroupOfflineCountTable::class, UploadFileTable::class, GroupHelperTable::class,
        LargeRangeTable::class, DraftTable::class, AnnouncementTable::class, EmotionTable::class,
        StickerTable::class, IgnoreUserTable::class, UrlThumbTable::class, NewsRecordsTable::class,
        NewsInfoTable::class, BottleListTable::class, RecentlyEmotionTable::class,
        HornCountTable::class, FriendLabelsTable::class, MomSearchHisTable::class,
        BatchMessageDatabase::class, StickyMessageTable::class, BubbleTable::class,
        MessageGroupDatabase::class, ConversationTopTable::class, RemindTable::class,
        RemindScheduleTable::class, GroupCircleInfoTable::class,HitGameTable::class,
        AppStaticTable::class],
    exportSchema = false, version = 54
)
/**
 * Must stay abstract and extend RoomDatabase so Room can generate the implementation. Each
 * accessor below must take no parameters and return a DAO type. Adding a DAO means adding its
 * accessor here, with its tables also present in the entities list.
 */
abstract class AppDatabase : RoomDatabase() {

    // Like every accessor here, returns a DAO whose queries run against this database instance. By
    // default Room rejects blocking queries on the main thread, so callers must choose the thread.
    abstract fun userDao(): UserDao

    abstract fun noticeDao(): NoticeDao

    abstract fun secretDao(): SecretDao

    abstract fun groupInfoDao(): GroupInfoDao

    abstract fun conversationSingleDao(): ConversationSingleDao

    abstract fun conversationGroupDao(): ConversationGroupDao

    abstract fun conversationListDao(): ConversationListDao

    abstract fun groupMemberInfoDao(): GroupMemberInfoDao

    abstract fun offlineDao(): OfflineDao

    // The DR session, pre-key, identity and signed pre-key accessors form a group of four, as do
    // the ECC ones below. They parallel the four DR and four ECC table entities registered above.
    // Their declaration order has no meaning to Room.
    abstract fun drSessionDao(): DRSessionDao

    abstract fun drPreKeyDao(): DRPreKeyDao

    abstract fun drIdentityDao(): DRIdentityDao

    abstract fun drSignedPreKeyDao(): DRSignedPreKeyDao

    abstract fun eccSessionDao(): ECCSessionDao

    abstract fun eccPreKeyDao(): ECCPreKeyDao

    abstract fun eccIdentityDao(): ECCIdentityDao

    abstract fun eccSignedPreKeyDao(): ECCSignedPreKeyDao

    // No DAO reached from here may query a table missing from the entities list. Room checks each
    // query's SQL against that schema while processing annotations.
    abstract fun ftsDao(): FtsDao

    abstract fun largeGroupOfflineCountDao(): LargeGroupOfflineCountDao

    abstract fun fileUploadDao(): FileUploadDao

    abstract fun groupHelperDao(): GroupHelperDao

    abstract fun largeRangeDao(): LargeRangeDao

    abstract fun draftDao(): DraftDao

    abstract fun announcementDao(): AnnouncementDao

    abstract fun emotionDao(): EmotionDao

    abstract fun stickerDao(): StickerDao

    abstract fun ignoreUserDao(): IgnoreUserDao

    abstract fun urlThumbDao(): UrlThumbDao

    abstract fun newsRecordsDao(): NewsRecordsDao

    abstract fun newsInfoDao(): NewsInfoDao

    abstract fun bottleListDao(): BottleListDao

    abstract fun recentlyEmotionDao(): RecentlyEmotionDao

    abstract fun groupHornCountDao(): GroupHornCountDao

    abstract fun friendLabelsDao(): FriendLabelsDao

    abstract fun momHisDao(): MomHisDao

    abstract fun batchMessageDao(): BatchMessageDao

    abstract fun stickyMessageDao(): StickyMessageDao

    abstract fun bubbleDao(): BubbleDao

    abstract fun messageGroupDao(): MessageGroupDao

    abstract fun conversationTopDao(): ConversationTopDao

    abstract fun remindDao(): RemindDao

    abstract fun remindScheduleDao(): RemindScheduleDao

    abstract fun groupCircleInfoDao(): GroupCircleInfoDao

    abstract fun hitGameDao():HitGameDao

    // A new table needs three things before Room will open an existing database: an accessor like
    // this one, an entry in the entities list and a version bump.
    abstract fun appStaticDao():AppStaticDao

}
