/*
 * Builds the request for one page of a column's article list and decodes the reply into news
 * entries. buildRequestData reads positional params and falls back to defaults for any that are
 * missing. parseResponse records the result code, the relay value and optional picture extras,
 * then converts the list.
 */
package com.tencent.gamemgc.model.newsmessage;

import android.content.Context;

import com.squareup.wire1.Wire;
import com.tencent.gamemgc.common.GameIdentity;
import com.tencent.mgcproto.recommendsvr.GetArticleListsByColumnIdReq;
import com.tencent.mgcproto.recommendsvr.GetArticleListsByColumnIdRsp;
import com.tencent.mgcproto.recommendsvr.client_types;
import com.tencent.mgcproto.recommendsvr.recommendsvr_cmd_types;
import com.tencent.mgcproto.recommendsvr.recommendsvr_subcmd_types;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

/**
 * 专栏新闻列表PB Messager
 *
 */
public class ColumnNewsPBMessager extends ParallelNewsPBMessager {

    public ColumnNewsPBMessager(Context context, GameIdentity i) {
        super(context, i);
    }

    @Override
    public int getCommand() {
        return recommendsvr_cmd_types.CMD_RECOMMENDSVR.getValue();
    }

    @Override
    public int getSubCommand() {
        return recommendsvr_subcmd_types.SUBCMD_GET_ARTICLE_LISTS_BY_COLUMNID.getValue();
    }

    @Override
    public byte[] buildRequestData(Object... params) {
        // These defaults apply when params is null or too short: column 0, start 0, ten items and
        // no name.
        int columnId = 0;
        long fromIndex = 0;
        int reqNum = 10;
        String name = null;
        if (params != null) {
            if (params.length > 0) {
                // Each cast must match the boxed type that was passed in. For example, params[1]
                // must be a Long; an Integer there throws ClassCastException.
                columnId = (Integer) params[0];
            }

            if (params.length > 1) {
                fromIndex = (Long) params[1];
            }

            if (params.length > 2) {
                reqNum = (Integer) params[2];
            }

            if (params.length > 3) {
                name = (String) params[3];
            }
        }

        GetArticleListsByColumnIdReq.Builder builder = new GetArticleListsByColumnIdReq.Builder();
        builder.user_id(getSessionKey());
        builder.column_id(columnId);
        // The name is sent only when one was given, and it goes as its UTF-8 bytes.
        if(null != name) {
            builder.column_name(ByteString.encodeUtf8(name));
        }
        builder.client_type(client_types.TYPE_ANDROID.getValue());
        // The long start index is narrowed to int, so values above Integer.MAX_VALUE wrap.
        builder.from_index((int) fromIndex);
        builder.req_num(reqNum);
        return builder.build().toByteArray();
    }

    @Override
    protected List<NewsEntry> parseResponse(byte[] data) throws IOException {
        // A null parse returns null. A nonzero result is stored but also returns null, so result
        // is the only trace of a failed reply.
        GetArticleListsByColumnIdRsp response = parseMessage(data, GetArticleListsByColumnIdRsp.class);
        if (response != null) {
            this.result = response.result;
            if (response.result == 0) {
                // The relay falls back to 0 when the reply leaves it out.
                this.relay = Wire.get(response.relay, 0);
                // Extras are written only for non-empty values, and before the news list is
                // converted.
                if(null != response.pic_url_prefix && response.pic_url_prefix.size() > 0) {
                    this.putExtra("picUrlPrefix", response.pic_url_prefix.utf8());
                }

                if(null != response.column_banner_pic && response.column_banner_pic.size() > 0) {
                    this.putExtra("columnBannerPic", response.column_banner_pic.utf8());
                }
                return toNewsEntries(response.news_list);
            }
        }
        return null;
    }
}
