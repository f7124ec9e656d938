package com.dorlarix.im;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class PbNowTop {
    private PbNowTop() {}
    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistryLite registry) {
    }

    /**
     * <pre>
     * @param gid{ type:number; doc:&quot;群组id&quot;;}
     * @param id{ type:number; doc:&quot;热点新闻id&quot;;}
     * </pre>
     *
     * Protobuf type {@code ws_now_top.NewsTopDelQuery}
     */
    public  static final class NewsTopDelQuery extends
            GeneratedMessageLite<
                    NewsTopDelQuery, NewsTopDelQuery.Builder> implements
            NewsTopDelQueryOrBuilder {
        private NewsTopDelQuery() {
        }
        public static final int GID_FIELD_NUMBER = 1;
        private long gid_;
        /**
         * <code>int64 gid = 1;</code>
         * @return The gid.
         */
        @Override
        public long getGid() {
            return gid_;
        }
        /**
         * <code>int64 gid = 1;</code>
         * @param value The gid to set.
         */
        private void setGid(long value) {

            gid_ = value;
        }
        /**
         * <code>int64 gid = 1;</code>
         */
        private void clearGid() {

            gid_ = 0L;
        }

        public static final int ID_FIELD_NUMBER = 2;
        private long id_;
        /**
         * <code>int64 id = 2;</code>
         * @return The id.
         */
        @Override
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

        public static NewsTopDelQuery parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static NewsTopDelQuery parseFrom(
                ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static NewsTopDelQuery parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static NewsTopDelQuery parseFrom(
                ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static NewsTopDelQuery parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static NewsTopDelQuery parseFrom(byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static NewsTopDelQuery parseFrom(java.io.InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static NewsTopDelQuery parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static NewsTopDelQuery parseDelimitedFrom(java.io.InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static NewsTopDelQuery parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static NewsTopDelQuery parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static NewsTopDelQuery parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(NewsTopDelQuery prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * <pre>
         * @param gid{ type:number; doc:&quot;群组id&quot;;}
         * @param id{ type:number; doc:&quot;热点新闻id&quot;;}
         * </pre>
         *
         * Protobuf type {@code ws_now_top.NewsTopDelQuery}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        NewsTopDelQuery, Builder>
                implements
                NewsTopDelQueryOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>int64 gid = 1;</code>
             * @return The gid.
             */
            @Override
            public long getGid() {
                return instance.getGid();
            }
            /**
             * <code>int64 gid = 1;</code>
             * @param value The gid to set.
             * @return This builder for chaining.
             */
            public Builder setGid(long value) {
                copyOnWrite();
                instance.setGid(value);
                return this;
            }
            /**
             * <code>int64 gid = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearGid() {
                copyOnWrite();
                instance.clearGid();
                return this;
            }

            /**
             * <code>int64 id = 2;</code>
             * @return The id.
             */
            @Override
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
        @Override
        @SuppressWarnings("unchecked")
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new NewsTopDelQuery();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "gid_",
                            "id_",
                    };
                    String info =
                            "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0002\u0002" +
                                    "\u0002";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<NewsTopDelQuery> parser = PARSER;
                    if (parser == null) {
                        synchronized (NewsTopDelQuery.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<NewsTopDelQuery>(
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


        private static final NewsTopDelQuery DEFAULT_INSTANCE;
        static {
            NewsTopDelQuery defaultInstance = new NewsTopDelQuery();
            DEFAULT_INSTANCE = defaultInstance;

            GeneratedMessageLite.registerDefaultInstance(
                    NewsTopDelQuery.class, defaultInstance);
        }

        public static NewsTopDelQuery getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<NewsTopDelQuery> PARSER;

        public static com.google.protobuf.Parser<NewsTopDelQuery> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
    public interface NewsTopDelQueryOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>int64 gid = 1;</code>
         * @return The gid.
         */
        long getGid();

        /**
         * <code>int64 id = 2;</code>
         * @return The id.
         */
        long getId();
    }

    /**
     * Protobuf type {@code ws_now_top.NewsTopDelQueryResponse}
     */
    public  static final class NewsTopDelQueryResponse extends
            GeneratedMessageLite<
                    NewsTopDelQueryResponse, NewsTopDelQueryResponse.Builder> implements
            NewsTopDelQueryResponseOrBuilder {
        private NewsTopDelQueryResponse() {
        }

        public static NewsTopDelQueryResponse parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static NewsTopDelQueryResponse parseFrom(
                ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static NewsTopDelQueryResponse parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static NewsTopDelQueryResponse parseFrom(
                ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static NewsTopDelQueryResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static NewsTopDelQueryResponse parseFrom(byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static NewsTopDelQueryResponse parseFrom(java.io.InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static NewsTopDelQueryResponse parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static NewsTopDelQueryResponse parseDelimitedFrom(java.io.InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static NewsTopDelQueryResponse parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static NewsTopDelQueryResponse parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static NewsTopDelQueryResponse parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(NewsTopDelQueryResponse prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * Protobuf type {@code ws_now_top.NewsTopDelQueryResponse}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        NewsTopDelQueryResponse, Builder>
                implements
                NewsTopDelQueryResponseOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

        }
        @Override
        @SuppressWarnings("unchecked")
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new NewsTopDelQueryResponse();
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
                    com.google.protobuf.Parser<NewsTopDelQueryResponse> parser = PARSER;
                    if (parser == null) {
                        synchronized (NewsTopDelQueryResponse.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<NewsTopDelQueryResponse>(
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


        private static final NewsTopDelQueryResponse DEFAULT_INSTANCE;
        static {
            NewsTopDelQueryResponse defaultInstance = new NewsTopDelQueryResponse();
            DEFAULT_INSTANCE = defaultInstance;

            GeneratedMessageLite.registerDefaultInstance(
                    NewsTopDelQueryResponse.class, defaultInstance);
        }

        public static NewsTopDelQueryResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<NewsTopDelQueryResponse> PARSER;

        public static com.google.protobuf.Parser<NewsTopDelQueryResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
    public interface NewsTopDelQueryResponseOrBuilder extends
            MessageLiteOrBuilder {
    }

    /**
     * <pre>
     * @param content{type:string; doc:&quot;热点新闻的内容&quot;;}
     * </pre>
     *
     * Protobuf type {@code ws_now_top.NewsTopUpdateQuery}
     */
    public  static final class NewsTopUpdateQuery extends
            GeneratedMessageLite<
                    NewsTopUpdateQuery, NewsTopUpdateQuery.Builder> implements
            NewsTopUpdateQueryOrBuilder {
        private NewsTopUpdateQuery() {
            content_ = "";
        }
        public static final int GID_FIELD_NUMBER = 1;
        private long gid_;
        /**
         * <code>int64 gid = 1;</code>
         * @return The gid.
         */
        @Override
        public long getGid() {
            return gid_;
        }
        /**
         * <code>int64 gid = 1;</code>
         * @param value The gid to set.
         */
        private void setGid(long value) {

            gid_ = value;
        }
        /**
         * <code>int64 gid = 1;</code>
         */
        private void clearGid() {

            gid_ = 0L;
        }

        public static final int UID_FIELD_NUMBER = 2;
        private long uid_;
        /**
         * <code>int64 uid = 2;</code>
         * @return The uid.
         */
        @Override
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

        public static final int CONTENT_FIELD_NUMBER = 3;
        private String content_;
        /**
         * <code>string content = 3;</code>
         * @return The content.
         */
        @Override
        public String getContent() {
            return content_;
        }
        /**
         * <code>string content = 3;</code>
         * @return The bytes for content.
         */
        @Override
        public ByteString
        getContentBytes() {
            return ByteString.copyFromUtf8(content_);
        }
        /**
         * <code>string content = 3;</code>
         * @param value The content to set.
         */
        private void setContent(
                String value) {
            Objects.requireNonNull(value);

            content_ = value;
        }
        /**
         * <code>string content = 3;</code>
         */
        @SuppressWarnings("unused")
        private void clearContent() {

            content_ = getDefaultInstance().getContent();
        }
        /**
         * <code>string content = 3;</code>
         * @param value The bytes for content to set.
         */
        private void setContentBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);
            content_ = value.toStringUtf8();

        }

        public static NewsTopUpdateQuery parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static NewsTopUpdateQuery parseFrom(
                ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static NewsTopUpdateQuery parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static NewsTopUpdateQuery parseFrom(
                ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static NewsTopUpdateQuery parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static NewsTopUpdateQuery parseFrom(byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static NewsTopUpdateQuery parseFrom(java.io.InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static NewsTopUpdateQuery parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static NewsTopUpdateQuery parseDelimitedFrom(java.io.InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static NewsTopUpdateQuery parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static NewsTopUpdateQuery parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static NewsTopUpdateQuery parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(NewsTopUpdateQuery prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * <pre>
         * @param content{type:string; doc:&quot;热点新闻的内容&quot;;}
         * </pre>
         *
         * Protobuf type {@code ws_now_top.NewsTopUpdateQuery}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        NewsTopUpdateQuery, Builder>
                implements
                NewsTopUpdateQueryOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>int64 gid = 1;</code>
             * @return The gid.
             */
            @Override
            public long getGid() {
                return instance.getGid();
            }
            /**
             * <code>int64 gid = 1;</code>
             * @param value The gid to set.
             * @return This builder for chaining.
             */
            public Builder setGid(long value) {
                copyOnWrite();
                instance.setGid(value);
                return this;
            }
            /**
             * <code>int64 gid = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearGid() {
                copyOnWrite();
                instance.clearGid();
                return this;
            }

            /**
             * <code>int64 uid = 2;</code>
             * @return The uid.
             */
            @Override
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
             * <code>string content = 3;</code>
             * @return The content.
             */
            @Override
            public String getContent() {
                return instance.getContent();
            }
            /**
             * <code>string content = 3;</code>
             * @return The bytes for content.
             */
            @Override
            public ByteString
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
                    ByteString value) {
                copyOnWrite();
                instance.setContentBytes(value);
                return this;
            }

        }
        @Override
        @SuppressWarnings("unchecked")
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new NewsTopUpdateQuery();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "gid_",
                            "uid_",
                            "content_",
                    };
                    String info =
                            "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0002\u0002" +
                                    "\u0002\u0003\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<NewsTopUpdateQuery> parser = PARSER;
                    if (parser == null) {
                        synchronized (NewsTopUpdateQuery.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<NewsTopUpdateQuery>(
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


        private static final NewsTopUpdateQuery DEFAULT_INSTANCE;
        static {
            NewsTopUpdateQuery defaultInstance = new NewsTopUpdateQuery();
            DEFAULT_INSTANCE = defaultInstance;

            GeneratedMessageLite.registerDefaultInstance(
                    NewsTopUpdateQuery.class, defaultInstance);
        }

        public static NewsTopUpdateQuery getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<NewsTopUpdateQuery> PARSER;

        public static com.google.protobuf.Parser<NewsTopUpdateQuery> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
    public interface NewsTopUpdateQueryOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>int64 gid = 1;</code>
         * @return The gid.
         */
        long getGid();

        /**
         * <code>int64 uid = 2;</code>
         * @return The uid.
         */
        long getUid();

        /**
         * <code>string content = 3;</code>
         * @return The content.
         */
        String getContent();
        /**
         * <code>string content = 3;</code>
         * @return The bytes for content.
         */
        ByteString
        getContentBytes();
    }

    /**
     * Protobuf type {@code ws_now_top.NewsTopUpdateQueryResponse}
     */
    public  static final class NewsTopUpdateQueryResponse extends
            GeneratedMessageLite<
                    NewsTopUpdateQueryResponse, NewsTopUpdateQueryResponse.Builder> implements
            NewsTopUpdateQueryResponseOrBuilder {
        private NewsTopUpdateQueryResponse() {
        }

        public static NewsTopUpdateQueryResponse parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static NewsTopUpdateQueryResponse parseFrom(
                ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static NewsTopUpdateQueryResponse parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static NewsTopUpdateQueryResponse parseFrom(
                ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static NewsTopUpdateQueryResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static NewsTopUpdateQueryResponse parseFrom(byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static NewsTopUpdateQueryResponse parseFrom(java.io.InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static NewsTopUpdateQueryResponse parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static NewsTopUpdateQueryResponse parseDelimitedFrom(java.io.InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static NewsTopUpdateQueryResponse parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static NewsTopUpdateQueryResponse parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static NewsTopUpdateQueryResponse parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(NewsTopUpdateQueryResponse prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * Protobuf type {@code ws_now_top.NewsTopUpdateQueryResponse}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        NewsTopUpdateQueryResponse, Builder>
                implements
                NewsTopUpdateQueryResponseOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

        }
        @Override
        @SuppressWarnings("unchecked")
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new NewsTopUpdateQueryResponse();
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
                    com.google.protobuf.Parser<NewsTopUpdateQueryResponse> parser = PARSER;
                    if (parser == null) {
                        synchronized (NewsTopUpdateQueryResponse.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<NewsTopUpdateQueryResponse>(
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


        private static final NewsTopUpdateQueryResponse DEFAULT_INSTANCE;
        static {
            NewsTopUpdateQueryResponse defaultInstance = new NewsTopUpdateQueryResponse();
            DEFAULT_INSTANCE = defaultInstance;

            GeneratedMessageLite.registerDefaultInstance(
                    NewsTopUpdateQueryResponse.class, defaultInstance);
        }

        public static NewsTopUpdateQueryResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<NewsTopUpdateQueryResponse> PARSER;

        public static com.google.protobuf.Parser<NewsTopUpdateQueryResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
    public interface NewsTopUpdateQueryResponseOrBuilder extends
            MessageLiteOrBuilder {
    }

    /**
     * <pre>
     * @param gid{ type:number; doc:&quot;群组id&quot; }
     * @param content{type:string; doc:&quot;热点新闻的内容&quot;;}
     * @param ctm{type:number; doc:&quot;创建时间戳(s)&quot;;}
     * </pre>
     *
     * Protobuf type {@code ws_now_top.NewsTopAddQuery}
     */
    public  static final class NewsTopAddQuery extends
            GeneratedMessageLite<
                    NewsTopAddQuery, NewsTopAddQuery.Builder> implements
            NewsTopAddQueryOrBuilder {
        private NewsTopAddQuery() {
            content_ = "";
        }
        public static final int GID_FIELD_NUMBER = 1;
        private long gid_;
        /**
         * <code>int64 gid = 1;</code>
         * @return The gid.
         */
        @Override
        public long getGid() {
            return gid_;
        }
        /**
         * <code>int64 gid = 1;</code>
         * @param value The gid to set.
         */
        private void setGid(long value) {

            gid_ = value;
        }
        /**
         * <code>int64 gid = 1;</code>
         */
        private void clearGid() {

            gid_ = 0L;
        }

        public static final int UID_FIELD_NUMBER = 2;
        private long uid_;
        /**
         * <code>int64 uid = 2;</code>
         * @return The uid.
         */
        @Override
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

        public static final int CONTENT_FIELD_NUMBER = 3;
        private String content_;
        /**
         * <code>string content = 3;</code>
         * @return The content.
         */
        @Override
        public String getContent() {
            return content_;
        }
        /**
         * <code>string content = 3;</code>
         * @return The bytes for content.
         */
        @Override
        public ByteString
        getContentBytes() {
            return ByteString.copyFromUtf8(content_);
        }
        /**
         * <code>string content = 3;</code>
         * @param value The content to set.
         */
        private void setContent(
                String value) {
            Objects.requireNonNull(value);

            content_ = value;
        }
        /**
         * <code>string content = 3;</code>
         */
        @SuppressWarnings("unused")
        private void clearContent() {

            content_ = getDefaultInstance().getContent();
        }
        /**
         * <code>string content = 3;</code>
         * @param value The bytes for content to set.
         */
        private void setContentBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);
            content_ = value.toStringUtf8();

        }

        public static final int CTM_FIELD_NUMBER = 4;
        private long ctm_;
        /**
         * <code>int64 ctm = 4;</code>
         * @return The ctm.
         */
        @Override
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

        public static NewsTopAddQuery parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static NewsTopAddQuery parseFrom(
                ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static NewsTopAddQuery parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static NewsTopAddQuery parseFrom(
                ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static NewsTopAddQuery parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static NewsTopAddQuery parseFrom(byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static NewsTopAddQuery parseFrom(java.io.InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static NewsTopAddQuery parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static NewsTopAddQuery parseDelimitedFrom(java.io.InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static NewsTopAddQuery parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static NewsTopAddQuery parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static NewsTopAddQuery parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(NewsTopAddQuery prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * <pre>
         * @param gid{ type:number; doc:&quot;群组id&quot; }
         * @param content{type:string; doc:&quot;热点新闻的内容&quot;;}
         * @param ctm{type:number; doc:&quot;创建时间戳(s)&quot;;}
         * </pre>
         *
         * Protobuf type {@code ws_now_top.NewsTopAddQuery}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        NewsTopAddQuery, Builder>
                implements
                NewsTopAddQueryOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>int64 gid = 1;</code>
             * @return The gid.
             */
            @Override
            public long getGid() {
                return instance.getGid();
            }
            /**
             * <code>int64 gid = 1;</code>
             * @param value The gid to set.
             * @return This builder for chaining.
             */
            public Builder setGid(long value) {
                copyOnWrite();
                instance.setGid(value);
                return this;
            }
            /**
             * <code>int64 gid = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearGid() {
                copyOnWrite();
                instance.clearGid();
                return this;
            }

            /**
             * <code>int64 uid = 2;</code>
             * @return The uid.
             */
            @Override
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
             * <code>string content = 3;</code>
             * @return The content.
             */
            @Override
            public String getContent() {
                return instance.getContent();
            }
            /**
             * <code>string content = 3;</code>
             * @return The bytes for content.
             */
            @Override
            public ByteString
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
                    ByteString value) {
                copyOnWrite();
                instance.setContentBytes(value);
                return this;
            }

            /**
             * <code>int64 ctm = 4;</code>
             * @return The ctm.
             */
            @Override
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

        }
        @Override
        @SuppressWarnings("unchecked")
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new NewsTopAddQuery();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "gid_",
                            "uid_",
                            "content_",
                            "ctm_",
                    };
                    String info =
                            "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0002\u0002" +
                                    "\u0002\u0003\u0208\u0004\u0002";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<NewsTopAddQuery> parser = PARSER;
                    if (parser == null) {
                        synchronized (NewsTopAddQuery.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<NewsTopAddQuery>(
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


        private static final NewsTopAddQuery DEFAULT_INSTANCE;
        static {
            NewsTopAddQuery defaultInstance = new NewsTopAddQuery();
            DEFAULT_INSTANCE = defaultInstance;

            GeneratedMessageLite.registerDefaultInstance(
                    NewsTopAddQuery.class, defaultInstance);
        }

        public static NewsTopAddQuery getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<NewsTopAddQuery> PARSER;

        public static com.google.protobuf.Parser<NewsTopAddQuery> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
    public interface NewsTopAddQueryOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>int64 gid = 1;</code>
         * @return The gid.
         */
        long getGid();

        /**
         * <code>int64 uid = 2;</code>
         * @return The uid.
         */
        long getUid();

        /**
         * <code>string content = 3;</code>
         * @return The content.
         */
        String getContent();
        /**
         * <code>string content = 3;</code>
         * @return The bytes for content.
         */
        ByteString
        getContentBytes();

        /**
         * <code>int64 ctm = 4;</code>
         * @return The ctm.
         */
        long getCtm();
    }

    public  static final class NewsTopAddQueryResponse extends
            GeneratedMessageLite<
                    NewsTopAddQueryResponse, NewsTopAddQueryResponse.Builder> implements
            NewsTopAddQueryResponseOrBuilder {
        private NewsTopAddQueryResponse() {
            data_ = emptyProtobufList();
        }
        public static final int DATA_FIELD_NUMBER = 1;
        private Internal.ProtobufList<NewsTop> data_;
        /**
         * <code>repeated .ws_now_top.NewsTop data = 1;</code>
         */
        @Override
        public List<NewsTop> getDataList() {
            return data_;
        }
        /**
         * <code>repeated .ws_now_top.NewsTop data = 1;</code>
         */
        public List<? extends NewsTopOrBuilder>
        getDataOrBuilderList() {
            return data_;
        }
        /**
         * <code>repeated .ws_now_top.NewsTop data = 1;</code>
         */
        @Override
        public int getDataCount() {
            return data_.size();
        }
        /**
         * <code>repeated .ws_now_top.NewsTop data = 1;</code>
         */
        @Override
        public NewsTop getData(int index) {
            return data_.get(index);
        }
        /**
         * <code>repeated .ws_now_top.NewsTop data = 1;</code>
         */
        public NewsTopOrBuilder getDataOrBuilder(
                int index) {
            return data_.get(index);
        }
        private void ensureDataIsMutable() {
            @SuppressWarnings("protobuf-mutable-default")
            Internal.ProtobufList<NewsTop> tmp = data_;
            if (!tmp.isModifiable()) {
                data_ =
                        GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        /**
         * <code>repeated .ws_now_top.NewsTop data = 1;</code>
         */
        private void setData(
                int index, NewsTop value) {
            Objects.requireNonNull(value);
            ensureDataIsMutable();
            data_.set(index, value);
        }
        /**
         * <code>repeated .ws_now_top.NewsTop data = 1;</code>
         */
        private void setData(
                int index, NewsTop.Builder builderForValue) {
            ensureDataIsMutable();
            data_.set(index, builderForValue.build());
        }
        /**
         * <code>repeated .ws_now_top.NewsTop data = 1;</code>
         */
        private void addData(NewsTop value) {
            Objects.requireNonNull(value);
            ensureDataIsMutable();
            data_.add(value);
        }
        /**
         * <code>repeated .ws_now_top.NewsTop data = 1;</code>
         */
        private void addData(
                int index, NewsTop value) {
            Objects.requireNonNull(value);
            ensureDataIsMutable();
            data_.add(index, value);
        }
        /**
         * <code>repeated .ws_now_top.NewsTop data = 1;</code>
         */
        private void addData(
                NewsTop.Builder builderForValue) {
            ensureDataIsMutable();
            data_.add(builderForValue.build());
        }
        /**
         * <code>repeated .ws_now_top.NewsTop data = 1;</code>
         */
        private void addData(
                int index, NewsTop.Builder builderForValue) {
            ensureDataIsMutable();
            data_.add(index, builderForValue.build());
        }
        /**
         * <code>repeated .ws_now_top.NewsTop data = 1;</code>
         */
        private void addAllData(
                Iterable<? extends NewsTop> values) {
            ensureDataIsMutable();
            AbstractMessageLite.addAll(
                    values, data_);
        }
        /**
         * <code>repeated .ws_now_top.NewsTop data = 1;</code>
         */
        private void clearData() {
            data_ = emptyProtobufList();
        }
        /**
         * <code>repeated .ws_now_top.NewsTop data = 1;</code>
         */
        private void removeData(int index) {
            ensureDataIsMutable();
            data_.remove(index);
        }

        public static NewsTopAddQueryResponse parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static NewsTopAddQueryResponse parseFrom(
                ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static NewsTopAddQueryResponse parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static NewsTopAddQueryResponse parseFrom(
                ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static NewsTopAddQueryResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static NewsTopAddQueryResponse parseFrom(byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static NewsTopAddQueryResponse parseFrom(java.io.InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static NewsTopAddQueryResponse parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static NewsTopAddQueryResponse parseDelimitedFrom(java.io.InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static NewsTopAddQueryResponse parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static NewsTopAddQueryResponse parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static NewsTopAddQueryResponse parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(NewsTopAddQueryResponse prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        NewsTopAddQueryResponse, Builder>
                implements
                NewsTopAddQueryResponseOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>repeated .ws_now_top.NewsTop data = 1;</code>
             */
            @Override
            public List<NewsTop> getDataList() {
                return Collections.unmodifiableList(
                        instance.getDataList());
            }
            /**
             * <code>repeated .ws_now_top.NewsTop data = 1;</code>
             */
            @Override
            public int getDataCount() {
                return instance.getDataCount();
            }
            /**
             * <code>repeated .ws_now_top.NewsTop data = 1;</code>
             */
            @Override
            public NewsTop getData(int index) {
                return instance.getData(index);
            }
            /**
             * <code>repeated .ws_now_top.NewsTop data = 1;</code>
             */
            public Builder setData(
                    int index, NewsTop value) {
                copyOnWrite();
                instance.setData(index, value);
                return this;
            }
            /**
             * <code>repeated .ws_now_top.NewsTop data = 1;</code>
             */
            public Builder setData(
                    int index, NewsTop.Builder builderForValue) {
                copyOnWrite();
                instance.setData(index, builderForValue);
                return this;
            }
            /**
             * <code>repeated .ws_now_top.NewsTop data = 1;</code>
             */
            public Builder addData(NewsTop value) {
                copyOnWrite();
                instance.addData(value);
                return this;
            }
            /**
             * <code>repeated .ws_now_top.NewsTop data = 1;</code>
             */
            public Builder addData(
                    int index, NewsTop value) {
                copyOnWrite();
                instance.addData(index, value);
                return this;
            }
            /**
             * <code>repeated .ws_now_top.NewsTop data = 1;</code>
             */
            public Builder addData(
                    NewsTop.Builder builderForValue) {
                copyOnWrite();
                instance.addData(builderForValue);
                return this;
            }
            /**
             * <code>repeated .ws_now_top.NewsTop data = 1;</code>
             */
            public Builder addData(
                    int index, NewsTop.Builder builderForValue) {
                copyOnWrite();
                instance.addData(index, builderForValue);
                return this;
            }
            /**
             * <code>repeated .ws_now_top.NewsTop data = 1;</code>
             */
            public Builder addAllData(
                    Iterable<? extends NewsTop> values) {
                copyOnWrite();
                instance.addAllData(values);
                return this;
            }
            /**
             * <code>repeated .ws_now_top.NewsTop data = 1;</code>
             */
            public Builder clearData() {
                copyOnWrite();
                instance.clearData();
                return this;
            }
            /**
             * <code>repeated .ws_now_top.NewsTop data = 1;</code>
             */
            public Builder removeData(int index) {
                copyOnWrite();
                instance.removeData(index);
                return this;
            }

        }
        @Override
        @SuppressWarnings("unchecked")
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new NewsTopAddQueryResponse();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "data_",
                            NewsTop.class,
                    };
                    String info =
                            "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<NewsTopAddQueryResponse> parser = PARSER;
                    if (parser == null) {
                        synchronized (NewsTopAddQueryResponse.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<NewsTopAddQueryResponse>(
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


        private static final NewsTopAddQueryResponse DEFAULT_INSTANCE;
        static {
            NewsTopAddQueryResponse defaultInstance = new NewsTopAddQueryResponse();
            DEFAULT_INSTANCE = defaultInstance;

            GeneratedMessageLite.registerDefaultInstance(
                    NewsTopAddQueryResponse.class, defaultInstance);
        }

        public static NewsTopAddQueryResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<NewsTopAddQueryResponse> PARSER;

        public static com.google.protobuf.Parser<NewsTopAddQueryResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
    public interface NewsTopAddQueryResponseOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>repeated .ws_now_top.NewsTop data = 1;</code>
         */
        List<NewsTop>
        getDataList();
        /**
         * <code>repeated .ws_now_top.NewsTop data = 1;</code>
         */
        NewsTop getData(int index);
        /**
         * <code>repeated .ws_now_top.NewsTop data = 1;</code>
         */
        int getDataCount();
    }

    /**
     * <pre>
     * @param total {type:number;doc:&quot;查询的总条数&quot;;}
     * </pre>
     *
     * Protobuf type {@code ws_now_top.NewsTopListQueryResponse}
     */
    public  static final class NewsTopListQueryResponse extends
            GeneratedMessageLite<
                    NewsTopListQueryResponse, NewsTopListQueryResponse.Builder> implements
            NewsTopListQueryResponseOrBuilder {
        private NewsTopListQueryResponse() {
            data_ = emptyProtobufList();
        }
        public static final int TOTAL_FIELD_NUMBER = 1;
        private long total_;
        /**
         * <pre>
         * 查询的总条数
         * </pre>
         *
         * <code>int64 total = 1;</code>
         * @return The total.
         */
        @Override
        public long getTotal() {
            return total_;
        }
        /**
         * <pre>
         * 查询的总条数
         * </pre>
         *
         * <code>int64 total = 1;</code>
         * @param value The total to set.
         */
        private void setTotal(long value) {

            total_ = value;
        }
        /**
         * <pre>
         * 查询的总条数
         * </pre>
         *
         * <code>int64 total = 1;</code>
         */
        private void clearTotal() {

            total_ = 0L;
        }

        public static final int DATA_FIELD_NUMBER = 2;
        private Internal.ProtobufList<NewsTop> data_;
        /**
         * <code>repeated .ws_now_top.NewsTop data = 2;</code>
         */
        @Override
        public List<NewsTop> getDataList() {
            return data_;
        }
        /**
         * <code>repeated .ws_now_top.NewsTop data = 2;</code>
         */
        public List<? extends NewsTopOrBuilder>
        getDataOrBuilderList() {
            return data_;
        }
        /**
         * <code>repeated .ws_now_top.NewsTop data = 2;</code>
         */
        @Override
        public int getDataCount() {
            return data_.size();
        }
        /**
         * <code>repeated .ws_now_top.NewsTop data = 2;</code>
         */
        @Override
        public NewsTop getData(int index) {
            return data_.get(index);
        }
        /**
         * <code>repeated .ws_now_top.NewsTop data = 2;</code>
         */
        public NewsTopOrBuilder getDataOrBuilder(
                int index) {
            return data_.get(index);
        }
        private void ensureDataIsMutable() {
            @SuppressWarnings("protobuf-mutable-default")
            Internal.ProtobufList<NewsTop> tmp = data_;
            if (!tmp.isModifiable()) {
                data_ =
                        GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        /**
         * <code>repeated .ws_now_top.NewsTop data = 2;</code>
         */
        private void setData(
                int index, NewsTop value) {
            Objects.requireNonNull(value);
            ensureDataIsMutable();
            data_.set(index, value);
        }
        /**
         * <code>repeated .ws_now_top.NewsTop data = 2;</code>
         */
        private void setData(
                int index, NewsTop.Builder builderForValue) {
            ensureDataIsMutable();
            data_.set(index, builderForValue.build());
        }
        /**
         * <code>repeated .ws_now_top.NewsTop data = 2;</code>
         */
        private void addData(NewsTop value) {
            Objects.requireNonNull(value);
            ensureDataIsMutable();
            data_.add(value);
        }
        /**
         * <code>repeated .ws_now_top.NewsTop data = 2;</code>
         */
        private void addData(
                int index, NewsTop value) {
            Objects.requireNonNull(value);
            ensureDataIsMutable();
            data_.add(index, value);
        }
        /**
         * <code>repeated .ws_now_top.NewsTop data = 2;</code>
         */
        private void addData(
                NewsTop.Builder builderForValue) {
            ensureDataIsMutable();
            data_.add(builderForValue.build());
        }
        /**
         * <code>repeated .ws_now_top.NewsTop data = 2;</code>
         */
        private void addData(
                int index, NewsTop.Builder builderForValue) {
            ensureDataIsMutable();
            data_.add(index, builderForValue.build());
        }
        /**
         * <code>repeated .ws_now_top.NewsTop data = 2;</code>
         */
        private void addAllData(
                Iterable<? extends NewsTop> values) {
            ensureDataIsMutable();
            AbstractMessageLite.addAll(
                    values, data_);
        }
        /**
         * <code>repeated .ws_now_top.NewsTop data = 2;</code>
         */
        private void clearData() {
            data_ = emptyProtobufList();
        }
        /**
         * <code>repeated .ws_now_top.NewsTop data = 2;</code>
         */
        private void removeData(int index) {
            ensureDataIsMutable();
            data_.remove(index);
        }

        public static NewsTopListQueryResponse parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static NewsTopListQueryResponse parseFrom(
                ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static NewsTopListQueryResponse parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static NewsTopListQueryResponse parseFrom(
                ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static NewsTopListQueryResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static NewsTopListQueryResponse parseFrom(byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static NewsTopListQueryResponse parseFrom(java.io.InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static NewsTopListQueryResponse parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static NewsTopListQueryResponse parseDelimitedFrom(java.io.InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static NewsTopListQueryResponse parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static NewsTopListQueryResponse parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static NewsTopListQueryResponse parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(NewsTopListQueryResponse prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * <pre>
         * @param total {type:number;doc:&quot;查询的总条数&quot;;}
         * </pre>
         *
         * Protobuf type {@code ws_now_top.NewsTopListQueryResponse}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        NewsTopListQueryResponse, Builder>
                implements
                NewsTopListQueryResponseOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <pre>
             * 查询的总条数
             * </pre>
             *
             * <code>int64 total = 1;</code>
             * @return The total.
             */
            @Override
            public long getTotal() {
                return instance.getTotal();
            }
            /**
             * <pre>
             * 查询的总条数
             * </pre>
             *
             * <code>int64 total = 1;</code>
             * @param value The total to set.
             * @return This builder for chaining.
             */
            public Builder setTotal(long value) {
                copyOnWrite();
                instance.setTotal(value);
                return this;
            }
            /**
             * <pre>
             * 查询的总条数
             * </pre>
             *
             * <code>int64 total = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearTotal() {
                copyOnWrite();
                instance.clearTotal();
                return this;
            }

            /**
             * <code>repeated .ws_now_top.NewsTop data = 2;</code>
             */
            @Override
            public List<NewsTop> getDataList() {
                return Collections.unmodifiableList(
                        instance.getDataList());
            }
            /**
             * <code>repeated .ws_now_top.NewsTop data = 2;</code>
             */
            @Override
            public int getDataCount() {
                return instance.getDataCount();
            }
            /**
             * <code>repeated .ws_now_top.NewsTop data = 2;</code>
             */
            @Override
            public NewsTop getData(int index) {
                return instance.getData(index);
            }
            /**
             * <code>repeated .ws_now_top.NewsTop data = 2;</code>
             */
            public Builder setData(
                    int index, NewsTop value) {
                copyOnWrite();
                instance.setData(index, value);
                return this;
            }
            /**
             * <code>repeated .ws_now_top.NewsTop data = 2;</code>
             */
            public Builder setData(
                    int index, NewsTop.Builder builderForValue) {
                copyOnWrite();
                instance.setData(index, builderForValue);
                return this;
            }
            /**
             * <code>repeated .ws_now_top.NewsTop data = 2;</code>
             */
            public Builder addData(NewsTop value) {
                copyOnWrite();
                instance.addData(value);
                return this;
            }
            /**
             * <code>repeated .ws_now_top.NewsTop data = 2;</code>
             */
            public Builder addData(
                    int index, NewsTop value) {
                copyOnWrite();
                instance.addData(index, value);
                return this;
            }
            /**
             * <code>repeated .ws_now_top.NewsTop data = 2;</code>
             */
            public Builder addData(
                    NewsTop.Builder builderForValue) {
                copyOnWrite();
                instance.addData(builderForValue);
                return this;
            }
            /**
             * <code>repeated .ws_now_top.NewsTop data = 2;</code>
             */
            public Builder addData(
                    int index, NewsTop.Builder builderForValue) {
                copyOnWrite();
                instance.addData(index, builderForValue);
                return this;
            }
            /**
             * <code>repeated .ws_now_top.NewsTop data = 2;</code>
             */
            public Builder addAllData(
                    Iterable<? extends NewsTop> values) {
                copyOnWrite();
                instance.addAllData(values);
                return this;
            }
            /**
             * <code>repeated .ws_now_top.NewsTop data = 2;</code>
             */
            public Builder clearData() {
                copyOnWrite();
                instance.clearData();
                return this;
            }
            /**
             * <code>repeated .ws_now_top.NewsTop data = 2;</code>
             */
            public Builder removeData(int index) {
                copyOnWrite();
                instance.removeData(index);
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
                    return new NewsTopListQueryResponse();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "total_",
                            "data_",
                            NewsTop.class,
                    };
                    String info =
                            "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u0002\u0002" +
                                    "\u001b";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<NewsTopListQueryResponse> parser = PARSER;
                    if (parser == null) {
                        synchronized (NewsTopListQueryResponse.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<NewsTopListQueryResponse>(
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


        private static final NewsTopListQueryResponse DEFAULT_INSTANCE;
        static {
            NewsTopListQueryResponse defaultInstance = new NewsTopListQueryResponse();
            DEFAULT_INSTANCE = defaultInstance;

            GeneratedMessageLite.registerDefaultInstance(
                    NewsTopListQueryResponse.class, defaultInstance);
        }

        public static NewsTopListQueryResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<NewsTopListQueryResponse> PARSER;

        public static com.google.protobuf.Parser<NewsTopListQueryResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
    public interface NewsTopListQueryResponseOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <pre>
         * 查询的总条数
         * </pre>
         *
         * <code>int64 total = 1;</code>
         * @return The total.
         */
        long getTotal();

        /**
         * <code>repeated .ws_now_top.NewsTop data = 2;</code>
         */
        List<NewsTop>
        getDataList();
        /**
         * <code>repeated .ws_now_top.NewsTop data = 2;</code>
         */
        NewsTop getData(int index);
        /**
         * <code>repeated .ws_now_top.NewsTop data = 2;</code>
         */
        int getDataCount();
    }

    /**
     * Protobuf type {@code ws_now_top.NewsTop}
     */
    public  static final class NewsTop extends
            GeneratedMessageLite<
                    NewsTop, NewsTop.Builder> implements
            NewsTopOrBuilder {
        private NewsTop() {
            content_ = "";
        }
        public static final int ID_FIELD_NUMBER = 1;
        private long id_;
        /**
         * <code>int64 id = 1;</code>
         * @return The id.
         */
        @Override
        public long getId() {
            return id_;
        }
        /**
         * <code>int64 id = 1;</code>
         * @param value The id to set.
         */
        private void setId(long value) {

            id_ = value;
        }
        /**
         * <code>int64 id = 1;</code>
         */
        private void clearId() {

            id_ = 0L;
        }

        public static final int GID_FIELD_NUMBER = 2;
        private long gid_;
        /**
         * <code>int64 gid = 2;</code>
         * @return The gid.
         */
        @Override
        public long getGid() {
            return gid_;
        }
        /**
         * <code>int64 gid = 2;</code>
         * @param value The gid to set.
         */
        private void setGid(long value) {

            gid_ = value;
        }
        /**
         * <code>int64 gid = 2;</code>
         */
        private void clearGid() {

            gid_ = 0L;
        }

        public static final int UID_FIELD_NUMBER = 3;
        private long uid_;
        /**
         * <code>int64 uid = 3;</code>
         * @return The uid.
         */
        @Override
        public long getUid() {
            return uid_;
        }
        /**
         * <code>int64 uid = 3;</code>
         * @param value The uid to set.
         */
        private void setUid(long value) {

            uid_ = value;
        }
        /**
         * <code>int64 uid = 3;</code>
         */
        private void clearUid() {

            uid_ = 0L;
        }

        public static final int CONTENT_FIELD_NUMBER = 4;
        private String content_;
        /**
         * <code>string content = 4;</code>
         * @return The content.
         */
        @Override
        public String getContent() {
            return content_;
        }
        /**
         * <code>string content = 4;</code>
         * @return The bytes for content.
         */
        @Override
        public ByteString
        getContentBytes() {
            return ByteString.copyFromUtf8(content_);
        }
        /**
         * <code>string content = 4;</code>
         * @param value The content to set.
         */
        private void setContent(
                String value) {
            Objects.requireNonNull(value);

            content_ = value;
        }
        /**
         * <code>string content = 4;</code>
         */
        @SuppressWarnings("unused")
        private void clearContent() {

            content_ = getDefaultInstance().getContent();
        }
        /**
         * <code>string content = 4;</code>
         * @param value The bytes for content to set.
         */
        private void setContentBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);
            content_ = value.toStringUtf8();

        }

        public static final int CTM_FIELD_NUMBER = 5;
        private long ctm_;
        /**
         * <code>int64 ctm = 5;</code>
         * @return The ctm.
         */
        @Override
        public long getCtm() {
            return ctm_;
        }
        /**
         * <code>int64 ctm = 5;</code>
         * @param value The ctm to set.
         */
        private void setCtm(long value) {

            ctm_ = value;
        }
        /**
         * <code>int64 ctm = 5;</code>
         */
        private void clearCtm() {

            ctm_ = 0L;
        }

        public static NewsTop parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static NewsTop parseFrom(
                ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static NewsTop parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static NewsTop parseFrom(
                ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static NewsTop parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static NewsTop parseFrom(byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static NewsTop parseFrom(java.io.InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static NewsTop parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static NewsTop parseDelimitedFrom(java.io.InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static NewsTop parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static NewsTop parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static NewsTop parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(NewsTop prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * Protobuf type {@code ws_now_top.NewsTop}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        NewsTop, Builder>
                implements
                NewsTopOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>int64 id = 1;</code>
             * @return The id.
             */
            @Override
            public long getId() {
                return instance.getId();
            }
            /**
             * <code>int64 id = 1;</code>
             * @param value The id to set.
             * @return This builder for chaining.
             */
            public Builder setId(long value) {
                copyOnWrite();
                instance.setId(value);
                return this;
            }
            /**
             * <code>int64 id = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearId() {
                copyOnWrite();
                instance.clearId();
                return this;
            }

            /**
             * <code>int64 gid = 2;</code>
             * @return The gid.
             */
            @Override
            public long getGid() {
                return instance.getGid();
            }
            /**
             * <code>int64 gid = 2;</code>
             * @param value The gid to set.
             * @return This builder for chaining.
             */
            public Builder setGid(long value) {
                copyOnWrite();
                instance.setGid(value);
                return this;
            }
            /**
             * <code>int64 gid = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearGid() {
                copyOnWrite();
                instance.clearGid();
                return this;
            }

            /**
             * <code>int64 uid = 3;</code>
             * @return The uid.
             */
            @Override
            public long getUid() {
                return instance.getUid();
            }
            /**
             * <code>int64 uid = 3;</code>
             * @param value The uid to set.
             * @return This builder for chaining.
             */
            public Builder setUid(long value) {
                copyOnWrite();
                instance.setUid(value);
                return this;
            }
            /**
             * <code>int64 uid = 3;</code>
             * @return This builder for chaining.
             */
            public Builder clearUid() {
                copyOnWrite();
                instance.clearUid();
                return this;
            }

            /**
             * <code>string content = 4;</code>
             * @return The content.
             */
            @Override
            public String getContent() {
                return instance.getContent();
            }
            /**
             * <code>string content = 4;</code>
             * @return The bytes for content.
             */
            @Override
            public ByteString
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
                    ByteString value) {
                copyOnWrite();
                instance.setContentBytes(value);
                return this;
            }

            /**
             * <code>int64 ctm = 5;</code>
             * @return The ctm.
             */
            @Override
            public long getCtm() {
                return instance.getCtm();
            }
            /**
             * <code>int64 ctm = 5;</code>
             * @param value The ctm to set.
             * @return This builder for chaining.
             */
            public Builder setCtm(long value) {
                copyOnWrite();
                instance.setCtm(value);
                return this;
            }
            /**
             * <code>int64 ctm = 5;</code>
             * @return This builder for chaining.
             */
            public Builder clearCtm() {
                copyOnWrite();
                instance.clearCtm();
                return this;
            }

        }
        @Override
        @SuppressWarnings("unchecked")
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new NewsTop();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "id_",
                            "gid_",
                            "uid_",
                            "content_",
                            "ctm_",
                    };
                    String info =
                            "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0002\u0002" +
                                    "\u0002\u0003\u0002\u0004\u0208\u0005\u0002";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<NewsTop> parser = PARSER;
                    if (parser == null) {
                        synchronized (NewsTop.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<NewsTop>(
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


        private static final NewsTop DEFAULT_INSTANCE;
        static {
            NewsTop defaultInstance = new NewsTop();
            DEFAULT_INSTANCE = defaultInstance;

            GeneratedMessageLite.registerDefaultInstance(
                    NewsTop.class, defaultInstance);
        }

        public static NewsTop getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<NewsTop> PARSER;

        public static com.google.protobuf.Parser<NewsTop> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
    public interface NewsTopOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>int64 id = 1;</code>
         * @return The id.
         */
        long getId();

        /**
         * <code>int64 gid = 2;</code>
         * @return The gid.
         */
        long getGid();

        /**
         * <code>int64 uid = 3;</code>
         * @return The uid.
         */
        long getUid();

        /**
         * <code>string content = 4;</code>
         * @return The content.
         */
        String getContent();
        /**
         * <code>string content = 4;</code>
         * @return The bytes for content.
         */
        ByteString
        getContentBytes();

        /**
         * <code>int64 ctm = 5;</code>
         * @return The ctm.
         */
        long getCtm();
    }

    /**
     * <pre>
     * 请求参数：群组id
     * @param gid{type:number; doc:&quot;群组id&quot;;}
     * </pre>
     *
     * Protobuf type {@code ws_now_top.NewsTopListQuery}
     */
    public  static final class NewsTopListQuery extends
            GeneratedMessageLite<
                    NewsTopListQuery, NewsTopListQuery.Builder> implements
            NewsTopListQueryOrBuilder {
        private NewsTopListQuery() {
        }
        public static final int SKIP_FIELD_NUMBER = 1;
        private int skip_;
        /**
         * <code>int32 skip = 1;</code>
         * @return The skip.
         */
        @Override
        public int getSkip() {
            return skip_;
        }
        /**
         * <code>int32 skip = 1;</code>
         * @param value The skip to set.
         */
        private void setSkip(int value) {

            skip_ = value;
        }
        /**
         * <code>int32 skip = 1;</code>
         */
        private void clearSkip() {

            skip_ = 0;
        }

        public static final int LIMIT_FIELD_NUMBER = 2;
        private int limit_;
        /**
         * <code>int32 limit = 2;</code>
         * @return The limit.
         */
        @Override
        public int getLimit() {
            return limit_;
        }
        /**
         * <code>int32 limit = 2;</code>
         * @param value The limit to set.
         */
        private void setLimit(int value) {

            limit_ = value;
        }
        /**
         * <code>int32 limit = 2;</code>
         */
        private void clearLimit() {

            limit_ = 0;
        }

        public static final int GID_FIELD_NUMBER = 3;
        private long gid_;
        /**
         * <code>int64 gid = 3;</code>
         * @return The gid.
         */
        @Override
        public long getGid() {
            return gid_;
        }
        /**
         * <code>int64 gid = 3;</code>
         * @param value The gid to set.
         */
        private void setGid(long value) {

            gid_ = value;
        }
        /**
         * <code>int64 gid = 3;</code>
         */
        private void clearGid() {

            gid_ = 0L;
        }

        public static NewsTopListQuery parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static NewsTopListQuery parseFrom(
                ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static NewsTopListQuery parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static NewsTopListQuery parseFrom(
                ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static NewsTopListQuery parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static NewsTopListQuery parseFrom(byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static NewsTopListQuery parseFrom(java.io.InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static NewsTopListQuery parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static NewsTopListQuery parseDelimitedFrom(java.io.InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static NewsTopListQuery parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static NewsTopListQuery parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static NewsTopListQuery parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(NewsTopListQuery prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * <pre>
         * 请求参数：群组id
         * @param gid{type:number; doc:&quot;群组id&quot;;}
         * </pre>
         *
         * Protobuf type {@code ws_now_top.NewsTopListQuery}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        NewsTopListQuery, Builder>
                implements
                NewsTopListQueryOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>int32 skip = 1;</code>
             * @return The skip.
             */
            @Override
            public int getSkip() {
                return instance.getSkip();
            }
            /**
             * <code>int32 skip = 1;</code>
             * @param value The skip to set.
             * @return This builder for chaining.
             */
            public Builder setSkip(int value) {
                copyOnWrite();
                instance.setSkip(value);
                return this;
            }
            /**
             * <code>int32 skip = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearSkip() {
                copyOnWrite();
                instance.clearSkip();
                return this;
            }

            /**
             * <code>int32 limit = 2;</code>
             * @return The limit.
             */
            @Override
            public int getLimit() {
                return instance.getLimit();
            }
            /**
             * <code>int32 limit = 2;</code>
             * @param value The limit to set.
             * @return This builder for chaining.
             */
            public Builder setLimit(int value) {
                copyOnWrite();
                instance.setLimit(value);
                return this;
            }
            /**
             * <code>int32 limit = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearLimit() {
                copyOnWrite();
                instance.clearLimit();
                return this;
            }

            /**
             * <code>int64 gid = 3;</code>
             * @return The gid.
             */
            @Override
            public long getGid() {
                return instance.getGid();
            }
            /**
             * <code>int64 gid = 3;</code>
             * @param value The gid to set.
             * @return This builder for chaining.
             */
            public Builder setGid(long value) {
                copyOnWrite();
                instance.setGid(value);
                return this;
            }
            /**
             * <code>int64 gid = 3;</code>
             * @return This builder for chaining.
             */
            public Builder clearGid() {
                copyOnWrite();
                instance.clearGid();
                return this;
            }

        }
        @Override
        @SuppressWarnings("unchecked")
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new NewsTopListQuery();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "skip_",
                            "limit_",
                            "gid_",
                    };
                    String info =
                            "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0004\u0002" +
                                    "\u0004\u0003\u0002";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<NewsTopListQuery> parser = PARSER;
                    if (parser == null) {
                        synchronized (NewsTopListQuery.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<NewsTopListQuery>(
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


        private static final NewsTopListQuery DEFAULT_INSTANCE;
        static {
            NewsTopListQuery defaultInstance = new NewsTopListQuery();
            DEFAULT_INSTANCE = defaultInstance;

            GeneratedMessageLite.registerDefaultInstance(
                    NewsTopListQuery.class, defaultInstance);
        }

        public static NewsTopListQuery getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<NewsTopListQuery> PARSER;

        public static com.google.protobuf.Parser<NewsTopListQuery> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
    public interface NewsTopListQueryOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>int32 skip = 1;</code>
         * @return The skip.
         */
        int getSkip();

        /**
         * <code>int32 limit = 2;</code>
         * @return The limit.
         */
        int getLimit();

        /**
         * <code>int64 gid = 3;</code>
         * @return The gid.
         */
        long getGid();
    }

    public  static final class HideConfigQueryResponse extends
            GeneratedMessageLite<
                    HideConfigQueryResponse, HideConfigQueryResponse.Builder> implements
            HideConfigQueryResponseOrBuilder {
        private HideConfigQueryResponse() {
            url_ = "";
        }
        public static final int URL_FIELD_NUMBER = 1;
        private String url_;
        /**
         * <code>string url = 1;</code>
         * @return The url.
         */
        @Override
        public String getUrl() {
            return url_;
        }
        /**
         * <code>string url = 1;</code>
         * @return The bytes for url.
         */
        @Override
        public ByteString
        getUrlBytes() {
            return ByteString.copyFromUtf8(url_);
        }
        /**
         * <code>string url = 1;</code>
         * @param value The url to set.
         */
        private void setUrl(
                String value) {
            Objects.requireNonNull(value);

            url_ = value;
        }
        /**
         * <code>string url = 1;</code>
         */
        @SuppressWarnings("unused")
        private void clearUrl() {

            url_ = getDefaultInstance().getUrl();
        }
        /**
         * <code>string url = 1;</code>
         * @param value The bytes for url to set.
         */
        private void setUrlBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);
            url_ = value.toStringUtf8();

        }

        public static HideConfigQueryResponse parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static HideConfigQueryResponse parseFrom(
                ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static HideConfigQueryResponse parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static HideConfigQueryResponse parseFrom(
                ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static HideConfigQueryResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static HideConfigQueryResponse parseFrom(byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static HideConfigQueryResponse parseFrom(java.io.InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static HideConfigQueryResponse parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static HideConfigQueryResponse parseDelimitedFrom(java.io.InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static HideConfigQueryResponse parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static HideConfigQueryResponse parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static HideConfigQueryResponse parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(HideConfigQueryResponse prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * Protobuf type {@code ws_hide_config.HideConfigQueryResponse}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        HideConfigQueryResponse, Builder>
                implements
                HideConfigQueryResponseOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>string url = 1;</code>
             * @return The url.
             */
            @Override
            public String getUrl() {
                return instance.getUrl();
            }
            /**
             * <code>string url = 1;</code>
             * @return The bytes for url.
             */
            @Override
            public ByteString
            getUrlBytes() {
                return instance.getUrlBytes();
            }
            /**
             * <code>string url = 1;</code>
             * @param value The url to set.
             * @return This builder for chaining.
             */
            public Builder setUrl(
                    String value) {
                copyOnWrite();
                instance.setUrl(value);
                return this;
            }
            /**
             * <code>string url = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearUrl() {
                copyOnWrite();
                instance.clearUrl();
                return this;
            }
            /**
             * <code>string url = 1;</code>
             * @param value The bytes for url to set.
             * @return This builder for chaining.
             */
            public Builder setUrlBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setUrlBytes(value);
                return this;
            }

        }
        @Override
        @SuppressWarnings("unchecked")
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new HideConfigQueryResponse();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "url_",
                    };
                    String info =
                            "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<HideConfigQueryResponse> parser = PARSER;
                    if (parser == null) {
                        synchronized (HideConfigQueryResponse.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<HideConfigQueryResponse>(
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


        private static final HideConfigQueryResponse DEFAULT_INSTANCE;
        static {
            HideConfigQueryResponse defaultInstance = new HideConfigQueryResponse();
            DEFAULT_INSTANCE = defaultInstance;

            GeneratedMessageLite.registerDefaultInstance(
                    HideConfigQueryResponse.class, defaultInstance);
        }

        public static HideConfigQueryResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<HideConfigQueryResponse> PARSER;

        public static com.google.protobuf.Parser<HideConfigQueryResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
    public interface HideConfigQueryResponseOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>string url = 1;</code>
         * @return The url.
         */
        String getUrl();
        /**
         * <code>string url = 1;</code>
         * @return The bytes for url.
         */
        ByteString
        getUrlBytes();
    }

    /**
     * <pre>
     * @param openid{ type:&quot;string&quot;; doc:&quot;openid&quot;; }
     * @param nick{ type:&quot;string&quot;; doc:&quot;昵称&quot;; }
     * @param avatar{ type:&quot;string&quot;; doc:&quot;头像&quot;; }
     * @param sex{ type:&quot;number&quot;; doc:&quot;性别&quot;; }
     * @param phone{ type:&quot;string&quot;; doc:&quot;手机号&quot;; }
     * @param time{ type:&quot;number&quot;; doc:&quot;打开时间,秒&quot;; }
     * @param ids{ type:&quot;number&quot;; doc:&quot;系统 id&quot;; }
     * @param data{ type:&quot;bytes&quot;; doc:&quot;数据&quot;;}
     * </pre>
     *
     * Protobuf type {@code ws_hide_config.HideConfigQuery}
     */
    public  static final class HideConfigQuery extends
            GeneratedMessageLite<
                    HideConfigQuery, HideConfigQuery.Builder> implements
            HideConfigQueryOrBuilder {
        private HideConfigQuery() {
            openid_ = "";
            nick_ = "";
            avatar_ = "";
            phone_ = "";
            channel_ = "";
            data_ = ByteString.EMPTY;
        }
        public static final int OPENID_FIELD_NUMBER = 1;
        private String openid_;
        /**
         * <code>string openid = 1;</code>
         * @return The openid.
         */
        @Override
        public String getOpenid() {
            return openid_;
        }
        /**
         * <code>string openid = 1;</code>
         * @return The bytes for openid.
         */
        @Override
        public ByteString
        getOpenidBytes() {
            return ByteString.copyFromUtf8(openid_);
        }
        /**
         * <code>string openid = 1;</code>
         * @param value The openid to set.
         */
        private void setOpenid(
                String value) {
            Objects.requireNonNull(value);

            openid_ = value;
        }
        /**
         * <code>string openid = 1;</code>
         */
        @SuppressWarnings("unused")
        private void clearOpenid() {

            openid_ = getDefaultInstance().getOpenid();
        }
        /**
         * <code>string openid = 1;</code>
         * @param value The bytes for openid to set.
         */
        private void setOpenidBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);
            openid_ = value.toStringUtf8();

        }

        public static final int NICK_FIELD_NUMBER = 2;
        private String nick_;
        /**
         * <code>string nick = 2;</code>
         * @return The nick.
         */
        @Override
        public String getNick() {
            return nick_;
        }
        /**
         * <code>string nick = 2;</code>
         * @return The bytes for nick.
         */
        @Override
        public ByteString
        getNickBytes() {
            return ByteString.copyFromUtf8(nick_);
        }
        /**
         * <code>string nick = 2;</code>
         * @param value The nick to set.
         */
        private void setNick(
                String value) {
            Objects.requireNonNull(value);

            nick_ = value;
        }
        /**
         * <code>string nick = 2;</code>
         */
        @SuppressWarnings("unused")
        private void clearNick() {

            nick_ = getDefaultInstance().getNick();
        }
        /**
         * <code>string nick = 2;</code>
         * @param value The bytes for nick to set.
         */
        private void setNickBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);
            nick_ = value.toStringUtf8();

        }

        public static final int AVATAR_FIELD_NUMBER = 3;
        private String avatar_;
        /**
         * <code>string avatar = 3;</code>
         * @return The avatar.
         */
        @Override
        public String getAvatar() {
            return avatar_;
        }
        /**
         * <code>string avatar = 3;</code>
         * @return The bytes for avatar.
         */
        @Override
        public ByteString
        getAvatarBytes() {
            return ByteString.copyFromUtf8(avatar_);
        }
        /**
         * <code>string avatar = 3;</code>
         * @param value The avatar to set.
         */
        private void setAvatar(
                String value) {
            Objects.requireNonNull(value);

            avatar_ = value;
        }
        /**
         * <code>string avatar = 3;</code>
         */
        @SuppressWarnings("unused")
        private void clearAvatar() {

            avatar_ = getDefaultInstance().getAvatar();
        }
        /**
         * <code>string avatar = 3;</code>
         * @param value The bytes for avatar to set.
         */
        private void setAvatarBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);
            avatar_ = value.toStringUtf8();

        }

        public static final int SEX_FIELD_NUMBER = 4;
        private int sex_;
        /**
         * <code>uint32 sex = 4;</code>
         * @return The sex.
         */
        @Override
        public int getSex() {
            return sex_;
        }
        /**
         * <code>uint32 sex = 4;</code>
         * @param value The sex to set.
         */
        private void setSex(int value) {

            sex_ = value;
        }
        /**
         * <code>uint32 sex = 4;</code>
         */
        private void clearSex() {

            sex_ = 0;
        }

        public static final int PHONE_FIELD_NUMBER = 5;
        private String phone_;
        /**
         * <code>string phone = 5;</code>
         * @return The phone.
         */
        @Override
        public String getPhone() {
            return phone_;
        }
        /**
         * <code>string phone = 5;</code>
         * @return The bytes for phone.
         */
        @Override
        public ByteString
        getPhoneBytes() {
            return ByteString.copyFromUtf8(phone_);
        }
        /**
         * <code>string phone = 5;</code>
         * @param value The phone to set.
         */
        private void setPhone(
                String value) {
            Objects.requireNonNull(value);

            phone_ = value;
        }
        /**
         * <code>string phone = 5;</code>
         */
        @SuppressWarnings("unused")
        private void clearPhone() {

            phone_ = getDefaultInstance().getPhone();
        }
        /**
         * <code>string phone = 5;</code>
         * @param value The bytes for phone to set.
         */
        private void setPhoneBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);
            phone_ = value.toStringUtf8();

        }

        public static final int TIME_FIELD_NUMBER = 6;
        private long time_;
        /**
         * <code>int64 time = 6;</code>
         * @return The time.
         */
        @Override
        public long getTime() {
            return time_;
        }
        /**
         * <code>int64 time = 6;</code>
         * @param value The time to set.
         */
        private void setTime(long value) {

            time_ = value;
        }
        /**
         * <code>int64 time = 6;</code>
         */
        private void clearTime() {

            time_ = 0L;
        }

        public static final int CHANNEL_FIELD_NUMBER = 7;
        private String channel_;
        /**
         * <code>string channel = 7;</code>
         * @return The channel.
         */
        @Override
        public String getChannel() {
            return channel_;
        }
        /**
         * <code>string channel = 7;</code>
         * @return The bytes for channel.
         */
        @Override
        public ByteString
        getChannelBytes() {
            return ByteString.copyFromUtf8(channel_);
        }
        /**
         * <code>string channel = 7;</code>
         * @param value The channel to set.
         */
        private void setChannel(
                String value) {
            Objects.requireNonNull(value);

            channel_ = value;
        }
        /**
         * <code>string channel = 7;</code>
         */
        @SuppressWarnings("unused")
        private void clearChannel() {

            channel_ = getDefaultInstance().getChannel();
        }
        /**
         * <code>string channel = 7;</code>
         * @param value The bytes for channel to set.
         */
        private void setChannelBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);
            channel_ = value.toStringUtf8();

        }

        public static final int IDS_FIELD_NUMBER = 8;
        private long ids_;
        /**
         * <code>int64 ids = 8;</code>
         * @return The ids.
         */
        @Override
        public long getIds() {
            return ids_;
        }
        /**
         * <code>int64 ids = 8;</code>
         * @param value The ids to set.
         */
        private void setIds(long value) {

            ids_ = value;
        }
        /**
         * <code>int64 ids = 8;</code>
         */
        private void clearIds() {

            ids_ = 0L;
        }

        public static final int DATA_FIELD_NUMBER = 9;
        private ByteString data_;
        /**
         * <code>bytes data = 9;</code>
         * @return The data.
         */
        @Override
        public ByteString getData() {
            return data_;
        }
        /**
         * <code>bytes data = 9;</code>
         * @param value The data to set.
         */
        private void setData(ByteString value) {
            Objects.requireNonNull(value);

            data_ = value;
        }
        /**
         * <code>bytes data = 9;</code>
         */
        @SuppressWarnings("unused")
        private void clearData() {

            data_ = getDefaultInstance().getData();
        }

        public static HideConfigQuery parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static HideConfigQuery parseFrom(
                ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static HideConfigQuery parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static HideConfigQuery parseFrom(
                ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static HideConfigQuery parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static HideConfigQuery parseFrom(byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static HideConfigQuery parseFrom(java.io.InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static HideConfigQuery parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static HideConfigQuery parseDelimitedFrom(java.io.InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static HideConfigQuery parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static HideConfigQuery parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static HideConfigQuery parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(HideConfigQuery prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * <pre>
         * @param openid{ type:&quot;string&quot;; doc:&quot;openid&quot;; }
         * @param nick{ type:&quot;string&quot;; doc:&quot;昵称&quot;; }
         * @param avatar{ type:&quot;string&quot;; doc:&quot;头像&quot;; }
         * @param sex{ type:&quot;number&quot;; doc:&quot;性别&quot;; }
         * @param phone{ type:&quot;string&quot;; doc:&quot;手机号&quot;; }
         * @param time{ type:&quot;number&quot;; doc:&quot;打开时间,秒&quot;; }
         * @param ids{ type:&quot;number&quot;; doc:&quot;系统 id&quot;; }
         * @param data{ type:&quot;bytes&quot;; doc:&quot;数据&quot;;}
         * </pre>
         *
         * Protobuf type {@code ws_hide_config.HideConfigQuery}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        HideConfigQuery, Builder>
                implements
                HideConfigQueryOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>string openid = 1;</code>
             * @return The openid.
             */
            @Override
            public String getOpenid() {
                return instance.getOpenid();
            }
            /**
             * <code>string openid = 1;</code>
             * @return The bytes for openid.
             */
            @Override
            public ByteString
            getOpenidBytes() {
                return instance.getOpenidBytes();
            }
            /**
             * <code>string openid = 1;</code>
             * @param value The openid to set.
             * @return This builder for chaining.
             */
            public Builder setOpenid(
                    String value) {
                copyOnWrite();
                instance.setOpenid(value);
                return this;
            }
            /**
             * <code>string openid = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearOpenid() {
                copyOnWrite();
                instance.clearOpenid();
                return this;
            }
            /**
             * <code>string openid = 1;</code>
             * @param value The bytes for openid to set.
             * @return This builder for chaining.
             */
            public Builder setOpenidBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setOpenidBytes(value);
                return this;
            }

            /**
             * <code>string nick = 2;</code>
             * @return The nick.
             */
            @Override
            public String getNick() {
                return instance.getNick();
            }
            /**
             * <code>string nick = 2;</code>
             * @return The bytes for nick.
             */
            @Override
            public ByteString
            getNickBytes() {
                return instance.getNickBytes();
            }
            /**
             * <code>string nick = 2;</code>
             * @param value The nick to set.
             * @return This builder for chaining.
             */
            public Builder setNick(
                    String value) {
                copyOnWrite();
                instance.setNick(value);
                return this;
            }
            /**
             * <code>string nick = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearNick() {
                copyOnWrite();
                instance.clearNick();
                return this;
            }
            /**
             * <code>string nick = 2;</code>
             * @param value The bytes for nick to set.
             * @return This builder for chaining.
             */
            public Builder setNickBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setNickBytes(value);
                return this;
            }

            /**
             * <code>string avatar = 3;</code>
             * @return The avatar.
             */
            @Override
            public String getAvatar() {
                return instance.getAvatar();
            }
            /**
             * <code>string avatar = 3;</code>
             * @return The bytes for avatar.
             */
            @Override
            public ByteString
            getAvatarBytes() {
                return instance.getAvatarBytes();
            }
            /**
             * <code>string avatar = 3;</code>
             * @param value The avatar to set.
             * @return This builder for chaining.
             */
            public Builder setAvatar(
                    String value) {
                copyOnWrite();
                instance.setAvatar(value);
                return this;
            }
            /**
             * <code>string avatar = 3;</code>
             * @return This builder for chaining.
             */
            public Builder clearAvatar() {
                copyOnWrite();
                instance.clearAvatar();
                return this;
            }
            /**
             * <code>string avatar = 3;</code>
             * @param value The bytes for avatar to set.
             * @return This builder for chaining.
             */
            public Builder setAvatarBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setAvatarBytes(value);
                return this;
            }

            /**
             * <code>uint32 sex = 4;</code>
             * @return The sex.
             */
            @Override
            public int getSex() {
                return instance.getSex();
            }
            /**
             * <code>uint32 sex = 4;</code>
             * @param value The sex to set.
             * @return This builder for chaining.
             */
            public Builder setSex(int value) {
                copyOnWrite();
                instance.setSex(value);
                return this;
            }
            /**
             * <code>uint32 sex = 4;</code>
             * @return This builder for chaining.
             */
            public Builder clearSex() {
                copyOnWrite();
                instance.clearSex();
                return this;
            }

            /**
             * <code>string phone = 5;</code>
             * @return The phone.
             */
            @Override
            public String getPhone() {
                return instance.getPhone();
            }
            /**
             * <code>string phone = 5;</code>
             * @return The bytes for phone.
             */
            @Override
            public ByteString
            getPhoneBytes() {
                return instance.getPhoneBytes();
            }
            /**
             * <code>string phone = 5;</code>
             * @param value The phone to set.
             * @return This builder for chaining.
             */
            public Builder setPhone(
                    String value) {
                copyOnWrite();
                instance.setPhone(value);
                return this;
            }
            /**
             * <code>string phone = 5;</code>
             * @return This builder for chaining.
             */
            public Builder clearPhone() {
                copyOnWrite();
                instance.clearPhone();
                return this;
            }
            /**
             * <code>string phone = 5;</code>
             * @param value The bytes for phone to set.
             * @return This builder for chaining.
             */
            public Builder setPhoneBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setPhoneBytes(value);
                return this;
            }

            /**
             * <code>int64 time = 6;</code>
             * @return The time.
             */
            @Override
            public long getTime() {
                return instance.getTime();
            }
            /**
             * <code>int64 time = 6;</code>
             * @param value The time to set.
             * @return This builder for chaining.
             */
            public Builder setTime(long value) {
                copyOnWrite();
                instance.setTime(value);
                return this;
            }
            /**
             * <code>int64 time = 6;</code>
             * @return This builder for chaining.
             */
            public Builder clearTime() {
                copyOnWrite();
                instance.clearTime();
                return this;
            }

            /**
             * <code>string channel = 7;</code>
             * @return The channel.
             */
            @Override
            public String getChannel() {
                return instance.getChannel();
            }
            /**
             * <code>string channel = 7;</code>
             * @return The bytes for channel.
             */
            @Override
            public ByteString
            getChannelBytes() {
                return instance.getChannelBytes();
            }
            /**
             * <code>string channel = 7;</code>
             * @param value The channel to set.
             * @return This builder for chaining.
             */
            public Builder setChannel(
                    String value) {
                copyOnWrite();
                instance.setChannel(value);
                return this;
            }
            /**
             * <code>string channel = 7;</code>
             * @return This builder for chaining.
             */
            public Builder clearChannel() {
                copyOnWrite();
                instance.clearChannel();
                return this;
            }
            /**
             * <code>string channel = 7;</code>
             * @param value The bytes for channel to set.
             * @return This builder for chaining.
             */
            public Builder setChannelBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setChannelBytes(value);
                return this;
            }

            /**
             * <code>int64 ids = 8;</code>
             * @return The ids.
             */
            @Override
            public long getIds() {
                return instance.getIds();
            }
            /**
             * <code>int64 ids = 8;</code>
             * @param value The ids to set.
             * @return This builder for chaining.
             */
            public Builder setIds(long value) {
                copyOnWrite();
                instance.setIds(value);
                return this;
            }
            /**
             * <code>int64 ids = 8;</code>
             * @return This builder for chaining.
             */
            public Builder clearIds() {
                copyOnWrite();
                instance.clearIds();
                return this;
            }

            /**
             * <code>bytes data = 9;</code>
             * @return The data.
             */
            @Override
            public ByteString getData() {
                return instance.getData();
            }
            /**
             * <code>bytes data = 9;</code>
             * @param value The data to set.
             * @return This builder for chaining.
             */
            public Builder setData(ByteString value) {
                copyOnWrite();
                instance.setData(value);
                return this;
            }
            /**
             * <code>bytes data = 9;</code>
             * @return This builder for chaining.
             */
            public Builder clearData() {
                copyOnWrite();
                instance.clearData();
                return this;
            }

        }
        @Override
        @SuppressWarnings("unchecked")
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new HideConfigQuery();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "openid_",
                            "nick_",
                            "avatar_",
                            "sex_",
                            "phone_",
                            "time_",
                            "channel_",
                            "ids_",
                            "data_",
                    };
                    String info =
                            "\u0000\t\u0000\u0000\u0001\t\t\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003" +
                                    "\u0208\u0004\u000b\u0005\u0208\u0006\u0002\u0007\u0208\u0008\u0002\u0009\n";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<HideConfigQuery> parser = PARSER;
                    if (parser == null) {
                        synchronized (HideConfigQuery.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<HideConfigQuery>(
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


        private static final HideConfigQuery DEFAULT_INSTANCE;
        static {
            HideConfigQuery defaultInstance = new HideConfigQuery();
            DEFAULT_INSTANCE = defaultInstance;

            GeneratedMessageLite.registerDefaultInstance(
                    HideConfigQuery.class, defaultInstance);
        }

        public static HideConfigQuery getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<HideConfigQuery> PARSER;

        public static com.google.protobuf.Parser<HideConfigQuery> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
    public interface HideConfigQueryOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>string openid = 1;</code>
         * @return The openid.
         */
        String getOpenid();
        /**
         * <code>string openid = 1;</code>
         * @return The bytes for openid.
         */
        ByteString
        getOpenidBytes();

        /**
         * <code>string nick = 2;</code>
         * @return The nick.
         */
        String getNick();
        /**
         * <code>string nick = 2;</code>
         * @return The bytes for nick.
         */
        ByteString
        getNickBytes();

        /**
         * <code>string avatar = 3;</code>
         * @return The avatar.
         */
        String getAvatar();
        /**
         * <code>string avatar = 3;</code>
         * @return The bytes for avatar.
         */
        ByteString
        getAvatarBytes();

        /**
         * <code>uint32 sex = 4;</code>
         * @return The sex.
         */
        int getSex();

        /**
         * <code>string phone = 5;</code>
         * @return The phone.
         */
        String getPhone();
        /**
         * <code>string phone = 5;</code>
         * @return The bytes for phone.
         */
        ByteString
        getPhoneBytes();

        /**
         * <code>int64 time = 6;</code>
         * @return The time.
         */
        long getTime();

        /**
         * <code>string channel = 7;</code>
         * @return The channel.
         */
        String getChannel();
        /**
         * <code>string channel = 7;</code>
         * @return The bytes for channel.
         */
        ByteString
        getChannelBytes();

        /**
         * <code>int64 ids = 8;</code>
         * @return The ids.
         */
        long getIds();

        /**
         * <code>bytes data = 9;</code>
         * @return The data.
         */
        ByteString getData();
    }

    /**
     * <pre>
     * 客服数据返回
     * </pre>
     *
     * Protobuf type {@code ws_customerService.CustomerServiceJsonQueryResponse}
     */
    public  static final class CustomerServiceJsonQueryResponse extends
            GeneratedMessageLite<
                    CustomerServiceJsonQueryResponse, CustomerServiceJsonQueryResponse.Builder> implements
            CustomerServiceJsonQueryResponseOrBuilder {
        private CustomerServiceJsonQueryResponse() {
            cs_ = "";
        }
        public static final int CS_FIELD_NUMBER = 1;
        private String cs_;
        /**
         * <pre>
         * 返回的json数据
         * </pre>
         *
         * <code>string cs = 1;</code>
         * @return The cs.
         */
        @Override
        public String getCs() {
            return cs_;
        }
        /**
         * <pre>
         * 返回的json数据
         * </pre>
         *
         * <code>string cs = 1;</code>
         * @return The bytes for cs.
         */
        @Override
        public ByteString
        getCsBytes() {
            return ByteString.copyFromUtf8(cs_);
        }
        /**
         * <pre>
         * 返回的json数据
         * </pre>
         *
         * <code>string cs = 1;</code>
         * @param value The cs to set.
         */
        private void setCs(
                String value) {
            Objects.requireNonNull(value);

            cs_ = value;
        }
        /**
         * <pre>
         * 返回的json数据
         * </pre>
         *
         * <code>string cs = 1;</code>
         */
        @SuppressWarnings("unused")
        private void clearCs() {

            cs_ = getDefaultInstance().getCs();
        }
        /**
         * <pre>
         * 返回的json数据
         * </pre>
         *
         * <code>string cs = 1;</code>
         * @param value The bytes for cs to set.
         */
        private void setCsBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);
            cs_ = value.toStringUtf8();

        }

        public static CustomerServiceJsonQueryResponse parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static CustomerServiceJsonQueryResponse parseFrom(
                ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static CustomerServiceJsonQueryResponse parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static CustomerServiceJsonQueryResponse parseFrom(
                ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static CustomerServiceJsonQueryResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static CustomerServiceJsonQueryResponse parseFrom(byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static CustomerServiceJsonQueryResponse parseFrom(java.io.InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static CustomerServiceJsonQueryResponse parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static CustomerServiceJsonQueryResponse parseDelimitedFrom(java.io.InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static CustomerServiceJsonQueryResponse parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static CustomerServiceJsonQueryResponse parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static CustomerServiceJsonQueryResponse parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(CustomerServiceJsonQueryResponse prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * <pre>
         * 客服数据返回
         * </pre>
         *
         * Protobuf type {@code ws_customerService.CustomerServiceJsonQueryResponse}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        CustomerServiceJsonQueryResponse, Builder>
                implements
                CustomerServiceJsonQueryResponseOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <pre>
             * 返回的json数据
             * </pre>
             *
             * <code>string cs = 1;</code>
             * @return The cs.
             */
            @Override
            public String getCs() {
                return instance.getCs();
            }
            /**
             * <pre>
             * 返回的json数据
             * </pre>
             *
             * <code>string cs = 1;</code>
             * @return The bytes for cs.
             */
            @Override
            public ByteString
            getCsBytes() {
                return instance.getCsBytes();
            }
            /**
             * <pre>
             * 返回的json数据
             * </pre>
             *
             * <code>string cs = 1;</code>
             * @param value The cs to set.
             * @return This builder for chaining.
             */
            public Builder setCs(
                    String value) {
                copyOnWrite();
                instance.setCs(value);
                return this;
            }
            /**
             * <pre>
             * 返回的json数据
             * </pre>
             *
             * <code>string cs = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearCs() {
                copyOnWrite();
                instance.clearCs();
                return this;
            }
            /**
             * <pre>
             * 返回的json数据
             * </pre>
             *
             * <code>string cs = 1;</code>
             * @param value The bytes for cs to set.
             * @return This builder for chaining.
             */
            public Builder setCsBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setCsBytes(value);
                return this;
            }

        }
        @Override
        @SuppressWarnings("unchecked")
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new CustomerServiceJsonQueryResponse();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "cs_",
                    };
                    String info =
                            "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<CustomerServiceJsonQueryResponse> parser = PARSER;
                    if (parser == null) {
                        synchronized (CustomerServiceJsonQueryResponse.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<CustomerServiceJsonQueryResponse>(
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


        private static final CustomerServiceJsonQueryResponse DEFAULT_INSTANCE;
        static {
            CustomerServiceJsonQueryResponse defaultInstance = new CustomerServiceJsonQueryResponse();
            DEFAULT_INSTANCE = defaultInstance;

            GeneratedMessageLite.registerDefaultInstance(
                    CustomerServiceJsonQueryResponse.class, defaultInstance);
        }

        public static CustomerServiceJsonQueryResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<CustomerServiceJsonQueryResponse> PARSER;

        public static com.google.protobuf.Parser<CustomerServiceJsonQueryResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
    public interface CustomerServiceJsonQueryResponseOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <pre>
         * 返回的json数据
         * </pre>
         *
         * <code>string cs = 1;</code>
         * @return The cs.
         */
        String getCs();
        /**
         * <pre>
         * 返回的json数据
         * </pre>
         *
         * <code>string cs = 1;</code>
         * @return The bytes for cs.
         */
        ByteString
        getCsBytes();
    }

    /**
     * <pre>
     * 空参数
     * </pre>
     *
     * Protobuf type {@code ws_customerService.CustomerServiceJsonQuery}
     */
    public  static final class CustomerServiceJsonQuery extends
            GeneratedMessageLite<
                    CustomerServiceJsonQuery, CustomerServiceJsonQuery.Builder> implements
            CustomerServiceJsonQueryOrBuilder {
        private CustomerServiceJsonQuery() {
        }

        public static CustomerServiceJsonQuery parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static CustomerServiceJsonQuery parseFrom(
                ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static CustomerServiceJsonQuery parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static CustomerServiceJsonQuery parseFrom(
                ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static CustomerServiceJsonQuery parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static CustomerServiceJsonQuery parseFrom(byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static CustomerServiceJsonQuery parseFrom(java.io.InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static CustomerServiceJsonQuery parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static CustomerServiceJsonQuery parseDelimitedFrom(java.io.InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static CustomerServiceJsonQuery parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static CustomerServiceJsonQuery parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static CustomerServiceJsonQuery parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(CustomerServiceJsonQuery prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * <pre>
         * 空参数
         * </pre>
         *
         * Protobuf type {@code ws_customerService.CustomerServiceJsonQuery}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        CustomerServiceJsonQuery, Builder>
                implements
                CustomerServiceJsonQueryOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

        }
        @Override
        @SuppressWarnings("unchecked")
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new CustomerServiceJsonQuery();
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
                    com.google.protobuf.Parser<CustomerServiceJsonQuery> parser = PARSER;
                    if (parser == null) {
                        synchronized (CustomerServiceJsonQuery.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<CustomerServiceJsonQuery>(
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


        private static final CustomerServiceJsonQuery DEFAULT_INSTANCE;
        static {
            CustomerServiceJsonQuery defaultInstance = new CustomerServiceJsonQuery();
            DEFAULT_INSTANCE = defaultInstance;

            GeneratedMessageLite.registerDefaultInstance(
                    CustomerServiceJsonQuery.class, defaultInstance);
        }

        public static CustomerServiceJsonQuery getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<CustomerServiceJsonQuery> PARSER;

        public static com.google.protobuf.Parser<CustomerServiceJsonQuery> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
    public interface CustomerServiceJsonQueryOrBuilder extends
            MessageLiteOrBuilder {
    }

    /**
     * <pre>
     * 客服数据返回
     * </pre>
     *
     * Protobuf type {@code ws_customerService.CustomerNewServiceJsonQueryResponse}
     */
    public  static final class CustomerNewServiceJsonQueryResponse extends
            GeneratedMessageLite<
                    CustomerNewServiceJsonQueryResponse, CustomerNewServiceJsonQueryResponse.Builder> implements
            CustomerNewServiceJsonQueryResponseOrBuilder {
        private CustomerNewServiceJsonQueryResponse() {
            cs_ = "";
            version_ = "";
        }
        public static final int CS_FIELD_NUMBER = 1;
        private String cs_;
        /**
         * <pre>
         * 返回的json数据
         * </pre>
         *
         * <code>string cs = 1;</code>
         * @return The cs.
         */
        @Override
        public String getCs() {
            return cs_;
        }
        /**
         * <pre>
         * 返回的json数据
         * </pre>
         *
         * <code>string cs = 1;</code>
         * @return The bytes for cs.
         */
        @Override
        public ByteString
        getCsBytes() {
            return ByteString.copyFromUtf8(cs_);
        }
        /**
         * <pre>
         * 返回的json数据
         * </pre>
         *
         * <code>string cs = 1;</code>
         * @param value The cs to set.
         */
        private void setCs(
                String value) {
            Objects.requireNonNull(value);

            cs_ = value;
        }
        /**
         * <pre>
         * 返回的json数据
         * </pre>
         *
         * <code>string cs = 1;</code>
         */
        @SuppressWarnings("unused")
        private void clearCs() {

            cs_ = getDefaultInstance().getCs();
        }
        /**
         * <pre>
         * 返回的json数据
         * </pre>
         *
         * <code>string cs = 1;</code>
         * @param value The bytes for cs to set.
         */
        private void setCsBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);
            cs_ = value.toStringUtf8();

        }

        public static final int VERSION_FIELD_NUMBER = 2;
        private String version_;
        /**
         * <pre>
         * Cs数据的版本号
         * </pre>
         *
         * <code>string version = 2;</code>
         * @return The version.
         */
        @Override
        public String getVersion() {
            return version_;
        }
        /**
         * <pre>
         * Cs数据的版本号
         * </pre>
         *
         * <code>string version = 2;</code>
         * @return The bytes for version.
         */
        @Override
        public ByteString
        getVersionBytes() {
            return ByteString.copyFromUtf8(version_);
        }
        /**
         * <pre>
         * Cs数据的版本号
         * </pre>
         *
         * <code>string version = 2;</code>
         * @param value The version to set.
         */
        private void setVersion(
                String value) {
            Objects.requireNonNull(value);

            version_ = value;
        }
        /**
         * <pre>
         * Cs数据的版本号
         * </pre>
         *
         * <code>string version = 2;</code>
         */
        @SuppressWarnings("unused")
        private void clearVersion() {

            version_ = getDefaultInstance().getVersion();
        }
        /**
         * <pre>
         * Cs数据的版本号
         * </pre>
         *
         * <code>string version = 2;</code>
         * @param value The bytes for version to set.
         */
        private void setVersionBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);
            version_ = value.toStringUtf8();

        }

        public static CustomerNewServiceJsonQueryResponse parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static CustomerNewServiceJsonQueryResponse parseFrom(
                ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static CustomerNewServiceJsonQueryResponse parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static CustomerNewServiceJsonQueryResponse parseFrom(
                ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static CustomerNewServiceJsonQueryResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static CustomerNewServiceJsonQueryResponse parseFrom(byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static CustomerNewServiceJsonQueryResponse parseFrom(java.io.InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static CustomerNewServiceJsonQueryResponse parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static CustomerNewServiceJsonQueryResponse parseDelimitedFrom(java.io.InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static CustomerNewServiceJsonQueryResponse parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static CustomerNewServiceJsonQueryResponse parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static CustomerNewServiceJsonQueryResponse parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(CustomerNewServiceJsonQueryResponse prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * <pre>
         * 客服数据返回
         * </pre>
         *
         * Protobuf type {@code ws_customerService.CustomerNewServiceJsonQueryResponse}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        CustomerNewServiceJsonQueryResponse, Builder>
                implements
                CustomerNewServiceJsonQueryResponseOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <pre>
             * 返回的json数据
             * </pre>
             *
             * <code>string cs = 1;</code>
             * @return The cs.
             */
            @Override
            public String getCs() {
                return instance.getCs();
            }
            /**
             * <pre>
             * 返回的json数据
             * </pre>
             *
             * <code>string cs = 1;</code>
             * @return The bytes for cs.
             */
            @Override
            public ByteString
            getCsBytes() {
                return instance.getCsBytes();
            }
            /**
             * <pre>
             * 返回的json数据
             * </pre>
             *
             * <code>string cs = 1;</code>
             * @param value The cs to set.
             * @return This builder for chaining.
             */
            public Builder setCs(
                    String value) {
                copyOnWrite();
                instance.setCs(value);
                return this;
            }
            /**
             * <pre>
             * 返回的json数据
             * </pre>
             *
             * <code>string cs = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearCs() {
                copyOnWrite();
                instance.clearCs();
                return this;
            }
            /**
             * <pre>
             * 返回的json数据
             * </pre>
             *
             * <code>string cs = 1;</code>
             * @param value The bytes for cs to set.
             * @return This builder for chaining.
             */
            public Builder setCsBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setCsBytes(value);
                return this;
            }

            /**
             * <pre>
             * Cs数据的版本号
             * </pre>
             *
             * <code>string version = 2;</code>
             * @return The version.
             */
            @Override
            public String getVersion() {
                return instance.getVersion();
            }
            /**
             * <pre>
             * Cs数据的版本号
             * </pre>
             *
             * <code>string version = 2;</code>
             * @return The bytes for version.
             */
            @Override
            public ByteString
            getVersionBytes() {
                return instance.getVersionBytes();
            }
            /**
             * <pre>
             * Cs数据的版本号
             * </pre>
             *
             * <code>string version = 2;</code>
             * @param value The version to set.
             * @return This builder for chaining.
             */
            public Builder setVersion(
                    String value) {
                copyOnWrite();
                instance.setVersion(value);
                return this;
            }
            /**
             * <pre>
             * Cs数据的版本号
             * </pre>
             *
             * <code>string version = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearVersion() {
                copyOnWrite();
                instance.clearVersion();
                return this;
            }
            /**
             * <pre>
             * Cs数据的版本号
             * </pre>
             *
             * <code>string version = 2;</code>
             * @param value The bytes for version to set.
             * @return This builder for chaining.
             */
            public Builder setVersionBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setVersionBytes(value);
                return this;
            }

        }
        @Override
        @SuppressWarnings("unchecked")
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new CustomerNewServiceJsonQueryResponse();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "cs_",
                            "version_",
                    };
                    String info =
                            "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002" +
                                    "\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<CustomerNewServiceJsonQueryResponse> parser = PARSER;
                    if (parser == null) {
                        synchronized (CustomerNewServiceJsonQueryResponse.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<CustomerNewServiceJsonQueryResponse>(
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


        private static final CustomerNewServiceJsonQueryResponse DEFAULT_INSTANCE;
        static {
            CustomerNewServiceJsonQueryResponse defaultInstance = new CustomerNewServiceJsonQueryResponse();
            DEFAULT_INSTANCE = defaultInstance;

            GeneratedMessageLite.registerDefaultInstance(
                    CustomerNewServiceJsonQueryResponse.class, defaultInstance);
        }

        public static CustomerNewServiceJsonQueryResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<CustomerNewServiceJsonQueryResponse> PARSER;

        public static com.google.protobuf.Parser<CustomerNewServiceJsonQueryResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
    public interface CustomerNewServiceJsonQueryResponseOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <pre>
         * 返回的json数据
         * </pre>
         *
         * <code>string cs = 1;</code>
         * @return The cs.
         */
        String getCs();
        /**
         * <pre>
         * 返回的json数据
         * </pre>
         *
         * <code>string cs = 1;</code>
         * @return The bytes for cs.
         */
        ByteString
        getCsBytes();

        /**
         * <pre>
         * Cs数据的版本号
         * </pre>
         *
         * <code>string version = 2;</code>
         * @return The version.
         */
        String getVersion();
        /**
         * <pre>
         * Cs数据的版本号
         * </pre>
         *
         * <code>string version = 2;</code>
         * @return The bytes for version.
         */
        ByteString
        getVersionBytes();
    }

    /**
     * <pre>
     * 空参数
     * </pre>
     *
     * Protobuf type {@code ws_customerService.CustomerNewServiceJsonQuery}
     */
    public  static final class CustomerNewServiceJsonQuery extends
            GeneratedMessageLite<
                    CustomerNewServiceJsonQuery, CustomerNewServiceJsonQuery.Builder> implements
            CustomerNewServiceJsonQueryOrBuilder {
        private CustomerNewServiceJsonQuery() {
        }

        public static CustomerNewServiceJsonQuery parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static CustomerNewServiceJsonQuery parseFrom(
                ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static CustomerNewServiceJsonQuery parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static CustomerNewServiceJsonQuery parseFrom(
                ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static CustomerNewServiceJsonQuery parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static CustomerNewServiceJsonQuery parseFrom(byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static CustomerNewServiceJsonQuery parseFrom(java.io.InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static CustomerNewServiceJsonQuery parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static CustomerNewServiceJsonQuery parseDelimitedFrom(java.io.InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static CustomerNewServiceJsonQuery parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static CustomerNewServiceJsonQuery parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static CustomerNewServiceJsonQuery parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(CustomerNewServiceJsonQuery prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * <pre>
         * 空参数
         * </pre>
         *
         * Protobuf type {@code ws_customerService.CustomerNewServiceJsonQuery}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        CustomerNewServiceJsonQuery, Builder>
                implements
                CustomerNewServiceJsonQueryOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

        }
        @Override
        @SuppressWarnings("unchecked")
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new CustomerNewServiceJsonQuery();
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
                    com.google.protobuf.Parser<CustomerNewServiceJsonQuery> parser = PARSER;
                    if (parser == null) {
                        synchronized (CustomerNewServiceJsonQuery.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<CustomerNewServiceJsonQuery>(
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


        private static final CustomerNewServiceJsonQuery DEFAULT_INSTANCE;
        static {
            CustomerNewServiceJsonQuery defaultInstance = new CustomerNewServiceJsonQuery();
            DEFAULT_INSTANCE = defaultInstance;

            GeneratedMessageLite.registerDefaultInstance(
                    CustomerNewServiceJsonQuery.class, defaultInstance);
        }

        public static CustomerNewServiceJsonQuery getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<CustomerNewServiceJsonQuery> PARSER;

        public static com.google.protobuf.Parser<CustomerNewServiceJsonQuery> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
    public interface CustomerNewServiceJsonQueryOrBuilder extends
            MessageLiteOrBuilder {
    }
}
