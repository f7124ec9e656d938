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
import java.util.Objects;

public final class PbUE {
    private PbUE() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistry) {
    }

    public interface UEGeoLocationUpdateQueryResponseOrBuilder extends MessageLiteOrBuilder {
        long getN();
    }

    public static final class UEGeoLocationUpdateQueryResponse extends GeneratedMessageLite<UEGeoLocationUpdateQueryResponse, UEGeoLocationUpdateQueryResponse.Builder> implements UEGeoLocationUpdateQueryResponseOrBuilder {
        private static final UEGeoLocationUpdateQueryResponse DEFAULT_INSTANCE = new UEGeoLocationUpdateQueryResponse();
        public static final int N_FIELD_NUMBER = 2;
        private static volatile Parser<UEGeoLocationUpdateQueryResponse> PARSER = null;
        private long n_;

        private UEGeoLocationUpdateQueryResponse() {
        }

        public static final class Builder extends GeneratedMessageLite.Builder<UEGeoLocationUpdateQueryResponse, Builder> implements UEGeoLocationUpdateQueryResponseOrBuilder {
            private Builder() {
                super(UEGeoLocationUpdateQueryResponse.DEFAULT_INSTANCE);
            }

            public Builder clearN() {
                copyOnWrite();
                ((UEGeoLocationUpdateQueryResponse) this.instance).clearN();
                return this;
            }

            @Override
            public long getN() {
                return ((UEGeoLocationUpdateQueryResponse) this.instance).getN();
            }

            public Builder setN(long value) {
                copyOnWrite();
                ((UEGeoLocationUpdateQueryResponse) this.instance).setN(value);
                return this;
            }
        }

        private void setN(long value) {
            this.n_ = value;
        }

        private void clearN() {
            this.n_ = 0;
        }

        @Override
        public long getN() {
            return this.n_;
        }

        public static UEGeoLocationUpdateQueryResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static UEGeoLocationUpdateQueryResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static UEGeoLocationUpdateQueryResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static UEGeoLocationUpdateQueryResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static UEGeoLocationUpdateQueryResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static UEGeoLocationUpdateQueryResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static UEGeoLocationUpdateQueryResponse parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static UEGeoLocationUpdateQueryResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static UEGeoLocationUpdateQueryResponse parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static UEGeoLocationUpdateQueryResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static UEGeoLocationUpdateQueryResponse parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static UEGeoLocationUpdateQueryResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(UEGeoLocationUpdateQueryResponse prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new UEGeoLocationUpdateQueryResponse();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0002\u0002\u0001\u0000\u0000\u0000\u0002\u0002", new Object[]{"n_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<UEGeoLocationUpdateQueryResponse> parser = PARSER;
                    if (parser == null) {
                        synchronized (UEGeoLocationUpdateQueryResponse.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(UEGeoLocationUpdateQueryResponse.class, DEFAULT_INSTANCE);
        }

        public static UEGeoLocationUpdateQueryResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<UEGeoLocationUpdateQueryResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface UEGeoLocationUpdateQueryOrBuilder extends MessageLiteOrBuilder {
        PbTypes.Location getLoc();

        boolean hasLoc();
    }

    public static final class UEGeoLocationUpdateQuery extends GeneratedMessageLite<UEGeoLocationUpdateQuery, UEGeoLocationUpdateQuery.Builder> implements UEGeoLocationUpdateQueryOrBuilder {
        private static final UEGeoLocationUpdateQuery DEFAULT_INSTANCE = new UEGeoLocationUpdateQuery();
        public static final int LOC_FIELD_NUMBER = 3;
        private static volatile Parser<UEGeoLocationUpdateQuery> PARSER;
        private PbTypes.Location loc_;

        private UEGeoLocationUpdateQuery() {
        }

        public static final class Builder extends GeneratedMessageLite.Builder<UEGeoLocationUpdateQuery, Builder> implements UEGeoLocationUpdateQueryOrBuilder {
            private Builder() {
                super(UEGeoLocationUpdateQuery.DEFAULT_INSTANCE);
            }

            public Builder clearLoc() {
                copyOnWrite();
                ((UEGeoLocationUpdateQuery) this.instance).clearLoc();
                return this;
            }

            @Override
            public boolean hasLoc() {
                return ((UEGeoLocationUpdateQuery) this.instance).hasLoc();
            }

            @Override
            public PbTypes.Location getLoc() {
                return ((UEGeoLocationUpdateQuery) this.instance).getLoc();
            }

            public Builder setLoc(PbTypes.Location value) {
                copyOnWrite();
                ((UEGeoLocationUpdateQuery) this.instance).setLoc(value);
                return this;
            }

            public Builder setLoc(PbTypes.Location.Builder builderForValue) {
                copyOnWrite();
                ((UEGeoLocationUpdateQuery) this.instance).setLoc(builderForValue);
                return this;
            }

            public Builder mergeLoc(PbTypes.Location value) {
                copyOnWrite();
                ((UEGeoLocationUpdateQuery) this.instance).mergeLoc(value);
                return this;
            }
        }

        private void setLoc(PbTypes.Location value) {
            Objects.requireNonNull(value);
            this.loc_ = value;
        }

        private void setLoc(PbTypes.Location.Builder builderForValue) {
            this.loc_ = builderForValue.build();
        }

        private void mergeLoc(PbTypes.Location value) {
            Objects.requireNonNull(value);
            PbTypes.Location location = this.loc_;
            if (location == null || location == PbTypes.Location.getDefaultInstance()) {
                this.loc_ = value;
            } else {
                this.loc_ = PbTypes.Location.newBuilder(this.loc_).mergeFrom(value).buildPartial();
            }
        }

        private void clearLoc() {
            this.loc_ = null;
        }

        @Override
        public boolean hasLoc() {
            return this.loc_ != null;
        }

        @Override
        public PbTypes.Location getLoc() {
            PbTypes.Location location = this.loc_;
            return location == null ? PbTypes.Location.getDefaultInstance() : location;
        }

        public static UEGeoLocationUpdateQuery parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static UEGeoLocationUpdateQuery parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static UEGeoLocationUpdateQuery parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static UEGeoLocationUpdateQuery parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static UEGeoLocationUpdateQuery parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static UEGeoLocationUpdateQuery parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static UEGeoLocationUpdateQuery parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static UEGeoLocationUpdateQuery parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static UEGeoLocationUpdateQuery parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static UEGeoLocationUpdateQuery parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static UEGeoLocationUpdateQuery parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static UEGeoLocationUpdateQuery parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(UEGeoLocationUpdateQuery prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new UEGeoLocationUpdateQuery();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0003\u0003\u0001\u0000\u0000\u0000\u0003\t", new Object[]{"loc_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<UEGeoLocationUpdateQuery> parser = PARSER;
                    if (parser == null) {
                        synchronized (UEGeoLocationUpdateQuery.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(UEGeoLocationUpdateQuery.class, DEFAULT_INSTANCE);
        }

        public static UEGeoLocationUpdateQuery getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<UEGeoLocationUpdateQuery> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface UEMobileInfoUpdateQueryResponseOrBuilder extends MessageLiteOrBuilder {
        long getN();
    }

    public static final class UEMobileInfoUpdateQueryResponse extends GeneratedMessageLite<UEMobileInfoUpdateQueryResponse, UEMobileInfoUpdateQueryResponse.Builder> implements UEMobileInfoUpdateQueryResponseOrBuilder {
        private static final UEMobileInfoUpdateQueryResponse DEFAULT_INSTANCE = new UEMobileInfoUpdateQueryResponse();
        public static final int N_FIELD_NUMBER = 2;
        private static volatile Parser<UEMobileInfoUpdateQueryResponse> PARSER = null;
        private long n_;

        private UEMobileInfoUpdateQueryResponse() {
        }

        public static final class Builder extends GeneratedMessageLite.Builder<UEMobileInfoUpdateQueryResponse, Builder> implements UEMobileInfoUpdateQueryResponseOrBuilder {
            private Builder() {
                super(UEMobileInfoUpdateQueryResponse.DEFAULT_INSTANCE);
            }

            public Builder clearN() {
                copyOnWrite();
                ((UEMobileInfoUpdateQueryResponse) this.instance).clearN();
                return this;
            }

            @Override
            public long getN() {
                return ((UEMobileInfoUpdateQueryResponse) this.instance).getN();
            }

            public Builder setN(long value) {
                copyOnWrite();
                ((UEMobileInfoUpdateQueryResponse) this.instance).setN(value);
                return this;
            }
        }

        private void setN(long value) {
            this.n_ = value;
        }

        private void clearN() {
            this.n_ = 0;
        }

        @Override
        public long getN() {
            return this.n_;
        }

        public static UEMobileInfoUpdateQueryResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static UEMobileInfoUpdateQueryResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static UEMobileInfoUpdateQueryResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static UEMobileInfoUpdateQueryResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static UEMobileInfoUpdateQueryResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static UEMobileInfoUpdateQueryResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static UEMobileInfoUpdateQueryResponse parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static UEMobileInfoUpdateQueryResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static UEMobileInfoUpdateQueryResponse parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static UEMobileInfoUpdateQueryResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static UEMobileInfoUpdateQueryResponse parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static UEMobileInfoUpdateQueryResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(UEMobileInfoUpdateQueryResponse prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new UEMobileInfoUpdateQueryResponse();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0002\u0002\u0001\u0000\u0000\u0000\u0002\u0002", new Object[]{"n_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<UEMobileInfoUpdateQueryResponse> parser = PARSER;
                    if (parser == null) {
                        synchronized (UEMobileInfoUpdateQueryResponse.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(UEMobileInfoUpdateQueryResponse.class, DEFAULT_INSTANCE);
        }

        public static UEMobileInfoUpdateQueryResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<UEMobileInfoUpdateQueryResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface UEMobileInfoUpdateQueryOrBuilder extends MessageLiteOrBuilder {
        MobileInfo getInfo();

        boolean hasInfo();
    }

    public static final class UEMobileInfoUpdateQuery extends GeneratedMessageLite<UEMobileInfoUpdateQuery, UEMobileInfoUpdateQuery.Builder> implements UEMobileInfoUpdateQueryOrBuilder {
        private static final UEMobileInfoUpdateQuery DEFAULT_INSTANCE = new UEMobileInfoUpdateQuery();
        public static final int INFO_FIELD_NUMBER = 3;
        private static volatile Parser<UEMobileInfoUpdateQuery> PARSER;
        private MobileInfo info_;

        private UEMobileInfoUpdateQuery() {
        }

        public static final class Builder extends GeneratedMessageLite.Builder<UEMobileInfoUpdateQuery, Builder> implements UEMobileInfoUpdateQueryOrBuilder {
            private Builder() {
                super(UEMobileInfoUpdateQuery.DEFAULT_INSTANCE);
            }

            public Builder clearInfo() {
                copyOnWrite();
                ((UEMobileInfoUpdateQuery) this.instance).clearInfo();
                return this;
            }

            @Override
            public boolean hasInfo() {
                return ((UEMobileInfoUpdateQuery) this.instance).hasInfo();
            }

            @Override
            public MobileInfo getInfo() {
                return ((UEMobileInfoUpdateQuery) this.instance).getInfo();
            }

            public Builder setInfo(MobileInfo value) {
                copyOnWrite();
                ((UEMobileInfoUpdateQuery) this.instance).setInfo(value);
                return this;
            }

            public Builder setInfo(MobileInfo.Builder builderForValue) {
                copyOnWrite();
                ((UEMobileInfoUpdateQuery) this.instance).setInfo(builderForValue);
                return this;
            }

            public Builder mergeInfo(MobileInfo value) {
                copyOnWrite();
                ((UEMobileInfoUpdateQuery) this.instance).mergeInfo(value);
                return this;
            }
        }

        private void setInfo(MobileInfo value) {
            Objects.requireNonNull(value);
            this.info_ = value;
        }

        private void setInfo(MobileInfo.Builder builderForValue) {
            this.info_ = builderForValue.build();
        }

        private void mergeInfo(MobileInfo value) {
            Objects.requireNonNull(value);
            MobileInfo mobileInfo = this.info_;
            if (mobileInfo == null || mobileInfo == MobileInfo.getDefaultInstance()) {
                this.info_ = value;
            } else {
                this.info_ = MobileInfo.newBuilder(this.info_).mergeFrom(value).buildPartial();
            }
        }

        private void clearInfo() {
            this.info_ = null;
        }

        @Override
        public boolean hasInfo() {
            return this.info_ != null;
        }

        @Override
        public MobileInfo getInfo() {
            MobileInfo mobileInfo = this.info_;
            return mobileInfo == null ? MobileInfo.getDefaultInstance() : mobileInfo;
        }

        public static UEMobileInfoUpdateQuery parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static UEMobileInfoUpdateQuery parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static UEMobileInfoUpdateQuery parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static UEMobileInfoUpdateQuery parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static UEMobileInfoUpdateQuery parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static UEMobileInfoUpdateQuery parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static UEMobileInfoUpdateQuery parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static UEMobileInfoUpdateQuery parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static UEMobileInfoUpdateQuery parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static UEMobileInfoUpdateQuery parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static UEMobileInfoUpdateQuery parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static UEMobileInfoUpdateQuery parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(UEMobileInfoUpdateQuery prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new UEMobileInfoUpdateQuery();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0003\u0003\u0001\u0000\u0000\u0000\u0003\t", new Object[]{"info_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<UEMobileInfoUpdateQuery> parser = PARSER;
                    if (parser == null) {
                        synchronized (UEMobileInfoUpdateQuery.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(UEMobileInfoUpdateQuery.class, DEFAULT_INSTANCE);
        }

        public static UEMobileInfoUpdateQuery getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<UEMobileInfoUpdateQuery> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface MobileInfoOrBuilder extends MessageLiteOrBuilder {
        String getAndroidId();

        ByteString getAndroidIdBytes();

        int getFlags();

        String getImeiList(int i);

        ByteString getImeiListBytes(int i);

        int getImeiListCount();

        List<String> getImeiListList();

        String getImsi();

        ByteString getImsiBytes();

        String getMac();

        ByteString getMacBytes();

        String getMeidList(int i);

        ByteString getMeidListBytes(int i);

        int getMeidListCount();

        List<String> getMeidListList();

        String getOperatorName();

        ByteString getOperatorNameBytes();

        String getPhoneNumber();

        ByteString getPhoneNumberBytes();

        String getPhoneType();

        ByteString getPhoneTypeBytes();

        String getSimCountry();

        ByteString getSimCountryBytes();
    }

    public static final class MobileInfo extends GeneratedMessageLite<MobileInfo, MobileInfo.Builder> implements MobileInfoOrBuilder {
        public static final int ANDROIDID_FIELD_NUMBER = 3;
        private static final MobileInfo DEFAULT_INSTANCE = new MobileInfo();
        public static final int FLAGS_FIELD_NUMBER = 2;
        public static final int IMEILIST_FIELD_NUMBER = 9;
        public static final int IMSI_FIELD_NUMBER = 8;
        public static final int MAC_FIELD_NUMBER = 11;
        public static final int MEIDLIST_FIELD_NUMBER = 10;
        public static final int OPERATORNAME_FIELD_NUMBER = 6;
        private static volatile Parser<MobileInfo> PARSER = null;
        public static final int PHONENUMBER_FIELD_NUMBER = 4;
        public static final int PHONETYPE_FIELD_NUMBER = 5;
        public static final int SIMCOUNTRY_FIELD_NUMBER = 7;
        private String androidId_ = "";
        private int flags_;
        private Internal.ProtobufList<String> imeiList_ = GeneratedMessageLite.emptyProtobufList();
        private String imsi_ = "";
        private String mac_ = "";
        private Internal.ProtobufList<String> meidList_ = GeneratedMessageLite.emptyProtobufList();
        private String operatorName_ = "";
        private String phoneNumber_ = "";
        private String phoneType_ = "";
        private String simCountry_ = "";

        private MobileInfo() {
        }

        public static final class Builder extends GeneratedMessageLite.Builder<MobileInfo, Builder> implements MobileInfoOrBuilder {
            private Builder() {
                super(MobileInfo.DEFAULT_INSTANCE);
            }

            @Override
            public int getFlags() {
                return ((MobileInfo) this.instance).getFlags();
            }

            public Builder setFlags(int value) {
                copyOnWrite();
                ((MobileInfo) this.instance).setFlags(value);
                return this;
            }

            public Builder clearFlags() {
                copyOnWrite();
                ((MobileInfo) this.instance).clearFlags();
                return this;
            }

            @Override
            public String getAndroidId() {
                return ((MobileInfo) this.instance).getAndroidId();
            }

            @Override
            public ByteString getAndroidIdBytes() {
                return ((MobileInfo) this.instance).getAndroidIdBytes();
            }

            public Builder setAndroidId(String value) {
                copyOnWrite();
                ((MobileInfo) this.instance).setAndroidId(value);
                return this;
            }

            public Builder clearAndroidId() {
                copyOnWrite();
                ((MobileInfo) this.instance).clearAndroidId();
                return this;
            }

            public Builder setAndroidIdBytes(ByteString value) {
                copyOnWrite();
                ((MobileInfo) this.instance).setAndroidIdBytes(value);
                return this;
            }

            @Override
            public String getPhoneNumber() {
                return ((MobileInfo) this.instance).getPhoneNumber();
            }

            @Override
            public ByteString getPhoneNumberBytes() {
                return ((MobileInfo) this.instance).getPhoneNumberBytes();
            }

            public Builder setPhoneNumber(String value) {
                copyOnWrite();
                ((MobileInfo) this.instance).setPhoneNumber(value);
                return this;
            }

            public Builder clearPhoneNumber() {
                copyOnWrite();
                ((MobileInfo) this.instance).clearPhoneNumber();
                return this;
            }

            public Builder setPhoneNumberBytes(ByteString value) {
                copyOnWrite();
                ((MobileInfo) this.instance).setPhoneNumberBytes(value);
                return this;
            }

            @Override
            public String getPhoneType() {
                return ((MobileInfo) this.instance).getPhoneType();
            }

            @Override
            public ByteString getPhoneTypeBytes() {
                return ((MobileInfo) this.instance).getPhoneTypeBytes();
            }

            public Builder setPhoneType(String value) {
                copyOnWrite();
                ((MobileInfo) this.instance).setPhoneType(value);
                return this;
            }

            public Builder clearPhoneType() {
                copyOnWrite();
                ((MobileInfo) this.instance).clearPhoneType();
                return this;
            }

            public Builder setPhoneTypeBytes(ByteString value) {
                copyOnWrite();
                ((MobileInfo) this.instance).setPhoneTypeBytes(value);
                return this;
            }

            @Override
            public String getOperatorName() {
                return ((MobileInfo) this.instance).getOperatorName();
            }

            @Override
            public ByteString getOperatorNameBytes() {
                return ((MobileInfo) this.instance).getOperatorNameBytes();
            }

            public Builder setOperatorName(String value) {
                copyOnWrite();
                ((MobileInfo) this.instance).setOperatorName(value);
                return this;
            }

            public Builder clearOperatorName() {
                copyOnWrite();
                ((MobileInfo) this.instance).clearOperatorName();
                return this;
            }

            public Builder setOperatorNameBytes(ByteString value) {
                copyOnWrite();
                ((MobileInfo) this.instance).setOperatorNameBytes(value);
                return this;
            }

            @Override
            public String getSimCountry() {
                return ((MobileInfo) this.instance).getSimCountry();
            }

            @Override
            public ByteString getSimCountryBytes() {
                return ((MobileInfo) this.instance).getSimCountryBytes();
            }

            public Builder setSimCountry(String value) {
                copyOnWrite();
                ((MobileInfo) this.instance).setSimCountry(value);
                return this;
            }

            public Builder clearSimCountry() {
                copyOnWrite();
                ((MobileInfo) this.instance).clearSimCountry();
                return this;
            }

            public Builder setSimCountryBytes(ByteString value) {
                copyOnWrite();
                ((MobileInfo) this.instance).setSimCountryBytes(value);
                return this;
            }

            @Override
            public String getImsi() {
                return ((MobileInfo) this.instance).getImsi();
            }

            @Override
            public ByteString getImsiBytes() {
                return ((MobileInfo) this.instance).getImsiBytes();
            }

            public Builder setImsi(String value) {
                copyOnWrite();
                ((MobileInfo) this.instance).setImsi(value);
                return this;
            }

            public Builder clearImsi() {
                copyOnWrite();
                ((MobileInfo) this.instance).clearImsi();
                return this;
            }

            public Builder setImsiBytes(ByteString value) {
                copyOnWrite();
                ((MobileInfo) this.instance).setImsiBytes(value);
                return this;
            }

            @Override
            public List<String> getImeiListList() {
                return Collections.unmodifiableList(((MobileInfo) this.instance).getImeiListList());
            }

            @Override
            public int getImeiListCount() {
                return ((MobileInfo) this.instance).getImeiListCount();
            }

            @Override
            public String getImeiList(int index) {
                return ((MobileInfo) this.instance).getImeiList(index);
            }

            @Override
            public ByteString getImeiListBytes(int index) {
                return ((MobileInfo) this.instance).getImeiListBytes(index);
            }

            public Builder setImeiList(int index, String value) {
                copyOnWrite();
                ((MobileInfo) this.instance).setImeiList(index, value);
                return this;
            }

            public Builder addImeiList(String value) {
                copyOnWrite();
                ((MobileInfo) this.instance).addImeiList(value);
                return this;
            }

            public Builder addAllImeiList(Iterable<String> values) {
                copyOnWrite();
                ((MobileInfo) this.instance).addAllImeiList(values);
                return this;
            }

            public Builder clearImeiList() {
                copyOnWrite();
                ((MobileInfo) this.instance).clearImeiList();
                return this;
            }

            public Builder addImeiListBytes(ByteString value) {
                copyOnWrite();
                ((MobileInfo) this.instance).addImeiListBytes(value);
                return this;
            }

            @Override
            public List<String> getMeidListList() {
                return Collections.unmodifiableList(((MobileInfo) this.instance).getMeidListList());
            }

            @Override
            public int getMeidListCount() {
                return ((MobileInfo) this.instance).getMeidListCount();
            }

            @Override
            public String getMeidList(int index) {
                return ((MobileInfo) this.instance).getMeidList(index);
            }

            @Override
            public ByteString getMeidListBytes(int index) {
                return ((MobileInfo) this.instance).getMeidListBytes(index);
            }

            public Builder setMeidList(int index, String value) {
                copyOnWrite();
                ((MobileInfo) this.instance).setMeidList(index, value);
                return this;
            }

            public Builder addMeidList(String value) {
                copyOnWrite();
                ((MobileInfo) this.instance).addMeidList(value);
                return this;
            }

            public Builder addAllMeidList(Iterable<String> values) {
                copyOnWrite();
                ((MobileInfo) this.instance).addAllMeidList(values);
                return this;
            }

            public Builder clearMeidList() {
                copyOnWrite();
                ((MobileInfo) this.instance).clearMeidList();
                return this;
            }

            public Builder addMeidListBytes(ByteString value) {
                copyOnWrite();
                ((MobileInfo) this.instance).addMeidListBytes(value);
                return this;
            }

            @Override
            public String getMac() {
                return ((MobileInfo) this.instance).getMac();
            }

            @Override
            public ByteString getMacBytes() {
                return ((MobileInfo) this.instance).getMacBytes();
            }

            public Builder setMac(String value) {
                copyOnWrite();
                ((MobileInfo) this.instance).setMac(value);
                return this;
            }

            public Builder clearMac() {
                copyOnWrite();
                ((MobileInfo) this.instance).clearMac();
                return this;
            }

            public Builder setMacBytes(ByteString value) {
                copyOnWrite();
                ((MobileInfo) this.instance).setMacBytes(value);
                return this;
            }
        }

        @Override
        public int getFlags() {
            return this.flags_;
        }

        private void setFlags(int value) {
            this.flags_ = value;
        }

        private void clearFlags() {
            this.flags_ = 0;
        }

        @Override
        public String getAndroidId() {
            return this.androidId_;
        }

        @Override
        public ByteString getAndroidIdBytes() {
            return ByteString.copyFromUtf8(this.androidId_);
        }

        private void setAndroidId(String value) {
            Objects.requireNonNull(value);
            this.androidId_ = value;
        }

        private void clearAndroidId() {
            this.androidId_ = getDefaultInstance().getAndroidId();
        }

        private void setAndroidIdBytes(ByteString value) {
            Objects.requireNonNull(value);
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.androidId_ = value.toStringUtf8();
        }

        @Override
        public String getPhoneNumber() {
            return this.phoneNumber_;
        }

        @Override
        public ByteString getPhoneNumberBytes() {
            return ByteString.copyFromUtf8(this.phoneNumber_);
        }

        private void setPhoneNumber(String value) {
            Objects.requireNonNull(value);
            this.phoneNumber_ = value;
        }

        private void clearPhoneNumber() {
            this.phoneNumber_ = getDefaultInstance().getPhoneNumber();
        }

        private void setPhoneNumberBytes(ByteString value) {
            Objects.requireNonNull(value);
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.phoneNumber_ = value.toStringUtf8();
        }

        @Override
        public String getPhoneType() {
            return this.phoneType_;
        }

        @Override
        public ByteString getPhoneTypeBytes() {
            return ByteString.copyFromUtf8(this.phoneType_);
        }

        private void setPhoneType(String value) {
            Objects.requireNonNull(value);
            this.phoneType_ = value;
        }

        private void clearPhoneType() {
            this.phoneType_ = getDefaultInstance().getPhoneType();
        }

        private void setPhoneTypeBytes(ByteString value) {
            Objects.requireNonNull(value);
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.phoneType_ = value.toStringUtf8();
        }

        @Override
        public String getOperatorName() {
            return this.operatorName_;
        }

        @Override
        public ByteString getOperatorNameBytes() {
            return ByteString.copyFromUtf8(this.operatorName_);
        }

        private void setOperatorName(String value) {
            Objects.requireNonNull(value);
            this.operatorName_ = value;
        }

        private void clearOperatorName() {
            this.operatorName_ = getDefaultInstance().getOperatorName();
        }

        private void setOperatorNameBytes(ByteString value) {
            Objects.requireNonNull(value);
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.operatorName_ = value.toStringUtf8();
        }

        @Override
        public String getSimCountry() {
            return this.simCountry_;
        }

        @Override
        public ByteString getSimCountryBytes() {
            return ByteString.copyFromUtf8(this.simCountry_);
        }

        private void setSimCountry(String value) {
            Objects.requireNonNull(value);
            this.simCountry_ = value;
        }

        private void clearSimCountry() {
            this.simCountry_ = getDefaultInstance().getSimCountry();
        }

        private void setSimCountryBytes(ByteString value) {
            Objects.requireNonNull(value);
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.simCountry_ = value.toStringUtf8();
        }

        @Override
        public String getImsi() {
            return this.imsi_;
        }

        @Override
        public ByteString getImsiBytes() {
            return ByteString.copyFromUtf8(this.imsi_);
        }

        private void setImsi(String value) {
            Objects.requireNonNull(value);
            this.imsi_ = value;
        }

        private void clearImsi() {
            this.imsi_ = getDefaultInstance().getImsi();
        }

        private void setImsiBytes(ByteString value) {
            Objects.requireNonNull(value);
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.imsi_ = value.toStringUtf8();
        }

        @Override
        public List<String> getImeiListList() {
            return this.imeiList_;
        }

        @Override
        public int getImeiListCount() {
            return this.imeiList_.size();
        }

        @Override
        public String getImeiList(int index) {
            return this.imeiList_.get(index);
        }

        @Override
        public ByteString getImeiListBytes(int index) {
            return ByteString.copyFromUtf8(this.imeiList_.get(index));
        }

        private void setImeiList(int index, String value) {
            Objects.requireNonNull(value);
            ensureImeiListIsMutable();
            this.imeiList_.set(index, value);
        }

        private void addImeiList(String value) {
            Objects.requireNonNull(value);
            ensureImeiListIsMutable();
            this.imeiList_.add(value);
        }

        private void addAllImeiList(Iterable<String> values) {
            ensureImeiListIsMutable();
            AbstractMessageLite.addAll(values, this.imeiList_);
        }

        private void clearImeiList() {
            this.imeiList_ = GeneratedMessageLite.emptyProtobufList();
        }

        private void addImeiListBytes(ByteString value) {
            Objects.requireNonNull(value);
            AbstractMessageLite.checkByteStringIsUtf8(value);
            ensureImeiListIsMutable();
            this.imeiList_.add(value.toStringUtf8());
        }

        private void ensureImeiListIsMutable() {
            if (!this.imeiList_.isModifiable()) {
                this.imeiList_ = GeneratedMessageLite.mutableCopy(this.imeiList_);
            }
        }

        @Override
        public List<String> getMeidListList() {
            return this.meidList_;
        }

        @Override
        public int getMeidListCount() {
            return this.meidList_.size();
        }

        @Override
        public String getMeidList(int index) {
            return this.meidList_.get(index);
        }

        @Override
        public ByteString getMeidListBytes(int index) {
            return ByteString.copyFromUtf8(this.meidList_.get(index));
        }

        private void setMeidList(int index, String value) {
            Objects.requireNonNull(value);
            ensureMeidListIsMutable();
            this.meidList_.set(index, value);
        }

        private void addMeidList(String value) {
            Objects.requireNonNull(value);
            ensureMeidListIsMutable();
            this.meidList_.add(value);
        }

        private void addAllMeidList(Iterable<String> values) {
            ensureMeidListIsMutable();
            AbstractMessageLite.addAll(values, this.meidList_);
        }

        private void clearMeidList() {
            this.meidList_ = GeneratedMessageLite.emptyProtobufList();
        }

        private void addMeidListBytes(ByteString value) {
            Objects.requireNonNull(value);
            AbstractMessageLite.checkByteStringIsUtf8(value);
            ensureMeidListIsMutable();
            this.meidList_.add(value.toStringUtf8());
        }

        private void ensureMeidListIsMutable() {
            if (!this.meidList_.isModifiable()) {
                this.meidList_ = GeneratedMessageLite.mutableCopy(this.meidList_);
            }
        }

        @Override
        public String getMac() {
            return this.mac_;
        }

        @Override
        public ByteString getMacBytes() {
            return ByteString.copyFromUtf8(this.mac_);
        }

        private void setMac(String value) {
            Objects.requireNonNull(value);
            this.mac_ = value;
        }

        private void clearMac() {
            this.mac_ = getDefaultInstance().getMac();
        }

        private void setMacBytes(ByteString value) {
            Objects.requireNonNull(value);
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.mac_ = value.toStringUtf8();
        }

        public static MobileInfo parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static MobileInfo parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static MobileInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static MobileInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static MobileInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static MobileInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static MobileInfo parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static MobileInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static MobileInfo parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static MobileInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static MobileInfo parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static MobileInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(MobileInfo prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new MobileInfo();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\n\u0000\u0000\u0002\u000b\n\u0000\u0002\u0000\u0002\u0004\u0003Ȉ\u0004Ȉ\u0005Ȉ\u0006Ȉ\u0007Ȉ\bȈ\tȚ\nȚ\u000bȈ", new Object[]{"flags_", "androidId_", "phoneNumber_", "phoneType_", "operatorName_", "simCountry_", "imsi_", "imeiList_", "meidList_", "mac_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<MobileInfo> parser = PARSER;
                    if (parser == null) {
                        synchronized (MobileInfo.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(MobileInfo.class, DEFAULT_INSTANCE);
        }

        public static MobileInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<MobileInfo> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public enum MobileInfoFlags implements Internal.EnumLite {
        MIF_None(0),
        MIF_HasPermission(1),
        MIF_AndroidQ(2),
        UNRECOGNIZED(-1);

        public static final int MIF_AndroidQ_VALUE = 2;
        public static final int MIF_HasPermission_VALUE = 1;
        public static final int MIF_None_VALUE = 0;
        private static final Internal.EnumLiteMap<MobileInfoFlags> internalValueMap = new Internal.EnumLiteMap<MobileInfoFlags>() {
            @Override
            public MobileInfoFlags findValueByNumber(int number) {
                return MobileInfoFlags.forNumber(number);
            }
        };
        private final int value;

        private MobileInfoFlags(int value) {
            this.value = value;
        }

        @Override
        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        @Deprecated
        public static MobileInfoFlags valueOf(int number) {
            return forNumber(number);
        }

        public static MobileInfoFlags forNumber(int number) {
            if (number == 0) {
                return MIF_None;
            }
            if (number == 1) {
                return MIF_HasPermission;
            }
            if (number != 2) {
                return null;
            }
            return MIF_AndroidQ;
        }

        public static Internal.EnumLiteMap<MobileInfoFlags> internalGetValueMap() {
            return internalValueMap;
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return MobileInfoFlagsVerifier.INSTANCE;
        }

        private static final class MobileInfoFlagsVerifier implements Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new MobileInfoFlagsVerifier();

            private MobileInfoFlagsVerifier() {
            }

            @Override
            public boolean isInRange(int number) {
                return MobileInfoFlags.forNumber(number) != null;
            }
        }
    }
}
