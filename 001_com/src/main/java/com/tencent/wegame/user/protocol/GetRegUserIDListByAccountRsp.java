/*
 * Represents a protobuf message holding a required unsigned result, a list of UserAccountInfo
 * entries and an optional error_msg string, and converts it to and from wire bytes through the
 * Wire runtime. Built messages are unmodifiable: newBuilder() copies the state into a Builder, and
 * build() refuses to produce a message without result. The nested adapter reads tags into a
 * Builder until the message ends and writes tags 1, 2 and 3 before any preserved unknown bytes.
 * computeSize has to stay in step with writeTo.
 */
package com.tencent.wegame.user.protocol;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.WireField.Label;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

public final class GetRegUserIDListByAccountRsp extends Message<GetRegUserIDListByAccountRsp, GetRegUserIDListByAccountRsp.Builder> {
   public static final ProtoAdapter<GetRegUserIDListByAccountRsp> ADAPTER = new GetRegUserIDListByAccountRsp.ProtoAdapter_GetRegUserIDListByAccountRsp();
   public static final String DEFAULT_ERROR_MSG = "";
   public static final Integer DEFAULT_RESULT = 0;
   private static final long serialVersionUID = 0L;
   /**
    * Tag 3, optional: null means absent and is skipped when sizing, writing, hashing and printing.
    */
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 3
   )
   public final String error_msg;
   /**
    * Tag 1, required: build() rejects null, and equals and hashCode dereference it without a
    * check.
    */
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      tag = 1,
      label = Label.REQUIRED
   )
   public final Integer result;
   /**
    * Tag 2, repeated: empty rather than null when absent, with one tag-2 record per entry on the
    * wire.
    */
   @WireField(
      adapter = "com.tencent.wegame.user.protocol.UserAccountInfo#ADAPTER",
      tag = 2,
      label = Label.REPEATED
   )
   public final List<UserAccountInfo> userid_list;

   public GetRegUserIDListByAccountRsp(Integer result, List<UserAccountInfo> userid_list, String error_msg) {
      this(result, userid_list, error_msg, ByteString.EMPTY);
   }

   public GetRegUserIDListByAccountRsp(Integer result, List<UserAccountInfo> userid_list, String error_msg, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.result = result;
      // The list is held as an unmodifiable copy, so later changes to the source list do not show
      // through.
      this.userid_list = Internal.immutableCopyOf("userid_list", userid_list);
      this.error_msg = error_msg;
   }

   public GetRegUserIDListByAccountRsp.Builder newBuilder() {
      GetRegUserIDListByAccountRsp.Builder builder = new GetRegUserIDListByAccountRsp.Builder();
      builder.result = this.result;
      // A fresh mutable copy, so editing the Builder's list leaves this message untouched.
      builder.userid_list = Internal.copyOf("userid_list", this.userid_list);
      builder.error_msg = this.error_msg;
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   public boolean equals(Object other) {
      boolean equal;
      if(other == this) {
         equal = true;
      } else if(!(other instanceof GetRegUserIDListByAccountRsp)) {
         equal = false;
      } else {
         GetRegUserIDListByAccountRsp rsp = (GetRegUserIDListByAccountRsp)other;
         // Lists compare element by element in order; error_msg uses Internal.equals because it
         // may be null.
         if(this.unknownFields().equals(rsp.unknownFields()) && this.result.equals(rsp.result) && this.userid_list.equals(rsp.userid_list) && Internal.equals(this.error_msg, rsp.error_msg)) {
            equal = true;
         } else {
            equal = false;
         }
      }

      return equal;
   }

   public int hashCode() {
      // Uses the cached value unless it is 0, which stands for not computed yet; a true hash of 0
      // is therefore recomputed each time.
      int hash = this.hashCode;
      if(hash == 0) {
         int errorMsgHash;
         if(this.error_msg != null) {
            errorMsgHash = this.error_msg.hashCode();
         } else {
            errorMsgHash = 0;
         }

         // Example with unknown hash 0, result 0, an empty list (hash 1) and error_msg null:
         // ((0*37+0)*37+1)*37+0 = 37.
         hash = ((this.unknownFields().hashCode() * 37 + this.result.hashCode()) * 37 + this.userid_list.hashCode()) * 37 + errorMsgHash;
         this.hashCode = hash;
      }

      return hash;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(", result=").append(this.result);
      if(!this.userid_list.isEmpty()) {
         builder.append(", userid_list=").append(this.userid_list);
      }

      if(this.error_msg != null) {
         builder.append(", error_msg=").append(this.error_msg);
      }

      // result is always appended first, so the output always has at least one part; with result 0
      // alone it reads GetRegUserIDListByAccountRsp{result=0}.
      return builder.replace(0, 2, "GetRegUserIDListByAccountRsp{").append('}').toString();
   }

   public static final class Builder extends com.squareup.wire.Message.Builder<GetRegUserIDListByAccountRsp, GetRegUserIDListByAccountRsp.Builder> {
      public String error_msg;
      public Integer result;
      /**
       * Begins empty and mutable, so readFrom can append each tag-2 record directly.
       */
      public List<UserAccountInfo> userid_list = Internal.newMutableList();

      public GetRegUserIDListByAccountRsp build() {
         // Only result is checked; the list and error_msg may be empty or null.
         if(this.result == null) {
            throw Internal.missingRequiredFields(this.result, "result");
         } else {
            return new GetRegUserIDListByAccountRsp(this.result, this.userid_list, this.error_msg, this.buildUnknownFields());
         }
      }

      public GetRegUserIDListByAccountRsp.Builder error_msg(String error_msg) {
         this.error_msg = error_msg;
         return this;
      }

      public GetRegUserIDListByAccountRsp.Builder result(Integer result) {
         this.result = result;
         return this;
      }

      /**
       * Null elements are rejected, but the list object is kept as given until build() copies it.
       */
      public GetRegUserIDListByAccountRsp.Builder userid_list(List<UserAccountInfo> userid_list) {
         Internal.checkElementsNotNull(userid_list);
         this.userid_list = userid_list;
         return this;
      }
   }

   private static final class ProtoAdapter_GetRegUserIDListByAccountRsp extends ProtoAdapter<GetRegUserIDListByAccountRsp> {
      ProtoAdapter_GetRegUserIDListByAccountRsp() {
         // LENGTH_DELIMITED makes the message, when embedded, appear as a length prefix plus its
         // bytes.
         super(FieldEncoding.LENGTH_DELIMITED, GetRegUserIDListByAccountRsp.class);
      }

      @Override
      public GetRegUserIDListByAccountRsp decode(ProtoReader reader) throws IOException {
         return readFrom(reader);
      }

      @Override
      public void encode(ProtoWriter writer, GetRegUserIDListByAccountRsp value) throws IOException {
         writeTo(writer, value);
      }

      @Override
      public int encodedSize(GetRegUserIDListByAccountRsp value) {
         return computeSize(value);
      }

      @Override
      public GetRegUserIDListByAccountRsp redact(GetRegUserIDListByAccountRsp value) {
         return redactedCopy(value);
      }

      public int computeSize(GetRegUserIDListByAccountRsp value) {
         int resultSize = ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result);
         int useridListSize = UserAccountInfo.ADAPTER.asRepeated().encodedSizeWithTag(2, value.userid_list);
         int errorMsgSize;
         if(value.error_msg != null) {
            errorMsgSize = ProtoAdapter.STRING.encodedSizeWithTag(3, value.error_msg);
         } else {
            errorMsgSize = 0;
         }

         int unknownSize = value.unknownFields().size();
         // Example: result 0 still costs 2 bytes (key plus one varint byte) because a set required
         // field is always written, and error_msg "ok" adds 1 key + 1 length + 2 = 4, so an empty
         // list gives 6.
         return resultSize + errorMsgSize + (useridListSize + unknownSize);
      }

      public GetRegUserIDListByAccountRsp readFrom(ProtoReader reader) throws IOException {
         GetRegUserIDListByAccountRsp.Builder builder = new GetRegUserIDListByAccountRsp.Builder();
         // The token bounds reading to this message, so nextTag returns -1 at its end.
         long token = reader.beginMessage();

         while(true) {
            int tag = reader.nextTag();
            if(tag == -1) {
               reader.endMessage(token);
               // build() throws when tag 1 never appeared, so decoding fails without a result.
               return builder.build();
            }

            switch(tag) {
            case 1:
               builder.result(ProtoAdapter.UINT32.decode(reader));
               break;
            case 2:
               // Repeated tag-2 records accumulate in arrival order.
               builder.userid_list.add(UserAccountInfo.ADAPTER.decode(reader));
               break;
            case 3:
               // If tag 3 occurs twice, the later string replaces the earlier one.
               builder.error_msg(ProtoAdapter.STRING.decode(reader));
               break;
            default:
               FieldEncoding encoding = reader.peekFieldEncoding();
               // Fields with unrecognised tags are read with their wire encoding and kept, so
               // re-encoding reproduces them.
               builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
            }
         }
      }

      public GetRegUserIDListByAccountRsp redactedCopy(GetRegUserIDListByAccountRsp value) {
         GetRegUserIDListByAccountRsp.Builder builder = value.newBuilder();
         // Redaction only reaches inside the list entries and discards unknown fields; result and
         // error_msg pass through unchanged.
         Internal.redactElements(builder.userid_list, UserAccountInfo.ADAPTER);
         builder.clearUnknownFields();
         return builder.build();
      }

      public void writeTo(ProtoWriter writer, GetRegUserIDListByAccountRsp value) throws IOException {
         // Known fields are written in ascending tag order, then the saved unknown bytes.
         ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result);
         UserAccountInfo.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.userid_list);
         if(value.error_msg != null) {
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.error_msg);
         }

         writer.writeBytes(value.unknownFields());
      }
   }
}
