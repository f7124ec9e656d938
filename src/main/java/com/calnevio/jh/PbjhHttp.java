package com.calnevio.jh;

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

public final class PbjhHttp {
    private PbjhHttp() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static final class UploadFileQueryResponse extends GeneratedMessageLite<UploadFileQueryResponse, UploadFileQueryResponse.Builder> implements UploadFileQueryResponseOrBuilder {
        private static final UploadFileQueryResponse DEFAULT_INSTANCE = new UploadFileQueryResponse();
        public static final int ADDRS_FIELD_NUMBER = 7;
        public static final int BUCKET_FIELD_NUMBER = 5;
        public static final int METAS_FIELD_NUMBER = 6;
        private static volatile Parser<UploadFileQueryResponse> PARSER = null;
        private String bucket_ = "";
        private Internal.ProtobufList<UploadFileMeta> metas_ = emptyProtobufList();
        private Internal.ProtobufList<String> addrs_ = emptyProtobufList();

        private UploadFileQueryResponse() {
        }

        @Override
        public String getBucket() {
            return this.bucket_;
        }

        @Override
        public ByteString getBucketBytes() {
            return ByteString.copyFromUtf8(this.bucket_);
        }

        private void setBucket(String value) {
            value.getClass();
            this.bucket_ = value;
        }

        private void clearBucket() {
            this.bucket_ = getDefaultInstance().getBucket();
        }

        private void setBucketBytes(ByteString value) {
            checkByteStringIsUtf8(value);
            this.bucket_ = value.toStringUtf8();
        }

        @Override
        public List<UploadFileMeta> getMetasList() {
            return this.metas_;
        }

        public List<? extends UploadFileMetaOrBuilder> getMetasOrBuilderList() {
            return this.metas_;
        }

        @Override
        public int getMetasCount() {
            return this.metas_.size();
        }

        @Override
        public UploadFileMeta getMetas(int index) {
            return this.metas_.get(index);
        }

        public UploadFileMetaOrBuilder getMetasOrBuilder(int index) {
            return this.metas_.get(index);
        }

        private void ensureMetasIsMutable() {
            Internal.ProtobufList<UploadFileMeta> tmp = this.metas_;
            if (!tmp.isModifiable()) {
                this.metas_ = GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        private void setMetas(int index, UploadFileMeta value) {
            value.getClass();
            ensureMetasIsMutable();
            this.metas_.set(index, value);
        }

        private void addMetas(UploadFileMeta value) {
            value.getClass();
            ensureMetasIsMutable();
            this.metas_.add(value);
        }

        private void addMetas(int index, UploadFileMeta value) {
            value.getClass();
            ensureMetasIsMutable();
            this.metas_.add(index, value);
        }

        private void addAllMetas(Iterable<? extends UploadFileMeta> values) {
            ensureMetasIsMutable();
            AbstractMessageLite.addAll(values, this.metas_);
        }

        private void clearMetas() {
            this.metas_ = GeneratedMessageLite.emptyProtobufList();
        }

        private void removeMetas(int index) {
            ensureMetasIsMutable();
            this.metas_.remove(index);
        }

        @Override
        public List<String> getAddrsList() {
            return this.addrs_;
        }

        @Override
        public int getAddrsCount() {
            return this.addrs_.size();
        }

        @Override
        public String getAddrs(int index) {
            return this.addrs_.get(index);
        }

        @Override
        public ByteString getAddrsBytes(int index) {
            return ByteString.copyFromUtf8(this.addrs_.get(index));
        }

        private void ensureAddrsIsMutable() {
            Internal.ProtobufList<String> tmp = this.addrs_;
            if (!tmp.isModifiable()) {
                this.addrs_ = GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        private void setAddrs(int index, String value) {
            value.getClass();
            ensureAddrsIsMutable();
            this.addrs_.set(index, value);
        }

        private void addAddrs(String value) {
            value.getClass();
            ensureAddrsIsMutable();
            this.addrs_.add(value);
        }

        private void addAllAddrs(Iterable<String> values) {
            ensureAddrsIsMutable();
            AbstractMessageLite.addAll(values, this.addrs_);
        }

        private void clearAddrs() {
            this.addrs_ = GeneratedMessageLite.emptyProtobufList();
        }

        private void addAddrsBytes(ByteString value) {
            checkByteStringIsUtf8(value);
            ensureAddrsIsMutable();
            this.addrs_.add(value.toStringUtf8());
        }

        public static UploadFileQueryResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (UploadFileQueryResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static UploadFileQueryResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (UploadFileQueryResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static UploadFileQueryResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (UploadFileQueryResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static UploadFileQueryResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (UploadFileQueryResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static UploadFileQueryResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (UploadFileQueryResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static UploadFileQueryResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (UploadFileQueryResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static UploadFileQueryResponse parseFrom(InputStream input) throws IOException {
            return (UploadFileQueryResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static UploadFileQueryResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (UploadFileQueryResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static UploadFileQueryResponse parseDelimitedFrom(InputStream input) throws IOException {
            return (UploadFileQueryResponse) parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static UploadFileQueryResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (UploadFileQueryResponse) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static UploadFileQueryResponse parseFrom(CodedInputStream input) throws IOException {
            return (UploadFileQueryResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static UploadFileQueryResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (UploadFileQueryResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(UploadFileQueryResponse prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<UploadFileQueryResponse, Builder> implements UploadFileQueryResponseOrBuilder {
            private Builder() {
                super(UploadFileQueryResponse.DEFAULT_INSTANCE);
            }

            @Override
            public String getBucket() {
                return ((UploadFileQueryResponse) this.instance).getBucket();
            }

            @Override
            public ByteString getBucketBytes() {
                return ((UploadFileQueryResponse) this.instance).getBucketBytes();
            }

            public Builder setBucket(String value) {
                copyOnWrite();
                ((UploadFileQueryResponse) this.instance).setBucket(value);
                return this;
            }

            public Builder clearBucket() {
                copyOnWrite();
                ((UploadFileQueryResponse) this.instance).clearBucket();
                return this;
            }

            public Builder setBucketBytes(ByteString value) {
                copyOnWrite();
                ((UploadFileQueryResponse) this.instance).setBucketBytes(value);
                return this;
            }

            @Override
            public List<UploadFileMeta> getMetasList() {
                return Collections.unmodifiableList(((UploadFileQueryResponse) this.instance).getMetasList());
            }

            @Override
            public int getMetasCount() {
                return ((UploadFileQueryResponse) this.instance).getMetasCount();
            }

            @Override
            public UploadFileMeta getMetas(int index) {
                return ((UploadFileQueryResponse) this.instance).getMetas(index);
            }

            public Builder setMetas(int index, UploadFileMeta value) {
                copyOnWrite();
                ((UploadFileQueryResponse) this.instance).setMetas(index, value);
                return this;
            }

            public Builder setMetas(int index, UploadFileMeta.Builder builderForValue) {
                copyOnWrite();
                ((UploadFileQueryResponse) this.instance).setMetas(index, builderForValue.build());
                return this;
            }

            public Builder addMetas(UploadFileMeta value) {
                copyOnWrite();
                ((UploadFileQueryResponse) this.instance).addMetas(value);
                return this;
            }

            public Builder addMetas(int index, UploadFileMeta value) {
                copyOnWrite();
                ((UploadFileQueryResponse) this.instance).addMetas(index, value);
                return this;
            }

            public Builder addMetas(UploadFileMeta.Builder builderForValue) {
                copyOnWrite();
                ((UploadFileQueryResponse) this.instance).addMetas(builderForValue.build());
                return this;
            }

            public Builder addMetas(int index, UploadFileMeta.Builder builderForValue) {
                copyOnWrite();
                ((UploadFileQueryResponse) this.instance).addMetas(index, builderForValue.build());
                return this;
            }

            public Builder addAllMetas(Iterable<? extends UploadFileMeta> values) {
                copyOnWrite();
                ((UploadFileQueryResponse) this.instance).addAllMetas(values);
                return this;
            }

            public Builder clearMetas() {
                copyOnWrite();
                ((UploadFileQueryResponse) this.instance).clearMetas();
                return this;
            }

            public Builder removeMetas(int index) {
                copyOnWrite();
                ((UploadFileQueryResponse) this.instance).removeMetas(index);
                return this;
            }

            @Override
            public List<String> getAddrsList() {
                return Collections.unmodifiableList(((UploadFileQueryResponse) this.instance).getAddrsList());
            }

            @Override
            public int getAddrsCount() {
                return ((UploadFileQueryResponse) this.instance).getAddrsCount();
            }

            @Override
            public String getAddrs(int index) {
                return ((UploadFileQueryResponse) this.instance).getAddrs(index);
            }

            @Override // com.calnevio.jh.PbjhHttp.UploadFileQueryResponseOrBuilder
            public ByteString getAddrsBytes(int index) {
                return ((UploadFileQueryResponse) this.instance).getAddrsBytes(index);
            }

            public Builder setAddrs(int index, String value) {
                copyOnWrite();
                ((UploadFileQueryResponse) this.instance).setAddrs(index, value);
                return this;
            }

            public Builder addAddrs(String value) {
                copyOnWrite();
                ((UploadFileQueryResponse) this.instance).addAddrs(value);
                return this;
            }

            public Builder addAllAddrs(Iterable<String> values) {
                copyOnWrite();
                ((UploadFileQueryResponse) this.instance).addAllAddrs(values);
                return this;
            }

            public Builder clearAddrs() {
                copyOnWrite();
                ((UploadFileQueryResponse) this.instance).clearAddrs();
                return this;
            }

            public Builder addAddrsBytes(ByteString value) {
                copyOnWrite();
                ((UploadFileQueryResponse) this.instance).addAddrsBytes(value);
                return this;
            }
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new UploadFileQueryResponse();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0005\u0007\u0003\u0000\u0002\u0000\u0005Ȉ\u0006\u001b\u0007Ț", new Object[]{"bucket_", "metas_", UploadFileMeta.class, "addrs_"});
                case NEW_BUILDER:
                    return new Builder();
                case GET_PARSER:
                    Parser<UploadFileQueryResponse> parser = PARSER;
                    if (parser == null) {
                        synchronized (UploadFileQueryResponse.class) {
                            Parser<UploadFileQueryResponse> parser2 = PARSER;
                            parser = parser2;
                            if (parser2 == null) {
                                DefaultInstanceBasedParser defaultInstanceBasedParser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                                parser = defaultInstanceBasedParser;
                                PARSER = defaultInstanceBasedParser;
                            }
                        }
                    }
                    return parser;
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static UploadFileQueryResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<UploadFileQueryResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(UploadFileQueryResponse.class, DEFAULT_INSTANCE);
        }
    }

    public interface UploadFileQueryResponseOrBuilder extends MessageLiteOrBuilder {
        List<String> getAddrsList();

        int getAddrsCount();

        String getAddrs(int i);

        ByteString getAddrsBytes(int i);

        String getBucket();

        ByteString getBucketBytes();

        List<UploadFileMeta> getMetasList();

        int getMetasCount();

        UploadFileMeta getMetas(int i);
    }

    public static final class UploadFileMetas extends GeneratedMessageLite<UploadFileMetas, UploadFileMetas.Builder> implements UploadFileMetasOrBuilder {
        private static final UploadFileMetas DEFAULT_INSTANCE = new UploadFileMetas();
        public static final int METAS_FIELD_NUMBER = 4;
        private static volatile Parser<UploadFileMetas> PARSER = null;
        public static final int USAGE_FIELD_NUMBER = 3;
        public static final int VER_FIELD_NUMBER = 2;
        private int ver_;
        private int usage_;
        private Internal.ProtobufList<UploadFileMeta> metas_ = emptyProtobufList();

        private UploadFileMetas() {
        }

        @Override // com.calnevio.jh.PbjhHttp.UploadFileMetasOrBuilder
        public int getVer() {
            return this.ver_;
        }

        private void setVer(int value) {
            this.ver_ = value;
        }

        private void clearVer() {
            this.ver_=0;
        }

        @Override
        public int getUsageValue() {
            return this.usage_;
        }


        @Override
        public FileUsages getUsage() {
            FileUsages result = FileUsages.forNumber(this.usage_);
            return result == null ? FileUsages.UNRECOGNIZED : result;
        }

        private void setUsageValue(int value) {
            this.usage_ = value;
        }

        private void setUsage(FileUsages value) {
            this.usage_ = value.getNumber();
        }

        private void clearUsage() {
            this.usage_ = 0;
        }

        @Override
        public List<UploadFileMeta> getMetasList() {
            return this.metas_;
        }

        public List<? extends UploadFileMetaOrBuilder> getMetasOrBuilderList() {
            return this.metas_;
        }

        @Override
        public int getMetasCount() {
            return this.metas_.size();
        }

        @Override
        public UploadFileMeta getMetas(int index) {
            return this.metas_.get(index);
        }

        public UploadFileMetaOrBuilder getMetasOrBuilder(int index) {
            return this.metas_.get(index);
        }

        private void ensureMetasIsMutable() {
            Internal.ProtobufList<UploadFileMeta> tmp = this.metas_;
            if (!tmp.isModifiable()) {
                this.metas_ = GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        private void setMetas(int index, UploadFileMeta value) {
            value.getClass();
            ensureMetasIsMutable();
            this.metas_.set(index, value);
        }

        private void addMetas(UploadFileMeta value) {
            value.getClass();
            ensureMetasIsMutable();
            this.metas_.add(value);
        }

        private void addMetas(int index, UploadFileMeta value) {
            value.getClass();
            ensureMetasIsMutable();
            this.metas_.add(index, value);
        }

        private void addAllMetas(Iterable<? extends UploadFileMeta> values) {
            ensureMetasIsMutable();
            AbstractMessageLite.addAll(values, this.metas_);
        }

        private void clearMetas() {
            this.metas_ = GeneratedMessageLite.emptyProtobufList();
        }

        private void removeMetas(int index) {
            ensureMetasIsMutable();
            this.metas_.remove(index);
        }

        public static UploadFileMetas parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (UploadFileMetas) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static UploadFileMetas parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (UploadFileMetas) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static UploadFileMetas parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (UploadFileMetas) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static UploadFileMetas parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (UploadFileMetas) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static UploadFileMetas parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (UploadFileMetas) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static UploadFileMetas parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (UploadFileMetas) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static UploadFileMetas parseFrom(InputStream input) throws IOException {
            return (UploadFileMetas) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static UploadFileMetas parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (UploadFileMetas) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static UploadFileMetas parseDelimitedFrom(InputStream input) throws IOException {
            return (UploadFileMetas) parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static UploadFileMetas parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (UploadFileMetas) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static UploadFileMetas parseFrom(CodedInputStream input) throws IOException {
            return (UploadFileMetas) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static UploadFileMetas parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (UploadFileMetas) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(UploadFileMetas prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<UploadFileMetas, Builder> implements UploadFileMetasOrBuilder {
            private Builder() {
                super(UploadFileMetas.DEFAULT_INSTANCE);
            }

            @Override // com.calnevio.jh.PbjhHttp.UploadFileMetasOrBuilder
            public int getVer() {
                return ((UploadFileMetas) this.instance).getVer();
            }

            public Builder setVer(int value) {
                copyOnWrite();
                ((UploadFileMetas) this.instance).setVer(value);
                return this;
            }

            public Builder clearVer() {
                copyOnWrite();
                ((UploadFileMetas) this.instance).clearVer();
                return this;
            }

            @Override // com.calnevio.jh.PbjhHttp.UploadFileMetasOrBuilder
            public int getUsageValue() {
                return ((UploadFileMetas) this.instance).getUsageValue();
            }

            public Builder setUsageValue(int value) {
                copyOnWrite();
                ((UploadFileMetas) this.instance).setUsageValue(value);
                return this;
            }

            @Override // com.calnevio.jh.PbjhHttp.UploadFileMetasOrBuilder
            public FileUsages getUsage() {
                return ((UploadFileMetas) this.instance).getUsage();
            }

            public Builder setUsage(FileUsages value) {
                copyOnWrite();
                ((UploadFileMetas) this.instance).setUsage(value);
                return this;
            }

            public Builder clearUsage() {
                copyOnWrite();
                ((UploadFileMetas) this.instance).clearUsage();
                return this;
            }

            @Override // com.calnevio.jh.PbjhHttp.UploadFileMetasOrBuilder
            public List<UploadFileMeta> getMetasList() {
                return Collections.unmodifiableList(((UploadFileMetas) this.instance).getMetasList());
            }

            @Override // com.calnevio.jh.PbjhHttp.UploadFileMetasOrBuilder
            public int getMetasCount() {
                return ((UploadFileMetas) this.instance).getMetasCount();
            }

            @Override // com.calnevio.jh.PbjhHttp.UploadFileMetasOrBuilder
            public UploadFileMeta getMetas(int index) {
                return ((UploadFileMetas) this.instance).getMetas(index);
            }

            public Builder setMetas(int index, UploadFileMeta value) {
                copyOnWrite();
                ((UploadFileMetas) this.instance).setMetas(index, value);
                return this;
            }

            public Builder setMetas(int index, UploadFileMeta.Builder builderForValue) {
                copyOnWrite();
                ((UploadFileMetas) this.instance).setMetas(index, builderForValue.build());
                return this;
            }

            public Builder addMetas(UploadFileMeta value) {
                copyOnWrite();
                ((UploadFileMetas) this.instance).addMetas(value);
                return this;
            }

            public Builder addMetas(int index, UploadFileMeta value) {
                copyOnWrite();
                ((UploadFileMetas) this.instance).addMetas(index, value);
                return this;
            }

            public Builder addMetas(UploadFileMeta.Builder builderForValue) {
                copyOnWrite();
                ((UploadFileMetas) this.instance).addMetas(builderForValue.build());
                return this;
            }

            public Builder addMetas(int index, UploadFileMeta.Builder builderForValue) {
                copyOnWrite();
                ((UploadFileMetas) this.instance).addMetas(index, builderForValue.build());
                return this;
            }

            public Builder addAllMetas(Iterable<? extends UploadFileMeta> values) {
                copyOnWrite();
                ((UploadFileMetas) this.instance).addAllMetas(values);
                return this;
            }

            public Builder clearMetas() {
                copyOnWrite();
                ((UploadFileMetas) this.instance).clearMetas();
                return this;
            }

            public Builder removeMetas(int index) {
                copyOnWrite();
                ((UploadFileMetas) this.instance).removeMetas(index);
                return this;
            }
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new UploadFileMetas();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0002\u0004\u0003\u0000\u0001\u0000\u0002\u0004\u0003\f\u0004\u001b", new Object[]{"ver_", "usage_", "metas_", UploadFileMeta.class});
                case NEW_BUILDER:
                    return new Builder();
                case GET_PARSER:
                    Parser<UploadFileMetas> parser = PARSER;
                    if (parser == null) {
                        synchronized (UploadFileMetas.class) {
                            Parser<UploadFileMetas> parser2 = PARSER;
                            parser = parser2;
                            if (parser2 == null) {
                                DefaultInstanceBasedParser defaultInstanceBasedParser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                                parser = defaultInstanceBasedParser;
                                PARSER = defaultInstanceBasedParser;
                            }
                        }
                    }
                    return parser;
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static UploadFileMetas getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<UploadFileMetas> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(UploadFileMetas.class, DEFAULT_INSTANCE);
        }
    }

    public interface UploadFileMetasOrBuilder extends MessageLiteOrBuilder {
        int getVer();

        int getUsageValue();

        FileUsages getUsage();

        List<UploadFileMeta> getMetasList();

        UploadFileMeta getMetas(int i);

        int getMetasCount();
    }

    public static final class UploadFileMeta extends GeneratedMessageLite<UploadFileMeta, UploadFileMeta.Builder> implements UploadFileMetaOrBuilder {
        public static final int APPENDID_FIELD_NUMBER = 10;
        public static final int APPEND_FIELD_NUMBER = 5;
        private static final UploadFileMeta DEFAULT_INSTANCE = new UploadFileMeta();
        public static final int ID_FIELD_NUMBER = 15;
        public static final int MD5_FIELD_NUMBER = 8;
        public static final int NAME_FIELD_NUMBER = 7;
        public static final int ORIGINAL_FIELD_NUMBER = 6;
        private static volatile Parser<UploadFileMeta> PARSER = null;
        public static final int POS_FIELD_NUMBER = 3;
        public static final int SIZE_FIELD_NUMBER = 1;
        public static final int TOTAL_FIELD_NUMBER = 2;
        public static final int TYPE_FIELD_NUMBER = 9;
        private long size_;
        private long total_;
        private long pos_;
        private boolean append_;
        private boolean original_;
        private String name_ = "";
        private String md5_ = "";
        private String type_ = "";
        private String appendid_ = "";
        private String id_ = "";

        private UploadFileMeta() {
        }

        @Override
        public long getSize() {
            return this.size_;
        }
        private void setSize(long value) {
            this.size_ = value;
        }
        private void clearSize() {
            this.size_=0;
        }

        @Override
        public long getTotal() {
            return this.total_;
        }

        private void setTotal(long value) {
            this.total_ = value;
        }
        private void clearTotal() {
            this.total_=0;
        }

        @Override
        public long getPos() {
            return this.pos_;
        }

        private void setPos(long value) {
            this.pos_ = value;
        }
        private void clearPos() {
            this.pos_=0;
        }

        @Override
        public boolean getAppend() {
            return this.append_;
        }

        private void setAppend(boolean value) {
            this.append_ = value;
        }


        private void clearAppend() {
            this.append_ = false;
        }

        @Override
        public boolean getOriginal() {
            return this.original_;
        }

        private void setOriginal(boolean value) {
            this.original_ = value;
        }

        private void clearOriginal() {
            this.original_ = false;
        }

        @Override
        public String getName() {
            return this.name_;
        }

        @Override
        public ByteString getNameBytes() {
            return ByteString.copyFromUtf8(this.name_);
        }

        private void setName(String value) {
            value.getClass();
            this.name_ = value;
        }

        private void clearName() {
            this.name_ = getDefaultInstance().getName();
        }

        private void setNameBytes(ByteString value) {
            checkByteStringIsUtf8(value);
            this.name_ = value.toStringUtf8();
        }

        @Override
        public String getMd5() {
            return this.md5_;
        }

        @Override
        public ByteString getMd5Bytes() {
            return ByteString.copyFromUtf8(this.md5_);
        }

        private void setMd5(String value) {
            value.getClass();
            this.md5_ = value;
        }

        private void clearMd5() {
            this.md5_ = getDefaultInstance().getMd5();
        }

        private void setMd5Bytes(ByteString value) {
            checkByteStringIsUtf8(value);
            this.md5_ = value.toStringUtf8();
        }

        @Override
        public String getType() {
            return this.type_;
        }

        @Override
        public ByteString getTypeBytes() {
            return ByteString.copyFromUtf8(this.type_);
        }

        private void setType(String value) {
            value.getClass();
            this.type_ = value;
        }

        private void clearType() {
            this.type_ = getDefaultInstance().getType();
        }

        private void setTypeBytes(ByteString value) {
            checkByteStringIsUtf8(value);
            this.type_ = value.toStringUtf8();
        }

        @Override
        public String getAppendid() {
            return this.appendid_;
        }

        @Override
        public ByteString getAppendidBytes() {
            return ByteString.copyFromUtf8(this.appendid_);
        }

        private void setAppendid(String value) {
            value.getClass();
            this.appendid_ = value;
        }

        private void clearAppendid() {
            this.appendid_ = getDefaultInstance().getAppendid();
        }

        private void setAppendidBytes(ByteString value) {
            checkByteStringIsUtf8(value);
            this.appendid_ = value.toStringUtf8();
        }

        @Override
        public String getId() {
            return this.id_;
        }

        @Override
        public ByteString getIdBytes() {
            return ByteString.copyFromUtf8(this.id_);
        }

        private void setId(String value) {
            value.getClass();
            this.id_ = value;
        }

        private void clearId() {
            this.id_ = getDefaultInstance().getId();
        }

        private void setIdBytes(ByteString value) {
            checkByteStringIsUtf8(value);
            this.id_ = value.toStringUtf8();
        }

        public static UploadFileMeta parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (UploadFileMeta) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static UploadFileMeta parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (UploadFileMeta) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static UploadFileMeta parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (UploadFileMeta) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static UploadFileMeta parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (UploadFileMeta) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static UploadFileMeta parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (UploadFileMeta) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static UploadFileMeta parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (UploadFileMeta) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static UploadFileMeta parseFrom(InputStream input) throws IOException {
            return (UploadFileMeta) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static UploadFileMeta parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (UploadFileMeta) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static UploadFileMeta parseDelimitedFrom(InputStream input) throws IOException {
            return (UploadFileMeta) parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static UploadFileMeta parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (UploadFileMeta) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static UploadFileMeta parseFrom(CodedInputStream input) throws IOException {
            return (UploadFileMeta) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static UploadFileMeta parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (UploadFileMeta) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(UploadFileMeta prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<UploadFileMeta, Builder> implements UploadFileMetaOrBuilder {
            private Builder() {
                super(UploadFileMeta.DEFAULT_INSTANCE);
            }

            @Override
            public long getSize() {
                return ((UploadFileMeta) this.instance).getSize();
            }

            public Builder setSize(long value) {
                copyOnWrite();
                ((UploadFileMeta) this.instance).setSize(value);
                return this;
            }

            public Builder clearSize() {
                copyOnWrite();
                ((UploadFileMeta) this.instance).clearSize();
                return this;
            }

            @Override // com.calnevio.jh.PbjhHttp.UploadFileMetaOrBuilder
            public long getTotal() {
                return ((UploadFileMeta) this.instance).getTotal();
            }

            public Builder setTotal(long value) {
                copyOnWrite();
                ((UploadFileMeta) this.instance).setTotal(value);
                return this;
            }

            public Builder clearTotal() {
                copyOnWrite();
                ((UploadFileMeta) this.instance).clearTotal();
                return this;
            }

            @Override // com.calnevio.jh.PbjhHttp.UploadFileMetaOrBuilder
            public long getPos() {
                return ((UploadFileMeta) this.instance).getPos();
            }

            public Builder setPos(long value) {
                copyOnWrite();
                ((UploadFileMeta) this.instance).setPos(value);
                return this;
            }

            public Builder clearPos() {
                copyOnWrite();
                ((UploadFileMeta) this.instance).clearPos();
                return this;
            }

            @Override // com.calnevio.jh.PbjhHttp.UploadFileMetaOrBuilder
            public boolean getAppend() {
                return ((UploadFileMeta) this.instance).getAppend();
            }

            public Builder setAppend(boolean value) {
                copyOnWrite();
                ((UploadFileMeta) this.instance).setAppend(value);
                return this;
            }

            public Builder clearAppend() {
                copyOnWrite();
                ((UploadFileMeta) this.instance).clearAppend();
                return this;
            }

            @Override // com.calnevio.jh.PbjhHttp.UploadFileMetaOrBuilder
            public boolean getOriginal() {
                return ((UploadFileMeta) this.instance).getOriginal();
            }

            public Builder setOriginal(boolean value) {
                copyOnWrite();
                ((UploadFileMeta) this.instance).setOriginal(value);
                return this;
            }

            public Builder clearOriginal() {
                copyOnWrite();
                ((UploadFileMeta) this.instance).clearOriginal();
                return this;
            }

            @Override // com.calnevio.jh.PbjhHttp.UploadFileMetaOrBuilder
            public String getName() {
                return ((UploadFileMeta) this.instance).getName();
            }

            @Override // com.calnevio.jh.PbjhHttp.UploadFileMetaOrBuilder
            public ByteString getNameBytes() {
                return ((UploadFileMeta) this.instance).getNameBytes();
            }

            public Builder setName(String value) {
                copyOnWrite();
                ((UploadFileMeta) this.instance).setName(value);
                return this;
            }

            public Builder clearName() {
                copyOnWrite();
                ((UploadFileMeta) this.instance).clearName();
                return this;
            }

            public Builder setNameBytes(ByteString value) {
                copyOnWrite();
                ((UploadFileMeta) this.instance).setNameBytes(value);
                return this;
            }

            @Override // com.calnevio.jh.PbjhHttp.UploadFileMetaOrBuilder
            public String getMd5() {
                return ((UploadFileMeta) this.instance).getMd5();
            }

            @Override // com.calnevio.jh.PbjhHttp.UploadFileMetaOrBuilder
            public ByteString getMd5Bytes() {
                return ((UploadFileMeta) this.instance).getMd5Bytes();
            }

            public Builder setMd5(String value) {
                copyOnWrite();
                ((UploadFileMeta) this.instance).setMd5(value);
                return this;
            }

            public Builder clearMd5() {
                copyOnWrite();
                ((UploadFileMeta) this.instance).clearMd5();
                return this;
            }

            public Builder setMd5Bytes(ByteString value) {
                copyOnWrite();
                ((UploadFileMeta) this.instance).setMd5Bytes(value);
                return this;
            }

            @Override // com.calnevio.jh.PbjhHttp.UploadFileMetaOrBuilder
            public String getType() {
                return ((UploadFileMeta) this.instance).getType();
            }

            @Override // com.calnevio.jh.PbjhHttp.UploadFileMetaOrBuilder
            public ByteString getTypeBytes() {
                return ((UploadFileMeta) this.instance).getTypeBytes();
            }

            public Builder setType(String value) {
                copyOnWrite();
                ((UploadFileMeta) this.instance).setType(value);
                return this;
            }

            public Builder clearType() {
                copyOnWrite();
                ((UploadFileMeta) this.instance).clearType();
                return this;
            }

            public Builder setTypeBytes(ByteString value) {
                copyOnWrite();
                ((UploadFileMeta) this.instance).setTypeBytes(value);
                return this;
            }

            @Override // com.calnevio.jh.PbjhHttp.UploadFileMetaOrBuilder
            public String getAppendid() {
                return ((UploadFileMeta) this.instance).getAppendid();
            }

            @Override // com.calnevio.jh.PbjhHttp.UploadFileMetaOrBuilder
            public ByteString getAppendidBytes() {
                return ((UploadFileMeta) this.instance).getAppendidBytes();
            }

            public Builder setAppendid(String value) {
                copyOnWrite();
                ((UploadFileMeta) this.instance).setAppendid(value);
                return this;
            }

            public Builder clearAppendid() {
                copyOnWrite();
                ((UploadFileMeta) this.instance).clearAppendid();
                return this;
            }

            public Builder setAppendidBytes(ByteString value) {
                copyOnWrite();
                ((UploadFileMeta) this.instance).setAppendidBytes(value);
                return this;
            }

            @Override // com.calnevio.jh.PbjhHttp.UploadFileMetaOrBuilder
            public String getId() {
                return ((UploadFileMeta) this.instance).getId();
            }

            @Override // com.calnevio.jh.PbjhHttp.UploadFileMetaOrBuilder
            public ByteString getIdBytes() {
                return ((UploadFileMeta) this.instance).getIdBytes();
            }

            public Builder setId(String value) {
                copyOnWrite();
                ((UploadFileMeta) this.instance).setId(value);
                return this;
            }

            public Builder clearId() {
                copyOnWrite();
                ((UploadFileMeta) this.instance).clearId();
                return this;
            }

            public Builder setIdBytes(ByteString value) {
                copyOnWrite();
                ((UploadFileMeta) this.instance).setIdBytes(value);
                return this;
            }
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new UploadFileMeta();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0000\n\u0000\u0000\u0001\u000f\n\u0000\u0000\u0000\u0001\u0002\u0002\u0002\u0003\u0002\u0005\u0007\u0006\u0007\u0007Ȉ\bȈ\tȈ\nȈ\u000fȈ", new Object[]{"size_", "total_", "pos_", "append_", "original_", "name_", "md5_", "type_", "appendid_", "id_"});
                case NEW_BUILDER:
                    return new Builder();
                case GET_PARSER:
                    Parser<UploadFileMeta> parser = PARSER;
                    if (parser == null) {
                        synchronized (UploadFileMeta.class) {
                            Parser<UploadFileMeta> parser2 = PARSER;
                            parser = parser2;
                            if (parser2 == null) {
                                DefaultInstanceBasedParser defaultInstanceBasedParser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                                parser = defaultInstanceBasedParser;
                                PARSER = defaultInstanceBasedParser;
                            }
                        }
                    }
                    return parser;
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static UploadFileMeta getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<UploadFileMeta> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(UploadFileMeta.class, DEFAULT_INSTANCE);
        }
    }

    public interface UploadFileMetaOrBuilder extends MessageLiteOrBuilder {
        long getSize();

        long getTotal();

        long getPos();

        boolean getAppend();

        boolean getOriginal();

        String getName();

        ByteString getNameBytes();

        String getMd5();

        ByteString getMd5Bytes();

        String getType();

        ByteString getTypeBytes();

        String getAppendid();

        ByteString getAppendidBytes();

        String getId();

        ByteString getIdBytes();
    }

    public enum FileUsages implements Internal.EnumLite {
        FU_None(0),
        FU_Announcement(1),
        FU_Avatar(16),
        FU_Msg(32),
        FU_MsgGroup(48),
        FU_Moment(64),
        FU_Report(80),
        FU_Sticker(96),
        UNRECOGNIZED(-1);
        
        public static final int FU_Announcement_VALUE = 1;
        public static final int FU_Avatar_VALUE = 16;
        public static final int FU_MsgGroup_VALUE = 48;
        public static final int FU_Moment_VALUE = 64;
        public static final int FU_Msg_VALUE = 32;
        public static final int FU_None_VALUE = 0;
        public static final int FU_Report_VALUE = 80;
        public static final int FU_Sticker_VALUE = 96;
        private static final Internal.EnumLiteMap<FileUsages> internalValueMap = new Internal.EnumLiteMap<FileUsages>() {
            @Override
            public FileUsages findValueByNumber(int number) {
                return FileUsages.forNumber(number);
            }
        };
        private final int value;

        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }

        @Deprecated
        public static FileUsages valueOf(int value) {
            return forNumber(value);
        }

        public static FileUsages forNumber(int value) {
            switch (value) {
                case 0:
                    return FU_None;
                case 1:
                    return FU_Announcement;
                case 16:
                    return FU_Avatar;
                case 32:
                    return FU_Msg;
                case 48:
                    return FU_MsgGroup;
                case 64:
                    return FU_Moment;
                case 80:
                    return FU_Report;
                case 96:
                    return FU_Sticker;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<FileUsages> internalGetValueMap() {
            return internalValueMap;
        }

        private static final class FileUsagesVerifier implements Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new FileUsagesVerifier();

            private FileUsagesVerifier() {
            }

            @Override
            public boolean isInRange(int number) {
                return FileUsages.forNumber(number) != null;
            }
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return FileUsagesVerifier.INSTANCE;
        }

        private FileUsages(int value) {
            this.value = value;
        }
    }

    public enum Http implements Internal.EnumLite {
        StatusNone(0),
        StatusContinue(100),
        StatusSwitchingProtocols(101),
        StatusProcessing(102),
        StatusEarlyHints(103),
        StatusOK(200),
        StatusCreated(201),
        StatusAccepted(202),
        StatusNonAuthoritativeInfo(203),
        StatusNoContent(204),
        StatusResetContent(205),
        StatusPartialContent(206),
        StatusMultiStatus(207),
        StatusAlreadyReported(208),
        StatusIMUsed(226),
        StatusMultipleChoices(300),
        StatusMovedPermanently(301),
        StatusFound(302),
        StatusSeeOther(303),
        StatusNotModified(304),
        StatusUseProxy(305),
        StatusTemporaryRedirect(307),
        StatusPermanentRedirect(308),
        StatusBadRequest(400),
        StatusUnauthorized(401),
        StatusPaymentRequired(402),
        StatusForbidden(403),
        StatusNotFound(404),
        StatusMethodNotAllowed(405),
        StatusNotAcceptable(406),
        StatusProxyAuthRequired(407),
        StatusRequestTimeout(408),
        StatusConflict(409),
        StatusGone(410),
        StatusLengthRequired(411),
        StatusPreconditionFailed(412),
        StatusRequestEntityTooLarge(413),
        StatusRequestURITooLong(414),
        StatusUnsupportedMediaType(415),
        StatusRequestedRangeNotSatisfiable(416),
        StatusExpectationFailed(417),
        StatusTeapot(418),
        StatusMisdirectedRequest(421),
        StatusUnprocessableEntity(422),
        StatusLocked(423),
        StatusFailedDependency(424),
        StatusTooEarly(425),
        StatusUpgradeRequired(426),
        StatusPreconditionRequired(428),
        StatusTooManyRequests(429),
        StatusRequestHeaderFieldsTooLarge(431),
        StatusUnavailableForLegalReasons(451),
        HttpStatusPhoneCodeAuthRequired(490),
        HttpStatusBatNotAllow(491),
        HttpStatusBatNeedCaptcha(492),
        HttpStatusBatNeedPhoneCheck(493),
        StatusInternalServerError(500),
        StatusNotImplemented(501),
        StatusBadGateway(502),
        StatusServiceUnavailable(503),
        StatusGatewayTimeout(504),
        StatusHTTPVersionNotSupported(505),
        StatusVariantAlsoNegotiates(506),
        StatusInsufficientStorage(507),
        StatusLoopDetected(508),
        StatusNotExtended(510),
        StatusNetworkAuthenticationRequired(511),
        UNRECOGNIZED(-1);
        
        public static final int HttpStatusBatNeedCaptcha_VALUE = 492;
        public static final int HttpStatusBatNeedPhoneCheck_VALUE = 493;
        public static final int HttpStatusBatNotAllow_VALUE = 491;
        public static final int HttpStatusPhoneCodeAuthRequired_VALUE = 490;
        public static final int StatusAccepted_VALUE = 202;
        public static final int StatusAlreadyReported_VALUE = 208;
        public static final int StatusBadGateway_VALUE = 502;
        public static final int StatusBadRequest_VALUE = 400;
        public static final int StatusConflict_VALUE = 409;
        public static final int StatusContinue_VALUE = 100;
        public static final int StatusCreated_VALUE = 201;
        public static final int StatusEarlyHints_VALUE = 103;
        public static final int StatusExpectationFailed_VALUE = 417;
        public static final int StatusFailedDependency_VALUE = 424;
        public static final int StatusForbidden_VALUE = 403;
        public static final int StatusFound_VALUE = 302;
        public static final int StatusGatewayTimeout_VALUE = 504;
        public static final int StatusGone_VALUE = 410;
        public static final int StatusHTTPVersionNotSupported_VALUE = 505;
        public static final int StatusIMUsed_VALUE = 226;
        public static final int StatusInsufficientStorage_VALUE = 507;
        public static final int StatusInternalServerError_VALUE = 500;
        public static final int StatusLengthRequired_VALUE = 411;
        public static final int StatusLocked_VALUE = 423;
        public static final int StatusLoopDetected_VALUE = 508;
        public static final int StatusMethodNotAllowed_VALUE = 405;
        public static final int StatusMisdirectedRequest_VALUE = 421;
        public static final int StatusMovedPermanently_VALUE = 301;
        public static final int StatusMultiStatus_VALUE = 207;
        public static final int StatusMultipleChoices_VALUE = 300;
        public static final int StatusNetworkAuthenticationRequired_VALUE = 511;
        public static final int StatusNoContent_VALUE = 204;
        public static final int StatusNonAuthoritativeInfo_VALUE = 203;
        public static final int StatusNone_VALUE = 0;
        public static final int StatusNotAcceptable_VALUE = 406;
        public static final int StatusNotExtended_VALUE = 510;
        public static final int StatusNotFound_VALUE = 404;
        public static final int StatusNotImplemented_VALUE = 501;
        public static final int StatusNotModified_VALUE = 304;
        public static final int StatusOK_VALUE = 200;
        public static final int StatusPartialContent_VALUE = 206;
        public static final int StatusPaymentRequired_VALUE = 402;
        public static final int StatusPermanentRedirect_VALUE = 308;
        public static final int StatusPreconditionFailed_VALUE = 412;
        public static final int StatusPreconditionRequired_VALUE = 428;
        public static final int StatusProcessing_VALUE = 102;
        public static final int StatusProxyAuthRequired_VALUE = 407;
        public static final int StatusRequestEntityTooLarge_VALUE = 413;
        public static final int StatusRequestHeaderFieldsTooLarge_VALUE = 431;
        public static final int StatusRequestTimeout_VALUE = 408;
        public static final int StatusRequestURITooLong_VALUE = 414;
        public static final int StatusRequestedRangeNotSatisfiable_VALUE = 416;
        public static final int StatusResetContent_VALUE = 205;
        public static final int StatusSeeOther_VALUE = 303;
        public static final int StatusServiceUnavailable_VALUE = 503;
        public static final int StatusSwitchingProtocols_VALUE = 101;
        public static final int StatusTeapot_VALUE = 418;
        public static final int StatusTemporaryRedirect_VALUE = 307;
        public static final int StatusTooEarly_VALUE = 425;
        public static final int StatusTooManyRequests_VALUE = 429;
        public static final int StatusUnauthorized_VALUE = 401;
        public static final int StatusUnavailableForLegalReasons_VALUE = 451;
        public static final int StatusUnprocessableEntity_VALUE = 422;
        public static final int StatusUnsupportedMediaType_VALUE = 415;
        public static final int StatusUpgradeRequired_VALUE = 426;
        public static final int StatusUseProxy_VALUE = 305;
        public static final int StatusVariantAlsoNegotiates_VALUE = 506;
        private static final Internal.EnumLiteMap<Http> internalValueMap = new Internal.EnumLiteMap<Http>() {
            @Override
            public Http findValueByNumber(int number) {
                return Http.forNumber(number);
            }
        };
        private final int value;

        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }

        @Deprecated
        public static Http valueOf(int value) {
            return forNumber(value);
        }

        public static Http forNumber(int value) {
            if (value != 0) {
                if (value==307){
                return StatusTemporaryRedirect;
                }
                if (value==308){
                return StatusPermanentRedirect;
                }
                if (value==428){
                    return StatusPreconditionRequired;
                }
                if (value==429){
                    return StatusTooManyRequests;
                }
                if (value==510){
                    return StatusNotExtended;
                }
                if (value==511){
                    return StatusNetworkAuthenticationRequired;
                }
                switch (value) {
                    case 100:
                        return StatusContinue;
                    case 101:
                        return StatusSwitchingProtocols;
                    case 102:
                        return StatusProcessing;
                    case 103:
                        return StatusEarlyHints;
                    case 200:
                        return StatusOK;
                    case 201:
                        return StatusCreated;
                    case 202:
                        return StatusAccepted;
                    case 203:
                        return StatusNonAuthoritativeInfo;
                    case 204:
                        return StatusNoContent;
                    case 205:
                        return StatusResetContent;
                    case 206:
                        return StatusPartialContent;
                    case 207:
                        return StatusMultiStatus;
                    case 208:
                        return StatusAlreadyReported;
                    case 226:
                        return StatusIMUsed;
                    case 300:
                        return StatusMultipleChoices;
                    case 301:
                        return StatusMovedPermanently;
                    case 302:
                        return StatusFound;
                    case 303:
                        return StatusSeeOther;
                    case 304:
                        return StatusNotModified;
                    case 305:
                        return StatusUseProxy;
                    case 400:
                        return StatusBadRequest;
                    case 401:
                        return StatusUnauthorized;
                    case 402:
                        return StatusPaymentRequired;
                    case 403:
                        return StatusForbidden;
                    case 404:
                        return StatusNotFound;
                    case 405:
                        return StatusMethodNotAllowed;
                    case 406:
                        return StatusNotAcceptable;
                    case 407:
                        return StatusProxyAuthRequired;
                    case 408:
                        return StatusRequestTimeout;
                    case 409:
                        return StatusConflict;
                    case 410:
                        return StatusGone;
                    case 411:
                        return StatusLengthRequired;
                    case 412:
                        return StatusPreconditionFailed;
                    case 413:
                        return StatusRequestEntityTooLarge;
                    case 414:
                        return StatusRequestURITooLong;
                    case 415:
                        return StatusUnsupportedMediaType;
                    case 416:
                        return StatusRequestedRangeNotSatisfiable;
                    case 417:
                        return StatusExpectationFailed;
                    case 418:
                        return StatusTeapot;
                    case 421:
                        return StatusMisdirectedRequest;
                    case 422:
                        return StatusUnprocessableEntity;
                    case 423:
                        return StatusLocked;
                    case 424:
                        return StatusFailedDependency;
                    case 425:
                        return StatusTooEarly;
                    case 426:
                        return StatusUpgradeRequired;
                    case 431:
                        return StatusRequestHeaderFieldsTooLarge;
                    case 451:
                        return StatusUnavailableForLegalReasons;
                    case 490:
                        return HttpStatusPhoneCodeAuthRequired;
                    case 491:
                        return HttpStatusBatNotAllow;
                    case 492:
                        return HttpStatusBatNeedCaptcha;
                    case 493:
                        return HttpStatusBatNeedPhoneCheck;
                    case 500:
                        return StatusInternalServerError;
                    case 501:
                        return StatusNotImplemented;
                    case 502:
                        return StatusBadGateway;
                    case 503:
                        return StatusServiceUnavailable;
                    case 504:
                        return StatusGatewayTimeout;
                    case 505:
                        return StatusHTTPVersionNotSupported;
                    case 506:
                        return StatusVariantAlsoNegotiates;
                    case 507:
                        return StatusInsufficientStorage;
                    case 508:
                        return StatusLoopDetected;
                    default:
                        return null;
                }
            }
            return StatusNone;
        }

        public static Internal.EnumLiteMap<Http> internalGetValueMap() {
            return internalValueMap;
        }

        private static final class HttpVerifier implements Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new HttpVerifier();

            private HttpVerifier() {
            }

            @Override
            public boolean isInRange(int number) {
                return Http.forNumber(number) != null;
            }
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return HttpVerifier.INSTANCE;
        }

        private Http(int value) {
            this.value = value;
        }
    }

}
