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
import java.util.Objects;

public final class PbCollect {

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
}
