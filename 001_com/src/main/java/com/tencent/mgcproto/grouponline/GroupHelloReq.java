/*
 * Defines a hello request message with a required uuid and openid, a list of nested SessionInfo
 * entries, and an optional client type and connection-server IP carried as uint32. GroupHelloReq
 * and SessionInfo follow the same pattern: public Builder fields are filled through chaining
 * setters, build() checks the required fields, and a private constructor copies the builder into
 * final fields. The session list passes through checkForNulls when it is set on the builder and
 * through immutableCopyOf in the constructor. Both hashCode methods cache their result after the
 * first computation.
 */
package com.tencent.mgcproto.grouponline;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

//message GroupHelloReq{
//    required string          uuid                       = 1;
//    required string          openid                     = 2;    //通行证
//    repeated SessionInfo       session_info                  = 3;
//    optional uint32          client_type                = 4;
//    optional uint32          connsvr_ip                 = 5;
//}
public final class GroupHelloReq extends Message {

	/**
	 * The constructors never apply these defaults; unset builder fields become null rather than
	 * these values.
	 */
	public static final String DEFAULT_OPENID = "";
	public static final String DEFAULT_UUID = "";
	@SuppressWarnings("unchecked")
	public static final List<SessionInfo> DEFAULT_SESSION_INFO = Collections.emptyList();
	public static final Integer DEFAULT_CLIENT_TYPE = 0;
	public static final Integer DEFAULT_CONNSVR_IP = 0;

	/**
	 * uuid
	 */
	@ProtoField(tag = 1, type = Datatype.STRING, label = Label.REQUIRED)
	public final String uuid;

	/**
	 * openid
	 */
	@ProtoField(tag = 2, type = Datatype.STRING, label = Label.REQUIRED)
	public final String openid;

	/**
	 * Repeated field of nested messages; messageType tells the Wire runtime which class each
	 * element decodes to.
	 */
	@ProtoField(tag = 3, label = Label.REPEATED, messageType = SessionInfo.class)
	public final List<SessionInfo> session_info;

	@ProtoField(tag = 4, type = Datatype.UINT32)
	public final Integer client_type;

	/**
	 * The IP is held as a uint32 in an Integer, and no address conversion happens in this class.
	 */
	@ProtoField(tag = 5, type = Datatype.UINT32)
	public final Integer connsvr_ip;

	/**
	 * Only the list goes through immutableCopyOf, while the other arguments are stored as given;
	 * no required-field check runs here.
	 */
	public GroupHelloReq(String uuid, String openid, List<SessionInfo> session_info,
			Integer client_type, Integer connsvr_ip) {
		this.uuid = uuid;
		this.openid = openid;
		this.session_info = immutableCopyOf(session_info);
		this.client_type = client_type;
		this.connsvr_ip = connsvr_ip;
	}

	private GroupHelloReq(Builder builder) {
		this(builder.uuid, builder.openid, builder.session_info, builder.client_type, builder.connsvr_ip);
		setBuilder(builder);
	}

	@Override
	public boolean equals(final Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof GroupHelloReq)) {
			return false;
		}
		GroupHelloReq other = (GroupHelloReq) obj;
		// All five fields, the session list included, must match through the inherited helper.
		return equals(uuid, other.uuid)
				&& equals(openid, other.openid)
				&& equals(session_info, other.session_info)
				&& equals(client_type, other.client_type)
				&& equals(connsvr_ip, other.connsvr_ip);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = uuid != null ? uuid.hashCode() : 0;
			result = result * 37 + (openid != null ? openid.hashCode() : 0);
			// A null session list adds 1 where the other null fields add 0; e.g. with uuid, openid
			// and session_info all null the running value goes 0, 0, 1, and the two trailing null
			// fields make it 37 and then 1369.
			result = result * 37 + (session_info != null ? session_info.hashCode() : 1);
			result = result * 37 + (client_type != null ? client_type.hashCode() : 0);
			result = result * 37 + (connsvr_ip != null ? connsvr_ip.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	//	message SessionInfo{
	//	    required string  session_id             =1;
	//	    optional uint32 screen_text             =2;
	//	    optional uint32 group_type              =3;
	//	}
	public static final class SessionInfo extends Message {

		/**
		 * Element type of session_info; only session_id is REQUIRED, and its Builder.build()
		 * checks that before construction.
		 */
		public static final String DEFAULT_SESSION_ID = "";
		public static final Integer DEFAULT_SCREEN_TEXT = 0;
		public static final Integer DEFAULT_GROUP_TYPE = 0;

		/**
		 * session_id
		 */
		@ProtoField(tag = 1, type = Datatype.STRING, label = Label.REQUIRED)
		public final String session_id;

		/**
		 * screen_text 默认0
		 */
		@ProtoField(tag = 2, type = Datatype.UINT32)
		public final Integer screen_text;

		/**
		 * group_type
		 */
		@ProtoField(tag = 3, type = Datatype.UINT32)
		public final Integer group_type;

		public SessionInfo(String session_id, Integer screen_text, Integer group_type) {
			this.session_id = session_id;
			this.screen_text = screen_text;
			this.group_type = group_type;
		}

		private SessionInfo(Builder builder) {
			this(builder.session_id, builder.screen_text, builder.group_type);
			setBuilder(builder);
		}

		@Override
		public boolean equals(final Object obj) {
			if (obj == this) {
				return true;
			}
			if (!(obj instanceof SessionInfo)) {
				return false;
			}
			SessionInfo other = (SessionInfo) obj;
			return equals(session_id, other.session_id)
					&& equals(screen_text, other.screen_text)
					&& equals(group_type, other.group_type);
		}

		@Override
		public int hashCode() {
			// Uses the same cache-on-first-use scheme as the outer message, with every null field
			// counting as 0.
			int result = hashCode;
			if (result == 0) {
				result = session_id != null ? session_id.hashCode() : 0;
				result = result * 37 + (screen_text != null ? screen_text.hashCode() : 0);
				result = result * 37 + (group_type != null ? group_type.hashCode() : 0);
				hashCode = result;
			}
			return result;
		}

		/**
		 * Each entry is built on its own with this builder and then placed in the list that is
		 * passed to GroupHelloReq.Builder.session_info.
		 */
		public static final class Builder extends Message.Builder<SessionInfo> {

			public String session_id;
			public Integer screen_text;
			public Integer group_type;

			public Builder() {
			}

			public Builder(SessionInfo message) {
				super(message);
				if (message != null) {
					this.session_id = message.session_id;
					this.screen_text = message.screen_text;
					this.group_type = message.group_type;
				}
			}

			public Builder session_id(String session_id) {
				this.session_id = session_id;
				return this;
			}

			public Builder screen_text(Integer screen_text) {
				this.screen_text = screen_text;
				return this;
			}

			public Builder group_type(Integer group_type) {
				this.group_type = group_type;
				return this;
			}

			@Override
			public SessionInfo build() {
				checkRequiredFields();
				return new SessionInfo(this);
			}
		}
	}

	public static final class Builder extends Message.Builder<GroupHelloReq> {

		public String uuid;
		public String openid;
		public List<SessionInfo> session_info;
		public Integer client_type;
		public Integer connsvr_ip;

		public Builder() {
		}

		public Builder(GroupHelloReq message) {
			super(message);
			if (message != null) {

				this.uuid = message.uuid;
				this.openid = message.openid;
				// Unlike the scalar fields, the list goes through copyOf instead of being assigned
				// directly.
				this.session_info = copyOf(message.session_info);
				this.client_type = message.client_type;
				this.connsvr_ip = message.connsvr_ip;
			}
		}

		public Builder uuid(String uuid) {
			this.uuid = uuid;
			return this;
		}

		public Builder openid(String openid) {
			this.openid = openid;
			return this;
		}

		public Builder session_info(List<SessionInfo> session_info) {
			// The list is passed through checkForNulls before it is stored; a new call replaces
			// the previous list rather than appending to it.
			this.session_info = checkForNulls(session_info);
			return this;
		}

		public Builder client_type(Integer client_type) {
			this.client_type = client_type;
			return this;
		}

		public Builder connsvr_ip(Integer connsvr_ip) {
			this.connsvr_ip = connsvr_ip;
			return this;
		}

		@Override
		public GroupHelloReq build() {
			// uuid and openid are the only REQUIRED-labelled fields that checkRequiredFields
			// inspects; session_info is REPEATED.
			checkRequiredFields();
			return new GroupHelloReq(this);
		}
	}
}
