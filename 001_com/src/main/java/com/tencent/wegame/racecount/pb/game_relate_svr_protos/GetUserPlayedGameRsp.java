/*
 * Defines the response message: an integer result and a repeated list of PlayedGameDetail entries,
 * built on the Wire runtime. The adapter encodes result when it is non-null. It writes one entry
 * per list element under tag 2, and during decoding it appends each tag-2 entry to the Builder's
 * list. The message keeps an unmodifiable copy of the list, and newBuilder() hands back a mutable
 * copy. PlayedGameDetail.ADAPTER does the work of sizing, encoding, decoding and redacting each
 * element.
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
import java.util.List;

import okio.ByteString;

public final class GetUserPlayedGameRsp extends Message<GetUserPlayedGameRsp, GetUserPlayedGameRsp.Builder> {
   public static final ProtoAdapter<GetUserPlayedGameRsp> ADAPTER = new GetUserPlayedGameRsp.ProtoAdapter_GetUserPlayedGameRsp();
   private static final long serialVersionUID = 0L;
   public static final Integer DEFAULT_RESULT = Integer.valueOf(0);
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      tag = 1
   )
   public final Integer result;
   /**
    * Repeated field: it is never null on a built message, and an empty list means no entries.
    */
   @WireField(
      adapter = "com.tencent.protocol.game_relate_svr_protos.PlayedGameDetail#ADAPTER",
      label = WireField.Label.REPEATED,
      tag = 2
   )
   public final List<PlayedGameDetail> game_detail;

   public GetUserPlayedGameRsp(Integer result, List<PlayedGameDetail> game_detail) {
      this(result, game_detail, ByteString.EMPTY);
   }

   public GetUserPlayedGameRsp(Integer result, List<PlayedGameDetail> game_detail, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.result = result;
      // Copies the caller's list into an unmodifiable one, so later changes to the builder's or
      // caller's list do not reach this message.
      this.game_detail = Internal.immutableCopyOf("game_detail", game_detail);
   }

   public GetUserPlayedGameRsp.Builder newBuilder() {
      GetUserPlayedGameRsp.Builder builder = new GetUserPlayedGameRsp.Builder();
      builder.result = this.result;
      // Gives the builder its own mutable copy, because the message's list cannot be changed and
      // decode-style add calls need a list that can.
      builder.game_detail = Internal.copyOf("game_detail", this.game_detail);
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   public boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof GetUserPlayedGameRsp)) {
         return false;
      } else {
         GetUserPlayedGameRsp o = (GetUserPlayedGameRsp)other;
         // The list is compared directly without a null check, because the constructor always
         // stores a list. Entries must match in order.
         return Internal.equals(this.unknownFields(), o.unknownFields()) && Internal.equals(this.result, o.result) && this.game_detail.equals(o.game_detail);
      }
   }

   public int hashCode() {
      // The name result1 keeps the field result reachable without this. The hash is cached in the
      // base class, and 0 means not computed yet.
      int result1 = this.hashCode;
      if(result1 == 0) {
         result1 = this.unknownFields().hashCode();
         result1 = result1 * 37 + (this.result != null?this.result.hashCode():0);
         result1 = result1 * 37 + this.game_detail.hashCode();
         this.hashCode = result1;
      }

      return result1;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      if(this.result != null) {
         builder.append(", result=").append(this.result);
      }

      // An empty list is left out of the text, just like a null result. For example, result=0 with
      // no details gives "GetUserPlayedGameRsp{result=0}".
      if(!this.game_detail.isEmpty()) {
         builder.append(", game_detail=").append(this.game_detail);
      }

      return builder.replace(0, 2, "GetUserPlayedGameRsp{").append('}').toString();
   }

   private static final class ProtoAdapter_GetUserPlayedGameRsp extends ProtoAdapter<GetUserPlayedGameRsp> {
      ProtoAdapter_GetUserPlayedGameRsp() {
         super(FieldEncoding.LENGTH_DELIMITED, GetUserPlayedGameRsp.class);
      }

      public int encodedSize(GetUserPlayedGameRsp value) {
         // The repeated adapter sums the tagged size of each element, and gives 0 for an empty
         // list. Keep this in step with encode.
         return (value.result != null?INT32.encodedSizeWithTag(1, value.result):0) + PlayedGameDetail.ADAPTER.asRepeated().encodedSizeWithTag(2, value.game_detail) + value.unknownFields().size();
      }

      public void encode(ProtoWriter writer, GetUserPlayedGameRsp value) throws IOException {
         if(value.result != null) {
            INT32.encodeWithTag(writer, 1, value.result);
         }

         // Writes one tag-2 record per element, in list order, and nothing when the list is empty.
         PlayedGameDetail.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.game_detail);
         writer.writeBytes(value.unknownFields());
      }

      public GetUserPlayedGameRsp decode(ProtoReader reader) throws IOException {
         GetUserPlayedGameRsp.Builder builder = new GetUserPlayedGameRsp.Builder();
         long token = reader.beginMessage();

         while(true) {
            int tag = reader.nextTag();
            if(tag == -1) {
               reader.endMessage(token);
               return builder.build();
            }

            switch(tag) {
            case 1:
               builder.result(INT32.decode(reader));
               break;
            case 2:
               // Each tag-2 record adds one element. Order on the wire becomes list order, and
               // duplicates are kept.
               builder.game_detail.add(PlayedGameDetail.ADAPTER.decode(reader));
               break;
            default:
               FieldEncoding fieldEncoding = reader.peekFieldEncoding();
               // Fields with an unknown tag are stored raw so they are written back out by encode.
               Object value = fieldEncoding.rawProtoAdapter().decode(reader);
               builder.addUnknownField(tag, fieldEncoding, value);
            }
         }
      }

      public GetUserPlayedGameRsp redact(GetUserPlayedGameRsp value) {
         GetUserPlayedGameRsp.Builder builder = value.newBuilder();
         // Each detail entry is redacted by its own adapter, in place in the builder's copy. Then
         // the unknown fields are dropped.
         Internal.redactElements(builder.game_detail, PlayedGameDetail.ADAPTER);
         builder.clearUnknownFields();
         return builder.build();
      }
   }

   public static final class Builder extends com.squareup.wire.Message.Builder<GetUserPlayedGameRsp, GetUserPlayedGameRsp.Builder> {
      public Integer result;
      /**
       * Starts as an empty mutable list, so decode can add to it without a setter call.
       */
      public List<PlayedGameDetail> game_detail = Internal.newMutableList();

      public GetUserPlayedGameRsp.Builder result(Integer result) {
         this.result = result;
         return this;
      }

      public GetUserPlayedGameRsp.Builder game_detail(List<PlayedGameDetail> game_detail) {
         // Rejects null elements at set time. The list itself is stored without copying, so the
         // caller's later edits show up until build() copies it.
         Internal.checkElementsNotNull(game_detail);
         this.game_detail = game_detail;
         return this;
      }

      public GetUserPlayedGameRsp build() {
         return new GetUserPlayedGameRsp(this.result, this.game_detail, this.buildUnknownFields());
      }
   }
}
