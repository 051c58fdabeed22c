/*
 * Defines an immutable protobuf request message for favouring a comment, carrying eleven tagged
 * fields, one of them a nested TopicData message. Seven fields are labelled REQUIRED. The Builder
 * collects values through chained setters, and build() checks those seven before the private
 * constructor copies all eleven into final fields. equals and the cached hashCode both walk the
 * fields in tag order, so two requests built from the same values compare and hash alike.
 */
package com.tencent.mgcproto.commentsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class FavourCommentReq extends Message {

   public static final String DEFAULT_TOPIC_ID = "";
   public static final String DEFAULT_COMMENT_ID = "";
   public static final String DEFAULT_TOPIC_UUID = "";
   public static final String DEFAULT_COMMENT_UUID = "";
   public static final String DEFAULT_OP_UUID = "";
   public static final Integer DEFAULT_CTX_TYPE = 0;
   /**
    * Declared without an initializer, so the static block below must assign it; it holds the empty
    * byte string, not null.
    */
   public static final ByteString DEFAULT_CTX_INFO;
   public static final Integer DEFAULT_TOPIC_TYPE = 0;
   public static final Integer DEFAULT_APP_ID = 0;
   public static final Integer DEFAULT_CLIENT_TYPE = 0;
   /**
    * The seven REQUIRED fields (tags 1, 2, 3, 4, 7, 8, 9) are declared before the four optional
    * ones, so source order differs from tag order.
    */
   @ProtoField(
      label = Label.REQUIRED,
      tag = 1,
      type = Datatype.UINT32
   )
   public final Integer app_id;
   @ProtoField(
      label = Label.REQUIRED,
      tag = 2,
      type = Datatype.UINT32
   )
   public final Integer client_type;
   @ProtoField(
      label = Label.REQUIRED,
      tag = 3,
      type = Datatype.STRING
   )
   public final String topic_id;
   @ProtoField(
      label = Label.REQUIRED,
      tag = 4,
      type = Datatype.STRING
   )
   public final String comment_id;
   @ProtoField(
      label = Label.REQUIRED,
      tag = 7,
      type = Datatype.STRING
   )
   public final String op_uuid;
   @ProtoField(
      label = Label.REQUIRED,
      tag = 8,
      type = Datatype.UINT32
   )
   public final Integer topic_type;
   /**
    * No Datatype is given because the field holds a nested TopicData message rather than a scalar;
    * being REQUIRED, a null value here stops build().
    */
   @ProtoField(
      label = Label.REQUIRED,
      tag = 9
   )
   public final TopicData topic_data;
   @ProtoField(
      tag = 5,
      type = Datatype.STRING
   )
   public final String topic_uuid;
   @ProtoField(
      tag = 6,
      type = Datatype.STRING
   )
   public final String comment_uuid;
   @ProtoField(
      tag = 10,
      type = Datatype.UINT32
   )
   public final Integer ctx_type;
   @ProtoField(
      tag = 11,
      type = Datatype.BYTES
   )
   public final ByteString ctx_info;


   /**
    * Parameters follow tag order 1 to 11. topic_id, comment_id, topic_uuid, comment_uuid and
    * op_uuid are five Strings in a row, so a swap compiles silently. Nulls are stored as given,
    * without the DEFAULT_ constants.
    */
   public FavourCommentReq(Integer app_id, Integer client_type, String topic_id, String comment_id, String topic_uuid, String comment_uuid, String op_uuid, Integer topic_type, TopicData topic_data, Integer ctx_type, ByteString ctx_info) {
      this.app_id = app_id;
      this.client_type = client_type;
      this.topic_id = topic_id;
      this.comment_id = comment_id;
      this.topic_uuid = topic_uuid;
      this.comment_uuid = comment_uuid;
      this.op_uuid = op_uuid;
      this.topic_type = topic_type;
      this.topic_data = topic_data;
      this.ctx_type = ctx_type;
      this.ctx_info = ctx_info;
   }

   private FavourCommentReq(FavourCommentReq.Builder builder) {
      this(builder.app_id, builder.client_type, builder.topic_id, builder.comment_id, builder.topic_uuid, builder.comment_uuid, builder.op_uuid, builder.topic_type, builder.topic_data, builder.ctx_type, builder.ctx_info);
      // Passes the builder to the inherited setBuilder so any state the base builder holds carries
      // over to the new message.
      this.setBuilder(builder);
   }

   public boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof FavourCommentReq)) {
         return false;
      } else {
         FavourCommentReq o = (FavourCommentReq)other;
         // Equal only when all eleven fields match; topic_data compares through TopicData's own
         // equals, and ctx_info compares by bytes.
         return equals(this.app_id, o.app_id) && equals(this.client_type, o.client_type) && equals(this.topic_id, o.topic_id) && equals(this.comment_id, o.comment_id) && equals(this.topic_uuid, o.topic_uuid) && equals(this.comment_uuid, o.comment_uuid) && equals(this.op_uuid, o.op_uuid) && equals(this.topic_type, o.topic_type) && equals(this.topic_data, o.topic_data) && equals(this.ctx_type, o.ctx_type) && equals(this.ctx_info, o.ctx_info);
      }
   }

   public int hashCode() {
      int result = this.hashCode;
      // Zero marks an uncomputed cache, so a request whose combined hash is 0 is recomputed each
      // time it is asked for.
      if(result == 0) {
         byte initial = 0;
         // Folds the fields in tag order, multiplying by 37 before each addition and using 0 for a
         // null. For example, only app_id 2 gives 2 times 37 to the tenth power, wrapped to int.
         int hash = initial * 37 + (this.app_id != null?this.app_id.hashCode():0);
         hash = hash * 37 + (this.client_type != null?this.client_type.hashCode():0);
         hash = hash * 37 + (this.topic_id != null?this.topic_id.hashCode():0);
         hash = hash * 37 + (this.comment_id != null?this.comment_id.hashCode():0);
         hash = hash * 37 + (this.topic_uuid != null?this.topic_uuid.hashCode():0);
         hash = hash * 37 + (this.comment_uuid != null?this.comment_uuid.hashCode():0);
         hash = hash * 37 + (this.op_uuid != null?this.op_uuid.hashCode():0);
         hash = hash * 37 + (this.topic_type != null?this.topic_type.hashCode():0);
         hash = hash * 37 + (this.topic_data != null?this.topic_data.hashCode():0);
         hash = hash * 37 + (this.ctx_type != null?this.ctx_type.hashCode():0);
         hash = hash * 37 + (this.ctx_info != null?this.ctx_info.hashCode():0);
         result = hash;
         this.hashCode = hash;
      }

      return result;
   }

   static {
      // Gives ctx_info an empty, non-null default constant.
      DEFAULT_CTX_INFO = ByteString.EMPTY;
   }
   public static final class Builder extends Message.Builder<FavourCommentReq> {

      public Integer app_id;
      public String topic_id;
      public String comment_id;
      public String comment_uuid;
      public Integer ctx_type;
      public TopicData topic_data;
      public String topic_uuid;
      public String op_uuid;
      public ByteString ctx_info;
      public Integer topic_type;
      public Integer client_type;


      public Builder() {}

      /**
       * Copies all eleven field references, topic_data included, so the builder starts from the
       * message's values; a null message gives an empty builder.
       */
      public Builder(FavourCommentReq message) {
         super(message);
         if(message != null) {
            this.app_id = message.app_id;
            this.client_type = message.client_type;
            this.topic_id = message.topic_id;
            this.comment_id = message.comment_id;
            this.topic_uuid = message.topic_uuid;
            this.comment_uuid = message.comment_uuid;
            this.op_uuid = message.op_uuid;
            this.topic_type = message.topic_type;
            this.topic_data = message.topic_data;
            this.ctx_type = message.ctx_type;
            this.ctx_info = message.ctx_info;
         }

      }

      /**
       * Each setter stores its value, null included, and returns this; required fields are
       * enforced only when build() runs.
       */
      public Builder app_id(Integer app_id) {
         this.app_id = app_id;
         return this;
      }

      public Builder client_type(Integer client_type) {
         this.client_type = client_type;
         return this;
      }

      public Builder topic_id(String topic_id) {
         this.topic_id = topic_id;
         return this;
      }

      public Builder comment_id(String comment_id) {
         this.comment_id = comment_id;
         return this;
      }

      public Builder topic_uuid(String topic_uuid) {
         this.topic_uuid = topic_uuid;
         return this;
      }

      public Builder comment_uuid(String comment_uuid) {
         this.comment_uuid = comment_uuid;
         return this;
      }

      public Builder op_uuid(String op_uuid) {
         this.op_uuid = op_uuid;
         return this;
      }

      public Builder topic_type(Integer topic_type) {
         this.topic_type = topic_type;
         return this;
      }

      public Builder topic_data(TopicData topic_data) {
         this.topic_data = topic_data;
         return this;
      }

      public Builder ctx_type(Integer ctx_type) {
         this.ctx_type = ctx_type;
         return this;
      }

      public Builder ctx_info(ByteString ctx_info) {
         this.ctx_info = ctx_info;
         return this;
      }

      public FavourCommentReq build() {
         // Rejects the build while app_id, client_type, topic_id, comment_id, op_uuid, topic_type
         // or topic_data is null, so no partial request is ever constructed.
         this.checkRequiredFields();
         return new FavourCommentReq(this);
      }
   }
}
