/*
 * Describes a request that names one game role by openid, appid, area, platform, role type and
 * role id, plus a UINT32 count, pk_flow_num. Fields are final and set once, either by the public
 * constructor or by the Builder, whose build() routes through the private constructor. equals and
 * hashCode cover the same seven fields in the same order. No field is required, so build() checks
 * nothing and unset fields come out null.
 */
package com.tencent.mgcproto.ttxdgamedata;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class GetUserPkDetailFlowReq extends Message {
   /**
    * These are assigned in the static block below. The constructors do not copy them into fields,
    * so callers must apply them when a field is null.
    */
   public static final ByteString DEFAULT_GAME_OPENID;
   public static final ByteString DEFAULT_GAME_APPID;
   public static final Integer DEFAULT_GAME_AREAID;
   public static final Integer DEFAULT_PLAT_ID;
   public static final Integer DEFAULT_ROLE_TYPE;
   public static final Long DEFAULT_ROLE_ID;
   public static final Integer DEFAULT_PK_FLOW_NUM;

   /**
    * Tag numbers identify fields on the wire, and peers depend on them. Renumbering or reusing a
    * tag breaks decoding.
    */
   @ProtoField(
      tag = 1,
      type = Datatype.BYTES
   )
   public final ByteString game_openid;

   @ProtoField(
      tag = 2,
      type = Datatype.BYTES
   )
   public final ByteString game_appid;

   /**
    * UINT32 sits in a Java Integer, so an area id above 2147483647 shows as negative.
    */
   @ProtoField(
      tag = 3,
      type = Datatype.UINT32
   )
   public final Integer game_areaid;

   @ProtoField(
      tag = 4,
      type = Datatype.INT32
   )
   public final Integer plat_id;

   @ProtoField(
      tag = 5,
      type = Datatype.INT32
   )
   public final Integer role_type;

   /**
    * INT64 maps to Long, which keeps the full signed 64-bit range of role ids.
    */
   @ProtoField(
      tag = 6,
      type = Datatype.INT64
   )
   public final Long role_id;

   /**
    * pk_flow_num is also UINT32 in an Integer, with the same sign wrap above 2147483647.
    */
   @ProtoField(
      tag = 7,
      type = Datatype.UINT32
   )
   public final Integer pk_flow_num;

   public GetUserPkDetailFlowReq(ByteString game_openid, ByteString game_appid, Integer game_areaid, Integer plat_id, Integer role_type, Long role_id, Integer pk_flow_num) {
      this.game_openid = game_openid;
      this.game_appid = game_appid;
      this.game_areaid = game_areaid;
      this.plat_id = plat_id;
      this.role_type = role_type;
      this.role_id = role_id;
      this.pk_flow_num = pk_flow_num;
   }

   /**
    * setBuilder runs only after the public constructor has assigned all seven fields.
    */
   private GetUserPkDetailFlowReq(GetUserPkDetailFlowReq.Builder builder) {
      this(builder.game_openid, builder.game_appid, builder.game_areaid, builder.plat_id, builder.role_type, builder.role_id, builder.pk_flow_num);
      this.setBuilder(builder);
   }

   public boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof GetUserPkDetailFlowReq)) {
         return false;
      } else {
         GetUserPkDetailFlowReq o = (GetUserPkDetailFlowReq)other;
         // Fields are compared in declaration order, and the check stops at the first mismatch.
         return this.equals(this.game_openid, o.game_openid) && this.equals(this.game_appid, o.game_appid) && this.equals(this.game_areaid, o.game_areaid) && this.equals(this.plat_id, o.plat_id) && this.equals(this.role_type, o.role_type) && this.equals(this.role_id, o.role_id) && this.equals(this.pk_flow_num, o.pk_flow_num);
      }
   }

   public int hashCode() {
      // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed. A
      // message whose fields are all null hashes to 0 and is recomputed every time.
      int result = this.hashCode;
      if(result == 0) {
         result = this.game_openid != null?this.game_openid.hashCode():0;
         result = result * 37 + (this.game_appid != null?this.game_appid.hashCode():0);
         result = result * 37 + (this.game_areaid != null?this.game_areaid.hashCode():0);
         result = result * 37 + (this.plat_id != null?this.plat_id.hashCode():0);
         result = result * 37 + (this.role_type != null?this.role_type.hashCode():0);
         result = result * 37 + (this.role_id != null?this.role_id.hashCode():0);
         // Example: with game_areaid = 1 and pk_flow_num = 3, the value goes 0, 0, 1, 37, 1369 and
         // 50653, then ends at 50653*37+3 = 1874164.
         result = result * 37 + (this.pk_flow_num != null?this.pk_flow_num.hashCode():0);
         this.hashCode = result;
      }

      return result;
   }

   static {
      // The bytes defaults are the empty ByteString and the numeric ones are zero; role_id uses 0L
      // for its Long type.
      DEFAULT_GAME_OPENID = ByteString.EMPTY;
      DEFAULT_GAME_APPID = ByteString.EMPTY;
      DEFAULT_GAME_AREAID = 0;
      DEFAULT_PLAT_ID = 0;
      DEFAULT_ROLE_TYPE = 0;
      DEFAULT_ROLE_ID = 0L;
      DEFAULT_PK_FLOW_NUM = 0;
   }

   /**
    * The Builder is mutable, with public fields and setters that return this for chaining. No
    * validation happens anywhere in it.
    */
   public static final class Builder extends com.squareup.wire1.Message.Builder<GetUserPkDetailFlowReq> {
      public ByteString game_openid;
      public ByteString game_appid;
      public Integer game_areaid;
      public Integer plat_id;
      public Integer role_type;
      public Long role_id;
      public Integer pk_flow_num;

      public Builder() {
      }

      public Builder(GetUserPkDetailFlowReq message) {
         super(message);
         // A null source leaves every field null. Otherwise the seven references are shared with
         // the source, and those values are immutable types.
         if(message != null) {
            this.game_openid = message.game_openid;
            this.game_appid = message.game_appid;
            this.game_areaid = message.game_areaid;
            this.plat_id = message.plat_id;
            this.role_type = message.role_type;
            this.role_id = message.role_id;
            this.pk_flow_num = message.pk_flow_num;
         }

      }

      public GetUserPkDetailFlowReq.Builder game_openid(ByteString game_openid) {
         this.game_openid = game_openid;
         return this;
      }

      public GetUserPkDetailFlowReq.Builder game_appid(ByteString game_appid) {
         this.game_appid = game_appid;
         return this;
      }

      public GetUserPkDetailFlowReq.Builder game_areaid(Integer game_areaid) {
         this.game_areaid = game_areaid;
         return this;
      }

      public GetUserPkDetailFlowReq.Builder plat_id(Integer plat_id) {
         this.plat_id = plat_id;
         return this;
      }

      public GetUserPkDetailFlowReq.Builder role_type(Integer role_type) {
         this.role_type = role_type;
         return this;
      }

      public GetUserPkDetailFlowReq.Builder role_id(Long role_id) {
         this.role_id = role_id;
         return this;
      }

      public GetUserPkDetailFlowReq.Builder pk_flow_num(Integer pk_flow_num) {
         this.pk_flow_num = pk_flow_num;
         return this;
      }

      /**
       * Each call creates a new message from the builder's current state.
       */
      public GetUserPkDetailFlowReq build() {
         return new GetUserPkDetailFlowReq(this);
      }
   }
}
