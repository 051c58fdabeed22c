/*
 * Represents a protobuf message with two required fields, a string user_id and an unsigned appid,
 * and converts it to and from wire bytes through the Wire runtime. Both fields have to be present
 * for build() to succeed, and that guarantee is what lets equals, hashCode and the adapter use
 * them without null checks. The nested adapter decodes tags into a Builder until the message ends
 * and writes user_id, then appid, then any unknown bytes kept from an earlier decode.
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

import okio.ByteString;

public final class GetRegisterIdReq extends Message<GetRegisterIdReq, GetRegisterIdReq.Builder> {
   public static final ProtoAdapter<GetRegisterIdReq> ADAPTER = new GetRegisterIdReq.ProtoAdapter_GetRegisterIdReq();
   public static final Integer DEFAULT_APPID = 0;
   public static final String DEFAULT_USER_ID = "";
   private static final long serialVersionUID = 0L;
   /**
    * Tag 2, required unsigned integer.
    */
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      tag = 2,
      label = Label.REQUIRED
   )
   public final Integer appid;
   /**
    * Tag 1, required string; it is written even when empty because only null counts as missing.
    */
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 1,
      label = Label.REQUIRED
   )
   public final String user_id;

   public GetRegisterIdReq(String user_id, Integer appid) {
      this(user_id, appid, ByteString.EMPTY);
   }

   /**
    * unknownFields carries the bytes of unrecognised tags so they survive a decode and re-encode
    * cycle.
    */
   public GetRegisterIdReq(String user_id, Integer appid, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.user_id = user_id;
      this.appid = appid;
   }

   public GetRegisterIdReq.Builder newBuilder() {
      GetRegisterIdReq.Builder builder = new GetRegisterIdReq.Builder();
      builder.user_id = this.user_id;
      builder.appid = this.appid;
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   public boolean equals(Object other) {
      boolean result;
      if(other == this) {
         result = true;
      } else if(!(other instanceof GetRegisterIdReq)) {
         result = false;
      } else {
         GetRegisterIdReq req = (GetRegisterIdReq)other;
         // Both fields are dereferenced directly, relying on build() having rejected nulls.
         if(this.unknownFields().equals(req.unknownFields()) && this.user_id.equals(req.user_id) && this.appid.equals(req.appid)) {
            result = true;
         } else {
            result = false;
         }
      }

      return result;
   }

   public int hashCode() {
      // A cached hash of 0 means not yet computed, so a real hash of 0 is recomputed on each call.
      int result = this.hashCode;
      if(result == 0) {
         int unknownHash = this.unknownFields().hashCode();
         // Example with unknown hash 0, user_id "a" (hash 97) and appid 1: (0*37+97)*37+1 = 3590.
         result = (unknownHash * 37 + this.user_id.hashCode()) * 37 + this.appid.hashCode();
         this.hashCode = result;
      }

      return result;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(", user_id=").append(this.user_id);
      builder.append(", appid=").append(this.appid);
      // Both parts are always present; the first ", " is replaced by the class name, giving for
      // example GetRegisterIdReq{user_id=a, appid=1}.
      return builder.replace(0, 2, "GetRegisterIdReq{").append('}').toString();
   }

   public static final class Builder extends com.squareup.wire.Message.Builder<GetRegisterIdReq, GetRegisterIdReq.Builder> {
      public Integer appid;
      public String user_id;

      public GetRegisterIdReq build() {
         // Both fields are needed; if either is null the thrown error names whichever ones are
         // missing.
         if(this.user_id != null && this.appid != null) {
            return new GetRegisterIdReq(this.user_id, this.appid, this.buildUnknownFields());
         } else {
            throw Internal.missingRequiredFields(this.user_id, "user_id", this.appid, "appid");
         }
      }

      public GetRegisterIdReq.Builder appid(Integer appid) {
         this.appid = appid;
         return this;
      }

      public GetRegisterIdReq.Builder user_id(String user_id) {
         this.user_id = user_id;
         return this;
      }
   }

   private static final class ProtoAdapter_GetRegisterIdReq extends ProtoAdapter<GetRegisterIdReq> {
      ProtoAdapter_GetRegisterIdReq() {
         // LENGTH_DELIMITED makes this message, when nested, appear as a length prefix followed by
         // its bytes.
         super(FieldEncoding.LENGTH_DELIMITED, GetRegisterIdReq.class);
      }

      @Override
      public GetRegisterIdReq decode(ProtoReader reader) throws IOException {
         return readFrom(reader);
      }

      @Override
      public void encode(ProtoWriter writer, GetRegisterIdReq value) throws IOException {
         writeTo(writer, value);
      }

      @Override
      public int encodedSize(GetRegisterIdReq value) {
         return computeSize(value);
      }

      @Override
      public GetRegisterIdReq redact(GetRegisterIdReq value) {
         return redactedCopy(value);
      }

      public int computeSize(GetRegisterIdReq value) {
         int userIdSize = ProtoAdapter.STRING.encodedSizeWithTag(1, value.user_id);
         int appidSize = ProtoAdapter.UINT32.encodedSizeWithTag(2, value.appid);
         int unknownSize = value.unknownFields().size();
         // Example: user_id "abc" costs 1 key + 1 length + 3 = 5 bytes and appid 7 costs 1 key + 1
         // varint = 2 bytes, for 7 in total. This must match writeTo.
         return userIdSize + appidSize + unknownSize;
      }

      public GetRegisterIdReq readFrom(ProtoReader reader) throws IOException {
         GetRegisterIdReq.Builder builder = new GetRegisterIdReq.Builder();
         // The token limits reading to this message, so nextTag returns -1 at its end.
         long token = reader.beginMessage();

         while(true) {
            int tag = reader.nextTag();
            if(tag == -1) {
               reader.endMessage(token);
               // Throws if either tag 1 or tag 2 was not seen.
               return builder.build();
            }

            switch(tag) {
            case 1:
               builder.user_id(ProtoAdapter.STRING.decode(reader));
               break;
            case 2:
               // When a tag repeats, the last decoded value is the one kept.
               builder.appid(ProtoAdapter.UINT32.decode(reader));
               break;
            default:
               FieldEncoding encoding = reader.peekFieldEncoding();
               // Unrecognised tags are stored with their wire encoding and written back later by
               // writeTo.
               builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
            }
         }
      }

      public GetRegisterIdReq redactedCopy(GetRegisterIdReq value) {
         GetRegisterIdReq.Builder builder = value.newBuilder();
         // With no nested messages, redaction only drops the unknown fields; user_id and appid are
         // kept.
         builder.clearUnknownFields();
         return builder.build();
      }

      public void writeTo(ProtoWriter writer, GetRegisterIdReq value) throws IOException {
         // Tag 1 is written before tag 2, followed by the preserved unknown bytes.
         ProtoAdapter.STRING.encodeWithTag(writer, 1, value.user_id);
         ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.appid);
         writer.writeBytes(value.unknownFields());
      }
   }
}
