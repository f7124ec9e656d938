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
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class PbCollect {


  public interface BatCollectOrBuilder extends MessageLiteOrBuilder {

    long getSuid();

    long getSgid();

    long getMid();

    PbTypes.MsgTypes getType();
    int getTypeValue();

    ByteString getId();

    ByteString getBs();

    long getUid();

    MsgSrcTypes getStype();
    int getStypeValue();

    long getCtm();

    CollectMsgStatus getStatus();
    int getStatusValue();

    long getSize();

    String getDetails();
    ByteString
        getDetailsBytes();
  }

  public interface CollectListQueryOrBuilder extends MessageLiteOrBuilder {

    long getMid();

    long getLimit();

    PbTypes.MsgTypes getMt();
    int getMtValue();

    String getPwd();
    ByteString getPwdBytes();
  }

  public  static final class CollectListQuery extends
      GeneratedMessageLite<
          CollectListQuery, CollectListQuery.Builder> implements

      CollectListQueryOrBuilder {
    private CollectListQuery() {
      pwd_ = "";
    }
    public static final int MID_FIELD_NUMBER = 1;
    private long mid_;

    public long getMid() {
      return mid_;
    }

    private void setMid(long value) {

      mid_ = value;
    }

    private void clearMid() {

      mid_ = 0L;
    }

    public static final int LIMIT_FIELD_NUMBER = 2;
    private long limit_;

    public long getLimit() {
      return limit_;
    }

    private void setLimit(long value) {

      limit_ = value;
    }

    private void clearLimit() {

      limit_ = 0L;
    }

    public static final int MT_FIELD_NUMBER = 3;
    private int mt_;

    @Override
    public int getMtValue() {
      return mt_;
    }

    @Override
    public PbTypes.MsgTypes getMt() {
      PbTypes.MsgTypes result = PbTypes.MsgTypes.forNumber(mt_);
      return result == null ? PbTypes.MsgTypes.UNRECOGNIZED : result;
    }

    private void setMtValue(int value) {
      mt_ = value;
    }

    private void setMt(PbTypes.MsgTypes value) {
      Objects.requireNonNull(value);
      mt_ = value.getNumber();

    }

    private void clearMt() {

      mt_ = 0;
    }

    public static final int PWD_FIELD_NUMBER = 4;
    private String pwd_;

    public String getPwd() {
      return pwd_;
    }

    @Override
    public ByteString
        getPwdBytes() {
      return ByteString.copyFromUtf8(pwd_);
    }

    private void setPwd(
        String value) {
      Objects.requireNonNull(value);

      pwd_ = value;
    }

    private void clearPwd() {

      pwd_ = getDefaultInstance().getPwd();
    }

    private void setPwdBytes(
        ByteString value) {
      Objects.requireNonNull(value);
      checkByteStringIsUtf8(value);

      pwd_ = value.toStringUtf8();
    }

    public static CollectListQuery parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static CollectListQuery parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CollectListQuery parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static CollectListQuery parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CollectListQuery parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static CollectListQuery parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CollectListQuery parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static CollectListQuery parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static CollectListQuery parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static CollectListQuery parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static CollectListQuery parseFrom(CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static CollectListQuery parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(CollectListQuery prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
            CollectListQuery, Builder> implements

        CollectListQueryOrBuilder {
      // Construct using PbCollect.CollectListQuery.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      @Override

      public long getMid() {
        return instance.getMid();
      }

      public Builder setMid(long value) {
        copyOnWrite();
        instance.setMid(value);
        return this;
      }

      public Builder clearMid() {
        copyOnWrite();
        instance.clearMid();
        return this;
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
      public int getMtValue() {
        return instance.getMtValue();
      }

      public Builder setMtValue(int value) {
        copyOnWrite();
        instance.setMtValue(value);
        return this;
      }

      @Override
      public PbTypes.MsgTypes getMt() {
        return instance.getMt();
      }

      public Builder setMt(PbTypes.MsgTypes value) {
        copyOnWrite();
        instance.setMt(value);
        return this;
      }

      public Builder clearMt() {
        copyOnWrite();
        instance.clearMt();
        return this;
      }

      public String getPwd() {
        return instance.getPwd();
      }

      @Override
      public ByteString
          getPwdBytes() {
        return instance.getPwdBytes();
      }

      public Builder setPwd(
          String value) {
        copyOnWrite();
        instance.setPwd(value);
        return this;
      }

      public Builder clearPwd() {
        copyOnWrite();
        instance.clearPwd();
        return this;
      }

      public Builder setPwdBytes(
          ByteString value) {
        copyOnWrite();
        instance.setPwdBytes(value);
        return this;
      }

    }
    @Override

    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new CollectListQuery();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
              "mid_",
              "limit_",
              "mt_",
              "pwd_",
          };
          String info =
              "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0002\u0002"+
              "\u0003\u0003\f\u0004\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<CollectListQuery> parser = PARSER;
          if (parser == null) {
            synchronized (CollectListQuery.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<CollectListQuery>(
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


    private static final CollectListQuery DEFAULT_INSTANCE;
    static {
      CollectListQuery defaultInstance = new CollectListQuery();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        CollectListQuery.class, defaultInstance);
    }

    public static CollectListQuery getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<CollectListQuery> PARSER;

    public static com.google.protobuf.Parser<CollectListQuery> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface CollectBulkingQueryResponseOrBuilder extends MessageLiteOrBuilder {

    List<BatCollect> 
        getDataList();

    BatCollect getData(int index);

    int getDataCount();

    long getTotalSize();
  }

  public  static final class CollectBulkingQueryResponse extends
      GeneratedMessageLite<
          CollectBulkingQueryResponse, CollectBulkingQueryResponse.Builder> implements

      CollectBulkingQueryResponseOrBuilder {
    private CollectBulkingQueryResponse() {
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
        data_ =
            GeneratedMessageLite.mutableCopy(data_);
       }
    }

    private void setData(
        int index, BatCollect value) {
      Objects.requireNonNull(value);
      ensureDataIsMutable();
      data_.set(index, value);
    }

    private void setData(
        int index, BatCollect.Builder builderForValue) {
      ensureDataIsMutable();
      data_.set(index, builderForValue.build());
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

    private void addData(
        BatCollect.Builder builderForValue) {
      ensureDataIsMutable();
      data_.add(builderForValue.build());
    }

    private void addData(
        int index, BatCollect.Builder builderForValue) {
      ensureDataIsMutable();
      data_.add(index, builderForValue.build());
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

    public static final int TOTALSIZE_FIELD_NUMBER = 2;
    private long totalSize_;
    @Override

    public long getTotalSize() {
      return totalSize_;
    }

    private void setTotalSize(long value) {

      totalSize_ = value;
    }

    private void clearTotalSize() {

      totalSize_ = 0L;
    }

    public static CollectBulkingQueryResponse parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static CollectBulkingQueryResponse parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CollectBulkingQueryResponse parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static CollectBulkingQueryResponse parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CollectBulkingQueryResponse parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static CollectBulkingQueryResponse parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CollectBulkingQueryResponse parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static CollectBulkingQueryResponse parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static CollectBulkingQueryResponse parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static CollectBulkingQueryResponse parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static CollectBulkingQueryResponse parseFrom(CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static CollectBulkingQueryResponse parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(CollectBulkingQueryResponse prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
            CollectBulkingQueryResponse, Builder> implements
        CollectBulkingQueryResponseOrBuilder {
      // Construct using PbCollect.CollectBulkingQueryResponse.newBuilder()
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

      @Override

      public long getTotalSize() {
        return instance.getTotalSize();
      }

      public Builder setTotalSize(long value) {
        copyOnWrite();
        instance.setTotalSize(value);
        return this;
      }

      public Builder clearTotalSize() {
        copyOnWrite();
        instance.clearTotalSize();
        return this;
      }

    }
    @Override

    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new CollectBulkingQueryResponse();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
              "data_",
              BatCollect.class,
              "totalSize_",
          };
          String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u001b\u0002"+
              "\u0003";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<CollectBulkingQueryResponse> parser = PARSER;
          if (parser == null) {
            synchronized (CollectBulkingQueryResponse.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<CollectBulkingQueryResponse>(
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


    private static final CollectBulkingQueryResponse DEFAULT_INSTANCE;
    static {
      CollectBulkingQueryResponse defaultInstance = new CollectBulkingQueryResponse();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        CollectBulkingQueryResponse.class, defaultInstance);
    }

    public static CollectBulkingQueryResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<CollectBulkingQueryResponse> PARSER;

    public static com.google.protobuf.Parser<CollectBulkingQueryResponse> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

}
