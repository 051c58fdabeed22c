/*
 * Immutable Wire request message with five required fields (app id, an operator uuid string, topic
 * id, topic type and a pk_topic_type choice) and one optional client type. Callers fill the nested
 * Builder and call build(), which rejects a builder missing any required field before the private
 * constructor copies all six values. The public six-argument constructor skips that check.
 * Equality compares every field, and the hash folds all six in declaration order and is cached.
 */
package com.tencent.mgcproto.commentsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import static com.squareup.wire1.Message.Datatype.ENUM;
import static com.squareup.wire1.Message.Datatype.STRING;
import static com.squareup.wire1.Message.Datatype.UINT32;
import static com.squareup.wire1.Message.Label.REQUIRED;

public final class PkTopicVoteReq extends Message {

  public static final Integer DEFAULT_APP_ID = 0;
  public static final Integer DEFAULT_CLIENT_TYPE = 0;
  public static final String DEFAULT_OP_UUID = "";
  public static final String DEFAULT_TOPIC_ID = "";
  public static final Integer DEFAULT_TOPIC_TYPE = 0;
  /**
   * The default side is PK_TYPE_RED, but it is not applied automatically, so an unset pk_type
   * stays null.
   */
  public static final pk_topic_type DEFAULT_PK_TYPE = pk_topic_type.PK_TYPE_RED;

  @ProtoField(tag = 1, type = UINT32, label = REQUIRED)
  public final Integer app_id;

  /**
   * client_type is the only field here without the REQUIRED label, so it is the only one build()
   * lets stay null.
   */
  @ProtoField(tag = 2, type = UINT32)
  public final Integer client_type;

  @ProtoField(tag = 3, type = STRING, label = REQUIRED)
  public final String op_uuid;

  @ProtoField(tag = 4, type = STRING, label = REQUIRED)
  public final String topic_id;

  @ProtoField(tag = 5, type = UINT32, label = REQUIRED)
  public final Integer topic_type;

  @ProtoField(tag = 6, type = ENUM, label = REQUIRED)
  public final pk_topic_type pk_type;

  /**
   * Performs no required-field check, so a message built here can carry nulls in fields labelled
   * REQUIRED.
   */
  public PkTopicVoteReq(Integer app_id, Integer client_type, String op_uuid, String topic_id, Integer topic_type, pk_topic_type pk_type) {
    this.app_id = app_id;
    this.client_type = client_type;
    this.op_uuid = op_uuid;
    this.topic_id = topic_id;
    this.topic_type = topic_type;
    this.pk_type = pk_type;
  }

  private PkTopicVoteReq(Builder builder) {
    this(builder.app_id, builder.client_type, builder.op_uuid, builder.topic_id, builder.topic_type, builder.pk_type);
    // setBuilder runs after all six fields are assigned from the builder.
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PkTopicVoteReq)) return false;
    PkTopicVoteReq o = (PkTopicVoteReq) other;
    return equals(app_id, o.app_id)
        && equals(client_type, o.client_type)
        && equals(op_uuid, o.op_uuid)
        && equals(topic_id, o.topic_id)
        && equals(topic_type, o.topic_type)
        && equals(pk_type, o.pk_type);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // The six fields are folded with multiplier 37, nulls count as 0, and int overflow wraps
    // silently. For example, app_id 1 with every other field null gives 1*37^5 = 69343957.
    if (result == 0) {
      result = app_id != null ? app_id.hashCode() : 0;
      result = result * 37 + (client_type != null ? client_type.hashCode() : 0);
      result = result * 37 + (op_uuid != null ? op_uuid.hashCode() : 0);
      result = result * 37 + (topic_id != null ? topic_id.hashCode() : 0);
      result = result * 37 + (topic_type != null ? topic_type.hashCode() : 0);
      result = result * 37 + (pk_type != null ? pk_type.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<PkTopicVoteReq> {

    public Integer app_id;
    public Integer client_type;
    public String op_uuid;
    public String topic_id;
    public Integer topic_type;
    public pk_topic_type pk_type;

    public Builder() {
    }

    /**
     * Copies all six fields from an existing request so a caller can change a few and build again;
     * a null message leaves them all null.
     */
    public Builder(PkTopicVoteReq message) {
      super(message);
      if (message != null) {
        this.app_id = message.app_id;
        this.client_type = message.client_type;
        this.op_uuid = message.op_uuid;
        this.topic_id = message.topic_id;
        this.topic_type = message.topic_type;
        this.pk_type = message.pk_type;
      }
    }

    public Builder app_id(Integer app_id) {
      this.app_id = app_id;
      return this;
    }

    public Builder client_type(Integer client_type) {
      this.client_type = client_type;
      return this;
    }

    public Builder op_uuid(String op_uuid) {
      this.op_uuid = op_uuid;
      return this;
    }

    public Builder topic_id(String topic_id) {
      this.topic_id = topic_id;
      return this;
    }

    public Builder topic_type(Integer topic_type) {
      this.topic_type = topic_type;
      return this;
    }

    public Builder pk_type(pk_topic_type pk_type) {
      this.pk_type = pk_type;
      return this;
    }

    @Override
    public PkTopicVoteReq build() {
      // Throws if any of app_id, op_uuid, topic_id, topic_type or pk_type is unset; client_type is
      // not checked.
      checkRequiredFields();
      return new PkTopicVoteReq(this);
    }
  }
}
