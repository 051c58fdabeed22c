/*
 * List item that shows one GiftItemData through the gift data-binding layout. It also has a static
 * helper that opens a gift's detail page in the app's web page. openGiftDetail wraps the address
 * from buildGiftDetailUrl as a query parameter of an app-page URI with the web host.
 */
package com.tencent.wegame.racecount.item;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;

import com.tencent.dslist.core.BaseItem;
import com.tencent.dslist.core.ItemMetaData;
import com.tencent.dslist.core.ViewHolder;
import com.tencent.dsutils.misc.IntentUtils;
import com.tencent.wegame.common.config.EnvConfig;
import com.tencent.wegame.race_count.R;
import com.tencent.wegame.race_count.databinding.LayoutGiftItemBinding;

public class GiftItem extends BaseItem {
    public GiftItem(Context cxt, Bundle options, Object rawData, ItemMetaData itemMetaData, int type, String appId) {
        super(cxt, options, rawData, itemMetaData, type, appId);
    }

    @Override
    public void onClick(Context context) {

    }

    /**
     * Rebinds the recycled view with the context and raw data each time; rawData must be a
     * GiftItemData.
     */
    @Override
    protected void convert2(ViewHolder holder, int position, int type, boolean isLast) {
        LayoutGiftItemBinding giftItemBinding = DataBindingUtil.bind(holder.getItemView());
        giftItemBinding.setContext(context);
        giftItemBinding.setRawData((GiftItemData) rawData);
    }

    /**
     * The nested address goes through appendQueryParameter, so its own ? and = are percent-encoded
     * and arrive as one url value.
     */
    public static void openGiftDetail(final Context cxt, int giftId,String title) {
        String appPageUrl = new Uri.Builder()
                .scheme(cxt.getResources().getString(R.string.app_page_scheme))
                .authority("web")
                .appendQueryParameter("title", title)
                .appendQueryParameter("url", buildGiftDetailUrl(giftId))
                .build().toString();
        IntentUtils.openUrl(cxt, appPageUrl);
    }

    /**
     * EnvConfig.isTestEnv() selects the test or the production detail page. For example, gift id
     * 42 ends the address with id=42.
     */
    private static String buildGiftDetailUrl(int giftId) {
        return EnvConfig.isTestEnv() ? String.format("https://test.gifts.example/sybapp/gift/html/detail.html?id=%s", giftId)
                : String.format("https://gifts.example/sybapp/gift/html/detail.html?id=%s", giftId);
    }
}
