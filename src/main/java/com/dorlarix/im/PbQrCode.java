package com.dorlarix.im;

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

public final class PbQrCode {
    private PbQrCode() {}

    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }
    public interface GroupQrCodeOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>int64 tm = 1;</code>
         * @return The tm.
         */
        long getTm();

        /**
         * <code>int64 expire = 2;</code>
         * @return The expire.
         */
        long getExpire();

        /**
         * <code>int64 uid = 4;</code>
         * @return The uid.
         */
        long getUid();

        /**
         * <code>int64 gid = 5;</code>
         * @return The gid.
         */
        long getGid();
    }
    /**
     * <pre>
     * 群二维码
     * </pre>
     */
    public  static final class GroupQrCode extends
            GeneratedMessageLite<
                    GroupQrCode, GroupQrCode.Builder> implements
            GroupQrCodeOrBuilder {
        private GroupQrCode() {
        }
        public static final int TM_FIELD_NUMBER = 1;
        private long tm_;
        /**
         * <code>int64 tm = 1;</code>
         * @return The tm.
         */
        @Override
        public long getTm() {
            return tm_;
        }
        /**
         * <code>int64 tm = 1;</code>
         * @param value The tm to set.
         */
        private void setTm(long value) {

            tm_ = value;
        }
        /**
         * <code>int64 tm = 1;</code>
         */
        private void clearTm() {

            tm_ = 0L;
        }

        public static final int EXPIRE_FIELD_NUMBER = 2;
        private long expire_;
        /**
         * <code>int64 expire = 2;</code>
         * @return The expire.
         */
        @Override
        public long getExpire() {
            return expire_;
        }
        /**
         * <code>int64 expire = 2;</code>
         * @param value The expire to set.
         */
        private void setExpire(long value) {

            expire_ = value;
        }
        /**
         * <code>int64 expire = 2;</code>
         */
        private void clearExpire() {

            expire_ = 0L;
        }

        public static final int UID_FIELD_NUMBER = 4;
        private long uid_;
        /**
         * <code>int64 uid = 4;</code>
         * @return The uid.
         */
        @Override
        public long getUid() {
            return uid_;
        }
        /**
         * <code>int64 uid = 4;</code>
         * @param value The uid to set.
         */
        private void setUid(long value) {

            uid_ = value;
        }
        /**
         * <code>int64 uid = 4;</code>
         */
        private void clearUid() {

            uid_ = 0L;
        }

        public static final int GID_FIELD_NUMBER = 5;
        private long gid_;
        /**
         * <code>int64 gid = 5;</code>
         * @return The gid.
         */
        @Override
        public long getGid() {
            return gid_;
        }
        /**
         * <code>int64 gid = 5;</code>
         * @param value The gid to set.
         */
        private void setGid(long value) {

            gid_ = value;
        }
        /**
         * <code>int64 gid = 5;</code>
         */
        private void clearGid() {

            gid_ = 0L;
        }

        public static GroupQrCode parseFrom(
                java.nio.ByteBuffer data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static GroupQrCode parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static GroupQrCode parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static GroupQrCode parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static GroupQrCode parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static GroupQrCode parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static GroupQrCode parseFrom(InputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static GroupQrCode parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static GroupQrCode parseDelimitedFrom(java.io.InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static GroupQrCode parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static GroupQrCode parseFrom(
                CodedInputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static GroupQrCode parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }


        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(GroupQrCode prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * <pre>
         * 群二维码
         * </pre>
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        GroupQrCode, Builder> implements
                GroupQrCodeOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>int64 tm = 1;</code>
             * @return The tm.
             */
            @Override
            public long getTm() {
                return instance.getTm();
            }
            /**
             * <code>int64 tm = 1;</code>
             * @param value The tm to set.
             */
            public Builder setTm(long value) {
                copyOnWrite();
                instance.setTm(value);
                return this;
            }
            /**
             * <code>int64 tm = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearTm() {
                copyOnWrite();
                instance.clearTm();
                return this;
            }

            /**
             * <code>int64 expire = 2;</code>
             * @return The expire.
             */
            @Override
            public long getExpire() {
                return instance.getExpire();
            }
            /**
             * <code>int64 expire = 2;</code>
             * @param value The expire to set.
             */
            public Builder setExpire(long value) {
                copyOnWrite();
                instance.setExpire(value);
                return this;
            }
            /**
             * <code>int64 expire = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearExpire() {
                copyOnWrite();
                instance.clearExpire();
                return this;
            }

            /**
             * <code>int64 uid = 4;</code>
             * @return The uid.
             */
            @Override
            public long getUid() {
                return instance.getUid();
            }
            /**
             * <code>int64 uid = 4;</code>
             * @param value The uid to set.
             */
            public Builder setUid(long value) {
                copyOnWrite();
                instance.setUid(value);
                return this;
            }
            /**
             * <code>int64 uid = 4;</code>
             * @return This builder for chaining.
             */
            public Builder clearUid() {
                copyOnWrite();
                instance.clearUid();
                return this;
            }

            /**
             * <code>int64 gid = 5;</code>
             * @return The gid.
             */
            @Override
            public long getGid() {
                return instance.getGid();
            }
            /**
             * <code>int64 gid = 5;</code>
             * @param value The gid to set.
             */
            public Builder setGid(long value) {
                copyOnWrite();
                instance.setGid(value);
                return this;
            }
            /**
             * <code>int64 gid = 5;</code>
             * @return This builder for chaining.
             */
            public Builder clearGid() {
                copyOnWrite();
                instance.clearGid();
                return this;
            }

        }
        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new GroupQrCode();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "tm_",
                            "expire_",
                            "uid_",
                            "gid_",
                    };
                    String info =
                            "\u0000\u0004\u0000\u0000\u0001\u0005\u0004\u0000\u0000\u0000\u0001\u0002\u0002\u0002\u0004\u0002\u0005" +
                                    "\u0002";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<GroupQrCode> parser = PARSER;
                    if (parser == null) {
                        synchronized (GroupQrCode.class) {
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


        private static final GroupQrCode DEFAULT_INSTANCE;
        static {
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = new GroupQrCode();
            registerDefaultInstance(GroupQrCode.class, DEFAULT_INSTANCE);
        }

        public static GroupQrCode getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<GroupQrCode> PARSER;

        public static com.google.protobuf.Parser<GroupQrCode> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface UserQrCodeOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>int64 tm = 1;</code>
         * @return The tm.
         */
        long getTm();

        /**
         * <code>int64 expire = 2;</code>
         * @return The expire.
         */
        long getExpire();

        /**
         * <code>int64 creator = 3;</code>
         * @return The creator.
         */
        long getCreator();

        /**
         * <code>int64 uid = 4;</code>
         * @return The uid.
         */
        long getUid();
    }
    /**
     * <pre>
     * 用户二维码
     * </pre>
     */
    public  static final class UserQrCode extends
            GeneratedMessageLite<
                    UserQrCode, UserQrCode.Builder> implements
            UserQrCodeOrBuilder {
        private UserQrCode() {
        }
        public static final int TM_FIELD_NUMBER = 1;
        private long tm_;
        /**
         * <code>int64 tm = 1;</code>
         * @return The tm.
         */
        @Override
        public long getTm() {
            return tm_;
        }
        /**
         * <code>int64 tm = 1;</code>
         * @param value The tm to set.
         */
        private void setTm(long value) {

            tm_ = value;
        }
        /**
         * <code>int64 tm = 1;</code>
         */
        private void clearTm() {

            tm_ = 0L;
        }

        public static final int EXPIRE_FIELD_NUMBER = 2;
        private long expire_;
        /**
         * <code>int64 expire = 2;</code>
         * @return The expire.
         */
        @Override
        public long getExpire() {
            return expire_;
        }
        /**
         * <code>int64 expire = 2;</code>
         * @param value The expire to set.
         */
        private void setExpire(long value) {

            expire_ = value;
        }
        /**
         * <code>int64 expire = 2;</code>
         */
        private void clearExpire() {

            expire_ = 0L;
        }

        public static final int CREATOR_FIELD_NUMBER = 3;
        private long creator_;
        /**
         * <code>int64 creator = 3;</code>
         * @return The creator.
         */
        @Override
        public long getCreator() {
            return creator_;
        }
        /**
         * <code>int64 creator = 3;</code>
         * @param value The creator to set.
         */
        private void setCreator(long value) {

            creator_ = value;
        }
        /**
         * <code>int64 creator = 3;</code>
         */
        private void clearCreator() {

            creator_ = 0L;
        }

        public static final int UID_FIELD_NUMBER = 4;
        private long uid_;
        /**
         * <code>int64 uid = 4;</code>
         * @return The uid.
         */
        @Override
        public long getUid() {
            return uid_;
        }
        /**
         * <code>int64 uid = 4;</code>
         * @param value The uid to set.
         */
        private void setUid(long value) {

            uid_ = value;
        }
        /**
         * <code>int64 uid = 4;</code>
         */
        private void clearUid() {

            uid_ = 0L;
        }

        public static UserQrCode parseFrom(
                java.nio.ByteBuffer data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static UserQrCode parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static UserQrCode parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static UserQrCode parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static UserQrCode parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static UserQrCode parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static UserQrCode parseFrom(InputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static UserQrCode parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static UserQrCode parseDelimitedFrom(java.io.InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static UserQrCode parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static UserQrCode parseFrom(
                CodedInputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static UserQrCode parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(UserQrCode prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * <pre>
         * 用户二维码
         * </pre>
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        UserQrCode, Builder> implements
                UserQrCodeOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>int64 tm = 1;</code>
             * @return The tm.
             */
            @Override
            public long getTm() {
                return instance.getTm();
            }
            /**
             * <code>int64 tm = 1;</code>
             * @param value The tm to set.
             */
            public Builder setTm(long value) {
                copyOnWrite();
                instance.setTm(value);
                return this;
            }
            /**
             * <code>int64 tm = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearTm() {
                copyOnWrite();
                instance.clearTm();
                return this;
            }

            /**
             * <code>int64 expire = 2;</code>
             * @return The expire.
             */
            @Override
            public long getExpire() {
                return instance.getExpire();
            }
            /**
             * <code>int64 expire = 2;</code>
             * @param value The expire to set.
             */
            public Builder setExpire(long value) {
                copyOnWrite();
                instance.setExpire(value);
                return this;
            }
            /**
             * <code>int64 expire = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearExpire() {
                copyOnWrite();
                instance.clearExpire();
                return this;
            }

            /**
             * <code>int64 creator = 3;</code>
             * @return The creator.
             */
            @Override
            public long getCreator() {
                return instance.getCreator();
            }
            /**
             * <code>int64 creator = 3;</code>
             * @param value The creator to set.
             */
            public Builder setCreator(long value) {
                copyOnWrite();
                instance.setCreator(value);
                return this;
            }
            /**
             * <code>int64 creator = 3;</code>
             * @return This builder for chaining.
             */
            public Builder clearCreator() {
                copyOnWrite();
                instance.clearCreator();
                return this;
            }

            /**
             * <code>int64 uid = 4;</code>
             * @return The uid.
             */
            @Override
            public long getUid() {
                return instance.getUid();
            }
            /**
             * <code>int64 uid = 4;</code>
             * @param value The uid to set.
             */
            public Builder setUid(long value) {
                copyOnWrite();
                instance.setUid(value);
                return this;
            }
            /**
             * <code>int64 uid = 4;</code>
             * @return This builder for chaining.
             */
            public Builder clearUid() {
                copyOnWrite();
                instance.clearUid();
                return this;
            }

        }
        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new UserQrCode();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "tm_",
                            "expire_",
                            "creator_",
                            "uid_",
                    };
                    String info =
                            "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0002\u0002\u0002\u0003\u0002\u0004" +
                                    "\u0002";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<UserQrCode> parser = PARSER;
                    if (parser == null) {
                        synchronized (UserQrCode.class) {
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

        private static final UserQrCode DEFAULT_INSTANCE;
        static {
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = new UserQrCode();
            registerDefaultInstance(UserQrCode.class, DEFAULT_INSTANCE);
        }

        public static UserQrCode getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<UserQrCode> PARSER;

        public static com.google.protobuf.Parser<UserQrCode> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface QrCodeSignOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>string k = 2;</code>
         * @return The k.
         */
        String getK();
        /**
         * <code>string k = 2;</code>
         * @return The bytes for k.
         */
        ByteString
        getKBytes();

        /**
         * <code>bytes s = 3;</code>
         * @return The s.
         */
        ByteString getS();
    }
    /**
     * <pre>
     * 二维码签名
     * </pre>
     */
    public  static final class QrCodeSign extends
            GeneratedMessageLite<
                    QrCodeSign, QrCodeSign.Builder> implements
            QrCodeSignOrBuilder {
        private QrCodeSign() {
            k_ = "";
            s_ = ByteString.EMPTY;
        }
        public static final int K_FIELD_NUMBER = 2;
        private String k_;
        /**
         * <code>string k = 2;</code>
         * @return The k.
         */
        @Override
        public String getK() {
            return k_;
        }
        /**
         * <code>string k = 2;</code>
         * @return The bytes for k.
         */
        @Override
        public ByteString
        getKBytes() {
            return ByteString.copyFromUtf8(k_);
        }
        /**
         * <code>string k = 2;</code>
         * @param value The k to set.
         */
        private void setK(
                String value) {
            value.getClass();

            k_ = value;
        }
        /**
         * <code>string k = 2;</code>
         */
        private void clearK() {

            k_ = getDefaultInstance().getK();
        }
        /**
         * <code>string k = 2;</code>
         * @param value The bytes for k to set.
         */
        private void setKBytes(
                ByteString value) {
            value.getClass();
            checkByteStringIsUtf8(value);
            k_ = value.toStringUtf8();
        }

        public static final int S_FIELD_NUMBER = 3;
        private ByteString s_;
        /**
         * <code>bytes s = 3;</code>
         * @return The s.
         */
        @Override
        public ByteString getS() {
            return s_;
        }
        /**
         * <code>bytes s = 3;</code>
         * @param value The s to set.
         */
        private void setS(ByteString value) {
            value.getClass();

            s_ = value;
        }
        /**
         * <code>bytes s = 3;</code>
         */
        private void clearS() {

            s_ = getDefaultInstance().getS();
        }

        public static QrCodeSign parseFrom(
                java.nio.ByteBuffer data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static QrCodeSign parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static QrCodeSign parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static QrCodeSign parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static QrCodeSign parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static QrCodeSign parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static QrCodeSign parseFrom(InputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static QrCodeSign parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static QrCodeSign parseDelimitedFrom(java.io.InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static QrCodeSign parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static QrCodeSign parseFrom(
                CodedInputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static QrCodeSign parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(QrCodeSign prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * <pre>
         * 二维码签名
         * </pre>
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        QrCodeSign, Builder> implements
                QrCodeSignOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>string k = 2;</code>
             * @return The k.
             */
            @Override
            public String getK() {
                return instance.getK();
            }
            /**
             * <code>string k = 2;</code>
             * @return The bytes for k.
             */
            @Override
            public ByteString
            getKBytes() {
                return instance.getKBytes();
            }
            /**
             * <code>string k = 2;</code>
             * @param value The k to set.
             * @return This builder for chaining.
             */
            public Builder setK(
                    String value) {
                copyOnWrite();
                instance.setK(value);
                return this;
            }
            /**
             * <code>string k = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearK() {
                copyOnWrite();
                instance.clearK();
                return this;
            }
            /**
             * <code>string k = 2;</code>
             * @param value The bytes for k to set.
             * @return This builder for chaining.
             */
            public Builder setKBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setKBytes(value);
                return this;
            }

            /**
             * <code>bytes s = 3;</code>
             * @return The s.
             */
            @Override
            public ByteString getS() {
                return instance.getS();
            }
            /**
             * <code>bytes s = 3;</code>
             * @param value The s to set.
             * @return This builder for chaining.
             */
            public Builder setS(ByteString value) {
                copyOnWrite();
                instance.setS(value);
                return this;
            }
            /**
             * <code>bytes s = 3;</code>
             * @return This builder for chaining.
             */
            public Builder clearS() {
                copyOnWrite();
                instance.clearS();
                return this;
            }

        }
        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new QrCodeSign();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "k_",
                            "s_",
                    };
                    String info =
                            "\u0000\u0002\u0000\u0000\u0002\u0003\u0002\u0000\u0000\u0000\u0002\u0208\u0003\n";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<QrCodeSign> parser = PARSER;
                    if (parser == null) {
                        synchronized (QrCodeSign.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<QrCodeSign>(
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


        private static final QrCodeSign DEFAULT_INSTANCE;
        static {
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = new QrCodeSign();
            registerDefaultInstance(QrCodeSign.class, DEFAULT_INSTANCE);
        }

        public static QrCodeSign getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<QrCodeSign> PARSER;

        public static com.google.protobuf.Parser<QrCodeSign> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface QrCodeInfoOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>uint32 t = 3;</code>
         * @return The t.
         */
        int getT();

        /**
         * <code>bytes qc = 6;</code>
         * @return The qc.
         */
        ByteString getQc();
    }
    /**
     * <pre>
     * 二维码信息
     * </pre>
     */
    public  static final class QrCodeInfo extends
            GeneratedMessageLite<
                    QrCodeInfo, QrCodeInfo.Builder> implements
            QrCodeInfoOrBuilder {
        private QrCodeInfo() {
            qc_ = ByteString.EMPTY;
        }
        public static final int T_FIELD_NUMBER = 3;
        private int t_;
        /**
         * <code>uint32 t = 3;</code>
         * @return The t.
         */
        @Override
        public int getT() {
            return t_;
        }
        /**
         * <code>uint32 t = 3;</code>
         * @param value The t to set.
         */
        private void setT(int value) {

            t_ = value;
        }
        /**
         * <code>uint32 t = 3;</code>
         */
        private void clearT() {

            t_ = 0;
        }

        public static final int QC_FIELD_NUMBER = 6;
        private ByteString qc_;
        /**
         * <code>bytes qc = 6;</code>
         * @return The qc.
         */
        @Override
        public ByteString getQc() {
            return qc_;
        }
        /**
         * <code>bytes qc = 6;</code>
         * @param value The qc to set.
         */
        private void setQc(ByteString value) {
            value.getClass();

            qc_ = value;
        }
        /**
         * <code>bytes qc = 6;</code>
         */
        private void clearQc() {

            qc_ = getDefaultInstance().getQc();
        }

        public static QrCodeInfo parseFrom(
                java.nio.ByteBuffer data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static QrCodeInfo parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static QrCodeInfo parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static QrCodeInfo parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static QrCodeInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static QrCodeInfo parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static QrCodeInfo parseFrom(InputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static QrCodeInfo parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static QrCodeInfo parseDelimitedFrom(java.io.InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static QrCodeInfo parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static QrCodeInfo parseFrom(
                CodedInputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static QrCodeInfo parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }


        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(QrCodeInfo prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * <pre>
         * 二维码信息
         * </pre>
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        QrCodeInfo, Builder> implements
                QrCodeInfoOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>uint32 t = 3;</code>
             * @return The t.
             */
            @Override
            public int getT() {
                return instance.getT();
            }
            /**
             * <code>uint32 t = 3;</code>
             * @param value The t to set.
             * @return This builder for chaining.
             */
            public Builder setT(int value) {
                copyOnWrite();
                instance.setT(value);
                return this;
            }
            /**
             * <code>uint32 t = 3;</code>
             * @return This builder for chaining.
             */
            public Builder clearT() {
                copyOnWrite();
                instance.clearT();
                return this;
            }

            /**
             * <code>bytes qc = 6;</code>
             * @return The qc.
             */
            @Override
            public ByteString getQc() {
                return instance.getQc();
            }
            /**
             * <code>bytes qc = 6;</code>
             * @param value The qc to set.
             * @return This builder for chaining.
             */
            public Builder setQc(ByteString value) {
                copyOnWrite();
                instance.setQc(value);
                return this;
            }
            /**
             * <code>bytes qc = 6;</code>
             * @return This builder for chaining.
             */
            public Builder clearQc() {
                copyOnWrite();
                instance.clearQc();
                return this;
            }

        }
        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new QrCodeInfo();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "t_",
                            "qc_",
                    };
                    String info =
                            "\u0000\u0002\u0000\u0000\u0003\u0006\u0002\u0000\u0000\u0000\u0003\u000b\u0006\n";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<QrCodeInfo> parser = PARSER;
                    if (parser == null) {
                        synchronized (QrCodeInfo.class) {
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
        private static final QrCodeInfo DEFAULT_INSTANCE;
        static {
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = new QrCodeInfo();
            registerDefaultInstance(QrCodeInfo.class, DEFAULT_INSTANCE);
        }

        public static QrCodeInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<QrCodeInfo> PARSER;

        public static com.google.protobuf.Parser<QrCodeInfo> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface QrCodeOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>.PbQrCode.QrCodeInfo code = 2;</code>
         * @return Whether the code field is set.
         */
        boolean hasCode();
        /**
         * <code>.PbQrCode.QrCodeInfo code = 2;</code>
         * @return The code.
         */
        QrCodeInfo getCode();

        /**
         * <code>.PbQrCode.QrCodeSign sign = 3;</code>
         * @return Whether the sign field is set.
         */
        boolean hasSign();
        /**
         * <code>.PbQrCode.QrCodeSign sign = 3;</code>
         * @return The sign.
         */
        QrCodeSign getSign();
    }
    /**
     * <pre>
     * 完整的二维码数据
     * </pre>
     */
    public  static final class QrCode extends
            GeneratedMessageLite<
                    QrCode, QrCode.Builder> implements
            QrCodeOrBuilder {
        private QrCode() {
        }
        public static final int CODE_FIELD_NUMBER = 2;
        private QrCodeInfo code_;
        /**
         * <code>.PbQrCode.QrCodeInfo code = 2;</code>
         */
        @Override
        public boolean hasCode() {
            return code_ != null;
        }
        /**
         * <code>.PbQrCode.QrCodeInfo code = 2;</code>
         * @return The code.
         */
        @Override
        public QrCodeInfo getCode() {
            return code_ == null ? QrCodeInfo.getDefaultInstance() : code_;
        }
        /**
         * <code>.PbQrCode.QrCodeInfo code = 2;</code>
         */
        private void setCode(QrCodeInfo value) {
            value.getClass();
            code_ = value;

        }
        /**
         * <code>.PbQrCode.QrCodeInfo code = 2;</code>
         */
        @SuppressWarnings("ReferenceEquality")
        private void mergeCode(QrCodeInfo value) {
            value.getClass();
            if (code_ != null &&
                    code_ != QrCodeInfo.getDefaultInstance()) {
                code_ =
                        QrCodeInfo.newBuilder(code_).mergeFrom(value).buildPartial();
            } else {
                code_ = value;
            }

        }
        /**
         * <code>.PbQrCode.QrCodeInfo code = 2;</code>
         */
        private void clearCode() {  code_ = null;

        }

        public static final int SIGN_FIELD_NUMBER = 3;
        private QrCodeSign sign_;
        /**
         * <code>.PbQrCode.QrCodeSign sign = 3;</code>
         */
        @Override
        public boolean hasSign() {
            return sign_ != null;
        }
        /**
         * <code>.PbQrCode.QrCodeSign sign = 3;</code>
         * @return The sign.
         */
        @Override
        public QrCodeSign getSign() {
            return sign_ == null ? QrCodeSign.getDefaultInstance() : sign_;
        }
        /**
         * <code>.PbQrCode.QrCodeSign sign = 3;</code>
         */
        private void setSign(QrCodeSign value) {
            value.getClass();
            sign_ = value;

        }
        /**
         * <code>.PbQrCode.QrCodeSign sign = 3;</code>
         */
        @SuppressWarnings("ReferenceEquality")
        private void mergeSign(QrCodeSign value) {
            value.getClass();
            if (sign_ != null &&
                    sign_ != QrCodeSign.getDefaultInstance()) {
                sign_ =
                        QrCodeSign.newBuilder(sign_).mergeFrom(value).buildPartial();
            } else {
                sign_ = value;
            }

        }
        /**
         * <code>.PbQrCode.QrCodeSign sign = 3;</code>
         */
        private void clearSign() {  sign_ = null;

        }

        public static QrCode parseFrom(
                java.nio.ByteBuffer data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static QrCode parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static QrCode parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static QrCode parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static QrCode parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static QrCode parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static QrCode parseFrom(InputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static QrCode parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static QrCode parseDelimitedFrom(java.io.InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static QrCode parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static QrCode parseFrom(
                CodedInputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static QrCode parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }


        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(QrCode prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * <pre>
         * 完整的二维码数据
         * </pre>
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        QrCode, Builder> implements
                QrCodeOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>.PbQrCode.QrCodeInfo code = 2;</code>
             */
            @Override
            public boolean hasCode() {
                return instance.hasCode();
            }
            /**
             * <code>.PbQrCode.QrCodeInfo code = 2;</code>
             * @return The code.
             */
            @Override
            public QrCodeInfo getCode() {
                return instance.getCode();
            }
            /**
             * <code>.PbQrCode.QrCodeInfo code = 2;</code>
             */
            public Builder setCode(QrCodeInfo value) {
                copyOnWrite();
                instance.setCode(value);
                return this;
            }
            /**
             * <code>.PbQrCode.QrCodeInfo code = 2;</code>
             */
            public Builder setCode(
                    QrCodeInfo.Builder builderForValue) {
                copyOnWrite();
                instance.setCode(builderForValue.build());
                return this;
            }
            /**
             * <code>.PbQrCode.QrCodeInfo code = 2;</code>
             */
            public Builder mergeCode(QrCodeInfo value) {
                copyOnWrite();
                instance.mergeCode(value);
                return this;
            }
            /**
             * <code>.PbQrCode.QrCodeInfo code = 2;</code>
             */
            public Builder clearCode() { copyOnWrite();
                instance.clearCode();
                return this;
            }

            /**
             * <code>.PbQrCode.QrCodeSign sign = 3;</code>
             */
            @Override
            public boolean hasSign() {
                return instance.hasSign();
            }
            /**
             * <code>.PbQrCode.QrCodeSign sign = 3;</code>
             * @return The sign.
             */
            @Override
            public QrCodeSign getSign() {
                return instance.getSign();
            }
            /**
             * <code>.PbQrCode.QrCodeSign sign = 3;</code>
             */
            public Builder setSign(QrCodeSign value) {
                copyOnWrite();
                instance.setSign(value);
                return this;
            }
            /**
             * <code>.PbQrCode.QrCodeSign sign = 3;</code>
             */
            public Builder setSign(
                    QrCodeSign.Builder builderForValue) {
                copyOnWrite();
                instance.setSign(builderForValue.build());
                return this;
            }
            /**
             * <code>.PbQrCode.QrCodeSign sign = 3;</code>
             */
            public Builder mergeSign(QrCodeSign value) {
                copyOnWrite();
                instance.mergeSign(value);
                return this;
            }
            /**
             * <code>.PbQrCode.QrCodeSign sign = 3;</code>
             */
            public Builder clearSign() { copyOnWrite();
                instance.clearSign();
                return this;
            }

        }
        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new QrCode();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "code_",
                            "sign_",
                    };
                    String info =
                            "\u0000\u0002\u0000\u0000\u0002\u0003\u0002\u0000\u0000\u0000\u0002\t\u0003\t";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<QrCode> parser = PARSER;
                    if (parser == null) {
                        synchronized (QrCode.class) {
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


        private static final QrCode DEFAULT_INSTANCE;
        static {
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = new QrCode();
            registerDefaultInstance(QrCode.class, DEFAULT_INSTANCE);
        }

        public static QrCode getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<QrCode> PARSER;

        public static com.google.protobuf.Parser<QrCode> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface QrCodeSignQueryOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>uint32 t = 2;</code>
         * @return The t.
         */
        int getT();

        /**
         * <code>.PbQrCode.UserQrCode user = 3;</code>
         * @return Whether the user field is set.
         */
        boolean hasUser();
        /**
         * <code>.PbQrCode.UserQrCode user = 3;</code>
         * @return The user.
         */
        UserQrCode getUser();

        /**
         * <code>.PbQrCode.GroupQrCode group = 4;</code>
         * @return Whether the group field is set.
         */
        boolean hasGroup();
        /**
         * <code>.PbQrCode.GroupQrCode group = 4;</code>
         * @return The group.
         */
        GroupQrCode getGroup();
    }
    /**
     * <pre>
     * 签名时提交的数据
     * </pre>
     */
    public  static final class QrCodeSignQuery extends
            GeneratedMessageLite<
                    QrCodeSignQuery, QrCodeSignQuery.Builder> implements
            QrCodeSignQueryOrBuilder {
        private QrCodeSignQuery() {
        }
        public static final int T_FIELD_NUMBER = 2;
        private int t_;
        /**
         * <code>uint32 t = 2;</code>
         * @return The t.
         */
        @Override
        public int getT() {
            return t_;
        }
        /**
         * <code>uint32 t = 2;</code>
         * @param value The t to set.
         */
        private void setT(int value) {

            t_ = value;
        }
        /**
         * <code>uint32 t = 2;</code>
         */
        private void clearT() {

            t_ = 0;
        }

        public static final int USER_FIELD_NUMBER = 3;
        private UserQrCode user_;
        /**
         * <code>.PbQrCode.UserQrCode user = 3;</code>
         */
        @Override
        public boolean hasUser() {
            return user_ != null;
        }
        /**
         * <code>.PbQrCode.UserQrCode user = 3;</code>
         * @return The user.
         */
        @Override
        public UserQrCode getUser() {
            return user_ == null ? UserQrCode.getDefaultInstance() : user_;
        }
        /**
         * <code>.PbQrCode.UserQrCode user = 3;</code>
         */
        private void setUser(UserQrCode value) {
            value.getClass();
            user_ = value;

        }
        /**
         * <code>.PbQrCode.UserQrCode user = 3;</code>
         */
        @SuppressWarnings("ReferenceEquality")
        private void mergeUser(UserQrCode value) {
            value.getClass();
            if (user_ != null &&
                    user_ != UserQrCode.getDefaultInstance()) {
                user_ =
                        UserQrCode.newBuilder(user_).mergeFrom(value).buildPartial();
            } else {
                user_ = value;
            }

        }
        /**
         * <code>.PbQrCode.UserQrCode user = 3;</code>
         */
        private void clearUser() {  user_ = null;

        }

        public static final int GROUP_FIELD_NUMBER = 4;
        private GroupQrCode group_;
        /**
         * <code>.PbQrCode.GroupQrCode group = 4;</code>
         */
        @Override
        public boolean hasGroup() {
            return group_ != null;
        }
        /**
         * <code>.PbQrCode.GroupQrCode group = 4;</code>
         * @return The group.
         */
        @Override
        public GroupQrCode getGroup() {
            return group_ == null ? GroupQrCode.getDefaultInstance() : group_;
        }
        /**
         * <code>.PbQrCode.GroupQrCode group = 4;</code>
         */
        private void setGroup(GroupQrCode value) {
            value.getClass();
            group_ = value;

        }
        /**
         * <code>.PbQrCode.GroupQrCode group = 4;</code>
         */
        @SuppressWarnings("ReferenceEquality")
        private void mergeGroup(GroupQrCode value) {
            value.getClass();
            if (group_ != null &&
                    group_ != GroupQrCode.getDefaultInstance()) {
                group_ =
                        GroupQrCode.newBuilder(group_).mergeFrom(value).buildPartial();
            } else {
                group_ = value;
            }

        }
        /**
         * <code>.PbQrCode.GroupQrCode group = 4;</code>
         */
        private void clearGroup() {  group_ = null;

        }

        public static QrCodeSignQuery parseFrom(
                java.nio.ByteBuffer data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static QrCodeSignQuery parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static QrCodeSignQuery parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static QrCodeSignQuery parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static QrCodeSignQuery parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static QrCodeSignQuery parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static QrCodeSignQuery parseFrom(InputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static QrCodeSignQuery parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static QrCodeSignQuery parseDelimitedFrom(java.io.InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static QrCodeSignQuery parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static QrCodeSignQuery parseFrom(
                CodedInputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static QrCodeSignQuery parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }


        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(QrCodeSignQuery prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * <pre>
         * 签名时提交的数据
         * </pre>
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        QrCodeSignQuery, Builder> implements
                QrCodeSignQueryOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>uint32 t = 2;</code>
             * @return The t.
             */
            @Override
            public int getT() {
                return instance.getT();
            }
            /**
             * <code>uint32 t = 2;</code>
             * @param value The t to set.
             * @return This builder for chaining.
             */
            public Builder setT(int value) {
                copyOnWrite();
                instance.setT(value);
                return this;
            }
            /**
             * <code>uint32 t = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearT() {
                copyOnWrite();
                instance.clearT();
                return this;
            }

            /**
             * <code>.PbQrCode.UserQrCode user = 3;</code>
             */
            @Override
            public boolean hasUser() {
                return instance.hasUser();
            }
            /**
             * <code>.PbQrCode.UserQrCode user = 3;</code>
             * @return The user.
             */
            @Override
            public UserQrCode getUser() {
                return instance.getUser();
            }
            /**
             * <code>.PbQrCode.UserQrCode user = 3;</code>
             */
            public Builder setUser(UserQrCode value) {
                copyOnWrite();
                instance.setUser(value);
                return this;
            }
            /**
             * <code>.PbQrCode.UserQrCode user = 3;</code>
             */
            public Builder setUser(
                    UserQrCode.Builder builderForValue) {
                copyOnWrite();
                instance.setUser(builderForValue.build());
                return this;
            }
            /**
             * <code>.PbQrCode.UserQrCode user = 3;</code>
             */
            public Builder mergeUser(UserQrCode value) {
                copyOnWrite();
                instance.mergeUser(value);
                return this;
            }
            /**
             * <code>.PbQrCode.UserQrCode user = 3;</code>
             */
            public Builder clearUser() { copyOnWrite();
                instance.clearUser();
                return this;
            }

            /**
             * <code>.PbQrCode.GroupQrCode group = 4;</code>
             */
            @Override
            public boolean hasGroup() {
                return instance.hasGroup();
            }
            /**
             * <code>.PbQrCode.GroupQrCode group = 4;</code>
             * @return The group.
             */
            @Override
            public GroupQrCode getGroup() {
                return instance.getGroup();
            }
            /**
             * <code>.PbQrCode.GroupQrCode group = 4;</code>
             */
            public Builder setGroup(GroupQrCode value) {
                copyOnWrite();
                instance.setGroup(value);
                return this;
            }
            /**
             * <code>.PbQrCode.GroupQrCode group = 4;</code>
             */
            public Builder setGroup(
                    GroupQrCode.Builder builderForValue) {
                copyOnWrite();
                instance.setGroup(builderForValue.build());
                return this;
            }
            /**
             * <code>.PbQrCode.GroupQrCode group = 4;</code>
             */
            public Builder mergeGroup(GroupQrCode value) {
                copyOnWrite();
                instance.mergeGroup(value);
                return this;
            }
            /**
             * <code>.PbQrCode.GroupQrCode group = 4;</code>
             */
            public Builder clearGroup() { copyOnWrite();
                instance.clearGroup();
                return this;
            }

        }
        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new QrCodeSignQuery();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "t_",
                            "user_",
                            "group_",
                    };
                    String info =
                            "\u0000\u0003\u0000\u0000\u0002\u0004\u0003\u0000\u0000\u0000\u0002\u000b\u0003\t\u0004\t";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<QrCodeSignQuery> parser = PARSER;
                    if (parser == null) {
                        synchronized (QrCodeSignQuery.class) {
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


        private static final QrCodeSignQuery DEFAULT_INSTANCE;
        static {
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = new QrCodeSignQuery();
            registerDefaultInstance(QrCodeSignQuery.class, DEFAULT_INSTANCE);
        }

        public static QrCodeSignQuery getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<QrCodeSignQuery> PARSER;

        public static com.google.protobuf.Parser<QrCodeSignQuery> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface QrCodeSignQueryResponseOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>.PbQrCode.QrCode data = 3;</code>
         * @return Whether the data field is set.
         */
        boolean hasData();
        /**
         * <code>.PbQrCode.QrCode data = 3;</code>
         * @return The data.
         */
        QrCode getData();

        /**
         * <code>string url = 2;</code>
         * @return The url.
         */
        String getUrl();
        /**
         * <code>string url = 2;</code>
         * @return The bytes for url.
         */
        ByteString
        getUrlBytes();
    }
    /**
     * <pre>
     * 签名提交后获得的二维码数据和URL
     * </pre>
     */
    public  static final class QrCodeSignQueryResponse extends
            GeneratedMessageLite<
                    QrCodeSignQueryResponse, QrCodeSignQueryResponse.Builder> implements
            QrCodeSignQueryResponseOrBuilder {
        private QrCodeSignQueryResponse() {
            url_ = "";
        }
        public static final int DATA_FIELD_NUMBER = 3;
        private QrCode data_;
        /**
         * <code>.PbQrCode.QrCode data = 3;</code>
         */
        @Override
        public boolean hasData() {
            return data_ != null;
        }
        /**
         * <code>.PbQrCode.QrCode data = 3;</code>
         * @return The data.
         */
        @Override
        public QrCode getData() {
            return data_ == null ? QrCode.getDefaultInstance() : data_;
        }
        /**
         * <code>.PbQrCode.QrCode data = 3;</code>
         */
        private void setData(QrCode value) {
            value.getClass();
            data_ = value;

        }
        /**
         * <code>.PbQrCode.QrCode data = 3;</code>
         */
        @SuppressWarnings("ReferenceEquality")
        private void mergeData(QrCode value) {
            value.getClass();
            if (data_ != null &&
                    data_ != QrCode.getDefaultInstance()) {
                data_ =
                        QrCode.newBuilder(data_).mergeFrom(value).buildPartial();
            } else {
                data_ = value;
            }

        }
        /**
         * <code>.PbQrCode.QrCode data = 3;</code>
         */
        private void clearData() {  data_ = null;

        }

        public static final int URL_FIELD_NUMBER = 2;
        private String url_;
        /**
         * <code>string url = 2;</code>
         * @return The url.
         */
        @Override
        public String getUrl() {
            return url_;
        }
        /**
         * <code>string url = 2;</code>
         * @return The bytes for url.
         */
        @Override
        public ByteString
        getUrlBytes() {
            return ByteString.copyFromUtf8(url_);
        }
        /**
         * <code>string url = 2;</code>
         * @param value The url to set.
         */
        private void setUrl(
                String value) {
            value.getClass();

            url_ = value;
        }
        /**
         * <code>string url = 2;</code>
         */
        private void clearUrl() {

            url_ = getDefaultInstance().getUrl();
        }
        /**
         * <code>string url = 2;</code>
         * @param value The bytes for url to set.
         */
        private void setUrlBytes(
                ByteString value) {
            value.getClass();
            checkByteStringIsUtf8(value);
            url_ = value.toStringUtf8();
        }

        public static QrCodeSignQueryResponse parseFrom(
                java.nio.ByteBuffer data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static QrCodeSignQueryResponse parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static QrCodeSignQueryResponse parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static QrCodeSignQueryResponse parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static QrCodeSignQueryResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static QrCodeSignQueryResponse parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static QrCodeSignQueryResponse parseFrom(InputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static QrCodeSignQueryResponse parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static QrCodeSignQueryResponse parseDelimitedFrom(java.io.InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static QrCodeSignQueryResponse parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static QrCodeSignQueryResponse parseFrom(
                CodedInputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static QrCodeSignQueryResponse parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(QrCodeSignQueryResponse prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * <pre>
         * 签名提交后获得的二维码数据和URL
         * </pre>
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        QrCodeSignQueryResponse, Builder> implements
                QrCodeSignQueryResponseOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>.PbQrCode.QrCode data = 3;</code>
             */
            @Override
            public boolean hasData() {
                return instance.hasData();
            }
            /**
             * <code>.PbQrCode.QrCode data = 3;</code>
             * @return The data.
             */
            @Override
            public QrCode getData() {
                return instance.getData();
            }
            /**
             * <code>.PbQrCode.QrCode data = 3;</code>
             */
            public Builder setData(QrCode value) {
                copyOnWrite();
                instance.setData(value);
                return this;
            }
            /**
             * <code>.PbQrCode.QrCode data = 3;</code>
             */
            public Builder setData(
                    QrCode.Builder builderForValue) {
                copyOnWrite();
                instance.setData(builderForValue.build());
                return this;
            }
            /**
             * <code>.PbQrCode.QrCode data = 3;</code>
             */
            public Builder mergeData(QrCode value) {
                copyOnWrite();
                instance.mergeData(value);
                return this;
            }
            /**
             * <code>.PbQrCode.QrCode data = 3;</code>
             */
            public Builder clearData() { copyOnWrite();
                instance.clearData();
                return this;
            }

            /**
             * <code>string url = 2;</code>
             * @return The url.
             */
            @Override
            public String getUrl() {
                return instance.getUrl();
            }
            /**
             * <code>string url = 2;</code>
             * @return The bytes for url.
             */
            @Override
            public ByteString
            getUrlBytes() {
                return instance.getUrlBytes();
            }
            /**
             * <code>string url = 2;</code>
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
             * <code>string url = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearUrl() {
                copyOnWrite();
                instance.clearUrl();
                return this;
            }
            /**
             * <code>string url = 2;</code>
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
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new QrCodeSignQueryResponse();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "url_",
                            "data_",
                    };
                    String info =
                            "\u0000\u0002\u0000\u0000\u0002\u0003\u0002\u0000\u0000\u0000\u0002\u0208\u0003\t";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<QrCodeSignQueryResponse> parser = PARSER;
                    if (parser == null) {
                        synchronized (QrCodeSignQueryResponse.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<QrCodeSignQueryResponse>(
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


        private static final QrCodeSignQueryResponse DEFAULT_INSTANCE;
        static {
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = new QrCodeSignQueryResponse();
            registerDefaultInstance(QrCodeSignQueryResponse.class, DEFAULT_INSTANCE);
        }

        public static QrCodeSignQueryResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<QrCodeSignQueryResponse> PARSER;

        public static com.google.protobuf.Parser<QrCodeSignQueryResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface QrCodeUrlInfoOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>.PbQrCode.QrCodeUrlTypes t = 2;</code>
         * @return The enum numeric value on the wire for t.
         */
        int getTValue();
        /**
         * <code>.PbQrCode.QrCodeUrlTypes t = 2;</code>
         * @return The t.
         */
        QrCodeUrlTypes getT();

        /**
         * <code>int64 tm = 4;</code>
         * @return The tm.
         */
        long getTm();

        /**
         * <code>int64 creator = 6;</code>
         * @return The creator.
         */
        long getCreator();

        /**
         * <code>int64 id = 7;</code>
         * @return The id.
         */
        long getId();
    }
    /**
     * <pre>
     * 二维码URL自带的信息
     * </pre>
     */
    public  static final class QrCodeUrlInfo extends
            GeneratedMessageLite<
                    QrCodeUrlInfo, QrCodeUrlInfo.Builder> implements
            QrCodeUrlInfoOrBuilder {
        private QrCodeUrlInfo() {
        }
        public static final int T_FIELD_NUMBER = 2;
        private int t_;
        /**
         * <code>.PbQrCode.QrCodeUrlTypes t = 2;</code>
         * @return The enum numeric value on the wire for t.
         */
        @Override
        public int getTValue() {
            return t_;
        }
        /**
         * <code>.PbQrCode.QrCodeUrlTypes t = 2;</code>
         * @param value The enum numeric value on the wire for t to set.
         */
        private void setTValue(int value) {
            t_ = value;
        }
        /**
         * <code>.PbQrCode.QrCodeUrlTypes t = 2;</code>
         * @return The t.
         */
        @Override
        public QrCodeUrlTypes getT() {
            QrCodeUrlTypes result = QrCodeUrlTypes.forNumber(t_);
            return result == null ? QrCodeUrlTypes.UNRECOGNIZED : result;
        }
        /**
         * <code>.PbQrCode.QrCodeUrlTypes t = 2;</code>
         * @param value The t to set.
         */
        private void setT(QrCodeUrlTypes value) {
            t_ = value.getNumber();

        }
        /**
         * <code>.PbQrCode.QrCodeUrlTypes t = 2;</code>
         */
        private void clearT() {

            t_ = 0;
        }

        public static final int TM_FIELD_NUMBER = 4;
        private long tm_;
        /**
         * <code>int64 tm = 4;</code>
         * @return The tm.
         */
        @Override
        public long getTm() {
            return tm_;
        }
        /**
         * <code>int64 tm = 4;</code>
         * @param value The tm to set.
         */
        private void setTm(long value) {

            tm_ = value;
        }
        /**
         * <code>int64 tm = 4;</code>
         */
        private void clearTm() {

            tm_ = 0L;
        }

        public static final int CREATOR_FIELD_NUMBER = 6;
        private long creator_;
        /**
         * <code>int64 creator = 6;</code>
         * @return The creator.
         */
        @Override
        public long getCreator() {
            return creator_;
        }
        /**
         * <code>int64 creator = 6;</code>
         * @param value The creator to set.
         */
        private void setCreator(long value) {

            creator_ = value;
        }
        /**
         * <code>int64 creator = 6;</code>
         */
        private void clearCreator() {

            creator_ = 0L;
        }

        public static final int ID_FIELD_NUMBER = 7;
        private long id_;
        /**
         * <code>int64 id = 7;</code>
         * @return The id.
         */
        @Override
        public long getId() {
            return id_;
        }
        /**
         * <code>int64 id = 7;</code>
         * @param value The id to set.
         */
        private void setId(long value) {

            id_ = value;
        }
        /**
         * <code>int64 id = 7;</code>
         */
        private void clearId() {

            id_ = 0L;
        }

        public static QrCodeUrlInfo parseFrom(
                java.nio.ByteBuffer data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static QrCodeUrlInfo parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static QrCodeUrlInfo parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static QrCodeUrlInfo parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static QrCodeUrlInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static QrCodeUrlInfo parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static QrCodeUrlInfo parseFrom(InputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static QrCodeUrlInfo parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static QrCodeUrlInfo parseDelimitedFrom(java.io.InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static QrCodeUrlInfo parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static QrCodeUrlInfo parseFrom(
                CodedInputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static QrCodeUrlInfo parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }


        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(QrCodeUrlInfo prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * <pre>
         * 二维码URL自带的信息
         * </pre>
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        QrCodeUrlInfo, Builder> implements
                QrCodeUrlInfoOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>.PbQrCode.QrCodeUrlTypes t = 2;</code>
             * @return The enum numeric value on the wire for t.
             */
            @Override
            public int getTValue() {
                return instance.getTValue();
            }
            /**
             * <code>.PbQrCode.QrCodeUrlTypes t = 2;</code>
             * @param value The enum numeric value on the wire for t to set.
             * @return This builder for chaining.
             */
            public Builder setTValue(int value) {
                copyOnWrite();
                instance.setTValue(value);
                return this;
            }
            /**
             * <code>.PbQrCode.QrCodeUrlTypes t = 2;</code>
             * @return The t.
             */
            @Override
            public QrCodeUrlTypes getT() {
                return instance.getT();
            }
            /**
             * <code>.PbQrCode.QrCodeUrlTypes t = 2;</code>
             * @param value The t to set.
             * @return This builder for chaining.
             */
            public Builder setT(QrCodeUrlTypes value) {
                copyOnWrite();
                instance.setT(value);
                return this;
            }
            /**
             * <code>.PbQrCode.QrCodeUrlTypes t = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearT() {
                copyOnWrite();
                instance.clearT();
                return this;
            }

            /**
             * <code>int64 tm = 4;</code>
             * @return The tm.
             */
            @Override
            public long getTm() {
                return instance.getTm();
            }
            /**
             * <code>int64 tm = 4;</code>
             * @param value The tm to set.
             */
            public Builder setTm(long value) {
                copyOnWrite();
                instance.setTm(value);
                return this;
            }
            /**
             * <code>int64 tm = 4;</code>
             * @return This builder for chaining.
             */
            public Builder clearTm() {
                copyOnWrite();
                instance.clearTm();
                return this;
            }

            /**
             * <code>int64 creator = 6;</code>
             * @return The creator.
             */
            @Override
            public long getCreator() {
                return instance.getCreator();
            }
            /**
             * <code>int64 creator = 6;</code>
             * @param value The creator to set.
             */
            public Builder setCreator(long value) {
                copyOnWrite();
                instance.setCreator(value);
                return this;
            }
            /**
             * <code>int64 creator = 6;</code>
             * @return This builder for chaining.
             */
            public Builder clearCreator() {
                copyOnWrite();
                instance.clearCreator();
                return this;
            }

            /**
             * <code>int64 id = 7;</code>
             * @return The id.
             */
            @Override
            public long getId() {
                return instance.getId();
            }
            /**
             * <code>int64 id = 7;</code>
             * @param value The id to set.
             */
            public Builder setId(long value) {
                copyOnWrite();
                instance.setId(value);
                return this;
            }
            /**
             * <code>int64 id = 7;</code>
             * @return This builder for chaining.
             */
            public Builder clearId() {
                copyOnWrite();
                instance.clearId();
                return this;
            }

        }
        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new QrCodeUrlInfo();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "t_",
                            "tm_",
                            "creator_",
                            "id_",
                    };
                    String info =
                            "\u0000\u0004\u0000\u0000\u0002\u0007\u0004\u0000\u0000\u0000\u0002\f\u0004\u0002\u0006\u0002\u0007\u0002";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<QrCodeUrlInfo> parser = PARSER;
                    if (parser == null) {
                        synchronized (QrCodeUrlInfo.class) {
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
        private static final QrCodeUrlInfo DEFAULT_INSTANCE;
        static {
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = new QrCodeUrlInfo();
            registerDefaultInstance(QrCodeUrlInfo.class, DEFAULT_INSTANCE);
        }

        public static QrCodeUrlInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<QrCodeUrlInfo> PARSER;

        public static com.google.protobuf.Parser<QrCodeUrlInfo> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface QrCodeUrlCheckQueryResponseOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>.PbQrCode.QrCodeUrlInfo info = 4;</code>
         * @return Whether the info field is set.
         */
        boolean hasInfo();
        /**
         * <code>.PbQrCode.QrCodeUrlInfo info = 4;</code>
         * @return The info.
         */
        QrCodeUrlInfo getInfo();
    }
    /**
     * <pre>
     * 检查二维码对应回来的数据(提取数据)
     * </pre>
     */
    public  static final class QrCodeUrlCheckQueryResponse extends
            GeneratedMessageLite<
                    QrCodeUrlCheckQueryResponse, QrCodeUrlCheckQueryResponse.Builder> implements
            QrCodeUrlCheckQueryResponseOrBuilder {
        private QrCodeUrlCheckQueryResponse() {
        }
        public static final int INFO_FIELD_NUMBER = 4;
        private QrCodeUrlInfo info_;
        /**
         * <code>.PbQrCode.QrCodeUrlInfo info = 4;</code>
         */
        @Override
        public boolean hasInfo() {
            return info_ != null;
        }
        /**
         * <code>.PbQrCode.QrCodeUrlInfo info = 4;</code>
         * @return The info.
         */
        @Override
        public QrCodeUrlInfo getInfo() {
            return info_ == null ? QrCodeUrlInfo.getDefaultInstance() : info_;
        }
        /**
         * <code>.PbQrCode.QrCodeUrlInfo info = 4;</code>
         */
        private void setInfo(QrCodeUrlInfo value) {
            value.getClass();
            info_ = value;

        }
        /**
         * <code>.PbQrCode.QrCodeUrlInfo info = 4;</code>
         */
        @SuppressWarnings("ReferenceEquality")
        private void mergeInfo(QrCodeUrlInfo value) {
            value.getClass();
            if (info_ != null &&
                    info_ != QrCodeUrlInfo.getDefaultInstance()) {
                info_ =
                        QrCodeUrlInfo.newBuilder(info_).mergeFrom(value).buildPartial();
            } else {
                info_ = value;
            }

        }
        /**
         * <code>.PbQrCode.QrCodeUrlInfo info = 4;</code>
         */
        private void clearInfo() {  info_ = null;

        }

        public static QrCodeUrlCheckQueryResponse parseFrom(
                java.nio.ByteBuffer data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static QrCodeUrlCheckQueryResponse parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static QrCodeUrlCheckQueryResponse parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static QrCodeUrlCheckQueryResponse parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static QrCodeUrlCheckQueryResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static QrCodeUrlCheckQueryResponse parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static QrCodeUrlCheckQueryResponse parseFrom(InputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static QrCodeUrlCheckQueryResponse parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static QrCodeUrlCheckQueryResponse parseDelimitedFrom(java.io.InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static QrCodeUrlCheckQueryResponse parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static QrCodeUrlCheckQueryResponse parseFrom(
                CodedInputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static QrCodeUrlCheckQueryResponse parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(QrCodeUrlCheckQueryResponse prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * <pre>
         * 检查二维码对应回来的数据(提取数据)
         * </pre>
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        QrCodeUrlCheckQueryResponse, Builder> implements
                QrCodeUrlCheckQueryResponseOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>.PbQrCode.QrCodeUrlInfo info = 4;</code>
             */
            @Override
            public boolean hasInfo() {
                return instance.hasInfo();
            }
            /**
             * <code>.PbQrCode.QrCodeUrlInfo info = 4;</code>
             * @return The info.
             */
            @Override
            public QrCodeUrlInfo getInfo() {
                return instance.getInfo();
            }
            /**
             * <code>.PbQrCode.QrCodeUrlInfo info = 4;</code>
             */
            public Builder setInfo(QrCodeUrlInfo value) {
                copyOnWrite();
                instance.setInfo(value);
                return this;
            }
            /**
             * <code>.PbQrCode.QrCodeUrlInfo info = 4;</code>
             */
            public Builder setInfo(
                    QrCodeUrlInfo.Builder builderForValue) {
                copyOnWrite();
                instance.setInfo(builderForValue.build());
                return this;
            }
            /**
             * <code>.PbQrCode.QrCodeUrlInfo info = 4;</code>
             */
            public Builder mergeInfo(QrCodeUrlInfo value) {
                copyOnWrite();
                instance.mergeInfo(value);
                return this;
            }
            /**
             * <code>.PbQrCode.QrCodeUrlInfo info = 4;</code>
             */
            public Builder clearInfo() { copyOnWrite();
                instance.clearInfo();
                return this;
            }

        }
        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new QrCodeUrlCheckQueryResponse();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "info_",
                    };
                    String info =
                            "\u0000\u0001\u0000\u0000\u0004\u0004\u0001\u0000\u0000\u0000\u0004\t";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<QrCodeUrlCheckQueryResponse> parser = PARSER;
                    if (parser == null) {
                        synchronized (QrCodeUrlCheckQueryResponse.class) {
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

        private static final QrCodeUrlCheckQueryResponse DEFAULT_INSTANCE;
        static {
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = new QrCodeUrlCheckQueryResponse();
            registerDefaultInstance(QrCodeUrlCheckQueryResponse.class, DEFAULT_INSTANCE);
        }

        public static QrCodeUrlCheckQueryResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<QrCodeUrlCheckQueryResponse> PARSER;

        public static com.google.protobuf.Parser<QrCodeUrlCheckQueryResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface QrCodeUrlCheckQueryOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>bytes data = 3;</code>
         * @return The data.
         */
        ByteString getData();
    }
    /**
     * <pre>
     * 检查二维码URL所携带数据的权限
     * </pre>
     */
    public  static final class QrCodeUrlCheckQuery extends
            GeneratedMessageLite<
                    QrCodeUrlCheckQuery, QrCodeUrlCheckQuery.Builder> implements
            QrCodeUrlCheckQueryOrBuilder {
        private QrCodeUrlCheckQuery() {
            data_ = ByteString.EMPTY;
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
            value.getClass();

            data_ = value;
        }
        /**
         * <code>bytes data = 3;</code>
         */
        private void clearData() {

            data_ = getDefaultInstance().getData();
        }

        public static QrCodeUrlCheckQuery parseFrom(
                java.nio.ByteBuffer data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static QrCodeUrlCheckQuery parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static QrCodeUrlCheckQuery parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static QrCodeUrlCheckQuery parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static QrCodeUrlCheckQuery parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static QrCodeUrlCheckQuery parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static QrCodeUrlCheckQuery parseFrom(InputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static QrCodeUrlCheckQuery parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static QrCodeUrlCheckQuery parseDelimitedFrom(java.io.InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static QrCodeUrlCheckQuery parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static QrCodeUrlCheckQuery parseFrom(
                CodedInputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static QrCodeUrlCheckQuery parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(QrCodeUrlCheckQuery prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * <pre>
         * 检查二维码URL所携带数据的权限
         * </pre>
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        QrCodeUrlCheckQuery, Builder> implements
                QrCodeUrlCheckQueryOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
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
                instance.setData(value);
                return this;
            }
            /**
             * <code>bytes data = 3;</code>
             * @return This builder for chaining.
             */
            public Builder clearData() {
                copyOnWrite();
                instance.clearData();
                return this;
            }

        }
        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new QrCodeUrlCheckQuery();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "data_",
                    };
                    String info =
                            "\u0000\u0001\u0000\u0000\u0003\u0003\u0001\u0000\u0000\u0000\u0003\n";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<QrCodeUrlCheckQuery> parser = PARSER;
                    if (parser == null) {
                        synchronized (QrCodeUrlCheckQuery.class) {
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


        private static final QrCodeUrlCheckQuery DEFAULT_INSTANCE;
        static {
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = new QrCodeUrlCheckQuery();
            registerDefaultInstance(QrCodeUrlCheckQuery.class, DEFAULT_INSTANCE);
        }

        public static QrCodeUrlCheckQuery getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<QrCodeUrlCheckQuery> PARSER;

        public static com.google.protobuf.Parser<QrCodeUrlCheckQuery> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface QrCodeUrlQueryResponseOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>bytes data = 3;</code>
         * @return The data.
         */
        ByteString getData();
    }
    /**
     * <pre>
     * 请求二维码URL返回的数据
     * </pre>
     */
    public  static final class QrCodeUrlQueryResponse extends
            GeneratedMessageLite<
                    QrCodeUrlQueryResponse, QrCodeUrlQueryResponse.Builder> implements
            QrCodeUrlQueryResponseOrBuilder {
        private QrCodeUrlQueryResponse() {
            data_ = ByteString.EMPTY;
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
            value.getClass();

            data_ = value;
        }
        /**
         * <code>bytes data = 3;</code>
         */
        private void clearData() {

            data_ = getDefaultInstance().getData();
        }

        public static QrCodeUrlQueryResponse parseFrom(
                java.nio.ByteBuffer data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static QrCodeUrlQueryResponse parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static QrCodeUrlQueryResponse parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static QrCodeUrlQueryResponse parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static QrCodeUrlQueryResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static QrCodeUrlQueryResponse parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static QrCodeUrlQueryResponse parseFrom(InputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static QrCodeUrlQueryResponse parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static QrCodeUrlQueryResponse parseDelimitedFrom(java.io.InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static QrCodeUrlQueryResponse parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static QrCodeUrlQueryResponse parseFrom(
                CodedInputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static QrCodeUrlQueryResponse parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(QrCodeUrlQueryResponse prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * <pre>
         * 请求二维码URL返回的数据
         * </pre>
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        QrCodeUrlQueryResponse, Builder> implements
                QrCodeUrlQueryResponseOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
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
                instance.setData(value);
                return this;
            }
            /**
             * <code>bytes data = 3;</code>
             * @return This builder for chaining.
             */
            public Builder clearData() {
                copyOnWrite();
                instance.clearData();
                return this;
            }

        }
        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new QrCodeUrlQueryResponse();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "data_",
                    };
                    String info =
                            "\u0000\u0001\u0000\u0000\u0003\u0003\u0001\u0000\u0000\u0000\u0003\n";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<QrCodeUrlQueryResponse> parser = PARSER;
                    if (parser == null) {
                        synchronized (QrCodeUrlQueryResponse.class) {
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

        private static final QrCodeUrlQueryResponse DEFAULT_INSTANCE;
        static {
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = new QrCodeUrlQueryResponse();
            registerDefaultInstance(QrCodeUrlQueryResponse.class, DEFAULT_INSTANCE);
        }

        public static QrCodeUrlQueryResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<QrCodeUrlQueryResponse> PARSER;

        public static com.google.protobuf.Parser<QrCodeUrlQueryResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface QrCodeUrlDataOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>.PbQrCode.QrCodeUrlDataTypes dt = 3;</code>
         * @return The enum numeric value on the wire for dt.
         */
        int getDtValue();
        /**
         * <code>.PbQrCode.QrCodeUrlDataTypes dt = 3;</code>
         * @return The dt.
         */
        QrCodeUrlDataTypes getDt();

        /**
         * <code>bytes data = 4;</code>
         * @return The data.
         */
        ByteString getData();
    }
    /**
     * <pre>
     * 二维码URL的数据
     * </pre>
     */
    public  static final class QrCodeUrlData extends
            GeneratedMessageLite<
                    QrCodeUrlData, QrCodeUrlData.Builder> implements
            QrCodeUrlDataOrBuilder {
        private QrCodeUrlData() {
            data_ = ByteString.EMPTY;
        }
        public static final int DT_FIELD_NUMBER = 3;
        private int dt_;
        /**
         * <code>.PbQrCode.QrCodeUrlDataTypes dt = 3;</code>
         * @return The enum numeric value on the wire for dt.
         */
        @Override
        public int getDtValue() {
            return dt_;
        }
        /**
         * <code>.PbQrCode.QrCodeUrlDataTypes dt = 3;</code>
         * @param value The enum numeric value on the wire for dt to set.
         */
        private void setDtValue(int value) {
            dt_ = value;
        }
        /**
         * <code>.PbQrCode.QrCodeUrlDataTypes dt = 3;</code>
         * @return The dt.
         */
        @Override
        public QrCodeUrlDataTypes getDt() {
            QrCodeUrlDataTypes result = QrCodeUrlDataTypes.forNumber(dt_);
            return result == null ? QrCodeUrlDataTypes.UNRECOGNIZED : result;
        }
        /**
         * <code>.PbQrCode.QrCodeUrlDataTypes dt = 3;</code>
         * @param value The dt to set.
         */
        private void setDt(QrCodeUrlDataTypes value) {
            dt_ = value.getNumber();

        }
        /**
         * <code>.PbQrCode.QrCodeUrlDataTypes dt = 3;</code>
         */
        private void clearDt() {

            dt_ = 0;
        }

        public static final int DATA_FIELD_NUMBER = 4;
        private ByteString data_;
        /**
         * <code>bytes data = 4;</code>
         * @return The data.
         */
        @Override
        public ByteString getData() {
            return data_;
        }
        /**
         * <code>bytes data = 4;</code>
         * @param value The data to set.
         */
        private void setData(ByteString value) {
            value.getClass();

            data_ = value;
        }
        /**
         * <code>bytes data = 4;</code>
         */
        private void clearData() {

            data_ = getDefaultInstance().getData();
        }

        public static QrCodeUrlData parseFrom(
                java.nio.ByteBuffer data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static QrCodeUrlData parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static QrCodeUrlData parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static QrCodeUrlData parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static QrCodeUrlData parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static QrCodeUrlData parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static QrCodeUrlData parseFrom(InputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static QrCodeUrlData parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static QrCodeUrlData parseDelimitedFrom(java.io.InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static QrCodeUrlData parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static QrCodeUrlData parseFrom(
                CodedInputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static QrCodeUrlData parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(QrCodeUrlData prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * <pre>
         * 二维码URL的数据
         * </pre>
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        QrCodeUrlData, Builder> implements
                QrCodeUrlDataOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>.PbQrCode.QrCodeUrlDataTypes dt = 3;</code>
             * @return The enum numeric value on the wire for dt.
             */
            @Override
            public int getDtValue() {
                return instance.getDtValue();
            }
            /**
             * <code>.PbQrCode.QrCodeUrlDataTypes dt = 3;</code>
             * @param value The enum numeric value on the wire for dt to set.
             * @return This builder for chaining.
             */
            public Builder setDtValue(int value) {
                copyOnWrite();
                instance.setDtValue(value);
                return this;
            }
            /**
             * <code>.PbQrCode.QrCodeUrlDataTypes dt = 3;</code>
             * @return The dt.
             */
            @Override
            public QrCodeUrlDataTypes getDt() {
                return instance.getDt();
            }
            /**
             * <code>.PbQrCode.QrCodeUrlDataTypes dt = 3;</code>
             * @param value The dt to set.
             * @return This builder for chaining.
             */
            public Builder setDt(QrCodeUrlDataTypes value) {
                copyOnWrite();
                instance.setDt(value);
                return this;
            }
            /**
             * <code>.PbQrCode.QrCodeUrlDataTypes dt = 3;</code>
             * @return This builder for chaining.
             */
            public Builder clearDt() {
                copyOnWrite();
                instance.clearDt();
                return this;
            }

            /**
             * <code>bytes data = 4;</code>
             * @return The data.
             */
            @Override
            public ByteString getData() {
                return instance.getData();
            }
            /**
             * <code>bytes data = 4;</code>
             * @param value The data to set.
             * @return This builder for chaining.
             */
            public Builder setData(ByteString value) {
                copyOnWrite();
                instance.setData(value);
                return this;
            }
            /**
             * <code>bytes data = 4;</code>
             * @return This builder for chaining.
             */
            public Builder clearData() {
                copyOnWrite();
                instance.clearData();
                return this;
            }

        }
        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new QrCodeUrlData();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "dt_",
                            "data_",
                    };
                    String info =
                            "\u0000\u0002\u0000\u0000\u0003\u0004\u0002\u0000\u0000\u0000\u0003\f\u0004\n";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<QrCodeUrlData> parser = PARSER;
                    if (parser == null) {
                        synchronized (QrCodeUrlData.class) {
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


        private static final QrCodeUrlData DEFAULT_INSTANCE;
        static {
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = new QrCodeUrlData();
            registerDefaultInstance(QrCodeUrlData.class, DEFAULT_INSTANCE);
        }

        public static QrCodeUrlData getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<QrCodeUrlData> PARSER;

        public static com.google.protobuf.Parser<QrCodeUrlData> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface QrCodeUrlQueryOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>int32 flags = 1;</code>
         * @return The flags.
         */
        int getFlags();

        /**
         * <code>.PbQrCode.QrCodeUrlTypes t = 2;</code>
         * @return The enum numeric value on the wire for t.
         */
        int getTValue();
        /**
         * <code>.PbQrCode.QrCodeUrlTypes t = 2;</code>
         * @return The t.
         */
        QrCodeUrlTypes getT();

        /**
         * <code>int64 id = 4;</code>
         * @return The id.
         */
        long getId();
    }
    /**
     * <pre>
     * 请求二维码URL的数据
     * </pre>
     */
    public  static final class QrCodeUrlQuery extends
            GeneratedMessageLite<
                    QrCodeUrlQuery, QrCodeUrlQuery.Builder> implements
            QrCodeUrlQueryOrBuilder {
        private QrCodeUrlQuery() {
        }
        public static final int FLAGS_FIELD_NUMBER = 1;
        private int flags_;
        /**
         * <code>int32 flags = 1;</code>
         * @return The flags.
         */
        @Override
        public int getFlags() {
            return flags_;
        }
        /**
         * <code>int32 flags = 1;</code>
         * @param value The flags to set.
         */
        private void setFlags(int value) {

            flags_ = value;
        }
        /**
         * <code>int32 flags = 1;</code>
         */
        private void clearFlags() {

            flags_ = 0;
        }

        public static final int T_FIELD_NUMBER = 2;
        private int t_;
        /**
         * <code>.PbQrCode.QrCodeUrlTypes t = 2;</code>
         * @return The enum numeric value on the wire for t.
         */
        @Override
        public int getTValue() {
            return t_;
        }
        /**
         * <code>.PbQrCode.QrCodeUrlTypes t = 2;</code>
         * @param value The enum numeric value on the wire for t to set.
         */
        private void setTValue(int value) {
            t_ = value;
        }
        /**
         * <code>.PbQrCode.QrCodeUrlTypes t = 2;</code>
         * @return The t.
         */
        @Override
        public QrCodeUrlTypes getT() {
            QrCodeUrlTypes result = QrCodeUrlTypes.forNumber(t_);
            return result == null ? QrCodeUrlTypes.UNRECOGNIZED : result;
        }
        /**
         * <code>.PbQrCode.QrCodeUrlTypes t = 2;</code>
         * @param value The t to set.
         */
        private void setT(QrCodeUrlTypes value) {
            t_ = value.getNumber();

        }
        /**
         * <code>.PbQrCode.QrCodeUrlTypes t = 2;</code>
         */
        private void clearT() {

            t_ = 0;
        }

        public static final int ID_FIELD_NUMBER = 4;
        private long id_;
        /**
         * <code>int64 id = 4;</code>
         * @return The id.
         */
        @Override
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

        public static QrCodeUrlQuery parseFrom(
                java.nio.ByteBuffer data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static QrCodeUrlQuery parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static QrCodeUrlQuery parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static QrCodeUrlQuery parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static QrCodeUrlQuery parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static QrCodeUrlQuery parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static QrCodeUrlQuery parseFrom(InputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static QrCodeUrlQuery parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static QrCodeUrlQuery parseDelimitedFrom(java.io.InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static QrCodeUrlQuery parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static QrCodeUrlQuery parseFrom(
                CodedInputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static QrCodeUrlQuery parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(QrCodeUrlQuery prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * <pre>
         * 请求二维码URL的数据
         * </pre>
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        QrCodeUrlQuery, Builder> implements
                QrCodeUrlQueryOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>int32 flags = 1;</code>
             * @return The flags.
             */
            @Override
            public int getFlags() {
                return instance.getFlags();
            }
            /**
             * <code>int32 flags = 1;</code>
             * @param value The flags to set.
             * @return This builder for chaining.
             */
            public Builder setFlags(int value) {
                copyOnWrite();
                instance.setFlags(value);
                return this;
            }
            /**
             * <code>int32 flags = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearFlags() {
                copyOnWrite();
                instance.clearFlags();
                return this;
            }

            /**
             * <code>.PbQrCode.QrCodeUrlTypes t = 2;</code>
             * @return The enum numeric value on the wire for t.
             */
            @Override
            public int getTValue() {
                return instance.getTValue();
            }
            /**
             * <code>.PbQrCode.QrCodeUrlTypes t = 2;</code>
             * @param value The enum numeric value on the wire for t to set.
             * @return This builder for chaining.
             */
            public Builder setTValue(int value) {
                copyOnWrite();
                instance.setTValue(value);
                return this;
            }
            /**
             * <code>.PbQrCode.QrCodeUrlTypes t = 2;</code>
             * @return The t.
             */
            @Override
            public QrCodeUrlTypes getT() {
                return instance.getT();
            }
            /**
             * <code>.PbQrCode.QrCodeUrlTypes t = 2;</code>
             * @param value The t to set.
             * @return This builder for chaining.
             */
            public Builder setT(QrCodeUrlTypes value) {
                copyOnWrite();
                instance.setT(value);
                return this;
            }
            /**
             * <code>.PbQrCode.QrCodeUrlTypes t = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearT() {
                copyOnWrite();
                instance.clearT();
                return this;
            }

            /**
             * <code>int64 id = 4;</code>
             * @return The id.
             */
            @Override
            public long getId() {
                return instance.getId();
            }
            /**
             * <code>int64 id = 4;</code>
             * @param value The id to set.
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

        }
        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new QrCodeUrlQuery();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "flags_",
                            "t_",
                            "id_",
                    };
                    String info =
                            "\u0000\u0003\u0000\u0000\u0001\u0004\u0003\u0000\u0000\u0000\u0001\u0004\u0002\f\u0004\u0002";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<QrCodeUrlQuery> parser = PARSER;
                    if (parser == null) {
                        synchronized (QrCodeUrlQuery.class) {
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


        private static final QrCodeUrlQuery DEFAULT_INSTANCE;
        static {
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = new QrCodeUrlQuery();
            registerDefaultInstance(QrCodeUrlQuery.class, DEFAULT_INSTANCE);
        }

        public static QrCodeUrlQuery getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<QrCodeUrlQuery> PARSER;

        public static com.google.protobuf.Parser<QrCodeUrlQuery> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * <pre>
     * 二维码URL中数据的分类
     * </pre>
     */
    public enum QrCodeUrlDataTypes
            implements Internal.EnumLite {
        /**
         * <code>QCUDT_None = 0;</code>
         */
        QCUDT_None(0),
        /**
         * <code>QCUDT_Sign = 1;</code>
         */
        QCUDT_Sign(1),
        /**
         * <code>QCUDT_Big = 2;</code>
         */
        QCUDT_Big(2),
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>QCUDT_None = 0;</code>
         */
        public static final int QCUDT_None_VALUE = 0;
        /**
         * <code>QCUDT_Sign = 1;</code>
         */
        public static final int QCUDT_Sign_VALUE = 1;
        /**
         * <code>QCUDT_Big = 2;</code>
         */
        public static final int QCUDT_Big_VALUE = 2;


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
        public static QrCodeUrlDataTypes valueOf(int value) {
            return forNumber(value);
        }

        public static QrCodeUrlDataTypes forNumber(int value) {
            switch (value) {
                case 0: return QCUDT_None;
                case 1: return QCUDT_Sign;
                case 2: return QCUDT_Big;
                default: return null;
            }
        }

        public static Internal.EnumLiteMap<QrCodeUrlDataTypes>
        internalGetValueMap() {
            return internalValueMap;
        }
        private static final Internal.EnumLiteMap<
                QrCodeUrlDataTypes> internalValueMap =
                new Internal.EnumLiteMap<QrCodeUrlDataTypes>() {
                    @Override
                    public QrCodeUrlDataTypes findValueByNumber(int number) {
                        return QrCodeUrlDataTypes.forNumber(number);
                    }
                };

        public static Internal.EnumVerifier
        internalGetVerifier() {
            return QrCodeUrlDataTypesVerifier.INSTANCE;
        }

        private static final class QrCodeUrlDataTypesVerifier implements
                Internal.EnumVerifier {
            static final Internal.EnumVerifier           INSTANCE = new QrCodeUrlDataTypesVerifier();
            @Override
            public boolean isInRange(int number) {
                return QrCodeUrlDataTypes.forNumber(number) != null;
            }
        };

        private final int value;

        private QrCodeUrlDataTypes(int value) {
            this.value = value;
        }

    }

    public enum QrCodeUrlQueryFlags
            implements Internal.EnumLite {
        /**
         * <code>QCUQF_None = 0;</code>
         */
        QCUQF_None(0),
        /**
         * <code>QCUQF_Refresh = 1;</code>
         */
        QCUQF_Refresh(1),
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>QCUQF_None = 0;</code>
         */
        public static final int QCUQF_None_VALUE = 0;
        /**
         * <code>QCUQF_Refresh = 1;</code>
         */
        public static final int QCUQF_Refresh_VALUE = 1;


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
        public static QrCodeUrlQueryFlags valueOf(int value) {
            return forNumber(value);
        }

        public static QrCodeUrlQueryFlags forNumber(int value) {
            switch (value) {
                case 0: return QCUQF_None;
                case 1: return QCUQF_Refresh;
                default: return null;
            }
        }

        public static Internal.EnumLiteMap<QrCodeUrlQueryFlags>
        internalGetValueMap() {
            return internalValueMap;
        }
        private static final Internal.EnumLiteMap<
                QrCodeUrlQueryFlags> internalValueMap =
                new Internal.EnumLiteMap<QrCodeUrlQueryFlags>() {
                    @Override
                    public QrCodeUrlQueryFlags findValueByNumber(int number) {
                        return QrCodeUrlQueryFlags.forNumber(number);
                    }
                };

        public static Internal.EnumVerifier
        internalGetVerifier() {
            return QrCodeUrlQueryFlagsVerifier.INSTANCE;
        }

        private static final class QrCodeUrlQueryFlagsVerifier implements
                Internal.EnumVerifier {
            static final Internal.EnumVerifier           INSTANCE = new QrCodeUrlQueryFlagsVerifier();
            @Override
            public boolean isInRange(int number) {
                return QrCodeUrlQueryFlags.forNumber(number) != null;
            }
        };

        private final int value;

        private QrCodeUrlQueryFlags(int value) {
            this.value = value;
        }

    }

    public enum QrCodeUrlTypes
            implements Internal.EnumLite {
        /**
         * <code>QCUT_None = 0;</code>
         */
        QCUT_None(0),
        /**
         * <code>QCUT_User = 1;</code>
         */
        QCUT_User(1),
        /**
         * <code>QCUT_Group = 2;</code>
         */
        QCUT_Group(2),
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>QCUT_None = 0;</code>
         */
        public static final int QCUT_None_VALUE = 0;
        /**
         * <code>QCUT_User = 1;</code>
         */
        public static final int QCUT_User_VALUE = 1;
        /**
         * <code>QCUT_Group = 2;</code>
         */
        public static final int QCUT_Group_VALUE = 2;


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
        public static QrCodeUrlTypes valueOf(int value) {
            return forNumber(value);
        }

        public static QrCodeUrlTypes forNumber(int value) {
            switch (value) {
                case 0: return QCUT_None;
                case 1: return QCUT_User;
                case 2: return QCUT_Group;
                default: return null;
            }
        }

        public static Internal.EnumLiteMap<QrCodeUrlTypes>
        internalGetValueMap() {
            return internalValueMap;
        }
        private static final Internal.EnumLiteMap<
                QrCodeUrlTypes> internalValueMap =
                new Internal.EnumLiteMap<QrCodeUrlTypes>() {
                    @Override
                    public QrCodeUrlTypes findValueByNumber(int number) {
                        return QrCodeUrlTypes.forNumber(number);
                    }
                };

        public static Internal.EnumVerifier
        internalGetVerifier() {
            return QrCodeUrlTypesVerifier.INSTANCE;
        }

        private static final class QrCodeUrlTypesVerifier implements
                Internal.EnumVerifier {
            static final Internal.EnumVerifier           INSTANCE = new QrCodeUrlTypesVerifier();
            @Override
            public boolean isInRange(int number) {
                return QrCodeUrlTypes.forNumber(number) != null;
            }
        };

        private final int value;

        private QrCodeUrlTypes(int value) {
            this.value = value;
        }

    }


}
