package com.dorlarix.im;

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

public final class PbChatGroup {

    public interface ChatTypeDetailOrBuilder extends MessageLiteOrBuilder {

        /**
         * @return The cid.
         */
        long getCid();

        /**
         * @return The enum numeric value on the wire for type.
         */
        int getTypeValue();

        /**
         * @return The type.
         */
        ChatType getType();
    }

    private PbChatGroup() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static final class NewChatGroupQueryResponse extends
            GeneratedMessageLite<NewChatGroupQueryResponse, NewChatGroupQueryResponse.Builder> implements
            NewChatGroupQueryResponseOrBuilder {

        private NewChatGroupQueryResponse() {
        }

        public static NewChatGroupQueryResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static final NewChatGroupQueryResponse DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new NewChatGroupQueryResponse();
            GeneratedMessageLite.registerDefaultInstance(NewChatGroupQueryResponse.class, DEFAULT_INSTANCE);
        }

        public static final int ID_FIELD_NUMBER = 1;
        private long id_;

        /**
         * @return The id.
         */
        @Override
        public long getId() {
            return id_;
        }

        /**
         * @param value The id to set.
         */
        private void setId(long value) {

            id_ = value;
        }

        private void clearId() {

            id_ = 0L;
        }

        public static NewChatGroupQueryResponse parseFrom(ByteBuffer data)

                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static NewChatGroupQueryResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)

                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static NewChatGroupQueryResponse parseFrom(ByteString data)

                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static NewChatGroupQueryResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)

                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static NewChatGroupQueryResponse parseFrom(byte[] data)

                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static NewChatGroupQueryResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)

                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static NewChatGroupQueryResponse parseFrom(InputStream input)

                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static NewChatGroupQueryResponse parseFrom(
                InputStream input,

                ExtensionRegistryLite extensionRegistry)

                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static NewChatGroupQueryResponse parseDelimitedFrom(InputStream input)

                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static NewChatGroupQueryResponse parseDelimitedFrom(
                InputStream input,

                ExtensionRegistryLite extensionRegistry)

                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static NewChatGroupQueryResponse parseFrom(
                CodedInputStream input)

                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static NewChatGroupQueryResponse parseFrom(
                CodedInputStream input,

                ExtensionRegistryLite extensionRegistry)

                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
        public static Builder newBuilder(NewChatGroupQueryResponse prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        
        /**
         * Protobuf type {@code NewChatGroupQueryResponse}
         */
        
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        NewChatGroupQueryResponse, Builder> implements
                NewChatGroupQueryResponseOrBuilder {
            // Construct using com.dorlarix.im.PbChatGroup.NewChatGroupQueryResponse.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * @return The id.
             */
            @Override

            public long getId() {
                return instance.getId();
            }
            /**
             * @param value The id to set.
             * @return This builder for chaining.
             */
            public Builder setId(long value) {
                copyOnWrite();
                instance.setId(value);
                return this;
            }
            /**
             * @return This builder for chaining.
             */
            public Builder clearId() {
                copyOnWrite();
                instance.clearId();
                return this;
            }

            // @@protoc_insertion_point(builder_scope:NewChatGroupQueryResponse)
        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new NewChatGroupQueryResponse();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "id_",
                    };
                    String info =
                            "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0002";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<NewChatGroupQueryResponse> parser = PARSER;
                    if (parser == null) {
                        synchronized (NewChatGroupQueryResponse.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<>(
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


        // @@protoc_insertion_point(class_scope:NewChatGroupQueryResponse)
        private static volatile com.google.protobuf.Parser<NewChatGroupQueryResponse> PARSER;

        public static com.google.protobuf.Parser<NewChatGroupQueryResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface NewChatGroupQueryResponseOrBuilder extends MessageLiteOrBuilder {

        /**
         * @return The id.
         */
        long getId();
    }

    public static final class NewChatGroupQuery extends
            GeneratedMessageLite<NewChatGroupQuery, NewChatGroupQuery.Builder> implements
            NewChatGroupQueryOrBuilder {

        private NewChatGroupQuery() {
        }

        public static NewChatGroupQuery getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static final NewChatGroupQuery DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new NewChatGroupQuery();
            GeneratedMessageLite.registerDefaultInstance(NewChatGroupQuery.class, DEFAULT_INSTANCE);
        }

        public static final int CTD_FIELD_NUMBER = 1;
        private Internal.ProtobufList<ChatTypeDetail> ctd_ = emptyProtobufList();

        @Override
        public List<ChatTypeDetail> getCtdList() {
            return ctd_;
        }

        public List<? extends ChatTypeDetailOrBuilder>
        getCtdOrBuilderList() {
            return ctd_;
        }

        @Override
        public int getCtdCount() {
            return ctd_.size();
        }

        @Override
        public ChatTypeDetail getCtd(int index) {
            return ctd_.get(index);
        }

        @SuppressWarnings("unused")
        public ChatTypeDetailOrBuilder getCtdOrBuilder(
                int index) {
            return ctd_.get(index);
        }

        private void ensureCtdIsMutable() {
            Internal.ProtobufList<ChatTypeDetail> tmp = ctd_;
            if (!tmp.isModifiable()) {
                ctd_ =
                        GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        private void setCtd(
                int index, ChatTypeDetail value) {
            value.getClass();
            ensureCtdIsMutable();
            ctd_.set(index, value);
        }

        private void addCtd(ChatTypeDetail value) {
            value.getClass();
            ensureCtdIsMutable();
            ctd_.add(value);
        }

        private void addCtd(
                int index, ChatTypeDetail value) {
            value.getClass();
            ensureCtdIsMutable();
            ctd_.add(index, value);
        }

        private void addAllCtd(
                Iterable<? extends ChatTypeDetail> values) {
            ensureCtdIsMutable();
            AbstractMessageLite.addAll(
                    values, ctd_);
        }

        private void clearCtd() {
            ctd_ = emptyProtobufList();
        }

        private void removeCtd(int index) {
            ensureCtdIsMutable();
            ctd_.remove(index);
        }

        private void setCtd(
                int index,
                ChatTypeDetail.Builder builderForValue) {
            ensureCtdIsMutable();
            ctd_.set(index, builderForValue.build());
        }

        private void addCtd(ChatTypeDetail.Builder builderForValue) {
            ensureCtdIsMutable();
            ctd_.add(builderForValue.build());
        }

        private void addCtd(
                int index,
                ChatTypeDetail.Builder builderForValue) {
            ensureCtdIsMutable();
            ctd_.add(index, builderForValue.build());
        }

        public static final int NAME_FIELD_NUMBER = 2;
        private String name_ = "";

        /**
         * @return The name.
         */
        @Override
        public String getName() {
            return name_;
        }

        /**
         * @return The bytes for name.
         */
        @Override
        public ByteString
        getNameBytes() {
            return ByteString.copyFromUtf8(name_);
        }

        /**
         * @param value The name to set.
         */
        private void setName(
                String value) {
            value.getClass();

            name_ = value;
        }

        private void clearName() {

            name_ = getDefaultInstance().getName();
        }

        /**
         * @param value The bytes for name to set.
         */
        private void setNameBytes(
                ByteString value) {
            value.getClass();
            AbstractMessageLite.checkByteStringIsUtf8(value);
            name_ = value.toStringUtf8();

        }

        public static NewChatGroupQuery parseFrom(ByteBuffer data)

                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static NewChatGroupQuery parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)

                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static NewChatGroupQuery parseFrom(ByteString data)

                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static NewChatGroupQuery parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)

                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static NewChatGroupQuery parseFrom(byte[] data)

                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static NewChatGroupQuery parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)

                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static NewChatGroupQuery parseFrom(InputStream input)

                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static NewChatGroupQuery parseFrom(
                InputStream input,

                ExtensionRegistryLite extensionRegistry)

                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static NewChatGroupQuery parseDelimitedFrom(InputStream input)

                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static NewChatGroupQuery parseDelimitedFrom(
                InputStream input,

                ExtensionRegistryLite extensionRegistry)

                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static NewChatGroupQuery parseFrom(
                CodedInputStream input)

                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static NewChatGroupQuery parseFrom(
                CodedInputStream input,

                ExtensionRegistryLite extensionRegistry)

                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
        public static Builder newBuilder(NewChatGroupQuery prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        
        /**
         * Protobuf type {@code NewChatGroupQuery}
         */
        
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        NewChatGroupQuery, Builder> implements
                NewChatGroupQueryOrBuilder {
            // Construct using com.dorlarix.im.PbChatGroup.NewChatGroupQuery.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override

            public List<ChatTypeDetail> getCtdList() {
                return Collections.unmodifiableList(
                        instance.getCtdList());
            }
            @Override

            public int getCtdCount() {
                return instance.getCtdCount();
            }
            @Override

            public ChatTypeDetail getCtd(int index) {
                return instance.getCtd(index);
            }
            public Builder setCtd(
                    int index, ChatTypeDetail value) {
                copyOnWrite();
                instance.setCtd(index, value);
                return this;
            }
            public Builder setCtd(
                    int index, ChatTypeDetail.Builder builderForValue) {
                copyOnWrite();
                instance.setCtd(index, builderForValue);
                return this;
            }
            public Builder addCtd(ChatTypeDetail value) {
                copyOnWrite();
                instance.addCtd(value);
                return this;
            }
            public Builder addCtd(
                    int index, ChatTypeDetail value) {
                copyOnWrite();
                instance.addCtd(index, value);
                return this;
            }
            public Builder addCtd(
                    ChatTypeDetail.Builder builderForValue) {
                copyOnWrite();
                instance.addCtd(builderForValue);
                return this;
            }
            public Builder addCtd(
                    int index, ChatTypeDetail.Builder builderForValue) {
                copyOnWrite();
                instance.addCtd(index, builderForValue);
                return this;
            }
            public Builder addAllCtd(
                    Iterable<? extends ChatTypeDetail> values) {
                copyOnWrite();
                instance.addAllCtd(values);
                return this;
            }
            public Builder clearCtd() {
                copyOnWrite();
                instance.clearCtd();
                return this;
            }
            public Builder removeCtd(int index) {
                copyOnWrite();
                instance.removeCtd(index);
                return this;
            }

            /**
             * @return The name.
             */
            @Override

            public String getName() {
                return instance.getName();
            }
            /**
             * @return The bytes for name.
             */
            @Override

            public ByteString
            getNameBytes() {
                return instance.getNameBytes();
            }
            /**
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
             * @return This builder for chaining.
             */
            public Builder clearName() {
                copyOnWrite();
                instance.clearName();
                return this;
            }
            /**
             * @param value The bytes for name to set.
             * @return This builder for chaining.
             */
            public Builder setNameBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setNameBytes(value);
                return this;
            }

            // @@protoc_insertion_point(builder_scope:NewChatGroupQuery)
        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new NewChatGroupQuery();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "ctd_",
                            ChatTypeDetail.class,
                            "name_",
                    };
                    String info =
                            "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u001B\u0002\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<NewChatGroupQuery> parser = PARSER;
                    if (parser == null) {
                        synchronized (NewChatGroupQuery.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<>(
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


        // @@protoc_insertion_point(class_scope:NewChatGroupQuery)
        private static volatile com.google.protobuf.Parser<NewChatGroupQuery> PARSER;

        public static com.google.protobuf.Parser<NewChatGroupQuery> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface NewChatGroupQueryOrBuilder extends MessageLiteOrBuilder {

        List<ChatTypeDetail>
        getCtdList();
        ChatTypeDetail getCtd(int index);
        int getCtdCount();

        /**
         * @return The name.
         */
        String getName();
        /**
         * @return The bytes for name.
         */
        ByteString
        getNameBytes();
    }

    public static final class RemoveChatGroupQuery extends
            GeneratedMessageLite<RemoveChatGroupQuery, RemoveChatGroupQuery.Builder> implements
            RemoveChatGroupQueryOrBuilder {

        private RemoveChatGroupQuery() {
        }

        public static RemoveChatGroupQuery getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static final RemoveChatGroupQuery DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new RemoveChatGroupQuery();
            GeneratedMessageLite.registerDefaultInstance(RemoveChatGroupQuery.class, DEFAULT_INSTANCE);
        }

        public static final int ID_FIELD_NUMBER = 1;
        private long id_;

        /**
         * @return The id.
         */
        @Override
        public long getId() {
            return id_;
        }

        /**
         * @param value The id to set.
         */
        private void setId(long value) {

            id_ = value;
        }

        private void clearId() {

            id_ = 0L;
        }

        public static RemoveChatGroupQuery parseFrom(ByteBuffer data)

                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static RemoveChatGroupQuery parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)

                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static RemoveChatGroupQuery parseFrom(ByteString data)

                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static RemoveChatGroupQuery parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)

                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static RemoveChatGroupQuery parseFrom(byte[] data)

                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static RemoveChatGroupQuery parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)

                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static RemoveChatGroupQuery parseFrom(InputStream input)

                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static RemoveChatGroupQuery parseFrom(
                InputStream input,

                ExtensionRegistryLite extensionRegistry)

                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static RemoveChatGroupQuery parseDelimitedFrom(InputStream input)

                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static RemoveChatGroupQuery parseDelimitedFrom(
                InputStream input,

                ExtensionRegistryLite extensionRegistry)

                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static RemoveChatGroupQuery parseFrom(
                CodedInputStream input)

                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static RemoveChatGroupQuery parseFrom(
                CodedInputStream input,

                ExtensionRegistryLite extensionRegistry)

                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
        public static Builder newBuilder(RemoveChatGroupQuery prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        
        /**
         * Protobuf type {@code RemoveChatGroupQuery}
         */
        
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        RemoveChatGroupQuery, Builder> implements
                RemoveChatGroupQueryOrBuilder {
            // Construct using com.dorlarix.im.PbChatGroup.RemoveChatGroupQuery.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * @return The id.
             */
            @Override

            public long getId() {
                return instance.getId();
            }
            /**
             * @param value The id to set.
             * @return This builder for chaining.
             */
            public Builder setId(long value) {
                copyOnWrite();
                instance.setId(value);
                return this;
            }
            /**
             * @return This builder for chaining.
             */
            public Builder clearId() {
                copyOnWrite();
                instance.clearId();
                return this;
            }

            // @@protoc_insertion_point(builder_scope:RemoveChatGroupQuery)
        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new RemoveChatGroupQuery();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "id_",
                    };
                    String info =
                            "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0002";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<RemoveChatGroupQuery> parser = PARSER;
                    if (parser == null) {
                        synchronized (RemoveChatGroupQuery.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<>(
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


        // @@protoc_insertion_point(class_scope:RemoveChatGroupQuery)
        private static volatile com.google.protobuf.Parser<RemoveChatGroupQuery> PARSER;

        public static com.google.protobuf.Parser<RemoveChatGroupQuery> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface RemoveChatGroupQueryOrBuilder extends MessageLiteOrBuilder {

        /**
         * @return The id.
         */
        long getId();
    }

    public static final class RemoveChatGroupQueryResponse extends
            GeneratedMessageLite<RemoveChatGroupQueryResponse, RemoveChatGroupQueryResponse.Builder> implements
            RemoveChatGroupQueryResponseOrBuilder {

        private RemoveChatGroupQueryResponse() {
        }

        public static RemoveChatGroupQueryResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static final RemoveChatGroupQueryResponse DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new RemoveChatGroupQueryResponse();
            GeneratedMessageLite.registerDefaultInstance(RemoveChatGroupQueryResponse.class, DEFAULT_INSTANCE);
        }
        public static RemoveChatGroupQueryResponse parseFrom(ByteBuffer data)

                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static RemoveChatGroupQueryResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)

                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static RemoveChatGroupQueryResponse parseFrom(ByteString data)

                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static RemoveChatGroupQueryResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)

                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static RemoveChatGroupQueryResponse parseFrom(byte[] data)

                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static RemoveChatGroupQueryResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)

                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static RemoveChatGroupQueryResponse parseFrom(InputStream input)

                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static RemoveChatGroupQueryResponse parseFrom(
                InputStream input,

                ExtensionRegistryLite extensionRegistry)

                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static RemoveChatGroupQueryResponse parseDelimitedFrom(InputStream input)

                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static RemoveChatGroupQueryResponse parseDelimitedFrom(
                InputStream input,

                ExtensionRegistryLite extensionRegistry)

                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static RemoveChatGroupQueryResponse parseFrom(
                CodedInputStream input)

                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static RemoveChatGroupQueryResponse parseFrom(
                CodedInputStream input,

                ExtensionRegistryLite extensionRegistry)

                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
        public static Builder newBuilder(RemoveChatGroupQueryResponse prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        
        /**
         * Protobuf type {@code RemoveChatGroupQueryResponse}
         */
        
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        RemoveChatGroupQueryResponse, Builder> implements
                RemoveChatGroupQueryResponseOrBuilder {
            // Construct using com.dorlarix.im.PbChatGroup.RemoveChatGroupQueryResponse.newBuilder()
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
                    return new RemoveChatGroupQueryResponse();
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
                    com.google.protobuf.Parser<RemoveChatGroupQueryResponse> parser = PARSER;
                    if (parser == null) {
                        synchronized (RemoveChatGroupQueryResponse.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<>(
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


        // @@protoc_insertion_point(class_scope:RemoveChatGroupQueryResponse)
        private static volatile com.google.protobuf.Parser<RemoveChatGroupQueryResponse> PARSER;

        public static com.google.protobuf.Parser<RemoveChatGroupQueryResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface RemoveChatGroupQueryResponseOrBuilder extends MessageLiteOrBuilder {
    }

    public static final class ChatGroupQuery extends
            GeneratedMessageLite<ChatGroupQuery, ChatGroupQuery.Builder> implements
            ChatGroupQueryOrBuilder {

        private ChatGroupQuery() {
        }

        public static ChatGroupQuery getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static final ChatGroupQuery DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new ChatGroupQuery();
            GeneratedMessageLite.registerDefaultInstance(ChatGroupQuery.class, DEFAULT_INSTANCE);
        }
        public static ChatGroupQuery parseFrom(ByteBuffer data)

                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ChatGroupQuery parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)

                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ChatGroupQuery parseFrom(ByteString data)

                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ChatGroupQuery parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)

                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ChatGroupQuery parseFrom(byte[] data)

                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ChatGroupQuery parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)

                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ChatGroupQuery parseFrom(InputStream input)

                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ChatGroupQuery parseFrom(
                InputStream input,

                ExtensionRegistryLite extensionRegistry)

                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ChatGroupQuery parseDelimitedFrom(InputStream input)

                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static ChatGroupQuery parseDelimitedFrom(
                InputStream input,

                ExtensionRegistryLite extensionRegistry)

                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ChatGroupQuery parseFrom(
                CodedInputStream input)

                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ChatGroupQuery parseFrom(
                CodedInputStream input,

                ExtensionRegistryLite extensionRegistry)

                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
        public static Builder newBuilder(ChatGroupQuery prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        
        /**
         * Protobuf type {@code ChatGroupQuery}
         */
        
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        ChatGroupQuery, Builder> implements
                ChatGroupQueryOrBuilder {
            // Construct using com.dorlarix.im.PbChatGroup.ChatGroupQuery.newBuilder()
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
                    return new ChatGroupQuery();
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
                    com.google.protobuf.Parser<ChatGroupQuery> parser = PARSER;
                    if (parser == null) {
                        synchronized (ChatGroupQuery.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<>(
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


        // @@protoc_insertion_point(class_scope:ChatGroupQuery)
        private static volatile com.google.protobuf.Parser<ChatGroupQuery> PARSER;

        public static com.google.protobuf.Parser<ChatGroupQuery> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface ChatGroupQueryOrBuilder extends MessageLiteOrBuilder {
    }

    public static final class ChatGroupQueryResponse extends
            GeneratedMessageLite<ChatGroupQueryResponse, ChatGroupQueryResponse.Builder> implements
            ChatGroupQueryResponseOrBuilder {

        private ChatGroupQueryResponse() {
        }

        public static ChatGroupQueryResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static final ChatGroupQueryResponse DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new ChatGroupQueryResponse();
            GeneratedMessageLite.registerDefaultInstance(ChatGroupQueryResponse.class, DEFAULT_INSTANCE);
        }

        public static final int CG_FIELD_NUMBER = 1;
        private Internal.ProtobufList<ChatGroup> cg_ = emptyProtobufList();

        @Override
        public List<ChatGroup> getCgList() {
            return cg_;
        }

        public List<? extends ChatGroupOrBuilder>
        getCgOrBuilderList() {
            return cg_;
        }

        @Override
        public int getCgCount() {
            return cg_.size();
        }

        @Override
        public ChatGroup getCg(int index) {
            return cg_.get(index);
        }

        @SuppressWarnings("unused")
        public ChatGroupOrBuilder getCgOrBuilder(
                int index) {
            return cg_.get(index);
        }

        private void ensureCgIsMutable() {
            Internal.ProtobufList<ChatGroup> tmp = cg_;
            if (!tmp.isModifiable()) {
                cg_ =
                        GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        private void setCg(
                int index, ChatGroup value) {
            value.getClass();
            ensureCgIsMutable();
            cg_.set(index, value);
        }

        private void addCg(ChatGroup value) {
            value.getClass();
            ensureCgIsMutable();
            cg_.add(value);
        }

        private void addCg(
                int index, ChatGroup value) {
            value.getClass();
            ensureCgIsMutable();
            cg_.add(index, value);
        }

        private void addAllCg(
                Iterable<? extends ChatGroup> values) {
            ensureCgIsMutable();
            AbstractMessageLite.addAll(
                    values, cg_);
        }

        private void clearCg() {
            cg_ = emptyProtobufList();
        }

        private void removeCg(int index) {
            ensureCgIsMutable();
            cg_.remove(index);
        }

        private void setCg(
                int index,
                ChatGroup.Builder builderForValue) {
            ensureCgIsMutable();
            cg_.set(index, builderForValue.build());
        }

        private void addCg(ChatGroup.Builder builderForValue) {
            ensureCgIsMutable();
            cg_.add(builderForValue.build());
        }

        private void addCg(
                int index,
                ChatGroup.Builder builderForValue) {
            ensureCgIsMutable();
            cg_.add(index, builderForValue.build());
        }

        public static ChatGroupQueryResponse parseFrom(ByteBuffer data)

                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ChatGroupQueryResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)

                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ChatGroupQueryResponse parseFrom(ByteString data)

                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ChatGroupQueryResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)

                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ChatGroupQueryResponse parseFrom(byte[] data)

                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ChatGroupQueryResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)

                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ChatGroupQueryResponse parseFrom(InputStream input)

                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ChatGroupQueryResponse parseFrom(
                InputStream input,

                ExtensionRegistryLite extensionRegistry)

                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ChatGroupQueryResponse parseDelimitedFrom(InputStream input)

                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static ChatGroupQueryResponse parseDelimitedFrom(
                InputStream input,

                ExtensionRegistryLite extensionRegistry)

                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ChatGroupQueryResponse parseFrom(
                CodedInputStream input)

                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ChatGroupQueryResponse parseFrom(
                CodedInputStream input,

                ExtensionRegistryLite extensionRegistry)

                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
        public static Builder newBuilder(ChatGroupQueryResponse prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        
        /**
         * Protobuf type {@code ChatGroupQueryResponse}
         */
        
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        ChatGroupQueryResponse, Builder> implements
                ChatGroupQueryResponseOrBuilder {
            // Construct using com.dorlarix.im.PbChatGroup.ChatGroupQueryResponse.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override

            public List<ChatGroup> getCgList() {
                return Collections.unmodifiableList(
                        instance.getCgList());
            }
            @Override

            public int getCgCount() {
                return instance.getCgCount();
            }
            @Override

            public ChatGroup getCg(int index) {
                return instance.getCg(index);
            }
            public Builder setCg(
                    int index, ChatGroup value) {
                copyOnWrite();
                instance.setCg(index, value);
                return this;
            }
            public Builder setCg(
                    int index, ChatGroup.Builder builderForValue) {
                copyOnWrite();
                instance.setCg(index, builderForValue);
                return this;
            }
            public Builder addCg(ChatGroup value) {
                copyOnWrite();
                instance.addCg(value);
                return this;
            }
            public Builder addCg(
                    int index, ChatGroup value) {
                copyOnWrite();
                instance.addCg(index, value);
                return this;
            }
            public Builder addCg(
                    ChatGroup.Builder builderForValue) {
                copyOnWrite();
                instance.addCg(builderForValue);
                return this;
            }
            public Builder addCg(
                    int index, ChatGroup.Builder builderForValue) {
                copyOnWrite();
                instance.addCg(index, builderForValue);
                return this;
            }
            public Builder addAllCg(
                    Iterable<? extends ChatGroup> values) {
                copyOnWrite();
                instance.addAllCg(values);
                return this;
            }
            public Builder clearCg() {
                copyOnWrite();
                instance.clearCg();
                return this;
            }
            public Builder removeCg(int index) {
                copyOnWrite();
                instance.removeCg(index);
                return this;
            }

            // @@protoc_insertion_point(builder_scope:ChatGroupQueryResponse)
        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new ChatGroupQueryResponse();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "cg_",
                            ChatGroup.class,
                    };
                    String info =
                            "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001B";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<ChatGroupQueryResponse> parser = PARSER;
                    if (parser == null) {
                        synchronized (ChatGroupQueryResponse.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<>(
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


        // @@protoc_insertion_point(class_scope:ChatGroupQueryResponse)
        private static volatile com.google.protobuf.Parser<ChatGroupQueryResponse> PARSER;

        public static com.google.protobuf.Parser<ChatGroupQueryResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface ChatGroupQueryResponseOrBuilder extends MessageLiteOrBuilder {

        List<ChatGroup>
        getCgList();
        ChatGroup getCg(int index);
        int getCgCount();
    }

    public static final class ModifyChatGroupQuery extends
            GeneratedMessageLite<ModifyChatGroupQuery, ModifyChatGroupQuery.Builder> implements
            ModifyChatGroupQueryOrBuilder {

        private ModifyChatGroupQuery() {
        }

        public static ModifyChatGroupQuery getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static final ModifyChatGroupQuery DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new ModifyChatGroupQuery();
            GeneratedMessageLite.registerDefaultInstance(ModifyChatGroupQuery.class, DEFAULT_INSTANCE);
        }

        public static final int ID_FIELD_NUMBER = 1;
        private long id_;

        /**
         * @return The id.
         */
        @Override
        public long getId() {
            return id_;
        }

        /**
         * @param value The id to set.
         */
        private void setId(long value) {

            id_ = value;
        }

        private void clearId() {

            id_ = 0L;
        }

        public static final int CTD_FIELD_NUMBER = 2;
        private Internal.ProtobufList<ChatTypeDetail> ctd_ = emptyProtobufList();

        @Override
        public List<ChatTypeDetail> getCtdList() {
            return ctd_;
        }

        public List<? extends ChatTypeDetailOrBuilder>
        getCtdOrBuilderList() {
            return ctd_;
        }

        @Override
        public int getCtdCount() {
            return ctd_.size();
        }

        @Override
        public ChatTypeDetail getCtd(int index) {
            return ctd_.get(index);
        }

        @SuppressWarnings("unused")
        public ChatTypeDetailOrBuilder getCtdOrBuilder(
                int index) {
            return ctd_.get(index);
        }

        private void ensureCtdIsMutable() {
            Internal.ProtobufList<ChatTypeDetail> tmp = ctd_;
            if (!tmp.isModifiable()) {
                ctd_ =
                        GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        private void setCtd(
                int index, ChatTypeDetail value) {
            value.getClass();
            ensureCtdIsMutable();
            ctd_.set(index, value);
        }

        private void addCtd(ChatTypeDetail value) {
            value.getClass();
            ensureCtdIsMutable();
            ctd_.add(value);
        }

        private void addCtd(
                int index, ChatTypeDetail value) {
            value.getClass();
            ensureCtdIsMutable();
            ctd_.add(index, value);
        }

        private void addAllCtd(
                Iterable<? extends ChatTypeDetail> values) {
            ensureCtdIsMutable();
            AbstractMessageLite.addAll(
                    values, ctd_);
        }

        private void clearCtd() {
            ctd_ = emptyProtobufList();
        }

        private void removeCtd(int index) {
            ensureCtdIsMutable();
            ctd_.remove(index);
        }

        private void setCtd(
                int index,
                ChatTypeDetail.Builder builderForValue) {
            ensureCtdIsMutable();
            ctd_.set(index, builderForValue.build());
        }

        private void addCtd(ChatTypeDetail.Builder builderForValue) {
            ensureCtdIsMutable();
            ctd_.add(builderForValue.build());
        }

        private void addCtd(
                int index,
                ChatTypeDetail.Builder builderForValue) {
            ensureCtdIsMutable();
            ctd_.add(index, builderForValue.build());
        }

        public static final int NAME_FIELD_NUMBER = 3;
        private String name_ = "";

        /**
         * @return The name.
         */
        @Override
        public String getName() {
            return name_;
        }

        /**
         * @return The bytes for name.
         */
        @Override
        public ByteString
        getNameBytes() {
            return ByteString.copyFromUtf8(name_);
        }

        /**
         * @param value The name to set.
         */
        private void setName(
                String value) {
            value.getClass();

            name_ = value;
        }

        private void clearName() {

            name_ = getDefaultInstance().getName();
        }

        /**
         * @param value The bytes for name to set.
         */
        private void setNameBytes(
                ByteString value) {
            value.getClass();
            AbstractMessageLite.checkByteStringIsUtf8(value);
            name_ = value.toStringUtf8();

        }

        public static ModifyChatGroupQuery parseFrom(ByteBuffer data)

                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ModifyChatGroupQuery parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)

                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ModifyChatGroupQuery parseFrom(ByteString data)

                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ModifyChatGroupQuery parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)

                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ModifyChatGroupQuery parseFrom(byte[] data)

                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ModifyChatGroupQuery parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)

                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ModifyChatGroupQuery parseFrom(InputStream input)

                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ModifyChatGroupQuery parseFrom(
                InputStream input,

                ExtensionRegistryLite extensionRegistry)

                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ModifyChatGroupQuery parseDelimitedFrom(InputStream input)

                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static ModifyChatGroupQuery parseDelimitedFrom(
                InputStream input,

                ExtensionRegistryLite extensionRegistry)

                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ModifyChatGroupQuery parseFrom(
                CodedInputStream input)

                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ModifyChatGroupQuery parseFrom(
                CodedInputStream input,

                ExtensionRegistryLite extensionRegistry)

                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
        public static Builder newBuilder(ModifyChatGroupQuery prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        
        /**
         * Protobuf type {@code ModifyChatGroupQuery}
         */
        
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        ModifyChatGroupQuery, Builder> implements
                ModifyChatGroupQueryOrBuilder {
            // Construct using com.dorlarix.im.PbChatGroup.ModifyChatGroupQuery.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * @return The id.
             */
            @Override

            public long getId() {
                return instance.getId();
            }
            /**
             * @param value The id to set.
             * @return This builder for chaining.
             */
            public Builder setId(long value) {
                copyOnWrite();
                instance.setId(value);
                return this;
            }
            /**
             * @return This builder for chaining.
             */
            public Builder clearId() {
                copyOnWrite();
                instance.clearId();
                return this;
            }

            @Override

            public List<ChatTypeDetail> getCtdList() {
                return Collections.unmodifiableList(
                        instance.getCtdList());
            }
            @Override

            public int getCtdCount() {
                return instance.getCtdCount();
            }
            @Override

            public ChatTypeDetail getCtd(int index) {
                return instance.getCtd(index);
            }
            public Builder setCtd(
                    int index, ChatTypeDetail value) {
                copyOnWrite();
                instance.setCtd(index, value);
                return this;
            }
            public Builder setCtd(
                    int index, ChatTypeDetail.Builder builderForValue) {
                copyOnWrite();
                instance.setCtd(index, builderForValue);
                return this;
            }
            public Builder addCtd(ChatTypeDetail value) {
                copyOnWrite();
                instance.addCtd(value);
                return this;
            }
            public Builder addCtd(
                    int index, ChatTypeDetail value) {
                copyOnWrite();
                instance.addCtd(index, value);
                return this;
            }
            public Builder addCtd(
                    ChatTypeDetail.Builder builderForValue) {
                copyOnWrite();
                instance.addCtd(builderForValue);
                return this;
            }
            public Builder addCtd(
                    int index, ChatTypeDetail.Builder builderForValue) {
                copyOnWrite();
                instance.addCtd(index, builderForValue);
                return this;
            }
            public Builder addAllCtd(
                    Iterable<? extends ChatTypeDetail> values) {
                copyOnWrite();
                instance.addAllCtd(values);
                return this;
            }
            public Builder clearCtd() {
                copyOnWrite();
                instance.clearCtd();
                return this;
            }
            public Builder removeCtd(int index) {
                copyOnWrite();
                instance.removeCtd(index);
                return this;
            }

            /**
             * @return The name.
             */
            @Override

            public String getName() {
                return instance.getName();
            }
            /**
             * @return The bytes for name.
             */
            @Override

            public ByteString
            getNameBytes() {
                return instance.getNameBytes();
            }
            /**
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
             * @return This builder for chaining.
             */
            public Builder clearName() {
                copyOnWrite();
                instance.clearName();
                return this;
            }
            /**
             * @param value The bytes for name to set.
             * @return This builder for chaining.
             */
            public Builder setNameBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setNameBytes(value);
                return this;
            }

            // @@protoc_insertion_point(builder_scope:ModifyChatGroupQuery)
        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new ModifyChatGroupQuery();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "id_",
                            "ctd_",
                            ChatTypeDetail.class,
                            "name_",
                    };
                    String info =
                            "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001\u0002\u0002\u001B\u0003\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<ModifyChatGroupQuery> parser = PARSER;
                    if (parser == null) {
                        synchronized (ModifyChatGroupQuery.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<>(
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


        // @@protoc_insertion_point(class_scope:ModifyChatGroupQuery)
        private static volatile com.google.protobuf.Parser<ModifyChatGroupQuery> PARSER;

        public static com.google.protobuf.Parser<ModifyChatGroupQuery> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface ModifyChatGroupQueryOrBuilder extends MessageLiteOrBuilder {

        /**
         * @return The id.
         */
        long getId();

        List<ChatTypeDetail>
        getCtdList();
        ChatTypeDetail getCtd(int index);
        int getCtdCount();

        /**
         * @return The name.
         */
        String getName();
        /**
         * @return The bytes for name.
         */
        ByteString
        getNameBytes();
    }

    public static final class ModifyChatGroupQueryResponse extends
            GeneratedMessageLite<ModifyChatGroupQueryResponse, ModifyChatGroupQueryResponse.Builder> implements
            ModifyChatGroupQueryResponseOrBuilder {

        private ModifyChatGroupQueryResponse() {
        }

        public static ModifyChatGroupQueryResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static final ModifyChatGroupQueryResponse DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new ModifyChatGroupQueryResponse();
            GeneratedMessageLite.registerDefaultInstance(ModifyChatGroupQueryResponse.class, DEFAULT_INSTANCE);
        }
        public static ModifyChatGroupQueryResponse parseFrom(ByteBuffer data)

                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ModifyChatGroupQueryResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)

                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ModifyChatGroupQueryResponse parseFrom(ByteString data)

                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ModifyChatGroupQueryResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)

                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ModifyChatGroupQueryResponse parseFrom(byte[] data)

                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ModifyChatGroupQueryResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)

                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ModifyChatGroupQueryResponse parseFrom(InputStream input)

                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ModifyChatGroupQueryResponse parseFrom(
                InputStream input,

                ExtensionRegistryLite extensionRegistry)

                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ModifyChatGroupQueryResponse parseDelimitedFrom(InputStream input)

                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static ModifyChatGroupQueryResponse parseDelimitedFrom(
                InputStream input,

                ExtensionRegistryLite extensionRegistry)

                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ModifyChatGroupQueryResponse parseFrom(
                CodedInputStream input)

                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ModifyChatGroupQueryResponse parseFrom(
                CodedInputStream input,

                ExtensionRegistryLite extensionRegistry)

                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
        public static Builder newBuilder(ModifyChatGroupQueryResponse prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        
        /**
         * Protobuf type {@code ModifyChatGroupQueryResponse}
         */
        
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        ModifyChatGroupQueryResponse, Builder> implements
                ModifyChatGroupQueryResponseOrBuilder {
            // Construct using com.dorlarix.im.PbChatGroup.ModifyChatGroupQueryResponse.newBuilder()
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
                    return new ModifyChatGroupQueryResponse();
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
                    com.google.protobuf.Parser<ModifyChatGroupQueryResponse> parser = PARSER;
                    if (parser == null) {
                        synchronized (ModifyChatGroupQueryResponse.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<>(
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


        // @@protoc_insertion_point(class_scope:ModifyChatGroupQueryResponse)
        private static volatile com.google.protobuf.Parser<ModifyChatGroupQueryResponse> PARSER;

        public static com.google.protobuf.Parser<ModifyChatGroupQueryResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface ModifyChatGroupQueryResponseOrBuilder extends MessageLiteOrBuilder {
    }

    public static final class MoveChatGroupQuery extends
            GeneratedMessageLite<MoveChatGroupQuery, MoveChatGroupQuery.Builder> implements
            MoveChatGroupQueryOrBuilder {

        private MoveChatGroupQuery() {
        }

        public static MoveChatGroupQuery getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static final MoveChatGroupQuery DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new MoveChatGroupQuery();
            GeneratedMessageLite.registerDefaultInstance(MoveChatGroupQuery.class, DEFAULT_INSTANCE);
        }

        public static final int SID_FIELD_NUMBER = 1;
        private long sid_;

        /**
         * @return The sid.
         */
        @Override
        public long getSid() {
            return sid_;
        }

        /**
         * @param value The sid to set.
         */
        private void setSid(long value) {

            sid_ = value;
        }

        private void clearSid() {

            sid_ = 0L;
        }

        public static final int TID_FIELD_NUMBER = 2;
        private long tid_;

        /**
         * @return The tid.
         */
        @Override
        public long getTid() {
            return tid_;
        }

        /**
         * @param value The tid to set.
         */
        private void setTid(long value) {

            tid_ = value;
        }

        private void clearTid() {

            tid_ = 0L;
        }

        public static final int CTD_FIELD_NUMBER = 3;
        private ChatTypeDetail ctd_;

        @Override
        public boolean hasCtd() {
            return ctd_ != null;
        }

        @Override
        public ChatTypeDetail getCtd() {
            return ctd_ == null ? ChatTypeDetail.getDefaultInstance() : ctd_;
        }

        private void setCtd(ChatTypeDetail value) {
            value.getClass();
            ctd_ = value;
        }

        private void setCtd(
                ChatTypeDetail.Builder builderForValue) {
            ctd_ = builderForValue.build();
        }

        private void mergeCtd(ChatTypeDetail value) {
            value.getClass();
            if (ctd_ != null &&
                    ctd_ != ChatTypeDetail.getDefaultInstance()) {
                ctd_ =
                        ChatTypeDetail.newBuilder(ctd_).mergeFrom(value).buildPartial();
            } else {
                ctd_ = value;
            }
        }

        private void clearCtd() {
            ctd_ = null;
        }

        public static MoveChatGroupQuery parseFrom(ByteBuffer data)

                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static MoveChatGroupQuery parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)

                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static MoveChatGroupQuery parseFrom(ByteString data)

                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static MoveChatGroupQuery parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)

                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static MoveChatGroupQuery parseFrom(byte[] data)

                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static MoveChatGroupQuery parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)

                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static MoveChatGroupQuery parseFrom(InputStream input)

                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static MoveChatGroupQuery parseFrom(
                InputStream input,

                ExtensionRegistryLite extensionRegistry)

                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static MoveChatGroupQuery parseDelimitedFrom(InputStream input)

                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static MoveChatGroupQuery parseDelimitedFrom(
                InputStream input,

                ExtensionRegistryLite extensionRegistry)

                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static MoveChatGroupQuery parseFrom(
                CodedInputStream input)

                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static MoveChatGroupQuery parseFrom(
                CodedInputStream input,

                ExtensionRegistryLite extensionRegistry)

                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
        public static Builder newBuilder(MoveChatGroupQuery prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        
        /**
         * Protobuf type {@code MoveChatGroupQuery}
         */
        
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        MoveChatGroupQuery, Builder> implements
                MoveChatGroupQueryOrBuilder {
            // Construct using com.dorlarix.im.PbChatGroup.MoveChatGroupQuery.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * @return The sid.
             */
            @Override

            public long getSid() {
                return instance.getSid();
            }
            /**
             * @param value The sid to set.
             * @return This builder for chaining.
             */
            public Builder setSid(long value) {
                copyOnWrite();
                instance.setSid(value);
                return this;
            }
            /**
             * @return This builder for chaining.
             */
            public Builder clearSid() {
                copyOnWrite();
                instance.clearSid();
                return this;
            }

            /**
             * @return The tid.
             */
            @Override

            public long getTid() {
                return instance.getTid();
            }
            /**
             * @param value The tid to set.
             * @return This builder for chaining.
             */
            public Builder setTid(long value) {
                copyOnWrite();
                instance.setTid(value);
                return this;
            }
            /**
             * @return This builder for chaining.
             */
            public Builder clearTid() {
                copyOnWrite();
                instance.clearTid();
                return this;
            }

            @Override

            public boolean hasCtd() {
                return instance.hasCtd();
            }
            @Override

            public ChatTypeDetail getCtd() {
                return instance.getCtd();
            }
            public Builder setCtd(ChatTypeDetail value) {
                copyOnWrite();
                instance.setCtd(value);
                return this;
            }
            public Builder setCtd(
                    ChatTypeDetail.Builder builderForValue) {
                copyOnWrite();
                instance.setCtd(builderForValue);
                return this;
            }
            public Builder mergeCtd(ChatTypeDetail value) {
                copyOnWrite();
                instance.mergeCtd(value);
                return this;
            }
            public Builder clearCtd() {
                copyOnWrite();
                instance.clearCtd();
                return this;
            }

            // @@protoc_insertion_point(builder_scope:MoveChatGroupQuery)
        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new MoveChatGroupQuery();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "sid_",
                            "tid_",
                            "ctd_",
                    };
                    String info =
                            "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0002\u0002\u0002\u0003\t";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<MoveChatGroupQuery> parser = PARSER;
                    if (parser == null) {
                        synchronized (MoveChatGroupQuery.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<>(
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


        // @@protoc_insertion_point(class_scope:MoveChatGroupQuery)
        private static volatile com.google.protobuf.Parser<MoveChatGroupQuery> PARSER;

        public static com.google.protobuf.Parser<MoveChatGroupQuery> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface MoveChatGroupQueryOrBuilder extends MessageLiteOrBuilder {

        /**
         * @return The sid.
         */
        long getSid();

        /**
         * @return The tid.
         */
        long getTid();

        boolean hasCtd();
        ChatTypeDetail getCtd();
    }

    public static final class MoveChatGroupQueryResponse extends
            GeneratedMessageLite<MoveChatGroupQueryResponse, MoveChatGroupQueryResponse.Builder> implements
            MoveChatGroupQueryResponseOrBuilder {

        private MoveChatGroupQueryResponse() {
        }

        public static MoveChatGroupQueryResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static final MoveChatGroupQueryResponse DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new MoveChatGroupQueryResponse();
            GeneratedMessageLite.registerDefaultInstance(MoveChatGroupQueryResponse.class, DEFAULT_INSTANCE);
        }
        public static MoveChatGroupQueryResponse parseFrom(ByteBuffer data)

                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static MoveChatGroupQueryResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)

                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static MoveChatGroupQueryResponse parseFrom(ByteString data)

                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static MoveChatGroupQueryResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)

                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static MoveChatGroupQueryResponse parseFrom(byte[] data)

                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static MoveChatGroupQueryResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)

                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static MoveChatGroupQueryResponse parseFrom(InputStream input)

                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static MoveChatGroupQueryResponse parseFrom(
                InputStream input,

                ExtensionRegistryLite extensionRegistry)

                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static MoveChatGroupQueryResponse parseDelimitedFrom(InputStream input)

                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static MoveChatGroupQueryResponse parseDelimitedFrom(
                InputStream input,

                ExtensionRegistryLite extensionRegistry)

                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static MoveChatGroupQueryResponse parseFrom(
                CodedInputStream input)

                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static MoveChatGroupQueryResponse parseFrom(
                CodedInputStream input,

                ExtensionRegistryLite extensionRegistry)

                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
        public static Builder newBuilder(MoveChatGroupQueryResponse prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        
        /**
         * Protobuf type {@code MoveChatGroupQueryResponse}
         */
        
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        MoveChatGroupQueryResponse, Builder> implements
                MoveChatGroupQueryResponseOrBuilder {
            // Construct using com.dorlarix.im.PbChatGroup.MoveChatGroupQueryResponse.newBuilder()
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
                    return new MoveChatGroupQueryResponse();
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
                    com.google.protobuf.Parser<MoveChatGroupQueryResponse> parser = PARSER;
                    if (parser == null) {
                        synchronized (MoveChatGroupQueryResponse.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<>(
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


        // @@protoc_insertion_point(class_scope:MoveChatGroupQueryResponse)
        private static volatile com.google.protobuf.Parser<MoveChatGroupQueryResponse> PARSER;

        public static com.google.protobuf.Parser<MoveChatGroupQueryResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface MoveChatGroupQueryResponseOrBuilder extends MessageLiteOrBuilder {
    }

    public static final class OrderChatGroupQuery extends
            GeneratedMessageLite<OrderChatGroupQuery, OrderChatGroupQuery.Builder> implements
            OrderChatGroupQueryOrBuilder {

        private OrderChatGroupQuery() {
        }

        public static OrderChatGroupQuery getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static final OrderChatGroupQuery DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new OrderChatGroupQuery();
            GeneratedMessageLite.registerDefaultInstance(OrderChatGroupQuery.class, DEFAULT_INSTANCE);
        }

        public static final int ID_FIELD_NUMBER = 1;
        private Internal.LongList id_ = emptyLongList();
        private int idMemoizedSerializedSize = -1;

        @Override
        public List<Long> getIdList() {
            return id_;
        }

        @Override
        public int getIdCount() {
            return id_.size();
        }

        @Override
        public long getId(int index) {
            return id_.getLong(index);
        }

        private void ensureIdIsMutable() {
            Internal.LongList tmp = id_;
            if (!tmp.isModifiable()) {
                id_ =
                        GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        private void setId(
                int index, long value) {
            ensureIdIsMutable();
            id_.setLong(index, value);
        }

        private void addId(long value) {
            ensureIdIsMutable();
            id_.addLong(value);
        }

        private void addAllId(
                Iterable<? extends Long> values) {
            ensureIdIsMutable();
            AbstractMessageLite.addAll(
                    values, id_);
        }

        private void clearId() {
            id_ = emptyLongList();
        }

        public static OrderChatGroupQuery parseFrom(ByteBuffer data)

                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static OrderChatGroupQuery parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)

                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static OrderChatGroupQuery parseFrom(ByteString data)

                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static OrderChatGroupQuery parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)

                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static OrderChatGroupQuery parseFrom(byte[] data)

                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static OrderChatGroupQuery parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)

                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static OrderChatGroupQuery parseFrom(InputStream input)

                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static OrderChatGroupQuery parseFrom(
                InputStream input,

                ExtensionRegistryLite extensionRegistry)

                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static OrderChatGroupQuery parseDelimitedFrom(InputStream input)

                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static OrderChatGroupQuery parseDelimitedFrom(
                InputStream input,

                ExtensionRegistryLite extensionRegistry)

                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static OrderChatGroupQuery parseFrom(
                CodedInputStream input)

                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static OrderChatGroupQuery parseFrom(
                CodedInputStream input,

                ExtensionRegistryLite extensionRegistry)

                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
        public static Builder newBuilder(OrderChatGroupQuery prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        
        /**
         * Protobuf type {@code OrderChatGroupQuery}
         */
        
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        OrderChatGroupQuery, Builder> implements
                OrderChatGroupQueryOrBuilder {
            // Construct using com.dorlarix.im.PbChatGroup.OrderChatGroupQuery.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override

            public List<Long> getIdList() {
                return Collections.unmodifiableList(
                        instance.getIdList());
            }
            @Override

            public int getIdCount() {
                return instance.getIdCount();
            }
            @Override

            public long getId(int index) {
                return instance.getId(index);
            }
            public Builder setId(
                    int index, long value) {
                copyOnWrite();
                instance.setId(index, value);
                return this;
            }
            public Builder addId(long value) {
                copyOnWrite();
                instance.addId(value);
                return this;
            }
            public Builder addAllId(
                    Iterable<? extends Long> values) {
                copyOnWrite();
                instance.addAllId(values);
                return this;
            }
            public Builder clearId() {
                copyOnWrite();
                instance.clearId();
                return this;
            }

            // @@protoc_insertion_point(builder_scope:OrderChatGroupQuery)
        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new OrderChatGroupQuery();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "id_",
                    };
                    String info =
                            "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001%";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<OrderChatGroupQuery> parser = PARSER;
                    if (parser == null) {
                        synchronized (OrderChatGroupQuery.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<>(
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


        // @@protoc_insertion_point(class_scope:OrderChatGroupQuery)
        private static volatile com.google.protobuf.Parser<OrderChatGroupQuery> PARSER;

        public static com.google.protobuf.Parser<OrderChatGroupQuery> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface OrderChatGroupQueryOrBuilder extends MessageLiteOrBuilder {

        List<Long> getIdList();
        int getIdCount();
        long getId(int index);
    }

    public static final class OrderChatGroupQueryResponse extends
            GeneratedMessageLite<OrderChatGroupQueryResponse, OrderChatGroupQueryResponse.Builder> implements
            OrderChatGroupQueryResponseOrBuilder {

        private OrderChatGroupQueryResponse() {
        }

        public static OrderChatGroupQueryResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static final OrderChatGroupQueryResponse DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new OrderChatGroupQueryResponse();
            GeneratedMessageLite.registerDefaultInstance(OrderChatGroupQueryResponse.class, DEFAULT_INSTANCE);
        }
        public static OrderChatGroupQueryResponse parseFrom(ByteBuffer data)

                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static OrderChatGroupQueryResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)

                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static OrderChatGroupQueryResponse parseFrom(ByteString data)

                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static OrderChatGroupQueryResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)

                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static OrderChatGroupQueryResponse parseFrom(byte[] data)

                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static OrderChatGroupQueryResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)

                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static OrderChatGroupQueryResponse parseFrom(InputStream input)

                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static OrderChatGroupQueryResponse parseFrom(
                InputStream input,

                ExtensionRegistryLite extensionRegistry)

                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static OrderChatGroupQueryResponse parseDelimitedFrom(InputStream input)

                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static OrderChatGroupQueryResponse parseDelimitedFrom(
                InputStream input,

                ExtensionRegistryLite extensionRegistry)

                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static OrderChatGroupQueryResponse parseFrom(
                CodedInputStream input)

                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static OrderChatGroupQueryResponse parseFrom(
                CodedInputStream input,

                ExtensionRegistryLite extensionRegistry)

                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
        public static Builder newBuilder(OrderChatGroupQueryResponse prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        
        /**
         * Protobuf type {@code OrderChatGroupQueryResponse}
         */
        
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        OrderChatGroupQueryResponse, Builder> implements
                OrderChatGroupQueryResponseOrBuilder {
            // Construct using com.dorlarix.im.PbChatGroup.OrderChatGroupQueryResponse.newBuilder()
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
                    return new OrderChatGroupQueryResponse();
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
                    com.google.protobuf.Parser<OrderChatGroupQueryResponse> parser = PARSER;
                    if (parser == null) {
                        synchronized (OrderChatGroupQueryResponse.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<>(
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


        // @@protoc_insertion_point(class_scope:OrderChatGroupQueryResponse)
        private static volatile com.google.protobuf.Parser<OrderChatGroupQueryResponse> PARSER;

        public static com.google.protobuf.Parser<OrderChatGroupQueryResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface OrderChatGroupQueryResponseOrBuilder extends MessageLiteOrBuilder {
    }

    public static final class ChatGroup extends
            GeneratedMessageLite<ChatGroup, ChatGroup.Builder> implements
            ChatGroupOrBuilder {

        private ChatGroup() {
        }

        public static ChatGroup getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static final ChatGroup DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new ChatGroup();
            GeneratedMessageLite.registerDefaultInstance(ChatGroup.class, DEFAULT_INSTANCE);
        }

        public static final int ID_FIELD_NUMBER = 1;
        private long id_;

        /**
         * @return The id.
         */
        @Override
        public long getId() {
            return id_;
        }

        /**
         * @param value The id to set.
         */
        private void setId(long value) {

            id_ = value;
        }

        private void clearId() {

            id_ = 0L;
        }

        public static final int NAME_FIELD_NUMBER = 2;
        private String name_ = "";

        /**
         * @return The name.
         */
        @Override
        public String getName() {
            return name_;
        }

        /**
         * @return The bytes for name.
         */
        @Override
        public ByteString
        getNameBytes() {
            return ByteString.copyFromUtf8(name_);
        }

        /**
         * @param value The name to set.
         */
        private void setName(
                String value) {
            value.getClass();

            name_ = value;
        }

        private void clearName() {

            name_ = getDefaultInstance().getName();
        }

        /**
         * @param value The bytes for name to set.
         */
        private void setNameBytes(
                ByteString value) {
            value.getClass();
            AbstractMessageLite.checkByteStringIsUtf8(value);
            name_ = value.toStringUtf8();

        }

        public static final int CTD_FIELD_NUMBER = 3;
        private Internal.ProtobufList<ChatTypeDetail> ctd_ = emptyProtobufList();

        @Override
        public List<ChatTypeDetail> getCtdList() {
            return ctd_;
        }

        public List<? extends ChatTypeDetailOrBuilder>
        getCtdOrBuilderList() {
            return ctd_;
        }

        @Override
        public int getCtdCount() {
            return ctd_.size();
        }

        @Override
        public ChatTypeDetail getCtd(int index) {
            return ctd_.get(index);
        }

        @SuppressWarnings("unused")
        public ChatTypeDetailOrBuilder getCtdOrBuilder(
                int index) {
            return ctd_.get(index);
        }

        private void ensureCtdIsMutable() {
            Internal.ProtobufList<ChatTypeDetail> tmp = ctd_;
            if (!tmp.isModifiable()) {
                ctd_ =
                        GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        private void setCtd(
                int index, ChatTypeDetail value) {
            value.getClass();
            ensureCtdIsMutable();
            ctd_.set(index, value);
        }

        private void addCtd(ChatTypeDetail value) {
            value.getClass();
            ensureCtdIsMutable();
            ctd_.add(value);
        }

        private void addCtd(
                int index, ChatTypeDetail value) {
            value.getClass();
            ensureCtdIsMutable();
            ctd_.add(index, value);
        }

        private void addAllCtd(
                Iterable<? extends ChatTypeDetail> values) {
            ensureCtdIsMutable();
            AbstractMessageLite.addAll(
                    values, ctd_);
        }

        private void clearCtd() {
            ctd_ = emptyProtobufList();
        }

        private void removeCtd(int index) {
            ensureCtdIsMutable();
            ctd_.remove(index);
        }

        private void setCtd(
                int index,
                ChatTypeDetail.Builder builderForValue) {
            ensureCtdIsMutable();
            ctd_.set(index, builderForValue.build());
        }

        private void addCtd(ChatTypeDetail.Builder builderForValue) {
            ensureCtdIsMutable();
            ctd_.add(builderForValue.build());
        }

        private void addCtd(
                int index,
                ChatTypeDetail.Builder builderForValue) {
            ensureCtdIsMutable();
            ctd_.add(index, builderForValue.build());
        }

        public static ChatGroup parseFrom(ByteBuffer data)

                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ChatGroup parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)

                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ChatGroup parseFrom(ByteString data)

                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ChatGroup parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)

                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ChatGroup parseFrom(byte[] data)

                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ChatGroup parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)

                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ChatGroup parseFrom(InputStream input)

                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ChatGroup parseFrom(
                InputStream input,

                ExtensionRegistryLite extensionRegistry)

                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ChatGroup parseDelimitedFrom(InputStream input)

                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static ChatGroup parseDelimitedFrom(
                InputStream input,

                ExtensionRegistryLite extensionRegistry)

                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ChatGroup parseFrom(
                CodedInputStream input)

                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ChatGroup parseFrom(
                CodedInputStream input,

                ExtensionRegistryLite extensionRegistry)

                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
        public static Builder newBuilder(ChatGroup prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        
        /**
         * Protobuf type {@code ChatGroup}
         */
        
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        ChatGroup, Builder> implements
                ChatGroupOrBuilder {
            // Construct using com.dorlarix.im.PbChatGroup.ChatGroup.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * @return The id.
             */
            @Override

            public long getId() {
                return instance.getId();
            }
            /**
             * @param value The id to set.
             * @return This builder for chaining.
             */
            public Builder setId(long value) {
                copyOnWrite();
                instance.setId(value);
                return this;
            }
            /**
             * @return This builder for chaining.
             */
            public Builder clearId() {
                copyOnWrite();
                instance.clearId();
                return this;
            }

            /**
             * @return The name.
             */
            @Override

            public String getName() {
                return instance.getName();
            }
            /**
             * @return The bytes for name.
             */
            @Override

            public ByteString
            getNameBytes() {
                return instance.getNameBytes();
            }
            /**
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
             * @return This builder for chaining.
             */
            public Builder clearName() {
                copyOnWrite();
                instance.clearName();
                return this;
            }
            /**
             * @param value The bytes for name to set.
             * @return This builder for chaining.
             */
            public Builder setNameBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setNameBytes(value);
                return this;
            }

            @Override

            public List<ChatTypeDetail> getCtdList() {
                return Collections.unmodifiableList(
                        instance.getCtdList());
            }
            @Override

            public int getCtdCount() {
                return instance.getCtdCount();
            }
            @Override

            public ChatTypeDetail getCtd(int index) {
                return instance.getCtd(index);
            }
            public Builder setCtd(
                    int index, ChatTypeDetail value) {
                copyOnWrite();
                instance.setCtd(index, value);
                return this;
            }
            public Builder setCtd(
                    int index, ChatTypeDetail.Builder builderForValue) {
                copyOnWrite();
                instance.setCtd(index, builderForValue);
                return this;
            }
            public Builder addCtd(ChatTypeDetail value) {
                copyOnWrite();
                instance.addCtd(value);
                return this;
            }
            public Builder addCtd(
                    int index, ChatTypeDetail value) {
                copyOnWrite();
                instance.addCtd(index, value);
                return this;
            }
            public Builder addCtd(
                    ChatTypeDetail.Builder builderForValue) {
                copyOnWrite();
                instance.addCtd(builderForValue);
                return this;
            }
            public Builder addCtd(
                    int index, ChatTypeDetail.Builder builderForValue) {
                copyOnWrite();
                instance.addCtd(index, builderForValue);
                return this;
            }
            public Builder addAllCtd(
                    Iterable<? extends ChatTypeDetail> values) {
                copyOnWrite();
                instance.addAllCtd(values);
                return this;
            }
            public Builder clearCtd() {
                copyOnWrite();
                instance.clearCtd();
                return this;
            }
            public Builder removeCtd(int index) {
                copyOnWrite();
                instance.removeCtd(index);
                return this;
            }

            // @@protoc_insertion_point(builder_scope:ChatGroup)
        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new ChatGroup();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "id_",
                            "name_",
                            "ctd_",
                            ChatTypeDetail.class,
                    };
                    String info =
                            "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001\u0002\u0002\u0208\u0003\u001B";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<ChatGroup> parser = PARSER;
                    if (parser == null) {
                        synchronized (ChatGroup.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<>(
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


        // @@protoc_insertion_point(class_scope:ChatGroup)
        private static volatile com.google.protobuf.Parser<ChatGroup> PARSER;

        public static com.google.protobuf.Parser<ChatGroup> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface ChatGroupOrBuilder extends MessageLiteOrBuilder {

        /**
         * @return The id.
         */
        long getId();

        /**
         * @return The name.
         */
        String getName();
        /**
         * @return The bytes for name.
         */
        ByteString
        getNameBytes();

        List<ChatTypeDetail>
        getCtdList();
        ChatTypeDetail getCtd(int index);
        int getCtdCount();
    }

    public static final class ChatTypeDetail extends
            GeneratedMessageLite<ChatTypeDetail, ChatTypeDetail.Builder> implements
            ChatTypeDetailOrBuilder {

        private ChatTypeDetail() {
        }

        public static ChatTypeDetail getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static final ChatTypeDetail DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new ChatTypeDetail();
            GeneratedMessageLite.registerDefaultInstance(ChatTypeDetail.class, DEFAULT_INSTANCE);
        }

        public static final int CID_FIELD_NUMBER = 1;
        private long cid_;

        /**
         * @return The cid.
         */
        @Override
        public long getCid() {
            return cid_;
        }

        /**
         * @param value The cid to set.
         */
        private void setCid(long value) {

            cid_ = value;
        }

        private void clearCid() {

            cid_ = 0L;
        }

        public static final int TYPE_FIELD_NUMBER = 2;
        private int type_;

        /**
         * @return The enum numeric value on the wire for type.
         */
        @Override
        public int getTypeValue() {
            return type_;
        }

        /**
         * @return The type.
         */
        @Override
        public ChatType getType() {
            ChatType result = ChatType.forNumber(type_);
            return result == null ? ChatType.UNRECOGNIZED : result;
        }

        /**
         * @param value The enum numeric value on the wire for type to set.
         */
        private void setTypeValue(int value) {
            type_ = value;
        }

        /**
         * @param value The type to set.
         */
        private void setType(ChatType value) {
            value.getClass();
            type_ = value.getNumber();

        }

        private void clearType() {

            type_ = 0;
        }

        public static ChatTypeDetail parseFrom(ByteBuffer data)

                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ChatTypeDetail parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)

                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ChatTypeDetail parseFrom(ByteString data)

                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ChatTypeDetail parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)

                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ChatTypeDetail parseFrom(byte[] data)

                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ChatTypeDetail parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)

                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ChatTypeDetail parseFrom(InputStream input)

                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ChatTypeDetail parseFrom(
                InputStream input,

                ExtensionRegistryLite extensionRegistry)

                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ChatTypeDetail parseDelimitedFrom(InputStream input)

                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static ChatTypeDetail parseDelimitedFrom(
                InputStream input,

                ExtensionRegistryLite extensionRegistry)

                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ChatTypeDetail parseFrom(
                CodedInputStream input)

                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ChatTypeDetail parseFrom(
                CodedInputStream input,

                ExtensionRegistryLite extensionRegistry)

                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
        public static Builder newBuilder(ChatTypeDetail prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        
        /**
         * Protobuf type {@code ChatTypeDetail}
         */
        
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        ChatTypeDetail, Builder> implements
                ChatTypeDetailOrBuilder {
            // Construct using com.dorlarix.im.PbChatGroup.ChatTypeDetail.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * @return The cid.
             */
            @Override

            public long getCid() {
                return instance.getCid();
            }
            /**
             * @param value The cid to set.
             * @return This builder for chaining.
             */
            public Builder setCid(long value) {
                copyOnWrite();
                instance.setCid(value);
                return this;
            }
            /**
             * @return This builder for chaining.
             */
            public Builder clearCid() {
                copyOnWrite();
                instance.clearCid();
                return this;
            }

            /**
             * @return The enum numeric value on the wire for type.
             */
            @Override
            public int getTypeValue() {
                return instance.getTypeValue();
            }
            /**
             * @param value The enum numeric value on the wire for type to set.
             * @return This builder for chaining.
             */
            public Builder setTypeValue(int value) {
                copyOnWrite();
                instance.setTypeValue(value);
                return this;
            }
            /**
             * @return The type.
             */
            @Override
            public ChatType getType() {
                return instance.getType();
            }
            /**
             * @param value The type to set.
             * @return This builder for chaining.
             */
            public Builder setType(ChatType value) {
                copyOnWrite();
                instance.setType(value);
                return this;
            }
            /**
             * @return This builder for chaining.
             */
            public Builder clearType() {
                copyOnWrite();
                instance.clearType();
                return this;
            }

            // @@protoc_insertion_point(builder_scope:ChatTypeDetail)
        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new ChatTypeDetail();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "cid_",
                            "type_",
                    };
                    String info =
                            "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0002\u0002\f";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<ChatTypeDetail> parser = PARSER;
                    if (parser == null) {
                        synchronized (ChatTypeDetail.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<>(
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


        // @@protoc_insertion_point(class_scope:ChatTypeDetail)
        private static volatile com.google.protobuf.Parser<ChatTypeDetail> PARSER;

        public static com.google.protobuf.Parser<ChatTypeDetail> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    
    public enum ChatType
            implements Internal.EnumLite {
        /**
         * <code>CT_None = 0;</code>
         */
        CT_None(0),
        /**
         * <code>CT_Single = 1;</code>
         */
        CT_Single(1),
        /**
         * <code>CT_Group = 2;</code>
         */
        CT_Group(2),
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>CT_None = 0;</code>
         */
        public static final int CT_None_VALUE = 0;
        /**
         * <code>CT_Single = 1;</code>
         */
        public static final int CT_Single_VALUE = 1;
        /**
         * <code>CT_Group = 2;</code>
         */
        public static final int CT_Group_VALUE = 2;


        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static ChatType valueOf(int value) {
            return forNumber(value);
        }

        public static ChatType forNumber(int value) {
            switch (value) {
                case 0: return CT_None;
                case 1: return CT_Single;
                case 2: return CT_Group;
                default: return null;
            }
        }

        public static Internal.EnumLiteMap<ChatType>
        internalGetValueMap() {
            return internalValueMap;
        }
        private static final Internal.EnumLiteMap<
                ChatType> internalValueMap =
                new Internal.EnumLiteMap<ChatType>() {
                    @Override
                    public ChatType findValueByNumber(int number) {
                        return ChatType.forNumber(number);
                    }
                };

        public static Internal.EnumVerifier
        internalGetVerifier() {
            return ChatTypeVerifier.INSTANCE;
        }

        private static final class ChatTypeVerifier implements
                Internal.EnumVerifier {
            static final Internal.EnumVerifier
                    INSTANCE = new ChatTypeVerifier();
            @Override
            public boolean isInRange(int number) {
                return ChatType.forNumber(number) != null;
            }
        };

        private final int value;

        private ChatType(int value) {
            this.value = value;
        }
    }
}
