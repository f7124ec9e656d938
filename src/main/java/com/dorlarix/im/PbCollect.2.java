package com.dorlarix.im;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

public final class PbCollect {
    public interface CollectPwdVerifyQueryOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>string pwd = 1;</code>
         * @return The pwd.
         */
        String getPwd();
        /**
         * <code>string pwd = 1;</code>
         * @return The bytes for pwd.
         */
        ByteString
        getPwdBytes();
    }
    public  static final class CollectPwdVerifyQuery extends
            GeneratedMessageLite<
                    CollectPwdVerifyQuery, CollectPwdVerifyQuery.Builder> implements
                    CollectPwdVerifyQueryOrBuilder {
        private CollectPwdVerifyQuery() {
            pwd_ = "";
        }
        public static final int PWD_FIELD_NUMBER = 1;
        private String pwd_;
        /**
         * <code>string pwd = 1;</code>
         * @return The pwd.
         */
        @Override
        public String getPwd() {
            return pwd_;
        }
        /**
         * <code>string pwd = 1;</code>
         * @return The bytes for pwd.
         */
        @Override
        public ByteString
        getPwdBytes() {
            return ByteString.copyFromUtf8(pwd_);
        }
        /**
         * <code>string pwd = 1;</code>
         * @param value The pwd to set.
         */
        private void setPwd(
                String value) {
            Objects.requireNonNull(value);

            pwd_ = value;
        }
        /**
         * <code>string pwd = 1;</code>
         */
        private void clearPwd() {

            pwd_ = getDefaultInstance().getPwd();
        }
        /**
         * <code>string pwd = 1;</code>
         * @param value The bytes for pwd to set.
         */
        private void setPwdBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            AbstractMessageLite.checkByteStringIsUtf8(value);
            pwd_ = value.toStringUtf8();

        }

        public static CollectPwdVerifyQuery getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static CollectPwdVerifyQuery parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static CollectPwdVerifyQuery parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static CollectPwdVerifyQuery parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static CollectPwdVerifyQuery parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static CollectPwdVerifyQuery parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static CollectPwdVerifyQuery parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static CollectPwdVerifyQuery parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static CollectPwdVerifyQuery parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static CollectPwdVerifyQuery parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static CollectPwdVerifyQuery parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static CollectPwdVerifyQuery parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static CollectPwdVerifyQuery parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(CollectPwdVerifyQuery prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        CollectPwdVerifyQuery, Builder> implements
                        CollectPwdVerifyQueryOrBuilder {
            // Construct using com.dorlarix.im.PbCollect.CollectPwdVerifyQuery.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>string pwd = 1;</code>
             * @return The pwd.
             */
            @Override
            public String getPwd() {
                return instance.getPwd();
            }
            /**
             * <code>string pwd = 1;</code>
             * @return The bytes for pwd.
             */
            @Override
            public ByteString
            getPwdBytes() {
                return instance.getPwdBytes();
            }
            /**
             * <code>string pwd = 1;</code>
             * @param value The pwd to set.
             * @return This builder for chaining.
             */
            public Builder setPwd(
                    String value) {
                copyOnWrite();
                instance.setPwd(value);
                return this;
            }
            /**
             * <code>string pwd = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearPwd() {
                copyOnWrite();
                instance.clearPwd();
                return this;
            }
            /**
             * <code>string pwd = 1;</code>
             * @param value The bytes for pwd to set.
             * @return This builder for chaining.
             */
            public Builder setPwdBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setPwdBytes(value);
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
                    return new CollectPwdVerifyQuery();
                }
                case NEW_BUILDER: {
                    return new CollectPwdVerifyQuery.Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "pwd_",
                    };
                    String info =
                            "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<CollectPwdVerifyQuery> parser = PARSER;
                    if (parser == null) {
                        synchronized (CollectPwdVerifyQuery.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<CollectPwdVerifyQuery>(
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


        private static final CollectPwdVerifyQuery DEFAULT_INSTANCE;
        static {
            CollectPwdVerifyQuery defaultInstance = new CollectPwdVerifyQuery();
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    CollectPwdVerifyQuery.class, defaultInstance);
        }

        private static volatile Parser<CollectPwdVerifyQuery> PARSER;

        public static Parser<CollectPwdVerifyQuery> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface CollectPwdSetQueryResponseOrBuilder extends
            MessageLiteOrBuilder {

    }
    public  static final class CollectPwdSetQueryResponse extends
            GeneratedMessageLite<
                    CollectPwdSetQueryResponse, CollectPwdSetQueryResponse.Builder> implements
                    CollectPwdSetQueryResponseOrBuilder {
        private CollectPwdSetQueryResponse() {
        }

        public static CollectPwdSetQueryResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static CollectPwdSetQueryResponse parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static CollectPwdSetQueryResponse parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static CollectPwdSetQueryResponse parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static CollectPwdSetQueryResponse parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static CollectPwdSetQueryResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static CollectPwdSetQueryResponse parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static CollectPwdSetQueryResponse parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static CollectPwdSetQueryResponse parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static CollectPwdSetQueryResponse parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static CollectPwdSetQueryResponse parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static CollectPwdSetQueryResponse parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static CollectPwdSetQueryResponse parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(CollectPwdSetQueryResponse prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        CollectPwdSetQueryResponse, Builder> implements
                        CollectPwdSetQueryResponseOrBuilder {
            // Construct using com.dorlarix.im.PbCollect.CollectPwdSetQueryResponse.newBuilder()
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
                    return new CollectPwdSetQueryResponse();
                }
                case NEW_BUILDER: {
                    return new CollectPwdSetQueryResponse.Builder();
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
                    Parser<CollectPwdSetQueryResponse> parser = PARSER;
                    if (parser == null) {
                        synchronized (CollectPwdSetQueryResponse.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<CollectPwdSetQueryResponse>(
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


        private static final CollectPwdSetQueryResponse DEFAULT_INSTANCE;
        static {
            CollectPwdSetQueryResponse defaultInstance = new CollectPwdSetQueryResponse();
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    CollectPwdSetQueryResponse.class, defaultInstance);
        }

        private static volatile Parser<CollectPwdSetQueryResponse> PARSER;

        public static Parser<CollectPwdSetQueryResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

}
