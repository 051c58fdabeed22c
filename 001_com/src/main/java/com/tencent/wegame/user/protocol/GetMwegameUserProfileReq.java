/*
 * Defines an immutable protobuf request message carrying a required string user_id (tag 1), a
 * required uint32 appid (tag 2) and optional clienttype, infotime and req_flag. Callers fill a
 * Builder and call build(), which rejects a missing user_id or appid. ADAPTER turns messages into
 * wire bytes and back, and keeps any unrecognised tags as unknown fields so that decoding and
 * re-encoding carries them along. equals, hashCode and toString cover the five fields, and the
 * first two also cover the unknown fields.
 */
package com.tencent.wegame.user.protocol;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class GetMwegameUserProfileReq extends
		Message<GetMwegameUserProfileReq, GetMwegameUserProfileReq.Builder> {
	/**
	 * Static and built at class load, so it already exists when each constructor hands it to
	 * Message.
	 */
	public static final ProtoAdapter<GetMwegameUserProfileReq> ADAPTER = new ProtoAdapter_GetMwegameUserProfileReq();

	private static final long serialVersionUID = 0L;

	/**
	 * Neither build() nor decode applies the DEFAULT_* constants; an optional field that was never
	 * set stays null.
	 */
	public static final Integer DEFAULT_APPID = Integer.valueOf(0);

	public static final Integer DEFAULT_CLIENTTYPE = Integer.valueOf(0);

	public static final Integer DEFAULT_INFOTIME = Integer.valueOf(0);

	public static final String DEFAULT_USER_ID = "";

	public static final Integer DEFAULT_REQ_FLAG = Integer.valueOf(0);

	/**
	 * Declared before user_id but tagged 2, so the bytes written follow tag numbers, not field
	 * order.
	 */
	@WireField(adapter = "com.squareup.wire.ProtoAdapter#UINT32", tag = 2, label = WireField.Label.REQUIRED)
	public final Integer appid;

	@WireField(adapter = "com.squareup.wire.ProtoAdapter#UINT32", tag = 3)
	public final Integer clienttype;

	@WireField(adapter = "com.squareup.wire.ProtoAdapter#UINT32", tag = 4)
	public final Integer infotime;

	@WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 1, label = WireField.Label.REQUIRED)
	public final String user_id;

	/**
	 * Unlike the uint32 fields this is a signed int32, so a negative req_flag is written as a
	 * ten-byte varint.
	 */
	@WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 5)
	public final Integer req_flag;

	public GetMwegameUserProfileReq(String user_id, Integer appid,
			Integer clienttype, Integer infotime, Integer req_flag) {
		this(user_id, appid, clienttype, infotime, req_flag, ByteString.EMPTY);
	}

	/**
	 * Nothing here checks the required fields; equals and hashCode dereference user_id and appid
	 * directly, so both must be non-null.
	 */
	public GetMwegameUserProfileReq(String user_id, Integer appid,
			Integer clienttype, Integer infotime, Integer req_flag,
			ByteString unknownFields) {
		super(ADAPTER, unknownFields);
		this.user_id = user_id;
		this.appid = appid;
		this.clienttype = clienttype;
		this.infotime = infotime;
		this.req_flag = req_flag;
	}

	/**
	 * Carries the unknown fields over too, so a message edited through its builder keeps tags it
	 * did not recognise.
	 */
	public Builder newBuilder() {
		Builder builder = new Builder();
		builder.user_id = user_id;
		builder.appid = appid;
		builder.clienttype = clienttype;
		builder.infotime = infotime;
		builder.req_flag = req_flag;
		builder.addUnknownFields(unknownFields());
		return builder;
	}

	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof GetMwegameUserProfileReq)) {
			return false;
		}
		GetMwegameUserProfileReq o = (GetMwegameUserProfileReq) other;
		// The required fields use plain equals, and the optional ones use the null-safe
		// Internal.equals.
		return unknownFields().equals(o.unknownFields())
				&& user_id.equals(o.user_id) && appid.equals(o.appid)
				&& Internal.equals(clienttype, o.clienttype)
				&& Internal.equals(infotime, o.infotime)
				&& Internal.equals(req_flag, o.req_flag);
	}

	public int hashCode() {
		// The cache field of Message holds 0 until the first call, so a hash that really works out
		// to 0 is recomputed on every call.
		int result = hashCode;
		if (result == 0) {
			result = unknownFields().hashCode();
			result = result * 37 + user_id.hashCode();
			result = result * 37 + appid.hashCode();
			result = result * 37
					+ (clienttype != null ? clienttype.hashCode() : 0);
			result = result * 37
					+ (infotime != null ? infotime.hashCode() : 0);
			result = result * 37 + (req_flag != null ? req_flag.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public String toString() {
		StringBuilder sb = new StringBuilder();
		// Each part starts with ", ". The replace below turns the first separator into the class
		// prefix, giving for example GetMwegameUserProfileReq{user_id=u1, appid=7}.
		sb.append(", user_id=").append(user_id);
		sb.append(", appid=").append(appid);
		if (clienttype != null)
			sb.append(", clienttype=").append(clienttype);
		if (infotime != null)
			sb.append(", infotime=").append(infotime);
		if (req_flag != null)
			sb.append(", req_flag=").append(req_flag);
		return sb.replace(0, 2, "GetMwegameUserProfileReq{").append('}')
				.toString();
	}

	private static final class ProtoAdapter_GetMwegameUserProfileReq extends
			ProtoAdapter<GetMwegameUserProfileReq> {
		ProtoAdapter_GetMwegameUserProfileReq() {
			super(FieldEncoding.LENGTH_DELIMITED,
					GetMwegameUserProfileReq.class);
		}

		/**
		 * This must add up to exactly what encode writes: a null optional field adds 0, and the
		 * unknown fields add their raw byte length.
		 */
		public int encodedSize(GetMwegameUserProfileReq value) {
			return ProtoAdapter.STRING.encodedSizeWithTag(1, value.user_id)
					+ ProtoAdapter.UINT32.encodedSizeWithTag(2, value.appid)
					+ (value.clienttype != null
							? ProtoAdapter.UINT32.encodedSizeWithTag(3,
									value.clienttype)
							: 0)
					+ (value.infotime != null
							? ProtoAdapter.UINT32.encodedSizeWithTag(4,
									value.infotime)
							: 0)
					+ (value.req_flag != null
							? ProtoAdapter.INT32.encodedSizeWithTag(5,
									value.req_flag)
							: 0) + value.unknownFields().size();
		}

		public void encode(ProtoWriter writer, GetMwegameUserProfileReq value)
				throws IOException {
			ProtoAdapter.STRING.encodeWithTag(writer, 1, value.user_id);
			ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.appid);
			if (value.clienttype != null) {
				ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.clienttype);
			}
			if (value.infotime != null) {
				ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.infotime);
			}
			if (value.req_flag != null) {
				ProtoAdapter.INT32.encodeWithTag(writer, 5, value.req_flag);
			}
			// Unknown fields go last, whatever their position in the bytes they were read from.
			writer.writeBytes(value.unknownFields());
		}

		public GetMwegameUserProfileReq decode(ProtoReader reader)
				throws IOException {
			Builder builder = new Builder();
			long token = reader.beginMessage();
			// nextTag gives -1 at the end of this message; tags may come in any order, and a
			// repeated tag replaces the earlier value through the setter.
			for (int tag; (tag = reader.nextTag()) != -1;) {
				switch (tag) {
				case 1:
					builder.user_id(ProtoAdapter.STRING.decode(reader));
					break;
				case 2:
					builder.appid(ProtoAdapter.UINT32.decode(reader));
					break;
				case 3:
					builder.clienttype(ProtoAdapter.UINT32.decode(reader));
					break;
				case 4:
					builder.infotime(ProtoAdapter.UINT32.decode(reader));
					break;
				case 5:
					builder.req_flag(ProtoAdapter.INT32.decode(reader));
					break;
				default:
					// The wire type of an unrecognised tag chooses the raw adapter, so its value
					// is stored with its encoding and written back unchanged.
					FieldEncoding fieldEncoding = reader.peekFieldEncoding();
					Object value = fieldEncoding.rawProtoAdapter().decode(
							reader);
					builder.addUnknownField(tag, fieldEncoding, value);
				}
			}
			// Closes the nested read before build(), which throws if tag 1 or tag 2 never arrived.
			reader.endMessage(token);
			return builder.build();
		}

		/**
		 * Only unknown fields are dropped; no field of this message is marked for redaction.
		 */
		public GetMwegameUserProfileReq redact(GetMwegameUserProfileReq value) {
			Builder builder = value.newBuilder();
			builder.clearUnknownFields();
			return builder.build();
		}
	}

	public static final class Builder
			extends
				com.squareup.wire.Message.Builder<GetMwegameUserProfileReq, Builder> {
		public Integer appid;

		public Integer clienttype;

		public Integer infotime;

		public String user_id;

		public Integer req_flag;

		public Builder user_id(String user_id) {
			this.user_id = user_id;
			return this;
		}

		public Builder appid(Integer appid) {
			this.appid = appid;
			return this;
		}

		public Builder clienttype(Integer clienttype) {
			this.clienttype = clienttype;
			return this;
		}

		public Builder infotime(Integer infotime) {
			this.infotime = infotime;
			return this;
		}

		public Builder req_flag(Integer req_flag) {
			this.req_flag = req_flag;
			return this;
		}

		public GetMwegameUserProfileReq build() {
			// Internal.missingRequiredFields reports which of the two names is null.
			if (user_id == null || appid == null) {
				throw Internal.missingRequiredFields(user_id, "user_id",
						appid, "appid");
			}
			return new GetMwegameUserProfileReq(user_id, appid, clienttype,
					infotime, req_flag, super.buildUnknownFields());
		}
	}
}
