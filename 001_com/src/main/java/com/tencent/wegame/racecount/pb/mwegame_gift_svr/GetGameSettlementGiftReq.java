/*
 * Defines an immutable protobuf request message with two optional fields, an INT64 under tag 1 and
 * a STRING under tag 2, plus a byte string of any fields it does not recognise. The nested Builder
 * collects values and build() makes the message. The private adapter turns messages into bytes and
 * back. decode reads tags into a Builder, and newBuilder() copies a message back into one, so
 * reading, editing and rebuilding a message keeps unknown fields as they were.
 */
package com.tencent.wegame.racecount.pb.mwegame_gift_svr;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class GetGameSettlementGiftReq extends Message<com.tencent.wegame.racecount.pb.mwegame_gift_svr.GetGameSettlementGiftReq, com.tencent.wegame.racecount.pb.mwegame_gift_svr.GetGameSettlementGiftReq.Builder> {
	/**
	 * The only adapter instance; both constructors hand it to the Message superclass, which uses
	 * it to serialize this type.
	 */
	public static final ProtoAdapter<com.tencent.wegame.racecount.pb.mwegame_gift_svr.GetGameSettlementGiftReq> ADAPTER = new ProtoAdapter_GetGameSettlementGiftReq();

	private static final long serialVersionUID = 0L;

	/**
	 * The shown code never fills in this value; a field missing from the wire stays null, so
	 * callers must substitute the default themselves.
	 */
	public static final Long DEFAULT_GAME_ID = 0L;

	public static final String DEFAULT_USER_ID = "";

	/**
	 * 游戏id
	 */
	@WireField(
			tag = 1,
			adapter = "com.squareup.wire.ProtoAdapter#INT64"
	)
	public final Long game_id;

	@WireField(
			tag = 2,
			adapter = "com.squareup.wire.ProtoAdapter#STRING"
	)
	public final String user_id;

	public GetGameSettlementGiftReq(Long game_id, String user_id) {
		this(game_id, user_id, ByteString.EMPTY);
	}

	/**
	 * Neither field is checked, so either may be null; a null field is left out of the encoding,
	 * equality and toString.
	 */
	public GetGameSettlementGiftReq(Long game_id, String user_id, ByteString unknownFields) {
		super(ADAPTER, unknownFields);
		this.game_id = game_id;
		this.user_id = user_id;
	}

	/**
	 * Copies both fields and the unknown bytes, so calling build() on the result gives a message
	 * equal to this one.
	 */
	@Override
	public Builder newBuilder() {
		Builder builder = new Builder();
		builder.game_id = game_id;
		builder.user_id = user_id;
		builder.addUnknownFields(unknownFields());
		return builder;
	}

	/**
	 * Unknown bytes count toward equality, so two messages with the same fields but different
	 * unknown tags are not equal.
	 */
	@Override
	public boolean equals(Object other) {
		if (other == this) return true;
		if (!(other instanceof GetGameSettlementGiftReq)) return false;
		GetGameSettlementGiftReq o = (GetGameSettlementGiftReq) other;
		return unknownFields().equals(o.unknownFields())
				&& Internal.equals(game_id, o.game_id)
				&& Internal.equals(user_id, o.user_id);
	}

	/**
	 * The hash is cached in the inherited hashCode field, with 0 meaning "not yet computed", so a
	 * hash that works out to 0 is recomputed on every call. It is ((h*37)+g)*37+u, where h is the
	 * unknown-bytes hash, g and u the field hashes or 0 for null, and int overflow wraps.
	 */
	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = unknownFields().hashCode();
			result = result * 37 + (game_id != null ? game_id.hashCode() : 0);
			result = result * 37 + (user_id != null ? user_id.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	@Override
	public String toString() {
		// Each present field adds a leading ", ". The replace then swaps the first two characters
		// for the class name, so only game_id=5 prints "GetGameSettlementGiftReq{game_id=5}", and
		// with both null the clamped replace prints "GetGameSettlementGiftReq{}".
		StringBuilder builder = new StringBuilder();
		if (game_id != null) builder.append(", game_id=").append(game_id);
		if (user_id != null) builder.append(", user_id=").append(user_id);
		return builder.replace(0, 2, "GetGameSettlementGiftReq{").append('}').toString();
	}

	public static final class Builder extends Message.Builder<com.tencent.wegame.racecount.pb.mwegame_gift_svr.GetGameSettlementGiftReq, Builder> {
		public Long game_id;

		public String user_id;

		public Builder() {
		}

		/**
		 * 游戏id
		 */
		public Builder game_id(Long game_id) {
			this.game_id = game_id;
			return this;
		}

		public Builder user_id(String user_id) {
			this.user_id = user_id;
			return this;
		}

		@Override
		public GetGameSettlementGiftReq build() {
			return new GetGameSettlementGiftReq(game_id, user_id, super.buildUnknownFields());
		}
	}

	private static final class ProtoAdapter_GetGameSettlementGiftReq extends ProtoAdapter<com.tencent.wegame.racecount.pb.mwegame_gift_svr.GetGameSettlementGiftReq> {
		ProtoAdapter_GetGameSettlementGiftReq() {
			super(FieldEncoding.LENGTH_DELIMITED, com.tencent.wegame.racecount.pb.mwegame_gift_svr.GetGameSettlementGiftReq.class);
		}

		/**
		 * Must add up to exactly the bytes encode writes. For example, game_id 5 costs 2 bytes
		 * (tag and varint), user_id "ab" costs 4 (tag, length, two bytes), giving 6 plus the
		 * unknown bytes.
		 */
		@Override
		public int encodedSize(com.tencent.wegame.racecount.pb.mwegame_gift_svr.GetGameSettlementGiftReq value) {
			return (value.game_id != null ? ProtoAdapter.INT64.encodedSizeWithTag(1, value.game_id) : 0)
					+ (value.user_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.user_id) : 0)
					+ value.unknownFields().size();
		}

		@Override
		public void encode(ProtoWriter writer, com.tencent.wegame.racecount.pb.mwegame_gift_svr.GetGameSettlementGiftReq value) throws IOException {
			if (value.game_id != null) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.game_id);
			if (value.user_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.user_id);
			writer.writeBytes(value.unknownFields());
		}

		/**
		 * beginMessage and endMessage must be paired with the same token; nextTag returns -1 at
		 * the end of this message. If a tag repeats, the later value overwrites the earlier one in
		 * the builder.
		 */
		@Override
		public com.tencent.wegame.racecount.pb.mwegame_gift_svr.GetGameSettlementGiftReq decode(ProtoReader reader) throws IOException {
			Builder builder = new Builder();
			long token = reader.beginMessage();
			for (int tag; (tag = reader.nextTag()) != -1;) {
				switch (tag) {
					case 1: builder.game_id(ProtoAdapter.INT64.decode(reader)); break;
					case 2: builder.user_id(ProtoAdapter.STRING.decode(reader)); break;
					default: {
						// An unrecognised tag is read with the raw adapter for its wire type and
						// kept, so it is written back unchanged by encode.
						FieldEncoding fieldEncoding = reader.peekFieldEncoding();
						Object value = fieldEncoding.rawProtoAdapter().decode(reader);
						builder.addUnknownField(tag, fieldEncoding, value);
					}
				}
			}
			reader.endMessage(token);
			return builder.build();
		}

		/**
		 * No declared field is cleared here; only the unknown bytes are dropped.
		 */
		@Override
		public com.tencent.wegame.racecount.pb.mwegame_gift_svr.GetGameSettlementGiftReq redact(com.tencent.wegame.racecount.pb.mwegame_gift_svr.GetGameSettlementGiftReq value) {
			Builder builder = value.newBuilder();
			builder.clearUnknownFields();
			return builder.build();
		}
	}
}
