/*
 * Defines an immutable protocol-buffer message on the Wire runtime with six required fields (tags
 * 1 to 6) and fifteen others, one of them a nested SigInfo message and one a repeated list of
 * unsigned 32-bit values. Instances are normally made through the nested Builder, whose build()
 * throws if any required field is missing, and are converted to and from bytes by the private
 * adapter exposed as ADAPTER. Decoding reads tagged fields into a fresh Builder and keeps tags it
 * does not recognise as unknown fields, so a later encode writes them back. equals, hashCode and
 * toString cover the same fields, and hashCode caches its result in the message.
 */
package com.qt.qq.middle_chatroommgr;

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

public final class JoinChatRoomReq extends Message<JoinChatRoomReq, JoinChatRoomReq.Builder> {
   /**
    * Single shared adapter for this message type; the constructor passes it to the Message
    * superclass, and other messages can reference it by name in their WireField annotations, as
    * this class does with SigInfo#ADAPTER.
    */
   public static final ProtoAdapter<JoinChatRoomReq> ADAPTER = new ProtoAdapter_JoinChatRoomReq();
   private static final long serialVersionUID = 0L;
   /**
    * Zero or empty defaults for the scalar and bytes fields, listed in tag order; sig_info and
    * support_voice_types have no default constant.
    */
   public static final Integer DEFAULT_BIZ_ID = 0;
   public static final Integer DEFAULT_BIZ_TYPE = 0;
   public static final Long DEFAULT_USER_ID = 0L;
   public static final Integer DEFAULT_CLIENT_TYPE = 0;
   public static final Long DEFAULT_ROOM_ID = 0L;
   public static final Integer DEFAULT_ROOM_TYPE = 0;
   public static final Integer DEFAULT_MAX_NUM = 0;
   public static final ByteString DEFAULT_USER_EXTINFO = ByteString.EMPTY;
   public static final Long DEFAULT_THIRD_ID = 0L;
   public static final Integer DEFAULT_IS_ALLOW_MULTIROOM = 0;
   public static final Integer DEFAULT_IS_NOTICE = 0;
   public static final ByteString DEFAULT_NICKNAME = ByteString.EMPTY;
   public static final Integer DEFAULT_IS_ENCRYPT = 0;
   public static final ByteString DEFAULT_SIG_FOR_TOKEN = ByteString.EMPTY;
   public static final Integer DEFAULT_VOICE_TYPE = 0;
   public static final Integer DEFAULT_TCLOUD_ID = 0;
   public static final Integer DEFAULT_MIC_RESTORE = 0;
   public static final Integer DEFAULT_MIC_POS = 0;
   public static final Integer DEFAULT_MIC_NUM = 0;
   /**
    * Tags 1 to 6 are REQUIRED: Builder.build() refuses to create a message while any of them is
    * null, and equals and hashCode call methods on them directly because of that.
    */
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED,
      tag = 1
   )
   public final Integer biz_id;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED,
      tag = 2
   )
   public final Integer biz_type;
   /**
    * Declared as UINT64 on the wire but held in a signed Java Long, so wire values above
    * Long.MAX_VALUE come out negative here; the same holds for room_id and third_id.
    */
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT64",
      label = WireField.Label.REQUIRED,
      tag = 3
   )
   public final Long user_id;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED,
      tag = 4
   )
   public final Integer client_type;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT64",
      label = WireField.Label.REQUIRED,
      tag = 5
   )
   public final Long room_id;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED,
      tag = 6
   )
   public final Integer room_type;
   /**
    * Nested message encoded length-delimited under tag 7; redact() passes it through SigInfo's own
    * adapter.
    */
   @WireField(
      adapter = "com.qt.qq.middle_chatroommgr.SigInfo#ADAPTER",
      tag = 7
   )
   public final SigInfo sig_info;
   /**
    * Optional UINT32 fields such as this one are held in a signed Integer, so wire values above
    * Integer.MAX_VALUE show up as negative numbers.
    */
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      tag = 8
   )
   public final Integer max_num;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      tag = 9
   )
   public final ByteString user_extinfo;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT64",
      tag = 10
   )
   public final Long third_id;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      tag = 11
   )
   public final Integer is_allow_multiroom;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      tag = 12
   )
   public final Integer is_notice;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      tag = 13
   )
   public final ByteString nickname;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      tag = 14
   )
   public final Integer is_encrypt;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      tag = 15
   )
   public final ByteString sig_for_token;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      tag = 16
   )
   public final Integer voice_type;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      tag = 17
   )
   public final Integer tcloud_id;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      tag = 18
   )
   public final Integer mic_restore;
   /**
    * Repeated field: never null in a built message, empty when absent, and each decoded tag-19
    * entry is appended in arrival order, so duplicates are kept.
    */
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REPEATED,
      tag = 19
   )
   public final List<Integer> support_voice_types;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      tag = 20
   )
   public final Integer mic_pos;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      tag = 21
   )
   public final Integer mic_num;

   /**
    * Convenience constructor for messages with no unknown fields; it delegates with
    * ByteString.EMPTY.
    */
   public JoinChatRoomReq(Integer biz_id, Integer biz_type, Long user_id, Integer client_type, Long room_id, Integer room_type, SigInfo sig_info, Integer max_num, ByteString user_extinfo, Long third_id, Integer is_allow_multiroom, Integer is_notice, ByteString nickname, Integer is_encrypt, ByteString sig_for_token, Integer voice_type, Integer tcloud_id, Integer mic_restore, List<Integer> support_voice_types, Integer mic_pos, Integer mic_num) {
      this(biz_id, biz_type, user_id, client_type, room_id, room_type, sig_info, max_num, user_extinfo, third_id, is_allow_multiroom, is_notice, nickname, is_encrypt, sig_for_token, voice_type, tcloud_id, mic_restore, support_voice_types, mic_pos, mic_num, ByteString.EMPTY);
   }

   /**
    * Full constructor that copies references as given and does not check required fields for null,
    * so a message made here with a null required field will throw later in equals or hashCode;
    * only Builder.build() enforces the requirement.
    */
   public JoinChatRoomReq(Integer biz_id, Integer biz_type, Long user_id, Integer client_type, Long room_id, Integer room_type, SigInfo sig_info, Integer max_num, ByteString user_extinfo, Long third_id, Integer is_allow_multiroom, Integer is_notice, ByteString nickname, Integer is_encrypt, ByteString sig_for_token, Integer voice_type, Integer tcloud_id, Integer mic_restore, List<Integer> support_voice_types, Integer mic_pos, Integer mic_num, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.biz_id = biz_id;
      this.biz_type = biz_type;
      this.user_id = user_id;
      this.client_type = client_type;
      this.room_id = room_id;
      this.room_type = room_type;
      this.sig_info = sig_info;
      this.max_num = max_num;
      this.user_extinfo = user_extinfo;
      this.third_id = third_id;
      this.is_allow_multiroom = is_allow_multiroom;
      this.is_notice = is_notice;
      this.nickname = nickname;
      this.is_encrypt = is_encrypt;
      this.sig_for_token = sig_for_token;
      this.voice_type = voice_type;
      this.tcloud_id = tcloud_id;
      this.mic_restore = mic_restore;
      // Stored as an immutable copy, so later edits to the list handed in (for example a builder's
      // list) cannot change this message.
      this.support_voice_types = Internal.immutableCopyOf("support_voice_types", support_voice_types);
      this.mic_pos = mic_pos;
      this.mic_num = mic_num;
   }

   /**
    * Returns a Builder preloaded with every field and the unknown bytes, so a caller can change a
    * few fields and call build() to get a modified copy while this message stays unchanged.
    */
   public JoinChatRoomReq.Builder newBuilder() {
      JoinChatRoomReq.Builder builder = new JoinChatRoomReq.Builder();
      builder.biz_id = this.biz_id;
      builder.biz_type = this.biz_type;
      builder.user_id = this.user_id;
      builder.client_type = this.client_type;
      builder.room_id = this.room_id;
      builder.room_type = this.room_type;
      builder.sig_info = this.sig_info;
      builder.max_num = this.max_num;
      builder.user_extinfo = this.user_extinfo;
      builder.third_id = this.third_id;
      builder.is_allow_multiroom = this.is_allow_multiroom;
      builder.is_notice = this.is_notice;
      builder.nickname = this.nickname;
      builder.is_encrypt = this.is_encrypt;
      builder.sig_for_token = this.sig_for_token;
      builder.voice_type = this.voice_type;
      builder.tcloud_id = this.tcloud_id;
      builder.mic_restore = this.mic_restore;
      // Mutable copy, needed because the message's own list is immutable and the builder may
      // append to or replace it.
      builder.support_voice_types = Internal.copyOf("support_voice_types", this.support_voice_types);
      builder.mic_pos = this.mic_pos;
      builder.mic_num = this.mic_num;
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   /**
    * Equality covers unknown fields plus all twenty-one declared fields; the required ones are
    * compared with equals directly, and the rest through Internal.equals so two nulls match.
    */
   public boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof JoinChatRoomReq)) {
         return false;
      } else {
         JoinChatRoomReq o = (JoinChatRoomReq)other;
         return this.unknownFields().equals(o.unknownFields()) && this.biz_id.equals(o.biz_id) && this.biz_type.equals(o.biz_type) && this.user_id.equals(o.user_id) && this.client_type.equals(o.client_type) && this.room_id.equals(o.room_id) && this.room_type.equals(o.room_type) && Internal.equals(this.sig_info, o.sig_info) && Internal.equals(this.max_num, o.max_num) && Internal.equals(this.user_extinfo, o.user_extinfo) && Internal.equals(this.third_id, o.third_id) && Internal.equals(this.is_allow_multiroom, o.is_allow_multiroom) && Internal.equals(this.is_notice, o.is_notice) && Internal.equals(this.nickname, o.nickname) && Internal.equals(this.is_encrypt, o.is_encrypt) && Internal.equals(this.sig_for_token, o.sig_for_token) && Internal.equals(this.voice_type, o.voice_type) && Internal.equals(this.tcloud_id, o.tcloud_id) && Internal.equals(this.mic_restore, o.mic_restore) && this.support_voice_types.equals(o.support_voice_types) && Internal.equals(this.mic_pos, o.mic_pos) && Internal.equals(this.mic_num, o.mic_num);
      }
   }

   /**
    * Lazily computes and caches the hash in the inherited hashCode field, mixing each field into a
    * running value multiplied by 37. A null optional field adds 0, so a message whose result is
    * exactly 0 is recomputed on every call, which gives the same answer.
    */
   public int hashCode() {
      int result = this.hashCode;
      if(result == 0) {
         int result1 = this.unknownFields().hashCode();
         // Worked step: with an unknown-fields hash of 0 and biz_id 5, result1 becomes 0 * 37 + 5
         // = 5, and biz_type 2 then gives 5 * 37 + 2 = 187; int overflow simply wraps.
         result1 = result1 * 37 + this.biz_id.hashCode();
         result1 = result1 * 37 + this.biz_type.hashCode();
         result1 = result1 * 37 + this.user_id.hashCode();
         result1 = result1 * 37 + this.client_type.hashCode();
         result1 = result1 * 37 + this.room_id.hashCode();
         result1 = result1 * 37 + this.room_type.hashCode();
         result1 = result1 * 37 + (this.sig_info != null?this.sig_info.hashCode():0);
         result1 = result1 * 37 + (this.max_num != null?this.max_num.hashCode():0);
         result1 = result1 * 37 + (this.user_extinfo != null?this.user_extinfo.hashCode():0);
         result1 = result1 * 37 + (this.third_id != null?this.third_id.hashCode():0);
         result1 = result1 * 37 + (this.is_allow_multiroom != null?this.is_allow_multiroom.hashCode():0);
         result1 = result1 * 37 + (this.is_notice != null?this.is_notice.hashCode():0);
         result1 = result1 * 37 + (this.nickname != null?this.nickname.hashCode():0);
         result1 = result1 * 37 + (this.is_encrypt != null?this.is_encrypt.hashCode():0);
         result1 = result1 * 37 + (this.sig_for_token != null?this.sig_for_token.hashCode():0);
         result1 = result1 * 37 + (this.voice_type != null?this.voice_type.hashCode():0);
         result1 = result1 * 37 + (this.tcloud_id != null?this.tcloud_id.hashCode():0);
         result1 = result1 * 37 + (this.mic_restore != null?this.mic_restore.hashCode():0);
         result1 = result1 * 37 + this.support_voice_types.hashCode();
         result1 = result1 * 37 + (this.mic_pos != null?this.mic_pos.hashCode():0);
         result1 = result1 * 37 + (this.mic_num != null?this.mic_num.hashCode():0);
         result = result1;
         this.hashCode = result1;
      }

      return result;
   }

   /**
    * Builds a text view that always lists the six required fields and includes the others only
    * when set; the repeated list appears only when non-empty.
    */
   public String toString() {
      StringBuilder builder = new StringBuilder();
      // Every entry starts with ", ", and biz_id always comes first, which lets the final
      // replace() swap the leading two characters for the class-name prefix.
      builder.append(", biz_id=").append(this.biz_id);
      builder.append(", biz_type=").append(this.biz_type);
      builder.append(", user_id=").append(this.user_id);
      builder.append(", client_type=").append(this.client_type);
      builder.append(", room_id=").append(this.room_id);
      builder.append(", room_type=").append(this.room_type);
      if(this.sig_info != null) {
         builder.append(", sig_info=").append(this.sig_info);
      }

      if(this.max_num != null) {
         builder.append(", max_num=").append(this.max_num);
      }

      if(this.user_extinfo != null) {
         builder.append(", user_extinfo=").append(this.user_extinfo);
      }

      if(this.third_id != null) {
         builder.append(", third_id=").append(this.third_id);
      }

      if(this.is_allow_multiroom != null) {
         builder.append(", is_allow_multiroom=").append(this.is_allow_multiroom);
      }

      if(this.is_notice != null) {
         builder.append(", is_notice=").append(this.is_notice);
      }

      if(this.nickname != null) {
         builder.append(", nickname=").append(this.nickname);
      }

      if(this.is_encrypt != null) {
         builder.append(", is_encrypt=").append(this.is_encrypt);
      }

      if(this.sig_for_token != null) {
         builder.append(", sig_for_token=").append(this.sig_for_token);
      }

      if(this.voice_type != null) {
         builder.append(", voice_type=").append(this.voice_type);
      }

      if(this.tcloud_id != null) {
         builder.append(", tcloud_id=").append(this.tcloud_id);
      }

      if(this.mic_restore != null) {
         builder.append(", mic_restore=").append(this.mic_restore);
      }

      if(!this.support_voice_types.isEmpty()) {
         builder.append(", support_voice_types=").append(this.support_voice_types);
      }

      if(this.mic_pos != null) {
         builder.append(", mic_pos=").append(this.mic_pos);
      }

      if(this.mic_num != null) {
         builder.append(", mic_num=").append(this.mic_num);
      }

      // Example: with biz_id 1 and biz_type 2 the buffer starts ", biz_id=1, biz_type=2", and
      // replacing characters 0 to 2 yields "JoinChatRoomReq{biz_id=1, biz_type=2, ...}".
      return builder.replace(0, 2, "JoinChatRoomReq{").append('}').toString();
   }

   /**
    * Adapter that writes and reads this message as a length-delimited field when it is nested in
    * another message.
    */
   private static final class ProtoAdapter_JoinChatRoomReq extends ProtoAdapter<JoinChatRoomReq> {
      ProtoAdapter_JoinChatRoomReq() {
         super(FieldEncoding.LENGTH_DELIMITED, JoinChatRoomReq.class);
      }

      /**
       * Must equal the byte count that encode() writes: each present field adds its key plus value
       * size, a null optional field adds 0, an empty repeated list adds 0, and the raw unknown
       * bytes are added last. Example: tag 1 with value 5 costs one key byte plus one varint byte,
       * 2 in total, while value 300 needs 3. Tags 16 to 21 have two-byte keys, because 16 shifted
       * left by three bits is 128.
       */
      public int encodedSize(JoinChatRoomReq value) {
         return ProtoAdapter.UINT32.encodedSizeWithTag(1, value.biz_id) + ProtoAdapter.UINT32.encodedSizeWithTag(2, value.biz_type) + ProtoAdapter.UINT64.encodedSizeWithTag(3, value.user_id) + ProtoAdapter.UINT32.encodedSizeWithTag(4, value.client_type) + ProtoAdapter.UINT64.encodedSizeWithTag(5, value.room_id) + ProtoAdapter.UINT32.encodedSizeWithTag(6, value.room_type) + (value.sig_info != null?SigInfo.ADAPTER.encodedSizeWithTag(7, value.sig_info):0) + (value.max_num != null?ProtoAdapter.UINT32.encodedSizeWithTag(8, value.max_num):0) + (value.user_extinfo != null?ProtoAdapter.BYTES.encodedSizeWithTag(9, value.user_extinfo):0) + (value.third_id != null?ProtoAdapter.UINT64.encodedSizeWithTag(10, value.third_id):0) + (value.is_allow_multiroom != null?ProtoAdapter.UINT32.encodedSizeWithTag(11, value.is_allow_multiroom):0) + (value.is_notice != null?ProtoAdapter.UINT32.encodedSizeWithTag(12, value.is_notice):0) + (value.nickname != null?ProtoAdapter.BYTES.encodedSizeWithTag(13, value.nickname):0) + (value.is_encrypt != null?ProtoAdapter.UINT32.encodedSizeWithTag(14, value.is_encrypt):0) + (value.sig_for_token != null?ProtoAdapter.BYTES.encodedSizeWithTag(15, value.sig_for_token):0) + (value.voice_type != null?ProtoAdapter.UINT32.encodedSizeWithTag(16, value.voice_type):0) + (value.tcloud_id != null?ProtoAdapter.UINT32.encodedSizeWithTag(17, value.tcloud_id):0) + (value.mic_restore != null?ProtoAdapter.UINT32.encodedSizeWithTag(18, value.mic_restore):0) + ProtoAdapter.UINT32.asRepeated().encodedSizeWithTag(19, value.support_voice_types) + (value.mic_pos != null?ProtoAdapter.UINT32.encodedSizeWithTag(20, value.mic_pos):0) + (value.mic_num != null?ProtoAdapter.UINT32.encodedSizeWithTag(21, value.mic_num):0) + value.unknownFields().size();
      }

      /**
       * Writes fields in ascending tag order, with the required ones unconditionally, and skips
       * optional fields that are null. Writing a null required field here would fail, which
       * build() prevents for builder-made messages.
       */
      public void encode(ProtoWriter writer, JoinChatRoomReq value) throws IOException {
         ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.biz_id);
         ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.biz_type);
         ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.user_id);
         ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.client_type);
         ProtoAdapter.UINT64.encodeWithTag(writer, 5, value.room_id);
         ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.room_type);
         if(value.sig_info != null) {
            SigInfo.ADAPTER.encodeWithTag(writer, 7, value.sig_info);
         }

         if(value.max_num != null) {
            ProtoAdapter.UINT32.encodeWithTag(writer, 8, value.max_num);
         }

         if(value.user_extinfo != null) {
            ProtoAdapter.BYTES.encodeWithTag(writer, 9, value.user_extinfo);
         }

         if(value.third_id != null) {
            ProtoAdapter.UINT64.encodeWithTag(writer, 10, value.third_id);
         }

         if(value.is_allow_multiroom != null) {
            ProtoAdapter.UINT32.encodeWithTag(writer, 11, value.is_allow_multiroom);
         }

         if(value.is_notice != null) {
            ProtoAdapter.UINT32.encodeWithTag(writer, 12, value.is_notice);
         }

         if(value.nickname != null) {
            ProtoAdapter.BYTES.encodeWithTag(writer, 13, value.nickname);
         }

         if(value.is_encrypt != null) {
            ProtoAdapter.UINT32.encodeWithTag(writer, 14, value.is_encrypt);
         }

         if(value.sig_for_token != null) {
            ProtoAdapter.BYTES.encodeWithTag(writer, 15, value.sig_for_token);
         }

         if(value.voice_type != null) {
            ProtoAdapter.UINT32.encodeWithTag(writer, 16, value.voice_type);
         }

         if(value.tcloud_id != null) {
            ProtoAdapter.UINT32.encodeWithTag(writer, 17, value.tcloud_id);
         }

         if(value.mic_restore != null) {
            ProtoAdapter.UINT32.encodeWithTag(writer, 18, value.mic_restore);
         }

         // The repeated adapter writes one tagged entry per element, so a list of three values
         // produces three tag-19 keys; an empty list writes nothing.
         ProtoAdapter.UINT32.asRepeated().encodeWithTag(writer, 19, value.support_voice_types);
         if(value.mic_pos != null) {
            ProtoAdapter.UINT32.encodeWithTag(writer, 20, value.mic_pos);
         }

         if(value.mic_num != null) {
            ProtoAdapter.UINT32.encodeWithTag(writer, 21, value.mic_num);
         }

         // Unknown fields collected while decoding are written back unchanged, after the known
         // ones.
         writer.writeBytes(value.unknownFields());
      }

      /**
       * Reads tags until nextTag() reports -1 at the end of this message, passing the token from
       * beginMessage() to endMessage() so nested and outer boundaries stay matched. If a scalar
       * tag appears twice, the builder keeps the last value. build() then throws if any required
       * tag was absent from the input.
       */
      public JoinChatRoomReq decode(ProtoReader reader) throws IOException {
         JoinChatRoomReq.Builder builder = new JoinChatRoomReq.Builder();
         long token = reader.beginMessage();

         while(true) {
            int tag = reader.nextTag();
            if(tag == -1) {
               reader.endMessage(token);
               return builder.build();
            }

            switch(tag) {
            case 1:
               builder.biz_id(ProtoAdapter.UINT32.decode(reader));
               break;
            case 2:
               builder.biz_type(ProtoAdapter.UINT32.decode(reader));
               break;
            case 3:
               builder.user_id(ProtoAdapter.UINT64.decode(reader));
               break;
            case 4:
               builder.client_type(ProtoAdapter.UINT32.decode(reader));
               break;
            case 5:
               builder.room_id(ProtoAdapter.UINT64.decode(reader));
               break;
            case 6:
               builder.room_type(ProtoAdapter.UINT32.decode(reader));
               break;
            case 7:
               builder.sig_info(SigInfo.ADAPTER.decode(reader));
               break;
            case 8:
               builder.max_num(ProtoAdapter.UINT32.decode(reader));
               break;
            case 9:
               builder.user_extinfo(ProtoAdapter.BYTES.decode(reader));
               break;
            case 10:
               builder.third_id(ProtoAdapter.UINT64.decode(reader));
               break;
            case 11:
               builder.is_allow_multiroom(ProtoAdapter.UINT32.decode(reader));
               break;
            case 12:
               builder.is_notice(ProtoAdapter.UINT32.decode(reader));
               break;
            case 13:
               builder.nickname(ProtoAdapter.BYTES.decode(reader));
               break;
            case 14:
               builder.is_encrypt(ProtoAdapter.UINT32.decode(reader));
               break;
            case 15:
               builder.sig_for_token(ProtoAdapter.BYTES.decode(reader));
               break;
            case 16:
               builder.voice_type(ProtoAdapter.UINT32.decode(reader));
               break;
            case 17:
               builder.tcloud_id(ProtoAdapter.UINT32.decode(reader));
               break;
            case 18:
               builder.mic_restore(ProtoAdapter.UINT32.decode(reader));
               break;
            case 19:
               // Appends to the builder's list, which starts empty and mutable, so repeated
               // occurrences of tag 19 add up instead of replacing each other.
               builder.support_voice_types.add(ProtoAdapter.UINT32.decode(reader));
               break;
            case 20:
               builder.mic_pos(ProtoAdapter.UINT32.decode(reader));
               break;
            case 21:
               builder.mic_num(ProtoAdapter.UINT32.decode(reader));
               break;
            // Unrecognised tags are decoded by their raw wire encoding and kept on the builder, so
            // this reader does not drop data from newer senders.
            default:
               FieldEncoding fieldEncoding = reader.peekFieldEncoding();
               Object value = fieldEncoding.rawProtoAdapter().decode(reader);
               builder.addUnknownField(tag, fieldEncoding, value);
            }
         }
      }

      /**
       * Returns a copy in which only the nested SigInfo goes through its own redaction and unknown
       * fields are dropped; none of this message's own fields is marked redacted, so they are kept
       * as they are.
       */
      public JoinChatRoomReq redact(JoinChatRoomReq value) {
         JoinChatRoomReq.Builder builder = value.newBuilder();
         if(builder.sig_info != null) {
            builder.sig_info = SigInfo.ADAPTER.redact(builder.sig_info);
         }

         builder.clearUnknownFields();
         return builder.build();
      }
   }

   /**
    * Mutable, unsynchronised holder for building a message; any field may be set directly or
    * through the chained setters, and nothing is validated until build().
    */
   public static final class Builder extends Message.Builder<JoinChatRoomReq, JoinChatRoomReq.Builder> {
      public Integer biz_id;
      public Integer biz_type;
      public Long user_id;
      public Integer client_type;
      public Long room_id;
      public Integer room_type;
      public SigInfo sig_info;
      public Integer max_num;
      public ByteString user_extinfo;
      public Long third_id;
      public Integer is_allow_multiroom;
      public Integer is_notice;
      public ByteString nickname;
      public Integer is_encrypt;
      public ByteString sig_for_token;
      public Integer voice_type;
      public Integer tcloud_id;
      public Integer mic_restore;
      /**
       * Starts as an empty mutable list so that decode() can append elements without a setter
       * call.
       */
      public List<Integer> support_voice_types = Internal.newMutableList();
      public Integer mic_pos;
      public Integer mic_num;

      public JoinChatRoomReq.Builder biz_id(Integer biz_id) {
         this.biz_id = biz_id;
         return this;
      }

      public JoinChatRoomReq.Builder biz_type(Integer biz_type) {
         this.biz_type = biz_type;
         return this;
      }

      public JoinChatRoomReq.Builder user_id(Long user_id) {
         this.user_id = user_id;
         return this;
      }

      public JoinChatRoomReq.Builder client_type(Integer client_type) {
         this.client_type = client_type;
         return this;
      }

      public JoinChatRoomReq.Builder room_id(Long room_id) {
         this.room_id = room_id;
         return this;
      }

      public JoinChatRoomReq.Builder room_type(Integer room_type) {
         this.room_type = room_type;
         return this;
      }

      public JoinChatRoomReq.Builder sig_info(SigInfo sig_info) {
         this.sig_info = sig_info;
         return this;
      }

      public JoinChatRoomReq.Builder max_num(Integer max_num) {
         this.max_num = max_num;
         return this;
      }

      public JoinChatRoomReq.Builder user_extinfo(ByteString user_extinfo) {
         this.user_extinfo = user_extinfo;
         return this;
      }

      public JoinChatRoomReq.Builder third_id(Long third_id) {
         this.third_id = third_id;
         return this;
      }

      public JoinChatRoomReq.Builder is_allow_multiroom(Integer is_allow_multiroom) {
         this.is_allow_multiroom = is_allow_multiroom;
         return this;
      }

      public JoinChatRoomReq.Builder is_notice(Integer is_notice) {
         this.is_notice = is_notice;
         return this;
      }

      public JoinChatRoomReq.Builder nickname(ByteString nickname) {
         this.nickname = nickname;
         return this;
      }

      public JoinChatRoomReq.Builder is_encrypt(Integer is_encrypt) {
         this.is_encrypt = is_encrypt;
         return this;
      }

      public JoinChatRoomReq.Builder sig_for_token(ByteString sig_for_token) {
         this.sig_for_token = sig_for_token;
         return this;
      }

      public JoinChatRoomReq.Builder voice_type(Integer voice_type) {
         this.voice_type = voice_type;
         return this;
      }

      public JoinChatRoomReq.Builder tcloud_id(Integer tcloud_id) {
         this.tcloud_id = tcloud_id;
         return this;
      }

      public JoinChatRoomReq.Builder mic_restore(Integer mic_restore) {
         this.mic_restore = mic_restore;
         return this;
      }

      /**
       * Rejects a list holding null elements, then stores the caller's list itself, so changes to
       * it before build() still show up; build() is where the immutable copy is made.
       */
      public JoinChatRoomReq.Builder support_voice_types(List<Integer> support_voice_types) {
         Internal.checkElementsNotNull(support_voice_types);
         this.support_voice_types = support_voice_types;
         return this;
      }

      public JoinChatRoomReq.Builder mic_pos(Integer mic_pos) {
         this.mic_pos = mic_pos;
         return this;
      }

      public JoinChatRoomReq.Builder mic_num(Integer mic_num) {
         this.mic_num = mic_num;
         return this;
      }

      /**
       * Checks the six required fields and, if any is null, throws an exception that names every
       * missing one, for example both user_id and room_id when neither was set. Otherwise it
       * builds the message together with any unknown fields collected by addUnknownField or
       * addUnknownFields.
       */
      public JoinChatRoomReq build() {
         if(this.biz_id == null || this.biz_type == null || this.user_id == null || this.client_type == null || this.room_id == null || this.room_type == null) {
            throw Internal.missingRequiredFields(this.biz_id, "biz_id", this.biz_type, "biz_type", this.user_id, "user_id", this.client_type, "client_type", this.room_id, "room_id", this.room_type, "room_type");
         } else {
            return new JoinChatRoomReq(this.biz_id, this.biz_type, this.user_id, this.client_type, this.room_id, this.room_type, this.sig_info, this.max_num, this.user_extinfo, this.third_id, this.is_allow_multiroom, this.is_notice, this.nickname, this.is_encrypt, this.sig_for_token, this.voice_type, this.tcloud_id, this.mic_restore, this.support_voice_types, this.mic_pos, this.mic_num, super.buildUnknownFields());
         }
      }
   }
}
