/*
 * Defines the immutable protobuf reply to the profile request: a required uint32 result, an
 * optional error_msg string and an optional nested MwegameUserProfile. It follows the same
 * Builder, ADAPTER and unknown-field pattern as the request. For the userinfo field, size, encode,
 * decode and redact all hand off to MwegameUserProfile.ADAPTER.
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

public final class GetMwegameUserProfileRsp extends
		Message<GetMwegameUserProfileRsp, GetMwegameUserProfileRsp.Builder> {
	public static final ProtoAdapter<GetMwegameUserProfileRsp> ADAPTER = new ProtoAdapter_GetMwegameUserProfileRsp();

	private static final long serialVersionUID = 0L;

	/**
	 * The defaults are never filled in automatically; an error_msg or userinfo that is absent
	 * reads as null.
	 */
	public static final Integer DEFAULT_RESULT = Integer.valueOf(0);

	public static final String DEFAULT_ERROR_MSG = "";

	@WireField(adapter = "com.squareup.wire.ProtoAdapter#UINT32", tag = 1, label = WireField.Label.REQUIRED)
	public final Integer result;

	@WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 2)
	public final String error_msg;

	/**
	 * Written as a length-delimited nested message under tag 3 using the adapter of that class.
	 */
	@WireField(adapter = "com.tencent.wegame.user.protocol.MwegameUserProfile#ADAPTER", tag = 3)
	public final MwegameUserProfile userinfo;

	public GetMwegameUserProfileRsp(Integer result, String error_msg,
			MwegameUserProfile userinfo) {
		this(result, error_msg, userinfo, ByteString.EMPTY);
	}

	/**
	 * result must be non-null, since equals, hashCode and encode use it without a check.
	 */
	public GetMwegameUserProfileRsp(Integer result, String error_msg,
			MwegameUserProfile userinfo, ByteString unknownFields) {
		super(ADAPTER, unknownFields);
		this.result = result;
		this.error_msg = error_msg;
		this.userinfo = userinfo;
	}

	public Builder newBuilder() {
		Builder builder = new Builder();
		builder.result = result;
		builder.error_msg = error_msg;
		builder.userinfo = userinfo;
		builder.addUnknownFields(unknownFields());
		return builder;
	}

	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof GetMwegameUserProfileRsp)) {
			return false;
		}
		GetMwegameUserProfileRsp o = (GetMwegameUserProfileRsp) other;
		// The userinfo comparison depends on equals in MwegameUserProfile.
		return unknownFields().equals(o.unknownFields())
				&& result.equals(o.result)
				&& Internal.equals(error_msg, o.error_msg)
				&& Internal.equals(userinfo, o.userinfo);
	}

	public int hashCode() {
		// The local variable result hides the field of the same name, so the field is read as
		// this.result.
		int result = hashCode;
		if (result == 0) {
			result = unknownFields().hashCode();
			result = result * 37 + this.result.hashCode();
			result = result * 37
					+ (error_msg != null ? error_msg.hashCode() : 0);
			result = result * 37
					+ (userinfo != null ? userinfo.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public String toString() {
		StringBuilder sb = new StringBuilder();
		// The leading ", " is later swapped for the class prefix, giving for example
		// GetMwegameUserProfileRsp{result=0, error_msg=ok}.
		sb.append(", result=").append(result);
		if (error_msg != null)
			sb.append(", error_msg=").append(error_msg);
		if (userinfo != null)
			sb.append(", userinfo=").append(userinfo);
		return sb.replace(0, 2, "GetMwegameUserProfileRsp{").append('}')
				.toString();
	}

	private static final class ProtoAdapter_GetMwegameUserProfileRsp extends
			ProtoAdapter<GetMwegameUserProfileRsp> {
		ProtoAdapter_GetMwegameUserProfileRsp() {
			super(FieldEncoding.LENGTH_DELIMITED,
					GetMwegameUserProfileRsp.class);
		}

		public int encodedSize(GetMwegameUserProfileRsp value) {
			// The nested profile counts with its tag and length prefix through encodedSizeWithTag;
			// null optional fields add 0.
			return ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result)
					+ (value.error_msg != null
							? ProtoAdapter.STRING.encodedSizeWithTag(2,
									value.error_msg)
							: 0)
					+ (value.userinfo != null
							? MwegameUserProfile.ADAPTER.encodedSizeWithTag(3,
									value.userinfo)
							: 0) + value.unknownFields().size();
		}

		public void encode(ProtoWriter writer, GetMwegameUserProfileRsp value)
				throws IOException {
			ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result);
			if (value.error_msg != null) {
				ProtoAdapter.STRING.encodeWithTag(writer, 2, value.error_msg);
			}
			if (value.userinfo != null) {
				MwegameUserProfile.ADAPTER.encodeWithTag(writer, 3,
						value.userinfo);
			}
			// The unknown bytes are written after the known tags, matching the size counted above.
			writer.writeBytes(value.unknownFields());
		}

		public GetMwegameUserProfileRsp decode(ProtoReader reader)
				throws IOException {
			Builder builder = new Builder();
			long token = reader.beginMessage();
			// If tag 3 appears twice, the later profile replaces the earlier one rather than being
			// merged into it.
			for (int tag; (tag = reader.nextTag()) != -1;) {
				switch (tag) {
				case 1:
					builder.result(ProtoAdapter.UINT32.decode(reader));
					break;
				case 2:
					builder.error_msg(ProtoAdapter.STRING.decode(reader));
					break;
				case 3:
					builder.userinfo(MwegameUserProfile.ADAPTER.decode(reader));
					break;
				default:
					// Unrecognised tags are kept with their wire encoding so they survive
					// re-encoding.
					FieldEncoding fieldEncoding = reader.peekFieldEncoding();
					Object value = fieldEncoding.rawProtoAdapter().decode(
							reader);
					builder.addUnknownField(tag, fieldEncoding, value);
				}
			}
			reader.endMessage(token);
			return builder.build();
		}

		public GetMwegameUserProfileRsp redact(GetMwegameUserProfileRsp value) {
			Builder builder = value.newBuilder();
			// Redaction runs into the nested profile through its own adapter before the unknown
			// fields of this message are cleared.
			if (builder.userinfo != null) {
				builder.userinfo = MwegameUserProfile.ADAPTER
						.redact(builder.userinfo);
			}
			builder.clearUnknownFields();
			return builder.build();
		}
	}

	public static final class Builder
			extends
				com.squareup.wire.Message.Builder<GetMwegameUserProfileRsp, Builder> {
		public Integer result;

		public String error_msg;

		public MwegameUserProfile userinfo;

		public Builder result(Integer result) {
			this.result = result;
			return this;
		}

		public Builder error_msg(String error_msg) {
			this.error_msg = error_msg;
			return this;
		}

		public Builder userinfo(MwegameUserProfile userinfo) {
			this.userinfo = userinfo;
			return this;
		}

		public GetMwegameUserProfileRsp build() {
			// Only result is required; a reply carrying just a result code builds without error.
			if (result == null) {
				throw Internal.missingRequiredFields(result, "result");
			}
			return new GetMwegameUserProfileRsp(result, error_msg, userinfo,
					super.buildUnknownFields());
		}
	}
}
