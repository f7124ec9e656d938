package com.dorlarix.im;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Internal.EnumLite;
import com.google.protobuf.Internal.EnumLiteMap;
import com.google.protobuf.Internal.EnumVerifier;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class PbIds {
   private PbIds() {
   }

   public static void registerAllExtensions(ExtensionRegistryLite registry) {
   }

   public static enum Mis implements EnumLite {
      NoneEvent(0),
      UserSignOutQueryEvent(305),
      UserKickOutWebQueryEvent(306),
      MsgMessageToQueryEvent(513),
      MsgStatusReceiptQueryEvent(514),
      MsgBilateralRecallQueryEvent(517),
      MsgBilateralRecallSwitchQueryEvent(520),
      MsgPopupNoticeEvent(529),
      MsgVoipAckEvent(1024),
      MsgMsgVoipEvent(1025),
      MsgVoipAcceptEvent(1026),
      MsgVoipUpdateSdpEvent(1027),
      MsgVoipCancelCallEvent(1028),
      MsgVoipUpdateSetsQueryEvent(1029),
      GroupDismissQueryEvent(772),
      GroupCreateQueryEvent(1281),
      GroupMemberLeaveQueryEvent(1282),
      GroupJoinApplyQueryEvent(1283),
      GroupJoinApplyReviewQueryEvent(1284),
      GroupJoinQueryEvent(1285),
      GroupUpgradeCapacityQueryEvent(1286),
      GroupRootTransferQueryEvent(1287),
      GroupAddAdminQueryEvent(1288),
      GroupRemoveAdminQueryEvent(1289),
      GroupAdminSilentGroupQueryEvent(1290),
      GroupAdminSilentUserQueryEvent(1291),
      GroupLocationApplyQueryEvent(1292),
      GroupLocationModifyQueryEvent(1293),
      GroupLocationApplyReviewQueryEvent(1294),
      GroupModifyInfoQueryEvent(1295),
      GroupAdminSetIFlagsOnOffQueryEvent(1296),
      GroupModifyMemberNameQueryEvent(1297),
      GroupJoinProblemQueryEvent(1298),
      IiAdminGroupDisableEvent(1408),
      FriendApplyQueryEvent(1537),
      FriendAddQueryEvent(1538),
      FriendInfoSetQueryEvent(1542),
      MomentCallQueryEvent(1793),
      DriftBottleQueryEvent(1794),
      MomentNoticeQueryEvent(1795),
      SayHiQueryEvent(1796),
      FriendFlagsBitOptQueryEvent(1797),
      UDInputEvent(32769),
      UDScreenShotEvent(32770),
      UDBurnMsgReadEvent(32771),
      UDMsgVoipCalledEvent(32772),
      UDCouponReceived(32773),
      UDGroupEvent(32774),
      UDMsgForword(32775),
      UDMsgBiRecallA(32776),
      UDMsgBiRecallB(32777),
      UDMsgBiRecallRefuse(32778),
      ScoreGivingEvent(32779),
      ScorePacketGetEvent(32780),
      UDMsgDecodeFailed(32784),
      GroupJoinApplyInviteQueryEvent(32785),
      GroupVoteQueryEvent(32786),
      FriendApplyReplyQueryEvent(32787),
      UNRECOGNIZED(-1);

      public static final int DriftBottleQueryEvent_VALUE = 1794;
      public static final int FriendAddQueryEvent_VALUE = 1538;
      public static final int FriendApplyQueryEvent_VALUE = 1537;
      public static final int FriendApplyReplyQueryEvent_VALUE = 32787;
      public static final int FriendFlagsBitOptQueryEvent_VALUE = 1797;
      public static final int FriendInfoSetQueryEvent_VALUE = 1542;
      public static final int GroupAddAdminQueryEvent_VALUE = 1288;
      public static final int GroupAdminSetIFlagsOnOffQueryEvent_VALUE = 1296;
      public static final int GroupAdminSilentGroupQueryEvent_VALUE = 1290;
      public static final int GroupAdminSilentUserQueryEvent_VALUE = 1291;
      public static final int GroupCreateQueryEvent_VALUE = 1281;
      public static final int GroupDismissQueryEvent_VALUE = 772;
      public static final int GroupJoinApplyInviteQueryEvent_VALUE = 32785;
      public static final int GroupJoinApplyQueryEvent_VALUE = 1283;
      public static final int GroupJoinApplyReviewQueryEvent_VALUE = 1284;
      public static final int GroupJoinProblemQueryEvent_VALUE = 1298;
      public static final int GroupJoinQueryEvent_VALUE = 1285;
      public static final int GroupLocationApplyQueryEvent_VALUE = 1292;
      public static final int GroupLocationApplyReviewQueryEvent_VALUE = 1294;
      public static final int GroupLocationModifyQueryEvent_VALUE = 1293;
      public static final int GroupMemberLeaveQueryEvent_VALUE = 1282;
      public static final int GroupModifyInfoQueryEvent_VALUE = 1295;
      public static final int GroupModifyMemberNameQueryEvent_VALUE = 1297;
      public static final int GroupRemoveAdminQueryEvent_VALUE = 1289;
      public static final int GroupRootTransferQueryEvent_VALUE = 1287;
      public static final int GroupUpgradeCapacityQueryEvent_VALUE = 1286;
      public static final int GroupVoteQueryEvent_VALUE = 32786;
      public static final int IiAdminGroupDisableEvent_VALUE = 1408;
      public static final int MomentCallQueryEvent_VALUE = 1793;
      public static final int MomentNoticeQueryEvent_VALUE = 1795;
      public static final int MsgBilateralRecallQueryEvent_VALUE = 517;
      public static final int MsgBilateralRecallSwitchQueryEvent_VALUE = 520;
      public static final int MsgMessageToQueryEvent_VALUE = 513;
      public static final int MsgMsgVoipEvent_VALUE = 1025;
      public static final int MsgPopupNoticeEvent_VALUE = 529;
      public static final int MsgStatusReceiptQueryEvent_VALUE = 514;
      public static final int MsgVoipAcceptEvent_VALUE = 1026;
      public static final int MsgVoipAckEvent_VALUE = 1024;
      public static final int MsgVoipCancelCallEvent_VALUE = 1028;
      public static final int MsgVoipUpdateSdpEvent_VALUE = 1027;
      public static final int MsgVoipUpdateSetsQueryEvent_VALUE = 1029;
      public static final int NoneEvent_VALUE = 0;
      public static final int SayHiQueryEvent_VALUE = 1796;
      public static final int ScoreGivingEvent_VALUE = 32779;
      public static final int ScorePacketGetEvent_VALUE = 32780;
      public static final int UDBurnMsgReadEvent_VALUE = 32771;
      public static final int UDCouponReceived_VALUE = 32773;
      public static final int UDGroupEvent_VALUE = 32774;
      public static final int UDInputEvent_VALUE = 32769;
      public static final int UDMsgBiRecallA_VALUE = 32776;
      public static final int UDMsgBiRecallB_VALUE = 32777;
      public static final int UDMsgBiRecallRefuse_VALUE = 32778;
      public static final int UDMsgDecodeFailed_VALUE = 32784;
      public static final int UDMsgForword_VALUE = 32775;
      public static final int UDMsgVoipCalledEvent_VALUE = 32772;
      public static final int UDScreenShotEvent_VALUE = 32770;
      public static final int UserKickOutWebQueryEvent_VALUE = 306;
      public static final int UserSignOutQueryEvent_VALUE = 305;
      private static final EnumLiteMap<Mis> internalValueMap = new EnumLiteMap<Mis>() {
         public Mis findValueByNumber(int number) {
            return Mis.forNumber(number);
         }
      };
      private final int value;

      private Mis(int value) {
         this.value = value;
      }

      @Deprecated
      public static Mis valueOf(int value) {
         return forNumber(value);
      }

      public static Mis forNumber(int value) {
         switch(value) {
         case 0:
            return NoneEvent;
         case 305:
            return UserSignOutQueryEvent;
         case 306:
            return UserKickOutWebQueryEvent;
         case 513:
            return MsgMessageToQueryEvent;
         case 514:
            return MsgStatusReceiptQueryEvent;
         case 517:
            return MsgBilateralRecallQueryEvent;
         case 520:
            return MsgBilateralRecallSwitchQueryEvent;
         case 529:
            return MsgPopupNoticeEvent;
         case 772:
            return GroupDismissQueryEvent;
         case 1024:
            return MsgVoipAckEvent;
         case 1025:
            return MsgMsgVoipEvent;
         case 1026:
            return MsgVoipAcceptEvent;
         case 1027:
            return MsgVoipUpdateSdpEvent;
         case 1028:
            return MsgVoipCancelCallEvent;
         case 1029:
            return MsgVoipUpdateSetsQueryEvent;
         case 1281:
            return GroupCreateQueryEvent;
         case 1282:
            return GroupMemberLeaveQueryEvent;
         case 1283:
            return GroupJoinApplyQueryEvent;
         case 1284:
            return GroupJoinApplyReviewQueryEvent;
         case 1285:
            return GroupJoinQueryEvent;
         case 1286:
            return GroupUpgradeCapacityQueryEvent;
         case 1287:
            return GroupRootTransferQueryEvent;
         case 1288:
            return GroupAddAdminQueryEvent;
         case 1289:
            return GroupRemoveAdminQueryEvent;
         case 1290:
            return GroupAdminSilentGroupQueryEvent;
         case 1291:
            return GroupAdminSilentUserQueryEvent;
         case 1292:
            return GroupLocationApplyQueryEvent;
         case 1293:
            return GroupLocationModifyQueryEvent;
         case 1294:
            return GroupLocationApplyReviewQueryEvent;
         case 1295:
            return GroupModifyInfoQueryEvent;
         case 1296:
            return GroupAdminSetIFlagsOnOffQueryEvent;
         case 1297:
            return GroupModifyMemberNameQueryEvent;
         case 1298:
            return GroupJoinProblemQueryEvent;
         case 1408:
            return IiAdminGroupDisableEvent;
         case 1537:
            return FriendApplyQueryEvent;
         case 1538:
            return FriendAddQueryEvent;
         case 1542:
            return FriendInfoSetQueryEvent;
         case 1793:
            return MomentCallQueryEvent;
         case 1794:
            return DriftBottleQueryEvent;
         case 1795:
            return MomentNoticeQueryEvent;
         case 1796:
            return SayHiQueryEvent;
         case 1797:
            return FriendFlagsBitOptQueryEvent;
         case 32769:
            return UDInputEvent;
         case 32770:
            return UDScreenShotEvent;
         case 32771:
            return UDBurnMsgReadEvent;
         case 32772:
            return UDMsgVoipCalledEvent;
         case 32773:
            return UDCouponReceived;
         case 32774:
            return UDGroupEvent;
         case 32775:
            return UDMsgForword;
         case 32776:
            return UDMsgBiRecallA;
         case 32777:
            return UDMsgBiRecallB;
         case 32778:
            return UDMsgBiRecallRefuse;
         case 32779:
            return ScoreGivingEvent;
         case 32780:
            return ScorePacketGetEvent;
         case 32784:
            return UDMsgDecodeFailed;
         case 32785:
            return GroupJoinApplyInviteQueryEvent;
         case 32786:
            return GroupVoteQueryEvent;
         case 32787:
            return FriendApplyReplyQueryEvent;
         default:
            return null;
         }
      }

      public int getNumber() {
         if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         } else {
            return this.value;
         }
      }

      public static EnumLiteMap<Mis> internalGetValueMap() {
         return internalValueMap;
      }

      public static EnumVerifier internalGetVerifier() {
         return Mis.MisVerifier.INSTANCE;
      }

      private static final class MisVerifier implements EnumVerifier {
         static final EnumVerifier INSTANCE = new Mis.MisVerifier();

         private MisVerifier() {
         }

         public boolean isInRange(int number) {
            return Mis.forNumber(number) != null;
         }
      }
   }

   public static enum EqFids implements EnumLite {
      EqNone(0),
      EqUserLoginQuery(257),
      EqUserWSQrCodeAllowLoginQueryEvent(258),
      EqMsgMessageToEvent(513),
      EqIiAdminKickoutQuery(1281),
      UNRECOGNIZED(-1);

      public static final int EqIiAdminKickoutQuery_VALUE = 1281;
      public static final int EqMsgMessageToEvent_VALUE = 513;
      public static final int EqNone_VALUE = 0;
      public static final int EqUserLoginQuery_VALUE = 257;
      public static final int EqUserWSQrCodeAllowLoginQueryEvent_VALUE = 258;
      private static final EnumLiteMap<EqFids> internalValueMap = new EnumLiteMap<EqFids>() {
         public EqFids findValueByNumber(int number) {
            return EqFids.forNumber(number);
         }
      };
      private final int value;

      private EqFids(int value) {
         this.value = value;
      }

      @Deprecated
      public static EqFids valueOf(int value) {
         return forNumber(value);
      }

      public static EqFids forNumber(int value) {
         switch(value) {
         case 0:
            return EqNone;
         case 257:
            return EqUserLoginQuery;
         case 258:
            return EqUserWSQrCodeAllowLoginQueryEvent;
         case 513:
            return EqMsgMessageToEvent;
         case 1281:
            return EqIiAdminKickoutQuery;
         default:
            return null;
         }
      }

      public int getNumber() {
         if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         } else {
            return this.value;
         }
      }

      public static EnumLiteMap<EqFids> internalGetValueMap() {
         return internalValueMap;
      }

      public static EnumVerifier internalGetVerifier() {
         return PbIds.EqFids.EqFidsVerifier.INSTANCE;
      }

      private static final class EqFidsVerifier implements EnumVerifier {
         static final EnumVerifier INSTANCE = new PbIds.EqFids.EqFidsVerifier();

         private EqFidsVerifier() {
         }

         public boolean isInRange(int number) {
            return PbIds.EqFids.forNumber(number) != null;
         }
      }
   }

   public interface QueryAttachmentOrBuilder extends MessageLiteOrBuilder {
      String getAddr();

      ByteString getAddrBytes();

      String getDevice();

      ByteString getDeviceBytes();

      String getDevid();

      ByteString getDevidBytes();

      long getInviter(int index);

      int getInviterCount();

      List<Long> getInviterList();

      String getLanguage();

      ByteString getLanguageBytes();

      long getNxtm(int index);

      int getNxtmCount();

      List<Long> getNxtmList();

      int getOs();

      String getRealm();

      ByteString getRealmBytes();

      long getTimestamp();

      int getTimezone();

      ByteString getUd();

      long getUid();

      String getVersion();

      ByteString getVersionBytes();

      long getVip(int index);

      int getVipCount();

      List<Long> getVipList();
   }

   public static enum FidQueryFlags implements EnumLite {
      FQF_None(0),
      FQF_IsCs(1),
      FQF_IsNewCs(2),
      UNRECOGNIZED(-1);

      public static final int FQF_IsCs_VALUE = 1;
      public static final int FQF_IsNewCs_VALUE = 2;
      public static final int FQF_None_VALUE = 0;
      private static final EnumLiteMap<FidQueryFlags> internalValueMap = new EnumLiteMap<FidQueryFlags>() {
         public FidQueryFlags findValueByNumber(int number) {
            return FidQueryFlags.forNumber(number);
         }
      };
      private final int value;

      private FidQueryFlags(int value) {
         this.value = value;
      }

      @Deprecated
      public static FidQueryFlags valueOf(int value) {
         return forNumber(value);
      }

      public static FidQueryFlags forNumber(int value) {
         switch(value) {
         case 0:
            return FQF_None;
         case 1:
            return FQF_IsCs;
         case 2:
            return FQF_IsNewCs;
         default:
            return null;
         }
      }

      public int getNumber() {
         if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         } else {
            return this.value;
         }
      }

      public static EnumLiteMap<FidQueryFlags> internalGetValueMap() {
         return internalValueMap;
      }

      public static EnumVerifier internalGetVerifier() {
         return PbIds.FidQueryFlags.FidQueryFlagsVerifier.INSTANCE;
      }

      private static final class FidQueryFlagsVerifier implements EnumVerifier {
         static final EnumVerifier INSTANCE = new PbIds.FidQueryFlags.FidQueryFlagsVerifier();

         private FidQueryFlagsVerifier() {
         }

         public boolean isInRange(int number) {
            return PbIds.FidQueryFlags.forNumber(number) != null;
         }
      }
   }

   public interface FidQueryEventOrBuilder extends MessageLiteOrBuilder {
      ByteString getEvent();

      long getExpire();

      Fids getFid();

      int getFidValue();

      long getFlags();

      QueryAttachment getQa();

      ByteString getQuery();

      ByteString getResponse();

      long getTm();

      boolean hasQa();
   }

   public static final class FidQueryEvent extends GeneratedMessageLite<PbIds.FidQueryEvent, PbIds.FidQueryEvent.Builder> implements PbIds.FidQueryEventOrBuilder {
      public static final int EVENT_FIELD_NUMBER = 9;
      public static final int EXPIRE_FIELD_NUMBER = 4;
      public static final int FID_FIELD_NUMBER = 2;
      public static final int FLAGS_FIELD_NUMBER = 6;
      private static final PbIds.FidQueryEvent DEFAULT_INSTANCE;
      private static volatile Parser<PbIds.FidQueryEvent> PARSER;
      public static final int QA_FIELD_NUMBER = 5;
      public static final int QUERY_FIELD_NUMBER = 7;
      public static final int RESPONSE_FIELD_NUMBER = 8;
      public static final int TM_FIELD_NUMBER = 3;
      private long expire_;
      private int fid_;
      private long flags_;
      private PbIds.QueryAttachment qa_;
      private ByteString query_;
      private ByteString response_;
      private long tm_;
      private ByteString event_;

      private FidQueryEvent() {
         this.query_ = ByteString.EMPTY;
         this.response_ = ByteString.EMPTY;
         this.event_ = ByteString.EMPTY;
      }

      private void clearEvent() {
         this.event_ = getDefaultInstance().getEvent();
      }

      private void clearExpire() {
         this.expire_ = 0L;
      }

      private void clearFid() {
         this.fid_ = 0;
      }

      private void clearFlags() {
         this.flags_ = 0L;
      }

      private void clearQa() {
         this.qa_ = null;
      }

      private void clearQuery() {
         this.query_ = getDefaultInstance().getQuery();
      }

      private void clearResponse() {
         this.response_ = getDefaultInstance().getResponse();
      }

      private void clearTm() {
         this.tm_ = 0L;
      }

      public static PbIds.FidQueryEvent getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      private void mergeQa(PbIds.QueryAttachment value) {
         value.getClass();
         if (this.qa_ != null && this.qa_ != PbIds.QueryAttachment.getDefaultInstance()) {
            this.qa_ = (PbIds.QueryAttachment)((PbIds.QueryAttachment.Builder)PbIds.QueryAttachment.newBuilder(this.qa_).mergeFrom(value)).buildPartial();
         } else {
            this.qa_ = value;
         }

      }

      public static PbIds.FidQueryEvent.Builder newBuilder() {
         return (PbIds.FidQueryEvent.Builder)DEFAULT_INSTANCE.createBuilder();
      }

      public static PbIds.FidQueryEvent.Builder newBuilder(PbIds.FidQueryEvent prototype) {
         return (PbIds.FidQueryEvent.Builder)DEFAULT_INSTANCE.createBuilder(prototype);
      }

      public static PbIds.FidQueryEvent parseDelimitedFrom(InputStream input) throws IOException {
         return (PbIds.FidQueryEvent)parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }

      public static PbIds.FidQueryEvent parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (PbIds.FidQueryEvent)parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static PbIds.FidQueryEvent parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
         return (PbIds.FidQueryEvent)parseFrom(DEFAULT_INSTANCE, data);
      }

      public static PbIds.FidQueryEvent parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (PbIds.FidQueryEvent)parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static PbIds.FidQueryEvent parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return (PbIds.FidQueryEvent)parseFrom(DEFAULT_INSTANCE, data);
      }

      public static PbIds.FidQueryEvent parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (PbIds.FidQueryEvent)parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static PbIds.FidQueryEvent parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return (PbIds.FidQueryEvent)parseFrom(DEFAULT_INSTANCE, data);
      }

      public static PbIds.FidQueryEvent parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (PbIds.FidQueryEvent)parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static PbIds.FidQueryEvent parseFrom(InputStream input) throws IOException {
         return (PbIds.FidQueryEvent)parseFrom(DEFAULT_INSTANCE, input);
      }

      public static PbIds.FidQueryEvent parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (PbIds.FidQueryEvent)parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static PbIds.FidQueryEvent parseFrom(CodedInputStream input) throws IOException {
         return (PbIds.FidQueryEvent)parseFrom(DEFAULT_INSTANCE, input);
      }

      public static PbIds.FidQueryEvent parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (PbIds.FidQueryEvent)parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Parser<PbIds.FidQueryEvent> parser() {
         return DEFAULT_INSTANCE.getParserForType();
      }

      private void setEvent(ByteString value) {
         value.getClass();
         this.event_ = value;
      }

      private void setExpire(long value) {
         this.expire_ = value;
      }

      private void setFid(Fids value) {
         value.getClass();
         this.fid_ = value.getNumber();
      }

      private void setFidValue(int value) {
         this.fid_ = value;
      }

      private void setFlags(long value) {
         this.flags_ = value;
      }

      private void setQa(PbIds.QueryAttachment value) {
         value.getClass();
         this.qa_ = value;
      }

      private void setQa(PbIds.QueryAttachment.Builder builderForValue) {
         this.qa_ = (PbIds.QueryAttachment)builderForValue.build();
      }

      private void setQuery(ByteString value) {
         value.getClass();
         this.query_ = value;
      }

      private void setResponse(ByteString value) {
         value.getClass();
         this.response_ = value;
      }

      private void setTm(long value) {
         this.tm_ = value;
      }

      public ByteString getEvent() {
         return this.event_;
      }

      public long getExpire() {
         return this.expire_;
      }

      public Fids getFid() {
         Fids result = Fids.forNumber(this.fid_);
         return result == null ? Fids.UNRECOGNIZED : result;
      }

      public int getFidValue() {
         return this.fid_;
      }

      public long getFlags() {
         return this.flags_;
      }

      public PbIds.QueryAttachment getQa() {
         return this.qa_ == null ? PbIds.QueryAttachment.getDefaultInstance() : this.qa_;
      }

      public ByteString getQuery() {
         return this.query_;
      }

      public ByteString getResponse() {
         return this.response_;
      }

      public long getTm() {
         return this.tm_;
      }

      public boolean hasQa() {
         return this.qa_ != null;
      }

      protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
         switch(method) {
         case NEW_MUTABLE_INSTANCE:
            return new PbIds.FidQueryEvent();
         case NEW_BUILDER:
            return new PbIds.FidQueryEvent.Builder();
         case BUILD_MESSAGE_INFO:
            // Field names and encoded schema read by the lite runtime
            Object[] objects = new Object[]{"fid_", "tm_", "expire_", "qa_", "flags_", "query_", "response_", "event_"};
            String info = "\u0000\b\u0000\u0000\u0002\t\b\u0000\u0000\u0000\u0002\f\u0003\u0002\u0004\u0002\u0005\t\u0006\u0003\u0007\n\b\n\t\n";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
         case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
         case GET_PARSER:
            Parser<PbIds.FidQueryEvent> parser = PARSER;
            if (parser == null) {
               synchronized(PbIds.FidQueryEvent.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                     PARSER = (Parser)parser;
                  }
               }
            }

            return parser;
         case GET_MEMOIZED_IS_INITIALIZED:
            return (byte)1;
         case SET_MEMOIZED_IS_INITIALIZED:
            return null;
         default:
            throw new UnsupportedOperationException();
         }
      }

      static {
         GeneratedMessageLite.registerDefaultInstance(PbIds.FidQueryEvent.class, DEFAULT_INSTANCE = new PbIds.FidQueryEvent());
      }

      public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<PbIds.FidQueryEvent, PbIds.FidQueryEvent.Builder> implements PbIds.FidQueryEventOrBuilder {
         private Builder() {
            super(PbIds.FidQueryEvent.DEFAULT_INSTANCE);
         }

         public ByteString getEvent() {
            return ((PbIds.FidQueryEvent)this.instance).getEvent();
         }

         public long getExpire() {
            return ((PbIds.FidQueryEvent)this.instance).getExpire();
         }

         public Fids getFid() {
            return ((PbIds.FidQueryEvent)this.instance).getFid();
         }

         public int getFidValue() {
            return ((PbIds.FidQueryEvent)this.instance).getFidValue();
         }

         public long getFlags() {
            return ((PbIds.FidQueryEvent)this.instance).getFlags();
         }

         public PbIds.QueryAttachment getQa() {
            return ((PbIds.FidQueryEvent)this.instance).getQa();
         }

         public ByteString getQuery() {
            return ((PbIds.FidQueryEvent)this.instance).getQuery();
         }

         public ByteString getResponse() {
            return ((PbIds.FidQueryEvent)this.instance).getResponse();
         }

         public long getTm() {
            return ((PbIds.FidQueryEvent)this.instance).getTm();
         }

         public boolean hasQa() {
            return ((PbIds.FidQueryEvent)this.instance).hasQa();
         }

         public PbIds.FidQueryEvent.Builder clearEvent() {
            this.copyOnWrite();
            ((PbIds.FidQueryEvent)this.instance).clearEvent();
            return this;
         }

         public PbIds.FidQueryEvent.Builder clearExpire() {
            this.copyOnWrite();
            ((PbIds.FidQueryEvent)this.instance).clearExpire();
            return this;
         }

         public PbIds.FidQueryEvent.Builder clearFid() {
            this.copyOnWrite();
            ((PbIds.FidQueryEvent)this.instance).clearFid();
            return this;
         }

         public PbIds.FidQueryEvent.Builder clearFlags() {
            this.copyOnWrite();
            ((PbIds.FidQueryEvent)this.instance).clearFlags();
            return this;
         }

         public PbIds.FidQueryEvent.Builder clearQa() {
            this.copyOnWrite();
            ((PbIds.FidQueryEvent)this.instance).clearQa();
            return this;
         }

         public PbIds.FidQueryEvent.Builder clearQuery() {
            this.copyOnWrite();
            ((PbIds.FidQueryEvent)this.instance).clearQuery();
            return this;
         }

         public PbIds.FidQueryEvent.Builder clearResponse() {
            this.copyOnWrite();
            ((PbIds.FidQueryEvent)this.instance).clearResponse();
            return this;
         }

         public PbIds.FidQueryEvent.Builder clearTm() {
            this.copyOnWrite();
            ((PbIds.FidQueryEvent)this.instance).clearTm();
            return this;
         }

         public PbIds.FidQueryEvent.Builder mergeQa(PbIds.QueryAttachment value) {
            this.copyOnWrite();
            ((PbIds.FidQueryEvent)this.instance).mergeQa(value);
            return this;
         }

         public PbIds.FidQueryEvent.Builder setEvent(ByteString value) {
            this.copyOnWrite();
            ((PbIds.FidQueryEvent)this.instance).setEvent(value);
            return this;
         }

         public PbIds.FidQueryEvent.Builder setExpire(long value) {
            this.copyOnWrite();
            ((PbIds.FidQueryEvent)this.instance).setExpire(value);
            return this;
         }

         public PbIds.FidQueryEvent.Builder setFid(Fids value) {
            this.copyOnWrite();
            ((PbIds.FidQueryEvent)this.instance).setFid(value);
            return this;
         }

         public PbIds.FidQueryEvent.Builder setFidValue(int value) {
            this.copyOnWrite();
            ((PbIds.FidQueryEvent)this.instance).setFidValue(value);
            return this;
         }

         public PbIds.FidQueryEvent.Builder setFlags(long value) {
            this.copyOnWrite();
            ((PbIds.FidQueryEvent)this.instance).setFlags(value);
            return this;
         }

         public PbIds.FidQueryEvent.Builder setQa(PbIds.QueryAttachment value) {
            this.copyOnWrite();
            ((PbIds.FidQueryEvent)this.instance).setQa(value);
            return this;
         }

         public PbIds.FidQueryEvent.Builder setQa(PbIds.QueryAttachment.Builder builderForValue) {
            this.copyOnWrite();
            ((PbIds.FidQueryEvent)this.instance).setQa(builderForValue);
            return this;
         }

         public PbIds.FidQueryEvent.Builder setQuery(ByteString value) {
            this.copyOnWrite();
            ((PbIds.FidQueryEvent)this.instance).setQuery(value);
            return this;
         }

         public PbIds.FidQueryEvent.Builder setResponse(ByteString value) {
            this.copyOnWrite();
            ((PbIds.FidQueryEvent)this.instance).setResponse(value);
            return this;
         }

         public PbIds.FidQueryEvent.Builder setTm(long value) {
            this.copyOnWrite();
            ((PbIds.FidQueryEvent)this.instance).setTm(value);
            return this;
         }
      }
   }

   public static enum SignTypes implements EnumLite {
      NoneSign(0),
      TempTokenSign(1),
      UserPhoneCheckQuerySign(16),
      AdminRealmAuthInfoSign(32),
      UserAuthInfoSign(17),
      FriendAddInfoSign(256),
      ImgCodeValidateSign(257),
      UserEmailValidateSign(258),
      UserSecurityQuestionValidateSign(259),
      UserSmsValidateSign(260),
      SignatureUserSrp2(261),
      PayCallbackSignature(262),
      MsgMetaBubbleSignInfo(263),
      UserBasicInfoSign(264),
      UserVipInfoSign(265),
      UserGroupRoleSign(266),
      QrCodeUrlInfo(272),
      SignGroupJoinInvite(273),
      SignCustomFaceImg(274),
      SignMomentClientSubScore(275),
      UNRECOGNIZED(-1);

      public static final int AdminRealmAuthInfoSign_VALUE = 32;
      public static final int FriendAddInfoSign_VALUE = 256;
      public static final int ImgCodeValidateSign_VALUE = 257;
      public static final int MsgMetaBubbleSignInfo_VALUE = 263;
      public static final int NoneSign_VALUE = 0;
      public static final int PayCallbackSignature_VALUE = 262;
      public static final int QrCodeUrlInfo_VALUE = 272;
      public static final int SignCustomFaceImg_VALUE = 274;
      public static final int SignGroupJoinInvite_VALUE = 273;
      public static final int SignMomentClientSubScore_VALUE = 275;
      public static final int SignatureUserSrp2_VALUE = 261;
      public static final int TempTokenSign_VALUE = 1;
      public static final int UserAuthInfoSign_VALUE = 17;
      public static final int UserBasicInfoSign_VALUE = 264;
      public static final int UserEmailValidateSign_VALUE = 258;
      public static final int UserGroupRoleSign_VALUE = 266;
      public static final int UserPhoneCheckQuerySign_VALUE = 16;
      public static final int UserSecurityQuestionValidateSign_VALUE = 259;
      public static final int UserSmsValidateSign_VALUE = 260;
      public static final int UserVipInfoSign_VALUE = 265;
      private static final EnumLiteMap<SignTypes> internalValueMap = new EnumLiteMap<SignTypes>() {
         public SignTypes findValueByNumber(int number) {
            return SignTypes.forNumber(number);
         }
      };
      private final int value;

      private SignTypes(int value) {
         this.value = value;
      }

      @Deprecated
      public static SignTypes valueOf(int value) {
         return forNumber(value);
      }

      public static SignTypes forNumber(int value) {
         switch(value) {
         case 0:
            return NoneSign;
         case 1:
            return TempTokenSign;
         case 16:
            return UserPhoneCheckQuerySign;
         case 17:
            return UserAuthInfoSign;
         case 32:
            return AdminRealmAuthInfoSign;
         case 256:
            return FriendAddInfoSign;
         case 257:
            return ImgCodeValidateSign;
         case 258:
            return UserEmailValidateSign;
         case 259:
            return UserSecurityQuestionValidateSign;
         case 260:
            return UserSmsValidateSign;
         case 261:
            return SignatureUserSrp2;
         case 262:
            return PayCallbackSignature;
         case 263:
            return MsgMetaBubbleSignInfo;
         case 264:
            return UserBasicInfoSign;
         case 265:
            return UserVipInfoSign;
         case 266:
            return UserGroupRoleSign;
         case 272:
            return QrCodeUrlInfo;
         case 273:
            return SignGroupJoinInvite;
         case 274:
            return SignCustomFaceImg;
         case 275:
            return SignMomentClientSubScore;
         default:
            return null;
         }
      }

      public int getNumber() {
         if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         } else {
            return this.value;
         }
      }

      public static EnumLiteMap<SignTypes> internalGetValueMap() {
         return internalValueMap;
      }

      public static EnumVerifier internalGetVerifier() {
         return PbIds.SignTypes.SignTypesVerifier.INSTANCE;
      }

      private static final class SignTypesVerifier implements EnumVerifier {
         static final EnumVerifier INSTANCE = new PbIds.SignTypes.SignTypesVerifier();

         private SignTypesVerifier() {
         }

         public boolean isInRange(int number) {
            return PbIds.SignTypes.forNumber(number) != null;
         }
      }
   }

   public static enum QrCodeTypes implements EnumLite {
      NoneQrCode(0),
      UserQrCode(1),
      GroupQrCode(2),
      UserWSQrCodeLoginQrCode(16),
      UNRECOGNIZED(-1);

      public static final int GroupQrCode_VALUE = 2;
      public static final int NoneQrCode_VALUE = 0;
      public static final int UserQrCode_VALUE = 1;
      public static final int UserWSQrCodeLoginQrCode_VALUE = 16;
      private static final EnumLiteMap<QrCodeTypes> internalValueMap = new EnumLiteMap<QrCodeTypes>() {
         public QrCodeTypes findValueByNumber(int number) {
            return QrCodeTypes.forNumber(number);
         }
      };
      private final int value;

      private QrCodeTypes(int value) {
         this.value = value;
      }

      @Deprecated
      public static QrCodeTypes valueOf(int value) {
         return forNumber(value);
      }

      public static QrCodeTypes forNumber(int value) {
         switch(value) {
         case 0:
            return NoneQrCode;
         case 1:
            return UserQrCode;
         case 2:
            return GroupQrCode;
         case 16:
            return UserWSQrCodeLoginQrCode;
         default:
            return null;
         }
      }

      public int getNumber() {
         if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         } else {
            return this.value;
         }
      }

      public static EnumLiteMap<QrCodeTypes> internalGetValueMap() {
         return internalValueMap;
      }

      public static EnumVerifier internalGetVerifier() {
         return PbIds.QrCodeTypes.QrCodeTypesVerifier.INSTANCE;
      }

      private static final class QrCodeTypesVerifier implements EnumVerifier {
         static final EnumVerifier INSTANCE = new PbIds.QrCodeTypes.QrCodeTypesVerifier();

         private QrCodeTypesVerifier() {
         }

         public boolean isInRange(int number) {
            return PbIds.QrCodeTypes.forNumber(number) != null;
         }
      }
   }

   public static enum ServerIds implements EnumLite {
      SI_None(0),
      SI_System(1),
      SI_Notice(2),
      SI_Broadcast(15),
      SI_CustomerService(200),
      SI_Group(16),
      SI_Friend(32),
      UNRECOGNIZED(-1);

      public static final int SI_Broadcast_VALUE = 15;
      public static final int SI_CustomerService_VALUE = 200;
      public static final int SI_Friend_VALUE = 32;
      public static final int SI_Group_VALUE = 16;
      public static final int SI_None_VALUE = 0;
      public static final int SI_Notice_VALUE = 2;
      public static final int SI_System_VALUE = 1;
      private static final EnumLiteMap<ServerIds> internalValueMap = new EnumLiteMap<ServerIds>() {
         public ServerIds findValueByNumber(int number) {
            return ServerIds.forNumber(number);
         }
      };
      private final int value;

      private ServerIds(int value) {
         this.value = value;
      }

      @Deprecated
      public static ServerIds valueOf(int value) {
         return forNumber(value);
      }

      public static ServerIds forNumber(int value) {
         switch(value) {
         case 0:
            return SI_None;
         case 1:
            return SI_System;
         case 2:
            return SI_Notice;
         case 15:
            return SI_Broadcast;
         case 16:
            return SI_Group;
         case 32:
            return SI_Friend;
         case 200:
            return SI_CustomerService;
         default:
            return null;
         }
      }

      public int getNumber() {
         if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         } else {
            return this.value;
         }
      }

      public static EnumLiteMap<ServerIds> internalGetValueMap() {
         return internalValueMap;
      }

      public static EnumVerifier internalGetVerifier() {
         return PbIds.ServerIds.ServerIdsVerifier.INSTANCE;
      }

      private static final class ServerIdsVerifier implements EnumVerifier {
         static final EnumVerifier INSTANCE = new PbIds.ServerIds.ServerIdsVerifier();

         private ServerIdsVerifier() {
         }

         public boolean isInRange(int number) {
            return PbIds.ServerIds.forNumber(number) != null;
         }
      }
   }

   public static enum OSs implements EnumLite {
      OS_NONE(0),
      OS_IOS(17),
      OS_ANDROID(18),
      OS_WEB(33),
      OS_DESKTOP(34),
      OS_IOS_MY(19),
      OS_ANDROID_TL(20),
      UNRECOGNIZED(-1);

      public static final int OS_ANDROID_TL_VALUE = 20;
      public static final int OS_ANDROID_VALUE = 18;
      public static final int OS_DESKTOP_VALUE = 34;
      public static final int OS_IOS_MY_VALUE = 19;
      public static final int OS_IOS_VALUE = 17;
      public static final int OS_NONE_VALUE = 0;
      public static final int OS_WEB_VALUE = 33;
      private static final EnumLiteMap<OSs> internalValueMap = new EnumLiteMap<OSs>() {
         public OSs findValueByNumber(int number) {
            return OSs.forNumber(number);
         }
      };
      private final int value;

      private OSs(int value) {
         this.value = value;
      }

      @Deprecated
      public static OSs valueOf(int value) {
         return forNumber(value);
      }

      public static OSs forNumber(int value) {
         switch(value) {
         case 0:
            return OS_NONE;
         case 17:
            return OS_IOS;
         case 18:
            return OS_ANDROID;
         case 19:
            return OS_IOS_MY;
         case 20:
            return OS_ANDROID_TL;
         case 33:
            return OS_WEB;
         case 34:
            return OS_DESKTOP;
         default:
            return null;
         }
      }

      public int getNumber() {
         if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         } else {
            return this.value;
         }
      }

      public static EnumLiteMap<OSs> internalGetValueMap() {
         return internalValueMap;
      }

      public static EnumVerifier internalGetVerifier() {
         return PbIds.OSs.OSsVerifier.INSTANCE;
      }

      private static final class OSsVerifier implements EnumVerifier {
         static final EnumVerifier INSTANCE = new PbIds.OSs.OSsVerifier();

         private OSsVerifier() {
         }

         public boolean isInRange(int number) {
            return PbIds.OSs.forNumber(number) != null;
         }
      }
   }

   public static final class QueryAttachment extends GeneratedMessageLite<PbIds.QueryAttachment, PbIds.QueryAttachment.Builder> implements PbIds.QueryAttachmentOrBuilder {
      public static final int ADDR_FIELD_NUMBER = 15;
      public static final int DEVICE_FIELD_NUMBER = 3;
      public static final int DEVID_FIELD_NUMBER = 5;
      private static final PbIds.QueryAttachment DEFAULT_INSTANCE;
      public static final int INVITER_FIELD_NUMBER = 21;
      public static final int LANGUAGE_FIELD_NUMBER = 9;
      public static final int NXTM_FIELD_NUMBER = 18;
      public static final int OS_FIELD_NUMBER = 2;
      private static volatile Parser<PbIds.QueryAttachment> PARSER;
      public static final int REALM_FIELD_NUMBER = 11;
      public static final int TIMESTAMP_FIELD_NUMBER = 8;
      public static final int TIMEZONE_FIELD_NUMBER = 10;
      public static final int UD_FIELD_NUMBER = 20;
      public static final int UID_FIELD_NUMBER = 1;
      public static final int VERSION_FIELD_NUMBER = 4;
      public static final int VIP_FIELD_NUMBER = 19;
      private String addr_;
      private Internal.LongList inviter_;
      private int inviterMemoizedSerializedSize;
      private String language_;
      private Internal.LongList nxtm_;
      private int nxtmMemoizedSerializedSize;
      private String realm_;
      private long timestamp_;
      private int timezone_;
      private ByteString ud_;
      private long uid_;
      private String version_;
      private Internal.LongList vip_;
      private int vipMemoizedSerializedSize;
      private String device_;
      private int os_;
      private String devid_;

      private QueryAttachment() {
         this.nxtmMemoizedSerializedSize = -1;
         this.vipMemoizedSerializedSize = -1;
         this.inviterMemoizedSerializedSize = -1;
         this.device_ = "";
         this.version_ = "";
         this.devid_ = "";
         this.language_ = "";
         this.realm_ = "";
         this.addr_ = "";
         this.nxtm_ = emptyLongList();
         this.vip_ = emptyLongList();
         this.ud_ = ByteString.EMPTY;
         this.inviter_ = emptyLongList();
      }

      private void addAllInviter(Iterable<? extends Long> values) {
         this.ensureInviterIsMutable();
         AbstractMessageLite.addAll(values, this.inviter_);
      }

      private void addAllNxtm(Iterable<? extends Long> values) {
         this.ensureNxtmIsMutable();
         AbstractMessageLite.addAll(values, this.nxtm_);
      }

      private void addAllVip(Iterable<? extends Long> values) {
         this.ensureVipIsMutable();
         AbstractMessageLite.addAll(values, this.vip_);
      }

      private void addInviter(long value) {
         this.ensureInviterIsMutable();
         this.inviter_.addLong(value);
      }

      private void addNxtm(long value) {
         this.ensureNxtmIsMutable();
         this.nxtm_.addLong(value);
      }

      private void addVip(long value) {
         this.ensureVipIsMutable();
         this.vip_.addLong(value);
      }

      private void clearAddr() {
         this.addr_ = getDefaultInstance().getAddr();
      }

      private void clearDevice() {
         this.device_ = getDefaultInstance().getDevice();
      }

      private void clearDevid() {
         this.devid_ = getDefaultInstance().getDevid();
      }

      private void clearInviter() {
         this.inviter_ = emptyLongList();
      }

      private void clearLanguage() {
         this.language_ = getDefaultInstance().getLanguage();
      }

      private void clearNxtm() {
         this.nxtm_ = emptyLongList();
      }

      private void clearOs() {
         this.os_ = 0;
      }

      private void clearRealm() {
         this.realm_ = getDefaultInstance().getRealm();
      }

      private void clearTimestamp() {
         this.timestamp_ = 0L;
      }

      private void clearTimezone() {
         this.timezone_ = 0;
      }

      private void clearUd() {
         this.ud_ = getDefaultInstance().getUd();
      }

      private void clearUid() {
         this.uid_ = 0L;
      }

      private void clearVersion() {
         this.version_ = getDefaultInstance().getVersion();
      }

      private void clearVip() {
         this.vip_ = emptyLongList();
      }

      private void ensureInviterIsMutable() {
         Internal.LongList tmp = this.inviter_;
         if (!tmp.isModifiable()) {
            this.inviter_ = GeneratedMessageLite.mutableCopy(tmp);
         }

      }

      private void ensureNxtmIsMutable() {
         Internal.LongList tmp = this.nxtm_;
         if (!tmp.isModifiable()) {
            this.nxtm_ = GeneratedMessageLite.mutableCopy(tmp);
         }

      }

      private void ensureVipIsMutable() {
         Internal.LongList tmp = this.vip_;
         if (!tmp.isModifiable()) {
            this.vip_ = GeneratedMessageLite.mutableCopy(tmp);
         }

      }

      public static PbIds.QueryAttachment getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      public static PbIds.QueryAttachment.Builder newBuilder() {
         return (PbIds.QueryAttachment.Builder)DEFAULT_INSTANCE.createBuilder();
      }

      public static PbIds.QueryAttachment.Builder newBuilder(PbIds.QueryAttachment prototype) {
         return (PbIds.QueryAttachment.Builder)DEFAULT_INSTANCE.createBuilder(prototype);
      }

      public static PbIds.QueryAttachment parseDelimitedFrom(InputStream input) throws IOException {
         return (PbIds.QueryAttachment)parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }

      public static PbIds.QueryAttachment parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (PbIds.QueryAttachment)parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static PbIds.QueryAttachment parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
         return (PbIds.QueryAttachment)parseFrom(DEFAULT_INSTANCE, data);
      }

      public static PbIds.QueryAttachment parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (PbIds.QueryAttachment)parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static PbIds.QueryAttachment parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return (PbIds.QueryAttachment)parseFrom(DEFAULT_INSTANCE, data);
      }

      public static PbIds.QueryAttachment parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (PbIds.QueryAttachment)parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static PbIds.QueryAttachment parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return (PbIds.QueryAttachment)parseFrom(DEFAULT_INSTANCE, data);
      }

      public static PbIds.QueryAttachment parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (PbIds.QueryAttachment)parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static PbIds.QueryAttachment parseFrom(InputStream input) throws IOException {
         return (PbIds.QueryAttachment)parseFrom(DEFAULT_INSTANCE, input);
      }

      public static PbIds.QueryAttachment parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (PbIds.QueryAttachment)parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static PbIds.QueryAttachment parseFrom(CodedInputStream input) throws IOException {
         return (PbIds.QueryAttachment)parseFrom(DEFAULT_INSTANCE, input);
      }

      public static PbIds.QueryAttachment parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (PbIds.QueryAttachment)parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Parser<PbIds.QueryAttachment> parser() {
         return DEFAULT_INSTANCE.getParserForType();
      }

      private void setAddr(String value) {
         value.getClass();
         this.addr_ = value;
      }

      private void setAddrBytes(ByteString value) {
         value.getClass();
         AbstractMessageLite.checkByteStringIsUtf8(value);
         this.addr_ = value.toStringUtf8();
      }

      private void setDevice(String value) {
         value.getClass();
         this.device_ = value;
      }

      private void setDeviceBytes(ByteString value) {
         value.getClass();
         AbstractMessageLite.checkByteStringIsUtf8(value);
         this.device_ = value.toStringUtf8();
      }

      private void setDevid(String value) {
         value.getClass();
         this.devid_ = value;
      }

      private void setDevidBytes(ByteString value) {
         value.getClass();
         AbstractMessageLite.checkByteStringIsUtf8(value);
         this.devid_ = value.toStringUtf8();
      }

      private void setInviter(int index, long value) {
         this.ensureInviterIsMutable();
         this.inviter_.setLong(index, value);
      }

      private void setLanguage(String value) {
         value.getClass();
         this.language_ = value;
      }

      private void setLanguageBytes(ByteString value) {
         value.getClass();
         AbstractMessageLite.checkByteStringIsUtf8(value);
         this.language_ = value.toStringUtf8();
      }

      private void setNxtm(int index, long value) {
         this.ensureNxtmIsMutable();
         this.nxtm_.setLong(index, value);
      }

      private void setOs(int value) {
         this.os_ = value;
      }

      private void setRealm(String value) {
         value.getClass();
         this.realm_ = value;
      }

      private void setRealmBytes(ByteString value) {
         value.getClass();
         AbstractMessageLite.checkByteStringIsUtf8(value);
         this.realm_ = value.toStringUtf8();
      }

      private void setTimestamp(long value) {
         this.timestamp_ = value;
      }

      private void setTimezone(int value) {
         this.timezone_ = value;
      }

      private void setUd(ByteString value) {
         value.getClass();
         this.ud_ = value;
      }

      private void setUid(long value) {
         this.uid_ = value;
      }

      private void setVersion(String value) {
         value.getClass();
         this.version_ = value;
      }

      private void setVersionBytes(ByteString value) {
         value.getClass();
         AbstractMessageLite.checkByteStringIsUtf8(value);
         this.version_ = value.toStringUtf8();
      }

      private void setVip(int index, long value) {
         this.ensureVipIsMutable();
         this.vip_.setLong(index, value);
      }

      public String getAddr() {
         return this.addr_;
      }

      public ByteString getAddrBytes() {
         return ByteString.copyFromUtf8(this.addr_);
      }

      public String getDevice() {
         return this.device_;
      }

      public ByteString getDeviceBytes() {
         return ByteString.copyFromUtf8(this.device_);
      }

      public String getDevid() {
         return this.devid_;
      }

      public ByteString getDevidBytes() {
         return ByteString.copyFromUtf8(this.devid_);
      }

      public long getInviter(int index) {
         return this.inviter_.getLong(index);
      }

      public int getInviterCount() {
         return this.inviter_.size();
      }

      public List<Long> getInviterList() {
         return this.inviter_;
      }

      public String getLanguage() {
         return this.language_;
      }

      public ByteString getLanguageBytes() {
         return ByteString.copyFromUtf8(this.language_);
      }

      public long getNxtm(int index) {
         return this.nxtm_.getLong(index);
      }

      public int getNxtmCount() {
         return this.nxtm_.size();
      }

      public List<Long> getNxtmList() {
         return this.nxtm_;
      }

      public int getOs() {
         return this.os_;
      }

      public String getRealm() {
         return this.realm_;
      }

      public ByteString getRealmBytes() {
         return ByteString.copyFromUtf8(this.realm_);
      }

      public long getTimestamp() {
         return this.timestamp_;
      }

      public int getTimezone() {
         return this.timezone_;
      }

      public ByteString getUd() {
         return this.ud_;
      }

      public long getUid() {
         return this.uid_;
      }

      public String getVersion() {
         return this.version_;
      }

      public ByteString getVersionBytes() {
         return ByteString.copyFromUtf8(this.version_);
      }

      public long getVip(int index) {
         return this.vip_.getLong(index);
      }

      public int getVipCount() {
         return this.vip_.size();
      }

      public List<Long> getVipList() {
         return this.vip_;
      }

      protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
         switch(method) {
         case NEW_MUTABLE_INSTANCE:
            return new PbIds.QueryAttachment();
         case NEW_BUILDER:
            return new PbIds.QueryAttachment.Builder();
         case BUILD_MESSAGE_INFO:
            // Field names and encoded schema read by the lite runtime
            Object[] objects = new Object[]{"uid_", "os_", "device_", "version_", "devid_", "timestamp_", "language_", "timezone_", "realm_", "addr_", "nxtm_", "vip_", "ud_", "inviter_"};
            String info = "\u0000\u000e\u0000\u0000\u0001\u0015\u000e\u0000\u0003\u0000\u0001\u0002\u0002\u0004\u0003\u0208\u0004\u0208\u0005\u0208\b\u0002\t\u0208\n\u0004\u000b\u0208\u000f\u0208\u0012%\u0013%\u0014\n\u0015%";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
         case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
         case GET_PARSER:
            Parser<PbIds.QueryAttachment> parser = PARSER;
            if (parser == null) {
               synchronized(PbIds.QueryAttachment.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                     PARSER = (Parser)parser;
                  }
               }
            }

            return parser;
         case GET_MEMOIZED_IS_INITIALIZED:
            return (byte)1;
         case SET_MEMOIZED_IS_INITIALIZED:
            return null;
         default:
            throw new UnsupportedOperationException();
         }
      }

      static {
         GeneratedMessageLite.registerDefaultInstance(PbIds.QueryAttachment.class, DEFAULT_INSTANCE = new PbIds.QueryAttachment());
      }

      public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<PbIds.QueryAttachment, PbIds.QueryAttachment.Builder> implements PbIds.QueryAttachmentOrBuilder {
         private Builder() {
            super(PbIds.QueryAttachment.DEFAULT_INSTANCE);
         }

         public PbIds.QueryAttachment.Builder addAllInviter(Iterable<? extends Long> values) {
            this.copyOnWrite();
            ((PbIds.QueryAttachment)this.instance).addAllInviter(values);
            return this;
         }

         public PbIds.QueryAttachment.Builder addAllNxtm(Iterable<? extends Long> values) {
            this.copyOnWrite();
            ((PbIds.QueryAttachment)this.instance).addAllNxtm(values);
            return this;
         }

         public PbIds.QueryAttachment.Builder addAllVip(Iterable<? extends Long> values) {
            this.copyOnWrite();
            ((PbIds.QueryAttachment)this.instance).addAllVip(values);
            return this;
         }

         public PbIds.QueryAttachment.Builder addInviter(long value) {
            this.copyOnWrite();
            ((PbIds.QueryAttachment)this.instance).addInviter(value);
            return this;
         }

         public PbIds.QueryAttachment.Builder addNxtm(long value) {
            this.copyOnWrite();
            ((PbIds.QueryAttachment)this.instance).addNxtm(value);
            return this;
         }

         public PbIds.QueryAttachment.Builder addVip(long value) {
            this.copyOnWrite();
            ((PbIds.QueryAttachment)this.instance).addVip(value);
            return this;
         }

         public PbIds.QueryAttachment.Builder clearAddr() {
            this.copyOnWrite();
            ((PbIds.QueryAttachment)this.instance).clearAddr();
            return this;
         }

         public PbIds.QueryAttachment.Builder clearDevice() {
            this.copyOnWrite();
            ((PbIds.QueryAttachment)this.instance).clearDevice();
            return this;
         }

         public PbIds.QueryAttachment.Builder clearDevid() {
            this.copyOnWrite();
            ((PbIds.QueryAttachment)this.instance).clearDevid();
            return this;
         }

         public PbIds.QueryAttachment.Builder clearInviter() {
            this.copyOnWrite();
            ((PbIds.QueryAttachment)this.instance).clearInviter();
            return this;
         }

         public PbIds.QueryAttachment.Builder clearLanguage() {
            this.copyOnWrite();
            ((PbIds.QueryAttachment)this.instance).clearLanguage();
            return this;
         }

         public PbIds.QueryAttachment.Builder clearNxtm() {
            this.copyOnWrite();
            ((PbIds.QueryAttachment)this.instance).clearNxtm();
            return this;
         }

         public PbIds.QueryAttachment.Builder clearOs() {
            this.copyOnWrite();
            ((PbIds.QueryAttachment)this.instance).clearOs();
            return this;
         }

         public PbIds.QueryAttachment.Builder clearRealm() {
            this.copyOnWrite();
            ((PbIds.QueryAttachment)this.instance).clearRealm();
            return this;
         }

         public PbIds.QueryAttachment.Builder clearTimestamp() {
            this.copyOnWrite();
            ((PbIds.QueryAttachment)this.instance).clearTimestamp();
            return this;
         }

         public PbIds.QueryAttachment.Builder clearTimezone() {
            this.copyOnWrite();
            ((PbIds.QueryAttachment)this.instance).clearTimezone();
            return this;
         }

         public PbIds.QueryAttachment.Builder clearUd() {
            this.copyOnWrite();
            ((PbIds.QueryAttachment)this.instance).clearUd();
            return this;
         }

         public PbIds.QueryAttachment.Builder clearUid() {
            this.copyOnWrite();
            ((PbIds.QueryAttachment)this.instance).clearUid();
            return this;
         }

         public PbIds.QueryAttachment.Builder clearVersion() {
            this.copyOnWrite();
            ((PbIds.QueryAttachment)this.instance).clearVersion();
            return this;
         }

         public PbIds.QueryAttachment.Builder clearVip() {
            this.copyOnWrite();
            ((PbIds.QueryAttachment)this.instance).clearVip();
            return this;
         }

         public String getAddr() {
            return ((PbIds.QueryAttachment)this.instance).getAddr();
         }

         public ByteString getAddrBytes() {
            return ((PbIds.QueryAttachment)this.instance).getAddrBytes();
         }

         public String getDevice() {
            return ((PbIds.QueryAttachment)this.instance).getDevice();
         }

         public ByteString getDeviceBytes() {
            return ((PbIds.QueryAttachment)this.instance).getDeviceBytes();
         }

         public String getDevid() {
            return ((PbIds.QueryAttachment)this.instance).getDevid();
         }

         public ByteString getDevidBytes() {
            return ((PbIds.QueryAttachment)this.instance).getDevidBytes();
         }

         public long getInviter(int index) {
            return ((PbIds.QueryAttachment)this.instance).getInviter(index);
         }

         public int getInviterCount() {
            return ((PbIds.QueryAttachment)this.instance).getInviterCount();
         }

         public List<Long> getInviterList() {
            return Collections.unmodifiableList(((PbIds.QueryAttachment)this.instance).getInviterList());
         }

         public String getLanguage() {
            return ((PbIds.QueryAttachment)this.instance).getLanguage();
         }

         public ByteString getLanguageBytes() {
            return ((PbIds.QueryAttachment)this.instance).getLanguageBytes();
         }

         public long getNxtm(int index) {
            return ((PbIds.QueryAttachment)this.instance).getNxtm(index);
         }

         public int getNxtmCount() {
            return ((PbIds.QueryAttachment)this.instance).getNxtmCount();
         }

         public List<Long> getNxtmList() {
            return Collections.unmodifiableList(((PbIds.QueryAttachment)this.instance).getNxtmList());
         }

         public int getOs() {
            return ((PbIds.QueryAttachment)this.instance).getOs();
         }

         public String getRealm() {
            return ((PbIds.QueryAttachment)this.instance).getRealm();
         }

         public ByteString getRealmBytes() {
            return ((PbIds.QueryAttachment)this.instance).getRealmBytes();
         }

         public long getTimestamp() {
            return ((PbIds.QueryAttachment)this.instance).getTimestamp();
         }

         public int getTimezone() {
            return ((PbIds.QueryAttachment)this.instance).getTimezone();
         }

         public ByteString getUd() {
            return ((PbIds.QueryAttachment)this.instance).getUd();
         }

         public long getUid() {
            return ((PbIds.QueryAttachment)this.instance).getUid();
         }

         public String getVersion() {
            return ((PbIds.QueryAttachment)this.instance).getVersion();
         }

         public ByteString getVersionBytes() {
            return ((PbIds.QueryAttachment)this.instance).getVersionBytes();
         }

         public long getVip(int index) {
            return ((PbIds.QueryAttachment)this.instance).getVip(index);
         }

         public int getVipCount() {
            return ((PbIds.QueryAttachment)this.instance).getVipCount();
         }

         public List<Long> getVipList() {
            return Collections.unmodifiableList(((PbIds.QueryAttachment)this.instance).getVipList());
         }

         public PbIds.QueryAttachment.Builder setAddr(String value) {
            this.copyOnWrite();
            ((PbIds.QueryAttachment)this.instance).setAddr(value);
            return this;
         }

         public PbIds.QueryAttachment.Builder setAddrBytes(ByteString value) {
            this.copyOnWrite();
            ((PbIds.QueryAttachment)this.instance).setAddrBytes(value);
            return this;
         }

         public PbIds.QueryAttachment.Builder setDevice(String value) {
            this.copyOnWrite();
            ((PbIds.QueryAttachment)this.instance).setDevice(value);
            return this;
         }

         public PbIds.QueryAttachment.Builder setDeviceBytes(ByteString value) {
            this.copyOnWrite();
            ((PbIds.QueryAttachment)this.instance).setDeviceBytes(value);
            return this;
         }

         public PbIds.QueryAttachment.Builder setDevid(String value) {
            this.copyOnWrite();
            ((PbIds.QueryAttachment)this.instance).setDevid(value);
            return this;
         }

         public PbIds.QueryAttachment.Builder setDevidBytes(ByteString value) {
            this.copyOnWrite();
            ((PbIds.QueryAttachment)this.instance).setDevidBytes(value);
            return this;
         }

         public PbIds.QueryAttachment.Builder setInviter(int index, long value) {
            this.copyOnWrite();
            ((PbIds.QueryAttachment)this.instance).setInviter(index, value);
            return this;
         }

         public PbIds.QueryAttachment.Builder setLanguage(String value) {
            this.copyOnWrite();
            ((PbIds.QueryAttachment)this.instance).setLanguage(value);
            return this;
         }

         public PbIds.QueryAttachment.Builder setLanguageBytes(ByteString value) {
            this.copyOnWrite();
            ((PbIds.QueryAttachment)this.instance).setLanguageBytes(value);
            return this;
         }

         public PbIds.QueryAttachment.Builder setNxtm(int index, long value) {
            this.copyOnWrite();
            ((PbIds.QueryAttachment)this.instance).setNxtm(index, value);
            return this;
         }

         public PbIds.QueryAttachment.Builder setOs(int value) {
            this.copyOnWrite();
            ((PbIds.QueryAttachment)this.instance).setOs(value);
            return this;
         }

         public PbIds.QueryAttachment.Builder setRealm(String value) {
            this.copyOnWrite();
            ((PbIds.QueryAttachment)this.instance).setRealm(value);
            return this;
         }

         public PbIds.QueryAttachment.Builder setRealmBytes(ByteString value) {
            this.copyOnWrite();
            ((PbIds.QueryAttachment)this.instance).setRealmBytes(value);
            return this;
         }

         public PbIds.QueryAttachment.Builder setTimestamp(long value) {
            this.copyOnWrite();
            ((PbIds.QueryAttachment)this.instance).setTimestamp(value);
            return this;
         }

         public PbIds.QueryAttachment.Builder setTimezone(int value) {
            this.copyOnWrite();
            ((PbIds.QueryAttachment)this.instance).setTimezone(value);
            return this;
         }

         public PbIds.QueryAttachment.Builder setUd(ByteString value) {
            this.copyOnWrite();
            ((PbIds.QueryAttachment)this.instance).setUd(value);
            return this;
         }

         public PbIds.QueryAttachment.Builder setUid(long value) {
            this.copyOnWrite();
            ((PbIds.QueryAttachment)this.instance).setUid(value);
            return this;
         }

         public PbIds.QueryAttachment.Builder setVersion(String value) {
            this.copyOnWrite();
            ((PbIds.QueryAttachment)this.instance).setVersion(value);
            return this;
         }

         public PbIds.QueryAttachment.Builder setVersionBytes(ByteString value) {
            this.copyOnWrite();
            ((PbIds.QueryAttachment)this.instance).setVersionBytes(value);
            return this;
         }

         public PbIds.QueryAttachment.Builder setVip(int index, long value) {
            this.copyOnWrite();
            ((PbIds.QueryAttachment)this.instance).setVip(index, value);
            return this;
         }
      }
   }

   public static enum Fids implements EnumLite {
      None(0),
      SysPingQuery(1),
      SysHeartBeatQuery(2),
      SysEchoQuery(16),
      SysTimeQuery(17),
      SysTestNPackage(23),
      SysGatewaysQuery(32),
      MsgOfflineQueryV1(54),
      MsgGroupMsgCountQueryV1(55),
      MsgOfflineReceivedQueryV1(56),
      UserLoginQuery(257),
      UserLoginSrp1Query(258),
      UserBasicInfoSignQuery(259),
      UserBasicInfoThirdSignQuery(260),
      UserWSQrCodeLoginQuery(261),
      UserWSQrCodeReconnectedQuery(262),
      UserWSQrCodeAllowLoginQuery(263),
      UserGroupRoleSignQuery(264),
      UserSettingsSetGetQuery(272),
      UserOnlineInfoQuery(273),
      UserUpdateCustomerServiceQuery(288),
      UserCustomerServiceDoneQuery(289),
      UserCustomerServiceHelpQuery(290),
      UserSignOutQuery(305),
      UserKickOutWebQuery(306),
      UserApnsSetTokenQuery(309),
      UserApnsInfoAllV2Query(310),
      UserApnsSetQuietQuery(311),
      FriendFlagsBitOptQuery(336),
      PhoneCheckQuery(368),
      UserDestroyQuery(384),
      UserSignUpQuery(385),
      UserBasicInfoModifyQuery(386),
      UserSetPhoneQuery(387),
      UserModifyPhoneQuery(388),
      UserSetSwitchesQuery(389),
      UserSetEmailQuery(390),
      UserModifyEmailQuery(391),
      ModifyPhoneBypasswdQuery(392),
      ModifyPhoneEmailMutualQuery(393),
      UserInvitationBindInviterQuery(400),
      UserPrivSetQuery(405),
      UserPasswordsSetQuery(406),
      UserPasswordsSwitchQuery(407),
      UEGeoLocationUpdateQuery(408),
      UserPhoneCheckQuery(409),
      UserModifyPhoneSrpQuery(410),
      UserPubBasicInfoModifyQuery(411),
      UserPhoneRestoreQuery(412),
      UserEmailRestoreQuery(413),
      UserPasswordsRestoreQuery(414),
      UserPhoneCheckOKQuery(415),
      UserPasswordsSwitchQuery1(419),
      UserModifyEmailV2Query(422),
      MsgMessageToQuery(513),
      MsgStatusReceiptQuery(514),
      MsgOfflineQuery(515),
      MsgReadStatusQuery(516),
      MsgBilateralRecallQuery(517),
      MsgSetAutoReplyQuery(518),
      MsgGetAutoReplyQuery(519),
      MsgBilateralRecallSwitchQuery(520),
      MsgGroupMsgCountQuery(529),
      MsgUserCustomerServiceOfflineQuery(544),
      MsgUserCustomerServiceMapQuery(545),
      MsgDRMsgKeysUpdateQuery(561),
      MsgDRMsgKeysGetQuery(562),
      MsgDRPreKeyCreateQuery(563),
      MsgDRPreKeyGetQuery(564),
      EmailCheckQuery(565),
      GroupDismissQuery(772),
      GroupCreateQuery(896),
      GroupAdminSilentGroupQuery(897),
      GroupAdminSetIFlagsOnOffQuery(898),
      GroupModifyInfoQuery(899),
      GroupUpgradeCapacityQuery(900),
      GroupConvertMiniToNormalQuery(901),
      GroupLocationApplyQuery(902),
      GroupLocationModifyQuery(903),
      GroupRootTransferQuery(912),
      GroupAddAdminQuery(913),
      GroupRemoveAdminQuery(914),
      GroupAdminSilentUserQuery(915),
      GroupModifyMemberNameQuery(916),
      GroupMemberLeaveQuery(917),
      GroupMemberLeaveQueryNew(566),
      GroupJoinApplyQuery(918),
      GroupJoinApplyReviewQuery(919),
      GroupJoinQuery(920),
      FriendApplyQuery(1408),
      FriendAddQuery(1409),
      FriendInfoSetQuery(1410),
      FriendModifyNameQuery(1411),
      FriendModifyInfoStatusQuery(1412),
      FriendApplyListClearQuery(1413),
      Fids_MsgDRMsgKeysBatchGetQuery(1414),
      MsgVoipAckQuery(1024),
      MsgVoipQuery(1025),
      MsgVoipAcceptQuery(1026),
      MsgVoipUpdateSdpQuery(1027),
      MsgVoipCancelCallQuery(1028),
      MsgVoipUpdateSetsQuery(1029),
      QEUserXidChangedQuery(4112),
      QEUserCoinEnChargeQueryEvent(4114),
      QEGroupXidChangedQuery(4115),
      QEPayXidCdkeyQuery(4116),
      QEUserXidCdkeyUseQuery(4117),
      QEUserBubblePayQuery(4118),
      QEGroupXidCdkQuery(4119),
      QEGroupXidCdkeyUseQuery(4120),
      CircleHotScoreEvent(4121),
      QEBegin(8192),
      QEUserReportQuery(8193),
      QEUserMomentQuery(8194),
      QEUserBottleCreateQuery(8195),
      QEUserBottleReplyQuery(8196),
      QEUserSignInScoreQuery(8197),
      QEUserSignDialScoreQuery(8199),
      QEUserDailyTaskScoreQuery(8200),
      ScoreIllegalResource(8219),
      QEUserMomentReviewQuery(8201),
      QEMomentCommentEventQuery(8202),
      QEMomentUseCouponEventQuery(8218),
      ScoreContinueLoginQuery(8220),
      ScoreExchange(8221),
      QEFaceQuery(8222),
      QEYnGroupMsgQuery(8223),
      QEAdminBanQuery(8224),
      QEUEMobileInfoUpdateQuery(8225),
      QEUENetSecureQuery(8226),
      PurchaseBlindBoxQuery(8227),
      BanUserQuery(8228),
      GroupCircleCreateQuery(8229),
      MomentGroupUserSignQuery(8230),
      AdminBanQuery(8231),
      QEEnd(8448),
      UNRECOGNIZED(-1);

      public static final int AdminBanQuery_VALUE = 8231;
      public static final int BanUserQuery_VALUE = 8228;
      public static final int CircleHotScoreEvent_VALUE = 4121;
      public static final int EmailCheckQuery_VALUE = 565;
      public static final int Fids_MsgDRMsgKeysBatchGetQuery_VALUE = 1414;
      public static final int FriendAddQuery_VALUE = 1409;
      public static final int FriendApplyListClearQuery_VALUE = 1413;
      public static final int FriendApplyQuery_VALUE = 1408;
      public static final int FriendFlagsBitOptQuery_VALUE = 336;
      public static final int FriendInfoSetQuery_VALUE = 1410;
      public static final int FriendModifyInfoStatusQuery_VALUE = 1412;
      public static final int FriendModifyNameQuery_VALUE = 1411;
      public static final int GroupAddAdminQuery_VALUE = 913;
      public static final int GroupAdminSetIFlagsOnOffQuery_VALUE = 898;
      public static final int GroupAdminSilentGroupQuery_VALUE = 897;
      public static final int GroupAdminSilentUserQuery_VALUE = 915;
      public static final int GroupCircleCreateQuery_VALUE = 8229;
      public static final int GroupConvertMiniToNormalQuery_VALUE = 901;
      public static final int GroupCreateQuery_VALUE = 896;
      public static final int GroupDismissQuery_VALUE = 772;
      public static final int GroupJoinApplyQuery_VALUE = 918;
      public static final int GroupJoinApplyReviewQuery_VALUE = 919;
      public static final int GroupJoinQuery_VALUE = 920;
      public static final int GroupLocationApplyQuery_VALUE = 902;
      public static final int GroupLocationModifyQuery_VALUE = 903;
      public static final int GroupMemberLeaveQueryNew_VALUE = 566;
      public static final int GroupMemberLeaveQuery_VALUE = 917;
      public static final int GroupModifyInfoQuery_VALUE = 899;
      public static final int GroupModifyMemberNameQuery_VALUE = 916;
      public static final int GroupRemoveAdminQuery_VALUE = 914;
      public static final int GroupRootTransferQuery_VALUE = 912;
      public static final int GroupUpgradeCapacityQuery_VALUE = 900;
      public static final int ModifyPhoneBypasswdQuery_VALUE = 392;
      public static final int ModifyPhoneEmailMutualQuery_VALUE = 393;
      public static final int MomentGroupUserSignQuery_VALUE = 8230;
      public static final int MsgBilateralRecallQuery_VALUE = 517;
      public static final int MsgBilateralRecallSwitchQuery_VALUE = 520;
      public static final int MsgDRMsgKeysGetQuery_VALUE = 562;
      public static final int MsgDRMsgKeysUpdateQuery_VALUE = 561;
      public static final int MsgDRPreKeyCreateQuery_VALUE = 563;
      public static final int MsgDRPreKeyGetQuery_VALUE = 564;
      public static final int MsgGetAutoReplyQuery_VALUE = 519;
      public static final int MsgGroupMsgCountQueryV1_VALUE = 55;
      public static final int MsgGroupMsgCountQuery_VALUE = 529;
      public static final int MsgMessageToQuery_VALUE = 513;
      public static final int MsgOfflineQueryV1_VALUE = 54;
      public static final int MsgOfflineQuery_VALUE = 515;
      public static final int MsgOfflineReceivedQueryV1_VALUE = 56;
      public static final int MsgReadStatusQuery_VALUE = 516;
      public static final int MsgSetAutoReplyQuery_VALUE = 518;
      public static final int MsgStatusReceiptQuery_VALUE = 514;
      public static final int MsgUserCustomerServiceMapQuery_VALUE = 545;
      public static final int MsgUserCustomerServiceOfflineQuery_VALUE = 544;
      public static final int MsgVoipAcceptQuery_VALUE = 1026;
      public static final int MsgVoipAckQuery_VALUE = 1024;
      public static final int MsgVoipCancelCallQuery_VALUE = 1028;
      public static final int MsgVoipQuery_VALUE = 1025;
      public static final int MsgVoipUpdateSdpQuery_VALUE = 1027;
      public static final int MsgVoipUpdateSetsQuery_VALUE = 1029;
      public static final int None_VALUE = 0;
      public static final int PhoneCheckQuery_VALUE = 368;
      public static final int PurchaseBlindBoxQuery_VALUE = 8227;
      public static final int QEAdminBanQuery_VALUE = 8224;
      public static final int QEBegin_VALUE = 8192;
      public static final int QEEnd_VALUE = 8448;
      public static final int QEFaceQuery_VALUE = 8222;
      public static final int QEGroupXidCdkQuery_VALUE = 4119;
      public static final int QEGroupXidCdkeyUseQuery_VALUE = 4120;
      public static final int QEGroupXidChangedQuery_VALUE = 4115;
      public static final int QEMomentCommentEventQuery_VALUE = 8202;
      public static final int QEMomentUseCouponEventQuery_VALUE = 8218;
      public static final int QEPayXidCdkeyQuery_VALUE = 4116;
      public static final int QEUEMobileInfoUpdateQuery_VALUE = 8225;
      public static final int QEUENetSecureQuery_VALUE = 8226;
      public static final int QEUserBottleCreateQuery_VALUE = 8195;
      public static final int QEUserBottleReplyQuery_VALUE = 8196;
      public static final int QEUserBubblePayQuery_VALUE = 4118;
      public static final int QEUserCoinEnChargeQueryEvent_VALUE = 4114;
      public static final int QEUserDailyTaskScoreQuery_VALUE = 8200;
      public static final int QEUserMomentQuery_VALUE = 8194;
      public static final int QEUserMomentReviewQuery_VALUE = 8201;
      public static final int QEUserReportQuery_VALUE = 8193;
      public static final int QEUserSignDialScoreQuery_VALUE = 8199;
      public static final int QEUserSignInScoreQuery_VALUE = 8197;
      public static final int QEUserXidCdkeyUseQuery_VALUE = 4117;
      public static final int QEUserXidChangedQuery_VALUE = 4112;
      public static final int QEYnGroupMsgQuery_VALUE = 8223;
      public static final int ScoreContinueLoginQuery_VALUE = 8220;
      public static final int ScoreExchange_VALUE = 8221;
      public static final int ScoreIllegalResource_VALUE = 8219;
      public static final int SysEchoQuery_VALUE = 16;
      public static final int SysGatewaysQuery_VALUE = 32;
      public static final int SysHeartBeatQuery_VALUE = 2;
      public static final int SysPingQuery_VALUE = 1;
      public static final int SysTestNPackage_VALUE = 23;
      public static final int SysTimeQuery_VALUE = 17;
      public static final int UEGeoLocationUpdateQuery_VALUE = 408;
      public static final int UserApnsInfoAllV2Query_VALUE = 310;
      public static final int UserApnsSetQuietQuery_VALUE = 311;
      public static final int UserApnsSetTokenQuery_VALUE = 309;
      public static final int UserBasicInfoModifyQuery_VALUE = 386;
      public static final int UserBasicInfoSignQuery_VALUE = 259;
      public static final int UserBasicInfoThirdSignQuery_VALUE = 260;
      public static final int UserCustomerServiceDoneQuery_VALUE = 289;
      public static final int UserCustomerServiceHelpQuery_VALUE = 290;
      public static final int UserDestroyQuery_VALUE = 384;
      public static final int UserEmailRestoreQuery_VALUE = 413;
      public static final int UserGroupRoleSignQuery_VALUE = 264;
      public static final int UserInvitationBindInviterQuery_VALUE = 400;
      public static final int UserKickOutWebQuery_VALUE = 306;
      public static final int UserLoginQuery_VALUE = 257;
      public static final int UserLoginSrp1Query_VALUE = 258;
      public static final int UserModifyEmailQuery_VALUE = 391;
      public static final int UserModifyEmailV2Query_VALUE = 422;
      public static final int UserModifyPhoneQuery_VALUE = 388;
      public static final int UserModifyPhoneSrpQuery_VALUE = 410;
      public static final int UserOnlineInfoQuery_VALUE = 273;
      public static final int UserPasswordsRestoreQuery_VALUE = 414;
      public static final int UserPasswordsSetQuery_VALUE = 406;
      public static final int UserPasswordsSwitchQuery1_VALUE = 419;
      public static final int UserPasswordsSwitchQuery_VALUE = 407;
      public static final int UserPhoneCheckOKQuery_VALUE = 415;
      public static final int UserPhoneCheckQuery_VALUE = 409;
      public static final int UserPhoneRestoreQuery_VALUE = 412;
      public static final int UserPrivSetQuery_VALUE = 405;
      public static final int UserPubBasicInfoModifyQuery_VALUE = 411;
      public static final int UserSetEmailQuery_VALUE = 390;
      public static final int UserSetPhoneQuery_VALUE = 387;
      public static final int UserSetSwitchesQuery_VALUE = 389;
      public static final int UserSettingsSetGetQuery_VALUE = 272;
      public static final int UserSignOutQuery_VALUE = 305;
      public static final int UserSignUpQuery_VALUE = 385;
      public static final int UserUpdateCustomerServiceQuery_VALUE = 288;
      public static final int UserWSQrCodeAllowLoginQuery_VALUE = 263;
      public static final int UserWSQrCodeLoginQuery_VALUE = 261;
      public static final int UserWSQrCodeReconnectedQuery_VALUE = 262;
      private static final EnumLiteMap<Fids> internalValueMap = new EnumLiteMap<Fids>() {
         public Fids findValueByNumber(int number) {
            return Fids.forNumber(number);
         }
      };
      private final int value;

      private Fids(int value) {
         this.value = value;
      }

      @Deprecated
      public static Fids valueOf(int value) {
         return forNumber(value);
      }

      public static Fids forNumber(int value) {
         switch(value) {
         case 0:
            return None;
         case 1:
            return SysPingQuery;
         case 2:
            return SysHeartBeatQuery;
         case 16:
            return SysEchoQuery;
         case 17:
            return SysTimeQuery;
         case 23:
            return SysTestNPackage;
         case 32:
            return SysGatewaysQuery;
         case 54:
            return MsgOfflineQueryV1;
         case 55:
            return MsgGroupMsgCountQueryV1;
         case 56:
            return MsgOfflineReceivedQueryV1;
         case 257:
            return UserLoginQuery;
         case 258:
            return UserLoginSrp1Query;
         case 259:
            return UserBasicInfoSignQuery;
         case 260:
            return UserBasicInfoThirdSignQuery;
         case 261:
            return UserWSQrCodeLoginQuery;
         case 262:
            return UserWSQrCodeReconnectedQuery;
         case 263:
            return UserWSQrCodeAllowLoginQuery;
         case 264:
            return UserGroupRoleSignQuery;
         case 272:
            return UserSettingsSetGetQuery;
         case 273:
            return UserOnlineInfoQuery;
         case 288:
            return UserUpdateCustomerServiceQuery;
         case 289:
            return UserCustomerServiceDoneQuery;
         case 290:
            return UserCustomerServiceHelpQuery;
         case 305:
            return UserSignOutQuery;
         case 306:
            return UserKickOutWebQuery;
         case 309:
            return UserApnsSetTokenQuery;
         case 310:
            return UserApnsInfoAllV2Query;
         case 311:
            return UserApnsSetQuietQuery;
         case 336:
            return FriendFlagsBitOptQuery;
         case 368:
            return PhoneCheckQuery;
         case 384:
            return UserDestroyQuery;
         case 385:
            return UserSignUpQuery;
         case 386:
            return UserBasicInfoModifyQuery;
         case 387:
            return UserSetPhoneQuery;
         case 388:
            return UserModifyPhoneQuery;
         case 389:
            return UserSetSwitchesQuery;
         case 390:
            return UserSetEmailQuery;
         case 391:
            return UserModifyEmailQuery;
         case 392:
            return ModifyPhoneBypasswdQuery;
         case 393:
            return ModifyPhoneEmailMutualQuery;
         case 400:
            return UserInvitationBindInviterQuery;
         case 405:
            return UserPrivSetQuery;
         case 406:
            return UserPasswordsSetQuery;
         case 407:
            return UserPasswordsSwitchQuery;
         case 408:
            return UEGeoLocationUpdateQuery;
         case 409:
            return UserPhoneCheckQuery;
         case 410:
            return UserModifyPhoneSrpQuery;
         case 411:
            return UserPubBasicInfoModifyQuery;
         case 412:
            return UserPhoneRestoreQuery;
         case 413:
            return UserEmailRestoreQuery;
         case 414:
            return UserPasswordsRestoreQuery;
         case 415:
            return UserPhoneCheckOKQuery;
         case 419:
            return UserPasswordsSwitchQuery1;
         case 422:
            return UserModifyEmailV2Query;
         case 513:
            return MsgMessageToQuery;
         case 514:
            return MsgStatusReceiptQuery;
         case 515:
            return MsgOfflineQuery;
         case 516:
            return MsgReadStatusQuery;
         case 517:
            return MsgBilateralRecallQuery;
         case 518:
            return MsgSetAutoReplyQuery;
         case 519:
            return MsgGetAutoReplyQuery;
         case 520:
            return MsgBilateralRecallSwitchQuery;
         case 529:
            return MsgGroupMsgCountQuery;
         case 544:
            return MsgUserCustomerServiceOfflineQuery;
         case 545:
            return MsgUserCustomerServiceMapQuery;
         case 561:
            return MsgDRMsgKeysUpdateQuery;
         case 562:
            return MsgDRMsgKeysGetQuery;
         case 563:
            return MsgDRPreKeyCreateQuery;
         case 564:
            return MsgDRPreKeyGetQuery;
         case 565:
            return EmailCheckQuery;
         case 566:
            return GroupMemberLeaveQueryNew;
         case 772:
            return GroupDismissQuery;
         case 896:
            return GroupCreateQuery;
         case 897:
            return GroupAdminSilentGroupQuery;
         case 898:
            return GroupAdminSetIFlagsOnOffQuery;
         case 899:
            return GroupModifyInfoQuery;
         case 900:
            return GroupUpgradeCapacityQuery;
         case 901:
            return GroupConvertMiniToNormalQuery;
         case 902:
            return GroupLocationApplyQuery;
         case 903:
            return GroupLocationModifyQuery;
         case 912:
            return GroupRootTransferQuery;
         case 913:
            return GroupAddAdminQuery;
         case 914:
            return GroupRemoveAdminQuery;
         case 915:
            return GroupAdminSilentUserQuery;
         case 916:
            return GroupModifyMemberNameQuery;
         case 917:
            return GroupMemberLeaveQuery;
         case 918:
            return GroupJoinApplyQuery;
         case 919:
            return GroupJoinApplyReviewQuery;
         case 920:
            return GroupJoinQuery;
         case 1024:
            return MsgVoipAckQuery;
         case 1025:
            return MsgVoipQuery;
         case 1026:
            return MsgVoipAcceptQuery;
         case 1027:
            return MsgVoipUpdateSdpQuery;
         case 1028:
            return MsgVoipCancelCallQuery;
         case 1029:
            return MsgVoipUpdateSetsQuery;
         case 1408:
            return FriendApplyQuery;
         case 1409:
            return FriendAddQuery;
         case 1410:
            return FriendInfoSetQuery;
         case 1411:
            return FriendModifyNameQuery;
         case 1412:
            return FriendModifyInfoStatusQuery;
         case 1413:
            return FriendApplyListClearQuery;
         case 1414:
            return Fids_MsgDRMsgKeysBatchGetQuery;
         case 4112:
            return QEUserXidChangedQuery;
         case 4114:
            return QEUserCoinEnChargeQueryEvent;
         case 4115:
            return QEGroupXidChangedQuery;
         case 4116:
            return QEPayXidCdkeyQuery;
         case 4117:
            return QEUserXidCdkeyUseQuery;
         case 4118:
            return QEUserBubblePayQuery;
         case 4119:
            return QEGroupXidCdkQuery;
         case 4120:
            return QEGroupXidCdkeyUseQuery;
         case 4121:
            return CircleHotScoreEvent;
         case 8192:
            return QEBegin;
         case 8193:
            return QEUserReportQuery;
         case 8194:
            return QEUserMomentQuery;
         case 8195:
            return QEUserBottleCreateQuery;
         case 8196:
            return QEUserBottleReplyQuery;
         case 8197:
            return QEUserSignInScoreQuery;
         case 8199:
            return QEUserSignDialScoreQuery;
         case 8200:
            return QEUserDailyTaskScoreQuery;
         case 8201:
            return QEUserMomentReviewQuery;
         case 8202:
            return QEMomentCommentEventQuery;
         case 8218:
            return QEMomentUseCouponEventQuery;
         case 8219:
            return ScoreIllegalResource;
         case 8220:
            return ScoreContinueLoginQuery;
         case 8221:
            return ScoreExchange;
         case 8222:
            return QEFaceQuery;
         case 8223:
            return QEYnGroupMsgQuery;
         case 8224:
            return QEAdminBanQuery;
         case 8225:
            return QEUEMobileInfoUpdateQuery;
         case 8226:
            return QEUENetSecureQuery;
         case 8227:
            return PurchaseBlindBoxQuery;
         case 8228:
            return BanUserQuery;
         case 8229:
            return GroupCircleCreateQuery;
         case 8230:
            return MomentGroupUserSignQuery;
         case 8231:
            return AdminBanQuery;
         case 8448:
            return QEEnd;
         default:
            return null;
         }
      }

      public int getNumber() {
         if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         } else {
            return this.value;
         }
      }

      public static EnumLiteMap<Fids> internalGetValueMap() {
         return internalValueMap;
      }

      public static EnumVerifier internalGetVerifier() {
         return Fids.FidsVerifier.INSTANCE;
      }

      private static final class FidsVerifier implements EnumVerifier {
         static final EnumVerifier INSTANCE = new Fids.FidsVerifier();

         private FidsVerifier() {
         }

         public boolean isInRange(int number) {
            return Fids.forNumber(number) != null;
         }
      }
   }

   public static enum Platforms implements EnumLite {
      P_None(0),
      P_Mobile(1),
      P_Desktop(2),
      UNRECOGNIZED(-1);

      public static final int P_Desktop_VALUE = 2;
      public static final int P_Mobile_VALUE = 1;
      public static final int P_None_VALUE = 0;
      private static final EnumLiteMap<Platforms> internalValueMap = new EnumLiteMap<Platforms>() {
         public Platforms findValueByNumber(int number) {
            return Platforms.forNumber(number);
         }
      };
      private final int value;

      private Platforms(int value) {
         this.value = value;
      }

      @Deprecated
      public static Platforms valueOf(int value) {
         return forNumber(value);
      }

      public static Platforms forNumber(int value) {
         switch(value) {
         case 0:
            return P_None;
         case 1:
            return P_Mobile;
         case 2:
            return P_Desktop;
         default:
            return null;
         }
      }

      public int getNumber() {
         if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
         } else {
            return this.value;
         }
      }

      public static EnumLiteMap<Platforms> internalGetValueMap() {
         return internalValueMap;
      }

      public static EnumVerifier internalGetVerifier() {
         return PbIds.Platforms.PlatformsVerifier.INSTANCE;
      }

      private static final class PlatformsVerifier implements EnumVerifier {
         static final EnumVerifier INSTANCE = new PbIds.Platforms.PlatformsVerifier();

         private PlatformsVerifier() {
         }

         public boolean isInRange(int number) {
            return PbIds.Platforms.forNumber(number) != null;
         }
      }
   }
}
