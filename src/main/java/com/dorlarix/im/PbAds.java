package com.dorlarix.im;

public final class PbAds {
  private PbAds() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  public interface AdInfoOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     *广告
     * </pre>
     *
     * <code>string name = 2;</code>
     * @return The name.
     */
    java.lang.String getName();
    /**
     * <pre>
     *广告
     * </pre>
     *
     * <code>string name = 2;</code>
     * @return The bytes for name.
     */
    com.google.protobuf.ByteString
        getNameBytes();

    /**
     * <code>string icon = 3;</code>
     * @return The icon.
     */
    java.lang.String getIcon();
    /**
     * <code>string icon = 3;</code>
     * @return The bytes for icon.
     */
    com.google.protobuf.ByteString
        getIconBytes();

    /**
     * <code>string url = 4;</code>
     * @return The url.
     */
    java.lang.String getUrl();
    /**
     * <code>string url = 4;</code>
     * @return The bytes for url.
     */
    com.google.protobuf.ByteString
        getUrlBytes();

    /**
     * <code>string content = 5;</code>
     * @return The content.
     */
    java.lang.String getContent();
    /**
     * <code>string content = 5;</code>
     * @return The bytes for content.
     */
    com.google.protobuf.ByteString
        getContentBytes();

    /**
     * <code>repeated string medias = 7;</code>
     * @return A list containing the medias.
     */
    java.util.List<java.lang.String>
        getMediasList();
    /**
     * <code>repeated string medias = 7;</code>
     * @return The count of medias.
     */
    int getMediasCount();
    /**
     * <code>repeated string medias = 7;</code>
     * @param index The index of the element to return.
     * @return The medias at the given index.
     */
    java.lang.String getMedias(int index);
    /**
     * <code>repeated string medias = 7;</code>
     * @param index The index of the value to return.
     * @return The bytes of the medias at the given index.
     */
    com.google.protobuf.ByteString
        getMediasBytes(int index);
  }
  /**
   * Protobuf type {@code protobuf.Ads.AdInfo}
   */
  public  static final class AdInfo extends
      com.google.protobuf.GeneratedMessageLite<
          AdInfo, AdInfo.Builder> implements
      AdInfoOrBuilder {
    private AdInfo() {
      name_ = "";
      icon_ = "";
      url_ = "";
      content_ = "";
      medias_ = emptyProtobufList();
    }
    public static final int NAME_FIELD_NUMBER = 2;
    private java.lang.String name_;
    /**
     * <pre>
     *广告
     * </pre>
     *
     * <code>string name = 2;</code>
     * @return The name.
     */
    @java.lang.Override
    public java.lang.String getName() {
      return name_;
    }
    /**
     * <pre>
     *广告
     * </pre>
     *
     * <code>string name = 2;</code>
     * @return The bytes for name.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getNameBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(name_);
    }
    /**
     * <pre>
     *广告
     * </pre>
     *
     * <code>string name = 2;</code>
     * @param value The name to set.
     */
    private void setName(
        java.lang.String value) {
      value.getClass();
  
      name_ = value;
    }
    /**
     * <pre>
     *广告
     * </pre>
     *
     * <code>string name = 2;</code>
     */
    private void clearName() {

      name_ = getDefaultInstance().getName();
    }
    /**
     * <pre>
     *广告
     * </pre>
     *
     * <code>string name = 2;</code>
     * @param value The bytes for name to set.
     */
    private void setNameBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      name_ = value.toStringUtf8();

    }

    public static final int ICON_FIELD_NUMBER = 3;
    private java.lang.String icon_;
    /**
     * <code>string icon = 3;</code>
     * @return The icon.
     */
    @java.lang.Override
    public java.lang.String getIcon() {
      return icon_;
    }
    /**
     * <code>string icon = 3;</code>
     * @return The bytes for icon.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getIconBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(icon_);
    }
    /**
     * <code>string icon = 3;</code>
     * @param value The icon to set.
     */
    private void setIcon(
        java.lang.String value) {
      value.getClass();
  
      icon_ = value;
    }
    /**
     * <code>string icon = 3;</code>
     */
    private void clearIcon() {

      icon_ = getDefaultInstance().getIcon();
    }
    /**
     * <code>string icon = 3;</code>
     * @param value The bytes for icon to set.
     */
    private void setIconBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      icon_ = value.toStringUtf8();

    }

    public static final int URL_FIELD_NUMBER = 4;
    private java.lang.String url_;
    /**
     * <code>string url = 4;</code>
     * @return The url.
     */
    @java.lang.Override
    public java.lang.String getUrl() {
      return url_;
    }
    /**
     * <code>string url = 4;</code>
     * @return The bytes for url.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getUrlBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(url_);
    }
    /**
     * <code>string url = 4;</code>
     * @param value The url to set.
     */
    private void setUrl(
        java.lang.String value) {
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
     * @param value The bytes for url to set.
     */
    private void setUrlBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      url_ = value.toStringUtf8();

    }

    public static final int CONTENT_FIELD_NUMBER = 5;
    private java.lang.String content_;
    /**
     * <code>string content = 5;</code>
     * @return The content.
     */
    @java.lang.Override
    public java.lang.String getContent() {
      return content_;
    }
    /**
     * <code>string content = 5;</code>
     * @return The bytes for content.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getContentBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(content_);
    }
    /**
     * <code>string content = 5;</code>
     * @param value The content to set.
     */
    private void setContent(
        java.lang.String value) {
      value.getClass();
  
      content_ = value;
    }
    /**
     * <code>string content = 5;</code>
     */
    private void clearContent() {

      content_ = getDefaultInstance().getContent();
    }
    /**
     * <code>string content = 5;</code>
     * @param value The bytes for content to set.
     */
    private void setContentBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      content_ = value.toStringUtf8();

    }

    public static final int MEDIAS_FIELD_NUMBER = 7;
    private com.google.protobuf.Internal.ProtobufList<java.lang.String> medias_;
    /**
     * <code>repeated string medias = 7;</code>
     * @return A list containing the medias.
     */
    @java.lang.Override
    public java.util.List<java.lang.String>
        getMediasList() {
      return medias_;
    }
    /**
     * <code>repeated string medias = 7;</code>
     * @return The count of medias.
     */
    @java.lang.Override
    public int getMediasCount() {
      return medias_.size();
    }
    /**
     * <code>repeated string medias = 7;</code>
     * @param index The index of the element to return.
     * @return The medias at the given index.
     */
    @java.lang.Override
    public java.lang.String getMedias(int index) {
      return medias_.get(index);
    }
    /**
     * <code>repeated string medias = 7;</code>
     * @param index The index of the value to return.
     * @return The bytes of the medias at the given index.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getMediasBytes(int index) {
      return com.google.protobuf.ByteString.copyFromUtf8(
          medias_.get(index));
    }
    private void ensureMediasIsMutable() {
      if (!medias_.isModifiable()) {
        medias_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(medias_);
       }
    }
    /**
     * <code>repeated string medias = 7;</code>
     * @param index The index to set the value at.
     * @param value The medias to set.
     */
    private void setMedias(
        int index, java.lang.String value) {
      value.getClass();
      ensureMediasIsMutable();
      medias_.set(index, value);
    }
    /**
     * <code>repeated string medias = 7;</code>
     * @param value The medias to add.
     */
    private void addMedias(
        java.lang.String value) {
      value.getClass();
      ensureMediasIsMutable();
      medias_.add(value);
    }
    /**
     * <code>repeated string medias = 7;</code>
     * @param values The medias to add.
     */
    private void addAllMedias(
        java.lang.Iterable<java.lang.String> values) {
      ensureMediasIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, medias_);
    }
    /**
     * <code>repeated string medias = 7;</code>
     */
    private void clearMedias() {
      medias_ = emptyProtobufList();
    }
    /**
     * <code>repeated string medias = 7;</code>
     * @param value The bytes of the medias to add.
     */
    private void addMediasBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      ensureMediasIsMutable();
      medias_.add(value.toStringUtf8());
    }

    public static AdInfo parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static AdInfo parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AdInfo parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static AdInfo parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AdInfo parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static AdInfo parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AdInfo parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static AdInfo parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static AdInfo parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static AdInfo parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static AdInfo parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static AdInfo parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(AdInfo prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code protobuf.Ads.AdInfo}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          AdInfo, Builder> implements
        AdInfoOrBuilder {
      // Construct using com.dorlarix.im.PbAds.AdInfo.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       *广告
       * </pre>
       *
       * <code>string name = 2;</code>
       * @return The name.
       */
      @java.lang.Override
      public java.lang.String getName() {
        return instance.getName();
      }
      /**
       * <pre>
       *广告
       * </pre>
       *
       * <code>string name = 2;</code>
       * @return The bytes for name.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getNameBytes() {
        return instance.getNameBytes();
      }
      /**
       * <pre>
       *广告
       * </pre>
       *
       * <code>string name = 2;</code>
       * @param value The name to set.
       * @return This builder for chaining.
       */
      public Builder setName(
          java.lang.String value) {
        copyOnWrite();
        instance.setName(value);
        return this;
      }
      /**
       * <pre>
       *广告
       * </pre>
       *
       * <code>string name = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearName() {
        copyOnWrite();
        instance.clearName();
        return this;
      }
      /**
       * <pre>
       *广告
       * </pre>
       *
       * <code>string name = 2;</code>
       * @param value The bytes for name to set.
       * @return This builder for chaining.
       */
      public Builder setNameBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setNameBytes(value);
        return this;
      }

      /**
       * <code>string icon = 3;</code>
       * @return The icon.
       */
      @java.lang.Override
      public java.lang.String getIcon() {
        return instance.getIcon();
      }
      /**
       * <code>string icon = 3;</code>
       * @return The bytes for icon.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getIconBytes() {
        return instance.getIconBytes();
      }
      /**
       * <code>string icon = 3;</code>
       * @param value The icon to set.
       * @return This builder for chaining.
       */
      public Builder setIcon(
          java.lang.String value) {
        copyOnWrite();
        instance.setIcon(value);
        return this;
      }
      /**
       * <code>string icon = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearIcon() {
        copyOnWrite();
        instance.clearIcon();
        return this;
      }
      /**
       * <code>string icon = 3;</code>
       * @param value The bytes for icon to set.
       * @return This builder for chaining.
       */
      public Builder setIconBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setIconBytes(value);
        return this;
      }

      /**
       * <code>string url = 4;</code>
       * @return The url.
       */
      @java.lang.Override
      public java.lang.String getUrl() {
        return instance.getUrl();
      }
      /**
       * <code>string url = 4;</code>
       * @return The bytes for url.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getUrlBytes() {
        return instance.getUrlBytes();
      }
      /**
       * <code>string url = 4;</code>
       * @param value The url to set.
       * @return This builder for chaining.
       */
      public Builder setUrl(
          java.lang.String value) {
        copyOnWrite();
        instance.setUrl(value);
        return this;
      }
      /**
       * <code>string url = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearUrl() {
        copyOnWrite();
        instance.clearUrl();
        return this;
      }
      /**
       * <code>string url = 4;</code>
       * @param value The bytes for url to set.
       * @return This builder for chaining.
       */
      public Builder setUrlBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setUrlBytes(value);
        return this;
      }

      /**
       * <code>string content = 5;</code>
       * @return The content.
       */
      @java.lang.Override
      public java.lang.String getContent() {
        return instance.getContent();
      }
      /**
       * <code>string content = 5;</code>
       * @return The bytes for content.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getContentBytes() {
        return instance.getContentBytes();
      }
      /**
       * <code>string content = 5;</code>
       * @param value The content to set.
       * @return This builder for chaining.
       */
      public Builder setContent(
          java.lang.String value) {
        copyOnWrite();
        instance.setContent(value);
        return this;
      }
      /**
       * <code>string content = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearContent() {
        copyOnWrite();
        instance.clearContent();
        return this;
      }
      /**
       * <code>string content = 5;</code>
       * @param value The bytes for content to set.
       * @return This builder for chaining.
       */
      public Builder setContentBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setContentBytes(value);
        return this;
      }

      /**
       * <code>repeated string medias = 7;</code>
       * @return A list containing the medias.
       */
      @java.lang.Override
      public java.util.List<java.lang.String>
          getMediasList() {
        return java.util.Collections.unmodifiableList(
            instance.getMediasList());
      }
      /**
       * <code>repeated string medias = 7;</code>
       * @return The count of medias.
       */
      @java.lang.Override
      public int getMediasCount() {
        return instance.getMediasCount();
      }/**
       * <code>repeated string medias = 7;</code>
       * @param index The index of the element to return.
       * @return The medias at the given index.
       */
      @java.lang.Override
      public java.lang.String getMedias(int index) {
        return instance.getMedias(index);
      }
      /**
       * <code>repeated string medias = 7;</code>
       * @param index The index of the value to return.
       * @return The bytes of the medias at the given index.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getMediasBytes(int index) {
        return instance.getMediasBytes(index);
      }
      /**
       * <code>repeated string medias = 7;</code>
       * @param index The index to set the value at.
       * @param value The medias to set.
       * @return This builder for chaining.
       */
      public Builder setMedias(
          int index, java.lang.String value) {
        copyOnWrite();
        instance.setMedias(index, value);
        return this;
      }
      /**
       * <code>repeated string medias = 7;</code>
       * @param value The medias to add.
       * @return This builder for chaining.
       */
      public Builder addMedias(
          java.lang.String value) {
        copyOnWrite();
        instance.addMedias(value);
        return this;
      }
      /**
       * <code>repeated string medias = 7;</code>
       * @param values The medias to add.
       * @return This builder for chaining.
       */
      public Builder addAllMedias(
          java.lang.Iterable<java.lang.String> values) {
        copyOnWrite();
        instance.addAllMedias(values);
        return this;
      }
      /**
       * <code>repeated string medias = 7;</code>
       * @return This builder for chaining.
       */
      public Builder clearMedias() {
        copyOnWrite();
        instance.clearMedias();
        return this;
      }
      /**
       * <code>repeated string medias = 7;</code>
       * @param value The bytes of the medias to add.
       * @return This builder for chaining.
       */
      public Builder addMediasBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.addMediasBytes(value);
        return this;
      }

    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.dorlarix.im.PbAds.AdInfo();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "name_",
              "icon_",
              "url_",
              "content_",
              "medias_",
            };
            java.lang.String info =
                "\u0000\u0005\u0000\u0000\u0002\u0007\u0005\u0000\u0001\u0000\u0002\u0208\u0003\u0208" +
                "\u0004\u0208\u0005\u0208\u0007\u021a";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.dorlarix.im.PbAds.AdInfo> parser = PARSER;
          if (parser == null) {
            synchronized (com.dorlarix.im.PbAds.AdInfo.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.dorlarix.im.PbAds.AdInfo>(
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


    private static final com.dorlarix.im.PbAds.AdInfo DEFAULT_INSTANCE;
    static {
      AdInfo defaultInstance = new AdInfo();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        AdInfo.class, defaultInstance);
    }

    public static com.dorlarix.im.PbAds.AdInfo getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<AdInfo> PARSER;

    public static com.google.protobuf.Parser<AdInfo> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface AdsInfoOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>string pos = 1;</code>
     * @return The pos.
     */
    java.lang.String getPos();
    /**
     * <code>string pos = 1;</code>
     * @return The bytes for pos.
     */
    com.google.protobuf.ByteString
        getPosBytes();

    /**
     * <code>repeated .protobuf.Ads.AdInfo ads = 4;</code>
     */
    java.util.List<com.dorlarix.im.PbAds.AdInfo> 
        getAdsList();
    /**
     * <code>repeated .protobuf.Ads.AdInfo ads = 4;</code>
     */
    com.dorlarix.im.PbAds.AdInfo getAds(int index);
    /**
     * <code>repeated .protobuf.Ads.AdInfo ads = 4;</code>
     */
    int getAdsCount();
  }
  /**
   * <pre>
   *广告组
   * </pre>
   *
   * Protobuf type {@code protobuf.Ads.AdsInfo}
   */
  public  static final class AdsInfo extends
      com.google.protobuf.GeneratedMessageLite<
          AdsInfo, AdsInfo.Builder> implements
      AdsInfoOrBuilder {
    private AdsInfo() {
      pos_ = "";
      ads_ = emptyProtobufList();
    }
    public static final int POS_FIELD_NUMBER = 1;
    private java.lang.String pos_;
    /**
     * <code>string pos = 1;</code>
     * @return The pos.
     */
    @java.lang.Override
    public java.lang.String getPos() {
      return pos_;
    }
    /**
     * <code>string pos = 1;</code>
     * @return The bytes for pos.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getPosBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(pos_);
    }
    /**
     * <code>string pos = 1;</code>
     * @param value The pos to set.
     */
    private void setPos(
        java.lang.String value) {
      value.getClass();
  
      pos_ = value;
    }
    /**
     * <code>string pos = 1;</code>
     */
    private void clearPos() {

      pos_ = getDefaultInstance().getPos();
    }
    /**
     * <code>string pos = 1;</code>
     * @param value The bytes for pos to set.
     */
    private void setPosBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      pos_ = value.toStringUtf8();

    }

    public static final int ADS_FIELD_NUMBER = 4;
    private com.google.protobuf.Internal.ProtobufList<com.dorlarix.im.PbAds.AdInfo> ads_;
    /**
     * <code>repeated .protobuf.Ads.AdInfo ads = 4;</code>
     */
    @java.lang.Override
    public java.util.List<com.dorlarix.im.PbAds.AdInfo> getAdsList() {
      return ads_;
    }
    /**
     * <code>repeated .protobuf.Ads.AdInfo ads = 4;</code>
     */
    public java.util.List<? extends com.dorlarix.im.PbAds.AdInfoOrBuilder> 
        getAdsOrBuilderList() {
      return ads_;
    }
    /**
     * <code>repeated .protobuf.Ads.AdInfo ads = 4;</code>
     */
    @java.lang.Override
    public int getAdsCount() {
      return ads_.size();
    }
    /**
     * <code>repeated .protobuf.Ads.AdInfo ads = 4;</code>
     */
    @java.lang.Override
    public com.dorlarix.im.PbAds.AdInfo getAds(int index) {
      return ads_.get(index);
    }
    /**
     * <code>repeated .protobuf.Ads.AdInfo ads = 4;</code>
     */
    public com.dorlarix.im.PbAds.AdInfoOrBuilder getAdsOrBuilder(
        int index) {
      return ads_.get(index);
    }
    private void ensureAdsIsMutable() {
      if (!ads_.isModifiable()) {
        ads_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(ads_);
       }
    }

    /**
     * <code>repeated .protobuf.Ads.AdInfo ads = 4;</code>
     */
    private void setAds(
        int index, com.dorlarix.im.PbAds.AdInfo value) {
      value.getClass();
  ensureAdsIsMutable();
      ads_.set(index, value);
    }
    /**
     * <code>repeated .protobuf.Ads.AdInfo ads = 4;</code>
     */
    private void setAds(
        int index, com.dorlarix.im.PbAds.AdInfo.Builder builderForValue) {
      ensureAdsIsMutable();
      ads_.set(index, builderForValue.build());
    }
    /**
     * <code>repeated .protobuf.Ads.AdInfo ads = 4;</code>
     */
    private void addAds(com.dorlarix.im.PbAds.AdInfo value) {
      value.getClass();
  ensureAdsIsMutable();
      ads_.add(value);
    }
    /**
     * <code>repeated .protobuf.Ads.AdInfo ads = 4;</code>
     */
    private void addAds(
        int index, com.dorlarix.im.PbAds.AdInfo value) {
      value.getClass();
  ensureAdsIsMutable();
      ads_.add(index, value);
    }
    /**
     * <code>repeated .protobuf.Ads.AdInfo ads = 4;</code>
     */
    private void addAds(
        com.dorlarix.im.PbAds.AdInfo.Builder builderForValue) {
      ensureAdsIsMutable();
      ads_.add(builderForValue.build());
    }
    /**
     * <code>repeated .protobuf.Ads.AdInfo ads = 4;</code>
     */
    private void addAds(
        int index, com.dorlarix.im.PbAds.AdInfo.Builder builderForValue) {
      ensureAdsIsMutable();
      ads_.add(index, builderForValue.build());
    }
    /**
     * <code>repeated .protobuf.Ads.AdInfo ads = 4;</code>
     */
    private void addAllAds(
        java.lang.Iterable<? extends com.dorlarix.im.PbAds.AdInfo> values) {
      ensureAdsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, ads_);
    }
    /**
     * <code>repeated .protobuf.Ads.AdInfo ads = 4;</code>
     */
    private void clearAds() {
      ads_ = emptyProtobufList();
    }
    /**
     * <code>repeated .protobuf.Ads.AdInfo ads = 4;</code>
     */
    private void removeAds(int index) {
      ensureAdsIsMutable();
      ads_.remove(index);
    }

    public static com.dorlarix.im.PbAds.AdsInfo parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.dorlarix.im.PbAds.AdsInfo parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.dorlarix.im.PbAds.AdsInfo parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.dorlarix.im.PbAds.AdsInfo parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.dorlarix.im.PbAds.AdsInfo parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.dorlarix.im.PbAds.AdsInfo parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.dorlarix.im.PbAds.AdsInfo parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.dorlarix.im.PbAds.AdsInfo parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.dorlarix.im.PbAds.AdsInfo parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.dorlarix.im.PbAds.AdsInfo parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.dorlarix.im.PbAds.AdsInfo parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.dorlarix.im.PbAds.AdsInfo parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.dorlarix.im.PbAds.AdsInfo prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * <pre>
     *广告组
     * </pre>
     *
     * Protobuf type {@code protobuf.Ads.AdsInfo}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.dorlarix.im.PbAds.AdsInfo, Builder> implements
        com.dorlarix.im.PbAds.AdsInfoOrBuilder {
      // Construct using com.dorlarix.im.PbAds.AdsInfo.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>string pos = 1;</code>
       * @return The pos.
       */
      @java.lang.Override
      public java.lang.String getPos() {
        return instance.getPos();
      }
      /**
       * <code>string pos = 1;</code>
       * @return The bytes for pos.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getPosBytes() {
        return instance.getPosBytes();
      }
      /**
       * <code>string pos = 1;</code>
       * @param value The pos to set.
       * @return This builder for chaining.
       */
      public Builder setPos(
          java.lang.String value) {
        copyOnWrite();
        instance.setPos(value);
        return this;
      }
      /**
       * <code>string pos = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearPos() {
        copyOnWrite();
        instance.clearPos();
        return this;
      }
      /**
       * <code>string pos = 1;</code>
       * @param value The bytes for pos to set.
       * @return This builder for chaining.
       */
      public Builder setPosBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setPosBytes(value);
        return this;
      }

      /**
       * <code>repeated .protobuf.Ads.AdInfo ads = 4;</code>
       */
      @java.lang.Override
      public java.util.List<com.dorlarix.im.PbAds.AdInfo> getAdsList() {
        return java.util.Collections.unmodifiableList(
            instance.getAdsList());
      }
      /**
       * <code>repeated .protobuf.Ads.AdInfo ads = 4;</code>
       */
      @java.lang.Override
      public int getAdsCount() {
        return instance.getAdsCount();
      }/**
       * <code>repeated .protobuf.Ads.AdInfo ads = 4;</code>
       */
      @java.lang.Override
      public com.dorlarix.im.PbAds.AdInfo getAds(int index) {
        return instance.getAds(index);
      }
      /**
       * <code>repeated .protobuf.Ads.AdInfo ads = 4;</code>
       */
      public Builder setAds(
          int index, com.dorlarix.im.PbAds.AdInfo value) {
        copyOnWrite();
        instance.setAds(index, value);
        return this;
      }
      /**
       * <code>repeated .protobuf.Ads.AdInfo ads = 4;</code>
       */
      public Builder setAds(
          int index, com.dorlarix.im.PbAds.AdInfo.Builder builderForValue) {
        copyOnWrite();
        instance.setAds(index, builderForValue);
        return this;
      }
      /**
       * <code>repeated .protobuf.Ads.AdInfo ads = 4;</code>
       */
      public Builder addAds(com.dorlarix.im.PbAds.AdInfo value) {
        copyOnWrite();
        instance.addAds(value);
        return this;
      }
      /**
       * <code>repeated .protobuf.Ads.AdInfo ads = 4;</code>
       */
      public Builder addAds(
          int index, com.dorlarix.im.PbAds.AdInfo value) {
        copyOnWrite();
        instance.addAds(index, value);
        return this;
      }
      /**
       * <code>repeated .protobuf.Ads.AdInfo ads = 4;</code>
       */
      public Builder addAds(
          com.dorlarix.im.PbAds.AdInfo.Builder builderForValue) {
        copyOnWrite();
        instance.addAds(builderForValue);
        return this;
      }
      /**
       * <code>repeated .protobuf.Ads.AdInfo ads = 4;</code>
       */
      public Builder addAds(
          int index, com.dorlarix.im.PbAds.AdInfo.Builder builderForValue) {
        copyOnWrite();
        instance.addAds(index, builderForValue);
        return this;
      }
      /**
       * <code>repeated .protobuf.Ads.AdInfo ads = 4;</code>
       */
      public Builder addAllAds(
          java.lang.Iterable<? extends com.dorlarix.im.PbAds.AdInfo> values) {
        copyOnWrite();
        instance.addAllAds(values);
        return this;
      }
      /**
       * <code>repeated .protobuf.Ads.AdInfo ads = 4;</code>
       */
      public Builder clearAds() {
        copyOnWrite();
        instance.clearAds();
        return this;
      }
      /**
       * <code>repeated .protobuf.Ads.AdInfo ads = 4;</code>
       */
      public Builder removeAds(int index) {
        copyOnWrite();
        instance.removeAds(index);
        return this;
      }

    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.dorlarix.im.PbAds.AdsInfo();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "pos_",
              "ads_",
              com.dorlarix.im.PbAds.AdInfo.class,
            };
            java.lang.String info =
                "\u0000\u0002\u0000\u0000\u0001\u0004\u0002\u0000\u0001\u0000\u0001\u0208\u0004\u001b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.dorlarix.im.PbAds.AdsInfo> parser = PARSER;
          if (parser == null) {
            synchronized (com.dorlarix.im.PbAds.AdsInfo.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.dorlarix.im.PbAds.AdsInfo>(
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


    private static final com.dorlarix.im.PbAds.AdsInfo DEFAULT_INSTANCE;
    static {
      AdsInfo defaultInstance = new AdsInfo();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        AdsInfo.class, defaultInstance);
    }

    public static com.dorlarix.im.PbAds.AdsInfo getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<AdsInfo> PARSER;

    public static com.google.protobuf.Parser<AdsInfo> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface AdsListQueryOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     *广告id
     * </pre>
     *
     * <code>repeated string pos = 1;</code>
     * @return A list containing the pos.
     */
    java.util.List<java.lang.String>
        getPosList();
    /**
     * <pre>
     *广告id
     * </pre>
     *
     * <code>repeated string pos = 1;</code>
     * @return The count of pos.
     */
    int getPosCount();
    /**
     * <pre>
     *广告id
     * </pre>
     *
     * <code>repeated string pos = 1;</code>
     * @param index The index of the element to return.
     * @return The pos at the given index.
     */
    java.lang.String getPos(int index);
    /**
     * <pre>
     *广告id
     * </pre>
     *
     * <code>repeated string pos = 1;</code>
     * @param index The index of the value to return.
     * @return The bytes of the pos at the given index.
     */
    com.google.protobuf.ByteString
        getPosBytes(int index);
  }
  /**
   * <pre>
   *根据广告位r返回广告
   * </pre>
   *
   * Protobuf type {@code protobuf.Ads.AdsListQuery}
   */
  public  static final class AdsListQuery extends
      com.google.protobuf.GeneratedMessageLite<
          AdsListQuery, AdsListQuery.Builder> implements
      AdsListQueryOrBuilder {
    private AdsListQuery() {
      pos_ = emptyProtobufList();
    }
    public static final int POS_FIELD_NUMBER = 1;
    private com.google.protobuf.Internal.ProtobufList<java.lang.String> pos_;
    /**
     * <pre>
     *广告id
     * </pre>
     *
     * <code>repeated string pos = 1;</code>
     * @return A list containing the pos.
     */
    @java.lang.Override
    public java.util.List<java.lang.String>
        getPosList() {
      return pos_;
    }
    /**
     * <pre>
     *广告id
     * </pre>
     *
     * <code>repeated string pos = 1;</code>
     * @return The count of pos.
     */
    @java.lang.Override
    public int getPosCount() {
      return pos_.size();
    }
    /**
     * <pre>
     *广告id
     * </pre>
     *
     * <code>repeated string pos = 1;</code>
     * @param index The index of the element to return.
     * @return The pos at the given index.
     */
    @java.lang.Override
    public java.lang.String getPos(int index) {
      return pos_.get(index);
    }
    /**
     * <pre>
     *广告id
     * </pre>
     *
     * <code>repeated string pos = 1;</code>
     * @param index The index of the value to return.
     * @return The bytes of the pos at the given index.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getPosBytes(int index) {
      return com.google.protobuf.ByteString.copyFromUtf8(
          pos_.get(index));
    }
    private void ensurePosIsMutable() {
      if (!pos_.isModifiable()) {
        pos_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(pos_);
       }
    }
    /**
     * <pre>
     *广告id
     * </pre>
     *
     * <code>repeated string pos = 1;</code>
     * @param index The index to set the value at.
     * @param value The pos to set.
     */
    private void setPos(
        int index, java.lang.String value) {
      value.getClass();
      ensurePosIsMutable();
      pos_.set(index, value);
    }
    /**
     * <pre>
     *广告id
     * </pre>
     *
     * <code>repeated string pos = 1;</code>
     * @param value The pos to add.
     */
    private void addPos(
        java.lang.String value) {
      value.getClass();
      ensurePosIsMutable();
      pos_.add(value);
    }
    /**
     * <pre>
     *广告id
     * </pre>
     *
     * <code>repeated string pos = 1;</code>
     * @param values The pos to add.
     */
    private void addAllPos(
        java.lang.Iterable<java.lang.String> values) {
      ensurePosIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, pos_);
    }
    /**
     * <pre>
     *广告id
     * </pre>
     *
     * <code>repeated string pos = 1;</code>
     */
    private void clearPos() {
      pos_ = emptyProtobufList();
    }
    /**
     * <pre>
     *广告id
     * </pre>
     *
     * <code>repeated string pos = 1;</code>
     * @param value The bytes of the pos to add.
     */
    private void addPosBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      ensurePosIsMutable();
      pos_.add(value.toStringUtf8());
    }

    public static com.dorlarix.im.PbAds.AdsListQuery parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.dorlarix.im.PbAds.AdsListQuery parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.dorlarix.im.PbAds.AdsListQuery parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.dorlarix.im.PbAds.AdsListQuery parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.dorlarix.im.PbAds.AdsListQuery parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.dorlarix.im.PbAds.AdsListQuery parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.dorlarix.im.PbAds.AdsListQuery parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.dorlarix.im.PbAds.AdsListQuery parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.dorlarix.im.PbAds.AdsListQuery parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.dorlarix.im.PbAds.AdsListQuery parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.dorlarix.im.PbAds.AdsListQuery parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.dorlarix.im.PbAds.AdsListQuery parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.dorlarix.im.PbAds.AdsListQuery prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * <pre>
     *根据广告位r返回广告
     * </pre>
     *
     * Protobuf type {@code protobuf.Ads.AdsListQuery}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.dorlarix.im.PbAds.AdsListQuery, Builder> implements
        com.dorlarix.im.PbAds.AdsListQueryOrBuilder {
      // Construct using com.dorlarix.im.PbAds.AdsListQuery.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       *广告id
       * </pre>
       *
       * <code>repeated string pos = 1;</code>
       * @return A list containing the pos.
       */
      @java.lang.Override
      public java.util.List<java.lang.String>
          getPosList() {
        return java.util.Collections.unmodifiableList(
            instance.getPosList());
      }
      /**
       * <pre>
       *广告id
       * </pre>
       *
       * <code>repeated string pos = 1;</code>
       * @return The count of pos.
       */
      @java.lang.Override
      public int getPosCount() {
        return instance.getPosCount();
      }/**
       * <pre>
       *广告id
       * </pre>
       *
       * <code>repeated string pos = 1;</code>
       * @param index The index of the element to return.
       * @return The pos at the given index.
       */
      @java.lang.Override
      public java.lang.String getPos(int index) {
        return instance.getPos(index);
      }
      /**
       * <pre>
       *广告id
       * </pre>
       *
       * <code>repeated string pos = 1;</code>
       * @param index The index of the value to return.
       * @return The bytes of the pos at the given index.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getPosBytes(int index) {
        return instance.getPosBytes(index);
      }
      /**
       * <pre>
       *广告id
       * </pre>
       *
       * <code>repeated string pos = 1;</code>
       * @param index The index to set the value at.
       * @param value The pos to set.
       * @return This builder for chaining.
       */
      public Builder setPos(
          int index, java.lang.String value) {
        copyOnWrite();
        instance.setPos(index, value);
        return this;
      }
      /**
       * <pre>
       *广告id
       * </pre>
       *
       * <code>repeated string pos = 1;</code>
       * @param value The pos to add.
       * @return This builder for chaining.
       */
      public Builder addPos(
          java.lang.String value) {
        copyOnWrite();
        instance.addPos(value);
        return this;
      }
      /**
       * <pre>
       *广告id
       * </pre>
       *
       * <code>repeated string pos = 1;</code>
       * @param values The pos to add.
       * @return This builder for chaining.
       */
      public Builder addAllPos(
          java.lang.Iterable<java.lang.String> values) {
        copyOnWrite();
        instance.addAllPos(values);
        return this;
      }
      /**
       * <pre>
       *广告id
       * </pre>
       *
       * <code>repeated string pos = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearPos() {
        copyOnWrite();
        instance.clearPos();
        return this;
      }
      /**
       * <pre>
       *广告id
       * </pre>
       *
       * <code>repeated string pos = 1;</code>
       * @param value The bytes of the pos to add.
       * @return This builder for chaining.
       */
      public Builder addPosBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.addPosBytes(value);
        return this;
      }

    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.dorlarix.im.PbAds.AdsListQuery();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "pos_",
            };
            java.lang.String info =
                "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u021a";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.dorlarix.im.PbAds.AdsListQuery> parser = PARSER;
          if (parser == null) {
            synchronized (com.dorlarix.im.PbAds.AdsListQuery.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.dorlarix.im.PbAds.AdsListQuery>(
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


    private static final com.dorlarix.im.PbAds.AdsListQuery DEFAULT_INSTANCE;
    static {
      AdsListQuery defaultInstance = new AdsListQuery();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        AdsListQuery.class, defaultInstance);
    }

    public static com.dorlarix.im.PbAds.AdsListQuery getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<AdsListQuery> PARSER;

    public static com.google.protobuf.Parser<AdsListQuery> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface AdsListQueryResponseOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>repeated .protobuf.Ads.AdsInfo ads = 3;</code>
     */
    java.util.List<com.dorlarix.im.PbAds.AdsInfo> 
        getAdsList();
    /**
     * <code>repeated .protobuf.Ads.AdsInfo ads = 3;</code>
     */
    com.dorlarix.im.PbAds.AdsInfo getAds(int index);
    /**
     * <code>repeated .protobuf.Ads.AdsInfo ads = 3;</code>
     */
    int getAdsCount();
  }
  /**
   * <pre>
   *广告组列表
   * </pre>
   *
   * Protobuf type {@code protobuf.Ads.AdsListQueryResponse}
   */
  public  static final class AdsListQueryResponse extends
      com.google.protobuf.GeneratedMessageLite<
          AdsListQueryResponse, AdsListQueryResponse.Builder> implements
      AdsListQueryResponseOrBuilder {
    private AdsListQueryResponse() {
      ads_ = emptyProtobufList();
    }
    public static final int ADS_FIELD_NUMBER = 3;
    private com.google.protobuf.Internal.ProtobufList<com.dorlarix.im.PbAds.AdsInfo> ads_;
    /**
     * <code>repeated .protobuf.Ads.AdsInfo ads = 3;</code>
     */
    @java.lang.Override
    public java.util.List<com.dorlarix.im.PbAds.AdsInfo> getAdsList() {
      return ads_;
    }
    /**
     * <code>repeated .protobuf.Ads.AdsInfo ads = 3;</code>
     */
    public java.util.List<? extends com.dorlarix.im.PbAds.AdsInfoOrBuilder> 
        getAdsOrBuilderList() {
      return ads_;
    }
    /**
     * <code>repeated .protobuf.Ads.AdsInfo ads = 3;</code>
     */
    @java.lang.Override
    public int getAdsCount() {
      return ads_.size();
    }
    /**
     * <code>repeated .protobuf.Ads.AdsInfo ads = 3;</code>
     */
    @java.lang.Override
    public com.dorlarix.im.PbAds.AdsInfo getAds(int index) {
      return ads_.get(index);
    }
    /**
     * <code>repeated .protobuf.Ads.AdsInfo ads = 3;</code>
     */
    public com.dorlarix.im.PbAds.AdsInfoOrBuilder getAdsOrBuilder(
        int index) {
      return ads_.get(index);
    }
    private void ensureAdsIsMutable() {
      if (!ads_.isModifiable()) {
        ads_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(ads_);
       }
    }

    /**
     * <code>repeated .protobuf.Ads.AdsInfo ads = 3;</code>
     */
    private void setAds(
        int index, com.dorlarix.im.PbAds.AdsInfo value) {
      value.getClass();
  ensureAdsIsMutable();
      ads_.set(index, value);
    }
    /**
     * <code>repeated .protobuf.Ads.AdsInfo ads = 3;</code>
     */
    private void setAds(
        int index, com.dorlarix.im.PbAds.AdsInfo.Builder builderForValue) {
      ensureAdsIsMutable();
      ads_.set(index, builderForValue.build());
    }
    /**
     * <code>repeated .protobuf.Ads.AdsInfo ads = 3;</code>
     */
    private void addAds(com.dorlarix.im.PbAds.AdsInfo value) {
      value.getClass();
  ensureAdsIsMutable();
      ads_.add(value);
    }
    /**
     * <code>repeated .protobuf.Ads.AdsInfo ads = 3;</code>
     */
    private void addAds(
        int index, com.dorlarix.im.PbAds.AdsInfo value) {
      value.getClass();
  ensureAdsIsMutable();
      ads_.add(index, value);
    }
    /**
     * <code>repeated .protobuf.Ads.AdsInfo ads = 3;</code>
     */
    private void addAds(
        com.dorlarix.im.PbAds.AdsInfo.Builder builderForValue) {
      ensureAdsIsMutable();
      ads_.add(builderForValue.build());
    }
    /**
     * <code>repeated .protobuf.Ads.AdsInfo ads = 3;</code>
     */
    private void addAds(
        int index, com.dorlarix.im.PbAds.AdsInfo.Builder builderForValue) {
      ensureAdsIsMutable();
      ads_.add(index, builderForValue.build());
    }
    /**
     * <code>repeated .protobuf.Ads.AdsInfo ads = 3;</code>
     */
    private void addAllAds(
        java.lang.Iterable<? extends com.dorlarix.im.PbAds.AdsInfo> values) {
      ensureAdsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, ads_);
    }
    /**
     * <code>repeated .protobuf.Ads.AdsInfo ads = 3;</code>
     */
    private void clearAds() {
      ads_ = emptyProtobufList();
    }
    /**
     * <code>repeated .protobuf.Ads.AdsInfo ads = 3;</code>
     */
    private void removeAds(int index) {
      ensureAdsIsMutable();
      ads_.remove(index);
    }

    public static com.dorlarix.im.PbAds.AdsListQueryResponse parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.dorlarix.im.PbAds.AdsListQueryResponse parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.dorlarix.im.PbAds.AdsListQueryResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.dorlarix.im.PbAds.AdsListQueryResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.dorlarix.im.PbAds.AdsListQueryResponse parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.dorlarix.im.PbAds.AdsListQueryResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.dorlarix.im.PbAds.AdsListQueryResponse parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.dorlarix.im.PbAds.AdsListQueryResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.dorlarix.im.PbAds.AdsListQueryResponse parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.dorlarix.im.PbAds.AdsListQueryResponse parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.dorlarix.im.PbAds.AdsListQueryResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.dorlarix.im.PbAds.AdsListQueryResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.dorlarix.im.PbAds.AdsListQueryResponse prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * <pre>
     *广告组列表
     * </pre>
     *
     * Protobuf type {@code protobuf.Ads.AdsListQueryResponse}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.dorlarix.im.PbAds.AdsListQueryResponse, Builder> implements
        com.dorlarix.im.PbAds.AdsListQueryResponseOrBuilder {
      // Construct using com.dorlarix.im.PbAds.AdsListQueryResponse.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>repeated .protobuf.Ads.AdsInfo ads = 3;</code>
       */
      @java.lang.Override
      public java.util.List<com.dorlarix.im.PbAds.AdsInfo> getAdsList() {
        return java.util.Collections.unmodifiableList(
            instance.getAdsList());
      }
      /**
       * <code>repeated .protobuf.Ads.AdsInfo ads = 3;</code>
       */
      @java.lang.Override
      public int getAdsCount() {
        return instance.getAdsCount();
      }/**
       * <code>repeated .protobuf.Ads.AdsInfo ads = 3;</code>
       */
      @java.lang.Override
      public com.dorlarix.im.PbAds.AdsInfo getAds(int index) {
        return instance.getAds(index);
      }
      /**
       * <code>repeated .protobuf.Ads.AdsInfo ads = 3;</code>
       */
      public Builder setAds(
          int index, com.dorlarix.im.PbAds.AdsInfo value) {
        copyOnWrite();
        instance.setAds(index, value);
        return this;
      }
      /**
       * <code>repeated .protobuf.Ads.AdsInfo ads = 3;</code>
       */
      public Builder setAds(
          int index, com.dorlarix.im.PbAds.AdsInfo.Builder builderForValue) {
        copyOnWrite();
        instance.setAds(index, builderForValue);
        return this;
      }
      /**
       * <code>repeated .protobuf.Ads.AdsInfo ads = 3;</code>
       */
      public Builder addAds(com.dorlarix.im.PbAds.AdsInfo value) {
        copyOnWrite();
        instance.addAds(value);
        return this;
      }
      /**
       * <code>repeated .protobuf.Ads.AdsInfo ads = 3;</code>
       */
      public Builder addAds(
          int index, com.dorlarix.im.PbAds.AdsInfo value) {
        copyOnWrite();
        instance.addAds(index, value);
        return this;
      }
      /**
       * <code>repeated .protobuf.Ads.AdsInfo ads = 3;</code>
       */
      public Builder addAds(
          com.dorlarix.im.PbAds.AdsInfo.Builder builderForValue) {
        copyOnWrite();
        instance.addAds(builderForValue);
        return this;
      }
      /**
       * <code>repeated .protobuf.Ads.AdsInfo ads = 3;</code>
       */
      public Builder addAds(
          int index, com.dorlarix.im.PbAds.AdsInfo.Builder builderForValue) {
        copyOnWrite();
        instance.addAds(index, builderForValue);
        return this;
      }
      /**
       * <code>repeated .protobuf.Ads.AdsInfo ads = 3;</code>
       */
      public Builder addAllAds(
          java.lang.Iterable<? extends com.dorlarix.im.PbAds.AdsInfo> values) {
        copyOnWrite();
        instance.addAllAds(values);
        return this;
      }
      /**
       * <code>repeated .protobuf.Ads.AdsInfo ads = 3;</code>
       */
      public Builder clearAds() {
        copyOnWrite();
        instance.clearAds();
        return this;
      }
      /**
       * <code>repeated .protobuf.Ads.AdsInfo ads = 3;</code>
       */
      public Builder removeAds(int index) {
        copyOnWrite();
        instance.removeAds(index);
        return this;
      }

    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.dorlarix.im.PbAds.AdsListQueryResponse();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "ads_",
              com.dorlarix.im.PbAds.AdsInfo.class,
            };
            java.lang.String info =
                "\u0000\u0001\u0000\u0000\u0003\u0003\u0001\u0000\u0001\u0000\u0003\u001b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.dorlarix.im.PbAds.AdsListQueryResponse> parser = PARSER;
          if (parser == null) {
            synchronized (com.dorlarix.im.PbAds.AdsListQueryResponse.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.dorlarix.im.PbAds.AdsListQueryResponse>(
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


    private static final com.dorlarix.im.PbAds.AdsListQueryResponse DEFAULT_INSTANCE;
    static {
      AdsListQueryResponse defaultInstance = new AdsListQueryResponse();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        AdsListQueryResponse.class, defaultInstance);
    }

    public static com.dorlarix.im.PbAds.AdsListQueryResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<AdsListQueryResponse> PARSER;

    public static com.google.protobuf.Parser<AdsListQueryResponse> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

}
