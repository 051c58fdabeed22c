/*
 * Carries a response as an immutable Wire protobuf message. It holds a required result code, an
 * optional error text, topic identifiers, two repeated ListItem lists (hot_list and time_list), a
 * nested m_relay_baton, four counters and a pk_topic_type enum. Values flow from a Builder through
 * build(), which checks the required field and passes the builder to the private constructor. That
 * constructor turns both lists into immutable copies. The Builder's copy constructor goes the
 * other way, taking a message back into editable form. equals and hashCode cover all twelve
 * fields, and the hash is cached after its first nonzero computation.
 */
package com.tencent.mgcproto.commentsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

public final class GetFeedsListRsp extends Message
{
    /**
     * Per-field defaults. The two list defaults are shared empty immutable lists, and
     * pk_vote_state defaults to PK_TYPE_NONE. The constructors apply none of them, so unset fields
     * stay null.
     */
    public static final Integer DEFAULT_RESULT = Integer.valueOf(0);
    public static final String DEFAULT_ERROR_MSG = "";
    public static final String DEFAULT_TOPIC_ID = "";
    public static final Integer DEFAULT_TOPIC_TYPE = Integer.valueOf(0);
    public static final List<ListItem> DEFAULT_HOT_LIST = Collections.emptyList();
    public static final List<ListItem> DEFAULT_TIME_LIST = Collections.emptyList();
    public static final Integer DEFAULT_TOPIC_JOIN_USERS = Integer.valueOf(0);
    public static final Integer DEFAULT_COMMENT_TOTAL_NUM = Integer.valueOf(0);
    public static final Integer DEFAULT_PK_RED_NUM = Integer.valueOf(0);
    public static final Integer DEFAULT_PK_BLUE_NUM = Integer.valueOf(0);
    public static final pk_topic_type DEFAULT_PK_VOTE_STATE = pk_topic_type.PK_TYPE_NONE;

    /**
     * Only result is REQUIRED. Every other field may be absent, so code reading this message must
     * handle null for any of them.
     */
    @ProtoField(tag=1, type=Message.Datatype.UINT32, label=Message.Label.REQUIRED)
    public final Integer result;

    @ProtoField(tag=2, type=Message.Datatype.STRING)
    public final String error_msg;

    @ProtoField(tag=3, type=Message.Datatype.STRING)
    public final String topic_id;

    @ProtoField(tag=4, type=Message.Datatype.UINT32)
    public final Integer topic_type;

    /**
     * REPEATED list of messages. Because List<ListItem> loses its element type to erasure at
     * runtime, the annotation names ListItem explicitly through messageType.
     */
    @ProtoField(tag=5, label=Message.Label.REPEATED, messageType = ListItem.class)
    public final List<ListItem> hot_list;

    @ProtoField(tag=6, label=Message.Label.REPEATED, messageType = ListItem.class)
    public final List<ListItem> time_list;

    @ProtoField(tag=7)
    public final m_relay_baton relay_baton;

    @ProtoField(tag=8, type=Message.Datatype.UINT32)
    public final Integer topic_join_users;

    @ProtoField(tag=9, type=Message.Datatype.UINT32)
    public final Integer comment_total_num;

    @ProtoField(tag=10, type=Message.Datatype.UINT32)
    public final Integer pk_red_num;

    @ProtoField(tag=11, type=Message.Datatype.UINT32)
    public final Integer pk_blue_num;

    /**
     * Encoded as a protobuf enum through pk_topic_type. The field holds the enum constant itself,
     * not its integer value.
     */
    @ProtoField(tag=12, type=Message.Datatype.ENUM)
    public final pk_topic_type pk_vote_state;

    /**
     * Both lists pass through immutableCopyOf, so later changes to the caller's or builder's lists
     * do not reach the message, and the stored lists reject mutation. All other fields are stored
     * as given, with no required-field check.
     */
    public GetFeedsListRsp(Integer result, String error_msg, String topic_id, Integer topic_type, List<ListItem> hot_list, List<ListItem> time_list, m_relay_baton relay_baton, Integer topic_join_users, Integer comment_total_num, Integer pk_red_num, Integer pk_blue_num, pk_topic_type pk_vote_state)
    {
        this.result = result;
        this.error_msg = error_msg;
        this.topic_id = topic_id;
        this.topic_type = topic_type;
        this.hot_list = immutableCopyOf(hot_list);
        this.time_list = immutableCopyOf(time_list);
        this.relay_baton = relay_baton;
        this.topic_join_users = topic_join_users;
        this.comment_total_num = comment_total_num;
        this.pk_red_num = pk_red_num;
        this.pk_blue_num = pk_blue_num;
        this.pk_vote_state = pk_vote_state;
    }

    private GetFeedsListRsp(Builder builder)
    {
        this(builder.result, builder.error_msg, builder.topic_id, builder.topic_type, builder.hot_list, builder.time_list, builder.relay_baton, builder.topic_join_users, builder.comment_total_num, builder.pk_red_num, builder.pk_blue_num, builder.pk_vote_state);
        // Called last, once every field is set, so the base class can take over builder state kept
        // beyond the twelve listed fields.
        setBuilder(builder);
    }

    public boolean equals(Object obj)
    {
        if (obj == this)
            return true;
        if (!(obj instanceof GetFeedsListRsp))
            return false;
        GetFeedsListRsp o = (GetFeedsListRsp)obj;
        // The list fields compare by List equality, element by element in order. The same items in
        // a different order therefore make two responses unequal.
        return (equals(this.result, o.result)) && (equals(this.error_msg, o.error_msg)) && (equals(this.topic_id, o.topic_id)) && (equals(this.topic_type, o.topic_type)) && (equals(this.hot_list, o.hot_list)) && (equals(this.time_list, o.time_list)) && (equals(this.relay_baton, o.relay_baton)) && (equals(this.topic_join_users, o.topic_join_users)) && (equals(this.comment_total_num, o.comment_total_num)) && (equals(this.pk_red_num, o.pk_red_num)) && (equals(this.pk_blue_num, o.pk_blue_num)) && (equals(this.pk_vote_state, o.pk_vote_state));
    }

    public int hashCode()
    {
        int result = this.hashCode;
        if (result == 0)
        {
            // Folds the fields in declaration order with multiplier 37. A null scalar adds 0, but
            // a null list adds 1, the same as an empty list, whose List.hashCode is 1. Example:
            // with result = 0, both lists empty and everything else null, the value is 1 after
            // hot_list and 38 after time_list. It then becomes 38*37^6, which wraps to
            // -1286644266.
            result = this.result != null ? this.result.hashCode() : 0;
            result = result * 37 + (this.error_msg != null ? this.error_msg.hashCode() : 0);
            result = result * 37 + (this.topic_id != null ? this.topic_id.hashCode() : 0);
            result = result * 37 + (this.topic_type != null ? this.topic_type.hashCode() : 0);
            result = result * 37 + (this.hot_list != null ? this.hot_list.hashCode() : 1);
            result = result * 37 + (this.time_list != null ? this.time_list.hashCode() : 1);
            result = result * 37 + (this.relay_baton != null ? this.relay_baton.hashCode() : 0);
            result = result * 37 + (this.topic_join_users != null ? this.topic_join_users.hashCode() : 0);
            result = result * 37 + (this.comment_total_num != null ? this.comment_total_num.hashCode() : 0);
            result = result * 37 + (this.pk_red_num != null ? this.pk_red_num.hashCode() : 0);
            result = result * 37 + (this.pk_blue_num != null ? this.pk_blue_num.hashCode() : 0);
            result = result * 37 + (this.pk_vote_state != null ? this.pk_vote_state.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    /**
     * The builder's lists are plain references, set through the list setters or copied in from a
     * message. They become immutable only when build() constructs the message.
     */
    public static final class Builder extends Message.Builder<GetFeedsListRsp>
    {
        public Integer result;
        public String error_msg;
        public String topic_id;
        public Integer topic_type;
        public List<ListItem> hot_list;
        public List<ListItem> time_list;
        public m_relay_baton relay_baton;
        public Integer topic_join_users;
        public Integer comment_total_num;
        public Integer pk_red_num;
        public Integer pk_blue_num;
        public pk_topic_type pk_vote_state;

        public Builder()
        {
        }

        /**
         * Scalars and relay_baton are shared by reference, while both lists go through copyOf.
         * This gives the builder its own editable lists instead of the message's immutable ones.
         */
        public Builder(GetFeedsListRsp message)
        {
            super(message);
            if (message == null) return;
            this.result = message.result;
            this.error_msg = message.error_msg;
            this.topic_id = message.topic_id;
            this.topic_type = message.topic_type;
            this.hot_list = GetFeedsListRsp.copyOf(message.hot_list);
            this.time_list = GetFeedsListRsp.copyOf(message.time_list);
            this.relay_baton = message.relay_baton;
            this.topic_join_users = message.topic_join_users;
            this.comment_total_num = message.comment_total_num;
            this.pk_red_num = message.pk_red_num;
            this.pk_blue_num = message.pk_blue_num;
            this.pk_vote_state = message.pk_vote_state;
        }

        public Builder result(Integer result)
        {
            this.result = result;
            return this;
        }

        public Builder error_msg(String error_msg)
        {
            this.error_msg = error_msg;
            return this;
        }

        public Builder topic_id(String topic_id)
        {
            this.topic_id = topic_id;
            return this;
        }

        public Builder topic_type(Integer topic_type)
        {
            this.topic_type = topic_type;
            return this;
        }

        public Builder hot_list(List<ListItem> hot_list)
        {
            // checkForNulls rejects a list that holds a null element before the list is stored, so
            // a bad element fails here rather than later during encoding.
            this.hot_list = checkForNulls(hot_list);
            return this;
        }

        public Builder time_list(List<ListItem> time_list)
        {
            this.time_list = checkForNulls(time_list);
            return this;
        }

        public Builder relay_baton(m_relay_baton relay_baton)
        {
            this.relay_baton = relay_baton;
            return this;
        }

        public Builder topic_join_users(Integer topic_join_users)
        {
            this.topic_join_users = topic_join_users;
            return this;
        }

        public Builder comment_total_num(Integer comment_total_num)
        {
            this.comment_total_num = comment_total_num;
            return this;
        }

        public Builder pk_red_num(Integer pk_red_num)
        {
            this.pk_red_num = pk_red_num;
            return this;
        }

        public Builder pk_blue_num(Integer pk_blue_num)
        {
            this.pk_blue_num = pk_blue_num;
            return this;
        }

        public Builder pk_vote_state(pk_topic_type pk_vote_state)
        {
            this.pk_vote_state = pk_vote_state;
            return this;
        }

        public GetFeedsListRsp build()
        {
            // Only result is checked. A missing result fails the build, while every other field
            // may remain null.
            checkRequiredFields();
            return new GetFeedsListRsp(this);
        }
    }
}
