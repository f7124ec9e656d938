package com.dorlarix.im;

/**
 * Holder for HelperPathType only; the private constructor keeps it from being instantiated.
 */
public final class PbHelper {
  private PbHelper() {}
  /**
   * Empty because this file declares no extensions; calling it leaves the registry unchanged.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  public enum HelperPathType
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <pre>
     * 无
     * </pre>
     *
     * <code>None = 0;</code>
     */
    None(0),
    /**
     * <pre>
     * 投诉
     * </pre>
     *
     * <code>Complaint = 1;</code>
     */
    Complaint(1),
    /**
     * <pre>
     * 开通靓号
     * </pre>
     *
     * <code>OpenPretty = 2;</code>
     */
    OpenPretty(2),
    /**
     * <pre>
     * 开通会员
     * </pre>
     *
     * <code>OpenMember = 3;</code>
     */
    OpenMember(3),
    /**
     * <pre>
     * 靓号服务中止，或被手动停用
     * </pre>
     *
     * <code>PrettyEnd = 4;</code>
     */
    PrettyEnd(4),
    /**
     * <pre>
     * 会员服务终止，或被手动停用
     * </pre>
     *
     * <code>MemberEnd = 5;</code>
     */
    MemberEnd(5),
    /**
     * <pre>
     * 优惠券
     * </pre>
     *
     * <code>DiscountsTicket = 6;</code>
     */
    DiscountsTicket(6),
    /**
     * <pre>
     * 优惠券 被用户使用或手动停用
     * </pre>
     *
     * <code>DiscountsTicketEnd = 7;</code>
     */
    DiscountsTicketEnd(7),
    /**
     * <pre>
     * 排名被超越了
     * </pre>
     *
     * <code>OutRank = 8;</code>
     */
    OutRank(8),
    /**
     * Stands in for wire numbers outside 0 to 8; forNumber never returns it, and getNumber throws
     * on it.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <pre>
     * 无
     * </pre>
     *
     * <code>None = 0;</code>
     */
    public static final int None_VALUE = 0;
    /**
     * <pre>
     * 投诉
     * </pre>
     *
     * <code>Complaint = 1;</code>
     */
    public static final int Complaint_VALUE = 1;
    /**
     * <pre>
     * 开通靓号
     * </pre>
     *
     * <code>OpenPretty = 2;</code>
     */
    public static final int OpenPretty_VALUE = 2;
    /**
     * <pre>
     * 开通会员
     * </pre>
     *
     * <code>OpenMember = 3;</code>
     */
    public static final int OpenMember_VALUE = 3;
    /**
     * <pre>
     * 靓号服务中止，或被手动停用
     * </pre>
     *
     * <code>PrettyEnd = 4;</code>
     */
    public static final int PrettyEnd_VALUE = 4;
    /**
     * <pre>
     * 会员服务终止，或被手动停用
     * </pre>
     *
     * <code>MemberEnd = 5;</code>
     */
    public static final int MemberEnd_VALUE = 5;
    /**
     * <pre>
     * 优惠券
     * </pre>
     *
     * <code>DiscountsTicket = 6;</code>
     */
    public static final int DiscountsTicket_VALUE = 6;
    /**
     * <pre>
     * 优惠券 被用户使用或手动停用
     * </pre>
     *
     * <code>DiscountsTicketEnd = 7;</code>
     */
    public static final int DiscountsTicketEnd_VALUE = 7;
    /**
     * <pre>
     * 排名被超越了
     * </pre>
     *
     * <code>OutRank = 8;</code>
     */
    public static final int OutRank_VALUE = 8;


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
    public static HelperPathType valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Returns null, not UNRECOGNIZED, for any number without a case: forNumber(9) and
     * forNumber(-1) both give null. A new constant needs its own case here, or lookups and the
     * verifier will treat it as unknown.
     */
    public static HelperPathType forNumber(int value) {
      switch (value) {
        case 0: return None;
        case 1: return Complaint;
        case 2: return OpenPretty;
        case 3: return OpenMember;
        case 4: return PrettyEnd;
        case 5: return MemberEnd;
        case 6: return DiscountsTicket;
        case 7: return DiscountsTicketEnd;
        case 8: return OutRank;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<HelperPathType>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * Lookup table handed to the protobuf runtime; it only forwards to forNumber, so both always
     * agree on which numbers exist.
     */
    private static final com.google.protobuf.Internal.EnumLiteMap<
        HelperPathType> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<HelperPathType>() {
            public HelperPathType findValueByNumber(int number) {
              return HelperPathType.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier
        internalGetVerifier() {
      return HelperPathTypeVerifier.INSTANCE;
    }

    private static final class HelperPathTypeVerifier implements
         com.google.protobuf.Internal.EnumVerifier { 
      static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new HelperPathTypeVerifier();
      /**
       * True exactly for 0 through 8, the numbers forNumber maps; -1 and 9 are out of range.
       */
      public boolean isInRange(int number) {
        return HelperPathType.forNumber(number) != null;
      }
    };

    private final int value;

    /**
     * The value given here must equal the matching _VALUE constant and the case in forNumber.
     */
    private HelperPathType(int value) {
      this.value = value;
    }
  }

}
