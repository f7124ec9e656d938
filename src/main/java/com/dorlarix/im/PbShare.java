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

public final class PbShare {
    private PbShare() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistry) {
    }

    public static final class SECircleShare extends GeneratedMessageLite<SECircleShare, SECircleShare.Builder> implements SECircleShareOrBuilder {
        public static final int CID_FIELD_NUMBER = 4;
        public static final int CONTENT_FIELD_NUMBER = 7;
        public static final int CTM_FIELD_NUMBER = 5;
        private static final SECircleShare DEFAULT_INSTANCE = new SECircleShare();
        public static final int GID_FIELD_NUMBER = 1;
        public static final int LABEL_FIELD_NUMBER = 6;
        private static volatile Parser<SECircleShare> PARSER = null;
        public static final int UID_FIELD_NUMBER = 3;
        private long cid_;
        private String content_ = "";
        private long ctm_;
        private long gid_;
        private String label_ = "";
        private long uid_;

        static {
            GeneratedMessageLite.registerDefaultInstance(SECircleShare.class, DEFAULT_INSTANCE);
        }

        private SECircleShare() {
        }

        public long getGid() {
            return this.gid_;
        }

        private void setGid(long value) {
            this.gid_ = value;
        }

        private void clearGid() {
            this.gid_ = 0;
        }

        public long getUid() {
            return this.uid_;
        }

        private void setUid(long value) {
            this.uid_ = value;
        }

        private void clearUid() {
            this.uid_ = 0;
        }

        public long getCid() {
            return this.cid_;
        }

        private void setCid(long value) {
            this.cid_ = value;
        }

        private void clearCid() {
            this.cid_ = 0;
        }

        public long getCtm() {
            return this.ctm_;
        }

        private void setCtm(long value) {
            this.ctm_ = value;
        }

        private void clearCtm() {
            this.ctm_ = 0;
        }

        public String getLabel() {
            return this.label_;
        }

        public ByteString getLabelBytes() {
            return ByteString.copyFromUtf8(this.label_);
        }

        private void setLabel(String value) {
            if (value != null) {
                this.label_ = value;
                return;
            }
            throw new NullPointerException();
        }

        private void setLabelBytes(ByteString value) {
            if (value != null) {
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.label_ = value.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        private void clearLabel() {
            this.label_ = getDefaultInstance().getLabel();
        }

        public String getContent() {
            return this.content_;
        }

        public ByteString getContentBytes() {
            return ByteString.copyFromUtf8(this.content_);
        }

        private void setContent(String value) {
            if (value != null) {
                this.content_ = value;
                return;
            }
            throw new NullPointerException();
        }

        private void setContentBytes(ByteString value) {
            if (value != null) {
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.content_ = value.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        private void clearContent() {
            this.content_ = getDefaultInstance().getContent();
        }

        public static SECircleShare parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static SECircleShare parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static SECircleShare parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static SECircleShare parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static SECircleShare parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static SECircleShare parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static SECircleShare parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static SECircleShare parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static SECircleShare parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static SECircleShare parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static SECircleShare parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static SECircleShare parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(SECircleShare prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new SECircleShare();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    Object[] objects = {"gid_", "uid_", "cid_", "ctm_", "label_", "content_"};
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0006\u0000\u0000\u0001\u0007\u0006\u0000\u0000\u0000\u0001\u0002\u0003\u0002\u0004\u0002\u0005\u0002\u0006\u0208\u0007\u0208", objects);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<SECircleShare> parser = PARSER;
                    if (parser == null) {
                        synchronized (SECircleShare.class) {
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

        public static SECircleShare getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<SECircleShare> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static final class Builder extends GeneratedMessageLite.Builder<SECircleShare, Builder> implements SECircleShareOrBuilder {
            private Builder() {
                super(SECircleShare.DEFAULT_INSTANCE);
            }

            @Override // com.dorlarix.im.PbShare.SECircleShareOrBuilder
            public long getGid() {
                return this.instance.getGid();
            }

            public Builder setGid(long value) {
                copyOnWrite();
                ((SECircleShare) this.instance).setGid(value);
                return this;
            }

            public Builder clearGid() {
                copyOnWrite();
                ((SECircleShare) this.instance).clearGid();
                return this;
            }

            @Override // com.dorlarix.im.PbShare.SECircleShareOrBuilder
            public long getUid() {
                return this.instance.getUid();
            }

            public Builder setUid(long value) {
                copyOnWrite();
                ((SECircleShare) this.instance).setUid(value);
                return this;
            }

            public Builder clearUid() {
                copyOnWrite();
                ((SECircleShare) this.instance).clearUid();
                return this;
            }

            @Override // com.dorlarix.im.PbShare.SECircleShareOrBuilder
            public long getCid() {
                return this.instance.getCid();
            }

            public Builder setCid(long value) {
                copyOnWrite();
                ((SECircleShare) this.instance).setCid(value);
                return this;
            }

            public Builder clearCid() {
                copyOnWrite();
                ((SECircleShare) this.instance).clearCid();
                return this;
            }

            @Override // com.dorlarix.im.PbShare.SECircleShareOrBuilder
            public long getCtm() {
                return this.instance.getCtm();
            }

            public Builder setCtm(long value) {
                copyOnWrite();
                ((SECircleShare) this.instance).setCtm(value);
                return this;
            }

            public Builder clearCtm() {
                copyOnWrite();
                ((SECircleShare) this.instance).clearCtm();
                return this;
            }

            @Override // com.dorlarix.im.PbShare.SECircleShareOrBuilder
            public String getLabel() {
                return this.instance.getLabel();
            }

            @Override // com.dorlarix.im.PbShare.SECircleShareOrBuilder
            public ByteString getLabelBytes() {
                return this.instance.getLabelBytes();
            }

            public Builder setLabel(String value) {
                copyOnWrite();
                ((SECircleShare) this.instance).setLabel(value);
                return this;
            }

            public Builder setLabelBytes(ByteString value) {
                copyOnWrite();
                ((SECircleShare) this.instance).setLabelBytes(value);
                return this;
            }

            public Builder clearLabel() {
                copyOnWrite();
                ((SECircleShare) this.instance).clearLabel();
                return this;
            }

            @Override // com.dorlarix.im.PbShare.SECircleShareOrBuilder
            public String getContent() {
                return this.instance.getContent();
            }

            @Override // com.dorlarix.im.PbShare.SECircleShareOrBuilder
            public ByteString getContentBytes() {
                return this.instance.getContentBytes();
            }

            public Builder setContent(String value) {
                copyOnWrite();
                ((SECircleShare) this.instance).setContent(value);
                return this;
            }

            public Builder setContentBytes(ByteString value) {
                copyOnWrite();
                ((SECircleShare) this.instance).setContentBytes(value);
                return this;
            }

            public Builder clearContent() {
                copyOnWrite();
                ((SECircleShare) this.instance).clearContent();
                return this;
            }
        }
    }

    public interface SECircleShareOrBuilder extends MessageLiteOrBuilder {
        long getCid();

        String getContent();

        ByteString getContentBytes();

        long getCtm();

        long getGid();

        String getLabel();

        ByteString getLabelBytes();

        long getUid();
    }

    public static final class RGRockPaperScissors extends GeneratedMessageLite<RGRockPaperScissors, RGRockPaperScissors.Builder> implements RGRockPaperScissorsOrBuilder {
        private static final RGRockPaperScissors DEFAULT_INSTANCE = new RGRockPaperScissors();
        private static volatile Parser<RGRockPaperScissors> PARSER = null;
        public static final int RD_FIELD_NUMBER = 3;
        private int rd_;

        static {
            GeneratedMessageLite.registerDefaultInstance(RGRockPaperScissors.class, DEFAULT_INSTANCE);
        }

        private RGRockPaperScissors() {
        }

        public int getRd() {
            return this.rd_;
        }

        private void setRd(int value) {
            this.rd_ = value;
        }

        private void clearRd() {
            this.rd_ = 0;
        }

        public static RGRockPaperScissors parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static RGRockPaperScissors parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static RGRockPaperScissors parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static RGRockPaperScissors parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static RGRockPaperScissors parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static RGRockPaperScissors parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static RGRockPaperScissors parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static RGRockPaperScissors parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static RGRockPaperScissors parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static RGRockPaperScissors parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static RGRockPaperScissors parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static RGRockPaperScissors parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(RGRockPaperScissors prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new RGRockPaperScissors();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0003\u0003\u0001\u0000\u0000\u0000\u0003\u0004", new Object[]{"rd_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<RGRockPaperScissors> parser = PARSER;
                    if (parser == null) {
                        synchronized (RGRockPaperScissors.class) {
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

        public static RGRockPaperScissors getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<RGRockPaperScissors> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static final class Builder extends GeneratedMessageLite.Builder<RGRockPaperScissors, Builder> implements RGRockPaperScissorsOrBuilder {
            private Builder() {
                super(RGRockPaperScissors.DEFAULT_INSTANCE);
            }

            @Override // com.dorlarix.im.PbShare.RGRockPaperScissorsOrBuilder
            public int getRd() {
                return this.instance.getRd();
            }

            public Builder setRd(int value) {
                copyOnWrite();
                ((RGRockPaperScissors) this.instance).setRd(value);
                return this;
            }

            public Builder clearRd() {
                copyOnWrite();
                ((RGRockPaperScissors) this.instance).clearRd();
                return this;
            }
        }
    }

    public interface RGRockPaperScissorsOrBuilder extends MessageLiteOrBuilder {
        int getRd();
    }

    public static final class RGDice extends GeneratedMessageLite<RGDice, RGDice.Builder> implements RGDiceOrBuilder {
        private static final RGDice DEFAULT_INSTANCE = new RGDice();
        private static volatile Parser<RGDice> PARSER = null;
        public static final int RD_FIELD_NUMBER = 3;
        private int rd_;

        static {
            GeneratedMessageLite.registerDefaultInstance(RGDice.class, DEFAULT_INSTANCE);
        }

        private RGDice() {
        }

        public int getRd() {
            return this.rd_;
        }

        private void setRd(int value) {
            this.rd_ = value;
        }

        private void clearRd() {
            this.rd_ = 0;
        }

        public static RGDice parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static RGDice parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static RGDice parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static RGDice parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static RGDice parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static RGDice parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static RGDice parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static RGDice parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static RGDice parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static RGDice parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static RGDice parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static RGDice parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(RGDice prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new RGDice();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0003\u0003\u0001\u0000\u0000\u0000\u0003\u0004", new Object[]{"rd_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<RGDice> parser = PARSER;
                    if (parser == null) {
                        synchronized (RGDice.class) {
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

        public static RGDice getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<RGDice> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static final class Builder extends GeneratedMessageLite.Builder<RGDice, Builder> implements RGDiceOrBuilder {
            private Builder() {
                super(RGDice.DEFAULT_INSTANCE);
            }

            @Override // com.dorlarix.im.PbShare.RGDiceOrBuilder
            public int getRd() {
                return this.instance.getRd();
            }

            public Builder setRd(int value) {
                copyOnWrite();
                ((RGDice) this.instance).setRd(value);
                return this;
            }

            public Builder clearRd() {
                copyOnWrite();
                ((RGDice) this.instance).clearRd();
                return this;
            }
        }
    }

    public interface RGDiceOrBuilder extends MessageLiteOrBuilder {
        int getRd();
    }

    public static final class SEGameShare extends GeneratedMessageLite<SEGameShare, SEGameShare.Builder> implements SEGameShareOrBuilder {
        public static final int DESCRIPTION_FIELD_NUMBER = 6;
        public static final int FLAGS_FIELD_NUMBER = 2;
        private static final SEGameShare DEFAULT_INSTANCE = new SEGameShare();
        public static final int ICON_FIELD_NUMBER = 4;
        private static volatile Parser<SEGameShare> PARSER = null;
        public static final int TID_FIELD_NUMBER = 3;
        public static final int TITLE_FIELD_NUMBER = 5;
        public static final int URL_FIELD_NUMBER = 7;
        private int flags_;
        private String description_ = "";
        private String icon_ = "";
        private String tid_ = "";
        private String title_ = "";
        private String url_ = "";

        static {
            GeneratedMessageLite.registerDefaultInstance(SEGameShare.class, DEFAULT_INSTANCE);
        }

        private SEGameShare() {
        }

        public int getFlags() {
            return this.flags_;
        }

        private void setFlags(int value) {
            this.flags_ = value;
        }

        private void clearFlags() {
            this.flags_ = 0;
        }

        public String getTid() {
            return this.tid_;
        }

        public ByteString getTidBytes() {
            return ByteString.copyFromUtf8(this.tid_);
        }

        private void setTid(String value) {
            if (value != null) {
                this.tid_ = value;
                return;
            }
            throw new NullPointerException();
        }

        private void setTidBytes(ByteString value) {
            if (value != null) {
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.tid_ = value.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        private void clearTid() {
            this.tid_ = getDefaultInstance().getTid();
        }

        public String getIcon() {
            return this.icon_;
        }

        public ByteString getIconBytes() {
            return ByteString.copyFromUtf8(this.icon_);
        }

        private void setIcon(String value) {
            if (value != null) {
                this.icon_ = value;
                return;
            }
            throw new NullPointerException();
        }

        private void setIconBytes(ByteString value) {
            if (value != null) {
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.icon_ = value.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        private void clearIcon() {
            this.icon_ = getDefaultInstance().getIcon();
        }

        public String getTitle() {
            return this.title_;
        }

        public ByteString getTitleBytes() {
            return ByteString.copyFromUtf8(this.title_);
        }

        private void setTitle(String value) {
            if (value != null) {
                this.title_ = value;
                return;
            }
            throw new NullPointerException();
        }

        private void setTitleBytes(ByteString value) {
            if (value != null) {
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.title_ = value.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        private void clearTitle() {
            this.title_ = getDefaultInstance().getTitle();
        }

        public String getDescription() {
            return this.description_;
        }

        public ByteString getDescriptionBytes() {
            return ByteString.copyFromUtf8(this.description_);
        }

        private void setDescription(String value) {
            if (value != null) {
                this.description_ = value;
                return;
            }
            throw new NullPointerException();
        }

        private void setDescriptionBytes(ByteString value) {
            if (value != null) {
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.description_ = value.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        private void clearDescription() {
            this.description_ = getDefaultInstance().getDescription();
        }

        public String getUrl() {
            return this.url_;
        }

        public ByteString getUrlBytes() {
            return ByteString.copyFromUtf8(this.url_);
        }

        private void setUrl(String value) {
            if (value != null) {
                this.url_ = value;
                return;
            }
            throw new NullPointerException();
        }

        private void setUrlBytes(ByteString value) {
            if (value != null) {
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.url_ = value.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        private void clearUrl() {
            this.url_ = getDefaultInstance().getUrl();
        }

        public static SEGameShare parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static SEGameShare parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static SEGameShare parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static SEGameShare parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static SEGameShare parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static SEGameShare parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static SEGameShare parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static SEGameShare parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static SEGameShare parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static SEGameShare parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static SEGameShare parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static SEGameShare parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(SEGameShare prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new SEGameShare();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0006\u0000\u0000\u0002\u0007\u0006\u0000\u0000\u0000\u0002\u0004\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u0208", new Object[]{"flags_", "tid_", "icon_", "title_", "description_", "url_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<SEGameShare> parser = PARSER;
                    if (parser == null) {
                        synchronized (SEGameShare.class) {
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

        public static SEGameShare getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<SEGameShare> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static final class Builder extends GeneratedMessageLite.Builder<SEGameShare, Builder> implements SEGameShareOrBuilder {
            private Builder() {
                super(SEGameShare.DEFAULT_INSTANCE);
            }

            @Override // com.dorlarix.im.PbShare.SEGameShareOrBuilder
            public int getFlags() {
                return this.instance.getFlags();
            }

            public Builder setFlags(int value) {
                copyOnWrite();
                ((SEGameShare) this.instance).setFlags(value);
                return this;
            }

            public Builder clearFlags() {
                copyOnWrite();
                ((SEGameShare) this.instance).clearFlags();
                return this;
            }

            @Override // com.dorlarix.im.PbShare.SEGameShareOrBuilder
            public String getTid() {
                return this.instance.getTid();
            }

            @Override // com.dorlarix.im.PbShare.SEGameShareOrBuilder
            public ByteString getTidBytes() {
                return this.instance.getTidBytes();
            }

            public Builder setTid(String value) {
                copyOnWrite();
                ((SEGameShare) this.instance).setTid(value);
                return this;
            }

            public Builder setTidBytes(ByteString value) {
                copyOnWrite();
                ((SEGameShare) this.instance).setTidBytes(value);
                return this;
            }

            public Builder clearTid() {
                copyOnWrite();
                ((SEGameShare) this.instance).clearTid();
                return this;
            }

            @Override // com.dorlarix.im.PbShare.SEGameShareOrBuilder
            public String getIcon() {
                return this.instance.getIcon();
            }

            @Override // com.dorlarix.im.PbShare.SEGameShareOrBuilder
            public ByteString getIconBytes() {
                return this.instance.getIconBytes();
            }

            public Builder setIcon(String value) {
                copyOnWrite();
                ((SEGameShare) this.instance).setIcon(value);
                return this;
            }

            public Builder setIconBytes(ByteString value) {
                copyOnWrite();
                ((SEGameShare) this.instance).setIconBytes(value);
                return this;
            }

            public Builder clearIcon() {
                copyOnWrite();
                ((SEGameShare) this.instance).clearIcon();
                return this;
            }

            @Override // com.dorlarix.im.PbShare.SEGameShareOrBuilder
            public String getTitle() {
                return this.instance.getTitle();
            }

            @Override // com.dorlarix.im.PbShare.SEGameShareOrBuilder
            public ByteString getTitleBytes() {
                return this.instance.getTitleBytes();
            }

            public Builder setTitle(String value) {
                copyOnWrite();
                ((SEGameShare) this.instance).setTitle(value);
                return this;
            }

            public Builder setTitleBytes(ByteString value) {
                copyOnWrite();
                ((SEGameShare) this.instance).setTitleBytes(value);
                return this;
            }

            public Builder clearTitle() {
                copyOnWrite();
                ((SEGameShare) this.instance).clearTitle();
                return this;
            }

            @Override // com.dorlarix.im.PbShare.SEGameShareOrBuilder
            public String getDescription() {
                return this.instance.getDescription();
            }

            @Override // com.dorlarix.im.PbShare.SEGameShareOrBuilder
            public ByteString getDescriptionBytes() {
                return this.instance.getDescriptionBytes();
            }

            public Builder setDescription(String value) {
                copyOnWrite();
                ((SEGameShare) this.instance).setDescription(value);
                return this;
            }

            public Builder setDescriptionBytes(ByteString value) {
                copyOnWrite();
                ((SEGameShare) this.instance).setDescriptionBytes(value);
                return this;
            }

            public Builder clearDescription() {
                copyOnWrite();
                ((SEGameShare) this.instance).clearDescription();
                return this;
            }

            @Override // com.dorlarix.im.PbShare.SEGameShareOrBuilder
            public String getUrl() {
                return this.instance.getUrl();
            }

            @Override // com.dorlarix.im.PbShare.SEGameShareOrBuilder
            public ByteString getUrlBytes() {
                return this.instance.getUrlBytes();
            }

            public Builder setUrl(String value) {
                copyOnWrite();
                ((SEGameShare) this.instance).setUrl(value);
                return this;
            }

            public Builder setUrlBytes(ByteString value) {
                copyOnWrite();
                ((SEGameShare) this.instance).setUrlBytes(value);
                return this;
            }

            public Builder clearUrl() {
                copyOnWrite();
                ((SEGameShare) this.instance).clearUrl();
                return this;
            }
        }
    }

    public interface SEGameShareOrBuilder extends MessageLiteOrBuilder {
        String getDescription();

        ByteString getDescriptionBytes();

        int getFlags();

        String getIcon();

        ByteString getIconBytes();

        String getTid();

        ByteString getTidBytes();

        String getTitle();

        ByteString getTitleBytes();

        String getUrl();

        ByteString getUrlBytes();
    }

    public static final class ShareMeta extends GeneratedMessageLite<ShareMeta, ShareMeta.Builder> implements ShareMetaOrBuilder {
        private static final ShareMeta DEFAULT_INSTANCE = new ShareMeta();
        public static final int ID_FIELD_NUMBER = 1;
        private static volatile Parser<ShareMeta> PARSER;
        private int id_;

        static {
            GeneratedMessageLite.registerDefaultInstance(ShareMeta.class, DEFAULT_INSTANCE);
        }

        private ShareMeta() {
        }

        public int getIdValue() {
            return this.id_;
        }

        public ShareIDs getId() {
            ShareIDs result = ShareIDs.forNumber(this.id_);
            return result == null ? ShareIDs.UNRECOGNIZED : result;
        }

        private void setIdValue(int value) {
            this.id_ = value;
        }

        private void setId(ShareIDs value) {
            if (value != null) {
                this.id_ = value.getNumber();
                return;
            }
            throw new NullPointerException();
        }

        private void clearId() {
            this.id_ = 0;
        }

        public static ShareMeta parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ShareMeta parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ShareMeta parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ShareMeta parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ShareMeta parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ShareMeta parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ShareMeta parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ShareMeta parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ShareMeta parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static ShareMeta parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ShareMeta parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ShareMeta parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(ShareMeta prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new ShareMeta();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\f", new Object[]{"id_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<ShareMeta> parser = PARSER;
                    if (parser == null) {
                        synchronized (ShareMeta.class) {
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

        public static ShareMeta getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<ShareMeta> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static final class Builder extends GeneratedMessageLite.Builder<ShareMeta, Builder> implements ShareMetaOrBuilder {
            private Builder() {
                super(ShareMeta.DEFAULT_INSTANCE);
            }

            @Override // com.dorlarix.im.PbShare.ShareMetaOrBuilder
            public int getIdValue() {
                return this.instance.getIdValue();
            }

            public Builder setIdValue(int value) {
                copyOnWrite();
                ((ShareMeta) this.instance).setIdValue(value);
                return this;
            }

            @Override // com.dorlarix.im.PbShare.ShareMetaOrBuilder
            public ShareIDs getId() {
                return this.instance.getId();
            }

            public Builder setId(ShareIDs value) {
                copyOnWrite();
                ((ShareMeta) this.instance).setId(value);
                return this;
            }

            public Builder clearId() {
                copyOnWrite();
                ((ShareMeta) this.instance).clearId();
                return this;
            }
        }
    }

    public interface ShareMetaOrBuilder extends MessageLiteOrBuilder {
        ShareIDs getId();

        int getIdValue();
    }

    public enum ShareIDs implements Internal.EnumLite {
        SI_None(0),
        SI_ShareCouponGift(1),
        SI_GroupHorn(2),
        SI_SEGameShare(3),
        SI_SECircleShare(4),
        SI_SERecommendCircleShare(5),
        SI_RGDice(8),
        SI_RGRockPaperScissors(9),
        UNRECOGNIZED(-1);
        
        public static final int SI_GroupHorn_VALUE = 2;
        public static final int SI_None_VALUE = 0;
        public static final int SI_RGDice_VALUE = 8;
        public static final int SI_RGRockPaperScissors_VALUE = 9;
        public static final int SI_SECircleShare_VALUE = 4;
        public static final int SI_SEGameShare_VALUE = 3;
        public static final int SI_SERecommendCircleShare_VALUE = 5;
        public static final int SI_ShareCouponGift_VALUE = 1;
        private static final Internal.EnumLiteMap<ShareIDs> internalValueMap = new Internal.EnumLiteMap<ShareIDs>() {
            @Override
            public ShareIDs findValueByNumber(int number) {
                return ShareIDs.forNumber(number);
            }
        };
        private final int value;

        private ShareIDs(int value) {
            this.value = value;
        }

        @Override // com.google.protobuf.Internal.EnumLite
        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        @Deprecated
        public static ShareIDs valueOf(int number) {
            return forNumber(number);
        }

        public static ShareIDs forNumber(int number) {
            if (number == 0) {
                return SI_None;
            }
            if (number == 1) {
                return SI_ShareCouponGift;
            }
            if (number == 2) {
                return SI_GroupHorn;
            }
            if (number == 3) {
                return SI_SEGameShare;
            }
            if (number == 4) {
                return SI_SECircleShare;
            }
            if (number == 5) {
                return SI_SERecommendCircleShare;
            }
            if (number == 8) {
                return SI_RGDice;
            }
            if (number != 9) {
                return null;
            }
            return SI_RGRockPaperScissors;
        }

        public static Internal.EnumLiteMap<ShareIDs> internalGetValueMap() {
            return internalValueMap;
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return ShareIDsVerifier.INSTANCE;
        }

        private static final class ShareIDsVerifier implements Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new ShareIDsVerifier();

            private ShareIDsVerifier() {
            }

            @Override
            public boolean isInRange(int number) {
                return ShareIDs.forNumber(number) != null;
            }
        }
    }

    public enum SEGameShareFlags implements Internal.EnumLite {
        SGSF_None(0),
        SGSF_HorizontalScreen(1),
        UNRECOGNIZED(-1);
        
        public static final int SGSF_HorizontalScreen_VALUE = 1;
        public static final int SGSF_None_VALUE = 0;
        private static final Internal.EnumLiteMap<SEGameShareFlags> internalValueMap = new Internal.EnumLiteMap<SEGameShareFlags>() {
            @Override
            public SEGameShareFlags findValueByNumber(int number) {
                return SEGameShareFlags.forNumber(number);
            }
        };
        private final int value;

        private SEGameShareFlags(int value) {
            this.value = value;
        }

        @Override // com.google.protobuf.Internal.EnumLite
        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        @Deprecated
        public static SEGameShareFlags valueOf(int number) {
            return forNumber(number);
        }

        public static SEGameShareFlags forNumber(int number) {
            if (number == 0) {
                return SGSF_None;
            }
            if (number != 1) {
                return null;
            }
            return SGSF_HorizontalScreen;
        }

        public static Internal.EnumLiteMap<SEGameShareFlags> internalGetValueMap() {
            return internalValueMap;
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return SEGameShareFlagsVerifier.INSTANCE;
        }

        private static final class SEGameShareFlagsVerifier implements Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new SEGameShareFlagsVerifier();

            private SEGameShareFlagsVerifier() {
            }

            @Override
            public boolean isInRange(int number) {
                return SEGameShareFlags.forNumber(number) != null;
            }
        }
    }
}
