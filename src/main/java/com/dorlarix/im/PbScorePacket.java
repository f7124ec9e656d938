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

public final class PbScorePacket {
	private PbScorePacket() {
	}

	public static void registerAllExtensions(ExtensionRegistryLite registry) {
	}

	public interface ScorePacketGetEventOrBuilder extends MessageLiteOrBuilder {
		boolean getEnd();

		PbTypes.IdName getUser();
		boolean hasUser();

		long getUid();

		PbTypes.ScorePacketType getType();

		int getTypeValue();

		long getScore();

		long getId();
	}

	public static final class ScorePacketGetEvent
			extends GeneratedMessageLite<ScorePacketGetEvent, ScorePacketGetEvent.Builder>
			implements ScorePacketGetEventOrBuilder {
		public static final int END_FIELD_NUMBER = 1;
		private boolean end_;

		public static final int USER_FIELD_NUMBER = 2;
		private PbTypes.IdName user_;

		public static final int UID_FIELD_NUMBER = 3;
		private long uid_;

		public static final int TYPE_FIELD_NUMBER = 4;
		private int type_;

		public static final int SCORE_FIELD_NUMBER = 5;
		private long score_;

		public static final int ID_FIELD_NUMBER = 6;
		private long id_;

		private ScorePacketGetEvent() {
		}

		public boolean getEnd() {
			return end_;
		}

		private void setEnd(boolean value) {

			end_ = value;
		}

		private void clearEnd() {

			end_ = false;
		}

		public boolean hasUser() {
			return user_ != null;
		}

		public PbTypes.IdName getUser() {
			return user_ == null ? PbTypes.IdName.getDefaultInstance() : user_;
		}

		private void setUser(PbTypes.IdName value) {
			value.getClass();
			user_ = value;
		}

		private void setUser(PbTypes.IdName.Builder builderForValue) {
			user_ = builderForValue.build();
		}

		private void mergeUser(PbTypes.IdName value) {
			value.getClass();
			if (user_ != null && user_ != PbTypes.IdName.getDefaultInstance()) {
				user_ = PbTypes.IdName.newBuilder(user_).mergeFrom(value).buildPartial();
			} else {
				user_ = value;
			}
		}

		private void clearUser() {
			user_ = null;
		}

		public long getUid() {
			return uid_;
		}

		private void setUid(long value) {

			uid_ = value;
		}

		private void clearUid() {

			uid_ = 0L;
		}

		public int getTypeValue() {
			return type_;
		}

		public PbTypes.ScorePacketType getType() {
			PbTypes.ScorePacketType result = PbTypes.ScorePacketType.forNumber(type_);
			return result == null ? PbTypes.ScorePacketType.UNRECOGNIZED : result;
		}

		private void setTypeValue(int value) {
			type_ = value;
		}

		private void setType(PbTypes.ScorePacketType value) {
			value.getClass();
			type_ = value.getNumber();
		}

		private void clearType() {

			type_ = 0;
		}

		public long getScore() {
			return score_;
		}

		private void setScore(long value) {

			score_ = value;
		}

		private void clearScore() {

			score_ = 0L;
		}

		public long getId() {
			return id_;
		}

		private void setId(long value) {

			id_ = value;
		}

		private void clearId() {

			id_ = 0L;
		}

		public static PbScorePacket.ScorePacketGetEvent parseFrom(
				ByteString data)
				throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data);
		}

		public static PbScorePacket.ScorePacketGetEvent parseFrom(
				ByteString data,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data, extensionRegistry);
		}

		public static PbScorePacket.ScorePacketGetEvent parseFrom(byte[] data)
				throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data);
		}

		public static PbScorePacket.ScorePacketGetEvent parseFrom(
				byte[] data,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data, extensionRegistry);
		}

		public static PbScorePacket.ScorePacketGetEvent parseFrom(InputStream input)
				throws IOException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, input);
		}

		public static PbScorePacket.ScorePacketGetEvent parseFrom(
				InputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, input, extensionRegistry);
		}

		public static PbScorePacket.ScorePacketGetEvent parseDelimitedFrom(InputStream input)
				throws IOException {
			return GeneratedMessageLite.parseDelimitedFrom(
					DEFAULT_INSTANCE, input);
		}

		public static PbScorePacket.ScorePacketGetEvent parseDelimitedFrom(
				InputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return GeneratedMessageLite.parseDelimitedFrom(
					DEFAULT_INSTANCE, input, extensionRegistry);
		}

		public static PbScorePacket.ScorePacketGetEvent parseFrom(
				CodedInputStream input)
				throws IOException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, input);
		}

		public static PbScorePacket.ScorePacketGetEvent parseFrom(
				CodedInputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, input, extensionRegistry);
		}

		public static PbScorePacket.ScorePacketGetEvent parseFrom(ByteBuffer data)
				throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data);
		}

		public static PbScorePacket.ScorePacketGetEvent parseFrom(
				ByteBuffer data,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data, extensionRegistry);
		}

		public static Builder newBuilder() {
			return (Builder) DEFAULT_INSTANCE.createBuilder();
		}

		public static Builder newBuilder(PbScorePacket.ScorePacketGetEvent prototype) {
			return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
		}

		public static final class Builder extends
				GeneratedMessageLite.Builder<
						PbScorePacket.ScorePacketGetEvent, Builder>
				implements
				PbScorePacket.ScorePacketGetEventOrBuilder {

			private Builder() {
				super(DEFAULT_INSTANCE);
			}

			public boolean getEnd() {
				return instance.getEnd();
			}

			public Builder setEnd(boolean value) {
				copyOnWrite();
				instance.setEnd(value);
				return this;
			}

			public Builder clearEnd() {
				copyOnWrite();
				instance.clearEnd();
				return this;
			}

			@Override
			public boolean hasUser() {
				return instance.hasUser();
			}

			public PbTypes.IdName getUser() {
				return instance.getUser();
			}

			public Builder setUser(PbTypes.IdName value) {
				copyOnWrite();
				instance.setUser(value);
				return this;
			}

			public Builder setUser(PbTypes.IdName.Builder builderForValue) {
				copyOnWrite();
				instance.setUser(builderForValue);
				return this;
			}

			public Builder mergeUser(PbTypes.IdName value) {
				copyOnWrite();
				instance.mergeUser(value);
				return this;
			}

			public Builder clearUser() {
				copyOnWrite();
				instance.clearUser();
				return this;
			}

			public long getUid() {
				return instance.getUid();
			}

			public Builder setUid(long value) {
				copyOnWrite();
				instance.setUid(value);
				return this;
			}

			public Builder clearUid() {
				copyOnWrite();
				instance.clearUid();
				return this;
			}

			public int getTypeValue() {
				return instance.getTypeValue();
			}

			public Builder setTypeValue(int value) {
				copyOnWrite();
				instance.setTypeValue(value);
				return this;
			}

			public PbTypes.ScorePacketType getType() {
				return instance.getType();
			}

			public Builder setType(PbTypes.ScorePacketType value) {
				copyOnWrite();
				instance.setType(value);
				return this;
			}

			public Builder clearType() {
				copyOnWrite();
				instance.clearType();
				return this;
			}

			public long getScore() {
				return instance.getScore();
			}

			public Builder setScore(long value) {
				copyOnWrite();
				instance.setScore(value);
				return this;
			}

			public Builder clearScore() {
				copyOnWrite();
				instance.clearScore();
				return this;
			}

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
		@SuppressWarnings("unchecked")
		protected final Object dynamicMethod(
				MethodToInvoke method,
				Object arg0, Object arg1) {
			switch (method) {
				case NEW_MUTABLE_INSTANCE: {
					return new PbScorePacket.ScorePacketGetEvent();
				}
				case NEW_BUILDER: {
					return new PbScorePacket.ScorePacketGetEvent.Builder();
				}
				case BUILD_MESSAGE_INFO: {
					Object[] objects = new Object[]{
							"end_",
							"user_",
							"uid_",
							"type_",
							"score_",
							"id_",
					};
					String info =
							"\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u0007\u0002\t" +
									"\u0003\u0002\u0004\f\u0005\u0002\u0006\u0002";
					return newMessageInfo(DEFAULT_INSTANCE, info, objects);
				}
				case GET_DEFAULT_INSTANCE: {
					return DEFAULT_INSTANCE;
				}
				case GET_PARSER: {
					com.google.protobuf.Parser<PbScorePacket.ScorePacketGetEvent> parser = PARSER;
					if (parser == null) {
						synchronized (PbScorePacket.ScorePacketGetEvent.class) {
							parser = PARSER;
							if (parser == null) {
								parser =
										new DefaultInstanceBasedParser<PbScorePacket.ScorePacketGetEvent>(DEFAULT_INSTANCE);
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

		private static final PbScorePacket.ScorePacketGetEvent DEFAULT_INSTANCE;

		static {
			ScorePacketGetEvent defaultInstance = new ScorePacketGetEvent();
			DEFAULT_INSTANCE = defaultInstance;
			GeneratedMessageLite.registerDefaultInstance(ScorePacketGetEvent.class, defaultInstance);
		}

		public static PbScorePacket.ScorePacketGetEvent getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		private static volatile com.google.protobuf.Parser<ScorePacketGetEvent> PARSER;

		public static com.google.protobuf.Parser<ScorePacketGetEvent> parser() {
			return DEFAULT_INSTANCE.getParserForType();
		}

	}

	public interface ScorePacketGetQueryResponseOrBuilder extends MessageLiteOrBuilder {
		long getScore();

		long getStatus();
	}

	public static final class ScorePacketGetQueryResponse
			extends GeneratedMessageLite<ScorePacketGetQueryResponse, ScorePacketGetQueryResponse.Builder>
			implements ScorePacketGetQueryResponseOrBuilder {
		public static final int SCORE_FIELD_NUMBER = 1;
		private long score_;

		public static final int STATUS_FIELD_NUMBER = 2;
		private long status_;

		private ScorePacketGetQueryResponse() {
		}

		public long getScore() {
			return score_;
		}

		private void setScore(long value) {

			score_ = value;
		}

		private void clearScore() {

			score_ = 0L;
		}

		public long getStatus() {
			return status_;
		}

		private void setStatus(long value) {

			status_ = value;
		}

		private void clearStatus() {

			status_ = 0L;
		}

		public static PbScorePacket.ScorePacketGetQueryResponse parseFrom(
				ByteString data)
				throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data);
		}

		public static PbScorePacket.ScorePacketGetQueryResponse parseFrom(
				ByteString data,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data, extensionRegistry);
		}

		public static PbScorePacket.ScorePacketGetQueryResponse parseFrom(byte[] data)
				throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data);
		}

		public static PbScorePacket.ScorePacketGetQueryResponse parseFrom(
				byte[] data,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data, extensionRegistry);
		}

		public static PbScorePacket.ScorePacketGetQueryResponse parseFrom(InputStream input)
				throws IOException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, input);
		}

		public static PbScorePacket.ScorePacketGetQueryResponse parseFrom(
				InputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, input, extensionRegistry);
		}

		public static PbScorePacket.ScorePacketGetQueryResponse parseDelimitedFrom(InputStream input)
				throws IOException {
			return GeneratedMessageLite.parseDelimitedFrom(
					DEFAULT_INSTANCE, input);
		}

		public static PbScorePacket.ScorePacketGetQueryResponse parseDelimitedFrom(
				InputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return GeneratedMessageLite.parseDelimitedFrom(
					DEFAULT_INSTANCE, input, extensionRegistry);
		}

		public static PbScorePacket.ScorePacketGetQueryResponse parseFrom(
				CodedInputStream input)
				throws IOException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, input);
		}

		public static PbScorePacket.ScorePacketGetQueryResponse parseFrom(
				CodedInputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, input, extensionRegistry);
		}

		public static PbScorePacket.ScorePacketGetQueryResponse parseFrom(ByteBuffer data)
				throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data);
		}

		public static PbScorePacket.ScorePacketGetQueryResponse parseFrom(
				ByteBuffer data,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data, extensionRegistry);
		}

		public static Builder newBuilder() {
			return (Builder) DEFAULT_INSTANCE.createBuilder();
		}

		public static Builder newBuilder(PbScorePacket.ScorePacketGetQueryResponse prototype) {
			return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
		}

		public static final class Builder extends
				GeneratedMessageLite.Builder<
						PbScorePacket.ScorePacketGetQueryResponse, Builder>
				implements
				PbScorePacket.ScorePacketGetQueryResponseOrBuilder {

			private Builder() {
				super(DEFAULT_INSTANCE);
			}

			public long getScore() {
				return instance.getScore();
			}

			public Builder setScore(long value) {
				copyOnWrite();
				instance.setScore(value);
				return this;
			}

			public Builder clearScore() {
				copyOnWrite();
				instance.clearScore();
				return this;
			}

			public long getStatus() {
				return instance.getStatus();
			}

			public Builder setStatus(long value) {
				copyOnWrite();
				instance.setStatus(value);
				return this;
			}

			public Builder clearStatus() {
				copyOnWrite();
				instance.clearStatus();
				return this;
			}

		}

		@Override
		@SuppressWarnings("unchecked")
		protected final Object dynamicMethod(
				MethodToInvoke method,
				Object arg0, Object arg1) {
			switch (method) {
				case NEW_MUTABLE_INSTANCE: {
					return new PbScorePacket.ScorePacketGetQueryResponse();
				}
				case NEW_BUILDER: {
					return new PbScorePacket.ScorePacketGetQueryResponse.Builder();
				}
				case BUILD_MESSAGE_INFO: {
					Object[] objects = new Object[]{
							"score_",
							"status_",
					};
					String info =
							"\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0002\u0002\u0002";
					return newMessageInfo(DEFAULT_INSTANCE, info, objects);
				}
				case GET_DEFAULT_INSTANCE: {
					return DEFAULT_INSTANCE;
				}
				case GET_PARSER: {
					com.google.protobuf.Parser<PbScorePacket.ScorePacketGetQueryResponse> parser = PARSER;
					if (parser == null) {
						synchronized (PbScorePacket.ScorePacketGetQueryResponse.class) {
							parser = PARSER;
							if (parser == null) {
								parser =
										new DefaultInstanceBasedParser<PbScorePacket.ScorePacketGetQueryResponse>(DEFAULT_INSTANCE);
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

		private static final PbScorePacket.ScorePacketGetQueryResponse DEFAULT_INSTANCE;

		static {
			ScorePacketGetQueryResponse defaultInstance = new ScorePacketGetQueryResponse();
			DEFAULT_INSTANCE = defaultInstance;
			GeneratedMessageLite.registerDefaultInstance(ScorePacketGetQueryResponse.class, defaultInstance);
		}

		public static PbScorePacket.ScorePacketGetQueryResponse getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		private static volatile com.google.protobuf.Parser<ScorePacketGetQueryResponse> PARSER;

		public static com.google.protobuf.Parser<ScorePacketGetQueryResponse> parser() {
			return DEFAULT_INSTANCE.getParserForType();
		}

	}

	public interface ScorePacketGetQueryOrBuilder extends MessageLiteOrBuilder {
		long getId();

		long getGid();
	}

	public static final class ScorePacketGetQuery
			extends GeneratedMessageLite<ScorePacketGetQuery, ScorePacketGetQuery.Builder>
			implements ScorePacketGetQueryOrBuilder {
		public static final int ID_FIELD_NUMBER = 1;
		private long id_;

		public static final int GID_FIELD_NUMBER = 2;
		private long gid_;

		private ScorePacketGetQuery() {
		}

		public long getId() {
			return id_;
		}

		private void setId(long value) {

			id_ = value;
		}

		private void clearId() {

			id_ = 0L;
		}

		public long getGid() {
			return gid_;
		}

		private void setGid(long value) {

			gid_ = value;
		}

		private void clearGid() {

			gid_ = 0L;
		}

		public static PbScorePacket.ScorePacketGetQuery parseFrom(
				ByteString data)
				throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data);
		}

		public static PbScorePacket.ScorePacketGetQuery parseFrom(
				ByteString data,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data, extensionRegistry);
		}

		public static PbScorePacket.ScorePacketGetQuery parseFrom(byte[] data)
				throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data);
		}

		public static PbScorePacket.ScorePacketGetQuery parseFrom(
				byte[] data,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data, extensionRegistry);
		}

		public static PbScorePacket.ScorePacketGetQuery parseFrom(InputStream input)
				throws IOException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, input);
		}

		public static PbScorePacket.ScorePacketGetQuery parseFrom(
				InputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, input, extensionRegistry);
		}

		public static PbScorePacket.ScorePacketGetQuery parseDelimitedFrom(InputStream input)
				throws IOException {
			return GeneratedMessageLite.parseDelimitedFrom(
					DEFAULT_INSTANCE, input);
		}

		public static PbScorePacket.ScorePacketGetQuery parseDelimitedFrom(
				InputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return GeneratedMessageLite.parseDelimitedFrom(
					DEFAULT_INSTANCE, input, extensionRegistry);
		}

		public static PbScorePacket.ScorePacketGetQuery parseFrom(
				CodedInputStream input)
				throws IOException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, input);
		}

		public static PbScorePacket.ScorePacketGetQuery parseFrom(
				CodedInputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, input, extensionRegistry);
		}

		public static PbScorePacket.ScorePacketGetQuery parseFrom(ByteBuffer data)
				throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data);
		}

		public static PbScorePacket.ScorePacketGetQuery parseFrom(
				ByteBuffer data,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data, extensionRegistry);
		}

		public static Builder newBuilder() {
			return (Builder) DEFAULT_INSTANCE.createBuilder();
		}

		public static Builder newBuilder(PbScorePacket.ScorePacketGetQuery prototype) {
			return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
		}

		public static final class Builder extends
				GeneratedMessageLite.Builder<
						PbScorePacket.ScorePacketGetQuery, Builder>
				implements
				PbScorePacket.ScorePacketGetQueryOrBuilder {

			private Builder() {
				super(DEFAULT_INSTANCE);
			}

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

			public long getGid() {
				return instance.getGid();
			}

			public Builder setGid(long value) {
				copyOnWrite();
				instance.setGid(value);
				return this;
			}

			public Builder clearGid() {
				copyOnWrite();
				instance.clearGid();
				return this;
			}

		}

		@Override
		@SuppressWarnings("unchecked")
		protected final Object dynamicMethod(
				MethodToInvoke method,
				Object arg0, Object arg1) {
			switch (method) {
				case NEW_MUTABLE_INSTANCE: {
					return new PbScorePacket.ScorePacketGetQuery();
				}
				case NEW_BUILDER: {
					return new PbScorePacket.ScorePacketGetQuery.Builder();
				}
				case BUILD_MESSAGE_INFO: {
					Object[] objects = new Object[]{
							"id_",
							"gid_",
					};
					String info =
							"\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0002\u0002\u0002";
					return newMessageInfo(DEFAULT_INSTANCE, info, objects);
				}
				case GET_DEFAULT_INSTANCE: {
					return DEFAULT_INSTANCE;
				}
				case GET_PARSER: {
					com.google.protobuf.Parser<PbScorePacket.ScorePacketGetQuery> parser = PARSER;
					if (parser == null) {
						synchronized (PbScorePacket.ScorePacketGetQuery.class) {
							parser = PARSER;
							if (parser == null) {
								parser =
										new DefaultInstanceBasedParser<PbScorePacket.ScorePacketGetQuery>(DEFAULT_INSTANCE);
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

		private static final PbScorePacket.ScorePacketGetQuery DEFAULT_INSTANCE;

		static {
			ScorePacketGetQuery defaultInstance = new ScorePacketGetQuery();
			DEFAULT_INSTANCE = defaultInstance;
			GeneratedMessageLite.registerDefaultInstance(ScorePacketGetQuery.class, defaultInstance);
		}

		public static PbScorePacket.ScorePacketGetQuery getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		private static volatile com.google.protobuf.Parser<ScorePacketGetQuery> PARSER;

		public static com.google.protobuf.Parser<ScorePacketGetQuery> parser() {
			return DEFAULT_INSTANCE.getParserForType();
		}

	}

	public interface ScorePacketDetailQueryResponseOrBuilder extends MessageLiteOrBuilder {
		List<ScorePacketGetRecord>
		getRecoedsList();

		PbScorePacket.ScorePacketGetRecord getRecoeds(int index);

		int getRecoedsCount();

		long getUid();

		String getDetail();

		ByteString getDetailBytes();

		PbTypes.ScorePacketType getType();

		int getTypeValue();

		long getNum();

		long getLastNum();

		long getScore();

		long getLastScore();
	}

	public static final class ScorePacketDetailQueryResponse
			extends GeneratedMessageLite<ScorePacketDetailQueryResponse, ScorePacketDetailQueryResponse.Builder>
			implements ScorePacketDetailQueryResponseOrBuilder {
		public static final int RECOEDS_FIELD_NUMBER = 1;
		private Internal.ProtobufList<PbScorePacket.ScorePacketGetRecord> recoeds_;

		public static final int UID_FIELD_NUMBER = 2;
		private long uid_;

		public static final int DETAIL_FIELD_NUMBER = 3;
		private String detail_;

		public static final int TYPE_FIELD_NUMBER = 4;
		private int type_;

		public static final int NUM_FIELD_NUMBER = 5;
		private long num_;

		public static final int LASTNUM_FIELD_NUMBER = 6;
		private long lastNum_;

		public static final int SCORE_FIELD_NUMBER = 7;
		private long score_;

		public static final int LASTSCORE_FIELD_NUMBER = 8;
		private long lastScore_;

		private ScorePacketDetailQueryResponse() {
			recoeds_ = emptyProtobufList();
			detail_ = "";
		}

		public List<PbScorePacket.ScorePacketGetRecord> getRecoedsList() {
			return recoeds_;
		}

		public java.util.List<? extends PbScorePacket.ScorePacketGetRecordOrBuilder>
		getRecoedsOrBuilderList() {
			return recoeds_;
		}

		public int getRecoedsCount() {
			return recoeds_.size();
		}

		public PbScorePacket.ScorePacketGetRecord getRecoeds(int index) {
			return recoeds_.get(index);
		}

		public PbScorePacket.ScorePacketGetRecordOrBuilder getRecoedsOrBuilder(
				int index) {
			return recoeds_.get(index);
		}

		private void ensureRecoedsIsMutable() {
			if (!recoeds_.isModifiable()) {
				recoeds_ =
						GeneratedMessageLite.mutableCopy(recoeds_);
			}
		}

		private void setRecoeds(
				int index, PbScorePacket.ScorePacketGetRecord value) {
			value.getClass();
			ensureRecoedsIsMutable();
			recoeds_.set(index, value);
		}

		private void setRecoeds(
				int index, PbScorePacket.ScorePacketGetRecord.Builder builderForValue) {
			ensureRecoedsIsMutable();
			recoeds_.set(index, builderForValue.build());
		}

		private void addRecoeds(PbScorePacket.ScorePacketGetRecord value) {
			value.getClass();
			ensureRecoedsIsMutable();
			recoeds_.add(value);
		}

		private void addRecoeds(
				int index, PbScorePacket.ScorePacketGetRecord value) {
			value.getClass();
			ensureRecoedsIsMutable();
			recoeds_.add(index, value);
		}

		private void addRecoeds(
				PbScorePacket.ScorePacketGetRecord.Builder builderForValue) {
			ensureRecoedsIsMutable();
			recoeds_.add(builderForValue.build());
		}

		private void addRecoeds(
				int index, PbScorePacket.ScorePacketGetRecord.Builder builderForValue) {
			ensureRecoedsIsMutable();
			recoeds_.add(index, builderForValue.build());
		}

		private void addAllRecoeds(
				Iterable<? extends PbScorePacket.ScorePacketGetRecord> values) {
			ensureRecoedsIsMutable();
			AbstractMessageLite.addAll(
					values, recoeds_);
		}

		private void clearRecoeds() {
			recoeds_ = emptyProtobufList();
		}

		private void removeRecoeds(int index) {
			ensureRecoedsIsMutable();
			recoeds_.remove(index);
		}

		public long getUid() {
			return uid_;
		}

		private void setUid(long value) {

			uid_ = value;
		}

		private void clearUid() {

			uid_ = 0L;
		}

		public String getDetail() {
			return detail_;
		}

		public ByteString
		getDetailBytes() {
			return ByteString.copyFromUtf8(detail_);
		}

		private void setDetail(
				String value) {
			value.getClass();

			detail_ = value;
		}

		private void clearDetail() {

			detail_ = getDefaultInstance().getDetail();
		}

		private void setDetailBytes(
				ByteString value) {
			value.getClass();
			AbstractMessageLite.checkByteStringIsUtf8(value);
			detail_ = value.toStringUtf8();
		}

		public int getTypeValue() {
			return type_;
		}

		public PbTypes.ScorePacketType getType() {
			PbTypes.ScorePacketType result = PbTypes.ScorePacketType.forNumber(type_);
			return result == null ? PbTypes.ScorePacketType.UNRECOGNIZED : result;
		}

		private void setTypeValue(int value) {
			type_ = value;
		}

		private void setType(PbTypes.ScorePacketType value) {
			value.getClass();
			type_ = value.getNumber();
		}

		private void clearType() {

			type_ = 0;
		}

		public long getNum() {
			return num_;
		}

		private void setNum(long value) {

			num_ = value;
		}

		private void clearNum() {

			num_ = 0L;
		}

		public long getLastNum() {
			return lastNum_;
		}

		private void setLastNum(long value) {

			lastNum_ = value;
		}

		private void clearLastNum() {

			lastNum_ = 0L;
		}

		public long getScore() {
			return score_;
		}

		private void setScore(long value) {

			score_ = value;
		}

		private void clearScore() {

			score_ = 0L;
		}

		public long getLastScore() {
			return lastScore_;
		}

		private void setLastScore(long value) {

			lastScore_ = value;
		}

		private void clearLastScore() {

			lastScore_ = 0L;
		}

		public static PbScorePacket.ScorePacketDetailQueryResponse parseFrom(
				ByteString data)
				throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data);
		}

		public static PbScorePacket.ScorePacketDetailQueryResponse parseFrom(
				ByteString data,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data, extensionRegistry);
		}

		public static PbScorePacket.ScorePacketDetailQueryResponse parseFrom(byte[] data)
				throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data);
		}

		public static PbScorePacket.ScorePacketDetailQueryResponse parseFrom(
				byte[] data,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data, extensionRegistry);
		}

		public static PbScorePacket.ScorePacketDetailQueryResponse parseFrom(InputStream input)
				throws IOException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, input);
		}

		public static PbScorePacket.ScorePacketDetailQueryResponse parseFrom(
				InputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, input, extensionRegistry);
		}

		public static PbScorePacket.ScorePacketDetailQueryResponse parseDelimitedFrom(InputStream input)
				throws IOException {
			return GeneratedMessageLite.parseDelimitedFrom(
					DEFAULT_INSTANCE, input);
		}

		public static PbScorePacket.ScorePacketDetailQueryResponse parseDelimitedFrom(
				InputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return GeneratedMessageLite.parseDelimitedFrom(
					DEFAULT_INSTANCE, input, extensionRegistry);
		}

		public static PbScorePacket.ScorePacketDetailQueryResponse parseFrom(
				CodedInputStream input)
				throws IOException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, input);
		}

		public static PbScorePacket.ScorePacketDetailQueryResponse parseFrom(
				CodedInputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, input, extensionRegistry);
		}

		public static PbScorePacket.ScorePacketDetailQueryResponse parseFrom(ByteBuffer data)
				throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data);
		}

		public static PbScorePacket.ScorePacketDetailQueryResponse parseFrom(
				ByteBuffer data,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data, extensionRegistry);
		}

		public static Builder newBuilder() {
			return (Builder) DEFAULT_INSTANCE.createBuilder();
		}

		public static Builder newBuilder(PbScorePacket.ScorePacketDetailQueryResponse prototype) {
			return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
		}

		public static final class Builder extends
				GeneratedMessageLite.Builder<
						PbScorePacket.ScorePacketDetailQueryResponse, Builder>
				implements
				PbScorePacket.ScorePacketDetailQueryResponseOrBuilder {

			private Builder() {
				super(DEFAULT_INSTANCE);
			}

			public List<PbScorePacket.ScorePacketGetRecord> getRecoedsList() {
				return Collections.unmodifiableList(
						instance.getRecoedsList());
			}

			public int getRecoedsCount() {
				return instance.getRecoedsCount();
			}

			public PbScorePacket.ScorePacketGetRecord getRecoeds(int index) {
				return instance.getRecoeds(index);
			}

			public Builder setRecoeds(
					int index, PbScorePacket.ScorePacketGetRecord value) {
				copyOnWrite();
				instance.setRecoeds(index, value);
				return this;
			}

			public Builder setRecoeds(
					int index, PbScorePacket.ScorePacketGetRecord.Builder builderForValue) {
				copyOnWrite();
				instance.setRecoeds(index, builderForValue);
				return this;
			}

			public Builder addRecoeds(PbScorePacket.ScorePacketGetRecord value) {
				copyOnWrite();
				instance.addRecoeds(value);
				return this;
			}

			public Builder addRecoeds(
					int index, PbScorePacket.ScorePacketGetRecord value) {
				copyOnWrite();
				instance.addRecoeds(index, value);
				return this;
			}

			public Builder addRecoeds(
					PbScorePacket.ScorePacketGetRecord.Builder builderForValue) {
				copyOnWrite();
				instance.addRecoeds(builderForValue);
				return this;
			}

			public Builder addRecoeds(
					int index, PbScorePacket.ScorePacketGetRecord.Builder builderForValue) {
				copyOnWrite();
				instance.addRecoeds(index, builderForValue);
				return this;
			}

			public Builder addAllRecoeds(
					Iterable<? extends PbScorePacket.ScorePacketGetRecord> values) {
				copyOnWrite();
				instance.addAllRecoeds(values);
				return this;
			}

			public Builder clearRecoeds() {
				copyOnWrite();
				instance.clearRecoeds();
				return this;
			}

			public Builder removeRecoeds(int index) {
				copyOnWrite();
				instance.removeRecoeds(index);
				return this;
			}

			public long getUid() {
				return instance.getUid();
			}

			public Builder setUid(long value) {
				copyOnWrite();
				instance.setUid(value);
				return this;
			}

			public Builder clearUid() {
				copyOnWrite();
				instance.clearUid();
				return this;
			}

			public String getDetail() {
				return instance.getDetail();
			}

			public ByteString
			getDetailBytes() {
				return instance.getDetailBytes();
			}

			public Builder setDetail(
					String value) {
				copyOnWrite();
				instance.setDetail(value);
				return this;
			}

			public Builder clearDetail() {
				copyOnWrite();
				instance.clearDetail();
				return this;
			}

			public Builder setDetailBytes(
					ByteString value) {
				copyOnWrite();
				instance.setDetailBytes(value);
				return this;
			}

			public int getTypeValue() {
				return instance.getTypeValue();
			}

			public Builder setTypeValue(int value) {
				copyOnWrite();
				instance.setTypeValue(value);
				return this;
			}

			public PbTypes.ScorePacketType getType() {
				return instance.getType();
			}

			public Builder setType(PbTypes.ScorePacketType value) {
				copyOnWrite();
				instance.setType(value);
				return this;
			}

			public Builder clearType() {
				copyOnWrite();
				instance.clearType();
				return this;
			}

			public long getNum() {
				return instance.getNum();
			}

			public Builder setNum(long value) {
				copyOnWrite();
				instance.setNum(value);
				return this;
			}

			public Builder clearNum() {
				copyOnWrite();
				instance.clearNum();
				return this;
			}

			public long getLastNum() {
				return instance.getLastNum();
			}

			public Builder setLastNum(long value) {
				copyOnWrite();
				instance.setLastNum(value);
				return this;
			}

			public Builder clearLastNum() {
				copyOnWrite();
				instance.clearLastNum();
				return this;
			}

			public long getScore() {
				return instance.getScore();
			}

			public Builder setScore(long value) {
				copyOnWrite();
				instance.setScore(value);
				return this;
			}

			public Builder clearScore() {
				copyOnWrite();
				instance.clearScore();
				return this;
			}

			public long getLastScore() {
				return instance.getLastScore();
			}

			public Builder setLastScore(long value) {
				copyOnWrite();
				instance.setLastScore(value);
				return this;
			}

			public Builder clearLastScore() {
				copyOnWrite();
				instance.clearLastScore();
				return this;
			}

		}

		@Override
		@SuppressWarnings("unchecked")
		protected final Object dynamicMethod(
				MethodToInvoke method,
				Object arg0, Object arg1) {
			switch (method) {
				case NEW_MUTABLE_INSTANCE: {
					return new PbScorePacket.ScorePacketDetailQueryResponse();
				}
				case NEW_BUILDER: {
					return new PbScorePacket.ScorePacketDetailQueryResponse.Builder();
				}
				case BUILD_MESSAGE_INFO: {
					Object[] objects = new Object[]{
							"recoeds_",
							PbScorePacket.ScorePacketGetRecord.class,
							"uid_",
							"detail_",
							"type_",
							"num_",
							"lastNum_",
							"score_",
							"lastScore_",
					};
					String info =
							"\u0000\b\u0000\u0000\u0001\b\b\u0000\u0001\u0000\u0001\u001b\u0002\u0002\u0003" +
									"\u0208\u0004\f\u0005\u0002\u0006\u0002\u0007\u0002\b\u0002";
					return newMessageInfo(DEFAULT_INSTANCE, info, objects);
				}
				case GET_DEFAULT_INSTANCE: {
					return DEFAULT_INSTANCE;
				}
				case GET_PARSER: {
					com.google.protobuf.Parser<PbScorePacket.ScorePacketDetailQueryResponse> parser = PARSER;
					if (parser == null) {
						synchronized (PbScorePacket.ScorePacketDetailQueryResponse.class) {
							parser = PARSER;
							if (parser == null) {
								parser =
										new DefaultInstanceBasedParser<PbScorePacket.ScorePacketDetailQueryResponse>(DEFAULT_INSTANCE);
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

		private static final PbScorePacket.ScorePacketDetailQueryResponse DEFAULT_INSTANCE;

		static {
			ScorePacketDetailQueryResponse defaultInstance = new ScorePacketDetailQueryResponse();
			DEFAULT_INSTANCE = defaultInstance;
			GeneratedMessageLite.registerDefaultInstance(ScorePacketDetailQueryResponse.class, defaultInstance);
		}

		public static PbScorePacket.ScorePacketDetailQueryResponse getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		private static volatile com.google.protobuf.Parser<ScorePacketDetailQueryResponse> PARSER;

		public static com.google.protobuf.Parser<ScorePacketDetailQueryResponse> parser() {
			return DEFAULT_INSTANCE.getParserForType();
		}

	}

	public interface ScorePacketGetRecordOrBuilder extends MessageLiteOrBuilder {
		String getName();

		ByteString
		getNameBytes();

		String getAvg();

		ByteString
		getAvgBytes();

		long getScore();

		long getCtm();

		boolean getLucky();

		long getUid();
	}

	public static final class ScorePacketGetRecord
			extends GeneratedMessageLite<ScorePacketGetRecord, ScorePacketGetRecord.Builder>
			implements ScorePacketGetRecordOrBuilder {
		public static final int NAME_FIELD_NUMBER = 1;
		private String name_;

		public static final int AVG_FIELD_NUMBER = 2;
		private String avg_;

		public static final int SCORE_FIELD_NUMBER = 3;
		private long score_;

		public static final int CTM_FIELD_NUMBER = 4;
		private long ctm_;

		public static final int LUCKY_FIELD_NUMBER = 5;
		private boolean lucky_;

		public static final int UID_FIELD_NUMBER = 6;
		private long uid_;

		private ScorePacketGetRecord() {
			name_ = "";
			avg_ = "";
		}

		public String getName() {
			return name_;
		}

		public ByteString
		getNameBytes() {
			return ByteString.copyFromUtf8(name_);
		}

		private void setName(
				String value) {
			value.getClass();

			name_ = value;
		}

		private void clearName() {

			name_ = getDefaultInstance().getName();
		}

		private void setNameBytes(
				ByteString value) {
			value.getClass();
			AbstractMessageLite.checkByteStringIsUtf8(value);
			name_ = value.toStringUtf8();
		}

		public String getAvg() {
			return avg_;
		}

		public ByteString
		getAvgBytes() {
			return ByteString.copyFromUtf8(avg_);
		}

		private void setAvg(
				String value) {
			value.getClass();

			avg_ = value;
		}

		private void clearAvg() {

			avg_ = getDefaultInstance().getAvg();
		}

		private void setAvgBytes(
				ByteString value) {
			value.getClass();
			AbstractMessageLite.checkByteStringIsUtf8(value);
			avg_ = value.toStringUtf8();
		}

		public long getScore() {
			return score_;
		}

		private void setScore(long value) {

			score_ = value;
		}

		private void clearScore() {

			score_ = 0L;
		}

		public long getCtm() {
			return ctm_;
		}

		private void setCtm(long value) {

			ctm_ = value;
		}

		private void clearCtm() {

			ctm_ = 0L;
		}

		public boolean getLucky() {
			return lucky_;
		}

		private void setLucky(boolean value) {

			lucky_ = value;
		}

		private void clearLucky() {

			lucky_ = false;
		}

		public long getUid() {
			return uid_;
		}

		private void setUid(long value) {

			uid_ = value;
		}

		private void clearUid() {

			uid_ = 0L;
		}

		public static PbScorePacket.ScorePacketGetRecord parseFrom(
				ByteString data)
				throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data);
		}

		public static PbScorePacket.ScorePacketGetRecord parseFrom(
				ByteString data,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data, extensionRegistry);
		}

		public static PbScorePacket.ScorePacketGetRecord parseFrom(byte[] data)
				throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data);
		}

		public static PbScorePacket.ScorePacketGetRecord parseFrom(
				byte[] data,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data, extensionRegistry);
		}

		public static PbScorePacket.ScorePacketGetRecord parseFrom(InputStream input)
				throws IOException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, input);
		}

		public static PbScorePacket.ScorePacketGetRecord parseFrom(
				InputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, input, extensionRegistry);
		}

		public static PbScorePacket.ScorePacketGetRecord parseDelimitedFrom(InputStream input)
				throws IOException {
			return GeneratedMessageLite.parseDelimitedFrom(
					DEFAULT_INSTANCE, input);
		}

		public static PbScorePacket.ScorePacketGetRecord parseDelimitedFrom(
				InputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return GeneratedMessageLite.parseDelimitedFrom(
					DEFAULT_INSTANCE, input, extensionRegistry);
		}

		public static PbScorePacket.ScorePacketGetRecord parseFrom(
				CodedInputStream input)
				throws IOException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, input);
		}

		public static PbScorePacket.ScorePacketGetRecord parseFrom(
				CodedInputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, input, extensionRegistry);
		}

		public static PbScorePacket.ScorePacketGetRecord parseFrom(ByteBuffer data)
				throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data);
		}

		public static PbScorePacket.ScorePacketGetRecord parseFrom(
				ByteBuffer data,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data, extensionRegistry);
		}

		public static Builder newBuilder() {
			return (Builder) DEFAULT_INSTANCE.createBuilder();
		}

		public static Builder newBuilder(PbScorePacket.ScorePacketGetRecord prototype) {
			return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
		}

		public static final class Builder extends
				GeneratedMessageLite.Builder<
						PbScorePacket.ScorePacketGetRecord, Builder>
				implements
				PbScorePacket.ScorePacketGetRecordOrBuilder {

			private Builder() {
				super(DEFAULT_INSTANCE);
			}

			public String getName() {
				return instance.getName();
			}

			public ByteString
			getNameBytes() {
				return instance.getNameBytes();
			}

			public Builder setName(
					String value) {
				copyOnWrite();
				instance.setName(value);
				return this;
			}

			public Builder clearName() {
				copyOnWrite();
				instance.clearName();
				return this;
			}

			public Builder setNameBytes(
					ByteString value) {
				copyOnWrite();
				instance.setNameBytes(value);
				return this;
			}

			public String getAvg() {
				return instance.getAvg();
			}

			public ByteString
			getAvgBytes() {
				return instance.getAvgBytes();
			}

			public Builder setAvg(
					String value) {
				copyOnWrite();
				instance.setAvg(value);
				return this;
			}

			public Builder clearAvg() {
				copyOnWrite();
				instance.clearAvg();
				return this;
			}

			public Builder setAvgBytes(
					ByteString value) {
				copyOnWrite();
				instance.setAvgBytes(value);
				return this;
			}

			public long getScore() {
				return instance.getScore();
			}

			public Builder setScore(long value) {
				copyOnWrite();
				instance.setScore(value);
				return this;
			}

			public Builder clearScore() {
				copyOnWrite();
				instance.clearScore();
				return this;
			}

			public long getCtm() {
				return instance.getCtm();
			}

			public Builder setCtm(long value) {
				copyOnWrite();
				instance.setCtm(value);
				return this;
			}

			public Builder clearCtm() {
				copyOnWrite();
				instance.clearCtm();
				return this;
			}

			public boolean getLucky() {
				return instance.getLucky();
			}

			public Builder setLucky(boolean value) {
				copyOnWrite();
				instance.setLucky(value);
				return this;
			}

			public Builder clearLucky() {
				copyOnWrite();
				instance.clearLucky();
				return this;
			}

			public long getUid() {
				return instance.getUid();
			}

			public Builder setUid(long value) {
				copyOnWrite();
				instance.setUid(value);
				return this;
			}

			public Builder clearUid() {
				copyOnWrite();
				instance.clearUid();
				return this;
			}

		}

		@Override
		@SuppressWarnings("unchecked")
		protected final Object dynamicMethod(
				MethodToInvoke method,
				Object arg0, Object arg1) {
			switch (method) {
				case NEW_MUTABLE_INSTANCE: {
					return new PbScorePacket.ScorePacketGetRecord();
				}
				case NEW_BUILDER: {
					return new PbScorePacket.ScorePacketGetRecord.Builder();
				}
				case BUILD_MESSAGE_INFO: {
					Object[] objects = new Object[]{
							"name_",
							"avg_",
							"score_",
							"ctm_",
							"lucky_",
							"uid_",
					};
					String info =
							"\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u0208\u0002\u0208" +
									"\u0003\u0002\u0004\u0002\u0005\u0007\u0006\u0002";
					return newMessageInfo(DEFAULT_INSTANCE, info, objects);
				}
				case GET_DEFAULT_INSTANCE: {
					return DEFAULT_INSTANCE;
				}
				case GET_PARSER: {
					com.google.protobuf.Parser<PbScorePacket.ScorePacketGetRecord> parser = PARSER;
					if (parser == null) {
						synchronized (PbScorePacket.ScorePacketGetRecord.class) {
							parser = PARSER;
							if (parser == null) {
								parser =
										new DefaultInstanceBasedParser<PbScorePacket.ScorePacketGetRecord>(DEFAULT_INSTANCE);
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

		private static final PbScorePacket.ScorePacketGetRecord DEFAULT_INSTANCE;

		static {
			ScorePacketGetRecord defaultInstance = new ScorePacketGetRecord();
			DEFAULT_INSTANCE = defaultInstance;
			GeneratedMessageLite.registerDefaultInstance(ScorePacketGetRecord.class, defaultInstance);
		}

		public static PbScorePacket.ScorePacketGetRecord getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		private static volatile com.google.protobuf.Parser<ScorePacketGetRecord> PARSER;

		public static com.google.protobuf.Parser<ScorePacketGetRecord> parser() {
			return DEFAULT_INSTANCE.getParserForType();
		}

	}

	public interface ScorePacketDetailQueryOrBuilder extends MessageLiteOrBuilder {
		long getId();
	}

	public static final class ScorePacketDetailQuery
			extends GeneratedMessageLite<ScorePacketDetailQuery, ScorePacketDetailQuery.Builder>
			implements ScorePacketDetailQueryOrBuilder {
		public static final int ID_FIELD_NUMBER = 1;
		private long id_;

		private ScorePacketDetailQuery() {
		}

		public long getId() {
			return id_;
		}

		private void setId(long value) {

			id_ = value;
		}

		private void clearId() {

			id_ = 0L;
		}

		public static PbScorePacket.ScorePacketDetailQuery parseFrom(
				ByteString data)
				throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data);
		}

		public static PbScorePacket.ScorePacketDetailQuery parseFrom(
				ByteString data,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data, extensionRegistry);
		}

		public static PbScorePacket.ScorePacketDetailQuery parseFrom(byte[] data)
				throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data);
		}

		public static PbScorePacket.ScorePacketDetailQuery parseFrom(
				byte[] data,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data, extensionRegistry);
		}

		public static PbScorePacket.ScorePacketDetailQuery parseFrom(InputStream input)
				throws IOException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, input);
		}

		public static PbScorePacket.ScorePacketDetailQuery parseFrom(
				InputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, input, extensionRegistry);
		}

		public static PbScorePacket.ScorePacketDetailQuery parseDelimitedFrom(InputStream input)
				throws IOException {
			return GeneratedMessageLite.parseDelimitedFrom(
					DEFAULT_INSTANCE, input);
		}

		public static PbScorePacket.ScorePacketDetailQuery parseDelimitedFrom(
				InputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return GeneratedMessageLite.parseDelimitedFrom(
					DEFAULT_INSTANCE, input, extensionRegistry);
		}

		public static PbScorePacket.ScorePacketDetailQuery parseFrom(
				CodedInputStream input)
				throws IOException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, input);
		}

		public static PbScorePacket.ScorePacketDetailQuery parseFrom(
				CodedInputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, input, extensionRegistry);
		}

		public static PbScorePacket.ScorePacketDetailQuery parseFrom(ByteBuffer data)
				throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data);
		}

		public static PbScorePacket.ScorePacketDetailQuery parseFrom(
				ByteBuffer data,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data, extensionRegistry);
		}

		public static Builder newBuilder() {
			return (Builder) DEFAULT_INSTANCE.createBuilder();
		}

		public static Builder newBuilder(PbScorePacket.ScorePacketDetailQuery prototype) {
			return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
		}

		public static final class Builder extends
				GeneratedMessageLite.Builder<
						PbScorePacket.ScorePacketDetailQuery, Builder>
				implements
				PbScorePacket.ScorePacketDetailQueryOrBuilder {

			private Builder() {
				super(DEFAULT_INSTANCE);
			}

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
		@SuppressWarnings("unchecked")
		protected final Object dynamicMethod(
				MethodToInvoke method,
				Object arg0, Object arg1) {
			switch (method) {
				case NEW_MUTABLE_INSTANCE: {
					return new PbScorePacket.ScorePacketDetailQuery();
				}
				case NEW_BUILDER: {
					return new PbScorePacket.ScorePacketDetailQuery.Builder();
				}
				case BUILD_MESSAGE_INFO: {
					Object[] objects = new Object[]{
							"id_",
					};
					String info =
							"\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0002";
					return newMessageInfo(DEFAULT_INSTANCE, info, objects);
				}
				case GET_DEFAULT_INSTANCE: {
					return DEFAULT_INSTANCE;
				}
				case GET_PARSER: {
					com.google.protobuf.Parser<PbScorePacket.ScorePacketDetailQuery> parser = PARSER;
					if (parser == null) {
						synchronized (PbScorePacket.ScorePacketDetailQuery.class) {
							parser = PARSER;
							if (parser == null) {
								parser =
										new DefaultInstanceBasedParser<PbScorePacket.ScorePacketDetailQuery>(DEFAULT_INSTANCE);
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

		private static final PbScorePacket.ScorePacketDetailQuery DEFAULT_INSTANCE;

		static {
			ScorePacketDetailQuery defaultInstance = new ScorePacketDetailQuery();
			DEFAULT_INSTANCE = defaultInstance;
			GeneratedMessageLite.registerDefaultInstance(ScorePacketDetailQuery.class, defaultInstance);
		}

		public static PbScorePacket.ScorePacketDetailQuery getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		private static volatile com.google.protobuf.Parser<ScorePacketDetailQuery> PARSER;

		public static com.google.protobuf.Parser<ScorePacketDetailQuery> parser() {
			return DEFAULT_INSTANCE.getParserForType();
		}

	}

	public interface ScorePacketStatusQueryResponseOrBuilder extends MessageLiteOrBuilder {
		long getStatus();
	}

	public static final class ScorePacketStatusQueryResponse
			extends GeneratedMessageLite<ScorePacketStatusQueryResponse, ScorePacketStatusQueryResponse.Builder>
			implements ScorePacketStatusQueryResponseOrBuilder {
		public static final int STATUS_FIELD_NUMBER = 1;
		private long status_;

		private ScorePacketStatusQueryResponse() {
		}

		public long getStatus() {
			return status_;
		}

		private void setStatus(long value) {

			status_ = value;
		}

		private void clearStatus() {

			status_ = 0L;
		}

		public static PbScorePacket.ScorePacketStatusQueryResponse parseFrom(
				ByteString data)
				throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data);
		}

		public static PbScorePacket.ScorePacketStatusQueryResponse parseFrom(
				ByteString data,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data, extensionRegistry);
		}

		public static PbScorePacket.ScorePacketStatusQueryResponse parseFrom(byte[] data)
				throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data);
		}

		public static PbScorePacket.ScorePacketStatusQueryResponse parseFrom(
				byte[] data,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data, extensionRegistry);
		}

		public static PbScorePacket.ScorePacketStatusQueryResponse parseFrom(InputStream input)
				throws IOException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, input);
		}

		public static PbScorePacket.ScorePacketStatusQueryResponse parseFrom(
				InputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, input, extensionRegistry);
		}

		public static PbScorePacket.ScorePacketStatusQueryResponse parseDelimitedFrom(InputStream input)
				throws IOException {
			return GeneratedMessageLite.parseDelimitedFrom(
					DEFAULT_INSTANCE, input);
		}

		public static PbScorePacket.ScorePacketStatusQueryResponse parseDelimitedFrom(
				InputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return GeneratedMessageLite.parseDelimitedFrom(
					DEFAULT_INSTANCE, input, extensionRegistry);
		}

		public static PbScorePacket.ScorePacketStatusQueryResponse parseFrom(
				CodedInputStream input)
				throws IOException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, input);
		}

		public static PbScorePacket.ScorePacketStatusQueryResponse parseFrom(
				CodedInputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, input, extensionRegistry);
		}

		public static PbScorePacket.ScorePacketStatusQueryResponse parseFrom(ByteBuffer data)
				throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data);
		}

		public static PbScorePacket.ScorePacketStatusQueryResponse parseFrom(
				ByteBuffer data,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data, extensionRegistry);
		}

		public static Builder newBuilder() {
			return (Builder) DEFAULT_INSTANCE.createBuilder();
		}

		public static Builder newBuilder(PbScorePacket.ScorePacketStatusQueryResponse prototype) {
			return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
		}

		public static final class Builder extends
				GeneratedMessageLite.Builder<
						PbScorePacket.ScorePacketStatusQueryResponse, Builder>
				implements
				PbScorePacket.ScorePacketStatusQueryResponseOrBuilder {

			private Builder() {
				super(DEFAULT_INSTANCE);
			}

			public long getStatus() {
				return instance.getStatus();
			}

			public Builder setStatus(long value) {
				copyOnWrite();
				instance.setStatus(value);
				return this;
			}

			public Builder clearStatus() {
				copyOnWrite();
				instance.clearStatus();
				return this;
			}

		}

		@Override
		@SuppressWarnings("unchecked")
		protected final Object dynamicMethod(
				MethodToInvoke method,
				Object arg0, Object arg1) {
			switch (method) {
				case NEW_MUTABLE_INSTANCE: {
					return new PbScorePacket.ScorePacketStatusQueryResponse();
				}
				case NEW_BUILDER: {
					return new PbScorePacket.ScorePacketStatusQueryResponse.Builder();
				}
				case BUILD_MESSAGE_INFO: {
					Object[] objects = new Object[]{
							"status_",
					};
					String info =
							"\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0002";
					return newMessageInfo(DEFAULT_INSTANCE, info, objects);
				}
				case GET_DEFAULT_INSTANCE: {
					return DEFAULT_INSTANCE;
				}
				case GET_PARSER: {
					com.google.protobuf.Parser<PbScorePacket.ScorePacketStatusQueryResponse> parser = PARSER;
					if (parser == null) {
						synchronized (PbScorePacket.ScorePacketStatusQueryResponse.class) {
							parser = PARSER;
							if (parser == null) {
								parser =
										new DefaultInstanceBasedParser<PbScorePacket.ScorePacketStatusQueryResponse>(DEFAULT_INSTANCE);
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

		private static final PbScorePacket.ScorePacketStatusQueryResponse DEFAULT_INSTANCE;

		static {
			ScorePacketStatusQueryResponse defaultInstance = new ScorePacketStatusQueryResponse();
			DEFAULT_INSTANCE = defaultInstance;
			GeneratedMessageLite.registerDefaultInstance(ScorePacketStatusQueryResponse.class, defaultInstance);
		}

		public static PbScorePacket.ScorePacketStatusQueryResponse getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		private static volatile com.google.protobuf.Parser<ScorePacketStatusQueryResponse> PARSER;

		public static com.google.protobuf.Parser<ScorePacketStatusQueryResponse> parser() {
			return DEFAULT_INSTANCE.getParserForType();
		}

	}

	public interface ScorePacketStatusQueryOrBuilder extends MessageLiteOrBuilder {
		long getId();
	}

	public static final class ScorePacketStatusQuery
			extends GeneratedMessageLite<ScorePacketStatusQuery, PbScorePacket.ScorePacketStatusQuery.Builder>
			implements ScorePacketStatusQueryOrBuilder {
		public static final int ID_FIELD_NUMBER = 1;
		private long id_;

		private ScorePacketStatusQuery() {
		}

		public long getId() {
			return id_;
		}

		private void setId(long value) {

			id_ = value;
		}

		private void clearId() {

			id_ = 0L;
		}

		public static PbScorePacket.ScorePacketStatusQuery parseFrom(
				ByteString data)
				throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data);
		}

		public static PbScorePacket.ScorePacketStatusQuery parseFrom(
				ByteString data,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data, extensionRegistry);
		}

		public static PbScorePacket.ScorePacketStatusQuery parseFrom(byte[] data)
				throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data);
		}

		public static PbScorePacket.ScorePacketStatusQuery parseFrom(
				byte[] data,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data, extensionRegistry);
		}

		public static PbScorePacket.ScorePacketStatusQuery parseFrom(InputStream input)
				throws IOException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, input);
		}

		public static PbScorePacket.ScorePacketStatusQuery parseFrom(
				InputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, input, extensionRegistry);
		}

		public static PbScorePacket.ScorePacketStatusQuery parseDelimitedFrom(InputStream input)
				throws IOException {
			return GeneratedMessageLite.parseDelimitedFrom(
					DEFAULT_INSTANCE, input);
		}

		public static PbScorePacket.ScorePacketStatusQuery parseDelimitedFrom(
				InputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return GeneratedMessageLite.parseDelimitedFrom(
					DEFAULT_INSTANCE, input, extensionRegistry);
		}

		public static PbScorePacket.ScorePacketStatusQuery parseFrom(
				CodedInputStream input)
				throws IOException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, input);
		}

		public static PbScorePacket.ScorePacketStatusQuery parseFrom(
				CodedInputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, input, extensionRegistry);
		}

		public static PbScorePacket.ScorePacketStatusQuery parseFrom(ByteBuffer data)
				throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data);
		}

		public static PbScorePacket.ScorePacketStatusQuery parseFrom(
				ByteBuffer data,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data, extensionRegistry);
		}

		public static Builder newBuilder() {
			return (Builder) DEFAULT_INSTANCE.createBuilder();
		}

		public static Builder newBuilder(PbScorePacket.ScorePacketStatusQuery prototype) {
			return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
		}

		public static final class Builder extends
				GeneratedMessageLite.Builder<
						PbScorePacket.ScorePacketStatusQuery, Builder>
				implements
				PbScorePacket.ScorePacketStatusQueryOrBuilder {

			private Builder() {
				super(DEFAULT_INSTANCE);
			}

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
		@SuppressWarnings("unchecked")
		protected final Object dynamicMethod(
				MethodToInvoke method,
				Object arg0, Object arg1) {
			switch (method) {
				case NEW_MUTABLE_INSTANCE: {
					return new PbScorePacket.ScorePacketStatusQuery();
				}
				case NEW_BUILDER: {
					return new PbScorePacket.ScorePacketStatusQuery.Builder();
				}
				case BUILD_MESSAGE_INFO: {
					Object[] objects = new Object[]{
							"id_",
					};
					String info =
							"\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0002";
					return newMessageInfo(DEFAULT_INSTANCE, info, objects);
				}
				case GET_DEFAULT_INSTANCE: {
					return DEFAULT_INSTANCE;
				}
				case GET_PARSER: {
					com.google.protobuf.Parser<PbScorePacket.ScorePacketStatusQuery> parser = PARSER;
					if (parser == null) {
						synchronized (PbScorePacket.ScorePacketStatusQuery.class) {
							parser = PARSER;
							if (parser == null) {
								parser =
										new DefaultInstanceBasedParser<PbScorePacket.ScorePacketStatusQuery>(DEFAULT_INSTANCE);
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

		private static final PbScorePacket.ScorePacketStatusQuery DEFAULT_INSTANCE;

		static {
			ScorePacketStatusQuery defaultInstance = new ScorePacketStatusQuery();
			DEFAULT_INSTANCE = defaultInstance;
			GeneratedMessageLite.registerDefaultInstance(ScorePacketStatusQuery.class, defaultInstance);
		}

		public static PbScorePacket.ScorePacketStatusQuery getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		private static volatile com.google.protobuf.Parser<ScorePacketStatusQuery> PARSER;

		public static com.google.protobuf.Parser<ScorePacketStatusQuery> parser() {
			return DEFAULT_INSTANCE.getParserForType();
		}

	}

	public interface ScorePacketSendQueryResponseOrBuilder extends MessageLiteOrBuilder {
		long getId();

		long getEtm();
	}

	public static final class ScorePacketSendQueryResponse
			extends GeneratedMessageLite<ScorePacketSendQueryResponse, ScorePacketSendQueryResponse.Builder>
			implements ScorePacketSendQueryResponseOrBuilder {
		public static final int ID_FIELD_NUMBER = 1;
		private long id_;

		public static final int ETM_FIELD_NUMBER = 2;
		private long etm_;

		private ScorePacketSendQueryResponse() {
		}

		public long getId() {
			return id_;
		}

		private void setId(long value) {

			id_ = value;
		}

		private void clearId() {

			id_ = 0L;
		}

		public long getEtm() {
			return etm_;
		}

		private void setEtm(long value) {

			etm_ = value;
		}

		private void clearEtm() {

			etm_ = 0L;
		}

		public static PbScorePacket.ScorePacketSendQueryResponse parseFrom(
				ByteString data)
				throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data);
		}

		public static PbScorePacket.ScorePacketSendQueryResponse parseFrom(
				ByteString data,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data, extensionRegistry);
		}

		public static PbScorePacket.ScorePacketSendQueryResponse parseFrom(byte[] data)
				throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data);
		}

		public static PbScorePacket.ScorePacketSendQueryResponse parseFrom(
				byte[] data,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data, extensionRegistry);
		}

		public static PbScorePacket.ScorePacketSendQueryResponse parseFrom(InputStream input)
				throws IOException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, input);
		}

		public static PbScorePacket.ScorePacketSendQueryResponse parseFrom(
				InputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, input, extensionRegistry);
		}

		public static PbScorePacket.ScorePacketSendQueryResponse parseDelimitedFrom(InputStream input)
				throws IOException {
			return GeneratedMessageLite.parseDelimitedFrom(
					DEFAULT_INSTANCE, input);
		}

		public static PbScorePacket.ScorePacketSendQueryResponse parseDelimitedFrom(
				InputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return GeneratedMessageLite.parseDelimitedFrom(
					DEFAULT_INSTANCE, input, extensionRegistry);
		}

		public static PbScorePacket.ScorePacketSendQueryResponse parseFrom(
				CodedInputStream input)
				throws IOException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, input);
		}

		public static PbScorePacket.ScorePacketSendQueryResponse parseFrom(
				CodedInputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, input, extensionRegistry);
		}

		public static PbScorePacket.ScorePacketSendQueryResponse parseFrom(ByteBuffer data)
				throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data);
		}

		public static PbScorePacket.ScorePacketSendQueryResponse parseFrom(
				ByteBuffer data,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data, extensionRegistry);
		}

		public static Builder newBuilder() {
			return (Builder) DEFAULT_INSTANCE.createBuilder();
		}

		public static Builder newBuilder(PbScorePacket.ScorePacketSendQueryResponse prototype) {
			return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
		}

		public static final class Builder extends
				GeneratedMessageLite.Builder<
						PbScorePacket.ScorePacketSendQueryResponse, Builder>
				implements
				PbScorePacket.ScorePacketSendQueryResponseOrBuilder {

			private Builder() {
				super(DEFAULT_INSTANCE);
			}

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

			public long getEtm() {
				return instance.getEtm();
			}

			public Builder setEtm(long value) {
				copyOnWrite();
				instance.setEtm(value);
				return this;
			}

			public Builder clearEtm() {
				copyOnWrite();
				instance.clearEtm();
				return this;
			}

		}

		@Override
		@SuppressWarnings("unchecked")
		protected final Object dynamicMethod(
				MethodToInvoke method,
				Object arg0, Object arg1) {
			switch (method) {
				case NEW_MUTABLE_INSTANCE: {
					return new PbScorePacket.ScorePacketSendQueryResponse();
				}
				case NEW_BUILDER: {
					return new PbScorePacket.ScorePacketSendQueryResponse.Builder();
				}
				case BUILD_MESSAGE_INFO: {
					Object[] objects = new Object[]{
							"id_",
							"etm_",
					};
					String info =
							"\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0002\u0002\u0002";
					return newMessageInfo(DEFAULT_INSTANCE, info, objects);
				}
				case GET_DEFAULT_INSTANCE: {
					return DEFAULT_INSTANCE;
				}
				case GET_PARSER: {
					com.google.protobuf.Parser<PbScorePacket.ScorePacketSendQueryResponse> parser = PARSER;
					if (parser == null) {
						synchronized (PbScorePacket.ScorePacketSendQueryResponse.class) {
							parser = PARSER;
							if (parser == null) {
								parser =
										new DefaultInstanceBasedParser<PbScorePacket.ScorePacketSendQueryResponse>(DEFAULT_INSTANCE);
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

		private static final PbScorePacket.ScorePacketSendQueryResponse DEFAULT_INSTANCE;

		static {
			ScorePacketSendQueryResponse defaultInstance = new ScorePacketSendQueryResponse();
			DEFAULT_INSTANCE = defaultInstance;
			GeneratedMessageLite.registerDefaultInstance(ScorePacketSendQueryResponse.class, defaultInstance);
		}

		public static PbScorePacket.ScorePacketSendQueryResponse getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		private static volatile com.google.protobuf.Parser<ScorePacketSendQueryResponse> PARSER;

		public static com.google.protobuf.Parser<ScorePacketSendQueryResponse> parser() {
			return DEFAULT_INSTANCE.getParserForType();
		}

	}

	public interface ScorePacketSendQueryOrBuilder extends MessageLiteOrBuilder {
		PbTypes.ScorePacketType getType();

		int getTypeValue();

		long getScore();

		long getNum();

		long getUid();

		long getGid();

		String getDetail();

		ByteString getDetailBytes();
	}

	public static final class ScorePacketSendQuery
			extends GeneratedMessageLite<ScorePacketSendQuery, ScorePacketSendQuery.Builder>
			implements ScorePacketSendQueryOrBuilder {
		public static final int TYPE_FIELD_NUMBER = 1;
		private int type_;

		public static final int SCORE_FIELD_NUMBER = 2;
		private long score_;

		public static final int NUM_FIELD_NUMBER = 3;
		private long num_;

		public static final int UID_FIELD_NUMBER = 4;
		private long uid_;

		public static final int GID_FIELD_NUMBER = 5;
		private long gid_;

		public static final int DETAIL_FIELD_NUMBER = 6;
		private String detail_;

		private ScorePacketSendQuery() {
			detail_ = "";
		}

		public int getTypeValue() {
			return type_;
		}

		public PbTypes.ScorePacketType getType() {
			PbTypes.ScorePacketType result = PbTypes.ScorePacketType.forNumber(type_);
			return result == null ? PbTypes.ScorePacketType.UNRECOGNIZED : result;
		}

		private void setTypeValue(int value) {
			type_ = value;
		}

		private void setType(PbTypes.ScorePacketType value) {
			value.getClass();
			type_ = value.getNumber();
		}

		private void clearType() {

			type_ = 0;
		}

		public long getScore() {
			return score_;
		}

		private void setScore(long value) {

			score_ = value;
		}

		private void clearScore() {

			score_ = 0L;
		}

		public long getNum() {
			return num_;
		}

		private void setNum(long value) {

			num_ = value;
		}

		private void clearNum() {

			num_ = 0L;
		}

		public long getUid() {
			return uid_;
		}

		private void setUid(long value) {

			uid_ = value;
		}

		private void clearUid() {

			uid_ = 0L;
		}

		public long getGid() {
			return gid_;
		}

		private void setGid(long value) {

			gid_ = value;
		}

		private void clearGid() {

			gid_ = 0L;
		}

		public String getDetail() {
			return detail_;
		}

		public ByteString
		getDetailBytes() {
			return ByteString.copyFromUtf8(detail_);
		}

		private void setDetail(
				String value) {
			value.getClass();

			detail_ = value;
		}

		private void clearDetail() {

			detail_ = getDefaultInstance().getDetail();
		}

		private void setDetailBytes(
				ByteString value) {
			value.getClass();
			AbstractMessageLite.checkByteStringIsUtf8(value);
			detail_ = value.toStringUtf8();
		}

		public static PbScorePacket.ScorePacketSendQuery parseFrom(
				ByteString data)
				throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data);
		}

		public static PbScorePacket.ScorePacketSendQuery parseFrom(
				ByteString data,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data, extensionRegistry);
		}

		public static PbScorePacket.ScorePacketSendQuery parseFrom(byte[] data)
				throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data);
		}

		public static PbScorePacket.ScorePacketSendQuery parseFrom(
				byte[] data,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data, extensionRegistry);
		}

		public static PbScorePacket.ScorePacketSendQuery parseFrom(InputStream input)
				throws IOException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, input);
		}

		public static PbScorePacket.ScorePacketSendQuery parseFrom(
				InputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, input, extensionRegistry);
		}

		public static PbScorePacket.ScorePacketSendQuery parseDelimitedFrom(InputStream input)
				throws IOException {
			return GeneratedMessageLite.parseDelimitedFrom(
					DEFAULT_INSTANCE, input);
		}

		public static PbScorePacket.ScorePacketSendQuery parseDelimitedFrom(
				InputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return GeneratedMessageLite.parseDelimitedFrom(
					DEFAULT_INSTANCE, input, extensionRegistry);
		}

		public static PbScorePacket.ScorePacketSendQuery parseFrom(
				CodedInputStream input)
				throws IOException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, input);
		}

		public static PbScorePacket.ScorePacketSendQuery parseFrom(
				CodedInputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, input, extensionRegistry);
		}

		public static PbScorePacket.ScorePacketSendQuery parseFrom(ByteBuffer data)
				throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data);
		}

		public static PbScorePacket.ScorePacketSendQuery parseFrom(
				ByteBuffer data,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data, extensionRegistry);
		}

		public static Builder newBuilder() {
			return (Builder) DEFAULT_INSTANCE.createBuilder();
		}

		public static Builder newBuilder(PbScorePacket.ScorePacketSendQuery prototype) {
			return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
		}

		public static final class Builder extends
				GeneratedMessageLite.Builder<
						PbScorePacket.ScorePacketSendQuery, Builder>
				implements
				PbScorePacket.ScorePacketSendQueryOrBuilder {

			private Builder() {
				super(DEFAULT_INSTANCE);
			}

			public int getTypeValue() {
				return instance.getTypeValue();
			}

			public Builder setTypeValue(int value) {
				copyOnWrite();
				instance.setTypeValue(value);
				return this;
			}

			public PbTypes.ScorePacketType getType() {
				return instance.getType();
			}

			public Builder setType(PbTypes.ScorePacketType value) {
				copyOnWrite();
				instance.setType(value);
				return this;
			}

			public Builder clearType() {
				copyOnWrite();
				instance.clearType();
				return this;
			}

			public long getScore() {
				return instance.getScore();
			}

			public Builder setScore(long value) {
				copyOnWrite();
				instance.setScore(value);
				return this;
			}

			public Builder clearScore() {
				copyOnWrite();
				instance.clearScore();
				return this;
			}

			public long getNum() {
				return instance.getNum();
			}

			public Builder setNum(long value) {
				copyOnWrite();
				instance.setNum(value);
				return this;
			}

			public Builder clearNum() {
				copyOnWrite();
				instance.clearNum();
				return this;
			}

			public long getUid() {
				return instance.getUid();
			}

			public Builder setUid(long value) {
				copyOnWrite();
				instance.setUid(value);
				return this;
			}

			public Builder clearUid() {
				copyOnWrite();
				instance.clearUid();
				return this;
			}

			public long getGid() {
				return instance.getGid();
			}

			public Builder setGid(long value) {
				copyOnWrite();
				instance.setGid(value);
				return this;
			}

			public Builder clearGid() {
				copyOnWrite();
				instance.clearGid();
				return this;
			}

			public String getDetail() {
				return instance.getDetail();
			}

			public ByteString
			getDetailBytes() {
				return instance.getDetailBytes();
			}

			public Builder setDetail(
					String value) {
				copyOnWrite();
				instance.setDetail(value);
				return this;
			}

			public Builder clearDetail() {
				copyOnWrite();
				instance.clearDetail();
				return this;
			}

			public Builder setDetailBytes(
					ByteString value) {
				copyOnWrite();
				instance.setDetailBytes(value);
				return this;
			}

		}

		@Override
		@SuppressWarnings("unchecked")
		protected final Object dynamicMethod(
				MethodToInvoke method,
				Object arg0, Object arg1) {
			switch (method) {
				case NEW_MUTABLE_INSTANCE: {
					return new PbScorePacket.ScorePacketSendQuery();
				}
				case NEW_BUILDER: {
					return new PbScorePacket.ScorePacketSendQuery.Builder();
				}
				case BUILD_MESSAGE_INFO: {
					Object[] objects = new Object[]{
							"type_",
							"score_",
							"num_",
							"uid_",
							"gid_",
							"detail_",
					};
					String info =
							"\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\f\u0002\u0002" +
									"\u0003\u0002\u0004\u0002\u0005\u0002\u0006\u0208";
					return newMessageInfo(DEFAULT_INSTANCE, info, objects);
				}
				case GET_DEFAULT_INSTANCE: {
					return DEFAULT_INSTANCE;
				}
				case GET_PARSER: {
					com.google.protobuf.Parser<PbScorePacket.ScorePacketSendQuery> parser = PARSER;
					if (parser == null) {
						synchronized (PbScorePacket.ScorePacketSendQuery.class) {
							parser = PARSER;
							if (parser == null) {
								parser =
										new DefaultInstanceBasedParser<PbScorePacket.ScorePacketSendQuery>(DEFAULT_INSTANCE);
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

		private static final PbScorePacket.ScorePacketSendQuery DEFAULT_INSTANCE;

		static {
			ScorePacketSendQuery defaultInstance = new ScorePacketSendQuery();
			DEFAULT_INSTANCE = defaultInstance;
			GeneratedMessageLite.registerDefaultInstance(ScorePacketSendQuery.class, defaultInstance);
		}

		public static PbScorePacket.ScorePacketSendQuery getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		private static volatile com.google.protobuf.Parser<ScorePacketSendQuery> PARSER;

		public static com.google.protobuf.Parser<ScorePacketSendQuery> parser() {
			return DEFAULT_INSTANCE.getParserForType();
		}

	}


}
