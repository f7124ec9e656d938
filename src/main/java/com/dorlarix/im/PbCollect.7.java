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

    public static final class BatCollect extends
            GeneratedMessageLite<
                    BatCollect, BatCollect.Builder> implements
            BatCollectOrBuilder {
        private BatCollect() {
            details_ = "";
            id_ = ByteString.EMPTY;
            bs_ = ByteString.EMPTY;
        }

        public static final int MID_FIELD_NUMBER = 1;
        private long mid_;

        @Override
        public long getMid() {
            return mid_;
        }

        private void setMid(long value) {

            mid_ = value;
        }

        private void clearMid() {

            mid_ = 0L;
        }

        public static final int UID_FIELD_NUMBER = 2;
        private long uid_;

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

        public static final int TYPE_FIELD_NUMBER = 3;
        private int type_;

        @Override
        public int getTypeValue() {
            return type_;
        }

        @Override
        public PbTypes.MsgTypes getType() {
            PbTypes.MsgTypes result = PbTypes.MsgTypes.forNumber(type_);
            return result == null ? PbTypes.MsgTypes.UNRECOGNIZED : result;
        }

        private void setTypeValue(int value) {
            type_ = value;
        }

        private void setType(PbTypes.MsgTypes value) {
            Objects.requireNonNull(value);
            this.type_ = value.getNumber();
        }

        private void clearType() {
            type_ = 0;
        }

        public static final int STATUS_FIELD_NUMBER = 4;
        private int status_;

        @Override
        public int getStatusValue() {
            return status_;
        }

        @Override
        public CollectMsgStatus getStatus() {
            CollectMsgStatus result = CollectMsgStatus.forNumber(status_);
            return result == null ? CollectMsgStatus.UNRECOGNIZED : result;
        }

        private void setStatusValue(int value) {
            status_ = value;
        }

        private void setStatus(CollectMsgStatus value) {
            Objects.requireNonNull(value);
            this.status_ = value.getNumber();
        }

        private void clearStatus() {
            status_ = 0;
        }

        public static final int SIZE_FIELD_NUMBER = 5;
        private long size_;

        @Override
        public long getSize() {
            return size_;
        }

        private void setSize(long value) {

            size_ = value;
        }

        private void clearSize() {

            size_ = 0L;
        }

        public static final int SUID_FIELD_NUMBER = 6;
        private long suid_;

        @Override
        public long getSuid() {
            return suid_;
        }

        private void setSuid(long value) {

            suid_ = value;
        }

        private void clearSuid() {

            suid_ = 0L;
        }

        public static final int SGID_FIELD_NUMBER = 7;
        private long sgid_;

        @Override
        public long getSgid() {
            return sgid_;
        }

        private void setSgid(long value) {

            sgid_ = value;
        }

        private void clearSgid() {

            sgid_ = 0L;
        }

        public static final int DETAILS_FIELD_NUMBER = 8;
        private String details_;

        @Override
        public String getDetails() {
            return details_;
        }

        @Override
        public ByteString getDetailsBytes() {
            return ByteString.copyFromUtf8(details_);
        }

        private void setDetails(
                String value) {
            Objects.requireNonNull(value);

            details_ = value;
        }

        private void clearDetails() {

            details_ = getDefaultInstance().getDetails();
        }

        private void setDetailsBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            AbstractMessageLite.checkByteStringIsUtf8(value);

            details_ = value.toStringUtf8();

        }

        public static final int ID_FIELD_NUMBER = 9;
        private ByteString id_;

        @Override
        public ByteString getId() {
            return id_;
        }

        private void setId(ByteString value) {
            Objects.requireNonNull(value);

            id_ = value;
        }

        private void clearId() {

            id_ = getDefaultInstance().getId();
        }

        public static final int CTM_FIELD_NUMBER = 10;
        private long ctm_;

        @Override
        public long getCtm() {
            return ctm_;
        }

        private void setCtm(long value) {

            ctm_ = value;
        }

        private void clearCtm() {

            ctm_ = 0L;
        }

        public static final int STYPE_FIELD_NUMBER = 11;
        private int stype_;

        @Override
        public int getStypeValue() {
            return stype_;
        }

        @Override
        public MsgSrcTypes getStype() {
            MsgSrcTypes result = MsgSrcTypes.forNumber(stype_);
            return result == null ? MsgSrcTypes.UNRECOGNIZED : result;
        }

        private void setStypeValue(int value) {
            stype_ = value;
        }

        private void setStype(MsgSrcTypes value) {
            Objects.requireNonNull(value);
            this.stype_ = value.getNumber();
        }

        private void clearStype() {
            stype_ = 0;
        }

        public static final int BS_FIELD_NUMBER = 12;
        private ByteString bs_;

        @Override
        public ByteString getBs() {
            return bs_;
        }

        private void setBs(ByteString value) {
            Objects.requireNonNull(value);

            bs_ = value;
        }

        private void clearBs() {

            bs_ = getDefaultInstance().getBs();
        }

        public static BatCollect parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static BatCollect parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static BatCollect parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static BatCollect parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static BatCollect parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static BatCollect parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static BatCollect parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static BatCollect parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static BatCollect parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static BatCollect parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static BatCollect parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static BatCollect parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(BatCollect prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        BatCollect, Builder> implements
                BatCollectOrBuilder {

            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            public Builder clearMid() {
                copyOnWrite();
                ((BatCollect) instance).clearMid();
                return this;
            }

            public Builder clearUid() {
                copyOnWrite();
                ((BatCollect) instance).clearUid();
                return this;
            }

            public Builder clearType() {
                copyOnWrite();
                ((BatCollect) instance).clearType();
                return this;
            }

            public Builder clearStatus() {
                copyOnWrite();
                ((BatCollect) instance).clearStatus();
                return this;
            }

            public Builder clearSize() {
                copyOnWrite();
                ((BatCollect) instance).clearSize();
                return this;
            }

            public Builder clearSuid() {
                copyOnWrite();
                ((BatCollect) instance).clearSuid();
                return this;
            }

            public Builder clearSgid() {
                copyOnWrite();
                ((BatCollect) instance).clearSgid();
                return this;
            }

            public Builder clearDetails() {
                copyOnWrite();
                ((BatCollect) instance).clearDetails();
                return this;
            }

            public Builder clearId() {
                copyOnWrite();
                ((BatCollect) instance).clearId();
                return this;
            }

            public Builder clearCtm() {
                copyOnWrite();
                ((BatCollect) instance).clearCtm();
                return this;
            }

            public Builder clearStype() {
                copyOnWrite();
                ((BatCollect) instance).clearStype();
                return this;
            }

            public Builder clearBs() {
                copyOnWrite();
                ((BatCollect) instance).clearBs();
                return this;
            }

            @Override
            public long getMid() {
                return instance.getMid();
            }

            public Builder setMid(long value) {
                copyOnWrite();
                instance.setMid(value);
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

            @Override
            public int getTypeValue() {
                return instance.getTypeValue();
            }

            @Override
            public PbTypes.MsgTypes getType() {
                return instance.getType();
            }

            public Builder setTypeValue(int value) {
                copyOnWrite();
                instance.setTypeValue(value);
                return this;
            }

            public Builder setType(PbTypes.MsgTypes value) {
                copyOnWrite();
                instance.setType(value);
                return this;
            }

            @Override
            public int getStatusValue() {
                return instance.getStatusValue();
            }

            @Override
            public CollectMsgStatus getStatus() {
                return instance.getStatus();
            }

            public Builder setStatusValue(int value) {
                copyOnWrite();
                instance.setStatusValue(value);
                return this;
            }

            public Builder setStatus(CollectMsgStatus value) {
                copyOnWrite();
                instance.setStatus(value);
                return this;
            }

            @Override
            public long getSize() {
                return instance.getSize();
            }

            public Builder setSize(long value) {
                copyOnWrite();
                instance.setSize(value);
                return this;
            }

            @Override
            public long getSuid() {
                return instance.getSuid();
            }

            public Builder setSuid(long value) {
                copyOnWrite();
                instance.setSuid(value);
                return this;
            }

            @Override
            public long getSgid() {
                return instance.getSgid();
            }

            public Builder setSgid(long value) {
                copyOnWrite();
                instance.setSgid(value);
                return this;
            }

            @Override
            public String getDetails() {
                return instance.getDetails();
            }

            @Override
            public ByteString getDetailsBytes() {
                return instance.getDetailsBytes();
            }

            public Builder setDetails(
                    String value) {
                copyOnWrite();
                instance.setDetails(value);
                return this;
            }

            public Builder setDetailsBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setDetailsBytes(value);
                return this;
            }

            @Override
            public ByteString getId() {
                return instance.getId();
            }

            public Builder setId(ByteString value) {
                copyOnWrite();
                instance.setId(value);
                return this;
            }

            @Override
            public long getCtm() {
                return instance.getCtm();
            }

            public Builder setCtm(long value) {
                copyOnWrite();
                instance.setCtm(value);
                return this;
            }

            @Override
            public int getStypeValue() {
                return instance.getStypeValue();
            }

            @Override
            public MsgSrcTypes getStype() {
                return instance.getStype();
            }

            public Builder setStypeValue(int value) {
                copyOnWrite();
                instance.setStypeValue(value);
                return this;
            }

            public Builder setStype(MsgSrcTypes value) {
                copyOnWrite();
                instance.setStype(value);
                return this;
            }

            @Override
            public ByteString getBs() {
                return instance.getBs();
            }

            public Builder setBs(ByteString value) {
                copyOnWrite();
                instance.setBs(value);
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
                    return new BatCollect();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "mid_",
                            "uid_",
                            "type_",
                            "status_",
                            "size_",
                            "suid_",
                            "sgid_",
                            "details_",
                            "id_",
                            "ctm_",
                            "stype_",
                            "bs_",
                    };
                    String info =
                            "\u0000\f\u0000\u0000\u0001\f\f\u0000\u0000\u0000\u0001\u0002\u0002\u0002\u0003\f" +
                                    "\u0004\f\u0005\u0002\u0006\u0002\u0007\u0002\b\u0208\t\n\n\u0002\u000b\f\f" +
                                    "\n";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<BatCollect> parser = PARSER;
                    if (parser == null) {
                        synchronized (BatCollect.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<BatCollect>(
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

        private static final BatCollect DEFAULT_INSTANCE;

        static {
            BatCollect defaultInstance = new BatCollect();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    BatCollect.class, defaultInstance);
        }

        public static BatCollect getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<BatCollect> PARSER;

        public static Parser<BatCollect> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface BatCollectOrBuilder extends
            MessageLiteOrBuilder {

        long getMid();

        long getUid();

        int getTypeValue();

        PbTypes.MsgTypes getType();

        int getStatusValue();

        CollectMsgStatus getStatus();

        long getSize();

        long getSuid();

        long getSgid();

        String getDetails();

        ByteString getDetailsBytes();

        ByteString getId();

        long getCtm();

        int getStypeValue();

        MsgSrcTypes getStype();

        ByteString getBs();
    }


}
