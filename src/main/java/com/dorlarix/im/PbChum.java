package com.dorlarix.im;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

import java.util.Collections;
import java.util.List;

public final class PbChum {
    private PbChum() {
    }

    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    public static final class ChumAddQuery extends
            GeneratedMessageLite<
                    ChumAddQuery, ChumAddQuery.Builder> implements
            ChumAddQueryOrBuilder {
        private ChumAddQuery() {
            uid_ = emptyLongList();
            passwd_ = "";
            modifyPasswd_ = "";
        }

        public static final int UID_FIELD_NUMBER = 1;
        public static final int PASSWD_FIELD_NUMBER = 2;
        public static final int MODIFYPASSWD_FIELD_NUMBER = 3;
        private static final ChumAddQuery DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new ChumAddQuery();
            GeneratedMessageLite.registerDefaultInstance(ChumAddQuery.class, DEFAULT_INSTANCE);
        }

        public static com.google.protobuf.Parser<ChumAddQuery> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static ChumAddQuery getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static ChumAddQuery parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ChumAddQuery parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ChumAddQuery parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ChumAddQuery parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ChumAddQuery parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ChumAddQuery parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ChumAddQuery parseFrom(java.nio.ByteBuffer input)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ChumAddQuery parseFrom(
                java.nio.ByteBuffer input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ChumAddQuery parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ChumAddQuery parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(ChumAddQuery prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static ChumAddQuery parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static ChumAddQuery parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        @Override
        public List<Long> getUidList() {
            return uid_;
        }

        @Override
        public int getUidCount() {
            return uid_.size();
        }

        @Override
        public long getUid(int index) {
            return uid_.getLong(index);
        }

        private void ensureUidIsMutable() {
            if (!uid_.isModifiable()) {
                uid_ = GeneratedMessageLite.mutableCopy(uid_);
            }
        }

        private void setUid(int index, long value) {
            ensureUidIsMutable();
            uid_.setLong(index, value);
        }

        private void addUid(long value) {
            ensureUidIsMutable();
            uid_.addLong(value);
        }

        private void addAllUid(Iterable<? extends Long> values) {
            ensureUidIsMutable();
            AbstractMessageLite.addAll(values, uid_);
        }

        private void clearUid() {
            uid_ = emptyLongList();
        }

        @Override
        public String getPasswd() {
            return passwd_;
        }

        @Override
        public com.google.protobuf.ByteString getPasswdBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(passwd_);
        }

        private void setPasswd(String value) {
            value.getClass();
            passwd_ = value;
        }

        private void clearPasswd() {
            passwd_ = getDefaultInstance().getPasswd();
        }

        private void setPasswdBytes(ByteString value) {
            value.getClass();
            AbstractMessageLite.checkByteStringIsUtf8(value);
            passwd_ = value.toStringUtf8();
        }

        @Override
        public String getModifyPasswd() {
            return modifyPasswd_;
        }

        @Override
        public com.google.protobuf.ByteString getModifyPasswdBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(modifyPasswd_);
        }

        private void setModifyPasswd(String value) {
            value.getClass();
            modifyPasswd_ = value;
        }

        private void clearModifyPasswd() {
            modifyPasswd_ = getDefaultInstance().getModifyPasswd();
        }

        private void setModifyPasswdBytes(ByteString value) {
            value.getClass();
            AbstractMessageLite.checkByteStringIsUtf8(value);
            modifyPasswd_ = value.toStringUtf8();
        }

        private int uidMemoizedSerializedSize = -1;
        private com.google.protobuf.Internal.LongList uid_;
        private String passwd_;
        private String modifyPasswd_;

        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new ChumAddQuery();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    // field names are resolved reflectively by the protobuf runtime
                    Object[] objects = {"uid_", "passwd_", "modifyPasswd_"};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                            "\0\u0003\0\0\u0001\u0003\u0003\0\u0001\0\u0001%\u0002\u0208\u0003\u0208", objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<ChumAddQuery> parser = PARSER;
                    if (parser == null) {
                        synchronized (ChumAddQuery.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<ChumAddQuery>(DEFAULT_INSTANCE);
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

        private static volatile com.google.protobuf.Parser<ChumAddQuery> PARSER;

        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        ChumAddQuery, Builder> implements
                ChumAddQueryOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            public List<Long>
            getUidList() {
                return Collections.unmodifiableList(((ChumAddQuery) instance).getUidList());
            }

            public int getUidCount() {
                return ((ChumAddQuery) instance).getUidCount();
            }

            public long getUid(int index) {
                return ((ChumAddQuery) instance).getUid(index);
            }

            public Builder setUid(
                    int index, long value) {
                copyOnWrite();
                ((ChumAddQuery) instance).setUid(index, value);
                return this;
            }

            public Builder addUid(long value) {
                copyOnWrite();
                ((ChumAddQuery) instance).addUid(value);
                return this;
            }

            public Builder addAllUid(
                    Iterable<? extends Long> values) {
                copyOnWrite();
                ((ChumAddQuery) instance).addAllUid(values);
                return this;
            }

            public Builder clearUid() {
                copyOnWrite();
                ((ChumAddQuery) instance).clearUid();
                return this;
            }

            public String getPasswd() {
                return ((ChumAddQuery) instance).getPasswd();
            }

            public com.google.protobuf.ByteString
            getPasswdBytes() {
                return ((ChumAddQuery) instance).getPasswdBytes();
            }

            public Builder setPasswd(
                    String value) {
                copyOnWrite();
                ((ChumAddQuery) instance).setPasswd(value);
                return this;
            }

            public Builder clearPasswd() {
                copyOnWrite();
                ((ChumAddQuery) instance).clearPasswd();
                return this;
            }

            public Builder setPasswdBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                ((ChumAddQuery) instance).setPasswdBytes(value);
                return this;
            }

            public String getModifyPasswd() {
                return ((ChumAddQuery) instance).getModifyPasswd();
            }

            public com.google.protobuf.ByteString
            getModifyPasswdBytes() {
                return ((ChumAddQuery) instance).getModifyPasswdBytes();
            }

            public Builder setModifyPasswd(
                    String value) {
                copyOnWrite();
                ((ChumAddQuery) instance).setModifyPasswd(value);
                return this;
            }

            public Builder clearModifyPasswd() {
                copyOnWrite();
                ((ChumAddQuery) instance).clearModifyPasswd();
                return this;
            }

            public Builder setModifyPasswdBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                ((ChumAddQuery) instance).setModifyPasswdBytes(value);
                return this;
            }
        }
    }

    public static final class ChumAddQueryResponse extends
            GeneratedMessageLite<
                    ChumAddQueryResponse, ChumAddQueryResponse.Builder> implements
            ChumAddQueryResponseOrBuilder {
        private ChumAddQueryResponse() {
        }

        private static final ChumAddQueryResponse DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new ChumAddQueryResponse();
            GeneratedMessageLite.registerDefaultInstance(ChumAddQueryResponse.class, DEFAULT_INSTANCE);
        }

        public static com.google.protobuf.Parser<ChumAddQueryResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static ChumAddQueryResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static ChumAddQueryResponse parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ChumAddQueryResponse parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ChumAddQueryResponse parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ChumAddQueryResponse parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ChumAddQueryResponse parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ChumAddQueryResponse parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ChumAddQueryResponse parseFrom(java.nio.ByteBuffer input)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ChumAddQueryResponse parseFrom(
                java.nio.ByteBuffer input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ChumAddQueryResponse parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ChumAddQueryResponse parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(ChumAddQueryResponse prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static ChumAddQueryResponse parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static ChumAddQueryResponse parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new ChumAddQueryResponse();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\0", null);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<ChumAddQueryResponse> parser = PARSER;
                    if (parser == null) {
                        synchronized (ChumAddQueryResponse.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<ChumAddQueryResponse>(DEFAULT_INSTANCE);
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

        private static volatile com.google.protobuf.Parser<ChumAddQueryResponse> PARSER;

        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        ChumAddQueryResponse, Builder> implements
                ChumAddQueryResponseOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }
        }
    }

    public static final class ChumRemoveQuery extends
            GeneratedMessageLite<
                    ChumRemoveQuery, ChumRemoveQuery.Builder> implements
            ChumRemoveQueryOrBuilder {
        private ChumRemoveQuery() {
            uid_ = emptyLongList();
        }

        public static final int UID_FIELD_NUMBER = 1;
        public static final int O_FIELD_NUMBER = 2;
        public static final int ROOT_FIELD_NUMBER = 3;
        private static final ChumRemoveQuery DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new ChumRemoveQuery();
            GeneratedMessageLite.registerDefaultInstance(ChumRemoveQuery.class, DEFAULT_INSTANCE);
        }

        public static com.google.protobuf.Parser<ChumRemoveQuery> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static ChumRemoveQuery getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static ChumRemoveQuery parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ChumRemoveQuery parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ChumRemoveQuery parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ChumRemoveQuery parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ChumRemoveQuery parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ChumRemoveQuery parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ChumRemoveQuery parseFrom(java.nio.ByteBuffer input)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ChumRemoveQuery parseFrom(
                java.nio.ByteBuffer input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ChumRemoveQuery parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ChumRemoveQuery parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(ChumRemoveQuery prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static ChumRemoveQuery parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static ChumRemoveQuery parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        @Override
        public List<Long> getUidList() {
            return uid_;
        }

        @Override
        public int getUidCount() {
            return uid_.size();
        }

        @Override
        public long getUid(int index) {
            return uid_.getLong(index);
        }

        private void ensureUidIsMutable() {
            if (!uid_.isModifiable()) {
                uid_ = GeneratedMessageLite.mutableCopy(uid_);
            }
        }

        private void setUid(int index, long value) {
            ensureUidIsMutable();
            uid_.setLong(index, value);
        }

        private void addUid(long value) {
            ensureUidIsMutable();
            uid_.addLong(value);
        }

        private void addAllUid(Iterable<? extends Long> values) {
            ensureUidIsMutable();
            AbstractMessageLite.addAll(values, uid_);
        }

        private void clearUid() {
            uid_ = emptyLongList();
        }

        @Override
        public long getO() {
            return o_;
        }

        private void setO(long value) {
            o_ = value;
        }

        private void clearO() {
            o_ = 0L;
        }

        @Override
        public boolean getRoot() {
            return root_;
        }

        private void setRoot(boolean value) {
            root_ = value;
        }

        private void clearRoot() {
            root_ = false;
        }

        private int uidMemoizedSerializedSize = -1;
        private com.google.protobuf.Internal.LongList uid_;
        private long o_;
        private boolean root_;

        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new ChumRemoveQuery();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    // field names are resolved reflectively by the protobuf runtime
                    Object[] objects = {"uid_", "o_", "root_"};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                            "\0\u0003\0\0\u0001\u0003\u0003\0\u0001\0\u0001%\u0002\u0002\u0003\u0007", objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<ChumRemoveQuery> parser = PARSER;
                    if (parser == null) {
                        synchronized (ChumRemoveQuery.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<ChumRemoveQuery>(DEFAULT_INSTANCE);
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

        private static volatile com.google.protobuf.Parser<ChumRemoveQuery> PARSER;

        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        ChumRemoveQuery, Builder> implements
                ChumRemoveQueryOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            public List<Long>
            getUidList() {
                return Collections.unmodifiableList(((ChumRemoveQuery) instance).getUidList());
            }

            public int getUidCount() {
                return ((ChumRemoveQuery) instance).getUidCount();
            }

            public long getUid(int index) {
                return ((ChumRemoveQuery) instance).getUid(index);
            }

            public Builder setUid(
                    int index, long value) {
                copyOnWrite();
                ((ChumRemoveQuery) instance).setUid(index, value);
                return this;
            }

            public Builder addUid(long value) {
                copyOnWrite();
                ((ChumRemoveQuery) instance).addUid(value);
                return this;
            }

            public Builder addAllUid(
                    Iterable<? extends Long> values) {
                copyOnWrite();
                ((ChumRemoveQuery) instance).addAllUid(values);
                return this;
            }

            public Builder clearUid() {
                copyOnWrite();
                ((ChumRemoveQuery) instance).clearUid();
                return this;
            }

            public long getO() {
                return ((ChumRemoveQuery) instance).getO();
            }

            public Builder setO(long value) {
                copyOnWrite();
                ((ChumRemoveQuery) instance).setO(value);
                return this;
            }

            public Builder clearO() {
                copyOnWrite();
                ((ChumRemoveQuery) instance).clearO();
                return this;
            }

            public boolean getRoot() {
                return ((ChumRemoveQuery) instance).getRoot();
            }

            public Builder setRoot(boolean value) {
                copyOnWrite();
                ((ChumRemoveQuery) instance).setRoot(value);
                return this;
            }

            public Builder clearRoot() {
                copyOnWrite();
                ((ChumRemoveQuery) instance).clearRoot();
                return this;
            }
        }
    }

    public static final class ChumRemoveQueryResponse extends
            GeneratedMessageLite<
                    ChumRemoveQueryResponse, ChumRemoveQueryResponse.Builder> implements
            ChumRemoveQueryResponseOrBuilder {
        private ChumRemoveQueryResponse() {
        }

        private static final ChumRemoveQueryResponse DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new ChumRemoveQueryResponse();
            GeneratedMessageLite.registerDefaultInstance(ChumRemoveQueryResponse.class, DEFAULT_INSTANCE);
        }

        public static com.google.protobuf.Parser<ChumRemoveQueryResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static ChumRemoveQueryResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static ChumRemoveQueryResponse parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ChumRemoveQueryResponse parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ChumRemoveQueryResponse parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ChumRemoveQueryResponse parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ChumRemoveQueryResponse parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ChumRemoveQueryResponse parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ChumRemoveQueryResponse parseFrom(java.nio.ByteBuffer input)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ChumRemoveQueryResponse parseFrom(
                java.nio.ByteBuffer input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ChumRemoveQueryResponse parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ChumRemoveQueryResponse parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(ChumRemoveQueryResponse prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static ChumRemoveQueryResponse parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static ChumRemoveQueryResponse parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new ChumRemoveQueryResponse();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\0", null);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<ChumRemoveQueryResponse> parser = PARSER;
                    if (parser == null) {
                        synchronized (ChumRemoveQueryResponse.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<ChumRemoveQueryResponse>(DEFAULT_INSTANCE);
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

        private static volatile com.google.protobuf.Parser<ChumRemoveQueryResponse> PARSER;

        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        ChumRemoveQueryResponse, Builder> implements
                ChumRemoveQueryResponseOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }
        }
    }

    public static final class ChumStatusQuery extends
            GeneratedMessageLite<
                    ChumStatusQuery, ChumStatusQuery.Builder> implements
            ChumStatusQueryOrBuilder {
        private ChumStatusQuery() {
        }

        private static final ChumStatusQuery DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new ChumStatusQuery();
            GeneratedMessageLite.registerDefaultInstance(ChumStatusQuery.class, DEFAULT_INSTANCE);
        }

        public static com.google.protobuf.Parser<ChumStatusQuery> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static ChumStatusQuery getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static ChumStatusQuery parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ChumStatusQuery parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ChumStatusQuery parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ChumStatusQuery parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ChumStatusQuery parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ChumStatusQuery parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ChumStatusQuery parseFrom(java.nio.ByteBuffer input)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ChumStatusQuery parseFrom(
                java.nio.ByteBuffer input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ChumStatusQuery parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ChumStatusQuery parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(ChumStatusQuery prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static ChumStatusQuery parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static ChumStatusQuery parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new ChumStatusQuery();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\0", null);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<ChumStatusQuery> parser = PARSER;
                    if (parser == null) {
                        synchronized (ChumStatusQuery.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<ChumStatusQuery>(DEFAULT_INSTANCE);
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

        private static volatile com.google.protobuf.Parser<ChumStatusQuery> PARSER;

        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        ChumStatusQuery, Builder> implements
                ChumStatusQueryOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }
        }
    }

    public static final class ChumStatusQueryResponse extends
            GeneratedMessageLite<
                    ChumStatusQueryResponse, ChumStatusQueryResponse.Builder> implements
            ChumStatusQueryResponseOrBuilder {
        private ChumStatusQueryResponse() {
            passwd_ = "";
        }

        public static final int PASSWD_FIELD_NUMBER = 2;
        private static final ChumStatusQueryResponse DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new ChumStatusQueryResponse();
            GeneratedMessageLite.registerDefaultInstance(ChumStatusQueryResponse.class, DEFAULT_INSTANCE);
        }

        public static com.google.protobuf.Parser<ChumStatusQueryResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static ChumStatusQueryResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static ChumStatusQueryResponse parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ChumStatusQueryResponse parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ChumStatusQueryResponse parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ChumStatusQueryResponse parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ChumStatusQueryResponse parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ChumStatusQueryResponse parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ChumStatusQueryResponse parseFrom(java.nio.ByteBuffer input)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ChumStatusQueryResponse parseFrom(
                java.nio.ByteBuffer input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ChumStatusQueryResponse parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ChumStatusQueryResponse parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(ChumStatusQueryResponse prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static ChumStatusQueryResponse parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static ChumStatusQueryResponse parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        @Override
        public String getPasswd() {
            return passwd_;
        }

        @Override
        public com.google.protobuf.ByteString getPasswdBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(passwd_);
        }

        private void setPasswd(String value) {
            value.getClass();
            passwd_ = value;
        }

        private void clearPasswd() {
            passwd_ = getDefaultInstance().getPasswd();
        }

        private void setPasswdBytes(ByteString value) {
            value.getClass();
            AbstractMessageLite.checkByteStringIsUtf8(value);
            passwd_ = value.toStringUtf8();
        }

        private String passwd_;

        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new ChumStatusQueryResponse();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    // field names are resolved reflectively by the protobuf runtime
                    Object[] objects = {"passwd_"};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                            "\0\u0001\0\0\u0002\u0002\u0001\0\0\0\u0002\u0208", objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<ChumStatusQueryResponse> parser = PARSER;
                    if (parser == null) {
                        synchronized (ChumStatusQueryResponse.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<ChumStatusQueryResponse>(DEFAULT_INSTANCE);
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

        private static volatile com.google.protobuf.Parser<ChumStatusQueryResponse> PARSER;

        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        ChumStatusQueryResponse, Builder> implements
                ChumStatusQueryResponseOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            public String getPasswd() {
                return ((ChumStatusQueryResponse) instance).getPasswd();
            }

            public com.google.protobuf.ByteString
            getPasswdBytes() {
                return ((ChumStatusQueryResponse) instance).getPasswdBytes();
            }

            public Builder setPasswd(
                    String value) {
                copyOnWrite();
                ((ChumStatusQueryResponse) instance).setPasswd(value);
                return this;
            }

            public Builder clearPasswd() {
                copyOnWrite();
                ((ChumStatusQueryResponse) instance).clearPasswd();
                return this;
            }

            public Builder setPasswdBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                ((ChumStatusQueryResponse) instance).setPasswdBytes(value);
                return this;
            }
        }
    }

    public enum FriendFI
            implements com.google.protobuf.Internal.EnumLite {
        /**
         * <code>None = 0;</code>
         */
        None(0),
        /**
         * <code>FF_Chum = 1;</code>
         */
        FF_Chum(1),
        UNRECOGNIZED(-1),;

        /**
         * <code>None = 0;</code>
         */
        public static final int None_VALUE = 0;
        /**
         * <code>FF_Chum = 1;</code>
         */
        public static final int FF_Chum_VALUE = 1;


        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static FriendFI valueOf(int value) {
            return forNumber(value);
        }

        public static FriendFI forNumber(int value) {
            switch (value) {
                case 0:
                    return None;
                case 1:
                    return FF_Chum;
                default:
                    return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<FriendFI>
        internalGetValueMap() {
            return internalValueMap;
        }

        private static final com.google.protobuf.Internal.EnumLiteMap<
                FriendFI> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<FriendFI>() {
                    public FriendFI findValueByNumber(int number) {
                        return FriendFI.forNumber(number);
                    }
                };

        public static com.google.protobuf.Internal.EnumVerifier
        internalGetVerifier() {
            return FriendFIVerifier.INSTANCE;
        }

        private static final class FriendFIVerifier implements
                com.google.protobuf.Internal.EnumVerifier {
            static final com.google.protobuf.Internal.EnumVerifier
                    INSTANCE = new FriendFIVerifier();

            @Override
            public boolean isInRange(int number) {
                return FriendFI.forNumber(number) != null;
            }
        }

        private final int value;

        private FriendFI(int value) {
            this.value = value;
        }

    }


    public interface ChumAddQueryOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        List<Long> getUidList();

        int getUidCount();

        long getUid(int index);

        String getPasswd();

        com.google.protobuf.ByteString
        getPasswdBytes();

        String getModifyPasswd();

        com.google.protobuf.ByteString
        getModifyPasswdBytes();
    }

    public interface ChumAddQueryResponseOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {
    }

    public interface ChumRemoveQueryOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        List<Long> getUidList();

        int getUidCount();

        long getUid(int index);

        long getO();

        boolean getRoot();
    }

    public interface ChumRemoveQueryResponseOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {
    }

    public interface ChumStatusQueryOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {
    }

    public interface ChumStatusQueryResponseOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        String getPasswd();

        com.google.protobuf.ByteString
        getPasswdBytes();
    }
}
