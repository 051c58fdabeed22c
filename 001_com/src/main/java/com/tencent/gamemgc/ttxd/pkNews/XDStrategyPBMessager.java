/*
 * Builds strategy-list requests and decodes their responses for the TTXD news list. encode turns
 * the cursor, page size and optional label into a GetStrategyListReq. parseResponse records the
 * result code and, on success, the relay index, the label list and the picture URL prefix. It then
 * converts the recommended items to news entries.
 */
package com.tencent.gamemgc.ttxd.pkNews;

import android.content.Context;

import com.squareup.wire1.Wire;
import com.tencent.gamemgc.model.newsmessage.NewsEntry;
import com.tencent.gamemgc.model.newsmessage.NewsPBMessager;
import com.tencent.mgcproto.recommendsvr.GetStrategyListReq;
import com.tencent.mgcproto.recommendsvr.GetStrategyListRsp;
import com.tencent.mgcproto.recommendsvr.client_types;
import com.tencent.mgcproto.recommendsvr.recommendsvr_subcmd_types;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

public class XDStrategyPBMessager extends NewsPBMessager
{
    /** The server's result code of the last decoded response. */
    protected int resultCode;

    public XDStrategyPBMessager(Context context, int mode)
    {
        super(context, mode);
    }

    @Override
    protected byte[] encode(Object... args)
    {
        // args[0] must be a Long and args[1] an Integer. The cursor is narrowed to int, so values
        // beyond the int range wrap.
        int cursor = (int) (long) (Long) args[0];
        int pageSize = (Integer) args[1];
        String label = null;

        // The label is optional: with fewer than three arguments, or a null third one, no label
        // field is sent.
        if (args.length >= 3)
        {
            if (args[2] != null)
            {
                label = (String) args[2];
            }
        }

        GetStrategyListReq.Builder builder = new GetStrategyListReq.Builder()
                .from_index(cursor)
                .num(pageSize)
                .user_id(getAccountId())
                .area_id(mode)
                .game_id(gameId)
                .client_type(client_types.TYPE_ANDROID.getValue());

        if (label != null)
            builder.label(ByteString.encodeUtf8(label));

        return builder.build().toByteArray();
    }

    @Override
    public int getSubCmd()
    {
        return recommendsvr_subcmd_types.SUBCMD_GET_TTXD_STRATEGY_LIST.getValue();
    }

    @Override
    protected List<NewsEntry> parseResponse(byte[] buffer) throws IOException
    {
        GetStrategyListRsp resp = (GetStrategyListRsp) parseResponse(buffer, GetStrategyListRsp.class);

        if (resp != null)
        {
            // The result code is stored before the success check, so a failed response still
            // updates resultCode.
            resultCode = resp.result;

            if (resp.result == 0)
            {
                // A missing relay reads as 0.
                lastIndex = (int) Wire.get(resp.relay, 0);

                if (resp.label_list != null && resp.label_list.size() > 0)
                {
                    // The labels gain a leading "全部" entry, so server labels [a, b] become ["全部",
                    // a, b], stored under the "lables" extra.
                    String[] temp = new String[resp.label_list.size() + 1];
                    temp[0] = "全部";

                    for (int i = 0; i < resp.label_list.size(); i++)
                        temp[i + 1] = resp.label_list.get(i).utf8();

                    putExtra("lables", temp);
                }

                if (resp.pic_url_prefix != null && resp.pic_url_prefix.size() > 0)
                {
                    putExtra("picUrlPrefix", resp.pic_url_prefix.utf8());
                }

                return convertItems(resp.recommend_list);
            }
        }

        // A null response or a nonzero result gives null.
        return null;
    }
}
