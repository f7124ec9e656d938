package com.dorlarix.im;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

@SuppressWarnings("all")
public final class PbCollect {

  public  static final class CollectBulkingQuery extends
      com.google.protobuf.GeneratedMessageLite<
          CollectBulkingQuery, CollectBulkingQuery.Builder> implements
      CollectBulkingQueryOrBuilder {
    private CollectBulkingQuery() {
      pwd_ = "";
    }
    public static final int MID_FIELD_NUMBER = 1;
    private long mid_;
    @Override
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

    public static final int PWD_FIELD_NUMBER = 3;
    private String pwd_;
    @Override
    public String getPwd() {
      return pwd_;
    }
    @Override
    public com.google.protobuf.ByteString
        getPwdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(pwd_);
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
        com.google.protobuf.ByteString value) {
      Objects.requireNonNull(value);
      checkByteStringIsUtf8(value);
      pwd_ = value.toStringUtf8();
    }

    public static CollectBulkingQuery parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static CollectBulkingQuery parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CollectBulkingQuery parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static CollectBulkingQuery parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CollectBulkingQuery parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static CollectBulkingQuery parseFrom(byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CollectBulkingQuery parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static CollectBulkingQuery parseFrom(InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static CollectBulkingQuery parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static CollectBulkingQuery parseDelimitedFrom(InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static CollectBulkingQuery parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static CollectBulkingQuery parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(CollectBulkingQuery prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          CollectBulkingQuery, Builder> implements
        CollectBulkingQueryOrBuilder {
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
      public String getPwd() {
        return instance.getPwd();
      }
      @Override
      public com.google.protobuf.ByteString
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
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setPwdBytes(value);
        return this;
      }

    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new CollectBulkingQuery();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
            "mid_",
            "limit_",
            "pwd_",
          };
          // Lite runtime field layout: mid and limit as int64, pwd as a UTF-8 checked string
          String info =
              "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0002\u0002\u0003"
                  + "\u0003\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<CollectBulkingQuery> parser = PARSER;
          if (parser == null) {
            synchronized (CollectBulkingQuery.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

    private static final CollectBulkingQuery DEFAULT_INSTANCE = new CollectBulkingQuery();

    static {
      GeneratedMessageLite.registerDefaultInstance(CollectBulkingQuery.class, DEFAULT_INSTANCE);
    }

    public static CollectBulkingQuery getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<CollectBulkingQuery> PARSER;

    public static com.google.protobuf.Parser<CollectBulkingQuery> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

  }
  public interface CollectBulkingQueryOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    long getMid();

    long getLimit();

    String getPwd();
    com.google.protobuf.ByteString
        getPwdBytes();
  }

  public  static final class MessageCancelCollectQuery extends
      com.google.protobuf.GeneratedMessageLite<
          MessageCancelCollectQuery, MessageCancelCollectQuery.Builder> implements
      MessageCancelCollectQueryOrBuilder {
    private MessageCancelCollectQuery() {
    }
    public static final int ID_FIELD_NUMBER = 1;
    private long id_;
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

    public static MessageCancelCollectQuery parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static MessageCancelCollectQuery parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MessageCancelCollectQuery parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static MessageCancelCollectQuery parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }


    public static MessageCancelCollectQuery parseFrom(InputStream input)
        throws IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static MessageCancelCollectQuery parseFrom(InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static MessageCancelCollectQuery parseFrom(byte[] input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static MessageCancelCollectQuery parseFrom(byte[] input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static MessageCancelCollectQuery parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static MessageCancelCollectQuery parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static MessageCancelCollectQuery parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static MessageCancelCollectQuery parseDelimitedFrom(InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(MessageCancelCollectQuery prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<MessageCancelCollectQuery, Builder> implements
        MessageCancelCollectQueryOrBuilder {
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

    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new MessageCancelCollectQuery();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
            "id_",
          };
          // Lite runtime field layout: a single int64 field
          String info =
              "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0002";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<MessageCancelCollectQuery> parser = PARSER;
          if (parser == null) {
            synchronized (MessageCancelCollectQuery.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

    private static final MessageCancelCollectQuery DEFAULT_INSTANCE = new MessageCancelCollectQuery();

    static {
      GeneratedMessageLite.registerDefaultInstance(MessageCancelCollectQuery.class, DEFAULT_INSTANCE);
    }

    public static MessageCancelCollectQuery getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<MessageCancelCollectQuery> PARSER;

    public static com.google.protobuf.Parser<MessageCancelCollectQuery> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

  }
  public interface MessageCancelCollectQueryOrBuilder extends
      MessageLiteOrBuilder {

    long getId();
  }

  public  static final class MessageCancelCollectQueryResponse extends
      GeneratedMessageLite<
          MessageCancelCollectQueryResponse, MessageCancelCollectQueryResponse.Builder> implements
      MessageCancelCollectQueryResponseOrBuilder {
    private MessageCancelCollectQueryResponse() {
    }
    public static final int N_FIELD_NUMBER = 1;
    private long n_;
    @Override
    public long getN() {
      return n_;
    }
    private void setN(long value) {

      n_ = value;
    }
    private void clearN() {

      n_ = 0L;
    }

    public static MessageCancelCollectQueryResponse parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static MessageCancelCollectQueryResponse parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MessageCancelCollectQueryResponse parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static MessageCancelCollectQueryResponse parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MessageCancelCollectQueryResponse parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static MessageCancelCollectQueryResponse parseFrom(byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static MessageCancelCollectQueryResponse parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static MessageCancelCollectQueryResponse parseFrom(InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static MessageCancelCollectQueryResponse parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static MessageCancelCollectQueryResponse parseDelimitedFrom(InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static MessageCancelCollectQueryResponse parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static MessageCancelCollectQueryResponse parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(MessageCancelCollectQueryResponse prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<MessageCancelCollectQueryResponse, Builder> implements
        MessageCancelCollectQueryResponseOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public long getN() {
        return instance.getN();
      }
      public Builder setN(long value) {
        copyOnWrite();
        instance.setN(value);
        return this;
      }
      public Builder clearN() {
        copyOnWrite();
        instance.clearN();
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
          return new MessageCancelCollectQueryResponse();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
            "n_",
          };
          // Lite runtime field layout: a single int64 field
          String info =
              "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0002";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<MessageCancelCollectQueryResponse> parser = PARSER;
          if (parser == null) {
            synchronized (MessageCancelCollectQueryResponse.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

    private static final MessageCancelCollectQueryResponse DEFAULT_INSTANCE = new MessageCancelCollectQueryResponse();

    static {
      GeneratedMessageLite.registerDefaultInstance(MessageCancelCollectQueryResponse.class, DEFAULT_INSTANCE);
    }

    public static MessageCancelCollectQueryResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<MessageCancelCollectQueryResponse> PARSER;

    public static com.google.protobuf.Parser<MessageCancelCollectQueryResponse> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

  }
  public interface MessageCancelCollectQueryResponseOrBuilder extends
      MessageLiteOrBuilder {

    long getN();
  }

}
