package com.dorlarix.im;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class PbNews {
    private PbNews() {}

    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }
    public interface NewsConfigOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>repeated NewsInput input = 3;</code>
         */
        java.util.List<NewsInput>
        getInputList();
        /**
         * <code>repeated NewsInput input = 3;</code>
         */
        NewsInput getInput(int index);
        /**
         * <code>repeated NewsInput input = 3;</code>
         */
        int getInputCount();

        /**
         * <code>repeated NewsNavigationBar nav = 4;</code>
         */
        java.util.List<NewsNavigationBar>
        getNavList();
        /**
         * <code>repeated NewsNavigationBar nav = 4;</code>
         */
        NewsNavigationBar getNav(int index);
        /**
         * <code>repeated NewsNavigationBar nav = 4;</code>
         */
        int getNavCount();
    }
    public  static final class NewsConfig extends
            GeneratedMessageLite<
                    NewsConfig, NewsConfig.Builder> implements
            NewsConfigOrBuilder {
        private NewsConfig() {
            input_ = emptyProtobufList();
            nav_ = emptyProtobufList();
        }
        public static final int INPUT_FIELD_NUMBER = 3;
        private Internal.ProtobufList<NewsInput> input_;
        /**
         * <code>repeated NewsInput input = 3;</code>
         */
        public java.util.List<NewsInput> getInputList() {
            return input_;
        }
        /**
         * <code>repeated NewsInput input = 3;</code>
         */
        public java.util.List<? extends NewsInputOrBuilder>
        getInputOrBuilderList() {
            return input_;
        }
        /**
         * <code>repeated NewsInput input = 3;</code>
         */
        public int getInputCount() {
            return input_.size();
        }
        /**
         * <code>repeated NewsInput input = 3;</code>
         */
        public NewsInput getInput(int index) {
            return input_.get(index);
        }
        /**
         * <code>repeated NewsInput input = 3;</code>
         */
        public NewsInputOrBuilder getInputOrBuilder(
                int index) {
            return input_.get(index);
        }
        private void ensureInputIsMutable() {
            if (!input_.isModifiable()) {
                input_ =
                        GeneratedMessageLite.mutableCopy(input_);
            }
        }
        /**
         * <code>repeated NewsInput input = 3;</code>
         */
        private void setInput(
                int index, NewsInput value) {
            value.getClass();
            ensureInputIsMutable();
            input_.set(index, value);
        }
        /**
         * <code>repeated NewsInput input = 3;</code>
         */
        private void setInput(
                int index, NewsInput.Builder builderForValue) {
            ensureInputIsMutable();
            input_.set(index, builderForValue.build());
        }
        /**
         * <code>repeated NewsInput input = 3;</code>
         */
        private void addInput(NewsInput value) {
            value.getClass();
            ensureInputIsMutable();
            input_.add(value);
        }
        /**
         * <code>repeated NewsInput input = 3;</code>
         */
        private void addInput(
                int index, NewsInput value) {
            value.getClass();
            ensureInputIsMutable();
            input_.add(index, value);
        }
        /**
         * <code>repeated NewsInput input = 3;</code>
         */
        private void addInput(
                NewsInput.Builder builderForValue) {
            ensureInputIsMutable();
            input_.add(builderForValue.build());
        }
        /**
         * <code>repeated NewsInput input = 3;</code>
         */
        private void addInput(
                int index, NewsInput.Builder builderForValue) {
            ensureInputIsMutable();
            input_.add(index, builderForValue.build());
        }
        /**
         * <code>repeated NewsInput input = 3;</code>
         */
        private void addAllInput(
                Iterable<? extends NewsInput> values) {
            ensureInputIsMutable();
            AbstractMessageLite.addAll(
                    values, input_);
        }
        /**
         * <code>repeated NewsInput input = 3;</code>
         */
        private void clearInput() {
            input_ = emptyProtobufList();
        }
        /**
         * <code>repeated NewsInput input = 3;</code>
         */
        private void removeInput(int index) {
            ensureInputIsMutable();
            input_.remove(index);
        }

        public static final int NAV_FIELD_NUMBER = 4;
        private Internal.ProtobufList<NewsNavigationBar> nav_;
        /**
         * <code>repeated NewsNavigationBar nav = 4;</code>
         */
        public java.util.List<NewsNavigationBar> getNavList() {
            return nav_;
        }
        /**
         * <code>repeated NewsNavigationBar nav = 4;</code>
         */
        public java.util.List<? extends NewsNavigationBarOrBuilder>
        getNavOrBuilderList() {
            return nav_;
        }
        /**
         * <code>repeated NewsNavigationBar nav = 4;</code>
         */
        public int getNavCount() {
            return nav_.size();
        }
        /**
         * <code>repeated NewsNavigationBar nav = 4;</code>
         */
        public NewsNavigationBar getNav(int index) {
            return nav_.get(index);
        }
        /**
         * <code>repeated NewsNavigationBar nav = 4;</code>
         */
        public NewsNavigationBarOrBuilder getNavOrBuilder(
                int index) {
            return nav_.get(index);
        }
        private void ensureNavIsMutable() {
            if (!nav_.isModifiable()) {
                nav_ =
                        GeneratedMessageLite.mutableCopy(nav_);
            }
        }
        /**
         * <code>repeated NewsNavigationBar nav = 4;</code>
         */
        private void setNav(
                int index, NewsNavigationBar value) {
            value.getClass();
            ensureNavIsMutable();
            nav_.set(index, value);
        }
        /**
         * <code>repeated NewsNavigationBar nav = 4;</code>
         */
        private void setNav(
                int index, NewsNavigationBar.Builder builderForValue) {
            ensureNavIsMutable();
            nav_.set(index, builderForValue.build());
        }
        /**
         * <code>repeated NewsNavigationBar nav = 4;</code>
         */
        private void addNav(NewsNavigationBar value) {
            value.getClass();
            ensureNavIsMutable();
            nav_.add(value);
        }
        /**
         * <code>repeated NewsNavigationBar nav = 4;</code>
         */
        private void addNav(
                int index, NewsNavigationBar value) {
            value.getClass();
            ensureNavIsMutable();
            nav_.add(index, value);
        }
        /**
         * <code>repeated NewsNavigationBar nav = 4;</code>
         */
        private void addNav(
                NewsNavigationBar.Builder builderForValue) {
            ensureNavIsMutable();
            nav_.add(builderForValue.build());
        }
        /**
         * <code>repeated NewsNavigationBar nav = 4;</code>
         */
        private void addNav(
                int index, NewsNavigationBar.Builder builderForValue) {
            ensureNavIsMutable();
            nav_.add(index, builderForValue.build());
        }
        /**
         * <code>repeated NewsNavigationBar nav = 4;</code>
         */
        private void addAllNav(
                Iterable<? extends NewsNavigationBar> values) {
            ensureNavIsMutable();
            AbstractMessageLite.addAll(
                    values, nav_);
        }
        /**
         * <code>repeated NewsNavigationBar nav = 4;</code>
         */
        private void clearNav() {
            nav_ = emptyProtobufList();
        }
        /**
         * <code>repeated NewsNavigationBar nav = 4;</code>
         */
        private void removeNav(int index) {
            ensureNavIsMutable();
            nav_.remove(index);
        }

        public static NewsConfig parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static NewsConfig parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static NewsConfig parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static NewsConfig parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static NewsConfig parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static NewsConfig parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static NewsConfig parseFrom(java.io.InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static NewsConfig parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static NewsConfig parseDelimitedFrom(java.io.InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static NewsConfig parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static NewsConfig parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static NewsConfig parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(NewsConfig prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        NewsConfig, Builder> implements
                NewsConfigOrBuilder {
            // Construct using com.dorlarix.im.PbNews.NewsConfig.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>repeated NewsInput input = 3;</code>
             */
            @Override
            public java.util.List<NewsInput> getInputList() {
                return java.util.Collections.unmodifiableList(
                        instance.getInputList());
            }
            /**
             * <code>repeated NewsInput input = 3;</code>
             */
            @Override
            public int getInputCount() {
                return instance.getInputCount();
            }/**
             * <code>repeated NewsInput input = 3;</code>
             */
            @Override
            public NewsInput getInput(int index) {
                return instance.getInput(index);
            }
            /**
             * <code>repeated NewsInput input = 3;</code>
             */
            public Builder setInput(
                    int index, NewsInput value) {
                copyOnWrite();
                instance.setInput(index, value);
                return this;
            }
            /**
             * <code>repeated NewsInput input = 3;</code>
             */
            public Builder setInput(
                    int index, NewsInput.Builder builderForValue) {
                copyOnWrite();
                instance.setInput(index,
                        builderForValue);
                return this;
            }
            /**
             * <code>repeated NewsInput input = 3;</code>
             */
            public Builder addInput(NewsInput value) {
                copyOnWrite();
                instance.addInput(value);
                return this;
            }
            /**
             * <code>repeated NewsInput input = 3;</code>
             */
            public Builder addInput(
                    int index, NewsInput value) {
                copyOnWrite();
                instance.addInput(index, value);
                return this;
            }
            /**
             * <code>repeated NewsInput input = 3;</code>
             */
            public Builder addInput(
                    NewsInput.Builder builderForValue) {
                copyOnWrite();
                instance.addInput(builderForValue);
                return this;
            }
            /**
             * <code>repeated NewsInput input = 3;</code>
             */
            public Builder addInput(
                    int index, NewsInput.Builder builderForValue) {
                copyOnWrite();
                instance.addInput(index,
                        builderForValue);
                return this;
            }
            /**
             * <code>repeated NewsInput input = 3;</code>
             */
            public Builder addAllInput(
                    Iterable<? extends NewsInput> values) {
                copyOnWrite();
                instance.addAllInput(values);
                return this;
            }
            /**
             * <code>repeated NewsInput input = 3;</code>
             */
            public Builder clearInput() {
                copyOnWrite();
                instance.clearInput();
                return this;
            }
            /**
             * <code>repeated NewsInput input = 3;</code>
             */
            public Builder removeInput(int index) {
                copyOnWrite();
                instance.removeInput(index);
                return this;
            }

            /**
             * <code>repeated NewsNavigationBar nav = 4;</code>
             */
            @Override
            public java.util.List<NewsNavigationBar> getNavList() {
                return java.util.Collections.unmodifiableList(
                        instance.getNavList());
            }
            /**
             * <code>repeated NewsNavigationBar nav = 4;</code>
             */
            @Override
            public int getNavCount() {
                return instance.getNavCount();
            }/**
             * <code>repeated NewsNavigationBar nav = 4;</code>
             */
            @Override
            public NewsNavigationBar getNav(int index) {
                return instance.getNav(index);
            }
            /**
             * <code>repeated NewsNavigationBar nav = 4;</code>
             */
            public Builder setNav(
                    int index, NewsNavigationBar value) {
                copyOnWrite();
                instance.setNav(index, value);
                return this;
            }
            /**
             * <code>repeated NewsNavigationBar nav = 4;</code>
             */
            public Builder setNav(
                    int index, NewsNavigationBar.Builder builderForValue) {
                copyOnWrite();
                instance.setNav(index,
                        builderForValue);
                return this;
            }
            /**
             * <code>repeated NewsNavigationBar nav = 4;</code>
             */
            public Builder addNav(NewsNavigationBar value) {
                copyOnWrite();
                instance.addNav(value);
                return this;
            }
            /**
             * <code>repeated NewsNavigationBar nav = 4;</code>
             */
            public Builder addNav(
                    int index, NewsNavigationBar value) {
                copyOnWrite();
                instance.addNav(index, value);
                return this;
            }
            /**
             * <code>repeated NewsNavigationBar nav = 4;</code>
             */
            public Builder addNav(
                    NewsNavigationBar.Builder builderForValue) {
                copyOnWrite();
                instance.addNav(builderForValue);
                return this;
            }
            /**
             * <code>repeated NewsNavigationBar nav = 4;</code>
             */
            public Builder addNav(
                    int index, NewsNavigationBar.Builder builderForValue) {
                copyOnWrite();
                instance.addNav(index,
                        builderForValue);
                return this;
            }
            /**
             * <code>repeated NewsNavigationBar nav = 4;</code>
             */
            public Builder addAllNav(
                    Iterable<? extends NewsNavigationBar> values) {
                copyOnWrite();
                instance.addAllNav(values);
                return this;
            }
            /**
             * <code>repeated NewsNavigationBar nav = 4;</code>
             */
            public Builder clearNav() {
                copyOnWrite();
                instance.clearNav();
                return this;
            }
            /**
             * <code>repeated NewsNavigationBar nav = 4;</code>
             */
            public Builder removeNav(int index) {
                copyOnWrite();
                instance.removeNav(index);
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
                    return new NewsConfig();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "input_",
                            NewsInput.class,
                            "nav_",
                            NewsNavigationBar.class,
                    };
                    String info =
                            "\u0000\u0002\u0000\u0000\u0003\u0004\u0002\u0000\u0002\u0000\u0003\u001b" +
                                    "\u0004\u001b";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<NewsConfig> parser = PARSER;
                    if (parser == null) {
                        synchronized (NewsConfig.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<NewsConfig>(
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


        private static final NewsConfig DEFAULT_INSTANCE;
        static {
            NewsConfig defaultInstance = new NewsConfig();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    NewsConfig.class, defaultInstance);
        }

        public static NewsConfig getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<NewsConfig> PARSER;

        public static com.google.protobuf.Parser<NewsConfig> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface NewsNavigationBarOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>NewsMenu menu = 1;</code>
         */
        boolean hasMenu();
        /**
         * <code>NewsMenu menu = 1;</code>
         */
        NewsMenu getMenu();

        /**
         * <code>repeated NewsMenu menus = 4;</code>
         */
        java.util.List<NewsMenu>
        getMenusList();
        /**
         * <code>repeated NewsMenu menus = 4;</code>
         */
        NewsMenu getMenus(int index);
        /**
         * <code>repeated NewsMenu menus = 4;</code>
         */
        int getMenusCount();
    }
    public  static final class NewsNavigationBar extends
            GeneratedMessageLite<
                    NewsNavigationBar, NewsNavigationBar.Builder> implements
            NewsNavigationBarOrBuilder {
        private NewsNavigationBar() {
            menus_ = emptyProtobufList();
        }
        public static final int MENU_FIELD_NUMBER = 1;
        private NewsMenu menu_;
        /**
         * <code>NewsMenu menu = 1;</code>
         */
        @Override
        public boolean hasMenu() {
            return menu_ != null;
        }
        /**
         * <code>NewsMenu menu = 1;</code>
         */
        @Override
        public NewsMenu getMenu() {
            return menu_ == null ? NewsMenu.getDefaultInstance() : menu_;
        }
        /**
         * <code>NewsMenu menu = 1;</code>
         */
        private void setMenu(NewsMenu value) {
            value.getClass();
            menu_ = value;

        }
        /**
         * <code>NewsMenu menu = 1;</code>
         */
        private void setMenu(
                NewsMenu.Builder builderForValue) {
            menu_ = builderForValue.build();

        }
        /**
         * <code>NewsMenu menu = 1;</code>
         */
        private void mergeMenu(NewsMenu value) {
            value.getClass();
            if (menu_ != null &&
                    menu_ != NewsMenu.getDefaultInstance()) {
                menu_ =
                        NewsMenu.newBuilder(menu_).mergeFrom(value).buildPartial();
            } else {
                menu_ = value;
            }

        }
        /**
         * <code>NewsMenu menu = 1;</code>
         */
        private void clearMenu() {  menu_ = null;

        }

        public static final int MENUS_FIELD_NUMBER = 4;
        private Internal.ProtobufList<NewsMenu> menus_;
        /**
         * <code>repeated NewsMenu menus = 4;</code>
         */
        @Override
        public java.util.List<NewsMenu> getMenusList() {
            return menus_;
        }
        /**
         * <code>repeated NewsMenu menus = 4;</code>
         */
        public java.util.List<? extends NewsMenuOrBuilder>
        getMenusOrBuilderList() {
            return menus_;
        }
        /**
         * <code>repeated NewsMenu menus = 4;</code>
         */
        @Override
        public int getMenusCount() {
            return menus_.size();
        }
        /**
         * <code>repeated NewsMenu menus = 4;</code>
         */
        @Override
        public NewsMenu getMenus(int index) {
            return menus_.get(index);
        }
        /**
         * <code>repeated NewsMenu menus = 4;</code>
         */
        public NewsMenuOrBuilder getMenusOrBuilder(
                int index) {
            return menus_.get(index);
        }
        private void ensureMenusIsMutable() {
            if (!menus_.isModifiable()) {
                menus_ =
                        GeneratedMessageLite.mutableCopy(menus_);
            }
        }
        /**
         * <code>repeated NewsMenu menus = 4;</code>
         */
        private void setMenus(
                int index, NewsMenu value) {
            value.getClass();
            ensureMenusIsMutable();
            menus_.set(index, value);
        }
        /**
         * <code>repeated NewsMenu menus = 4;</code>
         */
        private void setMenus(
                int index, NewsMenu.Builder builderForValue) {
            ensureMenusIsMutable();
            menus_.set(index, builderForValue.build());
        }
        /**
         * <code>repeated NewsMenu menus = 4;</code>
         */
        private void addMenus(NewsMenu value) {
            value.getClass();
            ensureMenusIsMutable();
            menus_.add(value);
        }
        /**
         * <code>repeated NewsMenu menus = 4;</code>
         */
        private void addMenus(
                int index, NewsMenu value) {
            value.getClass();
            ensureMenusIsMutable();
            menus_.add(index, value);
        }
        /**
         * <code>repeated NewsMenu menus = 4;</code>
         */
        private void addMenus(
                NewsMenu.Builder builderForValue) {
            ensureMenusIsMutable();
            menus_.add(builderForValue.build());
        }
        /**
         * <code>repeated NewsMenu menus = 4;</code>
         */
        private void addMenus(
                int index, NewsMenu.Builder builderForValue) {
            ensureMenusIsMutable();
            menus_.add(index, builderForValue.build());
        }
        /**
         * <code>repeated NewsMenu menus = 4;</code>
         */
        private void addAllMenus(
                Iterable<? extends NewsMenu> values) {
            ensureMenusIsMutable();
            AbstractMessageLite.addAll(
                    values, menus_);
        }
        /**
         * <code>repeated NewsMenu menus = 4;</code>
         */
        private void clearMenus() {
            menus_ = emptyProtobufList();
        }
        /**
         * <code>repeated NewsMenu menus = 4;</code>
         */
        private void removeMenus(int index) {
            ensureMenusIsMutable();
            menus_.remove(index);
        }

        public static NewsNavigationBar parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static NewsNavigationBar parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static NewsNavigationBar parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static NewsNavigationBar parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static NewsNavigationBar parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static NewsNavigationBar parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static NewsNavigationBar parseFrom(java.io.InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static NewsNavigationBar parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static NewsNavigationBar parseDelimitedFrom(java.io.InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static NewsNavigationBar parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static NewsNavigationBar parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static NewsNavigationBar parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(NewsNavigationBar prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        NewsNavigationBar, Builder> implements
                NewsNavigationBarOrBuilder {
            // Construct using com.dorlarix.im.PbNews.NewsNavigationBar.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>NewsMenu menu = 1;</code>
             */
            @Override
            public boolean hasMenu() {
                return instance.hasMenu();
            }
            /**
             * <code>NewsMenu menu = 1;</code>
             */
            @Override
            public NewsMenu getMenu() {
                return instance.getMenu();
            }
            /**
             * <code>NewsMenu menu = 1;</code>
             */
            public Builder setMenu(NewsMenu value) {
                copyOnWrite();
                instance.setMenu(value);
                return this;
            }
            /**
             * <code>NewsMenu menu = 1;</code>
             */
            public Builder setMenu(
                    NewsMenu.Builder builderForValue) {
                copyOnWrite();
                instance.setMenu(builderForValue);
                return this;
            }
            /**
             * <code>NewsMenu menu = 1;</code>
             */
            public Builder mergeMenu(NewsMenu value) {
                copyOnWrite();
                instance.mergeMenu(value);
                return this;
            }
            /**
             * <code>NewsMenu menu = 1;</code>
             */
            public Builder clearMenu() {  copyOnWrite();
                instance.clearMenu();
                return this;
            }

            /**
             * <code>repeated NewsMenu menus = 4;</code>
             */
            @Override
            public java.util.List<NewsMenu> getMenusList() {
                return java.util.Collections.unmodifiableList(
                        instance.getMenusList());
            }
            /**
             * <code>repeated NewsMenu menus = 4;</code>
             */
            @Override
            public int getMenusCount() {
                return instance.getMenusCount();
            }/**
             * <code>repeated NewsMenu menus = 4;</code>
             */
            @Override
            public NewsMenu getMenus(int index) {
                return instance.getMenus(index);
            }
            /**
             * <code>repeated NewsMenu menus = 4;</code>
             */
            public Builder setMenus(
                    int index, NewsMenu value) {
                copyOnWrite();
                instance.setMenus(index, value);
                return this;
            }
            /**
             * <code>repeated NewsMenu menus = 4;</code>
             */
            public Builder setMenus(
                    int index, NewsMenu.Builder builderForValue) {
                copyOnWrite();
                instance.setMenus(index,
                        builderForValue);
                return this;
            }
            /**
             * <code>repeated NewsMenu menus = 4;</code>
             */
            public Builder addMenus(NewsMenu value) {
                copyOnWrite();
                instance.addMenus(value);
                return this;
            }
            /**
             * <code>repeated NewsMenu menus = 4;</code>
             */
            public Builder addMenus(
                    int index, NewsMenu value) {
                copyOnWrite();
                instance.addMenus(index, value);
                return this;
            }
            /**
             * <code>repeated NewsMenu menus = 4;</code>
             */
            public Builder addMenus(
                    NewsMenu.Builder builderForValue) {
                copyOnWrite();
                instance.addMenus(builderForValue);
                return this;
            }
            /**
             * <code>repeated NewsMenu menus = 4;</code>
             */
            public Builder addMenus(
                    int index, NewsMenu.Builder builderForValue) {
                copyOnWrite();
                instance.addMenus(index,
                        builderForValue);
                return this;
            }
            /**
             * <code>repeated NewsMenu menus = 4;</code>
             */
            public Builder addAllMenus(
                    Iterable<? extends NewsMenu> values) {
                copyOnWrite();
                instance.addAllMenus(values);
                return this;
            }
            /**
             * <code>repeated NewsMenu menus = 4;</code>
             */
            public Builder clearMenus() {
                copyOnWrite();
                instance.clearMenus();
                return this;
            }
            /**
             * <code>repeated NewsMenu menus = 4;</code>
             */
            public Builder removeMenus(int index) {
                copyOnWrite();
                instance.removeMenus(index);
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
                    return new NewsNavigationBar();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "menu_",
                            "menus_",
                            NewsMenu.class,
                    };
                    String info =
                            "\u0000\u0002\u0000\u0000\u0001\u0004\u0002\u0000\u0001\u0000\u0001\t\u0004" +
                                    "\u001b";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<NewsNavigationBar> parser = PARSER;
                    if (parser == null) {
                        synchronized (NewsNavigationBar.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<NewsNavigationBar>(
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


        private static final NewsNavigationBar DEFAULT_INSTANCE;
        static {
            NewsNavigationBar defaultInstance = new NewsNavigationBar();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    NewsNavigationBar.class, defaultInstance);
        }

        public static NewsNavigationBar getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<NewsNavigationBar> PARSER;

        public static com.google.protobuf.Parser<NewsNavigationBar> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface NewsInputOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>string url = 4;</code>
         */
        String getUrl();
        /**
         * <code>string url = 4;</code>
         */
        ByteString
        getUrlBytes();
    }
    public  static final class NewsInput extends
            GeneratedMessageLite<
                    NewsInput, NewsInput.Builder> implements
            NewsInputOrBuilder {
        private NewsInput() {
            url_ = "";
        }
        public static final int URL_FIELD_NUMBER = 4;
        private String url_;
        /**
         * <code>string url = 4;</code>
         */
        @Override
        public String getUrl() {
            return url_;
        }
        /**
         * <code>string url = 4;</code>
         */
        @Override
        public ByteString
        getUrlBytes() {
            return ByteString.copyFromUtf8(url_);
        }
        /**
         * <code>string url = 4;</code>
         */
        private void setUrl(
                String value) {
            value.getClass();

            url_ = value;
        }
        /**
         * <code>string url = 4;</code>
         */
        private void clearUrl() {

            url_ = getDefaultInstance().getUrl();
        }
        /**
         * <code>string url = 4;</code>
         */
        private void setUrlBytes(
                ByteString value) {
            value.getClass();
            checkByteStringIsUtf8(value);
            url_ = value.toStringUtf8();

        }

        public static NewsInput parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static NewsInput parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static NewsInput parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static NewsInput parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static NewsInput parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static NewsInput parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static NewsInput parseFrom(java.io.InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static NewsInput parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static NewsInput parseDelimitedFrom(java.io.InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static NewsInput parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static NewsInput parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static NewsInput parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(NewsInput prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        NewsInput, Builder> implements
                NewsInputOrBuilder {
            // Construct using com.dorlarix.im.PbNews.NewsInput.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>string url = 4;</code>
             */
            @Override
            public String getUrl() {
                return instance.getUrl();
            }
            /**
             * <code>string url = 4;</code>
             */
            @Override
            public ByteString
            getUrlBytes() {
                return instance.getUrlBytes();
            }
            /**
             * <code>string url = 4;</code>
             */
            public Builder setUrl(
                    String value) {
                copyOnWrite();
                instance.setUrl(value);
                return this;
            }
            /**
             * <code>string url = 4;</code>
             */
            public Builder clearUrl() {
                copyOnWrite();
                instance.clearUrl();
                return this;
            }
            /**
             * <code>string url = 4;</code>
             */
            public Builder setUrlBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setUrlBytes(value);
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
                    return new NewsInput();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "url_",
                    };
                    String info =
                            "\u0000\u0001\u0000\u0000\u0004\u0004\u0001\u0000\u0000\u0000\u0004\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<NewsInput> parser = PARSER;
                    if (parser == null) {
                        synchronized (NewsInput.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<NewsInput>(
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


        private static final NewsInput DEFAULT_INSTANCE;
        static {
            NewsInput defaultInstance = new NewsInput();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    NewsInput.class, defaultInstance);
        }

        public static NewsInput getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<NewsInput> PARSER;

        public static com.google.protobuf.Parser<NewsInput> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface NewsMenuOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>string name = 2;</code>
         */
        String getName();
        /**
         * <code>string name = 2;</code>
         */
        ByteString
        getNameBytes();

        /**
         * <code>string url = 3;</code>
         */
        String getUrl();
        /**
         * <code>string url = 3;</code>
         */
        ByteString
        getUrlBytes();
    }
    public  static final class NewsMenu extends
            GeneratedMessageLite<
                    NewsMenu, NewsMenu.Builder> implements
            NewsMenuOrBuilder {
        private NewsMenu() {
            name_ = "";
            url_ = "";
        }
        public static final int NAME_FIELD_NUMBER = 2;
        private String name_;
        /**
         * <code>string name = 2;</code>
         */
        @Override
        public String getName() {
            return name_;
        }
        /**
         * <code>string name = 2;</code>
         */
        @Override
        public ByteString
        getNameBytes() {
            return ByteString.copyFromUtf8(name_);
        }
        /**
         * <code>string name = 2;</code>
         */
        private void setName(
                String value) {
            value.getClass();

            name_ = value;
        }
        /**
         * <code>string name = 2;</code>
         */
        private void clearName() {

            name_ = getDefaultInstance().getName();
        }
        /**
         * <code>string name = 2;</code>
         */
        private void setNameBytes(
                ByteString value) {
            value.getClass();
            checkByteStringIsUtf8(value);
            name_ = value.toStringUtf8();

        }

        public static final int URL_FIELD_NUMBER = 3;
        private String url_;
        /**
         * <code>string url = 3;</code>
         */
        @Override
        public String getUrl() {
            return url_;
        }
        /**
         * <code>string url = 3;</code>
         */
        @Override
        public ByteString
        getUrlBytes() {
            return ByteString.copyFromUtf8(url_);
        }
        /**
         * <code>string url = 3;</code>
         */
        private void setUrl(
                String value) {
            value.getClass();

            url_ = value;
        }
        /**
         * <code>string url = 3;</code>
         */
        private void clearUrl() {

            url_ = getDefaultInstance().getUrl();
        }
        /**
         * <code>string url = 3;</code>
         */
        private void setUrlBytes(
                ByteString value) {
            value.getClass();
            checkByteStringIsUtf8(value);
            url_ = value.toStringUtf8();

        }

        public static NewsMenu parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static NewsMenu parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static NewsMenu parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static NewsMenu parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static NewsMenu parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static NewsMenu parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static NewsMenu parseFrom(java.io.InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static NewsMenu parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static NewsMenu parseDelimitedFrom(java.io.InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static NewsMenu parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static NewsMenu parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static NewsMenu parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(NewsMenu prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        NewsMenu, Builder> implements
                NewsMenuOrBuilder {
            // Construct using com.dorlarix.im.PbNews.NewsMenu.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>string name = 2;</code>
             */
            @Override
            public String getName() {
                return instance.getName();
            }
            /**
             * <code>string name = 2;</code>
             */
            @Override
            public ByteString
            getNameBytes() {
                return instance.getNameBytes();
            }
            /**
             * <code>string name = 2;</code>
             */
            public Builder setName(
                    String value) {
                copyOnWrite();
                instance.setName(value);
                return this;
            }
            /**
             * <code>string name = 2;</code>
             */
            public Builder clearName() {
                copyOnWrite();
                instance.clearName();
                return this;
            }
            /**
             * <code>string name = 2;</code>
             */
            public Builder setNameBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setNameBytes(value);
                return this;
            }

            /**
             * <code>string url = 3;</code>
             */
            @Override
            public String getUrl() {
                return instance.getUrl();
            }
            /**
             * <code>string url = 3;</code>
             */
            @Override
            public ByteString
            getUrlBytes() {
                return instance.getUrlBytes();
            }
            /**
             * <code>string url = 3;</code>
             */
            public Builder setUrl(
                    String value) {
                copyOnWrite();
                instance.setUrl(value);
                return this;
            }
            /**
             * <code>string url = 3;</code>
             */
            public Builder clearUrl() {
                copyOnWrite();
                instance.clearUrl();
                return this;
            }
            /**
             * <code>string url = 3;</code>
             */
            public Builder setUrlBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setUrlBytes(value);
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
                    return new NewsMenu();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "name_",
                            "url_",
                    };
                    String info =
                            "\u0000\u0002\u0000\u0000\u0002\u0003\u0002\u0000\u0000\u0000\u0002\u0208\u0003" +
                                    "\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<NewsMenu> parser = PARSER;
                    if (parser == null) {
                        synchronized (NewsMenu.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<NewsMenu>(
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


        private static final NewsMenu DEFAULT_INSTANCE;
        static {
            NewsMenu defaultInstance = new NewsMenu();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    NewsMenu.class, defaultInstance);
        }

        public static NewsMenu getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<NewsMenu> PARSER;

        public static com.google.protobuf.Parser<NewsMenu> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface NewsInfoOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>int64 nid = 1;</code>
         */
        long getNid();

        /**
         * <code>int64 mid = 2;</code>
         */
        long getMid();

        /**
         * <code>int64 ctm = 3;</code>
         */
        long getCtm();

        /**
         * <code>int64 mtm = 4;</code>
         */
        long getMtm();

        /**
         * <code>int64 dtm = 5;</code>
         */
        long getDtm();

        /**
         * <code>int64 tags = 6;</code>
         */
        long getTags();

        /**
         * <code>int32 category = 7;</code>
         */
        int getCategory();

        /**
         * <code>int32 status = 8;</code>
         */
        int getStatus();

        /**
         * <code>string xid = 9;</code>
         */
        String getXid();
        /**
         * <code>string xid = 9;</code>
         */
        ByteString
                getXidBytes();

        /**
         * <code>string key = 10;</code>
         */
        String getKey();
        /**
         * <code>string key = 10;</code>
         */
        ByteString
                getKeyBytes();

        /**
         * <code>string name = 11;</code>
         */
        String getName();
        /**
         * <code>string name = 11;</code>
         */
        ByteString
                getNameBytes();

        /**
         * <code>string avatar = 12;</code>
         */
        String getAvatar();
        /**
         * <code>string avatar = 12;</code>
         */
        ByteString
                getAvatarBytes();

        /**
         * <code>bytes config = 13;</code>
         */
        ByteString getConfig();
    }
    public  static final class NewsInfo extends
            GeneratedMessageLite<
                    NewsInfo, NewsInfo.Builder> implements
            NewsInfoOrBuilder {
        private NewsInfo() {
            xid_ = "";
            key_ = "";
            name_ = "";
            avatar_ = "";
            config_ = ByteString.EMPTY;
        }
        public static final int NID_FIELD_NUMBER = 1;
        private long nid_;
        /**
         * <code>int64 nid = 1;</code>
         */
        @Override
        public long getNid() {
            return nid_;
        }
        /**
         * <code>int64 nid = 1;</code>
         */
        private void setNid(long value) {

            nid_ = value;
        }
        /**
         * <code>int64 nid = 1;</code>
         */
        private void clearNid() {

            nid_ = 0L;
        }

        public static final int MID_FIELD_NUMBER = 2;
        private long mid_;
        /**
         * <code>int64 mid = 2;</code>
         */
        @Override
        public long getMid() {
            return mid_;
        }
        /**
         * <code>int64 mid = 2;</code>
         */
        private void setMid(long value) {

            mid_ = value;
        }
        /**
         * <code>int64 mid = 2;</code>
         */
        private void clearMid() {

            mid_ = 0L;
        }

        public static final int CTM_FIELD_NUMBER = 3;
        private long ctm_;
        /**
         * <code>int64 ctm = 3;</code>
         */
        @Override
        public long getCtm() {
            return ctm_;
        }
        /**
         * <code>int64 ctm = 3;</code>
         */
        private void setCtm(long value) {

            ctm_ = value;
        }
        /**
         * <code>int64 ctm = 3;</code>
         */
        private void clearCtm() {

            ctm_ = 0L;
        }

        public static final int MTM_FIELD_NUMBER = 4;
        private long mtm_;
        /**
         * <code>int64 mtm = 4;</code>
         */
        @Override
        public long getMtm() {
            return mtm_;
        }
        /**
         * <code>int64 mtm = 4;</code>
         */
        private void setMtm(long value) {

            mtm_ = value;
        }
        /**
         * <code>int64 mtm = 4;</code>
         */
        private void clearMtm() {

            mtm_ = 0L;
        }

        public static final int DTM_FIELD_NUMBER = 5;
        private long dtm_;
        /**
         * <code>int64 dtm = 5;</code>
         */
        @Override
        public long getDtm() {
            return dtm_;
        }
        /**
         * <code>int64 dtm = 5;</code>
         */
        private void setDtm(long value) {

            dtm_ = value;
        }
        /**
         * <code>int64 dtm = 5;</code>
         */
        private void clearDtm() {

            dtm_ = 0L;
        }

        public static final int TAGS_FIELD_NUMBER = 6;
        private long tags_;
        /**
         * <code>int64 tags = 6;</code>
         */
        @Override
        public long getTags() {
            return tags_;
        }
        /**
         * <code>int64 tags = 6;</code>
         */
        private void setTags(long value) {

            tags_ = value;
        }
        /**
         * <code>int64 tags = 6;</code>
         */
        private void clearTags() {

            tags_ = 0L;
        }

        public static final int CATEGORY_FIELD_NUMBER = 7;
        private int category_;
        /**
         * <code>int32 category = 7;</code>
         */
        @Override
        public int getCategory() {
            return category_;
        }
        /**
         * <code>int32 category = 7;</code>
         */
        private void setCategory(int value) {

            category_ = value;
        }
        /**
         * <code>int32 category = 7;</code>
         */
        private void clearCategory() {

            category_ = 0;
        }

        public static final int STATUS_FIELD_NUMBER = 8;
        private int status_;
        /**
         * <code>int32 status = 8;</code>
         */
        @Override
        public int getStatus() {
            return status_;
        }
        /**
         * <code>int32 status = 8;</code>
         */
        private void setStatus(int value) {

            status_ = value;
        }
        /**
         * <code>int32 status = 8;</code>
         */
        private void clearStatus() {

            status_ = 0;
        }

        public static final int XID_FIELD_NUMBER = 9;
        private String xid_;
        /**
         * <code>string xid = 9;</code>
         */
        @Override
        public String getXid() {
            return xid_;
        }
        /**
         * <code>string xid = 9;</code>
         */
        @Override
        public ByteString
                getXidBytes() {
            return ByteString.copyFromUtf8(xid_);
        }
        /**
         * <code>string xid = 9;</code>
         */
        private void setXid(
                String value) {
            value.getClass();

            xid_ = value;
        }
        /**
         * <code>string xid = 9;</code>
         */
        private void clearXid() {

            xid_ = getDefaultInstance().getXid();
        }
        /**
         * <code>string xid = 9;</code>
         */
        private void setXidBytes(
                ByteString value) {
            value.getClass();
            checkByteStringIsUtf8(value);
            xid_ = value.toStringUtf8();

        }

        public static final int KEY_FIELD_NUMBER = 10;
        private String key_;
        /**
         * <code>string key = 10;</code>
         */
        @Override
        public String getKey() {
            return key_;
        }
        /**
         * <code>string key = 10;</code>
         */
        @Override
        public ByteString
                getKeyBytes() {
            return ByteString.copyFromUtf8(key_);
        }
        /**
         * <code>string key = 10;</code>
         */
        private void setKey(
                String value) {
            value.getClass();

            key_ = value;
        }
        /**
         * <code>string key = 10;</code>
         */
        private void clearKey() {

            key_ = getDefaultInstance().getKey();
        }
        /**
         * <code>string key = 10;</code>
         */
        private void setKeyBytes(
                ByteString value) {
            value.getClass();
            checkByteStringIsUtf8(value);
            key_ = value.toStringUtf8();

        }

        public static final int NAME_FIELD_NUMBER = 11;
        private String name_;
        /**
         * <code>string name = 11;</code>
         */
        @Override
        public String getName() {
            return name_;
        }
        /**
         * <code>string name = 11;</code>
         */
        @Override
        public ByteString
                getNameBytes() {
            return ByteString.copyFromUtf8(name_);
        }
        /**
         * <code>string name = 11;</code>
         */
        private void setName(
                String value) {
            value.getClass();

            name_ = value;
        }
        /**
         * <code>string name = 11;</code>
         */
        private void clearName() {

            name_ = getDefaultInstance().getName();
        }
        /**
         * <code>string name = 11;</code>
         */
        private void setNameBytes(
                ByteString value) {
            value.getClass();
            checkByteStringIsUtf8(value);
            name_ = value.toStringUtf8();

        }

        public static final int AVATAR_FIELD_NUMBER = 12;
        private String avatar_;
        /**
         * <code>string avatar = 12;</code>
         */
        @Override
        public String getAvatar() {
            return avatar_;
        }
        /**
         * <code>string avatar = 12;</code>
         */
        @Override
        public ByteString
                getAvatarBytes() {
            return ByteString.copyFromUtf8(avatar_);
        }
        /**
         * <code>string avatar = 12;</code>
         */
        private void setAvatar(
                String value) {
            value.getClass();

            avatar_ = value;
        }
        /**
         * <code>string avatar = 12;</code>
         */
        private void clearAvatar() {

            avatar_ = getDefaultInstance().getAvatar();
        }
        /**
         * <code>string avatar = 12;</code>
         */
        private void setAvatarBytes(
                ByteString value) {
            value.getClass();
            checkByteStringIsUtf8(value);
            avatar_ = value.toStringUtf8();

        }

        public static final int CONFIG_FIELD_NUMBER = 13;
        private ByteString config_;
        /**
         * <code>bytes config = 13;</code>
         */
        @Override
        public ByteString getConfig() {
            return config_;
        }
        /**
         * <code>bytes config = 13;</code>
         */
        private void setConfig(ByteString value) {
            value.getClass();

            config_ = value;
        }
        /**
         * <code>bytes config = 13;</code>
         */
        private void clearConfig() {

            config_ = getDefaultInstance().getConfig();
        }

        public static NewsInfo parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static NewsInfo parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static NewsInfo parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static NewsInfo parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static NewsInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static NewsInfo parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static NewsInfo parseFrom(java.io.InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static NewsInfo parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static NewsInfo parseDelimitedFrom(java.io.InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static NewsInfo parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static NewsInfo parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static NewsInfo parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(NewsInfo prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        NewsInfo, Builder> implements
                NewsInfoOrBuilder {
            // Construct using com.dorlarix.im.PbNews.NewsInfo.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>int64 nid = 1;</code>
             */
            @Override
            public long getNid() {
                return instance.getNid();
            }
            /**
             * <code>int64 nid = 1;</code>
             */
            public Builder setNid(long value) {
                copyOnWrite();
                instance.setNid(value);
                return this;
            }
            /**
             * <code>int64 nid = 1;</code>
             */
            public Builder clearNid() {
                copyOnWrite();
                instance.clearNid();
                return this;
            }

            /**
             * <code>int64 mid = 2;</code>
             */
            @Override
            public long getMid() {
                return instance.getMid();
            }
            /**
             * <code>int64 mid = 2;</code>
             */
            public Builder setMid(long value) {
                copyOnWrite();
                instance.setMid(value);
                return this;
            }
            /**
             * <code>int64 mid = 2;</code>
             */
            public Builder clearMid() {
                copyOnWrite();
                instance.clearMid();
                return this;
            }

            /**
             * <code>int64 ctm = 3;</code>
             */
            @Override
            public long getCtm() {
                return instance.getCtm();
            }
            /**
             * <code>int64 ctm = 3;</code>
             */
            public Builder setCtm(long value) {
                copyOnWrite();
                instance.setCtm(value);
                return this;
            }
            /**
             * <code>int64 ctm = 3;</code>
             */
            public Builder clearCtm() {
                copyOnWrite();
                instance.clearCtm();
                return this;
            }

            /**
             * <code>int64 mtm = 4;</code>
             */
            @Override
            public long getMtm() {
                return instance.getMtm();
            }
            /**
             * <code>int64 mtm = 4;</code>
             */
            public Builder setMtm(long value) {
                copyOnWrite();
                instance.setMtm(value);
                return this;
            }
            /**
             * <code>int64 mtm = 4;</code>
             */
            public Builder clearMtm() {
                copyOnWrite();
                instance.clearMtm();
                return this;
            }

            /**
             * <code>int64 dtm = 5;</code>
             */
            @Override
            public long getDtm() {
                return instance.getDtm();
            }
            /**
             * <code>int64 dtm = 5;</code>
             */
            public Builder setDtm(long value) {
                copyOnWrite();
                instance.setDtm(value);
                return this;
            }
            /**
             * <code>int64 dtm = 5;</code>
             */
            public Builder clearDtm() {
                copyOnWrite();
                instance.clearDtm();
                return this;
            }

            /**
             * <code>int64 tags = 6;</code>
             */
            @Override
            public long getTags() {
                return instance.getTags();
            }
            /**
             * <code>int64 tags = 6;</code>
             */
            public Builder setTags(long value) {
                copyOnWrite();
                instance.setTags(value);
                return this;
            }
            /**
             * <code>int64 tags = 6;</code>
             */
            public Builder clearTags() {
                copyOnWrite();
                instance.clearTags();
                return this;
            }

            /**
             * <code>int32 category = 7;</code>
             */
            @Override
            public int getCategory() {
                return instance.getCategory();
            }
            /**
             * <code>int32 category = 7;</code>
             */
            public Builder setCategory(int value) {
                copyOnWrite();
                instance.setCategory(value);
                return this;
            }
            /**
             * <code>int32 category = 7;</code>
             */
            public Builder clearCategory() {
                copyOnWrite();
                instance.clearCategory();
                return this;
            }

            /**
             * <code>int32 status = 8;</code>
             */
            @Override
            public int getStatus() {
                return instance.getStatus();
            }
            /**
             * <code>int32 status = 8;</code>
             */
            public Builder setStatus(int value) {
                copyOnWrite();
                instance.setStatus(value);
                return this;
            }
            /**
             * <code>int32 status = 8;</code>
             */
            public Builder clearStatus() {
                copyOnWrite();
                instance.clearStatus();
                return this;
            }

            /**
             * <code>string xid = 9;</code>
             */
            @Override
            public String getXid() {
                return instance.getXid();
            }
            /**
             * <code>string xid = 9;</code>
             */
            @Override
            public ByteString
            getXidBytes() {
                return instance.getXidBytes();
            }
            /**
             * <code>string xid = 9;</code>
             */
            public Builder setXid(
                    String value) {
                copyOnWrite();
                instance.setXid(value);
                return this;
            }
            /**
             * <code>string xid = 9;</code>
             */
            public Builder clearXid() {
                copyOnWrite();
                instance.clearXid();
                return this;
            }
            /**
             * <code>string xid = 9;</code>
             */
            public Builder setXidBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setXidBytes(value);
                return this;
            }

            /**
             * <code>string key = 10;</code>
             */
            @Override
            public String getKey() {
                return instance.getKey();
            }
            /**
             * <code>string key = 10;</code>
             */
            @Override
            public ByteString
            getKeyBytes() {
                return instance.getKeyBytes();
            }
            /**
             * <code>string key = 10;</code>
             */
            public Builder setKey(
                    String value) {
                copyOnWrite();
                instance.setKey(value);
                return this;
            }
            /**
             * <code>string key = 10;</code>
             */
            public Builder clearKey() {
                copyOnWrite();
                instance.clearKey();
                return this;
            }
            /**
             * <code>string key = 10;</code>
             */
            public Builder setKeyBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setKeyBytes(value);
                return this;
            }

            /**
             * <code>string name = 11;</code>
             */
            @Override
            public String getName() {
                return instance.getName();
            }
            /**
             * <code>string name = 11;</code>
             */
            @Override
            public ByteString
            getNameBytes() {
                return instance.getNameBytes();
            }
            /**
             * <code>string name = 11;</code>
             */
            public Builder setName(
                    String value) {
                copyOnWrite();
                instance.setName(value);
                return this;
            }
            /**
             * <code>string name = 11;</code>
             */
            public Builder clearName() {
                copyOnWrite();
                instance.clearName();
                return this;
            }
            /**
             * <code>string name = 11;</code>
             */
            public Builder setNameBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setNameBytes(value);
                return this;
            }

            /**
             * <code>string avatar = 12;</code>
             */
            @Override
            public String getAvatar() {
                return instance.getAvatar();
            }
            /**
             * <code>string avatar = 12;</code>
             */
            @Override
            public ByteString
            getAvatarBytes() {
                return instance.getAvatarBytes();
            }
            /**
             * <code>string avatar = 12;</code>
             */
            public Builder setAvatar(
                    String value) {
                copyOnWrite();
                instance.setAvatar(value);
                return this;
            }
            /**
             * <code>string avatar = 12;</code>
             */
            public Builder clearAvatar() {
                copyOnWrite();
                instance.clearAvatar();
                return this;
            }
            /**
             * <code>string avatar = 12;</code>
             */
            public Builder setAvatarBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setAvatarBytes(value);
                return this;
            }

            /**
             * <code>bytes config = 13;</code>
             */
            @Override
            public ByteString getConfig() {
                return instance.getConfig();
            }
            /**
             * <code>bytes config = 13;</code>
             */
            public Builder setConfig(ByteString value) {
                copyOnWrite();
                instance.setConfig(value);
                return this;
            }
            /**
             * <code>bytes config = 13;</code>
             */
            public Builder clearConfig() {
                copyOnWrite();
                instance.clearConfig();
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
                    return new NewsInfo();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "nid_",
                            "mid_",
                            "ctm_",
                            "mtm_",
                            "dtm_",
                            "tags_",
                            "category_",
                            "status_",
                            "xid_",
                            "key_",
                            "name_",
                            "avatar_",
                            "config_",
                    };
                    String info =
                            "\u0000\r\u0000\u0000\u0001\r\r\u0000\u0000\u0000\u0001\u0002\u0002\u0002\u0003" +
                                    "\u0002\u0004\u0002\u0005\u0002\u0006\u0002\u0007\u0004\u0008\u0004\t\u0208\n" +
                                    "\u0208\u000b\u0208\u000c\u0208\r\n";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<NewsInfo> parser = PARSER;
                    if (parser == null) {
                        synchronized (NewsInfo.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<NewsInfo>(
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


        private static final NewsInfo DEFAULT_INSTANCE;
        static {
            NewsInfo defaultInstance = new NewsInfo();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    NewsInfo.class, defaultInstance);
        }

        public static NewsInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<NewsInfo> PARSER;

        public static com.google.protobuf.Parser<NewsInfo> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface NewsInfosQueryOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>bool nocache = 3;</code>
         */
        boolean getNocache();

        /**
         * <code>repeated int64 nids = 4;</code>
         */
        java.util.List<Long> getNidsList();
        /**
         * <code>repeated int64 nids = 4;</code>
         */
        int getNidsCount();
        /**
         * <code>repeated int64 nids = 4;</code>
         */
        long getNids(int index);
    }
    public  static final class NewsInfosQuery extends
            GeneratedMessageLite<
                    NewsInfosQuery, NewsInfosQuery.Builder> implements
            NewsInfosQueryOrBuilder {
        private NewsInfosQuery() {
            nids_ = emptyLongList();
        }
        private int nidsMemoizedSerializedSize = -1;
        public static final int NOCACHE_FIELD_NUMBER = 3;
        private boolean nocache_;
        /**
         * <code>bool nocache = 3;</code>
         */
        @Override
        public boolean getNocache() {
            return nocache_;
        }
        /**
         * <code>bool nocache = 3;</code>
         */
        private void setNocache(boolean value) {

            nocache_ = value;
        }
        /**
         * <code>bool nocache = 3;</code>
         */
        private void clearNocache() {

            nocache_ = false;
        }

        public static final int NIDS_FIELD_NUMBER = 4;
        private Internal.LongList nids_;
        /**
         * <code>repeated int64 nids = 4;</code>
         */
        @Override
        public java.util.List<Long>
        getNidsList() {
            return nids_;
        }
        /**
         * <code>repeated int64 nids = 4;</code>
         */
        @Override
        public int getNidsCount() {
            return nids_.size();
        }
        /**
         * <code>repeated int64 nids = 4;</code>
         */
        @Override
        public long getNids(int index) {
            return nids_.getLong(index);
        }
        private void ensureNidsIsMutable() {
            if (!nids_.isModifiable()) {
                nids_ =
                        GeneratedMessageLite.mutableCopy(nids_);
            }
        }
        /**
         * <code>repeated int64 nids = 4;</code>
         */
        private void setNids(
                int index, long value) {
            ensureNidsIsMutable();
            nids_.setLong(index, value);
        }
        /**
         * <code>repeated int64 nids = 4;</code>
         */
        private void addNids(long value) {
            ensureNidsIsMutable();
            nids_.addLong(value);
        }
        /**
         * <code>repeated int64 nids = 4;</code>
         */
        private void addAllNids(
                Iterable<? extends Long> values) {
            ensureNidsIsMutable();
            AbstractMessageLite.addAll(
                    values, nids_);
        }
        /**
         * <code>repeated int64 nids = 4;</code>
         */
        private void clearNids() {
            nids_ = emptyLongList();
        }

        public static NewsInfosQuery parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static NewsInfosQuery parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static NewsInfosQuery parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static NewsInfosQuery parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static NewsInfosQuery parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static NewsInfosQuery parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static NewsInfosQuery parseFrom(java.io.InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static NewsInfosQuery parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static NewsInfosQuery parseDelimitedFrom(java.io.InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static NewsInfosQuery parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static NewsInfosQuery parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static NewsInfosQuery parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(NewsInfosQuery prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        NewsInfosQuery, Builder> implements
                NewsInfosQueryOrBuilder {
            // Construct using com.dorlarix.im.PbNews.NewsInfosQuery.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>bool nocache = 3;</code>
             */
            @Override
            public boolean getNocache() {
                return instance.getNocache();
            }
            /**
             * <code>bool nocache = 3;</code>
             */
            public Builder setNocache(boolean value) {
                copyOnWrite();
                instance.setNocache(value);
                return this;
            }
            /**
             * <code>bool nocache = 3;</code>
             */
            public Builder clearNocache() {
                copyOnWrite();
                instance.clearNocache();
                return this;
            }

            /**
             * <code>repeated int64 nids = 4;</code>
             */
            @Override
            public java.util.List<Long>
            getNidsList() {
                return java.util.Collections.unmodifiableList(
                        instance.getNidsList());
            }
            /**
             * <code>repeated int64 nids = 4;</code>
             */
            @Override
            public int getNidsCount() {
                return instance.getNidsCount();
            }/**
             * <code>repeated int64 nids = 4;</code>
             */
            @Override
            public long getNids(int index) {
                return instance.getNids(index);
            }
            /**
             * <code>repeated int64 nids = 4;</code>
             */
            public Builder setNids(
                    int index, long value) {
                copyOnWrite();
                instance.setNids(index, value);
                return this;
            }
            /**
             * <code>repeated int64 nids = 4;</code>
             */
            public Builder addNids(long value) {
                copyOnWrite();
                instance.addNids(value);
                return this;
            }
            /**
             * <code>repeated int64 nids = 4;</code>
             */
            public Builder addAllNids(
                    Iterable<? extends Long> values) {
                copyOnWrite();
                instance.addAllNids(values);
                return this;
            }
            /**
             * <code>repeated int64 nids = 4;</code>
             */
            public Builder clearNids() {
                copyOnWrite();
                instance.clearNids();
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
                    return new NewsInfosQuery();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "nocache_",
                            "nids_",
                    };
                    String info =
                            "\u0000\u0002\u0000\u0000\u0003\u0004\u0002\u0000\u0001\u0000\u0003\u0007\u0004" +
                                    "%";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<NewsInfosQuery> parser = PARSER;
                    if (parser == null) {
                        synchronized (NewsInfosQuery.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<NewsInfosQuery>(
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


        private static final NewsInfosQuery DEFAULT_INSTANCE;
        static {
            NewsInfosQuery defaultInstance = new NewsInfosQuery();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    NewsInfosQuery.class, defaultInstance);
        }

        public static NewsInfosQuery getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<NewsInfosQuery> PARSER;

        public static com.google.protobuf.Parser<NewsInfosQuery> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface NewsInfosQueryResponseOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>repeated NewsInfo data = 4;</code>
         */
        java.util.List<NewsInfo>
                getDataList();
        /**
         * <code>repeated NewsInfo data = 4;</code>
         */
        NewsInfo getData(int index);
        /**
         * <code>repeated NewsInfo data = 4;</code>
         */
        int getDataCount();

        /**
         * <code>repeated int64 eids = 5;</code>
         */
        java.util.List<Long> getEidsList();
        /**
         * <code>repeated int64 eids = 5;</code>
         */
        int getEidsCount();
        /**
         * <code>repeated int64 eids = 5;</code>
         */
        long getEids(int index);
    }
    public  static final class NewsInfosQueryResponse extends
            GeneratedMessageLite<
                    NewsInfosQueryResponse, NewsInfosQueryResponse.Builder> implements
            NewsInfosQueryResponseOrBuilder {
        private NewsInfosQueryResponse() {
            data_ = emptyProtobufList();
            eids_ = emptyLongList();
        }
        private int eidsMemoizedSerializedSize = -1;
        public static final int DATA_FIELD_NUMBER = 4;
        private Internal.ProtobufList<NewsInfo> data_;
        /**
         * <code>repeated NewsInfo data = 4;</code>
         */
        public java.util.List<NewsInfo> getDataList() {
            return data_;
        }
        /**
         * <code>repeated NewsInfo data = 4;</code>
         */
        public java.util.List<? extends NewsInfoOrBuilder>
        getDataOrBuilderList() {
            return data_;
        }
        /**
         * <code>repeated NewsInfo data = 4;</code>
         */
        @Override
        public int getDataCount() {
            return data_.size();
        }
        /**
         * <code>repeated NewsInfo data = 4;</code>
         */
        @Override
        public NewsInfo getData(int index) {
            return data_.get(index);
        }
        /**
         * <code>repeated NewsInfo data = 4;</code>
         */
        public NewsInfoOrBuilder getDataOrBuilder(
                int index) {
            return data_.get(index);
        }
        private void ensureDataIsMutable() {
            if (!data_.isModifiable()) {
                data_ =
                        GeneratedMessageLite.mutableCopy(data_);
            }
        }
        /**
         * <code>repeated NewsInfo data = 4;</code>
         */
        private void setData(
                int index, NewsInfo value) {
            value.getClass();
            ensureDataIsMutable();
            data_.set(index, value);
        }
        /**
         * <code>repeated NewsInfo data = 4;</code>
         */
        private void setData(
                int index, NewsInfo.Builder builderForValue) {
            ensureDataIsMutable();
            data_.set(index, builderForValue.build());
        }
        /**
         * <code>repeated NewsInfo data = 4;</code>
         */
        private void addData(NewsInfo value) {
            value.getClass();
            ensureDataIsMutable();
            data_.add(value);
        }
        /**
         * <code>repeated NewsInfo data = 4;</code>
         */
        private void addData(
                int index, NewsInfo value) {
            value.getClass();
            ensureDataIsMutable();
            data_.add(index, value);
        }
        /**
         * <code>repeated NewsInfo data = 4;</code>
         */
        private void addData(
                NewsInfo.Builder builderForValue) {
            ensureDataIsMutable();
            data_.add(builderForValue.build());
        }
        /**
         * <code>repeated NewsInfo data = 4;</code>
         */
        private void addData(
                int index, NewsInfo.Builder builderForValue) {
            ensureDataIsMutable();
            data_.add(index, builderForValue.build());
        }
        /**
         * <code>repeated NewsInfo data = 4;</code>
         */
        private void addAllData(
                Iterable<? extends NewsInfo> values) {
            ensureDataIsMutable();
            AbstractMessageLite.addAll(
                    values, data_);
        }
        /**
         * <code>repeated NewsInfo data = 4;</code>
         */
        private void clearData() {
            data_ = emptyProtobufList();
        }
        /**
         * <code>repeated NewsInfo data = 4;</code>
         */
        private void removeData(int index) {
            ensureDataIsMutable();
            data_.remove(index);
        }

        public static final int EIDS_FIELD_NUMBER = 5;
        private Internal.LongList eids_;
        /**
         * <code>repeated int64 eids = 5;</code>
         */
        @Override
        public java.util.List<Long>
        getEidsList() {
            return eids_;
        }
        /**
         * <code>repeated int64 eids = 5;</code>
         */
        @Override
        public int getEidsCount() {
            return eids_.size();
        }
        /**
         * <code>repeated int64 eids = 5;</code>
         */
        @Override
        public long getEids(int index) {
            return eids_.getLong(index);
        }
        private void ensureEidsIsMutable() {
            if (!eids_.isModifiable()) {
                eids_ =
                        GeneratedMessageLite.mutableCopy(eids_);
            }
        }
        /**
         * <code>repeated int64 eids = 5;</code>
         */
        private void setEids(
                int index, long value) {
            ensureEidsIsMutable();
            eids_.setLong(index, value);
        }
        /**
         * <code>repeated int64 eids = 5;</code>
         */
        private void addEids(long value) {
            ensureEidsIsMutable();
            eids_.addLong(value);
        }
        /**
         * <code>repeated int64 eids = 5;</code>
         */
        private void addAllEids(
                Iterable<? extends Long> values) {
            ensureEidsIsMutable();
            AbstractMessageLite.addAll(
                    values, eids_);
        }
        /**
         * <code>repeated int64 eids = 5;</code>
         */
        private void clearEids() {
            eids_ = emptyLongList();
        }

        public static NewsInfosQueryResponse parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static NewsInfosQueryResponse parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static NewsInfosQueryResponse parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static NewsInfosQueryResponse parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static NewsInfosQueryResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static NewsInfosQueryResponse parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static NewsInfosQueryResponse parseFrom(java.io.InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static NewsInfosQueryResponse parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static NewsInfosQueryResponse parseDelimitedFrom(java.io.InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static NewsInfosQueryResponse parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static NewsInfosQueryResponse parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static NewsInfosQueryResponse parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(NewsInfosQueryResponse prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        NewsInfosQueryResponse, Builder> implements
                NewsInfosQueryResponseOrBuilder {
            // Construct using com.dorlarix.im.PbNews.NewsInfosQueryResponse.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>repeated NewsInfo data = 4;</code>
             */
            @Override
            public java.util.List<NewsInfo> getDataList() {
                return java.util.Collections.unmodifiableList(
                        instance.getDataList());
            }
            /**
             * <code>repeated NewsInfo data = 4;</code>
             */
            @Override
            public int getDataCount() {
                return instance.getDataCount();
            }/**
             * <code>repeated NewsInfo data = 4;</code>
             */
            @Override
            public NewsInfo getData(int index) {
                return instance.getData(index);
            }
            /**
             * <code>repeated NewsInfo data = 4;</code>
             */
            public Builder setData(
                    int index, NewsInfo value) {
                copyOnWrite();
                instance.setData(index, value);
                return this;
            }
            /**
             * <code>repeated NewsInfo data = 4;</code>
             */
            public Builder setData(
                    int index, NewsInfo.Builder builderForValue) {
                copyOnWrite();
                instance.setData(index,
                        builderForValue);
                return this;
            }
            /**
             * <code>repeated NewsInfo data = 4;</code>
             */
            public Builder addData(NewsInfo value) {
                copyOnWrite();
                instance.addData(value);
                return this;
            }
            /**
             * <code>repeated NewsInfo data = 4;</code>
             */
            public Builder addData(
                    int index, NewsInfo value) {
                copyOnWrite();
                instance.addData(index, value);
                return this;
            }
            /**
             * <code>repeated NewsInfo data = 4;</code>
             */
            public Builder addData(
                    NewsInfo.Builder builderForValue) {
                copyOnWrite();
                instance.addData(builderForValue);
                return this;
            }
            /**
             * <code>repeated NewsInfo data = 4;</code>
             */
            public Builder addData(
                    int index, NewsInfo.Builder builderForValue) {
                copyOnWrite();
                instance.addData(index,
                        builderForValue);
                return this;
            }
            /**
             * <code>repeated NewsInfo data = 4;</code>
             */
            public Builder addAllData(
                    Iterable<? extends NewsInfo> values) {
                copyOnWrite();
                instance.addAllData(values);
                return this;
            }
            /**
             * <code>repeated NewsInfo data = 4;</code>
             */
            public Builder clearData() {
                copyOnWrite();
                instance.clearData();
                return this;
            }
            /**
             * <code>repeated NewsInfo data = 4;</code>
             */
            public Builder removeData(int index) {
                copyOnWrite();
                instance.removeData(index);
                return this;
            }

            /**
             * <code>repeated int64 eids = 5;</code>
             */
            @Override
            public java.util.List<Long>
            getEidsList() {
                return java.util.Collections.unmodifiableList(
                        instance.getEidsList());
            }
            /**
             * <code>repeated int64 eids = 5;</code>
             */
            @Override
            public int getEidsCount() {
                return instance.getEidsCount();
            }/**
             * <code>repeated int64 eids = 5;</code>
             */
            @Override
            public long getEids(int index) {
                return instance.getEids(index);
            }
            /**
             * <code>repeated int64 eids = 5;</code>
             */
            public Builder setEids(
                    int index, long value) {
                copyOnWrite();
                instance.setEids(index, value);
                return this;
            }
            /**
             * <code>repeated int64 eids = 5;</code>
             */
            public Builder addEids(long value) {
                copyOnWrite();
                instance.addEids(value);
                return this;
            }
            /**
             * <code>repeated int64 eids = 5;</code>
             */
            public Builder addAllEids(
                    Iterable<? extends Long> values) {
                copyOnWrite();
                instance.addAllEids(values);
                return this;
            }
            /**
             * <code>repeated int64 eids = 5;</code>
             */
            public Builder clearEids() {
                copyOnWrite();
                instance.clearEids();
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
                    return new NewsInfosQueryResponse();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "data_",
                            NewsInfo.class,
                            "eids_",
                    };
                    String info =
                            "\u0000\u0002\u0000\u0000\u0004\u0005\u0002\u0000\u0002\u0000\u0004\u001b\u0005" +
                                    "%";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<NewsInfosQueryResponse> parser = PARSER;
                    if (parser == null) {
                        synchronized (NewsInfosQueryResponse.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<NewsInfosQueryResponse>(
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


        private static final NewsInfosQueryResponse DEFAULT_INSTANCE;
        static {
            NewsInfosQueryResponse defaultInstance = new NewsInfosQueryResponse();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    NewsInfosQueryResponse.class, defaultInstance);
        }

        public static NewsInfosQueryResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<NewsInfosQueryResponse> PARSER;

        public static com.google.protobuf.Parser<NewsInfosQueryResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
}
