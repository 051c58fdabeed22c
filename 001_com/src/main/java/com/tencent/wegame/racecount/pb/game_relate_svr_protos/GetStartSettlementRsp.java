/*
 * Defines an immutable response message that carries a required numeric result, an optional error
 * message and subtitle, and optional counts, descriptions and score values for wins, losses and
 * game starts, and converts it to and from protobuf bytes with the Wire runtime. Callers set
 * values on a Builder and call build(), which only requires result. The private adapter's decode
 * reads tags into a fresh Builder and finishes with build(), so parsed bytes obey the same rule.
 * No field uses tag 4, so a tag 4 in the input is kept with the unknown fields and written back
 * out on encode; redact clears these.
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

public final class GetStartSettlementRsp extends Message<GetStartSettlementRsp, GetStartSettlementRsp.Builder> {
    /**
     * The one codec shared by all instances and passed to the Message base class for writing and
     * reading.
     */
    public static final ProtoAdapter<GetStartSettlementRsp> ADAPTER = new ProtoAdapter_GetStartSettlementRsp();
    /**
     * These defaults are never filled in by build() or decode(); a field absent from the bytes
     * stays null, so a reader must check for null before using these values.
     */
    public static final Integer DEFAULT_RESULT = 0;
    public static final ByteString DEFAULT_ERR_MSG = ByteString.EMPTY;
    public static final ByteString DEFAULT_SUBTITLE = ByteString.EMPTY;
    public static final Integer DEFAULT_TODAY_WINS = 0;
    public static final ByteString DEFAULT_TODAY_WINS_DESC = ByteString.EMPTY;
    public static final Integer DEFAULT_TODAY_LOSES = 0;
    public static final ByteString DEFAULT_TODAY_LOSE_DESC = ByteString.EMPTY;
    public static final Integer DEFAULT_SCORE = 0;
    public static final Integer DEFAULT_SCORE_COMPARE = 0;
    public static final Integer DEFAULT_NO_START_GAME = 0;
    private static final long serialVersionUID = 0;
    /**
     * Only this field is required; every other field below may be null after decoding.
     */
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#UINT32", label = WireField.Label.REQUIRED)
    public final Integer result;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#BYTES")
    public final ByteString err_msg;
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#BYTES")
    public final ByteString subtitle;
    /**
     * The numbering jumps from 3 to 5, so no field here uses tag 4; bytes with that tag take the
     * unknown-field path in decode.
     */
    @WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#UINT32")
    public final Integer today_wins;
    @WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#BYTES")
    public final ByteString today_wins_desc;
    @WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#UINT32")
    public final Integer today_loses;
    @WireField(tag = 8, adapter = "com.squareup.wire.ProtoAdapter#BYTES")
    public final ByteString today_lose_desc;
    /**
     * UINT32 values are stored in a signed Integer, so a value above Integer.MAX_VALUE reads back
     * as negative; the same holds for every UINT32 field here.
     */
    @WireField(tag = 9, adapter = "com.squareup.wire.ProtoAdapter#UINT32")
    public final Integer score;
    @WireField(tag = 10, adapter = "com.squareup.wire.ProtoAdapter#UINT32")
    public final Integer score_compare;
    @WireField(tag = 11, adapter = "com.squareup.wire.ProtoAdapter#UINT32")
    public final Integer no_start_game;

    public GetStartSettlementRsp(Integer result, ByteString err_msg, ByteString subtitle, Integer today_wins, ByteString today_wins_desc, Integer today_loses, ByteString today_lose_desc, Integer score, Integer score_compare, Integer no_start_game) {
        this(result, err_msg, subtitle, today_wins, today_wins_desc, today_loses, today_lose_desc, score, score_compare, no_start_game, ByteString.EMPTY);
    }

    /**
     * unknownFields carries the raw bytes of undeclared tags, such as tag 4, so they can be
     * written back out on encode.
     */
    public GetStartSettlementRsp(Integer result, ByteString err_msg, ByteString subtitle, Integer today_wins, ByteString today_wins_desc, Integer today_loses, ByteString today_lose_desc, Integer score, Integer score_compare, Integer no_start_game, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.result = result;
        this.err_msg = err_msg;
        this.subtitle = subtitle;
        this.today_wins = today_wins;
        this.today_wins_desc = today_wins_desc;
        this.today_loses = today_loses;
        this.today_lose_desc = today_lose_desc;
        this.score = score;
        this.score_compare = score_compare;
        this.no_start_game = no_start_game;
    }

    /**
     * Copies all ten fields and the unknown bytes into a new Builder, so changing it and calling
     * build() yields a separate message and leaves this one as it was.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.result = result;
        builder.err_msg = err_msg;
        builder.subtitle = subtitle;
        builder.today_wins = today_wins;
        builder.today_wins_desc = today_wins_desc;
        builder.today_loses = today_loses;
        builder.today_lose_desc = today_lose_desc;
        builder.score = score;
        builder.score_compare = score_compare;
        builder.no_start_game = no_start_game;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * result is compared with equals directly because build() never lets it be null; the nine
     * optional fields go through Internal.equals, where null matches null.
     */
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetStartSettlementRsp)) return false;
        GetStartSettlementRsp o = (GetStartSettlementRsp) other;
        return unknownFields().equals(o.unknownFields())
                && result.equals(o.result)
                && Internal.equals(err_msg, o.err_msg)
                && Internal.equals(subtitle, o.subtitle)
                && Internal.equals(today_wins, o.today_wins)
                && Internal.equals(today_wins_desc, o.today_wins_desc)
                && Internal.equals(today_loses, o.today_loses)
                && Internal.equals(today_lose_desc, o.today_lose_desc)
                && Internal.equals(score, o.score)
                && Internal.equals(score_compare, o.score_compare)
                && Internal.equals(no_start_game, o.no_start_game);
    }

    /**
     * The hash is cached in the base class field, with 0 meaning not yet computed; each null
     * optional field adds 0 after the running value is multiplied by 37.
     */
    public int hashCode() {
        int result = super.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // The local variable named result hides the field, so this.result is needed to reach
            // the message's own result value.
            result = result * 37 + this.result.hashCode();
            result = result * 37 + (err_msg != null ? err_msg.hashCode() : 0);
            result = result * 37 + (subtitle != null ? subtitle.hashCode() : 0);
            result = result * 37 + (today_wins != null ? today_wins.hashCode() : 0);
            result = result * 37 + (today_wins_desc != null ? today_wins_desc.hashCode() : 0);
            result = result * 37 + (today_loses != null ? today_loses.hashCode() : 0);
            result = result * 37 + (today_lose_desc != null ? today_lose_desc.hashCode() : 0);
            result = result * 37 + (score != null ? score.hashCode() : 0);
            result = result * 37 + (score_compare != null ? score_compare.hashCode() : 0);
            result = result * 37 + (no_start_game != null ? no_start_game.hashCode() : 0);
            super.hashCode = result;
        }
        return result;
    }

    /**
     * Only fields that are set are shown; with result 0 and only score 12 set, the text is
     * GetStartSettlementRsp{result=0, score=12}, after replace swaps the leading ", " for the
     * prefix.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", result=").append(result);
        if (err_msg != null) builder.append(", err_msg=").append(err_msg);
        if (subtitle != null) builder.append(", subtitle=").append(subtitle);
        if (today_wins != null) builder.append(", today_wins=").append(today_wins);
        if (today_wins_desc != null) builder.append(", today_wins_desc=").append(today_wins_desc);
        if (today_loses != null) builder.append(", today_loses=").append(today_loses);
        if (today_lose_desc != null) builder.append(", today_lose_desc=").append(today_lose_desc);
        if (score != null) builder.append(", score=").append(score);
        if (score_compare != null) builder.append(", score_compare=").append(score_compare);
        if (no_start_game != null) builder.append(", no_start_game=").append(no_start_game);
        return builder.replace(0, 2, "GetStartSettlementRsp{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<GetStartSettlementRsp, Builder> {
        public Integer result;

        public ByteString err_msg;

        public ByteString subtitle;

        public Integer today_wins;

        public ByteString today_wins_desc;

        public Integer today_loses;

        public ByteString today_lose_desc;

        public Integer score;

        public Integer score_compare;

        public Integer no_start_game;

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder err_msg(ByteString err_msg) {
            this.err_msg = err_msg;
            return this;
        }

        public Builder subtitle(ByteString subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public Builder today_wins(Integer today_wins) {
            this.today_wins = today_wins;
            return this;
        }

        public Builder today_wins_desc(ByteString today_wins_desc) {
            this.today_wins_desc = today_wins_desc;
            return this;
        }

        public Builder today_loses(Integer today_loses) {
            this.today_loses = today_loses;
            return this;
        }

        public Builder today_lose_desc(ByteString today_lose_desc) {
            this.today_lose_desc = today_lose_desc;
            return this;
        }

        public Builder score(Integer score) {
            this.score = score;
            return this;
        }

        public Builder score_compare(Integer score_compare) {
            this.score_compare = score_compare;
            return this;
        }

        public Builder no_start_game(Integer no_start_game) {
            this.no_start_game = no_start_game;
            return this;
        }

        /**
         * Only result is checked; all other fields may stay null, and the error names result when
         * it is missing.
         */
        public GetStartSettlementRsp build() {
            if (result == null) {
                throw Internal.missingRequiredFields(result, "result");
            }
            return new GetStartSettlementRsp(result, err_msg, subtitle, today_wins, today_wins_desc, today_loses, today_lose_desc, score, score_compare, no_start_game, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_GetStartSettlementRsp extends ProtoAdapter<GetStartSettlementRsp> {
        ProtoAdapter_GetStartSettlementRsp() {
            super(FieldEncoding.LENGTH_DELIMITED, GetStartSettlementRsp.class);
        }

        /**
         * Each optional field adds its key and value size only when non-null, matching the checks
         * in encode; a message with only result 0 takes 2 bytes, one for the key and one for the
         * varint 0.
         */
        @Override
        public int encodedSize(GetStartSettlementRsp value) {
            return ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result)
                    + (value.err_msg != null ? ProtoAdapter.BYTES.encodedSizeWithTag(2, value.err_msg) : 0)
                    + (value.subtitle != null ? ProtoAdapter.BYTES.encodedSizeWithTag(3, value.subtitle) : 0)
                    + (value.today_wins != null ? ProtoAdapter.UINT32.encodedSizeWithTag(5, value.today_wins) : 0)
                    + (value.today_wins_desc != null ? ProtoAdapter.BYTES.encodedSizeWithTag(6, value.today_wins_desc) : 0)
                    + (value.today_loses != null ? ProtoAdapter.UINT32.encodedSizeWithTag(7, value.today_loses) : 0)
                    + (value.today_lose_desc != null ? ProtoAdapter.BYTES.encodedSizeWithTag(8, value.today_lose_desc) : 0)
                    + (value.score != null ? ProtoAdapter.UINT32.encodedSizeWithTag(9, value.score) : 0)
                    + (value.score_compare != null ? ProtoAdapter.UINT32.encodedSizeWithTag(10, value.score_compare) : 0)
                    + (value.no_start_game != null ? ProtoAdapter.UINT32.encodedSizeWithTag(11, value.no_start_game) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GetStartSettlementRsp value) throws IOException {
            // result is written without a null check because build() already required it; the
            // other fields follow in tag order with the unknown bytes last.
            ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result);
            if (value.err_msg != null) ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.err_msg);
            if (value.subtitle != null) ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.subtitle);
            if (value.today_wins != null) ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.today_wins);
            if (value.today_wins_desc != null) ProtoAdapter.BYTES.encodeWithTag(writer, 6, value.today_wins_desc);
            if (value.today_loses != null) ProtoAdapter.UINT32.encodeWithTag(writer, 7, value.today_loses);
            if (value.today_lose_desc != null) ProtoAdapter.BYTES.encodeWithTag(writer, 8, value.today_lose_desc);
            if (value.score != null) ProtoAdapter.UINT32.encodeWithTag(writer, 9, value.score);
            if (value.score_compare != null) ProtoAdapter.UINT32.encodeWithTag(writer, 10, value.score_compare);
            if (value.no_start_game != null) ProtoAdapter.UINT32.encodeWithTag(writer, 11, value.no_start_game);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GetStartSettlementRsp decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // The loop ends when nextTag returns -1 at the end of this message; a repeated tag
            // overwrites the earlier value through the Builder setter.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.result(ProtoAdapter.UINT32.decode(reader));
                        break;
                    case 2:
                        builder.err_msg(ProtoAdapter.BYTES.decode(reader));
                        break;
                    case 3:
                        builder.subtitle(ProtoAdapter.BYTES.decode(reader));
                        break;
                    case 5:
                        builder.today_wins(ProtoAdapter.UINT32.decode(reader));
                        break;
                    case 6:
                        builder.today_wins_desc(ProtoAdapter.BYTES.decode(reader));
                        break;
                    case 7:
                        builder.today_loses(ProtoAdapter.UINT32.decode(reader));
                        break;
                    case 8:
                        builder.today_lose_desc(ProtoAdapter.BYTES.decode(reader));
                        break;
                    case 9:
                        builder.score(ProtoAdapter.UINT32.decode(reader));
                        break;
                    case 10:
                        builder.score_compare(ProtoAdapter.UINT32.decode(reader));
                        break;
                    case 11:
                        builder.no_start_game(ProtoAdapter.UINT32.decode(reader));
                        break;
                    // Tag 4 and any other undeclared tag land here, are read with the raw adapter
                    // for their wire type, and are saved on the Builder so that encode writes them
                    // back.
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            reader.endMessage(token);
            // Throws if tag 1 never appeared, even when the other fields were all present.
            return builder.build();
        }

        @Override
        public GetStartSettlementRsp redact(GetStartSettlementRsp value) {
            // No field is marked for redaction, so the copy keeps all ten declared fields and
            // drops only the unknown bytes.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
