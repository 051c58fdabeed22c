/*
 * Describes a request that names one game role by openid, appid, area, platform, role type and
 * role id, and adds a visitor state and an index. Every field is final and set once, either by the
 * public constructor or by the Builder, whose build() passes through the private constructor.
 * equals and hashCode walk the same eight fields in the same order, which keeps the two
 * consistent. No field is marked required, so nothing is validated on build.
 */
package com.tencent.mgcproto.ttxdgamedata;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

public final class GetUserPkBriefFlowListReq extends Message {
   /**
    * These are assigned in the static block further down. No constructor or builder copies them
    * into the fields, so an unset field stays null and readers must fall back to these values
    * themselves.
    */
   public static final ByteString DEFAULT_GAME_OPENID;
   public static final ByteString DEFAULT_GAME_APPID;
   public static final Integer DEFAULT_GAME_AREAID;
   public static final Integer DEFAULT_PLAT_ID;
   public static final Integer DEFAULT_ROLE_TYPE;
   public static final Long DEFAULT_ROLE_ID;
   public static final Integer DEFAULT_VISITOR_STATE;
   public static final Integer DEFAULT_INDEX;

   /**
    * Tag numbers are what identify fields on the wire. Changing or reusing one breaks decoding
    * between this side and its peer.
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
    * UINT32 is held in a Java Integer, so an area id above 2147483647 appears negative in Java.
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

   @ProtoField(
      tag = 7,
      type = Datatype.UINT32
   )
   public final Integer visitor_state;

   /**
    * The index is a signed INT32, unlike the UINT32 area id and visitor state. The response type
    * in this package carries an index field of the same type at tag 4.
    */
   @ProtoField(
      tag = 8,
      type = Datatype.INT32
   )
   public final Integer index;

   public GetUserPkBriefFlowListReq(ByteString game_openid, ByteString game_appid, Integer game_areaid, Integer plat_id, Integer role_type, Long role_id, Integer visitor_state, Integer index) {
      this.game_openid = game_openid;
      this.game_appid = game_appid;
      this.game_areaid = game_areaid;
      this.plat_id = plat_id;
      this.role_type = role_type;
      this.role_id = role_id;
      this.visitor_state = visitor_state;
      this.index = index;
   }

   /**
    * setBuilder is called only after the public constructor has assigned all eight fields from the
    * builder.
    */
   private GetUserPkBriefFlowListReq(GetUserPkBriefFlowListReq.Builder builder) {
      this(builder.game_openid, builder.game_appid, builder.game_areaid, builder.plat_id, builder.role_type, builder.role_id, builder.visitor_state, builder.index);
      this.setBuilder(builder);
   }

   public boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof GetUserPkBriefFlowListReq)) {
         return false;
      } else {
         GetUserPkBriefFlowListReq o = (GetUserPkBriefFlowListReq)other;
         // Comparison stops at the first field that differs, checked in declaration order.
         return this.equals(this.game_openid, o.game_openid) && this.equals(this.game_appid, o.game_appid) && this.equals(this.game_areaid, o.game_areaid) && this.equals(this.plat_id, o.plat_id) && this.equals(this.role_type, o.role_type) && this.equals(this.role_id, o.role_id) && this.equals(this.visitor_state, o.visitor_state) && this.equals(this.index, o.index);
      }
   }

   public int hashCode() {
      // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed. A
      // message with every field null hashes to 0 and is recomputed on each call.
      int result = this.hashCode;
      if(result == 0) {
         result = this.game_openid != null?this.game_openid.hashCode():0;
         // Example: with only game_areaid = 1 set, the running value goes 0, 0, 1, 37, 1369,
         // 50653, 1874161 and ends at 69343957 after index.
         result = result * 37 + (this.game_appid != null?this.game_appid.hashCode():0);
         result = result * 37 + (this.game_areaid != null?this.game_areaid.hashCode():0);
         result = result * 37 + (this.plat_id != null?this.plat_id.hashCode():0);
         result = result * 37 + (this.role_type != null?this.role_type.hashCode():0);
         result = result * 37 + (this.role_id != null?this.role_id.hashCode():0);
         result = result * 37 + (this.visitor_state != null?this.visitor_state.hashCode():0);
         result = result * 37 + (this.index != null?this.index.hashCode():0);
         this.hashCode = result;
      }

      return result;
   }

   static {
      // Byte fields default to the empty ByteString and numeric ones to zero; role_id uses 0L to
      // match its Long type.
      DEFAULT_GAME_OPENID = ByteString.EMPTY;
      DEFAULT_GAME_APPID = ByteString.EMPTY;
      DEFAULT_GAME_AREAID = 0;
      DEFAULT_PLAT_ID = 0;
      DEFAULT_ROLE_TYPE = 0;
      DEFAULT_ROLE_ID = 0L;
      DEFAULT_VISITOR_STATE = 0;
      DEFAULT_INDEX = 0;
   }

   /**
    * The Builder is mutable, with public fields and chainable setters that return this. It does no
    * checking, so any field left unset is null in the built message.
    */
   public static final class Builder extends com.squareup.wire1.Message.Builder<GetUserPkBriefFlowListReq> {
      public ByteString game_openid;
      public ByteString game_appid;
      public Integer game_areaid;
      public Integer plat_id;
      public Integer role_type;
      public Long role_id;
      public Integer visitor_state;
      public Integer index;

      public Builder() {
      }

      public Builder(GetUserPkBriefFlowListReq message) {
         super(message);
         // A null source leaves every builder field null. Otherwise all eight references are
         // shared with the source, and both ByteString and the boxed numbers are immutable.
         if(message != null) {
            this.game_openid = message.game_openid;
            this.game_appid = message.game_appid;
            this.game_areaid = message.game_areaid;
            this.plat_id = message.plat_id;
            this.role_type = message.role_type;
            this.role_id = message.role_id;
            this.visitor_state = message.visitor_state;
            this.index = message.index;
         }

      }

      public GetUserPkBriefFlowListReq.Builder game_openid(ByteString game_openid) {
         this.game_openid = game_openid;
         return this;
      }

      public GetUserPkBriefFlowListReq.Builder game_appid(ByteString game_appid) {
         this.game_appid = game_appid;
         return this;
      }

      public GetUserPkBriefFlowListReq.Builder game_areaid(Integer game_areaid) {
         this.game_areaid = game_areaid;
         return this;
      }

      public GetUserPkBriefFlowListReq.Builder plat_id(Integer plat_id) {
         this.plat_id = plat_id;
         return this;
      }

      public GetUserPkBriefFlowListReq.Builder role_type(Integer role_type) {
         this.role_type = role_type;
         return this;
      }

      public GetUserPkBriefFlowListReq.Builder role_id(Long role_id) {
         this.role_id = role_id;
         return this;
      }

      public GetUserPkBriefFlowListReq.Builder visitor_state(Integer visitor_state) {
         this.visitor_state = visitor_state;
         return this;
      }

      public GetUserPkBriefFlowListReq.Builder index(Integer index) {
         this.index = index;
         return this;
      }

      /**
       * A new message is created on every call, so one builder can produce several independent
       * messages.
       */
      public GetUserPkBriefFlowListReq build() {
         return new GetUserPkBriefFlowListReq(this);
      }
   }
}
