/*
 * Immutable Wire message with two optional uint32 values, result and success. Instances come from
 * the public constructor or from the Builder, whose build() passes itself to the private
 * constructor that copies both values and calls setBuilder. equals compares both fields, and
 * hashCode folds them in that order into a cached value.
 */
package com.tencent.mgcproto.favoritesprotos;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class PatchAddFavoritesRsp extends Message {

   /**
    * Defaults of 0 for absent fields. Builder fields left unset still reach the message as null.
    */
   public static final Integer DEFAULT_RESULT = Integer.valueOf(0);
   public static final Integer DEFAULT_SUCCESS = Integer.valueOf(0);
   @ProtoField(
      tag = 1,
      type = Datatype.UINT32
   )
   public final Integer result;
   @ProtoField(
      tag = 2,
      type = Datatype.UINT32
   )
   public final Integer success;


   public PatchAddFavoritesRsp(Integer result, Integer success) {
      this.result = result;
      this.success = success;
   }

   private PatchAddFavoritesRsp(Builder builder) {
      this(builder.result, builder.success);
      this.setBuilder(builder);
   }

   public boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof PatchAddFavoritesRsp)) {
         return false;
      } else {
         PatchAddFavoritesRsp o = (PatchAddFavoritesRsp)other;
         return this.equals(this.result, o.result) && this.equals(this.success, o.success);
      }
   }

   public int hashCode() {
      int result1 = this.hashCode;
      if(result1 == 0) {
         // Order matters: result 1 with success 0 hashes to 37, while result 0 with success 1
         // hashes to 1. Both null gives 0, which the cache never keeps.
         result1 = this.result != null?this.result.hashCode():0;
         result1 = result1 * 37 + (this.success != null?this.success.hashCode():0);
         this.hashCode = result1;
      }

      return result1;
   }

   public static final class Builder extends com.squareup.wire1.Message.Builder<PatchAddFavoritesRsp> {

      public Integer result;
      public Integer success;


      public Builder() {}

      public Builder(PatchAddFavoritesRsp message) {
         super(message);
         // A null message leaves both fields null, just like the no-argument constructor.
         if(message != null) {
            this.result = message.result;
            this.success = message.success;
         }

      }

      public PatchAddFavoritesRsp.Builder result(Integer result) {
         this.result = result;
         return this;
      }

      public PatchAddFavoritesRsp.Builder success(Integer success) {
         this.success = success;
         return this;
      }

      public PatchAddFavoritesRsp build() {
         return new PatchAddFavoritesRsp(this);
      }
   }
}
