/*
 * Wire protobuf request carrying a repeated list of AppItem entries at tag 1, one per game whose
 * template config is wanted. The public constructor stores the list through the base class's
 * immutableCopyOf, which in Wire copies it into an unmodifiable list. The Builder route also ends
 * in that constructor.
 */
package com.tencent.mgcproto.templatecfgsvr;

import com.squareup.wire1.Message;
import com.squareup.wire1.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * <pre>
 *获取各个游戏对应模版配置信息
 * </pre>
 */
public final class GetMultiTemplateCfgReq
        extends Message
{

    public static final List<AppItem> DEFAULT_APP_ITEM = Collections.emptyList();

    /**
     * <pre>
     *游戏模版配置信息列表
     * </pre>
     */
    @ProtoField(label = Message.Label.REPEATED, tag = 1, messageType = AppItem.class)
    public final List<AppItem> app_item;

    public GetMultiTemplateCfgReq(List<AppItem> app_item)
    {
        this.app_item = immutableCopyOf(app_item);
    }

    private GetMultiTemplateCfgReq(Builder builder)
    {
        this(builder.app_item);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other)
    {
        if (other == this)
        {
            return true;
        }
        if (!(other instanceof GetMultiTemplateCfgReq))
        {
            return false;
        }
        return equals(app_item, ((GetMultiTemplateCfgReq) other).app_item);
    }

    @Override
    public int hashCode()
    {
        int result = hashCode;
        if (result == 0)
        {
            // A null list counts as 1, the same value List.hashCode gives an empty list, so a null
            // and an empty app_item hash alike. Because that hash is nonzero, it is cached.
            result = (app_item != null ? app_item.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder
            extends Message.Builder<GetMultiTemplateCfgReq>
    {

        public List<AppItem> app_item;

        public Builder()
        {
        }

        public Builder(GetMultiTemplateCfgReq message)
        {
            super(message);
            if (message == null)
            {
                return;
            }
            // copyOf gives the builder its own list rather than the message's.
            app_item = copyOf(message.app_item);
        }

        /**
         * <pre>
         *游戏模版配置信息列表
         * </pre>
         */
        public Builder app_item(List<AppItem> app_item)
        {
            // checkForNulls rejects a list containing a null element, so bad entries fail here
            // rather than later.
            this.app_item = checkForNulls(app_item);
            return this;
        }

        @Override
        public GetMultiTemplateCfgReq build()
        {
            return new GetMultiTemplateCfgReq(this);
        }
    }
}
