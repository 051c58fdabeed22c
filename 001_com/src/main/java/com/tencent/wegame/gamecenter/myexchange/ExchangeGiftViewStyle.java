/*
 * Renders one exchanged-gift row in the list. convert2 binds the row view to its
 * ExchangeGiftEntity and the context, and wires a tap anywhere on the row to onClick. onClick
 * opens the gift's detail page in the app's web container. The detail URL is built from the gift
 * id and uses a different host when the test environment flag is on.
 */
package com.tencent.wegame.gamecenter.myexchange;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.tencent.dslist.core.BaseItem;
import com.tencent.dslist.core.ItemMetaData;
import com.tencent.dslist.core.ViewHolder;
import com.tencent.dsutils.misc.IntentUtils;
import com.tencent.wegame.common.config.EnvConfig;
import com.tencent.wegame.gamecenter.R;
import com.tencent.wegame.gamecenter.databinding.ExchangeGiftListItemBinding;

public class ExchangeGiftViewStyle extends BaseItem {
    public ExchangeGiftViewStyle(Context context, Bundle arguments, Object rawData, ItemMetaData metaData, int resId, String viewType) {
        super(context, arguments, rawData, metaData, resId, viewType);
    }

    @Override
    public void convert2(ViewHolder holder, int position, int spanSize, boolean isEnd) {
        // A new listener is set on every bind, so a recycled view always opens the gift currently
        // bound to it.
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExchangeGiftViewStyle.this.onClick(context);
            }
        });
        ExchangeGiftListItemBinding binding = DataBindingUtil.bind(holder.getItemView());
        binding.setContext(context);
        // rawData must be an ExchangeGiftEntity; the item builder sends only entities to this
        // style.
        binding.setRawData((ExchangeGiftEntity) rawData);
    }

    @Override
    public void onClick(Context context) {
        IntentUtils.openUrl(context, new Uri.Builder().scheme(context.getResources().getString(R.string.app_page_scheme)).authority("web").appendQueryParameter("title", ((ExchangeGiftEntity)rawData).giftTitleName).appendQueryParameter("url",  buildGiftDetailUrl(((ExchangeGiftEntity)rawData).giftId)).build().toString());
    }

    private static String buildGiftDetailUrl(int giftId) {
        // The id becomes the id query value on either host; for example, giftId 7 gives
        // detail.html?id=7.
        return EnvConfig.isTestEnv() ? String.format("https://test.gifts.example/sybapp/gift/html/detail.html?id=%s", giftId) : String.format("https://gifts.example/sybapp/gift/html/detail.html?id=%s", giftId);
    }
}
