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

    public interface CollectPwdVerifyQueryOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>string pwd = 1;</code>
         * @return The pwd.
         */
        String getPwd();
        /**
         * <code>string pwd = 1;</code>
         * @return The bytes for pwd.
         */
        ByteString
        getPwdBytes();
    }

    public  static final class CollectPwdVerifyQuery extends
            GeneratedMessageLite<
                    CollectPwdVerifyQuery, CollectPwdVerifyQuery.Builder> implements
                    CollectPwdVerifyQueryOrBuilder {
        private CollectPwdVerifyQuery() {
            pwd_ = "";
        }
        public static final int PWD_FIELD_NUMBER = 1;
        private String pwd_;
        /**
         * <code>string pwd = 1;</code>
         * @return The pwd.
         */
        @Override
        public String getPwd() {
            return pwd_;
        }
        /**
         * <code>string pwd = 1;</code>
         * @return The bytes for pwd.
         */
        @Override
        public ByteString
        getPwdBytes() {
            return ByteString.copyFromUtf8(pwd_);
        }
        /**
         * <code>string pwd = 1;</code>
         * @param value The pwd to set.
         */
        private void setPwd(
                String value) {
            Objects.requireNonNull(value);

            pwd_ = value;
        }
        /**
         * <code>string pwd = 1;</code>
         */
        private void clearPwd() {

            pwd_ = getDefaultInstance().getPwd();
        }
        /**
         * <code>string pwd = 1;</code>
         * @param value The bytes for pwd to set.
         */
        private void setPwdBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            AbstractMessageLite.checkByteStringIsUtf8(value);
            pwd_ = value.toStringUtf8();

        }

        public static CollectPwdVerifyQuery getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static CollectPwdVerifyQuery parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static CollectPwdVerifyQuery parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static CollectPwdVerifyQuery parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static CollectPwdVerifyQuery parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static CollectPwdVerifyQuery parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static CollectPwdVerifyQuery parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static CollectPwdVerifyQuery parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static CollectPwdVerifyQuery parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static CollectPwdVerifyQuery parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static CollectPwdVerifyQuery parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static CollectPwdVerifyQuery parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static CollectPwdVerifyQuery parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(CollectPwdVerifyQuery prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        CollectPwdVerifyQuery, Builder> implements
                        CollectPwdVerifyQueryOrBuilder {
            // Construct using com.dorlarix.im.PbCollect.CollectPwdVerifyQuery.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>string pwd = 1;</code>
             * @return The pwd.
             */
            @Override
            public String getPwd() {
                return instance.getPwd();
            }
            /**
             * <code>string pwd = 1;</code>
             * @return The bytes for pwd.
             */
            @Override
            public ByteString
            getPwdBytes() {
                return instance.getPwdBytes();
            }
            /**
             * <code>string pwd = 1;</code>
             * @param value The pwd to set.
             * @return This builder for chaining.
             */
            public Builder setPwd(
                    String value) {
                copyOnWrite();
                instance.setPwd(value);
                return this;
            }
            /**
             * <code>string pwd = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearPwd() {
                copyOnWrite();
                instance.clearPwd();
                return this;
            }
            /**
             * <code>string pwd = 1;</code>
             * @param value The bytes for pwd to set.
             * @return This builder for chaining.
             */
            public Builder setPwdBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setPwdBytes(value);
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
                    return new CollectPwdVerifyQuery();
                }
                case NEW_BUILDER: {
                    return new CollectPwdVerifyQuery.Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "pwd_",
                    };
                    String info =
                            "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<CollectPwdVerifyQuery> parser = PARSER;
                    if (parser == null) {
                        synchronized (CollectPwdVerifyQuery.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<CollectPwdVerifyQuery>(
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


        private static final CollectPwdVerifyQuery DEFAULT_INSTANCE;
        static {
            CollectPwdVerifyQuery defaultInstance = new CollectPwdVerifyQuery();
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    CollectPwdVerifyQuery.class, defaultInstance);
        }

        private static volatile Parser<CollectPwdVerifyQuery> PARSER;

        public static Parser<CollectPwdVerifyQuery> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface CollectPwdSetQueryResponseOrBuilder extends
            MessageLiteOrBuilder {

    }

    public  static final class CollectPwdSetQueryResponse extends
            GeneratedMessageLite<
                    CollectPwdSetQueryResponse, CollectPwdSetQueryResponse.Builder> implements
                    CollectPwdSetQueryResponseOrBuilder {
        private CollectPwdSetQueryResponse() {
        }

        public static CollectPwdSetQueryResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static CollectPwdSetQueryResponse parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static CollectPwdSetQueryResponse parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static CollectPwdSetQueryResponse parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static CollectPwdSetQueryResponse parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static CollectPwdSetQueryResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static CollectPwdSetQueryResponse parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static CollectPwdSetQueryResponse parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static CollectPwdSetQueryResponse parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static CollectPwdSetQueryResponse parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static CollectPwdSetQueryResponse parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static CollectPwdSetQueryResponse parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static CollectPwdSetQueryResponse parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(CollectPwdSetQueryResponse prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        CollectPwdSetQueryResponse, Builder> implements
                        CollectPwdSetQueryResponseOrBuilder {
            // Construct using com.dorlarix.im.PbCollect.CollectPwdSetQueryResponse.newBuilder()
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
                    return new CollectPwdSetQueryResponse();
                }
                case NEW_BUILDER: {
                    return new CollectPwdSetQueryResponse.Builder();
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
                    Parser<CollectPwdSetQueryResponse> parser = PARSER;
                    if (parser == null) {
                        synchronized (CollectPwdSetQueryResponse.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<CollectPwdSetQueryResponse>(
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


        private static final CollectPwdSetQueryResponse DEFAULT_INSTANCE;
        static {
            CollectPwdSetQueryResponse defaultInstance = new CollectPwdSetQueryResponse();
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    CollectPwdSetQueryResponse.class, defaultInstance);
        }

        private static volatile Parser<CollectPwdSetQueryResponse> PARSER;

        public static Parser<CollectPwdSetQueryResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface CollectPwdSetQueryOrBuilder extends
            // @@protoc_insertion_point(interface_extends:com.dorlarix.im.CollectPwdSetQuery)
            com.google.protobuf.MessageLiteOrBuilder {

        /**
         * <pre>
         * 操作类型
         * </pre>
         *
         * <code>.com.dorlarix.im.CollectConfigType type = 1;</code>
         */
        int getTypeValue();
        /**
         * <pre>
         * 操作类型
         * </pre>
         *
         * <code>.com.dorlarix.im.CollectConfigType type = 1;</code>
         */
        CollectConfigType getType();

        /**
         * <pre>
         * 原密码
         * </pre>
         *
         * <code>string oldPwd = 2;</code>
         */
        String getOldPwd();
        /**
         * <pre>
         * 原密码
         * </pre>
         *
         * <code>string oldPwd = 2;</code>
         */
        ByteString getOldPwdBytes();

        /**
         * <pre>
         * 新密码
         * </pre>
         *
         * <code>string newPwd = 3;</code>
         */
        String getNewPwd();
        /**
         * <pre>
         * 新密码
         * </pre>
         *
         * <code>string newPwd = 3;</code>
         */
        ByteString getNewPwdBytes();

        /**
         * <pre>
         * 签名
         * </pre>
         *
         * <code>.com.dorlarix.im.Sign sign = 4;</code>
         */
        boolean hasSign();
        /**
         * <pre>
         * 签名
         * </pre>
         *
         * <code>.com.dorlarix.im.Sign sign = 4;</code>
         */
        PbSign.Sign getSign();

        /**
         * <pre>
         * 开关状态
         * </pre>
         *
         * <code>.com.dorlarix.im.CollectSwitch switch = 5;</code>
         */
        int getSwitchValue();
        /**
         * <pre>
         * 开关状态
         * </pre>
         *
         * <code>.com.dorlarix.im.CollectSwitch switch = 5;</code>
         */
        CollectSwitch getSwitch();
    }

    /**
     * <pre>
     * 采集密码设置
     * </pre>
     *
     * Protobuf type {@code com.dorlarix.im.CollectPwdSetQuery}
     */
    public  static final class CollectPwdSetQuery extends
            com.google.protobuf.GeneratedMessageLite<
                    CollectPwdSetQuery, CollectPwdSetQuery.Builder> implements
            // @@protoc_insertion_point(message_implements:com.dorlarix.im.CollectPwdSetQuery)
            CollectPwdSetQueryOrBuilder {
        private CollectPwdSetQuery() {
            oldPwd_ = "";
            newPwd_ = "";
        }
        public static final int TYPE_FIELD_NUMBER = 1;
        private int type_;
        /**
         * <pre>
         * 操作类型
         * </pre>
         *
         * <code>.com.dorlarix.im.CollectConfigType type = 1;</code>
         */
        @Override
        public int getTypeValue() {
            return type_;
        }
        /**
         * <pre>
         * 操作类型
         * </pre>
         *
         * <code>.com.dorlarix.im.CollectConfigType type = 1;</code>
         */
        @Override
        public CollectConfigType getType() {
            CollectConfigType result = CollectConfigType.forNumber(type_);
            return result == null ? CollectConfigType.UNRECOGNIZED : result;
        }
        /**
         * <pre>
         * 操作类型
         * </pre>
         *
         * <code>.com.dorlarix.im.CollectConfigType type = 1;</code>
         */
        private void setTypeValue(int value) {
            type_ = value;
        }
        /**
         * <pre>
         * 操作类型
         * </pre>
         *
         * <code>.com.dorlarix.im.CollectConfigType type = 1;</code>
         */
        private void setType(CollectConfigType value) {
            Objects.requireNonNull(value);
            type_ = value.getNumber();
        }
        /**
         * <pre>
         * 操作类型
         * </pre>
         *
         * <code>.com.dorlarix.im.CollectConfigType type = 1;</code>
         */
        private void clearType() {

            type_ = 0;
        }

        public static final int OLDPWD_FIELD_NUMBER = 2;
        private String oldPwd_;
        /**
         * <pre>
         * 原密码
         * </pre>
         *
         * <code>string oldPwd = 2;</code>
         */
        @Override
        public String getOldPwd() {
            return oldPwd_;
        }
        /**
         * <pre>
         * 原密码
         * </pre>
         *
         * <code>string oldPwd = 2;</code>
         */
        @Override
        public ByteString
        getOldPwdBytes() {
            return ByteString.copyFromUtf8(oldPwd_);
        }
        /**
         * <pre>
         * 原密码
         * </pre>
         *
         * <code>string oldPwd = 2;</code>
         */
        private void setOldPwd(
                String value) {
            Objects.requireNonNull(value);
            oldPwd_ = value;
        }
        /**
         * <pre>
         * 原密码
         * </pre>
         *
         * <code>string oldPwd = 2;</code>
         */
        private void clearOldPwd() {

            oldPwd_ = getDefaultInstance().getOldPwd();
        }
        /**
         * <pre>
         * 原密码
         * </pre>
         *
         * <code>string oldPwd = 2;</code>
         */
        private void setOldPwdBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);
            oldPwd_ = value.toStringUtf8();

        }

        public static final int NEWPWD_FIELD_NUMBER = 3;
        private String newPwd_;
        /**
         * <pre>
         * 新密码
         * </pre>
         *
         * <code>string newPwd = 3;</code>
         */
        @Override
        public String getNewPwd() {
            return newPwd_;
        }
        /**
         * <pre>
         * 新密码
         * </pre>
         *
         * <code>string newPwd = 3;</code>
         */
        @Override
        public ByteString
        getNewPwdBytes() {
            return ByteString.copyFromUtf8(newPwd_);
        }
        /**
         * <pre>
         * 新密码
         * </pre>
         *
         * <code>string newPwd = 3;</code>
         */
        private void setNewPwd(
                String value) {
            Objects.requireNonNull(value);
            newPwd_ = value;
        }
        /**
         * <pre>
         * 新密码
         * </pre>
         *
         * <code>string newPwd = 3;</code>
         */
        private void clearNewPwd() {

            newPwd_ = getDefaultInstance().getNewPwd();
        }
        /**
         * <pre>
         * 新密码
         * </pre>
         *
         * <code>string newPwd = 3;</code>
         */
        private void setNewPwdBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            checkByteStringIsUtf8(value);
            newPwd_ = value.toStringUtf8();

        }

        public static final int SIGN_FIELD_NUMBER = 4;
        private PbSign.Sign sign_;
        /**
         * <pre>
         * 签名
         * </pre>
         *
         * <code>.com.dorlarix.im.Sign sign = 4;</code>
         */
        @Override
        public boolean hasSign() {
            return sign_ != null;
        }
        /**
         * <pre>
         * 签名
         * </pre>
         *
         * <code>.com.dorlarix.im.Sign sign = 4;</code>
         */
        @Override
        public PbSign.Sign getSign() {
            return sign_ == null ? PbSign.Sign.getDefaultInstance() : sign_;
        }
        /**
         * <pre>
         * 签名
         * </pre>
         *
         * <code>.com.dorlarix.im.Sign sign = 4;</code>
         */
        private void setSign(PbSign.Sign value) {
            Objects.requireNonNull(value);
            sign_ = value;
        }
        /**
         * <pre>
         * 签名
         * </pre>
         *
         * <code>.com.dorlarix.im.Sign sign = 4;</code>
         */
        private void setSign(
                PbSign.Sign.Builder builderForValue) {
            sign_ = builderForValue.build();
        }
        /**
         * <pre>
         * 签名
         * </pre>
         *
         * <code>.com.dorlarix.im.Sign sign = 4;</code>
         */
        private void mergeSign(PbSign.Sign value) {
            Objects.requireNonNull(value);
            if (sign_ != null &&
                    sign_ != PbSign.Sign.getDefaultInstance()) {
                sign_ =
                        PbSign.Sign.newBuilder(sign_).mergeFrom(value).buildPartial();
            } else {
                sign_ = value;
            }
        }
        /**
         * <pre>
         * 签名
         * </pre>
         *
         * <code>.com.dorlarix.im.Sign sign = 4;</code>
         */
        private void clearSign() {  sign_ = null;
        }

        public static final int SWITCH_FIELD_NUMBER = 5;
        private int switch_;
        /**
         * <pre>
         * 开关状态
         * </pre>
         *
         * <code>.com.dorlarix.im.CollectSwitch switch = 5;</code>
         */
        @Override
        public int getSwitchValue() {
            return switch_;
        }
        /**
         * <pre>
         * 开关状态
         * </pre>
         *
         * <code>.com.dorlarix.im.CollectSwitch switch = 5;</code>
         */
        @Override
        public CollectSwitch getSwitch() {
            CollectSwitch result = CollectSwitch.forNumber(switch_);
            return result == null ? CollectSwitch.UNRECOGNIZED : result;
        }
        /**
         * <pre>
         * 开关状态
         * </pre>
         *
         * <code>.com.dorlarix.im.CollectSwitch switch = 5;</code>
         */
        private void setSwitchValue(int value) {
            switch_ = value;
        }
        /**
         * <pre>
         * 开关状态
         * </pre>
         *
         * <code>.com.dorlarix.im.CollectSwitch switch = 5;</code>
         */
        private void setSwitch(CollectSwitch value) {
            Objects.requireNonNull(value);
            switch_ = value.getNumber();
        }
        /**
         * <pre>
         * 开关状态
         * </pre>
         *
         * <code>.com.dorlarix.im.CollectSwitch switch = 5;</code>
         */
        private void clearSwitch() {

            switch_ = 0;
        }

        public static CollectPwdSetQuery parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static CollectPwdSetQuery parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static CollectPwdSetQuery parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static CollectPwdSetQuery parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static CollectPwdSetQuery parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static CollectPwdSetQuery parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static CollectPwdSetQuery parseFrom(InputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static CollectPwdSetQuery parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static CollectPwdSetQuery parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static CollectPwdSetQuery parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static CollectPwdSetQuery parseFrom(
                CodedInputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static CollectPwdSetQuery parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(CollectPwdSetQuery prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * <pre>
         * 采集密码设置
         * </pre>
         *
         * Protobuf type {@code com.dorlarix.im.CollectPwdSetQuery}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        CollectPwdSetQuery, Builder> implements
                // @@protoc_insertion_point(builder_implements:com.dorlarix.im.CollectPwdSetQuery)
                CollectPwdSetQueryOrBuilder {
            // Construct using PbCollect.CollectPwdSetQuery.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <pre>
             * 操作类型
             * </pre>
             *
             * <code>.com.dorlarix.im.CollectConfigType type = 1;</code>
             */
            @Override
            public int getTypeValue() {
                return instance.getTypeValue();
            }
            /**
             * <pre>
             * 操作类型
             * </pre>
             *
             * <code>.com.dorlarix.im.CollectConfigType type = 1;</code>
             */
            public Builder setTypeValue(int value) {
                copyOnWrite();
                instance.setTypeValue(value);
                return this;
            }
            /**
             * <pre>
             * 操作类型
             * </pre>
             *
             * <code>.com.dorlarix.im.CollectConfigType type = 1;</code>
             */
            @Override
            public CollectConfigType getType() {
                return instance.getType();
            }
            /**
             * <pre>
             * 操作类型
             * </pre>
             *
             * <code>.com.dorlarix.im.CollectConfigType type = 1;</code>
             */
            public Builder setType(CollectConfigType value) {
                copyOnWrite();
                instance.setType(value);
                return this;
            }
            /**
             * <pre>
             * 操作类型
             * </pre>
             *
             * <code>.com.dorlarix.im.CollectConfigType type = 1;</code>
             */
            public Builder clearType() {
                copyOnWrite();
                instance.clearType();
                return this;
            }

            /**
             * <pre>
             * 原密码
             * </pre>
             *
             * <code>string oldPwd = 2;</code>
             */
            @Override
            public String getOldPwd() {
                return instance.getOldPwd();
            }
            /**
             * <pre>
             * 原密码
             * </pre>
             *
             * <code>string oldPwd = 2;</code>
             */
            @Override
            public ByteString
            getOldPwdBytes() {
                return instance.getOldPwdBytes();
            }
            /**
             * <pre>
             * 原密码
             * </pre>
             *
             * <code>string oldPwd = 2;</code>
             */
            public Builder setOldPwd(
                    String value) {
                copyOnWrite();
                instance.setOldPwd(value);
                return this;
            }
            /**
             * <pre>
             * 原密码
             * </pre>
             *
             * <code>string oldPwd = 2;</code>
             */
            public Builder clearOldPwd() {
                copyOnWrite();
                instance.clearOldPwd();
                return this;
            }
            /**
             * <pre>
             * 原密码
             * </pre>
             *
             * <code>string oldPwd = 2;</code>
             */
            public Builder setOldPwdBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setOldPwdBytes(value);
                return this;
            }

            /**
             * <pre>
             * 新密码
             * </pre>
             *
             * <code>string newPwd = 3;</code>
             */
            @Override
            public String getNewPwd() {
                return instance.getNewPwd();
            }
            /**
             * <pre>
             * 新密码
             * </pre>
             *
             * <code>string newPwd = 3;</code>
             */
            @Override
            public ByteString
            getNewPwdBytes() {
                return instance.getNewPwdBytes();
            }
            /**
             * <pre>
             * 新密码
             * </pre>
             *
             * <code>string newPwd = 3;</code>
             */
            public Builder setNewPwd(
                    String value) {
                copyOnWrite();
                instance.setNewPwd(value);
                return this;
            }
            /**
             * <pre>
             * 新密码
             * </pre>
             *
             * <code>string newPwd = 3;</code>
             */
            public Builder clearNewPwd() {
                copyOnWrite();
                instance.clearNewPwd();
                return this;
            }
            /**
             * <pre>
             * 新密码
             * </pre>
             *
             * <code>string newPwd = 3;</code>
             */
            public Builder setNewPwdBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setNewPwdBytes(value);
                return this;
            }

            /**
             * <pre>
             * 签名
             * </pre>
             *
             * <code>.com.dorlarix.im.Sign sign = 4;</code>
             */
            @Override
            public boolean hasSign() {
                return instance.hasSign();
            }
            /**
             * <pre>
             * 签名
             * </pre>
             *
             * <code>.com.dorlarix.im.Sign sign = 4;</code>
             */
            @Override
            public PbSign.Sign getSign() {
                return instance.getSign();
            }
            /**
             * <pre>
             * 签名
             * </pre>
             *
             * <code>.com.dorlarix.im.Sign sign = 4;</code>
             */
            public Builder setSign(PbSign.Sign value) {
                copyOnWrite();
                instance.setSign(value);
                return this;
            }
            /**
             * <pre>
             * 签名
             * </pre>
             *
             * <code>.com.dorlarix.im.Sign sign = 4;</code>
             */
            public Builder setSign(
                    PbSign.Sign.Builder builderForValue) {
                copyOnWrite();
                instance.setSign(builderForValue);
                return this;
            }
            /**
             * <pre>
             * 签名
             * </pre>
             *
             * <code>.com.dorlarix.im.Sign sign = 4;</code>
             */
            public Builder mergeSign(PbSign.Sign value) {
                copyOnWrite();
                instance.mergeSign(value);
                return this;
            }
            /**
             * <pre>
             * 签名
             * </pre>
             *
             * <code>.com.dorlarix.im.Sign sign = 4;</code>
             */
            public Builder clearSign() {  copyOnWrite();
                instance.clearSign();
                return this;
            }

            /**
             * <pre>
             * 开关状态
             * </pre>
             *
             * <code>.com.dorlarix.im.CollectSwitch switch = 5;</code>
             */
            @Override
            public int getSwitchValue() {
                return instance.getSwitchValue();
            }
            /**
             * <pre>
             * 开关状态
             * </pre>
             *
             * <code>.com.dorlarix.im.CollectSwitch switch = 5;</code>
             */
            public Builder setSwitchValue(int value) {
                copyOnWrite();
                instance.setSwitchValue(value);
                return this;
            }
            /**
             * <pre>
             * 开关状态
             * </pre>
             *
             * <code>.com.dorlarix.im.CollectSwitch switch = 5;</code>
             */
            @Override
            public CollectSwitch getSwitch() {
                return instance.getSwitch();
            }
            /**
             * <pre>
             * 开关状态
             * </pre>
             *
             * <code>.com.dorlarix.im.CollectSwitch switch = 5;</code>
             */
            public Builder setSwitch(CollectSwitch value) {
                copyOnWrite();
                instance.setSwitch(value);
                return this;
            }
            /**
             * <pre>
             * 开关状态
             * </pre>
             *
             * <code>.com.dorlarix.im.CollectSwitch switch = 5;</code>
             */
            public Builder clearSwitch() {
                copyOnWrite();
                instance.clearSwitch();
                return this;
            }

            // @@protoc_insertion_point(builder_scope:com.dorlarix.im.CollectPwdSetQuery)
        }

        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new CollectPwdSetQuery();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "type_",
                            "oldPwd_",
                            "newPwd_",
                            "sign_",
                            "switch_",
                    };
                    String info =
                            "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\f\u0002Ȉ\u0003Ȉ" +
                                    "\u0004\t\u0005\f";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<CollectPwdSetQuery> parser = PARSER;
                    if (parser == null) {
                        synchronized (CollectPwdSetQuery.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<CollectPwdSetQuery>(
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


        // @@protoc_insertion_point(class_scope:com.dorlarix.im.CollectPwdSetQuery)
        private static final CollectPwdSetQuery DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new CollectPwdSetQuery();
            GeneratedMessageLite.registerDefaultInstance(
                    CollectPwdSetQuery.class, DEFAULT_INSTANCE);
        }

        public static CollectPwdSetQuery getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<CollectPwdSetQuery> PARSER;

        @SuppressWarnings("unused")
        public static com.google.protobuf.Parser<CollectPwdSetQuery> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface CollectConfigQueryResponseOrBuilder extends
            // @@protoc_insertion_point(interface_extends:com.dorlarix.im.CollectConfigQueryResponse)
            com.google.protobuf.MessageLiteOrBuilder {

        /**
         * <pre>
         * 开关状态
         * </pre>
         *
         * <code>.com.dorlarix.im.CollectSwitch switch = 1;</code>
         */
        int getSwitchValue();
        /**
         * <pre>
         * 开关状态
         * </pre>
         *
         * <code>.com.dorlarix.im.CollectSwitch switch = 1;</code>
         */
        CollectSwitch getSwitch();

        /**
         * <pre>
         * 是否已经设置密码
         * </pre>
         *
         * <code>bool hasSetPwd = 2;</code>
         */
        boolean getHasSetPwd();
    }

    /**
     * <pre>
     * 服务端返回的采集配置
     * </pre>
     *
     * Protobuf type {@code com.dorlarix.im.CollectConfigQueryResponse}
     */
    public  static final class CollectConfigQueryResponse extends
            com.google.protobuf.GeneratedMessageLite<
                    CollectConfigQueryResponse, CollectConfigQueryResponse.Builder> implements
            // @@protoc_insertion_point(message_implements:com.dorlarix.im.CollectConfigQueryResponse)
            CollectConfigQueryResponseOrBuilder {
        private CollectConfigQueryResponse() {
        }
        public static final int SWITCH_FIELD_NUMBER = 1;
        private int switch_;
        /**
         * <pre>
         * 开关状态
         * </pre>
         *
         * <code>.com.dorlarix.im.CollectSwitch switch = 1;</code>
         */
        @Override
        public int getSwitchValue() {
            return switch_;
        }
        /**
         * <pre>
         * 开关状态
         * </pre>
         *
         * <code>.com.dorlarix.im.CollectSwitch switch = 1;</code>
         */
        @Override
        public CollectSwitch getSwitch() {
            CollectSwitch result = CollectSwitch.forNumber(switch_);
            return result == null ? CollectSwitch.UNRECOGNIZED : result;
        }
        /**
         * <pre>
         * 开关状态
         * </pre>
         *
         * <code>.com.dorlarix.im.CollectSwitch switch = 1;</code>
         */
        private void setSwitchValue(int value) {
            switch_ = value;
        }
        /**
         * <pre>
         * 开关状态
         * </pre>
         *
         * <code>.com.dorlarix.im.CollectSwitch switch = 1;</code>
         */
        private void setSwitch(CollectSwitch value) {
            Objects.requireNonNull(value);
            switch_ = value.getNumber();
        }
        /**
         * <pre>
         * 开关状态
         * </pre>
         *
         * <code>.com.dorlarix.im.CollectSwitch switch = 1;</code>
         */
        private void clearSwitch() {

            switch_ = 0;
        }

        public static final int HASSETPWD_FIELD_NUMBER = 2;
        private boolean hasSetPwd_;
        /**
         * <pre>
         * 是否已经设置密码
         * </pre>
         *
         * <code>bool hasSetPwd = 2;</code>
         */
        @Override
        public boolean getHasSetPwd() {
            return hasSetPwd_;
        }
        /**
         * <pre>
         * 是否已经设置密码
         * </pre>
         *
         * <code>bool hasSetPwd = 2;</code>
         */
        private void setHasSetPwd(boolean value) {
            hasSetPwd_ = value;
        }
        /**
         * <pre>
         * 是否已经设置密码
         * </pre>
         *
         * <code>bool hasSetPwd = 2;</code>
         */
        private void clearHasSetPwd() {

            hasSetPwd_ = false;
        }

        public static CollectConfigQueryResponse parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static CollectConfigQueryResponse parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static CollectConfigQueryResponse parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static CollectConfigQueryResponse parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static CollectConfigQueryResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static CollectConfigQueryResponse parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static CollectConfigQueryResponse parseFrom(InputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static CollectConfigQueryResponse parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static CollectConfigQueryResponse parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static CollectConfigQueryResponse parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static CollectConfigQueryResponse parseFrom(
                CodedInputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static CollectConfigQueryResponse parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(CollectConfigQueryResponse prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * <pre>
         * 服务端返回的采集配置
         * </pre>
         *
         * Protobuf type {@code com.dorlarix.im.CollectConfigQueryResponse}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        CollectConfigQueryResponse, Builder> implements
                // @@protoc_insertion_point(builder_implements:com.dorlarix.im.CollectConfigQueryResponse)
                CollectConfigQueryResponseOrBuilder {
            // Construct using PbCollect.CollectConfigQueryResponse.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <pre>
             * 开关状态
             * </pre>
             *
             * <code>.com.dorlarix.im.CollectSwitch switch = 1;</code>
             */
            @Override
            public int getSwitchValue() {
                return instance.getSwitchValue();
            }
            /**
             * <pre>
             * 开关状态
             * </pre>
             *
             * <code>.com.dorlarix.im.CollectSwitch switch = 1;</code>
             */
            public Builder setSwitchValue(int value) {
                copyOnWrite();
                instance.setSwitchValue(value);
                return this;
            }
            /**
             * <pre>
             * 开关状态
             * </pre>
             *
             * <code>.com.dorlarix.im.CollectSwitch switch = 1;</code>
             */
            @Override
            public CollectSwitch getSwitch() {
                return instance.getSwitch();
            }
            /**
             * <pre>
             * 开关状态
             * </pre>
             *
             * <code>.com.dorlarix.im.CollectSwitch switch = 1;</code>
             */
            public Builder setSwitch(CollectSwitch value) {
                copyOnWrite();
                instance.setSwitch(value);
                return this;
            }
            /**
             * <pre>
             * 开关状态
             * </pre>
             *
             * <code>.com.dorlarix.im.CollectSwitch switch = 1;</code>
             */
            public Builder clearSwitch() {
                copyOnWrite();
                instance.clearSwitch();
                return this;
            }

            /**
             * <pre>
             * 是否已经设置密码
             * </pre>
             *
             * <code>bool hasSetPwd = 2;</code>
             */
            @Override
            public boolean getHasSetPwd() {
                return instance.getHasSetPwd();
            }
            /**
             * <pre>
             * 是否已经设置密码
             * </pre>
             *
             * <code>bool hasSetPwd = 2;</code>
             */
            public Builder setHasSetPwd(boolean value) {
                copyOnWrite();
                instance.setHasSetPwd(value);
                return this;
            }
            /**
             * <pre>
             * 是否已经设置密码
             * </pre>
             *
             * <code>bool hasSetPwd = 2;</code>
             */
            public Builder clearHasSetPwd() {
                copyOnWrite();
                instance.clearHasSetPwd();
                return this;
            }

            // @@protoc_insertion_point(builder_scope:com.dorlarix.im.CollectConfigQueryResponse)
        }

        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new CollectConfigQueryResponse();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "switch_",
                            "hasSetPwd_",
                    };
                    String info =
                            "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\f\u0002\u0007";
                    return
                            newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<CollectConfigQueryResponse> parser = PARSER;
                    if (parser == null) {
                        synchronized (CollectConfigQueryResponse.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<CollectConfigQueryResponse>(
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


        // @@protoc_insertion_point(class_scope:com.dorlarix.im.CollectConfigQueryResponse)
        private static final CollectConfigQueryResponse DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new CollectConfigQueryResponse();
            GeneratedMessageLite.registerDefaultInstance(
                    CollectConfigQueryResponse.class, DEFAULT_INSTANCE);
        }

        public static CollectConfigQueryResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<CollectConfigQueryResponse> PARSER;

        @SuppressWarnings("unused")
        public static com.google.protobuf.Parser<CollectConfigQueryResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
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

    public static final class BatCollect extends
            GeneratedMessageLite<
                    BatCollect, BatCollect.Builder> implements
            BatCollectOrBuilder {
        private BatCollect() {
            details_ = "";
            id_ = ByteString.EMPTY;
            bs_ = ByteString.EMPTY;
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

        public static final int UID_FIELD_NUMBER = 2;
        private long uid_;

        @Override
        public long getUid() {
            return uid_;
        }

        private void setUid(long value) {

            uid_ = value;
        }

        private void clearUid() {

            uid_ = 0L;
        }

        public static final int TYPE_FIELD_NUMBER = 3;
        private int type_;

        @Override
        public int getTypeValue() {
            return type_;
        }

        @Override
        public PbTypes.MsgTypes getType() {
            PbTypes.MsgTypes result = PbTypes.MsgTypes.forNumber(type_);
            return result == null ? PbTypes.MsgTypes.UNRECOGNIZED : result;
        }

        private void setTypeValue(int value) {
            type_ = value;
        }

        private void setType(PbTypes.MsgTypes value) {
            Objects.requireNonNull(value);
            this.type_ = value.getNumber();
        }

        private void clearType() {
            type_ = 0;
        }

        public static final int STATUS_FIELD_NUMBER = 4;
        private int status_;

        @Override
        public int getStatusValue() {
            return status_;
        }

        @Override
        public CollectMsgStatus getStatus() {
            CollectMsgStatus result = CollectMsgStatus.forNumber(status_);
            return result == null ? CollectMsgStatus.UNRECOGNIZED : result;
        }

        private void setStatusValue(int value) {
            status_ = value;
        }

        private void setStatus(CollectMsgStatus value) {
            Objects.requireNonNull(value);
            this.status_ = value.getNumber();
        }

        private void clearStatus() {
            status_ = 0;
        }

        public static final int SIZE_FIELD_NUMBER = 5;
        private long size_;

        @Override
        public long getSize() {
            return size_;
        }

        private void setSize(long value) {

            size_ = value;
        }

        private void clearSize() {

            size_ = 0L;
        }

        public static final int SUID_FIELD_NUMBER = 6;
        private long suid_;

        @Override
        public long getSuid() {
            return suid_;
        }

        private void setSuid(long value) {

            suid_ = value;
        }

        private void clearSuid() {

            suid_ = 0L;
        }

        public static final int SGID_FIELD_NUMBER = 7;
        private long sgid_;

        @Override
        public long getSgid() {
            return sgid_;
        }

        private void setSgid(long value) {

            sgid_ = value;
        }

        private void clearSgid() {

            sgid_ = 0L;
        }

        public static final int DETAILS_FIELD_NUMBER = 8;
        private String details_;

        @Override
        public String getDetails() {
            return details_;
        }

        @Override
        public ByteString getDetailsBytes() {
            return ByteString.copyFromUtf8(details_);
        }

        private void setDetails(
                String value) {
            Objects.requireNonNull(value);

            details_ = value;
        }

        private void clearDetails() {

            details_ = getDefaultInstance().getDetails();
        }

        private void setDetailsBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            AbstractMessageLite.checkByteStringIsUtf8(value);

            details_ = value.toStringUtf8();

        }

        public static final int ID_FIELD_NUMBER = 9;
        private ByteString id_;

        @Override
        public ByteString getId() {
            return id_;
        }

        private void setId(ByteString value) {
            Objects.requireNonNull(value);

            id_ = value;
        }

        private void clearId() {

            id_ = getDefaultInstance().getId();
        }

        public static final int CTM_FIELD_NUMBER = 10;
        private long ctm_;

        @Override
        public long getCtm() {
            return ctm_;
        }

        private void setCtm(long value) {

            ctm_ = value;
        }

        private void clearCtm() {

            ctm_ = 0L;
        }

        public static final int STYPE_FIELD_NUMBER = 11;
        private int stype_;

        @Override
        public int getStypeValue() {
            return stype_;
        }

        @Override
        public MsgSrcTypes getStype() {
            MsgSrcTypes result = MsgSrcTypes.forNumber(stype_);
            return result == null ? MsgSrcTypes.UNRECOGNIZED : result;
        }

        private void setStypeValue(int value) {
            stype_ = value;
        }

        private void setStype(MsgSrcTypes value) {
            Objects.requireNonNull(value);
            this.stype_ = value.getNumber();
        }

        private void clearStype() {
            stype_ = 0;
        }

        public static final int BS_FIELD_NUMBER = 12;
        private ByteString bs_;

        @Override
        public ByteString getBs() {
            return bs_;
        }

        private void setBs(ByteString value) {
            Objects.requireNonNull(value);

            bs_ = value;
        }

        private void clearBs() {

            bs_ = getDefaultInstance().getBs();
        }

        public static final int TOP_FIELD_NUMBER = 13;
        private long top_;

        /** Pin flags of this collect: bit 0 set means pinned (MsgTopFlag.CMTF_Top). */
        @Override
        public long getTop() {
            return top_;
        }

        private void setTop(long value) {
            top_ = value;
        }

        public static BatCollect parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static BatCollect parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static BatCollect parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static BatCollect parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static BatCollect parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static BatCollect parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static BatCollect parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static BatCollect parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static BatCollect parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static BatCollect parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static BatCollect parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static BatCollect parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(BatCollect prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        BatCollect, Builder> implements
                BatCollectOrBuilder {

            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            public Builder clearMid() {
                copyOnWrite();
                ((BatCollect) instance).clearMid();
                return this;
            }

            public Builder clearUid() {
                copyOnWrite();
                ((BatCollect) instance).clearUid();
                return this;
            }

            public Builder clearType() {
                copyOnWrite();
                ((BatCollect) instance).clearType();
                return this;
            }

            public Builder clearStatus() {
                copyOnWrite();
                ((BatCollect) instance).clearStatus();
                return this;
            }

            public Builder clearSize() {
                copyOnWrite();
                ((BatCollect) instance).clearSize();
                return this;
            }

            public Builder clearSuid() {
                copyOnWrite();
                ((BatCollect) instance).clearSuid();
                return this;
            }

            public Builder clearSgid() {
                copyOnWrite();
                ((BatCollect) instance).clearSgid();
                return this;
            }

            public Builder clearDetails() {
                copyOnWrite();
                ((BatCollect) instance).clearDetails();
                return this;
            }

            public Builder clearId() {
                copyOnWrite();
                ((BatCollect) instance).clearId();
                return this;
            }

            public Builder clearCtm() {
                copyOnWrite();
                ((BatCollect) instance).clearCtm();
                return this;
            }

            public Builder clearStype() {
                copyOnWrite();
                ((BatCollect) instance).clearStype();
                return this;
            }

            public Builder clearBs() {
                copyOnWrite();
                ((BatCollect) instance).clearBs();
                return this;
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

            @Override
            public long getUid() {
                return instance.getUid();
            }

            public Builder setUid(long value) {
                copyOnWrite();
                instance.setUid(value);
                return this;
            }

            @Override
            public int getTypeValue() {
                return instance.getTypeValue();
            }

            @Override
            public PbTypes.MsgTypes getType() {
                return instance.getType();
            }

            public Builder setTypeValue(int value) {
                copyOnWrite();
                instance.setTypeValue(value);
                return this;
            }

            public Builder setType(PbTypes.MsgTypes value) {
                copyOnWrite();
                instance.setType(value);
                return this;
            }

            @Override
            public int getStatusValue() {
                return instance.getStatusValue();
            }

            @Override
            public CollectMsgStatus getStatus() {
                return instance.getStatus();
            }

            public Builder setStatusValue(int value) {
                copyOnWrite();
                instance.setStatusValue(value);
                return this;
            }

            public Builder setStatus(CollectMsgStatus value) {
                copyOnWrite();
                instance.setStatus(value);
                return this;
            }

            @Override
            public long getSize() {
                return instance.getSize();
            }

            public Builder setSize(long value) {
                copyOnWrite();
                instance.setSize(value);
                return this;
            }

            @Override
            public long getSuid() {
                return instance.getSuid();
            }

            public Builder setSuid(long value) {
                copyOnWrite();
                instance.setSuid(value);
                return this;
            }

            @Override
            public long getSgid() {
                return instance.getSgid();
            }

            public Builder setSgid(long value) {
                copyOnWrite();
                instance.setSgid(value);
                return this;
            }

            @Override
            public String getDetails() {
                return instance.getDetails();
            }

            @Override
            public ByteString getDetailsBytes() {
                return instance.getDetailsBytes();
            }

            public Builder setDetails(
                    String value) {
                copyOnWrite();
                instance.setDetails(value);
                return this;
            }

            public Builder setDetailsBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setDetailsBytes(value);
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

            @Override
            public long getCtm() {
                return instance.getCtm();
            }

            public Builder setCtm(long value) {
                copyOnWrite();
                instance.setCtm(value);
                return this;
            }

            @Override
            public int getStypeValue() {
                return instance.getStypeValue();
            }

            @Override
            public MsgSrcTypes getStype() {
                return instance.getStype();
            }

            public Builder setStypeValue(int value) {
                copyOnWrite();
                instance.setStypeValue(value);
                return this;
            }

            public Builder setStype(MsgSrcTypes value) {
                copyOnWrite();
                instance.setStype(value);
                return this;
            }

            @Override
            public ByteString getBs() {
                return instance.getBs();
            }

            public Builder setBs(ByteString value) {
                copyOnWrite();
                instance.setBs(value);
                return this;
            }

            @Override
            public long getTop() {
                return instance.getTop();
            }

            public Builder setTop(long value) {
                copyOnWrite();
                instance.setTop(value);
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
                    return new BatCollect();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "mid_",
                            "uid_",
                            "type_",
                            "status_",
                            "size_",
                            "suid_",
                            "sgid_",
                            "details_",
                            "id_",
                            "ctm_",
                            "stype_",
                            "bs_",
                            "top_",
                    };
                    String info =
                            "\u0000\r\u0000\u0000\u0001\r\r\u0000\u0000\u0000\u0001\u0002\u0002\u0002\u0003\f" +
                                    "\u0004\f\u0005\u0002\u0006\u0002\u0007\u0002\b\u0208\t\n\n\u0002\u000b\f\f" +
                                    "\n\r\u0002";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<BatCollect> parser = PARSER;
                    if (parser == null) {
                        synchronized (BatCollect.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<BatCollect>(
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

        private static final BatCollect DEFAULT_INSTANCE;

        static {
            BatCollect defaultInstance = new BatCollect();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    BatCollect.class, defaultInstance);
        }

        public static BatCollect getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<BatCollect> PARSER;

        public static Parser<BatCollect> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface BatCollectOrBuilder extends
            MessageLiteOrBuilder {

        long getMid();

        long getUid();

        int getTypeValue();

        PbTypes.MsgTypes getType();

        int getStatusValue();

        CollectMsgStatus getStatus();

        long getSize();

        long getSuid();

        long getSgid();

        String getDetails();

        ByteString getDetailsBytes();

        ByteString getId();

        long getCtm();

        int getStypeValue();

        MsgSrcTypes getStype();

        ByteString getBs();

        long getTop();
    }

  public interface CollectListQueryOrBuilder extends MessageLiteOrBuilder {

    long getMid();

    long getLimit();

    PbTypes.MsgTypes getMt();
    int getMtValue();

    String getPwd();
    ByteString getPwdBytes();

    int getTopValue();
    MsgTopFlag getTop();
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

    public static final int TOP_FIELD_NUMBER = 5;
    private int top_;

    @Override
    public int getTopValue() {
      return top_;
    }

    /** Which collects the list holds: the pinned ones (CMTF_Top) or the others (CMTF_None). */
    @Override
    public MsgTopFlag getTop() {
      MsgTopFlag result = MsgTopFlag.forNumber(top_);
      return result == null ? MsgTopFlag.UNRECOGNIZED : result;
    }

    private void setTop(MsgTopFlag value) {
      Objects.requireNonNull(value);
      top_ = value.getNumber();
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

      @Override
      public int getTopValue() {
        return instance.getTopValue();
      }

      @Override
      public MsgTopFlag getTop() {
        return instance.getTop();
      }

      public Builder setTop(MsgTopFlag value) {
        copyOnWrite();
        instance.setTop(value);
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
              "top_",
          };
          String info =
              "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0002\u0002"+
              "\u0003\u0003\f\u0004\u0208\u0005\f";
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

    	public interface MessageCollectQueryOrBuilder extends
			MessageLiteOrBuilder {
		
		/**
		 * <code>bytes mete = 1;</code>
		 * @return The mete.
		 */
		ByteString getMete();
		
		/**
		 * <code>MsgTypes mt = 2;</code>
		 * @return The enum numeric value on the wire for mt.
		 */
		int getMtValue();
		/**
		 * <code>MsgTypes mt = 2;</code>
		 * @return The mt.
		 */
		PbTypes.MsgTypes getMt();
		
		/**
		 * <code>MsgSrcTypes st = 3;</code>
		 * @return The enum numeric value on the wire for st.
		 */
		int getStValue();
		/**
		 * <code>MsgSrcTypes st = 3;</code>
		 * @return The st.
		 */
		MsgSrcTypes getSt();
		
		/**
		 * <code>int64 uid = 4;</code>
		 * @return The uid.
		 */
		long getUid();
		
		/**
		 * <code>int64 gid = 5;</code>
		 * @return The gid.
		 */
		long getGid();
		
		/**
		 * <code>bytes mid = 6;</code>
		 * @return The mid.
		 */
		ByteString getMid();
		
		/**
		 * <code>string nick = 7;</code>
		 * @return The nick.
		 */
		String getNick();
		/**
		 * <code>string nick = 7;</code>
		 * @return The bytes for nick.
		 */
		ByteString
				getNickBytes();
	}

	public  static final class MessageCollectQuery extends
			GeneratedMessageLite<
					MessageCollectQuery, MessageCollectQuery.Builder> implements
			MessageCollectQueryOrBuilder {
		private MessageCollectQuery() {
			this.mete_ = ByteString.EMPTY;
			this.mid_ = ByteString.EMPTY;
			this.nick_ = "";
		}

		public static final int METE_FIELD_NUMBER = 1;
		private ByteString mete_;
		/**
		 * <code>bytes mete = 1;</code>
		 * @return The mete.
		 */
		@Override
		public ByteString getMete() {
			return mete_;
		}
		/**
		 * <code>bytes mete = 1;</code>
		 * @param value The mete to set.
		 */
		private void setMete(ByteString value) {
			Objects.requireNonNull(value);
			
			mete_ = value;
		}
		/**
		 * <code>bytes mete = 1;</code>
		 */
		private void clearMete() {
			
			mete_ = getDefaultInstance().getMete();
		}

		public static final int MT_FIELD_NUMBER = 2;
		private int mt_;
		/**
		 * <code>MsgTypes mt = 2;</code>
		 * @return The enum numeric value on the wire for mt.
		 */
		@Override
		public int getMtValue() {
			return mt_;
		}
		/**
		 * <code>MsgTypes mt = 2;</code>
		 * @return The mt.
		 */
		@Override
		public PbTypes.MsgTypes getMt() {
			PbTypes.MsgTypes result = PbTypes.MsgTypes.forNumber(mt_);
			return result == null ? PbTypes.MsgTypes.UNRECOGNIZED : result;
		}
		/**
		 * <code>MsgTypes mt = 2;</code>
		 * @param value The enum numeric value on the wire for mt to set.
		 */
		private void setMtValue(int value) {
			mt_ = value;
		}
		/**
		 * <code>MsgTypes mt = 2;</code>
		 * @param value The mt to set.
		 */
		private void setMt(PbTypes.MsgTypes value) {
			Objects.requireNonNull(value);
			mt_ = value.getNumber();
			
		}
		/**
		 * <code>MsgTypes mt = 2;</code>
		 */
		private void clearMt() {
			
			mt_ = 0;
		}

		public static final int ST_FIELD_NUMBER = 3;
		private int st_;
		/**
		 * <code>MsgSrcTypes st = 3;</code>
		 * @return The enum numeric value on the wire for st.
		 */
		@Override
		public int getStValue() {
			return st_;
		}
		/**
		 * <code>MsgSrcTypes st = 3;</code>
		 * @return The st.
		 */
		@Override
		public MsgSrcTypes getSt() {
			MsgSrcTypes result = MsgSrcTypes.forNumber(st_);
			return result == null ? MsgSrcTypes.UNRECOGNIZED : result;
		}
		/**
		 * <code>MsgSrcTypes st = 3;</code>
		 * @param value The enum numeric value on the wire for st to set.
		 */
		private void setStValue(int value) {
			st_ = value;
		}
		/**
		 * <code>MsgSrcTypes st = 3;</code>
		 * @param value The st to set.
		 */
		private void setSt(MsgSrcTypes value) {
			Objects.requireNonNull(value);
			st_ = value.getNumber();
			
		}
		/**
		 * <code>MsgSrcTypes st = 3;</code>
		 */
		private void clearSt() {
			
			st_ = 0;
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

		public static final int GID_FIELD_NUMBER = 5;
		private long gid_;
		/**
		 * <code>int64 gid = 5;</code>
		 * @return The gid.
		 */
		@Override
		public long getGid() {
			return gid_;
		}
		/**
		 * <code>int64 gid = 5;</code>
		 * @param value The gid to set.
		 */
		private void setGid(long value) {
			
			gid_ = value;
		}
		/**
		 * <code>int64 gid = 5;</code>
		 */
		private void clearGid() {
			
			gid_ = 0L;
		}

		public static final int MID_FIELD_NUMBER = 6;
		private ByteString mid_;
		/**
		 * <code>bytes mid = 6;</code>
		 * @return The mid.
		 */
		@Override
		public ByteString getMid() {
			return mid_;
		}
		/**
		 * <code>bytes mid = 6;</code>
		 * @param value The mid to set.
		 */
		private void setMid(ByteString value) {
			Objects.requireNonNull(value);
			
			mid_ = value;
		}
		/**
		 * <code>bytes mid = 6;</code>
		 */
		private void clearMid() {
			
			mid_ = getDefaultInstance().getMid();
		}

		public static final int NICK_FIELD_NUMBER = 7;
		private String nick_;
		/**
		 * <code>string nick = 7;</code>
		 * @return The nick.
		 */
		@Override
		public String getNick() {
			return nick_;
		}
		/**
		 * <code>string nick = 7;</code>
		 * @return The bytes for nick.
		 */
		@Override
		public ByteString
				getNickBytes() {
			return ByteString.copyFromUtf8(nick_);
		}
		/**
		 * <code>string nick = 7;</code>
		 * @param value The nick to set.
		 */
		private void setNick(
				String value) {
			Objects.requireNonNull(value);
			
			nick_ = value;
		}
		/**
		 * <code>string nick = 7;</code>
		 */
		private void clearNick() {
			
			nick_ = getDefaultInstance().getNick();
		}
		/**
		 * <code>string nick = 7;</code>
		 * @param value The bytes for nick to set.
		 */
		private void setNickBytes(
				ByteString value) {
			Objects.requireNonNull(value);
			AbstractMessageLite.checkByteStringIsUtf8(value);
			nick_ = value.toStringUtf8();
			
		}

		public static MessageCollectQuery parseFrom(
				ByteBuffer data)
				throws InvalidProtocolBufferException {
			return parseFrom(DEFAULT_INSTANCE, data);
		}
		public static MessageCollectQuery parseFrom(
				ByteBuffer data,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
		}
		public static MessageCollectQuery parseFrom(ByteString data)
				throws InvalidProtocolBufferException {
			return parseFrom(DEFAULT_INSTANCE, data);
		}
		public static MessageCollectQuery parseFrom(
				ByteString data,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
		}
		public static MessageCollectQuery parseFrom(byte[] data)
				throws InvalidProtocolBufferException {
			return parseFrom(DEFAULT_INSTANCE, data);
		}
		public static MessageCollectQuery parseFrom(
				byte[] data,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
		}
		public static MessageCollectQuery parseFrom(InputStream input)
				throws IOException {
			return parseFrom(DEFAULT_INSTANCE, input);
		}
		public static MessageCollectQuery parseFrom(
				InputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}
		public static MessageCollectQuery parseDelimitedFrom(InputStream input)
				throws IOException {
			return parseDelimitedFrom(DEFAULT_INSTANCE, input);
		}
		public static MessageCollectQuery parseDelimitedFrom(
				InputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return parseDelimitedFrom(
					DEFAULT_INSTANCE, input, extensionRegistry);
		}
		public static MessageCollectQuery parseFrom(CodedInputStream input)
				throws IOException {
			return parseFrom(DEFAULT_INSTANCE, input);
		}
		public static MessageCollectQuery parseFrom(
				CodedInputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}

		public static Builder newBuilder() {
			return (Builder) DEFAULT_INSTANCE.createBuilder();
		}
		public static Builder newBuilder(MessageCollectQuery prototype) {
			return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
		}

		public  static final class Builder extends
				GeneratedMessageLite.Builder<
						MessageCollectQuery, Builder> implements
				MessageCollectQueryOrBuilder {
			private Builder() {
				super(DEFAULT_INSTANCE);
			}


			/**
			 * <code>bytes mete = 1;</code>
			 * @return The mete.
			 */
			@Override
			public ByteString getMete() {
				return instance.getMete();
			}
			/**
			 * <code>bytes mete = 1;</code>
			 * @param value The mete to set.
			 * @return This builder for chaining.
			 */
			public Builder setMete(ByteString value) {
				copyOnWrite();
				instance.setMete(value);
				return this;
			}
			/**
			 * <code>bytes mete = 1;</code>
			 * @return This builder for chaining.
			 */
			public Builder clearMete() {
				copyOnWrite();
				instance.clearMete();
				return this;
			}

			/**
			 * <code>MsgTypes mt = 2;</code>
			 * @return The enum numeric value on the wire for mt.
			 */
			@Override
			public int getMtValue() {
				return instance.getMtValue();
			}
			/**
			 * <code>MsgTypes mt = 2;</code>
			 * @param value The enum numeric value on the wire for mt to set.
			 * @return This builder for chaining.
			 */
			public Builder setMtValue(int value) {
				copyOnWrite();
				instance.setMtValue(value);
				return this;
			}
			/**
			 * <code>MsgTypes mt = 2;</code>
			 * @return The mt.
			 */
			@Override
			public PbTypes.MsgTypes getMt() {
				return instance.getMt();
			}
			/**
			 * <code>MsgTypes mt = 2;</code>
			 * @param value The mt to set.
			 * @return This builder for chaining.
			 */
			public Builder setMt(PbTypes.MsgTypes value) {
				copyOnWrite();
				instance.setMt(value);
				return this;
			}
			/**
			 * <code>MsgTypes mt = 2;</code>
			 * @return This builder for chaining.
			 */
			public Builder clearMt() {
				copyOnWrite();
				instance.clearMt();
				return this;
			}

			/**
			 * <code>MsgSrcTypes st = 3;</code>
			 * @return The enum numeric value on the wire for st.
			 */
			@Override
			public int getStValue() {
				return instance.getStValue();
			}
			/**
			 * <code>MsgSrcTypes st = 3;</code>
			 * @param value The enum numeric value on the wire for st to set.
			 * @return This builder for chaining.
			 */
			public Builder setStValue(int value) {
				copyOnWrite();
				instance.setStValue(value);
				return this;
			}
			/**
			 * <code>MsgSrcTypes st = 3;</code>
			 * @return The st.
			 */
			@Override
			public MsgSrcTypes getSt() {
				return instance.getSt();
			}
			/**
			 * <code>MsgSrcTypes st = 3;</code>
			 * @param value The st to set.
			 * @return This builder for chaining.
			 */
			public Builder setSt(MsgSrcTypes value) {
				copyOnWrite();
				instance.setSt(value);
				return this;
			}
			/**
			 * <code>MsgSrcTypes st = 3;</code>
			 * @return This builder for chaining.
			 */
			public Builder clearSt() {
				copyOnWrite();
				instance.clearSt();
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
			 * <code>int64 gid = 5;</code>
			 * @return The gid.
			 */
			@Override
			public long getGid() {
				return instance.getGid();
			}
			/**
			 * <code>int64 gid = 5;</code>
			 * @param value The gid to set.
			 * @return This builder for chaining.
			 */
			public Builder setGid(long value) {
				copyOnWrite();
				instance.setGid(value);
				return this;
			}
			/**
			 * <code>int64 gid = 5;</code>
			 * @return This builder for chaining.
			 */
			public Builder clearGid() {
				copyOnWrite();
				instance.clearGid();
				return this;
			}

			/**
			 * <code>bytes mid = 6;</code>
			 * @return The mid.
			 */
			@Override
			public ByteString getMid() {
				return instance.getMid();
			}
			/**
			 * <code>bytes mid = 6;</code>
			 * @param value The mid to set.
			 * @return This builder for chaining.
			 */
			public Builder setMid(ByteString value) {
				copyOnWrite();
				instance.setMid(value);
				return this;
			}
			/**
			 * <code>bytes mid = 6;</code>
			 * @return This builder for chaining.
			 */
			public Builder clearMid() {
				copyOnWrite();
				instance.clearMid();
				return this;
			}

			/**
			 * <code>string nick = 7;</code>
			 * @return The nick.
			 */
			@Override
			public String getNick() {
				return instance.getNick();
			}
			/**
			 * <code>string nick = 7;</code>
			 * @return The bytes for nick.
			 */
			@Override
			public ByteString
					getNickBytes() {
				return instance.getNickBytes();
			}
			/**
			 * <code>string nick = 7;</code>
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
			 * <code>string nick = 7;</code>
			 * @return This builder for chaining.
			 */
			public Builder clearNick() {
				copyOnWrite();
				instance.clearNick();
				return this;
			}
			/**
			 * <code>string nick = 7;</code>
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
				MethodToInvoke method,
				Object arg0, Object arg1) {
			switch (method) {
				case NEW_MUTABLE_INSTANCE: {
					return new MessageCollectQuery();
				}
				case NEW_BUILDER: {
					return new Builder();
				}
				case BUILD_MESSAGE_INFO: {
					Object[] objects = new Object[] {
							"mete_",
							"mt_",
							"st_",
							"uid_",
							"gid_",
							"mid_",
							"nick_",
					};
					String info =
							"\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0000\u0000\u0001\n\u0002\f" +
									"\u0003\f\u0004\u0002\u0005\u0002\u0006\n\u0007\u0208";
					return newMessageInfo(DEFAULT_INSTANCE, info, objects);
				}
				case GET_DEFAULT_INSTANCE: {
					return DEFAULT_INSTANCE;
				}
				case GET_PARSER: {
					Parser<MessageCollectQuery> parser = PARSER;
					if (parser == null) {
						synchronized (MessageCollectQuery.class) {
							parser = PARSER;
							if (parser == null) {
								parser =
										new DefaultInstanceBasedParser<MessageCollectQuery>(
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


		private static final MessageCollectQuery DEFAULT_INSTANCE;
		static {
			DEFAULT_INSTANCE = new MessageCollectQuery();
			GeneratedMessageLite.registerDefaultInstance(
					MessageCollectQuery.class,
					DEFAULT_INSTANCE);
		}

		public static MessageCollectQuery getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		private static volatile Parser<MessageCollectQuery> PARSER;

		public static Parser<MessageCollectQuery> parser() {
			return DEFAULT_INSTANCE.getParserForType();
		}
	}

	public  static final class MessageCollectQueryResponse extends
			GeneratedMessageLite<
					MessageCollectQueryResponse, MessageCollectQueryResponse.Builder> implements
			MessageCollectQueryResponseOrBuilder {
		private MessageCollectQueryResponse() {
		}
		public static MessageCollectQueryResponse parseFrom(
				ByteBuffer data)
				throws InvalidProtocolBufferException {
			return parseFrom(DEFAULT_INSTANCE, data);
		}
		public static MessageCollectQueryResponse parseFrom(
				ByteBuffer data,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
		}
		public static MessageCollectQueryResponse parseFrom(ByteString data)
				throws InvalidProtocolBufferException {
			return parseFrom(DEFAULT_INSTANCE, data);
		}
		public static MessageCollectQueryResponse parseFrom(
				ByteString data,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
		}
		public static MessageCollectQueryResponse parseFrom(byte[] data)
				throws InvalidProtocolBufferException {
			return parseFrom(DEFAULT_INSTANCE, data);
		}
		public static MessageCollectQueryResponse parseFrom(
				byte[] data,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
		}
		public static MessageCollectQueryResponse parseFrom(InputStream input)
				throws IOException {
			return parseFrom(DEFAULT_INSTANCE, input);
		}
		public static MessageCollectQueryResponse parseFrom(
				InputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}
		public static MessageCollectQueryResponse parseDelimitedFrom(InputStream input)
				throws IOException {
			return parseDelimitedFrom(DEFAULT_INSTANCE, input);
		}
		public static MessageCollectQueryResponse parseDelimitedFrom(
				InputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return parseDelimitedFrom(
					DEFAULT_INSTANCE, input, extensionRegistry);
		}
		public static MessageCollectQueryResponse parseFrom(CodedInputStream input)
				throws IOException {
			return parseFrom(DEFAULT_INSTANCE, input);
		}
		public static MessageCollectQueryResponse parseFrom(
				CodedInputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}

		public static Builder newBuilder() {
			return (Builder) DEFAULT_INSTANCE.createBuilder();
		}
		public static Builder newBuilder(MessageCollectQueryResponse prototype) {
			return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
		}

		public  static final class Builder extends
				GeneratedMessageLite.Builder<
						MessageCollectQueryResponse, Builder> implements
				MessageCollectQueryResponseOrBuilder {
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
					return new MessageCollectQueryResponse();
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
					Parser<MessageCollectQueryResponse> parser = PARSER;
					if (parser == null) {
						synchronized (MessageCollectQueryResponse.class) {
							parser = PARSER;
							if (parser == null) {
								parser =
										new DefaultInstanceBasedParser<MessageCollectQueryResponse>(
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


		private static final MessageCollectQueryResponse DEFAULT_INSTANCE;
		static {
			DEFAULT_INSTANCE = new MessageCollectQueryResponse();
			GeneratedMessageLite.registerDefaultInstance(
					MessageCollectQueryResponse.class,
					DEFAULT_INSTANCE);
		}

		public static MessageCollectQueryResponse getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		private static volatile Parser<MessageCollectQueryResponse> PARSER;

		public static Parser<MessageCollectQueryResponse> parser() {
			return DEFAULT_INSTANCE.getParserForType();
		}
	}

	public interface MessageCollectQueryResponseOrBuilder extends MessageLiteOrBuilder {}

  /**
   * Whether a collect is pinned: CMTF_Top sets the pin, as flag bit 0 of BatCollect.top.
   */
  public enum MsgTopFlag implements Internal.EnumLite {
    CMTF_None(0),
    CMTF_Top(1),
    UNRECOGNIZED(-1),
    ;

    public static final int CMTF_None_VALUE = 0;
    public static final int CMTF_Top_VALUE = 1;

    @Override
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    public static MsgTopFlag forNumber(int value) {
      switch (value) {
        case 0: return CMTF_None;
        case 1: return CMTF_Top;
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<MsgTopFlag>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final Internal.EnumLiteMap<
        MsgTopFlag> internalValueMap =
        new Internal.EnumLiteMap<MsgTopFlag>() {
          @Override
          public MsgTopFlag findValueByNumber(int number) {
            return MsgTopFlag.forNumber(number);
          }
        };

    private final int value;

    private MsgTopFlag(int value) {
      this.value = value;
    }
  }

  /**
   * Pins (ons) or unpins (offs) the collect mid/id.
   */
  public static final class CollectMsgTopQuery extends
      GeneratedMessageLite<CollectMsgTopQuery, CollectMsgTopQuery.Builder> implements
      CollectMsgTopQueryOrBuilder {
    private CollectMsgTopQuery() {
      id_ = ByteString.EMPTY;
    }

    public static final int MID_FIELD_NUMBER = 1;
    private long mid_;

    public static final int ID_FIELD_NUMBER = 2;
    private ByteString id_;

    public static final int ONS_FIELD_NUMBER = 3;
    private int ons_;

    public static final int OFFS_FIELD_NUMBER = 4;
    private int offs_;

    @Override
    public long getMid() {
      return mid_;
    }

    @Override
    public ByteString getId() {
      return id_;
    }

    @Override
    public MsgTopFlag getOns() {
      MsgTopFlag result = MsgTopFlag.forNumber(ons_);
      return result == null ? MsgTopFlag.UNRECOGNIZED : result;
    }

    @Override
    public MsgTopFlag getOffs() {
      MsgTopFlag result = MsgTopFlag.forNumber(offs_);
      return result == null ? MsgTopFlag.UNRECOGNIZED : result;
    }

    private void setMid(long value) {
      mid_ = value;
    }

    private void setId(ByteString value) {
      Objects.requireNonNull(value);
      id_ = value;
    }

    private void setOns(MsgTopFlag value) {
      ons_ = value.getNumber();
    }

    private void setOffs(MsgTopFlag value) {
      offs_ = value.getNumber();
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
            CollectMsgTopQuery, Builder> implements
        CollectMsgTopQueryOrBuilder {
      // Construct using com.dorlarix.im.PbCollect.CollectMsgTopQuery.newBuilder()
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

      @Override
      public ByteString getId() {
        return instance.getId();
      }

      public Builder setId(ByteString value) {
        copyOnWrite();
        instance.setId(value);
        return this;
      }

      @Override
      public MsgTopFlag getOns() {
        return instance.getOns();
      }

      public Builder setOns(MsgTopFlag value) {
        copyOnWrite();
        instance.setOns(value);
        return this;
      }

      @Override
      public MsgTopFlag getOffs() {
        return instance.getOffs();
      }

      public Builder setOffs(MsgTopFlag value) {
        copyOnWrite();
        instance.setOffs(value);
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
          return new CollectMsgTopQuery();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[]{
              "mid_",
              "id_",
              "ons_",
              "offs_",
          };
          String info =
              "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0002\u0002\n\u0003\f\u0004\f";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<CollectMsgTopQuery> parser = PARSER;
          if (parser == null) {
            synchronized (CollectMsgTopQuery.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<CollectMsgTopQuery>(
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

    private static final CollectMsgTopQuery DEFAULT_INSTANCE;

    static {
      CollectMsgTopQuery defaultInstance = new CollectMsgTopQuery();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(CollectMsgTopQuery.class, defaultInstance);
    }

    public static CollectMsgTopQuery getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<CollectMsgTopQuery> PARSER;

    public static Parser<CollectMsgTopQuery> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static CollectMsgTopQuery parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
  }

  public interface CollectMsgTopQueryOrBuilder extends
      MessageLiteOrBuilder {

    long getMid();

    ByteString getId();

    MsgTopFlag getOns();

    MsgTopFlag getOffs();
  }

  /**
   * The reply to a CollectMsgTopQuery; it carries no fields.
   */
  public static final class CollectMsgTopQueryResponse extends
      GeneratedMessageLite<CollectMsgTopQueryResponse, CollectMsgTopQueryResponse.Builder> implements
      CollectMsgTopQueryResponseOrBuilder {
    private CollectMsgTopQueryResponse() {
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
            CollectMsgTopQueryResponse, Builder> implements
        CollectMsgTopQueryResponseOrBuilder {
      // Construct using com.dorlarix.im.PbCollect.CollectMsgTopQueryResponse.newBuilder()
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
          return new CollectMsgTopQueryResponse();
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
          Parser<CollectMsgTopQueryResponse> parser = PARSER;
          if (parser == null) {
            synchronized (CollectMsgTopQueryResponse.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<CollectMsgTopQueryResponse>(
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

    private static final CollectMsgTopQueryResponse DEFAULT_INSTANCE;

    static {
      CollectMsgTopQueryResponse defaultInstance = new CollectMsgTopQueryResponse();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(CollectMsgTopQueryResponse.class, defaultInstance);
    }

    public static CollectMsgTopQueryResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<CollectMsgTopQueryResponse> PARSER;

    public static Parser<CollectMsgTopQueryResponse> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    public static CollectMsgTopQueryResponse parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
  }

  public interface CollectMsgTopQueryResponseOrBuilder extends
      MessageLiteOrBuilder {
  }

	public enum CollectSwitch implements Internal.EnumLite {
		/**
		 * <code>CollectSwitchOff = 0;</code>
		 */
		CollectSwitchOff(0),
		/**
		 * <code>CollectSwitchOn = 1;</code>
		 */
		CollectSwitchOn(1),
		UNRECOGNIZED(-1),
		;

		/**
		 * <code>CollectSwitchOff = 0;</code>
		 */
		public static final int CollectSwitchOff_VALUE = 0;
		/**
		 * <code>CollectSwitchOn = 1;</code>
		 */
		public static final int CollectSwitchOn_VALUE = 1;


		@Override
		public final int getNumber() {
			if (this == UNRECOGNIZED) {
				throw new IllegalArgumentException(
						"Can't get the number of an unknown enum value.");
			}
			return value;
		}

		/**
		 * @param value The numeric wire value of the corresponding enum entry.
		 * @return The enum associated with the given numeric wire value.
		 * @deprecated Use {@link #forNumber(int)} instead.
		 */
		@Deprecated
		public static CollectSwitch valueOf(int value) {
			return forNumber(value);
		}

		/**
		 * @param value The numeric wire value of the corresponding enum entry.
		 * @return The enum associated with the given numeric wire value.
		 */
		public static CollectSwitch forNumber(int value) {
			switch (value) {
				case 0: return CollectSwitchOff;
				case 1: return CollectSwitchOn;
				default: return null;
			}
		}

		public static Internal.EnumLiteMap<CollectSwitch>
				internalGetValueMap() {
			return internalValueMap;
		}
		private static final Internal.EnumLiteMap<
				CollectSwitch> internalValueMap =
				new Internal.EnumLiteMap<CollectSwitch>() {
					@Override
					public CollectSwitch findValueByNumber(int number) {
						return CollectSwitch.forNumber(number);
					}
				};

		public static Internal.EnumVerifier
				internalGetVerifier() {
			return CollectSwitchVerifier.INSTANCE;
		}

		private static final class CollectSwitchVerifier implements
				Internal.EnumVerifier {
			static final Internal.EnumVerifier INSTANCE = new CollectSwitchVerifier();

			@Override
			public boolean isInRange(int number) {
				return CollectSwitch.forNumber(number) != null;
			}
		};

		private final int value;

		private CollectSwitch(int value) {
			this.value = value;
		}
	}

	public enum CollectConfigType implements Internal.EnumLite {
		/**
		 * <code>SetPwdType = 0;</code>
		 */
		SetPwdType(0),
		/**
		 * <code>SetSwitchType = 1;</code>
		 */
		SetSwitchType(1),
		/**
		 * <code>ModifyPwdType = 2;</code>
		 */
		ModifyPwdType(2),
		UNRECOGNIZED(-1),
		;

		/**
		 * <code>SetPwdType = 0;</code>
		 */
		public static final int SetPwdType_VALUE = 0;
		/**
		 * <code>SetSwitchType = 1;</code>
		 */
		public static final int SetSwitchType_VALUE = 1;
		/**
		 * <code>ModifyPwdType = 2;</code>
		 */
		public static final int ModifyPwdType_VALUE = 2;


		@Override
		public final int getNumber() {
			if (this == UNRECOGNIZED) {
				throw new IllegalArgumentException(
						"Can't get the number of an unknown enum value.");
			}
			return value;
		}

		/**
		 * @param value The numeric wire value of the corresponding enum entry.
		 * @return The enum associated with the given numeric wire value.
		 * @deprecated Use {@link #forNumber(int)} instead.
		 */
		@Deprecated
		public static CollectConfigType valueOf(int value) {
			return forNumber(value);
		}

		/**
		 * @param value The numeric wire value of the corresponding enum entry.
		 * @return The enum associated with the given numeric wire value.
		 */
		public static CollectConfigType forNumber(int value) {
			switch (value) {
				case 0: return SetPwdType;
				case 1: return SetSwitchType;
				case 2: return ModifyPwdType;
				default: return null;
			}
		}

		public static Internal.EnumLiteMap<CollectConfigType>
				internalGetValueMap() {
			return internalValueMap;
		}
		private static final Internal.EnumLiteMap<
				CollectConfigType> internalValueMap =
				new Internal.EnumLiteMap<CollectConfigType>() {
					@Override
					public CollectConfigType findValueByNumber(int number) {
						return CollectConfigType.forNumber(number);
					}
				};

		public static Internal.EnumVerifier
				internalGetVerifier() {
			return CollectConfigTypeVerifier.INSTANCE;
		}

		private static final class CollectConfigTypeVerifier implements
				Internal.EnumVerifier {
			static final Internal.EnumVerifier INSTANCE = new CollectConfigTypeVerifier();

			@Override
			public boolean isInRange(int number) {
				return CollectConfigType.forNumber(number) != null;
			}
		};

		private final int value;

		private CollectConfigType(int value) {
			this.value = value;
		}
	}

    /**
     * <pre>
     *收藏消息来源
     * </pre>
     */
    public enum MsgSrcTypes
            implements com.google.protobuf.Internal.EnumLite {
        /**
         * <code>MST_None = 0;</code>
         */
        MST_None(0),
        /**
         * <code>MST_Group = 1;</code>
         */
        MST_Group(1),
        /**
         * <code>MST_Friend = 2;</code>
         */
        MST_Friend(2),
        /**
         * <code>MST_Memo = 4;</code>
         */
        MST_Memo(4),
        /**
         * Covers wire numbers that have no constant here; its -1 is never returned, because
         * getNumber throws for this entry.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>MST_None = 0;</code>
         */
        public static final int MST_None_VALUE = 0;
        /**
         * <code>MST_Group = 1;</code>
         */
        public static final int MST_Group_VALUE = 1;
        /**
         * <code>MST_Friend = 2;</code>
         */
        public static final int MST_Friend_VALUE = 2;
        /**
         * <code>MST_Memo = 4;</code>
         */
        public static final int MST_Memo_VALUE = 4;


        public final int getNumber() {
            // UNRECOGNIZED has no wire number of its own, so asking for one fails instead of
            // handing back the -1 placeholder.
            if (this == UNRECOGNIZED) {
                throw new java.lang.IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @java.lang.Deprecated
        public static MsgSrcTypes valueOf(int value) {
            return forNumber(value);
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static MsgSrcTypes forNumber(int value) {
            // Only the four listed numbers map to a constant; any other number, including 3 in the
            // gap before MST_Memo, returns null rather than UNRECOGNIZED, so callers must check
            // for null.
            switch (value) {
                case 0:
                    return MST_None;
                case 1:
                    return MST_Group;
                case 2:
                    return MST_Friend;
                case 4:
                    return MST_Memo;
                default:
                    return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<MsgSrcTypes>
        internalGetValueMap() {
            return internalValueMap;
        }

        private static final com.google.protobuf.Internal.EnumLiteMap<
                MsgSrcTypes> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<MsgSrcTypes>() {
                    // Lookups go through forNumber, so an unmapped number gives null here too.
                    public MsgSrcTypes findValueByNumber(int number) {
                        return MsgSrcTypes.forNumber(number);
                    }
                };

        public static com.google.protobuf.Internal.EnumVerifier
        internalGetVerifier() {
            return MsgSrcTypesVerifier.INSTANCE;
        }

        private static final class MsgSrcTypesVerifier implements
                com.google.protobuf.Internal.EnumVerifier {
            static final com.google.protobuf.Internal.EnumVerifier INSTANCE =
                    new MsgSrcTypesVerifier();

            @Override
            public boolean isInRange(int number) {
                // A number counts as in range exactly when forNumber maps it, so adding a case to
                // forNumber also widens what this verifier accepts.
                return MsgSrcTypes.forNumber(number) != null;
            }
        }

        /**
         * Set once per constant and must match the matching _VALUE field and the case in
         * forNumber.
         */
        private final int value;

        private MsgSrcTypes(int value) {
            this.value = value;
        }
    }

    /**
     * <pre>
     *收藏消息当前状态
     * </pre>
     */
    public enum CollectMsgStatus
            implements com.google.protobuf.Internal.EnumLite {
        /**
         * <code>CMS_None = 0;</code>
         */
        CMS_None(0),
        /**
         * <code>CMS_Nolmal = 1;</code>
         */
        CMS_Nolmal(1),
        /**
         * <code>CMS_Disable = 2;</code>
         */
        CMS_Disable(2),
        /**
         * Covers wire numbers outside 0 to 2; its -1 is never returned, because getNumber throws
         * for this entry.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>CMS_None = 0;</code>
         */
        public static final int CMS_None_VALUE = 0;
        /**
         * <code>CMS_Nolmal = 1;</code>
         */
        public static final int CMS_Nolmal_VALUE = 1;
        /**
         * <code>CMS_Disable = 2;</code>
         */
        public static final int CMS_Disable_VALUE = 2;


        public final int getNumber() {
            // Asking UNRECOGNIZED for its number fails instead of returning -1.
            if (this == UNRECOGNIZED) {
                throw new java.lang.IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @java.lang.Deprecated
        public static CollectMsgStatus valueOf(int value) {
            return forNumber(value);
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static CollectMsgStatus forNumber(int value) {
            // Numbers outside 0 to 2 return null, not UNRECOGNIZED, so callers must check for
            // null.
            switch (value) {
                case 0:
                    return CMS_None;
                case 1:
                    return CMS_Nolmal;
                case 2:
                    return CMS_Disable;
                default:
                    return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<CollectMsgStatus>
        internalGetValueMap() {
            return internalValueMap;
        }

        private static final com.google.protobuf.Internal.EnumLiteMap<
                CollectMsgStatus> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<CollectMsgStatus>() {
                    // Lookups go through forNumber, so any number above 2 or below 0 gives null.
                    public CollectMsgStatus findValueByNumber(int number) {
                        return CollectMsgStatus.forNumber(number);
                    }
                };

        public static com.google.protobuf.Internal.EnumVerifier
        internalGetVerifier() {
            return CollectMsgStatusVerifier.INSTANCE;
        }

        private static final class CollectMsgStatusVerifier implements
                com.google.protobuf.Internal.EnumVerifier {
            static final com.google.protobuf.Internal.EnumVerifier INSTANCE =
                    new CollectMsgStatusVerifier();

            @Override
            public boolean isInRange(int number) {
                // In range means exactly 0, 1 or 2, the numbers forNumber maps.
                return CollectMsgStatus.forNumber(number) != null;
            }
        }

        /**
         * Set once per constant and must match the matching _VALUE field and the case in
         * forNumber.
         */
        private final int value;

        private CollectMsgStatus(int value) {
            this.value = value;
        }
    }
}
