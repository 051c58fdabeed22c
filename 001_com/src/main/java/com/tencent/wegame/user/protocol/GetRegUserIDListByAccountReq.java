/*
 * Represents a protobuf request message holding a list of UserAccountInfo entries, a required
 * unsigned appid and an optional unsigned clienttype, and converts it to and from wire bytes
 * through the Wire runtime. Instances cannot be changed after construction, so edits go through
 * newBuilder(), which loads the fields into a mutable Builder whose build() enforces appid. The
 * nested adapter decodes by streaming tags into a Builder and encodes fields in tag order followed
 * by any unknown fields kept from decoding. Its size calculation has to match exactly what writeTo
 * emits.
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

public final class GetRegUserIDListByAccountReq extends Message<GetRegUserIDListByAccountReq, GetRegUserIDListByAccountReq.Builder> {
   public static final ProtoAdapter<GetRegUserIDListByAccountReq> ADAPTER = new GetRegUserIDListByAccountReq.ProtoAdapter_GetRegUserIDListByAccountReq();
   public static final Integer DEFAULT_APPID = 0;
   public static final Integer DEFAULT_CLIENTTYPE = 0;
   private static final long serialVersionUID = 0L;
   /**
    * Tag 2, required: build() rejects null here, and equals and hashCode call methods on it
    * without a null check.
    */
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      tag = 2,
      label = Label.REQUIRED
   )
   public final Integer appid;
   /**
    * Tag 3, optional: null means absent, so encoding, sizing, hashing and printing all skip it.
    */
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      tag = 3
   )
   public final Integer clienttype;
   /**
    * Tag 1, repeated: each entry travels as its own tag-1 record, and the list is empty rather
    * than null when nothing was sent.
    */
   @WireField(
      adapter = "com.tencent.wegame.user.protocol.UserAccountInfo#ADAPTER",
      tag = 1,
      label = Label.REPEATED
   )
   public final List<UserAccountInfo> userid;

   public GetRegUserIDListByAccountReq(List<UserAccountInfo> userid, Integer appid, Integer clienttype) {
      this(userid, appid, clienttype, ByteString.EMPTY);
   }

   public GetRegUserIDListByAccountReq(List<UserAccountInfo> userid, Integer appid, Integer clienttype, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      // Wire's immutableCopyOf stores an unmodifiable copy, so later edits to the caller's list or
      // a Builder's list leave this message unchanged.
      this.userid = Internal.immutableCopyOf("userid", userid);
      this.appid = appid;
      this.clienttype = clienttype;
   }

   public GetRegUserIDListByAccountReq.Builder newBuilder() {
      GetRegUserIDListByAccountReq.Builder builder = new GetRegUserIDListByAccountReq.Builder();
      // Gives the Builder a mutable copy, so that appending to builder.userid cannot touch this
      // message.
      builder.userid = Internal.copyOf("userid", this.userid);
      builder.appid = this.appid;
      builder.clienttype = this.clienttype;
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   public boolean equals(Object other) {
      boolean result;
      if(other == this) {
         result = true;
      } else if(!(other instanceof GetRegUserIDListByAccountReq)) {
         result = false;
      } else {
         GetRegUserIDListByAccountReq req = (GetRegUserIDListByAccountReq)other;
         // clienttype goes through Internal.equals because it may be null; list equality also
         // compares entry order.
         if(this.unknownFields().equals(req.unknownFields()) && this.userid.equals(req.userid) && this.appid.equals(req.appid) && Internal.equals(this.clienttype, req.clienttype)) {
            result = true;
         } else {
            result = false;
         }
      }

      return result;
   }

   public int hashCode() {
      // The hash is cached in the base class's hashCode field, with 0 meaning not yet computed, so
      // a hash that really is 0 is recomputed on every call.
      int result = this.hashCode;
      if(result == 0) {
         int unknownHash = this.unknownFields().hashCode();
         int useridHash = this.userid.hashCode();
         int appidHash = this.appid.hashCode();
         int clienttypeHash;
         if(this.clienttype != null) {
            clienttypeHash = this.clienttype.hashCode();
         } else {
            clienttypeHash = 0;
         }

         // Example with unknownHash 0, an empty list (hash 1), appid 5 and clienttype null:
         // ((0*37+1)*37+5)*37+0 = 42*37 = 1554.
         result = ((unknownHash * 37 + useridHash) * 37 + appidHash) * 37 + clienttypeHash;
         this.hashCode = result;
      }

      return result;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      if(!this.userid.isEmpty()) {
         builder.append(", userid=").append(this.userid);
      }

      builder.append(", appid=").append(this.appid);
      if(this.clienttype != null) {
         builder.append(", clienttype=").append(this.clienttype);
      }

      // Every part starts with ", ", and replace(0, 2, ...) swaps the first separator for the
      // class name; with only appid 5 set the output is GetRegUserIDListByAccountReq{appid=5}.
      return builder.replace(0, 2, "GetRegUserIDListByAccountReq{").append('}').toString();
   }

   public static final class Builder extends com.squareup.wire.Message.Builder<GetRegUserIDListByAccountReq, GetRegUserIDListByAccountReq.Builder> {
      public Integer appid;
      public Integer clienttype;
      /**
       * Starts as an empty mutable list so that readFrom can append repeated tag-1 records without
       * a null check.
       */
      public List<UserAccountInfo> userid = Internal.newMutableList();

      public GetRegUserIDListByAccountReq build() {
         // appid is the only required field, so a null clienttype or an empty userid list still
         // builds.
         if(this.appid == null) {
            throw Internal.missingRequiredFields(this.appid, "appid");
         } else {
            return new GetRegUserIDListByAccountReq(this.userid, this.appid, this.clienttype, this.buildUnknownFields());
         }
      }

      public GetRegUserIDListByAccountReq.Builder appid(Integer appid) {
         this.appid = appid;
         return this;
      }

      public GetRegUserIDListByAccountReq.Builder clienttype(Integer clienttype) {
         this.clienttype = clienttype;
         return this;
      }

      /**
       * Rejects null elements but keeps the caller's list itself; the copy happens only when
       * build() calls the message constructor.
       */
      public GetRegUserIDListByAccountReq.Builder userid(List<UserAccountInfo> userid) {
         Internal.checkElementsNotNull(userid);
         this.userid = userid;
         return this;
      }
   }

   private static final class ProtoAdapter_GetRegUserIDListByAccountReq extends ProtoAdapter<GetRegUserIDListByAccountReq> {
      ProtoAdapter_GetRegUserIDListByAccountReq() {
         // LENGTH_DELIMITED makes this message, when nested in another, appear as a length prefix
         // followed by its bytes.
         super(FieldEncoding.LENGTH_DELIMITED, GetRegUserIDListByAccountReq.class);
      }

      @Override
      public GetRegUserIDListByAccountReq decode(ProtoReader reader) throws IOException {
         return readFrom(reader);
      }

      @Override
      public void encode(ProtoWriter writer, GetRegUserIDListByAccountReq value) throws IOException {
         writeTo(writer, value);
      }

      @Override
      public int encodedSize(GetRegUserIDListByAccountReq value) {
         return computeSize(value);
      }

      @Override
      public GetRegUserIDListByAccountReq redact(GetRegUserIDListByAccountReq value) {
         return redactedCopy(value);
      }

      public int computeSize(GetRegUserIDListByAccountReq value) {
         int useridSize = UserAccountInfo.ADAPTER.asRepeated().encodedSizeWithTag(1, value.userid);
         int appidSize = ProtoAdapter.UINT32.encodedSizeWithTag(2, value.appid);
         int clienttypeSize;
         if(value.clienttype != null) {
            clienttypeSize = ProtoAdapter.UINT32.encodedSizeWithTag(3, value.clienttype);
         } else {
            clienttypeSize = 0;
         }

         int unknownSize = value.unknownFields().size();
         // Example: with only appid 5 set, 1 byte of tag-2 key plus 1 byte of varint gives 2. This
         // has to equal what writeTo writes, because Wire uses it as the length prefix when
         // nesting.
         return useridSize + clienttypeSize + (appidSize + unknownSize);
      }

      public GetRegUserIDListByAccountReq readFrom(ProtoReader reader) throws IOException {
         GetRegUserIDListByAccountReq.Builder builder = new GetRegUserIDListByAccountReq.Builder();
         // beginMessage/endMessage bound this message, so nextTag returns -1 at its end rather
         // than at the end of the whole stream.
         long token = reader.beginMessage();

         while(true) {
            int tag = reader.nextTag();
            if(tag == -1) {
               reader.endMessage(token);
               // build() throws if no tag 2 was read, so input without appid fails to decode.
               return builder.build();
            }

            switch(tag) {
            case 1:
               builder.userid.add(UserAccountInfo.ADAPTER.decode(reader));
               break;
            case 2:
               // If tag 2 repeats, the last value read wins.
               builder.appid(ProtoAdapter.UINT32.decode(reader));
               break;
            case 3:
               builder.clienttype(ProtoAdapter.UINT32.decode(reader));
               break;
            default:
               FieldEncoding encoding = reader.peekFieldEncoding();
               // Unknown tags are decoded with the encoding seen on the wire and kept, so writeTo
               // emits them again after the known fields.
               builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
            }
         }
      }

      public GetRegUserIDListByAccountReq redactedCopy(GetRegUserIDListByAccountReq value) {
         GetRegUserIDListByAccountReq.Builder builder = value.newBuilder();
         // Each account entry is redacted by its own adapter and the unknown fields are dropped,
         // while appid and clienttype are copied unchanged.
         Internal.redactElements(builder.userid, UserAccountInfo.ADAPTER);
         builder.clearUnknownFields();
         return builder.build();
      }

      public void writeTo(ProtoWriter writer, GetRegUserIDListByAccountReq value) throws IOException {
         UserAccountInfo.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.userid);
         ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.appid);
         if(value.clienttype != null) {
            ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.clienttype);
         }

         writer.writeBytes(value.unknownFields());
      }
   }
}
