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

public final class PbCollect {

  public interface BatCollectOrBuilder extends
      MessageLiteOrBuilder {

    long getUid();

    long getSuid();

    long getSgid();

    int getStypeValue();

    MsgSrcTypes getStype();

    int getTypeValue();

    PbTypes.MsgTypes getType();

    long getCtm();

    long getMid();

    ByteString getBs();

    ByteString getId();

    String getDetails();

    ByteString
        getDetailsBytes();

    long getSize();

    int getStatusValue();

    CollectMsgStatus getStatus();
  }

  public  static final class CollectListQueryResponse extends
      GeneratedMessageLite<
          CollectListQueryResponse, CollectListQueryResponse.Builder> implements
      CollectListQueryResponseOrBuilder {
    private CollectListQueryResponse() {
      data_ = emptyProtobufList();
    }
    public static final int DATA_FIELD_NUMBER = 1;
    private Internal.ProtobufList<BatCollect> data_;
    /**
     * <code>repeated BatCollect data = 1;</code>
     */
    @Override
    public List<BatCollect> getDataList() {
      return data_;
    }
    /**
     * <code>repeated BatCollect data = 1;</code>
     */
    public List<? extends BatCollectOrBuilder>
        getDataOrBuilderList() {
      return data_;
    }
    /**
     * <code>repeated BatCollect data = 1;</code>
     */
    @Override
    public int getDataCount() {
      return data_.size();
    }
    /**
     * <code>repeated BatCollect data = 1;</code>
     */
    @Override
    public BatCollect getData(int index) {
      return data_.get(index);
    }
    /**
     * <code>repeated BatCollect data = 1;</code>
     */
    public BatCollectOrBuilder getDataOrBuilder(
        int index) {
      return data_.get(index);
    }
    private void ensureDataIsMutable() {
        Internal.ProtobufList<BatCollect> tmp = data_;
        if (!tmp.isModifiable()) {
          data_ =
              GeneratedMessageLite.mutableCopy(tmp);
         }
    }

    /**
     * <code>repeated BatCollect data = 1;</code>
     */
    private void setData(
        int index, BatCollect value) {
      Objects.requireNonNull(value);
      ensureDataIsMutable();
      data_.set(index, value);
    }
    /**
     * <code>repeated BatCollect data = 1;</code>
     */
    private void setData(
        int index, BatCollect.Builder builderForValue) {
      ensureDataIsMutable();
      data_.set(index, builderForValue.build());
    }
    /**
     * <code>repeated BatCollect data = 1;</code>
     */
    private void addData(BatCollect value) {
      Objects.requireNonNull(value);
      ensureDataIsMutable();
      data_.add(value);
    }
    /**
     * <code>repeated BatCollect data = 1;</code>
     */
    private void addData(
        int index, BatCollect value) {
      Objects.requireNonNull(value);
      ensureDataIsMutable();
      data_.add(index, value);
    }
    /**
     * <code>repeated BatCollect data = 1;</code>
     */
    private void addData(
        BatCollect.Builder builderForValue) {
      ensureDataIsMutable();
      data_.add(builderForValue.build());
    }
    /**
     * <code>repeated BatCollect data = 1;</code>
     */
    private void addData(
        int index, BatCollect.Builder builderForValue) {
      ensureDataIsMutable();
      data_.add(index, builderForValue.build());
    }
    /**
     * <code>repeated BatCollect data = 1;</code>
     */
    private void addAllData(
        Iterable<? extends BatCollect> values) {
      ensureDataIsMutable();
      AbstractMessageLite.addAll(
          values, data_);
    }
    /**
     * <code>repeated BatCollect data = 1;</code>
     */
    private void clearData() {
      data_ = emptyProtobufList();
    }
    /**
     * <code>repeated BatCollect data = 1;</code>
     */
    private void removeData(int index) {
      ensureDataIsMutable();
      data_.remove(index);
    }

    public static final int TOTALSIZE_FIELD_NUMBER = 2;
    private long totalSize_;
    /**
     * <code>uint64 totalSize = 2;</code>
     * @return The totalSize.
     */
    @Override
    public long getTotalSize() {
      return totalSize_;
    }
    /**
     * <code>uint64 totalSize = 2;</code>
     * @param value The totalSize to set.
     */
    private void setTotalSize(long value) {
      
      totalSize_ = value;
    }
    /**
     * <code>uint64 totalSize = 2;</code>
     */
    private void clearTotalSize() {
      
      totalSize_ = 0L;
    }

    public static final int USED_FIELD_NUMBER = 3;
    private long used_;
    /**
     * <code>uint64 used = 3;</code>
     * @return The used.
     */
    @Override
    public long getUsed() {
      return used_;
    }
    /**
     * <code>uint64 used = 3;</code>
     * @param value The used to set.
     */
    private void setUsed(long value) {
      
      used_ = value;
    }
    /**
     * <code>uint64 used = 3;</code>
     */
    private void clearUsed() {
      
      used_ = 0L;
    }

    public static CollectListQueryResponse parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static CollectListQueryResponse parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CollectListQueryResponse parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static CollectListQueryResponse parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CollectListQueryResponse parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static CollectListQueryResponse parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CollectListQueryResponse parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static CollectListQueryResponse parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static CollectListQueryResponse parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static CollectListQueryResponse parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static CollectListQueryResponse parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static CollectListQueryResponse parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(CollectListQueryResponse prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          CollectListQueryResponse, Builder> implements
        CollectListQueryResponseOrBuilder {
      // Construct using com.dorlarix.im.PbCollect.CollectListQueryResponse.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>repeated BatCollect data = 1;</code>
       */
      @Override
      public List<BatCollect> getDataList() {
        return Collections.unmodifiableList(
            instance.getDataList());
      }
      /**
       * <code>repeated BatCollect data = 1;</code>
       */
      @Override
      public int getDataCount() {
        return instance.getDataCount();
      }/**
       * <code>repeated BatCollect data = 1;</code>
       */
      @Override
      public BatCollect getData(int index) {
        return instance.getData(index);
      }
      /**
       * <code>repeated BatCollect data = 1;</code>
       */
      public Builder setData(
          int index, BatCollect value) {
        copyOnWrite();
        instance.setData(index, value);
        return this;
      }
      /**
       * <code>repeated BatCollect data = 1;</code>
       */
      public Builder setData(
          int index, BatCollect.Builder builderForValue) {
        copyOnWrite();
        instance.setData(index,
            builderForValue);
        return this;
      }
      /**
       * <code>repeated BatCollect data = 1;</code>
       */
      public Builder addData(BatCollect value) {
        copyOnWrite();
        instance.addData(value);
        return this;
      }
      /**
       * <code>repeated BatCollect data = 1;</code>
       */
      public Builder addData(
          int index, BatCollect value) {
        copyOnWrite();
        instance.addData(index, value);
        return this;
      }
      /**
       * <code>repeated BatCollect data = 1;</code>
       */
      public Builder addData(
          BatCollect.Builder builderForValue) {
        copyOnWrite();
        instance.addData(builderForValue);
        return this;
      }
      /**
       * <code>repeated BatCollect data = 1;</code>
       */
      public Builder addData(
          int index, BatCollect.Builder builderForValue) {
        copyOnWrite();
        instance.addData(index,
            builderForValue);
        return this;
      }
      /**
       * <code>repeated BatCollect data = 1;</code>
       */
      public Builder addAllData(
          Iterable<? extends BatCollect> values) {
        copyOnWrite();
        instance.addAllData(values);
        return this;
      }
      /**
       * <code>repeated BatCollect data = 1;</code>
       */
      public Builder clearData() {
        copyOnWrite();
        instance.clearData();
        return this;
      }
      /**
       * <code>repeated BatCollect data = 1;</code>
       */
      public Builder removeData(int index) {
        copyOnWrite();
        instance.removeData(index);
        return this;
      }

      /**
       * <code>uint64 totalSize = 2;</code>
       * @return The totalSize.
       */
      @Override
      public long getTotalSize() {
        return instance.getTotalSize();
      }
      /**
       * <code>uint64 totalSize = 2;</code>
       * @param value The totalSize to set.
       * @return This builder for chaining.
       */
      public Builder setTotalSize(long value) {
        copyOnWrite();
        instance.setTotalSize(value);
        return this;
      }
      /**
       * <code>uint64 totalSize = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearTotalSize() {
        copyOnWrite();
        instance.clearTotalSize();
        return this;
      }

      /**
       * <code>uint64 used = 3;</code>
       * @return The used.
       */
      @Override
      public long getUsed() {
        return instance.getUsed();
      }
      /**
       * <code>uint64 used = 3;</code>
       * @param value The used to set.
       * @return This builder for chaining.
       */
      public Builder setUsed(long value) {
        copyOnWrite();
        instance.setUsed(value);
        return this;
      }
      /**
       * <code>uint64 used = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearUsed() {
        copyOnWrite();
        instance.clearUsed();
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
          return new CollectListQueryResponse();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "data_",
              BatCollect.class,
              "totalSize_",
              "used_",
            };
            String info =
                "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001\u001b\u0002" +
                "\u0003\u0003\u0003";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<CollectListQueryResponse> parser = PARSER;
          if (parser == null) {
            synchronized (CollectListQueryResponse.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<CollectListQueryResponse>(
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


    private static final CollectListQueryResponse DEFAULT_INSTANCE;
    static {
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = new CollectListQueryResponse();
      GeneratedMessageLite.registerDefaultInstance(
        CollectListQueryResponse.class, DEFAULT_INSTANCE);
    }

    public static CollectListQueryResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<CollectListQueryResponse> PARSER;

    public static Parser<CollectListQueryResponse> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface CollectListQueryResponseOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <code>repeated BatCollect data = 1;</code>
     */
    List<BatCollect> 
        getDataList();
    /**
     * <code>repeated BatCollect data = 1;</code>
     */
    BatCollect getData(int index);
    /**
     * <code>repeated BatCollect data = 1;</code>
     */
    int getDataCount();

    /**
     * <code>uint64 totalSize = 2;</code>
     * @return The totalSize.
     */
    long getTotalSize();

    /**
     * <code>uint64 used = 3;</code>
     * @return The used.
     */
    long getUsed();
  }
}
