package com.calnevio.jh;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class PbjhEvt {
  private PbjhEvt() { }
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

  public enum MessageEventQueryResponseFlags
      implements Internal.EnumLite {
    MEQRF_None(0),
    MEQRF_NoCs(1),
    MEQRF_NoCsWorking(2),
    MEQRF_MiniGroup(4),
    MEQRF_NoOffline(8),
    UNRECOGNIZED(-1),
    ;

    public static final int MEQRF_None_VALUE = 0;
    public static final int MEQRF_NoCs_VALUE = 1;
    public static final int MEQRF_NoCsWorking_VALUE = 2;
    public static final int MEQRF_MiniGroup_VALUE = 4;
    public static final int MEQRF_NoOffline_VALUE = 8;


    @Override
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    @Deprecated
    public static MessageEventQueryResponseFlags valueOf(int value) {
      return forNumber(value);
    }

    public static MessageEventQueryResponseFlags forNumber(int value) {
      switch (value) {
        case 0: return MEQRF_None;
        case 1: return MEQRF_NoCs;
        case 2: return MEQRF_NoCsWorking;
        case 4: return MEQRF_MiniGroup;
        case 8: return MEQRF_NoOffline;
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<MessageEventQueryResponseFlags>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final Internal.EnumLiteMap<
        MessageEventQueryResponseFlags> internalValueMap =
          new Internal.EnumLiteMap<MessageEventQueryResponseFlags>() {
            public MessageEventQueryResponseFlags findValueByNumber(int number) {
              return MessageEventQueryResponseFlags.forNumber(number);
            }
          };

    public static Internal.EnumVerifier internalGetVerifier() {
      return MessageEventQueryResponseFlagsVerifier.INSTANCE;
    }

    private static final class MessageEventQueryResponseFlagsVerifier implements
         Internal.EnumVerifier {
           static final Internal.EnumVerifier INSTANCE = new MessageEventQueryResponseFlagsVerifier();
           @Override
          public boolean isInRange(int number) {
             return MessageEventQueryResponseFlags.forNumber(number) != null;
           }
    };

    private final int value;

    private MessageEventQueryResponseFlags(int value) {
      this.value = value;
    }
  }

  public enum MessageEventQueryFlags
      implements Internal.EnumLite {
    MEQF_None(0),
    MEQF_Root(1),
    MEQF_IsSystem(2),
    MEQF_MsgMessageToQuery(4),
    UNRECOGNIZED(-1),
    ;

    public static final int MEQF_None_VALUE = 0;
    public static final int MEQF_Root_VALUE = 1;
    public static final int MEQF_IsSystem_VALUE = 2;
    public static final int MEQF_MsgMessageToQuery_VALUE = 4;


    @Override
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    @Deprecated
    public static MessageEventQueryFlags valueOf(int value) {
      return forNumber(value);
    }

    public static MessageEventQueryFlags forNumber(int value) {
      switch (value) {
        case 0: return MEQF_None;
        case 1: return MEQF_Root;
        case 2: return MEQF_IsSystem;
        case 4: return MEQF_MsgMessageToQuery;
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<MessageEventQueryFlags>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final Internal.EnumLiteMap<
        MessageEventQueryFlags> internalValueMap =
          new Internal.EnumLiteMap<MessageEventQueryFlags>() {
            public MessageEventQueryFlags findValueByNumber(int number) {
              return MessageEventQueryFlags.forNumber(number);
            }
          };

    public static Internal.EnumVerifier internalGetVerifier() {
      return MessageEventQueryFlagsVerifier.INSTANCE;
    }

    private static final class MessageEventQueryFlagsVerifier implements
         Internal.EnumVerifier {
           static final Internal.EnumVerifier INSTANCE = new MessageEventQueryFlagsVerifier();
           @Override
          public boolean isInRange(int number) {
             return MessageEventQueryFlags.forNumber(number) != null;
           }
    };

    private final int value;

    private MessageEventQueryFlags(int value) {
      this.value = value;
    }
  }

  public enum EventValueTypes
      implements Internal.EnumLite {
    EVT_None(0),
    EVT_Json(1),
    EVT_Protobuf(2),
    UNRECOGNIZED(-1),
    ;

    public static final int EVT_None_VALUE = 0;
    public static final int EVT_Json_VALUE = 1;
    public static final int EVT_Protobuf_VALUE = 2;


    @Override
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    @Deprecated
    public static EventValueTypes valueOf(int value) {
      return forNumber(value);
    }

    public static EventValueTypes forNumber(int value) {
      switch (value) {
        case 0: return EVT_None;
        case 1: return EVT_Json;
        case 2: return EVT_Protobuf;
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<EventValueTypes>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final Internal.EnumLiteMap<
        EventValueTypes> internalValueMap =
          new Internal.EnumLiteMap<EventValueTypes>() {
            public EventValueTypes findValueByNumber(int number) {
              return EventValueTypes.forNumber(number);
            }
          };

    public static Internal.EnumVerifier internalGetVerifier() {
      return EventValueTypesVerifier.INSTANCE;
    }

    private static final class EventValueTypesVerifier implements
         Internal.EnumVerifier {
           static final Internal.EnumVerifier INSTANCE = new EventValueTypesVerifier();
           @Override
          public boolean isInRange(int number) {
             return EventValueTypes.forNumber(number) != null;
           }
    };

    private final int value;

    private EventValueTypes(int value) {
      this.value = value;
    }
  }

  public enum EventIDs
      implements Internal.EnumLite {
    EI_None(0),
    EI_SceneEnterQuery(16),
    EI_AttackQuery(17),
    EI_SceneRolesListQuery(18),
    EI_RoleInfoModifyQuery(19),
    EI_SceneMsgOfflineQuery(20),
    EI_IiAdminKickoutQuery(33),
    EI_End(47),
    UNRECOGNIZED(-1),
    ;

    public static final int EI_None_VALUE = 0;
    public static final int EI_SceneEnterQuery_VALUE = 16;
    public static final int EI_AttackQuery_VALUE = 17;
    public static final int EI_SceneRolesListQuery_VALUE = 18;
    public static final int EI_RoleInfoModifyQuery_VALUE = 19;
    public static final int EI_SceneMsgOfflineQuery_VALUE = 20;
    public static final int EI_IiAdminKickoutQuery_VALUE = 33;
    public static final int EI_End_VALUE = 47;


    @Override
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    @Deprecated
    public static EventIDs valueOf(int value) {
      return forNumber(value);
    }

    public static EventIDs forNumber(int value) {
      switch (value) {
        case 0: return EI_None;
        case 16: return EI_SceneEnterQuery;
        case 17: return EI_AttackQuery;
        case 18: return EI_SceneRolesListQuery;
        case 19: return EI_RoleInfoModifyQuery;
        case 20: return EI_SceneMsgOfflineQuery;
        case 33: return EI_IiAdminKickoutQuery;
        case 47: return EI_End;
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<EventIDs>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final Internal.EnumLiteMap<
        EventIDs> internalValueMap =
          new Internal.EnumLiteMap<EventIDs>() {
            public EventIDs findValueByNumber(int number) {
              return EventIDs.forNumber(number);
            }
          };

    public static Internal.EnumVerifier internalGetVerifier() {
      return EventIDsVerifier.INSTANCE;
    }

    private static final class EventIDsVerifier implements
         Internal.EnumVerifier {
           static final Internal.EnumVerifier INSTANCE = new EventIDsVerifier();
           @Override
          public boolean isInRange(int number) {
             return EventIDs.forNumber(number) != null;
           }
    };

    private final int value;

    private EventIDs(int value) {
      this.value = value;
    }
  }

  public interface GeneralEventInfoOrBuilder extends
      MessageLiteOrBuilder {

    int getEidValue();

    EventIDs getEid();

    int getVtValue();

    EventValueTypes getVt();

    long getFlags();

    long getUid();

    int getOs();

    String getName();
    ByteString
        getNameBytes();
  }
  public  static final class GeneralEventInfo extends
      GeneratedMessageLite<
          GeneralEventInfo, GeneralEventInfo.Builder> implements
      GeneralEventInfoOrBuilder {
    private GeneralEventInfo() {
      name_ = "";
    }
    public static final int EID_FIELD_NUMBER = 1;
    private int eid_;
    @Override
    public int getEidValue() {
      return eid_;
    }
    @Override
    public EventIDs getEid() {
      EventIDs result = EventIDs.forNumber(eid_);
      return result == null ? EventIDs.UNRECOGNIZED : result;
    }
    private void setEidValue(int value) {
      eid_ = value;
    }
    private void setEid(EventIDs value) {
      eid_ = value.getNumber();
    }
    private void clearEid() {
      eid_ = 0;
    }

    public static final int VT_FIELD_NUMBER = 2;
    private int vt_;
    @Override
    public int getVtValue() {
      return vt_;
    }
    @Override
    public EventValueTypes getVt() {
      EventValueTypes result = EventValueTypes.forNumber(vt_);
      return result == null ? EventValueTypes.UNRECOGNIZED : result;
    }
    private void setVtValue(int value) {
      vt_ = value;
    }
    private void setVt(EventValueTypes value) {
      vt_ = value.getNumber();
    }
    private void clearVt() {
      vt_ = 0;
    }

    public static final int FLAGS_FIELD_NUMBER = 3;
    private long flags_;
    @Override
    public long getFlags() {
      return flags_;
    }
    private void setFlags(long value) {

      flags_ = value;
    }
    private void clearFlags() {

      flags_ = 0L;
    }

    public static final int UID_FIELD_NUMBER = 4;
    private long uid_;
    @Override
    public long getUid() {
      return uid_;
    }
    private void setUid(long value) {

      uid_ = value;
    }
    private void clearUid() {

      uid_ = 0L;
    }

    public static final int OS_FIELD_NUMBER = 5;
    private int os_;
    @Override
    public int getOs() {
      return os_;
    }

    private void setOs(int value) {

      os_ = value;
    }
    private void clearOs() {

      os_ = 0;
    }

    public static final int NAME_FIELD_NUMBER = 6;
    private String name_;
    @Override
    public String getName() {
      return name_;
    }
    @Override
    public ByteString
        getNameBytes() {
      return ByteString.copyFromUtf8(name_);
    }
    private void setName(
        String value) {
      value.getClass();

      name_ = value;
    }
    private void clearName() {

      name_ = getDefaultInstance().getName();
    }
    private void setNameBytes(
        ByteString value) {
      checkByteStringIsUtf8(value);

      name_ = value.toStringUtf8();

    }

    public static GeneralEventInfo parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return parseFrom(
              DEFAULT_INSTANCE, data);
    }

    public static GeneralEventInfo parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static GeneralEventInfo parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GeneralEventInfo parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GeneralEventInfo parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GeneralEventInfo parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GeneralEventInfo parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GeneralEventInfo parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GeneralEventInfo parseFrom(InputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GeneralEventInfo parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GeneralEventInfo parseFrom(
        CodedInputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GeneralEventInfo parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Parser<GeneralEventInfo> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(GeneralEventInfo prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
        GeneralEventInfo, Builder> implements
        GeneralEventInfoOrBuilder {
      // Construct using PbjhEvt.GeneralEventInfo.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public int getEidValue() {
        return instance.getEidValue();
      }
      public Builder setEidValue(int value) {
        copyOnWrite();
        instance.setEidValue(value);
        return this;
      }
      @Override
      public EventIDs getEid() {
        return instance.getEid();
      }
      public Builder setEid(EventIDs value) {
        copyOnWrite();
        instance.setEid(value);
        return this;
      }
      public Builder clearEid() {
        copyOnWrite();
        instance.clearEid();
        return this;
      }

      @Override
      public int getVtValue() {
        return instance.getVtValue();
      }
      public Builder setVtValue(int value) {
        copyOnWrite();
        instance.setVtValue(value);
        return this;
      }
      @Override
      public EventValueTypes getVt() {
        return instance.getVt();
      }
      public Builder setVt(EventValueTypes value) {
        copyOnWrite();
        instance.setVt(value);
        return this;
      }
      public Builder clearVt() {
        copyOnWrite();
        instance.clearVt();
        return this;
      }

      @Override
      public long getFlags() {
        return instance.getFlags();
      }
      public Builder setFlags(long value) {
        copyOnWrite();
        instance.setFlags(value);
        return this;
      }
      public Builder clearFlags() {
        copyOnWrite();
        instance.clearFlags();
        return this;
      }

      @Override
      public long getUid() {
        return instance.getUid();
      }
      public Builder setUid(long value) {
        copyOnWrite();
        instance.setUid(value);
        return this;
      }
      public Builder clearUid() {
        copyOnWrite();
        instance.clearUid();
        return this;
      }

      @Override
      public int getOs() {
        return instance.getOs();
      }
      public Builder setOs(int value) {
        copyOnWrite();
        instance.setOs(value);
        return this;
      }
      public Builder clearOs() {
        copyOnWrite();
        instance.clearOs();
        return this;
      }

      @Override
      public String getName() {
        return instance.getName();
      }
      @Override
      public ByteString
          getNameBytes() {
        return instance.getNameBytes();
      }
      public Builder setName(
          String value) {
        copyOnWrite();
        instance.setName(value);
        return this;
      }
      public Builder clearName() {
        copyOnWrite();
        instance.clearName();
        return this;
      }
      public Builder setNameBytes(
          ByteString value) {
        copyOnWrite();
        instance.setNameBytes(value);
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new GeneralEventInfo();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            // Field layout for the lite runtime; the names are resolved reflectively.
            Object[] objects = new Object[] {
            "eid_",
            "vt_",
            "flags_",
            "uid_",
            "os_",
            "name_",
          };
          String info =
            "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\f\u0002\f\u0003" +
            "\u0002\u0004\u0002\u0005\u0004\u0006\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<GeneralEventInfo> parser = PARSER;
          if (parser == null) {
            synchronized (GeneralEventInfo.class) {
              parser = PARSER;
              if (parser == null) {
                PARSER =
                    parser =
                        new DefaultInstanceBasedParser<GeneralEventInfo>(
                            DEFAULT_INSTANCE);
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    private static final GeneralEventInfo DEFAULT_INSTANCE;
    static {
      GeneralEventInfo defaultInstance = new GeneralEventInfo();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        GeneralEventInfo.class, defaultInstance);
    }

    public static GeneralEventInfo getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<GeneralEventInfo> PARSER;

  }
  public interface GeneralEventUserOrBuilder extends
      MessageLiteOrBuilder {

    long getUid();

    int getOs();

    String getName();
    ByteString
        getNameBytes();
  }
  public  static final class GeneralEventUser extends
      GeneratedMessageLite<
          GeneralEventUser, GeneralEventUser.Builder> implements
      GeneralEventUserOrBuilder {
    private GeneralEventUser() {
      name_ = "";
    }
    public static final int UID_FIELD_NUMBER = 1;
    private long uid_;
    @Override
    public long getUid() {
      return uid_;
    }
    private void setUid(long value) {

      uid_ = value;
    }
    private void clearUid() {

      uid_ = 0L;
    }

    public static final int OS_FIELD_NUMBER = 2;
    private int os_;
    @Override
    public int getOs() {
      return os_;
    }

    private void setOs(int value) {

      os_ = value;
    }
    private void clearOs() {

      os_ = 0;
    }

    public static final int NAME_FIELD_NUMBER = 4;
    private String name_;
    @Override
    public String getName() {
      return name_;
    }
    @Override
    public ByteString
        getNameBytes() {
      return ByteString.copyFromUtf8(name_);
    }
    private void setName(
        String value) {
      value.getClass();

      name_ = value;
    }
    private void clearName() {

      name_ = getDefaultInstance().getName();
    }
    private void setNameBytes(
        ByteString value) {
      checkByteStringIsUtf8(value);

      name_ = value.toStringUtf8();

    }

    public static GeneralEventUser parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return parseFrom(
              DEFAULT_INSTANCE, data);
    }

    public static GeneralEventUser parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static GeneralEventUser parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GeneralEventUser parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GeneralEventUser parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GeneralEventUser parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GeneralEventUser parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GeneralEventUser parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GeneralEventUser parseFrom(InputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GeneralEventUser parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GeneralEventUser parseFrom(
        CodedInputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GeneralEventUser parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Parser<GeneralEventUser> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(GeneralEventUser prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
        GeneralEventUser, Builder> implements
        GeneralEventUserOrBuilder {
      // Construct using PbjhEvt.GeneralEventUser.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public long getUid() {
        return instance.getUid();
      }
      public Builder setUid(long value) {
        copyOnWrite();
        instance.setUid(value);
        return this;
      }
      public Builder clearUid() {
        copyOnWrite();
        instance.clearUid();
        return this;
      }

      @Override
      public int getOs() {
        return instance.getOs();
      }
      public Builder setOs(int value) {
        copyOnWrite();
        instance.setOs(value);
        return this;
      }
      public Builder clearOs() {
        copyOnWrite();
        instance.clearOs();
        return this;
      }

      @Override
      public String getName() {
        return instance.getName();
      }
      @Override
      public ByteString
          getNameBytes() {
        return instance.getNameBytes();
      }
      public Builder setName(
          String value) {
        copyOnWrite();
        instance.setName(value);
        return this;
      }
      public Builder clearName() {
        copyOnWrite();
        instance.clearName();
        return this;
      }
      public Builder setNameBytes(
          ByteString value) {
        copyOnWrite();
        instance.setNameBytes(value);
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new GeneralEventUser();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            // Field layout for the lite runtime; the names are resolved reflectively.
            Object[] objects = new Object[] {
            "uid_",
            "os_",
            "name_",
          };
          String info =
            "\u0000\u0003\u0000\u0000\u0001\u0004\u0003\u0000\u0000\u0000\u0001\u0002\u0002\u0004" +
            "\u0004\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<GeneralEventUser> parser = PARSER;
          if (parser == null) {
            synchronized (GeneralEventUser.class) {
              parser = PARSER;
              if (parser == null) {
                PARSER =
                    parser =
                        new DefaultInstanceBasedParser<GeneralEventUser>(
                            DEFAULT_INSTANCE);
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    private static final GeneralEventUser DEFAULT_INSTANCE;
    static {
      GeneralEventUser defaultInstance = new GeneralEventUser();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        GeneralEventUser.class, defaultInstance);
    }

    public static GeneralEventUser getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<GeneralEventUser> PARSER;

  }
  public interface GeneralEventQueryOrBuilder extends
      MessageLiteOrBuilder {

    boolean hasHeader();
    GeneralEventInfo getHeader();

    ByteString getBody();
  }
  public  static final class GeneralEventQuery extends
      GeneratedMessageLite<
          GeneralEventQuery, GeneralEventQuery.Builder> implements
      GeneralEventQueryOrBuilder {
    private GeneralEventQuery() {
      body_ = ByteString.EMPTY;
    }
    public static final int HEADER_FIELD_NUMBER = 1;
    private GeneralEventInfo header_;
    @Override
    public boolean hasHeader() {
      return header_ != null;
    }
    @Override
    public GeneralEventInfo getHeader() {
      return header_ == null ? GeneralEventInfo.getDefaultInstance() : header_;
    }
    private void setHeader(GeneralEventInfo value) {
      value.getClass();
      header_ = value;

    }
    @SuppressWarnings("ReferenceEquality")
    private void mergeHeader(GeneralEventInfo value) {
      value.getClass();
      if (header_ != null &&
          header_ != GeneralEventInfo.getDefaultInstance()) {
        header_ =
          GeneralEventInfo.newBuilder(header_).mergeFrom(value).buildPartial();
      } else {
        header_ = value;
      }

    }
    private void clearHeader() {  header_ = null;

    }

    public static final int BODY_FIELD_NUMBER = 4;
    private ByteString body_;
    @Override
    public ByteString getBody() {
      return body_;
    }
    private void setBody(ByteString value) {
      value.getClass();

      body_ = value;
    }
    private void clearBody() {

      body_ = getDefaultInstance().getBody();
    }

    public static GeneralEventQuery parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return parseFrom(
              DEFAULT_INSTANCE, data);
    }

    public static GeneralEventQuery parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static GeneralEventQuery parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GeneralEventQuery parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GeneralEventQuery parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GeneralEventQuery parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GeneralEventQuery parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GeneralEventQuery parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GeneralEventQuery parseFrom(InputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GeneralEventQuery parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GeneralEventQuery parseFrom(
        CodedInputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GeneralEventQuery parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Parser<GeneralEventQuery> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(GeneralEventQuery prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
        GeneralEventQuery, Builder> implements
        GeneralEventQueryOrBuilder {
      // Construct using PbjhEvt.GeneralEventQuery.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public boolean hasHeader() {
        return instance.hasHeader();
      }
      @Override
      public GeneralEventInfo getHeader() {
        return instance.getHeader();
      }
      public Builder setHeader(GeneralEventInfo value) {
        copyOnWrite();
        instance.setHeader(value);
        return this;
      }
      public Builder setHeader(
          GeneralEventInfo.Builder builderForValue) {
        copyOnWrite();
        instance.setHeader(builderForValue.build());
        return this;
      }
      public Builder mergeHeader(GeneralEventInfo value) {
        copyOnWrite();
        instance.mergeHeader(value);
        return this;
      }
      public Builder clearHeader() { copyOnWrite();
        instance.clearHeader();
        return this;
      }

      @Override
      public ByteString getBody() {
        return instance.getBody();
      }
      public Builder setBody(ByteString value) {
        copyOnWrite();
        instance.setBody(value);
        return this;
      }
      public Builder clearBody() {
        copyOnWrite();
        instance.clearBody();
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new GeneralEventQuery();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            // Field layout for the lite runtime; the names are resolved reflectively.
            Object[] objects = new Object[] {
            "header_",
            "body_",
          };
          String info =
            "\u0000\u0002\u0000\u0000\u0001\u0004\u0002\u0000\u0000\u0000\u0001\t\u0004\n";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<GeneralEventQuery> parser = PARSER;
          if (parser == null) {
            synchronized (GeneralEventQuery.class) {
              parser = PARSER;
              if (parser == null) {
                PARSER =
                    parser =
                        new DefaultInstanceBasedParser<GeneralEventQuery>(
                            DEFAULT_INSTANCE);
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    private static final GeneralEventQuery DEFAULT_INSTANCE;
    static {
      GeneralEventQuery defaultInstance = new GeneralEventQuery();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        GeneralEventQuery.class, defaultInstance);
    }

    public static GeneralEventQuery getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<GeneralEventQuery> PARSER;

  }
  public interface GeneralEventQueryResponseOrBuilder extends
      MessageLiteOrBuilder {

    int getCode();

    ByteString getResp();
  }
  public  static final class GeneralEventQueryResponse extends
      GeneratedMessageLite<
          GeneralEventQueryResponse, GeneralEventQueryResponse.Builder> implements
      GeneralEventQueryResponseOrBuilder {
    private GeneralEventQueryResponse() {
      resp_ = ByteString.EMPTY;
    }
    public static final int CODE_FIELD_NUMBER = 2;
    private int code_;
    @Override
    public int getCode() {
      return code_;
    }
    private void setCode(int value) {

      code_ = value;
    }
    private void clearCode() {

      code_ = 0;
    }

    public static final int RESP_FIELD_NUMBER = 3;
    private ByteString resp_;
    @Override
    public ByteString getResp() {
      return resp_;
    }
    private void setResp(ByteString value) {
      value.getClass();

      resp_ = value;
    }
    private void clearResp() {

      resp_ = getDefaultInstance().getResp();
    }

    public static GeneralEventQueryResponse parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return parseFrom(
              DEFAULT_INSTANCE, data);
    }

    public static GeneralEventQueryResponse parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static GeneralEventQueryResponse parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GeneralEventQueryResponse parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GeneralEventQueryResponse parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GeneralEventQueryResponse parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GeneralEventQueryResponse parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GeneralEventQueryResponse parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GeneralEventQueryResponse parseFrom(InputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GeneralEventQueryResponse parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GeneralEventQueryResponse parseFrom(
        CodedInputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GeneralEventQueryResponse parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Parser<GeneralEventQueryResponse> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(GeneralEventQueryResponse prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
        GeneralEventQueryResponse, Builder> implements
        GeneralEventQueryResponseOrBuilder {
      // Construct using PbjhEvt.GeneralEventQueryResponse.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public int getCode() {
        return instance.getCode();
      }
      public Builder setCode(int value) {
        copyOnWrite();
        instance.setCode(value);
        return this;
      }
      public Builder clearCode() {
        copyOnWrite();
        instance.clearCode();
        return this;
      }

      @Override
      public ByteString getResp() {
        return instance.getResp();
      }
      public Builder setResp(ByteString value) {
        copyOnWrite();
        instance.setResp(value);
        return this;
      }
      public Builder clearResp() {
        copyOnWrite();
        instance.clearResp();
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new GeneralEventQueryResponse();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            // Field layout for the lite runtime; the names are resolved reflectively.
            Object[] objects = new Object[] {
            "code_",
            "resp_",
          };
          String info =
            "\u0000\u0002\u0000\u0000\u0002\u0003\u0002\u0000\u0000\u0000\u0002\u0004\u0003\n";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<GeneralEventQueryResponse> parser = PARSER;
          if (parser == null) {
            synchronized (GeneralEventQueryResponse.class) {
              parser = PARSER;
              if (parser == null) {
                PARSER =
                    parser =
                        new DefaultInstanceBasedParser<GeneralEventQueryResponse>(
                            DEFAULT_INSTANCE);
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    private static final GeneralEventQueryResponse DEFAULT_INSTANCE;
    static {
      GeneralEventQueryResponse defaultInstance = new GeneralEventQueryResponse();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        GeneralEventQueryResponse.class, defaultInstance);
    }

    public static GeneralEventQueryResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<GeneralEventQueryResponse> PARSER;

  }
  public interface MessageEventQueryOrBuilder extends
      MessageLiteOrBuilder {

    long getFid();

    long getSid();

    int getFlags();

    int getEid();

    List<Long> getTidsList();
    int getTidsCount();
    long getTids(int index);

    boolean hasMsg();
    PbjhMsg.MsgMessageToQuery getMsg();

    String getAddr();
    ByteString
        getAddrBytes();
  }
  public  static final class MessageEventQuery extends
      GeneratedMessageLite<
          MessageEventQuery, MessageEventQuery.Builder> implements
      MessageEventQueryOrBuilder {
    private MessageEventQuery() {
      tids_ = emptyLongList();
      addr_ = "";
    }
    public static final int FID_FIELD_NUMBER = 1;
    private long fid_;
    @Override
    public long getFid() {
      return fid_;
    }
    private void setFid(long value) {

      fid_ = value;
    }
    private void clearFid() {

      fid_ = 0L;
    }

    public static final int SID_FIELD_NUMBER = 2;
    private long sid_;
    @Override
    public long getSid() {
      return sid_;
    }
    private void setSid(long value) {

      sid_ = value;
    }
    private void clearSid() {

      sid_ = 0L;
    }

    public static final int FLAGS_FIELD_NUMBER = 3;
    private int flags_;
    @Override
    public int getFlags() {
      return flags_;
    }
    private void setFlags(int value) {

      flags_ = value;
    }
    private void clearFlags() {

      flags_ = 0;
    }

    public static final int EID_FIELD_NUMBER = 4;
    private int eid_;
    @Override
    public int getEid() {
      return eid_;
    }
    private void setEid(int value) {

      eid_ = value;
    }
    private void clearEid() {

      eid_ = 0;
    }

    public static final int TIDS_FIELD_NUMBER = 6;
    private Internal.LongList tids_;
    @Override
    public List<Long>
        getTidsList() {
      return tids_;
    }
    @Override
    public int getTidsCount() {
      return tids_.size();
    }
    @Override
    public long getTids(int index) {
      return tids_.getLong(index);
    }
    private int tidsMemoizedSerializedSize = -1;
    private void ensureTidsIsMutable() {
      Internal.LongList tmp = tids_;
      if (!tmp.isModifiable()) {
        tids_ =
            GeneratedMessageLite.mutableCopy(tmp);
       }
    }
    private void setTids(
        int index, long value) {
      ensureTidsIsMutable();
      tids_.setLong(index, value);

    }
    private void addTids(long value) {
      ensureTidsIsMutable();
      tids_.addLong(value);

    }
    private void addAllTids(
        Iterable<? extends Long> values) {
      ensureTidsIsMutable();
      AbstractMessageLite.addAll(
          values, tids_);
    }
    private void clearTids() {
      tids_ = emptyLongList();

    }

    public static final int MSG_FIELD_NUMBER = 7;
    private PbjhMsg.MsgMessageToQuery msg_;
    @Override
    public boolean hasMsg() {
      return msg_ != null;
    }
    @Override
    public PbjhMsg.MsgMessageToQuery getMsg() {
      return msg_ == null ? PbjhMsg.MsgMessageToQuery.getDefaultInstance() : msg_;
    }
    private void setMsg(PbjhMsg.MsgMessageToQuery value) {
      value.getClass();
      msg_ = value;

    }
    @SuppressWarnings("ReferenceEquality")
    private void mergeMsg(PbjhMsg.MsgMessageToQuery value) {
      value.getClass();
      if (msg_ != null &&
          msg_ != PbjhMsg.MsgMessageToQuery.getDefaultInstance()) {
        msg_ =
          PbjhMsg.MsgMessageToQuery.newBuilder(msg_).mergeFrom(value).buildPartial();
      } else {
        msg_ = value;
      }

    }
    private void clearMsg() {  msg_ = null;

    }

    public static final int ADDR_FIELD_NUMBER = 8;
    private String addr_;
    @Override
    public String getAddr() {
      return addr_;
    }
    @Override
    public ByteString
        getAddrBytes() {
      return ByteString.copyFromUtf8(addr_);
    }
    private void setAddr(
        String value) {
      value.getClass();

      addr_ = value;
    }
    private void clearAddr() {

      addr_ = getDefaultInstance().getAddr();
    }
    private void setAddrBytes(
        ByteString value) {
      checkByteStringIsUtf8(value);

      addr_ = value.toStringUtf8();

    }

    public static MessageEventQuery parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return parseFrom(
              DEFAULT_INSTANCE, data);
    }

    public static MessageEventQuery parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static MessageEventQuery parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static MessageEventQuery parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MessageEventQuery parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MessageEventQuery parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MessageEventQuery parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MessageEventQuery parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MessageEventQuery parseFrom(InputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static MessageEventQuery parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static MessageEventQuery parseFrom(
        CodedInputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static MessageEventQuery parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Parser<MessageEventQuery> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(MessageEventQuery prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
        MessageEventQuery, Builder> implements
        MessageEventQueryOrBuilder {
      // Construct using PbjhEvt.MessageEventQuery.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public long getFid() {
        return instance.getFid();
      }
      public Builder setFid(long value) {
        copyOnWrite();
        instance.setFid(value);
        return this;
      }
      public Builder clearFid() {
        copyOnWrite();
        instance.clearFid();
        return this;
      }

      @Override
      public long getSid() {
        return instance.getSid();
      }
      public Builder setSid(long value) {
        copyOnWrite();
        instance.setSid(value);
        return this;
      }
      public Builder clearSid() {
        copyOnWrite();
        instance.clearSid();
        return this;
      }

      @Override
      public int getFlags() {
        return instance.getFlags();
      }
      public Builder setFlags(int value) {
        copyOnWrite();
        instance.setFlags(value);
        return this;
      }
      public Builder clearFlags() {
        copyOnWrite();
        instance.clearFlags();
        return this;
      }

      @Override
      public int getEid() {
        return instance.getEid();
      }
      public Builder setEid(int value) {
        copyOnWrite();
        instance.setEid(value);
        return this;
      }
      public Builder clearEid() {
        copyOnWrite();
        instance.clearEid();
        return this;
      }

      @Override
      public List<Long>
          getTidsList() {
        return Collections.unmodifiableList(
            instance.getTidsList());
      }
      @Override
      public int getTidsCount() {
        return instance.getTidsCount();
      }
      @Override
      public long getTids(int index) {
        return instance.getTids(index);
      }
      public Builder setTids(
          int index, long value) {
        copyOnWrite();
        instance.setTids(index, value);
        return this;
      }
      public Builder addTids(long value) {
        copyOnWrite();
        instance.addTids(value);
        return this;
      }
      public Builder addAllTids(
          Iterable<? extends Long> values) {
        copyOnWrite();
        instance.addAllTids(values);
        return this;
      }
      public Builder clearTids() {
        copyOnWrite();
        instance.clearTids();
        return this;
      }

      @Override
      public boolean hasMsg() {
        return instance.hasMsg();
      }
      @Override
      public PbjhMsg.MsgMessageToQuery getMsg() {
        return instance.getMsg();
      }
      public Builder setMsg(PbjhMsg.MsgMessageToQuery value) {
        copyOnWrite();
        instance.setMsg(value);
        return this;
      }
      public Builder setMsg(
          PbjhMsg.MsgMessageToQuery.Builder builderForValue) {
        copyOnWrite();
        instance.setMsg(builderForValue.build());
        return this;
      }
      public Builder mergeMsg(PbjhMsg.MsgMessageToQuery value) {
        copyOnWrite();
        instance.mergeMsg(value);
        return this;
      }
      public Builder clearMsg() { copyOnWrite();
        instance.clearMsg();
        return this;
      }

      @Override
      public String getAddr() {
        return instance.getAddr();
      }
      @Override
      public ByteString
          getAddrBytes() {
        return instance.getAddrBytes();
      }
      public Builder setAddr(
          String value) {
        copyOnWrite();
        instance.setAddr(value);
        return this;
      }
      public Builder clearAddr() {
        copyOnWrite();
        instance.clearAddr();
        return this;
      }
      public Builder setAddrBytes(
          ByteString value) {
        copyOnWrite();
        instance.setAddrBytes(value);
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new MessageEventQuery();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            // Field layout for the lite runtime; the names are resolved reflectively.
            Object[] objects = new Object[] {
            "fid_",
            "sid_",
            "flags_",
            "eid_",
            "tids_",
            "msg_",
            "addr_",
          };
          String info =
            "\u0000\u0007\u0000\u0000\u0001\b\u0007\u0000\u0001\u0000\u0001\u0002\u0002\u0002" +
            "\u0003\u0004\u0004\u0004\u0006%\u0007\t\b\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<MessageEventQuery> parser = PARSER;
          if (parser == null) {
            synchronized (MessageEventQuery.class) {
              parser = PARSER;
              if (parser == null) {
                PARSER =
                    parser =
                        new DefaultInstanceBasedParser<MessageEventQuery>(
                            DEFAULT_INSTANCE);
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    private static final MessageEventQuery DEFAULT_INSTANCE;
    static {
      MessageEventQuery defaultInstance = new MessageEventQuery();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        MessageEventQuery.class, defaultInstance);
    }

    public static MessageEventQuery getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<MessageEventQuery> PARSER;

  }
  public interface MessageEventQueryResponseOrBuilder extends
      MessageLiteOrBuilder {

    int getCode();

    long getN();

    int getFlags();

    List<Long> getTidsList();
    int getTidsCount();
    long getTids(int index);

    boolean hasResp();
    PbjhMsg.MsgMessageToQueryResponse getResp();
  }
  public  static final class MessageEventQueryResponse extends
      GeneratedMessageLite<
          MessageEventQueryResponse, MessageEventQueryResponse.Builder> implements
      MessageEventQueryResponseOrBuilder {
    private MessageEventQueryResponse() {
      tids_ = emptyLongList();
    }
    public static final int CODE_FIELD_NUMBER = 1;
    private int code_;
    @Override
    public int getCode() {
      return code_;
    }
    private void setCode(int value) {

      code_ = value;
    }
    private void clearCode() {

      code_ = 0;
    }

    public static final int N_FIELD_NUMBER = 2;
    private long n_;
    @Override
    public long getN() {
      return n_;
    }
    private void setN(long value) {

      n_ = value;
    }
    private void clearN() {

      n_ = 0L;
    }

    public static final int FLAGS_FIELD_NUMBER = 3;
    private int flags_;
    @Override
    public int getFlags() {
      return flags_;
    }
    private void setFlags(int value) {

      flags_ = value;
    }
    private void clearFlags() {

      flags_ = 0;
    }

    public static final int TIDS_FIELD_NUMBER = 6;
    private Internal.LongList tids_;
    @Override
    public List<Long>
        getTidsList() {
      return tids_;
    }
    @Override
    public int getTidsCount() {
      return tids_.size();
    }
    @Override
    public long getTids(int index) {
      return tids_.getLong(index);
    }
    private int tidsMemoizedSerializedSize = -1;
    private void ensureTidsIsMutable() {
      Internal.LongList tmp = tids_;
      if (!tmp.isModifiable()) {
        tids_ =
            GeneratedMessageLite.mutableCopy(tmp);
       }
    }
    private void setTids(
        int index, long value) {
      ensureTidsIsMutable();
      tids_.setLong(index, value);

    }
    private void addTids(long value) {
      ensureTidsIsMutable();
      tids_.addLong(value);

    }
    private void addAllTids(
        Iterable<? extends Long> values) {
      ensureTidsIsMutable();
      AbstractMessageLite.addAll(
          values, tids_);
    }
    private void clearTids() {
      tids_ = emptyLongList();

    }

    public static final int RESP_FIELD_NUMBER = 7;
    private PbjhMsg.MsgMessageToQueryResponse resp_;
    @Override
    public boolean hasResp() {
      return resp_ != null;
    }
    @Override
    public PbjhMsg.MsgMessageToQueryResponse getResp() {
      return resp_ == null ? PbjhMsg.MsgMessageToQueryResponse.getDefaultInstance() : resp_;
    }
    private void setResp(PbjhMsg.MsgMessageToQueryResponse value) {
      value.getClass();
      resp_ = value;

    }
    @SuppressWarnings("ReferenceEquality")
    private void mergeResp(PbjhMsg.MsgMessageToQueryResponse value) {
      value.getClass();
      if (resp_ != null &&
          resp_ != PbjhMsg.MsgMessageToQueryResponse.getDefaultInstance()) {
        resp_ =
          PbjhMsg.MsgMessageToQueryResponse.newBuilder(resp_).mergeFrom(value).buildPartial();
      } else {
        resp_ = value;
      }

    }
    private void clearResp() {  resp_ = null;

    }

    public static MessageEventQueryResponse parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return parseFrom(
              DEFAULT_INSTANCE, data);
    }

    public static MessageEventQueryResponse parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static MessageEventQueryResponse parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static MessageEventQueryResponse parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MessageEventQueryResponse parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MessageEventQueryResponse parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MessageEventQueryResponse parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MessageEventQueryResponse parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MessageEventQueryResponse parseFrom(InputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static MessageEventQueryResponse parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static MessageEventQueryResponse parseFrom(
        CodedInputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static MessageEventQueryResponse parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Parser<MessageEventQueryResponse> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(MessageEventQueryResponse prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
        MessageEventQueryResponse, Builder> implements
        MessageEventQueryResponseOrBuilder {
      // Construct using PbjhEvt.MessageEventQueryResponse.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public int getCode() {
        return instance.getCode();
      }
      public Builder setCode(int value) {
        copyOnWrite();
        instance.setCode(value);
        return this;
      }
      public Builder clearCode() {
        copyOnWrite();
        instance.clearCode();
        return this;
      }

      @Override
      public long getN() {
        return instance.getN();
      }
      public Builder setN(long value) {
        copyOnWrite();
        instance.setN(value);
        return this;
      }
      public Builder clearN() {
        copyOnWrite();
        instance.clearN();
        return this;
      }

      @Override
      public int getFlags() {
        return instance.getFlags();
      }
      public Builder setFlags(int value) {
        copyOnWrite();
        instance.setFlags(value);
        return this;
      }
      public Builder clearFlags() {
        copyOnWrite();
        instance.clearFlags();
        return this;
      }

      @Override
      public List<Long>
          getTidsList() {
        return Collections.unmodifiableList(
            instance.getTidsList());
      }
      @Override
      public int getTidsCount() {
        return instance.getTidsCount();
      }
      @Override
      public long getTids(int index) {
        return instance.getTids(index);
      }
      public Builder setTids(
          int index, long value) {
        copyOnWrite();
        instance.setTids(index, value);
        return this;
      }
      public Builder addTids(long value) {
        copyOnWrite();
        instance.addTids(value);
        return this;
      }
      public Builder addAllTids(
          Iterable<? extends Long> values) {
        copyOnWrite();
        instance.addAllTids(values);
        return this;
      }
      public Builder clearTids() {
        copyOnWrite();
        instance.clearTids();
        return this;
      }

      @Override
      public boolean hasResp() {
        return instance.hasResp();
      }
      @Override
      public PbjhMsg.MsgMessageToQueryResponse getResp() {
        return instance.getResp();
      }
      public Builder setResp(PbjhMsg.MsgMessageToQueryResponse value) {
        copyOnWrite();
        instance.setResp(value);
        return this;
      }
      public Builder setResp(
          PbjhMsg.MsgMessageToQueryResponse.Builder builderForValue) {
        copyOnWrite();
        instance.setResp(builderForValue.build());
        return this;
      }
      public Builder mergeResp(PbjhMsg.MsgMessageToQueryResponse value) {
        copyOnWrite();
        instance.mergeResp(value);
        return this;
      }
      public Builder clearResp() { copyOnWrite();
        instance.clearResp();
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new MessageEventQueryResponse();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            // Field layout for the lite runtime; the names are resolved reflectively.
            Object[] objects = new Object[] {
            "code_",
            "n_",
            "flags_",
            "tids_",
            "resp_",
          };
          String info =
            "\u0000\u0005\u0000\u0000\u0001\u0007\u0005\u0000\u0001\u0000\u0001\u0004\u0002\u0002" +
            "\u0003\u0004\u0006%\u0007\t";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<MessageEventQueryResponse> parser = PARSER;
          if (parser == null) {
            synchronized (MessageEventQueryResponse.class) {
              parser = PARSER;
              if (parser == null) {
                PARSER =
                    parser =
                        new DefaultInstanceBasedParser<MessageEventQueryResponse>(
                            DEFAULT_INSTANCE);
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    private static final MessageEventQueryResponse DEFAULT_INSTANCE;
    static {
      MessageEventQueryResponse defaultInstance = new MessageEventQueryResponse();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        MessageEventQueryResponse.class, defaultInstance);
    }

    public static MessageEventQueryResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<MessageEventQueryResponse> PARSER;

  }
  public interface MsgMessageBinaryToQueryOrBuilder extends
      MessageLiteOrBuilder {

    ByteString getMsg();

    long getFlags();

    int getIdtValue();

    PbjhTypes.IdTypes getIdt();

    long getTid();

    long getMtm();

    List<Long> getAtsList();
    int getAtsCount();
    long getAts(int index);
  }
  public  static final class MsgMessageBinaryToQuery extends
      GeneratedMessageLite<
          MsgMessageBinaryToQuery, MsgMessageBinaryToQuery.Builder> implements
      MsgMessageBinaryToQueryOrBuilder {
    private MsgMessageBinaryToQuery() {
      msg_ = ByteString.EMPTY;
      ats_ = emptyLongList();
    }
    public static final int MSG_FIELD_NUMBER = 1;
    private ByteString msg_;
    @Override
    public ByteString getMsg() {
      return msg_;
    }
    private void setMsg(ByteString value) {
      value.getClass();

      msg_ = value;
    }
    private void clearMsg() {

      msg_ = getDefaultInstance().getMsg();
    }

    public static final int FLAGS_FIELD_NUMBER = 3;
    private long flags_;
    @Override
    public long getFlags() {
      return flags_;
    }
    private void setFlags(long value) {

      flags_ = value;
    }
    private void clearFlags() {

      flags_ = 0L;
    }

    public static final int IDT_FIELD_NUMBER = 4;
    private int idt_;
    @Override
    public int getIdtValue() {
      return idt_;
    }
    @Override
    public PbjhTypes.IdTypes getIdt() {
      PbjhTypes.IdTypes result = PbjhTypes.IdTypes.forNumber(idt_);
      return result == null ? PbjhTypes.IdTypes.UNRECOGNIZED : result;
    }
    private void setIdtValue(int value) {
      idt_ = value;
    }
    private void setIdt(PbjhTypes.IdTypes value) {
      idt_ = value.getNumber();
    }
    private void clearIdt() {

      idt_ = 0;
    }

    public static final int TID_FIELD_NUMBER = 5;
    private long tid_;
    @Override
    public long getTid() {
      return tid_;
    }
    private void setTid(long value) {

      tid_ = value;
    }
    private void clearTid() {

      tid_ = 0L;
    }

    public static final int MTM_FIELD_NUMBER = 6;
    private long mtm_;
    @Override
    public long getMtm() {
      return mtm_;
    }
    private void setMtm(long value) {

      mtm_ = value;
    }
    private void clearMtm() {

      mtm_ = 0L;
    }

    public static final int ATS_FIELD_NUMBER = 16;
    private Internal.LongList ats_;
    @Override
    public List<Long>
        getAtsList() {
      return ats_;
    }
    @Override
    public int getAtsCount() {
      return ats_.size();
    }
    @Override
    public long getAts(int index) {
      return ats_.getLong(index);
    }
    private int atsMemoizedSerializedSize = -1;
    private void ensureAtsIsMutable() {
      Internal.LongList tmp = ats_;
      if (!tmp.isModifiable()) {
        ats_ =
            GeneratedMessageLite.mutableCopy(tmp);
       }
    }
    private void setAts(
        int index, long value) {
      ensureAtsIsMutable();
      ats_.setLong(index, value);

    }
    private void addAts(long value) {
      ensureAtsIsMutable();
      ats_.addLong(value);

    }
    private void addAllAts(
        Iterable<? extends Long> values) {
      ensureAtsIsMutable();
      AbstractMessageLite.addAll(
          values, ats_);
    }
    private void clearAts() {
      ats_ = emptyLongList();

    }

    public static MsgMessageBinaryToQuery parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return parseFrom(
              DEFAULT_INSTANCE, data);
    }

    public static MsgMessageBinaryToQuery parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static MsgMessageBinaryToQuery parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static MsgMessageBinaryToQuery parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MsgMessageBinaryToQuery parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MsgMessageBinaryToQuery parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MsgMessageBinaryToQuery parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MsgMessageBinaryToQuery parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MsgMessageBinaryToQuery parseFrom(InputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static MsgMessageBinaryToQuery parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static MsgMessageBinaryToQuery parseFrom(
        CodedInputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static MsgMessageBinaryToQuery parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Parser<MsgMessageBinaryToQuery> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(MsgMessageBinaryToQuery prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
        MsgMessageBinaryToQuery, Builder> implements
        MsgMessageBinaryToQueryOrBuilder {
      // Construct using PbjhEvt.MsgMessageBinaryToQuery.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public ByteString getMsg() {
        return instance.getMsg();
      }
      public Builder setMsg(ByteString value) {
        copyOnWrite();
        instance.setMsg(value);
        return this;
      }
      public Builder clearMsg() {
        copyOnWrite();
        instance.clearMsg();
        return this;
      }

      @Override
      public long getFlags() {
        return instance.getFlags();
      }
      public Builder setFlags(long value) {
        copyOnWrite();
        instance.setFlags(value);
        return this;
      }
      public Builder clearFlags() {
        copyOnWrite();
        instance.clearFlags();
        return this;
      }

      @Override
      public int getIdtValue() {
        return instance.getIdtValue();
      }
      public Builder setIdtValue(int value) {
        copyOnWrite();
        instance.setIdtValue(value);
        return this;
      }
      @Override
      public PbjhTypes.IdTypes getIdt() {
        return instance.getIdt();
      }
      public Builder setIdt(PbjhTypes.IdTypes value) {
        copyOnWrite();
        instance.setIdt(value);
        return this;
      }
      public Builder clearIdt() {
        copyOnWrite();
        instance.clearIdt();
        return this;
      }

      @Override
      public long getTid() {
        return instance.getTid();
      }
      public Builder setTid(long value) {
        copyOnWrite();
        instance.setTid(value);
        return this;
      }
      public Builder clearTid() {
        copyOnWrite();
        instance.clearTid();
        return this;
      }

      @Override
      public long getMtm() {
        return instance.getMtm();
      }
      public Builder setMtm(long value) {
        copyOnWrite();
        instance.setMtm(value);
        return this;
      }
      public Builder clearMtm() {
        copyOnWrite();
        instance.clearMtm();
        return this;
      }

      @Override
      public List<Long>
          getAtsList() {
        return Collections.unmodifiableList(
            instance.getAtsList());
      }
      @Override
      public int getAtsCount() {
        return instance.getAtsCount();
      }
      @Override
      public long getAts(int index) {
        return instance.getAts(index);
      }
      public Builder setAts(
          int index, long value) {
        copyOnWrite();
        instance.setAts(index, value);
        return this;
      }
      public Builder addAts(long value) {
        copyOnWrite();
        instance.addAts(value);
        return this;
      }
      public Builder addAllAts(
          Iterable<? extends Long> values) {
        copyOnWrite();
        instance.addAllAts(values);
        return this;
      }
      public Builder clearAts() {
        copyOnWrite();
        instance.clearAts();
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new MsgMessageBinaryToQuery();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            // Field layout for the lite runtime; the names are resolved reflectively.
            Object[] objects = new Object[] {
            "msg_",
            "flags_",
            "idt_",
            "tid_",
            "mtm_",
            "ats_",
          };
          String info =
            "\u0000\u0006\u0000\u0000\u0001\u0010\u0006\u0000\u0001\u0000\u0001\n\u0003\u0003" +
            "\u0004\f\u0005\u0002\u0006\u0002\u0010%";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<MsgMessageBinaryToQuery> parser = PARSER;
          if (parser == null) {
            synchronized (MsgMessageBinaryToQuery.class) {
              parser = PARSER;
              if (parser == null) {
                PARSER =
                    parser =
                        new DefaultInstanceBasedParser<MsgMessageBinaryToQuery>(
                            DEFAULT_INSTANCE);
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    private static final MsgMessageBinaryToQuery DEFAULT_INSTANCE;
    static {
      MsgMessageBinaryToQuery defaultInstance = new MsgMessageBinaryToQuery();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        MsgMessageBinaryToQuery.class, defaultInstance);
    }

    public static MsgMessageBinaryToQuery getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<MsgMessageBinaryToQuery> PARSER;

  }
}
