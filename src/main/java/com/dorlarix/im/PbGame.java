package com.dorlarix.im;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.Collections;

public final class PbGame {

    private PbGame() {
    }

    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistryLite registry) {
    }

    public static final class GameBanner extends
            GeneratedMessageLite<GameBanner, GameBanner.Builder> implements
            GameBannerOrBuilder {
        public static final int IMG_FIELD_NUMBER = 1;
        public static final int URL_FIELD_NUMBER = 2;
        private static final GameBanner DEFAULT_INSTANCE;
        private static volatile com.google.protobuf.Parser<GameBanner> PARSER;

        static {
            DEFAULT_INSTANCE = new GameBanner();
            GeneratedMessageLite.registerDefaultInstance(
                    GameBanner.class, DEFAULT_INSTANCE);
        }

        private String img_ = "";
        private String url_ = "";

        private GameBanner() {
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(GameBanner prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static GameBanner parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static GameBanner parseFrom(java.nio.ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static GameBanner parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static GameBanner parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static GameBanner parseFrom(com.google.protobuf.ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static GameBanner parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static GameBanner parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static GameBanner parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static GameBanner parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static GameBanner parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static GameBanner parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static GameBanner parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static GameBanner getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static com.google.protobuf.Parser<GameBanner> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        public String getImg() {
            return img_;
        }

        private void setImg(
                String value) {
            value.getClass();

            img_ = value;
        }

        private void clearImg() {

            img_ = getDefaultInstance().getImg();
        }

        @Override
        public com.google.protobuf.ByteString
        getImgBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(img_);
        }

        private void setImgBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            img_ = value.toStringUtf8();

        }

        @Override
        public String getUrl() {
            return url_;
        }

        private void setUrl(
                String value) {
            value.getClass();

            url_ = value;
        }

        private void clearUrl() {

            url_ = getDefaultInstance().getUrl();
        }

        @Override
        public com.google.protobuf.ByteString
        getUrlBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(url_);
        }

        private void setUrlBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            url_ = value.toStringUtf8();

        }

        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new GameBanner();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "img_",
                            "url_",
                    };
                    String info =
                            "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208" +
                                    "\u0002\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<GameBanner> parser = PARSER;
                    if (parser == null) {
                        synchronized (GameBanner.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<GameBanner>(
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
                GeneratedMessageLite.Builder<
                        GameBanner, Builder> implements
                GameBannerOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public String getImg() {
                return instance.getImg();
            }

            @Override
            public com.google.protobuf.ByteString
            getImgBytes() {
                return instance.getImgBytes();
            }

            public Builder setImg(
                    String value) {
                copyOnWrite();
                instance.setImg(value);
                return this;
            }

            public Builder clearImg() {
                copyOnWrite();
                instance.clearImg();
                return this;
            }

            public Builder setImgBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setImgBytes(value);
                return this;
            }

            @Override
            public String getUrl() {
                return instance.getUrl();
            }

            @Override
            public com.google.protobuf.ByteString
            getUrlBytes() {
                return instance.getUrlBytes();
            }

            public Builder setUrl(
                    String value) {
                copyOnWrite();
                instance.setUrl(value);
                return this;
            }

            public Builder clearUrl() {
                copyOnWrite();
                instance.clearUrl();
                return this;
            }

            public Builder setUrlBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setUrlBytes(value);
                return this;
            }

        }

    }

    public interface GameBannerOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        String getImg();

        com.google.protobuf.ByteString
        getImgBytes();

        String getUrl();

        com.google.protobuf.ByteString
        getUrlBytes();
    }

    public static final class GameCenter extends
            GeneratedMessageLite<GameCenter, GameCenter.Builder> implements
            GameCenterOrBuilder {
        public static final int ID_FIELD_NUMBER = 1;
        public static final int ICON_FIELD_NUMBER = 2;
        public static final int NAME_FIELD_NUMBER = 3;
        public static final int URL_FIELD_NUMBER = 4;
        public static final int SCREEN_FIELD_NUMBER = 5;
        public static final int DESC_FIELD_NUMBER = 6;
        private static final GameCenter DEFAULT_INSTANCE;
        private static volatile com.google.protobuf.Parser<GameCenter> PARSER;

        static {
            DEFAULT_INSTANCE = new GameCenter();
            GeneratedMessageLite.registerDefaultInstance(
                    GameCenter.class, DEFAULT_INSTANCE);
        }

        private long id_;
        private String icon_ = "";
        private String name_ = "";
        private String url_ = "";
        private int screen_;
        private String desc_ = "";

        private GameCenter() {
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(GameCenter prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static GameCenter parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static GameCenter parseFrom(java.nio.ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static GameCenter parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static GameCenter parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static GameCenter parseFrom(com.google.protobuf.ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static GameCenter parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static GameCenter parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static GameCenter parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static GameCenter parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static GameCenter parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static GameCenter parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static GameCenter parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static GameCenter getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static com.google.protobuf.Parser<GameCenter> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        public long getId() {
            return id_;
        }

        private void setId(long value) {

            id_ = value;
        }

        private void clearId() {

            id_ = 0L;
        }

        @Override
        public String getIcon() {
            return icon_;
        }

        private void setIcon(
                String value) {
            value.getClass();

            icon_ = value;
        }

        private void clearIcon() {

            icon_ = getDefaultInstance().getIcon();
        }

        @Override
        public com.google.protobuf.ByteString
        getIconBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(icon_);
        }

        private void setIconBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            icon_ = value.toStringUtf8();

        }

        @Override
        public String getName() {
            return name_;
        }

        private void setName(
                String value) {
            value.getClass();

            name_ = value;
        }

        private void clearName() {

            name_ = getDefaultInstance().getName();
        }

        @Override
        public com.google.protobuf.ByteString
        getNameBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(name_);
        }

        private void setNameBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            name_ = value.toStringUtf8();

        }

        @Override
        public String getUrl() {
            return url_;
        }

        private void setUrl(
                String value) {
            value.getClass();

            url_ = value;
        }

        private void clearUrl() {

            url_ = getDefaultInstance().getUrl();
        }

        @Override
        public com.google.protobuf.ByteString
        getUrlBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(url_);
        }

        private void setUrlBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            url_ = value.toStringUtf8();

        }

        @Override
        public int getScreenValue() {
            return screen_;
        }

        @Override
        public GameScreenType getScreen() {
            GameScreenType result = GameScreenType.forNumber(screen_);
            return result == null ? GameScreenType.UNRECOGNIZED : result;
        }

        private void setScreenValue(int value) {
            screen_ = value;
        }

        ;

        private void setScreen(GameScreenType value) {
            screen_ = value.getNumber();

        }

        ;

        private void clearScreen() {

            screen_ = 0;
        }

        ;

        @Override
        public String getDesc() {
            return desc_;
        }

        private void setDesc(
                String value) {
            value.getClass();

            desc_ = value;
        }

        private void clearDesc() {

            desc_ = getDefaultInstance().getDesc();
        }

        @Override
        public com.google.protobuf.ByteString
        getDescBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(desc_);
        }

        private void setDescBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            desc_ = value.toStringUtf8();

        }

        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new GameCenter();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "id_",
                            "icon_",
                            "name_",
                            "url_",
                            "screen_",
                            "desc_",
                    };
                    String info =
                            "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u0002" +
                                    "\u0002\u0208\u0003\u0208\u0004\u0208\u0005\f\u0006\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<GameCenter> parser = PARSER;
                    if (parser == null) {
                        synchronized (GameCenter.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<GameCenter>(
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
                GeneratedMessageLite.Builder<
                        GameCenter, Builder> implements
                GameCenterOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public long getId() {
                return instance.getId();
            }

            public Builder setId(long value) {
                copyOnWrite();
                instance.setId(value);
                return this;
            }

            public Builder clearId() {
                copyOnWrite();
                instance.clearId();
                return this;
            }

            @Override
            public String getIcon() {
                return instance.getIcon();
            }

            @Override
            public com.google.protobuf.ByteString
            getIconBytes() {
                return instance.getIconBytes();
            }

            public Builder setIcon(
                    String value) {
                copyOnWrite();
                instance.setIcon(value);
                return this;
            }

            public Builder clearIcon() {
                copyOnWrite();
                instance.clearIcon();
                return this;
            }

            public Builder setIconBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setIconBytes(value);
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
            public String getUrl() {
                return instance.getUrl();
            }

            @Override
            public com.google.protobuf.ByteString
            getUrlBytes() {
                return instance.getUrlBytes();
            }

            public Builder setUrl(
                    String value) {
                copyOnWrite();
                instance.setUrl(value);
                return this;
            }

            public Builder clearUrl() {
                copyOnWrite();
                instance.clearUrl();
                return this;
            }

            public Builder setUrlBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setUrlBytes(value);
                return this;
            }

            @Override
            public int getScreenValue() {
                return instance.getScreenValue();
            }

            public Builder setScreenValue(int value) {
                copyOnWrite();
                instance.setScreenValue(value);
                return this;
            }

            @Override
            public GameScreenType getScreen() {
                return instance.getScreen();
            }

            public Builder setScreen(GameScreenType value) {
                copyOnWrite();
                instance.setScreen(value);
                return this;
            }

            public Builder clearScreen() {
                copyOnWrite();
                instance.clearScreen();
                return this;
            }

            @Override
            public String getDesc() {
                return instance.getDesc();
            }

            @Override
            public com.google.protobuf.ByteString
            getDescBytes() {
                return instance.getDescBytes();
            }

            public Builder setDesc(
                    String value) {
                copyOnWrite();
                instance.setDesc(value);
                return this;
            }

            public Builder clearDesc() {
                copyOnWrite();
                instance.clearDesc();
                return this;
            }

            public Builder setDescBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setDescBytes(value);
                return this;
            }

        }

    }

    public interface GameCenterOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        long getId();

        String getIcon();

        com.google.protobuf.ByteString
        getIconBytes();

        String getName();

        com.google.protobuf.ByteString
        getNameBytes();

        String getUrl();

        com.google.protobuf.ByteString
        getUrlBytes();

        int getScreenValue();

        GameScreenType getScreen();

        String getDesc();

        com.google.protobuf.ByteString
        getDescBytes();
    }

    public static final class GameCenterListQueryResponse
            extends GeneratedMessageLite<
            GameCenterListQueryResponse,
            GameCenterListQueryResponse.Builder> implements
            GameCenterListQueryResponseOrBuilder {
        public static final int BANNERS_FIELD_NUMBER = 1;
        public static final int DATA_FIELD_NUMBER = 2;
        private static final GameCenterListQueryResponse DEFAULT_INSTANCE;
        private static volatile com.google.protobuf.Parser<GameCenterListQueryResponse> PARSER;

        static {
            DEFAULT_INSTANCE = new GameCenterListQueryResponse();
            GeneratedMessageLite.registerDefaultInstance(
                    GameCenterListQueryResponse.class, DEFAULT_INSTANCE);
        }

        private Internal.ProtobufList<GameBanner> banners_ = emptyProtobufList();
        private Internal.ProtobufList<GameCenter> data_ = emptyProtobufList();

        private GameCenterListQueryResponse() {
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(GameCenterListQueryResponse prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static GameCenterListQueryResponse parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static GameCenterListQueryResponse parseFrom(java.nio.ByteBuffer data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static GameCenterListQueryResponse parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static GameCenterListQueryResponse parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static GameCenterListQueryResponse parseFrom(com.google.protobuf.ByteString data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static GameCenterListQueryResponse parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static GameCenterListQueryResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static GameCenterListQueryResponse parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static GameCenterListQueryResponse parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static GameCenterListQueryResponse parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static GameCenterListQueryResponse parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static GameCenterListQueryResponse parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static GameCenterListQueryResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static com.google.protobuf.Parser<GameCenterListQueryResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        public java.util.List<GameBanner> getBannersList() {
            return banners_;
        }

        public java.util.List<? extends GameBannerOrBuilder>
        getBannersOrBuilderList() {
            return banners_;
        }

        @Override
        public int getBannersCount() {
            return banners_.size();
        }

        @Override
        public GameBanner getBanners(int index) {
            return banners_.get(index);
        }

        public GameBannerOrBuilder getBannersOrBuilder(
                int index) {
            return banners_.get(index);
        }

        private void ensureBannersIsMutable() {
            Internal.ProtobufList<GameBanner> tmp = banners_;
            if (!tmp.isModifiable()) {
                banners_ =
                        GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        private void setBanners(
                int index, GameBanner value) {
            value.getClass();
            ensureBannersIsMutable();
            banners_.set(index, value);
        }

        private void addBanners(GameBanner value) {
            value.getClass();
            ensureBannersIsMutable();
            banners_.add(value);
        }

        private void addBanners(
                int index, GameBanner value) {
            value.getClass();
            ensureBannersIsMutable();
            banners_.add(index, value);
        }

        private void addAllBanners(
                Iterable<? extends GameBanner> values) {
            ensureBannersIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(
                    values, banners_);
        }

        private void clearBanners() {
            banners_ = emptyProtobufList();
        }

        private void removeBanners(int index) {
            ensureBannersIsMutable();
            banners_.remove(index);
        }

        @Override
        public java.util.List<GameCenter> getDataList() {
            return data_;
        }

        public java.util.List<? extends GameCenterOrBuilder>
        getDataOrBuilderList() {
            return data_;
        }

        @Override
        public int getDataCount() {
            return data_.size();
        }

        @Override
        public GameCenter getData(int index) {
            return data_.get(index);
        }

        public GameCenterOrBuilder getDataOrBuilder(
                int index) {
            return data_.get(index);
        }

        private void ensureDataIsMutable() {
            Internal.ProtobufList<GameCenter> tmp = data_;
            if (!tmp.isModifiable()) {
                data_ =
                        GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        private void setData(
                int index, GameCenter value) {
            value.getClass();
            ensureDataIsMutable();
            data_.set(index, value);
        }

        private void addData(GameCenter value) {
            value.getClass();
            ensureDataIsMutable();
            data_.add(value);
        }

        private void addData(
                int index, GameCenter value) {
            value.getClass();
            ensureDataIsMutable();
            data_.add(index, value);
        }

        private void addAllData(
                Iterable<? extends GameCenter> values) {
            ensureDataIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(
                    values, data_);
        }

        private void clearData() {
            data_ = emptyProtobufList();
        }

        private void removeData(int index) {
            ensureDataIsMutable();
            data_.remove(index);
        }

        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new GameCenterListQueryResponse();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "banners_",
                            GameBanner.class,
                            "data_",
                            GameCenter.class,
                    };
                    String info =
                            "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0002\u0000\u0001\u001b" +
                                    "\u0002\u001b";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<GameCenterListQueryResponse> parser = PARSER;
                    if (parser == null) {
                        synchronized (GameCenterListQueryResponse.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<GameCenterListQueryResponse>(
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
                GeneratedMessageLite.Builder<
                        GameCenterListQueryResponse, Builder> implements
                GameCenterListQueryResponseOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public java.util.List<GameBanner> getBannersList() {
                return Collections.unmodifiableList(
                        instance.getBannersList());
            }

            @Override
            public int getBannersCount() {
                return instance.getBannersCount();
            }

            @Override
            public GameBanner getBanners(int index) {
                return instance.getBanners(index);
            }

            public Builder setBanners(int index, GameBanner value) {
                copyOnWrite();
                instance.setBanners(index, value);
                return this;
            }

            public Builder setBanners(
                    int index, GameBanner.Builder builderForValue) {
                copyOnWrite();
                instance.setBanners(index, builderForValue.build());
                return this;
            }

            public Builder addBanners(GameBanner value) {
                copyOnWrite();
                instance.addBanners(value);
                return this;
            }

            public Builder addBanners(int index, GameBanner value) {
                copyOnWrite();
                instance.addBanners(index, value);
                return this;
            }

            public Builder addBanners(
                    GameBanner.Builder builderForValue) {
                copyOnWrite();
                instance.addBanners(builderForValue.build());
                return this;
            }

            public Builder addBanners(
                    int index, GameBanner.Builder builderForValue) {
                copyOnWrite();
                instance.addBanners(index, builderForValue.build());
                return this;
            }

            public Builder addAllBanners(
                    Iterable<? extends GameBanner> values) {
                copyOnWrite();
                instance.addAllBanners(values);
                return this;
            }

            public Builder clearBanners() {
                copyOnWrite();
                instance.clearBanners();
                return this;
            }

            public Builder removeBanners(int index) {
                copyOnWrite();
                instance.removeBanners(index);
                return this;
            }

            @Override
            public java.util.List<GameCenter> getDataList() {
                return Collections.unmodifiableList(
                        instance.getDataList());
            }

            @Override
            public int getDataCount() {
                return instance.getDataCount();
            }

            @Override
            public GameCenter getData(int index) {
                return instance.getData(index);
            }

            public Builder setData(int index, GameCenter value) {
                copyOnWrite();
                instance.setData(index, value);
                return this;
            }

            public Builder setData(
                    int index, GameCenter.Builder builderForValue) {
                copyOnWrite();
                instance.setData(index, builderForValue.build());
                return this;
            }

            public Builder addData(GameCenter value) {
                copyOnWrite();
                instance.addData(value);
                return this;
            }

            public Builder addData(int index, GameCenter value) {
                copyOnWrite();
                instance.addData(index, value);
                return this;
            }

            public Builder addData(
                    GameCenter.Builder builderForValue) {
                copyOnWrite();
                instance.addData(builderForValue.build());
                return this;
            }

            public Builder addData(
                    int index, GameCenter.Builder builderForValue) {
                copyOnWrite();
                instance.addData(index, builderForValue.build());
                return this;
            }

            public Builder addAllData(
                    Iterable<? extends GameCenter> values) {
                copyOnWrite();
                instance.addAllData(values);
                return this;
            }

            public Builder clearData() {
                copyOnWrite();
                instance.clearData();
                return this;
            }

            public Builder removeData(int index) {
                copyOnWrite();
                instance.removeData(index);
                return this;
            }

        }

    }

    public interface GameCenterListQueryResponseOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        java.util.List<GameBanner>
        getBannersList();

        GameBanner getBanners(int index);

        int getBannersCount();

        java.util.List<GameCenter>
        getDataList();

        GameCenter getData(int index);

        int getDataCount();
    }

    public static final class GameCenterListQuery extends
            GeneratedMessageLite<
                    GameCenterListQuery, GameCenterListQuery.Builder> implements
            GameCenterListQueryOrBuilder {
        public static final int LIMIT_FIELD_NUMBER = 1;
        public static final int SKIP_FIELD_NUMBER = 2;
        private static final GameCenterListQuery DEFAULT_INSTANCE;
        private static volatile com.google.protobuf.Parser<GameCenterListQuery> PARSER;

        static {
            DEFAULT_INSTANCE = new GameCenterListQuery();
            GeneratedMessageLite.registerDefaultInstance(
                    GameCenterListQuery.class, DEFAULT_INSTANCE);
        }

        private long limit_;
        private long skip_;

        private GameCenterListQuery() {
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(GameCenterListQuery prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static GameCenterListQuery parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static GameCenterListQuery parseFrom(java.nio.ByteBuffer data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static GameCenterListQuery parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static GameCenterListQuery parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static GameCenterListQuery parseFrom(com.google.protobuf.ByteString data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static GameCenterListQuery parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static GameCenterListQuery parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static GameCenterListQuery parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static GameCenterListQuery parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static GameCenterListQuery parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static GameCenterListQuery parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static GameCenterListQuery parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static GameCenterListQuery getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static com.google.protobuf.Parser<GameCenterListQuery> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        public long getLimit() {
            return limit_;
        }

        private void setLimit(long value) {

            limit_ = value;
        }

        private void clearLimit() {

            limit_ = 0L;
        }

        @Override
        public long getSkip() {
            return skip_;
        }

        private void setSkip(long value) {

            skip_ = value;
        }

        private void clearSkip() {

            skip_ = 0L;
        }

        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new GameCenterListQuery();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "limit_",
                            "skip_",
                    };
                    String info =
                            "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0002" +
                                    "\u0002\u0002";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<GameCenterListQuery> parser = PARSER;
                    if (parser == null) {
                        synchronized (GameCenterListQuery.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<GameCenterListQuery>(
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
                GeneratedMessageLite.Builder<
                        GameCenterListQuery, Builder> implements
                GameCenterListQueryOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public long getLimit() {
                return instance.getLimit();
            }

            public Builder setLimit(long value) {
                copyOnWrite();
                instance.setLimit(value);
                return this;
            }

            public Builder clearLimit() {
                copyOnWrite();
                instance.clearLimit();
                return this;
            }

            @Override
            public long getSkip() {
                return instance.getSkip();
            }

            public Builder setSkip(long value) {
                copyOnWrite();
                instance.setSkip(value);
                return this;
            }

            public Builder clearSkip() {
                copyOnWrite();
                instance.clearSkip();
                return this;
            }

        }

    }

    public interface GameCenterListQueryOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        long getLimit();

        long getSkip();

    }

    public static final class KeyItemConfig extends
            GeneratedMessageLite<
                    KeyItemConfig, KeyItemConfig.Builder> implements
            KeyItemConfigOrBuilder {
        public static final int TYPE_FIELD_NUMBER = 1;
        public static final int NAME_FIELD_NUMBER = 2;
        public static final int VALUE_FIELD_NUMBER = 3;
        public static final int FILE_FIELD_NUMBER = 4;
        public static final int EXPIRE_FIELD_NUMBER = 5;
        public static final int MTM_FIELD_NUMBER = 6;
        private static final KeyItemConfig DEFAULT_INSTANCE;
        private static volatile com.google.protobuf.Parser<KeyItemConfig> PARSER;

        static {
            DEFAULT_INSTANCE = new KeyItemConfig();
            GeneratedMessageLite.registerDefaultInstance(
                    KeyItemConfig.class, DEFAULT_INSTANCE);
        }

        private long expire_;
        private long mtm_;
        private String type_ = "";
        private String name_ = "";
        private String value_ = "";
        private String file_ = "";

        private KeyItemConfig() {
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(KeyItemConfig prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static KeyItemConfig parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static KeyItemConfig parseFrom(java.nio.ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static KeyItemConfig parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static KeyItemConfig parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static KeyItemConfig parseFrom(com.google.protobuf.ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static KeyItemConfig parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static KeyItemConfig parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static KeyItemConfig parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static KeyItemConfig parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static KeyItemConfig parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static KeyItemConfig parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static KeyItemConfig parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static KeyItemConfig getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static com.google.protobuf.Parser<KeyItemConfig> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        public String getType() {
            return type_;
        }

        private void setType(
                String value) {
            value.getClass();

            type_ = value;
        }

        private void clearType() {

            type_ = getDefaultInstance().getType();
        }

        @Override
        public com.google.protobuf.ByteString
        getTypeBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(type_);
        }

        private void setTypeBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            type_ = value.toStringUtf8();

        }

        @Override
        public String getName() {
            return name_;
        }

        private void setName(
                String value) {
            value.getClass();

            name_ = value;
        }

        private void clearName() {

            name_ = getDefaultInstance().getName();
        }

        @Override
        public com.google.protobuf.ByteString
        getNameBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(name_);
        }

        private void setNameBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            name_ = value.toStringUtf8();

        }

        @Override
        public String getValue() {
            return value_;
        }

        private void setValue(
                String value) {
            value.getClass();

            value_ = value;
        }

        private void clearValue() {

            value_ = getDefaultInstance().getValue();
        }

        @Override
        public com.google.protobuf.ByteString
        getValueBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(value_);
        }

        private void setValueBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            value_ = value.toStringUtf8();

        }

        @Override
        public String getFile() {
            return file_;
        }

        private void setFile(
                String value) {
            value.getClass();

            file_ = value;
        }

        private void clearFile() {

            file_ = getDefaultInstance().getFile();
        }

        @Override
        public com.google.protobuf.ByteString
        getFileBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(file_);
        }

        private void setFileBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            file_ = value.toStringUtf8();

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
        public long getMtm() {
            return mtm_;
        }

        private void setMtm(long value) {

            mtm_ = value;
        }

        private void clearMtm() {

            mtm_ = 0L;
        }

        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new KeyItemConfig();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "type_",
                            "name_",
                            "value_",
                            "file_",
                            "expire_",
                            "mtm_",
                    };
                    String info =
                            "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u0208" +
                                    "\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0002\u0006\u0002";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<KeyItemConfig> parser = PARSER;
                    if (parser == null) {
                        synchronized (KeyItemConfig.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<KeyItemConfig>(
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
                GeneratedMessageLite.Builder<
                        KeyItemConfig, Builder> implements
                KeyItemConfigOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public String getType() {
                return instance.getType();
            }

            @Override
            public com.google.protobuf.ByteString
            getTypeBytes() {
                return instance.getTypeBytes();
            }

            public Builder setType(
                    String value) {
                copyOnWrite();
                instance.setType(value);
                return this;
            }

            public Builder clearType() {
                copyOnWrite();
                instance.clearType();
                return this;
            }

            public Builder setTypeBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setTypeBytes(value);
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
            public String getValue() {
                return instance.getValue();
            }

            @Override
            public com.google.protobuf.ByteString
            getValueBytes() {
                return instance.getValueBytes();
            }

            public Builder setValue(
                    String value) {
                copyOnWrite();
                instance.setValue(value);
                return this;
            }

            public Builder clearValue() {
                copyOnWrite();
                instance.clearValue();
                return this;
            }

            public Builder setValueBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setValueBytes(value);
                return this;
            }

            @Override
            public String getFile() {
                return instance.getFile();
            }

            @Override
            public com.google.protobuf.ByteString
            getFileBytes() {
                return instance.getFileBytes();
            }

            public Builder setFile(
                    String value) {
                copyOnWrite();
                instance.setFile(value);
                return this;
            }

            public Builder clearFile() {
                copyOnWrite();
                instance.clearFile();
                return this;
            }

            public Builder setFileBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setFileBytes(value);
                return this;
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
            public long getMtm() {
                return instance.getMtm();
            }

            public Builder setMtm(long value) {
                copyOnWrite();
                instance.setMtm(value);
                return this;
            }

            public Builder clearMtm() {
                copyOnWrite();
                instance.clearMtm();
                return this;
            }

        }

    }

    public interface KeyItemConfigOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        String getType();

        com.google.protobuf.ByteString
        getTypeBytes();

        String getName();

        com.google.protobuf.ByteString
        getNameBytes();

        String getValue();

        com.google.protobuf.ByteString
        getValueBytes();

        String getFile();

        com.google.protobuf.ByteString
        getFileBytes();

        long getExpire();

        long getMtm();
    }

    public static final class KeyConfig extends
            GeneratedMessageLite<
                    KeyConfig, KeyConfig.Builder> implements
            KeyConfigOrBuilder {
        public static final int MTM_FIELD_NUMBER = 1;
        public static final int TTL_FIELD_NUMBER = 2;
        public static final int KEYS_FIELD_NUMBER = 3;
        private static final KeyConfig DEFAULT_INSTANCE;
        private static volatile com.google.protobuf.Parser<KeyConfig> PARSER;

        static {
            DEFAULT_INSTANCE = new KeyConfig();
            GeneratedMessageLite.registerDefaultInstance(
                    KeyConfig.class, DEFAULT_INSTANCE);
        }

        private long mtm_;
        private long ttl_;
        private Internal.ProtobufList<KeyItemConfig> keys_ = emptyProtobufList();

        private KeyConfig() {
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(KeyConfig prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static KeyConfig parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static KeyConfig parseFrom(java.nio.ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static KeyConfig parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static KeyConfig parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static KeyConfig parseFrom(com.google.protobuf.ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static KeyConfig parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static KeyConfig parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static KeyConfig parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static KeyConfig parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static KeyConfig parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static KeyConfig parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static KeyConfig parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static KeyConfig getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static com.google.protobuf.Parser<KeyConfig> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        public long getMtm() {
            return mtm_;
        }

        private void setMtm(long value) {

            mtm_ = value;
        }

        private void clearMtm() {

            mtm_ = 0L;
        }

        @Override
        public long getTtl() {
            return ttl_;
        }

        private void setTtl(long value) {

            ttl_ = value;
        }

        private void clearTtl() {

            ttl_ = 0L;
        }

        @Override
        public java.util.List<KeyItemConfig> getKeysList() {
            return keys_;
        }

        public java.util.List<? extends KeyItemConfigOrBuilder>
        getKeysOrBuilderList() {
            return keys_;
        }

        @Override
        public int getKeysCount() {
            return keys_.size();
        }

        @Override
        public KeyItemConfig getKeys(int index) {
            return keys_.get(index);
        }

        public KeyItemConfigOrBuilder getKeysOrBuilder(
                int index) {
            return keys_.get(index);
        }

        private void ensureKeysIsMutable() {
            Internal.ProtobufList<KeyItemConfig> tmp = keys_;
            if (!tmp.isModifiable()) {
                keys_ =
                        GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        private void setKeys(
                int index, KeyItemConfig value) {
            value.getClass();
            ensureKeysIsMutable();
            keys_.set(index, value);
        }

        private void addKeys(KeyItemConfig value) {
            value.getClass();
            ensureKeysIsMutable();
            keys_.add(value);
        }

        private void addKeys(
                int index, KeyItemConfig value) {
            value.getClass();
            ensureKeysIsMutable();
            keys_.add(index, value);
        }

        private void addAllKeys(
                Iterable<? extends KeyItemConfig> values) {
            ensureKeysIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(
                    values, keys_);
        }

        private void clearKeys() {
            keys_ = emptyProtobufList();
        }

        private void removeKeys(int index) {
            ensureKeysIsMutable();
            keys_.remove(index);
        }

        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new KeyConfig();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "mtm_",
                            "ttl_",
                            "keys_",
                            KeyItemConfig.class,
                    };
                    String info =
                            "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001\u0002" +
                                    "\u0002\u0002\u0003\u001b";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<KeyConfig> parser = PARSER;
                    if (parser == null) {
                        synchronized (KeyConfig.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<KeyConfig>(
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
                GeneratedMessageLite.Builder<
                        KeyConfig, Builder> implements
                KeyConfigOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public long getMtm() {
                return instance.getMtm();
            }

            public Builder setMtm(long value) {
                copyOnWrite();
                instance.setMtm(value);
                return this;
            }

            public Builder clearMtm() {
                copyOnWrite();
                instance.clearMtm();
                return this;
            }

            @Override
            public long getTtl() {
                return instance.getTtl();
            }

            public Builder setTtl(long value) {
                copyOnWrite();
                instance.setTtl(value);
                return this;
            }

            public Builder clearTtl() {
                copyOnWrite();
                instance.clearTtl();
                return this;
            }

            @Override
            public java.util.List<KeyItemConfig> getKeysList() {
                return Collections.unmodifiableList(
                        instance.getKeysList());
            }

            @Override
            public int getKeysCount() {
                return instance.getKeysCount();
            }

            @Override
            public KeyItemConfig getKeys(int index) {
                return instance.getKeys(index);
            }

            public Builder setKeys(int index, KeyItemConfig value) {
                copyOnWrite();
                instance.setKeys(index, value);
                return this;
            }

            public Builder setKeys(
                    int index, KeyItemConfig.Builder builderForValue) {
                copyOnWrite();
                instance.setKeys(index, builderForValue.build());
                return this;
            }

            public Builder addKeys(KeyItemConfig value) {
                copyOnWrite();
                instance.addKeys(value);
                return this;
            }

            public Builder addKeys(int index, KeyItemConfig value) {
                copyOnWrite();
                instance.addKeys(index, value);
                return this;
            }

            public Builder addKeys(
                    KeyItemConfig.Builder builderForValue) {
                copyOnWrite();
                instance.addKeys(builderForValue.build());
                return this;
            }

            public Builder addKeys(
                    int index, KeyItemConfig.Builder builderForValue) {
                copyOnWrite();
                instance.addKeys(index, builderForValue.build());
                return this;
            }

            public Builder addAllKeys(
                    Iterable<? extends KeyItemConfig> values) {
                copyOnWrite();
                instance.addAllKeys(values);
                return this;
            }

            public Builder clearKeys() {
                copyOnWrite();
                instance.clearKeys();
                return this;
            }

            public Builder removeKeys(int index) {
                copyOnWrite();
                instance.removeKeys(index);
                return this;
            }

        }

    }

    public interface KeyConfigOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        long getMtm();

        long getTtl();

        java.util.List<KeyItemConfig>
        getKeysList();

        KeyItemConfig getKeys(int index);

        int getKeysCount();
    }

    public static final class TSGetSignerInfoQueryResponse extends
            GeneratedMessageLite<
                    TSGetSignerInfoQueryResponse, TSGetSignerInfoQueryResponse.Builder> implements
            TSGetSignerInfoQueryResponseOrBuilder {
        public static final int STATUS_FIELD_NUMBER = 1;
        public static final int DATA_FIELD_NUMBER = 2;
        private static final TSGetSignerInfoQueryResponse DEFAULT_INSTANCE;
        private static volatile com.google.protobuf.Parser<TSGetSignerInfoQueryResponse> PARSER;

        static {
            DEFAULT_INSTANCE = new TSGetSignerInfoQueryResponse();
            GeneratedMessageLite.registerDefaultInstance(
                    TSGetSignerInfoQueryResponse.class, DEFAULT_INSTANCE);
        }

        private long status_;
        private KeyConfig data_;

        private TSGetSignerInfoQueryResponse() {
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(TSGetSignerInfoQueryResponse prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static TSGetSignerInfoQueryResponse parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static TSGetSignerInfoQueryResponse parseFrom(java.nio.ByteBuffer data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static TSGetSignerInfoQueryResponse parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static TSGetSignerInfoQueryResponse parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static TSGetSignerInfoQueryResponse parseFrom(com.google.protobuf.ByteString data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static TSGetSignerInfoQueryResponse parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static TSGetSignerInfoQueryResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static TSGetSignerInfoQueryResponse parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static TSGetSignerInfoQueryResponse parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static TSGetSignerInfoQueryResponse parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static TSGetSignerInfoQueryResponse parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static TSGetSignerInfoQueryResponse parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static TSGetSignerInfoQueryResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static com.google.protobuf.Parser<TSGetSignerInfoQueryResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        public long getStatus() {
            return status_;
        }

        private void setStatus(long value) {

            status_ = value;
        }

        private void clearStatus() {

            status_ = 0L;
        }

        @Override
        public boolean hasData() {
            return data_ != null;
        }

        @Override
        public KeyConfig getData() {
            return data_ == null ? KeyConfig.getDefaultInstance() : data_;
        }

        private void setData(KeyConfig value) {
            value.getClass();
            data_ = value;

        }

        ;

        private void mergeData(KeyConfig value) {
            value.getClass();
            if (data_ != null &&
                    data_ != KeyConfig.getDefaultInstance()) {
                data_ =
                        KeyConfig.newBuilder(data_).mergeFrom(value).buildPartial();
            } else {
                data_ = value;
            }

        }

        ;

        private void clearData() {
            data_ = null;

        }

        ;

        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new TSGetSignerInfoQueryResponse();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "status_",
                            "data_",
                    };
                    String info =
                            "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0002" +
                                    "\u0002\t";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<TSGetSignerInfoQueryResponse> parser = PARSER;
                    if (parser == null) {
                        synchronized (TSGetSignerInfoQueryResponse.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<TSGetSignerInfoQueryResponse>(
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
                GeneratedMessageLite.Builder<
                        TSGetSignerInfoQueryResponse, Builder> implements
                TSGetSignerInfoQueryResponseOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public long getStatus() {
                return instance.getStatus();
            }

            public Builder setStatus(long value) {
                copyOnWrite();
                instance.setStatus(value);
                return this;
            }

            public Builder clearStatus() {
                copyOnWrite();
                instance.clearStatus();
                return this;
            }

            @Override
            public boolean hasData() {
                return instance.hasData();
            }

            @Override
            public KeyConfig getData() {
                return instance.getData();
            }

            public Builder setData(KeyConfig value) {
                copyOnWrite();
                instance.setData(value);
                return this;
            }

            public Builder setData(
                    KeyConfig.Builder builderForValue) {
                copyOnWrite();
                instance.setData(builderForValue.build());
                return this;
            }

            public Builder mergeData(KeyConfig value) {
                copyOnWrite();
                instance.mergeData(value);
                return this;
            }

            public Builder clearData() {
                copyOnWrite();
                instance.clearData();
                return this;
            }

        }

    }

    public interface TSGetSignerInfoQueryResponseOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        long getStatus();

        boolean hasData();

        KeyConfig getData();
    }

    public static final class TSGetSignerInfoQuery extends
            GeneratedMessageLite<
                    TSGetSignerInfoQuery, TSGetSignerInfoQuery.Builder> implements
            TSGetSignerInfoQueryOrBuilder {
        public static final int TID_FIELD_NUMBER = 1;
        public static final int MTM_FIELD_NUMBER = 2;
        private static final TSGetSignerInfoQuery DEFAULT_INSTANCE;
        private static volatile com.google.protobuf.Parser<TSGetSignerInfoQuery> PARSER;

        static {
            DEFAULT_INSTANCE = new TSGetSignerInfoQuery();
            GeneratedMessageLite.registerDefaultInstance(
                    TSGetSignerInfoQuery.class, DEFAULT_INSTANCE);
        }

        private String tid_ = "";
        private long mtm_;

        private TSGetSignerInfoQuery() {
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(TSGetSignerInfoQuery prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static TSGetSignerInfoQuery parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static TSGetSignerInfoQuery parseFrom(java.nio.ByteBuffer data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static TSGetSignerInfoQuery parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static TSGetSignerInfoQuery parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static TSGetSignerInfoQuery parseFrom(com.google.protobuf.ByteString data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static TSGetSignerInfoQuery parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static TSGetSignerInfoQuery parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static TSGetSignerInfoQuery parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static TSGetSignerInfoQuery parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static TSGetSignerInfoQuery parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static TSGetSignerInfoQuery parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static TSGetSignerInfoQuery parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static TSGetSignerInfoQuery getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static com.google.protobuf.Parser<TSGetSignerInfoQuery> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        public String getTid() {
            return tid_;
        }

        private void setTid(
                String value) {
            value.getClass();

            tid_ = value;
        }

        private void clearTid() {

            tid_ = getDefaultInstance().getTid();
        }

        @Override
        public com.google.protobuf.ByteString
        getTidBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(tid_);
        }

        private void setTidBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            tid_ = value.toStringUtf8();

        }

        @Override
        public long getMtm() {
            return mtm_;
        }

        private void setMtm(long value) {

            mtm_ = value;
        }

        private void clearMtm() {

            mtm_ = 0L;
        }

        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new TSGetSignerInfoQuery();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "tid_",
                            "mtm_",
                    };
                    String info =
                            "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208" +
                                    "\u0002\u0002";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<TSGetSignerInfoQuery> parser = PARSER;
                    if (parser == null) {
                        synchronized (TSGetSignerInfoQuery.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<TSGetSignerInfoQuery>(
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
                GeneratedMessageLite.Builder<
                        TSGetSignerInfoQuery, Builder> implements
                TSGetSignerInfoQueryOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public String getTid() {
                return instance.getTid();
            }

            @Override
            public com.google.protobuf.ByteString
            getTidBytes() {
                return instance.getTidBytes();
            }

            public Builder setTid(
                    String value) {
                copyOnWrite();
                instance.setTid(value);
                return this;
            }

            public Builder clearTid() {
                copyOnWrite();
                instance.clearTid();
                return this;
            }

            public Builder setTidBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setTidBytes(value);
                return this;
            }

            @Override
            public long getMtm() {
                return instance.getMtm();
            }

            public Builder setMtm(long value) {
                copyOnWrite();
                instance.setMtm(value);
                return this;
            }

            public Builder clearMtm() {
                copyOnWrite();
                instance.clearMtm();
                return this;
            }

        }

    }

    public interface TSGetSignerInfoQueryOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        String getTid();

        com.google.protobuf.ByteString
        getTidBytes();

        long getMtm();
    }

    public static final class TSGetPriSignerInfo extends
            GeneratedMessageLite<
                    TSGetPriSignerInfo, TSGetPriSignerInfo.Builder> implements
            TSGetPriSignerInfoOrBuilder {
        public static final int TYPE_FIELD_NUMBER = 1;
        public static final int NAME_FIELD_NUMBER = 2;
        public static final int VALUE_FIELD_NUMBER = 3;
        public static final int FILE_FIELD_NUMBER = 4;
        public static final int EXPIRE_FIELD_NUMBER = 5;
        public static final int MTM_FIELD_NUMBER = 6;
        public static final int TTL_FIELD_NUMBER = 7;
        private static final TSGetPriSignerInfo DEFAULT_INSTANCE;
        private static volatile com.google.protobuf.Parser<TSGetPriSignerInfo> PARSER;

        static {
            DEFAULT_INSTANCE = new TSGetPriSignerInfo();
            GeneratedMessageLite.registerDefaultInstance(
                    TSGetPriSignerInfo.class, DEFAULT_INSTANCE);
        }

        private long expire_;
        private long mtm_;
        private long ttl_;
        private String type_ = "";
        private String name_ = "";
        private String value_ = "";
        private String file_ = "";

        private TSGetPriSignerInfo() {
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(TSGetPriSignerInfo prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static TSGetPriSignerInfo parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static TSGetPriSignerInfo parseFrom(java.nio.ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static TSGetPriSignerInfo parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static TSGetPriSignerInfo parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static TSGetPriSignerInfo parseFrom(com.google.protobuf.ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static TSGetPriSignerInfo parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static TSGetPriSignerInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static TSGetPriSignerInfo parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static TSGetPriSignerInfo parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static TSGetPriSignerInfo parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static TSGetPriSignerInfo parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static TSGetPriSignerInfo parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static TSGetPriSignerInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static com.google.protobuf.Parser<TSGetPriSignerInfo> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        public String getType() {
            return type_;
        }

        private void setType(
                String value) {
            value.getClass();

            type_ = value;
        }

        private void clearType() {

            type_ = getDefaultInstance().getType();
        }

        @Override
        public com.google.protobuf.ByteString
        getTypeBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(type_);
        }

        private void setTypeBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            type_ = value.toStringUtf8();

        }

        @Override
        public String getName() {
            return name_;
        }

        private void setName(
                String value) {
            value.getClass();

            name_ = value;
        }

        private void clearName() {

            name_ = getDefaultInstance().getName();
        }

        @Override
        public com.google.protobuf.ByteString
        getNameBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(name_);
        }

        private void setNameBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            name_ = value.toStringUtf8();

        }

        @Override
        public String getValue() {
            return value_;
        }

        private void setValue(
                String value) {
            value.getClass();

            value_ = value;
        }

        private void clearValue() {

            value_ = getDefaultInstance().getValue();
        }

        @Override
        public com.google.protobuf.ByteString
        getValueBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(value_);
        }

        private void setValueBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            value_ = value.toStringUtf8();

        }

        @Override
        public String getFile() {
            return file_;
        }

        private void setFile(
                String value) {
            value.getClass();

            file_ = value;
        }

        private void clearFile() {

            file_ = getDefaultInstance().getFile();
        }

        @Override
        public com.google.protobuf.ByteString
        getFileBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(file_);
        }

        private void setFileBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            file_ = value.toStringUtf8();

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
        public long getMtm() {
            return mtm_;
        }

        private void setMtm(long value) {

            mtm_ = value;
        }

        private void clearMtm() {

            mtm_ = 0L;
        }

        @Override
        public long getTtl() {
            return ttl_;
        }

        private void setTtl(long value) {

            ttl_ = value;
        }

        private void clearTtl() {

            ttl_ = 0L;
        }

        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new TSGetPriSignerInfo();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "type_",
                            "name_",
                            "value_",
                            "file_",
                            "expire_",
                            "mtm_",
                            "ttl_",
                    };
                    String info =
                            "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0000\u0000\u0001\u0208" +
                                    "\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0002\u0006\u0002\u0007\u0002";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<TSGetPriSignerInfo> parser = PARSER;
                    if (parser == null) {
                        synchronized (TSGetPriSignerInfo.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<TSGetPriSignerInfo>(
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
                GeneratedMessageLite.Builder<
                        TSGetPriSignerInfo, Builder> implements
                TSGetPriSignerInfoOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public String getType() {
                return instance.getType();
            }

            @Override
            public com.google.protobuf.ByteString
            getTypeBytes() {
                return instance.getTypeBytes();
            }

            public Builder setType(
                    String value) {
                copyOnWrite();
                instance.setType(value);
                return this;
            }

            public Builder clearType() {
                copyOnWrite();
                instance.clearType();
                return this;
            }

            public Builder setTypeBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setTypeBytes(value);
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
            public String getValue() {
                return instance.getValue();
            }

            @Override
            public com.google.protobuf.ByteString
            getValueBytes() {
                return instance.getValueBytes();
            }

            public Builder setValue(
                    String value) {
                copyOnWrite();
                instance.setValue(value);
                return this;
            }

            public Builder clearValue() {
                copyOnWrite();
                instance.clearValue();
                return this;
            }

            public Builder setValueBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setValueBytes(value);
                return this;
            }

            @Override
            public String getFile() {
                return instance.getFile();
            }

            @Override
            public com.google.protobuf.ByteString
            getFileBytes() {
                return instance.getFileBytes();
            }

            public Builder setFile(
                    String value) {
                copyOnWrite();
                instance.setFile(value);
                return this;
            }

            public Builder clearFile() {
                copyOnWrite();
                instance.clearFile();
                return this;
            }

            public Builder setFileBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setFileBytes(value);
                return this;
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
            public long getMtm() {
                return instance.getMtm();
            }

            public Builder setMtm(long value) {
                copyOnWrite();
                instance.setMtm(value);
                return this;
            }

            public Builder clearMtm() {
                copyOnWrite();
                instance.clearMtm();
                return this;
            }

            @Override
            public long getTtl() {
                return instance.getTtl();
            }

            public Builder setTtl(long value) {
                copyOnWrite();
                instance.setTtl(value);
                return this;
            }

            public Builder clearTtl() {
                copyOnWrite();
                instance.clearTtl();
                return this;
            }

        }

    }

    public interface TSGetPriSignerInfoOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        String getType();

        com.google.protobuf.ByteString
        getTypeBytes();

        String getName();

        com.google.protobuf.ByteString
        getNameBytes();

        String getValue();

        com.google.protobuf.ByteString
        getValueBytes();

        String getFile();

        com.google.protobuf.ByteString
        getFileBytes();

        long getExpire();

        long getMtm();

        long getTtl();
    }

    public static final class TSGetPriSignerInfoQueryResponse extends
            GeneratedMessageLite<
                    TSGetPriSignerInfoQueryResponse, TSGetPriSignerInfoQueryResponse.Builder> implements
            TSGetPriSignerInfoQueryResponseOrBuilder {
        public static final int STATUS_FIELD_NUMBER = 1;
        public static final int DATA_FIELD_NUMBER = 2;
        private static final TSGetPriSignerInfoQueryResponse DEFAULT_INSTANCE;
        private static volatile com.google.protobuf.Parser<TSGetPriSignerInfoQueryResponse> PARSER;

        static {
            DEFAULT_INSTANCE = new TSGetPriSignerInfoQueryResponse();
            GeneratedMessageLite.registerDefaultInstance(
                    TSGetPriSignerInfoQueryResponse.class, DEFAULT_INSTANCE);
        }

        private long status_;
        private TSGetPriSignerInfo data_;

        private TSGetPriSignerInfoQueryResponse() {
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(TSGetPriSignerInfoQueryResponse prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static TSGetPriSignerInfoQueryResponse parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static TSGetPriSignerInfoQueryResponse parseFrom(java.nio.ByteBuffer data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static TSGetPriSignerInfoQueryResponse parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static TSGetPriSignerInfoQueryResponse parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static TSGetPriSignerInfoQueryResponse parseFrom(com.google.protobuf.ByteString data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static TSGetPriSignerInfoQueryResponse parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static TSGetPriSignerInfoQueryResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static TSGetPriSignerInfoQueryResponse parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static TSGetPriSignerInfoQueryResponse parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static TSGetPriSignerInfoQueryResponse parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static TSGetPriSignerInfoQueryResponse parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static TSGetPriSignerInfoQueryResponse parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static TSGetPriSignerInfoQueryResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static com.google.protobuf.Parser<TSGetPriSignerInfoQueryResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        public long getStatus() {
            return status_;
        }

        private void setStatus(long value) {

            status_ = value;
        }

        private void clearStatus() {

            status_ = 0L;
        }

        @Override
        public boolean hasData() {
            return data_ != null;
        }

        @Override
        public TSGetPriSignerInfo getData() {
            return data_ == null ? TSGetPriSignerInfo.getDefaultInstance() : data_;
        }

        private void setData(TSGetPriSignerInfo value) {
            value.getClass();
            data_ = value;

        }

        ;

        private void mergeData(TSGetPriSignerInfo value) {
            value.getClass();
            if (data_ != null &&
                    data_ != TSGetPriSignerInfo.getDefaultInstance()) {
                data_ =
                        TSGetPriSignerInfo.newBuilder(data_).mergeFrom(value).buildPartial();
            } else {
                data_ = value;
            }

        }

        ;

        private void clearData() {
            data_ = null;

        }

        ;

        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new TSGetPriSignerInfoQueryResponse();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "status_",
                            "data_",
                    };
                    String info =
                            "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0002" +
                                    "\u0002\t";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<TSGetPriSignerInfoQueryResponse> parser = PARSER;
                    if (parser == null) {
                        synchronized (TSGetPriSignerInfoQueryResponse.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<TSGetPriSignerInfoQueryResponse>(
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
                GeneratedMessageLite.Builder<
                        TSGetPriSignerInfoQueryResponse, Builder> implements
                TSGetPriSignerInfoQueryResponseOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public long getStatus() {
                return instance.getStatus();
            }

            public Builder setStatus(long value) {
                copyOnWrite();
                instance.setStatus(value);
                return this;
            }

            public Builder clearStatus() {
                copyOnWrite();
                instance.clearStatus();
                return this;
            }

            @Override
            public boolean hasData() {
                return instance.hasData();
            }

            @Override
            public TSGetPriSignerInfo getData() {
                return instance.getData();
            }

            public Builder setData(TSGetPriSignerInfo value) {
                copyOnWrite();
                instance.setData(value);
                return this;
            }

            public Builder setData(
                    TSGetPriSignerInfo.Builder builderForValue) {
                copyOnWrite();
                instance.setData(builderForValue.build());
                return this;
            }

            public Builder mergeData(TSGetPriSignerInfo value) {
                copyOnWrite();
                instance.mergeData(value);
                return this;
            }

            public Builder clearData() {
                copyOnWrite();
                instance.clearData();
                return this;
            }

        }

    }

    public interface TSGetPriSignerInfoQueryResponseOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        long getStatus();

        boolean hasData();

        TSGetPriSignerInfo getData();
    }

    public static final class TSGetPriSignerInfoQuery extends
            GeneratedMessageLite<
                    TSGetPriSignerInfoQuery, TSGetPriSignerInfoQuery.Builder> implements
            TSGetPriSignerInfoQueryOrBuilder {
        public static final int TID_FIELD_NUMBER = 1;
        public static final int MTM_FIELD_NUMBER = 2;
        private static final TSGetPriSignerInfoQuery DEFAULT_INSTANCE;
        private static volatile com.google.protobuf.Parser<TSGetPriSignerInfoQuery> PARSER;

        static {
            DEFAULT_INSTANCE = new TSGetPriSignerInfoQuery();
            GeneratedMessageLite.registerDefaultInstance(
                    TSGetPriSignerInfoQuery.class, DEFAULT_INSTANCE);
        }

        private String tid_ = "";
        private long mtm_;

        private TSGetPriSignerInfoQuery() {
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(TSGetPriSignerInfoQuery prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static TSGetPriSignerInfoQuery parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static TSGetPriSignerInfoQuery parseFrom(java.nio.ByteBuffer data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static TSGetPriSignerInfoQuery parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static TSGetPriSignerInfoQuery parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static TSGetPriSignerInfoQuery parseFrom(com.google.protobuf.ByteString data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static TSGetPriSignerInfoQuery parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static TSGetPriSignerInfoQuery parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static TSGetPriSignerInfoQuery parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static TSGetPriSignerInfoQuery parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static TSGetPriSignerInfoQuery parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static TSGetPriSignerInfoQuery parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static TSGetPriSignerInfoQuery parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static TSGetPriSignerInfoQuery getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static com.google.protobuf.Parser<TSGetPriSignerInfoQuery> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        public String getTid() {
            return tid_;
        }

        private void setTid(
                String value) {
            value.getClass();

            tid_ = value;
        }

        private void clearTid() {

            tid_ = getDefaultInstance().getTid();
        }

        @Override
        public com.google.protobuf.ByteString
        getTidBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(tid_);
        }

        private void setTidBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            tid_ = value.toStringUtf8();

        }

        @Override
        public long getMtm() {
            return mtm_;
        }

        private void setMtm(long value) {

            mtm_ = value;
        }

        private void clearMtm() {

            mtm_ = 0L;
        }

        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new TSGetPriSignerInfoQuery();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "tid_",
                            "mtm_",
                    };
                    String info =
                            "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208" +
                                    "\u0002\u0002";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<TSGetPriSignerInfoQuery> parser = PARSER;
                    if (parser == null) {
                        synchronized (TSGetPriSignerInfoQuery.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<TSGetPriSignerInfoQuery>(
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
                GeneratedMessageLite.Builder<
                        TSGetPriSignerInfoQuery, Builder> implements
                TSGetPriSignerInfoQueryOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public String getTid() {
                return instance.getTid();
            }

            @Override
            public com.google.protobuf.ByteString
            getTidBytes() {
                return instance.getTidBytes();
            }

            public Builder setTid(
                    String value) {
                copyOnWrite();
                instance.setTid(value);
                return this;
            }

            public Builder clearTid() {
                copyOnWrite();
                instance.clearTid();
                return this;
            }

            public Builder setTidBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setTidBytes(value);
                return this;
            }

            @Override
            public long getMtm() {
                return instance.getMtm();
            }

            public Builder setMtm(long value) {
                copyOnWrite();
                instance.setMtm(value);
                return this;
            }

            public Builder clearMtm() {
                copyOnWrite();
                instance.clearMtm();
                return this;
            }

        }

    }

    public interface TSGetPriSignerInfoQueryOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        String getTid();

        com.google.protobuf.ByteString
        getTidBytes();

        long getMtm();
    }

    public static final class GameId extends
            GeneratedMessageLite<
                    GameId, GameId.Builder> implements
            GameIdOrBuilder {
        public static final int NUM_FIELD_NUMBER = 1;
        public static final int CID_FIELD_NUMBER = 2;
        public static final int APPID_FIELD_NUMBER = 3;
        private static final GameId DEFAULT_INSTANCE;
        private static volatile com.google.protobuf.Parser<GameId> PARSER;

        static {
            DEFAULT_INSTANCE = new GameId();
            GeneratedMessageLite.registerDefaultInstance(
                    GameId.class, DEFAULT_INSTANCE);
        }

        private int num_;
        private long cid_;
        private long appId_;

        private GameId() {
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(GameId prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static GameId parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static GameId parseFrom(java.nio.ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static GameId parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static GameId parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static GameId parseFrom(com.google.protobuf.ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static GameId parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static GameId parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static GameId parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static GameId parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static GameId parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static GameId parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static GameId parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static GameId getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static com.google.protobuf.Parser<GameId> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        public int getNum() {
            return num_;
        }

        private void setNum(int value) {

            num_ = value;
        }

        private void clearNum() {

            num_ = 0;
        }

        @Override
        public long getCid() {
            return cid_;
        }

        private void setCid(long value) {

            cid_ = value;
        }

        private void clearCid() {

            cid_ = 0L;
        }

        @Override
        public long getAppId() {
            return appId_;
        }

        private void setAppId(long value) {

            appId_ = value;
        }

        private void clearAppId() {

            appId_ = 0L;
        }

        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new GameId();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "num_",
                            "cid_",
                            "appId_",
                    };
                    String info =
                            "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u000b" +
                                    "\u0002\u0002\u0003\u0002";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<GameId> parser = PARSER;
                    if (parser == null) {
                        synchronized (GameId.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<GameId>(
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
                GeneratedMessageLite.Builder<
                        GameId, Builder> implements
                GameIdOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public int getNum() {
                return instance.getNum();
            }

            public Builder setNum(int value) {
                copyOnWrite();
                instance.setNum(value);
                return this;
            }

            public Builder clearNum() {
                copyOnWrite();
                instance.clearNum();
                return this;
            }

            @Override
            public long getCid() {
                return instance.getCid();
            }

            public Builder setCid(long value) {
                copyOnWrite();
                instance.setCid(value);
                return this;
            }

            public Builder clearCid() {
                copyOnWrite();
                instance.clearCid();
                return this;
            }

            @Override
            public long getAppId() {
                return instance.getAppId();
            }

            public Builder setAppId(long value) {
                copyOnWrite();
                instance.setAppId(value);
                return this;
            }

            public Builder clearAppId() {
                copyOnWrite();
                instance.clearAppId();
                return this;
            }

        }

    }

    public interface GameIdOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        int getNum();

        long getCid();

        long getAppId();
    }

    public enum GameScreenType
            implements Internal.EnumLite {
        /**
         * <code>ScreenNone = 0;</code>
         */
        ScreenNone(0),
        /**
         * <code>ShotScreen = 1;</code>
         */
        ShotScreen(1),
        /**
         * <code>PortraitScreen = 2;</code>
         */
        PortraitScreen(2),
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>ScreenNone = 0;</code>
         */
        public static final int ScreenNone_VALUE = 0;
        /**
         * <code>ShotScreen = 1;</code>
         */
        public static final int ShotScreen_VALUE = 1;
        /**
         * <code>PortraitScreen = 2;</code>
         */
        public static final int PortraitScreen_VALUE = 2;
        private static final Internal.EnumLiteMap<GameScreenType>
                internalValueMap = new Internal.EnumLiteMap<GameScreenType>() {
            @Override
            public GameScreenType findValueByNumber(int number) {
                return GameScreenType.forNumber(number);
            }

        };
        private final int value;

        GameScreenType(int value) {
            this.value = value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static GameScreenType valueOf(int value) {
            return forNumber(value);
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static GameScreenType forNumber(int value) {
            switch (value) {
                case 0:
                    return ScreenNone;
                case 1:
                    return ShotScreen;
                case 2:
                    return PortraitScreen;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<GameScreenType>
        internalGetValueMap() {
            return internalValueMap;
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return GameScreenTypeVerifier.INSTANCE;
        }

        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        ;

        private static final class GameScreenTypeVerifier implements Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE =
                    new GameScreenTypeVerifier();

            @Override
            public boolean isInRange(int number) {
                return GameScreenType.forNumber(number) != null;
            }

            ;
        }

    }

    ;
}
