/*
 * Holds the reply to a favour-comment request: a required result code plus five optional fields
 * echoing topic and comment identifiers and counts. A Builder collects the values and checks the
 * required result on build(). The private constructor then copies every field into the immutable
 * message. equals compares all six fields, and hashCode combines them once and caches the value.
 */
package com.tencent.mgcproto.commentsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class FavourCommentRsp extends Message {

   public static final Integer DEFAULT_RESULT = 0;
   public static final String DEFAULT_ERROR_MSG = "";
   public static final String DEFAULT_TOPIC_ID = "";
   public static final String DEFAULT_COMMENT_ID = "";
   public static final Integer DEFAULT_TOPIC_TYPE = 0;
   public static final Integer DEFAULT_TOPIC_JOIN_NUM = 0;
   /**
    * result is the only REQUIRED field; every other field may be absent, so readers of a built
    * response must allow null in them.
    */
   @ProtoField(
      label = Label.REQUIRED,
      tag = 1,
      type = Datatype.UINT32
   )
   public final Integer result;
   @ProtoField(
      tag = 2,
      type = Datatype.STRING
   )
   public final String error_msg;
   @ProtoField(
      tag = 3,
      type = Datatype.STRING
   )
   public final String topic_id;
   @ProtoField(
      tag = 4,
      type = Datatype.STRING
   )
   public final String comment_id;
   @ProtoField(
      tag = 5,
      type = Datatype.UINT32
   )
   public final Integer topic_type;
   @ProtoField(
      tag = 6,
      type = Datatype.UINT32
   )
   public final Integer topic_join_num;


   /**
    * Parameters follow tag order 1 to 6 and are stored unchanged; a null argument stays null
    * rather than taking a DEFAULT_ value.
    */
   public FavourCommentRsp(Integer result, String error_msg, String topic_id, String comment_id, Integer topic_type, Integer topic_join_num) {
      this.result = result;
      this.error_msg = error_msg;
      this.topic_id = topic_id;
      this.comment_id = comment_id;
      this.topic_type = topic_type;
      this.topic_join_num = topic_join_num;
   }

   private FavourCommentRsp(FavourCommentRsp.Builder builder) {
      this(builder.result, builder.error_msg, builder.topic_id, builder.comment_id, builder.topic_type, builder.topic_join_num);
      // Passes the builder to the inherited setBuilder so any state the base builder holds carries
      // over to the message.
      this.setBuilder(builder);
   }

   public boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof FavourCommentRsp)) {
         return false;
      } else {
         FavourCommentRsp o = (FavourCommentRsp)other;
         // Equal only when all six fields match pairwise, with null matching null through the
         // inherited helper.
         return equals(this.result, o.result) && equals(this.error_msg, o.error_msg) && equals(this.topic_id, o.topic_id) && equals(this.comment_id, o.comment_id) && equals(this.topic_type, o.topic_type) && equals(this.topic_join_num, o.topic_join_num);
      }
   }

   public int hashCode() {
      int result = this.hashCode;
      // A computed hash of 0 looks the same as an empty cache, so such a message recalculates on
      // every call.
      if(result == 0) {
         byte initial = 0;
         // A response with result 0 and every other field null hashes to 0 at each step, so it
         // lands in that recalculating case; result 1 alone gives 37 to the fifth power.
         int hash = initial * 37 + (this.result != null?this.result.hashCode():0);
         hash = hash * 37 + (this.error_msg != null?this.error_msg.hashCode():0);
         hash = hash * 37 + (this.topic_id != null?this.topic_id.hashCode():0);
         hash = hash * 37 + (this.comment_id != null?this.comment_id.hashCode():0);
         hash = hash * 37 + (this.topic_type != null?this.topic_type.hashCode():0);
         hash = hash * 37 + (this.topic_join_num != null?this.topic_join_num.hashCode():0);
         result = hash;
         this.hashCode = hash;
      }

      return result;
   }
   public static final class Builder extends Message.Builder<FavourCommentRsp> {

      public Integer result;
      public String error_msg;
      public String topic_id;
      public String comment_id;
      public Integer topic_join_num;
      public Integer topic_type;


      public Builder() {}

      /**
       * Starts from an existing response's six values; passing null leaves every field null.
       */
      public Builder(FavourCommentRsp message) {
         super(message);
         if(message != null) {
            this.result = message.result;
            this.error_msg = message.error_msg;
            this.topic_id = message.topic_id;
            this.comment_id = message.comment_id;
            this.topic_type = message.topic_type;
            this.topic_join_num = message.topic_join_num;
         }

      }

      /**
       * Each setter stores its value and returns this for chaining; no value is checked at this
       * point.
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

      public Builder comment_id(String comment_id) {
         this.comment_id = comment_id;
         return this;
      }

      public Builder topic_type(Integer topic_type) {
         this.topic_type = topic_type;
         return this;
      }

      public Builder topic_join_num(Integer topic_join_num) {
         this.topic_join_num = topic_join_num;
         return this;
      }

      public FavourCommentRsp build() {
         // Fails before construction when result is still null; the five optional fields may stay
         // unset.
         this.checkRequiredFields();
         return new FavourCommentRsp(this);
      }
   }
}
