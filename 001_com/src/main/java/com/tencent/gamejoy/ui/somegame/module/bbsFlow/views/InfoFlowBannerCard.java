/*
 * Fills a banner card with a title and a picture sized to the full screen width. bindData binds
 * the shared title and bottom holders, then the keyword marks, then a title prefixed with as many
 * spaces as the keyword view asks for, and then the image. Only taps on the root view reach the
 * listener, as event 1.
 */
package com.tencent.gamejoy.ui.somegame.module.bbsFlow.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLog;
import com.tencent.gamejoy.global.utils.Tools;
import com.tencent.gamejoy.model.ric.FlowData;
import com.tencent.gamejoy.ui.global.widget.image.GameJoyAsyncMarkImageView;

public class InfoFlowBannerCard extends InfoFlowCardBase {

    private TextView titleView;
    private GameJoyAsyncMarkImageView cardImage;
    private ViewGroup imageLayout;
    private InfoFlowCommonMarkView keywordsView;

    @Override
    protected void initViews() {
        rootView = LayoutInflater.from(context).inflate(R.layout.item_ric_infoflow_card_banner2, null);
        rootView.setOnClickListener(this);
        titleHolder = new InfoFlowCommomTitleHolder(context, rootView);
        bottomHolder = new InfoFlowCommonBottomViewHolder(context, rootView);
        keywordsView = new InfoFlowCommonMarkView(rootView, R.id.ric_infoflow_item_keywords_layout);

        titleView = (TextView) findView(R.id.ric_thread_title);

        imageLayout = (ViewGroup) findView(R.id.ric_hotthread_bbs_card_image_layout);
        cardImage = (GameJoyAsyncMarkImageView) findView(R.id.ric_hotthread_bbs_card_image);

    }

    @Override
    public void bindData(FlowData data) {
        flowData = data;
        titleHolder.bind(flowData);
        bottomHolder.bindData(flowData);

        keywordsView.setKeywords(data.keywords);
        // The measured keyword width is only logged; the padding comes from getSpaceCount.
        float keywordViewWidth = keywordsView.measureTextWidth();
        int countSpace = keywordsView.getSpaceCount();
        // With a space count of 3 and the title "News", the text becomes "   News". A null title
        // leaves only the spaces.
        StringBuffer buffer = new StringBuffer(countSpace);
        for (int i = 0; i < countSpace; i++) {
            buffer.append(" ");
        }
        buffer.append(data.title == null ? "" : data.title);
        String title = buffer.toString();
        titleView.setText(title);
        DLog.debug("Rowan", "keywordViewWidth:" + keywordViewWidth + " countSpace:" + countSpace + "Title:" + title);

        if (data.pictureInfo != null) {
            imageLayout.setVisibility(View.VISIBLE);
            String url = data.pictureInfo.url;
            cardImage.setAsyncImageUrl(url);
            // The cast requires the image layout to sit inside a LinearLayout.
            LinearLayout.LayoutParams cardparams = (LinearLayout.LayoutParams) imageLayout.getLayoutParams();
            int width = context.getResources().getDisplayMetrics().widthPixels;
            int height = 0;
            // The height keeps the picture's aspect ratio at screen width. A 1080 px screen and a
            // 600x300 picture give 1080 * 300 / 600 = 540.
            if (data.pictureInfo.height != 0 && data.pictureInfo.width != 0)
                height = (int) (width * data.pictureInfo.height / data.pictureInfo.width + 0.5);
            else {
                // If either picture dimension is zero, the width is set to the screen width and
                // the height becomes 0.
                cardparams.width = width;
                height = (int) (width * (0.0f) + 0.5);
            }
            cardparams.height = height;
            imageLayout.setLayoutParams(cardparams);
        } else {
            imageLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            if (v == rootView) {
                clickListener.onElementClick(v, 1, flowData);
            }
        }
    }

    protected InfoFlowBannerCard(Context context) {
        super(context);
    }
}
