/*
 * Holds a set of statistics as a protobuf message on the wire1 Message base. It has byte-string
 * name, picture and level fields, one nested WinStatistics total, a repeated WinStatistics list
 * and a uint32 count. A Builder collects values, and build() passes it to the private constructor,
 * which forwards all ten values to the public constructor and then calls setBuilder.
 * Builder(StatisticsInfo) seeds a builder from a message so a modified copy can be built. equals
 * and hashCode walk the fields in declaration order.
 */
package com.tencent.mgcproto.qmcsgamedata_proto;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

/**
 * All fields are public and final, so a change means building a new message, for example starting
 * from Builder(StatisticsInfo).
 */
public final class StatisticsInfo extends Message {

    /**
     * Defaults for the byte-string, list and count fields; win_stat_total has none. The
     * constructor never substitutes any of them for a null argument.
     */
    public static final ByteString DEFAULT_NICK_NAME = ByteString.EMPTY;
    public static final ByteString DEFAULT_FACE_URL = ByteString.EMPTY;
    public static final List<WinStatistics> DEFAULT_WIN_STAT_INFO = Collections.emptyList();
    public static final Integer DEFAULT_CONTINUOUS_WIN_COUNT = 0;
    public static final ByteString DEFAULT_CONTINUOUS_WIN_URL = ByteString.EMPTY;
    public static final ByteString DEFAULT_LEVEL_NAME = ByteString.EMPTY;
    public static final ByteString DEFAULT_LEVEL_URL = ByteString.EMPTY;
    public static final ByteString DEFAULT_MAX_LEVEL_NAME = ByteString.EMPTY;
    public static final ByteString DEFAULT_MAX_LEVEL_URL = ByteString.EMPTY;
    /**
     * 昵称
     */
    @ProtoField(tag = 1, type = Message.Datatype.BYTES)
    public final ByteString nick_name;
    /**
     * 头像url
     */
    @ProtoField(tag = 2, type = Message.Datatype.BYTES)
    public final ByteString face_url;
    /**
     * 合计胜负信息
     */
    @ProtoField(tag = 3)
    public final WinStatistics win_stat_total;
    /**
     * 分游戏排胜负信息
     */
    @ProtoField(tag = 4, label = Message.Label.REPEATED, messageType = WinStatistics.class)
    public final List<WinStatistics> win_stat_info;
    /**
     * 最大连赢场数
     */
    @ProtoField(tag = 5, type = Message.Datatype.UINT32)
    public final Integer continuous_win_count;
    /**
     * 最大连赢对应的url
     */
    @ProtoField(tag = 6, type = Message.Datatype.BYTES)
    public final ByteString continuous_win_url;
    /**
     * 段位名称
     */
    @ProtoField(tag = 7, type = Message.Datatype.BYTES)
    public final ByteString level_name;
    /**
     * 段位-url
     */
    @ProtoField(tag = 8, type = Message.Datatype.BYTES)
    public final ByteString level_url;
    /**
     * 历史最大段位名称
     */
    @ProtoField(tag = 9, type = Message.Datatype.BYTES)
    public final ByteString max_level_name;
    /**
     * 最大段位-url
     */
    @ProtoField(tag = 10, type = Message.Datatype.BYTES)
    public final ByteString max_level_url;

    /**
     * Seven of the ten positional parameters are ByteString. An order mismatch with the private
     * constructor's call would compile but put values in the wrong fields.
     */
    public StatisticsInfo(ByteString nick_name, ByteString face_url, WinStatistics win_stat_total,
                          List<WinStatistics> win_stat_info, Integer continuous_win_count, ByteString continuous_win_url,
                          ByteString level_name, ByteString level_url, ByteString max_level_name, ByteString max_level_url) {
        this.nick_name = nick_name;
        this.face_url = face_url;
        // The nested WinStatistics is kept as the same reference; only the list goes through
        // immutableCopyOf.
        this.win_stat_total = win_stat_total;
        this.win_stat_info = immutableCopyOf(win_stat_info);
        this.continuous_win_count = continuous_win_count;
        this.continuous_win_url = continuous_win_url;
        this.level_name = level_name;
        this.level_url = level_url;
        this.max_level_name = max_level_name;
        this.max_level_url = max_level_url;
    }

    /**
     * Private, and used only by build(). setBuilder runs after the public constructor has assigned
     * all fields.
     */
    private StatisticsInfo(Builder builder) {
        this(builder.nick_name, builder.face_url, builder.win_stat_total, builder.win_stat_info,
                builder.continuous_win_count, builder.continuous_win_url, builder.level_name, builder.level_url,
                builder.max_level_name, builder.max_level_url);
        setBuilder(builder);
    }

    /**
     * Checks for the same instance first, then instanceof, which rejects null. It then compares
     * fields in declaration order and stops at the first mismatch.
     */
    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof StatisticsInfo)) {
            return false;
        }
        StatisticsInfo other = (StatisticsInfo) object;
        return equals(nick_name, other.nick_name)
                && equals(face_url, other.face_url)
                && equals(win_stat_total, other.win_stat_total)
                && equals(win_stat_info, other.win_stat_info)
                && equals(continuous_win_count, other.continuous_win_count)
                && equals(continuous_win_url, other.continuous_win_url)
                && equals(level_name, other.level_name)
                && equals(level_url, other.level_url)
                && equals(max_level_name, other.max_level_name)
                && equals(max_level_url, other.max_level_url);
    }

    /**
     * Combines fields with multiplier 37 and wrapping int arithmetic. A null field adds 0, except
     * the win_stat_info list, which adds 1. Example with only continuous_win_count = 3 and every
     * other reference null: the value is 0 through win_stat_total, then 1 after the list, then
     * 1*37+3 = 40. The five remaining null fields multiply it by 37^5, giving 2773758280, which
     * wraps to -1521209016.
     */
    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = nick_name != null ? nick_name.hashCode() : 0;
            result = result * 37 + (face_url != null ? face_url.hashCode() : 0);
            result = result * 37 + (win_stat_total != null ? win_stat_total.hashCode() : 0);
            result = result * 37 + (win_stat_info != null ? win_stat_info.hashCode() : 1);
            result = result * 37 + (continuous_win_count != null ? continuous_win_count.hashCode() : 0);
            result = result * 37 + (continuous_win_url != null ? continuous_win_url.hashCode() : 0);
            result = result * 37 + (level_name != null ? level_name.hashCode() : 0);
            result = result * 37 + (level_url != null ? level_url.hashCode() : 0);
            result = result * 37 + (max_level_name != null ? max_level_name.hashCode() : 0);
            result = result * 37 + (max_level_url != null ? max_level_url.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Public mutable fields mirror the message, and a new Builder() starts with all of them null.
     */
    public static final class Builder extends Message.Builder<StatisticsInfo> {

        public ByteString nick_name;
        public ByteString face_url;
        public WinStatistics win_stat_total;
        public List<WinStatistics> win_stat_info;
        public Integer continuous_win_count;
        public ByteString continuous_win_url;
        public ByteString level_name;
        public ByteString level_url;
        public ByteString max_level_name;
        public ByteString max_level_url;

        public Builder() {
        }

        /**
         * A null message returns after super(message) with every field still null. Otherwise the
         * list passes through copyOf, and the other nine fields, including the nested
         * win_stat_total, are shared by reference.
         */
        public Builder(StatisticsInfo message) {
            super(message);
            if (message == null) return;
            this.nick_name = message.nick_name;
            this.face_url = message.face_url;
            this.win_stat_total = message.win_stat_total;
            this.win_stat_info = copyOf(message.win_stat_info);
            this.continuous_win_count = message.continuous_win_count;
            this.continuous_win_url = message.continuous_win_url;
            this.level_name = message.level_name;
            this.level_url = message.level_url;
            this.max_level_name = message.max_level_name;
            this.max_level_url = message.max_level_url;
        }

        public Builder nick_name(ByteString nick_name) {
            this.nick_name = nick_name;
            return this;
        }

        public Builder face_url(ByteString face_url) {
            this.face_url = face_url;
            return this;
        }

        /**
         * Stores the nested message as given; only the list setter below goes through
         * checkForNulls.
         */
        public Builder win_stat_total(WinStatistics win_stat_total) {
            this.win_stat_total = win_stat_total;
            return this;
        }

        /**
         * The list goes through checkForNulls here, which direct assignment to the public field
         * bypasses.
         */
        public Builder win_stat_info(List<WinStatistics> win_stat_info) {
            this.win_stat_info = checkForNulls(win_stat_info);
            return this;
        }

        /**
         * An Integer holds this uint32 wire field, so wire values of 2^31 and above appear
         * negative in Java.
         */
        public Builder continuous_win_count(Integer continuous_win_count) {
            this.continuous_win_count = continuous_win_count;
            return this;
        }

        public Builder continuous_win_url(ByteString continuous_win_url) {
            this.continuous_win_url = continuous_win_url;
            return this;
        }

        public Builder level_name(ByteString level_name) {
            this.level_name = level_name;
            return this;
        }

        public Builder level_url(ByteString level_url) {
            this.level_url = level_url;
            return this;
        }

        public Builder max_level_name(ByteString max_level_name) {
            this.max_level_name = max_level_name;
            return this;
        }

        public Builder max_level_url(ByteString max_level_url) {
            this.max_level_url = max_level_url;
            return this;
        }

        /**
         * Each call creates a new StatisticsInfo from the current values, so the builder can keep
         * being changed and built.
         */
        @Override
        public StatisticsInfo build() {
            return new StatisticsInfo(this);
        }
    }
}
