/*
 * Registers the conversation group's routes in a path-keyed table that the ARouter library
 * consults when a caller navigates by path. The one method, loadInto, fills the map the router
 * hands in with one RouteMeta per path. Each entry names the activity, fragment or provider class
 * to build, its route type, a lowercase copy of the path, the group name, and fixed values for
 * parameter types, priority and extras. The class keeps no state of its own, so every effect lands
 * in the caller's map. Calling loadInto twice on one map replaces each entry with a freshly built
 * one holding the same values.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.calnevio.conversation.camera.CameraActivity;
import com.calnevio.conversation.circle.activity.CircleAuditListActivity;
import com.calnevio.conversation.circle.activity.CircleDynamicCreateActivity;
import com.calnevio.conversation.circle.activity.CircleFindActivity;
import com.calnevio.conversation.circle.activity.CircleVideoActivity;
import com.calnevio.conversation.circle.activity.GroupCircleDetailActivity2;
import com.calnevio.conversation.circle.activity.GroupCircleMainActivity;
import com.calnevio.conversation.circle.activity.GroupCircleManagerActivity;
import com.calnevio.conversation.circle.activity.GroupCircleMessageActivity;
import com.calnevio.conversation.circle.activity.GroupCircleReportActivity;
import com.calnevio.conversation.circle.activity.GroupCircleSearchActivity;
import com.calnevio.conversation.circle.activity.GroupCircleSettingActivity;
import com.calnevio.conversation.circle.activity.GroupCircleTagCenterActivity;
import com.calnevio.conversation.nearbychat.activity.NearbyChatRoomListActivity;
import com.calnevio.conversation.nearbychat.activity.NearbyChatRoomActivity;
import com.calnevio.conversation.nearbychat.activity.NearbyChatCreateActivity;
import com.calnevio.conversation.nearbychat.activity.NcBackgroundActivity;
import com.calnevio.conversation.ui.driftbottle.DriftbottleMainActivity;
import com.calnevio.conversation.ui.driftbottle.DriftbottleAnswerActivity;
import com.calnevio.conversation.ui.driftbottle.BottleInfoSettingActivity;
import com.calnevio.conversation.circle.activity.GroupCircleTagCreateActivity;
import com.calnevio.conversation.circle.activity.GroupCircleTagManagerActivity;
import com.calnevio.conversation.circle.activity.GroupCircleTotalActivity;
import com.calnevio.conversation.circle.activity.MyGroupCircleActivity;
import com.calnevio.conversation.circle.activity.SelectFriendGroupActivity;
import com.calnevio.conversation.circle.activity.SelectJoinedCircleListActivity;
import com.calnevio.conversation.circle.activity.TopicContentActivity;
import com.calnevio.conversation.circle.activity.TopicTagSelectListActivity;
import com.calnevio.conversation.circle.activity.UserCircleDynamicActivity;
import com.calnevio.conversation.circle.activity.UserDynamicDetailActivity;
import com.calnevio.conversation.circle.activity.VisibleRangeActivity;
import com.calnevio.conversation.conversation.act.BatchMessageCreateActivity;
import com.calnevio.conversation.conversation.act.BulkAssistantActivity;
import com.calnevio.conversation.conversation.act.CreateGroupHornActivity;
import com.calnevio.conversation.conversation.act.FavoriteEmotionActivity;
import com.calnevio.conversation.conversation.act.FontSizeSettingActivity;
import com.calnevio.conversation.conversation.act.ForwardActivity;
import com.calnevio.conversation.conversation.act.GroupConversationActivity;
import com.calnevio.conversation.conversation.act.GroupHornListActivity;
import com.calnevio.conversation.conversation.act.GroupMuteSettingActivity;
import com.calnevio.conversation.conversation.act.GroupNoteDetailActivity;
import com.calnevio.conversation.conversation.act.MediaPreviewActivity;
import com.calnevio.conversation.conversation.act.MessageGroupSelectContactsActivity;
import com.calnevio.conversation.conversation.act.MessageGroupSelectGroupActivity;
import com.calnevio.conversation.conversation.act.SeeSomeoneMsgActivity;
import com.calnevio.conversation.conversation.act.SelectFriendActivity;
import com.calnevio.conversation.conversation.act.SingleConversationActivity;
import com.calnevio.conversation.conversation.act.SingleSecretConversationActivity;
import com.calnevio.conversation.conversation.act.TextMagnifierActivity;
import com.calnevio.conversation.conversation.frag.GroupConversationFragment;
import com.calnevio.conversation.conversation.frag.RecordListFragment;
import com.calnevio.conversation.conversation.frag.SecretRecordFragment;
import com.calnevio.conversation.conversation.frag.SingleConversationFragment;
import com.calnevio.conversation.conversation.frag.SingleSecretConversationFragment;
import com.calnevio.conversation.location.LocationNewActivity;
import com.calnevio.conversation.location.NavigationMapActivity;
import com.calnevio.conversation.search.DirectedSearchActivity;
import com.calnevio.conversation.search.GlobalSearchActivity;
import com.calnevio.conversation.search.RecordAudioActivity;
import com.calnevio.conversation.search.RecordSearchActivity;
import com.calnevio.conversation.search.RecordTimeSearchActivity;
import com.calnevio.conversation.search.media.FileDetailActivity;
import com.calnevio.conversation.search.media.FileRecordActivity;
import com.calnevio.conversation.search.media.MediaRecordActivity;
import com.calnevio.conversation.service.SingleCallService;
import com.calnevio.conversation.ui.GroupActiveListActivity;
import com.calnevio.conversation.ui.GroupActiveSettingActivity;
import com.calnevio.conversation.ui.activity.AddGroupPeopleNumActivity;
import com.calnevio.conversation.ui.activity.BlacklistActivity;
import com.calnevio.conversation.ui.activity.ChatBackgroundActivity;
import com.calnevio.conversation.ui.activity.EditSendActivity;
import com.calnevio.conversation.ui.activity.EditingMaterialsActivity;
import com.calnevio.conversation.ui.activity.FindStyleActivity;
import com.calnevio.conversation.ui.activity.ForwardChatRecordActivity;
import com.calnevio.conversation.ui.activity.FriendsCleanActivity;
import com.calnevio.conversation.ui.activity.GroupActiveGradeActivity;
import com.calnevio.conversation.ui.activity.GroupCreateActivity;
import com.calnevio.conversation.ui.activity.GroupListActivity;
import com.calnevio.conversation.ui.activity.GroupManagerListActivity;
import com.calnevio.conversation.ui.activity.GroupNearbyEtActivity;
import com.calnevio.conversation.ui.activity.GroupVoteRecordActivity;
import com.calnevio.conversation.ui.activity.ManagementGroupActivity;
import com.calnevio.conversation.ui.activity.MessageGroupActivity;
import com.calnevio.conversation.ui.activity.MessageGroupCreateActivity;
import com.calnevio.conversation.ui.activity.SettingGroupManagerActivity;
import com.calnevio.conversation.ui.activity.SingleCallActivity;
import com.calnevio.conversation.ui.activity.VoteCreateActivity;
import com.calnevio.conversation.ui.activity.VoteDetailsActivity;
import com.calnevio.conversation.ui.activity.VoteUserListActivity;
import com.calnevio.conversation.ui.addfriend.AddFriendsSendMsgActivity;
import com.calnevio.conversation.ui.contacts.ContactFragment;
import com.calnevio.conversation.ui.envelopes.EnvelopeDetailActivity;
import com.calnevio.conversation.ui.envelopes.EnvelopesSendActivity;
import com.calnevio.conversation.ui.group.ConversationGroupSettingActivity;
import com.calnevio.conversation.ui.group.GroupApplyDetailActivity;
import com.calnevio.conversation.ui.group.GroupApplyQuestionActivity;
import com.calnevio.conversation.ui.group.GroupJoinStyleActivity;
import com.calnevio.conversation.ui.group.GroupMembersActivity;
import com.calnevio.conversation.ui.group.GroupMessageTopActivity;
import com.calnevio.conversation.ui.group.GroupSilentSettingActivity;
import com.calnevio.conversation.ui.imgshow.ImgPreviewActivity;
import com.calnevio.conversation.ui.label.FriendsLabelsActivity;
import com.calnevio.conversation.ui.label.FriendsLabelsSaveActivity;
import com.calnevio.conversation.ui.notice.GroupApplyListActivity;
import com.calnevio.conversation.ui.notice.GroupNotificationActivity;
import com.calnevio.conversation.ui.notice.NotificationCenterActivity;
import com.calnevio.conversation.ui.personal.BlackFriendsInfoActivity;
import com.calnevio.conversation.ui.personal.ConversationFriendSettingActivity;
import com.calnevio.conversation.ui.personal.CustomServerActivity;
import com.calnevio.conversation.ui.personal.FriendInfoSettingActivity;
import com.calnevio.conversation.ui.personal.FriendsLabelsInfoActivity;
import com.calnevio.conversation.ui.personal.GroupSeeMemberActivity;
import com.calnevio.conversation.ui.personal.PersonalFriendActivity;
import com.calnevio.conversation.ui.personal.PersonalScreenShotActivity;
import com.calnevio.conversation.ui.personal.PersonalStrangerActivity;
import com.calnevio.conversation.ui.report.ReportActivity;
import com.calnevio.conversation.ui.report.ReportAdviceActivity;
import com.calnevio.conversation.ui.report.ReportChatHistorySelectedActivity;
import com.calnevio.conversation.ui.search.SearchGroupActivity;
import com.calnevio.conversation.ui.search.SearchGroupTipActivity;
import com.calnevio.conversation.ui.search.SearchIpActivity;
import com.calnevio.conversation.ui.search.SearchMainActivity;
import com.calnevio.conversation.ui.search.SearchSecretRecordActivity;
import com.calnevio.conversation.ui.search.SearchUserByIdActivity;
import com.calnevio.conversation.ui.search.SearchUsersActivity;
import com.calnevio.conversation.ui.search.TagUserListActivity;
import com.calnevio.conversation.ui.search.local.SearchFriendsLocalActivity;
import com.calnevio.conversation.ui.search.local.SearchGroupListActivity;
import com.calnevio.conversation.ui.search.local.SearchGroupsLocalActivity;
import com.calnevio.conversation.ui.search.main.FragmentFindGroup;
import com.calnevio.conversation.ui.search.main.FragmentFindPeople;
import com.calnevio.conversation.ui.search.main.SearchBatRootActivity;
import com.calnevio.conversation.ui.secretchat.SecretChatSettingActivity;
import com.calnevio.conversation.ui.secretchat.SecretContactFragment;
import com.calnevio.conversation.ui.secretchat.SecretMainActivity;
import com.calnevio.conversation.ui.secretchat.SecretPasswordActivity;
import com.calnevio.conversation.ui.selected.FriendsCleanListActivity;
import com.calnevio.conversation.ui.selected.GroupTurnActivity;
import com.calnevio.conversation.ui.selected.SelectContactsActivity;
import com.calnevio.conversation.ui.selected.active.GroupActiveActivity;
import com.calnevio.conversation.ui.selected.active.UserActiveActivity;
import com.calnevio.conversation.ui.selected.active.UserActiveStyleActivity;
import com.calnevio.conversation.ui.selected.limit.GroupBlackActivity;
import com.calnevio.conversation.ui.selected.limit.GroupSlientActivity;
import com.calnevio.conversation.ui.system.AllRemindTaskActivity;
import com.calnevio.conversation.ui.system.SystemAnnouncementActivity;
import com.calnevio.conversation.ui.system.SystemNewsActivity;
import com.calnevio.conversation.ui.tip.GroupTipActivity;
import com.calnevio.conversation.ui.tip.GroupTipEtActivity;
import com.calnevio.conversation.ui.welfare.WelfareActivity;
import com.calnevio.conversation.ui.driftbottle.mebottle.DriftbottleNetFragment;
import com.calnevio.conversation.conversation.act.AppointActivity;

import java.util.Map;

/**
 * Implementing IRouteGroup lets the router fill its table for this group through a single call,
 * without naming any destination class itself. The group name conversation appears both at the end
 * of the class name and as the group argument of every entry below, so the two must change
 * together.
 */
public class ARouter$$Group$$conversation implements IRouteGroup {
  /**
   * The map is filled by plain put calls, with no reads, checks or branches, so the method never
   * looks at what the map already holds. An existing entry under one of these keys is overwritten,
   * and entries under other keys are left alone. A null atlas makes the first put throw
   * NullPointerException before any route is stored.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The arguments are, in order: route type, class to build, stored path, group name, parameter
    // types, priority and extras. Every entry in this method passes null, -1 and Integer.MIN_VALUE
    // for the last three, so no typed parameters are recorded for any route. The key and the class
    // differ here: AddContactGroupActivity opens SearchBatRootActivity, so callers must use the
    // key string exactly as written.
    atlas.put("/conversation/AddContactGroupActivity", RouteMeta.build(RouteType.ACTIVITY, SearchBatRootActivity.class, "/conversation/addcontactgroupactivity", "conversation", null, -1, Integer.MIN_VALUE));
    // The stored path is the key lowercased, so /conversation/AddFriendsGroupSearchActivity is
    // stored as /conversation/addfriendsgroupsearchactivity. The map key keeps its mixed case, and
    // String equality is case-sensitive, so a get with the lowercase form misses this key. This
    // key resolves to SearchGroupActivity.
    atlas.put("/conversation/AddFriendsGroupSearchActivity", RouteMeta.build(RouteType.ACTIVITY, SearchGroupActivity.class, "/conversation/addfriendsgroupsearchactivity", "conversation", null, -1, Integer.MIN_VALUE));
    // The key reads AddFriendsSearchActivity but builds SearchMainActivity. Moving or renaming
    // that class only needs this class reference changed; callers that use the path string are
    // unaffected.
    atlas.put("/conversation/AddFriendsSearchActivity", RouteMeta.build(RouteType.ACTIVITY, SearchMainActivity.class, "/conversation/addfriendssearchactivity", "conversation", null, -1, Integer.MIN_VALUE));
    // Here the key and the class name match, which is not the rule in this table, so the class
    // name alone cannot be used to guess a route's path.
    atlas.put("/conversation/AddFriendsSendMsgActivity", RouteMeta.build(RouteType.ACTIVITY, AddFriendsSendMsgActivity.class, "/conversation/addfriendssendmsgactivity", "conversation", null, -1, Integer.MIN_VALUE));
    // AddFriendsUserSearchActivity resolves to SearchUsersActivity. It is one of several search
    // screens registered under names that differ from their classes.
    atlas.put("/conversation/AddFriendsUserSearchActivity", RouteMeta.build(RouteType.ACTIVITY, SearchUsersActivity.class, "/conversation/addfriendsusersearchactivity", "conversation", null, -1, Integer.MIN_VALUE));
    atlas.put("/conversation/AddGroupPeopleNumActivity", RouteMeta.build(RouteType.ACTIVITY, AddGroupPeopleNumActivity.class, "/conversation/addgrouppeoplenumactivity", "conversation", null, -1, Integer.MIN_VALUE));
    // A plain activity route: the key's last segment equals the class name, and the stored path is
    // that segment lowercased under the same /conversation/ prefix.
    atlas.put("/conversation/AllRemindTaskActivity", RouteMeta.build(RouteType.ACTIVITY, AllRemindTaskActivity.class, "/conversation/allremindtaskactivity", "conversation", null, -1, Integer.MIN_VALUE));
    atlas.put("/conversation/BlackFriendsInfoActivity", RouteMeta.build(RouteType.ACTIVITY, BlackFriendsInfoActivity.class, "/conversation/blackfriendsinfoactivity", "conversation", null, -1, Integer.MIN_VALUE));
    atlas.put("/conversation/BlacklistActivity", RouteMeta.build(RouteType.ACTIVITY, BlacklistActivity.class, "/conversation/blacklistactivity", "conversation", null, -1, Integer.MIN_VALUE));
    atlas.put("/conversation/BulkAssistantActivity", RouteMeta.build(RouteType.ACTIVITY, BulkAssistantActivity.class, "/conversation/bulkassistantactivity", "conversation", null, -1, Integer.MIN_VALUE));
    // BulkAssistantCreateActivity resolves to BatchMessageCreateActivity, not to a class with the
    // key's name. The entry just above registers BulkAssistantActivity under its own name.
    atlas.put("/conversation/BulkAssistantCreateActivity", RouteMeta.build(RouteType.ACTIVITY, BatchMessageCreateActivity.class, "/conversation/bulkassistantcreateactivity", "conversation", null, -1, Integer.MIN_VALUE));
    // Every path in this method begins with /conversation/, matching the group argument. A path
    // moved to another first segment would no longer line up with the group this class fills.
    atlas.put("/conversation/CameraActivity", RouteMeta.build(RouteType.ACTIVITY, CameraActivity.class, "/conversation/cameraactivity", "conversation", null, -1, Integer.MIN_VALUE));
    atlas.put("/conversation/ChatBackgroundActivity", RouteMeta.build(RouteType.ACTIVITY, ChatBackgroundActivity.class, "/conversation/chatbackgroundactivity", "conversation", null, -1, Integer.MIN_VALUE));
    atlas.put("/conversation/CircleFindActivity", RouteMeta.build(RouteType.ACTIVITY, CircleFindActivity.class, "/conversation/circlefindactivity", "conversation", null, -1, Integer.MIN_VALUE));
    // CircleManageListActivity resolves to CircleAuditListActivity. Searching the code for the
    // key's name as a class name finds nothing, so this line is where the mapping is defined.
    atlas.put("/conversation/CircleManageListActivity", RouteMeta.build(RouteType.ACTIVITY, CircleAuditListActivity.class, "/conversation/circlemanagelistactivity", "conversation", null, -1, Integer.MIN_VALUE));
    // CircleTotalActivity resolves to GroupCircleTotalActivity. The key drops the Group prefix
    // that the class carries.
    atlas.put("/conversation/CircleTotalActivity", RouteMeta.build(RouteType.ACTIVITY, GroupCircleTotalActivity.class, "/conversation/circletotalactivity", "conversation", null, -1, Integer.MIN_VALUE));
    // Each key appears once in this method, so no put here replaces another put made by this same
    // call.
    atlas.put("/conversation/CircleVideoActivity", RouteMeta.build(RouteType.ACTIVITY, CircleVideoActivity.class, "/conversation/circlevideoactivity", "conversation", null, -1, Integer.MIN_VALUE));
    // This is the first FRAGMENT route. In ARouter, navigating to a fragment route yields a
    // fragment instance for the caller to place, rather than starting a screen, so callers of this
    // path must expect that result.
    atlas.put("/conversation/ContactFragment", RouteMeta.build(RouteType.FRAGMENT, ContactFragment.class, "/conversation/contactfragment", "conversation", null, -1, Integer.MIN_VALUE));
    // ContactSearchActivity resolves to SearchFriendsLocalActivity. Renaming either the key or the
    // class changes which string callers must use, or which class gets built.
    atlas.put("/conversation/ContactSearchActivity", RouteMeta.build(RouteType.ACTIVITY, SearchFriendsLocalActivity.class, "/conversation/contactsearchactivity", "conversation", null, -1, Integer.MIN_VALUE));
    atlas.put("/conversation/ConversationFriendSettingActivity", RouteMeta.build(RouteType.ACTIVITY, ConversationFriendSettingActivity.class, "/conversation/conversationfriendsettingactivity", "conversation", null, -1, Integer.MIN_VALUE));
    atlas.put("/conversation/ConversationGroupSettingActivity", RouteMeta.build(RouteType.ACTIVITY, ConversationGroupSettingActivity.class, "/conversation/conversationgroupsettingactivity", "conversation", null, -1, Integer.MIN_VALUE));
    // CreateGroupActivity resolves to GroupCreateActivity. Only the word order differs, so a
    // search for one spelling will not find the other.
    atlas.put("/conversation/CreateGroupActivity", RouteMeta.build(RouteType.ACTIVITY, GroupCreateActivity.class, "/conversation/creategroupactivity", "conversation", null, -1, Integer.MIN_VALUE));
    // CreateGroupSpeakerActivity resolves to CreateGroupHornActivity. The words in the key and in
    // the class name differ.
    atlas.put("/conversation/CreateGroupSpeakerActivity", RouteMeta.build(RouteType.ACTIVITY, CreateGroupHornActivity.class, "/conversation/creategroupspeakeractivity", "conversation", null, -1, Integer.MIN_VALUE));
    atlas.put("/conversation/CustomServerActivity", RouteMeta.build(RouteType.ACTIVITY, CustomServerActivity.class, "/conversation/customserveractivity", "conversation", null, -1, Integer.MIN_VALUE));
    // DirectedSearchActivity keeps its class name as its key. The lowercase stored path is derived
    // from the key, not from the class.
    atlas.put("/conversation/DirectedSearchActivity", RouteMeta.build(RouteType.ACTIVITY, DirectedSearchActivity.class, "/conversation/directedsearchactivity", "conversation", null, -1, Integer.MIN_VALUE));
    atlas.put("/conversation/EditSendActivity", RouteMeta.build(RouteType.ACTIVITY, EditSendActivity.class, "/conversation/editsendactivity", "conversation", null, -1, Integer.MIN_VALUE));
    atlas.put("/conversation/EditingMaterialsActivity", RouteMeta.build(RouteType.ACTIVITY, EditingMaterialsActivity.class, "/conversation/editingmaterialsactivity", "conversation", null, -1, Integer.MIN_VALUE));
    atlas.put("/conversation/EnvelopeDetailActivity", RouteMeta.build(RouteType.ACTIVITY, EnvelopeDetailActivity.class, "/conversation/envelopedetailactivity", "conversation", null, -1, Integer.MIN_VALUE));
    atlas.put("/conversation/EnvelopesSendActivity", RouteMeta.build(RouteType.ACTIVITY, EnvelopesSendActivity.class, "/conversation/envelopessendactivity", "conversation", null, -1, Integer.MIN_VALUE));
    atlas.put("/conversation/FavoriteEmotionActivity", RouteMeta.build(RouteType.ACTIVITY, FavoriteEmotionActivity.class, "/conversation/favoriteemotionactivity", "conversation", null, -1, Integer.MIN_VALUE));
    // The file detail and file record screens sit next to each other because the keys run in
    // alphabetical order up to WelfareActivity. Order has no effect on lookups, since each put
    // uses a distinct key.
    atlas.put("/conversation/FileDetailActivity", RouteMeta.build(RouteType.ACTIVITY, FileDetailActivity.class, "/conversation/filedetailactivity", "conversation", null, -1, Integer.MIN_VALUE));
    atlas.put("/conversation/FileRecordActivity", RouteMeta.build(RouteType.ACTIVITY, FileRecordActivity.class, "/conversation/filerecordactivity", "conversation", null, -1, Integer.MIN_VALUE));
    atlas.put("/conversation/FindStyleActivity", RouteMeta.build(RouteType.ACTIVITY, FindStyleActivity.class, "/conversation/findstyleactivity", "conversation", null, -1, Integer.MIN_VALUE));
    atlas.put("/conversation/FontSizeSettingActivity", RouteMeta.build(RouteType.ACTIVITY, FontSizeSettingActivity.class, "/conversation/fontsizesettingactivity", "conversation", null, -1, Integer.MIN_VALUE));
    // ForwardActivity and ForwardChatRecordActivity are separate keys with separate classes. A
    // prefix match would be wrong here, because lookups use the whole key.
    atlas.put("/conversation/ForwardActivity", RouteMeta.build(RouteType.ACTIVITY, ForwardActivity.class, "/conversation/forwardactivity", "conversation", null, -1, Integer.MIN_VALUE));
    atlas.put("/conversation/ForwardChatRecordActivity", RouteMeta.build(RouteType.ACTIVITY, ForwardChatRecordActivity.class, "/conversation/forwardchatrecordactivity", "conversation", null, -1, Integer.MIN_VALUE));
    // A FRAGMENT route whose key keeps the Fragment prefix of its class, FragmentFindGroup. The
    // stored path becomes /conversation/fragmentfindgroup.
    atlas.put("/conversation/FragmentFindGroup", RouteMeta.build(RouteType.FRAGMENT, FragmentFindGroup.class, "/conversation/fragmentfindgroup", "conversation", null, -1, Integer.MIN_VALUE));
    // This is the companion fragment to the entry above, also registered as FRAGMENT. Navigating
    // to it returns an instance of FragmentFindPeople.
    atlas.put("/conversation/FragmentFindPeople", RouteMeta.build(RouteType.FRAGMENT, FragmentFindPeople.class, "/conversation/fragmentfindpeople", "conversation", null, -1, Integer.MIN_VALUE));
    atlas.put("/conversation/FriendInfoSettingActivity", RouteMeta.build(RouteType.ACTIVITY, FriendInfoSettingActivity.class, "/conversation/friendinfosettingactivity", "conversation", null, -1, Integer.MIN_VALUE));
    atlas.put("/conversation/FriendsCleanActivity", RouteMeta.build(RouteType.ACTIVITY, FriendsCleanActivity.class, "/conversation/friendscleanactivity", "conversation", null, -1, Integer.MIN_VALUE));
    atlas.put("/conversation/FriendsCleanListActivity", RouteMeta.build(RouteType.ACTIVITY, FriendsCleanListActivity.class, "/conversation/friendscleanlistactivity", "conversation", null, -1, Integer.MIN_VALUE));
    atlas.put("/conversation/FriendsLabelsActivity", RouteMeta.build(RouteType.ACTIVITY, FriendsLabelsActivity.class, "/conversation/friendslabelsactivity", "conversation", null, -1, Integer.MIN_VALUE));
    atlas.put("/conversation/FriendsLabelsInfoActivity", RouteMeta.build(RouteType.ACTIVITY, FriendsLabelsInfoActivity.class, "/conversation/friendslabelsinfoactivity", "conversation", null, -1, Integer.MIN_VALUE));
    atlas.put("/conversation/FriendsLabelsSaveActivity", RouteMeta.build(RouteType.ACTIVITY, FriendsLabelsSaveActivity.class, "/conversation/friendslabelssaveactivity", "conversation", null, -1, Integer.MIN_VALUE));
    // GlobalSearchActivity is one of several search routes in this group. The others use keys such
    // as DirectedSearchActivity, RecordSearchActivity and SearchMainActivity's
    // AddFriendsSearchActivity key.
    atlas.put("/conversation/GlobalSearchActivity", RouteMeta.build(RouteType.ACTIVITY, GlobalSearchActivity.class, "/conversation/globalsearchactivity", "conversation", null, -1, Integer.MIN_VALUE));
    atlas.put("/conversation/GroupActiveActivity", RouteMeta.build(RouteType.ACTIVITY, GroupActiveActivity.class, "/conversation/groupactiveactivity", "conversation", null, -1, Integer.MIN_VALUE));
    atlas.put("/conversation/GroupActiveGradeActivity", RouteMeta.build(RouteType.ACTIVITY, GroupActiveGradeActivity.class, "/conversation/groupactivegradeactivity", "conversation", null, -1, Integer.MIN_VALUE));
    atlas.put("/conversation/GroupActiveListActivity", RouteMeta.build(RouteType.ACTIVITY, GroupActiveListActivity.class, "/conversation/groupactivelistactivity", "conversation", null, -1, Integer.MIN_VALUE));
    atlas.put("/conversation/GroupActiveSettingActivity", RouteMeta.build(RouteType.ACTIVITY, GroupActiveSettingActivity.class, "/conversation/groupactivesettingactivity", "conversation", null, -1, Integer.MIN_VALUE));
    // The apply detail, list and question keys each map to a class of the same name, though the
    // classes come from two different packages: ui.group and ui.notice.
    atlas.put("/conversation/GroupApplyDetailActivity", RouteMeta.build(RouteType.ACTIVITY, GroupApplyDetailActivity.class, "/conversation/groupapplydetailactivity", "conversation", null, -1, Integer.MIN_VALUE));
    atlas.put("/conversation/GroupApplyListActivity", RouteMeta.build(RouteType.ACTIVITY, GroupApplyListActivity.class, "/conversation/groupapplylistactivity", "conversation", null, -1, Integer.MIN_VALUE));
    atlas.put("/conversation/GroupApplyQuestionActivity", RouteMeta.build(RouteType.ACTIVITY, GroupApplyQuestionActivity.class, "/conversation/groupapplyquestionactivity", "conversation", null, -1, Integer.MIN_VALUE));
    // GroupCircleCreateActivity resolves to CircleDynamicCreateActivity. Callers that navigate by
    // this key reach that class.
    atlas.put("/conversation/GroupCircleCreateActivity", RouteMeta.build(RouteType.ACTIVITY, CircleDynamicCreateActivity.class, "/conversation/groupcirclecreateactivity", "conversation", null, -1, Integer.MIN_VALUE));
    // GroupCircleDetailActivity resolves to GroupCircleDetailActivity2. A class named exactly like
    // the key is not referenced anywhere in this method.
    atlas.put("/conversation/GroupCircleDetailActivity", RouteMeta.build(RouteType.ACTIVITY, GroupCircleDetailActivity2.class, "/conversation/groupcircledetailactivity", "conversation", null, -1, Integer.MIN_VALUE));
    atlas.put("/conversation/GroupCircleMainActivity", RouteMeta.build(RouteType.ACTIVITY, GroupCircleMainActivity.class, "/conversation/groupcirclemainactivity", "conversation", null, -1, Integer.MIN_VALUE));
    atlas.put("/conversation/GroupCircleManagerActivity", RouteMeta.build(RouteType.ACTIVITY, GroupCircleManagerActivity.class, "/conversation/groupcirclemanageractivity", "conversation", null, -1, Integer.MIN_VALUE));
    atlas.put("/conversation/GroupCircleMessageActivity", RouteMeta.build(RouteType.ACTIVITY, GroupCircleMessageActivity.class, "/conversation/groupcirclemessageactivity", "conversation", null, -1, Integer.MIN_VALUE));
    atlas.put("/conversation/GroupCircleReportActivity", RouteMeta.build(RouteType.ACTIVITY, GroupCircleReportActivity.class, "/conversation/groupcirclereportactivity", "conversation", null, -1, Integer.MIN_VALUE));
    atlas.put("/conversation/GroupCircleSearchActivity", RouteMeta.build(RouteType.ACTIVITY, GroupCircleSearchActivity.class, "/conversation/groupcirclesearchactivity", "conversation", null, -1, Integer.MIN_VALUE));
    // This key lacks the Activity suffix, so the stored path is /conversation/groupcirclesetting.
    // The class it builds is GroupCircleSettingActivity.
    atlas.put("/conversation/GroupCircleSetting", RouteMeta.build(RouteType.ACTIVITY, GroupCircleSettingActivity.class, "/conversation/groupcirclesetting", "conversation", null, -1, Integer.MIN_VALUE));
    atlas.put("/conversation/GroupCircleTagCenterActivity", RouteMeta.build(RouteType.ACTIVITY, GroupCircleTagCenterActivity.class, "/conversation/groupcircletagcenteractivity", "conversation", null, -1, Integer.MIN_VALUE));
    atlas.put("/conversation/GroupCircleTagCreateActivity", RouteMeta.build(RouteType.ACTIVITY, GroupCircleTagCreateActivity.class, "/conversation/groupcircletagcreateactivity", "conversation", null, -1, Integer.MIN_VALUE));
    atlas.put("/conversation/GroupCircleTagManagerActivity", RouteMeta.build(RouteType.ACTIVITY, GroupCircleTagManagerActivity.class, "/conversation/groupcircletagmanageractivity", "conversation", null, -1, Integer.MIN_VALUE));
    // The group conversation screen is registered as an ACTIVITY. Its fragment counterpart is
    // registered on the next line under a key ending in Fragment.
    atlas.put("/conversation/GroupConversationActivity", RouteMeta.build(RouteType.ACTIVITY, GroupConversationActivity.class, "/conversation/groupconversationactivity", "conversation", null, -1, Integer.MIN_VALUE));
    // This is a FRAGMENT route for GroupConversationFragment. It and the activity above have
    // different keys, so neither replaces the other in the map.
    atlas.put("/conversation/GroupConversationFragment", RouteMeta.build(RouteType.FRAGMENT, GroupConversationFragment.class, "/conversation/groupconversationfragment", "conversation", null, -1, Integer.MIN_VALUE));
    atlas.put("/conversation/GroupHornListActivity", RouteMeta.build(RouteType.ACTIVITY, GroupHornListActivity.class, "/conversation/grouphornlistactivity", "conversation", null, -1, Integer.MIN_VALUE));
    atlas.put("/conversation/GroupJoinStyleActivity", RouteMeta.build(RouteType.ACTIVITY, GroupJoinStyleActivity.class, "/conversation/groupjoinstyleactivity", "conversation", null, -1, Integer.MIN_VALUE));
    atlas.put("/conversation/GroupListActivity", RouteMeta.build(RouteType.ACTIVITY, GroupListActivity.class, "/conversation/grouplistactivity", "conversation", null, -1, Integer.MIN_VALUE));
    atlas.put("/conversation/GroupManagerListActivity", RouteMeta.build(RouteType.ACTIVITY, GroupManagerListActivity.class, "/conversation/groupmanagerlistactivity", "conversation", null, -1, Integer.MIN_VALUE));
    // GroupMemberRestrictedActivity resolves to GroupBlackActivity, from the selected.limit
    // package. The key does not share a name with that class.
    atlas.put("/conversation/GroupMemberRestrictedActivity", RouteMeta.build(RouteType.ACTIVITY, GroupBlackActivity.class, "/conversation/groupmemberrestrictedactivity", "conversation", null, -1, Integer.MIN_VALUE));
    atlas.put("/conversation/GroupMembersActivity", RouteMeta.build(RouteType.ACTIVITY, GroupMembersActivity.class, "/conversation/groupmembersactivity", "conversation", null, -1, Integer.MIN_VALUE));
    atlas.put("/conversation/GroupMessageTopActivity", RouteMeta.build(RouteType.ACTIVITY, GroupMessageTopActivity.class, "/conversation/groupmessagetopactivity", "conversation", null, -1, Integer.MIN_VALUE));
    atlas.put("/conversation/GroupMuteSettingActivity", RouteMeta.build(RouteType.ACTIVITY, GroupMuteSettingActivity.class, "/conversation/groupmutesettingactivity", "conversation", null, -1, Integer.MIN_VALUE));
    atlas.put("/conversation/GroupNearbyEtActivity", RouteMeta.build(RouteType.ACTIVITY, GroupNearbyEtActivity.class, "/conversation/groupnearbyetactivity", "conversation", null, -1, Integer.MIN_VALUE));
    atlas.put("/conversation/GroupNoteDetailActivity", RouteMeta.build(RouteType.ACTIVITY, GroupNoteDetailActivity.class, "/conversation/groupnotedetailactivity", "conversation", null, -1, Integer.MIN_VALUE));
    atlas.put("/conversation/GroupNotificationActivity", RouteMeta.build(RouteType.ACTIVITY, GroupNotificationActivity.class, "/conversation/groupnotificationactivity", "conversation", null, -1, Integer.MIN_VALUE));
    atlas.put("/conversation/GroupSeeMemberActivity", RouteMeta.build(RouteType.ACTIVITY, GroupSeeMemberActivity.class, "/conversation/groupseememberactivity", "conversation", null, -1, Integer.MIN_VALUE));
    // GroupSilentSettingActivity and GroupSlientActivity on the next line are two separate keys
    // with separate classes. The spellings must be kept exactly as written for lookups to succeed.
    atlas.put("/conversation/GroupSilentSettingActivity", RouteMeta.build(RouteType.ACTIVITY, GroupSilentSettingActivity.class, "/conversation/groupsilentsettingactivity", "conversation", null, -1, Integer.MIN_VALUE));
    // GroupSlientActivity is spelled as its class is. Correcting the spelling in only one place
    // would leave either the key or the class reference out of step.
    atlas.put("/conversation/GroupSlientActivity", RouteMeta.build(RouteType.ACTIVITY, GroupSlientActivity.class, "/conversation/groupslientactivity", "conversation", null, -1, Integer.MIN_VALUE));
    atlas.put("/conversation/GroupTipActivity", RouteMeta.build(RouteType.ACTIVITY, GroupTipActivity.class, "/conversation/grouptipactivity", "conversation", null, -1, Integer.MIN_VALUE));
    atlas.put("/conversation/GroupTipEtActivity", RouteMeta.build(RouteType.ACTIVITY, GroupTipEtActivity.class, "/conversation/grouptipetactivity", "conversation", null, -1, Integer.MIN_VALUE));
    atlas.put("/conversation/GroupTurnActivity", RouteMeta.build(RouteType.ACTIVITY, GroupTurnActivity.class, "/conversation/groupturnactivity", "conversation", null, -1, Integer.MIN_VALUE));
    atlas.put("/conversation/GroupVoteRecordActivity", RouteMeta.build(RouteType.ACTIVITY, GroupVoteRecordActivity.class, "/conversation/groupvoterecordactivity", "conversation", null, -1, Integer.MIN_VALUE));
    // An image preview activity registered under its own name. The MediaPreviewActivity key
    // further down builds a different class.
    atlas.put("/conversation/ImgPreviewActivity", RouteMeta.build(RouteType.ACTIVITY, ImgPreviewActivity.class, "/conversation/imgpreviewactivity", "conversation", null, -1, Integer.MIN_VALUE));
    // Location picking and map navigation are registered under two keys, LocationNewActivity and
    // NavigationMapActivity, each mapped to the class of the same name.
    atlas.put("/conversation/LocationNewActivity", RouteMeta.build(RouteType.ACTIVITY, LocationNewActivity.class, "/conversation/locationnewactivity", "conversation", null, -1, Integer.MIN_VALUE));
    atlas.put("/conversation/ManagementGroupActivity", RouteMeta.build(RouteType.ACTIVITY, ManagementGroupActivity.class, "/conversation/managementgroupactivity", "conversation", null, -1, Integer.MIN_VALUE));
    atlas.put("/conversation/MediaPreviewActivity", RouteMeta.build(RouteType.ACTIVITY, MediaPreviewActivity.class, "/conversation/mediapreviewactivity", "conversation", null, -1, Integer.MIN_VALUE));
    atlas.put("/conversation/MediaRecordActivity", RouteMeta.build(RouteType.ACTIVITY, MediaRecordActivity.class, "/conversation/mediarecordactivity", "conversation", null, -1, Integer.MIN_VALUE));
    atlas.put("/conversation/MessageGroupActivity", RouteMeta.build(RouteType.ACTIVITY, MessageGroupActivity.class, "/conversation/messagegroupactivity", "conversation", null, -1, Integer.MIN_VALUE));
    atlas.put("/conversation/MessageGroupCreateActivity", RouteMeta.build(RouteType.ACTIVITY, MessageGroupCreateActivity.class, "/conversation/messagegroupcreateactivity", "conversation", null, -1, Integer.MIN_VALUE));
    // MessageGroupCreateGroupSelected resolves to MessageGroupSelectGroupActivity. The key carries
    // no Activity suffix, and its stored path is /conversation/messagegroupcreategroupselected.
    atlas.put("/conversation/MessageGroupCreateGroupSelected", RouteMeta.build(RouteType.ACTIVITY, MessageGroupSelectGroupActivity.class, "/conversation/messagegroupcreategroupselected", "conversation", null, -1, Integer.MIN_VALUE));
    // MessageGroupCreateSelected resolves to MessageGroupSelectContactsActivity. The key differs
    // from the line above only by the word Group, so the two are easy to mix up when typed by
    // hand.
    atlas.put("/conversation/MessageGroupCreateSelected", RouteMeta.build(RouteType.ACTIVITY, MessageGroupSelectContactsActivity.class, "/conversation/messagegroupcreateselected", "conversation", null, -1, Integer.MIN_VALUE));
    atlas.put("/conversation/MyGroupCircleActivity", RouteMeta.build(RouteType.ACTIVITY, MyGroupCircleActivity.class, "/conversation/mygroupcircleactivity", "conversation", null, -1, Integer.MIN_VALUE));
    atlas.put("/conversation/NavigationMapActivity", RouteMeta.build(RouteType.ACTIVITY, NavigationMapActivity.class, "/conversation/navigationmapactivity", "conversation", null, -1, Integer.MIN_VALUE));
    atlas.put("/conversation/NotificationCenterActivity", RouteMeta.build(RouteType.ACTIVITY, NotificationCenterActivity.class, "/conversation/notificationcenteractivity", "conversation", null, -1, Integer.MIN_VALUE));
    atlas.put("/conversation/PersonalFriendActivity", RouteMeta.build(RouteType.ACTIVITY, PersonalFriendActivity.class, "/conversation/personalfriendactivity", "conversation", null, -1, Integer.MIN_VALUE));
    atlas.put("/conversation/PersonalScreenShotActivity", RouteMeta.build(RouteType.ACTIVITY, PersonalScreenShotActivity.class, "/conversation/personalscreenshotactivity", "conversation", null, -1, Integer.MIN_VALUE));
    atlas.put("/conversation/PersonalStrangerActivity", RouteMeta.build(RouteType.ACTIVITY, PersonalStrangerActivity.class, "/conversation/personalstrangeractivity", "conversation", null, -1, Integer.MIN_VALUE));
    // RecordAudioActivity is imported from the search package, like the record search screens next
    // to it. The path still uses the flat /conversation/ prefix, with no package segments.
    atlas.put("/conversation/RecordAudioActivity", RouteMeta.build(RouteType.ACTIVITY, RecordAudioActivity.class, "/conversation/recordaudioactivity", "conversation", null, -1, Integer.MIN_VALUE));
    // This is a FRAGMENT route for RecordListFragment, placed among activity routes by
    // alphabetical key order. The route type, not its position, decides how it is built.
    atlas.put("/conversation/RecordListFragment", RouteMeta.build(RouteType.FRAGMENT, RecordListFragment.class, "/conversation/recordlistfragment", "conversation", null, -1, Integer.MIN_VALUE));
    atlas.put("/conversation/RecordSearchActivity", RouteMeta.build(RouteType.ACTIVITY, RecordSearchActivity.class, "/conversation/recordsearchactivity", "conversation", null, -1, Integer.MIN_VALUE));
    atlas.put("/conversation/RecordTimeSearchActivity", RouteMeta.build(RouteType.ACTIVITY, RecordTimeSearchActivity.class, "/conversation/recordtimesearchactivity", "conversation", null, -1, Integer.MIN_VALUE));
    // Three report routes follow, each keyed by its class name. The stored paths are the lowercase
    // keys, such as /conversation/reportactivity.
    atlas.put("/conversation/ReportActivity", RouteMeta.build(RouteType.ACTIVITY, ReportActivity.class, "/conversation/reportactivity", "conversation", null, -1, Integer.MIN_VALUE));
    atlas.put("/conversation/ReportAdviceActivity", RouteMeta.build(RouteType.ACTIVITY, ReportAdviceActivity.class, "/conversation/reportadviceactivity", "conversation", null, -1, Integer.MIN_VALUE));
    atlas.put("/conversation/ReportChatHistorySelectedActivity", RouteMeta.build(RouteType.ACTIVITY, ReportChatHistorySelectedActivity.class, "/conversation/reportchathistoryselectedactivity", "conversation", null, -1, Integer.MIN_VALUE));
    // SearchGroupListActivity maps to a class of the same name. The next local-search entry,
    // SearchLocalGroupActivity, maps to a differently named class.
    atlas.put("/conversation/SearchGroupListActivity", RouteMeta.build(RouteType.ACTIVITY, SearchGroupListActivity.class, "/conversation/searchgrouplistactivity", "conversation", null, -1, Integer.MIN_VALUE));
    atlas.put("/conversation/SearchGroupTipActivity", RouteMeta.build(RouteType.ACTIVITY, SearchGroupTipActivity.class, "/conversation/searchgrouptipactivity", "conversation", null, -1, Integer.MIN_VALUE));
    atlas.put("/conversation/SearchIpActivity", RouteMeta.build(RouteType.ACTIVITY, SearchIpActivity.class, "/conversation/searchipactivity", "conversation", null, -1, Integer.MIN_VALUE));
    // SearchLocalGroupActivity resolves to SearchGroupsLocalActivity. The words are reordered and
    // Groups becomes plural.
    atlas.put("/conversation/SearchLocalGroupActivity", RouteMeta.build(RouteType.ACTIVITY, SearchGroupsLocalActivity.class, "/conversation/searchlocalgroupactivity", "conversation", null, -1, Integer.MIN_VALUE));
    atlas.put("/conversation/SearchSecretRecordActivity", RouteMeta.build(RouteType.ACTIVITY, SearchSecretRecordActivity.class, "/conversation/searchsecretrecordactivity", "conversation", null, -1, Integer.MIN_VALUE));
    atlas.put("/conversation/SearchUserByIdActivity", RouteMeta.build(RouteType.ACTIVITY, SearchUserByIdActivity.class, "/conversation/searchuserbyidactivity", "conversation", null, -1, Integer.MIN_VALUE));
    // The secret chat routes mix types: SecretContactFragment and SecretRecordFragment are
    // FRAGMENT routes, and the rest are ACTIVITY routes.
    atlas.put("/conversation/SecretChatSettingActivity", RouteMeta.build(RouteType.ACTIVITY, SecretChatSettingActivity.class, "/conversation/secretchatsettingactivity", "conversation", null, -1, Integer.MIN_VALUE));
    // This is a FRAGMENT route. Code that uses this path must handle a returned fragment rather
    // than expect a screen to open.
    atlas.put("/conversation/SecretContactFragment", RouteMeta.build(RouteType.FRAGMENT, SecretContactFragment.class, "/conversation/secretcontactfragment", "conversation", null, -1, Integer.MIN_VALUE));
    atlas.put("/conversation/SecretMainActivity", RouteMeta.build(RouteType.ACTIVITY, SecretMainActivity.class, "/conversation/secretmainactivity", "conversation", null, -1, Integer.MIN_VALUE));
    atlas.put("/conversation/SecretPasswordActivity", RouteMeta.build(RouteType.ACTIVITY, SecretPasswordActivity.class, "/conversation/secretpasswordactivity", "conversation", null, -1, Integer.MIN_VALUE));
    // This is a FRAGMENT route for SecretRecordFragment. It is kept separate from
    // RecordListFragment, which has its own key and class.
    atlas.put("/conversation/SecretRecordFragment", RouteMeta.build(RouteType.FRAGMENT, SecretRecordFragment.class, "/conversation/secretrecordfragment", "conversation", null, -1, Integer.MIN_VALUE));
    atlas.put("/conversation/SeeSomeoneMsgActivity", RouteMeta.build(RouteType.ACTIVITY, SeeSomeoneMsgActivity.class, "/conversation/seesomeonemsgactivity", "conversation", null, -1, Integer.MIN_VALUE));
    // The three select routes that follow come from three packages: ui.selected, conversation.act
    // and circle.activity. The keys alone do not show the package.
    atlas.put("/conversation/SelectContactsActivity", RouteMeta.build(RouteType.ACTIVITY, SelectContactsActivity.class, "/conversation/selectcontactsactivity", "conversation", null, -1, Integer.MIN_VALUE));
    atlas.put("/conversation/SelectFriendActivity", RouteMeta.build(RouteType.ACTIVITY, SelectFriendActivity.class, "/conversation/selectfriendactivity", "conversation", null, -1, Integer.MIN_VALUE));
    atlas.put("/conversation/SelectFriendGroupActivity", RouteMeta.build(RouteType.ACTIVITY, SelectFriendGroupActivity.class, "/conversation/selectfriendgroupactivity", "conversation", null, -1, Integer.MIN_VALUE));
    atlas.put("/conversation/SettingGroupManagerActivity", RouteMeta.build(RouteType.ACTIVITY, SettingGroupManagerActivity.class, "/conversation/settinggroupmanageractivity", "conversation", null, -1, Integer.MIN_VALUE));
    // SingleCallActivity2 resolves to SingleCallActivity. The trailing 2 exists only in the key
    // and in the stored path /conversation/singlecallactivity2.
    atlas.put("/conversation/SingleCallActivity2", RouteMeta.build(RouteType.ACTIVITY, SingleCallActivity.class, "/conversation/singlecallactivity2", "conversation", null, -1, Integer.MIN_VALUE));
    // This is the only PROVIDER route. ARouter hands out provider routes as service objects
    // obtained through navigation, not as screens or fragments, so SingleCallService is used that
    // way.
    atlas.put("/conversation/SingleCallService", RouteMeta.build(RouteType.PROVIDER, SingleCallService.class, "/conversation/singlecallservice", "conversation", null, -1, Integer.MIN_VALUE));
    // The single conversation activity and fragment below it are two distinct keys. Navigating by
    // the activity key yields the activity route, never the fragment.
    atlas.put("/conversation/SingleConversationActivity", RouteMeta.build(RouteType.ACTIVITY, SingleConversationActivity.class, "/conversation/singleconversationactivity", "conversation", null, -1, Integer.MIN_VALUE));
    atlas.put("/conversation/SingleConversationFragment", RouteMeta.build(RouteType.FRAGMENT, SingleConversationFragment.class, "/conversation/singleconversationfragment", "conversation", null, -1, Integer.MIN_VALUE));
    // The secret single conversation routes pair an activity with the fragment on the next line,
    // like the plain single and group conversations above.
    atlas.put("/conversation/SingleSecretConversationActivity", RouteMeta.build(RouteType.ACTIVITY, SingleSecretConversationActivity.class, "/conversation/singlesecretconversationactivity", "conversation", null, -1, Integer.MIN_VALUE));
    // This is a FRAGMENT route. The last four arguments are the same defaults used by every entry
    // in this method.
    atlas.put("/conversation/SingleSecretConversationFragment", RouteMeta.build(RouteType.FRAGMENT, SingleSecretConversationFragment.class, "/conversation/singlesecretconversationfragment", "conversation", null, -1, Integer.MIN_VALUE));
    // Two system message routes, SystemAnnouncementActivity and SystemNewsActivity, each keyed by
    // its own class name.
    atlas.put("/conversation/SystemAnnouncementActivity", RouteMeta.build(RouteType.ACTIVITY, SystemAnnouncementActivity.class, "/conversation/systemannouncementactivity", "conversation", null, -1, Integer.MIN_VALUE));
    atlas.put("/conversation/SystemNewsActivity", RouteMeta.build(RouteType.ACTIVITY, SystemNewsActivity.class, "/conversation/systemnewsactivity", "conversation", null, -1, Integer.MIN_VALUE));
    atlas.put("/conversation/TagUserListActivity", RouteMeta.build(RouteType.ACTIVITY, TagUserListActivity.class, "/conversation/taguserlistactivity", "conversation", null, -1, Integer.MIN_VALUE));
    atlas.put("/conversation/TextMagnifierActivity", RouteMeta.build(RouteType.ACTIVITY, TextMagnifierActivity.class, "/conversation/textmagnifieractivity", "conversation", null, -1, Integer.MIN_VALUE));
    atlas.put("/conversation/TopicContentActivity", RouteMeta.build(RouteType.ACTIVITY, TopicContentActivity.class, "/conversation/topiccontentactivity", "conversation", null, -1, Integer.MIN_VALUE));
    // TopicSelectListActivity resolves to TopicTagSelectListActivity. The key omits the word Tag
    // that the class name contains.
    atlas.put("/conversation/TopicSelectListActivity", RouteMeta.build(RouteType.ACTIVITY, TopicTagSelectListActivity.class, "/conversation/topicselectlistactivity", "conversation", null, -1, Integer.MIN_VALUE));
    atlas.put("/conversation/UserActiveActivity", RouteMeta.build(RouteType.ACTIVITY, UserActiveActivity.class, "/conversation/useractiveactivity", "conversation", null, -1, Integer.MIN_VALUE));
    atlas.put("/conversation/UserActiveStyleActivity", RouteMeta.build(RouteType.ACTIVITY, UserActiveStyleActivity.class, "/conversation/useractivestyleactivity", "conversation", null, -1, Integer.MIN_VALUE));
    // UserDynamicCircleActivity resolves to UserCircleDynamicActivity. The middle words are
    // swapped between key and class.
    atlas.put("/conversation/UserDynamicCircleActivity", RouteMeta.build(RouteType.ACTIVITY, UserCircleDynamicActivity.class, "/conversation/userdynamiccircleactivity", "conversation", null, -1, Integer.MIN_VALUE));
    atlas.put("/conversation/UserDynamicDetailActivity", RouteMeta.build(RouteType.ACTIVITY, UserDynamicDetailActivity.class, "/conversation/userdynamicdetailactivity", "conversation", null, -1, Integer.MIN_VALUE));
    // UserJoinedCircleListActivity resolves to SelectJoinedCircleListActivity. The key starts with
    // User where the class name starts with Select.
    atlas.put("/conversation/UserJoinedCircleListActivity", RouteMeta.build(RouteType.ACTIVITY, SelectJoinedCircleListActivity.class, "/conversation/userjoinedcirclelistactivity", "conversation", null, -1, Integer.MIN_VALUE));
    atlas.put("/conversation/VisibleRangeActivity", RouteMeta.build(RouteType.ACTIVITY, VisibleRangeActivity.class, "/conversation/visiblerangeactivity", "conversation", null, -1, Integer.MIN_VALUE));
    // Three vote routes, for create, details and user list, each keyed by its own class name.
    atlas.put("/conversation/VoteCreateActivity", RouteMeta.build(RouteType.ACTIVITY, VoteCreateActivity.class, "/conversation/votecreateactivity", "conversation", null, -1, Integer.MIN_VALUE));
    atlas.put("/conversation/VoteDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, VoteDetailsActivity.class, "/conversation/votedetailsactivity", "conversation", null, -1, Integer.MIN_VALUE));
    atlas.put("/conversation/VoteUserListActivity", RouteMeta.build(RouteType.ACTIVITY, VoteUserListActivity.class, "/conversation/voteuserlistactivity", "conversation", null, -1, Integer.MIN_VALUE));
    // WelfareActivity ends the alphabetical run of keys. The entries after it are in no
    // alphabetical order, which is harmless because map lookups do not depend on put order.
    atlas.put("/conversation/WelfareActivity", RouteMeta.build(RouteType.ACTIVITY, WelfareActivity.class, "/conversation/welfareactivity", "conversation", null, -1, Integer.MIN_VALUE));
    // The nearby chat routes start here. Their keys sort before many earlier ones, yet adding them
    // at the end changes no lookup.
    atlas.put("/conversation/NearbyChatRoomListActivity", RouteMeta.build(RouteType.ACTIVITY, NearbyChatRoomListActivity.class, "/conversation/nearbychatroomlistactivity", "conversation", null, -1, Integer.MIN_VALUE));
    atlas.put("/conversation/NearbyChatRoomActivity", RouteMeta.build(RouteType.ACTIVITY, NearbyChatRoomActivity.class, "/conversation/nearbychatroomactivity", "conversation", null, -1, Integer.MIN_VALUE));
    atlas.put("/conversation/NearbyChatCreateActivity", RouteMeta.build(RouteType.ACTIVITY, NearbyChatCreateActivity.class, "/conversation/nearbychatcreateactivity", "conversation", null, -1, Integer.MIN_VALUE));
    // NcBackgroundActivity is keyed by its class name. The stored path is
    // /conversation/ncbackgroundactivity.
    atlas.put("/conversation/NcBackgroundActivity", RouteMeta.build(RouteType.ACTIVITY, NcBackgroundActivity.class, "/conversation/ncbackgroundactivity", "conversation", null, -1, Integer.MIN_VALUE));
    // The drift bottle routes follow. Three of them are activities, and DriftbottleNetFragment is
    // a fragment.
    atlas.put("/conversation/DriftbottleMainActivity", RouteMeta.build(RouteType.ACTIVITY, DriftbottleMainActivity.class, "/conversation/driftbottlemainactivity", "conversation", null, -1, Integer.MIN_VALUE));
    atlas.put("/conversation/DriftbottleAnswerActivity", RouteMeta.build(RouteType.ACTIVITY, DriftbottleAnswerActivity.class, "/conversation/driftbottleansweractivity", "conversation", null, -1, Integer.MIN_VALUE));
    // BottleInfoSettingActivity is keyed by its class name, though its key does not share the
    // Driftbottle prefix of its neighbors.
    atlas.put("/conversation/BottleInfoSettingActivity", RouteMeta.build(RouteType.ACTIVITY, BottleInfoSettingActivity.class, "/conversation/bottleinfosettingactivity", "conversation", null, -1, Integer.MIN_VALUE));
    // This is a FRAGMENT route for DriftbottleNetFragment, from the mebottle subpackage. Like
    // every fragment route here, navigation yields an instance, not a started screen.
    atlas.put("/conversation/DriftbottleNetFragment", RouteMeta.build(RouteType.FRAGMENT, DriftbottleNetFragment.class, "/conversation/driftbottlenetfragment", "conversation", null, -1, Integer.MIN_VALUE));
    // This is the last put. Adding a route means adding another put with the same four trailing
    // arguments and a key that does not repeat an earlier one, since a repeated key would silently
    // replace that route.
    atlas.put("/conversation/AppointActivity", RouteMeta.build(RouteType.ACTIVITY, AppointActivity.class, "/conversation/appointactivity", "conversation", null, -1, Integer.MIN_VALUE));
  }
}
