/*
 * Holds a reply made of a UINT32 status code and a repeated list of friend entries, as a Wire
 * protobuf message. Fields are final: callers fill a Builder, and build() goes through the private
 * constructor into the public one. equals and hashCode both use the same two fields, in the same
 * order, so equal messages hash alike.
 */
package com.tencent.mgcproto.ttxdgamedata;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

public final class GetUserFriendListRsp extends Message {
   /**
    * The DEFAULT_* constants are not applied by either constructor or the Builder, so an unset
    * field is null and readers must substitute the default themselves.
    */
   public static final Integer DEFAULT_RESULT = 0;
   public static final List<UserInfoItem> DEFAULT_FRIEND_INFO_LIST = Collections.<UserInfoItem>emptyList();

   /**
    * UINT32 is held in a Java Integer, so a wire value above 2147483647 reads back negative here.
    */
   @ProtoField(
      tag = 1,
      type = Datatype.UINT32
   )
   public final Integer result;

   @ProtoField(
      label = Label.REPEATED,
      tag = 2, messageType = UserInfoItem.class
   )
   public final List<UserInfoItem> friend_info_list;

   public GetUserFriendListRsp(Integer result, List<UserInfoItem> friend_info_list) {
      this.result = result;
      // Only the list goes through the base class's immutableCopyOf; result is stored exactly as
      // passed.
      this.friend_info_list = immutableCopyOf(friend_info_list);
   }

   private GetUserFriendListRsp(GetUserFriendListRsp.Builder builder) {
      this(builder.result, builder.friend_info_list);
      this.setBuilder(builder);
   }

   public boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof GetUserFriendListRsp)) {
         return false;
      } else {
         GetUserFriendListRsp o = (GetUserFriendListRsp)other;
         return this.equals(this.result, o.result) && this.equals(this.friend_info_list, o.friend_info_list);
      }
   }

   public int hashCode() {
      // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
      // message whose real hash is 0 recomputes it on each call.
      int result = this.hashCode;
      if(result == 0) {
         result = this.result != null?this.result.hashCode():0;
         // A null list adds 1, not 0. Example: result 5 with an empty list gives 5*37+1 = 186,
         // since an empty List hashes to 1.
         result = result * 37 + (this.friend_info_list != null?this.friend_info_list.hashCode():1);
         this.hashCode = result;
      }

      return result;
   }

   public static final class Builder extends com.squareup.wire1.Message.Builder<GetUserFriendListRsp> {
      public Integer result;
      public List<UserInfoItem> friend_info_list;

      public Builder() {
      }

      public Builder(GetUserFriendListRsp message) {
         super(message);
         if(message != null) {
            this.result = message.result;
            this.friend_info_list = GetUserFriendListRsp.copyOf(message.friend_info_list);
         }

      }

      public GetUserFriendListRsp.Builder result(Integer result) {
         this.result = result;
         return this;
      }

      public GetUserFriendListRsp.Builder friend_info_list(List<UserInfoItem> friend_info_list) {
         // checkForNulls is applied when the list is set, not later at build().
         this.friend_info_list = checkForNulls(friend_info_list);
         return this;
      }

      public GetUserFriendListRsp build() {
         return new GetUserFriendListRsp(this);
      }
   }
}
