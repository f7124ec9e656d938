package com.dorlarix.im;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class PbUserCircle {
    private PbUserCircle() {}

    public interface UserCircleCommentDeleteQueryResponseOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>int64 cid = 1;</code>
         * @return The cid.
         */
        long getCid();

        /**
         * <code>int64 ccid = 2;</code>
         * @return The ccid.
         */
        long getCcid();
    }
    /**
     * Protobuf type {@code UserCircleCommentDeleteQueryResponse}
     */
    public  static final class UserCircleCommentDeleteQueryResponse extends
            GeneratedMessageLite<
                    UserCircleCommentDeleteQueryResponse, UserCircleCommentDeleteQueryResponse.Builder> implements
            UserCircleCommentDeleteQueryResponseOrBuilder {
        private UserCircleCommentDeleteQueryResponse() {
        }
        public static final int CID_FIELD_NUMBER = 1;
        private long cid_;
        /**
         * <code>int64 cid = 1;</code>
         * @return The cid.
         */
        @java.lang.Override
        public long getCid() {
            return cid_;
        }
        /**
         * <code>int64 cid = 1;</code>
         * @param value The cid to set.
         */
        private void setCid(long value) {

            cid_ = value;
        }
        /**
         * <code>int64 cid = 1;</code>
         */
        private void clearCid() {

            cid_ = 0L;
        }

        public static final int CCID_FIELD_NUMBER = 2;
        private long ccid_;
        /**
         * <code>int64 ccid = 2;</code>
         * @return The ccid.
         */
        @java.lang.Override
        public long getCcid() {
            return ccid_;
        }
        /**
         * <code>int64 ccid = 2;</code>
         * @param value The ccid to set.
         */
        private void setCcid(long value) {

            ccid_ = value;
        }
        /**
         * <code>int64 ccid = 2;</code>
         */
        private void clearCcid() {

            ccid_ = 0L;
        }

        public static UserCircleCommentDeleteQueryResponse parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static UserCircleCommentDeleteQueryResponse parseFrom(
                ByteBuffer data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static UserCircleCommentDeleteQueryResponse parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static UserCircleCommentDeleteQueryResponse parseFrom(
                ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static UserCircleCommentDeleteQueryResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static UserCircleCommentDeleteQueryResponse parseFrom(
                byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static UserCircleCommentDeleteQueryResponse parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static UserCircleCommentDeleteQueryResponse parseFrom(
                InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static UserCircleCommentDeleteQueryResponse parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static UserCircleCommentDeleteQueryResponse parseDelimitedFrom(
                InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static UserCircleCommentDeleteQueryResponse parseFrom(CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static UserCircleCommentDeleteQueryResponse parseFrom(
                CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(UserCircleCommentDeleteQueryResponse prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * Protobuf type {@code UserCircleCommentDeleteQueryResponse}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        UserCircleCommentDeleteQueryResponse, Builder> implements
                UserCircleCommentDeleteQueryResponseOrBuilder {
            private Builder() {
                // Construct using com.dorlarix.im.PbUserCircle.UserCircleCommentDeleteQueryResponse.newBuilder()
                super(DEFAULT_INSTANCE);
            }
            /**
             * <code>int64 cid = 1;</code>
             * @return The cid.
             */
            @java.lang.Override
            public long getCid() {
                return instance.getCid();
            }
            /**
             * <code>int64 cid = 1;</code>
             * @param value The cid to set.
             * @return This builder for chaining.
             */
            public Builder setCid(long value) {
                copyOnWrite();
                instance.setCid(value);
                return this;
            }
            /**
             * <code>int64 cid = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearCid() {
                copyOnWrite();
                instance.clearCid();
                return this;
            }

            /**
             * <code>int64 ccid = 2;</code>
             * @return The ccid.
             */
            @java.lang.Override
            public long getCcid() {
                return instance.getCcid();
            }
            /**
             * <code>int64 ccid = 2;</code>
             * @param value The ccid to set.
             * @return This builder for chaining.
             */
            public Builder setCcid(long value) {
                copyOnWrite();
                instance.setCcid(value);
                return this;
            }
            /**
             * <code>int64 ccid = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearCcid() {
                copyOnWrite();
                instance.clearCcid();
                return this;
            }

        }

        @java.lang.Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final java.lang.Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                java.lang.Object arg0, java.lang.Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new UserCircleCommentDeleteQueryResponse();
                }

                case NEW_BUILDER: {
                    return new Builder();
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case BUILD_MESSAGE_INFO: {
                    java.lang.Object[] objects = new java.lang.Object[] {
                            "cid_",
                            "ccid_",
                    };
                    java.lang.String info =
                            "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0002\u0002" +
                                    "\u0002";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<com.dorlarix.im.PbUserCircle.UserCircleCommentDeleteQueryResponse> parser =
                            PARSER;
                    if (parser == null) {
                        synchronized (UserCircleCommentDeleteQueryResponse.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER = parser =
                                        new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<
                                                com.dorlarix.im.PbUserCircle.UserCircleCommentDeleteQueryResponse>(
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


        private static final com.dorlarix.im.PbUserCircle.UserCircleCommentDeleteQueryResponse DEFAULT_INSTANCE;
        static {
            UserCircleCommentDeleteQueryResponse defaultInstance = new UserCircleCommentDeleteQueryResponse();
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    UserCircleCommentDeleteQueryResponse.class, defaultInstance);
        }

        public static com.dorlarix.im.PbUserCircle.UserCircleCommentDeleteQueryResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<UserCircleCommentDeleteQueryResponse> PARSER;

        public static com.google.protobuf.Parser<UserCircleCommentDeleteQueryResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface UserCircleCommentDeleteQueryOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>int64 cid = 1;</code>
         * @return The cid.
         */
        long getCid();

        /**
         * <code>int64 ccid = 2;</code>
         * @return The ccid.
         */
        long getCcid();
    }
    /**
     * Protobuf type {@code UserCircleCommentDeleteQuery}
     */
    public  static final class UserCircleCommentDeleteQuery extends
            GeneratedMessageLite<
                    UserCircleCommentDeleteQuery, UserCircleCommentDeleteQuery.Builder> implements
            UserCircleCommentDeleteQueryOrBuilder {
        private UserCircleCommentDeleteQuery() {
        }
        public static final int CID_FIELD_NUMBER = 1;
        private long cid_;
        /**
         * <code>int64 cid = 1;</code>
         * @return The cid.
         */
        @java.lang.Override
        public long getCid() {
            return cid_;
        }
        /**
         * <code>int64 cid = 1;</code>
         * @param value The cid to set.
         */
        private void setCid(long value) {

            cid_ = value;
        }
        /**
         * <code>int64 cid = 1;</code>
         */
        private void clearCid() {

            cid_ = 0L;
        }

        public static final int CCID_FIELD_NUMBER = 2;
        private long ccid_;
        /**
         * <code>int64 ccid = 2;</code>
         * @return The ccid.
         */
        @java.lang.Override
        public long getCcid() {
            return ccid_;
        }
        /**
         * <code>int64 ccid = 2;</code>
         * @param value The ccid to set.
         */
        private void setCcid(long value) {

            ccid_ = value;
        }
        /**
         * <code>int64 ccid = 2;</code>
         */
        private void clearCcid() {

            ccid_ = 0L;
        }

        public static com.dorlarix.im.PbUserCircle.UserCircleCommentDeleteQuery parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static UserCircleCommentDeleteQuery parseFrom(
                ByteBuffer data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static UserCircleCommentDeleteQuery parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static UserCircleCommentDeleteQuery parseFrom(
                ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static UserCircleCommentDeleteQuery parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static UserCircleCommentDeleteQuery parseFrom(
                byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static UserCircleCommentDeleteQuery parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static UserCircleCommentDeleteQuery parseFrom(
                InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static UserCircleCommentDeleteQuery parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static UserCircleCommentDeleteQuery parseDelimitedFrom(
                InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static UserCircleCommentDeleteQuery parseFrom(CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static UserCircleCommentDeleteQuery parseFrom(
                CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(UserCircleCommentDeleteQuery prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * Protobuf type {@code UserCircleCommentDeleteQuery}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        UserCircleCommentDeleteQuery, Builder> implements
                UserCircleCommentDeleteQueryOrBuilder {
            private Builder() {
                // Construct using com.dorlarix.im.PbUserCircle.UserCircleCommentDeleteQuery.newBuilder()
                super(DEFAULT_INSTANCE);
            }
            /**
             * <code>int64 cid = 1;</code>
             * @return The cid.
             */
            @java.lang.Override
            public long getCid() {
                return instance.getCid();
            }
            /**
             * <code>int64 cid = 1;</code>
             * @param value The cid to set.
             * @return This builder for chaining.
             */
            public Builder setCid(long value) {
                copyOnWrite();
                instance.setCid(value);
                return this;
            }
            /**
             * <code>int64 cid = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearCid() {
                copyOnWrite();
                instance.clearCid();
                return this;
            }

            /**
             * <code>int64 ccid = 2;</code>
             * @return The ccid.
             */
            @java.lang.Override
            public long getCcid() {
                return instance.getCcid();
            }
            /**
             * <code>int64 ccid = 2;</code>
             * @param value The ccid to set.
             * @return This builder for chaining.
             */
            public Builder setCcid(long value) {
                copyOnWrite();
                instance.setCcid(value);
                return this;
            }
            /**
             * <code>int64 ccid = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearCcid() {
                copyOnWrite();
                instance.clearCcid();
                return this;
            }

        }

        @java.lang.Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final java.lang.Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                java.lang.Object arg0, java.lang.Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new UserCircleCommentDeleteQuery();
                }

                case NEW_BUILDER: {
                    return new Builder();
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case BUILD_MESSAGE_INFO: {
                    java.lang.Object[] objects = new java.lang.Object[] {
                            "cid_",
                            "ccid_",
                    };
                    java.lang.String info =
                            "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0002\u0002" +
                                    "\u0002";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<com.dorlarix.im.PbUserCircle.UserCircleCommentDeleteQuery> parser =
                            PARSER;
                    if (parser == null) {
                        synchronized (UserCircleCommentDeleteQuery.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER = parser =
                                        new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<
                                                com.dorlarix.im.PbUserCircle.UserCircleCommentDeleteQuery>(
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


        private static final com.dorlarix.im.PbUserCircle.UserCircleCommentDeleteQuery DEFAULT_INSTANCE;
        static {
            UserCircleCommentDeleteQuery defaultInstance = new UserCircleCommentDeleteQuery();
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    UserCircleCommentDeleteQuery.class, defaultInstance);
        }

        public static com.dorlarix.im.PbUserCircle.UserCircleCommentDeleteQuery getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<UserCircleCommentDeleteQuery> PARSER;

        public static com.google.protobuf.Parser<UserCircleCommentDeleteQuery> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface UserCircleCommentOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>int64 uid = 1;</code>
         * @return The uid.
         */
        long getUid();

        /**
         * <code>bool isZan = 2;</code>
         * @return The isZan.
         */
        boolean getIsZan();

        /**
         * <code>string content = 3;</code>
         * @return The content.
         */
        String getContent();
        /**
         * <code>string content = 3;</code>
         * @return The bytes for content.
         */
        com.google.protobuf.ByteString
                getContentBytes();

        /**
         * <code>int64 ctm = 4;</code>
         * @return The ctm.
         */
        long getCtm();

        /**
         * <code>int32 zans = 5;</code>
         * @return The zans.
         */
        int getZans();

        /**
         * <code>int32 comments = 6;</code>
         * @return The comments.
         */
        int getComments();

        /**
         * <code>int64 tid = 7;</code>
         * @return The tid.
         */
        long getTid();

        /**
         * <code>int64 id = 8;</code>
         * @return The id.
         */
        long getId();
    }
    /**
     * Protobuf type {@code UserCircleComment}
     */
    public  static final class UserCircleComment extends
            GeneratedMessageLite<
                    UserCircleComment, UserCircleComment.Builder> implements
            UserCircleCommentOrBuilder {
        private UserCircleComment() {
            content_ = "";
        }
        public static final int UID_FIELD_NUMBER = 1;
        private long uid_;
        /**
         * <code>int64 uid = 1;</code>
         * @return The uid.
         */
        @java.lang.Override
        public long getUid() {
            return uid_;
        }
        /**
         * <code>int64 uid = 1;</code>
         * @param value The uid to set.
         */
        private void setUid(long value) {

            uid_ = value;
        }
        /**
         * <code>int64 uid = 1;</code>
         */
        private void clearUid() {

            uid_ = 0L;
        }

        public static final int ISZAN_FIELD_NUMBER = 2;
        private boolean isZan_;
        /**
         * <code>bool isZan = 2;</code>
         * @return The isZan.
         */
        @java.lang.Override
        public boolean getIsZan() {
            return isZan_;
        }
        /**
         * <code>bool isZan = 2;</code>
         * @param value The isZan to set.
         */
        private void setIsZan(boolean value) {

            isZan_ = value;
        }
        /**
         * <code>bool isZan = 2;</code>
         */
        private void clearIsZan() {

            isZan_ = false;
        }

        public static final int CONTENT_FIELD_NUMBER = 3;
        private String content_;
        /**
         * <code>string content = 3;</code>
         * @return The content.
         */
        @java.lang.Override
        public String getContent() {
            return content_;
        }
        /**
         * <code>string content = 3;</code>
         * @return The bytes for content.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getContentBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(content_);
        }
        /**
         * <code>string content = 3;</code>
         * @param value The content to set.
         */
        private void setContent(
                String value) {
            value.getClass();

            content_ = value;
        }
        /**
         * <code>string content = 3;</code>
         */
        private void clearContent() {

            content_ = getDefaultInstance().getContent();
        }
        /**
         * <code>string content = 3;</code>
         * @param value The bytes for content to set.
         */
        private void setContentBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            content_ = value.toStringUtf8();

        }

        public static final int CTM_FIELD_NUMBER = 4;
        private long ctm_;
        /**
         * <code>int64 ctm = 4;</code>
         * @return The ctm.
         */
        @java.lang.Override
        public long getCtm() {
            return ctm_;
        }
        /**
         * <code>int64 ctm = 4;</code>
         * @param value The ctm to set.
         */
        private void setCtm(long value) {

            ctm_ = value;
        }
        /**
         * <code>int64 ctm = 4;</code>
         */
        private void clearCtm() {

            ctm_ = 0L;
        }

        public static final int ZANS_FIELD_NUMBER = 5;
        private int zans_;
        /**
         * <code>int32 zans = 5;</code>
         * @return The zans.
         */
        @java.lang.Override
        public int getZans() {
            return zans_;
        }
        /**
         * <code>int32 zans = 5;</code>
         * @param value The zans to set.
         */
        private void setZans(int value) {

            zans_ = value;
        }
        /**
         * <code>int32 zans = 5;</code>
         */
        private void clearZans() {

            zans_ = 0;
        }

        public static final int COMMENTS_FIELD_NUMBER = 6;
        private int comments_;
        /**
         * <code>int32 comments = 6;</code>
         * @return The comments.
         */
        @java.lang.Override
        public int getComments() {
            return comments_;
        }
        /**
         * <code>int32 comments = 6;</code>
         * @param value The comments to set.
         */
        private void setComments(int value) {

            comments_ = value;
        }
        /**
         * <code>int32 comments = 6;</code>
         */
        private void clearComments() {

            comments_ = 0;
        }

        public static final int TID_FIELD_NUMBER = 7;
        private long tid_;
        /**
         * <code>int64 tid = 7;</code>
         * @return The tid.
         */
        @java.lang.Override
        public long getTid() {
            return tid_;
        }
        /**
         * <code>int64 tid = 7;</code>
         * @param value The tid to set.
         */
        private void setTid(long value) {

            tid_ = value;
        }
        /**
         * <code>int64 tid = 7;</code>
         */
        private void clearTid() {

            tid_ = 0L;
        }

        public static final int ID_FIELD_NUMBER = 8;
        private long id_;
        /**
         * <code>int64 id = 8;</code>
         * @return The id.
         */
        @java.lang.Override
        public long getId() {
            return id_;
        }
        /**
         * <code>int64 id = 8;</code>
         * @param value The id to set.
         */
        private void setId(long value) {

            id_ = value;
        }
        /**
         * <code>int64 id = 8;</code>
         */
        private void clearId() {

            id_ = 0L;
        }

        public static com.dorlarix.im.PbUserCircle.UserCircleComment parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static UserCircleComment parseFrom(
                ByteBuffer data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static UserCircleComment parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static UserCircleComment parseFrom(
                ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static UserCircleComment parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static UserCircleComment parseFrom(
                byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static UserCircleComment parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static UserCircleComment parseFrom(
                InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static UserCircleComment parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static UserCircleComment parseDelimitedFrom(
                InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static UserCircleComment parseFrom(CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static UserCircleComment parseFrom(
                CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(UserCircleComment prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * Protobuf type {@code UserCircleComment}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        UserCircleComment, Builder> implements
                UserCircleCommentOrBuilder {
            private Builder() {
                // Construct using com.dorlarix.im.PbUserCircle.UserCircleComment.newBuilder()
                super(DEFAULT_INSTANCE);
            }
            /**
             * <code>int64 uid = 1;</code>
             * @return The uid.
             */
            @java.lang.Override
            public long getUid() {
                return instance.getUid();
            }
            /**
             * <code>int64 uid = 1;</code>
             * @param value The uid to set.
             * @return This builder for chaining.
             */
            public Builder setUid(long value) {
                copyOnWrite();
                instance.setUid(value);
                return this;
            }
            /**
             * <code>int64 uid = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearUid() {
                copyOnWrite();
                instance.clearUid();
                return this;
            }

            /**
             * <code>bool isZan = 2;</code>
             * @return The isZan.
             */
            @java.lang.Override
            public boolean getIsZan() {
                return instance.getIsZan();
            }
            /**
             * <code>bool isZan = 2;</code>
             * @param value The isZan to set.
             * @return This builder for chaining.
             */
            public Builder setIsZan(boolean value) {
                copyOnWrite();
                instance.setIsZan(value);
                return this;
            }
            /**
             * <code>bool isZan = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearIsZan() {
                copyOnWrite();
                instance.clearIsZan();
                return this;
            }

            /**
             * <code>string content = 3;</code>
             * @return The content.
             */
            @java.lang.Override
            public String getContent() {
                return instance.getContent();
            }
            /**
             * <code>string content = 3;</code>
             * @return The bytes for content.
             */
            @java.lang.Override
            public com.google.protobuf.ByteString
            getContentBytes() {
                return instance.getContentBytes();
            }
            /**
             * <code>string content = 3;</code>
             * @param value The content to set.
             * @return This builder for chaining.
             */
            public Builder setContent(
                    String value) {
                copyOnWrite();
                instance.setContent(value);
                return this;
            }
            /**
             * <code>string content = 3;</code>
             * @return This builder for chaining.
             */
            public Builder clearContent() {
                copyOnWrite();
                instance.clearContent();
                return this;
            }
            /**
             * <code>string content = 3;</code>
             * @param value The bytes for content to set.
             * @return This builder for chaining.
             */
            public Builder setContentBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setContentBytes(value);
                return this;
            }

            /**
             * <code>int64 ctm = 4;</code>
             * @return The ctm.
             */
            @java.lang.Override
            public long getCtm() {
                return instance.getCtm();
            }
            /**
             * <code>int64 ctm = 4;</code>
             * @param value The ctm to set.
             * @return This builder for chaining.
             */
            public Builder setCtm(long value) {
                copyOnWrite();
                instance.setCtm(value);
                return this;
            }
            /**
             * <code>int64 ctm = 4;</code>
             * @return This builder for chaining.
             */
            public Builder clearCtm() {
                copyOnWrite();
                instance.clearCtm();
                return this;
            }

            /**
             * <code>int32 zans = 5;</code>
             * @return The zans.
             */
            @java.lang.Override
            public int getZans() {
                return instance.getZans();
            }
            /**
             * <code>int32 zans = 5;</code>
             * @param value The zans to set.
             * @return This builder for chaining.
             */
            public Builder setZans(int value) {
                copyOnWrite();
                instance.setZans(value);
                return this;
            }
            /**
             * <code>int32 zans = 5;</code>
             * @return This builder for chaining.
             */
            public Builder clearZans() {
                copyOnWrite();
                instance.clearZans();
                return this;
            }

            /**
             * <code>int32 comments = 6;</code>
             * @return The comments.
             */
            @java.lang.Override
            public int getComments() {
                return instance.getComments();
            }
            /**
             * <code>int32 comments = 6;</code>
             * @param value The comments to set.
             * @return This builder for chaining.
             */
            public Builder setComments(int value) {
                copyOnWrite();
                instance.setComments(value);
                return this;
            }
            /**
             * <code>int32 comments = 6;</code>
             * @return This builder for chaining.
             */
            public Builder clearComments() {
                copyOnWrite();
                instance.clearComments();
                return this;
            }

            /**
             * <code>int64 tid = 7;</code>
             * @return The tid.
             */
            @java.lang.Override
            public long getTid() {
                return instance.getTid();
            }
            /**
             * <code>int64 tid = 7;</code>
             * @param value The tid to set.
             * @return This builder for chaining.
             */
            public Builder setTid(long value) {
                copyOnWrite();
                instance.setTid(value);
                return this;
            }
            /**
             * <code>int64 tid = 7;</code>
             * @return This builder for chaining.
             */
            public Builder clearTid() {
                copyOnWrite();
                instance.clearTid();
                return this;
            }

            /**
             * <code>int64 id = 8;</code>
             * @return The id.
             */
            @java.lang.Override
            public long getId() {
                return instance.getId();
            }
            /**
             * <code>int64 id = 8;</code>
             * @param value The id to set.
             * @return This builder for chaining.
             */
            public Builder setId(long value) {
                copyOnWrite();
                instance.setId(value);
                return this;
            }
            /**
             * <code>int64 id = 8;</code>
             * @return This builder for chaining.
             */
            public Builder clearId() {
                copyOnWrite();
                instance.clearId();
                return this;
            }

        }

        @java.lang.Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final java.lang.Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                java.lang.Object arg0, java.lang.Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new UserCircleComment();
                }

                case NEW_BUILDER: {
                    return new Builder();
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case BUILD_MESSAGE_INFO: {
                    java.lang.Object[] objects = new java.lang.Object[] {
                            "uid_",
                            "isZan_",
                            "content_",
                            "ctm_",
                            "zans_",
                            "comments_",
                            "tid_",
                            "id_",
                    };
                    java.lang.String info =
                            "\u0000\b\u0000\u0000\u0001\b\b\u0000\u0000\u0000\u0001\u0002\u0002\u0007\u0003\u0208" +
                                    "\u0004\u0002\u0005\u0004\u0006\u0004\u0007\u0002\b\u0002";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<com.dorlarix.im.PbUserCircle.UserCircleComment> parser =
                            PARSER;
                    if (parser == null) {
                        synchronized (UserCircleComment.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER = parser =
                                        new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<
                                                com.dorlarix.im.PbUserCircle.UserCircleComment>(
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


        private static final com.dorlarix.im.PbUserCircle.UserCircleComment DEFAULT_INSTANCE;
        static {
            UserCircleComment defaultInstance = new UserCircleComment();
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    UserCircleComment.class, defaultInstance);
        }

        public static com.dorlarix.im.PbUserCircle.UserCircleComment getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<UserCircleComment> PARSER;

        public static com.google.protobuf.Parser<UserCircleComment> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface UserCircleCommentListQueryResponseOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>repeated .UserCircleComment data = 1;</code>
         */
        java.util.List<UserCircleComment>
        getDataList();
        /**
         * <code>repeated .UserCircleComment data = 1;</code>
         */
        com.dorlarix.im.PbUserCircle.UserCircleComment getData(int index);
        /**
         * <code>repeated .UserCircleComment data = 1;</code>
         */
        int getDataCount();
    }
    /**
     * Protobuf type {@code UserCircleCommentListQueryResponse}
     */
    public  static final class UserCircleCommentListQueryResponse extends
            GeneratedMessageLite<
                    UserCircleCommentListQueryResponse, UserCircleCommentListQueryResponse.Builder> implements
            UserCircleCommentListQueryResponseOrBuilder {
        private UserCircleCommentListQueryResponse() {
            data_ = emptyProtobufList();
        }
        public static final int DATA_FIELD_NUMBER = 1;
        private Internal.ProtobufList<UserCircleComment> data_;
        /**
         * <code>repeated .UserCircleComment data = 1;</code>
         */
        @java.lang.Override
        public java.util.List<UserCircleComment> getDataList() {
            return data_;
        }
        /**
         * <code>repeated .UserCircleComment data = 1;</code>
         */
        public java.util.List<? extends UserCircleCommentOrBuilder>
        getDataOrBuilderList() {
            return data_;
        }
        /**
         * <code>repeated .UserCircleComment data = 1;</code>
         */
        @java.lang.Override
        public int getDataCount() {
            return data_.size();
        }
        /**
         * <code>repeated .UserCircleComment data = 1;</code>
         */
        @java.lang.Override
        public com.dorlarix.im.PbUserCircle.UserCircleComment getData(int index) {
            return data_.get(index);
        }
        /**
         * <code>repeated .UserCircleComment data = 1;</code>
         */
        public com.dorlarix.im.PbUserCircle.UserCircleCommentOrBuilder getDataOrBuilder(
                int index) {
            return data_.get(index);
        }
        private void ensureDataIsMutable() {
            Internal.ProtobufList<UserCircleComment> tmp = data_;
            if (!tmp.isModifiable()) {
                data_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        /**
         * <code>repeated .UserCircleComment data = 1;</code>
         */
        private void setData(
                int index, com.dorlarix.im.PbUserCircle.UserCircleComment value) {
            value.getClass();
            ensureDataIsMutable();
            data_.set(index, value);
        }
        /**
         * <code>repeated .UserCircleComment data = 1;</code>
         */
        private void addData(com.dorlarix.im.PbUserCircle.UserCircleComment value) {
            value.getClass();
            ensureDataIsMutable();
            data_.add(value);
        }
        /**
         * <code>repeated .UserCircleComment data = 1;</code>
         */
        private void addData(
                int index, com.dorlarix.im.PbUserCircle.UserCircleComment value) {
            value.getClass();
            ensureDataIsMutable();
            data_.add(index, value);
        }
        /**
         * <code>repeated .UserCircleComment data = 1;</code>
         */
        private void addAllData(
                Iterable<? extends UserCircleComment> values) {
            ensureDataIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(
                    values, data_);
        }
        /**
         * <code>repeated .UserCircleComment data = 1;</code>
         */
        private void clearData() {
            data_ = emptyProtobufList();
        }
        /**
         * <code>repeated .UserCircleComment data = 1;</code>
         */
        private void removeData(int index) {
            ensureDataIsMutable();
            data_.remove(index);
        }

        public static com.dorlarix.im.PbUserCircle.UserCircleCommentListQueryResponse parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static UserCircleCommentListQueryResponse parseFrom(
                ByteBuffer data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static UserCircleCommentListQueryResponse parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static UserCircleCommentListQueryResponse parseFrom(
                ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static UserCircleCommentListQueryResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static UserCircleCommentListQueryResponse parseFrom(
                byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static UserCircleCommentListQueryResponse parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static UserCircleCommentListQueryResponse parseFrom(
                InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static UserCircleCommentListQueryResponse parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static UserCircleCommentListQueryResponse parseDelimitedFrom(
                InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static UserCircleCommentListQueryResponse parseFrom(CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static UserCircleCommentListQueryResponse parseFrom(
                CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(UserCircleCommentListQueryResponse prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * Protobuf type {@code UserCircleCommentListQueryResponse}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        UserCircleCommentListQueryResponse, Builder> implements
                UserCircleCommentListQueryResponseOrBuilder {
            private Builder() {
                // Construct using com.dorlarix.im.PbUserCircle.UserCircleCommentListQueryResponse.newBuilder()
                super(DEFAULT_INSTANCE);
            }
            /**
             * <code>repeated .UserCircleComment data = 1;</code>
             */
            @java.lang.Override
            public java.util.List<UserCircleComment> getDataList() {
                return java.util.Collections.unmodifiableList(
                        instance.getDataList());
            }
            /**
             * <code>repeated .UserCircleComment data = 1;</code>
             */
            @java.lang.Override
            public int getDataCount() {
                return instance.getDataCount();
            }/**
             * <code>repeated .UserCircleComment data = 1;</code>
             */
            @java.lang.Override
            public com.dorlarix.im.PbUserCircle.UserCircleComment getData(int index) {
                return instance.getData(index);
            }
            /**
             * <code>repeated .UserCircleComment data = 1;</code>
             */
            public Builder setData(
                    int index, com.dorlarix.im.PbUserCircle.UserCircleComment value) {
                copyOnWrite();
                instance.setData(index, value);
                return this;
            }
            /**
             * <code>repeated .UserCircleComment data = 1;</code>
             */
            public Builder setData(
                    int index, com.dorlarix.im.PbUserCircle.UserCircleComment.Builder builderForValue) {
                copyOnWrite();
                instance.setData(index,
                        builderForValue.build());
                return this;
            }
            /**
             * <code>repeated .UserCircleComment data = 1;</code>
             */
            public Builder addData(com.dorlarix.im.PbUserCircle.UserCircleComment value) {
                copyOnWrite();
                instance.addData(value);
                return this;
            }
            /**
             * <code>repeated .UserCircleComment data = 1;</code>
             */
            public Builder addData(
                    int index, com.dorlarix.im.PbUserCircle.UserCircleComment value) {
                copyOnWrite();
                instance.addData(index, value);
                return this;
            }
            /**
             * <code>repeated .UserCircleComment data = 1;</code>
             */
            public Builder addData(
                    com.dorlarix.im.PbUserCircle.UserCircleComment.Builder builderForValue) {
                copyOnWrite();
                instance.addData(builderForValue.build());
                return this;
            }
            /**
             * <code>repeated .UserCircleComment data = 1;</code>
             */
            public Builder addData(
                    int index, com.dorlarix.im.PbUserCircle.UserCircleComment.Builder builderForValue) {
                copyOnWrite();
                instance.addData(index,
                        builderForValue.build());
                return this;
            }
            /**
             * <code>repeated .UserCircleComment data = 1;</code>
             */
            public Builder addAllData(
                    Iterable<? extends UserCircleComment> values) {
                copyOnWrite();
                instance.addAllData(values);
                return this;
            }
            /**
             * <code>repeated .UserCircleComment data = 1;</code>
             */
            public Builder clearData() {
                copyOnWrite();
                instance.clearData();
                return this;
            }
            /**
             * <code>repeated .UserCircleComment data = 1;</code>
             */
            public Builder removeData(int index) {
                copyOnWrite();
                instance.removeData(index);
                return this;
            }

        }

        @java.lang.Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final java.lang.Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                java.lang.Object arg0, java.lang.Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new UserCircleCommentListQueryResponse();
                }

                case NEW_BUILDER: {
                    return new Builder();
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case BUILD_MESSAGE_INFO: {
                    java.lang.Object[] objects = new java.lang.Object[] {
                            "data_",
                            UserCircleComment.class,
                    };
                    java.lang.String info =
                            "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<com.dorlarix.im.PbUserCircle.UserCircleCommentListQueryResponse> parser =
                            PARSER;
                    if (parser == null) {
                        synchronized (UserCircleCommentListQueryResponse.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER = parser =
                                        new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<
                                                com.dorlarix.im.PbUserCircle.UserCircleCommentListQueryResponse>(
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


        private static final com.dorlarix.im.PbUserCircle.UserCircleCommentListQueryResponse DEFAULT_INSTANCE;
        static {
            UserCircleCommentListQueryResponse defaultInstance = new UserCircleCommentListQueryResponse();
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    UserCircleCommentListQueryResponse.class, defaultInstance);
        }

        public static com.dorlarix.im.PbUserCircle.UserCircleCommentListQueryResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<UserCircleCommentListQueryResponse> PARSER;

        public static com.google.protobuf.Parser<UserCircleCommentListQueryResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface UserCircleCommentListQueryOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>int64 limit = 1;</code>
         * @return The limit.
         */
        long getLimit();

        /**
         * <code>int64 skip = 2;</code>
         * @return The skip.
         */
        long getSkip();

        /**
         * <code>bool desc = 3;</code>
         * @return The desc.
         */
        boolean getDesc();

        /**
         * <code>int64 cid = 5;</code>
         * @return The cid.
         */
        long getCid();

        /**
         * <code>int64 pid = 6;</code>
         * @return The pid.
         */
        long getPid();
    }
    /**
     * Protobuf type {@code UserCircleCommentListQuery}
     */
    public  static final class UserCircleCommentListQuery extends
            GeneratedMessageLite<
                    UserCircleCommentListQuery, UserCircleCommentListQuery.Builder> implements
            UserCircleCommentListQueryOrBuilder {
        private UserCircleCommentListQuery() {
        }
        public static final int LIMIT_FIELD_NUMBER = 1;
        private long limit_;
        /**
         * <code>int64 limit = 1;</code>
         * @return The limit.
         */
        @java.lang.Override
        public long getLimit() {
            return limit_;
        }
        /**
         * <code>int64 limit = 1;</code>
         * @param value The limit to set.
         */
        private void setLimit(long value) {

            limit_ = value;
        }
        /**
         * <code>int64 limit = 1;</code>
         */
        private void clearLimit() {

            limit_ = 0L;
        }

        public static final int SKIP_FIELD_NUMBER = 2;
        private long skip_;
        /**
         * <code>int64 skip = 2;</code>
         * @return The skip.
         */
        @java.lang.Override
        public long getSkip() {
            return skip_;
        }
        /**
         * <code>int64 skip = 2;</code>
         * @param value The skip to set.
         */
        private void setSkip(long value) {

            skip_ = value;
        }
        /**
         * <code>int64 skip = 2;</code>
         */
        private void clearSkip() {

            skip_ = 0L;
        }

        public static final int DESC_FIELD_NUMBER = 3;
        private boolean desc_;
        /**
         * <code>bool desc = 3;</code>
         * @return The desc.
         */
        @java.lang.Override
        public boolean getDesc() {
            return desc_;
        }
        /**
         * <code>bool desc = 3;</code>
         * @param value The desc to set.
         */
        private void setDesc(boolean value) {

            desc_ = value;
        }
        /**
         * <code>bool desc = 3;</code>
         */
        private void clearDesc() {

            desc_ = false;
        }

        public static final int CID_FIELD_NUMBER = 5;
        private long cid_;
        /**
         * <code>int64 cid = 5;</code>
         * @return The cid.
         */
        @java.lang.Override
        public long getCid() {
            return cid_;
        }
        /**
         * <code>int64 cid = 5;</code>
         * @param value The cid to set.
         */
        private void setCid(long value) {

            cid_ = value;
        }
        /**
         * <code>int64 cid = 5;</code>
         */
        private void clearCid() {

            cid_ = 0L;
        }

        public static final int PID_FIELD_NUMBER = 6;
        private long pid_;
        /**
         * <code>int64 pid = 6;</code>
         * @return The pid.
         */
        @java.lang.Override
        public long getPid() {
            return pid_;
        }
        /**
         * <code>int64 pid = 6;</code>
         * @param value The pid to set.
         */
        private void setPid(long value) {

            pid_ = value;
        }
        /**
         * <code>int64 pid = 6;</code>
         */
        private void clearPid() {

            pid_ = 0L;
        }

        public static com.dorlarix.im.PbUserCircle.UserCircleCommentListQuery parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static UserCircleCommentListQuery parseFrom(
                ByteBuffer data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static UserCircleCommentListQuery parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static UserCircleCommentListQuery parseFrom(
                ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static UserCircleCommentListQuery parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static UserCircleCommentListQuery parseFrom(
                byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static UserCircleCommentListQuery parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static UserCircleCommentListQuery parseFrom(
                InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static UserCircleCommentListQuery parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static UserCircleCommentListQuery parseDelimitedFrom(
                InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static UserCircleCommentListQuery parseFrom(CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static UserCircleCommentListQuery parseFrom(
                CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(UserCircleCommentListQuery prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * Protobuf type {@code UserCircleCommentListQuery}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        UserCircleCommentListQuery, Builder> implements
                UserCircleCommentListQueryOrBuilder {
            private Builder() {
                // Construct using com.dorlarix.im.PbUserCircle.UserCircleCommentListQuery.newBuilder()
                super(DEFAULT_INSTANCE);
            }
            /**
             * <code>int64 limit = 1;</code>
             * @return The limit.
             */
            @java.lang.Override
            public long getLimit() {
                return instance.getLimit();
            }
            /**
             * <code>int64 limit = 1;</code>
             * @param value The limit to set.
             * @return This builder for chaining.
             */
            public Builder setLimit(long value) {
                copyOnWrite();
                instance.setLimit(value);
                return this;
            }
            /**
             * <code>int64 limit = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearLimit() {
                copyOnWrite();
                instance.clearLimit();
                return this;
            }

            /**
             * <code>int64 skip = 2;</code>
             * @return The skip.
             */
            @java.lang.Override
            public long getSkip() {
                return instance.getSkip();
            }
            /**
             * <code>int64 skip = 2;</code>
             * @param value The skip to set.
             * @return This builder for chaining.
             */
            public Builder setSkip(long value) {
                copyOnWrite();
                instance.setSkip(value);
                return this;
            }
            /**
             * <code>int64 skip = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearSkip() {
                copyOnWrite();
                instance.clearSkip();
                return this;
            }

            /**
             * <code>bool desc = 3;</code>
             * @return The desc.
             */
            @java.lang.Override
            public boolean getDesc() {
                return instance.getDesc();
            }
            /**
             * <code>bool desc = 3;</code>
             * @param value The desc to set.
             * @return This builder for chaining.
             */
            public Builder setDesc(boolean value) {
                copyOnWrite();
                instance.setDesc(value);
                return this;
            }
            /**
             * <code>bool desc = 3;</code>
             * @return This builder for chaining.
             */
            public Builder clearDesc() {
                copyOnWrite();
                instance.clearDesc();
                return this;
            }

            /**
             * <code>int64 cid = 5;</code>
             * @return The cid.
             */
            @java.lang.Override
            public long getCid() {
                return instance.getCid();
            }
            /**
             * <code>int64 cid = 5;</code>
             * @param value The cid to set.
             * @return This builder for chaining.
             */
            public Builder setCid(long value) {
                copyOnWrite();
                instance.setCid(value);
                return this;
            }
            /**
             * <code>int64 cid = 5;</code>
             * @return This builder for chaining.
             */
            public Builder clearCid() {
                copyOnWrite();
                instance.clearCid();
                return this;
            }

            /**
             * <code>int64 pid = 6;</code>
             * @return The pid.
             */
            @java.lang.Override
            public long getPid() {
                return instance.getPid();
            }
            /**
             * <code>int64 pid = 6;</code>
             * @param value The pid to set.
             * @return This builder for chaining.
             */
            public Builder setPid(long value) {
                copyOnWrite();
                instance.setPid(value);
                return this;
            }
            /**
             * <code>int64 pid = 6;</code>
             * @return This builder for chaining.
             */
            public Builder clearPid() {
                copyOnWrite();
                instance.clearPid();
                return this;
            }

        }

        @java.lang.Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final java.lang.Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                java.lang.Object arg0, java.lang.Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new UserCircleCommentListQuery();
                }

                case NEW_BUILDER: {
                    return new Builder();
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case BUILD_MESSAGE_INFO: {
                    java.lang.Object[] objects = new java.lang.Object[] {
                            "limit_",
                            "skip_",
                            "desc_",
                            "cid_",
                            "pid_",
                    };
                    java.lang.String info =
                            "\u0000\u0005\u0000\u0000\u0001\u0006\u0005\u0000\u0000\u0000\u0001\u0002\u0002\u0002" +
                                    "\u0003\u0007\u0005\u0002\u0006\u0002";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<com.dorlarix.im.PbUserCircle.UserCircleCommentListQuery> parser =
                            PARSER;
                    if (parser == null) {
                        synchronized (UserCircleCommentListQuery.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER = parser =
                                        new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<
                                                com.dorlarix.im.PbUserCircle.UserCircleCommentListQuery>(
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


        private static final com.dorlarix.im.PbUserCircle.UserCircleCommentListQuery DEFAULT_INSTANCE;
        static {
            UserCircleCommentListQuery defaultInstance = new UserCircleCommentListQuery();
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    UserCircleCommentListQuery.class, defaultInstance);
        }

        public static com.dorlarix.im.PbUserCircle.UserCircleCommentListQuery getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<UserCircleCommentListQuery> PARSER;

        public static com.google.protobuf.Parser<UserCircleCommentListQuery> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface UserCircleCommentCreateQueryResponseOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>int64 times = 1;</code>
         * @return The times.
         */
        long getTimes();

        /**
         * <code>int64 id = 2;</code>
         * @return The id.
         */
        long getId();
    }
    /**
     * Protobuf type {@code UserCircleCommentCreateQueryResponse}
     */
    public  static final class UserCircleCommentCreateQueryResponse extends
            GeneratedMessageLite<
                    UserCircleCommentCreateQueryResponse, UserCircleCommentCreateQueryResponse.Builder> implements
            UserCircleCommentCreateQueryResponseOrBuilder {
        private UserCircleCommentCreateQueryResponse() {
        }
        public static final int TIMES_FIELD_NUMBER = 1;
        private long times_;
        /**
         * <code>int64 times = 1;</code>
         * @return The times.
         */
        @java.lang.Override
        public long getTimes() {
            return times_;
        }
        /**
         * <code>int64 times = 1;</code>
         * @param value The times to set.
         */
        private void setTimes(long value) {

            times_ = value;
        }
        /**
         * <code>int64 times = 1;</code>
         */
        private void clearTimes() {

            times_ = 0L;
        }

        public static final int ID_FIELD_NUMBER = 2;
        private long id_;
        /**
         * <code>int64 id = 2;</code>
         * @return The id.
         */
        @java.lang.Override
        public long getId() {
            return id_;
        }
        /**
         * <code>int64 id = 2;</code>
         * @param value The id to set.
         */
        private void setId(long value) {

            id_ = value;
        }
        /**
         * <code>int64 id = 2;</code>
         */
        private void clearId() {

            id_ = 0L;
        }

        public static com.dorlarix.im.PbUserCircle.UserCircleCommentCreateQueryResponse parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static UserCircleCommentCreateQueryResponse parseFrom(
                ByteBuffer data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static UserCircleCommentCreateQueryResponse parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static UserCircleCommentCreateQueryResponse parseFrom(
                ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static UserCircleCommentCreateQueryResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static UserCircleCommentCreateQueryResponse parseFrom(
                byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static UserCircleCommentCreateQueryResponse parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static UserCircleCommentCreateQueryResponse parseFrom(
                InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static UserCircleCommentCreateQueryResponse parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static UserCircleCommentCreateQueryResponse parseDelimitedFrom(
                InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static UserCircleCommentCreateQueryResponse parseFrom(CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static UserCircleCommentCreateQueryResponse parseFrom(
                CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(UserCircleCommentCreateQueryResponse prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * Protobuf type {@code UserCircleCommentCreateQueryResponse}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        UserCircleCommentCreateQueryResponse, Builder> implements
                UserCircleCommentCreateQueryResponseOrBuilder {
            private Builder() {
                // Construct using com.dorlarix.im.PbUserCircle.UserCircleCommentCreateQueryResponse.newBuilder()
                super(DEFAULT_INSTANCE);
            }
            /**
             * <code>int64 times = 1;</code>
             * @return The times.
             */
            @java.lang.Override
            public long getTimes() {
                return instance.getTimes();
            }
            /**
             * <code>int64 times = 1;</code>
             * @param value The times to set.
             * @return This builder for chaining.
             */
            public Builder setTimes(long value) {
                copyOnWrite();
                instance.setTimes(value);
                return this;
            }
            /**
             * <code>int64 times = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearTimes() {
                copyOnWrite();
                instance.clearTimes();
                return this;
            }

            /**
             * <code>int64 id = 2;</code>
             * @return The id.
             */
            @java.lang.Override
            public long getId() {
                return instance.getId();
            }
            /**
             * <code>int64 id = 2;</code>
             * @param value The id to set.
             * @return This builder for chaining.
             */
            public Builder setId(long value) {
                copyOnWrite();
                instance.setId(value);
                return this;
            }
            /**
             * <code>int64 id = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearId() {
                copyOnWrite();
                instance.clearId();
                return this;
            }

        }

        @java.lang.Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final java.lang.Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                java.lang.Object arg0, java.lang.Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new UserCircleCommentCreateQueryResponse();
                }

                case NEW_BUILDER: {
                    return new Builder();
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case BUILD_MESSAGE_INFO: {
                    java.lang.Object[] objects = new java.lang.Object[] {
                            "times_",
                            "id_",
                    };
                    java.lang.String info =
                            "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0002\u0002" +
                                    "\u0002";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<com.dorlarix.im.PbUserCircle.UserCircleCommentCreateQueryResponse> parser =
                            PARSER;
                    if (parser == null) {
                        synchronized (UserCircleCommentCreateQueryResponse.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER = parser =
                                        new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<
                                                com.dorlarix.im.PbUserCircle.UserCircleCommentCreateQueryResponse>(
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


        private static final com.dorlarix.im.PbUserCircle.UserCircleCommentCreateQueryResponse DEFAULT_INSTANCE;
        static {
            UserCircleCommentCreateQueryResponse defaultInstance = new UserCircleCommentCreateQueryResponse();
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    UserCircleCommentCreateQueryResponse.class, defaultInstance);
        }

        public static com.dorlarix.im.PbUserCircle.UserCircleCommentCreateQueryResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<UserCircleCommentCreateQueryResponse> PARSER;

        public static com.google.protobuf.Parser<UserCircleCommentCreateQueryResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface UserCircleCommentCreateQueryOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>int64 cid = 1;</code>
         * @return The cid.
         */
        long getCid();

        /**
         * <code>int64 uid = 2;</code>
         * @return The uid.
         */
        long getUid();

        /**
         * <code>int64 pid = 3;</code>
         * @return The pid.
         */
        long getPid();

        /**
         * <code>string content = 4;</code>
         * @return The content.
         */
        String getContent();
        /**
         * <code>string content = 4;</code>
         * @return The bytes for content.
         */
        com.google.protobuf.ByteString
                getContentBytes();

        /**
         * <code>.Sign sign = 5;</code>
         * @return Whether the sign field is set.
         */
        boolean hasSign();
        /**
         * <code>.Sign sign = 5;</code>
         * @return The sign.
         */
        com.dorlarix.im.PbSign.Sign getSign();

        /**
         * <code>int64 tid = 6;</code>
         * @return The tid.
         */
        long getTid();
    }
    /**
     * Protobuf type {@code UserCircleCommentCreateQuery}
     */
    public  static final class UserCircleCommentCreateQuery extends
            GeneratedMessageLite<
                    UserCircleCommentCreateQuery, UserCircleCommentCreateQuery.Builder> implements
            UserCircleCommentCreateQueryOrBuilder {
        private UserCircleCommentCreateQuery() {
            content_ = "";
        }
        public static final int CID_FIELD_NUMBER = 1;
        private long cid_;
        /**
         * <code>int64 cid = 1;</code>
         * @return The cid.
         */
        @java.lang.Override
        public long getCid() {
            return cid_;
        }
        /**
         * <code>int64 cid = 1;</code>
         * @param value The cid to set.
         */
        private void setCid(long value) {

            cid_ = value;
        }
        /**
         * <code>int64 cid = 1;</code>
         */
        private void clearCid() {

            cid_ = 0L;
        }

        public static final int UID_FIELD_NUMBER = 2;
        private long uid_;
        /**
         * <code>int64 uid = 2;</code>
         * @return The uid.
         */
        @java.lang.Override
        public long getUid() {
            return uid_;
        }
        /**
         * <code>int64 uid = 2;</code>
         * @param value The uid to set.
         */
        private void setUid(long value) {

            uid_ = value;
        }
        /**
         * <code>int64 uid = 2;</code>
         */
        private void clearUid() {

            uid_ = 0L;
        }

        public static final int PID_FIELD_NUMBER = 3;
        private long pid_;
        /**
         * <code>int64 pid = 3;</code>
         * @return The pid.
         */
        @java.lang.Override
        public long getPid() {
            return pid_;
        }
        /**
         * <code>int64 pid = 3;</code>
         * @param value The pid to set.
         */
        private void setPid(long value) {

            pid_ = value;
        }
        /**
         * <code>int64 pid = 3;</code>
         */
        private void clearPid() {

            pid_ = 0L;
        }

        public static final int CONTENT_FIELD_NUMBER = 4;
        private String content_;
        /**
         * <code>string content = 4;</code>
         * @return The content.
         */
        @java.lang.Override
        public String getContent() {
            return content_;
        }
        /**
         * <code>string content = 4;</code>
         * @return The bytes for content.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getContentBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(content_);
        }
        /**
         * <code>string content = 4;</code>
         * @param value The content to set.
         */
        private void setContent(
                String value) {
            value.getClass();

            content_ = value;
        }
        /**
         * <code>string content = 4;</code>
         */
        private void clearContent() {

            content_ = getDefaultInstance().getContent();
        }
        /**
         * <code>string content = 4;</code>
         * @param value The bytes for content to set.
         */
        private void setContentBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            content_ = value.toStringUtf8();

        }

        public static final int SIGN_FIELD_NUMBER = 5;
        private com.dorlarix.im.PbSign.Sign sign_;
        /**
         * <code>.Sign sign = 5;</code>
         */
        @java.lang.Override
        public boolean hasSign() {
            return sign_ != null;
        }
        /**
         * <code>.Sign sign = 5;</code>
         */
        @java.lang.Override
        public com.dorlarix.im.PbSign.Sign getSign() {
            return sign_ == null ? com.dorlarix.im.PbSign.Sign.getDefaultInstance() : sign_;
        }
        /**
         * <code>.Sign sign = 5;</code>
         */
        private void setSign(com.dorlarix.im.PbSign.Sign value) {
            value.getClass();
            sign_ = value;

        }
        /**
         * <code>.Sign sign = 5;</code>
         */
        @SuppressWarnings("ReferenceEquality")
        private void mergeSign(com.dorlarix.im.PbSign.Sign value) {
            value.getClass();
            if (sign_ != null &&
                    sign_ != com.dorlarix.im.PbSign.Sign.getDefaultInstance()) {
                sign_ =
                        com.dorlarix.im.PbSign.Sign.newBuilder(sign_).mergeFrom(value).buildPartial();
            } else {
                sign_ = value;
            }

        }
        /**
         * <code>.Sign sign = 5;</code>
         */
        private void clearSign() {  sign_ = null;

        }

        public static final int TID_FIELD_NUMBER = 6;
        private long tid_;
        /**
         * <code>int64 tid = 6;</code>
         * @return The tid.
         */
        @java.lang.Override
        public long getTid() {
            return tid_;
        }
        /**
         * <code>int64 tid = 6;</code>
         * @param value The tid to set.
         */
        private void setTid(long value) {

            tid_ = value;
        }
        /**
         * <code>int64 tid = 6;</code>
         */
        private void clearTid() {

            tid_ = 0L;
        }

        public static com.dorlarix.im.PbUserCircle.UserCircleCommentCreateQuery parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static UserCircleCommentCreateQuery parseFrom(
                ByteBuffer data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static UserCircleCommentCreateQuery parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static UserCircleCommentCreateQuery parseFrom(
                ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static UserCircleCommentCreateQuery parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static UserCircleCommentCreateQuery parseFrom(
                byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static UserCircleCommentCreateQuery parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static UserCircleCommentCreateQuery parseFrom(
                InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static UserCircleCommentCreateQuery parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static UserCircleCommentCreateQuery parseDelimitedFrom(
                InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static UserCircleCommentCreateQuery parseFrom(CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static UserCircleCommentCreateQuery parseFrom(
                CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(UserCircleCommentCreateQuery prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * Protobuf type {@code UserCircleCommentCreateQuery}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        UserCircleCommentCreateQuery, Builder> implements
                UserCircleCommentCreateQueryOrBuilder {
            private Builder() {
                // Construct using com.dorlarix.im.PbUserCircle.UserCircleCommentCreateQuery.newBuilder()
                super(DEFAULT_INSTANCE);
            }
            /**
             * <code>int64 cid = 1;</code>
             * @return The cid.
             */
            @java.lang.Override
            public long getCid() {
                return instance.getCid();
            }
            /**
             * <code>int64 cid = 1;</code>
             * @param value The cid to set.
             * @return This builder for chaining.
             */
            public Builder setCid(long value) {
                copyOnWrite();
                instance.setCid(value);
                return this;
            }
            /**
             * <code>int64 cid = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearCid() {
                copyOnWrite();
                instance.clearCid();
                return this;
            }

            /**
             * <code>int64 uid = 2;</code>
             * @return The uid.
             */
            @java.lang.Override
            public long getUid() {
                return instance.getUid();
            }
            /**
             * <code>int64 uid = 2;</code>
             * @param value The uid to set.
             * @return This builder for chaining.
             */
            public Builder setUid(long value) {
                copyOnWrite();
                instance.setUid(value);
                return this;
            }
            /**
             * <code>int64 uid = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearUid() {
                copyOnWrite();
                instance.clearUid();
                return this;
            }

            /**
             * <code>int64 pid = 3;</code>
             * @return The pid.
             */
            @java.lang.Override
            public long getPid() {
                return instance.getPid();
            }
            /**
             * <code>int64 pid = 3;</code>
             * @param value The pid to set.
             * @return This builder for chaining.
             */
            public Builder setPid(long value) {
                copyOnWrite();
                instance.setPid(value);
                return this;
            }
            /**
             * <code>int64 pid = 3;</code>
             * @return This builder for chaining.
             */
            public Builder clearPid() {
                copyOnWrite();
                instance.clearPid();
                return this;
            }

            /**
             * <code>string content = 4;</code>
             * @return The content.
             */
            @java.lang.Override
            public String getContent() {
                return instance.getContent();
            }
            /**
             * <code>string content = 4;</code>
             * @return The bytes for content.
             */
            @java.lang.Override
            public com.google.protobuf.ByteString
            getContentBytes() {
                return instance.getContentBytes();
            }
            /**
             * <code>string content = 4;</code>
             * @param value The content to set.
             * @return This builder for chaining.
             */
            public Builder setContent(
                    String value) {
                copyOnWrite();
                instance.setContent(value);
                return this;
            }
            /**
             * <code>string content = 4;</code>
             * @return This builder for chaining.
             */
            public Builder clearContent() {
                copyOnWrite();
                instance.clearContent();
                return this;
            }
            /**
             * <code>string content = 4;</code>
             * @param value The bytes for content to set.
             * @return This builder for chaining.
             */
            public Builder setContentBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setContentBytes(value);
                return this;
            }

            /**
             * <code>.Sign sign = 5;</code>
             */
            @java.lang.Override
            public boolean hasSign() {
                return instance.hasSign();
            }
            /**
             * <code>.Sign sign = 5;</code>
             */
            @java.lang.Override
            public com.dorlarix.im.PbSign.Sign getSign() {
                return instance.getSign();
            }
            /**
             * <code>.Sign sign = 5;</code>
             */
            public Builder setSign(com.dorlarix.im.PbSign.Sign value) {
                copyOnWrite();
                instance.setSign(value);
                return this;
            }
            /**
             * <code>.Sign sign = 5;</code>
             */
            public Builder setSign(
                    com.dorlarix.im.PbSign.Sign.Builder builderForValue) {
                copyOnWrite();
                instance.setSign(builderForValue.build());
                return this;
            }
            /**
             * <code>.Sign sign = 5;</code>
             */
            public Builder mergeSign(com.dorlarix.im.PbSign.Sign value) {
                copyOnWrite();
                instance.mergeSign(value);
                return this;
            }
            /**
             * <code>.Sign sign = 5;</code>
             */
            public Builder clearSign() {  copyOnWrite();
                instance.clearSign();
                return this;
            }

            /**
             * <code>int64 tid = 6;</code>
             * @return The tid.
             */
            @java.lang.Override
            public long getTid() {
                return instance.getTid();
            }
            /**
             * <code>int64 tid = 6;</code>
             * @param value The tid to set.
             * @return This builder for chaining.
             */
            public Builder setTid(long value) {
                copyOnWrite();
                instance.setTid(value);
                return this;
            }
            /**
             * <code>int64 tid = 6;</code>
             * @return This builder for chaining.
             */
            public Builder clearTid() {
                copyOnWrite();
                instance.clearTid();
                return this;
            }

        }

        @java.lang.Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final java.lang.Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                java.lang.Object arg0, java.lang.Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new UserCircleCommentCreateQuery();
                }

                case NEW_BUILDER: {
                    return new Builder();
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case BUILD_MESSAGE_INFO: {
                    java.lang.Object[] objects = new java.lang.Object[] {
                            "cid_",
                            "uid_",
                            "pid_",
                            "content_",
                            "sign_",
                            "tid_",
                    };
                    java.lang.String info =
                            "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u0002\u0002\u0002" +
                                    "\u0003\u0002\u0004\u0208\u0005\t\u0006\u0002";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<com.dorlarix.im.PbUserCircle.UserCircleCommentCreateQuery> parser =
                            PARSER;
                    if (parser == null) {
                        synchronized (UserCircleCommentCreateQuery.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER = parser =
                                        new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<
                                                com.dorlarix.im.PbUserCircle.UserCircleCommentCreateQuery>(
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


        private static final com.dorlarix.im.PbUserCircle.UserCircleCommentCreateQuery DEFAULT_INSTANCE;
        static {
            UserCircleCommentCreateQuery defaultInstance = new UserCircleCommentCreateQuery();
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    UserCircleCommentCreateQuery.class, defaultInstance);
        }

        public static com.dorlarix.im.PbUserCircle.UserCircleCommentCreateQuery getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<UserCircleCommentCreateQuery> PARSER;

        public static com.google.protobuf.Parser<UserCircleCommentCreateQuery> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface UserCircleZanQueryResponseOrBuilder extends
            MessageLiteOrBuilder {

    }
    /**
     * Protobuf type {@code UserCircleZanQueryResponse}
     */
    public  static final class UserCircleZanQueryResponse extends
            GeneratedMessageLite<
                    UserCircleZanQueryResponse, UserCircleZanQueryResponse.Builder> implements
            UserCircleZanQueryResponseOrBuilder {
        private UserCircleZanQueryResponse() {
        }
        public static com.dorlarix.im.PbUserCircle.UserCircleZanQueryResponse parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static UserCircleZanQueryResponse parseFrom(
                ByteBuffer data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static UserCircleZanQueryResponse parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static UserCircleZanQueryResponse parseFrom(
                ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static UserCircleZanQueryResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static UserCircleZanQueryResponse parseFrom(
                byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static UserCircleZanQueryResponse parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static UserCircleZanQueryResponse parseFrom(
                InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static UserCircleZanQueryResponse parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static UserCircleZanQueryResponse parseDelimitedFrom(
                InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static UserCircleZanQueryResponse parseFrom(CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static UserCircleZanQueryResponse parseFrom(
                CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(UserCircleZanQueryResponse prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * Protobuf type {@code UserCircleZanQueryResponse}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        UserCircleZanQueryResponse, Builder> implements
                UserCircleZanQueryResponseOrBuilder {
            private Builder() {
                // Construct using com.dorlarix.im.PbUserCircle.UserCircleZanQueryResponse.newBuilder()
                super(DEFAULT_INSTANCE);
            }

        }

        @java.lang.Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final java.lang.Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                java.lang.Object arg0, java.lang.Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new UserCircleZanQueryResponse();
                }

                case NEW_BUILDER: {
                    return new Builder();
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case BUILD_MESSAGE_INFO: {
                    java.lang.String info =
                            "\u0000\u0000";
                    return newMessageInfo(DEFAULT_INSTANCE, info, null);
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<com.dorlarix.im.PbUserCircle.UserCircleZanQueryResponse> parser =
                            PARSER;
                    if (parser == null) {
                        synchronized (UserCircleZanQueryResponse.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER = parser =
                                        new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<
                                                com.dorlarix.im.PbUserCircle.UserCircleZanQueryResponse>(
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


        private static final com.dorlarix.im.PbUserCircle.UserCircleZanQueryResponse DEFAULT_INSTANCE;
        static {
            UserCircleZanQueryResponse defaultInstance = new UserCircleZanQueryResponse();
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    UserCircleZanQueryResponse.class, defaultInstance);
        }

        public static com.dorlarix.im.PbUserCircle.UserCircleZanQueryResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<UserCircleZanQueryResponse> PARSER;

        public static com.google.protobuf.Parser<UserCircleZanQueryResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface UserCircleZanQueryOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>int64 cid = 2;</code>
         * @return The cid.
         */
        long getCid();

        /**
         * <code>int64 ccid = 3;</code>
         * @return The ccid.
         */
        long getCcid();

        /**
         * <code>bool isZan = 4;</code>
         * @return The isZan.
         */
        boolean getIsZan();
    }
    /**
     * Protobuf type {@code UserCircleZanQuery}
     */
    public  static final class UserCircleZanQuery extends
            GeneratedMessageLite<
                    UserCircleZanQuery, UserCircleZanQuery.Builder> implements
            UserCircleZanQueryOrBuilder {
        private UserCircleZanQuery() {
        }
        public static final int CID_FIELD_NUMBER = 2;
        private long cid_;
        /**
         * <code>int64 cid = 2;</code>
         * @return The cid.
         */
        @java.lang.Override
        public long getCid() {
            return cid_;
        }
        /**
         * <code>int64 cid = 2;</code>
         * @param value The cid to set.
         */
        private void setCid(long value) {

            cid_ = value;
        }
        /**
         * <code>int64 cid = 2;</code>
         */
        private void clearCid() {

            cid_ = 0L;
        }

        public static final int CCID_FIELD_NUMBER = 3;
        private long ccid_;
        /**
         * <code>int64 ccid = 3;</code>
         * @return The ccid.
         */
        @java.lang.Override
        public long getCcid() {
            return ccid_;
        }
        /**
         * <code>int64 ccid = 3;</code>
         * @param value The ccid to set.
         */
        private void setCcid(long value) {

            ccid_ = value;
        }
        /**
         * <code>int64 ccid = 3;</code>
         */
        private void clearCcid() {

            ccid_ = 0L;
        }

        public static final int ISZAN_FIELD_NUMBER = 4;
        private boolean isZan_;
        /**
         * <code>bool isZan = 4;</code>
         * @return The isZan.
         */
        @java.lang.Override
        public boolean getIsZan() {
            return isZan_;
        }
        /**
         * <code>bool isZan = 4;</code>
         * @param value The isZan to set.
         */
        private void setIsZan(boolean value) {

            isZan_ = value;
        }
        /**
         * <code>bool isZan = 4;</code>
         */
        private void clearIsZan() {

            isZan_ = false;
        }

        public static com.dorlarix.im.PbUserCircle.UserCircleZanQuery parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static UserCircleZanQuery parseFrom(
                ByteBuffer data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static UserCircleZanQuery parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static UserCircleZanQuery parseFrom(
                ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static UserCircleZanQuery parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static UserCircleZanQuery parseFrom(
                byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static UserCircleZanQuery parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static UserCircleZanQuery parseFrom(
                InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static UserCircleZanQuery parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static UserCircleZanQuery parseDelimitedFrom(
                InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static UserCircleZanQuery parseFrom(CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static UserCircleZanQuery parseFrom(
                CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(UserCircleZanQuery prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * Protobuf type {@code UserCircleZanQuery}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        UserCircleZanQuery, Builder> implements
                UserCircleZanQueryOrBuilder {
            private Builder() {
                // Construct using com.dorlarix.im.PbUserCircle.UserCircleZanQuery.newBuilder()
                super(DEFAULT_INSTANCE);
            }
            /**
             * <code>int64 cid = 2;</code>
             * @return The cid.
             */
            @java.lang.Override
            public long getCid() {
                return instance.getCid();
            }
            /**
             * <code>int64 cid = 2;</code>
             * @param value The cid to set.
             * @return This builder for chaining.
             */
            public Builder setCid(long value) {
                copyOnWrite();
                instance.setCid(value);
                return this;
            }
            /**
             * <code>int64 cid = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearCid() {
                copyOnWrite();
                instance.clearCid();
                return this;
            }

            /**
             * <code>int64 ccid = 3;</code>
             * @return The ccid.
             */
            @java.lang.Override
            public long getCcid() {
                return instance.getCcid();
            }
            /**
             * <code>int64 ccid = 3;</code>
             * @param value The ccid to set.
             * @return This builder for chaining.
             */
            public Builder setCcid(long value) {
                copyOnWrite();
                instance.setCcid(value);
                return this;
            }
            /**
             * <code>int64 ccid = 3;</code>
             * @return This builder for chaining.
             */
            public Builder clearCcid() {
                copyOnWrite();
                instance.clearCcid();
                return this;
            }

            /**
             * <code>bool isZan = 4;</code>
             * @return The isZan.
             */
            @java.lang.Override
            public boolean getIsZan() {
                return instance.getIsZan();
            }
            /**
             * <code>bool isZan = 4;</code>
             * @param value The isZan to set.
             * @return This builder for chaining.
             */
            public Builder setIsZan(boolean value) {
                copyOnWrite();
                instance.setIsZan(value);
                return this;
            }
            /**
             * <code>bool isZan = 4;</code>
             * @return This builder for chaining.
             */
            public Builder clearIsZan() {
                copyOnWrite();
                instance.clearIsZan();
                return this;
            }

        }

        @java.lang.Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final java.lang.Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                java.lang.Object arg0, java.lang.Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new UserCircleZanQuery();
                }

                case NEW_BUILDER: {
                    return new Builder();
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case BUILD_MESSAGE_INFO: {
                    java.lang.Object[] objects = new java.lang.Object[] {
                            "cid_",
                            "ccid_",
                            "isZan_",
                    };
                    java.lang.String info =
                            "\u0000\u0003\u0000\u0000\u0002\u0004\u0003\u0000\u0000\u0000\u0002\u0002\u0003\u0002" +
                                    "\u0004\u0007";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<com.dorlarix.im.PbUserCircle.UserCircleZanQuery> parser =
                            PARSER;
                    if (parser == null) {
                        synchronized (UserCircleZanQuery.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER = parser =
                                        new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<
                                                com.dorlarix.im.PbUserCircle.UserCircleZanQuery>(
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


        private static final com.dorlarix.im.PbUserCircle.UserCircleZanQuery DEFAULT_INSTANCE;
        static {
            UserCircleZanQuery defaultInstance = new UserCircleZanQuery();
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    UserCircleZanQuery.class, defaultInstance);
        }

        public static com.dorlarix.im.PbUserCircle.UserCircleZanQuery getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<UserCircleZanQuery> PARSER;

        public static com.google.protobuf.Parser<UserCircleZanQuery> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface UserCircleListQueryResponseOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>repeated .UserCircle data = 1;</code>
         */
        java.util.List<UserCircle>
        getDataList();
        /**
         * <code>repeated .UserCircle data = 1;</code>
         */
        com.dorlarix.im.PbUserCircle.UserCircle getData(int index);
        /**
         * <code>repeated .UserCircle data = 1;</code>
         */
        int getDataCount();
    }
    /**
     * Protobuf type {@code UserCircleListQueryResponse}
     */
    public  static final class UserCircleListQueryResponse extends
            GeneratedMessageLite<
                    UserCircleListQueryResponse, UserCircleListQueryResponse.Builder> implements
            UserCircleListQueryResponseOrBuilder {
        private UserCircleListQueryResponse() {
            data_ = emptyProtobufList();
        }
        public static final int DATA_FIELD_NUMBER = 1;
        private Internal.ProtobufList<UserCircle> data_;
        /**
         * <code>repeated .UserCircle data = 1;</code>
         */
        @java.lang.Override
        public java.util.List<UserCircle> getDataList() {
            return data_;
        }
        /**
         * <code>repeated .UserCircle data = 1;</code>
         */
        public java.util.List<? extends UserCircleOrBuilder>
        getDataOrBuilderList() {
            return data_;
        }
        /**
         * <code>repeated .UserCircle data = 1;</code>
         */
        @java.lang.Override
        public int getDataCount() {
            return data_.size();
        }
        /**
         * <code>repeated .UserCircle data = 1;</code>
         */
        @java.lang.Override
        public UserCircle getData(int index) {
            return data_.get(index);
        }
        /**
         * <code>repeated .UserCircle data = 1;</code>
         */
        public UserCircleOrBuilder getDataOrBuilder(
                int index) {
            return data_.get(index);
        }
        private void ensureDataIsMutable() {
            Internal.ProtobufList<UserCircle> tmp = data_;
            if (!tmp.isModifiable()) {
                data_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        /**
         * <code>repeated .UserCircle data = 1;</code>
         */
        private void setData(
                int index, UserCircle value) {
            value.getClass();
            ensureDataIsMutable();
            data_.set(index, value);
        }
        /**
         * <code>repeated .UserCircle data = 1;</code>
         */
        private void addData(UserCircle value) {
            value.getClass();
            ensureDataIsMutable();
            data_.add(value);
        }
        /**
         * <code>repeated .UserCircle data = 1;</code>
         */
        private void addData(
                int index, UserCircle value) {
            value.getClass();
            ensureDataIsMutable();
            data_.add(index, value);
        }
        /**
         * <code>repeated .UserCircle data = 1;</code>
         */
        private void addAllData(
                Iterable<? extends UserCircle> values) {
            ensureDataIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(
                    values, data_);
        }
        /**
         * <code>repeated .UserCircle data = 1;</code>
         */
        private void clearData() {
            data_ = emptyProtobufList();
        }
        /**
         * <code>repeated .UserCircle data = 1;</code>
         */
        private void removeData(int index) {
            ensureDataIsMutable();
            data_.remove(index);
        }

        public static UserCircleListQueryResponse parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static UserCircleListQueryResponse parseFrom(
                ByteBuffer data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static UserCircleListQueryResponse parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static UserCircleListQueryResponse parseFrom(
                ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static UserCircleListQueryResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static UserCircleListQueryResponse parseFrom(
                byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static UserCircleListQueryResponse parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static UserCircleListQueryResponse parseFrom(
                InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static UserCircleListQueryResponse parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static UserCircleListQueryResponse parseDelimitedFrom(
                InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static UserCircleListQueryResponse parseFrom(CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static UserCircleListQueryResponse parseFrom(
                CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(UserCircleListQueryResponse prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * Protobuf type {@code UserCircleListQueryResponse}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        UserCircleListQueryResponse, Builder> implements
                UserCircleListQueryResponseOrBuilder {
            private Builder() {
                // Construct using com.dorlarix.im.PbUserCircle.UserCircleListQueryResponse.newBuilder()
                super(DEFAULT_INSTANCE);
            }
            /**
             * <code>repeated .UserCircle data = 1;</code>
             */
            @java.lang.Override
            public java.util.List<UserCircle> getDataList() {
                return java.util.Collections.unmodifiableList(
                        instance.getDataList());
            }
            /**
             * <code>repeated .UserCircle data = 1;</code>
             */
            @java.lang.Override
            public int getDataCount() {
                return instance.getDataCount();
            }/**
             * <code>repeated .UserCircle data = 1;</code>
             */
            @java.lang.Override
            public UserCircle getData(int index) {
                return instance.getData(index);
            }
            /**
             * <code>repeated .UserCircle data = 1;</code>
             */
            public Builder setData(
                    int index, UserCircle value) {
                copyOnWrite();
                instance.setData(index, value);
                return this;
            }
            /**
             * <code>repeated .UserCircle data = 1;</code>
             */
            public Builder setData(
                    int index, UserCircle.Builder builderForValue) {
                copyOnWrite();
                instance.setData(index,
                        builderForValue.build());
                return this;
            }
            /**
             * <code>repeated .UserCircle data = 1;</code>
             */
            public Builder addData(UserCircle value) {
                copyOnWrite();
                instance.addData(value);
                return this;
            }
            /**
             * <code>repeated .UserCircle data = 1;</code>
             */
            public Builder addData(
                    int index, UserCircle value) {
                copyOnWrite();
                instance.addData(index, value);
                return this;
            }
            /**
             * <code>repeated .UserCircle data = 1;</code>
             */
            public Builder addData(
                    UserCircle.Builder builderForValue) {
                copyOnWrite();
                instance.addData(builderForValue.build());
                return this;
            }
            /**
             * <code>repeated .UserCircle data = 1;</code>
             */
            public Builder addData(
                    int index, UserCircle.Builder builderForValue) {
                copyOnWrite();
                instance.addData(index,
                        builderForValue.build());
                return this;
            }
            /**
             * <code>repeated .UserCircle data = 1;</code>
             */
            public Builder addAllData(
                    Iterable<? extends UserCircle> values) {
                copyOnWrite();
                instance.addAllData(values);
                return this;
            }
            /**
             * <code>repeated .UserCircle data = 1;</code>
             */
            public Builder clearData() {
                copyOnWrite();
                instance.clearData();
                return this;
            }
            /**
             * <code>repeated .UserCircle data = 1;</code>
             */
            public Builder removeData(int index) {
                copyOnWrite();
                instance.removeData(index);
                return this;
            }

        }

        @java.lang.Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final java.lang.Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                java.lang.Object arg0, java.lang.Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new UserCircleListQueryResponse();
                }

                case NEW_BUILDER: {
                    return new Builder();
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case BUILD_MESSAGE_INFO: {
                    java.lang.Object[] objects = new java.lang.Object[] {
                            "data_",
                            UserCircle.class,
                    };
                    java.lang.String info =
                            "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<com.dorlarix.im.PbUserCircle.UserCircleListQueryResponse> parser =
                            PARSER;
                    if (parser == null) {
                        synchronized (UserCircleListQueryResponse.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER = parser =
                                        new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<
                                                com.dorlarix.im.PbUserCircle.UserCircleListQueryResponse>(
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


        private static final com.dorlarix.im.PbUserCircle.UserCircleListQueryResponse DEFAULT_INSTANCE;
        static {
            UserCircleListQueryResponse defaultInstance = new UserCircleListQueryResponse();
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    UserCircleListQueryResponse.class, defaultInstance);
        }

        public static com.dorlarix.im.PbUserCircle.UserCircleListQueryResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<UserCircleListQueryResponse> PARSER;

        public static com.google.protobuf.Parser<UserCircleListQueryResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface UserCircleListQueryOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>int64 uid = 1;</code>
         * @return The uid.
         */
        long getUid();

        /**
         * <code>bool desc = 3;</code>
         * @return The desc.
         */
        boolean getDesc();

        /**
         * <code>int64 limit = 5;</code>
         * @return The limit.
         */
        long getLimit();

        /**
         * <code>int64 skip = 6;</code>
         * @return The skip.
         */
        long getSkip();

        /**
         * <code>double longitude = 7;</code>
         * @return The longitude.
         */
        double getLongitude();

        /**
         * <code>double latitude = 8;</code>
         * @return The latitude.
         */
        double getLatitude();
    }
    /**
     * Protobuf type {@code UserCircleListQuery}
     */
    public  static final class UserCircleListQuery extends
            GeneratedMessageLite<
                    UserCircleListQuery, UserCircleListQuery.Builder> implements
            UserCircleListQueryOrBuilder {
        private UserCircleListQuery() {
        }
        public static final int UID_FIELD_NUMBER = 1;
        private long uid_;
        /**
         * <code>int64 uid = 1;</code>
         * @return The uid.
         */
        @java.lang.Override
        public long getUid() {
            return uid_;
        }
        /**
         * <code>int64 uid = 1;</code>
         * @param value The uid to set.
         */
        private void setUid(long value) {

            uid_ = value;
        }
        /**
         * <code>int64 uid = 1;</code>
         */
        private void clearUid() {

            uid_ = 0L;
        }

        public static final int DESC_FIELD_NUMBER = 3;
        private boolean desc_;
        /**
         * <code>bool desc = 3;</code>
         * @return The desc.
         */
        @java.lang.Override
        public boolean getDesc() {
            return desc_;
        }
        /**
         * <code>bool desc = 3;</code>
         * @param value The desc to set.
         */
        private void setDesc(boolean value) {

            desc_ = value;
        }
        /**
         * <code>bool desc = 3;</code>
         */
        private void clearDesc() {

            desc_ = false;
        }

        public static final int LIMIT_FIELD_NUMBER = 5;
        private long limit_;
        /**
         * <code>int64 limit = 5;</code>
         * @return The limit.
         */
        @java.lang.Override
        public long getLimit() {
            return limit_;
        }
        /**
         * <code>int64 limit = 5;</code>
         * @param value The limit to set.
         */
        private void setLimit(long value) {

            limit_ = value;
        }
        /**
         * <code>int64 limit = 5;</code>
         */
        private void clearLimit() {

            limit_ = 0L;
        }

        public static final int SKIP_FIELD_NUMBER = 6;
        private long skip_;
        /**
         * <code>int64 skip = 6;</code>
         * @return The skip.
         */
        @java.lang.Override
        public long getSkip() {
            return skip_;
        }
        /**
         * <code>int64 skip = 6;</code>
         * @param value The skip to set.
         */
        private void setSkip(long value) {

            skip_ = value;
        }
        /**
         * <code>int64 skip = 6;</code>
         */
        private void clearSkip() {

            skip_ = 0L;
        }

        public static final int LONGITUDE_FIELD_NUMBER = 7;
        private double longitude_;
        /**
         * <code>double longitude = 7;</code>
         * @return The longitude.
         */
        @java.lang.Override
        public double getLongitude() {
            return longitude_;
        }
        /**
         * <code>double longitude = 7;</code>
         * @param value The longitude to set.
         */
        private void setLongitude(double value) {

            longitude_ = value;
        }
        /**
         * <code>double longitude = 7;</code>
         */
        private void clearLongitude() {

            longitude_ = 0D;
        }

        public static final int LATITUDE_FIELD_NUMBER = 8;
        private double latitude_;
        /**
         * <code>double latitude = 8;</code>
         * @return The latitude.
         */
        @java.lang.Override
        public double getLatitude() {
            return latitude_;
        }
        /**
         * <code>double latitude = 8;</code>
         * @param value The latitude to set.
         */
        private void setLatitude(double value) {

            latitude_ = value;
        }
        /**
         * <code>double latitude = 8;</code>
         */
        private void clearLatitude() {

            latitude_ = 0D;
        }

        public static UserCircleListQuery parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static UserCircleListQuery parseFrom(
                ByteBuffer data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static UserCircleListQuery parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static UserCircleListQuery parseFrom(
                ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static UserCircleListQuery parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static UserCircleListQuery parseFrom(
                byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static UserCircleListQuery parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static UserCircleListQuery parseFrom(
                InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static UserCircleListQuery parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static UserCircleListQuery parseDelimitedFrom(
                InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static UserCircleListQuery parseFrom(CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static UserCircleListQuery parseFrom(
                CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(UserCircleListQuery prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * Protobuf type {@code UserCircleListQuery}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        UserCircleListQuery, Builder> implements
                UserCircleListQueryOrBuilder {
            private Builder() {
                // Construct using com.dorlarix.im.PbUserCircle.UserCircleListQuery.newBuilder()
                super(DEFAULT_INSTANCE);
            }
            /**
             * <code>int64 uid = 1;</code>
             * @return The uid.
             */
            @java.lang.Override
            public long getUid() {
                return instance.getUid();
            }
            /**
             * <code>int64 uid = 1;</code>
             * @param value The uid to set.
             * @return This builder for chaining.
             */
            public Builder setUid(long value) {
                copyOnWrite();
                instance.setUid(value);
                return this;
            }
            /**
             * <code>int64 uid = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearUid() {
                copyOnWrite();
                instance.clearUid();
                return this;
            }

            /**
             * <code>bool desc = 3;</code>
             * @return The desc.
             */
            @java.lang.Override
            public boolean getDesc() {
                return instance.getDesc();
            }
            /**
             * <code>bool desc = 3;</code>
             * @param value The desc to set.
             * @return This builder for chaining.
             */
            public Builder setDesc(boolean value) {
                copyOnWrite();
                instance.setDesc(value);
                return this;
            }
            /**
             * <code>bool desc = 3;</code>
             * @return This builder for chaining.
             */
            public Builder clearDesc() {
                copyOnWrite();
                instance.clearDesc();
                return this;
            }

            /**
             * <code>int64 limit = 5;</code>
             * @return The limit.
             */
            @java.lang.Override
            public long getLimit() {
                return instance.getLimit();
            }
            /**
             * <code>int64 limit = 5;</code>
             * @param value The limit to set.
             * @return This builder for chaining.
             */
            public Builder setLimit(long value) {
                copyOnWrite();
                instance.setLimit(value);
                return this;
            }
            /**
             * <code>int64 limit = 5;</code>
             * @return This builder for chaining.
             */
            public Builder clearLimit() {
                copyOnWrite();
                instance.clearLimit();
                return this;
            }

            /**
             * <code>int64 skip = 6;</code>
             * @return The skip.
             */
            @java.lang.Override
            public long getSkip() {
                return instance.getSkip();
            }
            /**
             * <code>int64 skip = 6;</code>
             * @param value The skip to set.
             * @return This builder for chaining.
             */
            public Builder setSkip(long value) {
                copyOnWrite();
                instance.setSkip(value);
                return this;
            }
            /**
             * <code>int64 skip = 6;</code>
             * @return This builder for chaining.
             */
            public Builder clearSkip() {
                copyOnWrite();
                instance.clearSkip();
                return this;
            }

            /**
             * <code>double longitude = 7;</code>
             * @return The longitude.
             */
            @java.lang.Override
            public double getLongitude() {
                return instance.getLongitude();
            }
            /**
             * <code>double longitude = 7;</code>
             * @param value The longitude to set.
             * @return This builder for chaining.
             */
            public Builder setLongitude(double value) {
                copyOnWrite();
                instance.setLongitude(value);
                return this;
            }
            /**
             * <code>double longitude = 7;</code>
             * @return This builder for chaining.
             */
            public Builder clearLongitude() {
                copyOnWrite();
                instance.clearLongitude();
                return this;
            }

            /**
             * <code>double latitude = 8;</code>
             * @return The latitude.
             */
            @java.lang.Override
            public double getLatitude() {
                return instance.getLatitude();
            }
            /**
             * <code>double latitude = 8;</code>
             * @param value The latitude to set.
             * @return This builder for chaining.
             */
            public Builder setLatitude(double value) {
                copyOnWrite();
                instance.setLatitude(value);
                return this;
            }
            /**
             * <code>double latitude = 8;</code>
             * @return This builder for chaining.
             */
            public Builder clearLatitude() {
                copyOnWrite();
                instance.clearLatitude();
                return this;
            }

        }

        @java.lang.Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final java.lang.Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                java.lang.Object arg0, java.lang.Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new UserCircleListQuery();
                }

                case NEW_BUILDER: {
                    return new Builder();
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case BUILD_MESSAGE_INFO: {
                    java.lang.Object[] objects = new java.lang.Object[] {
                            "uid_",
                            "desc_",
                            "limit_",
                            "skip_",
                            "longitude_",
                            "latitude_",
                    };
                    java.lang.String info =
                            "\u0000\u0006\u0000\u0000\u0001\b\u0006\u0000\u0000\u0000\u0001\u0002\u0003\u0007" +
                                    "\u0005\u0002\u0006\u0002\u0007\u0000\b\u0000";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<com.dorlarix.im.PbUserCircle.UserCircleListQuery> parser =
                            PARSER;
                    if (parser == null) {
                        synchronized (UserCircleListQuery.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER = parser =
                                        new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<
                                                com.dorlarix.im.PbUserCircle.UserCircleListQuery>(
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


        private static final com.dorlarix.im.PbUserCircle.UserCircleListQuery DEFAULT_INSTANCE;
        static {
            UserCircleListQuery defaultInstance = new UserCircleListQuery();
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    UserCircleListQuery.class, defaultInstance);
        }

        public static com.dorlarix.im.PbUserCircle.UserCircleListQuery getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<UserCircleListQuery> PARSER;

        public static com.google.protobuf.Parser<UserCircleListQuery> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface UserCircleCreateQueryResponseOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>int64 times = 1;</code>
         * @return The times.
         */
        long getTimes();

        /**
         * <code>int64 id = 2;</code>
         * @return The id.
         */
        long getId();

        /**
         * <code>int64 ctm = 3;</code>
         * @return The ctm.
         */
        long getCtm();
    }
    /**
     * Protobuf type {@code UserCircleCreateQueryResponse}
     */
    public  static final class UserCircleCreateQueryResponse extends
            GeneratedMessageLite<
                    UserCircleCreateQueryResponse, UserCircleCreateQueryResponse.Builder> implements
            UserCircleCreateQueryResponseOrBuilder {
        private UserCircleCreateQueryResponse() {
        }
        public static final int TIMES_FIELD_NUMBER = 1;
        private long times_;
        /**
         * <code>int64 times = 1;</code>
         * @return The times.
         */
        @java.lang.Override
        public long getTimes() {
            return times_;
        }
        /**
         * <code>int64 times = 1;</code>
         * @param value The times to set.
         */
        private void setTimes(long value) {

            times_ = value;
        }
        /**
         * <code>int64 times = 1;</code>
         */
        private void clearTimes() {

            times_ = 0L;
        }

        public static final int ID_FIELD_NUMBER = 2;
        private long id_;
        /**
         * <code>int64 id = 2;</code>
         * @return The id.
         */
        @java.lang.Override
        public long getId() {
            return id_;
        }
        /**
         * <code>int64 id = 2;</code>
         * @param value The id to set.
         */
        private void setId(long value) {

            id_ = value;
        }
        /**
         * <code>int64 id = 2;</code>
         */
        private void clearId() {

            id_ = 0L;
        }

        public static final int CTM_FIELD_NUMBER = 3;
        private long ctm_;
        /**
         * <code>int64 ctm = 3;</code>
         * @return The ctm.
         */
        @java.lang.Override
        public long getCtm() {
            return ctm_;
        }
        /**
         * <code>int64 ctm = 3;</code>
         * @param value The ctm to set.
         */
        private void setCtm(long value) {

            ctm_ = value;
        }
        /**
         * <code>int64 ctm = 3;</code>
         */
        private void clearCtm() {

            ctm_ = 0L;
        }

        public static com.dorlarix.im.PbUserCircle.UserCircleCreateQueryResponse parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static UserCircleCreateQueryResponse parseFrom(
                ByteBuffer data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static UserCircleCreateQueryResponse parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static UserCircleCreateQueryResponse parseFrom(
                ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static UserCircleCreateQueryResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static UserCircleCreateQueryResponse parseFrom(
                byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static UserCircleCreateQueryResponse parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static UserCircleCreateQueryResponse parseFrom(
                InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static UserCircleCreateQueryResponse parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static UserCircleCreateQueryResponse parseDelimitedFrom(
                InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static UserCircleCreateQueryResponse parseFrom(CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static UserCircleCreateQueryResponse parseFrom(
                CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(UserCircleCreateQueryResponse prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * Protobuf type {@code UserCircleCreateQueryResponse}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        UserCircleCreateQueryResponse, Builder> implements
                UserCircleCreateQueryResponseOrBuilder {
            private Builder() {
                // Construct using com.dorlarix.im.PbUserCircle.UserCircleCreateQueryResponse.newBuilder()
                super(DEFAULT_INSTANCE);
            }
            /**
             * <code>int64 times = 1;</code>
             * @return The times.
             */
            @java.lang.Override
            public long getTimes() {
                return instance.getTimes();
            }
            /**
             * <code>int64 times = 1;</code>
             * @param value The times to set.
             * @return This builder for chaining.
             */
            public Builder setTimes(long value) {
                copyOnWrite();
                instance.setTimes(value);
                return this;
            }
            /**
             * <code>int64 times = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearTimes() {
                copyOnWrite();
                instance.clearTimes();
                return this;
            }

            /**
             * <code>int64 id = 2;</code>
             * @return The id.
             */
            @java.lang.Override
            public long getId() {
                return instance.getId();
            }
            /**
             * <code>int64 id = 2;</code>
             * @param value The id to set.
             * @return This builder for chaining.
             */
            public Builder setId(long value) {
                copyOnWrite();
                instance.setId(value);
                return this;
            }
            /**
             * <code>int64 id = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearId() {
                copyOnWrite();
                instance.clearId();
                return this;
            }

            /**
             * <code>int64 ctm = 3;</code>
             * @return The ctm.
             */
            @java.lang.Override
            public long getCtm() {
                return instance.getCtm();
            }
            /**
             * <code>int64 ctm = 3;</code>
             * @param value The ctm to set.
             * @return This builder for chaining.
             */
            public Builder setCtm(long value) {
                copyOnWrite();
                instance.setCtm(value);
                return this;
            }
            /**
             * <code>int64 ctm = 3;</code>
             * @return This builder for chaining.
             */
            public Builder clearCtm() {
                copyOnWrite();
                instance.clearCtm();
                return this;
            }

        }

        @java.lang.Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final java.lang.Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                java.lang.Object arg0, java.lang.Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new UserCircleCreateQueryResponse();
                }

                case NEW_BUILDER: {
                    return new Builder();
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case BUILD_MESSAGE_INFO: {
                    java.lang.Object[] objects = new java.lang.Object[] {
                            "times_",
                            "id_",
                            "ctm_",
                    };
                    java.lang.String info =
                            "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0002\u0002" +
                                    "\u0002\u0003\u0002";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<com.dorlarix.im.PbUserCircle.UserCircleCreateQueryResponse> parser =
                            PARSER;
                    if (parser == null) {
                        synchronized (UserCircleCreateQueryResponse.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER = parser =
                                        new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<
                                                com.dorlarix.im.PbUserCircle.UserCircleCreateQueryResponse>(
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


        private static final com.dorlarix.im.PbUserCircle.UserCircleCreateQueryResponse DEFAULT_INSTANCE;
        static {
            UserCircleCreateQueryResponse defaultInstance = new UserCircleCreateQueryResponse();
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    UserCircleCreateQueryResponse.class, defaultInstance);
        }

        public static com.dorlarix.im.PbUserCircle.UserCircleCreateQueryResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<UserCircleCreateQueryResponse> PARSER;

        public static com.google.protobuf.Parser<UserCircleCreateQueryResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface UserCircleCreateQueryOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>string content = 2;</code>
         * @return The content.
         */
        String getContent();
        /**
         * <code>string content = 2;</code>
         * @return The bytes for content.
         */
        com.google.protobuf.ByteString
                getContentBytes();

        /**
         * <code>double longitude = 8;</code>
         * @return The longitude.
         */
        double getLongitude();

        /**
         * <code>double latitude = 9;</code>
         * @return The latitude.
         */
        double getLatitude();

        /**
         * <code>.Sign sign = 7;</code>
         * @return Whether the sign field is set.
         */
        boolean hasSign();
        /**
         * <code>.Sign sign = 7;</code>
         * @return The sign.
         */
        com.dorlarix.im.PbSign.Sign getSign();

        /**
         * <code>string text = 6;</code>
         * @return The text.
         */
        String getText();
        /**
         * <code>string text = 6;</code>
         * @return The bytes for text.
         */
        com.google.protobuf.ByteString
                getTextBytes();
    }
    /**
     * Protobuf type {@code UserCircleCreateQuery}
     */
    public  static final class UserCircleCreateQuery extends
            GeneratedMessageLite<
                    UserCircleCreateQuery, UserCircleCreateQuery.Builder> implements
            UserCircleCreateQueryOrBuilder {
        private UserCircleCreateQuery() {
            content_ = "";
            text_ = "";
        }
        public static final int CONTENT_FIELD_NUMBER = 2;
        private String content_;
        /**
         * <code>string content = 2;</code>
         * @return The content.
         */
        @java.lang.Override
        public String getContent() {
            return content_;
        }
        /**
         * <code>string content = 2;</code>
         * @return The bytes for content.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getContentBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(content_);
        }
        /**
         * <code>string content = 2;</code>
         * @param value The content to set.
         */
        private void setContent(
                String value) {
            value.getClass();

            content_ = value;
        }
        /**
         * <code>string content = 2;</code>
         */
        private void clearContent() {

            content_ = getDefaultInstance().getContent();
        }
        /**
         * <code>string content = 2;</code>
         * @param value The bytes for content to set.
         */
        private void setContentBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            content_ = value.toStringUtf8();

        }

        public static final int LONGITUDE_FIELD_NUMBER = 8;
        private double longitude_;
        /**
         * <code>double longitude = 8;</code>
         * @return The longitude.
         */
        @java.lang.Override
        public double getLongitude() {
            return longitude_;
        }
        /**
         * <code>double longitude = 8;</code>
         * @param value The longitude to set.
         */
        private void setLongitude(double value) {

            longitude_ = value;
        }
        /**
         * <code>double longitude = 8;</code>
         */
        private void clearLongitude() {

            longitude_ = 0D;
        }

        public static final int LATITUDE_FIELD_NUMBER = 9;
        private double latitude_;
        /**
         * <code>double latitude = 9;</code>
         * @return The latitude.
         */
        @java.lang.Override
        public double getLatitude() {
            return latitude_;
        }
        /**
         * <code>double latitude = 9;</code>
         * @param value The latitude to set.
         */
        private void setLatitude(double value) {

            latitude_ = value;
        }
        /**
         * <code>double latitude = 9;</code>
         */
        private void clearLatitude() {

            latitude_ = 0D;
        }

        public static final int SIGN_FIELD_NUMBER = 7;
        private com.dorlarix.im.PbSign.Sign sign_;
        /**
         * <code>.Sign sign = 7;</code>
         */
        @java.lang.Override
        public boolean hasSign() {
            return sign_ != null;
        }
        /**
         * <code>.Sign sign = 7;</code>
         */
        @java.lang.Override
        public com.dorlarix.im.PbSign.Sign getSign() {
            return sign_ == null ? com.dorlarix.im.PbSign.Sign.getDefaultInstance() : sign_;
        }
        /**
         * <code>.Sign sign = 7;</code>
         */
        private void setSign(com.dorlarix.im.PbSign.Sign value) {
            value.getClass();
            sign_ = value;

        }
        /**
         * <code>.Sign sign = 7;</code>
         */
        @SuppressWarnings("ReferenceEquality")
        private void mergeSign(com.dorlarix.im.PbSign.Sign value) {
            value.getClass();
            if (sign_ != null &&
                    sign_ != com.dorlarix.im.PbSign.Sign.getDefaultInstance()) {
                sign_ =
                        com.dorlarix.im.PbSign.Sign.newBuilder(sign_).mergeFrom(value).buildPartial();
            } else {
                sign_ = value;
            }

        }
        /**
         * <code>.Sign sign = 7;</code>
         */
        private void clearSign() {  sign_ = null;

        }

        public static final int TEXT_FIELD_NUMBER = 6;
        private String text_;
        /**
         * <code>string text = 6;</code>
         * @return The text.
         */
        @java.lang.Override
        public String getText() {
            return text_;
        }
        /**
         * <code>string text = 6;</code>
         * @return The bytes for text.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getTextBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(text_);
        }
        /**
         * <code>string text = 6;</code>
         * @param value The text to set.
         */
        private void setText(
                String value) {
            value.getClass();

            text_ = value;
        }
        /**
         * <code>string text = 6;</code>
         */
        private void clearText() {

            text_ = getDefaultInstance().getText();
        }
        /**
         * <code>string text = 6;</code>
         * @param value The bytes for text to set.
         */
        private void setTextBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            text_ = value.toStringUtf8();

        }

        public static com.dorlarix.im.PbUserCircle.UserCircleCreateQuery parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static UserCircleCreateQuery parseFrom(
                ByteBuffer data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static UserCircleCreateQuery parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static UserCircleCreateQuery parseFrom(
                ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static UserCircleCreateQuery parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static UserCircleCreateQuery parseFrom(
                byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static UserCircleCreateQuery parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static UserCircleCreateQuery parseFrom(
                InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static UserCircleCreateQuery parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static UserCircleCreateQuery parseDelimitedFrom(
                InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static UserCircleCreateQuery parseFrom(CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static UserCircleCreateQuery parseFrom(
                CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(UserCircleCreateQuery prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * Protobuf type {@code UserCircleCreateQuery}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        UserCircleCreateQuery, Builder> implements
                UserCircleCreateQueryOrBuilder {
            private Builder() {
                // Construct using com.dorlarix.im.PbUserCircle.UserCircleCreateQuery.newBuilder()
                super(DEFAULT_INSTANCE);
            }
            /**
             * <code>string content = 2;</code>
             * @return The content.
             */
            @java.lang.Override
            public String getContent() {
                return instance.getContent();
            }
            /**
             * <code>string content = 2;</code>
             * @return The bytes for content.
             */
            @java.lang.Override
            public com.google.protobuf.ByteString
            getContentBytes() {
                return instance.getContentBytes();
            }
            /**
             * <code>string content = 2;</code>
             * @param value The content to set.
             * @return This builder for chaining.
             */
            public Builder setContent(
                    String value) {
                copyOnWrite();
                instance.setContent(value);
                return this;
            }
            /**
             * <code>string content = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearContent() {
                copyOnWrite();
                instance.clearContent();
                return this;
            }
            /**
             * <code>string content = 2;</code>
             * @param value The bytes for content to set.
             * @return This builder for chaining.
             */
            public Builder setContentBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setContentBytes(value);
                return this;
            }

            /**
             * <code>double longitude = 8;</code>
             * @return The longitude.
             */
            @java.lang.Override
            public double getLongitude() {
                return instance.getLongitude();
            }
            /**
             * <code>double longitude = 8;</code>
             * @param value The longitude to set.
             * @return This builder for chaining.
             */
            public Builder setLongitude(double value) {
                copyOnWrite();
                instance.setLongitude(value);
                return this;
            }
            /**
             * <code>double longitude = 8;</code>
             * @return This builder for chaining.
             */
            public Builder clearLongitude() {
                copyOnWrite();
                instance.clearLongitude();
                return this;
            }

            /**
             * <code>double latitude = 9;</code>
             * @return The latitude.
             */
            @java.lang.Override
            public double getLatitude() {
                return instance.getLatitude();
            }
            /**
             * <code>double latitude = 9;</code>
             * @param value The latitude to set.
             * @return This builder for chaining.
             */
            public Builder setLatitude(double value) {
                copyOnWrite();
                instance.setLatitude(value);
                return this;
            }
            /**
             * <code>double latitude = 9;</code>
             * @return This builder for chaining.
             */
            public Builder clearLatitude() {
                copyOnWrite();
                instance.clearLatitude();
                return this;
            }

            /**
             * <code>.Sign sign = 7;</code>
             */
            @java.lang.Override
            public boolean hasSign() {
                return instance.hasSign();
            }
            /**
             * <code>.Sign sign = 7;</code>
             */
            @java.lang.Override
            public com.dorlarix.im.PbSign.Sign getSign() {
                return instance.getSign();
            }
            /**
             * <code>.Sign sign = 7;</code>
             */
            public Builder setSign(com.dorlarix.im.PbSign.Sign value) {
                copyOnWrite();
                instance.setSign(value);
                return this;
            }
            /**
             * <code>.Sign sign = 7;</code>
             */
            public Builder setSign(
                    com.dorlarix.im.PbSign.Sign.Builder builderForValue) {
                copyOnWrite();
                instance.setSign(builderForValue.build());
                return this;
            }
            /**
             * <code>.Sign sign = 7;</code>
             */
            public Builder mergeSign(com.dorlarix.im.PbSign.Sign value) {
                copyOnWrite();
                instance.mergeSign(value);
                return this;
            }
            /**
             * <code>.Sign sign = 7;</code>
             */
            public Builder clearSign() {  copyOnWrite();
                instance.clearSign();
                return this;
            }

            /**
             * <code>string text = 6;</code>
             * @return The text.
             */
            @java.lang.Override
            public String getText() {
                return instance.getText();
            }
            /**
             * <code>string text = 6;</code>
             * @return The bytes for text.
             */
            @java.lang.Override
            public com.google.protobuf.ByteString
            getTextBytes() {
                return instance.getTextBytes();
            }
            /**
             * <code>string text = 6;</code>
             * @param value The text to set.
             * @return This builder for chaining.
             */
            public Builder setText(
                    String value) {
                copyOnWrite();
                instance.setText(value);
                return this;
            }
            /**
             * <code>string text = 6;</code>
             * @return This builder for chaining.
             */
            public Builder clearText() {
                copyOnWrite();
                instance.clearText();
                return this;
            }
            /**
             * <code>string text = 6;</code>
             * @param value The bytes for text to set.
             * @return This builder for chaining.
             */
            public Builder setTextBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setTextBytes(value);
                return this;
            }

        }

        @java.lang.Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final java.lang.Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                java.lang.Object arg0, java.lang.Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new UserCircleCreateQuery();
                }

                case NEW_BUILDER: {
                    return new Builder();
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case BUILD_MESSAGE_INFO: {
                    java.lang.Object[] objects = new java.lang.Object[] {
                            "content_",
                            "text_",
                            "sign_",
                            "longitude_",
                            "latitude_",
                    };
                    java.lang.String info =
                            "\u0000\u0005\u0000\u0000\u0002\t\u0005\u0000\u0000\u0000\u0002\u0208\u0006\u0208" +
                                    "\u0007\t\b\u0000\t\u0000";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<com.dorlarix.im.PbUserCircle.UserCircleCreateQuery> parser =
                            PARSER;
                    if (parser == null) {
                        synchronized (UserCircleCreateQuery.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER = parser =
                                        new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<
                                                com.dorlarix.im.PbUserCircle.UserCircleCreateQuery>(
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


        private static final com.dorlarix.im.PbUserCircle.UserCircleCreateQuery DEFAULT_INSTANCE;
        static {
            UserCircleCreateQuery defaultInstance = new UserCircleCreateQuery();
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    UserCircleCreateQuery.class, defaultInstance);
        }

        public static com.dorlarix.im.PbUserCircle.UserCircleCreateQuery getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<UserCircleCreateQuery> PARSER;

        public static com.google.protobuf.Parser<UserCircleCreateQuery> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface UserCircleOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>int64 uid = 1;</code>
         * @return The uid.
         */
        long getUid();

        /**
         * <code>int32 seti = 2;</code>
         * @return The seti.
         */
        int getSeti();

        /**
         * <code>int64 ctm = 3;</code>
         * @return The ctm.
         */
        long getCtm();

        /**
         * <code>int64 id = 4;</code>
         * @return The id.
         */
        long getId();

        /**
         * <code>string content = 5;</code>
         * @return The content.
         */
        String getContent();
        /**
         * <code>string content = 5;</code>
         * @return The bytes for content.
         */
        com.google.protobuf.ByteString
                getContentBytes();

        /**
         * <code>int32 comments = 7;</code>
         * @return The comments.
         */
        int getComments();

        /**
         * <code>int32 zans = 8;</code>
         * @return The zans.
         */
        int getZans();

        /**
         * <code>bool isZan = 9;</code>
         * @return The isZan.
         */
        boolean getIsZan();

        /**
         * <code>double distance = 11;</code>
         * @return The distance.
         */
        double getDistance();

        /**
         * <code>double longitude = 12;</code>
         * @return The longitude.
         */
        double getLongitude();

        /**
         * <code>double latitude = 13;</code>
         * @return The latitude.
         */
        double getLatitude();
    }
    /**
     * Protobuf type {@code UserCircle}
     */
    public  static final class UserCircle extends
            GeneratedMessageLite<
                    UserCircle, UserCircle.Builder> implements
            UserCircleOrBuilder {
        private UserCircle() {
            content_ = "";
        }
        public static final int UID_FIELD_NUMBER = 1;
        private long uid_;
        /**
         * <code>int64 uid = 1;</code>
         * @return The uid.
         */
        @java.lang.Override
        public long getUid() {
            return uid_;
        }
        /**
         * <code>int64 uid = 1;</code>
         * @param value The uid to set.
         */
        private void setUid(long value) {

            uid_ = value;
        }
        /**
         * <code>int64 uid = 1;</code>
         */
        private void clearUid() {

            uid_ = 0L;
        }

        public static final int SETI_FIELD_NUMBER = 2;
        private int seti_;
        /**
         * <code>int32 seti = 2;</code>
         * @return The seti.
         */
        @java.lang.Override
        public int getSeti() {
            return seti_;
        }
        /**
         * <code>int32 seti = 2;</code>
         * @param value The seti to set.
         */
        private void setSeti(int value) {

            seti_ = value;
        }
        /**
         * <code>int32 seti = 2;</code>
         */
        private void clearSeti() {

            seti_ = 0;
        }

        public static final int CTM_FIELD_NUMBER = 3;
        private long ctm_;
        /**
         * <code>int64 ctm = 3;</code>
         * @return The ctm.
         */
        @java.lang.Override
        public long getCtm() {
            return ctm_;
        }
        /**
         * <code>int64 ctm = 3;</code>
         * @param value The ctm to set.
         */
        private void setCtm(long value) {

            ctm_ = value;
        }
        /**
         * <code>int64 ctm = 3;</code>
         */
        private void clearCtm() {

            ctm_ = 0L;
        }

        public static final int ID_FIELD_NUMBER = 4;
        private long id_;
        /**
         * <code>int64 id = 4;</code>
         * @return The id.
         */
        @java.lang.Override
        public long getId() {
            return id_;
        }
        /**
         * <code>int64 id = 4;</code>
         * @param value The id to set.
         */
        private void setId(long value) {

            id_ = value;
        }
        /**
         * <code>int64 id = 4;</code>
         */
        private void clearId() {

            id_ = 0L;
        }

        public static final int CONTENT_FIELD_NUMBER = 5;
        private String content_;
        /**
         * <code>string content = 5;</code>
         * @return The content.
         */
        @java.lang.Override
        public String getContent() {
            return content_;
        }
        /**
         * <code>string content = 5;</code>
         * @return The bytes for content.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getContentBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(content_);
        }
        /**
         * <code>string content = 5;</code>
         * @param value The content to set.
         */
        private void setContent(
                String value) {
            value.getClass();

            content_ = value;
        }
        /**
         * <code>string content = 5;</code>
         */
        private void clearContent() {

            content_ = getDefaultInstance().getContent();
        }
        /**
         * <code>string content = 5;</code>
         * @param value The bytes for content to set.
         */
        private void setContentBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            content_ = value.toStringUtf8();

        }

        public static final int COMMENTS_FIELD_NUMBER = 7;
        private int comments_;
        /**
         * <code>int32 comments = 7;</code>
         * @return The comments.
         */
        @java.lang.Override
        public int getComments() {
            return comments_;
        }
        /**
         * <code>int32 comments = 7;</code>
         * @param value The comments to set.
         */
        private void setComments(int value) {

            comments_ = value;
        }
        /**
         * <code>int32 comments = 7;</code>
         */
        private void clearComments() {

            comments_ = 0;
        }

        public static final int ZANS_FIELD_NUMBER = 8;
        private int zans_;
        /**
         * <code>int32 zans = 8;</code>
         * @return The zans.
         */
        @java.lang.Override
        public int getZans() {
            return zans_;
        }
        /**
         * <code>int32 zans = 8;</code>
         * @param value The zans to set.
         */
        private void setZans(int value) {

            zans_ = value;
        }
        /**
         * <code>int32 zans = 8;</code>
         */
        private void clearZans() {

            zans_ = 0;
        }

        public static final int ISZAN_FIELD_NUMBER = 9;
        private boolean isZan_;
        /**
         * <code>bool isZan = 9;</code>
         * @return The isZan.
         */
        @java.lang.Override
        public boolean getIsZan() {
            return isZan_;
        }
        /**
         * <code>bool isZan = 9;</code>
         * @param value The isZan to set.
         */
        private void setIsZan(boolean value) {

            isZan_ = value;
        }
        /**
         * <code>bool isZan = 9;</code>
         */
        private void clearIsZan() {

            isZan_ = false;
        }

        public static final int DISTANCE_FIELD_NUMBER = 11;
        private double distance_;
        /**
         * <code>double distance = 11;</code>
         * @return The distance.
         */
        @java.lang.Override
        public double getDistance() {
            return distance_;
        }
        /**
         * <code>double distance = 11;</code>
         * @param value The distance to set.
         */
        private void setDistance(double value) {

            distance_ = value;
        }
        /**
         * <code>double distance = 11;</code>
         */
        private void clearDistance() {

            distance_ = 0D;
        }

        public static final int LONGITUDE_FIELD_NUMBER = 12;
        private double longitude_;
        /**
         * <code>double longitude = 12;</code>
         * @return The longitude.
         */
        @java.lang.Override
        public double getLongitude() {
            return longitude_;
        }
        /**
         * <code>double longitude = 12;</code>
         * @param value The longitude to set.
         */
        private void setLongitude(double value) {

            longitude_ = value;
        }
        /**
         * <code>double longitude = 12;</code>
         */
        private void clearLongitude() {

            longitude_ = 0D;
        }

        public static final int LATITUDE_FIELD_NUMBER = 13;
        private double latitude_;
        /**
         * <code>double latitude = 13;</code>
         * @return The latitude.
         */
        @java.lang.Override
        public double getLatitude() {
            return latitude_;
        }
        /**
         * <code>double latitude = 13;</code>
         * @param value The latitude to set.
         */
        private void setLatitude(double value) {

            latitude_ = value;
        }
        /**
         * <code>double latitude = 13;</code>
         */
        private void clearLatitude() {

            latitude_ = 0D;
        }

        public static UserCircle parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static UserCircle parseFrom(
                ByteBuffer data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static UserCircle parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static UserCircle parseFrom(
                ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static UserCircle parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static UserCircle parseFrom(
                byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static UserCircle parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static UserCircle parseFrom(
                InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static UserCircle parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static UserCircle parseDelimitedFrom(
                InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static UserCircle parseFrom(CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static UserCircle parseFrom(
                CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(UserCircle prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * Protobuf type {@code UserCircle}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        UserCircle, Builder> implements
                UserCircleOrBuilder {
            private Builder() {
                // Construct using com.dorlarix.im.PbUserCircle.UserCircle.newBuilder()
                super(DEFAULT_INSTANCE);
            }
            /**
             * <code>int64 uid = 1;</code>
             * @return The uid.
             */
            @java.lang.Override
            public long getUid() {
                return instance.getUid();
            }
            /**
             * <code>int64 uid = 1;</code>
             * @param value The uid to set.
             * @return This builder for chaining.
             */
            public Builder setUid(long value) {
                copyOnWrite();
                instance.setUid(value);
                return this;
            }
            /**
             * <code>int64 uid = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearUid() {
                copyOnWrite();
                instance.clearUid();
                return this;
            }

            /**
             * <code>int32 seti = 2;</code>
             * @return The seti.
             */
            @java.lang.Override
            public int getSeti() {
                return instance.getSeti();
            }
            /**
             * <code>int32 seti = 2;</code>
             * @param value The seti to set.
             * @return This builder for chaining.
             */
            public Builder setSeti(int value) {
                copyOnWrite();
                instance.setSeti(value);
                return this;
            }
            /**
             * <code>int32 seti = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearSeti() {
                copyOnWrite();
                instance.clearSeti();
                return this;
            }

            /**
             * <code>int64 ctm = 3;</code>
             * @return The ctm.
             */
            @java.lang.Override
            public long getCtm() {
                return instance.getCtm();
            }
            /**
             * <code>int64 ctm = 3;</code>
             * @param value The ctm to set.
             * @return This builder for chaining.
             */
            public Builder setCtm(long value) {
                copyOnWrite();
                instance.setCtm(value);
                return this;
            }
            /**
             * <code>int64 ctm = 3;</code>
             * @return This builder for chaining.
             */
            public Builder clearCtm() {
                copyOnWrite();
                instance.clearCtm();
                return this;
            }

            /**
             * <code>int64 id = 4;</code>
             * @return The id.
             */
            @java.lang.Override
            public long getId() {
                return instance.getId();
            }
            /**
             * <code>int64 id = 4;</code>
             * @param value The id to set.
             * @return This builder for chaining.
             */
            public Builder setId(long value) {
                copyOnWrite();
                instance.setId(value);
                return this;
            }
            /**
             * <code>int64 id = 4;</code>
             * @return This builder for chaining.
             */
            public Builder clearId() {
                copyOnWrite();
                instance.clearId();
                return this;
            }

            /**
             * <code>string content = 5;</code>
             * @return The content.
             */
            @java.lang.Override
            public String getContent() {
                return instance.getContent();
            }
            /**
             * <code>string content = 5;</code>
             * @return The bytes for content.
             */
            @java.lang.Override
            public com.google.protobuf.ByteString
            getContentBytes() {
                return instance.getContentBytes();
            }
            /**
             * <code>string content = 5;</code>
             * @param value The content to set.
             * @return This builder for chaining.
             */
            public Builder setContent(
                    String value) {
                copyOnWrite();
                instance.setContent(value);
                return this;
            }
            /**
             * <code>string content = 5;</code>
             * @return This builder for chaining.
             */
            public Builder clearContent() {
                copyOnWrite();
                instance.clearContent();
                return this;
            }
            /**
             * <code>string content = 5;</code>
             * @param value The bytes for content to set.
             * @return This builder for chaining.
             */
            public Builder setContentBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setContentBytes(value);
                return this;
            }

            /**
             * <code>int32 comments = 7;</code>
             * @return The comments.
             */
            @java.lang.Override
            public int getComments() {
                return instance.getComments();
            }
            /**
             * <code>int32 comments = 7;</code>
             * @param value The comments to set.
             * @return This builder for chaining.
             */
            public Builder setComments(int value) {
                copyOnWrite();
                instance.setComments(value);
                return this;
            }
            /**
             * <code>int32 comments = 7;</code>
             * @return This builder for chaining.
             */
            public Builder clearComments() {
                copyOnWrite();
                instance.clearComments();
                return this;
            }

            /**
             * <code>int32 zans = 8;</code>
             * @return The zans.
             */
            @java.lang.Override
            public int getZans() {
                return instance.getZans();
            }
            /**
             * <code>int32 zans = 8;</code>
             * @param value The zans to set.
             * @return This builder for chaining.
             */
            public Builder setZans(int value) {
                copyOnWrite();
                instance.setZans(value);
                return this;
            }
            /**
             * <code>int32 zans = 8;</code>
             * @return This builder for chaining.
             */
            public Builder clearZans() {
                copyOnWrite();
                instance.clearZans();
                return this;
            }

            /**
             * <code>bool isZan = 9;</code>
             * @return The isZan.
             */
            @java.lang.Override
            public boolean getIsZan() {
                return instance.getIsZan();
            }
            /**
             * <code>bool isZan = 9;</code>
             * @param value The isZan to set.
             * @return This builder for chaining.
             */
            public Builder setIsZan(boolean value) {
                copyOnWrite();
                instance.setIsZan(value);
                return this;
            }
            /**
             * <code>bool isZan = 9;</code>
             * @return This builder for chaining.
             */
            public Builder clearIsZan() {
                copyOnWrite();
                instance.clearIsZan();
                return this;
            }

            /**
             * <code>double distance = 11;</code>
             * @return The distance.
             */
            @java.lang.Override
            public double getDistance() {
                return instance.getDistance();
            }
            /**
             * <code>double distance = 11;</code>
             * @param value The distance to set.
             * @return This builder for chaining.
             */
            public Builder setDistance(double value) {
                copyOnWrite();
                instance.setDistance(value);
                return this;
            }
            /**
             * <code>double distance = 11;</code>
             * @return This builder for chaining.
             */
            public Builder clearDistance() {
                copyOnWrite();
                instance.clearDistance();
                return this;
            }

            /**
             * <code>double longitude = 12;</code>
             * @return The longitude.
             */
            @java.lang.Override
            public double getLongitude() {
                return instance.getLongitude();
            }
            /**
             * <code>double longitude = 12;</code>
             * @param value The longitude to set.
             * @return This builder for chaining.
             */
            public Builder setLongitude(double value) {
                copyOnWrite();
                instance.setLongitude(value);
                return this;
            }
            /**
             * <code>double longitude = 12;</code>
             * @return This builder for chaining.
             */
            public Builder clearLongitude() {
                copyOnWrite();
                instance.clearLongitude();
                return this;
            }

            /**
             * <code>double latitude = 13;</code>
             * @return The latitude.
             */
            @java.lang.Override
            public double getLatitude() {
                return instance.getLatitude();
            }
            /**
             * <code>double latitude = 13;</code>
             * @param value The latitude to set.
             * @return This builder for chaining.
             */
            public Builder setLatitude(double value) {
                copyOnWrite();
                instance.setLatitude(value);
                return this;
            }
            /**
             * <code>double latitude = 13;</code>
             * @return This builder for chaining.
             */
            public Builder clearLatitude() {
                copyOnWrite();
                instance.clearLatitude();
                return this;
            }

        }

        @java.lang.Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final java.lang.Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                java.lang.Object arg0, java.lang.Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new UserCircle();
                }

                case NEW_BUILDER: {
                    return new Builder();
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case BUILD_MESSAGE_INFO: {
                    java.lang.Object[] objects = new java.lang.Object[] {
                            "uid_",
                            "seti_",
                            "ctm_",
                            "id_",
                            "content_",
                            "comments_",
                            "zans_",
                            "isZan_",
                            "distance_",
                            "longitude_",
                            "latitude_",
                    };
                    java.lang.String info =
                            "\u0000\u000b\u0000\u0000\u0001\r\u000b\u0000\u0000\u0000\u0001\u0002\u0002\u0004" +
                                    "\u0003\u0002\u0004\u0002\u0005\u0208\u0007\u0004\b\u0004\t\u0007\u000b\u0000\f" +
                                    "\u0000\r\u0000";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<com.dorlarix.im.PbUserCircle.UserCircle> parser =
                            PARSER;
                    if (parser == null) {
                        synchronized (UserCircle.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER = parser =
                                        new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<
                                                com.dorlarix.im.PbUserCircle.UserCircle>(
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


        private static final com.dorlarix.im.PbUserCircle.UserCircle DEFAULT_INSTANCE;
        static {
            UserCircle defaultInstance = new UserCircle();
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    UserCircle.class, defaultInstance);
        }

        public static com.dorlarix.im.PbUserCircle.UserCircle getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<UserCircle> PARSER;

        public static com.google.protobuf.Parser<UserCircle> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }


    /**
     * Protobuf enum {@code UserCircleStatus}
     */
    public enum UserCircleStatus
            implements com.google.protobuf.Internal.EnumLite {
        /**
         * <code>Normal = 0;</code>
         */
        Normal(0),
        /**
         * <code>Removed = 1;</code>
         */
        Removed(1),
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>Normal = 0;</code>
         */
        public static final int Normal_VALUE = 0;
        /**
         * <code>Removed = 1;</code>
         */
        public static final int Removed_VALUE = 1;


        @java.lang.Override
        public final int getNumber() {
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
        public static UserCircleStatus valueOf(int value) {
            return forNumber(value);
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static UserCircleStatus forNumber(int value) {
            switch (value) {
                case 0: return Normal;
                case 1: return Removed;
                default: return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<UserCircleStatus>
        internalGetValueMap() {
            return internalValueMap;
        }
        private static final com.google.protobuf.Internal.EnumLiteMap<
                UserCircleStatus> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<UserCircleStatus>() {
                    @java.lang.Override
                    public UserCircleStatus findValueByNumber(int number) {
                        return UserCircleStatus.forNumber(number);
                    }
                };

        public static com.google.protobuf.Internal.EnumVerifier
        internalGetVerifier() {
            return UserCircleStatusVerifier.INSTANCE;
        }

        private static final class UserCircleStatusVerifier implements
                com.google.protobuf.Internal.EnumVerifier {
            static final com.google.protobuf.Internal.EnumVerifier
                    INSTANCE = new UserCircleStatusVerifier();
            @java.lang.Override
            public boolean isInRange(int number) {
                return UserCircleStatus.forNumber(number) != null;
            }
        };

        private final int value;

        private UserCircleStatus(int value) {
            this.value = value;
        }

    }

    /**
     * Protobuf enum {@code UserCircleSet}
     */
    public enum UserCircleSet
            implements com.google.protobuf.Internal.EnumLite {
        /**
         * <code>NoneSet = 0;</code>
         */
        NoneSet(0),
        /**
         * <code>Comment = 1;</code>
         */
        Comment(1),
        /**
         * <code>Top = 4;</code>
         */
        Top(4),
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>NoneSet = 0;</code>
         */
        public static final int NoneSet_VALUE = 0;
        /**
         * <code>Comment = 1;</code>
         */
        public static final int Comment_VALUE = 1;
        /**
         * <code>Top = 4;</code>
         */
        public static final int Top_VALUE = 4;


        @java.lang.Override
        public final int getNumber() {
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
        public static UserCircleSet valueOf(int value) {
            return forNumber(value);
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static UserCircleSet forNumber(int value) {
            switch (value) {
                case 0: return NoneSet;
                case 1: return Comment;
                case 4: return Top;
                default: return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<UserCircleSet>
        internalGetValueMap() {
            return internalValueMap;
        }
        private static final com.google.protobuf.Internal.EnumLiteMap<
                UserCircleSet> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<UserCircleSet>() {
                    @java.lang.Override
                    public UserCircleSet findValueByNumber(int number) {
                        return UserCircleSet.forNumber(number);
                    }
                };

        public static com.google.protobuf.Internal.EnumVerifier
        internalGetVerifier() {
            return UserCircleSetVerifier.INSTANCE;
        }

        private static final class UserCircleSetVerifier implements
                com.google.protobuf.Internal.EnumVerifier {
            static final com.google.protobuf.Internal.EnumVerifier
                    INSTANCE = new UserCircleSetVerifier();
            @java.lang.Override
            public boolean isInRange(int number) {
                return UserCircleSet.forNumber(number) != null;
            }
        };

        private final int value;

        private UserCircleSet(int value) {
            this.value = value;
        }

    }

    /**
     * Protobuf enum {@code UserCircleNoticeType}
     */
    public enum UserCircleNoticeType
            implements com.google.protobuf.Internal.EnumLite {
        /**
         * <code>NoneNotice = 0;</code>
         */
        NoneNotice(0),
        /**
         * <code>ComCircleType = 1;</code>
         */
        ComCircleType(1),
        /**
         * <code>ZanCircleType = 2;</code>
         */
        ZanCircleType(2),
        /**
         * <code>ReplyComType = 3;</code>
         */
        ReplyComType(3),
        /**
         * <code>ZanComType = 4;</code>
         */
        ZanComType(4),
        /**
         * <code>SysType = 5;</code>
         */
        SysType(5),
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>NoneNotice = 0;</code>
         */
        public static final int NoneNotice_VALUE = 0;
        /**
         * <code>ComCircleType = 1;</code>
         */
        public static final int ComCircleType_VALUE = 1;
        /**
         * <code>ZanCircleType = 2;</code>
         */
        public static final int ZanCircleType_VALUE = 2;
        /**
         * <code>ReplyComType = 3;</code>
         */
        public static final int ReplyComType_VALUE = 3;
        /**
         * <code>ZanComType = 4;</code>
         */
        public static final int ZanComType_VALUE = 4;
        /**
         * <code>SysType = 5;</code>
         */
        public static final int SysType_VALUE = 5;


        @java.lang.Override
        public final int getNumber() {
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
        public static UserCircleNoticeType valueOf(int value) {
            return forNumber(value);
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static UserCircleNoticeType forNumber(int value) {
            switch (value) {
                case 0: return NoneNotice;
                case 1: return ComCircleType;
                case 2: return ZanCircleType;
                case 3: return ReplyComType;
                case 4: return ZanComType;
                case 5: return SysType;
                default: return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<UserCircleNoticeType>
        internalGetValueMap() {
            return internalValueMap;
        }
        private static final com.google.protobuf.Internal.EnumLiteMap<
                UserCircleNoticeType> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<UserCircleNoticeType>() {
                    @java.lang.Override
                    public UserCircleNoticeType findValueByNumber(int number) {
                        return UserCircleNoticeType.forNumber(number);
                    }
                };

        public static com.google.protobuf.Internal.EnumVerifier
        internalGetVerifier() {
            return UserCircleNoticeTypeVerifier.INSTANCE;
        }

        private static final class UserCircleNoticeTypeVerifier implements
                com.google.protobuf.Internal.EnumVerifier {
            static final com.google.protobuf.Internal.EnumVerifier
                    INSTANCE = new UserCircleNoticeTypeVerifier();
            @java.lang.Override
            public boolean isInRange(int number) {
                return UserCircleNoticeType.forNumber(number) != null;
            }
        };

        private final int value;

        private UserCircleNoticeType(int value) {
            this.value = value;
        }

    }

    /**
     * Protobuf enum {@code UserReportReasonType}
     */
    public enum UserReportReasonType
            implements com.google.protobuf.Internal.EnumLite {
        /**
         * <code>NoneReason = 0;</code>
         */
        NoneReason(0),
        /**
         * <code>CircleReason = 1;</code>
         */
        CircleReason(1),
        /**
         * <code>CommentReason = 2;</code>
         */
        CommentReason(2),
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>NoneReason = 0;</code>
         */
        public static final int NoneReason_VALUE = 0;
        /**
         * <code>CircleReason = 1;</code>
         */
        public static final int CircleReason_VALUE = 1;
        /**
         * <code>CommentReason = 2;</code>
         */
        public static final int CommentReason_VALUE = 2;


        @java.lang.Override
        public final int getNumber() {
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
        public static UserReportReasonType valueOf(int value) {
            return forNumber(value);
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static UserReportReasonType forNumber(int value) {
            switch (value) {
                case 0: return NoneReason;
                case 1: return CircleReason;
                case 2: return CommentReason;
                default: return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<UserReportReasonType>
        internalGetValueMap() {
            return internalValueMap;
        }
        private static final com.google.protobuf.Internal.EnumLiteMap<
                UserReportReasonType> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<UserReportReasonType>() {
                    @java.lang.Override
                    public UserReportReasonType findValueByNumber(int number) {
                        return UserReportReasonType.forNumber(number);
                    }
                };

        public static com.google.protobuf.Internal.EnumVerifier
        internalGetVerifier() {
            return UserReportReasonTypeVerifier.INSTANCE;
        }

        private static final class UserReportReasonTypeVerifier implements
                com.google.protobuf.Internal.EnumVerifier {
            static final com.google.protobuf.Internal.EnumVerifier
                    INSTANCE = new UserReportReasonTypeVerifier();
            @java.lang.Override
            public boolean isInRange(int number) {
                return UserReportReasonType.forNumber(number) != null;
            }
        };

        private final int value;

        private UserReportReasonType(int value) {
            this.value = value;
        }

    }


    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistryLite registry) {
    }
}
