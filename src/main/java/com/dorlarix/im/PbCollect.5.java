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


    public interface MsgCollectDetailOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>string media = 1;</code>
         *
         * @return The media.
         */
        String getMedia();

        /**
         * <code>string media = 1;</code>
         *
         * @return The bytes for media.
         */
        ByteString
        getMediaBytes();

        /**
         * <code>string thumb = 2;</code>
         *
         * @return The thumb.
         */
        String getThumb();

        /**
         * <code>string thumb = 2;</code>
         *
         * @return The bytes for thumb.
         */
        ByteString
        getThumbBytes();

        /**
         * <pre>
         *纬度
         * </pre>
         *
         * <code>double latitude = 3;</code>
         *
         * @return The latitude.
         */
        double getLatitude();

        /**
         * <pre>
         *经度
         * </pre>
         *
         * <code>double longitude = 4;</code>
         *
         * @return The longitude.
         */
        double getLongitude();

        /**
         * <code>string name = 5;</code>
         *
         * @return The name.
         */
        String getName();

        /**
         * <code>string name = 5;</code>
         *
         * @return The bytes for name.
         */
        ByteString
        getNameBytes();

        /**
         * <code>string addr = 6;</code>
         *
         * @return The addr.
         */
        String getAddr();

        /**
         * <code>string addr = 6;</code>
         *
         * @return The bytes for addr.
         */
        ByteString
        getAddrBytes();

        /**
         * <code>string text = 7;</code>
         *
         * @return The text.
         */
        String getText();

        /**
         * <code>string text = 7;</code>
         *
         * @return The bytes for text.
         */
        ByteString
        getTextBytes();

        /**
         * <pre>
         *时长
         * </pre>
         *
         * <code>int64 duration = 8;</code>
         *
         * @return The duration.
         */
        long getDuration();

        /**
         * <pre>
         *图片宽
         * </pre>
         *
         * <code>int32 width = 9;</code>
         *
         * @return The width.
         */
        int getWidth();

        /**
         * <pre>
         *图片高
         * </pre>
         *
         * <code>int32 height = 10;</code>
         *
         * @return The height.
         */
        int getHeight();

        /**
         * <pre>
         *昵称
         * </pre>
         *
         * <code>string nick = 11;</code>
         *
         * @return The nick.
         */
        String getNick();

        /**
         * <pre>
         *昵称
         * </pre>
         *
         * <code>string nick = 11;</code>
         *
         * @return The bytes for nick.
         */
        ByteString
        getNickBytes();
    }

    public static final class MsgCollectDetail extends
            GeneratedMessageLite<
                    MsgCollectDetail, MsgCollectDetail.Builder> implements
            MsgCollectDetailOrBuilder {
        private MsgCollectDetail() {
            media_ = "";
            thumb_ = "";
            name_ = "";
            addr_ = "";
            text_ = "";
            nick_ = "";
        }

        public static final int MEDIA_FIELD_NUMBER = 1;
        private String media_;

        /**
         * <code>string media = 1;</code>
         *
         * @return The media.
         */
        @Override
        public String getMedia() {
            return media_;
        }

        /**
         * <code>string media = 1;</code>
         *
         * @return The bytes for media.
         */
        @Override
        public ByteString
        getMediaBytes() {
            return ByteString.copyFromUtf8(media_);
        }

        /**
         * <code>string media = 1;</code>
         *
         * @param value The media to set.
         */
        private void setMedia(
                String value) {
            Objects.requireNonNull(value);

            media_ = value;
        }

        /**
         * <code>string media = 1;</code>
         */
        private void clearMedia() {

            media_ = getDefaultInstance().getMedia();
        }

        /**
         * <code>string media = 1;</code>
         *
         * @param value The bytes for media to set.
         */
        private void setMediaBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            AbstractMessageLite.checkByteStringIsUtf8(value);

            media_ = value.toStringUtf8();

        }

        public static final int THUMB_FIELD_NUMBER = 2;
        private String thumb_;

        /**
         * <code>string thumb = 2;</code>
         *
         * @return The thumb.
         */
        @Override
        public String getThumb() {
            return thumb_;
        }

        /**
         * <code>string thumb = 2;</code>
         *
         * @return The bytes for thumb.
         */
        @Override
        public ByteString
        getThumbBytes() {
            return ByteString.copyFromUtf8(thumb_);
        }

        /**
         * <code>string thumb = 2;</code>
         *
         * @param value The thumb to set.
         */
        private void setThumb(
                String value) {
            Objects.requireNonNull(value);

            thumb_ = value;
        }

        /**
         * <code>string thumb = 2;</code>
         */
        private void clearThumb() {

            thumb_ = getDefaultInstance().getThumb();
        }

        /**
         * <code>string thumb = 2;</code>
         *
         * @param value The bytes for thumb to set.
         */
        private void setThumbBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            AbstractMessageLite.checkByteStringIsUtf8(value);

            thumb_ = value.toStringUtf8();

        }

        public static final int LATITUDE_FIELD_NUMBER = 3;
        private double latitude_;

        /**
         * <pre>
         *纬度
         * </pre>
         *
         * <code>double latitude = 3;</code>
         *
         * @return The latitude.
         */
        @Override
        public double getLatitude() {
            return latitude_;
        }

        /**
         * <pre>
         *纬度
         * </pre>
         *
         * <code>double latitude = 3;</code>
         *
         * @param value The latitude to set.
         */
        private void setLatitude(double value) {
            latitude_ = value;
        }

        /**
         * <pre>
         *纬度
         * </pre>
         *
         * <code>double latitude = 3;</code>
         */
        private void clearLatitude() {

            latitude_ = 0D;
        }

        public static final int LONGITUDE_FIELD_NUMBER = 4;
        private double longitude_;

        /**
         * <pre>
         *经度
         * </pre>
         *
         * <code>double longitude = 4;</code>
         *
         * @return The longitude.
         */
        @Override
        public double getLongitude() {
            return longitude_;
        }

        /**
         * <pre>
         *经度
         * </pre>
         *
         * <code>double longitude = 4;</code>
         *
         * @param value The longitude to set.
         */
        private void setLongitude(double value) {

            longitude_ = value;
        }

        /**
         * <pre>
         *经度
         * </pre>
         *
         * <code>double longitude = 4;</code>
         */
        private void clearLongitude() {

            longitude_ = 0D;
        }

        public static final int NAME_FIELD_NUMBER = 5;
        private String name_;

        /**
         * <code>string name = 5;</code>
         *
         * @return The name.
         */
        @Override
        public String getName() {
            return name_;
        }

        /**
         * <code>string name = 5;</code>
         *
         * @return The bytes for name.
         */
        @Override
        public ByteString
        getNameBytes() {
            return ByteString.copyFromUtf8(name_);
        }

        /**
         * <code>string name = 5;</code>
         *
         * @param value The name to set.
         */
        private void setName(
                String value) {
            Objects.requireNonNull(value);

            name_ = value;
        }

        /**
         * <code>string name = 5;</code>
         */
        private void clearName() {

            name_ = getDefaultInstance().getName();
        }

        /**
         * <code>string name = 5;</code>
         *
         * @param value The bytes for name to set.
         */
        private void setNameBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            AbstractMessageLite.checkByteStringIsUtf8(value);

            name_ = value.toStringUtf8();

        }

        public static final int ADDR_FIELD_NUMBER = 6;
        private String addr_;

        /**
         * <code>string addr = 6;</code>
         *
         * @return The addr.
         */
        @Override
        public String getAddr() {
            return addr_;
        }

        /**
         * <code>string addr = 6;</code>
         *
         * @return The bytes for addr.
         */
        @Override
        public ByteString
        getAddrBytes() {
            return ByteString.copyFromUtf8(addr_);
        }

        /**
         * <code>string addr = 6;</code>
         *
         * @param value The addr to set.
         */
        private void setAddr(
                String value) {
            Objects.requireNonNull(value);

            addr_ = value;
        }

        /**
         * <code>string addr = 6;</code>
         */
        private void clearAddr() {

            addr_ = getDefaultInstance().getAddr();
        }

        /**
         * <code>string addr = 6;</code>
         *
         * @param value The bytes for addr to set.
         */
        private void setAddrBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            AbstractMessageLite.checkByteStringIsUtf8(value);

            addr_ = value.toStringUtf8();

        }

        public static final int TEXT_FIELD_NUMBER = 7;
        private String text_;

        /**
         * <code>string text = 7;</code>
         *
         * @return The text.
         */
        @Override
        public String getText() {
            return text_;
        }

        /**
         * <code>string text = 7;</code>
         *
         * @return The bytes for text.
         */
        @Override
        public ByteString
        getTextBytes() {
            return ByteString.copyFromUtf8(text_);
        }

        /**
         * <code>string text = 7;</code>
         *
         * @param value The text to set.
         */
        private void setText(
                String value) {
            Objects.requireNonNull(value);

            text_ = value;
        }

        /**
         * <code>string text = 7;</code>
         */
        private void clearText() {

            text_ = getDefaultInstance().getText();
        }

        /**
         * <code>string text = 7;</code>
         *
         * @param value The bytes for text to set.
         */
        private void setTextBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            AbstractMessageLite.checkByteStringIsUtf8(value);

            text_ = value.toStringUtf8();

        }

        public static final int DURATION_FIELD_NUMBER = 8;
        private long duration_;

        /**
         * <pre>
         *时长
         * </pre>
         *
         * <code>int64 duration = 8;</code>
         *
         * @return The duration.
         */
        @Override
        public long getDuration() {
            return duration_;
        }

        /**
         * <pre>
         *时长
         * </pre>
         *
         * <code>int64 duration = 8;</code>
         *
         * @param value The duration to set.
         */
        private void setDuration(long value) {

            duration_ = value;
        }

        /**
         * <pre>
         *时长
         * </pre>
         *
         * <code>int64 duration = 8;</code>
         */
        private void clearDuration() {

            duration_ = 0L;
        }

        public static final int WIDTH_FIELD_NUMBER = 9;
        private int width_;

        /**
         * <pre>
         *图片宽
         * </pre>
         *
         * <code>int32 width = 9;</code>
         *
         * @return The width.
         */
        @Override
        public int getWidth() {
            return width_;
        }

        /**
         * <pre>
         *图片宽
         * </pre>
         *
         * <code>int32 width = 9;</code>
         *
         * @param value The width to set.
         */
        private void setWidth(int value) {

            width_ = value;
        }

        /**
         * <pre>
         *图片宽
         * </pre>
         *
         * <code>int32 width = 9;</code>
         */
        private void clearWidth() {

            width_ = 0;
        }

        public static final int HEIGHT_FIELD_NUMBER = 10;
        private int height_;

        /**
         * <pre>
         *图片高
         * </pre>
         *
         * <code>int32 height = 10;</code>
         *
         * @return The height.
         */
        @Override
        public int getHeight() {
            return height_;
        }

        /**
         * <pre>
         *图片高
         * </pre>
         *
         * <code>int32 height = 10;</code>
         *
         * @param value The height to set.
         */
        private void setHeight(int value) {

            height_ = value;
        }

        /**
         * <pre>
         *图片高
         * </pre>
         *
         * <code>int32 height = 10;</code>
         */
        private void clearHeight() {

            height_ = 0;
        }

        public static final int NICK_FIELD_NUMBER = 11;
        private String nick_;

        /**
         * <pre>
         *昵称
         * </pre>
         *
         * <code>string nick = 11;</code>
         *
         * @return The nick.
         */
        @Override
        public String getNick() {
            return nick_;
        }

        /**
         * <pre>
         *昵称
         * </pre>
         *
         * <code>string nick = 11;</code>
         *
         * @return The bytes for nick.
         */
        @Override
        public ByteString
        getNickBytes() {
            return ByteString.copyFromUtf8(nick_);
        }

        /**
         * <pre>
         *昵称
         * </pre>
         *
         * <code>string nick = 11;</code>
         *
         * @param value The nick to set.
         */
        private void setNick(
                String value) {
            Objects.requireNonNull(value);

            nick_ = value;
        }

        /**
         * <pre>
         *昵称
         * </pre>
         *
         * <code>string nick = 11;</code>
         */
        private void clearNick() {

            nick_ = getDefaultInstance().getNick();
        }

        /**
         * <pre>
         *昵称
         * </pre>
         *
         * <code>string nick = 11;</code>
         *
         * @param value The bytes for nick to set.
         */
        private void setNickBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            AbstractMessageLite.checkByteStringIsUtf8(value);

            nick_ = value.toStringUtf8();

        }

        public static MsgCollectDetail parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static MsgCollectDetail parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static MsgCollectDetail parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static MsgCollectDetail parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static MsgCollectDetail parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static MsgCollectDetail parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static MsgCollectDetail parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static MsgCollectDetail parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static MsgCollectDetail parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static MsgCollectDetail parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static MsgCollectDetail parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static MsgCollectDetail parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(MsgCollectDetail prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        MsgCollectDetail, Builder> implements
                MsgCollectDetailOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>string media = 1;</code>
             *
             * @return The media.
             */
            @Override
            public String getMedia() {
                return instance.getMedia();
            }

            /**
             * <code>string media = 1;</code>
             *
             * @return The bytes for media.
             */
            @Override
            public ByteString
            getMediaBytes() {
                return instance.getMediaBytes();
            }

            /**
             * <code>string media = 1;</code>
             *
             * @param value The media to set.
             * @return This builder for chaining.
             */
            public Builder setMedia(
                    String value) {
                copyOnWrite();
                instance.setMedia(value);
                return this;
            }

            /**
             * <code>string media = 1;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearMedia() {
                copyOnWrite();
                instance.clearMedia();
                return this;
            }

            /**
             * <code>string media = 1;</code>
             *
             * @param value The bytes for media to set.
             * @return This builder for chaining.
             */
            public Builder setMediaBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setMediaBytes(value);
                return this;
            }

            /**
             * <code>string thumb = 2;</code>
             *
             * @return The thumb.
             */
            @Override
            public String getThumb() {
                return instance.getThumb();
            }

            /**
             * <code>string thumb = 2;</code>
             *
             * @return The bytes for thumb.
             */
            @Override
            public ByteString
            getThumbBytes() {
                return instance.getThumbBytes();
            }

            /**
             * <code>string thumb = 2;</code>
             *
             * @param value The thumb to set.
             * @return This builder for chaining.
             */
            public Builder setThumb(
                    String value) {
                copyOnWrite();
                instance.setThumb(value);
                return this;
            }

            /**
             * <code>string thumb = 2;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearThumb() {
                copyOnWrite();
                instance.clearThumb();
                return this;
            }

            /**
             * <code>string thumb = 2;</code>
             *
             * @param value The bytes for thumb to set.
             * @return This builder for chaining.
             */
            public Builder setThumbBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setThumbBytes(value);
                return this;
            }

            /**
             * <pre>
             *纬度
             * </pre>
             *
             * <code>double latitude = 3;</code>
             *
             * @return The latitude.
             */
            @Override
            public double getLatitude() {
                return instance.getLatitude();
            }

            /**
             * <pre>
             *纬度
             * </pre>
             *
             * <code>double latitude = 3;</code>
             *
             * @param value The latitude to set.
             * @return This builder for chaining.
             */
            public Builder setLatitude(double value) {
                copyOnWrite();
                instance.setLatitude(value);
                return this;
            }

            /**
             * <pre>
             *纬度
             * </pre>
             *
             * <code>double latitude = 3;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearLatitude() {
                copyOnWrite();
                instance.clearLatitude();
                return this;
            }

            /**
             * <pre>
             *经度
             * </pre>
             *
             * <code>double longitude = 4;</code>
             *
             * @return The longitude.
             */
            @Override
            public double getLongitude() {
                return instance.getLongitude();
            }

            /**
             * <pre>
             *经度
             * </pre>
             *
             * <code>double longitude = 4;</code>
             *
             * @param value The longitude to set.
             * @return This builder for chaining.
             */
            public Builder setLongitude(double value) {
                copyOnWrite();
                instance.setLongitude(value);
                return this;
            }

            /**
             * <pre>
             *经度
             * </pre>
             *
             * <code>double longitude = 4;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearLongitude() {
                copyOnWrite();
                instance.clearLongitude();
                return this;
            }

            /**
             * <code>string name = 5;</code>
             *
             * @return The name.
             */
            @Override
            public String getName() {
                return instance.getName();
            }

            /**
             * <code>string name = 5;</code>
             *
             * @return The bytes for name.
             */
            @Override
            public ByteString
            getNameBytes() {
                return instance.getNameBytes();
            }

            /**
             * <code>string name = 5;</code>
             *
             * @param value The name to set.
             * @return This builder for chaining.
             */
            public Builder setName(
                    String value) {
                copyOnWrite();
                instance.setName(value);
                return this;
            }

            /**
             * <code>string name = 5;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearName() {
                copyOnWrite();
                instance.clearName();
                return this;
            }

            /**
             * <code>string name = 5;</code>
             *
             * @param value The bytes for name to set.
             * @return This builder for chaining.
             */
            public Builder setNameBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setNameBytes(value);
                return this;
            }

            /**
             * <code>string addr = 6;</code>
             *
             * @return The addr.
             */
            @Override
            public String getAddr() {
                return instance.getAddr();
            }

            /**
             * <code>string addr = 6;</code>
             *
             * @return The bytes for addr.
             */
            @Override
            public ByteString
            getAddrBytes() {
                return instance.getAddrBytes();
            }

            /**
             * <code>string addr = 6;</code>
             *
             * @param value The addr to set.
             * @return This builder for chaining.
             */
            public Builder setAddr(
                    String value) {
                copyOnWrite();
                instance.setAddr(value);
                return this;
            }

            /**
             * <code>string addr = 6;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearAddr() {
                copyOnWrite();
                instance.clearAddr();
                return this;
            }

            /**
             * <code>string addr = 6;</code>
             *
             * @param value The bytes for addr to set.
             * @return This builder for chaining.
             */
            public Builder setAddrBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setAddrBytes(value);
                return this;
            }

            /**
             * <code>string text = 7;</code>
             *
             * @return The text.
             */
            @Override
            public String getText() {
                return instance.getText();
            }

            /**
             * <code>string text = 7;</code>
             *
             * @return The bytes for text.
             */
            @Override
            public ByteString
            getTextBytes() {
                return instance.getTextBytes();
            }

            /**
             * <code>string text = 7;</code>
             *
             * @param value The text to set.
             * @return This builder for chaining.
             */
            public Builder setText(
                    String value) {
                copyOnWrite();
                instance.setText(value);
                return this;
            }

            /**
             * <code>string text = 7;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearText() {
                copyOnWrite();
                instance.clearText();
                return this;
            }

            /**
             * <code>string text = 7;</code>
             *
             * @param value The bytes for text to set.
             * @return This builder for chaining.
             */
            public Builder setTextBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setTextBytes(value);
                return this;
            }

            /**
             * <pre>
             *时长
             * </pre>
             *
             * <code>int64 duration = 8;</code>
             *
             * @return The duration.
             */
            @Override
            public long getDuration() {
                return instance.getDuration();
            }

            /**
             * <pre>
             *时长
             * </pre>
             *
             * <code>int64 duration = 8;</code>
             *
             * @param value The duration to set.
             * @return This builder for chaining.
             */
            public Builder setDuration(long value) {
                copyOnWrite();
                instance.setDuration(value);
                return this;
            }

            /**
             * <pre>
             *时长
             * </pre>
             *
             * <code>int64 duration = 8;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearDuration() {
                copyOnWrite();
                instance.clearDuration();
                return this;
            }

            /**
             * <pre>
             *图片宽
             * </pre>
             *
             * <code>int32 width = 9;</code>
             *
             * @return The width.
             */
            @Override
            public int getWidth() {
                return instance.getWidth();
            }

            /**
             * <pre>
             *图片宽
             * </pre>
             *
             * <code>int32 width = 9;</code>
             *
             * @param value The width to set.
             * @return This builder for chaining.
             */
            public Builder setWidth(int value) {
                copyOnWrite();
                instance.setWidth(value);
                return this;
            }

            /**
             * <pre>
             *图片宽
             * </pre>
             *
             * <code>int32 width = 9;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearWidth() {
                copyOnWrite();
                instance.clearWidth();
                return this;
            }

            /**
             * <pre>
             *图片高
             * </pre>
             *
             * <code>int32 height = 10;</code>
             *
             * @return The height.
             */
            @Override
            public int getHeight() {
                return instance.getHeight();
            }

            /**
             * <pre>
             *图片高
             * </pre>
             *
             * <code>int32 height = 10;</code>
             *
             * @param value The height to set.
             * @return This builder for chaining.
             */
            public Builder setHeight(int value) {
                copyOnWrite();
                instance.setHeight(value);
                return this;
            }

            /**
             * <pre>
             *图片高
             * </pre>
             *
             * <code>int32 height = 10;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearHeight() {
                copyOnWrite();
                instance.clearHeight();
                return this;
            }

            /**
             * <pre>
             *昵称
             * </pre>
             *
             * <code>string nick = 11;</code>
             *
             * @return The nick.
             */
            @Override
            public String getNick() {
                return instance.getNick();
            }

            /**
             * <pre>
             *昵称
             * </pre>
             *
             * <code>string nick = 11;</code>
             *
             * @return The bytes for nick.
             */
            @Override
            public ByteString
            getNickBytes() {
                return instance.getNickBytes();
            }

            /**
             * <pre>
             *昵称
             * </pre>
             *
             * <code>string nick = 11;</code>
             *
             * @param value The nick to set.
             * @return This builder for chaining.
             */
            public Builder setNick(
                    String value) {
                copyOnWrite();
                instance.setNick(value);
                return this;
            }

            /**
             * <pre>
             *昵称
             * </pre>
             *
             * <code>string nick = 11;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearNick() {
                copyOnWrite();
                instance.clearNick();
                return this;
            }

            /**
             * <pre>
             *昵称
             * </pre>
             *
             * <code>string nick = 11;</code>
             *
             * @param value The bytes for nick to set.
             * @return This builder for chaining.
             */
            public Builder setNickBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setNickBytes(value);
                return this;
            }
        }

        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new MsgCollectDetail();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "media_",
                            "thumb_",
                            "latitude_",
                            "longitude_",
                            "name_",
                            "addr_",
                            "text_",
                            "duration_",
                            "width_",
                            "height_",
                            "nick_",
                    };
                    String info =
                            "\u0000\u000b\u0000\u0000\u0001\u000b\u000b\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0000\u0004\u0000\u0005\u0208"
                                    +
                                    "\u0006\u0208\u0007\u0208\b\u0002\t\u0004\n\u0004\u000b\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<MsgCollectDetail> parser = PARSER;
                    if (parser == null) {
                        synchronized (MsgCollectDetail.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<MsgCollectDetail>(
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

        private static final MsgCollectDetail DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new MsgCollectDetail();
            GeneratedMessageLite.registerDefaultInstance(
                    MsgCollectDetail.class, DEFAULT_INSTANCE);
        }

        public static MsgCollectDetail getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<MsgCollectDetail> PARSER;

        public static Parser<MsgCollectDetail> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
}
