/*
 * Defines an immutable Wire protobuf message that carries a uid, a gift_id, a nested
 * SelectGameInfo and an access_token, each of which may be null to mean absent. Callers either use
 * a constructor or fill the nested Builder and call build(); newBuilder() turns a message back
 * into a Builder for edits. The private adapter works out the size, writes, reads and redacts the
 * message. Tags this class does not know are kept as raw unknownFields and written back out, so
 * they survive a decode and re-encode.
 */
package com.tencent.wegame.gamecenter.protocol.mwegame_gift_svr;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class DeliverGiftReq extends Message<DeliverGiftReq, DeliverGiftReq.Builder> {
    /**
     * There is one adapter instance, and the constructor passes it to super. Other messages can
     * use it to write this one as a nested field.
     */
    public static final ProtoAdapter<DeliverGiftReq> ADAPTER = new ProtoAdapter_DeliverGiftReq();


    /**
     * The DEFAULT_ constants are never applied by the constructors, build() or decode(), so a
     * field missing on the wire stays null.
     */
    public static final String DEFAULT_UID = "";

    public static final Integer DEFAULT_GIFT_ID = 0;

    public static final String DEFAULT_ACCESS_TOKEN = "";
    private static final long serialVersionUID = 0L;

    /**
     * Tag numbers and adapters set the wire format; changing either breaks compatibility with
     * peers that use the same schema.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String uid;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer gift_id;

    @WireField(
            tag = 3,
            adapter = "com.tencent.protocol.mwegame_gift_svr.SelectGameInfo#ADAPTER"
    )
    public final SelectGameInfo select_game;

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String access_token;

    public DeliverGiftReq(String uid, Integer gift_id, SelectGameInfo select_game, String access_token) {
        this(uid, gift_id, select_game, access_token, ByteString.EMPTY);
    }

    /**
     * unknownFields holds the raw bytes of tags that decode() did not recognise, and encode()
     * writes them back after the known fields.
     */
    public DeliverGiftReq(String uid, Integer gift_id, SelectGameInfo select_game, String access_token, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.uid = uid;
        this.gift_id = gift_id;
        this.select_game = select_game;
        this.access_token = access_token;
    }

    @Override
    public Builder newBuilder() {
        // Copies every field and the unknown bytes, so calling build() at once gives a message
        // equal to this one.
        Builder builder = new Builder();
        builder.uid = uid;
        builder.gift_id = gift_id;
        builder.select_game = select_game;
        builder.access_token = access_token;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof DeliverGiftReq)) return false;
        DeliverGiftReq o = (DeliverGiftReq) other;
        // Internal.equals treats two nulls as equal, so an unset field matches only another unset
        // field. A gift_id of null differs from a gift_id of 0.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(uid, o.uid)
                && Internal.equals(gift_id, o.gift_id)
                && Internal.equals(select_game, o.select_game)
                && Internal.equals(access_token, o.access_token);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, and 0 means not yet computed. With
        // every field null the result is the unknownFields hash times 37^4, since each step adds
        // 0.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (uid != null ? uid.hashCode() : 0);
            result = result * 37 + (gift_id != null ? gift_id.hashCode() : 0);
            result = result * 37 + (select_game != null ? select_game.hashCode() : 0);
            result = result * 37 + (access_token != null ? access_token.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Each set field adds ", name=value", and replace(0, 2, ...) swaps the first leading ", "
        // for the class name. With only uid "a" set this gives DeliverGiftReq{uid=a}; with none
        // set it gives DeliverGiftReq{}.
        if (uid != null) builder.append(", uid=").append(uid);
        if (gift_id != null) builder.append(", gift_id=").append(gift_id);
        if (select_game != null) builder.append(", select_game=").append(select_game);
        if (access_token != null) builder.append(", access_token=").append(access_token);
        return builder.replace(0, 2, "DeliverGiftReq{").append('}').toString();
    }

    /**
     * Fields are public and mutable, and the setters return this for chaining. build() does no
     * checks, so any field may be null.
     */
    public static final class Builder extends Message.Builder<DeliverGiftReq, Builder> {
        public String uid;

        public Integer gift_id;

        public SelectGameInfo select_game;

        public String access_token;

        public Builder() {
        }

        public Builder uid(String uid) {
            this.uid = uid;
            return this;
        }

        public Builder gift_id(Integer gift_id) {
            this.gift_id = gift_id;
            return this;
        }

        public Builder select_game(SelectGameInfo select_game) {
            this.select_game = select_game;
            return this;
        }

        public Builder access_token(String access_token) {
            this.access_token = access_token;
            return this;
        }

        @Override
        public DeliverGiftReq build() {
            // buildUnknownFields() returns the bytes collected through addUnknownField during
            // decode, or those copied in by newBuilder().
            return new DeliverGiftReq(uid, gift_id, select_game, access_token, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_DeliverGiftReq extends ProtoAdapter<DeliverGiftReq> {
        ProtoAdapter_DeliverGiftReq() {
            // LENGTH_DELIMITED means that, as a field of another message, this message is written
            // with a length prefix.
            super(FieldEncoding.LENGTH_DELIMITED, DeliverGiftReq.class);
        }

        @Override
        public int encodedSize(DeliverGiftReq value) {
            // This must equal the exact byte count encode() writes, so it uses the same null
            // checks, tags and trailing unknown bytes.
            return (value.uid != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid) : 0)
                    + (value.gift_id != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.gift_id) : 0)
                    + (value.select_game != null ? SelectGameInfo.ADAPTER.encodedSizeWithTag(3, value.select_game) : 0)
                    + (value.access_token != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.access_token) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, DeliverGiftReq value) throws IOException {
            // Known fields are written in tag order, skipping nulls, and the unknown bytes follow
            // unchanged.
            if (value.uid != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid);
            if (value.gift_id != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.gift_id);
            if (value.select_game != null)
                SelectGameInfo.ADAPTER.encodeWithTag(writer, 3, value.select_game);
            if (value.access_token != null)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.access_token);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public DeliverGiftReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // beginMessage/endMessage bound the loop to this message's bytes, and nextTag()
            // returns -1 when they run out.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        // If a tag appears more than once, each setter call overwrites the last,
                        // so the final value read wins.
                        builder.uid(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.gift_id(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 3:
                        builder.select_game(SelectGameInfo.ADAPTER.decode(reader));
                        break;
                    case 4:
                        builder.access_token(ProtoAdapter.STRING.decode(reader));
                        break;
                    default: {
                        // An unrecognised tag is read by its wire type and stored, so fields from
                        // a newer schema are kept.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public DeliverGiftReq redact(DeliverGiftReq value) {
            // Only the nested select_game goes through its own redact, and unknown fields are
            // dropped. uid, gift_id and access_token are copied unchanged.
            Builder builder = value.newBuilder();
            if (builder.select_game != null)
                builder.select_game = SelectGameInfo.ADAPTER.redact(builder.select_game);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
