/*
 * Immutable protobuf reply with eighteen fields: a required result code, optional error text,
 * topic id and type, two repeated ListItem lists, hot_list and time_list, an end time split into
 * two parts, several counters and paging values, and a pk_topic_type vote state. Only result is
 * labelled REQUIRED. The public constructor passes the two lists through immutableCopyOf. The
 * Builder passes lists through checkForNulls when they are set and through copyOf when it is
 * seeded from an existing message. build runs the inherited required-field check and then goes
 * through the private constructor. equals and hashCode walk all eighteen fields in declaration
 * order, and the hash is cached in the inherited field.
 */
package com.tencent.mgcproto.commentsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

public final class GetCommentListCombinRsp extends Message {

	public static final String DEFAULT_ERROR_MSG = "";
	public static final String DEFAULT_TOPIC_ID = "";
	public static final Integer DEFAULT_RESULT = 0;
	/**
	 * The list defaults are the shared lists from Collections.emptyList, which reject
	 * modification. Like the other defaults, no constructor substitutes them for missing values.
	 */
	public static final List<ListItem> DEFAULT_HOT_LIST = Collections.emptyList();
	public static final List<ListItem> DEFAULT_TIME_LIST = Collections.emptyList();
	public static final Integer DEFAULT_END_SEC = 0;
	public static final Integer DEFAULT_END_USEC = 0;
	public static final Integer DEFAULT_TOPIC_TYPE = 0;
	public static final Integer DEFAULT_TOPIC_JOIN_USERS = 0;
	public static final Integer DEFAULT_COMMENT_TOTAL_NUM = 0;
	public static final Integer DEFAULT_START = 0;
	public static final Integer DEFAULT_HAS_MORE = 0;
	public static final Integer DEFAULT_INDEX = 0;
	public static final Integer DEFAULT_FRIST_START_POS = 0;
	public static final Integer DEFAULT_GET_ITEM_CNT = 0;
	public static final Integer DEFAULT_PK_RED_NUM = 0;
	public static final Integer DEFAULT_PK_BLUE_NUM = 0;
	/**
	 * The enum default is PK_TYPE_NONE, yet a pk_vote_state left unset still holds null after
	 * construction, because nothing here applies this default.
	 */
	public static final pk_topic_type DEFAULT_PK_VOTE_STATE = pk_topic_type.PK_TYPE_NONE;

	@ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.UINT32)
	public final Integer result;

	@ProtoField(tag = 2, type = Datatype.STRING)
	public final String error_msg;

	@ProtoField(tag = 3, type = Datatype.STRING)
	public final String topic_id;

	/**
	 * hot_list and time_list are separate repeated fields with tags 4 and 5, and each element is a
	 * whole ListItem message.
	 */
	@ProtoField(label = Label.REPEATED, tag = 4, messageType = ListItem.class)
	public final List<ListItem> hot_list;

	@ProtoField(label = Label.REPEATED, tag = 5, messageType = ListItem.class)
	public final List<ListItem> time_list;

	/**
	 * end_sec and end_usec are two independent optional UINT32 fields. Nothing in this class joins
	 * them or checks their range.
	 */
	@ProtoField(tag = 6, type = Datatype.UINT32)
	public final Integer end_sec;

	@ProtoField(tag = 7, type = Datatype.UINT32)
	public final Integer end_usec;

	@ProtoField(tag = 8, type = Datatype.UINT32)
	public final Integer topic_type;

	@ProtoField(tag = 9, type = Datatype.UINT32)
	public final Integer topic_join_users;

	@ProtoField(tag = 10, type = Datatype.UINT32)
	public final Integer comment_total_num;

	@ProtoField(tag = 11, type = Datatype.UINT32)
	public final Integer start;

	@ProtoField(tag = 12, type = Datatype.UINT32)
	public final Integer has_more;

	@ProtoField(tag = 13, type = Datatype.UINT32)
	public final Integer index;

	@ProtoField(tag = 14, type = Datatype.UINT32)
	public final Integer frist_start_pos;

	@ProtoField(tag = 15, type = Datatype.UINT32)
	public final Integer get_item_cnt;

	@ProtoField(tag = 16, type = Datatype.UINT32)
	public final Integer pk_red_num;

	@ProtoField(tag = 17, type = Datatype.UINT32)
	public final Integer pk_blue_num;

	/**
	 * This field is typed ENUM, so it holds a pk_topic_type constant rather than an Integer like
	 * the fields around it.
	 */
	@ProtoField(tag = 18, type = Datatype.ENUM)
	public final pk_topic_type pk_vote_state;

	public GetCommentListCombinRsp(Integer result, String error_msg, String topic_id, List<ListItem> hot_list,
			List<ListItem> time_list, Integer end_sec, Integer end_usec, Integer topic_type, Integer topic_join_users,
			Integer comment_total_num, Integer start, Integer has_more, Integer index, Integer frist_start_pos, Integer get_item_cnt,
			Integer pk_red_num, Integer pk_blue_num, pk_topic_type pk_vote_state) {

		this.result = result;
		this.error_msg = error_msg;
		this.topic_id = topic_id;
		// The two lists are the only fields passed through immutableCopyOf. Every scalar and the
		// enum are assigned exactly as given.
		this.hot_list = immutableCopyOf(hot_list);
		this.time_list = immutableCopyOf(time_list);
		this.end_sec = end_sec;
		this.end_usec = end_usec;
		this.topic_type = topic_type;
		this.topic_join_users = topic_join_users;
		this.comment_total_num = comment_total_num;
		this.start = start;
		this.has_more = has_more;
		this.index = index;
		this.frist_start_pos = frist_start_pos;
		this.get_item_cnt = get_item_cnt;
		this.pk_red_num = pk_red_num;
		this.pk_blue_num = pk_blue_num;
		this.pk_vote_state = pk_vote_state;
	}

	private GetCommentListCombinRsp(Builder builder) {
		// Eighteen arguments in long runs of Integer must follow the public constructor's order
		// exactly, since swapping two neighbours such as pk_red_num and pk_blue_num would compile
		// without complaint.
		this(builder.result, builder.error_msg, builder.topic_id, builder.hot_list, builder.time_list, builder.end_sec, builder.end_usec,
				builder.topic_type, builder.topic_join_users, builder.comment_total_num, builder.start, builder.has_more, builder.index,
				builder.frist_start_pos, builder.get_item_cnt, builder.pk_red_num, builder.pk_blue_num, builder.pk_vote_state);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof GetCommentListCombinRsp))
			return false;
		GetCommentListCombinRsp other = (GetCommentListCombinRsp) o;
		// A new field must be added both to this chain and to the hash fold below, or equal
		// messages could produce different hashes.
		return equals(result, other.result) && equals(error_msg, other.error_msg) && equals(topic_id, other.topic_id)
				&& equals(hot_list, other.hot_list) && equals(time_list, other.time_list) && equals(end_sec, other.end_sec)
				&& equals(end_usec, other.end_usec) && equals(topic_type, other.topic_type)
				&& equals(topic_join_users, other.topic_join_users) && equals(comment_total_num, other.comment_total_num)
				&& equals(start, other.start) && equals(has_more, other.has_more) && equals(index, other.index)
				&& equals(frist_start_pos, other.frist_start_pos) && equals(get_item_cnt, other.get_item_cnt)
				&& equals(pk_red_num, other.pk_red_num) && equals(pk_blue_num, other.pk_blue_num)
				&& equals(pk_vote_state, other.pk_vote_state);
	}

	@Override
	public int hashCode() {
		int hashCode = this.hashCode;
		// Zero marks the hash as not yet computed, so a message whose fold comes out to 0
		// recomputes it on every call.
		if (hashCode == 0) {
			hashCode = result != null ? result.hashCode() : 0;
			hashCode = hashCode * 37 + (error_msg != null ? error_msg.hashCode() : 0);
			hashCode = hashCode * 37 + (topic_id != null ? topic_id.hashCode() : 0);
			// A null list contributes 1, where every other null field contributes 0. With result 1
			// and all else null, the fold reaches 1369 after topic_id, then 50654 after hot_list
			// and 1874199 after time_list, before the remaining zeros are folded in.
			hashCode = hashCode * 37 + (hot_list != null ? hot_list.hashCode() : 1);
			hashCode = hashCode * 37 + (time_list != null ? time_list.hashCode() : 1);
			hashCode = hashCode * 37 + (end_sec != null ? end_sec.hashCode() : 0);
			hashCode = hashCode * 37 + (end_usec != null ? end_usec.hashCode() : 0);
			hashCode = hashCode * 37 + (topic_type != null ? topic_type.hashCode() : 0);
			hashCode = hashCode * 37 + (topic_join_users != null ? topic_join_users.hashCode() : 0);
			hashCode = hashCode * 37 + (comment_total_num != null ? comment_total_num.hashCode() : 0);
			hashCode = hashCode * 37 + (start != null ? start.hashCode() : 0);
			hashCode = hashCode * 37 + (has_more != null ? has_more.hashCode() : 0);
			hashCode = hashCode * 37 + (index != null ? index.hashCode() : 0);
			hashCode = hashCode * 37 + (frist_start_pos != null ? frist_start_pos.hashCode() : 0);
			hashCode = hashCode * 37 + (get_item_cnt != null ? get_item_cnt.hashCode() : 0);
			hashCode = hashCode * 37 + (pk_red_num != null ? pk_red_num.hashCode() : 0);
			hashCode = hashCode * 37 + (pk_blue_num != null ? pk_blue_num.hashCode() : 0);
			hashCode = hashCode * 37 + (pk_vote_state != null ? pk_vote_state.hashCode() : 0);
			this.hashCode = hashCode;
		}
		return hashCode;
	}

	public static final class Builder extends Message.Builder<GetCommentListCombinRsp> {

		public Integer result;
		public String error_msg;
		public String topic_id;
		public List<ListItem> hot_list;
		public List<ListItem> time_list;
		public Integer end_sec;
		public Integer end_usec;
		public Integer topic_type;
		public Integer topic_join_users;
		public Integer comment_total_num;
		public Integer start;
		public Integer has_more;
		public Integer index;
		public Integer frist_start_pos;
		public Integer get_item_cnt;
		public Integer pk_red_num;
		public Integer pk_blue_num;
		public pk_topic_type pk_vote_state;

		public Builder() {
		}

		public Builder(GetCommentListCombinRsp message) {
			// Java requires super(message) to run first. A null message returns early and leaves
			// every field null, the same as the no-argument constructor.
			super(message);
			if (message == null)
				return;
			this.result = message.result;
			this.error_msg = message.error_msg;
			this.topic_id = message.topic_id;
			// Only the two lists go through copyOf when seeding a builder. The scalars and the
			// enum are assigned directly from the message.
			this.hot_list = copyOf(message.hot_list);
			this.time_list = copyOf(message.time_list);
			this.end_sec = message.end_sec;
			this.end_usec = message.end_usec;
			this.topic_type = message.topic_type;
			this.topic_join_users = message.topic_join_users;
			this.comment_total_num = message.comment_total_num;
			this.start = message.start;
			this.has_more = message.has_more;
			this.index = message.index;
			this.frist_start_pos = message.frist_start_pos;
			this.get_item_cnt = message.get_item_cnt;
			this.pk_red_num = message.pk_red_num;
			this.pk_blue_num = message.pk_blue_num;
			this.pk_vote_state = message.pk_vote_state;
		}

		/**
		 * Scalar setters store the value unchecked and return this so calls can chain.
		 */
		public Builder result(Integer result) {
			this.result = result;
			return this;
		}

		public Builder error_msg(String error_msg) {
			this.error_msg = error_msg;
			return this;
		}

		public Builder topic_id(String topic_id) {
			this.topic_id = topic_id;
			return this;
		}

		public Builder hot_list(List<ListItem> hot_list) {
			// Both list setters pass their argument through checkForNulls before storing it,
			// unlike the scalar and enum setters, which store what they receive.
			this.hot_list = checkForNulls(hot_list);
			return this;
		}

		public Builder time_list(List<ListItem> time_list) {
			this.time_list = checkForNulls(time_list);
			return this;
		}

		public Builder end_sec(Integer end_sec) {
			this.end_sec = end_sec;
			return this;
		}

		public Builder end_usec(Integer end_usec) {
			this.end_usec = end_usec;
			return this;
		}

		public Builder topic_type(Integer topic_type) {
			this.topic_type = topic_type;
			return this;
		}

		public Builder topic_join_users(Integer topic_join_users) {
			this.topic_join_users = topic_join_users;
			return this;
		}

		public Builder comment_total_num(Integer comment_total_num) {
			this.comment_total_num = comment_total_num;
			return this;
		}

		public Builder start(Integer start) {
			this.start = start;
			return this;
		}

		public Builder has_more(Integer has_more) {
			this.has_more = has_more;
			return this;
		}

		public Builder index(Integer index) {
			this.index = index;
			return this;
		}

		public Builder frist_start_pos(Integer frist_start_pos) {
			this.frist_start_pos = frist_start_pos;
			return this;
		}

		public Builder get_item_cnt(Integer get_item_cnt) {
			this.get_item_cnt = get_item_cnt;
			return this;
		}

		public Builder pk_red_num(Integer pk_red_num) {
			this.pk_red_num = pk_red_num;
			return this;
		}

		public Builder pk_blue_num(Integer pk_blue_num) {
			this.pk_blue_num = pk_blue_num;
			return this;
		}

		/**
		 * pk_vote_state is stored as given. A null value here stays null in the built message
		 * instead of becoming PK_TYPE_NONE.
		 */
		public Builder pk_vote_state(pk_topic_type pk_vote_state) {
			this.pk_vote_state = pk_vote_state;
			return this;
		}

		@Override
		public GetCommentListCombinRsp build() {
			// Since result is the only required field, it is the one value this check needs the
			// builder to have set before the private constructor runs.
			checkRequiredFields();
			return new GetCommentListCombinRsp(this);
		}
	}
}
