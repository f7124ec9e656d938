/*
 * Holds the route path strings for each feature module's activities, fragments and services, and
 * small helpers that turn those paths into classes or started screens. Every constant is its
 * module's private base path followed by a screen name, so each string starts with a slash and its
 * first segment names the module, which ARouter reads as the route group. Callers build a Postcard
 * from one of these strings. getDestinationClass and navigateForResult then call
 * LogisticsCenter.completion, which must run before postcard.destination is read because it is
 * what fills that field from the registered route table. The alias members at the end forward to
 * resolveClassName and startForResult and add no handling of their own.
 */
package com.calnevio.base.constants

import android.content.Intent
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.exception.NoRouteFoundException
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.dorlarix.basic.utils.AbsRouter

/**
 * A Kotlin object, so there is exactly one Router. Its nested objects only group constants and
 * hold no state, so reading a path never touches ARouter. A path is written as
 * Router.ModuleX.Activity.NAME, or with Fragment or Service in place of Activity; every module
 * reuses those three inner names, and only the module object tells them apart.
 */
object Router : AbsRouter() {

    //Base
    object ModuleBase {
        /**
         * Kept private so callers use the finished paths. Because this value and the templates
         * below are all const, each path is a compile-time constant and can be used as an
         * annotation argument. Example: "$BASE_PATH/WebActivity" becomes "/base/WebActivity", and
         * ARouter takes "base" from the first segment as the group that the route belongs to.
         */
        private const val BASE_PATH = "/base"

        /**
         * Activity destinations. A lookup compares the whole string exactly, case included, so the
         * route registered for a screen must carry the same text. Defining a constant here
         * registers nothing. Changing a value without changing the matching registration makes
         * getDestinationClass return null and makes navigateForResult throw NoRouteFoundException.
         */
        object Activity {
            const val WEB_ACTIVITY = "$BASE_PATH/WebActivity"
            const val WEB_PRIVATE_PROTOCOL_ACTIVITY = "$BASE_PATH/WebPrivateProtocolActivity"
            const val ANIMATION_GUIDE_ACTIVITY = "$BASE_PATH/AnimationGuideActivity"
            const val GAME_WEB_ACTIVITY = "$BASE_PATH/GameWebActivity"

            const val BAT_GAME_ACTIVITY = "$BASE_PATH/BatGameActivity"
            const val CAMERA1_ACTIVITY = "$BASE_PATH/Camera1Activity"
            const val CIRCLE_LOTTERY_ACTIVITY = "$BASE_PATH/CircleLotteryActivity"
            const val PAY_COUPON_ACTIVITY = "$BASE_PATH/PayCouponActivity"
            const val SELECT_COUPON_ACTIVITY= "$BASE_PATH/SelectCouponActivity"
            const val SHOW_PIC_VIDEO_SINGLE_ACTIVITY = "$BASE_PATH/ShowPicVideoSingleActivity"
            const val RAFFLE_BENEFITS_ACTIVITY = "$BASE_PATH/RaffleBenefitsActivity"
            const val RECEIVED_BENIFITS_ACTIVITY= "$BASE_PATH/ReceivedBenifitsActivity"
            const val INTEGRAL_ACTIVITY= "$BASE_PATH/INTEGRAL_ACTIVITY"
            const val COLOR_SELECT_ACTIVITY= "$BASE_PATH/ColorSelectActivity"
            const val BAT_GAME_LIST_ACTIVITY= "$BASE_PATH/BatGameListActivity"

            const val SHOW_PIC_MORE_ACTIVITY = "$BASE_PATH/ShowPicMoreActivity"

        }

        /**
         * Fragment routes sit in the same "/base" group as the activities above.
         * getDestinationClass resolves them the same way and returns the class registered under
         * the path.
         */
        object Fragment {
            const val DISCOVER_FRAGMENT = "$BASE_PATH/DiscoverFragment"
        }

        /**
         * Only the path string is defined here; the route's registration decides what kind of
         * destination "/base/DownloadService" points to.
         */
        object Service {
            const val DOWNLOAD_SERVICE = "$BASE_PATH/DownloadService"
        }
    }

    //Conversation
    object ModuleConversation {
        /**
         * Group segment for every conversation path, e.g. "/conversation/GroupJoinStyleActivity".
         * The modules use distinct first segments, so the same screen name in two modules still
         * gives two distinct paths.
         */
        private const val BASE_PATH="/conversation"

        /**
         * The largest table, and its entries are not sorted, so search by value before adding one.
         * If two constants held the same string, both would resolve to whatever single class is
         * registered under it.
         */
        object Activity {
            const val GROUP_JOIN_STYLE_ACTIVITY = "$BASE_PATH/GroupJoinStyleActivity"
            const val FAVORITE_EMOTION_ACTIVITY = "$BASE_PATH/FavoriteEmotionActivity"
            const val NEARBY_CHAT_ROOM_LIST_ACTIVITY="$BASE_PATH/NearbyChatRoomListActivity"
            const val FIND_STYLE_ACTIVITY="$BASE_PATH/FindStyleActivity"
            const val SELECT_FRIEND_ACTIVITY ="$BASE_PATH/SelectFriendActivity"
            const val NC_BACKGROUND_ACTIVITY="$BASE_PATH/NcBackgroundActivity"
            const val EDITING_MATERIALS_ACTIVITY ="$BASE_PATH/EditingMaterialsActivity"
            const val SINGLE_CALL_ACTIVITY2 ="$BASE_PATH/SingleCallActivity2"
            const val NEARBY_CHAT_ROOM_ACTIVITY="$BASE_PATH/NearbyChatRoomActivity"
            const val GROUP_MANAGER_LIST_ACTIVITY="$BASE_PATH/GroupManagerListActivity"
            const val FONT_SIZE_SETTING_ACTIVITY = "$BASE_PATH/FontSizeSettingActivity"
            const val CONTACT_SEARCH_ACTIVITY= "$BASE_PATH/ContactSearchActivity"
            const val SYSTEM_ANNOUNCEMENT_ACTIVITY= "$BASE_PATH/SystemAnnouncementActivity"
            const val ADD_FRIENDS_SEARCH_ACTIVITY= "$BASE_PATH/AddFriendsSearchActivity"
            const val SYSTEM_NEWS_ACTIVITY= "$BASE_PATH/SystemNewsActivity"
            const val SEARCH_LOCAL_GROUP_ACTIVITY= "$BASE_PATH/SearchLocalGroupActivity"
            const val TAG_USER_LIST_ACTIVITY= "$BASE_PATH/TagUserListActivity"
            const val SEARCH_GROUP_LIST_ACTIVITY= "$BASE_PATH/SearchGroupListActivity"
            const val DRIFTBOTTLE_MAIN_ACTIVITY= "$BASE_PATH/DriftbottleMainActivity"
            const val ADD_FRIENDS_USER_SEARCH_ACTIVITY=  "$BASE_PATH/AddFriendsUserSearchActivity"
            const val BOTTLE_INFO_SETTING_ACTIVITY= "$BASE_PATH/BottleInfoSettingActivity"
            const val SEARCH_USER_BY_ID_ACTIVITY= "$BASE_PATH/SearchUserByIdActivity"
            const val DRIFTBOTTLE_ANSWER_ACTIVITY= "$BASE_PATH/DriftbottleAnswerActivity"
            const val ADD_FRIENDS_GROUP_SEARCH_ACTIVITY= "$BASE_PATH/AddFriendsGroupSearchActivity"
            const val USER_ACTIVE_STYLE_ACTIVITY= "$BASE_PATH/UserActiveStyleActivity"

            const val CHAT_BACKGROUND_ACTIVITY= "$BASE_PATH/ChatBackgroundActivity"
            const val USER_ACTIVE_ACTIVITY= "$BASE_PATH/UserActiveActivity"
            const val ADD_GROUP_PEOPLE_NUM_ACTIVITY= "$BASE_PATH/AddGroupPeopleNumActivity"
            const val GROUP_ACTIVE_ACTIVITY= "$BASE_PATH/GroupActiveActivity"
            const val ADD_FRIENDS_SEND_MSG_ACTIVITY= "$BASE_PATH/AddFriendsSendMsgActivity"
            const val GROUP_NOTE_DETAIL_ACTIVITY= "$BASE_PATH/GroupNoteDetailActivity"
            const val ADD_CONTACT_GROUP_ACTIVITY= "$BASE_PATH/AddContactGroupActivity"
            const val GROUP_MUTE_SETTING_ACTIVITY= "$BASE_PATH/GroupMuteSettingActivity"
            const val FRIENDS_CLEAN_ACTIVITY= "$BASE_PATH/FriendsCleanActivity"
            const val SEE_SOMEONE_MSG_ACTIVITY= "$BASE_PATH/SeeSomeoneMsgActivity"
            const val FRIENDS_CLEAN_LIST_ACTIVITY= "$BASE_PATH/FriendsCleanListActivity"
            const val MESSAGE_GROUP_ACTIVITY= "$BASE_PATH/MessageGroupActivity"
            const val EDIT_SEND_ACTIVITY= "$BASE_PATH/EditSendActivity"
            const val MESSAGE_GROUP_CREATE_ACTIVITY= "$BASE_PATH/MessageGroupCreateActivity"
            const val BLACKLIST_ACTIVITY= "$BASE_PATH/BlacklistActivity"
            const val MESSAGE_GROUP_CREATE_SELECTED= "$BASE_PATH/MessageGroupCreateSelected"
            /**
             * Conversation screens come as Activity and Fragment pairs with separate paths:
             * "/conversation/SingleConversationActivity" here and
             * "/conversation/SingleConversationFragment" in Fragment below. Looking up one returns
             * its own destination, never the other's.
             */
            const val SINGLE_CONVERSATION_ACTIVITY= "$BASE_PATH/SingleConversationActivity"
            const val MESSAGE_GROUP_CREATE_GROUP_SELECTED= "$BASE_PATH/MessageGroupCreateGroupSelected"
            const val SINGLE_SECRET_CONVERSATION_ACTIVITY= "$BASE_PATH/SingleSecretConversationActivity"
            const val SECRET_PASSWORD_ACTIVITY= "$BASE_PATH/SecretPasswordActivity"

            const val GROUP_CONVERSATION_ACTIVITY= "$BASE_PATH/GroupConversationActivity"
            const val SECRET_MAIN_ACTIVITY= "$BASE_PATH/SecretMainActivity"
            const val GLOBAL_SEARCH_ACTIVITY= "$BASE_PATH/GlobalSearchActivity"
            const val SEARCH_SECRET_RECORD_ACTIVITY= "$BASE_PATH/SearchSecretRecordActivity"
            const val DIRECTED_SEARCH_ACTIVITY= "$BASE_PATH/DirectedSearchActivity"
            const val SECRET_CHAT_SETTING_ACTIVITY= "$BASE_PATH/SecretChatSettingActivity"
            const val RECORD_SEARCH_ACTIVITY= "$BASE_PATH/RecordSearchActivity"
            const val FORWARD_CHAT_RECORD_ACTIVITY= "$BASE_PATH/ForwardChatRecordActivity"

            const val MEDIA_RECORD_ACTIVITY= "$BASE_PATH/MediaRecordActivity"
            const val RECORD_AUDIO_ACTIVITY= "$BASE_PATH/RecordAudioActivity"
            const val FILE_RECORD_ACTIVITY= "$BASE_PATH/FileRecordActivity"
            const val ALL_REMIND_TASK_ACTIVITY= "$BASE_PATH/AllRemindTaskActivity"
            const val GROUP_SEE_MEMBER_ACTIVITY= "$BASE_PATH/GroupSeeMemberActivity"
            const val CONVERSATION_FRIEND_SETTING_ACTIVITY= "$BASE_PATH/ConversationFriendSettingActivity"
            const val GROUP_CIRCLE_SETTING= "$BASE_PATH/GroupCircleSetting"
            const val IMG_PREVIEW_ACTIVITY= "$BASE_PATH/ImgPreviewActivity"
            const val CREATE_GROUP_SPEAKER_ACTIVITY= "$BASE_PATH/CreateGroupSpeakerActivity"
            const val GROUP_CIRCLE_MAIN_ACTIVITY= "$BASE_PATH/GroupCircleMainActivity"
            const val PERSONAL_STRANGER_ACTIVITY= "$BASE_PATH/PersonalStrangerActivity"
            const val VOICE_RECORD_ACTIVITY= "$BASE_PATH/VoiceRecordActivity"
            const val GROUP_CIRCLE_SEARCH_ACTIVITY= "$BASE_PATH/GroupCircleSearchActivity"
            const val PERSONAL_SCREEN_SHOT_ACTIVITY= "$BASE_PATH/PersonalScreenShotActivity"
            const val BULK_ASSISTANT_ACTIVITY= "$BASE_PATH/BulkAssistantActivity"
            const val GROUP_CIRCLE_MESSAGE_ACTIVITY= "$BASE_PATH/GroupCircleMessageActivity"
            const val PERSONAL_FRIEND_ACTIVITY= "$BASE_PATH/PersonalFriendActivity"
            const val BULK_ASSISTANT_CREATE_ACTIVITY= "$BASE_PATH/BulkAssistantCreateActivity"
            const val GROUP_CIRCLE_CREATE_ACTIVITY= "$BASE_PATH/GroupCircleCreateActivity"
            const val BLACK_FRIENDS_INFO_ACTIVITY= "$BASE_PATH/BlackFriendsInfoActivity"
            const val TEXT_MAGNIFIER_ACTIVITY= "$BASE_PATH/TextMagnifierActivity"
            const val GROUP_CIRCLE_MANAGER_ACTIVITY= "$BASE_PATH/GroupCircleManagerActivity"
            const val FRIEND_INFO_SETTING_ACTIVITY= "$BASE_PATH/FriendInfoSettingActivity"
            const val CONVERSATION_GROUP_SETTING_ACTIVITY= "$BASE_PATH/ConversationGroupSettingActivity"
            const val GROUP_CIRCLE_TAG_CREATE_ACTIVITY= "$BASE_PATH/GroupCircleTagCreateActivity"
            const val NEARBY_PEOPLE_INFO_ACTIVITY= "$BASE_PATH/NearbyPeopleInfoActivity"

            const val GROUP_MESSAGE_TOP_ACTIVITY= "$BASE_PATH/GroupMessageTopActivity"
            const val GROUP_CIRCLE_TAG_CENTER_ACTIVITY= "$BASE_PATH/GroupCircleTagCenterActivity"
            const val CUSTOM_SERVER_ACTIVITY= "$BASE_PATH/CustomServerActivity"
            const val GROUP_APPLY_QUESTION_ACTIVITY= "$BASE_PATH/GroupApplyQuestionActivity"
            const val GROUP_CIRCLE_REPORT_ACTIVITY= "$BASE_PATH/GroupCircleReportActivity"
            const val NOTIFICATION_CENTER_ACTIVITY= "$BASE_PATH/NotificationCenterActivity"
            const val NAVIGATION_MAP_ACTIVITY= "$BASE_PATH/NavigationMapActivity"
            const val GROUP_CIRCLE_DETAIL_ACTIVITY= "$BASE_PATH/GroupCircleDetailActivity"
            const val GROUP_TURN_ACTIVITY= "$BASE_PATH/GroupTurnActivity"
            const val LOCATION_ACTIVITY= "$BASE_PATH/LocationActivity"
            const val USER_DYNAMIC_DETAIL_ACTIVITY= "$BASE_PATH/UserDynamicDetailActivity"
            const val GROUP_MEMBERS_ACTIVITY= "$BASE_PATH/GroupMembersActivity"

            const val LOCATION_NEW_ACTIVITY= "$BASE_PATH/LocationNewActivity"
            const val GROUP_CIRCLE_TAG_MANAGER_ACTIVITY= "$BASE_PATH/GroupCircleTagManagerActivity"
            const val GROUP_NEARBY_ET_ACTIVITY= "$BASE_PATH/GroupNearbyEtActivity"
            const val MEDIA_PREVIEW_ACTIVITY= "$BASE_PATH/MediaPreviewActivity"
            const val GROUP_HORN_LIST_ACTIVITY= "$BASE_PATH/GroupHornListActivity"
            const val GROUP_TIP_ACTIVITY= "$BASE_PATH/GroupTipActivity"
            const val FILE_DETAIL_ACTIVITY= "$BASE_PATH/FileDetailActivity"
            const val CIRCLE_TOTAL_ACTIVITY= "$BASE_PATH/CircleTotalActivity"
            const val WELFARE_ACTIVITY= "$BASE_PATH/WelfareActivity"
            const val CAMERA_ACTIVITY= "$BASE_PATH/CameraActivity"

            const val MY_GROUP_CIRCLE_ACTIVITY= "$BASE_PATH/MyGroupCircleActivity"
            const val REPORT_ACTIVITY= "$BASE_PATH/ReportActivity"
            const val SELECT_CONTACTS_ACTIVITY= "$BASE_PATH/SelectContactsActivity"
            const val USER_DYNAMIC_CIRCLE_ACTIVITY= "$BASE_PATH/UserDynamicCircleActivity"
            const val REPORT_CHAT_HISTORY_SELECTED_ACTIVITY= "$BASE_PATH/ReportChatHistorySelectedActivity"

            const val CREATE_GROUP_ACTIVITY= "$BASE_PATH/CreateGroupActivity"
            const val CIRCLE_FIND_ACTIVITY= "$BASE_PATH/CircleFindActivity"
            const val REPORT_ADVICE_ACTIVITY= "$BASE_PATH/ReportAdviceActivity"
            const val GROUP_LIST_ACTIVITY= "$BASE_PATH/GroupListActivity"
            const val CIRCLE_MANAGE_LIST_ACTIVITY= "$BASE_PATH/CircleManageListActivity"

            const val GROUP_TIP_ET_ACTIVITY= "$BASE_PATH/GroupTipEtActivity"
            const val GROUP_NOTIFICATION_ACTIVITY= "$BASE_PATH/GroupNotificationActivity"
            const val CIRCLE_VIDEO_ACTIVITY= "$BASE_PATH/CircleVideoActivity"

            const val SEARCH_GROUP_TIP_ACTIVITY= "$BASE_PATH/SearchGroupTipActivity"
            const val FRIENDS_LABELS_ACTIVITY= "$BASE_PATH/FriendsLabelsActivity"
            const val TOPIC_CONTENT_ACTIVITY= "$BASE_PATH/TopicContentActivity"
            const val GROUP_APPLY_DETAIL_ACTIVITY= "$BASE_PATH/GroupApplyDetailActivity"
            const val FRIENDS_LABELS_INFO_ACTIVITY= "$BASE_PATH/FriendsLabelsInfoActivity"
            const val TOPIC_SELECT_LIST_ACTIVITY= "$BASE_PATH/TopicSelectListActivity"
            const val SETTING_GROUP_MANAGER_ACTIVITY= "$BASE_PATH/SettingGroupManagerActivity"

            const val FRIENDS_LABELS_SAVE_ACTIVITY= "$BASE_PATH/FriendsLabelsSaveActivity"

            const val USER_JOINED_CIRCLE_LIST_ACTIVITY= "$BASE_PATH/UserJoinedCircleListActivity"
            const val MANAGEMENT_GROUP_ACTIVITY= "$BASE_PATH/ManagementGroupActivity"
            const val GROUP_MEMBER_RESTRICTED_ACTIVITY= "$BASE_PATH/GroupMemberRestrictedActivity"

            const val ENVELOPES_SEND_ACTIVITY= "$BASE_PATH/EnvelopesSendActivity"

            const val GROUP_SILENT_SETTING_ACTIVITY= "$BASE_PATH/GroupSilentSettingActivity"
            const val GROUP_SLIENT_ACTIVITY= "$BASE_PATH/GroupSlientActivity"
            const val ENVELOPE_DETAIL_ACTIVITY= "$BASE_PATH/EnvelopeDetailActivity"

            const val GROUP_APPLY_LIST_ACTIVITY= "$BASE_PATH/GroupApplyListActivity"
            const val FORWARD_ACTIVITY= "$BASE_PATH/ForwardActivity"
            const val NEARBY_CHAT_CREATE_ACTIVITY= "$BASE_PATH/NearbyChatCreateActivity"

        }

        /**
         * Fragment paths for the conversation module. They share the "/conversation" group with
         * the activities above, and each ends in a screen name, e.g.
         * "/conversation/ContactFragment".
         */
        object Fragment {
            const val CONVERSATION_HISTORY_FRAGMENT = "$BASE_PATH/ConversationHistoryFragment"
            const val RECORD_LIST_FRAGMENT="$BASE_PATH/RecordListFragment"
            const val CONTACT_FRAGMENT="$BASE_PATH/ContactFragment"
            const val FRAGMENT_FIND_PEOPLE="$BASE_PATH/FragmentFindPeople"
            const val MY_COUPON_FRAGMENT="$BASE_PATH/MyCouponFragment"
            const val FRAGMENT_FIND_GROUP="$BASE_PATH/FragmentFindGroup"
            const val DRIFTBOTTLE_NET_FRAGMENT="$BASE_PATH/DriftbottleNetFragment"

            const val DRIFTBOTTLE_MYSELF_FRAGMENT="$BASE_PATH/DriftbottleMyselfFragment"
            const val SECRET_RECORD_FRAGMENT= "$BASE_PATH/SecretRecordFragment"
            const val SECRET_CONTACT_FRAGMENT= "$BASE_PATH/SecretContactFragment"
            const val SINGLE_CONVERSATION_FRAGMENT = "$BASE_PATH/SingleConversationFragment"
            const val SINGLE_SECRET_CONVERSATION_FRAGMENT = "$BASE_PATH/SingleSecretConversationFragment"
            const val GROUP_CONVERSATION_FRAGMENT= "$BASE_PATH/GroupConversationFragment"

        }

        /**
         * The only service path in this module; its value is "/conversation/SingleCallService".
         */
        object Service {
            const val SINGLE_CALL_SERVICE = "$BASE_PATH/SingleCallService"
        }
    }



    //Moment
    object ModuleMoment {
        /**
         * Group segment for moment paths; for example, MOMENT_DETAIL_ACTIVITY below is
         * "/moment/MomentDetailActivity".
         */
        private const val BASE_PATH = "/moment"

        object Activity {
            const val MOMENT_ADMIN_ACTIVITY = "$BASE_PATH/MomentAdminActivity"
            const val MOMENT_INTRODUCE_ACTIVITY = "$BASE_PATH/MomentIntroduceActivity"
            const val CREATE_MOMENT_ACTIVITY = "$BASE_PATH/CreateMomentActivity"
            const val MY_COMMENT_ACTIVITY = "$BASE_PATH/MyCommentActivity"
            const val MOMENT_PIC_VIDEO_ACTIVITY = "$BASE_PATH/MomentPicVideoActivity"
            const val MOMENT_INDEN_ACTIVITY = "$BASE_PATH/MomentIndenActivity"
            const val SAY_HI_ACTIVITY = "$BASE_PATH/SayHiActivity"
            const val SAY_HI_MOMENT_INFO_ACTIVITY = "$BASE_PATH/SayHiMomentInfoActivity"
            const val SAY_HI_LIST_ACTIVITY = "$BASE_PATH/SayHiListActivity"
            const val CUSTOM_MOMENT_TAG_ACTIVITY = "$BASE_PATH/CustomMomentTagActivity"
            const val MESSAGE_MANAGER_ACTIVITY = "$BASE_PATH/MessageManagerActivity"
            const val MOMENT_SEARCH_ACTIVITY = "$BASE_PATH/MomentSearchActivity"
            /**
             * MOM_HOT_TOPIC_ACTIVITY and MOMENT_HOT_TOPIC_ACTIVITY are two distinct paths,
             * "/moment/MomHotTopicActivity" and "/moment/MomentHotTopicActivity". Each resolves
             * only to the class registered under its own string.
             */
            const val MOM_HOT_TOPIC_ACTIVITY = "$BASE_PATH/MomHotTopicActivity"
            const val MESSAGE_STAR_ACTIVITY = "$BASE_PATH/MessageStarActivity"
            const val MOMENT_HOT_TOPIC_ACTIVITY = "$BASE_PATH/MomentHotTopicActivity"
            const val MESSAGE_COMMENT_ACTIVITY = "$BASE_PATH/MessageCommentActivity"
            const val MESSAGE_AT_MINE_ACTIVITY = "$BASE_PATH/MessageAtMineActivity"
            const val MOMENT_MINE_ACTIVITY = "$BASE_PATH/MomentMineActivity"
            const val MOMENT_MINE_DETAIL_ACTIVITY = "$BASE_PATH/MomentMineDetailActivity"
            const val MOMENT_MAIN_ACTIVITY = "$BASE_PATH/MomentMainActivity"
            const val PEOPLE_NEARBY_ACTIVITY = "$BASE_PATH/PeopleNearbyActivity"
            const val MOMENT_DETAIL_ACTIVITY = "$BASE_PATH/MomentDetailActivity"
            const val CREATE_MOMENT_SET_ACTIVITY = "$BASE_PATH/CreateMomentSetActivity"
            const val MOMENT_LIKE_LIST_ACTIVITY = "$BASE_PATH/MomentLikeListActivity"
        }

        /**
         * Both fragment paths share the "/moment" group with the activities above.
         */
        object Fragment {
            const val MOMENT_FRAGMENT = "$BASE_PATH/MomentFragment"
            const val MOMENT_HOT_TOPIC_FRAGMENT = "$BASE_PATH/MomentHotTopicFragment"
        }
    }

    //User
    object ModuleUser {
        /**
         * Group segment for user paths; for example, SET_ACTIVITY below is "/user/SetActivity".
         */
        private const val BASE_PATH = "/user"

        object Activity {

            const val CLOAKING_SEARCH_ACTIVITY = "$BASE_PATH/CloakingSearchActivity"
            const val USER_TAGS_EDIT_ACTIVITY = "$BASE_PATH/UserTagsEditActivity"
            const val ADD_MY_WAY_ACTIVITY = "$BASE_PATH/AddMyWayActivity"
            const val GRADE_MAIN_ACTIVITY = "$BASE_PATH/GradeMainActivity"
            const val FIND_PSD_SETTING_ACTIVITY = "$BASE_PATH/FindPsdSettingActivity"
            const val GRADE_RANKING_LIST_ACTIVITY = "$BASE_PATH/GradeRankingListActivity"
            const val FIND_PSD_GET_CODE_ACTIVITY = "$BASE_PATH/FindPsdGetCodeActivity"

            const val TODAY_SCROLL_DETAIL_LIST_ACTIVITY = "$BASE_PATH/TodayScrollDetailListActivity"
            const val FIND_PSD_ET_CODE_ACTIVITY = "$BASE_PATH/FindPsdEtCodeActivity"
            const val VIP_MAIN_ACTIVITY = "$BASE_PATH/VipMainActivity"
            const val SET_LANGUAGE_ACTIVITY = "$BASE_PATH/SetLanguageActivity"
            const val VIP_CENTER_ACTIVITY = "$BASE_PATH/VipCenterActivity"
            const val SET_DARK_MODE_ACTIVITY = "$BASE_PATH/SetDarkModeActivity"
            const val VIP_PERMISSION_SET_ACTIVITY = "$BASE_PATH/VipPermissionSetActivity"
            const val SHARE_ACTIVITY = "$BASE_PATH/ShareActivity"
            const val NAME_COLOR_ACTIVITY = "$BASE_PATH/NameColorActivity"
            const val SET_CHAT_SECRET_ACTIVITY = "$BASE_PATH/SetChatSecretActivity"
            const val AREA_ACTIVITY = "$BASE_PATH/AreaActivity"
            const val FINGER_VERIFY_ACTIVITY = "$BASE_PATH/FingerVerifyActivity"
            const val ACCOUNT_BANNED_ACTIVITY = "$BASE_PATH/AccountBannedActivity"
            const val SET_ACTIVITY = "$BASE_PATH/SetActivity"
            const val ACCOUNT_APPEAL_ACTIVITY = "$BASE_PATH/AccountAppealActivity"
            const val CLEAR_STORAGE_ACTIVITY = "$BASE_PATH/ClearStorageActivity"
            const val ACCOUNT_APPEAL_RESULT_ACTIVITY = "$BASE_PATH/AccountAppealResultActivity"
            const val ACCOUNT_VERIFY_PWD_ACTIVITY = "$BASE_PATH/AccountVerifyPwdActivity"
            const val INVITE_NEW_USER_DATA_ACTIVITY = "$BASE_PATH/InviteNewUserDataActivity"

            /**
             * Wrapped over two lines only for width. The value is the single string
             * "/user/ModifyPhoneByLoginPwdActivity", built the same way as the one-line constants.
             */
            const val MODIFY_PHONE_BY_LOGIN_PWD_ACTIVITY =
                "$BASE_PATH/ModifyPhoneByLoginPwdActivity"
            const val INVITE_USER_LIST_ACTIVITY = "$BASE_PATH/InviteUserListActivity"
            const val MODIFY_PHONE_BY_SECU_QUES_ACTIVITY =
                "$BASE_PATH/ModifyPhoneBySecuQuesActivity"
            const val GROUP_PRETTY_SQUARE_ACTIVITY = "$BASE_PATH/GroupPrettySquareActivity"
            const val ACCOUNT_SECURITY_VERIFY_ACTIVITY = "$BASE_PATH/AccountSecurityVerifyActivity"
            const val GROUP_PRETTY_SQUARE_DETAIL_ACTIVITY =
                "$BASE_PATH/GroupPrettySquareDetailActivity"
            const val ACCOUNT_SECURITY_ACTIVITY = "$BASE_PATH/AccountSecurityActivity"
            const val GROUP_PRETTY_DETAIL_ACTIVITY = "$BASE_PATH/GroupPrettyDetailActivity"
            const val LOGIN_SET_ACTIVITY = "$BASE_PATH/LoginSetActivity"
            const val ALL_COUPON_ACTIVITY = "$BASE_PATH/AllCouponActivity"

            const val SET_SECURITY_QUESTION_ACTIVITY = "$BASE_PATH/SetSecurityQuestionActivity"
            const val BAT_SHOP_ACTIVITY = "$BASE_PATH/BatShopActivity"
            const val FORGET_PWD_ACTIVITY = "$BASE_PATH/ForgetPwdActivity"

            const val BALANCE_RECHARGE_ACTIVITY = "$BASE_PATH/BalanceRechargeActivity"
            const val FORGET_PWD_SET_NEW_ACTIVITY = "$BASE_PATH/ForgetPwdSetNewActivity"
            const val SCORE_LOTTERY_ACTIVITY = "$BASE_PATH/ScoreLotteryActivity"
            const val APPLY_EXCHANGE_PHONE_ACTIVITY = "$BASE_PATH/ApplyExchangePhoneActivity"
            const val MERGE_COUPON_ACTIVITY = "$BASE_PATH/MergeCouponActivity"
            const val FORGET_UNLOCK_DESTROY_PWD_ACTIVITY =
                "$BASE_PATH/ForgetUnlockDestroyPwdActivity"
            const val MERGE_COUPON_RECORD_ACTIVITY = "$BASE_PATH/MergeCouponRecordActivity"


            const val SET_ACCOUNT_ACTIVITY = "$BASE_PATH/SetAccountActivity"
            const val MERGE_REBATE_ACTIVITY = "$BASE_PATH/MergeRebateActivity"
            const val LOCK_DELAY_ACTIVITY = "$BASE_PATH/LockDelayActivity"
            const val FIND_BACK_SECU_QUES_ACTIVITY = "$BASE_PATH/FindBackSecuQuesActivity"
            const val INPUT_SECRET_ACTIVITY = "$BASE_PATH/InputSecretActivity"
            const val COLLECTION_ACTIVITY = "$BASE_PATH/CollectionActivity"
            const val CHAT_SECRET_DETAIL_ACTIVITY = "$BASE_PATH/ChatSecretDetailActivity"
            const val COLLECTION_SEARCH_ACTIVITY = "$BASE_PATH/CollectionSearchActivity"
            const val LOGIN_CHOOSE_ACTIVITY = "$BASE_PATH/LoginChooseActivity"
            const val ABOUT_ACTIVITY = "$BASE_PATH/AboutActivity"
            const val COLLECTION_DETAIL_ACTIVITY = "$BASE_PATH/CollectionDetailActivity"
            const val PHONE_EMAIL_ACTIVITY = "$BASE_PATH/PhoneEmailActivity"
            const val PERSONAL_PERMISSIONS_ACTIVITY = "$BASE_PATH/PersonalPermissionsActivity"
            const val COLLECT_CIRCLE_DETAIL = "$BASE_PATH/CollectCircleDetail"
            const val PHONE_EMAIL_REMEMBER_ACTIVITY = "$BASE_PATH/PhoneEmailRememberActivity"
            const val INDIVI_AD_MANAGER_ACTIVITY = "$BASE_PATH/IndiviAdManagerActivity"
            const val COLLECT_SET_PWD_ACTIVITY = "$BASE_PATH/CollectSetPwdActivity"
            const val PHONE_EMAIL_VERIFY_ACTIVITY = "$BASE_PATH/PhoneEmailVerifyActivity"


            const val PERMISSIONS_MANAGER_ACTIVITY = "$BASE_PATH/PermissionsManagerActivity"
            const val COLLECT_INPUT_PWD_ACTIVITY = "$BASE_PATH/CollectInputPwdActivity"
            const val REGISTER_SUCCESS_ACTIVITY = "$BASE_PATH/RegisterSuccessActivity"


            const val BUG_ADVICE_ACTIVITY = "$BASE_PATH/BugAdviceActivity"
            const val MY_BUBBLE_ACTIVITY = "$BASE_PATH/MyBubbleActivity"
            const val NAME_REGISTER_ACTIVITY = "$BASE_PATH/NameRegisterActivity"
            const val BELLS_SELECT_ACTIVITY = "$BASE_PATH/BellsSelectActivity"
            const val BUBBLE_SHOP_ACTIVITY = "$BASE_PATH/BubbleShopActivity"
            const val NAME_REGISTER_VERIFY_ACTIVITY = "$BASE_PATH/NameRegisterVerifyActivity"
            const val INVITER_ACTIVITY = "$BASE_PATH/InviterActivity"

            const val BUBBLE_DETAIL_ACTIVITY = "$BASE_PATH/BubbleDetailActivity"
            const val ID_LOGIN_ACTIVITY = "$BASE_PATH/IdLoginActivity"
            const val PRETTY_NUM_DETAIL_ACTIVITY = "$BASE_PATH/PrettyNumDetailActivity"
            const val AUTOMATIC_RESPONSE_ACTIVITY = "$BASE_PATH/AutomaticResponseActivity"


            const val ID_LOGIN_REM_ACTIVITY = "$BASE_PATH/IdLoginRemActivity"
            const val PRETTY_NUM_MAIN_ACTIVITY = "$BASE_PATH/PrettyNumMainActivity"
            const val AUTOMATIC_RESPONSE_INTRO_ACTIVITY =
                "$BASE_PATH/AutomaticResponseIntroActivity"
            const val USER_SETTING_ACTIVITY = "$BASE_PATH/UserSettingActivity"

            const val PRETTY_NUM_SQUARE_ACTIVITY = "$BASE_PATH/PrettyNumSquareActivity"
            const val ACCOUNT_MANAGE_ACTIVITY = "$BASE_PATH/AccountManageActivity"
            const val EDIT_TEXT_ACTIVITY = "$BASE_PATH/EditTextActivity"

            const val PRETTY_NUM_SQUARE_DETAIL_ACTIVITY =
                "$BASE_PATH/PrettyNumSquareDetailActivity"
            const val RECOMMEND_GROUP_ACTIVITY = "$BASE_PATH/RecommendGroupActivity"
            const val QR_CODE_ACTIVITY = "$BASE_PATH/QrCodeActivity"
            const val MY_PRETTY_ACTIVITY = "$BASE_PATH/MyPrettyActivity"


            const val MODIFY_PHONE_BY_VERIFY_LOGIN_PWD_ACTIVITY =
                "$BASE_PATH/ModifyPhoneByVerifyLoginPwdActivity"
            const val NOTIFICATION_SET_ACTIVITY = "$BASE_PATH/NotificationSetActivity"
            const val NEW_EQUIPMENT_VFC_ACTIVITY = "$BASE_PATH/NewEquipmentVfcActivity"
            const val FIND_PWD_BY_EMAIL_ACTIVITY = "$BASE_PATH/FindPwdByEmailActivity"
            const val SECURITY_ACTIVITY = "$BASE_PATH/SecurityActivity"

            const val VFC_IDS_ACTIVITY = "$BASE_PATH/VfcIdsActivity"
            const val PHONE_EMAIL_EACH_OTHER_MODIFY_BY_SIGN_ACTIVITY =
                "$BASE_PATH/PhoneEmailEachOtherModifyBySignActivity"
            const val SECRET_KEY_ACTIVITY = "$BASE_PATH/SecretKeyActivity"
            const val VFC_CODE_ACTIVITY = "$BASE_PATH/VfcCodeActivity"
            const val INTEGRAL_SET_ACTIVITY = "$BASE_PATH/IntegralSetActivity"
            const val SET_LOGIN_PWD_ACTIVITY = "$BASE_PATH/SetLoginPwdActivity"
            const val SHARE_IMG_TO_BAT_ACTIVITY = "$BASE_PATH/ShareImgToBatActivity"
            const val SET_MOST_SIMPLE_ACTIVITY = "$BASE_PATH/SetMostSimpleActivity"
            const val SET_UNLOCK_PWD_ACTIVITY = "$BASE_PATH/SetUnlockPwdActivity"
            const val PHONE_NUM_BINDED_ACTIVITY = "$BASE_PATH/PhoneNumBindedActivity"
            const val SCORE_RANKING_LIST_ACTIVITY = "$BASE_PATH/ScoreRankingListActivity"
            const val UNLOCK_DESTROY_INPUT_ACTIVITY = "$BASE_PATH/UnlockDestroyInputActivity"
            /**
             * The digit is part of the screen segment, so "/user/PhoneEmailModify1Activity" and
             * "/user/PhoneEmailModify2Activity" below are two separate routes.
             */
            const val PHONE_EMAIL_MODIFY1_ACTIVITY = "$BASE_PATH/PhoneEmailModify1Activity"
            const val PERSONAL_DATA_PREVIEW_ACTIVITY = "$BASE_PATH/PersonalDataPreviewActivity"
            const val DEVICE_MANAGE_ACTIVITY = "$BASE_PATH/DeviceManageActivity"
            const val PHONE_EMAIL_MODIFY2_ACTIVITY = "$BASE_PATH/PhoneEmailModify2Activity"
            const val DEVICE_MANAGE_DETAIL_ACTIVITY = "$BASE_PATH/DeviceManageDetailActivity"
            const val PEOPLE_APPROVE_ACTIVITY = "$BASE_PATH/PeopleApproveActivity"
            const val CLEAR_CHAT_RECORD_ACTIVITY = "$BASE_PATH/ClearChatRecordActivity"
            const val PHONE_VERIFY_ACTIVITY = "$BASE_PATH/PhoneVerifyActivity"

            const val PRIVACY_ACTIVITY = "$BASE_PATH/PrivacyActivity"
            const val VERIFY_LOGIN_PWD_ACTIVITY = "$BASE_PATH/VerifyLoginPwdActivity"
            const val SET_CIRCLE_PRIVACY_ACTIVITY = "$BASE_PATH/SetCirclePrivacyActivity"
            const val WEB_LOGIN_DISPOSE_ACTIVITY = "$BASE_PATH/WebLoginDisposeActivity"
            const val SET_COMMON_ACTIVITY = "$BASE_PATH/SetCommonActivity"
            const val WEB_LOGIN_ACTIVITY = "$BASE_PATH/WebLoginActivity"
            const val CLOAKING_MEMBER_ACTIVITY = "$BASE_PATH/CloakingMemberActivity"
            const val USER_TAGS_ACTIVITY = "$BASE_PATH/UserTagsActivity"
        }

        /**
         * The only fragment path in this module, "/user/MeFragment".
         */
        object Fragment {
            const val ME_FRAGMENT = "$BASE_PATH/MeFragment"
        }
    }


    //App
    object ModuleApp {
        /**
         * Group segment for app paths; for example, SPLASH_ACTIVITY below is
         * "/app/SplashActivity".
         */
        private const val BASE_PATH = "/app"

        object Activity {
            const val SPLASH_ACTIVITY = "$BASE_PATH/SplashActivity"
            const val MAIN_ACTIVITY = "$BASE_PATH/MainActivity"
            const val GUIDE_ACTIVITY = "$BASE_PATH/GuideActivity"
            const val OPEN_SCREEN_AD_AD_ACTIVITY = "$BASE_PATH/OpenScreenAdAdActivity"

        }

        /**
         * Declared with no constants, so there is no fragment path under "/app". A new one would
         * go here to keep the Router.ModuleApp.Fragment.NAME form.
         */
        object Fragment {
        }
    }


    /**
     * Completes the postcard and starts its destination from the fragment for a result.
     */
    fun navigateForResult(fragment: Fragment, postcard: Postcard, requestCode: Int) {
        // Fills postcard.destination from the registered route table; without this call,
        // destination would still be unset when the Intent is built. An unregistered path throws
        // NoRouteFoundException here. Unlike in getDestinationClass, it is not caught, so it
        // reaches the caller and no activity is started.
        LogisticsCenter.completion(postcard)
        // The Intent targets the resolved class directly and carries only the postcard's extras.
        // Flags or other options set on the postcard are not copied onto it, and ARouter
        // interceptors do not run, since only completion is called. Because the fragment starts
        // the activity, the result returns to that fragment's onActivityResult with the same
        // requestCode: 100 passed in arrives as 100.
        fragment.startActivityForResult(
            Intent(fragment.context, postcard.destination).putExtras(postcard.extras),
            requestCode
        )
    }

    /**
     * Turns a route path into the class registered for it, or null when no route has that path. It
     * builds and completes a throwaway postcard and opens no screen. ARouter.getInstance requires
     * ARouter to have been initialized, so initialization is a precondition for calling this.
     */
    fun getDestinationClass(target: String): Class<*>? {
        // The postcard is built from the raw path string. A misspelled or unregistered path is not
        // rejected here, and its outcome shows up only when the route is completed below.
        val postcard = ARouter.getInstance().build(target)
        // Only NoRouteFoundException is turned into null; any other exception thrown while
        // completing the postcard propagates to the caller.
        try {
            LogisticsCenter.completion(postcard)
        } catch (e: NoRouteFoundException) {
            return null
        }

        // Set by the completion above. For example,
        // getDestinationClass(Router.ModuleUser.Activity.SET_ACTIVITY) returns the class
        // registered under "/user/SetActivity".
        return postcard.destination
    }

    /**
     * Performs the same lookup as getDestinationClass, then reduces the result to the class's
     * fully qualified name so callers never receive null.
     */
    fun getDestinationClassName(target: String): String {
        val clazz = getDestinationClass(target)
        // A resolved path yields the registered class's fully qualified name, and an unknown path
        // yields an empty string. Callers therefore test for empty rather than for null to detect
        // a missing route.
        return clazz?.name ?: ""
    }

    /** This router, for callers that write `instance`. */
    val instance get() = this

    /** [resolveClassName] and [startForResult] under the other names callers use. */
    fun getClassName(route: String) = resolveClassName(route)

    /**
     * Returns exactly what resolveClassName returns for the same route; it adds no check or
     * fallback.
     */
    fun resolvePath(route: String) = resolveClassName(route)

    /**
     * A third name for the same call. Any change in behavior belongs in resolveClassName, which
     * getClassName, resolvePath and getActivityName all share.
     */
    fun getActivityName(route: String) = resolveClassName(route)

    /**
     * Forwards to startForResult, not to navigateForResult above, so the two ways of starting for
     * a result stay separate and changing one leaves the other as it is. Fragment here is the
     * imported androidx class: the nested Fragment objects sit inside the module objects and are
     * not in scope at this level.
     */
    fun navigation(fragment: Fragment, postcard: Postcard, requestCode: Int) =
        startForResult(fragment, postcard, requestCode)
}
