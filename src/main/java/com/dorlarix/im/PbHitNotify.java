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

public final class PbHitNotify {
   private PbHitNotify() {}
   public static void registerAllExtensions(
         ExtensionRegistryLite registry) {
   }

   public interface HitNotifyQueryOrBuilder extends
         MessageLiteOrBuilder {
   }
   /**
    * Protobuf type {@code HitNotifyQuery}
    */
   public  static final class HitNotifyQuery extends
         GeneratedMessageLite<
            HitNotifyQuery, HitNotifyQuery.Builder> implements
         HitNotifyQueryOrBuilder {
      private HitNotifyQuery() {
      }
      public static HitNotifyQuery parseFrom(
              ByteBuffer data)
            throws InvalidProtocolBufferException {
         return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }
      public static HitNotifyQuery parseFrom(
              ByteBuffer data,
              ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
         return GeneratedMessageLite.parseFrom(
                  DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static HitNotifyQuery parseFrom(
              ByteString data)
            throws InvalidProtocolBufferException {
         return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }
      public static HitNotifyQuery parseFrom(
              ByteString data,
              ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
         return GeneratedMessageLite.parseFrom(
                  DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static HitNotifyQuery parseFrom(
              byte[] data)
            throws InvalidProtocolBufferException {
         return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }
      public static HitNotifyQuery parseFrom(
              byte[] data,
              ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
         return GeneratedMessageLite.parseFrom(
                  DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static HitNotifyQuery parseFrom(InputStream input)
            throws IOException {
         return GeneratedMessageLite.parseFrom(
                  DEFAULT_INSTANCE, input);      }
      public static HitNotifyQuery parseFrom(
              InputStream input,
              ExtensionRegistryLite extensionRegistry)
            throws IOException {
         return GeneratedMessageLite.parseFrom(
                  DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static HitNotifyQuery parseDelimitedFrom(InputStream input)
            throws IOException {
         return parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static HitNotifyQuery parseDelimitedFrom(
              InputStream input,
              ExtensionRegistryLite extensionRegistry)
            throws IOException {
         return parseDelimitedFrom(
                  DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static HitNotifyQuery parseFrom(CodedInputStream input)
            throws IOException {
         return GeneratedMessageLite.parseFrom(
                  DEFAULT_INSTANCE, input);
      }
      public static HitNotifyQuery parseFrom(
              CodedInputStream input,
              ExtensionRegistryLite extensionRegistry)
            throws IOException {
         return GeneratedMessageLite.parseFrom(
                  DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Builder newBuilder() {
         return (Builder) DEFAULT_INSTANCE.createBuilder();
      }
      public static Builder newBuilder(HitNotifyQuery prototype) {
         return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
      }

      private static final  HitNotifyQuery DEFAULT_INSTANCE;
      static {
         DEFAULT_INSTANCE = new HitNotifyQuery();
         GeneratedMessageLite.registerDefaultInstance(
           HitNotifyQuery.class, DEFAULT_INSTANCE);
      }
      public static  HitNotifyQuery getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      private static volatile Parser<HitNotifyQuery> PARSER;
      public static Parser<HitNotifyQuery> parser() {
         return DEFAULT_INSTANCE.getParserForType();
      }

      @Override
      protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
         switch (method) {
            case NEW_MUTABLE_INSTANCE: {
               return new HitNotifyQuery();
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
               Parser<HitNotifyQuery> parser = PARSER;
               if (parser == null) {
                  synchronized (HitNotifyQuery.class) {
                     parser = PARSER;
                     if (parser == null) {
                        PARSER =
                              parser =
                                new DefaultInstanceBasedParser<HitNotifyQuery>(
                                    DEFAULT_INSTANCE);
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


      /**
       * Protobuf type {@code HitNotifyQuery}
       */
      public static final class Builder extends
            GeneratedMessageLite.Builder<
              HitNotifyQuery, Builder> implements
            HitNotifyQueryOrBuilder {
        // Construct using PbHitNotify.HitNotifyQuery.newBuilder()
         private Builder() {
         super(DEFAULT_INSTANCE);
         }

      }

   }

   public interface HitNotifyQueryResponseOrBuilder extends
         MessageLiteOrBuilder {

      /**
       * <code>repeated .HitNotify data = 1;</code>
       */
      List<HitNotify> 
          getDataList();
      /**
       * <code>repeated .HitNotify data = 1;</code>
       */
      HitNotify getData(int index);
      /**
       * <code>repeated .HitNotify data = 1;</code>
       */
      int getDataCount();
   }
   /**
    * Protobuf type {@code HitNotifyQueryResponse}
    */
   public  static final class HitNotifyQueryResponse extends
         GeneratedMessageLite<
            HitNotifyQueryResponse, HitNotifyQueryResponse.Builder> implements
         HitNotifyQueryResponseOrBuilder {
      private HitNotifyQueryResponse() {
         data_ = emptyProtobufList();
      }
      public static final int DATA_FIELD_NUMBER = 1;
      private Internal.ProtobufList<HitNotify> data_;
      /**
       * <code>repeated .HitNotify data = 1;</code>
       */
      @Override
      public List<HitNotify> getDataList() {
         return data_;
      }
      /**
       * <code>repeated .HitNotify data = 1;</code>
       */
      public List<? extends HitNotifyOrBuilder> 
          getDataOrBuilderList() {
         return data_;
      }
      /**
       * <code>repeated .HitNotify data = 1;</code>
       */
      @Override
      public int getDataCount() {
         return data_.size();
      }
      /**
       * <code>repeated .HitNotify data = 1;</code>
       */
      @Override
      public HitNotify getData(int index) {
         return data_.get(index);
      }
      /**
       * <code>repeated .HitNotify data = 1;</code>
       */
      public HitNotifyOrBuilder getDataOrBuilder(
          int index) {
         return data_.get(index);
      }
      private void ensureDataIsMutable() {
        Internal.ProtobufList<HitNotify> tmp = data_;
        if (!tmp.isModifiable()) {
          data_ =
              GeneratedMessageLite.mutableCopy(tmp);
         }
      }
      
      /**
       * <code>repeated .HitNotify data = 1;</code>
       */
      private void setData(
          int index, HitNotify value) {
        Objects.requireNonNull(value);
        ensureDataIsMutable();
        data_.set(index, value);
      }
      /**
       * <code>repeated .HitNotify data = 1;</code>
       */
      private void setData(
          int index, HitNotify.Builder builderForValue) {
        ensureDataIsMutable();
        data_.set(index, builderForValue.build());
      }
      /**
       * <code>repeated .HitNotify data = 1;</code>
       */
      private void addData(HitNotify value) {
        Objects.requireNonNull(value);
        ensureDataIsMutable();
        data_.add(value);
      }
      /**
       * <code>repeated .HitNotify data = 1;</code>
       */
      private void addData(
          int index, HitNotify value) {
        Objects.requireNonNull(value);
        ensureDataIsMutable();
        data_.add(index, value);
      }
      /**
       * <code>repeated .HitNotify data = 1;</code>
       */
      private void addData(
          HitNotify.Builder builderForValue) {
        ensureDataIsMutable();
        data_.add(builderForValue.build());
      }
      /**
       * <code>repeated .HitNotify data = 1;</code>
       */
      private void addData(
          int index, HitNotify.Builder builderForValue) {
        ensureDataIsMutable();
        data_.add(index, builderForValue.build());
      }
      /**
       * <code>repeated .HitNotify data = 1;</code>
       */
      private void addAllData(
              Iterable<? extends HitNotify> values) {
        ensureDataIsMutable();
        AbstractMessageLite.addAll(
            values, data_);
      }
      /**
       * <code>repeated .HitNotify data = 1;</code>
       */
      private void clearData() {
        data_ = emptyProtobufList();
      }
      /**
       * <code>repeated .HitNotify data = 1;</code>
       */
      private void removeData(int index) {
        ensureDataIsMutable();
        data_.remove(index);
      }

      public static HitNotifyQueryResponse parseFrom(
              ByteBuffer data)
            throws InvalidProtocolBufferException {
         return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }
      public static HitNotifyQueryResponse parseFrom(
              ByteBuffer data,
              ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
         return GeneratedMessageLite.parseFrom(
                  DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static HitNotifyQueryResponse parseFrom(
              ByteString data)
            throws InvalidProtocolBufferException {
         return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }
      public static HitNotifyQueryResponse parseFrom(
              ByteString data,
              ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
         return GeneratedMessageLite.parseFrom(
                  DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static HitNotifyQueryResponse parseFrom(
              byte[] data)
            throws InvalidProtocolBufferException {
         return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }
      public static HitNotifyQueryResponse parseFrom(
              byte[] data,
              ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
         return GeneratedMessageLite.parseFrom(
                  DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static HitNotifyQueryResponse parseFrom(InputStream input)
            throws IOException {
         return GeneratedMessageLite.parseFrom(
                  DEFAULT_INSTANCE, input);      }
      public static HitNotifyQueryResponse parseFrom(
              InputStream input,
              ExtensionRegistryLite extensionRegistry)
            throws IOException {
         return GeneratedMessageLite.parseFrom(
                  DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static HitNotifyQueryResponse parseDelimitedFrom(InputStream input)
            throws IOException {
         return parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static HitNotifyQueryResponse parseDelimitedFrom(
              InputStream input,
              ExtensionRegistryLite extensionRegistry)
            throws IOException {
         return parseDelimitedFrom(
                  DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static HitNotifyQueryResponse parseFrom(CodedInputStream input)
            throws IOException {
         return GeneratedMessageLite.parseFrom(
                  DEFAULT_INSTANCE, input);
      }
      public static HitNotifyQueryResponse parseFrom(
              CodedInputStream input,
              ExtensionRegistryLite extensionRegistry)
            throws IOException {
         return GeneratedMessageLite.parseFrom(
                  DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Builder newBuilder() {
         return (Builder) DEFAULT_INSTANCE.createBuilder();
      }
      public static Builder newBuilder(HitNotifyQueryResponse prototype) {
         return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
      }

      /**
       * Protobuf type {@code HitNotifyQueryResponse}
       */
      public static final class Builder extends
            GeneratedMessageLite.Builder<
              HitNotifyQueryResponse, Builder> implements
            HitNotifyQueryResponseOrBuilder {
        // Construct using PbHitNotify.HitNotifyQueryResponse.newBuilder()
         private Builder() {
         super(DEFAULT_INSTANCE);
         }


         /**
          * <code>repeated .HitNotify data = 1;</code>
          */
         @Override
         public List<HitNotify> getDataList() {
            return Collections.unmodifiableList(
                  instance.getDataList());
         }
         /**
          * <code>repeated .HitNotify data = 1;</code>
          */
         @Override
         public int getDataCount() {
            return instance.getDataCount();
         }/**
          * <code>repeated .HitNotify data = 1;</code>
          */
         @Override
         public HitNotify getData(int index) {
            return instance.getData(index);
         }
         /**
          * <code>repeated .HitNotify data = 1;</code>
          */
         public Builder setData(
             int index, HitNotify value) {
            copyOnWrite();
            instance.setData(index, value);
            return this;
         }
         /**
          * <code>repeated .HitNotify data = 1;</code>
          */
         public Builder setData(
             int index, HitNotify.Builder builderForValue) {
            copyOnWrite();
            instance.setData(index,
                builderForValue);
            return this;
         }
         /**
          * <code>repeated .HitNotify data = 1;</code>
          */
         public Builder addData(HitNotify value) {
            copyOnWrite();
            instance.addData(value);
            return this;
         }
         /**
          * <code>repeated .HitNotify data = 1;</code>
          */
         public Builder addData(
             int index, HitNotify value) {
            copyOnWrite();
            instance.addData(index, value);
            return this;
         }
         /**
          * <code>repeated .HitNotify data = 1;</code>
          */
         public Builder addData(
             HitNotify.Builder builderForValue) {
            copyOnWrite();
            instance.addData(builderForValue);
            return this;
         }
         /**
          * <code>repeated .HitNotify data = 1;</code>
          */
         public Builder addData(
             int index, HitNotify.Builder builderForValue) {
            copyOnWrite();
            instance.addData(index,
                builderForValue);
            return this;
         }
         /**
          * <code>repeated .HitNotify data = 1;</code>
          */
         public Builder addAllData(
                 Iterable<? extends HitNotify> values) {
            copyOnWrite();
            instance.addAllData(values);
            return this;
         }
         /**
          * <code>repeated .HitNotify data = 1;</code>
          */
         public Builder clearData() {
            copyOnWrite();
            instance.clearData();
            return this;
         }
         /**
          * <code>repeated .HitNotify data = 1;</code>
          */
         public Builder removeData(int index) {
            copyOnWrite();
            instance.removeData(index);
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
               return new HitNotifyQueryResponse();
            }
            case NEW_BUILDER: {
               return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                  "data_",
                  HitNotify.class,
                };
                String info =
                    "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
               return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
               Parser<HitNotifyQueryResponse> parser = PARSER;
               if (parser == null) {
                  synchronized (HitNotifyQueryResponse.class) {
                     parser = PARSER;
                     if (parser == null) {
                        PARSER =
                              parser =
                                new DefaultInstanceBasedParser<HitNotifyQueryResponse>(
                                    DEFAULT_INSTANCE);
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


      private static final  HitNotifyQueryResponse DEFAULT_INSTANCE;
      static {
         DEFAULT_INSTANCE = new HitNotifyQueryResponse();
         GeneratedMessageLite.registerDefaultInstance(
           HitNotifyQueryResponse.class, DEFAULT_INSTANCE);
      }
      public static  HitNotifyQueryResponse getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      private static volatile Parser<HitNotifyQueryResponse> PARSER;

      public static Parser<HitNotifyQueryResponse> parser() {
         return DEFAULT_INSTANCE.getParserForType();
      }
   }

   public interface HitNotifyOrBuilder extends
         MessageLiteOrBuilder {

      /**
       * <code>int64 id = 1;</code>
       * @return The id.
       */
      long getId();

      /**
       * <code>string title = 2;</code>
       * @return The title.
       */
      String getTitle();
      /**
       * <code>string title = 2;</code>
       * @return The bytes for title.
       */
      ByteString
          getTitleBytes();

      /**
       * <code>string content = 3;</code>
       * @return The content.
       */
      String getContent();
      /**
       * <code>string content = 3;</code>
       * @return The bytes for content.
       */
      ByteString
          getContentBytes();

      /**
       * <code>string img = 4;</code>
       * @return The img.
       */
      String getImg();
      /**
       * <code>string img = 4;</code>
       * @return The bytes for img.
       */
      ByteString
          getImgBytes();

      /**
       * <code>string url = 5;</code>
       * @return The url.
       */
      String getUrl();
      /**
       * <code>string url = 5;</code>
       * @return The bytes for url.
       */
      ByteString
          getUrlBytes();

      /**
       * <code>int64 ctm = 6;</code>
       * @return The ctm.
       */
      long getCtm();

      /**
       * <code>.HitNotifyType type = 7;</code>
       * @return The enum numeric value on the wire for type.
       */
      int getTypeValue();
      /**
       * <code>.HitNotifyType type = 7;</code>
       * @return The type.
       */
      HitNotifyType getType();

      /**
       * <code>int64 status = 8;</code>
       * @return The status.
       */
      long getStatus();

      /**
       * <code>bytes gameCenter = 10;</code>
       * @return The gameCenter.
       */
      ByteString getGameCenter();
   }
   /**
    * Protobuf type {@code HitNotify}
    */
   public  static final class HitNotify extends
         GeneratedMessageLite<
            HitNotify, HitNotify.Builder> implements
         HitNotifyOrBuilder {
      private HitNotify() {
         title_ = "";
         content_ = "";
         img_ = "";
         url_ = "";
         gameCenter_ = ByteString.EMPTY;
      }
      public static final int ID_FIELD_NUMBER = 1;
      private long id_;
      /**
       * <code>int64 id = 1;</code>
       * @return The id.
       */
      @Override
      public long getId() {
         return id_;
      }
      /**
       * <code>int64 id = 1;</code>
       * @param value The id to set.
       */
      private void setId(long value) {
            
         id_ = value;
      }
      /**
       * <code>int64 id = 1;</code>
       */
      private void clearId() {
         
         id_ = 0L;
      }

      public static final int TITLE_FIELD_NUMBER = 2;
      private String title_;
      /**
       * <code>string title = 2;</code>
       * @return The title.
       */
      @Override
      public String getTitle() {
         return title_;
      }
      /**
       * <code>string title = 2;</code>
       * @return The bytes for title.
       */
      @Override
      public ByteString
          getTitleBytes() {
         return ByteString.copyFromUtf8(title_);
      }
      /**
       * <code>string title = 2;</code>
       * @param value The title to set.
       */
      private void setTitle(
          String value) {
        Objects.requireNonNull(value);
        
        title_ = value;
      }
      /**
       * <code>string title = 2;</code>
       */
      private void clearTitle() {
        
        title_ = getDefaultInstance().getTitle();
      }
      /**
       * <code>string title = 2;</code>
       * @param value The bytes for title to set.
       */
      private void setTitleBytes(
          ByteString value) {
        Objects.requireNonNull(value);
        checkByteStringIsUtf8(value);
        title_ = value.toStringUtf8();
        
      }

      public static final int CONTENT_FIELD_NUMBER = 3;
      private String content_;
      /**
       * <code>string content = 3;</code>
       * @return The content.
       */
      @Override
      public String getContent() {
         return content_;
      }
      /**
       * <code>string content = 3;</code>
       * @return The bytes for content.
       */
      @Override
      public ByteString
          getContentBytes() {
         return ByteString.copyFromUtf8(content_);
      }
      /**
       * <code>string content = 3;</code>
       * @param value The content to set.
       */
      private void setContent(
          String value) {
        Objects.requireNonNull(value);
        
        content_ = value;
      }
      /**
       * <code>string content = 3;</code>
       */
      private void clearContent() {
        
        content_ = getDefaultInstance().getContent();
      }
      /**
       * <code>string content = 3;</code>
       * @param value The bytes for content to set.
       */
      private void setContentBytes(
          ByteString value) {
        Objects.requireNonNull(value);
        checkByteStringIsUtf8(value);
        content_ = value.toStringUtf8();
        
      }

      public static final int IMG_FIELD_NUMBER = 4;
      private String img_;
      /**
       * <code>string img = 4;</code>
       * @return The img.
       */
      @Override
      public String getImg() {
         return img_;
      }
      /**
       * <code>string img = 4;</code>
       * @return The bytes for img.
       */
      @Override
      public ByteString
          getImgBytes() {
         return ByteString.copyFromUtf8(img_);
      }
      /**
       * <code>string img = 4;</code>
       * @param value The img to set.
       */
      private void setImg(
          String value) {
        Objects.requireNonNull(value);
        
        img_ = value;
      }
      /**
       * <code>string img = 4;</code>
       */
      private void clearImg() {
        
        img_ = getDefaultInstance().getImg();
      }
      /**
       * <code>string img = 4;</code>
       * @param value The bytes for img to set.
       */
      private void setImgBytes(
          ByteString value) {
        Objects.requireNonNull(value);
        checkByteStringIsUtf8(value);
        img_ = value.toStringUtf8();
        
      }

      public static final int URL_FIELD_NUMBER = 5;
      private String url_;
      /**
       * <code>string url = 5;</code>
       * @return The url.
       */
      @Override
      public String getUrl() {
         return url_;
      }
      /**
       * <code>string url = 5;</code>
       * @return The bytes for url.
       */
      @Override
      public ByteString
          getUrlBytes() {
         return ByteString.copyFromUtf8(url_);
      }
      /**
       * <code>string url = 5;</code>
       * @param value The url to set.
       */
      private void setUrl(
          String value) {
        Objects.requireNonNull(value);
        
        url_ = value;
      }
      /**
       * <code>string url = 5;</code>
       */
      private void clearUrl() {
        
        url_ = getDefaultInstance().getUrl();
      }
      /**
       * <code>string url = 5;</code>
       * @param value The bytes for url to set.
       */
      private void setUrlBytes(
          ByteString value) {
        Objects.requireNonNull(value);
        checkByteStringIsUtf8(value);
        url_ = value.toStringUtf8();
        
      }

      public static final int CTM_FIELD_NUMBER = 6;
      private long ctm_;
      /**
       * <code>int64 ctm = 6;</code>
       * @return The ctm.
       */
      @Override
      public long getCtm() {
         return ctm_;
      }
      /**
       * <code>int64 ctm = 6;</code>
       * @param value The ctm to set.
       */
      private void setCtm(long value) {
            
         ctm_ = value;
      }
      /**
       * <code>int64 ctm = 6;</code>
       */
      private void clearCtm() {
         
         ctm_ = 0L;
      }

      public static final int TYPE_FIELD_NUMBER = 7;
      private int type_;
      /**
       * <code>.HitNotifyType type = 7;</code>
       * @return The enum numeric value on the wire for type.
       */
      @Override
      public int getTypeValue() {
         return type_;
      }
      /**
       * <code>.HitNotifyType type = 7;</code>
       * @return The type.
       */
      @Override
      public HitNotifyType getType() {
         HitNotifyType result = HitNotifyType.forNumber(type_);
         return result == null ? HitNotifyType.UNRECOGNIZED : result;
      }
      /**
       * <code>.HitNotifyType type = 7;</code>
       * @param value The enum numeric value on the wire for type to set.
       */
      private void setTypeValue(int value) {
          type_ = value;
      }
      /**
       * <code>.HitNotifyType type = 7;</code>
       * @param value The type to set.
       */
      private void setType(HitNotifyType value) {
        Objects.requireNonNull(value);
        type_ = value.getNumber();
        
      }
      /**
       * <code>.HitNotifyType type = 7;</code>
       */
      private void clearType() {
        
        type_ = 0;
      }

      public static final int STATUS_FIELD_NUMBER = 8;
      private long status_;
      /**
       * <code>int64 status = 8;</code>
       * @return The status.
       */
      @Override
      public long getStatus() {
         return status_;
      }
      /**
       * <code>int64 status = 8;</code>
       * @param value The status to set.
       */
      private void setStatus(long value) {
            
         status_ = value;
      }
      /**
       * <code>int64 status = 8;</code>
       */
      private void clearStatus() {
         
         status_ = 0L;
      }

      public static final int GAMECENTER_FIELD_NUMBER = 10;
      private ByteString gameCenter_;
      /**
       * <code>bytes gameCenter = 10;</code>
       * @return The gameCenter.
       */
      @Override
      public ByteString getGameCenter() {
         return gameCenter_;
      }
      /**
       * <code>bytes gameCenter = 10;</code>
       * @param value The gameCenter to set.
       */
      private void setGameCenter(ByteString value) {
        Objects.requireNonNull(value);

        gameCenter_ = value;
      }
      /**
       * <code>bytes gameCenter = 10;</code>
       */
      private void clearGameCenter() {

        gameCenter_ = getDefaultInstance().getGameCenter();
      }

      public static HitNotify parseFrom(
              ByteBuffer data)
            throws InvalidProtocolBufferException {
         return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }
      public static HitNotify parseFrom(
              ByteBuffer data,
              ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
         return GeneratedMessageLite.parseFrom(
                  DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static HitNotify parseFrom(
              ByteString data)
            throws InvalidProtocolBufferException {
         return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }
      public static HitNotify parseFrom(
              ByteString data,
              ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
         return GeneratedMessageLite.parseFrom(
                  DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static HitNotify parseFrom(
              byte[] data)
            throws InvalidProtocolBufferException {
         return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }
      public static HitNotify parseFrom(
              byte[] data,
              ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
         return GeneratedMessageLite.parseFrom(
                  DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static HitNotify parseFrom(InputStream input)
            throws IOException {
         return GeneratedMessageLite.parseFrom(
                  DEFAULT_INSTANCE, input);      }
      public static HitNotify parseFrom(
              InputStream input,
              ExtensionRegistryLite extensionRegistry)
            throws IOException {
         return GeneratedMessageLite.parseFrom(
                  DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static HitNotify parseDelimitedFrom(InputStream input)
            throws IOException {
         return parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static HitNotify parseDelimitedFrom(
              InputStream input,
              ExtensionRegistryLite extensionRegistry)
            throws IOException {
         return parseDelimitedFrom(
                  DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static HitNotify parseFrom(CodedInputStream input)
            throws IOException {
         return GeneratedMessageLite.parseFrom(
                  DEFAULT_INSTANCE, input);
      }
      public static HitNotify parseFrom(
              CodedInputStream input,
              ExtensionRegistryLite extensionRegistry)
            throws IOException {
         return GeneratedMessageLite.parseFrom(
                  DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Builder newBuilder() {
         return (Builder) DEFAULT_INSTANCE.createBuilder();
      }
      public static Builder newBuilder(HitNotify prototype) {
         return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
      }

      /**
       * Protobuf type {@code HitNotify}
       */
      public static final class Builder extends
            GeneratedMessageLite.Builder<
              HitNotify, Builder> implements
            HitNotifyOrBuilder {
        // Construct using PbHitNotify.HitNotify.newBuilder()
         private Builder() {
         super(DEFAULT_INSTANCE);
         }

         /**
          * <code>int64 id = 1;</code>
          * @return The id.
          */
         @Override
         public long getId() {
            return instance.getId();
         }
         /**
          * <code>int64 id = 1;</code>
          * @param value The id to set.
          */
         public Builder setId(long value) {
            copyOnWrite();
            instance.setId(value);
            return this;
         }
         /**
          * <code>int64 id = 1;</code>
          */
         public Builder clearId() {
                copyOnWrite();
                instance.clearId();
                return this;
            }

            /**
             * <code>string title = 2;</code>
             * @return The title.
             */
            @Override
            public String getTitle() {
               return instance.getTitle();
            }
            /**
             * <code>string title = 2;</code>
             * @return The bytes for title.
             */
            @Override
            public ByteString
                getTitleBytes() {
               return instance.getTitleBytes();
            }
            /**
             * <code>string title = 2;</code>
             * @param value The title to set.
             */
            public Builder setTitle(
                String value) {
               copyOnWrite();
               instance.setTitle(value);
               return this;
            }
            /**
             * <code>string title = 2;</code>
             */
            public Builder clearTitle() {
                copyOnWrite();
                instance.clearTitle();
                return this;
            }
            /**
             * <code>string title = 2;</code>
             * @param value The bytes for title to set.
             */
            public Builder setTitleBytes(
                ByteString value) {
              copyOnWrite();
              instance.setTitleBytes(value);
              return this;
            }

            /**
             * <code>string content = 3;</code>
             * @return The content.
             */
            @Override
            public String getContent() {
               return instance.getContent();
            }
            /**
             * <code>string content = 3;</code>
             * @return The bytes for content.
             */
            @Override
            public ByteString
                getContentBytes() {
               return instance.getContentBytes();
            }
            /**
             * <code>string content = 3;</code>
             * @param value The content to set.
             */
            public Builder setContent(
                String value) {
               copyOnWrite();
               instance.setContent(value);
               return this;
            }
            /**
             * <code>string content = 3;</code>
             */
            public Builder clearContent() {
                copyOnWrite();
                instance.clearContent();
                return this;
            }
            /**
             * <code>string content = 3;</code>
             * @param value The bytes for content to set.
             */
            public Builder setContentBytes(
                ByteString value) {
              copyOnWrite();
              instance.setContentBytes(value);
              return this;
            }

            /**
             * <code>string img = 4;</code>
             * @return The img.
             */
            @Override
            public String getImg() {
               return instance.getImg();
            }
            /**
             * <code>string img = 4;</code>
             * @return The bytes for img.
             */
            @Override
            public ByteString
                getImgBytes() {
               return instance.getImgBytes();
            }
            /**
             * <code>string img = 4;</code>
             * @param value The img to set.
             */
            public Builder setImg(
                String value) {
               copyOnWrite();
               instance.setImg(value);
               return this;
            }
            /**
             * <code>string img = 4;</code>
             */
            public Builder clearImg() {
                copyOnWrite();
                instance.clearImg();
                return this;
            }
            /**
             * <code>string img = 4;</code>
             * @param value The bytes for img to set.
             */
            public Builder setImgBytes(
                ByteString value) {
              copyOnWrite();
              instance.setImgBytes(value);
              return this;
            }

            /**
             * <code>string url = 5;</code>
             * @return The url.
             */
            @Override
            public String getUrl() {
               return instance.getUrl();
            }
            /**
             * <code>string url = 5;</code>
             * @return The bytes for url.
             */
            @Override
            public ByteString
                getUrlBytes() {
               return instance.getUrlBytes();
            }
            /**
             * <code>string url = 5;</code>
             * @param value The url to set.
             */
            public Builder setUrl(
                String value) {
               copyOnWrite();
               instance.setUrl(value);
               return this;
            }
            /**
             * <code>string url = 5;</code>
             */
            public Builder clearUrl() {
                copyOnWrite();
                instance.clearUrl();
                return this;
            }
            /**
             * <code>string url = 5;</code>
             * @param value The bytes for url to set.
             */
            public Builder setUrlBytes(
                ByteString value) {
              copyOnWrite();
              instance.setUrlBytes(value);
              return this;
            }

            /**
             * <code>int64 ctm = 6;</code>
             * @return The ctm.
             */
            @Override
            public long getCtm() {
               return instance.getCtm();
            }
            /**
             * <code>int64 ctm = 6;</code>
             * @param value The ctm to set.
             */
            public Builder setCtm(long value) {
               copyOnWrite();
               instance.setCtm(value);
               return this;
            }
            /**
             * <code>int64 ctm = 6;</code>
             */
            public Builder clearCtm() {
                copyOnWrite();
                instance.clearCtm();
                return this;
            }

            /**
             * <code>.HitNotifyType type = 7;</code>
             * @return The enum numeric value on the wire for type.
             */
            @Override
            public int getTypeValue() {
               return instance.getTypeValue();
            }
            /**
             * <code>.HitNotifyType type = 7;</code>
             * @param value The enum numeric value on the wire for type to set.
             */
            public Builder setTypeValue(int value) {
                copyOnWrite();
                instance.setTypeValue(value);
                return this;
            }
            /**
             * <code>.HitNotifyType type = 7;</code>
             * @return The type.
             */
            @Override
            public HitNotifyType getType() {
               return instance.getType();
            }
            /**
             * <code>.HitNotifyType type = 7;</code>
             * @param value The type to set.
             * @return This builder for chaining.
             */
            public Builder setType(HitNotifyType value) {
               copyOnWrite();
               instance.setType(value);
               return this;
            }
            /**
             * <code>.HitNotifyType type = 7;</code>
             * @return This builder for chaining.
             */
            public Builder clearType() {
               copyOnWrite();
               instance.clearType();
               return this;
            }

            /**
             * <code>int64 status = 8;</code>
             * @return The status.
             */
            @Override
            public long getStatus() {
               return instance.getStatus();
            }
            /**
             * <code>int64 status = 8;</code>
             * @param value The status to set.
             */
            public Builder setStatus(long value) {
               copyOnWrite();
               instance.setStatus(value);
               return this;
            }
            /**
             * <code>int64 status = 8;</code>
             */
            public Builder clearStatus() {
                copyOnWrite();
                instance.clearStatus();
                return this;
            }

            /**
             * <code>bytes gameCenter = 10;</code>
             * @return The gameCenter.
             */
            @Override
            public ByteString getGameCenter() {
               return instance.getGameCenter();
            }
            /**
             * <code>bytes gameCenter = 10;</code>
             * @param value The gameCenter to set.
             */
            public Builder setGameCenter(ByteString value) {
               copyOnWrite();
               instance.setGameCenter(value);
               return this;
            }
            /**
             * <code>bytes gameCenter = 10;</code>
             */
            public Builder clearGameCenter() {
                copyOnWrite();
                instance.clearGameCenter();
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
               return new HitNotify();
            }
            case NEW_BUILDER: {
               return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                  "id_",
                  "title_",
                  "content_",
                  "img_",
                  "url_",
                  "ctm_",
                  "type_",
                  "status_",
                  "gameCenter_",
                };
                String info =
                    "\u0000\t\u0000\u0000\u0001\n\t\u0000\u0000\u0000\u0001\u0002\u0002\u0208\u0003\u0208\u0004\u0208" +
                    "\u0005\u0208\u0006\u0002\u0007\f\b\u0002\n\n";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
               return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
               Parser<HitNotify> parser = PARSER;
               if (parser == null) {
                  synchronized (HitNotify.class) {
                     parser = PARSER;
                     if (parser == null) {
                        PARSER =
                              parser =
                                new DefaultInstanceBasedParser<HitNotify>(
                                    DEFAULT_INSTANCE);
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


      private static final  HitNotify DEFAULT_INSTANCE;
      static {
         DEFAULT_INSTANCE = new HitNotify();
         GeneratedMessageLite.registerDefaultInstance(
           HitNotify.class, DEFAULT_INSTANCE);
      }
      public static  HitNotify getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      private static volatile Parser<HitNotify> PARSER;

      public static Parser<HitNotify> parser() {
         return DEFAULT_INSTANCE.getParserForType();
      }
   }

   public interface HitNotifyConfigOrBuilder extends
         MessageLiteOrBuilder {

      /**
       * <code>repeated int64 level = 1;</code>
       * @return A list containing the level.
       */
      List<Long> getLevelList();
      /**
       * <code>repeated int64 level = 1;</code>
       * @return The count of level.
       */
      int getLevelCount();
      /**
       * <code>repeated int64 level = 1;</code>
       * @param index The index of the element to return.
       * @return The level at the given index.
       */
      long getLevel(int index);

      /**
       * <code>int64 vip = 2;</code>
       * @return The vip.
       */
      long getVip();

      /**
       * <code>repeated string ip = 3;</code>
       * @return A list containing the ip.
       */
      List<String>
          getIpList();
      /**
       * <code>repeated string ip = 3;</code>
       * @return The count of ip.
       */
      int getIpCount();
      /**
       * <code>repeated string ip = 3;</code>
       * @param index The index of the element to return.
       * @return The ip at the given index.
       */
      String getIp(int index);
      /**
       * <code>repeated string ip = 3;</code>
       * @param index The index of the value to return.
       * @return The bytes of the ip at the given index.
       */
      ByteString
          getIpBytes(int index);

      /**
       * <code>string version = 4;</code>
       * @return The version.
       */
      String getVersion();
      /**
       * <code>string version = 4;</code>
       * @return The bytes for version.
       */
      ByteString
          getVersionBytes();
   }
   /**
    * Protobuf type {@code HitNotifyConfig}
    */
   public  static final class HitNotifyConfig extends
         GeneratedMessageLite<
            HitNotifyConfig, HitNotifyConfig.Builder> implements
         HitNotifyConfigOrBuilder {
      private HitNotifyConfig() {
         level_ = emptyLongList();
         ip_ = emptyProtobufList();
         version_ = "";
      }
      public static final int LEVEL_FIELD_NUMBER = 1;
      private Internal.LongList level_;
      /**
       * <code>repeated int64 level = 1;</code>
       * @return A list containing the level.
       */
      @Override
      public List<Long>
          getLevelList() {
         return level_;
      }
      /**
       * <code>repeated int64 level = 1;</code>
       * @return The count of level.
       */
      @Override
      public int getLevelCount() {
         return level_.size();
      }
      /**
       * <code>repeated int64 level = 1;</code>
       * @param index The index of the element to return.
       * @return The level at the given index.
       */
      @Override
      public long getLevel(int index) {
         return level_.getLong(index);
      }
      private int levelMemoizedSerializedSize = -1;
      private void ensureLevelIsMutable() {
        Internal.LongList tmp = level_;
        if (!tmp.isModifiable()) {
          level_ =
              GeneratedMessageLite.mutableCopy(tmp);
         }
      }
      
      /**
       * <code>repeated int64 level = 1;</code>
       * @param index The index to set the value at.
       * @param value The level to set.
       */
      private void setLevel(
          int index, long value) {
        
        ensureLevelIsMutable();
        level_.setLong(index, value);
      }
      /**
       * <code>repeated int64 level = 1;</code>
       * @param value The level to add.
       */
      private void addLevel(long value) {
        
        ensureLevelIsMutable();
        level_.addLong(value);
      }
      /**
       * <code>repeated int64 level = 1;</code>
       * @param values The level to add.
       */
      private void addAllLevel(
              Iterable<? extends Long> values) {
        ensureLevelIsMutable();
        AbstractMessageLite.addAll(
            values, level_);
      }
      /**
       * <code>repeated int64 level = 1;</code>
       */
      private void clearLevel() {
        level_ = emptyLongList();
      }

      public static final int VIP_FIELD_NUMBER = 2;
      private long vip_;
      /**
       * <code>int64 vip = 2;</code>
       * @return The vip.
       */
      @Override
      public long getVip() {
         return vip_;
      }
      /**
       * <code>int64 vip = 2;</code>
       * @param value The vip to set.
       */
      private void setVip(long value) {
            
         vip_ = value;
      }
      /**
       * <code>int64 vip = 2;</code>
       */
      private void clearVip() {
         
         vip_ = 0L;
      }

      public static final int IP_FIELD_NUMBER = 3;
      private Internal.ProtobufList<String> ip_;
      /**
       * <code>repeated string ip = 3;</code>
       * @return A list containing the ip.
       */
      @Override
      public List<String>
          getIpList() {
         return ip_;
      }
      /**
       * <code>repeated string ip = 3;</code>
       * @return The count of ip.
       */
      @Override
      public int getIpCount() {
         return ip_.size();
      }
      /**
       * <code>repeated string ip = 3;</code>
       * @param index The index of the element to return.
       * @return The ip at the given index.
       */
      @Override
      public String getIp(int index) {
            return ip_.get(index);
      }
      /**
       * <code>repeated string ip = 3;</code>
       * @param index The index of the value to return.
       * @return The bytes of the ip at the given index.
       */
      @Override
      public ByteString
          getIpBytes(int index) {
            return ByteString.copyFromUtf8(
          ip_.get(index));
      }
      private void ensureIpIsMutable() {
        Internal.ProtobufList<String> tmp = ip_;
        if (!tmp.isModifiable()) {
          ip_ =
              GeneratedMessageLite.mutableCopy(tmp);
         }
      }
      
      /**
       * <code>repeated string ip = 3;</code>
       * @param index The index to set the value at.
       * @param value The ip to set.
       */
      private void setIp(
          int index, String value) {
        Objects.requireNonNull(value);
        ensureIpIsMutable();
        ip_.set(index, value);
      }
      /**
       * <code>repeated string ip = 3;</code>
       * @param value The ip to add.
       */
      private void addIp(
          String value) {
        Objects.requireNonNull(value);
        ensureIpIsMutable();
        ip_.add(value);
      }
      /**
       * <code>repeated string ip = 3;</code>
       * @param value The bytes of the ip to add.
       */
      private void addIpBytes(
          ByteString value) {
        Objects.requireNonNull(value);
        checkByteStringIsUtf8(value);
        ensureIpIsMutable();
        ip_.add(value.toStringUtf8());
      }
      /**
       * <code>repeated string ip = 3;</code>
       * @param values The ip to add.
       */
      private void addAllIp(
              Iterable<String> values) {
        ensureIpIsMutable();
        AbstractMessageLite.addAll(
            values, ip_);
      }
      /**
       * <code>repeated string ip = 3;</code>
       */
      private void clearIp() {
        ip_ = emptyProtobufList();
      }

      public static final int VERSION_FIELD_NUMBER = 4;
      private String version_;
      /**
       * <code>string version = 4;</code>
       * @return The version.
       */
      @Override
      public String getVersion() {
         return version_;
      }
      /**
       * <code>string version = 4;</code>
       * @return The bytes for version.
       */
      @Override
      public ByteString
          getVersionBytes() {
         return ByteString.copyFromUtf8(version_);
      }
      /**
       * <code>string version = 4;</code>
       * @param value The version to set.
       */
      private void setVersion(
          String value) {
        Objects.requireNonNull(value);
        
        version_ = value;
      }
      /**
       * <code>string version = 4;</code>
       */
      private void clearVersion() {
        
        version_ = getDefaultInstance().getVersion();
      }
      /**
       * <code>string version = 4;</code>
       * @param value The bytes for version to set.
       */
      private void setVersionBytes(
          ByteString value) {
        Objects.requireNonNull(value);
        checkByteStringIsUtf8(value);
        version_ = value.toStringUtf8();
        
      }

      public static HitNotifyConfig parseFrom(
              ByteBuffer data)
            throws InvalidProtocolBufferException {
         return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }
      public static HitNotifyConfig parseFrom(
              ByteBuffer data,
              ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
         return GeneratedMessageLite.parseFrom(
                  DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static HitNotifyConfig parseFrom(
              ByteString data)
            throws InvalidProtocolBufferException {
         return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }
      public static HitNotifyConfig parseFrom(
              ByteString data,
              ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
         return GeneratedMessageLite.parseFrom(
                  DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static HitNotifyConfig parseFrom(
              byte[] data)
            throws InvalidProtocolBufferException {
         return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }
      public static HitNotifyConfig parseFrom(
              byte[] data,
              ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
         return GeneratedMessageLite.parseFrom(
                  DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static HitNotifyConfig parseFrom(InputStream input)
            throws IOException {
         return GeneratedMessageLite.parseFrom(
                  DEFAULT_INSTANCE, input);      }
      public static HitNotifyConfig parseFrom(
              InputStream input,
              ExtensionRegistryLite extensionRegistry)
            throws IOException {
         return GeneratedMessageLite.parseFrom(
                  DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static HitNotifyConfig parseDelimitedFrom(InputStream input)
            throws IOException {
         return parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static HitNotifyConfig parseDelimitedFrom(
              InputStream input,
              ExtensionRegistryLite extensionRegistry)
            throws IOException {
         return parseDelimitedFrom(
                  DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static HitNotifyConfig parseFrom(CodedInputStream input)
            throws IOException {
         return GeneratedMessageLite.parseFrom(
                  DEFAULT_INSTANCE, input);
      }
      public static HitNotifyConfig parseFrom(
              CodedInputStream input,
              ExtensionRegistryLite extensionRegistry)
            throws IOException {
         return GeneratedMessageLite.parseFrom(
                  DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Builder newBuilder() {
         return (Builder) DEFAULT_INSTANCE.createBuilder();
      }
      public static Builder newBuilder(HitNotifyConfig prototype) {
         return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
      }

      /**
       * Protobuf type {@code HitNotifyConfig}
       */
      public static final class Builder extends
            GeneratedMessageLite.Builder<
              HitNotifyConfig, Builder> implements
            HitNotifyConfigOrBuilder {
        // Construct using PbHitNotify.HitNotifyConfig.newBuilder()
         private Builder() {
         super(DEFAULT_INSTANCE);
         }

         /**
          * <code>repeated int64 level = 1;</code>
          * @return A list containing the level.
          */
         @Override
         public List<Long>
             getLevelList() {
            return Collections.unmodifiableList(
                  instance.getLevelList());
         }
         /**
          * <code>repeated int64 level = 1;</code>
          * @return The count of level.
          */
         @Override
         public int getLevelCount() {
            return instance.getLevelCount();
         }
         /**
          * <code>repeated int64 level = 1;</code>
          * @param index The index of the element to return.
          * @return The level at the given index.
          */
         @Override
         public long getLevel(int index) {
            return instance.getLevel(index);
         }
         /**
          * <code>repeated int64 level = 1;</code>
          * @param index The index to set the value at.
          * @param value The level to set.
          * @return This builder for chaining.
          */
         public Builder setLevel(
             int index, long value) {
            copyOnWrite();
            instance.setLevel(index, value);
            return this;
         }
         /**
          * <code>repeated int64 level = 1;</code>
          * @param value The level to add.
          * @return This builder for chaining.
          */
         public Builder addLevel(long value) {
            copyOnWrite();
            instance.addLevel(value);
            return this;
         }
         /**
          * <code>repeated int64 level = 1;</code>
          * @param values The level to add.
          * @return This builder for chaining.
          */
         public Builder addAllLevel(
                 Iterable<? extends Long> values) {
            copyOnWrite();
            instance.addAllLevel(values);
            return this;
         }
         /**
          * <code>repeated int64 level = 1;</code>
          * @return This builder for chaining.
          */
         public Builder clearLevel() {
            copyOnWrite();
            instance.clearLevel();
            return this;
         }

         /**
          * <code>int64 vip = 2;</code>
          * @return The vip.
          */
         @Override
         public long getVip() {
            return instance.getVip();
         }
         /**
          * <code>int64 vip = 2;</code>
          * @param value The vip to set.
          */
         public Builder setVip(long value) {
            copyOnWrite();
            instance.setVip(value);
            return this;
         }
         /**
          * <code>int64 vip = 2;</code>
          */
         public Builder clearVip() {
                copyOnWrite();
                instance.clearVip();
                return this;
            }

            /**
             * <code>repeated string ip = 3;</code>
             * @return A list containing the ip.
             */
            @Override
            public List<String>
                getIpList() {
               return Collections.unmodifiableList(
                     instance.getIpList());
            }
            /**
             * <code>repeated string ip = 3;</code>
             * @return The count of ip.
             */
            @Override
            public int getIpCount() {
               return instance.getIpCount();
            }
            /**
             * <code>repeated string ip = 3;</code>
             * @param index The index of the element to return.
             * @return The ip at the given index.
             */
            @Override
            public String getIp(int index) {
               return instance.getIp(index);
            }
            /**
             * <code>repeated string ip = 3;</code>
             * @param index The index of the value to return.
             * @return The bytes of the ip at the given index.
             */
            @Override
            public ByteString
                getIpBytes(int index) {
               return instance.getIpBytes(index);
            }
            /**
             * <code>repeated string ip = 3;</code>
             * @param index The index to set the value at.
             * @param value The ip to set.
             * @return This builder for chaining.
             */
            public Builder setIp(
                int index, String value) {
               copyOnWrite();
               instance.setIp(index, value);
               return this;
            }
            /**
             * <code>repeated string ip = 3;</code>
             * @param value The ip to add.
             * @return This builder for chaining.
             */
            public Builder addIp(
                String value) {
               copyOnWrite();
               instance.addIp(value);
               return this;
            }
            /**
             * <code>repeated string ip = 3;</code>
             * @param value The bytes of the ip to add.
             * @return This builder for chaining.
             */
            public Builder addIpBytes(
                ByteString value) {
              copyOnWrite();
              instance.addIpBytes(value);
              return this;
            }
            /**
             * <code>repeated string ip = 3;</code>
             * @param values The ip to add.
             * @return This builder for chaining.
             */
            public Builder addAllIp(
                    Iterable<String> values) {
               copyOnWrite();
               instance.addAllIp(values);
               return this;
            }
            /**
             * <code>repeated string ip = 3;</code>
             * @return This builder for chaining.
             */
            public Builder clearIp() {
                copyOnWrite();
                instance.clearIp();
                return this;
            }

            /**
             * <code>string version = 4;</code>
             * @return The version.
             */
            @Override
            public String getVersion() {
               return instance.getVersion();
            }
            /**
             * <code>string version = 4;</code>
             * @return The bytes for version.
             */
            @Override
            public ByteString
                getVersionBytes() {
               return instance.getVersionBytes();
            }
            /**
             * <code>string version = 4;</code>
             * @param value The version to set.
             */
            public Builder setVersion(
                String value) {
               copyOnWrite();
               instance.setVersion(value);
               return this;
            }
            /**
             * <code>string version = 4;</code>
             */
            public Builder clearVersion() {
                copyOnWrite();
                instance.clearVersion();
                return this;
            }
            /**
             * <code>string version = 4;</code>
             * @param value The bytes for version to set.
             */
            public Builder setVersionBytes(
                ByteString value) {
              copyOnWrite();
              instance.setVersionBytes(value);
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
               return new HitNotifyConfig();
            }
            case NEW_BUILDER: {
               return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                  "level_",
                  "vip_",
                  "ip_",
                  "version_",
                };
                String info =
                    "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0002\u0000\u0001%\u0002\u0002\u0003\u021a" +
                    "\u0004\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
               return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
               Parser<HitNotifyConfig> parser = PARSER;
               if (parser == null) {
                  synchronized (HitNotifyConfig.class) {
                     parser = PARSER;
                     if (parser == null) {
                        PARSER =
                              parser =
                                new DefaultInstanceBasedParser<HitNotifyConfig>(
                                    DEFAULT_INSTANCE);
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


      private static final  HitNotifyConfig DEFAULT_INSTANCE;
      static {
         DEFAULT_INSTANCE = new HitNotifyConfig();
         GeneratedMessageLite.registerDefaultInstance(
           HitNotifyConfig.class, DEFAULT_INSTANCE);
      }
      public static  HitNotifyConfig getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      private static volatile Parser<HitNotifyConfig> PARSER;

      public static Parser<HitNotifyConfig> parser() {
         return DEFAULT_INSTANCE.getParserForType();
      }
   }

   /**
    * Protobuf enum {@code HitNotifyType}
    */
   public enum HitNotifyType
       implements Internal.EnumLite {
      /**
       * <code>HNT_None = 0;</code>
       */
      HNT_None(0),
      /**
       * <code>HNT_Jainghu = 1;</code>
       */
      HNT_Jainghu(1),
      /**
       * <code>HNT_Web = 2;</code>
       */
      HNT_Web(2),
      UNRECOGNIZED(-1),
      ;

      /**
       * <code>HNT_None = 0;</code>
       */
      public static final int HNT_None_VALUE = 0;
      /**
       * <code>HNT_Jainghu = 1;</code>
       */
      public static final int HNT_Jainghu_VALUE = 1;
      /**
       * <code>HNT_Web = 2;</code>
       */
      public static final int HNT_Web_VALUE = 2;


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
      public static HitNotifyType valueOf(int value) {
        return forNumber(value);
      }

      /**
       * @param value The numeric wire value of the corresponding enum entry.
       * @return The enum associated with the given numeric wire value.
       */
      public static HitNotifyType forNumber(int value) {
        switch (value) {
          case 0: return HNT_None;
          case 1: return HNT_Jainghu;
          case 2: return HNT_Web;
          default: return null;
        }
      }

      public static Internal.EnumLiteMap<HitNotifyType>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static final Internal.EnumLiteMap<
          HitNotifyType> internalValueMap =
            new Internal.EnumLiteMap<HitNotifyType>() {
              @Override
              public HitNotifyType findValueByNumber(int number) {
                return HitNotifyType.forNumber(number);
              }
            };

      public static Internal.EnumVerifier 
          internalGetVerifier() {
        return HitNotifyTypeVerifier.INSTANCE;
      }

      private static final class HitNotifyTypeVerifier implements 
               Internal.EnumVerifier { 
                  static final Internal.EnumVerifier           INSTANCE = new HitNotifyTypeVerifier();
                  @Override
                  public boolean isInRange(int number) {
                    return HitNotifyType.forNumber(number) != null;
                  }
                };

      private final int value;

      private HitNotifyType(int value) {
         this.value = value;
      }
   }

}
