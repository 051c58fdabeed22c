/*
 * Defines the request message holding user_id, qq_uin and skey, built on the Wire runtime. It has
 * two byte-string fields and a 64-bit integer field. A Builder collects the values and build()
 * freezes them, together with any unknown fields, into an immutable message. ADAPTER turns
 * messages into protobuf bytes and back. It writes fields in tag order 1 to 3 and skips null
 * fields, then appends kept unknown fields. newBuilder() and redact() work by copying a message
 * into a Builder and building again.
 */
package com.tencent.wegame.racecount.pb.game_relate_svr_protos;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class GetUserQQFriendReq extends Message<GetUserQQFriendReq, GetUserQQFriendReq.Builder> {
   public static final ProtoAdapter<GetUserQQFriendReq> ADAPTER = new GetUserQQFriendReq.ProtoAdapter_GetUserQQFriendReq();
   private static final long serialVersionUID = 0L;
   /**
    * This and DEFAULT_SKEY get ByteString.EMPTY in the static block. DEFAULT_QQ_UIN is 0. The
    * constructors do not substitute them for null.
    */
   public static final ByteString DEFAULT_USER_ID;
   public static final Long DEFAULT_QQ_UIN = Long.valueOf(0L);
   public static final ByteString DEFAULT_SKEY;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      tag = 1
   )
   public final ByteString user_id;
   /**
    * Encoded as a plain INT64 varint: a negative value takes 10 bytes, while small non-negative
    * values take 1 or 2.
    */
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      tag = 2
   )
   public final Long qq_uin;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      tag = 3
   )
   public final ByteString skey;

   /**
    * Builds a message with no unknown fields. Any of the three values may be null, which means
    * absent.
    */
   public GetUserQQFriendReq(ByteString user_id, Long qq_uin, ByteString skey) {
      this(user_id, qq_uin, skey, ByteString.EMPTY);
   }

   public GetUserQQFriendReq(ByteString user_id, Long qq_uin, ByteString skey, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.user_id = user_id;
      this.qq_uin = qq_uin;
      this.skey = skey;
   }

   public GetUserQQFriendReq.Builder newBuilder() {
      GetUserQQFriendReq.Builder builder = new GetUserQQFriendReq.Builder();
      builder.user_id = this.user_id;
      builder.qq_uin = this.qq_uin;
      builder.skey = this.skey;
      // Copying the unknown fields keeps tags this class does not know through a decode, edit and
      // encode round trip.
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   public boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof GetUserQQFriendReq)) {
         return false;
      } else {
         GetUserQQFriendReq o = (GetUserQQFriendReq)other;
         // All three fields and the unknown fields must match. Null is equal only to null.
         return Internal.equals(this.unknownFields(), o.unknownFields()) && Internal.equals(this.user_id, o.user_id) && Internal.equals(this.qq_uin, o.qq_uin) && Internal.equals(this.skey, o.skey);
      }
   }

   public int hashCode() {
      int result = this.hashCode;
      // Computed once and cached in the base class. Each null field adds 0, and each step
      // multiplies by 37. A hash that comes out as 0 is recomputed every time.
      if(result == 0) {
         result = this.unknownFields().hashCode();
         result = result * 37 + (this.user_id != null?this.user_id.hashCode():0);
         result = result * 37 + (this.qq_uin != null?this.qq_uin.hashCode():0);
         result = result * 37 + (this.skey != null?this.skey.hashCode():0);
         this.hashCode = result;
      }

      return result;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      if(this.user_id != null) {
         builder.append(", user_id=").append(this.user_id);
      }

      if(this.qq_uin != null) {
         builder.append(", qq_uin=").append(this.qq_uin);
      }

      if(this.skey != null) {
         builder.append(", skey=").append(this.skey);
      }

      // Fields are joined with a leading ", " and the first two characters become the class name.
      // For example, only qq_uin=5 gives "GetUserQQFriendReq{qq_uin=5}". The skey bytes are
      // included as they are whenever they are set.
      return builder.replace(0, 2, "GetUserQQFriendReq{").append('}').toString();
   }

   static {
      DEFAULT_USER_ID = ByteString.EMPTY;
      DEFAULT_SKEY = ByteString.EMPTY;
   }

   private static final class ProtoAdapter_GetUserQQFriendReq extends ProtoAdapter<GetUserQQFriendReq> {
      ProtoAdapter_GetUserQQFriendReq() {
         super(FieldEncoding.LENGTH_DELIMITED, GetUserQQFriendReq.class);
      }

      public int encodedSize(GetUserQQFriendReq value) {
         // The byte count must equal what encode writes. Example: qq_uin=5 takes 1 tag byte and 1
         // varint byte, which is 2. A 4-byte skey takes 1 tag byte, 1 length byte and 4 data
         // bytes, which is 6.
         return (value.user_id != null?BYTES.encodedSizeWithTag(1, value.user_id):0) + (value.qq_uin != null?INT64.encodedSizeWithTag(2, value.qq_uin):0) + (value.skey != null?BYTES.encodedSizeWithTag(3, value.skey):0) + value.unknownFields().size();
      }

      public void encode(ProtoWriter writer, GetUserQQFriendReq value) throws IOException {
         if(value.user_id != null) {
            BYTES.encodeWithTag(writer, 1, value.user_id);
         }

         if(value.qq_uin != null) {
            INT64.encodeWithTag(writer, 2, value.qq_uin);
         }

         if(value.skey != null) {
            BYTES.encodeWithTag(writer, 3, value.skey);
         }

         // Unknown fields go last, after the known fields in tag order.
         writer.writeBytes(value.unknownFields());
      }

      public GetUserQQFriendReq decode(ProtoReader reader) throws IOException {
         GetUserQQFriendReq.Builder builder = new GetUserQQFriendReq.Builder();
         long token = reader.beginMessage();

         while(true) {
            int tag = reader.nextTag();
            // -1 marks the end of this message. endMessage with the matching token closes the
            // nested read before the builder is built.
            if(tag == -1) {
               reader.endMessage(token);
               return builder.build();
            }

            switch(tag) {
            case 1:
               builder.user_id(BYTES.decode(reader));
               break;
            case 2:
               // A repeated tag overwrites the earlier value, so the last value wins.
               builder.qq_uin(INT64.decode(reader));
               break;
            case 3:
               builder.skey(BYTES.decode(reader));
               break;
            default:
               FieldEncoding fieldEncoding = reader.peekFieldEncoding();
               // Unrecognised tags are decoded raw by their wire type and kept for re-encoding.
               Object value = fieldEncoding.rawProtoAdapter().decode(reader);
               builder.addUnknownField(tag, fieldEncoding, value);
            }
         }
      }

      public GetUserQQFriendReq redact(GetUserQQFriendReq value) {
         GetUserQQFriendReq.Builder builder = value.newBuilder();
         // No field is marked as redacted, so skey and the other fields pass through unchanged.
         // Only the unknown fields are removed.
         builder.clearUnknownFields();
         return builder.build();
      }
   }

   public static final class Builder extends com.squareup.wire.Message.Builder<GetUserQQFriendReq, GetUserQQFriendReq.Builder> {
      public ByteString user_id;
      public Long qq_uin;
      public ByteString skey;

      public GetUserQQFriendReq.Builder user_id(ByteString user_id) {
         this.user_id = user_id;
         return this;
      }

      public GetUserQQFriendReq.Builder qq_uin(Long qq_uin) {
         this.qq_uin = qq_uin;
         return this;
      }

      public GetUserQQFriendReq.Builder skey(ByteString skey) {
         this.skey = skey;
         return this;
      }

      /**
       * The builder's unknown fields are bundled into a single ByteString that travels with the
       * new message.
       */
      public GetUserQQFriendReq build() {
         return new GetUserQQFriendReq(this.user_id, this.qq_uin, this.skey, this.buildUnknownFields());
      }
   }
}
