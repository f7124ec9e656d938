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

public final class PbGroupEx {
    private PbGroupEx() {}

    public static void registerAllExtensions(ExtensionRegistryLite registry) {}

    public static final class UDGroupEvent extends GeneratedMessageLite<UDGroupEvent, UDGroupEvent.Builder>
            implements UDGroupEventOrBuilder {
        public static final int ET_FIELD_NUMBER = 1;
        public static final int GROUP_FIELD_NUMBER = 3;
        private static volatile Parser<UDGroupEvent> PARSER;
        public static final int TM_FIELD_NUMBER = 2;
        public static final int USER_FIELD_NUMBER = 4;
        private static final UDGroupEvent DEFAULT_INSTANCE = new UDGroupEvent();
        private int et_;
        private IdNameAvatar group_;
        private long tm_;
        private IdNameAvatar user_;

        static {
            GeneratedMessageLite.registerDefaultInstance(UDGroupEvent.class, DEFAULT_INSTANCE);
        }

        private UDGroupEvent() {}

        private void clearEt() {
            et_ = 0;
        }

        private void clearGroup() {
            group_ = null;
        }

        private void clearTm() {
            tm_ = 0L;
        }

        private void clearUser() {
            user_ = null;
        }

        public static UDGroupEvent getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private void mergeGroup(IdNameAvatar value) {
            Objects.requireNonNull(value);
            IdNameAvatar current = this.group_;
            if (current != null && current != IdNameAvatar.getDefaultInstance()) {
                this.group_ = IdNameAvatar.newBuilder(this.group_).mergeFrom(value).buildPartial();
            } else {
                this.group_ = value;
            }
        }

        private void mergeUser(IdNameAvatar value) {
            Objects.requireNonNull(value);
            IdNameAvatar current = this.user_;
            if (current != null && current != IdNameAvatar.getDefaultInstance()) {
                this.user_ = IdNameAvatar.newBuilder(this.user_).mergeFrom(value).buildPartial();
            } else {
                this.user_ = value;
            }
        }

        public static UDGroupEvent.Builder newBuilder() {
            return (UDGroupEvent.Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static UDGroupEvent parseDelimitedFrom(InputStream stream) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream);
        }

        public static UDGroupEvent parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer);
        }

        public static Parser<UDGroupEvent> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setEt(UDGroupEventTypes value) {
            Objects.requireNonNull(value);
            et_ = value.getNumber();
        }

        private void setEtValue(int value) {
            this.et_ = value;
        }

        private void setGroup(IdNameAvatar value) {
            Objects.requireNonNull(value);
            this.group_ = value;
        }

        private void setTm(long value) {
            this.tm_ = value;
        }

        private void setUser(IdNameAvatar value) {
            Objects.requireNonNull(value);
            this.user_ = value;
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new UDGroupEvent();
                case NEW_BUILDER:
                    return new UDGroupEvent.Builder();
                case BUILD_MESSAGE_INFO:
                    {
                        Object[] objects = {"et_", "tm_", "group_", "user_"};
                        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                                "\0\u0004\0\0\u0001\u0004\u0004\0\0\0\u0001\f\u0002\u0002\u0003\t\u0004\t", objects);
                    }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    {
                        Parser parser = PARSER;
                        if (parser == null) {
                            synchronized (UDGroupEvent.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                    PARSER = parser;
                                }
                            }
                        }
                        return parser;
                    }
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        @Override
        public UDGroupEventTypes getEt() {
            UDGroupEventTypes result = UDGroupEventTypes.forNumber(et_);
            return result == null ? UDGroupEventTypes.UNRECOGNIZED : result;
        }

        @Override
        public int getEtValue() {
            return et_;
        }

        @Override
        public IdNameAvatar getGroup() {
            IdNameAvatar group = this.group_;
            return group == null ? IdNameAvatar.getDefaultInstance() : group;
        }

        @Override
        public long getTm() {
            return tm_;
        }

        @Override
        public IdNameAvatar getUser() {
            IdNameAvatar user = this.user_;
            return user == null ? IdNameAvatar.getDefaultInstance() : user;
        }

        @Override
        public boolean hasGroup() {
            return group_ != null;
        }

        @Override
        public boolean hasUser() {
            return user_ != null;
        }

        public static UDGroupEvent.Builder newBuilder(UDGroupEvent prototype) {
            return (UDGroupEvent.Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static UDGroupEvent parseDelimitedFrom(InputStream stream, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
        }

        public static UDGroupEvent parseFrom(ByteBuffer buffer, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer, extensionRegistry);
        }

        public static UDGroupEvent parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        private void setGroup(IdNameAvatar.Builder builderForValue) {
            group_ = builderForValue.build();
        }

        private void setUser(IdNameAvatar.Builder builderForValue) {
            user_ = builderForValue.build();
        }

        public static UDGroupEvent parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static UDGroupEvent parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static UDGroupEvent parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static UDGroupEvent parseFrom(InputStream stream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
        }

        public static UDGroupEvent parseFrom(InputStream stream, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
        }

        public static UDGroupEvent parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static UDGroupEvent parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<UDGroupEvent, UDGroupEvent.Builder>
                implements UDGroupEventOrBuilder {
            public UDGroupEvent.Builder clearEt() {
                copyOnWrite();
                ((UDGroupEvent) instance).clearEt();
                return this;
            }

            public UDGroupEvent.Builder clearGroup() {
                copyOnWrite();
                ((UDGroupEvent) instance).clearGroup();
                return this;
            }

            public UDGroupEvent.Builder clearTm() {
                copyOnWrite();
                ((UDGroupEvent) instance).clearTm();
                return this;
            }

            public UDGroupEvent.Builder clearUser() {
                copyOnWrite();
                ((UDGroupEvent) instance).clearUser();
                return this;
            }

            @Override
            public UDGroupEventTypes getEt() {
                return instance.getEt();
            }

            @Override
            public int getEtValue() {
                return instance.getEtValue();
            }

            @Override
            public IdNameAvatar getGroup() {
                return instance.getGroup();
            }

            @Override
            public long getTm() {
                return instance.getTm();
            }

            @Override
            public IdNameAvatar getUser() {
                return instance.getUser();
            }

            @Override
            public boolean hasGroup() {
                return instance.hasGroup();
            }

            @Override
            public boolean hasUser() {
                return instance.hasUser();
            }

            public UDGroupEvent.Builder mergeGroup(IdNameAvatar value) {
                copyOnWrite();
                ((UDGroupEvent) instance).mergeGroup(value);
                return this;
            }

            public UDGroupEvent.Builder mergeUser(IdNameAvatar value) {
                copyOnWrite();
                ((UDGroupEvent) instance).mergeUser(value);
                return this;
            }

            public UDGroupEvent.Builder setEt(UDGroupEventTypes value) {
                copyOnWrite();
                ((UDGroupEvent) instance).setEt(value);
                return this;
            }

            public UDGroupEvent.Builder setEtValue(int value) {
                copyOnWrite();
                ((UDGroupEvent) instance).setEtValue(value);
                return this;
            }

            public UDGroupEvent.Builder setGroup(IdNameAvatar value) {
                copyOnWrite();
                ((UDGroupEvent) instance).setGroup(value);
                return this;
            }

            public UDGroupEvent.Builder setTm(long value) {
                copyOnWrite();
                ((UDGroupEvent) instance).setTm(value);
                return this;
            }

            public UDGroupEvent.Builder setUser(IdNameAvatar value) {
                copyOnWrite();
                ((UDGroupEvent) instance).setUser(value);
                return this;
            }

            private Builder() {
                super(UDGroupEvent.DEFAULT_INSTANCE);
            }

            public UDGroupEvent.Builder setGroup(IdNameAvatar.Builder builderForValue) {
                copyOnWrite();
                ((UDGroupEvent) instance).setGroup(builderForValue);
                return this;
            }

            public UDGroupEvent.Builder setUser(IdNameAvatar.Builder builderForValue) {
                copyOnWrite();
                ((UDGroupEvent) instance).setUser(builderForValue);
                return this;
            }
        }
    }

    public interface UDGroupEventOrBuilder extends MessageLiteOrBuilder {
        UDGroupEventTypes getEt();

        int getEtValue();

        IdNameAvatar getGroup();

        long getTm();

        IdNameAvatar getUser();

        boolean hasGroup();

        boolean hasUser();
    }

    public static final class IdNameAvatar extends GeneratedMessageLite<IdNameAvatar, IdNameAvatar.Builder>
            implements IdNameAvatarOrBuilder {
        public static final int AVATAR_FIELD_NUMBER = 3;
        public static final int ID_FIELD_NUMBER = 1;
        public static final int NAME_FIELD_NUMBER = 2;
        private static volatile Parser<IdNameAvatar> PARSER;
        private static final IdNameAvatar DEFAULT_INSTANCE = new IdNameAvatar();
        private long id_;
        private String name_ = "";
        private String avatar_ = "";

        static {
            GeneratedMessageLite.registerDefaultInstance(IdNameAvatar.class, DEFAULT_INSTANCE);
        }

        private IdNameAvatar() {}

        private void clearAvatar() {
            avatar_ = getDefaultInstance().getAvatar();
        }

        private void clearId() {
            id_ = 0L;
        }

        private void clearName() {
            name_ = getDefaultInstance().getName();
        }

        public static IdNameAvatar getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static IdNameAvatar.Builder newBuilder() {
            return (IdNameAvatar.Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static IdNameAvatar parseDelimitedFrom(InputStream stream) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream);
        }

        public static IdNameAvatar parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer);
        }

        public static Parser<IdNameAvatar> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setAvatar(String value) {
            Objects.requireNonNull(value);
            this.avatar_ = value;
        }

        private void setAvatarBytes(ByteString value) {
            Objects.requireNonNull(value);
            AbstractMessageLite.checkByteStringIsUtf8(value);
            avatar_ = value.toStringUtf8();
        }

        private void setId(long value) {
            this.id_ = value;
        }

        private void setName(String value) {
            Objects.requireNonNull(value);
            this.name_ = value;
        }

        private void setNameBytes(ByteString value) {
            Objects.requireNonNull(value);
            AbstractMessageLite.checkByteStringIsUtf8(value);
            name_ = value.toStringUtf8();
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new IdNameAvatar();
                case NEW_BUILDER:
                    return new IdNameAvatar.Builder();
                case BUILD_MESSAGE_INFO:
                    {
                        Object[] objects = {"id_", "name_", "avatar_"};
                        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                                "\0\u0003\0\0\u0001\u0003\u0003\0\0\0\u0001\u0002\u0002\u0208\u0003\u0208", objects);
                    }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    {
                        Parser parser = PARSER;
                        if (parser == null) {
                            synchronized (IdNameAvatar.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                    PARSER = parser;
                                }
                            }
                        }
                        return parser;
                    }
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        @Override
        public String getAvatar() {
            return avatar_;
        }

        @Override
        public ByteString getAvatarBytes() {
            return ByteString.copyFromUtf8(avatar_);
        }

        @Override
        public long getId() {
            return id_;
        }

        @Override
        public String getName() {
            return name_;
        }

        @Override
        public ByteString getNameBytes() {
            return ByteString.copyFromUtf8(name_);
        }

        public static IdNameAvatar.Builder newBuilder(IdNameAvatar prototype) {
            return (IdNameAvatar.Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static IdNameAvatar parseDelimitedFrom(InputStream stream, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
        }

        public static IdNameAvatar parseFrom(ByteBuffer buffer, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer, extensionRegistry);
        }

        public static IdNameAvatar parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static IdNameAvatar parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static IdNameAvatar parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static IdNameAvatar parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static IdNameAvatar parseFrom(InputStream stream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
        }

        public static IdNameAvatar parseFrom(InputStream stream, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
        }

        public static IdNameAvatar parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static IdNameAvatar parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<IdNameAvatar, IdNameAvatar.Builder>
                implements IdNameAvatarOrBuilder {
            public IdNameAvatar.Builder clearAvatar() {
                copyOnWrite();
                ((IdNameAvatar) instance).clearAvatar();
                return this;
            }

            public IdNameAvatar.Builder clearId() {
                copyOnWrite();
                ((IdNameAvatar) instance).clearId();
                return this;
            }

            public IdNameAvatar.Builder clearName() {
                copyOnWrite();
                ((IdNameAvatar) instance).clearName();
                return this;
            }

            @Override
            public String getAvatar() {
                return instance.getAvatar();
            }

            @Override
            public ByteString getAvatarBytes() {
                return instance.getAvatarBytes();
            }

            @Override
            public long getId() {
                return instance.getId();
            }

            @Override
            public String getName() {
                return instance.getName();
            }

            @Override
            public ByteString getNameBytes() {
                return instance.getNameBytes();
            }

            public IdNameAvatar.Builder setAvatar(String value) {
                copyOnWrite();
                ((IdNameAvatar) instance).setAvatar(value);
                return this;
            }

            public IdNameAvatar.Builder setAvatarBytes(ByteString value) {
                copyOnWrite();
                ((IdNameAvatar) instance).setAvatarBytes(value);
                return this;
            }

            public IdNameAvatar.Builder setId(long value) {
                copyOnWrite();
                ((IdNameAvatar) instance).setId(value);
                return this;
            }

            public IdNameAvatar.Builder setName(String value) {
                copyOnWrite();
                ((IdNameAvatar) instance).setName(value);
                return this;
            }

            public IdNameAvatar.Builder setNameBytes(ByteString value) {
                copyOnWrite();
                ((IdNameAvatar) instance).setNameBytes(value);
                return this;
            }

            private Builder() {
                super(IdNameAvatar.DEFAULT_INSTANCE);
            }
        }
    }

    public interface IdNameAvatarOrBuilder extends MessageLiteOrBuilder {
        String getAvatar();

        ByteString getAvatarBytes();

        long getId();

        String getName();

        ByteString getNameBytes();
    }

    public static final class GroupHotLabelsQueryResponse
            extends GeneratedMessageLite<GroupHotLabelsQueryResponse, GroupHotLabelsQueryResponse.Builder>
            implements GroupHotLabelsQueryResponseOrBuilder {
        public static final int DATA_FIELD_NUMBER = 4;
        private static volatile Parser<GroupHotLabelsQueryResponse> PARSER;
        private static final GroupHotLabelsQueryResponse DEFAULT_INSTANCE = new GroupHotLabelsQueryResponse();
        private Internal.ProtobufList<PbTypes.TextCount> data_ = GeneratedMessageLite.emptyProtobufList();

        static {
            GeneratedMessageLite.registerDefaultInstance(GroupHotLabelsQueryResponse.class, DEFAULT_INSTANCE);
        }

        private GroupHotLabelsQueryResponse() {}

        private void addAllData(Iterable<? extends PbTypes.TextCount> values) {
            ensureDataIsMutable();
            AbstractMessageLite.addAll(values, data_);
        }

        private void addData(PbTypes.TextCount value) {
            Objects.requireNonNull(value);
            ensureDataIsMutable();
            data_.add(value);
        }

        private void clearData() {
            data_ = GeneratedMessageLite.emptyProtobufList();
        }

        private void ensureDataIsMutable() {
            if (!data_.isModifiable()) {
                data_ = GeneratedMessageLite.mutableCopy(data_);
            }
        }

        public static GroupHotLabelsQueryResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static GroupHotLabelsQueryResponse.Builder newBuilder() {
            return (GroupHotLabelsQueryResponse.Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static GroupHotLabelsQueryResponse parseDelimitedFrom(InputStream stream) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream);
        }

        public static GroupHotLabelsQueryResponse parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer);
        }

        public static Parser<GroupHotLabelsQueryResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void removeData(int index) {
            ensureDataIsMutable();
            data_.remove(index);
        }

        private void setData(int index, PbTypes.TextCount value) {
            Objects.requireNonNull(value);
            ensureDataIsMutable();
            data_.set(index, value);
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new GroupHotLabelsQueryResponse();
                case NEW_BUILDER:
                    return new GroupHotLabelsQueryResponse.Builder();
                case BUILD_MESSAGE_INFO:
                    {
                        Object[] objects = {"data_", PbTypes.TextCount.class};
                        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                                "\0\u0001\0\0\u0004\u0004\u0001\0\u0001\0\u0004\u001b", objects);
                    }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    {
                        Parser parser = PARSER;
                        if (parser == null) {
                            synchronized (GroupHotLabelsQueryResponse.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                    PARSER = parser;
                                }
                            }
                        }
                        return parser;
                    }
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        @Override
        public PbTypes.TextCount getData(int index) {
            return data_.get(index);
        }

        @Override
        public int getDataCount() {
            return data_.size();
        }

        @Override
        public List<PbTypes.TextCount> getDataList() {
            return data_;
        }

        public PbTypes.TextCountOrBuilder getDataOrBuilder(int index) {
            return data_.get(index);
        }

        public List<? extends PbTypes.TextCountOrBuilder> getDataOrBuilderList() {
            return data_;
        }

        public static GroupHotLabelsQueryResponse.Builder newBuilder(GroupHotLabelsQueryResponse prototype) {
            return (GroupHotLabelsQueryResponse.Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static GroupHotLabelsQueryResponse parseDelimitedFrom(InputStream stream,
                ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
        }

        public static GroupHotLabelsQueryResponse parseFrom(ByteBuffer buffer, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer, extensionRegistry);
        }

        public static GroupHotLabelsQueryResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        private void addData(int index, PbTypes.TextCount value) {
            Objects.requireNonNull(value);
            ensureDataIsMutable();
            data_.add(index, value);
        }

        public static GroupHotLabelsQueryResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        private void setData(int index, PbTypes.TextCount.Builder builderForValue) {
            ensureDataIsMutable();
            data_.set(index, builderForValue.build());
        }

        public static GroupHotLabelsQueryResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static GroupHotLabelsQueryResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        private void addData(PbTypes.TextCount.Builder builderForValue) {
            ensureDataIsMutable();
            data_.add(builderForValue.build());
        }

        public static GroupHotLabelsQueryResponse parseFrom(InputStream stream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
        }

        public static GroupHotLabelsQueryResponse parseFrom(InputStream stream, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
        }

        private void addData(int index, PbTypes.TextCount.Builder builderForValue) {
            ensureDataIsMutable();
            data_.add(index, builderForValue.build());
        }

        public static GroupHotLabelsQueryResponse parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static GroupHotLabelsQueryResponse parseFrom(CodedInputStream input,
                ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static final class Builder
                extends GeneratedMessageLite.Builder<GroupHotLabelsQueryResponse, GroupHotLabelsQueryResponse.Builder>
                implements GroupHotLabelsQueryResponseOrBuilder {
            public GroupHotLabelsQueryResponse.Builder addAllData(Iterable<? extends PbTypes.TextCount> values) {
                copyOnWrite();
                ((GroupHotLabelsQueryResponse) instance).addAllData(values);
                return this;
            }

            public GroupHotLabelsQueryResponse.Builder addData(PbTypes.TextCount value) {
                copyOnWrite();
                ((GroupHotLabelsQueryResponse) instance).addData(value);
                return this;
            }

            public GroupHotLabelsQueryResponse.Builder clearData() {
                copyOnWrite();
                ((GroupHotLabelsQueryResponse) instance).clearData();
                return this;
            }

            @Override
            public PbTypes.TextCount getData(int index) {
                return instance.getData(index);
            }

            @Override
            public int getDataCount() {
                return instance.getDataCount();
            }

            @Override
            public List<PbTypes.TextCount> getDataList() {
                return Collections.unmodifiableList(((GroupHotLabelsQueryResponse) instance).getDataList());
            }

            public GroupHotLabelsQueryResponse.Builder removeData(int index) {
                copyOnWrite();
                ((GroupHotLabelsQueryResponse) instance).removeData(index);
                return this;
            }

            public GroupHotLabelsQueryResponse.Builder setData(int index, PbTypes.TextCount value) {
                copyOnWrite();
                ((GroupHotLabelsQueryResponse) instance).setData(index, value);
                return this;
            }

            private Builder() {
                super(GroupHotLabelsQueryResponse.DEFAULT_INSTANCE);
            }

            public GroupHotLabelsQueryResponse.Builder addData(int index, PbTypes.TextCount value) {
                copyOnWrite();
                ((GroupHotLabelsQueryResponse) instance).addData(index, value);
                return this;
            }

            public GroupHotLabelsQueryResponse.Builder setData(int index, PbTypes.TextCount.Builder builderForValue) {
                copyOnWrite();
                ((GroupHotLabelsQueryResponse) instance).setData(index, builderForValue);
                return this;
            }

            public GroupHotLabelsQueryResponse.Builder addData(PbTypes.TextCount.Builder builderForValue) {
                copyOnWrite();
                ((GroupHotLabelsQueryResponse) instance).addData(builderForValue);
                return this;
            }

            public GroupHotLabelsQueryResponse.Builder addData(int index, PbTypes.TextCount.Builder builderForValue) {
                copyOnWrite();
                ((GroupHotLabelsQueryResponse) instance).addData(index, builderForValue);
                return this;
            }
        }
    }

    public interface GroupHotLabelsQueryResponseOrBuilder extends MessageLiteOrBuilder {
        PbTypes.TextCount getData(int index);

        int getDataCount();

        List<PbTypes.TextCount> getDataList();
    }

    public static final class GroupHotLabelsQuery
            extends GeneratedMessageLite<GroupHotLabelsQuery, GroupHotLabelsQuery.Builder>
            implements GroupHotLabelsQueryOrBuilder {
        public static final int LIMIT_FIELD_NUMBER = 3;
        private static volatile Parser<GroupHotLabelsQuery> PARSER;
        private static final GroupHotLabelsQuery DEFAULT_INSTANCE = new GroupHotLabelsQuery();
        private PbTypes.SkipCountDesc limit_;

        static {
            GeneratedMessageLite.registerDefaultInstance(GroupHotLabelsQuery.class, DEFAULT_INSTANCE);
        }

        private GroupHotLabelsQuery() {}

        private void clearLimit() {
            limit_ = null;
        }

        public static GroupHotLabelsQuery getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private void mergeLimit(PbTypes.SkipCountDesc value) {
            Objects.requireNonNull(value);
            PbTypes.SkipCountDesc current = this.limit_;
            if (current != null && current != PbTypes.SkipCountDesc.getDefaultInstance()) {
                this.limit_ = PbTypes.SkipCountDesc.newBuilder(this.limit_).mergeFrom(value).buildPartial();
            } else {
                this.limit_ = value;
            }
        }

        public static GroupHotLabelsQuery.Builder newBuilder() {
            return (GroupHotLabelsQuery.Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static GroupHotLabelsQuery parseDelimitedFrom(InputStream stream) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream);
        }

        public static GroupHotLabelsQuery parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer);
        }

        public static Parser<GroupHotLabelsQuery> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setLimit(PbTypes.SkipCountDesc value) {
            Objects.requireNonNull(value);
            this.limit_ = value;
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new GroupHotLabelsQuery();
                case NEW_BUILDER:
                    return new GroupHotLabelsQuery.Builder();
                case BUILD_MESSAGE_INFO:
                    {
                        Object[] objects = {"limit_"};
                        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                                "\0\u0001\0\0\u0003\u0003\u0001\0\0\0\u0003\t", objects);
                    }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    {
                        Parser parser = PARSER;
                        if (parser == null) {
                            synchronized (GroupHotLabelsQuery.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                    PARSER = parser;
                                }
                            }
                        }
                        return parser;
                    }
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        @Override
        public PbTypes.SkipCountDesc getLimit() {
            PbTypes.SkipCountDesc limit = this.limit_;
            return limit == null ? PbTypes.SkipCountDesc.getDefaultInstance() : limit;
        }

        @Override
        public boolean hasLimit() {
            return limit_ != null;
        }

        public static GroupHotLabelsQuery.Builder newBuilder(GroupHotLabelsQuery prototype) {
            return (GroupHotLabelsQuery.Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static GroupHotLabelsQuery parseDelimitedFrom(InputStream stream, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
        }

        public static GroupHotLabelsQuery parseFrom(ByteBuffer buffer, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer, extensionRegistry);
        }

        public static GroupHotLabelsQuery parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        private void setLimit(PbTypes.SkipCountDesc.Builder builderForValue) {
            limit_ = builderForValue.build();
        }

        public static GroupHotLabelsQuery parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static GroupHotLabelsQuery parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static GroupHotLabelsQuery parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static GroupHotLabelsQuery parseFrom(InputStream stream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
        }

        public static GroupHotLabelsQuery parseFrom(InputStream stream, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
        }

        public static GroupHotLabelsQuery parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static GroupHotLabelsQuery parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static final class Builder
                extends GeneratedMessageLite.Builder<GroupHotLabelsQuery, GroupHotLabelsQuery.Builder>
                implements GroupHotLabelsQueryOrBuilder {
            public GroupHotLabelsQuery.Builder clearLimit() {
                copyOnWrite();
                ((GroupHotLabelsQuery) instance).clearLimit();
                return this;
            }

            @Override
            public PbTypes.SkipCountDesc getLimit() {
                return instance.getLimit();
            }

            @Override
            public boolean hasLimit() {
                return instance.hasLimit();
            }

            public GroupHotLabelsQuery.Builder mergeLimit(PbTypes.SkipCountDesc value) {
                copyOnWrite();
                ((GroupHotLabelsQuery) instance).mergeLimit(value);
                return this;
            }

            public GroupHotLabelsQuery.Builder setLimit(PbTypes.SkipCountDesc value) {
                copyOnWrite();
                ((GroupHotLabelsQuery) instance).setLimit(value);
                return this;
            }

            private Builder() {
                super(GroupHotLabelsQuery.DEFAULT_INSTANCE);
            }

            public GroupHotLabelsQuery.Builder setLimit(PbTypes.SkipCountDesc.Builder builderForValue) {
                copyOnWrite();
                ((GroupHotLabelsQuery) instance).setLimit(builderForValue);
                return this;
            }
        }
    }

    public interface GroupHotLabelsQueryOrBuilder extends MessageLiteOrBuilder {
        PbTypes.SkipCountDesc getLimit();

        boolean hasLimit();
    }

    public static final class GroupUserDelRemoveQueryResponse
            extends GeneratedMessageLite<GroupUserDelRemoveQueryResponse, GroupUserDelRemoveQueryResponse.Builder>
            implements GroupUserDelRemoveQueryResponseOrBuilder {
        public static final int N_FIELD_NUMBER = 2;
        private static volatile Parser<GroupUserDelRemoveQueryResponse> PARSER;
        private static final GroupUserDelRemoveQueryResponse DEFAULT_INSTANCE = new GroupUserDelRemoveQueryResponse();
        private long n_;

        static {
            GeneratedMessageLite.registerDefaultInstance(GroupUserDelRemoveQueryResponse.class, DEFAULT_INSTANCE);
        }

        private GroupUserDelRemoveQueryResponse() {}

        private void clearN() {
            n_ = 0L;
        }

        public static GroupUserDelRemoveQueryResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static GroupUserDelRemoveQueryResponse.Builder newBuilder() {
            return (GroupUserDelRemoveQueryResponse.Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static GroupUserDelRemoveQueryResponse parseDelimitedFrom(InputStream stream) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream);
        }

        public static GroupUserDelRemoveQueryResponse parseFrom(ByteBuffer buffer)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer);
        }

        public static Parser<GroupUserDelRemoveQueryResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setN(long value) {
            this.n_ = value;
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new GroupUserDelRemoveQueryResponse();
                case NEW_BUILDER:
                    return new GroupUserDelRemoveQueryResponse.Builder();
                case BUILD_MESSAGE_INFO:
                    {
                        Object[] objects = {"n_"};
                        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                                "\0\u0001\0\0\u0002\u0002\u0001\0\0\0\u0002\u0002", objects);
                    }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    {
                        Parser parser = PARSER;
                        if (parser == null) {
                            synchronized (GroupUserDelRemoveQueryResponse.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                    PARSER = parser;
                                }
                            }
                        }
                        return parser;
                    }
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        @Override
        public long getN() {
            return n_;
        }

        public static GroupUserDelRemoveQueryResponse.Builder newBuilder(GroupUserDelRemoveQueryResponse prototype) {
            return (GroupUserDelRemoveQueryResponse.Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static GroupUserDelRemoveQueryResponse parseDelimitedFrom(InputStream stream,
                ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
        }

        public static GroupUserDelRemoveQueryResponse parseFrom(ByteBuffer buffer,
                ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer, extensionRegistry);
        }

        public static GroupUserDelRemoveQueryResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static GroupUserDelRemoveQueryResponse parseFrom(ByteString data,
                ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static GroupUserDelRemoveQueryResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static GroupUserDelRemoveQueryResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static GroupUserDelRemoveQueryResponse parseFrom(InputStream stream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
        }

        public static GroupUserDelRemoveQueryResponse parseFrom(InputStream stream,
                ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
        }

        public static GroupUserDelRemoveQueryResponse parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static GroupUserDelRemoveQueryResponse parseFrom(CodedInputStream input,
                ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static final class Builder
                extends GeneratedMessageLite.Builder<GroupUserDelRemoveQueryResponse, GroupUserDelRemoveQueryResponse.Builder>
                implements GroupUserDelRemoveQueryResponseOrBuilder {
            public GroupUserDelRemoveQueryResponse.Builder clearN() {
                copyOnWrite();
                ((GroupUserDelRemoveQueryResponse) instance).clearN();
                return this;
            }

            @Override
            public long getN() {
                return instance.getN();
            }

            public GroupUserDelRemoveQueryResponse.Builder setN(long value) {
                copyOnWrite();
                ((GroupUserDelRemoveQueryResponse) instance).setN(value);
                return this;
            }

            private Builder() {
                super(GroupUserDelRemoveQueryResponse.DEFAULT_INSTANCE);
            }
        }
    }

    public interface GroupUserDelRemoveQueryResponseOrBuilder extends MessageLiteOrBuilder {
        long getN();
    }

    public static final class GroupUserDelRemoveQuery
            extends GeneratedMessageLite<GroupUserDelRemoveQuery, GroupUserDelRemoveQuery.Builder>
            implements GroupUserDelRemoveQueryOrBuilder {
        public static final int GID_FIELD_NUMBER = 1;
        private static volatile Parser<GroupUserDelRemoveQuery> PARSER;
        public static final int REMOVE_FIELD_NUMBER = 2;
        public static final int RTM_FIELD_NUMBER = 3;
        public static final int UIDS_FIELD_NUMBER = 4;
        private static final GroupUserDelRemoveQuery DEFAULT_INSTANCE = new GroupUserDelRemoveQuery();
        private long gid_;
        private int remove_;
        private PbTypes.Int64Range rtm_;
        private int uidsMemoizedSerializedSize = -1;
        private Internal.LongList uids_ = GeneratedMessageLite.emptyLongList();

        static {
            GeneratedMessageLite.registerDefaultInstance(GroupUserDelRemoveQuery.class, DEFAULT_INSTANCE);
        }

        private GroupUserDelRemoveQuery() {}

        private void addAllUids(Iterable<? extends Long> values) {
            ensureUidsIsMutable();
            AbstractMessageLite.addAll(values, uids_);
        }

        private void addUids(long value) {
            ensureUidsIsMutable();
            uids_.addLong(value);
        }

        private void clearGid() {
            gid_ = 0L;
        }

        private void clearRemove() {
            remove_ = 0;
        }

        private void clearRtm() {
            rtm_ = null;
        }

        private void clearUids() {
            uids_ = GeneratedMessageLite.emptyLongList();
        }

        private void ensureUidsIsMutable() {
            if (!uids_.isModifiable()) {
                uids_ = GeneratedMessageLite.mutableCopy(uids_);
            }
        }

        public static GroupUserDelRemoveQuery getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private void mergeRtm(PbTypes.Int64Range value) {
            Objects.requireNonNull(value);
            PbTypes.Int64Range current = this.rtm_;
            if (current != null && current != PbTypes.Int64Range.getDefaultInstance()) {
                this.rtm_ = PbTypes.Int64Range.newBuilder(this.rtm_).mergeFrom(value).buildPartial();
            } else {
                this.rtm_ = value;
            }
        }

        public static GroupUserDelRemoveQuery.Builder newBuilder() {
            return (GroupUserDelRemoveQuery.Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static GroupUserDelRemoveQuery parseDelimitedFrom(InputStream stream) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream);
        }

        public static GroupUserDelRemoveQuery parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer);
        }

        public static Parser<GroupUserDelRemoveQuery> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setGid(long value) {
            this.gid_ = value;
        }

        private void setRemove(GroupUserDelRemoves value) {
            Objects.requireNonNull(value);
            remove_ = value.getNumber();
        }

        private void setRemoveValue(int value) {
            this.remove_ = value;
        }

        private void setRtm(PbTypes.Int64Range value) {
            Objects.requireNonNull(value);
            this.rtm_ = value;
        }

        private void setUids(int index, long value) {
            ensureUidsIsMutable();
            uids_.setLong(index, value);
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new GroupUserDelRemoveQuery();
                case NEW_BUILDER:
                    return new GroupUserDelRemoveQuery.Builder();
                case BUILD_MESSAGE_INFO:
                    {
                        Object[] objects = {"gid_", "remove_", "rtm_", "uids_"};
                        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                                "\0\u0004\0\0\u0001\u0004\u0004\0\u0001\0\u0001\u0002\u0002\f\u0003\t\u0004%", objects);
                    }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    {
                        Parser parser = PARSER;
                        if (parser == null) {
                            synchronized (GroupUserDelRemoveQuery.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                    PARSER = parser;
                                }
                            }
                        }
                        return parser;
                    }
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        @Override
        public long getGid() {
            return gid_;
        }

        @Override
        public GroupUserDelRemoves getRemove() {
            GroupUserDelRemoves result = GroupUserDelRemoves.forNumber(remove_);
            return result == null ? GroupUserDelRemoves.UNRECOGNIZED : result;
        }

        @Override
        public int getRemoveValue() {
            return remove_;
        }

        @Override
        public PbTypes.Int64Range getRtm() {
            PbTypes.Int64Range rtm = this.rtm_;
            return rtm == null ? PbTypes.Int64Range.getDefaultInstance() : rtm;
        }

        @Override
        public long getUids(int index) {
            return uids_.getLong(index);
        }

        @Override
        public int getUidsCount() {
            return uids_.size();
        }

        @Override
        public List<Long> getUidsList() {
            return uids_;
        }

        @Override
        public boolean hasRtm() {
            return rtm_ != null;
        }

        public static GroupUserDelRemoveQuery.Builder newBuilder(GroupUserDelRemoveQuery prototype) {
            return (GroupUserDelRemoveQuery.Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static GroupUserDelRemoveQuery parseDelimitedFrom(InputStream stream,
                ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
        }

        public static GroupUserDelRemoveQuery parseFrom(ByteBuffer buffer, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer, extensionRegistry);
        }

        public static GroupUserDelRemoveQuery parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        private void setRtm(PbTypes.Int64Range.Builder builderForValue) {
            rtm_ = builderForValue.build();
        }

        public static GroupUserDelRemoveQuery parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static GroupUserDelRemoveQuery parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static GroupUserDelRemoveQuery parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static GroupUserDelRemoveQuery parseFrom(InputStream stream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
        }

        public static GroupUserDelRemoveQuery parseFrom(InputStream stream, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
        }

        public static GroupUserDelRemoveQuery parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static GroupUserDelRemoveQuery parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static final class Builder
                extends GeneratedMessageLite.Builder<GroupUserDelRemoveQuery, GroupUserDelRemoveQuery.Builder>
                implements GroupUserDelRemoveQueryOrBuilder {
            public GroupUserDelRemoveQuery.Builder addAllUids(Iterable<? extends Long> values) {
                copyOnWrite();
                ((GroupUserDelRemoveQuery) instance).addAllUids(values);
                return this;
            }

            public GroupUserDelRemoveQuery.Builder addUids(long value) {
                copyOnWrite();
                ((GroupUserDelRemoveQuery) instance).addUids(value);
                return this;
            }

            public GroupUserDelRemoveQuery.Builder clearGid() {
                copyOnWrite();
                ((GroupUserDelRemoveQuery) instance).clearGid();
                return this;
            }

            public GroupUserDelRemoveQuery.Builder clearRemove() {
                copyOnWrite();
                ((GroupUserDelRemoveQuery) instance).clearRemove();
                return this;
            }

            public GroupUserDelRemoveQuery.Builder clearRtm() {
                copyOnWrite();
                ((GroupUserDelRemoveQuery) instance).clearRtm();
                return this;
            }

            public GroupUserDelRemoveQuery.Builder clearUids() {
                copyOnWrite();
                ((GroupUserDelRemoveQuery) instance).clearUids();
                return this;
            }

            @Override
            public long getGid() {
                return instance.getGid();
            }

            @Override
            public GroupUserDelRemoves getRemove() {
                return instance.getRemove();
            }

            @Override
            public int getRemoveValue() {
                return instance.getRemoveValue();
            }

            @Override
            public PbTypes.Int64Range getRtm() {
                return instance.getRtm();
            }

            @Override
            public long getUids(int index) {
                return instance.getUids(index);
            }

            @Override
            public int getUidsCount() {
                return instance.getUidsCount();
            }

            @Override
            public List<Long> getUidsList() {
                return Collections.unmodifiableList(((GroupUserDelRemoveQuery) instance).getUidsList());
            }

            @Override
            public boolean hasRtm() {
                return instance.hasRtm();
            }

            public GroupUserDelRemoveQuery.Builder mergeRtm(PbTypes.Int64Range value) {
                copyOnWrite();
                ((GroupUserDelRemoveQuery) instance).mergeRtm(value);
                return this;
            }

            public GroupUserDelRemoveQuery.Builder setGid(long value) {
                copyOnWrite();
                ((GroupUserDelRemoveQuery) instance).setGid(value);
                return this;
            }

            public GroupUserDelRemoveQuery.Builder setRemove(GroupUserDelRemoves value) {
                copyOnWrite();
                ((GroupUserDelRemoveQuery) instance).setRemove(value);
                return this;
            }

            public GroupUserDelRemoveQuery.Builder setRemoveValue(int value) {
                copyOnWrite();
                ((GroupUserDelRemoveQuery) instance).setRemoveValue(value);
                return this;
            }

            public GroupUserDelRemoveQuery.Builder setRtm(PbTypes.Int64Range value) {
                copyOnWrite();
                ((GroupUserDelRemoveQuery) instance).setRtm(value);
                return this;
            }

            public GroupUserDelRemoveQuery.Builder setUids(int index, long value) {
                copyOnWrite();
                ((GroupUserDelRemoveQuery) instance).setUids(index, value);
                return this;
            }

            private Builder() {
                super(GroupUserDelRemoveQuery.DEFAULT_INSTANCE);
            }

            public GroupUserDelRemoveQuery.Builder setRtm(PbTypes.Int64Range.Builder builderForValue) {
                copyOnWrite();
                ((GroupUserDelRemoveQuery) instance).setRtm(builderForValue);
                return this;
            }
        }
    }

    public interface GroupUserDelRemoveQueryOrBuilder extends MessageLiteOrBuilder {
        long getGid();

        GroupUserDelRemoves getRemove();

        int getRemoveValue();

        PbTypes.Int64Range getRtm();

        long getUids(int index);

        int getUidsCount();

        List<Long> getUidsList();

        boolean hasRtm();
    }

    public static final class GroupUserDelModifyQueryResponse
            extends GeneratedMessageLite<GroupUserDelModifyQueryResponse, GroupUserDelModifyQueryResponse.Builder>
            implements GroupUserDelModifyQueryResponseOrBuilder {
        public static final int N_FIELD_NUMBER = 2;
        private static volatile Parser<GroupUserDelModifyQueryResponse> PARSER;
        private static final GroupUserDelModifyQueryResponse DEFAULT_INSTANCE = new GroupUserDelModifyQueryResponse();
        private long n_;

        static {
            GeneratedMessageLite.registerDefaultInstance(GroupUserDelModifyQueryResponse.class, DEFAULT_INSTANCE);
        }

        private GroupUserDelModifyQueryResponse() {}

        private void clearN() {
            n_ = 0L;
        }

        public static GroupUserDelModifyQueryResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static GroupUserDelModifyQueryResponse.Builder newBuilder() {
            return (GroupUserDelModifyQueryResponse.Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static GroupUserDelModifyQueryResponse parseDelimitedFrom(InputStream stream) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream);
        }

        public static GroupUserDelModifyQueryResponse parseFrom(ByteBuffer buffer)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer);
        }

        public static Parser<GroupUserDelModifyQueryResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setN(long value) {
            this.n_ = value;
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new GroupUserDelModifyQueryResponse();
                case NEW_BUILDER:
                    return new GroupUserDelModifyQueryResponse.Builder();
                case BUILD_MESSAGE_INFO:
                    {
                        Object[] objects = {"n_"};
                        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                                "\0\u0001\0\0\u0002\u0002\u0001\0\0\0\u0002\u0002", objects);
                    }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    {
                        Parser parser = PARSER;
                        if (parser == null) {
                            synchronized (GroupUserDelModifyQueryResponse.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                    PARSER = parser;
                                }
                            }
                        }
                        return parser;
                    }
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        @Override
        public long getN() {
            return n_;
        }

        public static GroupUserDelModifyQueryResponse.Builder newBuilder(GroupUserDelModifyQueryResponse prototype) {
            return (GroupUserDelModifyQueryResponse.Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static GroupUserDelModifyQueryResponse parseDelimitedFrom(InputStream stream,
                ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
        }

        public static GroupUserDelModifyQueryResponse parseFrom(ByteBuffer buffer,
                ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer, extensionRegistry);
        }

        public static GroupUserDelModifyQueryResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static GroupUserDelModifyQueryResponse parseFrom(ByteString data,
                ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static GroupUserDelModifyQueryResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static GroupUserDelModifyQueryResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static GroupUserDelModifyQueryResponse parseFrom(InputStream stream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
        }

        public static GroupUserDelModifyQueryResponse parseFrom(InputStream stream,
                ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
        }

        public static GroupUserDelModifyQueryResponse parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static GroupUserDelModifyQueryResponse parseFrom(CodedInputStream input,
                ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static final class Builder
                extends GeneratedMessageLite.Builder<GroupUserDelModifyQueryResponse, GroupUserDelModifyQueryResponse.Builder>
                implements GroupUserDelModifyQueryResponseOrBuilder {
            public GroupUserDelModifyQueryResponse.Builder clearN() {
                copyOnWrite();
                ((GroupUserDelModifyQueryResponse) instance).clearN();
                return this;
            }

            @Override
            public long getN() {
                return instance.getN();
            }

            public GroupUserDelModifyQueryResponse.Builder setN(long value) {
                copyOnWrite();
                ((GroupUserDelModifyQueryResponse) instance).setN(value);
                return this;
            }

            private Builder() {
                super(GroupUserDelModifyQueryResponse.DEFAULT_INSTANCE);
            }
        }
    }

    public interface GroupUserDelModifyQueryResponseOrBuilder extends MessageLiteOrBuilder {
        long getN();
    }

    public static final class GroupUserDelModifyQuery
            extends GeneratedMessageLite<GroupUserDelModifyQuery, GroupUserDelModifyQuery.Builder>
            implements GroupUserDelModifyQueryOrBuilder {
        public static final int GID_FIELD_NUMBER = 1;
        public static final int OPT_FIELD_NUMBER = 2;
        private static volatile Parser<GroupUserDelModifyQuery> PARSER;
        public static final int UIDS_FIELD_NUMBER = 3;
        private static final GroupUserDelModifyQuery DEFAULT_INSTANCE = new GroupUserDelModifyQuery();
        private long gid_;
        private int opt_;
        private Internal.ProtobufList<PbTypes.GroupRole> uids_ = GeneratedMessageLite.emptyProtobufList();

        static {
            GeneratedMessageLite.registerDefaultInstance(GroupUserDelModifyQuery.class, DEFAULT_INSTANCE);
        }

        private GroupUserDelModifyQuery() {}

        private void addAllUids(Iterable<? extends PbTypes.GroupRole> values) {
            ensureUidsIsMutable();
            AbstractMessageLite.addAll(values, uids_);
        }

        private void addUids(PbTypes.GroupRole value) {
            Objects.requireNonNull(value);
            ensureUidsIsMutable();
            uids_.add(value);
        }

        private void clearGid() {
            gid_ = 0L;
        }

        private void clearOpt() {
            opt_ = 0;
        }

        private void clearUids() {
            uids_ = GeneratedMessageLite.emptyProtobufList();
        }

        private void ensureUidsIsMutable() {
            if (!uids_.isModifiable()) {
                uids_ = GeneratedMessageLite.mutableCopy(uids_);
            }
        }

        public static GroupUserDelModifyQuery getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static GroupUserDelModifyQuery.Builder newBuilder() {
            return (GroupUserDelModifyQuery.Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static GroupUserDelModifyQuery parseDelimitedFrom(InputStream stream) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream);
        }

        public static GroupUserDelModifyQuery parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer);
        }

        public static Parser<GroupUserDelModifyQuery> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void removeUids(int index) {
            ensureUidsIsMutable();
            uids_.remove(index);
        }

        private void setGid(long value) {
            this.gid_ = value;
        }

        private void setOpt(GroupUserDelModifyOpts value) {
            Objects.requireNonNull(value);
            opt_ = value.getNumber();
        }

        private void setOptValue(int value) {
            this.opt_ = value;
        }

        private void setUids(int index, PbTypes.GroupRole value) {
            Objects.requireNonNull(value);
            ensureUidsIsMutable();
            uids_.set(index, value);
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new GroupUserDelModifyQuery();
                case NEW_BUILDER:
                    return new GroupUserDelModifyQuery.Builder();
                case BUILD_MESSAGE_INFO:
                    {
                        Object[] objects = {"gid_", "opt_", "uids_", PbTypes.GroupRole.class};
                        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                                "\0\u0003\0\0\u0001\u0003\u0003\0\u0001\0\u0001\u0002\u0002\f\u0003\u001b", objects);
                    }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    {
                        Parser parser = PARSER;
                        if (parser == null) {
                            synchronized (GroupUserDelModifyQuery.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                    PARSER = parser;
                                }
                            }
                        }
                        return parser;
                    }
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        @Override
        public long getGid() {
            return gid_;
        }

        @Override
        public GroupUserDelModifyOpts getOpt() {
            GroupUserDelModifyOpts result = GroupUserDelModifyOpts.forNumber(opt_);
            return result == null ? GroupUserDelModifyOpts.UNRECOGNIZED : result;
        }

        @Override
        public int getOptValue() {
            return opt_;
        }

        @Override
        public PbTypes.GroupRole getUids(int index) {
            return uids_.get(index);
        }

        @Override
        public int getUidsCount() {
            return uids_.size();
        }

        @Override
        public List<PbTypes.GroupRole> getUidsList() {
            return uids_;
        }

        public PbTypes.GroupRoleOrBuilder getUidsOrBuilder(int index) {
            return uids_.get(index);
        }

        public List<? extends PbTypes.GroupRoleOrBuilder> getUidsOrBuilderList() {
            return uids_;
        }

        public static GroupUserDelModifyQuery.Builder newBuilder(GroupUserDelModifyQuery prototype) {
            return (GroupUserDelModifyQuery.Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static GroupUserDelModifyQuery parseDelimitedFrom(InputStream stream,
                ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
        }

        public static GroupUserDelModifyQuery parseFrom(ByteBuffer buffer, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer, extensionRegistry);
        }

        public static GroupUserDelModifyQuery parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        private void addUids(int index, PbTypes.GroupRole value) {
            Objects.requireNonNull(value);
            ensureUidsIsMutable();
            uids_.add(index, value);
        }

        public static GroupUserDelModifyQuery parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        private void setUids(int index, PbTypes.GroupRole.Builder builderForValue) {
            ensureUidsIsMutable();
            uids_.set(index, builderForValue.build());
        }

        public static GroupUserDelModifyQuery parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static GroupUserDelModifyQuery parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        private void addUids(PbTypes.GroupRole.Builder builderForValue) {
            ensureUidsIsMutable();
            uids_.add(builderForValue.build());
        }

        public static GroupUserDelModifyQuery parseFrom(InputStream stream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
        }

        public static GroupUserDelModifyQuery parseFrom(InputStream stream, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
        }

        private void addUids(int index, PbTypes.GroupRole.Builder builderForValue) {
            ensureUidsIsMutable();
            uids_.add(index, builderForValue.build());
        }

        public static GroupUserDelModifyQuery parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static GroupUserDelModifyQuery parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static final class Builder
                extends GeneratedMessageLite.Builder<GroupUserDelModifyQuery, GroupUserDelModifyQuery.Builder>
                implements GroupUserDelModifyQueryOrBuilder {
            public GroupUserDelModifyQuery.Builder addAllUids(Iterable<? extends PbTypes.GroupRole> values) {
                copyOnWrite();
                ((GroupUserDelModifyQuery) instance).addAllUids(values);
                return this;
            }

            public GroupUserDelModifyQuery.Builder addUids(PbTypes.GroupRole value) {
                copyOnWrite();
                ((GroupUserDelModifyQuery) instance).addUids(value);
                return this;
            }

            public GroupUserDelModifyQuery.Builder clearGid() {
                copyOnWrite();
                ((GroupUserDelModifyQuery) instance).clearGid();
                return this;
            }

            public GroupUserDelModifyQuery.Builder clearOpt() {
                copyOnWrite();
                ((GroupUserDelModifyQuery) instance).clearOpt();
                return this;
            }

            public GroupUserDelModifyQuery.Builder clearUids() {
                copyOnWrite();
                ((GroupUserDelModifyQuery) instance).clearUids();
                return this;
            }

            @Override
            public long getGid() {
                return instance.getGid();
            }

            @Override
            public GroupUserDelModifyOpts getOpt() {
                return instance.getOpt();
            }

            @Override
            public int getOptValue() {
                return instance.getOptValue();
            }

            @Override
            public PbTypes.GroupRole getUids(int index) {
                return instance.getUids(index);
            }

            @Override
            public int getUidsCount() {
                return instance.getUidsCount();
            }

            @Override
            public List<PbTypes.GroupRole> getUidsList() {
                return Collections.unmodifiableList(((GroupUserDelModifyQuery) instance).getUidsList());
            }

            public GroupUserDelModifyQuery.Builder removeUids(int index) {
                copyOnWrite();
                ((GroupUserDelModifyQuery) instance).removeUids(index);
                return this;
            }

            public GroupUserDelModifyQuery.Builder setGid(long value) {
                copyOnWrite();
                ((GroupUserDelModifyQuery) instance).setGid(value);
                return this;
            }

            public GroupUserDelModifyQuery.Builder setOpt(GroupUserDelModifyOpts value) {
                copyOnWrite();
                ((GroupUserDelModifyQuery) instance).setOpt(value);
                return this;
            }

            public GroupUserDelModifyQuery.Builder setOptValue(int value) {
                copyOnWrite();
                ((GroupUserDelModifyQuery) instance).setOptValue(value);
                return this;
            }

            public GroupUserDelModifyQuery.Builder setUids(int index, PbTypes.GroupRole value) {
                copyOnWrite();
                ((GroupUserDelModifyQuery) instance).setUids(index, value);
                return this;
            }

            private Builder() {
                super(GroupUserDelModifyQuery.DEFAULT_INSTANCE);
            }

            public GroupUserDelModifyQuery.Builder addUids(int index, PbTypes.GroupRole value) {
                copyOnWrite();
                ((GroupUserDelModifyQuery) instance).addUids(index, value);
                return this;
            }

            public GroupUserDelModifyQuery.Builder setUids(int index, PbTypes.GroupRole.Builder builderForValue) {
                copyOnWrite();
                ((GroupUserDelModifyQuery) instance).setUids(index, builderForValue);
                return this;
            }

            public GroupUserDelModifyQuery.Builder addUids(PbTypes.GroupRole.Builder builderForValue) {
                copyOnWrite();
                ((GroupUserDelModifyQuery) instance).addUids(builderForValue);
                return this;
            }

            public GroupUserDelModifyQuery.Builder addUids(int index, PbTypes.GroupRole.Builder builderForValue) {
                copyOnWrite();
                ((GroupUserDelModifyQuery) instance).addUids(index, builderForValue);
                return this;
            }
        }
    }

    public interface GroupUserDelModifyQueryOrBuilder extends MessageLiteOrBuilder {
        long getGid();

        GroupUserDelModifyOpts getOpt();

        int getOptValue();

        PbTypes.GroupRole getUids(int index);

        int getUidsCount();

        List<PbTypes.GroupRole> getUidsList();
    }

    public static final class GroupUserDelInfoListQueryResponse
            extends GeneratedMessageLite<GroupUserDelInfoListQueryResponse, GroupUserDelInfoListQueryResponse.Builder>
            implements GroupUserDelInfoListQueryResponseOrBuilder {
        public static final int DATA_FIELD_NUMBER = 3;
        private static volatile Parser<GroupUserDelInfoListQueryResponse> PARSER;
        private static final GroupUserDelInfoListQueryResponse DEFAULT_INSTANCE = new GroupUserDelInfoListQueryResponse();
        private Internal.ProtobufList<GroupUserDelInfo> data_ = GeneratedMessageLite.emptyProtobufList();

        static {
            GeneratedMessageLite.registerDefaultInstance(GroupUserDelInfoListQueryResponse.class, DEFAULT_INSTANCE);
        }

        private GroupUserDelInfoListQueryResponse() {}

        private void addAllData(Iterable<? extends GroupUserDelInfo> values) {
            ensureDataIsMutable();
            AbstractMessageLite.addAll(values, data_);
        }

        private void addData(GroupUserDelInfo value) {
            Objects.requireNonNull(value);
            ensureDataIsMutable();
            data_.add(value);
        }

        private void clearData() {
            data_ = GeneratedMessageLite.emptyProtobufList();
        }

        private void ensureDataIsMutable() {
            if (!data_.isModifiable()) {
                data_ = GeneratedMessageLite.mutableCopy(data_);
            }
        }

        public static GroupUserDelInfoListQueryResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static GroupUserDelInfoListQueryResponse.Builder newBuilder() {
            return (GroupUserDelInfoListQueryResponse.Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static GroupUserDelInfoListQueryResponse parseDelimitedFrom(InputStream stream) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream);
        }

        public static GroupUserDelInfoListQueryResponse parseFrom(ByteBuffer buffer)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer);
        }

        public static Parser<GroupUserDelInfoListQueryResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void removeData(int index) {
            ensureDataIsMutable();
            data_.remove(index);
        }

        private void setData(int index, GroupUserDelInfo value) {
            Objects.requireNonNull(value);
            ensureDataIsMutable();
            data_.set(index, value);
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new GroupUserDelInfoListQueryResponse();
                case NEW_BUILDER:
                    return new GroupUserDelInfoListQueryResponse.Builder();
                case BUILD_MESSAGE_INFO:
                    {
                        Object[] objects = {"data_", GroupUserDelInfo.class};
                        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                                "\0\u0001\0\0\u0003\u0003\u0001\0\u0001\0\u0003\u001b", objects);
                    }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    {
                        Parser parser = PARSER;
                        if (parser == null) {
                            synchronized (GroupUserDelInfoListQueryResponse.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                    PARSER = parser;
                                }
                            }
                        }
                        return parser;
                    }
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        @Override
        public GroupUserDelInfo getData(int index) {
            return data_.get(index);
        }

        @Override
        public int getDataCount() {
            return data_.size();
        }

        @Override
        public List<GroupUserDelInfo> getDataList() {
            return data_;
        }

        public GroupUserDelInfoOrBuilder getDataOrBuilder(int index) {
            return data_.get(index);
        }

        public List<? extends GroupUserDelInfoOrBuilder> getDataOrBuilderList() {
            return data_;
        }

        public static GroupUserDelInfoListQueryResponse.Builder newBuilder(GroupUserDelInfoListQueryResponse prototype) {
            return (GroupUserDelInfoListQueryResponse.Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static GroupUserDelInfoListQueryResponse parseDelimitedFrom(InputStream stream,
                ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
        }

        public static GroupUserDelInfoListQueryResponse parseFrom(ByteBuffer buffer,
                ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer, extensionRegistry);
        }

        public static GroupUserDelInfoListQueryResponse parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        private void addData(int index, GroupUserDelInfo value) {
            Objects.requireNonNull(value);
            ensureDataIsMutable();
            data_.add(index, value);
        }

        public static GroupUserDelInfoListQueryResponse parseFrom(ByteString data,
                ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        private void setData(int index, GroupUserDelInfo.Builder builderForValue) {
            ensureDataIsMutable();
            data_.set(index, builderForValue.build());
        }

        public static GroupUserDelInfoListQueryResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static GroupUserDelInfoListQueryResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        private void addData(GroupUserDelInfo.Builder builderForValue) {
            ensureDataIsMutable();
            data_.add(builderForValue.build());
        }

        public static GroupUserDelInfoListQueryResponse parseFrom(InputStream stream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
        }

        public static GroupUserDelInfoListQueryResponse parseFrom(InputStream stream,
                ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
        }

        private void addData(int index, GroupUserDelInfo.Builder builderForValue) {
            ensureDataIsMutable();
            data_.add(index, builderForValue.build());
        }

        public static GroupUserDelInfoListQueryResponse parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static GroupUserDelInfoListQueryResponse parseFrom(CodedInputStream input,
                ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static final class Builder
                extends GeneratedMessageLite.Builder<GroupUserDelInfoListQueryResponse, GroupUserDelInfoListQueryResponse.Builder>
                implements GroupUserDelInfoListQueryResponseOrBuilder {
            public GroupUserDelInfoListQueryResponse.Builder addAllData(Iterable<? extends GroupUserDelInfo> values) {
                copyOnWrite();
                ((GroupUserDelInfoListQueryResponse) instance).addAllData(values);
                return this;
            }

            public GroupUserDelInfoListQueryResponse.Builder addData(GroupUserDelInfo value) {
                copyOnWrite();
                ((GroupUserDelInfoListQueryResponse) instance).addData(value);
                return this;
            }

            public GroupUserDelInfoListQueryResponse.Builder clearData() {
                copyOnWrite();
                ((GroupUserDelInfoListQueryResponse) instance).clearData();
                return this;
            }

            @Override
            public GroupUserDelInfo getData(int index) {
                return instance.getData(index);
            }

            @Override
            public int getDataCount() {
                return instance.getDataCount();
            }

            @Override
            public List<GroupUserDelInfo> getDataList() {
                return Collections.unmodifiableList(((GroupUserDelInfoListQueryResponse) instance).getDataList());
            }

            public GroupUserDelInfoListQueryResponse.Builder removeData(int index) {
                copyOnWrite();
                ((GroupUserDelInfoListQueryResponse) instance).removeData(index);
                return this;
            }

            public GroupUserDelInfoListQueryResponse.Builder setData(int index, GroupUserDelInfo value) {
                copyOnWrite();
                ((GroupUserDelInfoListQueryResponse) instance).setData(index, value);
                return this;
            }

            private Builder() {
                super(GroupUserDelInfoListQueryResponse.DEFAULT_INSTANCE);
            }

            public GroupUserDelInfoListQueryResponse.Builder addData(int index, GroupUserDelInfo value) {
                copyOnWrite();
                ((GroupUserDelInfoListQueryResponse) instance).addData(index, value);
                return this;
            }

            public GroupUserDelInfoListQueryResponse.Builder setData(int index, GroupUserDelInfo.Builder builderForValue) {
                copyOnWrite();
                ((GroupUserDelInfoListQueryResponse) instance).setData(index, builderForValue);
                return this;
            }

            public GroupUserDelInfoListQueryResponse.Builder addData(GroupUserDelInfo.Builder builderForValue) {
                copyOnWrite();
                ((GroupUserDelInfoListQueryResponse) instance).addData(builderForValue);
                return this;
            }

            public GroupUserDelInfoListQueryResponse.Builder addData(int index, GroupUserDelInfo.Builder builderForValue) {
                copyOnWrite();
                ((GroupUserDelInfoListQueryResponse) instance).addData(index, builderForValue);
                return this;
            }
        }
    }

    public interface GroupUserDelInfoListQueryResponseOrBuilder extends MessageLiteOrBuilder {
        GroupUserDelInfo getData(int index);

        int getDataCount();

        List<GroupUserDelInfo> getDataList();
    }

    public static final class GroupUserDelInfoListQuery
            extends GeneratedMessageLite<GroupUserDelInfoListQuery, GroupUserDelInfoListQuery.Builder>
            implements GroupUserDelInfoListQueryOrBuilder {
        public static final int GID_FIELD_NUMBER = 1;
        public static final int LIMIT_FIELD_NUMBER = 5;
        public static final int ORDER_FIELD_NUMBER = 4;
        private static volatile Parser<GroupUserDelInfoListQuery> PARSER;
        public static final int TM_FIELD_NUMBER = 3;
        public static final int UIDS_FIELD_NUMBER = 6;
        public static final int UID_FIELD_NUMBER = 2;
        private static final GroupUserDelInfoListQuery DEFAULT_INSTANCE = new GroupUserDelInfoListQuery();
        private long gid_;
        private PbTypes.SkipCountDesc limit_;
        private int order_;
        private long tm_;
        private long uid_;
        private int uidsMemoizedSerializedSize = -1;
        private Internal.LongList uids_ = GeneratedMessageLite.emptyLongList();

        static {
            GeneratedMessageLite.registerDefaultInstance(GroupUserDelInfoListQuery.class, DEFAULT_INSTANCE);
        }

        private GroupUserDelInfoListQuery() {}

        private void addAllUids(Iterable<? extends Long> values) {
            ensureUidsIsMutable();
            AbstractMessageLite.addAll(values, uids_);
        }

        private void addUids(long value) {
            ensureUidsIsMutable();
            uids_.addLong(value);
        }

        private void clearGid() {
            gid_ = 0L;
        }

        private void clearLimit() {
            limit_ = null;
        }

        private void clearOrder() {
            order_ = 0;
        }

        private void clearTm() {
            tm_ = 0L;
        }

        private void clearUid() {
            uid_ = 0L;
        }

        private void clearUids() {
            uids_ = GeneratedMessageLite.emptyLongList();
        }

        private void ensureUidsIsMutable() {
            if (!uids_.isModifiable()) {
                uids_ = GeneratedMessageLite.mutableCopy(uids_);
            }
        }

        public static GroupUserDelInfoListQuery getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private void mergeLimit(PbTypes.SkipCountDesc value) {
            Objects.requireNonNull(value);
            PbTypes.SkipCountDesc current = this.limit_;
            if (current != null && current != PbTypes.SkipCountDesc.getDefaultInstance()) {
                this.limit_ = PbTypes.SkipCountDesc.newBuilder(this.limit_).mergeFrom(value).buildPartial();
            } else {
                this.limit_ = value;
            }
        }

        public static GroupUserDelInfoListQuery.Builder newBuilder() {
            return (GroupUserDelInfoListQuery.Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static GroupUserDelInfoListQuery parseDelimitedFrom(InputStream stream) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream);
        }

        public static GroupUserDelInfoListQuery parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer);
        }

        public static Parser<GroupUserDelInfoListQuery> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setGid(long value) {
            this.gid_ = value;
        }

        private void setLimit(PbTypes.SkipCountDesc value) {
            Objects.requireNonNull(value);
            this.limit_ = value;
        }

        private void setOrder(GroupUserDelInfoListOrders value) {
            Objects.requireNonNull(value);
            order_ = value.getNumber();
        }

        private void setOrderValue(int value) {
            this.order_ = value;
        }

        private void setTm(long value) {
            this.tm_ = value;
        }

        private void setUid(long value) {
            this.uid_ = value;
        }

        private void setUids(int index, long value) {
            ensureUidsIsMutable();
            uids_.setLong(index, value);
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new GroupUserDelInfoListQuery();
                case NEW_BUILDER:
                    return new GroupUserDelInfoListQuery.Builder();
                case BUILD_MESSAGE_INFO:
                    {
                        Object[] objects = {"gid_", "uid_", "tm_", "order_", "limit_", "uids_"};
                        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                                "\0\u0006\0\0\u0001\u0006\u0006\0\u0001\0\u0001\u0002\u0002\u0002\u0003\u0002\u0004\f\u0005\t\u0006%",
                                objects);
                    }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    {
                        Parser parser = PARSER;
                        if (parser == null) {
                            synchronized (GroupUserDelInfoListQuery.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                    PARSER = parser;
                                }
                            }
                        }
                        return parser;
                    }
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        @Override
        public long getGid() {
            return gid_;
        }

        @Override
        public PbTypes.SkipCountDesc getLimit() {
            PbTypes.SkipCountDesc limit = this.limit_;
            return limit == null ? PbTypes.SkipCountDesc.getDefaultInstance() : limit;
        }

        @Override
        public GroupUserDelInfoListOrders getOrder() {
            GroupUserDelInfoListOrders result = GroupUserDelInfoListOrders.forNumber(order_);
            return result == null ? GroupUserDelInfoListOrders.UNRECOGNIZED : result;
        }

        @Override
        public int getOrderValue() {
            return order_;
        }

        @Override
        public long getTm() {
            return tm_;
        }

        @Override
        public long getUid() {
            return uid_;
        }

        @Override
        public long getUids(int index) {
            return uids_.getLong(index);
        }

        @Override
        public int getUidsCount() {
            return uids_.size();
        }

        @Override
        public List<Long> getUidsList() {
            return uids_;
        }

        @Override
        public boolean hasLimit() {
            return limit_ != null;
        }

        public static GroupUserDelInfoListQuery.Builder newBuilder(GroupUserDelInfoListQuery prototype) {
            return (GroupUserDelInfoListQuery.Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static GroupUserDelInfoListQuery parseDelimitedFrom(InputStream stream,
                ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
        }

        public static GroupUserDelInfoListQuery parseFrom(ByteBuffer buffer, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer, extensionRegistry);
        }

        public static GroupUserDelInfoListQuery parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        private void setLimit(PbTypes.SkipCountDesc.Builder builderForValue) {
            limit_ = builderForValue.build();
        }

        public static GroupUserDelInfoListQuery parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static GroupUserDelInfoListQuery parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static GroupUserDelInfoListQuery parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static GroupUserDelInfoListQuery parseFrom(InputStream stream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
        }

        public static GroupUserDelInfoListQuery parseFrom(InputStream stream, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
        }

        public static GroupUserDelInfoListQuery parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static GroupUserDelInfoListQuery parseFrom(CodedInputStream input,
                ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static final class Builder
                extends GeneratedMessageLite.Builder<GroupUserDelInfoListQuery, GroupUserDelInfoListQuery.Builder>
                implements GroupUserDelInfoListQueryOrBuilder {
            public GroupUserDelInfoListQuery.Builder addAllUids(Iterable<? extends Long> values) {
                copyOnWrite();
                ((GroupUserDelInfoListQuery) instance).addAllUids(values);
                return this;
            }

            public GroupUserDelInfoListQuery.Builder addUids(long value) {
                copyOnWrite();
                ((GroupUserDelInfoListQuery) instance).addUids(value);
                return this;
            }

            public GroupUserDelInfoListQuery.Builder clearGid() {
                copyOnWrite();
                ((GroupUserDelInfoListQuery) instance).clearGid();
                return this;
            }

            public GroupUserDelInfoListQuery.Builder clearLimit() {
                copyOnWrite();
                ((GroupUserDelInfoListQuery) instance).clearLimit();
                return this;
            }

            public GroupUserDelInfoListQuery.Builder clearOrder() {
                copyOnWrite();
                ((GroupUserDelInfoListQuery) instance).clearOrder();
                return this;
            }

            public GroupUserDelInfoListQuery.Builder clearTm() {
                copyOnWrite();
                ((GroupUserDelInfoListQuery) instance).clearTm();
                return this;
            }

            public GroupUserDelInfoListQuery.Builder clearUid() {
                copyOnWrite();
                ((GroupUserDelInfoListQuery) instance).clearUid();
                return this;
            }

            public GroupUserDelInfoListQuery.Builder clearUids() {
                copyOnWrite();
                ((GroupUserDelInfoListQuery) instance).clearUids();
                return this;
            }

            @Override
            public long getGid() {
                return instance.getGid();
            }

            @Override
            public PbTypes.SkipCountDesc getLimit() {
                return instance.getLimit();
            }

            @Override
            public GroupUserDelInfoListOrders getOrder() {
                return instance.getOrder();
            }

            @Override
            public int getOrderValue() {
                return instance.getOrderValue();
            }

            @Override
            public long getTm() {
                return instance.getTm();
            }

            @Override
            public long getUid() {
                return instance.getUid();
            }

            @Override
            public long getUids(int index) {
                return instance.getUids(index);
            }

            @Override
            public int getUidsCount() {
                return instance.getUidsCount();
            }

            @Override
            public List<Long> getUidsList() {
                return Collections.unmodifiableList(((GroupUserDelInfoListQuery) instance).getUidsList());
            }

            @Override
            public boolean hasLimit() {
                return instance.hasLimit();
            }

            public GroupUserDelInfoListQuery.Builder mergeLimit(PbTypes.SkipCountDesc value) {
                copyOnWrite();
                ((GroupUserDelInfoListQuery) instance).mergeLimit(value);
                return this;
            }

            public GroupUserDelInfoListQuery.Builder setGid(long value) {
                copyOnWrite();
                ((GroupUserDelInfoListQuery) instance).setGid(value);
                return this;
            }

            public GroupUserDelInfoListQuery.Builder setLimit(PbTypes.SkipCountDesc value) {
                copyOnWrite();
                ((GroupUserDelInfoListQuery) instance).setLimit(value);
                return this;
            }

            public GroupUserDelInfoListQuery.Builder setOrder(GroupUserDelInfoListOrders value) {
                copyOnWrite();
                ((GroupUserDelInfoListQuery) instance).setOrder(value);
                return this;
            }

            public GroupUserDelInfoListQuery.Builder setOrderValue(int value) {
                copyOnWrite();
                ((GroupUserDelInfoListQuery) instance).setOrderValue(value);
                return this;
            }

            public GroupUserDelInfoListQuery.Builder setTm(long value) {
                copyOnWrite();
                ((GroupUserDelInfoListQuery) instance).setTm(value);
                return this;
            }

            public GroupUserDelInfoListQuery.Builder setUid(long value) {
                copyOnWrite();
                ((GroupUserDelInfoListQuery) instance).setUid(value);
                return this;
            }

            public GroupUserDelInfoListQuery.Builder setUids(int index, long value) {
                copyOnWrite();
                ((GroupUserDelInfoListQuery) instance).setUids(index, value);
                return this;
            }

            private Builder() {
                super(GroupUserDelInfoListQuery.DEFAULT_INSTANCE);
            }

            public GroupUserDelInfoListQuery.Builder setLimit(PbTypes.SkipCountDesc.Builder builderForValue) {
                copyOnWrite();
                ((GroupUserDelInfoListQuery) instance).setLimit(builderForValue);
                return this;
            }
        }
    }

    public interface GroupUserDelInfoListQueryOrBuilder extends MessageLiteOrBuilder {
        long getGid();

        PbTypes.SkipCountDesc getLimit();

        GroupUserDelInfoListOrders getOrder();

        int getOrderValue();

        long getTm();

        long getUid();

        long getUids(int index);

        int getUidsCount();

        List<Long> getUidsList();

        boolean hasLimit();
    }

    public static final class GroupUserDelInfo extends GeneratedMessageLite<GroupUserDelInfo, GroupUserDelInfo.Builder>
            implements GroupUserDelInfoOrBuilder {
        public static final int ADMIN_FIELD_NUMBER = 5;
        public static final int CTM_FIELD_NUMBER = 3;
        public static final int GID_FIELD_NUMBER = 1;
        public static final int JUID_FIELD_NUMBER = 8;
        public static final int MTM_FIELD_NUMBER = 4;
        public static final int NAME_FIELD_NUMBER = 14;
        private static volatile Parser<GroupUserDelInfo> PARSER;
        public static final int SCORE_FIELD_NUMBER = 7;
        public static final int SILENT_FIELD_NUMBER = 9;
        public static final int STATUS_FIELD_NUMBER = 6;
        public static final int UID_FIELD_NUMBER = 2;
        private static final GroupUserDelInfo DEFAULT_INSTANCE = new GroupUserDelInfo();
        private int admin_;
        private long ctm_;
        private long gid_;
        private long juid_;
        private long mtm_;
        private long score_;
        private long silent_;
        private long status_;
        private long uid_;
        private String name_ = "";

        static {
            GeneratedMessageLite.registerDefaultInstance(GroupUserDelInfo.class, DEFAULT_INSTANCE);
        }

        private GroupUserDelInfo() {}

        private void clearAdmin() {
            admin_ = 0;
        }

        private void clearCtm() {
            ctm_ = 0L;
        }

        private void clearGid() {
            gid_ = 0L;
        }

        private void clearJuid() {
            juid_ = 0L;
        }

        private void clearMtm() {
            mtm_ = 0L;
        }

        private void clearName() {
            name_ = getDefaultInstance().getName();
        }

        private void clearScore() {
            score_ = 0L;
        }

        private void clearSilent() {
            silent_ = 0L;
        }

        private void clearStatus() {
            status_ = 0L;
        }

        private void clearUid() {
            uid_ = 0L;
        }

        public static GroupUserDelInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static GroupUserDelInfo.Builder newBuilder() {
            return (GroupUserDelInfo.Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static GroupUserDelInfo parseDelimitedFrom(InputStream stream) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream);
        }

        public static GroupUserDelInfo parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer);
        }

        public static Parser<GroupUserDelInfo> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setAdmin(int value) {
            this.admin_ = value;
        }

        private void setCtm(long value) {
            this.ctm_ = value;
        }

        private void setGid(long value) {
            this.gid_ = value;
        }

        private void setJuid(long value) {
            this.juid_ = value;
        }

        private void setMtm(long value) {
            this.mtm_ = value;
        }

        private void setName(String value) {
            Objects.requireNonNull(value);
            this.name_ = value;
        }

        private void setNameBytes(ByteString value) {
            Objects.requireNonNull(value);
            AbstractMessageLite.checkByteStringIsUtf8(value);
            name_ = value.toStringUtf8();
        }

        private void setScore(long value) {
            this.score_ = value;
        }

        private void setSilent(long value) {
            this.silent_ = value;
        }

        private void setStatus(long value) {
            this.status_ = value;
        }

        private void setUid(long value) {
            this.uid_ = value;
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new GroupUserDelInfo();
                case NEW_BUILDER:
                    return new GroupUserDelInfo.Builder();
                case BUILD_MESSAGE_INFO:
                    {
                        Object[] objects = {"gid_", "uid_", "ctm_", "mtm_", "admin_", "status_", "score_", "juid_",
                                "silent_", "name_"};
                        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                                "\0\n\0\0\u0001\u000e\n\0\0\0\u0001\u0002\u0002\u0002\u0003\u0002\u0004\u0002\u0005\u0004\u0006\u0002\u0007\u0002\b\u0002\t\u0002\u000e\u0208",
                                objects);
                    }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    {
                        Parser parser = PARSER;
                        if (parser == null) {
                            synchronized (GroupUserDelInfo.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                    PARSER = parser;
                                }
                            }
                        }
                        return parser;
                    }
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        @Override
        public int getAdmin() {
            return admin_;
        }

        @Override
        public long getCtm() {
            return ctm_;
        }

        @Override
        public long getGid() {
            return gid_;
        }

        @Override
        public long getJuid() {
            return juid_;
        }

        @Override
        public long getMtm() {
            return mtm_;
        }

        @Override
        public String getName() {
            return name_;
        }

        @Override
        public ByteString getNameBytes() {
            return ByteString.copyFromUtf8(name_);
        }

        @Override
        public long getScore() {
            return score_;
        }

        @Override
        public long getSilent() {
            return silent_;
        }

        @Override
        public long getStatus() {
            return status_;
        }

        @Override
        public long getUid() {
            return uid_;
        }

        public static GroupUserDelInfo.Builder newBuilder(GroupUserDelInfo prototype) {
            return (GroupUserDelInfo.Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static GroupUserDelInfo parseDelimitedFrom(InputStream stream, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
        }

        public static GroupUserDelInfo parseFrom(ByteBuffer buffer, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer, extensionRegistry);
        }

        public static GroupUserDelInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static GroupUserDelInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static GroupUserDelInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static GroupUserDelInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static GroupUserDelInfo parseFrom(InputStream stream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
        }

        public static GroupUserDelInfo parseFrom(InputStream stream, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
        }

        public static GroupUserDelInfo parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static GroupUserDelInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static final class Builder
                extends GeneratedMessageLite.Builder<GroupUserDelInfo, GroupUserDelInfo.Builder>
                implements GroupUserDelInfoOrBuilder {
            public GroupUserDelInfo.Builder clearAdmin() {
                copyOnWrite();
                ((GroupUserDelInfo) instance).clearAdmin();
                return this;
            }

            public GroupUserDelInfo.Builder clearCtm() {
                copyOnWrite();
                ((GroupUserDelInfo) instance).clearCtm();
                return this;
            }

            public GroupUserDelInfo.Builder clearGid() {
                copyOnWrite();
                ((GroupUserDelInfo) instance).clearGid();
                return this;
            }

            public GroupUserDelInfo.Builder clearJuid() {
                copyOnWrite();
                ((GroupUserDelInfo) instance).clearJuid();
                return this;
            }

            public GroupUserDelInfo.Builder clearMtm() {
                copyOnWrite();
                ((GroupUserDelInfo) instance).clearMtm();
                return this;
            }

            public GroupUserDelInfo.Builder clearName() {
                copyOnWrite();
                ((GroupUserDelInfo) instance).clearName();
                return this;
            }

            public GroupUserDelInfo.Builder clearScore() {
                copyOnWrite();
                ((GroupUserDelInfo) instance).clearScore();
                return this;
            }

            public GroupUserDelInfo.Builder clearSilent() {
                copyOnWrite();
                ((GroupUserDelInfo) instance).clearSilent();
                return this;
            }

            public GroupUserDelInfo.Builder clearStatus() {
                copyOnWrite();
                ((GroupUserDelInfo) instance).clearStatus();
                return this;
            }

            public GroupUserDelInfo.Builder clearUid() {
                copyOnWrite();
                ((GroupUserDelInfo) instance).clearUid();
                return this;
            }

            @Override
            public int getAdmin() {
                return instance.getAdmin();
            }

            @Override
            public long getCtm() {
                return instance.getCtm();
            }

            @Override
            public long getGid() {
                return instance.getGid();
            }

            @Override
            public long getJuid() {
                return instance.getJuid();
            }

            @Override
            public long getMtm() {
                return instance.getMtm();
            }

            @Override
            public String getName() {
                return instance.getName();
            }

            @Override
            public ByteString getNameBytes() {
                return instance.getNameBytes();
            }

            @Override
            public long getScore() {
                return instance.getScore();
            }

            @Override
            public long getSilent() {
                return instance.getSilent();
            }

            @Override
            public long getStatus() {
                return instance.getStatus();
            }

            @Override
            public long getUid() {
                return instance.getUid();
            }

            public GroupUserDelInfo.Builder setAdmin(int value) {
                copyOnWrite();
                ((GroupUserDelInfo) instance).setAdmin(value);
                return this;
            }

            public GroupUserDelInfo.Builder setCtm(long value) {
                copyOnWrite();
                ((GroupUserDelInfo) instance).setCtm(value);
                return this;
            }

            public GroupUserDelInfo.Builder setGid(long value) {
                copyOnWrite();
                ((GroupUserDelInfo) instance).setGid(value);
                return this;
            }

            public GroupUserDelInfo.Builder setJuid(long value) {
                copyOnWrite();
                ((GroupUserDelInfo) instance).setJuid(value);
                return this;
            }

            public GroupUserDelInfo.Builder setMtm(long value) {
                copyOnWrite();
                ((GroupUserDelInfo) instance).setMtm(value);
                return this;
            }

            public GroupUserDelInfo.Builder setName(String value) {
                copyOnWrite();
                ((GroupUserDelInfo) instance).setName(value);
                return this;
            }

            public GroupUserDelInfo.Builder setNameBytes(ByteString value) {
                copyOnWrite();
                ((GroupUserDelInfo) instance).setNameBytes(value);
                return this;
            }

            public GroupUserDelInfo.Builder setScore(long value) {
                copyOnWrite();
                ((GroupUserDelInfo) instance).setScore(value);
                return this;
            }

            public GroupUserDelInfo.Builder setSilent(long value) {
                copyOnWrite();
                ((GroupUserDelInfo) instance).setSilent(value);
                return this;
            }

            public GroupUserDelInfo.Builder setStatus(long value) {
                copyOnWrite();
                ((GroupUserDelInfo) instance).setStatus(value);
                return this;
            }

            public GroupUserDelInfo.Builder setUid(long value) {
                copyOnWrite();
                ((GroupUserDelInfo) instance).setUid(value);
                return this;
            }

            private Builder() {
                super(GroupUserDelInfo.DEFAULT_INSTANCE);
            }
        }
    }

    public interface GroupUserDelInfoOrBuilder extends MessageLiteOrBuilder {
        int getAdmin();

        long getCtm();

        long getGid();

        long getJuid();

        long getMtm();

        String getName();

        ByteString getNameBytes();

        long getScore();

        long getSilent();

        long getStatus();

        long getUid();
    }

    public enum UDGroupEventTypes implements Internal.EnumLite {
        UDGET_None(0),
        UDGET_RejectionInvitation(1),
        UNRECOGNIZED(-1);

        public static final int UDGET_None_VALUE = 0;
        public static final int UDGET_RejectionInvitation_VALUE = 1;
        private static final Internal.EnumLiteMap<UDGroupEventTypes> internalValueMap = new Internal.EnumLiteMap<UDGroupEventTypes>() {
            @Override
            public UDGroupEventTypes findValueByNumber(int number) {
                return UDGroupEventTypes.forNumber(number);
            }
        };
        private final int value;

        UDGroupEventTypes(int value) {
            this.value = value;
        }

        public static UDGroupEventTypes forNumber(int value) {
            switch (value) {
                case 0: return UDGET_None;
                case 1: return UDGET_RejectionInvitation;
                default: return null;
            }
        }

        public static Internal.EnumLiteMap<UDGroupEventTypes> internalGetValueMap() {
            return internalValueMap;
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return UDGroupEventTypesVerifier.INSTANCE;
        }

        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        @Deprecated
        public static UDGroupEventTypes valueOf(int value) {
            return forNumber(value);
        }

        private static final class UDGroupEventTypesVerifier implements Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new UDGroupEventTypesVerifier();

            @Override
            public boolean isInRange(int number) {
                return UDGroupEventTypes.forNumber(number) != null;
            }
        }
    }

    public enum GroupUserDelRemoves implements Internal.EnumLite {
        GUDR_None(0),
        GUDR_Uids(1),
        GUDR_RangeCtm(2),
        GUDR_RangeMtm(3),
        UNRECOGNIZED(-1);

        public static final int GUDR_None_VALUE = 0;
        public static final int GUDR_RangeCtm_VALUE = 2;
        public static final int GUDR_RangeMtm_VALUE = 3;
        public static final int GUDR_Uids_VALUE = 1;
        private static final Internal.EnumLiteMap<GroupUserDelRemoves> internalValueMap = new Internal.EnumLiteMap<GroupUserDelRemoves>() {
            @Override
            public GroupUserDelRemoves findValueByNumber(int number) {
                return GroupUserDelRemoves.forNumber(number);
            }
        };
        private final int value;

        GroupUserDelRemoves(int value) {
            this.value = value;
        }

        public static GroupUserDelRemoves forNumber(int value) {
            switch (value) {
                case 0: return GUDR_None;
                case 1: return GUDR_Uids;
                case 2: return GUDR_RangeCtm;
                case 3: return GUDR_RangeMtm;
                default: return null;
            }
        }

        public static Internal.EnumLiteMap<GroupUserDelRemoves> internalGetValueMap() {
            return internalValueMap;
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return GroupUserDelRemovesVerifier.INSTANCE;
        }

        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        @Deprecated
        public static GroupUserDelRemoves valueOf(int value) {
            return forNumber(value);
        }

        private static final class GroupUserDelRemovesVerifier implements Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new GroupUserDelRemovesVerifier();

            @Override
            public boolean isInRange(int number) {
                return GroupUserDelRemoves.forNumber(number) != null;
            }
        }
    }

    public enum GroupUserDelModifyOpts implements Internal.EnumLite {
        GUDMO_None(0),
        GUDMO_AddToList(1),
        GUDMO_RemoveFromList(2),
        UNRECOGNIZED(-1);

        public static final int GUDMO_AddToList_VALUE = 1;
        public static final int GUDMO_None_VALUE = 0;
        public static final int GUDMO_RemoveFromList_VALUE = 2;
        private static final Internal.EnumLiteMap<GroupUserDelModifyOpts> internalValueMap = new Internal.EnumLiteMap<GroupUserDelModifyOpts>() {
            @Override
            public GroupUserDelModifyOpts findValueByNumber(int number) {
                return GroupUserDelModifyOpts.forNumber(number);
            }
        };
        private final int value;

        GroupUserDelModifyOpts(int value) {
            this.value = value;
        }

        public static GroupUserDelModifyOpts forNumber(int value) {
            switch (value) {
                case 0: return GUDMO_None;
                case 1: return GUDMO_AddToList;
                case 2: return GUDMO_RemoveFromList;
                default: return null;
            }
        }

        public static Internal.EnumLiteMap<GroupUserDelModifyOpts> internalGetValueMap() {
            return internalValueMap;
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return GroupUserDelModifyOptsVerifier.INSTANCE;
        }

        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        @Deprecated
        public static GroupUserDelModifyOpts valueOf(int value) {
            return forNumber(value);
        }

        private static final class GroupUserDelModifyOptsVerifier implements Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new GroupUserDelModifyOptsVerifier();

            @Override
            public boolean isInRange(int number) {
                return GroupUserDelModifyOpts.forNumber(number) != null;
            }
        }
    }

    public enum GroupUserDelInfoListOrders implements Internal.EnumLite {
        GUDILO_Uid(0),
        GUDILO_Ctm(1),
        GUDILO_Mtm(2),
        GUDILO_Uids(4),
        UNRECOGNIZED(-1);

        public static final int GUDILO_Ctm_VALUE = 1;
        public static final int GUDILO_Mtm_VALUE = 2;
        public static final int GUDILO_Uid_VALUE = 0;
        public static final int GUDILO_Uids_VALUE = 4;
        private static final Internal.EnumLiteMap<GroupUserDelInfoListOrders> internalValueMap = new Internal.EnumLiteMap<GroupUserDelInfoListOrders>() {
            @Override
            public GroupUserDelInfoListOrders findValueByNumber(int number) {
                return GroupUserDelInfoListOrders.forNumber(number);
            }
        };
        private final int value;

        GroupUserDelInfoListOrders(int value) {
            this.value = value;
        }

        public static GroupUserDelInfoListOrders forNumber(int value) {
            switch (value) {
                case 0: return GUDILO_Uid;
                case 1: return GUDILO_Ctm;
                case 2: return GUDILO_Mtm;
                case 4: return GUDILO_Uids;
                default: return null;
            }
        }

        public static Internal.EnumLiteMap<GroupUserDelInfoListOrders> internalGetValueMap() {
            return internalValueMap;
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return GroupUserDelInfoListOrdersVerifier.INSTANCE;
        }

        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        @Deprecated
        public static GroupUserDelInfoListOrders valueOf(int value) {
            return forNumber(value);
        }

        private static final class GroupUserDelInfoListOrdersVerifier implements Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new GroupUserDelInfoListOrdersVerifier();

            @Override
            public boolean isInRange(int number) {
                return GroupUserDelInfoListOrders.forNumber(number) != null;
            }
        }
    }
}
