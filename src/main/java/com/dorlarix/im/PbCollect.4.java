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

    long getSgid();

    long getUid();

    long getSuid();

    ByteString getId();

    String getDetails();

    ByteString
        getDetailsBytes();

    long getSize();

    ByteString getBs();

    long getCtm();

    int getTypeValue();

    PbTypes.MsgTypes getType();

    int getStypeValue();

    MsgSrcTypes getStype();

    long getMid();

    int getStatusValue();

    CollectMsgStatus getStatus();
  }

  public static final class CollectSearchQuery extends
      GeneratedMessageLite<
          CollectSearchQuery, CollectSearchQuery.Builder> implements
      CollectSearchQueryOrBuilder {
    private CollectSearchQuery() {
      val_ = "";
    }
    public static final int VAL_FIELD_NUMBER = 1;
    private String val_;

    @Override
    public String getVal() {
      return val_;
    }

    @Override
    public ByteString
        getValBytes() {
      return ByteString.copyFromUtf8(val_);
    }

    private void setVal(
        String value) {
      Objects.requireNonNull(value);

      val_ = value;
    }

    private void clearVal() {

      val_ = getDefaultInstance().getVal();
    }

    private void setValBytes(
        ByteString value) {
      Objects.requireNonNull(value);
      checkByteStringIsUtf8(value);
      val_ = value.toStringUtf8();
    }

    public static CollectSearchQuery parseFrom(ByteBuffer data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static CollectSearchQuery parseFrom(
        ByteBuffer data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CollectSearchQuery parseFrom(ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static CollectSearchQuery parseFrom(
        ByteString data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CollectSearchQuery parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static CollectSearchQuery parseFrom(
        byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CollectSearchQuery parseFrom(InputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static CollectSearchQuery parseFrom(
        InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static CollectSearchQuery parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static CollectSearchQuery parseDelimitedFrom(
        InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static CollectSearchQuery parseFrom(CodedInputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static CollectSearchQuery parseFrom(
        CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(CollectSearchQuery prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
            CollectSearchQuery, Builder> implements
        CollectSearchQueryOrBuilder {
      // Construct using PbCollect.CollectSearchQuery.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public String getVal() {
        return instance.getVal();
      }

      @Override
      public ByteString
          getValBytes() {
        return instance.getValBytes();
      }

      public Builder setVal(
          String value) {
        copyOnWrite();
        instance.setVal(value);
        return this;
      }

      public Builder clearVal() {
        copyOnWrite();
        instance.clearVal();
        return this;
      }

      public Builder setValBytes(
          ByteString value) {
        copyOnWrite();
        instance.setValBytes(value);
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
          return new CollectSearchQuery();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "val_",
            };
            // Encoded schema: one UTF-8 checked string field
            String info =
                "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001Ȉ";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<CollectSearchQuery> parser = PARSER;
          if (parser == null) {
            synchronized (CollectSearchQuery.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<CollectSearchQuery>(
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


    private static final CollectSearchQuery DEFAULT_INSTANCE;
    static {
      CollectSearchQuery defaultInstance = new CollectSearchQuery();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        CollectSearchQuery.class, defaultInstance);
    }

    public static CollectSearchQuery getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<CollectSearchQuery> PARSER;

    public static com.google.protobuf.Parser<CollectSearchQuery> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface CollectSearchQueryOrBuilder extends
      MessageLiteOrBuilder {

    String getVal();

    ByteString
        getValBytes();
  }

  public interface CollectSearchQueryResponseOrBuilder extends
      MessageLiteOrBuilder {

    List<BatCollect>
        getDataList();

    BatCollect getData(int index);

    int getDataCount();
  }

  public static final class CollectSearchQueryResponse extends
      GeneratedMessageLite<
          CollectSearchQueryResponse, CollectSearchQueryResponse.Builder> implements
      CollectSearchQueryResponseOrBuilder {
    private CollectSearchQueryResponse() {
      data_ = emptyProtobufList();
    }
    public static final int DATA_FIELD_NUMBER = 1;
    private Internal.ProtobufList<BatCollect> data_;

    @Override
    public List<BatCollect> getDataList() {
      return data_;
    }

    public List<? extends BatCollectOrBuilder>
        getDataOrBuilderList() {
      return data_;
    }

    @Override
    public int getDataCount() {
      return data_.size();
    }

    @Override
    public BatCollect getData(int index) {
      return data_.get(index);
    }

    public BatCollectOrBuilder getDataOrBuilder(
        int index) {
      return data_.get(index);
    }
    private void ensureDataIsMutable() {
      if (!data_.isModifiable()) {
        data_ = GeneratedMessageLite.mutableCopy(data_);
      }
    }

    private void setData(
        int index, BatCollect value) {
      Objects.requireNonNull(value);
      ensureDataIsMutable();
      data_.set(index, value);
    }

    private void addData(BatCollect value) {
      Objects.requireNonNull(value);
      ensureDataIsMutable();
      data_.add(value);
    }

    private void addData(
        int index, BatCollect value) {
      Objects.requireNonNull(value);
      ensureDataIsMutable();
      data_.add(index, value);
    }

    private void addAllData(
        Iterable<? extends BatCollect> values) {
      ensureDataIsMutable();
      AbstractMessageLite.addAll(
          values, data_);
    }

    private void clearData() {
      data_ = emptyProtobufList();
    }

    private void removeData(int index) {
      ensureDataIsMutable();
      data_.remove(index);
    }

    private void setData(
        int index, BatCollect.Builder builderForValue) {
      ensureDataIsMutable();
      data_.set(index, builderForValue.build());
    }

    private void addData(BatCollect.Builder builderForValue) {
      ensureDataIsMutable();
      data_.add(builderForValue.build());
    }

    private void addData(
        int index, BatCollect.Builder builderForValue) {
      ensureDataIsMutable();
      data_.add(index, builderForValue.build());
    }

    public static CollectSearchQueryResponse parseFrom(ByteBuffer data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static CollectSearchQueryResponse parseFrom(
        ByteBuffer data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CollectSearchQueryResponse parseFrom(ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static CollectSearchQueryResponse parseFrom(
        ByteString data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CollectSearchQueryResponse parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static CollectSearchQueryResponse parseFrom(
        byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CollectSearchQueryResponse parseFrom(InputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static CollectSearchQueryResponse parseFrom(
        InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static CollectSearchQueryResponse parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static CollectSearchQueryResponse parseDelimitedFrom(
        InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static CollectSearchQueryResponse parseFrom(CodedInputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static CollectSearchQueryResponse parseFrom(
        CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(CollectSearchQueryResponse prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
            CollectSearchQueryResponse, Builder> implements
        CollectSearchQueryResponseOrBuilder {
      // Construct using PbCollect.CollectSearchQueryResponse.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public List<BatCollect> getDataList() {
        return Collections.unmodifiableList(
            instance.getDataList());
      }

      @Override
      public int getDataCount() {
        return instance.getDataCount();
      }

      @Override
      public BatCollect getData(int index) {
        return instance.getData(index);
      }

      public Builder setData(
          int index, BatCollect value) {
        copyOnWrite();
        instance.setData(index, value);
        return this;
      }

      public Builder setData(
          int index, BatCollect.Builder builderForValue) {
        copyOnWrite();
        instance.setData(index, builderForValue);
        return this;
      }

      public Builder addData(BatCollect value) {
        copyOnWrite();
        instance.addData(value);
        return this;
      }

      public Builder addData(
          int index, BatCollect value) {
        copyOnWrite();
        instance.addData(index, value);
        return this;
      }

      public Builder addData(
          BatCollect.Builder builderForValue) {
        copyOnWrite();
        instance.addData(builderForValue);
        return this;
      }

      public Builder addData(
          int index, BatCollect.Builder builderForValue) {
        copyOnWrite();
        instance.addData(index, builderForValue);
        return this;
      }

      public Builder addAllData(
          Iterable<? extends BatCollect> values) {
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
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new CollectSearchQueryResponse();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "data_",
              BatCollect.class,
            };
            // Encoded schema: one repeated message field
            String info =
                "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<CollectSearchQueryResponse> parser = PARSER;
          if (parser == null) {
            synchronized (CollectSearchQueryResponse.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<CollectSearchQueryResponse>(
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


    private static final CollectSearchQueryResponse DEFAULT_INSTANCE;
    static {
      CollectSearchQueryResponse defaultInstance = new CollectSearchQueryResponse();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        CollectSearchQueryResponse.class, defaultInstance);
    }

    public static CollectSearchQueryResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<CollectSearchQueryResponse> PARSER;

    public static com.google.protobuf.Parser<CollectSearchQueryResponse> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface CollectConfigQueryOrBuilder extends
      MessageLiteOrBuilder {
  }

  public static final class CollectConfigQuery extends
      GeneratedMessageLite<
          CollectConfigQuery, CollectConfigQuery.Builder> implements
      CollectConfigQueryOrBuilder {
    private CollectConfigQuery() {
    }
    public static CollectConfigQuery parseFrom(ByteBuffer data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static CollectConfigQuery parseFrom(
        ByteBuffer data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CollectConfigQuery parseFrom(ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static CollectConfigQuery parseFrom(
        ByteString data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CollectConfigQuery parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static CollectConfigQuery parseFrom(
        byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CollectConfigQuery parseFrom(InputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static CollectConfigQuery parseFrom(
        InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static CollectConfigQuery parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static CollectConfigQuery parseDelimitedFrom(
        InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static CollectConfigQuery parseFrom(CodedInputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static CollectConfigQuery parseFrom(
        CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(CollectConfigQuery prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
            CollectConfigQuery, Builder> implements
        CollectConfigQueryOrBuilder {
      // Construct using PbCollect.CollectConfigQuery.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new CollectConfigQuery();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            // Encoded schema of a message without fields
            String info =
                "\u0000\u0000";
            return newMessageInfo(DEFAULT_INSTANCE, info, null);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<CollectConfigQuery> parser = PARSER;
          if (parser == null) {
            synchronized (CollectConfigQuery.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<CollectConfigQuery>(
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


    private static final CollectConfigQuery DEFAULT_INSTANCE;
    static {
      CollectConfigQuery defaultInstance = new CollectConfigQuery();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        CollectConfigQuery.class, defaultInstance);
    }

    public static CollectConfigQuery getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<CollectConfigQuery> PARSER;

    public static com.google.protobuf.Parser<CollectConfigQuery> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
}
