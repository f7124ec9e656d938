package com.calnevio.jh;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;

import java.util.List;

public final class PbjhAlias {
    private PbjhAlias() {}
    public static void registerAllExtensions(
                                             com.google.protobuf.ExtensionRegistryLite registry) {
    }

    /**
     * 称号使用结果
     */
    public static final class UserAliasUseResponse extends
            GeneratedMessageLite<
                    UserAliasUseResponse, UserAliasUseResponse.Builder> implements
                    UserAliasUseResponseOrBuilder {
        private UserAliasUseResponse() {}

        public static UserAliasUseResponse parseFrom(java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static UserAliasUseResponse parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static UserAliasUseResponse parseFrom(ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static UserAliasUseResponse parseFrom(
                ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static UserAliasUseResponse parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static UserAliasUseResponse parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static UserAliasUseResponse parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static UserAliasUseResponse parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static UserAliasUseResponse parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static UserAliasUseResponse parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static UserAliasUseResponse parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static UserAliasUseResponse parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(UserAliasUseResponse prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * 称号使用结果
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        UserAliasUseResponse, Builder> implements
                        UserAliasUseResponseOrBuilder {
            // Construct using com.calnevio.jh.PbjhAlias.UserAliasUseResponse.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }
        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new UserAliasUseResponse();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = null;
                    String info =
                            "\u0000\u0000";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<UserAliasUseResponse> parser = PARSER;
                    if (parser == null) {
                        synchronized (UserAliasUseResponse.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<UserAliasUseResponse>(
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


        private static final UserAliasUseResponse DEFAULT_INSTANCE;
        static {
            UserAliasUseResponse defaultInstance = new UserAliasUseResponse();
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    UserAliasUseResponse.class, defaultInstance);
        }

        public static UserAliasUseResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<UserAliasUseResponse> PARSER;

        public static com.google.protobuf.Parser<UserAliasUseResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface UserAliasUseResponseOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {
    }

    /**
     * 使用称号
     */
    public static final class UserAliasUse extends
            GeneratedMessageLite<
                    UserAliasUse, UserAliasUse.Builder> implements
                    UserAliasUseOrBuilder {
        private UserAliasUse() {
        }
        public static final int AID_FIELD_NUMBER = 1;
        private long aid_;
        /**
         * 称号id
         *
         * @return The aid.
         */
        @Override
        public long getAid() {
            return aid_;
        }
        /**
         * 称号id
         *
         * @param value The aid to set.
         */
        private void setAid(long value) {

            aid_ = value;
        }
        /**
         * 称号id
         */
        private void clearAid() {

            aid_ = 0L;
        }

        public static UserAliasUse parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static UserAliasUse parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static UserAliasUse parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static UserAliasUse parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static UserAliasUse parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static UserAliasUse parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static UserAliasUse parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static UserAliasUse parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static UserAliasUse parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static UserAliasUse parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static UserAliasUse parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static UserAliasUse parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(UserAliasUse prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * 使用称号
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        UserAliasUse, Builder> implements
                        UserAliasUseOrBuilder {
            // Construct using com.calnevio.jh.PbjhAlias.UserAliasUse.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }
            /**
             * 称号id
             *
             * @return The aid.
             */
            @Override
            public long getAid() {
                return instance.getAid();
            }
            /**
             * 称号id
             *
             * @param value The aid to set.
             * @return This builder for chaining.
             */
            public Builder setAid(long value) {
                copyOnWrite();
                instance.setAid(value);
                return this;
            }
            /**
             * 称号id
             *
             * @return This builder for chaining.
             */
            public Builder clearAid() {
                copyOnWrite();
                instance.clearAid();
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
                    return new UserAliasUse();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "aid_",
                    };
                    String info =
                            "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0002";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<UserAliasUse> parser = PARSER;
                    if (parser == null) {
                        synchronized (UserAliasUse.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<UserAliasUse>(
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


        private static final UserAliasUse DEFAULT_INSTANCE;
        static {
            UserAliasUse defaultInstance = new UserAliasUse();
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    UserAliasUse.class, defaultInstance);
        }

        public static UserAliasUse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<UserAliasUse> PARSER;

        public static com.google.protobuf.Parser<UserAliasUse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface UserAliasUseOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        /**
         * 称号id
         *
         * @return The aid.
         */
        long getAid();
    }

    /**
     * 称号查询结果
     */
    public static final class UserAliasQueryResponse extends
            GeneratedMessageLite<
                    UserAliasQueryResponse, UserAliasQueryResponse.Builder> implements
                    UserAliasQueryResponseOrBuilder {
        private UserAliasQueryResponse() {
            as_ = emptyProtobufList();
        }
        public static final int AS_FIELD_NUMBER = 1;
        private Internal.ProtobufList<AliasQuery> as_;
        @Override
        public List<AliasQuery> getAsList() {
            return as_;
        }
        public List<? extends AliasQueryOrBuilder>
        getAsOrBuilderList() {
            return as_;
        }
        @Override
        public int getAsCount() {
            return as_.size();
        }
        @Override
        public AliasQuery getAs(int index) {
            return as_.get(index);
        }
        public AliasQueryOrBuilder getAsOrBuilder(
                int index) {
            return as_.get(index);
        }
        private void ensureAsIsMutable() {
            Internal.ProtobufList<AliasQuery> tmp = as_;
            if (!tmp.isModifiable()) {
                as_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        private void setAs(
                int index, AliasQuery value) {
            value.getClass();
            ensureAsIsMutable();
            as_.set(index, value);
        }
        private void addAs(AliasQuery value) {
            value.getClass();
            ensureAsIsMutable();
            as_.add(value);
        }
        private void addAs(
                int index, AliasQuery value) {
            value.getClass();
            ensureAsIsMutable();
            as_.add(index, value);
        }
        private void addAllAs(
                Iterable<? extends AliasQuery> values) {
            ensureAsIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(
                    values, as_);
        }
        private void clearAs() {
            as_ = emptyProtobufList();
        }
        private void removeAs(int index) {
            ensureAsIsMutable();
            as_.remove(index);
        }

        public static UserAliasQueryResponse parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static UserAliasQueryResponse parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static UserAliasQueryResponse parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static UserAliasQueryResponse parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static UserAliasQueryResponse parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static UserAliasQueryResponse parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static UserAliasQueryResponse parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static UserAliasQueryResponse parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static UserAliasQueryResponse parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static UserAliasQueryResponse parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static UserAliasQueryResponse parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static UserAliasQueryResponse parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(UserAliasQueryResponse prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * 称号查询结果
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        UserAliasQueryResponse, Builder> implements
                        UserAliasQueryResponseOrBuilder {
            // Construct using com.calnevio.jh.PbjhAlias.UserAliasQueryResponse.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }
            @Override
            public List<AliasQuery> getAsList() {
                return java.util.Collections.unmodifiableList(
                        instance.getAsList());
            }
            @Override
            public int getAsCount() {
                return instance.getAsCount();
            }
            @Override
            public AliasQuery getAs(int index) {
                return instance.getAs(index);
            }
            public Builder setAs(
                    int index, AliasQuery value) {
                copyOnWrite();
                instance.setAs(index, value);
                return this;
            }
            public Builder setAs(
                    int index, AliasQuery.Builder builderForValue) {
                copyOnWrite();
                instance.setAs(index,
                        builderForValue.build());
                return this;
            }
            public Builder addAs(AliasQuery value) {
                copyOnWrite();
                instance.addAs(value);
                return this;
            }
            public Builder addAs(
                    int index, AliasQuery value) {
                copyOnWrite();
                instance.addAs(index, value);
                return this;
            }
            public Builder addAs(
                    AliasQuery.Builder builderForValue) {
                copyOnWrite();
                instance.addAs(builderForValue.build());
                return this;
            }
            public Builder addAs(
                    int index, AliasQuery.Builder builderForValue) {
                copyOnWrite();
                instance.addAs(index,
                        builderForValue.build());
                return this;
            }
            public Builder addAllAs(
                    Iterable<? extends AliasQuery> values) {
                copyOnWrite();
                instance.addAllAs(values);
                return this;
            }
            public Builder clearAs() {
                copyOnWrite();
                instance.clearAs();
                return this;
            }
            public Builder removeAs(int index) {
                copyOnWrite();
                instance.removeAs(index);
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
                    return new UserAliasQueryResponse();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "as_",
                            AliasQuery.class,
                    };
                    String info =
                            "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<UserAliasQueryResponse> parser = PARSER;
                    if (parser == null) {
                        synchronized (UserAliasQueryResponse.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<UserAliasQueryResponse>(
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


        private static final UserAliasQueryResponse DEFAULT_INSTANCE;
        static {
            UserAliasQueryResponse defaultInstance = new UserAliasQueryResponse();
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    UserAliasQueryResponse.class, defaultInstance);
        }

        public static UserAliasQueryResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<UserAliasQueryResponse> PARSER;

        public static com.google.protobuf.Parser<UserAliasQueryResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface UserAliasQueryResponseOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        List<AliasQuery>
        getAsList();
        AliasQuery getAs(int index);
        int getAsCount();
    }

    /**
     * 查询称号
     */
    public static final class AliasQuery extends
            GeneratedMessageLite<
                    AliasQuery, AliasQuery.Builder> implements
                    AliasQueryOrBuilder {
        private AliasQuery() {
            name_ = "";
            des_ = "";
            con_ = "";
            loss_ = "";
            rew_ = "";
        }
        public static final int ID_FIELD_NUMBER = 1;
        private long id_;
        /**
         * 称号id
         *
         * @return The id.
         */
        @Override
        public long getId() {
            return id_;
        }
        /**
         * 称号id
         *
         * @param value The id to set.
         */
        private void setId(long value) {

            id_ = value;
        }
        /**
         * 称号id
         */
        private void clearId() {

            id_ = 0L;
        }

        public static final int NAME_FIELD_NUMBER = 2;
        private String name_;
        /**
         * 称号名字
         *
         * @return The name.
         */
        @Override
        public String getName() {
            return name_;
        }
        /**
         * 称号名字
         *
         * @return The bytes for name.
         */
        @Override
        public ByteString
        getNameBytes() {
            return ByteString.copyFromUtf8(name_);
        }
        /**
         * 称号名字
         *
         * @param value The name to set.
         */
        private void setName(
                String value) {
            value.getClass();

            name_ = value;
        }
        /**
         * 称号名字
         */
        private void clearName() {

            name_ = getDefaultInstance().getName();
        }
        /**
         * 称号名字
         *
         * @param value The bytes for name to set.
         */
        private void setNameBytes(
                ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            name_ = value.toStringUtf8();

        }

        public static final int DES_FIELD_NUMBER = 3;
        private String des_;
        /**
         * 称号描述
         *
         * @return The des.
         */
        @Override
        public String getDes() {
            return des_;
        }
        /**
         * 称号描述
         *
         * @return The bytes for des.
         */
        @Override
        public ByteString
        getDesBytes() {
            return ByteString.copyFromUtf8(des_);
        }
        /**
         * 称号描述
         *
         * @param value The des to set.
         */
        private void setDes(
                String value) {
            value.getClass();

            des_ = value;
        }
        /**
         * 称号描述
         */
        private void clearDes() {

            des_ = getDefaultInstance().getDes();
        }
        /**
         * 称号描述
         *
         * @param value The bytes for des to set.
         */
        private void setDesBytes(
                ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            des_ = value.toStringUtf8();

        }

        public static final int CON_FIELD_NUMBER = 4;
        private String con_;
        /**
         * 称号条件
         *
         * @return The con.
         */
        @Override
        public String getCon() {
            return con_;
        }
        /**
         * 称号条件
         *
         * @return The bytes for con.
         */
        @Override
        public ByteString
        getConBytes() {
            return ByteString.copyFromUtf8(con_);
        }
        /**
         * 称号条件
         *
         * @param value The con to set.
         */
        private void setCon(
                String value) {
            value.getClass();

            con_ = value;
        }
        /**
         * 称号条件
         */
        private void clearCon() {

            con_ = getDefaultInstance().getCon();
        }
        /**
         * 称号条件
         *
         * @param value The bytes for con to set.
         */
        private void setConBytes(
                ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            con_ = value.toStringUtf8();

        }

        public static final int HAS_FIELD_NUMBER = 5;
        private boolean has_;
        /**
         * 称号拥有结果
         *
         * @return The has.
         */
        @Override
        public boolean getHas() {
            return has_;
        }
        /**
         * 称号拥有结果
         *
         * @param value The has to set.
         */
        private void setHas(boolean value) {

            has_ = value;
        }
        /**
         * 称号拥有结果
         */
        private void clearHas() {

            has_ = false;
        }

        public static final int USE_FIELD_NUMBER = 6;
        private boolean use_;
        /**
         * 称号使用状态
         *
         * @return The use.
         */
        @Override
        public boolean getUse() {
            return use_;
        }
        /**
         * 称号使用状态
         *
         * @param value The use to set.
         */
        private void setUse(boolean value) {

            use_ = value;
        }
        /**
         * 称号使用状态
         */
        private void clearUse() {

            use_ = false;
        }

        public static final int LOSS_FIELD_NUMBER = 7;
        private String loss_;
        /**
         * 称号清除条件
         *
         * @return The loss.
         */
        @Override
        public String getLoss() {
            return loss_;
        }
        /**
         * 称号清除条件
         *
         * @return The bytes for loss.
         */
        @Override
        public ByteString
        getLossBytes() {
            return ByteString.copyFromUtf8(loss_);
        }
        /**
         * 称号清除条件
         *
         * @param value The loss to set.
         */
        private void setLoss(
                String value) {
            value.getClass();

            loss_ = value;
        }
        /**
         * 称号清除条件
         */
        private void clearLoss() {

            loss_ = getDefaultInstance().getLoss();
        }
        /**
         * 称号清除条件
         *
         * @param value The bytes for loss to set.
         */
        private void setLossBytes(
                ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            loss_ = value.toStringUtf8();

        }

        public static final int REW_FIELD_NUMBER = 8;
        private String rew_;
        /**
         * 称号奖励
         *
         * @return The rew.
         */
        @Override
        public String getRew() {
            return rew_;
        }
        /**
         * 称号奖励
         *
         * @return The bytes for rew.
         */
        @Override
        public ByteString
        getRewBytes() {
            return ByteString.copyFromUtf8(rew_);
        }
        /**
         * 称号奖励
         *
         * @param value The rew to set.
         */
        private void setRew(
                String value) {
            value.getClass();

            rew_ = value;
        }
        /**
         * 称号奖励
         */
        private void clearRew() {

            rew_ = getDefaultInstance().getRew();
        }
        /**
         * 称号奖励
         *
         * @param value The bytes for rew to set.
         */
        private void setRewBytes(
                ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            rew_ = value.toStringUtf8();

        }

        public static AliasQuery parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static AliasQuery parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static AliasQuery parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static AliasQuery parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static AliasQuery parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static AliasQuery parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static AliasQuery parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static AliasQuery parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static AliasQuery parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static AliasQuery parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static AliasQuery parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static AliasQuery parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(AliasQuery prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * 查询称号
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        AliasQuery, Builder> implements
                        AliasQueryOrBuilder {
            // Construct using com.calnevio.jh.PbjhAlias.AliasQuery.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }
            /**
             * 称号id
             *
             * @return The id.
             */
            @Override
            public long getId() {
                return instance.getId();
            }
            /**
             * 称号id
             *
             * @param value The id to set.
             * @return This builder for chaining.
             */
            public Builder setId(long value) {
                copyOnWrite();
                instance.setId(value);
                return this;
            }
            /**
             * 称号id
             *
             * @return This builder for chaining.
             */
            public Builder clearId() {
                copyOnWrite();
                instance.clearId();
                return this;
            }

            /**
             * 称号名字
             *
             * @return The name.
             */
            @Override
            public String getName() {
                return instance.getName();
            }
            /**
             * 称号名字
             *
             * @return The bytes for name.
             */
            @Override
            public ByteString
            getNameBytes() {
                return instance.getNameBytes();
            }
            /**
             * 称号名字
             *
             * @param value The name to set.
             * @return This builder for chaining.
             */
            public Builder setName(
                    String value) {
                copyOnWrite();
                instance.setName(value);
                return this;
            }
            /**
             * 称号名字
             *
             * @return This builder for chaining.
             */
            public Builder clearName() {
                copyOnWrite();
                instance.clearName();
                return this;
            }
            /**
             * 称号名字
             *
             * @param value The bytes for name to set.
             * @return This builder for chaining.
             */
            public Builder setNameBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setNameBytes(value);
                return this;
            }

            /**
             * 称号描述
             *
             * @return The des.
             */
            @Override
            public String getDes() {
                return instance.getDes();
            }
            /**
             * 称号描述
             *
             * @return The bytes for des.
             */
            @Override
            public ByteString
            getDesBytes() {
                return instance.getDesBytes();
            }
            /**
             * 称号描述
             *
             * @param value The des to set.
             * @return This builder for chaining.
             */
            public Builder setDes(
                    String value) {
                copyOnWrite();
                instance.setDes(value);
                return this;
            }
            /**
             * 称号描述
             *
             * @return This builder for chaining.
             */
            public Builder clearDes() {
                copyOnWrite();
                instance.clearDes();
                return this;
            }
            /**
             * 称号描述
             *
             * @param value The bytes for des to set.
             * @return This builder for chaining.
             */
            public Builder setDesBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setDesBytes(value);
                return this;
            }

            /**
             * 称号条件
             *
             * @return The con.
             */
            @Override
            public String getCon() {
                return instance.getCon();
            }
            /**
             * 称号条件
             *
             * @return The bytes for con.
             */
            @Override
            public ByteString
            getConBytes() {
                return instance.getConBytes();
            }
            /**
             * 称号条件
             *
             * @param value The con to set.
             * @return This builder for chaining.
             */
            public Builder setCon(
                    String value) {
                copyOnWrite();
                instance.setCon(value);
                return this;
            }
            /**
             * 称号条件
             *
             * @return This builder for chaining.
             */
            public Builder clearCon() {
                copyOnWrite();
                instance.clearCon();
                return this;
            }
            /**
             * 称号条件
             *
             * @param value The bytes for con to set.
             * @return This builder for chaining.
             */
            public Builder setConBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setConBytes(value);
                return this;
            }

            /**
             * 称号拥有结果
             *
             * @return The has.
             */
            @Override
            public boolean getHas() {
                return instance.getHas();
            }
            /**
             * 称号拥有结果
             *
             * @param value The has to set.
             * @return This builder for chaining.
             */
            public Builder setHas(boolean value) {
                copyOnWrite();
                instance.setHas(value);
                return this;
            }
            /**
             * 称号拥有结果
             *
             * @return This builder for chaining.
             */
            public Builder clearHas() {
                copyOnWrite();
                instance.clearHas();
                return this;
            }

            /**
             * 称号使用状态
             *
             * @return The use.
             */
            @Override
            public boolean getUse() {
                return instance.getUse();
            }
            /**
             * 称号使用状态
             *
             * @param value The use to set.
             * @return This builder for chaining.
             */
            public Builder setUse(boolean value) {
                copyOnWrite();
                instance.setUse(value);
                return this;
            }
            /**
             * 称号使用状态
             *
             * @return This builder for chaining.
             */
            public Builder clearUse() {
                copyOnWrite();
                instance.clearUse();
                return this;
            }

            /**
             * 称号清除条件
             *
             * @return The loss.
             */
            @Override
            public String getLoss() {
                return instance.getLoss();
            }
            /**
             * 称号清除条件
             *
             * @return The bytes for loss.
             */
            @Override
            public ByteString
            getLossBytes() {
                return instance.getLossBytes();
            }
            /**
             * 称号清除条件
             *
             * @param value The loss to set.
             * @return This builder for chaining.
             */
            public Builder setLoss(
                    String value) {
                copyOnWrite();
                instance.setLoss(value);
                return this;
            }
            /**
             * 称号清除条件
             *
             * @return This builder for chaining.
             */
            public Builder clearLoss() {
                copyOnWrite();
                instance.clearLoss();
                return this;
            }
            /**
             * 称号清除条件
             *
             * @param value The bytes for loss to set.
             * @return This builder for chaining.
             */
            public Builder setLossBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setLossBytes(value);
                return this;
            }

            /**
             * 称号奖励
             *
             * @return The rew.
             */
            @Override
            public String getRew() {
                return instance.getRew();
            }
            /**
             * 称号奖励
             *
             * @return The bytes for rew.
             */
            @Override
            public ByteString
            getRewBytes() {
                return instance.getRewBytes();
            }
            /**
             * 称号奖励
             *
             * @param value The rew to set.
             * @return This builder for chaining.
             */
            public Builder setRew(
                    String value) {
                copyOnWrite();
                instance.setRew(value);
                return this;
            }
            /**
             * 称号奖励
             *
             * @return This builder for chaining.
             */
            public Builder clearRew() {
                copyOnWrite();
                instance.clearRew();
                return this;
            }
            /**
             * 称号奖励
             *
             * @param value The bytes for rew to set.
             * @return This builder for chaining.
             */
            public Builder setRewBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setRewBytes(value);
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
                    return new AliasQuery();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "id_",
                            "name_",
                            "des_",
                            "con_",
                            "has_",
                            "use_",
                            "loss_",
                            "rew_",
                    };
                    String info =
                            "\u0000\b\u0000\u0000\u0001\b\b\u0000\u0000\u0000\u0001\u0002\u0002\u0208" +
                                    "\u0003\u0208\u0004\u0208\u0005\u0007\u0006\u0007\u0007\u0208\b\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<AliasQuery> parser = PARSER;
                    if (parser == null) {
                        synchronized (AliasQuery.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<AliasQuery>(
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


        private static final AliasQuery DEFAULT_INSTANCE;
        static {
            AliasQuery defaultInstance = new AliasQuery();
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    AliasQuery.class, defaultInstance);
        }

        public static AliasQuery getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<AliasQuery> PARSER;

        public static com.google.protobuf.Parser<AliasQuery> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface AliasQueryOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        /**
         * 称号id
         *
         * @return The id.
         */
        long getId();

        /**
         * 称号名字
         *
         * @return The name.
         */
        String getName();
        /**
         * 称号名字
         *
         * @return The bytes for name.
         */
        ByteString
        getNameBytes();

        /**
         * 称号描述
         *
         * @return The des.
         */
        String getDes();
        /**
         * 称号描述
         *
         * @return The bytes for des.
         */
        ByteString
        getDesBytes();

        /**
         * 称号条件
         *
         * @return The con.
         */
        String getCon();
        /**
         * 称号条件
         *
         * @return The bytes for con.
         */
        ByteString
        getConBytes();

        /**
         * 称号拥有结果
         *
         * @return The has.
         */
        boolean getHas();

        /**
         * 称号使用状态
         *
         * @return The use.
         */
        boolean getUse();

        /**
         * 称号清除条件
         *
         * @return The loss.
         */
        String getLoss();
        /**
         * 称号清除条件
         *
         * @return The bytes for loss.
         */
        ByteString
        getLossBytes();

        /**
         * 称号奖励
         *
         * @return The rew.
         */
        String getRew();
        /**
         * 称号奖励
         *
         * @return The bytes for rew.
         */
        ByteString
        getRewBytes();
    }

    /**
     * 查询用户的称号
     */
    public static final class UserAliasQuery extends
            GeneratedMessageLite<
                    UserAliasQuery, UserAliasQuery.Builder> implements
                    UserAliasQueryOrBuilder {
        private UserAliasQuery() {
        }

        public static UserAliasQuery parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static UserAliasQuery parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static UserAliasQuery parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static UserAliasQuery parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static UserAliasQuery parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static UserAliasQuery parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static UserAliasQuery parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static UserAliasQuery parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static UserAliasQuery parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static UserAliasQuery parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static UserAliasQuery parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static UserAliasQuery parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(UserAliasQuery prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * 查询用户的称号
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        UserAliasQuery, Builder> implements
                        UserAliasQueryOrBuilder {
            // Construct using com.calnevio.jh.PbjhAlias.UserAliasQuery.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }
        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new UserAliasQuery();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = null;
                    String info =
                            "\u0000\u0000";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<UserAliasQuery> parser = PARSER;
                    if (parser == null) {
                        synchronized (UserAliasQuery.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<UserAliasQuery>(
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


        private static final UserAliasQuery DEFAULT_INSTANCE;
        static {
            UserAliasQuery defaultInstance = new UserAliasQuery();
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    UserAliasQuery.class, defaultInstance);
        }

        public static UserAliasQuery getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<UserAliasQuery> PARSER;

        public static com.google.protobuf.Parser<UserAliasQuery> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface UserAliasQueryOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {
    }

    /**
     * 称号本体
     */
    public static final class Alias extends
            GeneratedMessageLite<
                    Alias, Alias.Builder> implements
                    AliasOrBuilder {
        private Alias() {
            name_ = "";
            contype_ = emptyProtobufList();
            condes_ = "";
            rew_ = emptyProtobufList();
            rewdes_ = "";
            lossdes_ = "";
            des_ = "";
        }
        public static final int ID_FIELD_NUMBER = 1;
        private long id_;
        /**
         * id
         *
         * @return The id.
         */
        @Override
        public long getId() {
            return id_;
        }
        /**
         * id
         *
         * @param value The id to set.
         */
        private void setId(long value) {

            id_ = value;
        }
        /**
         * id
         */
        private void clearId() {

            id_ = 0L;
        }

        public static final int NAME_FIELD_NUMBER = 2;
        private String name_;
        /**
         * 名称
         *
         * @return The name.
         */
        @Override
        public String getName() {
            return name_;
        }
        /**
         * 名称
         *
         * @return The bytes for name.
         */
        @Override
        public ByteString
        getNameBytes() {
            return ByteString.copyFromUtf8(name_);
        }
        /**
         * 名称
         *
         * @param value The name to set.
         */
        private void setName(
                String value) {
            value.getClass();

            name_ = value;
        }
        /**
         * 名称
         */
        private void clearName() {

            name_ = getDefaultInstance().getName();
        }
        /**
         * 名称
         *
         * @param value The bytes for name to set.
         */
        private void setNameBytes(
                ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            name_ = value.toStringUtf8();

        }

        public static final int CON_FIELD_NUMBER = 3;
        private long con_;
        /**
         * 获得该称号的消耗
         *
         * @return The con.
         */
        @Override
        public long getCon() {
            return con_;
        }
        /**
         * 获得该称号的消耗
         *
         * @param value The con to set.
         */
        private void setCon(long value) {

            con_ = value;
        }
        /**
         * 获得该称号的消耗
         */
        private void clearCon() {

            con_ = 0L;
        }

        public static final int CONTYPE_FIELD_NUMBER = 4;
        private Internal.ProtobufList<String> contype_;
        /**
         * 消费类型
         *
         * @return A list containing the contype.
         */
        @Override
        public List<String>
        getContypeList() {
            return contype_;
        }
        /**
         * 消费类型
         *
         * @return The count of contype.
         */
        @Override
        public int getContypeCount() {
            return contype_.size();
        }
        /**
         * 消费类型
         *
         * @param index The index of the element to return.
         * @return The contype at the given index.
         */
        @Override
        public String getContype(int index) {
            return contype_.get(index);
        }
        /**
         * 消费类型
         *
         * @param index The index of the value to return.
         * @return The bytes of the contype at the given index.
         */
        @Override
        public ByteString
        getContypeBytes(int index) {
            return ByteString.copyFromUtf8(
                    contype_.get(index));
        }
        private void ensureContypeIsMutable() {
            Internal.ProtobufList<String> tmp = contype_;
            if (!tmp.isModifiable()) {
                contype_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
            }
        }
        /**
         * 消费类型
         *
         * @param index The index to set the value at.
         * @param value The contype to set.
         */
        private void setContype(
                int index, String value) {
            value.getClass();
            ensureContypeIsMutable();
            contype_.set(index, value);
        }
        /**
         * 消费类型
         *
         * @param value The contype to add.
         */
        private void addContype(
                String value) {
            value.getClass();
            ensureContypeIsMutable();
            contype_.add(value);
        }
        /**
         * 消费类型
         *
         * @param values The contype to add.
         */
        private void addAllContype(
                Iterable<String> values) {
            ensureContypeIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(
                    values, contype_);
        }
        /**
         * 消费类型
         */
        private void clearContype() {
            contype_ = emptyProtobufList();
        }
        /**
         * 消费类型
         *
         * @param value The bytes of the contype to add.
         */
        private void addContypeBytes(
                ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            ensureContypeIsMutable();
            contype_.add(value.toStringUtf8());
        }

        public static final int REW_FIELD_NUMBER = 5;
        private Internal.ProtobufList<String> rew_;
        /**
         * 获得该称号的奖励
         *
         * @return A list containing the rew.
         */
        @Override
        public List<String>
        getRewList() {
            return rew_;
        }
        /**
         * 获得该称号的奖励
         *
         * @return The count of rew.
         */
        @Override
        public int getRewCount() {
            return rew_.size();
        }
        /**
         * 获得该称号的奖励
         *
         * @param index The index of the element to return.
         * @return The rew at the given index.
         */
        @Override
        public String getRew(int index) {
            return rew_.get(index);
        }
        /**
         * 获得该称号的奖励
         *
         * @param index The index of the value to return.
         * @return The bytes of the rew at the given index.
         */
        @Override
        public ByteString
        getRewBytes(int index) {
            return ByteString.copyFromUtf8(
                    rew_.get(index));
        }
        private void ensureRewIsMutable() {
            Internal.ProtobufList<String> tmp = rew_;
            if (!tmp.isModifiable()) {
                rew_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
            }
        }
        /**
         * 获得该称号的奖励
         *
         * @param index The index to set the value at.
         * @param value The rew to set.
         */
        private void setRew(
                int index, String value) {
            value.getClass();
            ensureRewIsMutable();
            rew_.set(index, value);
        }
        /**
         * 获得该称号的奖励
         *
         * @param value The rew to add.
         */
        private void addRew(
                String value) {
            value.getClass();
            ensureRewIsMutable();
            rew_.add(value);
        }
        /**
         * 获得该称号的奖励
         *
         * @param values The rew to add.
         */
        private void addAllRew(
                Iterable<String> values) {
            ensureRewIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(
                    values, rew_);
        }
        /**
         * 获得该称号的奖励
         */
        private void clearRew() {
            rew_ = emptyProtobufList();
        }
        /**
         * 获得该称号的奖励
         *
         * @param value The bytes of the rew to add.
         */
        private void addRewBytes(
                ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            ensureRewIsMutable();
            rew_.add(value.toStringUtf8());
        }

        public static final int LOSS_FIELD_NUMBER = 6;
        private long loss_;
        /**
         * 失去该称号的代价
         *
         * @return The loss.
         */
        @Override
        public long getLoss() {
            return loss_;
        }
        /**
         * 失去该称号的代价
         *
         * @param value The loss to set.
         */
        private void setLoss(long value) {

            loss_ = value;
        }
        /**
         * 失去该称号的代价
         */
        private void clearLoss() {

            loss_ = 0L;
        }

        public static final int LOSSTYPE_FIELD_NUMBER = 7;
        private long losstype_;
        /**
         * 失去该称号的代价类型
         *
         * @return The losstype.
         */
        @Override
        public long getLosstype() {
            return losstype_;
        }
        /**
         * 失去该称号的代价类型
         *
         * @param value The losstype to set.
         */
        private void setLosstype(long value) {

            losstype_ = value;
        }
        /**
         * 失去该称号的代价类型
         */
        private void clearLosstype() {

            losstype_ = 0L;
        }

        public static final int DES_FIELD_NUMBER = 8;
        private String des_;
        /**
         * 拥有的描述
         *
         * @return The des.
         */
        @Override
        public String getDes() {
            return des_;
        }
        /**
         * 拥有的描述
         *
         * @return The bytes for des.
         */
        @Override
        public ByteString
        getDesBytes() {
            return ByteString.copyFromUtf8(des_);
        }
        /**
         * 拥有的描述
         *
         * @param value The des to set.
         */
        private void setDes(
                String value) {
            value.getClass();

            des_ = value;
        }
        /**
         * 拥有的描述
         */
        private void clearDes() {

            des_ = getDefaultInstance().getDes();
        }
        /**
         * 拥有的描述
         *
         * @param value The bytes for des to set.
         */
        private void setDesBytes(
                ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            des_ = value.toStringUtf8();

        }

        public static final int CONDES_FIELD_NUMBER = 10;
        private String condes_;
        /**
         * 获得称号的消耗描述
         *
         * @return The condes.
         */
        @Override
        public String getCondes() {
            return condes_;
        }
        /**
         * 获得称号的消耗描述
         *
         * @return The bytes for condes.
         */
        @Override
        public ByteString
        getCondesBytes() {
            return ByteString.copyFromUtf8(condes_);
        }
        /**
         * 获得称号的消耗描述
         *
         * @param value The condes to set.
         */
        private void setCondes(
                String value) {
            value.getClass();

            condes_ = value;
        }
        /**
         * 获得称号的消耗描述
         */
        private void clearCondes() {

            condes_ = getDefaultInstance().getCondes();
        }
        /**
         * 获得称号的消耗描述
         *
         * @param value The bytes for condes to set.
         */
        private void setCondesBytes(
                ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            condes_ = value.toStringUtf8();

        }

        public static final int REWDES_FIELD_NUMBER = 11;
        private String rewdes_;
        /**
         * 获得称号的奖励描述
         *
         * @return The rewdes.
         */
        @Override
        public String getRewdes() {
            return rewdes_;
        }
        /**
         * 获得称号的奖励描述
         *
         * @return The bytes for rewdes.
         */
        @Override
        public ByteString
        getRewdesBytes() {
            return ByteString.copyFromUtf8(rewdes_);
        }
        /**
         * 获得称号的奖励描述
         *
         * @param value The rewdes to set.
         */
        private void setRewdes(
                String value) {
            value.getClass();

            rewdes_ = value;
        }
        /**
         * 获得称号的奖励描述
         */
        private void clearRewdes() {

            rewdes_ = getDefaultInstance().getRewdes();
        }
        /**
         * 获得称号的奖励描述
         *
         * @param value The bytes for rewdes to set.
         */
        private void setRewdesBytes(
                ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            rewdes_ = value.toStringUtf8();

        }

        public static final int LOSSDES_FIELD_NUMBER = 12;
        private String lossdes_;
        /**
         * 失去称号的描述
         *
         * @return The lossdes.
         */
        @Override
        public String getLossdes() {
            return lossdes_;
        }
        /**
         * 失去称号的描述
         *
         * @return The bytes for lossdes.
         */
        @Override
        public ByteString
        getLossdesBytes() {
            return ByteString.copyFromUtf8(lossdes_);
        }
        /**
         * 失去称号的描述
         *
         * @param value The lossdes to set.
         */
        private void setLossdes(
                String value) {
            value.getClass();

            lossdes_ = value;
        }
        /**
         * 失去称号的描述
         */
        private void clearLossdes() {

            lossdes_ = getDefaultInstance().getLossdes();
        }
        /**
         * 失去称号的描述
         *
         * @param value The bytes for lossdes to set.
         */
        private void setLossdesBytes(
                ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            lossdes_ = value.toStringUtf8();

        }

        public static Alias parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static Alias parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Alias parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static Alias parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Alias parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static Alias parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Alias parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static Alias parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Alias parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static Alias parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Alias parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static Alias parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(Alias prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * 称号本体
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        Alias, Builder> implements
                        AliasOrBuilder {
            // Construct using com.calnevio.jh.PbjhAlias.Alias.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }
            /**
             * id
             *
             * @return The id.
             */
            @Override
            public long getId() {
                return instance.getId();
            }
            /**
             * id
             *
             * @param value The id to set.
             * @return This builder for chaining.
             */
            public Builder setId(long value) {
                copyOnWrite();
                instance.setId(value);
                return this;
            }
            /**
             * id
             *
             * @return This builder for chaining.
             */
            public Builder clearId() {
                copyOnWrite();
                instance.clearId();
                return this;
            }

            /**
             * 名称
             *
             * @return The name.
             */
            @Override
            public String getName() {
                return instance.getName();
            }
            /**
             * 名称
             *
             * @return The bytes for name.
             */
            @Override
            public ByteString
            getNameBytes() {
                return instance.getNameBytes();
            }
            /**
             * 名称
             *
             * @param value The name to set.
             * @return This builder for chaining.
             */
            public Builder setName(
                    String value) {
                copyOnWrite();
                instance.setName(value);
                return this;
            }
            /**
             * 名称
             *
             * @return This builder for chaining.
             */
            public Builder clearName() {
                copyOnWrite();
                instance.clearName();
                return this;
            }
            /**
             * 名称
             *
             * @param value The bytes for name to set.
             * @return This builder for chaining.
             */
            public Builder setNameBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setNameBytes(value);
                return this;
            }

            /**
             * 获得该称号的消耗
             *
             * @return The con.
             */
            @Override
            public long getCon() {
                return instance.getCon();
            }
            /**
             * 获得该称号的消耗
             *
             * @param value The con to set.
             * @return This builder for chaining.
             */
            public Builder setCon(long value) {
                copyOnWrite();
                instance.setCon(value);
                return this;
            }
            /**
             * 获得该称号的消耗
             *
             * @return This builder for chaining.
             */
            public Builder clearCon() {
                copyOnWrite();
                instance.clearCon();
                return this;
            }

            /**
             * 消费类型
             *
             * @return A list containing the contype.
             */
            @Override
            public List<String>
            getContypeList() {
                return java.util.Collections.unmodifiableList(
                        instance.getContypeList());
            }
            /**
             * 消费类型
             *
             * @return The count of contype.
             */
            @Override
            public int getContypeCount() {
                return instance.getContypeCount();
            }
            /**
             * 消费类型
             *
             * @param index The index of the element to return.
             * @return The contype at the given index.
             */
            @Override
            public String getContype(int index) {
                return instance.getContype(index);
            }
            /**
             * 消费类型
             *
             * @param index The index of the value to return.
             * @return The bytes of the contype at the given index.
             */
            @Override
            public ByteString
            getContypeBytes(int index) {
                return instance.getContypeBytes(index);
            }
            /**
             * 消费类型
             *
             * @param index The index to set the value at.
             * @param value The contype to set.
             * @return This builder for chaining.
             */
            public Builder setContype(
                    int index, String value) {
                copyOnWrite();
                instance.setContype(index, value);
                return this;
            }
            /**
             * 消费类型
             *
             * @param value The contype to add.
             * @return This builder for chaining.
             */
            public Builder addContype(
                    String value) {
                copyOnWrite();
                instance.addContype(value);
                return this;
            }
            /**
             * 消费类型
             *
             * @param values The contype to add.
             * @return This builder for chaining.
             */
            public Builder addAllContype(
                    Iterable<String> values) {
                copyOnWrite();
                instance.addAllContype(values);
                return this;
            }
            /**
             * 消费类型
             *
             * @return This builder for chaining.
             */
            public Builder clearContype() {
                copyOnWrite();
                instance.clearContype();
                return this;
            }
            /**
             * 消费类型
             *
             * @param value The bytes of the contype to add.
             * @return This builder for chaining.
             */
            public Builder addContypeBytes(
                    ByteString value) {
                copyOnWrite();
                instance.addContypeBytes(value);
                return this;
            }

            /**
             * 获得该称号的奖励
             *
             * @return A list containing the rew.
             */
            @Override
            public List<String>
            getRewList() {
                return java.util.Collections.unmodifiableList(
                        instance.getRewList());
            }
            /**
             * 获得该称号的奖励
             *
             * @return The count of rew.
             */
            @Override
            public int getRewCount() {
                return instance.getRewCount();
            }
            /**
             * 获得该称号的奖励
             *
             * @param index The index of the element to return.
             * @return The rew at the given index.
             */
            @Override
            public String getRew(int index) {
                return instance.getRew(index);
            }
            /**
             * 获得该称号的奖励
             *
             * @param index The index of the value to return.
             * @return The bytes of the rew at the given index.
             */
            @Override
            public ByteString
            getRewBytes(int index) {
                return instance.getRewBytes(index);
            }
            /**
             * 获得该称号的奖励
             *
             * @param index The index to set the value at.
             * @param value The rew to set.
             * @return This builder for chaining.
             */
            public Builder setRew(
                    int index, String value) {
                copyOnWrite();
                instance.setRew(index, value);
                return this;
            }
            /**
             * 获得该称号的奖励
             *
             * @param value The rew to add.
             * @return This builder for chaining.
             */
            public Builder addRew(
                    String value) {
                copyOnWrite();
                instance.addRew(value);
                return this;
            }
            /**
             * 获得该称号的奖励
             *
             * @param values The rew to add.
             * @return This builder for chaining.
             */
            public Builder addAllRew(
                    Iterable<String> values) {
                copyOnWrite();
                instance.addAllRew(values);
                return this;
            }
            /**
             * 获得该称号的奖励
             *
             * @return This builder for chaining.
             */
            public Builder clearRew() {
                copyOnWrite();
                instance.clearRew();
                return this;
            }
            /**
             * 获得该称号的奖励
             *
             * @param value The bytes of the rew to add.
             * @return This builder for chaining.
             */
            public Builder addRewBytes(
                    ByteString value) {
                copyOnWrite();
                instance.addRewBytes(value);
                return this;
            }

            /**
             * 失去该称号的代价
             *
             * @return The loss.
             */
            @Override
            public long getLoss() {
                return instance.getLoss();
            }
            /**
             * 失去该称号的代价
             *
             * @param value The loss to set.
             * @return This builder for chaining.
             */
            public Builder setLoss(long value) {
                copyOnWrite();
                instance.setLoss(value);
                return this;
            }
            /**
             * 失去该称号的代价
             *
             * @return This builder for chaining.
             */
            public Builder clearLoss() {
                copyOnWrite();
                instance.clearLoss();
                return this;
            }

            /**
             * 失去该称号的代价类型
             *
             * @return The losstype.
             */
            @Override
            public long getLosstype() {
                return instance.getLosstype();
            }
            /**
             * 失去该称号的代价类型
             *
             * @param value The losstype to set.
             * @return This builder for chaining.
             */
            public Builder setLosstype(long value) {
                copyOnWrite();
                instance.setLosstype(value);
                return this;
            }
            /**
             * 失去该称号的代价类型
             *
             * @return This builder for chaining.
             */
            public Builder clearLosstype() {
                copyOnWrite();
                instance.clearLosstype();
                return this;
            }

            /**
             * 拥有的描述
             *
             * @return The des.
             */
            @Override
            public String getDes() {
                return instance.getDes();
            }
            /**
             * 拥有的描述
             *
             * @return The bytes for des.
             */
            @Override
            public ByteString
            getDesBytes() {
                return instance.getDesBytes();
            }
            /**
             * 拥有的描述
             *
             * @param value The des to set.
             * @return This builder for chaining.
             */
            public Builder setDes(
                    String value) {
                copyOnWrite();
                instance.setDes(value);
                return this;
            }
            /**
             * 拥有的描述
             *
             * @return This builder for chaining.
             */
            public Builder clearDes() {
                copyOnWrite();
                instance.clearDes();
                return this;
            }
            /**
             * 拥有的描述
             *
             * @param value The bytes for des to set.
             * @return This builder for chaining.
             */
            public Builder setDesBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setDesBytes(value);
                return this;
            }

            /**
             * 获得称号的消耗描述
             *
             * @return The condes.
             */
            @Override
            public String getCondes() {
                return instance.getCondes();
            }
            /**
             * 获得称号的消耗描述
             *
             * @return The bytes for condes.
             */
            @Override
            public ByteString
            getCondesBytes() {
                return instance.getCondesBytes();
            }
            /**
             * 获得称号的消耗描述
             *
             * @param value The condes to set.
             * @return This builder for chaining.
             */
            public Builder setCondes(
                    String value) {
                copyOnWrite();
                instance.setCondes(value);
                return this;
            }
            /**
             * 获得称号的消耗描述
             *
             * @return This builder for chaining.
             */
            public Builder clearCondes() {
                copyOnWrite();
                instance.clearCondes();
                return this;
            }
            /**
             * 获得称号的消耗描述
             *
             * @param value The bytes for condes to set.
             * @return This builder for chaining.
             */
            public Builder setCondesBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setCondesBytes(value);
                return this;
            }

            /**
             * 获得称号的奖励描述
             *
             * @return The rewdes.
             */
            @Override
            public String getRewdes() {
                return instance.getRewdes();
            }
            /**
             * 获得称号的奖励描述
             *
             * @return The bytes for rewdes.
             */
            @Override
            public ByteString
            getRewdesBytes() {
                return instance.getRewdesBytes();
            }
            /**
             * 获得称号的奖励描述
             *
             * @param value The rewdes to set.
             * @return This builder for chaining.
             */
            public Builder setRewdes(
                    String value) {
                copyOnWrite();
                instance.setRewdes(value);
                return this;
            }
            /**
             * 获得称号的奖励描述
             *
             * @return This builder for chaining.
             */
            public Builder clearRewdes() {
                copyOnWrite();
                instance.clearRewdes();
                return this;
            }
            /**
             * 获得称号的奖励描述
             *
             * @param value The bytes for rewdes to set.
             * @return This builder for chaining.
             */
            public Builder setRewdesBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setRewdesBytes(value);
                return this;
            }

            /**
             * 失去称号的描述
             *
             * @return The lossdes.
             */
            @Override
            public String getLossdes() {
                return instance.getLossdes();
            }
            /**
             * 失去称号的描述
             *
             * @return The bytes for lossdes.
             */
            @Override
            public ByteString
            getLossdesBytes() {
                return instance.getLossdesBytes();
            }
            /**
             * 失去称号的描述
             *
             * @param value The lossdes to set.
             * @return This builder for chaining.
             */
            public Builder setLossdes(
                    String value) {
                copyOnWrite();
                instance.setLossdes(value);
                return this;
            }
            /**
             * 失去称号的描述
             *
             * @return This builder for chaining.
             */
            public Builder clearLossdes() {
                copyOnWrite();
                instance.clearLossdes();
                return this;
            }
            /**
             * 失去称号的描述
             *
             * @param value The bytes for lossdes to set.
             * @return This builder for chaining.
             */
            public Builder setLossdesBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setLossdesBytes(value);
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
                    return new Alias();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "id_",
                            "name_",
                            "con_",
                            "contype_",
                            "rew_",
                            "loss_",
                            "losstype_",
                            "des_",
                            "condes_",
                            "rewdes_",
                            "lossdes_",
                    };
                    String info =
                            "\u0000\u000b\u0000\u0000\u0001\f\u000b\u0000\u0002\u0000\u0001\u0002\u0002" +
                                    "\u0208\u0003\u0002\u0004\u021a\u0005\u021a\u0006\u0002\u0007\u0002\b\u0208\n" +
                                    "\u0208\u000b\u0208\f\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<Alias> parser = PARSER;
                    if (parser == null) {
                        synchronized (Alias.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<Alias>(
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


        private static final Alias DEFAULT_INSTANCE;
        static {
            Alias defaultInstance = new Alias();
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    Alias.class, defaultInstance);
        }

        public static Alias getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<Alias> PARSER;

        public static com.google.protobuf.Parser<Alias> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface AliasOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        /**
         * id
         *
         * @return The id.
         */
        long getId();

        /**
         * 名称
         *
         * @return The name.
         */
        String getName();
        /**
         * 名称
         *
         * @return The bytes for name.
         */
        ByteString
        getNameBytes();

        /**
         * 获得该称号的消耗
         *
         * @return The con.
         */
        long getCon();

        /**
         * 消费类型
         *
         * @return A list containing the contype.
         */
        List<String>
        getContypeList();
        /**
         * 消费类型
         *
         * @return The count of contype.
         */
        int getContypeCount();
        /**
         * 消费类型
         *
         * @param index The index of the element to return.
         * @return The contype at the given index.
         */
        String getContype(int index);
        /**
         * 消费类型
         *
         * @param index The index of the value to return.
         * @return The bytes of the contype at the given index.
         */
        ByteString
        getContypeBytes(int index);

        /**
         * 获得该称号的奖励
         *
         * @return A list containing the rew.
         */
        List<String>
        getRewList();
        /**
         * 获得该称号的奖励
         *
         * @return The count of rew.
         */
        int getRewCount();
        /**
         * 获得该称号的奖励
         *
         * @param index The index of the element to return.
         * @return The rew at the given index.
         */
        String getRew(int index);
        /**
         * 获得该称号的奖励
         *
         * @param index The index of the value to return.
         * @return The bytes of the rew at the given index.
         */
        ByteString
        getRewBytes(int index);

        /**
         * 失去该称号的代价
         *
         * @return The loss.
         */
        long getLoss();

        /**
         * 失去该称号的代价类型
         *
         * @return The losstype.
         */
        long getLosstype();

        /**
         * 拥有的描述
         *
         * @return The des.
         */
        String getDes();
        /**
         * 拥有的描述
         *
         * @return The bytes for des.
         */
        ByteString
        getDesBytes();

        /**
         * 获得称号的消耗描述
         *
         * @return The condes.
         */
        String getCondes();
        /**
         * 获得称号的消耗描述
         *
         * @return The bytes for condes.
         */
        ByteString
        getCondesBytes();

        /**
         * 获得称号的奖励描述
         *
         * @return The rewdes.
         */
        String getRewdes();
        /**
         * 获得称号的奖励描述
         *
         * @return The bytes for rewdes.
         */
        ByteString
        getRewdesBytes();

        /**
         * 失去称号的描述
         *
         * @return The lossdes.
         */
        String getLossdes();
        /**
         * 失去称号的描述
         *
         * @return The bytes for lossdes.
         */
        ByteString
        getLossdesBytes();
    }

}
