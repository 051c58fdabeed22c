/*
 * Defines an immutable protobuf response message holding five optional INT32 fields under tags 1
 * to 5, plus a byte string of unrecognised fields. The nested Builder gathers values and build()
 * makes the message. The private adapter encodes only non-null fields in tag order and then
 * appends the unknown bytes. Its decode fills a Builder tag by tag, so a message that is read,
 * copied with newBuilder(), changed and rebuilt keeps unknown fields. A field left null is never
 * put on the wire, while a field set to 0 is.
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

public final class GetGameSettlementGiftRsp extends Message<com.tencent.wegame.racecount.pb.mwegame_gift_svr.GetGameSettlementGiftRsp, com.tencent.wegame.racecount.pb.mwegame_gift_svr.GetGameSettlementGiftRsp.Builder> {
	/**
	 * The single adapter instance, passed to the Message superclass by both constructors so
	 * serialization of this type goes through it.
	 */
	public static final ProtoAdapter<com.tencent.wegame.racecount.pb.mwegame_gift_svr.GetGameSettlementGiftRsp> ADAPTER = new ProtoAdapter_GetGameSettlementGiftRsp();

	private static final long serialVersionUID = 0L;

	/**
	 * These DEFAULT constants are not read by the shown code; a field absent on the wire decodes
	 * as null, not 0, so readers must treat null and the default separately.
	 */
	public static final Integer DEFAULT_RESULT = 0;

	public static final Integer DEFAULT_REVARD_GIFT_NUM = 0;

	public static final Integer DEFAULT_COMPENSATE_GIFT_NUM = 0;

	public static final Integer DEFAULT_UNLOCK_GIFT_NUM = 0;

	public static final Integer DEFAULT_LOCK_GIFT_NUM = 0;

	@WireField(
			tag = 1,
			adapter = "com.squareup.wire.ProtoAdapter#INT32"
	)
	public final Integer result;

	/**
	 * 奖励的礼包数量
	 */
	@WireField(
			tag = 2,
			adapter = "com.squareup.wire.ProtoAdapter#INT32"
	)
	public final Integer revard_gift_num;

	/**
	 * 补偿的礼包数量
	 */
	@WireField(
			tag = 3,
			adapter = "com.squareup.wire.ProtoAdapter#INT32"
	)
	public final Integer compensate_gift_num;

	/**
	 * 解锁礼包数量
	 */
	@WireField(
			tag = 4,
			adapter = "com.squareup.wire.ProtoAdapter#INT32"
	)
	public final Integer unlock_gift_num;

	/**
	 * 锁住礼包数量
	 */
	@WireField(
			tag = 5,
			adapter = "com.squareup.wire.ProtoAdapter#INT32"
	)
	public final Integer lock_gift_num;

	public GetGameSettlementGiftRsp(Integer result, Integer revard_gift_num, Integer compensate_gift_num, Integer unlock_gift_num, Integer lock_gift_num) {
		this(result, revard_gift_num, compensate_gift_num, unlock_gift_num, lock_gift_num, ByteString.EMPTY);
	}

	/**
	 * No argument is validated; any of the five counts or result may be null, which drops that
	 * field from encoding, equality and toString.
	 */
	public GetGameSettlementGiftRsp(Integer result, Integer revard_gift_num, Integer compensate_gift_num, Integer unlock_gift_num, Integer lock_gift_num, ByteString unknownFields) {
		super(ADAPTER, unknownFields);
		this.result = result;
		this.revard_gift_num = revard_gift_num;
		this.compensate_gift_num = compensate_gift_num;
		this.unlock_gift_num = unlock_gift_num;
		this.lock_gift_num = lock_gift_num;
	}

	/**
	 * Copies all five fields and the unknown bytes, so rebuilding without changes gives a message
	 * equal to this one.
	 */
	@Override
	public Builder newBuilder() {
		Builder builder = new Builder();
		builder.result = result;
		builder.revard_gift_num = revard_gift_num;
		builder.compensate_gift_num = compensate_gift_num;
		builder.unlock_gift_num = unlock_gift_num;
		builder.lock_gift_num = lock_gift_num;
		builder.addUnknownFields(unknownFields());
		return builder;
	}

	/**
	 * Both field values and unknown bytes must match; two null values for the same field count as
	 * equal.
	 */
	@Override
	public boolean equals(Object other) {
		if (other == this) return true;
		if (!(other instanceof GetGameSettlementGiftRsp)) return false;
		GetGameSettlementGiftRsp o = (GetGameSettlementGiftRsp) other;
		return unknownFields().equals(o.unknownFields())
				&& Internal.equals(result, o.result)
				&& Internal.equals(revard_gift_num, o.revard_gift_num)
				&& Internal.equals(compensate_gift_num, o.compensate_gift_num)
				&& Internal.equals(unlock_gift_num, o.unlock_gift_num)
				&& Internal.equals(lock_gift_num, o.lock_gift_num);
	}

	/**
	 * The local variable result shadows the field of the same name, which is why the field is read
	 * as this.result here. The value is cached in the inherited hashCode field with 0 meaning "not
	 * computed", so a true hash of 0 is recomputed each call. Each step multiplies by 37 and adds
	 * the next field hash, or 0 for null, with int overflow wrapping.
	 */
	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = unknownFields().hashCode();
			result = result * 37 + (this.result != null ? this.result.hashCode() : 0);
			result = result * 37 + (revard_gift_num != null ? revard_gift_num.hashCode() : 0);
			result = result * 37 + (compensate_gift_num != null ? compensate_gift_num.hashCode() : 0);
			result = result * 37 + (unlock_gift_num != null ? unlock_gift_num.hashCode() : 0);
			result = result * 37 + (lock_gift_num != null ? lock_gift_num.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	@Override
	public String toString() {
		// Every present field is written with a leading ", ", and replace(0, 2, ...) swaps the
		// first one for the class name and brace. For example, only result=0 gives
		// "GetGameSettlementGiftRsp{result=0}", and all fields null give
		// "GetGameSettlementGiftRsp{}", because replace clamps its end to the empty buffer.
		StringBuilder builder = new StringBuilder();
		if (result != null) builder.append(", result=").append(result);
		if (revard_gift_num != null) builder.append(", revard_gift_num=").append(revard_gift_num);
		if (compensate_gift_num != null) builder.append(", compensate_gift_num=").append(compensate_gift_num);
		if (unlock_gift_num != null) builder.append(", unlock_gift_num=").append(unlock_gift_num);
		if (lock_gift_num != null) builder.append(", lock_gift_num=").append(lock_gift_num);
		return builder.replace(0, 2, "GetGameSettlementGiftRsp{").append('}').toString();
	}

	/**
	 * Fields are public and may be set directly or through the chained setters; nothing is
	 * required before build().
	 */
	public static final class Builder extends Message.Builder<com.tencent.wegame.racecount.pb.mwegame_gift_svr.GetGameSettlementGiftRsp, Builder> {
		public Integer result;

		public Integer revard_gift_num;

		public Integer compensate_gift_num;

		public Integer unlock_gift_num;

		public Integer lock_gift_num;

		public Builder() {
		}

		public Builder result(Integer result) {
			this.result = result;
			return this;
		}

		/**
		 * 奖励的礼包数量
		 */
		public Builder revard_gift_num(Integer revard_gift_num) {
			this.revard_gift_num = revard_gift_num;
			return this;
		}

		/**
		 * 补偿的礼包数量
		 */
		public Builder compensate_gift_num(Integer compensate_gift_num) {
			this.compensate_gift_num = compensate_gift_num;
			return this;
		}

		/**
		 * 解锁礼包数量
		 */
		public Builder unlock_gift_num(Integer unlock_gift_num) {
			this.unlock_gift_num = unlock_gift_num;
			return this;
		}

		/**
		 * 锁住礼包数量
		 */
		public Builder lock_gift_num(Integer lock_gift_num) {
			this.lock_gift_num = lock_gift_num;
			return this;
		}

		/**
		 * Passes the unknown fields gathered during decoding to the new message.
		 */
		@Override
		public GetGameSettlementGiftRsp build() {
			return new GetGameSettlementGiftRsp(result, revard_gift_num, compensate_gift_num, unlock_gift_num, lock_gift_num, super.buildUnknownFields());
		}
	}

	private static final class ProtoAdapter_GetGameSettlementGiftRsp extends ProtoAdapter<com.tencent.wegame.racecount.pb.mwegame_gift_svr.GetGameSettlementGiftRsp> {
		ProtoAdapter_GetGameSettlementGiftRsp() {
			super(FieldEncoding.LENGTH_DELIMITED, com.tencent.wegame.racecount.pb.mwegame_gift_svr.GetGameSettlementGiftRsp.class);
		}

		/**
		 * Must equal the byte count encode writes, or length-delimited framing breaks. For
		 * example, result 0 alone costs 2 bytes (tag and one varint byte), because only null is
		 * skipped. A negative INT32 is sign-extended to a 10-byte varint, costing 11 bytes with
		 * its tag.
		 */
		@Override
		public int encodedSize(com.tencent.wegame.racecount.pb.mwegame_gift_svr.GetGameSettlementGiftRsp value) {
			return (value.result != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.result) : 0)
					+ (value.revard_gift_num != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.revard_gift_num) : 0)
					+ (value.compensate_gift_num != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.compensate_gift_num) : 0)
					+ (value.unlock_gift_num != null ? ProtoAdapter.INT32.encodedSizeWithTag(4, value.unlock_gift_num) : 0)
					+ (value.lock_gift_num != null ? ProtoAdapter.INT32.encodedSizeWithTag(5, value.lock_gift_num) : 0)
					+ value.unknownFields().size();
		}

		/**
		 * Fields go out in tag order, followed by the raw unknown bytes, matching the sum computed
		 * in encodedSize.
		 */
		@Override
		public void encode(ProtoWriter writer, com.tencent.wegame.racecount.pb.mwegame_gift_svr.GetGameSettlementGiftRsp value) throws IOException {
			if (value.result != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.result);
			if (value.revard_gift_num != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.revard_gift_num);
			if (value.compensate_gift_num != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.compensate_gift_num);
			if (value.unlock_gift_num != null) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.unlock_gift_num);
			if (value.lock_gift_num != null) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.lock_gift_num);
			writer.writeBytes(value.unknownFields());
		}

		/**
		 * The token from beginMessage must be given back to endMessage to close this message;
		 * nextTag gives -1 once its bytes are used up.
		 */
		@Override
		public com.tencent.wegame.racecount.pb.mwegame_gift_svr.GetGameSettlementGiftRsp decode(ProtoReader reader) throws IOException {
			Builder builder = new Builder();
			long token = reader.beginMessage();
			for (int tag; (tag = reader.nextTag()) != -1;) {
				switch (tag) {
					// A tag that occurs more than once keeps only its last value, because each
					// setter overwrites the builder field.
					case 1: builder.result(ProtoAdapter.INT32.decode(reader)); break;
					case 2: builder.revard_gift_num(ProtoAdapter.INT32.decode(reader)); break;
					case 3: builder.compensate_gift_num(ProtoAdapter.INT32.decode(reader)); break;
					case 4: builder.unlock_gift_num(ProtoAdapter.INT32.decode(reader)); break;
					case 5: builder.lock_gift_num(ProtoAdapter.INT32.decode(reader)); break;
					default: {
						// Tags other than 1 to 5 are read with the raw adapter for their wire type
						// and stored, so encode writes them back unchanged.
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
		 * All five declared fields are kept as they are; only the unknown bytes are cleared.
		 */
		@Override
		public com.tencent.wegame.racecount.pb.mwegame_gift_svr.GetGameSettlementGiftRsp redact(com.tencent.wegame.racecount.pb.mwegame_gift_svr.GetGameSettlementGiftRsp value) {
			Builder builder = value.newBuilder();
			builder.clearUnknownFields();
			return builder.build();
		}
	}
}
