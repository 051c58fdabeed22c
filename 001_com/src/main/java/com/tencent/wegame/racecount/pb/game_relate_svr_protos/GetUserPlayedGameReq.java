/*
 * Defines the request message that carries a user_type integer and a user_id byte string, built on
 * the Wire runtime. Callers fill a Builder and call build(), or decode bytes through ADAPTER. The
 * adapter writes each non-null field under its tag, then any unknown fields kept from earlier
 * decoding. Messages are immutable. newBuilder() copies the fields back out so a changed copy can
 * be built.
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

public final class GetUserPlayedGameReq extends Message<GetUserPlayedGameReq, GetUserPlayedGameReq.Builder> {
   public static final ProtoAdapter<GetUserPlayedGameReq> ADAPTER = new GetUserPlayedGameReq.ProtoAdapter_GetUserPlayedGameReq();
   private static final long serialVersionUID = 0L;
   public static final Integer DEFAULT_USER_TYPE = Integer.valueOf(0);
   /**
    * Set to ByteString.EMPTY in the static block below. The constructors never apply it, so a
    * field that was not set stays null.
    */
   public static final ByteString DEFAULT_USER_ID;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      tag = 1
   )
   public final Integer user_type;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      tag = 2
   )
   public final ByteString user_id;

   /**
    * Used when building by hand: the message has no unknown fields.
    */
   public GetUserPlayedGameReq(Integer user_type, ByteString user_id) {
      this(user_type, user_id, ByteString.EMPTY);
   }

   public GetUserPlayedGameReq(Integer user_type, ByteString user_id, ByteString unknownFields) {
      // The adapter and the unknown fields are passed to the Message base class, which uses them
      // for serialization and for unknownFields().
      super(ADAPTER, unknownFields);
      this.user_type = user_type;
      this.user_id = user_id;
   }

   public GetUserPlayedGameReq.Builder newBuilder() {
      GetUserPlayedGameReq.Builder builder = new GetUserPlayedGameReq.Builder();
      builder.user_type = this.user_type;
      builder.user_id = this.user_id;
      // Carries over the unknown fields, so a message that is decoded, edited and encoded again
      // keeps tags this class does not know.
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   public boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof GetUserPlayedGameReq)) {
         return false;
      } else {
         GetUserPlayedGameReq o = (GetUserPlayedGameReq)other;
         // Unknown fields are compared as well, so two messages with the same user_type and
         // user_id but different unknown bytes are not equal.
         return Internal.equals(this.unknownFields(), o.unknownFields()) && Internal.equals(this.user_type, o.user_type) && Internal.equals(this.user_id, o.user_id);
      }
   }

   public int hashCode() {
      // The hash is cached in the base class's hashCode field, with 0 meaning not yet computed. A
      // message whose hash really is 0 is recomputed on every call. A null field adds 0 to the
      // hash.
      int result = this.hashCode;
      if(result == 0) {
         result = this.unknownFields().hashCode();
         result = result * 37 + (this.user_type != null?this.user_type.hashCode():0);
         result = result * 37 + (this.user_id != null?this.user_id.hashCode():0);
         this.hashCode = result;
      }

      return result;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      if(this.user_type != null) {
         builder.append(", user_type=").append(this.user_type);
      }

      if(this.user_id != null) {
         builder.append(", user_id=").append(this.user_id);
      }

      // Each present field is prefixed with ", ", and the first two characters are then replaced
      // by the class name. For example, user_type=3 gives "GetUserPlayedGameReq{user_type=3}".
      // With no fields set, the replace works on an empty builder and gives
      // "GetUserPlayedGameReq{}".
      return builder.replace(0, 2, "GetUserPlayedGameReq{").append('}').toString();
   }

   static {
      DEFAULT_USER_ID = ByteString.EMPTY;
   }

   private static final class ProtoAdapter_GetUserPlayedGameReq extends ProtoAdapter<GetUserPlayedGameReq> {
      ProtoAdapter_GetUserPlayedGameReq() {
         super(FieldEncoding.LENGTH_DELIMITED, GetUserPlayedGameReq.class);
      }

      public int encodedSize(GetUserPlayedGameReq value) {
         // This must match encode byte for byte, so null fields count 0 here as well. Example:
         // user_type=3 takes 1 tag byte and 1 varint byte, which is 2. A 5-byte user_id takes 1
         // tag byte, 1 length byte and 5 data bytes, which is 7. The total is 9 plus any unknown
         // bytes.
         return (value.user_type != null?INT32.encodedSizeWithTag(1, value.user_type):0) + (value.user_id != null?BYTES.encodedSizeWithTag(2, value.user_id):0) + value.unknownFields().size();
      }

      public void encode(ProtoWriter writer, GetUserPlayedGameReq value) throws IOException {
         if(value.user_type != null) {
            INT32.encodeWithTag(writer, 1, value.user_type);
         }

         if(value.user_id != null) {
            BYTES.encodeWithTag(writer, 2, value.user_id);
         }

         writer.writeBytes(value.unknownFields());
      }

      public GetUserPlayedGameReq decode(ProtoReader reader) throws IOException {
         GetUserPlayedGameReq.Builder builder = new GetUserPlayedGameReq.Builder();
         long token = reader.beginMessage();

         while(true) {
            int tag = reader.nextTag();
            // nextTag returns -1 at the end of this message's bytes. endMessage must be called
            // with the token from beginMessage before building.
            if(tag == -1) {
               reader.endMessage(token);
               return builder.build();
            }

            switch(tag) {
            case 1:
               // If a tag occurs more than once, the setter overwrites it, so the last value wins.
               builder.user_type(INT32.decode(reader));
               break;
            case 2:
               builder.user_id(BYTES.decode(reader));
               break;
            default:
               FieldEncoding fieldEncoding = reader.peekFieldEncoding();
               // Fields with an unknown tag are read raw by their wire type and kept, so they
               // survive re-encoding.
               Object value = fieldEncoding.rawProtoAdapter().decode(reader);
               builder.addUnknownField(tag, fieldEncoding, value);
            }
         }
      }

      public GetUserPlayedGameReq redact(GetUserPlayedGameReq value) {
         GetUserPlayedGameReq.Builder builder = value.newBuilder();
         // No field here is marked as redacted, so redaction only drops the unknown fields.
         builder.clearUnknownFields();
         return builder.build();
      }
   }

   public static final class Builder extends com.squareup.wire.Message.Builder<GetUserPlayedGameReq, GetUserPlayedGameReq.Builder> {
      public Integer user_type;
      public ByteString user_id;

      public GetUserPlayedGameReq.Builder user_type(Integer user_type) {
         this.user_type = user_type;
         return this;
      }

      public GetUserPlayedGameReq.Builder user_id(ByteString user_id) {
         this.user_id = user_id;
         return this;
      }

      public GetUserPlayedGameReq build() {
         return new GetUserPlayedGameReq(this.user_type, this.user_id, this.buildUnknownFields());
      }
   }
}
