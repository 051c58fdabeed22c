/*
 * Holds a reply with a UINT32 status code, one nested detail message and a UINT32 enemy area id.
 * The Builder collects the three fields, and build() goes through the private constructor. equals
 * and hashCode use the same three fields, so equal messages hash alike.
 */
package com.tencent.mgcproto.ttxdgamedata;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

public final class GetUserPkDetailFlowRsp extends Message {
   /**
    * These defaults are not applied by the constructors, so unset fields are null. detail_flow has
    * no default constant.
    */
   public static final Integer DEFAULT_RESULT = 0;
   public static final Integer DEFAULT_ENEMY_AREAID = 0;

   @ProtoField(
      tag = 1,
      type = Datatype.UINT32
   )
   public final Integer result;

   /**
    * With no type given, the field is encoded as the declared nested PkDetailInfo message. It is
    * compared through PkDetailInfo's own equals and hashCode.
    */
   @ProtoField(
      tag = 2
   )
   public final PkDetailInfo detail_flow;

   /**
    * UINT32 in an Integer: an area id above 2147483647 reads back negative.
    */
   @ProtoField(
      tag = 3,
      type = Datatype.UINT32
   )
   public final Integer enemy_areaid;

   public GetUserPkDetailFlowRsp(Integer result, PkDetailInfo detail_flow, Integer enemy_areaid) {
      this.result = result;
      this.detail_flow = detail_flow;
      this.enemy_areaid = enemy_areaid;
   }

   private GetUserPkDetailFlowRsp(GetUserPkDetailFlowRsp.Builder builder) {
      this(builder.result, builder.detail_flow, builder.enemy_areaid);
      this.setBuilder(builder);
   }

   public boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof GetUserPkDetailFlowRsp)) {
         return false;
      } else {
         GetUserPkDetailFlowRsp o = (GetUserPkDetailFlowRsp)other;
         return this.equals(this.result, o.result) && this.equals(this.detail_flow, o.detail_flow) && this.equals(this.enemy_areaid, o.enemy_areaid);
      }
   }

   public int hashCode() {
      // The hash is cached in the inherited field, with 0 meaning not computed. Example: result 0,
      // a null detail_flow and enemy_areaid 7 give 0, 0 and then 7.
      int result = this.hashCode;
      if(result == 0) {
         result = this.result != null?this.result.hashCode():0;
         result = result * 37 + (this.detail_flow != null?this.detail_flow.hashCode():0);
         result = result * 37 + (this.enemy_areaid != null?this.enemy_areaid.hashCode():0);
         this.hashCode = result;
      }

      return result;
   }

   public static final class Builder extends com.squareup.wire1.Message.Builder<GetUserPkDetailFlowRsp> {
      public Integer result;
      public PkDetailInfo detail_flow;
      public Integer enemy_areaid;

      public Builder() {
      }

      public Builder(GetUserPkDetailFlowRsp message) {
         super(message);
         // With a null source the builder stays empty. Otherwise detail_flow is shared by
         // reference, not copied.
         if(message != null) {
            this.result = message.result;
            this.detail_flow = message.detail_flow;
            this.enemy_areaid = message.enemy_areaid;
         }

      }

      public GetUserPkDetailFlowRsp.Builder result(Integer result) {
         this.result = result;
         return this;
      }

      public GetUserPkDetailFlowRsp.Builder detail_flow(PkDetailInfo detail_flow) {
         this.detail_flow = detail_flow;
         return this;
      }

      public GetUserPkDetailFlowRsp.Builder enemy_areaid(Integer enemy_areaid) {
         this.enemy_areaid = enemy_areaid;
         return this;
      }

      public GetUserPkDetailFlowRsp build() {
         return new GetUserPkDetailFlowRsp(this);
      }
   }
}
