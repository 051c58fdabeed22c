/*
 * Carries a batch request as an immutable Wire message: an optional account type number, a
 * required account appid, and a repeated list of GameAreaBaseInfo area records. The constructor
 * stores a copy of the list, and the builder's copy constructor takes its own copy back. build
 * checks the required appid before construction, and equals and hashCode cover all three fields.
 */
package com.tencent.mgcproto.gamebindsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

public final class GetGameAreaNameByAreaIdBatchReq extends Message {

	public static final Integer DEFAULT_ACCOUNT_TYPE = 0;
	public static final ByteString DEFAULT_ACCOUNT_APPID = ByteString.EMPTY;
	/**
	 * The repeated field's default is an empty, unmodifiable list rather than null.
	 */
	public static final List<GameAreaBaseInfo> DEFAULT_AREA_BASE_INFO_LIST = Collections.emptyList();

	/**
	 * Unlike the bound-openid request, account_type is optional in this message and only
	 * account_appid is required.
	 */
	@ProtoField(tag = 1, type = Datatype.UINT32)
	public final Integer account_type;

	@ProtoField(label = Label.REQUIRED, tag = 2, type = Datatype.BYTES)
	public final ByteString account_appid;

	@ProtoField(label = Label.REPEATED, tag = 3, messageType = GameAreaBaseInfo.class)
	public final List<GameAreaBaseInfo> area_base_info_list;

	public GetGameAreaNameByAreaIdBatchReq(Integer account_type, ByteString account_appid, List<GameAreaBaseInfo> area_base_info_list) {
		this.account_type = account_type;
		this.account_appid = account_appid;
		// Stores the copy made by immutableCopyOf rather than the caller's list, so later edits to
		// the passed list do not change this message.
		this.area_base_info_list = immutableCopyOf(area_base_info_list);
	}

	private GetGameAreaNameByAreaIdBatchReq(Builder builder) {
		this(builder.account_type, builder.account_appid, builder.area_base_info_list);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) return true;
		if (!(obj instanceof GetGameAreaNameByAreaIdBatchReq)) return false;
		GetGameAreaNameByAreaIdBatchReq o = (GetGameAreaNameByAreaIdBatchReq) obj;
		return equals(account_type, o.account_type)
				&& equals(account_appid, o.account_appid)
				&& equals(area_base_info_list, o.area_base_info_list);
	}

	@Override
	public int hashCode() {
		int hashCode = this.hashCode;
		if (hashCode == 0) {
			hashCode = (account_type != null ? account_type.hashCode() : 0);
			hashCode = hashCode * 37 + (account_appid != null ? account_appid.hashCode() : 0);
			// A null list adds 1 rather than 0, unlike the other fields. Worked case: account_type
			// 1, appid null and list null give 1*37+0 = 37, then 37*37+1 = 1370.
			hashCode = hashCode * 37 + (area_base_info_list != null ? area_base_info_list.hashCode() : 1);
			this.hashCode = hashCode;
		}
		return hashCode;
	}

	public static final class Builder extends Message.Builder<GetGameAreaNameByAreaIdBatchReq> {

		public Integer account_type;
		public ByteString account_appid;
		public List<GameAreaBaseInfo> area_base_info_list;

		public Builder() {
		}

		public Builder(GetGameAreaNameByAreaIdBatchReq message) {
			super(message);
			if (message == null) return;
			this.account_type = message.account_type;
			this.account_appid = message.account_appid;
			// copyOf gives the builder its own list, so edits made through the builder do not
			// touch the message's list.
			this.area_base_info_list = copyOf(message.area_base_info_list);
		}

		public Builder account_type(Integer account_type) {
			this.account_type = account_type;
			return this;
		}

		public Builder account_appid(ByteString account_appid) {
			this.account_appid = account_appid;
			return this;
		}

		public Builder area_base_info_list(List<GameAreaBaseInfo> area_base_info_list) {
			// checkForNulls screens the list for null elements as it is stored, so a bad list is
			// refused at the setter rather than at build.
			this.area_base_info_list = checkForNulls(area_base_info_list);
			return this;
		}

		public GetGameAreaNameByAreaIdBatchReq build() {
			checkRequiredFields();
			return new GetGameAreaNameByAreaIdBatchReq(this);
		}
	}

}
