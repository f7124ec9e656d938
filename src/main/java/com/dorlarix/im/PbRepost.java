package com.dorlarix.im;

public final class PbRepost {
  private PbRepost() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  public interface GroupVoteQueryEventOrBuilder extends
      // @@protoc_insertion_point(interface_extends:com.dorlarix.im.GroupVoteQueryEvent)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>.com.dorlarix.im.GroupVoteContent vote = 1;</code>
     * @return Whether the vote field is set.
     */
    boolean hasVote();
    /**
     * <code>.com.dorlarix.im.GroupVoteContent vote = 1;</code>
     * @return The vote.
     */
    com.dorlarix.im.PbRepost.GroupVoteContent getVote();

    /**
     * <code>.com.dorlarix.im.GroupVoteEventType et = 2;</code>
     * @return The enum numeric value on the wire for et.
     */
    int getEtValue();
    /**
     * <code>.com.dorlarix.im.GroupVoteEventType et = 2;</code>
     * @return The et.
     */
    com.dorlarix.im.PbRepost.GroupVoteEventType getEt();
  }
  /**
   * Protobuf type {@code com.dorlarix.im.GroupVoteQueryEvent}
   */
  public static final class GroupVoteQueryEvent extends
      com.google.protobuf.GeneratedMessageLite<
          GroupVoteQueryEvent, GroupVoteQueryEvent.Builder> implements
      // @@protoc_insertion_point(message_implements:com.dorlarix.im.GroupVoteQueryEvent)
      GroupVoteQueryEventOrBuilder {
    private GroupVoteQueryEvent() {
    }
    public static final int VOTE_FIELD_NUMBER = 1;
    private com.dorlarix.im.PbRepost.GroupVoteContent vote_;
    /**
     * <code>.com.dorlarix.im.GroupVoteContent vote = 1;</code>
     */
    public boolean hasVote() {
      return vote_ != null;
    }
    /**
     * <code>.com.dorlarix.im.GroupVoteContent vote = 1;</code>
     */
    public com.dorlarix.im.PbRepost.GroupVoteContent getVote() {
      return vote_ == null ? com.dorlarix.im.PbRepost.GroupVoteContent.getDefaultInstance() : vote_;
    }
    /**
     * <code>.com.dorlarix.im.GroupVoteContent vote = 1;</code>
     */
    private void setVote(com.dorlarix.im.PbRepost.GroupVoteContent value) {
      value.getClass();
      vote_ = value;
    }
    /**
     * <code>.com.dorlarix.im.GroupVoteContent vote = 1;</code>
     */
    @SuppressWarnings({"ReferenceEquality", "UnusedVariable"})
    private void mergeVote(com.dorlarix.im.PbRepost.GroupVoteContent value) {
      value.getClass();
      if (vote_ != null &&
          vote_ != com.dorlarix.im.PbRepost.GroupVoteContent.getDefaultInstance()) {
        vote_ =
          com.dorlarix.im.PbRepost.GroupVoteContent.newBuilder(vote_).mergeFrom(value).buildPartial();
      } else {
        vote_ = value;
      }
    }
    /**
     * <code>.com.dorlarix.im.GroupVoteContent vote = 1;</code>
     */
    private void clearVote() { vote_ = null;}

    public static final int ET_FIELD_NUMBER = 2;
    private int et_;
    /**
     * <code>.com.dorlarix.im.GroupVoteEventType et = 2;</code>
     * @return The enum numeric value on the wire for et.
     */
    @Override
    public int getEtValue() {
      return et_;
    }
    /**
     * <code>.com.dorlarix.im.GroupVoteEventType et = 2;</code>
     * @return The et.
     */
    @Override
    public com.dorlarix.im.PbRepost.GroupVoteEventType getEt() {
      com.dorlarix.im.PbRepost.GroupVoteEventType result = com.dorlarix.im.PbRepost.GroupVoteEventType.forNumber(et_);
      return result == null ? com.dorlarix.im.PbRepost.GroupVoteEventType.UNRECOGNIZED : result;
    }
    /**
     * <code>.com.dorlarix.im.GroupVoteEventType et = 2;</code>
     * @param value The enum numeric value on the wire for et to set.
     */
    private void setEtValue(int value) {
        et_ = value;
    }
    /**
     * <code>.com.dorlarix.im.GroupVoteEventType et = 2;</code>
     * @param value The et to set.
     */
    private void setEt(com.dorlarix.im.PbRepost.GroupVoteEventType value) {
      value.getClass();
      et_ = value.getNumber();
    }
    /**
     * <code>.com.dorlarix.im.GroupVoteEventType et = 2;</code>
     */
    private void clearEt() {
      et_ = 0;
    }

    public static com.dorlarix.im.PbRepost.GroupVoteQueryEvent parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.dorlarix.im.PbRepost.GroupVoteQueryEvent parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.dorlarix.im.PbRepost.GroupVoteQueryEvent parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.dorlarix.im.PbRepost.GroupVoteQueryEvent parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.dorlarix.im.PbRepost.GroupVoteQueryEvent parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.dorlarix.im.PbRepost.GroupVoteQueryEvent parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.dorlarix.im.PbRepost.GroupVoteQueryEvent parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.dorlarix.im.PbRepost.GroupVoteQueryEvent parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.dorlarix.im.PbRepost.GroupVoteQueryEvent parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.dorlarix.im.PbRepost.GroupVoteQueryEvent parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.dorlarix.im.PbRepost.GroupVoteQueryEvent parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.dorlarix.im.PbRepost.GroupVoteQueryEvent parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.dorlarix.im.PbRepost.GroupVoteQueryEvent prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code com.dorlarix.im.GroupVoteQueryEvent}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.dorlarix.im.PbRepost.GroupVoteQueryEvent, Builder> implements
        // @@protoc_insertion_point(builder_implements:com.dorlarix.im.GroupVoteQueryEvent)
        com.dorlarix.im.PbRepost.GroupVoteQueryEventOrBuilder {
      // Construct using com.dorlarix.im.PbRepost.GroupVoteQueryEvent.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>.com.dorlarix.im.GroupVoteContent vote = 1;</code>
       */
      @Override
      public boolean hasVote() {
        return instance.hasVote();
      }
      /**
       * <code>.com.dorlarix.im.GroupVoteContent vote = 1;</code>
       */
      @Override
      public com.dorlarix.im.PbRepost.GroupVoteContent getVote() {
        return instance.getVote();
      }
      /**
       * <code>.com.dorlarix.im.GroupVoteContent vote = 1;</code>
       */
      public Builder setVote(com.dorlarix.im.PbRepost.GroupVoteContent value) {
        copyOnWrite();
        instance.setVote(value);
        return this;
        }
      /**
       * <code>.com.dorlarix.im.GroupVoteContent vote = 1;</code>
       */
      public Builder setVote(
          com.dorlarix.im.PbRepost.GroupVoteContent.Builder builderForValue) {
        copyOnWrite();
        instance.setVote(builderForValue.build());
        return this;
      }
      /**
       * <code>.com.dorlarix.im.GroupVoteContent vote = 1;</code>
       */
      public Builder mergeVote(com.dorlarix.im.PbRepost.GroupVoteContent value) {
        copyOnWrite();
        instance.mergeVote(value);
        return this;
      }
      /**
       * <code>.com.dorlarix.im.GroupVoteContent vote = 1;</code>
       */
      public Builder clearVote() {
        copyOnWrite();
        instance.clearVote();
        return this;
      }

      /**
       * <code>.com.dorlarix.im.GroupVoteEventType et = 2;</code>
       * @return The enum numeric value on the wire for et.
       */
      @Override
      public int getEtValue() {
        return instance.getEtValue();
      }
      /**
       * <code>.com.dorlarix.im.GroupVoteEventType et = 2;</code>
       * @param value The enum numeric value on the wire for et to set.
       * @return This builder for chaining.
       */
      public Builder setEtValue(int value) {
        copyOnWrite();
        instance.setEtValue(value);
        return this;
      }
      /**
       * <code>.com.dorlarix.im.GroupVoteEventType et = 2;</code>
       * @return The et.
       */
      @Override
      public com.dorlarix.im.PbRepost.GroupVoteEventType getEt() {
        return instance.getEt();
      }
      /**
       * <code>.com.dorlarix.im.GroupVoteEventType et = 2;</code>
       * @param value The et to set.
       * @return This builder for chaining.
       */
      public Builder setEt(com.dorlarix.im.PbRepost.GroupVoteEventType value) {
        copyOnWrite();
        instance.setEt(value);
        return this;
      }
      /**
       * <code>.com.dorlarix.im.GroupVoteEventType et = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearEt() {
        copyOnWrite();
        instance.clearEt();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:com.dorlarix.im.GroupVoteQueryEvent)
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.dorlarix.im.PbRepost.GroupVoteQueryEvent();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "vote_",
              "et_",
            };
            String info =
                "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\f";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.dorlarix.im.PbRepost.GroupVoteQueryEvent> parser = PARSER;
          if (parser == null) {
            synchronized (com.dorlarix.im.PbRepost.GroupVoteQueryEvent.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.dorlarix.im.PbRepost.GroupVoteQueryEvent>(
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


    // @@protoc_insertion_point(class_scope:com.dorlarix.im.GroupVoteQueryEvent)
    private static final com.dorlarix.im.PbRepost.GroupVoteQueryEvent DEFAULT_INSTANCE;
    static {
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = new GroupVoteQueryEvent();
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        GroupVoteQueryEvent.class, DEFAULT_INSTANCE);
    }
    public static com.dorlarix.im.PbRepost.GroupVoteQueryEvent getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<GroupVoteQueryEvent> PARSER;

    public static com.google.protobuf.Parser<GroupVoteQueryEvent> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface GroupVoteItemOrBuilder extends
      // @@protoc_insertion_point(interface_extends:com.dorlarix.im.GroupVoteItem)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>string option = 1;</code>
     * @return The option.
     */
    String getOption();
    /**
     * <code>string option = 1;</code>
     * @return The bytes for option.
     */
    com.google.protobuf.ByteString
        getOptionBytes();

    /**
     * <code>int32 nums = 2;</code>
     * @return The nums.
     */
    int getNums();
  }
  /**
   * Protobuf type {@code com.dorlarix.im.GroupVoteItem}
   */
  public static final class GroupVoteItem extends
      com.google.protobuf.GeneratedMessageLite<
          GroupVoteItem, GroupVoteItem.Builder> implements
      // @@protoc_insertion_point(message_implements:com.dorlarix.im.GroupVoteItem)
      GroupVoteItemOrBuilder {
    private GroupVoteItem() {
      option_ = "";
    }
    public static final int OPTION_FIELD_NUMBER = 1;
    private String option_;
    /**
     * <code>string option = 1;</code>
     * @return The option.
     */
    @Override
    public String getOption() {
      return option_;
    }
    /**
     * <code>string option = 1;</code>
     * @return The bytes for option.
     */
    @Override
    public com.google.protobuf.ByteString
        getOptionBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(option_);
    }
    /**
     * <code>string option = 1;</code>
     * @param value The option to set.
     */
    private void setOption(
        String value) {
      value.getClass();
      option_ = value;
    }
    /**
     * <code>string option = 1;</code>
     */
    private void clearOption() {
      option_ = getDefaultInstance().getOption();
    }
    /**
     * <code>string option = 1;</code>
     * @param value The bytes for option to set.
     */
    private void setOptionBytes(
        com.google.protobuf.ByteString value) {
      value.getClass();
      checkByteStringIsUtf8(value);
      option_ = value.toStringUtf8();

    }

    public static final int NUMS_FIELD_NUMBER = 2;
    private int nums_;
    /**
     * <code>int32 nums = 2;</code>
     * @return The nums.
     */
    @Override
    public int getNums() {
      return nums_;
    }
    /**
     * <code>int32 nums = 2;</code>
     * @param value The nums to set.
     */
    private void setNums(int value) {
      
      nums_ = value;
    }
    /**
     * <code>int32 nums = 2;</code>
     */
    private void clearNums() {

      nums_ = 0;
    }

    public static com.dorlarix.im.PbRepost.GroupVoteItem parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.dorlarix.im.PbRepost.GroupVoteItem parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.dorlarix.im.PbRepost.GroupVoteItem parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.dorlarix.im.PbRepost.GroupVoteItem parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.dorlarix.im.PbRepost.GroupVoteItem parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.dorlarix.im.PbRepost.GroupVoteItem parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.dorlarix.im.PbRepost.GroupVoteItem parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.dorlarix.im.PbRepost.GroupVoteItem parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.dorlarix.im.PbRepost.GroupVoteItem parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.dorlarix.im.PbRepost.GroupVoteItem parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.dorlarix.im.PbRepost.GroupVoteItem parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.dorlarix.im.PbRepost.GroupVoteItem parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.dorlarix.im.PbRepost.GroupVoteItem prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code com.dorlarix.im.GroupVoteItem}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.dorlarix.im.PbRepost.GroupVoteItem, Builder> implements
        // @@protoc_insertion_point(builder_implements:com.dorlarix.im.GroupVoteItem)
        com.dorlarix.im.PbRepost.GroupVoteItemOrBuilder {
      // Construct using com.dorlarix.im.PbRepost.GroupVoteItem.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>string option = 1;</code>
       * @return The option.
       */
      @Override
      public String getOption() {
        return instance.getOption();
      }
      /**
       * <code>string option = 1;</code>
       * @return The bytes for option.
       */
      @Override
      public com.google.protobuf.ByteString
          getOptionBytes() {
        return instance.getOptionBytes();
      }
      /**
       * <code>string option = 1;</code>
       * @param value The option to set.
       * @return This builder for chaining.
       */
      public Builder setOption(
          String value) {
        copyOnWrite();
        instance.setOption(value);
        return this;
      }
      /**
       * <code>string option = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearOption() {
        copyOnWrite();
        instance.clearOption();
        return this;
      }
      /**
       * <code>string option = 1;</code>
       * @param value The bytes for option to set.
       * @return This builder for chaining.
       */
      public Builder setOptionBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setOptionBytes(value);
        return this;
      }

      /**
       * <code>int32 nums = 2;</code>
       * @return The nums.
       */
      @Override
      public int getNums() {
        return instance.getNums();
      }
      /**
       * <code>int32 nums = 2;</code>
       * @param value The nums to set.
       * @return This builder for chaining.
       */
      public Builder setNums(int value) {
        copyOnWrite();
        instance.setNums(value);
        return this;
      }
      /**
       * <code>int32 nums = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearNums() {
        copyOnWrite();
        instance.clearNums();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:com.dorlarix.im.GroupVoteItem)
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.dorlarix.im.PbRepost.GroupVoteItem();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "option_",
              "nums_",
            };
            String info =
                "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0004";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.dorlarix.im.PbRepost.GroupVoteItem> parser = PARSER;
          if (parser == null) {
            synchronized (com.dorlarix.im.PbRepost.GroupVoteItem.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.dorlarix.im.PbRepost.GroupVoteItem>(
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


    // @@protoc_insertion_point(class_scope:com.dorlarix.im.GroupVoteItem)
    private static final com.dorlarix.im.PbRepost.GroupVoteItem DEFAULT_INSTANCE;
    static {
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = new GroupVoteItem();
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        GroupVoteItem.class, DEFAULT_INSTANCE);
    }
    public static com.dorlarix.im.PbRepost.GroupVoteItem getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<GroupVoteItem> PARSER;

    public static com.google.protobuf.Parser<GroupVoteItem> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface GroupVoteContentOrBuilder extends
      // @@protoc_insertion_point(interface_extends:com.dorlarix.im.GroupVoteContent)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>int64 gid = 1;</code>
     * @return The gid.
     */
    long getGid();

    /**
     * <code>string vote = 2;</code>
     * @return The vote.
     */
    String getVote();
    /**
     * <code>string vote = 2;</code>
     * @return The bytes for vote.
     */
    com.google.protobuf.ByteString
        getVoteBytes();

    /**
     * <code>repeated .com.dorlarix.im.GroupVoteItem items = 3;</code>
     */
    java.util.List<com.dorlarix.im.PbRepost.GroupVoteItem> 
        getItemsList();
    /**
     * <code>repeated .com.dorlarix.im.GroupVoteItem items = 3;</code>
     */
    com.dorlarix.im.PbRepost.GroupVoteItem getItems(int index);
    /**
     * <code>repeated .com.dorlarix.im.GroupVoteItem items = 3;</code>
     */
    int getItemsCount();

    /**
     * <code>int32 options = 4;</code>
     * @return The options.
     */
    int getOptions();

    /**
     * <code>int64 etm = 5;</code>
     * @return The etm.
     */
    long getEtm();

    /**
     * <code>int64 switch = 6;</code>
     * @return The switch.
     */
    long getSwitch();

    /**
     * <code>bytes vid = 7;</code>
     * @return The vid.
     */
    com.google.protobuf.ByteString getVid();

    /**
     * <code>int64 uid = 8;</code>
     * @return The uid.
     */
    long getUid();

    /**
     * <code>int64 total = 9;</code>
     * @return The total.
     */
    long getTotal();
  }
  /**
   * Protobuf type {@code com.dorlarix.im.GroupVoteContent}
   */
  public static final class GroupVoteContent extends
      com.google.protobuf.GeneratedMessageLite<
          GroupVoteContent, GroupVoteContent.Builder> implements
      // @@protoc_insertion_point(message_implements:com.dorlarix.im.GroupVoteContent)
      GroupVoteContentOrBuilder {
    private GroupVoteContent() {
      vote_ = "";
      items_ = emptyProtobufList();
      vid_ = com.google.protobuf.ByteString.EMPTY;
    }
    public static final int GID_FIELD_NUMBER = 1;
    private long gid_;
    /**
     * <code>int64 gid = 1;</code>
     * @return The gid.
     */
    @Override
    public long getGid() {
      return gid_;
    }
    /**
     * <code>int64 gid = 1;</code>
     * @param value The gid to set.
     */
    private void setGid(long value) {
      
      gid_ = value;
    }
    /**
     * <code>int64 gid = 1;</code>
     */
    private void clearGid() {

      gid_ = 0L;
    }

    public static final int VOTE_FIELD_NUMBER = 2;
    private String vote_;
    /**
     * <code>string vote = 2;</code>
     * @return The vote.
     */
    @Override
    public String getVote() {
      return vote_;
    }
    /**
     * <code>string vote = 2;</code>
     * @return The bytes for vote.
     */
    @Override
    public com.google.protobuf.ByteString
        getVoteBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(vote_);
    }
    /**
     * <code>string vote = 2;</code>
     * @param value The vote to set.
     */
    private void setVote(
        String value) {
      value.getClass();
      vote_ = value;
    }
    /**
     * <code>string vote = 2;</code>
     */
    private void clearVote() {
      vote_ = getDefaultInstance().getVote();
    }
    /**
     * <code>string vote = 2;</code>
     * @param value The bytes for vote to set.
     */
    private void setVoteBytes(
        com.google.protobuf.ByteString value) {
      value.getClass();
      checkByteStringIsUtf8(value);
      vote_ = value.toStringUtf8();

    }

    public static final int ITEMS_FIELD_NUMBER = 3;
    private com.google.protobuf.Internal.ProtobufList<GroupVoteItem> items_;
    /**
     * <code>repeated .com.dorlarix.im.GroupVoteItem items = 3;</code>
     */
    @Override
    public java.util.List<com.dorlarix.im.PbRepost.GroupVoteItem> getItemsList() {
      return items_;
    }
    /**
     * <code>repeated .com.dorlarix.im.GroupVoteItem items = 3;</code>
     */
    public java.util.List<? extends GroupVoteItemOrBuilder> 
        getItemsOrBuilderList() {
      return items_;
    }
    /**
     * <code>repeated .com.dorlarix.im.GroupVoteItem items = 3;</code>
     */
    @Override
    public int getItemsCount() {
      return items_.size();
    }
    /**
     * <code>repeated .com.dorlarix.im.GroupVoteItem items = 3;</code>
     */
    @Override
    public com.dorlarix.im.PbRepost.GroupVoteItem getItems(int index) {
      return items_.get(index);
    }
    /**
     * <code>repeated .com.dorlarix.im.GroupVoteItem items = 3;</code>
     */
    public com.dorlarix.im.PbRepost.GroupVoteItemOrBuilder getItemsOrBuilder(
        int index) {
      return items_.get(index);
    }
    private void ensureItemsIsMutable() {
      com.google.protobuf.Internal.ProtobufList<GroupVoteItem> tmp = items_;
      if (!tmp.isModifiable()) {
        items_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    /**
     * <code>repeated .com.dorlarix.im.GroupVoteItem items = 3;</code>
     */
    private void setItems(
        int index, GroupVoteItem value) {
      value.getClass();
      ensureItemsIsMutable();
      items_.set(index, value);
    }
    /**
     * <code>repeated .com.dorlarix.im.GroupVoteItem items = 3;</code>
     */
    private void addItems(GroupVoteItem value) {
      value.getClass();
      ensureItemsIsMutable();
      items_.add(value);
    }
    /**
     * <code>repeated .com.dorlarix.im.GroupVoteItem items = 3;</code>
     */
    private void addItems(
        int index, GroupVoteItem value) {
      value.getClass();
      ensureItemsIsMutable();
      items_.add(index, value);
    }
    /**
     * <code>repeated .com.dorlarix.im.GroupVoteItem items = 3;</code>
     */
    private void addAllItems(
        Iterable<? extends GroupVoteItem> values) {
      ensureItemsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, items_);
    }
    /**
     * <code>repeated .com.dorlarix.im.GroupVoteItem items = 3;</code>
     */
    private void clearItems() {
      items_ = emptyProtobufList();
    }
    /**
     * <code>repeated .com.dorlarix.im.GroupVoteItem items = 3;</code>
     */
    private void removeItems(int index) {
      ensureItemsIsMutable();
      items_.remove(index);
    }

    public static final int OPTIONS_FIELD_NUMBER = 4;
    private int options_;
    /**
     * <code>int32 options = 4;</code>
     * @return The options.
     */
    @Override
    public int getOptions() {
      return options_;
    }
    /**
     * <code>int32 options = 4;</code>
     * @param value The options to set.
     */
    private void setOptions(int value) {
      
      options_ = value;
    }
    /**
     * <code>int32 options = 4;</code>
     */
    private void clearOptions() {

      options_ = 0;
    }

    public static final int ETM_FIELD_NUMBER = 5;
    private long etm_;
    /**
     * <code>int64 etm = 5;</code>
     * @return The etm.
     */
    @Override
    public long getEtm() {
      return etm_;
    }
    /**
     * <code>int64 etm = 5;</code>
     * @param value The etm to set.
     */
    private void setEtm(long value) {
      
      etm_ = value;
    }
    /**
     * <code>int64 etm = 5;</code>
     */
    private void clearEtm() {

      etm_ = 0L;
    }

    public static final int SWITCH_FIELD_NUMBER = 6;
    private long switch_;
    /**
     * <code>int64 switch = 6;</code>
     * @return The switch.
     */
    @Override
    public long getSwitch() {
      return switch_;
    }
    /**
     * <code>int64 switch = 6;</code>
     * @param value The switch to set.
     */
    private void setSwitch(long value) {
      
      switch_ = value;
    }
    /**
     * <code>int64 switch = 6;</code>
     */
    private void clearSwitch() {

      switch_ = 0L;
    }

    public static final int VID_FIELD_NUMBER = 7;
    private com.google.protobuf.ByteString vid_;
    /**
     * <code>bytes vid = 7;</code>
     * @return The vid.
     */
    @Override
    public com.google.protobuf.ByteString getVid() {
      return vid_;
    }
    /**
     * <code>bytes vid = 7;</code>
     * @param value The vid to set.
     */
    private void setVid(com.google.protobuf.ByteString value) {
      value.getClass();
  
      vid_ = value;
    }
    /**
     * <code>bytes vid = 7;</code>
     */
    private void clearVid() {
      
      vid_ = getDefaultInstance().getVid();
    }

    public static final int UID_FIELD_NUMBER = 8;
    private long uid_;
    /**
     * <code>int64 uid = 8;</code>
     * @return The uid.
     */
    @Override
    public long getUid() {
      return uid_;
    }
    /**
     * <code>int64 uid = 8;</code>
     * @param value The uid to set.
     */
    private void setUid(long value) {
      
      uid_ = value;
    }
    /**
     * <code>int64 uid = 8;</code>
     */
    private void clearUid() {

      uid_ = 0L;
    }

    public static final int TOTAL_FIELD_NUMBER = 9;
    private long total_;
    /**
     * <code>int64 total = 9;</code>
     * @return The total.
     */
    @Override
    public long getTotal() {
      return total_;
    }
    /**
     * <code>int64 total = 9;</code>
     * @param value The total to set.
     */
    private void setTotal(long value) {
      
      total_ = value;
    }
    /**
     * <code>int64 total = 9;</code>
     */
    private void clearTotal() {

      total_ = 0L;
    }

    public static com.dorlarix.im.PbRepost.GroupVoteContent parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.dorlarix.im.PbRepost.GroupVoteContent parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.dorlarix.im.PbRepost.GroupVoteContent parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.dorlarix.im.PbRepost.GroupVoteContent parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.dorlarix.im.PbRepost.GroupVoteContent parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.dorlarix.im.PbRepost.GroupVoteContent parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.dorlarix.im.PbRepost.GroupVoteContent parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.dorlarix.im.PbRepost.GroupVoteContent parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.dorlarix.im.PbRepost.GroupVoteContent parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.dorlarix.im.PbRepost.GroupVoteContent parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.dorlarix.im.PbRepost.GroupVoteContent parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.dorlarix.im.PbRepost.GroupVoteContent parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.dorlarix.im.PbRepost.GroupVoteContent prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code com.dorlarix.im.GroupVoteContent}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.dorlarix.im.PbRepost.GroupVoteContent, Builder> implements
        // @@protoc_insertion_point(builder_implements:com.dorlarix.im.GroupVoteContent)
        com.dorlarix.im.PbRepost.GroupVoteContentOrBuilder {
      // Construct using com.dorlarix.im.PbRepost.GroupVoteContent.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>int64 gid = 1;</code>
       * @return The gid.
       */
      @Override
      public long getGid() {
        return instance.getGid();
      }
      /**
       * <code>int64 gid = 1;</code>
       * @param value The gid to set.
       * @return This builder for chaining.
       */
      public Builder setGid(long value) {
        copyOnWrite();
        instance.setGid(value);
        return this;
      }
      /**
       * <code>int64 gid = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearGid() {
        copyOnWrite();
        instance.clearGid();
        return this;
      }

      /**
       * <code>string vote = 2;</code>
       * @return The vote.
       */
      @Override
      public String getVote() {
        return instance.getVote();
      }
      /**
       * <code>string vote = 2;</code>
       * @return The bytes for vote.
       */
      @Override
      public com.google.protobuf.ByteString
          getVoteBytes() {
        return instance.getVoteBytes();
      }
      /**
       * <code>string vote = 2;</code>
       * @param value The vote to set.
       * @return This builder for chaining.
       */
      public Builder setVote(
          String value) {
        copyOnWrite();
        instance.setVote(value);
        return this;
      }
      /**
       * <code>string vote = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearVote() {
        copyOnWrite();
        instance.clearVote();
        return this;
      }
      /**
       * <code>string vote = 2;</code>
       * @param value The bytes for vote to set.
       * @return This builder for chaining.
       */
      public Builder setVoteBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setVoteBytes(value);
        return this;
      }

      /**
       * <code>repeated .com.dorlarix.im.GroupVoteItem items = 3;</code>
       */
      @Override
      public java.util.List<com.dorlarix.im.PbRepost.GroupVoteItem> getItemsList() {
        return java.util.Collections.unmodifiableList(
            instance.getItemsList());
      }
      /**
       * <code>repeated .com.dorlarix.im.GroupVoteItem items = 3;</code>
       */
      @Override
      public int getItemsCount() {
        return instance.getItemsCount();
      }/**
       * <code>repeated .com.dorlarix.im.GroupVoteItem items = 3;</code>
       */
      @Override
      public com.dorlarix.im.PbRepost.GroupVoteItem getItems(int index) {
        return instance.getItems(index);
      }
      /**
       * <code>repeated .com.dorlarix.im.GroupVoteItem items = 3;</code>
       */
      public Builder setItems(
          int index, GroupVoteItem value) {
        copyOnWrite();
        instance.setItems(index, value);
        return this;
      }
      /**
       * <code>repeated .com.dorlarix.im.GroupVoteItem items = 3;</code>
       */
      public Builder setItems(
          int index, GroupVoteItem.Builder builderForValue) {
        copyOnWrite();
        instance.setItems(index, builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .com.dorlarix.im.GroupVoteItem items = 3;</code>
       */
      public Builder addItems(GroupVoteItem value) {
        copyOnWrite();
        instance.addItems(value);
        return this;
      }
      /**
       * <code>repeated .com.dorlarix.im.GroupVoteItem items = 3;</code>
       */
      public Builder addItems(
          int index, GroupVoteItem value) {
        copyOnWrite();
        instance.addItems(index, value);
        return this;
      }
      /**
       * <code>repeated .com.dorlarix.im.GroupVoteItem items = 3;</code>
       */
      public Builder addItems(
          GroupVoteItem.Builder builderForValue) {
        copyOnWrite();
        instance.addItems(builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .com.dorlarix.im.GroupVoteItem items = 3;</code>
       */
      public Builder addItems(
          int index, GroupVoteItem.Builder builderForValue) {
        copyOnWrite();
        instance.addItems(index, builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .com.dorlarix.im.GroupVoteItem items = 3;</code>
       */
      public Builder addAllItems(
          Iterable<? extends GroupVoteItem> values) {
        copyOnWrite();
        instance.addAllItems(values);
        return this;
      }
      /**
       * <code>repeated .com.dorlarix.im.GroupVoteItem items = 3;</code>
       */
      public Builder clearItems() {
        copyOnWrite();
        instance.clearItems();
        return this;
      }
      /**
       * <code>repeated .com.dorlarix.im.GroupVoteItem items = 3;</code>
       */
      public Builder removeItems(int index) {
        copyOnWrite();
        instance.removeItems(index);
        return this;
      }

      /**
       * <code>int32 options = 4;</code>
       * @return The options.
       */
      @Override
      public int getOptions() {
        return instance.getOptions();
      }
      /**
       * <code>int32 options = 4;</code>
       * @param value The options to set.
       * @return This builder for chaining.
       */
      public Builder setOptions(int value) {
        copyOnWrite();
        instance.setOptions(value);
        return this;
      }
      /**
       * <code>int32 options = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearOptions() {
        copyOnWrite();
        instance.clearOptions();
        return this;
      }

      /**
       * <code>int64 etm = 5;</code>
       * @return The etm.
       */
      @Override
      public long getEtm() {
        return instance.getEtm();
      }
      /**
       * <code>int64 etm = 5;</code>
       * @param value The etm to set.
       * @return This builder for chaining.
       */
      public Builder setEtm(long value) {
        copyOnWrite();
        instance.setEtm(value);
        return this;
      }
      /**
       * <code>int64 etm = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearEtm() {
        copyOnWrite();
        instance.clearEtm();
        return this;
      }

      /**
       * <code>int64 switch = 6;</code>
       * @return The switch.
       */
      @Override
      public long getSwitch() {
        return instance.getSwitch();
      }
      /**
       * <code>int64 switch = 6;</code>
       * @param value The switch to set.
       * @return This builder for chaining.
       */
      public Builder setSwitch(long value) {
        copyOnWrite();
        instance.setSwitch(value);
        return this;
      }
      /**
       * <code>int64 switch = 6;</code>
       * @return This builder for chaining.
       */
      public Builder clearSwitch() {
        copyOnWrite();
        instance.clearSwitch();
        return this;
      }

      /**
       * <code>bytes vid = 7;</code>
       * @return The vid.
       */
      @Override
      public com.google.protobuf.ByteString getVid() {
        return instance.getVid();
      }
      /**
       * <code>bytes vid = 7;</code>
       * @param value The vid to set.
       * @return This builder for chaining.
       */
      public Builder setVid(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setVid(value);
        return this;
      }
      /**
       * <code>bytes vid = 7;</code>
       * @return This builder for chaining.
       */
      public Builder clearVid() {
        copyOnWrite();
        instance.clearVid();
        return this;
      }

      /**
       * <code>int64 uid = 8;</code>
       * @return The uid.
       */
      @Override
      public long getUid() {
        return instance.getUid();
      }
      /**
       * <code>int64 uid = 8;</code>
       * @param value The uid to set.
       * @return This builder for chaining.
       */
      public Builder setUid(long value) {
        copyOnWrite();
        instance.setUid(value);
        return this;
      }
      /**
       * <code>int64 uid = 8;</code>
       * @return This builder for chaining.
       */
      public Builder clearUid() {
        copyOnWrite();
        instance.clearUid();
        return this;
      }

      /**
       * <code>int64 total = 9;</code>
       * @return The total.
       */
      @Override
      public long getTotal() {
        return instance.getTotal();
      }
      /**
       * <code>int64 total = 9;</code>
       * @param value The total to set.
       * @return This builder for chaining.
       */
      public Builder setTotal(long value) {
        copyOnWrite();
        instance.setTotal(value);
        return this;
      }
      /**
       * <code>int64 total = 9;</code>
       * @return This builder for chaining.
       */
      public Builder clearTotal() {
        copyOnWrite();
        instance.clearTotal();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:com.dorlarix.im.GroupVoteContent)
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.dorlarix.im.PbRepost.GroupVoteContent();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "gid_",
              "vote_",
              "items_",
              com.dorlarix.im.PbRepost.GroupVoteItem.class,
              "options_",
              "etm_",
              "switch_",
              "vid_",
              "uid_",
              "total_",
            };
            String info =
                "\u0000\t\u0000\u0000\u0001\t\t\u0000\u0001\u0000\u0001\u0002\u0002\u0208\u0003" +
                "\u001b\u0004\u0004\u0005\u0002\u0006\u0002\u0007\n\b\u0002\t\u0002";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.dorlarix.im.PbRepost.GroupVoteContent> parser = PARSER;
          if (parser == null) {
            synchronized (com.dorlarix.im.PbRepost.GroupVoteContent.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.dorlarix.im.PbRepost.GroupVoteContent>(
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


    // @@protoc_insertion_point(class_scope:com.dorlarix.im.GroupVoteContent)
    private static final com.dorlarix.im.PbRepost.GroupVoteContent DEFAULT_INSTANCE;
    static {
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = new GroupVoteContent();
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        GroupVoteContent.class, DEFAULT_INSTANCE);
    }
    public static com.dorlarix.im.PbRepost.GroupVoteContent getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<GroupVoteContent> PARSER;

    public static com.google.protobuf.Parser<GroupVoteContent> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface HCListQueryResponseOrBuilder extends
      // @@protoc_insertion_point(interface_extends:com.dorlarix.im.HCListQueryResponse)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>repeated .com.dorlarix.im.HCPostInfo posts = 7;</code>
     */
    java.util.List<com.dorlarix.im.PbRepost.HCPostInfo> 
        getPostsList();
    /**
     * <code>repeated .com.dorlarix.im.HCPostInfo posts = 7;</code>
     */
    com.dorlarix.im.PbRepost.HCPostInfo getPosts(int index);
    /**
     * <code>repeated .com.dorlarix.im.HCPostInfo posts = 7;</code>
     */
    int getPostsCount();
  }
  /**
   * Protobuf type {@code com.dorlarix.im.HCListQueryResponse}
   */
  public static final class HCListQueryResponse extends
      com.google.protobuf.GeneratedMessageLite<
          HCListQueryResponse, HCListQueryResponse.Builder> implements
      // @@protoc_insertion_point(message_implements:com.dorlarix.im.HCListQueryResponse)
      HCListQueryResponseOrBuilder {
    private HCListQueryResponse() {
      posts_ = emptyProtobufList();
    }
    public static final int POSTS_FIELD_NUMBER = 7;
    private com.google.protobuf.Internal.ProtobufList<HCPostInfo> posts_;
    /**
     * <code>repeated .com.dorlarix.im.HCPostInfo posts = 7;</code>
     */
    @Override
    public java.util.List<com.dorlarix.im.PbRepost.HCPostInfo> getPostsList() {
      return posts_;
    }
    /**
     * <code>repeated .com.dorlarix.im.HCPostInfo posts = 7;</code>
     */
    public java.util.List<? extends HCPostInfoOrBuilder> 
        getPostsOrBuilderList() {
      return posts_;
    }
    /**
     * <code>repeated .com.dorlarix.im.HCPostInfo posts = 7;</code>
     */
    @Override
    public int getPostsCount() {
      return posts_.size();
    }
    /**
     * <code>repeated .com.dorlarix.im.HCPostInfo posts = 7;</code>
     */
    @Override
    public com.dorlarix.im.PbRepost.HCPostInfo getPosts(int index) {
      return posts_.get(index);
    }
    /**
     * <code>repeated .com.dorlarix.im.HCPostInfo posts = 7;</code>
     */
    public com.dorlarix.im.PbRepost.HCPostInfoOrBuilder getPostsOrBuilder(
        int index) {
      return posts_.get(index);
    }
    private void ensurePostsIsMutable() {
      com.google.protobuf.Internal.ProtobufList<HCPostInfo> tmp = posts_;
      if (!tmp.isModifiable()) {
        posts_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    /**
     * <code>repeated .com.dorlarix.im.HCPostInfo posts = 7;</code>
     */
    private void setPosts(
        int index, HCPostInfo value) {
      value.getClass();
      ensurePostsIsMutable();
      posts_.set(index, value);
    }
    /**
     * <code>repeated .com.dorlarix.im.HCPostInfo posts = 7;</code>
     */
    private void addPosts(HCPostInfo value) {
      value.getClass();
      ensurePostsIsMutable();
      posts_.add(value);
    }
    /**
     * <code>repeated .com.dorlarix.im.HCPostInfo posts = 7;</code>
     */
    private void addPosts(
        int index, HCPostInfo value) {
      value.getClass();
      ensurePostsIsMutable();
      posts_.add(index, value);
    }
    /**
     * <code>repeated .com.dorlarix.im.HCPostInfo posts = 7;</code>
     */
    private void addAllPosts(
        Iterable<? extends HCPostInfo> values) {
      ensurePostsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, posts_);
    }
    /**
     * <code>repeated .com.dorlarix.im.HCPostInfo posts = 7;</code>
     */
    private void clearPosts() {
      posts_ = emptyProtobufList();
    }
    /**
     * <code>repeated .com.dorlarix.im.HCPostInfo posts = 7;</code>
     */
    private void removePosts(int index) {
      ensurePostsIsMutable();
      posts_.remove(index);
    }

    public static com.dorlarix.im.PbRepost.HCListQueryResponse parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.dorlarix.im.PbRepost.HCListQueryResponse parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.dorlarix.im.PbRepost.HCListQueryResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.dorlarix.im.PbRepost.HCListQueryResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.dorlarix.im.PbRepost.HCListQueryResponse parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.dorlarix.im.PbRepost.HCListQueryResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.dorlarix.im.PbRepost.HCListQueryResponse parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.dorlarix.im.PbRepost.HCListQueryResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.dorlarix.im.PbRepost.HCListQueryResponse parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.dorlarix.im.PbRepost.HCListQueryResponse parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.dorlarix.im.PbRepost.HCListQueryResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.dorlarix.im.PbRepost.HCListQueryResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.dorlarix.im.PbRepost.HCListQueryResponse prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code com.dorlarix.im.HCListQueryResponse}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.dorlarix.im.PbRepost.HCListQueryResponse, Builder> implements
        // @@protoc_insertion_point(builder_implements:com.dorlarix.im.HCListQueryResponse)
        com.dorlarix.im.PbRepost.HCListQueryResponseOrBuilder {
      // Construct using com.dorlarix.im.PbRepost.HCListQueryResponse.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>repeated .com.dorlarix.im.HCPostInfo posts = 7;</code>
       */
      @Override
      public java.util.List<com.dorlarix.im.PbRepost.HCPostInfo> getPostsList() {
        return java.util.Collections.unmodifiableList(
            instance.getPostsList());
      }
      /**
       * <code>repeated .com.dorlarix.im.HCPostInfo posts = 7;</code>
       */
      @Override
      public int getPostsCount() {
        return instance.getPostsCount();
      }/**
       * <code>repeated .com.dorlarix.im.HCPostInfo posts = 7;</code>
       */
      @Override
      public com.dorlarix.im.PbRepost.HCPostInfo getPosts(int index) {
        return instance.getPosts(index);
      }
      /**
       * <code>repeated .com.dorlarix.im.HCPostInfo posts = 7;</code>
       */
      public Builder setPosts(
          int index, HCPostInfo value) {
        copyOnWrite();
        instance.setPosts(index, value);
        return this;
      }
      /**
       * <code>repeated .com.dorlarix.im.HCPostInfo posts = 7;</code>
       */
      public Builder setPosts(
          int index, HCPostInfo.Builder builderForValue) {
        copyOnWrite();
        instance.setPosts(index, builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .com.dorlarix.im.HCPostInfo posts = 7;</code>
       */
      public Builder addPosts(HCPostInfo value) {
        copyOnWrite();
        instance.addPosts(value);
        return this;
      }
      /**
       * <code>repeated .com.dorlarix.im.HCPostInfo posts = 7;</code>
       */
      public Builder addPosts(
          int index, HCPostInfo value) {
        copyOnWrite();
        instance.addPosts(index, value);
        return this;
      }
      /**
       * <code>repeated .com.dorlarix.im.HCPostInfo posts = 7;</code>
       */
      public Builder addPosts(
          HCPostInfo.Builder builderForValue) {
        copyOnWrite();
        instance.addPosts(builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .com.dorlarix.im.HCPostInfo posts = 7;</code>
       */
      public Builder addPosts(
          int index, HCPostInfo.Builder builderForValue) {
        copyOnWrite();
        instance.addPosts(index, builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .com.dorlarix.im.HCPostInfo posts = 7;</code>
       */
      public Builder addAllPosts(
          Iterable<? extends HCPostInfo> values) {
        copyOnWrite();
        instance.addAllPosts(values);
        return this;
      }
      /**
       * <code>repeated .com.dorlarix.im.HCPostInfo posts = 7;</code>
       */
      public Builder clearPosts() {
        copyOnWrite();
        instance.clearPosts();
        return this;
      }
      /**
       * <code>repeated .com.dorlarix.im.HCPostInfo posts = 7;</code>
       */
      public Builder removePosts(int index) {
        copyOnWrite();
        instance.removePosts(index);
        return this;
      }

      // @@protoc_insertion_point(builder_scope:com.dorlarix.im.HCListQueryResponse)
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.dorlarix.im.PbRepost.HCListQueryResponse();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "posts_",
              com.dorlarix.im.PbRepost.HCPostInfo.class,
            };
            String info =
                "\u0000\u0001\u0000\u0000\u0007\u0007\u0001\u0000\u0001\u0000\u0007\u001b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.dorlarix.im.PbRepost.HCListQueryResponse> parser = PARSER;
          if (parser == null) {
            synchronized (com.dorlarix.im.PbRepost.HCListQueryResponse.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.dorlarix.im.PbRepost.HCListQueryResponse>(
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


    // @@protoc_insertion_point(class_scope:com.dorlarix.im.HCListQueryResponse)
    private static final com.dorlarix.im.PbRepost.HCListQueryResponse DEFAULT_INSTANCE;
    static {
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = new HCListQueryResponse();
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        HCListQueryResponse.class, DEFAULT_INSTANCE);
    }
    public static com.dorlarix.im.PbRepost.HCListQueryResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<HCListQueryResponse> PARSER;

    public static com.google.protobuf.Parser<HCListQueryResponse> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface HCListQueryOrBuilder extends
      // @@protoc_insertion_point(interface_extends:com.dorlarix.im.HCListQuery)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>int64 gid = 1;</code>
     * @return The gid.
     */
    long getGid();

    /**
     * <code>bytes hid = 2;</code>
     * @return The hid.
     */
    com.google.protobuf.ByteString getHid();

    /**
     * <code>int64 min = 3;</code>
     * @return The min.
     */
    long getMin();

    /**
     * <code>int64 max = 4;</code>
     * @return The max.
     */
    long getMax();

    /**
     * <code>.com.dorlarix.im.SkipCountDesc limit = 6;</code>
     * @return Whether the limit field is set.
     */
    boolean hasLimit();
    /**
     * <code>.com.dorlarix.im.SkipCountDesc limit = 6;</code>
     * @return The limit.
     */
    com.dorlarix.im.PbTypes.SkipCountDesc getLimit();
  }
  /**
   * Protobuf type {@code com.dorlarix.im.HCListQuery}
   */
  public static final class HCListQuery extends
      com.google.protobuf.GeneratedMessageLite<
          HCListQuery, HCListQuery.Builder> implements
      // @@protoc_insertion_point(message_implements:com.dorlarix.im.HCListQuery)
      HCListQueryOrBuilder {
    private HCListQuery() {
      hid_ = com.google.protobuf.ByteString.EMPTY;
    }
    public static final int GID_FIELD_NUMBER = 1;
    private long gid_;
    /**
     * <code>int64 gid = 1;</code>
     * @return The gid.
     */
    @Override
    public long getGid() {
      return gid_;
    }
    /**
     * <code>int64 gid = 1;</code>
     * @param value The gid to set.
     */
    private void setGid(long value) {
      
      gid_ = value;
    }
    /**
     * <code>int64 gid = 1;</code>
     */
    private void clearGid() {

      gid_ = 0L;
    }

    public static final int HID_FIELD_NUMBER = 2;
    private com.google.protobuf.ByteString hid_;
    /**
     * <code>bytes hid = 2;</code>
     * @return The hid.
     */
    @Override
    public com.google.protobuf.ByteString getHid() {
      return hid_;
    }
    /**
     * <code>bytes hid = 2;</code>
     * @param value The hid to set.
     */
    private void setHid(com.google.protobuf.ByteString value) {
      value.getClass();
  
      hid_ = value;
    }
    /**
     * <code>bytes hid = 2;</code>
     */
    private void clearHid() {
      
      hid_ = getDefaultInstance().getHid();
    }

    public static final int MIN_FIELD_NUMBER = 3;
    private long min_;
    /**
     * <code>int64 min = 3;</code>
     * @return The min.
     */
    @Override
    public long getMin() {
      return min_;
    }
    /**
     * <code>int64 min = 3;</code>
     * @param value The min to set.
     */
    private void setMin(long value) {
      
      min_ = value;
    }
    /**
     * <code>int64 min = 3;</code>
     */
    private void clearMin() {

      min_ = 0L;
    }

    public static final int MAX_FIELD_NUMBER = 4;
    private long max_;
    /**
     * <code>int64 max = 4;</code>
     * @return The max.
     */
    @Override
    public long getMax() {
      return max_;
    }
    /**
     * <code>int64 max = 4;</code>
     * @param value The max to set.
     */
    private void setMax(long value) {
      
      max_ = value;
    }
    /**
     * <code>int64 max = 4;</code>
     */
    private void clearMax() {

      max_ = 0L;
    }

    public static final int LIMIT_FIELD_NUMBER = 6;
    private com.dorlarix.im.PbTypes.SkipCountDesc limit_;
    /**
     * <code>.com.dorlarix.im.SkipCountDesc limit = 6;</code>
     */
    @Override
    public boolean hasLimit() {
      return limit_ != null;
    }
    /**
     * <code>.com.dorlarix.im.SkipCountDesc limit = 6;</code>
     */
    @Override
    public com.dorlarix.im.PbTypes.SkipCountDesc getLimit() {
      return limit_ == null ? com.dorlarix.im.PbTypes.SkipCountDesc.getDefaultInstance() : limit_;
    }
    /**
     * <code>.com.dorlarix.im.SkipCountDesc limit = 6;</code>
     */
    private void setLimit(com.dorlarix.im.PbTypes.SkipCountDesc value) {
      value.getClass();
      limit_ = value;
    }
    /**
     * <code>.com.dorlarix.im.SkipCountDesc limit = 6;</code>
     */
    @SuppressWarnings({"ReferenceEquality", "UnusedVariable"})
    private void mergeLimit(com.dorlarix.im.PbTypes.SkipCountDesc value) {
      value.getClass();
      if (limit_ != null &&
          limit_ != com.dorlarix.im.PbTypes.SkipCountDesc.getDefaultInstance()) {
        limit_ =
          com.dorlarix.im.PbTypes.SkipCountDesc.newBuilder(limit_).mergeFrom(value).buildPartial();
      } else {
        limit_ = value;
      }
    }
    /**
     * <code>.com.dorlarix.im.SkipCountDesc limit = 6;</code>
     */
    private void clearLimit() { limit_ = null;}

    public static com.dorlarix.im.PbRepost.HCListQuery parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.dorlarix.im.PbRepost.HCListQuery parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.dorlarix.im.PbRepost.HCListQuery parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.dorlarix.im.PbRepost.HCListQuery parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.dorlarix.im.PbRepost.HCListQuery parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.dorlarix.im.PbRepost.HCListQuery parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.dorlarix.im.PbRepost.HCListQuery parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.dorlarix.im.PbRepost.HCListQuery parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.dorlarix.im.PbRepost.HCListQuery parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.dorlarix.im.PbRepost.HCListQuery parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.dorlarix.im.PbRepost.HCListQuery parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.dorlarix.im.PbRepost.HCListQuery parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.dorlarix.im.PbRepost.HCListQuery prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code com.dorlarix.im.HCListQuery}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.dorlarix.im.PbRepost.HCListQuery, Builder> implements
        // @@protoc_insertion_point(builder_implements:com.dorlarix.im.HCListQuery)
        com.dorlarix.im.PbRepost.HCListQueryOrBuilder {
      // Construct using com.dorlarix.im.PbRepost.HCListQuery.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>int64 gid = 1;</code>
       * @return The gid.
       */
      @Override
      public long getGid() {
        return instance.getGid();
      }
      /**
       * <code>int64 gid = 1;</code>
       * @param value The gid to set.
       * @return This builder for chaining.
       */
      public Builder setGid(long value) {
        copyOnWrite();
        instance.setGid(value);
        return this;
      }
      /**
       * <code>int64 gid = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearGid() {
        copyOnWrite();
        instance.clearGid();
        return this;
      }

      /**
       * <code>bytes hid = 2;</code>
       * @return The hid.
       */
      @Override
      public com.google.protobuf.ByteString getHid() {
        return instance.getHid();
      }
      /**
       * <code>bytes hid = 2;</code>
       * @param value The hid to set.
       * @return This builder for chaining.
       */
      public Builder setHid(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setHid(value);
        return this;
      }
      /**
       * <code>bytes hid = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearHid() {
        copyOnWrite();
        instance.clearHid();
        return this;
      }

      /**
       * <code>int64 min = 3;</code>
       * @return The min.
       */
      @Override
      public long getMin() {
        return instance.getMin();
      }
      /**
       * <code>int64 min = 3;</code>
       * @param value The min to set.
       * @return This builder for chaining.
       */
      public Builder setMin(long value) {
        copyOnWrite();
        instance.setMin(value);
        return this;
      }
      /**
       * <code>int64 min = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearMin() {
        copyOnWrite();
        instance.clearMin();
        return this;
      }

      /**
       * <code>int64 max = 4;</code>
       * @return The max.
       */
      @Override
      public long getMax() {
        return instance.getMax();
      }
      /**
       * <code>int64 max = 4;</code>
       * @param value The max to set.
       * @return This builder for chaining.
       */
      public Builder setMax(long value) {
        copyOnWrite();
        instance.setMax(value);
        return this;
      }
      /**
       * <code>int64 max = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearMax() {
        copyOnWrite();
        instance.clearMax();
        return this;
      }

      /**
       * <code>.com.dorlarix.im.SkipCountDesc limit = 6;</code>
       */
      @Override
      public boolean hasLimit() {
        return instance.hasLimit();
      }
      /**
       * <code>.com.dorlarix.im.SkipCountDesc limit = 6;</code>
       */
      @Override
      public com.dorlarix.im.PbTypes.SkipCountDesc getLimit() {
        return instance.getLimit();
      }
      /**
       * <code>.com.dorlarix.im.SkipCountDesc limit = 6;</code>
       */
      public Builder setLimit(com.dorlarix.im.PbTypes.SkipCountDesc value) {
        copyOnWrite();
        instance.setLimit(value);
        return this;
        }
      /**
       * <code>.com.dorlarix.im.SkipCountDesc limit = 6;</code>
       */
      public Builder setLimit(
          com.dorlarix.im.PbTypes.SkipCountDesc.Builder builderForValue) {
        copyOnWrite();
        instance.setLimit(builderForValue.build());
        return this;
      }
      /**
       * <code>.com.dorlarix.im.SkipCountDesc limit = 6;</code>
       */
      public Builder mergeLimit(com.dorlarix.im.PbTypes.SkipCountDesc value) {
        copyOnWrite();
        instance.mergeLimit(value);
        return this;
      }
      /**
       * <code>.com.dorlarix.im.SkipCountDesc limit = 6;</code>
       */
      public Builder clearLimit() {
        copyOnWrite();
        instance.clearLimit();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:com.dorlarix.im.HCListQuery)
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.dorlarix.im.PbRepost.HCListQuery();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "gid_",
              "hid_",
              "min_",
              "max_",
              "limit_",
            };
            String info =
                "\u0000\u0005\u0000\u0000\u0001\u0006\u0005\u0000\u0000\u0000\u0001\u0002\u0002" +
                "\n\u0003\u0002\u0004\u0002\u0006\t";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.dorlarix.im.PbRepost.HCListQuery> parser = PARSER;
          if (parser == null) {
            synchronized (com.dorlarix.im.PbRepost.HCListQuery.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.dorlarix.im.PbRepost.HCListQuery>(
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


    // @@protoc_insertion_point(class_scope:com.dorlarix.im.HCListQuery)
    private static final com.dorlarix.im.PbRepost.HCListQuery DEFAULT_INSTANCE;
    static {
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = new HCListQuery();
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        HCListQuery.class, DEFAULT_INSTANCE);
    }
    public static com.dorlarix.im.PbRepost.HCListQuery getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<HCListQuery> PARSER;

    public static com.google.protobuf.Parser<HCListQuery> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface HCPostQueryResponseOrBuilder extends
      // @@protoc_insertion_point(interface_extends:com.dorlarix.im.HCPostQueryResponse)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>.com.dorlarix.im.HCPostInfo post = 7;</code>
     * @return Whether the post field is set.
     */
    boolean hasPost();
    /**
     * <code>.com.dorlarix.im.HCPostInfo post = 7;</code>
     * @return The post.
     */
    com.dorlarix.im.PbRepost.HCPostInfo getPost();
  }
  /**
   * Protobuf type {@code com.dorlarix.im.HCPostQueryResponse}
   */
  public static final class HCPostQueryResponse extends
      com.google.protobuf.GeneratedMessageLite<
          HCPostQueryResponse, HCPostQueryResponse.Builder> implements
      // @@protoc_insertion_point(message_implements:com.dorlarix.im.HCPostQueryResponse)
      HCPostQueryResponseOrBuilder {
    private HCPostQueryResponse() {
    }
    public static final int POST_FIELD_NUMBER = 7;
    private com.dorlarix.im.PbRepost.HCPostInfo post_;
    /**
     * <code>.com.dorlarix.im.HCPostInfo post = 7;</code>
     */
    @Override
    public boolean hasPost() {
      return post_ != null;
    }
    /**
     * <code>.com.dorlarix.im.HCPostInfo post = 7;</code>
     */
    @Override
    public com.dorlarix.im.PbRepost.HCPostInfo getPost() {
      return post_ == null ? com.dorlarix.im.PbRepost.HCPostInfo.getDefaultInstance() : post_;
    }
    /**
     * <code>.com.dorlarix.im.HCPostInfo post = 7;</code>
     */
    private void setPost(com.dorlarix.im.PbRepost.HCPostInfo value) {
      value.getClass();
      post_ = value;
    }
    /**
     * <code>.com.dorlarix.im.HCPostInfo post = 7;</code>
     */
    @SuppressWarnings({"ReferenceEquality", "UnusedVariable"})
    private void mergePost(com.dorlarix.im.PbRepost.HCPostInfo value) {
      value.getClass();
      if (post_ != null &&
          post_ != com.dorlarix.im.PbRepost.HCPostInfo.getDefaultInstance()) {
        post_ =
          com.dorlarix.im.PbRepost.HCPostInfo.newBuilder(post_).mergeFrom(value).buildPartial();
      } else {
        post_ = value;
      }
    }
    /**
     * <code>.com.dorlarix.im.HCPostInfo post = 7;</code>
     */
    private void clearPost() { post_ = null;}

    public static com.dorlarix.im.PbRepost.HCPostQueryResponse parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.dorlarix.im.PbRepost.HCPostQueryResponse parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.dorlarix.im.PbRepost.HCPostQueryResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.dorlarix.im.PbRepost.HCPostQueryResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.dorlarix.im.PbRepost.HCPostQueryResponse parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.dorlarix.im.PbRepost.HCPostQueryResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.dorlarix.im.PbRepost.HCPostQueryResponse parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.dorlarix.im.PbRepost.HCPostQueryResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.dorlarix.im.PbRepost.HCPostQueryResponse parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.dorlarix.im.PbRepost.HCPostQueryResponse parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.dorlarix.im.PbRepost.HCPostQueryResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.dorlarix.im.PbRepost.HCPostQueryResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.dorlarix.im.PbRepost.HCPostQueryResponse prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code com.dorlarix.im.HCPostQueryResponse}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.dorlarix.im.PbRepost.HCPostQueryResponse, Builder> implements
        // @@protoc_insertion_point(builder_implements:com.dorlarix.im.HCPostQueryResponse)
        com.dorlarix.im.PbRepost.HCPostQueryResponseOrBuilder {
      // Construct using com.dorlarix.im.PbRepost.HCPostQueryResponse.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>.com.dorlarix.im.HCPostInfo post = 7;</code>
       */
      @Override
      public boolean hasPost() {
        return instance.hasPost();
      }
      /**
       * <code>.com.dorlarix.im.HCPostInfo post = 7;</code>
       */
      @Override
      public com.dorlarix.im.PbRepost.HCPostInfo getPost() {
        return instance.getPost();
      }
      /**
       * <code>.com.dorlarix.im.HCPostInfo post = 7;</code>
       */
      public Builder setPost(com.dorlarix.im.PbRepost.HCPostInfo value) {
        copyOnWrite();
        instance.setPost(value);
        return this;
        }
      /**
       * <code>.com.dorlarix.im.HCPostInfo post = 7;</code>
       */
      public Builder setPost(
          com.dorlarix.im.PbRepost.HCPostInfo.Builder builderForValue) {
        copyOnWrite();
        instance.setPost(builderForValue.build());
        return this;
      }
      /**
       * <code>.com.dorlarix.im.HCPostInfo post = 7;</code>
       */
      public Builder mergePost(com.dorlarix.im.PbRepost.HCPostInfo value) {
        copyOnWrite();
        instance.mergePost(value);
        return this;
      }
      /**
       * <code>.com.dorlarix.im.HCPostInfo post = 7;</code>
       */
      public Builder clearPost() {
        copyOnWrite();
        instance.clearPost();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:com.dorlarix.im.HCPostQueryResponse)
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.dorlarix.im.PbRepost.HCPostQueryResponse();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "post_",
            };
            String info =
                "\u0000\u0001\u0000\u0000\u0007\u0007\u0001\u0000\u0000\u0000\u0007\t";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.dorlarix.im.PbRepost.HCPostQueryResponse> parser = PARSER;
          if (parser == null) {
            synchronized (com.dorlarix.im.PbRepost.HCPostQueryResponse.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.dorlarix.im.PbRepost.HCPostQueryResponse>(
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


    // @@protoc_insertion_point(class_scope:com.dorlarix.im.HCPostQueryResponse)
    private static final com.dorlarix.im.PbRepost.HCPostQueryResponse DEFAULT_INSTANCE;
    static {
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = new HCPostQueryResponse();
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        HCPostQueryResponse.class, DEFAULT_INSTANCE);
    }
    public static com.dorlarix.im.PbRepost.HCPostQueryResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<HCPostQueryResponse> PARSER;

    public static com.google.protobuf.Parser<HCPostQueryResponse> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface HCPostQueryOrBuilder extends
      // @@protoc_insertion_point(interface_extends:com.dorlarix.im.HCPostQuery)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>int64 gid = 1;</code>
     * @return The gid.
     */
    long getGid();

    /**
     * <code>bytes hid = 2;</code>
     * @return The hid.
     */
    com.google.protobuf.ByteString getHid();

    /**
     * <code>.com.dorlarix.im.HCPostInfo post = 7;</code>
     * @return Whether the post field is set.
     */
    boolean hasPost();
    /**
     * <code>.com.dorlarix.im.HCPostInfo post = 7;</code>
     * @return The post.
     */
    com.dorlarix.im.PbRepost.HCPostInfo getPost();
  }
  /**
   * Protobuf type {@code com.dorlarix.im.HCPostQuery}
   */
  public static final class HCPostQuery extends
      com.google.protobuf.GeneratedMessageLite<
          HCPostQuery, HCPostQuery.Builder> implements
      // @@protoc_insertion_point(message_implements:com.dorlarix.im.HCPostQuery)
      HCPostQueryOrBuilder {
    private HCPostQuery() {
      hid_ = com.google.protobuf.ByteString.EMPTY;
    }
    public static final int GID_FIELD_NUMBER = 1;
    private long gid_;
    /**
     * <code>int64 gid = 1;</code>
     * @return The gid.
     */
    @Override
    public long getGid() {
      return gid_;
    }
    /**
     * <code>int64 gid = 1;</code>
     * @param value The gid to set.
     */
    private void setGid(long value) {
      
      gid_ = value;
    }
    /**
     * <code>int64 gid = 1;</code>
     */
    private void clearGid() {

      gid_ = 0L;
    }

    public static final int HID_FIELD_NUMBER = 2;
    private com.google.protobuf.ByteString hid_;
    /**
     * <code>bytes hid = 2;</code>
     * @return The hid.
     */
    @Override
    public com.google.protobuf.ByteString getHid() {
      return hid_;
    }
    /**
     * <code>bytes hid = 2;</code>
     * @param value The hid to set.
     */
    private void setHid(com.google.protobuf.ByteString value) {
      value.getClass();
  
      hid_ = value;
    }
    /**
     * <code>bytes hid = 2;</code>
     */
    private void clearHid() {
      
      hid_ = getDefaultInstance().getHid();
    }

    public static final int POST_FIELD_NUMBER = 7;
    private com.dorlarix.im.PbRepost.HCPostInfo post_;
    /**
     * <code>.com.dorlarix.im.HCPostInfo post = 7;</code>
     */
    @Override
    public boolean hasPost() {
      return post_ != null;
    }
    /**
     * <code>.com.dorlarix.im.HCPostInfo post = 7;</code>
     */
    @Override
    public com.dorlarix.im.PbRepost.HCPostInfo getPost() {
      return post_ == null ? com.dorlarix.im.PbRepost.HCPostInfo.getDefaultInstance() : post_;
    }
    /**
     * <code>.com.dorlarix.im.HCPostInfo post = 7;</code>
     */
    private void setPost(com.dorlarix.im.PbRepost.HCPostInfo value) {
      value.getClass();
      post_ = value;
    }
    /**
     * <code>.com.dorlarix.im.HCPostInfo post = 7;</code>
     */
    @SuppressWarnings({"ReferenceEquality", "UnusedVariable"})
    private void mergePost(com.dorlarix.im.PbRepost.HCPostInfo value) {
      value.getClass();
      if (post_ != null &&
          post_ != com.dorlarix.im.PbRepost.HCPostInfo.getDefaultInstance()) {
        post_ =
          com.dorlarix.im.PbRepost.HCPostInfo.newBuilder(post_).mergeFrom(value).buildPartial();
      } else {
        post_ = value;
      }
    }
    /**
     * <code>.com.dorlarix.im.HCPostInfo post = 7;</code>
     */
    private void clearPost() { post_ = null;}

    public static com.dorlarix.im.PbRepost.HCPostQuery parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.dorlarix.im.PbRepost.HCPostQuery parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.dorlarix.im.PbRepost.HCPostQuery parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.dorlarix.im.PbRepost.HCPostQuery parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.dorlarix.im.PbRepost.HCPostQuery parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.dorlarix.im.PbRepost.HCPostQuery parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.dorlarix.im.PbRepost.HCPostQuery parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.dorlarix.im.PbRepost.HCPostQuery parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.dorlarix.im.PbRepost.HCPostQuery parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.dorlarix.im.PbRepost.HCPostQuery parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.dorlarix.im.PbRepost.HCPostQuery parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.dorlarix.im.PbRepost.HCPostQuery parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.dorlarix.im.PbRepost.HCPostQuery prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code com.dorlarix.im.HCPostQuery}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.dorlarix.im.PbRepost.HCPostQuery, Builder> implements
        // @@protoc_insertion_point(builder_implements:com.dorlarix.im.HCPostQuery)
        com.dorlarix.im.PbRepost.HCPostQueryOrBuilder {
      // Construct using com.dorlarix.im.PbRepost.HCPostQuery.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>int64 gid = 1;</code>
       * @return The gid.
       */
      @Override
      public long getGid() {
        return instance.getGid();
      }
      /**
       * <code>int64 gid = 1;</code>
       * @param value The gid to set.
       * @return This builder for chaining.
       */
      public Builder setGid(long value) {
        copyOnWrite();
        instance.setGid(value);
        return this;
      }
      /**
       * <code>int64 gid = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearGid() {
        copyOnWrite();
        instance.clearGid();
        return this;
      }

      /**
       * <code>bytes hid = 2;</code>
       * @return The hid.
       */
      @Override
      public com.google.protobuf.ByteString getHid() {
        return instance.getHid();
      }
      /**
       * <code>bytes hid = 2;</code>
       * @param value The hid to set.
       * @return This builder for chaining.
       */
      public Builder setHid(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setHid(value);
        return this;
      }
      /**
       * <code>bytes hid = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearHid() {
        copyOnWrite();
        instance.clearHid();
        return this;
      }

      /**
       * <code>.com.dorlarix.im.HCPostInfo post = 7;</code>
       */
      @Override
      public boolean hasPost() {
        return instance.hasPost();
      }
      /**
       * <code>.com.dorlarix.im.HCPostInfo post = 7;</code>
       */
      @Override
      public com.dorlarix.im.PbRepost.HCPostInfo getPost() {
        return instance.getPost();
      }
      /**
       * <code>.com.dorlarix.im.HCPostInfo post = 7;</code>
       */
      public Builder setPost(com.dorlarix.im.PbRepost.HCPostInfo value) {
        copyOnWrite();
        instance.setPost(value);
        return this;
        }
      /**
       * <code>.com.dorlarix.im.HCPostInfo post = 7;</code>
       */
      public Builder setPost(
          com.dorlarix.im.PbRepost.HCPostInfo.Builder builderForValue) {
        copyOnWrite();
        instance.setPost(builderForValue.build());
        return this;
      }
      /**
       * <code>.com.dorlarix.im.HCPostInfo post = 7;</code>
       */
      public Builder mergePost(com.dorlarix.im.PbRepost.HCPostInfo value) {
        copyOnWrite();
        instance.mergePost(value);
        return this;
      }
      /**
       * <code>.com.dorlarix.im.HCPostInfo post = 7;</code>
       */
      public Builder clearPost() {
        copyOnWrite();
        instance.clearPost();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:com.dorlarix.im.HCPostQuery)
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.dorlarix.im.PbRepost.HCPostQuery();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "gid_",
              "hid_",
              "post_",
            };
            String info =
                "\u0000\u0003\u0000\u0000\u0001\u0007\u0003\u0000\u0000\u0000\u0001\u0002\u0002" +
                "\n\u0007\t";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.dorlarix.im.PbRepost.HCPostQuery> parser = PARSER;
          if (parser == null) {
            synchronized (com.dorlarix.im.PbRepost.HCPostQuery.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.dorlarix.im.PbRepost.HCPostQuery>(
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


    // @@protoc_insertion_point(class_scope:com.dorlarix.im.HCPostQuery)
    private static final com.dorlarix.im.PbRepost.HCPostQuery DEFAULT_INSTANCE;
    static {
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = new HCPostQuery();
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        HCPostQuery.class, DEFAULT_INSTANCE);
    }
    public static com.dorlarix.im.PbRepost.HCPostQuery getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<HCPostQuery> PARSER;

    public static com.google.protobuf.Parser<HCPostQuery> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface HCCreateQueryResponseOrBuilder extends
      // @@protoc_insertion_point(interface_extends:com.dorlarix.im.HCCreateQueryResponse)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>bytes hid = 2;</code>
     * @return The hid.
     */
    com.google.protobuf.ByteString getHid();

    /**
     * <code>.com.dorlarix.im.HCPostInfo post = 6;</code>
     * @return Whether the post field is set.
     */
    boolean hasPost();
    /**
     * <code>.com.dorlarix.im.HCPostInfo post = 6;</code>
     * @return The post.
     */
    com.dorlarix.im.PbRepost.HCPostInfo getPost();

    /**
     * <code>repeated .com.dorlarix.im.HCPostInfo posts = 7;</code>
     */
    java.util.List<com.dorlarix.im.PbRepost.HCPostInfo> 
        getPostsList();
    /**
     * <code>repeated .com.dorlarix.im.HCPostInfo posts = 7;</code>
     */
    com.dorlarix.im.PbRepost.HCPostInfo getPosts(int index);
    /**
     * <code>repeated .com.dorlarix.im.HCPostInfo posts = 7;</code>
     */
    int getPostsCount();
  }
  /**
   * Protobuf type {@code com.dorlarix.im.HCCreateQueryResponse}
   */
  public static final class HCCreateQueryResponse extends
      com.google.protobuf.GeneratedMessageLite<
          HCCreateQueryResponse, HCCreateQueryResponse.Builder> implements
      // @@protoc_insertion_point(message_implements:com.dorlarix.im.HCCreateQueryResponse)
      HCCreateQueryResponseOrBuilder {
    private HCCreateQueryResponse() {
      hid_ = com.google.protobuf.ByteString.EMPTY;
      posts_ = emptyProtobufList();
    }
    public static final int HID_FIELD_NUMBER = 2;
    private com.google.protobuf.ByteString hid_;
    /**
     * <code>bytes hid = 2;</code>
     * @return The hid.
     */
    @Override
    public com.google.protobuf.ByteString getHid() {
      return hid_;
    }
    /**
     * <code>bytes hid = 2;</code>
     * @param value The hid to set.
     */
    private void setHid(com.google.protobuf.ByteString value) {
      value.getClass();
  
      hid_ = value;
    }
    /**
     * <code>bytes hid = 2;</code>
     */
    private void clearHid() {
      
      hid_ = getDefaultInstance().getHid();
    }

    public static final int POST_FIELD_NUMBER = 6;
    private com.dorlarix.im.PbRepost.HCPostInfo post_;
    /**
     * <code>.com.dorlarix.im.HCPostInfo post = 6;</code>
     */
    @Override
    public boolean hasPost() {
      return post_ != null;
    }
    /**
     * <code>.com.dorlarix.im.HCPostInfo post = 6;</code>
     */
    @Override
    public com.dorlarix.im.PbRepost.HCPostInfo getPost() {
      return post_ == null ? com.dorlarix.im.PbRepost.HCPostInfo.getDefaultInstance() : post_;
    }
    /**
     * <code>.com.dorlarix.im.HCPostInfo post = 6;</code>
     */
    private void setPost(com.dorlarix.im.PbRepost.HCPostInfo value) {
      value.getClass();
      post_ = value;
    }
    /**
     * <code>.com.dorlarix.im.HCPostInfo post = 6;</code>
     */
    @SuppressWarnings({"ReferenceEquality", "UnusedVariable"})
    private void mergePost(com.dorlarix.im.PbRepost.HCPostInfo value) {
      value.getClass();
      if (post_ != null &&
          post_ != com.dorlarix.im.PbRepost.HCPostInfo.getDefaultInstance()) {
        post_ =
          com.dorlarix.im.PbRepost.HCPostInfo.newBuilder(post_).mergeFrom(value).buildPartial();
      } else {
        post_ = value;
      }
    }
    /**
     * <code>.com.dorlarix.im.HCPostInfo post = 6;</code>
     */
    private void clearPost() { post_ = null;}

    public static final int POSTS_FIELD_NUMBER = 7;
    private com.google.protobuf.Internal.ProtobufList<HCPostInfo> posts_;
    /**
     * <code>repeated .com.dorlarix.im.HCPostInfo posts = 7;</code>
     */
    @Override
    public java.util.List<com.dorlarix.im.PbRepost.HCPostInfo> getPostsList() {
      return posts_;
    }
    /**
     * <code>repeated .com.dorlarix.im.HCPostInfo posts = 7;</code>
     */
    public java.util.List<? extends HCPostInfoOrBuilder> 
        getPostsOrBuilderList() {
      return posts_;
    }
    /**
     * <code>repeated .com.dorlarix.im.HCPostInfo posts = 7;</code>
     */
    @Override
    public int getPostsCount() {
      return posts_.size();
    }
    /**
     * <code>repeated .com.dorlarix.im.HCPostInfo posts = 7;</code>
     */
    @Override
    public com.dorlarix.im.PbRepost.HCPostInfo getPosts(int index) {
      return posts_.get(index);
    }
    /**
     * <code>repeated .com.dorlarix.im.HCPostInfo posts = 7;</code>
     */
    public com.dorlarix.im.PbRepost.HCPostInfoOrBuilder getPostsOrBuilder(
        int index) {
      return posts_.get(index);
    }
    private void ensurePostsIsMutable() {
      com.google.protobuf.Internal.ProtobufList<HCPostInfo> tmp = posts_;
      if (!tmp.isModifiable()) {
        posts_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    /**
     * <code>repeated .com.dorlarix.im.HCPostInfo posts = 7;</code>
     */
    private void setPosts(
        int index, HCPostInfo value) {
      value.getClass();
      ensurePostsIsMutable();
      posts_.set(index, value);
    }
    /**
     * <code>repeated .com.dorlarix.im.HCPostInfo posts = 7;</code>
     */
    private void addPosts(HCPostInfo value) {
      value.getClass();
      ensurePostsIsMutable();
      posts_.add(value);
    }
    /**
     * <code>repeated .com.dorlarix.im.HCPostInfo posts = 7;</code>
     */
    private void addPosts(
        int index, HCPostInfo value) {
      value.getClass();
      ensurePostsIsMutable();
      posts_.add(index, value);
    }
    /**
     * <code>repeated .com.dorlarix.im.HCPostInfo posts = 7;</code>
     */
    private void addAllPosts(
        Iterable<? extends HCPostInfo> values) {
      ensurePostsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, posts_);
    }
    /**
     * <code>repeated .com.dorlarix.im.HCPostInfo posts = 7;</code>
     */
    private void clearPosts() {
      posts_ = emptyProtobufList();
    }
    /**
     * <code>repeated .com.dorlarix.im.HCPostInfo posts = 7;</code>
     */
    private void removePosts(int index) {
      ensurePostsIsMutable();
      posts_.remove(index);
    }

    public static com.dorlarix.im.PbRepost.HCCreateQueryResponse parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.dorlarix.im.PbRepost.HCCreateQueryResponse parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.dorlarix.im.PbRepost.HCCreateQueryResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.dorlarix.im.PbRepost.HCCreateQueryResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.dorlarix.im.PbRepost.HCCreateQueryResponse parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.dorlarix.im.PbRepost.HCCreateQueryResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.dorlarix.im.PbRepost.HCCreateQueryResponse parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.dorlarix.im.PbRepost.HCCreateQueryResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.dorlarix.im.PbRepost.HCCreateQueryResponse parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.dorlarix.im.PbRepost.HCCreateQueryResponse parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.dorlarix.im.PbRepost.HCCreateQueryResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.dorlarix.im.PbRepost.HCCreateQueryResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.dorlarix.im.PbRepost.HCCreateQueryResponse prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code com.dorlarix.im.HCCreateQueryResponse}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.dorlarix.im.PbRepost.HCCreateQueryResponse, Builder> implements
        // @@protoc_insertion_point(builder_implements:com.dorlarix.im.HCCreateQueryResponse)
        com.dorlarix.im.PbRepost.HCCreateQueryResponseOrBuilder {
      // Construct using com.dorlarix.im.PbRepost.HCCreateQueryResponse.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>bytes hid = 2;</code>
       * @return The hid.
       */
      @Override
      public com.google.protobuf.ByteString getHid() {
        return instance.getHid();
      }
      /**
       * <code>bytes hid = 2;</code>
       * @param value The hid to set.
       * @return This builder for chaining.
       */
      public Builder setHid(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setHid(value);
        return this;
      }
      /**
       * <code>bytes hid = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearHid() {
        copyOnWrite();
        instance.clearHid();
        return this;
      }

      /**
       * <code>.com.dorlarix.im.HCPostInfo post = 6;</code>
       */
      @Override
      public boolean hasPost() {
        return instance.hasPost();
      }
      /**
       * <code>.com.dorlarix.im.HCPostInfo post = 6;</code>
       */
      @Override
      public com.dorlarix.im.PbRepost.HCPostInfo getPost() {
        return instance.getPost();
      }
      /**
       * <code>.com.dorlarix.im.HCPostInfo post = 6;</code>
       */
      public Builder setPost(com.dorlarix.im.PbRepost.HCPostInfo value) {
        copyOnWrite();
        instance.setPost(value);
        return this;
        }
      /**
       * <code>.com.dorlarix.im.HCPostInfo post = 6;</code>
       */
      public Builder setPost(
          com.dorlarix.im.PbRepost.HCPostInfo.Builder builderForValue) {
        copyOnWrite();
        instance.setPost(builderForValue.build());
        return this;
      }
      /**
       * <code>.com.dorlarix.im.HCPostInfo post = 6;</code>
       */
      public Builder mergePost(com.dorlarix.im.PbRepost.HCPostInfo value) {
        copyOnWrite();
        instance.mergePost(value);
        return this;
      }
      /**
       * <code>.com.dorlarix.im.HCPostInfo post = 6;</code>
       */
      public Builder clearPost() {
        copyOnWrite();
        instance.clearPost();
        return this;
      }

      /**
       * <code>repeated .com.dorlarix.im.HCPostInfo posts = 7;</code>
       */
      @Override
      public java.util.List<com.dorlarix.im.PbRepost.HCPostInfo> getPostsList() {
        return java.util.Collections.unmodifiableList(
            instance.getPostsList());
      }
      /**
       * <code>repeated .com.dorlarix.im.HCPostInfo posts = 7;</code>
       */
      @Override
      public int getPostsCount() {
        return instance.getPostsCount();
      }/**
       * <code>repeated .com.dorlarix.im.HCPostInfo posts = 7;</code>
       */
      @Override
      public com.dorlarix.im.PbRepost.HCPostInfo getPosts(int index) {
        return instance.getPosts(index);
      }
      /**
       * <code>repeated .com.dorlarix.im.HCPostInfo posts = 7;</code>
       */
      public Builder setPosts(
          int index, HCPostInfo value) {
        copyOnWrite();
        instance.setPosts(index, value);
        return this;
      }
      /**
       * <code>repeated .com.dorlarix.im.HCPostInfo posts = 7;</code>
       */
      public Builder setPosts(
          int index, HCPostInfo.Builder builderForValue) {
        copyOnWrite();
        instance.setPosts(index, builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .com.dorlarix.im.HCPostInfo posts = 7;</code>
       */
      public Builder addPosts(HCPostInfo value) {
        copyOnWrite();
        instance.addPosts(value);
        return this;
      }
      /**
       * <code>repeated .com.dorlarix.im.HCPostInfo posts = 7;</code>
       */
      public Builder addPosts(
          int index, HCPostInfo value) {
        copyOnWrite();
        instance.addPosts(index, value);
        return this;
      }
      /**
       * <code>repeated .com.dorlarix.im.HCPostInfo posts = 7;</code>
       */
      public Builder addPosts(
          HCPostInfo.Builder builderForValue) {
        copyOnWrite();
        instance.addPosts(builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .com.dorlarix.im.HCPostInfo posts = 7;</code>
       */
      public Builder addPosts(
          int index, HCPostInfo.Builder builderForValue) {
        copyOnWrite();
        instance.addPosts(index, builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .com.dorlarix.im.HCPostInfo posts = 7;</code>
       */
      public Builder addAllPosts(
          Iterable<? extends HCPostInfo> values) {
        copyOnWrite();
        instance.addAllPosts(values);
        return this;
      }
      /**
       * <code>repeated .com.dorlarix.im.HCPostInfo posts = 7;</code>
       */
      public Builder clearPosts() {
        copyOnWrite();
        instance.clearPosts();
        return this;
      }
      /**
       * <code>repeated .com.dorlarix.im.HCPostInfo posts = 7;</code>
       */
      public Builder removePosts(int index) {
        copyOnWrite();
        instance.removePosts(index);
        return this;
      }

      // @@protoc_insertion_point(builder_scope:com.dorlarix.im.HCCreateQueryResponse)
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.dorlarix.im.PbRepost.HCCreateQueryResponse();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "hid_",
              "post_",
              "posts_",
              com.dorlarix.im.PbRepost.HCPostInfo.class,
            };
            String info =
                "\u0000\u0003\u0000\u0000\u0002\u0007\u0003\u0000\u0001\u0000\u0002\n\u0006\t\u0007" +
                "\u001b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.dorlarix.im.PbRepost.HCCreateQueryResponse> parser = PARSER;
          if (parser == null) {
            synchronized (com.dorlarix.im.PbRepost.HCCreateQueryResponse.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.dorlarix.im.PbRepost.HCCreateQueryResponse>(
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


    // @@protoc_insertion_point(class_scope:com.dorlarix.im.HCCreateQueryResponse)
    private static final com.dorlarix.im.PbRepost.HCCreateQueryResponse DEFAULT_INSTANCE;
    static {
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = new HCCreateQueryResponse();
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        HCCreateQueryResponse.class, DEFAULT_INSTANCE);
    }
    public static com.dorlarix.im.PbRepost.HCCreateQueryResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<HCCreateQueryResponse> PARSER;

    public static com.google.protobuf.Parser<HCCreateQueryResponse> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface HCCreateQueryOrBuilder extends
      // @@protoc_insertion_point(interface_extends:com.dorlarix.im.HCCreateQuery)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>int64 gid = 3;</code>
     * @return The gid.
     */
    long getGid();

    /**
     * <code>.com.dorlarix.im.HCPostInfo post = 6;</code>
     * @return Whether the post field is set.
     */
    boolean hasPost();
    /**
     * <code>.com.dorlarix.im.HCPostInfo post = 6;</code>
     * @return The post.
     */
    com.dorlarix.im.PbRepost.HCPostInfo getPost();

    /**
     * <code>repeated .com.dorlarix.im.HCPostInfo posts = 7;</code>
     */
    java.util.List<com.dorlarix.im.PbRepost.HCPostInfo> 
        getPostsList();
    /**
     * <code>repeated .com.dorlarix.im.HCPostInfo posts = 7;</code>
     */
    com.dorlarix.im.PbRepost.HCPostInfo getPosts(int index);
    /**
     * <code>repeated .com.dorlarix.im.HCPostInfo posts = 7;</code>
     */
    int getPostsCount();
  }
  /**
   * Protobuf type {@code com.dorlarix.im.HCCreateQuery}
   */
  public static final class HCCreateQuery extends
      com.google.protobuf.GeneratedMessageLite<
          HCCreateQuery, HCCreateQuery.Builder> implements
      // @@protoc_insertion_point(message_implements:com.dorlarix.im.HCCreateQuery)
      HCCreateQueryOrBuilder {
    private HCCreateQuery() {
      posts_ = emptyProtobufList();
    }
    public static final int GID_FIELD_NUMBER = 3;
    private long gid_;
    /**
     * <code>int64 gid = 3;</code>
     * @return The gid.
     */
    @Override
    public long getGid() {
      return gid_;
    }
    /**
     * <code>int64 gid = 3;</code>
     * @param value The gid to set.
     */
    private void setGid(long value) {
      
      gid_ = value;
    }
    /**
     * <code>int64 gid = 3;</code>
     */
    private void clearGid() {

      gid_ = 0L;
    }

    public static final int POST_FIELD_NUMBER = 6;
    private com.dorlarix.im.PbRepost.HCPostInfo post_;
    /**
     * <code>.com.dorlarix.im.HCPostInfo post = 6;</code>
     */
    @Override
    public boolean hasPost() {
      return post_ != null;
    }
    /**
     * <code>.com.dorlarix.im.HCPostInfo post = 6;</code>
     */
    @Override
    public com.dorlarix.im.PbRepost.HCPostInfo getPost() {
      return post_ == null ? com.dorlarix.im.PbRepost.HCPostInfo.getDefaultInstance() : post_;
    }
    /**
     * <code>.com.dorlarix.im.HCPostInfo post = 6;</code>
     */
    private void setPost(com.dorlarix.im.PbRepost.HCPostInfo value) {
      value.getClass();
      post_ = value;
    }
    /**
     * <code>.com.dorlarix.im.HCPostInfo post = 6;</code>
     */
    @SuppressWarnings({"ReferenceEquality", "UnusedVariable"})
    private void mergePost(com.dorlarix.im.PbRepost.HCPostInfo value) {
      value.getClass();
      if (post_ != null &&
          post_ != com.dorlarix.im.PbRepost.HCPostInfo.getDefaultInstance()) {
        post_ =
          com.dorlarix.im.PbRepost.HCPostInfo.newBuilder(post_).mergeFrom(value).buildPartial();
      } else {
        post_ = value;
      }
    }
    /**
     * <code>.com.dorlarix.im.HCPostInfo post = 6;</code>
     */
    private void clearPost() { post_ = null;}

    public static final int POSTS_FIELD_NUMBER = 7;
    private com.google.protobuf.Internal.ProtobufList<HCPostInfo> posts_;
    /**
     * <code>repeated .com.dorlarix.im.HCPostInfo posts = 7;</code>
     */
    @Override
    public java.util.List<com.dorlarix.im.PbRepost.HCPostInfo> getPostsList() {
      return posts_;
    }
    /**
     * <code>repeated .com.dorlarix.im.HCPostInfo posts = 7;</code>
     */
    public java.util.List<? extends HCPostInfoOrBuilder> 
        getPostsOrBuilderList() {
      return posts_;
    }
    /**
     * <code>repeated .com.dorlarix.im.HCPostInfo posts = 7;</code>
     */
    @Override
    public int getPostsCount() {
      return posts_.size();
    }
    /**
     * <code>repeated .com.dorlarix.im.HCPostInfo posts = 7;</code>
     */
    @Override
    public com.dorlarix.im.PbRepost.HCPostInfo getPosts(int index) {
      return posts_.get(index);
    }
    /**
     * <code>repeated .com.dorlarix.im.HCPostInfo posts = 7;</code>
     */
    public com.dorlarix.im.PbRepost.HCPostInfoOrBuilder getPostsOrBuilder(
        int index) {
      return posts_.get(index);
    }
    private void ensurePostsIsMutable() {
      com.google.protobuf.Internal.ProtobufList<HCPostInfo> tmp = posts_;
      if (!tmp.isModifiable()) {
        posts_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    /**
     * <code>repeated .com.dorlarix.im.HCPostInfo posts = 7;</code>
     */
    private void setPosts(
        int index, HCPostInfo value) {
      value.getClass();
      ensurePostsIsMutable();
      posts_.set(index, value);
    }
    /**
     * <code>repeated .com.dorlarix.im.HCPostInfo posts = 7;</code>
     */
    private void addPosts(HCPostInfo value) {
      value.getClass();
      ensurePostsIsMutable();
      posts_.add(value);
    }
    /**
     * <code>repeated .com.dorlarix.im.HCPostInfo posts = 7;</code>
     */
    private void addPosts(
        int index, HCPostInfo value) {
      value.getClass();
      ensurePostsIsMutable();
      posts_.add(index, value);
    }
    /**
     * <code>repeated .com.dorlarix.im.HCPostInfo posts = 7;</code>
     */
    private void addAllPosts(
        Iterable<? extends HCPostInfo> values) {
      ensurePostsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, posts_);
    }
    /**
     * <code>repeated .com.dorlarix.im.HCPostInfo posts = 7;</code>
     */
    private void clearPosts() {
      posts_ = emptyProtobufList();
    }
    /**
     * <code>repeated .com.dorlarix.im.HCPostInfo posts = 7;</code>
     */
    private void removePosts(int index) {
      ensurePostsIsMutable();
      posts_.remove(index);
    }

    public static com.dorlarix.im.PbRepost.HCCreateQuery parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.dorlarix.im.PbRepost.HCCreateQuery parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.dorlarix.im.PbRepost.HCCreateQuery parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.dorlarix.im.PbRepost.HCCreateQuery parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.dorlarix.im.PbRepost.HCCreateQuery parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.dorlarix.im.PbRepost.HCCreateQuery parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.dorlarix.im.PbRepost.HCCreateQuery parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.dorlarix.im.PbRepost.HCCreateQuery parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.dorlarix.im.PbRepost.HCCreateQuery parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.dorlarix.im.PbRepost.HCCreateQuery parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.dorlarix.im.PbRepost.HCCreateQuery parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.dorlarix.im.PbRepost.HCCreateQuery parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.dorlarix.im.PbRepost.HCCreateQuery prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code com.dorlarix.im.HCCreateQuery}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.dorlarix.im.PbRepost.HCCreateQuery, Builder> implements
        // @@protoc_insertion_point(builder_implements:com.dorlarix.im.HCCreateQuery)
        com.dorlarix.im.PbRepost.HCCreateQueryOrBuilder {
      // Construct using com.dorlarix.im.PbRepost.HCCreateQuery.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>int64 gid = 3;</code>
       * @return The gid.
       */
      @Override
      public long getGid() {
        return instance.getGid();
      }
      /**
       * <code>int64 gid = 3;</code>
       * @param value The gid to set.
       * @return This builder for chaining.
       */
      public Builder setGid(long value) {
        copyOnWrite();
        instance.setGid(value);
        return this;
      }
      /**
       * <code>int64 gid = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearGid() {
        copyOnWrite();
        instance.clearGid();
        return this;
      }

      /**
       * <code>.com.dorlarix.im.HCPostInfo post = 6;</code>
       */
      @Override
      public boolean hasPost() {
        return instance.hasPost();
      }
      /**
       * <code>.com.dorlarix.im.HCPostInfo post = 6;</code>
       */
      @Override
      public com.dorlarix.im.PbRepost.HCPostInfo getPost() {
        return instance.getPost();
      }
      /**
       * <code>.com.dorlarix.im.HCPostInfo post = 6;</code>
       */
      public Builder setPost(com.dorlarix.im.PbRepost.HCPostInfo value) {
        copyOnWrite();
        instance.setPost(value);
        return this;
        }
      /**
       * <code>.com.dorlarix.im.HCPostInfo post = 6;</code>
       */
      public Builder setPost(
          com.dorlarix.im.PbRepost.HCPostInfo.Builder builderForValue) {
        copyOnWrite();
        instance.setPost(builderForValue.build());
        return this;
      }
      /**
       * <code>.com.dorlarix.im.HCPostInfo post = 6;</code>
       */
      public Builder mergePost(com.dorlarix.im.PbRepost.HCPostInfo value) {
        copyOnWrite();
        instance.mergePost(value);
        return this;
      }
      /**
       * <code>.com.dorlarix.im.HCPostInfo post = 6;</code>
       */
      public Builder clearPost() {
        copyOnWrite();
        instance.clearPost();
        return this;
      }

      /**
       * <code>repeated .com.dorlarix.im.HCPostInfo posts = 7;</code>
       */
      @Override
      public java.util.List<com.dorlarix.im.PbRepost.HCPostInfo> getPostsList() {
        return java.util.Collections.unmodifiableList(
            instance.getPostsList());
      }
      /**
       * <code>repeated .com.dorlarix.im.HCPostInfo posts = 7;</code>
       */
      @Override
      public int getPostsCount() {
        return instance.getPostsCount();
      }/**
       * <code>repeated .com.dorlarix.im.HCPostInfo posts = 7;</code>
       */
      @Override
      public com.dorlarix.im.PbRepost.HCPostInfo getPosts(int index) {
        return instance.getPosts(index);
      }
      /**
       * <code>repeated .com.dorlarix.im.HCPostInfo posts = 7;</code>
       */
      public Builder setPosts(
          int index, HCPostInfo value) {
        copyOnWrite();
        instance.setPosts(index, value);
        return this;
      }
      /**
       * <code>repeated .com.dorlarix.im.HCPostInfo posts = 7;</code>
       */
      public Builder setPosts(
          int index, HCPostInfo.Builder builderForValue) {
        copyOnWrite();
        instance.setPosts(index, builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .com.dorlarix.im.HCPostInfo posts = 7;</code>
       */
      public Builder addPosts(HCPostInfo value) {
        copyOnWrite();
        instance.addPosts(value);
        return this;
      }
      /**
       * <code>repeated .com.dorlarix.im.HCPostInfo posts = 7;</code>
       */
      public Builder addPosts(
          int index, HCPostInfo value) {
        copyOnWrite();
        instance.addPosts(index, value);
        return this;
      }
      /**
       * <code>repeated .com.dorlarix.im.HCPostInfo posts = 7;</code>
       */
      public Builder addPosts(
          HCPostInfo.Builder builderForValue) {
        copyOnWrite();
        instance.addPosts(builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .com.dorlarix.im.HCPostInfo posts = 7;</code>
       */
      public Builder addPosts(
          int index, HCPostInfo.Builder builderForValue) {
        copyOnWrite();
        instance.addPosts(index, builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .com.dorlarix.im.HCPostInfo posts = 7;</code>
       */
      public Builder addAllPosts(
          Iterable<? extends HCPostInfo> values) {
        copyOnWrite();
        instance.addAllPosts(values);
        return this;
      }
      /**
       * <code>repeated .com.dorlarix.im.HCPostInfo posts = 7;</code>
       */
      public Builder clearPosts() {
        copyOnWrite();
        instance.clearPosts();
        return this;
      }
      /**
       * <code>repeated .com.dorlarix.im.HCPostInfo posts = 7;</code>
       */
      public Builder removePosts(int index) {
        copyOnWrite();
        instance.removePosts(index);
        return this;
      }

      // @@protoc_insertion_point(builder_scope:com.dorlarix.im.HCCreateQuery)
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.dorlarix.im.PbRepost.HCCreateQuery();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "gid_",
              "post_",
              "posts_",
              com.dorlarix.im.PbRepost.HCPostInfo.class,
            };
            String info =
                "\u0000\u0003\u0000\u0000\u0003\u0007\u0003\u0000\u0001\u0000\u0003\u0002\u0006" +
                "\t\u0007\u001b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.dorlarix.im.PbRepost.HCCreateQuery> parser = PARSER;
          if (parser == null) {
            synchronized (com.dorlarix.im.PbRepost.HCCreateQuery.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.dorlarix.im.PbRepost.HCCreateQuery>(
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


    // @@protoc_insertion_point(class_scope:com.dorlarix.im.HCCreateQuery)
    private static final com.dorlarix.im.PbRepost.HCCreateQuery DEFAULT_INSTANCE;
    static {
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = new HCCreateQuery();
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        HCCreateQuery.class, DEFAULT_INSTANCE);
    }
    public static com.dorlarix.im.PbRepost.HCCreateQuery getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<HCCreateQuery> PARSER;

    public static com.google.protobuf.Parser<HCCreateQuery> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface HCMessageContentOrBuilder extends
      // @@protoc_insertion_point(interface_extends:com.dorlarix.im.HCMessageContent)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>bytes hid = 2;</code>
     * @return The hid.
     */
    com.google.protobuf.ByteString getHid();

    /**
     * <code>int32 n = 4;</code>
     * @return The n.
     */
    int getN();

    /**
     * <code>.com.dorlarix.im.HCPostInfo first = 5;</code>
     * @return Whether the first field is set.
     */
    boolean hasFirst();
    /**
     * <code>.com.dorlarix.im.HCPostInfo first = 5;</code>
     * @return The first.
     */
    com.dorlarix.im.PbRepost.HCPostInfo getFirst();

    /**
     * <code>.com.dorlarix.im.HCPostInfo post = 6;</code>
     * @return Whether the post field is set.
     */
    boolean hasPost();
    /**
     * <code>.com.dorlarix.im.HCPostInfo post = 6;</code>
     * @return The post.
     */
    com.dorlarix.im.PbRepost.HCPostInfo getPost();

    /**
     * <code>repeated .com.dorlarix.im.HCPostInfo latest = 7;</code>
     */
    java.util.List<com.dorlarix.im.PbRepost.HCPostInfo> 
        getLatestList();
    /**
     * <code>repeated .com.dorlarix.im.HCPostInfo latest = 7;</code>
     */
    com.dorlarix.im.PbRepost.HCPostInfo getLatest(int index);
    /**
     * <code>repeated .com.dorlarix.im.HCPostInfo latest = 7;</code>
     */
    int getLatestCount();
  }
  /**
   * Protobuf type {@code com.dorlarix.im.HCMessageContent}
   */
  public static final class HCMessageContent extends
      com.google.protobuf.GeneratedMessageLite<
          HCMessageContent, HCMessageContent.Builder> implements
      // @@protoc_insertion_point(message_implements:com.dorlarix.im.HCMessageContent)
      HCMessageContentOrBuilder {
    private HCMessageContent() {
      hid_ = com.google.protobuf.ByteString.EMPTY;
      latest_ = emptyProtobufList();
    }
    public static final int HID_FIELD_NUMBER = 2;
    private com.google.protobuf.ByteString hid_;
    /**
     * <code>bytes hid = 2;</code>
     * @return The hid.
     */
    @Override
    public com.google.protobuf.ByteString getHid() {
      return hid_;
    }
    /**
     * <code>bytes hid = 2;</code>
     * @param value The hid to set.
     */
    private void setHid(com.google.protobuf.ByteString value) {
      value.getClass();
  
      hid_ = value;
    }
    /**
     * <code>bytes hid = 2;</code>
     */
    private void clearHid() {
      
      hid_ = getDefaultInstance().getHid();
    }

    public static final int N_FIELD_NUMBER = 4;
    private int n_;
    /**
     * <code>int32 n = 4;</code>
     * @return The n.
     */
    @Override
    public int getN() {
      return n_;
    }
    /**
     * <code>int32 n = 4;</code>
     * @param value The n to set.
     */
    private void setN(int value) {
      
      n_ = value;
    }
    /**
     * <code>int32 n = 4;</code>
     */
    private void clearN() {

      n_ = 0;
    }

    public static final int FIRST_FIELD_NUMBER = 5;
    private com.dorlarix.im.PbRepost.HCPostInfo first_;
    /**
     * <code>.com.dorlarix.im.HCPostInfo first = 5;</code>
     */
    @Override
    public boolean hasFirst() {
      return first_ != null;
    }
    /**
     * <code>.com.dorlarix.im.HCPostInfo first = 5;</code>
     */
    @Override
    public com.dorlarix.im.PbRepost.HCPostInfo getFirst() {
      return first_ == null ? com.dorlarix.im.PbRepost.HCPostInfo.getDefaultInstance() : first_;
    }
    /**
     * <code>.com.dorlarix.im.HCPostInfo first = 5;</code>
     */
    private void setFirst(com.dorlarix.im.PbRepost.HCPostInfo value) {
      value.getClass();
      first_ = value;
    }
    /**
     * <code>.com.dorlarix.im.HCPostInfo first = 5;</code>
     */
    @SuppressWarnings({"ReferenceEquality", "UnusedVariable"})
    private void mergeFirst(com.dorlarix.im.PbRepost.HCPostInfo value) {
      value.getClass();
      if (first_ != null &&
          first_ != com.dorlarix.im.PbRepost.HCPostInfo.getDefaultInstance()) {
        first_ =
          com.dorlarix.im.PbRepost.HCPostInfo.newBuilder(first_).mergeFrom(value).buildPartial();
      } else {
        first_ = value;
      }
    }
    /**
     * <code>.com.dorlarix.im.HCPostInfo first = 5;</code>
     */
    private void clearFirst() { first_ = null;}

    public static final int POST_FIELD_NUMBER = 6;
    private com.dorlarix.im.PbRepost.HCPostInfo post_;
    /**
     * <code>.com.dorlarix.im.HCPostInfo post = 6;</code>
     */
    @Override
    public boolean hasPost() {
      return post_ != null;
    }
    /**
     * <code>.com.dorlarix.im.HCPostInfo post = 6;</code>
     */
    @Override
    public com.dorlarix.im.PbRepost.HCPostInfo getPost() {
      return post_ == null ? com.dorlarix.im.PbRepost.HCPostInfo.getDefaultInstance() : post_;
    }
    /**
     * <code>.com.dorlarix.im.HCPostInfo post = 6;</code>
     */
    private void setPost(com.dorlarix.im.PbRepost.HCPostInfo value) {
      value.getClass();
      post_ = value;
    }
    /**
     * <code>.com.dorlarix.im.HCPostInfo post = 6;</code>
     */
    @SuppressWarnings({"ReferenceEquality", "UnusedVariable"})
    private void mergePost(com.dorlarix.im.PbRepost.HCPostInfo value) {
      value.getClass();
      if (post_ != null &&
          post_ != com.dorlarix.im.PbRepost.HCPostInfo.getDefaultInstance()) {
        post_ =
          com.dorlarix.im.PbRepost.HCPostInfo.newBuilder(post_).mergeFrom(value).buildPartial();
      } else {
        post_ = value;
      }
    }
    /**
     * <code>.com.dorlarix.im.HCPostInfo post = 6;</code>
     */
    private void clearPost() { post_ = null;}

    public static final int LATEST_FIELD_NUMBER = 7;
    private com.google.protobuf.Internal.ProtobufList<HCPostInfo> latest_;
    /**
     * <code>repeated .com.dorlarix.im.HCPostInfo latest = 7;</code>
     */
    @Override
    public java.util.List<com.dorlarix.im.PbRepost.HCPostInfo> getLatestList() {
      return latest_;
    }
    /**
     * <code>repeated .com.dorlarix.im.HCPostInfo latest = 7;</code>
     */
    public java.util.List<? extends HCPostInfoOrBuilder> 
        getLatestOrBuilderList() {
      return latest_;
    }
    /**
     * <code>repeated .com.dorlarix.im.HCPostInfo latest = 7;</code>
     */
    @Override
    public int getLatestCount() {
      return latest_.size();
    }
    /**
     * <code>repeated .com.dorlarix.im.HCPostInfo latest = 7;</code>
     */
    @Override
    public com.dorlarix.im.PbRepost.HCPostInfo getLatest(int index) {
      return latest_.get(index);
    }
    /**
     * <code>repeated .com.dorlarix.im.HCPostInfo latest = 7;</code>
     */
    public com.dorlarix.im.PbRepost.HCPostInfoOrBuilder getLatestOrBuilder(
        int index) {
      return latest_.get(index);
    }
    private void ensureLatestIsMutable() {
      com.google.protobuf.Internal.ProtobufList<HCPostInfo> tmp = latest_;
      if (!tmp.isModifiable()) {
        latest_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    /**
     * <code>repeated .com.dorlarix.im.HCPostInfo latest = 7;</code>
     */
    private void setLatest(
        int index, HCPostInfo value) {
      value.getClass();
      ensureLatestIsMutable();
      latest_.set(index, value);
    }
    /**
     * <code>repeated .com.dorlarix.im.HCPostInfo latest = 7;</code>
     */
    private void addLatest(HCPostInfo value) {
      value.getClass();
      ensureLatestIsMutable();
      latest_.add(value);
    }
    /**
     * <code>repeated .com.dorlarix.im.HCPostInfo latest = 7;</code>
     */
    private void addLatest(
        int index, HCPostInfo value) {
      value.getClass();
      ensureLatestIsMutable();
      latest_.add(index, value);
    }
    /**
     * <code>repeated .com.dorlarix.im.HCPostInfo latest = 7;</code>
     */
    private void addAllLatest(
        Iterable<? extends HCPostInfo> values) {
      ensureLatestIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, latest_);
    }
    /**
     * <code>repeated .com.dorlarix.im.HCPostInfo latest = 7;</code>
     */
    private void clearLatest() {
      latest_ = emptyProtobufList();
    }
    /**
     * <code>repeated .com.dorlarix.im.HCPostInfo latest = 7;</code>
     */
    private void removeLatest(int index) {
      ensureLatestIsMutable();
      latest_.remove(index);
    }

    public static com.dorlarix.im.PbRepost.HCMessageContent parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.dorlarix.im.PbRepost.HCMessageContent parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.dorlarix.im.PbRepost.HCMessageContent parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.dorlarix.im.PbRepost.HCMessageContent parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.dorlarix.im.PbRepost.HCMessageContent parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.dorlarix.im.PbRepost.HCMessageContent parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.dorlarix.im.PbRepost.HCMessageContent parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.dorlarix.im.PbRepost.HCMessageContent parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.dorlarix.im.PbRepost.HCMessageContent parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.dorlarix.im.PbRepost.HCMessageContent parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.dorlarix.im.PbRepost.HCMessageContent parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.dorlarix.im.PbRepost.HCMessageContent parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.dorlarix.im.PbRepost.HCMessageContent prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code com.dorlarix.im.HCMessageContent}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.dorlarix.im.PbRepost.HCMessageContent, Builder> implements
        // @@protoc_insertion_point(builder_implements:com.dorlarix.im.HCMessageContent)
        com.dorlarix.im.PbRepost.HCMessageContentOrBuilder {
      // Construct using com.dorlarix.im.PbRepost.HCMessageContent.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>bytes hid = 2;</code>
       * @return The hid.
       */
      @Override
      public com.google.protobuf.ByteString getHid() {
        return instance.getHid();
      }
      /**
       * <code>bytes hid = 2;</code>
       * @param value The hid to set.
       * @return This builder for chaining.
       */
      public Builder setHid(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setHid(value);
        return this;
      }
      /**
       * <code>bytes hid = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearHid() {
        copyOnWrite();
        instance.clearHid();
        return this;
      }

      /**
       * <code>int32 n = 4;</code>
       * @return The n.
       */
      @Override
      public int getN() {
        return instance.getN();
      }
      /**
       * <code>int32 n = 4;</code>
       * @param value The n to set.
       * @return This builder for chaining.
       */
      public Builder setN(int value) {
        copyOnWrite();
        instance.setN(value);
        return this;
      }
      /**
       * <code>int32 n = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearN() {
        copyOnWrite();
        instance.clearN();
        return this;
      }

      /**
       * <code>.com.dorlarix.im.HCPostInfo first = 5;</code>
       */
      @Override
      public boolean hasFirst() {
        return instance.hasFirst();
      }
      /**
       * <code>.com.dorlarix.im.HCPostInfo first = 5;</code>
       */
      @Override
      public com.dorlarix.im.PbRepost.HCPostInfo getFirst() {
        return instance.getFirst();
      }
      /**
       * <code>.com.dorlarix.im.HCPostInfo first = 5;</code>
       */
      public Builder setFirst(com.dorlarix.im.PbRepost.HCPostInfo value) {
        copyOnWrite();
        instance.setFirst(value);
        return this;
        }
      /**
       * <code>.com.dorlarix.im.HCPostInfo first = 5;</code>
       */
      public Builder setFirst(
          com.dorlarix.im.PbRepost.HCPostInfo.Builder builderForValue) {
        copyOnWrite();
        instance.setFirst(builderForValue.build());
        return this;
      }
      /**
       * <code>.com.dorlarix.im.HCPostInfo first = 5;</code>
       */
      public Builder mergeFirst(com.dorlarix.im.PbRepost.HCPostInfo value) {
        copyOnWrite();
        instance.mergeFirst(value);
        return this;
      }
      /**
       * <code>.com.dorlarix.im.HCPostInfo first = 5;</code>
       */
      public Builder clearFirst() {
        copyOnWrite();
        instance.clearFirst();
        return this;
      }

      /**
       * <code>.com.dorlarix.im.HCPostInfo post = 6;</code>
       */
      @Override
      public boolean hasPost() {
        return instance.hasPost();
      }
      /**
       * <code>.com.dorlarix.im.HCPostInfo post = 6;</code>
       */
      @Override
      public com.dorlarix.im.PbRepost.HCPostInfo getPost() {
        return instance.getPost();
      }
      /**
       * <code>.com.dorlarix.im.HCPostInfo post = 6;</code>
       */
      public Builder setPost(com.dorlarix.im.PbRepost.HCPostInfo value) {
        copyOnWrite();
        instance.setPost(value);
        return this;
        }
      /**
       * <code>.com.dorlarix.im.HCPostInfo post = 6;</code>
       */
      public Builder setPost(
          com.dorlarix.im.PbRepost.HCPostInfo.Builder builderForValue) {
        copyOnWrite();
        instance.setPost(builderForValue.build());
        return this;
      }
      /**
       * <code>.com.dorlarix.im.HCPostInfo post = 6;</code>
       */
      public Builder mergePost(com.dorlarix.im.PbRepost.HCPostInfo value) {
        copyOnWrite();
        instance.mergePost(value);
        return this;
      }
      /**
       * <code>.com.dorlarix.im.HCPostInfo post = 6;</code>
       */
      public Builder clearPost() {
        copyOnWrite();
        instance.clearPost();
        return this;
      }

      /**
       * <code>repeated .com.dorlarix.im.HCPostInfo latest = 7;</code>
       */
      @Override
      public java.util.List<com.dorlarix.im.PbRepost.HCPostInfo> getLatestList() {
        return java.util.Collections.unmodifiableList(
            instance.getLatestList());
      }
      /**
       * <code>repeated .com.dorlarix.im.HCPostInfo latest = 7;</code>
       */
      @Override
      public int getLatestCount() {
        return instance.getLatestCount();
      }/**
       * <code>repeated .com.dorlarix.im.HCPostInfo latest = 7;</code>
       */
      @Override
      public com.dorlarix.im.PbRepost.HCPostInfo getLatest(int index) {
        return instance.getLatest(index);
      }
      /**
       * <code>repeated .com.dorlarix.im.HCPostInfo latest = 7;</code>
       */
      public Builder setLatest(
          int index, HCPostInfo value) {
        copyOnWrite();
        instance.setLatest(index, value);
        return this;
      }
      /**
       * <code>repeated .com.dorlarix.im.HCPostInfo latest = 7;</code>
       */
      public Builder setLatest(
          int index, HCPostInfo.Builder builderForValue) {
        copyOnWrite();
        instance.setLatest(index, builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .com.dorlarix.im.HCPostInfo latest = 7;</code>
       */
      public Builder addLatest(HCPostInfo value) {
        copyOnWrite();
        instance.addLatest(value);
        return this;
      }
      /**
       * <code>repeated .com.dorlarix.im.HCPostInfo latest = 7;</code>
       */
      public Builder addLatest(
          int index, HCPostInfo value) {
        copyOnWrite();
        instance.addLatest(index, value);
        return this;
      }
      /**
       * <code>repeated .com.dorlarix.im.HCPostInfo latest = 7;</code>
       */
      public Builder addLatest(
          HCPostInfo.Builder builderForValue) {
        copyOnWrite();
        instance.addLatest(builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .com.dorlarix.im.HCPostInfo latest = 7;</code>
       */
      public Builder addLatest(
          int index, HCPostInfo.Builder builderForValue) {
        copyOnWrite();
        instance.addLatest(index, builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .com.dorlarix.im.HCPostInfo latest = 7;</code>
       */
      public Builder addAllLatest(
          Iterable<? extends HCPostInfo> values) {
        copyOnWrite();
        instance.addAllLatest(values);
        return this;
      }
      /**
       * <code>repeated .com.dorlarix.im.HCPostInfo latest = 7;</code>
       */
      public Builder clearLatest() {
        copyOnWrite();
        instance.clearLatest();
        return this;
      }
      /**
       * <code>repeated .com.dorlarix.im.HCPostInfo latest = 7;</code>
       */
      public Builder removeLatest(int index) {
        copyOnWrite();
        instance.removeLatest(index);
        return this;
      }

      // @@protoc_insertion_point(builder_scope:com.dorlarix.im.HCMessageContent)
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.dorlarix.im.PbRepost.HCMessageContent();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "hid_",
              "n_",
              "first_",
              "post_",
              "latest_",
              com.dorlarix.im.PbRepost.HCPostInfo.class,
            };
            String info =
                "\u0000\u0005\u0000\u0000\u0002\u0007\u0005\u0000\u0001\u0000\u0002\n\u0004\u0004" +
                "\u0005\t\u0006\t\u0007\u001b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.dorlarix.im.PbRepost.HCMessageContent> parser = PARSER;
          if (parser == null) {
            synchronized (com.dorlarix.im.PbRepost.HCMessageContent.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.dorlarix.im.PbRepost.HCMessageContent>(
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


    // @@protoc_insertion_point(class_scope:com.dorlarix.im.HCMessageContent)
    private static final com.dorlarix.im.PbRepost.HCMessageContent DEFAULT_INSTANCE;
    static {
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = new HCMessageContent();
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        HCMessageContent.class, DEFAULT_INSTANCE);
    }
    public static com.dorlarix.im.PbRepost.HCMessageContent getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<HCMessageContent> PARSER;

    public static com.google.protobuf.Parser<HCMessageContent> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface HCUserDataOrBuilder extends
      // @@protoc_insertion_point(interface_extends:com.dorlarix.im.HCUserData)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>bool anonymous = 1;</code>
     * @return The anonymous.
     */
    boolean getAnonymous();
  }
  /**
   * Protobuf type {@code com.dorlarix.im.HCUserData}
   */
  public static final class HCUserData extends
      com.google.protobuf.GeneratedMessageLite<
          HCUserData, HCUserData.Builder> implements
      // @@protoc_insertion_point(message_implements:com.dorlarix.im.HCUserData)
      HCUserDataOrBuilder {
    private HCUserData() {
    }
    public static final int ANONYMOUS_FIELD_NUMBER = 1;
    private boolean anonymous_;
    /**
     * <code>bool anonymous = 1;</code>
     * @return The anonymous.
     */
    @Override
    public boolean getAnonymous() {
      return anonymous_;
    }
    /**
     * <code>bool anonymous = 1;</code>
     * @param value The anonymous to set.
     */
    private void setAnonymous(boolean value) {
      
      anonymous_ = value;
    }
    /**
     * <code>bool anonymous = 1;</code>
     */
    private void clearAnonymous() {

      anonymous_ = false;
    }

    public static com.dorlarix.im.PbRepost.HCUserData parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.dorlarix.im.PbRepost.HCUserData parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.dorlarix.im.PbRepost.HCUserData parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.dorlarix.im.PbRepost.HCUserData parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.dorlarix.im.PbRepost.HCUserData parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.dorlarix.im.PbRepost.HCUserData parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.dorlarix.im.PbRepost.HCUserData parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.dorlarix.im.PbRepost.HCUserData parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.dorlarix.im.PbRepost.HCUserData parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.dorlarix.im.PbRepost.HCUserData parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.dorlarix.im.PbRepost.HCUserData parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.dorlarix.im.PbRepost.HCUserData parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.dorlarix.im.PbRepost.HCUserData prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code com.dorlarix.im.HCUserData}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.dorlarix.im.PbRepost.HCUserData, Builder> implements
        // @@protoc_insertion_point(builder_implements:com.dorlarix.im.HCUserData)
        com.dorlarix.im.PbRepost.HCUserDataOrBuilder {
      // Construct using com.dorlarix.im.PbRepost.HCUserData.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>bool anonymous = 1;</code>
       * @return The anonymous.
       */
      @Override
      public boolean getAnonymous() {
        return instance.getAnonymous();
      }
      /**
       * <code>bool anonymous = 1;</code>
       * @param value The anonymous to set.
       * @return This builder for chaining.
       */
      public Builder setAnonymous(boolean value) {
        copyOnWrite();
        instance.setAnonymous(value);
        return this;
      }
      /**
       * <code>bool anonymous = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearAnonymous() {
        copyOnWrite();
        instance.clearAnonymous();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:com.dorlarix.im.HCUserData)
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.dorlarix.im.PbRepost.HCUserData();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "anonymous_",
            };
            String info =
                "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0007";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.dorlarix.im.PbRepost.HCUserData> parser = PARSER;
          if (parser == null) {
            synchronized (com.dorlarix.im.PbRepost.HCUserData.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.dorlarix.im.PbRepost.HCUserData>(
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


    // @@protoc_insertion_point(class_scope:com.dorlarix.im.HCUserData)
    private static final com.dorlarix.im.PbRepost.HCUserData DEFAULT_INSTANCE;
    static {
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = new HCUserData();
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        HCUserData.class, DEFAULT_INSTANCE);
    }
    public static com.dorlarix.im.PbRepost.HCUserData getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<HCUserData> PARSER;

    public static com.google.protobuf.Parser<HCUserData> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface HCPostInfoOrBuilder extends
      // @@protoc_insertion_point(interface_extends:com.dorlarix.im.HCPostInfo)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>int32 cid = 2;</code>
     * @return The cid.
     */
    int getCid();

    /**
     * <code>int64 ctm = 3;</code>
     * @return The ctm.
     */
    long getCtm();

    /**
     * <code>int64 uid = 4;</code>
     * @return The uid.
     */
    long getUid();

    /**
     * <code>string name = 5;</code>
     * @return The name.
     */
    String getName();
    /**
     * <code>string name = 5;</code>
     * @return The bytes for name.
     */
    com.google.protobuf.ByteString
        getNameBytes();

    /**
     * <code>bytes mid = 8;</code>
     * @return The mid.
     */
    com.google.protobuf.ByteString getMid();

    /**
     * <code>int32 mt = 9;</code>
     * @return The mt.
     */
    int getMt();

    /**
     * <code>bytes mc = 10;</code>
     * @return The mc.
     */
    com.google.protobuf.ByteString getMc();

    /**
     * <code>bytes mm = 11;</code>
     * @return The mm.
     */
    com.google.protobuf.ByteString getMm();

    /**
     * <code>bytes ud = 12;</code>
     * @return The ud.
     */
    com.google.protobuf.ByteString getUd();
  }
  /**
   * Protobuf type {@code com.dorlarix.im.HCPostInfo}
   */
  public static final class HCPostInfo extends
      com.google.protobuf.GeneratedMessageLite<
          HCPostInfo, HCPostInfo.Builder> implements
      // @@protoc_insertion_point(message_implements:com.dorlarix.im.HCPostInfo)
      HCPostInfoOrBuilder {
    private HCPostInfo() {
      name_ = "";
      mid_ = com.google.protobuf.ByteString.EMPTY;
      mc_ = com.google.protobuf.ByteString.EMPTY;
      mm_ = com.google.protobuf.ByteString.EMPTY;
      ud_ = com.google.protobuf.ByteString.EMPTY;
    }
    public static final int CID_FIELD_NUMBER = 2;
    private int cid_;
    /**
     * <code>int32 cid = 2;</code>
     * @return The cid.
     */
    @Override
    public int getCid() {
      return cid_;
    }
    /**
     * <code>int32 cid = 2;</code>
     * @param value The cid to set.
     */
    private void setCid(int value) {
      
      cid_ = value;
    }
    /**
     * <code>int32 cid = 2;</code>
     */
    private void clearCid() {

      cid_ = 0;
    }

    public static final int CTM_FIELD_NUMBER = 3;
    private long ctm_;
    /**
     * <code>int64 ctm = 3;</code>
     * @return The ctm.
     */
    @Override
    public long getCtm() {
      return ctm_;
    }
    /**
     * <code>int64 ctm = 3;</code>
     * @param value The ctm to set.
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

    public static final int UID_FIELD_NUMBER = 4;
    private long uid_;
    /**
     * <code>int64 uid = 4;</code>
     * @return The uid.
     */
    @Override
    public long getUid() {
      return uid_;
    }
    /**
     * <code>int64 uid = 4;</code>
     * @param value The uid to set.
     */
    private void setUid(long value) {
      
      uid_ = value;
    }
    /**
     * <code>int64 uid = 4;</code>
     */
    private void clearUid() {

      uid_ = 0L;
    }

    public static final int NAME_FIELD_NUMBER = 5;
    private String name_;
    /**
     * <code>string name = 5;</code>
     * @return The name.
     */
    @Override
    public String getName() {
      return name_;
    }
    /**
     * <code>string name = 5;</code>
     * @return The bytes for name.
     */
    @Override
    public com.google.protobuf.ByteString
        getNameBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(name_);
    }
    /**
     * <code>string name = 5;</code>
     * @param value The name to set.
     */
    private void setName(
        String value) {
      value.getClass();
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
     * @param value The bytes for name to set.
     */
    private void setNameBytes(
        com.google.protobuf.ByteString value) {
      value.getClass();
      checkByteStringIsUtf8(value);
      name_ = value.toStringUtf8();

    }

    public static final int MID_FIELD_NUMBER = 8;
    private com.google.protobuf.ByteString mid_;
    /**
     * <code>bytes mid = 8;</code>
     * @return The mid.
     */
    @Override
    public com.google.protobuf.ByteString getMid() {
      return mid_;
    }
    /**
     * <code>bytes mid = 8;</code>
     * @param value The mid to set.
     */
    private void setMid(com.google.protobuf.ByteString value) {
      value.getClass();
  
      mid_ = value;
    }
    /**
     * <code>bytes mid = 8;</code>
     */
    private void clearMid() {
      
      mid_ = getDefaultInstance().getMid();
    }

    public static final int MT_FIELD_NUMBER = 9;
    private int mt_;
    /**
     * <code>int32 mt = 9;</code>
     * @return The mt.
     */
    @Override
    public int getMt() {
      return mt_;
    }
    /**
     * <code>int32 mt = 9;</code>
     * @param value The mt to set.
     */
    private void setMt(int value) {
      
      mt_ = value;
    }
    /**
     * <code>int32 mt = 9;</code>
     */
    private void clearMt() {

      mt_ = 0;
    }

    public static final int MC_FIELD_NUMBER = 10;
    private com.google.protobuf.ByteString mc_;
    /**
     * <code>bytes mc = 10;</code>
     * @return The mc.
     */
    @Override
    public com.google.protobuf.ByteString getMc() {
      return mc_;
    }
    /**
     * <code>bytes mc = 10;</code>
     * @param value The mc to set.
     */
    private void setMc(com.google.protobuf.ByteString value) {
      value.getClass();
  
      mc_ = value;
    }
    /**
     * <code>bytes mc = 10;</code>
     */
    private void clearMc() {
      
      mc_ = getDefaultInstance().getMc();
    }

    public static final int MM_FIELD_NUMBER = 11;
    private com.google.protobuf.ByteString mm_;
    /**
     * <code>bytes mm = 11;</code>
     * @return The mm.
     */
    @Override
    public com.google.protobuf.ByteString getMm() {
      return mm_;
    }
    /**
     * <code>bytes mm = 11;</code>
     * @param value The mm to set.
     */
    private void setMm(com.google.protobuf.ByteString value) {
      value.getClass();
  
      mm_ = value;
    }
    /**
     * <code>bytes mm = 11;</code>
     */
    private void clearMm() {
      
      mm_ = getDefaultInstance().getMm();
    }

    public static final int UD_FIELD_NUMBER = 12;
    private com.google.protobuf.ByteString ud_;
    /**
     * <code>bytes ud = 12;</code>
     * @return The ud.
     */
    @Override
    public com.google.protobuf.ByteString getUd() {
      return ud_;
    }
    /**
     * <code>bytes ud = 12;</code>
     * @param value The ud to set.
     */
    private void setUd(com.google.protobuf.ByteString value) {
      value.getClass();
  
      ud_ = value;
    }
    /**
     * <code>bytes ud = 12;</code>
     */
    private void clearUd() {
      
      ud_ = getDefaultInstance().getUd();
    }

    public static com.dorlarix.im.PbRepost.HCPostInfo parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.dorlarix.im.PbRepost.HCPostInfo parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.dorlarix.im.PbRepost.HCPostInfo parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.dorlarix.im.PbRepost.HCPostInfo parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.dorlarix.im.PbRepost.HCPostInfo parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.dorlarix.im.PbRepost.HCPostInfo parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.dorlarix.im.PbRepost.HCPostInfo parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.dorlarix.im.PbRepost.HCPostInfo parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.dorlarix.im.PbRepost.HCPostInfo parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.dorlarix.im.PbRepost.HCPostInfo parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.dorlarix.im.PbRepost.HCPostInfo parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.dorlarix.im.PbRepost.HCPostInfo parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.dorlarix.im.PbRepost.HCPostInfo prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code com.dorlarix.im.HCPostInfo}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.dorlarix.im.PbRepost.HCPostInfo, Builder> implements
        // @@protoc_insertion_point(builder_implements:com.dorlarix.im.HCPostInfo)
        com.dorlarix.im.PbRepost.HCPostInfoOrBuilder {
      // Construct using com.dorlarix.im.PbRepost.HCPostInfo.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>int32 cid = 2;</code>
       * @return The cid.
       */
      @Override
      public int getCid() {
        return instance.getCid();
      }
      /**
       * <code>int32 cid = 2;</code>
       * @param value The cid to set.
       * @return This builder for chaining.
       */
      public Builder setCid(int value) {
        copyOnWrite();
        instance.setCid(value);
        return this;
      }
      /**
       * <code>int32 cid = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearCid() {
        copyOnWrite();
        instance.clearCid();
        return this;
      }

      /**
       * <code>int64 ctm = 3;</code>
       * @return The ctm.
       */
      @Override
      public long getCtm() {
        return instance.getCtm();
      }
      /**
       * <code>int64 ctm = 3;</code>
       * @param value The ctm to set.
       * @return This builder for chaining.
       */
      public Builder setCtm(long value) {
        copyOnWrite();
        instance.setCtm(value);
        return this;
      }
      /**
       * <code>int64 ctm = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearCtm() {
        copyOnWrite();
        instance.clearCtm();
        return this;
      }

      /**
       * <code>int64 uid = 4;</code>
       * @return The uid.
       */
      @Override
      public long getUid() {
        return instance.getUid();
      }
      /**
       * <code>int64 uid = 4;</code>
       * @param value The uid to set.
       * @return This builder for chaining.
       */
      public Builder setUid(long value) {
        copyOnWrite();
        instance.setUid(value);
        return this;
      }
      /**
       * <code>int64 uid = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearUid() {
        copyOnWrite();
        instance.clearUid();
        return this;
      }

      /**
       * <code>string name = 5;</code>
       * @return The name.
       */
      @Override
      public String getName() {
        return instance.getName();
      }
      /**
       * <code>string name = 5;</code>
       * @return The bytes for name.
       */
      @Override
      public com.google.protobuf.ByteString
          getNameBytes() {
        return instance.getNameBytes();
      }
      /**
       * <code>string name = 5;</code>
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
       * @return This builder for chaining.
       */
      public Builder clearName() {
        copyOnWrite();
        instance.clearName();
        return this;
      }
      /**
       * <code>string name = 5;</code>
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
       * <code>bytes mid = 8;</code>
       * @return The mid.
       */
      @Override
      public com.google.protobuf.ByteString getMid() {
        return instance.getMid();
      }
      /**
       * <code>bytes mid = 8;</code>
       * @param value The mid to set.
       * @return This builder for chaining.
       */
      public Builder setMid(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setMid(value);
        return this;
      }
      /**
       * <code>bytes mid = 8;</code>
       * @return This builder for chaining.
       */
      public Builder clearMid() {
        copyOnWrite();
        instance.clearMid();
        return this;
      }

      /**
       * <code>int32 mt = 9;</code>
       * @return The mt.
       */
      @Override
      public int getMt() {
        return instance.getMt();
      }
      /**
       * <code>int32 mt = 9;</code>
       * @param value The mt to set.
       * @return This builder for chaining.
       */
      public Builder setMt(int value) {
        copyOnWrite();
        instance.setMt(value);
        return this;
      }
      /**
       * <code>int32 mt = 9;</code>
       * @return This builder for chaining.
       */
      public Builder clearMt() {
        copyOnWrite();
        instance.clearMt();
        return this;
      }

      /**
       * <code>bytes mc = 10;</code>
       * @return The mc.
       */
      @Override
      public com.google.protobuf.ByteString getMc() {
        return instance.getMc();
      }
      /**
       * <code>bytes mc = 10;</code>
       * @param value The mc to set.
       * @return This builder for chaining.
       */
      public Builder setMc(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setMc(value);
        return this;
      }
      /**
       * <code>bytes mc = 10;</code>
       * @return This builder for chaining.
       */
      public Builder clearMc() {
        copyOnWrite();
        instance.clearMc();
        return this;
      }

      /**
       * <code>bytes mm = 11;</code>
       * @return The mm.
       */
      @Override
      public com.google.protobuf.ByteString getMm() {
        return instance.getMm();
      }
      /**
       * <code>bytes mm = 11;</code>
       * @param value The mm to set.
       * @return This builder for chaining.
       */
      public Builder setMm(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setMm(value);
        return this;
      }
      /**
       * <code>bytes mm = 11;</code>
       * @return This builder for chaining.
       */
      public Builder clearMm() {
        copyOnWrite();
        instance.clearMm();
        return this;
      }

      /**
       * <code>bytes ud = 12;</code>
       * @return The ud.
       */
      @Override
      public com.google.protobuf.ByteString getUd() {
        return instance.getUd();
      }
      /**
       * <code>bytes ud = 12;</code>
       * @param value The ud to set.
       * @return This builder for chaining.
       */
      public Builder setUd(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setUd(value);
        return this;
      }
      /**
       * <code>bytes ud = 12;</code>
       * @return This builder for chaining.
       */
      public Builder clearUd() {
        copyOnWrite();
        instance.clearUd();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:com.dorlarix.im.HCPostInfo)
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.dorlarix.im.PbRepost.HCPostInfo();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "cid_",
              "ctm_",
              "uid_",
              "name_",
              "mid_",
              "mt_",
              "mc_",
              "mm_",
              "ud_",
            };
            String info =
                "\u0000\t\u0000\u0000\u0002\f\t\u0000\u0000\u0000\u0002\u0004\u0003\u0002\u0004" +
                "\u0002\u0005\u0208\b\n\t\u0004\n\n\u000b\n\f\n";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.dorlarix.im.PbRepost.HCPostInfo> parser = PARSER;
          if (parser == null) {
            synchronized (com.dorlarix.im.PbRepost.HCPostInfo.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.dorlarix.im.PbRepost.HCPostInfo>(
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


    // @@protoc_insertion_point(class_scope:com.dorlarix.im.HCPostInfo)
    private static final com.dorlarix.im.PbRepost.HCPostInfo DEFAULT_INSTANCE;
    static {
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = new HCPostInfo();
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        HCPostInfo.class, DEFAULT_INSTANCE);
    }
    public static com.dorlarix.im.PbRepost.HCPostInfo getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<HCPostInfo> PARSER;

    public static com.google.protobuf.Parser<HCPostInfo> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }


  /**
   * Protobuf enum {@code com.dorlarix.im.GroupVoteEventType}
   */
  public enum GroupVoteEventType
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>GVET_None = 0;</code>
     */
    GVET_None(0),
    /**
     * <code>GVET_Finished = 1;</code>
     */
    GVET_Finished(1),
    /**
     * <code>GVET_Vote = 2;</code>
     */
    GVET_Vote(2),
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>GVET_None = 0;</code>
     */
    public static final int GVET_None_VALUE = 0;
    /**
     * <code>GVET_Finished = 1;</code>
     */
    public static final int GVET_Finished_VALUE = 1;
    /**
     * <code>GVET_Vote = 2;</code>
     */
    public static final int GVET_Vote_VALUE = 2;


    @Override
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @param value The number of the enum to look for.
     * @return The enum associated with the given number.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static GroupVoteEventType valueOf(int value) {
      return forNumber(value);
    }

    public static GroupVoteEventType forNumber(int value) {
      switch (value) {
        case 0: return GVET_None;
        case 1: return GVET_Finished;
        case 2: return GVET_Vote;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<GroupVoteEventType>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        GroupVoteEventType> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<GroupVoteEventType>() {
            @Override
            public GroupVoteEventType findValueByNumber(int number) {
              return GroupVoteEventType.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return GroupVoteEventTypeVerifier.INSTANCE;
    }

    private static final class GroupVoteEventTypeVerifier implements
         com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new GroupVoteEventTypeVerifier();
            @Override
            public boolean isInRange(int number) {
              return GroupVoteEventType.forNumber(number) != null;
            }
          };

    private final int value;

    private GroupVoteEventType(int value) {
      this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:com.dorlarix.im.GroupVoteEventType)
  }

  /**
   * Protobuf enum {@code com.dorlarix.im.GroupVoteSwitch}
   */
  public enum GroupVoteSwitch
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>GVS_None = 0;</code>
     */
    GVS_None(0),
    /**
     * <code>GVS_Anonymous = 1;</code>
     */
    GVS_Anonymous(1),
    /**
     * <code>GVS_CreatorNoVote = 2;</code>
     */
    GVS_CreatorNoVote(2),
    /**
     * <code>GVS_Cancel = 4;</code>
     */
    GVS_Cancel(4),
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>GVS_None = 0;</code>
     */
    public static final int GVS_None_VALUE = 0;
    /**
     * <code>GVS_Anonymous = 1;</code>
     */
    public static final int GVS_Anonymous_VALUE = 1;
    /**
     * <code>GVS_CreatorNoVote = 2;</code>
     */
    public static final int GVS_CreatorNoVote_VALUE = 2;
    /**
     * <code>GVS_Cancel = 4;</code>
     */
    public static final int GVS_Cancel_VALUE = 4;


    @Override
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @param value The number of the enum to look for.
     * @return The enum associated with the given number.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static GroupVoteSwitch valueOf(int value) {
      return forNumber(value);
    }

    public static GroupVoteSwitch forNumber(int value) {
      switch (value) {
        case 0: return GVS_None;
        case 1: return GVS_Anonymous;
        case 2: return GVS_CreatorNoVote;
        case 4: return GVS_Cancel;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<GroupVoteSwitch>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        GroupVoteSwitch> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<GroupVoteSwitch>() {
            @Override
            public GroupVoteSwitch findValueByNumber(int number) {
              return GroupVoteSwitch.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return GroupVoteSwitchVerifier.INSTANCE;
    }

    private static final class GroupVoteSwitchVerifier implements
         com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new GroupVoteSwitchVerifier();
            @Override
            public boolean isInRange(int number) {
              return GroupVoteSwitch.forNumber(number) != null;
            }
          };

    private final int value;

    private GroupVoteSwitch(int value) {
      this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:com.dorlarix.im.GroupVoteSwitch)
  }

  // @@protoc_insertion_point(outer_class_scope)
}
