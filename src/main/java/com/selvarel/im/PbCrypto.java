package com.selvarel.im;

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
import java.util.Objects;

public final class PbCrypto {
    private PbCrypto() {}

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public interface CryptoTransmitDataOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>bytes key = 1;</code>
         * @return The key.
         */
        ByteString getKey();

        /**
         * <code>bytes data = 3;</code>
         * @return The data.
         */
        ByteString getData();
    }

    public static final class CryptoTransmitData extends
            GeneratedMessageLite<
                    CryptoTransmitData, CryptoTransmitData.Builder> implements
            CryptoTransmitDataOrBuilder {
        private CryptoTransmitData() {
            key_ = ByteString.EMPTY;
            data_ = ByteString.EMPTY;
        }
        public static final int KEY_FIELD_NUMBER = 1;
        private ByteString key_;
        /**
         * <code>bytes key = 1;</code>
         * @return The key.
         */
        @Override
        public ByteString getKey() {
            return key_;
        }
        /**
         * <code>bytes key = 1;</code>
         * @param value The key to set.
         */
        private void setKey(ByteString value) {
            Objects.requireNonNull(value);

            key_ = value;
        }
        /**
         * <code>bytes key = 1;</code>
         */
        private void clearKey() {

            key_ = getDefaultInstance().getKey();
        }

        public static final int DATA_FIELD_NUMBER = 3;
        private ByteString data_;
        /**
         * <code>bytes data = 3;</code>
         * @return The data.
         */
        @Override
        public ByteString getData() {
            return data_;
        }
        /**
         * <code>bytes data = 3;</code>
         * @param value The data to set.
         */
        private void setData(ByteString value) {
            Objects.requireNonNull(value);

            data_ = value;
        }
        /**
         * <code>bytes data = 3;</code>
         */
        private void clearData() {

            data_ = getDefaultInstance().getData();
        }

        public static CryptoTransmitData parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static CryptoTransmitData parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static CryptoTransmitData parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static CryptoTransmitData parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static CryptoTransmitData parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static CryptoTransmitData parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static CryptoTransmitData parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static CryptoTransmitData parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static CryptoTransmitData parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static CryptoTransmitData parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static CryptoTransmitData parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static CryptoTransmitData parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(CryptoTransmitData prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        CryptoTransmitData, Builder> implements
                CryptoTransmitDataOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>bytes key = 1;</code>
             * @return The key.
             */
            @Override
            public ByteString getKey() {
                return instance.getKey();
            }
            /**
             * <code>bytes key = 1;</code>
             * @param value The key to set.
             * @return This builder for chaining.
             */
            public Builder setKey(ByteString value) {
                copyOnWrite();
                ((CryptoTransmitData) instance).setKey(value);
                return this;
            }
            /**
             * <code>bytes key = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearKey() {
                copyOnWrite();
                ((CryptoTransmitData) instance).clearKey();
                return this;
            }

            /**
             * <code>bytes data = 3;</code>
             * @return The data.
             */
            @Override
            public ByteString getData() {
                return instance.getData();
            }
            /**
             * <code>bytes data = 3;</code>
             * @param value The data to set.
             * @return This builder for chaining.
             */
            public Builder setData(ByteString value) {
                copyOnWrite();
                ((CryptoTransmitData) instance).setData(value);
                return this;
            }
            /**
             * <code>bytes data = 3;</code>
             * @return This builder for chaining.
             */
            public Builder clearData() {
                copyOnWrite();
                ((CryptoTransmitData) instance).clearData();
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
                    return new CryptoTransmitData();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "key_",
                            "data_",
                    };
                    String info =
                            "\u0000\u0002\u0000\u0000\u0001\u0003\u0002\u0000\u0000\u0000\u0001\n" +
                                    "\u0003\n";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<CryptoTransmitData> parser = PARSER;
                    if (parser == null) {
                        synchronized (CryptoTransmitData.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<CryptoTransmitData>(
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


        private static final CryptoTransmitData DEFAULT_INSTANCE;
        static {
            CryptoTransmitData defaultInstance = new CryptoTransmitData();
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    CryptoTransmitData.class, defaultInstance);
        }

        public static CryptoTransmitData getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<CryptoTransmitData> PARSER;

        public static Parser<CryptoTransmitData> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface CryptoTransmitQueryOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * 版本号
         * <code>bytes version = 1;</code>
         * @return The version.
         */
        ByteString getVersion();

        /**
         * 数据
         * <code>bytes data = 2;</code>
         * @return The data.
         */
        ByteString getData();
    }

    public static final class CryptoTransmitQuery extends
            GeneratedMessageLite<
                    CryptoTransmitQuery, CryptoTransmitQuery.Builder> implements
            CryptoTransmitQueryOrBuilder {
        private CryptoTransmitQuery() {
            version_ = ByteString.EMPTY;
            data_ = ByteString.EMPTY;
        }
        public static final int VERSION_FIELD_NUMBER = 1;
        private ByteString version_;
        /**
         * 版本号
         * <code>bytes version = 1;</code>
         * @return The version.
         */
        @Override
        public ByteString getVersion() {
            return version_;
        }
        /**
         * 版本号
         * <code>bytes version = 1;</code>
         * @param value The version to set.
         */
        private void setVersion(ByteString value) {
            Objects.requireNonNull(value);

            version_ = value;
        }
        /**
         * 版本号
         * <code>bytes version = 1;</code>
         */
        private void clearVersion() {

            version_ = getDefaultInstance().getVersion();
        }

        public static final int DATA_FIELD_NUMBER = 2;
        private ByteString data_;
        /**
         * 数据
         * <code>bytes data = 2;</code>
         * @return The data.
         */
        @Override
        public ByteString getData() {
            return data_;
        }
        /**
         * 数据
         * <code>bytes data = 2;</code>
         * @param value The data to set.
         */
        private void setData(ByteString value) {
            Objects.requireNonNull(value);

            data_ = value;
        }
        /**
         * 数据
         * <code>bytes data = 2;</code>
         */
        private void clearData() {

            data_ = getDefaultInstance().getData();
        }

        public static CryptoTransmitQuery parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static CryptoTransmitQuery parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static CryptoTransmitQuery parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static CryptoTransmitQuery parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static CryptoTransmitQuery parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static CryptoTransmitQuery parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static CryptoTransmitQuery parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static CryptoTransmitQuery parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static CryptoTransmitQuery parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static CryptoTransmitQuery parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static CryptoTransmitQuery parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static CryptoTransmitQuery parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(CryptoTransmitQuery prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        CryptoTransmitQuery, Builder> implements
                CryptoTransmitQueryOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * 版本号
             * <code>bytes version = 1;</code>
             * @return The version.
             */
            @Override
            public ByteString getVersion() {
                return instance.getVersion();
            }
            /**
             * 版本号
             * <code>bytes version = 1;</code>
             * @param value The version to set.
             * @return This builder for chaining.
             */
            public Builder setVersion(ByteString value) {
                copyOnWrite();
                ((CryptoTransmitQuery) instance).setVersion(value);
                return this;
            }
            /**
             * 版本号
             * <code>bytes version = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearVersion() {
                copyOnWrite();
                ((CryptoTransmitQuery) instance).clearVersion();
                return this;
            }

            /**
             * 数据
             * <code>bytes data = 2;</code>
             * @return The data.
             */
            @Override
            public ByteString getData() {
                return instance.getData();
            }
            /**
             * 数据
             * <code>bytes data = 2;</code>
             * @param value The data to set.
             * @return This builder for chaining.
             */
            public Builder setData(ByteString value) {
                copyOnWrite();
                ((CryptoTransmitQuery) instance).setData(value);
                return this;
            }
            /**
             * 数据
             * <code>bytes data = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearData() {
                copyOnWrite();
                ((CryptoTransmitQuery) instance).clearData();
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
                    return new CryptoTransmitQuery();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "version_",
                            "data_",
                    };
                    String info =
                            "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\n" +
                                    "\u0002\n";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<CryptoTransmitQuery> parser = PARSER;
                    if (parser == null) {
                        synchronized (CryptoTransmitQuery.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<CryptoTransmitQuery>(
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


        private static final CryptoTransmitQuery DEFAULT_INSTANCE;
        static {
            CryptoTransmitQuery defaultInstance = new CryptoTransmitQuery();
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    CryptoTransmitQuery.class, defaultInstance);
        }

        public static CryptoTransmitQuery getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<CryptoTransmitQuery> PARSER;

        public static Parser<CryptoTransmitQuery> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface CryptoTransmitQueryResponseOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * 数据
         * <code>bytes data = 1;</code>
         * @return The data.
         */
        ByteString getData();
    }

    public static final class CryptoTransmitQueryResponse extends
            GeneratedMessageLite<
                    CryptoTransmitQueryResponse, CryptoTransmitQueryResponse.Builder> implements
            CryptoTransmitQueryResponseOrBuilder {
        private CryptoTransmitQueryResponse() {
            data_ = ByteString.EMPTY;
        }
        public static final int DATA_FIELD_NUMBER = 1;
        private ByteString data_;
        /**
         * 数据
         * <code>bytes data = 1;</code>
         * @return The data.
         */
        @Override
        public ByteString getData() {
            return data_;
        }
        /**
         * 数据
         * <code>bytes data = 1;</code>
         * @param value The data to set.
         */
        private void setData(ByteString value) {
            Objects.requireNonNull(value);

            data_ = value;
        }
        /**
         * 数据
         * <code>bytes data = 1;</code>
         */
        private void clearData() {

            data_ = getDefaultInstance().getData();
        }

        public static CryptoTransmitQueryResponse parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static CryptoTransmitQueryResponse parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static CryptoTransmitQueryResponse parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static CryptoTransmitQueryResponse parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static CryptoTransmitQueryResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static CryptoTransmitQueryResponse parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static CryptoTransmitQueryResponse parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static CryptoTransmitQueryResponse parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static CryptoTransmitQueryResponse parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static CryptoTransmitQueryResponse parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static CryptoTransmitQueryResponse parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static CryptoTransmitQueryResponse parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(CryptoTransmitQueryResponse prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        CryptoTransmitQueryResponse, Builder> implements
                CryptoTransmitQueryResponseOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * 数据
             * <code>bytes data = 1;</code>
             * @return The data.
             */
            @Override
            public ByteString getData() {
                return instance.getData();
            }
            /**
             * 数据
             * <code>bytes data = 1;</code>
             * @param value The data to set.
             * @return This builder for chaining.
             */
            public Builder setData(ByteString value) {
                copyOnWrite();
                ((CryptoTransmitQueryResponse) instance).setData(value);
                return this;
            }
            /**
             * 数据
             * <code>bytes data = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearData() {
                copyOnWrite();
                ((CryptoTransmitQueryResponse) instance).clearData();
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
                    return new CryptoTransmitQueryResponse();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "data_",
                    };
                    String info =
                            "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\n";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<CryptoTransmitQueryResponse> parser = PARSER;
                    if (parser == null) {
                        synchronized (CryptoTransmitQueryResponse.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<CryptoTransmitQueryResponse>(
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


        private static final CryptoTransmitQueryResponse DEFAULT_INSTANCE;
        static {
            CryptoTransmitQueryResponse defaultInstance = new CryptoTransmitQueryResponse();
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    CryptoTransmitQueryResponse.class, defaultInstance);
        }

        public static CryptoTransmitQueryResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<CryptoTransmitQueryResponse> PARSER;

        public static Parser<CryptoTransmitQueryResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface DNSInfoOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>repeated DomainIp data = 1;</code>
         */
        java.util.List<DomainIp>
        getDataList();
        /**
         * <code>repeated DomainIp data = 1;</code>
         */
        DomainIp getData(int index);
        /**
         * <code>repeated DomainIp data = 1;</code>
         */
        int getDataCount();
    }

    public static final class DNSInfo extends
            GeneratedMessageLite<
                    DNSInfo, DNSInfo.Builder> implements
            DNSInfoOrBuilder {
        private DNSInfo() {
            data_ = emptyProtobufList();
        }
        public static final int DATA_FIELD_NUMBER = 1;
        private Internal.ProtobufList<DomainIp> data_;
        /**
         * <code>repeated DomainIp data = 1;</code>
         */
        @Override
        public List<DomainIp> getDataList() {
            return data_;
        }
        /**
         * <code>repeated DomainIp data = 1;</code>
         */
        public List<? extends DomainIpOrBuilder>
        getDataOrBuilderList() {
            return data_;
        }
        /**
         * <code>repeated DomainIp data = 1;</code>
         */
        @Override
        public int getDataCount() {
            return data_.size();
        }
        /**
         * <code>repeated DomainIp data = 1;</code>
         */
        @Override
        public DomainIp getData(int index) {
            return data_.get(index);
        }
        /**
         * <code>repeated DomainIp data = 1;</code>
         */
        public DomainIpOrBuilder getDataOrBuilder(
                int index) {
            return data_.get(index);
        }
        private void ensureDataIsMutable() {
            Internal.ProtobufList<DomainIp> tmp = data_;
            if (!tmp.isModifiable()) {
                data_ =
                        GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        /**
         * <code>repeated DomainIp data = 1;</code>
         */
        private void setData(
                int index, DomainIp value) {
            Objects.requireNonNull(value);
            ensureDataIsMutable();
            data_.set(index, value);
        }
        /**
         * <code>repeated DomainIp data = 1;</code>
         */
        private void setData(
                int index, DomainIp.Builder builderForValue) {
            ensureDataIsMutable();
            data_.set(index, builderForValue.build());
        }
        /**
         * <code>repeated DomainIp data = 1;</code>
         */
        private void addData(DomainIp value) {
            Objects.requireNonNull(value);
            ensureDataIsMutable();
            data_.add(value);
        }
        /**
         * <code>repeated DomainIp data = 1;</code>
         */
        private void addData(
                int index, DomainIp value) {
            Objects.requireNonNull(value);
            ensureDataIsMutable();
            data_.add(index, value);
        }
        /**
         * <code>repeated DomainIp data = 1;</code>
         */
        private void addData(
                DomainIp.Builder builderForValue) {
            ensureDataIsMutable();
            data_.add(builderForValue.build());
        }
        /**
         * <code>repeated DomainIp data = 1;</code>
         */
        private void addData(
                int index, DomainIp.Builder builderForValue) {
            ensureDataIsMutable();
            data_.add(index, builderForValue.build());
        }
        /**
         * <code>repeated DomainIp data = 1;</code>
         */
        private void addAllData(
                Iterable<? extends DomainIp> values) {
            ensureDataIsMutable();
            AbstractMessageLite.addAll(
                    values, data_);
        }
        /**
         * <code>repeated DomainIp data = 1;</code>
         */
        private void clearData() {
            data_ = emptyProtobufList();
        }
        /**
         * <code>repeated DomainIp data = 1;</code>
         */
        private void removeData(int index) {
            ensureDataIsMutable();
            data_.remove(index);
        }

        public static DNSInfo parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static DNSInfo parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static DNSInfo parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static DNSInfo parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static DNSInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static DNSInfo parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static DNSInfo parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static DNSInfo parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static DNSInfo parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static DNSInfo parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static DNSInfo parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static DNSInfo parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(DNSInfo prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        DNSInfo, Builder> implements
                DNSInfoOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>repeated DomainIp data = 1;</code>
             */
            @Override
            public List<DomainIp> getDataList() {
                return Collections.unmodifiableList(
                        instance.getDataList());
            }
            /**
             * <code>repeated DomainIp data = 1;</code>
             */
            @Override
            public int getDataCount() {
                return instance.getDataCount();
            }
            /**
             * <code>repeated DomainIp data = 1;</code>
             */
            @Override
            public DomainIp getData(int index) {
                return instance.getData(index);
            }
            /**
             * <code>repeated DomainIp data = 1;</code>
             */
            public Builder setData(
                    int index, DomainIp value) {
                copyOnWrite();
                ((DNSInfo) instance).setData(index, value);
                return this;
            }
            /**
             * <code>repeated DomainIp data = 1;</code>
             */
            public Builder setData(
                    int index, DomainIp.Builder builderForValue) {
                copyOnWrite();
                ((DNSInfo) instance).setData(index,
                        builderForValue);
                return this;
            }
            /**
             * <code>repeated DomainIp data = 1;</code>
             */
            public Builder addData(DomainIp value) {
                copyOnWrite();
                ((DNSInfo) instance).addData(value);
                return this;
            }
            /**
             * <code>repeated DomainIp data = 1;</code>
             */
            public Builder addData(
                    int index, DomainIp value) {
                copyOnWrite();
                ((DNSInfo) instance).addData(index, value);
                return this;
            }
            /**
             * <code>repeated DomainIp data = 1;</code>
             */
            public Builder addData(
                    DomainIp.Builder builderForValue) {
                copyOnWrite();
                ((DNSInfo) instance).addData(builderForValue);
                return this;
            }
            /**
             * <code>repeated DomainIp data = 1;</code>
             */
            public Builder addData(
                    int index, DomainIp.Builder builderForValue) {
                copyOnWrite();
                ((DNSInfo) instance).addData(index,
                        builderForValue);
                return this;
            }
            /**
             * <code>repeated DomainIp data = 1;</code>
             */
            public Builder addAllData(
                    Iterable<? extends DomainIp> values) {
                copyOnWrite();
                ((DNSInfo) instance).addAllData(values);
                return this;
            }
            /**
             * <code>repeated DomainIp data = 1;</code>
             */
            public Builder clearData() {
                copyOnWrite();
                ((DNSInfo) instance).clearData();
                return this;
            }
            /**
             * <code>repeated DomainIp data = 1;</code>
             */
            public Builder removeData(int index) {
                copyOnWrite();
                ((DNSInfo) instance).removeData(index);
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
                    return new DNSInfo();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "data_",
                            DomainIp.class,
                    };
                    String info =
                            "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<DNSInfo> parser = PARSER;
                    if (parser == null) {
                        synchronized (DNSInfo.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<DNSInfo>(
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


        private static final DNSInfo DEFAULT_INSTANCE;
        static {
            DNSInfo defaultInstance = new DNSInfo();
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    DNSInfo.class, defaultInstance);
        }

        public static DNSInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<DNSInfo> PARSER;

        public static Parser<DNSInfo> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface DomainIpOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * 域名
         * <code>string domian = 1;</code>
         * @return The domian.
         */
        String getDomian();
        /**
         * 域名
         * <code>string domian = 1;</code>
         * @return The bytes for domian.
         */
        ByteString
        getDomianBytes();

        /**
         * <code>repeated IpLocation location = 4;</code>
         */
        java.util.List<IpLocation>
        getLocationList();
        /**
         * <code>repeated IpLocation location = 4;</code>
         */
        IpLocation getLocation(int index);
        /**
         * <code>repeated IpLocation location = 4;</code>
         */
        int getLocationCount();
    }

    public static final class DomainIp extends
            GeneratedMessageLite<
                    DomainIp, DomainIp.Builder> implements
            DomainIpOrBuilder {
        private DomainIp() {
            domian_ = "";
            location_ = emptyProtobufList();
        }
        public static final int DOMIAN_FIELD_NUMBER = 1;
        private String domian_;
        /**
         * 域名
         * <code>string domian = 1;</code>
         * @return The domian.
         */
        @Override
        public String getDomian() {
            return domian_;
        }
        /**
         * 域名
         * <code>string domian = 1;</code>
         * @return The bytes for domian.
         */
        @Override
        public ByteString
        getDomianBytes() {
            return ByteString.copyFromUtf8(domian_);
        }
        /**
         * 域名
         * <code>string domian = 1;</code>
         * @param value The domian to set.
         */
        private void setDomian(
                String value) {
            Objects.requireNonNull(value);

            domian_ = value;
        }
        /**
         * 域名
         * <code>string domian = 1;</code>
         */
        private void clearDomian() {

            domian_ = getDefaultInstance().getDomian();
        }
        /**
         * 域名
         * <code>string domian = 1;</code>
         * @param value The bytes for domian to set.
         */
        private void setDomianBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);

            domian_ = value.toStringUtf8();

        }

        public static final int LOCATION_FIELD_NUMBER = 4;
        private Internal.ProtobufList<IpLocation> location_;
        /**
         * <code>repeated IpLocation location = 4;</code>
         */
        @Override
        public List<IpLocation> getLocationList() {
            return location_;
        }
        /**
         * <code>repeated IpLocation location = 4;</code>
         */
        public List<? extends IpLocationOrBuilder>
        getLocationOrBuilderList() {
            return location_;
        }
        /**
         * <code>repeated IpLocation location = 4;</code>
         */
        @Override
        public int getLocationCount() {
            return location_.size();
        }
        /**
         * <code>repeated IpLocation location = 4;</code>
         */
        @Override
        public IpLocation getLocation(int index) {
            return location_.get(index);
        }
        /**
         * <code>repeated IpLocation location = 4;</code>
         */
        public IpLocationOrBuilder getLocationOrBuilder(
                int index) {
            return location_.get(index);
        }
        private void ensureLocationIsMutable() {
            Internal.ProtobufList<IpLocation> tmp = location_;
            if (!tmp.isModifiable()) {
                location_ =
                        GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        /**
         * <code>repeated IpLocation location = 4;</code>
         */
        private void setLocation(
                int index, IpLocation value) {
            Objects.requireNonNull(value);
            ensureLocationIsMutable();
            location_.set(index, value);
        }
        /**
         * <code>repeated IpLocation location = 4;</code>
         */
        private void setLocation(
                int index, IpLocation.Builder builderForValue) {
            ensureLocationIsMutable();
            location_.set(index, builderForValue.build());
        }
        /**
         * <code>repeated IpLocation location = 4;</code>
         */
        private void addLocation(IpLocation value) {
            Objects.requireNonNull(value);
            ensureLocationIsMutable();
            location_.add(value);
        }
        /**
         * <code>repeated IpLocation location = 4;</code>
         */
        private void addLocation(
                int index, IpLocation value) {
            Objects.requireNonNull(value);
            ensureLocationIsMutable();
            location_.add(index, value);
        }
        /**
         * <code>repeated IpLocation location = 4;</code>
         */
        private void addLocation(
                IpLocation.Builder builderForValue) {
            ensureLocationIsMutable();
            location_.add(builderForValue.build());
        }
        /**
         * <code>repeated IpLocation location = 4;</code>
         */
        private void addLocation(
                int index, IpLocation.Builder builderForValue) {
            ensureLocationIsMutable();
            location_.add(index, builderForValue.build());
        }
        /**
         * <code>repeated IpLocation location = 4;</code>
         */
        private void addAllLocation(
                Iterable<? extends IpLocation> values) {
            ensureLocationIsMutable();
            AbstractMessageLite.addAll(
                    values, location_);
        }
        /**
         * <code>repeated IpLocation location = 4;</code>
         */
        private void clearLocation() {
            location_ = emptyProtobufList();
        }
        /**
         * <code>repeated IpLocation location = 4;</code>
         */
        private void removeLocation(int index) {
            ensureLocationIsMutable();
            location_.remove(index);
        }

        public static DomainIp parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static DomainIp parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static DomainIp parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static DomainIp parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static DomainIp parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static DomainIp parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static DomainIp parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static DomainIp parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static DomainIp parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static DomainIp parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static DomainIp parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static DomainIp parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(DomainIp prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        DomainIp, Builder> implements
                DomainIpOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * 域名
             * <code>string domian = 1;</code>
             * @return The domian.
             */
            @Override
            public String getDomian() {
                return instance.getDomian();
            }
            /**
             * 域名
             * <code>string domian = 1;</code>
             * @return The bytes for domian.
             */
            @Override
            public ByteString
            getDomianBytes() {
                return instance.getDomianBytes();
            }
            /**
             * 域名
             * <code>string domian = 1;</code>
             * @param value The domian to set.
             * @return This builder for chaining.
             */
            public Builder setDomian(
                    String value) {
                copyOnWrite();
                ((DomainIp) instance).setDomian(value);
                return this;
            }
            /**
             * 域名
             * <code>string domian = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearDomian() {
                copyOnWrite();
                ((DomainIp) instance).clearDomian();
                return this;
            }
            /**
             * 域名
             * <code>string domian = 1;</code>
             * @param value The bytes for domian to set.
             * @return This builder for chaining.
             */
            public Builder setDomianBytes(
                    ByteString value) {
                copyOnWrite();
                ((DomainIp) instance).setDomianBytes(value);
                return this;
            }

            /**
             * <code>repeated IpLocation location = 4;</code>
             */
            @Override
            public List<IpLocation> getLocationList() {
                return Collections.unmodifiableList(
                        instance.getLocationList());
            }
            /**
             * <code>repeated IpLocation location = 4;</code>
             */
            @Override
            public int getLocationCount() {
                return instance.getLocationCount();
            }
            /**
             * <code>repeated IpLocation location = 4;</code>
             */
            @Override
            public IpLocation getLocation(int index) {
                return instance.getLocation(index);
            }
            /**
             * <code>repeated IpLocation location = 4;</code>
             */
            public Builder setLocation(
                    int index, IpLocation value) {
                copyOnWrite();
                ((DomainIp) instance).setLocation(index, value);
                return this;
            }
            /**
             * <code>repeated IpLocation location = 4;</code>
             */
            public Builder setLocation(
                    int index, IpLocation.Builder builderForValue) {
                copyOnWrite();
                ((DomainIp) instance).setLocation(index,
                        builderForValue);
                return this;
            }
            /**
             * <code>repeated IpLocation location = 4;</code>
             */
            public Builder addLocation(IpLocation value) {
                copyOnWrite();
                ((DomainIp) instance).addLocation(value);
                return this;
            }
            /**
             * <code>repeated IpLocation location = 4;</code>
             */
            public Builder addLocation(
                    int index, IpLocation value) {
                copyOnWrite();
                ((DomainIp) instance).addLocation(index, value);
                return this;
            }
            /**
             * <code>repeated IpLocation location = 4;</code>
             */
            public Builder addLocation(
                    IpLocation.Builder builderForValue) {
                copyOnWrite();
                ((DomainIp) instance).addLocation(builderForValue);
                return this;
            }
            /**
             * <code>repeated IpLocation location = 4;</code>
             */
            public Builder addLocation(
                    int index, IpLocation.Builder builderForValue) {
                copyOnWrite();
                ((DomainIp) instance).addLocation(index,
                        builderForValue);
                return this;
            }
            /**
             * <code>repeated IpLocation location = 4;</code>
             */
            public Builder addAllLocation(
                    Iterable<? extends IpLocation> values) {
                copyOnWrite();
                ((DomainIp) instance).addAllLocation(values);
                return this;
            }
            /**
             * <code>repeated IpLocation location = 4;</code>
             */
            public Builder clearLocation() {
                copyOnWrite();
                ((DomainIp) instance).clearLocation();
                return this;
            }
            /**
             * <code>repeated IpLocation location = 4;</code>
             */
            public Builder removeLocation(int index) {
                copyOnWrite();
                ((DomainIp) instance).removeLocation(index);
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
                    return new DomainIp();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "domian_",
                            "location_",
                            IpLocation.class,
                    };
                    String info =
                            "\u0000\u0002\u0000\u0000\u0001\u0004\u0002\u0000\u0001\u0000\u0001\u0208" +
                                    "\u0004\u001b";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<DomainIp> parser = PARSER;
                    if (parser == null) {
                        synchronized (DomainIp.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<DomainIp>(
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


        private static final DomainIp DEFAULT_INSTANCE;
        static {
            DomainIp defaultInstance = new DomainIp();
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    DomainIp.class, defaultInstance);
        }

        public static DomainIp getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<DomainIp> PARSER;

        public static Parser<DomainIp> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface IpLocationOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>string ip = 2;</code>
         * @return The ip.
         */
        String getIp();
        /**
         * <code>string ip = 2;</code>
         * @return The bytes for ip.
         */
        ByteString
        getIpBytes();

        /**
         * <code>int64 weight = 3;</code>
         * @return The weight.
         */
        long getWeight();
    }

    public static final class IpLocation extends
            GeneratedMessageLite<
                    IpLocation, IpLocation.Builder> implements
            IpLocationOrBuilder {
        private IpLocation() {
            ip_ = "";
        }
        public static final int IP_FIELD_NUMBER = 2;
        private String ip_;
        /**
         * <code>string ip = 2;</code>
         * @return The ip.
         */
        @Override
        public String getIp() {
            return ip_;
        }
        /**
         * <code>string ip = 2;</code>
         * @return The bytes for ip.
         */
        @Override
        public ByteString
        getIpBytes() {
            return ByteString.copyFromUtf8(ip_);
        }
        /**
         * <code>string ip = 2;</code>
         * @param value The ip to set.
         */
        private void setIp(
                String value) {
            Objects.requireNonNull(value);

            ip_ = value;
        }
        /**
         * <code>string ip = 2;</code>
         */
        private void clearIp() {

            ip_ = getDefaultInstance().getIp();
        }
        /**
         * <code>string ip = 2;</code>
         * @param value The bytes for ip to set.
         */
        private void setIpBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);

            ip_ = value.toStringUtf8();

        }

        public static final int WEIGHT_FIELD_NUMBER = 3;
        private long weight_;
        /**
         * <code>int64 weight = 3;</code>
         * @return The weight.
         */
        @Override
        public long getWeight() {
            return weight_;
        }
        /**
         * <code>int64 weight = 3;</code>
         * @param value The weight to set.
         */
        private void setWeight(long value) {

            weight_ = value;
        }
        /**
         * <code>int64 weight = 3;</code>
         */
        private void clearWeight() {

            weight_ = 0L;
        }

        public static IpLocation parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static IpLocation parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static IpLocation parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static IpLocation parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static IpLocation parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static IpLocation parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static IpLocation parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static IpLocation parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static IpLocation parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static IpLocation parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static IpLocation parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static IpLocation parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(IpLocation prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        IpLocation, Builder> implements
                IpLocationOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>string ip = 2;</code>
             * @return The ip.
             */
            @Override
            public String getIp() {
                return instance.getIp();
            }
            /**
             * <code>string ip = 2;</code>
             * @return The bytes for ip.
             */
            @Override
            public ByteString
            getIpBytes() {
                return instance.getIpBytes();
            }
            /**
             * <code>string ip = 2;</code>
             * @param value The ip to set.
             * @return This builder for chaining.
             */
            public Builder setIp(
                    String value) {
                copyOnWrite();
                ((IpLocation) instance).setIp(value);
                return this;
            }
            /**
             * <code>string ip = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearIp() {
                copyOnWrite();
                ((IpLocation) instance).clearIp();
                return this;
            }
            /**
             * <code>string ip = 2;</code>
             * @param value The bytes for ip to set.
             * @return This builder for chaining.
             */
            public Builder setIpBytes(
                    ByteString value) {
                copyOnWrite();
                ((IpLocation) instance).setIpBytes(value);
                return this;
            }

            /**
             * <code>int64 weight = 3;</code>
             * @return The weight.
             */
            @Override
            public long getWeight() {
                return instance.getWeight();
            }
            /**
             * <code>int64 weight = 3;</code>
             * @param value The weight to set.
             * @return This builder for chaining.
             */
            public Builder setWeight(long value) {
                copyOnWrite();
                ((IpLocation) instance).setWeight(value);
                return this;
            }
            /**
             * <code>int64 weight = 3;</code>
             * @return This builder for chaining.
             */
            public Builder clearWeight() {
                copyOnWrite();
                ((IpLocation) instance).clearWeight();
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
                    return new IpLocation();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "ip_",
                            "weight_",
                    };
                    String info =
                            "\u0000\u0002\u0000\u0000\u0002\u0003\u0002\u0000\u0000\u0000\u0002\u0208" +
                                    "\u0003\u0003";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<IpLocation> parser = PARSER;
                    if (parser == null) {
                        synchronized (IpLocation.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<IpLocation>(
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


        private static final IpLocation DEFAULT_INSTANCE;
        static {
            IpLocation defaultInstance = new IpLocation();
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    IpLocation.class, defaultInstance);
        }

        public static IpLocation getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<IpLocation> PARSER;

        public static Parser<IpLocation> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
}
