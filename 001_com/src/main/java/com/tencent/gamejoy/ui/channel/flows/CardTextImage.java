/*
 * Shows a channel feed's pictures from the TextImageInfo attached to the feed. initView finds the
 * CardImages widget, and setData sets its width to the screen width minus twice the D1 dimension.
 * It then fills the widget as a vertical list when displayMode is 1 and as the default layout
 * otherwise. The widget is hidden when there are no small pictures or when the feed carries no
 * TextImageInfo.
 */
package com.tencent.gamejoy.ui.channel.flows;

import android.content.Context;
import android.view.View;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.business.channel.feeds.ChannelFeed;
import com.tencent.gamejoy.business.channel.feeds.detail.TextImageInfo;
import com.tencent.gamejoy.global.utils.Tools;
import com.tencent.gamejoy.ui.cards.impl.hf.CardImages;

public class CardTextImage extends BaseChannelTopicCard {
    
    /**
     * Looked up in initView, so setData must not run before it.
     */
    private CardImages imagesView;

    public CardTextImage(Context context, ChannelFeedsAdapter.OnViewClickLister clickListener) {
        super(context, clickListener);
    }

    @Override
    protected void initView() {
        super.initView();
        imagesView = (CardImages) findViewById2(R.id.cm);
    }
    
    @Override
    protected int getContentLayoutId() {
        return R.layout.item_channel_feeds_card_text_image___main_content;
    }

    @Override
    public void setData(Object data) {
        super.setData(data);
        
        // The type check is on data, but the fields are read from feed, which super.setData has
        // just set.
        if (data instanceof ChannelFeed) {
            // 图片信息
            if (feed.extraInfo != null && feed.extraInfo instanceof TextImageInfo) {
                TextImageInfo textImageInfo = (TextImageInfo) feed.extraInfo;
                
                // Padding on both sides, for example with D1 at 12 px on a 1080 px screen the
                // widget gets 1080 − 24 = 1056 px.
                int pading = context.getResources().getDimensionPixelSize(R.dimen.D1) * 2;
                imagesView.width = Tools.getScreenWidthAndHeight(context)[0] - pading;
                
                if (displayMode == 1) {
                    // On Wi-Fi the thumbnails come from bigPics, and on other networks from
                    // smallPics, and the lowercase comparison makes the type check ignore case.
                    String[] thumbUrls = "wifi".equals(Tools.getNetworkType().toLowerCase()) ? textImageInfo.bigPics : textImageInfo.smallPics;
                    imagesView.setVerticalImages(thumbUrls, textImageInfo.bigPics, 2);
                } else {
                    imagesView.setImages(textImageInfo.smallPics, textImageInfo.bigPics);
                }
                
                // The widget's position is copied from this card's type.
                imagesView.position = type;
                // Visibility depends only on smallPics, even in vertical mode where the thumbnails
                // may have come from bigPics.
                imagesView.setVisibility((textImageInfo.smallPics != null && textImageInfo.smallPics.length > 0) ? View.VISIBLE : View.GONE);
                if (imagesView.countText != null) {
                    // INVISIBLE hides the count label but keeps its layout space.
                    imagesView.countText.setVisibility(View.INVISIBLE);
                }
                // Image taps are reported back to this card.
                imagesView.setOnImageClickedListener(this);
                DLog.debug("CardTextImager", "ChannelPublish setData fake="+feed.fakePubFeed+",state="+feed.fakePubFeedState);
            } else {
                // Hidden so that a recycled card doesn't keep showing another feed's pictures.
                imagesView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Adds nothing to the base handling, so every tap goes to BaseChannelTopicCard.
        super.onClick(v);
    }

}
