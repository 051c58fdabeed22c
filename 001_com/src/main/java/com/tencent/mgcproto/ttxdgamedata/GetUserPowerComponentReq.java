/*
 * Describes a request carrying a single required UserIDs message. Its Builder calls
 * checkRequiredFields before building, so the required check applies only to messages made through
 * build(). The public constructor accepts any value, null included.
 */
package com.tencent.mgcproto.ttxdgamedata;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class GetUserPowerComponentReq extends Message {
   /**
    * REQUIRED makes user_id the field that checkRequiredFields looks at in build().
    */
   @ProtoField(
      label = Label.REQUIRED,
      tag = 1
   )
   public final UserIDs user_id;

   public GetUserPowerComponentReq(UserIDs user_id) {
      this.user_id = user_id;
   }

   private GetUserPowerComponentReq(GetUserPowerComponentReq.Builder builder) {
      this(builder.user_id);
      this.setBuilder(builder);
   }

   public boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof GetUserPowerComponentReq)) {
         return false;
      } else {
         GetUserPowerComponentReq o = (GetUserPowerComponentReq)other;
         return this.equals(this.user_id, o.user_id);
      }
   }

   public int hashCode() {
      int result = this.hashCode;
      if(result == 0) {
         // The hash is user_id's own hash, or 0 when it is null. A 0 hash is recomputed on every
         // call.
         result = this.user_id != null?this.user_id.hashCode():0;
         this.hashCode = result;
      }

      return result;
   }

   public static final class Builder extends com.squareup.wire1.Message.Builder<GetUserPowerComponentReq> {
      public UserIDs user_id;

      public Builder() {
      }

      public Builder(GetUserPowerComponentReq message) {
         super(message);
         if(message != null) {
            this.user_id = message.user_id;
         }

      }

      public GetUserPowerComponentReq.Builder user_id(UserIDs user_id) {
         this.user_id = user_id;
         return this;
      }

      public GetUserPowerComponentReq build() {
         // The check runs before the private constructor, so a builder missing user_id is caught
         // before any message exists.
         this.checkRequiredFields();
         return new GetUserPowerComponentReq(this);
      }
   }
}
