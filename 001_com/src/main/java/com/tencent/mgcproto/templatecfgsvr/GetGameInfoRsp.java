/*
 * Wire protobuf reply carrying a game's information: a result code at tag 1, where 0 is success,
 * then seven bytes fields at tags 2 to 8. These hold the prefix, the name, sybid values for ios
 * and android, the qt id, and the WX and QQ app ids. A Builder accumulates the fields, and build
 * passes all eight in tag order to the private constructor, which also hands the builder to the
 * base class. The message is immutable, and equals and hashCode walk the eight fields in the same
 * order.
 */
package com.tencent.mgcproto.templatecfgsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import okio.ByteString;

/**
 * <pre>
 *获取游戏信息
 * </pre>
 */
public final class GetGameInfoRsp
        extends Message
{

    /**
     * No default is applied when building: every field not set on the Builder is null in the
     * message. Code reading the reply must substitute these values itself, for example treating a
     * null result as 0.
     */
    public static final Integer DEFAULT_RESULT = 0;
    public static final ByteString DEFAULT_GAME_PREFIX = ByteString.EMPTY;
    public static final ByteString DEFAULT_GAME_NAME = ByteString.EMPTY;
    public static final ByteString DEFAULT_SYBID_IOS = ByteString.EMPTY;
    public static final ByteString DEFAULT_SYBID_ANDROID = ByteString.EMPTY;
    public static final ByteString DEFAULT_GAME_QT_ID = ByteString.EMPTY;
    public static final ByteString DEFAULT_GAME_APP_ID_WX = ByteString.EMPTY;
    public static final ByteString DEFAULT_GAME_APP_ID_QQ = ByteString.EMPTY;

    /**
     * <pre>
     *结果0成功其他失败
     * </pre>
     */
    @ProtoField(tag = 1, type = Message.Datatype.UINT32)
    public final Integer result;

    /**
     * <pre>
     *游戏前缀
     * </pre>
     */
    @ProtoField(tag = 2, type = Message.Datatype.BYTES)
    public final ByteString game_prefix;

    /**
     * <pre>
     *游戏名称
     * </pre>
     */
    @ProtoField(tag = 3, type = Message.Datatype.BYTES)
    public final ByteString game_name;

    /**
     * <pre>
     *游戏sybid ios
     * </pre>
     */
    @ProtoField(tag = 4, type = Message.Datatype.BYTES)
    public final ByteString sybid_ios;

    /**
     * <pre>
     *游戏sybid android
     * </pre>
     */
    @ProtoField(tag = 5, type = Message.Datatype.BYTES)
    public final ByteString sybid_android;

    /**
     * <pre>
     *游戏qt id
     * </pre>
     */
    @ProtoField(tag = 6, type = Message.Datatype.BYTES)
    public final ByteString game_qt_id;

    /**
     * <pre>
     *游戏微信appid
     * </pre>
     */
    @ProtoField(tag = 7, type = Message.Datatype.BYTES)
    public final ByteString game_app_id_wx;

    /**
     * <pre>
     *游戏qq appid
     * </pre>
     */
    @ProtoField(tag = 8, type = Message.Datatype.BYTES)
    public final ByteString game_app_id_qq;

    /**
     * The constructor takes the eight values by position, and seven of them share the ByteString
     * type. Passing them out of order still compiles but silently swaps fields such as sybid_ios
     * and sybid_android.
     */
    public GetGameInfoRsp(Integer result, ByteString game_prefix, ByteString game_name, ByteString sybid_ios, ByteString sybid_android, ByteString game_qt_id, ByteString game_app_id_wx, ByteString game_app_id_qq)
    {
        this.result = result;
        this.game_prefix = game_prefix;
        this.game_name = game_name;
        this.sybid_ios = sybid_ios;
        this.sybid_android = sybid_android;
        this.game_qt_id = game_qt_id;
        this.game_app_id_wx = game_app_id_wx;
        this.game_app_id_qq = game_app_id_qq;
    }

    private GetGameInfoRsp(Builder builder)
    {
        // The field order here must match the public constructor exactly, tag 1 through tag 8.
        this(builder.result, builder.game_prefix, builder.game_name, builder.sybid_ios, builder.sybid_android, builder.game_qt_id, builder.game_app_id_wx, builder.game_app_id_qq);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other)
    {
        if (other == this)
        {
            return true;
        }
        if (!(other instanceof GetGameInfoRsp))
        {
            return false;
        }
        GetGameInfoRsp o = (GetGameInfoRsp) other;
        // Equality needs all eight fields to match; the chain stops at the first field that
        // differs.
        return equals(result, o.result) && equals(game_prefix, o.game_prefix) && equals(game_name, o.game_name) && equals(sybid_ios, o.sybid_ios) && equals(sybid_android, o.sybid_android) && equals(game_qt_id, o.game_qt_id) && equals(game_app_id_wx, o.game_app_id_wx) && equals(game_app_id_qq, o.game_app_id_qq);
    }

    @Override
    public int hashCode()
    {
        int result = hashCode;
        if (result == 0)
        {
            // The hash starts from result; then, for each of the seven bytes fields in tag order,
            // it multiplies by 37 and adds that field's content hash, or 0 for null. With result 1
            // and every other field null it is 37 to the seventh power, 94931877133, which does
            // not fit an int, so the wrapped value stored is 442596621.
            result = this.result != null ? this.result.hashCode() : 0;
            result = result * 37 + (game_prefix != null ? game_prefix.hashCode() : 0);
            result = result * 37 + (game_name != null ? game_name.hashCode() : 0);
            result = result * 37 + (sybid_ios != null ? sybid_ios.hashCode() : 0);
            result = result * 37 + (sybid_android != null ? sybid_android.hashCode() : 0);
            result = result * 37 + (game_qt_id != null ? game_qt_id.hashCode() : 0);
            result = result * 37 + (game_app_id_wx != null ? game_app_id_wx.hashCode() : 0);
            result = result * 37 + (game_app_id_qq != null ? game_app_id_qq.hashCode() : 0);
            // Storing the value in the inherited hashCode field caches it for later calls, unless
            // the value happens to be 0.
            hashCode = result;
        }
        return result;
    }

    public static final class Builder
            extends Message.Builder<GetGameInfoRsp>
    {

        public Integer result;
        public ByteString game_prefix;
        public ByteString game_name;
        public ByteString sybid_ios;
        public ByteString sybid_android;
        public ByteString game_qt_id;
        public ByteString game_app_id_wx;
        public ByteString game_app_id_qq;

        public Builder()
        {
        }

        /**
         * Seeding from an existing reply copies all eight field references, so a changed copy can
         * be built without touching the original; a null message leaves them all null.
         */
        public Builder(GetGameInfoRsp message)
        {
            super(message);
            if (message == null)
            {
                return;
            }
            result = message.result;
            game_prefix = message.game_prefix;
            game_name = message.game_name;
            sybid_ios = message.sybid_ios;
            sybid_android = message.sybid_android;
            game_qt_id = message.game_qt_id;
            game_app_id_wx = message.game_app_id_wx;
            game_app_id_qq = message.game_app_id_qq;
        }

        /**
         * <pre>
         *结果0成功其他失败
         * </pre>
         */
        public Builder result(Integer result)
        {
            // Each setter returns the same Builder so calls can be chained, and a later call for a
            // field overwrites an earlier one.
            this.result = result;
            return this;
        }

        /**
         * <pre>
         *游戏前缀
         * </pre>
         */
        public Builder game_prefix(ByteString game_prefix)
        {
            this.game_prefix = game_prefix;
            return this;
        }

        /**
         * <pre>
         *游戏名称
         * </pre>
         */
        public Builder game_name(ByteString game_name)
        {
            this.game_name = game_name;
            return this;
        }

        /**
         * <pre>
         *游戏sybid ios
         * </pre>
         */
        public Builder sybid_ios(ByteString sybid_ios)
        {
            this.sybid_ios = sybid_ios;
            return this;
        }

        /**
         * <pre>
         *游戏sybid android
         * </pre>
         */
        public Builder sybid_android(ByteString sybid_android)
        {
            this.sybid_android = sybid_android;
            return this;
        }

        /**
         * <pre>
         *游戏qt id
         * </pre>
         */
        public Builder game_qt_id(ByteString game_qt_id)
        {
            this.game_qt_id = game_qt_id;
            return this;
        }

        /**
         * <pre>
         *游戏微信appid
         * </pre>
         */
        public Builder game_app_id_wx(ByteString game_app_id_wx)
        {
            this.game_app_id_wx = game_app_id_wx;
            return this;
        }

        /**
         * <pre>
         *游戏qq appid
         * </pre>
         */
        public Builder game_app_id_qq(ByteString game_app_id_qq)
        {
            this.game_app_id_qq = game_app_id_qq;
            return this;
        }

        /**
         * build performs no checks, so a reply can be built with result unset and every other
         * field null.
         */
        @Override
        public GetGameInfoRsp build()
        {
            return new GetGameInfoRsp(this);
        }
    }
}
