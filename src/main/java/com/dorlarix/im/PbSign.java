package com.dorlarix.im;

import com.google.protobuf.MessageLiteOrBuilder;

public final class PbSign {
    private PbSign() {
    }

    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite registry) {
    }

    public interface UserVipInfoSignOrBuilder extends
            MessageLiteOrBuilder {

        long getUid();

        long getTm();

        int getOs();

        long getVip();

        long getNxtm();

        String getXid();

        com.google.protobuf.ByteString
        getXidBytes();

        String getIp();

        com.google.protobuf.ByteString
        getIpBytes();

        String getUd();

        com.google.protobuf.ByteString
        getUdBytes();

        String getSd();

        com.google.protobuf.ByteString
        getSdBytes();

        com.google.protobuf.ByteString getAny();
    }

    public static final class UserVipInfoSign extends
            com.google.protobuf.GeneratedMessageLite<
                    UserVipInfoSign, UserVipInfoSign.Builder> implements
            UserVipInfoSignOrBuilder {
        private UserVipInfoSign() {
            xid_ = "";
            ip_ = "";
            ud_ = "";
            sd_ = "";
            any_ = com.google.protobuf.ByteString.EMPTY;
        }

        public static final int UID_FIELD_NUMBER = 1;
        public static final int TM_FIELD_NUMBER = 2;
        public static final int OS_FIELD_NUMBER = 3;
        public static final int VIP_FIELD_NUMBER = 4;
        public static final int NXTM_FIELD_NUMBER = 5;
        public static final int XID_FIELD_NUMBER = 6;
        public static final int IP_FIELD_NUMBER = 8;
        public static final int UD_FIELD_NUMBER = 10;
        public static final int SD_FIELD_NUMBER = 11;
        public static final int ANY_FIELD_NUMBER = 12;
        private static final UserVipInfoSign DEFAULT_INSTANCE;
        private static volatile com.google.protobuf.Parser<UserVipInfoSign> PARSER;
        private long uid_;
        private long tm_;
        private int os_;
        private long vip_;
        private long nxtm_;
        private String xid_;
        private String ip_;
        private String ud_;
        private String sd_;
        private com.google.protobuf.ByteString any_;

        static {
            UserVipInfoSign defaultInstance = new UserVipInfoSign();
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    UserVipInfoSign.class, defaultInstance);
        }

        @Override
        public long getUid() {
            return uid_;
        }

        private void setUid(long value) {

            uid_ = value;
        }

        private void clearUid() {

            uid_ = 0L;
        }

        @Override
        public long getTm() {
            return tm_;
        }

        private void setTm(long value) {

            tm_ = value;
        }

        private void clearTm() {

            tm_ = 0L;
        }

        @Override
        public int getOs() {
            return os_;
        }

        private void setOs(int value) {

            os_ = value;
        }

        private void clearOs() {

            os_ = 0;
        }

        @Override
        public long getVip() {
            return vip_;
        }

        private void setVip(long value) {

            vip_ = value;
        }

        private void clearVip() {

            vip_ = 0L;
        }

        @Override
        public long getNxtm() {
            return nxtm_;
        }

        private void setNxtm(long value) {

            nxtm_ = value;
        }

        private void clearNxtm() {

            nxtm_ = 0L;
        }

        @Override
        public String getXid() {
            return xid_;
        }

        @Override
        public com.google.protobuf.ByteString
        getXidBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(xid_);
        }

        private void setXid(
                String value) {
            value.getClass();

            xid_ = value;
        }

        private void clearXid() {

            xid_ = getDefaultInstance().getXid();
        }

        private void setXidBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            xid_ = value.toStringUtf8();

        }

        @Override
        public String getIp() {
            return ip_;
        }

        @Override
        public com.google.protobuf.ByteString
        getIpBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(ip_);
        }

        private void setIp(
                String value) {
            value.getClass();

            ip_ = value;
        }

        private void clearIp() {

            ip_ = getDefaultInstance().getIp();
        }

        private void setIpBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            ip_ = value.toStringUtf8();

        }

        @Override
        public String getUd() {
            return ud_;
        }

        @Override
        public com.google.protobuf.ByteString
        getUdBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(ud_);
        }

        private void setUd(
                String value) {
            value.getClass();

            ud_ = value;
        }

        private void clearUd() {

            ud_ = getDefaultInstance().getUd();
        }

        private void setUdBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            ud_ = value.toStringUtf8();

        }

        @Override
        public String getSd() {
            return sd_;
        }

        @Override
        public com.google.protobuf.ByteString
        getSdBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(sd_);
        }

        private void setSd(
                String value) {
            value.getClass();

            sd_ = value;
        }

        private void clearSd() {

            sd_ = getDefaultInstance().getSd();
        }

        private void setSdBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            sd_ = value.toStringUtf8();

        }

        @Override
        public com.google.protobuf.ByteString getAny() {
            return any_;
        }

        private void setAny(com.google.protobuf.ByteString value) {
            value.getClass();

            any_ = value;
        }

        private void clearAny() {

            any_ = getDefaultInstance().getAny();
        }

        public static UserVipInfoSign parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static UserVipInfoSign parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static UserVipInfoSign parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static UserVipInfoSign parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static UserVipInfoSign parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static UserVipInfoSign parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static UserVipInfoSign parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static UserVipInfoSign parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static UserVipInfoSign parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static UserVipInfoSign parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static UserVipInfoSign parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static UserVipInfoSign parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(UserVipInfoSign prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static UserVipInfoSign getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static com.google.protobuf.Parser<UserVipInfoSign> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @SuppressWarnings({"unchecked", "fallthrough"})
        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new UserVipInfoSign();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "uid_",
                            "tm_",
                            "os_",
                            "vip_",
                            "nxtm_",
                            "xid_",
                            "ip_",
                            "ud_",
                            "sd_",
                            "any_",
                    };
                    String info =
                            "\u0000\n\u0000\u0000\u0001\f\n\u0000\u0000\u0000\u0001\u0002\u0002\u0002\u0003\u0004\u0004\u0002\u0005\u0002\u0006\u0208\b\u0208\n\u0208" +
                                    "\u000b\u0208\f\n";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<UserVipInfoSign> parser = PARSER;
                    if (parser == null) {
                        synchronized (UserVipInfoSign.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<UserVipInfoSign>(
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

        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        UserVipInfoSign, Builder> implements
                UserVipInfoSignOrBuilder {
            // Construct using com.dorlarix.im.PbSign.UserVipInfoSign.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public long getUid() {
                return instance.getUid();
            }

            public Builder setUid(long value) {
                copyOnWrite();
                instance.setUid(value);
                return this;
            }

            public Builder clearUid() {
                copyOnWrite();
                instance.clearUid();
                return this;
            }

            @Override
            public long getTm() {
                return instance.getTm();
            }

            public Builder setTm(long value) {
                copyOnWrite();
                instance.setTm(value);
                return this;
            }

            public Builder clearTm() {
                copyOnWrite();
                instance.clearTm();
                return this;
            }

            @Override
            public int getOs() {
                return instance.getOs();
            }

            public Builder setOs(int value) {
                copyOnWrite();
                instance.setOs(value);
                return this;
            }

            public Builder clearOs() {
                copyOnWrite();
                instance.clearOs();
                return this;
            }

            @Override
            public long getVip() {
                return instance.getVip();
            }

            public Builder setVip(long value) {
                copyOnWrite();
                instance.setVip(value);
                return this;
            }

            public Builder clearVip() {
                copyOnWrite();
                instance.clearVip();
                return this;
            }

            @Override
            public long getNxtm() {
                return instance.getNxtm();
            }

            public Builder setNxtm(long value) {
                copyOnWrite();
                instance.setNxtm(value);
                return this;
            }

            public Builder clearNxtm() {
                copyOnWrite();
                instance.clearNxtm();
                return this;
            }

            @Override
            public String getXid() {
                return instance.getXid();
            }

            @Override
            public com.google.protobuf.ByteString
            getXidBytes() {
                return instance.getXidBytes();
            }

            public Builder setXid(
                    String value) {
                copyOnWrite();
                instance.setXid(value);
                return this;
            }

            public Builder clearXid() {
                copyOnWrite();
                instance.clearXid();
                return this;
            }

            public Builder setXidBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setXidBytes(value);
                return this;
            }

            @Override
            public String getIp() {
                return instance.getIp();
            }

            @Override
            public com.google.protobuf.ByteString
            getIpBytes() {
                return instance.getIpBytes();
            }

            public Builder setIp(
                    String value) {
                copyOnWrite();
                instance.setIp(value);
                return this;
            }

            public Builder clearIp() {
                copyOnWrite();
                instance.clearIp();
                return this;
            }

            public Builder setIpBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setIpBytes(value);
                return this;
            }

            @Override
            public String getUd() {
                return instance.getUd();
            }

            @Override
            public com.google.protobuf.ByteString
            getUdBytes() {
                return instance.getUdBytes();
            }

            public Builder setUd(
                    String value) {
                copyOnWrite();
                instance.setUd(value);
                return this;
            }

            public Builder clearUd() {
                copyOnWrite();
                instance.clearUd();
                return this;
            }

            public Builder setUdBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setUdBytes(value);
                return this;
            }

            @Override
            public String getSd() {
                return instance.getSd();
            }

            @Override
            public com.google.protobuf.ByteString
            getSdBytes() {
                return instance.getSdBytes();
            }

            public Builder setSd(
                    String value) {
                copyOnWrite();
                instance.setSd(value);
                return this;
            }

            public Builder clearSd() {
                copyOnWrite();
                instance.clearSd();
                return this;
            }

            public Builder setSdBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setSdBytes(value);
                return this;
            }

            @Override
            public com.google.protobuf.ByteString getAny() {
                return instance.getAny();
            }

            public Builder setAny(com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setAny(value);
                return this;
            }

            public Builder clearAny() {
                copyOnWrite();
                instance.clearAny();
                return this;
            }
        }
    }

    public interface UserBasicInfoSignOrBuilder extends
            MessageLiteOrBuilder {

        long getUid();

        long getTm();

        int getOs();

        String getXid();

        com.google.protobuf.ByteString
        getXidBytes();

        String getName();

        com.google.protobuf.ByteString
        getNameBytes();

        String getAvatar();

        com.google.protobuf.ByteString
        getAvatarBytes();

        String getOpenid();

        com.google.protobuf.ByteString
        getOpenidBytes();

        String getIp();

        com.google.protobuf.ByteString
        getIpBytes();

        String getImei();

        com.google.protobuf.ByteString
        getImeiBytes();

        String getUd();

        com.google.protobuf.ByteString
        getUdBytes();

        String getSd();

        com.google.protobuf.ByteString
        getSdBytes();

        com.google.protobuf.ByteString getAny();
    }

    public static final class UserBasicInfoSign extends
            com.google.protobuf.GeneratedMessageLite<
                    UserBasicInfoSign, UserBasicInfoSign.Builder> implements
            UserBasicInfoSignOrBuilder {
        private UserBasicInfoSign() {
            xid_ = "";
            name_ = "";
            avatar_ = "";
            openid_ = "";
            ip_ = "";
            imei_ = "";
            ud_ = "";
            sd_ = "";
            any_ = com.google.protobuf.ByteString.EMPTY;
        }

        public static final int UID_FIELD_NUMBER = 1;
        public static final int TM_FIELD_NUMBER = 3;
        public static final int OS_FIELD_NUMBER = 5;
        public static final int XID_FIELD_NUMBER = 6;
        public static final int NAME_FIELD_NUMBER = 7;
        public static final int AVATAR_FIELD_NUMBER = 8;
        public static final int OPENID_FIELD_NUMBER = 9;
        public static final int IP_FIELD_NUMBER = 10;
        public static final int IMEI_FIELD_NUMBER = 11;
        public static final int UD_FIELD_NUMBER = 14;
        public static final int SD_FIELD_NUMBER = 15;
        public static final int ANY_FIELD_NUMBER = 16;
        private static final UserBasicInfoSign DEFAULT_INSTANCE;
        private static volatile com.google.protobuf.Parser<UserBasicInfoSign> PARSER;
        private long uid_;
        private long tm_;
        private int os_;
        private String xid_;
        private String name_;
        private String avatar_;
        private String openid_;
        private String ip_;
        private String imei_;
        private String ud_;
        private String sd_;
        private com.google.protobuf.ByteString any_;

        static {
            UserBasicInfoSign defaultInstance = new UserBasicInfoSign();
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    UserBasicInfoSign.class, defaultInstance);
        }

        @Override
        public long getUid() {
            return uid_;
        }

        private void setUid(long value) {

            uid_ = value;
        }

        private void clearUid() {

            uid_ = 0L;
        }

        @Override
        public long getTm() {
            return tm_;
        }

        private void setTm(long value) {

            tm_ = value;
        }

        private void clearTm() {

            tm_ = 0L;
        }

        @Override
        public int getOs() {
            return os_;
        }

        private void setOs(int value) {

            os_ = value;
        }

        private void clearOs() {

            os_ = 0;
        }

        @Override
        public String getXid() {
            return xid_;
        }

        @Override
        public com.google.protobuf.ByteString
        getXidBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(xid_);
        }

        private void setXid(
                String value) {
            value.getClass();

            xid_ = value;
        }

        private void clearXid() {

            xid_ = getDefaultInstance().getXid();
        }

        private void setXidBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            xid_ = value.toStringUtf8();

        }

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
            checkByteStringIsUtf8(value);
            name_ = value.toStringUtf8();

        }

        @Override
        public String getAvatar() {
            return avatar_;
        }

        @Override
        public com.google.protobuf.ByteString
        getAvatarBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(avatar_);
        }

        private void setAvatar(
                String value) {
            value.getClass();

            avatar_ = value;
        }

        private void clearAvatar() {

            avatar_ = getDefaultInstance().getAvatar();
        }

        private void setAvatarBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            avatar_ = value.toStringUtf8();

        }

        @Override
        public String getOpenid() {
            return openid_;
        }

        @Override
        public com.google.protobuf.ByteString
        getOpenidBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(openid_);
        }

        private void setOpenid(
                String value) {
            value.getClass();

            openid_ = value;
        }

        private void clearOpenid() {

            openid_ = getDefaultInstance().getOpenid();
        }

        private void setOpenidBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            openid_ = value.toStringUtf8();

        }

        @Override
        public String getIp() {
            return ip_;
        }

        @Override
        public com.google.protobuf.ByteString
        getIpBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(ip_);
        }

        private void setIp(
                String value) {
            value.getClass();

            ip_ = value;
        }

        private void clearIp() {

            ip_ = getDefaultInstance().getIp();
        }

        private void setIpBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            ip_ = value.toStringUtf8();

        }

        @Override
        public String getImei() {
            return imei_;
        }

        @Override
        public com.google.protobuf.ByteString
        getImeiBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(imei_);
        }

        private void setImei(
                String value) {
            value.getClass();

            imei_ = value;
        }

        private void clearImei() {

            imei_ = getDefaultInstance().getImei();
        }

        private void setImeiBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            imei_ = value.toStringUtf8();

        }

        @Override
        public String getUd() {
            return ud_;
        }

        @Override
        public com.google.protobuf.ByteString
        getUdBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(ud_);
        }

        private void setUd(
                String value) {
            value.getClass();

            ud_ = value;
        }

        private void clearUd() {

            ud_ = getDefaultInstance().getUd();
        }

        private void setUdBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            ud_ = value.toStringUtf8();

        }

        @Override
        public String getSd() {
            return sd_;
        }

        @Override
        public com.google.protobuf.ByteString
        getSdBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(sd_);
        }

        private void setSd(
                String value) {
            value.getClass();

            sd_ = value;
        }

        private void clearSd() {

            sd_ = getDefaultInstance().getSd();
        }

        private void setSdBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            sd_ = value.toStringUtf8();

        }

        @Override
        public com.google.protobuf.ByteString getAny() {
            return any_;
        }

        private void setAny(com.google.protobuf.ByteString value) {
            value.getClass();

            any_ = value;
        }

        private void clearAny() {

            any_ = getDefaultInstance().getAny();
        }

        public static UserBasicInfoSign parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static UserBasicInfoSign parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static UserBasicInfoSign parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static UserBasicInfoSign parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static UserBasicInfoSign parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static UserBasicInfoSign parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static UserBasicInfoSign parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static UserBasicInfoSign parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static UserBasicInfoSign parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static UserBasicInfoSign parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static UserBasicInfoSign parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static UserBasicInfoSign parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(UserBasicInfoSign prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static UserBasicInfoSign getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static com.google.protobuf.Parser<UserBasicInfoSign> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @SuppressWarnings({"unchecked", "fallthrough"})
        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new UserBasicInfoSign();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "uid_",
                            "tm_",
                            "os_",
                            "xid_",
                            "name_",
                            "avatar_",
                            "openid_",
                            "ip_",
                            "imei_",
                            "ud_",
                            "sd_",
                            "any_",
                    };
                    String info =
                            "\u0000\f\u0000\u0000\u0001\u0010\f\u0000\u0000\u0000\u0001\u0002\u0003\u0002\u0005\u0004\u0006\u0208\u0007\u0208\b\u0208\t\u0208\n\u0208\u000b" +
                                    "\u0208\u000e\u0208\u000f\u0208\u0010\n";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<UserBasicInfoSign> parser = PARSER;
                    if (parser == null) {
                        synchronized (UserBasicInfoSign.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<UserBasicInfoSign>(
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

        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        UserBasicInfoSign, Builder> implements
                UserBasicInfoSignOrBuilder {
            // Construct using com.dorlarix.im.PbSign.UserBasicInfoSign.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public long getUid() {
                return instance.getUid();
            }

            public Builder setUid(long value) {
                copyOnWrite();
                instance.setUid(value);
                return this;
            }

            public Builder clearUid() {
                copyOnWrite();
                instance.clearUid();
                return this;
            }

            @Override
            public long getTm() {
                return instance.getTm();
            }

            public Builder setTm(long value) {
                copyOnWrite();
                instance.setTm(value);
                return this;
            }

            public Builder clearTm() {
                copyOnWrite();
                instance.clearTm();
                return this;
            }

            @Override
            public int getOs() {
                return instance.getOs();
            }

            public Builder setOs(int value) {
                copyOnWrite();
                instance.setOs(value);
                return this;
            }

            public Builder clearOs() {
                copyOnWrite();
                instance.clearOs();
                return this;
            }

            @Override
            public String getXid() {
                return instance.getXid();
            }

            @Override
            public com.google.protobuf.ByteString
            getXidBytes() {
                return instance.getXidBytes();
            }

            public Builder setXid(
                    String value) {
                copyOnWrite();
                instance.setXid(value);
                return this;
            }

            public Builder clearXid() {
                copyOnWrite();
                instance.clearXid();
                return this;
            }

            public Builder setXidBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setXidBytes(value);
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
            public String getAvatar() {
                return instance.getAvatar();
            }

            @Override
            public com.google.protobuf.ByteString
            getAvatarBytes() {
                return instance.getAvatarBytes();
            }

            public Builder setAvatar(
                    String value) {
                copyOnWrite();
                instance.setAvatar(value);
                return this;
            }

            public Builder clearAvatar() {
                copyOnWrite();
                instance.clearAvatar();
                return this;
            }

            public Builder setAvatarBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setAvatarBytes(value);
                return this;
            }

            @Override
            public String getOpenid() {
                return instance.getOpenid();
            }

            @Override
            public com.google.protobuf.ByteString
            getOpenidBytes() {
                return instance.getOpenidBytes();
            }

            public Builder setOpenid(
                    String value) {
                copyOnWrite();
                instance.setOpenid(value);
                return this;
            }

            public Builder clearOpenid() {
                copyOnWrite();
                instance.clearOpenid();
                return this;
            }

            public Builder setOpenidBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setOpenidBytes(value);
                return this;
            }

            @Override
            public String getIp() {
                return instance.getIp();
            }

            @Override
            public com.google.protobuf.ByteString
            getIpBytes() {
                return instance.getIpBytes();
            }

            public Builder setIp(
                    String value) {
                copyOnWrite();
                instance.setIp(value);
                return this;
            }

            public Builder clearIp() {
                copyOnWrite();
                instance.clearIp();
                return this;
            }

            public Builder setIpBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setIpBytes(value);
                return this;
            }

            @Override
            public String getImei() {
                return instance.getImei();
            }

            @Override
            public com.google.protobuf.ByteString
            getImeiBytes() {
                return instance.getImeiBytes();
            }

            public Builder setImei(
                    String value) {
                copyOnWrite();
                instance.setImei(value);
                return this;
            }

            public Builder clearImei() {
                copyOnWrite();
                instance.clearImei();
                return this;
            }

            public Builder setImeiBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setImeiBytes(value);
                return this;
            }

            @Override
            public String getUd() {
                return instance.getUd();
            }

            @Override
            public com.google.protobuf.ByteString
            getUdBytes() {
                return instance.getUdBytes();
            }

            public Builder setUd(
                    String value) {
                copyOnWrite();
                instance.setUd(value);
                return this;
            }

            public Builder clearUd() {
                copyOnWrite();
                instance.clearUd();
                return this;
            }

            public Builder setUdBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setUdBytes(value);
                return this;
            }

            @Override
            public String getSd() {
                return instance.getSd();
            }

            @Override
            public com.google.protobuf.ByteString
            getSdBytes() {
                return instance.getSdBytes();
            }

            public Builder setSd(
                    String value) {
                copyOnWrite();
                instance.setSd(value);
                return this;
            }

            public Builder clearSd() {
                copyOnWrite();
                instance.clearSd();
                return this;
            }

            public Builder setSdBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setSdBytes(value);
                return this;
            }

            @Override
            public com.google.protobuf.ByteString getAny() {
                return instance.getAny();
            }

            public Builder setAny(com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setAny(value);
                return this;
            }

            public Builder clearAny() {
                copyOnWrite();
                instance.clearAny();
                return this;
            }
        }
    }

    public interface TempTokenSignOrBuilder extends
            MessageLiteOrBuilder {

        long getExpire();

        long getUid();

        String getDevid();

        com.google.protobuf.ByteString
        getDevidBytes();
    }

    public static final class TempTokenSign extends
            com.google.protobuf.GeneratedMessageLite<
                    TempTokenSign, TempTokenSign.Builder> implements
            TempTokenSignOrBuilder {
        private TempTokenSign() {
            devid_ = "";
        }

        public static final int EXPIRE_FIELD_NUMBER = 2;
        public static final int UID_FIELD_NUMBER = 4;
        public static final int DEVID_FIELD_NUMBER = 6;
        private static final TempTokenSign DEFAULT_INSTANCE;
        private static volatile com.google.protobuf.Parser<TempTokenSign> PARSER;
        private long expire_;
        private long uid_;
        private String devid_;

        static {
            TempTokenSign defaultInstance = new TempTokenSign();
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    TempTokenSign.class, defaultInstance);
        }

        @Override
        public long getExpire() {
            return expire_;
        }

        private void setExpire(long value) {

            expire_ = value;
        }

        private void clearExpire() {

            expire_ = 0L;
        }

        @Override
        public long getUid() {
            return uid_;
        }

        private void setUid(long value) {

            uid_ = value;
        }

        private void clearUid() {

            uid_ = 0L;
        }

        @Override
        public String getDevid() {
            return devid_;
        }

        @Override
        public com.google.protobuf.ByteString
        getDevidBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(devid_);
        }

        private void setDevid(
                String value) {
            value.getClass();

            devid_ = value;
        }

        private void clearDevid() {

            devid_ = getDefaultInstance().getDevid();
        }

        private void setDevidBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            devid_ = value.toStringUtf8();

        }

        public static TempTokenSign parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static TempTokenSign parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static TempTokenSign parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static TempTokenSign parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static TempTokenSign parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static TempTokenSign parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static TempTokenSign parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static TempTokenSign parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static TempTokenSign parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static TempTokenSign parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static TempTokenSign parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static TempTokenSign parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(TempTokenSign prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static TempTokenSign getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static com.google.protobuf.Parser<TempTokenSign> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @SuppressWarnings({"unchecked", "fallthrough"})
        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new TempTokenSign();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "expire_",
                            "uid_",
                            "devid_",
                    };
                    String info =
                            "\u0000\u0003\u0000\u0000\u0002\u0006\u0003\u0000\u0000\u0000\u0002\u0002\u0004\u0002\u0006\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<TempTokenSign> parser = PARSER;
                    if (parser == null) {
                        synchronized (TempTokenSign.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<TempTokenSign>(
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

        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        TempTokenSign, Builder> implements
                TempTokenSignOrBuilder {
            // Construct using com.dorlarix.im.PbSign.TempTokenSign.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public long getExpire() {
                return instance.getExpire();
            }

            public Builder setExpire(long value) {
                copyOnWrite();
                instance.setExpire(value);
                return this;
            }

            public Builder clearExpire() {
                copyOnWrite();
                instance.clearExpire();
                return this;
            }

            @Override
            public long getUid() {
                return instance.getUid();
            }

            public Builder setUid(long value) {
                copyOnWrite();
                instance.setUid(value);
                return this;
            }

            public Builder clearUid() {
                copyOnWrite();
                instance.clearUid();
                return this;
            }

            @Override
            public String getDevid() {
                return instance.getDevid();
            }

            @Override
            public com.google.protobuf.ByteString
            getDevidBytes() {
                return instance.getDevidBytes();
            }

            public Builder setDevid(
                    String value) {
                copyOnWrite();
                instance.setDevid(value);
                return this;
            }

            public Builder clearDevid() {
                copyOnWrite();
                instance.clearDevid();
                return this;
            }

            public Builder setDevidBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setDevidBytes(value);
                return this;
            }
        }
    }

    public interface SignOrBuilder extends
            MessageLiteOrBuilder {

        boolean hasInfo();

        SignInfo getInfo();

        long getR();

        boolean hasSign();

        SignSign getSign();

        int getN();
    }

    public static final class Sign extends
            com.google.protobuf.GeneratedMessageLite<
                    Sign, Sign.Builder> implements
            SignOrBuilder {
        private Sign() {
        }

        public static final int R_FIELD_NUMBER = 1;
        public static final int INFO_FIELD_NUMBER = 2;
        public static final int SIGN_FIELD_NUMBER = 3;
        public static final int N_FIELD_NUMBER = 4;
        private static final Sign DEFAULT_INSTANCE;
        private static volatile com.google.protobuf.Parser<Sign> PARSER;
        private long r_;
        private SignInfo info_;
        private SignSign sign_;
        private int n_;

        static {
            Sign defaultInstance = new Sign();
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    Sign.class, defaultInstance);
        }

        @Override
        public long getR() {
            return r_;
        }

        private void setR(long value) {

            r_ = value;
        }

        private void clearR() {

            r_ = 0L;
        }

        @Override
        public boolean hasInfo() {
            return info_ != null;
        }

        @Override
        public SignInfo getInfo() {
            return info_ == null ? SignInfo.getDefaultInstance() : info_;
        }

        private void setInfo(SignInfo value) {
            value.getClass();
            info_ = value;

        }

        private void setInfo(
                SignInfo.Builder builderForValue) {
            info_ = builderForValue.build();

        }

        private void mergeInfo(SignInfo value) {
            value.getClass();
            if (info_ != null &&
                    info_ != SignInfo.getDefaultInstance()) {
                info_ =
                        SignInfo.newBuilder(info_).mergeFrom(value).buildPartial();
            } else {
                info_ = value;
            }

        }

        private void clearInfo() {
            info_ = null;

        }

        @Override
        public boolean hasSign() {
            return sign_ != null;
        }

        @Override
        public SignSign getSign() {
            return sign_ == null ? SignSign.getDefaultInstance() : sign_;
        }

        private void setSign(SignSign value) {
            value.getClass();
            sign_ = value;

        }

        private void setSign(
                SignSign.Builder builderForValue) {
            sign_ = builderForValue.build();

        }

        private void mergeSign(SignSign value) {
            value.getClass();
            if (sign_ != null &&
                    sign_ != SignSign.getDefaultInstance()) {
                sign_ =
                        SignSign.newBuilder(sign_).mergeFrom(value).buildPartial();
            } else {
                sign_ = value;
            }

        }

        private void clearSign() {
            sign_ = null;

        }

        @Override
        public int getN() {
            return n_;
        }

        private void setN(int value) {

            n_ = value;
        }

        private void clearN() {

            n_ = 0;
        }

        public static Sign parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static Sign parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Sign parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static Sign parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Sign parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static Sign parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Sign parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static Sign parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Sign parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static Sign parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Sign parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static Sign parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(Sign prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static Sign getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static com.google.protobuf.Parser<Sign> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @SuppressWarnings({"unchecked", "fallthrough"})
        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new Sign();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "r_",
                            "info_",
                            "sign_",
                            "n_",
                    };
                    String info =
                            "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0003\u0002\t\u0003\t\u0004\u000b";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<Sign> parser = PARSER;
                    if (parser == null) {
                        synchronized (Sign.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<Sign>(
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

        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        Sign, Builder> implements
                SignOrBuilder {
            // Construct using com.dorlarix.im.PbSign.Sign.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public long getR() {
                return instance.getR();
            }

            public Builder setR(long value) {
                copyOnWrite();
                instance.setR(value);
                return this;
            }

            public Builder clearR() {
                copyOnWrite();
                instance.clearR();
                return this;
            }

            @Override
            public boolean hasInfo() {
                return instance.hasInfo();
            }

            @Override
            public SignInfo getInfo() {
                return instance.getInfo();
            }

            public Builder setInfo(SignInfo value) {
                copyOnWrite();
                instance.setInfo(value);
                return this;
            }

            public Builder setInfo(
                    SignInfo.Builder builderForValue) {
                copyOnWrite();
                instance.setInfo(builderForValue);
                return this;
            }

            public Builder mergeInfo(SignInfo value) {
                copyOnWrite();
                instance.mergeInfo(value);
                return this;
            }

            public Builder clearInfo() {
                copyOnWrite();
                instance.clearInfo();
                return this;
            }

            @Override
            public boolean hasSign() {
                return instance.hasSign();
            }

            @Override
            public SignSign getSign() {
                return instance.getSign();
            }

            public Builder setSign(SignSign value) {
                copyOnWrite();
                instance.setSign(value);
                return this;
            }

            public Builder setSign(
                    SignSign.Builder builderForValue) {
                copyOnWrite();
                instance.setSign(builderForValue);
                return this;
            }

            public Builder mergeSign(SignSign value) {
                copyOnWrite();
                instance.mergeSign(value);
                return this;
            }

            public Builder clearSign() {
                copyOnWrite();
                instance.clearSign();
                return this;
            }

            @Override
            public int getN() {
                return instance.getN();
            }

            public Builder setN(int value) {
                copyOnWrite();
                instance.setN(value);
                return this;
            }

            public Builder clearN() {
                copyOnWrite();
                instance.clearN();
                return this;
            }
        }
    }

    public interface SignInfoOrBuilder extends
            MessageLiteOrBuilder {

        int getT();

        com.google.protobuf.ByteString getD();
    }

    public static final class SignInfo extends
            com.google.protobuf.GeneratedMessageLite<
                    SignInfo, SignInfo.Builder> implements
            SignInfoOrBuilder {
        private SignInfo() {
            d_ = com.google.protobuf.ByteString.EMPTY;
        }

        public static final int T_FIELD_NUMBER = 3;
        public static final int D_FIELD_NUMBER = 6;
        private static final SignInfo DEFAULT_INSTANCE;
        private static volatile com.google.protobuf.Parser<SignInfo> PARSER;
        private int t_;
        private com.google.protobuf.ByteString d_;

        static {
            SignInfo defaultInstance = new SignInfo();
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    SignInfo.class, defaultInstance);
        }

        @Override
        public int getT() {
            return t_;
        }

        private void setT(int value) {

            t_ = value;
        }

        private void clearT() {

            t_ = 0;
        }

        @Override
        public com.google.protobuf.ByteString getD() {
            return d_;
        }

        private void setD(com.google.protobuf.ByteString value) {
            value.getClass();

            d_ = value;
        }

        private void clearD() {

            d_ = getDefaultInstance().getD();
        }

        public static SignInfo parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static SignInfo parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static SignInfo parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static SignInfo parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static SignInfo parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static SignInfo parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static SignInfo parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static SignInfo parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static SignInfo parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static SignInfo parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static SignInfo parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static SignInfo parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(SignInfo prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static SignInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static com.google.protobuf.Parser<SignInfo> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @SuppressWarnings({"unchecked", "fallthrough"})
        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new SignInfo();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "t_",
                            "d_",
                    };
                    String info =
                            "\u0000\u0002\u0000\u0000\u0003\u0006\u0002\u0000\u0000\u0000\u0003\u000b\u0006\n";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<SignInfo> parser = PARSER;
                    if (parser == null) {
                        synchronized (SignInfo.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<SignInfo>(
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

        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        SignInfo, Builder> implements
                SignInfoOrBuilder {
            // Construct using com.dorlarix.im.PbSign.SignInfo.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public int getT() {
                return instance.getT();
            }

            public Builder setT(int value) {
                copyOnWrite();
                instance.setT(value);
                return this;
            }

            public Builder clearT() {
                copyOnWrite();
                instance.clearT();
                return this;
            }

            @Override
            public com.google.protobuf.ByteString getD() {
                return instance.getD();
            }

            public Builder setD(com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setD(value);
                return this;
            }

            public Builder clearD() {
                copyOnWrite();
                instance.clearD();
                return this;
            }
        }
    }

    public interface SignSignOrBuilder extends
            MessageLiteOrBuilder {

        String getE();

        com.google.protobuf.ByteString
        getEBytes();

        String getK();

        com.google.protobuf.ByteString
        getKBytes();

        com.google.protobuf.ByteString getS();
    }

    public static final class SignSign extends
            com.google.protobuf.GeneratedMessageLite<
                    SignSign, SignSign.Builder> implements
            SignSignOrBuilder {
        private SignSign() {
            e_ = "";
            k_ = "";
            s_ = com.google.protobuf.ByteString.EMPTY;
        }

        public static final int E_FIELD_NUMBER = 1;
        public static final int K_FIELD_NUMBER = 2;
        public static final int S_FIELD_NUMBER = 3;
        private static final SignSign DEFAULT_INSTANCE;
        private static volatile com.google.protobuf.Parser<SignSign> PARSER;
        private String e_;
        private String k_;
        private com.google.protobuf.ByteString s_;

        static {
            SignSign defaultInstance = new SignSign();
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    SignSign.class, defaultInstance);
        }

        @Override
        public String getE() {
            return e_;
        }

        @Override
        public com.google.protobuf.ByteString
        getEBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(e_);
        }

        private void setE(
                String value) {
            value.getClass();

            e_ = value;
        }

        private void clearE() {

            e_ = getDefaultInstance().getE();
        }

        private void setEBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            e_ = value.toStringUtf8();

        }

        @Override
        public String getK() {
            return k_;
        }

        @Override
        public com.google.protobuf.ByteString
        getKBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(k_);
        }

        private void setK(
                String value) {
            value.getClass();

            k_ = value;
        }

        private void clearK() {

            k_ = getDefaultInstance().getK();
        }

        private void setKBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            k_ = value.toStringUtf8();

        }

        @Override
        public com.google.protobuf.ByteString getS() {
            return s_;
        }

        private void setS(com.google.protobuf.ByteString value) {
            value.getClass();

            s_ = value;
        }

        private void clearS() {

            s_ = getDefaultInstance().getS();
        }

        public static SignSign parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static SignSign parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static SignSign parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static SignSign parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static SignSign parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static SignSign parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static SignSign parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static SignSign parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static SignSign parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static SignSign parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static SignSign parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static SignSign parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(SignSign prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static SignSign getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static com.google.protobuf.Parser<SignSign> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @SuppressWarnings({"unchecked", "fallthrough"})
        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new SignSign();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "e_",
                            "k_",
                            "s_",
                    };
                    String info =
                            "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\n";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<SignSign> parser = PARSER;
                    if (parser == null) {
                        synchronized (SignSign.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<SignSign>(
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

        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        SignSign, Builder> implements
                SignSignOrBuilder {
            // Construct using com.dorlarix.im.PbSign.SignSign.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public String getE() {
                return instance.getE();
            }

            @Override
            public com.google.protobuf.ByteString
            getEBytes() {
                return instance.getEBytes();
            }

            public Builder setE(
                    String value) {
                copyOnWrite();
                instance.setE(value);
                return this;
            }

            public Builder clearE() {
                copyOnWrite();
                instance.clearE();
                return this;
            }

            public Builder setEBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setEBytes(value);
                return this;
            }

            @Override
            public String getK() {
                return instance.getK();
            }

            @Override
            public com.google.protobuf.ByteString
            getKBytes() {
                return instance.getKBytes();
            }

            public Builder setK(
                    String value) {
                copyOnWrite();
                instance.setK(value);
                return this;
            }

            public Builder clearK() {
                copyOnWrite();
                instance.clearK();
                return this;
            }

            public Builder setKBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setKBytes(value);
                return this;
            }

            @Override
            public com.google.protobuf.ByteString getS() {
                return instance.getS();
            }

            public Builder setS(com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setS(value);
                return this;
            }

            public Builder clearS() {
                copyOnWrite();
                instance.clearS();
                return this;
            }
        }
    }
}
