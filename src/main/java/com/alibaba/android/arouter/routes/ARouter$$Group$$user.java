/*
 * Registers the screens of the "user" group with ARouter. loadInto puts one RouteMeta per path
 * into the map it is given, tying a string such as "/user/AboutActivity" to the class that
 * navigation by that path opens. Each entry is built the same way through RouteMeta.build: group
 * "user", null where a parameter-type map would go, priority -1 and extra -2147483648. Only the
 * key, the route type, the target class and the lowercased path change from line to line. The
 * class keeps no state, and many keys name a class other than the one they load, so callers have
 * to use the key exactly as written here.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.calnevio.user.MeFragment;
import com.calnevio.user.activity.AboutActivity;
import com.calnevio.user.activity.BatGameActivity;
import com.calnevio.user.activity.CircleLotteryActivity;
import com.calnevio.user.activity.ColorSelectActivity;
import com.calnevio.user.activity.FingerVerifyActivity;
import com.calnevio.user.activity.LockDelayActivity;
import com.calnevio.user.activity.ShareActivity;
import com.calnevio.user.activity.accountAppeal.AccountAppealActivity;
import com.calnevio.user.activity.accountAppeal.AccountAppealResultActivity;
import com.calnevio.user.activity.accountAppeal.AccountBannedActivity;
import com.calnevio.user.activity.accountVerify.AccountSecurityActivity;
import com.calnevio.user.activity.accountVerify.AccountSecurityVerifyActivity;
import com.calnevio.user.activity.accountVerify.AccountVerifyPwdActivity;
import com.calnevio.user.activity.accountVerify.ApplyModifyPhoneActivity;
import com.calnevio.user.activity.accountVerify.ChangePhoneStyleActivity;
import com.calnevio.user.activity.accountVerify.ChangePhoneVerifyOldActivity;
import com.calnevio.user.activity.accountVerify.ModifyPhoneByLoginPwdActivity;
import com.calnevio.user.activity.accountVerify.ModifyPhoneBySecuQuesActivity;
import com.calnevio.user.activity.accountVerify.PhoneEmailVerifyOnlyActivity;
import com.calnevio.user.activity.bubble.BubbleDetailActivity;
import com.calnevio.user.activity.bubble.BubbleShopActivity;
import com.calnevio.user.activity.bubble.MyBubbleActivity;
import com.calnevio.user.activity.collection.CollectCircleDetailActivity;
import com.calnevio.user.activity.collection.CollectInputPwdActivity;
import com.calnevio.user.activity.collection.CollectSetPwdActivity;
import com.calnevio.user.activity.collection.CollectionActivity;
import com.calnevio.user.activity.collection.CollectionDetailActivity;
import com.calnevio.user.activity.collection.CollectionSearchActivity;
import com.calnevio.user.activity.coupon.BuyGroupCapUpCardActivity;
import com.calnevio.user.activity.coupon.CouponActivity;
import com.calnevio.user.activity.coupon.merge.MergeCouponActivity;
import com.calnevio.user.activity.coupon.merge.MergeVipCouponActivity;
import com.calnevio.user.activity.coupon.record.MergeRecordActivity;
import com.calnevio.user.activity.findpsd.FindPsdGetCodeActivity;
import com.calnevio.user.activity.findpsd.FindPwdEtCodeActivity;
import com.calnevio.user.activity.findpsd.FindPwdSettingActivity;
import com.calnevio.user.activity.forgetPwd.ForgetPwdInputActivity;
import com.calnevio.user.activity.forgetPwd.ForgetPwdSetNewActivity;
import com.calnevio.user.activity.forgetPwd.ForgetUnlockDestroyPwdActivity;
import com.calnevio.user.activity.grade.GradeMainActivity;
import com.calnevio.user.activity.grade.GradeRankingListActivity;
import com.calnevio.user.activity.grade.TodayScoreDetailListActivity;
import com.calnevio.user.activity.info.AreaActivity;
import com.calnevio.user.activity.info.EditTextActivity;
import com.calnevio.user.activity.info.QrCodeActivity;
import com.calnevio.user.activity.info.UserSettingActivity;
import com.calnevio.user.activity.inviteUser.InviteNewUserDataActivity;
import com.calnevio.user.activity.inviteUser.InviteUserListActivity;
import com.calnevio.user.activity.loginRegister.AccountManageActivity;
import com.calnevio.user.activity.loginRegister.IdLoginActivity;
import com.calnevio.user.activity.loginRegister.LoginChooseActivity;
import com.calnevio.user.activity.loginRegister.NameRegisterActivity;
import com.calnevio.user.activity.loginRegister.NameRegisterVerifyActivity;
import com.calnevio.user.activity.loginRegister.PhoneEmailActivity;
import com.calnevio.user.activity.loginRegister.PhoneEmailSaveActivity;
import com.calnevio.user.activity.loginRegister.PhoneEmailVerifyActivity;
import com.calnevio.user.activity.loginRegister.RecommendGroupActivity;
import com.calnevio.user.activity.loginRegister.RegisterSuccessActivity;
import com.calnevio.user.activity.permission.AdManagerActivity;
import com.calnevio.user.activity.permission.PermissionsManagerActivity;
import com.calnevio.user.activity.permission.PersonalDataPreviewActivity;
import com.calnevio.user.activity.permission.PersonalPermissionsActivity;
import com.calnevio.user.activity.pretty.InviterActivity;
import com.calnevio.user.activity.pretty.MyPrettyServiceActivity;
import com.calnevio.user.activity.pretty.PrettyNumDetailActivity;
import com.calnevio.user.activity.pretty.PrettyNumMainActivity;
import com.calnevio.user.activity.pretty.PrettyNumSquareActivity;
import com.calnevio.user.activity.pretty.PrettyNumSquareDetailActivity;
import com.calnevio.user.activity.prettyGroup.GroupPrettyDetailActivity;
import com.calnevio.user.activity.prettyGroup.GroupPrettySquareActivity;
import com.calnevio.user.activity.prettyGroup.GroupPrettySquareDetailActivity;
import com.calnevio.user.activity.prettyGroup.SelectSelfOwnGroupActivity;
import com.calnevio.user.activity.score.ScoreLotteryActivity;
import com.calnevio.user.activity.score.ScoreRankingListActivity;
import com.calnevio.user.activity.secret.ChatSecretActivity;
import com.calnevio.user.activity.secret.ChatSecretDetailActivity;
import com.calnevio.user.activity.secuQues.FindBackSecuQuesActivity;
import com.calnevio.user.activity.set.AddMyWayActivity;
import com.calnevio.user.activity.set.AutomaticResponseIntroductionActivity;
import com.calnevio.user.activity.set.AutomaticResponseSettingActivity;
import com.calnevio.user.activity.set.BellsSelectActivity;
import com.calnevio.user.activity.set.ChooseStatusActivity;
import com.calnevio.user.activity.set.ClearChatRecordActivity;
import com.calnevio.user.activity.set.ClearStorageActivity;
import com.calnevio.user.activity.set.CloakingObjectActivity;
import com.calnevio.user.activity.set.CloakingSearchActivity;
import com.calnevio.user.activity.set.DeviceManageActivity;
import com.calnevio.user.activity.set.DeviceManageDetailActivity;
import com.calnevio.user.activity.set.InputSecretActivity;
import com.calnevio.user.activity.set.LoginSetActivity;
import com.calnevio.user.activity.set.ModifyPhoneByLoginPwdSignActivity;
import com.calnevio.user.activity.set.NotificationSetActivity;
import com.calnevio.user.activity.set.PhoneEmailBindedActivity;
import com.calnevio.user.activity.set.PhoneEmailModify1Activity;
import com.calnevio.user.activity.set.PhoneEmailModify2Activity;
import com.calnevio.user.activity.set.PhoneEmailModifyEachOtherBySignActivity;
import com.calnevio.user.activity.set.SecretKeyManagerActivity;
import com.calnevio.user.activity.set.SetAccountActivity;
import com.calnevio.user.activity.set.SetActivity;
import com.calnevio.user.activity.set.SetCirclePrivacyActivity;
import com.calnevio.user.activity.set.SetCommonActivity;
import com.calnevio.user.activity.set.SetDarkModeActivity;
import com.calnevio.user.activity.set.SetLanguageActivity;
import com.calnevio.user.activity.set.SetLoginPwdActivity;
import com.calnevio.user.activity.set.SetMostSimpleActivity;
import com.calnevio.user.activity.set.SetPrivacyActivity;
import com.calnevio.user.activity.set.SetSecurityActivity;
import com.calnevio.user.activity.set.SetSecurityQuestionActivity;
import com.calnevio.user.activity.set.SetUnlockPwdActivity;
import com.calnevio.user.activity.set.UnlockDestroyPwdInputActivity;
import com.calnevio.user.activity.set.VerifyLoginPwdGetSignActivity;
import com.calnevio.user.activity.share.ShareImgToBatActivity;
import com.calnevio.user.activity.shop.BalanceRechargeActivity;
import com.calnevio.user.activity.shop.BatShopActivity;
import com.calnevio.user.activity.shop.IntegralSetActivity;
import com.calnevio.user.activity.tags.UserTagsActivity;
import com.calnevio.user.activity.tags.UserTagsEditActivity;
import com.calnevio.user.activity.verification.NewEquipmentVfcActivity;
import com.calnevio.user.activity.verification.PeopleApproveActivity;
import com.calnevio.user.activity.verification.VfcCodeActivity;
import com.calnevio.user.activity.verification.VfcIdsActivity;
import com.calnevio.user.activity.vip.MyVipExCodeActivity;
import com.calnevio.user.activity.vip.NameColorActivity;
import com.calnevio.user.activity.vip.SvipCenterActivity;
import com.calnevio.user.activity.vip.VipCenterActivity;
import com.calnevio.user.activity.vip.VipMainActivity;
import com.calnevio.user.activity.vip.VipPermissionSetActivity;
import com.calnevio.user.activity.web.WebLoginActivity;
import com.calnevio.user.activity.web.WebLoginDisposeActivity;
import com.calnevio.user.loginRegister.IdLoginSaveActivity;

import java.util.Map;

/**
 * Implements ARouter's IRouteGroup contract, whose one method receives the route table to fill.
 * ARouter calls it for a group when a path in that group is first looked up, so these class
 * literals are not touched until then.
 */
public class ARouter$$Group$$user implements IRouteGroup {
  /**
   * Adds 131 entries to atlas through Map.put and returns nothing. The map belongs to the caller,
   * and this method only writes to it: it never reads or clears it. A null atlas fails at the
   * first put with a NullPointerException. No key repeats, so the order of the calls does not
   * change the result, and calling the method twice only replaces each entry with an equal one.
   * The entries run in ascending case-sensitive key order, which is why a key starting with a
   * lowercase letter comes last.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Arguments follow RouteMeta.build's order: route type, destination class, path, group,
    // parameter-type map, priority, extra. Here the key "/user/AboutActivity" is stored with the
    // path "/user/aboutactivity", the key lowercased. A RouteMeta read back from the map therefore
    // reports the lowercase path, not the key it was put under. Every later entry repeats "user",
    // null, -1 and -2147483648 unchanged, so a new route copied from this line carries the same
    // values.
    atlas.put("/user/AboutActivity", RouteMeta.build(RouteType.ACTIVITY, AboutActivity.class, "/user/aboutactivity", "user", null, -1, -2147483648));
    atlas.put("/user/AccountAppealActivity", RouteMeta.build(RouteType.ACTIVITY, AccountAppealActivity.class, "/user/accountappealactivity", "user", null, -1, -2147483648));
    atlas.put("/user/AccountAppealResultActivity", RouteMeta.build(RouteType.ACTIVITY, AccountAppealResultActivity.class, "/user/accountappealresultactivity", "user", null, -1, -2147483648));
    atlas.put("/user/AccountBannedActivity", RouteMeta.build(RouteType.ACTIVITY, AccountBannedActivity.class, "/user/accountbannedactivity", "user", null, -1, -2147483648));
    atlas.put("/user/AccountManageActivity", RouteMeta.build(RouteType.ACTIVITY, AccountManageActivity.class, "/user/accountmanageactivity", "user", null, -1, -2147483648));
    atlas.put("/user/AccountSecurityActivity", RouteMeta.build(RouteType.ACTIVITY, AccountSecurityActivity.class, "/user/accountsecurityactivity", "user", null, -1, -2147483648));
    atlas.put("/user/AccountSecurityVerifyActivity", RouteMeta.build(RouteType.ACTIVITY, AccountSecurityVerifyActivity.class, "/user/accountsecurityverifyactivity", "user", null, -1, -2147483648));
    atlas.put("/user/AccountVerifyPwdActivity", RouteMeta.build(RouteType.ACTIVITY, AccountVerifyPwdActivity.class, "/user/accountverifypwdactivity", "user", null, -1, -2147483648));
    atlas.put("/user/AddMyWayActivity", RouteMeta.build(RouteType.ACTIVITY, AddMyWayActivity.class, "/user/addmywayactivity", "user", null, -1, -2147483648));
    // The key says "AllCoupon" but loads CouponActivity. Renaming the class changes only the
    // import and this class literal. Callers still navigate with "/user/AllCouponActivity", so a
    // search for the class name will not find them.
    atlas.put("/user/AllCouponActivity", RouteMeta.build(RouteType.ACTIVITY, CouponActivity.class, "/user/allcouponactivity", "user", null, -1, -2147483648));
    // The key and the class use different verbs. The path says "ApplyExchangePhone", while the
    // class is ApplyModifyPhoneActivity from the accountVerify package.
    atlas.put("/user/ApplyExchangePhoneActivity", RouteMeta.build(RouteType.ACTIVITY, ApplyModifyPhoneActivity.class, "/user/applyexchangephoneactivity", "user", null, -1, -2147483648));
    atlas.put("/user/AreaActivity", RouteMeta.build(RouteType.ACTIVITY, AreaActivity.class, "/user/areaactivity", "user", null, -1, -2147483648));
    // This key and the next one both drop words from their classes.
    // "/user/AutomaticResponseActivity" opens AutomaticResponseSettingActivity, and
    // "/user/AutomaticResponseIntroActivity" opens AutomaticResponseIntroductionActivity. Both
    // classes live in the set package.
    atlas.put("/user/AutomaticResponseActivity", RouteMeta.build(RouteType.ACTIVITY, AutomaticResponseSettingActivity.class, "/user/automaticresponseactivity", "user", null, -1, -2147483648));
    atlas.put("/user/AutomaticResponseIntroActivity", RouteMeta.build(RouteType.ACTIVITY, AutomaticResponseIntroductionActivity.class, "/user/automaticresponseintroactivity", "user", null, -1, -2147483648));
    atlas.put("/user/BalanceRechargeActivity", RouteMeta.build(RouteType.ACTIVITY, BalanceRechargeActivity.class, "/user/balancerechargeactivity", "user", null, -1, -2147483648));
    atlas.put("/user/BatGameActivity", RouteMeta.build(RouteType.ACTIVITY, BatGameActivity.class, "/user/batgameactivity", "user", null, -1, -2147483648));
    atlas.put("/user/BatShopActivity", RouteMeta.build(RouteType.ACTIVITY, BatShopActivity.class, "/user/batshopactivity", "user", null, -1, -2147483648));
    atlas.put("/user/BellsSelectActivity", RouteMeta.build(RouteType.ACTIVITY, BellsSelectActivity.class, "/user/bellsselectactivity", "user", null, -1, -2147483648));
    atlas.put("/user/BubbleDetailActivity", RouteMeta.build(RouteType.ACTIVITY, BubbleDetailActivity.class, "/user/bubbledetailactivity", "user", null, -1, -2147483648));
    atlas.put("/user/BubbleShopActivity", RouteMeta.build(RouteType.ACTIVITY, BubbleShopActivity.class, "/user/bubbleshopactivity", "user", null, -1, -2147483648));
    // BuyGroupCapUpCardActivity comes from the coupon package, the same package as CouponActivity,
    // though its key carries no coupon wording. Key and class name match here.
    atlas.put("/user/BuyGroupCapUpCardActivity", RouteMeta.build(RouteType.ACTIVITY, BuyGroupCapUpCardActivity.class, "/user/buygroupcapupcardactivity", "user", null, -1, -2147483648));
    atlas.put("/user/ChangePhoneStyleActivity", RouteMeta.build(RouteType.ACTIVITY, ChangePhoneStyleActivity.class, "/user/changephonestyleactivity", "user", null, -1, -2147483648));
    atlas.put("/user/ChangePhoneVerifyOldActivity", RouteMeta.build(RouteType.ACTIVITY, ChangePhoneVerifyOldActivity.class, "/user/changephoneverifyoldactivity", "user", null, -1, -2147483648));
    atlas.put("/user/ChatSecretDetailActivity", RouteMeta.build(RouteType.ACTIVITY, ChatSecretDetailActivity.class, "/user/chatsecretdetailactivity", "user", null, -1, -2147483648));
    atlas.put("/user/ChooseStatusActivity", RouteMeta.build(RouteType.ACTIVITY, ChooseStatusActivity.class, "/user/choosestatusactivity", "user", null, -1, -2147483648));
    atlas.put("/user/CircleLotteryActivity", RouteMeta.build(RouteType.ACTIVITY, CircleLotteryActivity.class, "/user/circlelotteryactivity", "user", null, -1, -2147483648));
    atlas.put("/user/ClearChatRecordActivity", RouteMeta.build(RouteType.ACTIVITY, ClearChatRecordActivity.class, "/user/clearchatrecordactivity", "user", null, -1, -2147483648));
    atlas.put("/user/ClearStorageActivity", RouteMeta.build(RouteType.ACTIVITY, ClearStorageActivity.class, "/user/clearstorageactivity", "user", null, -1, -2147483648));
    // The key says "CloakingMember", while the class is CloakingObjectActivity. The search screen
    // on the next line keeps matching key and class names, so the two cloaking routes differ in
    // how they are named.
    atlas.put("/user/CloakingMemberActivity", RouteMeta.build(RouteType.ACTIVITY, CloakingObjectActivity.class, "/user/cloakingmemberactivity", "user", null, -1, -2147483648));
    atlas.put("/user/CloakingSearchActivity", RouteMeta.build(RouteType.ACTIVITY, CloakingSearchActivity.class, "/user/cloakingsearchactivity", "user", null, -1, -2147483648));
    // This key has no "Activity" suffix, like "/user/myVipExchangeCode" only. Callers must leave
    // the suffix off.
    atlas.put("/user/CollectCircleDetail", RouteMeta.build(RouteType.ACTIVITY, CollectCircleDetailActivity.class, "/user/collectcircledetail", "user", null, -1, -2147483648));
    atlas.put("/user/CollectInputPwdActivity", RouteMeta.build(RouteType.ACTIVITY, CollectInputPwdActivity.class, "/user/collectinputpwdactivity", "user", null, -1, -2147483648));
    atlas.put("/user/CollectSetPwdActivity", RouteMeta.build(RouteType.ACTIVITY, CollectSetPwdActivity.class, "/user/collectsetpwdactivity", "user", null, -1, -2147483648));
    atlas.put("/user/CollectionActivity", RouteMeta.build(RouteType.ACTIVITY, CollectionActivity.class, "/user/collectionactivity", "user", null, -1, -2147483648));
    atlas.put("/user/CollectionDetailActivity", RouteMeta.build(RouteType.ACTIVITY, CollectionDetailActivity.class, "/user/collectiondetailactivity", "user", null, -1, -2147483648));
    atlas.put("/user/CollectionSearchActivity", RouteMeta.build(RouteType.ACTIVITY, CollectionSearchActivity.class, "/user/collectionsearchactivity", "user", null, -1, -2147483648));
    atlas.put("/user/ColorSelectActivity", RouteMeta.build(RouteType.ACTIVITY, ColorSelectActivity.class, "/user/colorselectactivity", "user", null, -1, -2147483648));
    atlas.put("/user/DeviceManageActivity", RouteMeta.build(RouteType.ACTIVITY, DeviceManageActivity.class, "/user/devicemanageactivity", "user", null, -1, -2147483648));
    atlas.put("/user/DeviceManageDetailActivity", RouteMeta.build(RouteType.ACTIVITY, DeviceManageDetailActivity.class, "/user/devicemanagedetailactivity", "user", null, -1, -2147483648));
    atlas.put("/user/EditTextActivity", RouteMeta.build(RouteType.ACTIVITY, EditTextActivity.class, "/user/edittextactivity", "user", null, -1, -2147483648));
    atlas.put("/user/FindBackSecuQuesActivity", RouteMeta.build(RouteType.ACTIVITY, FindBackSecuQuesActivity.class, "/user/findbacksecuquesactivity", "user", null, -1, -2147483648));
    // All the find-password keys spell "Psd", but only FindPsdGetCodeActivity spells its class
    // that way. This key loads FindPwdEtCodeActivity, and "/user/FindPsdSettingActivity" two lines
    // down loads FindPwdSettingActivity. All three classes sit in the findpsd package, so callers
    // use the "Psd" spelling of the key even where the class says "Pwd".
    atlas.put("/user/FindPsdEtCodeActivity", RouteMeta.build(RouteType.ACTIVITY, FindPwdEtCodeActivity.class, "/user/findpsdetcodeactivity", "user", null, -1, -2147483648));
    atlas.put("/user/FindPsdGetCodeActivity", RouteMeta.build(RouteType.ACTIVITY, FindPsdGetCodeActivity.class, "/user/findpsdgetcodeactivity", "user", null, -1, -2147483648));
    atlas.put("/user/FindPsdSettingActivity", RouteMeta.build(RouteType.ACTIVITY, FindPwdSettingActivity.class, "/user/findpsdsettingactivity", "user", null, -1, -2147483648));
    atlas.put("/user/FingerVerifyActivity", RouteMeta.build(RouteType.ACTIVITY, FingerVerifyActivity.class, "/user/fingerverifyactivity", "user", null, -1, -2147483648));
    // The key "/user/ForgetPwdActivity" opens ForgetPwdInputActivity, while the next entry's key
    // and class match. Both screens, and ForgetUnlockDestroyPwdActivity after them, come from the
    // forgetPwd package.
    atlas.put("/user/ForgetPwdActivity", RouteMeta.build(RouteType.ACTIVITY, ForgetPwdInputActivity.class, "/user/forgetpwdactivity", "user", null, -1, -2147483648));
    atlas.put("/user/ForgetPwdSetNewActivity", RouteMeta.build(RouteType.ACTIVITY, ForgetPwdSetNewActivity.class, "/user/forgetpwdsetnewactivity", "user", null, -1, -2147483648));
    atlas.put("/user/ForgetUnlockDestroyPwdActivity", RouteMeta.build(RouteType.ACTIVITY, ForgetUnlockDestroyPwdActivity.class, "/user/forgetunlockdestroypwdactivity", "user", null, -1, -2147483648));
    atlas.put("/user/GradeMainActivity", RouteMeta.build(RouteType.ACTIVITY, GradeMainActivity.class, "/user/grademainactivity", "user", null, -1, -2147483648));
    atlas.put("/user/GradeRankingListActivity", RouteMeta.build(RouteType.ACTIVITY, GradeRankingListActivity.class, "/user/graderankinglistactivity", "user", null, -1, -2147483648));
    // The group-pretty routes mirror the PrettyNum routes further down: each set has a detail, a
    // square and a square-detail screen. These come from the prettyGroup package and the others
    // from the pretty package, so a change to one set has a parallel in the other.
    atlas.put("/user/GroupPrettyDetailActivity", RouteMeta.build(RouteType.ACTIVITY, GroupPrettyDetailActivity.class, "/user/groupprettydetailactivity", "user", null, -1, -2147483648));
    atlas.put("/user/GroupPrettySquareActivity", RouteMeta.build(RouteType.ACTIVITY, GroupPrettySquareActivity.class, "/user/groupprettysquareactivity", "user", null, -1, -2147483648));
    atlas.put("/user/GroupPrettySquareDetailActivity", RouteMeta.build(RouteType.ACTIVITY, GroupPrettySquareDetailActivity.class, "/user/groupprettysquaredetailactivity", "user", null, -1, -2147483648));
    atlas.put("/user/IdLoginActivity", RouteMeta.build(RouteType.ACTIVITY, IdLoginActivity.class, "/user/idloginactivity", "user", null, -1, -2147483648));
    // The target class comes from com.calnevio.user.loginRegister, not
    // com.calnevio.user.activity.loginRegister where the other login screens live. The key says "Rem"
    // and the class says "Save". Moving the class means updating the import, but the key stays the
    // same.
    atlas.put("/user/IdLoginRemActivity", RouteMeta.build(RouteType.ACTIVITY, IdLoginSaveActivity.class, "/user/idloginremactivity", "user", null, -1, -2147483648));
    // The key adds "Indivi" to the front, and the class is AdManagerActivity. It comes from the
    // permission package, like the permissions-manager and personal-data routes registered further
    // down.
    atlas.put("/user/IndiviAdManagerActivity", RouteMeta.build(RouteType.ACTIVITY, AdManagerActivity.class, "/user/indiviadmanageractivity", "user", null, -1, -2147483648));
    atlas.put("/user/InputSecretActivity", RouteMeta.build(RouteType.ACTIVITY, InputSecretActivity.class, "/user/inputsecretactivity", "user", null, -1, -2147483648));
    atlas.put("/user/IntegralSetActivity", RouteMeta.build(RouteType.ACTIVITY, IntegralSetActivity.class, "/user/integralsetactivity", "user", null, -1, -2147483648));
    atlas.put("/user/InviteNewUserDataActivity", RouteMeta.build(RouteType.ACTIVITY, InviteNewUserDataActivity.class, "/user/invitenewuserdataactivity", "user", null, -1, -2147483648));
    atlas.put("/user/InviteUserListActivity", RouteMeta.build(RouteType.ACTIVITY, InviteUserListActivity.class, "/user/inviteuserlistactivity", "user", null, -1, -2147483648));
    atlas.put("/user/InviterActivity", RouteMeta.build(RouteType.ACTIVITY, InviterActivity.class, "/user/inviteractivity", "user", null, -1, -2147483648));
    atlas.put("/user/LockDelayActivity", RouteMeta.build(RouteType.ACTIVITY, LockDelayActivity.class, "/user/lockdelayactivity", "user", null, -1, -2147483648));
    atlas.put("/user/LoginChooseActivity", RouteMeta.build(RouteType.ACTIVITY, LoginChooseActivity.class, "/user/loginchooseactivity", "user", null, -1, -2147483648));
    atlas.put("/user/LoginSetActivity", RouteMeta.build(RouteType.ACTIVITY, LoginSetActivity.class, "/user/loginsetactivity", "user", null, -1, -2147483648));
    // MeFragment is the only route registered as RouteType.FRAGMENT; every other entry is
    // ACTIVITY. For a fragment route, ARouter's navigation returns a new instance of the class
    // instead of starting an activity. Changing this type to ACTIVITY would change what navigation
    // to "/user/MeFragment" does.
    atlas.put("/user/MeFragment", RouteMeta.build(RouteType.FRAGMENT, MeFragment.class, "/user/mefragment", "user", null, -1, -2147483648));
    // The names of the merge routes cross over. "/user/MergeCouponActivity" opens
    // MergeVipCouponActivity, while the class called MergeCouponActivity is reached through
    // "/user/MergeRebateActivity" two lines down. Retargeting either key means checking both,
    // since a search for the class name MergeCouponActivity lands on the rebate key, not this one.
    atlas.put("/user/MergeCouponActivity", RouteMeta.build(RouteType.ACTIVITY, MergeVipCouponActivity.class, "/user/mergecouponactivity", "user", null, -1, -2147483648));
    // The record screen's key adds "Coupon", which its class MergeRecordActivity from the
    // coupon.record package does not have.
    atlas.put("/user/MergeCouponRecordActivity", RouteMeta.build(RouteType.ACTIVITY, MergeRecordActivity.class, "/user/mergecouponrecordactivity", "user", null, -1, -2147483648));
    // This key is the route to the class MergeCouponActivity; the note on
    // "/user/MergeCouponActivity" above shows how the names cross.
    atlas.put("/user/MergeRebateActivity", RouteMeta.build(RouteType.ACTIVITY, MergeCouponActivity.class, "/user/mergerebateactivity", "user", null, -1, -2147483648));
    atlas.put("/user/ModifyPhoneByLoginPwdActivity", RouteMeta.build(RouteType.ACTIVITY, ModifyPhoneByLoginPwdActivity.class, "/user/modifyphonebyloginpwdactivity", "user", null, -1, -2147483648));
    atlas.put("/user/ModifyPhoneBySecuQuesActivity", RouteMeta.build(RouteType.ACTIVITY, ModifyPhoneBySecuQuesActivity.class, "/user/modifyphonebysecuquesactivity", "user", null, -1, -2147483648));
    // The key reads "ByVerifyLoginPwd" and loads ModifyPhoneByLoginPwdSignActivity from the set
    // package. That is not the ModifyPhoneByLoginPwdActivity of the accountVerify package, which
    // is registered two lines up under "/user/ModifyPhoneByLoginPwdActivity". The two keys differ
    // only by "Verify", so a caller picks between different classes by that word alone.
    atlas.put("/user/ModifyPhoneByVerifyLoginPwdActivity", RouteMeta.build(RouteType.ACTIVITY, ModifyPhoneByLoginPwdSignActivity.class, "/user/modifyphonebyverifyloginpwdactivity", "user", null, -1, -2147483648));
    atlas.put("/user/MyBubbleActivity", RouteMeta.build(RouteType.ACTIVITY, MyBubbleActivity.class, "/user/mybubbleactivity", "user", null, -1, -2147483648));
    // The key drops "Service": "/user/MyPrettyActivity" opens MyPrettyServiceActivity.
    atlas.put("/user/MyPrettyActivity", RouteMeta.build(RouteType.ACTIVITY, MyPrettyServiceActivity.class, "/user/myprettyactivity", "user", null, -1, -2147483648));
    atlas.put("/user/NameColorActivity", RouteMeta.build(RouteType.ACTIVITY, NameColorActivity.class, "/user/namecoloractivity", "user", null, -1, -2147483648));
    atlas.put("/user/NameRegisterActivity", RouteMeta.build(RouteType.ACTIVITY, NameRegisterActivity.class, "/user/nameregisteractivity", "user", null, -1, -2147483648));
    atlas.put("/user/NameRegisterVerifyActivity", RouteMeta.build(RouteType.ACTIVITY, NameRegisterVerifyActivity.class, "/user/nameregisterverifyactivity", "user", null, -1, -2147483648));
    atlas.put("/user/NewEquipmentVfcActivity", RouteMeta.build(RouteType.ACTIVITY, NewEquipmentVfcActivity.class, "/user/newequipmentvfcactivity", "user", null, -1, -2147483648));
    atlas.put("/user/NotificationSetActivity", RouteMeta.build(RouteType.ACTIVITY, NotificationSetActivity.class, "/user/notificationsetactivity", "user", null, -1, -2147483648));
    atlas.put("/user/PeopleApproveActivity", RouteMeta.build(RouteType.ACTIVITY, PeopleApproveActivity.class, "/user/peopleapproveactivity", "user", null, -1, -2147483648));
    // The permission package's screens keep matching key and class names, except
    // AdManagerActivity, registered under the "IndiviAd" key above.
    atlas.put("/user/PermissionsManagerActivity", RouteMeta.build(RouteType.ACTIVITY, PermissionsManagerActivity.class, "/user/permissionsmanageractivity", "user", null, -1, -2147483648));
    atlas.put("/user/PersonalDataPreviewActivity", RouteMeta.build(RouteType.ACTIVITY, PersonalDataPreviewActivity.class, "/user/personaldatapreviewactivity", "user", null, -1, -2147483648));
    atlas.put("/user/PersonalPermissionsActivity", RouteMeta.build(RouteType.ACTIVITY, PersonalPermissionsActivity.class, "/user/personalpermissionsactivity", "user", null, -1, -2147483648));
    atlas.put("/user/PhoneEmailActivity", RouteMeta.build(RouteType.ACTIVITY, PhoneEmailActivity.class, "/user/phoneemailactivity", "user", null, -1, -2147483648));
    // The key puts "EachOther" before "Modify", while the class
    // PhoneEmailModifyEachOtherBySignActivity puts it after. Callers must use the key's word
    // order.
    atlas.put("/user/PhoneEmailEachOtherModifyBySignActivity", RouteMeta.build(RouteType.ACTIVITY, PhoneEmailModifyEachOtherBySignActivity.class, "/user/phoneemaileachothermodifybysignactivity", "user", null, -1, -2147483648));
    // Modify1 and Modify2 are separate classes under separate keys. The digit is kept in both the
    // key and the lowercase path, for example "/user/phoneemailmodify1activity".
    atlas.put("/user/PhoneEmailModify1Activity", RouteMeta.build(RouteType.ACTIVITY, PhoneEmailModify1Activity.class, "/user/phoneemailmodify1activity", "user", null, -1, -2147483648));
    atlas.put("/user/PhoneEmailModify2Activity", RouteMeta.build(RouteType.ACTIVITY, PhoneEmailModify2Activity.class, "/user/phoneemailmodify2activity", "user", null, -1, -2147483648));
    // The key says "Remember", while the class is PhoneEmailSaveActivity, so the word in the key
    // cannot be used to find the class.
    atlas.put("/user/PhoneEmailRememberActivity", RouteMeta.build(RouteType.ACTIVITY, PhoneEmailSaveActivity.class, "/user/phoneemailrememberactivity", "user", null, -1, -2147483648));
    // This key and "/user/PhoneVerifyActivity" two lines down reach different classes. This one
    // opens PhoneEmailVerifyActivity from the loginRegister package; the other opens
    // PhoneEmailVerifyOnlyActivity from the accountVerify package.
    atlas.put("/user/PhoneEmailVerifyActivity", RouteMeta.build(RouteType.ACTIVITY, PhoneEmailVerifyActivity.class, "/user/phoneemailverifyactivity", "user", null, -1, -2147483648));
    // The key says "PhoneNum", while the class is PhoneEmailBindedActivity from the set package.
    atlas.put("/user/PhoneNumBindedActivity", RouteMeta.build(RouteType.ACTIVITY, PhoneEmailBindedActivity.class, "/user/phonenumbindedactivity", "user", null, -1, -2147483648));
    atlas.put("/user/PhoneVerifyActivity", RouteMeta.build(RouteType.ACTIVITY, PhoneEmailVerifyOnlyActivity.class, "/user/phoneverifyactivity", "user", null, -1, -2147483648));
    atlas.put("/user/PrettyNumDetailActivity", RouteMeta.build(RouteType.ACTIVITY, PrettyNumDetailActivity.class, "/user/prettynumdetailactivity", "user", null, -1, -2147483648));
    atlas.put("/user/PrettyNumMainActivity", RouteMeta.build(RouteType.ACTIVITY, PrettyNumMainActivity.class, "/user/prettynummainactivity", "user", null, -1, -2147483648));
    atlas.put("/user/PrettyNumSquareActivity", RouteMeta.build(RouteType.ACTIVITY, PrettyNumSquareActivity.class, "/user/prettynumsquareactivity", "user", null, -1, -2147483648));
    atlas.put("/user/PrettyNumSquareDetailActivity", RouteMeta.build(RouteType.ACTIVITY, PrettyNumSquareDetailActivity.class, "/user/prettynumsquaredetailactivity", "user", null, -1, -2147483648));
    // Three settings keys leave out part of their class names. This one opens SetPrivacyActivity,
    // "/user/SecurityActivity" opens SetSecurityActivity, and "/user/SecretKeyActivity" opens
    // SecretKeyManagerActivity. Because the keys lack "Set", these entries sort among the "P" and
    // "Se" keys rather than among the "Set" ones.
    atlas.put("/user/PrivacyActivity", RouteMeta.build(RouteType.ACTIVITY, SetPrivacyActivity.class, "/user/privacyactivity", "user", null, -1, -2147483648));
    atlas.put("/user/QrCodeActivity", RouteMeta.build(RouteType.ACTIVITY, QrCodeActivity.class, "/user/qrcodeactivity", "user", null, -1, -2147483648));
    atlas.put("/user/RecommendGroupActivity", RouteMeta.build(RouteType.ACTIVITY, RecommendGroupActivity.class, "/user/recommendgroupactivity", "user", null, -1, -2147483648));
    atlas.put("/user/RegisterSuccessActivity", RouteMeta.build(RouteType.ACTIVITY, RegisterSuccessActivity.class, "/user/registersuccessactivity", "user", null, -1, -2147483648));
    atlas.put("/user/ScoreLotteryActivity", RouteMeta.build(RouteType.ACTIVITY, ScoreLotteryActivity.class, "/user/scorelotteryactivity", "user", null, -1, -2147483648));
    atlas.put("/user/ScoreRankingListActivity", RouteMeta.build(RouteType.ACTIVITY, ScoreRankingListActivity.class, "/user/scorerankinglistactivity", "user", null, -1, -2147483648));
    atlas.put("/user/SecretKeyActivity", RouteMeta.build(RouteType.ACTIVITY, SecretKeyManagerActivity.class, "/user/secretkeyactivity", "user", null, -1, -2147483648));
    atlas.put("/user/SecurityActivity", RouteMeta.build(RouteType.ACTIVITY, SetSecurityActivity.class, "/user/securityactivity", "user", null, -1, -2147483648));
    // The key lacks "Own": it opens SelectSelfOwnGroupActivity from the prettyGroup package.
    atlas.put("/user/SelectSelfGroupActivity", RouteMeta.build(RouteType.ACTIVITY, SelectSelfOwnGroupActivity.class, "/user/selectselfgroupactivity", "user", null, -1, -2147483648));
    atlas.put("/user/SetAccountActivity", RouteMeta.build(RouteType.ACTIVITY, SetAccountActivity.class, "/user/setaccountactivity", "user", null, -1, -2147483648));
    atlas.put("/user/SetActivity", RouteMeta.build(RouteType.ACTIVITY, SetActivity.class, "/user/setactivity", "user", null, -1, -2147483648));
    // Here the key adds a "Set" that the class lacks: "/user/SetChatSecretActivity" opens
    // ChatSecretActivity from the secret package. Its detail screen,
    // "/user/ChatSecretDetailActivity" earlier in the list, keeps its class name without a prefix.
    atlas.put("/user/SetChatSecretActivity", RouteMeta.build(RouteType.ACTIVITY, ChatSecretActivity.class, "/user/setchatsecretactivity", "user", null, -1, -2147483648));
    // Unlike "/user/PrivacyActivity", this key keeps the "Set" prefix of its class
    // SetCirclePrivacyActivity.
    atlas.put("/user/SetCirclePrivacyActivity", RouteMeta.build(RouteType.ACTIVITY, SetCirclePrivacyActivity.class, "/user/setcircleprivacyactivity", "user", null, -1, -2147483648));
    atlas.put("/user/SetCommonActivity", RouteMeta.build(RouteType.ACTIVITY, SetCommonActivity.class, "/user/setcommonactivity", "user", null, -1, -2147483648));
    atlas.put("/user/SetDarkModeActivity", RouteMeta.build(RouteType.ACTIVITY, SetDarkModeActivity.class, "/user/setdarkmodeactivity", "user", null, -1, -2147483648));
    atlas.put("/user/SetLanguageActivity", RouteMeta.build(RouteType.ACTIVITY, SetLanguageActivity.class, "/user/setlanguageactivity", "user", null, -1, -2147483648));
    atlas.put("/user/SetLoginPwdActivity", RouteMeta.build(RouteType.ACTIVITY, SetLoginPwdActivity.class, "/user/setloginpwdactivity", "user", null, -1, -2147483648));
    atlas.put("/user/SetMostSimpleActivity", RouteMeta.build(RouteType.ACTIVITY, SetMostSimpleActivity.class, "/user/setmostsimpleactivity", "user", null, -1, -2147483648));
    atlas.put("/user/SetSecurityQuestionActivity", RouteMeta.build(RouteType.ACTIVITY, SetSecurityQuestionActivity.class, "/user/setsecurityquestionactivity", "user", null, -1, -2147483648));
    atlas.put("/user/SetUnlockPwdActivity", RouteMeta.build(RouteType.ACTIVITY, SetUnlockPwdActivity.class, "/user/setunlockpwdactivity", "user", null, -1, -2147483648));
    atlas.put("/user/ShareActivity", RouteMeta.build(RouteType.ACTIVITY, ShareActivity.class, "/user/shareactivity", "user", null, -1, -2147483648));
    atlas.put("/user/ShareImgToBatActivity", RouteMeta.build(RouteType.ACTIVITY, ShareImgToBatActivity.class, "/user/shareimgtobatactivity", "user", null, -1, -2147483648));
    atlas.put("/user/SvipCenterActivity", RouteMeta.build(RouteType.ACTIVITY, SvipCenterActivity.class, "/user/svipcenteractivity", "user", null, -1, -2147483648));
    // The key spells "TodayScroll", while the class TodayScoreDetailListActivity spells "Score".
    // Lookup is by the exact key string, so callers use "Scroll" as written here. The stored path
    // follows the key: "/user/todayscrolldetaillistactivity".
    atlas.put("/user/TodayScrollDetailListActivity", RouteMeta.build(RouteType.ACTIVITY, TodayScoreDetailListActivity.class, "/user/todayscrolldetaillistactivity", "user", null, -1, -2147483648));
    // The key drops "Pwd" from the class name UnlockDestroyPwdInputActivity, while
    // "/user/ForgetUnlockDestroyPwdActivity" above keeps it.
    atlas.put("/user/UnlockDestroyInputActivity", RouteMeta.build(RouteType.ACTIVITY, UnlockDestroyPwdInputActivity.class, "/user/unlockdestroyinputactivity", "user", null, -1, -2147483648));
    atlas.put("/user/UserSettingActivity", RouteMeta.build(RouteType.ACTIVITY, UserSettingActivity.class, "/user/usersettingactivity", "user", null, -1, -2147483648));
    atlas.put("/user/UserTagsActivity", RouteMeta.build(RouteType.ACTIVITY, UserTagsActivity.class, "/user/usertagsactivity", "user", null, -1, -2147483648));
    atlas.put("/user/UserTagsEditActivity", RouteMeta.build(RouteType.ACTIVITY, UserTagsEditActivity.class, "/user/usertagseditactivity", "user", null, -1, -2147483648));
    // VerifyLoginPwdGetSignActivity is reached by the shorter key "/user/VerifyLoginPwdActivity".
    // Like the sign-based phone-modify screens above, it comes from the set package.
    atlas.put("/user/VerifyLoginPwdActivity", RouteMeta.build(RouteType.ACTIVITY, VerifyLoginPwdGetSignActivity.class, "/user/verifyloginpwdactivity", "user", null, -1, -2147483648));
    atlas.put("/user/VfcCodeActivity", RouteMeta.build(RouteType.ACTIVITY, VfcCodeActivity.class, "/user/vfccodeactivity", "user", null, -1, -2147483648));
    atlas.put("/user/VfcIdsActivity", RouteMeta.build(RouteType.ACTIVITY, VfcIdsActivity.class, "/user/vfcidsactivity", "user", null, -1, -2147483648));
    atlas.put("/user/VipCenterActivity", RouteMeta.build(RouteType.ACTIVITY, VipCenterActivity.class, "/user/vipcenteractivity", "user", null, -1, -2147483648));
    atlas.put("/user/VipMainActivity", RouteMeta.build(RouteType.ACTIVITY, VipMainActivity.class, "/user/vipmainactivity", "user", null, -1, -2147483648));
    atlas.put("/user/VipPermissionSetActivity", RouteMeta.build(RouteType.ACTIVITY, VipPermissionSetActivity.class, "/user/vippermissionsetactivity", "user", null, -1, -2147483648));
    // The second web-login key is this one with "Dispose" added. The two keys name two distinct
    // classes from the web package, so one key never reaches the other's screen.
    atlas.put("/user/WebLoginActivity", RouteMeta.build(RouteType.ACTIVITY, WebLoginActivity.class, "/user/webloginactivity", "user", null, -1, -2147483648));
    atlas.put("/user/WebLoginDisposeActivity", RouteMeta.build(RouteType.ACTIVITY, WebLoginDisposeActivity.class, "/user/weblogindisposeactivity", "user", null, -1, -2147483648));
    // This is the only key whose name after "/user/" starts with a lowercase letter. In
    // case-sensitive order lowercase letters sort after uppercase ones, which places it last. Its
    // class is MyVipExCodeActivity, and its stored path, "/user/myvipexchangecode", is the key
    // lowercased like every other path here.
    atlas.put("/user/myVipExchangeCode", RouteMeta.build(RouteType.ACTIVITY, MyVipExCodeActivity.class, "/user/myvipexchangecode", "user", null, -1, -2147483648));
  }
}
