package com.dorlarix.im;

public final class PbCollect {
    /**
     * <pre>
     *收藏消息来源
     * </pre>
     */
    public enum MsgSrcTypes
            implements com.google.protobuf.Internal.EnumLite {
        /**
         * <code>MST_None = 0;</code>
         */
        MST_None(0),
        /**
         * <code>MST_Group = 1;</code>
         */
        MST_Group(1),
        /**
         * <code>MST_Friend = 2;</code>
         */
        MST_Friend(2),
        /**
         * <code>MST_Memo = 4;</code>
         */
        MST_Memo(4),
        /**
         * Covers wire numbers that have no constant here; its -1 is never returned, because
         * getNumber throws for this entry.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>MST_None = 0;</code>
         */
        public static final int MST_None_VALUE = 0;
        /**
         * <code>MST_Group = 1;</code>
         */
        public static final int MST_Group_VALUE = 1;
        /**
         * <code>MST_Friend = 2;</code>
         */
        public static final int MST_Friend_VALUE = 2;
        /**
         * <code>MST_Memo = 4;</code>
         */
        public static final int MST_Memo_VALUE = 4;


        public final int getNumber() {
            // UNRECOGNIZED has no wire number of its own, so asking for one fails instead of
            // handing back the -1 placeholder.
            if (this == UNRECOGNIZED) {
                throw new java.lang.IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @java.lang.Deprecated
        public static MsgSrcTypes valueOf(int value) {
            return forNumber(value);
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static MsgSrcTypes forNumber(int value) {
            // Only the four listed numbers map to a constant; any other number, including 3 in the
            // gap before MST_Memo, returns null rather than UNRECOGNIZED, so callers must check
            // for null.
            switch (value) {
                case 0:
                    return MST_None;
                case 1:
                    return MST_Group;
                case 2:
                    return MST_Friend;
                case 4:
                    return MST_Memo;
                default:
                    return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<MsgSrcTypes>
        internalGetValueMap() {
            return internalValueMap;
        }

        private static final com.google.protobuf.Internal.EnumLiteMap<
                MsgSrcTypes> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<MsgSrcTypes>() {
                    // Lookups go through forNumber, so an unmapped number gives null here too.
                    public MsgSrcTypes findValueByNumber(int number) {
                        return MsgSrcTypes.forNumber(number);
                    }
                };

        public static com.google.protobuf.Internal.EnumVerifier
        internalGetVerifier() {
            return MsgSrcTypesVerifier.INSTANCE;
        }

        private static final class MsgSrcTypesVerifier implements
                com.google.protobuf.Internal.EnumVerifier {
            static final com.google.protobuf.Internal.EnumVerifier INSTANCE =
                    new MsgSrcTypesVerifier();

            @Override
            public boolean isInRange(int number) {
                // A number counts as in range exactly when forNumber maps it, so adding a case to
                // forNumber also widens what this verifier accepts.
                return MsgSrcTypes.forNumber(number) != null;
            }
        }

        /**
         * Set once per constant and must match the matching _VALUE field and the case in
         * forNumber.
         */
        private final int value;

        private MsgSrcTypes(int value) {
            this.value = value;
        }
    }

    /**
     * <pre>
     *收藏消息当前状态
     * </pre>
     */
    public enum CollectMsgStatus
            implements com.google.protobuf.Internal.EnumLite {
        /**
         * <code>CMS_None = 0;</code>
         */
        CMS_None(0),
        /**
         * <code>CMS_Nolmal = 1;</code>
         */
        CMS_Nolmal(1),
        /**
         * <code>CMS_Disable = 2;</code>
         */
        CMS_Disable(2),
        /**
         * Covers wire numbers outside 0 to 2; its -1 is never returned, because getNumber throws
         * for this entry.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>CMS_None = 0;</code>
         */
        public static final int CMS_None_VALUE = 0;
        /**
         * <code>CMS_Nolmal = 1;</code>
         */
        public static final int CMS_Nolmal_VALUE = 1;
        /**
         * <code>CMS_Disable = 2;</code>
         */
        public static final int CMS_Disable_VALUE = 2;


        public final int getNumber() {
            // Asking UNRECOGNIZED for its number fails instead of returning -1.
            if (this == UNRECOGNIZED) {
                throw new java.lang.IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @java.lang.Deprecated
        public static CollectMsgStatus valueOf(int value) {
            return forNumber(value);
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static CollectMsgStatus forNumber(int value) {
            // Numbers outside 0 to 2 return null, not UNRECOGNIZED, so callers must check for
            // null.
            switch (value) {
                case 0:
                    return CMS_None;
                case 1:
                    return CMS_Nolmal;
                case 2:
                    return CMS_Disable;
                default:
                    return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<CollectMsgStatus>
        internalGetValueMap() {
            return internalValueMap;
        }

        private static final com.google.protobuf.Internal.EnumLiteMap<
                CollectMsgStatus> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<CollectMsgStatus>() {
                    // Lookups go through forNumber, so any number above 2 or below 0 gives null.
                    public CollectMsgStatus findValueByNumber(int number) {
                        return CollectMsgStatus.forNumber(number);
                    }
                };

        public static com.google.protobuf.Internal.EnumVerifier
        internalGetVerifier() {
            return CollectMsgStatusVerifier.INSTANCE;
        }

        private static final class CollectMsgStatusVerifier implements
                com.google.protobuf.Internal.EnumVerifier {
            static final com.google.protobuf.Internal.EnumVerifier INSTANCE =
                    new CollectMsgStatusVerifier();

            @Override
            public boolean isInRange(int number) {
                // In range means exactly 0, 1 or 2, the numbers forNumber maps.
                return CollectMsgStatus.forNumber(number) != null;
            }
        }

        /**
         * Set once per constant and must match the matching _VALUE field and the case in
         * forNumber.
         */
        private final int value;

        private CollectMsgStatus(int value) {
            this.value = value;
        }
    }

}
