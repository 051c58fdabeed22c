/*
 * Holds a reply with a UINT32 status code, one nested base-info message, a repeated list of brief
 * PK entries and a signed index. The Builder gathers the four fields, and build() passes them
 * through the private constructor. equals and hashCode use the same fields in the same order, so
 * equal messages hash alike.
 */
package com.tencent.mgcproto.ttxdgamedata;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

public final class GetUserPkBriefFlowListRsp extends Message {
   public static final Integer DEFAULT_RESULT = 0;
   /**
    * None of these defaults is applied by the constructors, so an unset field stays null. A
    * missing base_info has no default at all.
    */
   public static final List<PkBriefInfo> DEFAULT_PK_BRIEF_LIST = Collections.<PkBriefInfo>emptyList();
   public static final Integer DEFAULT_INDEX = 0;

   @ProtoField(
      tag = 1,
      type = Datatype.UINT32
   )
   public final Integer result;

   /**
    * With no type given, the field is encoded as the nested message type declared in Java. It is
    * compared and hashed through UserPkBriefFlowBaseInfo's own equals and hashCode.
    */
   @ProtoField(
      tag = 2
   )
   public final UserPkBriefFlowBaseInfo base_info;

   /**
    * messageType names the element class, because the List's generic element type is erased at run
    * time.
    */
   @ProtoField(
      label = Label.REPEATED,
      tag = 3, messageType = PkBriefInfo.class
   )
   public final List<PkBriefInfo> pk_brief_list;

   @ProtoField(
      tag = 4,
      type = Datatype.INT32
   )
   public final Integer index;

   public GetUserPkBriefFlowListRsp(Integer result, UserPkBriefFlowBaseInfo base_info, List<PkBriefInfo> pk_brief_list, Integer index) {
      this.result = result;
      this.base_info = base_info;
      // Only the list goes through immutableCopyOf; the other three fields are stored as passed.
      this.pk_brief_list = immutableCopyOf(pk_brief_list);
      this.index = index;
   }

   private GetUserPkBriefFlowListRsp(GetUserPkBriefFlowListRsp.Builder builder) {
      this(builder.result, builder.base_info, builder.pk_brief_list, builder.index);
      this.setBuilder(builder);
   }

   public boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof GetUserPkBriefFlowListRsp)) {
         return false;
      } else {
         GetUserPkBriefFlowListRsp o = (GetUserPkBriefFlowListRsp)other;
         return this.equals(this.result, o.result) && this.equals(this.base_info, o.base_info) && this.equals(this.pk_brief_list, o.pk_brief_list) && this.equals(this.index, o.index);
      }
   }

   public int hashCode() {
      // The hash is cached in the inherited field, with 0 meaning not yet computed.
      int result = this.hashCode;
      if(result == 0) {
         result = this.result != null?this.result.hashCode():0;
         result = result * 37 + (this.base_info != null?this.base_info.hashCode():0);
         // A null list adds 1, not 0. Example: result 0, null base_info, an empty list and index 2
         // give 0, 0, 1 and then 1*37+2 = 39.
         result = result * 37 + (this.pk_brief_list != null?this.pk_brief_list.hashCode():1);
         result = result * 37 + (this.index != null?this.index.hashCode():0);
         this.hashCode = result;
      }

      return result;
   }

   public static final class Builder extends com.squareup.wire1.Message.Builder<GetUserPkBriefFlowListRsp> {
      public Integer result;
      public UserPkBriefFlowBaseInfo base_info;
      public List<PkBriefInfo> pk_brief_list;
      public Integer index;

      public Builder() {
      }

      public Builder(GetUserPkBriefFlowListRsp message) {
         super(message);
         if(message != null) {
            this.result = message.result;
            this.base_info = message.base_info;
            // The list is passed through copyOf, while result, base_info and index are shared
            // references.
            this.pk_brief_list = GetUserPkBriefFlowListRsp.copyOf(message.pk_brief_list);
            this.index = message.index;
         }

      }

      public GetUserPkBriefFlowListRsp.Builder result(Integer result) {
         this.result = result;
         return this;
      }

      public GetUserPkBriefFlowListRsp.Builder base_info(UserPkBriefFlowBaseInfo base_info) {
         this.base_info = base_info;
         return this;
      }

      public GetUserPkBriefFlowListRsp.Builder pk_brief_list(List<PkBriefInfo> pk_brief_list) {
         // checkForNulls runs on the list when it is set, not at build().
         this.pk_brief_list = checkForNulls(pk_brief_list);
         return this;
      }

      public GetUserPkBriefFlowListRsp.Builder index(Integer index) {
         this.index = index;
         return this;
      }

      public GetUserPkBriefFlowListRsp build() {
         return new GetUserPkBriefFlowListRsp(this);
      }
   }
}
