/*
 * Holds five protobuf lite enums, each tying its constants to fixed numbers and offering lookup
 * from a number back to a constant. Every enum follows the same path: forNumber switches on the
 * number and returns null for anything it does not list, and both the value map and the verifier
 * forward to forNumber. Adding a constant therefore means adding its switch case too, or lookups,
 * the map and the verifier will all miss it. UNRECOGNIZED carries -1 in each enum, and getNumber
 * throws for it instead of returning that value. No call order is needed, and nothing is shared
 * between the enums.
 */
package com.calnevio.jh;

public final class PbjhIds {
  /**
   * The private constructor keeps this holder from being instantiated; it exists only to group the
   * nested enums.
   */
  private PbjhIds() {}
  /**
   * The body is empty, so calling this adds nothing to the registry and has no effect.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * Platforms covers the three numbers 0, 1 and 2; any other number resolves to null through
   * forNumber.
   */
  public enum Platforms
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <pre>
     *指定包的处理平台
     * </pre>
     *
     * <code>P_None = 0;</code>
     */
    P_None(0),
    /**
     * <code>P_Mobile = 1;</code>
     */
    P_Mobile(1),
    /**
     * <code>P_Desktop = 2;</code>
     */
    P_Desktop(2),
    /**
     * UNRECOGNIZED only marks a value with no listed number; forNumber(-1) returns null rather
     * than this constant, and getNumber throws for it.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <pre>
     *指定包的处理平台
     * </pre>
     *
     * <code>P_None = 0;</code>
     */
    public static final int P_None_VALUE = 0;
    /**
     * <code>P_Mobile = 1;</code>
     */
    public static final int P_Mobile_VALUE = 1;
    /**
     * <code>P_Desktop = 2;</code>
     */
    public static final int P_Desktop_VALUE = 2;


    /**
     * Returns the number given to the constructor, so P_Desktop gives 2; the UNRECOGNIZED check
     * comes first so its -1 never reaches callers as if it were a real number.
     */
    @java.lang.Override
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static Platforms valueOf(int value) {
      // Gives exactly what forNumber gives, including null for unknown numbers; it never returns
      // UNRECOGNIZED.
      return forNumber(value);
    }

    /**
     * Reverse lookup by switch: forNumber(1) returns P_Mobile, while forNumber(3) falls to default
     * and returns null, so callers must handle null.
     */
    public static Platforms forNumber(int value) {
      switch (value) {
        case 0: return P_None;
        case 1: return P_Mobile;
        case 2: return P_Desktop;
        default: return null;
      }
    }

    /**
     * Hands out the one shared map instance below, created when the enum class initializes.
     */
    public static com.google.protobuf.Internal.EnumLiteMap<Platforms>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * findValueByNumber only forwards to forNumber, so the map agrees with it on every input,
     * including null for unknown numbers.
     */
    private static final com.google.protobuf.Internal.EnumLiteMap<
        Platforms> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<Platforms>() {
            @java.lang.Override
            public Platforms findValueByNumber(int number) {
              return Platforms.forNumber(number);
            }
          };

    /**
     * Returns the single verifier, whose isInRange is true exactly when forNumber finds a
     * constant: isInRange(2) is true, isInRange(-1) is false.
     */
    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return PlatformsVerifier.INSTANCE;
    }

    private static final class PlatformsVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            /**
             * One stateless instance is enough, since isInRange reads nothing but its argument.
             */
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new PlatformsVerifier();
            @java.lang.Override
            public boolean isInRange(int number) {
              return Platforms.forNumber(number) != null;
            }
          };

    /**
     * The number set in the constructor; it never changes for a constant.
     */
    private final int value;

    /**
     * Each constant's number is fixed where the constant is declared above.
     */
    private Platforms(int value) {
      this.value = value;
    }
  }

  /**
   * OSs uses the sparse numbers 0, 17, 18, 33 and 34, so forNumber accepts only those five; a
   * value between them, such as 19, returns null.
   */
  public enum OSs
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>OS_NONE = 0;</code>
     */
    OS_NONE(0),
    /**
     * <code>OS_IOS = 17;</code>
     */
    OS_IOS(17),
    /**
     * <code>OS_ANDROID = 18;</code>
     */
    OS_ANDROID(18),
    /**
     * <code>OS_WEB = 33;</code>
     */
    OS_WEB(33),
    /**
     * <code>OS_DESKTOP = 34;</code>
     */
    OS_DESKTOP(34),
    /**
     * As in the other enums, -1 here is a marker only and is not a number forNumber maps back.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>OS_NONE = 0;</code>
     */
    public static final int OS_NONE_VALUE = 0;
    /**
     * <code>OS_IOS = 17;</code>
     */
    public static final int OS_IOS_VALUE = 17;
    /**
     * <code>OS_ANDROID = 18;</code>
     */
    public static final int OS_ANDROID_VALUE = 18;
    /**
     * <code>OS_WEB = 33;</code>
     */
    public static final int OS_WEB_VALUE = 33;
    /**
     * <code>OS_DESKTOP = 34;</code>
     */
    public static final int OS_DESKTOP_VALUE = 34;


    /**
     * For a listed constant this returns its declared number, e.g. OS_WEB gives 33; UNRECOGNIZED
     * throws instead.
     */
    @java.lang.Override
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static OSs valueOf(int value) {
      // Same result as forNumber, including null for unknown numbers.
      return forNumber(value);
    }

    /**
     * Each case returns its constant: forNumber(34) gives OS_DESKTOP and forNumber(0) gives
     * OS_NONE, while anything else, such as 1 or 32, yields null.
     */
    public static OSs forNumber(int value) {
      switch (value) {
        case 0: return OS_NONE;
        case 17: return OS_IOS;
        case 18: return OS_ANDROID;
        case 33: return OS_WEB;
        case 34: return OS_DESKTOP;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<OSs>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * This map forwards to forNumber, so it shares forNumber's gaps and its null for numbers such
     * as 20.
     */
    private static final com.google.protobuf.Internal.EnumLiteMap<
        OSs> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<OSs>() {
            @java.lang.Override
            public OSs findValueByNumber(int number) {
              return OSs.forNumber(number);
            }
          };

    /**
     * isInRange(17) is true and isInRange(16) is false, matching forNumber's cases.
     */
    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return OSsVerifier.INSTANCE;
    }

    private static final class OSsVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new OSsVerifier();
            @java.lang.Override
            public boolean isInRange(int number) {
              return OSs.forNumber(number) != null;
            }
          };

    /**
     * Holds the declared number; getNumber reads it only after ruling out UNRECOGNIZED.
     */
    private final int value;

    private OSs(int value) {
      this.value = value;
    }
  }

  /**
   * MIs has one real constant, MI_NoneEvent with number 0, so every nonzero input to forNumber
   * returns null.
   */
  public enum MIs
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>MI_NoneEvent = 0;</code>
     */
    MI_NoneEvent(0),
    /**
     * -1 here cannot be produced by forNumber, which knows only 0.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>MI_NoneEvent = 0;</code>
     */
    public static final int MI_NoneEvent_VALUE = 0;


    /**
     * MI_NoneEvent gives 0; UNRECOGNIZED throws rather than returning -1.
     */
    @java.lang.Override
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static MIs valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Only 0 matches; forNumber(1) and forNumber(-1) both return null.
     */
    public static MIs forNumber(int value) {
      switch (value) {
        case 0: return MI_NoneEvent;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<MIs>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * Agrees with forNumber, so it resolves only 0.
     */
    private static final com.google.protobuf.Internal.EnumLiteMap<
        MIs> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<MIs>() {
            @java.lang.Override
            public MIs findValueByNumber(int number) {
              return MIs.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return MIsVerifier.INSTANCE;
    }

    /**
     * The verifier accepts only 0, the single listed number.
     */
    private static final class MIsVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new MIsVerifier();
            @java.lang.Override
            public boolean isInRange(int number) {
              return MIs.forNumber(number) != null;
            }
          };

    private final int value;

    private MIs(int value) {
      this.value = value;
    }
  }

  /**
   * EqFids numbers are 0, 257, 260, 513 and 1281; gaps such as 258 or 259 are not listed and
   * resolve to null.
   */
  public enum EqFids
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>EF_EqNone = 0;</code>
     */
    EF_EqNone(0),
    /**
     * <pre>
     *用户请求登录包
     * </pre>
     *
     * <code>EF_EqUserLoginQuery = 257;</code>
     */
    EF_EqUserLoginQuery(257),
    /**
     * <code>EF_EqUserRedirectionEvent = 260;</code>
     */
    EF_EqUserRedirectionEvent(260),
    /**
     * <pre>
     *消息提供事件
     * </pre>
     *
     * <code>EF_EqMsgMessageToEvent = 513;</code>
     */
    EF_EqMsgMessageToEvent(513),
    /**
     * <code>EF_EqIiAdminKickoutQuery = 1281;</code>
     */
    EF_EqIiAdminKickoutQuery(1281),
    /**
     * A marker with -1; getNumber throws for it, and forNumber never returns it.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>EF_EqNone = 0;</code>
     */
    public static final int EF_EqNone_VALUE = 0;
    /**
     * <pre>
     *用户请求登录包
     * </pre>
     *
     * <code>EF_EqUserLoginQuery = 257;</code>
     */
    public static final int EF_EqUserLoginQuery_VALUE = 257;
    /**
     * <code>EF_EqUserRedirectionEvent = 260;</code>
     */
    public static final int EF_EqUserRedirectionEvent_VALUE = 260;
    /**
     * <pre>
     *消息提供事件
     * </pre>
     *
     * <code>EF_EqMsgMessageToEvent = 513;</code>
     */
    public static final int EF_EqMsgMessageToEvent_VALUE = 513;
    /**
     * <code>EF_EqIiAdminKickoutQuery = 1281;</code>
     */
    public static final int EF_EqIiAdminKickoutQuery_VALUE = 1281;


    /**
     * For example, EF_EqMsgMessageToEvent returns 513 and EF_EqIiAdminKickoutQuery returns 1281.
     */
    @java.lang.Override
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static EqFids valueOf(int value) {
      return forNumber(value);
    }

    /**
     * forNumber(260) returns EF_EqUserRedirectionEvent, while forNumber(261) or forNumber(1)
     * returns null because no case matches.
     */
    public static EqFids forNumber(int value) {
      switch (value) {
        case 0: return EF_EqNone;
        case 257: return EF_EqUserLoginQuery;
        case 260: return EF_EqUserRedirectionEvent;
        case 513: return EF_EqMsgMessageToEvent;
        case 1281: return EF_EqIiAdminKickoutQuery;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<EqFids>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * Delegates to forNumber, so it returns null for the same unlisted numbers.
     */
    private static final com.google.protobuf.Internal.EnumLiteMap<
        EqFids> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<EqFids>() {
            @java.lang.Override
            public EqFids findValueByNumber(int number) {
              return EqFids.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return EqFidsVerifier.INSTANCE;
    }

    /**
     * isInRange(257) is true and isInRange(256) is false, since it just checks forNumber for null.
     */
    private static final class EqFidsVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new EqFidsVerifier();
            @java.lang.Override
            public boolean isInRange(int number) {
              return EqFids.forNumber(number) != null;
            }
          };

    /**
     * The declared number for this constant, read by getNumber.
     */
    private final int value;

    private EqFids(int value) {
      this.value = value;
    }
  }

  /**
   * Fids lists twenty constants plus UNRECOGNIZED, numbered in runs 0 to 2, 16 to 17, then 23, 48
   * to 54 and 64 to 70; every number outside those runs is unknown.
   */
  public enum Fids
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>Fids_None = 0;</code>
     */
    Fids_None(0),
    /**
     * <code>Fids_SysPingQuery = 1;</code>
     */
    Fids_SysPingQuery(1),
    /**
     * <code>Fids_SysHeartBeatQuery = 2;</code>
     */
    Fids_SysHeartBeatQuery(2),
    /**
     * <code>Fids_SysEchoQuery = 16;</code>
     */
    Fids_SysEchoQuery(16),
    /**
     * <code>Fids_SysTimeQuery = 17;</code>
     */
    Fids_SysTimeQuery(17),
    /**
     * <code>Fids_SysTestNPackage = 23;</code>
     */
    Fids_SysTestNPackage(23),
    /**
     * <pre>
     *用户登录
     * </pre>
     *
     * <code>Fids_UserLoginQuery = 48;</code>
     */
    Fids_UserLoginQuery(48),
    /**
     * <code>Fids_MsgMessageToQuery = 49;</code>
     */
    Fids_MsgMessageToQuery(49),
    /**
     * <code>Fids_MsgOfflineQuery = 50;</code>
     */
    Fids_MsgOfflineQuery(50),
    /**
     * <code>Fids_MsgGroupMsgCountQuery = 51;</code>
     */
    Fids_MsgGroupMsgCountQuery(51),
    /**
     * <code>Fids_MsgStatusReceiptQuery = 52;</code>
     */
    Fids_MsgStatusReceiptQuery(52),
    /**
     * <code>Fids_MsgReadStatusQuery = 53;</code>
     */
    Fids_MsgReadStatusQuery(53),
    /**
     * <code>Fids_UserSignOutQuery = 54;</code>
     */
    Fids_UserSignOutQuery(54),
    /**
     * <code>Fids_SceneEnterQuery = 64;</code>
     */
    Fids_SceneEnterQuery(64),
    /**
     * <code>Fids_AttackQuery = 65;</code>
     */
    Fids_AttackQuery(65),
    /**
     * <code>Fids_SceneRolesListQuery = 66;</code>
     */
    Fids_SceneRolesListQuery(66),
    /**
     * <code>Fids_UserInfoQuery = 67;</code>
     */
    Fids_UserInfoQuery(67),
    /**
     * <code>Fids_EquipUseQuery = 68;</code>
     */
    Fids_EquipUseQuery(68),
    /**
     * <code>Fids_RoleInfoModifyQuery = 69;</code>
     */
    Fids_RoleInfoModifyQuery(69),
    /**
     * <code>Fids_SceneMsgOfflineQuery = 70;</code>
     */
    Fids_SceneMsgOfflineQuery(70),
    /**
     * A marker with -1; getNumber throws for it, and forNumber never returns it.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>Fids_None = 0;</code>
     */
    public static final int Fids_None_VALUE = 0;
    /**
     * <code>Fids_SysPingQuery = 1;</code>
     */
    public static final int Fids_SysPingQuery_VALUE = 1;
    /**
     * <code>Fids_SysHeartBeatQuery = 2;</code>
     */
    public static final int Fids_SysHeartBeatQuery_VALUE = 2;
    /**
     * <code>Fids_SysEchoQuery = 16;</code>
     */
    public static final int Fids_SysEchoQuery_VALUE = 16;
    /**
     * <code>Fids_SysTimeQuery = 17;</code>
     */
    public static final int Fids_SysTimeQuery_VALUE = 17;
    /**
     * <code>Fids_SysTestNPackage = 23;</code>
     */
    public static final int Fids_SysTestNPackage_VALUE = 23;
    /**
     * <pre>
     *用户登录
     * </pre>
     *
     * <code>Fids_UserLoginQuery = 48;</code>
     */
    public static final int Fids_UserLoginQuery_VALUE = 48;
    /**
     * <code>Fids_MsgMessageToQuery = 49;</code>
     */
    public static final int Fids_MsgMessageToQuery_VALUE = 49;
    /**
     * <code>Fids_MsgOfflineQuery = 50;</code>
     */
    public static final int Fids_MsgOfflineQuery_VALUE = 50;
    /**
     * <code>Fids_MsgGroupMsgCountQuery = 51;</code>
     */
    public static final int Fids_MsgGroupMsgCountQuery_VALUE = 51;
    /**
     * <code>Fids_MsgStatusReceiptQuery = 52;</code>
     */
    public static final int Fids_MsgStatusReceiptQuery_VALUE = 52;
    /**
     * <code>Fids_MsgReadStatusQuery = 53;</code>
     */
    public static final int Fids_MsgReadStatusQuery_VALUE = 53;
    /**
     * <code>Fids_UserSignOutQuery = 54;</code>
     */
    public static final int Fids_UserSignOutQuery_VALUE = 54;
    /**
     * <code>Fids_SceneEnterQuery = 64;</code>
     */
    public static final int Fids_SceneEnterQuery_VALUE = 64;
    /**
     * <code>Fids_AttackQuery = 65;</code>
     */
    public static final int Fids_AttackQuery_VALUE = 65;
    /**
     * <code>Fids_SceneRolesListQuery = 66;</code>
     */
    public static final int Fids_SceneRolesListQuery_VALUE = 66;
    /**
     * <code>Fids_UserInfoQuery = 67;</code>
     */
    public static final int Fids_UserInfoQuery_VALUE = 67;
    /**
     * <code>Fids_EquipUseQuery = 68;</code>
     */
    public static final int Fids_EquipUseQuery_VALUE = 68;
    /**
     * <code>Fids_RoleInfoModifyQuery = 69;</code>
     */
    public static final int Fids_RoleInfoModifyQuery_VALUE = 69;
    /**
     * <code>Fids_SceneMsgOfflineQuery = 70;</code>
     */
    public static final int Fids_SceneMsgOfflineQuery_VALUE = 70;


    /**
     * Returns the declared number, e.g. Fids_AttackQuery gives 65; UNRECOGNIZED is refused with an
     * exception.
     */
    @java.lang.Override
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static Fids valueOf(int value) {
      // Same result as forNumber, including null for unlisted numbers.
      return forNumber(value);
    }

    /**
     * One case per listed constant: forNumber(54) returns Fids_UserSignOutQuery, while 3 to 15, 18
     * to 22, 24 to 47 and 55 to 63 all return null.
     */
    public static Fids forNumber(int value) {
      switch (value) {
        case 0: return Fids_None;
        case 1: return Fids_SysPingQuery;
        case 2: return Fids_SysHeartBeatQuery;
        case 16: return Fids_SysEchoQuery;
        case 17: return Fids_SysTimeQuery;
        case 23: return Fids_SysTestNPackage;
        case 48: return Fids_UserLoginQuery;
        case 49: return Fids_MsgMessageToQuery;
        case 50: return Fids_MsgOfflineQuery;
        case 51: return Fids_MsgGroupMsgCountQuery;
        case 52: return Fids_MsgStatusReceiptQuery;
        case 53: return Fids_MsgReadStatusQuery;
        case 54: return Fids_UserSignOutQuery;
        case 64: return Fids_SceneEnterQuery;
        case 65: return Fids_AttackQuery;
        case 66: return Fids_SceneRolesListQuery;
        case 67: return Fids_UserInfoQuery;
        case 68: return Fids_EquipUseQuery;
        case 69: return Fids_RoleInfoModifyQuery;
        case 70: return Fids_SceneMsgOfflineQuery;
        default: return null;
      }
    }

    /**
     * Returns the shared map, which forwards to forNumber for each lookup.
     */
    public static com.google.protobuf.Internal.EnumLiteMap<Fids>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        Fids> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<Fids>() {
            @java.lang.Override
            public Fids findValueByNumber(int number) {
              return Fids.forNumber(number);
            }
          };

    /**
     * The verifier follows forNumber exactly: isInRange(70) is true and isInRange(71) is false.
     */
    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return FidsVerifier.INSTANCE;
    }

    private static final class FidsVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new FidsVerifier();
            @java.lang.Override
            public boolean isInRange(int number) {
              return Fids.forNumber(number) != null;
            }
          };

    /**
     * The declared number, fixed per constant and read by getNumber.
     */
    private final int value;

    private Fids(int value) {
      this.value = value;
    }
  }
}
