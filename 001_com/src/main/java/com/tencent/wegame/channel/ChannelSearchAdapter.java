/*
 * Maps each SearchMultipleItem to one of three row layouts by its item type and fills it: titles
 * from HTML text, dividers left as inflated, and channels through ChannelViewHelper.
 */
package com.tencent.wegame.channel;

import android.app.Activity;
import android.text.Html;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ChannelSearchAdapter extends BaseMultiItemQuickAdapter<SearchMultipleItem, BaseViewHolder> {

    private Activity activity;

    public ChannelSearchAdapter(Activity act) {
        // Starts with no data; the activity supplies rows through setNewData and addData.
        super(null);

        this.activity = act;

        // 1: title, 2: divider, 3: channel
        ChannelSearchAdapter.this.addItemType(1, R.layout.layout_search_title);
        ChannelSearchAdapter.this.addItemType(2, R.layout.layout_search_divider);
        ChannelSearchAdapter.this.addItemType(3, R.layout.layout_channel_item_v2);

    }

    @Override
    protected void convert(BaseViewHolder helper, SearchMultipleItem item) {
        switch (helper.getItemViewType()) {
            case 1:
                // Title text is parsed as HTML, so markup in the search_id_result and
                // search_name_result strings is rendered.
                helper.setText(R.id.title, Html.fromHtml(item.text));
                break;

            case 2:

                break;

            case 3:
                ChannelViewHelper.bindChannelItem(helper, item.channelBean);
                break;

            default:
                break;
        }
    }
}
