/*
 * Maps each of this module's 157 data-bound layouts to the binding class built for it, so the data
 * binding library can turn an inflated root view, or an array of root views, into the matching
 * ViewDataBinding. A layout ID is first narrowed through INTERNAL_LAYOUT_ID_LOOKUP to a private
 * local number from 1 to 157. The view's tag is then compared with the exact tag string of that
 * layout, and the binding is constructed only on a match. getLayoutId runs the other way, from tag
 * string back to layout ID, through InnerLayoutIdLookup, and convertBrIdToString turns a small int
 * into a stored name. All tables are static and are written only inside static initializers, so
 * adding a layout means editing the constants, both lookup tables and the switch together.
 */
package com.fennenex.lib_ganghood;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennenex.lib_ganghood.databinding.ActivityAttackAllocationBindingImpl;
import com.fennenex.lib_ganghood.databinding.ActivityBankDetailsBindingImpl;
import com.fennenex.lib_ganghood.databinding.ActivityBlacksmithShopDetailsBindingImpl;
import com.fennenex.lib_ganghood.databinding.ActivityBlockListBindingImpl;
import com.fennenex.lib_ganghood.databinding.ActivityChatRoomRankingBindingImpl;
import com.fennenex.lib_ganghood.databinding.ActivityChatRoomRewardsBindingImpl;
import com.fennenex.lib_ganghood.databinding.ActivityChooseAChatRoomBindingImpl;
import com.fennenex.lib_ganghood.databinding.ActivityCompleteInfoBindingImpl;
import com.fennenex.lib_ganghood.databinding.ActivityGhRankBindingImpl;
import com.fennenex.lib_ganghood.databinding.ActivityHeadBindingImpl;
import com.fennenex.lib_ganghood.databinding.ActivityHuashanDetailsBindingImpl;
import com.fennenex.lib_ganghood.databinding.ActivityLiushanDoorsBindingImpl;
import com.fennenex.lib_ganghood.databinding.ActivityMapOnlinePlayersBindingImpl;
import com.fennenex.lib_ganghood.databinding.ActivityOnlinePlayersBindingImpl;
import com.fennenex.lib_ganghood.databinding.ActivityPawnshopDetailsBindingImpl;
import com.fennenex.lib_ganghood.databinding.ActivityPharmacyDetailsBindingImpl;
import com.fennenex.lib_ganghood.databinding.ActivityPrisonDetailsBindingImpl;
import com.fennenex.lib_ganghood.databinding.ActivityRiversAndLakesFriendsBindingImpl;
import com.fennenex.lib_ganghood.databinding.ActivitySchoolDetailsBindingImpl;
import com.fennenex.lib_ganghood.databinding.ActivitySchoolManagementBindingImpl;
import com.fennenex.lib_ganghood.databinding.ActivitySelectFriendsBindingImpl;
import com.fennenex.lib_ganghood.databinding.ActivitySelectTargetBindingImpl;
import com.fennenex.lib_ganghood.databinding.ActivitySkillAllocationBindingImpl;
import com.fennenex.lib_ganghood.databinding.ActivitySplashGangHoodBindingImpl;
import com.fennenex.lib_ganghood.databinding.ActivityStudySkillDetailsBindingImpl;
import com.fennenex.lib_ganghood.databinding.ActivityTaskInfoBindingImpl;
import com.fennenex.lib_ganghood.databinding.ActivityWebviewTestBindingImpl;
import com.fennenex.lib_ganghood.databinding.AppItemNullBindingImpl;
import com.fennenex.lib_ganghood.databinding.DialogApplyLiushanBindingImpl;
import com.fennenex.lib_ganghood.databinding.DialogBackpackLayoutBindingImpl;
import com.fennenex.lib_ganghood.databinding.DialogBubblePointLayoutBindingImpl;
import com.fennenex.lib_ganghood.databinding.DialogBuyThingLayoutBindingImpl;
import com.fennenex.lib_ganghood.databinding.DialogCombatListLayoutBindingImpl;
import com.fennenex.lib_ganghood.databinding.DialogCombatToolBindingImpl;
import com.fennenex.lib_ganghood.databinding.DialogCountdownHuashanBindingImpl;
import com.fennenex.lib_ganghood.databinding.DialogCountdownPrisonBindingImpl;
import com.fennenex.lib_ganghood.databinding.DialogDepostiAndWithdrawMoneyLayoutBindingImpl;
import com.fennenex.lib_ganghood.databinding.DialogDesignationDetailsLayoutBindingImpl;
import com.fennenex.lib_ganghood.databinding.DialogDesignationLayoutBindingImpl;
import com.fennenex.lib_ganghood.databinding.DialogDonataLayoutBindingImpl;
import com.fennenex.lib_ganghood.databinding.DialogEditUserNameLayoutBindingImpl;
import com.fennenex.lib_ganghood.databinding.DialogEquipmentListLayoutBindingImpl;
import com.fennenex.lib_ganghood.databinding.DialogEquipmentMakeLayoutBindingImpl;
import com.fennenex.lib_ganghood.databinding.DialogEquipmentMakeSelectLayoutBindingImpl;
import com.fennenex.lib_ganghood.databinding.DialogGhQuackLayoutBindingImpl;
import com.fennenex.lib_ganghood.databinding.DialogGiveLayoutBindingImpl;
import com.fennenex.lib_ganghood.databinding.DialogGoldenBallLayoutBindingImpl;
import com.fennenex.lib_ganghood.databinding.DialogItemAccessLayoutBindingImpl;
import com.fennenex.lib_ganghood.databinding.DialogItemHandlingLayoutBindingImpl;
import com.fennenex.lib_ganghood.databinding.DialogKungFuDetailsLayoutBindingImpl;
import com.fennenex.lib_ganghood.databinding.DialogLearnKungfuBindingImpl;
import com.fennenex.lib_ganghood.databinding.DialogListOfSelectedTargetsBindingImpl;
import com.fennenex.lib_ganghood.databinding.DialogMyAttributesLayoutBindingImpl;
import com.fennenex.lib_ganghood.databinding.DialogMyInfoLayoutBindingImpl;
import com.fennenex.lib_ganghood.databinding.DialogMyKungFuLayoutBindingImpl;
import com.fennenex.lib_ganghood.databinding.DialogMyProfileLayoutBindingImpl;
import com.fennenex.lib_ganghood.databinding.DialogMySalaryLayoutBindingImpl;
import com.fennenex.lib_ganghood.databinding.DialogOperationEquipConfirmLayoutBindingImpl;
import com.fennenex.lib_ganghood.databinding.DialogOperationEquipLayoutBindingImpl;
import com.fennenex.lib_ganghood.databinding.DialogPawnshopBindingImpl;
import com.fennenex.lib_ganghood.databinding.DialogSelectHeadLayoutBindingImpl;
import com.fennenex.lib_ganghood.databinding.DialogSetUpCombeLayoutBindingImpl;
import com.fennenex.lib_ganghood.databinding.DialogTaskAcceptLayoutBindingImpl;
import com.fennenex.lib_ganghood.databinding.DialogTaskDescLayoutBindingImpl;
import com.fennenex.lib_ganghood.databinding.DialogTaskRewardLayoutBindingImpl;
import com.fennenex.lib_ganghood.databinding.DialogThrowAwatLayoutBindingImpl;
import com.fennenex.lib_ganghood.databinding.DialogTitleLayoutBindingImpl;
import com.fennenex.lib_ganghood.databinding.DialogUseLayoutBindingImpl;
import com.fennenex.lib_ganghood.databinding.DialogWebLayoutBindingImpl;
import com.fennenex.lib_ganghood.databinding.FragmentGhConverdationBindingImpl;
import com.fennenex.lib_ganghood.databinding.FragmentGhRankLevelBindingImpl;
import com.fennenex.lib_ganghood.databinding.FragmentGhRankPrestigeBindingImpl;
import com.fennenex.lib_ganghood.databinding.GhActivityConversationBindingImpl;
import com.fennenex.lib_ganghood.databinding.ItemAccessListLayoutBindingImpl;
import com.fennenex.lib_ganghood.databinding.ItemAdditionLayoutBindingImpl;
import com.fennenex.lib_ganghood.databinding.ItemBackpackClassifyLayoutBindingImpl;
import com.fennenex.lib_ganghood.databinding.ItemBackpackListLayoutBindingImpl;
import com.fennenex.lib_ganghood.databinding.ItemBattleLayoutBindingImpl;
import com.fennenex.lib_ganghood.databinding.ItemBubblePointLayoutBindingImpl;
import com.fennenex.lib_ganghood.databinding.ItemBuyThingsLayoutBindingImpl;
import com.fennenex.lib_ganghood.databinding.ItemDesignationListLayoutBindingImpl;
import com.fennenex.lib_ganghood.databinding.ItemEquipmentListLayoutBindingImpl;
import com.fennenex.lib_ganghood.databinding.ItemEquipmentOperationClassifyLayoutBindingImpl;
import com.fennenex.lib_ganghood.databinding.ItemEquipmentOperationListLayoutBindingImpl;
import com.fennenex.lib_ganghood.databinding.ItemFriendsOperationBindingImpl;
import com.fennenex.lib_ganghood.databinding.ItemGhRankLevelBindingImpl;
import com.fennenex.lib_ganghood.databinding.ItemGhRankPrestigeBindingImpl;
import com.fennenex.lib_ganghood.databinding.ItemLuckyMessageLayoutBindingImpl;
import com.fennenex.lib_ganghood.databinding.ItemMartialArtsLauyoutBindingImpl;
import com.fennenex.lib_ganghood.databinding.ItemMsgMonsterAttackLayoutBindingImpl;
import com.fennenex.lib_ganghood.databinding.ItemMsgRandomLayoutBindingImpl;
import com.fennenex.lib_ganghood.databinding.ItemMsgSysLayoutBindingImpl;
import com.fennenex.lib_ganghood.databinding.ItemMyInfoPropertyListLayoutBindingImpl;
import com.fennenex.lib_ganghood.databinding.ItemMyInfoToolsListLayoutBindingImpl;
import com.fennenex.lib_ganghood.databinding.ItemMyinfoEquipLayoutBindingImpl;
import com.fennenex.lib_ganghood.databinding.ItemMyselfHurtLayoutBindingImpl;
import com.fennenex.lib_ganghood.databinding.ItemMyselfMessageTxtLayoutBindingImpl;
import com.fennenex.lib_ganghood.databinding.ItemMyselfVoiceLayoutBindingImpl;
import com.fennenex.lib_ganghood.databinding.ItemOthersHurtLayoutBindingImpl;
import com.fennenex.lib_ganghood.databinding.ItemOthersMessageTxtLayoutBindingImpl;
import com.fennenex.lib_ganghood.databinding.ItemOthersVoiceLayoutBindingImpl;
import com.fennenex.lib_ganghood.databinding.ItemRecycleBankFunctionBindingImpl;
import com.fennenex.lib_ganghood.databinding.ItemRecycleBlacksmithShopBubbleRankingBindingImpl;
import com.fennenex.lib_ganghood.databinding.ItemRecycleBlockListBackBindingImpl;
import com.fennenex.lib_ganghood.databinding.ItemRecycleBlockListBindingImpl;
import com.fennenex.lib_ganghood.databinding.ItemRecycleBubblePointBankBindingImpl;
import com.fennenex.lib_ganghood.databinding.ItemRecycleBubblePointChatroomBindingImpl;
import com.fennenex.lib_ganghood.databinding.ItemRecycleBubblePointLiushanBindingImpl;
import com.fennenex.lib_ganghood.databinding.ItemRecycleBubblePointPawnshopBindingImpl;
import com.fennenex.lib_ganghood.databinding.ItemRecycleBubblePointPrisonBindingImpl;
import com.fennenex.lib_ganghood.databinding.ItemRecycleBuyDrugBindingImpl;
import com.fennenex.lib_ganghood.databinding.ItemRecycleBuyEquipBindingImpl;
import com.fennenex.lib_ganghood.databinding.ItemRecycleBuyMedicinesBindingImpl;
import com.fennenex.lib_ganghood.databinding.ItemRecycleChatRoomRewardsBindingImpl;
import com.fennenex.lib_ganghood.databinding.ItemRecycleChooseChatRoomBindingImpl;
import com.fennenex.lib_ganghood.databinding.ItemRecycleCombatAttributesBindingImpl;
import com.fennenex.lib_ganghood.databinding.ItemRecycleDialogCombatToolBindingImpl;
import com.fennenex.lib_ganghood.databinding.ItemRecycleEventsListBindingImpl;
import com.fennenex.lib_ganghood.databinding.ItemRecycleFunHuashanBindingImpl;
import com.fennenex.lib_ganghood.databinding.ItemRecycleFunLiushanBindingImpl;
import com.fennenex.lib_ganghood.databinding.ItemRecycleFunPrisonBindingImpl;
import com.fennenex.lib_ganghood.databinding.ItemRecycleLearnSkillBindingImpl;
import com.fennenex.lib_ganghood.databinding.ItemRecycleLearningMovesBindingImpl;
import com.fennenex.lib_ganghood.databinding.ItemRecycleListOfSelectedMembersBindingImpl;
import com.fennenex.lib_ganghood.databinding.ItemRecycleMakeMaterialListBindingImpl;
import com.fennenex.lib_ganghood.databinding.ItemRecycleMartialArtBubbleRankingListBindingImpl;
import com.fennenex.lib_ganghood.databinding.ItemRecycleMartialMissionBindingImpl;
import com.fennenex.lib_ganghood.databinding.ItemRecycleMemberListBindingImpl;
import com.fennenex.lib_ganghood.databinding.ItemRecycleOfficialChatRoomBindingImpl;
import com.fennenex.lib_ganghood.databinding.ItemRecycleOnlinePlayersBindingImpl;
import com.fennenex.lib_ganghood.databinding.ItemRecycleOtherChatRoomBindingImpl;
import com.fennenex.lib_ganghood.databinding.ItemRecyclePharmacyBubblePointRankingBindingImpl;
import com.fennenex.lib_ganghood.databinding.ItemRecyclePurchaseEquipmentBindingImpl;
import com.fennenex.lib_ganghood.databinding.ItemRecycleQuickEntranceBindingImpl;
import com.fennenex.lib_ganghood.databinding.ItemRecycleSchoolDetailsCommonBindingImpl;
import com.fennenex.lib_ganghood.databinding.ItemRecycleSchoolManagementBindingImpl;
import com.fennenex.lib_ganghood.databinding.ItemRecycleSkillAllocationBindingImpl;
import com.fennenex.lib_ganghood.databinding.ItemSetUpComboAllListLayoutBindingImpl;
import com.fennenex.lib_ganghood.databinding.ItemSetUpComboSelectledListLayoutBindingImpl;
import com.fennenex.lib_ganghood.databinding.ItemSystemMessageLayoutBindingImpl;
import com.fennenex.lib_ganghood.databinding.ItemTaskInfoListLayoutBindingImpl;
import com.fennenex.lib_ganghood.databinding.LayoutCommonAttributeUnitBindingImpl;
import com.fennenex.lib_ganghood.databinding.LayoutCommonBankDetailsRecyleItemBindingImpl;
import com.fennenex.lib_ganghood.databinding.LayoutCommonCommitButtonBindingImpl;
import com.fennenex.lib_ganghood.databinding.LayoutCommonCustomTitlebarBindingImpl;
import com.fennenex.lib_ganghood.databinding.LayoutCommonItemBubblePointBindingImpl;
import com.fennenex.lib_ganghood.databinding.LayoutCommonPersonInformationBindingImpl;
import com.fennenex.lib_ganghood.databinding.LayoutCommonRecycleAndTipsBindingImpl;
import com.fennenex.lib_ganghood.databinding.LayoutCommonSearchBindingImpl;
import com.fennenex.lib_ganghood.databinding.LayoutCommonSelectTargetTitlebarBindingImpl;
import com.fennenex.lib_ganghood.databinding.LayoutDialogCountdownBindingImpl;
import com.fennenex.lib_ganghood.databinding.LayoutSearchBindingImpl;
import com.fennenex.lib_ganghood.databinding.LayoutTopTextAnimBindingImpl;
import com.fennenex.lib_ganghood.databinding.SelectBirthDialogLayoutBindingImpl;
import com.fennenex.lib_ganghood.databinding.SelectBirthItemLayoutBindingImpl;
import com.fennenex.lib_ganghood.databinding.SelectMartialDialogLayoutBindingImpl;
import com.fennenex.lib_ganghood.databinding.SelectNameAndSexDialogLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends DataBinderMapper and answers four questions for this module: which binding fits a layout
 * ID and one view, which fits a layout ID and a view array, which layout ID a tag string names,
 * and which name a small int stands for. There is no instance state; every table is static, so any
 * number of instances share the same tables and behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbering starts at 1, not 0, because SparseIntArray.get returns 0 for a key that was
   * never put and getDataBinder reads 0 as a layout this class does not handle; a constant of 0
   * would make its layout unreachable.
   */
  private static final int LAYOUT_ACTIVITYATTACKALLOCATION = 1;

  /**
   * Each constant serves only as a value in INTERNAL_LAYOUT_ID_LOOKUP and as a case label. The
   * values must stay distinct: two equal case labels would not compile, and two equal lookup
   * values would send two layouts into one case, where the second layout's tag would always throw.
   */
  private static final int LAYOUT_ACTIVITYBANKDETAILS = 2;

  private static final int LAYOUT_ACTIVITYBLACKSMITHSHOPDETAILS = 3;

  private static final int LAYOUT_ACTIVITYBLOCKLIST = 4;

  private static final int LAYOUT_ACTIVITYCHATROOMRANKING = 5;

  private static final int LAYOUT_ACTIVITYCHATROOMREWARDS = 6;

  private static final int LAYOUT_ACTIVITYCHOOSEACHATROOM = 7;

  private static final int LAYOUT_ACTIVITYCOMPLETEINFO = 8;

  private static final int LAYOUT_ACTIVITYGHRANK = 9;

  private static final int LAYOUT_ACTIVITYHEAD = 10;

  private static final int LAYOUT_ACTIVITYHUASHANDETAILS = 11;

  private static final int LAYOUT_ACTIVITYLIUSHANDOORS = 12;

  private static final int LAYOUT_ACTIVITYMAPONLINEPLAYERS = 13;

  private static final int LAYOUT_ACTIVITYONLINEPLAYERS = 14;

  private static final int LAYOUT_ACTIVITYPAWNSHOPDETAILS = 15;

  private static final int LAYOUT_ACTIVITYPHARMACYDETAILS = 16;

  private static final int LAYOUT_ACTIVITYPRISONDETAILS = 17;

  private static final int LAYOUT_ACTIVITYRIVERSANDLAKESFRIENDS = 18;

  private static final int LAYOUT_ACTIVITYSCHOOLDETAILS = 19;

  private static final int LAYOUT_ACTIVITYSCHOOLMANAGEMENT = 20;

  private static final int LAYOUT_ACTIVITYSELECTFRIENDS = 21;

  private static final int LAYOUT_ACTIVITYSELECTTARGET = 22;

  private static final int LAYOUT_ACTIVITYSKILLALLOCATION = 23;

  private static final int LAYOUT_ACTIVITYSPLASHGANGHOOD = 24;

  private static final int LAYOUT_ACTIVITYSTUDYSKILLDETAILS = 25;

  private static final int LAYOUT_ACTIVITYTASKINFO = 26;

  private static final int LAYOUT_ACTIVITYWEBVIEWTEST = 27;

  /**
   * The numbers follow the alphabetical order of the layout names, so the activity_ layouts take 1
   * to 27, app_item_null alone takes 28, and the dialog_ layouts begin right after it.
   */
  private static final int LAYOUT_APPITEMNULL = 28;

  /**
   * The dialog_ layouts occupy 29 through 69 with no gaps, as every group here does, so every
   * number from 1 to 157 is in use and has a case in the single-view getDataBinder.
   */
  private static final int LAYOUT_DIALOGAPPLYLIUSHAN = 29;

  private static final int LAYOUT_DIALOGBACKPACKLAYOUT = 30;

  private static final int LAYOUT_DIALOGBUBBLEPOINTLAYOUT = 31;

  private static final int LAYOUT_DIALOGBUYTHINGLAYOUT = 32;

  private static final int LAYOUT_DIALOGCOMBATLISTLAYOUT = 33;

  private static final int LAYOUT_DIALOGCOMBATTOOL = 34;

  private static final int LAYOUT_DIALOGCOUNTDOWNHUASHAN = 35;

  private static final int LAYOUT_DIALOGCOUNTDOWNPRISON = 36;

  private static final int LAYOUT_DIALOGDEPOSTIANDWITHDRAWMONEYLAYOUT = 37;

  private static final int LAYOUT_DIALOGDESIGNATIONDETAILSLAYOUT = 38;

  private static final int LAYOUT_DIALOGDESIGNATIONLAYOUT = 39;

  private static final int LAYOUT_DIALOGDONATALAYOUT = 40;

  private static final int LAYOUT_DIALOGEDITUSERNAMELAYOUT = 41;

  private static final int LAYOUT_DIALOGEQUIPMENTLISTLAYOUT = 42;

  private static final int LAYOUT_DIALOGEQUIPMENTMAKELAYOUT = 43;

  private static final int LAYOUT_DIALOGEQUIPMENTMAKESELECTLAYOUT = 44;

  private static final int LAYOUT_DIALOGGHQUACKLAYOUT = 45;

  private static final int LAYOUT_DIALOGGIVELAYOUT = 46;

  private static final int LAYOUT_DIALOGGOLDENBALLLAYOUT = 47;

  private static final int LAYOUT_DIALOGITEMACCESSLAYOUT = 48;

  private static final int LAYOUT_DIALOGITEMHANDLINGLAYOUT = 49;

  private static final int LAYOUT_DIALOGKUNGFUDETAILSLAYOUT = 50;

  private static final int LAYOUT_DIALOGLEARNKUNGFU = 51;

  private static final int LAYOUT_DIALOGLISTOFSELECTEDTARGETS = 52;

  private static final int LAYOUT_DIALOGMYATTRIBUTESLAYOUT = 53;

  private static final int LAYOUT_DIALOGMYINFOLAYOUT = 54;

  private static final int LAYOUT_DIALOGMYKUNGFULAYOUT = 55;

  private static final int LAYOUT_DIALOGMYPROFILELAYOUT = 56;

  private static final int LAYOUT_DIALOGMYSALARYLAYOUT = 57;

  private static final int LAYOUT_DIALOGOPERATIONEQUIPCONFIRMLAYOUT = 58;

  private static final int LAYOUT_DIALOGOPERATIONEQUIPLAYOUT = 59;

  private static final int LAYOUT_DIALOGPAWNSHOP = 60;

  private static final int LAYOUT_DIALOGSELECTHEADLAYOUT = 61;

  private static final int LAYOUT_DIALOGSETUPCOMBELAYOUT = 62;

  private static final int LAYOUT_DIALOGTASKACCEPTLAYOUT = 63;

  private static final int LAYOUT_DIALOGTASKDESCLAYOUT = 64;

  private static final int LAYOUT_DIALOGTASKREWARDLAYOUT = 65;

  private static final int LAYOUT_DIALOGTHROWAWATLAYOUT = 66;

  private static final int LAYOUT_DIALOGTITLELAYOUT = 67;

  private static final int LAYOUT_DIALOGUSELAYOUT = 68;

  private static final int LAYOUT_DIALOGWEBLAYOUT = 69;

  /**
   * Fragment layouts take 70 to 72. Every constant name is its layout name in capitals with the
   * underscores removed, letter for letter, so this one repeats fragment_gh_converdation exactly.
   */
  private static final int LAYOUT_FRAGMENTGHCONVERDATION = 70;

  private static final int LAYOUT_FRAGMENTGHRANKLEVEL = 71;

  private static final int LAYOUT_FRAGMENTGHRANKPRESTIGE = 72;

  /**
   * 73 is gh_activity_conversation, which sorts after the fragment_ names and before the item_
   * names, so it sits apart from the activity_ group even though its name contains activity.
   */
  private static final int LAYOUT_GHACTIVITYCONVERSATION = 73;

  /**
   * Item layouts run from 74 to 141, the largest group. Because the lookup table and the switch
   * refer to these constants by name, changing a number here needs no other edit, as long as it
   * stays positive and unique.
   */
  private static final int LAYOUT_ITEMACCESSLISTLAYOUT = 74;

  private static final int LAYOUT_ITEMADDITIONLAYOUT = 75;

  private static final int LAYOUT_ITEMBACKPACKCLASSIFYLAYOUT = 76;

  private static final int LAYOUT_ITEMBACKPACKLISTLAYOUT = 77;

  private static final int LAYOUT_ITEMBATTLELAYOUT = 78;

  private static final int LAYOUT_ITEMBUBBLEPOINTLAYOUT = 79;

  private static final int LAYOUT_ITEMBUYTHINGSLAYOUT = 80;

  private static final int LAYOUT_ITEMDESIGNATIONLISTLAYOUT = 81;

  private static final int LAYOUT_ITEMEQUIPMENTLISTLAYOUT = 82;

  private static final int LAYOUT_ITEMEQUIPMENTOPERATIONCLASSIFYLAYOUT = 83;

  private static final int LAYOUT_ITEMEQUIPMENTOPERATIONLISTLAYOUT = 84;

  private static final int LAYOUT_ITEMFRIENDSOPERATION = 85;

  private static final int LAYOUT_ITEMGHRANKLEVEL = 86;

  private static final int LAYOUT_ITEMGHRANKPRESTIGE = 87;

  private static final int LAYOUT_ITEMLUCKYMESSAGELAYOUT = 88;

  private static final int LAYOUT_ITEMMARTIALARTSLAUYOUT = 89;

  private static final int LAYOUT_ITEMMSGMONSTERATTACKLAYOUT = 90;

  private static final int LAYOUT_ITEMMSGRANDOMLAYOUT = 91;

  private static final int LAYOUT_ITEMMSGSYSLAYOUT = 92;

  private static final int LAYOUT_ITEMMYINFOPROPERTYLISTLAYOUT = 93;

  private static final int LAYOUT_ITEMMYINFOTOOLSLISTLAYOUT = 94;

  private static final int LAYOUT_ITEMMYINFOEQUIPLAYOUT = 95;

  private static final int LAYOUT_ITEMMYSELFHURTLAYOUT = 96;

  private static final int LAYOUT_ITEMMYSELFMESSAGETXTLAYOUT = 97;

  private static final int LAYOUT_ITEMMYSELFVOICELAYOUT = 98;

  private static final int LAYOUT_ITEMOTHERSHURTLAYOUT = 99;

  private static final int LAYOUT_ITEMOTHERSMESSAGETXTLAYOUT = 100;

  private static final int LAYOUT_ITEMOTHERSVOICELAYOUT = 101;

  /**
   * The item_recycle_ layouts start at 102 and continue to 137, still in alphabetical order of the
   * full layout name.
   */
  private static final int LAYOUT_ITEMRECYCLEBANKFUNCTION = 102;

  private static final int LAYOUT_ITEMRECYCLEBLACKSMITHSHOPBUBBLERANKING = 103;

  /**
   * 104 and 105 belong to item_recycle_block_list and item_recycle_block_list_back; the shorter
   * name sorts first, and each keeps its own tag string, so a view tagged for one is rejected by
   * the other's case.
   */
  private static final int LAYOUT_ITEMRECYCLEBLOCKLIST = 104;

  private static final int LAYOUT_ITEMRECYCLEBLOCKLISTBACK = 105;

  private static final int LAYOUT_ITEMRECYCLEBUBBLEPOINTBANK = 106;

  private static final int LAYOUT_ITEMRECYCLEBUBBLEPOINTCHATROOM = 107;

  private static final int LAYOUT_ITEMRECYCLEBUBBLEPOINTLIUSHAN = 108;

  private static final int LAYOUT_ITEMRECYCLEBUBBLEPOINTPAWNSHOP = 109;

  private static final int LAYOUT_ITEMRECYCLEBUBBLEPOINTPRISON = 110;

  private static final int LAYOUT_ITEMRECYCLEBUYDRUG = 111;

  private static final int LAYOUT_ITEMRECYCLEBUYEQUIP = 112;

  private static final int LAYOUT_ITEMRECYCLEBUYMEDICINES = 113;

  private static final int LAYOUT_ITEMRECYCLECHATROOMREWARDS = 114;

  private static final int LAYOUT_ITEMRECYCLECHOOSECHATROOM = 115;

  private static final int LAYOUT_ITEMRECYCLECOMBATATTRIBUTES = 116;

  private static final int LAYOUT_ITEMRECYCLEDIALOGCOMBATTOOL = 117;

  private static final int LAYOUT_ITEMRECYCLEEVENTSLIST = 118;

  private static final int LAYOUT_ITEMRECYCLEFUNHUASHAN = 119;

  private static final int LAYOUT_ITEMRECYCLEFUNLIUSHAN = 120;

  private static final int LAYOUT_ITEMRECYCLEFUNPRISON = 121;

  private static final int LAYOUT_ITEMRECYCLELEARNSKILL = 122;

  private static final int LAYOUT_ITEMRECYCLELEARNINGMOVES = 123;

  private static final int LAYOUT_ITEMRECYCLELISTOFSELECTEDMEMBERS = 124;

  private static final int LAYOUT_ITEMRECYCLEMAKEMATERIALLIST = 125;

  private static final int LAYOUT_ITEMRECYCLEMARTIALARTBUBBLERANKINGLIST = 126;

  private static final int LAYOUT_ITEMRECYCLEMARTIALMISSION = 127;

  private static final int LAYOUT_ITEMRECYCLEMEMBERLIST = 128;

  private static final int LAYOUT_ITEMRECYCLEOFFICIALCHATROOM = 129;

  private static final int LAYOUT_ITEMRECYCLEONLINEPLAYERS = 130;

  private static final int LAYOUT_ITEMRECYCLEOTHERCHATROOM = 131;

  private static final int LAYOUT_ITEMRECYCLEPHARMACYBUBBLEPOINTRANKING = 132;

  private static final int LAYOUT_ITEMRECYCLEPURCHASEEQUIPMENT = 133;

  private static final int LAYOUT_ITEMRECYCLEQUICKENTRANCE = 134;

  private static final int LAYOUT_ITEMRECYCLESCHOOLDETAILSCOMMON = 135;

  private static final int LAYOUT_ITEMRECYCLESCHOOLMANAGEMENT = 136;

  private static final int LAYOUT_ITEMRECYCLESKILLALLOCATION = 137;

  /**
   * 138 and 139 are the two set_up_combo item layouts; the constant for 139 copies the layout name
   * item_set_up_combo_selectled_list_layout exactly, as the naming rule requires.
   */
  private static final int LAYOUT_ITEMSETUPCOMBOALLLISTLAYOUT = 138;

  private static final int LAYOUT_ITEMSETUPCOMBOSELECTLEDLISTLAYOUT = 139;

  private static final int LAYOUT_ITEMSYSTEMMESSAGELAYOUT = 140;

  private static final int LAYOUT_ITEMTASKINFOLISTLAYOUT = 141;

  /**
   * The layout_ group holds 142 to 153. Two of its members, 151 and 152, are the only layouts that
   * the View array form of getDataBinder accepts.
   */
  private static final int LAYOUT_LAYOUTCOMMONATTRIBUTEUNIT = 142;

  private static final int LAYOUT_LAYOUTCOMMONBANKDETAILSRECYLEITEM = 143;

  private static final int LAYOUT_LAYOUTCOMMONCOMMITBUTTON = 144;

  private static final int LAYOUT_LAYOUTCOMMONCUSTOMTITLEBAR = 145;

  private static final int LAYOUT_LAYOUTCOMMONITEMBUBBLEPOINT = 146;

  private static final int LAYOUT_LAYOUTCOMMONPERSONINFORMATION = 147;

  private static final int LAYOUT_LAYOUTCOMMONRECYCLEANDTIPS = 148;

  private static final int LAYOUT_LAYOUTCOMMONSEARCH = 149;

  private static final int LAYOUT_LAYOUTCOMMONSELECTTARGETTITLEBAR = 150;

  /**
   * 151, with layout_search at 152, are the two layouts whose binding classes are constructed from
   * a View array in both getDataBinder methods; the single-view method wraps its one view into a
   * one-element array for these two.
   */
  private static final int LAYOUT_LAYOUTDIALOGCOUNTDOWN = 151;

  /**
   * 152 belongs to layout_search, not to layout_common_search at 149; the two have separate tags,
   * lookup entries and binding classes, so a view from one handed the other's layout ID fails the
   * tag check.
   */
  private static final int LAYOUT_LAYOUTSEARCH = 152;

  private static final int LAYOUT_LAYOUTTOPTEXTANIM = 153;

  /**
   * The select_ layouts, 154 to 157, sort last alphabetically and close the numbering.
   */
  private static final int LAYOUT_SELECTBIRTHDIALOGLAYOUT = 154;

  private static final int LAYOUT_SELECTBIRTHITEMLAYOUT = 155;

  private static final int LAYOUT_SELECTMARTIALDIALOGLAYOUT = 156;

  /**
   * 157 is the highest local number and equals the layout count, which is also the initial
   * capacity given to INTERNAL_LAYOUT_ID_LOOKUP and to the HashMap in InnerLayoutIdLookup; a 158th
   * layout would still work, the SparseIntArray would just grow on its 158th put.
   */
  private static final int LAYOUT_SELECTNAMEANDSEXDIALOGLAYOUT = 157;

  /**
   * Maps a caller's layout ID to its local number with int keys and int values, so no Integer
   * boxing happens on each getDataBinder call. Capacity 157 matches the number of puts in the
   * static block below, so filling it never resizes its arrays. get on a key never put returns 0,
   * the value both getDataBinder methods treat as a layout outside this module.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(157);

  static {
    // Runs once, when DataBinderMapperImpl is initialised, so the table is complete before any
    // getDataBinder call can read it. SparseIntArray keeps its keys sorted and finds them by
    // binary search, so the order of these puts has no effect on lookups; putting the same layout
    // ID twice would keep only the later local number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_attack_allocation, LAYOUT_ACTIVITYATTACKALLOCATION);
    // activity_bank_details maps to 2. If this put were removed, get would return 0 for that
    // layout ID and getDataBinder would return null for it, even though case 2 still exists in the
    // switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bank_details, LAYOUT_ACTIVITYBANKDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_blacksmith_shop_details, LAYOUT_ACTIVITYBLACKSMITHSHOPDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_block_list, LAYOUT_ACTIVITYBLOCKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_room_ranking, LAYOUT_ACTIVITYCHATROOMRANKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_room_rewards, LAYOUT_ACTIVITYCHATROOMREWARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_a_chat_room, LAYOUT_ACTIVITYCHOOSEACHATROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_complete_info, LAYOUT_ACTIVITYCOMPLETEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gh_rank, LAYOUT_ACTIVITYGHRANK);
    // activity_head maps to 10, the number that selects the ActivityHeadBindingImpl case; the key
    // side is the layout ID a caller passes in, the value side is only ever read by the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_head, LAYOUT_ACTIVITYHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_huashan_details, LAYOUT_ACTIVITYHUASHANDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_liushan_doors, LAYOUT_ACTIVITYLIUSHANDOORS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_map_online_players, LAYOUT_ACTIVITYMAPONLINEPLAYERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_online_players, LAYOUT_ACTIVITYONLINEPLAYERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pawnshop_details, LAYOUT_ACTIVITYPAWNSHOPDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pharmacy_details, LAYOUT_ACTIVITYPHARMACYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_prison_details, LAYOUT_ACTIVITYPRISONDETAILS);
    // activity_rivers_and_lakes_friends maps to 18; its case then accepts only the tag
    // layout/activity_rivers_and_lakes_friends_0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rivers_and_lakes_friends, LAYOUT_ACTIVITYRIVERSANDLAKESFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_school_details, LAYOUT_ACTIVITYSCHOOLDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_school_management, LAYOUT_ACTIVITYSCHOOLMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_friends, LAYOUT_ACTIVITYSELECTFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_target, LAYOUT_ACTIVITYSELECTTARGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_skill_allocation, LAYOUT_ACTIVITYSKILLALLOCATION);
    // activity_splash_gang_hood maps to 24, in the middle of the activity_ run that ends at 27
    // with activity_webview_test.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash_gang_hood, LAYOUT_ACTIVITYSPLASHGANGHOOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_study_skill_details, LAYOUT_ACTIVITYSTUDYSKILLDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_task_info, LAYOUT_ACTIVITYTASKINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview_test, LAYOUT_ACTIVITYWEBVIEWTEST);
    // app_item_null maps to 28, between the activity_ and dialog_ groups, in step with its
    // constant.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_item_null, LAYOUT_APPITEMNULL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_apply_liushan, LAYOUT_DIALOGAPPLYLIUSHAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_backpack_layout, LAYOUT_DIALOGBACKPACKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bubble_point_layout, LAYOUT_DIALOGBUBBLEPOINTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_buy_thing_layout, LAYOUT_DIALOGBUYTHINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_combat_list_layout, LAYOUT_DIALOGCOMBATLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_combat_tool, LAYOUT_DIALOGCOMBATTOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_countdown_huashan, LAYOUT_DIALOGCOUNTDOWNHUASHAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_countdown_prison, LAYOUT_DIALOGCOUNTDOWNPRISON);
    // dialog_deposti_and_withdraw_money_layout maps to 37; the layout name, the constant, the tag,
    // the message and the class name all use this same spelling, and the tag check compares it
    // character by character.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_deposti_and_withdraw_money_layout, LAYOUT_DIALOGDEPOSTIANDWITHDRAWMONEYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_designation_details_layout, LAYOUT_DIALOGDESIGNATIONDETAILSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_designation_layout, LAYOUT_DIALOGDESIGNATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_donata_layout, LAYOUT_DIALOGDONATALAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_edit_user_name_layout, LAYOUT_DIALOGEDITUSERNAMELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_equipment_list_layout, LAYOUT_DIALOGEQUIPMENTLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_equipment_make_layout, LAYOUT_DIALOGEQUIPMENTMAKELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_equipment_make_select_layout, LAYOUT_DIALOGEQUIPMENTMAKESELECTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_gh_quack_layout, LAYOUT_DIALOGGHQUACKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_give_layout, LAYOUT_DIALOGGIVELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_golden_ball_layout, LAYOUT_DIALOGGOLDENBALLLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_item_access_layout, LAYOUT_DIALOGITEMACCESSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_item_handling_layout, LAYOUT_DIALOGITEMHANDLINGLAYOUT);
    // dialog_kung_fu_details_layout maps to 50, dialog_learn_kungfu to 51 right after it; they are
    // separate layouts even though both names mention kung fu.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_kung_fu_details_layout, LAYOUT_DIALOGKUNGFUDETAILSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_learn_kungfu, LAYOUT_DIALOGLEARNKUNGFU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_list_of_selected_targets, LAYOUT_DIALOGLISTOFSELECTEDTARGETS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_my_attributes_layout, LAYOUT_DIALOGMYATTRIBUTESLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_my_info_layout, LAYOUT_DIALOGMYINFOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_my_kung_fu_layout, LAYOUT_DIALOGMYKUNGFULAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_my_profile_layout, LAYOUT_DIALOGMYPROFILELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_my_salary_layout, LAYOUT_DIALOGMYSALARYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_operation_equip_confirm_layout, LAYOUT_DIALOGOPERATIONEQUIPCONFIRMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_operation_equip_layout, LAYOUT_DIALOGOPERATIONEQUIPLAYOUT);
    // dialog_pawnshop maps to 60, while activity_pawnshop_details has 15 and
    // item_recycle_bubble_point_pawnshop has 109; three layouts, three numbers, three tags.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pawnshop, LAYOUT_DIALOGPAWNSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_head_layout, LAYOUT_DIALOGSELECTHEADLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_set_up_combe_layout, LAYOUT_DIALOGSETUPCOMBELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_task_accept_layout, LAYOUT_DIALOGTASKACCEPTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_task_desc_layout, LAYOUT_DIALOGTASKDESCLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_task_reward_layout, LAYOUT_DIALOGTASKREWARDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_throw_awat_layout, LAYOUT_DIALOGTHROWAWATLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_title_layout, LAYOUT_DIALOGTITLELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_use_layout, LAYOUT_DIALOGUSELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_web_layout, LAYOUT_DIALOGWEBLAYOUT);
    // fragment_gh_converdation maps to 70, the first of the three fragment_ entries.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gh_converdation, LAYOUT_FRAGMENTGHCONVERDATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gh_rank_level, LAYOUT_FRAGMENTGHRANKLEVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gh_rank_prestige, LAYOUT_FRAGMENTGHRANKPRESTIGE);
    // gh_activity_conversation maps to 73, placed by its g prefix rather than among the activity_
    // entries.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gh_activity_conversation, LAYOUT_GHACTIVITYCONVERSATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_access_list_layout, LAYOUT_ITEMACCESSLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_addition_layout, LAYOUT_ITEMADDITIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_backpack_classify_layout, LAYOUT_ITEMBACKPACKCLASSIFYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_backpack_list_layout, LAYOUT_ITEMBACKPACKLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_battle_layout, LAYOUT_ITEMBATTLELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bubble_point_layout, LAYOUT_ITEMBUBBLEPOINTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_buy_things_layout, LAYOUT_ITEMBUYTHINGSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_designation_list_layout, LAYOUT_ITEMDESIGNATIONLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_equipment_list_layout, LAYOUT_ITEMEQUIPMENTLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_equipment_operation_classify_layout, LAYOUT_ITEMEQUIPMENTOPERATIONCLASSIFYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_equipment_operation_list_layout, LAYOUT_ITEMEQUIPMENTOPERATIONLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_friends_operation, LAYOUT_ITEMFRIENDSOPERATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gh_rank_level, LAYOUT_ITEMGHRANKLEVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gh_rank_prestige, LAYOUT_ITEMGHRANKPRESTIGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_lucky_message_layout, LAYOUT_ITEMLUCKYMESSAGELAYOUT);
    // item_martial_arts_lauyout maps to 89; the key here and the tag in case 89 must name the
    // layout identically or getDataBinder would throw for its views.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_martial_arts_lauyout, LAYOUT_ITEMMARTIALARTSLAUYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_msg_monster_attack_layout, LAYOUT_ITEMMSGMONSTERATTACKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_msg_random_layout, LAYOUT_ITEMMSGRANDOMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_msg_sys_layout, LAYOUT_ITEMMSGSYSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_info_property_list_layout, LAYOUT_ITEMMYINFOPROPERTYLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_info_tools_list_layout, LAYOUT_ITEMMYINFOTOOLSLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_myinfo_equip_layout, LAYOUT_ITEMMYINFOEQUIPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_myself_hurt_layout, LAYOUT_ITEMMYSELFHURTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_myself_message_txt_layout, LAYOUT_ITEMMYSELFMESSAGETXTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_myself_voice_layout, LAYOUT_ITEMMYSELFVOICELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_others_hurt_layout, LAYOUT_ITEMOTHERSHURTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_others_message_txt_layout, LAYOUT_ITEMOTHERSMESSAGETXTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_others_voice_layout, LAYOUT_ITEMOTHERSVOICELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycle_bank_function, LAYOUT_ITEMRECYCLEBANKFUNCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycle_blacksmith_shop_bubble_ranking, LAYOUT_ITEMRECYCLEBLACKSMITHSHOPBUBBLERANKING);
    // item_recycle_block_list maps to 104 and the next entry, item_recycle_block_list_back, to
    // 105; the keys differ, so neither put overwrites the other.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycle_block_list, LAYOUT_ITEMRECYCLEBLOCKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycle_block_list_back, LAYOUT_ITEMRECYCLEBLOCKLISTBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycle_bubble_point_bank, LAYOUT_ITEMRECYCLEBUBBLEPOINTBANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycle_bubble_point_chatroom, LAYOUT_ITEMRECYCLEBUBBLEPOINTCHATROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycle_bubble_point_liushan, LAYOUT_ITEMRECYCLEBUBBLEPOINTLIUSHAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycle_bubble_point_pawnshop, LAYOUT_ITEMRECYCLEBUBBLEPOINTPAWNSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycle_bubble_point_prison, LAYOUT_ITEMRECYCLEBUBBLEPOINTPRISON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycle_buy_drug, LAYOUT_ITEMRECYCLEBUYDRUG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycle_buy_equip, LAYOUT_ITEMRECYCLEBUYEQUIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycle_buy_medicines, LAYOUT_ITEMRECYCLEBUYMEDICINES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycle_chat_room_rewards, LAYOUT_ITEMRECYCLECHATROOMREWARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycle_choose_chat_room, LAYOUT_ITEMRECYCLECHOOSECHATROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycle_combat_attributes, LAYOUT_ITEMRECYCLECOMBATATTRIBUTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycle_dialog_combat_tool, LAYOUT_ITEMRECYCLEDIALOGCOMBATTOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycle_events_list, LAYOUT_ITEMRECYCLEEVENTSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycle_fun_huashan, LAYOUT_ITEMRECYCLEFUNHUASHAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycle_fun_liushan, LAYOUT_ITEMRECYCLEFUNLIUSHAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycle_fun_prison, LAYOUT_ITEMRECYCLEFUNPRISON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycle_learn_skill, LAYOUT_ITEMRECYCLELEARNSKILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycle_learning_moves, LAYOUT_ITEMRECYCLELEARNINGMOVES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycle_list_of_selected_members, LAYOUT_ITEMRECYCLELISTOFSELECTEDMEMBERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycle_make_material_list, LAYOUT_ITEMRECYCLEMAKEMATERIALLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycle_martial_art_bubble_ranking_list, LAYOUT_ITEMRECYCLEMARTIALARTBUBBLERANKINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycle_martial_mission, LAYOUT_ITEMRECYCLEMARTIALMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycle_member_list, LAYOUT_ITEMRECYCLEMEMBERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycle_official_chat_room, LAYOUT_ITEMRECYCLEOFFICIALCHATROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycle_online_players, LAYOUT_ITEMRECYCLEONLINEPLAYERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycle_other_chat_room, LAYOUT_ITEMRECYCLEOTHERCHATROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycle_pharmacy_bubble_point_ranking, LAYOUT_ITEMRECYCLEPHARMACYBUBBLEPOINTRANKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycle_purchase_equipment, LAYOUT_ITEMRECYCLEPURCHASEEQUIPMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycle_quick_entrance, LAYOUT_ITEMRECYCLEQUICKENTRANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycle_school_details_common, LAYOUT_ITEMRECYCLESCHOOLDETAILSCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycle_school_management, LAYOUT_ITEMRECYCLESCHOOLMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycle_skill_allocation, LAYOUT_ITEMRECYCLESKILLALLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_set_up_combo_all_list_layout, LAYOUT_ITEMSETUPCOMBOALLLISTLAYOUT);
    // item_set_up_combo_selectled_list_layout maps to 139, the number whose case builds
    // ItemSetUpComboSelectledListLayoutBindingImpl.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_set_up_combo_selectled_list_layout, LAYOUT_ITEMSETUPCOMBOSELECTLEDLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_system_message_layout, LAYOUT_ITEMSYSTEMMESSAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_task_info_list_layout, LAYOUT_ITEMTASKINFOLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_common_attribute_unit, LAYOUT_LAYOUTCOMMONATTRIBUTEUNIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_common_bank_details_recyle_item, LAYOUT_LAYOUTCOMMONBANKDETAILSRECYLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_common_commit_button, LAYOUT_LAYOUTCOMMONCOMMITBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_common_custom_titlebar, LAYOUT_LAYOUTCOMMONCUSTOMTITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_common_item_bubble_point, LAYOUT_LAYOUTCOMMONITEMBUBBLEPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_common_person_information, LAYOUT_LAYOUTCOMMONPERSONINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_common_recycle_and_tips, LAYOUT_LAYOUTCOMMONRECYCLEANDTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_common_search, LAYOUT_LAYOUTCOMMONSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_common_select_target_titlebar, LAYOUT_LAYOUTCOMMONSELECTTARGETTITLEBAR);
    // layout_dialog_countdown maps to 151, the first of the two numbers with cases in both
    // getDataBinder methods, so this one entry serves the single-view and the View array path
    // alike.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_countdown, LAYOUT_LAYOUTDIALOGCOUNTDOWN);
    // layout_search maps to 152, the second number shared by both getDataBinder methods.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_search, LAYOUT_LAYOUTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_top_text_anim, LAYOUT_LAYOUTTOPTEXTANIM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_birth_dialog_layout, LAYOUT_SELECTBIRTHDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_birth_item_layout, LAYOUT_SELECTBIRTHITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_martial_dialog_layout, LAYOUT_SELECTMARTIALDIALOGLAYOUT);
    // The last put, number 157; after it the table holds 157 entries, exactly its starting
    // capacity.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_name_and_sex_dialog_layout, LAYOUT_SELECTNAMEANDSEXDIALOGLAYOUT);
  }

  /**
   * Returns the binding for a single root view inflated from layoutId. The layout ID is narrowed
   * to a local number, the view's tag must equal that layout's exact tag string, and only then is
   * the matching binding class built from component and view. An unknown layout ID gives null
   * without reading the view, so view may be null in that case; a known layout with a null tag
   * throws RuntimeException, and a known layout with any other tag throws IllegalArgumentException
   * that names what was received.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.activity_task_info yields 26; a layout ID that was never put into the
    // table yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers were stored, so this test separates this module's layouts from every
    // other; for 0 the method skips the whole block and returns null.
    if(localizedLayoutId > 0) {
      // The tag is read once, only after the layout is known to be handled here, and is compared
      // as an Object; a tag that is not a String, for instance an Integer, never equals any case
      // string and ends in that case's IllegalArgumentException.
      final Object tag = view.getTag();
      // A missing tag on a known layout is treated as a broken view rather than as an unknown
      // layout, which is why this throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every local number from 1 to 157 has a case, and each case either returns a new binding or
      // throws, so no case falls through into the next and the null return at the end is reached
      // only for layout IDs outside the table.
      switch(localizedLayoutId) {
        // Local number 1. The accepted tag, layout/activity_attack_allocation_0, is the same key
        // that InnerLayoutIdLookup maps back to this layout, so getLayoutId and this check agree
        // on each tag.
        case  LAYOUT_ACTIVITYATTACKALLOCATION: {
          // equals is called on the string literal, so the comparison is exact and case-sensitive;
          // layout/activity_attack_allocation_1, or the same text with a trailing space, falls
          // through to the throw.
          if ("layout/activity_attack_allocation_0".equals(tag)) {
            // The return leaves the method, so the throw after the if runs only when the tag did
            // not match.
            return new ActivityAttackAllocationBindingImpl(component, view);
          }
          // The message embeds the received tag through string concatenation, which prints any
          // Object tag through its toString, so a wrong tag such as layout/activity_bank_details_0
          // appears verbatim in the exception text.
          throw new IllegalArgumentException("The tag for activity_attack_allocation is invalid. Received: " + tag);
        }
        // Local number 2. A view tagged layout/activity_attack_allocation_0 but passed with the
        // activity_bank_details layout ID fails here, so a binding class is never paired with
        // another layout's views.
        case  LAYOUT_ACTIVITYBANKDETAILS: {
          if ("layout/activity_bank_details_0".equals(tag)) {
            return new ActivityBankDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bank_details is invalid. Received: " + tag);
        }
        // Local number 3. A new binding object is constructed on every successful call; this class
        // keeps no cache, so two calls for the same view give two distinct instances.
        case  LAYOUT_ACTIVITYBLACKSMITHSHOPDETAILS: {
          if ("layout/activity_blacksmith_shop_details_0".equals(tag)) {
            return new ActivityBlacksmithShopDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_blacksmith_shop_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBLOCKLIST: {
          if ("layout/activity_block_list_0".equals(tag)) {
            return new ActivityBlockListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_block_list is invalid. Received: " + tag);
        }
        // Local numbers 5 and 6 are activity_chat_room_ranking and activity_chat_room_rewards,
        // whose tags differ only after the shared chat_room part; equals compares the whole
        // string, so neither case accepts the other's tag.
        case  LAYOUT_ACTIVITYCHATROOMRANKING: {
          if ("layout/activity_chat_room_ranking_0".equals(tag)) {
            return new ActivityChatRoomRankingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_room_ranking is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHATROOMREWARDS: {
          if ("layout/activity_chat_room_rewards_0".equals(tag)) {
            return new ActivityChatRoomRewardsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_room_rewards is invalid. Received: " + tag);
        }
        // Local number 7. The tag keeps the a in activity_choose_a_chat_room, and so does the
        // constant LAYOUT_ACTIVITYCHOOSEACHATROOM, with the underscores removed.
        case  LAYOUT_ACTIVITYCHOOSEACHATROOM: {
          if ("layout/activity_choose_a_chat_room_0".equals(tag)) {
            return new ActivityChooseAChatRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_choose_a_chat_room is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPLETEINFO: {
          if ("layout/activity_complete_info_0".equals(tag)) {
            return new ActivityCompleteInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_complete_info is invalid. Received: " + tag);
        }
        // Local number 9, activity_gh_rank. The two fragment_gh_rank layouts have their own
        // numbers, 71 and 72, and their own tags, so they never reach this case.
        case  LAYOUT_ACTIVITYGHRANK: {
          if ("layout/activity_gh_rank_0".equals(tag)) {
            return new ActivityGhRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gh_rank is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHEAD: {
          if ("layout/activity_head_0".equals(tag)) {
            return new ActivityHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_head is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHUASHANDETAILS: {
          if ("layout/activity_huashan_details_0".equals(tag)) {
            return new ActivityHuashanDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_huashan_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIUSHANDOORS: {
          if ("layout/activity_liushan_doors_0".equals(tag)) {
            return new ActivityLiushanDoorsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_liushan_doors is invalid. Received: " + tag);
        }
        // Local numbers 13 and 14 are activity_map_online_players and activity_online_players;
        // because the tag is matched whole, layout/activity_online_players_0 never satisfies the
        // map variant here.
        case  LAYOUT_ACTIVITYMAPONLINEPLAYERS: {
          if ("layout/activity_map_online_players_0".equals(tag)) {
            return new ActivityMapOnlinePlayersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_map_online_players is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONLINEPLAYERS: {
          if ("layout/activity_online_players_0".equals(tag)) {
            return new ActivityOnlinePlayersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_online_players is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAWNSHOPDETAILS: {
          if ("layout/activity_pawnshop_details_0".equals(tag)) {
            return new ActivityPawnshopDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pawnshop_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHARMACYDETAILS: {
          if ("layout/activity_pharmacy_details_0".equals(tag)) {
            return new ActivityPharmacyDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pharmacy_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRISONDETAILS: {
          if ("layout/activity_prison_details_0".equals(tag)) {
            return new ActivityPrisonDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_prison_details is invalid. Received: " + tag);
        }
        // Local number 18. As in every case here, the binding class name is the layout name in
        // camel case with BindingImpl appended, which gives
        // ActivityRiversAndLakesFriendsBindingImpl.
        case  LAYOUT_ACTIVITYRIVERSANDLAKESFRIENDS: {
          if ("layout/activity_rivers_and_lakes_friends_0".equals(tag)) {
            return new ActivityRiversAndLakesFriendsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rivers_and_lakes_friends is invalid. Received: " + tag);
        }
        // Local number 19, activity_school_details; item_recycle_school_details_common is a
        // different layout, number 135, with its own tag and binding class.
        case  LAYOUT_ACTIVITYSCHOOLDETAILS: {
          if ("layout/activity_school_details_0".equals(tag)) {
            return new ActivitySchoolDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_school_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCHOOLMANAGEMENT: {
          if ("layout/activity_school_management_0".equals(tag)) {
            return new ActivitySchoolManagementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_school_management is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTFRIENDS: {
          if ("layout/activity_select_friends_0".equals(tag)) {
            return new ActivitySelectFriendsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_friends is invalid. Received: " + tag);
        }
        // Local number 22, activity_select_target; layout_common_select_target_titlebar has number
        // 150 and is handled much further down.
        case  LAYOUT_ACTIVITYSELECTTARGET: {
          if ("layout/activity_select_target_0".equals(tag)) {
            return new ActivitySelectTargetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_target is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSKILLALLOCATION: {
          if ("layout/activity_skill_allocation_0".equals(tag)) {
            return new ActivitySkillAllocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_skill_allocation is invalid. Received: " + tag);
        }
        // Local number 24. The declared return type is ViewDataBinding, so the concrete
        // ActivitySplashGangHoodBindingImpl is visible to a caller only through a cast.
        case  LAYOUT_ACTIVITYSPLASHGANGHOOD: {
          if ("layout/activity_splash_gang_hood_0".equals(tag)) {
            return new ActivitySplashGangHoodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash_gang_hood is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTUDYSKILLDETAILS: {
          if ("layout/activity_study_skill_details_0".equals(tag)) {
            return new ActivityStudySkillDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_study_skill_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTASKINFO: {
          if ("layout/activity_task_info_0".equals(tag)) {
            return new ActivityTaskInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_task_info is invalid. Received: " + tag);
        }
        // Local number 27, the last of the activity_ cases.
        case  LAYOUT_ACTIVITYWEBVIEWTEST: {
          if ("layout/activity_webview_test_0".equals(tag)) {
            return new ActivityWebviewTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview_test is invalid. Received: " + tag);
        }
        // Local number 28, app_item_null, the only layout here with the app_ prefix; its tag check
        // is exactly as strict as every other case.
        case  LAYOUT_APPITEMNULL: {
          if ("layout/app_item_null_0".equals(tag)) {
            return new AppItemNullBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_item_null is invalid. Received: " + tag);
        }
        // Local number 29 opens the dialog_ cases, which run through 69.
        case  LAYOUT_DIALOGAPPLYLIUSHAN: {
          if ("layout/dialog_apply_liushan_0".equals(tag)) {
            return new DialogApplyLiushanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_apply_liushan is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBACKPACKLAYOUT: {
          if ("layout/dialog_backpack_layout_0".equals(tag)) {
            return new DialogBackpackLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_backpack_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBUBBLEPOINTLAYOUT: {
          if ("layout/dialog_bubble_point_layout_0".equals(tag)) {
            return new DialogBubblePointLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bubble_point_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBUYTHINGLAYOUT: {
          if ("layout/dialog_buy_thing_layout_0".equals(tag)) {
            return new DialogBuyThingLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_buy_thing_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMBATLISTLAYOUT: {
          if ("layout/dialog_combat_list_layout_0".equals(tag)) {
            return new DialogCombatListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_combat_list_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMBATTOOL: {
          if ("layout/dialog_combat_tool_0".equals(tag)) {
            return new DialogCombatToolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_combat_tool is invalid. Received: " + tag);
        }
        // Local numbers 35 and 36 are the huashan and prison countdown dialogs; both take a single
        // view, unlike layout_dialog_countdown at 151, whose binding is constructed from a View
        // array.
        case  LAYOUT_DIALOGCOUNTDOWNHUASHAN: {
          if ("layout/dialog_countdown_huashan_0".equals(tag)) {
            return new DialogCountdownHuashanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_countdown_huashan is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOUNTDOWNPRISON: {
          if ("layout/dialog_countdown_prison_0".equals(tag)) {
            return new DialogCountdownPrisonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_countdown_prison is invalid. Received: " + tag);
        }
        // Local number 37. The tag, the message and the class name all repeat the layout name
        // dialog_deposti_and_withdraw_money_layout; renaming that layout means renaming every one
        // of them and the matching key in InnerLayoutIdLookup.
        case  LAYOUT_DIALOGDEPOSTIANDWITHDRAWMONEYLAYOUT: {
          if ("layout/dialog_deposti_and_withdraw_money_layout_0".equals(tag)) {
            return new DialogDepostiAndWithdrawMoneyLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_deposti_and_withdraw_money_layout is invalid. Received: " + tag);
        }
        // Local numbers 38 and 39 are the designation details and designation dialogs; a tag for
        // one throws in the other's case.
        case  LAYOUT_DIALOGDESIGNATIONDETAILSLAYOUT: {
          if ("layout/dialog_designation_details_layout_0".equals(tag)) {
            return new DialogDesignationDetailsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_designation_details_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDESIGNATIONLAYOUT: {
          if ("layout/dialog_designation_layout_0".equals(tag)) {
            return new DialogDesignationLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_designation_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDONATALAYOUT: {
          if ("layout/dialog_donata_layout_0".equals(tag)) {
            return new DialogDonataLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_donata_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEDITUSERNAMELAYOUT: {
          if ("layout/dialog_edit_user_name_layout_0".equals(tag)) {
            return new DialogEditUserNameLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_edit_user_name_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEQUIPMENTLISTLAYOUT: {
          if ("layout/dialog_equipment_list_layout_0".equals(tag)) {
            return new DialogEquipmentListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_equipment_list_layout is invalid. Received: " + tag);
        }
        // Local numbers 43 and 44 share the prefix dialog_equipment_make; the select variant has
        // its own tag, so a view inflated from it is refused here.
        case  LAYOUT_DIALOGEQUIPMENTMAKELAYOUT: {
          if ("layout/dialog_equipment_make_layout_0".equals(tag)) {
            return new DialogEquipmentMakeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_equipment_make_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEQUIPMENTMAKESELECTLAYOUT: {
          if ("layout/dialog_equipment_make_select_layout_0".equals(tag)) {
            return new DialogEquipmentMakeSelectLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_equipment_make_select_layout is invalid. Received: " + tag);
        }
        // Local number 45. IllegalArgumentException and RuntimeException are both unchecked, so
        // nothing in the method signature warns a caller; a bad tag surfaces only at the moment of
        // binding.
        case  LAYOUT_DIALOGGHQUACKLAYOUT: {
          if ("layout/dialog_gh_quack_layout_0".equals(tag)) {
            return new DialogGhQuackLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_gh_quack_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGIVELAYOUT: {
          if ("layout/dialog_give_layout_0".equals(tag)) {
            return new DialogGiveLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_give_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGOLDENBALLLAYOUT: {
          if ("layout/dialog_golden_ball_layout_0".equals(tag)) {
            return new DialogGoldenBallLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_golden_ball_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGITEMACCESSLAYOUT: {
          if ("layout/dialog_item_access_layout_0".equals(tag)) {
            return new DialogItemAccessLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_item_access_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGITEMHANDLINGLAYOUT: {
          if ("layout/dialog_item_handling_layout_0".equals(tag)) {
            return new DialogItemHandlingLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_item_handling_layout is invalid. Received: " + tag);
        }
        // Local number 50, dialog_kung_fu_details_layout; number 51, dialog_learn_kungfu, and
        // number 55, dialog_my_kung_fu_layout, are separate layouts with separate tags.
        case  LAYOUT_DIALOGKUNGFUDETAILSLAYOUT: {
          if ("layout/dialog_kung_fu_details_layout_0".equals(tag)) {
            return new DialogKungFuDetailsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_kung_fu_details_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLEARNKUNGFU: {
          if ("layout/dialog_learn_kungfu_0".equals(tag)) {
            return new DialogLearnKungfuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_learn_kungfu is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLISTOFSELECTEDTARGETS: {
          if ("layout/dialog_list_of_selected_targets_0".equals(tag)) {
            return new DialogListOfSelectedTargetsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_list_of_selected_targets is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMYATTRIBUTESLAYOUT: {
          if ("layout/dialog_my_attributes_layout_0".equals(tag)) {
            return new DialogMyAttributesLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_my_attributes_layout is invalid. Received: " + tag);
        }
        // Local numbers 53 to 57 are the dialog_my_ layouts; each is matched by its full tag,
        // never by the common prefix.
        case  LAYOUT_DIALOGMYINFOLAYOUT: {
          if ("layout/dialog_my_info_layout_0".equals(tag)) {
            return new DialogMyInfoLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_my_info_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMYKUNGFULAYOUT: {
          if ("layout/dialog_my_kung_fu_layout_0".equals(tag)) {
            return new DialogMyKungFuLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_my_kung_fu_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMYPROFILELAYOUT: {
          if ("layout/dialog_my_profile_layout_0".equals(tag)) {
            return new DialogMyProfileLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_my_profile_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMYSALARYLAYOUT: {
          if ("layout/dialog_my_salary_layout_0".equals(tag)) {
            return new DialogMySalaryLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_my_salary_layout is invalid. Received: " + tag);
        }
        // Local numbers 58 and 59. The confirm variant sorts before the plain operation_equip
        // layout because c comes before l, which is why it has the lower number.
        case  LAYOUT_DIALOGOPERATIONEQUIPCONFIRMLAYOUT: {
          if ("layout/dialog_operation_equip_confirm_layout_0".equals(tag)) {
            return new DialogOperationEquipConfirmLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_operation_equip_confirm_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGOPERATIONEQUIPLAYOUT: {
          if ("layout/dialog_operation_equip_layout_0".equals(tag)) {
            return new DialogOperationEquipLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_operation_equip_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPAWNSHOP: {
          if ("layout/dialog_pawnshop_0".equals(tag)) {
            return new DialogPawnshopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pawnshop is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTHEADLAYOUT: {
          if ("layout/dialog_select_head_layout_0".equals(tag)) {
            return new DialogSelectHeadLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_head_layout is invalid. Received: " + tag);
        }
        // Local number 62, dialog_set_up_combe_layout; the set_up_combo item layouts are separate
        // cases at 138 and 139.
        case  LAYOUT_DIALOGSETUPCOMBELAYOUT: {
          if ("layout/dialog_set_up_combe_layout_0".equals(tag)) {
            return new DialogSetUpCombeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_set_up_combe_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTASKACCEPTLAYOUT: {
          if ("layout/dialog_task_accept_layout_0".equals(tag)) {
            return new DialogTaskAcceptLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_task_accept_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTASKDESCLAYOUT: {
          if ("layout/dialog_task_desc_layout_0".equals(tag)) {
            return new DialogTaskDescLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_task_desc_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTASKREWARDLAYOUT: {
          if ("layout/dialog_task_reward_layout_0".equals(tag)) {
            return new DialogTaskRewardLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_task_reward_layout is invalid. Received: " + tag);
        }
        // Local number 66, dialog_throw_awat_layout; its tag must be written exactly as the layout
        // is named, since nothing normalises the string before comparing.
        case  LAYOUT_DIALOGTHROWAWATLAYOUT: {
          if ("layout/dialog_throw_awat_layout_0".equals(tag)) {
            return new DialogThrowAwatLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_throw_awat_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTITLELAYOUT: {
          if ("layout/dialog_title_layout_0".equals(tag)) {
            return new DialogTitleLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_title_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUSELAYOUT: {
          if ("layout/dialog_use_layout_0".equals(tag)) {
            return new DialogUseLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_use_layout is invalid. Received: " + tag);
        }
        // Local number 69, the last dialog_ case.
        case  LAYOUT_DIALOGWEBLAYOUT: {
          if ("layout/dialog_web_layout_0".equals(tag)) {
            return new DialogWebLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_web_layout is invalid. Received: " + tag);
        }
        // Local number 70 opens the three fragment_ cases.
        case  LAYOUT_FRAGMENTGHCONVERDATION: {
          if ("layout/fragment_gh_converdation_0".equals(tag)) {
            return new FragmentGhConverdationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gh_converdation is invalid. Received: " + tag);
        }
        // Local numbers 71 and 72 are the level and prestige rank fragments; item_gh_rank_level
        // and item_gh_rank_prestige, numbers 86 and 87, use separate cases and classes.
        case  LAYOUT_FRAGMENTGHRANKLEVEL: {
          if ("layout/fragment_gh_rank_level_0".equals(tag)) {
            return new FragmentGhRankLevelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gh_rank_level is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGHRANKPRESTIGE: {
          if ("layout/fragment_gh_rank_prestige_0".equals(tag)) {
            return new FragmentGhRankPrestigeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gh_rank_prestige is invalid. Received: " + tag);
        }
        // Local number 73, gh_activity_conversation, sorted under g rather than among the
        // activity_ cases.
        case  LAYOUT_GHACTIVITYCONVERSATION: {
          if ("layout/gh_activity_conversation_0".equals(tag)) {
            return new GhActivityConversationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gh_activity_conversation is invalid. Received: " + tag);
        }
        // Local number 74 opens the item_ cases, which run through 141.
        case  LAYOUT_ITEMACCESSLISTLAYOUT: {
          if ("layout/item_access_list_layout_0".equals(tag)) {
            return new ItemAccessListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_access_list_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDITIONLAYOUT: {
          if ("layout/item_addition_layout_0".equals(tag)) {
            return new ItemAdditionLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_addition_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBACKPACKCLASSIFYLAYOUT: {
          if ("layout/item_backpack_classify_layout_0".equals(tag)) {
            return new ItemBackpackClassifyLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_backpack_classify_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBACKPACKLISTLAYOUT: {
          if ("layout/item_backpack_list_layout_0".equals(tag)) {
            return new ItemBackpackListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_backpack_list_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBATTLELAYOUT: {
          if ("layout/item_battle_layout_0".equals(tag)) {
            return new ItemBattleLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_battle_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBUBBLEPOINTLAYOUT: {
          if ("layout/item_bubble_point_layout_0".equals(tag)) {
            return new ItemBubblePointLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bubble_point_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBUYTHINGSLAYOUT: {
          if ("layout/item_buy_things_layout_0".equals(tag)) {
            return new ItemBuyThingsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_buy_things_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDESIGNATIONLISTLAYOUT: {
          if ("layout/item_designation_list_layout_0".equals(tag)) {
            return new ItemDesignationListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_designation_list_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEQUIPMENTLISTLAYOUT: {
          if ("layout/item_equipment_list_layout_0".equals(tag)) {
            return new ItemEquipmentListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_equipment_list_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEQUIPMENTOPERATIONCLASSIFYLAYOUT: {
          if ("layout/item_equipment_operation_classify_layout_0".equals(tag)) {
            return new ItemEquipmentOperationClassifyLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_equipment_operation_classify_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEQUIPMENTOPERATIONLISTLAYOUT: {
          if ("layout/item_equipment_operation_list_layout_0".equals(tag)) {
            return new ItemEquipmentOperationListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_equipment_operation_list_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFRIENDSOPERATION: {
          if ("layout/item_friends_operation_0".equals(tag)) {
            return new ItemFriendsOperationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_friends_operation is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGHRANKLEVEL: {
          if ("layout/item_gh_rank_level_0".equals(tag)) {
            return new ItemGhRankLevelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_gh_rank_level is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGHRANKPRESTIGE: {
          if ("layout/item_gh_rank_prestige_0".equals(tag)) {
            return new ItemGhRankPrestigeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_gh_rank_prestige is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLUCKYMESSAGELAYOUT: {
          if ("layout/item_lucky_message_layout_0".equals(tag)) {
            return new ItemLuckyMessageLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_lucky_message_layout is invalid. Received: " + tag);
        }
        // Local number 89; the tag, the message and the class keep the spelling
        // item_martial_arts_lauyout exactly.
        case  LAYOUT_ITEMMARTIALARTSLAUYOUT: {
          if ("layout/item_martial_arts_lauyout_0".equals(tag)) {
            return new ItemMartialArtsLauyoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_martial_arts_lauyout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMSGMONSTERATTACKLAYOUT: {
          if ("layout/item_msg_monster_attack_layout_0".equals(tag)) {
            return new ItemMsgMonsterAttackLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_msg_monster_attack_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMSGRANDOMLAYOUT: {
          if ("layout/item_msg_random_layout_0".equals(tag)) {
            return new ItemMsgRandomLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_msg_random_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMSGSYSLAYOUT: {
          if ("layout/item_msg_sys_layout_0".equals(tag)) {
            return new ItemMsgSysLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_msg_sys_layout is invalid. Received: " + tag);
        }
        // Local numbers 93 to 95. item_my_info_property_list_layout and
        // item_my_info_tools_list_layout come before item_myinfo_equip_layout because an
        // underscore sorts before the letter i.
        case  LAYOUT_ITEMMYINFOPROPERTYLISTLAYOUT: {
          if ("layout/item_my_info_property_list_layout_0".equals(tag)) {
            return new ItemMyInfoPropertyListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_info_property_list_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYINFOTOOLSLISTLAYOUT: {
          if ("layout/item_my_info_tools_list_layout_0".equals(tag)) {
            return new ItemMyInfoToolsListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_info_tools_list_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYINFOEQUIPLAYOUT: {
          if ("layout/item_myinfo_equip_layout_0".equals(tag)) {
            return new ItemMyinfoEquipLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_myinfo_equip_layout is invalid. Received: " + tag);
        }
        // Local numbers 96 to 101 form two parallel triples, myself and others, each with hurt,
        // message_txt and voice layouts, and every layout in them has its own tag and binding
        // class.
        case  LAYOUT_ITEMMYSELFHURTLAYOUT: {
          if ("layout/item_myself_hurt_layout_0".equals(tag)) {
            return new ItemMyselfHurtLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_myself_hurt_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYSELFMESSAGETXTLAYOUT: {
          if ("layout/item_myself_message_txt_layout_0".equals(tag)) {
            return new ItemMyselfMessageTxtLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_myself_message_txt_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYSELFVOICELAYOUT: {
          if ("layout/item_myself_voice_layout_0".equals(tag)) {
            return new ItemMyselfVoiceLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_myself_voice_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOTHERSHURTLAYOUT: {
          if ("layout/item_others_hurt_layout_0".equals(tag)) {
            return new ItemOthersHurtLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_others_hurt_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOTHERSMESSAGETXTLAYOUT: {
          if ("layout/item_others_message_txt_layout_0".equals(tag)) {
            return new ItemOthersMessageTxtLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_others_message_txt_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOTHERSVOICELAYOUT: {
          if ("layout/item_others_voice_layout_0".equals(tag)) {
            return new ItemOthersVoiceLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_others_voice_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECYCLEBANKFUNCTION: {
          if ("layout/item_recycle_bank_function_0".equals(tag)) {
            return new ItemRecycleBankFunctionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recycle_bank_function is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECYCLEBLACKSMITHSHOPBUBBLERANKING: {
          if ("layout/item_recycle_blacksmith_shop_bubble_ranking_0".equals(tag)) {
            return new ItemRecycleBlacksmithShopBubbleRankingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recycle_blacksmith_shop_bubble_ranking is invalid. Received: " + tag);
        }
        // Local numbers 104 and 105. The tag layout/item_recycle_block_list_back_0 is longer than
        // this case's tag, so equals rejects it here and only case 105 accepts it.
        case  LAYOUT_ITEMRECYCLEBLOCKLIST: {
          if ("layout/item_recycle_block_list_0".equals(tag)) {
            return new ItemRecycleBlockListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recycle_block_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECYCLEBLOCKLISTBACK: {
          if ("layout/item_recycle_block_list_back_0".equals(tag)) {
            return new ItemRecycleBlockListBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recycle_block_list_back is invalid. Received: " + tag);
        }
        // Local numbers 106 to 110 are the five bubble_point item layouts for bank, chatroom,
        // liushan, pawnshop and prison; a view inflated from one of them is accepted only by its
        // own case.
        case  LAYOUT_ITEMRECYCLEBUBBLEPOINTBANK: {
          if ("layout/item_recycle_bubble_point_bank_0".equals(tag)) {
            return new ItemRecycleBubblePointBankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recycle_bubble_point_bank is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECYCLEBUBBLEPOINTCHATROOM: {
          if ("layout/item_recycle_bubble_point_chatroom_0".equals(tag)) {
            return new ItemRecycleBubblePointChatroomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recycle_bubble_point_chatroom is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECYCLEBUBBLEPOINTLIUSHAN: {
          if ("layout/item_recycle_bubble_point_liushan_0".equals(tag)) {
            return new ItemRecycleBubblePointLiushanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recycle_bubble_point_liushan is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECYCLEBUBBLEPOINTPAWNSHOP: {
          if ("layout/item_recycle_bubble_point_pawnshop_0".equals(tag)) {
            return new ItemRecycleBubblePointPawnshopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recycle_bubble_point_pawnshop is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECYCLEBUBBLEPOINTPRISON: {
          if ("layout/item_recycle_bubble_point_prison_0".equals(tag)) {
            return new ItemRecycleBubblePointPrisonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recycle_bubble_point_prison is invalid. Received: " + tag);
        }
        // Local numbers 111 to 113 are buy_drug, buy_equip and buy_medicines, numbered in that
        // order because they are sorted by name.
        case  LAYOUT_ITEMRECYCLEBUYDRUG: {
          if ("layout/item_recycle_buy_drug_0".equals(tag)) {
            return new ItemRecycleBuyDrugBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recycle_buy_drug is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECYCLEBUYEQUIP: {
          if ("layout/item_recycle_buy_equip_0".equals(tag)) {
            return new ItemRecycleBuyEquipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recycle_buy_equip is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECYCLEBUYMEDICINES: {
          if ("layout/item_recycle_buy_medicines_0".equals(tag)) {
            return new ItemRecycleBuyMedicinesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recycle_buy_medicines is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECYCLECHATROOMREWARDS: {
          if ("layout/item_recycle_chat_room_rewards_0".equals(tag)) {
            return new ItemRecycleChatRoomRewardsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recycle_chat_room_rewards is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECYCLECHOOSECHATROOM: {
          if ("layout/item_recycle_choose_chat_room_0".equals(tag)) {
            return new ItemRecycleChooseChatRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recycle_choose_chat_room is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECYCLECOMBATATTRIBUTES: {
          if ("layout/item_recycle_combat_attributes_0".equals(tag)) {
            return new ItemRecycleCombatAttributesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recycle_combat_attributes is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECYCLEDIALOGCOMBATTOOL: {
          if ("layout/item_recycle_dialog_combat_tool_0".equals(tag)) {
            return new ItemRecycleDialogCombatToolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recycle_dialog_combat_tool is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECYCLEEVENTSLIST: {
          if ("layout/item_recycle_events_list_0".equals(tag)) {
            return new ItemRecycleEventsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recycle_events_list is invalid. Received: " + tag);
        }
        // Local numbers 119 to 121 are the fun_ item layouts for huashan, liushan and prison; the
        // screens activity_huashan_details, activity_liushan_doors and activity_prison_details
        // have their own numbers 11, 12 and 17.
        case  LAYOUT_ITEMRECYCLEFUNHUASHAN: {
          if ("layout/item_recycle_fun_huashan_0".equals(tag)) {
            return new ItemRecycleFunHuashanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recycle_fun_huashan is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECYCLEFUNLIUSHAN: {
          if ("layout/item_recycle_fun_liushan_0".equals(tag)) {
            return new ItemRecycleFunLiushanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recycle_fun_liushan is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECYCLEFUNPRISON: {
          if ("layout/item_recycle_fun_prison_0".equals(tag)) {
            return new ItemRecycleFunPrisonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recycle_fun_prison is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECYCLELEARNSKILL: {
          if ("layout/item_recycle_learn_skill_0".equals(tag)) {
            return new ItemRecycleLearnSkillBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recycle_learn_skill is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECYCLELEARNINGMOVES: {
          if ("layout/item_recycle_learning_moves_0".equals(tag)) {
            return new ItemRecycleLearningMovesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recycle_learning_moves is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECYCLELISTOFSELECTEDMEMBERS: {
          if ("layout/item_recycle_list_of_selected_members_0".equals(tag)) {
            return new ItemRecycleListOfSelectedMembersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recycle_list_of_selected_members is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECYCLEMAKEMATERIALLIST: {
          if ("layout/item_recycle_make_material_list_0".equals(tag)) {
            return new ItemRecycleMakeMaterialListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recycle_make_material_list is invalid. Received: " + tag);
        }
        // Local numbers 126 and 127 both start with item_recycle_martial_; the layout ID has
        // already chosen the case, and the tag only confirms that the view belongs to that layout.
        case  LAYOUT_ITEMRECYCLEMARTIALARTBUBBLERANKINGLIST: {
          if ("layout/item_recycle_martial_art_bubble_ranking_list_0".equals(tag)) {
            return new ItemRecycleMartialArtBubbleRankingListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recycle_martial_art_bubble_ranking_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECYCLEMARTIALMISSION: {
          if ("layout/item_recycle_martial_mission_0".equals(tag)) {
            return new ItemRecycleMartialMissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recycle_martial_mission is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECYCLEMEMBERLIST: {
          if ("layout/item_recycle_member_list_0".equals(tag)) {
            return new ItemRecycleMemberListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recycle_member_list is invalid. Received: " + tag);
        }
        // Local numbers 129 and 131 are the official and other chat room items, with
        // item_recycle_online_players at 130 between them by name order.
        case  LAYOUT_ITEMRECYCLEOFFICIALCHATROOM: {
          if ("layout/item_recycle_official_chat_room_0".equals(tag)) {
            return new ItemRecycleOfficialChatRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recycle_official_chat_room is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECYCLEONLINEPLAYERS: {
          if ("layout/item_recycle_online_players_0".equals(tag)) {
            return new ItemRecycleOnlinePlayersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recycle_online_players is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECYCLEOTHERCHATROOM: {
          if ("layout/item_recycle_other_chat_room_0".equals(tag)) {
            return new ItemRecycleOtherChatRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recycle_other_chat_room is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECYCLEPHARMACYBUBBLEPOINTRANKING: {
          if ("layout/item_recycle_pharmacy_bubble_point_ranking_0".equals(tag)) {
            return new ItemRecyclePharmacyBubblePointRankingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recycle_pharmacy_bubble_point_ranking is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECYCLEPURCHASEEQUIPMENT: {
          if ("layout/item_recycle_purchase_equipment_0".equals(tag)) {
            return new ItemRecyclePurchaseEquipmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recycle_purchase_equipment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECYCLEQUICKENTRANCE: {
          if ("layout/item_recycle_quick_entrance_0".equals(tag)) {
            return new ItemRecycleQuickEntranceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recycle_quick_entrance is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECYCLESCHOOLDETAILSCOMMON: {
          if ("layout/item_recycle_school_details_common_0".equals(tag)) {
            return new ItemRecycleSchoolDetailsCommonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recycle_school_details_common is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECYCLESCHOOLMANAGEMENT: {
          if ("layout/item_recycle_school_management_0".equals(tag)) {
            return new ItemRecycleSchoolManagementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recycle_school_management is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECYCLESKILLALLOCATION: {
          if ("layout/item_recycle_skill_allocation_0".equals(tag)) {
            return new ItemRecycleSkillAllocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recycle_skill_allocation is invalid. Received: " + tag);
        }
        // Local number 138, item_set_up_combo_all_list_layout; number 139 right after it is
        // item_set_up_combo_selectled_list_layout.
        case  LAYOUT_ITEMSETUPCOMBOALLLISTLAYOUT: {
          if ("layout/item_set_up_combo_all_list_layout_0".equals(tag)) {
            return new ItemSetUpComboAllListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_set_up_combo_all_list_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETUPCOMBOSELECTLEDLISTLAYOUT: {
          if ("layout/item_set_up_combo_selectled_list_layout_0".equals(tag)) {
            return new ItemSetUpComboSelectledListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_set_up_combo_selectled_list_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSYSTEMMESSAGELAYOUT: {
          if ("layout/item_system_message_layout_0".equals(tag)) {
            return new ItemSystemMessageLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_system_message_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTASKINFOLISTLAYOUT: {
          if ("layout/item_task_info_list_layout_0".equals(tag)) {
            return new ItemTaskInfoListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_task_info_list_layout is invalid. Received: " + tag);
        }
        // Local number 142 opens the layout_ group, whose members up to 153 are mostly
        // layout_common_ pieces.
        case  LAYOUT_LAYOUTCOMMONATTRIBUTEUNIT: {
          if ("layout/layout_common_attribute_unit_0".equals(tag)) {
            return new LayoutCommonAttributeUnitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_common_attribute_unit is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOMMONBANKDETAILSRECYLEITEM: {
          if ("layout/layout_common_bank_details_recyle_item_0".equals(tag)) {
            return new LayoutCommonBankDetailsRecyleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_common_bank_details_recyle_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOMMONCOMMITBUTTON: {
          if ("layout/layout_common_commit_button_0".equals(tag)) {
            return new LayoutCommonCommitButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_common_commit_button is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOMMONCUSTOMTITLEBAR: {
          if ("layout/layout_common_custom_titlebar_0".equals(tag)) {
            return new LayoutCommonCustomTitlebarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_common_custom_titlebar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOMMONITEMBUBBLEPOINT: {
          if ("layout/layout_common_item_bubble_point_0".equals(tag)) {
            return new LayoutCommonItemBubblePointBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_common_item_bubble_point is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOMMONPERSONINFORMATION: {
          if ("layout/layout_common_person_information_0".equals(tag)) {
            return new LayoutCommonPersonInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_common_person_information is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOMMONRECYCLEANDTIPS: {
          if ("layout/layout_common_recycle_and_tips_0".equals(tag)) {
            return new LayoutCommonRecycleAndTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_common_recycle_and_tips is invalid. Received: " + tag);
        }
        // Local number 149, layout_common_search, built from a single view; layout_search at 152
        // differs in that its constructor takes a View array.
        case  LAYOUT_LAYOUTCOMMONSEARCH: {
          if ("layout/layout_common_search_0".equals(tag)) {
            return new LayoutCommonSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_common_search is invalid. Received: " + tag);
        }
        // Local number 150, the last layout_common_ case.
        case  LAYOUT_LAYOUTCOMMONSELECTTARGETTITLEBAR: {
          if ("layout/layout_common_select_target_titlebar_0".equals(tag)) {
            return new LayoutCommonSelectTargetTitlebarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_common_select_target_titlebar is invalid. Received: " + tag);
        }
        // Local number 151 differs from its neighbours: LayoutDialogCountdownBindingImpl is
        // constructed from a View array, so the single view is wrapped in a new one-element array,
        // giving the same constructor the View array method calls.
        case  LAYOUT_LAYOUTDIALOGCOUNTDOWN: {
          if ("layout/layout_dialog_countdown_0".equals(tag)) {
            // The new array holds only view, whose tag was checked just above; the View array
            // method checks the same tag on views[0], so both paths demand the same first view.
            return new LayoutDialogCountdownBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_dialog_countdown is invalid. Received: " + tag);
        }
        // Local number 152, layout_search, gets the same one-element wrapping as 151.
        case  LAYOUT_LAYOUTSEARCH: {
          if ("layout/layout_search_0".equals(tag)) {
            return new LayoutSearchBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_search is invalid. Received: " + tag);
        }
        // From 153 onward the cases return to constructors that take a single view.
        case  LAYOUT_LAYOUTTOPTEXTANIM: {
          if ("layout/layout_top_text_anim_0".equals(tag)) {
            return new LayoutTopTextAnimBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_top_text_anim is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECTBIRTHDIALOGLAYOUT: {
          if ("layout/select_birth_dialog_layout_0".equals(tag)) {
            return new SelectBirthDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for select_birth_dialog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECTBIRTHITEMLAYOUT: {
          if ("layout/select_birth_item_layout_0".equals(tag)) {
            return new SelectBirthItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for select_birth_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECTMARTIALDIALOGLAYOUT: {
          if ("layout/select_martial_dialog_layout_0".equals(tag)) {
            return new SelectMartialDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for select_martial_dialog_layout is invalid. Received: " + tag);
        }
        // Local number 157, the last case. A layout added after it needs a new constant, a put in
        // the static block, a case here and a key in InnerLayoutIdLookup, or one of the lookups
        // will miss it.
        case  LAYOUT_SELECTNAMEANDSEXDIALOGLAYOUT: {
          if ("layout/select_name_and_sex_dialog_layout_0".equals(tag)) {
            return new SelectNameAndSexDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for select_name_and_sex_dialog_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout ID is not in INTERNAL_LAYOUT_ID_LOOKUP; null tells the caller
    // this mapper has no binding for that layout, rather than signalling an error.
    return null;
  }

  /**
   * Returns the binding for a layout whose root is given as several views. Only
   * layout_dialog_countdown and layout_search are built here; any other layout, known to this
   * class or not, yields null, except that a known layout still needs a non-null tag on views[0]
   * or a RuntimeException is thrown. A null or empty array yields null before any lookup.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that views[0] below is a valid index; the short-circuit || reads
    // views.length only after views is known to be non-null.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same narrowing as in the single-view method: layout_search yields 152, and an ID never put
    // into the table yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For 0 the whole block is skipped and null is returned without reading any view.
    if(localizedLayoutId > 0) {
      // Only the first view's tag decides; tags on views[1] and later are not read here. views[0]
      // itself must not be null, or getTag throws NullPointerException.
      final Object tag = views[0].getTag();
      // Thrown for any known layout, including the 155 that have no case below, so a tagless first
      // view fails even where the method would otherwise have returned null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only local numbers 151 and 152 have cases; a known layout such as activity_bank_details,
      // number 2, matches neither, leaves the switch and reaches the null return.
      switch(localizedLayoutId) {
        // The tag must be layout/layout_dialog_countdown_0, the same string the single-view path
        // requires for number 151.
        case  LAYOUT_LAYOUTDIALOGCOUNTDOWN: {
          if ("layout/layout_dialog_countdown_0".equals(tag)) {
            // Hands the caller's array reference, with all its views, to the constructor.
            return new LayoutDialogCountdownBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_dialog_countdown is invalid. Received: " + tag);
        }
        // Number 152, checked against layout/layout_search_0; layout_common_search, number 149,
        // has no case here, so its views take the null path.
        case  LAYOUT_LAYOUTSEARCH: {
          if ("layout/layout_search_0".equals(tag)) {
            // Same as for 151: the whole array goes to the constructor.
            return new LayoutSearchBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_search is invalid. Received: " + tag);
        }
      }
    }
    // Reached for unknown layout IDs and for known ones other than 151 and 152.
    return null;
  }

  /**
   * Turns a tag string back into a layout ID through InnerLayoutIdLookup, the inverse of the tag
   * checks in getDataBinder. Example: layout/activity_head_0 yields R.layout.activity_head; a tag
   * not in the map, such as layout/activity_head_1, yields 0, and so does null.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get(null) would simply return null here, but this early return gives 0 without
    // touching sKeys, so a null tag does not cause InnerLayoutIdLookup to be initialised.
    if (tag == null) {
      return 0;
    }
    // Reading sKeys is the first use of InnerLayoutIdLookup, so the Java runtime runs its static
    // block on the first non-null call; later calls find the map already filled.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The conditional mixes the int 0 with an Integer, so its type is int and tmpVal is unboxed;
    // the null test in front keeps that unboxing from throwing NullPointerException for unknown
    // tags.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored for a local id, or null when none is stored: ids 0 to 12 have names,
   * so 5 gives item, while 13 or -1 give null. The first call triggers the static block of
   * InnerBrLookup.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, and that null is passed straight back to the
    // caller.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the two other mappers this module depends on. Each call builds a new list holding new
   * mapper instances, so a caller may keep or alter the returned list without affecting later
   * calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two adds below, so the list never has to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // A mapper from androidx.databinding.library.baseAdapters, created fresh on each call.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // A mapper from the com.chad.library package. It shares the simple name DataBinderMapperImpl
    // with this class, which is why both additions are written with their full package names.
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeps the id-to-name table in a nested class so that it is built only when convertBrIdToString
   * first reads sKeys, not when DataBinderMapperImpl itself is initialised.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 13 equals the number of entries, keys 0 to 12 with no gaps, so filling it never
     * grows the arrays.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(13);

    static {
      // Key 0 holds _all; together with the names under keys 1 to 12, the 13 strings stand in
      // ascending character order, since the underscore sorts before any lowercase letter.
      sKeys.put(0, "_all");
      // Key 1; the name is stored with its capital M exactly as written, and convertBrIdToString
      // hands it back unchanged.
      sKeys.put(1, "cModel");
      sKeys.put(2, "data");
      sKeys.put(3, "hintName");
      sKeys.put(4, "isSave");
      // Key 5 maps to item, the worked example for convertBrIdToString.
      sKeys.put(5, "item");
      sKeys.put(6, "model");
      // Keys 6 and 7, model and money, sit in name order because mod sorts before mon.
      sKeys.put(7, "money");
      sKeys.put(8, "name");
      sKeys.put(9, "nickName");
      sKeys.put(10, "position");
      sKeys.put(11, "presenter");
      // Key 12, the last one; convertBrIdToString(12) returns sex, and 13 already returns null.
      sKeys.put(12, "sex");
    }
  }

  /**
   * Holds the tag-to-layout-ID map, the reverse of the tag checks in getDataBinder; like
   * InnerBrLookup it is filled only on first use, here from getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds an initial capacity of 157 up to a table of 256 buckets, whose resize
     * threshold at the default load factor of 0.75 is 192, so all 157 entries fit without a resize
     * and a few more layouts could be added before one happens.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(157);

    static {
      // Keys are the same tag strings the switch in getDataBinder compares against. Values are
      // written with the full package name, which inside this package names the same fields as the
      // short R.layout form used by INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/activity_attack_allocation_0", com.fennenex.lib_ganghood.R.layout.activity_attack_allocation);
      // Round trip: layout/activity_bank_details_0 maps to R.layout.activity_bank_details, which
      // getDataBinder narrows to 2, and case 2 accepts this very tag, so the two tables agree for
      // this layout.
      sKeys.put("layout/activity_bank_details_0", com.fennenex.lib_ganghood.R.layout.activity_bank_details);
      sKeys.put("layout/activity_blacksmith_shop_details_0", com.fennenex.lib_ganghood.R.layout.activity_blacksmith_shop_details);
      sKeys.put("layout/activity_block_list_0", com.fennenex.lib_ganghood.R.layout.activity_block_list);
      sKeys.put("layout/activity_chat_room_ranking_0", com.fennenex.lib_ganghood.R.layout.activity_chat_room_ranking);
      sKeys.put("layout/activity_chat_room_rewards_0", com.fennenex.lib_ganghood.R.layout.activity_chat_room_rewards);
      sKeys.put("layout/activity_choose_a_chat_room_0", com.fennenex.lib_ganghood.R.layout.activity_choose_a_chat_room);
      sKeys.put("layout/activity_complete_info_0", com.fennenex.lib_ganghood.R.layout.activity_complete_info);
      sKeys.put("layout/activity_gh_rank_0", com.fennenex.lib_ganghood.R.layout.activity_gh_rank);
      // layout/activity_head_0 is the tag used in the getLayoutId example; it maps to the same
      // layout that INTERNAL_LAYOUT_ID_LOOKUP sends to local number 10.
      sKeys.put("layout/activity_head_0", com.fennenex.lib_ganghood.R.layout.activity_head);
      sKeys.put("layout/activity_huashan_details_0", com.fennenex.lib_ganghood.R.layout.activity_huashan_details);
      sKeys.put("layout/activity_liushan_doors_0", com.fennenex.lib_ganghood.R.layout.activity_liushan_doors);
      sKeys.put("layout/activity_map_online_players_0", com.fennenex.lib_ganghood.R.layout.activity_map_online_players);
      sKeys.put("layout/activity_online_players_0", com.fennenex.lib_ganghood.R.layout.activity_online_players);
      sKeys.put("layout/activity_pawnshop_details_0", com.fennenex.lib_ganghood.R.layout.activity_pawnshop_details);
      sKeys.put("layout/activity_pharmacy_details_0", com.fennenex.lib_ganghood.R.layout.activity_pharmacy_details);
      sKeys.put("layout/activity_prison_details_0", com.fennenex.lib_ganghood.R.layout.activity_prison_details);
      sKeys.put("layout/activity_rivers_and_lakes_friends_0", com.fennenex.lib_ganghood.R.layout.activity_rivers_and_lakes_friends);
      sKeys.put("layout/activity_school_details_0", com.fennenex.lib_ganghood.R.layout.activity_school_details);
      sKeys.put("layout/activity_school_management_0", com.fennenex.lib_ganghood.R.layout.activity_school_management);
      sKeys.put("layout/activity_select_friends_0", com.fennenex.lib_ganghood.R.layout.activity_select_friends);
      sKeys.put("layout/activity_select_target_0", com.fennenex.lib_ganghood.R.layout.activity_select_target);
      sKeys.put("layout/activity_skill_allocation_0", com.fennenex.lib_ganghood.R.layout.activity_skill_allocation);
      sKeys.put("layout/activity_splash_gang_hood_0", com.fennenex.lib_ganghood.R.layout.activity_splash_gang_hood);
      sKeys.put("layout/activity_study_skill_details_0", com.fennenex.lib_ganghood.R.layout.activity_study_skill_details);
      sKeys.put("layout/activity_task_info_0", com.fennenex.lib_ganghood.R.layout.activity_task_info);
      sKeys.put("layout/activity_webview_test_0", com.fennenex.lib_ganghood.R.layout.activity_webview_test);
      // The app_ entry, kept in the same alphabetical position as in the other tables, though
      // HashMap order does not matter for lookups.
      sKeys.put("layout/app_item_null_0", com.fennenex.lib_ganghood.R.layout.app_item_null);
      sKeys.put("layout/dialog_apply_liushan_0", com.fennenex.lib_ganghood.R.layout.dialog_apply_liushan);
      sKeys.put("layout/dialog_backpack_layout_0", com.fennenex.lib_ganghood.R.layout.dialog_backpack_layout);
      sKeys.put("layout/dialog_bubble_point_layout_0", com.fennenex.lib_ganghood.R.layout.dialog_bubble_point_layout);
      sKeys.put("layout/dialog_buy_thing_layout_0", com.fennenex.lib_ganghood.R.layout.dialog_buy_thing_layout);
      sKeys.put("layout/dialog_combat_list_layout_0", com.fennenex.lib_ganghood.R.layout.dialog_combat_list_layout);
      sKeys.put("layout/dialog_combat_tool_0", com.fennenex.lib_ganghood.R.layout.dialog_combat_tool);
      sKeys.put("layout/dialog_countdown_huashan_0", com.fennenex.lib_ganghood.R.layout.dialog_countdown_huashan);
      sKeys.put("layout/dialog_countdown_prison_0", com.fennenex.lib_ganghood.R.layout.dialog_countdown_prison);
      // The key repeats the layout name dialog_deposti_and_withdraw_money_layout exactly; if it
      // differed from the tag in case 37, getLayoutId would return 0 for views that getDataBinder
      // accepts.
      sKeys.put("layout/dialog_deposti_and_withdraw_money_layout_0", com.fennenex.lib_ganghood.R.layout.dialog_deposti_and_withdraw_money_layout);
      sKeys.put("layout/dialog_designation_details_layout_0", com.fennenex.lib_ganghood.R.layout.dialog_designation_details_layout);
      sKeys.put("layout/dialog_designation_layout_0", com.fennenex.lib_ganghood.R.layout.dialog_designation_layout);
      sKeys.put("layout/dialog_donata_layout_0", com.fennenex.lib_ganghood.R.layout.dialog_donata_layout);
      sKeys.put("layout/dialog_edit_user_name_layout_0", com.fennenex.lib_ganghood.R.layout.dialog_edit_user_name_layout);
      sKeys.put("layout/dialog_equipment_list_layout_0", com.fennenex.lib_ganghood.R.layout.dialog_equipment_list_layout);
      sKeys.put("layout/dialog_equipment_make_layout_0", com.fennenex.lib_ganghood.R.layout.dialog_equipment_make_layout);
      sKeys.put("layout/dialog_equipment_make_select_layout_0", com.fennenex.lib_ganghood.R.layout.dialog_equipment_make_select_layout);
      sKeys.put("layout/dialog_gh_quack_layout_0", com.fennenex.lib_ganghood.R.layout.dialog_gh_quack_layout);
      sKeys.put("layout/dialog_give_layout_0", com.fennenex.lib_ganghood.R.layout.dialog_give_layout);
      sKeys.put("layout/dialog_golden_ball_layout_0", com.fennenex.lib_ganghood.R.layout.dialog_golden_ball_layout);
      sKeys.put("layout/dialog_item_access_layout_0", com.fennenex.lib_ganghood.R.layout.dialog_item_access_layout);
      sKeys.put("layout/dialog_item_handling_layout_0", com.fennenex.lib_ganghood.R.layout.dialog_item_handling_layout);
      sKeys.put("layout/dialog_kung_fu_details_layout_0", com.fennenex.lib_ganghood.R.layout.dialog_kung_fu_details_layout);
      sKeys.put("layout/dialog_learn_kungfu_0", com.fennenex.lib_ganghood.R.layout.dialog_learn_kungfu);
      sKeys.put("layout/dialog_list_of_selected_targets_0", com.fennenex.lib_ganghood.R.layout.dialog_list_of_selected_targets);
      sKeys.put("layout/dialog_my_attributes_layout_0", com.fennenex.lib_ganghood.R.layout.dialog_my_attributes_layout);
      sKeys.put("layout/dialog_my_info_layout_0", com.fennenex.lib_ganghood.R.layout.dialog_my_info_layout);
      sKeys.put("layout/dialog_my_kung_fu_layout_0", com.fennenex.lib_ganghood.R.layout.dialog_my_kung_fu_layout);
      sKeys.put("layout/dialog_my_profile_layout_0", com.fennenex.lib_ganghood.R.layout.dialog_my_profile_layout);
      sKeys.put("layout/dialog_my_salary_layout_0", com.fennenex.lib_ganghood.R.layout.dialog_my_salary_layout);
      sKeys.put("layout/dialog_operation_equip_confirm_layout_0", com.fennenex.lib_ganghood.R.layout.dialog_operation_equip_confirm_layout);
      sKeys.put("layout/dialog_operation_equip_layout_0", com.fennenex.lib_ganghood.R.layout.dialog_operation_equip_layout);
      // layout/dialog_pawnshop_0 maps to dialog_pawnshop, not to activity_pawnshop_details; each
      // pawnshop layout has its own key.
      sKeys.put("layout/dialog_pawnshop_0", com.fennenex.lib_ganghood.R.layout.dialog_pawnshop);
      sKeys.put("layout/dialog_select_head_layout_0", com.fennenex.lib_ganghood.R.layout.dialog_select_head_layout);
      sKeys.put("layout/dialog_set_up_combe_layout_0", com.fennenex.lib_ganghood.R.layout.dialog_set_up_combe_layout);
      sKeys.put("layout/dialog_task_accept_layout_0", com.fennenex.lib_ganghood.R.layout.dialog_task_accept_layout);
      sKeys.put("layout/dialog_task_desc_layout_0", com.fennenex.lib_ganghood.R.layout.dialog_task_desc_layout);
      sKeys.put("layout/dialog_task_reward_layout_0", com.fennenex.lib_ganghood.R.layout.dialog_task_reward_layout);
      sKeys.put("layout/dialog_throw_awat_layout_0", com.fennenex.lib_ganghood.R.layout.dialog_throw_awat_layout);
      sKeys.put("layout/dialog_title_layout_0", com.fennenex.lib_ganghood.R.layout.dialog_title_layout);
      sKeys.put("layout/dialog_use_layout_0", com.fennenex.lib_ganghood.R.layout.dialog_use_layout);
      sKeys.put("layout/dialog_web_layout_0", com.fennenex.lib_ganghood.R.layout.dialog_web_layout);
      // The fragment_gh_converdation key, spelled as the layout is named, like every key here.
      sKeys.put("layout/fragment_gh_converdation_0", com.fennenex.lib_ganghood.R.layout.fragment_gh_converdation);
      sKeys.put("layout/fragment_gh_rank_level_0", com.fennenex.lib_ganghood.R.layout.fragment_gh_rank_level);
      sKeys.put("layout/fragment_gh_rank_prestige_0", com.fennenex.lib_ganghood.R.layout.fragment_gh_rank_prestige);
      // The gh_activity_conversation key, matched whole; a tag missing the gh_ prefix would find
      // nothing and yield 0.
      sKeys.put("layout/gh_activity_conversation_0", com.fennenex.lib_ganghood.R.layout.gh_activity_conversation);
      sKeys.put("layout/item_access_list_layout_0", com.fennenex.lib_ganghood.R.layout.item_access_list_layout);
      sKeys.put("layout/item_addition_layout_0", com.fennenex.lib_ganghood.R.layout.item_addition_layout);
      sKeys.put("layout/item_backpack_classify_layout_0", com.fennenex.lib_ganghood.R.layout.item_backpack_classify_layout);
      sKeys.put("layout/item_backpack_list_layout_0", com.fennenex.lib_ganghood.R.layout.item_backpack_list_layout);
      sKeys.put("layout/item_battle_layout_0", com.fennenex.lib_ganghood.R.layout.item_battle_layout);
      sKeys.put("layout/item_bubble_point_layout_0", com.fennenex.lib_ganghood.R.layout.item_bubble_point_layout);
      sKeys.put("layout/item_buy_things_layout_0", com.fennenex.lib_ganghood.R.layout.item_buy_things_layout);
      sKeys.put("layout/item_designation_list_layout_0", com.fennenex.lib_ganghood.R.layout.item_designation_list_layout);
      sKeys.put("layout/item_equipment_list_layout_0", com.fennenex.lib_ganghood.R.layout.item_equipment_list_layout);
      sKeys.put("layout/item_equipment_operation_classify_layout_0", com.fennenex.lib_ganghood.R.layout.item_equipment_operation_classify_layout);
      sKeys.put("layout/item_equipment_operation_list_layout_0", com.fennenex.lib_ganghood.R.layout.item_equipment_operation_list_layout);
      sKeys.put("layout/item_friends_operation_0", com.fennenex.lib_ganghood.R.layout.item_friends_operation);
      sKeys.put("layout/item_gh_rank_level_0", com.fennenex.lib_ganghood.R.layout.item_gh_rank_level);
      sKeys.put("layout/item_gh_rank_prestige_0", com.fennenex.lib_ganghood.R.layout.item_gh_rank_prestige);
      sKeys.put("layout/item_lucky_message_layout_0", com.fennenex.lib_ganghood.R.layout.item_lucky_message_layout);
      // The key keeps the spelling item_martial_arts_lauyout, matching case 89 exactly.
      sKeys.put("layout/item_martial_arts_lauyout_0", com.fennenex.lib_ganghood.R.layout.item_martial_arts_lauyout);
      sKeys.put("layout/item_msg_monster_attack_layout_0", com.fennenex.lib_ganghood.R.layout.item_msg_monster_attack_layout);
      sKeys.put("layout/item_msg_random_layout_0", com.fennenex.lib_ganghood.R.layout.item_msg_random_layout);
      sKeys.put("layout/item_msg_sys_layout_0", com.fennenex.lib_ganghood.R.layout.item_msg_sys_layout);
      sKeys.put("layout/item_my_info_property_list_layout_0", com.fennenex.lib_ganghood.R.layout.item_my_info_property_list_layout);
      sKeys.put("layout/item_my_info_tools_list_layout_0", com.fennenex.lib_ganghood.R.layout.item_my_info_tools_list_layout);
      sKeys.put("layout/item_myinfo_equip_layout_0", com.fennenex.lib_ganghood.R.layout.item_myinfo_equip_layout);
      sKeys.put("layout/item_myself_hurt_layout_0", com.fennenex.lib_ganghood.R.layout.item_myself_hurt_layout);
      sKeys.put("layout/item_myself_message_txt_layout_0", com.fennenex.lib_ganghood.R.layout.item_myself_message_txt_layout);
      sKeys.put("layout/item_myself_voice_layout_0", com.fennenex.lib_ganghood.R.layout.item_myself_voice_layout);
      sKeys.put("layout/item_others_hurt_layout_0", com.fennenex.lib_ganghood.R.layout.item_others_hurt_layout);
      sKeys.put("layout/item_others_message_txt_layout_0", com.fennenex.lib_ganghood.R.layout.item_others_message_txt_layout);
      sKeys.put("layout/item_others_voice_layout_0", com.fennenex.lib_ganghood.R.layout.item_others_voice_layout);
      sKeys.put("layout/item_recycle_bank_function_0", com.fennenex.lib_ganghood.R.layout.item_recycle_bank_function);
      sKeys.put("layout/item_recycle_blacksmith_shop_bubble_ranking_0", com.fennenex.lib_ganghood.R.layout.item_recycle_blacksmith_shop_bubble_ranking);
      // This key and the next differ only by the _back suffix; HashMap compares whole strings, so
      // each tag finds its own layout.
      sKeys.put("layout/item_recycle_block_list_0", com.fennenex.lib_ganghood.R.layout.item_recycle_block_list);
      sKeys.put("layout/item_recycle_block_list_back_0", com.fennenex.lib_ganghood.R.layout.item_recycle_block_list_back);
      sKeys.put("layout/item_recycle_bubble_point_bank_0", com.fennenex.lib_ganghood.R.layout.item_recycle_bubble_point_bank);
      sKeys.put("layout/item_recycle_bubble_point_chatroom_0", com.fennenex.lib_ganghood.R.layout.item_recycle_bubble_point_chatroom);
      sKeys.put("layout/item_recycle_bubble_point_liushan_0", com.fennenex.lib_ganghood.R.layout.item_recycle_bubble_point_liushan);
      sKeys.put("layout/item_recycle_bubble_point_pawnshop_0", com.fennenex.lib_ganghood.R.layout.item_recycle_bubble_point_pawnshop);
      sKeys.put("layout/item_recycle_bubble_point_prison_0", com.fennenex.lib_ganghood.R.layout.item_recycle_bubble_point_prison);
      sKeys.put("layout/item_recycle_buy_drug_0", com.fennenex.lib_ganghood.R.layout.item_recycle_buy_drug);
      sKeys.put("layout/item_recycle_buy_equip_0", com.fennenex.lib_ganghood.R.layout.item_recycle_buy_equip);
      sKeys.put("layout/item_recycle_buy_medicines_0", com.fennenex.lib_ganghood.R.layout.item_recycle_buy_medicines);
      sKeys.put("layout/item_recycle_chat_room_rewards_0", com.fennenex.lib_ganghood.R.layout.item_recycle_chat_room_rewards);
      sKeys.put("layout/item_recycle_choose_chat_room_0", com.fennenex.lib_ganghood.R.layout.item_recycle_choose_chat_room);
      sKeys.put("layout/item_recycle_combat_attributes_0", com.fennenex.lib_ganghood.R.layout.item_recycle_combat_attributes);
      sKeys.put("layout/item_recycle_dialog_combat_tool_0", com.fennenex.lib_ganghood.R.layout.item_recycle_dialog_combat_tool);
      sKeys.put("layout/item_recycle_events_list_0", com.fennenex.lib_ganghood.R.layout.item_recycle_events_list);
      sKeys.put("layout/item_recycle_fun_huashan_0", com.fennenex.lib_ganghood.R.layout.item_recycle_fun_huashan);
      sKeys.put("layout/item_recycle_fun_liushan_0", com.fennenex.lib_ganghood.R.layout.item_recycle_fun_liushan);
      sKeys.put("layout/item_recycle_fun_prison_0", com.fennenex.lib_ganghood.R.layout.item_recycle_fun_prison);
      sKeys.put("layout/item_recycle_learn_skill_0", com.fennenex.lib_ganghood.R.layout.item_recycle_learn_skill);
      sKeys.put("layout/item_recycle_learning_moves_0", com.fennenex.lib_ganghood.R.layout.item_recycle_learning_moves);
      sKeys.put("layout/item_recycle_list_of_selected_members_0", com.fennenex.lib_ganghood.R.layout.item_recycle_list_of_selected_members);
      sKeys.put("layout/item_recycle_make_material_list_0", com.fennenex.lib_ganghood.R.layout.item_recycle_make_material_list);
      sKeys.put("layout/item_recycle_martial_art_bubble_ranking_list_0", com.fennenex.lib_ganghood.R.layout.item_recycle_martial_art_bubble_ranking_list);
      sKeys.put("layout/item_recycle_martial_mission_0", com.fennenex.lib_ganghood.R.layout.item_recycle_martial_mission);
      sKeys.put("layout/item_recycle_member_list_0", com.fennenex.lib_ganghood.R.layout.item_recycle_member_list);
      sKeys.put("layout/item_recycle_official_chat_room_0", com.fennenex.lib_ganghood.R.layout.item_recycle_official_chat_room);
      sKeys.put("layout/item_recycle_online_players_0", com.fennenex.lib_ganghood.R.layout.item_recycle_online_players);
      sKeys.put("layout/item_recycle_other_chat_room_0", com.fennenex.lib_ganghood.R.layout.item_recycle_other_chat_room);
      sKeys.put("layout/item_recycle_pharmacy_bubble_point_ranking_0", com.fennenex.lib_ganghood.R.layout.item_recycle_pharmacy_bubble_point_ranking);
      sKeys.put("layout/item_recycle_purchase_equipment_0", com.fennenex.lib_ganghood.R.layout.item_recycle_purchase_equipment);
      sKeys.put("layout/item_recycle_quick_entrance_0", com.fennenex.lib_ganghood.R.layout.item_recycle_quick_entrance);
      sKeys.put("layout/item_recycle_school_details_common_0", com.fennenex.lib_ganghood.R.layout.item_recycle_school_details_common);
      sKeys.put("layout/item_recycle_school_management_0", com.fennenex.lib_ganghood.R.layout.item_recycle_school_management);
      sKeys.put("layout/item_recycle_skill_allocation_0", com.fennenex.lib_ganghood.R.layout.item_recycle_skill_allocation);
      sKeys.put("layout/item_set_up_combo_all_list_layout_0", com.fennenex.lib_ganghood.R.layout.item_set_up_combo_all_list_layout);
      // The item_set_up_combo_selectled_list_layout key, matching the tag in case 139.
      sKeys.put("layout/item_set_up_combo_selectled_list_layout_0", com.fennenex.lib_ganghood.R.layout.item_set_up_combo_selectled_list_layout);
      sKeys.put("layout/item_system_message_layout_0", com.fennenex.lib_ganghood.R.layout.item_system_message_layout);
      sKeys.put("layout/item_task_info_list_layout_0", com.fennenex.lib_ganghood.R.layout.item_task_info_list_layout);
      sKeys.put("layout/layout_common_attribute_unit_0", com.fennenex.lib_ganghood.R.layout.layout_common_attribute_unit);
      sKeys.put("layout/layout_common_bank_details_recyle_item_0", com.fennenex.lib_ganghood.R.layout.layout_common_bank_details_recyle_item);
      sKeys.put("layout/layout_common_commit_button_0", com.fennenex.lib_ganghood.R.layout.layout_common_commit_button);
      sKeys.put("layout/layout_common_custom_titlebar_0", com.fennenex.lib_ganghood.R.layout.layout_common_custom_titlebar);
      sKeys.put("layout/layout_common_item_bubble_point_0", com.fennenex.lib_ganghood.R.layout.layout_common_item_bubble_point);
      sKeys.put("layout/layout_common_person_information_0", com.fennenex.lib_ganghood.R.layout.layout_common_person_information);
      sKeys.put("layout/layout_common_recycle_and_tips_0", com.fennenex.lib_ganghood.R.layout.layout_common_recycle_and_tips);
      // layout/layout_common_search_0 maps to layout_common_search; layout/layout_search_0 two
      // entries later maps to a different layout.
      sKeys.put("layout/layout_common_search_0", com.fennenex.lib_ganghood.R.layout.layout_common_search);
      sKeys.put("layout/layout_common_select_target_titlebar_0", com.fennenex.lib_ganghood.R.layout.layout_common_select_target_titlebar);
      // layout/layout_dialog_countdown_0 is one of the two tags accepted by both getDataBinder
      // methods; getLayoutId returns the same layout ID for it whichever path the binding later
      // takes.
      sKeys.put("layout/layout_dialog_countdown_0", com.fennenex.lib_ganghood.R.layout.layout_dialog_countdown);
      // layout/layout_search_0, the other tag accepted by both getDataBinder methods.
      sKeys.put("layout/layout_search_0", com.fennenex.lib_ganghood.R.layout.layout_search);
      sKeys.put("layout/layout_top_text_anim_0", com.fennenex.lib_ganghood.R.layout.layout_top_text_anim);
      sKeys.put("layout/select_birth_dialog_layout_0", com.fennenex.lib_ganghood.R.layout.select_birth_dialog_layout);
      sKeys.put("layout/select_birth_item_layout_0", com.fennenex.lib_ganghood.R.layout.select_birth_item_layout);
      sKeys.put("layout/select_martial_dialog_layout_0", com.fennenex.lib_ganghood.R.layout.select_martial_dialog_layout);
      // The last of 157 entries. A key put twice would keep only the later value, so each tag must
      // appear exactly once, as each does here.
      sKeys.put("layout/select_name_and_sex_dialog_layout_0", com.fennenex.lib_ganghood.R.layout.select_name_and_sex_dialog_layout);
    }
  }
}
