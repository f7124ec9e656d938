package com.dorlarix.im;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

public final class PbCollect {

    public interface CollectPwdSetQueryOrBuilder extends
            // @@protoc_insertion_point(interface_extends:com.dorlarix.im.CollectPwdSetQuery)
            com.google.protobuf.MessageLiteOrBuilder {

        /**
         * <pre>
         * 操作类型
         * </pre>
         *
         * <code>.com.dorlarix.im.CollectConfigType type = 1;</code>
         */
        int getTypeValue();
        /**
         * <pre>
         * 操作类型
         * </pre>
         *
         * <code>.com.dorlarix.im.CollectConfigType type = 1;</code>
         */
        CollectConfigType getType();

        /**
         * <pre>
         * 原密码
         * </pre>
         *
         * <code>string oldPwd = 2;</code>
         */
        String getOldPwd();
        /**
         * <pre>
         * 原密码
         * </pre>
         *
         * <code>string oldPwd = 2;</code>
         */
        ByteString getOldPwdBytes();

        /**
         * <pre>
         * 新密码
         * </pre>
         *
         * <code>string newPwd = 3;</code>
         */
        String getNewPwd();
        /**
         * <pre>
         * 新密码
         * </pre>
         *
         * <code>string newPwd = 3;</code>
         */
        ByteString getNewPwdBytes();

        /**
         * <pre>
         * 签名
         * </pre>
         *
         * <code>.com.dorlarix.im.Sign sign = 4;</code>
         */
        boolean hasSign();
        /**
         * <pre>
         * 签名
         * </pre>
         *
         * <code>.com.dorlarix.im.Sign sign = 4;</code>
         */
        PbSign.Sign getSign();

        /**
         * <pre>
         * 开关状态
         * </pre>
         *
         * <code>.com.dorlarix.im.CollectSwitch switch = 5;</code>
         */
        int getSwitchValue();
        /**
         * <pre>
         * 开关状态
         * </pre>
         *
         * <code>.com.dorlarix.im.CollectSwitch switch = 5;</code>
         */
        CollectSwitch getSwitch();
    }
    /**
     * <pre>
     * 采集密码设置
     * </pre>
     *
     * Protobuf type {@code com.dorlarix.im.CollectPwdSetQuery}
     */
    public  static final class CollectPwdSetQuery extends
            com.google.protobuf.GeneratedMessageLite<
                    CollectPwdSetQuery, CollectPwdSetQuery.Builder> implements
            // @@protoc_insertion_point(message_implements:com.dorlarix.im.CollectPwdSetQuery)
            CollectPwdSetQueryOrBuilder {
        private CollectPwdSetQuery() {
            oldPwd_ = "";
            newPwd_ = "";
        }
        public static final int TYPE_FIELD_NUMBER = 1;
        private int type_;
        /**
         * <pre>
         * 操作类型
         * </pre>
         *
         * <code>.com.dorlarix.im.CollectConfigType type = 1;</code>
         */
        @Override
        public int getTypeValue() {
            return type_;
        }
        /**
         * <pre>
         * 操作类型
         * </pre>
         *
         * <code>.com.dorlarix.im.CollectConfigType type = 1;</code>
         */
        @Override
        public CollectConfigType getType() {
            CollectConfigType result = CollectConfigType.forNumber(type_);
            return result == null ? CollectConfigType.UNRECOGNIZED : result;
        }
        /**
         * <pre>
         * 操作类型
         * </pre>
         *
         * <code>.com.dorlarix.im.CollectConfigType type = 1;</code>
         */
        private void setTypeValue(int value) {
            type_ = value;
        }
        /**
         * <pre>
         * 操作类型
         * </pre>
         *
         * <code>.com.dorlarix.im.CollectConfigType type = 1;</code>
         */
        private void setType(CollectConfigType value) {
            Objects.requireNonNull(value);
            type_ = value.getNumber();
        }
        /**
         * <pre>
         * 操作类型
         * </pre>
         *
         * <code>.com.dorlarix.im.CollectConfigType type = 1;</code>
         */
        private void clearType() {

            type_ = 0;
        }

        public static final int OLDPWD_FIELD_NUMBER = 2;
        private String oldPwd_;
        /**
         * <pre>
         * 原密码
         * </pre>
         *
         * <code>string oldPwd = 2;</code>
         */
        @Override
        public String getOldPwd() {
            return oldPwd_;
        }
        /**
         * <pre>
         * 原密码
         * </pre>
         *
         * <code>string oldPwd = 2;</code>
         */
        @Override
        public ByteString
        getOldPwdBytes() {
            return ByteString.copyFromUtf8(oldPwd_);
        }
        /**
         * <pre>
         * 原密码
         * </pre>
         *
         * <code>string oldPwd = 2;</code>
         */
        private void setOldPwd(
                String value) {
            Objects.requireNonNull(value);
            oldPwd_ = value;
        }
        /**
         * <pre>
         * 原密码
         * </pre>
         *
         * <code>string oldPwd = 2;</code>
         */
        private void clearOldPwd() {

            oldPwd_ = getDefaultInstance().getOldPwd();
        }
        /**
         * <pre>
         * 原密码
         * </pre>
         *
         * <code>string oldPwd = 2;</code>
         */
        private void setOldPwdBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);
            oldPwd_ = value.toStringUtf8();

        }

        public static final int NEWPWD_FIELD_NUMBER = 3;
        private String newPwd_;
        /**
         * <pre>
         * 新密码
         * </pre>
         *
         * <code>string newPwd = 3;</code>
         */
        @Override
        public String getNewPwd() {
            return newPwd_;
        }
        /**
         * <pre>
         * 新密码
         * </pre>
         *
         * <code>string newPwd = 3;</code>
         */
        @Override
        public ByteString
        getNewPwdBytes() {
            return ByteString.copyFromUtf8(newPwd_);
        }
        /**
         * <pre>
         * 新密码
         * </pre>
         *
         * <code>string newPwd = 3;</code>
         */
        private void setNewPwd(
                String value) {
            Objects.requireNonNull(value);
            newPwd_ = value;
        }
        /**
         * <pre>
         * 新密码
         * </pre>
         *
         * <code>string newPwd = 3;</code>
         */
        private void clearNewPwd() {

            newPwd_ = getDefaultInstance().getNewPwd();
        }
        /**
         * <pre>
         * 新密码
         * </pre>
         *
         * <code>string newPwd = 3;</code>
         */
        private void setNewPwdBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);
            newPwd_ = value.toStringUtf8();

        }

        public static final int SIGN_FIELD_NUMBER = 4;
        private PbSign.Sign sign_;
        /**
         * <pre>
         * 签名
         * </pre>
         *
         * <code>.com.dorlarix.im.Sign sign = 4;</code>
         */
        @Override
        public boolean hasSign() {
            return sign_ != null;
        }
        /**
         * <pre>
         * 签名
         * </pre>
         *
         * <code>.com.dorlarix.im.Sign sign = 4;</code>
         */
        @Override
        public PbSign.Sign getSign() {
            return sign_ == null ? PbSign.Sign.getDefaultInstance() : sign_;
        }
        /**
         * <pre>
         * 签名
         * </pre>
         *
         * <code>.com.dorlarix.im.Sign sign = 4;</code>
         */
        private void setSign(PbSign.Sign value) {
            Objects.requireNonNull(value);
            sign_ = value;
        }
        /**
         * <pre>
         * 签名
         * </pre>
         *
         * <code>.com.dorlarix.im.Sign sign = 4;</code>
         */
        private void setSign(
                PbSign.Sign.Builder builderForValue) {
            sign_ = builderForValue.build();
        }
        /**
         * <pre>
         * 签名
         * </pre>
         *
         * <code>.com.dorlarix.im.Sign sign = 4;</code>
         */
        private void mergeSign(PbSign.Sign value) {
            Objects.requireNonNull(value);
            if (sign_ != null &&
                    sign_ != PbSign.Sign.getDefaultInstance()) {
                sign_ =
                        PbSign.Sign.newBuilder(sign_).mergeFrom(value).buildPartial();
            } else {
                sign_ = value;
            }
        }
        /**
         * <pre>
         * 签名
         * </pre>
         *
         * <code>.com.dorlarix.im.Sign sign = 4;</code>
         */
        private void clearSign() {  sign_ = null;
        }

        public static final int SWITCH_FIELD_NUMBER = 5;
        private int switch_;
        /**
         * <pre>
         * 开关状态
         * </pre>
         *
         * <code>.com.dorlarix.im.CollectSwitch switch = 5;</code>
         */
        @Override
        public int getSwitchValue() {
            return switch_;
        }
        /**
         * <pre>
         * 开关状态
         * </pre>
         *
         * <code>.com.dorlarix.im.CollectSwitch switch = 5;</code>
         */
        @Override
        public CollectSwitch getSwitch() {
            CollectSwitch result = CollectSwitch.forNumber(switch_);
            return result == null ? CollectSwitch.UNRECOGNIZED : result;
        }
        /**
         * <pre>
         * 开关状态
         * </pre>
         *
         * <code>.com.dorlarix.im.CollectSwitch switch = 5;</code>
         */
        private void setSwitchValue(int value) {
            switch_ = value;
        }
        /**
         * <pre>
         * 开关状态
         * </pre>
         *
         * <code>.com.dorlarix.im.CollectSwitch switch = 5;</code>
         */
        private void setSwitch(CollectSwitch value) {
            Objects.requireNonNull(value);
            switch_ = value.getNumber();
        }
        /**
         * <pre>
         * 开关状态
         * </pre>
         *
         * <code>.com.dorlarix.im.CollectSwitch switch = 5;</code>
         */
        private void clearSwitch() {

            switch_ = 0;
        }

        public static CollectPwdSetQuery parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static CollectPwdSetQuery parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static CollectPwdSetQuery parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static CollectPwdSetQuery parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static CollectPwdSetQuery parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static CollectPwdSetQuery parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static CollectPwdSetQuery parseFrom(InputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static CollectPwdSetQuery parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static CollectPwdSetQuery parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static CollectPwdSetQuery parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static CollectPwdSetQuery parseFrom(
                CodedInputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static CollectPwdSetQuery parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(CollectPwdSetQuery prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * <pre>
         * 采集密码设置
         * </pre>
         *
         * Protobuf type {@code com.dorlarix.im.CollectPwdSetQuery}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        CollectPwdSetQuery, Builder> implements
                // @@protoc_insertion_point(builder_implements:com.dorlarix.im.CollectPwdSetQuery)
                CollectPwdSetQueryOrBuilder {
            // Construct using PbCollect.CollectPwdSetQuery.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <pre>
             * 操作类型
             * </pre>
             *
             * <code>.com.dorlarix.im.CollectConfigType type = 1;</code>
             */
            @Override
            public int getTypeValue() {
                return instance.getTypeValue();
            }
            /**
             * <pre>
             * 操作类型
             * </pre>
             *
             * <code>.com.dorlarix.im.CollectConfigType type = 1;</code>
             */
            public Builder setTypeValue(int value) {
                copyOnWrite();
                instance.setTypeValue(value);
                return this;
            }
            /**
             * <pre>
             * 操作类型
             * </pre>
             *
             * <code>.com.dorlarix.im.CollectConfigType type = 1;</code>
             */
            @Override
            public CollectConfigType getType() {
                return instance.getType();
            }
            /**
             * <pre>
             * 操作类型
             * </pre>
             *
             * <code>.com.dorlarix.im.CollectConfigType type = 1;</code>
             */
            public Builder setType(CollectConfigType value) {
                copyOnWrite();
                instance.setType(value);
                return this;
            }
            /**
             * <pre>
             * 操作类型
             * </pre>
             *
             * <code>.com.dorlarix.im.CollectConfigType type = 1;</code>
             */
            public Builder clearType() {
                copyOnWrite();
                instance.clearType();
                return this;
            }

            /**
             * <pre>
             * 原密码
             * </pre>
             *
             * <code>string oldPwd = 2;</code>
             */
            @Override
            public String getOldPwd() {
                return instance.getOldPwd();
            }
            /**
             * <pre>
             * 原密码
             * </pre>
             *
             * <code>string oldPwd = 2;</code>
             */
            @Override
            public ByteString
            getOldPwdBytes() {
                return instance.getOldPwdBytes();
            }
            /**
             * <pre>
             * 原密码
             * </pre>
             *
             * <code>string oldPwd = 2;</code>
             */
            public Builder setOldPwd(
                    String value) {
                copyOnWrite();
                instance.setOldPwd(value);
                return this;
            }
            /**
             * <pre>
             * 原密码
             * </pre>
             *
             * <code>string oldPwd = 2;</code>
             */
            public Builder clearOldPwd() {
                copyOnWrite();
                instance.clearOldPwd();
                return this;
            }
            /**
             * <pre>
             * 原密码
             * </pre>
             *
             * <code>string oldPwd = 2;</code>
             */
            public Builder setOldPwdBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setOldPwdBytes(value);
                return this;
            }

            /**
             * <pre>
             * 新密码
             * </pre>
             *
             * <code>string newPwd = 3;</code>
             */
            @Override
            public String getNewPwd() {
                return instance.getNewPwd();
            }
            /**
             * <pre>
             * 新密码
             * </pre>
             *
             * <code>string newPwd = 3;</code>
             */
            @Override
            public ByteString
            getNewPwdBytes() {
                return instance.getNewPwdBytes();
            }
            /**
             * <pre>
             * 新密码
             * </pre>
             *
             * <code>string newPwd = 3;</code>
             */
            public Builder setNewPwd(
                    String value) {
                copyOnWrite();
                instance.setNewPwd(value);
                return this;
            }
            /**
             * <pre>
             * 新密码
             * </pre>
             *
             * <code>string newPwd = 3;</code>
             */
            public Builder clearNewPwd() {
                copyOnWrite();
                instance.clearNewPwd();
                return this;
            }
            /**
             * <pre>
             * 新密码
             * </pre>
             *
             * <code>string newPwd = 3;</code>
             */
            public Builder setNewPwdBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setNewPwdBytes(value);
                return this;
            }

            /**
             * <pre>
             * 签名
             * </pre>
             *
             * <code>.com.dorlarix.im.Sign sign = 4;</code>
             */
            @Override
            public boolean hasSign() {
                return instance.hasSign();
            }
            /**
             * <pre>
             * 签名
             * </pre>
             *
             * <code>.com.dorlarix.im.Sign sign = 4;</code>
             */
            @Override
            public PbSign.Sign getSign() {
                return instance.getSign();
            }
            /**
             * <pre>
             * 签名
             * </pre>
             *
             * <code>.com.dorlarix.im.Sign sign = 4;</code>
             */
            public Builder setSign(PbSign.Sign value) {
                copyOnWrite();
                instance.setSign(value);
                return this;
            }
            /**
             * <pre>
             * 签名
             * </pre>
             *
             * <code>.com.dorlarix.im.Sign sign = 4;</code>
             */
            public Builder setSign(
                    PbSign.Sign.Builder builderForValue) {
                copyOnWrite();
                instance.setSign(builderForValue);
                return this;
            }
            /**
             * <pre>
             * 签名
             * </pre>
             *
             * <code>.com.dorlarix.im.Sign sign = 4;</code>
             */
            public Builder mergeSign(PbSign.Sign value) {
                copyOnWrite();
                instance.mergeSign(value);
                return this;
            }
            /**
             * <pre>
             * 签名
             * </pre>
             *
             * <code>.com.dorlarix.im.Sign sign = 4;</code>
             */
            public Builder clearSign() {  copyOnWrite();
                instance.clearSign();
                return this;
            }

            /**
             * <pre>
             * 开关状态
             * </pre>
             *
             * <code>.com.dorlarix.im.CollectSwitch switch = 5;</code>
             */
            @Override
            public int getSwitchValue() {
                return instance.getSwitchValue();
            }
            /**
             * <pre>
             * 开关状态
             * </pre>
             *
             * <code>.com.dorlarix.im.CollectSwitch switch = 5;</code>
             */
            public Builder setSwitchValue(int value) {
                copyOnWrite();
                instance.setSwitchValue(value);
                return this;
            }
            /**
             * <pre>
             * 开关状态
             * </pre>
             *
             * <code>.com.dorlarix.im.CollectSwitch switch = 5;</code>
             */
            @Override
            public CollectSwitch getSwitch() {
                return instance.getSwitch();
            }
            /**
             * <pre>
             * 开关状态
             * </pre>
             *
             * <code>.com.dorlarix.im.CollectSwitch switch = 5;</code>
             */
            public Builder setSwitch(CollectSwitch value) {
                copyOnWrite();
                instance.setSwitch(value);
                return this;
            }
            /**
             * <pre>
             * 开关状态
             * </pre>
             *
             * <code>.com.dorlarix.im.CollectSwitch switch = 5;</code>
             */
            public Builder clearSwitch() {
                copyOnWrite();
                instance.clearSwitch();
                return this;
            }

            // @@protoc_insertion_point(builder_scope:com.dorlarix.im.CollectPwdSetQuery)
        }

        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new CollectPwdSetQuery();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "type_",
                            "oldPwd_",
                            "newPwd_",
                            "sign_",
                            "switch_",
                    };
                    String info =
                            "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\f\u0002Ȉ\u0003Ȉ" +
                                    "\u0004\t\u0005\f";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<CollectPwdSetQuery> parser = PARSER;
                    if (parser == null) {
                        synchronized (CollectPwdSetQuery.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<CollectPwdSetQuery>(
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


        // @@protoc_insertion_point(class_scope:com.dorlarix.im.CollectPwdSetQuery)
        private static final CollectPwdSetQuery DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new CollectPwdSetQuery();
            GeneratedMessageLite.registerDefaultInstance(
                    CollectPwdSetQuery.class, DEFAULT_INSTANCE);
        }

        public static CollectPwdSetQuery getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<CollectPwdSetQuery> PARSER;

        @SuppressWarnings("unused")
        public static com.google.protobuf.Parser<CollectPwdSetQuery> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface CollectConfigQueryResponseOrBuilder extends
            // @@protoc_insertion_point(interface_extends:com.dorlarix.im.CollectConfigQueryResponse)
            com.google.protobuf.MessageLiteOrBuilder {

        /**
         * <pre>
         * 开关状态
         * </pre>
         *
         * <code>.com.dorlarix.im.CollectSwitch switch = 1;</code>
         */
        int getSwitchValue();
        /**
         * <pre>
         * 开关状态
         * </pre>
         *
         * <code>.com.dorlarix.im.CollectSwitch switch = 1;</code>
         */
        CollectSwitch getSwitch();

        /**
         * <pre>
         * 是否已经设置密码
         * </pre>
         *
         * <code>bool hasSetPwd = 2;</code>
         */
        boolean getHasSetPwd();
    }
    /**
     * <pre>
     * 服务端返回的采集配置
     * </pre>
     *
     * Protobuf type {@code com.dorlarix.im.CollectConfigQueryResponse}
     */
    public  static final class CollectConfigQueryResponse extends
            com.google.protobuf.GeneratedMessageLite<
                    CollectConfigQueryResponse, CollectConfigQueryResponse.Builder> implements
            // @@protoc_insertion_point(message_implements:com.dorlarix.im.CollectConfigQueryResponse)
            CollectConfigQueryResponseOrBuilder {
        private CollectConfigQueryResponse() {
        }
        public static final int SWITCH_FIELD_NUMBER = 1;
        private int switch_;
        /**
         * <pre>
         * 开关状态
         * </pre>
         *
         * <code>.com.dorlarix.im.CollectSwitch switch = 1;</code>
         */
        @Override
        public int getSwitchValue() {
            return switch_;
        }
        /**
         * <pre>
         * 开关状态
         * </pre>
         *
         * <code>.com.dorlarix.im.CollectSwitch switch = 1;</code>
         */
        @Override
        public CollectSwitch getSwitch() {
            CollectSwitch result = CollectSwitch.forNumber(switch_);
            return result == null ? CollectSwitch.UNRECOGNIZED : result;
        }
        /**
         * <pre>
         * 开关状态
         * </pre>
         *
         * <code>.com.dorlarix.im.CollectSwitch switch = 1;</code>
         */
        private void setSwitchValue(int value) {
            switch_ = value;
        }
        /**
         * <pre>
         * 开关状态
         * </pre>
         *
         * <code>.com.dorlarix.im.CollectSwitch switch = 1;</code>
         */
        private void setSwitch(CollectSwitch value) {
            Objects.requireNonNull(value);
            switch_ = value.getNumber();
        }
        /**
         * <pre>
         * 开关状态
         * </pre>
         *
         * <code>.com.dorlarix.im.CollectSwitch switch = 1;</code>
         */
        private void clearSwitch() {

            switch_ = 0;
        }

        public static final int HASSETPWD_FIELD_NUMBER = 2;
        private boolean hasSetPwd_;
        /**
         * <pre>
         * 是否已经设置密码
         * </pre>
         *
         * <code>bool hasSetPwd = 2;</code>
         */
        @Override
        public boolean getHasSetPwd() {
            return hasSetPwd_;
        }
        /**
         * <pre>
         * 是否已经设置密码
         * </pre>
         *
         * <code>bool hasSetPwd = 2;</code>
         */
        private void setHasSetPwd(boolean value) {
            hasSetPwd_ = value;
        }
        /**
         * <pre>
         * 是否已经设置密码
         * </pre>
         *
         * <code>bool hasSetPwd = 2;</code>
         */
        private void clearHasSetPwd() {

            hasSetPwd_ = false;
        }

        public static CollectConfigQueryResponse parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static CollectConfigQueryResponse parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static CollectConfigQueryResponse parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static CollectConfigQueryResponse parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static CollectConfigQueryResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static CollectConfigQueryResponse parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static CollectConfigQueryResponse parseFrom(InputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static CollectConfigQueryResponse parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static CollectConfigQueryResponse parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static CollectConfigQueryResponse parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static CollectConfigQueryResponse parseFrom(
                CodedInputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static CollectConfigQueryResponse parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(CollectConfigQueryResponse prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * <pre>
         * 服务端返回的采集配置
         * </pre>
         *
         * Protobuf type {@code com.dorlarix.im.CollectConfigQueryResponse}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        CollectConfigQueryResponse, Builder> implements
                // @@protoc_insertion_point(builder_implements:com.dorlarix.im.CollectConfigQueryResponse)
                CollectConfigQueryResponseOrBuilder {
            // Construct using PbCollect.CollectConfigQueryResponse.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <pre>
             * 开关状态
             * </pre>
             *
             * <code>.com.dorlarix.im.CollectSwitch switch = 1;</code>
             */
            @Override
            public int getSwitchValue() {
                return instance.getSwitchValue();
            }
            /**
             * <pre>
             * 开关状态
             * </pre>
             *
             * <code>.com.dorlarix.im.CollectSwitch switch = 1;</code>
             */
            public Builder setSwitchValue(int value) {
                copyOnWrite();
                instance.setSwitchValue(value);
                return this;
            }
            /**
             * <pre>
             * 开关状态
             * </pre>
             *
             * <code>.com.dorlarix.im.CollectSwitch switch = 1;</code>
             */
            @Override
            public CollectSwitch getSwitch() {
                return instance.getSwitch();
            }
            /**
             * <pre>
             * 开关状态
             * </pre>
             *
             * <code>.com.dorlarix.im.CollectSwitch switch = 1;</code>
             */
            public Builder setSwitch(CollectSwitch value) {
                copyOnWrite();
                instance.setSwitch(value);
                return this;
            }
            /**
             * <pre>
             * 开关状态
             * </pre>
             *
             * <code>.com.dorlarix.im.CollectSwitch switch = 1;</code>
             */
            public Builder clearSwitch() {
                copyOnWrite();
                instance.clearSwitch();
                return this;
            }

            /**
             * <pre>
             * 是否已经设置密码
             * </pre>
             *
             * <code>bool hasSetPwd = 2;</code>
             */
            @Override
            public boolean getHasSetPwd() {
                return instance.getHasSetPwd();
            }
            /**
             * <pre>
             * 是否已经设置密码
             * </pre>
             *
             * <code>bool hasSetPwd = 2;</code>
             */
            public Builder setHasSetPwd(boolean value) {
                copyOnWrite();
                instance.setHasSetPwd(value);
                return this;
            }
            /**
             * <pre>
             * 是否已经设置密码
             * </pre>
             *
             * <code>bool hasSetPwd = 2;</code>
             */
            public Builder clearHasSetPwd() {
                copyOnWrite();
                instance.clearHasSetPwd();
                return this;
            }

            // @@protoc_insertion_point(builder_scope:com.dorlarix.im.CollectConfigQueryResponse)
        }

        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new CollectConfigQueryResponse();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "switch_",
                            "hasSetPwd_",
                    };
                    String info =
                            "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\f\u0002\u0007";
                    return
                            newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<CollectConfigQueryResponse> parser = PARSER;
                    if (parser == null) {
                        synchronized (CollectConfigQueryResponse.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<CollectConfigQueryResponse>(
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


        // @@protoc_insertion_point(class_scope:com.dorlarix.im.CollectConfigQueryResponse)
        private static final CollectConfigQueryResponse DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new CollectConfigQueryResponse();
            GeneratedMessageLite.registerDefaultInstance(
                    CollectConfigQueryResponse.class, DEFAULT_INSTANCE);
        }

        public static CollectConfigQueryResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<CollectConfigQueryResponse> PARSER;

        @SuppressWarnings("unused")
        public static com.google.protobuf.Parser<CollectConfigQueryResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

}
