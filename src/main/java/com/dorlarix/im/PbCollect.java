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

  private PbCollect() {
  }

  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

  public static final class CollectModifyMemoQuery extends
      GeneratedMessageLite<CollectModifyMemoQuery, CollectModifyMemoQuery.Builder> implements
      CollectModifyMemoQueryOrBuilder {
    private CollectModifyMemoQuery() {
      id_ = ByteString.EMPTY;
      txt_ = "";
    }

    public static final int MID_FIELD_NUMBER = 1;
    private long mid_;

    public static final int ID_FIELD_NUMBER = 2;
    private ByteString id_;

    public static final int TXT_FIELD_NUMBER = 3;
    private String txt_;

    @Override
    public long getMid() {
      return mid_;
    }

    @Override
    public ByteString getId() {
      return id_;
    }

    @Override
    public String getTxt() {
      return txt_;
    }

    @Override
    public ByteString
        getTxtBytes() {
      return ByteString.copyFromUtf8(txt_);
    }

    private void setMid(long value) {
      mid_ = value;
    }

    private void clearMid() {

      mid_ = 0L;
    }

    private void setId(ByteString value) {
      Objects.requireNonNull(value);
      id_ = value;
    }

    private void clearId() {
      id_ = getDefaultInstance().getId();
    }

    private void setTxt(
        String value) {
      Objects.requireNonNull(value);
      txt_ = value;
    }

    private void clearTxt() {
      txt_ = getDefaultInstance().getTxt();
    }

    private void setTxtBytes(
        ByteString value) {
      Objects.requireNonNull(value);
      AbstractMessageLite.checkByteStringIsUtf8(value);
      txt_ = value.toStringUtf8();

    }


    public static CollectModifyMemoQuery parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static CollectModifyMemoQuery parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CollectModifyMemoQuery parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }

    public static CollectModifyMemoQuery parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }


    public static final class Builder extends
        GeneratedMessageLite.Builder<
            CollectModifyMemoQuery, Builder> implements
        CollectModifyMemoQueryOrBuilder {
      // Construct using com.dorlarix.im.PbCollect.CollectModifyMemoQuery.newBuilder()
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
      public ByteString getId() {
        return instance.getId();
      }

      public Builder setId(ByteString value) {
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
      public String getTxt() {
        return instance.getTxt();
      }

      @Override
      public ByteString
          getTxtBytes() {
        return instance.getTxtBytes();
      }

      public Builder setTxt(
          String value) {
        copyOnWrite();
        instance.setTxt(value);
        return this;
      }

      public Builder clearTxt() {
        copyOnWrite();
        instance.clearTxt();
        return this;
      }

      public Builder setTxtBytes(
          ByteString value) {
        copyOnWrite();
        instance.setTxtBytes(value);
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
          return new CollectModifyMemoQuery();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[]{
              "mid_",
              "id_",
              "txt_",
          };
          String info =
              "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0002\u0002\n\u0003\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<CollectModifyMemoQuery> parser = PARSER;
          if (parser == null) {
            synchronized (CollectModifyMemoQuery.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<CollectModifyMemoQuery>(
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


    private static final CollectModifyMemoQuery DEFAULT_INSTANCE;

    static {
      CollectModifyMemoQuery defaultInstance = new CollectModifyMemoQuery();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(CollectModifyMemoQuery.class, defaultInstance);
    }

    public static CollectModifyMemoQuery getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }


    private static volatile Parser<CollectModifyMemoQuery> PARSER;

    public static Parser<CollectModifyMemoQuery> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(CollectModifyMemoQuery prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static CollectModifyMemoQuery parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static CollectModifyMemoQuery parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CollectModifyMemoQuery parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static CollectModifyMemoQuery parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CollectModifyMemoQuery parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input);
    }

    public static CollectModifyMemoQuery parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CollectModifyMemoQuery parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }

    public static CollectModifyMemoQuery parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

  }

  public interface CollectModifyMemoQueryOrBuilder extends
      MessageLiteOrBuilder {

    long getMid();

    ByteString getId();

    String getTxt();

    ByteString
        getTxtBytes();
  }

  public static final class CollectModifyMemoQueryResponse extends
      GeneratedMessageLite<CollectModifyMemoQueryResponse, CollectModifyMemoQueryResponse.Builder> implements
      CollectModifyMemoQueryResponseOrBuilder {
    private CollectModifyMemoQueryResponse() {
    }


    public static CollectModifyMemoQueryResponse parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static CollectModifyMemoQueryResponse parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CollectModifyMemoQueryResponse parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }

    public static CollectModifyMemoQueryResponse parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }


    public static final class Builder extends
        GeneratedMessageLite.Builder<
            CollectModifyMemoQueryResponse, Builder> implements
        CollectModifyMemoQueryResponseOrBuilder {
      // Construct using com.dorlarix.im.PbCollect.CollectModifyMemoQueryResponse.newBuilder()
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
          return new CollectModifyMemoQueryResponse();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
          Object[] objects = null;
          String info =
              "\u0000\u0000";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<CollectModifyMemoQueryResponse> parser = PARSER;
          if (parser == null) {
            synchronized (CollectModifyMemoQueryResponse.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<CollectModifyMemoQueryResponse>(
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


    private static final CollectModifyMemoQueryResponse DEFAULT_INSTANCE;

    static {
      CollectModifyMemoQueryResponse defaultInstance = new CollectModifyMemoQueryResponse();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(CollectModifyMemoQueryResponse.class, defaultInstance);
    }

    public static CollectModifyMemoQueryResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }


    private static volatile Parser<CollectModifyMemoQueryResponse> PARSER;

    public static Parser<CollectModifyMemoQueryResponse> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(CollectModifyMemoQueryResponse prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static CollectModifyMemoQueryResponse parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static CollectModifyMemoQueryResponse parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CollectModifyMemoQueryResponse parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static CollectModifyMemoQueryResponse parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CollectModifyMemoQueryResponse parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input);
    }

    public static CollectModifyMemoQueryResponse parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CollectModifyMemoQueryResponse parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }

    public static CollectModifyMemoQueryResponse parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

  }

  public interface CollectModifyMemoQueryResponseOrBuilder extends
      MessageLiteOrBuilder {
  }

  public static final class CollectPwdVerifyQueryResponse extends
      GeneratedMessageLite<CollectPwdVerifyQueryResponse, CollectPwdVerifyQueryResponse.Builder> implements
      CollectPwdVerifyQueryResponseOrBuilder {
    private CollectPwdVerifyQueryResponse() {
    }

    public static final int PASS_FIELD_NUMBER = 1;
    private boolean pass_;

    @Override
    public boolean getPass() {
      return pass_;
    }

    private void setPass(boolean value) {
      pass_ = value;
    }

    private void clearPass() {

      pass_ = false;
    }


    public static CollectPwdVerifyQueryResponse parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static CollectPwdVerifyQueryResponse parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CollectPwdVerifyQueryResponse parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }

    public static CollectPwdVerifyQueryResponse parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }


    public static final class Builder extends
        GeneratedMessageLite.Builder<
            CollectPwdVerifyQueryResponse, Builder> implements
        CollectPwdVerifyQueryResponseOrBuilder {
      // Construct using com.dorlarix.im.PbCollect.CollectPwdVerifyQueryResponse.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public boolean getPass() {
        return instance.getPass();
      }

      public Builder setPass(boolean value) {
        copyOnWrite();
        instance.setPass(value);
        return this;
      }

      public Builder clearPass() {
        copyOnWrite();
        instance.clearPass();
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
          return new CollectPwdVerifyQueryResponse();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[]{
              "pass_",
          };
          String info =
              "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0007";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<CollectPwdVerifyQueryResponse> parser = PARSER;
          if (parser == null) {
            synchronized (CollectPwdVerifyQueryResponse.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<CollectPwdVerifyQueryResponse>(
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


    private static final CollectPwdVerifyQueryResponse DEFAULT_INSTANCE;

    static {
      CollectPwdVerifyQueryResponse defaultInstance = new CollectPwdVerifyQueryResponse();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(CollectPwdVerifyQueryResponse.class, defaultInstance);
    }

    public static CollectPwdVerifyQueryResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }


    private static volatile Parser<CollectPwdVerifyQueryResponse> PARSER;

    public static Parser<CollectPwdVerifyQueryResponse> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(CollectPwdVerifyQueryResponse prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static CollectPwdVerifyQueryResponse parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static CollectPwdVerifyQueryResponse parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CollectPwdVerifyQueryResponse parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }

    public static CollectPwdVerifyQueryResponse parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CollectPwdVerifyQueryResponse parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input);
    }

    public static CollectPwdVerifyQueryResponse parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CollectPwdVerifyQueryResponse parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }

    public static CollectPwdVerifyQueryResponse parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

  }

  public interface CollectPwdVerifyQueryResponseOrBuilder extends
      MessageLiteOrBuilder {

    boolean getPass();
  }


}
