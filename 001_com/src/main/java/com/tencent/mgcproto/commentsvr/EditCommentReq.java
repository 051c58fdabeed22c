/*
 * Defines an immutable protobuf request message for editing a comment, mapped onto the Wire
 * runtime through @ProtoField tags, along with a mutable Builder. A caller fills the Builder
 * through chained setters. build() then checks the fields labelled REQUIRED, and the private
 * constructor copies every builder field into the final fields. Equality compares all nine fields.
 * hashCode combines them with a multiplier of 37 once and caches the result in the inherited
 * hashCode field.
 */
package com.tencent.mgcproto.commentsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class EditCommentReq extends Message {

   public static final String DEFAULT_TOPIC_ID = "";
   public static final String DEFAULT_COMMENT_ID = "";
   public static final String DEFAULT_REPLY_ID = "";
   public static final Integer DEFAULT_FAVOUR_NUM = 0;
   public static final String DEFAULT_OP_UUID = "";
   /**
    * Declared without an initializer, so the static block below must assign it; it holds the empty
    * byte string, not null.
    */
   public static final ByteString DEFAULT_CONTENT;
   public static final Integer DEFAULT_TOPIC_TYPE = 0;
   public static final Integer DEFAULT_APP_ID = 0;
   public static final Integer DEFAULT_CLIENT_TYPE = 0;
   /**
    * The four REQUIRED fields (tags 1, 3, 5, 7) are declared first, so source order differs from
    * tag order; encoding follows the tag numbers, not this order.
    */
   @ProtoField(
      label = Label.REQUIRED,
      tag = 1,
      type = Datatype.UINT32
   )
   public final Integer app_id;
   @ProtoField(
      label = Label.REQUIRED,
      tag = 3,
      type = Datatype.STRING
   )
   public final String topic_id;
   @ProtoField(
      label = Label.REQUIRED,
      tag = 5,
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
      tag = 2,
      type = Datatype.UINT32
   )
   public final Integer client_type;
   @ProtoField(
      tag = 4,
      type = Datatype.UINT32
   )
   public final Integer topic_type;
   @ProtoField(
      tag = 6,
      type = Datatype.STRING
   )
   public final String reply_id;
   @ProtoField(
      tag = 8,
      type = Datatype.BYTES
   )
   public final ByteString content;
   @ProtoField(
      tag = 9,
      type = Datatype.UINT32
   )
   public final Integer favour_num;


   /**
    * Parameters run in tag order 1 to 9, not in field declaration order, and several are String,
    * so swapped arguments still compile. Values are stored as given: a null stays null and the
    * DEFAULT_ constants are not substituted.
    */
   public EditCommentReq(Integer app_id, Integer client_type, String topic_id, Integer topic_type, String comment_id, String reply_id, String op_uuid, ByteString content, Integer favour_num) {
      this.app_id = app_id;
      this.client_type = client_type;
      this.topic_id = topic_id;
      this.topic_type = topic_type;
      this.comment_id = comment_id;
      this.reply_id = reply_id;
      this.op_uuid = op_uuid;
      this.content = content;
      this.favour_num = favour_num;
   }

   private EditCommentReq(EditCommentReq.Builder builder) {
      this(builder.app_id, builder.client_type, builder.topic_id, builder.topic_type, builder.comment_id, builder.reply_id, builder.op_uuid, builder.content, builder.favour_num);
      // Passes the builder to the inherited setBuilder so any state the base builder holds carries
      // over to the new message.
      this.setBuilder(builder);
   }

   public boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof EditCommentReq)) {
         return false;
      } else {
         EditCommentReq o = (EditCommentReq)other;
         // Equal only when all nine fields match through the inherited two-argument equals helper;
         // content is an okio ByteString, so it compares by its bytes.
         return equals(this.app_id, o.app_id) && equals(this.client_type, o.client_type) && equals(this.topic_id, o.topic_id) && equals(this.topic_type, o.topic_type) && equals(this.comment_id, o.comment_id) && equals(this.reply_id, o.reply_id) && equals(this.op_uuid, o.op_uuid) && equals(this.content, o.content) && equals(this.favour_num, o.favour_num);
      }
   }

   public int hashCode() {
      int result = this.hashCode;
      // Zero marks an uncomputed cache, so a message whose hash really comes out as 0, such as one
      // with every field null, is recomputed on each call.
      if(result == 0) {
         byte initial = 0;
         // Each step multiplies the running value by 37 and adds the field's hash, or 0 for null,
         // in tag order. With only app_id set to 1, the result is 1 times 37 to the eighth power,
         // wrapped to int.
         int hash = initial * 37 + (this.app_id != null?this.app_id.hashCode():0);
         hash = hash * 37 + (this.client_type != null?this.client_type.hashCode():0);
         hash = hash * 37 + (this.topic_id != null?this.topic_id.hashCode():0);
         hash = hash * 37 + (this.topic_type != null?this.topic_type.hashCode():0);
         hash = hash * 37 + (this.comment_id != null?this.comment_id.hashCode():0);
         hash = hash * 37 + (this.reply_id != null?this.reply_id.hashCode():0);
         hash = hash * 37 + (this.op_uuid != null?this.op_uuid.hashCode():0);
         hash = hash * 37 + (this.content != null?this.content.hashCode():0);
         hash = hash * 37 + (this.favour_num != null?this.favour_num.hashCode():0);
         result = hash;
         this.hashCode = hash;
      }

      return result;
   }

   static {
      DEFAULT_CONTENT = ByteString.EMPTY;
   }
   public static final class Builder extends Message.Builder<EditCommentReq> {

      public Integer app_id;
      public String topic_id;
      public String comment_id;
      public String reply_id;
      public Integer favour_num;
      public String op_uuid;
      public ByteString content;
      public Integer topic_type;
      public Integer client_type;


      public Builder() {}

      /**
       * Copies each field reference from an existing message so it can be altered and rebuilt; a
       * null message leaves every field null.
       */
      public Builder(EditCommentReq message) {
         super(message);
         if(message != null) {
            this.app_id = message.app_id;
            this.client_type = message.client_type;
            this.topic_id = message.topic_id;
            this.topic_type = message.topic_type;
            this.comment_id = message.comment_id;
            this.reply_id = message.reply_id;
            this.op_uuid = message.op_uuid;
            this.content = message.content;
            this.favour_num = message.favour_num;
         }

      }

      /**
       * Each setter stores its value, null included, and returns this for chaining; nothing is
       * checked until build().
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

      public Builder topic_type(Integer topic_type) {
         this.topic_type = topic_type;
         return this;
      }

      public Builder comment_id(String comment_id) {
         this.comment_id = comment_id;
         return this;
      }

      public Builder reply_id(String reply_id) {
         this.reply_id = reply_id;
         return this;
      }

      public Builder op_uuid(String op_uuid) {
         this.op_uuid = op_uuid;
         return this;
      }

      public Builder content(ByteString content) {
         this.content = content;
         return this;
      }

      public Builder favour_num(Integer favour_num) {
         this.favour_num = favour_num;
         return this;
      }

      public EditCommentReq build() {
         // Rejects the build when a REQUIRED field (app_id, topic_id, comment_id, op_uuid) is
         // still null, before any message is created.
         this.checkRequiredFields();
         return new EditCommentReq(this);
      }
   }
}
