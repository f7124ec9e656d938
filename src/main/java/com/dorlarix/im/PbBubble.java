package com.dorlarix.im;

public final class PbBubble {
    private PbBubble() {
    }

    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistryLite registry) {
    }

    public enum BubbleGrade
            implements com.google.protobuf.Internal.EnumLite {
        None(0),
        Normal(1),
        Vip(2),
        Svip(3),
        GoldVip(4),
        PlatinumVip(5),
        DiamondVip(6),
        GoldDiamondVip(7),
        UNRECOGNIZED(-1),
        ;

        public static final int None_VALUE = 0;
        public static final int Normal_VALUE = 1;
        public static final int Vip_VALUE = 2;
        public static final int Svip_VALUE = 3;
        public static final int GoldVip_VALUE = 4;
        public static final int PlatinumVip_VALUE = 5;
        public static final int DiamondVip_VALUE = 6;
        public static final int GoldDiamondVip_VALUE = 7;


        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new java.lang.IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        @java.lang.Deprecated
        public static BubbleGrade valueOf(int value) {
            return forNumber(value);
        }

        public static BubbleGrade forNumber(int value) {
            switch (value) {
                case 0:
                    return None;
                case 1:
                    return Normal;
                case 2:
                    return Vip;
                case 3:
                    return Svip;
                case 4:
                    return GoldVip;
                case 5:
                    return PlatinumVip;
                case 6:
                    return DiamondVip;
                case 7:
                    return GoldDiamondVip;
                default:
                    return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<BubbleGrade>
        internalGetValueMap() {
            return internalValueMap;
        }

        private static final com.google.protobuf.Internal.EnumLiteMap<
                BubbleGrade> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<BubbleGrade>() {
                    public BubbleGrade findValueByNumber(int number) {
                        return BubbleGrade.forNumber(number);
                    }
                };

        public static com.google.protobuf.Internal.EnumVerifier
        internalGetVerifier() {
            return BubbleGradeVerifier.INSTANCE;
        }

        private static final class BubbleGradeVerifier implements
                com.google.protobuf.Internal.EnumVerifier {
            static final com.google.protobuf.Internal.EnumVerifier INSTANCE =
                    new BubbleGradeVerifier();

            public boolean isInRange(int number) {
                return BubbleGrade.forNumber(number) != null;
            }
        }

        private final int value;

        private BubbleGrade(int value) {
            this.value = value;
        }
    }

    public enum BubbleSellStatus
            implements com.google.protobuf.Internal.EnumLite {
        Unload(0),
        Sales(1),
        UNRECOGNIZED(-1),
        ;

        public static final int Unload_VALUE = 0;
        public static final int Sales_VALUE = 1;


        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new java.lang.IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        @java.lang.Deprecated
        public static BubbleSellStatus valueOf(int value) {
            return forNumber(value);
        }

        public static BubbleSellStatus forNumber(int value) {
            switch (value) {
                case 0:
                    return Unload;
                case 1:
                    return Sales;
                default:
                    return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<BubbleSellStatus>
        internalGetValueMap() {
            return internalValueMap;
        }

        private static final com.google.protobuf.Internal.EnumLiteMap<
                BubbleSellStatus> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<BubbleSellStatus>() {
                    public BubbleSellStatus findValueByNumber(int number) {
                        return BubbleSellStatus.forNumber(number);
                    }
                };

        public static com.google.protobuf.Internal.EnumVerifier
        internalGetVerifier() {
            return BubbleSellStatusVerifier.INSTANCE;
        }

        private static final class BubbleSellStatusVerifier implements
                com.google.protobuf.Internal.EnumVerifier {
            static final com.google.protobuf.Internal.EnumVerifier INSTANCE =
                    new BubbleSellStatusVerifier();

            public boolean isInRange(int number) {
                return BubbleSellStatus.forNumber(number) != null;
            }
        }

        private final int value;

        private BubbleSellStatus(int value) {
            this.value = value;
        }
    }

    public enum BubbleUsedStatus
            implements com.google.protobuf.Internal.EnumLite {
        BUS_Unused(0),
        BUS_Used(1),
        UNRECOGNIZED(-1),
        ;

        public static final int BUS_Unused_VALUE = 0;
        public static final int BUS_Used_VALUE = 1;


        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new java.lang.IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        @java.lang.Deprecated
        public static BubbleUsedStatus valueOf(int value) {
            return forNumber(value);
        }

        public static BubbleUsedStatus forNumber(int value) {
            switch (value) {
                case 0:
                    return BUS_Unused;
                case 1:
                    return BUS_Used;
                default:
                    return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<BubbleUsedStatus>
        internalGetValueMap() {
            return internalValueMap;
        }

        private static final com.google.protobuf.Internal.EnumLiteMap<
                BubbleUsedStatus> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<BubbleUsedStatus>() {
                    public BubbleUsedStatus findValueByNumber(int number) {
                        return BubbleUsedStatus.forNumber(number);
                    }
                };

        public static com.google.protobuf.Internal.EnumVerifier
        internalGetVerifier() {
            return BubbleUsedStatusVerifier.INSTANCE;
        }

        private static final class BubbleUsedStatusVerifier implements
                com.google.protobuf.Internal.EnumVerifier {
            static final com.google.protobuf.Internal.EnumVerifier INSTANCE =
                    new BubbleUsedStatusVerifier();

            public boolean isInRange(int number) {
                return BubbleUsedStatus.forNumber(number) != null;
            }
        }

        private final int value;

        private BubbleUsedStatus(int value) {
            this.value = value;
        }
    }

    public enum SelectBubbleType
            implements com.google.protobuf.Internal.EnumLite {
        NoneType(0),
        IncrType(1),
        MallType(2),
        TagType(3),
        UNRECOGNIZED(-1),
        ;

        public static final int NoneType_VALUE = 0;
        public static final int IncrType_VALUE = 1;
        public static final int MallType_VALUE = 2;
        public static final int TagType_VALUE = 3;


        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new java.lang.IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        @java.lang.Deprecated
        public static SelectBubbleType valueOf(int value) {
            return forNumber(value);
        }

        public static SelectBubbleType forNumber(int value) {
            switch (value) {
                case 0:
                    return NoneType;
                case 1:
                    return IncrType;
                case 2:
                    return MallType;
                case 3:
                    return TagType;
                default:
                    return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<SelectBubbleType>
        internalGetValueMap() {
            return internalValueMap;
        }

        private static final com.google.protobuf.Internal.EnumLiteMap<
                SelectBubbleType> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<SelectBubbleType>() {
                    public SelectBubbleType findValueByNumber(int number) {
                        return SelectBubbleType.forNumber(number);
                    }
                };

        public static com.google.protobuf.Internal.EnumVerifier
        internalGetVerifier() {
            return SelectBubbleTypeVerifier.INSTANCE;
        }

        private static final class SelectBubbleTypeVerifier implements
                com.google.protobuf.Internal.EnumVerifier {
            static final com.google.protobuf.Internal.EnumVerifier INSTANCE =
                    new SelectBubbleTypeVerifier();

            public boolean isInRange(int number) {
                return SelectBubbleType.forNumber(number) != null;
            }
        }

        private final int value;

        private SelectBubbleType(int value) {
            this.value = value;
        }
    }


    public interface BubbleListQueryOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {
    }

    public static final class BubbleListQuery extends
            com.google.protobuf.GeneratedMessageLite<
                    BubbleListQuery, BubbleListQuery.Builder> implements
            BubbleListQueryOrBuilder {
        private BubbleListQuery() {
        }

        public static BubbleListQuery parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static BubbleListQuery parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static BubbleListQuery parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static BubbleListQuery parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static BubbleListQuery parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static BubbleListQuery parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static BubbleListQuery parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static BubbleListQuery parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static BubbleListQuery parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static BubbleListQuery parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static BubbleListQuery parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static BubbleListQuery parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(BubbleListQuery prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new BubbleListQuery();
                case NEW_BUILDER:
                    return new Builder();
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case BUILD_MESSAGE_INFO: {
                    String info =
                            "\u0000\u0000";
                    return newMessageInfo(DEFAULT_INSTANCE, info, null);
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<BubbleListQuery> parser = PARSER;
                    if (parser == null) {
                        synchronized (BubbleListQuery.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<BubbleListQuery>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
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

        private static final BubbleListQuery DEFAULT_INSTANCE;

        static {
            BubbleListQuery defaultInstance = new BubbleListQuery();
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    BubbleListQuery.class, defaultInstance);
        }

        public static BubbleListQuery getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<BubbleListQuery> PARSER;

        public static com.google.protobuf.Parser<BubbleListQuery> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        BubbleListQuery, Builder> implements
                BubbleListQueryOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }
        }
    }

    public interface BubbleListQueryResponseOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        java.util.List<UserBubbleEntry>
        getDataList();

        UserBubbleEntry getData(int index);

        int getDataCount();
    }

    public static final class BubbleListQueryResponse extends
            com.google.protobuf.GeneratedMessageLite<
                    BubbleListQueryResponse, BubbleListQueryResponse.Builder> implements
            BubbleListQueryResponseOrBuilder {
        private BubbleListQueryResponse() {
            data_ = emptyProtobufList();
        }

        public static final int DATA_FIELD_NUMBER = 1;
        private com.google.protobuf.Internal.ProtobufList<UserBubbleEntry> data_;

        @Override
        public java.util.List<UserBubbleEntry> getDataList() {
            return data_;
        }

        public java.util.List<? extends UserBubbleEntryOrBuilder>
        getDataOrBuilderList() {
            return data_;
        }

        @Override
        public int getDataCount() {
            return data_.size();
        }

        @Override
        public UserBubbleEntry getData(int index) {
            return data_.get(index);
        }

        public UserBubbleEntryOrBuilder getDataOrBuilder(
                int index) {
            return data_.get(index);
        }

        private void ensureDataIsMutable() {
            if (!data_.isModifiable()) {
                data_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(data_);
            }
        }

        private void setData(
                int index, UserBubbleEntry value) {
            value.getClass();
            ensureDataIsMutable();
            data_.set(index, value);
        }

        private void setData(
                int index,
                UserBubbleEntry.Builder builderForValue) {
            ensureDataIsMutable();
            data_.set(index, builderForValue.build());
        }

        private void addData(UserBubbleEntry value) {
            value.getClass();
            ensureDataIsMutable();
            data_.add(value);
        }

        private void addData(
                int index, UserBubbleEntry value) {
            value.getClass();
            ensureDataIsMutable();
            data_.add(index, value);
        }

        private void addData(
                UserBubbleEntry.Builder builderForValue) {
            ensureDataIsMutable();
            data_.add(builderForValue.build());
        }

        private void addData(
                int index,
                UserBubbleEntry.Builder builderForValue) {
            ensureDataIsMutable();
            data_.add(index, builderForValue.build());
        }

        private void addAllData(
                Iterable<? extends UserBubbleEntry> values) {
            ensureDataIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(
                    values, data_);
        }

        private void clearData() {
            data_ = emptyProtobufList();
        }

        private void removeData(int index) {
            ensureDataIsMutable();
            data_.remove(index);
        }

        public static BubbleListQueryResponse parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static BubbleListQueryResponse parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static BubbleListQueryResponse parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static BubbleListQueryResponse parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static BubbleListQueryResponse parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static BubbleListQueryResponse parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static BubbleListQueryResponse parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static BubbleListQueryResponse parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static BubbleListQueryResponse parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static BubbleListQueryResponse parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static BubbleListQueryResponse parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static BubbleListQueryResponse parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(
                BubbleListQueryResponse prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new BubbleListQueryResponse();
                case NEW_BUILDER:
                    return new Builder();
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "data_",
                            UserBubbleEntry.class,
                    };
                    String info =
                            "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<BubbleListQueryResponse> parser = PARSER;
                    if (parser == null) {
                        synchronized (BubbleListQueryResponse.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<BubbleListQueryResponse>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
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

        private static final BubbleListQueryResponse DEFAULT_INSTANCE;

        static {
            BubbleListQueryResponse defaultInstance = new BubbleListQueryResponse();
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    BubbleListQueryResponse.class, defaultInstance);
        }

        public static BubbleListQueryResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<BubbleListQueryResponse> PARSER;

        public static com.google.protobuf.Parser<BubbleListQueryResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        BubbleListQueryResponse, Builder> implements
                BubbleListQueryResponseOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public java.util.List<UserBubbleEntry> getDataList() {
                return java.util.Collections.unmodifiableList(
                        instance.getDataList());
            }

            @Override
            public int getDataCount() {
                return instance.getDataCount();
            }

            @Override
            public UserBubbleEntry getData(int index) {
                return instance.getData(index);
            }

            public Builder setData(
                    int index, UserBubbleEntry value) {
                copyOnWrite();
                instance.setData(index, value);
                return this;
            }

            public Builder setData(
                    int index,
                    UserBubbleEntry.Builder builderForValue) {
                copyOnWrite();
                instance.setData(index, builderForValue);
                return this;
            }

            public Builder addData(UserBubbleEntry value) {
                copyOnWrite();
                instance.addData(value);
                return this;
            }

            public Builder addData(
                    int index, UserBubbleEntry value) {
                copyOnWrite();
                instance.addData(index, value);
                return this;
            }

            public Builder addData(
                    UserBubbleEntry.Builder builderForValue) {
                copyOnWrite();
                instance.addData(builderForValue);
                return this;
            }

            public Builder addData(
                    int index,
                    UserBubbleEntry.Builder builderForValue) {
                copyOnWrite();
                instance.addData(index, builderForValue);
                return this;
            }

            public Builder addAllData(
                    Iterable<? extends UserBubbleEntry> values) {
                copyOnWrite();
                instance.addAllData(values);
                return this;
            }

            public Builder clearData() {
                copyOnWrite();
                instance.clearData();
                return this;
            }

            public Builder removeData(int index) {
                copyOnWrite();
                instance.removeData(index);
                return this;
            }
        }
    }

    public interface UserBubbleEntryOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        long getId();

        String getName();

        com.google.protobuf.ByteString
        getNameBytes();

        String getDetail();

        com.google.protobuf.ByteString
        getDetailBytes();

        long getEtm();

        int getGidValue();

        BubbleGrade getGid();

        long getPrice();
    }

    public static final class UserBubbleEntry extends
            com.google.protobuf.GeneratedMessageLite<
                    UserBubbleEntry, UserBubbleEntry.Builder> implements
            UserBubbleEntryOrBuilder {
        private UserBubbleEntry() {
            name_ = "";
            detail_ = "";
        }

        public static final int ID_FIELD_NUMBER = 1;
        private long id_;

        @Override
        public long getId() {
            return id_;
        }

        private void setId(long value) {

            id_ = value;
        }

        private void clearId() {

            id_ = 0L;
        }

        public static final int NAME_FIELD_NUMBER = 2;
        private String name_;

        @Override
        public String getName() {
            return name_;
        }

        @Override
        public com.google.protobuf.ByteString
        getNameBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(name_);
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
                com.google.protobuf.ByteString value) {
            value.getClass();
            checkByteStringIsUtf8(value);
            name_ = value.toStringUtf8();
        }

        public static final int DETAIL_FIELD_NUMBER = 3;
        private String detail_;

        @Override
        public String getDetail() {
            return detail_;
        }

        @Override
        public com.google.protobuf.ByteString
        getDetailBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(detail_);
        }

        private void setDetail(
                String value) {
            value.getClass();

            detail_ = value;
        }

        private void clearDetail() {

            detail_ = getDefaultInstance().getDetail();
        }

        private void setDetailBytes(
                com.google.protobuf.ByteString value) {
            value.getClass();
            checkByteStringIsUtf8(value);
            detail_ = value.toStringUtf8();
        }

        public static final int ETM_FIELD_NUMBER = 4;
        private long etm_;

        @Override
        public long getEtm() {
            return etm_;
        }

        private void setEtm(long value) {

            etm_ = value;
        }

        private void clearEtm() {

            etm_ = 0L;
        }

        public static final int GID_FIELD_NUMBER = 5;
        private int gid_;

        @Override
        public int getGidValue() {
            return gid_;
        }

        @Override
        public BubbleGrade getGid() {
            BubbleGrade result = BubbleGrade.forNumber(gid_);
            return result == null ? BubbleGrade.UNRECOGNIZED : result;
        }

        private void setGidValue(int value) {
            gid_ = value;
        }

        private void setGid(BubbleGrade value) {
            value.getClass();
            gid_ = value.getNumber();

        }

        private void clearGid() {

            gid_ = 0;
        }

        public static final int PRICE_FIELD_NUMBER = 6;
        private long price_;

        @Override
        public long getPrice() {
            return price_;
        }

        private void setPrice(long value) {

            price_ = value;
        }

        private void clearPrice() {

            price_ = 0L;
        }

        public static UserBubbleEntry parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static UserBubbleEntry parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static UserBubbleEntry parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static UserBubbleEntry parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static UserBubbleEntry parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static UserBubbleEntry parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static UserBubbleEntry parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static UserBubbleEntry parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static UserBubbleEntry parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static UserBubbleEntry parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static UserBubbleEntry parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static UserBubbleEntry parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(
                UserBubbleEntry prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new UserBubbleEntry();
                case NEW_BUILDER:
                    return new Builder();
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "id_",
                            "name_",
                            "detail_",
                            "etm_",
                            "gid_",
                            "price_",
                    };
                    String info =
                            "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u0002" +
                                    "\u0002\u0208\u0003\u0208\u0004\u0002\u0005\f\u0006\u0002";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<UserBubbleEntry> parser = PARSER;
                    if (parser == null) {
                        synchronized (UserBubbleEntry.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<UserBubbleEntry>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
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

        private static final UserBubbleEntry DEFAULT_INSTANCE;

        static {
            UserBubbleEntry defaultInstance = new UserBubbleEntry();
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    UserBubbleEntry.class, defaultInstance);
        }

        public static UserBubbleEntry getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<UserBubbleEntry> PARSER;

        public static com.google.protobuf.Parser<UserBubbleEntry> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        UserBubbleEntry, Builder> implements
                UserBubbleEntryOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public long getId() {
                return instance.getId();
            }

            public Builder setId(long value) {
                copyOnWrite();
                instance.setId(value);
                return this;
            }

            public Builder clearId() {
                copyOnWrite();
                instance.clearId();
                return this;
            }

            @Override
            public String getName() {
                return instance.getName();
            }

            @Override
            public com.google.protobuf.ByteString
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
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setNameBytes(value);
                return this;
            }

            @Override
            public String getDetail() {
                return instance.getDetail();
            }

            @Override
            public com.google.protobuf.ByteString
            getDetailBytes() {
                return instance.getDetailBytes();
            }

            public Builder setDetail(
                    String value) {
                copyOnWrite();
                instance.setDetail(value);
                return this;
            }

            public Builder clearDetail() {
                copyOnWrite();
                instance.clearDetail();
                return this;
            }

            public Builder setDetailBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setDetailBytes(value);
                return this;
            }

            @Override
            public long getEtm() {
                return instance.getEtm();
            }

            public Builder setEtm(long value) {
                copyOnWrite();
                instance.setEtm(value);
                return this;
            }

            public Builder clearEtm() {
                copyOnWrite();
                instance.clearEtm();
                return this;
            }

            @Override
            public int getGidValue() {
                return instance.getGidValue();
            }

            public Builder setGidValue(int value) {
                copyOnWrite();
                instance.setGidValue(value);
                return this;
            }

            @Override
            public BubbleGrade getGid() {
                return instance.getGid();
            }

            public Builder setGid(BubbleGrade value) {
                copyOnWrite();
                instance.setGid(value);
                return this;
            }

            public Builder clearGid() {
                copyOnWrite();
                instance.clearGid();
                return this;
            }

            @Override
            public long getPrice() {
                return instance.getPrice();
            }

            public Builder setPrice(long value) {
                copyOnWrite();
                instance.setPrice(value);
                return this;
            }

            public Builder clearPrice() {
                copyOnWrite();
                instance.clearPrice();
                return this;
            }
        }
    }

    public interface UserBubbleUsedQueryOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {
    }

    public static final class UserBubbleUsedQuery extends
            com.google.protobuf.GeneratedMessageLite<
                    UserBubbleUsedQuery, UserBubbleUsedQuery.Builder> implements
            UserBubbleUsedQueryOrBuilder {
        private UserBubbleUsedQuery() {
        }

        public static UserBubbleUsedQuery parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static UserBubbleUsedQuery parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static UserBubbleUsedQuery parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static UserBubbleUsedQuery parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static UserBubbleUsedQuery parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static UserBubbleUsedQuery parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static UserBubbleUsedQuery parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static UserBubbleUsedQuery parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static UserBubbleUsedQuery parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static UserBubbleUsedQuery parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static UserBubbleUsedQuery parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static UserBubbleUsedQuery parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(UserBubbleUsedQuery prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new UserBubbleUsedQuery();
                case NEW_BUILDER:
                    return new Builder();
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case BUILD_MESSAGE_INFO: {
                    String info =
                            "\u0000\u0000";
                    return newMessageInfo(DEFAULT_INSTANCE, info, null);
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<UserBubbleUsedQuery> parser = PARSER;
                    if (parser == null) {
                        synchronized (UserBubbleUsedQuery.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<UserBubbleUsedQuery>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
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

        private static final UserBubbleUsedQuery DEFAULT_INSTANCE;

        static {
            UserBubbleUsedQuery defaultInstance = new UserBubbleUsedQuery();
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    UserBubbleUsedQuery.class, defaultInstance);
        }

        public static UserBubbleUsedQuery getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<UserBubbleUsedQuery> PARSER;

        public static com.google.protobuf.Parser<UserBubbleUsedQuery> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        UserBubbleUsedQuery, Builder> implements
                UserBubbleUsedQueryOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }
        }
    }

    public interface UserBubbleUsedQueryResponseOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        boolean hasMeta();

        PbMeta.MsgMetaBubble getMeta();
    }

    public static final class UserBubbleUsedQueryResponse extends
            com.google.protobuf.GeneratedMessageLite<
                    UserBubbleUsedQueryResponse, UserBubbleUsedQueryResponse.Builder> implements
            UserBubbleUsedQueryResponseOrBuilder {
        private UserBubbleUsedQueryResponse() {
        }

        public static final int META_FIELD_NUMBER = 1;
        private PbMeta.MsgMetaBubble meta_;

        @Override
        public boolean hasMeta() {
            return meta_ != null;
        }

        @Override
        public PbMeta.MsgMetaBubble getMeta() {
            return meta_ == null ? PbMeta.MsgMetaBubble.getDefaultInstance() : meta_;
        }

        private void setMeta(PbMeta.MsgMetaBubble value) {
            value.getClass();
            meta_ = value;
        }

        private void setMeta(
                PbMeta.MsgMetaBubble.Builder builderForValue) {
            meta_ = builderForValue.build();
        }

        private void mergeMeta(PbMeta.MsgMetaBubble value) {
            value.getClass();
            if (meta_ != null &&
                    meta_ != PbMeta.MsgMetaBubble.getDefaultInstance()) {
                meta_ =
                        PbMeta.MsgMetaBubble.newBuilder(meta_).mergeFrom(value).buildPartial();
            } else {
                meta_ = value;
            }
        }

        private void clearMeta() {
            meta_ = null;
        }

        public static UserBubbleUsedQueryResponse parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static UserBubbleUsedQueryResponse parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static UserBubbleUsedQueryResponse parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static UserBubbleUsedQueryResponse parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static UserBubbleUsedQueryResponse parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static UserBubbleUsedQueryResponse parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static UserBubbleUsedQueryResponse parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static UserBubbleUsedQueryResponse parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static UserBubbleUsedQueryResponse parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static UserBubbleUsedQueryResponse parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static UserBubbleUsedQueryResponse parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static UserBubbleUsedQueryResponse parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(
                UserBubbleUsedQueryResponse prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new UserBubbleUsedQueryResponse();
                case NEW_BUILDER:
                    return new Builder();
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "meta_",
                    };
                    String info =
                            "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\t";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<UserBubbleUsedQueryResponse> parser = PARSER;
                    if (parser == null) {
                        synchronized (UserBubbleUsedQueryResponse.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<UserBubbleUsedQueryResponse>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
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

        private static final UserBubbleUsedQueryResponse DEFAULT_INSTANCE;

        static {
            UserBubbleUsedQueryResponse defaultInstance = new UserBubbleUsedQueryResponse();
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    UserBubbleUsedQueryResponse.class, defaultInstance);
        }

        public static UserBubbleUsedQueryResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<UserBubbleUsedQueryResponse> PARSER;

        public static com.google.protobuf.Parser<UserBubbleUsedQueryResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        UserBubbleUsedQueryResponse, Builder> implements
                UserBubbleUsedQueryResponseOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public boolean hasMeta() {
                return instance.hasMeta();
            }

            @Override
            public PbMeta.MsgMetaBubble getMeta() {
                return instance.getMeta();
            }

            public Builder setMeta(PbMeta.MsgMetaBubble value) {
                copyOnWrite();
                instance.setMeta(value);
                return this;
            }

            public Builder setMeta(
                    PbMeta.MsgMetaBubble.Builder builderForValue) {
                copyOnWrite();
                instance.setMeta(builderForValue);
                return this;
            }

            public Builder mergeMeta(PbMeta.MsgMetaBubble value) {
                copyOnWrite();
                instance.mergeMeta(value);
                return this;
            }

            public Builder clearMeta() {
                copyOnWrite();
                instance.clearMeta();
                return this;
            }
        }
    }

    public interface BubbleUseQueryOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        long getBid();

        String getPid();

        com.google.protobuf.ByteString
        getPidBytes();
    }

    public static final class BubbleUseQuery extends
            com.google.protobuf.GeneratedMessageLite<
                    BubbleUseQuery, BubbleUseQuery.Builder> implements
            BubbleUseQueryOrBuilder {
        private BubbleUseQuery() {
            pid_ = "";
        }

        public static final int BID_FIELD_NUMBER = 1;
        private long bid_;

        @Override
        public long getBid() {
            return bid_;
        }

        private void setBid(long value) {

            bid_ = value;
        }

        private void clearBid() {

            bid_ = 0L;
        }

        public static final int PID_FIELD_NUMBER = 2;
        private String pid_;

        @Override
        public String getPid() {
            return pid_;
        }

        @Override
        public com.google.protobuf.ByteString
        getPidBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(pid_);
        }

        private void setPid(
                String value) {
            value.getClass();

            pid_ = value;
        }

        private void clearPid() {

            pid_ = getDefaultInstance().getPid();
        }

        private void setPidBytes(
                com.google.protobuf.ByteString value) {
            value.getClass();
            checkByteStringIsUtf8(value);
            pid_ = value.toStringUtf8();
        }

        public static BubbleUseQuery parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static BubbleUseQuery parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static BubbleUseQuery parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static BubbleUseQuery parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static BubbleUseQuery parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static BubbleUseQuery parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static BubbleUseQuery parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static BubbleUseQuery parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static BubbleUseQuery parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static BubbleUseQuery parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static BubbleUseQuery parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static BubbleUseQuery parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(BubbleUseQuery prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new BubbleUseQuery();
                case NEW_BUILDER:
                    return new Builder();
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "bid_",
                            "pid_",
                    };
                    String info =
                            "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0002" +
                                    "\u0002\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<BubbleUseQuery> parser = PARSER;
                    if (parser == null) {
                        synchronized (BubbleUseQuery.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<BubbleUseQuery>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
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

        private static final BubbleUseQuery DEFAULT_INSTANCE;

        static {
            BubbleUseQuery defaultInstance = new BubbleUseQuery();
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    BubbleUseQuery.class, defaultInstance);
        }

        public static BubbleUseQuery getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<BubbleUseQuery> PARSER;

        public static com.google.protobuf.Parser<BubbleUseQuery> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        BubbleUseQuery, Builder> implements
                BubbleUseQueryOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public long getBid() {
                return instance.getBid();
            }

            public Builder setBid(long value) {
                copyOnWrite();
                instance.setBid(value);
                return this;
            }

            public Builder clearBid() {
                copyOnWrite();
                instance.clearBid();
                return this;
            }

            @Override
            public String getPid() {
                return instance.getPid();
            }

            @Override
            public com.google.protobuf.ByteString
            getPidBytes() {
                return instance.getPidBytes();
            }

            public Builder setPid(
                    String value) {
                copyOnWrite();
                instance.setPid(value);
                return this;
            }

            public Builder clearPid() {
                copyOnWrite();
                instance.clearPid();
                return this;
            }

            public Builder setPidBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setPidBytes(value);
                return this;
            }
        }
    }

    public interface BubbleUseQueryResponseOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        boolean hasMeta();

        PbMeta.MsgMetaBubble getMeta();
    }

    public static final class BubbleUseQueryResponse extends
            com.google.protobuf.GeneratedMessageLite<
                    BubbleUseQueryResponse, BubbleUseQueryResponse.Builder> implements
            BubbleUseQueryResponseOrBuilder {
        private BubbleUseQueryResponse() {
        }

        public static final int META_FIELD_NUMBER = 1;
        private PbMeta.MsgMetaBubble meta_;

        @Override
        public boolean hasMeta() {
            return meta_ != null;
        }

        @Override
        public PbMeta.MsgMetaBubble getMeta() {
            return meta_ == null ? PbMeta.MsgMetaBubble.getDefaultInstance() : meta_;
        }

        private void setMeta(PbMeta.MsgMetaBubble value) {
            value.getClass();
            meta_ = value;
        }

        private void setMeta(
                PbMeta.MsgMetaBubble.Builder builderForValue) {
            meta_ = builderForValue.build();
        }

        private void mergeMeta(PbMeta.MsgMetaBubble value) {
            value.getClass();
            if (meta_ != null &&
                    meta_ != PbMeta.MsgMetaBubble.getDefaultInstance()) {
                meta_ =
                        PbMeta.MsgMetaBubble.newBuilder(meta_).mergeFrom(value).buildPartial();
            } else {
                meta_ = value;
            }
        }

        private void clearMeta() {
            meta_ = null;
        }

        public static BubbleUseQueryResponse parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static BubbleUseQueryResponse parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static BubbleUseQueryResponse parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static BubbleUseQueryResponse parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static BubbleUseQueryResponse parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static BubbleUseQueryResponse parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static BubbleUseQueryResponse parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static BubbleUseQueryResponse parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static BubbleUseQueryResponse parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static BubbleUseQueryResponse parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static BubbleUseQueryResponse parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static BubbleUseQueryResponse parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(
                BubbleUseQueryResponse prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new BubbleUseQueryResponse();
                case NEW_BUILDER:
                    return new Builder();
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "meta_",
                    };
                    String info =
                            "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\t";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<BubbleUseQueryResponse> parser = PARSER;
                    if (parser == null) {
                        synchronized (BubbleUseQueryResponse.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<BubbleUseQueryResponse>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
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

        private static final BubbleUseQueryResponse DEFAULT_INSTANCE;

        static {
            BubbleUseQueryResponse defaultInstance = new BubbleUseQueryResponse();
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    BubbleUseQueryResponse.class, defaultInstance);
        }

        public static BubbleUseQueryResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<BubbleUseQueryResponse> PARSER;

        public static com.google.protobuf.Parser<BubbleUseQueryResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        BubbleUseQueryResponse, Builder> implements
                BubbleUseQueryResponseOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public boolean hasMeta() {
                return instance.hasMeta();
            }

            @Override
            public PbMeta.MsgMetaBubble getMeta() {
                return instance.getMeta();
            }

            public Builder setMeta(PbMeta.MsgMetaBubble value) {
                copyOnWrite();
                instance.setMeta(value);
                return this;
            }

            public Builder setMeta(
                    PbMeta.MsgMetaBubble.Builder builderForValue) {
                copyOnWrite();
                instance.setMeta(builderForValue);
                return this;
            }

            public Builder mergeMeta(PbMeta.MsgMetaBubble value) {
                copyOnWrite();
                instance.mergeMeta(value);
                return this;
            }

            public Builder clearMeta() {
                copyOnWrite();
                instance.clearMeta();
                return this;
            }
        }
    }

    public interface MomentBubbleListQueryOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        int getTypeValue();

        SelectBubbleType getType();

        long getId();

        long getTagId();
    }

    public static final class MomentBubbleListQuery extends
            com.google.protobuf.GeneratedMessageLite<
                    MomentBubbleListQuery, MomentBubbleListQuery.Builder> implements
            MomentBubbleListQueryOrBuilder {
        private MomentBubbleListQuery() {
        }

        public static final int TYPE_FIELD_NUMBER = 1;
        private int type_;

        @Override
        public int getTypeValue() {
            return type_;
        }

        @Override
        public SelectBubbleType getType() {
            SelectBubbleType result = SelectBubbleType.forNumber(type_);
            return result == null ? SelectBubbleType.UNRECOGNIZED : result;
        }

        private void setTypeValue(int value) {
            type_ = value;
        }

        private void setType(SelectBubbleType value) {
            value.getClass();
            type_ = value.getNumber();

        }

        private void clearType() {

            type_ = 0;
        }

        public static final int ID_FIELD_NUMBER = 2;
        private long id_;

        @Override
        public long getId() {
            return id_;
        }

        private void setId(long value) {

            id_ = value;
        }

        private void clearId() {

            id_ = 0L;
        }

        public static final int TAGID_FIELD_NUMBER = 3;
        private long tagId_;

        @Override
        public long getTagId() {
            return tagId_;
        }

        private void setTagId(long value) {

            tagId_ = value;
        }

        private void clearTagId() {

            tagId_ = 0L;
        }

        public static MomentBubbleListQuery parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static MomentBubbleListQuery parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static MomentBubbleListQuery parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static MomentBubbleListQuery parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static MomentBubbleListQuery parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static MomentBubbleListQuery parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static MomentBubbleListQuery parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static MomentBubbleListQuery parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static MomentBubbleListQuery parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static MomentBubbleListQuery parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static MomentBubbleListQuery parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static MomentBubbleListQuery parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(
                MomentBubbleListQuery prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new MomentBubbleListQuery();
                case NEW_BUILDER:
                    return new Builder();
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "type_",
                            "id_",
                            "tagId_",
                    };
                    String info =
                            "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\f\u0002" +
                                    "\u0002\u0003\u0002";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<MomentBubbleListQuery> parser = PARSER;
                    if (parser == null) {
                        synchronized (MomentBubbleListQuery.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<MomentBubbleListQuery>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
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

        private static final MomentBubbleListQuery DEFAULT_INSTANCE;

        static {
            MomentBubbleListQuery defaultInstance = new MomentBubbleListQuery();
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    MomentBubbleListQuery.class, defaultInstance);
        }

        public static MomentBubbleListQuery getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<MomentBubbleListQuery> PARSER;

        public static com.google.protobuf.Parser<MomentBubbleListQuery> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        MomentBubbleListQuery, Builder> implements
                MomentBubbleListQueryOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public int getTypeValue() {
                return instance.getTypeValue();
            }

            public Builder setTypeValue(int value) {
                copyOnWrite();
                instance.setTypeValue(value);
                return this;
            }

            @Override
            public SelectBubbleType getType() {
                return instance.getType();
            }

            public Builder setType(SelectBubbleType value) {
                copyOnWrite();
                instance.setType(value);
                return this;
            }

            public Builder clearType() {
                copyOnWrite();
                instance.clearType();
                return this;
            }

            @Override
            public long getId() {
                return instance.getId();
            }

            public Builder setId(long value) {
                copyOnWrite();
                instance.setId(value);
                return this;
            }

            public Builder clearId() {
                copyOnWrite();
                instance.clearId();
                return this;
            }

            @Override
            public long getTagId() {
                return instance.getTagId();
            }

            public Builder setTagId(long value) {
                copyOnWrite();
                instance.setTagId(value);
                return this;
            }

            public Builder clearTagId() {
                copyOnWrite();
                instance.clearTagId();
                return this;
            }
        }
    }

    public interface MomentBubbleListQueryResponseOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        java.util.List<MomentBubbleTagEntry>
        getDataList();

        MomentBubbleTagEntry getData(int index);

        int getDataCount();
    }

    public static final class MomentBubbleListQueryResponse extends
            com.google.protobuf.GeneratedMessageLite<
                    MomentBubbleListQueryResponse, MomentBubbleListQueryResponse.Builder> implements
            MomentBubbleListQueryResponseOrBuilder {
        private MomentBubbleListQueryResponse() {
            data_ = emptyProtobufList();
        }

        public static final int DATA_FIELD_NUMBER = 1;
        private com.google.protobuf.Internal.ProtobufList<MomentBubbleTagEntry> data_;

        @Override
        public java.util.List<MomentBubbleTagEntry> getDataList() {
            return data_;
        }

        public java.util.List<? extends MomentBubbleTagEntryOrBuilder>
        getDataOrBuilderList() {
            return data_;
        }

        @Override
        public int getDataCount() {
            return data_.size();
        }

        @Override
        public MomentBubbleTagEntry getData(int index) {
            return data_.get(index);
        }

        public MomentBubbleTagEntryOrBuilder getDataOrBuilder(
                int index) {
            return data_.get(index);
        }

        private void ensureDataIsMutable() {
            if (!data_.isModifiable()) {
                data_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(data_);
            }
        }

        private void setData(
                int index, MomentBubbleTagEntry value) {
            value.getClass();
            ensureDataIsMutable();
            data_.set(index, value);
        }

        private void setData(
                int index,
                MomentBubbleTagEntry.Builder builderForValue) {
            ensureDataIsMutable();
            data_.set(index, builderForValue.build());
        }

        private void addData(MomentBubbleTagEntry value) {
            value.getClass();
            ensureDataIsMutable();
            data_.add(value);
        }

        private void addData(
                int index, MomentBubbleTagEntry value) {
            value.getClass();
            ensureDataIsMutable();
            data_.add(index, value);
        }

        private void addData(
                MomentBubbleTagEntry.Builder builderForValue) {
            ensureDataIsMutable();
            data_.add(builderForValue.build());
        }

        private void addData(
                int index,
                MomentBubbleTagEntry.Builder builderForValue) {
            ensureDataIsMutable();
            data_.add(index, builderForValue.build());
        }

        private void addAllData(
                Iterable<? extends MomentBubbleTagEntry> values) {
            ensureDataIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(
                    values, data_);
        }

        private void clearData() {
            data_ = emptyProtobufList();
        }

        private void removeData(int index) {
            ensureDataIsMutable();
            data_.remove(index);
        }

        public static MomentBubbleListQueryResponse parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static MomentBubbleListQueryResponse parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static MomentBubbleListQueryResponse parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static MomentBubbleListQueryResponse parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static MomentBubbleListQueryResponse parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static MomentBubbleListQueryResponse parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static MomentBubbleListQueryResponse parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static MomentBubbleListQueryResponse parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static MomentBubbleListQueryResponse parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static MomentBubbleListQueryResponse parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static MomentBubbleListQueryResponse parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static MomentBubbleListQueryResponse parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(
                MomentBubbleListQueryResponse prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new MomentBubbleListQueryResponse();
                case NEW_BUILDER:
                    return new Builder();
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "data_",
                            MomentBubbleTagEntry.class,
                    };
                    String info =
                            "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<MomentBubbleListQueryResponse> parser = PARSER;
                    if (parser == null) {
                        synchronized (MomentBubbleListQueryResponse.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<MomentBubbleListQueryResponse>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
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

        private static final MomentBubbleListQueryResponse DEFAULT_INSTANCE;

        static {
            MomentBubbleListQueryResponse defaultInstance = new MomentBubbleListQueryResponse();
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    MomentBubbleListQueryResponse.class, defaultInstance);
        }

        public static MomentBubbleListQueryResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<MomentBubbleListQueryResponse> PARSER;

        public static com.google.protobuf.Parser<MomentBubbleListQueryResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        MomentBubbleListQueryResponse, Builder> implements
                MomentBubbleListQueryResponseOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public java.util.List<MomentBubbleTagEntry> getDataList() {
                return java.util.Collections.unmodifiableList(
                        instance.getDataList());
            }

            @Override
            public int getDataCount() {
                return instance.getDataCount();
            }

            @Override
            public MomentBubbleTagEntry getData(int index) {
                return instance.getData(index);
            }

            public Builder setData(
                    int index, MomentBubbleTagEntry value) {
                copyOnWrite();
                instance.setData(index, value);
                return this;
            }

            public Builder setData(
                    int index,
                    MomentBubbleTagEntry.Builder builderForValue) {
                copyOnWrite();
                instance.setData(index, builderForValue);
                return this;
            }

            public Builder addData(MomentBubbleTagEntry value) {
                copyOnWrite();
                instance.addData(value);
                return this;
            }

            public Builder addData(
                    int index, MomentBubbleTagEntry value) {
                copyOnWrite();
                instance.addData(index, value);
                return this;
            }

            public Builder addData(
                    MomentBubbleTagEntry.Builder builderForValue) {
                copyOnWrite();
                instance.addData(builderForValue);
                return this;
            }

            public Builder addData(
                    int index,
                    MomentBubbleTagEntry.Builder builderForValue) {
                copyOnWrite();
                instance.addData(index, builderForValue);
                return this;
            }

            public Builder addAllData(
                    Iterable<? extends MomentBubbleTagEntry> values) {
                copyOnWrite();
                instance.addAllData(values);
                return this;
            }

            public Builder clearData() {
                copyOnWrite();
                instance.clearData();
                return this;
            }

            public Builder removeData(int index) {
                copyOnWrite();
                instance.removeData(index);
                return this;
            }
        }
    }

    public interface MomentBubbleTagEntryOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        long getId();

        String getName();

        com.google.protobuf.ByteString
        getNameBytes();

        java.util.List<MomentBubbleEntry>
        getDataList();

        MomentBubbleEntry getData(int index);

        int getDataCount();
    }

    public static final class MomentBubbleTagEntry extends
            com.google.protobuf.GeneratedMessageLite<
                    MomentBubbleTagEntry, MomentBubbleTagEntry.Builder> implements
            MomentBubbleTagEntryOrBuilder {
        private MomentBubbleTagEntry() {
            name_ = "";
            data_ = emptyProtobufList();
        }

        public static final int ID_FIELD_NUMBER = 1;
        private long id_;

        @Override
        public long getId() {
            return id_;
        }

        private void setId(long value) {

            id_ = value;
        }

        private void clearId() {

            id_ = 0L;
        }

        public static final int NAME_FIELD_NUMBER = 2;
        private String name_;

        @Override
        public String getName() {
            return name_;
        }

        @Override
        public com.google.protobuf.ByteString
        getNameBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(name_);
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
                com.google.protobuf.ByteString value) {
            value.getClass();
            checkByteStringIsUtf8(value);
            name_ = value.toStringUtf8();
        }

        public static final int DATA_FIELD_NUMBER = 3;
        private com.google.protobuf.Internal.ProtobufList<MomentBubbleEntry> data_;

        @Override
        public java.util.List<MomentBubbleEntry> getDataList() {
            return data_;
        }

        public java.util.List<? extends MomentBubbleEntryOrBuilder>
        getDataOrBuilderList() {
            return data_;
        }

        @Override
        public int getDataCount() {
            return data_.size();
        }

        @Override
        public MomentBubbleEntry getData(int index) {
            return data_.get(index);
        }

        public MomentBubbleEntryOrBuilder getDataOrBuilder(
                int index) {
            return data_.get(index);
        }

        private void ensureDataIsMutable() {
            if (!data_.isModifiable()) {
                data_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(data_);
            }
        }

        private void setData(
                int index, MomentBubbleEntry value) {
            value.getClass();
            ensureDataIsMutable();
            data_.set(index, value);
        }

        private void setData(
                int index,
                MomentBubbleEntry.Builder builderForValue) {
            ensureDataIsMutable();
            data_.set(index, builderForValue.build());
        }

        private void addData(MomentBubbleEntry value) {
            value.getClass();
            ensureDataIsMutable();
            data_.add(value);
        }

        private void addData(
                int index, MomentBubbleEntry value) {
            value.getClass();
            ensureDataIsMutable();
            data_.add(index, value);
        }

        private void addData(
                MomentBubbleEntry.Builder builderForValue) {
            ensureDataIsMutable();
            data_.add(builderForValue.build());
        }

        private void addData(
                int index,
                MomentBubbleEntry.Builder builderForValue) {
            ensureDataIsMutable();
            data_.add(index, builderForValue.build());
        }

        private void addAllData(
                Iterable<? extends MomentBubbleEntry> values) {
            ensureDataIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(
                    values, data_);
        }

        private void clearData() {
            data_ = emptyProtobufList();
        }

        private void removeData(int index) {
            ensureDataIsMutable();
            data_.remove(index);
        }

        public static MomentBubbleTagEntry parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static MomentBubbleTagEntry parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static MomentBubbleTagEntry parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static MomentBubbleTagEntry parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static MomentBubbleTagEntry parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static MomentBubbleTagEntry parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static MomentBubbleTagEntry parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static MomentBubbleTagEntry parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static MomentBubbleTagEntry parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static MomentBubbleTagEntry parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static MomentBubbleTagEntry parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static MomentBubbleTagEntry parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(
                MomentBubbleTagEntry prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new MomentBubbleTagEntry();
                case NEW_BUILDER:
                    return new Builder();
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "id_",
                            "name_",
                            "data_",
                            MomentBubbleEntry.class,
                    };
                    String info =
                            "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001\u0002" +
                                    "\u0002\u0208\u0003\u001b";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<MomentBubbleTagEntry> parser = PARSER;
                    if (parser == null) {
                        synchronized (MomentBubbleTagEntry.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<MomentBubbleTagEntry>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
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

        private static final MomentBubbleTagEntry DEFAULT_INSTANCE;

        static {
            MomentBubbleTagEntry defaultInstance = new MomentBubbleTagEntry();
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    MomentBubbleTagEntry.class, defaultInstance);
        }

        public static MomentBubbleTagEntry getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<MomentBubbleTagEntry> PARSER;

        public static com.google.protobuf.Parser<MomentBubbleTagEntry> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        MomentBubbleTagEntry, Builder> implements
                MomentBubbleTagEntryOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public long getId() {
                return instance.getId();
            }

            public Builder setId(long value) {
                copyOnWrite();
                instance.setId(value);
                return this;
            }

            public Builder clearId() {
                copyOnWrite();
                instance.clearId();
                return this;
            }

            @Override
            public String getName() {
                return instance.getName();
            }

            @Override
            public com.google.protobuf.ByteString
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
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setNameBytes(value);
                return this;
            }

            @Override
            public java.util.List<MomentBubbleEntry> getDataList() {
                return java.util.Collections.unmodifiableList(
                        instance.getDataList());
            }

            @Override
            public int getDataCount() {
                return instance.getDataCount();
            }

            @Override
            public MomentBubbleEntry getData(int index) {
                return instance.getData(index);
            }

            public Builder setData(
                    int index, MomentBubbleEntry value) {
                copyOnWrite();
                instance.setData(index, value);
                return this;
            }

            public Builder setData(
                    int index,
                    MomentBubbleEntry.Builder builderForValue) {
                copyOnWrite();
                instance.setData(index, builderForValue);
                return this;
            }

            public Builder addData(MomentBubbleEntry value) {
                copyOnWrite();
                instance.addData(value);
                return this;
            }

            public Builder addData(
                    int index, MomentBubbleEntry value) {
                copyOnWrite();
                instance.addData(index, value);
                return this;
            }

            public Builder addData(
                    MomentBubbleEntry.Builder builderForValue) {
                copyOnWrite();
                instance.addData(builderForValue);
                return this;
            }

            public Builder addData(
                    int index,
                    MomentBubbleEntry.Builder builderForValue) {
                copyOnWrite();
                instance.addData(index, builderForValue);
                return this;
            }

            public Builder addAllData(
                    Iterable<? extends MomentBubbleEntry> values) {
                copyOnWrite();
                instance.addAllData(values);
                return this;
            }

            public Builder clearData() {
                copyOnWrite();
                instance.clearData();
                return this;
            }

            public Builder removeData(int index) {
                copyOnWrite();
                instance.removeData(index);
                return this;
            }
        }
    }

    public interface MomentBubbleEntryOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        long getId();

        String getName();

        com.google.protobuf.ByteString
        getNameBytes();

        String getDetail();

        com.google.protobuf.ByteString
        getDetailBytes();

        long getPrice();
    }

    public static final class MomentBubbleEntry extends
            com.google.protobuf.GeneratedMessageLite<
                    MomentBubbleEntry, MomentBubbleEntry.Builder> implements
            MomentBubbleEntryOrBuilder {
        private MomentBubbleEntry() {
            name_ = "";
            detail_ = "";
        }

        public static final int ID_FIELD_NUMBER = 1;
        private long id_;

        @Override
        public long getId() {
            return id_;
        }

        private void setId(long value) {

            id_ = value;
        }

        private void clearId() {

            id_ = 0L;
        }

        public static final int NAME_FIELD_NUMBER = 2;
        private String name_;

        @Override
        public String getName() {
            return name_;
        }

        @Override
        public com.google.protobuf.ByteString
        getNameBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(name_);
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
                com.google.protobuf.ByteString value) {
            value.getClass();
            checkByteStringIsUtf8(value);
            name_ = value.toStringUtf8();
        }

        public static final int DETAIL_FIELD_NUMBER = 3;
        private String detail_;

        @Override
        public String getDetail() {
            return detail_;
        }

        @Override
        public com.google.protobuf.ByteString
        getDetailBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(detail_);
        }

        private void setDetail(
                String value) {
            value.getClass();

            detail_ = value;
        }

        private void clearDetail() {

            detail_ = getDefaultInstance().getDetail();
        }

        private void setDetailBytes(
                com.google.protobuf.ByteString value) {
            value.getClass();
            checkByteStringIsUtf8(value);
            detail_ = value.toStringUtf8();
        }

        public static final int PRICE_FIELD_NUMBER = 4;
        private long price_;

        @Override
        public long getPrice() {
            return price_;
        }

        private void setPrice(long value) {

            price_ = value;
        }

        private void clearPrice() {

            price_ = 0L;
        }

        public static MomentBubbleEntry parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static MomentBubbleEntry parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static MomentBubbleEntry parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static MomentBubbleEntry parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static MomentBubbleEntry parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static MomentBubbleEntry parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static MomentBubbleEntry parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static MomentBubbleEntry parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static MomentBubbleEntry parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static MomentBubbleEntry parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static MomentBubbleEntry parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static MomentBubbleEntry parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(
                MomentBubbleEntry prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new MomentBubbleEntry();
                case NEW_BUILDER:
                    return new Builder();
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "id_",
                            "name_",
                            "detail_",
                            "price_",
                    };
                    String info =
                            "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0002" +
                                    "\u0002\u0208\u0003\u0208\u0004\u0002";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<MomentBubbleEntry> parser = PARSER;
                    if (parser == null) {
                        synchronized (MomentBubbleEntry.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<MomentBubbleEntry>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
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

        private static final MomentBubbleEntry DEFAULT_INSTANCE;

        static {
            MomentBubbleEntry defaultInstance = new MomentBubbleEntry();
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    MomentBubbleEntry.class, defaultInstance);
        }

        public static MomentBubbleEntry getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<MomentBubbleEntry> PARSER;

        public static com.google.protobuf.Parser<MomentBubbleEntry> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        MomentBubbleEntry, Builder> implements
                MomentBubbleEntryOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public long getId() {
                return instance.getId();
            }

            public Builder setId(long value) {
                copyOnWrite();
                instance.setId(value);
                return this;
            }

            public Builder clearId() {
                copyOnWrite();
                instance.clearId();
                return this;
            }

            @Override
            public String getName() {
                return instance.getName();
            }

            @Override
            public com.google.protobuf.ByteString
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
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setNameBytes(value);
                return this;
            }

            @Override
            public String getDetail() {
                return instance.getDetail();
            }

            @Override
            public com.google.protobuf.ByteString
            getDetailBytes() {
                return instance.getDetailBytes();
            }

            public Builder setDetail(
                    String value) {
                copyOnWrite();
                instance.setDetail(value);
                return this;
            }

            public Builder clearDetail() {
                copyOnWrite();
                instance.clearDetail();
                return this;
            }

            public Builder setDetailBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setDetailBytes(value);
                return this;
            }

            @Override
            public long getPrice() {
                return instance.getPrice();
            }

            public Builder setPrice(long value) {
                copyOnWrite();
                instance.setPrice(value);
                return this;
            }

            public Builder clearPrice() {
                copyOnWrite();
                instance.clearPrice();
                return this;
            }
        }
    }

    public interface BubbleOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        long getBgColor();

        long getFontColor();

        int getGradeValue();

        BubbleGrade getGrade();

        boolean getUseCoupon();

        String getPid();

        com.google.protobuf.ByteString
        getPidBytes();

        String getAndroidLeft();

        com.google.protobuf.ByteString
        getAndroidLeftBytes();

        String getAndroidRight();

        com.google.protobuf.ByteString
        getAndroidRightBytes();

        String getIosLeft();

        com.google.protobuf.ByteString
        getIosLeftBytes();

        String getIosRight();

        com.google.protobuf.ByteString
        getIosRightBytes();

        String getPcLeft();

        com.google.protobuf.ByteString
        getPcLeftBytes();

        String getPcRight();

        com.google.protobuf.ByteString
        getPcRightBytes();
    }

    public static final class Bubble extends
            com.google.protobuf.GeneratedMessageLite<
                    Bubble, Bubble.Builder> implements
            BubbleOrBuilder {
        private Bubble() {
            pid_ = "";
            androidLeft_ = "";
            androidRight_ = "";
            iosLeft_ = "";
            iosRight_ = "";
            pcLeft_ = "";
            pcRight_ = "";
        }

        public static final int BGCOLOR_FIELD_NUMBER = 1;
        private long bgColor_;

        @Override
        public long getBgColor() {
            return bgColor_;
        }

        private void setBgColor(long value) {

            bgColor_ = value;
        }

        private void clearBgColor() {

            bgColor_ = 0L;
        }

        public static final int FONTCOLOR_FIELD_NUMBER = 2;
        private long fontColor_;

        @Override
        public long getFontColor() {
            return fontColor_;
        }

        private void setFontColor(long value) {

            fontColor_ = value;
        }

        private void clearFontColor() {

            fontColor_ = 0L;
        }

        public static final int GRADE_FIELD_NUMBER = 4;
        private int grade_;

        @Override
        public int getGradeValue() {
            return grade_;
        }

        @Override
        public BubbleGrade getGrade() {
            BubbleGrade result = BubbleGrade.forNumber(grade_);
            return result == null ? BubbleGrade.UNRECOGNIZED : result;
        }

        private void setGradeValue(int value) {
            grade_ = value;
        }

        private void setGrade(BubbleGrade value) {
            value.getClass();
            grade_ = value.getNumber();

        }

        private void clearGrade() {

            grade_ = 0;
        }

        public static final int USECOUPON_FIELD_NUMBER = 5;
        private boolean useCoupon_;

        @Override
        public boolean getUseCoupon() {
            return useCoupon_;
        }

        private void setUseCoupon(boolean value) {

            useCoupon_ = value;
        }

        private void clearUseCoupon() {

            useCoupon_ = false;
        }

        public static final int PID_FIELD_NUMBER = 6;
        private String pid_;

        @Override
        public String getPid() {
            return pid_;
        }

        @Override
        public com.google.protobuf.ByteString
        getPidBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(pid_);
        }

        private void setPid(
                String value) {
            value.getClass();

            pid_ = value;
        }

        private void clearPid() {

            pid_ = getDefaultInstance().getPid();
        }

        private void setPidBytes(
                com.google.protobuf.ByteString value) {
            value.getClass();
            checkByteStringIsUtf8(value);
            pid_ = value.toStringUtf8();
        }

        public static final int ANDROIDLEFT_FIELD_NUMBER = 7;
        private String androidLeft_;

        @Override
        public String getAndroidLeft() {
            return androidLeft_;
        }

        @Override
        public com.google.protobuf.ByteString
        getAndroidLeftBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(androidLeft_);
        }

        private void setAndroidLeft(
                String value) {
            value.getClass();

            androidLeft_ = value;
        }

        private void clearAndroidLeft() {

            androidLeft_ = getDefaultInstance().getAndroidLeft();
        }

        private void setAndroidLeftBytes(
                com.google.protobuf.ByteString value) {
            value.getClass();
            checkByteStringIsUtf8(value);
            androidLeft_ = value.toStringUtf8();
        }

        public static final int ANDROIDRIGHT_FIELD_NUMBER = 8;
        private String androidRight_;

        @Override
        public String getAndroidRight() {
            return androidRight_;
        }

        @Override
        public com.google.protobuf.ByteString
        getAndroidRightBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(androidRight_);
        }

        private void setAndroidRight(
                String value) {
            value.getClass();

            androidRight_ = value;
        }

        private void clearAndroidRight() {

            androidRight_ = getDefaultInstance().getAndroidRight();
        }

        private void setAndroidRightBytes(
                com.google.protobuf.ByteString value) {
            value.getClass();
            checkByteStringIsUtf8(value);
            androidRight_ = value.toStringUtf8();
        }

        public static final int IOSLEFT_FIELD_NUMBER = 9;
        private String iosLeft_;

        @Override
        public String getIosLeft() {
            return iosLeft_;
        }

        @Override
        public com.google.protobuf.ByteString
        getIosLeftBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(iosLeft_);
        }

        private void setIosLeft(
                String value) {
            value.getClass();

            iosLeft_ = value;
        }

        private void clearIosLeft() {

            iosLeft_ = getDefaultInstance().getIosLeft();
        }

        private void setIosLeftBytes(
                com.google.protobuf.ByteString value) {
            value.getClass();
            checkByteStringIsUtf8(value);
            iosLeft_ = value.toStringUtf8();
        }

        public static final int IOSRIGHT_FIELD_NUMBER = 10;
        private String iosRight_;

        @Override
        public String getIosRight() {
            return iosRight_;
        }

        @Override
        public com.google.protobuf.ByteString
        getIosRightBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(iosRight_);
        }

        private void setIosRight(
                String value) {
            value.getClass();

            iosRight_ = value;
        }

        private void clearIosRight() {

            iosRight_ = getDefaultInstance().getIosRight();
        }

        private void setIosRightBytes(
                com.google.protobuf.ByteString value) {
            value.getClass();
            checkByteStringIsUtf8(value);
            iosRight_ = value.toStringUtf8();
        }

        public static final int PCLEFT_FIELD_NUMBER = 11;
        private String pcLeft_;

        @Override
        public String getPcLeft() {
            return pcLeft_;
        }

        @Override
        public com.google.protobuf.ByteString
        getPcLeftBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(pcLeft_);
        }

        private void setPcLeft(
                String value) {
            value.getClass();

            pcLeft_ = value;
        }

        private void clearPcLeft() {

            pcLeft_ = getDefaultInstance().getPcLeft();
        }

        private void setPcLeftBytes(
                com.google.protobuf.ByteString value) {
            value.getClass();
            checkByteStringIsUtf8(value);
            pcLeft_ = value.toStringUtf8();
        }

        public static final int PCRIGHT_FIELD_NUMBER = 12;
        private String pcRight_;

        @Override
        public String getPcRight() {
            return pcRight_;
        }

        @Override
        public com.google.protobuf.ByteString
        getPcRightBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(pcRight_);
        }

        private void setPcRight(
                String value) {
            value.getClass();

            pcRight_ = value;
        }

        private void clearPcRight() {

            pcRight_ = getDefaultInstance().getPcRight();
        }

        private void setPcRightBytes(
                com.google.protobuf.ByteString value) {
            value.getClass();
            checkByteStringIsUtf8(value);
            pcRight_ = value.toStringUtf8();
        }

        public static Bubble parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static Bubble parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Bubble parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static Bubble parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Bubble parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static Bubble parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Bubble parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static Bubble parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Bubble parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static Bubble parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Bubble parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static Bubble parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(
                Bubble prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new Bubble();
                case NEW_BUILDER:
                    return new Builder();
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "bgColor_",
                            "fontColor_",
                            "grade_",
                            "useCoupon_",
                            "pid_",
                            "androidLeft_",
                            "androidRight_",
                            "iosLeft_",
                            "iosRight_",
                            "pcLeft_",
                            "pcRight_",
                    };
                    String info =
                            "\u0000\u000b\u0000\u0000\u0001\f\u000b\u0000\u0000\u0000\u0001\u0002" +
                                    "\u0002\u0002\u0004\f\u0005\u0007\u0006\u0208\u0007\u0208\b\u0208\t\u0208" +
                                    "\n\u0208\u000b\u0208\f\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<Bubble> parser = PARSER;
                    if (parser == null) {
                        synchronized (Bubble.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<Bubble>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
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

        private static final Bubble DEFAULT_INSTANCE;

        static {
            Bubble defaultInstance = new Bubble();
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    Bubble.class, defaultInstance);
        }

        public static Bubble getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<Bubble> PARSER;

        public static com.google.protobuf.Parser<Bubble> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        Bubble, Builder> implements
                BubbleOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public long getBgColor() {
                return instance.getBgColor();
            }

            public Builder setBgColor(long value) {
                copyOnWrite();
                instance.setBgColor(value);
                return this;
            }

            public Builder clearBgColor() {
                copyOnWrite();
                instance.clearBgColor();
                return this;
            }

            @Override
            public long getFontColor() {
                return instance.getFontColor();
            }

            public Builder setFontColor(long value) {
                copyOnWrite();
                instance.setFontColor(value);
                return this;
            }

            public Builder clearFontColor() {
                copyOnWrite();
                instance.clearFontColor();
                return this;
            }

            @Override
            public int getGradeValue() {
                return instance.getGradeValue();
            }

            public Builder setGradeValue(int value) {
                copyOnWrite();
                instance.setGradeValue(value);
                return this;
            }

            @Override
            public BubbleGrade getGrade() {
                return instance.getGrade();
            }

            public Builder setGrade(BubbleGrade value) {
                copyOnWrite();
                instance.setGrade(value);
                return this;
            }

            public Builder clearGrade() {
                copyOnWrite();
                instance.clearGrade();
                return this;
            }

            @Override
            public boolean getUseCoupon() {
                return instance.getUseCoupon();
            }

            public Builder setUseCoupon(boolean value) {
                copyOnWrite();
                instance.setUseCoupon(value);
                return this;
            }

            public Builder clearUseCoupon() {
                copyOnWrite();
                instance.clearUseCoupon();
                return this;
            }

            @Override
            public String getPid() {
                return instance.getPid();
            }

            @Override
            public com.google.protobuf.ByteString
            getPidBytes() {
                return instance.getPidBytes();
            }

            public Builder setPid(
                    String value) {
                copyOnWrite();
                instance.setPid(value);
                return this;
            }

            public Builder clearPid() {
                copyOnWrite();
                instance.clearPid();
                return this;
            }

            public Builder setPidBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setPidBytes(value);
                return this;
            }

            @Override
            public String getAndroidLeft() {
                return instance.getAndroidLeft();
            }

            @Override
            public com.google.protobuf.ByteString
            getAndroidLeftBytes() {
                return instance.getAndroidLeftBytes();
            }

            public Builder setAndroidLeft(
                    String value) {
                copyOnWrite();
                instance.setAndroidLeft(value);
                return this;
            }

            public Builder clearAndroidLeft() {
                copyOnWrite();
                instance.clearAndroidLeft();
                return this;
            }

            public Builder setAndroidLeftBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setAndroidLeftBytes(value);
                return this;
            }

            @Override
            public String getAndroidRight() {
                return instance.getAndroidRight();
            }

            @Override
            public com.google.protobuf.ByteString
            getAndroidRightBytes() {
                return instance.getAndroidRightBytes();
            }

            public Builder setAndroidRight(
                    String value) {
                copyOnWrite();
                instance.setAndroidRight(value);
                return this;
            }

            public Builder clearAndroidRight() {
                copyOnWrite();
                instance.clearAndroidRight();
                return this;
            }

            public Builder setAndroidRightBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setAndroidRightBytes(value);
                return this;
            }

            @Override
            public String getIosLeft() {
                return instance.getIosLeft();
            }

            @Override
            public com.google.protobuf.ByteString
            getIosLeftBytes() {
                return instance.getIosLeftBytes();
            }

            public Builder setIosLeft(
                    String value) {
                copyOnWrite();
                instance.setIosLeft(value);
                return this;
            }

            public Builder clearIosLeft() {
                copyOnWrite();
                instance.clearIosLeft();
                return this;
            }

            public Builder setIosLeftBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setIosLeftBytes(value);
                return this;
            }

            @Override
            public String getIosRight() {
                return instance.getIosRight();
            }

            @Override
            public com.google.protobuf.ByteString
            getIosRightBytes() {
                return instance.getIosRightBytes();
            }

            public Builder setIosRight(
                    String value) {
                copyOnWrite();
                instance.setIosRight(value);
                return this;
            }

            public Builder clearIosRight() {
                copyOnWrite();
                instance.clearIosRight();
                return this;
            }

            public Builder setIosRightBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setIosRightBytes(value);
                return this;
            }

            @Override
            public String getPcLeft() {
                return instance.getPcLeft();
            }

            @Override
            public com.google.protobuf.ByteString
            getPcLeftBytes() {
                return instance.getPcLeftBytes();
            }

            public Builder setPcLeft(
                    String value) {
                copyOnWrite();
                instance.setPcLeft(value);
                return this;
            }

            public Builder clearPcLeft() {
                copyOnWrite();
                instance.clearPcLeft();
                return this;
            }

            public Builder setPcLeftBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setPcLeftBytes(value);
                return this;
            }

            @Override
            public String getPcRight() {
                return instance.getPcRight();
            }

            @Override
            public com.google.protobuf.ByteString
            getPcRightBytes() {
                return instance.getPcRightBytes();
            }

            public Builder setPcRight(
                    String value) {
                copyOnWrite();
                instance.setPcRight(value);
                return this;
            }

            public Builder clearPcRight() {
                copyOnWrite();
                instance.clearPcRight();
                return this;
            }

            public Builder setPcRightBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setPcRightBytes(value);
                return this;
            }
        }
    }
}
