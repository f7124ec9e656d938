package com.dorlarix.im;

/**
 * Holder for IIds only; the private constructor keeps it from being instantiated.
 */
public final class PbInternalIds {
  private PbInternalIds() {}
  /**
   * Empty because this file declares no extensions; calling it leaves the registry unchanged.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  public enum IIds
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <pre>
     * 无
     * </pre>
     *
     * <code>IiNone = 0;</code>
     */
    IiNone(0),
    /**
     * <code>IiSysPingQuery = 1;</code>
     */
    IiSysPingQuery(1),
    /**
     * <pre>
     * 心跳
     * </pre>
     *
     * <code>IiSysHeartBeatQuery = 2;</code>
     */
    IiSysHeartBeatQuery(2),
    /**
     * <pre>
     * 消息回显
     * </pre>
     *
     * <code>IiSysEchoQuery = 16;</code>
     */
    IiSysEchoQuery(16),
    /**
     * <pre>
     * 发送消息
     * </pre>
     *
     * <code>IiMsgToQuery = 256;</code>
     */
    IiMsgToQuery(256),
    /**
     * <pre>
     * 发送消息 Apns
     * </pre>
     *
     * <code>IiMsgApnsToQuery = 257;</code>
     */
    IiMsgApnsToQuery(257),
    /**
     * <pre>
     * 转发普通消息给好友，同时清理离线消息表
     * </pre>
     *
     * <code>IiFriendMsgToAndClearCacheQuery = 273;</code>
     */
    IiFriendMsgToAndClearCacheQuery(273),
    /**
     * <pre>
     * 转发普通消息给群，同时清理离线消息表
     * </pre>
     *
     * <code>IiGroupMsgToAndClearCacheQuery = 274;</code>
     */
    IiGroupMsgToAndClearCacheQuery(274),
    /**
     * <pre>
     * 管理 踢人
     * </pre>
     *
     * <code>IiAdminKickoutQuery = 1281;</code>
     */
    IiAdminKickoutQuery(1281),
    /**
     * <pre>
     * 事件 添加好友
     * </pre>
     *
     * <code>IiEventFriendAddQuery = 4097;</code>
     */
    IiEventFriendAddQuery(4097),
    /**
     * Stands in for wire numbers that forNumber does not map; forNumber never returns it, and
     * getNumber throws on it.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <pre>
     * 无
     * </pre>
     *
     * <code>IiNone = 0;</code>
     */
    public static final int IiNone_VALUE = 0;
    /**
     * <code>IiSysPingQuery = 1;</code>
     */
    public static final int IiSysPingQuery_VALUE = 1;
    /**
     * <pre>
     * 心跳
     * </pre>
     *
     * <code>IiSysHeartBeatQuery = 2;</code>
     */
    public static final int IiSysHeartBeatQuery_VALUE = 2;
    /**
     * <pre>
     * 消息回显
     * </pre>
     *
     * <code>IiSysEchoQuery = 16;</code>
     */
    public static final int IiSysEchoQuery_VALUE = 16;
    /**
     * <pre>
     * 发送消息
     * </pre>
     *
     * <code>IiMsgToQuery = 256;</code>
     */
    public static final int IiMsgToQuery_VALUE = 256;
    /**
     * <pre>
     * 发送消息 Apns
     * </pre>
     *
     * <code>IiMsgApnsToQuery = 257;</code>
     */
    public static final int IiMsgApnsToQuery_VALUE = 257;
    /**
     * <pre>
     * 转发普通消息给好友，同时清理离线消息表
     * </pre>
     *
     * <code>IiFriendMsgToAndClearCacheQuery = 273;</code>
     */
    public static final int IiFriendMsgToAndClearCacheQuery_VALUE = 273;
    /**
     * <pre>
     * 转发普通消息给群，同时清理离线消息表
     * </pre>
     *
     * <code>IiGroupMsgToAndClearCacheQuery = 274;</code>
     */
    public static final int IiGroupMsgToAndClearCacheQuery_VALUE = 274;
    /**
     * <pre>
     * 管理 踢人
     * </pre>
     *
     * <code>IiAdminKickoutQuery = 1281;</code>
     */
    public static final int IiAdminKickoutQuery_VALUE = 1281;
    /**
     * <pre>
     * 事件 添加好友
     * </pre>
     *
     * <code>IiEventFriendAddQuery = 4097;</code>
     */
    public static final int IiEventFriendAddQuery_VALUE = 4097;


    /**
     * Throws IllegalArgumentException for UNRECOGNIZED because -1 is not a real wire number, so
     * check for it before asking for a number.
     */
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
    public static IIds valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Numbers are sparse: only 0, 1, 2, 16, 256, 257, 273, 274, 1281 and 4097 have cases. Anything
     * in between, such as 3, 17 or 258, returns null, never UNRECOGNIZED. A new constant needs its
     * own case here, or lookups and the verifier will treat it as unknown.
     */
    public static IIds forNumber(int value) {
      switch (value) {
        case 0: return IiNone;
        case 1: return IiSysPingQuery;
        case 2: return IiSysHeartBeatQuery;
        case 16: return IiSysEchoQuery;
        case 256: return IiMsgToQuery;
        case 257: return IiMsgApnsToQuery;
        case 273: return IiFriendMsgToAndClearCacheQuery;
        case 274: return IiGroupMsgToAndClearCacheQuery;
        case 1281: return IiAdminKickoutQuery;
        case 4097: return IiEventFriendAddQuery;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<IIds>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * Lookup table handed to the protobuf runtime; it only forwards to forNumber, so both always
     * agree on which numbers exist.
     */
    private static final com.google.protobuf.Internal.EnumLiteMap<
        IIds> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<IIds>() {
            public IIds findValueByNumber(int number) {
              return IIds.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier
        internalGetVerifier() {
      return IIdsVerifier.INSTANCE;
    }

    private static final class IIdsVerifier implements
         com.google.protobuf.Internal.EnumVerifier { 
      static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new IIdsVerifier();
      /**
       * True only for the ten listed numbers; gaps like 3 or 4096 and -1 are out of range.
       */
      public boolean isInRange(int number) {
        return IIds.forNumber(number) != null;
      }
    };

    private final int value;

    /**
     * The value given here must equal the matching _VALUE constant and the case in forNumber.
     */
    private IIds(int value) {
      this.value = value;
    }
  }

}
