/*
 * Declares the per-user Room database: the annotation lists every entity that becomes a table, the
 * converters registered below let those entities hold custom field types, and each abstract
 * accessor hands out one DAO for reading and writing the tables. Room generates the concrete
 * subclass, so this class is never instantiated directly; an instance comes from DbRoom, which
 * getInstance reads on each call. Callers go from getInstance to a DAO accessor to a DAO query,
 * and must check the first step for null before taking the second.
 */
package com.calnevio.base.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.calnevio.base.database.dao.AnnouncementDao;
import com.calnevio.base.database.dao.AppStaticDao;
import com.calnevio.base.database.dao.BatchMessageDao;
import com.calnevio.base.database.dao.BubbleDao;
import com.calnevio.base.database.dao.CircleCollectDao;
import com.calnevio.base.database.dao.ConversationGroupDao;
import com.calnevio.base.database.dao.ConversationListDao;
import com.calnevio.base.database.dao.ConversationSingleDao;
import com.calnevio.base.database.dao.ConversationTopDao;
import com.calnevio.base.database.dao.DRIdentityDao;
import com.calnevio.base.database.dao.DRPreKeyDao;
import com.calnevio.base.database.dao.DRSessionDao;
import com.calnevio.base.database.dao.DRSignedPreKeyDao;
import com.calnevio.base.database.dao.DraftDao;
import com.calnevio.base.database.dao.ECCIdentityDao;
import com.calnevio.base.database.dao.ECCPreKeyDao;
import com.calnevio.base.database.dao.ECCSessionDao;
import com.calnevio.base.database.dao.ECCSignedPreKeyDao;
import com.calnevio.base.database.dao.EmotionDao;
import com.calnevio.base.database.dao.FileUploadDao;
import com.calnevio.base.database.dao.FriendLabelsDao;
import com.calnevio.base.database.dao.FtsDao;
import com.calnevio.base.database.dao.GooglePayDao;
import com.calnevio.base.database.dao.GroupCircleInfoDao;
import com.calnevio.base.database.dao.GroupHelperDao;
import com.calnevio.base.database.dao.GroupHornCountDao;
import com.calnevio.base.database.dao.GroupInfoDao;
import com.calnevio.base.database.dao.GroupMemberInfoDao;
import com.calnevio.base.database.dao.HitGameDao;
import com.calnevio.base.database.dao.IgnoreUserDao;
import com.calnevio.base.database.dao.LargeGroupOfflineCountDao;
import com.calnevio.base.database.dao.LargeRangeDao;
import com.calnevio.base.database.dao.MessageGroupDao;
import com.calnevio.base.database.dao.MomHisDao;
import com.calnevio.base.database.dao.NewestReceiveMsgDao;
import com.calnevio.base.database.dao.NewsInfoDao;
import com.calnevio.base.database.dao.NewsRecordsDao;
import com.calnevio.base.database.dao.NoticeDao;
import com.calnevio.base.database.dao.OfflineDao;
import com.calnevio.base.database.dao.RecentlyEmotionDao;
import com.calnevio.base.database.dao.RemindDao;
import com.calnevio.base.database.dao.RemindScheduleDao;
import com.calnevio.base.database.dao.SecretDao;
import com.calnevio.base.database.dao.StickerDao;
import com.calnevio.base.database.dao.StickyMessageDao;
import com.calnevio.base.database.dao.UrlThumbDao;
import com.calnevio.base.database.dao.UserDao;
import com.calnevio.base.database.entity.AnnouncementTable;
import com.calnevio.base.database.entity.AppStaticTable;
import com.calnevio.base.database.entity.BatchMessageDatabase;
import com.calnevio.base.database.entity.BubbleTable;
import com.calnevio.base.database.entity.ChatSecretListTable;
import com.calnevio.base.database.entity.CircleCollectTable;
import com.calnevio.base.database.entity.ConversationGroupTable;
import com.calnevio.base.database.entity.ConversationListTable;
import com.calnevio.base.database.entity.ConversationSingleTable;
import com.calnevio.base.database.entity.ConversationTopTable;
import com.calnevio.base.database.entity.DRIdentityTable;
import com.calnevio.base.database.entity.DRPreKeyTable;
import com.calnevio.base.database.entity.DRSessionTable;
import com.calnevio.base.database.entity.DRSignedPreKeyTable;
import com.calnevio.base.database.entity.DraftTable;
import com.calnevio.base.database.entity.ECCIdentityTable;
import com.calnevio.base.database.entity.ECCPreKeyTable;
import com.calnevio.base.database.entity.ECCSessionTable;
import com.calnevio.base.database.entity.ECCSignedPreKeyTable;
import com.calnevio.base.database.entity.EmotionTable;
import com.calnevio.base.database.entity.FriendLabelsTable;
import com.calnevio.base.database.entity.FtsTable;
import com.calnevio.base.database.entity.GooglePayTable;
import com.calnevio.base.database.entity.BottleListTable;
import com.calnevio.base.database.entity.GroupCircleInfoTable;
import com.calnevio.base.database.entity.GroupHelperTable;
import com.calnevio.base.database.entity.GroupInfoTable;
import com.calnevio.base.database.entity.GroupMemberTable;
import com.calnevio.base.database.entity.HitGameTable;
import com.calnevio.base.database.entity.HornCountTable;
import com.calnevio.base.database.entity.IgnoreUserTable;
import com.calnevio.base.database.entity.LargeGroupOfflineCountTable;
import com.calnevio.base.database.entity.LargeRangeTable;
import com.calnevio.base.database.entity.MessageGroupDatabase;
import com.calnevio.base.database.entity.MomSearchHisTable;
import com.calnevio.base.database.entity.NewestReceiveMsgTable;
import com.calnevio.base.database.entity.NewsInfoTable;
import com.calnevio.base.database.entity.NewsRecordsTable;
import com.calnevio.base.database.entity.NoticeTable;
import com.calnevio.base.database.entity.OfflineTable;
import com.calnevio.base.database.entity.RecentlyEmotionTable;
import com.calnevio.base.database.entity.RemindScheduleTable;
import com.calnevio.base.database.entity.RemindTable;
import com.calnevio.base.database.entity.StickerTable;
import com.calnevio.base.database.entity.StickyMessageTable;
import com.calnevio.base.database.entity.UploadFileTable;
import com.calnevio.base.database.entity.UrlThumbTable;
import com.calnevio.base.database.entity.UserTable;

import org.jetbrains.annotations.NotNull;

/**
 * The entity list and version move together: adding, removing or changing any listed class alters
 * the schema, and Room refuses to open an existing file whose stored schema hash differs from the
 * compiled one unless the version is raised and a migration or destructive fallback is supplied
 * where the database is built. BatchMessageDatabase and MessageGroupDatabase are entities despite
 * their names and get tables like the rest. With exportSchema true, Room writes each version's
 * schema as JSON to the folder set by the room.schemaLocation processor option, and migration
 * tests can check against those files.
 */
@Database(
        entities = {
                UserTable.class,
                NoticeTable.class,
                ChatSecretListTable.class,
                GroupInfoTable.class,
                ConversationSingleTable.class,
                ConversationGroupTable.class,
                ConversationListTable.class,
                GroupMemberTable.class,
                OfflineTable.class,
                DRSessionTable.class,
                DRPreKeyTable.class,
                DRSignedPreKeyTable.class,
                DRIdentityTable.class,
                ECCSessionTable.class,
                ECCPreKeyTable.class,
                ECCSignedPreKeyTable.class,
                ECCIdentityTable.class,
                FtsTable.class,
                LargeGroupOfflineCountTable.class,
                UploadFileTable.class,
                GroupHelperTable.class,
                LargeRangeTable.class,
                DraftTable.class,
                AnnouncementTable.class,
                EmotionTable.class,
                StickerTable.class,
                IgnoreUserTable.class,
                UrlThumbTable.class,
                NewsRecordsTable.class,
                NewsInfoTable.class,
                RecentlyEmotionTable.class,
                HornCountTable.class,
                FriendLabelsTable.class,
                MomSearchHisTable.class,
                BatchMessageDatabase.class,
                StickyMessageTable.class,
                BubbleTable.class,
                MessageGroupDatabase.class,
                ConversationTopTable.class,
                RemindTable.class,
                RemindScheduleTable.class,
                GroupCircleInfoTable.class,
                HitGameTable.class,
                AppStaticTable.class,
                CircleCollectTable.class,
                NewestReceiveMsgTable.class,
                GooglePayTable.class,
                BottleListTable.class,
        },
        version = 66,
        exportSchema = true
)
@TypeConverters({
        // Because they are registered at database level, these converters apply to every entity
        // and DAO of this database, turning custom field types such as the AtCollection handled by
        // AppointConverter into storable columns; removing one breaks compilation for any field
        // still using its type.
        DeviceConverter.class,
        GroupMemberConverter.class,
        LargeRangeConverter.class,
        AppointConverter.class,
        AppointDraftConverter.class,
        StickerConverter.class,
        QuoteListConverter.class,
        NewsInputConverter.class,
        NewsNavigationConverter.class,
        UserOutlineConverter.class,
        UidConverter.class,
        StaticConverter.class,
})
public abstract class AppDatabase extends RoomDatabase {
    
    // Room implements every abstract accessor below; its generated code builds each DAO on first
    // call and returns that same object afterwards, so repeated calls create nothing new.
    @NotNull
    public abstract UserDao userDao();
    
    @NotNull
    public abstract NoticeDao noticeDao();
    
    // Which tables a DAO touches is set by its own queries and annotations, not by accessor names,
    // so names such as secretDao or groupHornCountDao need not echo an entity class.
    @NotNull
    public abstract SecretDao secretDao();
    
    @NotNull
    public abstract GroupInfoDao groupInfoDao();
    
    // One of three conversation DAOs, alongside the group and list ones that follow;
    // conversationTopDao further down adds a fourth.
    @NotNull
    public abstract ConversationSingleDao conversationSingleDao();
    
    @NotNull
    public abstract ConversationGroupDao conversationGroupDao();
    
    @NotNull
    public abstract ConversationListDao conversationListDao();
    
    @NotNull
    public abstract GroupMemberInfoDao groupMemberInfoDao();
    
    @NotNull
    public abstract OfflineDao offlineDao();
    
    // Start of the four DR-prefixed DAOs, for session, pre-key, signed pre-key and identity
    // entities, in the same order as their entities appear in the list above.
    @NotNull
    public abstract DRSessionDao drSessionDao();
    
    @NotNull
    public abstract DRPreKeyDao drPreKeyDao();
    
    @NotNull
    public abstract DRSignedPreKeyDao drSignedPreKeyDao();
    
    @NotNull
    public abstract DRIdentityDao drIdentityDao();
    
    // The ECC-prefixed DAOs mirror the DR set one for one: session, pre-key, signed pre-key,
    // identity.
    @NotNull
    public abstract ECCSessionDao eccSessionDao();
    
    @NotNull
    public abstract ECCPreKeyDao eccPreKeyDao();
    
    @NotNull
    public abstract ECCSignedPreKeyDao eccSignedPreKeyDao();
    
    @NotNull
    public abstract ECCIdentityDao eccIdentityDao();
    
    @NotNull
    public abstract FtsDao ftsDao();
    
    @NotNull
    public abstract LargeGroupOfflineCountDao largeGroupOfflineCountDao();
    
    @NotNull
    public abstract FileUploadDao fileUploadDao();
    
    @NotNull
    public abstract GroupHelperDao groupHelperDao();
    
    @NotNull
    public abstract LargeRangeDao largeRangeDao();
    
    @NotNull
    public abstract DraftDao draftDao();
    
    @NotNull
    public abstract AnnouncementDao announcementDao();
    
    @NotNull
    public abstract EmotionDao emotionDao();
    
    @NotNull
    public abstract StickerDao stickerDao();
    
    @NotNull
    public abstract IgnoreUserDao ignoreUserDao();
    
    @NotNull
    public abstract UrlThumbDao urlThumbDao();
    
    @NotNull
    public abstract NewsRecordsDao newsRecordsDao();
    
    @NotNull
    public abstract NewsInfoDao newsInfoDao();
    
    @NotNull
    public abstract RecentlyEmotionDao recentlyEmotionDao();
    
    @NotNull
    public abstract GroupHornCountDao groupHornCountDao();
    
    @NotNull
    public abstract FriendLabelsDao friendLabelsDao();
    
    @NotNull
    public abstract MomHisDao momHisDao();
    
    @NotNull
    public abstract BatchMessageDao batchMessageDao();
    
    @NotNull
    public abstract StickyMessageDao stickyMessageDao();
    
    @NotNull
    public abstract BubbleDao bubbleDao();
    
    @NotNull
    public abstract MessageGroupDao messageGroupDao();
    
    @NotNull
    public abstract ConversationTopDao conversationTopDao();
    
    @NotNull
    public abstract RemindDao remindDao();
    
    @NotNull
    public abstract RemindScheduleDao remindScheduleDao();
    
    @NotNull
    public abstract GroupCircleInfoDao groupCircleInfoDao();
    
    @NotNull
    public abstract HitGameDao hitGameDao();
    
    // Written fully qualified because BottleListDao is not imported. Its place among the accessors
    // differs from BottleListTable's place in the entity list, which is harmless: Room builds each
    // accessor from its return type, so order matters in neither list.
    @NotNull
    public abstract com.calnevio.base.database.dao.BottleListDao bottleListDao();
    
    @NotNull
    public abstract AppStaticDao appStaticDao();
    
    @NotNull
    public abstract CircleCollectDao circleCollectDao();
    
    @NotNull
    public abstract NewestReceiveMsgDao newestReceiveMsgDao();
    
    @NotNull
    public abstract GooglePayDao googlePayDao();

    /** The signed-in user's database as DbRoom opens it; null while no user is signed in. */
    public static AppDatabase getInstance() {
        // Reads DbRoom's current database on every call instead of storing it, so each caller gets
        // whatever DbRoom holds at that moment; unlike the DAO accessors this result is not marked
        // NotNull.
        return DbRoom.INSTANCE.getCurrentDatabase();
    }
}
