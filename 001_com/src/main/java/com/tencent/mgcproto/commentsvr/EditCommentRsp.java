/*
 * Holds the reply to a comment edit: a required result code and an optional error message. Its
 * Builder checks the required field on build(), and hashCode is cached after first use.
 */
package com.tencent.mgcproto.commentsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class EditCommentRsp extends Message {

   public static final Integer DEFAULT_RESULT = 0;
   public static final String DEFAULT_ERROR_MSG = "";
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


   /**
    * Stores both values as given; DEFAULT_RESULT and DEFAULT_ERROR_MSG are not applied, so an
    * unset error_msg stays null.
    */
   public EditCommentRsp(Integer result, String error_msg) {
      this.result = result;
      this.error_msg = error_msg;
   }

   private EditCommentRsp(EditCommentRsp.Builder builder) {
      this(builder.result, builder.error_msg);
      this.setBuilder(builder);
   }

   public boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof EditCommentRsp)) {
         return false;
      } else {
         EditCommentRsp o = (EditCommentRsp)other;
         // Equal only when both result and error_msg match, with null matching null through the
         // inherited helper.
         return equals(this.result, o.result) && equals(this.error_msg, o.error_msg);
      }
   }

   public int hashCode() {
      int result = this.hashCode;
      if(result == 0) {
         byte initial = 0;
         // With result 1 and error_msg null, the hash is (0 * 37 + 1) * 37 + 0 = 37, which is then
         // stored in the cache.
         int hash = initial * 37 + (this.result != null?this.result.hashCode():0);
         hash = hash * 37 + (this.error_msg != null?this.error_msg.hashCode():0);
         result = hash;
         this.hashCode = hash;
      }

      return result;
   }
   public static final class Builder extends Message.Builder<EditCommentRsp> {

      public Integer result;
      public String error_msg;


      public Builder() {}

      public Builder(EditCommentRsp message) {
         super(message);
         if(message != null) {
            this.result = message.result;
            this.error_msg = message.error_msg;
         }

      }

      public Builder result(Integer result) {
         this.result = result;
         return this;
      }

      public Builder error_msg(String error_msg) {
         this.error_msg = error_msg;
         return this;
      }

      public EditCommentRsp build() {
         // Fails before construction when result is null, since it is the only REQUIRED field;
         // error_msg may stay unset.
         this.checkRequiredFields();
         return new EditCommentRsp(this);
      }
   }
}
