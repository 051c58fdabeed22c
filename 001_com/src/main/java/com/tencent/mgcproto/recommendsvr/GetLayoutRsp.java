/*
 * Response message with a required unsigned result, an optional game_id and a repeated list of
 * TagItem messages. build checks result before the private constructor forwards the builder's
 * values. The tag list passes through immutableCopyOf on its way into the message, and a builder
 * seeded from a message gets it through copyOf. Equality and hashing span all three fields.
 */
package com.tencent.mgcproto.recommendsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

public final class GetLayoutRsp extends Message {

    public static final Integer DEFAULT_RESULT = 0;
    public static final Integer DEFAULT_GAME_ID = 0;
    /**
     * Shared, unmodifiable empty default for tag_list.
     */
    public static final List<TagItem> DEFAULT_TAG_LIST = Collections.emptyList();

    @ProtoField(
        tag = 1,
        type = Datatype.UINT32,
        label = Label.REQUIRED
    )
    public final Integer result;

    @ProtoField(
        tag = 2,
        type = Datatype.UINT32
    )
    public final Integer game_id;

    /**
     * The element type comes from messageType, so each entry is encoded as an embedded TagItem
     * message.
     */
    @ProtoField(
        tag = 3,
        label = Label.REPEATED, messageType = TagItem.class
    )
    public final List<TagItem> tag_list;

    public GetLayoutRsp(Integer result, Integer game_id, List<TagItem> tag_list) {
        this.result = result;
        this.game_id = game_id;
        this.tag_list = immutableCopyOf(tag_list);
    }

    private GetLayoutRsp(Builder builder) {
        this(builder.result, builder.game_id, builder.tag_list);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if(o == this) return true;
        if(!(o instanceof GetLayoutRsp)) return false;
        GetLayoutRsp o2 = (GetLayoutRsp) o;
        // tag_list compares with List.equals, element by element in order.
        return equals(result, o2.result)
                && equals(game_id, o2.game_id)
                && equals(tag_list, o2.tag_list);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if(result == 0) {
            result = this.result != null ? this.result.hashCode() : 0;
            result = result * 37 + (game_id != null ? game_id.hashCode() : 0);
            // A null or an empty tag_list adds 1, since an empty List hashes to 1. For example,
            // result null and game_id 5 give 0, then 0*37+5 = 5, then 5*37+1 = 186.
            result = result * 37 + (tag_list != null ? tag_list.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetLayoutRsp> {

        public Integer result;
        public Integer game_id;
        public List<TagItem> tag_list;

        public Builder() {
        }

        public Builder(GetLayoutRsp message) {
            super(message);
            if(message == null) return;
            this.result = message.result;
            this.game_id = message.game_id;
            this.tag_list = copyOf(message.tag_list);
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder game_id(Integer game_id) {
            this.game_id = game_id;
            return this;
        }

        public Builder tag_list(List<TagItem> tag_list) {
            // checkForNulls screens the list, which then replaces the current one rather than
            // being appended to it.
            this.tag_list = checkForNulls(tag_list);
            return this;
        }

        @Override
        public GetLayoutRsp build() {
            // Fails when result is null, since it is the only REQUIRED field.
            checkRequiredFields();
            return new GetLayoutRsp(this);
        }
    }
}
